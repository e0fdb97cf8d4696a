/*
 * Runs the app's main screen: a drawer side menu, a bottom navigation bar, and floating banners
 * over one fragment container in which the home, map, devices and ranking tabs and a buy screen
 * are swapped by hiding and showing them. onCreate inflates the layout, registers result launchers
 * for login, favourites, settings, account management, error screens and in-app update, and on a
 * fresh start runs token, startup and version checks on a background coroutine. activeFragment is
 * the state every switch depends on: each transaction hides it and shows the target, and then the
 * field moves to the target. A main-looper handler repeats the banner fade animations between
 * onResume and onPause. onConfigurationChanged recolours views for the theme, removes the tab
 * fragments and re-adds new instances after 100 ms.
 */
package com.app

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowInfoTracker
import coil.decode.SvgDecoder
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.app.buy_screen.BuyFragment
import com.app.databinding.ActivityMainBinding
import com.app.databinding.DialogAppUpdateBinding
import com.app.databinding.DialogCommunityMonitorBinding
import com.app.devices_screen.DevicesFragment
import com.app.devices_screen.activities.BaseActivity
import com.app.devices_screen.activities.MyTransactionsActivity
import com.app.devices_screen.activities.PlanComparisonActivity
import com.app.devices_screen.activities.RenewDevicesActivity
import com.app.home_screen.HomeFragment
import com.app.home_screen.HomeViewModel
import com.app.home_screen.activities.BlogActivity
import com.app.home_screen.activities.FavouritesActivity
import com.app.home_screen.activities.ManageAccountActivity
import com.app.home_screen.child_fragments.MyLocationFragment
import com.app.login_and_signup_screen.LoginAndSignupActivity
import com.app.map_screen.MapFragment
import com.app.model.User
import com.app.ranking_screen.RankingFragment
import com.app.settings_screen.SettingsActivity
import com.app.utils.Constants
import com.app.utils.Constants.getStatusBarHeight
import com.app.utils.Constants.launchActivity
import com.app.utils.Constants.setStatusBarColor
import com.app.utils.MainViewModel
import com.app.utils.PreferenceManager
import com.app.widgets.widget.activities.WidgetsSetupActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Hilt generates Hilt_MainActivity as a subclass of BaseActivity, so this activity gets
 * BaseActivity's behaviour and Hilt field injection through that generated parent. It also
 * implements MyLocationFragment's data listener interface, whose loadData is overridden near the
 * end.
 */
