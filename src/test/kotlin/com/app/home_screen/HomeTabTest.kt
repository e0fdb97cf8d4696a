package com.app.home_screen

import android.content.Context
import com.app.home_screen.HomeTestSupport.chooseStation
import com.app.home_screen.HomeTestSupport.openHomeTab
import com.app.home_screen.HomeTestSupport.waitFor
import com.app.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The AQI of the chosen location on the Home tab. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    private lateinit var server: StubServer
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = HomeTestSupport.startServer(HomeTestSupport.CITY_DATA)
        chooseStation(context, "501", "18.53", "73.85")
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun homeTabShowsTheAqiOfTheChosenStation() {
        val (_, home) = openHomeTab()
        val binding = home.binding
        assertEquals("Shivaji Nagar", binding.txtCurrentLocation.text.toString())
        assertEquals("87", binding.txtAqi.text.toString())
        assertEquals("Moderate", binding.txtAqiCondition.text.toString())
        // PM2.5 at 72 is in its third band, PM10 at 60 only in its second.
        assertEquals("PM2.5", binding.txtPrimaryPollutant.text.toString())
        assertEquals(2, binding.recyclerParameters.adapter!!.itemCount)
        waitFor("the history chart") { binding.barChartHome.data?.getDataSetByIndex(0)?.entryCount?.let { it > 0 } }
    }
}
