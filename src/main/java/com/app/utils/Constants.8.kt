package com.app.utils

import android.content.Context
import android.os.Build
import androidx.core.text.HtmlCompat
import com.app.R
import com.app.model.WhoGuideline

// Lookups that map a sensor device id, unit or value to a WHO guideline, a displayable parameter
// name, or a colour or condition resource id.
public class Constants {

    /**
     * Picks the guideline from the sensor id alone, since the unit is part of the id here (for
     * example separate ppb and ppm ids for one gas). Matching is exact and case-sensitive.
     */
    public fun getWHOGuidelineValueForSenDevId(context: Context, senDevId: String): WhoGuideline{
        // The aqi_in id returns the same limit and label as pm25.
        if (senDevId.equals(context.getString(R.string.sendevid_aqi_in))){
            return WhoGuideline(15f, context.getString(R.string.pm25_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_pm25))){
            return WhoGuideline(15f, context.getString(R.string.pm25_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_pm10))){
            return WhoGuideline(15f, context.getString(R.string.pm10_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_o3_ugm3))){
            return WhoGuideline(100f, context.getString(R.string.o3_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_o3_ppb))){
            return WhoGuideline(50.96f, context.getString(R.string.o3_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_o3_ppm))){
            return WhoGuideline(0.05f, context.getString(R.string.o3_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_no2_ugm3))){
            return WhoGuideline(25f, context.getString(R.string.no2_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_no2_ppb))){
            return WhoGuideline(13.29f, context.getString(R.string.no2_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_no2_ppm))){
            return WhoGuideline(0.01f, context.getString(R.string.no2_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_so2_ugm3))){
            return WhoGuideline(40f, context.getString(R.string.so2_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_so2_ppb))){
            return WhoGuideline(15.27f, context.getString(R.string.so2_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_so2_ppm))){
            return WhoGuideline(0.01f, context.getString(R.string.so2_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_co_ugm3))){
            return WhoGuideline(4f, context.getString(R.string.co_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_co_ppb))){
            return WhoGuideline(142764.73f, context.getString(R.string.co_who_guideline))
        } else if (senDevId.equals(context.getString(R.string.sendevid_co_ppm))){
            return WhoGuideline(142.76472f, context.getString(R.string.co_who_guideline))
        }else {
            // Any id not listed gets a limit of 15 with an empty label, so callers cannot tell a
            // match from a miss by the value alone.
            return WhoGuideline(15f, "")
        }
    }

