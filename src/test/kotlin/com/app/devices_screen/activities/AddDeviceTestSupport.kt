/*
 * Holds the seeded JSON for a StubServer, the signed-in preferences and two waiting helpers shared
 * by the add-device, community monitor and TV tests. startServer starts the server with data() and
 * sets the api.host property to its host. signIn stores the token, the user details and the
 * logged-in flag in preferences. waitFor and nextStarted let a step run until the app's calls have
 * produced a value or started a screen.
 */
package com.app.devices_screen.activities

import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.app.AqiApp
import com.app.stubserver.StubServer
import com.app.utils.PreferenceManager
import org.robolectric.Shadows.shadowOf

/** The stand-in server with Ravi's account, products to add and his TV, as the add-device tests use them. */
object AddDeviceTestSupport {

    /**
     * The same string is the token signIn stores and the key of the tokens map in data(), where it
     * maps to user id 1.
     */
    const val TOKEN = "token-ravi"

    /**
     * Serves twice. signIn stores it as the user details, and data() reuses it as the server's
     * user record by dropping the closing brace and appending the password and verified fields.
     */
    val USER = """{"id": 1, "email": "ravi@example.com", "firstname": "Ravi", "lastname": "Kumar", "organization": "",
        "phonenumber": "9876500000", "profile_pic": "", "account_type": 1, "license_type": 0, "location": "",
        "city": "Pune", "city_id": 1, "state": "Maharashtra", "state_id": 1, "country": "India", "country_id": 1,
        "currency": "INR", "currency_name": "Indian Rupee", "pincode": "411005", "is_default_user_avtar": 1}"""

    /**
     * Ids are written as JSON strings and every seeded product has one pairing step.
     */
    private fun product(id: Int, hwid: String, name: String, type: Int, connection: Int) =
        """{"id": "$id", "hwid": "$hwid", "name": "$name", "description": "", "image": "", "device_type": $type,
        "connection_type": $connection, "pair_screen_image": "", "steps": 1, "wifi_step1": "", "wifi_step2": "",
        "gsm_step1": "", "gsm_step2": ""}"""

    /** An indoor Wi-Fi monitor, a Wi-Fi-or-GSM outdoor monitor, a community monitor; three new devices, Ravi's two licensed monitors; a station in Pune. */
    fun data(): String = """{
      "users": [${USER.dropLast(1)}, "password": "secret12", "verified": true}],
      "tokens": {"$TOKEN": {"kind": "user", "userId": 1}},
      "stations": [{"locationId": "501", "location": "Shivaji Nagar", "cityId": 7, "city": "Pune", "stateId": 21,
        "state": "Maharashtra", "countryId": 101, "country": "India", "lat": 18.52, "lon": 73.85,
        "readings": [{"minutesAgo": 5, "pm25": 30}]}],
      "sensors": [{"senDevId": "pm25", "sensorid": 3, "sensorName": "PM2.5", "sensorUnit": "µg/m³"}],
      "deviceModels": [${product(1, "1", "Room monitor", 1, 1)}, ${product(2, "12", "Street monitor", 2, 5)},
                       ${product(3, "65", "Community monitor", 2, 1)}],
      "devices": [
        {"serialNo": "DEV0002", "user_id": 0, "devicename": "", "hwid": 1, "readings": [{"minutesAgo": 2, "pm25": 18}]},
        {"serialNo": "DEV0003", "user_id": 0, "devicename": "", "hwid": 1},
        {"serialNo": "CM0001", "user_id": 1, "devicename": "Street", "hwid": 65},
        {"serialNo": "DEV0004", "user_id": 1, "devicename": "Hall", "hwid": 1, "dev_type": "indoor",
         "licenceData": {"id": 1, "user_id": 1, "plan_id": 1, "StartDate": "2025-01-01 00:00:00", "EndDate": "2099-12-31 23:59:59", "Status": 1},
         "readings": [{"minutesAgo": 2, "pm25": 18}]},
        {"serialNo": "DEV0005", "user_id": 1, "devicename": "Porch", "hwid": 1, "dev_type": "outdoor",
         "licenceData": {"id": 2, "user_id": 1, "plan_id": 1, "StartDate": "2025-01-01 00:00:00", "EndDate": "2099-12-31 23:59:59", "Status": 1},
         "readings": [{"minutesAgo": 2, "pm25": 40}]}
      ],
      "tvThemes": [{"id": 1, "ThemeName": "Blue", "ThemeImage": ""}],
      "tvs": [{"id": 7, "user_id": 1, "DeviceToken": "tv-token-1", "DeviceName": "Lobby TV", "DevType": "Single",
               "DevSubType": "Home", "deviceData": "{\"id\": \"single_1_3\", \"thumbnails\": \"\", \"client_logo\": \"\",
                 \"devices\": [{\"serialNo\": \"CM0001\", \"parameters\": [3]}], \"locations\": []}",
               "created_at": "2026-12-01 10:00:00"},
              {"id": 8, "user_id": 1, "DeviceToken": "tv-token-2", "DeviceName": "Notice board", "DevType": "Single",
               "DevSubType": "Home", "deviceData": "{\"thumbnails\": [], \"custom_message\": \"Hello\"}", "created_at": "2026-12-01 10:00:00"}]
    }"""

    fun startServer(): StubServer {
        // The data is parsed afresh for each test, so changes one test makes on the server do not
        // reach the next.
        val server = StubServer.start(0, data())
        // A JVM-wide system property, so each test's server replaces the host set by the previous
        // one.
        System.setProperty("api.host", server.host())
        return server
    }

    /** Ravi is logged in, as the login screen leaves him. */
    fun signIn() {
        val context = RuntimeEnvironment.getApplication()
        // These three preference keys together make up the logged-in state.
        PreferenceManager.setStringPref(context, "user_auth_token", TOKEN)
        PreferenceManager.setStringPref(context, "user_details", USER)
        PreferenceManager.setBooleanPref(context, "is_logged_in", true)
    }

    /** Runs the main looper while the app's calls finish, until [value] is neither null nor false. */
    fun <T : Any> waitFor(what: String, timeoutMs: Long = 20_000, value: () -> T?): T =
        com.app.waitFor(what, timeoutMs, value)

    /** The next screen that [activity] starts. */
    fun nextStarted(activity: Activity): Intent =
        waitFor("a screen started by ${activity.javaClass.simpleName}") { shadowOf(activity).nextStartedActivity }
}
