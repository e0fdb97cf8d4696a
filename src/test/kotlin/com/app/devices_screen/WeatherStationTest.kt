/*
 * Opens the weather station screen with an intent carrying the WS0001 device built from the
 * server's data, and waits until its details are bound. It then checks the readings, the rainfall
 * sums, the premium plan, the settings gear, the history chart and the wind-sector maths. The
 * server is started before each test and stopped after it. Every test goes through open(), so any
 * change to how the screen receives its device belongs there.
 */
package com.app.devices_screen

import android.content.Intent
import android.view.View
import com.app.devices_screen.DeviceScreensTestSupport.device
import com.app.devices_screen.DeviceScreensTestSupport.start
import com.app.devices_screen.DeviceScreensTestSupport.waitFor
import com.app.devices_screen.activities.DeviceSettingsActivity
import com.app.devices_screen.activities.WeatherStationActivity
import com.app.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.Serializable

/** The weather station screen, opened from the devices list with the device as it passes it. */
@RunWith(RobolectricTestRunner::class)
class WeatherStationTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * The device goes in as a Serializable extra under "device". The wait covers both the binding
     * existing and the name being filled, because the name can still be empty when setup returns.
     */
    private fun open(): WeatherStationActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WeatherStationActivity::class.java)
            .putExtra("device", device(server, "WS0001") as Serializable)
        val activity = Robolectric.buildActivity(WeatherStationActivity::class.java, intent).setup().get()
        // Both conditions are needed: reading the name before the binding exists would throw
        // instead of returning false.
        waitFor("the station's details") {
            activity.isInitialized() && activity.binding.txtDeviceName.text.isNotEmpty()
        }
        return activity
    }

    /**
     * Any exception while reading binding counts as not yet initialized, so the wait can poll
     * before the activity has bound its views.
     */
    private fun WeatherStationActivity.isInitialized() =
        runCatching { binding }.isSuccess

    @Test
    fun showsTheStationsWeatherAndRain() {
        val activity = open()
        val binding = activity.binding

        assertEquals("Garden station", binding.txtDeviceName.text.toString())
        assertEquals("23", binding.txtTempValue.text.toString())
        assertEquals("60.0%", binding.txtHumidityValue.text.toString())
        // Rain summed over the last hour (2 + 4) and the last day (2 + 4 + 10).
        waitFor("the rainfall") { binding.txtHourlyMmValue.text.toString() == "6.0 mm" }
        assertEquals("16.0 mm", binding.txtDailyMmValue.text.toString())
        assertEquals("5", binding.txtUvIndexValue.text.toString())
        assertEquals(View.VISIBLE, binding.cardPressure.visibility)
        assertEquals(View.VISIBLE, binding.llPremium.visibility)
        // contains is used because the plan name can sit inside longer text in that view.
        waitFor("the plan name") { binding.txtPremium.text.contains("Premium yearly") }
    }

    @Test
    fun theGearOpensTheDeviceSettingsWithTheDevice() {
        val activity = open()

        activity.binding.imgDeviceSettings.performClick()

        // nextStartedActivity takes the intent the gear started. It must target the settings
        // screen and carry the same device, which is checked by its serial.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DeviceSettingsActivity::class.java.name, next.component!!.className)
        assertEquals("WS0001", (next.getSerializableExtra("device") as com.app.devices_screen.model.Device).serialNo)
    }

    @Test
    fun theHistoryChartDrawsTheStationsTemperature() {
        val binding = open().binding
        // waitFor hands back the chart's data once it is non-null, and the assertions below read
        // that object.
        val chart = waitFor("the history chart") { binding.barChartHistoryData.data }
        assertEquals(View.VISIBLE, binding.barChartHistoryData.visibility)
        assertEquals(View.GONE, binding.llLoadingHistoryDataChart.visibility)
        // The station measures temperature, which the chart starts with; 23 °C is the day's highest.
        assertTrue(chart.getDataSetByIndex(0).entryCount > 0)
        // The 0.01 tolerance lets the float maximum match 23 exactly as shown on screen.
        assertEquals(23f, chart.yMax, 0.01f)
    }

    @Test
    fun windDistributionCountsEachSixteenthOfTheCompass() {
        val activity = open()
        // 0 and 350 degrees round to north; 22.5 is the next sector; 180 is south.
        assertEquals(0, activity.getChartYDirectionIndexBasedOnDirectionValue(350.0))
        assertEquals(1, activity.getChartYDirectionIndexBasedOnDirectionValue(22.5))
        assertEquals(8, activity.getChartYDirectionIndexBasedOnDirectionValue(180.0))
        // The test ends only once the wind direction chart has data set.
        waitFor("the wind direction chart") { activity.binding.barChartWindDirection.data != null }
    }
}
