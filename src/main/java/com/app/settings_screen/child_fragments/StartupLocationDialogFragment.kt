/*
 * Lets the user choose a starting location in one of three ways: from the device's last known
 * position once a location permission is granted, from a typed search whose results fill four
 * lists (stations, cities, states and countries), or from a list of big cities for the country of
 * the device locale. onCreateDialog builds the view, loads the saved AQI standard and its color
 * ranges, wires the listeners and starts a token check. A valid token leads straight to loading
 * big cities, while a missing or expired one first requests a new token. The two inner adapters
 * read the fragment's saved standard and ranges to pick and color each AQI value. On a tap they
 * write preferences, call SettingsActivity.setLocationInHomeFragment and dismiss the dialog.
 */
package com.app.settings_screen.child_fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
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
import com.app.home_screen.HomeViewModel
import com.app.home_screen.model.Location
import com.app.model.ParameterRange
import com.app.model.ParameterRangesAndSections
import com.app.settings_screen.SettingsActivity
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.app.utils.SearchDebouncer
import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * The empty primary constructor lets the framework re-create the dialog. The secondary constructor
 * only fills mRanges, which this class never saves, so after a re-creation mRanges is null and the
 * getter below supplies the ranges.
 */
class StartupLocationDialogFragment() : DialogFragment() {

    /**
     * Holds the ranges passed to the secondary constructor. It is null when the fragment was built
     * through the empty constructor.
     */
    private var mRanges: ArrayList<ParameterRangesAndSections>? = null

    constructor(mParameterRangesAndSectionsArray : ArrayList<ParameterRangesAndSections>) : this() {
        mRanges = mParameterRangesAndSectionsArray
    }

    // A dialog the framework re-creates reads the ranges from the stored JSON that
    // SettingsMainFragment parses for the constructor.
    val mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
        get() = mRanges ?: ParameterRangesHelper.getParameterRangesArrayFromJson(
            PreferenceManager(requireContext()).getStringPref("parameter_ranges_data")
        ) ?: arrayListOf()

    /**
     * These lateinit fields are all assigned in onCreateDialog. Listeners, the permission callback
     * and the adapters read them, so none of those paths may run before onCreateDialog has
     * finished.
     */
    private lateinit var mDialog: Dialog
    /**
     * Holds the range entry for the sensor behind the saved AQI standard. When no entry matches,
     * it is an empty ParameterRangesAndSections, and both adapters use it to color AQI values.
     */
    lateinit var mAQIRangesAndSections : ParameterRangesAndSections
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var mSavedAQIStandard : AQIStandardSettingsModel
    private lateinit var binding: DialogDesiredLocationBinding
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var viewModel : HomeViewModel
    private lateinit var mSettingsActivity: SettingsActivity

    /**
     * One instance is kept for the whole fragment, so every text change in the search box goes
     * through the same debouncer.
     */
    val searchDebouncer = SearchDebouncer(300)

