package com.app.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.app.R

// Functions that build IntArrays of AQI colour resources for each air-quality
// band and for the combined band ranges.
object Constants {

    /**
     * Ten 5-unit buckets, lowest AQI first. The result holds resolved colour values, not resource
     * ids, so it must not be passed back to ContextCompat.getColor. For example, AQI 23 maps to
     * index 4 (21_25).
     */
    fun getIntArrayOfGoodColor(context: Context): IntArray {
        // Each call builds a new array and resolves every colour through this context. The values
        // therefore follow the context's configuration, such as night mode, at the time of the
        // call. Arrays kept from an earlier call do not update when that configuration changes.
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_good_0_5),
            ContextCompat.getColor(context, R.color.aqi_good_6_10),
            ContextCompat.getColor(context, R.color.aqi_good_11_15),
            ContextCompat.getColor(context, R.color.aqi_good_16_20),
            ContextCompat.getColor(context, R.color.aqi_good_21_25),
            ContextCompat.getColor(context, R.color.aqi_good_26_30),
            ContextCompat.getColor(context, R.color.aqi_good_31_35),
            ContextCompat.getColor(context, R.color.aqi_good_36_40),
            ContextCompat.getColor(context, R.color.aqi_good_41_45),
            ContextCompat.getColor(context, R.color.aqi_good_46_50),
        )
    }

    /**
     * Ten 5-unit buckets from AQI 51 to 100. The position is (AQI - 51) / 5, so AQI 51 gives 0 and
     * AQI 100 gives 9.
     */
    fun getIntArrayOfModerateColor(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_moderate_51_55),
            ContextCompat.getColor(context, R.color.aqi_moderate_56_60),
            ContextCompat.getColor(context, R.color.aqi_moderate_61_65),
            ContextCompat.getColor(context, R.color.aqi_moderate_66_70),
            ContextCompat.getColor(context, R.color.aqi_moderate_71_75),
            ContextCompat.getColor(context, R.color.aqi_moderate_76_80),
            ContextCompat.getColor(context, R.color.aqi_moderate_81_85),
            ContextCompat.getColor(context, R.color.aqi_moderate_86_90),
            ContextCompat.getColor(context, R.color.aqi_moderate_91_95),
            ContextCompat.getColor(context, R.color.aqi_moderate_96_100),
        )
    }

    /**
     * From this band upward each bucket is 10 units wide, twice the width used in Good and
     * Moderate. The position is (AQI - 101) / 10, so AQI 155 gives 5.
     */
    fun getIntArrayOfPoorColor(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_poor_101_110),
            ContextCompat.getColor(context, R.color.aqi_poor_111_120),
            ContextCompat.getColor(context, R.color.aqi_poor_121_130),
            ContextCompat.getColor(context, R.color.aqi_poor_131_140),
            ContextCompat.getColor(context, R.color.aqi_poor_141_150),
            ContextCompat.getColor(context, R.color.aqi_poor_151_160),
            ContextCompat.getColor(context, R.color.aqi_poor_161_170),
            ContextCompat.getColor(context, R.color.aqi_poor_171_180),
            ContextCompat.getColor(context, R.color.aqi_poor_181_190),
            ContextCompat.getColor(context, R.color.aqi_poor_191_200),
        )
    }

    /**
     * Ten 10-unit buckets from AQI 201 to 300. The position is (AQI - 201) / 10, so AQI 300 gives
     * 9.
     */
    fun getIntArrayOfUnhealthyColor(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_unhealthy_201_210),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_211_220),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_221_230),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_231_240),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_241_250),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_251_260),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_261_270),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_271_280),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_281_290),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_291_300),
        )
    }

    /**
     * Ten 10-unit buckets from AQI 301 to 400. The position is (AQI - 301) / 10, so AQI 342 gives
     * 4.
     */
    fun getIntArrayOfSevereColor(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_severe_301_310),
            ContextCompat.getColor(context, R.color.aqi_severe_311_320),
            ContextCompat.getColor(context, R.color.aqi_severe_321_330),
            ContextCompat.getColor(context, R.color.aqi_severe_331_340),
            ContextCompat.getColor(context, R.color.aqi_severe_341_350),
            ContextCompat.getColor(context, R.color.aqi_severe_351_360),
            ContextCompat.getColor(context, R.color.aqi_severe_361_370),
            ContextCompat.getColor(context, R.color.aqi_severe_371_380),
            ContextCompat.getColor(context, R.color.aqi_severe_381_390),
            ContextCompat.getColor(context, R.color.aqi_severe_391_400),
        )
    }

    /**
     * Ten 10-unit buckets from AQI 401 to 500. This is the highest band here, and no entry covers
     * an AQI above 500. AQI 491 to 500 is index 9.
     */
    fun getIntArrayOfHazardousColor(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_hazardous_401_410),
            ContextCompat.getColor(context, R.color.aqi_hazardous_411_420),
            ContextCompat.getColor(context, R.color.aqi_hazardous_421_430),
            ContextCompat.getColor(context, R.color.aqi_hazardous_431_440),
            ContextCompat.getColor(context, R.color.aqi_hazardous_441_450),
            ContextCompat.getColor(context, R.color.aqi_hazardous_451_460),
            ContextCompat.getColor(context, R.color.aqi_hazardous_461_470),
            ContextCompat.getColor(context, R.color.aqi_hazardous_471_480),
            ContextCompat.getColor(context, R.color.aqi_hazardous_481_490),
            ContextCompat.getColor(context, R.color.aqi_hazardous_491_500),
        )
    }


    /**
     * Twenty entries covering AQI 0 to 100, all 5 units wide. Good takes indices 0 to 9 and
     * Moderate takes 10 to 19. The first bucket runs from 0 to 5 and so spans six values, one more
     * than every later bucket. For example, AQI 5 is index 0, AQI 6 is index 1 and AQI 51 is index
     * 10.
     */
    fun getIntArrayOfGoodAndModerateColor(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_good_0_5),
            ContextCompat.getColor(context, R.color.aqi_good_6_10),
            ContextCompat.getColor(context, R.color.aqi_good_11_15),
            ContextCompat.getColor(context, R.color.aqi_good_16_20),
            ContextCompat.getColor(context, R.color.aqi_good_21_25),
            ContextCompat.getColor(context, R.color.aqi_good_26_30),
            ContextCompat.getColor(context, R.color.aqi_good_31_35),
            ContextCompat.getColor(context, R.color.aqi_good_36_40),
            ContextCompat.getColor(context, R.color.aqi_good_41_45),
            ContextCompat.getColor(context, R.color.aqi_good_46_50),
            ContextCompat.getColor(context, R.color.aqi_moderate_51_55),
            ContextCompat.getColor(context, R.color.aqi_moderate_56_60),
            ContextCompat.getColor(context, R.color.aqi_moderate_61_65),
            ContextCompat.getColor(context, R.color.aqi_moderate_66_70),
            ContextCompat.getColor(context, R.color.aqi_moderate_71_75),
            ContextCompat.getColor(context, R.color.aqi_moderate_76_80),
            ContextCompat.getColor(context, R.color.aqi_moderate_81_85),
            ContextCompat.getColor(context, R.color.aqi_moderate_86_90),
            ContextCompat.getColor(context, R.color.aqi_moderate_91_95),
            ContextCompat.getColor(context, R.color.aqi_moderate_96_100),
        )
    }

    /**
     * Entries 0 to 9 step by 5 AQI units and entries 10 to 19 by 10 units, so the array position
     * does not scale evenly with AQI. For example, AQI 75 falls at index 4 (71_75) and AQI 155 at
     * index 15 (151_160). Any code that maps an AQI to a position in this array has to switch step
     * size at index 10.
     */
    fun getIntArrayOfModerateAndPoor(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_moderate_51_55),
            ContextCompat.getColor(context, R.color.aqi_moderate_56_60),
            ContextCompat.getColor(context, R.color.aqi_moderate_61_65),
            ContextCompat.getColor(context, R.color.aqi_moderate_66_70),
            ContextCompat.getColor(context, R.color.aqi_moderate_71_75),
            ContextCompat.getColor(context, R.color.aqi_moderate_76_80),
            ContextCompat.getColor(context, R.color.aqi_moderate_81_85),
            ContextCompat.getColor(context, R.color.aqi_moderate_86_90),
            ContextCompat.getColor(context, R.color.aqi_moderate_91_95),
            ContextCompat.getColor(context, R.color.aqi_moderate_96_100),
            ContextCompat.getColor(context, R.color.aqi_poor_101_110),
            ContextCompat.getColor(context, R.color.aqi_poor_111_120),
            ContextCompat.getColor(context, R.color.aqi_poor_121_130),
            ContextCompat.getColor(context, R.color.aqi_poor_131_140),
            ContextCompat.getColor(context, R.color.aqi_poor_141_150),
            ContextCompat.getColor(context, R.color.aqi_poor_151_160),
            ContextCompat.getColor(context, R.color.aqi_poor_161_170),
            ContextCompat.getColor(context, R.color.aqi_poor_171_180),
            ContextCompat.getColor(context, R.color.aqi_poor_181_190),
            ContextCompat.getColor(context, R.color.aqi_poor_191_200),
        )
    }

    /**
     * Twenty 10-unit entries, Poor at indices 0 to 9 and Unhealthy at 10 to 19. The position is
     * (AQI - 101) / 10, so AQI 201 gives 10 and AQI 255 gives 15.
     */
    fun getIntArrayOfPoorAndUnhealthy(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_poor_101_110),
            ContextCompat.getColor(context, R.color.aqi_poor_111_120),
            ContextCompat.getColor(context, R.color.aqi_poor_121_130),
            ContextCompat.getColor(context, R.color.aqi_poor_131_140),
            ContextCompat.getColor(context, R.color.aqi_poor_141_150),
            ContextCompat.getColor(context, R.color.aqi_poor_151_160),
            ContextCompat.getColor(context, R.color.aqi_poor_161_170),
            ContextCompat.getColor(context, R.color.aqi_poor_171_180),
            ContextCompat.getColor(context, R.color.aqi_poor_181_190),
            ContextCompat.getColor(context, R.color.aqi_poor_191_200),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_201_210),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_211_220),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_221_230),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_231_240),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_241_250),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_251_260),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_261_270),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_271_280),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_281_290),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_291_300),
        )
    }

    /**
     * Twenty 10-unit entries, Unhealthy at indices 0 to 9 and Severe at 10 to 19. The position is
     * (AQI - 201) / 10, so AQI 301 gives 10.
     */
    fun getIntArrayOfUnhealthyAndSevere(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_unhealthy_201_210),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_211_220),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_221_230),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_231_240),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_241_250),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_251_260),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_261_270),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_271_280),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_281_290),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_291_300),
            ContextCompat.getColor(context, R.color.aqi_severe_301_310),
            ContextCompat.getColor(context, R.color.aqi_severe_311_320),
            ContextCompat.getColor(context, R.color.aqi_severe_321_330),
            ContextCompat.getColor(context, R.color.aqi_severe_331_340),
            ContextCompat.getColor(context, R.color.aqi_severe_341_350),
            ContextCompat.getColor(context, R.color.aqi_severe_351_360),
            ContextCompat.getColor(context, R.color.aqi_severe_361_370),
            ContextCompat.getColor(context, R.color.aqi_severe_371_380),
            ContextCompat.getColor(context, R.color.aqi_severe_381_390),
            ContextCompat.getColor(context, R.color.aqi_severe_391_400),
        )
    }

    /**
     * Twenty 10-unit entries, Severe at indices 0 to 9 and Hazardous at 10 to 19. These are the
     * top two bands and end at AQI 500. The position is (AQI - 301) / 10, so AQI 455 gives 15.
     */
    fun getIntArrayOfSevereAndHazardous(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_severe_301_310),
            ContextCompat.getColor(context, R.color.aqi_severe_311_320),
            ContextCompat.getColor(context, R.color.aqi_severe_321_330),
            ContextCompat.getColor(context, R.color.aqi_severe_331_340),
            ContextCompat.getColor(context, R.color.aqi_severe_341_350),
            ContextCompat.getColor(context, R.color.aqi_severe_351_360),
            ContextCompat.getColor(context, R.color.aqi_severe_361_370),
            ContextCompat.getColor(context, R.color.aqi_severe_371_380),
            ContextCompat.getColor(context, R.color.aqi_severe_381_390),
            ContextCompat.getColor(context, R.color.aqi_severe_391_400),
            ContextCompat.getColor(context, R.color.aqi_hazardous_401_410),
            ContextCompat.getColor(context, R.color.aqi_hazardous_411_420),
            ContextCompat.getColor(context, R.color.aqi_hazardous_421_430),
            ContextCompat.getColor(context, R.color.aqi_hazardous_431_440),
            ContextCompat.getColor(context, R.color.aqi_hazardous_441_450),
            ContextCompat.getColor(context, R.color.aqi_hazardous_451_460),
            ContextCompat.getColor(context, R.color.aqi_hazardous_461_470),
            ContextCompat.getColor(context, R.color.aqi_hazardous_471_480),
            ContextCompat.getColor(context, R.color.aqi_hazardous_481_490),
            ContextCompat.getColor(context, R.color.aqi_hazardous_491_500),
        )
    }


    /**
     * Thirty entries covering AQI 0 to 200. Indices 0 to 19 step by 5 units and indices 20 to 29
     * by 10 units. For example, AQI 23 is index 4 (21_25), AQI 60 is index 11 (56_60), and AQI 195
     * is index 29 (191_200). The entries are the Good, Moderate and Poor arrays joined in that
     * order, so any reordering there must be repeated here.
     */
    fun getIntArrayOfGood_ModerateAndPoor(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_good_0_5),
            ContextCompat.getColor(context, R.color.aqi_good_6_10),
            ContextCompat.getColor(context, R.color.aqi_good_11_15),
            ContextCompat.getColor(context, R.color.aqi_good_16_20),
            ContextCompat.getColor(context, R.color.aqi_good_21_25),
            ContextCompat.getColor(context, R.color.aqi_good_26_30),
            ContextCompat.getColor(context, R.color.aqi_good_31_35),
            ContextCompat.getColor(context, R.color.aqi_good_36_40),
            ContextCompat.getColor(context, R.color.aqi_good_41_45),
            ContextCompat.getColor(context, R.color.aqi_good_46_50),
            ContextCompat.getColor(context, R.color.aqi_moderate_51_55),
            ContextCompat.getColor(context, R.color.aqi_moderate_56_60),
            ContextCompat.getColor(context, R.color.aqi_moderate_61_65),
            ContextCompat.getColor(context, R.color.aqi_moderate_66_70),
            ContextCompat.getColor(context, R.color.aqi_moderate_71_75),
            ContextCompat.getColor(context, R.color.aqi_moderate_76_80),
            ContextCompat.getColor(context, R.color.aqi_moderate_81_85),
            ContextCompat.getColor(context, R.color.aqi_moderate_86_90),
            ContextCompat.getColor(context, R.color.aqi_moderate_91_95),
            ContextCompat.getColor(context, R.color.aqi_moderate_96_100),
            ContextCompat.getColor(context, R.color.aqi_poor_101_110),
            ContextCompat.getColor(context, R.color.aqi_poor_111_120),
            ContextCompat.getColor(context, R.color.aqi_poor_121_130),
            ContextCompat.getColor(context, R.color.aqi_poor_131_140),
            ContextCompat.getColor(context, R.color.aqi_poor_141_150),
            ContextCompat.getColor(context, R.color.aqi_poor_151_160),
            ContextCompat.getColor(context, R.color.aqi_poor_161_170),
            ContextCompat.getColor(context, R.color.aqi_poor_171_180),
            ContextCompat.getColor(context, R.color.aqi_poor_181_190),
            ContextCompat.getColor(context, R.color.aqi_poor_191_200),
        )
    }

    /**
     * Thirty entries covering AQI 51 to 300. Only the first ten step by 5 units; the other twenty
     * step by 10. For example, AQI 96 is index 9, AQI 101 is index 10 and AQI 300 is index 29. The
     * order must stay in step with the Moderate, Poor and Unhealthy arrays.
     */
    fun getIntArrayOfModerate_PoorAndUnhealthy(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_moderate_51_55),
            ContextCompat.getColor(context, R.color.aqi_moderate_56_60),
            ContextCompat.getColor(context, R.color.aqi_moderate_61_65),
            ContextCompat.getColor(context, R.color.aqi_moderate_66_70),
            ContextCompat.getColor(context, R.color.aqi_moderate_71_75),
            ContextCompat.getColor(context, R.color.aqi_moderate_76_80),
            ContextCompat.getColor(context, R.color.aqi_moderate_81_85),
            ContextCompat.getColor(context, R.color.aqi_moderate_86_90),
            ContextCompat.getColor(context, R.color.aqi_moderate_91_95),
            ContextCompat.getColor(context, R.color.aqi_moderate_96_100),
            ContextCompat.getColor(context, R.color.aqi_poor_101_110),
            ContextCompat.getColor(context, R.color.aqi_poor_111_120),
            ContextCompat.getColor(context, R.color.aqi_poor_121_130),
            ContextCompat.getColor(context, R.color.aqi_poor_131_140),
            ContextCompat.getColor(context, R.color.aqi_poor_141_150),
            ContextCompat.getColor(context, R.color.aqi_poor_151_160),
            ContextCompat.getColor(context, R.color.aqi_poor_161_170),
            ContextCompat.getColor(context, R.color.aqi_poor_171_180),
            ContextCompat.getColor(context, R.color.aqi_poor_181_190),
            ContextCompat.getColor(context, R.color.aqi_poor_191_200),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_201_210),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_211_220),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_221_230),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_231_240),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_241_250),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_251_260),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_261_270),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_271_280),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_281_290),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_291_300),
        )
    }

    /**
     * Thirty entries covering AQI 101 to 300 and 301 to 400, all 10 units wide. The position is
     * (AQI - 101) / 10 in integer division. For example, AQI 101 gives 0, AQI 250 gives 14 and AQI
     * 400 gives 29.
     */
    fun getIntArrayOfPoor_UnhealthyAndSevere(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_poor_101_110),
            ContextCompat.getColor(context, R.color.aqi_poor_111_120),
            ContextCompat.getColor(context, R.color.aqi_poor_121_130),
            ContextCompat.getColor(context, R.color.aqi_poor_131_140),
            ContextCompat.getColor(context, R.color.aqi_poor_141_150),
            ContextCompat.getColor(context, R.color.aqi_poor_151_160),
            ContextCompat.getColor(context, R.color.aqi_poor_161_170),
            ContextCompat.getColor(context, R.color.aqi_poor_171_180),
            ContextCompat.getColor(context, R.color.aqi_poor_181_190),
            ContextCompat.getColor(context, R.color.aqi_poor_191_200),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_201_210),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_211_220),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_221_230),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_231_240),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_241_250),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_251_260),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_261_270),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_271_280),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_281_290),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_291_300),
            ContextCompat.getColor(context, R.color.aqi_severe_301_310),
            ContextCompat.getColor(context, R.color.aqi_severe_311_320),
            ContextCompat.getColor(context, R.color.aqi_severe_321_330),
            ContextCompat.getColor(context, R.color.aqi_severe_331_340),
            ContextCompat.getColor(context, R.color.aqi_severe_341_350),
            ContextCompat.getColor(context, R.color.aqi_severe_351_360),
            ContextCompat.getColor(context, R.color.aqi_severe_361_370),
            ContextCompat.getColor(context, R.color.aqi_severe_371_380),
            ContextCompat.getColor(context, R.color.aqi_severe_381_390),
            ContextCompat.getColor(context, R.color.aqi_severe_391_400),
        )
    }

}
