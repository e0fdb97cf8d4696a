/*
 * Builds the JSON world the Devices tests run against and the helpers that drive it. data() puts
 * users, tokens, plans, sensors and the given devices into one document. startServer() serves that
 * document and sets the api.host system property to its host, and logIn() fills the preferences as
 * a logged-in session would. The token, user and device records all share user id 1 and the token
 * key, so the session that logIn() stores is one the served data recognises. Tests call
 * startServer and logIn before building an activity, then poll with waitFor and read screens with
 * shownTexts or fetch a device with deviceJson.
 */
package com.app.devices_screen

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.stubserver.StubServer
import com.app.utils.PreferenceManager
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The stand-in server with a logged-in user and their devices, as the Devices tests use it. */
object DevicesTestSupport {

    /**
     * This is the key of the tokens map in data(), the auth token logIn() stores, and the bearer
     * deviceJson sends, so all three stay equal by using this one constant.
     */
    const val TOKEN = "devicestesttoken"

    /**
     * logIn() stores this as user_details and data() serves it in the users list; its id 1 matches
     * the token's userId and each device's user_id.
     */
    const val USER = """{"id": 1, "email": "demo@example.com", "firstname": "Demo", "lastname": "User",
        "profile_pic": "", "account_type": 1, "city": "Pune", "state": "Maharashtra", "country": "India"}"""

    /** AQI, PM2.5, temperature and humidity with their ranges, as sensors-meta gives them. */
    const val SENSORS_META = """[
      {"id": "AQI-IN", "uniqueId": 1, "name": "AQI", "fullName": "Air Quality Index", "unit": "", "category": ["aqi"], "ranges": [
        {"id": "range1", "name": "Good", "min": 0, "max": 50, "color": "#59B61F", "absoluteColors": ["#59B61F"]},
        {"id": "range2", "name": "Moderate", "min": 51, "max": 100, "color": "#EEC732", "absoluteColors": ["#EEC732"]},
        {"id": "range3", "name": "Poor", "min": 101, "max": 200, "color": "#EA8C34", "absoluteColors": ["#EA8C34"]},
        {"id": "range4", "name": "Unhealthy", "min": 201, "max": 300, "color": "#E95478", "absoluteColors": ["#E95478"]},
        {"id": "range5", "name": "Severe", "min": 301, "max": 400, "color": "#B33FBA", "absoluteColors": ["#B33FBA"]},
        {"id": "range6", "name": "Hazardous", "min": 401, "max": 500, "color": "#C92033", "absoluteColors": ["#C92033"]}]},
      {"id": "pm25", "uniqueId": 3, "name": "PM2.5", "fullName": "Particulate Matter 2.5", "unit": "µg/m³", "category": ["pm"], "ranges": [
        {"id": "range1", "name": "Good", "min": 0, "max": 30, "color": "#59B61F", "absoluteColors": ["#59B61F"]},
        {"id": "range2", "name": "Moderate", "min": 31, "max": 60, "color": "#EEC732", "absoluteColors": ["#EEC732"]},
        {"id": "range3", "name": "Poor", "min": 61, "max": 500, "color": "#EA8C34", "absoluteColors": ["#EA8C34"]}]},
      {"id": "t", "uniqueId": 11, "name": "Temperature", "fullName": "Temperature", "unit": "°C", "category": ["comfort"], "ranges": [
        {"id": "range1", "name": "Good", "min": -50, "max": 60, "color": "#59B61F", "absoluteColors": ["#59B61F"]}]},
      {"id": "h", "uniqueId": 12, "name": "Humidity", "fullName": "Humidity", "unit": "%", "category": ["comfort"], "ranges": [
        {"id": "range1", "name": "Good", "min": 0, "max": 100, "color": "#59B61F", "absoluteColors": ["#59B61F"]}]}
    ]"""

    /** A licensed indoor monitor that reads AQI 87 now, online. */
    const val LICENSED_DEVICE = """{"serialNo": "DEV0001", "user_id": 1, "devicename": "Living room", "hwid": 38,
        "dev_type": "indoor", "location": "Shivaji Nagar", "lat": "18.52", "lon": "73.85",
        "licenceData": {"id": 1, "user_id": 1, "plan_id": 1, "licenceKey": "LIC-1", "StartDate": "2025-01-01 00:00:00",
                        "EndDate": "2099-12-31 23:59:59", "Status": 1, "licenceType": 1},
        "readings": [
          {"minutesAgo": 5, "AQI-IN": 87, "pm25": 29, "t": 24.5, "h": 45},
          {"minutesAgo": 30, "AQI-IN": 95, "pm25": 33, "t": 24.0, "h": 46},
          {"minutesAgo": 90, "AQI-IN": 120, "pm25": 45, "t": 23.5, "h": 48},
          {"minutesAgo": 1500, "AQI-IN": 60, "pm25": 20, "t": 22.0, "h": 50}]}"""

