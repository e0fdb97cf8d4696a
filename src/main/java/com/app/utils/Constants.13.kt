package com.app.utils

import android.content.Context
import com.app.AqiApp
import com.app.R

class Constants {

    private fun getSO2ColorIdBasedOnValueWith10Shades(value : Double, unit : String) : Int{
        // Any unit other than "ppb" keeps the ppm scale, so the bounds below are ppm values. With
        // ppb they are scaled by 1000; for example, the first shade ends at 0.004 × 1000 = 4.0.
        var multiplier = 1
        if(unit.equals("ppb", true)){
            multiplier = 1000
        }
        // Branches are tried top to bottom and the first match wins. Negative values and NaN fall
        // through to the plain aqi_good colour.
        return when (value) {
            in 0.0 ..(multiplier*0.004) -> R.color.aqi_good_0_5
            in (multiplier*0.005) ..(multiplier*0.008) -> R.color.aqi_good_6_10
            in (multiplier*0.009)..(multiplier*0.012) -> R.color.aqi_good_11_15
            in (multiplier*0.013) ..(multiplier*0.016) -> R.color.aqi_good_16_20
            in (multiplier*0.017) ..(multiplier*0.02) -> R.color.aqi_good_21_25
            in (multiplier*0.021) ..(multiplier*0.024) -> R.color.aqi_good_26_30
            in (multiplier*0.025) ..(multiplier*0.028) -> R.color.aqi_good_31_35
            in (multiplier*0.029) ..(multiplier*0.032) -> R.color.aqi_good_36_40
            in (multiplier*0.033) ..(multiplier*0.036) -> R.color.aqi_good_41_45
            in (multiplier*0.037) ..(multiplier*0.04) -> R.color.aqi_good_46_50

            in (multiplier*0.041) ..(multiplier*0.044) -> R.color.aqi_moderate_51_55
            in (multiplier*0.045) ..(multiplier*0.048) -> R.color.aqi_moderate_56_60
            in (multiplier*0.049) ..(multiplier*0.052) -> R.color.aqi_moderate_61_65
            in (multiplier*0.053) ..(multiplier*0.056) -> R.color.aqi_moderate_66_70
            in (multiplier*0.057) ..(multiplier*0.06) -> R.color.aqi_moderate_71_75
            in (multiplier*0.061) ..(multiplier*0.064) -> R.color.aqi_moderate_76_80
            in (multiplier*0.065) ..(multiplier*0.068) -> R.color.aqi_moderate_81_85
            in (multiplier*0.069) ..(multiplier*0.072) -> R.color.aqi_moderate_86_90
            in (multiplier*0.073) ..(multiplier*0.076) -> R.color.aqi_moderate_91_95
            in (multiplier*0.077)..(multiplier*0.08) -> R.color.aqi_moderate_96_100

            in (multiplier*0.081)..(multiplier*0.111) -> R.color.aqi_poor_101_110
            in (multiplier*0.112)..(multiplier*0.141) -> R.color.aqi_poor_111_120
            in (multiplier*0.142) ..(multiplier*0.171) -> R.color.aqi_poor_121_130
            in (multiplier*0.172) ..(multiplier*0.201) -> R.color.aqi_poor_131_140
            in (multiplier*0.202) ..(multiplier*0.231) -> R.color.aqi_poor_141_150
            in (multiplier*0.232) ..(multiplier*0.261) -> R.color.aqi_poor_151_160
            in (multiplier*0.262) ..(multiplier*0.291) -> R.color.aqi_poor_161_170
            in (multiplier*0.292)..(multiplier*0.321) -> R.color.aqi_poor_171_180
            in (multiplier*0.322) ..(multiplier*0.351) -> R.color.aqi_poor_181_190
            in (multiplier*0.352) ..(multiplier*0.38) -> R.color.aqi_poor_191_200

            in (multiplier*0.381) ..(multiplier*0.423) -> R.color.aqi_unhealthy_201_210
            in (multiplier*0.424) ..(multiplier*0.465) -> R.color.aqi_unhealthy_211_220
            in (multiplier*0.466) ..(multiplier*0.507) -> R.color.aqi_unhealthy_221_230
            in (multiplier*0.508) ..(multiplier*0.549) -> R.color.aqi_unhealthy_231_240
            in (multiplier*0.55) ..(multiplier*0.591) -> R.color.aqi_unhealthy_241_250
            in (multiplier*0.592) ..(multiplier*0.633) -> R.color.aqi_unhealthy_251_260
            in (multiplier*0.634) ..(multiplier*0.675) -> R.color.aqi_unhealthy_261_270
            in (multiplier*0.676) ..(multiplier*0.717) -> R.color.aqi_unhealthy_271_280
            in (multiplier*0.718) ..(multiplier*0.759) -> R.color.aqi_unhealthy_281_290
            in (multiplier*0.76) ..(multiplier*0.8) -> R.color.aqi_unhealthy_291_300

            in (multiplier*0.801) ..(multiplier*0.881) -> R.color.aqi_severe_301_310
            in (multiplier*0.882) ..(multiplier*0.961) -> R.color.aqi_severe_311_320
            in (multiplier*0.962) ..(multiplier*1.041) -> R.color.aqi_severe_321_330
            in (multiplier*1.042) ..(multiplier*1.121) -> R.color.aqi_severe_331_340
            in (multiplier*1.122) ..(multiplier*1.201) -> R.color.aqi_severe_341_350
            in (multiplier*1.202) ..(multiplier*1.281) -> R.color.aqi_severe_351_360
            in (multiplier*1.282) ..(multiplier*1.361) -> R.color.aqi_severe_361_370
            in (multiplier*1.362) ..(multiplier*1.441) -> R.color.aqi_severe_371_380
            in (multiplier*1.442) ..(multiplier*1.521) -> R.color.aqi_severe_381_390
            in (multiplier*1.522) ..(multiplier*1.6) -> R.color.aqi_severe_391_400

            in (multiplier*1.601) ..(multiplier*1.7) -> R.color.aqi_hazardous_401_410
            in (multiplier*1.701) ..(multiplier*1.8) -> R.color.aqi_hazardous_411_420
            in (multiplier*1.801) ..(multiplier*1.9) -> R.color.aqi_hazardous_421_430
            in (multiplier*1.901) ..(multiplier*2.0) -> R.color.aqi_hazardous_431_440
            in (multiplier*2.001) ..(multiplier*2.1) -> R.color.aqi_hazardous_441_450
            in (multiplier*2.101) ..(multiplier*2.2) -> R.color.aqi_hazardous_451_460
            in (multiplier*2.201) ..(multiplier*2.3) -> R.color.aqi_hazardous_461_470
            in (multiplier*2.301) ..(multiplier*2.4) -> R.color.aqi_hazardous_471_480
            in (multiplier*2.401) ..(multiplier*2.5) -> R.color.aqi_hazardous_481_490
            in (multiplier*2.501) .. Double.MAX_VALUE -> R.color.aqi_hazardous_491_500

            else -> R.color.aqi_good
        }

    }

