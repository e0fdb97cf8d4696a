/*
 * Shows a landscape line chart that plots two sensor readings of one device against separate left
 * and right Y axes, with the device read from a Gson JSON intent extra and setup delayed 500 ms
 * after creation. Each load launches one coroutine that fetches the left series and then the right
 * series into a shared LineData. A builder method then formats the X labels, colors each line with
 * a value-based vertical gradient and installs a custom renderer. Preset periods run through
 * getDataForTwoAxisChart and loadTwoAxisChart, custom ranges through loadRangeDateDataTwoAxis and
 * setRangeDateDataTwoAxis, and a new pick in either parameter dropdown reruns whichever path is
 * active. The left fetch stores the time array that both builders turn into X labels, so it has to
 * finish before the chart is built.
 */
package com.app.devices_screen.activities

import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.R
import com.app.databinding.ActivityDeviceTwoAxisChartExpandedBinding
import com.app.databinding.DialogUpgradeNowBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.ParametersDropdownDevicesAdapter
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.utils.Time
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.JsonUtils
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.app.utils.charts.AQILineChartRenderer
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import com.devs.vectorchildfinder.VectorDrawableCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.components.YAxis.AxisDependency
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.LineDataSet.Mode
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.AndroidEntryPoint

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

import retrofit2.Response

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Date
import java.util.Locale

