/*
 * Robolectric tests that open the three expanded chart screens against a StubServer holding a
 * licensed and an unlicensed device of a signed-in user. Each test opens its screen through open,
 * which passes the extras the parameter details screen would pass. The app loads its data on its
 * own threads, so every check first polls with waitFor until the chart or view has data.
 * pickFromDropdown drives the popup lists the screens use to choose a device or a time range. The
 * server is started and the user signed in before each test, and the server is stopped after it.
 */
package com.app.devices_screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.clearFileProviderRoots
import com.app.R
import com.app.devices_screen.DevicesTestSupport.LICENSED_DEVICE
import com.app.devices_screen.DevicesTestSupport.UNLICENSED_DEVICE
import com.app.devices_screen.DevicesTestSupport.waitFor
import com.app.devices_screen.activities.DeviceComparisonChartExpandedActivity
import com.app.devices_screen.activities.DeviceHistoryChartExpandedActivity
import com.app.devices_screen.activities.DeviceTwoAxisChartExpandedActivity
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.utils.chart.DeviceChartMarkerView
import com.app.stubserver.StubServer
import com.app.utils.PreferenceManager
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
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The device chart screens, opened as the parameter details and the dashboard open them: the
 * expanded history, the comparison with another device and the two-parameter chart.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceChartsTest {

    /**
     * Reassigned by the public-station test, which stops the default server and starts its own;
     * stopServer stops whichever one is current.
     */
    private lateinit var server: StubServer
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The parameter every chart screen is opened on; its name is what the history screen shows as
     * its title.
     */
    private val pm25 = Parameter(3, "PM2.5", 29.0, "µg/m³")

    @Before
    fun userWithTwoDevices() {
        clearFileProviderRoots()
        // Both devices are seeded so that the comparison screen has another device to offer
        // besides the one on screen.
        server = DevicesTestSupport.startServer(DevicesTestSupport.data(listOf(LICENSED_DEVICE, UNLICENSED_DEVICE)))
        // Signing in comes after the server starts, so the screens' requests go to this server
        // with a valid user.
        DevicesTestSupport.logIn(context)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** The extras the parameter details screen passes to the history and comparison screens. */
    private fun <T : Activity> open(screen: Class<T>, serialNo: String): T {
        // The device extra is the server's JSON for serialNo, so the screen starts from the same
        // device data the app's own list would pass on.
        val intent = Intent(context, screen)
            .putExtra("device", DevicesTestSupport.deviceJson(server, serialNo))
            .putExtra("listOfParameters", "")
            .putExtra("parameter", pm25)
        // setup() runs the screen through create, start and resume, which is what starts its
        // loading; get() returns the live instance.
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Picks row [position] of the dropdown that [anchor] opened. */
    private fun pickFromDropdown(anchor: View, position: Int) {
        anchor.performClick()
        // The popup the click just opened is the latest popup window of the application.
        val popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val recycler = popup.contentView.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = recycler.adapter!!
        // The popup's rows are never laid out in the test, so the row at position is created and
        // bound by hand; the cast is needed because the adapter's holder type is unknown here.
        @Suppress("UNCHECKED_CAST")
        val holder = (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            .createViewHolder(recycler, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        // The click goes to ll_container, the tap target of each dropdown row.
        holder.itemView.findViewById<View>(R.id.ll_container).performClick()
    }

    @Test
    fun expandedHistoryChartsTheParameterAndSharesTheScreen() {
        val activity = open(DeviceHistoryChartExpandedActivity::class.java, "DEV0001")
        val binding = activity.binding
        // The chart counts as loaded once its data sets hold at least one entry in total; a chart
        // with no data yet counts as zero.
        waitFor("the chart") { (binding.barChart.data?.dataSets?.sumOf { it.entryCount } ?: 0) > 0 }
        assertEquals("PM2.5", binding.txtParam.text.toString())

        // Sharing starts a chooser that wraps an ACTION_SEND of a PNG image, which is unwrapped
        // and checked below.
        binding.imgShare.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The single-argument getParcelableExtra is deprecated on newer API levels but still
        // returns the wrapped intent.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/png", share.type)
    }

    @Test
    fun theExpandedHistoryMarkerShowsTheTimeOfTheTappedBar() {
        val binding = open(DeviceHistoryChartExpandedActivity::class.java, "DEV0001").binding
        // The last hour holds two readings, 30 and 5 minutes ago, drawn oldest first
        val bars = waitFor("the chart") { binding.barChart.data?.dataSets?.firstOrNull()?.takeIf { it.entryCount == 2 } }
        // The marker fills its date and time views from whichever entry it is refreshed with, so
        // no tap on the chart is needed.
        val marker = binding.barChart.marker as DeviceChartMarkerView
        // Builds the marker's text for bar index, then parses date and time together with a
        // 12-hour pattern and an AM/PM marker in the US locale; a text that does not match fails
        // the test.
        val shownTime = { index: Int ->
            marker.refreshContent(bars.getEntryForIndex(index), null)
            val date = marker.findViewById<TextView>(R.id.txt_date).text.toString()
            val time = marker.findViewById<TextView>(R.id.txt_time).text.toString()
            SimpleDateFormat("dd-MM-yyyy hh:mmaa", Locale.US).parse("$date $time")!!
        }
        // The bar at index 0 must show an earlier time than the bar at index 1, which proves the
        // bars run oldest first.
        assertTrue(shownTime(0).before(shownTime(1)))
    }

    @Test
    fun comparisonOffersTheOtherDevicesAndChartsBoth() {
        val activity = open(DeviceComparisonChartExpandedActivity::class.java, "DEV0001")
        val binding = activity.binding
        // "Living room" is the name of DEV0001, so this waits until the screen has loaded the
        // device it was opened on.
        waitFor("the current device") { binding.txtCurrentDevice.text.toString().takeIf { it == "Living room" } }

        // The other device of the user is offered, never the one on screen
        waitFor("the devices to compare") {
            // The click is repeated on every poll, because the dropdown only lists devices after
            // they load; exactly one row, the other device, ends the wait.
            binding.clSelectDevice2.performClick()
            val popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            popup?.contentView?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount?.takeIf { it == 1 }
        }
        // Row 0 is the only device offered, so choosing it must select the Office device.
        pickFromDropdown(binding.clSelectDevice2, 0)
        assertEquals("Office", activity.mSelectedDevice.devicename)

        // Both devices' last month of PM2.5 is charted
        pickFromDropdown(binding.llTimeDropdown, 3)
        // At least two data sets means one line for each device.
        waitFor("both devices in the chart") { binding.lineChart.data?.dataSetCount?.takeIf { it >= 2 } }
    }

    @Test
    fun comparisonWithAPublicStationChartsTheStationBesideTheDevice() {
        // This test needs only the licensed device and a public station, so the default server is
        // replaced by one started with different data.
        server.stop()
        // The text begins with a comma because it is appended as another top-level field after the
        // devices.
        val station = """, "stations": [{"locationId": "501", "location": "Shivaji Nagar", "city": "Pune", "cityId": 7,
            "state": "Maharashtra", "country": "India", "lat": 18.53, "lon": 73.85,
            "readings": [{"minutesAgo": 5, "pm25": 72}, {"minutesAgo": 65, "pm25": 80}]}]"""
        server = DevicesTestSupport.startServer(DevicesTestSupport.data(listOf(LICENSED_DEVICE), station))
        // The public name of PM2.5, which the station's history is asked for by
        PreferenceManager.setStringPref(context, "parameter_ranges_data",
            DevicesTestSupport.SENSORS_META.replace(""""id": "pm25",""", """"id": "pm25", "publicId": "pm25","""))
        val activity = open(DeviceComparisonChartExpandedActivity::class.java, "DEV0001")
        val binding = activity.binding
        waitFor("the current device") { binding.txtCurrentDevice.text.toString().takeIf { it == "Living room" } }
        // The last 24 hours of the device alone
        pickFromDropdown(binding.llTimeDropdown, 1)
        // The number of data sets before a station is chosen; the later wait compares against it
        // to tell the station's line apart.
        val alone = waitFor("the device in the chart") { binding.lineChart.data?.dataSetCount?.takeIf { it > 0 } }

        // Tapping the location opens a search dialog; typing part of the station's name makes the
        // screen look up matching stations.
        binding.txtLocation.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edt_search_location).setText("Shivaji")
        val stations = waitFor("the stations found") {
            dialog.findViewById<RecyclerView>(R.id.recycler_stations).takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        // The found stations only become child views once the list is measured and laid out; the
        // 1000 by 1000 area holds at least the first row.
        stations.measure(0, 0)
        stations.layout(0, 0, 1000, 1000)
        stations.getChildAt(0).findViewById<View>(R.id.cl_container).performClick()
        assertEquals("Shivaji Nagar", binding.txtLocation.text.toString())

        // Passes only once the chart has more data sets than the device alone had and one of them,
        // labelled with the station's name, has entries.
        waitFor("the station beside the device") {
            binding.lineChart.data?.takeIf { it.dataSetCount > alone }?.dataSets
                ?.any { it.label == "Shivaji Nagar" && it.entryCount > 0 }
        }
    }

    @Test
    fun twoAxisChartDrawsTwoParametersOfTheDevice() {
        // The two-axis screen is opened with the device only; no parameter extra is passed.
        val intent = Intent(context, DeviceTwoAxisChartExpandedActivity::class.java)
            .putExtra("device", DevicesTestSupport.deviceJson(server, "DEV0001"))
        val activity = Robolectric.buildActivity(DeviceTwoAxisChartExpandedActivity::class.java, intent).setup().get()
        // Exactly two data sets means one for each of the two parameters.
        waitFor("both parameters in the chart") { activity.binding.lineChart.data?.dataSetCount?.takeIf { it == 2 } }
    }

    @Test
    fun customDatesNeedALicenceOnEveryChartScreen() {
        // Unlicensed: the upgrade popup
        val history = open(DeviceHistoryChartExpandedActivity::class.java, "DEV0002")
        // The premium badge on the calendar appears once the unlicensed device has loaded, so it
        // serves as the signal that the screen is ready.
        waitFor("the history screen") { history.binding.imgCalendarPremium.visibility == View.VISIBLE }
        // Clearing earlier dialogs makes the latest dialog the one this click opens.
        ShadowDialog.reset()
        history.binding.llCustomDate.performClick()
        // The upgrade button is present only in the upgrade popup, so finding it proves custom
        // dates were refused.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_upgrade_now))

        val comparison = open(DeviceComparisonChartExpandedActivity::class.java, "DEV0002")
        waitFor("the comparison screen") { comparison.binding.imgCalendarPremium.visibility == View.VISIBLE }
        ShadowDialog.reset()
        comparison.binding.llCustomDate.performClick()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_upgrade_now))

        // Licensed: the date picker
        val licensed = open(DeviceHistoryChartExpandedActivity::class.java, "DEV0001")
        waitFor("the history chart") { (licensed.binding.barChart.data?.dataSets?.sumOf { it.entryCount } ?: 0) > 0 }
        ShadowDialog.reset()
        licensed.binding.llCustomDate.performClick()
        // The licensed device's date picker is waited for, and it must not contain the upgrade
        // button.
        waitFor("a dialog") { ShadowDialog.getLatestDialog() }
        assertNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_upgrade_now))
    }
}