    /**
     * The band limits here are the same as in the condition and colour lookups below. Change all
     * three together so the drawable, label and colour stay consistent.
     */
    private fun getSO2BoyIdBasedOnValue(value : Double, unit : String) : Int{
        // The unit comparison ignores case, so "PPB" and "ppb" take the same branch.
        return if(unit.equals("ppb", true)){
            when (value) {
                in 0.0..40.0 -> R.drawable.good_boy
                in 41.0..80.0 -> R.drawable.moderate_boy
                in 81.0..380.0 -> R.drawable.poor_boy
                in 381.0..800.0 -> R.drawable.unhealthy_boy
                in 801.0..1600.0 -> R.drawable.severe_boy
                else -> if (value > 1600.0) R.drawable.hazardous_boy else R.drawable.good_boy
            }
        }else if(unit.equals("ppm", true)){
            // These bounds are the ppb ones divided by 1000; for example, 40 ppb corresponds to
            // 0.040 ppm.
            when (value) {
                in 0.0..0.040 -> R.drawable.good_boy
                in 0.041..0.080 -> R.drawable.moderate_boy
                in 0.081..0.380 -> R.drawable.poor_boy
                in 0.381..0.800 -> R.drawable.unhealthy_boy
                in 0.801..1.6 -> R.drawable.severe_boy
                else -> if (value > 1.6) R.drawable.hazardous_boy else R.drawable.good_boy
            }
        }else{
            // Units other than ppb or ppm are not scaled, and the value is ignored.
            R.drawable.good_boy
        }
    }

