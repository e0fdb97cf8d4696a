package com.app.onboarding_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.app.onboarding_screen.fragments.OnboardingFragment1
import com.app.onboarding_screen.fragments.OnboardingFragment2
import com.app.onboarding_screen.fragments.OnboardingFragment3

/**
 * Pages are built once when the adapter is created and the same instances are handed back on every
 * createFragment call.
 */
class OnboardingViewPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    val onboardingFragment1: OnboardingFragment1 = OnboardingFragment1.newInstance()
    val onboardingFragment2: OnboardingFragment2 = OnboardingFragment2.newInstance()
    val onboardingFragment3: OnboardingFragment3 = OnboardingFragment3.newInstance()

    override fun getItemCount(): Int {
        return ITEM_COUNT
    }

    /**
     * Any position other than 0 or 1 falls through to the third page, so ITEM_COUNT and this
     * mapping must change together.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> onboardingFragment1

            1 -> onboardingFragment2

            else -> onboardingFragment3
        }
    }

    companion object {
        /**
         * Three pages, matching positions 0, 1 and 2 in createFragment.
         */
        private const val ITEM_COUNT = 3
    }
}
