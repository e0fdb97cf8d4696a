/*
 * Draws a two-series line chart comparing a device's readings with those of the monitoring
 * location nearest to the phone. After the view is created, the phone's last known location is
 * used to request the nearest location from the shared view model. That location's history and the
 * device's last-24-hour data are then fetched, in that order, into one LineData. Each series gets
 * value-coloured icons on odd-indexed points and its own vertical colour gradient, built from AQI
 * ranges read from preferences. The longest timestamp array seen is kept in maxTimeArray and
 * drives the x-axis labels and the marker view.
 */
package com.app.devices_screen.child_fragments

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.app.R
import com.app.databinding.FragmentDeviceLocationGraphBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.activities.DeviceDetailsActivity
import com.app.devices_screen.model.Device
import com.app.devices_screen.utils.chart.CustomLineDataSet
import com.app.devices_screen.utils.chart.MultiDeviceChartMarkerView
import com.app.home_screen.model.Parameter
import com.app.model.ParameterRangesAndSections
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
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * Both series need a location permission and a non-null last location; without either the chart is
 * never given data.
 */
class DeviceLocationGraphFragment : Fragment() {

    /**
     * View binding, assigned in onCreateView before init() runs, so every method below depends on
     * that order.
     */
    private lateinit var binding: FragmentDeviceLocationGraphBinding
    /**
     * Scoped to the activity, so this fragment shares the same DevicesViewModel instance as its
     * host and siblings.
     */
    private lateinit var viewModel: DevicesViewModel

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Host activity cast in onCreateView; its mDevice is read only after isDeviceInitialized()
     * confirms the lateinit field is set.
     */
    private lateinit var mActivity: DeviceDetailsActivity

    /**
     * Starts at 1 but is overwritten with the current AQI standard in onCreateView. It then
     * selects the range set, the device data request, the location parameter and the colouring of
     * the second series.
     */
    @JvmField
    var mSensorId = 1

    /**
     * Range set matching mSensorId, used by getColorForValue for the first series' gradient and
     * for every point icon.
     */
    private lateinit var mAQIRangesAndSections: ParameterRangesAndSections
    /**
     * All parameter range sets parsed from preferences; the second series' gradient colours are
     * looked up in this list by mSensorId.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    private lateinit var mPreferenceManager: PreferenceManager

    /**
     * Length of the longest time array received so far; a later array replaces maxTimeArray only
     * if it is strictly longer.
     */
    var maxXAxisListSize = 0

    /**
     * Timestamps for the x-axis labels and the marker view, taken from whichever response had the
     * most entries. With 24 location points and 20 device points, the location's array is kept.
     */
    @JvmField
    var maxTimeArray: JsonArray = JsonArray()

    /**
     * Holds the first parameter of the nearest location whose senDevId matches the AQI-in resource
     * string, or stays null if none matches.
     */
    private var mNearestLocationParameter: Parameter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater, not the one passed in, and without
        // attaching to the container.
        binding = FragmentDeviceLocationGraphBinding.inflate(layoutInflater)

        viewModel = ViewModelProvider(requireActivity())[DevicesViewModel::class.java]
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        mPreferenceManager = PreferenceManager(requireContext())
        // Must be set before init(), because init() picks the range set by this id.
        mSensorId = mPreferenceManager.getCurrentAQIStandard()

        // Throws ClassCastException if the fragment is hosted by any other activity.
        mActivity = requireActivity() as DeviceDetailsActivity

        // init() reads binding, mActivity and mSensorId, so it has to follow all the assignments
        // above.
        init()

