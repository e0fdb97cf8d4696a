package com.app.devices_screen

import android.content.Intent
import android.view.View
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

/** Device alerts, opened from the device settings of a licensed device. */
@RunWith(RobolectricTestRunner::class)
class DeviceAlertsTest {

    private var server: StubServer? = null

    @After
    fun tearDown() {
        server?.stop()
    }

    private fun open(json: String): DeviceAlertActivity {
        val server = start(json).also { server = it }
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceAlertActivity::class.java)
            .putExtra("device", device(server, "WS0001"))
        return Robolectric.buildActivity(DeviceAlertActivity::class.java, intent).setup().get()
    }

    @Test
    fun aFirstAlertIsCreatedFromTheOpenCard() {
        val activity = open(data())
        val card = waitFor("the create card") {
            activity.findViewById<View>(R.id.card_create_alert)?.takeIf { it.visibility == View.VISIBLE }
        }

        card.rootView.findViewById<TextInputEditText>(R.id.text_input_param_value).setText("50")
        card.rootView.findViewById<TextInputEditText>(R.id.text_input_email_recipients).setText("ana@example.com")
        card.rootView.findViewById<View>(R.id.txt_create_alert).performClick()

        val alert = waitFor("the stored alert") {
            synchronized(server!!.data()) { server!!.data().getAsJsonArray("deviceAlerts")?.firstOrNull()?.asJsonObject }
        }
        assertEquals("WS0001", alert["serialno"].asString)
        assertEquals(3, alert["sensorid"].asInt)
        assertEquals("50", alert["sensorvalue"].asString)
        assertEquals("ana@example.com", alert["email_id"].asString)
    }

    @Test
    fun storedAlertsAreListed() {
        val activity = open(data(""",
          "deviceAlerts": [{"id": 7, "user_id": 1, "serialno": "WS0001", "sensorid": 3, "sensorname": "PM2.5",
            "sensorvalue": "35", "sensorunit": "µg/m³", "conditiontxt": 1, "frequency": 1, "hour": "0", "minute": "10",
            "is_email_recipents": 0, "email_id": "", "Status": 1}]"""))

        val list = waitFor("the alert list") {
            activity.findViewById<RecyclerView>(R.id.recycler_alert)?.adapter
        }
        assertEquals(1, list.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.card_create_alert).visibility)
    }
}
