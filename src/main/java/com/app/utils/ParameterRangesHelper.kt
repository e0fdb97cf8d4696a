/*
 * Parses a JSON list of parameter definitions with Gson and searches such lists for a sensor's
 * definition or for the range a reading falls in. Every lookup scans linearly, returns the first
 * match in list order, and returns null when nothing matches; overloads cover both the
 * com.app.model and com.app.devices_screen.model types.
 */
package com.app.utils

import com.app.devices_screen.model.ParameterRange
import com.app.model.ParameterRangesAndSections
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object ParameterRangesHelper {
    /**
     * Empty input returns null without parsing, while malformed JSON surfaces as a Gson exception
     * instead.
     */
    fun getParameterRangesArrayFromJson(json: String): ArrayList<ParameterRangesAndSections>? {
        if (json.isNotEmpty()) {
            val listType = object : TypeToken<List<ParameterRangesAndSections?>?>() {}.type
            return Gson().fromJson<List<ParameterRangesAndSections>>(
                json,
                listType
            ) as java.util.ArrayList<ParameterRangesAndSections>
        }
        return null
    }

    fun getParameterRangeByValue(
        value: Double,
        parameterRangesAndSections: com.app.devices_screen.model.ParameterRangesAndSections
    ): ParameterRange? {
        // Both bounds are inclusive, so with ranges 0–50 and 50–100 a value of 50 goes to
        // whichever is listed first.
        for (paramRange in parameterRangesAndSections.ranges) {
            if (value >= paramRange.min && value <= paramRange.max) {
                return paramRange
            }
        }
        return null
    }

    fun getParameterRangeByValue(
        value: Double,
        parameterRangesAndSections: com.app.model.ParameterRangesAndSections
    ): com.app.model.ParameterRange? {
        for (paramRange in parameterRangesAndSections.ranges) {
            // A value above max still matches a range flagged isMaxInfinity, so with 0–50 then
            // 50–100 (infinite) a value of 250 returns the second; && binds tighter than ||.
            if (value <= paramRange.max && value >= paramRange.min || (value > paramRange.max && paramRange.isMaxInfinity)) {
                return paramRange
            }
        }
        return null
    }

    fun getParameterData(
        sensorId: Int,
        parameterRangesAndSections: ArrayList<ParameterRangesAndSections>
    ): ParameterRangesAndSections? {
        for (parameter in parameterRangesAndSections) {
            var found = false
            // Ids are compared only when they are Numbers, truncated by toInt(), so 12.0 matches
            // sensor 12 and string entries never match.
            for (id in parameter.multipleIds) {
                Constants.logErrorWithTag("ID: ", id.toString())
                if (id is Number && id.toInt() == sensorId) {
                    found = true
                    break
                }
            }
            if (parameter.uniqueId == sensorId || found) {
                return parameter
            }
        }
        return null
    }

    fun getParameterData_2(
        sensorId: Int,
        parameterRangesAndSections: ArrayList<com.app.devices_screen.model.ParameterRangesAndSections>
    ): com.app.devices_screen.model.ParameterRangesAndSections? {
        for (parameter in parameterRangesAndSections) {
            if (parameter.sensorId == sensorId) {
                return parameter
            }
        }
        return null
    }

    fun getParameterData(
        sensorId: String,
        sensorUnit: String,
        parameterRangesAndSections: ArrayList<ParameterRangesAndSections>
    ): ParameterRangesAndSections? {
        for (parameter in parameterRangesAndSections) {
            // Both id and unit must match ignoring case, so "Temp"/"C" matches "temp"/"c".
            if (parameter.id.equals(sensorId, ignoreCase = true) && parameter.unit.equals(sensorUnit, ignoreCase = true)) {
                return parameter
            }
        }
        return null
    }

    fun getParameterData_3(
        sensorId: String,
        sensorUnit: String,
        parameterRangesAndSections: ArrayList<com.app.devices_screen.model.ParameterRangesAndSections>
    ): com.app.devices_screen.model.ParameterRangesAndSections? {
        for (parameter in parameterRangesAndSections) {
            // The sensorId argument is compared against sensorName here.
            if (parameter.sensorName.equals(sensorId, ignoreCase = true) && parameter.unit.equals(sensorUnit, ignoreCase = true)) {
                return parameter
            }
        }
        return null
    }
}
