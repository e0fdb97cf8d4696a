package com.app.utils

import com.app.AqiApp
import com.app.R

// Private helpers that map ozone and nitrogen dioxide readings, given in ppb or ppm,
// to colour resources, boy drawable resources and condition labels.
object Constants {

    //############# o3 ####################
    private fun getO3ColorIdBasedOnValue(value: Double, unit: String): Int {
        // Units match case-insensitively; any unit other than ppb or ppm returns the good colour
        // whatever the value.
        return if (unit.equals("ppb", ignoreCase = true)) {
            // Logic for ppb units
            when {
                // Negative or NaN readings match no range and fall through to the else branch, so
                // they show as good.
                value in 0.0..50.0 -> R.color.aqi_good
                value in 51.0..100.0 -> R.color.aqi_moderate
                value in 101.0..168.0 -> R.color.aqi_poor
                value in 169.0..208.0 -> R.color.aqi_unhealthy
                value in 209.0..748.0 -> R.color.aqi_severe
                // The top band is open-ended, so any reading above 748 ppb is hazardous.
                value > 748.0 -> R.color.aqi_hazardous
                else -> R.color.aqi_good // Default value for ppb units
            }
        } else if (unit.equals("ppm", ignoreCase = true)) {
            // Logic for ppm units
            when {
                // These bounds are the ppb bounds divided by 1000, so 0.05 ppm here matches 50 ppb
                // above.
                value in 0.0..0.05 -> R.color.aqi_good
                value in 0.051..0.1 -> R.color.aqi_moderate
                value in 0.101..0.168 -> R.color.aqi_poor
                value in 0.169..0.208 -> R.color.aqi_unhealthy
                value in 0.209..0.748 -> R.color.aqi_severe
                value > 0.748 -> R.color.aqi_hazardous
                else -> R.color.aqi_good // Default value for ppm units
            }
        } else {
            // Default return value if the unit is not recognized
            R.color.aqi_good
        }
    }

