package com.app.utils

import com.app.AqiApp
import com.app.R

// Private helpers that map PM2.5, PM10 and CO readings to AQI category drawables, condition strings
// and colour resources.
object Constants {

    /**
     * PM2.5 category edges are 30, 60, 90, 120 and 250. They must match
     * getPm25ConditionBasedOnValue and getPm25ColorIdBasedOnValue so the drawable, text and colour
     * agree.
     */
    private fun getPm25BoyIdBasedOnValue(pm25Value: Int): Int {
        // Readings of 251 and above are hazardous. Negative readings reach else and show the good
        // drawable.
        return when (pm25Value) {
            in 0..30 -> R.drawable.good_boy
            in 31..60 -> R.drawable.moderate_boy
            in 61..90 -> R.drawable.poor_boy
            in 91..120 -> R.drawable.unhealthy_boy
            in 121..250 -> R.drawable.severe_boy
            in 251..Int.MAX_VALUE -> R.drawable.hazardous_boy
            else -> R.drawable.good_boy
        }
    }

    private fun getPm25ConditionBasedOnValue(pm25Value: Int): String {
        // Text is resolved from string resources through AqiApp.getInstance(). Negative readings
        // reach else and read as good.
        val pm25Condition = when (pm25Value) {
            in 0..30 -> AqiApp.getInstance().getString(R.string.good)
            in 31..60 -> AqiApp.getInstance().getString(R.string.moderate)
            in 61..90 -> AqiApp.getInstance().getString(R.string.poor)
            in 91..120 -> AqiApp.getInstance().getString(R.string.unhealthy)
            in 121..250 -> AqiApp.getInstance().getString(R.string.severe)
            in 251..Int.MAX_VALUE -> AqiApp.getInstance().getString(R.string.hazardous)
            else -> AqiApp.getInstance().getString(R.string.good)
        }

        return pm25Condition
    }

    /**
     * Gives one flat colour per category, using the same edges as the PM2.5 drawable and condition
     * text. For example, 75 maps to aqi_poor.
     */
    private fun getPm25ColorIdBasedOnValue(pm25Value: Int): Int {
        return when (pm25Value) {
            in 0..30 -> R.color.aqi_good
            in 31..60 -> R.color.aqi_moderate
            in 61..90 -> R.color.aqi_poor
            in 91..120 -> R.color.aqi_unhealthy
            in 121..250 -> R.color.aqi_severe
            in 251..Int.MAX_VALUE -> R.color.aqi_hazardous
            else -> R.color.aqi_good
        }
    }

