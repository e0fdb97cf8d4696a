/*
 * Runs the first-run walkthrough: a pager of onboarding pages with a dot indicator, whose last
 * page swaps the Skip row for a Get started button. Both buttons lead to one exit, which stores in
 * preferences that the first run is done, opens the location picker and closes this screen.
 */
package com.app.onboarding_screen

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.app.DesiredLocationActivity
import com.app.databinding.ActivityOnboardingBinding
import com.app.onboarding_screen.adapters.OnboardingViewPagerAdapter
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The pages shown on the first run. Skip, or Get started on the last page, ends the first run and
 * goes on to the choice of a location.
 */
class OnboardingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOnboardingBinding
    private lateinit var mPreferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Constants.setStatusBar(this, Color.TRANSPARENT, false)

        // Created before any click listener is set, since finishOnboarding writes the first-run
        // flag through it.
        mPreferenceManager = PreferenceManager(this)

        val adapter = OnboardingViewPagerAdapter(this)
        binding.viewPagerOnboarding.adapter = adapter
        // One dot per page, following the pager.
        TabLayoutMediator(binding.tabLayout, binding.viewPagerOnboarding) { _, _ -> }.attach()

        binding.viewPagerOnboarding.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Skip is offered before the last page, Get started on it.
                val isLastPage = position == adapter.itemCount - 1
                // For example, with an itemCount of 3, positions 0 and 1 show the Skip row and
                // position 2 shows Get started.
                binding.rlSkip.visibility = if (isLastPage) View.GONE else View.VISIBLE
                binding.txtGetStarted.visibility = if (isLastPage) View.VISIBLE else View.GONE
            }
        })

        binding.txtSkip.setOnClickListener { finishOnboarding() }
        binding.txtGetStarted.setOnClickListener { finishOnboarding() }
    }

    private fun finishOnboarding() {
        mPreferenceManager.setFirstRun(false)
        Constants.launchActivity(Intent(this, DesiredLocationActivity::class.java), this)
        // Finishing takes onboarding off the back stack, so Back from the location picker does not
        // reopen it.
        finish()
    }
}
