/*
 * Shared setup for the widget tests: the PUNE server data, an inline WorkManager, the stored token
 * and widget location, widget placement through the shadow AppWidgetManager, Glance state reads,
 * and the polling wait. A test calls startServer first, because storeApiToken calls that server
 * and the app's calls follow api.host. It then stores a location with storeWidgetLocation before
 * placeWidget, which binds the id, sets a fixed size and sends the update. glanceState and waitFor
 * then read what the widget produced.
 */
package com.app.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.datastore.preferences.core.Preferences
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.app.stubserver.StubServer
import com.app.utils.PreferenceManager
import com.app.widgets.widget.utils.ApiClient
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The stand-in server, WorkManager, placed widgets and the looper, as the widget tests use them. */
object WidgetTestSupport {

    /** Two stations in Pune, the AQI-US and AQI-IN ranges, and the weather at the first one. */
    const val PUNE = """{
      "sensors": [
        {"senDevId": "AQI-IN", "sensorid": 1, "sensorName": "AQI-IN", "sensorUnit": ""},
        {"senDevId": "aqi", "sensorid": 2, "sensorName": "AQI-US", "sensorUnit": ""},
        {"senDevId": "pm25", "sensorid": 3, "sensorName": "PM2.5", "sensorUnit": "µg/m³"}],
      "sensorsMeta": [
        {"id": "AQI-IN", "uniqueId": 1, "name": "AQI", "fullName": "Air Quality Index", "unit": "", "ranges": [
          {"id": "range1", "name": "Good", "min": 0, "max": 50, "color": "#59B61F", "absoluteColors": ["#59B61F"]},
          {"id": "range2", "name": "Moderate", "min": 51, "max": 100, "color": "#EEC732", "absoluteColors": ["#EEC732"]},
          {"id": "range3", "name": "Poor", "min": 101, "max": 200, "color": "#EA8C34", "absoluteColors": ["#EA8C34"]}]},
        {"id": "aqi", "uniqueId": 2, "name": "AQI", "fullName": "Air Quality Index (US)", "unit": "", "ranges": [
          {"id": "range1", "name": "Good", "min": 0, "max": 50, "color": "#59B61F", "absoluteColors": ["#59B61F"]},
          {"id": "range2", "name": "Moderate", "min": 51, "max": 100, "color": "#EEC732", "absoluteColors": ["#EEC732"]},
          {"id": "range3", "name": "Unhealthy for sensitive groups", "min": 101, "max": 150, "color": "#EA8C34", "absoluteColors": ["#EA8C34"]}]}],
      "stations": [
        {"locationId": "501", "location": "Shivaji Nagar", "city": "Pune", "cityId": 7, "state": "Maharashtra",
         "country": "India", "lat": 18.53, "lon": 73.85,
         "weather": {"temp_c": 29.5, "humidity": 61, "condition": {"text": "Sunny", "code": 1000, "icon": ""}},
         "readings": [{"minutesAgo": 5, "AQI-IN": 87, "aqi": 120, "pm25": 40}]},
        {"locationId": "502", "location": "Kothrud", "city": "Pune", "cityId": 7, "state": "Maharashtra",
         "country": "India", "lat": 18.50, "lon": 73.81,
         "readings": [{"minutesAgo": 5, "AQI-IN": 42, "aqi": 38, "pm25": 9}]}]
    }"""

    /** Starts the server on 127.0.0.1 and points the app at it. */
    fun startServer(json: String): StubServer {
        // Port 0 lets the system choose a free port, so every test gets its own server.
        val server = StubServer.start(0, json)
        // The property is set only here, so a server started directly with StubServer.start leaves
        // it unchanged; that is why a restart has to reuse the same port.
        System.setProperty("api.host", server.host())
        return server
    }

