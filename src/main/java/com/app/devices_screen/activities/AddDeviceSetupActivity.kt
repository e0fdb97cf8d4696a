/*
 * Runs the last step of adding a device. It reads the device and serial number passed in the
 * launching intent, and the user names the device and picks country, state, city, location and
 * sub-location before it posts everything through DevicesViewModel.addDevice. Country, state and
 * city lists are fetched through the view model into a popup each time a dropdown is tapped, while
 * location lists come from fixed Constants arrays chosen by deviceType. Each popup's adapter is
 * handed this activity, an IsFrom ordinal and the popup itself, and the public current* fields are
 * what addDevice validates and sends. A successful save returns to MainActivity, and a server
 * error opens a dialog that can lead back to AddDeviceActivity.
 */
package com.app.devices_screen.activities

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.MainActivity
import com.app.R
import com.app.databinding.ActivityAddDeviceSetupBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.AddDeviceCountryAdapter
import com.app.devices_screen.adapters.AddDeviceLocationAdapter
import com.app.devices_screen.model.AddDeviceCountry
import com.app.devices_screen.model.AddDeviceModel
import com.app.devices_screen.utils.DeviceCurrentConnectivity
import com.app.model.User
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Deprecation warnings are suppressed for the whole class, which covers the older blocking
 * Geocoder.getFromLocation overload used in getLastKnownLocation.
 */
@Suppress("DEPRECATION")
@AndroidEntryPoint(AppCompatActivity::class)
class AddDeviceSetupActivity : Hilt_AddDeviceSetupActivity() {

    /**
     * Set in onCreate before setup runs, and every other method reaches views through it, so none
     * of them may run before onCreate.
     */
    private lateinit var binding: ActivityAddDeviceSetupBinding

    private lateinit var mViewModel: DevicesViewModel

    /**
     * Filled only when the intent carries a "device" JSON extra. setup checks isInitialized before
     * reading it, and any other read without that check throws if the extra was missing.
     */
    lateinit var mDevice: AddDeviceModel
    private lateinit var mPreferenceManager: PreferenceManager
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Holds a DeviceCurrentConnectivity ordinal taken from the intent. addDevice sends it plus
     * one.
     */
    private var currentConnectivity: Int? = null

    /**
     * A value of 1 selects the indoor location lists and defaults, and 2 selects the outdoor ones.
     * Any other value hides the location picker. It stays 1 unless mDevice was parsed.
     */
    var deviceType = 1
    /**
     * Read from the "deviceSerialNo" extra and empty if that extra is absent. addDevice refuses to
     * submit while it is empty.
     */
    var serialNo = ""

    /**
     * The state dropdown queries this value even when no country has been picked, so it starts at
     * 101. addDevice sends it as it stands.
     */
    var currentCountryId: Int = 101
    /**
     * Stays null until set. Both the city dropdown and addDevice refuse to go on while it is null.
     * Nothing in this class assigns it or currentCityId, so they can only become non-null through
     * these public fields.
     */
    var currentStateId: Int? = null
    var currentCityId: Int? = null

    /**
     * Only getLastKnownLocation sets these. addDevice sends the text fields instead, so any edit
     * the user makes to those fields is what goes out.
     */
    var currentLatitude: Double = 0.0
    var currentLongitude: Double = 0.0

    /**
     * These are the category and sub-category that addDevice sends. setup seeds them from string
     * resources by deviceType, and the sub-location dropdown lists the entries for
     * currentLocation.
     */
    var currentLocation = ""
    var currentSubLocation = ""

