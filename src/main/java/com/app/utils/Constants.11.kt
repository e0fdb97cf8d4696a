package com.app.utils

import com.app.AqiApp
import com.app.R

// Helpers that map a gas reading and its unit ("ppb" or "ppm") to an AQI drawable, a condition
// label, or a colour resource.
object Constants {

    /**
     * Maps a CO reading to a drawable across six bands. Unit matching ignores case. Each ppb bound
     * is the ppm bound times 1000, so 870 ppb and 0.87 ppm both give good_boy.
     */
    private fun getCOBoyIdBasedOnValue(value: Double, unit: String) : Int {
        if(unit.equals("ppb", ignoreCase = true)){
            // Unary plus on an Int returns the same resource id unchanged.
            return +when(value) {
                in 0.0..870.0 -> R.drawable.good_boy
                in 871.0..1740.0 -> R.drawable.moderate_boy
                in 1741.0..8720.0 -> R.drawable.poor_boy
                in 8721.0..14830.0 -> R.drawable.unhealthy_boy
                in 14831.0..29670.0 -> R.drawable.severe_boy
                else -> if(value > 29670.0){
                    R.drawable.hazardous_boy
                }else{
                    // Negative readings and NaN fail every range test and this comparison, so they
                    // end here as good_boy.
                    R.drawable.good_boy
                }
            }
        }
        if(unit.equals("ppm", ignoreCase = true)){
            return +when(value) {
                in 0.0..0.87 -> R.drawable.good_boy
                in 0.88..1.74 -> R.drawable.moderate_boy
                in 1.75..8.72 -> R.drawable.poor_boy
                in 8.73..14.83 -> R.drawable.unhealthy_boy
                in 14.84..29.67 -> R.drawable.severe_boy
                else -> if(value > 29.67){
                    R.drawable.hazardous_boy
                }else{
                    R.drawable.good_boy
                }
            }
        }
        // Any unit other than ppb or ppm gets good_boy, whatever the value.
        return R.drawable.good_boy
    }

    /**
     * Uses the same bands as getCOBoyIdBasedOnValue and returns the label from the application's
     * string resources. A bound changed here must be changed in the other two CO mappings too.
     */
    private fun getCOConditionBasedOnValue(value: Double, unit: String) : String {
        if(unit.equals("ppb", ignoreCase = true)){
            return when(value) {
                in 0.0..870.0 -> AqiApp.getInstance().getString(R.string.good)
                in 871.0..1740.0 -> AqiApp.getInstance().getString(R.string.moderate)
                in 1741.0..8720.0 -> AqiApp.getInstance().getString(R.string.poor)
                in 8721.0..14830.0 -> AqiApp.getInstance().getString(R.string.unhealthy)
                in 14831.0..29670.0 -> AqiApp.getInstance().getString(R.string.severe)
                else -> if(value > 29670.0){
                    AqiApp.getInstance().getString(R.string.hazardous)
                }else{
                    // Negative readings and NaN fall through to the good label.
                    AqiApp.getInstance().getString(R.string.good)
                }
            }
        }
        if(unit.equals("ppm", ignoreCase = true)){
            return when(value) {
                in 0.0..0.87 -> AqiApp.getInstance().getString(R.string.good)
                in 0.88..1.74 -> AqiApp.getInstance().getString(R.string.moderate)
                in 1.75..8.72 -> AqiApp.getInstance().getString(R.string.poor)
                in 8.73..14.83 -> AqiApp.getInstance().getString(R.string.unhealthy)
                in 14.84..29.67 -> AqiApp.getInstance().getString(R.string.severe)
                else -> if(value > 29.67){
                    AqiApp.getInstance().getString(R.string.hazardous)
                }else{
                    AqiApp.getInstance().getString(R.string.good)
                }
            }
        }
        // An unrecognised unit yields the good label.
        return AqiApp.getInstance().getString(R.string.good)
    }

    /**
     * Colour version of the CO mapping, with the same bounds in both units.
     */
    private fun getCOColorIdBasedOnValue(value: Double, unit: String) : Int {
        if(unit.equals("ppb", ignoreCase = true)){
            return +when(value) {
                in 0.0..870.0 -> R.color.aqi_good
                in 871.0..1740.0 -> R.color.aqi_moderate
                in 1741.0..8720.0 -> R.color.aqi_poor
                in 8721.0..14830.0 -> R.color.aqi_unhealthy
                in 14831.0..29670.0 -> R.color.aqi_severe
                else -> if(value > 29670.0){
                    R.color.aqi_hazardous
                }else{
                    // Negative readings and NaN end here as aqi_good.
                    R.color.aqi_good
                }
            }
        }
        if(unit.equals("ppm", ignoreCase = true)){
            return +when(value) {
                in 0.0..0.87 -> R.color.aqi_good
                in 0.88..1.74 -> R.color.aqi_moderate
                in 1.75..8.72 -> R.color.aqi_poor
                in 8.73..14.83 -> R.color.aqi_unhealthy
                in 14.84..29.67 -> R.color.aqi_severe
                else -> if(value > 29.67){
                    R.color.aqi_hazardous
                }else{
                    R.color.aqi_good
                }
            }
        }
        // Units other than ppb or ppm map to aqi_good.
        return R.color.aqi_good
    }