    /**
     * The launcher is registered during field initialisation, which is before the fragment is
     * created, as the activity result API requires. The result map is checked for the fine
     * permission first, then the coarse one. Both granted branches do the same work, because
     * either permission is enough for lastLocation.
     */
    private val locationPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        when {
            // The map only holds the requested permissions, so `?: false` treats a missing entry
            // as denied.
            permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false -> {
                // Precise location access granted.
                binding.progress.visibility = View.VISIBLE
                // The stored coordinates are reset to "0.0" here. The real coordinates never reach
                // these preferences; they go to setLocationInHomeFragment from the lastLocation
                // success listener.
                preferenceManager.setStringPref("latitude", "0.0");
                preferenceManager.setStringPref("longitude", "0.0");
                getLastKnownLocation()
                // The dialog is dismissed straight after the asynchronous lookup starts. The
                // success listener uses the mSettingsActivity field captured in onCreateDialog,
                // not this dialog's views.
                dismiss()
            }
            permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false -> {
                // Only approximate location access granted.
                binding.progress.visibility = View.VISIBLE
                preferenceManager.setStringPref("latitude", "0.0");
                preferenceManager.setStringPref("longitude", "0.0");
                getLastKnownLocation()
                dismiss()
            }
            else -> {
                // No location access granted.
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)){


                    Constants.showShortToast(requireContext(), getString(R.string.if_you_dont_wish_to_share_location))
                } else {
                    showSettingsAlertDialog()
                }

            }
        }
    }

    //showSettings alert dialog
    fun showSettingsAlertDialog() {
        // Builds a yes/no prompt. "Yes" opens this app's system details page so the permission can
        // be granted by hand, and "No" only closes the prompt.
        val alertDialogBuilder = AlertDialog.Builder(requireContext())

        // Setting Dialog Message
        alertDialogBuilder.setMessage(getString(R.string.this_app_need_allow_permission))

        // On pressing Settings button
        alertDialogBuilder.setPositiveButton(getString(R.string.yes)) { _: DialogInterface?, _: Int ->
            launchSettingsScreen()
        }

        // on pressing cancel button
        alertDialogBuilder.setNegativeButton(getString(R.string.no)) { _: DialogInterface, _: Int -> }

        // Showing Alert Message
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Opens the system app details screen for this package through
     * ACTION_APPLICATION_DETAILS_SETTINGS, using a "package" URI built from the context's package
     * name.
     */
    private fun launchSettingsScreen() {

        // New Intent which will bring device's screen
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

        // package:your_package_name is uri for app details.
        val uri = Uri.fromParts("package", context?.packageName, null)

        //uri will be set to intent
        intent.data = uri
        startActivity(intent)
    }


    /**
     * DialogFragment builds its dialog through onCreateDialog before this method runs, so `dialog`
     * normally already exists here. Its window gets a transparent background so that only the
     * inflated layout's own background shows.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The style is kept for a re-created dialog, whose content onCreateDialog sets before the
        // style is applied; a no-title style would then throw, so the normal style is used.
        setStyle(STYLE_NORMAL, R.style.DesiredLocationDialog);
        // The default implementation returns no view, so the dialog's content comes only from the
        // setContentView call in onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SuppressLint("CutPasteId")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog is created and given the binding root as its content, instead of the
        // dialog the superclass would build.
        mDialog = Dialog(requireContext())
        binding = DialogDesiredLocationBinding.inflate(layoutInflater)
        mDialog.setContentView(binding.root)
        preferenceManager = PreferenceManager(requireContext())
        // The HomeViewModel is scoped to the host activity, so the same instance serves this
        // dialog and the activity's other users of that view model.
        viewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
        val gson = Gson()
        val type = AQIStandardSettingsModel::class.java

        // Convert JSON string to custom data class object
        mSavedAQIStandard = gson.fromJson(preferenceManager.getCurrentAQIStandardPublic(), type)
        // The saved standard's senDevId is mapped to a sensor id, which selects the matching entry
        // from the ranges list. The empty ParameterRangesAndSections fallback keeps the lateinit
        // field assigned even when nothing matches.
        mAQIRangesAndSections = ParameterRangesHelper.getParameterData(
            Constants.getSensorIdFromSenDevId(requireContext(), mSavedAQIStandard.senDevId, ""),
            mParameterRangesAndSectionsArray
        ) ?: ParameterRangesAndSections()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        // This cast requires the dialog to be hosted by SettingsActivity. Any other host throws a
        // ClassCastException while the dialog is being created.
        mSettingsActivity = requireActivity() as SettingsActivity

       val dialog = mDialog


        // A permission request is made only when both the fine and the coarse permission are
        // missing. If either one is already held, the location is fetched immediately.
        binding.llCurrentLocation.setOnClickListener {

            // Before you perform the actual permission request, check whether your app
            // already has the permissions, and whether your app needs to show a permission
            // rationale dialog. For more details, see Request permissions.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                locationPermissionRequest.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            } else {
                binding.progress.visibility = View.VISIBLE
                //setting lat as 0.0 and long as 0.0
                preferenceManager.setStringPref("latitude", "0.0");
                preferenceManager.setStringPref("longitude", "0.0");
                getLastKnownLocation()
                // Dismissing the Dialog object directly also closes this DialogFragment, because
                // DialogFragment listens for its dialog's dismissal.
                dialog.dismiss()

            }

        }

        // Swaps the options panel for the manual-search panel. The back arrow below reverses the
        // swap.
        binding.txtChooseManually.setOnClickListener {

            binding.llDesiredLocation.visibility = View.GONE
            binding.llSetManualLocation.visibility = View.VISIBLE

        }

        binding.imgBack.setOnClickListener {

            binding.llDesiredLocation.visibility = View.VISIBLE
            binding.llSetManualLocation.visibility = View.GONE

        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // A search is scheduled only for three or more characters. For example, "de" hides the
            // dropdown, while "del" schedules a search. Clearing the box, or deleting down to
            // fewer than three characters, hides the dropdown.
            override fun afterTextChanged(edtext: Editable?) {
                if(edtext != null && edtext.isNotEmpty() && edtext.length >= 3){
                    searchDebouncer.debounce {
                        // The search runs on lifecycleScope, so its suspend network call is tied
                        // to the fragment's lifecycle and is cancelled when the fragment is
                        // destroyed.
                        lifecycleScope.launch {
                            // edtext is the live Editable, so toString() reads the text as it is
                            // when the debounced block runs, not as it was on the keystroke that
                            // scheduled it.
                            search(edtext.toString())
                        }
                    }
                }else{
                    binding.cardSearchDropdown.visibility = View.GONE
                }
            }

        })

        // Starts the token check when the dialog is created. Whatever the token's state, a
        // successful outcome ends in the big-cities list being loaded.
        lifecycleScope.launch{
            checkToken()
        }

        return mDialog

    }

    /**
     * The permission is checked again because this method is public and can be called without the
     * earlier checks. When permission is missing, it launches the request and returns; the request
     * callback then calls this method again once access is granted.
     */
    fun getLastKnownLocation() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Location permissions not granted, request runtime permissions
            locationPermissionRequest.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
            return
        }

        // Request the last known location
        val locationResult = fusedLocationClient.lastLocation
        // lastLocation can complete with null when the device has no recent fix. In that case
        // nothing is sent to the activity, even though the dialog has already been dismissed.
        locationResult.addOnSuccessListener { location ->

            if (location != null) {
                // An empty name and the "locationId" search type are passed, which is the same
                // search type a station pick uses in SearchResultsAdapter.
                mSettingsActivity.setLocationInHomeFragment(
                    location.latitude,
                    location.longitude,
                    "",
                    "locationId"
                )

            }


        }

    }

    /**
     * The response starts as an empty success so the var is never null. runCatching then replaces
     * it with the real result, and onSuccess reads that assigned value.
     */
    suspend fun search(searchText : String){
        var response = Response.success(JsonObject())
        runCatching {
            response = viewModel.getSearchCountryStateCityAndLocation(Constants.getApiAuthTokenString(), searchText)
        }.onSuccess {

            if(response.isSuccessful){
                response.body()?.let {
                    val stationsObj = it.asJsonObject

                    // getAsJsonObject returns null when "data" is absent, and the let below then
                    // skips all binding.
                    val data = stationsObj.getAsJsonObject("data")

                    data?.let {
                        var jsonArrayStations = JsonArray()
                        // A category that is JSON null keeps its empty JsonArray, so its list is
                        // bound with no rows rather than being skipped.
                        if(!data.get("stations").isJsonNull) { jsonArrayStations = data.getAsJsonArray("stations") }
                        var jsonArrayCities = JsonArray()
                        if(!data.get("cities").isJsonNull) jsonArrayCities = data.getAsJsonArray("cities")
                        var jsonArrayStates = JsonArray()
                        if(!data.get("states").isJsonNull) jsonArrayStates = data.getAsJsonArray("states")
                        var jsonArrayCountries = JsonArray()
                        if(!data.get("countries").isJsonNull) jsonArrayCountries = data.getAsJsonArray("countries")

                        // One TypeToken for ArrayList<Location> serves all four categories. Gson
                        // builds an ArrayList for that type, which is what the casts below depend
                        // on.
                        val type1 = object : TypeToken<ArrayList<Location>>() {}.type
                        val dataList1: List<Location> = Gson().fromJson(jsonArrayStations, type1)

                        val dataList2: List<Location> = Gson().fromJson(jsonArrayCities, type1)

                        val dataList3: List<Location> = Gson().fromJson(jsonArrayStates, type1)

                        val dataList4: List<Location> = Gson().fromJson(jsonArrayCountries, type1)

                        //STATIONS
                        val recyclerStations = binding.recyclerStations
                        // Each list refuses vertical scrolling by itself, so every row of a
                        // category is laid out inside the dropdown card.
                        recyclerStations.layoutManager = object : LinearLayoutManager(requireContext()) {
                            override fun canScrollVertically(): Boolean = false
                        }

                        // Every category gets its own SearchResultsAdapter, and the adapter's
                        // onBindViewHolder chooses the label format from each row's searchType.
                        val adapter1 = SearchResultsAdapter(dataList1 as ArrayList<Location>)
                        recyclerStations.adapter = adapter1

                        //CITIES
                        val recyclerCities = binding.recyclerCities
                        recyclerCities.layoutManager = object : LinearLayoutManager(requireContext()) {
                            override fun canScrollVertically(): Boolean = false
                        }

                        val adapter = SearchResultsAdapter(dataList2 as ArrayList<Location>)
                        recyclerCities.adapter = adapter

                        //STATES
                        val recyclerStates = binding.recyclerStates
                        recyclerStates.layoutManager = object : LinearLayoutManager(requireContext()) {
                            override fun canScrollVertically(): Boolean = false
                        }

                        val adapter3 = SearchResultsAdapter(dataList3 as ArrayList<Location>)
                        recyclerStates.adapter = adapter3

                        //COUNTRIES
                        val recyclerCountries = binding.recyclerCountries
                        recyclerCountries.layoutManager = object : LinearLayoutManager(requireContext()) {
                            override fun canScrollVertically(): Boolean = false
                        }

                        val adapter4 = SearchResultsAdapter(dataList4 as ArrayList<Location>)
                        recyclerCountries.adapter = adapter4

                        // The dropdown is shown only after all four lists are bound. A failed
                        // request or a missing body leaves its visibility unchanged.
                        binding.cardSearchDropdown.visibility = View.VISIBLE


                    }


                }
            }else{
                Constants.logDebugWithTag(this@StartupLocationDialogFragment::class.java.simpleName, response.message())
            }

        }.onFailure { e ->
            Constants.logErrorWithTag(this@StartupLocationDialogFragment::class.java.simpleName, e.message.toString())

        }


    }


    /**
     * An empty or missing "auth_token" goes straight to getRequestToken. Otherwise the token is
     * tested with a nearest-location request using fixed coordinates.
     */
    suspend fun checkToken() {
        val current_token: String? = PreferenceManager.getStringPref(requireContext(), "auth_token")

        // If no token, request a new one
        if(current_token.isNullOrEmpty()) {
            getRequestToken()
        }else{

            //try to make a request with a dummy lat lon
            var response = Response.success(JsonObject())
            runCatching {
                response = viewModel.getNearestLocation(
                    Constants.getApiAuthTokenString(),
                    "27.001",
                    "72.456",
                    1
                )
            }.onSuccess {
                // A body containing "status" marks a token problem. For example, {"status":0}
                // triggers a new token request, {"status":1} does nothing, and a body with no
                // "status" key counts as normal and loads big cities.
                if(response.isSuccessful && response.body() != null){

                    if(response.body()!!.has("status")){
                        val statusCode = response.body()!!.asJsonObject.get("status").asInt
                        //status 0 means the token has to be refreshed
                        if(statusCode == 0){
                            Constants.logDebugWithTag("Token error, getting new token", response.body().toString())
                            //make a request for new token
                            getRequestToken()
                        }
                    }else{
                        //Everything is normal
                        var countryTemp = ""
                        // From Android N on, the first locale's displayCountry is used, which is
                        // the country name in the user's language. Older versions use
                        // Locale.country, which is the ISO country code. getWorldBigCities
                        // therefore receives a different format depending on the OS version.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            countryTemp = this.context?.resources?.configuration?.locales?.get(0)?.displayCountry ?: ""

                        } else {
                            countryTemp = this.context?.resources?.configuration?.locale?.country ?: ""

                        }

                        val finalCountryTemp = countryTemp

                        val recyclerBigCities = binding.recyclerBigCities
                        getWorldBigCities(finalCountryTemp, recyclerBigCities)
                    }

                }else{
                    Constants.logDebugWithTag("Could not check token validity", response.errorBody().toString())
                }

            }.onFailure { e ->
                if (e is CancellationException) throw e
                Constants.logDebugWithTag(this@StartupLocationDialogFragment::class.java.simpleName, e.message.toString())
                Constants.showLongToast(requireContext(), getString(R.string.something_went_wrong))

            }

        }
    }

    /**
     * Binds the big-cities list only when the body has a "Locations" array. Any other shape, or a
     * non-success response, leaves the list empty. Failures are only logged, with no toast.
     */
    private suspend fun getWorldBigCities(nationName : String, recyclerNearbyCity: RecyclerView){
        var response = Response.success(JsonObject())
        runCatching {
            response = viewModel.getWorldBigCities(Constants.getApiAuthTokenString(),nationName)
        }.onSuccess {

            if(response.isSuccessful){
                response.body()?.let {

                    if(!it.isJsonNull){
                        val jsonArray = it["Locations"]?.takeIf { it.isJsonArray }?.asJsonArray

                        if(jsonArray != null && !jsonArray.isJsonNull){
                            val type = object : TypeToken<ArrayList<Location>>() {}.type
                            val listBigCities : List<Location> = Gson().fromJson(jsonArray, type)
                            // This manager keeps normal scrolling, unlike the search lists.
                            recyclerNearbyCity.layoutManager = LinearLayoutManager(requireActivity())
                            val adapter = BigCitiesAdapter(listBigCities as ArrayList<Location>)

                            recyclerNearbyCity.adapter = adapter
                        }
                    }

                }
            }

        }.onFailure { e ->

            Constants.logError(e.stackTraceToString())
        }
    }

    /**
     * Stores the new token and then loads big cities, the same as a passing token check. The body
     * is assumed to contain "token" whenever the response succeeds. Any throw, including a missing
     * body, goes to the catch block and shows a toast, except a cancellation (the dialog closed
     * while the request runs), which is passed on.
     */
    private suspend fun getRequestToken(){
        try {
            val response = viewModel.getRequestToken()

            if (response.isSuccessful) {
                // save token
                val token = response.body()!!.asJsonObject.get("token").asString
                // The token is stored under the same "auth_token" key that checkToken reads, so
                // the next check finds it.
                PreferenceManager.setStringPref(requireContext(), "auth_token", token)
                Constants.logDebugWithTag("Token saved", "new auth token stored")

                // Uses the same locale logic as checkToken, so the big-cities request gets the
                // same country value as it does after a passing token check.
                var countryTemp = ""
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    countryTemp = this.context?.resources?.configuration?.locales?.get(0)?.displayCountry ?: ""

                } else {
                    countryTemp = this.context?.resources?.configuration?.locale?.country ?: ""

                }

                val finalCountryTemp = countryTemp
                val recyclerBigCities = binding.recyclerBigCities
                getWorldBigCities(finalCountryTemp, recyclerBigCities)

            } else {
                Constants.logDebugWithTag("Token not saved", response.errorBody().toString())
            }

        }catch(e : Throwable){
            if (e is CancellationException) throw e
            Constants.logDebugWithTag(this@StartupLocationDialogFragment::class.java.simpleName, e.message.toString())
            Constants.showLongToast(requireContext(), getString(R.string.something_went_wrong))
        }

    }

    /**
     * An inner class, so rows can read the fragment's saved standard, ranges, preferences and
     * activity. One instance is made for each of the four search categories.
     */
    inner class SearchResultsAdapter(var dataset: ArrayList<Location>) : RecyclerView.Adapter<SearchResultsAdapter.ViewHolder>() {

        private lateinit var mContext : Context
        /**
         * Provide a reference to the type of views that you are using (custom ViewHolder)
         */
        inner class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
            val imgFlag : ImageView = itemView.findViewById(R.id.img_flag)
            val txtLocationName : TextView = itemView.findViewById(R.id.txt_location_name)
            val txtAQIValue : TextView = itemView.findViewById(R.id.txt_aqi_value)
            val guideline1 : Guideline = itemView.findViewById(R.id.guideline_1)
            val clContainer : ConstraintLayout = itemView.findViewById(R.id.cl_container)
        }

        // Create new views (invoked by the layout manager)
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

            // Create a new view.
            val v = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_search_results_home, viewGroup , false)

            // The context is captured when the first view holder is created. onBindViewHolder
            // later uses it for Glide, color resources and the static preference helper.
            mContext = viewGroup.context
            return ViewHolder(v)
        }


        // Replace the contents of a view (invoked by the layout manager)
        @SuppressLint("ResourceType")
        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

            // - get element from your dataset at this position
            val location = dataset[position]
            // - replace the contents of the view with that element

            Glide.with(mContext).load(Uri.parse(location.flagUrl ?: "")).into(viewHolder.imgFlag)
            // The guideline is reset to 0.20 on every bind because view holders are recycled.
            // Without this reset, a holder last used for a country row would keep 0.05 when it
            // shows a station, city or state.
            viewHolder.guideline1.layoutParams = (viewHolder.guideline1.layoutParams as ConstraintLayout.LayoutParams).apply {
                guidePercent = 0.20f // range: 0 <= guidePercent <= 1
            }

            // searchType is compared ignoring case. Any value other than country, state or city,
            // including "locationId", gets the three-part label. For example, location "L", city
            // "C" and country "K" show as "L, C, K".
            if(location.searchType.equals("countryId", true)){
                viewHolder.txtLocationName.text = location.country
                viewHolder.guideline1.layoutParams = (viewHolder.guideline1.layoutParams as ConstraintLayout.LayoutParams).apply {
                    guidePercent = 0.05f // range: 0 <= guidePercent <= 1
                }
            }else if(location.searchType.equals("stateId", true)){
                viewHolder.txtLocationName.text = "${location.state}, ${location.country}"
            }else if(location.searchType.equals("cityId", true)){
                viewHolder.txtLocationName.text = "${location.city}, ${location.country}"
            }else {
                viewHolder.txtLocationName.text = "${location.location}, ${location.city}, ${location.country}"
            }

            // When no reading matches the saved standard, the row shows 0 and the fill color stays
            // 0, which is a fully transparent color int.
            var aqiValue = 0
            var fillColor = 0
            // Readings are matched by sensorName against the standard's name, and the first match
            // wins because of the break. BigCitiesAdapter matches by senDevId instead.
            for (aqi in location.airquality) {

                if(aqi.sensorName.equals(mSavedAQIStandard.name, true)){

                    aqiValue = aqi.sensorData.toInt()
                    val range : ParameterRange? = Constants.getRangeForValue(aqi.sensorData , mAQIRangesAndSections )
                    // A matching configured range supplies its color string. Without one, the
                    // color comes from a resource chosen by the truncated integer value.
                    fillColor =  if(range != null) {
                        Color.parseColor(range.color)
                    }else {
                        ContextCompat.getColor(mContext, Constants.getAQIColorIdBasedOnValue( aqi.sensorData.toInt()))
                    }
                    break
                }
            }

            // SRC_IN tints the shape of the value's background with fillColor, keeping the shape's
            // outline.
            FilterHelper.setColorFilter(viewHolder.txtAQIValue.background, fillColor, FilterHelper.Mode.SRC_IN)
            viewHolder.txtAQIValue.text = "${aqiValue}"

            viewHolder.clContainer.setOnClickListener {

                // Station results carry coordinates. They are stored as the raw strings, while the
                // activity receives parsed doubles, and text that does not parse is sent as 0.0.
                if(location.searchType.equals("locationId", true)){
                    //user searched via a location

                    preferenceManager.setStringPref("latitude", location.lat);
                    preferenceManager.setStringPref("longitude", location.lon);
                    preferenceManager.setStringPref("searchType", location.searchType);


                    mSettingsActivity.setLocationInHomeFragment(
                        location.lat.toDoubleOrNull() ?: 0.0,
                        location.lon.toDoubleOrNull() ?: 0.0,
                        "",
                        location.searchType
                    )
                    // The activity is notified before the dismiss here. The area branch below
                    // dismisses first, which works because it writes preferences through mContext
                    // and the preferenceManager field, not through the dialog.
                    binding.progress.visibility = View.VISIBLE
                    dismiss()

                }else{//user searched via country, state . city
                    //put location id / value in sharedpref

                    binding.progress.visibility = View.VISIBLE
                    dismiss()

                    // Area picks are identified by locationId and searchType, so the stored
                    // coordinates are set to "-1.0" rather than to a position.
                    PreferenceManager.setStringPref(mContext, "locationId", location.locationId)
                    PreferenceManager.setStringPref(mContext, "searchType", location.searchType)

                    preferenceManager.setStringPref("latitude", "-1.0");
                    preferenceManager.setStringPref("longitude", "-1.0");
                    mSettingsActivity.setLocationInHomeFragment(location.locationId, location.searchType )

                }




            }

        }


        // Return the size of your dataset (invoked by the layout manager)
        override fun getItemCount() = dataset.size

    }

    companion object {
         const val TAG = "StartupLocationDialog"
    }

    /**
     * Binds the big-cities cards. A tap always selects the city by its locationId and searchType,
     * in the same way as an area pick in SearchResultsAdapter.
     */
    inner class BigCitiesAdapter(private val dataset: ArrayList<Location>) : RecyclerView.Adapter<BigCitiesAdapter.ViewHolder>() {

        private lateinit var mContext : Context
        /**
         * Provide a reference to the type of views that you are using (custom ViewHolder)
         */
         inner class ViewHolder(val binding: ItemBigCitiesBinding) : RecyclerView.ViewHolder(binding.root) { }

        // Create new views (invoked by the layout manager)
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

            // Create a new view.
            val v = ItemBigCitiesBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            mContext = viewGroup.context
            return ViewHolder(v)
        }


        // Replace the contents of a view (invoked by the layout manager)
        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            // - get element from your dataset at this position
            val location = dataset[position]
            // - replace the contents of the view with that element


            Glide.with(mContext).load(location.cityImage).into(viewHolder.binding.imgBigCity)

            viewHolder.binding.txtLocationName.text = location.location

            // Readings are matched by senDevId, ignoring case, and the first match is shown as an
            // integer colored by getColorForValue against the fragment's ranges.
            val aqi = location.airquality.filter { it.senDevId.equals(mSavedAQIStandard.senDevId, true) }

            if(aqi.isNotEmpty()){
                val aqiValue =  aqi[0].sensorData
                viewHolder.binding.txtAqiValue.text = "${aqiValue.toInt()}"
                viewHolder.binding.txtAqiValue.setTextColor(Constants.getColorForValue(aqiValue, mAQIRangesAndSections))
            }

            viewHolder.binding.cardContainer.setOnClickListener {


                // Unqualified `binding` here resolves to the fragment's dialog binding, because
                // the adapter has no such property. The row's own binding is reached through
                // viewHolder.binding.
                binding.progress.visibility = View.VISIBLE
                dismiss()

                PreferenceManager.setStringPref(mContext, "locationId", location.locationId)
                PreferenceManager.setStringPref(mContext, "searchType", location.searchType)

                // The coordinates get the same "-1.0" values the search adapter uses for area
                // picks, with the city identified by its locationId.
                preferenceManager.setStringPref("latitude", "-1.0");
                preferenceManager.setStringPref("longitude", "-1.0");
                mSettingsActivity.setLocationInHomeFragment(location.locationId, location.searchType )

            }

        }

        // Return the size of your dataset (invoked by the layout manager)
        override fun getItemCount() = dataset.size

    }

}
