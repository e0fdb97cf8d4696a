package com.app.widgets

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.app.R
import com.app.home_screen.model.Location
import com.app.stubserver.StubServer
import com.app.utils.PreferenceManager
import com.app.widgets.WidgetTestSupport.glanceState
import com.app.widgets.WidgetTestSupport.waitFor
import com.app.widgets.widget.activities.WidgetsSetupActivity
import com.app.widgets.widget_glance.AQIPrefs
import com.app.widgets.widget_glance.AQIWidgetMediumReceiver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Choosing the widgets' location from the side menu's Widgets screen. */
@RunWith(RobolectricTestRunner::class)
class WidgetsSetupTest {

    private lateinit var server: StubServer
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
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

    private fun open(): WidgetsSetupActivity =
        Robolectric.buildActivity(WidgetsSetupActivity::class.java, Intent(context, WidgetsSetupActivity::class.java))
            .setup().get()

    private fun shownOnWidget(appWidgetId: Int): String? {
        val glanceId = runBlocking { GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId) }
        val json = glanceState(context, appWidgetId)[AQIPrefs.apiData(glanceId)]?.takeIf { it.startsWith("[") } ?: return null
        return Gson().fromJson<List<Location>>(json, object : TypeToken<List<Location>>() {}.type).firstOrNull()?.location
    }

    @Test
    fun choosingASearchedStationShowsItAndMovesThePlacedWidgetThere() {
        WidgetTestSupport.storeWidgetLocation(context, "501", "locationId")
        WidgetTestSupport.placeWidget(context, AQIWidgetMediumReceiver::class.java, 31, 300, 180)
        waitFor("Shivaji Nagar on the widget") { shownOnWidget(31) == "Shivaji Nagar" }

        val activity = open()
        waitFor("the saved choice on the screen") { activity.binding.txtSelectedLocationValue.text.toString() == "Shivaji Nagar" }
        activity.binding.edtSearch.setText("Kothrud")
        val stations = waitFor("the stations found") {
            activity.binding.recyclerStations.takeIf { it.childCount > 0 && activity.binding.cardSearchDropdown.visibility == View.VISIBLE }
        }
        val row = stations.getChildAt(0)
        assertEquals("Kothrud, Pune, India", row.findViewById<TextView>(R.id.txt_location_name).text.toString())
        row.findViewById<View>(R.id.cl_container).performClick()

        assertEquals("Kothrud", activity.binding.txtSelectedLocationValue.text.toString())
        assertEquals("502", PreferenceManager.getStringPref(context, "widget_location_id"))
        assertEquals("locationId", PreferenceManager.getStringPref(context, "widget_search_type"))
        assertFalse(PreferenceManager.getBooleanPref(context, "is_widget_current_location"))
        waitFor("Kothrud on the widget") { shownOnWidget(31) == "Kothrud" }
    }

    @Test
    fun clearingTheSearchHidesTheResults() {
        val activity = open()
        activity.binding.edtSearch.setText("Pune")
        waitFor("the results") { activity.binding.cardSearchDropdown.visibility == View.VISIBLE }

        activity.binding.edtSearch.setText("")

        assertEquals(View.GONE, activity.binding.cardSearchDropdown.visibility)
    }

    @Test
    fun aSavedPlaceIsShownWhenTheScreenOpens() {
        WidgetTestSupport.storeWidgetLocation(context, "7", "cityId")

        val activity = open()

        waitFor("Pune on the screen") { activity.binding.txtLocationName.text.toString() == "Pune" }
    }
}