    /**
     * Glance runs each widget's session as work: WorkManager as a test sets it up, with work run on
     * the calling thread and its database in memory.
     */
    fun initWorkManager(context: Context) {
        // Robolectric leaves the application's process name unset, which WorkManager takes for a
        // secondary process that runs no work.
        val configuration = Configuration.Builder()
            .setDefaultProcessName(context.packageName)
            .setExecutor { it.run() }
            .setTaskExecutor { it.run() }
            .build()
        // setDelegate makes this the instance that WorkManager hands out. The executor and task
        // executor both run each task on the calling thread, and the call replaces the previous
        // test's instance every time.
        WorkManagerImpl.setDelegate(
            WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true)
        )
    }

    /** The API token that the app fetches at its start, as it stores it. */
    fun storeApiToken(context: Context) {
        // Calls the server's token endpoint; a missing body or missing token field throws, so
        // setUp fails at once.
        val token = runBlocking { ApiClient.client.getRequestToken() }.body()!!["token"].asString
        PreferenceManager.setStringPref(context, "auth_token", token)
    }

    /** What the app has stored before a widget is placed: the parameter ranges and the widget's location. */
    fun storeWidgetLocation(context: Context, locationId: String, searchType: String) {
        // The sensorsMeta array from PUNE (the AQI-IN and AQI-US ranges) is stored as JSON text.
        val ranges = JsonParser.parseString(PUNE).asJsonObject.getAsJsonArray("sensorsMeta")
        PreferenceManager.setStringPref(context, "parameter_ranges_data", ranges.toString())
        // False, so the widget uses the stored id rather than the device's position.
        PreferenceManager.setBooleanPref(context, "is_widget_current_location", false)
        // The id and its search type go together: "501" with "locationId" is a station, and "7"
        // with "cityId" is the city of Pune.
        PreferenceManager.setStringPref(context, "widget_location_id", locationId)
        PreferenceManager.setStringPref(context, "widget_search_type", searchType)
    }

    /**
     * Places a widget of [provider] as a launcher does: the id is bound to the provider with its
     * size, and the provider gets the update broadcast.
     */
    fun placeWidget(context: Context, provider: Class<out BroadcastReceiver>, appWidgetId: Int, widthDp: Int, heightDp: Int) {
        val manager = AppWidgetManager.getInstance(context)
        // Binds the id first; the options and the broadcast below apply to a bound widget.
        val component = bindWidget(context, provider, appWidgetId)
        // Minimum and maximum are equal, so the widget has one exact size in dp.
        manager.updateAppWidgetOptions(appWidgetId, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, widthDp)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, widthDp)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, heightDp)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, heightDp)
        })
        // Robolectric also hands an explicit broadcast to every receiver whose filter matches; a
        // data URI that no filter names leaves only the provider the system would address.
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(component)
                .setData(Uri.parse("widget:$appWidgetId"))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
        )
    }

    /** Binds [appWidgetId] to [provider], an installed widget provider of this app. */
    fun bindWidget(context: Context, provider: Class<out BroadcastReceiver>, appWidgetId: Int): ComponentName {
        // Adds the provider to the installed list only if it is not there already, so placing
        // several widgets of one receiver does not add it twice.
        val manager = AppWidgetManager.getInstance(context)
        val component = ComponentName(context, provider)
        if (manager.installedProviders.none { it.provider == component }) {
            shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = component })
        }
        // The shadow binds the id without the permission prompt a launcher would go through.
        shadowOf(manager).bindAppWidgetId(appWidgetId, component)
        return component
    }

    /** The Glance state of the widget with [appWidgetId]. */
    fun glanceState(context: Context, appWidgetId: Int): Preferences = runBlocking {
        // Maps the int id to the GlanceId and reads that widget's Preferences state, blocking
        // until it is read.
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId)
        getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)
    }

    /**
     * Runs the main looper, letting the app's calls to the server and the widget sessions finish on
     * their own threads, until [value] gives something other than null or false.
     */
    fun <T : Any> waitFor(what: String, timeoutMs: Long = 30_000, value: () -> T?): T =
        com.app.waitFor(what, timeoutMs, value)
}
