package com.app

import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowInfoTracker
import com.app.databinding.ActivityMainBinding
import com.app.devices_screen.activities.BaseActivity
import com.app.home_screen.child_fragments.MyLocationFragment
import com.app.utils.Constants
import com.app.utils.MainViewModel
import com.app.utils.PreferenceManager
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

@AndroidEntryPoint
class MainActivity : BaseActivity(), MyLocationFragment.MyLocationFragmentDataListener {
    var urlCommunityMonitorImage = ""
    var urlCommunityMonitorImageDark = ""
    var urlCommunityMonitorWeb = ""
    private var isCommunityMonitorBanner2Active = 0
    private lateinit var mViewModel: MainViewModel
    lateinit var binding: ActivityMainBinding

    /**
     * All animation runnables run on the main looper, so they may touch views directly.
     */
    val handler = Handler(Looper.getMainLooper())

    private var isAQINearMeExpanded = true

    /**
     * The end action runs when the one-second fade finishes.
     */
    fun fadeIn(view: View, onEnd: () -> Unit) {
        view.animate()
            .alpha(1f)
            .setDuration(1000)
            .withEndAction { onEnd() }
            .start()
    }

    fun fadeOut(view: View, onEnd: () -> Unit) {
        view.animate()
            .alpha(0f)
            .setDuration(1000)
            .withEndAction { onEnd() }
            .start()
    }

    fun expandAQINearMe() {
        if (!isAQINearMeExpanded) {
            // The image is shown instantly, then slides back over 150 ms. The collapsed image is
            // hidden only after the slide finishes.
            binding.imgAqiNearMe.animate().alpha(1f).setDuration(0).withEndAction {
                binding.imgAqiNearMe.animate().translationX(0f).setDuration(150).withEndAction {
                    binding.imgAqiNearMeCollapsed.animate().alpha(0f).setDuration(0).start()
                }.start()
            }.start()

            // The flag flips at once rather than when the animation ends, so repeated calls during
            // the 150 ms slide do nothing.
            isAQINearMeExpanded = true
        }
    }

    fun collapseAQINearMe() {
        if (isAQINearMeExpanded) {
            // The image slides 120 px along X before the two images swap, so the swap happens off
            // its resting position.
            binding.imgAqiNearMe.animate().translationX(120f).setDuration(150).withEndAction {
                binding.imgAqiNearMe.animate().alpha(0f).setDuration(0).start()
                binding.imgAqiNearMeCollapsed.animate().alpha(1f).setDuration(0).start()
            }.start()

            // The flag is set before the animation ends, which keeps expand and collapse strictly
            // alternating.
            isAQINearMeExpanded = false
        }
    }

    fun showHideGetAMonitor(show: Boolean) {
        // The layout must be visible before scaling, otherwise the scale animation cannot be seen.
        // It is never set back to GONE here.
        if (binding.llGetAMonitor.visibility == View.GONE) {
            binding.llGetAMonitor.visibility = View.VISIBLE
        }

        if (show) {
            // post defers the animation until after pending layout, so the view has a size when it
            // scales.
            binding.llGetAMonitor.post {
                binding.llGetAMonitor.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            }
        } else {
            binding.llGetAMonitor.post {
                binding.llGetAMonitor.animate().scaleX(0f).scaleY(0f).setDuration(100).start()
            }
        }
    }

