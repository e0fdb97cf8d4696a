package com.app.home_screen.model

import com.google.gson.annotations.SerializedName

/**
 * Weather forecast.
 * @param maxTemp Max temperature in Celcius.
 * @param minTemp Min temperature in Celcius.
 * @param condition Weather compact descriptions.
 * @param chanceOfRain Probability of precipitation.
 *
 */

data class WeatherForecastDay(
    @SerializedName("maxtemp_c") val maxTemp: Double,
    @SerializedName("mintemp_c") val minTemp: Double,
    val condition: WeatherCondition,
    @SerializedName("daily_chance_of_rain") val chanceOfRain: Int
)