    /** A monitor whose licence ended, last heard from two days ago. */
    const val UNLICENSED_DEVICE = """{"serialNo": "DEV0002", "user_id": 1, "devicename": "Office", "hwid": 38,
        "dev_type": "indoor",
        "licenceData": {"id": 2, "user_id": 1, "plan_id": 1, "licenceKey": "LIC-2", "StartDate": "2020-01-01 00:00:00",
                        "EndDate": "2021-01-01 00:00:00", "Status": 1, "licenceType": 1},
        "readings": [{"minutesAgo": 2900, "AQI-IN": 150, "pm25": 70}]}"""

    /**
     * Returns one server document holding the fixed sensors, SENSORS_META, the user, its token,
     * one plan and the given device objects joined by commas. extra is pasted right after the
     * devices array with no separator, so a non-empty extra must begin with a comma and hold whole
     * top-level fields. An empty list gives "devices": []. The sensors list also holds ws_t and
     * ws_p, which have no entry in SENSORS_META.
     */
    fun data(devices: List<String>, extra: String = ""): String = """{
      "sensors": [
        {"senDevId": "AQI-IN", "sensorid": 1, "sensorName": "AQI-IN", "sensorUnit": ""},
        {"senDevId": "pm25", "sensorid": 3, "sensorName": "PM2.5", "sensorUnit": "µg/m³"},
        {"senDevId": "t", "sensorid": 11, "sensorName": "Temperature", "sensorUnit": "°C"},
        {"senDevId": "h", "sensorid": 12, "sensorName": "Humidity", "sensorUnit": "%"},
        {"senDevId": "ws_t", "sensorid": 18, "sensorName": "Temperature", "sensorUnit": "°C"},
        {"senDevId": "ws_p", "sensorid": 31, "sensorName": "Pressure", "sensorUnit": "hPa"}],
      "sensorsMeta": $SENSORS_META,
      "users": [$USER],
      "tokens": {"$TOKEN": {"kind": "user", "userId": 1}},
      "plans": [{"id": 1, "PlanName": "Premium yearly", "PlanType": "premium", "Days": 365, "Currency": "INR",
                 "PlanPrice": 999, "PlanTerm": 12, "Is_BestSeller": 1}],
      "devices": [${devices.joinToString(",")}]
      $extra
    }"""

    /** Starts the server on 127.0.0.1 and points the app at it. */
    fun startServer(json: String): StubServer {
        val server = StubServer.start(0, json)
        // Set before any activity is built, so the app's later requests go to this server; the
        // property stays set in the JVM until another start overwrites it.
        System.setProperty("api.host", server.host())
        return server
    }

    /** What the app keeps once the user has logged in, and the ranges it keeps at start. */
    fun logIn(context: Context) {
        // The preferences are written directly, with no login screen involved;
        // parameter_ranges_data gets the same ranges the server serves as sensorsMeta.
        PreferenceManager.setStringPref(context, "user_auth_token", TOKEN)
        PreferenceManager.setStringPref(context, "user_details", USER)
        PreferenceManager.setBooleanPref(context, "is_logged_in", true)
        PreferenceManager.setStringPref(context, "parameter_ranges_data", SENSORS_META)
    }

    /**
     * Runs the main looper, letting the app's calls to the server finish on their own threads,
     * until [value] gives something other than null or false.
     */
    fun <T : Any> waitFor(what: String, timeoutMs: Long = 20_000, value: () -> T?): T {
        // The deadline is fixed once and checked after each poll, so value runs at least once even
        // with a zero timeout.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Each pass advances the main looper by 50 ms, so callbacks posted by finished server
            // calls run before value reads the views.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // An exception from value, such as an unbound view or first() finding no match, counts
            // as not ready rather than failing the test.
            val result = runCatching(value).getOrNull()
            // A Boolean true comes back as is, while false or null keeps looping, so value can be
            // a plain condition or return the object wanted.
            if (result != null && result != false) return result
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /**
     * The user's device as GetAllUserDevices gives it to the app, which passes it on to the
     * device screens as JSON.
     */
    fun deviceJson(server: StubServer, serialNo: String): String {
        // Asks the server the same way the app does, so the JSON handed to a screen has the shape
        // the server returns rather than the raw constant.
        val connection = URL("http://${server.host()}/api/v1/GetAllUserDevices").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "bearer $TOKEN")
        val body = connection.inputStream.bufferedReader().use { it.readText() }
        // first() throws when no device has serialNo, failing the test before any screen opens.
        val device = JsonParser.parseString(body).asJsonObject.getAsJsonArray("data")
            .map { it.asJsonObject }.first { it.get("serialNo").asString == serialNo }
        return device.toString()
    }

    /** Every text shown under [view]. */
    fun shownTexts(view: View): List<String> {
        // A GONE or INVISIBLE view hides its whole subtree, so nothing under it is collected.
        if (view.visibility != View.VISIBLE) return emptyList()
        val texts = ArrayList<String>()
        // EditTexts and Buttons are TextViews too, and an empty text still adds an empty string;
        // texts come depth-first, each parent before its children.
        if (view is TextView) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts.addAll(shownTexts(view.getChildAt(i)))
        return texts
    }
}
