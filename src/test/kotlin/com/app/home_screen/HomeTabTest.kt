/*
 * Tests the Home tab's air quality display for a chosen station, served from the StubServer's city
 * data, which tests change under a lock. It covers the values and gauge shown on first load, and
 * the switch to another AQI standard when the screen resumes. It also covers replacing a refused
 * token, pull-to-refresh through checkToken, and the server error screen when the server is gone.
 * openHomeTab returns the main activity and the Home fragment, plus a controller whose pause and
 * resume trigger the reload.
 */
package com.app.home_screen

import android.content.Context
import com.app.R
import com.app.ServerErrorActivity
import com.app.home_screen.adapters.DashViewPagerAdapter
import com.app.home_screen.HomeTestSupport.chooseStation
import com.app.home_screen.HomeTestSupport.openHomeTab
import com.app.home_screen.HomeTestSupport.waitFor
import com.app.stubserver.StubServer
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.triggertrap.seekarc.SeekArc
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The AQI of the chosen location on the Home tab, and the token check it starts with. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    private lateinit var server: StubServer
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = HomeTestSupport.startServer(HomeTestSupport.CITY_DATA)
        chooseStation(context, "501", "18.53", "73.85")
    }

    @After
    fun stop() {
        // One test stops the server itself, so runCatching keeps a failure from stopping it again
        // from failing the teardown.
        runCatching { server.stop() }
    }

    @Test
    fun homeTabShowsTheAqiOfTheChosenStation() {
        // The station also reports humidity (95 %), a comfort reading in its sensors-meta
        val humidity = JsonParser.parseString("""{"id": "h", "uniqueId": 12, "name": "Humidity", "unit": "%", "category": ["comfort"], "ranges": [
            {"id": "range1", "name": "Dry", "min": 0, "max": 30, "color": "#EEC732", "absoluteColors": ["#EEC732", "#EEC732"]},
            {"id": "range2", "name": "Good", "min": 31, "max": 60, "color": "#59B61F", "absoluteColors": ["#59B61F", "#59B61F"]},
            {"id": "range3", "name": "Humid", "min": 61, "max": 100, "color": "#EA8C34", "absoluteColors": ["#EA8C34", "#EA8C34"]}]}""")
        // The sensor, its meta entry and its reading all go in under the data's lock before the
        // tab opens.
        synchronized(server.data()) {
            server.data().getAsJsonArray("sensors").add(JsonParser.parseString("""{"senDevId": "h", "sensorid": 12, "sensorName": "Humidity", "sensorUnit": "%"}"""))
            server.data().getAsJsonArray("sensorsMeta").add(humidity)
            server.data().getAsJsonArray("stations")[0].asJsonObject.getAsJsonArray("readings")[0].asJsonObject.addProperty("h", 95)
        }
        // The same meta, humidity included, is also stored in preferences before the tab opens.
        PreferenceManager(context).setStringPref("parameter_ranges_data", server.data().getAsJsonArray("sensorsMeta").toString())
        val (_, home, controller) = openHomeTab()
        val binding = home.binding
        assertEquals("Shivaji Nagar", binding.txtCurrentLocation.text.toString())
        assertEquals("87", binding.txtAqi.text.toString())
        assertEquals("Moderate", binding.txtAqiCondition.text.toString())
        // PM2.5 at 72 is in its third band, PM10 at 60 only in its second; humidity, higher in its
        // own third band, is listed but is no pollutant.
        assertEquals("PM2.5", binding.txtPrimaryPollutant.text.toString())
        // Three rows: PM2.5, PM10 and humidity.
        assertEquals(3, binding.recyclerParameters.adapter!!.itemCount)
        // The reading's age is shown relative to the current time.
        assertEquals("5 minutes ago", binding.txtLastUpdated.text.toString())
        // The gauge on the first dashboard page stands at the AQI
        val gauge = (binding.viewPagerDashboard.adapter as DashViewPagerAdapter).mMyLocationFragment
        // The gauge sits on a fragment inside the dashboard pager, so the wait is for that
        // fragment's view to exist and reach a progress of 87.
        waitFor("the gauge") { gauge.view?.findViewById<SeekArc>(R.id.seek_arc)?.takeIf { it.progress == 87 } }

        // The AQI-US standard chosen in Settings shows when the screen is back
        synchronized(server.data()) {
            // An aqi value of 120 is added beside the AQI-IN value the tab showed first.
            server.data().getAsJsonArray("stations")[0].asJsonObject.getAsJsonArray("readings")[0].asJsonObject.addProperty("aqi", 120)
        }
        // The standard named aqi is stored as JSON in preferences, as the Settings choice would
        // store it.
        PreferenceManager(context).setCurrentAQIStandardPublic(Gson().toJson(Constants.getAQIStandardSettingsModelByName("aqi")))
        // Pausing and resuming the activity makes the tab load again under the new standard.
        controller.pause().resume()
        waitFor("the AQI-US") { binding.txtAqi.text.toString() == "120" }
        assertEquals("aqi", binding.txtAqiUnit.text.toString())
    }

    @Test
    fun aRefusedTokenIsReplacedAndTheLocationStillShown() {
        // A token named expired is stored before the tab opens, so the tab's first request carries
        // it.
        PreferenceManager(context).setStringPref("auth_token", "expired")
        val (_, home) = openHomeTab()
        // Read without waiting: the location is already shown when openHomeTab returns, even
        // though the token was refused.
        assertEquals("87", home.binding.txtAqi.text.toString())
        assertNotEquals("expired", PreferenceManager(context).getStringPref("auth_token"))
    }

    @Test
    fun pullToRefreshLoadsTheLatestReading() {
        val (_, home) = openHomeTab()
        // A new reading arrives at the station
        val station = server.data().getAsJsonArray("stations")[0].asJsonObject
        val reading = com.google.gson.JsonObject()
        // The server keeps times as it stored them at start ("minutesAgo" is read only then)
        reading.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)))
        reading.addProperty("AQI-IN", 160)
        synchronized(server.data()) { station.getAsJsonArray("readings").add(reading) }
        // Setting isRefreshing and calling checkToken do by hand what a pull starts.
        home.binding.swipeRefresh.isRefreshing = true
        home.checkToken()
        waitFor("the new reading") { home.binding.txtAqi.text.toString() == "160" }
        // 160 falls in the Poor band.
        assertEquals("Poor", home.binding.txtAqiCondition.text.toString())
    }

    @Test
    fun aServerThatCannotBeReachedOpensTheServerErrorScreen() {
        val (main, home) = openHomeTab()
        // Stopping the server before the refresh makes the token check fail to connect.
        server.stop()
        // Pull to refresh checks the token again, against a server that is gone
        home.binding.swipeRefresh.isRefreshing = true
        home.checkToken()
        val next = waitFor("the error screen") {
            // Drains the started intents until one is for ServerErrorActivity, since others may
            // have started before it. generateSequence ends at the first null, and the wait
            // repeats while no match is found.
            generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == ServerErrorActivity::class.java.name }
        }
        // The error screen is told which API to retry, here the nearest-location lookup.
        assertEquals("https://data-service.example/api/v1/getNearestLocation", next.getStringExtra("retryApiCode"))
        // The refresh spinner is turned off after the failure.
        assertEquals(false, home.binding.swipeRefresh.isRefreshing)
    }
}
