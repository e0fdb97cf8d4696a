/*
 * Robolectric tests of the device settings screen against DeviceScreensTestSupport's server, where
 * the weather station WS0001 is licensed on a 365-day plan and the monitor AM0002 is not. open
 * fetches the Device from the server and passes it as the device extra, so the screen starts from
 * the object other screens hand on. The tests check the licence figures, removal of the device
 * from the account in the server's stored JSON, the licence gate on alerts, and which hardware
 * settings entries are offered. A fresh server is started before each test and stopped after it.
 */
package com.app.devices_screen

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.app.MainActivity
import com.app.R
import com.app.devices_screen.DeviceScreensTestSupport.device
import com.app.devices_screen.DeviceScreensTestSupport.start
import com.app.devices_screen.DeviceScreensTestSupport.waitFor
import com.app.devices_screen.activities.ChoosePlanActivity
import com.app.devices_screen.activities.DeviceAlertActivity
import com.app.devices_screen.activities.DeviceSettingsActivity
import com.app.devices_screen.activities.EditDeviceActivity
import com.app.devices_screen.activities.LightSettingsActivity
import com.app.devices_screen.activities.RGBSettingsActivity
import com.app.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Device settings, opened with the device the weather station or parameter screen passes. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // start also signs user 1 in, so the settings screen's requests are authorised.
        server = start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun open(serialNo: String): DeviceSettingsActivity {
        // The extra is the Device object fetched from the server, not its JSON string.
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceSettingsActivity::class.java)
            .putExtra("device", device(server, serialNo))
        return Robolectric.buildActivity(DeviceSettingsActivity::class.java, intent).setup().get()
    }

    /**
     * Reads the text of the TextView with this id in the screen's layout.
     */
    private fun DeviceSettingsActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsThePlanAndTheDaysLeftOfTheLicence() {
        val activity = open("WS0001")

        // The plan loads from the server, so the check waits until the period shows the plan's
        // term of 12.
        waitFor("the plan") { activity.text(R.id.txt_license_period).startsWith("12 ") }
        assertEquals("Garden station", activity.text(R.id.txt_device_name))
        // The plan's Days value, 365, is shown as the total.
        assertEquals("/365", activity.text(R.id.txt_total_days))
        // The licence's end date lies far beyond a year ahead, so more than 365 days remain.
        assertTrue(activity.text(R.id.txt_remaining_days).toLong() > 365)
    }

    @Test
    fun removingTheDeviceDropsItFromTheAccountAndGoesHome() {
        val activity = open("WS0001")

        // Removing first opens a confirmation dialog; txt_delete confirms it.
        activity.findViewById<View>(R.id.ll_remove_device).performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<View>(R.id.txt_delete).performClick()

        // The home screen starts only after the removal call returns, so it is polled for.
        val next = waitFor("the home screen") { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
        // The server's threads change this JSON, so it is read under its lock; the device stays in
        // the list, but its user_id becomes 0.
        synchronized(server.data()) {
            val left = server.data().getAsJsonArray("devices").map { it.asJsonObject }
                .first { it["serialNo"].asString == "WS0001" }
            assertEquals(0, left["user_id"].asInt)
        }
    }

    @Test
    fun alertsAreOpenToALicensedDeviceOnly() {
        val licensed = open("WS0001")
        // For the licensed device, the alerts entry starts the alert screen straight away.
        licensed.findViewById<View>(R.id.rl_device_alert).performClick()
        assertEquals(
            DeviceAlertActivity::class.java.name,
            shadowOf(licensed).nextStartedActivity.component!!.className
        )

        val unlicensed = open("AM0002")
        unlicensed.findViewById<View>(R.id.rl_device_alert).performClick()
        // For the unlicensed device nothing is started; the upgrade popup shows instead, and its
        // button leads to the plans.
        assertNull(shadowOf(unlicensed).nextStartedActivity)
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        popup.findViewById<View>(R.id.ll_upgrade_now).performClick()
        assertEquals(
            ChoosePlanActivity::class.java.name,
            shadowOf(unlicensed).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun settingsOfferRgbOrLightByTheDevicesHardware() {
        val station = open("WS0001")
        // WS0001 shows the RGB settings and hides the light settings; AM0002 shows the light
        // settings.
        assertEquals(View.VISIBLE, station.findViewById<View>(R.id.rl_rgb_settings).visibility)
        assertEquals(View.GONE, station.findViewById<View>(R.id.rl_light_settings).visibility)
        station.findViewById<View>(R.id.rl_rgb_settings).performClick()
        assertEquals(RGBSettingsActivity::class.java.name, shadowOf(station).nextStartedActivity.component!!.className)
        station.findViewById<View>(R.id.rl_edit_device).performClick()
        assertEquals(EditDeviceActivity::class.java.name, shadowOf(station).nextStartedActivity.component!!.className)

        val monitor = open("AM0002")
        assertEquals(View.VISIBLE, monitor.findViewById<View>(R.id.rl_light_settings).visibility)
        monitor.findViewById<View>(R.id.rl_light_settings).performClick()
        assertEquals(LightSettingsActivity::class.java.name, shadowOf(monitor).nextStartedActivity.component!!.className)
    }
}
