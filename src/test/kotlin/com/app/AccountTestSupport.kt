/*
 * Test fixtures for the account screens: a JSON document that the stub server loads, with one
 * signed-up user who has four devices, three plans, four transactions and an alert, plus a shop;
 * and helpers that start that server, store a logged-in session and wait on the main looper. All
 * dates are built from the current time, so licence end dates and transaction ages stay fixed
 * offsets from the day a test runs. A test calls startServer first, then signIn if the screen
 * needs a logged-in user, and only then opens the screen. The user record in data() is USER with
 * its closing brace dropped, so the password and verified flag join the same object.
 */
package com.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.stubserver.StubServer
import com.app.utils.PreferenceManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The stand-in server with Asha's account, and the looper and views, as the shop, plan and account tests use them. */
object AccountTestSupport {

    /**
     * EMAIL and PASSWORD are the credentials held in the server's user record; EMAIL also fills
     * the billing details of every transaction.
     */
    const val EMAIL = "asha@example.com"
    const val PASSWORD = "secret12"
    /**
     * data() registers TOKEN as a user token for user 1 and API_TOKEN as an api token for user 0,
     * so the server accepts both.
     */
    const val TOKEN = "token-asha"
    const val API_TOKEN = "api-token"

    /**
     * Server timestamps are formatted with this pattern, in local time and without a zone.
     */
    private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /** A server time [days] from now. */
    fun time(days: Long): String = LocalDateTime.now().plusDays(days).format(TIME)

    /** Asha's account as the server sends it after a login. */
    val USER = """{"id": 1, "email": "$EMAIL", "firstname": "Asha", "lastname": "Rao", "organization": "",
        "phonenumber": "9876543210", "profile_pic": "", "account_type": 1, "license_type": 0,
        "location": "Shivaji Nagar", "city": "Pune", "city_id": 1, "state": "Maharashtra", "state_id": 1,
        "country": "India", "country_id": 1, "currency": "INR", "currency_name": "Indian Rupee",
        "pincode": "411005", "is_default_user_avtar": 1}"""

    /**
     * A licence for [plan], reusing the plan id as the licence id, that started 30 days ago and
     * ends [days] from now; licence(1, "KEY-SOON", 10) therefore ends in 10 days, while the
     * Bedroom device's licence ends in 200.
     */
    private fun licence(plan: Int, key: String, days: Long) =
        """{"id": $plan, "user_id": 1, "plan_id": $plan, "licenceKey": "$key", "StartDate": "${time(-30)}",
        "EndDate": "${time(days)}", "Status": 1, "licenceType": 1}"""

    /**
     * A transaction whose order, invoice, licence key, payment and device serial all derive from
     * [id]: id 12 gives ORD-12, INV-12, KEY-12, pay_12 and SN-12. It was created [daysAgo] days
     * back and always charges 1180 INR with 180 tax. Only the fourth transaction in data() passes
     * an issuedBy other than 1.
     */
    private fun transaction(id: Int, status: Int, daysAgo: Long, device: String, plan: Int, issuedBy: Int = 1) =
        """{"id": $id, "user_id": 1, "order_no": "ORD-$id", "invoice_no": "INV-$id", "licenceKey": "KEY-$id",
        "transaction_id": "pay_$id", "transaction_status": $status, "transaction_amount": 1180,
        "transaction_currency": "INR", "order_note": "", "last_edited": "", "created_at": "${time(-daysAgo)}",
        "deviceslist": [{"serialno": "SN-$id", "name": "$device"}],
        "payment_gateway_json": {"id": "pay_$id", "order_id": "order_$id", "created_at": "", "notes": {"planId": $plan},
          "fee": 1180, "tax": 180, "method": "upi"},
        "issued_by": $issuedBy,
        "billing_json": {"firstName": "Asha", "lastName": "Rao", "email": "$EMAIL", "phoneNumber": "9876543210",
          "organizationName": "", "houseNumber": "12", "locality": "Model Colony", "pincode": "411016",
          "city": "Pune", "state": "Maharashtra", "country": "India"}}"""