    /**
     * The binding must be inflated and set as content before setup, since setup writes to binding
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddDeviceSetupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setup()
    }

    /**
     * Reads the intent extras, picks defaults and visible sections by deviceType, shows the type
     * and serial, then wires the listeners. Listeners are attached even when intent is null, in
     * which case deviceType stays 1 and serialNo stays empty.
     */
    private fun setup() {
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        mPreferenceManager = PreferenceManager(this)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        if (intent != null) {
            val mDeviceString = intent.getStringExtra("device")
            val type = object : TypeToken<AddDeviceModel>() {}.type
            if (mDeviceString != null) {
                // A malformed JSON string makes Gson throw here, which ends onCreate with an
                // exception.
                mDevice = Gson().fromJson(mDeviceString, type)
            }
            if (this::mDevice.isInitialized) {
                deviceType = mDevice.deviceType
            }
            serialNo = intent.getStringExtra("deviceSerialNo") ?: ""
            // If the extra is missing, WIFI's ordinal is stored, so currentConnectivity is
            // non-null after this line.
            currentConnectivity = intent.getIntExtra(
                "device_current_connectivity", DeviceCurrentConnectivity.WIFI.ordinal
            )
            // Type 2 swaps the indoor location block for the outdoor one and uses the streets
            // string for both levels. Types other than 1 and 2 hide the selector but keep the home
            // and bedroom values, which addDevice still sends.
            when (deviceType) {
                1 -> {
                    currentLocation = getString(R.string.home)
                    currentSubLocation = getString(R.string.bedroom)
                }

                2 -> {
                    currentLocation = getString(R.string.streets)
                    currentSubLocation = getString(R.string.streets)
                    binding.clSelectLocationIndoor.visibility = View.GONE
                    binding.llSelectLocationOutdoor.visibility = View.VISIBLE
                }

                else -> {
                    currentLocation = getString(R.string.home)
                    currentSubLocation = getString(R.string.bedroom)
                    binding.clSelectLocation.visibility = View.GONE
                }
            }
            setDeviceTypeAndSerialNo(deviceType, serialNo)
        }
        setListeners()
    }

    /**
     * The serial is uppercased only on screen. serialNo itself keeps its original case for the
     * request.
     */
    private fun setDeviceTypeAndSerialNo(deviceType: Int, serialNo: String) {
        binding.txtDeviceIdValue.text = serialNo.uppercase()
        binding.txtDeviceType.text =
            Constants.getDeviceTypeStringFromDeviceTypeInt(deviceType)
        @Suppress("detekt") val drawableCompat = ContextCompat.getDrawable(
            this, Constants.getDeviceTypeImageFromDeviceTypeInt(deviceType)
        )
        // Puts the type icon to the left of the label at its intrinsic size.
        binding.txtDeviceType.setCompoundDrawablesWithIntrinsicBounds(
            drawableCompat, null, null, null
        )
    }

    /**
     * The state dropdown always queries currentCountryId, while the city dropdown needs a chosen
     * state first and shows a toast otherwise. Both location labels open the same list, which
     * depends on deviceType rather than on which label was tapped.
     */
    private fun setListeners() {
        binding.imgBack.setOnClickListener { finish() }

        binding.txtSave.setOnClickListener { addDevice() }

        binding.txtCountryDropdown.setOnClickListener { showCountriesDropdown() }
        binding.txtStateDropdown.setOnClickListener { showStatesDropdown(currentCountryId) }
        binding.txtCityDropdown.setOnClickListener {
            if (currentStateId != null) showCitiesDropdown(currentStateId!!)
            else Constants.showShortToast(this, getString(R.string.please_select_a_state))
        }

        binding.txtLocationDropdown.setOnClickListener { showLocationDropdown() }
        binding.txtLocationDropdownOutdoor.setOnClickListener { showLocationDropdown() }
        binding.txtPlacedAtDropdown.setOnClickListener { showSubLocationDropdown(currentLocation) }
        binding.llLocateMe.setOnClickListener { getLastKnownLocation() }
    }

