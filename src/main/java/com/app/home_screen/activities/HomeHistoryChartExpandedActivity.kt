/*
 * Shows a landscape chart of one air-quality parameter's history for a location that arrives as
 * JSON in the launching intent, as either a bar chart or a line chart over one of three time
 * spans. The time tabs, the bar/line buttons and the parameter dropdown each update shared state
 * (homeChartTime, homeChartParameter, isLoadBarChart) and then call getHistoryDataForChart, which
 * starts loadHistoryDataForChart in the lifecycle scope with this activity. The public methods
 * loadHomeBarChart, loadHomeChart and setStartAndEndDate take fetched JSON arrays and draw the
 * chart, the WHO guideline line, the count of periods above it and the date range, then hide the
 * loading view. A saved flag lets the close button switch to portrait and finish without the
 * recreated activity forcing landscape again, and the share button sends a screenshot of the
 * window.
 */
package com.app.home_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ActivityHomeHistoryChartExpandedBinding
import com.app.databinding.DialogWhoGuidelineBinding
import com.app.home_screen.HomeViewModel
import com.app.home_screen.adapters.HistoryExpandedParametersDropdownAdapter
import com.app.home_screen.model.Location
import com.app.home_screen.model.Parameter
import com.app.home_screen.utils.charts.HomeParameterLineChartRenderer
import com.app.home_screen.utils.charts.HomeParameterMarkerView
import com.app.model.ParameterRangesAndSections
import com.app.model.WhoGuideline
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.LimitLine.LimitLabelPosition.RIGHT_BOTTOM
import com.github.mikephil.charting.components.LimitLine.LimitLabelPosition.RIGHT_TOP
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.gson.Gson
import com.google.gson.JsonArray
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Hilt's entry-point annotation lets this activity receive injected dependencies through the base
 * class it extends.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class HomeHistoryChartExpandedActivity : Hilt_HomeHistoryChartExpandedActivity() {
    /**
     * Inflated in onCreate before anything else runs. Every listener and chart method reaches its
     * views through this binding, so none of them may run earlier.
     */
    lateinit var binding: ActivityHomeHistoryChartExpandedBinding
    /**
     * Assigned in init. Nothing else in this class reads it.
     */
    lateinit var viewModel: HomeViewModel

    /**
     * Set in init only when the intent carries "locationHistoryExpanded". Every reload and the
     * parameter dropdown read it.
     */
    private lateinit var mCurrentLocation: Location
    /**
     * Besides choosing the span to load, this value picks the x-axis label format (hour of day for
     * 0, date otherwise) and the denominator of the above-guideline count.
     */
    private var homeChartTime = 0 // for 24hrs = 0, for 7 days = 1, for 30 days = 2
    /**
     * Starts as the default parameter. setChartOnParameterSelection changes its fields in place,
     * so this one object always holds the current selection that the tabs and chart buttons reload
     * with.
     */
    private var homeChartParameter = Parameter(sensorName = "AQI-IN", sensorData = 0.0, senDevId = "AQI-IN", sensorUnit = "IN-AQI")
    /**
     * Becomes true only when the close button is tapped. It is saved in onSaveInstanceState, so an
     * instance recreated by the portrait request does not ask for landscape again.
     */
    private var isOrientationChangedToFinish = false
    /**
     * Loaded from preferences in init. Every colour lookup for bars, line icons and gradient stops
     * uses it, and so does the dropdown adapter.
     */
    lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    /**
     * Set to true by the bar button and to false by the line button, each time before it reloads.
     * Nothing in this class reads it.
     */
    var isLoadBarChart = true

    /**
     * The orientation flag is restored before landscape is requested. Requesting landscape can
     * recreate the activity, and the flag has to survive that through the bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeHistoryChartExpandedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On a first launch the bundle is null, so the flag stays false and landscape is
        // requested.
        if (savedInstanceState != null) {
            isOrientationChangedToFinish = savedInstanceState.getBoolean("isOrientationChangedToFinish")
        }
        if (!isOrientationChangedToFinish) {
            // Changing requestedOrientation can recreate the activity. init then runs again in the
            // new instance and starts a fresh load.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        init()
    }
    /**
     * The order of steps matters. The ranges must be loaded before any chart asks for colours, and
     * the location must be parsed before the first getHistoryDataForChart call, which reads
     * mCurrentLocation.
     */
    private fun init() {
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        // for parameter ranges data
        val parameterRangesDataString = PreferenceManager.getStringPref(this, "parameter_ranges_data") ?: ""
        mParameterRangesAndSectionsArray = ParameterRangesHelper.getParameterRangesArrayFromJson(parameterRangesDataString) ?: arrayListOf()
        if (intent != null && intent.hasExtra("locationHistoryExpanded")) {
            // Gson builds the Location from the JSON string the caller put in the intent.
            mCurrentLocation = Gson().fromJson(intent.getStringExtra("locationHistoryExpanded"), Location::class.java)
        }
        // to load the chart data for selected time for home chart
        getHistoryDataForChart(homeChartTime, homeChartParameter.sensorName, homeChartParameter.senDevId, homeChartParameter.sensorUnit, mCurrentLocation)
        setListeners()
    }
    private fun setListeners() {
        // The flag is set before the portrait request. That request may recreate the activity, and
        // onSaveInstanceState must store true so the new instance does not force landscape again.
        binding.imgClose.setOnClickListener {
            isOrientationChangedToFinish = true
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            finish()
        }
        // Each time tab shows the loader, records its span, shows only its own underline and
        // reloads with the current parameter. This tab uses span 0.
        binding.txt24Hrs.setOnClickListener {
            binding.llLoadingHistoryDataChart.visibility = View.VISIBLE
            homeChartTime = 0
            binding.viewUnderline24Hrs.visibility = View.VISIBLE
            binding.viewUnderline7Days.visibility = View.GONE
            binding.viewUnderline30Days.visibility = View.GONE
            getHistoryDataForChart(homeChartTime, homeChartParameter.sensorName, homeChartParameter.senDevId, homeChartParameter.sensorUnit,mCurrentLocation)
        }

        // Same steps as the 24-hour tab with span 1. The loader stays visible until a chart method
        // hides it.
        binding.txt7Days.setOnClickListener {
            binding.llLoadingHistoryDataChart.visibility = View.VISIBLE
            homeChartTime = 1
            binding.viewUnderline24Hrs.visibility = View.GONE
            binding.viewUnderline7Days.visibility = View.VISIBLE
            binding.viewUnderline30Days.visibility = View.GONE
            getHistoryDataForChart(homeChartTime, homeChartParameter.sensorName, homeChartParameter.senDevId, homeChartParameter.sensorUnit,mCurrentLocation)
        }

        // Same steps with span 2. Any span other than 0 or 1 is counted and labelled as 30 days.
        binding.txt30Days.setOnClickListener {
            binding.llLoadingHistoryDataChart.visibility = View.VISIBLE
            homeChartTime = 2
            binding.viewUnderline24Hrs.visibility = View.GONE
            binding.viewUnderline7Days.visibility = View.GONE
            binding.viewUnderline30Days.visibility = View.VISIBLE
            getHistoryDataForChart(homeChartTime, homeChartParameter.sensorName, homeChartParameter.senDevId, homeChartParameter.sensorUnit,mCurrentLocation)
        }

        // A new popup and a new adapter are built on every tap.
        binding.llParamDropdownHistoryData.setOnClickListener {
            showHistoryDataParamDropdown(mCurrentLocation)
        }
        // Restyles both buttons: the line button gets the plain stroke background with its tint
        // cleared, and the bar button gets the rounded background tinted from the theme. It then
        // reloads with the current span and parameter.
        binding.imgBarChart.setOnClickListener {
            isLoadBarChart = true
            // Retrieve the drawable with the stroke
            var backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
            // Deselect button 1
            // Clear the background tint
            binding.imgLineChart.backgroundTintList = null
            binding.imgLineChart.background = backgroundDrawable

            // Select button 2
            backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg_less_rounded_corners)
            // Resolve the attribute to get the color
            val typedValue = TypedValue()
            // With resolveRefs set to true, typedValue.data holds the resolved colour value
            // itself. setColorFilter uses it with SRC_IN to tint the drawable's opaque area.
            this.theme.resolveAttribute(R.attr.bgDeviceIconReducedOpacity, typedValue, true)
            val colorResId = typedValue.data
            FilterHelper.setColorFilter(backgroundDrawable, colorResId, FilterHelper.Mode.SRC_IN)
            binding.imgBarChart.background = backgroundDrawable
            getHistoryDataForChart(homeChartTime, homeChartParameter.sensorName, homeChartParameter.senDevId, homeChartParameter.sensorUnit,mCurrentLocation)
        }
        // Mirror of the bar button: the bar button is reset to the stroke background and the line
        // button gets the tinted one before the reload.
        binding.imgLineChart.setOnClickListener {
            isLoadBarChart = false
            var backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
            // Deselect button 1
            // Clear the background tint
            binding.imgBarChart.backgroundTintList = null
            binding.imgBarChart.background = backgroundDrawable

            // Select button 2
            backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg_less_rounded_corners)
            // Resolve the attribute to get the color
            val typedValue = TypedValue()
            this.theme.resolveAttribute(R.attr.bgDeviceIconReducedOpacity, typedValue, true)
            val colorResId = typedValue.data
            FilterHelper.setColorFilter(backgroundDrawable, colorResId, FilterHelper.Mode.SRC_IN)
            binding.imgLineChart.background = backgroundDrawable
            getHistoryDataForChart(homeChartTime, homeChartParameter.sensorName, homeChartParameter.senDevId, homeChartParameter.sensorUnit,mCurrentLocation)
        }

        // A new dialog is inflated on each tap. Its window background is made transparent so that
        // only the layout's own background shows.
        binding.llWhoGuidelines.setOnClickListener {
            val dialogBinding = DialogWhoGuidelineBinding.inflate(layoutInflater)
            val whoGuidelineDialog = AlertDialog.Builder(this)
                .setView(dialogBinding.root)
                .create()

            dialogBinding.imgClose.setOnClickListener {
                whoGuidelineDialog.dismiss()
            }

            whoGuidelineDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            whoGuidelineDialog.show()
        }

        // Captures the screen, writes it to a file and opens the share chooser.
        binding.imgShare.setOnClickListener {
            shareScreenshot()
        }
    }

    // Method to share the screenshot of the view
    private fun shareScreenshot() {
        // Only IOException is caught, which covers failures writing the file. It is logged and the
        // user sees a toast.
        try {
            val bitmap = captureScreenshot()
            val file = saveScreenshot(bitmap)
            sendScreenshotIntent(file)
        } catch (e: IOException) {
            e.printStackTrace()
            Constants.showShortToast(this, this.getString(R.string.could_not_share_the_screen))
        }
    }

    // Method to send an intent to share the screenshot
    private fun sendScreenshotIntent(file: File) {
        // getUriForFile throws IllegalArgumentException if the authority does not match a declared
        // provider, or if the file lies outside that provider's configured paths.
        val uri = FileProvider.getUriForFile(this, "com.aqi.data.fileprovider", file)

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            // The read grant lets the app the user picks open the content URI without any storage
            // permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        startActivity(Intent.createChooser(shareIntent, "Share Screenshot"))
    }

    // Method to save screenshot as a file
    private fun saveScreenshot(bitmap: Bitmap): File {
        // The file name is fixed, so each share overwrites the previous screenshot in the external
        // cache directory.
        val file = File(this.externalCacheDir, "screenshot.png")
        val fileOutputStream = FileOutputStream(file)

        // Compress and save the bitmap
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()

        return file
    }

    // Method to capture the screenshot
    private fun captureScreenshot(): Bitmap {
        // The drawing cache is turned on just long enough to copy it. createBitmap returns a
        // separate bitmap, so the result stays valid after the cache is turned off.
        val view = window.decorView.rootView
        view.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false
        return bitmap
    }


    /**
     * The anchor is measured with UNSPECIFIED specs to get its natural size. The popup is then 1.5
     * times as wide and 5 times as tall: for example, a 200×40 anchor gives a 300×200 popup.
     */
    private fun showHistoryDataParamDropdown(location: Location?) {
        val inflater: LayoutInflater = layoutInflater
        val listPopupWindowDropdowns = inflater.inflate(R.layout.dropdown_year_home, null)

        // Measure the dropdown anchor to size the popup
        binding.llParamDropdownHistoryData.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = (binding.llParamDropdownHistoryData.measuredWidth * 1.5).toInt()
        val height = binding.llParamDropdownHistoryData.measuredHeight * 5

        // Initialize a new instance of popup window
        val mPopupWindow = PopupWindow(
            listPopupWindowDropdowns,
            width,
            height
        )
        // With outside touches enabled and a background set, a tap outside the popup dismisses it.
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners))
        mPopupWindow.showAsDropDown(binding.llParamDropdownHistoryData)
        // The list lays out one parameter per row, top to bottom.
        val rvFirstParamYears = listPopupWindowDropdowns.findViewById<View>(R.id.recycler_years) as RecyclerView
        rvFirstParamYears.layoutManager = LinearLayoutManager(this)
        val mParamNameList = ArrayList<Parameter>()
        // Only parameters for which Constants.isInTopSixParameters returns true are listed. A null
        // location gives an empty list.
        if (location != null) {
            for (param in location.airquality) {
                if (Constants.isInTopSixParameters(param.senDevId,true)) {
                    mParamNameList.add(param)
                }
            }
        }

        val adapter =
            HistoryExpandedParametersDropdownAdapter(mParamNameList, this, mPopupWindow, mParameterRangesAndSectionsArray)
        rvFirstParamYears.adapter = adapter
    }

    /**
     * Copies the picked parameter's fields into homeChartParameter instead of replacing the
     * object, so later tab and chart-type reloads use the new parameter. The unit label reads the
     * name in upper case followed by the unit in parentheses: name "abc" with unit "u" gives "ABC
     * (u)".
     */
    fun setChartOnParameterSelection(parameter: Parameter) {
        binding.llLoadingHistoryDataChart.visibility = View.VISIBLE
        homeChartParameter.apply {
            senDevId = parameter.senDevId
            sensorName = parameter.sensorName
            sensorUnit = parameter.sensorUnit
            sensorData = parameter.sensorData
            binding.txtParamHistoryData.text = sensorName.uppercase(Locale.ROOT)
            // FIRST_STRONG makes the text direction follow the first strong directional character,
            // so mixed-direction text is laid out as expected.
            binding.txtHistoryDataUnit.textDirection = View.TEXT_DIRECTION_FIRST_STRONG
            binding.txtHistoryDataUnit.text = "${sensorName.uppercase(Locale.ROOT)} ($sensorUnit)"
        }
        // to load the chart data for selected time for home chart
        getHistoryDataForChart(homeChartTime, parameter.sensorName, parameter.senDevId, parameter.sensorUnit,mCurrentLocation)
    }

    /**
     * The launch is tied to the activity lifecycle and is cancelled when the activity is
     * destroyed. A null location starts nothing, and the loader stays visible. Note the argument
     * order: senDevId and sensorUnit come before sensorName.
     */
    private fun getHistoryDataForChart(chartTime: Int, sensorName: String, senDevId: String, sensorUnit: String, location: Location?) {
        lifecycleScope.launch {
            location?.let { loadHistoryDataForChart(this@HomeHistoryChartExpandedActivity, chartTime, it, senDevId, sensorUnit, sensorName) }
        }
    }
     /**
      * The first and last items fill the min and max labels as "on <raw text>" and the date views
      * as dd/MM/yyyy. With one item, both ends show the same value. With an empty list, only the
      * date views are hidden, and the min and max labels keep their earlier text. parse throws if
      * an item does not match the input pattern.
      */
     fun setStartAndEndDate(timeArrayList: ArrayList<*>) {
        if (timeArrayList.isNotEmpty()) {
            val currentFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
            val newFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val formattedDateStart = newFormat.format(currentFormat.parse(timeArrayList[0].toString())!!)
            binding.txtMinTime.text = "on ${timeArrayList[0]}"
            if (timeArrayList.size > 1) {
                binding.txtMaxTime.text = "on ${timeArrayList[timeArrayList.lastIndex]}"
                val formattedDateEnd = newFormat.format(currentFormat.parse(timeArrayList[timeArrayList.lastIndex].toString())!!)
                binding.txtChartTimeStartDate.text = formattedDateStart
                binding.txtChartTimeEndDate.text = formattedDateEnd
            } else {
                binding.txtMaxTime.text = "on ${timeArrayList[0]}"
                binding.txtChartTimeStartDate.text = formattedDateStart
                binding.txtChartTimeEndDate.text = formattedDateStart
            }

        } else {
            binding.txtChartTimeStartDate.visibility = View.GONE
            binding.txtChartTimeEndDate.visibility = View.GONE
        }
    }



    /**
     * Each averageArray item becomes a bar at x equal to its index, and the timeArray item at the
     * same index becomes that bar's label, so the two arrays must line up. daysAverageArrayList is
     * used only for the guideline count when the span is 7 or 30 days.
     */
    fun loadHomeBarChart(averageArray: JsonArray, timeArray: JsonArray, sensorName: String, senDevId: String , sensorUnit: String , daysAverageArrayList: ArrayList<Double>) {
        val entries = ArrayList<BarEntry>()
        val xAxisValues = ArrayList<String>()
        for ((index , age) in averageArray.withIndex()) {
            val agePercent = age.asFloat
            entries.add(BarEntry(index.toFloat(),agePercent))
        }

        for (date in timeArray) {
            // A new formatter is created for each item. For span 0, the "haa" pattern turns hour
            // 13 into "1PM"; the other spans show only the date part.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val d = format.parse(date.asString)
            if (homeChartTime == 0){
                val format2 = SimpleDateFormat("haa", Locale.US)
                val time = format2.format(d ?: Date())
                xAxisValues.add(time)
            }else {
                val format2 = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val time = format2.format(d)
                xAxisValues.add(time)
            }
        }
        val barChart = binding.barChartHome
        // Set up the X-axis
        barChart.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)
        // A missing "smallest_width" preference becomes "0", so it gets the smaller label size.
        // Only values of 600 and above get the larger size.
        val predefinedScreenValue = PreferenceManager.getStringPref(this, "smallest_width") ?: "0"
        // Set text size of X-axis labels
        barChart.xAxis.textSize =  if (predefinedScreenValue.toInt() < 600 ) resources.getDimension(R.dimen.sp_3_5) else resources.getDimension(R.dimen.sp_5)
        barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Hide/show grid lines
        barChart.xAxis.setDrawGridLines(false)
        // Remove the X-axis line
        barChart.xAxis.setDrawAxisLine(false)
        // Resolve the main text color from the theme
        val typedValue = TypedValue()
        // Resolves the theme's main text colour so the axis labels follow the current theme.
        this.theme.resolveAttribute(R.attr.mainText, typedValue, true)
        val colorResId = typedValue.data

        barChart.xAxis.textColor = colorResId

        // Hide legend, description and right axis
        barChart.legend.isEnabled = false
        // Setting the description to null stops the chart from drawing description text.
        barChart.description = null
        barChart.axisRight.isEnabled = false
        barChart.axisLeft.textColor = colorResId
        barChart.axisLeft.setDrawAxisLine(false)
        barChart.axisLeft.textSize =  if (predefinedScreenValue.toInt() < 600 ) resources.getDimension(R.dimen.sp_3_5) else resources.getDimension(R.dimen.sp_5)

        val barDataSet = BarDataSet(entries, "Bar Chart")
        val colorList = ArrayList<Int>()
        // Each bar is coloured by the band its value falls into, looked up from the sensor id that
        // senDevId and sensorUnit map to.
        for (i in 0 until barDataSet.entryCount) {
            val entry = barDataSet.getEntryForIndex(i)
            colorList.add(Constants.ColorForValueNew(Constants.getSensorIdFromSenDevId(this, senDevId, sensorUnit), entry.y.toDouble(),mParameterRangesAndSectionsArray))
        }

        barDataSet.colors = colorList
        barDataSet.setDrawValues(false)

        // marker view
        val mv = HomeParameterMarkerView(this, R.layout.home_params_marker_view,senDevId , timeArray)
        mv.setChartView(barChart)
        barChart.marker = mv

        val barData = BarData(barDataSet)
        barChart.data = barData
        // For WHO guideline line
        if (senDevId.equals(getString(R.string.sendevid_aqi_in),true)) {
            binding.clWhoGuidelineHistoryData.visibility = View.GONE
            binding.dividerAverageSection.visibility = View.GONE
            binding.llWhoGuidelines.visibility = View.GONE
            barChart.axisLeft.removeAllLimitLines() //removing all limitline
        } else {
            binding.clWhoGuidelineHistoryData.visibility = View.VISIBLE
            binding.dividerAverageSection.visibility = View.VISIBLE
            binding.llWhoGuidelines.visibility = View.VISIBLE
            val whoGuideline = Constants.getWHOGuidelineValueForSenDevId(this, senDevId, sensorUnit)
            // The axis range is read after the data is assigned, so it reflects this data set's
            // minimum and maximum.
            val yMin =  barChart.axisLeft.axisMinimum
            val yMax =  barChart.axisLeft.axisMaximum

            barChart.axisLeft.setDrawLimitLinesBehindData(false)
            barChart.axisLeft.removeAllLimitLines() //removing all limitline

            val guidelineValue = whoGuideline.guidelineValue
            // The line is placed at the guideline clamped into the axis range, and its label is
            // the guideline cut to an integer.
            val upperLimit: LimitLine = LimitLine(getLimitLineValue(yMin , yMax, guidelineValue ), guidelineValue.toInt().toString())
            upperLimit.lineWidth = resources.getDimension(R.dimen.dp_0_5)
            upperLimit.lineColor = ContextCompat.getColor(this, R.color.devices_who_blue)
            upperLimit.textColor = ContextCompat.getColor(this, R.color.devices_who_blue)
            // If the line was clamped down because the guideline is above the axis maximum, the
            // label goes below the line; otherwise it goes above. Example: axis 0–50 with
            // guideline 75 puts the line at 50 with RIGHT_BOTTOM, while guideline 15 puts it at 15
            // with RIGHT_TOP.
            upperLimit.labelPosition = if (getLimitLineValue(yMin , yMax, guidelineValue ) < guidelineValue) RIGHT_BOTTOM else RIGHT_TOP
            barChart.axisLeft.addLimitLine(upperLimit)

            setHoursAboveWhoGuidelineForBarChart(entries,whoGuideline,homeChartTime,daysAverageArrayList)
            binding.txtTextWhoGuideline.text = whoGuideline.guidelineText
        }

        // Redraws the chart, shows it in place of the line chart and hides the loader.
        barChart.invalidate()
        binding.lineChartHome.visibility = View.GONE
        binding.barChartHome.visibility = View.VISIBLE
        binding.llLoadingHistoryDataChart.visibility = View.GONE
    }

    /**
     * Uses the same label and axis setup as the bar chart. It differs in the line style, the
     * coloured dot icons on odd points, the custom renderer, and a colour gradient along the line
     * built from the value bands.
     */
    fun loadHomeChart(averageArray: JsonArray, timeArray: JsonArray, sensorName: String, senDevId: String , sensorUnit: String ,daysAverageArrayList: ArrayList<Double>) {
        val entries = ArrayList<Entry>()
        val xAxisValues = ArrayList<String>()
        for ((index , age) in averageArray.withIndex()) {
            val agePercent = age.asFloat
            entries.add(Entry(index.toFloat(),agePercent))
        }

        for (date in timeArray) {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val d = format.parse(date.asString)
            if (homeChartTime == 0){
                val format2 = SimpleDateFormat("haa", Locale.US)
                val time = format2.format(d ?: Date())
                xAxisValues.add(time)
            }else {
                val format2 = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val time = format2.format(d)
                xAxisValues.add(time)
            }
        }
        val lineChart = binding.lineChartHome
        // Set up the X-axis
        val xAxis = lineChart.xAxis
        xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)
        val predefinedScreenValue = PreferenceManager.getStringPref(this, "smallest_width") ?: "0"
        // Set text size of X-axis labels
        lineChart.xAxis.textSize =  if (predefinedScreenValue.toInt() < 600 ) resources.getDimension(R.dimen.sp_3_5) else resources.getDimension(R.dimen.sp_5)
        lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Hide/show grid lines
        lineChart.xAxis.setDrawGridLines(false)
        // Remove the X-axis line
        lineChart.xAxis.setDrawAxisLine(false)
        // Resolve the main text color from the theme
        val typedValue = TypedValue()
        this.theme.resolveAttribute(R.attr.mainText, typedValue, true)
        val colorResId = typedValue.data
        lineChart.xAxis.textColor = colorResId
        // Hide legend, description and right axis
        lineChart.legend.isEnabled = false
        lineChart.description = null
        lineChart.axisRight.isEnabled = false
        lineChart.axisLeft.textColor  = colorResId
        lineChart.axisLeft.setDrawAxisLine(false)
        lineChart.axisLeft.textSize =  if (predefinedScreenValue.toInt() < 600 ) resources.getDimension(R.dimen.sp_3_5) else resources.getDimension(R.dimen.sp_5)

        // Only vertical scaling is turned off, so pinch zoom works only along the x axis.
        lineChart.isScaleYEnabled = false
        val dataset = LineDataSet(entries, "LineChart")


        dataset.setDrawCircles(false)
        dataset.setDrawCircleHole(false)
        dataset.circleRadius= 6F
        dataset.color = ContextCompat.getColor(this,R.color.chart_legend_location)
        dataset.lineWidth = resources.getDimension(R.dimen.dp_1)
        // HORIZONTAL_BEZIER draws a smooth curve between points without adding vertical overshoot
        // at each point.
        dataset.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        dataset.setDrawValues(false)
        dataset.setDrawHorizontalHighlightIndicator(false)
        // The highlight line is drawn dashed: 10 units on, 5 units off, starting with no phase
        // offset.
        dataset.enableDashedHighlightLine(10f, 5f, 0f)
        dataset.highLightColor =  ContextCompat.getColor(this,R.color.chart_legend_location)
        // Only odd indices (1, 3, 5 and so on) get an icon, so 24 points carry 12 dots. Each dot's
        // outer ring takes the band colour of its value, its centre is white, and it is scaled to
        // a dp_10 square.
        for (i in 0 until dataset.entryCount){
            if (i % 2 != 0){
                val entry = dataset.getEntryForIndex(i)
                // Set the color for each thumb
                val layerDrawable = ContextCompat.getDrawable(this,R.drawable.thumb_circular_seekbar) as LayerDrawable
                val outerCircle = layerDrawable.findDrawableByLayerId(R.id.outer_circle)
                val innerCircle = layerDrawable.findDrawableByLayerId(R.id.inner_circle)

                FilterHelper.setColorFilter(outerCircle, Constants.ColorForValueNew(Constants.getSensorIdFromSenDevId(this,senDevId,sensorUnit), entry.y.toDouble(),mParameterRangesAndSectionsArray),  FilterHelper.Mode.SRC_IN)
                FilterHelper.setColorFilter(innerCircle,  Color.WHITE, FilterHelper.Mode.SRC_IN)

                entry.icon = BitmapDrawable(resources, Bitmap.createScaledBitmap(Constants.drawableToBitmap(layerDrawable)!!, resources.getDimension(R.dimen.dp_10).toInt(),resources.getDimension(R.dimen.dp_10).toInt(),false))
            }
        }

        val highlightIndicatorDrawable = ContextCompat.getDrawable(this, R.drawable.ic_chart_highlight)
        // The custom renderer is installed before paintRender is read below, so the gradient
        // shader goes onto the paint this renderer draws the line with.
        lineChart.renderer = HomeParameterLineChartRenderer(lineChart, lineChart.animator, lineChart.viewPortHandler,
            highlightIndicatorDrawable!!, sensorName, sensorUnit)
        val mv = HomeParameterMarkerView(this, R.layout.home_params_marker_view,senDevId , timeArray)
        mv.setChartView(lineChart)
        lineChart.marker = mv
        val colorList =  ArrayList<Int>()
        // chart colors
        val maxy = dataset.yMax
        val miny = dataset.yMin
        val positionArray =  ArrayList<Float>()




        // Colours and stop positions are built from the values sorted ascending, so the stops run
        // from lowest to highest. Each position is (y − min) / (max − min): with min 10 and max
        // 50, a value of 30 gives 0.5.
        val entriesOrder = entries.sortedBy { it.y }
        for (i in entriesOrder.indices){
            colorList.add(Constants.ColorForValueNew(Constants.getSensorIdFromSenDevId(this,senDevId,sensorUnit), entriesOrder[i].y
                .toDouble(),mParameterRangesAndSectionsArray))
            val range = maxy - miny
            val position = (entriesOrder[i].y  - miny)/range

            positionArray.add(position)
        }

        val renderer = lineChart.renderer
        val paint = renderer.paintRender
        val height = lineChart.height
        val data = LineData(dataset)
        // The data is assigned before the pixel lookups, so the transformer converts values using
        // this data set's range.
        lineChart.data = data
        // yPixelMin is the screen point of the highest value and sits near the top. yPixelMax is
        // the point of the lowest value and sits near the bottom. The gradient runs from the
        // bottom up, matching the sorted colours.
        val yPixelMin = lineChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(dataset.xMax, dataset.yMax)
        val yPixelMax = lineChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(dataset.xMin, dataset.yMin)


        // LinearGradient needs at least two colours, so a single-point data set gets no gradient.
        if (colorList.size >= 2) {
            paint.shader = LinearGradient(
                0f,
                yPixelMax.y.toFloat(),
                0f,
                yPixelMin.y.toFloat(),
                colorList.toIntArray(),
                positionArray.toFloatArray(),
                Shader.TileMode.CLAMP
            )
        }
        // For WHO guideline line
        if (senDevId.equals(getString(R.string.sendevid_aqi_in),true)) {
            binding.clWhoGuidelineHistoryData.visibility = View.GONE
            binding.dividerAverageSection.visibility = View.GONE
            binding.llWhoGuidelines.visibility = View.GONE
            lineChart.axisLeft.removeAllLimitLines() //removing all limitline
        } else {
            binding.clWhoGuidelineHistoryData.visibility = View.VISIBLE
            binding.dividerAverageSection.visibility = View.VISIBLE
            binding.llWhoGuidelines.visibility = View.VISIBLE
            val whoGuideline = Constants.getWHOGuidelineValueForSenDevId(this, senDevId, sensorUnit)
            val yMin =  lineChart.axisLeft.axisMinimum
            val yMax =  lineChart.axisLeft.axisMaximum

            lineChart.axisLeft.setDrawLimitLinesBehindData(false)
            lineChart.axisLeft.removeAllLimitLines() //removing all limitline

            val guidelineValue = whoGuideline.guidelineValue
            val upperLimit: LimitLine = LimitLine( getLimitLineValue(yMin , yMax, guidelineValue ), guidelineValue.toInt().toString())
            upperLimit.lineWidth = resources.getDimension(R.dimen.dp_0_5)
            upperLimit.lineColor = ContextCompat.getColor(this, R.color.devices_who_blue)
            upperLimit.textColor = ContextCompat.getColor(this, R.color.devices_who_blue)
            upperLimit.labelPosition = if (getLimitLineValue(yMin , yMax, guidelineValue ) < guidelineValue) RIGHT_BOTTOM else RIGHT_TOP
            lineChart.axisLeft.addLimitLine(upperLimit)

            // Counts the hours or days above the guideline and fills in the count, the denominator
            // and the unit.
            setHoursAboveWhoGuideline(entries,whoGuideline,homeChartTime,daysAverageArrayList)
            binding.txtTextWhoGuideline.text = whoGuideline.guidelineText
        }

        lineChart.invalidate()
        binding.lineChartHome.visibility = View.VISIBLE
        binding.barChartHome.visibility = View.GONE
        binding.llLoadingHistoryDataChart.visibility = View.GONE
    }

    /**
     * For span 0, it counts entries whose value is strictly above the guideline, among indices 0
     * to 23 only. For other spans, it counts the day averages above the guideline. Example:
     * guideline 15 with values 10, 20 and 30 gives 2. Any span other than 0 or 1 gets "/30".
     */
    private fun setHoursAboveWhoGuidelineForBarChart(entries: ArrayList<BarEntry>, whoGuideline: WhoGuideline, chartTime: Int, daysAverageArrayList: ArrayList<Double>) {
        var hoursAboveWhoGuideline = 0
        if (chartTime == 0){
            for ((index , hour) in entries.withIndex()){
                if (hour.y > whoGuideline.guidelineValue && index <= 23) {
                    hoursAboveWhoGuideline +=1
                }
            }
        }
        else {
            for (day in daysAverageArrayList){
                if (day > whoGuideline.guidelineValue) {
                    hoursAboveWhoGuideline +=1
                }
            }
        }
        binding.txtHoursAboveWhoGuideline.text = hoursAboveWhoGuideline.toString()
        binding.txtTotalHoursWhoGuideline.text = when(chartTime){
            0 -> "/24"
            1 -> "/7"
            else -> "/30"
        }
        binding.txtHoursDays.text = if (chartTime == 0) this.getString(R.string.hours) else this.getString(R.string.days)
    }



    /**
     * Same rules as the bar-chart version, applied to line entries. Keep the two in step when
     * changing either one.
     */
    private fun setHoursAboveWhoGuideline(entries: ArrayList<Entry>, whoGuideline: WhoGuideline, chartTime: Int, daysAverageArrayList: ArrayList<Double>) {
        var hoursAboveWhoGuideline = 0
        if (chartTime == 0){
            for ((index , hour) in entries.withIndex()){
                if (hour.y > whoGuideline.guidelineValue && index <= 23) {
                    hoursAboveWhoGuideline +=1
                }
            }
        }
        else {
            for (day in daysAverageArrayList){
                if (day > whoGuideline.guidelineValue) {
                    hoursAboveWhoGuideline +=1
                }
            }
        }
        binding.txtHoursAboveWhoGuideline.text = hoursAboveWhoGuideline.toString()
        binding.txtTotalHoursWhoGuideline.text = when(chartTime){
            0 -> "/24"
            1 -> "/7"
            else -> "/30"
        }
        binding.txtHoursDays.text = if (chartTime == 0) this.getString(R.string.hours) else this.getString(R.string.days)
    }

    // Keeps the guideline line inside the visible axis range
    private fun getLimitLineValue(yMin: Float, yMax: Float, guidelineValue: Float): Float {
        val finalValue = if (yMin > guidelineValue) {
            yMin
        } else if (yMax < guidelineValue) {
            yMax
        } else {
            guidelineValue
        }

        return finalValue
    }

    /**
     * Saves the close flag so that an instance recreated after the portrait request skips the
     * landscape request in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isOrientationChangedToFinish", isOrientationChangedToFinish)
    }
}
