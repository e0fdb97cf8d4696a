/*
 * Builds the fixture every home-screen test shares: a JSON document of sensors, their bands, two
 * Pune stations and the tokens the server accepts, served by a local stub server. Tests call
 * startServer with that document first, then chooseStation (and logIn where a user is needed) to
 * write the preferences an earlier run would leave, and only then openHomeTab, since the activity
 * reads both the server host and those preferences as it starts. Every wait goes through waitFor,
 * which runs the main looper and polls its lambda until the lambda yields something other than
 * null or false. shownTexts collects the visible text of a view tree.
 */
package com.app.home_screen

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.MainActivity
import com.app.stubserver.StubServer
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.gson.Gson
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.net.ServerSocket

/** The stand-in server, a small city to show, and the waits the home tests share. */
object HomeTestSupport {

    /** A port on this machine that nothing listens on. */
    private val closedPort = ServerSocket(0).use { it.localPort }

    /**
     * The bands of the AQI, PM2.5 and PM10. PM2.5's illustration is at a host that cannot be
     * reached, so its sheet shows none (Lottie passes over network failures).
     */
    val SENSORS_META = """[
      {"id": "AQI-IN", "uniqueId": 1, "name": "AQI", "fullName": "Air Quality Index", "unit": "", "ranges": [
        {"id": "range1", "name": "Good", "min": 0, "max": 50, "color": "#59B61F", "absoluteColors": ["#59B61F", "#59B61F"]},
        {"id": "range2", "name": "Moderate", "min": 51, "max": 100, "color": "#EEC732", "absoluteColors": ["#EEC732", "#EEC732"]},
        {"id": "range3", "name": "Poor", "min": 101, "max": 200, "color": "#EA8C34", "absoluteColors": ["#EA8C34", "#EA8C34"]},
        {"id": "range4", "name": "Unhealthy", "min": 201, "max": 300, "color": "#E95478", "absoluteColors": ["#E95478", "#E95478"]}]},
      {"id": "pm25", "uniqueId": 3, "name": "PM2.5", "fullName": "Particulate Matter 2.5", "unit": "µg/m³", "ranges": [
        {"id": "range1", "name": "Good", "min": 0, "max": 30, "color": "#59B61F", "absoluteColors": ["#59B61F", "#59B61F"]},
        {"id": "range2", "name": "Moderate", "min": 31, "max": 60, "color": "#EEC732", "absoluteColors": ["#EEC732", "#EEC732"]},
        {"id": "range3", "name": "Poor", "min": 61, "max": 90, "color": "#EA8C34", "absoluteColors": ["#EA8C34", "#EA8C34"]}],
        "misc": {"about": "Fine particles", "lottieJSON": "http://localhost:$closedPort/animations/pm25.json"}},
      {"id": "pm10", "uniqueId": 4, "name": "PM10", "fullName": "Particulate Matter 10", "unit": "µg/m³", "ranges": [
        {"id": "range1", "name": "Good", "min": 0, "max": 50, "color": "#59B61F", "absoluteColors": ["#59B61F", "#59B61F"]},
        {"id": "range2", "name": "Moderate", "min": 51, "max": 100, "color": "#EEC732", "absoluteColors": ["#EEC732", "#EEC732"]},
        {"id": "range3", "name": "Poor", "min": 101, "max": 250, "color": "#EA8C34", "absoluteColors": ["#EA8C34", "#EA8C34"]}]}
    ]"""

    /** One user, logged in on the app with the token "usertoken". */
    const val USER = """{"id": 9, "firstname": "Asha", "lastname": "Rao", "email": "asha@example.com", "password": "secret1",
        "verified": 1, "city_id": 7}"""

    /** [USER], whose token "usertoken" the server knows. */
    const val USER_DATA = """, "users": [$USER]"""

    /**
     * Two stations of Pune: Shivaji Nagar (AQI 87, PM2.5 72 and PM10 60, so PM2.5 stands highest
     * in its own bands; its weather, a two-day forecast and a slug for the newer API) and Kothrud
     * (AQI 140). The server knows the API token "api-token" and the user token "usertoken".
     * [server] adds keys to the server's meta, [extra] top-level keys (each with a leading comma).
     */
    fun cityData(extra: String = "", server: String = "") = """{
      "server": {"status": 1, "appVersion": "1.0"$server},
      "sensors": [{"senDevId": "AQI-IN", "sensorid": 1, "sensorName": "AQI-IN", "sensorUnit": ""},
        {"senDevId": "pm25", "sensorid": 3, "sensorName": "PM2.5", "sensorUnit": "µg/m³"},
        {"senDevId": "pm10", "sensorid": 4, "sensorName": "PM10", "sensorUnit": "µg/m³"}],
      "sensorsMeta": $SENSORS_META,
      "stations": [
        {"locationId": "501", "location": "Shivaji Nagar", "city": "Pune", "cityId": 7, "state": "Maharashtra",
         "country": "India", "lat": 18.53, "lon": 73.85, "slug": "pune/shivaji-nagar",
         "weather": {"temp_c": 31.0, "humidity": 40, "condition": {"text": "Sunny", "code": 1000}},
         "forecastday": [
           {"day": {"maxtemp_c": 34.0, "mintemp_c": 22.0, "daily_chance_of_rain": 10, "condition": {"text": "Sunny", "code": 1000}},
            "hour": [{"temp_c": 24.0, "chance_of_rain": 0, "condition": {"text": "Clear", "code": 1000}},
                     {"temp_c": 33.0, "chance_of_rain": 10, "condition": {"text": "Sunny", "code": 1000}}]},
           {"day": {"maxtemp_c": 32.0, "mintemp_c": 21.0, "daily_chance_of_rain": 60, "condition": {"text": "Light rain", "code": 1183}},
            "hour": [{"temp_c": 23.0, "chance_of_rain": 60, "condition": {"text": "Light rain", "code": 1183}}]}],
         "readings": [{"minutesAgo": 5, "AQI-IN": 87, "pm25": 72, "pm10": 60},
                      {"minutesAgo": 65, "AQI-IN": 95, "pm25": 80, "pm10": 70}]},
        {"locationId": "502", "location": "Kothrud", "city": "Pune", "cityId": 7, "state": "Maharashtra",
         "country": "India", "lat": 18.50, "lon": 73.80,
         "readings": [{"minutesAgo": 5, "AQI-IN": 140, "pm25": 50, "pm10": 150}]}],
      "tokens": {"api-token": {"kind": "api", "userId": 0}, "usertoken": {"kind": "user", "userId": 9}}
      $extra
    }"""

