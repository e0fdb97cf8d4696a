/*
 * Shows an hourly temperature line chart for the Location passed in the fragment arguments.
 * onCreateView reads the stored temperature ranges. It then starts a lifecycle coroutine that
 * fetches the forecast from the activity-scoped HomeViewModel, unless the search type is a state
 * or a country. setDataNewServer parses the forecast days and hands the first day's hours and the
 * full day list to setLineChart. setLineChart keeps the hours after the location's last update and
 * tops them up from the next day to 24. It then configures the chart and colors each point and the
 * line by temperature using mTempRangesAndSections.
 */
package com.app.home_screen.child_fragments

import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import com.app.R
import com.app.databinding.FragmentWeatherHourlyBinding
import com.app.home_screen.HomeViewModel
import com.app.home_screen.model.Location
import com.app.home_screen.model.WeatherForecast
import com.app.home_screen.model.WeatherForecastHour
import com.app.home_screen.utils.charts.WeatherHourlyMarkerView
import com.app.home_screen.utils.charts.WeatherHourlyValuesFormatter
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.devs.vectorchildfinder.VectorDrawableCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import retrofit2.Response

class WeatherHourlyFragment : Fragment() {

    private lateinit var binding: FragmentWeatherHourlyBinding

    /**
     * Read from the arguments on every access. requireArguments throws if the fragment was created
     * without arguments, so instances are expected to come from newInstance. A missing or null
     * entry gives null, and onCreateView then skips loading.
     */
    private val location: Location? get() = requireArguments().getSerializable("location") as Location?

    private lateinit var viewModel: HomeViewModel

    private lateinit var preferenceManager: PreferenceManager


    /**
     * Ranges passed to Constants.getColorForValue to pick a color for each temperature.
     * onCreateView always assigns this before the coroutine that leads to setLineChart starts.
     */
    private lateinit var mTempRangesAndSections: ParameterRangesAndSections

    /**
     * All parameter ranges decoded from the stored JSON, or an empty list when the helper returns
     * null.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>


    companion object {

        // Stores the location under the key "location", which the location getter reads back. A
        // null location is accepted but means no forecast is loaded.
        @JvmStatic
        fun newInstance(location: Location?) : WeatherHourlyFragment {

            val fragmentHome = WeatherHourlyFragment()
            fragmentHome.arguments = bundleOf("location" to location)

            return fragmentHome
        }


    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding = FragmentWeatherHourlyBinding.inflate(layoutInflater)

        // Owned by the activity, so any fragment of that activity asking for HomeViewModel the
        // same way gets this same instance.
        viewModel = ViewModelProvider(requireActivity() as ViewModelStoreOwner)[HomeViewModel::class.java]

        preferenceManager = PreferenceManager(requireContext())

        val mParameterRangesAndSectionsJson = preferenceManager.getStringPref("parameter_ranges_data")

        mParameterRangesAndSectionsArray = ParameterRangesHelper.getParameterRangesArrayFromJson(mParameterRangesAndSectionsJson) ?: arrayListOf()

        // Looks up the entry with id 11. When it is absent, a default-constructed
        // ParameterRangesAndSections is used, so later color lookups always have an object to
        // read.
        mTempRangesAndSections = ParameterRangesHelper.getParameterData(11, mParameterRangesAndSectionsArray) ?: ParameterRangesAndSections()

        // Launched on the fragment's lifecycleScope, so the request is cancelled with the
        // fragment. The visibility changes after setDataNewServer run only once that suspend call
        // returns.
        lifecycleScope.launch {

            if (location != null) {

                // Hourly forecast is not loaded for state or country searches
                if (location?.searchType.equals(getString(R.string.state_id), true) || location?.searchType.equals(getString(R.string.country_id), true)) {



                } else {


                    Constants.logErrorWithTag("Before API Call", "WeatherHourlyFragment")

                    // The spinner stays up while setDataNewServer is suspended on the network
                    // call.
                    binding.loading.visibility = View.VISIBLE
                    binding.lineChart.visibility = View.GONE

                    setDataNewServer()

                    // Whatever the load gave, the spinner goes; without data the chart shows its
                    // no-data text.
                    binding.loading.visibility = View.GONE
                    binding.lineChart.visibility = View.VISIBLE
                }
            }
        }

        return binding.root
    }


    /**
     * Loads the forecast and draws the chart. On an exception or an unexpected response shape it
     * returns quietly and draws nothing.
     */
    private suspend fun setDataNewServer() {

        // Successful response with an empty body, used only as an initial value. The catch below
        // returns early, so it is read only when the call succeeds.
        var response = Response.success(JsonObject())

        try {

            response = viewModel.getWeatherDetailsWithForecastNewServer(
                Constants.getNewServerAuthTokenString(), location?.locationId ?: "",
                location?.searchType ?: ""
            )
        } catch (ex: Throwable) {

            Constants.logErrorWithTag(this.javaClass.simpleName, ex.stackTraceToString())

            return
        }

        if (response.isSuccessful) {

            val responseJson = response.body()

            if (responseJson != null && !responseJson.isJsonNull) {

                if (responseJson.has("data")) {

                    val data = responseJson.get("data").asJsonObject ?: null

                    if (data != null && !data.isJsonNull && data.has("forecastday")) {

                        val forecastDayList = data.get("forecastday").asJsonArray

                        val type = object : TypeToken<List<WeatherForecast>>() {}.type

                        // The TypeToken keeps the generic List<WeatherForecast> type so Gson maps
                        // each forecastday element to WeatherForecast.
                        val listOfForecastDays: List<WeatherForecast>? = Gson().fromJson(forecastDayList, type)

                        if (!listOfForecastDays.isNullOrEmpty()) {

                            // Only the first day's hours are charted directly. The whole list is
                            // still passed on so setLineChart can borrow the second day's hours.
                            val forecastDay = listOfForecastDays[0]

                            val forecastHoursList = forecastDay.hour

                            Constants.logErrorWithTag("After API Call", "WeatherHourlyFragment")

                            // Gson creates List values as ArrayList by default, which these casts
                            // depend on.
                            setLineChart(forecastHoursList as ArrayList<WeatherForecastHour>,
                                listOfForecastDays as ArrayList<WeatherForecast>)
                        }
                    }
                }
            }
        }
    }


