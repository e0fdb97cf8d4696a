package com.app.home_screen.model

import java.io.Serializable

/**
 * The current weather at a location, as the location answers carry it: temperature in °C,
 * relative humidity in percent, the condition and when the weather was last updated
 * ("yyyy-MM-dd HH:mm").
 */
data class Weather(
    var temp_c: Double,
    var humidity: Int,
    var condition: WeatherCondition,
    var last_updated: String
) : Serializable
