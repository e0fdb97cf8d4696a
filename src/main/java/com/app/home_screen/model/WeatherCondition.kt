package com.app.home_screen.model

import java.io.Serializable

/**
 * A weather condition: its text (for example "Sunny") and its numeric code, which together pick
 * the weather icon and animation.
 */
data class WeatherCondition(
    val text: String,
    val code: Long
) : Serializable
