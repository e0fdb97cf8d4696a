/*
 * Shows a ranked list of locations by air quality, loaded through RankingViewModel into a
 * RecyclerView backed by LiveAqiAdapter. init(), run from onCreateView, reads the stored parameter
 * ranges and the selected AQI standard, derives the sensor name sent to the backend, builds the
 * adapter and loads the first ranking. The single mLocationList instance is shared with every
 * adapter: updateList refills it and builds a new adapter, while searchLocation and
 * refreshSearchedItems change it in place and notify the existing adapter. RANKING_TYPE, set from
 * the city/country popup, decides whether typed text becomes a server search or a local adapter
 * filter. Following a location needs a logged-in user; otherwise the login screen opens, and its
 * result triggers a reload.
 */
package com.app.ranking_screen.child_fragments

import androidx.fragment.app.Fragment
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.MainActivity
import com.app.R
import com.app.databinding.FragmentLiveAqiBinding
import com.app.login_and_signup_screen.LoginAndSignupActivity
import com.app.model.ParameterRangesAndSections
import com.app.model.User
import com.app.ranking_screen.RankingViewModel
import com.app.ranking_screen.adapters.LiveAqiAdapter
import com.app.ranking_screen.model.City
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * Implements View.OnClickListener so the dropdown trigger can use the fragment itself as its click
 * listener; the fragment is also passed to every LiveAqiAdapter it creates.
 */