    /**
     * Asha (signed up and verified) with her devices, plans, transactions and alerts; the shop; one
     * city with one station.
     */
    fun data(): String = """{
      "server": {"status": 1, "appVersion": "1.0", "ipLocation": {"lat": "18.52", "lon": "73.85"}},
      "sensors": [{"senDevId": "AQI-IN", "sensorid": 1, "sensorName": "AQI-IN", "sensorUnit": ""},
                  {"senDevId": "pm25", "sensorid": 3, "sensorName": "PM2.5", "sensorUnit": "µg/m³"}],
      "sensorsMeta": [{"id": "AQI-IN", "uniqueId": 1, "name": "AQI", "fullName": "Air Quality Index", "unit": "", "ranges": [
        {"id": "range1", "name": "Good", "min": 0, "max": 50, "color": "#59B61F"},
        {"id": "range2", "name": "Moderate", "min": 51, "max": 100, "color": "#EEC732"},
        {"id": "range3", "name": "Poor", "min": 101, "max": 200, "color": "#EA8C34"}]}],
      "stations": [{"locationId": "501", "location": "Shivaji Nagar", "city": "Pune", "cityId": 7,
        "state": "Maharashtra", "country": "India", "lat": 18.52, "lon": 73.85,
        "readings": [{"minutesAgo": 5, "AQI-IN": 87, "pm25": 30}]}],
      "users": [${USER.dropLast(1)}, "password": "$PASSWORD", "verified": true}],
      "tokens": {"$API_TOKEN": {"kind": "api", "userId": 0}, "$TOKEN": {"kind": "user", "userId": 1}},
      "devices": [
        {"serialNo": "SN-LONG", "user_id": 1, "devicename": "Bedroom", "hwid": 1,
         "licenceData": ${licence(2, "KEY-LONG", 200)}, "readings": [{"minutesAgo": 5, "pm25": 20}]},
        {"serialNo": "SN-SOON", "user_id": 1, "devicename": "Office", "hwid": 1,
         "licenceData": ${licence(1, "KEY-SOON", 10)}},
        {"serialNo": "SN-FREE", "user_id": 1, "devicename": "Kitchen", "hwid": 1},
        {"serialNo": "SN-STREET", "user_id": 1, "devicename": "Street monitor", "hwid": 65}
      ],
      "plans": [
        {"id": 1, "PlanName": "Basic", "PlanType": "Basic", "Days": 30, "Currency": "INR", "PlanPrice": 199, "PlanTerm": 1, "Is_BestSeller": 0, "created_at": ""},
        {"id": 2, "PlanName": "Standard", "PlanType": "Standard", "Days": 180, "Currency": "INR", "PlanPrice": 599, "PlanTerm": 6, "Is_BestSeller": 1, "created_at": ""},
        {"id": 3, "PlanName": "Prime", "PlanType": "Prime", "Days": 365, "Currency": "INR", "PlanPrice": 999, "PlanTerm": 12, "Is_BestSeller": 0, "created_at": ""}
      ],
      "transactions": [
        ${transaction(11, 1, 3, "Bedroom", 2)},
        ${transaction(12, 0, 5, "Office", 1)},
        ${transaction(13, 1, 250, "Kitchen", 3)},
        ${transaction(14, 1, 2, "Street monitor", 1, issuedBy = 2)}
      ],
      "locationAlerts": [{"id": 21, "user_id": 1, "locationId": "501", "searchtype": "locationId",
        "stationname": "Shivaji Nagar", "sensorname": "AQI-IN", "sensorvalue": 150, "conditiontxt": 40,
        "created_at": "${time(-1)}", "updated_at": "${time(-1)}"}],
      "products": [
        {"id": 1, "name": "Room purifier", "retail_price": "12999", "sale_price": "9999", "AmazonBuyUrl": "https://shop.example/amazon/purifier",
         "AqiBuyUrl": "https://shop.example/purifier", "catagory": "purifier", "image": "", "description": "Cleans a room of 40 m²"},
        {"id": 2, "name": "Air monitor", "retail_price": "4999", "sale_price": "4999", "AmazonBuyUrl": "https://shop.example/amazon/monitor",
         "AqiBuyUrl": "https://shop.example/monitor", "catagory": "monitor", "image": "", "description": "PM2.5 and PM10"},
        {"id": 3, "name": "Car purifier", "retail_price": "On request", "sale_price": "On request", "AmazonBuyUrl": "https://shop.example/amazon/car",
         "AqiBuyUrl": "https://shop.example/car", "catagory": "purifier", "image": "", "description": "For cars"}
      ],
      "solutions": [{"id": 1, "title": "Clean air for schools", "link": "https://shop.example/schools", "image": "", "description": "Monitors and purifiers for classrooms"}]
    }"""

    /**
     * Starts the server on 127.0.0.1 with [json] and points the app at it, with the API token an
     * earlier run got, so the first calls do not race the app's own fetch of it.
     */
    fun startServer(json: String = data()): StubServer {
        // Port 0 lets the stub server take any free port, so its address is known only from host()
        // afterwards.
        val server = StubServer.start(0, json)
        // The property is set before the server is returned, so any screen opened after this call
        // finds it in place.
        System.setProperty("api.host", server.host())
        // Stored as auth_token in the application's preferences; it matches the api token entry in
        // data().
        PreferenceManager.setStringPref(RuntimeEnvironment.getApplication(), "auth_token", API_TOKEN)
        return server
    }

    /** Asha is logged in, as the login screen leaves it. */
    fun signIn() {
        // Writes the stored session directly rather than going through the login screen; call it
        // before opening a screen that reads these preferences.
        val context = RuntimeEnvironment.getApplication()
        PreferenceManager.setStringPref(context, "user_auth_token", TOKEN)
        PreferenceManager.setStringPref(context, "user_details", USER)
        PreferenceManager.setBooleanPref(context, "is_logged_in", true)
    }

    /**
     * Runs the main looper, letting the app's calls to the server finish on their own threads,
     * until [value] gives something other than null or false.
     */
    fun <T : Any> waitFor(what: String, timeoutMs: Long = 20_000, value: () -> T?): T =
        com.app.waitFor(what, timeoutMs, value)

    /** The next screen that [activity] starts. */
    fun nextStarted(activity: Activity): Intent =
        waitFor("a screen started by ${activity.javaClass.simpleName}") {
            // Robolectric's nextStartedActivity removes the intent it returns and gives null while
            // none is queued, so each call yields a new screen and the wait lasts until one
            // starts.
            shadowOf(activity).nextStartedActivity
        }

    /** Waits for the toast that says [text]. */
    fun waitForToast(text: String) = waitFor("the toast '$text'") { ShadowToast.showedToast(text) }

    /** Every text shown under [view]. */
    fun shownTexts(view: View): List<String> {
        // A view that is not VISIBLE hides its whole subtree, so nothing under it is collected,
        // even a child that is marked visible.
        if (view.visibility != View.VISIBLE) return emptyList()
        val texts = ArrayList<String>()
        // TextView subclasses, such as buttons and edit fields, count too.
        if (view is TextView) texts.add(view.text.toString())
        // Children are visited depth first in index order, so texts come out in layout order: a
        // row with a title and then a value gives [title, value].
        if (view is ViewGroup) for (i in 0 until view.childCount) texts.addAll(shownTexts(view.getChildAt(i)))
        return texts
    }
}
