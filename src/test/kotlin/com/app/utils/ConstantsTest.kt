/*
 * Tests for the pure lookup functions in Constants that turn a reading, a name or an id into a
 * band, a resource, a guideline or a short text. Robolectric is pinned to SDK 35 so that string
 * and colour resources resolve from the app's own resources. Most tests probe edges: a value
 * sitting on a band's upper bound stays in that band, and the next step up moves to the next band.
 * Other tests check the fallback each function gives for unknown names, units, ids, skin types or
 * month indexes.
 */
package com.app.utils

import android.content.Context
import com.app.R
import com.app.settings_screen.model.AQIStandardSettingsModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The rules in Constants that the screens rest on: AQI bands, the standards, pollutant bands per
 * unit, WHO guidelines, sensor ids, wind direction, UV advice and the short time texts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConstantsTest {

    /**
     * The application context, needed to resolve the string resources that several lookups take or
     * return.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aqiBandLabelColourAndImageChangeJustAboveEachUpperEdge() {
        val labels = listOf(R.string.good, R.string.moderate, R.string.poor, R.string.unhealthy, R.string.severe, R.string.hazardous)
        val colours = listOf(R.color.aqi_good, R.color.aqi_moderate, R.color.aqi_poor, R.color.aqi_unhealthy, R.color.aqi_severe, R.color.aqi_hazardous)
        val images = listOf(R.drawable.good_boy, R.drawable.moderate_boy, R.drawable.poor_boy, R.drawable.unhealthy_boy, R.drawable.severe_boy, R.drawable.hazardous_boy)
        // Each edge is checked twice: at the edge and one above it. For edge 100, band index 1,
        // 100 gives the moderate label, colour and image, while 101 gives index 2, poor. Five
        // edges cover all six bands, and 401 reaches hazardous.
        listOf(50, 100, 200, 300, 400).forEachIndexed { band, edge ->
            for ((value, expected) in listOf(edge to band, edge + 1 to band + 1)) {
                assertEquals("label of $value", labels[expected], Constants.getAqiConditionIdBasedOnValue(value))
                assertEquals("colour of $value", colours[expected], Constants.getAQIColorIdBasedOnValue(value))
                assertEquals("image of $value", images[expected], Constants.getAQIBoyImageBasedOnValue(value))
                assertEquals("band of $value", expected, Constants.getAQIRangeIntervalIndex(value))
            }
        }
    }

    @Test
    fun usStandardStepsUpSoonerAndUnknownStandardNamesGiveUs() {
        // Standards are looked up by their localized name; any name that matches no standard falls
        // back to the US model, shown by its sensor id.
        val india = Constants.getAQIStandardSettingsModelByName(context.getString(R.string.aqi_in))
        val us = Constants.getAQIStandardSettingsModelByName("no such standard")
        assertEquals(context.getString(R.string.sendevid_aqi_in), india.senDevId)
        assertEquals(context.getString(R.string.sendevid_aqi_us), us.senDevId)

        // The same value can land in different bands per standard: 180 is still poor under India
        // but already unhealthy under US, and 350 is severe against hazardous.
        assertEquals(R.drawable.poor_boy, Constants.getAQIBoyImageBasedOnValue(180, india, context))
        assertEquals(R.drawable.unhealthy_boy, Constants.getAQIBoyImageBasedOnValue(180, us, context))
        assertEquals(R.drawable.severe_boy, Constants.getAQIBoyImageBasedOnValue(350, india, context))
        assertEquals(R.drawable.hazardous_boy, Constants.getAQIBoyImageBasedOnValue(350, us, context))
        // A model that is neither standard gets the good image even at 450.
        val other = AQIStandardSettingsModel("other", "other", flagDrawableRes = R.drawable.ic_usa)
        assertEquals(R.drawable.good_boy, Constants.getAQIBoyImageBasedOnValue(450, other, context))
    }

    @Test
    fun pollutantUpperBoundLabelsMatchTheBandEdgesInEachUnit() {
        // name, unit, and a step from a band's upper bound into the next band in that unit
        val parameters = listOf(
            Triple("pm25", "", 1.0), Triple("pm10", "", 1.0),
            Triple("co", "ppb", 1.0), Triple("co", "ppm", 0.015),
            Triple("o3", "ppb", 1.0), Triple("o3", "ppm", 0.0015),
            Triple("no2", "ppb", 1.0), Triple("no2", "ppm", 0.0015),
            Triple("so2", "ppb", 1.0), Triple("so2", "ppm", 0.0015)
        )
        val good = context.getString(R.string.good)
        val moderate = context.getString(R.string.moderate)
        val hazardous = context.getString(R.string.hazardous)
        for ((name, unit, step) in parameters) {
            // Band 1's upper bound is returned as text, so it is converted to compare readings;
            // band 5's text, top, is reused to build the open band's "top+" label.
            val bound = Constants.getParameterRangeValueByCondition(name, unit, 1).toDouble()
            val top = Constants.getParameterRangeValueByCondition(name, unit, 5)
            // The bound itself is still good, and the unit-sized step past it is moderate; the ppm
            // steps are small because the ppm bands are narrow.
            assertEquals("$name $unit at $bound", good, Constants.getParameterConditionBasedOnValue(name, bound, unit))
            assertEquals("$name $unit past $bound", moderate, Constants.getParameterConditionBasedOnValue(name, bound + step, unit))
            assertEquals("$name $unit open band", "$top+", Constants.getParameterRangeValueByCondition(name, unit, 6))
            // Any value past band 5's upper bound is hazardous, so the last band has no ceiling.
            assertEquals("$name $unit past $top", hazardous, Constants.getParameterConditionBasedOnValue(name, top.toDouble() + step, unit))
        }
        // A gas in a unit it has no bands for reads as good, and so does an unknown parameter.
        assertEquals(good, Constants.getParameterConditionBasedOnValue("co", 50000.0, "mg"))
        // An unknown parameter is compared with the literal "Good" rather than the string
        // resource.
        assertEquals("Good", Constants.getParameterConditionBasedOnValue("pm1", 500.0, ""))
    }

    @Test
    fun whoGuidelineIsTheSameWhetherTheUnitIsInTheIdOrGivenApart() {
        // The micrograms unit, ppb and ppm strings are passed as the separate unit for the second
        // lookup form.
        val pm = context.getString(R.string.pm_unit)
        val ppb = context.getString(R.string.ppb)
        val ppm = context.getString(R.string.ppm)
        // sensor id with the unit in it, sensor id and unit given apart, guideline
        val guidelines = listOf(
            Triple(R.string.sendevid_pm25, R.string.sendevid_pm25 to pm, 15f),
            Triple(R.string.sendevid_pm10, R.string.sendevid_pm10 to pm, 45f),
            Triple(R.string.sendevid_o3_ugm3, R.string.sendevid_o3 to pm, 100f),
            Triple(R.string.sendevid_o3_ppb, R.string.sendevid_o3 to ppb, 50.96f),
            Triple(R.string.sendevid_o3_ppm, R.string.sendevid_o3 to ppm, 0.05f),
            Triple(R.string.sendevid_no2_ugm3, R.string.sendevid_no2 to pm, 25f),
            Triple(R.string.sendevid_no2_ppb, R.string.sendevid_no2 to ppb, 13.29f),
            Triple(R.string.sendevid_so2_ugm3, R.string.sendevid_so2 to pm, 40f),
            Triple(R.string.sendevid_so2_ppb, R.string.sendevid_so2 to ppb, 15.27f),
            Triple(R.string.sendevid_co_ugm3, R.string.sendevid_co to pm, 4f),
            Triple(R.string.sendevid_co_ppb, R.string.sendevid_co to ppb, 3490f),
            Triple(R.string.sendevid_co_ppm, R.string.sendevid_co to ppm, 3.49f)
        )
        // Each guideline must come out exactly the same, with zero tolerance, whether the unit is
        // part of the sensor id or passed on its own.
        for ((idWithUnit, idAndUnit, value) in guidelines) {
            val withUnit = Constants.getWHOGuidelineValueForSenDevId(context, context.getString(idWithUnit))
            val apart = Constants.getWHOGuidelineValueForSenDevId(context, context.getString(idAndUnit.first), idAndUnit.second)
            assertEquals(context.getString(idWithUnit), value, withUnit.guidelineValue, 0f)
            assertEquals(context.getString(idWithUnit), value, apart.guidelineValue, 0f)
        }
        // An unknown id with a unit still gets a value of 15 but an empty guideline text.
        val unknown = Constants.getWHOGuidelineValueForSenDevId(context, "nothing", ppb)
        assertEquals(15f, unknown.guidelineValue, 0f)
        assertEquals("", unknown.guidelineText)
    }

    @Test
    fun gasSensorIdsDependOnTheUnitAndFallBackToPpbThenToAqiIn() {
        val co = context.getString(R.string.sendevid_co)
        // CO maps to a different sensor id per unit: 34 for micrograms, 20 for ppm, 33 for ppb. An
        // unknown unit falls back to the ppb id.
        assertEquals(34, Constants.getSensorIdFromSenDevId(context, co, context.getString(R.string.pm_unit)))
        assertEquals(20, Constants.getSensorIdFromSenDevId(context, co, context.getString(R.string.ppm)))
        assertEquals(33, Constants.getSensorIdFromSenDevId(context, co, context.getString(R.string.ppb)))
        assertEquals(33, Constants.getSensorIdFromSenDevId(context, co, "unknown unit"))
        // TVOC with an unknown unit still gives its own id, 18, and a sensor that is not known at
        // all gives 1.
        assertEquals(18, Constants.getSensorIdFromSenDevId(context, context.getString(R.string.sendevid_tvoc), "unknown unit"))
        assertEquals(1, Constants.getSensorIdFromSenDevId(context, "unknown sensor", ""))
        // The reverse lookup turns id 20 back into the ppm CO sensor id, which matches the forward
        // mapping.
        assertEquals(context.getString(R.string.sendevid_co_ppm), Constants.getParameterSenDevIdBasedOnSensorId(context, 20))
    }

    @Test
    fun windBearingsNameTheirDirection() {
        // 150 and 300 lie between compass points and resolve to south-east and north-west; 360
        // wraps round to north, like 0.
        val names = mapOf(
            0.0 to R.string.north, 45.0 to R.string.north_east, 90.0 to R.string.east,
            150.0 to R.string.south_east, 180.0 to R.string.south, 225.0 to R.string.south_west,
            270.0 to R.string.west, 300.0 to R.string.north_west, 360.0 to R.string.north
        )
        for ((bearing, name) in names) {
            assertEquals("$bearing°", context.getString(name), Constants.getCardinalDirection(context, bearing))
        }
        // getDirection returns a separate direction string for the same bearing, not the cardinal
        // name.
        assertEquals(context.getString(R.string.south_east_direction), Constants.getDirection(context, 150.0))
    }

    @Test
    fun uvExposureTimeGrowsWithSkinTypeAndUnknownTypesGetTheShortest() {
        // Exposure time grows with skin type: 1 gives ten minutes, 3 gives thirty, 6 gives more
        // than sixty; 9, outside the known types, falls back to ten minutes.
        assertEquals(context.getString(R.string.ten_minutes), Constants.getUVDurationForSkinType(context, 1))
        assertEquals(context.getString(R.string.thirty_minutes), Constants.getUVDurationForSkinType(context, 3))
        assertEquals(context.getString(R.string.more_than_sixty_minutes), Constants.getUVDurationForSkinType(context, 6))
        assertEquals(context.getString(R.string.ten_minutes), Constants.getUVDurationForSkinType(context, 9))
    }

    @Test
    fun timeAgoShortensSecondsAndMinutesAndMonthsAreZeroBased() {
        val seconds = context.getString(R.string.seconds)
        val minutes = context.getString(R.string.minutes_widget)
        // Only the seconds and minutes words are swapped for their short forms; an hours text
        // passes through unchanged, and null gives the placeholder.
        assertEquals("10 ${context.getString(R.string.secs)} ago", Constants.getTimeAgo(context, "10 $seconds ago"))
        assertEquals("5 ${context.getString(R.string.mins)} ago", Constants.getTimeAgo(context, "5 $minutes ago"))
        assertEquals("3 hours ago", Constants.getTimeAgo(context, "3 hours ago"))
        assertEquals(context.getString(R.string.value_placeholder), Constants.getTimeAgo(context, null))

        // Month indexes are zero-based, 0 for January and 11 for December; 12 is out of range and
        // gives an empty string.
        assertEquals(context.getString(R.string.jan), Constants.getMonthForIndex(context, 0))
        assertEquals(context.getString(R.string.dec), Constants.getMonthForIndex(context, 11))
        assertEquals("", Constants.getMonthForIndex(context, 12))
    }
}
