/*
 * A single sensor reading decoded by Gson, with the JSON key colorcodedata mapped to
 * colorCodeData; Serializable so the whole object can be passed on.
 */
package com.app.devices_screen.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Parameter(
    var sensorid: Int,
    var sensorname: String = "",
    var sensorvalue: Double = 0.0,
    var unit: String = "",
    @SerializedName("colorcodedata")
    var colorCodeData: ColorCodeData? = null,
    var isCheckedTV: Boolean = false,
) : Serializable
