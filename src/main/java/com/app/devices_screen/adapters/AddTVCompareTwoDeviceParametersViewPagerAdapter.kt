package com.app.devices_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.devices_screen.child_fragments.AddTVDevice1ParametersFragment
import com.app.devices_screen.child_fragments.AddTVDevice2ParametersFragment
import com.app.devices_screen.model.Device

/**
 * Two pages: first device's parameters at 0 and second device's at 1. Both fragments are created
 * up front and reused by createFragment.
 */
class AddTVCompareTwoDeviceParametersViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    device1 : Device,
    device2: Device) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = ITEM_COUNT
    val addTVDevice1ParametersFragment: AddTVDevice1ParametersFragment = AddTVDevice1ParametersFragment(device1)
    val addTVDevice2ParametersFragment: AddTVDevice2ParametersFragment = AddTVDevice2ParametersFragment(device2)
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Any non-zero position returns the second device page. With ITEM_COUNT 2 that is only
            // position 1.
            0 -> addTVDevice1ParametersFragment
            else -> addTVDevice2ParametersFragment
        }
    }

    companion object {
        const val ITEM_COUNT = 2
    }
}
