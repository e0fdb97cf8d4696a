package com.app.home_screen.model

import java.io.Serializable

/**
 * The author of a blog post, shown as "first last" on the blog card.
 */
data class BlogAuthor(
    val firstName: String,
    val lastName: String
) : Serializable
