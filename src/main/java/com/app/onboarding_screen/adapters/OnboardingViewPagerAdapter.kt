/*
 * Feeds a three-page ViewPager2 with onboarding pages. getItemCount reports a fixed count.
 * createFragment maps positions 0 and 1 to the first two page fragments and sends any other
 * position to the third.
 */
package com.app.onboarding_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.app.onboarding_screen.fragments.OnboardingFragment1
import com.app.onboarding_screen.fragments.OnboardingFragment2
import com.app.onboarding_screen.fragments.OnboardingFragment3

/**
 * Each createFragment call builds a new instance of the page's fragment.
 */
class OnboardingViewPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return ITEM_COUNT
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> OnboardingFragment1.newInstance()

            1 -> OnboardingFragment2.newInstance()

            else -> OnboardingFragment3.newInstance()
        }
    }

    companion object {
        /**
         * Must agree with the branches in createFragment: raising it without adding a branch
         * repeats the third page at the new positions.
         */
        private const val ITEM_COUNT = 3
    }
}
