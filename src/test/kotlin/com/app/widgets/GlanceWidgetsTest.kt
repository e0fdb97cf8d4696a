/*
 * Places Glance app widgets of three sizes through WidgetTestSupport and checks what they store
 * and draw against a stub server seeded with Pune stations. setUp starts the server, prepares
 * WorkManager and grants the location permissions before any widget is placed; stopServer stops
 * whichever server the test holds last. A widget's fetched locations are read back as JSON from
 * its Glance preferences state, and its drawn views come from the shadow AppWidgetManager and are
 * searched with View.find. Loading finishes after placeWidget returns, so every read goes through
 * waitFor.
 */
package com.app.widgets

import android.Manifest
import android.app.Application
import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.glance.appwidget.GlanceAppWidgetManager
import org.robolectric.RuntimeEnvironment
import com.app.R
import com.app.SplashActivity
import com.app.home_screen.model.Location
import com.app.home_screen.model.Weather
import com.app.stubserver.StubServer
import com.app.utils.PreferenceManager
import com.app.widgets.WidgetTestSupport.glanceState
import com.app.widgets.WidgetTestSupport.placeWidget
import com.app.widgets.WidgetTestSupport.waitFor
import com.app.widgets.widget_glance.AQIPrefs
import com.app.widgets.widget_glance.AQIWidgetMediumReceiver
import com.app.widgets.widget_glance.AQIWidgetReceiver
import com.app.widgets.widget_glance.AQIWidgetSmallReceiver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The Glance widgets placed on the home screen: the chosen location's AQI, parameters and weather. */
@RunWith(RobolectricTestRunner::class)
class GlanceWidgetsTest {