    /**
     * Picks the guideline from a gas id plus a separate unit string. PM ids ignore the unit. The
     * gas ids compared here are different resources from the unit-suffixed ids in the overload
     * above.
     */
    public fun getWHOGuidelineValueForSenDevId(context: Context, senDevId: String, unit: String): WhoGuideline{
        if (senDevId.equals(context.getString(R.string.sendevid_aqi_in)) ||
            senDevId.equals(context.getString(R.string.sendevid_pm25))){
            return WhoGuideline(15f, context.getString(R.string.pm25_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_pm10))){
            return WhoGuideline(45f, context.getString(R.string.pm10_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_o3))){
            // When unit equals pm_unit, the microgram limit and the plain label are returned. The
            // ppb and ppm units each get their own value and their own label.
            if (unit.equals(context.getString(R.string.pm_unit))){
                return WhoGuideline(100f, context.getString(R.string.o3_who_guideline))
            }else if (unit.equals(context.getString(R.string.ppb))){
                return WhoGuideline(50.96f, context.getString(R.string.o3_who_guideline_ppb))
            }else if (unit.equals(context.getString(R.string.ppm))){
                return WhoGuideline(0.05f, context.getString(R.string.o3_who_guideline_ppm))
            }else{
                // An unknown unit falls back to the ppb value and ppb label, the same as an
                // explicit ppb.
                return WhoGuideline(50.96f, context.getString(R.string.o3_who_guideline_ppb))
            }
        }else if (senDevId.equals(context.getString(R.string.sendevid_no2))){
            if (unit.equals(context.getString(R.string.pm_unit))){
                return WhoGuideline(25f, context.getString(R.string.no2_who_guideline))
            }else if (unit.equals(context.getString(R.string.ppb))){
                return WhoGuideline(13.29f, context.getString(R.string.no2_who_guideline_ppb))
            }else if (unit.equals(context.getString(R.string.ppm))){
                return WhoGuideline(0.01f, context.getString(R.string.no2_who_guideline_ppm))
            }else{
                return WhoGuideline(13.29f, context.getString(R.string.no2_who_guideline_ppb))
            }
        }else if (senDevId.equals(context.getString(R.string.sendevid_so2))){
            if (unit.equals(context.getString(R.string.pm_unit))){
                return WhoGuideline(40f, context.getString(R.string.so2_who_guideline))
            }else if (unit.equals(context.getString(R.string.ppb))){
                return WhoGuideline(15.27f, context.getString(R.string.so2_who_guideline_ppb))
            }else if (unit.equals(context.getString(R.string.ppm))){
                return WhoGuideline(0.01f, context.getString(R.string.so2_who_guideline_ppm))
            }else{
                return WhoGuideline(15.27f, context.getString(R.string.so2_who_guideline_ppb))
            }
        }else if (senDevId.equals(context.getString(R.string.sendevid_co))){
            if (unit.equals(context.getString(R.string.pm_unit))){
                return WhoGuideline(4f, context.getString(R.string.co_who_guideline))
            }else if (unit.equals(context.getString(R.string.ppb))){
                return WhoGuideline(3490f, context.getString(R.string.co_who_guideline_ppb))
            } else if (unit.equals(context.getString(R.string.ppm))){
                return WhoGuideline(3.49f, context.getString(R.string.co_who_guideline_ppm))
            }else{
                return WhoGuideline(3490f, context.getString(R.string.co_who_guideline_ppb))
            }
        }else {
            // An unknown id gets 15 with an empty label, matching the overload above.
            return WhoGuideline(15f, "")
        }
    }

