package com.app.devices_screen.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.app.R
import com.app.databinding.ActivityParameterDetailsBinding
import com.app.databinding.DialogUpgradeNowBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.Device
import com.app.devices_screen.utils.chart.DeviceChartMarkerView
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.JsonUtils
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
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class ParameterDetailsActivity : BaseActivity() {
    lateinit var mViewModel: DevicesViewModel
    lateinit var binding: ActivityParameterDetailsBinding

    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>

    /**
     * Chooses which chart setRangeDateData fills: true draws bars, false draws the line chart.
     */
    var isLoadBarChart = false

    fun showDeviceUpgradePopup(device: Device) {
        val builder = AlertDialog.Builder(this)
        val binding = DialogUpgradeNowBinding.inflate(layoutInflater)
        builder.setView(binding.root)

        val dialog = builder.create()
        binding.llUpgradeNow.setOnClickListener {
            val intent = Intent(this, ChoosePlanActivity::class.java)
            intent.putExtra("device", device)
            Constants.launchActivity(intent, this)
            dialog.dismiss()
        }
        // A transparent window lets the dialog layout's own background and shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.show()
    }

    /**
     * Fetches values for the current sensor between startDate and endDate, then draws the bar or
     * line chart. On any failure or missing body, both charts are cleared.
     */
    suspend fun setRangeDateData(device: Device, startDate: String, endDate: String, dateCount: Int) {
        // Starts as an empty success so the variable is never null. If the request throws,
        // onFailure runs instead and this value is ignored.
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.getDeviceDataByStartAndEndDate(
                Constants.getAuthTokenString(),
                device.serialNo,
                mCurrentParameter.sensorid,
                startDate,
                endDate,
                dateCount
            )
        }.onSuccess {
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null && !responseBody.isJsonNull && responseBody.has("data")) {
                    val jsonData = responseBody["data"]

                    // If "data" is present but is not an object, neither chart is touched and the
                    // previous data stays on screen.
                    if (jsonData != null && !jsonData.isJsonNull && jsonData.isJsonObject) {
                        val dataJsonObject = jsonData.asJsonObject
                        var rangeArray = if (dataJsonObject.has("avrangearray")) {
                            dataJsonObject["avrangearray"].asJsonArray

                        } else {
                            JsonArray()
                        }
                        var timeArray = if (dataJsonObject.has("timearray")) {
                            dataJsonObject["timearray"].asJsonArray
                        } else {
                            JsonArray()
                        }

                        // Both arrays are reversed the same way so that index i still pairs a
                        // value with its timestamp. If either conversion returns null, that array
                        // keeps its original order.
                        val timeArrayList = JsonUtils.jsonArrayToList(timeArray)
                        timeArrayList?.let {
                            it.reverse()
                            setStartAndEndDate(it)
                            timeArray = JsonUtils.listToJsonArray(it)
                        }
                        val rangeArrayList = JsonUtils.jsonArrayToList(rangeArray)
                        rangeArrayList?.let {
                            it.reverse()
                            rangeArray = JsonUtils.listToJsonArray(it)
                        }
                        binding.txtParam.text = mCurrentParameter.sensorname
                        if (isLoadBarChart) {
                            setRangeDateBarChartData(
                                mCurrentParameter.sensorid,
                                rangeArray,
                                timeArray
                            )
                        } else {
                            setRangeDateChartData(
                                mCurrentParameter.sensorid,
                                rangeArray,
                                timeArray
                            )
                        }
                    }
                } else {
                    // A missing body or "data" key clears both charts, so stale data from an
                    // earlier range is not shown.
                    binding.lineChartHistoryData.data = null
                    binding.lineChartHistoryData.invalidate()
                    binding.barChartHistoryData.data = null
                    binding.barChartHistoryData.invalidate()
                }
            } else {
                binding.lineChartHistoryData.data = null
                binding.lineChartHistoryData.invalidate()
                binding.barChartHistoryData.data = null
                binding.barChartHistoryData.invalidate()
            }
        }.onFailure { e ->
            Constants.logError(e.stackTraceToString())
            binding.lineChartHistoryData.data = null
            binding.lineChartHistoryData.invalidate()
            binding.barChartHistoryData.data = null
            binding.barChartHistoryData.invalidate()
        }
    }

    private fun setRangeDateBarChartData(sensorId: Int, rangeArray: JsonArray, timeArray: JsonArray) {
        val barEntries = ArrayList<BarEntry>()
        val xAxisValues = ArrayList<String>() // Dates for the X-axis

        // Extract data from JsonArrays
        rangeArray.forEachIndexed { index, jsonElement ->
            val value = jsonElement.asFloat
            // The x value is the array index, not a time. IndexAxisValueFormatter maps index i to
            // xAxisValues[i], so rangeArray and timeArray must have the same order and length.
            barEntries.add(BarEntry(index.toFloat(), value))
        }
        timeArray.forEach { jsonElement ->
            val dateString = jsonElement.asString

            // Parse the originalDate
            val inputFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            // Timestamps must match "yyyy-MM-dd HH:mm:ss". A day-5 November timestamp becomes the
            // two-line label "5\nNov".
            val parsedDate = inputFormat.parse(dateString)

            val calendarForDay = Calendar.getInstance()
            calendarForDay.time = parsedDate
            val day = calendarForDay.get(Calendar.DAY_OF_MONTH)

            // Format the month as "MMM" (e.g., "Nov")
            val monthFormat = SimpleDateFormat("MMM", Locale.US)
            val month = monthFormat.format(parsedDate)
            xAxisValues.add(day.toString() + "\n" + month)
        }

        // Format X-Axis
        val currentSmallestDp =
            PreferenceManager.getStringPref(this@ParameterDetailsActivity, "smallest_width") ?: "0"
        binding.barChartHistoryData.xAxis.apply {
            valueFormatter = IndexAxisValueFormatter(xAxisValues)
            this@apply.textSize =
                if (currentSmallestDp.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else resources.getDimension(
                    R.dimen.sp_5
                )
        }
        binding.barChartHistoryData.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.barChartHistoryData.xAxis.setDrawGridLines(false)
        binding.barChartHistoryData.xAxis.setDrawAxisLine(
            true
        )

        // Reads the theme's mainText colour so the axis text follows the current theme.
        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.mainText, typedValue, true)
        val textColor = typedValue.data
        binding.barChartHistoryData.xAxis.textColor = textColor
        // The extra bottom space makes room for the two-line day/month labels.
        binding.barChartHistoryData.setExtraBottomOffset(
            20f
        )

        // Configure Legend
        binding.barChartHistoryData.legend.isEnabled = false

        // Disable Description
        binding.barChartHistoryData.description = null
        binding.barChartHistoryData.axisRight.isEnabled = false
        binding.barChartHistoryData.axisLeft.textColor = textColor
        binding.barChartHistoryData.axisLeft.setDrawAxisLine(false)
        binding.barChartHistoryData.axisLeft.textSize =
            if (currentSmallestDp.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else resources.getDimension(
                R.dimen.sp_5
            )

        // Create BarDataSet
        val barDataSet = BarDataSet(barEntries, "Bar Chart")
        barDataSet.setDrawValues(false)
        // Adds one colour per bar in entry order, chosen from the sensor's configured ranges.
        // mParameterRangesAndSectionsArray must already be set.
        val barColors = ArrayList<Int>()
        barColors.apply {
            for (i in 0 until barDataSet.entryCount) {
                val entry = barDataSet.getEntryForIndex(i)
                val value = entry.y
                val colorForValue = Constants.ColorForValueNew(sensorId, value.toDouble(), mParameterRangesAndSectionsArray)
                add(colorForValue)
            }
        }

        // Set color for each bar based on color ranges
        barDataSet.apply {
            colors = barColors
        }


        // Configure Data
        val barData = BarData(barDataSet)
        binding.barChartHistoryData.data = barData
        // The marker gets timeArray to show the time of the highlighted index. An empty
        // ParameterRangesAndSections is used when the sensor has no ranges entry.
        val markerView = DeviceChartMarkerView(
            this@ParameterDetailsActivity, R.layout.home_params_marker_view, timeArray, sensorId,ParameterRangesHelper.getParameterData(sensorId, mParameterRangesAndSectionsArray) ?: ParameterRangesAndSections()
        )
        markerView.chartView = binding.barChartHistoryData
        binding.barChartHistoryData.marker = markerView


        // Refresh Chart
        binding.barChartHistoryData.invalidate()
        // Only one chart is visible at a time, and the loading view is hidden once the bars are
        // drawn.
        binding.lineChartHistoryData.visibility = View.GONE
        binding.barChartHistoryData.visibility = View.VISIBLE
        binding.llLoadingHistoryDataChart.visibility = View.GONE


    }


}
