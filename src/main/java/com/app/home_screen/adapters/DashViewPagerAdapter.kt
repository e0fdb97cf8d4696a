package com.app.home_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.home_screen.child_fragments.LocationComparisonFragment
import com.app.home_screen.child_fragments.MyLocationFragment

/**
 * _itemCount controls the page count; any position after 0 reuses the comparison fragment.
 */
class DashViewPagerAdapter(fragmentActivity: FragmentActivity, val _itemCount: Int) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = _itemCount // Number of dashboard screens

    /**
     * Both fragments are created once with the adapter and returned again by createFragment, not
     * rebuilt per call.
     */
    val mMyLocationFragment = MyLocationFragment.newInstance()

    val mLocationComparisonFragment = LocationComparisonFragment.newInstance()


    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> mMyLocationFragment
            else -> mLocationComparisonFragment
        }
    }
}