    /**
     * Shades are named after AQI sub-bands, not raw PM10 values. Above 100 each raw category is
     * split into ten slices of its own width: 101..250 in steps of about 15, 251..350 in steps of
     * 10, 351..430 in steps of about 8, and 431..503 in steps of 8. For example, 101..116 maps to
     * aqi_poor_101_110. The category edges 50, 100, 250, 350 and 430 must stay equal to those in
     * getPm10BoyIdBasedOnValue and getPm10ColorIdBasedOnValue, or the shade and the category will
     * disagree.
     */
    private fun getPm10ColorIdBasedOnValueWith10Shades(pm10Value: Int): Int {
        // Branches are tried in order and the first match wins. Negative readings match no range
        // and fall to else, giving the plain aqi_good colour rather than a shade.
        return when (pm10Value) {
            in 0..4 -> R.color.aqi_good_0_5
            in 5..10 -> R.color.aqi_good_6_10
            in 11..15 -> R.color.aqi_good_11_15
            in 16..20 -> R.color.aqi_good_16_20
            in 21..25 -> R.color.aqi_good_21_25
            in 26..30 -> R.color.aqi_good_26_30
            in 31..35 -> R.color.aqi_good_31_35
            in 36..40 -> R.color.aqi_good_36_40
            in 41..45 -> R.color.aqi_good_41_45
            in 46..50 -> R.color.aqi_good_46_50
            in 51..55 -> R.color.aqi_moderate_51_55
            in 56..60 -> R.color.aqi_moderate_56_60
            in 61..65 -> R.color.aqi_moderate_61_65
            in 66..70 -> R.color.aqi_moderate_66_70
            in 71..75 -> R.color.aqi_moderate_71_75
            in 76..80 -> R.color.aqi_moderate_76_80
            in 81..85 -> R.color.aqi_moderate_81_85
            in 86..90 -> R.color.aqi_moderate_86_90
            in 91..95 -> R.color.aqi_moderate_91_95
            in 96..100 -> R.color.aqi_moderate_96_100
            in 101..116 -> R.color.aqi_poor_101_110
            in 117..131 -> R.color.aqi_poor_111_120
            in 132..146 -> R.color.aqi_poor_121_130
            in 147..161 -> R.color.aqi_poor_131_140
            in 162..176 -> R.color.aqi_poor_141_150
            in 177..191 -> R.color.aqi_poor_151_160
            in 192..206 -> R.color.aqi_poor_161_170
            in 207..221 -> R.color.aqi_poor_171_180
            in 222..236 -> R.color.aqi_poor_181_190
            in 237..250 -> R.color.aqi_poor_191_200
            in 251..260 -> R.color.aqi_unhealthy_201_210
            in 261..270 -> R.color.aqi_unhealthy_211_220
            in 271..280 -> R.color.aqi_unhealthy_221_230
            in 281..290 -> R.color.aqi_unhealthy_231_240
            in 291..300 -> R.color.aqi_unhealthy_241_250
            in 301..310 -> R.color.aqi_unhealthy_251_260
            in 311..320 -> R.color.aqi_unhealthy_261_270
            in 321..330 -> R.color.aqi_unhealthy_271_280
            in 331..340 -> R.color.aqi_unhealthy_281_290
            in 341..350 -> R.color.aqi_unhealthy_291_300
            in 351..359 -> R.color.aqi_severe_301_310
            in 360..367 -> R.color.aqi_severe_311_320
            in 368..375 -> R.color.aqi_severe_321_330
            in 376..383 -> R.color.aqi_severe_331_340
            in 384..391 -> R.color.aqi_severe_341_350
            in 392..399 -> R.color.aqi_severe_351_360
            in 400..407 -> R.color.aqi_severe_361_370
            in 408..415 -> R.color.aqi_severe_371_380
            in 416..423 -> R.color.aqi_severe_381_390
            in 424..430 -> R.color.aqi_severe_391_400
            in 431..439 -> R.color.aqi_hazardous_401_410
            in 440..447 -> R.color.aqi_hazardous_411_420
            in 448..455 -> R.color.aqi_hazardous_421_430
            in 456..463 -> R.color.aqi_hazardous_431_440
            in 464..471 -> R.color.aqi_hazardous_441_450
            in 472..479 -> R.color.aqi_hazardous_451_460
            in 480..487 -> R.color.aqi_hazardous_461_470
            in 488..495 -> R.color.aqi_hazardous_471_480
            in 496..503 -> R.color.aqi_hazardous_481_490
            in 504..Int.MAX_VALUE -> R.color.aqi_hazardous_491_500
            else -> R.color.aqi_good
        }
    }

    /**
     * PM10 category edges are 50, 100, 250, 350 and 430, wider than the PM2.5 edges. For example,
     * 80 is moderate here but poor for PM2.5.
     */
    private fun getPm10BoyIdBasedOnValue(pm10Value: Int): Int {
        return when (pm10Value) {
            in 0..50 -> R.drawable.good_boy
            in 51..100 -> R.drawable.moderate_boy
            in 101..250 -> R.drawable.poor_boy
            in 251..350 -> R.drawable.unhealthy_boy
            in 351..430 -> R.drawable.severe_boy
            in 431..Int.MAX_VALUE -> R.drawable.hazardous_boy
            else -> R.drawable.good_boy
        }
    }

    private fun getPm10ConditionBasedOnValue(pm10Value: Int): String {
        // Uses the same edges as getPm10BoyIdBasedOnValue. Negative readings read as good.
        val pm10Condition = when (pm10Value) {
            in 0..50 -> AqiApp.getInstance().getString(R.string.good)
            in 51..100 -> AqiApp.getInstance().getString(R.string.moderate)
            in 101..250 -> AqiApp.getInstance().getString(R.string.poor)
            in 251..350 -> AqiApp.getInstance().getString(R.string.unhealthy)
            in 351..430 -> AqiApp.getInstance().getString(R.string.severe)
            in 431..Int.MAX_VALUE -> AqiApp.getInstance().getString(R.string.hazardous)
            else -> AqiApp.getInstance().getString(R.string.good)
        }

        return pm10Condition
    }

