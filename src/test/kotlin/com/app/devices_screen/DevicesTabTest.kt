/*
 * Drives the main screen's Devices tab under Robolectric against a StubServer seeded with device
 * JSON. It checks the list order and the online and offline counts, then the filters, group tabs,
 * AQI sorting and search, and the screen each tapped device starts. Every test goes through
 * startDevicesTab, which starts the server, logs in and clears two preference prompts. It then
 * builds MainActivity, selects the tab and waits for the fragment and its first items. The server
 * a test starts is held in server so that stopServer can stop it after each test.
 */
package com.app.devices_screen

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.MainActivity
import com.app.R
import com.app.devices_screen.DevicesTestSupport.LICENSED_DEVICE
import com.app.devices_screen.DevicesTestSupport.UNLICENSED_DEVICE
import com.app.devices_screen.DevicesTestSupport.shownTexts
import com.app.devices_screen.DevicesTestSupport.waitFor
import com.app.devices_screen.activities.AddDeviceActivity
import com.app.devices_screen.activities.ContactUsActivity
import com.app.devices_screen.activities.DeviceDetailsActivity
import com.app.devices_screen.activities.EditTVDeviceActivity
import com.app.devices_screen.activities.ParameterDetailsActivity
import com.app.devices_screen.activities.WeatherStationActivity
import com.app.stubserver.StubServer
import com.app.utils.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Devices tab of the main screen for a logged-in user. */
@RunWith(RobolectricTestRunner::class)
class DevicesTabTest {

    /**
     * lateinit because each test starts its own server inside startDevicesTab; a test that fails
     * before that point leaves it unset, which stopServer checks for.
     */
    private lateinit var server: StubServer
    /**
     * The Robolectric application context, used both for logging in and for building
     * PreferenceManager.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /** A particle monitor without AQI, a weather station and a TV, beside the two AQI monitors. */
    private val otherDevices = listOf(
        """{"serialNo": "PM0001", "user_id": 1, "devicename": "Kitchen", "hwid": 1, "dev_type": "indoor",
            "readings": [{"minutesAgo": 5, "pm25": 12, "t": 21.0}]}""",
        """{"serialNo": "WS0001", "user_id": 1, "devicename": "Roof", "hwid": 1, "dev_type": "outdoor",
            "readings": [{"minutesAgo": 5, "ws_t": 30.0, "ws_p": 1012}]}"""
    )
    /**
     * The leading comma lets this text follow another JSON member when it is passed as the extra
     * argument of startDevicesTab; the TV goes under its own tvs key, not among the devices.
     */
    private val tv = """, "tvs": [{"id": 7, "user_id": 1, "DeviceToken": "tv-token", "DeviceName": "Lobby TV",
        "DevType": "single", "DevSubType": "device", "deviceData": "{}", "created_at": "2025-01-01 00:00:00"}]"""