    /**
     * Labels come from the application instance's resources, not from a caller's Context.
     */
    private fun getSO2ConditionBasedOnValue(value : Double, unit : String) : String{
        return if(unit.equals("ppb", true)){
            when (value) {
                in 0.0..40.0 -> AqiApp.getInstance().getString(R.string.good)
                in 41.0..80.0 -> AqiApp.getInstance().getString(R.string.moderate)
                in 81.0..380.0 -> AqiApp.getInstance().getString(R.string.poor)
                in 381.0..800.0 -> AqiApp.getInstance().getString(R.string.unhealthy)
                in 801.0..1600.0 -> AqiApp.getInstance().getString(R.string.severe)
                else -> if (value > 1600.0) AqiApp.getInstance().getString(R.string.hazardous) else AqiApp.getInstance().getString(R.string.good)
            }
        }else if(unit.equals("ppm", true)){
            when (value) {
                in 0.0..0.040 -> AqiApp.getInstance().getString(R.string.good)
                in 0.041..0.080 -> AqiApp.getInstance().getString(R.string.moderate)
                in 0.081..0.380 -> AqiApp.getInstance().getString(R.string.poor)
                in 0.381..0.800 -> AqiApp.getInstance().getString(R.string.unhealthy)
                in 0.801..1.6 -> AqiApp.getInstance().getString(R.string.severe)
                else -> if (value > 1.6) AqiApp.getInstance().getString(R.string.hazardous) else AqiApp.getInstance().getString(R.string.good)
            }
        }else{
            // For an unrecognised unit, "good" is returned regardless of the value.
            AqiApp.getInstance().getString(R.string.good)
        }
    }

    /**
     * These are the same band limits as the drawable lookup, returning one colour per band. The
     * 10-shade variant above splits each band into ten steps.
     */
    private fun getSO2ColorIdBasedOnValue(value : Double, unit : String) : Int{
        return if(unit.equals("ppb", true)){
            when (value) {
                in 0.0..40.0 -> R.color.aqi_good
                in 41.0..80.0 -> R.color.aqi_moderate
                in 81.0..380.0 -> R.color.aqi_poor
                in 381.0..800.0 -> R.color.aqi_unhealthy
                in 801.0..1600.0 -> R.color.aqi_severe
                else -> if (value > 1600.0) R.color.aqi_hazardous else R.color.aqi_good
            }
        }else if(unit.equals("ppm", true)){
            when (value) {
                in 0.0..0.040 -> R.color.aqi_good
                in 0.041..0.080 -> R.color.aqi_moderate
                in 0.081..0.380 -> R.color.aqi_poor
                in 0.381..0.800 -> R.color.aqi_unhealthy
                in 0.801..1.6 -> R.color.aqi_severe
                else -> if (value > 1.6) R.color.aqi_hazardous else R.color.aqi_good
            }
        }else{
            R.color.aqi_good
        }
    }

    fun getLottieAnimationSpeedBasedOnWindSpeed(windSpeed : Double) : Float{
        // Branches are tried in order and neighbouring ranges share endpoints, so the lower band
        // wins a tie: 0.72 returns 0.5f, not 1f. Negative speeds, NaN and anything above 54.87
        // return 3.5f.
        return when (windSpeed) {
            in 0.0..0.72 -> 0.5f
            in 0.72..5.75 -> 1f
            in 5.75..28.6 -> 1.5f
            in 28.6..33.08 -> 2f
            in 33.08..54.87 -> 3f
            else -> 3.5f
        }
    }

    /**
     * Skin types 5 and 6 share the longest duration. Any value outside 1..6 falls back to the
     * shortest duration, ten minutes.
     */
    fun getUVDurationForSkinType(context : Context, skinType: Int) : String{
        return when (skinType) {
            1 -> context.getString(R.string.ten_minutes)
            2 -> context.getString(R.string.twenty_minutes)
            3 -> context.getString(R.string.thirty_minutes)
            4 -> context.getString(R.string.fifty_minutes)
            5 -> context.getString(R.string.more_than_sixty_minutes)
            6 -> context.getString(R.string.more_than_sixty_minutes)
            else -> context.getString(R.string.ten_minutes)
        }
    }

    fun getCardinalDirection(context : Context, direction: Double): String {
        // The bearing is reduced to a fraction of a full turn; for example, 180° gives 0.5. Both
        // 0° and 360° (1.0) map to north.
        val directionPercent : Double = direction / 360

        // The exact checks for 0.0, 0.25, 0.5 and 0.75 must stay ahead of the ranges that share
        // those endpoints. Otherwise 90° (0.25) would fall into the south-east range instead of
        // returning east.
        return if (directionPercent == 0.0 || directionPercent == 1.0) {
            context.getString(R.string.north)
        } else if (directionPercent in 0.0..0.24) {
            context.getString(R.string.north_east)
        } else if (directionPercent == .25) {
            context.getString(R.string.east)
        } else if (directionPercent in 0.25..0.4) {
            context.getString(R.string.south_east)
        } else if (directionPercent == 0.5) {
            context.getString(R.string.south)
        } else if (directionPercent in 0.5..0.74) {
            context.getString(R.string.south_west)
        } else if (directionPercent == 0.75) {
            context.getString(R.string.west)
        } else if (directionPercent in 0.75..0.99) {
            context.getString(R.string.north_west)
        } else {
            // Negative bearings, bearings above 360 (450° gives 1.25) and NaN reach this branch
            // and return north.
            context.getString(R.string.north)
        }
    }

}
