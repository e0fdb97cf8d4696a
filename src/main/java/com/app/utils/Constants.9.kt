package com.app.utils

import android.content.Context
import com.app.R
import com.app.settings_screen.model.AQIStandardSettingsModel

// AQI and pollutant lookups that map a reading to an image, a range index, a range label,
// a condition text or a colour resource.
class Constants {

    /**
     * Branches are checked top down and the first match wins. That makes each bound an inclusive
     * upper limit, so 50 is good and 51 is moderate. Negative values give good_boy.
     */
    fun getAQIBoyImageBasedOnValue(value: Int): Int {
        return when {
            value <= 50 -> R.drawable.good_boy
            value <= 100 -> R.drawable.moderate_boy
            value <= 200 -> R.drawable.poor_boy
            value <= 300 -> R.drawable.unhealthy_boy
            value <= 400 -> R.drawable.severe_boy
            value > 400 -> R.drawable.hazardous_boy
            else -> R.drawable.good_boy
        }
    }

    fun getAQIBoyImageBasedOnValue(
        value: Int,
        aqiStandard: AQIStandardSettingsModel,
        context: Context
    ): Int {
        // The standard is picked by comparing its name with localized string resources, so the
        // name must equal the text of R.string.aqi_in or R.string.sendevid_aqi_us in the current
        // locale. Any other name gives good_boy.
        when (aqiStandard.name) {
            context.getString(R.string.aqi_in) -> {
                return when {
                    value <= 50 -> R.drawable.good_boy
                    value <= 100 -> R.drawable.moderate_boy
                    value <= 200 -> R.drawable.poor_boy
                    value <= 300 -> R.drawable.unhealthy_boy
                    value <= 400 -> R.drawable.severe_boy
                    value > 400 -> R.drawable.hazardous_boy
                    else -> R.drawable.good_boy
                }
            }
            // This scale steps up sooner than the branch above. For example, 180 gives
            // unhealthy_boy here but poor_boy there, and 350 gives hazardous_boy here but
            // severe_boy there.
            context.getString(R.string.sendevid_aqi_us) -> {
                return when {
                    value <= 50 -> R.drawable.good_boy
                    value <= 100 -> R.drawable.moderate_boy
                    value <= 150 -> R.drawable.poor_boy
                    value <= 200 -> R.drawable.unhealthy_boy
                    value <= 300 -> R.drawable.severe_boy
                    value > 300 -> R.drawable.hazardous_boy
                    else -> R.drawable.good_boy
                }
            }
            else -> return R.drawable.good_boy
        }

    }

    /**
     * The index follows the same breakpoints as the one-argument image lookup above. For example,
     * 250 gives 3 and 401 gives 5. Values at or below 50, including negative ones, give 0.
     */
    fun getAQIRangeIntervalIndex(value: Int): Int {
        return when {
            value <= 50 -> 0
            value <= 100 -> 1
            value <= 200 -> 2
            value <= 300 -> 3
            value <= 400 -> 4
            else -> 5
        }
    }

    /**
     * Matching ignores case and uses whole-string equality, so "co" does not match "co2". Unknown
     * names show the PM2.5 icon.
     */
    fun getParameterIcon(name: String): Int {
        return when {
            name.equals("pm25", true) -> R.drawable.ic_pm2_5
            name.equals("pm10", true) -> R.drawable.ic_pm10
            name.equals("pm1", true) -> R.drawable.ic_pm1
            name.equals("co", true) -> R.drawable.ic_co
            name.equals("co2", true) -> R.drawable.ic_co2
            name.equals("o3", true) -> R.drawable.ic_o3
            name.equals("so2", true) -> R.drawable.ic_so2
            name.equals("no2", true) -> R.drawable.ic_no2
            else -> R.drawable.ic_pm2_5
        }
    }

    /**
     * @return Max gauge value of the parameter in the given unit; 250.0 when the parameter or unit is unknown.
     */
    fun getParameterMaxValue(name: String, unit: String): Double {
        // The PM limits ignore the unit. Each gas ppm limit is its ppb limit divided by 1000; for
        // example, CO is 29670 ppb or 29.67 ppm. An unknown unit for a known gas also gives 250.0.
        return when {
            name.equals("pm25", true) -> 250.0
            name.equals("pm10", true) -> 510.0
            name.equals("co", true) -> when {
                unit.equals("ppb", true) -> 29670.0
                unit.equals("ppm", true) -> 29.67
                else -> 250.0
            }
            name.equals("o3", true) ->
                when {
                    unit.equals("ppb", true) -> 748.0
                    unit.equals("ppm", true) -> 0.748
                    else -> 250.0
                }
            name.equals("so2", true) -> when {
                unit.equals("ppb", true) -> 1600.0
                unit.equals("ppm", true) -> 1.6
                else -> 250.0
            }
            name.equals("no2", true) -> when {
                unit.equals("ppb", true) -> 400.0
                unit.equals("ppm", true) -> 0.4
                else -> 250.0
            }
            else -> 250.0
        }
    }

