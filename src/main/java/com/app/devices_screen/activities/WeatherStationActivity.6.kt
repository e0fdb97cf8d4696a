package com.app.devices_screen.activities

import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.app.R
import com.app.databinding.ActivityWeatherStationBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.utils.chart.DeviceChartMarkerView
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.Constants.getAuthTokenString()
import com.app.utils.Constants.logError
import com.app.utils.JsonUtils.jsonArrayToList
import com.app.utils.JsonUtils.listToJsonArray
import com.app.utils.ParameterRangesHelper.getParameterData
import com.app.utils.PreferenceManager.Companion.getStringPref
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import retrofit2.Response

@AndroidEntryPoint
class WeatherStationActivity : AppCompatActivity() {
    var isLoadBarChart: Boolean = true

    lateinit var mViewModel: DevicesViewModel
    lateinit var mHistoryChartCurrentParameter: Parameter

    lateinit var binding: ActivityWeatherStationBinding
    private var mCurrentSensorId: Int = 300

    lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>

    // Loads the history data for a date range from the view model and draws it in the line or bar chart.
    suspend fun setRangeDateData(
        device: Device,
        startDate: String,
        endDate: String,
        dateCount: Int
    ) {
        var response: Response<JsonObject>? = null
        try {
            response = mViewModel.getDeviceDataByStartAndEndDate(
                authTokenString,
                device.serialNo,
                mHistoryChartCurrentParameter.sensorid,
                startDate,
                endDate,
                dateCount
            )
        } catch (e: Throwable) {
            logError(e.stackTraceToString())
            binding.lineChartHistoryData.setData(null)
            binding.lineChartHistoryData.invalidate()
            binding.barChartHistoryData.setData(null)
            binding.barChartHistoryData.invalidate()
            return
        }
        // The catch above returns, so response is set whenever this line runs.
        if (response!!.isSuccessful) {
            val successResponse = response.body()
            if (successResponse != null && !successResponse.isJsonNull && successResponse.has("data")) {
                val dataElement = successResponse["data"]
                if (dataElement != null && !dataElement.isJsonNull && dataElement.isJsonObject) {
                    val dataResponse = dataElement.asJsonObject
                    var averageArray: JsonArray
                    if (dataResponse.has("avrangearray")) {
                        averageArray = dataResponse["avrangearray"].asJsonArray
                    } else {
                        averageArray = JsonArray()
                    }
                    var timeArray: JsonArray
                    if (dataResponse.has("timearray")) {
                        timeArray = dataResponse["timearray"].asJsonArray
                    } else {
                        timeArray = JsonArray()
                    }
                    var timeArrayList = jsonArrayToList(timeArray)
                    if (timeArrayList != null) {
                        // Both arrays are reversed so times and averages stay paired index by
                        // index; the response order is flipped to draw left to right, and
                        // setStartAndEndDate sees the reversed times.
                        timeArrayList.reverse()
                        setStartAndEndDate(timeArrayList)
                        timeArray = listToJsonArray(timeArrayList)!!
                    }
                    val averageArrayList = jsonArrayToList(averageArray)
                    if (averageArrayList != null) {
                        averageArrayList.reverse()
                        averageArray = listToJsonArray(averageArrayList)!!
                    }
                    // When no range entry matches the sensor, an empty ParameterRangesAndSections
                    // is used so the axis label and chart still render.
                    val parameterRangeSection = getParameterData(
                        mHistoryChartCurrentParameter.sensorid,
                        mParameterRangesAndSectionsArray
                    ) ?: ParameterRangesAndSections()
                    binding.txtYAxisHistoryData.text = parameterRangeSection.name.uppercase()
                    // The chart is drawn for mCurrentSensorId, not for
                    // mHistoryChartCurrentParameter.sensorid, which was used for the request.
                    if (isLoadBarChart) setRangeDateBarChartData(
                        mCurrentSensorId,
                        averageArray,
                        timeArray
                    ) else setRangeDateChartData(mCurrentSensorId, averageArray, timeArray)
                }
            } else {
                // A body without a "data" key, or a null body, clears both charts so stale history
                // is not shown; a "data" that is not an object leaves them as they were.
                binding.lineChartHistoryData.setData(null)
                binding.lineChartHistoryData.invalidate()
                binding.barChartHistoryData.setData(null)
                binding.barChartHistoryData.invalidate()
            }
        } else {
            binding.lineChartHistoryData.setData(null)
            binding.lineChartHistoryData.invalidate()
            binding.barChartHistoryData.setData(null)
            binding.barChartHistoryData.invalidate()
        }
    }

