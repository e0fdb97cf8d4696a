package com.app.devices_screen.activities

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.databinding.ActivityWeatherStationBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.Device
import com.app.devices_screen.utils.Time
import com.app.devices_screen.utils.chart.DeviceChartMarkerView
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import retrofit2.Response

@AndroidEntryPoint
class WeatherStationActivity : Hilt_WeatherStationActivity() {

    lateinit var binding: ActivityWeatherStationBinding

    lateinit var mViewModel: DevicesViewModel

    lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>

    private fun getHistoryDataForChart(time: Int, deviceSerialNo: String, sensorId: Int, date: String? = null) {
        binding.llLoadingHistoryDataChart.visibility = View.VISIBLE
        // The job runs in lifecycleScope, so it is cancelled when the activity is destroyed; the
        // loading view shown above must be hidden by whatever draws the result.
        lifecycleScope.launch(block = historyDataForChartBlock(time, this@WeatherStationActivity, deviceSerialNo, sensorId, date))
    }


    /**
     * Sets the Start Date and end Date from the timeArrayList.
     */
    fun setStartAndEndDate(timeArrayList: ArrayList<*>) {
        // With an empty list the date labels are hidden. Otherwise the first element is the start
        // date and the last is the end date.
        if (timeArrayList.isNotEmpty()) {
            val parser = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
            val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            var startDateString = parser.parse(timeArrayList[0].toString())
            val fixedTime = formatter.format(startDateString)
            // With a single element the start and end labels show the same date.
            if (timeArrayList.size > 1) {
                    startDateString =
                        parser.parse(timeArrayList[timeArrayList.size - 1].toString())
                }
            val output3 = formatter.format(startDateString)
            binding.txtChartTimeStartDate.text = fixedTime
            binding.txtChartTimeEndDate.text = output3
        } else {
            binding.txtChartTimeStartDate.visibility = View.GONE
            binding.txtChartTimeEndDate.visibility = View.GONE
        }
    }

