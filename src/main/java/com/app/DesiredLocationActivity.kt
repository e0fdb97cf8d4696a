/*
 * Lets the user choose the location the app will use, either by granting location permission or by
 * picking a place, and then hands over to MainActivity. On start, the activity runs one coroutine
 * that fetches parameter range data and an auth token and stores both as string preferences. It
 * then parses the stored ranges and shows a DesiredLocationDialogFragment with them. The dialog
 * uses the activity's HomeViewModel for its requests. It chains an IP lookup, a nearest-location
 * lookup and a big-cities request to fill one list, and it runs text searches into four result
 * lists. Every completed choice clears the desired-location popup preference, starts MainActivity
 * and finishes this activity; picking a place also writes either coordinates or a location id with
 * its search type.
 */
package com.app

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.databinding.ActivityDesiredLocationBinding
import com.app.databinding.DialogDesiredLocationBinding
import com.app.databinding.ItemBigCitiesBinding
import com.app.home_screen.HomeViewModel
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.Constants.getAQIColorIdBasedOnValue
import com.app.utils.Constants.getColorForValue
import com.app.utils.Constants.launchActivity
import com.app.utils.Constants.logDebugWithTag
import com.app.utils.Constants.logError
import com.app.utils.Constants.logErrorWithTag
import com.app.utils.Constants.showLongToast
import com.app.utils.Constants.showShortToast
import com.app.utils.FilterHelper
import com.app.utils.MainViewModel
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.app.utils.SearchDebouncer
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Hilt_DesiredLocationActivity is the Hilt base class for this form of the annotation, and the
 * annotation's argument names AppCompatActivity as the class that base extends in turn.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class DesiredLocationActivity : Hilt_DesiredLocationActivity() {

    /**
     * View binding for the activity layout; it is set in onCreate before setContentView and is not
     * read anywhere else in this class.
     */
    private lateinit var binding: ActivityDesiredLocationBinding
    /**
     * Used only to fetch the parameter range data in setParameterRanges.
     */
    private lateinit var mViewModel: MainViewModel
    /**
     * Makes the token request. The dialog asks ViewModelProvider(requireActivity()) for the same
     * class, so both get this one instance.
     */
    private lateinit var mHomeViewModel: HomeViewModel
    /**
     * Carries the range JSON from setParameterRanges, which writes it, to the parsing step in
     * onCreate, which reads it back.
     */
    private lateinit var mPreferenceManager: PreferenceManager
    /**
     * Assigned only inside the onCreate coroutine after both fetches, and read there to build the
     * dialog; reading it before that assignment would throw UninitializedPropertyAccessException.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>


    /**
     * Declaring the dialog inside the companion object makes it a static nested class with a
     * public no-argument constructor, which the fragment manager needs in order to re-create it
     * after a configuration change or process death.
     */
    companion object {

        class DesiredLocationDialogFragment() : DialogFragment() {

            /**
             * Set only by the secondary constructor. A fragment re-created through the no-argument
             * constructor has it null, and the getter below then falls back.
             */
            private var mRanges: ArrayList<ParameterRangesAndSections>? = null

            /**
             * Used for the first showing, so the ranges already parsed in the activity are handed
             * over directly.
             */
            constructor(
                activity: Activity,
                mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
            ) : this() {
                // Chaining to this() keeps the no-argument path and this one identical except for
                // the stored ranges.
                mRanges = mParameterRangesAndSectionsArray
            }

            /**
             * A dialog the framework re-creates reads the ranges from the stored JSON that the
             * activity parses for the constructor.
             */
            val mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
                get() = mRanges ?: ParameterRangesHelper.getParameterRangesArrayFromJson(
                    PreferenceManager(requireContext()).getStringPref("parameter_ranges_data")
                ) ?: ArrayList()

            /**
             * Binding for the dialog layout, inflated in onCreateDialog; every view that the
             * listeners, the search code and the big-cities load touch comes from it.
             */
            private lateinit var binding: DialogDesiredLocationBinding
            /**
             * Activity-scoped, so the dialog's network requests go through the same HomeViewModel
             * instance the activity uses for its token.
             */
            private lateinit var viewModel: HomeViewModel
            private lateinit var preferenceManager: PreferenceManager
            /**
             * The same Dialog object that onCreateDialog returns. The already-granted path
             * dismisses through it, while the other paths call dismiss() on the fragment.
             */
            private lateinit var mDialog: Dialog
            /**
             * The AQI entry of the ranges. It is filled in onCreateDialog before any list can be
             * bound, and BigCitiesAdapter reads it to color each value.
             */
            lateinit var mAQIRangesAndSections: ParameterRangesAndSections
            /**
             * The activity the dialog is shown on, also when it is re-created; the cast assumes
             * that only DesiredLocationActivity shows it.
             */
            private val desiredLocationActivity get() = requireActivity() as DesiredLocationActivity
            /**
             * One debouncer shared by every text change, so all searches started from the search
             * field go through this single SearchDebouncer created with 300L.
             */
            val searchDebouncer = SearchDebouncer(300L)


            /**
             * Registered as a field initializer so the launcher exists before the fragment is
             * created, as the Activity Result API requires. The callback receives a map from each
             * requested permission to whether it was granted.
             */
            private val locationPermissionRequest = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { permissions ->
                when {
                    // A missing map entry counts as denied through ?: false. Fine location is
                    // checked first, and coarse location alone is also enough to continue.
                    permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false -> {
                        // Clears the popup preference, closes the dialog, opens MainActivity and
                        // finishes the host activity, so Back does not return to this screen.
                        preferenceManager.setDesiredLocationPopupPref(false)
                        dismiss()
                        launchActivity(
                            Intent(
                                desiredLocationActivity, MainActivity::class.java
                            ), desiredLocationActivity
                        )
                        desiredLocationActivity.finish()
                    }

                    // Runs the same steps as the fine-location branch; reached when only
                    // approximate location was granted.
                    permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false -> {
                        preferenceManager.setDesiredLocationPopupPref(false)
                        dismiss()
                        launchActivity(
                            Intent(
                                desiredLocationActivity, MainActivity::class.java
                            ), desiredLocationActivity
                        )
                        desiredLocationActivity.finish()
                    }

                    else -> {
                        // After a denial, a false rationale answer normally means the system will
                        // no longer show the permission prompt, so only then is the settings alert
                        // offered. Otherwise a short toast is shown and the dialog stays open.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            showShortToast(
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
             * Offers to leave the app for the system settings. The Yes button opens them, and the
             * No button only closes the alert.
             */
            fun showSettingsAlertDialog() {
                val alertDialogBuilder = AlertDialog.Builder(requireContext())
                alertDialogBuilder.setMessage(getString(R.string.this_app_need_allow_permission))
                alertDialogBuilder.setPositiveButton(
                    getString(R.string.yes)
                ) { _: DialogInterface, _: Int ->
                    launchSettingsScreen()
                }
                alertDialogBuilder.setNegativeButton(
                    getString(R.string.no)
                ) { _: DialogInterface, _: Int ->
                }
                // The alert is built on the fragment's context, so it appears above the location
                // dialog rather than replacing it.
                val alertDialog = alertDialogBuilder.create()
                alertDialog.show()
            }

            private fun launchSettingsScreen() {
                // ACTION_SETTINGS opens the main system settings screen rather than this app's own
                // details page.
                val intent = Intent(Settings.ACTION_SETTINGS)
                startActivity(intent)
            }

            /**
             * The dialog already exists here because DialogFragment calls onCreateDialog before
             * onCreateView. The content view set there is what shows, since the inherited
             * onCreateView returns no view for a fragment built without a layout id.
             */
            override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
            ): View? {
                // Replaces the window's default background with a transparent one, so only the
                // inflated layout's own background is drawn.
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // A re-created dialog starts with the style set here, which the framework applies
                // after onCreateDialog has set the content; a no-title style would then throw, so
                // the normal style, which the first showing has, is used.
                setStyle(DialogFragment.STYLE_NORMAL, R.style.DesiredLocationDialog)
                return super.onCreateView(inflater, container, savedInstanceState)

            }

            /**
             * Builds the dialog by hand rather than from a style, wires all listeners and starts
             * the big-cities load. All of this runs before onCreateView.
             */
            override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
                mDialog = Dialog(requireContext())
                binding = DialogDesiredLocationBinding.inflate(layoutInflater)
                mDialog.setContentView(binding.root)

                // Created here rather than as a field initializer, because requireContext() needs
                // the fragment to be attached.
                preferenceManager = PreferenceManager(requireContext())
                viewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]

                // Looks up the AQI parameter by the sensor id that
                // Constants.getSensorIdFromSenDevId returns for the AQI sendevid resource and the
                // name AQI-IN. When no entry matches, an empty ParameterRangesAndSections is used,
                // so the lateinit is set on both paths.
                mAQIRangesAndSections = ParameterRangesHelper.getParameterData(
                    Constants.getSensorIdFromSenDevId(
                        requireContext(), getString(R.string.sendevid_aqi_in), "AQI-IN"
                    ), mParameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()

                // Goes straight to MainActivity when either location permission is already held.
                // Only when both are missing does it request both at once, and the launcher
                // callback above then completes the flow.
                binding.llCurrentLocation.setOnClickListener {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        locationPermissionRequest.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )
                    } else {
                        preferenceManager.setDesiredLocationPopupPref(false)
                        mDialog.dismiss()
                        launchActivity(
                            Intent(
                                desiredLocationActivity, MainActivity::class.java
                            ), desiredLocationActivity
                        )
                        desiredLocationActivity.finish()
                    }
                }

                // The dialog has two panels. This shows the manual search panel in place of the
                // first choice panel, and imgBack below swaps them back.
                binding.txtChooseManually.setOnClickListener {
                    binding.llDesiredLocation.visibility = View.GONE
                    binding.llSetManualLocation.visibility = View.VISIBLE
                }

                binding.imgBack.setOnClickListener {
                    binding.llDesiredLocation.visibility = View.VISIBLE
                    binding.llSetManualLocation.visibility = View.GONE
                }

                binding.edtSearch.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // Fewer than three characters hides the dropdown at once and starts no search.
                    // For example, typing "Pa" hides it, while "Par" hands a search to the
                    // debouncer.
                    override fun afterTextChanged(s: Editable?) {
                        if (s.isNullOrEmpty() || s.length < 3) {
                            binding.cardSearchDropdown.visibility = View.GONE
                        } else {
                            searchDebouncer.debounce {
                                // lifecycleScope here is the fragment's scope, so a search still
                                // running is cancelled when the fragment is destroyed.
                                lifecycleScope.launch {
                                    // s is the live Editable, so s.toString() reads the text as it
                                    // is when the coroutine runs, not as it was when this change
                                    // happened.
                                    search(s.toString())
                                }
                            }
                        }
                    }
                })

                // Big cities are listed for the country found from the device's IP address
                lifecycleScope.launch {
                    // The three calls run one after another in this coroutine. The StringBuffer
                    // serves as an out parameter: getCountryName appends the country, and if any
                    // step before that fails it stays empty and its empty text is what reaches
                    // getWorldBigCities.
                    val countryName = StringBuffer("")
                    getLatLonFromIPAddress(countryName)
                    getWorldBigCities(countryName.toString(), binding.recyclerBigCities)
                }

                return mDialog
            }

            suspend fun search(searchText: String) {
                // The placeholder success response is replaced inside runCatching. If the call
                // throws, onFailure logs the message and the dropdown is left as it was.
                var response: Response<JsonObject> = Response.success(JsonObject())
                runCatching {
                    response = viewModel.getSearchCountryStateCityAndLocation(
                        Constants.getApiAuthTokenString(), searchText
                    )
                }.onSuccess {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        responseBody?.let {

                            // The four result groups sit under data. A group that is JSON null
                            // becomes an empty array, so its list shows no rows.
                            val responseDataObject = it.asJsonObject.getAsJsonObject("data")

                            val stationsJsonArray = if (!responseDataObject["stations"].isJsonNull) {
                                responseDataObject.getAsJsonArray("stations")
                            } else {
                                JsonArray()
                            }

                            val citiesJsonArray = if (!responseDataObject["cities"].isJsonNull) {
                                responseDataObject.getAsJsonArray("cities")
                            } else {
                                JsonArray()
                            }
                            val statesJsonArray = if (!responseDataObject["states"].isJsonNull) {
                                responseDataObject.getAsJsonArray("states")
                            } else {
                                JsonArray()
                            }
                            val countriesJsonArray = if (!responseDataObject["countries"].isJsonNull) {
                                responseDataObject.getAsJsonArray("countries")
                            } else {
                                JsonArray()
                            }

                            // Gson builds an ArrayList when asked for a List type, which is why
                            // the casts to ArrayList below hold.
                            val locationListType = object : TypeToken<List<Location>>() {}.type

                            val stationsDataList = Gson().fromJson<List<Location>>(
                                stationsJsonArray,
                                locationListType
                            )
                            val citiesDataList = Gson().fromJson<List<Location>>(
                                citiesJsonArray,
                                locationListType
                            )
                            val statesDataList = Gson().fromJson<List<Location>>(
                                statesJsonArray,
                                locationListType
                            )
                            val countriesDataList = Gson().fromJson<List<Location>>(
                                countriesJsonArray,
                                locationListType
                            )

                            // The result lists don't scroll on their own inside the dropdown
                            binding.recyclerStations.layoutManager = object : LinearLayoutManager(requireContext()) {
                                override fun canScrollVertically(): Boolean = false
                            }
                            // Each search installs a new layout manager and adapter on all four
                            // lists, replacing the previous results as a whole.
                            binding.recyclerStations.adapter =
                                SearchResultsAdapter(stationsDataList as ArrayList<Location>)
                            binding.recyclerCities.layoutManager = object : LinearLayoutManager(requireContext()) {
                                override fun canScrollVertically(): Boolean = false
                            }
                            binding.recyclerCities.adapter =
                                SearchResultsAdapter(citiesDataList as ArrayList<Location>)
                            binding.recyclerStates.layoutManager = object : LinearLayoutManager(requireContext()) {
                                override fun canScrollVertically(): Boolean = false
                            }
                            binding.recyclerStates.adapter =
                                SearchResultsAdapter(statesDataList as ArrayList<Location>)
                            binding.recyclerCountries.layoutManager = object : LinearLayoutManager(requireContext()) {
                                override fun canScrollVertically(): Boolean = false
                            }
                            binding.recyclerCountries.adapter =
                                SearchResultsAdapter(countriesDataList as ArrayList<Location>)
                            // The dropdown is shown only after all four lists have their adapters.
                            // An unsuccessful response is only logged and changes nothing on
                            // screen.
                            binding.cardSearchDropdown.visibility = View.VISIBLE
                        }
                    } else {
                        logDebugWithTag(javaClass.simpleName, response.message())
                    }
                }.onFailure {
                    logErrorWithTag(javaClass.simpleName, "${it.message}")
                }
            }

            // Appends the country of the location nearest to the device's IP address
            private suspend fun getLatLonFromIPAddress(
                countryName: StringBuffer,
            ) {
                // Follows the same placeholder pattern as search, but reads the body in
                // mapCatching. As a result, a missing lat or lon field also ends in onFailure,
                // leaving countryName empty.
                var response: Response<JsonObject> = Response.success(JsonObject())
                runCatching {
                    response = viewModel.getLatLonFromIPAddress()
                }.mapCatching {
                    if (response.isSuccessful) {
                        val responseJson = response.body()
                        if (responseJson != null) {
                            val lat = responseJson.get("lat").asString
                            val lon = responseJson.get("lon").asString

                            logErrorWithTag("LatLon", "$lat, $lon")

                            // getCountryName is a suspend call; mapCatching is inline, so the call
                            // can run inside this lambda.
                            getCountryName(lat, lon, countryName)
                        }
                    }
                }.onFailure {
                    logError(it.stackTraceToString())
                }
            }

            private suspend fun getCountryName(
                lat: String, lon: String, countryName: StringBuffer
            ) {
                var response: Response<JsonObject> = Response.success(JsonObject())
                runCatching {
                    // Asks for the locations nearest to the IP coordinates, passing lat and lon as
                    // the strings that were received.
                    response = viewModel.getNearestLocation(
                        Constants.getApiAuthTokenString(), lat, lon, 1
                    )
                }.onSuccess {
                    if (response.isSuccessful) {
                        val responseJson = response.body()
                        if (responseJson != null && !responseJson.isJsonNull) {
                            // When Locations is absent, an empty array takes its place; the parsed
                            // list is then empty, and nothing is appended.
                            val locationJsonArray =
                                if (responseJson.has("Locations")) {
                                    responseJson["Locations"].asJsonArray
                                } else {
                                    JsonArray()
                                }
                            if (locationJsonArray != null && !locationJsonArray.isJsonNull) {

                                val locationListType = object : TypeToken<List<Location>>() {}.type

                                val nearestLocationDataList = Gson().fromJson<List<Location>>(
                                    locationJsonArray, locationListType
                                )

                                // Only the first entry counts. For example, a list whose first
                                // entry has country C leaves countryName holding C.
                                if (nearestLocationDataList.isNotEmpty()) {
                                    logErrorWithTag("location", "${nearestLocationDataList[0]}")

                                    countryName.append(nearestLocationDataList[0].country)
                                }
                            }
                        }
                    }
                }.onFailure {
                    logError(it.stackTraceToString())
                }
            }

            private suspend fun getWorldBigCities(
                countryName: String, recyclerBigCities: RecyclerView
            ) {
                // Same placeholder pattern as the other requests; the country text, which may be
                // empty, is sent as received.
                var response: Response<JsonObject> = Response.success(JsonObject())
                runCatching {
                    response = viewModel.getWorldBigCities(
                        Constants.getApiAuthTokenString(), countryName
                    )
                }.onSuccess {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            if (!it.isJsonNull) {
                                // getAsJsonArray gives null when Locations is absent, and the
                                // check below skips the list in that case.
                                val locationsJsonArray =
                                    it.getAsJsonArray("Locations")
                                if (locationsJsonArray != null && !locationsJsonArray.isJsonNull) {

                                    val mapListType = object : TypeToken<List<Location>>() {}.type

                                    val bigCitiesDataList = Gson().fromJson<List<Location>>(
                                        locationsJsonArray, mapListType
                                    )

                                    // Unlike the search result lists, this list keeps normal
                                    // vertical scrolling.
                                    recyclerBigCities.layoutManager = LinearLayoutManager(requireActivity())
                                    recyclerBigCities.adapter = BigCitiesAdapter(bigCitiesDataList as ArrayList<Location>)
                                }
                            }
                        }
                    }
                }.onFailure {
                    logError(it.stackTraceToString())
                }
            }

            /**
             * An inner class, so its rows can reach mAQIRangesAndSections, preferenceManager,
             * dismiss() and the dialog's host activity.
             */
            inner class BigCitiesAdapter(private var mDataset: ArrayList<Location>) :
                RecyclerView.Adapter<BigCitiesAdapter.ViewHolder>() {
                /**
                 * Taken from the parent in onCreateViewHolder. RecyclerView creates a holder
                 * before binding it, so this is set before onBindViewHolder reads it.
                 */
                private lateinit var mContext: Context

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                    val binding = ItemBigCitiesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    mContext = parent.context
                    return ViewHolder(binding)
                }

                override fun onBindViewHolder(holder: ViewHolder, position: Int) {

                    // Each row binds one Location; its image, name, AQI reading and click action
                    // all come from that object.
                    val locationObject = mDataset[position]
                    // Glide loads the city image into the row off the main thread and fills the
                    // view when the load finishes.
                    Glide.with(mContext).load(locationObject.cityImage).into(holder.binding.imgBigCity)
                    holder.binding.txtLocationName.text = locationObject.location

                    // Selects AQI readings whose senDevId matches the sendevid_aqi_in resource,
                    // ignoring case; only the first match is shown.
                    val mAQIList = locationObject.airquality.filter {
                        it.senDevId.equals(mContext.getString(R.string.sendevid_aqi_in), ignoreCase = true)
                    }
                    if (mAQIList.isNotEmpty()) {
                        val aqiValue = mAQIList[0].sensorData
                        // toInt() drops any fractional part for the text, while the color is
                        // chosen from aqiValue as it is, compared against the AQI ranges.
                        holder.binding.txtAqiValue.text = aqiValue.toInt().toString()
                        holder.binding.txtAqiValue.setTextColor(getColorForValue(aqiValue, mAQIRangesAndSections))
                    }

                    // Choosing a big city stores its locationId and searchType through the static
                    // PreferenceManager setters. It then clears the popup preference, writes both
                    // coordinates as the string "-1.0" and leaves for MainActivity.
                    holder.binding.cardContainer.setOnClickListener {
                        PreferenceManager.setStringPref(
                            mContext,
                            "locationId",
                            locationObject.locationId
                        )
                        PreferenceManager.setStringPref(
                            mContext,
                            "searchType",
                            locationObject.searchType
                        )
                        preferenceManager.setDesiredLocationPopupPref(false)
                        preferenceManager.setStringPref("latitude", "-1.0")
                        preferenceManager.setStringPref("longitude", "-1.0")
                        dismiss()
                        launchActivity(
                            Intent(desiredLocationActivity, MainActivity::class.java),
                            desiredLocationActivity
                        )
                        desiredLocationActivity.finish()
                    }
                }

                override fun getItemCount(): Int = mDataset.size

                /**
                 * Holds the row binding, so onBindViewHolder reaches each view without a lookup.
                 */
                inner class ViewHolder(val binding: ItemBigCitiesBinding) : RecyclerView.ViewHolder(binding.root)
            }

            /**
             * Builds the rows of the four search result lists. Unlike BigCitiesAdapter, it finds
             * its views by id and picks the AQI reading by sensorName.
             */
            inner class SearchResultsAdapter(var dataset: ArrayList<Location>) :
                RecyclerView.Adapter<SearchResultsAdapter.ViewHolder>() {

                private lateinit var mContext: Context

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                    val view = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.item_search_results_home, parent, false)
                    mContext = parent.context
                    return ViewHolder(view)
                }

                override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                    val locationObject = dataset[position]

                    // A null flagUrl is replaced before Uri.parse, so Glide always receives a Uri
                    // object.
                    Glide.with(mContext).load(Uri.parse(locationObject.flagUrl ?: "")).into(holder.imgFlag)

                    // Views are recycled, so the guideline is reset to 0.2 on every bind before a
                    // country row moves it to 0.05. Without the reset, a row that last showed a
                    // country and is reused for a city would keep 0.05.
                    holder.guideline1.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        guidePercent = 0.2F
                    }
                    val searchType = locationObject.searchType
                    // The label depends on searchType, matched ignoring case. A state row with
                    // state S and country C shows "S, C". Any type other than the three named
                    // ones, such as locationId, shows location, city and country.
                    when {
                        searchType.equals("countryId", ignoreCase = true) -> {
                            holder.txtLocationName.text = locationObject.country
                            holder.guideline1.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                guidePercent = 0.05F
                            }
                        }

                        searchType.equals("stateId", ignoreCase = true) -> {
                            holder.txtLocationName.text = "${locationObject.state}, ${locationObject.country}"
                        }

                        searchType.equals("cityId", ignoreCase = true) -> {
                            holder.txtLocationName.text = "${locationObject.city}, ${locationObject.country}"
                        }

                        else -> {
                            holder.txtLocationName.text =
                                "${locationObject.location}, ${locationObject.city}, ${locationObject.country}"
                        }
                    }

                    // The first reading whose sensorName is AQI-IN sets both values. With no such
                    // reading, color stays 0, which as a color int is fully transparent, and the
                    // label shows 0.
                    var color = 0
                    var valueOfAirQuality = 0
                    for (airQualityObject in locationObject.airquality) {
                        if (airQualityObject.sensorName.equals("AQI-IN", ignoreCase = true)) {
                            color = ContextCompat.getColor(
                                mContext,
                                getAQIColorIdBasedOnValue(airQualityObject.sensorData.toInt())
                            )
                            valueOfAirQuality = airQualityObject.sensorData.toInt()
                            break
                        }
                    }
                    // The AQI color tints the label's background through FilterHelper in SRC_IN
                    // mode, and the number is written on top.
                    val background = holder.txtAQIValue.background
                    FilterHelper.setColorFilter(background, color, FilterHelper.Mode.SRC_IN)
                    holder.txtAQIValue.text = valueOfAirQuality.toString()

                    // A station row (searchType locationId) saves its coordinates and searchType.
                    // Every other row saves its locationId and searchType, with both coordinates
                    // set to "-1.0". Both paths clear the popup preference, dismiss the dialog and
                    // open MainActivity.
                    holder.clContainer.setOnClickListener {

                        if (searchType.equals(
                                "locationId",
                                ignoreCase = true
                            )
                        ) {
                            // On this path only latitude, longitude and searchType are written; no
                            // locationId preference is set.
                            preferenceManager.setStringPref("latitude", locationObject.lat)
                            preferenceManager.setStringPref("longitude", locationObject.lon)
                            preferenceManager.setStringPref(
                                "searchType",
                                locationObject.searchType
                            )
                            preferenceManager.setDesiredLocationPopupPref(false)
                            dismiss()
                            launchActivity(
                                Intent(desiredLocationActivity, MainActivity::class.java),
                                desiredLocationActivity
                            )
                            desiredLocationActivity.finish()

                        } else {
                            PreferenceManager.setStringPref(
                                mContext,
                                "locationId",
                                locationObject.locationId
                            )
                            PreferenceManager.setStringPref(
                                mContext,
                                "searchType",
                                locationObject.searchType
                            )
                            preferenceManager.setDesiredLocationPopupPref(false)
                            preferenceManager.setStringPref("latitude", "-1.0")
                            preferenceManager.setStringPref("longitude", "-1.0")
                            dismiss()
                            launchActivity(
                                Intent(desiredLocationActivity, MainActivity::class.java),
                                desiredLocationActivity
                            )
                            desiredLocationActivity.finish()
                        }
                    }
                }

                /**
                 * One row per Location in the list handed to the constructor; a new search
                 * replaces the whole adapter rather than this list.
                 */
                override fun getItemCount(): Int {
                    return dataset.size
                }

                /**
                 * Looks up each child view once per holder, so binding a recycled row does no view
                 * search.
                 */
                inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
                    val imgFlag = itemView.findViewById<ImageView>(R.id.img_flag)
                    val txtLocationName = itemView.findViewById<TextView>(R.id.txt_location_name)
                    val txtAQIValue = itemView.findViewById<TextView>(R.id.txt_aqi_value)
                    val guideline1 = itemView.findViewById<Guideline>(R.id.guideline_1)
                    val clContainer = itemView.findViewById<ConstraintLayout>(R.id.cl_container)
                }
            }
        }
    }

    /**
     * Requests a token through HomeViewModel and saves it under auth_token. Reading the body runs
     * in mapCatching, so a null body at the !! or a missing token field ends in onFailure with a
     * long toast, the same as a network error.
     */
    private suspend fun getRequestToken() {
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = mHomeViewModel.getRequestToken()
        }.mapCatching {
            if (response.isSuccessful) {
                val token = response.body()!!.asJsonObject.get("token").asString
                PreferenceManager.setStringPref(
                    this@DesiredLocationActivity, "auth_token", token
                )
                logDebugWithTag("Token saved", "stored")
            } else {
                // An unsuccessful response is only logged; no toast is shown, and any token
                // already stored stays as it was.
                logDebugWithTag("Token not saved", "${response.errorBody()}")
            }
        }.onFailure {
            logErrorWithTag(javaClass.simpleName, "${it.message}")
            showLongToast(this@DesiredLocationActivity, getString(R.string.could_not_get_data))
        }
    }

    /**
     * The coroutine below runs the two fetches in order, so the ranges are stored before
     * getRequestToken starts, and both finish before the stored JSON is parsed and the dialog is
     * shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDesiredLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mViewModel = ViewModelProvider(this@DesiredLocationActivity)[MainViewModel::class.java]
        mHomeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        mPreferenceManager = PreferenceManager(this@DesiredLocationActivity)

        // Ranges and the auth token are fetched before the dialog is shown
        lifecycleScope.launch {
            setParameterRanges()
            getRequestToken()

            // The ranges are read back from preferences rather than taken from the response. If
            // the fetch failed, whatever was stored earlier is used, and a null parse result
            // becomes an empty list.
            val parametersRangesDataJson = mPreferenceManager
                .getStringPref("parameter_ranges_data")
            mParameterRangesAndSectionsArray = ParameterRangesHelper.getParameterRangesArrayFromJson(
                parametersRangesDataJson
            ) ?: ArrayList()

            // After a configuration change the fragment manager has already restored the dialog,
            // so a second one is not shown.
            if (supportFragmentManager.findFragmentByTag("DesiredLocationDialog") == null) {
                DesiredLocationDialogFragment(
                    this@DesiredLocationActivity, mParameterRangesAndSectionsArray
                ).apply {
                    // Cancelable, so Back closes the dialog and leaves this activity on screen
                    // without a location being chosen.
                    isCancelable = true
                    show(supportFragmentManager, "DesiredLocationDialog")
                }
            }
        }
    }

    /**
     * Downloads the parameter range JSON array and stores its text under parameter_ranges_data. An
     * unsuccessful response stores nothing, and a thrown error is only logged, so onCreate then
     * falls back on the stored value.
     */
    private suspend fun setParameterRanges() {
        var response: Response<JsonArray> = Response.success(JsonArray())
        runCatching {
            response = mViewModel.getParameterRangesData(
                "https://sensors.example/public/sensors-meta-json-v2/sensors-meta.json"
            )
        }.onSuccess {
            if (response.isSuccessful) {
                val responseJson = response.body()
                val parameterRangesString = responseJson.toString()
                // The whole array is kept as one string; both the activity and a re-created dialog
                // parse it with ParameterRangesHelper.getParameterRangesArrayFromJson.
                mPreferenceManager.setStringPref("parameter_ranges_data", parameterRangesString)
            }
        }.onFailure {
            logError(it.stackTraceToString())
        }
    }
}
