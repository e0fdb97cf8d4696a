/*
 * Plays the splash Lottie animation and uses its callbacks to drive startup. When the animation
 * starts it applies the night mode, and when it ends it opens OnboardingActivity or MainActivity
 * and finishes itself. isFirstRun is read once from PreferenceManager in onCreate and decides both
 * callbacks. The animation choice, speed, listener and render mode are set inside a lifecycleScope
 * coroutine after the binding is inflated.
 */
package com.app

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.RenderMode
import com.app.databinding.ActivitySplashBinding
import com.app.onboarding_screen.OnboardingActivity
import com.app.utils.Constants
import com.app.utils.MainViewModel
import com.app.utils.PreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(RootActivity::class)
class SplashActivity : Hilt_SplashActivity() {
    private lateinit var binding: ActivitySplashBinding
    private lateinit var mViewModel: MainViewModel
    private lateinit var mPreferenceManager: PreferenceManager
    /**
     * Defaults to true until onCreate overwrites it with the stored value.
     */
    var isFirstRun: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mViewModel = ViewModelProvider(this).get(MainViewModel::class.java)

        mPreferenceManager = PreferenceManager(this)
        isFirstRun = mPreferenceManager.isFirstRun()

        lifecycleScope.launch {
            // The stored width string is parsed with toInt. For example, "320" switches to
            // R.raw.splash, while "411" or an absent value keeps the animation already on the
            // view.
            var getStr = mPreferenceManager.getStringPref("smallest_width") ?: ""
            if (getStr.isNotEmpty()) {
                if (getStr.toInt() <= 360) {
                    binding.splashAnimation.setAnimation(R.raw.splash)
                }
            }
            // At 1.5x speed the animation takes two thirds of its normal duration, so the next
            // screen opens sooner.
            binding.splashAnimation.speed = 1.5f
            binding.splashAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // On a first run the theme follows the system and that mode is saved under
                    // app_theme_mode. Later runs apply whatever mode was saved.
                    if (isFirstRun) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                        PreferenceManager.setIntegerPref(
                            applicationContext,
                            "app_theme_mode",
                            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                        )
                    } else {
                        AppCompatDelegate.setDefaultNightMode(
                            PreferenceManager.getIntegerPref(
                                applicationContext,
                                "app_theme_mode"
                            )
                        )
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (isFirstRun) {
                        Constants.launchActivity(
                            Intent(this@SplashActivity, OnboardingActivity::class.java),
                            this@SplashActivity
                        )
                    } else {
                        Constants.launchActivity(
                            Intent(this@SplashActivity, MainActivity::class.java),
                            this@SplashActivity
                        )
                    }
                    // Finishing after the launch keeps the splash off the back stack, so pressing
                    // back never returns to it.
                    finish()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            binding.splashAnimation.setRenderMode(RenderMode.HARDWARE)
        }
    }
}