    /**
     * This is the one-colour-per-category counterpart of getPm10ColorIdBasedOnValueWith10Shades.
     * Its edges must match that table's band boundaries.
     */
    private fun getPm10ColorIdBasedOnValue(pm10Value: Int): Int {
        return when (pm10Value) {
            in 0..50 -> R.color.aqi_good
            in 51..100 -> R.color.aqi_moderate
            in 101..250 -> R.color.aqi_poor
            in 251..350 -> R.color.aqi_unhealthy
            in 351..430 -> R.color.aqi_severe
            in 431..Int.MAX_VALUE -> R.color.aqi_hazardous
            else -> R.color.aqi_good
        }
    }

    /**
     * Reads coValue against ppm thresholds scaled by coUnit. The last band is open up to
     * Double.MAX_VALUE, so large readings always get the darkest hazardous shade.
     */
    private fun getCOColorIdBasedOnValueWith10Shades(coValue: Double, coUnit: String): Int {
        // Thresholds are in ppm; ppb readings scale them by 1000
        var mulConversion = 1
        // The match ignores case, so "PPB" and "Ppb" also scale the bounds. Any other unit string,
        // including an empty one, is read as ppm.
        if (coUnit.equals("ppb", ignoreCase = true)) {
            // This is an Int multiplied by Double bounds, so every range below is a Double range
            // rebuilt on each call.
            mulConversion = 1000
        }
        // The same AQI-named shades as the PM10 table, on ppm bounds. For example, 1.0 ppm falls
        // in 0.967..1.052 and maps to aqi_moderate_56_60, and a 1000 ppb reading lands in the same
        // scaled band. Negative readings and NaN reach else and give aqi_good.
        return when (coValue) {
            in 0.0..(mulConversion * 0.087) -> R.color.aqi_good_0_5
            in (mulConversion * 0.088)..(mulConversion * 0.174) -> R.color.aqi_good_6_10
            in (mulConversion * 0.175)..(mulConversion * 0.261) -> R.color.aqi_good_11_15
            in (mulConversion * 0.262)..(mulConversion * 0.348) -> R.color.aqi_good_16_20
            in (mulConversion * 0.349)..(mulConversion * 0.435) -> R.color.aqi_good_21_25
            in (mulConversion * 0.436)..(mulConversion * 0.522) -> R.color.aqi_good_26_30
            in (mulConversion * 0.523)..(mulConversion * 0.609) -> R.color.aqi_good_31_35
            in (mulConversion * 0.61)..(mulConversion * 0.696) -> R.color.aqi_good_36_40
            in (mulConversion * 0.697)..(mulConversion * 0.783) -> R.color.aqi_good_41_45
            in (mulConversion * 0.784)..(mulConversion * 0.87) -> R.color.aqi_good_46_50
            in (mulConversion * 0.88)..(mulConversion * 0.966) -> R.color.aqi_moderate_51_55
            in (mulConversion * 0.967)..(mulConversion * 1.052) -> R.color.aqi_moderate_56_60
            in (mulConversion * 1.053)..(mulConversion * 1.138) -> R.color.aqi_moderate_61_65
            in (mulConversion * 1.139)..(mulConversion * 1.224) -> R.color.aqi_moderate_66_70
            in (mulConversion * 1.225)..(mulConversion * 1.31) -> R.color.aqi_moderate_71_75
            in (mulConversion * 1.311)..(mulConversion * 1.396) -> R.color.aqi_moderate_76_80
            in (mulConversion * 1.397)..(mulConversion * 1.482) -> R.color.aqi_moderate_81_85
            in (mulConversion * 1.483)..(mulConversion * 1.568) -> R.color.aqi_moderate_86_90
            in (mulConversion * 1.569)..(mulConversion * 1.654) -> R.color.aqi_moderate_91_95
            in (mulConversion * 1.655)..(mulConversion * 1.74) -> R.color.aqi_moderate_96_100
            in (mulConversion * 1.75)..(mulConversion * 2.447) -> R.color.aqi_poor_101_110
            in (mulConversion * 2.448)..(mulConversion * 3.144) -> R.color.aqi_poor_111_120
            in (mulConversion * 3.145)..(mulConversion * 3.841) -> R.color.aqi_poor_121_130
            in (mulConversion * 3.842)..(mulConversion * 4.538) -> R.color.aqi_poor_131_140
            in (mulConversion * 4.539)..(mulConversion * 5.235) -> R.color.aqi_poor_141_150
            in (mulConversion * 5.236)..(mulConversion * 5.932) -> R.color.aqi_poor_151_160
            in (mulConversion * 5.933)..(mulConversion * 6.629) -> R.color.aqi_poor_161_170
            in (mulConversion * 6.63)..(mulConversion * 7.326) -> R.color.aqi_poor_171_180
            in (mulConversion * 7.327)..(mulConversion * 8.023) -> R.color.aqi_poor_181_190
            in (mulConversion * 8.024)..(mulConversion * 8.72) -> R.color.aqi_poor_191_200
            in (mulConversion * 8.73)..(mulConversion * 9.34) -> R.color.aqi_unhealthy_201_210
            in (mulConversion * 9.35)..(mulConversion * 9.95) -> R.color.aqi_unhealthy_211_220
            in (mulConversion * 9.96)..(mulConversion * 10.56) -> R.color.aqi_unhealthy_221_230
            in (mulConversion * 10.57)..(mulConversion * 11.17) -> R.color.aqi_unhealthy_231_240
            in (mulConversion * 11.18)..(mulConversion * 11.78) -> R.color.aqi_unhealthy_241_250
            in (mulConversion * 11.79)..(mulConversion * 12.39) -> R.color.aqi_unhealthy_251_260
            in (mulConversion * 12.4)..(mulConversion * 13.0) -> R.color.aqi_unhealthy_261_270
            in (mulConversion * 13.01)..(mulConversion * 13.61) -> R.color.aqi_unhealthy_271_280
            in (mulConversion * 13.62)..(mulConversion * 14.22) -> R.color.aqi_unhealthy_281_290
            in (mulConversion * 14.23)..(mulConversion * 14.83) -> R.color.aqi_unhealthy_291_300
            in (mulConversion * 14.84)..(mulConversion * 16.323) -> R.color.aqi_severe_301_310
            in (mulConversion * 16.324)..(mulConversion * 17.806) -> R.color.aqi_severe_311_320
            in (mulConversion * 17.807)..(mulConversion * 19.289) -> R.color.aqi_severe_321_330
            in (mulConversion * 19.29)..(mulConversion * 20.772) -> R.color.aqi_severe_331_340
            in (mulConversion * 20.773)..(mulConversion * 22.255) -> R.color.aqi_severe_341_350
            in (mulConversion * 22.256)..(mulConversion * 23.738) -> R.color.aqi_severe_351_360
            in (mulConversion * 23.739)..(mulConversion * 25.221) -> R.color.aqi_severe_361_370
            in (mulConversion * 25.222)..(mulConversion * 26.704) -> R.color.aqi_severe_371_380
            in (mulConversion * 26.705)..(mulConversion * 28.187) -> R.color.aqi_severe_381_390
            in (mulConversion * 28.188)..(mulConversion * 29.67) -> R.color.aqi_severe_391_400
            in (mulConversion * 29.68)..(mulConversion * 30.672) -> R.color.aqi_hazardous_401_410
            in (mulConversion * 30.673)..(mulConversion * 31.664) -> R.color.aqi_hazardous_411_420
            in (mulConversion * 31.665)..(mulConversion * 32.656) -> R.color.aqi_hazardous_421_430
            in (mulConversion * 32.657)..(mulConversion * 33.648) -> R.color.aqi_hazardous_431_440
            in (mulConversion * 33.649)..(mulConversion * 34.64) -> R.color.aqi_hazardous_441_450
            in (mulConversion * 34.641)..(mulConversion * 35.632) -> R.color.aqi_hazardous_451_460
            in (mulConversion * 35.633)..(mulConversion * 36.624) -> R.color.aqi_hazardous_461_470
            in (mulConversion * 36.625)..(mulConversion * 37.616) -> R.color.aqi_hazardous_471_480
            in (mulConversion * 37.617)..(mulConversion * 38.608) -> R.color.aqi_hazardous_481_490
            in (mulConversion * 38.609)..Double.MAX_VALUE -> R.color.aqi_hazardous_491_500
            else -> R.color.aqi_good
        }
    }

}