    //############# no2 ##########################
    private fun getNO2ColorIdBasedOnValueWith10Shades(value: Double, unit: String): Int {
        // Thresholds are given in ppm; ppb readings scale them by 1000
        val colorRange = when {
            // Any unit that is not ppb, including an unrecognised one, uses the ppm thresholds
            // unscaled. The other helpers return good for an unrecognised unit instead.
            unit.equals("ppb", ignoreCase = true) -> 1000
            else -> 1
        }

        // The branches are tested in order and the first matching range wins. Negative or NaN
        // readings reach the else branch and show as good.
        return when {
            // With ppb the first band is 0.0 to 1000 * 0.004 = 4.0 ppb. With ppm it is 0.0 to
            // 0.004.
            value in 0.0..colorRange * 0.004 -> R.color.aqi_good_0_5
            value in colorRange * 0.005..colorRange * 0.008 -> R.color.aqi_good_6_10
            value in colorRange * 0.009..colorRange * 0.012 -> R.color.aqi_good_11_15
            value in colorRange * 0.013..colorRange * 0.016 -> R.color.aqi_good_16_20
            value in colorRange * 0.017..colorRange * 0.020 -> R.color.aqi_good_21_25
            value in colorRange * 0.021..colorRange * 0.024 -> R.color.aqi_good_26_30
            value in colorRange * 0.025..colorRange * 0.028 -> R.color.aqi_good_31_35
            value in colorRange * 0.029..colorRange * 0.032 -> R.color.aqi_good_36_40
            value in colorRange * 0.033..colorRange * 0.036 -> R.color.aqi_good_41_45
            value in colorRange * 0.037..colorRange * 0.040 -> R.color.aqi_good_46_50
            // Index 51 begins at 0.041 ppm, or 41 ppb, the same point where the boy and condition
            // helpers switch to moderate.
            value in colorRange * 0.041..colorRange * 0.044 -> R.color.aqi_moderate_51_55
            value in colorRange * 0.045..colorRange * 0.048 -> R.color.aqi_moderate_56_60
            value in colorRange * 0.049..colorRange * 0.052 -> R.color.aqi_moderate_61_65
            value in colorRange * 0.053..colorRange * 0.056 -> R.color.aqi_moderate_66_70
            value in colorRange * 0.057..colorRange * 0.060 -> R.color.aqi_moderate_71_75
            value in colorRange * 0.061..colorRange * 0.064 -> R.color.aqi_moderate_76_80
            value in colorRange * 0.065..colorRange * 0.068 -> R.color.aqi_moderate_81_85
            value in colorRange * 0.069..colorRange * 0.072 -> R.color.aqi_moderate_86_90
            value in colorRange * 0.073..colorRange * 0.076 -> R.color.aqi_moderate_91_95
            value in colorRange * 0.077..colorRange * 0.080 -> R.color.aqi_moderate_96_100
            // From here each poor band spans 0.01 ppm instead of 0.004. The label numbers keep a
            // step of 10 instead of 5.
            value in colorRange * 0.081..colorRange * 0.090 -> R.color.aqi_poor_101_110
            value in colorRange * 0.091..colorRange * 0.100 -> R.color.aqi_poor_111_120
            value in colorRange * 0.101..colorRange * 0.110 -> R.color.aqi_poor_121_130
            value in colorRange * 0.111..colorRange * 0.120 -> R.color.aqi_poor_131_140
            value in colorRange * 0.121..colorRange * 0.130 -> R.color.aqi_poor_141_150
            value in colorRange * 0.131..colorRange * 0.140 -> R.color.aqi_poor_151_160
            value in colorRange * 0.141..colorRange * 0.150 -> R.color.aqi_poor_161_170
            value in colorRange * 0.151..colorRange * 0.160 -> R.color.aqi_poor_171_180
            value in colorRange * 0.161..colorRange * 0.170 -> R.color.aqi_poor_181_190
            value in colorRange * 0.171..colorRange * 0.180 -> R.color.aqi_poor_191_200
            value in colorRange * 0.181..colorRange * 0.190 -> R.color.aqi_unhealthy_201_210
            value in colorRange * 0.191..colorRange * 0.200 -> R.color.aqi_unhealthy_211_220
            value in colorRange * 0.201..colorRange * 0.210 -> R.color.aqi_unhealthy_221_230
            value in colorRange * 0.211..colorRange * 0.220 -> R.color.aqi_unhealthy_231_240
            value in colorRange * 0.221..colorRange * 0.230 -> R.color.aqi_unhealthy_241_250
            value in colorRange * 0.231..colorRange * 0.240 -> R.color.aqi_unhealthy_251_260
            value in colorRange * 0.241..colorRange * 0.250 -> R.color.aqi_unhealthy_261_270
            value in colorRange * 0.251..colorRange * 0.260 -> R.color.aqi_unhealthy_271_280
            value in colorRange * 0.261..colorRange * 0.270 -> R.color.aqi_unhealthy_281_290
            value in colorRange * 0.271..colorRange * 0.280 -> R.color.aqi_unhealthy_291_300
            // Severe bands widen to about 0.012 ppm each, running up to 0.400 ppm, or 400 ppb.
            value in colorRange * 0.281..colorRange * 0.293 -> R.color.aqi_severe_301_310
            value in colorRange * 0.294..colorRange * 0.305 -> R.color.aqi_severe_311_320
            value in colorRange * 0.306..colorRange * 0.317 -> R.color.aqi_severe_321_330
            value in colorRange * 0.318..colorRange * 0.329 -> R.color.aqi_severe_331_340
            value in colorRange * 0.330..colorRange * 0.341 -> R.color.aqi_severe_341_350
            value in colorRange * 0.342..colorRange * 0.353 -> R.color.aqi_severe_351_360
            value in colorRange * 0.354..colorRange * 0.365 -> R.color.aqi_severe_361_370
            value in colorRange * 0.366..colorRange * 0.377 -> R.color.aqi_severe_371_380
            value in colorRange * 0.378..colorRange * 0.389 -> R.color.aqi_severe_381_390
            value in colorRange * 0.390..colorRange * 0.400 -> R.color.aqi_severe_391_400
            value in colorRange * 0.401..colorRange * 0.410 -> R.color.aqi_hazardous_401_410
            value in colorRange * 0.411..colorRange * 0.420 -> R.color.aqi_hazardous_411_420
            value in colorRange * 0.421..colorRange * 0.430 -> R.color.aqi_hazardous_421_430
            value in colorRange * 0.431..colorRange * 0.440 -> R.color.aqi_hazardous_431_440
            value in colorRange * 0.441..colorRange * 0.450 -> R.color.aqi_hazardous_441_450
            value in colorRange * 0.451..colorRange * 0.460 -> R.color.aqi_hazardous_451_460
            value in colorRange * 0.461..colorRange * 0.470 -> R.color.aqi_hazardous_461_470
            value in colorRange * 0.471..colorRange * 0.480 -> R.color.aqi_hazardous_471_480
            value in colorRange * 0.481..colorRange * 0.490 -> R.color.aqi_hazardous_481_490
            // The last band is capped at Double.MAX_VALUE, so any finite reading from 491 ppb, or
            // 0.491 ppm, upward gets the darkest hazardous shade.
            value in colorRange * 0.491..Double.MAX_VALUE -> R.color.aqi_hazardous_491_500
            else -> R.color.aqi_good
        }
    }

