package com.app.utils

import android.content.Context
import android.graphics.Color
import com.app.AqiApp
import com.app.R
import com.app.devices_screen.model.PlanComparisonData
import com.app.model.ParameterRange
import com.app.model.ParameterRangesAndSections
import com.app.settings_screen.model.AQIStandardSettingsModel
import kotlin.math.abs

object Constants {

    /**
     * Each sublocation list ends with "Others" as the catch-all choice.
     */
    val ARRAY_OF_INDOOR_BANK_SUBLOCATIONS_ADD_DEVICE = arrayOf(
        "Reception", "Lobby", "Conference room", "Meeting room", "Others"
    )

    val ARRAY_OF_INDOOR_RESTAURANT_SUBLOCATIONS_ADD_DEVICE = arrayOf(
        "Reception", "Restrooms", "Kitchen", "Waiting area", "Dining area", "Others"
    )

    val ARRAY_OF_INDOOR_HOTEL_SUBLOCATIONS_ADD_DEVICE = arrayOf(
        "Reception", "Rooms", "Gym", "Dining area", "Waiting area", "Pool area", "Others"
    )

    val ARRAY_OF_INDOOR_HOSPITAL_SUBLOCATIONS_ADD_DEVICE = arrayOf(
        "Reception", "Wards", "ICUs", "Waiting areas", "Washroom", "Others"
    )

    val ARRAY_OF_INDOOR_SCHOOL_SUBLOCATIONS_ADD_DEVICE = arrayOf(
        "Reception",
        "Classroom",
        "Auditorium",
        "Washroom",
        "Lab",
        "Library",
        "Cafeteria",
        "Staff room",
        "Others"
    )

    val ARRAY_OF_INDOOR_COLLEGE_SUBLOCATIONS_ADD_DEVICE = arrayOf(
        "Reception", "Classroom", "Auditorium", "Washroom", "Library", "Cafeteria", "Staff room", "Others"
    )

    val ARRAY_OF_OUTDOOR_LOCATIONS_ADD_DEVICE = arrayOf(
        "Streets", "Smart city", "Traffic junction", "Airport", "Railway station",
        "Construction site", "Park", "Others"
    )


    val ARRAY_OF_AQI_TV_APP_FEATURE_PLAN_COMPARISON = arrayOf(
        PlanComparisonData(
            "Integration with AQI TV App",
            false,
            "Integrate your air quality monitor data with the AQI TV app and get a seamless display of air quality insights and information on a big screen with advanced features."
        )
    )

    val ARRAY_OF_AQI_STANDARDS: ArrayList<AQIStandardSettingsModel>

    val GOOD_COLOR_IDS: IntArray
    val MODERATE_COLOR_IDS: IntArray
    val POOR_COLOR_IDS: IntArray
    val UNHEALTHY_COLOR_IDS: IntArray
    val SEVERE_COLOR_IDS: IntArray
    val HAZARDOUS_COLOR_IDS: IntArray


    /**
     * Names match case-insensitively. An unknown name, including an empty one, yields a new US AQI
     * model built from string resources rather than an entry of ARRAY_OF_AQI_STANDARDS.
     */
    fun getAQIStandardSettingsModelByName(name: String): AQIStandardSettingsModel {
        ARRAY_OF_AQI_STANDARDS.forEach {
            if (it.name.equals(name, true)) {
                return it
            }
        }
        return AQIStandardSettingsModel(
            name = AqiApp.instance.baseContext.getString(R.string.sendevid_aqi_us),
            value = AqiApp.instance.baseContext.getString(R.string.sendevid_aqi_us),
            iconId = R.drawable.ic_usa
        )
    }