    /**
     * The lint suppression covers lastLocation, which runs only after the check below. Granting
     * either fine or coarse location is enough, and only when both are denied does the method show
     * a toast and stop.
     */
    @SuppressLint("MissingPermission")
    fun getLastKnownLocation() {
        if (ContextCompat.checkSelfPermission(
                this,
                permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Constants.showShortToast(this, getString(R.string.please_allow_location_permission))
        } else {

            // lastLocation can deliver null when no position is cached. In that case the listener
            // does nothing and all fields keep their text.
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location ->
                    location?.let {
                        currentLatitude = location.latitude
                        currentLongitude = location.longitude
                        // addDevice validates and sends these text fields, not currentLatitude and
                        // currentLongitude.
                        binding.latitudeInputText.setText(currentLatitude.toString())
                        binding.longitudeInputText.setText(currentLongitude.toString())

                        //fetch the sub-locality of the address
                        val geoCoder = Geocoder(this@AddDeviceSetupActivity)

                        when {
                            // From API 33 the geocoder reports results through a listener, which
                            // may run off the main thread; older levels use the blocking call,
                            // which runs on an IO thread and sets the field back on the main thread.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                                //API 33 and onwards
                                @Suppress("Deprecation")
                                geoCoder.getFromLocation(
                                    location.latitude,
                                    location.longitude,
                                    1
                                ) { addresses ->
                                    var subLocality: String? = ""
                                    // Only one address is requested and used. An empty list leaves
                                    // the field blank, and so does a null subLocality, through the
                                    // elvis below.
                                    if (addresses.isNotEmpty()) {
                                        subLocality = addresses[0].subLocality
                                    }
                                    runOnUiThread {
                                        binding.typeYourLocationInputText.setText(
                                            subLocality ?: ""
                                        )
                                    }
                                }
                            }

                            else -> {
                                //for API before 33
                                lifecycleScope.launch {
                                    @Suppress("Deprecation")
                                    val addresses = withContext(Dispatchers.IO) {
                                        // An IOException from the geocoder, such as a missing
                                        // network, is logged and becomes null.
                                        try {
                                            geoCoder.getFromLocation(location.latitude, location.longitude, 1)
                                        } catch (e: IOException) {
                                            Constants.logError(e.stackTraceToString())
                                            null
                                        }
                                    }
                                    // For example, null or empty addresses keep the empty string,
                                    // so the field is cleared, while an address whose subLocality
                                    // is null writes "N/A". This code resumes on the main thread
                                    // after withContext returns, so setting the text directly is
                                    // allowed.
                                    var subLocality: String? = ""
                                    if (!addresses.isNullOrEmpty()) {
                                        subLocality = addresses[0].subLocality
                                    }
                                    binding.typeYourLocationInputText.setText(
                                        subLocality ?: "N/A"
                                    )
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Checks the inputs in a fixed order and stops at the first failure, so only one error shows
     * at a time: device name, state, city, latitude and longitude, location name, serial number,
     * then the Others sub-category. Name, location-name and placed-at errors are set on their
     * fields, and the rest are toasts. Once every check passes it builds the request and posts it.
     */
    private fun addDevice() {
        if (binding.deviceNameInputText.text.toString().trim().isEmpty()) {
            binding.deviceNameInputText.error = getString(R.string.provide_device_name)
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

        if (binding.latitudeInputText.text.toString().trim()
                .isEmpty() || binding.longitudeInputText.text.toString().trim().isEmpty()
        ) {
            Constants.showShortToast(
                this,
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

        // User details are stored as JSON under "user_details", and only user.id from them is
        // sent.
        val userString = mPreferenceManager.getStringPref("user_details")
        val type = object : TypeToken<User>() {}.type
        val user: User = Gson().fromJson(userString, type)

        val deviceTypeString =
            Constants.getDeviceTypeStringFromDeviceTypeInt(deviceType)
        val deviceName = binding.deviceNameInputText.text.toString().trim()
        val devCategory = currentLocation
        var devSubCategory = currentSubLocation
        // When the chosen category equals the Others string, ignoring case, the free-text
        // placed-at field replaces the sub-location and must not be blank.
        if (devCategory.equals(getString(R.string.others), ignoreCase = true)) {
            if (binding.placedAtInputText.text.toString().trim().isEmpty()) {
                binding.placedAtInputText.error =
                    getString(R.string.please_select_a_location_type)
                return
            } else devSubCategory = binding.placedAtInputText.text.toString().trim()
        }

        val countryId = currentCountryId
        val stateId: Int = currentStateId ?: 0
        val cityId: Int = currentCityId ?: 0
        // Latitude and longitude go out as trimmed text and are never parsed, so any non-empty
        // string passes.
        val lat = binding.latitudeInputText.text.toString().trim()
        val lon = binding.longitudeInputText.text.toString().trim()
        val locationName = binding.typeYourLocationInputText.text.toString().trim()
        // For example, an ordinal of 0 is sent as 1 and an ordinal of 1 as 2. A null value falls
        // back to WIFI's ordinal first.
        val deviceConnectionType: Int =
            (currentConnectivity ?: DeviceCurrentConnectivity.WIFI.ordinal) + 1

        // The coroutine belongs to the activity's lifecycle, so destroying the activity cancels a
        // pending request.
        lifecycleScope.launch {
            var response: Response<JsonObject> = Response.success(JsonObject())
            // Any throwable from the call is logged and reported with a toast, and the coroutine
            // ends without reading the response.
            try {
                response = mViewModel.addDevice(
                    Constants.getAuthTokenString(),
                    user.id,
                    serialNo,
                    deviceName,
                    deviceTypeString,
                    devCategory,
                    devSubCategory,
                    countryId,
                    stateId,
                    cityId,
                    lat,
                    lon,
                    locationName,
                    deviceConnectionType
                )
            } catch (e: Throwable) {
                Constants.logError(e.stackTraceToString())
                Constants.showShortToast(
                    this@AddDeviceSetupActivity,
                    getString(R.string.could_not_add_device)
                )
                return@launch
            }

            // Shows a success toast, opens MainActivity with CLEAR_TOP so that activities above an
            // existing MainActivity are removed, and finishes this one.
            if (response.isSuccessful) {
                Constants.showShortToast(
                    this@AddDeviceSetupActivity,
                    getString(R.string.device_added_success)
                )
                val intent = Intent(this@AddDeviceSetupActivity, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                Constants.launchActivity(intent, this@AddDeviceSetupActivity)
                finish()
            } else {
                // Expects an error body shaped like {"data": {"error": ...}}, where error is
                // either an array, whose first element is used, or a plain string. The error text
                // becomes the dialog title, shown with a fixed serial-number message. A body that
                // cannot be read or parsed is only printed, so the user sees nothing.
                try {
                    val responseBody = response.errorBody()!!
                    val jsonObject = JSONObject(responseBody.string())
                    val dataObject = jsonObject.getJSONObject("data")
                    Constants.logErrorWithTag("Data Error", dataObject.toString())

                    if (dataObject.get("error") is JSONArray) {
                        val errorArray = dataObject.getJSONArray("error")
                        // On an empty array this get throws a JSONException, which the catch below
                        // handles.
                        val error = errorArray[0].toString()
                        showErrorDialog(
                            error,
                            getString(R.string.serial_number_already_used), ""
                        )
                    } else {
                        val error = dataObject.getString("error")
                        showErrorDialog(
                            error,
                            getString(R.string.serial_number_already_used), ""
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Builds a cancelable dialog from dialog_add_device_error and fills in the title and message.
     * The next button dismisses it, restarts AddDeviceActivity with CLEAR_TOP and finishes this
     * screen. The cross only dismisses it and leaves the form as the user typed it.
     */
    private fun showErrorDialog(title: String, message: String, buttonText: String) {
        val dialog = Dialog(this@AddDeviceSetupActivity)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_add_device_error)
        if (dialog.window != null) {
            // A transparent window background lets the layout's own background show, and the width
            // spans the screen.
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT)
        }

        val txtTitle = dialog.findViewById<TextView>(R.id.txt_title)
        val txtMessage = dialog.findViewById<TextView>(R.id.txt_message)

        txtTitle.text = title
        txtMessage.text = message

        dialog.findViewById<TextView>(R.id.txt_next).setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this@AddDeviceSetupActivity, AddDeviceActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            Constants.launchActivity(intent, this@AddDeviceSetupActivity)
            finish()

        }
        dialog.findViewById<ImageView>(R.id.img_cross).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The popup is sized from its anchor label, which is measured with UNSPECIFIED specs and
     * multiplied by 3 for width and 5 for height. For example, a 120×40 px label gives a 360×200
     * px popup. Items come from getSubLocationForLocation, so an unknown location shows an empty
     * popup.
     */
    private fun showSubLocationDropdown(location: String) {
        val rootView = layoutInflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries: RecyclerView = rootView.findViewById(R.id.recycler_years)
        recyclerCountries.layoutManager = LinearLayoutManager(this)

        binding.txtPlacedAtDropdown.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val width = 3 * binding.txtPlacedAtDropdown.measuredWidth
        val height = 5 * binding.txtPlacedAtDropdown.measuredHeight
        val mPopupWindow = PopupWindow(rootView, width, height)
        mPopupWindow.isOutsideTouchable = true

        mPopupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners)
        )

        mPopupWindow.showAsDropDown(binding.txtPlacedAtDropdown)

        val list = getSubLocationForLocation(location)

        val adapter =
            AddDeviceLocationAdapter(list, this, IsFrom.SUBLOCATION.ordinal, mPopupWindow)
        recyclerCountries.adapter = adapter
    }

    /**
     * Maps a location name to its sub-location list by exact, case-sensitive match against eight
     * English names. Anything else, including Others, returns an empty list. A new list is built
     * on each call, so the caller may change it freely.
     */
    fun getSubLocationForLocation(
        location: String
    ): ArrayList<String> {
        val list = ArrayList<String>()
        when (location) {
            "Office" -> {
                list.clear()
                list.addAll(Constants.ARRAY_OF_INDOOR_OFFICE_SUBLOCATIONS_ADD_DEVICE)
            }

            "School" -> {
                list.clear()
                list.addAll(Constants.ARRAY_OF_INDOOR_SCHOOL_SUBLOCATIONS_ADD_DEVICE)
            }

            "College" -> {
                list.clear()
                list.addAll(Constants.ARRAY_OF_INDOOR_COLLEGE_SUBLOCATIONS_ADD_DEVICE)
            }

            "Hospital" -> {
                list.clear()
                list.addAll(Constants.ARRAY_OF_INDOOR_HOSPITAL_SUBLOCATIONS_ADD_DEVICE)
            }

            "Bank" -> {
                list.clear()
                list.addAll(Constants.ARRAY_OF_INDOOR_BANK_SUBLOCATIONS_ADD_DEVICE)
            }

            "Home" -> {
                list.clear()
                list.addAll(Constants.ARRAY_OF_INDOOR_HOME_SUBLOCATIONS_ADD_DEVICE)
            }

            "Hotel" -> {
                list.clear()
                list.addAll(Constants.ARRAY_OF_INDOOR_HOTEL_SUBLOCATIONS_ADD_DEVICE)
            }

            "Restaurant" -> {
                list.clear()
                list.addAll(Constants.ARRAY_OF_INDOOR_RESTAURANT_SUBLOCATIONS_ADD_DEVICE)
            }
        }
        return list
    }

    /**
     * Uses the same 3×width and 5×height sizing as the sub-location popup. Type 1 lists indoor
     * locations and type 2 outdoor ones, while any other type leaves the adapter null and the
     * popup empty.
     */
    private fun showLocationDropdown() {
        val rootView = layoutInflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries: RecyclerView = rootView.findViewById(R.id.recycler_years)
        recyclerCountries.layoutManager = LinearLayoutManager(this)

        binding.txtLocationDropdown.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val width = 3 * binding.txtLocationDropdown.measuredWidth
        val height = 5 * binding.txtLocationDropdown.measuredHeight
        val mPopupWindow = PopupWindow(rootView, width, height)
        mPopupWindow.isOutsideTouchable = true

        mPopupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners)
        )

        mPopupWindow.showAsDropDown(binding.txtLocationDropdown)

        val adapter =
            if (deviceType == 1) {
                AddDeviceLocationAdapter(
                    Constants.ARRAY_OF_INDOOR_LOCATIONS_ADD_DEVICE.toMutableList() as ArrayList<String>,
                    this,
                    IsFrom.LOCATION.ordinal,
                    mPopupWindow
                )
            } else {
                if (deviceType == 2) {
                    AddDeviceLocationAdapter(
                        Constants.ARRAY_OF_OUTDOOR_LOCATIONS_ADD_DEVICE.toMutableList() as ArrayList<String>,
                        this,
                        IsFrom.LOCATION.ordinal,
                        mPopupWindow
                    )
                } else null
            }
        recyclerCountries.adapter = adapter
    }

    /**
     * Shows or hides the free-text placed-at row. addDevice reads that field only when the
     * category is Others.
     */
    fun setOthersVisibility(isOthers: Boolean) {
        if (isOthers) binding.llOtherInputText.visibility = View.VISIBLE
        else binding.llOtherInputText.visibility = View.GONE
    }

    /**
     * Routes a chosen label to its view by IsFrom ordinal. LOCATION writes both the indoor and
     * outdoor labels, since setup shows only one of them. An unmatched ordinal changes nothing.
     */
    fun changeDropdownText(text: String, isFrom: Int) {
        if (isFrom == IsFrom.COUNTRY.ordinal) {
            binding.txtCountryDropdown.text = text
        } else if (isFrom == IsFrom.STATE.ordinal) {
            binding.txtStateDropdown.text = text
        } else if (isFrom == IsFrom.CITY.ordinal) {
            binding.txtCityDropdown.text = text
        } else if (isFrom == IsFrom.LOCATION.ordinal) {
            binding.txtLocationDropdown.text = text
            binding.txtLocationDropdownOutdoor.text = text
        } else if (isFrom == IsFrom.SUBLOCATION.ordinal) {
            binding.txtPlacedAtDropdown.text = text
        }
    }

    /**
     * Shows the popup at once and fills it when the country request returns. A null body, an error
     * status (shown as a toast) or an exception (logged) all leave the popup empty. The result is
     * parsed as a list of AddDeviceCountry and handed to the adapter with the COUNTRY ordinal.
     */
    fun showCountriesDropdown() {
        val rootView = layoutInflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries: RecyclerView = rootView.findViewById(R.id.recycler_years)
        recyclerCountries.layoutManager = LinearLayoutManager(this)

        binding.txtCountryDropdown.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val width = 3 * binding.txtCountryDropdown.measuredWidth
        val height = 5 * binding.txtCountryDropdown.measuredHeight
        val mPopupWindow = PopupWindow(rootView, width, height)
        mPopupWindow.isOutsideTouchable = true

        mPopupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners)
        )

        mPopupWindow.showAsDropDown(binding.txtCountryDropdown)

        // lifecycleScope runs this on the main thread, so the adapter can be set on the
        // RecyclerView directly once the response arrives.
        lifecycleScope.launch {
            try {
                val response = mViewModel.getCountries()
                if (response.isSuccessful) {
                    val responseJson: JsonArray? = response.body()
                    if (responseJson != null && responseJson.isJsonNull.not()) {
                        val type = object : TypeToken<List<AddDeviceCountry>>() {}.type
                        val countriesList =
                            Gson().fromJson<List<AddDeviceCountry>>(responseJson, type)

                        val adapter = AddDeviceCountryAdapter(
                            countriesList as ArrayList<AddDeviceCountry>,
                            this@AddDeviceSetupActivity,
                            IsFrom.COUNTRY.ordinal,
                            mPopupWindow
                        )
                        recyclerCountries.adapter = adapter
                    }
                } else {
                    Constants.showShortToast(
                        this@AddDeviceSetupActivity,
                        getString(R.string.could_not_get_countries)
                    )
                }
            } catch (e: Exception) {
                Constants.logError(e.stackTraceToString())
            }
        }
    }

    /**
     * Follows the same flow as the country list, but queries the states of countryId and tags the
     * adapter with STATE. It is called with currentCountryId, so it uses the starting 101 until
     * that field changes.
     */
    fun showStatesDropdown(countryId: Int) {
        val rootView = layoutInflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries: RecyclerView = rootView.findViewById(R.id.recycler_years)
        recyclerCountries.layoutManager = LinearLayoutManager(this)

        binding.txtStateDropdown.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val width = 3 * binding.txtStateDropdown.measuredWidth
        val height = 5 * binding.txtStateDropdown.measuredHeight
        val mPopupWindow = PopupWindow(rootView, width, height)
        mPopupWindow.isOutsideTouchable = true

        mPopupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners)
        )

        mPopupWindow.showAsDropDown(binding.txtStateDropdown)

        lifecycleScope.launch {
            try {
                val response = mViewModel.getStates(countryId)
                if (response.isSuccessful) {
                    val responseJson: JsonArray? = response.body()
                    if (responseJson != null && responseJson.isJsonNull.not()) {
                        val type = object : TypeToken<List<AddDeviceCountry>>() {}.type
                        val statesList =
                            Gson().fromJson<List<AddDeviceCountry>>(responseJson, type)

                        val adapter = AddDeviceCountryAdapter(
                            statesList as ArrayList<AddDeviceCountry>,
                            this@AddDeviceSetupActivity,
                            IsFrom.STATE.ordinal,
                            mPopupWindow
                        )
                        recyclerCountries.adapter = adapter
                    }
                } else {
                    Constants.showShortToast(
                        this@AddDeviceSetupActivity,
                        getString(R.string.could_not_get_countries)
                    )
                }
            } catch (e: Exception) {
                Constants.logError(e.stackTraceToString())
            }
        }
    }

    /**
     * Follows the same flow for the cities of stateId and tags the adapter with CITY. The click
     * listener calls it only once a state is set.
     */
    fun showCitiesDropdown(stateId: Int) {
        val rootView = layoutInflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries: RecyclerView = rootView.findViewById(R.id.recycler_years)
        recyclerCountries.layoutManager = LinearLayoutManager(this)

        binding.txtCityDropdown.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val width = 3 * binding.txtCityDropdown.measuredWidth
        val height = 5 * binding.txtCityDropdown.measuredHeight
        val mPopupWindow = PopupWindow(rootView, width, height)
        mPopupWindow.isOutsideTouchable = true

        mPopupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners)
        )

        mPopupWindow.showAsDropDown(binding.txtCityDropdown)

        lifecycleScope.launch {
            try {
                val response = mViewModel.getCities(stateId)
                if (response.isSuccessful) {
                    val responseJson: JsonArray? = response.body()
                    if (responseJson != null && responseJson.isJsonNull.not()) {
                        val type = object : TypeToken<List<AddDeviceCountry>>() {}.type
                        val citiesList =
                            Gson().fromJson<List<AddDeviceCountry>>(responseJson, type)

                        val adapter = AddDeviceCountryAdapter(
                            citiesList as ArrayList<AddDeviceCountry>,
                            this@AddDeviceSetupActivity,
                            IsFrom.CITY.ordinal,
                            mPopupWindow
                        )
                        recyclerCountries.adapter = adapter
                    }
                } else {
                    Constants.showShortToast(
                        this@AddDeviceSetupActivity,
                        getString(R.string.could_not_get_countries)
                    )
                }
            } catch (e: Exception) {
                Constants.logError(e.stackTraceToString())
            }
        }
    }

    /**
     * The ordinals, COUNTRY 0 through SUBLOCATION 4, are passed as plain ints to the adapters and
     * compared in changeDropdownText. Reordering the entries therefore changes those ints
     * everywhere they are used.
     */
    enum class IsFrom {
        COUNTRY, STATE, CITY, LOCATION, SUBLOCATION
    }

}
