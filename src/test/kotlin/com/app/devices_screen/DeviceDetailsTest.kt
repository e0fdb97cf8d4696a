/*
 * Robolectric tests of the device dashboard, opened with a serial number and the new-dashboard
 * flag against a StubServer holding a licensed DEV0001 and an unlicensed DEV0002. open builds the
 * activity and waits until it has loaded its device from the server, so a test can read the
 * bindings straight away. Values that load later, such as the averages and the history chart, are
 * polled again with waitFor. Screens that a click starts are read from the shadow's
 * nextStartedActivity, and popups from ShadowDialog after a reset.
 */
package com.app.devices_screen

import android.content.Context
import android.content.Intent
import android.view.View
import com.app.R
import com.app.devices_screen.DevicesTestSupport.LICENSED_DEVICE
import com.app.devices_screen.DevicesTestSupport.UNLICENSED_DEVICE
import com.app.devices_screen.DevicesTestSupport.waitFor
import com.app.devices_screen.activities.ChoosePlanActivity
import com.app.devices_screen.activities.DeviceDetailsActivity
import com.app.devices_screen.activities.DeviceHistoryChartExpandedActivity
import com.app.devices_screen.activities.DeviceTwoAxisChartExpandedActivity
import com.app.devices_screen.model.Device
import com.app.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** The device dashboard, opened as the Devices tab opens it: with the device's serial number. */
@RunWith(RobolectricTestRunner::class)
class DeviceDetailsTest {

    private lateinit var server: StubServer
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun userWithTwoDevices() {
        // Seeding both devices lets the same setup serve the licensed and the unlicensed tests.
        server = DevicesTestSupport.startServer(DevicesTestSupport.data(listOf(LICENSED_DEVICE, UNLICENSED_DEVICE)))
        // Signing in after the server starts makes the dashboard's requests go to this server as
        // the seeded user.
        DevicesTestSupport.logIn(context)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun open(serialNo: String): DeviceDetailsActivity {
        val intent = Intent(context, DeviceDetailsActivity::class.java)
            .putExtra("deviceSerialNo", serialNo)
            .putExtra("isNewDashboard", true)
        val activity = Robolectric.buildActivity(DeviceDetailsActivity::class.java, intent).setup().get()
        // Until the device is initialised the bindings hold no device data, so every test starts
        // from here.
        waitFor("the device of $serialNo") { activity.isDeviceInitialized() }
        return activity
    }

    @Test
    fun dashboardShowsTheDevicesReadingsAveragesAndHistory() {
        val activity = open("DEV0001")
        val binding = activity.binding

        assertEquals("Living room", binding.txtDeviceName.text.toString())
        // The latest reading's AQI is shown as it is, together with its category.
        assertEquals("87", binding.txtAqiValue.text.toString())
        assertEquals("MODERATE", binding.txtAqiCondition.text.toString())
        // The premium strip is shown for the licensed device; the unlicensed test expects it to be
        // GONE.
        assertEquals(View.VISIBLE, binding.llPremium.visibility)
        // Temperature and humidity are comfort readings
        assertEquals(View.VISIBLE, binding.cardComfort.visibility)
        // The comfort list holds exactly the two comfort readings, temperature and humidity.
        assertEquals(2, binding.recyclerComfort.adapter!!.itemCount)

        // The averages come from the server's readings: the last hour holds 87 and 95
        waitFor("the averages") { binding.txt1hrAvg.text.toString().takeIf { it == "91" } }
        // The history chart shows the last hour
        waitFor("the history chart") { (binding.barChartHistoryData.data?.dataSets?.sumOf { it.entryCount } ?: 0) > 0 }
    }

    @Test
    fun anUnknownSerialNumberClosesTheScreen() {
        // The serial number matches no device of the user, and no new-dashboard flag is passed.
        val intent = Intent(context, DeviceDetailsActivity::class.java).putExtra("deviceSerialNo", "NOPE")
        val activity = Robolectric.buildActivity(DeviceDetailsActivity::class.java, intent).setup().get()
        // The screen finishes itself when the device is not found, and the device is never
        // initialised.
        waitFor("the screen to close") { activity.isFinishing }
        assertTrue(!activity.isDeviceInitialized())
    }

    @Test
    fun expandingTheChartsOpensThemWithTheDevice() {
        val activity = open("DEV0001")

        // Expanding the history passes the device as a JSON string and the current parameter as a
        // serializable extra.
        activity.binding.imgExpandHistoryData.performClick()
        val history = shadowOf(activity).nextStartedActivity
        assertEquals(DeviceHistoryChartExpandedActivity::class.java.name, history.component!!.className)
        assertTrue(history.getStringExtra("device")!!.contains("DEV0001"))
        assertNotNull(history.getSerializableExtra("parameter"))

        // Each nextStartedActivity call takes the next started intent in order, so the two-axis
        // intent is read after the history intent.
        activity.binding.imgExpand2AxisChart.performClick()
        val twoAxis = shadowOf(activity).nextStartedActivity
        assertEquals(DeviceTwoAxisChartExpandedActivity::class.java.name, twoAxis.component!!.className)
        assertTrue(twoAxis.getStringExtra("device")!!.contains("DEV0001"))
    }

    @Test
    fun anUnlicensedDeviceGetsTheUpgradePopupInsteadOfTheDatePickers() {
        val activity = open("DEV0002")
        val binding = activity.binding
        // A licence flag of 0 is what marks DEV0002 as unlicensed.
        assertEquals(0, activity.mDevice.isDeviceLicensed)
        assertEquals(View.VISIBLE, binding.imgCalendarPremium.visibility)
        assertEquals(View.GONE, binding.llPremium.visibility)

        // Each of the three date controls must open the upgrade popup; the dialogs are reset
        // before each click so the check sees the dialog from that click only.
        for (gate in listOf(binding.imgCalendar, binding.imgCustomDate2Axis, binding.llPick7Days)) {
            ShadowDialog.reset()
            gate.performClick()
            waitFor("a dialog") { ShadowDialog.getLatestDialog() }
            assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_upgrade_now))
        }

        // Upgrading opens the plans for this device
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_upgrade_now).performClick()
        // The upgrade button starts the plan screen and passes the Device object itself, whose
        // serial number identifies this device.
        val plans = shadowOf(activity).nextStartedActivity
        assertEquals(ChoosePlanActivity::class.java.name, plans.component!!.className)
        assertEquals("DEV0002", (plans.getSerializableExtra("device") as Device).serialNo)
    }

    @Test
    fun aLicensedDeviceOpensTheDatePickerWithoutTheUpgradePopup() {
        val activity = open("DEV0001")
        // No premium badge is shown for a licensed device.
        assertEquals(View.GONE, activity.binding.imgCalendarPremium.visibility)

        ShadowDialog.reset()
        activity.binding.imgCalendar.performClick()
        waitFor("a dialog") { ShadowDialog.getLatestDialog() }
        assertNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_upgrade_now))
    }
}
