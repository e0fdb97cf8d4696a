package com.app.home_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.home_screen.child_fragments.AutoScrollOneFragment
import com.app.home_screen.child_fragments.AutoScrollTwoFragment

class AutoScrollViewPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return ITEM_COUNT
    }

    /**
     * Position 0 builds a new first fragment and every other position a new second one; with
     * ITEM_COUNT 2, only 0 and 1 occur.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) AutoScrollOneFragment.newInstance()
        else AutoScrollTwoFragment.newInstance()
    }

    companion object {
        /**
         * Must match the number of branches in createFragment.
         */
        const val ITEM_COUNT = 2
    }
}