    // Thresholds are in ppm; for ppb they are scaled by 1000.
    private fun getO3ColorIdBasedOnValueWith10Shades(value: Double, unit: String) : Int {
        // This stays 1 for "ppm" and for any unrecognised unit, so those readings are compared
        // against the ppm thresholds.
        var multiplier = 1
        if(unit.equals("ppb", ignoreCase = true)){
            multiplier = 1000
        }
        // Bands are closed ranges tested in order. For example, 48 ppb is compared with
        // 0.046*1000..0.05*1000 = 46..50 and gets aqi_good_46_50, and 0.048 ppm gets the same
        // shade. The last band runs to Double.MAX_VALUE, so the trailing else only catches
        // negative readings and NaN, which map to aqi_good.
        return +when(value) {
            in 0.0..0.005*multiplier -> R.color.aqi_good_0_5
            in 0.006*multiplier..0.01*multiplier -> R.color.aqi_good_6_10
            in 0.011*multiplier..0.015*multiplier -> R.color.aqi_good_11_15
            in 0.016*multiplier..0.02*multiplier -> R.color.aqi_good_16_20
            in 0.021*multiplier..0.025*multiplier -> R.color.aqi_good_21_25
            in 0.026*multiplier..0.03*multiplier -> R.color.aqi_good_26_30
            in 0.031*multiplier..0.035*multiplier -> R.color.aqi_good_31_35
            in 0.036*multiplier..0.04*multiplier -> R.color.aqi_good_36_40
            in 0.041*multiplier..0.045*multiplier -> R.color.aqi_good_41_45
            in 0.046*multiplier..0.05*multiplier -> R.color.aqi_good_46_50
            in 0.051*multiplier..0.055*multiplier -> R.color.aqi_moderate_51_55
            in 0.056*multiplier..0.06*multiplier -> R.color.aqi_moderate_56_60
            in 0.061*multiplier..0.065*multiplier -> R.color.aqi_moderate_61_65
            in 0.066*multiplier..0.07*multiplier -> R.color.aqi_moderate_66_70
            in 0.071*multiplier..0.075*multiplier -> R.color.aqi_moderate_71_75
            in 0.076*multiplier..0.08*multiplier -> R.color.aqi_moderate_76_80
            in 0.081*multiplier..0.085*multiplier -> R.color.aqi_moderate_81_85
            in 0.086*multiplier..0.09*multiplier -> R.color.aqi_moderate_86_90
            in 0.091*multiplier..0.095*multiplier -> R.color.aqi_moderate_91_95
            in 0.096*multiplier..0.1*multiplier -> R.color.aqi_moderate_96_100
            in 0.101*multiplier..0.108*multiplier -> R.color.aqi_poor_101_110
            in 0.109*multiplier..0.115*multiplier -> R.color.aqi_poor_111_120
            in 0.116*multiplier..0.122*multiplier -> R.color.aqi_poor_121_130
            in 0.123*multiplier..0.129*multiplier -> R.color.aqi_poor_131_140
            in 0.13*multiplier..0.136*multiplier -> R.color.aqi_poor_141_150
            in 0.137*multiplier..0.143*multiplier -> R.color.aqi_poor_151_160
            in 0.144*multiplier..0.15*multiplier -> R.color.aqi_poor_161_170
            in 0.151*multiplier..0.157*multiplier -> R.color.aqi_poor_171_180
            in 0.158*multiplier..0.164*multiplier -> R.color.aqi_poor_181_190
            in 0.165*multiplier..0.168*multiplier -> R.color.aqi_poor_191_200
            in 0.169*multiplier..0.173*multiplier -> R.color.aqi_unhealthy_201_210
            in 0.174*multiplier..0.177*multiplier -> R.color.aqi_unhealthy_211_220
            in 0.178*multiplier..0.181*multiplier -> R.color.aqi_unhealthy_221_230
            in 0.182*multiplier..0.185*multiplier -> R.color.aqi_unhealthy_231_240
            in 0.186*multiplier..0.189*multiplier -> R.color.aqi_unhealthy_241_250
            in 0.19*multiplier..0.193*multiplier -> R.color.aqi_unhealthy_251_260
            in 0.194*multiplier..0.197*multiplier -> R.color.aqi_unhealthy_261_270
            in 0.198*multiplier..0.201*multiplier -> R.color.aqi_unhealthy_271_280
            in 0.202*multiplier..0.205*multiplier -> R.color.aqi_unhealthy_281_290
            in 0.206*multiplier..0.208*multiplier -> R.color.aqi_unhealthy_291_300
            in 0.209*multiplier..0.263*multiplier -> R.color.aqi_severe_301_310
            in 0.264*multiplier..0.317*multiplier -> R.color.aqi_severe_311_320
            in 0.318*multiplier..0.371*multiplier -> R.color.aqi_severe_321_330
            in 0.372*multiplier..0.425*multiplier -> R.color.aqi_severe_331_340
            in 0.426*multiplier..0.479*multiplier -> R.color.aqi_severe_341_350
            in 0.48*multiplier..0.533*multiplier -> R.color.aqi_severe_351_360
            in 0.534*multiplier..0.587*multiplier -> R.color.aqi_severe_361_370
            in 0.588*multiplier..0.641*multiplier -> R.color.aqi_severe_371_380
            in 0.642*multiplier..0.695*multiplier -> R.color.aqi_severe_381_390
            in 0.696*multiplier..0.748*multiplier -> R.color.aqi_severe_391_400
            in 0.749*multiplier..0.799*multiplier -> R.color.aqi_hazardous_401_410
            in 0.8*multiplier..0.849*multiplier -> R.color.aqi_hazardous_411_420
            in 0.85*multiplier..0.899*multiplier -> R.color.aqi_hazardous_421_430
            in 0.9*multiplier..0.949*multiplier -> R.color.aqi_hazardous_431_440
            in 0.95*multiplier..0.999*multiplier -> R.color.aqi_hazardous_441_450
            in 1.0*multiplier..1.049*multiplier -> R.color.aqi_hazardous_451_460
            in 1.05*multiplier..1.099*multiplier -> R.color.aqi_hazardous_461_470
            in 1.1*multiplier..1.149*multiplier -> R.color.aqi_hazardous_471_480
            in 1.15*multiplier..1.199*multiplier -> R.color.aqi_hazardous_481_490
            in 1.2*multiplier..Double.MAX_VALUE -> R.color.aqi_hazardous_491_500
            else -> R.color.aqi_good
        }
    }

