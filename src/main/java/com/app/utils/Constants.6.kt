package com.app.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.app.R

// Functions that build colour arrays for ranges of air quality index values.
object Constants {

    /**
     * The string values, not the constant names, are the keys. Changing a value means anything
     * written under the old string is no longer found by it.
     */
    private const val ALERTS_ENABLED = "alerts_enabled"
    const val ALERT_ID = "alert_id"
    private const val FAV_ENABLED = "fav_enabled"
    private const val AQI_ENABLED = "aqi_enabled"
    private const val VOICE_ENABLED = "voice_enabled"
    private const val LAST_READING = "last_reading"
    private const val DEVICE_ID = "device_id"
    private const val DEFAULT_LANGUAGE = "default_language"
    const val AQI_LEVEL_KEY = "aqi_level"
    const val AQI_VALUE_KEY = "aqi_value"
    const val CAF_ID = "caf_id"
    const val SUBS_ID = "subs_id"
    const val LIFETIME_FREE_IDS = "lifetime_ids"
    private const val BEFORE_12 = "before_12"
    private const val IS_EN = "is_en"

    /**
     * These Int groups reuse the same small values. For example, 0 is CHART_TYPE_PM,
     * VOICE_ENABLED_AUTO, PM_0_1, MEAN_GRAPH_DATA_TYPE and BLUETOOTH_DATA. The compiler cannot
     * tell a value from one group apart from a value from another, so mixing them up goes
     * unnoticed.
     */
    const val CHART_TYPE_PM = 0
    const val CHART_TYPE_AQI = 1


    /**
     * Three states rather than a Boolean. AUTO is 0, so an Int that defaults to 0 reads as AUTO,
     * not as TRUE or FALSE.
     */
    const val VOICE_ENABLED_AUTO = 0
    const val VOICE_ENABLED_TRUE = 1
    const val VOICE_ENABLED_FALSE = 2

    /**
     * Consecutive from 0 with no gap. Inserting or reordering a value shifts the meaning of every
     * value already held elsewhere.
     */
    const val PM_0_1 = 0
    const val PM_2_5 = 1
    const val PM_10 = 2

    const val CO2_MEASUREMENT_INTERVAL = 30
    /**
     * Only DEFAULT_DEVICE_TYPE is public, so "COMPACT" cannot be referred to through this object
     * from outside it.
     */
    const val DEFAULT_DEVICE_TYPE = "PILOT"
    private const val COMPACT_DEVICE_TYPE = "COMPACT"

    /**
     * START_ADVERT and END_ADVERT start at 1, so 0 matches neither of them.
     */
    const val REASON = "reason"
    const val START_ADVERT = 1
    const val END_ADVERT = 2

    /**
     * The numbers themselves carry the meaning, so renumbering changes how any value already
     * passed or kept is read.
     */
    const val MEAN_GRAPH_DATA_TYPE = 0
    const val HIGH_GRAPH_DATA_TYPE = 1
    const val LOW_GRAPH_DATA_TYPE = 2

    const val BLUETOOTH_DATA = 0
    const val GPS_DATA = 1

    private const val ALERT_ENABLE_TAG = "enable_tag"
    const val ALERT_LOCATION = "area"
    const val ALERT_TRIGGER_VALUE = "trigger_value"
    const val ALERT_FREQUENCY = "alert_frequency"
    const val ALERT_STOP_TIME = "alert_stop_time"
    const val API_KEY = "YOUR_API_KEY"
    private const val START = 0

    const val CAN_STILL_BACK = "b2b"


    /**
     * Thirty colours in ascending order, covering 201 to 500. Every band is 10 points wide, so
     * (value - 201) / 10 gives the position. For example, 350 gives 14 (aqi_severe_341_350) and
     * 500 gives 29. Each call resolves every colour again from the given context and returns a new
     * array, so a context with a different theme or configuration can give different values. The
     * same colour resources appear in several of these functions. Changing a resource changes
     * every array that uses it, but adding or removing a band means editing each function by hand.
     */
    fun getIntArrayOfUnhealthy_SevereAndHazardous(context: Context): IntArray =
     intArrayOf(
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

            ContextCompat.getColor(context, R.color.aqi_hazardous_401_410),
            ContextCompat.getColor(context, R.color.aqi_hazardous_411_420),
            ContextCompat.getColor(context, R.color.aqi_hazardous_421_430),
            ContextCompat.getColor(context, R.color.aqi_hazardous_431_440),
            ContextCompat.getColor(context, R.color.aqi_hazardous_441_450),
            ContextCompat.getColor(context, R.color.aqi_hazardous_451_460),
            ContextCompat.getColor(context, R.color.aqi_hazardous_461_470),
            ContextCompat.getColor(context, R.color.aqi_hazardous_471_480),
            ContextCompat.getColor(context, R.color.aqi_hazardous_481_490),
            ContextCompat.getColor(context, R.color.aqi_hazardous_491_500)
        )

