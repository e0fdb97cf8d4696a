/*
 * Supplies ViewPager2 with two pages that compare a device and a location. The properties let
 * callers reach the latest fragment built for each page.
 */
package com.app.devices_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.devices_screen.child_fragments.AddTVDevice1ParametersFragment
import com.app.devices_screen.child_fragments.AddTVLocationParametersFragment
import com.app.devices_screen.model.Device
import com.app.home_screen.model.Location

/**
 * Two pages: device parameters at 0 and location parameters at 1. Each createFragment call builds
 * a new instance of the page's fragment and keeps it as the latest one.
 */
class AddTVCompareDeviceLocationParametersViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val device : Device,
    private val location: Location) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = ITEM_COUNT
    /**
     * Until createFragment runs for page 0, this holds an instance built at construction that
     * createFragment never returns.
     */
    var addTVDevice1ParametersFragment: AddTVDevice1ParametersFragment = AddTVDevice1ParametersFragment(device)
        private set
    var addTVLocationParametersFragment: AddTVLocationParametersFragment = AddTVLocationParametersFragment(location)
        private set
    override fun createFragment(position: Int): Fragment {
        // Every position other than 0 falls to the else branch and gets the location page.
        return when (position) {
            0 -> AddTVDevice1ParametersFragment(device).also { addTVDevice1ParametersFragment = it }
            else -> AddTVLocationParametersFragment(location).also { addTVLocationParametersFragment = it }
        }
    }

    companion object {
        const val ITEM_COUNT = 2
    }
}