    /**
     * Keys are matched exactly and case-sensitively. For example, "aqi" gives "AQI-US" while
     * "AQI-IN" gives "AQI". Any other key, including an empty one, gives an empty string.
     */
    fun getParameterNameBasedOnSendevId(sendevId: String): CharSequence {
        when(sendevId){
            "t" ->  return "Temp"
            "h" ->  return "Hum"
            "p" ->  return "Pressure"
            "r" ->  return "r"
            "pm1" -> {
                // On N and later a Spanned is returned with the number as a subscript. The nested
                // small tags shrink it twice. Older versions get plain text, so callers must
                // accept either kind of CharSequence.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml("PM<sub><small><small>1</small></small></sub>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    "PM1"
                }
            }
            "pm25" -> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml("PM<sub><small><small>2.5</small></small></sub>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    "PM2.5"
                }
            }
            "pm10" -> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml("PM<sub><small><small>10</small></small></sub>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    "PM10"
                }
            }
            "no2" -> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml("NO<sub><small><small>2</small></small></sub>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    "NO2"
                }
            }
            "o3" -> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml("O<sub><small><small>3</small></small></sub>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    "O3"
                }
            }
            "so2" -> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml("SO<sub><small><small>2</small></small></sub>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    "SO2"
                }
            }
            "co" -> return "CO"
            "dew" -> return "DEW"
            "aqi" -> return "AQI-US"
            "AQI-IN" -> return "AQI"
            "noise" -> return "Noise"
            "w" ->  return "w"
            "wg" ->  return "wg"
            "wd" ->  return "wd"
            else -> return ""
        }
    }

    /**
     * The bands have inclusive upper edges: 0 to 50, 51 to 100, 101 to 200, 201 to 300, 301 to
     * 400, then above 400. For example, 150 maps to aqi_poor and 401 maps to aqi_hazardous.
     * Negative values pass the first test and count as good. The same edges are used by the
     * light-colour and condition lookups below, so any change should be made to all three.
     */
    public fun getAQIColorIdBasedOnValue(value: Int): Int{
        if (value <= 50){
            return R.color.aqi_good
        }else if (value <= 100){
            return R.color.aqi_moderate
        }else if (value <= 200){
            return R.color.aqi_poor
        }else if (value <= 300){
            return R.color.aqi_unhealthy
        }else if (value <= 400){
            return R.color.aqi_severe
        }else if (value > 400){
            return R.color.aqi_hazardous
        }else{
            return R.color.aqi_good
        }
    }

    /**
     * This method uses the same band edges as getAQIColorIdBasedOnValue, returning the
     * reduced-opacity colour of each band.
     */
    public fun getAQILightColorIdBasedOnValue(value: Int): Int{
        if (value <= 50){
            return R.color.aqi_good_less_opacity
        }else if (value <= 100){
            return R.color.aqi_moderate_less_opacity
        }else if (value <= 200){
            return R.color.aqi_poor_less_opacity
        }else if (value <= 300){
            return R.color.aqi_unhealthy_less_opacity
        }else if (value <= 400){
            return R.color.aqi_severe_less_opacity
        }else if (value > 400){
            return R.color.aqi_hazardous_less_opacity
        }else{
            return R.color.aqi_good_less_opacity
        }
    }

    /**
     * This method uses the same band edges as the colour lookups and returns a string resource id
     * for the condition name.
     */
    public fun getAqiConditionIdBasedOnValue(value: Int): Int{
        if (value <= 50){
            return R.string.good
        }else if (value <= 100){
            return R.string.moderate
        }else if (value <= 200){
            return R.string.poor
        }else if (value <= 300){
            return R.string.unhealthy
        }else if (value <= 400){
            return R.string.severe
        }else if (value > 400){
            return R.string.hazardous
        } else{
            return R.string.good
        }
    }

    /**
     * The shades are 5 wide up to 100 and 10 wide from 101, inside the same six bands as
     * getAQIColorIdBasedOnValue. For example, 57 gives aqi_moderate_56_60 and 157 gives
     * aqi_poor_151_160. The ranges must stay contiguous, because a gap falls through to the
     * default at the end.
     */
    public fun getAQIColorIdBasedOnValueWith10Shades(value: Int): Int{
        if (value in 0..5){
            return R.color.aqi_good_0_5
        }else if (value in 6..10){
            return R.color.aqi_good_6_10
        }else if (value in 11..15){
            return R.color.aqi_good_11_15
        }else if (value in 16..20){
            return R.color.aqi_good_16_20
        }else if (value in 21..25){
            return R.color.aqi_good_21_25
        }else if (value in 26..30){
            return R.color.aqi_good_26_30
        }else if (value in 31..35){
            return R.color.aqi_good_31_35
        }else if (value in 36..40){
            return R.color.aqi_good_36_40
        }else if (value in 41..45){
            return R.color.aqi_good_41_45
        }else if (value in 46..50){
            return R.color.aqi_good_46_50
        }
        else if (value in 51..55){
            return R.color.aqi_moderate_51_55
        }else if (value in 56..60){
            return R.color.aqi_moderate_56_60
        }else if (value in 61..65){
            return R.color.aqi_moderate_61_65
        }else if (value in 66..70){
            return R.color.aqi_moderate_66_70
        }else if (value in 71..75){
            return R.color.aqi_moderate_71_75
        }else if (value in 76..80){
            return R.color.aqi_moderate_76_80
        }else if (value in 81..85){
            return R.color.aqi_moderate_81_85
        }else if (value in 86..90){
            return R.color.aqi_moderate_86_90
        }else if (value in 91..95){
            return R.color.aqi_moderate_91_95
        }else if (value in 96..100){
            return R.color.aqi_moderate_96_100
        }
        else if (value in 101..110){
            return R.color.aqi_poor_101_110
        }else if (value in 111..120){
            return R.color.aqi_poor_111_120
        }else if (value in 121..130){
            return R.color.aqi_poor_121_130
        }else if (value in 131..140){
            return R.color.aqi_poor_131_140
        }else if (value in 141..150){
            return R.color.aqi_poor_141_150
        }else if (value in 151..160){
            return R.color.aqi_poor_151_160
        }else if (value in 161..170){
            return R.color.aqi_poor_161_170
        }else if (value in 171..180){
            return R.color.aqi_poor_171_180
        }else if (value in 181..190){
            return R.color.aqi_poor_181_190
        }else if (value in 191..200){
            return R.color.aqi_poor_191_200
        }
        else if (value in 201..210){
            return R.color.aqi_unhealthy_201_210
        }else if (value in 211..220){
            return R.color.aqi_unhealthy_211_220
        }else if (value in 221..230){
            return R.color.aqi_unhealthy_221_230
        }else if (value in 231..240){
            return R.color.aqi_unhealthy_231_240
        }else if (value in 241..250){
            return R.color.aqi_unhealthy_241_250
        }else if (value in 251..260){
            return R.color.aqi_unhealthy_251_260
        }else if (value in 261..270){
            return R.color.aqi_unhealthy_261_270
        }else if (value in 271..280){
            return R.color.aqi_unhealthy_271_280
        }else if (value in 281..290){
            return R.color.aqi_unhealthy_281_290
        }else if (value in 291..300){
            return R.color.aqi_unhealthy_291_300
        }
        else if (value in 301..310){
            return R.color.aqi_severe_301_310
        }else if (value in 311..320){
            return R.color.aqi_severe_311_320
        }else if (value in 321..330){
            return R.color.aqi_severe_321_330
        }else if (value in 331..340){
            return R.color.aqi_severe_331_340
        }else if (value in 341..350){
            return R.color.aqi_severe_341_350
        }else if (value in 351..360){
            return R.color.aqi_severe_351_360
        }else if (value in 361..370){
            return R.color.aqi_severe_361_370
        }else if (value in 371..380){
            return R.color.aqi_severe_371_380
        }else if (value in 381..390){
            return R.color.aqi_severe_381_390
        }else if (value in 391..400){
            return R.color.aqi_severe_391_400
        }
        else if (value in 401..410){
            return R.color.aqi_hazardous_401_410
        }else if (value in 411..420){
            return R.color.aqi_hazardous_411_420
        }else if (value in 421..430){
            return R.color.aqi_hazardous_421_430
        }else if (value in 431..440){
            return R.color.aqi_hazardous_431_440
        }else if (value in 441..450){
            return R.color.aqi_hazardous_441_450
        }else if (value in 451..460){
            return R.color.aqi_hazardous_451_460
        }else if (value in 461..470){
            return R.color.aqi_hazardous_461_470
        }else if (value in 471..480){
            return R.color.aqi_hazardous_471_480
        }else if (value in 481..490){
            return R.color.aqi_hazardous_481_490
        }else if (value in 491..Int.MAX_VALUE){
            return R.color.aqi_hazardous_491_500
        }
        // Only negative values reach this line, and they get the plain good colour rather than a
        // shade.
        return R.color.aqi_good
    }

    /**
     * On this scale a higher score is better: 10 to 7 is good, 6 to 4 is fair, and 3 to 0 is bad.
     * For example, 5 gives odor_fair.
     */
    public fun getOdorColorIDBasedOnValue(value: Int): Int{
        // A downTo progression contains the same integers as the ascending range, so "in" here is
        // an ordinary inclusive range check.
        if (value in 10 downTo 7){
            return R.color.odor_good
        }else if (value in 6 downTo 4){
            return R.color.odor_fair
        }else if (value in 3 downTo 0){
            return R.color.odor_bad
        }else{
            // Values above 10 or below 0 are shown as good.
            return R.color.odor_good
        }
    }
}
