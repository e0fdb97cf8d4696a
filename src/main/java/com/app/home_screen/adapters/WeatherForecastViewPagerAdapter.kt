package com.app.home_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.home_screen.child_fragments.WeatherDailyFragment
import com.app.home_screen.child_fragments.WeatherHourlyFragment
import com.app.home_screen.model.Location

/**
 * Two fixed pages: hourly at position 0 and daily at every other position.
 */
class WeatherForecastViewPagerAdapter(fragmentActivity: FragmentActivity, location: Location) :
    FragmentStateAdapter(fragmentActivity) {

    private val ITEM_COUNT = 2
    /**
     * Both fragments are built once, when the adapter is constructed, and the same instances are
     * returned on each createFragment call.
     */
    val mWeatherHourlyFragment = WeatherHourlyFragment.newInstance(location)
    val mWeatherDailyFragment = WeatherDailyFragment.newInstance(location)

    /**
     * Must stay in step with the when branches in createFragment.
     */
    override fun getItemCount(): Int = ITEM_COUNT

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> mWeatherHourlyFragment
            else -> mWeatherDailyFragment
        }
    }
}