/**
 * Implements the dropdown adapter's click callback, so both parameter dropdowns report a pick back
 * through onItemClick with a flag that says which axis it was for.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class DeviceTwoAxisChartExpandedActivity : Hilt_DeviceTwoAxisChartExpandedActivity(),
    ParametersDropdownDevicesAdapter.OnItemClickListener {

    /**
     * Assigned first thing in onCreate; every view lookup in the class goes through it.
     */
    lateinit var binding: ActivityDeviceTwoAxisChartExpandedBinding

    /**
     * Assigned in init() rather than onCreate, so no fetch may start before the 500 ms delayed
     * setup has run or the lateinit access throws.
     */
    private lateinit var mViewModel: DevicesViewModel
    /**
     * Range and section table parsed from the "parameter_ranges_data" preference, or an empty list
     * when the helper returns null; Constants.ColorForValueNew reads it for every marker color and
     * gradient stop.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    /**
     * Selected preset period kept as a Time ordinal. The time dropdown stores the clicked list
     * position here directly, so the item order of R.array.timeSelectionList has to match the
     * order of Time's constants.
     */
    private var mTwoAxisDataChartTime: Int = Time.LAST_HOUR.ordinal
    /**
     * Reference day in yyyy-MM-dd form that is passed to the 24-hour, week and month requests; the
     * init block sets it to yesterday and no method in this class changes it.
     */
    private var mTwoAxisDataChartDateTime: String = ""

    /**
     * Time stamps of the latest left-axis load, already reversed into chart order. Both builders
     * make one X label per entry here, and IndexAxisValueFormatter maps entry x value i to label
     * i, so its length should match the left series.
     */
    internal var mTwoAxisTimeArray : JsonArray = JsonArray()

    /**
     * Parsed from the "device" intent extra in init(); fetches, the dropdown lists and the licence
     * checks all read it.
     */
    lateinit var mDevice: Device

    /**
     * Sensor ids sent with each axis request and used to choose colors. Each dropdown drops the id
     * currently used by the other axis, so a pick cannot put the same sensor on both axes.
     */
    var mTwoAxisLeftSensorId = 1
    var mTwoAxisRightSensorId = 3

    /**
     * Kept alongside the sensor ids; each default's first constructor argument equals the default
     * id above, and onItemClick replaces both together.
     */
    var mTwoAxisLeftParameter = Parameter(1, "AQI-IN", 0.0, "")
    var mTwoAxisRightParameter = Parameter(3, "PM25", 0.0, "")


    /**
     * Custom-range state. When isTwoAxisCustomDate is true, onItemClick reloads with these stored
     * start, end and day-count values instead of the preset period; this class's methods only read
     * these four fields.
     */
    var isTwoAxisCustomDate = false
    var mCustomDateStartTwoAxis : String = ""
    var mCustomDateEndTwoAxis : String = ""
    var mCurrentRangeDateCountTwoAxis = 0

    /**
     * Runs at construction. Calendar.add rolls month and year as needed, so on the first day of a
     * month the value becomes the last day of the previous month; Locale.US keeps the digits in
     * the plain form the requests expect.
     */
    init {

        val c = Calendar.getInstance()
        c.add(DATE, -1)

        mTwoAxisDataChartDateTime = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            .format(c.time)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceTwoAxisChartExpandedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Forces landscape; the chart layout and popup sizes are measured in that orientation.
        requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE

        // Defers all setup by 500 ms on the main looper, so until then no click listeners exist
        // and no data is loaded.
        Handler(Looper.getMainLooper()).postDelayed({
            init()
        }, 500)

    }

    private fun init() {
        // ViewModelProvider(this) scopes the view model to this activity, so it lives across
        // configuration changes.
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]

        // A missing preference becomes an empty string before parsing, which leaves the range
        // table empty when the helper returns null.
        val parametersJson: String = PreferenceManager.getStringPref(
            this, "parameter_ranges_data",
        ) ?: ""

        mParameterRangesAndSectionsArray =
            ParameterRangesHelper.getParameterRangesArrayFromJson(parametersJson) ?: ArrayList()

        // initData must run before setListeners' handlers are used, because every handler reads
        // mDevice.
        if (intent != null) {
            val deviceJson = intent.getStringExtra("device")
            val typeToken = object : TypeToken<Device?>() {}.type
            // The anonymous TypeToken gives Gson the Device type for deserialising the JSON
            // string.
            mDevice = Gson().fromJson(deviceJson, typeToken)
            initData()
        } else {
            Constants.showShortToast(this, getString(R.string.could_not_get_serial_no))
        }

        setListeners()

    }


    override fun onResume() {
        super.onResume()

        // Added again on every resume. It pads the chart 10 dp on the left, right and bottom and
        // by the status bar height on top, so the chart does not sit under the status bar.
        binding.clContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.clChart.setPadding(
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    Constants.getStatusBarHeight(this@DeviceTwoAxisChartExpandedActivity),
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    resources.getDimension(R.dimen.dp_10).toInt()
                )

                // Removal is delayed 100 ms, so every layout pass within that window reapplies the
                // same padding before the listener is dropped.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.clContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 100)
            }
        })
    }

    /**
     * Called when need to init data
     */
    private fun initData() {

        // A licence flag of 0 shows the premium badge on the calendar icon; the same check decides
        // whether tapping it opens the date picker or the upgrade popup.
        if (mDevice.isDeviceLicensed == 0) {
            binding.imgCalendarPremium.setVisibility(View.VISIBLE)
        }

        // The first load uses the defaults: last hour, with sensor ids 1 on the left and 3 on the
        // right.
        setTwoAxisChart(mDevice)

    }

    /**
     * Called when need to show device upgrade popup
     */
    fun showDeviceUpgradePopup(device: Device) {

        // Builds a fresh dialog on every call from the upgrade layout binding.
        val popupUpgradeMessageBinding = DialogUpgradeNowBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(popupUpgradeMessageBinding.root)
            .create()

        popupUpgradeMessageBinding.llUpgradeNow.setOnClickListener {
            val intent = Intent(this, ChoosePlanActivity::class.java)
            // The cast requires Device to implement Serializable; otherwise it throws a
            // ClassCastException when the button is tapped.
            intent.putExtra("device", device as Serializable)
            Constants.launchActivity(intent, this)
            dialog.dismiss()
        }

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Called when need to set click listeners
     */
    private fun setListeners() {

        binding.imgShare.setOnClickListener {

            shareScreenshot()

        }

        binding.imgClose.setOnClickListener {
            finish()
        }

        /*
       Custom date click
    */
        binding.imgCustomDate.setOnClickListener {

            // Unlicensed devices (flag 0) get the upgrade popup instead of the range picker.
            if(mDevice.isDeviceLicensed == 0){
                showDeviceUpgradePopup(mDevice)
            }else {
                // The range picker reports its result to DatePickerBuilderSelectListener, which is
                // given this activity.
                val builder = DatePickerBuilder(
                    this,
                    DatePickerBuilderSelectListener(this)
                ).pickerType(CalendarView.RANGE_PICKER)
                val cal = Calendar.getInstance()
                // Adding zero days leaves the calendar at the current moment, so the maximum date
                // is today and future days cannot be picked.
                cal.add(DATE, 0)
                builder.maximumDate(cal)
                builder.headerColor(R.color.app_blue)
                builder.dialogButtonsColor(R.color.app_blue)
                builder.todayLabelColor(R.color.app_blue)
                builder.selectionColor(R.color.app_blue)
                builder.build().show()
            }
        }

        /*
        Click of time dropdown and set list
        */
        binding.llTimeDropdown.setOnClickListener {
            // Inflate a custom layout for the dropdown view
            val inflater = layoutInflater
            // Inflated with a null parent because the PopupWindow, not a layout parent, decides
            // the size.
            val dropdownView = inflater.inflate(R.layout.dropdown_time_selection, null)

            // Set desired width and height for the dropdown window
            binding.llTimeDropdown.measure(0, 0)
            // measure(0, 0) passes UNSPECIFIED for both sides, giving the row's natural width. The
            // popup is 1.5 times that, for example 120 px becomes 180 px.
            val popupWidth = (binding.llTimeDropdown.measuredWidth * 1.5).toInt()
            val popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT

            // Create a PopupWindow to hold the dropdown view
            val popupWindow = PopupWindow(dropdownView, popupWidth, popupHeight)
            popupWindow.isOutsideTouchable = true

            // Set background drawable for the PopupWindow
            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_rounded_corners
                )
            )
            FilterHelper.setColorFilter(
                popupWindow.background, 0,
                FilterHelper.Mode.SRC_IN
            );


            // Display the PopupWindow within the activity context
            popupWindow.showAsDropDown(binding.llTimeDropdown)

            // Populate the dropdown view with data (e.g., a ListView or RecyclerView)
            val listView =
                dropdownView.findViewById<ListView>(R.id.list_view)

            // The clicked position in this array becomes the period ordinal, so the array order
            // matters.
            val items = resources.getStringArray(R.array.timeSelectionList)

            // Create an ArrayAdapter and set it to the ListView
            val adapter = ArrayAdapter(this, R.layout.text_list_view_custom, items)
            listView.adapter = adapter

            // Set item click listener for the ListView
            listView.setOnItemClickListener { _, _, position, _ ->
                // Handle item click here (e.g., update the selected item)
                binding.txtTimeDropdown.setText(items[position])
                // Restores the plain stroke background on the custom-date icon and clears its tint
                // before the new preset load starts.
                mTwoAxisDataChartTime = position
                val d = ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
                binding.imgCustomDate.setBackgroundTintList(null)
                binding.imgCustomDate.setBackground(d)
                lifecycleScope.launch {
                    // Runs inside a new lifecycleScope coroutine, so it is cancelled if the
                    // activity is destroyed first.
                    SetTwoAxisChartAction(this@DeviceTwoAxisChartExpandedActivity).invoke(this)
                }
                // Dismiss the PopupWindow
                popupWindow.dismiss()
            }
        }

        /*
      Click of 2 axis 1st dropdown
     */
        binding.llDropdown2AxisParam1.setOnClickListener {
            // Inflate a custom layout for the dropdown view
            val inflater = layoutInflater
            val dropdownView = inflater.inflate(R.layout.dropdown_param_2_axis_chart, null)

            // Set desired width and height for the dropdown window
            binding.llDropdown2AxisParam1.measure(0, 0)
            // The popup is as wide as the dropdown row and five rows tall, for example a 40 px row
            // gives a 200 px popup.
            val popupWidth = binding.llDropdown2AxisParam1.measuredWidth
            val popupHeight = binding.llDropdown2AxisParam1.measuredHeight * 5

            // Create a PopupWindow to hold the dropdown view
            val popupWindow = PopupWindow(dropdownView, popupWidth, popupHeight)
            popupWindow.isOutsideTouchable = true

            // Set background drawable for the PopupWindow
            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_rounded_corners
                )
            )
            FilterHelper.setColorFilter(
                popupWindow.background, 0,
                FilterHelper.Mode.SRC_IN
            );


            // Display the PopupWindow within the activity context
            popupWindow.showAsDropDown(binding.llDropdown2AxisParam1)

            // Populate the dropdown view with data (e.g., a ListView or RecyclerView)
            val listViewParameters =
                dropdownView.findViewById<RecyclerView>(R.id.recycler_view)

            listViewParameters.layoutManager = LinearLayoutManager(this)

            // A fresh list is built on every open, so it always reflects the current right-axis
            // pick being removed.
            val leftSensorList: ArrayList<Parameter> =
                Constants.getListOfParametersForDropdown(mDevice)
            leftSensorList.removeAll { it.sensorid == mTwoAxisRightSensorId }

            // Passing true makes the adapter report picks with isFromParam1 set, so onItemClick
            // updates the left axis; this activity is passed as the click listener.
            val adapterParameters = ParametersDropdownDevicesAdapter(
                true,
                leftSensorList,
                popupWindow,
                mDevice,
                this,
                mParameterRangesAndSectionsArray
            )
            listViewParameters.adapter = adapterParameters


        }

        /*
        Click of 2 axis 2nd dropdown
       */
        binding.llDropdown2AxisParam2.setOnClickListener {
            // Inflate a custom layout for the dropdown view
            val inflater = layoutInflater
            val dropdownView = inflater.inflate(R.layout.dropdown_param_2_axis_chart, null)

            // Set desired width and height for the dropdown window
            binding.llDropdown2AxisParam2.measure(0, 0)
            val popupWidth = binding.llDropdown2AxisParam2.measuredWidth
            val popupHeight = binding.llDropdown2AxisParam2.measuredHeight * 5

            // Create a PopupWindow to hold the dropdown view
            val popupWindow = PopupWindow(dropdownView, popupWidth, popupHeight)
            popupWindow.isOutsideTouchable = true

            // Set background drawable for the PopupWindow
            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_rounded_corners
                )
            )
            FilterHelper.setColorFilter(
                popupWindow.background, 0,
                FilterHelper.Mode.SRC_IN
            );


            // Display the PopupWindow within the activity context
            popupWindow.showAsDropDown(binding.llDropdown2AxisParam2)

            // Populate the dropdown view with data (e.g., a ListView or RecyclerView)
            val listViewParameters =
                dropdownView.findViewById<RecyclerView>(R.id.recycler_view)

            listViewParameters.layoutManager = LinearLayoutManager(this)
            val rightSensorList: ArrayList<Parameter> =
                Constants.getListOfParametersForDropdown(mDevice)

            // The current left-axis sensor is removed so the right axis cannot pick it.
            rightSensorList.removeAll { it.sensorid == mTwoAxisLeftSensorId }

            // Passing false routes picks from this list to the right axis in onItemClick.
            val adapterParameters = ParametersDropdownDevicesAdapter(
                false,
                rightSensorList,
                popupWindow,
                mDevice,
                this,
                mParameterRangesAndSectionsArray
            )
            listViewParameters.adapter = adapterParameters


        }
    }

    private fun shareScreenshot() {
        // Capture, save and share run in that order. Only IOException is caught and turned into a
        // toast; other exceptions are not caught here.
        try {
            // Capture the screenshot
            val screenshot = captureScreenshot()
            // Share the screenshot
            val uri = saveScreenshot(screenshot)
            sendScreenshotIntent(uri)
        } catch (e: IOException) {
            e.printStackTrace()
            Constants.showShortToast(this,getString(R.string.could_not_share_the_screen))
        }
    }

    private fun sendScreenshotIntent(uri: File) {
        // The File parameter is turned into a content URI. The authority string has to match a
        // FileProvider authority declared by the app, or getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            this,
            "com.aqi.data.fileprovider", uri
        )
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setType("image/png")

        // Set the Uri of the screenshot
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // Lets the app chosen in the chooser read the content URI without needing storage
        // permission.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share Screenshot"))
    }

    private fun saveScreenshot(screenshot: Bitmap): File {
        // Save the screenshot to a file
        val file = File(externalCacheDir, "screenshot.png")
        val fos = FileOutputStream(file)
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        screenshot.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()

        return file
    }

    private fun captureScreenshot(): Bitmap {
        // Uses the decor view's root, so the capture covers the whole window rather than only the
        // chart.
        val rootView = window.decorView.rootView
        rootView.isDrawingCacheEnabled = true
        // The bitmap is copied out of the drawing cache before the cache is disabled, because
        // disabling it releases the cached bitmap.
        val screenshot = Bitmap.createBitmap(rootView.drawingCache)
        rootView.isDrawingCacheEnabled = false
        return screenshot
    }

    /**
     * Custom-range load. Inside one coroutine the left fetch runs to completion before the right
     * one, so the left set is added to lineData first and sits at index 0 when
     * setRangeDateDataTwoAxis reads it.
     */
    internal fun loadRangeDateDataTwoAxis(
        startDate: String, endDate: String,
        rangeDateCount: Int
    ) {
        lifecycleScope.launch {

            val lineData = LineData()
            setRangeDateDataTwoAxis1(lineData, mDevice, startDate, endDate, rangeDateCount)
            setRangeDateDataTwoAxis2(lineData, mDevice, startDate, endDate, rangeDateCount)
            setRangeDateDataTwoAxis(lineData)

        }
    }

    /**
     * Builds the chart for a custom range. It differs from loadTwoAxisChart in its two-line
     * day-and-month labels, its text size taken from the smallest_width preference and its use of
     * a different highlight listener.
     */
    private fun setRangeDateDataTwoAxis(lineData: LineData) {

        val dataSets = lineData.dataSets

        if (dataSets.isNotEmpty()) {

            val xAxisValues = ArrayList<String>()

            for (time in mTwoAxisTimeArray) {
                // Labels come from mTwoAxisTimeArray, which only the left-axis fetch sets. Each
                // label is the day passed through Constants.getNumberWithOrdinal, then a line
                // break and the three-letter month.
                val data = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
                    .parse(time.asString)
                val c = Calendar.getInstance()
                c.setTime(data)
                xAxisValues.add(Constants.getNumberWithOrdinal(c.get(DATE)) + "\n" + SimpleDateFormat("MMM", Locale.US).format(data))
            }

            val lineChart = binding.lineChart

            val xAxis = lineChart.getXAxis()
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)

            // A missing preference becomes "0", which is below 600 and picks the smaller sp_3_5
            // text; a stored value such as 720 picks sp_5.
            val strCode = PreferenceManager.getStringPref(this, "smallest_width") ?: "0"

            xAxis.setTextSize(resources.getDimension(if (strCode.toInt() < 600) R.dimen.sp_3_5 else R.dimen.sp_5))
            xAxis.setDrawGridLines(false)

            val typedValue = TypedValue()
            // Resolves the theme's mainText attribute so the axis text color follows the current
            // theme.
            theme.resolveAttribute(R.attr.mainText, typedValue, true)
            val textColor: Int = typedValue.data

            lineChart.xAxis.textColor = textColor

            // Customize the y-axis (left)
            val leftAxis = lineChart.getAxisLeft()
            leftAxis.textColor = textColor
            leftAxis.setTextSize(resources.getDimension(if (strCode.toInt() < 600) R.dimen.sp_3_5 else R.dimen.sp_5))
            leftAxis.setDrawGridLines(true)

            // Customize the y-axis (right)
            val rightAxis = lineChart.getAxisRight()
            rightAxis.setDrawGridLines(false)

            lineChart.setDescription(null)

            lineChart.legend.setEnabled(false)

            // Data must be attached before the transformer lookups below, which convert data
            // values into pixel positions.
            lineChart.data = lineData

            val height = lineChart.height

            // Index 0 is taken as the left series and index 1 as the right one. This relies on the
            // left fetch adding its set first; when only one set exists it is treated as the left
            // series.
            val dataSetLeft = if (lineData.dataSetCount >= 1) {
                lineData.getDataSets()[0]
            } else {
                null
            }
            val dataSetRight = if (lineData.dataSetCount >= 2) {
                lineData.getDataSets()[1]
            } else {
                null
            }

            var gradientLeft: LinearGradient? = null
            dataSetLeft?.let {
                val yValuesLeft =
                    ArrayList<Entry>()
                val colorsLeft = ArrayList<Int>()

                // Entries are copied and then sorted by value, so the gradient colors run from the
                // lowest reading to the highest.
                for (i in 0 until it.entryCount) {
                    val entry: Entry = it.getEntryForIndex(i)
                    yValuesLeft.add(entry)
                }

                val maxYLeft = it.yMax
                val minYLeft = it.yMin

                val positionsLeft = ArrayList<Float>()

                for (entry in yValuesLeft.sortedBy { it.y }) {
                    colorsLeft.add(
                        Constants.ColorForValueNew(
                            mTwoAxisLeftSensorId, entry.y.toDouble(),
                            mParameterRangesAndSectionsArray
                        )
                    )
                    // Each stop position is the value scaled into 0..1 between the series minimum
                    // and maximum. For example, values 20, 60 and 100 give positions 0, 0.5 and
                    // 1.0, which stay in increasing order because the entries were sorted.
                    positionsLeft.add((entry.y - minYLeft) / (maxYLeft - minYLeft))
                }

                // The left-axis transformer gives the pixel rows of the highest and lowest values,
                // so the vertical gradient spans exactly the drawn range of the line; CLAMP
                // repeats the end colors beyond it.
                val maxLeft = lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(it.xMax, it.yMax)
                val minLeft = lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(it.xMin, it.yMin)
                // A LinearGradient needs at least two colors, so a one-point series keeps null
                // here and receives the default gradient below.
                if (colorsLeft.size >= 2) {
                    gradientLeft = LinearGradient(
                        0f, minLeft.y.toFloat(), 0f, maxLeft.y.toFloat(),
                        colorsLeft.toIntArray(), positionsLeft.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )
                }
            }
            var gradientRight: LinearGradient? = null
            dataSetRight?.let {
                val yValuesRight =
                    ArrayList<Entry>()
                val colorsRight = ArrayList<Int>()

                for (i in 0 until it.entryCount) {
                    val entry: Entry = it.getEntryForIndex(i)
                    yValuesRight.add(entry)
                }

                val maxYRight = it.yMax
                val minYRight = it.yMin

                val positionsRight = ArrayList<Float>()

                for (entry in yValuesRight.sortedBy { it.y }) {
                    colorsRight.add(
                        Constants.ColorForValueNew(
                            mTwoAxisRightSensorId, entry.y.toDouble(),
                            mParameterRangesAndSectionsArray
                        )
                    )
                    positionsRight.add((entry.y - minYRight) / (maxYRight - minYRight))
                }

                // Uses the right-axis transformer, because this series is plotted against the
                // right Y axis scale.
                val maxRight = lineChart.getTransformer(YAxis.AxisDependency.RIGHT)
                    .getPixelForValues(it.xMax, it.yMax)
                val minRight = lineChart.getTransformer(YAxis.AxisDependency.RIGHT)
                    .getPixelForValues(it.xMin, it.yMin)
                if (colorsRight.size >= 2) {
                    gradientRight = LinearGradient(
                        0f, minRight.y.toFloat(), 0f, maxRight.y.toFloat(),
                        colorsRight.toIntArray(), positionsRight.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )

                }
            }
            // Both data sets are handed over in Ref.ObjectRef holders; either element can be null
            // when that fetch added nothing.
            val highlightListener =
                SetRangeDateDataTwoAxisValueListener(
                    lineChart,
                    this,
                    Ref.ObjectRef<ILineDataSet>().apply { element = dataSetLeft },
                    Ref.ObjectRef<ILineDataSet>().apply { element = dataSetRight }
                )

            lineChart.setOnChartValueSelectedListener(highlightListener)

            // The renderer receives the gradients as [left, right]. A missing one is replaced by
            // the Constants default sized to the chart's current pixel height.
            lineChart.renderer = AQILineChartRenderer(
                lineChart,
                lineChart.animator,
                lineChart.viewPortHandler,
                arrayOf(
                    gradientLeft ?: Constants.getDefaultLinearGradient(height.toFloat()),
                    gradientRight ?: Constants.getDefaultLinearGradient(height.toFloat())
                )
            )
            lineChart.invalidate()
        } else {
            // With no data sets the chart is cleared, so old lines do not remain after a failed or
            // empty load.
            binding.lineChart.setData(null)
            binding.lineChart.invalidate()
        }
    }



    /**
     * Range fetch for the left axis. Exceptions are only logged, with no toast, and an
     * unsuccessful response or a missing "data" object adds nothing to lineData.
     */
    private suspend fun setRangeDateDataTwoAxis1(
        lineData: LineData,
        device: Device,
        startDate: String,
        endDate: String,
        rangeDateCount: Int
    ) {

        val response: Response<JsonObject>
        try {
            response = mViewModel.getDeviceDataByStartAndEndDate(
                Constants.getAuthTokenString(), device.serialNo, mTwoAxisLeftSensorId,
                startDate, endDate, rangeDateCount
            )
        } catch (e: Throwable) {

            Constants.logError(e.stackTraceToString())
            return
        }
        if (response.isSuccessful) {

            val jsonResponse = response.body()

            if (jsonResponse != null && !jsonResponse.isJsonNull) {
                if (jsonResponse.has("data")) {
                    val jsonElement = jsonResponse.get("data");
                    if (jsonElement != null) {
                        if (!jsonElement.isJsonNull) {
                            if (jsonElement.isJsonObject) {
                                val jsonObject = jsonElement.asJsonObject
                                // A missing key falls back to an empty array, which later makes
                                // setTwoAxisChartDataset1 add no data set.
                                var averageArray = if (jsonObject.has("avrangearray")) {
                                    jsonObject.get("avrangearray").asJsonArray
                                } else {
                                    JsonArray()
                                }

                                var timeArray = if (jsonObject.has("timearray")) {
                                    jsonObject.get("timearray").asJsonArray
                                } else {
                                    JsonArray()
                                }

                                // Times and averages are both reversed, so the time at index i
                                // still belongs to the value at index i. The start and end labels
                                // are then taken from the reversed list.
                                val timeList = JsonUtils.jsonArrayToList(timeArray) as ArrayList<Any>?
                                if (timeList != null) {
                                    timeList.reverse()
                                    setStartAndEndDate(timeList)
                                    timeArray = JsonUtils.listToJsonArray(timeList)
                                }

                                // The X labels of the custom-range chart come from this
                                // assignment.
                                mTwoAxisTimeArray = timeArray

                                val averageList = JsonUtils.jsonArrayToList(averageArray) as ArrayList<Any>?
                                if (averageList != null) {
                                    averageList.reverse()
                                    averageArray = JsonUtils.listToJsonArray(averageList)
                                }


                                setTwoAxisChartDataset1(averageArray, lineData)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the left line from the averages: x is the array index and y is the value read as a
     * float. Circles and value text are turned off so only the line and the icons are drawn.
     */
    private fun setTwoAxisChartDataset1(averageArray: JsonArray, lineData: LineData) {
        if (!averageArray.isEmpty) {
            val entries: ArrayList<Entry> = ArrayList()
            for (i in averageArray.withIndex()) {
                val pointValue: Float = i.value.asFloat
                entries.add(Entry(i.index.toFloat(), pointValue))
            }
            val dataSet = LineDataSet(
                entries,
                "LineChartLeftAxis"
            ) // add entries to data set
            dataSet.setDrawCircles(false)

            dataSet.setDrawValues(false)
            dataSet.lineWidth = resources.getDimension(R.dimen.dp_1)
            dataSet.mode = Mode.HORIZONTAL_BEZIER
            dataSet.axisDependency = AxisDependency.LEFT

            for (i in 0 until dataSet.entryCount) {
                // Only odd indices get an icon, so a six-point series shows markers at 1, 3 and 5,
                // which thins them out along the line.
                if (!(i % 2 == 0)) {
                    val entry: Entry = dataSet.getEntryForIndex(i)

                    val d: VectorDrawableCompat? =
                        VectorDrawableCompat.create(
                            resources, R.drawable.ic_legend_1_axis_chart,
                            null
                        )

                    // Fills the named path of a fresh vector drawable with the color for this
                    // entry's value, so each marker matches the reading it sits on.
                    val globalCicleAqi = d?.getTargetByName(getString(R.string.outer_circle)) as VectorDrawableCompat.VFullPath

                    globalCicleAqi.fillColor = Constants.ColorForValueNew(
                        mTwoAxisLeftSensorId, entry.y.toDouble(),
                        mParameterRangesAndSectionsArray
                    )

                    // Converts the drawable to a bitmap and scales it to a 10 dp square without
                    // filtering; the !! throws if the conversion returns null.
                    val bitmap = Constants.drawableToBitmap(d)!!
                    val scaledImg = Bitmap.createScaledBitmap(
                        bitmap,
                        resources.getDimension(R.dimen.dp_10).toInt(),
                        resources.getDimension(R.dimen.dp_10).toInt(), false
                    )
                    val dr = BitmapDrawable(resources, scaledImg)
                    entry.setIcon(dr);
                }
            }

            lineData.addDataSet(dataSet as ILineDataSet?)
        }
    }

    /**
     * Range fetch for the right axis, with the same error handling as the left one. It resets the
     * start and end date labels from its own times but leaves mTwoAxisTimeArray unchanged, so the
     * X labels still follow the left series.
     */
    private suspend fun setRangeDateDataTwoAxis2(
        lineData: LineData,
        device: Device,
        startDate: String,
        endDate: String,
        rangeDateCount: Int
    ) {

        val response: Response<JsonObject>
        try {
            response = mViewModel.getDeviceDataByStartAndEndDate(
                Constants.getAuthTokenString(), device.serialNo, mTwoAxisRightSensorId,
                startDate, endDate, rangeDateCount
            )
        } catch (e: Throwable) {

            Constants.logError(e.stackTraceToString())
            return
        }
        if (response.isSuccessful) {

            val jsonResponse = response.body()

            if (jsonResponse != null && !jsonResponse.isJsonNull) {
                if (jsonResponse.has("data")) {
                    val jsonElement = jsonResponse.get("data");
                    if (jsonElement != null) {
                        if (!jsonElement.isJsonNull) {
                            if (jsonElement.isJsonObject) {
                                val jsonObject = jsonElement.asJsonObject
                                var averageArray = if (jsonObject.has("avrangearray")) {
                                    jsonObject.get("avrangearray").asJsonArray
                                } else {
                                    JsonArray()
                                }

                                val timeArray = if (jsonObject.has("timearray")) {
                                    jsonObject.get("timearray").asJsonArray
                                } else {
                                    JsonArray()
                                }

                                val timeList = JsonUtils.jsonArrayToList(timeArray) as ArrayList<Any>?
                                if (timeList != null) {
                                    timeList.reverse()
                                    setStartAndEndDate(timeList)
                                    JsonUtils.listToJsonArray(timeList)
                                }


                                val averageList = JsonUtils.jsonArrayToList(averageArray) as ArrayList<Any>?
                                if (averageList != null) {
                                    averageList.reverse()
                                    averageArray = JsonUtils.listToJsonArray(averageList)
                                }

                                setTwoAxisChartDataset2(averageArray, lineData)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same construction as setTwoAxisChartDataset1 but bound to the right axis, using the right
     * sensor id for colors and a different marker drawable and path name.
     */
    private fun setTwoAxisChartDataset2(averageArray: JsonArray, lineData: LineData) {
        if (!averageArray.isEmpty) {
            val entries: ArrayList<Entry> = ArrayList()
            for (i in averageArray.withIndex()) {
                val pointValue: Float = i.value.asFloat
                entries.add(Entry(i.index.toFloat(), pointValue))
            }
            val dataSet = LineDataSet(
                entries,
                "LineChartRightAxis"
            ) // add entries to data set
            dataSet.setDrawCircles(false)

            dataSet.setDrawValues(false)
            dataSet.mode = Mode.HORIZONTAL_BEZIER
            dataSet.lineWidth = resources.getDimension(R.dimen.dp_1)
            dataSet.axisDependency = AxisDependency.RIGHT
            dataSet.setCircleRadius(6f);

            for (i in 0 until dataSet.entryCount) {
                if (!(i % 2 == 0)) {
                    val entry: Entry = dataSet.getEntryForIndex(i)
                    val d: VectorDrawableCompat? =
                        VectorDrawableCompat.create(
                            resources, R.drawable.ic_legend_2_axis_chart,
                            null
                        )

                    val globalCicleAqi = d?.getTargetByName(getString(R.string.circle)) as VectorDrawableCompat.VFullPath

                    globalCicleAqi.fillColor = Constants.ColorForValueNew(
                        mTwoAxisRightSensorId, entry.y.toDouble(),
                        mParameterRangesAndSectionsArray
                    )

                    val bitmap = Constants.drawableToBitmap(d)!!
                    val scaledImg = Bitmap.createScaledBitmap(
                        bitmap,
                        resources.getDimension(R.dimen.dp_10).toInt(),
                        resources.getDimension(R.dimen.dp_10).toInt(), false
                    )
                    val dr = BitmapDrawable(resources, scaledImg)
                    entry.setIcon(dr);
                }
            }

            lineData.addDataSet(dataSet as ILineDataSet?)
        }
    }

    /**
     * Reloads the preset chart from the current fields, so it picks up any period or sensor change
     * made before the call.
     */
    internal fun setTwoAxisChart(device: Device) {
        getDataForTwoAxisChart(
            mTwoAxisDataChartTime,
            device.serialNo,
            mTwoAxisLeftSensorId,
            mTwoAxisRightSensorId,
            mTwoAxisDataChartDateTime,
        )
    }


    /**
     * Called when need to get data for two axis chart
     */
    private fun getDataForTwoAxisChart(
        mDataChartTime: Int,
        serialNo: String,
        leftSensorId: Int,
        rightSensorId: Int, dateStr: String,
    ) {
        // lifecycleScope runs on the main thread, so the view updates after each suspend call are
        // allowed. The two fetches run one after the other, which keeps the left set at index 0.
        lifecycleScope.launch {


            val lineData = LineData()
            setLeftAxisData(mDataChartTime, serialNo, leftSensorId, dateStr, lineData)
            setRightAxisData(mDataChartTime, serialNo, rightSensorId, dateStr, lineData)
            loadTwoAxisChart(lineData, mDataChartTime)

        }
    }

    /**
     * Builds the chart for a preset period. The label format depends on the period, and the rest
     * mirrors setRangeDateDataTwoAxis, with the text color also applied to the right axis.
     */
    private fun loadTwoAxisChart(lineData: LineData, mDataChartTime: Int) {

        val dataSets = lineData.dataSets

        if (dataSets.isNotEmpty()) {

            val xAxisValues = ArrayList<String>()

            for (time in mTwoAxisTimeArray) {
                // Parses with a 24-hour pattern. The last-hour labels use a 12-hour clock without
                // a marker, the 24-hour labels show the hour with an AM/PM marker such as "03PM",
                // and longer periods show the ordinal day, the month and a two-digit year.
                val data = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    .parse(time.asString)

                if(mDataChartTime == Time.LAST_HOUR.ordinal){
                    // When a time fails to parse to null, the current time stands in for the label
                    // in these two formats.
                    xAxisValues.add(SimpleDateFormat("hh:mm", Locale.US).format(data ?: Date()))
                }else if(mDataChartTime == Time.LAST_24_HOUR.ordinal){
                    xAxisValues.add(SimpleDateFormat("haa", Locale.US).format(data ?: Date()))
                }else {
                    val c = Calendar.getInstance()
                    c.setTime(data)
                    xAxisValues.add(
                        Constants.getNumberWithOrdinal(c.get(DATE)) + " "
                                + SimpleDateFormat("MMM, yy", Locale.US).format(data)
                    )
                }
            }

            val lineChart = binding.lineChart

            val xAxis = lineChart.getXAxis()
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)
            xAxis.setDrawGridLines(false)

            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.mainText, typedValue, true)
            val textColor: Int = typedValue.data

            lineChart.xAxis.textColor = textColor

            // Customize the y-axis (left)
            val leftAxis = lineChart.getAxisLeft()
            leftAxis.setDrawGridLines(true)
            leftAxis.textColor = textColor

            // Customize the y-axis (right)
            val rightAxis = lineChart.getAxisRight()
            rightAxis.setDrawGridLines(false)
            rightAxis.textColor = textColor

            lineChart.setDescription(null)

            lineChart.legend.setEnabled(false)

            lineChart.data = lineData

            val height = lineChart.height

            // As in the range builder, index 0 is assumed to be the left series because
            // setLeftAxisData runs first.
            val dataSetLeft = if (lineData.dataSetCount >= 1) {
                lineData.getDataSets()[0]
            } else {
                null
            }
            val dataSetRight = if (lineData.dataSetCount >= 2) {
                lineData.getDataSets()[1]
            } else {
                null
            }

            var gradientLeft: LinearGradient? = null
            dataSetLeft?.let {
                val yValuesLeft =
                    ArrayList<Entry>()
                val colorsLeft = ArrayList<Int>()

                for (i in 0 until it.entryCount) {
                    val entry: Entry = it.getEntryForIndex(i)
                    yValuesLeft.add(entry)
                }

                val maxYLeft = it.yMax
                val minYLeft = it.yMin

                val positionsLeft = ArrayList<Float>()

                for (entry in yValuesLeft.sortedBy { it.y }) {
                    colorsLeft.add(
                        Constants.ColorForValueNew(
                            mTwoAxisLeftSensorId, entry.y.toDouble(),
                            mParameterRangesAndSectionsArray
                        )
                    )
                    // Same scaling as the range builder: with a minimum of 10 and a maximum of 50,
                    // a reading of 30 sits at stop 0.5.
                    positionsLeft.add((entry.y - minYLeft) / (maxYLeft - minYLeft))
                }

                val maxLeft = lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(it.xMax, it.yMax)
                val minLeft = lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(it.xMin, it.yMin)
                if (colorsLeft.size >= 2) {
                    gradientLeft = LinearGradient(
                        0f, minLeft.y.toFloat(), 0f, maxLeft.y.toFloat(),
                        colorsLeft.toIntArray(), positionsLeft.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )
                }
            }
            var gradientRight: LinearGradient? = null
            dataSetRight?.let {
                val yValuesRight =
                    ArrayList<Entry>()
                val colorsRight = ArrayList<Int>()

                for (i in 0 until it.entryCount) {
                    val entry: Entry = it.getEntryForIndex(i)
                    yValuesRight.add(entry)
                }

                val maxYRight = it.yMax
                val minYRight = it.yMin

                val positionsRight = ArrayList<Float>()

                for (entry in yValuesRight.sortedBy { it.y }) {
                    colorsRight.add(
                        Constants.ColorForValueNew(
                            mTwoAxisRightSensorId, entry.y.toDouble(),
                            mParameterRangesAndSectionsArray
                        )
                    )
                    positionsRight.add((entry.y - minYRight) / (maxYRight - minYRight))
                }

                val maxRight = lineChart.getTransformer(YAxis.AxisDependency.RIGHT)
                    .getPixelForValues(it.xMax, it.yMax)
                val minRight = lineChart.getTransformer(YAxis.AxisDependency.RIGHT)
                    .getPixelForValues(it.xMin, it.yMin)
                if (colorsRight.size >= 2) {
                    gradientRight = LinearGradient(
                        0f, minRight.y.toFloat(), 0f, maxRight.y.toFloat(),
                        colorsRight.toIntArray(), positionsRight.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )

                }
            }
            // This listener class differs from the custom-range one; it receives both data sets in
            // the same holder form.
            val highlightListener =
                LoadTwoAxisChartValueListener(
                    lineChart,
                    this,
                    Ref.ObjectRef<ILineDataSet>().apply { element = dataSetLeft },
                    Ref.ObjectRef<ILineDataSet>().apply { element = dataSetRight }
                )

            lineChart.setOnChartValueSelectedListener(highlightListener)

            lineChart.renderer = AQILineChartRenderer(
                lineChart,
                lineChart.animator,
                lineChart.viewPortHandler,
                arrayOf(
                    gradientLeft ?: Constants.getDefaultLinearGradient(height.toFloat()),
                    gradientRight ?: Constants.getDefaultLinearGradient(height.toFloat())
                )
            )

            if (mDataChartTime == Time.LAST_HOUR.ordinal) {
                // Allow value drawing for every visible entry
                lineChart.setMaxVisibleValueCount(10000000)
            }

            lineChart.invalidate()
        } else {
            binding.lineChart.setData(null)
            binding.lineChart.invalidate()
        }
    }

    /**
     * Picks the request by period: last hour takes no date, last 24 hours uses the dated call
     * whenever the field mTwoAxisDataChartDateTime is non-empty, and week and month always pass
     * the date. Any other period yields an empty successful body, which has no "data" key and so
     * shows the error toast.
     */
    private suspend fun setRightAxisData(
        mDataChartTime: Int,
        serialNo: String,
        sensorId: Int,
        mDataChartDateTime: String,
        lineData: LineData,
    ) {

        val response: Response<JsonObject>
        try {
            response = if (mDataChartTime == Time.LAST_HOUR.ordinal) {
                mViewModel.getDeviceLastHourData(Constants.getAuthTokenString(), serialNo, sensorId)
            } else if (mDataChartTime == Time.LAST_24_HOUR.ordinal) {
                if (mTwoAxisDataChartDateTime.isNotEmpty()) {
                    mViewModel.getDeviceLast24HourData(
                        Constants.getAuthTokenString(),
                        serialNo,
                        sensorId,
                        mDataChartDateTime
                    )
                } else {
                    mViewModel.getDeviceLast24HourData(Constants.getAuthTokenString(), serialNo, sensorId)
                }
            } else if (mDataChartTime == Time.LAST_WEEK.ordinal) {
                mViewModel.getDeviceLastWeekData(
                    Constants.getAuthTokenString(),
                    serialNo,
                    sensorId,
                    mDataChartDateTime
                )
            } else if (mDataChartTime == Time.LAST_MONTH.ordinal) {
                mViewModel.getDeviceLastMonthData(
                    Constants.getAuthTokenString(),
                    serialNo,
                    sensorId,
                    mDataChartDateTime
                )
            } else {
                Response.success(JsonObject())
            }

        } catch (e: Throwable) {

            // On an exception the right set is left out of lineData; the left series already
            // loaded is still drawn by the builder.
            Constants.logErrorWithTag(
                this::class.java.simpleName,
                e.stackTraceToString()
            )
            Constants.showShortToast(
                this,
                getString(R.string.could_not_get_chart_data)
            )
            return
        }
        if (response.isSuccessful) {

            val jsonResponse = response.body()

            if (jsonResponse != null && !jsonResponse.isJsonNull) {
                if (jsonResponse.has("data")) {
                    // A "data" value that is not an object becomes null here, and the method then
                    // ends without a toast or a data set.
                    val jsonObject = jsonResponse.get("data")?.takeIf { it.isJsonObject }?.asJsonObject
                    if (jsonObject != null && !jsonObject.isJsonNull) {
                        // The "avrangearray" and "timearray" keys fall back to empty arrays when
                        // a response lacks either one.
                        var averageArray = jsonObject.get("avrangearray")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
                        val timeArray = jsonObject.get("timearray")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()

                        // The right series' times are reversed but not stored, so the X labels and
                        // the date labels come only from the left fetch in this path.
                        val timeList = JsonUtils.jsonArrayToList(timeArray) as ArrayList<Any>?
                        if (timeList != null) {
                            timeList.reverse()
                            JsonUtils.listToJsonArray(timeList)
                        }

                        val averageList = JsonUtils.jsonArrayToList(averageArray) as ArrayList<Any>?
                        if (averageList != null) {
                            averageList.reverse()
                            averageArray = JsonUtils.listToJsonArray(averageList) ?: JsonArray()
                        }

                        loadRightAxisChartDataset(averageArray ?: JsonArray(), lineData)

                    }
                } else {
                    Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))

                }
            } else {
                Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))

            }
        } else {
            Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))

        }
    }



    /**
     * Shows the first and last entries of the already reversed time list as dd/MM/yyyy; a one-item
     * list shows the same date twice. An empty list hides both text views, and nothing in this
     * class makes them visible again.
     */
    private fun setStartAndEndDate(timeList: ArrayList<*>) {

        if (timeList.isNotEmpty()) {
            // Parses with the 12-hour "hh" pattern, while loadTwoAxisChart uses "HH"; only the
            // date part is displayed here.
            val serverDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
            val showDataFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

            // Get the start date then format

            val startDate = serverDateFormat.parse(
                timeList[0].toString()
            )
            val startDateForDisplay = showDataFormat.format(startDate)

            // Get the end date then format

            var endDateForDisplay = startDateForDisplay
            if (timeList.size > 1) {
                val endDate = serverDateFormat.parse(
                    timeList[timeList.size - 1].toString()
                )

                endDateForDisplay = showDataFormat.format(endDate)
            }

            binding.txtChartTimeStartDate.setText(startDateForDisplay)
            binding.txtChartTimeEndDate.setText(endDateForDisplay)
        } else {
            binding.txtChartTimeStartDate.setVisibility(View.GONE)
            binding.txtChartTimeEndDate.setVisibility(View.GONE)
        }

    }

    /**
     * Preset right-axis version of the data set builder. It sizes the line and markers with the
     * sdp dimensions, while the range builders use the dp dimensions.
     */
    private fun loadRightAxisChartDataset(averageArray: JsonArray, lineData: LineData) {
        if (!averageArray.isEmpty) {
            val entries: ArrayList<Entry> = ArrayList()
            for (i in averageArray.withIndex()) {
                val pointValue: Float = i.value.asFloat
                entries.add(Entry(i.index.toFloat(), pointValue))
            }
            val dataSet = LineDataSet(
                entries,
                "LineChartRightAxis"
            ) // add entries to data set
            dataSet.setDrawCircles(false)
            dataSet.setDrawValues(false)
            dataSet.mode = Mode.HORIZONTAL_BEZIER
            dataSet.lineWidth = resources.getDimension(com.intuit.sdp.R.dimen._1sdp)
            dataSet.axisDependency = AxisDependency.RIGHT
            dataSet.setCircleRadius(6f);

            for (i in 0 until dataSet.entryCount) {
                if (!(i % 2 == 0)) {
                    val entry: Entry = dataSet.getEntryForIndex(i)
                    val d: VectorDrawableCompat? =
                        VectorDrawableCompat.create(
                            resources, R.drawable.ic_legend_2_axis_chart,
                            null
                        )

                    val globalCicleAqi = d?.getTargetByName(getString(R.string.circle)) as VectorDrawableCompat.VFullPath

                    globalCicleAqi.fillColor = Constants.ColorForValueNew(
                        mTwoAxisRightSensorId, entry.y.toDouble(),
                        mParameterRangesAndSectionsArray
                    )

                    val bitmap = Constants.drawableToBitmap(d)!!
                    val scaledImg = Bitmap.createScaledBitmap(
                        bitmap,
                        resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                        resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(), false
                    )
                    val dr = BitmapDrawable(resources, scaledImg)
                    entry.setIcon(dr);
                }
            }

            lineData.addDataSet(dataSet as ILineDataSet?)
        }
    }


    /**
     * Preset left-axis fetch, chosen by period the same way as setRightAxisData. It is the only
     * preset step that sets the date labels and mTwoAxisTimeArray, which loadTwoAxisChart needs
     * for its X labels.
     */
    private suspend fun setLeftAxisData(
        mDataChartTime: Int,
        serialNo: String,
        sensorId: Int,
        mDataChartDateTime: String,
        lineData: LineData,
    ) {

        val response: Response<JsonObject>
        try {
            response = if (mDataChartTime == Time.LAST_HOUR.ordinal) {
                mViewModel.getDeviceLastHourData(Constants.getAuthTokenString(), serialNo, sensorId)
            } else if (mDataChartTime == Time.LAST_24_HOUR.ordinal) {
                if (mTwoAxisDataChartDateTime.isNotEmpty()) {
                    mViewModel.getDeviceLast24HourData(
                        Constants.getAuthTokenString(),
                        serialNo,
                        sensorId,
                        mDataChartDateTime
                    )
                } else {
                    mViewModel.getDeviceLast24HourData(Constants.getAuthTokenString(), serialNo, sensorId)
                }
            } else if (mDataChartTime == Time.LAST_WEEK.ordinal) {
                mViewModel.getDeviceLastWeekData(
                    Constants.getAuthTokenString(),
                    serialNo,
                    sensorId,
                    mDataChartDateTime
                )
            } else if (mDataChartTime == Time.LAST_MONTH.ordinal) {
                mViewModel.getDeviceLastMonthData(
                    Constants.getAuthTokenString(),
                    serialNo,
                    sensorId,
                    mDataChartDateTime
                )
            } else {
                Response.success(JsonObject())
            }

        } catch (e: Throwable) {

            Constants.logErrorWithTag(
                this::class.java.simpleName,
                e.stackTraceToString()
            )
            Constants.showShortToast(
                this,
                getString(R.string.could_not_get_chart_data)
            )
            return
        }
        if (response.isSuccessful) {

            val jsonResponse = response.body()

            if (jsonResponse != null && !jsonResponse.isJsonNull) {
                if (jsonResponse.has("data")) {
                    val jsonObject = jsonResponse.get("data")?.takeIf { it.isJsonObject }?.asJsonObject
                    if (jsonObject != null && !jsonObject.isJsonNull) {
                        var averageArray = jsonObject.get("avrangearray")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
                        var timeArray = jsonObject.get("timearray")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()

                        val timeList = JsonUtils.jsonArrayToList(timeArray) as ArrayList<Any>?
                        if (timeList != null) {
                            timeList.reverse()
                            // The start and end dates are shown from the reversed list, so the
                            // start label is the first point drawn on the chart.
                            setStartAndEndDate(timeList)
                            timeArray = JsonUtils.listToJsonArray(timeList) ?: JsonArray()
                        }

                        // A body without "timearray" stores an empty array, which leaves the chart
                        // with no X labels even when values exist.
                        mTwoAxisTimeArray = timeArray

                        val averageList = JsonUtils.jsonArrayToList(averageArray) as ArrayList<Any>?
                        if (averageList != null) {
                            averageList.reverse()
                            averageArray = JsonUtils.listToJsonArray(averageList) ?: JsonArray()
                        }
                        loadLeftAxisChartDataset(averageArray ?: JsonArray(), lineData)

                    }
                } else {


                    Constants.showShortToast(
                        this,
                        getString(R.string.could_not_get_chart_data)
                    )
                }
            } else {


                Constants.showShortToast(
                    this,
                    getString(R.string.could_not_get_chart_data)
                )
            }
        } else {


            Constants.showShortToast(
                this,
                getString(R.string.could_not_get_chart_data)
            )
        }
    }

    /**
     * Preset left-axis version of the data set builder: one entry per index, with a colored
     * outer-circle marker on every odd index, bound to the left Y axis.
     */
    private fun loadLeftAxisChartDataset(averageArray: JsonArray, lineData: LineData) {

        if (!averageArray.isEmpty) {
            val entries: ArrayList<Entry> = ArrayList()
            for (i in averageArray.withIndex()) {
                val valueYLeft: Float = i.value.asFloat
                entries.add(Entry(i.index.toFloat(), valueYLeft))
            }

            val dataSet = LineDataSet(
                entries,
                "LineChartLeftAxis"
            ) // add entries to data set
            dataSet.setDrawCircles(false)
            dataSet.setDrawValues(false)
            dataSet.lineWidth = resources.getDimension(com.intuit.sdp.R.dimen._1sdp)
            dataSet.mode = Mode.HORIZONTAL_BEZIER
            dataSet.axisDependency = AxisDependency.LEFT

            for (i in 0 until dataSet.entryCount) {
                if (!(i % 2 == 0)) {
                    val entry: Entry = dataSet.getEntryForIndex(i)

                    val d: VectorDrawableCompat? =
                        VectorDrawableCompat.create(
                            resources, R.drawable.ic_legend_1_axis_chart,
                            null
                        )

                    val globalCicleAqi = d?.getTargetByName(getString(R.string.outer_circle)) as VectorDrawableCompat.VFullPath

                    globalCicleAqi.fillColor = Constants.ColorForValueNew(
                        mTwoAxisLeftSensorId, entry.y.toDouble(),
                        mParameterRangesAndSectionsArray
                    )

                    val bitmap = Constants.drawableToBitmap(d)!!
                    val scaledImg = Bitmap.createScaledBitmap(
                        bitmap,
                        resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                        resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(), false
                    )
                    val dr = BitmapDrawable(resources, scaledImg)
                    entry.setIcon(dr);
                }
            }

            lineData.addDataSet(dataSet as ILineDataSet?)
        }
    }

    /**
     * Called when need to handle the click of drop down items
     */
    override fun onItemClick(isFromParam1: Boolean, parameter: Parameter) {

        // Updates the sensor id, the parameter and the label for the axis named by the flag; the
        // id change also affects the next dropdown's excluded entry.
        if (isFromParam1) {
            mTwoAxisLeftSensorId = parameter.sensorid
            mTwoAxisLeftParameter = parameter
            binding.txtParam1.setText(parameter.sensorname)
        } else {
            mTwoAxisRightSensorId = parameter.sensorid
            mTwoAxisRightParameter = parameter
            binding.txtParam2.setText(parameter.sensorname)
        }

        // Every pick reloads both axes, using the stored custom range when one is active and the
        // preset period otherwise.
        if(isTwoAxisCustomDate){
            loadRangeDateDataTwoAxis(mCustomDateStartTwoAxis,mCustomDateEndTwoAxis,mCurrentRangeDateCountTwoAxis)
        }else {
            setTwoAxisChart(mDevice)
        }
    }
}