    private lateinit var server: StubServer
    /**
     * A getter, so each read returns the current test's application.
     */
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The server has to be up before a widget is placed, because placing it starts the first
        // fetch.
        server = WidgetTestSupport.startServer(WidgetTestSupport.PUNE)
        WidgetTestSupport.initWorkManager(context)
        shadowOf(context).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Returns the locations a widget has stored, waiting until the stored value is a JSON array.
     */
    private fun shownLocations(appWidgetId: Int, what: String): List<Location> {
        // getGlanceIdBy is a suspend function, so runBlocking bridges it into the test thread.
        val glanceId = runBlocking { GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId) }
        val json = waitFor(what) {
            // A value that does not start with [ is not yet a list, so the wait goes on.
            glanceState(context, appWidgetId)[AQIPrefs.apiData(glanceId)]?.takeIf { it.startsWith("[") }
        }
        // The anonymous TypeToken keeps the List<Location> type that Gson needs.
        return Gson().fromJson(json, object : TypeToken<List<Location>>() {}.type)
    }

    /** The first view, in drawing order from [this], that [test] picks. */
    private fun View.find(test: (View) -> Boolean): View? =
        if (test(this)) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(test) } }

    @Test
    fun theLargeWidgetShowsTheChosenLocationsAqiAndWeather() {
        // The widget location is stored before the widget is placed, so the first fetch uses it.
        WidgetTestSupport.storeWidgetLocation(context, "501", "locationId")

        placeWidget(context, AQIWidgetReceiver::class.java, 11, 320, 360)

        // single also checks that exactly one location was stored.
        val location = shownLocations(11, "the chosen location on the large widget").single()
        assertEquals("Shivaji Nagar", location.location)
        // The widget keeps the station's aqi sensor value, 120, alongside its other readings.
        assertEquals(120.0, location.airquality.single { it.senDevId == "aqi" }.sensorData, 0.0)
        val glanceId = runBlocking { GlanceAppWidgetManager(context).getGlanceIdBy(11) }
        val weather = Gson().fromJson(
            waitFor("the weather") { glanceState(context, 11)[AQIPrefs.apiWeatherData(glanceId)] },
            Weather::class.java
        )
        assertEquals("Sunny", weather.condition.text)
        // The loading flag is back to false once the data is stored.
        assertEquals(false, glanceState(context, 11)[AQIPrefs.isLoading(glanceId)])
        // The first view with a click listener is taken as the widget's tap target.
        val tappable = waitFor("the widget drawn") {
            shadowOf(AppWidgetManager.getInstance(context)).getViewFor(11)?.find { it.hasOnClickListeners() }
        }

        tappable.performClick()

        // Tapping the widget starts SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
    }

    @Test
    fun twoLargeWidgetsEachShowTheChosenLocation() {
        WidgetTestSupport.storeWidgetLocation(context, "501", "locationId")

        placeWidget(context, AQIWidgetReceiver::class.java, 16, 320, 360)
        // Two widgets of the same receiver get separate ids, and each keeps its own state.
        placeWidget(context, AQIWidgetReceiver::class.java, 17, 320, 360)

        assertEquals("Shivaji Nagar", shownLocations(16, "the chosen location on the first widget").single().location)
        assertEquals("Shivaji Nagar", shownLocations(17, "the chosen location on the second widget").single().location)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws bitmaps as a device does: one of no size fails
    fun theMediumAndSmallWidgetsShowTheChosenPlace() {
        // A city is chosen here by cityId instead of a station.
        WidgetTestSupport.storeWidgetLocation(context, "7", "cityId")

        placeWidget(context, AQIWidgetMediumReceiver::class.java, 12, 300, 180)
        placeWidget(context, AQIWidgetSmallReceiver::class.java, 13, 150, 150)

        assertEquals("Pune", shownLocations(12, "Pune on the medium widget").single().city)
        assertEquals("Pune", shownLocations(13, "Pune on the small widget").single().city)
        // A composition error draws Glance's "Can't show content" in place of the widget.
        val error = context.getString(androidx.glance.appwidget.R.string.glance_error_layout_text_v2)
        // Waits for either the tap target or Glance's error text, so a failed composition ends the
        // wait early and the assertion then tells the two apart.
        val medium = waitFor("the medium widget drawn") {
            shadowOf(AppWidgetManager.getInstance(context)).getViewFor(12)
                ?.find { it.hasOnClickListeners() || (it as? TextView)?.text?.toString() == error }
        }
        assertTrue(medium.hasOnClickListeners())
    }

    @Test
    fun theRefreshButtonAsksAgainAfterAFailedFetch() {
        WidgetTestSupport.storeWidgetLocation(context, "501", "locationId")
        placeWidget(context, AQIWidgetMediumReceiver::class.java, 15, 300, 180)
        assertEquals("Shivaji Nagar", shownLocations(15, "Shivaji Nagar on the medium widget").single().location)
        // The widget fetches again each time it is drawn; with the server gone a fetch fails and
        // the widget stops asking until something tells it.
        val port = server.port()
        server.stop()
        // The sleep gives the widget's fetch time to fail while the server is down.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // Restarted on the same port, so the app's configured host still reaches it.
        server = StubServer.start(port, WidgetTestSupport.PUNE)
        // A new location is stored, but the widget should not fetch it without being told.
        PreferenceManager.setStringPref(context, "widget_location_id", "502")
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // The widget still holds Shivaji Nagar, so it did not fetch again after the failure.
        assertEquals("Shivaji Nagar", shownLocations(15, "the medium widget's data").single().location)

        val refreshIcon = waitFor("the refresh button") {
            shadowOf(AppWidgetManager.getInstance(context)).getViewFor(15)
                ?.find { it.contentDescription == context.getString(R.string.refresh_the_widget) }
        }
        // Walks up from the icon to the nearest parent with a click listener and clicks it.
        generateSequence(refreshIcon) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        // After the refresh the widget fetches the newly stored location.
        waitFor("Kothrud on the medium widget") { shownLocations(15, "the medium widget's data").single().location == "Kothrud" }
    }

    @Test
    fun aRejectedTokenIsRenewedBeforeTheLocationIsFetched() {
        WidgetTestSupport.storeWidgetLocation(context, "502", "locationId")
        // Starts the widget with a token the server rejects.
        PreferenceManager.setStringPref(context, "auth_token", "expired")

        placeWidget(context, AQIWidgetSmallReceiver::class.java, 14, 150, 150)

        // The fetch still succeeds, so the rejected token was replaced first.
        assertEquals("Kothrud", shownLocations(14, "Kothrud on the small widget").single().location)
        val token = PreferenceManager.getStringPref(context, "auth_token")
        // The stored token has changed and is not empty.
        assert(token != "expired" && !token.isNullOrEmpty())
    }
}
