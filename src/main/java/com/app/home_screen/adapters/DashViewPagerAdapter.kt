package com.app.home_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.home_screen.child_fragments.LocationComparisonFragment
import com.app.home_screen.child_fragments.MyLocationFragment

/**
 * _itemCount controls the page count; any position after 0 gets a comparison fragment.
 */
class DashViewPagerAdapter(fragmentActivity: FragmentActivity, val _itemCount: Int) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = _itemCount // Number of dashboard screens

    /**
     * Each createFragment call builds a new instance of the page's fragment and keeps it here as
     * the latest one.
     */
    var mMyLocationFragment = MyLocationFragment.newInstance()
        private set

    var mLocationComparisonFragment = LocationComparisonFragment.newInstance()
        private set


    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> MyLocationFragment.newInstance().also { mMyLocationFragment = it }
            else -> LocationComparisonFragment.newInstance().also { mLocationComparisonFragment = it }
        }
    }
}
