/*
 * Broad checks of the Ranking tab against the five stations that TabTestSupport serves. They cover
 * the live list ranked by current AQI-IN, the historical page's country ranking, the comparison
 * screen reached through txt_compare, and the banner and report links. Each test opens
 * MainActivity afresh and waits on views instead of sleeping, because data arrives from the server
 * on other threads. Before the activity starts, the banner test swaps the default server for one
 * whose data includes banner settings.
 */
package com.app.ranking_screen

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.app.MainActivity
import com.app.R
import com.app.ranking_screen.TabTestSupport.column
import com.app.ranking_screen.TabTestSupport.openRanking
import com.app.ranking_screen.TabTestSupport.rows
import com.app.ranking_screen.TabTestSupport.STATIONS
import com.app.ranking_screen.TabTestSupport.waitFor
import com.app.ranking_screen.activities.RankingComparisonActivity
import com.app.stubserver.StubServer
import com.github.mikephil.charting.data.LineData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Ranking tab: the live ranking, the historical ranking and the comparison of places. */
@RunWith(RobolectricTestRunner::class)
class RankingScreenTest {

    private lateinit var server: StubServer

    @Before
    fun laterRunInPune() {
        server = TabTestSupport.startServer()
        TabTestSupport.laterRunInPune()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun liveRankingListsTheCitiesByTheirAqiNow() {
        val main = openRanking()
        val live = main.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        val cities = live.findViewById<RecyclerView>(R.id.recycler_cities)

        waitFor("the ranked cities") { cities.adapter!!.itemCount == 4 }
        assertEquals(listOf("1.", "2.", "3.", "4."), column(cities, R.id.txt_rank))
        assertEquals(
            listOf("New Delhi, India", "Mumbai, India", "Pune, India", "Kathmandu, Nepal"),
            column(cities, R.id.txt_location_name)
        )
        // Pune's 104 comes from its stations' current readings of 87 and 120, whose mean is 103.5.
        assertEquals(listOf("310", "150", "104", "95"), column(cities, R.id.txt_sensor_value))
    }

    @Test
    fun historicalRankingShowsTheCountriesByTheirLatestYearlyAverage() {
        val main = openRanking()
        main.findViewById<View>(R.id.txt_historical_aqi).performClick()
        val historical = waitFor("the historical page") { main.supportFragmentManager.findFragmentByTag("f1")?.view }
        waitFor("the bundled ranking") { historical.findViewById<View>(R.id.loading).visibility == View.GONE }

        val names = historical.findViewById<RecyclerView>(R.id.recycler_city_names)
        // Twelve rows, one for each country in the bundled averages, with India first and
        // Australia last.
        assertEquals(12, rows(names).size)
        assertEquals(listOf("1.", "2.", "3.", "4."), column(names, R.id.txt_rank).take(4))
        assertEquals(
            listOf("India", "Bangladesh", "Pakistan", "Nepal"),
            column(names, R.id.txt_city_name).take(4)
        )
        assertEquals("Australia", column(names, R.id.txt_city_name).last())
    }

    @Test
    fun compareShowsTheLast24HoursOfTheChosenCity() {
        val main = openRanking()
        main.findViewById<View>(R.id.txt_compare).performClick()
        // Robolectric only records the started intent, so the test builds the comparison screen
        // from that intent itself.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(RankingComparisonActivity::class.java.name, intent.component!!.className)
        val compare = Robolectric.buildActivity(RankingComparisonActivity::class.java, intent).setup().get()

        compare.findViewById<EditText>(R.id.edt_search_location).setText("Pune")
        val cities = compare.findViewById<RecyclerView>(R.id.recycler_cities)
        waitFor("the cities found") { cities.adapter?.itemCount == 1 }
        rows(cities)[0].findViewById<View>(R.id.cl_container).performClick()

        val chart = compare.binding.lineChart
        // Waits for exactly one data set, the line of the one city picked.
        waitFor("the chart") { (chart.data as LineData?)?.dataSetCount == 1 }
        val line = chart.data.getDataSetByIndex(0)
        assertEquals("Pune", line.label)
        // Hourly means of both stations, oldest first: (99) then (91) then (87 + 120) / 2
        assertEquals(listOf(99f, 91f, 103.5f), (0 until line.entryCount).map { line.getEntryForIndex(it).y })
        assertEquals(View.VISIBLE, compare.binding.clLegend1.visibility)
        assertEquals("Pune", compare.binding.txtLocation1.text.toString())
        assertEquals(View.GONE, compare.binding.clLegend2.visibility)
    }

    @Test
    fun theBannerAndTheReportOpenTheirPagesInTheBrowser() {
        server.stop()
        // replace changes STATIONS only if its first argument matches exactly. Otherwise the
        // string stays as it was, and the wait below for the banner's link times out.
        server = TabTestSupport.startServer(
            STATIONS.replace(
                """"server": {"status": 1, "appVersion": "1.0",""",
                """"server": {"status": 1, "appVersion": "1.0", "communityMonitorBanner": {"banner_isActive": 0,
                "banner2_isActive": 1, "banner2_link_light": "http://127.0.0.1/b2.png",
                "banner2_link_dark": "http://127.0.0.1/b2-dark.png", "web_link_url": "https://community.example/join"},"""
            )
        )
        // Built with buildActivity rather than openTab, so the test can wait for the server's
        // banner settings before switching to the ranking tab.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("the banner's link") { main.urlCommunityMonitorWeb.isNotEmpty() }
        main.binding.bottomNavigation.selectedItemId = R.id.rankingFragment
        val ranking = waitFor("the ranking tab") { main.supportFragmentManager.findFragmentByTag("ranking")?.view }

        ranking.findViewById<View>(R.id.img_banner).performClick()
        val banner = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, banner.action)
        // With the first banner inactive and the second active, the click opens the configured
        // web_link_url through a view intent.
        assertEquals("https://community.example/join", banner.dataString)

        ranking.findViewById<View>(R.id.ll_report).performClick()
        val report = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, report.action)
        // Only the end of the report link is checked, not its host.
        assertTrue(report.dataString!!.endsWith("/world-air-quality-report"))
    }
}
