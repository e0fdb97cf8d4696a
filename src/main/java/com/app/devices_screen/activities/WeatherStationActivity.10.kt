package com.app.devices_screen.activities

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.app.R
import com.app.databinding.ActivityWeatherStationBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.Device
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.github.mikephil.charting.components.XAxis
import dagger.hilt.android.AndroidEntryPoint
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Response

@AndroidEntryPoint
class WeatherStationActivity : BaseActivity() {
    private lateinit var binding: ActivityWeatherStationBinding

    private lateinit var directions: List<String>

    private lateinit var mViewModel: DevicesViewModel

    private fun setWindDirectionChartData(averageArray: JsonArray?) {

        averageArray?.let {
            val entries = ArrayList<BarEntry>()
            val labels = ArrayList<String>()
            val map = hashMapOf<Int, Int>()
            // Each element must be numeric; asDouble throws on a non-numeric or null element.
            for (average in averageArray) {
                val value = average.asDouble
                val index = getChartYDirectionIndexBasedOnDirectionValue(value)
                map[index] = (map[index] ?: 0) + 1
            }

            // Assumes directions holds at least 16 labels and that the index helper returns 0..15;
            // an index outside that range is counted in the map but never drawn.
            for (x in 0..15) {
                // Share of readings per sector in percent. With 24 readings and 6 in sector 3, bar
                // 3 is 6 / 24 * 100 = 25. Sectors with no readings stay at 0, so all 16 bars are
                // always drawn.
                val average = (map[x] ?: 0).toFloat() / averageArray.size() * 100
                entries.add(BarEntry(x.toFloat(), average))
                labels.add(directions[x])
            }

            val barChart = binding.barChartWindDirection

            barChart.xAxis.valueFormatter = IndexAxisValueFormatter(labels)

            // A missing width falls back to "0", so small text is used. A stored value that is not
            // an integer makes toInt throw.
            val width = PreferenceManager.getStringPref(this, "smallest_width") ?: "0"
            barChart.xAxis.textSize = resources.getDimension(
                if (width.toInt() < 600) R.dimen.sp_3_5
                else R.dimen.sp_5
            )
            barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
            barChart.xAxis.setDrawGridLines(false) // Disable grid lines on x-axis
            barChart.xAxis.setDrawAxisLine(false) // Disable axis line on x-axis

            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.mainText, typedValue, true)
            val color = typedValue.data
            barChart.xAxis.textColor = color

            barChart.description.isEnabled = false
            barChart.legend.isEnabled = false
            barChart.axisLeft.textSize = resources.getDimension(
                if (width.toInt() < 600) R.dimen.sp_3_5
                else R.dimen.sp_5
            )
            barChart.axisLeft.textColor = color
            barChart.axisRight.isEnabled = false

            val barDataSet = BarDataSet(entries, "Wind Direction")
            barDataSet.setDrawValues(false)
            barDataSet.color =
                ContextCompat.getColor(this, R.color.wind_distribution_bar_chart_color)

            val barData = BarData(barDataSet)
            barChart.data = barData

            binding.txtYAxisWindDistribution.text = getString(R.string.percentage)
            binding.txtChartXAxis.text = getString(R.string.wind_direction)
            barChart.invalidate()
        }
    }

    private fun setLight(device: Device) {
        // Unlike the chart, a missing width here skips the resize, so the card keeps its layout
        // height.
        var width = PreferenceManager.getStringPref(this, "smallest_width") ?: ""
        if (width.isNotEmpty() && width.toInt() < 600) {
            val layoutParams = binding.cardLight.layoutParams as ConstraintLayout.LayoutParams
            // 287 is in dp and is converted to pixels for the current density before being
            // assigned.
            layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                287f,
                resources.displayMetrics
            ).toInt()
            binding.cardLight.layoutParams = layoutParams
        }
        // Only the first reading with sensor id 309 is shown; any further matches are ignored.
        val parameters = device.realtime.filter { it.sensorid == 309 }
        if (parameters.isNotEmpty()) {
            val value = parameters[0].sensorvalue
            binding.txtLightValue.text = value.toString()
            binding.txtLightUnit.text = parameters[0].unit
            // Readings of 400 or less, including 400 itself, get the night illustration.
            if (value <= 400) {
                binding.imgLightIllustration.setImageResource(R.drawable.bg_night_light)
            } else {
                binding.imgLightIllustration.setImageResource(R.drawable.bg_day_light)
            }
            binding.cardLight.visibility = View.VISIBLE
        } else {
            binding.txtLightValue.text = getString(R.string.na)
            binding.cardLight.visibility = View.GONE
        }
    }

    private fun setGustSpeed(device: Device) {

        var width = PreferenceManager.getStringPref(this, "smallest_width") ?: ""

        if (width.isNotEmpty() && width.toInt() < 600) {
            binding.imgGustSpeed.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        val parameters = device.realtime.filter { it.sensorid == 307 }
        if (parameters.isNotEmpty()) {
            val value = parameters[0].sensorvalue

            binding.txtWindGustValue.text = value.toString()
            binding.txtWindGustUnit.text = parameters[0].unit
            binding.cardGustSpeed.visibility = View.VISIBLE
        } else {
            binding.cardGustSpeed.visibility = View.GONE
            binding.txtWindGustValue.text = getString(R.string.na)
        }
    }

    private fun setPressureGauge(device: Device) {
        val parameters = device.realtime.filter { it.sensorid == 15 }
        if (parameters.isNotEmpty()) {
            val parameter = parameters[0]
            // The value is truncated toward zero, so 1013.9 shows as 1013.
            binding.pressureGauge.pressure = parameter.sensorvalue.toInt()
            binding.cardPressure.visibility = View.VISIBLE
        } else {
            binding.cardPressure.visibility = View.GONE
        }
    }

    private suspend fun setRoseChart(device: Device) {

        val windDirectionArray = JsonArray()
        val windSpeedArray = JsonArray()
        // The two fetches run one after the other, not in parallel. If a fetch fails, its array
        // stays empty and the rose chart is still drawn from what was collected.
        getAverageArrayForWindDirection(windDirectionArray, device.serialNo)
        getAverageArrayForWindSpeed(windSpeedArray, device.serialNo)
        setRoseChartData(windDirectionArray, windSpeedArray)

    }

    private suspend fun getAverageArrayForWindSpeed(windSpeedArray: JsonArray, serialNo: String) {
        // The empty success response is the default when the call throws, so the parsing below
        // finds no "data" key and the array stays empty.
        var response: Response<JsonObject> = Response.success(JsonObject())
        try {
            response =
                mViewModel.getDeviceLast24HourData(
                    Constants.getAuthTokenString(),
                    serialNo,
                    303
                )
        } catch (e: Throwable) {
            Constants.logError(e.stackTraceToString())
        }
        if (response.isSuccessful) {
            val jsonResponse = response.body()
            jsonResponse?.let {
                if (jsonResponse.isJsonNull.not() && jsonResponse.has("data")) {
                    val dataObject = jsonResponse.get("data").asJsonObject
                    dataObject?.let {
                        if (!dataObject.isJsonNull) {
                            // A "data" object without "avrangearray", or holding a non-array value
                            // there, throws here instead of leaving the array empty.
                            val averageArray = dataObject.get("avrangearray").asJsonArray
                            windSpeedArray.addAll(averageArray)
                        }
                    }
                }
            }
        }
    }

}
