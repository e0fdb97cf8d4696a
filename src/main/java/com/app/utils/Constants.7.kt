package com.app.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.SubscriptSpan
import androidx.core.content.ContextCompat
import com.app.R
import com.app.settings_screen.model.AQIStandardSettingsModel

class Constants {

    /**
     * Any senDevId other than AQI-IN keeps the starting progress of 25.
     */
    fun getProgressForSenDevId(context : Context, senDevId : String, value : Double) : Int {
        var progress : Int = 25
        if(senDevId.equals(context.getString(R.string.sendevid_aqi_in))){
            progress = if(value>500.0) 100 else ((value/500.0)*500.0).toInt()
        }
        return progress
    }

    /**
     * Only the AQI-IN senDevId maps to sensor id 1. Everything else gets 0, and id 0 has no branch
     * in getParameterDisplayName(Int), so it produces an empty label.
     */
    fun getSensorIdBasedOnSenDevId(context: Context, senDevId: String) : Int{
        var sensorId = 0
        if(senDevId.equals(context.getString(R.string.sendevid_aqi_in))){
            sensorId = 1
        }
        return sensorId
    }

    /**
     * Entries are ordered by rising index value and must stay in that order. Indices 0-9 are good
     * and 10-19 are moderate, each covering 5 points up to 100. Indices 20-29 are poor, 30-39
     * unhealthy, 40-49 severe and 50-59 hazardous, each covering 10 points up to 500. That makes
     * 60 colours, ten per band.
     */
    fun getIntArrayOfGood_Moderate_Poor_Unhealthy_SevereAndHazardous(context: Context) : IntArray {
        var intArray = intArrayOf(
            ContextCompat.getColor(context,R.color.aqi_good_0_5),
            ContextCompat.getColor(context,R.color.aqi_good_6_10),
            ContextCompat.getColor(context,R.color.aqi_good_11_15),
            ContextCompat.getColor(context,R.color.aqi_good_16_20),
            ContextCompat.getColor(context,R.color.aqi_good_21_25),
            ContextCompat.getColor(context,R.color.aqi_good_26_30),
            ContextCompat.getColor(context,R.color.aqi_good_31_35),
            ContextCompat.getColor(context,R.color.aqi_good_36_40),
            ContextCompat.getColor(context,R.color.aqi_good_41_45),
            ContextCompat.getColor(context,R.color.aqi_good_46_50),
            ContextCompat.getColor(context,R.color.aqi_moderate_51_55),
            ContextCompat.getColor(context,R.color.aqi_moderate_56_60),
            ContextCompat.getColor(context,R.color.aqi_moderate_61_65),
            ContextCompat.getColor(context,R.color.aqi_moderate_66_70),
            ContextCompat.getColor(context,R.color.aqi_moderate_71_75),
            ContextCompat.getColor(context,R.color.aqi_moderate_76_80),
            ContextCompat.getColor(context,R.color.aqi_moderate_81_85),
            ContextCompat.getColor(context,R.color.aqi_moderate_86_90),
            ContextCompat.getColor(context,R.color.aqi_moderate_91_95),
            ContextCompat.getColor(context,R.color.aqi_moderate_96_100),
            ContextCompat.getColor(context,R.color.aqi_poor_101_110),
            ContextCompat.getColor(context,R.color.aqi_poor_111_120),
            ContextCompat.getColor(context,R.color.aqi_poor_121_130),
            ContextCompat.getColor(context,R.color.aqi_poor_131_140),
            ContextCompat.getColor(context,R.color.aqi_poor_141_150),
            ContextCompat.getColor(context,R.color.aqi_poor_151_160),
            ContextCompat.getColor(context,R.color.aqi_poor_161_170),
            ContextCompat.getColor(context,R.color.aqi_poor_171_180),
            ContextCompat.getColor(context,R.color.aqi_poor_181_190),
            ContextCompat.getColor(context,R.color.aqi_poor_191_200),
            ContextCompat.getColor(context,R.color.aqi_unhealthy_201_210),
            ContextCompat.getColor(context,R.color.aqi_unhealthy_211_220),
            ContextCompat.getColor(context,R.color.aqi_unhealthy_221_230),
            ContextCompat.getColor(context,R.color.aqi_unhealthy_231_240),
            ContextCompat.getColor(context,R.color.aqi_unhealthy_241_250),
            ContextCompat.getColor(context,R.color.aqi_unhealthy_251_260),
            ContextCompat.getColor(context,R.color.aqi_unhealthy_261_270),
            ContextCompat.getColor(context,R.color.aqi_unhealthy_271_280),
            ContextCompat.getColor(context,R.color.aqi_unhealthy_281_290),
            ContextCompat.getColor(context,R.color.aqi_unhealthy_291_300),
            ContextCompat.getColor(context,R.color.aqi_severe_301_310),
            ContextCompat.getColor(context,R.color.aqi_severe_311_320),
            ContextCompat.getColor(context,R.color.aqi_severe_321_330),
            ContextCompat.getColor(context,R.color.aqi_severe_331_340),
            ContextCompat.getColor(context,R.color.aqi_severe_341_350),
            ContextCompat.getColor(context,R.color.aqi_severe_351_360),
            ContextCompat.getColor(context,R.color.aqi_severe_361_370),
            ContextCompat.getColor(context,R.color.aqi_severe_371_380),
            ContextCompat.getColor(context,R.color.aqi_severe_381_390),
            ContextCompat.getColor(context,R.color.aqi_severe_391_400),
            ContextCompat.getColor(context,R.color.aqi_hazardous_401_410),
            ContextCompat.getColor(context,R.color.aqi_hazardous_411_420),
            ContextCompat.getColor(context,R.color.aqi_hazardous_421_430),
            ContextCompat.getColor(context,R.color.aqi_hazardous_431_440),
            ContextCompat.getColor(context,R.color.aqi_hazardous_441_450),
            ContextCompat.getColor(context,R.color.aqi_hazardous_451_460),
            ContextCompat.getColor(context,R.color.aqi_hazardous_461_470),
            ContextCompat.getColor(context,R.color.aqi_hazardous_471_480),
            ContextCompat.getColor(context,R.color.aqi_hazardous_481_490),
            ContextCompat.getColor(context,R.color.aqi_hazardous_491_500)
        )

        return intArray
    }


