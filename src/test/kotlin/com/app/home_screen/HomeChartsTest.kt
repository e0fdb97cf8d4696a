/*
 * Tests the Home tab's charts against the StubServer's city data, with one station chosen before
 * each test. It covers the 24-hour bar chart and its 7-day view, and the expanded history screen
 * with its min, max and share. It also covers the station-versus-city line chart, its expanded
 * screen and its marker. Each expanded screen is built from the intent the Home tab started, and
 * chart data is waited for because it loads after the screen is shown. Tests that need another
 * reading or user data change the server's data under a lock or restart the server before opening
 * the tab.
 */
package com.app.home_screen

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.app.clearFileProviderRoots
import com.app.home_screen.HomeTestSupport.chooseStation
import com.app.home_screen.HomeTestSupport.logIn
import com.app.home_screen.HomeTestSupport.openHomeTab
import com.app.home_screen.HomeTestSupport.waitFor
import com.app.home_screen.activities.HomeComparisonChartExpandedActivity
import com.app.home_screen.adapters.DashViewPagerAdapter
import com.app.home_screen.utils.charts.HomeComparisonExpandedMarkerView
import com.app.home_screen.activities.HomeHistoryChartExpandedActivity
import com.app.R
import com.app.stubserver.StubServer
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.highlight.Highlight
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The history chart of the Home tab with its expanded screen, and the comparison of two places. */
@RunWith(RobolectricTestRunner::class)
class HomeChartsTest {

    private lateinit var server: StubServer
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        clearFileProviderRoots()
        server = HomeTestSupport.startServer(HomeTestSupport.CITY_DATA)
        chooseStation(context, "501", "18.53", "73.85")
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun historyChartShowsTheLast24HoursAndExpandsToAScreenThatShares() {
        val (main, home) = openHomeTab()
        // Two readings an hour apart: two hourly bars, the oldest first.
        val bars = waitFor("the history chart") { home.binding.barChartHome.data?.getDataSetByIndex(0) }
        // Entry 0 is the older reading at 95 and entry 1 the newer at 87, in time order.
        assertEquals(2, bars.entryCount)
        assertEquals(95f, bars.getEntryForIndex(0).y)
        assertEquals(87f, bars.getEntryForIndex(1).y)

        home.binding.imgExpandHistory.performClick()
        // The expand icon's intent is taken from the main activity, which hosts the Home fragment.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(HomeHistoryChartExpandedActivity::class.java.name, intent.component!!.className)
        val expanded = Robolectric.buildActivity(HomeHistoryChartExpandedActivity::class.java, intent).setup().get()
        val expandedBars = waitFor("the expanded chart") { expanded.binding.barChartHome.data?.getDataSetByIndex(0) }
        assertEquals(2, expandedBars.entryCount)
        // Min and max are the lowest and highest of the bars, 87 and 95, written without decimals.
        assertEquals("87", expanded.binding.txtMinValue.text.toString())
        assertEquals("95", expanded.binding.txtMaxValue.text.toString())

        expanded.binding.imgShare.performClick()
        val chooser = shadowOf(expanded).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Sharing goes through a chooser, and the intent it wraps carries the chart as a PNG
        // image.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", share.type)
    }

    @Test
    fun sevenDaysShowsOneBarForEachDayWithReadings() {
        // A reading three days ago, which the last 24 hours leave out
        val station = server.data().getAsJsonArray("stations")[0].asJsonObject
        val reading = JsonObject()
        // A fixed US locale keeps the formatted digits and pattern the same whatever the default
        // locale is.
        reading.addProperty("time", LocalDateTime.now().minusDays(3).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)))
        reading.addProperty("AQI-IN", 200)
        // The lock on the shared data object guards the edit, and the tab opens only after the
        // reading is in place.
        synchronized(server.data()) { station.getAsJsonArray("readings").add(reading) }
        val (_, home) = openHomeTab()
        // Still two hourly bars, so the three-day-old reading is left out of the 24-hour view.
        waitFor("the 24 hour chart") { home.binding.barChartHome.data?.getDataSetByIndex(0)?.entryCount == 2 }

        home.binding.txt7Days.performClick()
        val days = waitFor("the daily bars") {
            // Only the 200 reading falls on the first day, so a first bar of 200 shows the daily
            // data has replaced the hourly.
            home.binding.barChartHome.data?.getDataSetByIndex(0)?.takeIf { it.getEntryForIndex(0).y == 200f }
        }
        // That day, then today's (or yesterday's and today's, just after midnight)
        assertTrue(days.entryCount in 2..3)
        assertEquals(View.VISIBLE, home.binding.viewUnderline7Days.visibility)
    }

    @Test
    fun comparisonScreenDrawsTheStationBesideItsCity() {
        val (main, home) = openHomeTab()
        // Two data sets: the station's line and its city's line.
        waitFor("the comparison chart") { home.binding.lineChartComparison.data?.dataSetCount == 2 }

        home.binding.imgExpandComparison.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(HomeComparisonChartExpandedActivity::class.java.name, intent.component!!.className)
        val comparison = Robolectric.buildActivity(HomeComparisonChartExpandedActivity::class.java, intent).setup().get()
        val chart = waitFor("the comparison lines") {
            comparison.findViewById<LineChart>(R.id.line_chart).data?.takeIf { it.dataSetCount == 2 }
        }
        assertTrue(chart.getDataSetByIndex(0).entryCount > 0)
    }

    @Test
    fun aTappedPointOnTheComparisonScreenShowsItsMarker() {
        val (main, home) = openHomeTab()
        waitFor("the comparison chart") { home.binding.lineChartComparison.data?.dataSetCount == 2 }
        home.binding.imgExpandComparison.performClick()
        val comparison = Robolectric.buildActivity(HomeComparisonChartExpandedActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val lineChart = comparison.findViewById<LineChart>(R.id.line_chart)
        val lines = waitFor("the comparison lines") { lineChart.data?.takeIf { it.dataSetCount == 2 } }
        // The chart is given a fixed size, so highlightValue has a drawn area to place the point
        // in.
        lineChart.layout(0, 0, 1080, 640)
        // Highlights x 0 at the first entry's y on data set 0, as a tap would. The true asks the
        // chart to call its selection listener.
        lineChart.highlightValue(Highlight(0f, lines.getDataSetByIndex(0).getEntryForIndex(0).y, 0), true)
        assertTrue(lineChart.marker is HomeComparisonExpandedMarkerView)
    }

    @Test
    fun theSecondDashboardPageSetsTheStationBesideTheUsersCity() {
        // Logging in and restarting the server with USER_DATA give the comparison page a user's
        // city to show.
        logIn(context)
        server.stop()
        // The new server replaces the one start() opened, with user data added to the city data.
        server = HomeTestSupport.startServer(HomeTestSupport.cityData(extra = HomeTestSupport.USER_DATA))
        val (_, home) = openHomeTab()
        // Page 1 of the dashboard pager holds the comparison fragment.
        home.binding.viewPagerDashboard.currentItem = 1
        val page = waitFor("the comparison page") {
            (home.binding.viewPagerDashboard.adapter as DashViewPagerAdapter).mLocationComparisonFragment.view
                ?.takeIf { it.findViewById<TextView>(R.id.txt_city_aqi_value).text.isNotEmpty() }
        }
        assertEquals("Shivaji Nagar", page.findViewById<TextView>(R.id.txt_location_name).text.toString())
        assertEquals("87", page.findViewById<TextView>(R.id.txt_location_aqi_value).text.toString())
        assertEquals("Pune", page.findViewById<TextView>(R.id.txt_city_name).text.toString())
    }
}