    /**
     * Label of the upper bound of the given condition (1..6) for the parameter in the given unit.
     */
    fun getParameterRangeValueByCondition(
        name: String,
        unit: String,
        condition: Int
    ): String {
        // Condition 6 is open-ended and is written as the condition-5 bound with a "+" suffix. A
        // condition outside 1..6, an unknown unit or an unknown name gives "0".
        return when {
            name.equals("pm25", true) -> when (condition) {
                1 -> "30"
                2 -> "60"
                3 -> "90"
                4 -> "120"
                5 -> "250"
                6 -> "250+"
                else -> "0"
            }
            name.equals("pm10", true) -> when (condition) {
                1 -> "50"
                2 -> "100"
                3 -> "250"
                4 -> "350"
                5 -> "430"
                6 -> "430+"
                else -> "0"
            }
            name.equals("co", true) -> when {
                unit.equals("ppb", true) -> when (condition) {
                    1 -> "870"
                    2 -> "1740"
                    3 -> "8720"
                    4 -> "14830"
                    5 -> "29670"
                    6 -> "29670+"
                    else -> "0"
                }
                // Each ppm label is the ppb label divided by 1000; for example, 8720 ppb becomes
                // 8.72 ppm. Changing one unit's breakpoints means changing the other to match.
                unit.equals("ppm", true) -> when (condition) {
                    1 -> "0.87"
                    2 -> "1.74"
                    3 -> "8.72"
                    4 -> "14.83"
                    5 -> "29.67"
                    6 -> "29.67+"
                    else -> "0"
                }
                else -> "0"
            }
            name.equals("o3", true) ->
                when {
                    unit.equals("ppb", true) -> when (condition) {
                        1 -> "50"
                        2 -> "100"
                        3 -> "168"
                        4 -> "208"
                        5 -> "748"
                        6 -> "748+"
                        else -> "0"
                    }
                    unit.equals("ppm", true) -> when (condition) {
                        1 -> "0.05"
                        2 -> "0.1"
                        3 -> "0.168"
                        4 -> "0.208"
                        5 -> "0.748"
                        6 -> "0.748+"
                        else -> "0"
                    }
                    else -> "0"
                }
            name.equals("so2", true) -> when {
                unit.equals("ppb", true) -> when (condition) {
                    1 -> "40"
                    2 -> "80"
                    3 -> "380"
                    4 -> "800"
                    5 -> "1600"
                    6 -> "1600+"
                    else -> "0"
                }
                unit.equals("ppm", true) -> when (condition) {
                    1 -> "0.04"
                    2 -> "0.08"
                    3 -> "0.38"
                    4 -> "0.8"
                    5 -> "1.6"
                    6 -> "1.6+"
                    else -> "0"
                }
                else -> "0"
            }
            name.equals("no2", true) -> when {
                unit.equals("ppb", true) -> when (condition) {
                    1 -> "40"
                    2 -> "80"
                    3 -> "180"
                    4 -> "190"
                    5 -> "400"
                    6 -> "400+"
                    else -> "0"
                }
                unit.equals("ppm", true) -> when (condition) {
                    1 -> "0.04"
                    2 -> "0.08"
                    3 -> "0.18"
                    4 -> "0.19"
                    5 -> "0.4"
                    6 -> "0.4+"
                    else -> "0"
                }
                else -> "0"
            }
            else -> "0"
        }
    }

    // Get the boy image based on a value and parameter name
    fun getParameterBoyIdBasedOnValue(
        name: String, value: Double, unit: String
    ): Int {
        // Unknown names, including pm1, give good_boy.
        return when {
            // PM values are truncated by toInt before the lookup, so 30.9 is treated as 30. Gas
            // values keep their fractions and are read in the given unit.
            name.equals("pm25", true) -> getPm25BoyIdBasedOnValue(value.toInt())
            name.equals("pm10", true) -> getPm10BoyIdBasedOnValue(value.toInt())
            name.equals("co", true) -> getCOBoyIdBasedOnValue(value, unit)
            name.equals("o3", true) -> getO3BoyIdBasedOnValue(value, unit)
            name.equals("no2", true) -> getNO2BoyIdBasedOnValue(value, unit)
            name.equals("so2", true) -> getSO2BoyIdBasedOnValue(value, unit)
            else -> R.drawable.good_boy
        }
    }

