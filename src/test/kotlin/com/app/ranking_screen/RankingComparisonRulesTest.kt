/*
 * Exercises RankingComparisonActivity, built directly here, through its binding. A city is
 * searched in edtSearchLocation and picked from the dropdown row, then appears as a line in
 * lineChart whose label lines() reads back. The tests check four rules: one city cannot be added
 * twice, and a fourth is refused once three are shown. Deleting a legend frees its place and
 * leaves the other line, and a failed chart load leaves the chart empty with a message.
 */
package com.app.ranking_screen

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.ranking_screen.TabTestSupport.column
import com.app.ranking_screen.TabTestSupport.context
import com.app.ranking_screen.TabTestSupport.rows
import com.app.ranking_screen.TabTestSupport.waitFor
import com.app.ranking_screen.activities.RankingComparisonActivity
import com.app.stubserver.StubServer
import com.github.mikephil.charting.data.LineData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The comparison's three places: each at most once, no fourth, and a freed slot. */
@RunWith(RobolectricTestRunner::class)
class RankingComparisonRulesTest {

    private lateinit var server: StubServer
    private lateinit var compare: RankingComparisonActivity

    @Before
    fun openComparison() {
        server = TabTestSupport.startServer()
        TabTestSupport.laterRunInPune()
        compare = Robolectric.buildActivity(
            RankingComparisonActivity::class.java, Intent(context, RankingComparisonActivity::class.java)
        ).setup().get()
    }

    @After
    fun stopServer() {
        // aFailedLoadSaysSo has stopped it already
        runCatching { server.stop() }
    }

    // Searches the city and picks it from the cities found
    private fun add(city: String) {
        search(city).performClick()
    }

    // Searches the city and gives the row of the city found. The card shows the last search's
    // results until the new ones arrive, so the row must name the city searched.
    private fun search(city: String): View {
        compare.binding.edtSearchLocation.setText(city)
        val cities = compare.binding.recyclerCities
        waitFor("$city found") {
            compare.binding.cardSearchDropdown.visibility == View.VISIBLE && cities.adapter?.itemCount == 1 &&
                column(cities, R.id.txt_location_name)[0].startsWith("$city, ")
        }
        // The cl_container of the single row is the view that takes the click.
        return rows(cities)[0].findViewById(R.id.cl_container)
    }

    private fun lines(): List<String> {
        // A chart with no data yet has null data, which gives an empty list rather than a failure.
        val data = compare.binding.lineChart.data as LineData? ?: return emptyList()
        return (0 until data.dataSetCount).map { data.getDataSetByIndex(it).label }
    }

    @Test
    fun aPlaceIsComparedOnlyOnce() {
        add("Pune")
        waitFor("the line of Pune") { lines() == listOf("Pune") }

        add("Pune")
        assertEquals(context.getString(R.string.location_already_added), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Pune"), lines())
        assertEquals(View.GONE, compare.binding.cardSearchDropdown.visibility)
    }

    @Test
    fun threePlacesAtMost() {
        add("Pune")
        waitFor("one line") { lines().size == 1 }
        add("Mumbai")
        waitFor("two lines") { lines().size == 2 }
        add("Kathmandu")
        waitFor("three lines") { lines() == listOf("Pune", "Mumbai", "Kathmandu") }
        // With three places the search field turns INVISIBLE. Typing into it anyway brings only
        // the limit message and no dropdown.
        assertEquals(View.INVISIBLE, compare.binding.edtSearchLocation.visibility)

        compare.binding.edtSearchLocation.setText("Delhi")
        assertEquals(context.getString(R.string.only_3_locations_allowed), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, compare.binding.cardSearchDropdown.visibility)
    }

    @Test
    fun deletingAPlaceFreesItsSlot() {
        add("Pune")
        waitFor("one line") { lines().size == 1 }
        add("Mumbai")
        waitFor("two lines") { lines() == listOf("Pune", "Mumbai") }

        compare.binding.imgDeleteLocation.performClick()

        // Deleting the first place leaves Mumbai as the only line. Its legend stays in the second
        // slot while the first hides, and the search field comes back.
        waitFor("the line of Mumbai alone") { lines() == listOf("Mumbai") }
        assertEquals(View.GONE, compare.binding.clLegend1.visibility)
        assertEquals(View.VISIBLE, compare.binding.clLegend2.visibility)
        assertEquals(View.VISIBLE, compare.binding.edtSearchLocation.visibility)

        compare.binding.imgDeleteLocation2.performClick()
        // After the second delete no data sets remain, so lines() is empty.
        waitFor("an empty chart") { lines().isEmpty() }
        assertEquals(View.GONE, compare.binding.clLegend2.visibility)
    }

    @Test
    fun aFailedLoadSaysSo() {
        // The row is found while the server still runs, so only the chart request made after the
        // click meets the stopped server.
        val pune = search("Pune")
        server.stop()
        pune.performClick()

        waitFor("the message") { ShadowToast.getTextOfLatestToast() == context.getString(R.string.could_not_get_chart_data) }
        assertEquals(emptyList<String>(), lines())
    }
}
