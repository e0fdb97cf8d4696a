/*
 * Robolectric tests of the nearby-stations sheet opened from the Home tab. They cover choosing a
 * station, measuring from a picked city, bringing the sheet and the location popup back after
 * recreation, and a reply with no locations. Before each test, start() serves CITY_DATA and picks
 * station 501, and stop() ends the server afterwards. The sheet is a NearbyLocationsDialog found
 * by its TAG in the Home fragment's child fragment manager. The tests poll with waitFor because
 * its dialog and list fill in later.
 */
package com.app.home_screen

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.home_screen.HomeTestSupport.chooseStation
import com.app.home_screen.HomeTestSupport.openHomeTab
import com.app.home_screen.HomeTestSupport.waitFor
import com.app.home_screen.utils.DesiredLocationDialogFragment
import com.app.home_screen.utils.NearbyLocationsDialog
import com.app.stubserver.StubServer
import com.app.utils.PreferenceManager
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

/** The stations near the shown one, and choosing one of them. */
@RunWith(RobolectricTestRunner::class)
class NearbyStationsTest {

    /**
     * Replaced mid-test in one case; stop() then ends whichever server is current.
     */
    private lateinit var server: StubServer
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = HomeTestSupport.startServer(HomeTestSupport.CITY_DATA)
        chooseStation(context, "501", "18.53", "73.85")
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun aNearbyStationCanBeChosen() {
        val (_, home) = openHomeTab()
        // Tapping llNearestMonitor is what opens the nearby-stations sheet.
        home.binding.llNearestMonitor.performClick()
        val sheet = waitFor("the nearby stations") {
            home.childFragmentManager.findFragmentByTag(NearbyLocationsDialog.TAG) as NearbyLocationsDialog?
        }
        // The nearest station heads the sheet; the others are listed.
        val list = waitFor("the list") {
            sheet.dialog?.findViewById<RecyclerView>(R.id.recycler_nearby_locations)?.takeIf { it.adapter != null }
        }
        // One row: with the shown station at the head, only Kothrud is left for the list.
        assertEquals(1, list.adapter!!.itemCount)
        val row = waitFor("the Kothrud row") { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.rl_container) }
        row.performClick()

