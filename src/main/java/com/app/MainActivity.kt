package com.app

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.Fragment
import com.app.buy_screen.BuyFragment
import com.app.databinding.ActivityMainBinding
import com.app.devices_screen.DevicesFragment
import com.app.home_screen.HomeFragment
import com.app.home_screen.HomeViewModel
import com.app.home_screen.child_fragments.MyLocationFragment
import com.app.map_screen.MapFragment
import com.app.ranking_screen.RankingFragment
import com.app.utils.MainViewModel
import com.app.utils.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : AqiResponseActivity(), MyLocationFragment.MyLocationFragmentDataListener {

    private lateinit var mViewModel: MainViewModel
    internal lateinit var mHomeViewModel: HomeViewModel
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    internal lateinit var binding: ActivityMainBinding
    private lateinit var appUpdateActivityResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    private lateinit var launchLoginScreen: ActivityResultLauncher<Intent>
    private lateinit var launchSettingsScreen: ActivityResultLauncher<Intent>
    private lateinit var launchManageAccountScreen: ActivityResultLauncher<Intent>
    private lateinit var launchErrorScreen: ActivityResultLauncher<Intent>
    private lateinit var launchFavouritesScreen: ActivityResultLauncher<Intent>
    internal lateinit var mPreferenceManager: PreferenceManager
    private var mHomeFragment: HomeFragment? = null
    private var mMapFragment: MapFragment? = null
    private var mDevicesFragment: DevicesFragment? = null
    private var mRankingFragment: RankingFragment? = null
    private var mBuyFragment: BuyFragment? = null
    /**
     * This can be null until a fragment has been shown.
     */
    private var activeFragment: Fragment? = null
    /**
     * Bound to the main looper, so posted runnables run on the UI thread and may touch views.
     */
    val handler = Handler(Looper.getMainLooper())
    private var isCommunityMonitorBanner2Active = 0
    var isLoggedIn = false
    internal var didAddFragments = false
    private var isConfigurationChanged = false

    private var urlCommunityMonitorWeb = ""
    private var urlCommunityMonitorImage = ""
    private var urlCommunityMonitorImageDark = ""
    /**
     * Holds only 0 or 1 and is toggled by climateChangeAnimationRunnable.
     */
    private var currentFadeIndex = 0
    /**
     * Holds only 0 or 1 and is toggled by getAMonitorAnimationRunnable.
     */
    private var currentFadeIndexGetAMonitor = 0

    // Alternates the climate change image and text every 5 seconds
    private val climateChangeAnimationRunnable = object : Runnable {
        override fun run() {
            // When the index is 0 the image fades out and the text fades in; when it is 1 the
            // reverse happens.
            if (currentFadeIndex == 0) {
                fadeOut(binding.imgClimateChange) {
                }
                fadeIn(binding.txtClimateChange) {
                }
            } else {
                fadeOut(binding.txtClimateChange) {
                }
                fadeIn(binding.imgClimateChange) {
                }
            }
            // Flips the index between 0 and 1, so the next run shows the other view.
            if (currentFadeIndex > 0) {
                currentFadeIndex = 0
            } else {
                currentFadeIndex++
            }
            // Reposts itself on every run, so the loop repeats every 5000 ms until this runnable
            // is removed from the handler. Each run touches binding, so it must only be posted
            // once binding is set.
            handler.postDelayed(this, 5000)
        }
    }

    // Alternates the "get a monitor" and "join the community" banners every 5 seconds
    private val getAMonitorAnimationRunnable = object : Runnable {
        override fun run() {
            if (currentFadeIndexGetAMonitor == 0) {
                // The end callbacks set GONE and VISIBLE so that only one banner stays visible and
                // clickable once the fade finishes.
                fadeOut(binding.llGetAMonitorClickable) {
                    binding.llGetAMonitorClickable.visibility = View.GONE
                }
                fadeIn(binding.llJoinTheCommunityClickable) {
                    binding.llJoinTheCommunityClickable.visibility = View.VISIBLE
                }
            } else {
                fadeOut(binding.llJoinTheCommunityClickable) {
                    binding.llJoinTheCommunityClickable.visibility = View.GONE
                }
                fadeIn(binding.llGetAMonitorClickable) {
                    binding.llGetAMonitorClickable.visibility = View.VISIBLE
                }
            }
            if (currentFadeIndexGetAMonitor > 0) {
                currentFadeIndexGetAMonitor = 0
            } else {
                currentFadeIndexGetAMonitor++
            }
            // Like the climate loop, this keeps rescheduling itself until it is removed from the
            // handler.
            handler.postDelayed(this, 5000)
        }
    }

    private var isAQINearMeExpanded = true

    private val CHECK_TOKEN_LAT = "27.001"
    private val CHECK_TOKEN_LON = "72.456"

    private var backPressCount = 1
}
