/*
 * Shows the home screen's location picker as a dialog. The user either grants location permission,
 * after which HomeFragment reads the last known position, or picks a place by hand from a search
 * or a list of big cities. On creation the dialog inflates its binding, gets the shared view
 * models and AQI ranges, and starts checkToken. checkToken makes sure an auth token is stored,
 * then chains an IP-based position lookup, a nearest-location lookup that yields a country name,
 * and the big-cities request. Typing three or more characters runs a debounced search that fills
 * four result lists. Both adapters are inner classes that write the chosen place into
 * HomeFragment, the shared view models and preferences before the dialog closes.
 */
package com.app.home_screen.utils

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.DialogDesiredLocationBinding
import com.app.databinding.ItemBigCitiesBinding
import com.app.home_screen.HomeFragment
import com.app.home_screen.HomeViewModel
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.MainViewModel
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.app.utils.SearchDebouncer
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch

/**
 * The framework uses the no-argument constructor when it re-creates the fragment. The secondary
 * constructor only stores the ranges list; its HomeFragment argument is not kept, because
 * mHomeFragment is read from parentFragment instead.
 */
class DesiredLocationDialogFragment() : DialogFragment() {

    /**
     * Only the secondary constructor sets this, so it is null after re-creation; the
     * mParameterRangesAndSectionsArray getter covers that case.
     */
    private var mRanges: ArrayList<ParameterRangesAndSections>? = null

    constructor(
        homeFragment: HomeFragment,
        mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    ) : this() {
        mRanges = mParameterRangesAndSectionsArray
    }

    companion object {
        const val TAG = "DesiredLocationDialog"
    }

    // A dialog the framework re-creates reads the ranges from the stored JSON that HomeFragment
    // parses for the constructor.
    val mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
        get() = mRanges ?: ParameterRangesHelper.getParameterRangesArrayFromJson(
            PreferenceManager(requireContext()).getStringPref("parameter_ranges_data")
        ) ?: arrayListOf()

    // The home tab shows this dialog on its own child fragment manager, also when it is
    // re-created; it is kept from the first use, as some uses come after the dialog is dismissed.
    internal val mHomeFragment: HomeFragment by lazy { parentFragment as HomeFragment }

    /**
     * Holds the ranges for the AQI sensor and is set in onCreateDialog. BigCitiesAdapter reads it
     * to color values, so it must not be read before that method has run.
     */
    lateinit var mAQIRangesAndSections: ParameterRangesAndSections
    /**
     * Inflated in onCreateDialog, not onCreateView, so the listeners, the search results and both
     * adapters all depend on onCreateDialog having run first.
     */
    internal lateinit var binding: DialogDesiredLocationBinding
    internal lateinit var preferenceManager: PreferenceManager
    private lateinit var viewModel: HomeViewModel
    private lateinit var mMainViewModel: MainViewModel
    private lateinit var mDialog: Dialog

    /**
     * One instance serves every text change, so a new keystroke can replace a search that is still
     * pending instead of adding another. It is constructed with 300.
     */
    val searchDebouncer = SearchDebouncer(300)


