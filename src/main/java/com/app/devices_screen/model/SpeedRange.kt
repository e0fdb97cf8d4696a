/*
 * Holds one speed span as two doubles.
 */
package com.app.devices_screen.model

/**
 * Nothing checks that min does not exceed max.
 */
data class SpeedRange(val min: Double, val max: Double)
