/*
 * Describes one value band from min to max, with its colors, image, infinity flag and infinity
 * text.
 */
package com.app.devices_screen.model

import java.util.ArrayList

/**
 * count is the only mutable property and starts at zero.
 */
data class ParameterRange(
    val id: String,
    val name: String,
    val min: Double,
    val max: Double,
    val color: String,
    val absoluteColors: ArrayList<String>,
    val rangeImageUrl: String,
    val isMaxInfinity: Boolean,
    val maxInfinityText: String,
    var count: Int = 0
)
