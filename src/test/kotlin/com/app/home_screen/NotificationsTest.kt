/*
 * Drives the notification centre against a stub server holding one public notification and two
 * device notifications for the logged-in user 9. The first test follows the bell from the home tab
 * to the started NotificationActivity and builds that activity from the recorded intent. It then
 * checks both lists, the read mark written back to the server, deleting one device notification,
 * and clearing the rest. The second test checks that an unknown user token leaves the centre open,
 * showing its empty notice. Server state is always read through list, which copies under the data
 * object's lock.
 */
package com.app.home_screen

import android.content.Context
import android.content.DialogInterface
import com.app.home_screen.HomeTestSupport.chooseStation
import com.app.home_screen.HomeTestSupport.logIn
import com.app.home_screen.HomeTestSupport.openHomeTab
import com.app.home_screen.HomeTestSupport.waitFor
import com.app.home_screen.activities.NotificationActivity
import com.app.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog

/** The notification centre opened from the Home tab's bell: general and device notifications. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    private lateinit var server: StubServer
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Status 0 is the unread state; the test later waits for the server to hold 1 here.
        val general = """{"id": 1, "user_id": 9, "locationId": "501", "searchtype": "locationId", "stationname": "Shivaji Nagar",
            "title": "Air turned poor", "message": "AQI went above 100", "notification_type": 1, "status": 0,
            "created_at": "2026-12-01 08:00:00", "updated_at": "2026-12-01 08:00:00"}"""
        val device = """{"id": 5, "user_id": 9, "serialNo": "DEV0001", "title": "PM2.5 high", "message": "PM2.5 is 80",
            "notification_type": 1, "status": 0, "created_at": "2026-12-01 09:00:00", "updated_at": "2026-12-01 09:00:00"}"""
        // The copy differs only in id (6) and title, so after one deletion the surviving id tells
        // which row was removed.
        val device2 = device.replace("\"id\": 5", "\"id\": 6").replace("PM2.5 high", "CO2 high")
        // Each extra fragment begins with a comma, as cityData requires. USER_DATA adds the user
        // that the "usertoken" token belongs to.
        server = HomeTestSupport.startServer(HomeTestSupport.cityData(
            extra = HomeTestSupport.USER_DATA + """, "publicNotifications": [$general], "notifications": [$device, $device2]"""
        ))
        chooseStation(context, "501", "18.53", "73.85")
        // Runs after chooseStation; both write to the same preferences, and neither overwrites the
        // other's keys.
        logIn(context)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Synchronizes on the very object whose array is read. deepCopy gives a snapshot that later
     * server changes cannot alter while an assertion runs.
     */
    private fun list(name: String) = synchronized(server.data()) { server.data().getAsJsonArray(name).deepCopy() }

    @Test
    fun theBellOpensTheNotificationsWhichAreMarkedReadAndCanBeCleared() {
        val (main, home) = openHomeTab()
        home.binding.includeTopBar.notification.performClick()
        // The bell starts an activity, which Robolectric only records, so the centre is built by
        // hand from that intent.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(NotificationActivity::class.java.name, intent.component!!.className)

        val centre = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
        val general = waitFor("the general notifications") {
            centre.findViewById<androidx.recyclerview.widget.RecyclerView>(com.app.R.id.recycler_unread_notifications).adapter
        }
        // One public notification was served, so the list has one row.
        assertEquals(1, general.itemCount)
        // Shown notifications are reported read
        waitFor("the read mark") { list("publicNotifications")[0].asJsonObject["status"].asInt == 1 }

        val devices = waitFor("the device notifications") {
            centre.findViewById<androidx.recyclerview.widget.RecyclerView>(com.app.R.id.recycler_unread_device_notifications).adapter
        }
        assertEquals(2, devices.itemCount)
        // Switches the centre to its device section before any checkbox is touched.
        centre.findViewById<android.view.View>(com.app.R.id.ll_device).performClick()
        // Clear one: the reload shows only the other, and the badge counts one unread
        val deviceList = centre.findViewById<androidx.recyclerview.widget.RecyclerView>(com.app.R.id.recycler_unread_device_notifications)
        // With no window driving layout, the list is measured and laid out by hand so that
        // getChildAt(0) exists.
        deviceList.measure(0, 0)
        deviceList.layout(0, 0, 1000, 4000)
        // The checkbox is set pressed, as a touch would leave it, before the click.
        deviceList.getChildAt(0).findViewById<android.widget.CheckBox>(com.app.R.id.chkbox).apply { isPressed = true; performClick() }
        centre.findViewById<android.view.View>(com.app.R.id.txt_clear).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The reload installs a new adapter, so a reference comparison with the old one detects
        // that it happened.
        waitFor("the reload after the delete") { deviceList.adapter !== devices }
        // Id 5 was the first row and was deleted; only id 6 remains.
        assertEquals(listOf(6L), (deviceList.adapter as com.app.devices_screen.adapters.UserNotificationsAdapter).dataset.map { it.id })
        assertEquals("1", centre.findViewById<android.widget.TextView>(com.app.R.id.txt_device_count).text.toString())
        centre.findViewById<android.view.View>(com.app.R.id.txt_clear_all).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Clear all must leave the server's notifications array empty, not just the screen.
        waitFor("the device notifications cleared") { list("notifications").size() == 0 }
    }

    @Test
    fun anExpiredSessionShowsNoNotificationsInsteadOfClosingTheCentre() {
        // "expiredtoken" is missing from the server's tokens map, so every call made with it is
        // refused.
        com.app.utils.PreferenceManager(context).setStringPref("user_auth_token", "expiredtoken")
        // Built without an intent, straight from the saved login state.
        val centre = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        waitFor("the empty notice") {
            centre.findViewById<android.view.View>(com.app.R.id.ll_no_notifications).visibility == android.view.View.VISIBLE
        }
    }
}