    /**
     * Loads the Bar Chart for History Data
     */
    fun loadHomeBarChart(
        time: Int, averageArray: JsonArray,
        timeArray: JsonArray, sensorId: Int,
    ) {
        val entries: ArrayList<BarEntry> = ArrayList()
        val labels = ArrayList<String>()

        // The x value is the array position, so bar i is labelled by label i of
        // IndexAxisValueFormatter. averageArray and timeArray must line up one to one.
        for ((index, value) in averageArray.withIndex()) {
            val xValue = index.toFloat()  // Use index as x-axis value directly here
            entries.add(BarEntry(xValue, value.asFloat))  // Add x and y values
        }
        timeArray.forEach {
            val formattedTime: String
            val inputDateTimeFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val dateTime = inputDateTimeFormatter.parse(it.asString)

            // `time` is compared against Time ordinals: last hour shows "hh:mm", last 24 hours
            // shows hour plus AM/PM, and any other value shows the full date.
            formattedTime = if (time == Time.LAST_HOUR.ordinal) {
                // An unparsable timestamp yields null and is labelled with the current time, so
                // the label count still matches the bars.
                SimpleDateFormat("hh:mm", Locale.US).format(dateTime ?: Date())
            } else if (time == Time.LAST_24_HOUR.ordinal) {
                SimpleDateFormat("haa", Locale.US).format(dateTime ?: Date())
            } else {
                SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateTime ?: Date())
            }

            labels.add(formattedTime)
        }
        val xAxis = binding.barChartHistoryData.xAxis
        xAxis.valueFormatter = IndexAxisValueFormatter(labels)
        val smallestWidth = PreferenceManager.getStringPref(this, "smallest_width") ?: ""
        // Screens whose stored smallest width is under 600 get the smaller axis text.
        val axisTextSize = if (smallestWidth.toInt() < 600) {
            R.dimen.sp_3
        } else {
            R.dimen.sp_5
        }
        xAxis.textSize = resources.getDimension(axisTextSize)
        xAxis.position = XAxis.XAxisPosition.BOTTOM // Set x-axis position to bottom
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        val typedValue = TypedValue()
        val theme: Resources.Theme = theme
        // With resolveRefs set to true, a reference is followed to the final colour value, which
        // is read from data.
        theme.resolveAttribute(R.attr.mainText, typedValue, true)
        val color = typedValue.data
        xAxis.textColor = color
        binding.barChartHistoryData.legend.isEnabled = false
        binding.barChartHistoryData.description = null // Remove description
        binding.barChartHistoryData.axisRight.isEnabled = false
        binding.barChartHistoryData.axisLeft.textColor = color
        binding.barChartHistoryData.axisLeft.setDrawAxisLine(false)
        binding.barChartHistoryData.axisLeft.maxWidth =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                resources.getDimension(R.dimen.dp_5), resources.displayMetrics)

        val axisLeftTextSize = if (smallestWidth.toInt() < 600) {
            R.dimen.sp_3
        } else {
            R.dimen.sp_5
        }
        binding.barChartHistoryData.axisLeft.textSize = resources.getDimension(axisLeftTextSize)
        val dataSet = BarDataSet(entries, "Bar Chart")
        dataSet.setDrawValues(false)
        val colorList = ArrayList<Int>()
        // The colours are added in entry order, so each bar gets the colour for its own average
        // under this sensor's ranges.
        for (i in 0 until dataSet.entryCount) {
            val entry = dataSet.getEntryForIndex(i)
            val value = entry.y.toDouble()
            val color = Constants.ColorForValueNew(sensorId, value, mParameterRangesAndSectionsArray)
            colorList.add(color)
        }
        dataSet.colors = colorList

        val barData = BarData(dataSet)
        binding.barChartHistoryData.data = barData

        // To set the marker view
        val marker =
            DeviceChartMarkerView(
                this,
                R.layout.home_params_marker_view,
                timeArray, sensorId,
                ParameterRangesHelper.getParameterData(sensorId, mParameterRangesAndSectionsArray)
                    ?: ParameterRangesAndSections()
            )
        // The marker uses the chart view to keep itself inside the chart bounds.
        marker.chartView = binding.barChartHistoryData // For bounds control
        binding.barChartHistoryData.marker = marker
        binding.barChartHistoryData.invalidate() // refresh

        // The line chart is hidden and the bar chart shown, and the loader shown when the request
        // started is cleared.
        binding.lineChartHistoryData.visibility = View.GONE
        binding.barChartHistoryData.visibility = View.VISIBLE
        binding.llLoadingHistoryDataChart.visibility = View.GONE
    }

    /**
     * Makes the API call to get result for wind distribution chart.
     */
    suspend fun setWindDistributionChart(time: Int, device: Device, sensorId: Int) {
        val currentDate = java.util.Date()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Today's date in yyyy-MM-dd form is the reference day for the week and month requests.
        val formattedDate = format.format(currentDate)
        // Starts as an empty successful body, so a time other than 0, 1 or 2 leaves no "data" key
        // and nothing is drawn.
        var response: Response<JsonObject> = Response.success(JsonObject())
        // Only the network calls are guarded; an exception while reading the JSON in onSuccess is
        // not caught here.
        runCatching {
            when (time) {
                0 -> {
                    response =
                        mViewModel.getDeviceLast24HourData(
                            Constants.getAuthTokenString(),
                            device.serialNo, sensorId
                        )
                }

                1 -> {
                    response = mViewModel.getDeviceLastWeekData(
                        Constants.getAuthTokenString(),
                        device.serialNo, sensorId, formattedDate
                    )
                }

                2 -> {
                    response = mViewModel.getDeviceLastMonthData(
                        Constants.getAuthTokenString(),
                        device.serialNo, sensorId, formattedDate
                    )
                }
            }
        }.onSuccess {
            if (response.isSuccessful) {
                response.body()?.let { responseJson ->
                    var dataJson: JsonObject? = null
                    // The body is used only when it holds a non-null "data" object.
                    if (!responseJson.isJsonNull) {
                        if (responseJson.has("data")) {
                            dataJson = responseJson["data"].asJsonObject

                        }
                        if (dataJson != null && !dataJson.isJsonNull) {
                            val averageArray = dataJson["avrangearray"].asJsonArray
                            // A missing min or max defaults to 0.0 before it is passed to the
                            // speed chart.
                            val minVal: Double = if (dataJson.has("min")) {
                                dataJson["min"].asDouble
                            } else 0.0
                            val maxVal: Double = if (dataJson.has("max")) {
                                dataJson["max"].asDouble
                            } else 0.0

                            // 304 is the wind direction sensor
                            if (sensorId == 304) {
                                setWindDirectionChartData(averageArray)
                            } else {
                                setWindSpeedChartData(averageArray, minVal, maxVal)
                            }

                        }
                    }
                }
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

}
