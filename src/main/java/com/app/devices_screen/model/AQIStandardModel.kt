package com.app.devices_screen.model

/**
 * AQI Standard Model
 * Represents an AQI standard with its configuration
 */
data class AQIStandardModel(
    val name: String,
    val flag: String = "",
    val flagDrawableRes: Int,
    val sensorId: Int
)
