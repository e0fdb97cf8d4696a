/*
 * Shows the user's push-notification locations from the server and lets them add locations through
 * a search dialog, filter the list by text, and sort it. onCreateView inflates the binding and
 * then runs setup, which loads the stored user, sets the list's layout manager and wires every
 * listener. Each onResume launches a fetch that refills mArrayOfPushNotificationLocations,
 * attaches a fresh PushNotificationsAdapter, and switches between the empty view and the list.
 * Typing three or more characters in the add dialog runs a debounced searchLocation, which fills
 * four result lists with NotificationsSearchPopupAdapter instances that hold this fragment.
 * addLocation posts an alert for a chosen Location and then fetches the list again.
 */
package com.app.settings_screen.child_fragments

import androidx.fragment.app.Fragment
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.DialogSearchSpotlightFavouritesBinding
import com.app.databinding.FragmentNotificationsBinding
import com.app.home_screen.model.Location
import com.app.model.User
import com.app.settings_screen.SettingsViewModel
import com.app.settings_screen.adapters.NotificationsSearchPopupAdapter
import com.app.settings_screen.adapters.PushNotificationsAdapter
import com.app.settings_screen.model.NotificationThresholdLocation
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.app.utils.SearchDebouncer
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Marked as a Hilt Android entry point so dependency injection can reach this fragment.
 */
