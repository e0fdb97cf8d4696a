package com.app.devices_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.devices_screen.child_fragments.AddTVDevice1ParametersFragment
import com.app.devices_screen.child_fragments.AddTVDevice2ParametersFragment
import com.app.devices_screen.model.Device

/**
 * Two pages: first device's parameters at 0 and second device's at 1. Each createFragment call
 * builds a new instance of the page's fragment and keeps it as the latest one.
 */
class AddTVCompareTwoDeviceParametersViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val device1 : Device,
    private val device2: Device) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = ITEM_COUNT
    var addTVDevice1ParametersFragment: AddTVDevice1ParametersFragment = AddTVDevice1ParametersFragment(device1)
        private set
    var addTVDevice2ParametersFragment: AddTVDevice2ParametersFragment = AddTVDevice2ParametersFragment(device2)
        private set
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Any non-zero position returns the second device page. With ITEM_COUNT 2 that is only
            // position 1.
            0 -> AddTVDevice1ParametersFragment(device1).also { addTVDevice1ParametersFragment = it }
            else -> AddTVDevice2ParametersFragment(device2).also { addTVDevice2ParametersFragment = it }
        }
    }

    companion object {
        const val ITEM_COUNT = 2
    }
}
