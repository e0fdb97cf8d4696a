/*
 * Lets the user edit a TV device passed in through the intent extra "device", then saves the
 * changes, links or unlinks the TV, or removes the device. At start the form is filled from the
 * device's fields and its JSON deviceData. That JSON also yields the setup type, the parameter
 * lists and the current theme, which feed the horizontal theme list. The name, location type,
 * "placed at" value, chosen theme and uploaded logo URL are kept in activity fields until Update
 * writes them back into deviceData and sends them through DevicesViewModel. Popup dropdowns list
 * countries, states and cities from the view model and locations from Constants, and "locate me"
 * fills the location box from the last known position. setData must run before setListeners and
 * setThemes, because click handlers and theme building read the lateinit fields that setData
 * assigns.
 */
package com.app.devices_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.decode.SvgDecoder
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.app.R
import com.app.databinding.ActivityEditTvDeviceBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.activities.AddTVDevice5Activity.IsFrom
import com.app.devices_screen.adapters.AddTVChangeThemeAdapter
import com.app.devices_screen.adapters.AddTVDeviceCountryAdapter
import com.app.devices_screen.adapters.AddTVDeviceLocationDropdownAdapter
import com.app.devices_screen.model.AddDeviceCountry
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.model.TVDevice
import com.app.devices_screen.model.TVTheme
import com.app.home_screen.model.Location
import com.app.model.User
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.io.File