@AndroidEntryPoint(Fragment::class)
class LiveAqiFragment : Hilt_LiveAqiFragment(), View.OnClickListener
    {

    // Assigned in onCreateView; the update timer, the coroutines and the listeners all read it, so
    // none of them may run before the view exists.
    internal lateinit var binding: FragmentLiveAqiBinding
    // Created once in init and passed by reference to each adapter, which is why the methods below
    // clear and refill it instead of assigning a new list.
    private lateinit var mLocationList: ArrayList<City>
    // Parsed from the "user_details" preference and left null when nothing is stored; the follow
    // request dereferences it with !!.
    var mUser: User? = null
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var viewModel: RankingViewModel
    // The default is replaced in init and onResume by a name derived from the saved AQI standard;
    // it is sent as the sensor parameter of every ranking request.
    private var RANKING_SENSOR_NAME = "AQI-IN"
    // 2 means city and 1 means country, as set by the dropdown; only in mode 2 does search text go
    // to the server search, otherwise the adapter filters the loaded list.
    var RANKING_TYPE = 2
    // Passed as the result limit on both full-ranking requests, updateList and
    // refreshSearchedItems.
    private val RANKING_RESULTS_LIMIT = 200
    private val TAG: String = LiveAqiFragment::class.java.simpleName

    // Ranking AQI standard stuff
    private lateinit var mSavedAQIStandard: AQIStandardSettingsModel
    // Falls back to an empty ParameterRangesAndSections when the helper finds no data for the
    // standard's sensor id.
    private lateinit var mAQIRangesAndSections: ParameterRangesAndSections
    // The full list that the standard's sensor id is looked up in; empty when the stored JSON
    // cannot be parsed.
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>

    // Last update timer stuff
    private val mLastUpdateHandler = Handler(Looper.getMainLooper())

    // Opened by followUnfollowCurrentLocation when no user is logged in; the callback registered
    // in onCreate handles the result.
    private lateinit var launchLoginScreen: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?)
        {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment is started.
        launchLoginScreen = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            {
            if (it.resultCode == RESULT_OK)
                {
                val resultIntent = it.data
                // A missing result intent or a missing "is_Logged_In" extra both count as not
                // logged in, so nothing below runs.
                val isLoggedIn = resultIntent?.getBooleanExtra(
                    "is_Logged_In",
                    false
                ) ?: false
                if (isLoggedIn)
                    {
                    // The cast throws if the host activity is not MainActivity; it moves the
                    // bottom navigation to the devices item and updates the side menu for the new
                    // login state.
                    val mainActivity = activity as MainActivity
                    mainActivity.setBottomNavSelectedItem(R.id.devicesFragment2)
                    mainActivity.isLoggedIn = isLoggedIn
                    mainActivity.setLogoutButtonInSideMenu(isLoggedIn)
                    // Reloads whatever is on screen: with search text, city mode reruns the server
                    // search and country mode runs refreshSearchedItems; otherwise the full
                    // ranking is fetched again.
                    binding.swipeRefresh.isRefreshing = true
                    if (isSearching)
                        {
                        // A coroutine is needed because searchLocation and refreshSearchedItems
                        // are suspend functions.
                        viewLifecycleOwner.lifecycleScope.launch()
                            {
                            if (RANKING_TYPE == 2)
                                {
                                val searchText = binding.edtSearch.text.toString().trim()
                                searchLocation(searchText)
                                }
                            else
                                {
                                refreshSearchedItems()
                                }
                            }
                        }
                    else
                        {
                        updateList()
                        }
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
        {
        // init runs every time the view is created, so the preferences are re-read and the ranking
        // is fetched again whenever the view is rebuilt.
        binding = FragmentLiveAqiBinding.inflate(layoutInflater)
        init()
        return binding.root
        }

    // Reloads only when the saved standard's name differs from the one stored in preferences; the
    // stored JSON is parsed once for the comparison and again for the assignment.
    override fun onResume()
        {
        super.onResume()

        // Check if there are any changes in Ranking AQI standard settings
        if (mSavedAQIStandard.name != Gson().fromJson(
                preferenceManager.getCurrentAQIStandardPublic(), AQIStandardSettingsModel::class.java
            ).name
        )
            {
            // Repeats init's derivation in the same order: standard first, then its ranges, then
            // the sensor name, so that updateList sends the new name and the new adapter gets the
            // new ranges.
            mSavedAQIStandard = Gson().fromJson(
                preferenceManager.getCurrentAQIStandardPublic(), AQIStandardSettingsModel::class.java
            )
            mAQIRangesAndSections = ParameterRangesHelper.getParameterData(
                Constants.getSensorIdFromSenDevId(
                    requireContext(), mSavedAQIStandard.senDevId, ""
                ), mParameterRangesAndSectionsArray
            ) ?: ParameterRangesAndSections()
            // Save & send this Ranking sensor name to the backend
            RANKING_SENSOR_NAME = if (mSavedAQIStandard.name.equals(
                    getString(R.string.sendevid_aqi_us), ignoreCase = true
                )
            ) getString(R.string.aqi_us) else mSavedAQIStandard.name


            // update ranks
            updateList()
            }
        }

    // Order matters here: preferenceManager must exist before any preference read, the ranges
    // array before getParameterData, the standard and its ranges before the adapter, and viewModel
    // before updateList, whose coroutine can start its request at once on the main dispatcher.
    private fun init(): Unit
        {
        preferenceManager = PreferenceManager(requireContext())

        // Starts empty so the RecyclerView has an adapter right away; updateList fills it later.
        mLocationList = ArrayList()

        // GET & SET Ranking sensor name + ranges, sections & AQI standard
        val mParameterRangeData = ParameterRangesHelper.getParameterRangesArrayFromJson(
            preferenceManager.getStringPref("parameter_ranges_data")
        )
        // A null parse result becomes an empty list, so getParameterData always gets a list to
        // search.
        if (mParameterRangeData == null)
            {
            mParameterRangesAndSectionsArray = ArrayList()
            }
        else
            {
            mParameterRangesAndSectionsArray = mParameterRangeData
            }
        mSavedAQIStandard = Gson().fromJson(
            preferenceManager.getCurrentAQIStandardPublic(), AQIStandardSettingsModel::class.java
        )
        mAQIRangesAndSections = ParameterRangesHelper.getParameterData(
            Constants.getSensorIdFromSenDevId(
                requireContext(), mSavedAQIStandard.senDevId, ""
            ), mParameterRangesAndSectionsArray
        ) ?: ParameterRangesAndSections()
        // Save & send this Ranking sensor name to the backend
        RANKING_SENSOR_NAME = if (mSavedAQIStandard.name.equals(
                getString(R.string.sendevid_aqi_us), ignoreCase = true
            )
        ) getString(R.string.aqi_us) else mSavedAQIStandard.name


        // setup recycler view
        binding.recyclerCities.layoutManager = LinearLayoutManager(requireActivity())
        // The first adapter shows the still-empty list; updateList replaces it once data arrives.
        binding.recyclerCities.adapter = LiveAqiAdapter(
            requireActivity(), mLocationList, this, mSavedAQIStandard, mAQIRangesAndSections
        )

        // load saved user details
        mUser = Gson().fromJson(
            preferenceManager.getStringPref("user_details"),
            object : TypeToken<User>()
                {}.type)

        // Scoped to this fragment, so the ViewModel lives as long as the fragment and not the
        // activity.
        viewModel = ViewModelProvider(this)[RankingViewModel::class.java]

        // show ranks
        updateList()

        // Set swipe refresh color
        binding.swipeRefresh.setColorSchemeResources(R.color.app_blue)

        // setup update timer
        setLastUpdateTimer()

        // set listeners
        setListeners()
        }

    // Clearing the handler with a null token removes the self-reposting runnable, which would
    // otherwise keep writing to the binding after the fragment is gone.
    override fun onDestroy()
        {
        super.onDestroy()
        mLastUpdateHandler.removeCallbacksAndMessages(null)
        }

    // The runnable is posted at once and reposts itself after every run, so the label is rewritten
    // every 30 minutes for as long as the handler keeps it.
    private fun setLastUpdateTimer()
        {
        mLastUpdateHandler.post(object : Runnable
            {
            override fun run()
                {
                // Update the last updated text
                Constants.logDebugWithTag(
                    TAG, getString(R.string.last_update)
                )
                // Only the current date is shown, formatted in UTC with US month names (month
                // abbreviation, day, year), not the time of any data.
                val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.US)
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                binding.txtLastUpdated.text = "Last update: " + sdf.format(Date()) + " UTC"

                // Re-run after 30 mins (1800000 ms)
                mLastUpdateHandler.postDelayed(this, 30 * 60 * 1000L)
                }
            })
        }

    // Launches in the view lifecycle scope so the request is cancelled when the view is destroyed.
    // The response starts as an empty success so it has a value even if the call throws;
    // runCatching records any exception, and the branches below run only when the call returned.
    private fun updateList(): Unit
        {
        viewLifecycleOwner.lifecycleScope.launch()
            {
            var response = Response.success(JsonObject())
            val result = runCatching()
                {
                response = viewModel.getAllCountriesAndCitiesRanking(
                    Constants.getApiAuthTokenString(),
                    RANKING_SENSOR_NAME,
                    RANKING_TYPE,
                    RANKING_RESULTS_LIMIT
                )
                }

            if (result.isSuccess)
                {
                if (response.isSuccessful)
                    {
                    val rankList = response.body()
                    // A body is used only when it is a non-null object with a "Locations" key; any
                    // other body is logged, and the displayed list is left unchanged.
                    if (rankList != null && !rankList.isJsonNull && rankList.has("Locations"))
                        {
                        val jsonArray: JsonArray =
                            rankList.asJsonObject.get("Locations").asJsonArray
                        val listType = object : TypeToken<List<City>>()
                            {}.type
                        val items: List<City> = Gson().fromJson(jsonArray, listType)
                        mLocationList.apply()
                            {
                            clear()
                            addAll(items)
                            }
                        // A new adapter is built instead of calling notify, so it picks up a
                        // standard or ranges that onResume may have changed and starts without any
                        // earlier filter.
                        binding.recyclerCities.adapter = LiveAqiAdapter(
                            requireActivity(), mLocationList, this@LiveAqiFragment, mSavedAQIStandard, mAQIRangesAndSections
                        )
                        }
                    else
                        {
                        Constants.logDebugWithTag(
                            TAG,
                            getString(R.string.could_not_get_cities)
                        )
                        }
                    }
                else
                    {
                    // A non-2xx response logs the error body, and the existing list stays on
                    // screen.
                    Constants.logDebugWithTag(
                        TAG,
                        getString(R.string.api_error) + " -> " + response.errorBody()
                    )
                    }
                }

            // Reached only when the request itself threw; the message is logged and nothing is
            // shown to the user.
            result.onFailure()
                { throwable ->
                val errorMessage = throwable.message.toString()
                Constants.logErrorWithTag(TAG, errorMessage)
                }

            // Will run in all cases - success failure exception
            binding.progressBar.visibility = View.GONE
            // Both indicators are reset on every path, including the failure path above.
            binding.swipeRefresh.isRefreshing = false
            }
        }

    // Whitespace-only input counts as not searching, because the text is trimmed before the check.
    private val isSearching: Boolean
        get() = binding.edtSearch.text.toString().trim().isNotEmpty()

    private fun setListeners(): Unit
        {
        binding.txtDropdownCityCountry.setOnClickListener(this)
        // The swipe gesture uses the same three-way reload as the login callback and the follow
        // path.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = true
            if (isSearching)
                {
                viewLifecycleOwner.lifecycleScope.launch()
                    {
                    if (RANKING_TYPE == 2) {
                        val searchText = binding.edtSearch.text.toString().trim()
                        searchLocation(searchText)
                    } else {
                        refreshSearchedItems()
                    }
                    }
                }
            else
                {
                updateList()
                }
        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher
            {
            override fun afterTextChanged(s: Editable?)
                {
                // Acts only when the raw text is longer than 2 characters: typing "abc" searches
                // on the third key, and each further key sends another request in city mode. One
                // or two characters do nothing, and an empty field reloads the full ranking.
                if (!s.isNullOrEmpty() && s.length > 2)
                    {
                    if (RANKING_TYPE == 2)
                        {
                        viewLifecycleOwner.lifecycleScope.launch()
                            {
                            val searchText = s.toString().trim()
                            searchLocation(searchText)
                            }
                        }
                    else {
                        // In country mode the adapter's Filter narrows the loaded list without a
                        // network call.
                        val adapter = binding.recyclerCities.adapter as LiveAqiAdapter
                        adapter.filter.filter(s.toString().trim())
                    }
                    }
                else if (s!!.isEmpty())
                    {
                    updateList()
                    }
                }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            )
                {
                }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            )
                {
                }

            })
        }

    // Follow/unfollow a location and refresh the list
    suspend fun followUnfollowCurrentLocation(
        isCurrentlyFollowed: Int, location: City, searchType: String?, imgFollow: ImageView
    )
        {
        // Without a login the login screen opens and the method returns; the follow itself is not
        // retried, and the result callback only reloads the list.
        if (!Constants.isUserLoggedIn())
            {
            launchLoginScreen.launch(
                Intent(
                    requireContext(), LoginAndSignupActivity::class.java
                )
            )
            return
            }
        // 1 = follow, 2 = stop following
        val typeFollow = when (isCurrentlyFollowed)
            {
            // The current state maps to the request type: 0 sends 1 (follow) and 1 sends 2
            // (unfollow). Any other value sends 0, which changes no icon and shows no toast, but a
            // successful call still refreshes the list.
            0 -> 1
            1 -> 2
            else -> 0
            }

        // Initialized to an empty success so the variable has a value even when the request throws
        // inside runCatching.
        var response = Response.success(JsonObject()) // Initialize with default success
        val result = runCatching()
            {
            // A null mUser makes the !! throw inside runCatching, which ends in the failure branch
            // below and only logs.
            response = viewModel.setFavouriteLocation(
                Constants.getAuthTokenString(),
                mUser!!.id,
                location.locationId,
                searchType,
                typeFollow
            )
            }

        if (result.isSuccess)
            {
            if (response.isSuccessful)
                {
                if (typeFollow == 1)
                    {
                    Constants.showShortToast(
                        requireContext(), getString(R.string.successfully_followed)
                    )
                    imgFollow.setImageResource(R.drawable.ic_follow_checked)
                    }
                else if (typeFollow == 2)
                    {
                    Constants.showShortToast(
                        requireContext(), getString(R.string.successfully_unfollowed)
                    )
                    imgFollow.setImageResource(R.drawable.ic_follow_unchecked)
                    }

                // To refresh follow computation in Ranking screen
                binding.swipeRefresh.isRefreshing = true
                if (isSearching)
                    {
                    viewLifecycleOwner.lifecycleScope.launch()
                        {
                        if (RANKING_TYPE == 2)
                            {
                            val searchText = binding.edtSearch.text.toString().trim()
                            searchLocation(searchText)
                            }
                        else
                            {
                            refreshSearchedItems()
                            }
                        }
                    }
                else
                    {
                    updateList()
                    }
                }
            else
                {
                // A non-2xx reply shows a generic toast, and the icon stays as it was.
                Constants.showShortToast(
                    requireContext(), getString(R.string.something_went_wrong)
                )
                }
            }
        // Exceptions log the full stack trace but show no toast.
        result.onFailure()
            { throwable ->
            Constants.logError(throwable.stackTraceToString())
            }
        }

    // Although declared suspend, it only launches a coroutine and returns before the request
    // finishes. It fetches the full ranking again and keeps only entries that
    // mLocationList.contains matches under City's equals, in server order: if the list holds [X,
    // Y] and the server returns [Y, Z, X], the list becomes [Y, X].
    internal suspend fun refreshSearchedItems()
        {
        viewLifecycleOwner.lifecycleScope.launch()
            {
            var response = Response.success(JsonObject())
            val result = runCatching()
                {
                response = viewModel.getAllCountriesAndCitiesRanking(
                    Constants.getApiAuthTokenString(),
                    RANKING_SENSOR_NAME,
                    RANKING_TYPE,
                    RANKING_RESULTS_LIMIT
                )
                }

            if (result.isSuccess)
                {
                if (response.isSuccessful)
                    {
                    val rankList = response.body()
                    if (rankList != null && rankList.has("Locations"))
                        {
                        // A body without a "Locations" key is skipped and the list is left as it
                        // was.
                        val jsonArray: JsonArray =
                            rankList.asJsonObject.get("Locations").asJsonArray
                        val listType = object : TypeToken<List<City>>()
                            {}.type
                        val items: List<City> = Gson().fromJson(jsonArray, listType)
                        val refreshedList = ArrayList<City>()
                        for (item in items)
                            {
                            if (mLocationList.contains(item))
                                {
                                refreshedList.add(item)
                                }
                            }
                        mLocationList.apply()
                            {
                            clear()
                            addAll(refreshedList)
                            }
                        // The adapter is reused here because it already holds this list instance;
                        // it is always set by init, so the !! holds once the view exists.
                        binding.recyclerCities.adapter!!.notifyDataSetChanged()
                        }
                    }
                else
                    {
                    // Only a non-2xx reply shows this toast; a thrown exception is only logged
                    // below.
                    Constants.showShortToast(
                        requireContext(), getString(R.string.could_not_refresh)
                    )
                    }
                }

            result.onFailure()
                { throwable ->
                val errorMessage = throwable.message.toString()
                Constants.logErrorWithTag(TAG, errorMessage)
                }

            // will run in all cases - success failure exception
            binding.swipeRefresh.isRefreshing = false
            }
        }

    // Builds City objects by hand because the search response nests fields under "location" and
    // names them differently ("aqiin", "aqius") from the ranking list. An entry with a missing
    // field is logged and skipped.
    internal suspend fun searchLocation(searchText: String)
        {
        var response = Response.success(JsonObject())
        val result = runCatching()
            {
            response = viewModel.getSearchCityRank(
                Constants.getApiAuthTokenString(), searchText
            )
            }

        if (result.isSuccess)
            {
            if (response.isSuccessful)
                {
                val jsonResponse: JsonObject? = response.body()
                if (jsonResponse != null)
                    {
                    // A status of 0 shows a toast and leaves the current list untouched.
                    if (jsonResponse.get("status").asInt == 0)
                        {
                        Constants.showShortToast(
                            requireContext(), getString(R.string.location_not_found)
                        )
                        }
                    else
                        {
                        val dataArray = jsonResponse.getAsJsonArray("data")
                        if (dataArray != null)
                            {
                            // The list is cleared before parsing, so an empty "data" array, or one
                            // where every entry fails, leaves the list empty.
                            mLocationList.clear()
                            var itemJsonObj: JsonObject
                            var locationJsonObj: JsonObject
                            var item: City
                            for (itemElement: JsonElement in dataArray)
                                {
                                // add is the last step, so an entry that fails partway never
                                // leaves a half-filled City in the list.
                                runCatching()
                                    {
                                itemJsonObj = itemElement.asJsonObject
                                item = City()
                                locationJsonObj = itemJsonObj.get("location").asJsonObject
                                item.rank = itemJsonObj.get("rank").asInt
                                item.locationName = locationJsonObj.get("locationName").asString
                                item.cityName = locationJsonObj.get("cityName").asString
                                item.stateName = locationJsonObj.get("stateName").asString
                                item.countryName = locationJsonObj.get("countryName").asString
                                // location, city, state and country are filled from the same four
                                // keys as the matching *Name fields.
                                item.location = locationJsonObj.get("locationName").asString
                                item.city = locationJsonObj.get("cityName").asString
                                item.state = locationJsonObj.get("stateName").asString
                                item.country = locationJsonObj.get("countryName").asString
                                item.locationId = locationJsonObj.get("locationId").asString
                                item.searchType = locationJsonObj.get("searchType").asString
                                item.flag = locationJsonObj.get("flag").asString
                                item.code = locationJsonObj.get("code").asString
                                item.timeStamp = locationJsonObj.get("timeStamp").asString
                                item.sensorValue = locationJsonObj.get("aqiin").asInt
                                item.sensorValueAQIUS = locationJsonObj.get("aqius").asInt
                                mLocationList.add(item)
                                    }
                                    .onFailure()
                                    { throwable ->
                                    Constants.logErrorWithTag(TAG, throwable.message.toString())
                                    }
                                }
                            // The same list instance is shown, so a notify is enough and the
                            // adapter is not rebuilt.
                            binding.recyclerCities.adapter!!.notifyDataSetChanged()
                            }
                        }
                    }
                }
            else
                {
                Constants.showShortToast(
                    requireContext(), getString(R.string.could_not_search_location)
                )
                }
            }
        // Unlike updateList, a thrown exception here also shows a toast as well as the log entry.
        result.onFailure()
            { throwable ->
            Constants.logErrorWithTag(TAG, throwable.message.toString())
            Constants.showShortToast(
                requireContext(), getString(R.string.could_not_search_location)
            )
            }
        // Only the swipe indicator is reset here; the progress bar is left as it is.
        binding.swipeRefresh.isRefreshing = false
        }

    override fun onClick(view: View?)
        {
        // No other view id is handled, so a click from any other view does nothing.
        if (view?.id == R.id.txt_dropdown_city_country)
            {
            showCityCountryDropdown()
            }
        }

    // Show City/Country dropdown
    private fun showCityCountryDropdown()
        {
        // Inflate the dropdown layout
        val dropdownView = layoutInflater.inflate(R.layout.dropdown_city_country, null)
        // Create the popup window
        binding.txtDropdownCityCountry.measure(
            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
        )

        // The popup is sized from the trigger's natural measured size: a trigger measured at
        // 200×40 px gives a 300×120 px popup.
        val popupWindow = PopupWindow(
            dropdownView, (binding.txtDropdownCityCountry.measuredWidth * 1.5).toInt(),
            binding.txtDropdownCityCountry.measuredHeight * 3
        )
        // Touches outside the popup dismiss it, and the rounded background is drawn behind the
        // dropdown layout.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners)
        )

        // Show the popup near the TextView
        popupWindow.showAsDropDown(binding.txtDropdownCityCountry)

        // Each option sets RANKING_TYPE, clears the search text, updates both labels, reloads the
        // full ranking and then dismisses the popup.
        val txtCity = dropdownView.findViewById<TextView>(R.id.txt_city)
        val txtCountry = dropdownView.findViewById<TextView>(R.id.txt_country)

        txtCity.setOnClickListener {
            RANKING_TYPE = 2
            binding.edtSearch.text.clear()
            binding.txtDropdownCityCountry.text = getString(R.string.city)
            binding.txtHeaderCityCountry.text = getString(R.string.city)
            updateList()
            popupWindow.dismiss()
        }


        txtCountry.setOnClickListener {
            RANKING_TYPE = 1
            binding.edtSearch.text.clear()
            binding.txtDropdownCityCountry.text = getString(R.string.country)
            binding.txtHeaderCityCountry.text = getString(R.string.country)
            updateList()
            popupWindow.dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = LiveAqiFragment()
    }
}