@AndroidEntryPoint(Fragment::class)
class NotificationsFragment : Hilt_NotificationsFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): NotificationsFragment {
            return NotificationsFragment()
        }
    }

    // Views
    private lateinit var binding: FragmentNotificationsBinding
    /**
     * Replaced on every fetch that returns "data"; filtering and sorting go through
     * binding.recyclerLocations.adapter, not through this field.
     */
    private lateinit var mPushNotificationsAdapter: PushNotificationsAdapter
    /**
     * Both add buttons write to this one reference, so each click replaces the previous dialog
     * reference, and the close icon sets it back to null.
     */
    var mDialog: Dialog? = null

    // View models, objects and variables
    private lateinit var mViewModel: SettingsViewModel
    private lateinit var mPreferenceManager: PreferenceManager
    /**
     * Decoded from the "user_details" preference; setNotificationAlert dereferences it with !!, so
     * posting an alert needs a stored user.
     */
    private var mUser: User? = null
    /**
     * Holds the fetched alert locations; each fetch clears and refills it in place before a new
     * adapter receives it.
     */
    private val mArrayOfPushNotificationLocations = ArrayList<NotificationThresholdLocation>()
    /**
     * A single instance serves both add dialogs, so searches from either one go through the same
     * debounce delay.
     */
    val searchDebouncer = SearchDebouncer(debounceDelay = 300)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before setup runs, because setup and setListeners both touch its
        // views.
        binding = FragmentNotificationsBinding.inflate(layoutInflater)
        setup()
        return binding.root
    }

    private fun setup() {
        // The ViewModel is scoped to this fragment, so it lives as long as the fragment does and
        // not beyond.
        mViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        mPreferenceManager = PreferenceManager(requireContext())
        // When the preference is absent, Gson returns null for a null string, which leaves mUser
        // null.
        val userDetails = PreferenceManager.getStringPref(requireContext(), "user_details")

        val tokenType = object : TypeToken<User>() {}.type
        mUser = Gson().fromJson(userDetails, tokenType)

        // Only the layout manager is set here; an adapter is attached only once a fetch succeeds.
        binding.recyclerLocations.layoutManager = LinearLayoutManager(requireContext())

        setListeners()
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume keeps the list current when the user comes back to this
        // screen.
        setRecyclerLocations()
    }

    private fun setRecyclerLocations() {
        // The coroutine runs in the fragment's lifecycle scope and is cancelled when that
        // lifecycle ends.
        lifecycleScope.launch {
            getNotificationsLocationList()
        }
    }

    private suspend fun getNotificationsLocationList() {
        // Stays null when the call throws; the error is only logged, and the screen keeps its
        // current state.
        var userResponseBody: Response<JsonObject>? = null
        try {
            userResponseBody = mViewModel.getPublicLocationAlertList(
                auth = Constants.getAuthTokenString()
            )
        } catch (error: Throwable) {
            Constants.logError(error.stackTraceToString())
        }

        // A null, unsuccessful, or JSON-null response changes nothing on screen.
        if ((userResponseBody != null) && userResponseBody.isSuccessful) {
            val responseJsonBody = userResponseBody.body() as JsonObject?
            if (responseJsonBody != null && !responseJsonBody.isJsonNull) {
                // A body without "data" also leaves the list and the visibility flags untouched.
                if (responseJsonBody.has("data")) {
                    val data = responseJsonBody.getAsJsonArray("data")
                    val itemType = object : TypeToken<List<NotificationThresholdLocation>>() {}.type
                    // Gson builds an ArrayList for the List type token, which is why the ArrayList
                    // declaration fits.
                    val notificationsThresholdsList: ArrayList<NotificationThresholdLocation> = Gson().fromJson(data, itemType)
                    mArrayOfPushNotificationLocations.clear()
                    mArrayOfPushNotificationLocations.addAll(notificationsThresholdsList)

                    mPushNotificationsAdapter = PushNotificationsAdapter(mArrayOfPushNotificationLocations)
                    binding.recyclerLocations.adapter = mPushNotificationsAdapter

                    // For example, "data": [] gives an empty list, which shows noLocations and
                    // hides clNotifications; one or more entries does the opposite.
                    if (notificationsThresholdsList.isEmpty()) {
                        binding.noLocations.visibility = View.VISIBLE
                        binding.clNotifications.visibility = View.GONE
                    } else {
                        binding.noLocations.visibility = View.GONE
                        binding.clNotifications.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun setListeners() {
        binding.llImgBack.setOnClickListener {
            // Uses the generated Safe Args action to go back to the main settings screen.
            it.findNavController().navigate(NotificationsFragmentDirections.actionNotificationsFragmentToSettingsMainFragment())
        }

        binding.txtAddLocation.setOnClickListener {
            // Every click builds a new dialog and a new binding, so no search state carries over
            // from an earlier dialog.
            mDialog = Dialog(requireContext())
            mDialog?.setCancelable(true)
            val bindingDialog = DialogSearchSpotlightFavouritesBinding.inflate(layoutInflater)
            mDialog?.setContentView(bindingDialog.root)
            // setLayout gives the dialog the full screen width and only the height its content
            // needs.
            if (mDialog?.window != null) {
                mDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                mDialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }

            // The four result lists get their layout managers here, before searchLocation sets
            // their adapters.
            setDialogRecyclerViews(bindingDialog)

            // Only this icon clears mDialog; closing the dialog with back or an outside tap leaves
            // the reference set.
            bindingDialog.imgClose.setOnClickListener {
                mDialog?.dismiss()
                mDialog = null
            }

            // The trimmed text decides what happens: empty text hides the dropdown, one or two
            // characters change nothing, and three or more show the dropdown and schedule a
            // search. For example, "ab" does nothing and "abc" searches.
            bindingDialog.edtSearchLocation.addTextChangedListener(
                afterTextChanged = { text ->
                    val searchText = text.toString().trim()
                    if (searchText.isEmpty()) {
                        bindingDialog.cardSearchDropdown.visibility = View.GONE
                    }else if (searchText.length >= 3) {
                        bindingDialog.cardSearchDropdown.visibility = View.VISIBLE
                        // Each scheduled search captures its own searchText, and the debouncer
                        // decides which scheduled block runs.
                        searchDebouncer.debounce {
                            lifecycleScope.launch {
                                searchLocation(searchText, bindingDialog.recyclerCountries, bindingDialog.recyclerStates, bindingDialog.recyclerCities, bindingDialog.recyclerStations)
                            }
                        }
                    }
                }
            )

            mDialog?.show()
        }

        // This second add button builds and wires the same dialog in the same way as
        // txtAddLocation.
        binding.txtAddNewLocation.setOnClickListener {
            mDialog = Dialog(requireContext())
            mDialog?.setCancelable(true)
            val bindingDialog = DialogSearchSpotlightFavouritesBinding.inflate(layoutInflater)
            mDialog?.setContentView(bindingDialog.root)
            if (mDialog?.window != null) {
                mDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                mDialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }

            setDialogRecyclerViews(bindingDialog)

            bindingDialog.imgClose.setOnClickListener {
                mDialog?.dismiss()
                mDialog = null
            }

            bindingDialog.edtSearchLocation.addTextChangedListener(
                afterTextChanged = { text ->
                    val searchText = text.toString().trim()
                    if (searchText.isEmpty()) {
                        bindingDialog.cardSearchDropdown.visibility = View.GONE
                    }else if (searchText.length >= 3) {
                        bindingDialog.cardSearchDropdown.visibility = View.VISIBLE
                        searchDebouncer.debounce {
                            lifecycleScope.launch {
                                searchLocation(searchText, bindingDialog.recyclerCountries, bindingDialog.recyclerStates, bindingDialog.recyclerCities, bindingDialog.recyclerStations)
                            }
                        }
                    }
                }
            )

            mDialog?.show()
        }

        binding.imgSearch.setOnClickListener {
            // Each tap shows or hides the search field.
            if (binding.txtInputLayout.visibility == View.VISIBLE) {
                binding.txtInputLayout.visibility = View.GONE
            }else {
                binding.txtInputLayout.visibility = View.VISIBLE
            }
        }

        //filter notification locations by search text
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                // Cleared text sends an empty query, and other text is sent trimmed; the as? cast
                // gives null before the first fetch attaches an adapter, so typing before then
                // does nothing.
                if (text.isNullOrEmpty()) {
                    (binding.recyclerLocations.adapter as? PushNotificationsAdapter)?.filter?.filter("")
                }else {
                    (binding.recyclerLocations.adapter as? PushNotificationsAdapter)?.filter?.filter(text.toString().trim())
                }
            }

        })

        binding.imgSort.setOnClickListener {
            // Inflated with no parent because the popup window becomes its container.
            val view = layoutInflater.inflate(R.layout.dropdown_time_selection, null)
            // Measuring with UNSPECIFIED gives the icon's natural width, and the popup is ten
            // times that width; a 48 px icon gives a 480 px popup.
            binding.imgSort.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val popupWindow = PopupWindow(view, (binding.imgSort.measuredWidth * 10), ViewGroup.LayoutParams.WRAP_CONTENT)
            // Lets a tap outside the popup dismiss it.
            popupWindow.isOutsideTouchable = true
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners))

            popupWindow.showAsDropDown(binding.imgSort)

            val listView: ListView = view.findViewById(R.id.list_view)
            // The order of these labels sets the positions: 0 is sort_high_to_low and 1 is
            // sort_low_to_high.
            val listOfSortingOptions = arrayListOf(getString(R.string.sort_high_to_low), getString(R.string.sort_low_to_high))
            val adapter = ArrayAdapter(requireContext(), R.layout.text_list_view_custom, listOfSortingOptions)
            listView.adapter = adapter

            //deal on listView item click
            listView.setOnItemClickListener { _, _, position, _ ->
                //sort by station name
                if (position == 0) {
                    // Position 0 sorts the adapter's dataset in place by stationName, descending;
                    // lists with zero or one entry are skipped because nothing would change.
                    val data =  (binding.recyclerLocations.adapter as? PushNotificationsAdapter)?.dataset
                    if (data != null && data.size > 1) {
                        data.sortByDescending { it.stationName }
                    }
                } else {
                    // Any other position sorts the same dataset ascending by stationName.
                    val data =  (binding.recyclerLocations.adapter as? PushNotificationsAdapter)?.dataset
                    if (data != null && data.size > 1) {
                        data.sortBy { it.stationName }
                    }
                }

                // The sort reorders items in place without telling the adapter, so the whole list
                // is redrawn.
                binding.recyclerLocations.adapter?.notifyDataSetChanged()

                popupWindow.dismiss()
            }
        }
    }

    /**
     * Searches countries, states, cities and stations together and shows each group in its own
     * list. A thrown call is logged and shown as a toast; a non-success response only shows a
     * toast.
     */
    internal suspend fun searchLocation(searchText: String, recyclerCountries: RecyclerView, recyclerStates: RecyclerView, recyclerCities: RecyclerView, recyclerStations: RecyclerView) {
        var searchResponseBody: Response<JsonObject>? = null
        try {
            searchResponseBody = mViewModel.getSearchCountryStateCityAndLocation(Constants.getAuthTokenString(), searchText = searchText)
        } catch (error: Throwable) {
            Constants.logErrorWithTag(javaClass.simpleName, error.message.toString())
            Constants.showShortToast(requireContext(), getString(R.string.could_not_find_location))
        }

        if (searchResponseBody != null) {
            if (searchResponseBody.isSuccessful) {
                val responseBody = (searchResponseBody.body() as JsonObject?)
                if (responseBody != null) {
                    // "data" is read as an object whose four keys each hold an array or JSON null.
                    val data = responseBody.asJsonObject.getAsJsonObject("data")
                    // An explicit JSON null becomes an empty array, so that group's list shows no
                    // rows instead of failing to parse.
                    val stationsData = if (data["stations"].isJsonNull) JsonArray() else data.getAsJsonArray("stations")
                    val citiesData = if (data["cities"].isJsonNull) JsonArray() else data.getAsJsonArray("cities")
                    val statesData = if (data["states"].isJsonNull) JsonArray() else data.getAsJsonArray("states")
                    val countriesData = if (data["countries"].isJsonNull) JsonArray() else data.getAsJsonArray("countries")

                    // One list type token is reused to decode all four groups into Location lists.
                    val itemType = object : TypeToken<List<Location>>() {}.type
                    val stations: ArrayList<Location> = Gson().fromJson(stationsData, itemType)
                    val cities: ArrayList<Location> = Gson().fromJson(citiesData, itemType)
                    val states: ArrayList<Location> = Gson().fromJson(statesData, itemType)
                    val countries: ArrayList<Location> = Gson().fromJson(countriesData, itemType)

                    // Each adapter gets this fragment along with its items, which ties the result
                    // rows to this screen.
                    recyclerStations.adapter = NotificationsSearchPopupAdapter(stations, this)
                    recyclerCities.adapter = NotificationsSearchPopupAdapter(cities, this)
                    recyclerStates.adapter = NotificationsSearchPopupAdapter(states, this)
                    recyclerCountries.adapter = NotificationsSearchPopupAdapter(countries, this)
                }

            } else {
                Constants.showShortToast(requireContext(), getString(R.string.could_not_find_location))
            }
        }
    }

    /**
     * Public and not suspending, so a caller outside a coroutine can start the alert request.
     */
    fun addLocation(location: Location) {
        lifecycleScope.launch {
            setNotificationAlert(location)
        }
    }

    /**
     * Shows a toast for every outcome; only a successful response refreshes the list, by calling
     * getNotificationsLocationList directly.
     */
    private suspend fun setNotificationAlert(location: Location) {
        var response: Response<JsonObject>? = null
        try {
            // mUser!! is evaluated inside the try, so a missing user is caught here, logged, and
            // shown as the generic error toast. The sensor name comes from a string resource, and
            // both numeric fields are sent as 0.0.
            response = mViewModel.setPublicLocationAlert(
                auth = Constants.getAuthTokenString(),
                userId = mUser!!.id,
                locationId = location.locationId,
                searchType = location.searchType,
                stationName = location.stationName,
                sensorName = getString(R.string.aqi_in),
                sensorValue = 0.0,
                conditionTxt = 0.0
            )
        } catch (error: Throwable) {
            // After a throw, response stays null, so none of the branches below run.
            Constants.logError(error.stackTraceToString())
            Constants.showShortToast(requireContext(), getString(R.string.something_went_wrong))
        }

        if (response != null) {
            if (response.isSuccessful) {
                Constants.showShortToast(requireContext(), getString(R.string.alert_set_successfully))

                // Refetches right away so the new location appears without waiting for onResume.
                getNotificationsLocationList()
            }else {
                Constants.showShortToast(requireContext(), getString(R.string.could_not_set_alert))
            }
        }
    }

    /**
     * Each result list gets a LinearLayoutManager that refuses vertical scrolling, so none of the
     * four lists scroll on their own inside the dialog.
     */
    private fun setDialogRecyclerViews(binding: DialogSearchSpotlightFavouritesBinding) {
        binding.recyclerCountries.layoutManager = object: LinearLayoutManager(requireContext()) {
            override fun canScrollVertically() = false
        }
        binding.recyclerStates.layoutManager = object: LinearLayoutManager(requireContext()) {
            override fun canScrollVertically() = false
        }
        binding.recyclerCities.layoutManager = object: LinearLayoutManager(requireContext()) {
            override fun canScrollVertically() = false
        }
        binding.recyclerStations.layoutManager = object: LinearLayoutManager(requireContext()) {
            override fun canScrollVertically() = false
        }
    }
}
