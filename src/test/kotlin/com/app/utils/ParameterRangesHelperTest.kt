/*
 * Parses a small sensors-meta JSON list once per test instance and checks the helpers that read
 * it: finding a parameter, choosing the range a reading falls in, and picking that range's colour
 * shade. PM2.5 has three ranges that share their bounds, the last one open-ended, each with one or
 * two shades. CO2 has a single closed range and extra ids in multipleIds. Lookups that find
 * nothing return null or a fixed fallback colour, never an exception.
 */
package com.app.utils

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules that turn a reading into a range, a label and a colour from the parameter ranges the
 * server sends (sensors-meta JSON).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ParameterRangesHelperTest {

    /**
     * Builds one range's JSON; colours is spliced in raw as the absoluteColors array, so each
     * entry must already be a quoted hex string.
     */
    private fun range(name: String, min: Int, max: Int, colours: String, infinity: Boolean = false) =
        """{"id":"$name","name":"$name","min":$min,"max":$max,"color":"#000000","absoluteColors":[$colours],
            "rangeImageUrl":"","isMaxInfinity":$infinity,"maxInfinityText":""}"""

    /**
     * The !! holds because this literal always parses; CO2's multipleIds mixes 41 with 42.0, so
     * ids written as decimals must still match an integer lookup.
     */
    private val ranges = ParameterRangesHelper.getParameterRangesArrayFromJson(
        """[{"id":"pm25","uniqueId":3,"name":"PM2.5","unit":"ug/m3","ranges":[
              ${range("Good", 0, 50, "\"#00FF00\",\"#008000\"")},
              ${range("Moderate", 50, 100, "\"#FFFF00\"")},
              ${range("Severe", 100, 250, "\"#FF0000\",\"#800000\"", infinity = true)}]},
            {"id":"co2","uniqueId":9,"name":"CO2","unit":"ppm","multipleIds":[41,42.0],"ranges":[
              ${range("Good", 400, 1000, "\"#00FF00\"")}]}]"""
    )!!

    @Test
    fun parametersAreFoundByUniqueIdAnyOfTheirIdsOrIdAndUnit() {
        // A parameter is found by uniqueId 3, by one of its multipleIds such as 42, or by text and
        // unit, with unit case ignored ("PPM" matches "ppm"). Unknown ids, a wrong unit and an
        // empty JSON string all give null.
        assertEquals("PM2.5", ParameterRangesHelper.getParameterData(3, ranges)?.name)
        assertEquals("CO2", ParameterRangesHelper.getParameterData(42, ranges)?.name)
        assertEquals("CO2", ParameterRangesHelper.getParameterData("CO2", "PPM", ranges)?.name)
        assertNull(ParameterRangesHelper.getParameterData(4, ranges))
        assertNull(ParameterRangesHelper.getParameterData("pm25", "ppm", ranges))
        assertNull(ParameterRangesHelper.getParameterRangesArrayFromJson(""))
    }

    @Test
    fun aSharedBoundBelongsToTheFirstRangeAndOnlyAnOpenRangeTakesValuesAboveIt() {
        val pm25 = ranges[0]
        // 50 is both Good's max and Moderate's min and resolves to Good, so ranges are tried in
        // order with an inclusive upper bound. 900 is far above Severe's 250 but lands there
        // because Severe is open. -1 is below every min.
        assertEquals("Good", ParameterRangesHelper.getParameterRangeByValue(50.0, pm25)?.name)
        assertEquals("Moderate", ParameterRangesHelper.getParameterRangeByValue(50.5, pm25)?.name)
        assertEquals("Severe", ParameterRangesHelper.getParameterRangeByValue(900.0, pm25)?.name)
        assertNull(ParameterRangesHelper.getParameterRangeByValue(-1.0, pm25))
        assertEquals("Severe", Constants.getRangeForValue(900.0, pm25)?.name)
        // CO2's only range is closed at 1000, so 2000 finds nothing.
        assertNull(Constants.getRangeForValue(2000.0, ranges[1]))
    }

    @Test
    fun theColourIsTheShadeAtTheValuesPlaceInItsRange() {
        // The shade follows where the value sits in Good's 0 to 50: 10 lies low and gets the first
        // shade, while 30 and the bound 50 get the second. 900 gets Severe's last shade.
        assertEquals(Color.parseColor("#00FF00"), Constants.ColorForValueNew(3, 10.0, ranges))
        assertEquals(Color.parseColor("#008000"), Constants.ColorForValueNew(3, 30.0, ranges))
        assertEquals(Color.parseColor("#008000"), Constants.ColorForValueNew(3, 50.0, ranges))
        assertEquals(Color.parseColor("#800000"), Constants.ColorForValueNew(3, 900.0, ranges))
        // No range for the value: 0 (transparent), but CO2 has its own green and the range-only
        // lookup a light grey.
        assertEquals(0, Constants.ColorForValueNew(3, -5.0, ranges))
        assertEquals(0, Constants.ColorForValueNew(7, 10.0, ranges))
        assertEquals(Color.parseColor("#59B61F"), Constants.ColorForValueNew(41, 5000.0, ranges))
        assertEquals(Color.parseColor("#F4F7FE"), Constants.getColorForValue(-5.0, ranges[0]))
    }
}