    /**
     * cityData with no extra or server keys. Tests that need more either call cityData or edit
     * this string with replace, which only matches if the literal keys keep their exact spacing,
     * such as "stations": [.
     */
    val CITY_DATA = cityData()

    /** Starts the server on 127.0.0.1 with [json] and points the app at it. */
    fun startServer(json: String): StubServer {
        // Port 0 lets the system pick a free port, so successive tests never compete for a fixed
        // one; the real address is read back through host().
        val server = StubServer.start(0, json)
        // This JVM-wide property is how the app is pointed at the server, so it must be set before
        // an activity is built. A server restarted in a test needs this call again, and the most
        // recently started server wins.
        System.setProperty("api.host", server.host())
        return server
    }

    /**
     * A later run of the app, with the API token an earlier run got and the AQI-IN standard, whose
     * home location is the station [locationId] at [lat], [lon].
     */
    fun chooseStation(context: Context, locationId: String, lat: String, lon: String) {
        // Writes what an earlier run would have left: a known API token, no first-run state and no
        // location popup. The home location becomes the given id, with its search type set to
        // "locationId", and latitude and longitude are stored as strings. Callers may overwrite
        // searchType afterwards, as the city-pick test does with "cityId".
        val preferences = PreferenceManager(context)
        preferences.setStringPref("auth_token", "api-token")
        // The current standard is stored as the Gson JSON of the model Constants returns for
        // "AQI-IN". SearchTest later swaps it the same way for "aqi".
        preferences.setCurrentAQIStandardPublic(Gson().toJson(Constants.getAQIStandardSettingsModelByName("AQI-IN")))
        preferences.setFirstRun(false)
        preferences.setDesiredLocationPopupPref(false)
        // Stores the same bands that the server sends as sensorsMeta, so the stored copy and the
        // served copy always agree.
        preferences.setStringPref("parameter_ranges_data", SENSORS_META)
        preferences.setStringPref("locationId", locationId)
        preferences.setStringPref("searchType", "locationId")
        preferences.setStringPref("latitude", lat)
        preferences.setStringPref("longitude", lon)
    }

    /** The app as [USER] logged in leaves it. */
    fun logIn(context: Context) {
        // Logging in only writes preferences: the logged-in flag, the token that the server's
        // tokens map ties to user 9, and USER as the stored details. It pairs with USER_DATA,
        // which puts the same user on the server.
        val preferences = PreferenceManager(context)
        preferences.setBooleanPref("is_logged_in", true)
        preferences.setStringPref("user_auth_token", "usertoken")
        preferences.setStringPref("user_details", USER)
    }

    /** Opens the app's main screen and waits for its home tab to show a location; the third is the screen's controller. */
    fun openHomeTab(): Triple<MainActivity, HomeFragment, ActivityController<MainActivity>> {
        // setup() takes the activity through create, start and resume in one call. Without it, no
        // fragment would be attached.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // The nullable cast yields null until a fragment tagged "home" is attached, so waitFor
        // keeps polling instead of failing on a missing fragment.
        val home = waitFor("the home tab") { main.supportFragmentManager.findFragmentByTag("home") as HomeFragment? }
        // A non-null mCurrentLocation marks the first location load as finished. Every test
        // asserts on the home tab only after this point.
        waitFor("the location on the home tab") { home.mCurrentLocation }
        // The controller is returned so that a caller can drive the activity's lifecycle further.
        return Triple(main, home, controller)
    }

    /**
     * Runs the main looper, letting the app's calls to the server finish on their own threads,
     * until [value] gives something other than null or false.
     */
    fun <T : Any> waitFor(what: String, timeoutMs: Long = 20_000, value: () -> T?): T =
        com.app.waitFor(what, timeoutMs, value)

    /** Every text shown under [view]. */
    fun shownTexts(view: View): List<String> {
        // A view that is INVISIBLE or GONE is dropped along with its whole subtree, so a visible
        // child of a hidden parent never counts.
        if (view.visibility != View.VISIBLE) return emptyList()
        val texts = ArrayList<String>()
        // Any TextView subclass counts here, buttons and edit fields included.
        if (view is TextView) texts.add(view.text.toString())
        // Recursion is depth-first in child order, so texts come back in hierarchy order.
        if (view is ViewGroup) for (i in 0 until view.childCount) texts.addAll(shownTexts(view.getChildAt(i)))
        return texts
    }
}