/**
 * Hilt entry point for the edit screen; it implements the theme adapter's listener, so a tapped
 * theme arrives in onThemeSelected and replaces mCurrentTheme.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class EditTVDeviceActivity : Hilt_EditTVDeviceActivity(), AddTVChangeThemeAdapter.OnThemeSelectListener {

    /**
     * Assigned in onCreate before setup runs, so every view access in setData and the listeners
     * relies on this order.
     */
    internal lateinit var binding: ActivityEditTvDeviceBinding
    private lateinit var mViewModel: DevicesViewModel
    private lateinit var mPreferenceManager: PreferenceManager
    /**
     * Parsed from the "user_details" preference in setup; its id is force-unwrapped by both the
     * update and unlink requests, so a stored user without an id makes those calls throw.
     */
    private lateinit var mUser: User

    /**
     * Read from the intent in setup and changed in place by Update (name, devType, devSubType);
     * the same object is handed on to the link, edit and theme screens.
     */
    internal lateinit var mDevice: TVDevice

    var deviceType: String = ""

    /**
     * setData assigns all of these lists in both setup-type branches before setThemes reads them,
     * so nothing may touch them before setData has run.
     */
    lateinit var mArrayOfSelectedParameters: ArrayList<Parameter>
    lateinit var mArrayOfSelectedDevices: ArrayList<Device>
    lateinit var mArrayOfSelectedDeviceParametersComparison1: ArrayList<Parameter>
    lateinit var mArrayOfSelectedDeviceParametersComparison2: ArrayList<Parameter>
    lateinit var mArrayOfSelectedLocationParametersComparison: ArrayList<com.app.home_screen.model.Parameter>

    /**
     * Set only for setup type 2 when the first stored location has a non-empty locationId;
     * otherwise it stays null and is passed to the theme selector as null.
     */
    var mSelectedLocation: Location? = null

    private var mImageUri: Uri? = null

    private val REQUEST_IMAGES_CODE = 1

    /**
     * Derived in setData from the "devices" and "locations" arrays; 1 selects the single-device
     * layout and 2 the comparison layout. It keeps its starting value of 1 when no rule matches,
     * for example an empty devices array.
     */
    var mCurrentSetupType = 1

    /**
     * Empty until setData finds a non-empty "client_logo" or an upload returns a URL; Update
     * always writes this value to "client_logo", so with no logo it sends an empty string.
     */
    internal var imageUploadUrl = ""

    /**
     * Built in setData from the "id" and "thumbnails" keys, then replaced on each theme tap;
     * Update force-unwraps it, which is why setData has to create it first.
     */
    var mCurrentTheme: TVTheme? = null

    /**
     * The states dropdown queries with whatever value this holds when the state field is tapped.
     */
    var currentCountryId: Int = 101
    /**
     * Stays null until something assigns it; while null, tapping the city field only shows a toast
     * asking for a state.
     */
    var currentStateId: Int? = null
    var currentCityId: Int? = null

    /**
     * Overwritten from the location dropdown's text just before the sub-location popup opens.
     */
    var currentLocation: String = "Home"

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Both stay 0.0 until getLastKnownLocation receives a non-null location; they are set before
     * geocoding, so they are filled even when no address is found.
     */
    var currentLatitude: Double = 0.toDouble()
    var currentLongitude: Double = 0.toDouble()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditTvDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setup needs the binding from the line above, because setData writes into its views.
        setup()
    }

    private fun setup() {
        // The view model, preferences and location client are created before any listener is
        // attached, because every click handler and request below uses them.
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        mPreferenceManager = PreferenceManager(this)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        val userDetailsString = mPreferenceManager.getStringPref("user_details")
        val type = object : TypeToken<User>() {}.type
        mUser = Gson().fromJson(userDetailsString, type)

        if (intent != null) {
            // Callers must pass a TVDevice under "device"; an absent or differently typed extra
            // makes this cast throw and the screen cannot start.
            mDevice = intent.getSerializableExtra("device") as TVDevice
            // setData runs before setListeners so that mCurrentTheme and the parameter lists exist
            // before any click can read them.
            setData(mDevice)
            setListeners()
        }
    }

    /**
     * Wires every control on the screen; each dropdown opens its own PopupWindow, and the network
     * actions run in lifecycleScope so they end with the activity.
     */
    private fun setListeners() {

        binding.txtCountryDropdown.setOnClickListener {
            showCountriesDropdown()
        }

        binding.txtStateDropdown.setOnClickListener {
            showStatesDropdown(currentCountryId)
        }

        binding.txtCityDropdown.setOnClickListener {
            if (currentStateId != null) {
                showCitiesDropdown(currentStateId!!)
            } else {
                Constants.showShortToast(this, getString(R.string.please_select_a_state))
            }
        }

        binding.txtLocationDropdown.setOnClickListener {
            showLocationDropdown()
        }

        // The options follow the location text shown at tap time: "Office" gives the office list,
        // while text matching no case in getSubLocationForLocation gives an empty popup.
        binding.txtPlacedAtDropdown.setOnClickListener {
            currentLocation = binding.txtLocationDropdown.text.toString()
            showSubLocationDropdown(currentLocation)
        }

        binding.llLocateMe.setOnClickListener {
            getLastKnownLocation()
        }

        binding.imgBack.setOnClickListener {
            // Back always reports RESULT_OK to the caller, whether or not anything was saved.
            this.setResult(RESULT_OK)
            finish()
        }

        binding.txtRemoveDevice.setOnClickListener {
            showRemoveDeviceDialog()
        }

        binding.llLinkTv.setOnClickListener {
            // A deviceToken of "log_out" marks a TV that is not linked, so the button opens the QR
            // linking screen; any other token sends an unlink request instead.
            if (mDevice.deviceToken == "log_out") {
                val i = Intent(this, AddTVScanQRActivity::class.java)
                i.putExtra("isFromEdit", true)
                i.putExtra("device", mDevice)
                i.putExtra("currentTheme", mDevice?.deviceData)
                i.putExtra("deviceName", mDevice?.deviceName)
                // The location type, sub-location and location extras are fixed values here, not
                // the ones chosen on this screen.
                i.putExtra("deviceLocationType", "Office")
                i.putExtra("deviceSubLocationType", "Reception")
                i.putExtra("deviceLocation", "")
                Constants.launchActivity(i, this)
            } else {
                lifecycleScope.launch {
                    unlinkTvDevice(mDevice.deviceData)
                }
            }
        }

        binding.txtUpdate.setOnClickListener {
            // A blank or whitespace-only name stops the update and shows an inline error; nothing
            // is sent.
            if (binding.deviceNameInputText.text.toString().trim().isEmpty()) {
                binding.deviceNameInputText.error = getString(R.string.provide_device_name)
                return@setOnClickListener
            }

            // These fields are assigned before the request, so mDevice holds the edited values
            // whether the update succeeds or fails.
            mDevice.deviceName = binding.deviceNameInputText.text.toString().trim()
            mDevice.devType = binding.txtLocationDropdown.text.toString()
            mDevice.devSubType = binding.txtPlacedAtDropdown.text.toString()

            val deviceData =
                mDevice.deviceData

            // deviceData must be valid JSON text; only the "id" and "client_logo" keys are
            // replaced below and every other key is sent back unchanged.
            val deviceDataJson = JSONObject(deviceData)

            // mCurrentTheme is non-null because setData created it; a theme picked later replaces
            // it here.
            deviceDataJson.put("id", mCurrentTheme!!.id)

            deviceDataJson.put("client_logo", imageUploadUrl)

            lifecycleScope.launch {
                updateTvDevice(deviceDataJson.toString())
            }
        }

        binding.txtEditDevice.setOnClickListener {
            // Opens the full device editor with the current device and an isFromEdit flag.
            val intent = Intent(this, AddTVDeviceActivity::class.java)
            intent.putExtra("tvDevice", mDevice)
            intent.putExtra("isFromEdit", true)
            Constants.launchActivity(intent, this)
        }

        binding.txtChangeTheme.setOnClickListener {
            val intent = Intent(this, ChangeTVThemeActivity::class.java)
            intent.putExtra("device", mDevice)
            Constants.launchActivity(intent, this)
        }

        // Tapping the logo opens a system chooser for any image type; the pick comes back through
        // onActivityResult under REQUEST_IMAGES_CODE.
        binding.imgLogo.setOnClickListener {

            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(
                Intent.createChooser(intent, "Select Picture"), REQUEST_IMAGES_CODE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this request code with a data Intent is handled; a
        // cancelled pick does nothing.
        if (requestCode == REQUEST_IMAGES_CODE && resultCode == RESULT_OK && data != null) {
            mImageUri = data.data

            if (mImageUri != null) {
                // The upload is a suspend call, so it runs in lifecycleScope and is cancelled if
                // the activity is destroyed.
                lifecycleScope.launch {
                    uploadImageAndGetUrl(mImageUri!!)
                }
            } else {
                Constants.showShortToast(this, getString(R.string.could_not_get_image))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The label is refreshed on every resume from mDevice's current token: "log_out" shows the
        // link text and any other token shows the unlink text.
        if (mDevice?.deviceToken == "log_out") {
            binding.txtLinkTv.text = getString(R.string.link_new_tv)
        } else {
            binding.txtLinkTv.text = getString(R.string.unlink_tv)
        }
    }

    /**
     * Resolves the picked content Uri to a file path through the MediaStore DATA column, or copies
     * the content into the cache when no readable path is found, uploads that file as the
     * multipart part "image", and stores the returned "image" URL.
     */
    private suspend fun uploadImageAndGetUrl(uri: Uri) {
        var filePath = ""
        val imagePathCol = arrayOf(MediaStore.Images.Media.DATA)
        val c = contentResolver.query(uri, imagePathCol, null, null, null)
        if (c != null) {
            // An empty cursor or a missing DATA value leaves filePath empty.
            if (c.moveToFirst()) {
                val imgIndex = c.getColumnIndex(imagePathCol[0])
                if (imgIndex >= 0) filePath = c.getString(imgIndex) ?: ""
            }
            c.close()
        }
        Constants.logErrorWithTag("File Path", filePath)

        // The MediaStore path is used only when it is non-empty and readable; otherwise the
        // content is copied into the cache, and a null copy ends the method after a toast.
        val file = File(filePath).takeIf { filePath.isNotEmpty() && it.canRead() }
            ?: Constants.copyUriToCache(this, uri)
        if (file == null) {
            Constants.showShortToast(this, getString(R.string.could_not_get_image))
            return
        }

        // The server reads the file from the multipart field named "image", with the file's own
        // name as the filename.
        val imageMultiPartBody: MultipartBody.Part = MultipartBody.Part.createFormData(
            "image",
            file.name,
            file.asRequestBody()
        )


        val response: Response<JsonObject> = try {
            mViewModel.uploadImgAndGetUrl(Constants.getAuthTokenString(), imageMultiPartBody)
        } catch (e: Throwable) {
            Constants.logError(e.stackTraceToString())
            return
        }

        if (response.isSuccessful) {
            Constants.logErrorWithTag("Image Url", response.body().toString())
            val responseJson = response.body()
            if (responseJson != null && !responseJson.isJsonNull) {
                // The body must contain an "image" string. That URL becomes the logo sent by the
                // next Update, even if the user never presses Update on this screen.
                imageUploadUrl = responseJson.get("image").asString

                // If the normal Coil load fails, the same URL is loaded again with an SVG decoder,
                // so both bitmap and SVG logos can be shown.
                binding.imgLogo.load(imageUploadUrl) {
                    listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {

                        }

                        override fun onCancel(request: ImageRequest) {

                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            // Retry decoding the logo as SVG
                            binding.imgLogo.load(imageUploadUrl) {
                                decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                            }
                        }

                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {

                        }
                    })
                }

                // The edit badge over the logo appears only after a URL has been stored.
                binding.imgEditLogo.visibility = View.VISIBLE
            }
        } else {
            // On an unsuccessful upload the raw error body text is shown as the toast.
            Constants.showShortToast(
                this@EditTVDeviceActivity,
                response.errorBody()!!.string()
            )
        }
    }

    /**
     * Fetch current location
     */
    fun getLastKnownLocation() {
        // Either fine or coarse permission is enough to continue; with neither, only a toast is
        // shown and no permission request is made.
        if (ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Constants.showShortToast(
                this@EditTVDeviceActivity, getString(R.string.please_allow_location_permission)
            )
            return
        } else {
            // fusedLocationClient is assigned in setup, before any listener can run.
            fusedLocationClient.lastLocation.addOnSuccessListener { location: android.location.Location? ->
                if (location != null) {
                    currentLatitude = location.latitude
                    currentLongitude = location.longitude
                    val geoCoder: Geocoder = Geocoder(this)
                    // Starts empty, so the input is cleared when the geocoder returns no address.
                    var subLocality: String? = ""
                    // From API 33 (TIRAMISU) the listener form of getFromLocation delivers
                    // addresses asynchronously. Older versions use the blocking call on an IO
                    // thread, which may return null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From API 33 the geocoder hands the address list to a listener, so the
                        // text update is posted to the UI thread with runOnUiThread.
                        geoCoder.getFromLocation(
                            location.latitude,
                            location.longitude,
                            1
                        ) { listOfAddresses ->
                            if (listOfAddresses.isNotEmpty()) {
                                subLocality = listOfAddresses[0].subLocality
                            }
                            runOnUiThread { binding.typeYourLocationInputText.setText(subLocality) }
                        }
                    } else {
                        lifecycleScope.launch {
                            // Suppress the deprecation of getFromLocation method
                            @Suppress("DEPRECATION")
                            val listOfAddresses = withContext(Dispatchers.IO) {
                                try {
                                    geoCoder.getFromLocation(location.latitude, location.longitude, 1)
                                } catch (e: Exception) {
                                    Constants.logError(e.stackTraceToString())
                                    null
                                }
                            }
                            if (listOfAddresses != null && listOfAddresses.isNotEmpty()) {
                                subLocality = listOfAddresses[0].subLocality
                            }
                            // After withContext the coroutine is back on the main thread, so the
                            // view can be updated directly.
                            binding.typeYourLocationInputText.setText(subLocality)
                        }
                    }
                }
            }
        }
    }

    /**
     * The popup is five anchor heights tall and three anchor widths wide, measured with an
     * unspecified spec: an anchor measuring 200 by 48 px gives a 600 by 240 px popup. The same
     * sizing is used by every dropdown here.
     */
    private fun showSubLocationDropdown(location: String) {
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries = view.findViewById<RecyclerView>(R.id.recycler_years)
        recyclerCountries.layoutManager = LinearLayoutManager(this)
        binding.txtPlacedAtDropdown.measure(0, 0)
        val height = 5 * binding.txtPlacedAtDropdown.measuredHeight
        val width = 3 * binding.txtPlacedAtDropdown.measuredWidth
        val mp = PopupWindow(view, width, height)
        mp.isOutsideTouchable = true
        mp.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this, R.drawable.bg_rounded_corners
            )
        )
        mp.showAsDropDown(binding.txtPlacedAtDropdown)

        // The choices come from the location passed in, which is currentLocation, taken from the
        // text shown in the location dropdown.
        val arrayOfSubLocations = getSubLocationForLocation(location)

        // The SUBLOCATION ordinal is passed with the popup so the adapter can tell which field the
        // list belongs to; changeDropdownText uses the same ordinals.
        val adapter = AddTVDeviceLocationDropdownAdapter(
            arrayOfSubLocations,
            this,
            IsFrom.SUBLOCATION.ordinal,
            mp
        )
        recyclerCountries.adapter = adapter
    }

    /**
     * Matches the location text exactly and with case, returning a new list filled from the
     * matching Constants array. Any other text, including an empty string, returns an empty list.
     */
    fun getSubLocationForLocation(location: String): ArrayList<String> {
        val arrayOfSubLocations: ArrayList<String> = ArrayList()
        when (location) {
            "Office" -> {
                arrayOfSubLocations.clear()
                arrayOfSubLocations.addAll(
                    Constants.ARRAY_OF_INDOOR_OFFICE_SUBLOCATIONS_ADD_DEVICE
                )
            }
            "School" -> {
                arrayOfSubLocations.clear()
                arrayOfSubLocations.addAll(
                    Constants.ARRAY_OF_INDOOR_SCHOOL_SUBLOCATIONS_ADD_DEVICE
                )
            }
            "College" -> {
                arrayOfSubLocations.clear()
                arrayOfSubLocations.addAll(
                    Constants.ARRAY_OF_INDOOR_COLLEGE_SUBLOCATIONS_ADD_DEVICE
                )
            }
            "Hospital" -> {
                arrayOfSubLocations.clear()
                arrayOfSubLocations.addAll(
                    Constants.ARRAY_OF_INDOOR_HOSPITAL_SUBLOCATIONS_ADD_DEVICE
                )
            }
            "Bank" -> {
                arrayOfSubLocations.clear()
                arrayOfSubLocations.addAll(
                    Constants.ARRAY_OF_INDOOR_BANK_SUBLOCATIONS_ADD_DEVICE
                )
            }
            "Home" -> {
                arrayOfSubLocations.clear()
                arrayOfSubLocations.addAll(
                    Constants.ARRAY_OF_INDOOR_HOME_SUBLOCATIONS_ADD_DEVICE
                )
            }
            "Hotel" -> {
                arrayOfSubLocations.clear()
                arrayOfSubLocations.addAll(
                    Constants.ARRAY_OF_INDOOR_HOTEL_SUBLOCATIONS_ADD_DEVICE
                )
            }
            "Restaurant" -> {
                arrayOfSubLocations.clear()
                arrayOfSubLocations.addAll(
                    Constants.ARRAY_OF_INDOOR_RESTAURANT_SUBLOCATIONS_ADD_DEVICE
                )
            }
        }
        return arrayOfSubLocations
    }

    private fun showLocationDropdown() {
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries = view.findViewById<RecyclerView>(R.id.recycler_years)
        recyclerCountries.layoutManager = LinearLayoutManager(this)
        binding.txtLocationDropdown.measure(0, 0)
        val height = 5 * binding.txtLocationDropdown.measuredHeight
        val width = 3 * binding.txtLocationDropdown.measuredWidth
        val mp = PopupWindow(view, width, height)
        mp.isOutsideTouchable = true
        mp.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this, R.drawable.bg_rounded_corners
            )
        )
        mp.showAsDropDown(binding.txtLocationDropdown)
        // The fixed list of location types from Constants is copied into a new list for the
        // adapter, with the LOCATION ordinal marking the target field.
        val adapter = AddTVDeviceLocationDropdownAdapter(
            Constants.ARRAY_OF_INDOOR_LOCATIONS_ADD_DEVICE.toMutableList() as ArrayList<String>,
            this,
            IsFrom.LOCATION.ordinal,
            mp
        )
        recyclerCountries.adapter = adapter
    }

    /**
     * Writes the chosen text into the field selected by the IsFrom ordinal; an ordinal matching no
     * case is ignored.
     */
    fun changeDropdownText(text: String, isFrom: Int) {
        when (isFrom) {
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

    fun showCountriesDropdown() {
        val view = layoutInflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries = view.findViewById<RecyclerView>(R.id.recycler_years)
        recyclerCountries.layoutManager = LinearLayoutManager(this)
        binding.txtCountryDropdown.measure(0, 0)
        val height = 5 * binding.txtCountryDropdown.measuredHeight
        val width = 3 * binding.txtCountryDropdown.measuredWidth
        val popupWindow = PopupWindow(view, width, height)
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this, R.drawable.bg_rounded_corners
            )
        )
        // The popup is shown before the request finishes, so it stays empty until the countries
        // arrive, and stays empty for good if the body is null.
        popupWindow.showAsDropDown(binding.txtCountryDropdown)

        lifecycleScope.launch {
            try {
                // An unsuccessful response shows a toast, while a thrown exception is only logged.
                val response = mViewModel.getCountries()
                if (response.isSuccessful) {
                    val responseJson = response.body()
                    if (responseJson != null && !responseJson.isJsonNull) {
                        val type = object : TypeToken<ArrayList<AddDeviceCountry>>() {}.type
                        // The body is mapped onto a list of AddDeviceCountry; the states and
                        // cities dropdowns reuse this same model and adapter.
                        val countriesList =
                            Gson().fromJson<ArrayList<AddDeviceCountry>>(responseJson, type) as ArrayList<AddDeviceCountry>
                        val adapter = AddTVDeviceCountryAdapter(
                            countriesList,
                            this@EditTVDeviceActivity,
                            IsFrom.COUNTRY.ordinal,
                            popupWindow
                        )
                        recyclerCountries.adapter = adapter
                    }
                } else {
                    Constants.showShortToast(
                        this@EditTVDeviceActivity,
                        getString(R.string.could_not_get_countries)
                    )
                }
            } catch (e: Exception) {
                Constants.logError(e.stackTraceToString())
            }
        }
    }

    /**
     * Same popup and loading pattern as the countries dropdown, but the request is for the given
     * country id and the result is tagged with the STATE ordinal.
     */
    fun showStatesDropdown(countryId: Int) {
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries = view.findViewById<RecyclerView>(R.id.recycler_years)
        recyclerCountries.layoutManager = LinearLayoutManager(this)
        binding.txtStateDropdown.measure(0, 0)
        val height = 5 * binding.txtStateDropdown.measuredHeight
        val width = 3 * binding.txtStateDropdown.measuredWidth
        val mp = PopupWindow(view, width, height)
        mp.isOutsideTouchable = true
        mp.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this, R.drawable.bg_rounded_corners
            )
        )
        mp.showAsDropDown(binding.txtStateDropdown)

        lifecycleScope.launch {
            try {
                val response = mViewModel.getStates(countryId)
                if (response.isSuccessful) {
                    val responseJson = response.body()
                    if (responseJson != null && !responseJson.isJsonNull) {
                        val type = object : TypeToken<ArrayList<AddDeviceCountry>>() {}.type
                        val countriesList =
                            Gson().fromJson<ArrayList<AddDeviceCountry>>(responseJson, type) as ArrayList<AddDeviceCountry>
                        val adapter = AddTVDeviceCountryAdapter(
                            countriesList,
                            this@EditTVDeviceActivity,
                            IsFrom.STATE.ordinal,
                            mp
                        )
                        recyclerCountries.adapter = adapter
                    }
                } else {
                    Constants.showShortToast(
                        this@EditTVDeviceActivity,
                        getString(R.string.could_not_get_countries)
                    )
                }
            } catch (e: Exception) {
                Constants.logError(e.stackTraceToString())
            }
        }
    }

    /**
     * Same pattern again for the cities of the given state id, tagged with the CITY ordinal; the
     * caller ensures a state id exists.
     */
    fun showCitiesDropdown(stateId: Int) {
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries = view.findViewById<RecyclerView>(R.id.recycler_years)
        recyclerCountries.layoutManager = LinearLayoutManager(this)
        binding.txtCityDropdown.measure(0, 0)
        val height = 5 * binding.txtCityDropdown.measuredHeight
        val width = 3 * binding.txtCityDropdown.measuredWidth
        val mp = PopupWindow(view, width, height)
        mp.isOutsideTouchable = true
        mp.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this, R.drawable.bg_rounded_corners
            )
        )
        mp.showAsDropDown(binding.txtCityDropdown)

        lifecycleScope.launch {
            try {
                val response = mViewModel.getCities(stateId)
                if (response.isSuccessful) {
                    val responseJson = response.body()
                    if (responseJson != null && !responseJson.isJsonNull) {
                        val type = object : TypeToken<ArrayList<AddDeviceCountry>>() {}.type
                        val countriesList =
                            Gson().fromJson<ArrayList<AddDeviceCountry>>(responseJson, type) as ArrayList<AddDeviceCountry>
                        val adapter = AddTVDeviceCountryAdapter(
                            countriesList,
                            this@EditTVDeviceActivity,
                            IsFrom.CITY.ordinal,
                            mp
                        )
                        recyclerCountries.adapter = adapter
                    }
                } else {
                    Constants.showShortToast(
                        this@EditTVDeviceActivity,
                        getString(R.string.could_not_get_countries)
                    )
                }
            } catch (e: Exception) {
                Constants.logError(e.stackTraceToString())
            }
        }
    }

    /**
     * Sends the device with its token set to "log_out" plus its current name, type, sub-type and
     * the given deviceData. On success it shows the server message, opens the QR linking screen
     * and closes this one.
     */
    internal suspend fun unlinkTvDevice(deviceData: String) {
        val response: Response<JsonObject> = try {
            mViewModel.updateAndroidTvDevice(
                Constants.getAuthTokenString(),
                mUser.id!!,
                mDevice.id,
                "log_out",
                mDevice.deviceName,
                mDevice.devType,
                mDevice.devSubType,
                deviceData
            )
        } catch (e: Throwable) {
            // A thrown request error shows a failure toast, is logged, and leaves the device
            // linked and the screen open.
            Constants.showShortToast(
                this,
                getString(com.app.R.string.could_not_update_tv_device)
            )
            Constants.logError(e.stackTraceToString())
            return
        }

        if (response.isSuccessful) {
            val responseJson = response.body()
            if (responseJson != null && !responseJson.isJsonNull) {
                Constants.showShortToast(
                    this,
                    responseJson.get("message").asString
                )
            }

            val i = Intent(this, AddTVScanQRActivity::class.java)
            i.putExtra("isFromEdit", true)
            i.putExtra("device", mDevice)
            i.putExtra("currentTheme", mDevice?.deviceData)
            i.putExtra("deviceName", mDevice?.deviceName)
            i.putExtra("deviceLocationType", "Office")
            i.putExtra("deviceSubLocationType", "Reception")
            i.putExtra("deviceLocation", "")
            Constants.launchActivity(i, this)
            // finish runs after the launch so the QR screen replaces this one rather than sitting
            // on top of it.
            finish()
        } else {
            // An error body of the form {"data":{"error":[...]}} shows its first error; a missing
            // or null "data" shows the generic message.
            val errorJson = JSONObject(response.errorBody()?.string() ?: "")
            if (errorJson.has("data") && !errorJson.isNull("data")) {
                val dataObj = errorJson.getJSONObject("data")
                val errorArray = dataObj.getJSONArray("error")
                Constants.showShortToast(this, errorArray.get(0).toString())
            } else {
                Constants.showShortToast(this, getString(R.string.something_went_wrong))
            }
        }
    }

    /**
     * Saves the edited fields and the given deviceData while keeping the device's current token;
     * on success it only shows the server message and stays on this screen.
     */
    internal suspend fun updateTvDevice(deviceData: String) {
        val response: Response<JsonObject> = try {
            mViewModel.updateAndroidTvDevice(
                Constants.getAuthTokenString(),
                mUser.id!!,
                mDevice.id,
                mDevice.deviceToken,
                mDevice.deviceName,
                mDevice.devType,
                mDevice.devSubType,
                deviceData
            )
        } catch (e: Throwable) {
            Constants.showShortToast(
                this,
                getString(com.app.R.string.could_not_update_tv_device)
            )
            Constants.logError(e.stackTraceToString())
            return
        }

        if (response.isSuccessful) {
            val responseJson = response.body()

            if (responseJson != null && !responseJson.isJsonNull) {
                Constants.showShortToast(
                    this,
                    responseJson.get("message").asString
                )
            }
        } else {
            // Uses the same error-body handling as unlinkTvDevice: the first entry of data.error,
            // or the generic message when "data" is absent or null.
            val errorJson = JSONObject(response.errorBody()?.string() ?: "")
            if (errorJson.has("data") && !errorJson.isNull("data")) {
                val dataObj = errorJson.getJSONObject("data")
                val errorArray = dataObj.getJSONArray("error")
                Constants.showShortToast(this, errorArray.get(0).toString())
            } else {
                Constants.showShortToast(this, getString(R.string.something_went_wrong))
            }
        }
    }

    /**
     * Asks for confirmation first; "yes" launches removeDevice in lifecycleScope and "no" only
     * closes the dialog.
     */
    private fun showRemoveDeviceDialog() {
        val dialog =
            MaterialAlertDialogBuilder(this).setTitle(getString(R.string.remove_device))
                .setPositiveButton(
                    getString(R.string.yes)
                ) { _: DialogInterface, _: Int ->
                    lifecycleScope.launch {
                        removeDevice()
                    }
                }
                .setNegativeButton(
                    getString(R.string.no)
                ) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }.create()
        dialog.show()
    }

    /**
     * Removes the device by its id and its own userId field, not mUser's id. A successful response
     * with a non-null body shows the message and returns to MyTVActivity.
     */
    internal suspend fun removeDevice() {
        val response: Response<JsonObject> = try {
            mViewModel.removeAndroidTvDevice(
                Constants.getAuthTokenString(),
                mDevice.id,
                mDevice.userId
            )
        } catch (e: Throwable) {
            Constants.showShortToast(
                this,
                getString(R.string.could_not_remove_tv_device)
            )
            Constants.logError(e.stackTraceToString())
            return
        }

        if (response.isSuccessful) {
            val responseJson = response.body()
            if (responseJson != null && !responseJson.isJsonNull) {
                Constants.showShortToast(this, responseJson.get("message").asString)

                val intent = Intent(
                    this, MyTVActivity::class.java
                )
                // FLAG_ACTIVITY_CLEAR_TOP brings back an existing MyTVActivity and drops the
                // screens above it; finish then closes this one too.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                Constants.launchActivity(intent, this)
                // A successful response with a null body leaves the user on this screen with no
                // message.
                finish()
            }
        } else {
            // Here the error parsing sits inside a JSONException catch, so an error body without
            // data.error falls back to the generic message.
            try {
                val errorJson = JSONObject(response.errorBody()?.string() ?: "")
                val dataObj = errorJson.getJSONObject("data")
                val errorArray = dataObj.getJSONArray("error")

                Constants.showShortToast(this, errorArray.get(0).toString())
            } catch (e: JSONException) {
                Constants.showShortToast(this, getString(R.string.something_went_wrong))
            }
        }
    }

    /**
     * Fills the form from the device, rebuilds the current theme and logo from deviceData, works
     * out the setup type and parameter lists, then builds the theme list.
     */
    private fun setData(device: TVDevice) {
        binding.deviceNameInputText.setText(device.deviceName)
        binding.txtName.text = device?.deviceName

        binding.txtLocationDropdown.text = device.devType
        binding.txtPlacedAtDropdown.text = device.devSubType

        device?.let {

            val deviceData = it.deviceData

            // "id" and "thumbnails" are optional and default to empty strings, but "client_logo"
            // is read with getString and must be present.
            val deviceDataJson = JSONObject(deviceData)

            val themeId = if (deviceDataJson.has("id")) {
                deviceDataJson.getString("id")
            } else {
                ""
            }
            val themeImage = if (deviceDataJson.has("thumbnails")) {
                deviceDataJson.getString("thumbnails")
            } else {
                ""
            }
            // The restored theme is marked checked so it appears selected until the user picks
            // another.
            mCurrentTheme = TVTheme(
                themeId, themeImage
            )
            mCurrentTheme!!.isChecked = true

            val clientLogoV = deviceDataJson.getString("client_logo")

            if (clientLogoV.isNotEmpty()) {
                imageUploadUrl = clientLogoV

                // Hardware bitmaps are turned off for this load, and a failed load is retried once
                // with the SVG decoder.
                binding.imgLogo.load(imageUploadUrl) {
                    allowHardware(false)
                    listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {

                        }

                        override fun onCancel(request: ImageRequest) {

                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            // Retry decoding the logo as SVG
                            binding.imgLogo.load(imageUploadUrl) {
                                decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                            }
                        }

                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {

                        }
                    })
                }

                binding.imgEditLogo.visibility = View.VISIBLE
            }

            // A missing "devices" or "locations" key is treated as an empty array.
            val devicesJsonArray: JSONArray =
                if (deviceDataJson.has("devices")) deviceDataJson.getJSONArray("devices") else JSONArray()
            val locationJsonArray: JSONArray =
                if (deviceDataJson.has("locations")) deviceDataJson.getJSONArray(
                    "locations"
                ) else JSONArray()

            // One device with a first location whose locationId is empty gives type 1; one device
            // with a non-empty first locationId, or more than one device, gives type 2. For
            // example, one device with no locations keeps the starting value 1.
            if (devicesJsonArray.length() == 1 && locationJsonArray.length() > 0 && (locationJsonArray.get(
                    0
                ) as JSONObject).getString("locationId").isEmpty()
            ) {
                mCurrentSetupType = 1
            } else if (devicesJsonArray.length() == 1 && locationJsonArray.length() > 0 && (locationJsonArray.get(
                    0
                ) as JSONObject).getString("locationId").isNotEmpty()
            ) {
                mCurrentSetupType = 2
            } else if (devicesJsonArray.length() > 1) {
                mCurrentSetupType = 2
            }

            // The org.json arrays are turned back into text and parsed again as Gson trees so Gson
            // can map them onto Device and Location lists.
            val arrayOfSelectedDevicesJsonArray =
                JsonParser.parseString(devicesJsonArray.toString()).asJsonArray

            val arrayOfSelectedDevices: ArrayList<Device> =
                Gson().fromJson(arrayOfSelectedDevicesJsonArray, object : TypeToken<ArrayList<Device>>() {}.type)
            mArrayOfSelectedDevices = arrayOfSelectedDevices

            val arrayOfSelectedLocationsJsonArray =
                JsonParser.parseString(locationJsonArray.toString()).asJsonArray
            val arrayOfLocations = object : TypeToken<ArrayList<Location>>() {}.type
            val arrayOfSelectedLocations: ArrayList<Location> = Gson().fromJson(
                arrayOfSelectedLocationsJsonArray, arrayOfLocations
            )

            // In single-device mode only the first device's "parameters" ids are read; the break
            // leaves the loop after that device, and every comparison list is emptied.
            if (mCurrentSetupType == 1) {
                binding.txtSetupType.text = getString(R.string.single_device_data)

                mArrayOfSelectedParameters = ArrayList()
                // Every device object read here must contain a "parameters" array of integer ids.
                for (deviceObject in arrayOfSelectedDevicesJsonArray) {
                    val parametersJsonArray =
                        deviceObject.asJsonObject.get("parameters").asJsonArray
                    for (parameterId in parametersJsonArray) {
                        mArrayOfSelectedParameters.add(Parameter(parameterId.asInt))
                    }
                    break
                }

                mArrayOfSelectedDeviceParametersComparison1 = ArrayList()
                mArrayOfSelectedDeviceParametersComparison2 = ArrayList()
                mArrayOfSelectedLocationParametersComparison = ArrayList()
                mSelectedLocation = null
            } else if (mCurrentSetupType == 2) {
                binding.txtSetupType.text = getString(R.string.compare_devices_location)

                mArrayOfSelectedDeviceParametersComparison1 = ArrayList()
                mArrayOfSelectedDeviceParametersComparison2 = ArrayList()
                mArrayOfSelectedLocationParametersComparison = ArrayList()

                // In comparison mode device 0 fills the first comparison list and device 1 the
                // second; any further devices are ignored.
                for ((index, device) in arrayOfSelectedDevicesJsonArray.withIndex()) {
                    when (index) {
                        0 -> {
                            val parametersJsonArray =
                                device.asJsonObject.get("parameters").asJsonArray
                            for (parameterId in parametersJsonArray) {
                                mArrayOfSelectedDeviceParametersComparison1.add(
                                    Parameter(parameterId.asInt)
                                )
                            }
                        }
                        1 -> {
                            val parametersJsonArray =
                                device.asJsonObject.get("parameters").asJsonArray
                            for (parameterId in parametersJsonArray) {
                                mArrayOfSelectedDeviceParametersComparison2.add(
                                    Parameter(parameterId.asInt)
                                )
                            }
                        }
                    }
                }

                // The location is kept only when the first one has a non-empty locationId;
                // otherwise mSelectedLocation keeps its current value.
                if (arrayOfSelectedLocations.isNotEmpty() && arrayOfSelectedLocations[0].locationId.isNotEmpty()) {
                    mSelectedLocation = arrayOfSelectedLocations[0]
                }

                // The first location's parameter ids are read as strings into senDevId, even when
                // its locationId is empty.
                if (!arrayOfSelectedLocationsJsonArray.isEmpty) {
                    for (parameterId in arrayOfSelectedLocationsJsonArray[0].asJsonObject.get("parameters").asJsonArray) {
                        mArrayOfSelectedLocationParametersComparison.add(
                            com.app.home_screen.model.Parameter(
                                senDevId = parameterId.asString
                            )
                        )
                    }
                }

                // The single-device list is emptied because only the comparison lists apply in
                // this mode.
                mArrayOfSelectedParameters = ArrayList()
            }

            // Runs last because the theme selector reads every list and the setup type assigned
            // above.
            setThemes()
        }
    }

    /**
     * Asks Constants.tvThemeSelector for the themes that fit the current setup type and
     * selections, marks the saved theme, and shows the list horizontally.
     */
    private fun setThemes() {
        val listOfThemes = Constants.tvThemeSelector(
            this,
            mArrayOfSelectedDevices,
            mSelectedLocation,
            mCurrentSetupType,
            mArrayOfSelectedParameters,
            mArrayOfSelectedDeviceParametersComparison1,
            mArrayOfSelectedDeviceParametersComparison2,
            mArrayOfSelectedLocationParametersComparison
        )

        binding.recyclerThemes.layoutManager = LinearLayoutManager(this).apply {
            this.orientation = RecyclerView.HORIZONTAL
        }

        for (theme in listOfThemes) {
            // Ids are compared ignoring case, so a saved "Theme1" marks a theme with id "theme1";
            // any theme with a matching id is checked.
            if (theme.id.equals(mCurrentTheme!!.id, true)) {
                theme.isChecked = true
            }
        }

        binding.recyclerThemes.adapter = AddTVChangeThemeAdapter(
            listOfThemes as ArrayList<TVTheme>,
            this
        )
    }

    /**
     * Only the in-memory theme changes here; it reaches the server as the "id" key the next time
     * Update is pressed.
     */
    override fun onThemeSelected(theme: TVTheme) {
        mCurrentTheme = theme
    }
}
