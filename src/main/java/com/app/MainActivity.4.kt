package com.app

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.Fragment
import coil.load
import com.app.databinding.ActivityMainBinding
import com.app.databinding.DialogAppUpdateBinding
import com.app.databinding.DialogCommunityMonitorBinding
import com.app.devices_screen.activities.BaseActivity
import com.app.home_screen.HomeFragment
import com.app.home_screen.child_fragments.MyLocationFragment
import com.app.utils.Constants
import com.app.utils.MainViewModel
import com.app.utils.PreferenceManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

@AndroidEntryPoint
class MainActivity : BaseActivity(),
    MyLocationFragment.MyLocationFragmentDataListener {

    lateinit var mPreferenceManager: PreferenceManager
    lateinit var binding: ActivityMainBinding
    private lateinit var mHomeFragment: HomeFragment
    private lateinit var activeFragment: Fragment
    private var isCommunityMonitorBanner2Active: Int = 0
    private lateinit var launchErrorScreen: ActivityResultLauncher<Intent>
    private lateinit var mViewModel: MainViewModel
    private lateinit var appUpdateActivityResultLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Allows the popup at most three times, at least 24 hours apart. The count lives in
     * "update_count" and the time of the last showing in "last_popup_time".
     */
    private fun shouldShowPopupToday(currentTime: Long): Boolean {
        var updateCount = PreferenceManager.getIntegerPref(this, "update_count")

        if (updateCount >= 3) {
            // Already shown 3 times
            return false
        }

        if (updateCount == 0) {
            // Show for the first time
            updateCount++
            PreferenceManager.setIntegerPref(this, "update_count", updateCount)
            // Stores the actual current time, not currentTime, so the next 24-hour check is
            // measured from this write.
            mPreferenceManager.setStringPref("last_popup_time", System.currentTimeMillis().toString())
            return true
        }

        // For subsequent times, check if 24 hours have passed since last popup
        val lastPopupTimeString = mPreferenceManager.getStringPref("last_popup_time")
        val lastPopupTime = if (Constants.isNumeric(lastPopupTimeString)) lastPopupTimeString.toLong()
        else System.currentTimeMillis()

        // Integer division in milliseconds truncates to whole hours, so 23h59m gives 23 and does
        // not pass the 24-hour check. If the stored time could not be parsed, lastPopupTime falls
        // back to now, giving 0 hours and no popup.
        val hoursPassed = (currentTime - lastPopupTime) / (1000 * 60 * 60) // Time difference in hours

        if (hoursPassed >= 24) {
            // The count rises only when the popup is allowed, so blocked calls never use up one of
            // the three showings.
            updateCount++
            PreferenceManager.setIntegerPref(this, "update_count", updateCount)
            mPreferenceManager.setStringPref("last_popup_time", System.currentTimeMillis().toString())
            return true
        }

        return false
    }

    private fun showAppUpdateDialog() {
        val dialog = Dialog(this)
        val dialogBinding = DialogAppUpdateBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
        }

        dialogBinding.txtUpdateNow.setOnClickListener {
            updateApp()
            dialog.dismiss()
        }

        dialogBinding.txtUpdateLater.setOnClickListener {
            dialog.dismiss()
        }

        dialogBinding.imgClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun updateApp() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Starts the immediate update flow only when an update is available and the immediate type
        // is allowed. Otherwise nothing happens and no message is shown.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Request the update.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    appUpdateActivityResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            }
        }
    }

    /**
     * Fetches the parameter ranges and caches the body as a string under "parameter_ranges_data".
     * Any non-success response or thrown error opens an error screen carrying the same URL as
     * "retryApiCode".
     */
    suspend fun setParameterRanges(){
        // Starts as an empty successful response so the variable is non-null. The runCatching
        // block replaces it whenever the call returns.
        var response = Response.success(JsonArray())
        val result = runCatching {
            response = mViewModel.getParameterRangesData("https://api.example/public/sensors-meta-json-v2/sensors-meta.json")
        }
        if (result.isSuccess) {
            if(response.isSuccessful) {
                mPreferenceManager.setStringPref("parameter_ranges_data", response.body().toString())
                // Applies the ranges on the main thread, because this suspend function may be
                // resumed on a background dispatcher.
                withContext(Dispatchers.Main) { setParameterRangesOnMain(this@MainActivity) }
            }
            else{
                // The HTTP-error branch launches only when the launcher exists. The exception
                // branches below have no such check and would throw if it were still unset.
                if(::launchErrorScreen.isInitialized) {
                    val intent = Intent(this, ServerErrorActivity::class.java)
                    intent.putExtra("retryApiCode", "https://api.example/public/sensors-meta-json-v2/sensors-meta.json")
                    launchErrorScreen.launch(intent)
                }
            }
        }

        if (result.isFailure) {
            result.exceptionOrNull()?.let {
                Constants.logError(it.stackTraceToString())
                when(it){
                    is UnknownHostException -> {
                        val intent = Intent(this, NoInternetActivity::class.java)
                        intent.putExtra("retryApiCode", "https://api.example/public/sensors-meta-json-v2/sensors-meta.json")
                        launchErrorScreen.launch(intent)
                    }
                    else -> {
                        val intent = Intent(this, ServerErrorActivity::class.java)
                        intent.putExtra("retryApiCode", "https://api.example/public/sensors-meta-json-v2/sensors-meta.json")
                        launchErrorScreen.launch(intent)
                    }
                }
            }
        }
    }

    fun showHideProgressBar(shouldShow: Boolean) {
        if (shouldShow) {
            binding.progress.visibility = View.VISIBLE
            binding.shimmerFrame.visibility = View.VISIBLE
        } else {
            binding.progress.visibility = View.GONE
            binding.shimmerFrame.visibility = View.GONE
        }
    }

    fun goToHomeScreen() {
        // The home fragment is created once and reused. Later calls only toggle visibility and do
        // not add it again.
        if (!::mHomeFragment.isInitialized) mHomeFragment = HomeFragment.newInstance()

        if (mHomeFragment.isAdded) {
            supportFragmentManager.beginTransaction().hide(activeFragment)
                .show(mHomeFragment).commit()
        } else {
            // The first add is posted 100 ms later, while activeFragment and the navigation state
            // change right away below. activeFragment must already be initialized when the posted
            // transaction runs.
            Handler(Looper.getMainLooper()).postDelayed({
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, mHomeFragment, "home")
                    .hide(activeFragment).show(mHomeFragment)
                    .commit()
            }, 100)

        }
        activeFragment = mHomeFragment
        binding.bottomNavigation.menu.getItem(0).isChecked = true
        // The comparison is always true here, because activeFragment was just set to
        // mHomeFragment, so this always shows the frame.
        binding.frameAqiNearMe.visibility = if(activeFragment == mHomeFragment) View.VISIBLE else View.GONE
        // The "get a monitor" banner is switched only when the isCommunityMonitorBanner2Active
        // flag equals 1.
        if(isCommunityMonitorBanner2Active == 1) binding.llGetAMonitor.visibility = if (activeFragment != mHomeFragment) View.GONE else View.VISIBLE
    }

    private fun showCommunityMonitorDialog(responseJson: JsonObject) {
        val dialog = Dialog(this)
        val dialogBinding = DialogCommunityMonitorBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
        }

        // The banner image follows the current theme. get(...).asString throws if the key is
        // missing or null, so the JSON must contain both banner links and "web_link_url".
        if(Constants.isDarkThemeOn(this)) dialogBinding.imgCommunityMonitor.load(responseJson.get("banner_link_dark").asString)
        else dialogBinding.imgCommunityMonitor.load(responseJson.get("banner_link_light").asString)

        dialogBinding.imgCommunityMonitor.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(responseJson.get("web_link_url").asString)
            startActivity(intent)
        }

        dialogBinding.imgCross.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
