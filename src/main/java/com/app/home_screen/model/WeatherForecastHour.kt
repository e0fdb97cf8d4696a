package com.app.home_screen.model

import com.google.gson.annotations.SerializedName

/**
 * Weather forecast.
 * @param time Date and time.
 * @param tempCel Temperature in Celcius.
 * @param condition Weather compact descriptions.
 * @param chanceOfRain Probability of precipitation.
 *
 */

data class WeatherForecastHour(
    val time: String,
    @SerializedName("temp_c") val tempCel: Double,
    val condition: WeatherCondition,
    @SerializedName("chance_of_rain") val chanceOfRain: Int
)
