package com.app.devices_screen.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ActivityAddTvdevice2Binding
import com.app.databinding.DialogUpgradeNowBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.AddTVChooseDeviceLocationAdapter
import com.app.devices_screen.adapters.AddTVDeviceAdapter
import com.app.devices_screen.adapters.AddTVDeviceSearchDropdownAdapter
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.TVDevice
import com.app.home_screen.model.Location
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class AddTVDevice2Activity : Hilt_AddTVDevice2Activity() {

    lateinit var binding : ActivityAddTvdevice2Binding
    lateinit var mArrayOfSelectedDevices: ArrayList<Device>
    private lateinit var mArrayOfDevices : ArrayList<Device>
    lateinit var mDevice : TVDevice
    private lateinit var mViewModel : DevicesViewModel

    var mSelectedLocation : Location? = null
    var mCurrentSetupType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddTvdevice2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        setup()
    }

    private fun setup() {
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]

        mArrayOfSelectedDevices = arrayListOf()
        mArrayOfDevices = arrayListOf()

        binding.clHeader.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                // Add the height of status bar to header and centre all the widgets of header appropriately
                binding.clHeader.setPadding(0, Constants.getStatusBarHeight(this@AddTVDevice2Activity), 0, 0)

                // Ensure you call removeOnGlobalLayoutListener to avoid continuous callback invocations
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.clHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 100L)
            }
        })

        if(intent != null) {
            // Any value other than 1 is treated as compare mode by the checks below and in the
            // Next button.
            mCurrentSetupType = intent.getIntExtra("setup_type", 1)

            // mDevice stays uninitialised unless "isFromEdit" is present; any later read of it
            // must be guarded by the same extra.
            if(intent.hasExtra("isFromEdit")) {
                mDevice = intent!!.getSerializableExtra("device") as TVDevice
            }
        }

        lifecycleScope.launch {
            // Setup the adapter
            binding.recyclerDevices.layoutManager = GridLayoutManager(this@AddTVDevice2Activity, 2)
            setDevicesList()
        }

        if(mCurrentSetupType == 1) {
            binding.txtSetupType.text = getString(R.string.single_device_data)
            binding.llChooseDevice.visibility = View.VISIBLE
            binding.txtChooseDevicesLocation.visibility = View.GONE
        }
        else {
            binding.txtSetupType.text = getString(R.string.compare_devices)
            binding.llChooseDevice.visibility = View.INVISIBLE
            binding.txtChooseDevicesLocation.visibility = View.VISIBLE
        }

        setListeners()
    }

    // A function to fetch the user's devices list
    suspend fun setDevicesList() {
        // Make the api call
        runCatching {
            mViewModel.getAllUserDevices("https://api.airmonitor.example/api/v1/GetAllUserDevices", Constants.getAuthTokenString())
        }.onSuccess {
            // Fetch the json response from the result object
            if(it.isSuccessful) {
                if (it.isSuccessful) {
                    // Get the response
                    val jsonResponse = it.body()

                    // Declare the array list of devices
                    val arrayOfDevices = ArrayList<Device>()

                    // Check if the response is not blank
                    if (jsonResponse != null && !jsonResponse.isJsonNull) {
                        // Fetch the data object
                        val data = jsonResponse.getAsJsonArray("data")

                        // Check if the data object is not blank
                        if (data != null && !data.isJsonNull && !data.isEmpty) {
                            // Convert the json data to a list of devices using Gson.fromJson
                            val type = object : TypeToken<List<Device>>() {}.type
                            val devices = Gson().fromJson<List<Device>>(data, type)
                            arrayOfDevices.addAll(devices)
                        }
                    }

                    // check if the array is initialised else initialise it
                    if(!::mArrayOfDevices.isInitialized) {
                        mArrayOfDevices = arrayListOf()
                    }

                    // Cleared before refilling so that a repeated fetch replaces the list instead
                    // of appending duplicates.
                    mArrayOfDevices.clear()

                    // Add all the devices in the arrayOfDevices list to mArrayOfDevices list
                    mArrayOfDevices.addAll(arrayOfDevices)

                    // Check if the array of devices is not empty
                    if(mArrayOfDevices.isNotEmpty()) {
                        var indoorDevices = 0
                        var outdoorDevices = 0

                        // Loop through the array of devices and
                        // store the number of indoor and outdoor devices
                        for (device in mArrayOfDevices) {
                            // Types are compared ignoring case against the localised strings; a
                            // device matching neither is counted in neither total but still
                            // appears under All.
                            if (device.devType.equals(getString(R.string.indoor), true)) {
                                indoorDevices += 1
                            }
                            else if (device.devType.equals(getString(R.string.outdoor), true)) {
                                outdoorDevices +=1
                            }
                        }

                        // Setup the text of indoor and outdoor devices count according to the value of the variables
                        binding.txtIndoorCount.text = indoorDevices.toString()
                        binding.txtOutdoorCount.text = outdoorDevices.toString()
                    }

                    // Set the adapter for devices list recycler
                    val adapter = AddTVDeviceAdapter(mArrayOfDevices, this)
                    binding.recyclerDevices.adapter = adapter
                }
            }
        }.onFailure {
            // If error occurs, log it in the console
            Constants.logError(it.stackTraceToString())
        }
    }

    // A function which shows the upgrade device now popup
    fun showDeviceUpgradePopup(device : Device) {
        // This local binding shadows the activity's binding inside this method, so binding here
        // refers to the dialog layout.
        val binding = DialogUpgradeNowBinding.inflate(layoutInflater)

        val dialog = AlertDialog.Builder(this)
            .setView(binding.root)
            .create()

        // set on click listener to upgrade button in the dialog
        with(binding) {
            llUpgradeNow.setOnClickListener {
                val intent = Intent(this@AddTVDevice2Activity, ChoosePlanActivity::class.java)
                intent.putExtra("device", device as Serializable)
                Constants.launchActivity(intent, this@AddTVDevice2Activity)
                dialog.dismiss()
            }
        }

        // Set a transparent background for the dialog
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Show the dialog
        dialog.show()
    }

    // A function which takes the user input of the location ans searches for it on backend
    suspend fun search(searchText: String) {
        // Make the api call
        runCatching {
            mViewModel.getSearchCountryStateCityAndLocation(Constants.getAuthTokenString(), searchText)
        }.onSuccess {
            // Fetch the json response from the result object
            if(it.isSuccessful) {
                if(it.body() != null) {
                    // Get the json response
                    val jsonResponse = it.body()!!

                    // Process the success response
                    val data = jsonResponse.getAsJsonObject("data")
                    // A key present with a JSON null value becomes an empty array, so every
                    // dropdown section gets a list, possibly empty.
                    val stationsJsonArr : JsonArray = if(data.get("stations").isJsonNull) {
                        JsonArray()
                    }
                    else {
                        data.getAsJsonArray("stations")
                    }
                    val citiesJsonArr : JsonArray = if(data.get("cities").isJsonNull) {
                        JsonArray()
                    }
                    else {
                        data.getAsJsonArray("cities")
                    }
                    val statesJsonArr : JsonArray = if(data.get("states").isJsonNull) {
                        JsonArray()
                    }
                    else {
                        data.getAsJsonArray("states")
                    }
                    val countriesJsonArr : JsonArray = if(data.get("countries").isJsonNull) {
                        JsonArray()
                    }
                    else {
                        data.getAsJsonArray("countries")
                    }

                    // Declare the array list of stations
                    val listType = object : TypeToken<List<Location>>() {}.type
                    val stationsList = Gson().fromJson<List<Location>>(stationsJsonArr, listType)
                    val citiesList = Gson().fromJson<List<Location>>(citiesJsonArr, listType)
                    val statesList = Gson().fromJson<List<Location>>(statesJsonArr, listType)
                    val countriesList = Gson().fromJson<List<Location>>(countriesJsonArr, listType)

                    // Set the adapter to stations recycler
                    binding.recyclerStations.layoutManager = object : LinearLayoutManager(this) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    // The cast relies on Gson building the list as an ArrayList for a List type.
                    val stationsAdapter = AddTVDeviceSearchDropdownAdapter(stationsList as ArrayList<Location>, this)
                    binding.recyclerStations.adapter = stationsAdapter

                    // Set the adapter to cities recycler
                    binding.recyclerCities.layoutManager = object : LinearLayoutManager(this) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    val citiesAdapter = AddTVDeviceSearchDropdownAdapter(citiesList as ArrayList<Location>, this)
                    binding.recyclerCities.adapter = citiesAdapter

                    // Set the adapter to states recycler
                    binding.recyclerStates.layoutManager = object : LinearLayoutManager(this) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    val statesAdapter = AddTVDeviceSearchDropdownAdapter(statesList as ArrayList<Location>, this)
                    binding.recyclerStates.adapter = statesAdapter

                    // Set the adapter to countries recycler
                    binding.recyclerCountries.layoutManager = object : LinearLayoutManager(this) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    val countriesAdapter = AddTVDeviceSearchDropdownAdapter(countriesList as ArrayList<Location>, this)
                    binding.recyclerCountries.adapter = countriesAdapter

                    // Show dropdown
                    binding.cardSearchDropdown.visibility = View.VISIBLE
                }
            }
            else {
                // Log the error response message
                Constants.logDebugWithTag(javaClass.simpleName, it.message())
            }
        }.onFailure {
            // If error occurs, log it in the console
            Constants.logErrorWithTag(javaClass.simpleName, it.message.toString())
        }
    }

    /**
     * Picking a location hides the search card and its dropdown and clears the query, which also
     * fires the text watcher with empty text.
     */
    fun setSelectedLocation(location : Location) {
        binding.clSelectedLocation.visibility = View.VISIBLE
        binding.cardSearch.visibility = View.GONE
        binding.cardSearchDropdown.visibility = View.GONE
        binding.txtSelectedLocation.text = location.location
        mSelectedLocation = location
        binding.edtSearch.text?.clear()
    }

    private fun setListeners() {
        with(binding) {
            imgBack.setOnClickListener {
                finish()
            }

            edtSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    // Queries shorter than three characters never reach the backend and just hide
                    // the dropdown.
                    if(p0.isNullOrEmpty()) {
                        cardSearchDropdown.visibility = View.GONE
                    }
                    else if(p0.length >= 3){
                        // Each qualifying keystroke starts its own search; results from a slower
                        // earlier request can arrive after a later one and replace it.
                        lifecycleScope.launch {
                            // Length is checked before trimming, so "ab " still triggers a search
                            // for "ab".
                            val searchText = p0.toString().trim()
                            search(searchText)
                        }
                    }
                    else {
                        cardSearchDropdown.visibility = View.GONE
                    }
                }
            })

            llIndoorDevices.setOnClickListener {
                // Variables for filter helper
                var color : Int
                var mode : FilterHelper.Mode
                val typedValue = TypedValue()

                // Set the blue text colour for selected indoor button and its value underline and blue for its count bg
                theme.resolveAttribute(R.attr.mainText, typedValue, true)
                color = ContextCompat.getColor(this@AddTVDevice2Activity, R.color.app_blue)
                txtIndoor.setTextColor(color)
                mode = FilterHelper.Mode.SRC_IN
                FilterHelper.setColorFilter(llIndoorCount.background, color, mode)
                viewUnderlineIndoor.visibility = View.VISIBLE

                // Set the secondary text colour for outdoor button and its value underline and outdoor count bg
                theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
                txtOutdoor.setTextColor(typedValue.data)

                // A second TypedValue keeps the reduced-opacity colour apart from the secondary
                // text colour held in typedValue.
                val typedValue1 = TypedValue()
                theme.resolveAttribute(R.attr.secondaryTextReducedOpacity, typedValue1, true)
                mode = FilterHelper.Mode.SRC_IN
                FilterHelper.setColorFilter(llOutdoorCount.background, typedValue1.data, mode)

                viewUnderlineOutdoor.visibility = View.INVISIBLE

                // Set the secondary text colour for all button and hide its underline
                txtAll.setTextColor(typedValue.data)
                viewUnderlineAll.visibility = View.INVISIBLE

                // Filter the indoor devices and set the array list to devices recycler
                val filteredArrayList =
                    mArrayOfDevices.filter {
                        it.devType.equals(getString(R.string.indoor), true)
                    } as ArrayList<Device>

                // Set adapter
                val adapter = AddTVDeviceAdapter(filteredArrayList, this@AddTVDevice2Activity)
                binding.recyclerDevices.adapter = adapter
            }

            llOutdoorDevices.setOnClickListener {
                // Variables for filter helper
                var color : Int
                var mode : FilterHelper.Mode
                val typedValue = TypedValue()

                // Set the blue text colour for selected outdoor button and its value underline and blue for its count bg
                theme.resolveAttribute(R.attr.mainText, typedValue, true)
                color = ContextCompat.getColor(this@AddTVDevice2Activity, R.color.app_blue)
                txtOutdoor.setTextColor(color)
                mode = FilterHelper.Mode.SRC_IN
                FilterHelper.setColorFilter(llOutdoorCount.background, color, mode)
                viewUnderlineOutdoor.visibility = View.VISIBLE

                // Set the secondary text colour for indoor button and its value underline and indoor count bg
                theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
                txtIndoor.setTextColor(typedValue.data)

                val typedValue1 = TypedValue()
                theme.resolveAttribute(R.attr.secondaryTextReducedOpacity, typedValue1, true)
                mode = FilterHelper.Mode.SRC_IN
                FilterHelper.setColorFilter(llIndoorCount.background, typedValue1.data, mode)

                viewUnderlineIndoor.visibility = View.INVISIBLE

                // Set the secondary text colour for all button and hide its underline
                txtAll.setTextColor(typedValue.data)
                viewUnderlineAll.visibility = View.INVISIBLE

                // Filter the outdoor devices and set the array list to devices recycler
                val filteredArrayList = mArrayOfDevices.filter {
                    it.devType.equals(getString(R.string.outdoor), true)
                } as ArrayList<Device>

                // Set adapter
                val adapter = AddTVDeviceAdapter(filteredArrayList, this@AddTVDevice2Activity)
                binding.recyclerDevices.adapter = adapter
            }

            llAllDevices.setOnClickListener {
                // Variables for filter helper
                var color : Int
                var mode : FilterHelper.Mode
                val typedValue = TypedValue()

                // Set the blue text colour for selected all button and its value underline
                theme.resolveAttribute(R.attr.mainText, typedValue, true)
                color = ContextCompat.getColor(this@AddTVDevice2Activity, R.color.app_blue)
                txtAll.setTextColor(color)
                viewUnderlineAll.visibility = View.VISIBLE

                // Set the secondary text colour for indoor button and its value underline and indoor count bg
                theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
                txtIndoor.setTextColor(typedValue.data)

                val typedValue1 = TypedValue()
                theme.resolveAttribute(R.attr.secondaryTextReducedOpacity, typedValue1, true)
                mode = FilterHelper.Mode.SRC_IN
                FilterHelper.setColorFilter(llIndoorCount.background, typedValue1.data, mode)
                viewUnderlineIndoor.visibility = View.INVISIBLE

                // Set the secondary text colour for outdoor button and its value underline and outdoor count bg
                txtOutdoor.setTextColor(typedValue.data)
                mode = FilterHelper.Mode.SRC_IN
                FilterHelper.setColorFilter(llOutdoorCount.background, typedValue1.data, mode)
                viewUnderlineOutdoor.visibility = View.INVISIBLE

                // Set the adapter for devices list recycler
                val adapter = AddTVDeviceAdapter(mArrayOfDevices, this@AddTVDevice2Activity)
                binding.recyclerDevices.adapter = adapter
            }

            // set the on click listener to choose device and location dropdown
            txtChooseDevicesLocation.setOnClickListener {
                // Open the choose device and location dropdown
                showChooseDeviceLocationDropdown()
            }

            llDelete.setOnClickListener {
                // Clearing the location also shows the search card again so another can be chosen.
                mSelectedLocation = null
                cardSearch.visibility = View.VISIBLE
                clSelectedLocation.visibility = View.GONE
            }

            clEditLocation.setOnClickListener {
                binding.cardSearch.visibility = View.VISIBLE
                // Editing prefills the search with the current location name, which starts a new
                // search once it has three or more characters.
                binding.edtSearch.setText(mSelectedLocation?.location ?: "")
            }

            txtNext.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Check the type of setup user has chose and check if the conditions are fulfilled or not
                    if(mCurrentSetupType == 1) {
                        // Single-device setup needs at least one selected device; no location is
                        // required.
                        if(mArrayOfSelectedDevices.isEmpty()) {
                            Constants.showShortToast(
                                this@AddTVDevice2Activity,
                                getString(R.string.please_select_atleast_one_device)
                            )
                            return
                        }
                    }
                    else {
                        if (mArrayOfSelectedDevices.isEmpty()) {
                            Constants.showShortToast(
                                this@AddTVDevice2Activity,
                                getString(R.string.please_select_two_devices_or_a_device_and_location)
                            )
                            return
                        }
                        else if (mArrayOfSelectedDevices.size == 1 && mSelectedLocation == null) {
                            Constants.showShortToast(
                                this@AddTVDevice2Activity,
                                getString(R.string.please_select_two_devices_or_a_device_and_location)
                            )
                            return
                        }
                        else if (mArrayOfSelectedDevices.size > 1 && mSelectedLocation != null) {
                            Constants.showShortToast(
                                this@AddTVDevice2Activity,
                                getString(R.string.please_select_two_devices_or_a_device_and_location)
                            )
                            return
                        }
                    }

                    // Go to the next screen with the setup type
                    val intent = Intent(this@AddTVDevice2Activity, AddTVDevice3Activity::class.java)
                    // The selected list and nullable location are passed as Serializable so the
                    // next screen can read them from the intent.
                    intent.putExtra("device_list", mArrayOfSelectedDevices as Serializable)
                    intent.putExtra("setup_type", mCurrentSetupType)
                    intent.putExtra("location", mSelectedLocation as Serializable?)

                    // mDevice is only initialised when the launching intent carried "isFromEdit",
                    // so it is read here under the same check to avoid touching an uninitialised
                    // lateinit.
                    if(getIntent() != null && getIntent().hasExtra("isFromEdit")) {
                        intent.putExtra("isFromEdit", true)
                        intent.putExtra("device", mDevice as Serializable)
                    }

                    Constants.launchActivity(intent, this@AddTVDevice2Activity)
                }
            })
        }
    }

    // A function which sets the text of choose device location txtView
    fun setChooseDeviceAndLocation(chooseDeviceLocationText: String) {
        binding.txtChooseDevicesLocation.text = chooseDeviceLocationText

        // The location picker is shown only when the chosen option's text contains the localised
        // "location" string.
        if(chooseDeviceLocationText.contains(getString(R.string.location))) {
            binding.clSelectLocation.visibility = View.VISIBLE
        }
        else {
            binding.clSelectLocation.visibility = View.GONE
        }
    }

    // Function to show the dropdown
    private fun showChooseDeviceLocationDropdown() {
        // Inflate the layout resource
        val inflater = layoutInflater
        // Inflated with no parent because the view's size comes from the PopupWindow width and
        // height below.
        val dropdownLayout = inflater.inflate(R.layout.dropdown_add_tv_choose_device_location, null)

        // Set layout parameters
        binding.txtChooseDevicesLocation.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The popup is 1.5 times the natural width of the trigger text, measured unconstrained; a
        // 100 px label gives a 150 px popup.
        val width = (binding.txtChooseDevicesLocation.measuredWidth * 1.5).toInt()
        val height = ConstraintLayout.LayoutParams.WRAP_CONTENT

        // Create or update the PopupWindow with custom layout parameters
        val popupWindow = PopupWindow(dropdownLayout, width, height)

        // Set the behavior of the PopupWindow
        popupWindow.isOutsideTouchable = true

        // Set the background of the PopupWindow
        popupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners)
        )

        // Show the PopupWindow
        popupWindow.showAsDropDown(binding.txtChooseDevicesLocation)

        // Setup the adapter to recycler view
        val recyclerView = dropdownLayout.findViewById<RecyclerView>(R.id.recycler_choose_device_location)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val list = arrayListOf<String>()
        list.addAll(resources.getStringArray(R.array.arrayOfAddTVDeviceLocation).asList())
        // The adapter gets the popup so it can close it once an option is chosen.
        val adapter = AddTVChooseDeviceLocationAdapter(list, popupWindow, this)
        recyclerView.adapter = adapter
    }
}
