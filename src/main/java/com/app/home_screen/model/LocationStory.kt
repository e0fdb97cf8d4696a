/*
 * Holds one story record decoded by Gson and supports Java serialization; its start, end and audit
 * times stay unparsed strings.
 */
package com.app.home_screen.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationStory(
    @SerializedName("_id")
    val id: String,
    val title: String,
    val description: String,
    val media: ArrayList<String>,
    val startTime: String,
    val endTime: String,
    val status: String,
    val views: Int,
    val slug: String,
    val portal: String,
    val createdAt: String,
    val updatedAt: String,
    val sourceUrl: String
) : Serializable