@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity(), MyLocationFragment.MyLocationFragmentDataListener {

    /**
     * Set in onCreate before any launcher or startup task runs. The version, server status,
     * banner, token and parameter-range calls all go through it, and each caller wraps the call in
     * runCatching or safeApiCall.
     */
    private lateinit var mViewModel: MainViewModel
    /**
     * Obtained with this activity as the owner, so any later ViewModelProvider lookup of
     * HomeViewModel against this activity returns the same instance.
     */
    lateinit var mHomeViewModel: HomeViewModel
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * onConfigurationChanged dereferences binding directly, so it must be assigned before any
     * configuration change arrives. A lateinit property read before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Receives the result of the Play immediate-update flow started in updateApp; only RESULT_OK
     * shows the success toast.
     */
    private lateinit var appUpdateActivityResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Used by the side-menu login row, the devices tab, the favourites and manage-account rows
     * when logged out, and redirectToLogin. Only a RESULT_OK carrying is_Logged_In true changes
     * any state.
     */
    private lateinit var launchLoginScreen: ActivityResultLauncher<Intent>
    /**
     * Its result may carry a location to open on the home tab; a result marked isBackPressed is
     * ignored.
     */
    private lateinit var launchSettingsScreen: ActivityResultLauncher<Intent>
    /**
     * A RESULT_OK with data either refreshes the side menu or logs out, depending on the
     * isUpdateProfile extra.
     */
    private lateinit var launchManageAccountScreen: ActivityResultLauncher<Intent>
    /**
     * Shared by the no-internet and server-error screens that setParameterRanges opens. The
     * retryApiCode sent with them decides whether a retry happens when they return.
     */
    private lateinit var launchErrorScreen: ActivityResultLauncher<Intent>
    /**
     * Its result either reports a plain return, possibly with a follow change, or a picked
     * location for the home tab.
     */
    private lateinit var launchFavouritesScreen: ActivityResultLauncher<Intent>
    /**
     * Created in onCreate before isLoggedIn is read. Other code in this class also calls
     * PreferenceManager's static helpers with the activity as context, and both reach the same
     * named preferences.
     */
    lateinit var mPreferenceManager: PreferenceManager
    /**
     * Created by addFragments, or on first need by a tab switch when no fragment has been shown
     * yet. It is kept across tab switches and reused rather than recreated.
     */
    private lateinit var mHomeFragment: HomeFragment
    /**
     * Created on the first map tap and reused afterwards; addFragmentsOnConfigurationChanged
     * replaces it with a new instance.
     */
    private lateinit var mMapFragment: MapFragment
    /**
     * Created on the first devices tap made while logged in; addFragmentsOnConfigurationChanged
     * replaces it with a new instance. logout clears its data when it exists.
     */
    private lateinit var mDevicesFragment: DevicesFragment
    /**
     * Created on the first ranking tap and reused afterwards; addFragmentsOnConfigurationChanged
     * replaces it with a new instance.
     */
    private lateinit var mRankingFragment: RankingFragment
    /**
     * Created when the side-menu buy row is first tapped; it has no bottom-navigation item of its
     * own.
     */
    private lateinit var mBuyFragment: BuyFragment
    /**
     * Uninitialized until a fragment has been shown.
     */
    private lateinit var activeFragment: Fragment
    /**
     * Bound to the main looper, so posted runnables run on the UI thread and may touch views.
     * All animation runnables run on it, so they may touch views directly.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * This is an Int, not a Boolean, and it is read and written through the accessors below.
     * Only the value 1 is ever tested in this class.
     */
    private var isCommunityMonitorBanner2Active = 0
    /**
     * Read from the is_logged_in preference in onCreate. A successful login result sets it to true
     * and logout sets it to false. The devices tab and the favourites and manage-account rows read
     * it to choose between their own screen and the login screen.
     */
    var isLoggedIn = false
    internal var didAddFragments = false
    /**
     * Stays false until setConfigurationChanged is called, or a configuration change arrives;
     * nothing here sets it back to false.
     */
    private var isConfigurationChanged = false // To track if configuration change occurred

    /**
     * Filled from web_link_url by showCommunityMonitor and empty until that call succeeds.
     */
    var urlCommunityMonitorWeb = ""
    /**
     * Filled from banner2_link_light by showCommunityMonitor; other classes reach it through
     * getUrlCommunityMonitorImage and setUrlCommunityMonitorImage.
     */
    private var urlCommunityMonitorImage = ""
    /**
     * Filled from banner2_link_dark by showCommunityMonitor, alongside the light variant.
     */
    var urlCommunityMonitorImageDark = ""
    /**
     * Flips between 0 and 1 on each run of climateChangeAnimationRunnable. At 0 the image fades
     * out and the text fades in, and at 1 the reverse happens.
     */
    private var currentFadeIndex = 0
    /**
     * The same two-state index, used by getAMonitorAnimationRunnable to choose which banner fades
     * out.
     */
    private var currentFadeIndexGetAMonitor = 0

    // Alternates the climate change image and text every 5 seconds
    private val climateChangeAnimationRunnable = object : Runnable {
        override fun run() {
            // Both fades last 1000 ms and have empty end actions, so the two views keep their
            // visibility and only alpha changes. They overlap in place, and the one at alpha 1 is
            // the one the user sees.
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
            // Any value above 0 resets to 0, and 0 becomes 1, so the index only ever holds 0 or 1.
            if (currentFadeIndex > 0) {
                currentFadeIndex = 0
            } else {
                currentFadeIndex++
            }
            // Reposts itself every 5000 ms. The loop runs from onResume until onPause removes it
            // with removeCallbacks.
            handler.postDelayed(this, 5000)
        }
    }

    // Alternates the "get a monitor" and "join the community" banners every 5 seconds
    private val getAMonitorAnimationRunnable = object : Runnable {
        override fun run() {
            // Unlike the climate animation, the end actions also change visibility. The outgoing
            // banner becomes GONE after its 1000 ms fade-out, and the incoming one becomes VISIBLE
            // only when its own 1000 ms fade-in ends.
            if (currentFadeIndexGetAMonitor == 0) {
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
            // Same flip as the climate index: 0 becomes 1, and 1 becomes 0.
            if (currentFadeIndexGetAMonitor > 0) {
                currentFadeIndexGetAMonitor = 0
            } else {
                currentFadeIndexGetAMonitor++
            }
            // Reposts itself every 5000 ms until stopGetAMonitorAnimation removes it from the
            // handler.
            handler.postDelayed(this, 5000)
        }
    }

    /**
     * True while the full AQI near-me button shows. Because it starts true, the first collapse
     * call animates and an expand call before any collapse does nothing.
     */
    private var isAQINearMeExpanded = true

    internal val CHECK_TOKEN_LAT = "27.001"
    internal val CHECK_TOKEN_LON = "72.456"

    /**
     * A two-press exit. Starting at 1, the first back press shows a toast and drops the count to
     * 0, then a reset to 1 is posted for 2000 ms later. A second press inside that window sees 0
     * and finishes the activity.
     */
    private var backPressCount = 1

    /**
     * The order of steps matters. Binding must be inflated and set first, because every later step
     * and every launcher callback reads it. mPreferenceManager must exist before isLoggedIn is
     * read and before setLogoutButtonInSideMenu runs. All launchers are registered here because
     * the Activity Result API rejects registration once the activity has started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mPreferenceManager = PreferenceManager(this)
        isLoggedIn = mPreferenceManager.getBooleanPref("is_logged_in")
        mViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        mHomeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]

        launchLoginScreen = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only reached on RESULT_OK. Any other result code, such as the user backing out
                // of login, leaves every state unchanged.
                val data = result.data
                // This local variable shadows the property and is a nullable Boolean. That is why
                // the test below compares it with true and the assignment uses this.isLoggedIn.
                val isLoggedIn = data?.getBooleanExtra("is_Logged_In", false)
                val isSignUp = data?.getBooleanExtra("is_sign_up", false)
                if (isLoggedIn == true) {
                    this.isLoggedIn = true
                    // The property is set on the line above first, so the item-selected listener
                    // this triggers takes its logged-in path and shows the devices tab instead of
                    // opening login again.
                    setBottomNavSelectedItem(R.id.devicesFragment2)
                    // Fills the side menu from the user_details preference. The block below then
                    // overwrites the name, email and picture with the user JSON carried in this
                    // result.
                    setLogoutButtonInSideMenu(isLoggedIn)
                    // A missing userDetails extra becomes an empty string, which skips the whole
                    // profile update and leaves what setLogoutButtonInSideMenu set.
                    val userString = data?.getStringExtra("userDetails") ?: ""
                    if (userString.isNotEmpty()) {
                        // Parses the result's JSON into User with a new Gson instance; nothing in
                        // this callback catches a parse exception.
                        val user: User = Gson().fromJson(userString, User::class.java)
                        // Coil loads the profile picture. On error the bundled face drawable
                        // replaces it. On success the same URL is stored as PREF_PROFILE_IMAGE, so
                        // that preference changes only after a load has worked.
                        binding.sideMenu.imgUser.load(user.profilePic) {
                            listener(object : ImageRequest.Listener {
                                override fun onError(request: ImageRequest, result: ErrorResult) {
                                    super.onError(request, result)
                                    binding.sideMenu.imgUser.load(ContextCompat.getDrawable(this@MainActivity, R.drawable.ic_face))
                                }

                                override fun onSuccess(
                                    request: ImageRequest,
                                    result: SuccessResult
                                ) {
                                    super.onSuccess(request, result)
                                    user.profilePic?.let {
                                        PreferenceManager.setStringPref(
                                            binding.root.context,
                                            PreferenceManager.PREF_PROFILE_IMAGE,
                                            it
                                        )
                                    }
                                }
                            })
                        }
                        // Joins first and last name with a single space. A null part would be
                        // appended as the text null.
                        binding.sideMenu.txtUserName.text =
                            buildString {
                                append(user.firstName).append(" ").append(user.lastName)
                            }
                        binding.sideMenu.txtUserEmail.text = user.email
                        binding.sideMenu.txtUserEmail.visibility = View.VISIBLE
                        // Either fragment may not have been created yet, so each one gets the new
                        // picture only if it exists.
                        if (::mHomeFragment.isInitialized) {
                            mHomeFragment.setProfileImage(user.profilePic)
                        }
                        if (::mDevicesFragment.isInitialized) {
                            mDevicesFragment.setProfileImage(user.profilePic)
                        }
                    }
                }
            }
        }

        launchFavouritesScreen = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    // isBackPressed marks a plain return from favourites. The home tab reloads
                    // through checkToken only when the screen reports that a location was followed
                    // or unfollowed.
                    if (data.hasExtra("isBackPressed")) {
                        if (data.getBooleanExtra("isLocationFollowedUnfollowed", false)) {
                            mHomeFragment.checkToken()
                        }
                    } else {
                        // Otherwise the result is a picked location. Missing coordinates default
                        // to 0.0, and missing strings become empty strings further down.
                        val locationId = data.getStringExtra("locationId")
                        val searchType = data.getStringExtra("searchType")
                        val latitude = data.getDoubleExtra("latitude", 0.0)
                        val longitude = data.getDoubleExtra("longitude", 0.0)
                        // A searchType equal to locationId, ignoring case, sends the coordinates
                        // to the home tab. Any other value, including null, sends the id and type
                        // instead. For example, searchType LOCATIONID with latitude 12.5 ends up
                        // in setCurrentLocationInHomeFragment(12.5, longitude).
                        if (searchType.equals("locationId", ignoreCase = true)) {
                            setCurrentLocationInHomeFragment(latitude, longitude)
                        } else {
                            setLocationDetailsInHomeFragment(locationId ?: "", searchType ?: "")
                        }
                    }
                }
            }
        }

        launchSettingsScreen = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                // Same location handling as the favourites result. Here any isBackPressed result
                // is ignored outright, with no follow-change check.
                if (data != null && !data.hasExtra("isBackPressed")) {
                    val locationId = data.getStringExtra("locationId")
                    val searchType = data.getStringExtra("searchType")
                    val latitude = data.getDoubleExtra("latitude", 0.0)
                    val longitude = data.getDoubleExtra("longitude", 0.0)
                    if (searchType.equals("locationId", ignoreCase = true)) {
                        setCurrentLocationInHomeFragment(latitude, longitude)
                    } else {
                        setLocationDetailsInHomeFragment(locationId ?: "", searchType ?: "")
                    }
                }
            }
        }

        launchManageAccountScreen = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val data = result.data
            // A RESULT_OK without data is ignored. With data, isUpdateProfile keeps the session
            // and refreshes the side menu from stored user_details, and any other payload ends the
            // session through logout.
            if (result.resultCode == RESULT_OK && data != null) {
                if (data.hasExtra("isUpdateProfile")) {
                    setLogoutButtonInSideMenu(true)
                } else {
                    logout()
                }
            }
        }

        launchErrorScreen = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // The error screens are expected to return an Intent with RESULT_OK. A null one
                // makes !! throw NullPointerException here.
                val data = result.data!!
                val retryApiCode = data.getStringExtra("retryApiCode")
                // The code compared is the one setParameterRanges sends to the error screen.
                if (retryApiCode == "https://api.example/public/sensors-meta-json-v2/sensors-meta.json") {
                    // The retry runs ParameterRangesTask in lifecycleScope, so it is cancelled if
                    // the activity is destroyed first.
                    lifecycleScope.launch {
                        ParameterRangesTask(this@MainActivity).run()
                    }
                }
            }
        }

        appUpdateActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only a RESULT_OK from the immediate update flow is reported. Cancelled or failed
                // updates show nothing.
                Constants.showShortToast(
                    this@MainActivity,
                    getString(R.string.app_updated_successfully)
                )
            }
        }
        // Startup network work runs only on a fresh start and is skipped when the activity is
        // recreated from saved state. The 100 ms delay lets onCreate finish first. The steps are
        // then called in order on the IO dispatcher: CheckTokenTask with the stored auth_token,
        // StartupTask, then checkAppVersion.
        if (savedInstanceState == null) {
            Handler(Looper.getMainLooper()).postDelayed({
                lifecycleScope.launch(Dispatchers.IO) {
                    CheckTokenTask(
                        PreferenceManager.getStringPref(this@MainActivity, "auth_token"),
                        this@MainActivity
                    ).run()
                    StartupTask(this@MainActivity).run()
                    checkAppVersion()
                }
            }, 100)
        }

        // Sets the side menu from the stored login flag before any listener can change it.
        setLogoutButtonInSideMenu(isLoggedIn)
        setListeners()
        // Starts watching fold state right away, inside the activity's lifecycle scope.
        detectFoldedUnfolded()
        // Each layout pass sets the shimmer overlay's top margin to the status bar height. Removal
        // is posted 100 ms after each pass rather than done at once, so passes within that window
        // set the same margin again.
        binding.shimmerFrame.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutParams = binding.shimmerFrame.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = Constants.getStatusBarHeight(this@MainActivity)
                binding.shimmerFrame.layoutParams = layoutParams
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.shimmerFrame.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 100)
            }
        })
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A count of 0 means a press already came within the last 2000 ms.
                if (backPressCount == 0) {
                    finish()
                } else {
                    Constants.showShortToast(
                        this@MainActivity,
                        getString(R.string.press_again_to_exit)
                    )
                    // Each press that shows the toast posts its own reset. A press after the 2000
                    // ms window therefore starts the two-press cycle over.
                    backPressCount--
                    Handler(Looper.getMainLooper()).postDelayed({
                        backPressCount = 1
                    }, 2000)
                }
            }
        })

        // Glide loads the climate-change drawable as an animated GIF, with hardware bitmaps
        // disallowed for this request.
        val requestBuilder =
            Glide.with(this)
                .asGif()
                .load(R.drawable.ic_climate_change)
                .apply(RequestOptions().disallowHardwareConfig())
        requestBuilder.into(binding.imgClimateChange as ImageView)

        // Posted so the TextView has been measured. The gradient then runs from x 0 to the view's
        // width, with stops at the left edge, the centre and the right edge. Read before layout,
        // the width would be 0 and all three stops would sit at one point.
        binding.txtClimateChange.post {
            val textWidth = binding.txtClimateChange.width.toFloat()
            val textShader: Shader = LinearGradient(
                0f, 0f, textWidth, 0f,
                intArrayOf(
                    "#FF5243".toColorInt(),  // Color at 0%
                    "#EF8F35".toColorInt(),  // Color at 50%
                    "#85ACFF".toColorInt()  // Color at 100%
                ),
                floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP
            )
            // A shader on the text paint colours the glyphs themselves, not the background. The
            // invalidate forces a redraw with it.
            binding.txtClimateChange.paint.shader = textShader
            binding.txtClimateChange.invalidate() // Ensure it gets redrawn
        }
        // Typeface spans loaded from assets by font name: a semi-bold one for the plain parts of
        // the banners and a bold one for the highlighted parts.
        val semiBanner3Span =
            CalligraphyTypefaceSpan(TypefaceUtils.load(assets, getString(R.string.font_nunito_sans_semiBold)))
        val boldBanner3Span =
            CalligraphyTypefaceSpan(TypefaceUtils.load(assets, getString(R.string.font_nunito_sans_bold)))

        // The join-the-community line is built from three pieces: a semi-bold dimmer piece, a bold
        // full-colour piece, and another semi-bold dimmer piece.
        val ssGetAnAirQualityMonitor = SpannableStringBuilder(getString(R.string.get_a)).apply {
            // Each span covers its whole piece and is exclusive at both ends, so text appended
            // later does not pick it up.
            setSpan(semiBanner3Span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(Color.parseColor("#B031343D")),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val ssFreeAirQualityMonitor =
            SpannableStringBuilder(getString(R.string.free_aqi_monitor)).apply {
                setSpan(boldBanner3Span, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#31343D")),
                    0,
                    this.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        val ssToJoinCommunity =
            SpannableStringBuilder(getString(R.string.to_join_the_community)).apply {
                setSpan(semiBanner3Span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#B031343D")),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        // The first builder becomes the whole sentence: piece, space, piece, space, piece.
        ssGetAnAirQualityMonitor.append(" ").append(ssFreeAirQualityMonitor).append(" ")
            .append(ssToJoinCommunity)
        // SPANNABLE keeps the text as a Spannable inside the TextView, so the spans stay attached
        // to it.
        binding.txtJoinTheCommunity.setText(ssGetAnAirQualityMonitor, TextView.BufferType.SPANNABLE)

        // The get-a-monitor banner follows the same pattern in two pieces: semi-bold dimmer text,
        // a space, then bold full-colour text.
        val ssOwnAPersonalPart1 =
            SpannableStringBuilder(getString(R.string.own_a_personal)).apply {
                setSpan(semiBanner3Span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#B031343D")),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        val ssOwnAPersonalPart2 =
            SpannableStringBuilder(getString(R.string.aqi_monitor)).apply {
                setSpan(boldBanner3Span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#31343D")),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        ssOwnAPersonalPart1.append(" ").append(ssOwnAPersonalPart2)
        binding.txtGetAMonitor.setText(ssOwnAPersonalPart1, TextView.BufferType.SPANNABLE)
    }

    fun isCommunityMonitorBanner2Active(): Int {
        return isCommunityMonitorBanner2Active
    }

    fun setCommunityMonitorBanner2Active(value: Int) {
        isCommunityMonitorBanner2Active = value
    }

    fun getUrlCommunityMonitorImage(): String {
        return urlCommunityMonitorImage
    }

    fun setUrlCommunityMonitorImage(value: String) {
        urlCommunityMonitorImage = value
    }

    /**
     * Animates alpha to 1 over 1000 ms and runs onEnd once the animation ends normally. Visibility
     * is not touched, so a GONE view stays off screen until onEnd changes it. An end action is
     * skipped if the animation is cancelled.
     */
    fun fadeIn(view: View, onEnd: () -> Unit) {
        view.animate()
            .alpha(1f)
            .setDuration(1000)
            .withEndAction { onEnd() }
            .start()
    }

    /**
     * The mirror of fadeIn, towards alpha 0. At alpha 0 the view still takes part in layout and
     * still receives taps until onEnd hides it.
     */
    fun fadeOut(view: View, onEnd: () -> Unit) {
        view.animate()
            .alpha(0f)
            .setDuration(1000)
            .withEndAction { onEnd() }
            .start()
    }

    /**
     * Restores alpha instantly (0 ms), slides the button back to translationX 0 over 150 ms, and
     * only after the slide hides the collapsed icon. The flag flips at once, before any animation
     * ends, so a second call during the slide does nothing.
     */
    fun expandAQINearMe() {
        if (!isAQINearMeExpanded) {
            binding.imgAqiNearMe.animate().alpha(1f).setDuration(0).withEndAction {
                binding.imgAqiNearMe.animate().translationX(0f).setDuration(150).withEndAction {
                    binding.imgAqiNearMeCollapsed.animate().alpha(0f).setDuration(0).start()
                }.start()
            }.start()

            isAQINearMeExpanded = true
        }
    }

    /**
     * Slides the full button 120 px to the right over 150 ms, then instantly hides it and shows
     * the collapsed icon. translationX is in pixels, so the distance is the same on every screen
     * density.
     */
    fun collapseAQINearMe() {
        if (isAQINearMeExpanded) {
            binding.imgAqiNearMe.animate().translationX(120f).setDuration(150).withEndAction {
                binding.imgAqiNearMe.animate().alpha(0f).setDuration(0).start()
                binding.imgAqiNearMeCollapsed.animate().alpha(1f).setDuration(0).start()
            }.start()

            isAQINearMeExpanded = false
        }
    }

    /**
     * A GONE banner is first made VISIBLE, then scaled to 1 or 0 over 100 ms from a posted
     * runnable. Hiding only scales to 0, so the banner stays VISIBLE and keeps its layout space
     * afterwards.
     */
    fun showHideGetAMonitor(show: Boolean) {
        if (binding.llGetAMonitor.visibility == View.GONE) {
            binding.llGetAMonitor.visibility = View.VISIBLE
        }

        if (show) {
            binding.llGetAMonitor.post {
                binding.llGetAMonitor.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            }
        } else {
            binding.llGetAMonitor.post {
                binding.llGetAMonitor.animate().scaleX(0f).scaleY(0f).setDuration(100).start()
            }
        }
    }

    /**
     * Passes the window info tracker for this activity to FoldingWatcher and runs it in
     * lifecycleScope, so its work stops when the activity is destroyed.
     */
    private fun detectFoldedUnfolded() {
        val windowInfoRepo = WindowInfoTracker.getOrCreate(this@MainActivity)
        lifecycleScope.launch {
            FoldingWatcher(windowInfoRepo, this@MainActivity).run()
        }
    }

    /**
     * Each resume posts the climate loop once. Because onPause removes it, at most one copy of it
     * is queued at a time.
     */
    override fun onResume() {
        super.onResume()
        startClimateChangeAnimation()
    }

    override fun onPause() {
        super.onPause()
        stopClimateChangeAnimation()
    }

    private fun startClimateChangeAnimation() {
        handler.post(climateChangeAnimationRunnable) // Start the animation
    }

    private fun stopClimateChangeAnimation() {
        handler.removeCallbacks(climateChangeAnimationRunnable) // Stop the animation
    }

    private fun startGetAMonitorAnimation() {
        handler.post(getAMonitorAnimationRunnable) // Start the animation
    }

    private fun stopGetAMonitorAnimation() {
        handler.removeCallbacks(getAMonitorAnimationRunnable) // Stop the animation
    }

    /**
     * Sends the installed versionName to the version check. A status of 0 may show the update
     * dialog, depending on shouldShowPopupToday, and any other status resets update_count to 0. A
     * reset count lets the dialog show up to three times again the next time status 0 comes back.
     */
    internal suspend fun checkAppVersion() {
        val packageName = this.packageName
        var appVersion: String?
        appVersion = try {
            val packageInfo = this@MainActivity.packageManager.getPackageInfo(packageName, 0)
            // versionName may be null. The !! below then throws inside runCatching, and the error
            // is only logged.
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "Unknown" // Default if the version is unavailable
        }

        // Starts as an empty success so the variable is never null. The real response replaces it
        // inside runCatching, and onSuccess reads that replacement.
        var response: Response<*> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.checkAppVersion(appVersion!!)
        }.onSuccess {
            if (response.isSuccessful) {
                val responseJson = response.body() as JsonObject?
                if (responseJson != null && !responseJson.isJsonNull && responseJson.has("status")) {
                    val status = responseJson["status"].asInt
                    if (status == 0) {
                        // Dialogs need the main thread, while onCreate's startup path calls this
                        // function from an IO coroutine.
                        runOnUiThread {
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

    /**
     * Reads server1.status from the response, and a status of 0 triggers checkToken. A missing or
     * non-object server1 does nothing. The body is logged for every successful HTTP response,
     * whatever it contains.
     */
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
                        val status = reachable.asJsonObject["status"].asInt
                        if (status == 0) {
                            checkToken()
                        }
                    }
                }
                Constants.logErrorWithTag("Server response", response.body().toString())
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    /**
     * One response drives two things. banner_isActive 1 may show the dialog, at most once per
     * window measured from last_shown_community_dialog. The banner2 flag and the three links are
     * stored on every successful response, whatever banner_isActive says.
     */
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
                            // The stored time is read on the UI thread, inside the same runnable
                            // that decides and shows the dialog.
                            val lastShownCommunityMonitor = PreferenceManager.getLongPref(
                                this@MainActivity, "last_shown_community_dialog"
                            )

                            // 0 means no time was ever stored, so the dialog shows at once and the
                            // current time is recorded.
                            if (lastShownCommunityMonitor == 0L) {
                                PreferenceManager.setLongPref(
                                    this@MainActivity,
                                    "last_shown_community_dialog",
                                    System.currentTimeMillis()
                                )
                                showCommunityMonitorDialog(responseJson)
                            } else {
                                // 12 × 60 × 60 × 1000 = 43,200,000 ms, which is 12 hours. With a
                                // stored time T, a call at T + 43,199,999 ms shows nothing. A call
                                // at T + 43,200,000 ms shows the dialog and stores the new time.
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
                    // goToHomeScreen and the tab listener change llGetAMonitor's visibility only
                    // when this stored value is 1.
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

    /**
     * Sends the user whose stored token is no longer accepted to the login screen.
     */
    private fun redirectToLogin() {
        launchLoginScreen.launch(Intent(this, LoginAndSignupActivity::class.java))
    }

    /**
     * Checks the stored auth_token in lifecycleScope, with the network call itself on the IO
     * dispatcher. A null from safeApiCall ends the coroutine without further action. Status 0
     * resets the stored user name to Guest User, clears the profile image and opens login. Any
     * other status only logs.
     */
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
                    val status = responseJson["status"]!!.asInt
                    if (status == 0) {
                        PreferenceManager.setStringPref(
                            this@MainActivity, PreferenceManager.USER_NAME, "Guest User"
                        )
                        PreferenceManager.setStringPref(
                            this@MainActivity, PreferenceManager.PREF_PROFILE_IMAGE, ""
                        )
                        // lifecycleScope runs on the main dispatcher, so on the main thread
                        // runOnUiThread executes this block immediately instead of queuing it.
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

    /**
     * Limits the update dialog to three showings spaced at least 24 hours apart. Count 0 shows at
     * once. Counts 1 and 2 show only after 24 full hours since last_popup_time. Count 3 or more
     * never shows. Each showing increments the count and stores the time.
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
            // Stores System.currentTimeMillis rather than the currentTime argument; at the one
            // call site here, both come from the same moment.
            mPreferenceManager.setStringPref("last_popup_time", System.currentTimeMillis().toString())
            return true
        }

        // For subsequent times, check if 24 hours have passed since last popup
        val lastPopupTimeString = mPreferenceManager.getStringPref("last_popup_time")
        // A missing or non-numeric stored time is treated as now. That gives 0 hours passed, so
        // the function returns false.
        val lastPopupTime = if (Constants.isNumeric(lastPopupTimeString)) lastPopupTimeString.toLong()
        else System.currentTimeMillis()

        // Integer division truncates. With count 1 and the last showing at T, a call at T + 23 h
        // 59 min gives 23 and returns false, while a call at T + 24 h gives 24, sets the count to
        // 2 and returns true.
        val hoursPassed = (currentTime - lastPopupTime) / (1000 * 60 * 60) // Time difference in hours

        if (hoursPassed >= 24) {
            updateCount++
            PreferenceManager.setIntegerPref(this, "update_count", updateCount)
            mPreferenceManager.setStringPref("last_popup_time", System.currentTimeMillis().toString())
            return true
        }

        return false
    }

    /**
     * A plain Dialog with a transparent window background, full width and wrapped height. Update
     * now starts the Play update check and dismisses, while later and close only dismiss.
     */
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

    /**
     * Asks Play for update info asynchronously. The immediate flow starts only when an update is
     * available and the IMMEDIATE type is allowed; otherwise nothing happens and no message is
     * shown. The flow reports back to appUpdateActivityResultLauncher.
     */
    private fun updateApp() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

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
     * Fetches the parameter-ranges JSON array, stores its text as parameter_ranges_data, then
     * calls setParameterRangesDeferred on the main thread. An HTTP error opens the server-error
     * screen. An UnknownHostException opens the no-internet screen, and any other exception opens
     * the server-error screen. Every error screen gets the same URL as retryApiCode, which the
     * launchErrorScreen callback compares to decide on a retry.
     */
    suspend fun setParameterRanges(){
        // Starts as an empty success array; the call inside runCatching replaces it.
        var response = Response.success(JsonArray())
        val result = runCatching {
            response = mViewModel.getParameterRangesData("https://api.example/public/sensors-meta-json-v2/sensors-meta.json")
        }
        // isSuccess and isFailure exclude each other, so exactly one of the two blocks below runs.
        if (result.isSuccess) {
            if(response.isSuccessful) {
                // toString on the JsonArray body gives its JSON text. A null body would be stored
                // as the text null.
                mPreferenceManager.setStringPref("parameter_ranges_data", response.body().toString())
                // The follow-up work touches the UI, so it runs on Main whatever dispatcher called
                // this function.
                withContext(Dispatchers.Main) { setParameterRangesDeferred() }
            }
            else{
                // Opens the server-error screen only when launchErrorScreen has been registered,
                // which onCreate does.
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

    /**
     * The progress bar and the shimmer overlay are always shown or hidden together.
     */
    fun showHideProgressBar(shouldShow: Boolean) {
        if (shouldShow) {
            binding.progress.visibility = View.VISIBLE
            binding.shimmerFrame.visibility = View.VISIBLE
        } else {
            binding.progress.visibility = View.GONE
            binding.shimmerFrame.visibility = View.GONE
        }
    }

    /**
     * Repeats the home branch of the tab listener, then checks the first bottom-navigation item
     * directly. Setting isChecked on a menu item does not invoke the item-selected listener.
     */
    fun goToHomeScreen() {
        if (!::mHomeFragment.isInitialized) mHomeFragment = HomeFragment.newInstance()

        // On this path activeFragment must already be set, because hide reads it.
        if (mHomeFragment.isAdded) {
            supportFragmentManager.beginTransaction().hide(activeFragment)
                .show(mHomeFragment).commit()
        } else {
            // The first add is posted 100 ms later, while activeFragment and the navigation state
            // change right away below. The fragment to hide is captured before that change.
            val previousFragment = if (::activeFragment.isInitialized) activeFragment else mHomeFragment
            Handler(Looper.getMainLooper()).postDelayed({
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, mHomeFragment, "home")
                    .hide(previousFragment).show(mHomeFragment)
                    .commit()
            }, 100)

        }
        activeFragment = mHomeFragment
        binding.bottomNavigation.menu.getItem(0).isChecked = true
        // activeFragment was just set to home, so both comparisons pick VISIBLE. The banner line
        // has an effect only when banner2 is active (1).
        binding.frameAqiNearMe.visibility = if(activeFragment == mHomeFragment) View.VISIBLE else View.GONE
        if(isCommunityMonitorBanner2Active == 1) binding.llGetAMonitor.visibility = if (activeFragment != mHomeFragment) View.GONE else View.VISIBLE
    }

    /**
     * Loads the dark or light banner image according to the current theme. A tap on the image
     * opens web_link_url with ACTION_VIEW and leaves the dialog open. Only the cross dismisses the
     * dialog.
     */
    private fun showCommunityMonitorDialog(responseJson: JsonObject) {
        val dialog = Dialog(this)
        val dialogBinding = DialogCommunityMonitorBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
        }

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

    /**
     * Wires the bottom navigation, the drawer, the side-menu rows and the floating banners. The
     * devices, ranking and map branches and the buy row follow one pattern. Each creates its
     * fragment if needed and gives activeFragment a value if none exists. It then hides
     * activeFragment and shows or adds the target in one transaction, moves activeFragment to the
     * target, and updates the near-me and get-a-monitor visibility.
     */
    private fun setListeners() {
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.homeFragment3 -> {
                    if (!::mHomeFragment.isInitialized) mHomeFragment = HomeFragment.newInstance()
                    if (mHomeFragment.isAdded) {
                        supportFragmentManager.beginTransaction().hide(activeFragment)
                            .show(mHomeFragment).commit()
                    } else {
                        // The home fragment is added 100 ms later, but activeFragment is
                        // reassigned to it at once below. The fragment to hide is captured at the
                        // time of the tap.
                        val previousFragment = if (::activeFragment.isInitialized) activeFragment else mHomeFragment
                        Handler(Looper.getMainLooper()).postDelayed({
                            supportFragmentManager.beginTransaction()
                                .add(R.id.fragment_container, mHomeFragment, "home")
                                .hide(previousFragment).show(mHomeFragment).commit()
                        }, 100)
                    }
                    activeFragment = mHomeFragment

                    binding.frameAqiNearMe.visibility =
                        if (activeFragment == mHomeFragment) View.VISIBLE else View.GONE
                    if (isCommunityMonitorBanner2Active == 1) {
                        binding.llGetAMonitor.visibility =
                            if (activeFragment == mHomeFragment) View.VISIBLE else View.GONE
                    }
                    // Returning true lets the bar mark this item as selected.
                    return@setOnItemSelectedListener true
                }

                R.id.devicesFragment2 -> {
                    // When logged out, the login screen opens and the branch falls through to the
                    // final false, so the bar keeps its previous selection. A successful login
                    // later selects this item again through setBottomNavSelectedItem.
                    if (isLoggedIn) {
                        if (!::mDevicesFragment.isInitialized) mDevicesFragment =
                            DevicesFragment.newInstance()

                        // If no tab has been shown yet, the home fragment becomes activeFragment,
                        // so the transaction below has a fragment to hide.
                        if (!::activeFragment.isInitialized) {
                            if (!::mHomeFragment.isInitialized) mHomeFragment = HomeFragment.newInstance()
                            activeFragment = mHomeFragment
                        }

                        if (mDevicesFragment.isAdded) {
                            supportFragmentManager.beginTransaction().hide(activeFragment)
                                .show(mDevicesFragment).commit()
                        } else {
                            // Add, hide and show are one transaction. commit only schedules it,
                            // and it runs later on the main thread.
                            supportFragmentManager.beginTransaction()
                                .add(R.id.fragment_container, mDevicesFragment, "devices")
                                .hide(activeFragment)
                                .show(mDevicesFragment).commit()
                        }
                        activeFragment = mDevicesFragment
                        // Removes the dim overlay on the top bar whenever the devices tab opens.
                        toggleTopBarDullness(false)

                        // activeFragment is now devices, so this hides the near-me button and,
                        // when banner2 is active, the get-a-monitor banner.
                        binding.frameAqiNearMe.visibility =
                            if (activeFragment == mHomeFragment) View.VISIBLE else View.GONE
                        if (isCommunityMonitorBanner2Active == 1) {
                            binding.llGetAMonitor.visibility =
                                if (activeFragment == mHomeFragment) View.VISIBLE else View.GONE
                        }
                        return@setOnItemSelectedListener true
                    } else {
                        launchLoginScreen.launch(Intent(this, LoginAndSignupActivity::class.java))
                    }
                }

                // Same steps as the devices branch, without the login check.
                R.id.rankingFragment -> {
                    if (!::mRankingFragment.isInitialized) mRankingFragment = RankingFragment.newInstance()

                    if (!::activeFragment.isInitialized) {
                        if (!::mHomeFragment.isInitialized) mHomeFragment = HomeFragment.newInstance()
                        activeFragment = mHomeFragment
                    }

                    if (mRankingFragment.isAdded) {
                        supportFragmentManager.beginTransaction().hide(activeFragment)
                            .show(mRankingFragment).commit()
                    } else {
                        supportFragmentManager.beginTransaction()
                            .add(R.id.fragment_container, mRankingFragment, "ranking")
                            .hide(activeFragment)
                            .show(mRankingFragment).commit()
                    }
                    activeFragment = mRankingFragment

                    binding.frameAqiNearMe.visibility =
                        if (activeFragment == mHomeFragment) View.VISIBLE else View.GONE
                    if (isCommunityMonitorBanner2Active == 1) {
                        binding.llGetAMonitor.visibility =
                            if (activeFragment == mHomeFragment) View.VISIBLE else View.GONE
                    }
                    return@setOnItemSelectedListener true
                }

                // Same steps as the ranking branch, under the map tag.
                R.id.mapFragment -> {
                    if (!::mMapFragment.isInitialized) mMapFragment = MapFragment.newInstance()

                    if (!::activeFragment.isInitialized) {
                        if (!::mHomeFragment.isInitialized) mHomeFragment = HomeFragment.newInstance()
                        activeFragment = mHomeFragment
                    }

                    if (mMapFragment.isAdded) {
                        supportFragmentManager.beginTransaction().hide(activeFragment)
                            .show(mMapFragment).commit()
                    } else {
                        supportFragmentManager.beginTransaction()
                            .add(R.id.fragment_container, mMapFragment, "map").hide(activeFragment)
                            .show(mMapFragment).commit()
                    }
                    activeFragment = mMapFragment

                    binding.frameAqiNearMe.visibility =
                        if (activeFragment == mHomeFragment) View.VISIBLE else View.GONE
                    if (isCommunityMonitorBanner2Active == 1) {
                        binding.llGetAMonitor.visibility =
                            if (activeFragment == mHomeFragment) View.VISIBLE else View.GONE
                    }
                    return@setOnItemSelectedListener true
                }
            }
            // Items not handled above return false, so the bar does not select them.
            false
        }

        // Once the drawer is more than 20% open, the status bar turns black and the home
        // fragment's blur is removed. Closing the drawer restores a transparent status bar and
        // adds the blur back. The slide branch repeats on every slide event above 0.2.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                if (slideOffset > 0.2f) {
                    setStatusBarColor(this@MainActivity, ContextCompat.getColor(this@MainActivity, R.color.black))
                    if (::mHomeFragment.isInitialized) mHomeFragment.let {
                        // isAdded is checked because the instance can exist before its add
                        // transaction commits, as on the posted home add path.
                        if(it.isAdded){
                            it.removeBlur()
                        }
                    }
                }
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {
                setStatusBarColor(this@MainActivity, Color.TRANSPARENT)
                if (::mHomeFragment.isInitialized) mHomeFragment.let {
                    if(it.isAdded){
                        it.addBlur()
                    }
                }
            }

            override fun onDrawerStateChanged(newState: Int) {
            }

        })

        // Opens login and closes the drawer; the result is handled by launchLoginScreen's
        // callback.
        binding.sideMenu.llLogin.setOnClickListener {
            launchLoginScreen.launch(Intent(this, LoginAndSignupActivity::class.java))
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        // Ends the session at once, without confirmation; logout itself closes the drawer.
        binding.sideMenu.llLogout.setOnClickListener {
            logout()
        }

        binding.sideMenu.settings.setOnClickListener {
            launchSettingsScreen.launch(Intent(this, SettingsActivity::class.java))
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        binding.sideMenu.explorePlans.setOnClickListener {
            launchActivity(Intent(this, PlanComparisonActivity::class.java), this)
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        // Logged-out users go to login instead of favourites. The drawer closes either way.
        binding.sideMenu.favourites.setOnClickListener {
            if (!isLoggedIn) launchLoginScreen.launch(
                Intent(this, LoginAndSignupActivity::class.java)
            )
            else launchFavouritesScreen.launch(
                Intent(this, FavouritesActivity::class.java)
            )
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        // Logged-out users go to login instead of account management. The drawer closes either
        // way.
        binding.sideMenu.manageAccounts.setOnClickListener {
            if (!isLoggedIn) launchLoginScreen.launch(
                Intent(this, LoginAndSignupActivity::class.java)
            )
            else launchManageAccountScreen.launch(
                Intent(this, ManageAccountActivity::class.java)
            )
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        binding.sideMenu.myTransactions.setOnClickListener {
            launchActivity(Intent(this, MyTransactionsActivity::class.java), this)
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        binding.sideMenu.llMyDevices.setOnClickListener {
            launchActivity(Intent(this, RenewDevicesActivity::class.java), this)
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        binding.sideMenu.blogs.setOnClickListener {
            launchActivity(Intent(this, BlogActivity::class.java), this)
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        binding.sideMenu.widgets.setOnClickListener {
            launchActivity(Intent(this, WidgetsSetupActivity::class.java), this)
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        // The buy screen is swapped in like a tab but has no bottom-navigation item. The listener
        // is therefore not involved, and the check marks are set by hand below.
        binding.sideMenu.buy.setOnClickListener {
            if (!::mBuyFragment.isInitialized) mBuyFragment = BuyFragment.newInstance()

            if (!::activeFragment.isInitialized) {
                if (!::mHomeFragment.isInitialized) mHomeFragment = HomeFragment.newInstance()
                activeFragment = mHomeFragment
            }

            if (mBuyFragment.isAdded) {
                supportFragmentManager.beginTransaction().hide(activeFragment).show(mBuyFragment)
                    .commit()
            } else {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, mBuyFragment, "buy")
                    .hide(activeFragment)
                    .show(mBuyFragment).commit()
            }
            activeFragment = mBuyFragment

            binding.frameAqiNearMe.visibility =
                if (activeFragment == mHomeFragment) View.VISIBLE else View.GONE
            if (isCommunityMonitorBanner2Active == 1) {
                binding.llGetAMonitor.visibility =
                    if (activeFragment == mHomeFragment) View.VISIBLE else View.GONE
            }
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            // Unchecks every item, then checks the one at index 3. Setting isChecked directly does
            // not run the selection listener.
            for (i in 0 until binding.bottomNavigation.menu.size()) {
                binding.bottomNavigation.menu.getItem(i).isChecked = false
            }
            binding.bottomNavigation.menu.getItem(3).isChecked = true
        }

        // Opens the help page with ACTION_VIEW; unlike the other side-menu rows, it leaves the
        // drawer open.
        binding.sideMenu.helpAndSupport.setOnClickListener {
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://support.airindex.example/"))
            startActivity(browserIntent)
        }

        // Push the side menu content below the status bar once it has been laid out.
        binding.sideMenu.rlContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // As with the shimmer listener, removal is posted 100 ms after each pass, so passes
            // within that window apply the same margin again.
            override fun onGlobalLayout() {
                binding.sideMenu.rlContainer.updateLayoutParams<FrameLayout.LayoutParams> {
                    topMargin = getStatusBarHeight(this@MainActivity)
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    { binding.sideMenu.rlContainer.viewTreeObserver.removeOnGlobalLayoutListener(this) },
                    100
                )
            }

        })

        // Does nothing until the home fragment exists.
        binding.frameClimateChange.setOnClickListener {
            if (::mHomeFragment.isInitialized) mHomeFragment.launchClimateChange()
        }

        // A tap on the expanded button opens the near-me page. A tap while it is collapsed only
        // expands it, so it takes a second tap to open the page.
        binding.imgAqiNearMe.setOnClickListener {
            if (isAQINearMeExpanded) {
                // Navigate to AQI Near Me intent
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.airindex.example/my-location-aqi")
                )
                startActivity(browserIntent)
            } else {
                expandAQINearMe()
            }
        }

        // The collapsed icon can only expand; it never opens the page itself.
        binding.imgAqiNearMeCollapsed.setOnClickListener { expandAQINearMe() }

        // The two banners are swapped in place by getAMonitorAnimationRunnable. Each one opens its
        // own page with ACTION_VIEW.
        binding.llJoinTheCommunityClickable.setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.airindex.example/community-air-quality-monitoring")
            )
            startActivity(browserIntent)
        }

        binding.llGetAMonitorClickable.setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.airindex.example/air-quality-monitor")
            )
            startActivity(browserIntent)
        }
    }

    /**
     * Clears the login flag, user_auth_token and user_details, sets the current AQI standard to 1,
     * and switches to the home tab. The devices fragment's data is cleared if that fragment
     * exists.
     */
    fun logout() {
        PreferenceManager.setBooleanPref(this, "is_logged_in", false)
        PreferenceManager.setStringPref(this, "user_auth_token", "")
        PreferenceManager.setStringPref(this, "user_details", "")
        mPreferenceManager.setCurrentAQIStandard(1)
        isLoggedIn = false
        Constants.showLongToast(this, getString(R.string.logged_out))
        setLogoutButtonInSideMenu(isLoggedIn = isLoggedIn)

        // Setting selectedItemId runs the home branch of the tab listener, which swaps the visible
        // fragment.
        setBottomNavSelectedItem(R.id.homeFragment3)

        binding.drawerLayout.closeDrawer(GravityCompat.START)

        binding.sideMenu.imgUser.setImageResource(R.drawable.ic_user)
        binding.sideMenu.txtUserName.text = getString(R.string.login)
        binding.sideMenu.txtUserEmail.isVisible = false

        if (::mHomeFragment.isInitialized) {
            mHomeFragment.setProfileImage(null)
        }
        if (::mDevicesFragment.isInitialized) {
            mDevicesFragment.setProfileImage(null)
            mDevicesFragment.clearDevicesData()
        }

    }

    /**
     * Shows or hides the logout and devices rows. When logged in, it fills the header from the
     * user_details JSON; when logged out, it resets the header to the login prompt. Logged in with
     * empty user_details, only the rows change and the header stays as it was.
     */
    fun setLogoutButtonInSideMenu(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            binding.sideMenu.llLogout.isVisible = true
            binding.sideMenu.llDevices.isVisible = true

            val userDetailsJson =
                mPreferenceManager.getStringPref("user_details")
            if (userDetailsJson.isNotEmpty()) {
                val user = Gson().fromJson<User>(userDetailsJson, User::class.java)
                // isDefaultUserAvatar 1 shows the bundled user icon and clears the home fragment's
                // picture. Any other value loads profilePic.
                if (user.isDefaultUserAvatar == 1) {
                    binding.sideMenu.imgUser.setImageResource(R.drawable.ic_user)
                    if (::mHomeFragment.isInitialized) {
                        mHomeFragment.setProfileImage(null)
                    }
                } else {
                    binding.sideMenu.imgUser.load(user.profilePic) {
                        // Retry with a dedicated decoder when the default load fails
                        listener(onError = { _, _ ->
                            binding.sideMenu.imgUser.load(user.profilePic) {
                                decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                            }
                        })
                    }

                    if (::mHomeFragment.isInitialized) {
                        mHomeFragment.setProfileImage(user.profilePic)
                    }
                }
                binding.sideMenu.txtUserName.text = "${user.firstName} ${user.lastName}"
                binding.sideMenu.txtUserEmail.text = user.email
                binding.sideMenu.txtUserEmail.isVisible = true
            }

        } else {
            binding.sideMenu.llLogout.isVisible = false
            binding.sideMenu.llDevices.isVisible = false

            binding.sideMenu.imgUser.setImageResource(R.drawable.ic_user)
            binding.sideMenu.txtUserName.text = getString(R.string.login)
            binding.sideMenu.txtUserEmail.isVisible = false

        }
    }

    /**
     * Acts only once the home fragment exists. It sets the fragment's coordinates and then runs
     * getNearestLocation in lifecycleScope, on the main dispatcher.
     */
    fun setCurrentLocationInHomeFragment(lat: Double, lon: Double) {
        if (::mHomeFragment.isInitialized) {
            mHomeFragment.currentLatLng = LatLng(lat, lon)
            lifecycleScope.launch {
                mHomeFragment.getNearestLocation()
            }
        }
    }

    fun setSkeletonVisibility(isVisible: Boolean) {
        if (isVisible) binding.imgSkeleton.isVisible = true else binding.imgSkeleton.isVisible = false
    }

    /**
     * The guard runs inside the coroutine. The search type and id are set on the fragment before
     * getLocationDetails, and the scroll to the top runs after that call returns.
     */
    fun setLocationDetailsInHomeFragment(locationId: String, searchType: String) {
        lifecycleScope.launch {
            if (!::mHomeFragment.isInitialized) return@launch

            mHomeFragment.mSearchType = searchType
            mHomeFragment.mLocationId = locationId

            mHomeFragment.getLocationDetails(locationId, searchType)

            mHomeFragment.scrollToTop()
        }
    }

    /**
     * Behaves like a tap: the item-selected listener runs, so choosing devices while logged out
     * opens login.
     */
    fun setBottomNavSelectedItem(id: Int) {
        binding.bottomNavigation.selectedItemId = id
    }

    fun openSideMenu() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    fun toggleTopBarDullness(dull: Boolean) {
        if (dull) binding.bgDull.isVisible = true else binding.bgDull.isVisible = false
    }

    /**
     * Listener callback from MyLocationFragment. It forwards to the home fragment only when that
     * fragment exists.
     */
    override fun loadData() {
        if (::mHomeFragment.isInitialized) {
            mHomeFragment.loadGaugeDataWhenStartingWithMyDevices()
        }
    }

    // Recreates the non-home tabs, adds any that are missing (hidden) and reselects the home tab.
    private fun addFragmentsOnConfigurationChanged() {

        // New instances replace any earlier ones, so none of these four is added yet and each is
        // added hidden below. mHomeFragment is reused and must already be initialized, because it
        // is read here without a check.
        mDevicesFragment = DevicesFragment.newInstance()
        mBuyFragment = BuyFragment.newInstance()
        mRankingFragment = RankingFragment.newInstance()
        mMapFragment = MapFragment.newInstance()

        activeFragment = mHomeFragment

        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()


        // Home is the only fragment added without hide, so it is the one left visible.
        if (!mHomeFragment.isAdded) {
            fragmentTransaction.add(R.id.fragment_container, mHomeFragment, "home")
        }

        if (!mDevicesFragment.isAdded) {
            fragmentTransaction.add(R.id.fragment_container, mDevicesFragment, "devices").hide(mDevicesFragment)
        }

        if (!mBuyFragment.isAdded) {
            fragmentTransaction.add(R.id.fragment_container, mBuyFragment, "buy").hide(mBuyFragment)
        }

        if (!mRankingFragment.isAdded) {
            fragmentTransaction.add(R.id.fragment_container, mRankingFragment, "ranking").hide(mRankingFragment)
        }

        if (!mMapFragment.isAdded) {
            fragmentTransaction.add(R.id.fragment_container, mMapFragment, "map").hide(mMapFragment)
        }

        // commit only schedules the transaction. The home tab is reselected 100 ms later, which
        // runs the listener's home branch against these instances.
        fragmentTransaction.commit()

        Handler(Looper.getMainLooper()).postDelayed({
            setBottomNavSelectedItem(R.id.homeFragment3)
        }, 100)
    }

    /**
     * Creates a new home fragment, makes it activeFragment and adds it to the container. Unlike
     * the configuration-change path, it touches no other tab.
     */
    internal fun addFragments() {

        mHomeFragment = HomeFragment.newInstance()

        activeFragment = mHomeFragment

        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()


        fragmentTransaction.add(R.id.fragment_container, mHomeFragment, "home")

        fragmentTransaction.commit()
    }

    /**
     * Puts a reference to each fragment that has been created and is added into the saved state,
     * under its tag name. Fragments that were never created or are not added are skipped.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::mHomeFragment.isInitialized && mHomeFragment.isAdded) {
            supportFragmentManager.putFragment(outState, "home", mHomeFragment)
        }
        if (::mDevicesFragment.isInitialized && mDevicesFragment.isAdded) {
            supportFragmentManager.putFragment(outState, "devices", mDevicesFragment)
        }
        if (::mBuyFragment.isInitialized && mBuyFragment.isAdded) {
            supportFragmentManager.putFragment(outState, "buy", mBuyFragment)
        }
        if (::mRankingFragment.isInitialized && mRankingFragment.isAdded) {
            supportFragmentManager.putFragment(outState, "ranking", mRankingFragment)
        }
        if (::mMapFragment.isInitialized && mMapFragment.isAdded) {
            supportFragmentManager.putFragment(outState, "map", mMapFragment)
        }
    }




    fun isConfigurationChanged(): Boolean {
        return isConfigurationChanged
    }

    fun setConfigurationChanged(isConfigurationChanged: Boolean) {
        this.isConfigurationChanged = isConfigurationChanged
    }

    // On a configuration change, recolours the theme-dependent views for dark or light mode,
    // removes the affected fragments, and re-adds them after a short delay.
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Activity requires the super call here. The views are then recoloured according to
        // Constants.isDarkThemeOn.
        super.onConfigurationChanged(newConfig)
        // Dark mode uses bg_params_avg_data_dark backgrounds with main_text_dark text and icon
        // tints. Light mode uses white backgrounds with main_text. Both branches set the same
        // views.
        if (Constants.isDarkThemeOn(this)) {
            binding.bottomNavigation.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_params_avg_data_dark))
            binding.llClimateChange.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_params_avg_data_dark))
            binding.bottomNavigation.itemIconTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))
            binding.bottomNavigation.itemTextColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))

            binding.sideMenu.rlContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_params_avg_data_dark))
            binding.sideMenu.txtUserName.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.txtUserEmail.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.txtGeneral.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.manageAccounts.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.settings.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.favourites.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.blogs.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.txtDevice.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.myTransactions.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.widgets.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.myDevices.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.txtRenewRemove.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.explorePlans.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.buy.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.helpAndSupport.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))

            binding.sideMenu.manageAccounts.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))
            binding.sideMenu.settings.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))
            binding.sideMenu.favourites.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))
            binding.sideMenu.blogs.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))
            binding.sideMenu.myDevices.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))
            binding.sideMenu.myTransactions.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))
            binding.sideMenu.widgets.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))
            binding.sideMenu.buy.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))
            binding.sideMenu.helpAndSupport.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))
        } else {
            binding.bottomNavigation.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.llClimateChange.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.bottomNavigation.itemIconTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))
            binding.bottomNavigation.itemTextColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))

            binding.sideMenu.rlContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.sideMenu.txtUserName.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.txtUserEmail.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.txtGeneral.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.manageAccounts.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.settings.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.favourites.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.blogs.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.txtDevice.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.myTransactions.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.widgets.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.myDevices.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.txtRenewRemove.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.explorePlans.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.buy.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.helpAndSupport.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))

            binding.sideMenu.manageAccounts.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))
            binding.sideMenu.settings.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))
            binding.sideMenu.favourites.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))
            binding.sideMenu.blogs.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))
            binding.sideMenu.myDevices.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))
            binding.sideMenu.myTransactions.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))
            binding.sideMenu.widgets.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))
            binding.sideMenu.buy.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))
            binding.sideMenu.helpAndSupport.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))
        }

        // Each fragment of the five tab types is removed in its own transaction, and any other
        // fragment in the manager stays. The removals commit asynchronously.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment !is HomeFragment
                && fragment !is DevicesFragment
                && fragment !is MapFragment
                && fragment !is BuyFragment
                && fragment !is RankingFragment
            ) {
                continue
            }
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }

        //Re-add all necessary views on configuration change
        isConfigurationChanged = true
        Constants.showLoadingDialog(this)
        // The 100 ms delay lets the queued removals run before addFragmentsOnConfigurationChanged
        // adds the new instances and reselects home.
        Handler(Looper.getMainLooper()).postDelayed({ addFragmentsOnConfigurationChanged() }, 100)
    }
}