    /**
     * Matching is case-sensitive and exact, so "PM25" or "CO" return false. Temperature "t" and
     * humidity "h" count as public here but are not part of the top-six lists.
     */
    fun isPublicParameter(sendevId : String) : Boolean {
        var isPublic = false
        if (sendevId.equals("co") ||  sendevId.equals("no2") || sendevId.equals("so2") || sendevId.equals("o3")
            || sendevId.equals("pm25") || sendevId.equals("pm10") || sendevId.equals("t") || sendevId.equals("h")
        ) {
            isPublic = true
        }
        return  isPublic
    }

    /**
     * The saved standard's senDevId is compared ignoring case, while the six pollutant ids must
     * match exactly. When withAQI is false, the saved standard is not consulted at all.
     */
    fun isInTopSixParameters(sendevId : String, withAQI: Boolean, savedAQIStandardSettingsModel: AQIStandardSettingsModel) : Boolean {
        var isInTopSix = false
        if(withAQI) {
            if (sendevId.equals(savedAQIStandardSettingsModel.senDevId, true)
                    || sendevId.equals("co")
                    || sendevId.equals("no2")
                    || sendevId.equals("so2")
                    || sendevId.equals("o3")
                    || sendevId.equals("pm25")
                    || sendevId.equals("pm10")
            ) {
                isInTopSix = true
            }
        } else {
            if (sendevId.equals("co")
                    || sendevId.equals("no2")
                    || sendevId.equals("so2")
                    || sendevId.equals("o3")
                    || sendevId.equals("pm25")
                    || sendevId.equals("pm10")
            ) {
                isInTopSix = true
            }
        }

        return  isInTopSix
    }

    /**
     * This overload behaves the same as the one taking a settings model, but it fixes the AQI
     * entry to "AQI-IN" instead of the saved standard. That means "AQI-US" is never counted here.
     */
    fun isInTopSixParameters(sendevId : String, withAQI: Boolean) : Boolean {
        var isInTopSix = false
        if(withAQI) {
            if (sendevId.equals("AQI-IN", true)
                    || sendevId.equals("co")
                    || sendevId.equals("no2")
                    || sendevId.equals("so2")
                    || sendevId.equals("o3")
                    || sendevId.equals("pm25")
                    || sendevId.equals("pm10")
            ) {
                isInTopSix = true
            }
        } else {
            if (sendevId.equals("co")
                    || sendevId.equals("no2")
                    || sendevId.equals("so2")
                    || sendevId.equals("o3")
                    || sendevId.equals("pm25")
                    || sendevId.equals("pm10")
            ) {
                isInTopSix = true
            }
        }

        return  isInTopSix
    }

