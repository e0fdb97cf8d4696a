package com.app.home_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.home_screen.child_fragments.AutoScrollOneFragment
import com.app.home_screen.child_fragments.AutoScrollTwoFragment

class AutoScrollViewPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    val mAutoScrollOneFragment: AutoScrollOneFragment
    val mAutoScrollTwoFragment: AutoScrollTwoFragment

    init {
        mAutoScrollOneFragment = AutoScrollOneFragment.newInstance()
        mAutoScrollTwoFragment = AutoScrollTwoFragment.newInstance()
    }

    override fun getItemCount(): Int {
        return ITEM_COUNT
    }

    /**
     * Position 0 returns the first fragment and every other position the second; with ITEM_COUNT
     * 2, only 0 and 1 occur.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) mAutoScrollOneFragment else mAutoScrollTwoFragment
    }

    companion object {
        /**
         * Must match the number of branches in createFragment.
         */
        const val ITEM_COUNT = 2
    }
}
