/*
 * Supplies the two pages of a ViewPager2: alert management at position 0 and the alert feed at any
 * other position. Both fragments are built once, when the adapter is created, and kept as
 * properties, so createFragment returns these same instances instead of new ones.
 */
package com.app.devices_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.devices_screen.child_fragments.AlertFeedFragment
import com.app.devices_screen.child_fragments.AlertManagementFragment

// FragmentStateAdapter needed for Fragments (ViewPager2)
class AlertViewPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    companion object {
        const val ITEM_COUNT = 2
    }

    val alertManagementFragment: AlertManagementFragment = AlertManagementFragment.newInstance()
    val alertFeedFragment: AlertFeedFragment = AlertFeedFragment.newInstance()

    override fun getItemCount(): Int = ITEM_COUNT

    override fun createFragment(position: Int): Fragment =
        if (position == 0) alertManagementFragment else alertFeedFragment

}
