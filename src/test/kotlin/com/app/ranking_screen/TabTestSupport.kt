package com.app.ranking_screen

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.app.MainActivity
import com.app.R
import com.app.stubserver.StubServer
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.gson.Gson
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The stand-in server, the main screen's tabs and the views, as the map and ranking tests use them. */
object TabTestSupport {

    /**
     * Five stations in four cities of two countries, with readings of the last three hours: AQI-IN
     * now 87 and 120 in Pune, 150 in Mumbai, 310 in New Delhi and 95 in Kathmandu.
     */
    const val STATIONS = """{
      "server": {"status": 1, "appVersion": "1.0", "ipLocation": {"lat": "18.52", "lon": "73.85"}},
      "sensors": [
        {"senDevId": "AQI-IN", "sensorid": 1, "sensorName": "AQI-IN", "sensorUnit": ""},
        {"senDevId": "aqi", "sensorid": 2, "sensorName": "AQI-US", "sensorUnit": ""},
        {"senDevId": "pm25", "sensorid": 3, "sensorName": "PM2.5", "sensorUnit": "µg/m³"}],
      "sensorsMeta": [
        {"id": "AQI-IN", "uniqueId": 1, "name": "AQI", "fullName": "Air Quality Index", "unit": "", "ranges": [
          {"id": "range1", "name": "Good", "min": 0, "max": 50, "color": "#59B61F", "absoluteColors": ["#59B61F"]},
          {"id": "range2", "name": "Moderate", "min": 51, "max": 100, "color": "#EEC732", "absoluteColors": ["#EEC732"]},
          {"id": "range3", "name": "Poor", "min": 101, "max": 500, "color": "#EA8C34", "absoluteColors": ["#EA8C34"]}]},
        {"id": "pm25", "uniqueId": 3, "name": "PM2.5", "fullName": "Particulate Matter 2.5", "unit": "µg/m³", "ranges": [
          {"id": "range1", "name": "Good", "min": 0, "max": 30, "color": "#59B61F", "absoluteColors": ["#59B61F"]},
          {"id": "range2", "name": "Poor", "min": 31, "max": 500, "color": "#EA8C34", "absoluteColors": ["#EA8C34"]}]}],
      "stations": [
        {"locationId": "501", "location": "Shivaji Nagar", "city": "Pune", "cityId": 7, "state": "Maharashtra", "country": "India",
         "lat": 18.53, "lon": 73.85, "readings": [
           {"minutesAgo": 5, "AQI-IN": 87, "aqi": 120, "pm25": 28}, {"minutesAgo": 65, "AQI-IN": 91, "aqi": 125, "pm25": 30},
           {"minutesAgo": 125, "AQI-IN": 99, "aqi": 131, "pm25": 33}]},
        {"locationId": "502", "location": "Kothrud", "city": "Pune", "cityId": 7, "state": "Maharashtra", "country": "India",
         "lat": 18.50, "lon": 73.81, "readings": [{"minutesAgo": 5, "AQI-IN": 120, "aqi": 160, "pm25": 45}]},
        {"locationId": "601", "location": "Bandra", "city": "Mumbai", "cityId": 8, "state": "Maharashtra", "country": "India",
         "lat": 19.06, "lon": 72.84, "readings": [
           {"minutesAgo": 5, "AQI-IN": 150, "aqi": 170, "pm25": 60}, {"minutesAgo": 65, "AQI-IN": 140, "aqi": 165, "pm25": 55}]},
        {"locationId": "701", "location": "Anand Vihar", "city": "New Delhi", "cityId": 9, "state": "Delhi", "country": "India",
         "lat": 28.65, "lon": 77.31, "readings": [{"minutesAgo": 5, "AQI-IN": 310, "aqi": 290, "pm25": 180}]},
        {"locationId": "801", "location": "Ratnapark", "city": "Kathmandu", "cityId": 10, "state": "Bagmati", "country": "Nepal",
         "lat": 27.70, "lon": 85.31, "readings": [{"minutesAgo": 5, "AQI-IN": 95, "aqi": 130, "pm25": 35}]}],
      "users": [{"id": 3, "firstname": "Asha", "lastname": "Rao", "email": "asha@example.com", "password": "secret12", "verified": 1}],
      "tokens": {"api-token": {"kind": "api", "userId": 0}, "user-token-3": {"kind": "user", "userId": 3}}
    }"""

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Starts the server on 127.0.0.1 and points the app at it. */
    fun startServer(json: String = STATIONS): StubServer {
        val server = StubServer.start(0, json)
        System.setProperty("api.host", server.host())
        return server
    }

    /**
     * A later run of the app in Pune, with the API token an earlier run got, and the ranking and
     * map in the AQI-IN standard.
     */
    fun laterRunInPune() {
        val preferences = PreferenceManager(context)
        preferences.setStringPref("auth_token", "api-token")
        preferences.setFirstRun(false)
        preferences.setDesiredLocationPopupPref(false)
        preferences.setStringPref("locationId", "7")
        preferences.setStringPref("searchType", "cityId")
        preferences.setStringPref("latitude", "18.52")
        preferences.setStringPref("longitude", "73.85")
        preferences.setCurrentAQIStandardPublic(Gson().toJson(Constants.getAQIStandardSettingsModelByName("AQI-IN")))
    }

    /** The server's user logged in, as the login screen leaves it. */
    fun loggedIn() {
        PreferenceManager.setBooleanPref(context, "is_logged_in", true)
        PreferenceManager.setStringPref(context, "user_auth_token", "user-token-3")
        PreferenceManager.setStringPref(
            context, "user_details",
            """{"id": 3, "firstname": "Asha", "lastname": "Rao", "email": "asha@example.com"}"""
        )
    }

    /** The main screen with the tab of the bottom navigation item open. */
    fun openTab(itemId: Int, tag: String, controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java)): MainActivity {
        val main = controller.setup().get()
        waitFor("the home tab") { main.supportFragmentManager.findFragmentByTag("home")?.isVisible }
        main.binding.bottomNavigation.selectedItemId = itemId
        waitFor("the $tag tab") { main.supportFragmentManager.findFragmentByTag(tag)?.isVisible }
        return main
    }

    fun openRanking(controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java)): MainActivity =
        openTab(R.id.rankingFragment, "ranking", controller)

    /**
     * Runs the main looper, letting the app's calls to the server finish on their own threads,
     * until [value] gives something other than null or false.
     */
    fun <T : Any> waitFor(what: String, timeoutMs: Long = 20_000, value: () -> T?): T =
        com.app.waitFor(what, timeoutMs, value)

    /** Every text shown under [view]. */
    fun shownTexts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val texts = ArrayList<String>()
        if (view is TextView) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts.addAll(shownTexts(view.getChildAt(i)))
        return texts
    }

    /** The rows of a list, laid out at full height so that every row is bound. */
    fun rows(recycler: RecyclerView): List<View> {
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST)
        )
        recycler.layout(0, 0, 1080, recycler.measuredHeight)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /** The text of the view with [id] in each row of the list. */
    fun column(recycler: RecyclerView, id: Int): List<String> =
        rows(recycler).map { it.findViewById<TextView>(id).text.toString() }
}