    /**
     * Uses the same NO2 thresholds as the condition and colour helpers below. Change all three
     * together so the drawable, label and colour agree.
     */
    private fun getNO2BoyIdBasedOnValue(value: Double, unit: String): Int {
        // An unrecognised unit always gets the good drawable.
        return if (unit.equals("ppb", ignoreCase = true)) {
            // Logic for ppb units
            when {
                value in 0.0..40.0 -> R.drawable.good_boy
                value in 41.0..80.0 -> R.drawable.moderate_boy
                value in 81.0..180.0 -> R.drawable.poor_boy
                value in 181.0..190.0 -> R.drawable.unhealthy_boy
                value in 191.0..400.0 -> R.drawable.severe_boy
                // Readings above 400 ppb, or 0.4 ppm, form the open-ended hazardous band.
                value > 400.0 -> R.drawable.hazardous_boy
                else -> R.drawable.good_boy // Default value for ppb units
            }
        } else if (unit.equals("ppm", ignoreCase = true)) {
            // Logic for ppm units
            when {
                value in 0.0..0.04 -> R.drawable.good_boy
                value in 0.041..0.08 -> R.drawable.moderate_boy
                value in 0.081..0.18 -> R.drawable.poor_boy
                value in 0.181..0.19 -> R.drawable.unhealthy_boy
                value in 0.191..0.4 -> R.drawable.severe_boy
                value > 0.4 -> R.drawable.hazardous_boy
                else -> R.drawable.good_boy // Default value for ppm units
            }
        } else {
            // Default return value if the unit is not recognized
            R.drawable.good_boy
        }
    }

    /**
     * Each label is resolved at call time through AqiApp.getInstance(), so the result follows the
     * app's current string resources.
     */
    private fun getNO2ConditionBasedOnValue(value: Double, unit: String): String{

        return if (unit.equals("ppb", ignoreCase = true)) {
            // Logic for ppb units
            when {
                // A negative or NaN reading matches no range and returns the good label through
                // the else branch.
                value in 0.0..40.0 -> AqiApp.getInstance().getString(R.string.good)
                value in 41.0..80.0 -> AqiApp.getInstance().getString(R.string.moderate)
                value in 81.0..180.0 -> AqiApp.getInstance().getString(R.string.poor)
                value in 181.0..190.0 -> AqiApp.getInstance().getString(R.string.unhealthy)
                value in 191.0..400.0 ->  AqiApp.getInstance().getString(R.string.severe)
                value > 400.0 ->  AqiApp.getInstance().getString(R.string.hazardous)
                else -> AqiApp.getInstance().getString(R.string.good) // Default value for ppb units
            }
        } else if (unit.equals("ppm", ignoreCase = true)) {
            // Logic for ppm units
            when {
                value in 0.0..0.04 ->  AqiApp.getInstance().getString(R.string.good)
                value in 0.041..0.08 ->  AqiApp.getInstance().getString(R.string.moderate)
                value in 0.081..0.18 ->  AqiApp.getInstance().getString(R.string.poor)
                value in 0.181..0.19 ->  AqiApp.getInstance().getString(R.string.unhealthy)
                value in 0.191..0.4 ->  AqiApp.getInstance().getString(R.string.severe)
                value > 0.4 ->  AqiApp.getInstance().getString(R.string.hazardous)
                else ->  AqiApp.getInstance().getString(R.string.good) // Default value for ppm units
            }
        } else {
            // Default return value if the unit is not recognized
            AqiApp.getInstance().getString(R.string.good)
        }

    }

    /**
     * This is the six-colour NO2 scale, with band edges matching the boy and condition helpers.
     * The 10-shade version above splits the same span into finer steps.
     */
    private fun getNO2ColorIdBasedOnValue(value: Double, unit: String): Int {
        return if (unit.equals("ppb", ignoreCase = true)) {
            // Logic for ppb units
            when {
                value in 0.0..40.0 -> R.color.aqi_good
                value in 41.0..80.0 -> R.color.aqi_moderate
                value in 81.0..180.0 -> R.color.aqi_poor
                value in 181.0..190.0 -> R.color.aqi_unhealthy
                value in 191.0..400.0 -> R.color.aqi_severe
                value > 400.0 -> R.color.aqi_hazardous
                else -> R.color.aqi_good // Default value for ppb units
            }
        } else if (unit.equals("ppm", ignoreCase = true)) {
            // Logic for ppm units
            when {
                // These ppm bounds are the ppb bounds divided by 1000, so 0.04 ppm matches 40 ppb.
                value in 0.0..0.04 -> R.color.aqi_good
                value in 0.041..0.08 -> R.color.aqi_moderate
                value in 0.081..0.18 -> R.color.aqi_poor
                value in 0.181..0.19 -> R.color.aqi_unhealthy
                value in 0.191..0.4 -> R.color.aqi_severe
                value > 0.4 -> R.color.aqi_hazardous
                else -> R.color.aqi_good // Default value for ppm units
            }
        } else {
            // Default return value if the unit is not recognized
            R.color.aqi_good
        }
    }
}
