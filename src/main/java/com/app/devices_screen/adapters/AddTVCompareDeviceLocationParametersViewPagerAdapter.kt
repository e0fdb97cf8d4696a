package com.app.devices_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.devices_screen.child_fragments.AddTVDevice1ParametersFragment
import com.app.devices_screen.child_fragments.AddTVLocationParametersFragment
import com.app.devices_screen.model.Device
import com.app.home_screen.model.Location

/**
 * Two pages: device parameters at 0 and location parameters at 1. Both fragments are built with
 * the adapter, and the same instances are returned by createFragment.
 */
class AddTVCompareDeviceLocationParametersViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    device : Device,
    location: Location) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = ITEM_COUNT
    val addTVDevice1ParametersFragment: AddTVDevice1ParametersFragment = AddTVDevice1ParametersFragment(device)
    val addTVLocationParametersFragment: AddTVLocationParametersFragment = AddTVLocationParametersFragment(location)
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Every position except 0 maps to the location page. With ITEM_COUNT 2 that is only
            // position 1.
            0 -> addTVDevice1ParametersFragment
            else -> addTVLocationParametersFragment
        }
    }

    companion object {
        const val ITEM_COUNT = 2
    }
}
