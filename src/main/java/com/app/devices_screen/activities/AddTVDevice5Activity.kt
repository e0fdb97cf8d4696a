/*
 * Collects the last step of adding a TV device, which is a device name, a place, a sub-location
 * and a typed location, and turns the choices carried in from earlier screens into one theme JSON
 * object. setup() reads the devices, parameters, location and theme from the launching Intent and
 * then wires the click listeners. The country, state and city popups load their lists from
 * DevicesViewModel in lifecycleScope coroutines, while the location and sub-location lists come
 * from fixed arrays in Constants. When the scan button passes validation, prepareJsonData() builds
 * the payload and launchQRCodeActivity() hands it, with the form text, to AddTVScanQRActivity.
 */
package com.app.devices_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ActivityAddTvdevice5Binding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.AddTVDeviceCountryAdapter
import com.app.devices_screen.adapters.AddTVDeviceLocationDropdownAdapter
import com.app.devices_screen.model.AddDeviceCountry
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.model.TVTheme
import com.app.home_screen.model.Location
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hilt entry point declared with an explicit base, so the class extends the generated
 * Hilt_AddTVDevice5Activity, which in turn extends AppCompatActivity.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class AddTVDevice5Activity : Hilt_AddTVDevice5Activity() {

    private lateinit var binding: ActivityAddTvdevice5Binding
    private lateinit var mViewModel: DevicesViewModel
    /**
     * Country id passed to the states lookup when the state dropdown is tapped; it keeps this
     * starting value unless something outside this class changes it.
     */
    var currentCountryId = 101
    /**
     * Stays null until a state is chosen, and the scan button and the city dropdown both refuse to
     * go on while it is null.
     */
    var currentStateId: Int? = null
    var currentCityId: Int? = null
    /**
     * Decides which sub-location list the "placed at" dropdown shows; with this starting value the
     * Home list is used.
     */
    var currentLocation = "Home"
    var currentSubLocation = ""
    /**
     * Filled in by getLastKnownLocation() from the fused provider's last fix; both values stay 0.0
     * until a fix arrives.
     */
    var currentLatitude = 0.0
    var currentLongitude = 0.0
    var deviceType = ""
    private var mPreferenceManager: PreferenceManager? = null

    /**
     * Filled from the "device_list" extra and walked in order by prepareJsonData(), where the list
     * position matters for setup type 2.
     */
    lateinit var mArrayOfSelectedDevices: ArrayList<Device>
    var mSelectedLocation: Location? = null
    lateinit var mArrayOfSelectedParameters: ArrayList<Parameter>
    /**
     * Per-device parameter lists for comparison setup: list 1 goes to the first selected device
     * and list 2 to the second.
     */
    lateinit var mArrayOfSelectedDeviceParametersComparison1: ArrayList<Parameter>
    lateinit var mArrayOfSelectedDeviceParametersComparison2: ArrayList<Parameter>
    lateinit var mArrayOfSelectedLocationParametersComparison: ArrayList<com.app.home_screen.model.Parameter>
    var mCurrentTheme: TVTheme? = null
    /**
     * Picks the payload shape in prepareJsonData(): 1 gives every device the same parameters, 2
     * gives each device its own list plus a real location.
     */
    var mCurrentSetupType = 1
    private var mClientLogo = ""

    /**
     * Ordinals (COUNTRY = 0 through SUBLOCATION = 4) are passed as plain Int codes to the dropdown
     * adapters and matched in changeDropdownText().
     */
    enum class IsFrom {
        COUNTRY, STATE, CITY, LOCATION, SUBLOCATION
    }

    /**
     * Initialised in setup(), so getLastKnownLocation() must not run before onCreate() has
     * finished.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddTvdevice5Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView(), so the listeners that setup() attaches find an inflated
        // binding.
        setup()
    }

    @Suppress("DEPRECATION")
    private fun setup() {
        // Scoped to this activity, so the same DevicesViewModel instance is reused across
        // configuration changes.
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        mPreferenceManager = PreferenceManager(this)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        if (intent != null) {
            // Each extra is cast straight to its expected type, so the previous screen must supply
            // every key read here with the matching type.
            mArrayOfSelectedDevices = intent.getSerializableExtra("device_list") as ArrayList<Device>
            mSelectedLocation = intent.getSerializableExtra("location") as Location?
            mCurrentSetupType = intent.getIntExtra("setup_type", 1)
            mArrayOfSelectedParameters = intent.getSerializableExtra("listOfParameters") as ArrayList<Parameter>
            mArrayOfSelectedDeviceParametersComparison1 = intent.getSerializableExtra("listOfParametersDevice1") as ArrayList<Parameter>
            mArrayOfSelectedDeviceParametersComparison2 = intent.getSerializableExtra("listOfParametersDevice2") as ArrayList<Parameter>
            mArrayOfSelectedLocationParametersComparison = intent.getSerializableExtra("listOfParametersLocation") as ArrayList<com.app.home_screen.model.Parameter>
            mCurrentTheme = intent.getSerializableExtra("theme") as TVTheme
            // Falls back to an empty string so the "client_logo" field is always a string.
            mClientLogo = intent.getStringExtra("clientLogo") ?: ""
        }

        setListeners()
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener { finish() }
        // Checks run in order and stop at the first failure: device name, then state, then city,
        // then the typed location name. Only when all four pass is the JSON built.
        binding.txtScanQrCode.setOnClickListener {
            if (binding.deviceNameInputText.text.toString().trim().isEmpty()) {
                binding.deviceNameInputText.error = getString(R.string.provide_device_name)
            } else if (currentStateId == null) {
                Constants.showShortToast(this, getString(R.string.please_select_a_state))
            } else if (currentCityId == null) {
                Constants.showShortToast(this, getString(R.string.please_select_a_city))
            } else if (binding.typeYourLocationInputText.text.toString().trim().isEmpty()) {
                binding.typeYourLocationInputText.error = getString(R.string.provide_location_name)
            } else {
                prepareJsonData()
            }
        }
        binding.txtCountryDropdown.setOnClickListener { showCountriesDropdown() }
        // Uses currentCountryId at tap time, so the states list always matches the latest country
        // id.
        binding.txtStateDropdown.setOnClickListener { showStatesDropdown(currentCountryId) }
        // A city list needs a state id, so without one only a toast is shown.
        binding.txtCityDropdown.setOnClickListener {
            if (currentStateId != null)
                showCitiesDropdown(currentStateId!!)
            else
                Constants.showShortToast(this, getString(R.string.please_select_a_state))
        }
        binding.txtLocationDropdown.setOnClickListener { showLocationDropdown() }
        // Passes the current location label, so the sub-location choices follow whatever location
        // is set when the dropdown is tapped.
        binding.txtPlacedAtDropdown.setOnClickListener { showSubLocationDropdown(currentLocation) }
        binding.llLocateMe.setOnClickListener { getLastKnownLocation() }
    }

    /**
     * Builds the theme object with keys id, devices, locations and client_logo. If the setup type
     * is neither 1 nor 2, or no theme was received, the object stays empty and is still passed on.
     */
    private fun prepareJsonData() {
        val currentTheme = JSONObject()
        // Single-view setup: each device gets a "parameters" array holding the sensorid of every
        // entry in mArrayOfSelectedParameters.
        if(mCurrentSetupType == 1 && mCurrentTheme != null) {
            val devicesArray = JSONArray()
            for(currentDevice in mArrayOfSelectedDevices) {
                val deviceJson = JSONObject()
                deviceJson.put("serialNo", currentDevice.serialNo)
                val parametersJsonArray = JSONArray()
                // The inner loop does not depend on the device, so two devices with parameters
                // [s1, s2] each get parameters [s1, s2].
                for(parameter in mArrayOfSelectedParameters) {
                    parametersJsonArray.put(parameter.sensorid)
                }
                deviceJson.put("parameters", parametersJsonArray)
                devicesArray.put(deviceJson)
            }
            val locationsArray = JSONArray()
            val locationJson = JSONObject()
            // In this setup no location is attached; a single placeholder entry with empty strings
            // and an empty parameters array keeps the "locations" array at one element.
            locationJson.put("locationId", "")
            locationJson.put("searchType", "")
            locationJson.put("parameters", JSONArray())
            locationsArray.put(locationJson)
            currentTheme.put("id", mCurrentTheme!!.id)
            currentTheme.put("devices", devicesArray)
            currentTheme.put("locations", locationsArray)
            currentTheme.put("client_logo", mClientLogo)
            // Prints the finished payload through the error-level logger under the tag "JSON".
            Constants.logErrorWithTag("JSON", currentTheme.toString())
        } else if(mCurrentSetupType == 2 && mCurrentTheme != null) {

            val devicesArray = JSONArray()
            // Comparison setup: the index decides which parameter list a device gets. With devices
            // A and B, comparison list 1 [s1, s2] and list 2 [s3], the result is [{serialNo: A,
            // parameters: [s1, s2]}, {serialNo: B, parameters: [s3]}].
            for((deviceIndex, currentDevice) in mArrayOfSelectedDevices.withIndex()) {
                val deviceJson = JSONObject()
                deviceJson.put("serialNo", currentDevice.serialNo)

                // Only indices 0 and 1 are matched, so a third or later device is written with its
                // serialNo and no "parameters" key.
                when(deviceIndex) {
                    0 -> {
                        val parametersJsonArray = JSONArray()
                        for(parameter in mArrayOfSelectedDeviceParametersComparison1) {
                            parametersJsonArray.put(parameter.sensorid)
                        }
                        deviceJson.put("parameters", parametersJsonArray)
                    }
                    1 -> {
                        val parametersJsonArray = JSONArray()
                        for(parameter in mArrayOfSelectedDeviceParametersComparison2) {
                            parametersJsonArray.put(parameter.sensorid)
                        }
                        deviceJson.put("parameters", parametersJsonArray)
                    }
                }
                devicesArray.put(deviceJson)
            }
            val locationsArray = JSONArray()
            val locationJson = JSONObject()
            // With a chosen location, its id and search type are copied and its parameters are
            // listed by senDevId, unlike the device arrays, which use sensorid.
            if(mSelectedLocation != null) {
                locationJson.put("locationId", mSelectedLocation!!.locationId)
                locationJson.put("searchType", mSelectedLocation!!.searchType)
                val parametersJsonArray = JSONArray()
                for(parameter in mArrayOfSelectedLocationParametersComparison) {
                    parametersJsonArray.put(parameter.senDevId)
                }
                locationJson.put("parameters", parametersJsonArray)
            } else {
                locationJson.put("locationId", "")
                locationJson.put("searchType", "")
                locationJson.put("parameters", JSONArray())
            }
            locationsArray.put(locationJson)
            currentTheme.put("id", mCurrentTheme!!.id)
            currentTheme.put("devices", devicesArray)
            currentTheme.put("locations", locationsArray)
            currentTheme.put("client_logo", mClientLogo)
            Constants.logErrorWithTag("JSON", currentTheme.toString())
        }
        // Runs after both branches, so the scan screen opens even when the object is empty.
        launchQRCodeActivity(currentTheme)
    }

    /**
     * The theme travels as a JSON string in the "currentTheme" extra next to the form values, and
     * the name and typed location are trimmed first.
     */
    private fun launchQRCodeActivity(currentTheme: JSONObject) {
        val intent = Intent(this@AddTVDevice5Activity, AddTVScanQRActivity::class.java)
        intent.putExtra("currentTheme", currentTheme.toString())
        intent.putExtra("deviceName", binding.deviceNameInputText.text.toString().trim())
        // The dropdown texts are put as CharSequence values, not converted with toString() like
        // the other fields.
        intent.putExtra("deviceLocationType", binding.txtLocationDropdown.text)
        intent.putExtra("deviceSubLocationType", binding.txtPlacedAtDropdown.text)
        intent.putExtra("deviceLocation", binding.typeYourLocationInputText.text.toString().trim())
        Constants.launchActivity(intent, this@AddTVDevice5Activity)
    }

    /**
     * Either the fine or the coarse location permission is enough. The method only reads the last
     * cached fix and never asks for a new one.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    fun getLastKnownLocation() {
        // When neither permission is granted, the user gets a toast and the method returns. No
        // permission request is made here.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Constants.showShortToast(this, getString(R.string.please_allow_location_permission))
            return
        }
        // lastLocation can succeed with null, for example when the device has no cached fix; then
        // nothing is updated.
        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                currentLatitude = location.latitude
                currentLongitude = location.longitude
                val geoCoder = Geocoder(this@AddTVDevice5Activity)
                // From API 33 the geocoder answers through an asynchronous listener. Below that,
                // the blocking overload is used on an IO thread, and it may return null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Asks for at most one address and uses its subLocality; an empty result
                    // clears the text field.
                    geoCoder.getFromLocation(location.latitude, location.longitude, 1) { listOfAddresses ->
                        runOnUiThread {
                            binding.typeYourLocationInputText.setText(if (listOfAddresses.isNotEmpty()) listOfAddresses[0].subLocality else "")
                        }
                    }
                } else {
                    // Tied to the activity lifecycle, so the coroutine is cancelled if the
                    // activity is destroyed before geocoding finishes.
                    lifecycleScope.launch {
                        val listOfAddresses = withContext(Dispatchers.IO) {
                            try {
                                geoCoder.getFromLocation(location.latitude, location.longitude, 1)
                            } catch (e: Exception) {
                                Constants.logError(e.stackTraceToString())
                                null
                            }
                        }
                        // Runs back on the main thread after withContext returns, so touching the
                        // view is allowed; a failed or empty lookup clears the field.
                        binding.typeYourLocationInputText.setText(if (!listOfAddresses.isNullOrEmpty()) listOfAddresses[0].subLocality else "")
                    }
                }
            }
        }
    }

    /**
     * Opens a popup under the "placed at" field listing the sub-locations for the given location,
     * with the SUBLOCATION ordinal passed to the adapter.
     */
    private fun showSubLocationDropdown(location: String) {
        val rootView = layoutInflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries: RecyclerView = rootView.findViewById(R.id.recycler_years)
        recyclerCountries.layoutManager = LinearLayoutManager(this)
        binding.txtPlacedAtDropdown.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = binding.txtPlacedAtDropdown.measuredWidth
        val height = binding.txtPlacedAtDropdown.measuredHeight
        // The popup is sized from the anchor's unconstrained measurement: a field measuring 100 by
        // 40 pixels gives a 300 by 200 pixel popup.
        val popupWidth = 3 * width
        val popupHeight = 5 * height
        val popupWindow = PopupWindow(rootView, popupWidth, popupHeight)
        // Together with the background drawable set next, this lets a touch outside the popup
        // dismiss it.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_rounded_corners
            )
        )
        popupWindow.showAsDropDown(binding.txtPlacedAtDropdown)

        // An unknown location yields an empty list, so the popup opens with no rows.
        val arrayOfSubLocations = getSubLocationForLocation(location)

        recyclerCountries.adapter = AddTVDeviceLocationDropdownAdapter(
            arrayOfSubLocations,
            this,
            IsFrom.SUBLOCATION.ordinal,
            popupWindow
        )
    }

    /**
     * Maps a location label to its sub-location array in Constants by exact, case-sensitive match.
     * Any other label, including "office" in lower case, returns an empty list.
     */
    fun getSubLocationForLocation(location: String): ArrayList<String> {
        val arrayOfSubLocations = ArrayList<String>()
        when(location) {
            "Office" -> {
                arrayOfSubLocations.clear()
                arrayOfSubLocations.addAll(Constants.ARRAY_OF_INDOOR_OFFICE_SUBLOCATIONS_ADD_DEVICE)
            }
            "School" -> {
                arrayOfSubLocations.clear()
                arrayOfSubLocations.addAll(Constants.ARRAY_OF_INDOOR_SCHOOL_SUBLOCATIONS_ADD_DEVICE)
            }
            "College" -> {
                arrayOfSubLocations.clear()
                arrayOfSubLocations.addAll(Constants.ARRAY_OF_INDOOR_COLLEGE_SUBLOCATIONS_ADD_DEVICE)
            }
            "Hospital" -> {
                arrayOfSubLocations.clear()
                arrayOfSubLocations.addAll(Constants.ARRAY_OF_INDOOR_HOSPITAL_SUBLOCATIONS_ADD_DEVICE)
            }
            "Bank" -> {
                arrayOfSubLocations.clear()
                arrayOfSubLocations.addAll(Constants.ARRAY_OF_INDOOR_BANK_SUBLOCATIONS_ADD_DEVICE)
            }
            "Home" -> {
                arrayOfSubLocations.clear()
                arrayOfSubLocations.addAll(Constants.ARRAY_OF_INDOOR_HOME_SUBLOCATIONS_ADD_DEVICE)
            }
            "Hotel" -> {
                arrayOfSubLocations.clear()
                arrayOfSubLocations.addAll(Constants.ARRAY_OF_INDOOR_HOTEL_SUBLOCATIONS_ADD_DEVICE)
            }
            "Restaurant" -> {
                arrayOfSubLocations.clear()
                arrayOfSubLocations.addAll(Constants.ARRAY_OF_INDOOR_RESTAURANT_SUBLOCATIONS_ADD_DEVICE)
            }
        }
        return arrayOfSubLocations
    }

    /**
     * Opens the location popup from the fixed Constants list. The adapter receives the LOCATION
     * ordinal and the popup so it can act on the choice.
     */
    private fun showLocationDropdown() {
        val rootView = layoutInflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries: RecyclerView = rootView.findViewById(R.id.recycler_years)
        recyclerCountries.layoutManager = LinearLayoutManager(this)
        binding.txtLocationDropdown.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = binding.txtLocationDropdown.measuredWidth
        val height = binding.txtLocationDropdown.measuredHeight
        val popupWidth = 3 * width
        val popupHeight = 5 * height
        val popupWindow = PopupWindow(rootView, popupWidth, popupHeight)
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_rounded_corners
            )
        )
        popupWindow.showAsDropDown(binding.txtLocationDropdown)

        // Makes a mutable copy, so the list handed to the adapter is not the Constants array
        // itself.
        val arrayOfLocations = Constants.ARRAY_OF_INDOOR_LOCATIONS_ADD_DEVICE.toMutableList() as ArrayList<String>

        recyclerCountries.adapter = AddTVDeviceLocationDropdownAdapter(
            arrayOfLocations,
            this,
            IsFrom.LOCATION.ordinal,
            popupWindow
        )
    }

    /**
     * Writes the chosen text into the field that the IsFrom ordinal names; an ordinal outside 0 to
     * 4 changes nothing. The same ordinals are passed to the dropdown adapters.
     */
    fun changeDropdownText(text: String, isFrom: Int) {
        when(isFrom) {
            IsFrom.COUNTRY.ordinal -> {
                binding.txtCountryDropdown.text = text
            }
            IsFrom.STATE.ordinal -> {
                binding.txtStateDropdown.text = text
            }
            IsFrom.CITY.ordinal -> {
                binding.txtCityDropdown.text = text
            }
            IsFrom.LOCATION.ordinal -> {
                binding.txtLocationDropdown.text = text
            }
            IsFrom.SUBLOCATION.ordinal -> {
                binding.txtPlacedAtDropdown.text = text
            }
        }
    }

    /**
     * The popup is shown at once and starts empty; its rows appear only after the countries
     * request returns.
     */
    fun showCountriesDropdown() {
        val rootView = layoutInflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries: RecyclerView = rootView.findViewById(R.id.recycler_years)
        recyclerCountries.layoutManager = LinearLayoutManager(this)
        binding.txtCountryDropdown.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = binding.txtCountryDropdown.measuredWidth
        val height = binding.txtCountryDropdown.measuredHeight
        val popupWidth = 3 * width
        val popupHeight = 5 * height
        val popupWindow = PopupWindow(rootView, popupWidth, popupHeight)
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_rounded_corners
            )
        )
        popupWindow.showAsDropDown(binding.txtCountryDropdown)
        // Runs on the main dispatcher of lifecycleScope, so the adapter can be set directly once
        // the suspend call returns.
        lifecycleScope.launch {
            try {
                val response = mViewModel.getCountries()
                if (response.isSuccessful) {
                    // A successful response with a null body leaves the popup empty and shows no
                    // toast.
                    val responseJson = response.body() as JsonArray?
                    if (responseJson != null && !responseJson.isJsonNull) {
                        // Gson needs the TypeToken to keep the List<AddDeviceCountry> element
                        // type, which generics otherwise lose at runtime.
                        val countries: List<AddDeviceCountry> = Gson().fromJson(
                            responseJson,
                            object : TypeToken<List<AddDeviceCountry>>() {}.type
                        )
                        recyclerCountries.adapter = AddTVDeviceCountryAdapter(
                            countries as ArrayList<AddDeviceCountry>,
                            this@AddTVDevice5Activity,
                            IsFrom.COUNTRY.ordinal,
                            popupWindow
                        )
                    }
                } else {
                    Constants.showShortToast(
                        this@AddTVDevice5Activity,
                        getString(R.string.could_not_get_countries)
                    )
                }
            } catch (e: Exception) {
                // Network or parsing exceptions are only logged; the popup stays open and empty.
                Constants.logError(e.stackTraceToString())
            }
        }
    }

    /**
     * Same popup flow as the countries list, but the request is filtered by countryId and the
     * adapter receives the STATE ordinal.
     */
    fun showStatesDropdown(countryId: Int) {
        val rootView = layoutInflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries: RecyclerView = rootView.findViewById(R.id.recycler_years)
        recyclerCountries.layoutManager = LinearLayoutManager(this)
        binding.txtStateDropdown.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = binding.txtStateDropdown.measuredWidth
        val height = binding.txtStateDropdown.measuredHeight
        val popupWidth = 3 * width
        val popupHeight = 5 * height
        val popupWindow = PopupWindow(rootView, popupWidth, popupHeight)
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_rounded_corners
            )
        )
        popupWindow.showAsDropDown(binding.txtStateDropdown)
        lifecycleScope.launch {
            try {
                // Failure handling matches the countries list: a failed response shows a toast,
                // and an exception is only logged.
                val response = mViewModel.getStates(countryId)
                if (response.isSuccessful) {
                    val responseJson = response.body() as JsonArray?
                    if (responseJson != null && !responseJson.isJsonNull) {
                        val states: List<AddDeviceCountry> = Gson().fromJson(
                            responseJson,
                            object : TypeToken<List<AddDeviceCountry>>() {}.type
                        )
                        recyclerCountries.adapter = AddTVDeviceCountryAdapter(
                            states as ArrayList<AddDeviceCountry>,
                            this@AddTVDevice5Activity,
                            IsFrom.STATE.ordinal,
                            popupWindow
                        )
                    }
                } else {
                    Constants.showShortToast(
                        this@AddTVDevice5Activity,
                        getString(R.string.could_not_get_countries)
                    )
                }
            } catch (e: Exception) {
                Constants.logError(e.stackTraceToString())
            }
        }
    }

    /**
     * Called only with a non-null state id from the city listener. The rows come from the cities
     * request for that state, and the adapter receives the CITY ordinal.
     */
    fun showCitiesDropdown(stateId: Int) {
        val rootView = layoutInflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries: RecyclerView = rootView.findViewById(R.id.recycler_years)
        recyclerCountries.layoutManager = LinearLayoutManager(this)
        binding.txtCityDropdown.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = binding.txtCityDropdown.measuredWidth
        val height = binding.txtCityDropdown.measuredHeight
        val popupWidth = 3 * width
        val popupHeight = 5 * height
        val popupWindow = PopupWindow(rootView, popupWidth, popupHeight)
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_rounded_corners
            )
        )
        popupWindow.showAsDropDown(binding.txtCityDropdown)
        lifecycleScope.launch {
            try {
                // The popup is shown before this call returns, so a slow request leaves an empty
                // popup on screen until the adapter is set.
                val response = mViewModel.getCities(stateId)
                if (response.isSuccessful) {
                    val responseJson = response.body() as JsonArray?
                    if (responseJson != null && !responseJson.isJsonNull) {
                        val cities: List<AddDeviceCountry> = Gson().fromJson(
                            responseJson,
                            object : TypeToken<List<AddDeviceCountry>>() {}.type
                        )
                        recyclerCountries.adapter = AddTVDeviceCountryAdapter(
                            cities as ArrayList<AddDeviceCountry>,
                            this@AddTVDevice5Activity,
                            IsFrom.CITY.ordinal,
                            popupWindow
                        )
                    }
                } else {
                    Constants.showShortToast(
                        this@AddTVDevice5Activity,
                        getString(R.string.could_not_get_countries)
                    )
                }
            } catch (e: Exception) {
                Constants.logError(e.stackTraceToString())
            }
        }
    }
}