    fun getParameterConditionBasedOnValue(
        name: String, value: Double, unit: String
    ): String {
        return when {
            // Unknown names give the fixed text "Good", not a string resource. pm1 has no
            // condition mapping and also lands there.
            name.equals("pm25", true) -> getPm25ConditionBasedOnValue(value.toInt())
            name.equals("pm10", true) -> getPm10ConditionBasedOnValue(value.toInt())
            name.equals("co", true) -> getCOConditionBasedOnValue(value, unit)
            name.equals("o3", true) -> getO3ConditionBasedOnValue(value, unit)
            name.equals("no2", true) -> getNO2ConditionBasedOnValue(value, unit)
            name.equals("so2", true) -> getSO2ConditionBasedOnValue(value, unit)
            else -> "Good"
        }
    }

    fun getParameterColorIdBasedOnValueWith10Shades(
        sensorId: Int,
        value: Double,
        unit: String
    ): Int {
        // Several sensor ids share one gas helper. The unit argument alone decides whether the
        // value is read as ppb or ppm. Ids not listed, including any PM1 sensor, give aqi_good.
        return when (sensorId) {
            3 -> getPm25ColorIdBasedOnValueWith10Shades(value.toInt())
            4 -> getPm10ColorIdBasedOnValueWith10Shades(value.toInt())
            20,
            33,
            34,
            58
            -> getCOColorIdBasedOnValueWith10Shades(value, unit)

            22,
            35,
            36
            -> getSO2ColorIdBasedOnValueWith10Shades(value, unit)

            23,
            37,
            38
            -> getNO2ColorIdBasedOnValueWith10Shades(value, unit)
            25,
            39,
            40
            -> getO3ColorIdBasedOnValueWith10Shades(value, unit)
            else -> R.color.aqi_good
        }
    }

    // Get the 10-shade color based on a value and parameter name
    fun getParameterColorIdBasedOnValueWith10Shades(
        name: String,
        value: Double,
        unit: String
    ): Int {
        // pm1 is not handled here and gets aqi_good. getParameterColorIdBasedOnValue does map it.
        return when {
            name.equals("pm25", true) -> getPm25ColorIdBasedOnValueWith10Shades(
                value.toInt())
            name.equals("pm10", true) -> getPm10ColorIdBasedOnValueWith10Shades(
                value.toInt())
            name.equals("co", true) -> getCOColorIdBasedOnValueWith10Shades(value,
                unit)
            name.equals("o3", true) -> getO3ColorIdBasedOnValueWith10Shades(value,
                unit)
            name.equals("no2", true) -> getNO2ColorIdBasedOnValueWith10Shades(value,
                unit)
            name.equals("so2", true) -> getSO2ColorIdBasedOnValueWith10Shades(value,
                unit)
            else -> R.color.aqi_good
        }
    }

    fun getParameterColorIdBasedOnValue(
        name: String, value: Double, unit: String
    ): Int {
        return when {
            // PM values are truncated by toInt, so 10.9 PM1 counts as 10 and is still good.
            name.equals("pm25", true) -> getPm25ColorIdBasedOnValue(value.toInt())
            name.equals("pm10", true) -> getPm10ColorIdBasedOnValue(value.toInt())
            name.equals("pm1", true) -> getPm1ColorIdBasedOnValue(value.toInt())
            name.equals("co", true) -> getCOColorIdBasedOnValue(value, unit)
            name.equals("o3", true) -> getO3ColorIdBasedOnValue(value, unit)
            name.equals("no2", true) -> getNO2ColorIdBasedOnValue(value,
                unit)
            name.equals("so2", true) -> getSO2ColorIdBasedOnValue(value,
                unit)
            else -> R.color.aqi_good
        }
    }

    private fun getPm1ColorIdBasedOnValue(value: Int): Int {
        return when {
            // Upper bounds are inclusive, so 10 is good and 11 is moderate. Negative values fall
            // to the else branch and get aqi_good.
            value >= 0 && value <= 10 -> R.color.aqi_good
            value > 10 && value <= 20 -> R.color.aqi_moderate
            value > 20 && value <= 40 -> R.color.aqi_poor
            value > 40 && value <= 60 -> R.color.aqi_unhealthy
            value > 60 && value <= 90 -> R.color.aqi_severe
            value > 90 -> R.color.aqi_hazardous
            else -> R.color.aqi_good
        }
    }

