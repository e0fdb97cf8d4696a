package com.app.home_screen.model

/**
 * Resource for weather icons and animations.
 * @param weatherIcon icon resource
 * @param weatherAnimation optional animation resource
 */

data class WeatherResource(
    val weatherIcon: Int,
    val weatherAnimation: Int?
)
