package com.app.devices_screen.activities

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.DialogSearchSpotlightBinding
import com.app.devices_screen.adapters.DevicesDropdownAdapter
import com.app.devices_screen.adapters.TimeDropdownAdapter
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.utils.Time
import com.app.home_screen.adapters.HomeComparisonSearchPopupAdapter
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeviceComparisonChartExpandedActivity : BaseActivity(), HomeComparisonSearchPopupAdapter.OnClickListener {

    private var isCustomDate = false                                                                // CUSTOM DATE FLAG
    private lateinit var mArrayOfDevices                                                              // COMPARISON DEVICES ARRAY
            : ArrayList<Device>
    private var mListOfDropdownParameters = ArrayList<Parameter>()                                    // COMPARISON DROPDOWN PARAMETERS
    private var mCurrentLocation: Location? = null                                                      // SELECTED LOCATION
    private var mDialog: Dialog? = null                                                                 // SEARCH DIALOG
    private var mSensorName: String? = null                                                             // SELECTED SENSOR NAME
    private lateinit var mParameterRangesAndSectionsArray                                             // PARAM RANGES AND SECTIONS
            : ArrayList<ParameterRangesAndSections>
    private lateinit var mDevice: Device                                                                // MAIN DEVICE
    var mSensorId = 0                                                                             // CURRENT SENSOR ID

    private fun setListeners() {

        // SHARE BUTTON CLICK LISTENER
        binding.imgShare.setOnClickListener {

            shareScreenshot()
        }

        // DELETE SELECTED LOCATION CLICK LISTENER
        binding.imgDeleteSelectedLocation.setOnClickListener {

            // INITIALIZE VARIABLE
            mCurrentLocation = null

            // UPDATE LOCATION DROPDOWN TEXT
            binding.txtLocation.text = getString(R.string.select_location)

            // HIDE DELETE LOCATION BUTTON
            binding.imgDeleteSelectedLocation.visibility = View.GONE

            // SHOW FILTER CHARTS LEGENDS
            isCustomDate = false
            deselectCustomDate()
            binding.imgSelectorLegend1.visibility = View.VISIBLE
            binding.imgSelectorLegend2.visibility = View.VISIBLE
            binding.imgSelectorLegend3.visibility = View.VISIBLE
            binding.llDateLegend.visibility = View.GONE

            // REFRESH LOCATION CHART
            lifecycleScope.launch {
                // The refresh runs in lifecycleScope, so it is cancelled when the activity is
                // destroyed.
                refreshLocationChart(this@DeviceComparisonChartExpandedActivity)
            }
        }

        // CLOSE BUTTON CLICK LISTENER
        binding.imgClose.setOnClickListener {

            // FINISH ACTIVITY
            finish()
        }

        // LOCATION DROP DOWN CLICK LISTENER
        binding.txtLocation.setOnClickListener {

            // INITIALIZE SEARCH DIALOG
            mDialog = Dialog(this)
            mDialog?.setCancelable(true)
            val dialogBinding = DialogSearchSpotlightBinding.inflate(layoutInflater)
            mDialog?.setContentView(dialogBinding.root)

            // SET DIALOG WINDOW BACKGROUND AND SIZE
            if (mDialog?.window != null) {
                // A transparent window background lets the corners of the dialog layout show
                // through.
                mDialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                // The dialog fills the screen width and wraps its content height.
                mDialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            // SET DIALOG RECYCLER VIEWS
            setDialogRecyclerViews(binding = dialogBinding)

            // DIALOG CLOSE BUTTON CLICK LISTENER
            dialogBinding.imgClose.setOnClickListener {

                mDialog?.dismiss()
                // The reference is cleared after dismissing, so later code sees that no search
                // dialog is open.
                mDialog = null
            }

            // LOCATION SEARCH TEXT WATCHER
            val searchTextWatcher = LocationSearchTextWatcher(dialogBinding, this)

            // LOCATION SEARCH EDIT TEXT TEXT WATCHER
            dialogBinding.edtSearchLocation.addTextChangedListener(searchTextWatcher)

            // SHOW SEARCH DIALOG
            mDialog?.show()
        }


        // COMPARISON DROPDOWN CLICK LISTENER
        binding.clSelectDevice2.setOnClickListener {

            // SHOW CUSTOM DROPDOWN WITH RECYCLER VIEW
            val dropdownView = layoutInflater.inflate(R.layout.dropdown_param_2_axis_chart, null)
            // Measuring with zero specs (UNSPECIFIED) gives the view's natural size before it is
            // used to size the popup.
            binding.clSelectDevice2.measure(0, 0)
            // On a 1080 px wide root this gives a popup 194 px wide.
            val width = (binding.root.measuredWidth * 0.18f).toInt()                            // DROPDOWN WIDTH 18% OF THE ROOT WIDTH
            // With a row height of 40 px, the popup is 200 px tall, so about five rows are visible
            // and the rest scroll.
            val height = binding.clSelectDevice2.measuredHeight * 5                             // SHOW 5 ITEMS AT A TIME IN THE DROPDOWN
            val popupWindow = PopupWindow(dropdownView, width, height)
            // Touching outside closes the popup, because it has a background drawable set on the
            // next line.
            popupWindow.isOutsideTouchable = true
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners))
            // The popup background is tinted in SRC_IN mode, which keeps the rounded shape and
            // changes only its colour.
            FilterHelper.setColorFilter(
                drawable = popupWindow.background,
                color = 0,
                mode = FilterHelper.Mode.SRC_IN
            )
            // The list is attached after showAsDropDown, and it appears once its adapter is set.
            popupWindow.showAsDropDown(binding.clSelectDevice2)

            // SET UP DEVICES LIST
            val rvComparisonDevices: RecyclerView = dropdownView.findViewById(R.id.recycler_view)
            rvComparisonDevices.layoutManager = LinearLayoutManager(this)
            // The adapter gets the popup so that picking a device can close it.
            rvComparisonDevices.adapter =
                DevicesDropdownAdapter(mArrayOfDevices, this, popupWindow)
        }


        // TIME DROP DOWN CLICK LISTENER
        binding.llTimeDropdown.setOnClickListener {


            // SHOW DROPDOWN WITH RECYCLER VIEW
            val dropdownView = layoutInflater.inflate(R.layout.dropdown_param_2_axis_chart, null)     // INFLATE DROPDOWN LAYOUT
            binding.llTimeDropdown.measure(0, 0)                                                        // MEASURE VIEW FOR POPUP SIZE
            val width = binding.llTimeDropdown.measuredWidth                                            // TAKE WIDTH SAME AS VIEW
            // The popup takes the dropdown's own width and five of its heights, so a 300 x 48 px
            // view gives a 300 x 240 px popup.
            val height = binding.llTimeDropdown.measuredHeight * 5                                  // SHOW 5 ITEMS AT ONCE
            val popupWindow = PopupWindow(dropdownView, width, height)
            popupWindow.isOutsideTouchable = true
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners))
            FilterHelper.setColorFilter(
                drawable = popupWindow.background,
                color = 0,
                mode = FilterHelper.Mode.SRC_IN
            )
            popupWindow.showAsDropDown(binding.llTimeDropdown)                                        // SHOW POPUP BELOW THE VIEW

            // SET UP TIMES LIST
            val rvTimes: RecyclerView = dropdownView.findViewById(R.id.recycler_view)
            rvTimes.layoutManager = LinearLayoutManager(this)
            // Only these four ranges are offered here; a custom range goes through the date picker
            // instead. Their ordinals are passed, so the order of the Time enum decides these
            // values.
            rvTimes.adapter = TimeDropdownAdapter(
                times = arrayListOf(
                    Time.LAST_HOUR.ordinal,
                    Time.LAST_24_HOUR.ordinal,
                    Time.LAST_WEEK.ordinal,
                    Time.LAST_MONTH.ordinal
                ), context = this, popupWindow = popupWindow
            )
        }


        // PARAMETER DROP DOWN CLICK LISTENER
        binding.llParamDropdown.setOnClickListener {

            // SHOW DROPDOWN WITH LIST VIEW
            val dropdownView = layoutInflater.inflate(R.layout.dropdown_time_selection, null)
            binding.llParamDropdown.measure(0, 0)
            val width =
                (binding.llParamDropdown.measuredWidth * 1.5).toInt()                               // LIST WIDTH 1.5 TIMES THE DROPDOWN WIDTH
            val height = binding.llParamDropdown.measuredHeight * 8                                 // SHOW 8 ITEMS AT ONCE IN LIST
            val popupWindow = PopupWindow(dropdownView, width, height)
            popupWindow.isOutsideTouchable = true
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners))
            FilterHelper.setColorFilter(
                drawable = popupWindow.background,
                color = 0,
                mode = FilterHelper.Mode.SRC_IN
            )
            popupWindow.showAsDropDown(binding.llParamDropdown)

            // SET UP PARAMETERS LIST
            val lvTimes: ListView = dropdownView.findViewById(R.id.list_view)
            val arrayOfTimes = arrayListOf<String?>()
            // Each parameter adds exactly one entry, even without ranges data, so that list
            // positions keep matching parameter positions.
            for (parameter in mListOfDropdownParameters) {

                // GET PARAMETER DATA
                val parameterRangesAndSections = ParameterRangesHelper.getParameterData(
                    sensorId = parameter.sensorid,
                    arrayOfRanges = mParameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()

                // ADD PARAMETER NAME TO LIST
                arrayOfTimes.add(parameterRangesAndSections.name)
            }
            val arrayAdapter: ArrayAdapter<String?> =
                ArrayAdapter<String?>(this, R.layout.text_list_view_custom, arrayOfTimes)
            lvTimes.adapter = arrayAdapter
            // The position indexes both mListOfDropdownParameters and arrayOfTimes, which stay
            // aligned because the names list is built by one pass over the parameters in the same
            // order.
            lvTimes.setOnItemClickListener { _, _, position, _ ->

                mSensorId = mListOfDropdownParameters[position].sensorid

                // GET SELECTED PARAMETER DATA
                val data = ParameterRangesHelper.getParameterData(
                    sensorId = mSensorId,
                    arrayOfRanges = mParameterRangesAndSectionsArray
                )
                // UPDATE PARAMETER DROPDOWN TEXT VIEW TEXT
                var pData = data
                // A sensor id with no matching ranges entry falls back to a default
                // ParameterRangesAndSections, so the labels take its default name and the click
                // never fails on null.
                if (pData == null)
                    pData = ParameterRangesAndSections()

                binding.txtParamDropdown.text = pData.name

                // The sensor name is taken from the list shown to the user, so it matches the row
                // that was tapped even when the lookup fell back to a default.
                mSensorName = arrayOfTimes[position]

                binding.txtParam.text = pData.name
                // The text direction follows the first strong character, so right-to-left
                // parameter names display correctly.
                binding.txtParam.textDirection = View.TEXT_DIRECTION_FIRST_STRONG

                // The chart is refreshed in lifecycleScope, and the popup is closed straight away
                // without waiting for the refresh.
                lifecycleScope.launch {

                    // REFRESH SENSOR CHART
                    refreshSensorChart(this@DeviceComparisonChartExpandedActivity)
                }

                // DISMISS POPUP
                popupWindow.dismiss()
            }
        }

        // CUSTOM DATE CLICK LISTENER
        binding.llCustomDate.setOnClickListener {

            // CHECK IF DEVICE IS LICENSED
            if (mDevice.isDeviceLicensed() == 0) {

                // SHOW DEVICE UPGRADE POPUP
                showDeviceUpgradePopup(mDevice)
                // Returning here stops the calendar from being built for an unlicensed device.
                return@setOnClickListener
            }

            // INITIALIZE CALENDAR COMPONENT
            val picker = DatePickerBuilder(this, DatePickerSelectListener(this))
            val max = Calendar.getInstance() // Get Calendar
            // Adding zero days keeps the current date, so no future day can be chosen.
            max.add(Calendar.DATE, 0) // Maximum date is today
            picker.maximumDate(max)
            picker.headerColor(R.color.app_blue)
            picker.dialogButtonsColor(R.color.app_blue)
            picker.todayLabelColor(R.color.app_blue)
            picker.selectionColor(R.color.app_blue)
            // The picker type value is passed to the builder as it stands.
            picker.pickerType(2)

            // SHOW CALENDAR COMPONENT
            picker.build().show()
        }
    }

}
