/*
 * Describes a user's TV device read by Gson; Serializable lets it travel through Java
 * serialization.
 */
package com.app.devices_screen.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * deviceData has no SerializedName, so it matches its own key; the name, type and subtype fields
 * are var and can be changed.
 */
data class TVDevice(
    val id: Long,
    @SerializedName("user_id") val userId: Long,
    @SerializedName("DeviceToken") val deviceToken: String,
    @SerializedName("DeviceName")  var deviceName: String ,

    @SerializedName("DevType") var devType: String,
    @SerializedName("DevSubType") var devSubType: String,
    var deviceData: String,
    @SerializedName("created_at") val createdAt: String
) : Serializable
