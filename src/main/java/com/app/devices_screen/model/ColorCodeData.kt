/*
 * Gson-mapped entry linking a color code to text, a parameter icon and a kids value.
 */
package com.app.devices_screen.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable so instances can be passed through Java serialization.
 */
data class ColorCodeData(
    @SerializedName("colorcode")
    val colorCode: String,
    val text: String,
    @SerializedName("parameter_icon")
    val parameterIcon: String,
    val kids: String
): Serializable
