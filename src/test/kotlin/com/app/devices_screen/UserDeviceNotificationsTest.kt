/*
 * Checks the notifications screen against a StubServer seeded with one licensed device and
 * twenty-five unread notifications. The list arrives in pages of twenty, Load more shows the last
 * five and marks them read on the server, and a confirmed Delete all removes them on the server.
 * Each test builds the activity fresh and waits for the first page. It then clicks the buttons and
 * the dialog's positive button, and reads the server's stored data to see the effect.
 */
package com.app.devices_screen

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.app.devices_screen.DevicesTestSupport.LICENSED_DEVICE
import com.app.devices_screen.DevicesTestSupport.waitFor
import com.app.devices_screen.activities.UserDeviceNotificationsActivity
import com.app.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The user's device notifications, listed page by page and deleted on the server. */
@RunWith(RobolectricTestRunner::class)
class UserDeviceNotificationsTest {

    private lateinit var server: StubServer
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Every notification starts with status 0, so the read check can watch each one turn to 1. The
     * id also goes into the title, which keeps the rows distinct.
     */
    private fun notification(id: Int) = """{"id": $id, "user_id": 1, "serialNo": "DEV0001", "title": "Alert $id",
        "message": "AQI above 100", "notification_type": 1, "status": 0,
        "created_at": "2025-01-01 10:00:00", "updated_at": "2025-01-01 10:00:00"}"""

    @Before
    fun userWithTwentyFiveNotifications() {
        // Ids 1 to 25 fill one page of twenty plus a second page of five.
        val notifications = (1..25).joinToString(",") { notification(it) }
        // The second argument begins with a comma, so it is spliced into the seeded data as an
        // extra notifications key after the devices.
        server = DevicesTestSupport.startServer(
            DevicesTestSupport.data(listOf(LICENSED_DEVICE), """, "notifications": [$notifications]""")
        )
        DevicesTestSupport.logIn(context)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun notificationsComePageByPageAndDeleteAllEmptiesTheServerList() {
        val activity = Robolectric.buildActivity(UserDeviceNotificationsActivity::class.java).setup().get()
        val binding = activity.binding
        // The first page holds twenty
        waitFor("the first page") { binding.recyclerNotifications.adapter?.itemCount?.takeIf { it == 20 } }

        // Load more adds the last five and marks what is shown read on the server
        binding.txtLoadMore.performClick()
        // This is asserted straight after the click with no wait, so all twenty-five rows must
        // already be in the adapter when performClick returns.
        assertEquals(25, binding.recyclerNotifications.adapter!!.itemCount)
        waitFor("the read marks") {
            // The wait ends only when every one of the twenty-five stored notifications has status
            // 1, not just the five loaded last.
            server.data().getAsJsonArray("notifications").all { it.asJsonObject.get("status").asInt == 1 }
        }

        // Delete all, confirmed
        binding.txtClearAll.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("the notifications to be deleted") { server.data().getAsJsonArray("notifications").size() == 0 }
    }

    @Test
    fun afterADeleteTheListShowsOnlyWhatIsLeft() {
        val activity = Robolectric.buildActivity(UserDeviceNotificationsActivity::class.java).setup().get()
        val binding = activity.binding
        waitFor("the first page") { binding.recyclerNotifications.adapter?.itemCount?.takeIf { it == 20 } }

        // Delete all takes the twenty shown; the list is fetched again and shows the five left
        binding.txtClearAll.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // takeIf yields null for any count other than five, so a list of some other size while it
        // is fetched again keeps the wait going.
        waitFor("the five left") { binding.recyclerNotifications.adapter?.itemCount?.takeIf { it == 5 } }
        // Removing the twenty shown from twenty-five leaves five, and the server's list must agree
        // with the screen.
        assertEquals(5, server.data().getAsJsonArray("notifications").size())
    }
}
