/*
 * Gson pairs a date string, read from the JSON key Date, with a Double value.
 */
package com.app.devices_screen.model

import com.google.gson.annotations.SerializedName

data class MonthData(
    @SerializedName("Date")
    val date: String,
    val value : Double
)
