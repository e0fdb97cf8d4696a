// Stand-in for Google's generative AI client com.google.ai.client.generativeai.Chat (library not
// served). There is no model here to look at images, so it verifies nothing: every reply is the JSON
// object the app parses, with "is_valid" false and a "reason" that says what the message held.
package com.google.ai.client.generativeai

import android.graphics.Bitmap
import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.GenerateContentResponse
import com.google.ai.client.generativeai.type.content
import org.json.JSONObject

class Chat(private val model: GenerativeModel) {
    private val messages = ArrayList<Content>()

    val history: List<Content>
        get() = messages

    suspend fun sendMessage(prompt: Content): GenerateContentResponse {
        // Any role is accepted here. The library rejects a prompt whose role is not user.
        messages.add(prompt)
        val texts = prompt.parts.filterIsInstance<String>()
        val images = prompt.parts.filterIsInstance<Bitmap>().map { "${it.width}x${it.height}" }
        val reason = "${model.modelName} is not reachable here, so nothing was verified. The message held " +
            "${texts.size} text part(s)" + (texts.lastOrNull()?.let { ", the last one \"$it\"" } ?: "") +
            ", and ${images.size} image(s)" + (if (images.isEmpty()) "" else " (${images.joinToString()})") + "."
        val reply = JSONObject().put("is_valid", false).put("reason", reason).toString()
        messages.add(content("model") { text(reply) })
        return GenerateContentResponse(reply)
    }
}
