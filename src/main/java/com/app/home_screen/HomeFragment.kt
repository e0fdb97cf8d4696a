/*
 * Drives the Home tab from a stored or located place to every section shown for it. init reads the
 * saved choice, AQI standard and parameter bands, hides the content and starts a token check.
 * getRequestToken then picks the device position, the nearest station or a place by id, and each
 * path ends in handleLocationsResponse, which sets mCurrentLocation and calls setData. setData
 * fills the header, AQI, parameters, gauge, history, comparison and calendar, then starts the
 * newer-API token step for the forecast and stories. Nearly every loader and click handler returns
 * early until mCurrentLocation is set, and network work runs in the view's lifecycle scope.
 */
package com.app.home_screen

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.decode.SvgDecoder
import coil.load
import com.app.MainActivity
import com.app.R
import com.app.databinding.FragmentHomeBinding
import com.app.home_screen.activities.BlogActivity
import com.app.home_screen.activities.HomeComparisonChartExpandedActivity
import com.app.home_screen.activities.HomeHistoryChartExpandedActivity
import com.app.home_screen.activities.NotificationActivity
import com.app.home_screen.activities.SearchActivity
import com.app.home_screen.adapters.BlogViewPagerAdapter
import com.app.home_screen.adapters.DashViewPagerAdapter
import com.app.home_screen.adapters.HomeParameterRangesAdapter
import com.app.home_screen.adapters.HomeParamsAdapter
import com.app.home_screen.adapters.ParametersDropdownAdapter
import com.app.home_screen.adapters.ProductBannerViewPagerAdapter
import com.app.home_screen.adapters.StoriesAdapter
import com.app.home_screen.adapters.WeatherForecastViewPagerAdapter
import com.app.home_screen.adapters.YearDropdownAdapter
import com.app.home_screen.model.Blog
import com.app.home_screen.model.DayOfYear
import com.app.home_screen.model.Location
import com.app.home_screen.model.LocationStory
import com.app.home_screen.model.Notification
import com.app.home_screen.model.Parameter
import com.app.home_screen.utils.CheckHealthConditionDialog
import com.app.home_screen.utils.DesiredLocationDialogFragment
import com.app.home_screen.utils.NearbyLocationsDialog
import com.app.home_screen.utils.ParameterDetailsDialogFragment
import com.app.home_screen.utils.charts.HomeParameterMarkerView
import com.app.login_and_signup_screen.LoginAndSignupActivity
import com.app.model.ParameterRangesAndSections
import com.app.model.User
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.bumptech.glide.Glide
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * The Home tab: the AQI of the current or chosen location with its parameters, the dashboard
 * gauge, weather and forecast, history and comparison charts, the yearly calendar, stories,
 * banners and blogs. Its larger steps live in the HomeFragment extension files of this package.
 */