    /**
     * Several ids share one label because they are unit variants of the same gas. For example, 20,
     * 33 and 34 all show "CO", and those ids map to the ppm, ppb and ugm3 senDevIds in
     * getParameterSenDevIdBasedOnSensorId. Any id not listed returns an empty builder rather than
     * null.
     */
    fun getParameterDisplayName(sensorId: Int): SpannableStringBuilder {

        var spannableStringBuilder = SpannableStringBuilder()

        when(sensorId) {

            1 -> {
                spannableStringBuilder = SpannableStringBuilder("AQI")
            }
            50 -> {
                spannableStringBuilder = SpannableStringBuilder("AQI-US")
            }

            43,
            44,
            27 -> {
                spannableStringBuilder = SpannableStringBuilder("H2S")
                // Only index 1 is subscripted here, the "2" between "H" and "S". The end is fixed
                // at 2 rather than the length because "S" must stay normal size.
                spannableStringBuilder.setSpan(SubscriptSpan(), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            26,
            41,
            42 -> {
                spannableStringBuilder = SpannableStringBuilder("NH3")
                // The span starts at index 2, so only the trailing "3" is subscripted and "NH"
                // stays normal. Changing the label text means recomputing these offsets.
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            25,
            40,
            39 -> {
                spannableStringBuilder = SpannableStringBuilder("O3")
                // Ozone's digit sits at index 1, one earlier than in "NO2" and "SO2", so the span
                // starts at 1.
                spannableStringBuilder.setSpan(SubscriptSpan(), 1, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            54 -> {
                spannableStringBuilder = SpannableStringBuilder("NO")
            }
            23,
            38,
            37 -> {
                spannableStringBuilder = SpannableStringBuilder("NO2")
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            57 -> {
                spannableStringBuilder = SpannableStringBuilder("NOx")
                // With the span from 2 to the end, only the "x" is subscripted.
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            20,
            34,
            33,
            58 -> {
                spannableStringBuilder = SpannableStringBuilder("CO")
            }
            21 -> {
                spannableStringBuilder = SpannableStringBuilder("CO2")
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            22,
            36,
            35 -> {
                spannableStringBuilder = SpannableStringBuilder("SO2")
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            19,
            32 -> {
                spannableStringBuilder = SpannableStringBuilder("HCHO")
            }


            11,
            30 -> {
                spannableStringBuilder = SpannableStringBuilder("Temp")
            }
            12 -> {
                spannableStringBuilder = SpannableStringBuilder("Hum")
            }
            13 -> {
                spannableStringBuilder = SpannableStringBuilder("Noise")
            }
            4 -> {
                spannableStringBuilder = SpannableStringBuilder("PM10")
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            3 -> {
                spannableStringBuilder = SpannableStringBuilder("PM2.5")
                // Spanning from index 2 to the end subscripts the whole "2.5", not just the first
                // digit.
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            5 -> {
                spannableStringBuilder = SpannableStringBuilder("PM1")
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }


            15 -> {
                spannableStringBuilder = SpannableStringBuilder("Pressure")
            }


            /***************************WEATHER STATION***************************/
            46 ->{
                // Weather station ids show their raw short code as the label, unformatted.
                spannableStringBuilder = SpannableStringBuilder("r")
            }

            28 ->{
                spannableStringBuilder = SpannableStringBuilder("w")
            }

            29 ->{
                spannableStringBuilder = SpannableStringBuilder("wd")
            }


            /***************************WEATHER STATION***************************/
        }
        // Callers get an empty, span-free builder for unknown ids, so length 0 is the only signal
        // that no label exists.
        return spannableStringBuilder
    }

    /**
     * Every match ignores case, and the first matching branch wins. An unrecognised name falls
     * through to an empty builder.
     */
    fun getParameterDisplayName(sensorName: String): SpannableStringBuilder {

        var spannableStringBuilder: SpannableStringBuilder

        when{
            // "AQI-IN" is shortened to plain "AQI", while "AQI-US" keeps its suffix so the two
            // standards remain distinguishable.
            sensorName.equals("AQI-IN",true) -> {
                spannableStringBuilder = SpannableStringBuilder("AQI")
            }
            sensorName.equals("AQI-US",true) -> {
                spannableStringBuilder = SpannableStringBuilder("AQI-US")
            }

            sensorName.equals("co",true) -> {
                spannableStringBuilder = SpannableStringBuilder("CO")
            }
            sensorName.equals("no2",true) -> {
                spannableStringBuilder = SpannableStringBuilder("NO2")
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            sensorName.equals("o3",true) -> {
                spannableStringBuilder = SpannableStringBuilder("O3")
                spannableStringBuilder.setSpan(SubscriptSpan(), 1, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            sensorName.equals("so2",true) -> {
                spannableStringBuilder = SpannableStringBuilder("SO2")
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Both temperature unit names collapse to the same "Temp" label, so the label carries
            // no unit.
            sensorName.equals("t",true)
                    ||sensorName.equals("Temp(cel)",true)
                    ||sensorName.equals("Temp(Fer)",true) -> {
                spannableStringBuilder = SpannableStringBuilder("Temp")
            }
            sensorName.equals("h",true)
                    ||sensorName.equals("Hum",true) -> {
                spannableStringBuilder = SpannableStringBuilder("Hum")
            }
            sensorName.equals("noise",true) -> {
                spannableStringBuilder = SpannableStringBuilder("Noise")
            }
            sensorName.equals("pm10",true) -> {
                spannableStringBuilder = SpannableStringBuilder("PM10")
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            sensorName.equals("pm25",true) -> {
                spannableStringBuilder = SpannableStringBuilder("PM2.5")
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            sensorName.equals("pm1",true) -> {
                spannableStringBuilder = SpannableStringBuilder("PM1")
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }


            sensorName.equals("p",true) -> {
                spannableStringBuilder = SpannableStringBuilder("Pressure")
            }


            /***************************WEATHER STATION***************************/
            sensorName.equals("r",true) ->{
                spannableStringBuilder = SpannableStringBuilder("r")
            }

            sensorName.equals("w",true) ->{
                spannableStringBuilder = SpannableStringBuilder("w")
            }


            sensorName.equals("wd",true) ->{
                spannableStringBuilder = SpannableStringBuilder("wd")
            }

            sensorName.equals("wg",true) ->{
                spannableStringBuilder = SpannableStringBuilder("wg")
            }

            sensorName.equals("dew",true) ->{
                // This is the only weather station code whose label differs from its input, being
                // upper-cased to "DEW".
                spannableStringBuilder = SpannableStringBuilder("DEW")
            }
            /***************************WEATHER STATION***************************/

            else -> {
                spannableStringBuilder = SpannableStringBuilder("")
            }
        }

        return spannableStringBuilder
    }

    /**
     * Unmatched ids fall back to the AQI-IN senDevId. The result is therefore never empty, even
     * though it starts as "".
     */
    fun getParameterSenDevIdBasedOnSensorId(context : Context, sensorId : Int) : String {
        var senDevId = ""
        when(sensorId){
            1 -> {
                senDevId = context.getString(R.string.sendevid_aqi_in)
            }
            2 -> {
                senDevId = context.getString(R.string.sendevid_aqi_us)
            }
            3 -> {
                senDevId = context.getString(R.string.sendevid_pm25)
            }
            11 -> {
                senDevId = context.getString(R.string.sendevid_temp)
            }
            12 -> {
                senDevId = context.getString(R.string.sendevid_hum)
            }
            33 -> {
                senDevId = context.getString(R.string.sendevid_co_ppb)
            }
            34 -> {
                senDevId = context.getString(R.string.sendevid_co_ugm3)
            }
            20 -> {
                senDevId = context.getString(R.string.sendevid_co_ppm)
            }
            39 -> {
                senDevId = context.getString(R.string.sendevid_o3_ppb)
            }
            40 -> {
                senDevId = context.getString(R.string.sendevid_o3_ugm3)
            }
            25 -> {
                senDevId = context.getString(R.string.sendevid_o3_ppm)
            }
            37 -> {
                senDevId = context.getString(R.string.sendevid_no2_ppb)
            }
            38 -> {
                senDevId = context.getString(R.string.sendevid_no2_ugm3)
            }
            23 -> {
                senDevId = context.getString(R.string.sendevid_no2_ppm)
            }
            35 -> {
                senDevId = context.getString(R.string.sendevid_so2_ppb)
            }
            36 -> {
                senDevId = context.getString(R.string.sendevid_so2_ugm3)
            }
            22 -> {
                senDevId = context.getString(R.string.sendevid_so2_ppm)
            }
            else -> {
                // Because of this fallback, an unknown id is indistinguishable from id 1 in the
                // returned value.
                senDevId = context.getString(R.string.sendevid_aqi_in)
            }
        }
        return senDevId
    }
}
