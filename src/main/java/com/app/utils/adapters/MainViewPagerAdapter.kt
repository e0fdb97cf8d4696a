package com.app.utils.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.buy_screen.BuyFragment
import com.app.devices_screen.DevicesFragment
import com.app.home_screen.HomeFragment
import com.app.map_screen.MapFragment
import com.app.ranking_screen.RankingFragment

/**
 * Pager adapter for the five main tabs. Each tab fragment is built once when the adapter is built
 * and handed back for its position.
 */
class MainViewPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    companion object {
        private const val ITEM_COUNT = 5
    }

    private val mHomeFragment = HomeFragment.newInstance()
    private val mDevicesFragment = DevicesFragment.newInstance()
    private val mBuyFragment = BuyFragment.newInstance()
    private val mRankingFragment = RankingFragment.newInstance()
    private val mMapFragment = MapFragment.newInstance()

    override fun getItemCount(): Int {
        return ITEM_COUNT
    }

    /**
     * Maps a tab position to its fragment with the same order as createFragment, so both must
     * change together. Any position outside 0..4 falls back to the home fragment.
     */
    fun getFragment(position: Int) : Fragment {
        when (position) {
            0 -> return mHomeFragment
            1 -> return mMapFragment
            2 -> return mDevicesFragment
            3 -> return mBuyFragment
            4 -> return mRankingFragment
        }
        return mHomeFragment
    }

    /**
     * Unlike getFragment, a position outside 0..4 builds a new HomeFragment instead of returning
     * the held one.
     */
    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> return mHomeFragment
            1 -> return mMapFragment
            2 -> return mDevicesFragment
            3 -> return mBuyFragment
            4 -> return mRankingFragment
        }
        return HomeFragment.newInstance()
    }
}
