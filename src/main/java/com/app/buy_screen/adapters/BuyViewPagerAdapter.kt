/*
 * Feeds a ViewPager2 with two fragment pages. Position 0 builds a fresh ProductsFragment, and
 * every other position builds a SolutionsFragment.
 */
package com.app.buy_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.app.buy_screen.child_fragments.ProductsFragment
import com.app.buy_screen.child_fragments.SolutionsFragment

class BuyViewPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    companion object {
        private const val ITEM_COUNT = 2
    }

    override fun getItemCount(): Int {
        return ITEM_COUNT
    }

    /**
     * Any position other than 0 takes the else branch, so page 1, the last of the ITEM_COUNT
     * pages, gets SolutionsFragment.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            ProductsFragment.newInstance()
        } else {
            SolutionsFragment.newInstance()
        }
    }
}
