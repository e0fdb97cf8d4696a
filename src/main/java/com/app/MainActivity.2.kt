package com.app

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.app.databinding.ActivityMainBinding
import com.app.devices_screen.DevicesFragment
import com.app.home_screen.HomeFragment
import com.app.home_screen.HomeViewModel
import com.app.home_screen.child_fragments.MyLocationFragment
import com.app.model.User
import com.app.utils.Constants
import com.app.utils.MainViewModel
import com.app.utils.PreferenceManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : AppCompatActivity(), MyLocationFragment.MyLocationFragmentDataListener {
    lateinit var mPreferenceManager: PreferenceManager
    lateinit var binding: ActivityMainBinding
    private lateinit var mViewModel: MainViewModel
    lateinit var mHomeViewModel: HomeViewModel
    private var urlCommunityMonitorImage = ""
    private var urlCommunityMonitorImageDark = ""
    private lateinit var mHomeFragment: HomeFragment
    private lateinit var mDevicesFragment: DevicesFragment
    private var isLoggedIn = false
    /**
     * This is an Int, not a Boolean, and it is read and written through the accessors below.
     */
    private var isCommunityMonitorBanner2Active = 0

    private lateinit var launchLoginScreen: ActivityResultLauncher<Intent>
    private lateinit var launchFavouritesScreen: ActivityResultLauncher<Intent>
    private lateinit var launchSettingsScreen: ActivityResultLauncher<Intent>
    private lateinit var launchManageAccountScreen: ActivityResultLauncher<Intent>
    private lateinit var launchErrorScreen: ActivityResultLauncher<Intent>
    private lateinit var appUpdateActivityResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    private val handler = Handler(Looper.getMainLooper())
    private var backPressCount = 0



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mPreferenceManager = PreferenceManager(this)
        // The stored login flag sets the side menu's initial state. A successful login result
        // later switches it to true.
        isLoggedIn = mPreferenceManager.getBooleanPref("is_logged_in")
        mViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        mHomeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]

        launchLoginScreen = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                // The extra key here is "is_Logged_In", which differs in case from the
                // "is_logged_in" preference key. The local value shadows the field, so the field
                // is set through this.isLoggedIn.
                val isLoggedIn = data?.getBooleanExtra("is_Logged_In", false)
                val isSignUp = data?.getBooleanExtra("is_sign_up", false)
                if (isLoggedIn == true) {
                    setBottomNavSelectedItem(R.id.devicesFragment2)
                    this.isLoggedIn = true
                    setLogoutButtonInSideMenu(isLoggedIn)
                    // A missing or empty "userDetails" extra leaves the side-menu profile
                    // unchanged. Only a non-empty string is parsed as a User.
                    val userString = data?.getStringExtra("userDetails") ?: ""
                    if (userString.isNotEmpty()) {
                        val user: User = Gson().fromJson(userString, User::class.java)
                        binding.sideMenu.imgUser.load(user.profilePic) {
                            listener(object : ImageRequest.Listener {
                                override fun onError(request: ImageRequest, result: ErrorResult) {
                                    super.onError(request, result)
                                    // If the profile picture fails to load, the default face
                                    // drawable is shown instead.
                                    binding.sideMenu.imgUser.load(Constants.getDrawable(R.drawable.ic_face))
                                }

                                override fun onSuccess(
                                    request: ImageRequest,
                                    result: SuccessResult
                                ) {
                                    super.onSuccess(request, result)
                                    // The picture path is saved only after a successful load, and
                                    // only when profilePic is not null.
                                    user.profilePic?.let {
                                        Constants.saveUserProfilePicPath(
                                            binding.root.context,
                                            it
                                        )
                                    }
                                }
                            })
                        }
                        binding.sideMenu.txtUserName.text =
                            buildString {
                                append(user.firstName).append(" ").append(user.lastName)
                            }
                        binding.sideMenu.txtUserEmail.text = user.email
                        binding.sideMenu.txtUserEmail.visibility = View.VISIBLE
                        // The fragments may not have been created yet when this result arrives.
                        // The isInitialized checks stop an UninitializedPropertyAccessException.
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
                    // An "isBackPressed" extra means the user left without choosing a location.
                    // The home data is refreshed only if follow state changed.
                    if (data.hasExtra("isBackPressed")) {
                        if (data.getBooleanExtra("isLocationFollowedUnfollowed", false)) {
                            mHomeFragment.checkToken()
                        }
                    } else {
                        val locationId = data.getStringExtra("locationId")
                        val searchType = data.getStringExtra("searchType")
                        // Without these extras, latitude and longitude default to 0.0.
                        val latitude = data.getDoubleExtra("latitude", 0.0)
                        val longitude = data.getDoubleExtra("longitude", 0.0)
                        // equals() on a nullable String returns false for null, so a missing
                        // searchType takes the location-details branch with empty strings.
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
                // A result carrying "isBackPressed" is ignored, so the home location stays as it
                // was.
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
            if (result.resultCode == RESULT_OK && data != null) {
                // The "isUpdateProfile" extra means the profile was edited. Any other OK result
                // with data is treated as the account being gone, and the user is logged out.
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
                val data = result.data!!
                val retryApiCode = data.getStringExtra("retryApiCode")
                if (retryApiCode == "https://data.example/public/sensors-meta-json-v2/sensors-meta.json") {
                    lifecycleScope.launch {
                    }
                }
            }
        }

        appUpdateActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                Constants.showShortToast(
                    this@MainActivity,
                    getString(R.string.app_updated_successfully)
                )
            }
        }
        // This runs only on the first creation. It is skipped when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            Handler(Looper.getMainLooper()).postDelayed({
                lifecycleScope.launch(Dispatchers.IO) {
                }
            }, 100)
        }

        setLogoutButtonInSideMenu(isLoggedIn)
        setListeners()
        // The status bar height is only reliable once layout has run, so the top margin is applied
        // on global layout. Removal of the listener is delayed 100 ms, so it can fire again during
        // that window and re-apply the same margin.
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
        // Back handling is routed through the dispatcher so it also covers gesture navigation.
        // With the counter at 0 the activity finishes at once. Any other value shows the toast,
        // decrements the counter, and restores it to 1 after 2000 ms.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (backPressCount == 0) {
                    finish()
                } else {
                    Constants.showShortToast(
                        this@MainActivity,
                        getString(R.string.press_again_to_exit)
                    )
                    backPressCount--
                    Handler(Looper.getMainLooper()).postDelayed({
                        backPressCount = 1
                    }, 2000)
                }
            }
        })

        val requestBuilder =
            Glide.with(this)
                .asGif()
                .load(R.drawable.ic_climate_change)
                .apply(RequestOptions().disallowHardwareConfig())
        requestBuilder.into(binding.imgClimateChange as ImageView)

        // The gradient needs the measured text width, so it is built inside post(), after layout.
        // Run earlier, the width would be 0 and the shader would collapse to a single colour.
        binding.txtClimateChange.post {
            val textWidth = binding.txtClimateChange.width.toFloat()
            // The shader runs horizontally from 0 to the text width. The three colours sit at 0,
            // 0.5 and 1, and CLAMP holds the end colours past either edge.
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
            binding.txtClimateChange.paint.shader = textShader
            binding.txtClimateChange.invalidate() // Ensure it gets redrawn
        }
        // One span object is shared by several builders. This works because each builder stores
        // its own span entry with its own range.
        val semiBanner3Span =
            CalligraphyTypefaceSpan(TypefaceUtils.load(assets, getString(R.string.font_nunito_sans_semiBold)))
        val boldBanner3Span =
            CalligraphyTypefaceSpan(TypefaceUtils.load(assets, getString(R.string.font_nunito_sans_bold)))

        // Each segment gets its typeface span and colour span over its own full length before it
        // is joined. Spans set after the append would need offsets into the combined string.
        val ssGetAnAirQualityMonitor = SpannableStringBuilder(getString(R.string.get_a)).apply {
            setSpan(semiBanner3Span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // #B031343D is the same colour as #31343D with an alpha of 0xB0, so the lead-in text
            // reads lighter than the bold part.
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

        // The plain append() calls copy each part's spans along with its text. For example, "A" +
        // " " + "B" keeps A's semibold span on 0..1 and B's bold span on 2..3. The spaces carry no
        // span, because SPAN_EXCLUSIVE_EXCLUSIVE does not grow over inserted text.
        ssGetAnAirQualityMonitor.append(" ").append(ssFreeAirQualityMonitor).append(" ")
            .append(ssToJoinCommunity)
        binding.txtJoinTheCommunity.setText(ssGetAnAirQualityMonitor, TextView.BufferType.SPANNABLE)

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

    /**
     * These plain accessors let fragments share banner state held by this activity.
     */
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

    fun getUrlCommunityMonitorImageDark(): String {
        return urlCommunityMonitorImageDark
    }

}