    /**
     * Six-band O3 drawable mapping. Its band edges (50, 100, 168, 208 and 748 ppb) match the group
     * edges of the ten-shade colour scale, so the drawable and the colour group agree.
     */
    private fun getO3BoyIdBasedOnValue(value: Double, unit: String) : Int {
        if(unit.equals("ppb", ignoreCase = true)){
            return +when(value) {
                in 0.0..50.0 -> R.drawable.good_boy
                in 51.0..100.0 -> R.drawable.moderate_boy
                in 101.0..168.0 -> R.drawable.poor_boy
                in 169.0..208.0 -> R.drawable.unhealthy_boy
                in 209.0..748.0 -> R.drawable.severe_boy
                else -> if(value > 748.0){
                    // Only readings above 748 ppb reach hazardous_boy.
                    R.drawable.hazardous_boy
                }else{
                    // Negative readings and NaN end here as good_boy.
                    R.drawable.good_boy
                }
            }
        }
        if(unit.equals("ppm", ignoreCase = true)){
            return +when(value) {
                in 0.0..0.05 -> R.drawable.good_boy
                in 0.051..0.1 -> R.drawable.moderate_boy
                in 0.101..0.168 -> R.drawable.poor_boy
                in 0.169..0.208 -> R.drawable.unhealthy_boy
                in 0.209..0.748 -> R.drawable.severe_boy
                else -> if(value > 0.748){
                    R.drawable.hazardous_boy
                }else{
                    R.drawable.good_boy
                }
            }
        }
        // An unrecognised unit gets good_boy regardless of value.
        return R.drawable.good_boy
    }

    /**
     * Uses the same bounds as getO3BoyIdBasedOnValue, so the label and the drawable always name
     * the same band.
     */
    private fun getO3ConditionBasedOnValue(value: Double, unit: String) : String {
        if(unit.equals("ppb", ignoreCase = true)){
            return when(value) {
                in 0.0..50.0 -> AqiApp.getInstance().getString(R.string.good)
                in 51.0..100.0 -> AqiApp.getInstance().getString(R.string.moderate)
                in 101.0..168.0 -> AqiApp.getInstance().getString(R.string.poor)
                in 169.0..208.0 -> AqiApp.getInstance().getString(R.string.unhealthy)
                in 209.0..748.0 -> AqiApp.getInstance().getString(R.string.severe)
                else -> if(value > 748.0){
                    AqiApp.getInstance().getString(R.string.hazardous)
                }else{
                    // Negative readings and NaN fall through to the good label.
                    AqiApp.getInstance().getString(R.string.good)
                }
            }
        }
        if(unit.equals("ppm", ignoreCase = true)){
            return when(value) {
                in 0.0..0.05 -> AqiApp.getInstance().getString(R.string.good)
                in 0.051..0.1 -> AqiApp.getInstance().getString(R.string.moderate)
                in 0.101..0.168 -> AqiApp.getInstance().getString(R.string.poor)
                in 0.169..0.208 -> AqiApp.getInstance().getString(R.string.unhealthy)
                in 0.209..0.748 -> AqiApp.getInstance().getString(R.string.severe)
                else -> if(value > 0.748){
                    AqiApp.getInstance().getString(R.string.hazardous)
                }else{
                    AqiApp.getInstance().getString(R.string.good)
                }
            }
        }
        // An unrecognised unit yields the good label.
        return AqiApp.getInstance().getString(R.string.good)
    }

}
