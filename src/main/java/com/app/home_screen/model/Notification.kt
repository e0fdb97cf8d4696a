/*
 * Gson decodes one notification into this immutable class, with snake_case or lowercase JSON keys
 * renamed through SerializedName.
 */
package com.app.home_screen.model

import com.google.gson.annotations.SerializedName

data class Notification(
    val id: Long,
    @SerializedName("user_id") val userId: Long,
    val locationId: String,
    @SerializedName("searchtype") val searchType: String,
    @SerializedName("stationname") val stationName: String,
    val title: String,
    val message: String,
    @SerializedName("notification_type" ) val notificationType: Int,
    val status: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String
)