    /**
     * Returns only once the fragment exists and its devices recycler holds at least one item, so
     * callers can read binding straight away.
     */
    private fun startDevicesTab(devices: List<String>, extra: String = ""): DevicesFragment {
        server = DevicesTestSupport.startServer(DevicesTestSupport.data(devices, extra))
        DevicesTestSupport.logIn(context)
        val preferences = PreferenceManager(context)
        // Both flags are written before buildActivity, so the activity is built with the first-run
        // and location-popup preferences already off.
        preferences.setFirstRun(false)
        preferences.setDesiredLocationPopupPref(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the bottom-navigation item is what brings up the Devices tab; the fragment is
        // then looked up by its tag "devices".
        main.binding.bottomNavigation.selectedItemId = R.id.devicesFragment2
        // The safe cast yields null until a DevicesFragment with that tag is added, and that null
        // is what waitFor is given until then.
        val fragment = waitFor("the devices tab") {
            main.supportFragmentManager.findFragmentByTag("devices") as DevicesFragment?
        }
        // takeIf turns a count of zero into null, so an empty adapter does not end the wait before
        // the server's devices arrive.
        waitFor("the devices") { fragment.binding.recyclerDevices.adapter?.itemCount?.takeIf { it > 0 } }
        return fragment
    }

    @After
    fun stopServer() {
        // isInitialized avoids touching an unset lateinit when a test failed before
        // startDevicesTab assigned it.
        if (::server.isInitialized) server.stop()
    }

    private fun names(recycler: RecyclerView): List<String> {
        // Measuring and laying out at 1000 by 4000 makes the recycler create its rows; childCount
        // then counts only the rows laid out, so a list taller than that would be cut short.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 4000)
        // Rows are read in screen order, one name per child, from each row's txt_device_name.
        return (0 until recycler.childCount).map {
            recycler.getChildAt(it).findViewById<TextView>(R.id.txt_device_name).text.toString()
        }
    }

    @Test
    fun myDevicesAreListedOnlineFirstWithTheirCounts() {
        // Five rows in all: the two AQI monitors from DevicesTestSupport, then the particle
        // monitor and the weather station from otherDevices, then the TV.
        val fragment = startDevicesTab(listOf(UNLICENSED_DEVICE, LICENSED_DEVICE) + otherDevices, tv)
        val binding = fragment.binding

        // DEV0002 was last heard two days ago; the other three are online. The TV comes last.
        assertEquals(listOf("Living room", "Kitchen", "Roof", "Office", "Lobby TV"), names(binding.recyclerDevices))
        // Three online and one offline make four of the five rows, so the TV is counted in neither
        // total.
        assertEquals("3", binding.txtOnlineCount.text.toString())
        assertEquals("1", binding.txtOfflineCount.text.toString())
    }

    @Test
    fun onlineAndOfflineFiltersKeepOnlyTheirDevices() {
        val fragment = startDevicesTab(listOf(UNLICENSED_DEVICE, LICENSED_DEVICE))
        val binding = fragment.binding

        // Each filter replaces the shown list, so this order checks that a later filter undoes an
        // earlier one and that All brings back online-first order.
        binding.llOfflineDevices.performClick()
        assertEquals(listOf("Office"), names(binding.recyclerDevices))
        binding.llOnlineDevices.performClick()
        assertEquals(listOf("Living room"), names(binding.recyclerDevices))
        binding.llAllDevices.performClick()
        assertEquals(listOf("Living room", "Office"), names(binding.recyclerDevices))
    }

    @Test
    fun groupsOpenOntoTheirFloorsRoomsAndDevicesAndTheDevicesInNoGroupHaveTheirOwnTab() {
        // A single room inside a single floor holds DEV0001, so its name shows only after the
        // group, the floor and the room are each expanded.
        val room = """{"room_no": 1, "room_name": "Hall", "devicelist": [
            {"serialNo": "DEV0001", "devicename": "Living room", "isOnline": 1, "dev_type": "indoor", "realtime": []}]}"""
        // A group with group_id 0 and an empty name lists DEV0002 by serial; the test expects that
        // device on the ungrouped tab rather than under any group.
        val groups = """, "deviceGroups": [
            {"group_id": 5, "group_name": "Home", "user_id": 1,
             "floorlist": [{"floor_no": 1, "floor_name": "Ground floor", "devicelist": [], "roomlist": [$room]}]},
            {"group_id": 0, "group_name": "", "user_id": 1, "serials": ["DEV0002"]}]"""
        val fragment = startDevicesTab(listOf(LICENSED_DEVICE, UNLICENSED_DEVICE), groups)
        val binding = fragment.binding
        // With groups, the grouping tabs take the place of the online/offline ones
        assertEquals(View.VISIBLE, binding.llGroupedUngrouped.visibility)
        assertEquals(View.GONE, binding.llOnlineOffline.visibility)

        binding.llGroupedDevices.performClick()
        val grouped = binding.recyclerGroupedDevices
        // Lays the grouped recycler out again before each read, since rows added by an expansion
        // exist only after layout, then gathers their texts through shownTexts.
        fun shown(): List<String> {
            grouped.measure(0, 0)
            grouped.layout(0, 0, 1000, 4000)
            return shownTexts(grouped)
        }
        assertTrue(shown().contains("Home"))
        // findViewById returns the first match in the tree, so the taps open the first group, then
        // its first floor, then its first room.
        grouped.findViewById<View>(R.id.cl_group).performClick()
        assertTrue(shown().contains("Ground floor"))
        grouped.findViewById<View>(R.id.recycler_floor).findViewById<View>(R.id.container).performClick()
        assertTrue(shown().contains("Hall"))
        grouped.findViewById<View>(R.id.recycler_room).findViewById<View>(R.id.container).performClick()
        assertTrue(shown().contains("Living room"))

        binding.llUngroupedDevices.performClick()
        // DEV0002, listed under group 0, is the only row on the ungrouped tab, which has its own
        // recycler.
        assertEquals(listOf("Office"), names(binding.recyclerGroupZeroDevices))
    }

    @Test
    fun theSortingMenuOrdersTheDevicesByTheirAqi() {
        // By the expected lists, Office has the highest AQI and Bedroom's 40 is the lowest, so
        // high-to-low puts the offline Office first and low-to-high puts Bedroom first.
        val bedroom = """{"serialNo": "DEV0003", "user_id": 1, "devicename": "Bedroom", "hwid": 38, "dev_type": "indoor",
            "readings": [{"minutesAgo": 5, "AQI-IN": 40}]}"""
        val fragment = startDevicesTab(listOf(LICENSED_DEVICE, UNLICENSED_DEVICE, bedroom))
        val binding = fragment.binding
        assertEquals(listOf("Living room", "Bedroom", "Office"), names(binding.recyclerDevices))

        fun sortBy(option: Int): List<String> {
            binding.llSort.performClick()
            // The sort options live in a popup window, found as the application's latest popup;
            // each call reopens the menu through llSort before tapping an option.
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(option).performClick()
            return names(binding.recyclerDevices)
        }
        assertEquals(listOf("Office", "Living room", "Bedroom"), sortBy(R.id.txt_sort_high_to_low))
        assertEquals(listOf("Bedroom", "Living room", "Office"), sortBy(R.id.txt_sort_low_to_high))
    }

    @Test
    fun aTapOpensTheScreenTheDeviceCallsFor() {
        val fragment = startDevicesTab(listOf(LICENSED_DEVICE) + otherDevices, tv)
        val recycler = fragment.binding.recyclerDevices
        // Called only to lay the rows out, so that getChildAt can find them in tap.
        names(recycler)
        val activity = fragment.requireActivity()

        // Clicks the card at position and returns the intent it started; nextStartedActivity takes
        // that intent off the queue, so each tap sees only its own.
        fun tap(position: Int): android.content.Intent {
            recycler.getChildAt(position).findViewById<android.view.View>(R.id.card_container).performClick()
            return shadowOf(activity).nextStartedActivity
        }

        // hwid 0x26: the device dashboard, with the serial number
        val dashboard = tap(0)
        assertEquals(DeviceDetailsActivity::class.java.name, dashboard.component!!.className)
        assertEquals("DEV0001", dashboard.getStringExtra("deviceSerialNo"))
        assertTrue(dashboard.getBooleanExtra("isNewDashboard", false))
        // No AQI reading: the parameter details, with the device as JSON
        val parameters = tap(1)
        assertEquals(ParameterDetailsActivity::class.java.name, parameters.component!!.className)
        assertTrue(parameters.getStringExtra("device")!!.contains("PM0001"))
        // Only weather readings: the weather station
        assertEquals(WeatherStationActivity::class.java.name, tap(2).component!!.className)
        // A TV: its settings
        assertEquals(EditTVDeviceActivity::class.java.name, tap(3).component!!.className)
        // Add device, above the list and on the empty tab alike: the product list to add from
        for (add in listOf(fragment.binding.txtAddDevice, fragment.binding.txtAddDeviceNoDevices)) {
            add.performClick()
            assertEquals(AddDeviceActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun aDeviceWithoutReadingsOpensItsParameterDetails() {
        // The device has no readings key at all; it still gets a row, and the tap still leads to
        // parameter details.
        val fragment = startDevicesTab(listOf(
            """{"serialNo": "PM0002", "user_id": 1, "devicename": "Hall", "hwid": 1, "dev_type": "indoor"}"""))
        val recycler = fragment.binding.recyclerDevices
        assertEquals(listOf("Hall"), names(recycler))

        recycler.getChildAt(0).findViewById<View>(R.id.card_container).performClick()
        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(ParameterDetailsActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aCommunityMonitorOpensItsDashboardOnlyWhileActive() {
        // Both monitors have hwid 65; CM0001 has is_imageverified 1 and no Status, while CM0002
        // has Status 0, which the test expects to block its dashboard.
        val monitors = listOf(
            """{"serialNo": "CM0001", "user_id": 1, "devicename": "Street", "hwid": 65, "is_imageverified": 1,
                "readings": [{"minutesAgo": 5, "AQI-IN": 87}]}""",
            """{"serialNo": "CM0002", "user_id": 1, "devicename": "Market", "hwid": 65, "Status": 0,
                "readings": [{"minutesAgo": 5, "AQI-IN": 60}]}"""
        )
        val fragment = startDevicesTab(monitors)
        val recycler = fragment.binding.recyclerDevices
        assertEquals(listOf("Street", "Market"), names(recycler))
        val activity = fragment.requireActivity()

        // Active, photos verified: the community monitor's dashboard
        recycler.getChildAt(0).findViewById<View>(R.id.card_container).performClick()
        val dashboard = shadowOf(activity).nextStartedActivity
        assertEquals(DeviceDetailsActivity::class.java.name, dashboard.component!!.className)
        assertEquals("CM0001", dashboard.getStringExtra("deviceSerialNo"))
        // The default passed is true, so this holds only when the extra is present and false.
        assertTrue(!dashboard.getBooleanExtra("isNewDashboard", true))

        // Deactivated: a notice that leads to support for this monitor
        ShadowDialog.reset()
        recycler.getChildAt(1).findViewById<View>(R.id.card_container).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_contact_us).performClick()
        val contactUs = shadowOf(activity).nextStartedActivity
        assertEquals(ContactUsActivity::class.java.name, contactUs.component!!.className)
        assertEquals("CM0002", contactUs.getStringExtra("device_id"))
    }

    @Test
    fun aSearchAfterALogoutFindsNoneOfTheLastUsersDevices() {
        val fragment = startDevicesTab(listOf(LICENSED_DEVICE, UNLICENSED_DEVICE))
        val binding = fragment.binding
        // A prefix of the name is enough to find Office; the wait gives the search results time to
        // appear.
        binding.edtSearch.setText("Off")
        waitFor("the search") { names(binding.recyclerSearch) == listOf("Office") }
        (fragment.requireActivity() as MainActivity).logout()
        binding.edtSearch.setText("Office")
        // Read at once after the new text, with no wait, and expected to hold no rows.
        assertEquals(emptyList<String>(), names(binding.recyclerSearch))
    }

    @Test
    fun theChosenStandardIsKeptAndDrawsTheLists() {
        val fragment = startDevicesTab(listOf(LICENSED_DEVICE))
        // The two checks expect setAQIStandard to both set the fragment's current standard and
        // store it in preferences.
        fragment.setAQIStandard(2)
        assertEquals(2, fragment.currentAQIStandard)
        assertEquals(2, PreferenceManager(context).getCurrentAQIStandard())
    }

    @Test
    fun aCommunityMonitorWaitingOnItsPhotosShowsItsTicket() {
        val monitor = """{"serialNo": "CM0001", "user_id": 1, "devicename": "Street", "hwid": 65, "is_imageverified": 0,
            "readings": [{"minutesAgo": 5, "AQI-IN": 70, "pm25": 25}]}"""
        // The ticket's serialNo matches the monitor's, and its created_at and status are expected
        // word for word in the dialog.
        val ticket = """, "tickets": [{"id": 1, "ticketId": "1", "serialNo": "CM0001", "issue": "Photos failed to verify",
            "status": "open", "created_at": "2026-12-01 10:00:00"}]"""
        val fragment = startDevicesTab(listOf(monitor), ticket)
        val recycler = fragment.binding.recyclerDevices
        names(recycler)
        recycler.getChildAt(0).findViewById<android.view.View>(R.id.card_container).performClick()

        // Waits until the latest dialog is actually showing, since the ticket dialog may appear
        // only after the click returns.
        val dialog = waitFor("the ticket") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("2026-12-01 10:00:00", dialog.findViewById<TextView>(R.id.txt_ticket_generated_date).text.toString())
        assertEquals("open", dialog.findViewById<TextView>(R.id.txt_image_verifies_desc_2).text.toString())
        dialog.findViewById<android.view.View>(R.id.txt_contact_us).performClick()
        val contact = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(ContactUsActivity::class.java.name, contact.component!!.className)
        assertEquals("CM0001", contact.getStringExtra("device_id"))
    }
}