    private fun detectFoldedUnfolded() {
        val windowInfoRepo = WindowInfoTracker.getOrCreate(this@MainActivity)
        lifecycleScope.launch {
            detectFoldedUnfolded1(windowInfoRepo, this@MainActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        startClimateChangeAnimation()
    }

    override fun onPause() {
        super.onPause()
        stopClimateChangeAnimation()
    }

    private fun startClimateChangeAnimation() {
        // This is started in onResume and removed in onPause, so the runnable only runs while the
        // activity is in the foreground.
        handler.post(climateChangeAnimationRunnable) // Start the animation
    }

    private fun stopClimateChangeAnimation() {
        // removeCallbacks drops only pending posts of this runnable. A run already in progress
        // finishes.
        handler.removeCallbacks(climateChangeAnimationRunnable) // Stop the animation
    }

    private fun startGetAMonitorAnimation() {
        handler.post(getAMonitorAnimationRunnable) // Start the animation
    }

    private fun stopGetAMonitorAnimation() {
        handler.removeCallbacks(getAMonitorAnimationRunnable) // Stop the animation
    }

    private suspend fun checkAppVersion() {
        val packageName = this.packageName
        var appVersion: String?
        appVersion = try {
            val packageInfo = this@MainActivity.packageManager.getPackageInfo(packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "Unknown" // Default if the version is unavailable
        }

        // A placeholder lets response be a non-null var. If the call throws, onFailure runs and
        // the placeholder is never read.
        var response: Response<*> = Response.success(JsonObject())
        runCatching {
            // If versionName is null, the !! throws inside runCatching, so the error is logged and
            // no version check happens.
            response = mViewModel.checkAppVersion(appVersion!!)
        }.onSuccess {
            if (response.isSuccessful) {
                val responseJson = response.body() as JsonObject?
                if (responseJson != null && !responseJson.isJsonNull && responseJson.has("status")) {
                    // Only status 0 leads to the update popup. Any other status resets
                    // update_count to 0.
                    val status = responseJson["status"].asInt
                    if (status == 0) {
                        runOnUiThread {
                            // Whether the popup appears today is left to shouldShowPopupToday,
                            // given the current time.
                            if (shouldShowPopupToday(System.currentTimeMillis())) {
                                showAppUpdateDialog()
                            }
                        }
                    } else {
                        PreferenceManager.setIntegerPref(
                            this@MainActivity, "update_count", 0
                        )
                    }
                }
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    internal suspend fun checkServerStatus() {
        var response: Response<*> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.checkServerStatus()
        }.onSuccess {
            if (response.isSuccessful) {
                val responseJson = response.body() as JsonObject?
                if (responseJson != null && !responseJson.isJsonNull && responseJson.isJsonObject) {

                    val reachable = responseJson["server1"]
                    if (reachable != null && !reachable.isJsonNull && reachable.isJsonObject) {
                        // Only a server1 status of 0 goes on to validate the stored token. Other
                        // values, or a missing server1 object, do nothing.
                        val status = reachable.asJsonObject["status"].asInt
                        if (status == 0) {
                            checkToken()
                        }
                    }
                }
                // The body is logged for every successful response, even when it is not a usable
                // object.
                Constants.logErrorWithTag("Server response", response.body().toString())
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    suspend fun showCommunityMonitor() {
        var response: Response<*> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.getCommunityMonitorBanner()
        }.onSuccess {
            if (response.isSuccessful) {
                val responseJson = response.body() as JsonObject?
                if (responseJson != null && !responseJson.isJsonNull && responseJson.isJsonObject) {
                    // Accessing each field from the JSON
                    val isBannerActive = responseJson["banner_isActive"].asInt

                    if (isBannerActive == 1) {
                        this@MainActivity.runOnUiThread {
                            val lastShownCommunityMonitor = PreferenceManager.getLongPref(
                                this@MainActivity, "last_shown_community_dialog"
                            )

                            // A stored value of 0L is taken as never shown, so the first banner is
                            // shown at once without a time check.
                            if (lastShownCommunityMonitor == 0L) {
                                // The timestamp is stored before the dialog opens, so another call
                                // in the same window sees a recent time and skips the dialog.
                                PreferenceManager.setLongPref(
                                    this@MainActivity,
                                    "last_shown_community_dialog",
                                    System.currentTimeMillis()
                                )
                                showCommunityMonitorDialog(responseJson)
                            } else {
                                // 12 * 60 * 60 * 1000 = 43,200,000 ms, which is twelve hours, and
                                // that is the gap used here between two showings of the dialog.
                                val millisIn24Hours = 12 * 60 * 60 * 1000L
                                val has24HoursPassed =
                                    System.currentTimeMillis() - lastShownCommunityMonitor >= millisIn24Hours

                                if (has24HoursPassed) {
                                    PreferenceManager.setLongPref(
                                        this@MainActivity,
                                        "last_shown_community_dialog",
                                        System.currentTimeMillis()
                                    )
                                    showCommunityMonitorDialog(responseJson)
                                }
                            }

                        }
                    }
                    // These banner2 fields are read whatever banner_isActive is. If a key is
                    // missing, the accessor throws, runCatching logs it, and the fields keep their
                    // earlier values.
                    isCommunityMonitorBanner2Active = responseJson["banner2_isActive"].asInt
                    urlCommunityMonitorImage = responseJson["banner2_link_light"].asString
                    urlCommunityMonitorImageDark = responseJson["banner2_link_dark"].asString
                    urlCommunityMonitorWeb = responseJson["web_link_url"].asString
                }
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    fun checkToken() {
        val prefAuthToken = PreferenceManager.getStringPref(this@MainActivity, "auth_token")

        lifecycleScope.launch {
            Log.d("TAG", "displayOfflineDialog")
            val response =
                safeApiCall { withContext(Dispatchers.IO) { mViewModel.checkToken(prefAuthToken) } }
                    ?: return@launch
            if (response.isSuccessful) {
                val responseJson = response.body() as JsonObject?
                if (responseJson != null && !responseJson.isJsonNull && responseJson.isJsonObject) {
                    // A status of 0 means the stored token is no longer accepted. The name falls
                    // back to "Guest User", the profile image is cleared, and the user is sent to
                    // login.
                    val response1 = responseJson["status"]!!.asInt
                    if (response1 == 0) {
                        PreferenceManager.setStringPref(
                            this@MainActivity, PreferenceManager.USER_NAME, "Guest User"
                        )
                        PreferenceManager.setStringPref(
                            this@MainActivity, PreferenceManager.PREF_PROFILE_IMAGE, ""
                        )
                        // The redirect is posted to the UI thread.
                        runOnUiThread {
                            Log.d("here", "onResponse: logged out")
                            (this@MainActivity).redirectToLogin()
                        }
                    } else {
                        Log.d("here", "checkToken: else")
                    }
                }
            }
        }
    }

}