    /**
     * Forty colours in ascending order, covering 0 to 300. Positions 0 to 19 are 5-point bands up
     * to 100. Positions 20 to 39 are 10-point bands from 101 to 300. Because of this, value / 10
     * does not give a position across the whole array. For example, 75 falls in aqi_moderate_71_75
     * at position 14, while 150 falls in aqi_poor_141_150 at position 24. The first band, 0 to 5,
     * holds six values where the other 5-point bands hold five.
     */
    fun getIntArrayOfGood_Moderate_PoorAndUnhealthy(context: Context): IntArray =
        intArrayOf(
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
            ContextCompat.getColor(context, R.color.aqi_unhealthy_201_210),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_211_220),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_221_230),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_231_240),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_241_250),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_251_260),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_261_270),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_271_280),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_281_290),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_291_300)
        )

    /**
     * Forty colours in ascending order, covering 51 to 400. Position 0 is 51 to 55, so any mapping
     * from a value to a position has to start from 51, not 0. Positions 0 to 9 are 5-point bands
     * and positions 10 to 39 are 10-point bands. For example, 120 falls in aqi_poor_111_120 at
     * position 11. Values below 51 and above 400 have no entry.
     */
    fun getIntArrayOfModerate_Poor_UnhealthyAndSevere(context: Context): IntArray =
            intArrayOf(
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
            ContextCompat.getColor(context, R.color.aqi_severe_301_310),
            ContextCompat.getColor(context, R.color.aqi_severe_311_320),
            ContextCompat.getColor(context, R.color.aqi_severe_321_330),
            ContextCompat.getColor(context, R.color.aqi_severe_331_340),
            ContextCompat.getColor(context, R.color.aqi_severe_341_350),
            ContextCompat.getColor(context, R.color.aqi_severe_351_360),
            ContextCompat.getColor(context, R.color.aqi_severe_361_370),
            ContextCompat.getColor(context, R.color.aqi_severe_371_380),
            ContextCompat.getColor(context, R.color.aqi_severe_381_390),
            ContextCompat.getColor(context, R.color.aqi_severe_391_400)
        )

    /**
     * Forty colours in ascending order, covering 101 to 500. Every band is 10 points wide, so
     * (value - 101) / 10 gives the position. For example, 101 gives 0, 250 gives 14
     * (aqi_unhealthy_241_250), and 500 gives 39. Values below 101 or above 500 fall outside the
     * array.
     */
    fun getIntArrayOfPoor_Unhealthy_SevereAndHazardous(context: Context): IntArray =
            intArrayOf(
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

                ContextCompat.getColor(context, R.color.aqi_hazardous_401_410),
                ContextCompat.getColor(context, R.color.aqi_hazardous_411_420),
                ContextCompat.getColor(context, R.color.aqi_hazardous_421_430),
                ContextCompat.getColor(context, R.color.aqi_hazardous_431_440),
                ContextCompat.getColor(context, R.color.aqi_hazardous_441_450),
                ContextCompat.getColor(context, R.color.aqi_hazardous_451_460),
                ContextCompat.getColor(context, R.color.aqi_hazardous_461_470),
                ContextCompat.getColor(context, R.color.aqi_hazardous_471_480),
                ContextCompat.getColor(context, R.color.aqi_hazardous_481_490),
                ContextCompat.getColor(context, R.color.aqi_hazardous_491_500)
        )

    /**
     * Fifty colours in ascending order, covering 0 to 400. Positions 0 to 19 are 5-point bands up
     * to 100, and positions 20 to 49 are 10-point bands from 101. For example, 305 lands at
     * position 40, aqi_severe_301_310. No entry covers values above 400.
     */
    fun getIntArrayOfGood_Moderate_Poor_UnhealthyAndSevere(context: Context): IntArray =
            intArrayOf(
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
            ContextCompat.getColor(context, R.color.aqi_severe_391_400)
        )

    /**
     * Fifty colours in ascending order, covering 51 to 500. Positions 0 to 9 are 5-point moderate
     * bands, and positions 10 to 49 are 10-point bands, ten each for poor, unhealthy, severe and
     * hazardous. For example, 480 falls in aqi_hazardous_471_480 at position 47. Values below 51
     * have no entry.
     */
    fun getIntArrayOfModerate_Poor_Unhealthy_SevereAndHazardous(context: Context): IntArray =
        intArrayOf(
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
            ContextCompat.getColor(context, R.color.aqi_hazardous_491_500)
        )

}
