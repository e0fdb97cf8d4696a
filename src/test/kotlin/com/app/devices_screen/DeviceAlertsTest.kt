/*
 * Exercises the device alert screen for serial WS0001, with the server seeded per test through
 * data(). open starts that server, keeps it for tearDown and opens the screen with the device as
 * an extra. The tests then type into the screen's fields and check the JSON the server stored,
 * reading it while holding the lock of the data object. Alerts and notifications reach the server
 * as extra JSON text passed to data().
 */
package com.app.devices_screen

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.devices_screen.DeviceScreensTestSupport.data
import com.app.devices_screen.DeviceScreensTestSupport.device
import com.app.devices_screen.DeviceScreensTestSupport.start
import com.app.devices_screen.DeviceScreensTestSupport.waitFor
import com.app.devices_screen.activities.DeviceAlertActivity
import com.app.stubserver.StubServer
import com.google.android.material.textfield.TextInputEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Device alerts, opened from the device settings of a licensed device. */
@RunWith(RobolectricTestRunner::class)
class DeviceAlertsTest {

    /**
     * Nullable so that tearDown does nothing when open was never reached.
     */
    private var server: StubServer? = null

    @After
    fun tearDown() {
        server?.stop()
    }

    private fun open(json: String): DeviceAlertActivity {
        // Stored in the field for tearDown and the server checks; the local name hides the field
        // inside open.
        val server = start(json).also { server = it }
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceAlertActivity::class.java)
            .putExtra("device", device(server, "WS0001"))
        return Robolectric.buildActivity(DeviceAlertActivity::class.java, intent).setup().get()
    }

    @Test
    fun aFirstAlertIsCreatedFromTheOpenCard() {
        val activity = open(data())
        // With no stored alert the create card is shown from the start.
        val card = waitFor("the create card") {
            activity.findViewById<View>(R.id.card_create_alert)?.takeIf { it.visibility == View.VISIBLE }
        }

        card.rootView.findViewById<TextInputEditText>(R.id.text_input_param_value).setText("50")
        card.rootView.findViewById<TextInputEditText>(R.id.text_input_email_recipients).setText("ana@example.com")
        card.rootView.findViewById<View>(R.id.txt_create_alert).performClick()

        val alert = waitFor("the stored alert") {
            // Read while holding the data object's monitor; firstOrNull gives null, and so another
            // wait, while the array is missing or empty.
            synchronized(server!!.data()) { server!!.data().getAsJsonArray("deviceAlerts")?.firstOrNull()?.asJsonObject }
        }
        assertEquals("WS0001", alert["serialno"].asString)
        assertEquals(3, alert["sensorid"].asInt)
        assertEquals("50", alert["sensorvalue"].asString)
        assertEquals("ana@example.com", alert["email_id"].asString)
    }

    /**
     * The text begins with a comma because it is passed to data() as extra members; it holds one
     * PM2.5 alert with id 7 and a value of "35".
     */
    private val storedAlert = """,
          "deviceAlerts": [{"id": 7, "user_id": 1, "serialno": "WS0001", "sensorid": 3, "sensorname": "PM2.5",
            "sensorvalue": "35", "sensorunit": "µg/m³", "conditiontxt": 1, "frequency": 1, "hour": "0", "minute": "10",
            "is_email_recipents": 0, "email_id": "", "Status": 1}]"""

    @Test
    fun storedAlertsAreListed() {
        val activity = open(data(storedAlert))

        val list = waitFor("the alert list") {
            activity.findViewById<RecyclerView>(R.id.recycler_alert)?.adapter
        }
        assertEquals(1, list.itemCount)
        // A stored alert keeps the create card hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.card_create_alert).visibility)
    }

    @Test
    fun aStoredAlertIsChangedAndThenDeleted() {
        val activity = open(data(storedAlert))
        val list = waitFor("the alert row") {
            activity.findViewById<RecyclerView>(R.id.recycler_alert)?.takeIf { it.childCount == 1 }
        }
        val row = list.getChildAt(0)
        // Expanding the row shows its edit fields, which are then filled and sent.
        row.findViewById<View>(R.id.cl_update_alert_collapsed).performClick()
        row.findViewById<TextInputEditText>(R.id.text_input_param_value).setText("60")
        row.findViewById<View>(R.id.txt_update_alert).performClick()
        // Waits until the server's copy of the first alert holds the new value "60".
        waitFor("the changed alert") {
            synchronized(server!!.data()) {
                server!!.data().getAsJsonArray("deviceAlerts")[0].asJsonObject["sensorvalue"].asString == "60"
            }
        }

        row.findViewById<View>(R.id.img_delete).performClick()
        val dialog = waitFor("the delete question") { ShadowDialog.getLatestDialog() as? AlertDialog }
        // Only confirming the dialog deletes the alert.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // With no alert left the create card opens again.
        waitFor("the emptied list") { list.adapter == null }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.card_create_alert).visibility)
        // The alert is gone from the server as well as from the screen.
        assertEquals(0, server!!.data().getAsJsonArray("deviceAlerts").size())
    }

    @Test
    fun theFeedShowsTheDevicesNotificationsOfTheLastDay() {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // created_at is hoursAgo hours before now, formatted in the default time zone.
        fun notification(id: Int, serialNo: String, hoursAgo: Int) = """{"id": $id, "user_id": 1, "serialNo": "$serialNo",
            "title": "PM2.5 above 50", "message": "PM2.5 is 80", "notification_type": 1, "status": 0,
            "created_at": "${format.format(Date(System.currentTimeMillis() - hoursAgo * 3_600_000L))}"}"""
        // Of the three, only id 1 counts: id 2 is 72 hours old and id 3 belongs to AM0002, so the
        // feed holds one item and the count reads "1".
        val activity = open(data(""", "notifications": [${notification(1, "WS0001", 2)}, ${notification(2, "WS0001", 72)},
            ${notification(3, "AM0002", 1)}]"""))

        activity.findViewById<View>(R.id.ll_alert_feed).performClick()
        val feed = waitFor("the feed") {
            activity.findViewById<RecyclerView>(R.id.recycler_feed)?.takeIf { it.adapter != null }
        }
        assertEquals(1, feed.adapter!!.itemCount)
        assertEquals("1", activity.findViewById<TextView>(R.id.txt_alert_count).text.toString())
    }

    @Test
    fun selectAllInTheFeedDeletesItsNotifications() {
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        val activity = open(data(""", "notifications": [{"id": 1, "user_id": 1, "serialNo": "WS0001",
            "title": "PM2.5 above 50", "message": "PM2.5 is 80", "notification_type": 1, "status": 0,
            "created_at": "$now"}]"""))

        activity.findViewById<View>(R.id.ll_alert_feed).performClick()
        waitFor("the feed") { activity.findViewById<RecyclerView>(R.id.recycler_feed)?.takeIf { it.adapter != null } }
        val selectAll = activity.findViewById<CheckBox>(R.id.chkbox_select_all)
        // Marked pressed before the click, as a finger's touch would leave it.
        selectAll.isPressed = true
        selectAll.performClick()
        activity.findViewById<View>(R.id.txt_delete).performClick()
        val dialog = waitFor("the delete question") { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Succeeds once the server's notifications array is empty.
        waitFor("the deleted notification") {
            synchronized(server!!.data()) { server!!.data().getAsJsonArray("notifications").size() == 0 }
        }
    }
}