    fun getSensorIdFromSenDevId(
        context: Context, senDevId: String, unit: String
    ): Int {
        // senDevId is compared exactly (case-sensitive) against string resources, top to bottom.
        // Any unrecognised id maps to 1, the same id as sendevid_aqi_in.
        return when {
            senDevId == context.getString(R.string.sendevid_aqi_in) -> 1
            senDevId == context.getString(R.string.sendevid_aqi_us) -> 2
            senDevId == context.getString(R.string.sendevid_pm25) -> 3
            senDevId == context.getString(R.string.sendevid_pm10) -> 4
            senDevId == context.getString(R.string.sendevid_so2) -> {
                // Gas ids depend on the unit. An unrecognised unit falls back to the ppb id.
                when (unit) {
                    context.getString(R.string.pm_unit) -> 36
                    context.getString(R.string.ppm) -> 22
                    context.getString(R.string.ppb) -> 35
                    else -> 35
                }
            }
            senDevId == context.getString(R.string.sendevid_no2) -> {
                when (unit) {
                    context.getString(R.string.pm_unit) -> 38
                    context.getString(R.string.ppm) -> 23
                    context.getString(R.string.ppb) -> 37
                    else -> 37
                }
            }
            senDevId == context.getString(R.string.sendevid_co) -> {
                when (unit) {
                    context.getString(R.string.pm_unit) -> 34
                    context.getString(R.string.ppm) -> 20
                    context.getString(R.string.ppb) -> 33
                    else -> 33
                }
            }
            senDevId == context.getString(R.string.sendevid_o3) -> {
                when (unit) {
                    context.getString(R.string.pm_unit) -> 40
                    context.getString(R.string.ppm) -> 25
                    context.getString(R.string.ppb) -> 39
                    else -> 39
                }
            }
            senDevId == context.getString(R.string.sendevid_hum) -> 12
            senDevId == context.getString(R.string.sendevid_temp) -> 11
            senDevId == context.getString(R.string.sendevid_noise) -> 13
            senDevId == context.getString(R.string.sendevid_tvoc) -> {

                // TVOC has no pm_unit case. An unrecognised unit falls back to the ppm id (18),
                // not ppb as for the gases above.
                when (unit) {
                    context.getString(R.string.ppm) -> 18
                    context.getString(R.string.ppb) -> 31
                    context.getString(R.string.pid) -> 77
                    else -> 18
                }
            }
            else -> 1
        }
    }

    fun getRangeForValue(
        value: Double, parameterRange: ParameterRangesAndSections
    ): ParameterRange? {
        var parameterValue = value
        parameterRange.ranges.forEach {
            val min = it.min
            val max = it.max
            // Ranges are checked in list order and the first match wins, so a value on a shared
            // boundary (one range's max equal to the next one's min) goes to the earlier range. A
            // value above max matches only a range flagged isMaxInfinity. A value below every min,
            // or NaN, matches nothing and returns null.
            if (parameterValue in min..max || (parameterValue > max && it.isMaxInfinity)) {
                logErrorWithTag("Range", it.name)

                return it
            }
        }
        return null
    }

    fun getRangeForValue(
        value: Double, parameterRange: com.app.devices_screen.model.ParameterRangesAndSections
    ): com.app.devices_screen.model.ParameterRange? {
        var parameterValue = value
        parameterRange.ranges.forEach {
            val min = it.min
            val max = it.max

            // Same first-match rule as the overload above, applied to the devices_screen model
            // types.
            if (parameterValue in min..max || (parameterValue > max && it.isMaxInfinity)) {
                logErrorWithTag("Range", it.name)

                return it
            }
        }
        return null
    }

    fun getColorForValue(
        sensorId: Int,
        value: Double,
        arrayOfParameterRangesAndSections: ArrayList<com.app.devices_screen.model.ParameterRangesAndSections>
    ): Int {
        var parameterValue = value

        val parameterRange = ParameterRangesHelper.getParameterData_2(
            sensorId, arrayOfParameterRangesAndSections
        )

        if (parameterRange != null) {
            parameterRange.ranges.forEach {
                val min = it.min
                val max = it.max
                if (parameterValue in min..max || (parameterValue > max && it.isMaxInfinity)) {

                    // Clamping to max makes any value past an open-ended range take that range's
                    // last colour.
                    if (parameterValue > max) {
                        parameterValue = max
                    }

                    // Position of the value within the range, scaled onto the range's colour steps
                    var colorIndex =
                        ((parameterValue - min) / (max - min) * it.absoluteColors.size).toInt()

                    if (colorIndex < 0) {
                        colorIndex = abs(colorIndex)
                    }

                    // The upper end of a closed range scales to exactly size, one past the last
                    // index.
                    if (colorIndex >= it.absoluteColors.size) {
                        colorIndex = it.absoluteColors.size - 1
                    }

                    logErrorWithTag("Color", it.absoluteColors[colorIndex])

                    return Color.parseColor(it.absoluteColors[colorIndex])
                }
            }
        }
        // No sensor data or no matching range gives 0, the fully transparent colour int.
        return 0
    }

    fun ColorForValueNew(
        sensorId: Int,
        value: Double,
        arrayOfParameterRangesAndSections: ArrayList<ParameterRangesAndSections>
    ): Int {
        var color = 0
        var parameterValue = value
        val parameterRange = ParameterRangesHelper.getParameterData(
            sensorId, arrayOfParameterRangesAndSections
        )

        if (parameterRange != null) {
            // CO2 gets a fixed green fallback, returned only when no range matches. Other sensors
            // fall back to 0.
            if (parameterRange.name.equals("CO2", true)) {
                color = Color.parseColor("#59B61F")
            }
            parameterRange.ranges.forEach {
                var min = it.min
                var max = it.max

                if (parameterValue in min..max || (parameterValue > max && it.isMaxInfinity)) {
                    if (parameterValue > max) parameterValue = max
                    var colorIndex =
                        (((parameterValue - min) / (max - min)) * it.absoluteColors.size).toInt()

                    if (colorIndex < 0) {
                        colorIndex = abs(colorIndex)
                    }

                    if (colorIndex >= it.absoluteColors.size) {
                        colorIndex = it.absoluteColors.size - 1
                    }

                    logErrorWithTag("Color", it.absoluteColors[colorIndex])

                    // Color.parseColor throws IllegalArgumentException if the stored colour string
                    // cannot be parsed.
                    return Color.parseColor(it.absoluteColors[colorIndex])
                }
            }
        }
        return color
    }

