/*
 * Supplies the five main-tab fragments to a ViewPager2 and keeps a reference to the last fragment
 * built for each position, so other code can reach it through getFragment. createFragment builds
 * each fragment and stores it in the matching field. getFragment reads those fields back, so it
 * returns the pager's own instance only after the pager has asked for that position.
 */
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
 * Pager adapter for the five main tabs. Each tab fragment is built anew whenever the pager asks for
 * its position, and the latest one is held for that position.
 */
class MainViewPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    companion object {
        /**
         * Must match the branches in createFragment and getFragment, which cover positions 0 to 4.
         */
        private const val ITEM_COUNT = 5
    }

    /**
     * Built at construction so getFragment has something to return before the pager calls
     * createFragment; each field is replaced there once the pager creates its own fragment.
     */
    private var mHomeFragment = HomeFragment.newInstance()
    private var mDevicesFragment = DevicesFragment.newInstance()
    private var mBuyFragment = BuyFragment.newInstance()
    private var mRankingFragment = RankingFragment.newInstance()
    private var mMapFragment = MapFragment.newInstance()

    override fun getItemCount(): Int {
        return ITEM_COUNT
    }

    /**
     * Position order is Home, Map, Devices, Buy, Ranking, which differs from the field order
     * above; any position outside 0 to 4 yields the stored home fragment.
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

    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> return HomeFragment.newInstance().also { mHomeFragment = it }
            1 -> return MapFragment.newInstance().also { mMapFragment = it }
            2 -> return DevicesFragment.newInstance().also { mDevicesFragment = it }
            3 -> return BuyFragment.newInstance().also { mBuyFragment = it }
            4 -> return RankingFragment.newInstance().also { mRankingFragment = it }
        }
        // An out-of-range position gets a new home fragment that is not stored, so getFragment
        // will not return it.
        return HomeFragment.newInstance()
    }
}
