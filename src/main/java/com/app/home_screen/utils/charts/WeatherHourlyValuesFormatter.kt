/*
 * Formats chart values as a number with up to two decimals, followed by a degree sign.
 */
package com.app.home_screen.utils.charts

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

class WeatherHourlyValuesFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // Trailing zeros are dropped: 21.0 gives "21°", 21.5 gives "21.5°" and 21.456 gives
        // "21.46°". A new DecimalFormat is built on every call.
        val format = DecimalFormat("##.##")
        return format.format(value) + "°"
    }
}
