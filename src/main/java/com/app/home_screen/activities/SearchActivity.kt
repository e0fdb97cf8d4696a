/*
 * Runs a location search screen with three parts: popular cities for one country, up to five
 * recent searches kept in shared preferences, and a live dropdown that groups search results into
 * stations, cities, states and countries. On creation it reads the stored parameter ranges and the
 * saved AQI standard, which every search result adapter receives. It then takes a country from the
 * intent extra, or from geocoding the last known position when location permission is granted,
 * before requesting popular cities. Typing three or more characters starts a coroutine search and
 * cancels the one before it. Choosing a location sends extras back to the caller as RESULT_OK and
 * finishes the activity, while back finishes with RESULT_CANCELED.
 */
package com.app.home_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.R
import com.app.databinding.ActivitySearchBinding
import com.app.home_screen.HomeViewModel
import com.app.home_screen.adapters.PopularLocationsAdapter
import com.app.home_screen.adapters.RecentSearchesAdapter
import com.app.home_screen.adapters.SearchResultsAdapter
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Hilt injects through the generated Hilt_SearchActivity base, which uses the AppCompatActivity
 * named in the annotation as its superclass.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SearchActivity : Hilt_SearchActivity() {
    /**
     * Assigned in onCreate before init runs, so every later method can reach the views through it.
     */
    lateinit var binding: ActivitySearchBinding
    private lateinit var viewModel: HomeViewModel
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Ranges for the sensor tied to the saved AQI standard; an empty ParameterRangesAndSections
     * when no entry matches, so adapters never receive null.
     */
    private lateinit var mAQIRangesAndSections: ParameterRangesAndSections
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    private lateinit var mSavedAQIStandard: AQIStandardSettingsModel
    private var mRecentSearchesAdapter: RecentSearchesAdapter? = null
    /**
     * Full stored history in insertion order, oldest first; addToRecentSearches appends to it and
     * persists it, and the clear button empties it.
     */
    private var mOriginalList = arrayListOf<Location>()
    /**
     * Display copy holding at most the five newest entries, newest first, which is the list the
     * recent searches adapter shows.
     */
    private var mRecentSearches = arrayListOf<Location>()
    /**
     * Country used for the popular cities request; the intent extra can replace it, and so can a
     * geocoded address, and null is sent as an empty string.
     */
    private var mCountry: String? = ""
    /**
     * Latest search coroutine, kept so the next text change can cancel it.
     */
    private var mSearchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must run after setContentView because it reads and changes views of the inflated
        // binding.
        init()
    }

    private fun init() {
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        preferenceManager = PreferenceManager(this)
        val parameterRangesAndSectionsJson =
            preferenceManager.getStringPref("parameter_ranges_data")
        // A missing or unparsable ranges preference gives an empty list, so the lookup below falls
        // back to an empty ParameterRangesAndSections.
        mParameterRangesAndSectionsArray =
            ParameterRangesHelper.getParameterRangesArrayFromJson(
                parameterRangesAndSectionsJson
            ) ?: arrayListOf()
        mSavedAQIStandard = Gson().fromJson(
            preferenceManager.getCurrentAQIStandardPublic(),
            AQIStandardSettingsModel::class.java
        )
        val sensorId =
            Constants.getSensorIdFromSenDevId(this, mSavedAQIStandard.senDevId, "")
        mAQIRangesAndSections =
            ParameterRangesHelper.getParameterData(
                sensorId,
                mParameterRangesAndSectionsArray
            ) ?: ParameterRangesAndSections()

        // Top padding equals the status bar height and the other sides get dp_10; for example a 63
        // px status bar gives a top padding of 63 px.
        binding.clContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.clContainer.setPadding(
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    Constants.getStatusBarHeight(this@SearchActivity),
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    resources.getDimension(R.dimen.dp_10).toInt()
                )
                // The listener is removed 100 ms after a layout pass, so every layout in that
                // window reapplies the same padding.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.clContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 100)
            }
        })

        // An intent without "countryName" leaves mCountry as an empty string until geocoding
        // changes it.
        intent.also {
            if (it.hasExtra("countryName")) mCountry = it.getStringExtra("countryName")
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // The dropdown height and the popular cities request do not depend on recent searches, so
        // their order here only decides which work starts first.
        setSearchDropdownHeight()
        getLastKnownLocation()
        setRecentSearches()
        setListeners()
    }


    private fun setSearchDropdownHeight() {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The dropdown takes 40% of the root height; a root 2000 px tall gives 2000 / 2.5
                // = 800 px.
                binding.cardSearchDropdown.layoutParams.height =
                    (binding.root.height / 2.5f).toInt()
                // The listener stays attached for one second, so layout passes in that time
                // recompute the height from the current root height.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 1000)
            }
        })
    }

    private fun setRecentSearches() {
        val jsonRecentSearches =
            PreferenceManager.getStringPref(this, "recent_searches")
        mRecentSearches.clear()
        // A missing preference makes Gson return null, which skips the let block and leaves both
        // lists empty, so the section is hidden.
        val itemType = object : TypeToken<List<Location>>() {}.type
        val recentSearchesListGson: MutableList<Location>? =
            Gson().fromJson(jsonRecentSearches, itemType)

        recentSearchesListGson?.let {
            mOriginalList = recentSearchesListGson as ArrayList<Location>
            // The newest entry is stored last, so the list is reversed before taking five; stored
            // A..G shows G, F, E, D, C.
            mRecentSearches = ArrayList(recentSearchesListGson.asReversed().take(5))
        }

        binding.recyclerRecentSearches.layoutManager = LinearLayoutManager(this)
        if (mRecentSearches.isEmpty()) {
            binding.llRecentSearches.visibility = View.GONE
        } else {
            binding.llRecentSearches.visibility = View.VISIBLE
            // The adapter is created once and holds the list passed here; later calls only ask it
            // to redraw.
            if (mRecentSearchesAdapter == null) {
                mRecentSearchesAdapter = RecentSearchesAdapter(
                    mRecentSearches,
                    this
                )
                binding.recyclerRecentSearches.adapter = mRecentSearchesAdapter
            } else binding.recyclerRecentSearches.adapter!!.notifyDataSetChanged()
        }
    }

    fun addToRecentSearches(location: Location) {
        // Locations are matched by their location text, ignoring case, so "Delhi" and "delhi"
        // count as one entry.
        val destination = mOriginalList.filter {
            it.location.equals(location.location, true)
        }
        // An existing match is not moved or refreshed, so repeating a search keeps its original
        // place in the history.
        if (destination.none()) {
            mOriginalList.add(location)
        }
        // The whole history is serialised and written again on each call; the displayed five are
        // not refreshed here.
        val jsonRecentSearches = Gson().toJson(mOriginalList)
        PreferenceManager.setStringPref(this, "recent_searches", jsonRecentSearches)

    }

    /**
     * With location permission, popular cities are loaded after trying to resolve the last location
     * to an address; a null location or no address keeps the country passed in. Without
     * permission they load right away using the country passed in.
     */
    private fun getLastKnownLocation() {
        // Getting last known location
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationClient.lastLocation.addOnSuccessListener { location: android.location.Location? ->
                // The last known location can be null.
                if (location == null) lifecycleScope.launch { setBigCities() }
                location?.also {
                    val geoCoder = Geocoder(this)
                    // From API 33 the geocoder answers through a callback; earlier versions use
                    // the blocking overload, which runs on an I/O thread.
                    if (Build.VERSION.SDK_INT >= 33) {
                        geoCoder.getFromLocation(
                            it.latitude,
                            it.longitude,
                            1,
                            object : Geocoder.GeocodeListener {
                                override fun onGeocode(listOfAddresses: MutableList<Address>) {
                                    if (listOfAddresses.isNotEmpty()) {
                                        // Only the first address is requested and used; if it has
                                        // no country name, mCountry becomes null and the request
                                        // sends an empty string.
                                        mCountry = listOfAddresses[0].countryName
                                    }
                                    lifecycleScope.launch {
                                        setBigCities()
                                    }
                                }

                                override fun onError(errorMessage: String?) {
                                    // A geocoding error still loads popular cities, using
                                    // whichever country mCountry already holds.
                                    lifecycleScope.launch { setBigCities() }
                                }
                            }
                        )
                    } else {
                        lifecycleScope.launch {
                            val listOfAddresses = withContext(Dispatchers.IO) {
                                runCatching {
                                    geoCoder.getFromLocation(
                                        it.latitude,
                                        it.longitude,
                                        1
                                    )
                                }.getOrNull()
                            }
                            // runCatching turns a geocoder exception into null, so a failed lookup
                            // and an empty result both keep the current country.
                            if (listOfAddresses.isNullOrEmpty().not()){
                                mCountry = listOfAddresses!![0].countryName
                            }
                            setBigCities()
                        }
                    }
                }
            }
        } else {
            lifecycleScope.launch {
                setBigCities()
            }
        }
    }

    /**
     * A grid of three columns shows the cities; the progress indicator is hidden at the end on
     * success, error and failure alike.
     */
    suspend fun setBigCities() {
        binding.recyclerPopularLocations.layoutManager = GridLayoutManager(this, 3)

        // Getting big cities
        var response: Response<JsonObject> = Response.success(JsonObject())
        // The response starts as an empty success so the variable is always assigned; a thrown
        // call goes to onFailure instead of reaching the body checks.
        runCatching {
            response = viewModel.getWorldBigCities(
                Constants.getApiAuthTokenString(),
                mCountry ?: ""
            )
        }.onSuccess {
            // Only 2xx responses are parsed; any other status shows the empty text and a toast.
            if (response.isSuccessful) {
                response.body()?.also {
                    // A body without "Locations" gives a null array, Gson returns null for it, and
                    // then neither the adapter nor the empty text changes.
                    val jsonLocationsArray = it.getAsJsonArray("Locations")

                    val itemType = object : TypeToken<List<Location>>() {}.type
                    val bigCities: List<Location>? = Gson().fromJson(jsonLocationsArray, itemType)
                    bigCities?.also { bigCitiesList ->
                        binding.recyclerPopularLocations.adapter =
                            PopularLocationsAdapter(bigCitiesList as ArrayList<Location>, this)
                        binding.txtNoPopularLocations.visibility = View.GONE
                    }
                }
            } else {
                // The empty text is shown on a non-2xx status here and also in onFailure below.
                binding.txtNoPopularLocations.visibility = View.VISIBLE
                Constants.showShortToast(this, getString(R.string.could_not_get_cities))
            }
        }.onFailure {
            binding.txtNoPopularLocations.visibility = View.VISIBLE
            Constants.logErrorWithTag(this::class.java.simpleName, it.message.toString())
            Constants.showShortToast(
                this@SearchActivity,
                getString(R.string.could_not_get_cities)
            )
        }
        // Runs after both branches, so the spinner never stays visible after the request ends.
        binding.popularLocationsProgress.visibility = View.GONE
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener {
            // Leaving by the back button tells the caller that no location was chosen.
            setResult(RESULT_CANCELED)
            finish()
        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The pending search is cancelled before the length check, so shortening the text
                // below three characters also stops a search in flight.
                mSearchJob?.cancel()
                if (s == null || s.length < 3) {
                    // One or two characters show the clear icon but hide the dropdown; an empty
                    // field hides both.
                    binding.txtInputLayout.isEndIconVisible = s != null && s.isNotEmpty()
                    binding.cardSearchDropdown.visibility = View.GONE
                } else {
                    // Each text change of three or more characters starts a new search and cancels
                    // the previous one, so only the latest results are left on screen.
                    mSearchJob = lifecycleScope.launch {
                        // The length is checked before trimming, so "  a" passes the check and is
                        // searched as "a".
                        search(s.toString().trim())
                    }
                }
            }
        })

        binding.txtInputLayout.isEndIconVisible = false
        // Clearing the text also fires afterTextChanged with empty text, which cancels any running
        // search.
        binding.txtInputLayout.setEndIconOnClickListener {
            binding.edtSearch.text!!.clear()
            binding.txtInputLayout.isEndIconVisible = false
            binding.cardSearchDropdown.visibility = View.GONE
        }

        binding.txtClear.setOnClickListener {
            // Clearing empties the displayed copy, mOriginalList and the stored preference.
            mRecentSearches.clear()
            mOriginalList.clear()
            // The adapter holds mRecentSearches, so clearing that list and notifying empties the
            // visible rows.
            binding.recyclerRecentSearches.adapter!!.notifyDataSetChanged()
            PreferenceManager.removePref(this, "recent_searches")
        }
    }

    /**
     * Returns only an id and a search type to the calling activity, then finishes.
     */
    fun setLocationInHomeFragment(locationId: String, searchType: String) {
        val intent = Intent()
        intent.apply {
            putExtra("locationId", locationId)
            putExtra("searchType", searchType)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Same as the other overload, but it also returns the coordinates as Double extras.
     */
    fun setLocationInHomeFragment(
        latitude: Double,
        longitude: Double,
        locationId: String,
        searchType: String
    ) {
        val intent = Intent()
        intent.apply {
            putExtra("latitude", latitude)
            putExtra("longitude", longitude)
            putExtra("searchType", searchType)
            putExtra("locationId", locationId)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    suspend fun search(searchText: String) {
        // Starts as an empty success so the variable is always assigned; network or parsing
        // exceptions go to onFailure and only get logged.
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = viewModel.getSearchCountryStateCityAndLocation(
                Constants.getApiAuthTokenString(),
                searchText
            )
        }.onSuccess {
            if (response.isSuccessful) {
                response.body()?.also {
                    // A body without a "data" object leaves the dropdown as it was.
                    val dataJsonObject = it.asJsonObject.getAsJsonObject("data")
                    dataJsonObject?.also {
                        // A key holding JSON null becomes an empty array, so Gson yields an empty
                        // list and that group shows no rows.
                        val stationsJsonObject =
                            if (dataJsonObject["stations"].isJsonNull) JsonArray()
                            else dataJsonObject.getAsJsonArray("stations")
                        val citiesJsonObject =
                            if (dataJsonObject["cities"].isJsonNull) JsonArray()
                            else dataJsonObject.getAsJsonArray("cities")
                        val statesJsonObject =
                            if (dataJsonObject["states"].isJsonNull) JsonArray()
                            else dataJsonObject.getAsJsonArray("states")
                        val countriesJsonObject =
                            if (dataJsonObject["countries"].isJsonNull) JsonArray()
                            else dataJsonObject.getAsJsonArray("countries")

                        // Each of the four groups is parsed into Location items with the same list
                        // type token.
                        val itemType = object : TypeToken<List<Location>>() {}.type
                        val stations: List<Location>? = Gson().fromJson(stationsJsonObject, itemType)
                        val cities: List<Location>? = Gson().fromJson(citiesJsonObject, itemType)
                        val states: List<Location>? = Gson().fromJson(statesJsonObject, itemType)
                        val countries: List<Location>? = Gson().fromJson(countriesJsonObject, itemType)

                        // This layout manager reports that it cannot scroll vertically, so the
                        // rows do not scroll inside the list itself; the same holds for the other
                        // three groups.
                        binding.recyclerStations.layoutManager = object : LinearLayoutManager(this) {
                            override fun canScrollVertically() = false
                        }
                        // Every group's adapter gets the saved AQI standard and its ranges along
                        // with the items.
                        binding.recyclerStations.adapter =
                            SearchResultsAdapter(
                                stations as ArrayList<Location>,
                                this,
                                mSavedAQIStandard,
                                mAQIRangesAndSections
                            )
                        binding.recyclerCities.layoutManager = object : LinearLayoutManager(this) {
                            override fun canScrollVertically() = false
                        }
                        binding.recyclerCities.adapter =
                            SearchResultsAdapter(
                                cities as ArrayList<Location>,
                                this,
                                mSavedAQIStandard,
                                mAQIRangesAndSections
                            )
                        binding.recyclerStates.layoutManager = object : LinearLayoutManager(this) {
                            override fun canScrollVertically() = false
                        }
                        binding.recyclerStates.adapter =
                            SearchResultsAdapter(
                                states as ArrayList<Location>,
                                this,
                                mSavedAQIStandard,
                                mAQIRangesAndSections
                            )
                        binding.recyclerCountries.layoutManager = object : LinearLayoutManager(this) {
                            override fun canScrollVertically() = false
                        }
                        binding.recyclerCountries.adapter =
                            SearchResultsAdapter(
                                countries as ArrayList<Location>,
                                this,
                                mSavedAQIStandard,
                                mAQIRangesAndSections
                            )

                        // The dropdown and clear icon are shown only after all four groups are
                        // bound, so a failed or non-2xx search never opens the dropdown.
                        binding.txtInputLayout.isEndIconVisible = true
                        binding.cardSearchDropdown.visibility = View.VISIBLE
                    }
                }
            } else {
                // A non-2xx search only writes the response message to the debug log; the user
                // sees no toast.
                Constants.logDebugWithTag(this::class.java.simpleName, response.message())
            }
        }.onFailure {
            // Exceptions thrown while searching or binding the results are logged only, and the
            // dropdown keeps its current state.
            Constants.logErrorWithTag(this::class.java.simpleName, it.message.toString())
        }
    }
}