        // Picking the row moves the Home tab to Kothrud, whose AQI is 140 and whose id 502 becomes
        // the stored locationId.
        waitFor("Kothrud on the home tab") { home.binding.txtCurrentLocation.text.toString() == "Kothrud" }
        assertEquals("140", home.binding.txtAqi.text.toString())
        assertEquals("502", PreferenceManager(context).getStringPref("locationId"))
    }

    @Test
    fun afterACityPickTheNearbyStationsAreMeasuredFromThatCity() {
        // A station in Paris besides Pune's; Pune chosen by its city id, stored at -1, -1 as the first start leaves it
        server.stop()
        // The server is restarted because its data is fixed when it starts. The replace puts the
        // Paris station first in the stations array and only works if that exact text occurs in
        // CITY_DATA.
        server = HomeTestSupport.startServer(HomeTestSupport.CITY_DATA.replace(""""stations": [""", """"stations": [
            {"locationId": "601", "location": "Le Marais", "city": "Paris", "cityId": 8, "state": "Ile-de-France", "country": "France",
             "lat": 48.86, "lon": 2.36, "readings": [{"minutesAgo": 5, "AQI-IN": 40, "pm25": 10, "pm10": 20}]},"""))
        // Id 7 is read as a city id because of the searchType set just below.
        chooseStation(context, "7", "-1.0", "-1.0")
        PreferenceManager(context).setStringPref("searchType", "cityId")
        val (_, home) = openHomeTab()
        home.binding.llNearestMonitor.performClick()
        val sheet = waitFor("the nearby stations") {
            home.childFragmentManager.findFragmentByTag(NearbyLocationsDialog.TAG) as NearbyLocationsDialog?
        }
        val city = waitFor("the nearest station's city") {
            sheet.dialog?.findViewById<TextView>(R.id.txt_city_name)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        // Pune rather than Paris must head the sheet, so the distances come from the picked city
        // and not from the stored -1, -1.
        assertEquals("Pune", city)
    }

    @Test
    fun theNearbyStationsComeBackWhenTheScreenIsRecreated() {
        val (_, home, controller) = openHomeTab()
        home.binding.llNearestMonitor.performClick()
        // Here the wait is only for the fragment to exist, not for its list.
        waitFor("the nearby stations") { home.childFragmentManager.findFragmentByTag(NearbyLocationsDialog.TAG) }
        // Turning the device recreates the screen while the sheet is shown.
        val main = controller.recreate().get()
        // The old home reference belongs to the destroyed activity, so the new HomeFragment is
        // found by its tag "home" on the new activity.
        val sheet = waitFor("the nearby stations again") {
            (main.supportFragmentManager.findFragmentByTag("home") as HomeFragment?)
                ?.childFragmentManager?.findFragmentByTag(NearbyLocationsDialog.TAG) as NearbyLocationsDialog?
        }
        val list = waitFor("the list") {
            sheet.dialog?.findViewById<RecyclerView>(R.id.recycler_nearby_locations)?.takeIf { it.adapter != null }
        }
        assertEquals(1, list.adapter!!.itemCount)
        // The heading still names the shown station after the rebuild.
        assertEquals("Shivaji Nagar", sheet.dialog!!.findViewById<TextView>(R.id.txt_location_name).text.toString())
    }

    @Test
    fun theLocationPopupComesBackWhenTheScreenIsRecreatedAndAPlaceCanBeChosen() {
        val (_, home, controller) = openHomeTab()
        home.binding.llNearestMonitor.performClick()
        val sheet = waitFor("the nearby stations") {
            home.childFragmentManager.findFragmentByTag(NearbyLocationsDialog.TAG) as NearbyLocationsDialog?
        }
        // The change-location link sits inside the sheet's dialog, so the wait holds until that
        // dialog is showing.
        waitFor("the sheet's dialog") { sheet.dialog?.takeIf { it.isShowing } }!!.findViewById<View>(R.id.txt_change_location).performClick()
        waitFor("the location popup") { home.childFragmentManager.findFragmentByTag(DesiredLocationDialogFragment.TAG) }
        // Turning the device recreates the screen while the popup is shown.
        val main = controller.recreate().get()
        val newHome = waitFor("the home tab again") { main.supportFragmentManager.findFragmentByTag("home") as HomeFragment? }
        val popup = waitFor("the location popup again") {
            newHome.childFragmentManager.findFragmentByTag(DesiredLocationDialogFragment.TAG) as DesiredLocationDialogFragment?
        }
        val bigCities = waitFor("the big cities") {
            // childCount > 0 waits for attached rows, because getChildAt(0) below needs a view
            // that has been laid out.
            popup.dialog?.findViewById<RecyclerView>(R.id.recycler_big_cities)?.takeIf { it.childCount > 0 }
        }
        bigCities.getChildAt(0).findViewById<View>(R.id.card_container).performClick()
        waitFor("Pune on the home tab") { newHome.binding.txtCurrentLocation.text.toString() == "Pune" }
        // The first big city is Pune, stored as locationId 7.
        assertEquals("7", PreferenceManager(context).getStringPref("locationId"))
    }

    @Test
    fun aNearbyReplyWithoutLocationsDoesNotCrashTheApp() {
        val (_, home) = openHomeTab()
        // From here on the server answers every call with an empty object.
        val empty = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        empty.createContext("/") { exchange ->
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        empty.start()
        // From here on, calls that use api.host go to the empty server; the stub server still runs
        // and is stopped in stop().
        System.setProperty("api.host", "127.0.0.1:${empty.address.port}")
        val crashes = ArrayList<Throwable>()
        // Failures on any thread are collected here instead of being thrown, and the lock guards
        // the list against the server and worker threads.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes.add(e) } }
        try {
            home.binding.llNearestMonitor.performClick()
            val sheet = waitFor("the nearby stations") {
                home.childFragmentManager.findFragmentByTag(NearbyLocationsDialog.TAG) as NearbyLocationsDialog?
            }
            // The sheet's ioScope has no child jobs left once its request is done, and by then any
            // crash from reading the reply has been recorded.
            waitFor("the reply to be read") { sheet.ioScope.coroutineContext.job.children.none() }
            assertEquals(emptyList<Throwable>(), synchronized(crashes) { crashes.toList() })
        } finally {
            // The finally block restores the default handler and stops the empty server even when
            // the assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(null)
            empty.stop(0)
        }
    }
}
