/*
 * Supplies a two-page ViewPager2 with hourly and daily weather fragments for one Location. Each
 * property starts with an instance built at construction, and createFragment replaces it with the
 * instance it most recently built for that page.
 */
package com.app.home_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.home_screen.child_fragments.WeatherDailyFragment
import com.app.home_screen.child_fragments.WeatherHourlyFragment
import com.app.home_screen.model.Location

class WeatherForecastViewPagerAdapter(fragmentActivity: FragmentActivity, private val location: Location) :
    FragmentStateAdapter(fragmentActivity) {

    private val ITEM_COUNT = 2
    /**
     * Each createFragment call builds a new instance of the page's fragment and keeps it here as
     * the latest one.
     */
    var mWeatherHourlyFragment = WeatherHourlyFragment.newInstance(location)
        private set
    var mWeatherDailyFragment = WeatherDailyFragment.newInstance(location)
        private set

    override fun getItemCount(): Int = ITEM_COUNT

    override fun createFragment(position: Int): Fragment {
        // Position 0 gives the hourly page; every other position, which with ITEM_COUNT of 2 means
        // only 1, gives the daily page.
        return when (position) {
            0 -> WeatherHourlyFragment.newInstance(location).also { mWeatherHourlyFragment = it }
            else -> WeatherDailyFragment.newInstance(location).also { mWeatherDailyFragment = it }
        }
    }
}