        return binding.root
    }

    private fun init() {
        // Get List of Parameter Ranges and Sections
        val parameterRangesJson = PreferenceManager.getStringPref(
            requireContext(),
            "parameter_ranges_data"
        ) ?: ""
        // A missing preference becomes an empty string. If the helper then returns null, an empty
        // list is used, so the lateinit field is always assigned.
        mParameterRangesAndSectionsArray =
            ParameterRangesHelper.getParameterRangesArrayFromJson(parameterRangesJson) ?: ArrayList()

        // Falls back to a default-constructed ParameterRangesAndSections when no set matches
        // mSensorId, keeping later colour lookups from touching an unassigned field.
        mAQIRangesAndSections =
            ParameterRangesHelper.getParameterData(mSensorId, mParameterRangesAndSectionsArray)
                ?: ParameterRangesAndSections()

        // Guards the lateinit mDevice. If the device is not set yet, neither the title nor the
        // chart is filled.
        if (mActivity.isDeviceInitialized()) {
            // Title shows the device name on the first line and the "vs nearest monitor" string on
            // the second.
            binding.txtDeviceVsNearestMonitor.text = StringBuilder().apply {
                append(mActivity.mDevice.devicename)
                append("\n")
                append(getString(R.string.vs_nearest_monitor))
            }.toString()

            setLocationComparisonChart(mActivity.mDevice)
        }
    }

    /**
     * Only forwards to the location lookup; all chart building happens later in the callbacks and
     * coroutines that follow it.
     */
    private fun setLocationComparisonChart(device: Device) {
        getLastKnownLocation(device)
    }

    /**
     * Either fine or coarse permission is enough to proceed. When neither is granted, the method
     * returns silently.
     */
    private fun getLastKnownLocation(
        device: Device
    ) {
        // Check location permissions
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The fused client returns a cached fix asynchronously. The listener fires on success
            // only, and the result may be null.
            fusedLocationClient.lastLocation.addOnSuccessListener {

                // A null fix, for example when no location has been recorded yet, leaves the chart
                // empty with nothing logged.
                if (it != null) {

                    // getNearestLocation suspends on network calls, so it is started in a
                    // coroutine tied to the fragment's lifecycle.
                    lifecycleScope.launch {
                        getNearestLocation(
                            device,
                            it
                        )
                    }
                }
            }
        }
    }

    /**
     * Get Closest Location to Current Location
     * @param location Current Location
     * */
    private suspend fun getNearestLocation(
        device: Device,
        location: Location
    ) {
        // Starts as an empty success so the variable is non-null. runCatching only assigns it, and
        // it is read after the call succeeds.
        var response: Response<JsonObject> = Response.success(JsonObject())

        // Any exception thrown by the view-model call, including network errors, is captured here
        // instead of propagating out of the coroutine.
        val mNearestLocation = runCatching {
            response = viewModel.getNearestLocation(
                Constants.getAuthTokenString(),
                location.latitude.toString(),
                location.longitude.toString(),
                1
            )
        }

        mNearestLocation.onSuccess {
            // A non-2xx HTTP reply is logged; a thrown exception is handled separately by
            // onFailure below.
            if (response.isSuccessful) {
                response.body()?.let { responseJsonObject ->

                    if (!responseJsonObject.isJsonNull) {
                        // A body containing a "status" key is treated as having no locations and
                        // is ignored without logging.
                        if (!responseJsonObject.has("status")) {
                            // Assumes a "Locations" array is present; a missing key would throw
                            // here, outside the runCatching block.
                            val jsonArray = responseJsonObject.asJsonObject.get("Locations").asJsonArray

                            val gson = Gson()
                            // An anonymous TypeToken subclass keeps the generic List<Location>
                            // type so Gson builds typed elements rather than maps.
                            val listType = object :
                                TypeToken<List<com.app.home_screen.model.Location>>() {}.type
                            val locations =
                                gson.fromJson<List<com.app.home_screen.model.Location>>(
                                    jsonArray,
                                    listType
                                )

                            // Only the first element is used, both as the source of
                            // mNearestLocationParameter and as the location to chart.
                            if (locations.isNotEmpty()) {
                                // set the fetched closest location parameters values
                                setNearestLocationParameter(locations[0])

                                // Set Location Chart
                                setLocationComparisonChartData(device, locations[0])
                            }
                        }
                    }
                }
            } else {
                Constants.logError(getString(R.string.could_not_get_location))
            }
        }

        // The stack trace and the user-facing message string are both written to the error log.
        mNearestLocation.onFailure {
            Constants.logError(it.stackTraceToString())
            Constants.logError(getString(R.string.could_not_get_location))
        }
    }

    private fun setLocationComparisonChartData(
        device: Device,
        location: com.app.home_screen.model.Location
    ) {
        // A new coroutine runs the two fetches one after the other, then configures the chart once
        // both have returned.
        lifecycleScope.launch {
            // One LineData collects both series. The location series is added first and the device
            // series second, and the chart code reads them by that index order.
            val lineData = LineData()

            // Suspends through the location history request and then the device request, because
            // setLocationChartData calls setDeviceChartData at its end.
            setLocationChartData(location, lineData, device)

            // Runs only after both fetches have finished, so maxTimeArray already holds the longer
            // of the two time arrays.
            setLocationComparisonLineChart(
                lineData,
                location
                )
        }
    }

    /**
     * Set the fetched closest location parameters values
     * @param location Location
     * */
    private fun setNearestLocationParameter(location: com.app.home_screen.model.Location) {
        // Stops at the first match; later parameters with the same senDevId are ignored.
        for (parameter in location.airquality) {
            if (parameter.senDevId == getString(R.string.sendevid_aqi_in)) {
                mNearestLocationParameter = parameter
                break
            }
        }
    }

    /**
     * Set Line Chart Data
     * @param lineData Line Data
     * @param location Nearest Location
     * */
    private fun setLocationComparisonLineChart(
        lineData: LineData,
        location: com.app.home_screen.model.Location
    ) {
        // Format the timestamps into hours
        val xAxisValues = ArrayList<String>()
        // Labels come from maxTimeArray, not from either series' own times, so the x-axis always
        // reflects the longer history.
        for (timestamp in maxTimeArray) {
            // An unparsable timestamp throws ParseException here. A null parse result falls back
            // to the current time below.
            val dateDeviceTime =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(
                    timestamp.asString
                )
            // The "haa" pattern prints the hour on a 12-hour clock with AM/PM, so a 13:00
            // timestamp becomes "1PM".
            val formatDeviceTime =
                SimpleDateFormat("haa", Locale.US).format(dateDeviceTime ?: Date())

            xAxisValues.add(formatDeviceTime)
        }

        with(binding.lineChart) {
            // Customize X Axis
            xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)

            // The preference is stored as a string. If it is missing, "0" makes the width count as
            // below 600, so the smaller text size is used.
            val smallestWidth = PreferenceManager.getStringPref(requireContext(), "smallest_width") ?: "0"
            // Widths under 600 get the smaller sp_3_5 dimension; any larger width gets sp_5.
            xAxis.textSize = resources.getDimension(if (smallestWidth.toInt() < 600) R.dimen.sp_3_5 else R.dimen.sp_5)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)

            // Resolves the theme's mainText attribute so the axis labels follow the active theme;
            // typedValue.data holds the colour int.
            val typedValue = TypedValue()
            requireActivity().theme.resolveAttribute(
                R.attr.mainText,
                typedValue,
                true
            )
            val mainTextColor = typedValue.data

            xAxis.textColor = mainTextColor
            legend.isEnabled = false
            description = null

            axisRight.isEnabled = false
            axisLeft.textColor = mainTextColor
            axisLeft.setDrawAxisLine(false)
            axisLeft.textSize = resources.getDimension(if (smallestWidth.toInt() < 600) R.dimen.sp_3_5 else R.dimen.sp_5)

            // Turns off vertical pinch zoom, so the y-range stays fixed while horizontal scaling
            // still works.
            isScaleYEnabled = false

            // Data must be set before the transformer calls below, so pixel positions are computed
            // against the new value range.
            this.data = lineData

            // The current view height sizes the fallback gradients. Before layout has run, this
            // reads 0.
            val chartHeight = height
            // Index 0 is whichever series was added first. When the location history request
            // succeeds, this is the location series.
            val deviceLineDataSet = if (lineData.dataSetCount >= 1) lineData.dataSets[0] else null
            // Index 1 exists only when both requests added a series; otherwise it stays null and
            // the renderer gets a default gradient for it.
            val locationLineDataSet =
                if (lineData.dataSetCount >= 2) lineData.dataSets[1] else null

            // Stays null when there is no first series or fewer than two points, and is then
            // replaced by the default gradient.
            var linearGradient: LinearGradient? = null
            if (deviceLineDataSet != null) {
                val deviceEntries = ArrayList<Entry>()
                val deviceColorsArray = ArrayList<Int>()
                for (i in 0 until deviceLineDataSet.entryCount) {
                    deviceEntries.add(deviceLineDataSet.getEntryForIndex(i))
                }
                // The series' value range, used to map each point to a gradient stop between 0 and
                // 1.
                val max = deviceLineDataSet.yMax
                val min = deviceLineDataSet.yMin
                val positionsArrayList = ArrayList<Float>()

                // LinearGradient needs its stop positions in ascending order, so points are sorted
                // by value rather than by time.
                val sortedEntries = deviceEntries.sortedBy {
                    it.y
                }

                // Adds one colour and one stop per point, so both arrays always have equal length,
                // as LinearGradient requires.
                for (i in sortedEntries.indices) {
                    deviceColorsArray.add(
                        Constants.getColorForValue(
                            sortedEntries[i].y.toDouble(),
                            mAQIRangesAndSections
                        )
                    )

                    // Normalises each value into the series range. Values 20, 50 and 80 give stops
                    // 0, 0.5 and 1.
                    positionsArrayList.add((sortedEntries[i].y - min) / (max - min))
                }

                // Converts the highest and lowest values into screen pixels on the left axis, so
                // the gradient runs vertically from the lowest value's y to the highest value's y.
                val maxPoint = getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(
                    deviceLineDataSet.xMax,
                    deviceLineDataSet.yMax
                )
                val minPoint = getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(
                    deviceLineDataSet.xMin,
                    deviceLineDataSet.yMin
                )

                // LinearGradient needs at least two colours, so a single-point series falls back
                // to the default gradient.
                linearGradient = if (deviceColorsArray.size >= 2)
                    LinearGradient(
                        0f,
                        minPoint.y.toFloat(),
                        0f,
                        maxPoint.y.toFloat(),
                        deviceColorsArray.toIntArray(),
                        positionsArrayList.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )
                else
                    null
            }

            // Color set for the second data set
            var linearGradientLocation: LinearGradient? = null
            // Mirrors the first-series block, but takes its colours from ColorForValueNew using
            // mSensorId and the full range list.
            if (locationLineDataSet != null) {
                val locationEntries = ArrayList<Entry>()
                val locationColorsArray = ArrayList<Int>()

                for (i in 0 until locationLineDataSet.entryCount) {
                    locationEntries.add(locationLineDataSet.getEntryForIndex(i))
                }

                val max = locationLineDataSet.yMax
                val min = locationLineDataSet.yMin
                val positionsArrayList = ArrayList<Float>()

                val sortedEntries = locationEntries.sortedBy {
                    it.y
                }

                for (i in sortedEntries.indices) {
                    locationColorsArray.add(
                        Constants.ColorForValueNew(
                            mSensorId,
                            sortedEntries[i].y.toDouble(),
                            mParameterRangesAndSectionsArray
                        )
                    )

                    // Same normalisation as the first series, for example 10, 30 and 50 give stops
                    // 0, 0.5 and 1.
                    positionsArrayList.add((sortedEntries[i].y - min) / (max - min))
                }

                val maxPoint = getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(
                    locationLineDataSet.xMax,
                    locationLineDataSet.yMax
                )
                val minPoint = getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(
                    locationLineDataSet.xMin,
                    locationLineDataSet.yMin
                )

                linearGradientLocation = if (locationColorsArray.size >= 2)
                    LinearGradient(
                        0f,
                        minPoint.y.toFloat(),
                        0f,
                        maxPoint.y.toFloat(),
                        locationColorsArray.toIntArray(),
                        positionsArrayList.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )
                else
                    null
            }

            // Chart Marker View
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                // A new marker view is created on every selection and replaces the previous
                // marker, using the series captured when the chart was configured.
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    // Both series are built as CustomLineDataSet in this fragment; the casts allow
                    // null when a series is missing.
                    val markerView = MultiDeviceChartMarkerView(
                        requireActivity(),
                        R.layout.two_device_chart_marker_view,
                        maxTimeArray,
                        mSensorId,
                        deviceLineDataSet as CustomLineDataSet?,
                        locationLineDataSet as CustomLineDataSet?,
                        null
                    )

                    // Binds the marker to this chart so it can position itself inside the chart's
                    // bounds.
                    markerView.chartView = this@with
                    marker = markerView
                }

                override fun onNothingSelected() {
                }

            })

            // The custom renderer gets one shader per series, in data-set order. A missing
            // gradient is replaced with the default one sized to the chart height.
            renderer = AQILineChartRenderer(
                this,
                animator,
                viewPortHandler,
                arrayOf(
                    linearGradient ?: Constants.getDefaultLinearGradient(
                        chartHeight.toFloat()
                    ),
                    linearGradientLocation ?: Constants.getDefaultLinearGradient(
                        chartHeight.toFloat()
                    )
                )
            )

            // Forces a redraw so the new data, renderer and axis settings take effect at once.
            invalidate()
        }
    }

    /**
     * Second fetch in the chain. It runs after the location history and appends the device series
     * to the same LineData.
     */
    private suspend fun setDeviceChartData(
        device: Device,
        lineData: LineData
    ) {
        // Same pattern as the other requests: a placeholder success that runCatching overwrites.
        var response: Response<JsonObject> = Response.success(JsonObject())

        val mDeviceData = runCatching {
            response = viewModel.getDeviceLast24HourData(
                Constants.getAuthTokenString(),
                device.serialNo,
                mSensorId
            )
        }

        mDeviceData.onSuccess {
            if (response.isSuccessful) {
                response.body()?.let { responseJsonObject ->

                    if (!responseJsonObject.isJsonNull) {
                        // Without a "data" key, no device series is added and nothing is logged.
                        if (responseJsonObject.has("data")) {
                            val jsonObject = responseJsonObject.get("data").asJsonObject

                            if (!jsonObject.isJsonNull) {
                                // Assumes both arrays are present; a missing key throws outside
                                // runCatching.
                                var averageArray = jsonObject.get("avrangearray").asJsonArray
                                var timeArray = jsonObject.get("timearray").asJsonArray

                                // Reverse the average and time arrays
                                val timeArrayList = JsonUtils.jsonArrayToList(timeArray) as ArrayList<Any>?
                                timeArrayList?.also {
                                    // The time and average arrays are reversed in step, so each
                                    // value stays paired with its timestamp at the same index.
                                    it.reverse()
                                    // Start and end date labels are filled from the reversed
                                    // device times, so the first element gives the start label.
                                    setStartAndEndDate(it)
                                    // Rebuilds the JsonArray from the reversed list, since the
                                    // reversal happened on a copied list.
                                    timeArray = JsonUtils.listToJsonArray(it)
                                }

                                val averageArrayList = JsonUtils.jsonArrayToList(averageArray) as ArrayList<Any>?
                                averageArrayList?.also {
                                    it.reverse()
                                    averageArray = JsonUtils.listToJsonArray(it)
                                }

                                // Runs after the location response has already set maxTimeArray,
                                // so a device array of equal length does not replace it.
                                if (maxXAxisListSize < timeArray.size()) {
                                    maxXAxisListSize = timeArray.size()
                                    maxTimeArray = timeArray
                                }

                                // Start adding and rendering data to chart
                                setDeviceChartDataset(
                                    lineData,
                                    averageArray ?: JsonArray(),
                                    maxTimeArray,
                                    device
                                )
                            }
                        }
                    }
                }
            }
        }

        // Only the stack trace is logged here. An earlier location failure does not stop this
        // request.
        mDeviceData.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    /**
     * Turns the device averages into a series named after the device. Its x values are indices 0,
     * 1, 2 and so on, matching label positions.
     */
    private fun setDeviceChartDataset(
        lineData: LineData,
        averageArray: JsonArray,
        timeArray: JsonArray,
        device: Device
    ) {
        // Create a list to store the line entries
        val lineEntries = ArrayList<Entry>()
        // Create list to store array of time
        val xAxisValues = ArrayList<String>()

        // The index becomes the x value, so point i lines up with label i from maxTimeArray.
        for ((index, value) in averageArray.withIndex()) {
            lineEntries.add(Entry(index.toFloat(), value.asFloat))
        }

        // Format the timestamps into hours
        for (timestamp in timeArray) {
            val dateDeviceTime =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(
                    timestamp.asString
                )
            val formatDeviceTime =
                SimpleDateFormat("haa", Locale.US).format(dateDeviceTime ?: Date())

            xAxisValues.add(formatDeviceTime)
        }

        val locationLineDataSet = CustomLineDataSet(
            lineEntries, device.devicename
        ).apply {
            // Ties this series to the second legend drawable; the same drawable is recoloured for
            // the point icons below.
            drawableTag = R.drawable.ic_comparison_chart_legend_2
            // Hide Circles
            setDrawCircles(false)
            setDrawCircleHole(false)
            circleRadius = 6f
            lineWidth = resources.getDimension(R.dimen.dp_1)
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setDrawValues(false)
            setDrawHorizontalHighlightIndicator(false)
            // Set Marker View dotted line
            enableDashedHighlightLine(10f, 5f, 0f)

            // Sets the dashed highlight line to the location legend colour.
            highLightColor = ContextCompat.getColor(requireContext(), R.color.chart_legend_location)
        }

        // Apply the custom circle drawable to data points
        for (i in 0 until locationLineDataSet.entryCount) {
            // Only odd indices (1, 3, 5 and so on) get an icon, so every second point is marked.
            if (i % 2 != 0) {
                val entry = locationLineDataSet.getEntryForIndex(i)

                // A fresh drawable is created for each point, so recolouring one icon never
                // changes another.
                val vcd = VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_comparison_chart_legend_2,
                    null
                )

                // Get the child path by its name
                val cbp = vcd?.getTargetByName(getString(R.string.circle_behind)) as VectorDrawableCompat.VFullPath
                // Apply a new color to the path
                cbp.fillColor = Constants.getColorForValue(
                    entry.y.toDouble(),
                    mAQIRangesAndSections
                ) // Set the desired color
                // The recoloured vector is rasterised and scaled to a 10dp square. Filtering is
                // off, so the scaling is nearest-neighbour.
                val bitmap = Bitmap.createScaledBitmap(
                    Constants.drawableToBitmap(vcd)!!,
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    false
                )
                val icon = BitmapDrawable(
                    resources,
                    bitmap
                )
                // The icon is attached to the entry itself, so it moves with the point when the
                // chart is redrawn.
                entry.icon = icon
            }
        }

        // Appended after the location series, so this is index 1 when the location request
        // succeeded.
        lineData.addDataSet(
            locationLineDataSet
        )
    }

    /**
     * Fills the start and end date labels from a time list, or hides both labels when the list is
     * empty.
     */
    private fun setStartAndEndDate(
        timeArrayList: ArrayList<*>
    ) {
        if (timeArrayList.isNotEmpty()) {
            // Parsing uses "hh", a 12-hour hour field, while the output shows only the day, month
            // and year.
            val date = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
            val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

            // The first element gives the start date. A parse failure throws NullPointerException
            // through the non-null assertion.
            val startDate = outputFormat.format(date.parse(timeArrayList[0].toString())!!)
            // A single timestamp shows the same date as both the start and the end.
            val endDate = if (timeArrayList.size > 1)
                outputFormat.format(
                    date.parse(timeArrayList[timeArrayList.size - 1].toString())!!
                )
            else startDate

            binding.txtChartTimeStartDate.text = startDate
            binding.txtChartTimeEndDate.text = endDate
        } else {
            // Empty history hides both labels instead of showing blank text.
            binding.txtChartTimeStartDate.visibility = View.GONE
            binding.txtChartTimeEndDate.visibility = View.GONE
        }
    }

    /**
     * Get Last 24 Hour Data For Nearest Location
     * @param location Nearest Location
     * */
    private suspend fun setLocationChartData(
        location: com.app.home_screen.model.Location,
        lineData: LineData,
        device: Device
    ) {
        // First network step of the chart chain. It requests the nearest location's last-24-hour
        // history for the parameter mapped from mSensorId.
        var response: Response<JsonObject> = Response.success(JsonObject())

        // A failure here is logged, and the method still goes on to fetch the device data.
        val mDeviceData = runCatching {
            response = viewModel.getLast24HourHistory(
                Constants.getAuthTokenString(),
                location.locationId,
                location.searchType,
                Constants.getParameterSenDevIdBasedOnSensorId(
                    requireContext(),
                    mSensorId
                )
            )
        }

        mDeviceData.onSuccess {
            if (response.isSuccessful) {
                response.body()?.let { responseJsonObject ->

                    if (!responseJsonObject.isJsonNull) {
                        // Assumes a "Table" object holding a "Data" object. Missing keys throw
                        // outside runCatching and end the whole chain before the device fetch.
                        val jsonObject =
                            responseJsonObject.get("Table").asJsonObject

                        if (!jsonObject.isJsonNull) {
                            val dataJsonObject = jsonObject.get("Data").asJsonObject

                            if (!dataJsonObject.isJsonNull) {
                                var averageArray = dataJsonObject.get("averageArray").asJsonArray
                                var timeArray = dataJsonObject.get("timeArray").asJsonArray

                                // Reverse the average and time arrays
                                val timeArrayList = JsonUtils.jsonArrayToList(timeArray) as ArrayList<Any>?
                                timeArrayList?.also {
                                    // Reversed like the device arrays so values and timestamps
                                    // keep their pairing; the date labels are not set from this
                                    // list.
                                    it.reverse()
                                    timeArray = JsonUtils.listToJsonArray(it)
                                }

                                val averageArrayList = JsonUtils.jsonArrayToList(averageArray) as ArrayList<Any>?
                                averageArrayList?.also {
                                    it.reverse()
                                    averageArray = JsonUtils.listToJsonArray(it)
                                }

                                // Being the first response processed, this array is taken whenever
                                // it is non-empty, since maxXAxisListSize starts at 0.
                                if (maxXAxisListSize < timeArray.size()) {
                                    maxXAxisListSize = timeArray.size()
                                    maxTimeArray = timeArray
                                }

                                // Start adding and rendering data to chart
                                setLocationChartDataset(
                                    lineData,
                                    averageArray ?: JsonArray(),
                                    location
                                )
                            }
                        }
                    }
                }
            } else {
                Constants.logError(getString(R.string.could_not_get_location_chart_data))
            }
        }

        mDeviceData.onFailure {
            Constants.logError(it.stackTraceToString())
            Constants.logError(getString(R.string.could_not_get_location_chart_data))
        }

        // Called after every outcome of the location request, so the device series is still
        // fetched when the location history fails.
        setDeviceChartData(
            device,
            lineData
        )
    }

    /**
     * Builds the nearest-location series, named after the location, with a fixed location colour
     * and value-coloured icons on odd points.
     */
    private fun setLocationChartDataset(
        lineData: LineData,
        averageArray: JsonArray,
        location: com.app.home_screen.model.Location
    ) {
        // Create a list to store the line entries
        val lineEntries = ArrayList<Entry>()

        // The x value is the index, so this series shares the same label positions as the device
        // series.
        for ((index, value) in averageArray.withIndex()) {
            lineEntries.add(Entry(index.toFloat(), value.asFloat))
        }

        val locationLineDataSet = CustomLineDataSet(
            lineEntries, location.location
        ).apply {
            drawableTag = R.drawable.ic_comparison_chart_legend_1
            // Hide Circles
            setDrawCircles(false)
            setDrawCircleHole(false)
            circleRadius = 6f
            // Only this series gets a fixed line colour. The device series has no line colour set
            // here, and the renderer's gradients still apply to both.
            setColor(ContextCompat.getColor(requireContext(), R.color.chart_legend_location))
            lineWidth = resources.getDimension(R.dimen.dp_1)
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setDrawValues(false)
            setDrawHorizontalHighlightIndicator(false)
            // Set Marker View dotted line
            enableDashedHighlightLine(10f, 5f, 0f)

            highLightColor = ContextCompat.getColor(requireContext(), R.color.chart_legend_location)
        }

        // Apply the custom circle drawable to data points
        for (i in 0 until locationLineDataSet.entryCount) {
            // Same odd-index rule as the device series, so icons sit on points 1, 3, 5 and so on.
            if (i % 2 != 0) {
                val entry = locationLineDataSet.getEntryForIndex(i)

                // Load the vector drawable into an ImageView to access its paths
                val imageView = ImageView(
                    requireContext()
                )
                // The finder loads the vector into the ImageView, and the fill change below is
                // made on that ImageView's drawable.
                val vcf = VectorChildFinder(
                    requireContext(),
                    R.drawable.ic_comparison_chart_legend_1, imageView
                )
                // The path name comes from a string resource and must match the name inside the
                // first legend drawable.
                val outercircle = vcf.findPathByName(getString(R.string.outer_circle))

                // Apply a new color to the path
                outercircle.fillColor = Constants.getColorForValue(
                    entry.y.toDouble(),
                    mAQIRangesAndSections
                ) // Set the desired color
                // Uses the ImageView's drawable, which the finder has set and recoloured, then
                // scales it to 10dp.
                val bitmap = Bitmap.createScaledBitmap(
                    Constants.drawableToBitmap(
                        imageView.drawable!!
                    )!!,
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    false
                )
                val icon = BitmapDrawable(
                    resources,
                    bitmap
                )
                entry.icon = icon
            }
        }

        // Added before the device series, which makes it index 0 in the chart configuration.
        lineData.addDataSet(
            locationLineDataSet
        )
    }

    companion object {
        /**
         * Static factory with no arguments; all state comes from the host activity and preferences
         * in onCreateView.
         */
        @JvmStatic
        fun newInstance(): DeviceLocationGraphFragment {
            return DeviceLocationGraphFragment()
        }
    }
}
