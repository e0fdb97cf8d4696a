/*
 * Shows the logged-in user's followed places and a card for the station nearest the device, and
 * lets the user follow new places through a search popup. init reads the user, the saved AQI
 * standard and its ranges from preferences first, because every adapter and the current-location
 * card are built from mSavedAQIStandard and mAQIRangesAndSections. Each server call goes through
 * HomeViewModel inside runCatching, is parsed by Gson and updates the views on success. The screen
 * always ends by setting a result intent and finishing, either with a chosen place or with the
 * back-press flags.
 */
package com.app.home_screen.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ActivityFavouritesBinding
import com.app.databinding.DialogSearchSpotlightFavouritesBinding
import com.app.home_screen.HomeViewModel
import com.app.home_screen.adapters.FavouriteLocationsAdapter
import com.app.home_screen.adapters.FavouritesSearchPopupAdapter
import com.app.home_screen.model.FavouriteLocation
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.model.User
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.app.utils.SearchDebouncer
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * The followed locations of the logged-in user, with the AQI of the place nearest to the device
 * on top. A place is added through the search popup and removed from its row; choosing one shows
 * it on the home tab.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class FavouritesActivity : Hilt_FavouritesActivity() {
    lateinit var binding: ActivityFavouritesBinding
    lateinit var mViewModel: HomeViewModel
    /**
     * Null when the stored user details are missing or fail to parse; setFavouriteLocation then
     * does nothing.
     */
    var mUser: User? = null
    /**
     * The popup opened last, kept after showSearchDialog returns; it stays set after the popup is
     * dismissed.
     */
    var mDialog: Dialog? = null
    val searchDebouncer = SearchDebouncer(300)
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var mSavedAQIStandard: AQIStandardSettingsModel
    private lateinit var mAQIRangesAndSections: ParameterRangesAndSections
    /**
     * Replaced by a fresh list on every successful load; the sort button reorders whichever list
     * is current, in place.
     */
    private var mFavouriteLocations = ArrayList<FavouriteLocation>()
    /**
     * Starts false, so the first sort tap gives A to Z.
     */
    private var isSortedAscending = false
    /**
     * Read only by goBack; setFavouriteLocation sets it to true after a successful follow.
     */
    private var isLocationFollowedOrUnfollowed = false

    /**
     * Granting either fine or coarse location is enough to look up the device position; a denial
     * leaves the locate-me card as it is.
     */
    private val locationPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true || permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
            getLastKnownLocation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavouritesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        mViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        preferenceManager = PreferenceManager(this)
        // A missing or malformed user entry gives null instead of an exception.
        mUser = runCatching {
            Gson().fromJson(preferenceManager.getStringPref("user_details"), User::class.java)
        }.getOrNull()
        // The saved standard decides which sensor reading and which ranges colour every AQI on
        // this screen.
        mSavedAQIStandard = Gson().fromJson(preferenceManager.getCurrentAQIStandardPublic(), AQIStandardSettingsModel::class.java)
        // When the helper returns null, an empty list is used.
        val parameterRangesAndSectionsArray = ParameterRangesHelper.getParameterRangesArrayFromJson(
            preferenceManager.getStringPref("parameter_ranges_data")
        ) ?: arrayListOf()
        // With no ranges found for the standard's sensor, an empty ParameterRangesAndSections
        // makes the current-location card fall back to a 500 maximum and to value-based colours.
        mAQIRangesAndSections = ParameterRangesHelper.getParameterData(
            Constants.getSensorIdFromSenDevId(this, mSavedAQIStandard.senDevId, ""),
            parameterRangesAndSectionsArray
        ) ?: ParameterRangesAndSections()

        // Listeners are attached before the setup coroutine starts, so taps during loading already
        // reach their handlers.
        setListeners()
        // SetupLambda is the body of a coroutine in lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(block = SetupLambda(this))
    }

    private fun setListeners() {
        // The system back action takes the same path as the back arrow, so a result is set either
        // way.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })
        binding.imgBack.setOnClickListener { goBack() }
        binding.imgSearch.setOnClickListener {
            binding.txtInputLayout.visibility =
                if (binding.txtInputLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.edtSearch.addTextChangedListener(SearchTextWatcher(this))
        binding.imgSort.setOnClickListener {
            // Each tap flips between A to Z and Z to A by place name.
            isSortedAscending = !isSortedAscending
            mFavouriteLocations.sortWith(
                if (isSortedAscending) FavouriteNameAscendingComparator() else FavouriteNameDescendingComparator()
            )
            // Before the list has loaded the adapter is null, and only the empty list is sorted.
            binding.recyclerFavourites.adapter?.notifyDataSetChanged()
        }
        binding.txtAddPlace.setOnClickListener { showSearchDialog() }
        binding.cardLocateMe.setOnClickListener {
            // Asks for both location permissions; the answer arrives in locationPermissionRequest.
            locationPermissionRequest.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        }
    }

    /**
     * Leaving without a choice tells the home tab whether the followed places changed.
     */
    private fun goBack() {
        val intent = Intent()
        intent.putExtra("isBackPressed", true)
        intent.putExtra("isLocationFollowedUnfollowed", isLocationFollowedOrUnfollowed)
        setResult(RESULT_OK, intent)
        finish()
    }

    fun setLocationFollowedOrUnfollowed(isFollowedOrUnfollowed: Boolean) {
        isLocationFollowedOrUnfollowed = isFollowedOrUnfollowed
    }

    /**
     * Loads the followed places; an empty list shows the empty state.
     */
    suspend fun setFavouritesList() {
        // A placeholder, so response is assigned before the call; if the call throws, onFailure
        // runs and the placeholder is never read.
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.getFavouriteLocationsList(Constants.getAuthTokenString())
        }.onSuccess {
            val body = response.body()
            // Only a successful answer whose data member is a JSON array is shown; a missing body,
            // a missing or null data member, or an error status all end in the toast.
            if (response.isSuccessful && body != null && body.has("data") && body["data"].isJsonArray) {
                val favourites: List<FavouriteLocation> = Gson().fromJson(body["data"], FavouritesListItemType().type)
                // A new list and a new adapter on every load, so a reload after following replaces
                // all old rows.
                mFavouriteLocations = ArrayList(favourites)
                binding.recyclerFavourites.adapter =
                    FavouriteLocationsAdapter(mFavouriteLocations, this, mSavedAQIStandard, mAQIRangesAndSections)
                // Empty state and list exclude each other: zero places shows the empty view and
                // hides the list.
                binding.noFavouriteLocations.visibility = if (mFavouriteLocations.isEmpty()) View.VISIBLE else View.GONE
                binding.recyclerFavourites.visibility = if (mFavouriteLocations.isEmpty()) View.GONE else View.VISIBLE
            } else {
                Constants.showShortToast(this, getString(R.string.could_not_get_data))
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
            Constants.showShortToast(this, getString(R.string.could_not_get_data))
        }
    }

    /**
     * Without location permission the locate-me card is shown in place of the current location.
     */
    @SuppressLint("MissingPermission")
    fun getLastKnownLocation() {
        // The locate-me card is offered only when both permissions are denied.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            binding.cardLocateMe.visibility = View.VISIBLE
            binding.cardCurrentLocation.visibility = View.GONE
            return
        }
        binding.cardLocateMe.visibility = View.GONE
        // lastLocation can succeed with null when no recent position is known; then nothing is
        // loaded and the current-location card keeps its visibility.
        LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener { location ->
            if (location != null) lifecycleScope.launch(block = LastKnownLocationLambda(this, location))
        }
    }

    /**
     * The station nearest to the device, shown in the current-location card.
     */
    suspend fun getNearestLocation(lat: String, lon: String) {
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            // Uses the API token, not the user token that the favourites calls use.
            response = mViewModel.getNearestLocation(Constants.getApiAuthTokenString(), lat, lon, 1)
        }.onSuccess {
            val body = response.body()
            // An answer carrying a status member is treated as an error and ignored, as is one
            // without Locations; nothing is shown to the user in these cases.
            if (!response.isSuccessful || body == null || body.has("status") || !body.has("Locations")) return@onSuccess
            val locations: List<Location> = Gson().fromJson(body["Locations"], LocationListTypeToken().type)
            if (locations.isEmpty()) return@onSuccess
            // Only the first returned station fills the card.
            setCurrentLocationCard(locations[0])
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    private fun setCurrentLocationCard(location: Location) {
        binding.cardCurrentLocation.visibility = View.VISIBLE
        // The card shows the reading whose senDevId matches the saved standard; when no reading
        // matches, the value is 0.0.
        val aqiValue = location.airquality.find { it.senDevId == mSavedAQIStandard.senDevId }?.sensorData ?: 0.0
        // The range containing the value gives the colour; when none matches, the colour is chosen
        // from the integer value alone.
        val range = Constants.getRangeForValue(aqiValue, mAQIRangesAndSections)
        val color = if (range != null) Color.parseColor(range.color)
        else ContextCompat.getColor(this, Constants.getAQIColorIdBasedOnValue(aqiValue.toInt()))
        // The dial's top is the last range's max, or 500 without ranges; for example, a value of
        // 137 with no ranges fills 137 of 500.
        binding.circularSeekbar.max =
            if (mAQIRangesAndSections.ranges.isNotEmpty()) mAQIRangesAndSections.ranges.last().max.toFloat() else 500f
        binding.circularSeekbar.progress = aqiValue.toFloat()
        binding.circularSeekbar.setCircleProgressColor(color)
        // Truncates, so 57.8 shows as 57; the condition text below uses the same truncated value.
        binding.txtAqiValue.text = aqiValue.toInt().toString()
        binding.txtLocationName.text = location.location
        binding.txtCityCountryName.text = "${location.city}, ${location.country}"
        binding.txtCondition.text = getString(Constants.getAqiConditionIdBasedOnValue(aqiValue.toInt()))
        binding.txtCondition.setTextColor(color)
        binding.imgWeatherIcon.setImageResource(
            Constants.getWeatherIconResourceForCodeAndCondition(this, location.weather.condition.code, location.weather.condition.text).weatherIcon
        )
        binding.txtWeatherCondition.text = location.weather.condition.text
        // Celsius with the ℃ sign, for example 31.4℃.
        binding.txtTemperature.text = "${location.weather.temp_c}\u2103"
        binding.cardContainer.setOnClickListener {
            // Latitude falls back to 0.0 when it cannot be parsed; longitude tries long, then lon,
            // then 0.0, so long "" with lon "77.2" gives 77.2.
            setLocationInHomeFragment(
                location.lat.toDoubleOrNull() ?: 0.0,
                location.long.toDoubleOrNull() ?: location.lon.toDoubleOrNull() ?: 0.0,
                location.locationId,
                location.searchType
            )
        }
    }

    private fun showSearchDialog() {
        val bindingDialog = DialogSearchSpotlightFavouritesBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(bindingDialog.root)
        // A transparent window background lets the popup layout's own shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Each result list gets its own manager, because a RecyclerView rejects a layout manager
        // that is already attached to another one.
        bindingDialog.recyclerCountries.layoutManager = DialogRecyclerViewManager(this)
        bindingDialog.recyclerStates.layoutManager = DialogRecyclerViewManager(this)
        bindingDialog.recyclerCities.layoutManager = DialogRecyclerViewManager(this)
        bindingDialog.recyclerStations.layoutManager = DialogRecyclerViewManager(this)
        bindingDialog.edtSearchLocation.addTextChangedListener(DialogSearchTextWatcher(bindingDialog, this))
        bindingDialog.imgClose.setOnClickListener { dialog.dismiss() }
        // Stored so the popup can be reached after this method returns.
        mDialog = dialog
        dialog.show()
    }

    /**
     * Fills the popup's countries, states, cities and stations; a group without results is hidden.
     */
    suspend fun searchLocation(
        searchText: String,
        recyclerCountries: RecyclerView,
        recyclerStates: RecyclerView,
        recyclerCities: RecyclerView,
        recyclerStations: RecyclerView
    ) {
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.getSearchCountryStateCityAndLocation(Constants.getApiAuthTokenString(), searchText)
        }.onSuccess {
            // Without a data object the popup keeps its earlier results, and no message appears.
            val data = response.body()?.getAsJsonObject("data") ?: return@onSuccess
            // A missing or JSON-null group becomes an empty list; for example, {"countries": null}
            // gives no countries and hides that list.
            fun group(key: String): ArrayList<Location> {
                val array = if (data[key] == null || data[key].isJsonNull) JsonArray() else data.getAsJsonArray(key)
                val list: List<Location> = Gson().fromJson(array, LocationListTypeToken().type)
                return ArrayList(list)
            }
            for ((recycler, key) in listOf(
                recyclerCountries to "countries", recyclerStates to "states", recyclerCities to "cities", recyclerStations to "stations"
            )) {
                val results = group(key)
                // Every search replaces all four adapters, even for groups whose results did not
                // change.
                recycler.adapter = FavouritesSearchPopupAdapter(results, this, mSavedAQIStandard, mAQIRangesAndSections)
                recycler.visibility = if (results.isEmpty()) View.GONE else View.VISIBLE
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    /**
     * Follows the chosen place and reloads the list.
     */
    suspend fun setFavouriteLocation(location: Location) {
        // Without a parsed user nothing is sent and no message is shown.
        val user = mUser ?: return
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.setFavouriteLocation(Constants.getAuthTokenString(), user.id, location.locationId, location.searchType, 1)
        }.onSuccess {
            if (response.isSuccessful) {
                Constants.showShortToast(this, getString(R.string.successfully_followed))
                // The flag is set before the reload, so goBack reports the follow even if the
                // reload fails.
                setLocationFollowedOrUnfollowed(true)
                // Runs in the same coroutine, so the list is refreshed before this call returns.
                setFavouritesList()
            } else {
                Constants.showShortToast(this, getString(R.string.something_went_wrong))
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
            Constants.showShortToast(this, getString(R.string.something_went_wrong))
        }
    }

    /**
     * Returns the chosen place to the home tab and closes this screen.
     */
    fun setLocationInHomeFragment(locationId: String, searchType: String) {
        // Sends only the place id and search type; this overload gives the home tab no
        // coordinates.
        val intent = Intent()
        intent.putExtra("locationId", locationId)
        intent.putExtra("searchType", searchType)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Used by the current-location card; carries coordinates as well as the place id.
     */
    fun setLocationInHomeFragment(latitude: Double, longitude: Double, locationId: String, searchType: String) {
        val intent = Intent()
        intent.putExtra("latitude", latitude)
        intent.putExtra("longitude", longitude)
        intent.putExtra("locationId", locationId)
        intent.putExtra("searchType", searchType)
        setResult(RESULT_OK, intent)
        finish()
    }
}