    /**
     * Same flow as setDataNewServer, but with getLocationWeatherDetailsWithForecast and the other
     * auth token. It logs the raw body and reads the days from Locations[0].forecast.forecastday.
     */
    private suspend fun setData() {

        var response = Response.success(com.google.gson.JsonObject())

        try {

            response = viewModel.getLocationWeatherDetailsWithForecast(
                Constants.getApiAuthTokenString(), location?.locationId ?: "",
                location?.searchType ?: ""
            )
        } catch (ex: Throwable) {

            Constants.logError(ex.stackTraceToString())
            return
        }

        if (response.isSuccessful) {

            Constants.logErrorWithTag("Weather Forecast", response.body().toString())

            val responseBodyJson = response.body()

            if (responseBodyJson != null && !responseBodyJson.isJsonNull) {

                val locationsArray = responseBodyJson.get("Locations").asJsonArray

                if (locationsArray != null && !locationsArray.isJsonNull) {

                    if (!locationsArray.isEmpty) {

                        val locationObject = locationsArray.get(0).asJsonObject

                        val forecast = locationObject.get("forecast").asJsonObject

                        val forecastDay = forecast.get("forecastday").asJsonArray

                        val type = object : TypeToken<List<WeatherForecast>>() {}.type

                        val listOfForecastDays: List<WeatherForecast>? = Gson().fromJson(forecastDay, type)

                        if (!listOfForecastDays.isNullOrEmpty()) {

                            val singleDayForecast = listOfForecastDays[0]

                            val hoursList = singleDayForecast.hour

                            setLineChart(hoursList as ArrayList<WeatherForecastHour>,
                                listOfForecastDays as ArrayList<WeatherForecast>)
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds the chart from hoursList and the full day list. The data set placed in the chart is a
     * flat line at the midpoint temperature, with one icon per hour colored by that hour's real
     * temperature. A separate real-temperature set supplies the icon colors, the highlight values
     * and the stops of a vertical gradient shader set on the line paint. The method also hides the
     * spinner and shows the chart.
     */
    private fun setLineChart(hoursList: ArrayList<WeatherForecastHour>, listOfForecastDays: ArrayList<WeatherForecast>) {

        val entriesArray = arrayListOf<Entry>()

        val dataValues = arrayListOf<String>()

        val entriesArrayWithConstantValue = arrayListOf<Entry>()

        val hoursLabelList = arrayListOf<String>()

        val drawableList = arrayListOf<Any>()

        val hoursListWithTimeFromNow = arrayListOf<WeatherForecastHour>()

        // Both last_updated and each hour's time are parsed with this pattern.
        // SimpleDateFormat.parse throws on a string that does not match it.
        val formatterSDF = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

        val labelSimpleDateFormat = SimpleDateFormat("dd MMM yyyy, hh:mmaa", Locale.US)

        // Null when the location has no weather or last_updated is empty. In that case every hour
        // is kept and x values come from the loop index.
        val lastUpdatedDate: Date? = if (location?.weather != null && location?.weather!!.last_updated.isNotEmpty()) {

            if (location?.searchType.equals(getString(R.string.location_id), true)) {

                formatterSDF.parse(location?.weather!!.last_updated)
            } else {

                formatterSDF.parse(location?.weather!!.last_updated)
            }
        } else {

            null
        }

        val filteredListOfWeatherForecast = arrayListOf<WeatherForecastHour>()

        for (i in hoursList.indices) {

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

            val hourStringTime = simpleDateFormat.parse(hoursList[i].time) ?: Date()

            // Keeps only hours strictly after the last update, so an hour equal to it is dropped.
            // With a last update at 14:30, today's 15:00 to 23:00 pass, which is 9 hours.
            if (lastUpdatedDate == null || hourStringTime.after(lastUpdatedDate)) {

                filteredListOfWeatherForecast.add(hoursList[i])
            }
        }

        // Top up with the next day's hours so that up to 24 hours are shown
        if (filteredListOfWeatherForecast.size < 24 && listOfForecastDays.size >= 2) {

            val tomorrowForecastDays = listOfForecastDays[1]

            // Continuing the example, 24 - 9 = 15, so the next day's hours at indexes 0 to 14 are
            // appended. If that day starts at 00:00, this ends at 14:00.
            val timeGapRequired = 24 - filteredListOfWeatherForecast.size

            for (i in tomorrowForecastDays.hour.indices) {

                if (i < timeGapRequired) {

                    filteredListOfWeatherForecast.add(tomorrowForecastDays.hour[i])
                }
            }
        }

        val isFromLastUpdatedTime = lastUpdatedDate != null

        var index = 0

        // Extremes over the filtered hours. Their midpoint is the height of the flat line.
        var maxTempInHoursList = 0f
        var minTempInHoursList = Float.MAX_VALUE

        for (i in filteredListOfWeatherForecast.indices) {

            maxTempInHoursList = filteredListOfWeatherForecast[i].tempCel.toFloat().coerceAtLeast(maxTempInHoursList)

            minTempInHoursList = filteredListOfWeatherForecast[i].tempCel.toFloat().coerceAtMost(minTempInHoursList)
        }

        for (i in filteredListOfWeatherForecast.indices) {

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

            val hourStringTime = simpleDateFormat.parse(filteredListOfWeatherForecast[i].time) ?: Date()

            val currentTime = System.currentTimeMillis()

            val currentDateTime = Date(currentTime)

            // Here x values come from the separate counter, index, so they stay contiguous when an
            // hour is skipped. Every filtered hour already passed this test, including the
            // appended next-day hours, which fall after the update.
            if (lastUpdatedDate != null) {

                if (hourStringTime.after(lastUpdatedDate)) {

                    val f: Float = filteredListOfWeatherForecast[i].tempCel.toFloat()

                    val mEntry = Entry(index.toFloat(), f)

                    entriesArray.add(mEntry)

                    // Midpoint example: temperatures from 10 to 20 give a flat entry at 15 for
                    // every x.
                    val f2 = ((maxTempInHoursList + minTempInHoursList) / 2)

                    val mEntryWithConstantValue = Entry(index.toFloat(), f2)

                    entriesArrayWithConstantValue.add(mEntryWithConstantValue)

                    val hourSimpleDateFormat = SimpleDateFormat("ha", Locale.US)

                    val hourSimpleString = hourSimpleDateFormat.format(hourStringTime)

                    // Pattern ha formats 3 in the afternoon as 3PM, which is lowered here to 3pm.
                    hoursLabelList.add(hourSimpleString.replace("AM", "am").replace("PM", "pm"))

                    dataValues.add("${DecimalFormat("##.##").format(mEntry.y)}°")

                    // Collects exactly the hours that received entries, so the marker's list lines
                    // up with the x indexes.
                    hoursListWithTimeFromNow.add(filteredListOfWeatherForecast[i])

                    index += 1
                }
            } else {

                val f: Float = filteredListOfWeatherForecast[i].tempCel.toFloat()

                // Without a last update nothing is skipped, so the loop index serves as the x
                // value.
                val mEntry = Entry(i.toFloat(), f)

                entriesArray.add(mEntry)

                val f2 = ((maxTempInHoursList + minTempInHoursList) / 2)

                val mEntryWithConstantValue = Entry(i.toFloat(), f2)

                entriesArrayWithConstantValue.add(mEntryWithConstantValue)

                // Pattern haa keeps the uppercase marker, so labels read like 3PM here.
                val hourSimpleDateFormat = SimpleDateFormat("haa", Locale.US)

                val hourSimpleString = hourSimpleDateFormat.format(hourStringTime)

                hoursLabelList.add(hourSimpleString)

                dataValues.add("${DecimalFormat("##.##").format(mEntry.y)}°")
            }
        }

        val xAxis = binding.lineChart.xAxis

        // Maps each x index to the label at the same position in hoursLabelList. Granularity 1
        // below keeps labels on whole indexes.
        xAxis.valueFormatter = IndexAxisValueFormatter(hoursLabelList)

        binding.lineChart.xAxis.textSize = resources.getDimension(R.dimen.sp_3)

        binding.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM

        binding.lineChart.xAxis.setDrawGridLines(false)

        binding.lineChart.xAxis.setDrawAxisLine(false)

        binding.lineChart.xAxis.yOffset = resources.getDimension(R.dimen.dp_15)

        binding.lineChart.xAxis.isGranularityEnabled = true

        binding.lineChart.xAxis.granularity = 1f


        val typedValue = TypedValue()

        // Resolves the theme's mainText attribute with references followed; typedValue.data then
        // carries the color used for axis text.
        requireContext().theme.resolveAttribute(R.attr.mainText, typedValue, true)

        val mainTextColor = typedValue.data

        binding.lineChart.xAxis.textColor = mainTextColor

        binding.lineChart.legend.isEnabled = false

        binding.lineChart.description = null

        binding.lineChart.axisRight.isEnabled = false

        binding.lineChart.axisLeft.textColor = mainTextColor

        binding.lineChart.axisLeft.setDrawAxisLine(false)

        binding.lineChart.axisLeft.setDrawGridLines(false)

        binding.lineChart.axisLeft.setDrawLabels(false)

        // Vertical scaling is allowed and horizontal scaling is not. Tap and drag highlighting are
        // off, so user gestures do not replace the highlights set further down.
        binding.lineChart.isScaleYEnabled = true

        binding.lineChart.isScaleXEnabled = false

        binding.lineChart.isHighlightPerTapEnabled = false

        binding.lineChart.isHighlightPerDragEnabled = false

        // Real temperatures. This set is never put into LineData; it only provides icon colors,
        // gradient stops and highlight y values.
        val lineDataSet = LineDataSet(entriesArray, "LineChart")

        lineDataSet.setDrawCircles(false)

        lineDataSet.setDrawCircleHole(false)

        lineDataSet.circleRadius = 6f

        lineDataSet.lineWidth = resources.getDimension(R.dimen.dp_1)

        lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER

        lineDataSet.setDrawHighlightIndicators(false)

        lineDataSet.setDrawValues(false)

        lineDataSet.setDrawFilled(false)

        lineDataSet.valueTextSize = resources.getDimension(R.dimen.sp_3)

        lineDataSet.valueFormatter = WeatherHourlyValuesFormatter()

        // The only set placed in the chart data, so the drawn line sits flat at the midpoint
        // temperature.
        val lineDataSetWithConstantValue = LineDataSet(entriesArrayWithConstantValue, "LineChartWithConstantValues")

        lineDataSetWithConstantValue.setDrawCircles(false)

        lineDataSetWithConstantValue.setDrawCircleHole(false)

        lineDataSetWithConstantValue.circleRadius = 6f

        lineDataSetWithConstantValue.lineWidth = resources.getDimension(R.dimen.dp_1)

        lineDataSetWithConstantValue.mode = LineDataSet.Mode.HORIZONTAL_BEZIER

        lineDataSetWithConstantValue.setDrawHighlightIndicators(false)

        lineDataSetWithConstantValue.setDrawValues(false)

        lineDataSetWithConstantValue.setDrawFilled(false)

        lineDataSetWithConstantValue.valueTextSize = resources.getDimension(R.dimen.sp_3)

        lineDataSetWithConstantValue.valueFormatter = WeatherHourlyValuesFormatter()

        // Give every entry a circle icon colored by its temperature
        for (i in 0..<lineDataSet.entryCount) {

            val mEntry = lineDataSet.getEntryForIndex(i)

            // A new drawable is created for each entry before its outer path's fill is set to that
            // entry's temperature color.
            val vector = VectorDrawableCompat.create(resources, R.drawable.ic_comparison_chart_legend_1, null)

            val cbp = vector?.getTargetByName(getString(R.string.outer_circle)) as VectorDrawableCompat.VFullPath

            cbp.setFillColor(Constants.getColorForValue(mEntry.y.toDouble(), mTempRangesAndSections))

            val b: Bitmap = Constants.drawableToBitmap(vector)!!

            // Scaled to a dp_10 square without filtering, then used as the icon for both entries
            // at index i. Both sets were filled in the same loop, so their indexes match.
            val btMap = Bitmap.createScaledBitmap(b, resources.getDimension(R.dimen.dp_10).toInt(),
                resources.getDimension(R.dimen.dp_10).toInt(),false)

            val d: Drawable = BitmapDrawable(resources, btMap)

            mEntry.icon = d

            val mEntryWithConstantValue = lineDataSetWithConstantValue.getEntryForIndex(i)

            mEntryWithConstantValue.icon = d
        }

        val valueMax = lineDataSet.yMax

        val valueMin = lineDataSet.yMin

        val colorsArrayList = arrayListOf<Int>()

        val arrayList = arrayListOf<Float>()

        // Sorted ascending so the gradient positions rise from 0 to 1 in order.
        val sortedEntriesArray = lineDataSet.values.sortedBy { it.y }

        for (i in sortedEntriesArray.indices) {

            colorsArrayList.add(Constants.getColorForValue(sortedEntriesArray[i].y.toDouble(), mTempRangesAndSections))

            // Normalizes each temperature to the 0 to 1 range. With min 10 and max 20, an entry of
            // 15 gets position 0.5.
            arrayList.add(((sortedEntriesArray[i].y - valueMin) / (valueMax - valueMin)))
        }

        // Paint the renderer uses for the line. The shader assigned below changes how the line is
        // colored.
        val chartPaint = binding.lineChart.renderer.paintRender


        val data = LineData(lineDataSetWithConstantValue)

        binding.lineChart.data = data

        // The marker gets the filtered hours when a last update exists, and the first day's full
        // list otherwise.
        val mv = WeatherHourlyMarkerView(requireContext(), R.layout.weather_hourly_chart_marker_view, if (isFromLastUpdatedTime) hoursListWithTimeFromNow else hoursList)

        mv.setChartView(binding.lineChart)

        binding.lineChart.marker = mv

        val entriesArrayListOfHighlight = arrayListOf<Highlight>()

        for (i in 0..<lineDataSet.entryCount) {

            lineDataSet.getEntryForIndex(i)

            // Highlights every x on data set 0, the flat set, so the marker is drawn at each
            // point. The y value is the real temperature for that hour.
            entriesArrayListOfHighlight.add(Highlight(i.toFloat(), lineDataSet.getEntryForIndex(i).y, 0))
        }

        binding.lineChart.highlightValues(entriesArrayListOfHighlight.toTypedArray())

        // Pixel positions, under the left-axis transform, of the real set's highest value
        // (pointYMin) and lowest value (pointYMax).
        val pointYMin =
            binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                .getPixelForValues(lineDataSet.xMax, lineDataSet.yMax)

        val pointYMax =
            binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                .getPixelForValues(lineDataSet.xMin, lineDataSet.yMin)



        // Vertical gradient that colors the line by temperature
        if (colorsArrayList.size >= 2) {

            // The gradient runs vertically from the lowest temperature's pixel row at position 0
            // to the highest's at position 1. CLAMP extends the end colors beyond those rows.
            val linearGradient = LinearGradient(
                /*x0 = */0f,

                /*y0 = */
                pointYMax.y.toFloat(),

                /*x1 = */0f,

                /*y1 = */
                pointYMin.y.toFloat(),

                /*colors = */
                colorsArrayList.toIntArray(),

                /*positions = */
                arrayList.toFloatArray(),

                /*tile = */Shader.TileMode.CLAMP
            )

            chartPaint.setShader(
                linearGradient

            )
        }


        // With horizontal scaling disabled, any entries beyond five are reached by scrolling
        // sideways.
        binding.lineChart.setVisibleXRangeMaximum(5f) // Number of entries visible at once

        binding.lineChart.setExtraOffsets(0f, 0f, 0f, 10f)

        binding.lineChart.invalidate()

        // Shows the chart as soon as it is drawn. onCreateView sets the same visibility again
        // after setDataNewServer returns.
        binding.loading.visibility = View.GONE

        binding.lineChart.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()

        // Asks for a fresh layout pass every time the fragment resumes.
        binding.root.requestLayout()
    }
}
