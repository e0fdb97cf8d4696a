/*
 * Covers the search screen reached from the home tab's top bar. The served data gives Kothrud an
 * extra US AQI reading. The test checks that the search intent carries the shown country, then
 * switches the stored standard to the US AQI before building the search screen, so that the found
 * row shows 163. Picking the row must finish the search screen with locationId 502 and save a
 * recent search. Once the result is fed back, the home tab shows Kothrud, and a fresh search
 * screen lists one recent search.
 */
package com.app.home_screen

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.home_screen.HomeTestSupport.chooseStation
import com.app.home_screen.HomeTestSupport.openHomeTab
import com.app.home_screen.HomeTestSupport.waitFor
import com.app.home_screen.activities.SearchActivity
import com.app.stubserver.StubServer
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.gson.Gson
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

/** Searching a location from the Home tab, and the recent searches kept for next time. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private lateinit var server: StubServer
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Kothrud also reports the US AQI, a sensor the server names "AQI-US"
        server = HomeTestSupport.startServer(HomeTestSupport.CITY_DATA
            .replace(""""sensors": [""", """"sensors": [{"senDevId": "aqi", "sensorid": 2, "sensorName": "AQI-US", "sensorUnit": ""}, """)
            .replace(""""AQI-IN": 140,""", """"AQI-IN": 140, "aqi": 163,"""))
        chooseStation(context, "501", "18.53", "73.85")
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun aSearchedStationIsShownOnTheHomeTabAndKeptAsARecentSearch() {
        val (main, home) = openHomeTab()
        home.binding.includeTopBar.search.performClick()
        val searchIntent = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, searchIntent.component!!.className)
        // The home tab passes along the country of the station it shows, India for 501.
        assertEquals("India", searchIntent.getStringExtra("countryName"))

        // The user has since chosen the US standard: a search row shows the US AQI
        PreferenceManager(context).setCurrentAQIStandardPublic(Gson().toJson(Constants.getAQIStandardSettingsModelByName("aqi")))
        // The standard is changed before the search screen is built, so its rows use the US AQI
        // from the start.
        val search = Robolectric.buildActivity(SearchActivity::class.java, searchIntent).setup().get()
        search.binding.edtSearch.setText("Koth")
        // takeIf keeps polling until the search has returned at least one row.
        val stations = waitFor("the stations found") { search.binding.recyclerStations.adapter?.takeIf { it.itemCount > 0 } }
        // Only Kothrud's name contains "Koth".
        assertEquals(1, stations.itemCount)
        val row = waitFor("the Kothrud row") { search.binding.recyclerStations.findViewHolderForAdapterPosition(0)?.itemView }
        // 163 is Kothrud's "aqi" reading; its AQI-IN value is 140.
        assertEquals("163", row.findViewById<TextView>(R.id.txt_aqi_value).text.toString())
        row.findViewById<View>(R.id.cl_container).performClick()

        assertTrue(search.isFinishing)
        // The pick is returned as an activity result, with the station id in the result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        val result = shadowOf(search).resultIntent
        assertEquals("502", result.getStringExtra("locationId"))
        // The pick is saved in recent_searches during the click, before the result is delivered.
        assertTrue(PreferenceManager(context).getStringPref("recent_searches").contains("Kothrud"))

        // Robolectric does not route the result back by itself, so it is handed to the main
        // activity here.
        shadowOf(main).receiveResult(searchIntent, Activity.RESULT_OK, result)
        waitFor("Kothrud on the home tab") { home.binding.txtCurrentLocation.text.toString() == "Kothrud" }

        // The next search starts with it among the recent searches
        val again = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // Built with no intent, the new search screen reads recent_searches alone; it finds the
        // one entry, Kothrud.
        assertEquals(1, again.findViewById<RecyclerView>(R.id.recycler_recent_searches).adapter!!.itemCount)
    }
}
