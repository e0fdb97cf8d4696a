package com.app.devices_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.devices_screen.child_fragments.DeviceDetailsFragment
import com.app.devices_screen.child_fragments.ParameterDetailsFragment
import com.app.devices_screen.child_fragments.UserDevicesFragment

/**
 * Three pages in a fixed order: user devices, device details, then parameter details.
 */
class DevicesMainViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    companion object {
        private const val ITEM_COUNT = 3
    }

    /**
     * Each createFragment call builds a new instance of the page's fragment and keeps it here as
     * the latest one.
     */
    var userDevicesFragment = UserDevicesFragment.newInstance()
        private set
    var deviceDetailsFragment = DeviceDetailsFragment.newInstance()
        private set
    private var parameterDetailsFragment = ParameterDetailsFragment.newInstance()

    override fun getItemCount(): Int = ITEM_COUNT
    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 or 1 maps to parameter details.
        return when (position) {
            0 -> UserDevicesFragment.newInstance().also { userDevicesFragment = it }
            1 -> DeviceDetailsFragment.newInstance().also { deviceDetailsFragment = it }
            else -> ParameterDetailsFragment.newInstance().also { parameterDetailsFragment = it }
        }
    }
}
