/*
 * Holds one device entry mapped from JSON through Gson: identifiers, display text, image strings,
 * integer device and connection type codes, a step count, and separate step images for WiFi and
 * GSM setup.
 */
package com.app.devices_screen.model

import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default naming, unannotated properties use their Kotlin names as JSON keys, while
 * annotated ones read snake_case keys.
 */
data class AddDeviceModel(

    val id:String,
    @SerializedName("hwid")
    val hwId:String,
    val name:String,
    val description:String,
    val image:String,
    @SerializedName("device_type")
    val deviceType:Int,
    @SerializedName("connection_type")
    val connectionType:Int,
    @SerializedName("pair_screen_image")
    val pairScreenImage:String,
    val steps:Int,
    @SerializedName("wifi_step1")
    val wifiStep1Image:String,
    @SerializedName("wifi_step2")
    val wifiStep2Image:String,
    @SerializedName("gsm_step1")
    val gsmStep1Image:String,
    @SerializedName("gsm_step2")
    val gsmStep2Image:String

)
