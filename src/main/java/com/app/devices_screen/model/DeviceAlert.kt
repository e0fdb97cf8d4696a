/*
 * Describes one alert rule for a sensor on a device, read by Gson from the JSON keys given in each
 * SerializedName.
 */
package com.app.devices_screen.model

import com.google.gson.annotations.SerializedName

/**
 * Hour and minute are strings, while the condition, email flag and status are Ints. isExpanded and
 * alertText are mutable and default to false and empty, so they can change after parsing.
 */
data class DeviceAlert(
    val id: Long,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("serialno")
    val serialNo: String,
    @SerializedName("sensorid")
    val sensorId: String,
    @SerializedName("sensorname")
    val sensorName: String,
    @SerializedName("sensorvalue")
    val sensorValue: String,
    @SerializedName("sensorunit")
    val sensorUnit: String,
    @SerializedName("conditiontxt")
    val conditionText: Int,
    val frequency: Int,
    val hour: String,
    val minute: String,
    @SerializedName("is_email_recipents")
    val isEmailRecipients: Int,
    @SerializedName("email_id") val emailId: String,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    var isExpanded: Boolean = false,
    var alertText: String = ""
)
