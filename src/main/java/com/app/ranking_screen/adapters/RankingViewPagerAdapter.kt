package com.app.ranking_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.ranking_screen.child_fragments.HistoricalAqiFragment
import com.app.ranking_screen.child_fragments.LiveAqiFragment

/**
 * Two pages: position 0 shows live AQI, and every other position shows historical AQI.
 */
class RankingViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    companion object {
        private const val ITEM_COUNT = 2
    }

    /**
     * Created once per adapter, so createFragment returns these same instances.
     */
    val mLiveAqiFragment = LiveAqiFragment.newInstance()
    val mHistoricalAqiFragment = HistoricalAqiFragment.newInstance()

    override fun getItemCount(): Int = ITEM_COUNT

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) mLiveAqiFragment else mHistoricalAqiFragment
    }
}