    // Maps a PM2.5 value to one of the AQI colour shades named after their AQI range
    private fun getPm25ColorIdBasedOnValueWith10Shades(value: Int): Int {
        return when {
            value >= 0 && value < 3 -> R.color.aqi_good_0_5
            value >= 3 && value < 6 -> R.color.aqi_good_6_10
            value >= 6 && value < 9 -> R.color.aqi_good_11_15
            value >= 9 && value < 12 -> R.color.aqi_good_16_20
            value >= 12 && value < 15 -> R.color.aqi_good_21_25
            value >= 15 && value < 19 -> R.color.aqi_good_26_30
            value >= 19 && value < 22 -> R.color.aqi_good_31_35
            value >= 22 && value < 25 -> R.color.aqi_good_36_40
            value >= 25 && value < 28 -> R.color.aqi_good_41_45
            value >= 28 && value < 31 -> R.color.aqi_good_46_50
            value >= 31 && value < 34 -> R.color.aqi_moderate_51_55
            value >= 34 && value < 37 -> R.color.aqi_moderate_56_60
            value >= 37 && value < 40 -> R.color.aqi_moderate_61_65
            value >= 40 && value < 43 -> R.color.aqi_moderate_66_70
            value >= 43 && value < 46 -> R.color.aqi_moderate_71_75
            value >= 46 && value < 49 -> R.color.aqi_moderate_76_80
            value >= 49 && value < 52 -> R.color.aqi_moderate_81_85
            value >= 52 && value < 55 -> R.color.aqi_moderate_86_90
            value >= 55 && value < 58 ->
                R.color.aqi_moderate_91_95
            value >= 58 && value < 61 ->
                R.color.aqi_moderate_96_100

            value >= 61 && value < 64 -> R.color.aqi_poor_101_110
            value >= 64 && value < 67 -> R.color.aqi_poor_111_120
            value >= 67 && value < 70 -> R.color.aqi_poor_121_130
            value >= 70 && value < 73 -> R.color.aqi_poor_131_140
            value >= 73 && value < 76 ->
                R.color.aqi_poor_141_150
            value >= 76 && value < 79 -> R.color.aqi_poor_151_160
            value >= 79 && value < 82 -> R.color.aqi_poor_161_170
            value >= 82 && value < 85 -> R.color.aqi_poor_171_180
            value >= 85 && value < 88 -> R.color.aqi_poor_181_190
            value >= 88 && value < 91 ->
                R.color.aqi_poor_191_200
            value >= 91 && value < 94 -> R.color.aqi_unhealthy_201_210
            value >= 94 && value < 97 -> R.color.aqi_unhealthy_211_220
            value >= 97 && value < 100 -> R.color.aqi_unhealthy_221_230
            value >= 100 && value < 103 -> R.color.aqi_unhealthy_231_240
            value >= 103 && value < 106 ->
                R.color.aqi_unhealthy_241_250
            value >= 106 && value < 109 -> R.color.aqi_unhealthy_251_260
            value >= 109 && value < 112 -> R.color.aqi_unhealthy_261_270
            value >= 112 && value < 115 -> R.color.aqi_unhealthy_271_280
            value >= 115 && value < 118 -> R.color.aqi_unhealthy_281_290
            value >= 118 && value < 121 -> R.color.aqi_unhealthy_291_300
            // From here the steps widen from 3 to about 13 per shade, so one severe or hazardous
            // shade spans far more PM2.5 than one of the shades above.
            value >= 121 && value < 135 -> R.color.aqi_severe_301_310
            value >= 135 && value < 148 -> R.color.aqi_severe_311_320
            value >= 148 && value < 161 -> R.color.aqi_severe_321_330
            value >= 161 && value < 174 ->
                R.color.aqi_severe_331_340
            value >= 174 && value < 187 -> R.color.aqi_severe_341_350
            value >= 187 && value < 200 -> R.color.aqi_severe_351_360
            value >= 200 && value < 213 -> R.color.aqi_severe_361_370
            value >= 213 && value < 226 -> R.color.aqi_severe_371_380
            value >= 226 && value < 239 ->
                R.color.aqi_severe_381_390
            value >= 239 && value < 251 -> R.color.aqi_severe_391_400
            value >= 251 && value < 265 -> R.color.aqi_hazardous_401_410
            value >= 265 && value < 278 -> R.color.aqi_hazardous_411_420
            value >= 278 && value < 291 -> R.color.aqi_hazardous_421_430
            value >= 291 && value < 304 ->
                R.color.aqi_hazardous_431_440
            value >= 304 && value < 317 -> R.color.aqi_hazardous_441_450
            value >= 317 && value < 330 -> R.color.aqi_hazardous_451_460
            value >= 330 && value < 343 -> R.color.aqi_hazardous_461_470
            value >= 343 && value < 356 -> R.color.aqi_hazardous_471_480
            value >= 356 && value < 369 ->
                R.color.aqi_hazardous_481_490
            // The upper bound makes this the last shade for all large values. Negative values fall
            // to the else branch and get aqi_good.
            value >= 369 && value <= Int.MAX_VALUE -> R.color.aqi_hazardous_491_500
            else -> R.color.aqi_good
        }
    }

}
