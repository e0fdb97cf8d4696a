/*
 * Supplies the three pages of a ViewPager2 on the devices screen: user devices, device details and
 * parameter details, in that order.
 */
package com.app.devices_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.devices_screen.child_fragments.DeviceDetailsFragment
import com.app.devices_screen.child_fragments.ParameterDetailsFragment
import com.app.devices_screen.child_fragments.UserDevicesFragment

class DevicesMainViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    companion object {
        /**
         * Fixed page count; createFragment is asked for each index from 0 to ITEM_COUNT - 1, and
         * index 2 reaches its else branch.
         */
        private const val ITEM_COUNT = 3
    }

    override fun getItemCount(): Int = ITEM_COUNT
    override fun createFragment(position: Int): Fragment {
        // Each call builds a new instance; any position other than 0 or 1 maps to parameter details.
        return when (position) {
            0 -> UserDevicesFragment.newInstance()
            1 -> DeviceDetailsFragment.newInstance()
            else -> ParameterDetailsFragment.newInstance()
        }
    }
}
