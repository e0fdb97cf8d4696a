/*
 * Supplies a two-page ViewPager2 from the host activity, with a location page and a location graph
 * page.
 */
package com.app.devices_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.devices_screen.child_fragments.DeviceLocationFragment
import com.app.devices_screen.child_fragments.DeviceLocationGraphFragment

class DeviceLocationViewPagerAdapter(fragmentActivity: FragmentActivity)
    : FragmentStateAdapter(fragmentActivity){

    companion object{
        public const val ITEM_COUNT = 2
    }

    override fun getItemCount(): Int {
        return ITEM_COUNT
    }

    /**
     * Each call builds a new instance of the page's fragment.
     */
    override fun createFragment(position: Int): Fragment {
        // Position 0 gives the location page. Any other position gives the graph page, and with
        // ITEM_COUNT at 2 only position 1 reaches that branch.
        return when (position){
            0 -> DeviceLocationFragment.newInstance()
            else -> DeviceLocationGraphFragment.newInstance()
        }
    }

}