@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment(), NearbyLocationsDialog.OnChangeLocationClickListener {

    /**
     * newInstance only constructs the fragment. Everything it shows is set up later in onCreate
     * and onCreateView.
     */
    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }

        /**
         * Feed of recent articles that setBlogs hands to the view model. The fragment does not
         * read it anywhere else.
         */
        private const val BLOG_URL = "https://www.blogsite.example/blog/api/get_recent_posts?12345"
    }

    /**
     * Set in onCreateView. setProfileImage, scrollToTop and launchClimateChange check
     * isInitialized first because they may be called before then. Every other member uses binding
     * unchecked, so it must not run earlier.
     */
    lateinit var binding: FragmentHomeBinding
    lateinit var viewModel: HomeViewModel
    lateinit var mainActivity: MainActivity
    lateinit var preferenceManager: PreferenceManager
    /**
     * Read from preferences in init and compared by name in onResume. Its senDevId is the key that
     * picks the AQI reading out of a location's airquality list in setAqi, setDashboardData and
     * the health check.
     */
    lateinit var mSavedAQIStandard: AQIStandardSettingsModel
    /**
     * Not private, unlike the other launchers. An OK result from the screen it starts runs
     * checkToken, which reloads the current choice.
     */
    lateinit var launchErrorScreen: ActivityResultLauncher<Intent>
    private lateinit var launchSearchScreen: ActivityResultLauncher<Intent>
    private lateinit var launchLoginScreen: ActivityResultLauncher<Intent>
    private lateinit var locationPermissionRequest: ActivityResultLauncher<Array<String>>
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Bands per parameter, parsed from the stored parameter_ranges_data. A null parse leaves an
     * empty list here, and every caller treats a null band lookup as nothing to show or skip.
     */
    private var mParameterRangesAndSectionsArray = ArrayList<ParameterRangesAndSections>()

    /**
     * Coordinates of the one-result probe that checks whether the stored token is still accepted.
     */
    internal val CHECK_TOKEN_LAT = Constants.CHECK_TOKEN_LAT
    internal val CHECK_TOKEN_LON = Constants.CHECK_TOKEN_LON

    /**
     * 0, 0 means no position is known yet; -1, -1 marks a location chosen by id.
     */
    var currentLatLng = LatLng(0.0, 0.0)
    /**
     * Kind of the stored choice. While it is empty, getRequestToken uses the device position
     * whatever coordinates are stored.
     */
    var mSearchType = ""
    /**
     * Id of the shown place. handleLocationsResponse overwrites it with the id of every location
     * it loads.
     */
    var mLocationId = ""
    /**
     * Set only by handleLocationsResponse. The charts, calendar, dialogs and expand buttons all
     * return early while it is null, so none of them work before the first load.
     */
    var mCurrentLocation: Location? = null
    /**
     * true draws the history as bars, false as a line. The two chart icons set it and then reload
     * the data.
     */
    var isLoadBarChart = true
    var isLoadBarChartParameter = true
    /**
     * Replaced at each comparison load. It then holds the longest time array fetched for it,
     * turned oldest first, and labels the comparison x axis.
     */
    var maxTimeArrayComparison = JsonArray()
    private var homeChartTime = 0 // for 24hrs = 0, for 7 days = 1, for 30 days = 2
    /**
     * Parameter the history chart shows. init and setData reset it to the standard's AQI reading
     * with an empty unit. The parameter dropdown receives this same object.
     */
    private var homeChartParameter = Parameter(sensorName = "AQI-IN", sensorData = 0.0, senDevId = "AQI-IN", sensorUnit = "IN-AQI")
    /**
     * Every day of the loaded calendar year. setCalendar refills it and the month list below from
     * one response.
     */
    val mCalendarCurrentYearDaysList = ArrayList<DayOfYear>()
    /**
     * Only the days of the shown month. setCalendarParameterRanges averages their values.
     */
    val mCalendarCurrentMonthDaysList = ArrayList<DayOfYear>()
    /**
     * Parameter the calendar requests. It starts as the standard's AQI and follows a standard
     * change in onResume only while it still holds the old AQI.
     */
    var mCurrentSendevIdCalendar = "AQI-IN"
    /**
     * Kept so that setDashboardData can reach the gauge and comparison page fragments the adapter
     * owns.
     */
    private var mDashViewPagerAdapter: DashViewPagerAdapter? = null
    /**
     * Turns the blog carousel. setBlogs cancels and replaces it on every call, and onDestroyView
     * cancels it, so no task outlives the view.
     */
    private var mBlogTimer: Timer? = null
    /**
     * Set only when no cached fix exists. onDestroyView removes a request that never answered
     * through it.
     */
    private var locationCallback: LocationCallback? = null

    /**
     * All four launchers are registered here because the Activity Result API only allows
     * registration before the fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The error screens hand back the failed call; trying again checks the token again.
        launchErrorScreen = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == android.app.Activity.RESULT_OK) checkToken()
        }
        // The search screen returns a kind, coordinates (-1 when absent) and an id. After an OK
        // result with data these go to applySearchType, and then the tab scrolls to the top.
        launchSearchScreen = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == android.app.Activity.RESULT_OK && data != null) {
                val searchType = data.getStringExtra("searchType")
                // -1.0, the default for a missing extra, is the same marker currentLatLng keeps
                // for a place chosen by id.
                val latitude = data.getDoubleExtra("latitude", -1.0)
                val longitude = data.getDoubleExtra("longitude", -1.0)
                val locationId = data.getStringExtra("locationId")
                viewLifecycleOwner.lifecycleScope.launch {
                    applySearchType(searchType, latitude, longitude, locationId)
                    scrollToTop()
                }
            }
        }
        // A login started here also sets MainActivity's flag and side menu, as its own login does; the tab stays.
        launchLoginScreen = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data?.getBooleanExtra("is_Logged_In", false) == true) {
                mainActivity.isLoggedIn = true
                mainActivity.setLogoutButtonInSideMenu(true)
            }
            if (result.resultCode == android.app.Activity.RESULT_OK) checkToken()
        }
        // A grant of either fine or coarse location is enough to go on. On refusal the content is
        // uncovered and both spinners stop, so the tab does not stay blank behind the progress
        // bar.
        locationPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true || permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
                // Calls the same method again, which now passes the permission check and reads the
                // position.
                getLastKnownLocation()
            } else {
                binding.llMainContent.visibility = View.VISIBLE
                binding.swipeRefresh.isRefreshing = false
                mainActivity.showHideProgressBar(false)
                Constants.showShortToast(requireContext(), getString(R.string.please_allow_location_permission))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // init uses binding, so it must run after inflation and before the root is returned.
        init()
        return binding.root
    }

    private fun init() {
        // Scoped to the activity, like the weather and comparison pages, so they share one model.
        viewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]
        // The fragment must be hosted by MainActivity; any other host makes this cast throw.
        mainActivity = requireActivity() as MainActivity
        preferenceManager = PreferenceManager(requireContext())
        // A null parse result becomes an empty list, so the band lookups below never get a null
        // list.
        mParameterRangesAndSectionsArray = ParameterRangesHelper.getParameterRangesArrayFromJson(
            preferenceManager.getStringPref("parameter_ranges_data")
        ) ?: arrayListOf()
        // The stored standard is JSON. Its senDevId and name drive the AQI shown and the reload
        // check in onResume.
        mSavedAQIStandard = Gson().fromJson(preferenceManager.getCurrentAQIStandardPublic(), AQIStandardSettingsModel::class.java)
        // The history chart and the calendar start on the standard's own AQI reading, with an
        // empty unit.
        homeChartParameter = Parameter(sensorName = mSavedAQIStandard.senDevId, sensorData = 0.0, senDevId = mSavedAQIStandard.senDevId, sensorUnit = "")
        mCurrentSendevIdCalendar = mSavedAQIStandard.senDevId
        // One client, used both for the cached fix and for a one-shot update request.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // The stored choice is where the home tab starts
        currentLatLng = LatLng(
            preferenceManager.getStringPref("latitude").toDoubleOrNull() ?: 0.0,
            preferenceManager.getStringPref("longitude").toDoubleOrNull() ?: 0.0
        )
        // The stored kind decides the first load in getRequestToken together with the stored
        // coordinates. An empty kind means the device position is used.
        mSearchType = preferenceManager.getStringPref("searchType")
        mLocationId = preferenceManager.getStringPref("locationId")

        // setDashboardData and loadGaugeDataWhenStartingWithMyDevices reach the adapter's page
        // fragments through this instance.
        mDashViewPagerAdapter = DashViewPagerAdapter(requireActivity(), 2)
        binding.viewPagerDashboard.adapter = mDashViewPagerAdapter
        binding.recyclerParameters.layoutManager = LinearLayoutManager(requireContext())
        binding.layoutStories.recyclerTrending.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerCalendarRanges.layoutManager = LinearLayoutManager(requireContext())

        // Listeners are set before any data arrives. Their handlers therefore guard on
        // mCurrentLocation.
        setListeners()
        // getUser returns null when logged out or when the stored user does not parse, and then
        // the default icon is shown.
        setProfileImage(getUser()?.profilePic)

        // The content stays hidden behind the activity's progress bar until setData or
        // showLoadError uncovers it.
        binding.llMainContent.visibility = View.GONE
        mainActivity.showHideProgressBar(true)
        // The token check runs first and the blogs load only after it returns. Both are in one
        // coroutine on the view's lifecycle scope and end with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            checkToken(preferenceManager.getStringPref("auth_token"))
            setBlogs()
        }
    }

    private fun setListeners() {
        binding.includeTopBar.llMenuToggle.setOnClickListener { mainActivity.openSideMenu() }
        binding.includeTopBar.search.setOnClickListener { openSearchScreen() }
        binding.includeTopBar.llCurrentLocationHeader.setOnClickListener { openSearchScreen() }
        // A logged-out tap opens login instead. After the login the notification screen is not
        // opened; the OK result only reruns checkToken.
        binding.includeTopBar.notification.setOnClickListener {
            if (Constants.isUserLoggedIn()) {
                startActivity(Intent(requireContext(), NotificationActivity::class.java))
            } else {
                launchLoginScreen.launch(Intent(requireContext(), LoginAndSignupActivity::class.java))
            }
        }
        // The spinner is stopped at the end of the reload, by setData on success or by
        // showLoadError on failure.
        binding.swipeRefresh.setOnRefreshListener { checkToken() }
        binding.imgFollow.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch { followCurrentLocation() }
        }
        binding.llNearestMonitor.setOnClickListener {
            // A place chosen by id keeps -1, -1; then the place the home tab shows gives the coordinates
            val location = mCurrentLocation?.takeIf { currentLatLng.latitude == -1.0 && currentLatLng.longitude == -1.0 }
            NearbyLocationsDialog(
                location?.lat?.toDoubleOrNull() ?: currentLatLng.latitude,
                location?.long?.toDoubleOrNull() ?: currentLatLng.longitude, this
            ).show(childFragmentManager, NearbyLocationsDialog.TAG)
        }
        // No dialog opens unless a location is loaded, the standard's sensor has bands and the
        // current AQI falls in one of them. A missing AQI reading counts as 0.
        binding.llCheckHealthCondition.setOnClickListener {
            val location = mCurrentLocation ?: return@setOnClickListener
            val aqi = location.airquality.find { it.senDevId == mSavedAQIStandard.senDevId }?.sensorData ?: 0.0
            val aqiRanges = ParameterRangesHelper.getParameterData(
                Constants.getSensorIdFromSenDevId(requireContext(), mSavedAQIStandard.senDevId, ""),
                mParameterRangesAndSectionsArray
            ) ?: return@setOnClickListener
            val range = ParameterRangesHelper.getParameterRangeByValue(aqi, aqiRanges) ?: return@setOnClickListener
            CheckHealthConditionDialog(range, location).show(childFragmentManager, CheckHealthConditionDialog.TAG)
        }

        // history chart
        binding.txt24Hrs.setOnClickListener { setHistoryChartTime(0) }
        binding.txt7Days.setOnClickListener { setHistoryChartTime(1) }
        binding.txt30Days.setOnClickListener { setHistoryChartTime(2) }
        // Both chart-kind buttons fetch the data again rather than redraw it. They keep the span
        // and the parameter already shown.
        binding.imgBarChart.setOnClickListener {
            isLoadBarChart = true
            getHistoryDataForChart(homeChartTime, homeChartParameter.sensorName, homeChartParameter.senDevId, homeChartParameter.sensorUnit, false)
        }
        binding.imgLineChart.setOnClickListener {
            isLoadBarChart = false
            getHistoryDataForChart(homeChartTime, homeChartParameter.sensorName, homeChartParameter.senDevId, homeChartParameter.sensorUnit, false)
        }
        // false selects the history-chart use of the shared dropdown. The calendar use passes
        // true.
        binding.llParamDropdownHistoryData.setOnClickListener {
            showParametersDropdown(false, binding.llParamDropdownHistoryData, binding.txtParamHistoryData)
        }
        // The expanded screen gets the whole location serialized by Gson. Nothing opens before a
        // location is loaded.
        binding.imgExpandHistory.setOnClickListener {
            val location = mCurrentLocation ?: return@setOnClickListener
            startActivity(
                Intent(requireContext(), HomeHistoryChartExpandedActivity::class.java)
                    .putExtra("locationHistoryExpanded", Gson().toJson(location))
            )
        }
        // Same as the history screen, but the location goes under the extra key location.
        binding.imgExpandComparison.setOnClickListener {
            val location = mCurrentLocation ?: return@setOnClickListener
            startActivity(
                Intent(requireContext(), HomeComparisonChartExpandedActivity::class.java)
                    .putExtra("location", Gson().toJson(location))
            )
        }

        // weather forecast
        binding.llHourly.setOnClickListener {
            // Page 0 is the hourly forecast and page 1 the daily. The underlines are switched by
            // hand to match.
            binding.viewPagerWeatherForecast.currentItem = 0
            binding.viewUnderlineHourly.visibility = View.VISIBLE
            binding.viewUnderlineDaily.visibility = View.INVISIBLE
        }
        binding.llDaily.setOnClickListener {
            binding.viewPagerWeatherForecast.currentItem = 1
            binding.viewUnderlineHourly.visibility = View.INVISIBLE
            binding.viewUnderlineDaily.visibility = View.VISIBLE
        }

        // calendar
        binding.llYearDropdown.setOnClickListener { showYearDropdown(false) }
        binding.llMonthDropdown.setOnClickListener { showYearDropdown(true) }
        // true makes the parameter dropdown act on the calendar instead of the history chart.
        binding.llParamDropdownCalendar.setOnClickListener {
            showParametersDropdown(true, binding.llParamDropdownCalendar, binding.txtParameterCalendar)
        }

        binding.txtViewAllBlogs.setOnClickListener {
            startActivity(Intent(requireContext(), BlogActivity::class.java))
        }
    }

    /**
     * Once a place is loaded its country goes along as countryName. Before that the search screen
     * opens without it.
     */
    private fun openSearchScreen() {
        val intent = Intent(requireContext(), SearchActivity::class.java)
        mCurrentLocation?.let { intent.putExtra("countryName", it.country) }
        launchSearchScreen.launch(intent)
    }

    /**
     * Null when logged out or when the stored JSON throws in Gson, since runCatching turns the
     * exception into null.
     */
    private fun getUser(): User? {
        if (!Constants.isUserLoggedIn()) return null
        return runCatching {
            Gson().fromJson(preferenceManager.getStringPref("user_details"), User::class.java)
        }.getOrNull()
    }

    /**
     * Checks the stored token again, then reloads the current choice (pull to refresh, a retry
     * from an error screen, a follow change made elsewhere).
     */
    fun checkToken() {
        viewLifecycleOwner.lifecycleScope.launch {
            checkToken(preferenceManager.getStringPref("auth_token"))
        }
    }

    /**
     * Fetches a new public token and stores it; with isLoadData the current choice is loaded with
     * it.
     */
    suspend fun getRequestToken(isLoadData: Boolean) {
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = viewModel.getRequestToken()
        }.onSuccess {
            val body = response.body()
            // A successful reply without a token field counts as a failure and shows the same
            // error as a thrown call.
            if (response.isSuccessful && body != null && body.has("token")) {
                preferenceManager.setStringPref("auth_token", body["token"].asString)
                if (isLoadData) {
                    // Example: no stored position (0, 0) or no stored kind gives the device
                    // position. Kind locationId, in any case, gives the nearest station to
                    // currentLatLng. Any other kind loads mLocationId as that kind.
                    if ((currentLatLng.latitude == 0.0 && currentLatLng.longitude == 0.0) || mSearchType.isEmpty()) {
                        getLastKnownLocation()
                    } else if (mSearchType.equals("locationId", true)) {
                        getNearestLocation()
                    } else {
                        getLocationDetails(mLocationId, mSearchType)
                    }
                }
            } else {
                showLoadError(getString(R.string.could_not_get_data))
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
            showLoadError(getString(R.string.could_not_get_data))
        }
    }

    /**
     * Logs in to the newer location API, which serves the forecast and the stories, then loads
     * the location there by its slug.
     */
    suspend fun getRequestTokenNewServer(slug: String, searchType: String) {
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            // The login body is an empty JSON object, turned into a request body by the Constants
            // helper.
            response = viewModel.loginNewServer(with(Constants) { JsonObject().toPlainRequestBody() })
        }.onSuccess {
            val body = response.body()
            // Without a token nothing more happens and no error is shown, so the forecast section
            // keeps its earlier state.
            if (response.isSuccessful && body != null && body.has("token")) {
                preferenceManager.setStringPref("new_server_auth_token", body["token"].asString)
                getLocationDetailsBySlug(slug, searchType)
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    /**
     * Loads the location from the newer API, which serves its forecast; once it answers, the
     * hourly and daily forecast pages are shown.
     */
    suspend fun getLocationDetailsBySlug(slug: String, searchType: String) {
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            // The kind is sent as the number slugTypeOf gives for it.
            response = viewModel.getLocationDetailsBySlug(Constants.getNewServerAuthTokenString(), slug, slugTypeOf(searchType))
        }.onSuccess {
            // The reply's body is not read: the forecast pages are built from mCurrentLocation.
            // Only a successful reply with a place loaded shows them.
            val location = mCurrentLocation
            if (response.isSuccessful && location != null) setWeatherForecast(location)
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    /**
     * The newer API numbers the place kinds: 1 country, 2 state, 3 city, 4 station.
     */
    private fun slugTypeOf(searchType: String): Int = when {
        // Matching ignores case and uses the same string resources as the rest of the tab. Any
        // other kind, including an empty one, maps to 4.
        searchType.equals(getString(R.string.country_id), true) -> 1
        searchType.equals(getString(R.string.state_id), true) -> 2
        searchType.equals(getString(R.string.city_id), true) -> 3
        else -> 4
    }

    /**
     * Asks for the device's position; without permission it asks for it first.
     */
    @SuppressLint("MissingPermission")
    fun getLastKnownLocation() {
        // Returns quietly once detached, so a late permission or location result does not reach
        // requireContext.
        val context = context ?: return
        // The request is made only when neither permission is held. Asking for both lets the user
        // grant approximate location alone.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            locationPermissionRequest.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
            // The permission callback from onCreate calls this method again after a grant.
            return
        }
        // The cached fix, which may be old, is used when present. Only when none is cached is a
        // fresh one requested.
        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                viewLifecycleOwner.lifecycleScope.launch { setLastKnownLocation(location) }
            } else {
                // No fix is cached yet: wait for one fresh position.
                val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 1000)
                    .setMaxUpdates(1)
                    .build()
                // The callback removes itself on its first result. It is also kept in
                // locationCallback so that onDestroyView can remove it if no result ever came.
                locationCallback = object : LocationCallback() {
                    override fun onLocationResult(result: LocationResult) {
                        fusedLocationClient.removeLocationUpdates(this)
                        // A result without a location ends the wait silently, with no error shown.
                        val lastLocation = result.lastLocation ?: return
                        viewLifecycleOwner.lifecycleScope.launch { updateCurrentLocation(lastLocation) }
                    }
                }
                // Results arrive on the main looper, so the callback may touch the lifecycle scope
                // and the views directly.
                fusedLocationClient.requestLocationUpdates(request, locationCallback!!, Looper.getMainLooper())
            }
        }.addOnFailureListener {
            Constants.logError(it.stackTraceToString())
            // A failed cached-fix lookup uncovers the content with a toast rather than leaving the
            // tab blank.
            showLoadError(getString(R.string.could_not_get_location))
        }
    }

    /**
     * The station nearest to currentLatLng becomes the current location; with the user's token
     * when logged in, so that the server tells whether the user follows it.
     */
    suspend fun getNearestLocation() {
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            // The last argument, 1, asks for a single location. That is the one-result request the
            // existing comments describe, and handleLocationsResponse shows it.
            response = viewModel.getNearestLocation(
                locationAuthToken(),
                currentLatLng.latitude.toString(),
                currentLatLng.longitude.toString(),
                1
            )
        }.onSuccess {
            // The reply goes to the same handler as a load by id, including the status 0 path that
            // fetches a token again.
            handleLocationsResponse(response)
        }.onFailure {
            Constants.logError(it.stackTraceToString())
            showLoadError(getString(R.string.could_not_get_location))
        }
    }

    // The user's token when logged in, so that the server tells whether the user follows a place
    private fun locationAuthToken() =
        if (Constants.isUserLoggedIn()) Constants.getAuthTokenString() else Constants.getApiAuthTokenString()

    /**
     * Loads a station, city, state or country by its id; with the user's token when logged in, so
     * that the server tells whether the user follows it.
     */
    suspend fun getLocationDetails(locationId: String, searchType: String) {
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            // Example: after a search for a city, locationId holds the city's id and searchType
            // the city kind. The reply is handled exactly like a nearest-station reply.
            response = viewModel.getLocationDetails(locationAuthToken(), locationId, searchType)
        }.onSuccess {
            handleLocationsResponse(response)
        }.onFailure {
            Constants.logError(it.stackTraceToString())
            showLoadError(getString(R.string.could_not_get_location))
        }
    }

    /**
     * status 0 means the token was refused: a new one is fetched and the load repeated. Otherwise
     * the first of "Locations" is shown.
     */
    private suspend fun handleLocationsResponse(response: Response<JsonObject>) {
        val body = response.body()
        // A failed or empty HTTP reply stops here with an error, before status is read.
        if (!response.isSuccessful || body == null) {
            showLoadError(getString(R.string.could_not_get_location))
            return
        }
        // A refused token leads to getRequestToken(true). That reloads the stored choice from the
        // top, so the retry comes back through this method.
        if (body.has("status") && body["status"].asInt == 0) {
            getRequestToken(true)
            return
        }
        // getAsJsonArray gives null when the key is absent. An empty array counts as not found as
        // well.
        val locationsArray = body.getAsJsonArray("Locations")
        if (locationsArray == null || locationsArray.isEmpty) {
            showLoadError(getString(R.string.could_not_find_location))
            return
        }
        // The TypeToken subclass carries the generic list type to Gson, which a plain class
        // literal would lose to erasure.
        val locations: List<Location> = Gson().fromJson(locationsArray, HomeFragmentGetLocationDetailsItemType().type)
        // Only the first entry is shown, even when the reply holds more.
        val location = locations[0]
        // The place is kept in memory and stored as JSON under current_location before any section
        // is filled. Handlers that fire during setData therefore already see it.
        mCurrentLocation = location
        mLocationId = location.locationId
        preferenceManager.setStringPref("current_location", Gson().toJson(location))
        setData(location)
    }

    /**
     * The load may finish after the fragment has left its activity. The isAdded check stops
     * requireContext from throwing then. Sections shown before stay as they were.
     */
    private fun showLoadError(message: String) {
        if (!isAdded) return
        binding.llMainContent.visibility = View.VISIBLE
        binding.swipeRefresh.isRefreshing = false
        Constants.dismissLoadingDialog()
        mainActivity.showHideProgressBar(false)
        Constants.showShortToast(requireContext(), message)
    }

    /**
     * Fills every section of the tab for the location.
     */
    private suspend fun setData(location: Location) {
        // The same uncovering as showLoadError, so whichever way the load ends the spinners stop.
        binding.llMainContent.visibility = View.VISIBLE
        binding.swipeRefresh.isRefreshing = false
        Constants.dismissLoadingDialog()
        mainActivity.showHideProgressBar(false)

        binding.includeTopBar.txtCurrentLocationHeader.text = location.location
        // Example: a station in city C, state S and country N shows C, S, N. For a city whose name
        // equals location, the city part is dropped, giving S, N. Null or empty parts are skipped.
        binding.includeTopBar.txtCurrentCityHeader.text = listOf(location.city, location.state, location.country)
            .filter { !it.isNullOrEmpty() && it != location.location }.joinToString(", ")
        binding.txtCurrentLocation.text = location.location
        binding.txtCurrentCity.text = binding.includeTopBar.txtCurrentCityHeader.text
        // The server's relative time is preferred; when it is empty the raw last_updated is shown.
        binding.txtLastUpdated.text = location.timeago.ifEmpty { location.last_updated }
        binding.txtDistance.text = "${location.distance} km"
        // Only isFollowing 1 shows the followed icon; any other value shows unfollowed.
        binding.imgFollow.setImageResource(if (location.isFollowing == 1) R.drawable.ic_follow_checked else R.drawable.ic_follow_unchecked)

        setAqi(location)
        setParameters(location)
        setWeather(location)
        setDashboardData(location)

        // Each new place resets the history chart to the standard's AQI and keeps the chosen span.
        // The object is mutated rather than replaced, so holders of it see the change.
        homeChartParameter.sensorName = mSavedAQIStandard.senDevId
        homeChartParameter.senDevId = mSavedAQIStandard.senDevId
        homeChartParameter.sensorUnit = ""
        binding.txtParamHistoryData.text = getString(R.string.aqi)
        // This launches its own coroutine, so the history loads alongside the steps below instead
        // of before them.
        getHistoryDataForChart(homeChartTime, homeChartParameter.sensorName, homeChartParameter.senDevId, homeChartParameter.sensorUnit, false)
        // Suspends until both comparison series have been fetched, so the calendar request starts
        // only after it.
        setComparisonChart(location)

        // The calendar opens on today's month and year. setCalendar sets the same labels again
        // after loading.
        val calendar = Calendar.getInstance()
        binding.txtDropdownYear.text = calendar[Calendar.YEAR].toString()
        binding.txtDropdownMonth.text = SimpleDateFormat("MMM", Locale.US).format(calendar.time)
        setCalendar(calendar)
        // Uses homeChartParameter, just reset to the AQI, and the month days setCalendar has
        // filled just before.
        setCalendarParameterRanges(homeChartParameter)

        // The forecast and the stories come from the newer API, which has its own token.
        checkNewServerToken(preferenceManager.getStringPref("new_server_auth_token"), location.slug, location.searchType)
        setupAllSections()
    }

    private fun setAqi(location: Location) {
        // A missing reading shows 0, with the colour, condition and picture of 0. The value is
        // truncated, so 57.8 shows as 57.
        val aqiParameter = location.airquality.find { it.senDevId == mSavedAQIStandard.senDevId }
        val aqi = aqiParameter?.sensorData?.toInt() ?: 0
        val color = ContextCompat.getColor(requireContext(), Constants.getAQIColorIdBasedOnValue(aqi))
        binding.txtAqi.text = aqi.toString()
        binding.txtAqiUnit.text = mSavedAQIStandard.name
        binding.txtAqiCondition.text = getString(Constants.getAqiConditionIdBasedOnValue(aqi))
        binding.txtAqiCondition.setTextColor(color)
        binding.imgBoy.setImageResource(Constants.getAQIBoyImageBasedOnValue(aqi))
    }

    /**
     * The parameters other than the AQI, with the pollutant whose value stands highest in its
     * own bands marked as the primary one (comfort and weather readings are no pollutants).
     */
    private fun setParameters(location: Location) {
        val parameters = ArrayList<Parameter>()
        for (parameter in location.airquality) {
            // Every reading whose senDevId starts with AQI, in any case, is left out of the cards.
            if (parameter.senDevId.startsWith("AQI", true)) continue
            // The flag is cleared on every pass, so only this pass's winner ends up marked.
            parameter.isPrimaryPollutant = false
            parameters.add(parameter)
        }
        var primaryIndex = -1
        var primaryLevel = 0.0
        for ((index, parameter) in parameters.withIndex()) {
            val ranges = ParameterRangesHelper.getParameterData(
                Constants.getSensorIdFromSenDevId(requireContext(), parameter.senDevId, parameter.sensorUnit),
                mParameterRangesAndSectionsArray
            ) ?: continue
            // Matching is by substring of the band category, so any category containing comfort or
            // weather is skipped.
            if (ranges.category.contains("comfort") || ranges.category.contains("weather")) continue
            val level = pollutantLevel(parameter.sensorData, ranges)
            // The test is strictly greater. A tie keeps the earlier parameter, and a level of 0, a
            // value at its first band's minimum, never wins.
            if (level > primaryLevel) {
                primaryLevel = level
                primaryIndex = index
            }
        }
        // With no winner the primary label is blank and no card is marked.
        if (primaryIndex >= 0) parameters[primaryIndex].isPrimaryPollutant = true
        binding.txtPrimaryPollutant.text = if (primaryIndex >= 0) parameters[primaryIndex].sensorName else ""
        // A new adapter is built on every load, with this fragment and the bands passed in.
        binding.recyclerParameters.adapter = HomeParamsAdapter(this, parameters, mParameterRangesAndSectionsArray)
    }

    /**
     * Band index plus the position inside the band, e.g. 1.5 halfway through the second band.
     */
    private fun pollutantLevel(value: Double, ranges: ParameterRangesAndSections): Double {
        for ((index, range) in ranges.ranges.withIndex()) {
            // Bands are read in order, so they must rise, and the first band whose max reaches the
            // value decides. Example: bands 0–50 and 51–100, value 75 gives 1 + 24/49, about 1.49.
            // Value 50.5 gives about 0.99.
            if (value <= range.max) {
                val width = range.max - range.min
                // A zero-width band gives its plain index.
                return index + if (width > 0) (value - range.min) / width else 0.0
            }
        }
        // A value above every band gets the band count, for example 2 with two bands, which beats
        // any value inside the bands.
        return ranges.ranges.size.toDouble()
    }

    private fun setWeather(location: Location) {
        val weather = location.weather
        // Truncated, not rounded, so 29.9 shows 29°C.
        binding.txtTemp.text = "${weather.temp_c.toInt()}°C"
        binding.txtHumidity.text = "${weather.humidity}%"
        binding.txtWeatherCondition.text = weather.condition.text
        // The icon is chosen from both the condition code and its text.
        val weatherResource = Constants.getWeatherIconResourceForCodeAndCondition(requireContext(), weather.condition.code, weather.condition.text)
        binding.imgWeatherIcon.setImageResource(weatherResource.weatherIcon)
    }

    private fun setWeatherForecast(location: Location) {
        // State and country have no forecast of their own.
        if (location.searchType.equals(getString(R.string.state_id), true) || location.searchType.equals(getString(R.string.country_id), true)) {
            // Only state and country kinds hide the section. Stations, cities and any other kind
            // show it.
            binding.clWeatherForecast.visibility = View.GONE
        } else {
            binding.clWeatherForecast.visibility = View.VISIBLE
            // A new adapter is built from the location each time the newer API answers.
            binding.viewPagerWeatherForecast.adapter = WeatherForecastViewPagerAdapter(requireActivity(), location)
            binding.viewUnderlineHourly.visibility = View.VISIBLE
            binding.viewUnderlineDaily.visibility = View.INVISIBLE
        }
    }

    /**
     * The gauge on the first dashboard page and the location half of the comparison page.
     */
    private fun setDashboardData(location: Location) {
        // Returns when the adapter is absent; after init it is always set.
        val adapter = mDashViewPagerAdapter ?: return
        val aqi = location.airquality.find { it.senDevId == mSavedAQIStandard.senDevId }?.sensorData ?: 0.0
        val myLocationFragment = adapter.mMyLocationFragment
        // The page fragments may not be attached yet. The gauge is then skipped, and
        // MainActivity's call of loadGaugeDataWhenStartingWithMyDevices fills it later.
        if (myLocationFragment.isAdded) {
            myLocationFragment.setArc(aqi)
            myLocationFragment.setNearestLocationDistance(location.distance)
        }
        val comparisonFragment = adapter.mLocationComparisonFragment
        // The comparison page is updated only once its view exists.
        if (comparisonFragment.view != null) {
            comparisonFragment.setLocationName(location.location)
            comparisonFragment.setArc(location)
            val user = getUser()
            // For a logged-in user, the user's own city is also loaded on the comparison page.
            if (user != null) comparisonFragment.getCityDetails(user.cityId.toString())
        }
    }

    /**
     * Called by MainActivity when the gauge page is created, possibly after the data arrived.
     */
    fun loadGaugeDataWhenStartingWithMyDevices() {
        // Does nothing before the first location has loaded.
        mCurrentLocation?.let { setDashboardData(it) }
    }

    fun setProfileImage(profilePic: String?) {
        // May be called before onCreateView; it then does nothing.
        if (!::binding.isInitialized) return
        if (profilePic.isNullOrEmpty()) {
            binding.includeTopBar.userImage.setImageResource(R.drawable.ic_user)
        } else {
            // Coil loads with an SVG decoder, so SVG pictures render as well. A failed load shows
            // the default icon.
            binding.includeTopBar.userImage.load(profilePic) {
                decoderFactory(SvgDecoder.Factory())
                error(R.drawable.ic_user)
            }
        }
    }

    fun scrollToTop() {
        if (!::binding.isInitialized) return
        binding.nestedScrollView.smoothScrollTo(0, 0)
    }

    /**
     * The climate-change shortcut leads to the articles at the end of the tab.
     */
    fun launchClimateChange() {
        // Scrolls to the top offset of the blogs section within its parent.
        if (!::binding.isInitialized) return
        binding.nestedScrollView.smoothScrollTo(0, binding.llBlogs.top)
    }

    fun removeBlur() {
        // Uses binding unchecked, so it must only be called after onCreateView; the same holds for
        // addBlur.
        binding.blurView.visibility = View.GONE
    }

    fun addBlur() {
        binding.blurView.visibility = View.VISIBLE
    }

    /**
     * A place chosen in the first-location popup by id.
     */
    fun desiredLocationToHomeFragmentHelper(locationId: String, searchType: String) {
        // Loads by id without changing currentLatLng, mSearchType or the stored choice.
        // handleLocationsResponse still updates mLocationId and current_location.
        viewLifecycleOwner.lifecycleScope.launch {
            getLocationDetails(locationId, searchType)
        }
    }

    /**
     * "Change location" in the nearby-stations sheet opens the location popup: the current
     * position, a big city or a search.
     */
    override fun onChangeLocationClick() {
        // The popup gets this fragment and the bands. A place chosen by id comes back through
        // desiredLocationToHomeFragmentHelper.
        DesiredLocationDialogFragment(this, mParameterRangesAndSectionsArray)
            .show(childFragmentManager, DesiredLocationDialogFragment.TAG)
    }

    override fun onNearLocationClick(lat: Double, lon: Double, locationId: String, searchType: String) {
        // selectNearLocation runs first; the scroll to the top follows in the same coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            selectNearLocation(searchType, lat, lon, locationId)
            scrollToTop()
        }
    }

    /**
     * Follows the current location (type 1) or stops following it (type 2); a logged-out user is
     * sent to log in.
     */
    suspend fun followUnfollowCurrentLocation() {
        val location = mCurrentLocation ?: return
        val user = getUser()
        if (user == null) {
            launchLoginScreen.launch(Intent(requireContext(), LoginAndSignupActivity::class.java))
            return
        }
        // Example: isFollowing 1 sends type 2 to unfollow. Any other value sends type 1 to follow.
        val type = if (location.isFollowing == 1) 2 else 1
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = viewModel.setFavouriteLocation(Constants.getAuthTokenString(), user.id, location.locationId, location.searchType, type)
        }.onSuccess {
            if (response.isSuccessful) {
                // The local flag and icon change only after the server accepts, so a failed call
                // leaves both as they were.
                location.isFollowing = if (type == 1) 1 else 0
                binding.imgFollow.setImageResource(if (type == 1) R.drawable.ic_follow_checked else R.drawable.ic_follow_unchecked)
                Constants.showShortToast(
                    requireContext(),
                    getString(if (type == 1) R.string.successfully_followed else R.string.successfully_unfollowed)
                )
            } else {
                Constants.showShortToast(requireContext(), getString(R.string.something_went_wrong))
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
            Constants.showShortToast(requireContext(), getString(R.string.something_went_wrong))
        }
    }

    /**
     * The version check runs once a location has been shown.
     */
    suspend fun checkAppVersion() {
        // Delegates to MainActivity; the check itself runs there.
        mainActivity.checkAppVersion()
    }

    // ---- history chart ----

    private fun setHistoryChartTime(time: Int) {
        // The span is kept for later reloads, and only the chosen span's underline shows. The
        // parameter and chart kind stay as they were.
        homeChartTime = time
        binding.viewUnderline24Hrs.visibility = if (time == 0) View.VISIBLE else View.GONE
        binding.viewUnderline7Days.visibility = if (time == 1) View.VISIBLE else View.GONE
        binding.viewUnderline30Days.visibility = if (time == 2) View.VISIBLE else View.GONE
        getHistoryDataForChart(homeChartTime, homeChartParameter.sensorName, homeChartParameter.senDevId, homeChartParameter.sensorUnit, false)
    }

    /**
     * Loads the history of one parameter of the current location for the chart.
     */
    fun getHistoryDataForChart(time: Int, sensorName: String, senDevId: String, sensorUnit: String, isParameterChart: Boolean) {
        // Does nothing before a location is loaded, so the loading overlay is never left showing.
        val location = mCurrentLocation ?: return
        binding.llLoadingHistoryDataChart.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            // The overload takes the location itself and its arguments in a different order.
            getHistoryDataForChart(time, location, senDevId, isParameterChart, sensorUnit, sensorName)
            // Hidden when the load returns whatever its result. The chart loaders hide it too when
            // they draw.
            binding.llLoadingHistoryDataChart.visibility = View.GONE
        }
    }

    /**
     * Shows the first and last dates of the series.
     */
    fun setStartAndEndDate(timeArrayList: ArrayList<*>) {
        // The first element is taken as the start and the last as the end, so the list must be
        // oldest first.
        if (timeArrayList.isNotEmpty()) {
            val currentFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val newFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            // Each element is turned to text with toString and must read as yyyy-MM-dd HH:mm:ss.
            val start = currentFormat.parse(timeArrayList[0].toString())
            val end = currentFormat.parse(timeArrayList[timeArrayList.lastIndex].toString())
            binding.txtChartTimeStartDate.text = newFormat.format(start ?: Date())
            binding.txtChartTimeEndDate.text = newFormat.format(end ?: Date())
            binding.txtChartTimeStartDate.visibility = View.VISIBLE
            binding.txtChartTimeEndDate.visibility = View.VISIBLE
        } else {
            binding.txtChartTimeStartDate.visibility = View.GONE
            binding.txtChartTimeEndDate.visibility = View.GONE
        }
    }

    /**
     * Labels are hours ("3PM") for the 24 hours, dates for a week or a month.
     */
    private fun getXAxisValues(time: Int, timeArray: JsonArray): ArrayList<String> {
        val xAxisValues = ArrayList<String>()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // One label per time entry, in the array's order, so label i sits under entry i.
        for (date in timeArray) {
            val d = format.parse(date.asString) ?: Date()
            // Locale.US keeps AM and PM and the month names in English whatever the device
            // language. Span 0 shows the hour; 1 and 2 show day and month.
            xAxisValues.add(SimpleDateFormat(if (time == 0) "haa" else "dd MMM", Locale.US).format(d))
        }
        return xAxisValues
    }

    private fun mainTextColor(): Int {
        val typedValue = TypedValue()
        // With resolveRefs true, data holds the colour itself when the attribute resolves to a
        // plain colour value.
        requireContext().theme.resolveAttribute(R.attr.mainText, typedValue, true)
        return typedValue.data
    }

    fun loadHomeBarChart(
        time: Int, averageArray: JsonArray, timeArray: JsonArray, sensorName: String, senDevId: String,
        sensorUnit: String, daysAverageArrayList: ArrayList<Double>
    ) {
        val entries = ArrayList<BarEntry>()
        // x is the array index, so bar i lines up with label i. The average and time arrays must
        // share length and order.
        for ((index, value) in averageArray.withIndex()) {
            entries.add(BarEntry(index.toFloat(), value.asFloat))
        }
        val barChart = binding.barChartHome
        barChart.xAxis.valueFormatter = IndexAxisValueFormatter(getXAxisValues(time, timeArray))
        barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        barChart.xAxis.setDrawGridLines(false)
        barChart.xAxis.textColor = mainTextColor()
        barChart.axisLeft.textColor = mainTextColor()
        barChart.axisRight.isEnabled = false
        barChart.legend.isEnabled = false
        barChart.description = null

        val barDataSet = BarDataSet(entries, sensorName)
        // Each bar takes the colour of the band its own value falls in.
        val sensorId = Constants.getSensorIdFromSenDevId(requireContext(), senDevId, sensorUnit)
        // Each bar gets the colour of the band its own value falls in. Example: one bar in the
        // first band and the next in the third get two different colours.
        barDataSet.colors = entries.map { Constants.ColorForValueNew(sensorId, it.y.toDouble(), mParameterRangesAndSectionsArray) }
        barDataSet.setDrawValues(false)
        // The marker gets the parameter and the same time array, to label whichever bar is
        // touched.
        val markerView = HomeParameterMarkerView(requireContext(), R.layout.home_params_marker_view, senDevId, timeArray)
        markerView.setChartView(barChart)
        barChart.marker = markerView
        barChart.data = BarData(barDataSet)
        barChart.invalidate()
        // Only one history chart shows at a time, and drawing also hides the loading overlay.
        binding.lineChartHome.visibility = View.GONE
        binding.barChartHome.visibility = View.VISIBLE
        binding.llLoadingHistoryDataChart.visibility = View.GONE
    }

    fun loadHomeChart(
        time: Int, averageArray: JsonArray, timeArray: JsonArray, sensorName: String, senDevId: String,
        sensorUnit: String, daysAverageArrayList: ArrayList<Double>
    ) {
        val entries = ArrayList<Entry>()
        for ((index, value) in averageArray.withIndex()) {
            // Entries keep the array's order, with x as the index, as in the bar chart.
            entries.add(Entry(index.toFloat(), value.asFloat))
        }
        // Sorted by value, the first and last entries give the chart's lowest and highest points.
        val entriesByValue = entries.sortedWith(HomeFragmentLoadHomeChartComparator<Entry>())
        val lineChart = binding.lineChartHome
        lineChart.xAxis.valueFormatter = IndexAxisValueFormatter(getXAxisValues(time, timeArray))
        lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        lineChart.xAxis.setDrawGridLines(false)
        lineChart.xAxis.textColor = mainTextColor()
        lineChart.axisLeft.textColor = mainTextColor()
        lineChart.axisRight.isEnabled = false
        lineChart.legend.isEnabled = false
        lineChart.description = null

        val dataset = LineDataSet(entries, sensorName)
        dataset.setDrawCircles(false)
        dataset.setDrawValues(false)
        dataset.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        val sensorId = Constants.getSensorIdFromSenDevId(requireContext(), senDevId, sensorUnit)
        // The whole line takes the colour of the band of its highest value. With no entries it
        // uses the fixed legend colour.
        dataset.color = if (entriesByValue.isEmpty()) ContextCompat.getColor(requireContext(), R.color.chart_legend_location)
        else Constants.ColorForValueNew(sensorId, entriesByValue.last().y.toDouble(), mParameterRangesAndSectionsArray)
        val markerView = HomeParameterMarkerView(requireContext(), R.layout.home_params_marker_view, senDevId, timeArray)
        markerView.setChartView(lineChart)
        lineChart.marker = markerView
        lineChart.data = LineData(dataset)
        lineChart.invalidate()
        binding.lineChartHome.visibility = View.VISIBLE
        binding.barChartHome.visibility = View.GONE
        binding.llLoadingHistoryDataChart.visibility = View.GONE
    }

    /**
     * A popup of the location's main parameters, for the history chart or for the calendar.
     */
    private fun showParametersDropdown(isCalendar: Boolean, anchor: View, txtParameter: TextView) {
        val location = mCurrentLocation ?: return
        val dropdownView = layoutInflater.inflate(R.layout.dropdown_year_home, null)
        // Measured with no limits, so the anchor's natural size sets the popup: 1.5 times as wide
        // and five times as tall as the anchor.
        anchor.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupWindow = PopupWindow(dropdownView, (anchor.measuredWidth * 1.5).toInt(), anchor.measuredHeight * 5)
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners))
        // The popup is shown before its list is filled; the adapter is set on the live view just
        // after.
        popupWindow.showAsDropDown(anchor)
        val parameters = ArrayList<Parameter>()
        for (parameter in location.airquality) {
            // Only readings isInTopSixParameters accepts for the saved standard are offered.
            if (Constants.isInTopSixParameters(parameter.senDevId, true, mSavedAQIStandard)) parameters.add(parameter)
        }
        val recycler = dropdownView.findViewById<RecyclerView>(R.id.recycler_years)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        // The adapter receives the shared homeChartParameter object itself, together with the
        // views a pick may update, and the current span.
        recycler.adapter = ParametersDropdownAdapter(
            mSavedAQIStandard, isCalendar, this, popupWindow, txtParameter, binding.calendarView, parameters,
            binding.llCalendarLoading, binding.llLoadingHistoryDataChart, homeChartTime, homeChartParameter,
            binding.txtParamHistoryData, binding.txtHistoryDataUnit, binding.txtHistoryDataName,
            mParameterRangesAndSectionsArray
        )
    }

    // ---- comparison chart ----

    /**
     * The last 24 hours of the AQI at the location beside those of the next wider area (a
     * station's city, a city's state, a state's country).
     */
    private suspend fun setComparisonChart(location: Location) {
        binding.llLoadingComparisonChart.visibility = View.VISIBLE
        // Example: a station is compared with its city, sending the city field as the id and
        // city_id as the kind. A country falls to else and gets itself, so areaId equals
        // locationId and only one line is drawn.
        val (areaId, areaType) = when {
            location.searchType.equals(getString(R.string.location_id), true) -> location.city to getString(R.string.city_id)
            location.searchType.equals(getString(R.string.city_id), true) -> location.state to getString(R.string.state_id)
            location.searchType.equals(getString(R.string.state_id), true) -> location.country to getString(R.string.country_id)
            else -> location.locationId to location.searchType
        }
        binding.txtCompareLocationLegend.text = location.location
        binding.txtCompareAreaLegend.text = areaId
        // Mutable boxes handed to the value listener, so it holds the same two datasets the chart
        // draws. dataset2 stays null when there is no wider area.
        val dataset1 = Ref.ObjectRef<ILineDataSet?>()
        val dataset2 = Ref.ObjectRef<ILineDataSet?>()
        // Reset before both fetches, so the longer time array of this load labels the axis.
        maxTimeArrayComparison = JsonArray()
        dataset1.element = getComparisonDataset(location.locationId, location.searchType, location.location, R.color.chart_legend_location)
        if (areaId != location.locationId) {
            dataset2.element = getComparisonDataset(areaId, areaType, areaId, R.color.app_blue)
        }
        val lineChart = binding.lineChartComparison
        val lineData = LineData()
        dataset1.element?.let { lineData.addDataSet(it) }
        dataset2.element?.let { lineData.addDataSet(it) }
        // Span 0, since both series cover 24 hours, so the labels are hours.
        lineChart.xAxis.valueFormatter = IndexAxisValueFormatter(getXAxisValues(0, maxTimeArrayComparison))
        lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        lineChart.xAxis.setDrawGridLines(false)
        lineChart.xAxis.textColor = mainTextColor()
        lineChart.axisLeft.textColor = mainTextColor()
        lineChart.axisRight.isEnabled = false
        lineChart.legend.isEnabled = false
        lineChart.description = null
        lineChart.data = lineData
        // The selection listener is set only when the location's own series exists.
        if (dataset1.element != null) {
            lineChart.setOnChartValueSelectedListener(ComparisonChartValueListener(dataset1, dataset2, lineChart, this))
        }
        lineChart.invalidate()
        binding.llLoadingComparisonChart.visibility = View.GONE
    }

    /**
     * One line of the comparison chart; the longest time array becomes the x axis.
     */
    private suspend fun getComparisonDataset(locationId: String, searchType: String, label: String, colorId: Int): LineDataSet? {
        // Every series uses the public API token and the saved standard's reading. A thrown call
        // gives no line.
        val response = runCatching {
            viewModel.getLast24HourHistory(Constants.getApiAuthTokenString(), locationId, searchType, mSavedAQIStandard.senDevId)
        }.getOrElse {
            Constants.logError(it.stackTraceToString())
            return null
        }
        val body = response.body()
        // A failed reply, or one without Table or Data, gives no line.
        if (!response.isSuccessful || body == null || !body.has("Table")) return null
        val data = body["Table"].asJsonObject["Data"]?.asJsonObject ?: return null
        val averageArray = data["averageArray"].asJsonArray
        val timeArray = data["timeArray"].asJsonArray
        // The series come newest first; the chart reads oldest first.
        val entries = ArrayList<Entry>()
        val size = averageArray.size()
        // Example: averages [a, b, c], newest first, become entries (0, c), (1, b), (2, a).
        for (i in 0 until size) {
            entries.add(Entry(i.toFloat(), averageArray[size - 1 - i].asFloat))
        }
        // Strictly longer replaces, so with equal lengths the first series' times stay. The times
        // are reversed to match the entries.
        if (timeArray.size() > maxTimeArrayComparison.size()) {
            val times = JsonArray()
            for (i in timeArray.size() - 1 downTo 0) times.add(timeArray[i])
            maxTimeArrayComparison = times
        }
        // Checked after the time array is taken, so an empty series can still supply the axis
        // labels.
        if (entries.isEmpty()) return null
        val dataset = LineDataSet(entries, label)
        dataset.setDrawCircles(false)
        dataset.setDrawValues(false)
        dataset.color = ContextCompat.getColor(requireContext(), colorId)
        dataset.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        return dataset
    }

    // ---- calendar ----

    /**
     * Loads the daily values of the calendar's parameter for the year of the calendar and shows
     * its month.
     */
    suspend fun setCalendar(calendar: Calendar) {
        // Does nothing before a location is loaded.
        val location = mCurrentLocation ?: return
        binding.llCalendarLoading.visibility = View.VISIBLE
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = viewModel.getYearlyCalendarData(
                Constants.getApiAuthTokenString(),
                location.locationId,
                location.searchType,
                mCurrentSendevIdCalendar,
                calendar[Calendar.YEAR].toString()
            )
        }.onSuccess {
            val body = response.body()
            // The lists are cleared only after the call returns. If it throws, the days loaded
            // before stay, while the view below still moves to the asked month.
            mCalendarCurrentYearDaysList.clear()
            if (response.isSuccessful && body != null && body.has("data") && body["data"].isJsonArray) {
                // The TypeToken subclass keeps the list's element type for Gson.
                val days: List<DayOfYear> = Gson().fromJson(body["data"], DayOfYearTypeToken().type)
                mCalendarCurrentYearDaysList.addAll(days)
            }
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            mCalendarCurrentMonthDaysList.clear()
            for (day in mCalendarCurrentYearDaysList) {
                val date = format.parse(day.day) ?: continue
                val dayCalendar = Calendar.getInstance().apply { time = date }
                // Only days in the calendar's month are kept. The year matches already, since it
                // came from the request.
                if (dayCalendar[Calendar.MONTH] == calendar[Calendar.MONTH]) mCalendarCurrentMonthDaysList.add(day)
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
        // The view is moved and redrawn even when loading failed, and the labels are set again.
        binding.calendarView.setCurrentMonthIndex(calendar[Calendar.MONTH])
        binding.calendarView.refreshCalendar(calendar)
        binding.txtDropdownYear.text = calendar[Calendar.YEAR].toString()
        binding.txtDropdownMonth.text = SimpleDateFormat("MMM", Locale.US).format(calendar.time)
        binding.llCalendarLoading.visibility = View.GONE
    }

    /**
     * The bands of the calendar's parameter, with the month's average marked.
     */
    suspend fun setCalendarParameterRanges(parameter: Parameter) {
        val ranges = ParameterRangesHelper.getParameterData(
            Constants.getSensorIdFromSenDevId(requireContext(), parameter.senDevId, parameter.sensorUnit),
            mParameterRangesAndSectionsArray
        ) ?: return
        // Example: month values 40, 60 and 80 give 60. An empty month gives 0.
        val average = if (mCalendarCurrentMonthDaysList.isEmpty()) 0.0 else mCalendarCurrentMonthDaysList.map { it.value }.average()
        // The adapter gets all bands of the parameter and marks where the average falls.
        binding.recyclerCalendarRanges.adapter = HomeParameterRangesAdapter(ranges.ranges, average)
    }

    private fun showYearDropdown(isMonth: Boolean) {
        val anchor = if (isMonth) binding.llMonthDropdown else binding.llYearDropdown
        val dropdownView = layoutInflater.inflate(R.layout.dropdown_year_home, null)
        anchor.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Sized from the anchor exactly as the parameter dropdown is.
        val popupWindow = PopupWindow(dropdownView, (anchor.measuredWidth * 1.5).toInt(), anchor.measuredHeight * 5)
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners))
        popupWindow.showAsDropDown(anchor)
        val items = ArrayList<String>()
        if (isMonth) {
            listOf(R.string.jan, R.string.feb, R.string.mar, R.string.apr, R.string.may, R.string.jun, R.string.jul,
                R.string.aug, R.string.sep, R.string.oct, R.string.nov, R.string.dec).forEach { items.add(getString(it)) }
        } else {
            val currentYear = Calendar.getInstance()[Calendar.YEAR]
            // The current year and the four before it, newest first, so five entries.
            for (year in currentYear downTo currentYear - 4) items.add(year.toString())
        }
        val recycler = dropdownView.findViewById<RecyclerView>(R.id.recycler_years)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets the calendar view and the month label, so a pick can update them
        // directly.
        recycler.adapter = YearDropdownAdapter(this, popupWindow, binding.calendarView, items, isMonth, binding.txtDropdownMonth, binding.llCalendarLoading)
    }

    // ---- parameter details ----

    fun showSlidingPanelBottomSheetDialog(parameter: Parameter) {
        // Does nothing before a location is loaded.
        val location = mCurrentLocation ?: return
        val dialog = ParameterDetailsDialogFragment()
        dialog.setParameterAndLocation(parameter, location)
        dialog.show(childFragmentManager, ParameterDetailsDialogFragment.TAG)
    }

    /**
     * The 1, 8 and 12 hour averages of a parameter card, from its last 24 hours.
     */
    fun setParameterAvgData(txt1HrAvg: TextView, txt8HrAvg: TextView, txt12HrAvg: TextView, senDevId: String, parameterDataJson: ParameterRangesAndSections) {
        // Does nothing before a location is loaded. The text views passed in are filled later,
        // when the request returns.
        val location = mCurrentLocation ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val response = runCatching {
                viewModel.getLast24HourAvgHistory(Constants.getApiAuthTokenString(), location.locationId, location.searchType, senDevId)
            }.getOrElse {
                Constants.logError(it.stackTraceToString())
                return@launch
            }
            val body = response.body()
            if (!response.isSuccessful || body == null || !body.has("Table")) return@launch
            val data = body["Table"].asJsonObject["Data"]?.asJsonObject ?: return@launch
            // Newest first: the first values are the latest hours.
            val values = data["averageArray"].asJsonArray.map { it.asDouble }
            // Example: values 30, 50, 70… give 30 for one hour and the mean of the first eight for
            // eight hours. With fewer values than hours, all values are averaged, and the result
            // is truncated.
            fun average(hours: Int): String =
                if (values.isEmpty()) "-" else values.take(hours).average().toInt().toString()
            txt1HrAvg.text = average(1)
            txt8HrAvg.text = average(8)
            txt12HrAvg.text = average(12)
            // Colours use the untruncated averages against the parameter's own bands.
            txt1HrAvg.setTextColor(Constants.getColorForValue(values.take(1).average(), parameterDataJson))
            txt8HrAvg.setTextColor(Constants.getColorForValue(values.take(8).average(), parameterDataJson))
            txt12HrAvg.setTextColor(Constants.getColorForValue(values.take(12).average(), parameterDataJson))
        }
    }

    // ---- sections: notifications, stories, banners, blogs ----

    /**
     * Marks the bell when the logged-in user has unread notifications.
     */
    suspend fun setNotifications() {
        val user = getUser()
        if (user == null) {
            // Logged-out users get an untinted bell with no request made.
            binding.includeTopBar.notification.clearColorFilter()
            return
        }
        runCatching {
            viewModel.getPublicNotificationsList(Constants.getAuthTokenString(), user.id)
        }.onSuccess { response ->
            val body = response.body()
            if (response.isSuccessful && body != null && body.has("data") && body["data"].isJsonArray) {
                val notifications: List<Notification?> = Gson().fromJson(body["data"], NotificationListTypeToken().type)
                // Unread means status 0; null items are skipped.
                val unread = notifications.count { it != null && it.status == 0 }
                // The bell is tinted with alert_count while any unread exist. A failed call leaves
                // the tint as it was.
                if (unread > 0) binding.includeTopBar.notification.setColorFilter(ContextCompat.getColor(requireContext(), R.color.alert_count))
                else binding.includeTopBar.notification.clearColorFilter()
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    /**
     * The stories of the place from the newer API, the unseen ones first.
     */
    suspend fun setStories() {
        val location = mCurrentLocation ?: return
        val response = runCatching {
            viewModel.getUserStoriesBySlug(Constants.getNewServerAuthTokenString(), location.slug)
        }.getOrElse {
            Constants.logError(it.stackTraceToString())
            binding.layoutStories.clStories.visibility = View.GONE
            return
        }
        val body = response.body()
        if (!response.isSuccessful || body == null || !body.has("data") || !body["data"].isJsonArray) {
            binding.layoutStories.clStories.visibility = View.GONE
            return
        }
        val stories: List<LocationStory?> = Gson().fromJson(body["data"], LocationStoryListTypeToken().type)
        // Null stories are dropped before sorting with the fragment-aware comparator.
        val sorted = ArrayList(stories.filterNotNull().sortedWith(StoryFavouriteComparator(this)))
        // The section hides when no story remains after filtering.
        binding.layoutStories.clStories.visibility = if (sorted.isEmpty()) View.GONE else View.VISIBLE
        binding.layoutStories.recyclerTrending.adapter = StoriesAdapter(sorted, preferenceManager, this)
    }

    /**
     * The report banner: its picture, opening its link on a tap.
     */
    suspend fun setReportBanner() {
        val reportBanner = binding.reportBanner
        val response = runCatching { viewModel.getReportBanner() }.getOrElse {
            Constants.logError(it.stackTraceToString())
            reportBanner.root.visibility = View.GONE
            return
        }
        val body = response.body()
        if (!response.isSuccessful || body == null || !body.has("image")) {
            reportBanner.root.visibility = View.GONE
            return
        }
        reportBanner.root.visibility = View.VISIBLE
        // with(this) ties Glide's load to the fragment's lifecycle. The custom target receives the
        // picture.
        Glide.with(this).load(body["image"].asString).into(ReportBannerTarget(this))
        // An absent link is kept as empty, so a tap then does nothing.
        val link = if (body.has("link")) body["link"].asString else ""
        reportBanner.cardReportBanner.setOnClickListener {
            // runCatching drops the exception when no app can open the link.
            if (link.isNotEmpty()) runCatching { startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link))) }
        }
    }

    /**
     * The home banner: a background picture and the product slides over it.
     */
    suspend fun setupBanners(isShowBanner: Boolean) {
        // false hides the section without any request.
        if (!isShowBanner) {
            binding.clBackgroundBanner.visibility = View.GONE
            return
        }
        val response = runCatching { viewModel.getBanner() }.getOrElse {
            Constants.logError(it.stackTraceToString())
            binding.clBackgroundBanner.visibility = View.GONE
            return
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            binding.clBackgroundBanner.visibility = View.GONE
            return
        }
        // The section shows on any successful reply, even one with neither a picture nor slides.
        binding.clBackgroundBanner.visibility = View.VISIBLE
        if (body.has("image")) Glide.with(this).load(body["image"].asString).into(BannerTarget(this))
        if (body.has("sliderImages") && body["sliderImages"].isJsonArray) {
            binding.viewPagerProductBanner.adapter = ProductBannerViewPagerAdapter(requireActivity(), body["sliderImages"].asJsonArray)
        }
    }

    /**
     * The latest articles as a carousel that turns every five seconds.
     */
    private suspend fun setBlogs() {
        val response = runCatching { viewModel.getBlogPosts(BLOG_URL) }.getOrElse {
            Constants.logError(it.stackTraceToString())
            binding.llBlogs.visibility = View.GONE
            return
        }
        val body = response.body()
        if (!response.isSuccessful || body == null || !body.has("posts")) {
            binding.llBlogs.visibility = View.GONE
            return
        }
        val posts = body["posts"].asJsonArray
        // The parsed list lines up with the raw posts by index, which is why the loop below
        // indexes both.
        val postsList: List<Blog> = Gson().fromJson(posts, BlogPostsTypeToken().type)
        // The first attachment of a post is its picture.
        for ((index, post) in posts.withIndex()) {
            val attachments = post.asJsonObject["attachments"]
            // Posts without an attachments array, or with an empty one, keep no picture.
            if (attachments == null || !attachments.isJsonArray || attachments.asJsonArray.isEmpty) continue
            postsList[index].imageUrl = attachments.asJsonArray[0].asJsonObject["url"].asString
        }
        if (postsList.isEmpty()) {
            binding.llBlogs.visibility = View.GONE
            return
        }
        binding.llBlogs.visibility = View.VISIBLE
        // At most five posts go into the carousel.
        val itemCount = minOf(postsList.size, 5)
        binding.viewPagerBlog.adapter = BlogViewPagerAdapter(postsList, itemCount, requireActivity())
        // An earlier timer is cancelled first, so repeated calls never leave two timers turning
        // the pages.
        mBlogTimer?.cancel()
        mBlogTimer = Timer()
        // A mutable counter shared with the timer task. The task runs on the Timer's own thread.
        val currentPage = Ref.IntRef()
        // Five posts get BlogPageResetTask; fewer get BlogAutoScrollTask with just the shown
        // posts. Both first fire after five seconds and then every five seconds.
        if (itemCount == 5) {
            mBlogTimer?.schedule(BlogPageResetTask(currentPage, this), 5000, 5000)
        } else {
            mBlogTimer?.schedule(BlogAutoScrollTask(currentPage, postsList.take(itemCount), this), 5000, 5000)
        }
    }

    override fun onResume() {
        super.onResume()
        // A standard changed in Settings: take it and load the location again
        val savedAQIStandard = Gson().fromJson(preferenceManager.getCurrentAQIStandardPublic(), AQIStandardSettingsModel::class.java)
        // Only a change of name counts as a new standard.
        if (mSavedAQIStandard.name != savedAQIStandard.name) {
            // Example: standard A changes to B while the calendar shows A's AQI, so it switches to
            // B's. A pollutant chosen in the calendar stays.
            if (mCurrentSendevIdCalendar == mSavedAQIStandard.senDevId) mCurrentSendevIdCalendar = savedAQIStandard.senDevId
            mSavedAQIStandard = savedAQIStandard
            // Reloads the place, so setData resets the history chart to the new standard's AQI.
            checkToken()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this the timer would go on firing after the view is gone.
        mBlogTimer?.cancel()
        mBlogTimer = null
        // Removes a single-update request that never answered. One that did answer has already
        // removed itself.
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
    }
}
