/*
 * Pairs a date with a list of averages and a list of time strings, filled from JSON by Gson.
 */
package com.app.devices_screen.model

import com.google.gson.annotations.SerializedName

data class DayData(
    @SerializedName("avrangearray")
    val averageArray: ArrayList<Double>,
    @SerializedName("timearray")
    val timeArray: ArrayList<String>,
    val date: String
)
