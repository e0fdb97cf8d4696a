/*
 * Opens ParameterDetailsActivity the way the dashboard does and checks what it shows for one
 * parameter. Before each test the server starts with a licensed and an unlicensed device, and the
 * session is stored. open() fetches the device from the server, builds the activity and waits for
 * the value to appear. Tests then read its binding, or the intents and dialogs it starts. The
 * expected numbers trace the readings in LICENSED_DEVICE.
 */
package com.app.devices_screen

import android.content.Context
import android.content.Intent
import android.view.View
import com.app.R
import com.app.devices_screen.DevicesTestSupport.LICENSED_DEVICE
import com.app.devices_screen.DevicesTestSupport.UNLICENSED_DEVICE
import com.app.devices_screen.DevicesTestSupport.waitFor
import com.app.devices_screen.activities.DeviceComparisonChartExpandedActivity
import com.app.devices_screen.activities.DeviceHistoryChartExpandedActivity
import com.app.devices_screen.activities.ParameterDetailsActivity
import com.app.devices_screen.model.Parameter
import com.app.stubserver.StubServer
import com.google.android.material.datepicker.MaterialDatePicker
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

/** One parameter of a device, opened as the dashboard opens it: the device as JSON and a sensor id. */
@RunWith(RobolectricTestRunner::class)
class ParameterDetailsTest {

    private lateinit var server: StubServer
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun userWithTwoDevices() {
        // The server starts first, since startServer sets the host the app uses, and logIn follows
        // before any activity is built.
        server = DevicesTestSupport.startServer(DevicesTestSupport.data(listOf(LICENSED_DEVICE, UNLICENSED_DEVICE)))
        DevicesTestSupport.logIn(context)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun open(serialNo: String, sensorId: Int?): ParameterDetailsActivity {
        val intent = Intent(context, ParameterDetailsActivity::class.java)
            .putExtra("device", DevicesTestSupport.deviceJson(server, serialNo))
        // Without a sensorId the extra is left out entirely, which is the case the
        // default-parameter test covers.
        if (sensorId != null) intent.putExtra("sensor_id", sensorId)
        val activity = Robolectric.buildActivity(ParameterDetailsActivity::class.java, intent).setup().get()
        // A filled value text marks the parameter as loaded.
        waitFor("the parameter") { activity.binding.txtAqiValue.text.isNotEmpty() }
        return activity
    }

    @Test
    fun showsTheParameterItsChartAndOpensTheExpandedAndComparisonCharts() {
        val activity = open("DEV0001", 3)
        val binding = activity.binding
        assertEquals(3, activity.mCurrentParameter.sensorid)
        // 29 is the newest PM2.5 reading, five minutes old.
        assertEquals("29", binding.txtAqiValue.text.toString())
        assertEquals("Particulate Matter 2.5", binding.txtParamName.text.toString())
        // Sums entries over all data sets, with null data counted as zero, so the wait holds until
        // the chart has points.
        waitFor("the history chart") { (binding.barChartHistoryData.data?.dataSets?.sumOf { it.entryCount } ?: 0) > 0 }

        binding.imgExpand.performClick()
        val expanded = shadowOf(activity).nextStartedActivity
        assertEquals(DeviceHistoryChartExpandedActivity::class.java.name, expanded.component!!.className)
        assertEquals(3, (expanded.getSerializableExtra("parameter") as Parameter).sensorid)

        binding.llCompareData.performClick()
        val compare = shadowOf(activity).nextStartedActivity
        assertEquals(DeviceComparisonChartExpandedActivity::class.java.name, compare.component!!.className)
        // No other parameters were chosen, so the comparison screen gets an empty list string.
        assertEquals("", compare.getStringExtra("listOfParameters"))
    }

    @Test
    fun theAveragesAndTheWeeksLowAndHighComeFromTheDevicesReadings() {
        val binding = open("DEV0001", 3).binding
        // PM2.5 of the last hour: 29 and 33; of the last 8 hours also 45
        waitFor("the averages") { binding.txt1hrAvg.text.toString().takeIf { it == "31" } }
        // (29 + 33 + 45) / 3 = 35.666…, shown to two decimals.
        assertEquals("35.67", binding.txt8hrAvg.text.toString())
        // The weekly tab: of the week's hourly averages, 20 a day ago is the lowest, 45 the highest
        waitFor("the weekly insights") {
            // The tab click is repeated on each poll until the weekly figures appear.
            binding.txtWeekly.performClick()
            binding.txtMaxValueMonthlyInsight.text.toString().takeIf { it == "45" }
        }
        // The lowest value comes from the reading 1500 minutes (25 hours) old.
        assertEquals("20", binding.txtMinValueMonthlyInsight.text.toString())
    }

    @Test
    fun withoutASensorIdTheFirstParameterThatIsNotAnAqiIsShown() {
        val activity = open("DEV0001", null)
        // The readings list AQI-IN, sensor 1, first; skipping it lands on PM2.5, sensor 3.
        assertEquals(3, activity.mCurrentParameter.sensorid)
    }

    @Test
    fun customDatesNeedALicence() {
        val unlicensed = open("DEV0002", 3)
        // This device's licence has ended, so the premium mark shows on the calendar.
        assertEquals(View.VISIBLE, unlicensed.binding.imgCalendarPremium.visibility)
        for (gate in listOf(unlicensed.binding.imgCustomDate, unlicensed.binding.llPick7Days)) {
            // Resetting before each click makes getLatestDialog return only a dialog that this
            // click opened.
            ShadowDialog.reset()
            gate.performClick()
            assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_upgrade_now))
        }

        val licensed = open("DEV0001", 3)
        ShadowDialog.reset()
        licensed.binding.imgCustomDate.performClick()
        // For the licensed device a dialog still opens, but without the upgrade row.
        waitFor("a dialog") { ShadowDialog.getLatestDialog() }
        assertNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_upgrade_now))

        licensed.binding.llPick7Days.performClick()
        val picker = waitFor("the 7-day picker") {
            // singleOrNull stays null while no picker exists or if several do, so the wait needs
            // exactly one picker whose dialog has been created.
            licensed.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().singleOrNull()?.dialog
        }
        assertTrue(picker.isShowing)
    }
}
