// Stand-in for Google's generative AI client's content { } builder (library not served): builds a
// Content from the texts and images added in the block.
package com.google.ai.client.generativeai.type

fun content(role: String? = "user", init: Content.Builder.() -> Unit): Content {
    val builder = Content.Builder()
    builder.setRole(role)
    builder.init()
    return builder.build()
}
