/*
 * Registers a community monitor device by reading the device serial and hardware JSON from the
 * launching intent, centring a map with gestures turned off on the phone's last known location,
 * and turning that point into area, city, state, country, address and slug. It gets those location
 * values from a reverse-geocoding call and then a location-name check, both made through
 * DevicesViewModel. The location fields are lateinit and are filled later by the map, location and
 * network callbacks, so the Save handler checks isInitialized on each one before posting. Control
 * runs from onCreate through setup, the map-ready callback and getLastKnownLocation (possibly by
 * way of the permission launcher), then geocoding and checkLocationName. Save calls
 * addCommunityDevice, which opens the image-upload guidelines screen on success or shows an error
 * dialog that leads back to AddDeviceActivity. A location-not-found dialog lets the user rerun the
 * whole location chain or go to the contact screen.
 */
package com.app.devices_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.databinding.ActivitySetupCommunityMonitorBinding
import com.app.databinding.DialogLocationNotFoundBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.child_fragments.TermsAndConditionsDialogFragment
import com.app.model.User
import com.app.utils.Constants
import com.app.utils.Constants.getAuthTokenString
import com.app.utils.Constants.getDeviceTypeStringFromDeviceTypeInt
import com.app.utils.Constants.launchActivity
import com.app.utils.Constants.logError
import com.app.utils.Constants.logErrorWithTag
import com.app.utils.Constants.showShortToast
import com.app.utils.PreferenceManager
import com.app.utils.PreferenceManager.Companion.getStringPref
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * The annotation's argument names the real superclass, AppCompatActivity, and Hilt generates the
 * Hilt_ base class that this activity extends in its place.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SetupCommunityMonitorActivity : Hilt_SetupCommunityMonitorActivity() {

    /**
     * Inflated in onCreate before setup runs, because setup and every later callback read views
     * through it.
     */
    lateinit var binding: ActivitySetupCommunityMonitorBinding

    /**
     * Assigned only in the map-ready callback. The location callbacks call moveCamera and
     * addMarker on it, which works because getLastKnownLocation is first reached from that
     * callback.
     */
    private lateinit var mMap: GoogleMap
    private lateinit var mViewModel: DevicesViewModel

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    private lateinit var mSupportMapFragment: SupportMapFragment

    private var mPreferenceManager: PreferenceManager? = null

    /**
     * Taken from the "deviceSerialNo" extra. While it is null, Save stops with the
     * device_not_found message.
     */
    private var mSerialNo: String? = null

    /**
     * Parsed from the stored "user_details" JSON. If that yields no user it stays null, and Save
     * then asks the user to log in.
     */
    private var mUser: User? = null
    private var hwInfo: String? = null
    /**
     * The raw JSON is kept so it can be passed on unchanged as the "userDetails" extra to the next
     * screens.
     */
    private var userDetailsJson: String? = null

    /**
     * Nullable, and addCommunityDevice falls back to "Outdoor" when it is null. Both this default
     * and connectionType 1 are sent whenever no hw_info extra is present.
     */
    private var deviceType: String? = "Outdoor"
    private var connectionType = 1

    // Current Location
    private lateinit var mCurrentLocation: LatLng
    /**
     * Refreshed after every camera move and whenever the camera goes idle.
     */
    private var currentCameraPositionTarget: LatLng? = null

    // Location Details
    private lateinit var mAreaName: String
    /**
     * mAddress comes from the geocoder. mCity, mState and mCountry are first set from the geocoder
     * and then replaced by the slug's parts in checkLocationName. mAreaName and mSlug are set only
     * when that check returns an unmatched entry.
     */
    private lateinit var mAddress: String
    private lateinit var mCity: String
    private lateinit var mState: String
    private lateinit var mCountry: String
    private lateinit var mSlug: String

    /**
     * The binding is created and set as content before setup, because setup writes to views
     * straight away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupCommunityMonitorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]

        setup()
    }

    /**
     * getMapAsync returns at once and its callback runs later, so the user, intent data, terms
     * text and listeners are all set up before any location work starts.
     */
    private fun setup() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        mSupportMapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The callback is the only place the location flow starts on first launch.
        mSupportMapFragment.getMapAsync(getMapAsyncCallback)

        mPreferenceManager = PreferenceManager(this)

        userDetailsJson = getStringPref(this, "user_details")
        // A TypeToken is used so Gson can deserialize into the nullable User type.
        val userType = object : TypeToken<User?>() {}.type
        mUser = Gson().fromJson(userDetailsJson, userType)

        if (intent != null) {
            mSerialNo = intent.getStringExtra("deviceSerialNo")
            hwInfo = intent.getStringExtra("hw_info")

            // Runs even when hw_info is missing, so the serial is still shown and the device type
            // and connection type keep their defaults.
            setDeviceHwData()
        }

        val textIAgree: SpannableStringBuilder = SpannableStringBuilder(getString(R.string.i_have_understood_the))
        val textBold: SpannableStringBuilder = SpannableStringBuilder(getString(R.string.terms_and_conditions_lower_case))
        // Only the middle "terms and conditions" part is tinted and underlined. The text ends up
        // as "<i_have_understood_the> <terms> <and_agree_to_abide_by_them>", and the whole
        // TextView opens the dialog when tapped.
        textBold.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.app_blue)), 0, textBold.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textBold.setSpan(UnderlineSpan(), 0, textBold.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val textAgree: SpannableStringBuilder = SpannableStringBuilder(getString(R.string.and_agree_to_abide_by_them))
        textIAgree.append(" ").append(textBold).append(" ").append(textAgree)
        binding.txtTerms.setText(textIAgree, TextView.BufferType.SPANNABLE)

        setListeners()
    }

    /**
     * hw_info must be a JSON object with integer dev_type and connection_type, because both are
     * read with asInt.
     */
    private fun setDeviceHwData() {
        // Only the displayed serial is upper-cased; mSerialNo is sent to the server as received.
        binding.txtDeviceIdValue.text = mSerialNo?.uppercase()
        if (hwInfo != null) {
            val hwJsonElement = JsonParser.parseString(hwInfo)
            val deviceTypeInt = hwJsonElement.asJsonObject["dev_type"].asInt
            binding.txtDeviceTypeValue.text =
                getDeviceTypeStringFromDeviceTypeInt(deviceTypeInt)
            // The same mapping feeds both the label and the device type string posted on save.
            deviceType = getDeviceTypeStringFromDeviceTypeInt(deviceTypeInt)
            connectionType = hwJsonElement.asJsonObject["connection_type"].asInt
        }
    }

    /**
     * Runs once the map is ready. It configures the map and then starts the location lookup, so
     * mMap is always set before any location callback uses it.
     */
    private val getMapAsyncCallback = OnMapReadyCallback { googleMap ->
        mMap = googleMap

        // With gestures and zoom controls off, the map only shows the detected point; the user
        // cannot pan to pick another location.
        mMap.uiSettings.setAllGesturesEnabled(false)
        mMap.uiSettings.isZoomControlsEnabled = false

        // Customise the styling of the base map using a JSON style defined in a raw resource
        if (Constants.isDarkThemeOn(this)) {
            // Dark theme loads the style JSON from a raw resource; otherwise passing null restores
            // the default map style.
            mMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    this,
                    R.raw.map_style_dark
                )
            )
        } else {
            mMap.setMapStyle(null)
        }

        // Keeps currentCameraPositionTarget in step with any camera change that ends.
        mMap.setOnCameraIdleListener {
            currentCameraPositionTarget = mMap.cameraPosition.target
        }

        // Called here rather than in setup because the success branches need mMap.
        getLastKnownLocation()
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener {
            // Closes this screen without saving.
            finish()
        }

        binding.txtTerms.setOnClickListener {
            // Opens the terms dialog under the tag "TermsAndConditionsDialog"; ticking the
            // checkbox is a separate step.
            val termsAndConditionsDialogFragment = TermsAndConditionsDialogFragment()
            termsAndConditionsDialogFragment.show(
                supportFragmentManager,
                "TermsAndConditionsDialog"
            )
        }

        binding.llSave.setOnClickListener {
            // The guards run in a fixed order: terms, user, serial, location, then location
            // details. The first one that fails shows its toast and stops the click.
            if (!binding.chkboxTerms.isChecked) {
                val message = getString(R.string.please_check_the_terms_and_conditions)
                showShortToast(this, message)
                return@setOnClickListener
            }

            if (mUser == null) {
                val message = getString(R.string.please_login_and_try_again)
                showShortToast(this, message)
                return@setOnClickListener
            }

            if (mSerialNo == null) {
                val message = getString(R.string.device_not_found)
                showShortToast(this, message)
                return@setOnClickListener
            }

            // isInitialized on the property reference is how an unset lateinit field is detected
            // without throwing.
            if (!this::mCurrentLocation.isInitialized) {
                val message = getString(R.string.location_not_found)
                showShortToast(this, message)
                return@setOnClickListener
            }

            // All six fields must be assigned. mAreaName and mSlug exist only after
            // checkLocationName found an unmatched entry, and mAddress exists only if some
            // geocoding result had a formatted address.
            if (!this::mAreaName.isInitialized || !this::mCity.isInitialized || !this::mState.isInitialized ||
                !this::mCountry.isInitialized || !this::mAddress.isInitialized || !this::mSlug.isInitialized
            ) {
                val message = getString(R.string.location_details_not_found)
                showShortToast(this, message)
                return@setOnClickListener
            }

            // All Good , Make API Call
            lifecycleScope.launch {
                // Switches the button to its busy look: spinner, "saving" text and grey tint.
                // Every exit path of the save restores it.
                binding.progressSave.visibility = View.VISIBLE
                binding.txtSave.text = getString(R.string.saving)
                binding.llSave.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(this@SetupCommunityMonitorActivity, R.color.grey)
                )
                // This catch handles only what escapes addCommunityDevice's own onSuccess and
                // onFailure handlers, such as a missing error body. It resets the button without a
                // toast.
                try {
                    addCommunityDevice()
                } catch (e: Throwable) {
                    logError(e.stackTraceToString())
                    binding.progressSave.visibility = View.GONE
                    binding.txtSave.text = getString(R.string.save)
                    binding.llSave.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(this@SetupCommunityMonitorActivity, R.color.app_blue)
                    )
                }
            }
        }
    }

    // step 1 - request permission
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { result: Boolean? ->
            if (!result!!) {
                // Handle Permission rejected
                val permission = Manifest.permission.ACCESS_FINE_LOCATION
                // Reached only after a denial. A false value at this point means the system will
                // not prompt again, so only the app settings screen can grant the permission.
                val showRationale = shouldShowRequestPermissionRationale(permission)

                if (!showRationale) {
                    // No rationale can be shown any more, point the user to the app settings
                    showSettingsAlertDialog()
                } else {
                    val message = getString(R.string.if_you_dont_wish_to_share_location)
                    showShortToast(this, message)
                }
            } else {
                // The granted path does the same work as getLastKnownLocation's success branch. A
                // null last location leaves nothing set, so Save later reports location_not_found.
                fusedLocationClient.lastLocation
                    .addOnSuccessListener { location: Location? ->

                        if (location != null) {
                            // Move map to current location
                            val currentLatLongObj = LatLng(location.latitude, location.longitude)
                            // Stored before geocoding starts, so the Save location guard passes as
                            // soon as a fix exists.
                            mCurrentLocation = currentLatLongObj

                            // Zoom level 15 is used for both entry paths.
                            val cameraPosition =
                                CameraUpdateFactory.newLatLngZoom(currentLatLongObj, 15f)
                            mMap.moveCamera(cameraPosition)

                            // Read back from the camera after the move.
                            currentCameraPositionTarget = mMap.cameraPosition.target

                            // Add Marker
                            val bitmap =
                                (ContextCompat.getDrawable(
                                    this,
                                    R.drawable.ic_community_monitor_marker
                                ) as BitmapDrawable).bitmap

                            // This path uses the drawable's bitmap at its own size, while
                            // getLastKnownLocation scales it to 50×100. The drawable must be a
                            // BitmapDrawable for the cast to succeed.
                            mMap.addMarker(
                                MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                    .position(currentLatLongObj)
                            )

                            // Use this location and find details of that location
                            lifecycleScope.launch {
                                // Geocoding is a suspend call, so it runs in lifecycleScope, which
                                // cancels it if the activity is destroyed.
                                getGoogleResultsAndVerifyLocation(currentLatLongObj)
                            }
                        }
                    }
            }
        }

    /**
     * Permission is requested only when both fine and coarse location are missing, so a
     * coarse-only grant goes straight to lastLocation. It is also called again from the
     * location-not-found dialog's retry button.
     */
    fun getLastKnownLocation() {

        // Only ACCESS_FINE_LOCATION is asked for; the launcher's callback handles both the grant
        // and the denial.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // step 2 - launch the request dialogue
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            // lastLocation returns the cached fix and does not request a new one. When there is no
            // cached fix the listener gets null and nothing further happens.
            fusedLocationClient.lastLocation
                .addOnSuccessListener { locationUpdateObj: Location? ->

                    if (locationUpdateObj != null) {
                        // Move map to current location
                        val currentLatLongObj =
                            LatLng(locationUpdateObj.latitude, locationUpdateObj.longitude)
                        // Stored before the network lookups, as in the permission callback.
                        mCurrentLocation = currentLatLongObj

                        val cameraPosition =
                            CameraUpdateFactory.newLatLngZoom(currentLatLongObj, 15f)
                        // Camera jumps straight to the fix at zoom 15 without animating.
                        mMap.moveCamera(cameraPosition)

                        currentCameraPositionTarget = mMap.cameraPosition.target

                        // Add Marker
                        val bitmapOriginal =
                            (ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_community_monitor_marker
                            ) as BitmapDrawable).bitmap!!

                        val width = 50
                        val height = 100

                        // Scales to a fixed 50×100 pixels whatever the drawable's own size or
                        // screen density, with filtering turned off.
                        val bitmap = Bitmap.createScaledBitmap(bitmapOriginal, width, height, false)

                        mMap.addMarker(
                            MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                .position(currentLatLongObj)
                        )

                        // Use this location and find details of that location
                        lifecycleScope.launch {
                            // Starts geocoding and then the location-name check for this fix.
                            getGoogleResultsAndVerifyLocation(currentLatLongObj)
                        }
                    }
                }
        }
    }

    /**
     * Only the network call sits inside runCatching. onSuccess handles both HTTP success and HTTP
     * error, and onFailure handles a thrown call. It is called only from the Save handler after
     * its guards pass.
     */
    internal suspend fun addCommunityDevice() {
        // The placeholder keeps the variable non-null. onSuccess runs only if the assignment
        // inside runCatching finished, so it always reads the real response.
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            // The !! on mUser and mSerialNo depends on the Save guards having passed. Latitude and
            // longitude are sent as their default Double strings.
            response = mViewModel.addCommunityDevice(
                getAuthTokenString(),
                mUser!!.id,
                mSerialNo!!,
                connectionType,
                deviceType ?: "Outdoor",
                mCurrentLocation.latitude.toString(),
                mCurrentLocation.longitude.toString(),
                mAreaName,
                mCity,
                mState,
                mCountry,
                mAddress,
                mSlug
            )
        }.onSuccess {
            // On success the user sees a toast, the guidelines screen opens with device_id and
            // userDetails, and this activity finishes so Back does not return to it.
            if (response.isSuccessful) {

                val message = getString(R.string.device_added_successfully)
                showShortToast(this, message)
                val intent = Intent(
                    this,
                    UploadImageGuidelinesCommunityMonitorActivity::class.java
                )
                intent.putExtra("device_id", mSerialNo)
                intent.putExtra("userDetails", userDetailsJson)
                startActivity(intent)
                finish()

            } else {
                try {
                    // Expects an error body shaped like {"data":{"error":...}}. If data or error
                    // is missing, a JSONException is caught below: nothing is shown, but the
                    // button is still reset.
                    val jObjError = JSONObject(response.errorBody()!!.string()).getJSONObject("data")
                    logErrorWithTag("Data Error", jObjError.toString())
                    // The server sends the error either as an array, whose first element is shown,
                    // or as a plain string.
                    if (jObjError.get("error") is JSONArray) {
                        val errorMessage = jObjError.getJSONArray("error").get(0).toString()
                        val title = getString(R.string.serial_number_already_used)

                        // The server text is shown as the heading and serial_number_already_used below
                        // it; the third argument is ignored.
                        showErrorDialog(errorMessage, title, "")

                    } else {
                        // if error is not in array it's string
                        val errorMessage = jObjError.getString("error")
                        val title = getString(R.string.serial_number_already_used)

                        showErrorDialog(errorMessage, title, "")
                    }
                } catch (e: IOException) {
                    // Read failures are only logged; the user gets no message.
                    e.printStackTrace()
                } catch (e: JSONException) {
                    // Malformed error JSON is only logged as well.
                    e.printStackTrace()
                }
            }

            // The button is reset after both success and API errors. If the call threw, onFailure
            // resets it and shows a message.
            binding.progressSave.visibility = View.GONE
            binding.txtSave.text = getString(R.string.save)
            binding.llSave.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(this@SetupCommunityMonitorActivity, R.color.app_blue)
            )

        }.onFailure {
            // Runs when the call throws, for example on a network error. It is the only path here
            // that shows something_went_wrong.
            logError(it.stackTraceToString())
            val message = getString(R.string.something_went_wrong)
            showShortToast(this@SetupCommunityMonitorActivity, message)
            binding.progressSave.visibility = View.GONE
            binding.txtSave.text = getString(R.string.save)
            binding.llSave.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(this@SetupCommunityMonitorActivity, R.color.app_blue)
            )
        }
    }

    /**
     * The first argument fills txt_title and the second fills txt_message in
     * dialog_add_device_error.
     */
    private fun showErrorDialog(title: String, message: String, buttonText: String) {
        val dialog = Dialog(this)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_add_device_error)
        if (dialog.window != null) {
            // A transparent window background lets the layout draw its own background, and the
            // dialog spans the full width.
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val txtTitle = dialog.findViewById<View>(R.id.txt_title) as TextView
        val txtMessage = dialog.findViewById<View>(R.id.txt_message) as TextView
        txtTitle.text = title
        txtMessage.text = message

        val txtNext = dialog.findViewById<View>(R.id.txt_next) as TextView
        // "Next" returns to AddDeviceActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes
        // activities above it if it is already in the task, and then finishes this screen.
        txtNext.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this, AddDeviceActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            launchActivity(intent, this)
            finish()
        }
        val imgCross = dialog.findViewById<View>(R.id.img_cross) as ImageView
        // The cross only closes the dialog, so the user stays here and can tap Save again.
        imgCross.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Splits a slug of the form country/state/city/area on "/". For example "C/S/T/A" gives [A, T,
     * S, C]; parts that are absent stay empty.
     */
    private fun getUserLocationText(nominatimJsonObject: String): List<String> {
        val split = nominatimJsonObject.split("/")

        var city: String = ""
        var state: String = ""
        var country: String = ""
        var areaName: String = ""

        // Each part is assigned only if that segment exists, and segments after the fourth are
        // ignored.
        if (split.size >= 4) {
            areaName = split[3]
        }

        if (split.size >= 3) {
            city = split[2]
        }

        if (split.size >= 2) {
            state = split[1]
        }

        if (split.isNotEmpty()) {
            country = split[0]
        }

        // Returns the parts reversed, most specific first. Callers read index 0 as the area, then
        // city, state and country.
        return listOf(areaName, city, state, country)
    }

    /**
     * Reverse-geocodes the point through the view model and collects address parts from every
     * result. It stores address, city, state and country, then passes the assembled name to
     * checkLocationName.
     */
    internal suspend fun getGoogleResultsAndVerifyLocation(currentLatLongObj: LatLng) {
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            // The query string is "lat, lng", for example "12.5, 77.25".
            val latLong = "${currentLatLongObj.latitude}, ${currentLatLongObj.longitude}"
            response = mViewModel.getGoogleGeoCodeResults(latLong)
        }.onSuccess {
            // An unsuccessful response or a thrown call is only logged. No dialog appears, and
            // Save later reports location_details_not_found.
            if (response.isSuccessful) {
                val json = response.body()
                logErrorWithTag("Google Results", json.toString())

                if (json != null && !json.isJsonNull && json.has("results")) {
                    // We got some results
                    val jsonArray = json["results"].asJsonArray

                    if (jsonArray != null && !jsonArray.isJsonNull) {
                        // mutableSetOf keeps insertion order, so first() returns the earliest name
                        // seen across all results and repeated names count once.
                        val level3 = mutableSetOf<String>()
                        val level2 = mutableSetOf<String>()
                        val level1 = mutableSetOf<String>()
                        val neighbourhood = mutableSetOf<String>()
                        val locality = mutableSetOf<String>()
                        val route = mutableSetOf<String>()
                        var city = ""
                        var administrativeAreaLevel1 = ""
                        var country = ""
                        var formattedAddress = ""

                        for (arrData in jsonArray) {

                            val jsonObjectData = arrData.asJsonObject

                            if (formattedAddress.isEmpty() && jsonObjectData.has("formatted_address")) {
                                // Only the first result with a formatted address sets mAddress,
                                // which is usually the most specific one.
                                formattedAddress = jsonObjectData["formatted_address"].asString
                                // If no result carries formatted_address, mAddress stays
                                // unassigned and Save is blocked.
                                mAddress = formattedAddress
                            }

                            if (jsonObjectData.has("address_components")) {
                                val addressComponentsList =
                                    jsonObjectData["address_components"].asJsonArray
                                for (arrAddressComponents in addressComponentsList) {
                                    // Every address component is assumed to carry a string
                                    // long_name.
                                    val levelName = arrAddressComponents.asJsonObject["long_name"].asString

                                    // Components named "Unnamed Road", in any case, are dropped
                                    // whatever their type.
                                    if (!levelName.equals("Unnamed Road", ignoreCase = true)) {
                                        val typesArrListJsonObj = arrAddressComponents.asJsonObject["types"].asJsonArray.toString()
                                        // Gson turns the types array into a list of strings, so
                                        // contains matches type names exactly.
                                        val typesArrList = Gson().fromJson(typesArrListJsonObj, List::class.java)

                                        // Each component goes into the first bucket its types
                                        // match, in this priority order. For example, types
                                        // ["sublocality_level_1","sublocality","political"] put
                                        // the name in level1 only.
                                        if (typesArrList.contains("sublocality_level_3")) {
                                            level3.add(levelName)
                                        } else if (typesArrList.contains("sublocality_level_2")) {
                                            level2.add(levelName)
                                        } else if (typesArrList.contains("sublocality_level_1")) {
                                            level1.add(levelName)
                                        } else if (typesArrList.contains("neighborhood")) {
                                            neighbourhood.add(levelName)
                                        } else if (typesArrList.contains("locality")) {
                                            var localityName = levelName
                                            // "Delhi" in any case is stored as "New Delhi".
                                            if (localityName.equals("Delhi", ignoreCase = true)) {
                                                localityName = "New Delhi"
                                            }
                                            locality.add(localityName)
                                        } else if (typesArrList.contains("route")) {
                                            route.add(levelName)
                                        } else if (typesArrList.contains("administrative_area_level_1")) {
                                            // State and country are overwritten on every match, so
                                            // the last one seen wins, unlike the sets, which keep
                                            // the first.
                                            administrativeAreaLevel1 = levelName
                                        } else if (typesArrList.contains("country")) {
                                            country = levelName
                                        }
                                    }
                                }
                            }
                        }

                        // The name list takes at most one entry per bucket, from most specific to
                        // route. For example, level1 {A}, locality {B} and route {R} give [A, B,
                        // R].
                        val arrOfLocationName = ArrayList<String>()

                        if (level3.isNotEmpty()) {
                            arrOfLocationName.addAll(listOf(level3.first()))
                        }
                        if (level2.isNotEmpty()) {
                            arrOfLocationName.addAll(listOf(level2.first()))
                        }
                        if (level1.isNotEmpty()) {
                            arrOfLocationName.addAll(listOf(level1.first()))
                        }
                        if (neighbourhood.isNotEmpty()) {
                            arrOfLocationName.addAll(listOf(neighbourhood.first()))
                        }
                        if (locality.isNotEmpty()) {
                            arrOfLocationName.addAll(listOf(locality.first()))
                            // The city is the first locality seen, after the Delhi substitution.
                            city = locality.first()
                        }
                        if (route.isNotEmpty()) {
                            arrOfLocationName.addAll(listOf(route.first()))
                        }

                        // Sent as JSON text such as ["A","B","R"], not as a joined string.
                        val locationName = Gson().toJsonTree(arrOfLocationName).asJsonArray
                        // These may be empty strings, which still count as initialized;
                        // checkLocationName replaces them with the slug's parts.
                        mCity = city
                        mState = administrativeAreaLevel1
                        mCountry = country
                        logErrorWithTag("location_name", locationName.toString())
                        logErrorWithTag("city, state, country", "${city}, ${administrativeAreaLevel1}, ${country}")

                        // Reached only when the response has a results array.
                        checkLocationName(locationName.toString(), city, administrativeAreaLevel1, country, currentLatLongObj)

                    }
                }
            } else {
                // Only the error body object is logged.
                logErrorWithTag("Google Results", response.errorBody().toString())
            }
        }.onFailure {
            logError(it.stackTraceToString())
        }
    }

    /**
     * Makes the same checks as checkLocationName through checkLocationNameTemp on the view model,
     * but never replaces mCity, mState or mCountry with the slug's parts.
     */
    private suspend fun checkLocationNameTemp(
        locationName: String, city: String, state: String, country: String,
        currentLatLongObj: LatLng
    ) {
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.checkLocationNameTemp(
                getAuthTokenString(), currentLatLongObj.latitude.toString(),
                currentLatLongObj.longitude.toString(), country,
                state, city, locationName
            )
        }.onSuccess {
            if (response.isSuccessful) {
                val json = response.body()
                if (json != null && !json.isJsonNull) {
                    logErrorWithTag("Response check location name", json.toString())
                    if (json.has("unmatched")) {
                        val jsonUnmatched = json["unmatched"].asJsonArray
                        if (jsonUnmatched != null && !jsonUnmatched.isJsonNull) {
                            if (jsonUnmatched.isEmpty) {
                                showLocationNotFoundDialog()
                                logErrorWithTag("Slug", "No unmatch found")
                            } else {
                                val unMatchedLocation = jsonUnmatched[0].asString
                                mSlug = unMatchedLocation
                                logErrorWithTag("Slug", unMatchedLocation)
                                val arrLocation = getUserLocationText(unMatchedLocation)
                                val stringBuilder = StringBuilder()
                                for ((index, location) in arrLocation.withIndex()) {
                                    if (location.isNotEmpty()) {
                                        stringBuilder.append(location)
                                        if (index != (arrLocation.size - 1)) {
                                            stringBuilder.append(", ")
                                        }
                                    }
                                }
                                binding.userLocationTextInputEditText.setText(stringBuilder.toString())
                                binding.latTextInputEditText.setText(currentLatLongObj.latitude.toString())
                                binding.lonTextInputEditText.setText(currentLatLongObj.longitude.toString())

                                if (arrLocation.isNotEmpty()) {
                                    binding.stationNameTextInputEditText.setText(arrLocation[0])
                                    mAreaName = arrLocation[0]
                                } else {
                                    showLocationNotFoundDialog()
                                }
                            }
                        }
                    } else showLocationNotFoundDialog()
                }
            } else {
                val message = getString(R.string.something_went_wrong)
                showShortToast(this@SetupCommunityMonitorActivity, message)
                logErrorWithTag("API Error", response.errorBody().toString())
            }
        }.onFailure {
            val message = getString(R.string.something_went_wrong)
            showShortToast(this@SetupCommunityMonitorActivity, message)
            logError(it.stackTraceToString())
        }
    }

    /**
     * Sends the point, country, state, city and the JSON name list to the server. The first entry
     * of the returned "unmatched" array becomes the slug, which fills the form and the save
     * fields.
     */
    private suspend fun checkLocationName(
        locationName: String, city: String, state: String, country: String,
        currentLatLongObj: LatLng
    ) {
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.checkLocationName(
                getAuthTokenString(), currentLatLongObj.latitude.toString(),
                currentLatLongObj.longitude.toString(), country,
                state, city, locationName
            )
        }.onSuccess {
            if (response.isSuccessful) {
                val json = response.body()
                if (json != null && !json.isJsonNull) {
                    logErrorWithTag("Response check location name", json.toString())
                    if (json.has("unmatched")) {
                        val jsonUnmatched = json["unmatched"].asJsonArray
                        if (jsonUnmatched != null && !jsonUnmatched.isJsonNull) {
                            // An empty array means no slug, so the not-found dialog offers a retry
                            // or the contact screen.
                            if (jsonUnmatched.isEmpty) {
                                showLocationNotFoundDialog()
                                logErrorWithTag("Slug", "No unmatch found")
                            } else {
                                val unMatchedLocation = jsonUnmatched[0].asString
                                // The slug is stored as received and posted unchanged on save.
                                mSlug = unMatchedLocation
                                logErrorWithTag("Slug", unMatchedLocation)
                                val arrLocation = getUserLocationText(unMatchedLocation)
                                val stringBuilder = StringBuilder()
                                // Empty parts are skipped along with their separator, and only the
                                // last index gets no trailing ", ". For example [A, "", S, C]
                                // becomes "A, S, C".
                                for ((index, location) in arrLocation.withIndex()) {
                                    if (location.isNotEmpty()) {
                                        stringBuilder.append(location)
                                        if (index != (arrLocation.size - 1)) {
                                            stringBuilder.append(", ")
                                        }
                                    }
                                }
                                // Fills the visible form: the joined location, the raw latitude
                                // and longitude strings, and the area as station name.
                                binding.userLocationTextInputEditText.setText(stringBuilder.toString())
                                binding.latTextInputEditText.setText(currentLatLongObj.latitude.toString())
                                binding.lonTextInputEditText.setText(currentLatLongObj.longitude.toString())

                                if (arrLocation.isNotEmpty()) {
                                    binding.stationNameTextInputEditText.setText(arrLocation[0])
                                    // The area is the slug's fourth segment. It is an empty string
                                    // when the slug has fewer segments, and that still passes the
                                    // Save guard.
                                    mAreaName = arrLocation[0]
                                } else {
                                    showLocationNotFoundDialog()
                                }

                                // Replaces the geocoder's city, state and country with the slug's
                                // parts, which may be empty strings.
                                if (arrLocation.size > 1) {
                                    mCity = arrLocation[1]
                                }
                                if (arrLocation.size > 2) {
                                    mState = arrLocation[2]
                                }
                                if (arrLocation.size > 3) {
                                    mCountry = arrLocation[3]
                                }

                                logErrorWithTag("City", mCity)
                                logErrorWithTag("State", mState)
                                logErrorWithTag("Country", mCountry)

                            }
                        }
                    } else showLocationNotFoundDialog()
                }
            } else {
                // A non-2xx reply shows a generic toast and leaves the location details unset.
                val message = getString(R.string.something_went_wrong)
                showShortToast(this@SetupCommunityMonitorActivity, message)
                logErrorWithTag("API Error", response.errorBody().toString())
            }
        }.onFailure {
            // A thrown call gets the same toast, and Save stays blocked until a retry succeeds.
            val message = getString(R.string.something_went_wrong)
            showShortToast(this@SetupCommunityMonitorActivity, message)
            logError(it.stackTraceToString())
        }
    }

    private fun launchSettingsScreen() {
        // Opens this app's system details page by giving it a "package:" URI for the app's own
        // package name, where the location permission can be granted.
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", this.packageName, null)
        intent.setData(uri)
        startActivity(intent)
    }

    fun showSettingsAlertDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        // "Yes" opens the settings screen; "No" only dismisses the dialog.
        alertDialogBuilder.setMessage(getString(R.string.this_app_need_allow_permission))
        alertDialogBuilder.setPositiveButton(
            getString(R.string.yes)
        ) { dialogInterface: DialogInterface?, i: Int -> launchSettingsScreen() }
        alertDialogBuilder.setNegativeButton(
            getString(R.string.no)
        ) { dialogInterface: DialogInterface?, i: Int -> }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    private fun showLocationNotFoundDialog() {
        val dialog = Dialog(this)
        val dialogLocationNotFoundBinding =
            DialogLocationNotFoundBinding.inflate(layoutInflater)
        dialog.setContentView(dialogLocationNotFoundBinding.root)
        // The dialog cannot be cancelled, so the user must choose Try Again or Contact Us.
        dialog.setCancelable(false)

        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }

        dialogLocationNotFoundBinding.txtTryAgain.setOnClickListener {
            // Reruns the whole chain: last known location, marker, geocoding and the name check.
            getLastKnownLocation()
            dialog.dismiss()
        }

        dialogLocationNotFoundBinding.txtContactUs.setOnClickListener {
            val intent = Intent(
                this,
                ContactUsActivity::class.java
            )
            // The contact screen receives the device, a fixed issue text and the user details, and
            // this activity then finishes.
            intent.putExtra("device_id", mSerialNo)
            intent.putExtra("issue", "Location Not Detected")
            intent.putExtra("userDetails", userDetailsJson)
            intent.putExtra("is_from_image_upload", false)
            startActivity(intent)
            dialog.dismiss()
            finish()
        }

        dialog.show()
    }
}
