/*
 * Gathers a name, place and coordinates for a monitor with a known serial and sends them to the
 * server, enabling Save only once the monitor answers as online. onResume starts a coroutine that
 * repeats the online check until it succeeds or the screen stops, and onPause cancels it. Dropdown
 * popups for country, state, city, location and sub-location share showDropdown; the geographic
 * ones fill their list from the view model once the popup is already on screen. The dropdown
 * adapters report a choice back through the public changeDropdownText and setOthersVisibility.
 * addDevice checks the form in a fixed order and posts it only when every check passes.
 */
package com.app.devices_screen.activities

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.MainActivity
import com.app.R
import com.app.databinding.ActivityAddDeviceBluetoothSetupBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.AddDeviceBluetoothCityAdapter
import com.app.devices_screen.adapters.AddDeviceBluetoothCountryAdapter
import com.app.devices_screen.adapters.AddDeviceBluetoothLocationAdapter
import com.app.devices_screen.model.AddDeviceCountry
import com.app.devices_screen.utils.DeviceCurrentConnectivity
import com.app.model.User
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.JsonArray
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Names and locates a monitor that was given its Wi-Fi over Bluetooth. While the user fills the
 * form, the monitor is checked every 15 seconds until it is online; it can be saved once it is.
 * "Locate me" fills the position and, from it, city, state and country.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class AddDeviceBluetoothSetupActivity : Hilt_AddDeviceBluetoothSetupActivity() {

    lateinit var binding: ActivityAddDeviceBluetoothSetupBinding
    lateinit var viewModel: DevicesViewModel

    /**
     * Filled from the intent in setup and sent as received; only the on-screen copy is uppercased.
     */
    var serialNo = ""
    /**
     * Not changed anywhere in this class, so every label and every add request uses type 1.
     */
    var deviceType = 1
    /**
     * Drives the Save button through setOnlineState and ends the polling loop in onResume once
     * true.
     */
    var isDeviceOnline = false
    /**
     * Kept so onPause can stop the loop; a later onResume launches a fresh job if the monitor is
     * still offline.
     */
    private var periodicCheckJob: Job? = null

    /**
     * Null means not chosen yet; the state dropdown needs a country, the city dropdown needs a
     * state, and addDevice needs all three.
     */
    var currentCountryId: Int? = null
    var currentStateId: Int? = null
    var currentCityId: Int? = null

    /**
     * Default location and sub-location; currentLocation also selects the list shown in the
     * placed-at dropdown.
     */
    var currentLocation = ""
    var currentSubLocation = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddDeviceBluetoothSetupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    private fun setup() {
        // Must run before setListeners, because every dropdown and addDevice go through viewModel.
        viewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        if (intent != null) {
            // A missing extra leaves an empty serial, which is still used in the online checks and
            // the add request.
            serialNo = intent.getStringExtra("deviceSerialNo") ?: ""
        }
        binding.txtDeviceIdValue.text = serialNo.uppercase()
        binding.txtDeviceType.text = Constants.getDeviceTypeStringFromDeviceTypeInt(deviceType)
        currentLocation = getString(R.string.home)
        currentSubLocation = getString(R.string.bedroom)
        // Applied once here so the screen opens with the progress views shown and Save disabled,
        // before the first check answers.
        setOnlineState()
        setListeners()
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener { finish() }
        binding.txtSave.setOnClickListener { addDevice() }
        binding.txtCountryDropdown.setOnClickListener { showCountriesDropdown() }
        binding.txtStateDropdown.setOnClickListener {
            // Each geographic level needs the one above it; with no country chosen, a tap on state
            // only shows a toast.
            if (currentCountryId != null) showStatesDropdown(currentCountryId!!)
            else Constants.showShortToast(this, getString(R.string.please_select_a_country))
        }
        binding.txtCityDropdown.setOnClickListener {
            if (currentStateId != null) showCitiesDropdown(currentStateId!!)
            else Constants.showShortToast(this, getString(R.string.please_select_a_state))
        }
        binding.txtLocationDropdown.setOnClickListener { showLocationDropdown() }
        binding.txtPlacedAtDropdown.setOnClickListener {
            // The sub-location list is built from currentLocation at tap time, so it follows the
            // most recent location choice.
            showDropdown(binding.txtPlacedAtDropdown) { popupWindow ->
                AddDeviceBluetoothLocationAdapter(
                    getSubLocationForLocation(currentLocation), this,
                    AddDeviceSetupActivity.IsFrom.SUBLOCATION.ordinal, popupWindow
                )
            }
        }
        binding.llLocateMe.setOnClickListener { getLastKnownLocation() }
    }

    override fun onResume() {
        super.onResume()
        // Once online there is nothing to poll, so coming back to the screen starts no job.
        if (!isDeviceOnline) {
            periodicCheckJob = lifecycleScope.launch {
                // The check runs first and the wait comes after, so an online answer ends the loop
                // at once; the lifecycle test also ends it if the screen is no longer started.
                while (!isDeviceOnline && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    periodicDeviceCheck()
                    if (!isDeviceOnline) delay(15000L)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops polling while the screen is not in front; onResume restarts it.
        periodicCheckJob?.cancel()
    }

    /**
     * One online check: any successful answer for the serial means the monitor has joined the
     * network; a failed call leaves the state unchanged for the next check.
     */
    suspend fun checkDeviceOnline() {
        try {
            // The answer's body is not read; a successful status for this serial alone is taken as
            // online.
            val response = viewModel.getSingleUserDeviceDetails(
                "https://service.example/api/v1/GetSingleUserDevicesDetails",
                Constants.getAuthTokenString(),
                serialNo
            )
            if (response.isSuccessful) {
                isDeviceOnline = true
                // The flag is set before the views are updated, because setOnlineState reads it.
                setOnlineState()
            }
        } catch (e: Exception) {
            // Errors are only logged, so isDeviceOnline stays false and the next poll tries again.
            Constants.logError(e.stackTraceToString())
        }
    }

    private fun setOnlineState() {
        binding.progressDeviceImage.visibility = if (isDeviceOnline) View.GONE else View.VISIBLE
        binding.imgProgress.visibility = if (isDeviceOnline) View.GONE else View.VISIBLE
        // Save is usable only when online, and drawn at half opacity otherwise.
        binding.txtSave.isEnabled = isDeviceOnline
        binding.txtSave.alpha = if (isDeviceOnline) 1f else 0.5f
    }

    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation() {
        // Either fine or coarse permission is enough; the toast appears only when both are
        // missing.
        if (ContextCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, permission.ACCESS_COARSE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            Constants.showShortToast(this, getString(R.string.please_allow_location_permission))
            return
        }
        // lastLocation can answer with null, for example when no position has been stored yet;
        // then nothing is filled.
        LocationServices.getFusedLocationProviderClient(this).lastLocation
            .addOnSuccessListener { location ->
                location?.let {
                    // The coordinates are written first, so they stay in the form even if the
                    // lookup below fails.
                    binding.latitudeInputText.setText(it.latitude.toString())
                    binding.longitudeInputText.setText(it.longitude.toString())
                    lifecycleScope.launch {
                        try {
                            // Runs in lifecycleScope; an exception is logged and the city, state
                            // and country fields keep their values.
                            autoFillCityStateCountry(it.latitude, it.longitude)
                        } catch (e: Exception) {
                            Constants.logError(e.stackTraceToString())
                        }
                    }
                }
            }
    }

    private fun addDevice() {
        // The checks run in this order and stop at the first failure, so only one error shows at a
        // time.
        if (!isDeviceOnline) {
            Constants.showShortToast(this, getString(R.string.device_is_offline))
            return
        }
        if (binding.deviceNameInputText.text.toString().trim().isEmpty()) {
            binding.deviceNameInputText.error = getString(R.string.provide_device_name)
            return
        }
        if (currentCountryId == null) {
            Constants.showShortToast(this, getString(R.string.please_select_a_country))
            return
        }
        if (currentStateId == null) {
            Constants.showShortToast(this, getString(R.string.please_select_a_state))
            return
        }
        if (currentCityId == null) {
            Constants.showShortToast(this, getString(R.string.please_select_a_city))
            return
        }
        val lat = binding.latitudeInputText.text.toString().trim()
        val lon = binding.longitudeInputText.text.toString().trim()
        if (lat.isEmpty() || lon.isEmpty()) {
            Constants.showShortToast(this, getString(R.string.please_provide_latitude_and_longitude))
            return
        }
        val locationName = binding.typeYourLocationInputText.text.toString().trim()
        if (locationName.isEmpty()) {
            binding.typeYourLocationInputText.error = getString(R.string.provide_location_name)
            return
        }
        var devSubCategory = currentSubLocation
        // For the Others location the typed placed-at text replaces the chosen sub-location, and
        // it must not be blank.
        if (currentLocation.equals(getString(R.string.others), ignoreCase = true)) {
            if (binding.placedAtInputText.text.toString().trim().isEmpty()) {
                binding.placedAtInputText.error = getString(R.string.please_select_a_location_type)
                return
            } else devSubCategory = binding.placedAtInputText.text.toString().trim()
        }
        // The user is read from the stored JSON; if nothing parses to a user, the method returns
        // without any message.
        val user: User = Gson().fromJson(
            PreferenceManager.getStringPref(this, PreferenceManager.USER_DETAILS),
            AddDeviceUserTypeToken().type
        ) ?: return

        lifecycleScope.launch {
            try {
                // The three ids were checked non-null above, which the !! below relies on.
                val response = viewModel.addDevice(
                    Constants.getAuthTokenString(),
                    user.id,
                    serialNo,
                    binding.deviceNameInputText.text.toString().trim(),
                    Constants.getDeviceTypeStringFromDeviceTypeInt(deviceType),
                    currentLocation,
                    devSubCategory,
                    currentCountryId!!,
                    currentStateId!!,
                    currentCityId!!,
                    lat,
                    lon,
                    locationName,
                    DeviceCurrentConnectivity.WIFI.ordinal + 1
                )
                if (response.isSuccessful) {
                    Constants.showShortToast(
                        this@AddDeviceBluetoothSetupActivity, getString(R.string.device_added_success)
                    )
                    val intent = Intent(this@AddDeviceBluetoothSetupActivity, MainActivity::class.java)
                    // CLEAR_TOP makes an existing MainActivity come back on top with the
                    // activities above it closed, and finish also closes this screen.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    Constants.launchActivity(intent, this@AddDeviceBluetoothSetupActivity)
                    finish()
                } else {
                    Constants.showShortToast(
                        this@AddDeviceBluetoothSetupActivity, getString(R.string.could_not_add_device)
                    )
                }
            } catch (e: Exception) {
                Constants.logError(e.stackTraceToString())
                // A thrown error and an unsuccessful answer give the user the same toast; only the
                // thrown one is logged.
                Constants.showShortToast(
                    this@AddDeviceBluetoothSetupActivity, getString(R.string.could_not_add_device)
                )
            }
        }
    }

    /** The sub-locations offered for a location, as on the Wi-Fi setup screen. */
    fun getSubLocationForLocation(location: String): ArrayList<String> {
        val list = ArrayList<String>()
        // Matching is exact and case-sensitive; any other value, for example Others, gives an
        // empty list.
        when (location) {
            "Office" -> list.addAll(Constants.ARRAY_OF_INDOOR_OFFICE_SUBLOCATIONS_ADD_DEVICE)
            "School" -> list.addAll(Constants.ARRAY_OF_INDOOR_SCHOOL_SUBLOCATIONS_ADD_DEVICE)
            "College" -> list.addAll(Constants.ARRAY_OF_INDOOR_COLLEGE_SUBLOCATIONS_ADD_DEVICE)
            "Hospital" -> list.addAll(Constants.ARRAY_OF_INDOOR_HOSPITAL_SUBLOCATIONS_ADD_DEVICE)
            "Bank" -> list.addAll(Constants.ARRAY_OF_INDOOR_BANK_SUBLOCATIONS_ADD_DEVICE)
            "Home" -> list.addAll(Constants.ARRAY_OF_INDOOR_HOME_SUBLOCATIONS_ADD_DEVICE)
            "Hotel" -> list.addAll(Constants.ARRAY_OF_INDOOR_HOTEL_SUBLOCATIONS_ADD_DEVICE)
            "Restaurant" -> list.addAll(Constants.ARRAY_OF_INDOOR_RESTAURANT_SUBLOCATIONS_ADD_DEVICE)
        }
        return list
    }

    fun setOthersVisibility(isOthers: Boolean) {
        // Shows the free-text placed-at field, which addDevice reads only when the location is
        // Others.
        binding.llOtherInputText.visibility = if (isOthers) View.VISIBLE else View.GONE
    }

    fun changeDropdownText(text: String, isFrom: Int) {
        // isFrom is an ordinal of AddDeviceSetupActivity.IsFrom; a value matching no branch
        // changes nothing.
        when (isFrom) {
            AddDeviceSetupActivity.IsFrom.COUNTRY.ordinal -> binding.txtCountryDropdown.text = text
            AddDeviceSetupActivity.IsFrom.STATE.ordinal -> binding.txtStateDropdown.text = text
            AddDeviceSetupActivity.IsFrom.CITY.ordinal -> binding.txtCityDropdown.text = text
            AddDeviceSetupActivity.IsFrom.LOCATION.ordinal -> {
                // A location choice sets both the indoor and the outdoor labels.
                binding.txtLocationDropdown.text = text
                binding.txtLocationDropdownOutdoor.text = text
            }
            AddDeviceSetupActivity.IsFrom.SUBLOCATION.ordinal -> binding.txtPlacedAtDropdown.text = text
        }
    }

    private fun showDropdown(
        anchor: View,
        layout: Int = R.layout.dropdown_year_home,
        adapterFor: (PopupWindow) -> RecyclerView.Adapter<*>?
    ): View {
        val rootView = layoutInflater.inflate(layout, null)
        val recycler: RecyclerView = rootView.findViewById(R.id.recycler_years)
        recycler.layoutManager = LinearLayoutManager(this)
        // The anchor is measured unconstrained, so the popup takes its natural size: a 120 by 40
        // pixel anchor gives a 360 by 200 popup.
        anchor.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The last argument makes the popup focusable, so it takes touches and the back key while
        // open.
        val popupWindow = PopupWindow(rootView, 3 * anchor.measuredWidth, 5 * anchor.measuredHeight, true)
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners))
        // The adapter is built only after the popup exists, so each adapter can be handed the
        // popup; a null adapter leaves the list empty for the caller to fill.
        popupWindow.showAsDropDown(anchor)
        recycler.adapter = adapterFor(popupWindow)
        // The root is returned so callers that load data later can find the list and other views
        // inside it.
        return rootView
    }

    private fun showLocationDropdown() {
        // The location list is copied into a new ArrayList for the adapter.
        showDropdown(binding.txtLocationDropdown) { popupWindow ->
            AddDeviceBluetoothLocationAdapter(
                ArrayList(Constants.ARRAY_OF_INDOOR_LOCATIONS_ADD_DEVICE.toList()), this,
                AddDeviceSetupActivity.IsFrom.LOCATION.ordinal, popupWindow
            )
        }
    }

    private fun showCountriesDropdown() {
        // Countries and states share the same request, parsing and adapter; only the anchor,
        // IsFrom value and call differ.
        showGeoDropdown(binding.txtCountryDropdown, AddDeviceSetupActivity.IsFrom.COUNTRY.ordinal) {
            viewModel.getCountries()
        }
    }

    private fun showStatesDropdown(countryId: Int) {
        showGeoDropdown(binding.txtStateDropdown, AddDeviceSetupActivity.IsFrom.STATE.ordinal) {
            viewModel.getStates(countryId)
        }
    }

    private fun showGeoDropdown(
        anchor: View,
        isFrom: Int,
        request: suspend () -> retrofit2.Response<JsonArray>
    ) {
        var popup: PopupWindow? = null
        // showDropdown calls the lambda before it returns, so popup is set before the coroutine
        // below reads it.
        val rootView = showDropdown(anchor) { popupWindow -> popup = popupWindow; null }
        val recycler: RecyclerView = rootView.findViewById(R.id.recycler_years)
        lifecycleScope.launch {
            try {
                // The popup is already showing and stays empty until this answer arrives.
                val response = request()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // Each element of the JSON array becomes an AddDeviceCountry, the shape used
                    // for countries and states alike.
                    val list: List<AddDeviceCountry> = Gson().fromJson(body, AddDeviceCountriesTypeToken().type)
                    recycler.adapter = AddDeviceBluetoothCountryAdapter(ArrayList(list), this@AddDeviceBluetoothSetupActivity, isFrom, popup!!)
                } else {
                    // States use this same toast on failure.
                    Constants.showShortToast(this@AddDeviceBluetoothSetupActivity, getString(R.string.could_not_get_countries))
                }
            } catch (e: Exception) {
                // A thrown error is only logged, so the popup stays open with an empty list.
                Constants.logError(e.stackTraceToString())
            }
        }
    }

    /** Cities come with a search field that filters them as the user types. */
    private fun showCitiesDropdown(stateId: Int) {
        var popup: PopupWindow? = null
        // This layout adds the search field; the list is again filled after the popup is shown.
        val rootView = showDropdown(binding.txtCityDropdown, R.layout.dropdown_city_add_device) { popupWindow ->
            popup = popupWindow; null
        }
        val recycler: RecyclerView = rootView.findViewById(R.id.recycler_years)
        val edtSearch: EditText = rootView.findViewById(R.id.edt_search)
        lifecycleScope.launch {
            try {
                // Each state's cities are fetched again each time the dropdown opens.
                val response = viewModel.getCities(stateId)
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // City entries are parsed into AddDeviceCountry too, with their own type
                    // token.
                    val list: List<AddDeviceCountry> = Gson().fromJson(body, AddDeviceCitiesTypeToken().type)
                    val adapter = AddDeviceBluetoothCityAdapter(
                        ArrayList(list), this@AddDeviceBluetoothSetupActivity,
                        AddDeviceSetupActivity.IsFrom.CITY.ordinal, popup!!
                    )
                    recycler.adapter = adapter
                    // The watcher is attached only once the adapter exists, so typing before the
                    // list loads filters nothing.
                    edtSearch.addTextChangedListener(AddDeviceCityTextWatcher(adapter))
                } else {
                    Constants.showShortToast(this@AddDeviceBluetoothSetupActivity, getString(R.string.could_not_get_cities))
                }
            } catch (e: Exception) {
                // As with countries, a thrown error is logged and the popup stays empty.
                Constants.logError(e.stackTraceToString())
            }
        }
    }
}
