/*
 * Lets the user choose the place the app's home-screen widgets report on: either the device's
 * current position, resolved to the nearest known location, or a location picked from a text
 * search. The choice is stored in PreferenceManager under "is_widget_current_location",
 * "widget_location_id" and "widget_search_type", and setup reads these back to restore the
 * previous choice when the screen opens. The current-position path runs getLastKnownLocation, then
 * a permission request or the cached fix, then a single fresh fix if nothing is cached, then
 * getNearestLocation and setWidgetToCurrentLocation. Every selection ends in sendWidgetUpdate,
 * which writes new state into each placed widget and redraws it. Network calls run in
 * lifecycleScope coroutines, so they are cancelled when the activity is destroyed.
 */
package com.app.widgets.widget.activities

import androidx.appcompat.app.AppCompatActivity
import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.R
import com.app.databinding.ActivityWidgetsSetupBinding
import com.app.home_screen.HomeViewModel
import com.app.home_screen.model.Location
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.app.widgets.widget.adapters.SearchResultsAdapter
import com.app.widgets.widget_glance.AQIWidget
import com.app.widgets.widget_glance.AQIWidgetMedium
import com.app.widgets.widget_glance.AQIWidgetSmall
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

@AndroidEntryPoint(AppCompatActivity::class)
class WidgetsSetupActivity: Hilt_WidgetsSetupActivity()
{

    /**
     * Assigned in onCreate before setup runs. Every view access in this class depends on it, so
     * touching it earlier throws because it is lateinit.
     */
    lateinit var binding: ActivityWidgetsSetupBinding
    private lateinit var viewModel: HomeViewModel
    private lateinit var preferenceManager: PreferenceManager

    /**
     * Created in setup and shared by getLastKnownLocation and requestNewLocationData.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Holds the coroutine for the most recent search. It stays null until the first non-empty text
     * is typed.
     */
    private var searchJob: Job? = null