    private fun setRangeDateBarChartData(
        sensorId: Int,
        averageArray: JsonArray,
        timeArray: JsonArray
    ) {

        val entries = ArrayList<BarEntry>()

        // The x value of each bar is its index, so bar i lines up with label i of xAxisLabels
        // through IndexAxisValueFormatter.
        averageArray.forEachIndexed { index, jsonElement ->
            val value = jsonElement.asFloat
            entries.add(BarEntry(index.toFloat(), value))
        }
        val xAxisLabels = ArrayList<String>()

        for (i in timeArray) {
            // Times are parsed as "yyyy-MM-dd HH:mm:ss"; a string in another format makes parse
            // throw, so the whole chart fails.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val date: Date? = inputFormat.parse(i.asString)

            val calendar = Calendar.getInstance().apply { time = date!! }
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

            val monthFormat = SimpleDateFormat("MMM", Locale.US)
            val monthName = monthFormat.format(date)

            // Each label puts the day over the short month name, for example "2023-03-07 10:00:00"
            // becomes "7\nMar".
            xAxisLabels.add("$dayOfMonth\n$monthName")
        }

        binding.barChartHistoryData.run {
            xAxis.valueFormatter = IndexAxisValueFormatter(xAxisLabels)
            // A missing preference falls back to "0", which counts as a screen narrower than 600
            // and picks the smaller text size.
            val currentScreenWidth =
                getStringPref(this@WeatherStationActivity, "smallest_width") ?: "0"
            xAxis.textSize = this@WeatherStationActivity.resources.getDimension(
                if (currentScreenWidth.toInt() < 600)
                    R.dimen.sp_3_5
                else
                    R.dimen.sp_5
            )
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)      // Hide vertical grid lines
            xAxis.setDrawAxisLine(true)       // Show X-axis line
            val typedValue = TypedValue()
            // The text color comes from the theme attribute mainText, so the axis labels follow
            // light or dark themes.
            theme.resolveAttribute(R.attr.mainText, typedValue, true)
            val color = typedValue.data

            xAxis.textColor = color
            // The extra bottom offset leaves room for the two-line x-axis labels.
            setExtraBottomOffset(20f)
            legend.isEnabled = false
            description = null
            axisRight.isEnabled = false
            axisLeft.textColor = color
            axisLeft.setDrawAxisLine(false)
            axisLeft.textSize = this@WeatherStationActivity.resources.getDimension(
                if (currentScreenWidth.toInt() < 600)
                    R.dimen.sp_3_5
                else
                    R.dimen.sp_5
            )

            val dataSet = BarDataSet(entries, "Bar Chart")
            dataSet.setDrawValues(false)
            // Each bar gets the color of the range its value falls into
            val colorList = ArrayList<Int>()
            // Colors are built in entry order, so colorList index i belongs to bar i.
            for (i in 0 until dataSet.entryCount) {
                val barEntry = dataSet.getEntryForIndex(i)
                val yValue = barEntry.y.toDouble()
                colorList.add(Constants.ColorForValueNew(
                    sensorId,
                    yValue,
                    mParameterRangesAndSectionsArray
                ))
            }
            dataSet.colors = colorList

            val barData = BarData(dataSet)
            data = barData
            // The marker gets the reversed timeArray, so a tapped bar index maps to its own time.
            val markerView = DeviceChartMarkerView(
                this@WeatherStationActivity,
                R.layout.home_params_marker_view,
                timeArray,
                sensorId,
                getParameterData(
                    sensorId,
                    mParameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()
            )

            // The marker is tied to this chart so it can place itself within the chart bounds.
            markerView.chartView = this
            marker = markerView
            invalidate()
        }

        // The line chart is hidden and the loading view removed only after the bar data is set, so
        // no empty chart flashes.
        binding.lineChartHistoryData.visibility = View.GONE
        binding.barChartHistoryData.visibility = View.VISIBLE
        binding.llLoadingHistoryDataChart.visibility = View.GONE
    }
}
