/*
 * Robolectric tests of the Home tab's current weather and its forecast pager. The pager's adapter
 * holds an hourly page with a line chart and a daily page with a list. Before each test, start()
 * serves CITY_DATA and picks station 501, and stop() ends the server afterwards. One test removes
 * the station's forecast to check that the hourly page still ends its loading state. Another
 * recreates the activity to check that both pages fill again once the system rebuilds them.
 */
package com.app.home_screen

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.home_screen.HomeTestSupport.chooseStation
import com.app.home_screen.HomeTestSupport.openHomeTab
import com.app.home_screen.HomeTestSupport.waitFor
import com.app.home_screen.adapters.WeatherForecastViewPagerAdapter
import com.app.home_screen.child_fragments.WeatherDailyFragment
import com.app.home_screen.child_fragments.WeatherHourlyFragment
import com.app.stubserver.StubServer
import com.github.mikephil.charting.charts.LineChart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The weather of the location and its hourly and daily forecast on the Home tab. */
@RunWith(RobolectricTestRunner::class)
class WeatherTest {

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
    fun weatherAndItsHourlyAndDailyForecastAreShown() {
        val (_, home) = openHomeTab()
        // These are read without waiting, so they must already be set when openHomeTab returns.
        assertEquals("31°C", home.binding.txtTemp.text.toString())
        assertEquals("Sunny", home.binding.txtWeatherCondition.text.toString())

        // The forecast pages come once the newer API has answered for the station.
        val pages = waitFor("the forecast pages") { home.binding.viewPagerWeatherForecast.adapter as WeatherForecastViewPagerAdapter? }
        waitFor("the hourly chart") {
            // The chart counts as loaded once its data holds at least one data set.
            pages.mWeatherHourlyFragment.view?.findViewById<LineChart>(R.id.line_chart)?.data?.let { it.dataSetCount > 0 }
        }

        // llDaily switches the pager to the daily page, whose list is then awaited.
        home.binding.llDaily.performClick()
        val days = waitFor("the daily forecast") {
            pages.mWeatherDailyFragment.view?.findViewById<RecyclerView>(R.id.recycler_daily_forecast)?.adapter
        }
        // Two forecast days in the served data give two rows.
        assertEquals(2, days.itemCount)
    }

    @Test
    fun hourlyPageStopsLoadingWhenTheStationHasNoForecast() {
        // server.data() is the JSON the stub answers from, edited under its lock before the tab
        // opens; with forecastday removed from the first station, that station has no forecast.
        synchronized(server.data()) { server.data().getAsJsonArray("stations")[0].asJsonObject.remove("forecastday") }
        val (_, home) = openHomeTab()
        val pages = waitFor("the forecast pages") { home.binding.viewPagerWeatherForecast.adapter as WeatherForecastViewPagerAdapter? }
        waitFor("the hourly page to stop loading") {
            // Success here means the loading view is GONE, not that a chart appeared.
            pages.mWeatherHourlyFragment.view?.findViewById<View>(R.id.loading)?.let { it.visibility == View.GONE }
        }
    }

    @Test
    fun forecastPagesShowTheirForecastAgainAfterTheScreenIsRecreated() {
        val (_, home, controller) = openHomeTab()
        val pages = waitFor("the forecast pages") { home.binding.viewPagerWeatherForecast.adapter as WeatherForecastViewPagerAdapter? }
        home.binding.llDaily.performClick()
        waitFor("the daily forecast") { pages.mWeatherDailyFragment.view?.findViewById<RecyclerView>(R.id.recycler_daily_forecast)?.adapter }

        // The system brings the pages back with their no-argument constructor
        val restored = controller.recreate().get().supportFragmentManager.fragments
        // single() fails if the rebuild left no hourly page or more than one.
        val hourly = restored.filterIsInstance<WeatherHourlyFragment>().single()
        val daily = restored.filterIsInstance<WeatherDailyFragment>().single()
        waitFor("the restored hourly chart") {
            hourly.view?.findViewById<LineChart>(R.id.line_chart)?.data?.let { it.dataSetCount > 0 }
        }
        assertEquals(2, waitFor("the restored daily forecast") {
            daily.view?.findViewById<RecyclerView>(R.id.recycler_daily_forecast)?.adapter
        }.itemCount)
    }
}
