/*
 * Draws a landscape line chart that compares one location's history for a chosen parameter and
 * time span with the next larger region above it, and writes how many times higher or lower the
 * location's average is. onCreate locks landscape and calls init, which parses the Location from
 * the intent and calls setChart; setChart fetches the location series and then the region series
 * into one shared LineData before setLocationComparisonLineChartData sets up the axes, gradients,
 * markers and summary text. The parameter and time dropdowns change mCurrentParameter or
 * mCurrentTime and run setChart again. A second path, onClickSearchItem into setChartAndLegend,
 * fills the three slots of arrayOfLocations, fetches 24-hour history for each in turn and ends in
 * loadChart. The share button saves a screenshot of the window and offers it through a share
 * chooser.
 */
package com.app.home_screen.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.app.R
import com.app.databinding.ActivityHomeComparisonChartExpandedBinding
import com.app.home_screen.HomeViewModel
import com.app.home_screen.adapters.HomeComparisonSearchPopupAdapter
import com.app.home_screen.model.Location
import com.app.home_screen.model.Parameter
import com.app.home_screen.utils.charts.HomeComparisonExpandedMarkerView
import com.app.model.ParameterRangesAndSections
import com.app.ranking_screen.utils.RankingParameterLineChartRenderer
import com.app.utils.Constants
import com.app.utils.JsonUtils
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.app.utils.charts.AQILineChartRenderer
import com.devs.vectorchildfinder.VectorChildFinder
import com.devs.vectorchildfinder.VectorDrawableCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * Hilt-injected activity that also receives search picks through
 * HomeComparisonSearchPopupAdapter.OnClickListener; onClickSearchItem puts those picks into
 * arrayOfLocations and redraws the multi-location chart.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class HomeComparisonChartExpandedActivity : Hilt_HomeComparisonChartExpandedActivity(),
    HomeComparisonSearchPopupAdapter.OnClickListener {
    /**
     * Length of the longest hour-label list built by the three 24-hour fetchers. Only those
     * fetchers write it, and only when a new list is longer, so it never shrinks while the
     * activity lives.
     */
    var maxXAxisListSize = 0
    /**
     * Timestamp array of the longer of the two comparison series from the latest setChart run.
     * setLocationComparisonLineChartData turns it into x-axis labels, and the comparison markers
     * receive it to label the selected point.
     */
    var maxTimeArrayComparison: JsonArray = JsonArray()
    /**
     * Reset to 0 by setChart before each run, so the first array a run parses always replaces an
     * array from an earlier run. Example: the location returns 24 points and the region 23, so the
     * location's 24 timestamps are kept.
     */
    var maxXAxisListSizeComparison = 0

    /**
     * View binding; it is inflated in onCreate before init, and every later method reads views
     * through it.
     */
    private lateinit var binding: ActivityHomeComparisonChartExpandedBinding

    /**
     * Parsed parameter ranges that Constants.ColorForValueNew uses to color each value and that
     * setParamDropdown uses to look up display names; init sets it to an empty list when parsing
     * yields null.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    private lateinit var preferenceManager: PreferenceManager
    /**
     * Set to true only just before the activity forces portrait and finishes. It is saved in
     * onSaveInstanceState, so if that orientation change recreates the activity, onCreate does not
     * force landscape again.
     */
    private var isOrientationChangedToFinish = false
    /**
     * Source of the history calls; it is obtained through ViewModelProvider in init, so it lasts
     * through activity recreation.
     */
    private lateinit var viewModel: HomeViewModel // Reference to the ViewModel


    /**
     * Deserialized from the "location" intent extra in init. setChart, the summary text, the
     * parameter dropdown and the comparison markers all read it, so nothing may touch it before
     * init runs.
     */
    lateinit var mCurrentLocation: Location
    /**
     * Parameter shown until the user picks another; its senDevId goes to every comparison history
     * request, and its senDevId and sensorUnit pick the color ranges.
     */
    private var mCurrentParameter: Parameter =
        Parameter("AQI-IN", 0.0, "AQI-IN", "IN-AQI")
    /**
     * Time span code: 0 asks for the last 24 hours, 1 for the last week, 2 for the last month. Any
     * other value sends no request and keeps the placeholder response. setTimeDropDown stores the
     * picked list position here.
     */
    private var mCurrentTime: Int = 0
    /**
     * Average from the region response; setLocationComparisonLineChartData divides by it, or into
     * it, to get the ratio in the summary.
     */
    private var cityAvg: Double = 0.0
    /**
     * Average from the location response; it is 0.0 when the avgValue field is not numeric.
     */
    private var nearestLocationAvg: Double = 0.0
    /**
     * Name, or in the fallback case the locationId, of the comparison region. The region request
     * sends it as locationID, and it is the region's label on the chart and in the summary.
     */
    private var cityStateCountryName: String = ""

    /**
     * Three fixed slots for the multi-location chart, where null marks an empty slot.
     * onClickSearchItem fills the first empty slot and never changes the size, so index 0, 1 and 2
     * always exist.
     */
    var arrayOfLocations: ArrayList<Location?> = arrayListOf(null, null, null)

    /**
     * Series for slots 0 to 2, built by call24HourHistoryForLocation1 to 3. setChartAndLegend
     * clears all of them before fetching, and loadChart adds only those that are not null.
     */
    private var chartDataset1: LineDataSet? = null
    private var chartDataset2: LineDataSet? = null
    private var chartDataset3: LineDataSet? = null

    /**
     * Hour labels of the longest 24-hour series; the fetchers replace its contents in place with
     * clear and addAll rather than assigning a new list.
     */
    private val maxXAxisValues: ArrayList<String> = ArrayList()
    /**
     * Raw timestamps that match maxXAxisValues; loadChart passes them to the markers.
     */
    private var maxTimeArray: JsonArray = JsonArray()


    /**
     * The binding has to be inflated and set as content before init, because init and every
     * listener read views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeComparisonChartExpandedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Restores the flag before the orientation decision below, so a recreation started by the
        // closing portrait switch sees true.
        savedInstanceState?.let {
            isOrientationChangedToFinish = it.getBoolean("isOrientationChangedToFinish")
        }

        // Setting requestedOrientation can cause a configuration change that recreates the
        // activity; the flag keeps a closing activity from being forced back into landscape.
        if (!isOrientationChangedToFinish) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        init()
    }

    /**
     * Order matters: the parameter ranges must load before any chart work, because the gradient
     * and icon colors read them, and mCurrentLocation must be parsed before setChart uses it.
     */
    private fun init() {
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        preferenceManager = PreferenceManager(this@HomeComparisonChartExpandedActivity)
        // Retrieve the stored parameter ranges JSON
        val jsonParameterRangesAndSections =
            preferenceManager.getStringPref("parameter_ranges_data")

        // The elvis fallback gives later code an empty list and never null.
        mParameterRangesAndSectionsArray =
            ParameterRangesHelper.getParameterRangesArrayFromJson(jsonParameterRangesAndSections)
                ?: ArrayList()

        if (intent != null) {
            val locationString = intent.getStringExtra("location")
            // A TypeToken is used so Gson can build a Location from the JSON string that the
            // caller put in the extra.
            val type = object : TypeToken<Location>() {}.type
            mCurrentLocation = Gson().fromJson(locationString, type)
        }

        setRecyclerViews()
        setListeners()

        // Once layout has run, the status bar height is known, so the selection bar gets it as top
        // padding and the chart content gets it on top plus dp_20 on the left, right and bottom.
        binding.clContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.clSelection.setPadding(
                    0,
                    Constants.getStatusBarHeight(this@HomeComparisonChartExpandedActivity),
                    0,
                    0
                )
                binding.clChartContent.setPadding(
                    resources.getDimension(R.dimen.dp_20).toInt(),
                    Constants.getStatusBarHeight(this@HomeComparisonChartExpandedActivity),
                    resources.getDimension(R.dimen.dp_20).toInt(),
                    resources.getDimension(R.dimen.dp_20).toInt()
                )
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    binding.clSelection.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 500)
            }
        })
        // setChart runs after the listeners and layout hook are in place; the data arrives later
        // from a coroutine.
        setChart()

    }

    /**
     * Starts a comparison run: it shows the loader, makes an empty LineData and resets the
     * longest-array size, and then a lifecycleScope coroutine, which is cancelled when the
     * activity is destroyed, fetches the location series and then the region series one after the
     * other. Each fetch adds its dataset only on success, so the location is dataset 0 and the
     * region dataset 1 when both succeed. If the location fetch fails, the region becomes dataset
     * 0.
     */
    private fun setChart() {
        binding.llLoadingCompareDataChart.visibility = View.VISIBLE

        val lineData = LineData()
        // Without this reset, a longer array from an earlier time span would still win the length
        // check, and a 24-point array could keep hour labels on a 7-point week chart.
        maxXAxisListSizeComparison = 0

        lifecycleScope.launch {
            setNearestLocationComparisonData(
                mCurrentLocation,
                lineData,
                mCurrentTime,
                mCurrentParameter.senDevId
            )
            setCityStateCountryComparisonData(
                mCurrentLocation,
                lineData,
                mCurrentTime,
                mCurrentParameter.senDevId
            )
            // Runs even when both fetches failed; the chart then gets an empty LineData and the
            // summary still uses whatever averages are stored.
            setLocationComparisonLineChartData(lineData)
        }

    }

    /**
     * Builds x-axis labels from maxTimeArrayComparison, styles both axes and attaches lineData. A
     * layout listener then turns each dataset's values into a vertical color gradient and installs
     * the renderer and marker listener. Last, it writes the "above / equal / below" summary from
     * the two averages and hides the loader.
     */
    private fun setLocationComparisonLineChartData(lineData: LineData) {
        var xAxisValues: ArrayList<String> = ArrayList()

        // One label is made per timestamp, so label index i matches entry x = i in both datasets
        // built from the reversed arrays.
        maxTimeArrayComparison.forEach { timestamp ->
            var rawDate =
                SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.US
                ).parse(timestamp.asString)

            // With mode 0, an entry at 14:00 becomes "2PM" through the "haa" pattern; with week or
            // month modes it becomes the ordinal day from Constants.getNumberWithOrdinal, a space,
            // and the three-letter month.
            when (mCurrentTime) {
                0 -> {
                    val sdf = SimpleDateFormat("haa", Locale.US)
                    // If the timestamp cannot be parsed, parse returns null and the label falls
                    // back to the current time.
                    rawDate = rawDate ?: Date()
                    val formattedTime = sdf.format(rawDate)
                    xAxisValues.add(formattedTime)
                }

                else -> {
                    // The week and month branch has no such fallback, so a timestamp it cannot
                    // parse throws at this step.
                    val calendar = Calendar.getInstance().apply { time = rawDate!! }
                    val day =
                        Constants.getNumberWithOrdinal(calendar.get(Calendar.DAY_OF_MONTH))
                    val month =
                        SimpleDateFormat("MMM", Locale.US).format(rawDate)
                    xAxisValues.add("$day $month")
                }
            }
        }

        val chart = binding.lineChart
        chart.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)
        // The stored smallest width defaults to "0", which picks the smaller sp_3_5 text; a width
        // of 600 or more picks sp_5.
        val smallestWidth = PreferenceManager.getStringPref(
            this@HomeComparisonChartExpandedActivity,
            "smallest_width"
        ) ?: "0"
        chart.xAxis.textSize =
            resources.getDimension(if (smallestWidth.toInt() < 600) R.dimen.sp_3_5 else R.dimen.sp_5)
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setDrawAxisLine(false)
        val typedValue = TypedValue()
        // Reads the theme's mainText attribute so the axis labels follow the current theme's text
        // color.
        theme.resolveAttribute(com.app.R.attr.mainText, typedValue, true)
        val color = typedValue.data
        chart.xAxis.textColor = color
        chart.legend.isEnabled = false
        chart.description = null

        // Only the left axis is drawn, and both datasets use it, which the gradient code relies on
        // when it asks for the LEFT transformer.
        chart.axisRight.isEnabled = false

        chart.axisLeft.textColor = color
        chart.axisLeft.setDrawAxisLine(false)
        chart.axisLeft.textSize =
            resources.getDimension(if (smallestWidth.toInt() < 600) R.dimen.sp_3_5 else R.dimen.sp_5)

        // With Y scaling off, pinch zoom only stretches the time axis.
        chart.setScaleYEnabled(false)
        // The data is attached before the layout listener so that the listener finds both datasets
        // in lineData.
        chart.data = lineData

        // Gradients need pixel positions, which exist only once the chart has a size, so they are
        // built on each layout change.
        chart.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val height = chart.height

            // Index 0 is the location series and index 1 the region series when both fetches
            // succeeded.
            val lineDataset1 =
                if (lineData.getDataSetCount() >= 1) lineData.getDataSets()
                    .get(0) else null
            val lineDataset2 =
                if (lineData.getDataSetCount() >= 2) lineData.getDataSets()
                    .get(1) else null

            var gradient1: LinearGradient? = null

            // Sorting by y and normalizing gives each color a stop at its value's height. Example:
            // values 20, 80, 50 have min 20 and max 80; sorted they are 20, 50, 80, so the stops
            // are 0, 0.5 and 1.
            if (lineDataset1 != null) {
                // Values to denote where to place stops in gradient
                val positionsArrayList: ArrayList<Float> = ArrayList<Float>()

                // Sort Entries

                val lineDataset1Entries: ArrayList<Entry> = ArrayList<Entry>()

                var entry: Entry

                // Entries are copied into a list so they can be sorted without changing the
                // dataset's order.
                for (i in 0..<lineDataset1.getEntryCount()) {
                    entry = lineDataset1.getEntryForIndex(i)
                    lineDataset1Entries.add(entry)
                }


                val maxY = lineDataset1.yMax
                val minY = lineDataset1.yMin

                // Colors
                val colorsArray: ArrayList<Int> = ArrayList<Int>()
                // Each value's color comes from the ranges for the current parameter, found
                // through its senDevId and sensorUnit.
                for (e in lineDataset1Entries.sortedBy { it.y }) {
                    val currentColor = Constants.ColorForValueNew(
                        Constants.getSensorIdFromSenDevId(
                            this@HomeComparisonChartExpandedActivity,
                            mCurrentParameter.senDevId,
                            mCurrentParameter.sensorUnit
                        ),
                        e.y.toDouble(),
                        mParameterRangesAndSectionsArray
                    )
                    colorsArray.add(currentColor)
                    positionsArrayList.add((e.y - minY) / (maxY - minY))
                }

                // Pixel positions of the dataset's max and min points
                val topRightPosition = chart.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(lineDataset1.xMax, lineDataset1.yMax)
                val bottomLeftPosition = chart.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(lineDataset1.xMin, lineDataset1.yMin)

                // LinearGradient needs at least two colors; with fewer, gradient1 stays null and
                // the renderer gets the default gradient.
                if (colorsArray.size >= 2) {
                    gradient1 = LinearGradient(
                        0f,
                        bottomLeftPosition.y.toFloat(),
                        0f,
                        topRightPosition.y.toFloat(),
                        colorsArray.toIntArray(),
                        positionsArrayList.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )
                }
            }

            var gradient2: LinearGradient? = null

            // Same steps as for dataset 0, applied to the region series with its own min, max and
            // stops.
            if (lineDataset2 != null) {
                // Values to denote where to place stops in gradient
                val positionsArrayList2: ArrayList<Float> = ArrayList<Float>()

                // Sort Entries

                val lineDataset2Entries: ArrayList<Entry> = ArrayList<Entry>()

                var entry: Entry

                for (i in 0..<lineDataset2.getEntryCount()) {
                    entry = lineDataset2.getEntryForIndex(i)
                    lineDataset2Entries.add(entry)
                }


                val maxY2 = lineDataset2.yMax
                val minY2 = lineDataset2.yMin

                // Colors
                val colorsArray3: ArrayList<Int> = ArrayList<Int>()
                for (e in lineDataset2Entries.sortedBy { it.y }) {
                    val currentColor3 = Constants.ColorForValueNew(
                        Constants.getSensorIdFromSenDevId(
                            this@HomeComparisonChartExpandedActivity,
                            mCurrentParameter.senDevId,
                            mCurrentParameter.sensorUnit
                        ),
                        e.y.toDouble(),
                        mParameterRangesAndSectionsArray
                    )
                    colorsArray3.add(currentColor3)
                    positionsArrayList2.add((e.y - minY2) / (maxY2 - minY2))
                }

                // Pixel positions of the dataset's max and min points
                val topRightPosition2 = chart.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(lineDataset2.xMax, lineDataset2.yMax)
                val bottomLeftPosition2 = chart.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(lineDataset2.xMin, lineDataset2.yMin)

                // Same rule: a region series with one point or none falls back to the default
                // gradient.
                if (colorsArray3.size >= 2) {
                    gradient2 = LinearGradient(
                        0f,
                        bottomLeftPosition2.y.toFloat(),
                        0f,
                        topRightPosition2.y.toFloat(),
                        colorsArray3.toIntArray(),
                        positionsArrayList2.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )
                }
            }

            // A new renderer is installed on every layout pass, with one shader per dataset
            // position; the default gradients are sized to the chart's current height.
            chart.renderer = AQILineChartRenderer(
                chart as LineDataProvider,
                chart.animator,
                chart.viewPortHandler,
                arrayOf(
                    gradient1 ?: Constants.getDefaultLinearGradient(height.toFloat()),
                    gradient2 ?: Constants.getDefaultLinearGradient(height.toFloat())
                )
            )

            // The marker is built on tap, not up front, so it always sees the datasets captured by
            // this layout pass.
            chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight) {

                    // The marker layout is chosen by how many datasets are present: one line, two
                    // lines, or the third layout as the fallback. When slot 0 of arrayOfLocations
                    // is empty, the current location is passed instead.
                    when {
                        lineDataset1 != null && lineDataset2 == null -> {

                            chart.marker = HomeComparisonExpandedMarkerView(
                                this@HomeComparisonChartExpandedActivity,
                                R.layout.home_comparison_expanded_marker_view,
                                getString(R.string.sendevid_aqi_in),
                                maxTimeArrayComparison,
                                lineDataset1 as LineDataSet?,
                                lineDataset2 as LineDataSet?,
                                null,
                                arrayOfLocations[0] ?: mCurrentLocation
                            ).also {
                                // MarkerView uses chartView to keep the popup inside the chart's
                                // bounds.
                                it.chartView =
                                    chart
                            }
                        }

                        lineDataset1 != null && lineDataset2 != null -> {

                            chart.marker = HomeComparisonExpandedMarkerView(
                                this@HomeComparisonChartExpandedActivity,
                                R.layout.home_comparison_expanded_marker_view_2,
                                getString(R.string.sendevid_aqi_in),
                                maxTimeArrayComparison,
                                lineDataset1 as LineDataSet?,
                                lineDataset2 as LineDataSet?,
                                null,
                                arrayOfLocations[0] ?: mCurrentLocation
                            ).also {
                                it.chartView =
                                    chart
                            }
                        }

                        else -> {

                            chart.marker = HomeComparisonExpandedMarkerView(
                                this@HomeComparisonChartExpandedActivity,
                                R.layout.home_comparison_expanded_marker_view_3,
                                getString(R.string.sendevid_aqi_in),
                                maxTimeArrayComparison,
                                lineDataset1 as LineDataSet?,
                                lineDataset2 as LineDataSet?,
                                null,
                                arrayOfLocations[0] ?: mCurrentLocation
                            ).also {
                                it.chartView =
                                    chart
                            }
                        }
                    }
                }

                override fun onNothingSelected() {

                }

            })

            // Redraws with the new renderer and gradients.
            chart.invalidate()
        }

        // requestLayout forces a layout pass, so the listener above runs and builds gradients even
        // when the chart's size has not changed.
        chart.requestLayout()

        // Ratio of the location average to the region average. Example: 90 and 60 give 1.5, shown
        // as "1.5x" and "above". "##.##" keeps at most two decimals, so 1.3333 shows as "1.33".
        val hoursAboveGuidline = (nearestLocationAvg / cityAvg)

        val fraction = DecimalFormat("##.##").format(hoursAboveGuidline)
        binding.txtHoursAboveWhoGuideline.text = "${fraction}x"

        if (hoursAboveGuidline > 1) {
            binding.frameRing.visibility = View.VISIBLE
            binding.txtWorserBetter.text = getString(R.string.above)
            binding.txtWorserBetterSummary.text =
                (mCurrentParameter.sensorName.uppercase(Locale.ROOT) + " " + getString(R.string.`in`)
                        + " "
                        ).plus(mCurrentLocation.location + " ").plus(getString(R.string.`is`) + " ")
                    .plus(fraction + " ").plus(getString(R.string.times_higher_than_in)).plus(
                        " "
                    )
                    .plus(cityStateCountryName)
        } else if (hoursAboveGuidline == 1.0) {
            binding.frameRing.visibility = View.GONE
            binding.txtWorserBetterSummary.text =
                (mCurrentParameter.sensorName.uppercase(Locale.ROOT) + " " + getString(R.string.`in`)
                        + " "
                        ).plus(mCurrentLocation.location + " ").plus(getString(R.string.`is`) + " ")
                    .plus(getString(R.string.equal_to_that_in)).plus(
                        " "
                    )
                    .plus(cityStateCountryName).plus(" ").plus(getString(R.string.with_no_difference))
        } else {
            // Below the region, the factor is turned upside down so it reads as "times lower".
            // Example: 40 against 80 gives 0.5 above, and here 80 / 40 = 2, shown as "2x".
            binding.frameRing.visibility = View.VISIBLE
            binding.txtWorserBetter.text = getString(R.string.below)

            val fraction = DecimalFormat("##.##").format((cityAvg / nearestLocationAvg))
            binding.txtWorserBetterSummary.text =
                (mCurrentParameter.sensorName.uppercase(Locale.ROOT) + " " + getString(R.string.`in`)
                        + " "
                        ).plus(mCurrentLocation.location + " ").plus(getString(R.string.`is`) + " ")
                    .plus(fraction + " ").plus(getString(R.string.times_lower_than_in)).plus(" ")
                    .plus(cityStateCountryName)
            binding.txtHoursAboveWhoGuideline.text =
                DecimalFormat("##.##").format((cityAvg / nearestLocationAvg)) + "x"
        }

        // The loader hides here, but the gradients and marker listener are still waiting for the
        // layout pass that requestLayout started.
        binding.llLoadingCompareDataChart.visibility = View.GONE
    }

    /**
     * Fetches the location's own history for the chosen span, reads Table.Data, stores avgValue,
     * reverses both arrays together so each average stays paired with its timestamp, keeps the
     * longer time array for labels and adds a dataset to lineData. A thrown call is caught by
     * runCatching and only logged, so no dataset is added.
     */
    private suspend fun setNearestLocationComparisonData(
        nearestLocationData: Location,
        lineData: LineData, time: Int,
        sendevid: String
    ) {
        // Placeholder empty success response; a time code outside 0 to 2 keeps it.
        var response: Response<JsonObject> = Response.success(
            JsonObject()
        )
        runCatching {
            response = when (time) {
                0 -> {
                    viewModel.getLast24HourHistory(
                        apiAuthToken = Constants.getApiAuthTokenString(),
                        locationID = nearestLocationData.locationId,
                        searchType = nearestLocationData.searchType,
                        sendevid = sendevid
                    )
                }

                1 -> {
                    viewModel.getLastWeekHistory(
                        apiAuthToken = Constants.getApiAuthTokenString(),
                        locationID = nearestLocationData.locationId,
                        searchType = nearestLocationData.searchType,
                        sendevid = sendevid
                    )
                }

                2 -> {
                    viewModel.getLastMonthHistory(
                        apiAuthToken = Constants.getApiAuthTokenString(),
                        locationID = nearestLocationData.locationId,
                        searchType = nearestLocationData.searchType,
                        sendevid = sendevid
                    )

                }

                else -> response
            }
        }.onSuccess {
            // An unsuccessful HTTP status adds no dataset and leaves nearestLocationAvg unchanged
            // from the previous run.
            if (response.isSuccessful) {

                val jsonResponse = response.body()
                if (jsonResponse != null && !jsonResponse.isJsonNull) {
                    val table = jsonResponse.get("Table").asJsonObject
                    if (!table.isJsonNull) {
                        val data = table.get("Data").asJsonObject
                        if (!data.isJsonNull) {
                            var averageArray = data.get("averageArray").asJsonArray
                            var timeArray = data.get("timeArray").asJsonArray
                            // An avgValue that is not numeric counts as 0.0.
                            nearestLocationAvg = if (Constants.isNumeric(data.get("avgValue").asString)) {
                                data.get("avgValue").asDouble
                            } else {
                                0.0
                            }
                            // Reversal happens only when JsonUtils returns a list; in that case
                            // the rebuilt array replaces the original.
                            val timeArrayList = JsonUtils.jsonArrayToList(timeArray) as ArrayList<Any>?
                            if (timeArrayList != null) {
                                timeArrayList.reverse()
                                timeArray = JsonUtils.listToJsonArray(timeArrayList)
                            }
                            val averageArrayList = JsonUtils.jsonArrayToList(averageArray) as ArrayList<Any>?
                            if (averageArrayList != null) {
                                averageArrayList.reverse()
                                averageArray = JsonUtils.listToJsonArray(averageArrayList)
                            }

                            //Find the array with max length
                            timeArray?.let {
                                if (maxXAxisListSizeComparison < it.size()) {
                                    maxXAxisListSizeComparison = it.size()
                                    maxTimeArrayComparison = it
                                }
                            }

                            setNearestLocationComparisonChartDataset(
                                lineData,
                                averageArray ?: JsonArray(),
                                nearestLocationData.location
                            )
                        }
                    }
                }
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    /**
     * Compares against the level above the location: a location_id search compares with its city,
     * city_id with its state, state_id with its country, and any other type falls back to a
     * location_id search by the location's own id. Example: a station searched by location_id is
     * compared with its city's history. It then fetches, parses and adds the region dataset the
     * same way as the location fetch, and it also fills the chart's labels.
     */
    private suspend fun setCityStateCountryComparisonData(
        nearestLocationData: Location,
        lineData: LineData, time: Int,
        sendevid: String
    ) {
        var searchNameVal: String
        var searchType: String

        if (nearestLocationData.searchType == getString(R.string.location_id)) {
            searchType = getString(R.string.city_id)
            searchNameVal = nearestLocationData.city
        } else if (nearestLocationData.searchType == getString(R.string.city_id)) {
            searchType = getString(R.string.state_id)
            searchNameVal = nearestLocationData.state
        } else if (nearestLocationData.searchType == getString(R.string.state_id)) {
            searchType = getString(R.string.country_id)
            searchNameVal = nearestLocationData.country
        } else {
            searchType = getString(R.string.location_id)
            searchNameVal = nearestLocationData.locationId
        }

        // Stored before the request because the same value is both the request's locationID and
        // the label in the summary and legend.
        cityStateCountryName = searchNameVal

        var response: Response<JsonObject> = Response.success(
            JsonObject()
        )
        runCatching {
            response = when (time) {
                0 -> {
                    viewModel.getLast24HourHistory(
                        apiAuthToken = Constants.getApiAuthTokenString(),
                        locationID = cityStateCountryName,
                        searchType = searchType,
                        sendevid = sendevid
                    )
                }

                1 -> {
                    viewModel.getLastWeekHistory(
                        apiAuthToken = Constants.getApiAuthTokenString(),
                        locationID = cityStateCountryName,
                        searchType = searchType,
                        sendevid = sendevid
                    )
                }

                2 -> {
                    viewModel.getLastMonthHistory(
                        apiAuthToken = Constants.getApiAuthTokenString(),
                        locationID = cityStateCountryName,
                        searchType = searchType,
                        sendevid = sendevid
                    )
                }

                else -> response
            }
        }.onSuccess {
            if (response.isSuccessful) {

                val jsonResponse = response.body()
                if (jsonResponse != null && !jsonResponse.isJsonNull) {
                    val table = jsonResponse.get("Table").asJsonObject
                    if (!table.isJsonNull) {
                        val data = table.get("Data").asJsonObject
                        if (!data.isJsonNull) {
                            var averageArray = data.get("averageArray").asJsonArray
                            var timeArray = data.get("timeArray").asJsonArray
                            // cityAvg is the divisor in the summary, so the summary uses this
                            // value from the latest successful region response.
                            cityAvg = data.get("avgValue").asDouble
                            val timeArrayList = JsonUtils.jsonArrayToList(timeArray) as ArrayList<Any>?
                            if (timeArrayList != null) {
                                timeArrayList.reverse()
                                timeArray = JsonUtils.listToJsonArray(timeArrayList)
                            }
                            val averageArrayList = JsonUtils.jsonArrayToList(averageArray) as ArrayList<Any>?
                            if (averageArrayList != null) {
                                averageArrayList.reverse()
                                averageArray = JsonUtils.listToJsonArray(averageArrayList)
                            }

                            //Find the array with max length
                            timeArray?.let {
                                if (maxXAxisListSizeComparison < it.size()) {
                                    maxXAxisListSizeComparison = it.size()
                                    maxTimeArrayComparison = it
                                }
                            }

                            // The legend and title labels are set only when the region response
                            // parses, so a failed region fetch leaves the earlier text.
                            binding.txtLocation1.text = mCurrentLocation.location
                            binding.txtLocation2.text = cityStateCountryName
                            binding.txtLocationVsCity.text =
                                mCurrentLocation.location + " vs " + cityStateCountryName

                            setCityStateCountryComparisonChartDataset(
                                lineData,
                                averageArray ?: JsonArray(),
                                cityStateCountryName
                            )
                        }
                    }
                }
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }

    }

    /**
     * Turns the region's averages into a dataset with x = index and y = value, drawn as a smooth
     * horizontal-bezier line with no circles or value text. Every odd-indexed entry gets a dp_10
     * icon whose outer_circle path is filled with the value's range color. No line color is set
     * here.
     */
    private fun setCityStateCountryComparisonChartDataset(
        lineData: LineData,
        averageArray: JsonArray,
        locationName: String
    ) {

        val values: ArrayList<Entry> = ArrayList()

        averageArray.forEachIndexed { index, jsonElement ->
            values.add(Entry(index.toFloat(), jsonElement.asFloat))
        }

        val lineDataset = LineDataSet(values, locationName)
        lineDataset.setDrawCircles(false)
        lineDataset.setDrawCircleHole(false)
        lineDataset.circleRadius = 6f
        lineDataset.lineWidth = resources.getDimension(R.dimen.dp_1)
        lineDataset.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        lineDataset.setDrawValues(false)
        lineDataset.setDrawHorizontalHighlightIndicator(false)
        lineDataset.enableDashedHighlightLine(10f, 5f, 0f)
        lineDataset.highLightColor = ContextCompat.getColor(this, R.color.chart_legend_location)

        // Only odd indices get icons. Example: 24 entries give icons on 1, 3 and so on up to 23,
        // which makes 12 icons.
        for (index in 0..<lineDataset.entryCount) {
            if (index % 2 != 0) {
                val lineData = lineDataset.getEntryForIndex(index)

                // VectorChildFinder works through an ImageView; it loads the vector into it, the
                // named path is recolored, and the ImageView's drawable is then read back.
                val vectorDrawable = ImageView(this)
                val vector =
                    VectorChildFinder(
                        this,
                        R.drawable.ic_comparison_chart_legend_1,
                        vectorDrawable
                    )

                val pathOuterCircle = vector.findPathByName(getString(R.string.outer_circle))
                pathOuterCircle.fillColor =
                    Constants.ColorForValueNew(
                        Constants.getSensorIdFromSenDevId(
                            this@HomeComparisonChartExpandedActivity,
                            mCurrentParameter.senDevId,
                            mCurrentParameter.sensorUnit
                        ),
                        lineData.y.toDouble(),
                        mParameterRangesAndSectionsArray
                    )

                val drawable = vectorDrawable.drawable
                val resources = resources
                // The recolored drawable is turned into a bitmap and scaled, without filtering, to
                // a dp_10 square for the entry icon.
                val bitmap = Constants.drawableToBitmap(drawable!!)
                val resizedBitmap = Bitmap.createScaledBitmap(
                    bitmap!!,
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    false
                )

                lineData.icon = BitmapDrawable(resources, resizedBitmap)
            }
        }

        // Appended after the location dataset if the location fetch added one, which decides
        // whether the region is index 0 or 1 in the gradient code.
        lineData.addDataSet(lineDataset)
    }

    /**
     * Same dataset build as for the region, but with the chart_legend_location line color, and the
     * icons come from ic_comparison_chart_legend_2 through VectorDrawableCompat, with the
     * circle_behind path recolored by value.
     */
    private fun setNearestLocationComparisonChartDataset(
        lineData: LineData,
        averageArray: JsonArray,
        locationName: String
    ) {

        val values: ArrayList<Entry> = ArrayList()

        averageArray.forEachIndexed { index, jsonElement ->
            values.add(Entry(index.toFloat(), jsonElement.asFloat))
        }

        val lineDataset = LineDataSet(values, locationName)
        lineDataset.setDrawCircles(false)
        lineDataset.setDrawCircleHole(false)
        lineDataset.circleRadius = 6f
        lineDataset.color = ContextCompat.getColor(this, R.color.chart_legend_location)
        lineDataset.lineWidth = resources.getDimension(R.dimen.dp_1)
        lineDataset.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        lineDataset.setDrawValues(false)
        lineDataset.setDrawHorizontalHighlightIndicator(false)
        lineDataset.enableDashedHighlightLine(10f, 5f, 0f)
        lineDataset.highLightColor = ContextCompat.getColor(this, R.color.chart_legend_location)

        for (index in 0..<lineDataset.entryCount) {
            if (index % 2 != 0) {
                val lineData = lineDataset.getEntryForIndex(index)

                // A drawable is created for each odd entry so each icon carries its own value's
                // color before it is turned into a bitmap.
                val vectorDrawable =
                    VectorDrawableCompat.create(resources, R.drawable.ic_comparison_chart_legend_2, null)

                val pathBehindCircle =
                    vectorDrawable?.getTargetByName(getString(R.string.circle_behind)) as VectorDrawableCompat.VFullPath

                pathBehindCircle.fillColor =
                    Constants.ColorForValueNew(
                        Constants.getSensorIdFromSenDevId(
                            this@HomeComparisonChartExpandedActivity,
                            mCurrentParameter.senDevId,
                            mCurrentParameter.sensorUnit
                        ),
                        lineData.y.toDouble(),
                        mParameterRangesAndSectionsArray
                    )

                val drawable = vectorDrawable
                val resources = resources
                val bitmap = Constants.drawableToBitmap(drawable)
                val resizedBitmap = Bitmap.createScaledBitmap(
                    bitmap!!,
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    false
                )

                lineData.icon = BitmapDrawable(resources, resizedBitmap)
            }
        }

        lineData.addDataSet(lineDataset)
    }

    private fun setRecyclerViews() {
    }

    /**
     * Same exit steps as the close button: set the flag first so a recreation during the portrait
     * switch does not force landscape, then finish.
     */
    override fun onBackPressed() {
        isOrientationChangedToFinish = true
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        finish()
    }

    /**
     * Persists the exit flag across the recreation that the orientation change can cause.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isOrientationChangedToFinish", isOrientationChangedToFinish)
    }

    private fun setListeners() {
        binding.imgClose.setOnClickListener {
            isOrientationChangedToFinish = true
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            finish()
        }

        binding.llParamDropdown.setOnClickListener {
            setParamDropdown()
        }


        binding.llTimeDropdown.setOnClickListener {
            setTimeDropDown()
        }

        binding.imgShare.setOnClickListener {
            shareScreenshot()
        }

    }

    /**
     * Capture, save and share run in that order; only an IOException from saving is caught, and it
     * is reported with a toast.
     */
    private fun shareScreenshot() {
        try {
            val screenshot = captureScreenshot()
            val screenshotFile = saveScreenshot(screenshot)

            sendScreenshotIntent(screenshotFile)

        } catch (e: IOException) {
            e.printStackTrace()
            Constants.showShortToast(
                this,
                getString(R.string.could_not_share_the_screen)
            )
        }
    }

    /**
     * Shares the file as a content URI, and the read grant lets the app chosen in the chooser open
     * it; FileProvider.getUriForFile throws IllegalArgumentException when the authority or file
     * path is not set up in a provider configuration.
     */
    private fun sendScreenshotIntent(screenshotFile: File) {
        val contentUri: Uri = FileProvider.getUriForFile(
            this,
            "com.aqi.data.fileprovider",
            screenshotFile
        )

        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("image/png")
        intent.putExtra(Intent.EXTRA_STREAM, contentUri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, "Share Screenshot"))
    }

    /**
     * Always writes the same file name in externalCacheDir, so each share overwrites the last
     * image; PNG ignores the quality argument because it is lossless.
     */
    private fun saveScreenshot(screenshot: Bitmap): File {
        val screenshotFile = File(externalCacheDir, "screenshot.png")
        val outputStream = FileOutputStream(screenshotFile)
        screenshot.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.flush()
        outputStream.close()
        return screenshotFile
    }

    /**
     * Takes the whole window, status bar area included, from the decor view's drawing cache; the
     * copy is made before the cache is turned off.
     */
    private fun captureScreenshot(): Bitmap {
        val rootView = window.decorView.rootView
        rootView.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(rootView.drawingCache)
        rootView.isDrawingCacheEnabled = false
        return bitmap
    }

    /**
     * Shows a popup list of time spans below the time selector; picking one sets mCurrentTime,
     * updates the label and runs setChart.
     */
    private fun setTimeDropDown() {
        val popupView = layoutInflater.inflate(R.layout.dropdown_time_selection, null)

        // measure(0, 0) is an UNSPECIFIED measure in both directions, so measuredWidth and
        // measuredHeight give the anchor's natural size even before layout. Example: a 100 by 40
        // px anchor gives a 150 by 200 px popup.
        binding.llTimeDropdown.measure(0, 0)

        val width = (binding.llTimeDropdown.measuredWidth * 1.5).toInt()
        val height = (binding.llTimeDropdown.measuredHeight * 5)

        val popupWindow = PopupWindow(
            popupView,
            width,
            height
        )

        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners))
        popupWindow.showAsDropDown(binding.llTimeDropdown)

        val listView = popupView.findViewById<ListView>(R.id.list_view)
        // The first array item is dropped, so list position 0 must be the 24-hour item, 1 the week
        // and 2 the month, because the position is stored directly as the time code.
        val currentFilter = resources.getStringArray(R.array.timeSelectionList).toMutableList()
        currentFilter.removeAt(0)

        val adapter = ArrayAdapter(
            this,
            R.layout.text_list_view_custom,
            currentFilter
        )

        listView.adapter = adapter

        listView.setOnItemClickListener { _, view, position, _ ->
            val selectedItem = currentFilter[position]
            mCurrentTime = position
            binding.txtTimeDropdown.text = selectedItem
            setChart()

            popupWindow.dismiss()
        }

    }

    /**
     * Offers only the location's airquality entries that Constants.isInTopSixParameters accepts.
     * It shows each one's uppercased name from the range data, or from a default
     * ParameterRangesAndSections when none matches. listOfParams and listOfParamNames grow
     * together, so a clicked position indexes both.
     */
    private fun setParamDropdown() {
        val popupView = layoutInflater.inflate(R.layout.dropdown_time_selection, null)

        binding.llParamDropdown.measure(0, 0)

        val width = (binding.llParamDropdown.measuredWidth * 1.5).toInt()
        val height = (binding.llParamDropdown.measuredHeight * 5)

        val popupWindow = PopupWindow(
            popupView,
            width,
            height
        )

        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners))
        popupWindow.showAsDropDown(binding.llParamDropdown)

        val listView = popupView.findViewById<ListView>(R.id.list_view)

        var listOfParams: ArrayList<Parameter> = arrayListOf()

        var listOfParamNames: ArrayList<String> = arrayListOf()

        mCurrentLocation.airquality.forEach {
            if (Constants.isInTopSixParameters(it.senDevId, true)) {
                listOfParams.add(it)
                listOfParamNames.add(
                    (ParameterRangesHelper.getParameterData(
                        Constants.getSensorIdFromSenDevId(
                            this@HomeComparisonChartExpandedActivity,
                            it.senDevId,
                            it.sensorUnit
                        ),
                        mParameterRangesAndSectionsArray
                    ) ?: ParameterRangesAndSections()).name.uppercase(Locale.ROOT)
                )
            }
        }

        val adapter = ArrayAdapter(
            this,
            R.layout.text_list_view_custom,
            listOfParamNames
        )

        listView.adapter = adapter

        listView.setOnItemClickListener { _, view, position, _ ->
            val selectedItem = listOfParams[position]
            // The new parameter's senDevId drives the next setChart requests and the color
            // lookups.
            mCurrentParameter = selectedItem
            binding.txtParamDropdown.text = listOfParamNames[position]
            binding.txtParam.text = listOfParamNames[position]
            setChart()

            popupWindow.dismiss()
        }

    }

    /**
     * Rebuilds the multi-location chart: it clears all three datasets, then either blanks the
     * chart when every slot is empty or shows the loading dialog and fetches each slot's history
     * in order in one coroutine. Only the third fetcher calls loadChart, and it does so both when
     * its slot is empty and after its own fetch, so the chart is drawn once after all three have
     * finished.
     */
    fun setChartAndLegend() {
        chartDataset1 = null
        chartDataset2 = null
        chartDataset3 = null

        if (arrayOfLocations[0] == null && arrayOfLocations[1] == null && arrayOfLocations[2] == null) {
            binding.lineChart.data = null
            binding.lineChart.invalidate()
        } else {
            Constants.showLoadingDialog(this)
            lifecycleScope.launch {
                call24HourHistoryForLocation1()
                call24HourHistoryForLocation2()
                call24HourHistoryForLocation3()
            }
        }
    }

    /**
     * Fetches 24-hour history with the AQI-IN sendevid for slot 0 and builds chartDataset1. It
     * reverses the averages and timestamps together, makes "haa" hour labels and updates the
     * longest-label state. A failed call or HTTP error shows a toast and leaves chartDataset1
     * null.
     */
    private suspend fun call24HourHistoryForLocation1() {
        if (arrayOfLocations[0] == null) {
            return
        }

        var response: Response<JsonObject> = Response.success(
            JsonObject()
        )
        runCatching {
            response = viewModel.getLast24HourHistory(
                apiAuthToken = Constants.getApiAuthTokenString(),
                locationID = arrayOfLocations[0]?.locationId ?: "",
                searchType = arrayOfLocations[0]?.searchType ?: "",
                sendevid = getString(R.string.sendevid_aqi_in)
            )
        }.onSuccess {
            val values: ArrayList<Entry> = ArrayList()
            val xAxisValues = ArrayList<String>()
            if (response.isSuccessful) {

                val jsonResponse = response.body()
                // The has checks mean a body without Table or Data still counts as a success but
                // adds no entries.
                if (jsonResponse != null && jsonResponse.has("Table")) {
                    val table = jsonResponse.get("Table").asJsonObject
                    if (table != null && table.has("Data")) {
                        val data = table.get("Data").asJsonObject
                        var averageArray = data.get("averageArray").asJsonArray
                        var timeArray = data.get("timeArray").asJsonArray

                        val timeArrayList = JsonUtils.jsonArrayToList(timeArray) as ArrayList<Any>?
                        if (timeArrayList != null) {
                            timeArrayList.reverse()
                            timeArray = JsonUtils.listToJsonArray(timeArrayList)
                        }
                        val averageArrayList = JsonUtils.jsonArrayToList(averageArray) as ArrayList<Any>?
                        if (averageArrayList != null) {
                            averageArrayList.reverse()
                            averageArray = JsonUtils.listToJsonArray(averageArrayList)
                        }

                        for ((index, element) in averageArray.withIndex()) {
                            values.add(Entry(index.toFloat(), element.asFloat))
                        }

                        // Each timestamp becomes an hour label such as "2PM", and one that cannot
                        // be parsed becomes the current hour.
                        for (time in timeArray) {
                            val rawData =
                                SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss",
                                    Locale.US
                                ).parse(time.asString)
                                    ?: Date()
                            val sdf = SimpleDateFormat("haa", Locale.US)
                            val formattedTime = sdf.format(rawData)
                            xAxisValues.add(formattedTime)
                        }

                        //Find the array with max length
                        if (maxXAxisListSize < xAxisValues.size) {
                            maxXAxisListSize = xAxisValues.size
                            maxXAxisValues.clear()
                            maxXAxisValues.addAll(xAxisValues)
                            maxTimeArray = timeArray
                        }

                        Constants.logDebugWithTag(
                            "Data",
                            data.toString()
                        )
                    }

                }

                // The dataset is built for any successful response, even one with no Table, in
                // which case it has zero entries.
                val locationName = arrayOfLocations[0]?.location ?: ""

                chartDataset1 = createDataset(
                    0,
                    values,
                    locationName
                )

            } else {
                Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))
            }
        }.onFailure {
            Constants.logErrorWithTag(this::class.java.simpleName, it.message.toString())
            Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))
        }
    }

    /**
     * Same steps as slot 0, for slot 1, producing chartDataset2.
     */
    private suspend fun call24HourHistoryForLocation2() {
        if (arrayOfLocations[1] == null) {
            return
        }

        var response: Response<JsonObject> = Response.success(
            JsonObject()
        )
        runCatching {
            response = viewModel.getLast24HourHistory(
                apiAuthToken = Constants.getApiAuthTokenString(),
                locationID = arrayOfLocations[1]?.locationId ?: "",
                searchType = arrayOfLocations[1]?.searchType ?: "",
                sendevid = getString(R.string.sendevid_aqi_in)
            )
        }.onSuccess {
            val values: ArrayList<Entry> = ArrayList()
            val xAxisValues = ArrayList<String>()
            if (response.isSuccessful) {

                val jsonResponse = response.body()
                if (jsonResponse != null && jsonResponse.has("Table")) {
                    val table = jsonResponse.get("Table").asJsonObject
                    if (table != null && table.has("Data")) {
                        val data = table.get("Data").asJsonObject
                        var averageArray = data.get("averageArray").asJsonArray
                        var timeArray = data.get("timeArray").asJsonArray

                        val timeArrayList = JsonUtils.jsonArrayToList(timeArray) as ArrayList<Any>?
                        if (timeArrayList != null) {
                            timeArrayList.reverse()
                            timeArray = JsonUtils.listToJsonArray(timeArrayList)
                        }
                        val averageArrayList = JsonUtils.jsonArrayToList(averageArray) as ArrayList<Any>?
                        if (averageArrayList != null) {
                            averageArrayList.reverse()
                            averageArray = JsonUtils.listToJsonArray(averageArrayList)
                        }

                        for ((index, element) in averageArray.withIndex()) {
                            values.add(Entry(index.toFloat(), element.asFloat))
                        }

                        for (time in timeArray) {
                            val rawData =
                                SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss",
                                    Locale.US
                                ).parse(time.asString)
                                    ?: Date()
                            val sdf = SimpleDateFormat("haa", Locale.US)
                            val formattedTime = sdf.format(rawData)
                            xAxisValues.add(formattedTime)
                        }

                        //Find the array with max length
                        if (maxXAxisListSize < xAxisValues.size) {
                            maxXAxisListSize = xAxisValues.size
                            maxXAxisValues.clear()
                            maxXAxisValues.addAll(xAxisValues)
                            maxTimeArray = timeArray
                        }

                        Constants.logDebugWithTag(
                            "Data",
                            data.toString()
                        )
                    }

                }

                val locationName = arrayOfLocations[1]?.location ?: ""

                chartDataset2 = createDataset(
                    1,
                    values,
                    locationName
                )

            } else {
                Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))
            }
        }.onFailure {
            Constants.logErrorWithTag(this::class.java.simpleName, it.message.toString())
            Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))
        }
    }

    /**
     * Same steps for slot 2, producing chartDataset3. It then draws the chart, and it draws it
     * even when slot 2 is empty, because the early return also calls loadChart.
     */
    private suspend fun call24HourHistoryForLocation3() {
        if (arrayOfLocations[2] == null) {
            loadChart(maxXAxisValues, maxTimeArray)
            return
        }

        var response: Response<JsonObject> = Response.success(
            JsonObject()
        )
        runCatching {
            response = viewModel.getLast24HourHistory(
                apiAuthToken = Constants.getApiAuthTokenString(),
                locationID = arrayOfLocations[2]?.locationId ?: "",
                searchType = arrayOfLocations[2]?.searchType ?: "",
                sendevid = getString(R.string.sendevid_aqi_in)
            )
        }.onSuccess {
            val values: ArrayList<Entry> = ArrayList()
            val xAxisValues = ArrayList<String>()
            if (response.isSuccessful) {

                val jsonResponse = response.body()
                if (jsonResponse != null && jsonResponse.has("Table")) {
                    val table = jsonResponse.get("Table").asJsonObject
                    if (table != null && table.has("Data")) {
                        val data = table.get("Data").asJsonObject
                        var averageArray = data.get("averageArray").asJsonArray
                        var timeArray = data.get("timeArray").asJsonArray

                        val timeArrayList = JsonUtils.jsonArrayToList(timeArray) as ArrayList<Any>?
                        if (timeArrayList != null) {
                            timeArrayList.reverse()
                            timeArray = JsonUtils.listToJsonArray(timeArrayList)
                        }
                        val averageArrayList = JsonUtils.jsonArrayToList(averageArray) as ArrayList<Any>?
                        if (averageArrayList != null) {
                            averageArrayList.reverse()
                            averageArray = JsonUtils.listToJsonArray(averageArrayList)
                        }

                        for ((index, element) in averageArray.withIndex()) {
                            values.add(Entry(index.toFloat(), element.asFloat))
                        }

                        for (time in timeArray) {
                            val rawData =
                                SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss",
                                    Locale.US
                                ).parse(time.asString)
                                    ?: Date()
                            val sdf = SimpleDateFormat("haa", Locale.US)
                            val formattedTime = sdf.format(rawData)
                            xAxisValues.add(formattedTime)
                        }

                        //Find the array with max length
                        if (maxXAxisListSize < xAxisValues.size) {
                            maxXAxisListSize = xAxisValues.size
                            maxXAxisValues.clear()
                            maxXAxisValues.addAll(xAxisValues)
                            maxTimeArray = timeArray
                        }

                        Constants.logDebugWithTag(
                            "Data",
                            data.toString()
                        )
                    }

                }

                val locationName = arrayOfLocations[2]?.location ?: ""

                chartDataset3 = createDataset(
                    2,
                    values,
                    locationName
                )

            } else {
                Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))
            }
        }.onFailure {
            Constants.logErrorWithTag(this::class.java.simpleName, it.message.toString())
            Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))
        }

        // Reached after success or failure, so the chart is drawn with whichever datasets were
        // built.
        loadChart(maxXAxisValues, maxTimeArray)
    }

    /**
     * Builds one slot's dataset: line style, then the line color by slot (0 chart_legend_location,
     * 1 warning_red, 2 app_blue), then a _10sdp icon on every odd entry taken from the slot's
     * legend drawable. The slot must be 0, 1 or 2 so both the color and the icon are chosen.
     */
    private fun createDataset(
        datasetPos: Int,
        values: ArrayList<Entry>,
        locationName: String
    ): LineDataSet {
        val lineDataset = LineDataSet(values, locationName)
        lineDataset.setDrawCircles(false)
        lineDataset.setDrawCircleHole(false)
        lineDataset.circleRadius = 6f
        lineDataset.lineWidth = resources.getDimension(com.intuit.sdp.R.dimen._1sdp)
        lineDataset.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        lineDataset.setDrawValues(false)
        lineDataset.setDrawHorizontalHighlightIndicator(false)
        lineDataset.enableDashedHighlightLine(10f, 5f, 0f)
        lineDataset.highLightColor = ContextCompat.getColor(this, R.color.chart_legend_location)
        when (datasetPos) {
            0 -> lineDataset.color = ContextCompat.getColor(this, R.color.chart_legend_location)
            1 -> lineDataset.color = ContextCompat.getColor(this, R.color.warning_red)
            2 -> lineDataset.color = ContextCompat.getColor(this, R.color.app_blue)
        }

        for (index in 0..<lineDataset.entryCount) {
            if (index % 2 != 0) {
                val lineData = lineDataset.getEntryForIndex(index)

                val drawable = when (datasetPos) {
                    0 -> ContextCompat.getDrawable(this, R.drawable.ic_comparison_chart_legend_1)
                    1 -> ContextCompat.getDrawable(this, R.drawable.ic_comparison_chart_legend_2)
                    2 -> ContextCompat.getDrawable(this, R.drawable.ic_comparison_chart_legend_3)
                    else -> null
                }

                val bitmap = drawable?.let { Constants.drawableToBitmap(it) }
                val resources = this@HomeComparisonChartExpandedActivity.resources
                lineData.icon = BitmapDrawable(
                    resources, Bitmap.createScaledBitmap(
                        bitmap!!,
                        resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                        resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                        false
                    )
                )
            }
        }

        return lineDataset
    }

    /**
     * Draws the multi-location chart: it sets labels from the longest series, fixes the y axis to
     * start at 0 and installs RankingParameterLineChartRenderer. It adds the datasets that exist
     * and shows legend rows 1 and 2 when their datasets exist. A marker listener is chosen by
     * which datasets are present, and the renderer's paint gets a gradient built from the chart
     * height and the data's range. It animates, redraws and dismisses the loading dialog.
     */
    private fun loadChart(xAxisValues: ArrayList<String>, maxTimeArray: JsonArray) {
        val chart = binding.lineChart
        chart.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)
        chart.xAxis.textSize = resources.getDimension(com.intuit.ssp.R.dimen._2ssp)
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setDrawAxisLine(false)
        val typedValue = TypedValue()
        theme.resolveAttribute(com.app.R.attr.mainText, typedValue, true)
        val color = typedValue.data
        chart.xAxis.textColor = color
        chart.legend.isEnabled = false
        chart.description = null

        chart.axisRight.isEnabled = false

        chart.axisLeft.textColor = color
        chart.axisLeft.setDrawAxisLine(false)
        chart.axisLeft.axisMinimum = 0f

        // The renderer is installed before its paint is fetched, so the shader set below goes onto
        // this renderer's paint.
        chart.renderer =
            RankingParameterLineChartRenderer(chart, chart.animator, chart.viewPortHandler)
        val paint = chart.renderer.paintRender

        val height = chart.height

        val lineData = LineData()

        if (chartDataset1 != null) {
            lineData.addDataSet(chartDataset1)
            binding.clLegend1.visibility = View.VISIBLE
            // The list always has three slots, so these checks pass; the !! holds because a
            // dataset is built only for a slot that held a location when it was fetched.
            if (arrayOfLocations.size >= 1) {
                binding.txtLocation1.text = arrayOfLocations[0]!!.location
            }
        }
        if (chartDataset2 != null) {
            lineData.addDataSet(chartDataset2)
            binding.clLegend2.visibility = View.VISIBLE
            if (arrayOfLocations.size >= 2) {
                binding.txtLocation2.text = arrayOfLocations[1]!!.location
            }

        }
        // The third dataset is drawn but has no legend row set here.
        if (chartDataset3 != null) {
            lineData.addDataSet(chartDataset3)
        }

        // Clears any marker and highlight from earlier data so a stale popup never points into the
        // new datasets.
        chart.marker = null
        chart.highlightValues(null)
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight) {

                when {
                    // One series uses the first marker layout, slots 0 and 1 use the second, and
                    // every other mix uses the third; each marker is labeled with slot 0's
                    // location.
                    chartDataset1 != null && chartDataset2 == null && chartDataset3 == null -> {

                        chart.marker = HomeComparisonExpandedMarkerView(
                            this@HomeComparisonChartExpandedActivity,
                            R.layout.home_comparison_expanded_marker_view,
                            getString(R.string.sendevid_aqi_in),
                            maxTimeArray,
                            chartDataset1,
                            chartDataset2,
                            chartDataset3,
                            arrayOfLocations[0]!!
                        ).also {
                            it.chartView =
                                chart
                        }
                    }

                    chartDataset1 != null && chartDataset2 != null && chartDataset3 == null -> {

                        chart.marker = HomeComparisonExpandedMarkerView(
                            this@HomeComparisonChartExpandedActivity,
                            R.layout.home_comparison_expanded_marker_view_2,
                            getString(R.string.sendevid_aqi_in),
                            maxTimeArray,
                            chartDataset1,
                            chartDataset2,
                            chartDataset3,
                            arrayOfLocations[0]!!
                        ).also {
                            it.chartView =
                                chart
                        }
                    }

                    else -> {

                        chart.marker = HomeComparisonExpandedMarkerView(
                            this@HomeComparisonChartExpandedActivity,
                            R.layout.home_comparison_expanded_marker_view_3,
                            getString(R.string.sendevid_aqi_in),
                            maxTimeArray,
                            chartDataset1,
                            chartDataset2,
                            chartDataset3,
                            arrayOfLocations[0]!!
                        ).also {
                            it.chartView =
                                chart
                        }
                    }
                }
            }

            override fun onNothingSelected() {

            }

        })
        chart.data = lineData

        // yMax and yMin cover all datasets together, so the gradient spans the highest and lowest
        // value across every location.
        val max = (chart.data as LineData).yMax
        val min = (chart.data as LineData).yMin

        paint.shader = Constants.getGradientForLineChart(
            this,
            getString(R.string.sendevid_aqi_in),
            height.toFloat(),
            max,
            min,
            getString(R.string.sendevid_aqi_in)
        )

        // Animates the lines from left to right over 1000 ms before the redraw.
        chart.animateX(1000)
        chart.invalidate()

        setSearchCardVisibility(false)
        // Closes the dialog that setChartAndLegend opened; this is the only place in the
        // multi-location path that closes it.
        Constants.dismissLoadingDialog()
    }

    fun setSearchCardVisibility(isVisible: Boolean) {}

    private suspend fun searchLocation(
        searchText: String,
        recyclerCountries: RecyclerView,
        recyclerStates: RecyclerView,
        recyclerCities: RecyclerView,
        recyclerStations: RecyclerView
    ) {

        var response: Response<JsonObject> = Response.success(
            JsonObject()
        )
        runCatching {
            response = viewModel.getSearchCountryStateCityAndLocation(
                apiAuthToken = Constants.getApiAuthTokenString(),
                search = searchText
            )
        }.onSuccess {
            if (response.isSuccessful) {

                response.body()?.let {
                    val data: JsonObject = it.asJsonObject.getAsJsonObject("data")

                    var jsonArrayStation = JsonArray()
                    if (!data.get("stations").isJsonNull) {
                        jsonArrayStation = data.getAsJsonArray("stations")
                    }

                    var jsonArrayCities = JsonArray()
                    if (!data.get("cities").isJsonNull) {
                        jsonArrayCities = data.getAsJsonArray("cities")
                    }

                    var jsonArrayStates = JsonArray()
                    if (!data.get("states").isJsonNull) {
                        jsonArrayStates = data.getAsJsonArray("states")
                    }

                    var jsonArrayCountries = JsonArray()
                    if (!data.get("countries").isJsonNull) {
                        jsonArrayCountries = data.getAsJsonArray("countries")
                    }

                    val type = object : TypeToken<List<Location>>() {}.type

                    val arrayDataStation: List<Location> =
                        Gson().fromJson(jsonArrayStation, type)

                    val arrayDataCities: List<Location> =
                        Gson().fromJson(jsonArrayCities, type)

                    val arrayDataStates: List<Location> =
                        Gson().fromJson(jsonArrayStates, type)

                    val arrayDataCountries: List<Location> =
                        Gson().fromJson(
                            jsonArrayCountries, type
                        )

                    recyclerStations.adapter = HomeComparisonSearchPopupAdapter(
                        arrayDataStation as ArrayList<Location>,
                        this
                    )

                    recyclerCities.adapter = HomeComparisonSearchPopupAdapter(
                        arrayDataCities as ArrayList<Location>,
                        this
                    )
                    recyclerStates.adapter = HomeComparisonSearchPopupAdapter(
                        arrayDataStates as ArrayList<Location>,
                        this
                    )
                    recyclerCountries.adapter = HomeComparisonSearchPopupAdapter(
                        arrayDataCountries as ArrayList<Location>,
                        this
                    )

                }
            } else {
                Constants.showShortToast(
                    this,
                    getString(R.string.could_not_find_location)
                )
            }
        }.onFailure {
            Constants.logErrorWithTag(this::class.java.simpleName, it.message.toString())
            Constants.showShortToast(this, getString(R.string.could_not_find_location))
        }
    }

    /**
     * Adds a picked location to the first empty slot unless a slot already holds one with the same
     * locationId and searchType. In that case it shows a toast and returns without redrawing. When
     * all three slots are full, nothing is added, but setChartAndLegend still refetches and
     * redraws the existing three.
     */
    override fun onClickSearchItem(location: Location) {

        var isInArray = false

        //Check if it is not already present
        for (i in 0..<arrayOfLocations.size) {
            // A duplicate needs both fields to match, so the same id picked as a different search
            // type counts as a new location.
            if (arrayOfLocations[i]?.locationId == location.locationId && arrayOfLocations[i]?.searchType == location.searchType) {
                isInArray = true
                break
            }
        }

        if (isInArray) {

            Constants.showShortToast(
                this@HomeComparisonChartExpandedActivity,
                getString(R.string.location_already_added)
            )
            setSearchCardVisibility(false)

            return
        }

        //replace null with item
        for (i in 0..<arrayOfLocations.size) {
            // Only the first null slot is filled; after a fill, later slots stay as they were.
            if (arrayOfLocations[i] == null) {
                arrayOfLocations[i] = location
                break
            }
        }

        //Check whether every slot is filled
        var isSearchEnabled = true
        for (i in arrayOfLocations) {
            if (i == null) {
                isSearchEnabled = false
                break
            }

        }

        // Every slot is refetched on each pick, so adding a second location also refetches the
        // first.
        setChartAndLegend()

    }

}
