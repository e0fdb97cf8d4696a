/*
 * Describes a saved notification threshold for a location, read from JSON by Gson through the
 * serialized names and Serializable for passing as one object.
 */
package com.app.settings_screen.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationThresholdLocation(
    val id: Long,
    @SerializedName("user_id")
    val userId: Long,
    val locationId: String,
    @SerializedName("searchtype")
    val searchType: String,
    @SerializedName("stationname")
    val stationName: String,
    @SerializedName("sensorname")
    val sensorName: String,
    @SerializedName("sensorvalue")
    val sensorValue: Double,
    @SerializedName("conditiontxt")
    val conditionText: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String
) : Serializable