    fun getColorForValue(
        value: Double, parameterRange: com.app.devices_screen.model.ParameterRangesAndSections
    ): Int {
        var parameterValue = value

        parameterRange.ranges.forEach {
            val min = it.min
            val max = it.max
            if (parameterValue in min..max || (parameterValue > max && it.isMaxInfinity)) {
                logErrorWithTag("Range", it.name)

                if (parameterValue > max) {
                    parameterValue = max
                }
                var colorIndex =
                    (((parameterValue - min) / (max - min)) * it.absoluteColors.size).toInt()

                if (colorIndex < 0) {
                    colorIndex = abs(colorIndex)
                }

                if (colorIndex >= it.absoluteColors.size) {
                    colorIndex = it.absoluteColors.size - 1
                }
                return Color.parseColor(it.absoluteColors[colorIndex])
            }
        }
        return 0
    }

    fun getColorForValue(value: Double, parameterRange: ParameterRangesAndSections): Int {
        var parameterValue = value

        // Unlike the other colour lookups, this one falls back to a fixed non-zero colour rather
        // than 0. CO2 overrides it with the same green used in ColorForValueNew.
        var color: Int = Color.parseColor("#F4F7FE")
        if (parameterRange.name.equals("CO2", true)) {
            color = Color.parseColor("#59B61F")
        }
        parameterRange.ranges.forEach {
            val min = it.min
            val max = it.max
            if (parameterValue in min..max || (parameterValue > max && it.isMaxInfinity)) {
                if (parameterValue > max) {
                    parameterValue = max
                }
                var colorIndex =
                    (((parameterValue - min) / (max - min)) * it.absoluteColors.size).toInt()

                if (colorIndex < 0) {
                    colorIndex = abs(colorIndex)
                }

                if (colorIndex >= it.absoluteColors.size) {
                    colorIndex = it.absoluteColors.size - 1
                }
                color = Color.parseColor(it.absoluteColors[colorIndex])
                return color
            }
        }

        return color
    }

    fun ColorForValueNewJSON(
        sensorId: String,
        sensorUnit: String,
        value: Double,
        arrayOfParameterRangesAndSections: ArrayList<ParameterRangesAndSections>
    ): Int {
        var parameterValue = value
        // The parameter is found by sensor id string plus unit, so the same sensor in a different
        // unit can map to different ranges.
        val parameterRange = ParameterRangesHelper.getParameterData(
            sensorId, sensorUnit, arrayOfParameterRangesAndSections
        )

        if (parameterRange != null) {

            parameterRange.ranges.forEach {
                var min = it.min
                var max = it.max

                if (parameterValue in min..max || (parameterValue > max && it.isMaxInfinity)) {
                    if (parameterValue > max) parameterValue = max
                    var colorIndex =
                        (((parameterValue - min) / (max - min)) * it.absoluteColors.size).toInt()

                    if (colorIndex < 0) {
                        colorIndex = abs(colorIndex)
                    }

                    if (colorIndex >= it.absoluteColors.size) {
                        colorIndex = it.absoluteColors.size - 1
                    }

                    return Color.parseColor(it.absoluteColors[colorIndex])
                }
            }
        }
        return 0
    }


    /**
     * Returns the shared array itself, so any change a caller makes to its elements is seen by
     * every other caller.
     */
    fun getARRAY_OF_DATA_INSIGHT_FEATURE_PLAN_COMPARISON(): Array<PlanComparisonData> {
        return ARRAY_OF_DATA_INSIGHT_FEATURE_PLAN_COMPARISON
    }

    fun getARRAY_OF_DATA_EXPORT_FEATURE_PLAN_COMPARISON(): Array<PlanComparisonData> {
        return ARRAY_OF_DATA_EXPORT_FEATURE_PLAN_COMPARISON
    }

    fun getARRAY_OF_DEVICE_SETTINGS_FEATURE_PLAN_COMPARISON(): Array<PlanComparisonData> {
        return ARRAY_OF_DEVICE_SETTINGS_FEATURE_PLAN_COMPARISON
    }

    fun getARRAY_OF_ADDITONAL_FEATURES_FEATURE_PLAN_COMPARISON(): Array<PlanComparisonData> {
        return ARRAY_OF_ADDITONAL_FEATURES_FEATURE_PLAN_COMPARISON
    }
}
