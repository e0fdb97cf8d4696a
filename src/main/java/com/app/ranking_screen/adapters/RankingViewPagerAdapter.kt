/*
 * Supplies ViewPager2 with two pages, live AQI at position 0 and historical AQI at any other
 * position. It keeps a reference to the latest fragment created for each page.
 */
package com.app.ranking_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.ranking_screen.child_fragments.HistoricalAqiFragment
import com.app.ranking_screen.child_fragments.LiveAqiFragment

class RankingViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    companion object {
        private const val ITEM_COUNT = 2
    }

    /**
     * Hold the most recently created page fragments.
     */
    var mLiveAqiFragment = LiveAqiFragment.newInstance()
        private set
    var mHistoricalAqiFragment = HistoricalAqiFragment.newInstance()
        private set

    override fun getItemCount(): Int = ITEM_COUNT

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            // Each call replaces the stored reference, so the properties start as unattached
            // instances and later point at whichever page fragment the pager created last.
            LiveAqiFragment.newInstance().also { mLiveAqiFragment = it }
        } else {
            HistoricalAqiFragment.newInstance().also { mHistoricalAqiFragment = it }
        }
    }
}