    /**
     * The binding must be inflated and set as the content view before setup, because setup and the
     * listeners it registers read views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWidgetsSetupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    /**
     * Sizes the search dropdown once, after the first layout pass, when the root height and the
     * card's top position are known.
     */
    private fun setSearchDropdownHeight()
    {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself right away, so the resize happens once and is not
                // repeated on every later layout.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Let the dropdown fill the space below its top edge
                val layoutParams = binding.cardSearchDropdown.layoutParams
                // For example, a root 2000 px tall with the card's top at 600 px gives the card a
                // height of 1400 px.
                layoutParams.height = binding.root.height - binding.cardSearchDropdown.top
                binding.cardSearchDropdown.layoutParams = layoutParams
            }
        })
    }

    /**
     * The order matters: the view model, preferences and location client are all assigned before
     * any restore path or listener can use them.
     */
    private fun setup()
    {
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        preferenceManager = PreferenceManager(this)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        setSearchDropdownHeight()

        // The current-location flag is checked first. When it is true, any stored location id and
        // search type are ignored, even if they are still saved.
        if (preferenceManager.getBooleanPref(
                "is_widget_current_location"))
        {
            getLastKnownLocation()
        }
        else
        {
            val locationId = preferenceManager.getStringPref(
                "widget_location_id"
            )

            val searchType = preferenceManager.getStringPref(
                "widget_search_type"
            )

            // On a first open nothing is stored, so nothing is fetched and the screen waits for
            // the user to search or tap locate.
            if (!locationId.isNullOrEmpty() && !searchType.isNullOrEmpty())
            {
                lifecycleScope.launch {
                    getLocationDetails(locationId, searchType)
                }
            }
        }
        setListeners()
    }


    /**
     * Fetches the stored location by id and search type, and makes the first match the widget's
     * location again. That rewrites the same preferences and triggers a widget refresh.
     */
    suspend fun getLocationDetails(locationId: String, searchType: String) {

        // Starts as an empty success so the var has a value. If the call throws, onFailure runs
        // instead and this placeholder is never read.
        var locationDetailsResponse: Response<JsonObject> = Response.success(JsonObject())

        runCatching {
            locationDetailsResponse = viewModel.getLocationDetails(
                Constants.getApiAuthTokenString(),
                locationId,
                searchType
            )
        }.onSuccess {
            if (locationDetailsResponse.isSuccessful && locationDetailsResponse.body() != null)
            {
                // A body that contains a "status" key is treated as carrying no locations, and
                // nothing changes.
                if (!locationDetailsResponse.body()!!.has("status"))
                {
                    val locationsJsonArray = locationDetailsResponse.body()!!.asJsonObject.get("Locations").asJsonArray
                    val itemType = object : TypeToken<List<Location>>() {}.type
                    val locations: List<Location> = Gson().fromJson(locationsJsonArray, itemType)
                    Constants.logDebugWithTag(javaClass.simpleName, locations.toString())
                    if (locations.isNotEmpty())
                    {
                        // Only the first returned location is used; any further matches are
                        // dropped.
                        setWidgetLocation(locations[0])
                    }
                }
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }



    /**
     * Registers the back, search-text and locate-me handlers. It is called once from setup.
     */
    private fun setListeners()
    {
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.edtSearch.addTextChangedListener { text ->
            val searchText = text.toString()
            // Every text change cancels the previous search coroutine and starts its own, so only
            // the latest text's results are applied. Clearing the field hides the dropdown instead of
            // searching.
            searchJob?.cancel()
            if (searchText.isNotEmpty())
            {
                searchJob = lifecycleScope.launch {
                    search(searchText)
                }
            }
            else
            {
                binding.cardSearchDropdown.visibility = View.GONE
            }
        }

        binding.txtLocateMe.setOnClickListener {
            getLastKnownLocation()
        }
    }


    /**
     * Shown only when location permission is denied and no rationale applies. Yes opens this app's
     * system settings page, and No just closes the dialog.
     */
    fun showSettingsAlertDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage(getString(R.string.this_app_need_allow_permission))
        alertDialogBuilder.setPositiveButton(getString(R.string.yes)) { dialog, which ->
            launchSettingsScreen()
        }
        alertDialogBuilder.setNegativeButton(getString(R.string.no)) { dialog, which ->
            // Handle other button click if needed
        }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }


    /**
     * Registered as a property initializer so the registration exists before the activity starts,
     * which the Activity Result API requires.
     */
    private val locationPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->

        when
        {
            // Fine location is checked first, so when both permissions are granted this branch
            // runs. Either grant leads back into getLastKnownLocation, which then takes its
            // permission-granted path.
            permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true -> {
                // Precise location access granted.
                getLastKnownLocation()
            }

            permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true -> {
                // Only approximate location access granted.
                getLastKnownLocation()
            }
            else ->
            {
                when
                {
                    // Android returns true here when the user has denied the permission but can
                    // still be asked again. It returns false once further prompts are blocked,
                    // which routes to the settings dialog.
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                    -> {
                        // Location permission is denied, but the request can still be explained to the user.
                        Constants.showShortToast(this,
                            getString(R.string.if_you_dont_wish_to_share_location)
                        )
                    }
                    else ->
                    {
                        // Location permission is denied. The system will not display the permission request
                        // dialog again.
                        showSettingsAlertDialog()
                    }
                }
            }
        }
    }


    /**
     * The "package" URI with this app's package name makes the system open this app's own details
     * screen.
     */
    private fun launchSettingsScreen() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }


    /**
     * Entry point for locating the device. It is used by the locate button, by the restore path in
     * setup and by the permission callback.
     */
    fun getLastKnownLocation()
    {
        if ((ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) &&
            (ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED))
        {
            // When this preference is true, no permission request is launched and the call does
            // nothing further.
            val isShowDesiredLocationPopup = preferenceManager.getDesiredLocationPopupPref()
            if (!isShowDesiredLocationPopup)
            {
                locationPermissionRequest.launch(arrayOf(
                    ACCESS_FINE_LOCATION,
                    ACCESS_COARSE_LOCATION)
                )
            }
        }
        else
        {
            // The cached fix can be null, for example when the device has not determined a
            // location recently. The null case falls through to requestNewLocationData.
            val locationResult = fusedLocationClient.lastLocation
            locationResult.addOnSuccessListener { location ->
                if (location != null)
                {
                    lifecycleScope.launch {
                        getNearestLocation(location.latitude.toString(), location.longitude.toString())
                    }
                }
                else
                {
                    requestNewLocationData()
                }
            }
        }
    }

    //called if current location is null and update the widget accordingly
    fun requestNewLocationData() {
        // Asks for one high-accuracy fix. The interval is 10 s, updates may arrive as often as
        // every 5 s, and setMaxUpdates(1) ends the request after the first result.
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY, 10000L
        ).apply {
            setMinUpdateIntervalMillis(5000L)
            setMaxUpdates(1)
        }.build()

        // requestLocationUpdates needs a location permission, so without one the method returns
        // quietly and no location is obtained.
        if ((ActivityCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) &&
            (ActivityCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED)) {
            // Permission not granted
            return
        }
        // Passing the main looper delivers locationCallback on the main thread, where it can use
        // lifecycleScope and the views.
        fusedLocationClient.requestLocationUpdates(
            locationRequest, locationCallback, Looper.getMainLooper()
            )
    }

    /**
     * Receives the single fix from requestNewLocationData. A null lastLocation is ignored, leaving
     * the widget unchanged.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            //  Handle the new location data received
            //  locationResult.lastLocation will contain the latest location data
            val lastLocation = locationResult.lastLocation

                lastLocation?.let {
                    lifecycleScope.launch {
                        getNearestLocation(it.latitude.toString(), it.longitude.toString())
                    }
                }
        }
    }

    /**
     * Sends the coordinates as strings to the view model. If the response lists any locations, the
     * first one becomes the current-location choice.
     */
    suspend fun getNearestLocation(lat: String, lon: String)
    {
        var nearestLocationResponse: Response<JsonObject> = Response.success(JsonObject())

        runCatching {
            nearestLocationResponse = viewModel.getNearestLocation(
                Constants.getApiAuthTokenString(),
                lat,
                lon,
                1
            )
        }.onSuccess {
            if (nearestLocationResponse.isSuccessful && nearestLocationResponse.body() != null)
            {
                // As in getLocationDetails, a "status" key in the body means no usable locations.
                if (!nearestLocationResponse.body()!!.has("status"))
                {
                    val locationsJsonArray = nearestLocationResponse.body()!!.asJsonObject.get("Locations").asJsonArray
                    val itemType = object : TypeToken<List<Location>>() {}.type
                    val locations: List<Location> = Gson().fromJson(locationsJsonArray, itemType)
                    if (locations.isNotEmpty())
                    {
                        setWidgetToCurrentLocation(locations[0])
                    }
                }
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    /**
     * Runs a text search and fills four result lists: stations, cities, states and countries. Then
     * it shows the dropdown. A newer keystroke cancels this coroutine through searchJob.
     */
    suspend fun search(searchText: String)
    {
        var response: Response<JsonObject> = Response.success(JsonObject())

        runCatching {
            response = viewModel.getSearchCountryStateCityAndLocation(
                Constants.getApiAuthTokenString(), searchText
            )
        }.onSuccess {
            if (response.isSuccessful)
            {
                if (response.body() != null)
                {
                    val jsonData = response.body()!!.asJsonObject.getAsJsonObject("data")
                    // A body without a "data" object leaves the dropdown as it was.
                    if (jsonData != null)
                    {
                        var jsonStations = JsonArray()
                        // A category that is JSON null becomes an empty array, so Gson yields an
                        // empty list and that section shows no rows.
                        if (!jsonData.get("stations").isJsonNull)
                        {
                            jsonStations = jsonData.getAsJsonArray("stations")
                        }
                        var jsonCities = JsonArray()
                        if (!jsonData.get("cities").isJsonNull)
                        {
                            jsonCities = jsonData.getAsJsonArray("cities")
                        }
                        var jsonStates = JsonArray()
                        if (!jsonData.get("states").isJsonNull)
                        {
                            jsonStates = jsonData.getAsJsonArray("states")
                        }
                        var jsonCountries = JsonArray()
                        if (!jsonData.get("countries").isJsonNull)
                        {
                            jsonCountries = jsonData.getAsJsonArray("countries")
                        }

                        val itemType = object : TypeToken<List<Location>>() {}.type
                        val stations: List<Location>? = Gson().fromJson(jsonStations, itemType)
                        val cities: List<Location>? = Gson().fromJson(jsonCities, itemType)
                        val states: List<Location>? = Gson().fromJson(jsonStates, itemType)
                        val countries: List<Location>? = Gson().fromJson(jsonCountries, itemType)

                        // Vertical scrolling is turned off for each result list, so the lists do
                        // not scroll on their own inside the dropdown.
                        binding.recyclerStations.layoutManager = object : LinearLayoutManager(this@WidgetsSetupActivity) {
                            override fun canScrollVertically(): Boolean = false
                        }
                        // Each search builds new adapters, replacing the previous results rather
                        // than merging with them.
                        binding.recyclerStations.adapter =
                            SearchResultsAdapter(stations as ArrayList<Location>, this@WidgetsSetupActivity)

                        binding.recyclerCities.layoutManager = object : LinearLayoutManager(this@WidgetsSetupActivity) {
                            override fun canScrollVertically(): Boolean = false
                        }
                        binding.recyclerCities.adapter =
                            SearchResultsAdapter(cities as ArrayList<Location>, this@WidgetsSetupActivity)

                        binding.recyclerStates.layoutManager = object : LinearLayoutManager(this@WidgetsSetupActivity) {
                            override fun canScrollVertically(): Boolean = false
                        }
                        binding.recyclerStates.adapter =
                            SearchResultsAdapter(states as ArrayList<Location>, this@WidgetsSetupActivity)

                        binding.recyclerCountries.layoutManager = object : LinearLayoutManager(this@WidgetsSetupActivity) {
                            override fun canScrollVertically(): Boolean = false
                        }
                        binding.recyclerCountries.adapter =
                            SearchResultsAdapter(countries as ArrayList<Location>, this@WidgetsSetupActivity)

                        // The dropdown becomes visible only after all four lists have their
                        // adapters.
                        binding.cardSearchDropdown.visibility = View.VISIBLE
                    }
                }
            }
            else
            {
                // A non-successful HTTP response is only logged, and the dropdown is not changed.
                Constants.logDebugWithTag(javaClass.simpleName, response.message())
            }
        }.onFailure {
            Constants.logErrorWithTag(javaClass.simpleName, it.message.toString())
        }

    }

    /**
     * Saves an explicit location choice and clears the current-location flag, so setup restores
     * this location by id on the next open.
     */
    fun setWidgetLocation(location: Location)
    {
        preferenceManager.setBooleanPref(
            "is_widget_current_location", false)

        preferenceManager.setStringPref(
            "widget_location_id", location.locationId)

        preferenceManager.setStringPref(
            "widget_search_type", location.searchType)

        binding.txtSelectedLocationValue.text = location.location
        binding.txtLocationName.text = location.location
        // Clearing the search text fires the text listener with empty input. That cancels any
        // pending search and hides the dropdown.
        binding.edtSearch.setText("")

        lifecycleScope.launch {
            sendWidgetUpdate()
        }
    }

    /**
     * Sets only the flag. The previously stored id and search type stay in preferences but are
     * skipped by setup while the flag is true. The search text is not cleared here.
     */
    private fun setWidgetToCurrentLocation(location: Location)
    {
        preferenceManager.setBooleanPref(
            "is_widget_current_location", true)

        binding.txtSelectedLocationValue.text = location.location
        binding.txtLocationName.text = location.location

        lifecycleScope.launch {
            sendWidgetUpdate()
        }
    }


    /**
     * Refreshes every placed instance of the three widget sizes. When a size has no instances on
     * the home screen, its loop does nothing.
     */
    internal suspend fun sendWidgetUpdate()
    {
        val manager = GlanceAppWidgetManager(this@WidgetsSetupActivity)

        for (glanceId in manager.getGlanceIds(AQIWidgetSmall::class.java))
        {
            updateAppWidgetState(
                this@WidgetsSetupActivity, PreferencesGlanceStateDefinition, glanceId) { prefs ->
                MarkWidgetLoading(glanceId)(prefs).apply {
                    // Each widget's state is marked loading and stores its own glance id and the
                    // time of this request, so the update below sees a changed state even when a
                    // running fetch writes the old place back first.
                    this[stringPreferencesKey("glance_id")] = glanceId.toString()
                    this[longPreferencesKey("update_time")] = System.currentTimeMillis()
                }
            }
            // The state is written first, so the redraw reads the new values.
            AQIWidgetSmall().update(this@WidgetsSetupActivity, glanceId)
        }

        // The medium widgets follow the same steps as the small ones above.
        for (glanceId in manager.getGlanceIds(AQIWidgetMedium::class.java))
        {
            updateAppWidgetState(
                this@WidgetsSetupActivity, PreferencesGlanceStateDefinition, glanceId) { prefs ->
                MarkWidgetLoading(glanceId)(prefs).apply {
                    this[stringPreferencesKey("glance_id")] = glanceId.toString()
                    this[longPreferencesKey("update_time")] = System.currentTimeMillis()
                }
            }
            AQIWidgetMedium().update(this@WidgetsSetupActivity, glanceId)
        }

        // The same steps again for the remaining widget size.
        for (glanceId in manager.getGlanceIds(AQIWidget::class.java))
        {
            updateAppWidgetState(
                this@WidgetsSetupActivity, PreferencesGlanceStateDefinition, glanceId) { prefs ->
                MarkWidgetLoading(glanceId)(prefs).apply {
                    this[stringPreferencesKey("glance_id")] = glanceId.toString()
                    this[longPreferencesKey("update_time")] = System.currentTimeMillis()
                }
            }
            AQIWidget().update(this@WidgetsSetupActivity, glanceId)
        }
    }

}
