/*
 * Shared fixtures for the device-screen tests. data builds the StubServer's JSON: one user and her
 * token, a sensor list, a plan of 12 months and two devices. start boots the server and stores the
 * token and user details in preferences, so it must run before any screen opens and before device
 * is called, because both send the same token. device fetches a device over HTTP the way the app
 * receives it, waitFor passes polling on to the app-wide helper, and shownTexts collects the
 * visible texts under a view.
 */
package com.app.devices_screen

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.devices_screen.model.Device
import com.app.stubserver.StubServer
import com.app.utils.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL

/** The stand-in server, a signed-in user and her devices, as the device-screen tests use them. */
object DeviceScreensTestSupport {

    /**
     * The same token is registered in the server's tokens map, stored as the user's auth token,
     * and sent as the bearer header by device, so all three must agree.
     */
    const val TOKEN = "devscreens-token"

    /** Weather sensors by the ids the weather station screen reads. */
    private const val SENSORS = """
      {"senDevId": "pm25", "sensorid": 3, "sensorName": "PM2.5", "sensorUnit": "µg/m³"},
      {"senDevId": "temp", "sensorid": 300, "sensorName": "Temperature", "sensorUnit": "°C"},
      {"senDevId": "hum", "sensorid": 301, "sensorName": "Humidity", "sensorUnit": "%"},
      {"senDevId": "ws", "sensorid": 303, "sensorName": "Wind speed", "sensorUnit": "m/s"},
      {"senDevId": "wd", "sensorid": 304, "sensorName": "Wind direction", "sensorUnit": "°"},
      {"senDevId": "rain", "sensorid": 305, "sensorName": "Rain", "sensorUnit": "mm"},
      {"senDevId": "uv", "sensorid": 308, "sensorName": "UV index", "sensorUnit": ""},
      {"senDevId": "press", "sensorid": 15, "sensorName": "Pressure", "sensorUnit": "hPa"}"""

    /**
     * User 1 with a licensed weather station WS0001 (rain 2 mm and 4 mm in the last hour, 10 mm
     * yesterday) and an unlicensed monitor AM0002; one plan of 12 months; [station] goes into the station's object, [extra] after the devices.
     */
    fun data(extra: String = "", station: String = "") = """{
      "users": [{"id": 1, "email": "ana@example.com", "password": "secret12", "verified": true, "firstname": "Ana"}],
      "tokens": {"$TOKEN": {"kind": "user", "userId": 1}},
      "sensors": [$SENSORS],
      "plans": [{"id": 1, "PlanName": "Premium yearly", "PlanType": "premium", "Days": 365, "PlanTerm": 12}],
      "devices": [
        {"serialNo": "WS0001", "user_id": 1, "devicename": "Garden station", "hwid": 26, "connection_type": 1, $station
         "licenceData": {"id": 1, "user_id": 1, "plan_id": 1, "StartDate": "2025-01-01 00:00:00", "EndDate": "2099-12-31 23:59:59", "Status": 1},
         "readings": [
           {"minutesAgo": 5, "temp": 23.0, "hum": 60, "ws": 3.5, "wd": 90, "rain": 2, "uv": 5, "press": 1013.4, "pm25": 12},
           {"minutesAgo": 30, "temp": 22.0, "hum": 62, "ws": 3.0, "wd": 80, "rain": 4, "uv": 4, "press": 1013, "pm25": 14},
           {"minutesAgo": 1000, "temp": 18.0, "hum": 70, "ws": 1.0, "wd": 180, "rain": 10, "uv": 0, "press": 1010, "pm25": 20}]},
        {"serialNo": "AM0002", "user_id": 1, "devicename": "Bedroom", "hwid": 47, "connection_type": 2,
         "readings": [{"minutesAgo": 5, "pm25": 30}]}
      ]$extra
    }"""

    /** Starts the server, points the app at it and signs user 1 in. */
    fun start(json: String = data()): StubServer {
        // Port 0 lets the server take any free port; host() then gives the address it actually
        // took.
        val server = StubServer.start(0, json)
        // api.host is set to the server's address, which is how the app is pointed at it.
        System.setProperty("api.host", server.host())
        val context: Context = RuntimeEnvironment.getApplication()
        // Storing the token and user details signs user 1 in without going through the login
        // screen.
        PreferenceManager.setStringPref(context, "user_auth_token", TOKEN)
        PreferenceManager.setStringPref(
            context, "user_details",
            """{"id": 1, "email": "ana@example.com", "firstname": "Ana"}"""
        )
        return server
    }

    /** The device as the devices list hands it on: the server's view of it. */
    fun device(server: StubServer, serialNo: String): Device {
        val url = URL("http://${server.host()}/api/v1/GetSingleUserDevicesDetails?serialNo=$serialNo")
        val connection = url.openConnection() as HttpURLConnection
        // The request sends the same bearer token the server was seeded with.
        connection.setRequestProperty("Authorization", "bearer $TOKEN")
        val body = connection.inputStream.bufferedReader().readText()
        // Takes the first element of the response's data array; if the serial number matches no
        // device, this lookup fails the test.
        val json = JsonParser.parseString(body).asJsonObject.getAsJsonArray("data")[0]
        // Gson maps the JSON onto Device field by field, as the app does when it hands a device
        // on.
        return Gson().fromJson(json, Device::class.java)
    }

    /**
     * Runs the main looper, letting the app's calls to the server finish on their own threads,
     * until [value] gives something other than null or false.
     */
    fun <T : Any> waitFor(what: String, timeoutMs: Long = 20_000, value: () -> T?): T =
        com.app.waitFor(what, timeoutMs, value)

    /** Every text shown under [view]. */
    fun shownTexts(view: View): List<String> {
        // A view that is not VISIBLE adds nothing, and neither do its children, so text in
        // collapsed or hidden rows is left out.
        if (view.visibility != View.VISIBLE) return emptyList()
        val texts = ArrayList<String>()
        if (view is TextView) texts.add(view.text.toString())
        // Children are walked depth first in child order, so texts come out in the order the views
        // were added.
        if (view is ViewGroup) for (i in 0 until view.childCount) texts.addAll(shownTexts(view.getChildAt(i)))
        return texts
    }
}
