/*
 * Mutable, serializable sensor reading; only senDevId has no default, so every construction must
 * supply it.
 */
package com.app.home_screen.model

import java.io.Serializable

data class Parameter (
    var sensorName : String = "",
    var sensorData : Double = 0.0,
    var senDevId : String,
    var sensorUnit : String = "",
    var isPrimaryPollutant : Boolean = false,
    var isCheckedTV : Boolean = false
) : Serializable