    /**
     * Registered in a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires.
     */
    private val locationPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        when {
            // Fine location is checked first. A grant of either kind takes the same path: the
            // popup preference is turned off, the dialog closes and HomeFragment is asked for the
            // last known location.
            permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false -> {
                // Precise location access granted.
                binding.progress.visibility = View.VISIBLE
                preferenceManager.setDesiredLocationPopupPref(false)
                dismiss()
                mHomeFragment.getLastKnownLocation()
            }
            permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false -> {
                // Only approximate location access granted.
                binding.progress.visibility = View.VISIBLE
                preferenceManager.setDesiredLocationPopupPref(false)
                dismiss()
                mHomeFragment.getLastKnownLocation()
            }
            else -> {
                // No location access granted.
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // A true rationale result means the user declined but can still be asked, so a
                    // short toast is enough. After a denial where Android will no longer show the
                    // prompt, the result is false and the settings alert is offered instead.
                    Constants.showShortToast(
                        requireContext(),
                        getString(R.string.if_you_dont_wish_to_share_location)
                    )
                } else {
                    showSettingsAlertDialog()
                }
            }
        }
    }

    /**
     * Only the positive button goes on to the app's settings page; the negative button just closes
     * the alert.
     */
    fun showSettingsAlertDialog() {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.setMessage(getString(R.string.this_app_need_allow_permission))
        alertDialogBuilder.setPositiveButton(getString(R.string.yes)) { _, _ ->
            launchSettingsScreen()
        }
        alertDialogBuilder.setNegativeButton(
            getString(R.string.no)
        ) { _, _ ->
        }

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    private fun launchSettingsScreen() {
        // The package URI points the app-details settings screen at this app, where the user can
        // turn on location access by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context?.packageName, null)
        intent.data = uri
        startActivity(intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes the default window background so that only the dialog's own content is drawn, if
        // the window already exists at this point.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A re-created dialog starts with the style set here, which the framework applies after
        // onCreateDialog has set the content; a no-title style would then throw, so the normal
        // style, which the first showing has, is used.
        setStyle(STYLE_NORMAL, R.style.DesiredLocationDialog)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The view models and preferences are set up before the listeners and checkToken are
        // attached, because both of those use them.
        mDialog = Dialog(requireContext())
        binding = DialogDesiredLocationBinding.inflate(layoutInflater)
        mDialog.setContentView(binding.root)
        preferenceManager = PreferenceManager(requireContext())
        // Both view models are scoped to the activity, so this dialog gets the same instances that
        // other fragments of that activity receive.
        viewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]
        mMainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        // Falls back to an empty ParameterRangesAndSections when no entry matches the AQI sensor
        // id, so this lateinit property is always initialized here.
        mAQIRangesAndSections =
            ParameterRangesHelper.getParameterData(
                Constants.getSensorIdFromSenDevId(
                    requireContext(),
                     getString(R.string.sendevid_aqi_in),
                    "AQI-IN"
                ),
                mParameterRangesAndSectionsArray
            ) ?: ParameterRangesAndSections()
        binding.llCurrentLocation.setOnClickListener {
            // The prompt is launched only when neither permission is held. Holding either one
            // skips the prompt and follows the same steps as a grant in the permission callback.
            if(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                locationPermissionRequest.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }else{
                binding.progress.visibility = View.VISIBLE
                preferenceManager.setDesiredLocationPopupPref(false)
                mDialog.dismiss()
                mHomeFragment.getLastKnownLocation()
            }
        }
        binding.txtChooseManually.setOnClickListener {
            // Manual selection swaps the choice panel for the search panel; the back arrow swaps
            // them back.
            binding.llDesiredLocation.visibility = View.GONE
            binding.llSetManualLocation.visibility = View.VISIBLE
        }
        binding.imgBack.setOnClickListener {
            binding.llDesiredLocation.visibility = View.VISIBLE
            binding.llSetManualLocation.visibility = View.GONE
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Example: typing "Del" schedules a search, while deleting back to "De" only hides
                // the dropdown. The lists keep their last adapters until the next search replaces
                // them.
                if (s != null && s.length >= 3) {
                    // s is the live Editable. The search therefore uses the text as it stands when
                    // the debounced block runs, not the text at the moment it was scheduled.
                    searchDebouncer.debounce {
                        lifecycleScope.launch {
                            search(s.toString())
                        }
                    }
                } else {
                    binding.cardSearchDropdown.visibility = View.GONE
                }
            }
        })
        // Runs in the fragment's lifecycleScope, so the chain of token and city requests is
        // cancelled if the fragment is destroyed before it finishes.
        lifecycleScope.launch {
            checkToken()
        }
        return mDialog
    }

    suspend fun search(searchText: String) {
        // The empty success response only gives the variable a definite value. A thrown error logs
        // and returns, so this placeholder is never inspected.
        var result: retrofit2.Response<JsonObject> = retrofit2.Response.success(JsonObject())
        try {
            result =
                viewModel.getSearchCountryStateCityAndLocation(
                    Constants.getApiAuthTokenString(),
                    searchText
                )
        } catch (e: Throwable) {
            Constants.logErrorWithTag(this::class.java.simpleName, e.message.toString())
            return
        }
        if (result.isSuccessful) {
            // Each of the four categories keeps an empty array when its value is JSON null, so
            // Gson turns it into an empty list for that adapter.
            result.body()?.let { response ->
                response.asJsonObject.getAsJsonObject("data")?.let { dataJsonObject ->
                    var jsonArrayStations = JsonArray()
                    if (!dataJsonObject.get("stations").isJsonNull) {
                        jsonArrayStations = dataJsonObject.getAsJsonArray("stations")
                    }
                    var jsonArrayCities = JsonArray()
                    if (!dataJsonObject.get("cities").isJsonNull) {
                        jsonArrayCities = dataJsonObject.getAsJsonArray("cities")
                    }
                    var jsonArrayStates = JsonArray()
                    if (!dataJsonObject.get("states").isJsonNull) {
                        jsonArrayStates = dataJsonObject.getAsJsonArray("states")
                    }
                    var jsonArrayCountries = JsonArray()
                    if (!dataJsonObject.get("countries").isJsonNull) {
                        jsonArrayCountries = dataJsonObject.getAsJsonArray("countries")
                    }
                    // One TypeToken serves all four categories. Gson builds an ArrayList for a
                    // List target, and the casts to ArrayList below depend on that.
                    val locationsType = object : TypeToken<List<Location>>() {}.type
                    val stations: List<Location> =
                        Gson().fromJson(jsonArrayStations, locationsType)
                    val cities: List<Location> =
                        Gson().fromJson(jsonArrayCities, locationsType)
                    val states: List<Location> =
                        Gson().fromJson(jsonArrayStates, locationsType)
                    val countries: List<Location> =
                        Gson().fromJson(jsonArrayCountries, locationsType)
                    // None of the four lists scrolls vertically on its own. All four layout
                    // managers and adapters are replaced on every search.
                    binding.recyclerStations.layoutManager =
                        object : LinearLayoutManager(requireContext()) {
                            override fun canScrollVertically(): Boolean = false
                        }
                    binding.recyclerStations.adapter =
                        SearchResultsAdapter(stations as ArrayList<Location>)
                    binding.recyclerCities.layoutManager =
                        object : LinearLayoutManager(requireContext()) {
                            override fun canScrollVertically(): Boolean = false
                        }
                    binding.recyclerCities.adapter =
                        SearchResultsAdapter(cities as ArrayList<Location>)
                    binding.recyclerStates.layoutManager =
                        object : LinearLayoutManager(requireContext()) {
                            override fun canScrollVertically(): Boolean = false
                        }
                    binding.recyclerStates.adapter =
                        SearchResultsAdapter(states as ArrayList<Location>)
                    binding.recyclerCountries.layoutManager =
                        object : LinearLayoutManager(requireContext()) {
                            override fun canScrollVertically(): Boolean = false
                        }
                    binding.recyclerCountries.adapter =
                        SearchResultsAdapter(countries as ArrayList<Location>)
                    // The dropdown is shown only after a successful reply that contains a data
                    // object; otherwise it keeps its previous visibility.
                    binding.cardSearchDropdown.visibility = View.VISIBLE
                }
            }
        } else {
            Constants.logDebugWithTag(this::class.java.simpleName, result.message())
        }
    }

    /**
     * countryName is filled in place and passed on to getCountryName. Every step is a sequential
     * suspending call, so the caller can read the buffer as soon as this returns; any failure
     * leaves it empty.
     */
    private suspend fun getLatLonFromIPAddress(countryName: StringBuffer) {
        var result: retrofit2.Response<JsonObject> = retrofit2.Response.success(JsonObject())
        try {
            result = viewModel.getLatLonFromIPAddress()
        } catch (e: Throwable) {
            Constants.logError(e.stackTraceToString())
            return
        }
        if (result.isSuccessful) {
            result.body()?.let { responseJson ->
                val lat = responseJson.get("lat").asString
                val lon = responseJson.get("lon").asString
                Constants.logErrorWithTag("LatLon", "$lat, $lon")
                getCountryName(lat, lon, countryName)
            }
        }
    }

    /**
     * Only the country of the first returned location is appended. A failed request, an
     * unsuccessful reply or an empty list leaves the buffer unchanged.
     */
    private suspend fun getCountryName(lat: String, lon: String, countryName: StringBuffer) {
        var response: retrofit2.Response<JsonObject> = retrofit2.Response.success(JsonObject())
        try {
            response = viewModel.getNearestLocation(
                Constants.getApiAuthTokenString(),
                lat, lon, 1
            )
        } catch (e: Throwable) {
            Constants.logError(e.stackTraceToString())
            return
        }
        if (response.isSuccessful) {
            response.body()?.let { responseJson ->
                if (!responseJson.isJsonNull) {
                    // An absent "Locations" gives null, which the check that follows skips.
                    val locationsJsonArray = responseJson.getAsJsonArray("Locations")
                    if (locationsJsonArray != null && !locationsJsonArray.isJsonNull) {
                        val locations: List<Location> =
                            Gson().fromJson(
                                locationsJsonArray, object : TypeToken<List<Location>>() {}.type
                            )
                        if (locations.isNotEmpty()) {
                            Constants.logErrorWithTag("location", "${locations[0]}")
                            countryName.append(locations[0].country)
                        }
                    }
                }
            }
        }
    }

    /**
     * The body is checked before isSuccessful. Retrofit gives a null body for an unsuccessful
     * reply, so this order does not change the outcome.
     */
    private suspend fun getWorldBigCities(countryName: String, recyclerBigCities: RecyclerView) {
        var response: retrofit2.Response<JsonObject> = retrofit2.Response.success(JsonObject())
        try {
            response = viewModel.getWorldBigCities(
                Constants.getApiAuthTokenString(),
                countryName
            )
        } catch (e: Throwable) {
            Constants.logError(e.stackTraceToString())
            return
        }
        response.body()?.let { responseJson ->
            if (response.isSuccessful) {
                if (!responseJson.isJsonNull) {
                    val locationsJsonArray = responseJson.getAsJsonArray("Locations")
                    if (locationsJsonArray != null && !locationsJsonArray.isJsonNull) {
                        val bigCities: List<Location> =
                            Gson().fromJson(
                                locationsJsonArray, object : TypeToken<List<Location>>() {}.type
                            )
                        // Unlike the search lists, this list keeps a plain LinearLayoutManager and
                        // can scroll on its own.
                        recyclerBigCities.layoutManager = LinearLayoutManager(requireActivity())
                        recyclerBigCities.adapter = BigCitiesAdapter(bigCities as ArrayList<Location>)
                    }
                }
            }
        }
    }

    /**
     * Example: with no stored token, getRequestToken runs and then loads big cities. With a stored
     * token, a reply without "status" loads big cities directly, and a reply with status 0
     * replaces the token, which also loads them. Any other status, an unsuccessful reply or a
     * missing body loads nothing.
     */
    suspend fun checkToken() {
        val auth = PreferenceManager.getStringPref(requireContext(), "auth_token")
        if (auth.isNullOrEmpty()) {
            getRequestToken()
        } else {
            var response: retrofit2.Response<JsonObject> =
                retrofit2.Response.success(JsonObject())
            try {
                // A nearest-location request with fixed coordinates is used here only to test the
                // token; the locations it returns are never read.
                response = viewModel.getNearestLocation(
                    Constants.getApiAuthTokenString(),
                    "27.001",
                    "72.456",
                    1
                )
            } catch (e: Throwable) {
                Constants.logDebugWithTag(this::class.java.simpleName, e.message.toString())
                Constants.showLongToast(requireContext(), getString(R.string.something_went_wrong))
                return
            }
            if (!response.isSuccessful || response.body() == null) {
                Constants.logDebugWithTag(
                    "Could not check token validity",
                    response.errorBody().toString()
                )
            } else {
                // The branch above has already ruled out a null body, so the non-null assertion
                // holds.
                val responseJson = response.body()!!
                if (!responseJson.has("status")) {
                    // The two calls must run in this order, because the buffer stays empty until
                    // the IP lookup chain has finished.
                    val countryName = StringBuffer("")
                    getLatLonFromIPAddress(countryName)
                    getWorldBigCities(countryName.toString(), binding.recyclerBigCities)
                } else {
                    val jsonObject = responseJson.asJsonObject
                    val status = jsonObject.get("status").asInt
                    if (status == 0) {
                        Constants.logDebugWithTag(
                            "Token error, getting new token",
                            responseJson.toString()
                        )
                        getRequestToken()
                    }
                }
            }
        }
    }

    private suspend fun getRequestToken() {
        try {
            val response = viewModel.getRequestToken()
            if (response.isSuccessful) {
                // A null body or a missing "token" field throws inside the try. That ends in the
                // catch's toast, and no token is stored.
                val body = response.body()!!
                val authToken = body.asJsonObject.get("token").asString
                // Stored under the same key that checkToken reads, so the next showing of the
                // dialog takes the token-present branch.
                PreferenceManager.setStringPref(requireContext(), "auth_token", authToken)
                Constants.logDebugWithTag("Token saved", "New auth token stored")
                val countryName = StringBuffer("")
                getLatLonFromIPAddress(countryName)
                getWorldBigCities(countryName.toString(), binding.recyclerBigCities)
            } else {
                Constants.logDebugWithTag("Token not saved", response.errorBody().toString())
            }
        } catch (e: Throwable) {
            Constants.logDebugWithTag(this::class.java.simpleName, e.message.toString())
            Constants.showLongToast(requireContext(), getString(R.string.something_went_wrong))
        }
    }

    /**
     * An inner class, so it can reach mAQIRangesAndSections, mHomeFragment, mMainViewModel and
     * mDialog of the enclosing dialog.
     */
    inner class BigCitiesAdapter(
        dataset: ArrayList<Location>
    ) :
        RecyclerView.Adapter<BigCitiesAdapter.ViewHolder>() {
        private var mDataset: ArrayList<Location> = dataset
        lateinit var mContext: Context

        inner class ViewHolder(val binding: ItemBigCitiesBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemBigCitiesBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
            /**
             * mContext is set when a holder is created. RecyclerView always creates a holder
             * before it binds one, so onBindViewHolder can use it.
             */
            mContext = parent.context
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val bigCity: Location = mDataset[position]
            Glide.with(mContext).load(bigCity.cityImage).into(holder.binding.imgBigCity)
            holder.binding.txtLocationName.text = bigCity.location
            // The AQI entry is found by comparing senDevId with the resource string, ignoring
            // case. When nothing matches, the value and color views are not touched.
            val aqiSensorData = bigCity
                .airquality.filter { parameter ->
                    parameter.senDevId.equals(mContext.getString(R.string.sendevid_aqi_in), true)
                }
            if (aqiSensorData.isNotEmpty()) {
                val sensorData = aqiSensorData[0].sensorData
                holder.binding.txtAqiValue.text = sensorData.toInt().toString()
                holder.binding.txtAqiValue.setTextColor(
                    Constants.getColorForValue(
                        sensorData, mAQIRangesAndSections
                    )
                )
            }
            holder.binding.cardContainer.setOnClickListener {
                // Uses the activity's scope so the coroutine keeps running after mDialog.dismiss()
                // closes the dialog. The location id and filter are set before selectBigCity runs.
                requireActivity().lifecycleScope.launch {
                    mHomeFragment.mLocationId = bigCity.locationId
                    mMainViewModel.setApiFilterParam(FilterParams(locationId = bigCity.locationId.toString()))
                    selectBigCity(this@DesiredLocationDialogFragment, this@BigCitiesAdapter, bigCity)
                    mDialog.dismiss()
                }
            }
        }

        override fun getItemCount(): Int {
            return mDataset.size
        }

    }

    /**
     * Looks views up with findViewById rather than a binding, so the inflated layout must contain
     * all five ids.
     */
    inner class SearchResultsAdapter(dataset: ArrayList<Location>) :
        RecyclerView.Adapter<SearchResultsAdapter.ViewHolder>() {

        var dataset: ArrayList<Location> = dataset

        private lateinit var mContext: Context

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imgFlag: ImageView = itemView.findViewById(R.id.img_flag)
            val txtLocationName: TextView = itemView.findViewById(R.id.txt_location_name)
            val txtAQIValue: TextView = itemView.findViewById(R.id.txt_aqi_value)
            val guideline1: Guideline = itemView.findViewById(R.id.guideline_1)
            val clContainer: ConstraintLayout = itemView.findViewById(R.id.cl_container)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_results_home, parent, false)
            mContext = parent.context
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val location = dataset[position]
            Glide.with(mContext).load(Uri.parse(location.flagUrl ?: "")).into(holder.imgFlag)
            var layoutParams = holder.guideline1.layoutParams as ConstraintLayout.LayoutParams
            // The guideline is reset to 0.2 on every bind, because a recycled holder may still
            // carry the 0.05 set for a country row.
            layoutParams.guidePercent = 0.2f
            holder.guideline1.layoutParams = layoutParams
            val searchType = location.searchType
            // Label examples: a countryId row shows the country, stateId shows "state, country"
            // and cityId shows "city, country". Anything else, including locationId, shows
            // "location, city, country".
            if (searchType.equals("countryId", true)) {
                holder.txtLocationName.text = location.country
                layoutParams = holder.guideline1.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.guidePercent = 0.05f
                holder.guideline1.layoutParams = layoutParams
            } else if (searchType.equals("stateId", true)) {
                holder.txtLocationName.text = "${location.state}, ${location.country}"
            } else if (searchType.equals("cityId", true)) {
                holder.txtLocationName.text = "${location.city}, ${location.country}"
            } else {
                holder.txtLocationName.text =
                    "${location.location}, ${location.city}, ${location.country}"
            }
            // With these defaults, a row with no AQI-IN entry shows "0" and gets color int 0,
            // which is fully transparent.
            var backgroundColor = 0
            var aqiSensorValue = 0
            // Matches on sensorName and stops at the first hit, unlike BigCitiesAdapter, which
            // matches on senDevId.
            for (parameter in location.airquality) {
                if (parameter.sensorName.equals("AQI-IN", true)) {
                    backgroundColor = ContextCompat.getColor(
                        mContext, Constants.getAQIColorIdBasedOnValue(
                            parameter.sensorData.toInt()
                        )
                    )
                    aqiSensorValue = parameter.sensorData.toInt()
                    break
                }
            }
            FilterHelper.setColorFilter(
                holder.txtAQIValue.background,
                backgroundColor, FilterHelper.Mode.SRC_IN
            )
            holder.txtAQIValue.text = aqiSensorValue.toString()

            holder.clContainer.setOnClickListener {
                // Only locationId rows resolve a station from coordinates; every other type is
                // passed to HomeFragment by its id.
                if (searchType.equals("locationId", true)) {
                    // A null or unparsable coordinate becomes 0.0, both here and when it is read
                    // back from preferences below.
                    mHomeFragment.currentLatLng =
                        LatLng(
                            location.lat?.toDoubleOrNull() ?: 0.0,
                            location.lon?.toDoubleOrNull() ?: 0.0
                        )
                    mHomeFragment.mSearchType = location.searchType
                    preferenceManager.setStringPref("latitude", location.lat)
                    preferenceManager.setStringPref("longitude", location.lon)
                    preferenceManager.setStringPref("searchType", location.searchType)
                    // Runs in the dialog's lifecycleScope. If the request throws, the coroutine
                    // returns early and the dialog stays open. An unsuccessful or empty reply
                    // still scrolls to the top, selects the nearest location and dismisses.
                    lifecycleScope.launch {
                        var response: retrofit2.Response<JsonObject> =
                            retrofit2.Response.success(JsonObject())
                        try {
                            response = viewModel.getStationsFromLatLong(
                                Constants.getApiAuthTokenString(),
                                preferenceManager.getStringPref("latitude").toDoubleOrNull() ?: 0.0,
                                preferenceManager.getStringPref("longitude").toDoubleOrNull() ?: 0.0
                            )
                        } catch (e: Throwable) {
                            Constants.logError(e.stackTraceToString())
                            return@launch
                        }
                        if (response.isSuccessful) {
                            response.body()?.let { responseJson ->
                                if (!responseJson.isJsonNull) {
                                    val locationsJsonArray =
                                        responseJson.get("Locations").asJsonArray
                                    if (locationsJsonArray != null && !locationsJsonArray.isJsonNull) {
                                        val locations: List<Location> =
                                            Gson().fromJson(
                                                locationsJsonArray,
                                                object : TypeToken<List<Location>>() {}.type
                                            )
                                        if (locations.isNotEmpty()) {
                                            Constants.logErrorWithTag("location", "${locations[0]}")
                                            // The first returned station becomes the current
                                            // location id in both HomeFragment and the shared
                                            // filter.
                                            mHomeFragment.mLocationId = locations[0].locationId
                                            mMainViewModel.setApiFilterParam(
                                                FilterParams(
                                                    locationId = locations[0].locationId
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        mHomeFragment.scrollToTop()
                        selectNearestLocation(this@DesiredLocationDialogFragment)
                        mDialog.dismiss()
                    }
                } else {
                    // This branch closes the dialog first and then records the choice. Both
                    // coordinates are set to -1.0 in HomeFragment and in preferences, and the id
                    // and search type go to preferences, HomeFragment's fields and
                    // desiredLocationToHomeFragmentHelper.
                    binding.progress.visibility = View.VISIBLE
                    dismiss()
                    // Uses the static preference helper with the item's context, while the lines
                    // that follow use the dialog's own preferenceManager instance.
                    PreferenceManager.setStringPref(mContext, "locationId", location.locationId)
                    PreferenceManager.setStringPref(mContext, "searchType", location.searchType)
                    preferenceManager.setDesiredLocationPopupPref(false)
                    mHomeFragment.currentLatLng =
                        LatLng(-1.0, -1.0)
                    preferenceManager.setStringPref("latitude", "-1.0")
                    preferenceManager.setStringPref("longitude", "-1.0")
                    mHomeFragment.mSearchType = location.searchType
                    mHomeFragment.mLocationId = location.locationId
                    mHomeFragment.desiredLocationToHomeFragmentHelper(
                        location.locationId, location.searchType
                    )
                    mHomeFragment.scrollToTop()
                }
            }
        }

        override fun getItemCount(): Int {
            return dataset.size
        }

    }

}
