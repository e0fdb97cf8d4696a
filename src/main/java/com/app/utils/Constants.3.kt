package com.app.utils

import android.content.Context
import android.graphics.Color
import com.app.devices_screen.model.ParameterRangesAndSections
import kotlin.math.abs

class Constants {

    fun ColorForValueOldJSON(sensorId: String, sensorUnit: String, value: Double, arrayOfParameterRangesAndSections: ArrayList<ParameterRangesAndSections>): Int {
        var parameterValue = value
        // Stays 0 when there is no parameter data or no range matches.
        var color = 0
        val parameterData = ParameterRangesHelper.getParameterData_3(sensorId, sensorUnit, arrayOfParameterRangesAndSections)
        if (parameterData != null) {
            for (range in parameterData.ranges) {
                if ((range.min <= parameterValue && parameterValue <= range.max) || (parameterValue > range.max && range.isMaxInfinity)) {
                    logErrorWithTag("Range", range.name)

                    // Values above an open-ended range count as its max, taking the top colour.
                    if (parameterValue > range.max) {
                        parameterValue = range.max
                    }
                    // Scale the value's position within the range to an index into the range's colours
                    val hexColor =
                        (parameterValue - range.min) / (range.max - range.min) * range.absoluteColors.size
                    var binColorIndex = abs(hexColor).toInt()
                    // A value at range.max gives an index equal to the colour count, so it takes
                    // the last colour. E.g. min 0, max 100, 10 colours: 55 maps to index 5, 100 to
                    // 10, clamped to 9.
                    if (binColorIndex >= range.absoluteColors.size) {
                        binColorIndex = range.absoluteColors.size - 1
                    }
                    color = Color.parseColor(range.absoluteColors[binColorIndex])
                    // The first matching range decides the colour.
                    break
                }
            }
        }
        return color
    }

    fun dynamicColorListGenerator(context: Context, name: String, unit: String, values: ArrayList<Double>): IntArray {
        val colorsArray = arrayListOf<Int>()
        values.forEach { objectt ->
            val imageId =
                getParameterColorIdBasedOnValueWith10Shades(name, objectt, unit)
            colorsArray.add(imageId)
        }
        return colorsArray.toIntArray()
    }
}
