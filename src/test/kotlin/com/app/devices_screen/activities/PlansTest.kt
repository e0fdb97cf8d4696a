/*
 * Drives the plan screens against a StubServer that is started and signed into before each test
 * and stopped after it. The comparison screen starts the plan chooser, a plan card starts the
 * device chooser with a plan number, and a device row starts a view intent for the checkout. Each
 * step builds the next activity from the intent the previous one started, so the screens run in
 * the app's own order. Lists fill after the activity is set up, so tests wait on row counts before
 * touching rows. One test points the API host at a closed port to check the empty case.
 */
package com.app.devices_screen.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.AccountTestSupport
import com.app.AccountTestSupport.nextStarted
import com.app.AccountTestSupport.shownTexts
import com.app.AccountTestSupport.waitFor
import com.app.R
import com.app.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Comparing the plans, choosing one and a device for it: checkout opens in the browser. */
@RunWith(RobolectricTestRunner::class)
class PlansTest {

    /**
     * Created fresh in startServer and stopped in stopServer, so every test starts from the
     * server's initial data.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = AccountTestSupport.startServer()
        AccountTestSupport.signIn()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Builds the device chooser from the intent a plan card sent and waits for at least one row.
     * It returns the activity and its list so a test can click a row and then read what the
     * activity started.
     */
    private fun chooseDeviceFor(toDevices: Intent): Pair<ChooseDeviceForPlanActivity, RecyclerView> {
        val devices = Robolectric.buildActivity(ChooseDeviceForPlanActivity::class.java, toDevices).setup().get()
        val list = waitFor("the devices") {
            // takeIf yields null while the list is empty, which keeps the wait going until the
            // devices arrive.
            devices.findViewById<RecyclerView>(R.id.recycler_devices).takeIf { it.childCount > 0 }
        }
        return devices to list
    }

    @Test
    fun choosingTheStandardPlanAndADeviceOpensTheCheckoutForBoth() {
        val comparison = Robolectric.buildActivity(PlanComparisonActivity::class.java).setup().get()
        comparison.findViewById<View>(R.id.txt_choose_duration).performClick()
        // The chooser is built from the intent the comparison screen just started, as the app
        // itself would build it.
        val plans = Robolectric.buildActivity(ChoosePlanActivity::class.java, nextStarted(comparison)).setup().get()
        val planList = waitFor("the plans") {
            // Waiting for exactly three rows ensures every plan is laid out before the middle one
            // is read.
            plans.findViewById<RecyclerView>(R.id.recycler_plans).takeIf { it.childCount == 3 }
        }
        // Index 1 is the second of the three plan rows.
        val standard = planList.getChildAt(1)
        assertEquals("Standard", standard.findViewById<TextView>(R.id.txt_plan_type).text.toString())
        assertEquals("₹ 599/-", standard.findViewById<TextView>(R.id.txt_amount).text.toString())
        assertEquals("6 Months", standard.findViewById<TextView>(R.id.txt_duration).text.toString())
        assertEquals(View.VISIBLE, standard.findViewById<View>(R.id.basic_bestseller).visibility)

        standard.findViewById<View>(R.id.card_plan).performClick()
        val toDevices = nextStarted(plans)
        // Choosing Standard sends plan number 2. The default of 0 would show that the extra was
        // missing.
        assertEquals(2, toDevices.getIntExtra("plan_type", 0))

        // The community monitor (hardware 65) cannot take a plan.
        val (devices, deviceList) = chooseDeviceFor(toDevices)
        // Each row's first shown text is its device name, read in list order.
        assertEquals(listOf("Bedroom", "Office", "Kitchen"),
            (0 until deviceList.childCount).map { shownTexts(deviceList.getChildAt(it)).first() })
        deviceList.getChildAt(0).findViewById<View>(R.id.frame_container).performClick()
        val checkout = nextStarted(devices)
        assertEquals(Intent.ACTION_VIEW, checkout.action)
        // The checkout carries the serial of the first listed device and the plan number from the
        // intent, here 2.
        assertEquals("https://portal.example/checkout?device=SN-LONG&plan=2", checkout.dataString)
    }

    @Test
    fun devicesAreCountedAndListedByWhetherTheyAreOnline() {
        // The plan intent is built by hand with plan 3, skipping the plan screens.
        val (devices, deviceList) = chooseDeviceFor(
            Intent().putExtra("plan_type", 3).setClassName("com.app", ChooseDeviceForPlanActivity::class.java.name))
        // Only one of the three listed devices is online.
        assertEquals("1", devices.findViewById<TextView>(R.id.txt_online_count).text.toString())

        devices.findViewById<View>(R.id.ll_offline_devices).performClick()
        // Switching tabs refills the same RecyclerView, so the wait is on its row count becoming
        // the two offline devices.
        val offline = waitFor("the offline devices") { deviceList.takeIf { it.childCount == 2 } }
        assertEquals(listOf("Office", "Kitchen"), (0 until offline.childCount).map { shownTexts(offline.getChildAt(it)).first() })

        devices.findViewById<View>(R.id.ll_online_devices).performClick()
        val online = waitFor("the online devices") { deviceList.takeIf { it.childCount == 1 } }
        online.getChildAt(0).findViewById<View>(R.id.frame_container).performClick()
        // The single online device is the same serial the first test checked out, now with plan 3.
        assertEquals("https://portal.example/checkout?device=SN-LONG&plan=3", nextStarted(devices).dataString)
    }

    @Test
    fun whenTheDevicesCannotBeLoadedSearchAndTabsListNone() {
        // A port nothing listens on.
        val closed = java.net.ServerSocket(0).use { it.localPort }
        // The property is set before the activity is built, so its device requests go to the
        // closed port and fail.
        System.setProperty("api.host", "127.0.0.1:$closed")
        val devices = Robolectric.buildActivity(ChooseDeviceForPlanActivity::class.java,
            Intent().putExtra("plan_type", 3).setClassName("com.app", ChooseDeviceForPlanActivity::class.java.name)).setup().get()
        // A search term and the offline tab are both applied after the failed load. With no
        // devices, neither may add rows.
        devices.findViewById<TextView>(R.id.edt_search).text = "Office"
        devices.findViewById<View>(R.id.ll_offline_devices).performClick()
        // The count is read at once, without waiting, since no data can arrive.
        assertEquals(0, devices.findViewById<RecyclerView>(R.id.recycler_devices).adapter!!.itemCount)
    }

    @Test
    fun aFeaturesInformationOpensItsExplanation() {
        val comparison = Robolectric.buildActivity(PlanComparisonActivity::class.java).setup().get()
        // The feature list fills after setup, so the test waits for a first row.
        val insights = waitFor("the data insight features") {
            comparison.findViewById<RecyclerView>(R.id.recycler_data_insights).takeIf { it.childCount > 0 }
        }
        assertEquals("Real-time Device data", shownTexts(insights.getChildAt(0)).first())
        insights.getChildAt(0).findViewById<View>(R.id.img_information).performClick()
        // The explanation opens as a dialog. Its header repeats the feature name, and its summary
        // opens with the description.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Real-time Device data", dialog.findViewById<TextView>(R.id.txt_header).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.txt_summary).text.startsWith("Stay informed with real-time air quality readings"))
    }
}
