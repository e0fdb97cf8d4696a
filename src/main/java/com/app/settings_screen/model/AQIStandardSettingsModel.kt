/*
 * Holds one selectable AQI standard option with its flag image and checked state.
 */
package com.app.settings_screen.model

data class AQIStandardSettingsModel(
    val name: String,
    val senDevId: String,
    val flag: String? = "",
    val flagDrawableRes: Int,
    var isChecked: Boolean = false
)
