/*
 * Shows an editing form for one device that arrives as a serialized intent extra and sends the
 * changed name, location, coordinates and connectivity back through DevicesViewModel. setup()
 * copies the device into the current* fields, setDevice() fills the views from it, and
 * setListeners() wires the controls, in that order. Each dropdown opens a PopupWindow holding a
 * RecyclerView whose adapter gets this activity, an IsFrom ordinal and the popup;
 * changeDropdownText() uses that same ordinal to choose which field to relabel. updateDevice()
 * checks the form, reads those fields and the text inputs, and on success returns to MainActivity.
 */
package com.app.devices_screen.activities

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.MainActivity
import com.app.R
import com.app.databinding.ActivityEditDeviceBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.EditDeviceCountryAdapter
import com.app.devices_screen.adapters.EditDeviceLocationAdapter
import com.app.devices_screen.model.AddDeviceCountry
import com.app.devices_screen.model.Device
import com.app.devices_screen.utils.DeviceCurrentConnectivity
import com.app.model.User
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Activity behind the device edit screen. Its public vars (type, serial, country, state and city
 * ids, category, placement, coordinates) are the state that saving reads, and, not being private,
 * they can be set from outside the class.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class EditDeviceActivity : Hilt_EditDeviceActivity() {

    /**
     * Inflated in onCreate before setup(), so every view access after that goes through it.
     */
    private lateinit var binding: ActivityEditDeviceBinding
    /**
     * Set only when the intent carries "device"; without it setup() finishes the activity before
     * any listener exists, so nothing reads this uninitialized.
     */
    private lateinit var mDevice: Device
    /**
     * Device type from the stored device. It picks the indoor or outdoor location list, and
     * updateDevice sends it as devCountry.
     */
    var deviceType: String = ""
    /**
     * Empty until setup() copies the stored serial number; updateDevice refuses to save while it
     * is empty.
     */
    var serialNo: String = ""
    /**
     * Null when the stored device has no connectivity type; the radio buttons then stay hidden and
     * saving falls back to Wi-Fi.
     */
    private var currentConnectivity: Int? = null
    /**
     * Replaced by the stored device's country id in setup(); it is the country whose states the
     * state dropdown loads.
     */
    var currentCountryId: Int = 101
    /**
     * Null blocks saving with a toast. The city dropdown loads this state's cities.
     */
    var currentStateId: Int? = null
    /**
     * Null blocks saving with a toast.
     */
    var currentCityId: Int? = null
    var currentLocation: String = ""
    var currentSubLocation: String = ""
    /**
     * Created in setup(); only the locate-me action uses it.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Written only by the locate-me action; saving reads the latitude and longitude text fields,
     * not these two fields.
     */
    var currentLatitude: Double = 0.0
    var currentLongitude: Double = 0.0
    private lateinit var mViewModel: DevicesViewModel
    private lateinit var mPreferenceManager: PreferenceManager

    /**
     * Inflates the binding and sets it as content before setup(), which needs the views to exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setup()
    }

    /**
     * Creates the ViewModel, preference store and location client first, because the listeners
     * wired at the end use all three. The ids go through toInt() here, so the stored ids must
     * convert to Int.
     */
    private fun setup() {
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        mPreferenceManager = PreferenceManager(this)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        if (intent != null && intent.hasExtra("device")) {
            mDevice = intent.getSerializableExtra("device") as Device
            deviceType = mDevice.devType
            serialNo = mDevice.serialNo
            currentCountryId = mDevice.countryId.toInt()
            currentStateId = mDevice.stateId.toInt()
            currentCityId = mDevice.cityId.toInt()
            currentConnectivity = mDevice.connectivityType
            // currentLocation holds the device category. It picks the list in the "placed at"
            // dropdown and is sent as devCategory on save. currentSubLocation starts as the stored
            // placement shown in that dropdown, so saving without reopening it keeps the placement.
            currentLocation = mDevice.devCategory
            currentSubLocation = mDevice.devLocationType
            // setDevice() and setListeners() run only on this branch; on the else branch the
            // activity finishes with no listeners attached.
            setDevice()
            setListeners()
        } else {
            Constants.showLongToast(
                this@EditDeviceActivity, getString(R.string.could_not_get_device)
            )
            finish()
        }
    }

    /**
     * Fills the form from the stored device without touching the current* fields. Connectivity 1
     * checks Wi-Fi and any other non-null value checks GSM; for example 2 shows GSM.
     */
    private fun setDevice() {
        binding.txtDeviceName.text = mDevice.devicename
        binding.txtDeviceIdValue.text = mDevice.serialNo
        binding.txtDeviceType.text = mDevice.devType
        binding.deviceNameTextInput.setText(mDevice.devicename)
        val connectivityType = mDevice.connectivityType
        if (connectivityType != null) {
            if (mDevice.connectivityType != null && mDevice.connectivityType!! == 1) {
                binding.radioBtnWifi.isChecked = true
            } else {
                binding.radioBtnGsm.isChecked = true
            }
        } else {
            // With no stored connectivity, the whole connectivity section is hidden, so
            // currentConnectivity stays null until save.
            binding.clConnectivityType.visibility = View.GONE
        }
        // For an outdoor device the guideline moves to 100% and the "placed at" block is hidden,
        // so the location picker has the row to itself.
        if (mDevice.devType.equals(getString(R.string.outdoor), true)) {
            binding.guidelineSelectLocation.setGuidelinePercent(1f)
            binding.llPlacedAt.visibility = View.GONE
        }

        binding.txtLocationDropdown.text = mDevice.devCategory
        binding.txtPlacedAtDropdown.text = mDevice.devLocationType
        binding.txtCountryDropdown.text = mDevice.country
        binding.txtStateDropdown.text = mDevice.state
        binding.txtCityDropdown.text = mDevice.city
        val location = mDevice.location
        // Location name and coordinates are set only when the stored values are non-empty, so the
        // input fields keep their layout defaults otherwise.
        if (!location.isNullOrEmpty()) {
            binding.typeYourLocationInputText.setText(location)
        }
        val adddevicelat = mDevice.adddevicelat
        if (!adddevicelat.isNullOrEmpty()) {
            binding.latitudeInputText.setText(adddevicelat)
        }
        val adddevicelon = mDevice.adddevicelon
        if (!adddevicelon.isNullOrEmpty()) {
            binding.longitudeInputText.setText(adddevicelon)
        }
    }

    /**
     * Wires each control to its handler. Both location labels open the same list, since
     * changeDropdownText keeps them showing the same text.
     */
    private fun setListeners() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.txtSave.setOnClickListener {
            updateDevice()
        }
        binding.txtCountryDropdown.setOnClickListener {
            showCountriesDropdown()
        }
        binding.txtStateDropdown.setOnClickListener {
            // Uses currentCountryId as it is when tapped, so the states follow whichever country
            // id is stored in that field at that moment.
            showStatesDropdown(currentCountryId)
        }
        binding.txtCityDropdown.setOnClickListener {
            // When currentStateId is null, the cities of the stored device's state are loaded
            // instead.
            if (currentStateId != null) {
                showCitiesDropdown(currentStateId!!)
            } else {
                showCitiesDropdown(mDevice.stateId.toInt())
            }
        }
        binding.txtLocationDropdown.setOnClickListener {
            showLocationDropdown()
        }
        binding.txtLocationDropdownOutdoor.setOnClickListener {
            showLocationDropdown()
        }
        binding.txtPlacedAtDropdown.setOnClickListener {
            // Passes the category in effect at tap time; a category with no placement list gives
            // an empty popup.
            showSubLocationDropdown(currentLocation)
        }
        binding.llLocateMe.setOnClickListener {
            getLastKnownLocation()
        }
        // The two buttons are not in a RadioGroup: each unchecks the other and becomes the
        // connectivity sent on save.
        binding.radioBtnWifi.setOnClickListener {
            binding.radioBtnGsm.isChecked = false
            currentConnectivity = DeviceCurrentConnectivity.WIFI.ordinal + 1
        }
        binding.radioBtnGsm.setOnClickListener {
            binding.radioBtnWifi.isChecked = false
            currentConnectivity = DeviceCurrentConnectivity.GSM.ordinal + 1
        }
    }

    /**
     * Checks the inputs in this order and stops at the first failure: name, state, city, both
     * coordinates, location name, serial number, then the typed placement when the category is
     * "Others". Nothing is sent until every check passes.
     */
    private fun updateDevice() {
        if (binding.deviceNameTextInput.text.toString().trim().isEmpty()) {
            binding.deviceNameTextInput.error = getString(R.string.provide_device_name)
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
        if (binding.latitudeInputText.text.toString().trim().isEmpty()
            || binding.longitudeInputText.text.toString().trim().isEmpty()
        ) {
            Constants.showShortToast(
                this@EditDeviceActivity,
                getString(R.string.please_provide_latitude_and_longitude)
            )
            return
        }
        if (binding.typeYourLocationInputText.text.toString().trim().isEmpty()) {
            binding.typeYourLocationInputText.error = getString(R.string.provide_location_name)
            return
        }
        if (serialNo.isEmpty()) {
            Constants.showShortToast(this, getString(R.string.please_provide_serial_no))
            return
        }
        // The logged-in user is read back from JSON kept under "user_details"; only its id is
        // sent.
        val userDetailsString = mPreferenceManager.getStringPref("user_details")
        val user: User = Gson().fromJson(userDetailsString, object : TypeToken<User?>() {}.type)
        val serialNo = serialNo
        val deviceName = binding.deviceNameTextInput.text.toString().trim()
        // Holds the device type under this name and is passed in that argument slot of
        // updateDevice.
        val devCountry = deviceType
        val devCategory = currentLocation
        var devSubCategory = currentSubLocation
        // For an "Others" category on a device that is not outdoor, the typed text in
        // placedAtInputText replaces the dropdown placement and must not be empty. For example,
        // category "others" with "Garage" typed sends "Garage".
        if (devCategory.equals(
                getString(R.string.others), true
            ) && !devCountry.equals(
                getString(R.string.outdoor), true
            )
        ) {
            if (binding.placedAtInputText.text.toString().trim().isEmpty()) {
                binding.placedAtInputText.error = getString(R.string.please_select_a_location_type)
                return
            } else {
                devSubCategory = binding.placedAtInputText.text.toString().trim()
            }
        }

        // These locals are captured before the coroutine starts, so changing the dropdowns while
        // the request is in flight does not change what is sent.
        val countryId = currentCountryId
        val stateId = currentStateId
        val cityId = currentCityId
        val latitude = binding.latitudeInputText.text.toString().trim()
        val longitude = binding.longitudeInputText.text.toString().trim()
        val locationName = binding.typeYourLocationInputText.text.toString().trim()
        // currentConnectivity is the stored connection_type or the one last picked with the radio
        // buttons, already 1 for Wi-Fi and 2 for GSM, so it is sent as it is. With no stored
        // connectivity, Wi-Fi is sent: one more than WIFI's ordinal, as the add-device screen does.
        val devConnectivity: Int = currentConnectivity ?: (DeviceCurrentConnectivity.WIFI.ordinal + 1)
        lifecycleScope.launch {
            // Placeholder only: onSuccess runs only when the call returned without throwing, and
            // by then response has been reassigned.
            var response: Response<JsonObject> = Response.success(JsonObject())
            // runCatching sends any exception from the request to onFailure, which logs it and
            // shows the same toast as an unsuccessful HTTP status.
            runCatching {
                // The !! on stateId and cityId hold because both nulls were rejected above.
                response = mViewModel.updateDevice(
                    Constants.getAuthTokenString(),
                    user.id,
                    serialNo,
                    deviceName,
                    devCountry,
                    devCategory,
                    devSubCategory,
                    countryId,
                    stateId!!,
                    cityId!!,
                    latitude,
                    longitude,
                    locationName,
                    devConnectivity
                )
            }.onSuccess {
                // An HTTP status outside 2xx leaves the user on this screen with a toast and the
                // form unchanged.
                if (response.isSuccessful) {
                    Constants.showShortToast(
                        this@EditDeviceActivity, getString(R.string.device_updated_success)
                    )
                    val intent = Intent(this@EditDeviceActivity, MainActivity::class.java)
                    // With CLEAR_TOP, an existing MainActivity in the task is brought forward and
                    // the activities above it are cleared; finish() then also removes this screen.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    Constants.launchActivity(intent, this@EditDeviceActivity)
                    finish()
                } else {
                    Constants.showShortToast(
                        this@EditDeviceActivity, getString(R.string.could_not_update_device)
                    )
                }
            }.onFailure { e ->
                Constants.logError(e.stackTraceToString())
                Constants.showShortToast(
                    this@EditDeviceActivity, getString(R.string.could_not_update_device)
                )
            }
        }
    }

    /**
     * Builds an error dialog from dialog_add_device_error, made full width on a transparent
     * background so the layout's own drawable shows. The title comes from the argument. Next
     * dismisses it and moves to AddDeviceActivity, finishing this screen; the cross only dismisses
     * it.
     */
    private fun showErrorDialog(title: String, message: String, buttonText: String) {
        val dialog = Dialog(this)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_add_device_error)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val txtTitle = dialog.findViewById<TextView>(R.id.txt_title)
        val txtMessage = dialog.findViewById<TextView>(R.id.txt_message)

        txtTitle.text = title
        val txtNext = dialog.findViewById<TextView>(R.id.txt_next)
        txtNext.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this, AddDeviceActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            Constants.launchActivity(intent, this)
            finish()
        }

        val imgCross = dialog.findViewById<ImageView>(R.id.img_cross)
        imgCross.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Fills the coordinates and location name from the last known location. It needs fine or
     * coarse permission already granted, because it never asks for either. A null last location
     * (none cached yet) leaves the form as it was.
     */
    fun getLastKnownLocation() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this@EditDeviceActivity, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    currentLatitude = location.latitude
                    currentLongitude = location.longitude

                    // Coordinates are written as Double.toString, for example 12.9716 and 77.5946,
                    // replacing whatever the user had typed.
                    binding.latitudeInputText.setText(currentLatitude.toString())
                    binding.longitudeInputText.setText(currentLongitude.toString())

                    val geoCoder = Geocoder(this@EditDeviceActivity)
                    // Starts empty, so when no address is found the location name field is cleared
                    // instead of being left unchanged.
                    var sublocality: String? = ""
                    // From API 33, getFromLocation takes a listener and returns results
                    // asynchronously. The older form below blocks, so it runs on an IO thread,
                    // and can return null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        geoCoder.getFromLocation(
                            location.latitude, location.longitude, 1
                        ) { addresses ->
                            if (addresses.isNotEmpty()) {
                                sublocality = addresses[0].subLocality
                            }
                            runOnUiThread { (binding.typeYourLocationInputText).setText(sublocality) }
                        }
                    } else {
                        // The IO-thread call is wrapped so a geocoder failure is logged and
                        // treated like an empty result.
                        lifecycleScope.launch {
                            val addresses = withContext(Dispatchers.IO) {
                                try {
                                    geoCoder.getFromLocation(
                                        location.latitude, location.longitude, 1
                                    )
                                } catch (e: Exception) {
                                    Constants.logError(e.stackTraceToString())
                                    null
                                }
                            }
                            if (addresses != null && addresses.isNotEmpty()) {
                                sublocality = addresses[0].subLocality
                            }
                            (binding.typeYourLocationInputText).setText(sublocality)
                        }
                    }
                }
            }
        } else {
            Constants.showShortToast(
                this@EditDeviceActivity,
                getString(R.string.please_allow_location_permission)
            )
        }
    }

    /**
     * Opens the placement list for the given category. The popup is half the width of the screen
     * content and five field heights tall; measure(0, 0) gives the field a measured height even
     * before it has been laid out.
     */
    private fun showSubLocationDropdown(location: String) {
        val view = layoutInflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries: RecyclerView = view.findViewById(R.id.recycler_years)
        val layoutManager = LinearLayoutManager(this)
        recyclerCountries.layoutManager = layoutManager
        binding.txtPlacedAtDropdown.measure(0, 0)
        val popup = PopupWindow(
            view,
            (0.5f * binding.root.measuredWidth).toInt(),  // Half the width of the screen content
            5 * binding.txtPlacedAtDropdown.measuredHeight // Five rows of the text field tall
        )
        popup.isOutsideTouchable = true
        popup.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this, R.drawable.bg_rounded_corners
            )
        )
        popup.showAsDropDown(binding.txtPlacedAtDropdown)
        // Built fresh on each open; a category outside the known set gives an empty list.
        var sublocationsList = getSubLocationForLocation(location)
        // The SUBLOCATION ordinal tells the adapter which field this list feeds.
        val adapter = EditDeviceLocationAdapter(
            sublocationsList, this@EditDeviceActivity, IsFrom.SUBLOCATION.ordinal, popup
        )
        recyclerCountries.adapter = adapter
    }

    /**
     * Returns a new list of placements for a category, matched ignoring case against eight names;
     * for example "home" and "HOME" both give the indoor home list. Any other category, such as
     * "Others", returns an empty list. The clear() calls run on a list that is still empty.
     */
    fun getSubLocationForLocation(location: String): ArrayList<String> {
        val sublocationsList = ArrayList<String>()

        if (location.equals("Home", ignoreCase = true)) {
            sublocationsList.clear()
            sublocationsList.addAll(Constants.ARRAY_OF_INDOOR_HOME_SUBLOCATIONS_ADD_DEVICE)
        } else if (location.equals(
                "Office",
                ignoreCase = true
            )
        ) {
            sublocationsList.clear()
            sublocationsList.addAll(Constants.ARRAY_OF_INDOOR_OFFICE_SUBLOCATIONS_ADD_DEVICE)
        } else if (location.equals("Bank", ignoreCase = true)) {
            sublocationsList.clear()
            sublocationsList.addAll(Constants.ARRAY_OF_INDOOR_BANK_SUBLOCATIONS_ADD_DEVICE)
        } else if (location.equals(
                "Restaurant",
                ignoreCase = true
            )
        ) {
            sublocationsList.clear()
            sublocationsList.addAll(Constants.ARRAY_OF_INDOOR_RESTAURANT_SUBLOCATIONS_ADD_DEVICE)
        } else if (location.equals("Hotel", ignoreCase = true)) {
            sublocationsList.clear()
            sublocationsList.addAll(Constants.ARRAY_OF_INDOOR_HOTEL_SUBLOCATIONS_ADD_DEVICE)
        } else if (location.equals(
                "Hospital",
                ignoreCase = true
            )
        ) {
            sublocationsList.clear()
            sublocationsList.addAll(Constants.ARRAY_OF_INDOOR_HOSPITAL_SUBLOCATIONS_ADD_DEVICE)
        } else if (location.equals("School", ignoreCase = true)) {
            sublocationsList.clear()
            sublocationsList.addAll(Constants.ARRAY_OF_INDOOR_SCHOOL_SUBLOCATIONS_ADD_DEVICE)
        } else if (location.equals(
                "College",
                ignoreCase = true
            )
        ) {
            sublocationsList.clear()
            sublocationsList.addAll(Constants.ARRAY_OF_INDOOR_COLLEGE_SUBLOCATIONS_ADD_DEVICE)
        }
        return sublocationsList
    }

    /**
     * Opens the category list that matches deviceType, ignoring case: the indoor list for "indoor"
     * and the outdoor list for "outdoor". Any other type leaves the adapter null, so the popup
     * opens empty.
     */
    private fun showLocationDropdown() {
        val view = layoutInflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries: RecyclerView = view.findViewById(R.id.recycler_years)
        val layoutManager = LinearLayoutManager(this)
        recyclerCountries.layoutManager = layoutManager
        binding.txtLocationDropdown.measure(0, 0)
        val popup = PopupWindow(
            view,
            (0.5f * binding.root.measuredWidth).toInt(),  // Half the width of the screen content
            5 * binding.txtLocationDropdown.measuredHeight // Five rows of the text field tall
        )
        popup.isOutsideTouchable = true
        popup.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this, R.drawable.bg_rounded_corners
            )
        )
        popup.showAsDropDown(binding.txtLocationDropdown)
        var adapter: EditDeviceLocationAdapter? = null
        if (deviceType.equals("indoor", true)) {
            val locationList =
                Constants.ARRAY_OF_INDOOR_LOCATIONS_ADD_DEVICE.toMutableList() as ArrayList<String>
            adapter = EditDeviceLocationAdapter(
                locationList, this@EditDeviceActivity, IsFrom.LOCATION.ordinal, popup
            )
        } else if (deviceType.equals("outdoor", true)) {
            val locationList =
                Constants.ARRAY_OF_OUTDOOR_LOCATIONS_ADD_DEVICE.toMutableList() as ArrayList<String>
            adapter = EditDeviceLocationAdapter(
                locationList, this@EditDeviceActivity, IsFrom.LOCATION.ordinal, popup
            )
        }
        recyclerCountries.adapter = adapter

    }

    /**
     * Shows the popup at once and fills it when the country request returns. The popup is three
     * times the field's measured width and five field heights tall.
     */
    fun showCountriesDropdown() {
        val view = layoutInflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries: RecyclerView = view.findViewById(R.id.recycler_years)
        val layoutManager = LinearLayoutManager(this)
        recyclerCountries.layoutManager = layoutManager
        binding.txtCountryDropdown.measure(0, 0)
        val popup = PopupWindow(
            view,
            3 * binding.txtCountryDropdown.measuredWidth,  // Three times the width of the text field
            5 * binding.txtCountryDropdown.measuredHeight // Five rows of the text field tall
        )
        popup.isOutsideTouchable = true
        popup.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this, R.drawable.bg_rounded_corners
            )
        )
        popup.showAsDropDown(binding.txtCountryDropdown)
        // Bound to the activity's lifecycle, so the request is cancelled if the screen is
        // destroyed first.
        lifecycleScope.launch {
            try {
                val response = mViewModel.getCountries()
                if (response.isSuccessful) {
                    val responseJson = response.body()
                    // A null or JSON-null body leaves the popup empty with no toast; an exception
                    // is only logged.
                    if (responseJson != null && !responseJson.isJsonNull) {
                        val list = Gson().fromJson<ArrayList<AddDeviceCountry>>(
                            responseJson, object : TypeToken<ArrayList<AddDeviceCountry?>?>() {}.type
                        )
                        // Each country is parsed as AddDeviceCountry, the same model used for
                        // states and cities, and the list goes to the shared country adapter under
                        // the COUNTRY ordinal.
                        val adapter = EditDeviceCountryAdapter(
                            list, this@EditDeviceActivity, IsFrom.COUNTRY.ordinal, popup
                        )
                        recyclerCountries.adapter = adapter
                    }
                } else {
                    Constants.showShortToast(
                        this@EditDeviceActivity, getString(R.string.could_not_get_countries)
                    )
                }
            } catch (e: Exception) {
                Constants.logError(e.stackTraceToString())
            }
        }
    }


    /**
     * Same flow as the country popup, loading the states of the given country id and tagging the
     * adapter with STATE.
     */
    fun showStatesDropdown(countryId: Int) {
        val view = layoutInflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries: RecyclerView = view.findViewById(R.id.recycler_years)
        val layoutManager = LinearLayoutManager(this)
        recyclerCountries.layoutManager = layoutManager
        binding.txtStateDropdown.measure(0, 0)
        val popup = PopupWindow(
            view,
            3 * binding.txtStateDropdown.measuredWidth,  // Three times the width of the text field
            5 * binding.txtStateDropdown.measuredHeight // Five rows of the text field tall
        )
        popup.isOutsideTouchable = true
        popup.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this, R.drawable.bg_rounded_corners
            )
        )
        popup.showAsDropDown(binding.txtStateDropdown)
        lifecycleScope.launch {
            try {
                // The error toast for a failed status here reuses the could_not_get_countries
                // string.
                val response = mViewModel.getStates(countryId)
                if (response.isSuccessful) {
                    val responseJson = response.body()
                    if (responseJson != null && !responseJson.isJsonNull) {
                        val list = Gson().fromJson<ArrayList<AddDeviceCountry>>(
                            responseJson, object : TypeToken<ArrayList<AddDeviceCountry?>?>() {}.type
                        )
                        val adapter = EditDeviceCountryAdapter(
                            list, this@EditDeviceActivity, IsFrom.STATE.ordinal, popup
                        )
                        recyclerCountries.adapter = adapter
                    }
                } else {
                    Constants.showShortToast(
                        this@EditDeviceActivity, getString(R.string.could_not_get_countries)
                    )
                }
            } catch (e: Exception) {
                Constants.logError(e.stackTraceToString())
            }
        }
    }

    /**
     * Same flow as the country popup, loading the cities of the given state id and tagging the
     * adapter with CITY.
     */
    fun showCitiesDropdown(stateId: Int) {
        val view = layoutInflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries: RecyclerView = view.findViewById(R.id.recycler_years)
        val layoutManager = LinearLayoutManager(this)
        recyclerCountries.layoutManager = layoutManager
        binding.txtCityDropdown.measure(0, 0)
        val popup = PopupWindow(
            view,
            3 * binding.txtCityDropdown.measuredWidth,  // Three times the width of the text field
            5 * binding.txtCityDropdown.measuredHeight // Five rows of the text field tall
        )
        popup.isOutsideTouchable = true
        popup.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this, R.drawable.bg_rounded_corners
            )
        )
        popup.showAsDropDown(binding.txtCityDropdown)
        lifecycleScope.launch {
            try {
                // The error toast for a failed status here reuses the could_not_get_countries
                // string.
                val response = mViewModel.getCities(stateId)
                if (response.isSuccessful) {
                    val responseJson = response.body()
                    if (responseJson != null && !responseJson.isJsonNull) {
                        val list = Gson().fromJson<ArrayList<AddDeviceCountry>>(
                            responseJson, object : TypeToken<ArrayList<AddDeviceCountry?>?>() {}.type
                        )
                        val adapter = EditDeviceCountryAdapter(
                            list, this@EditDeviceActivity, IsFrom.CITY.ordinal, popup
                        )
                        recyclerCountries.adapter = adapter
                    }
                } else {
                    Constants.showShortToast(
                        this@EditDeviceActivity, getString(R.string.could_not_get_countries)
                    )
                }
            } catch (e: Exception) {
                Constants.logError(e.stackTraceToString())
            }
        }
    }

    /**
     * Shows or hides the free-text placement row. updateDevice reads that row's text only when the
     * category is "Others" and the device is not outdoor.
     */
    fun setOthersVisibility(isOthers: Boolean) {
        if (isOthers) {
            binding.llOtherInputText.visibility = View.VISIBLE
        } else {
            binding.llOtherInputText.visibility = View.GONE
        }
    }

    /**
     * Relabels the field that matches the IsFrom ordinal passed in, for example 2 (CITY) sets the
     * city label. Any other value changes nothing. Only the labels change here, not the current*
     * fields.
     */
    fun changeDropdownText(text: String, isFrom: Int) {
        if (isFrom == IsFrom.COUNTRY.ordinal) {
            binding.txtCountryDropdown.text = text
        } else if (isFrom == IsFrom.STATE.ordinal) {
            binding.txtStateDropdown.text = text
        } else if (isFrom == IsFrom.CITY.ordinal) {
            binding.txtCityDropdown.text = text
        } else if (isFrom == IsFrom.LOCATION.ordinal) {
            // Both the indoor and outdoor category labels get the text, so whichever one is
            // visible shows the choice.
            binding.txtLocationDropdown.text = text
            binding.txtLocationDropdownOutdoor.text = text
        } else if (isFrom == IsFrom.SUBLOCATION.ordinal) {
            binding.txtPlacedAtDropdown.text = text
        }
    }


    /**
     * Its ordinals are passed as plain ints to the adapters and compared in changeDropdownText:
     * COUNTRY 0, STATE 1, CITY 2, LOCATION 3, SUBLOCATION 4. Reordering the entries changes those
     * numbers on both sides.
     */
    enum class IsFrom {
        COUNTRY, STATE, CITY, LOCATION, SUBLOCATION
    }
}
