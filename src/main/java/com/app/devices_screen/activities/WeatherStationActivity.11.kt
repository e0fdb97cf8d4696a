package com.app.devices_screen.activities

import android.view.View
import com.app.R
import com.app.databinding.ActivityWeatherStationBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.Device
import com.app.utils.Constants
import com.daivd.chart.data.style.FontStyle
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.highsoft.highcharts.common.HIColor
import com.highsoft.highcharts.common.hichartsclasses.HICSSObject
import com.highsoft.highcharts.common.hichartsclasses.HIChart
import com.highsoft.highcharts.common.hichartsclasses.HIColumn
import com.highsoft.highcharts.common.hichartsclasses.HICredits
import com.highsoft.highcharts.common.hichartsclasses.HIExporting
import com.highsoft.highcharts.common.hichartsclasses.HILabels
import com.highsoft.highcharts.common.hichartsclasses.HILegend
import com.highsoft.highcharts.common.hichartsclasses.HIOptions
import com.highsoft.highcharts.common.hichartsclasses.HIPlotOptions
import com.highsoft.highcharts.common.hichartsclasses.HISeries
import com.highsoft.highcharts.common.hichartsclasses.HIShadowOptionsObject
import com.highsoft.highcharts.common.hichartsclasses.HITitle
import com.highsoft.highcharts.common.hichartsclasses.HITooltip
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.round
import retrofit2.Response

@AndroidEntryPoint
class WeatherStationActivity : BaseActivity() {

    lateinit var mViewModel: DevicesViewModel
    lateinit var binding: ActivityWeatherStationBinding

    private lateinit var directions: List<String>


    //--------------------------------------------------------------------------
    private suspend fun getAverageArrayForWindDirection(windDirectionArray: JsonArray, serialNo: String) {
        // The response starts as an empty success, so if the call throws, nothing is added to the
        // array.
        var weatherStationLast24HourDataResponse: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            // 304 is the same sensor id that setCompassView reads as wind direction.
            weatherStationLast24HourDataResponse = mViewModel.getDeviceLast24HourData(Constants.getAuthTokenString(), serialNo, 304)
        }.onSuccess {
            if (weatherStationLast24HourDataResponse.isSuccessful) {
                val jsonResponse = weatherStationLast24HourDataResponse.body()
                if (jsonResponse != null && !jsonResponse.isJsonNull && jsonResponse.has("data")) {
                    val data = jsonResponse.get("data").asJsonObject
                    if (data != null && !data.isJsonNull) {
                        val avrangearray = data.get("avrangearray").asJsonArray
                        val timearray = data.get("timearray").asJsonArray
                        // Averages are appended to the caller's array, not copied into a new one,
                        // so a reused array keeps growing.
                        windDirectionArray.addAll(avrangearray)
                    }
                }
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    //--------------------------------------------------------------------------
    private fun setRoseChartData(windDirectionArray: JsonArray, windSpeedArray: JsonArray) {

        // The wind rose is drawn only when both arrays have data; otherwise the card is hidden.
        if (!windDirectionArray.isEmpty && !windSpeedArray.isEmpty) {

            FontStyle.setDefaultTextSpSize(this@WeatherStationActivity, 12)

            // 6 speed ranges x 16 compass directions
            val speedDirectionCountArray =
                Array(6) { IntArray(16) }

            // Each speed sample is paired with the direction at the same index, so the direction
            // array must be at least as long as the speed array.
            for ((index, sp) in windSpeedArray.withIndex()) {

                var windSpeedValue = sp.asDouble
                var windDirectionValue = windDirectionArray.get(index).asDouble

                var speedIndex = -1
                val chartYDirectionIndex = getChartYDirectionIndexBasedOnDirectionValue(windDirectionValue)

                // The ranges share their end points, and the first matching branch wins, so a
                // boundary value such as 4.9 lands in the lower range.
                if (windSpeedValue >= 0.0 && windSpeedValue <= 4.9) {
                    speedIndex = 0
                }
                else if (windSpeedValue >= 4.9 && windSpeedValue <= 6.9) {
                    speedIndex = 1
                }
                else if ((windSpeedValue >= 6.9 && windSpeedValue <= 9.9)) {
                    speedIndex = 2
                }
                else if ((windSpeedValue >= 9.9 && windSpeedValue <= 14.9)) {
                    speedIndex = 3
                }
                else if ((windSpeedValue >= 14.9 && windSpeedValue <= 19.9)) {
                    speedIndex = 4
                }
                else if ((windSpeedValue > 19.9)) {
                    speedIndex = 5
                }

                // A negative speed matches no range and leaves speedIndex at -1, so that sample is
                // not counted.
                if (speedIndex != -1 && chartYDirectionIndex != -1) {
                    speedDirectionCountArray[speedIndex][chartYDirectionIndex]++
                }
            }


            val speedDirectionPercentageArray = Array(6) { FloatArray(16) }
            // Percentages are taken over every speed sample, including skipped ones, so the cells
            // can sum to less than 100. For example, 6 of 24 samples in one cell gives 25%.
            val total = windSpeedArray.size()

            val floatTotal = total.toFloat()

            // Row i is one speed range and column j is one compass sector, matching the series and
            // categories built below.
            for (i in speedDirectionCountArray.indices) {
                for (j in speedDirectionCountArray[i].indices) {
                    speedDirectionPercentageArray[i][j] = (speedDirectionCountArray[i][j]
                        .toFloat() / floatTotal) * 100f
                }
            }

            // next process data for charts
            val options = HIOptions()
            val chart = HIChart()
            chart.polar = true // Makes the chart polar
            chart.type = "column" // Sets the chart type to column
            options.chart = chart
            val xAxis = HIXAxis()
            // This cast only works if directions holds an ArrayList with one label per sector, 16
            // in all.
            xAxis.categories = directions as ArrayList<String>?
            xAxis.tickmarkPlacement = "on"
            val hiXAxisLabel = HILabels()
            val hiXAxisLabelCSS = HICSSObject()
            hiXAxisLabelCSS.color = "637984"
            hiXAxisLabel.style = hiXAxisLabelCSS
            xAxis.labels = hiXAxisLabel
            val xAxisArrayList = ArrayList<HIXAxis>()
            xAxisArrayList.add(xAxis)
            options.xAxis = xAxisArrayList

            val yAxis = HIYAxis()
            yAxis.min = 0
            yAxis.endOnTick = false
            yAxis.showLastLabel = true
            yAxis.title = HITitle()
            yAxis.labels = HILabels()
            yAxis.reversedStacks = false // Order of the stacks starts with the first one
            val plotOptions = HIPlotOptions()
            plotOptions.series = HISeries()
            plotOptions.series.stacking = "normal" // Stacked
            plotOptions.series.shadow = HIShadowOptionsObject()
            plotOptions.series.shadow.opacity = 0 // Removes the shadow of the plot to make them look clearer
            plotOptions.series.pointPlacement = "on" // Places points on top of labels instead of between them
            options.plotOptions = plotOptions

            // Define colors for each category
            val colorsNew = arrayOf("0000ff", "66cccc", "62a640", "ffcc00", "fc8f2a", "d64541")
            // Define meaningful names for each category
            val speedRangeNames = arrayOf(
                getString(R.string.less_than_four_dot_nine_m_s),
                getString(R.string.four_dot_nine_to_six_dot_nine_m_s),
                getString(R.string.six_dot_nine_to_nine_dot_nine_m_s),
                getString(R.string.nine_dot_nine_to_fourteen_dot_nine_m_s),
                getString(R.string.fourteen_dot_nine_to_nineteen_dot_nine_m_s),
                getString(R.string.nineteen_dot_nine_plus_m_s),
            )

            val listOfColumns = ArrayList<HIColumn?>()
            for (i in 0..5) {
                val column = HIColumn()
                // Colours follow the same order as the speed ranges, so index i gives the same
                // range its colour, name and data.
                column.color = HIColor.initWithHexValue(colorsNew[i]) // Use the HIColor class for color representation
                column.data = ArrayList(
                    speedDirectionPercentageArray[i].toList()
                )
                column.turboThreshold = 0 // Allow large data sets
                column.name = speedRangeNames[i] // Use the corresponding name
                listOfColumns.add(column)
            }
            options.series = ArrayList(listOfColumns)

            options.legend = HILegend()
            options.legend.enabled = false

            options.credits = HICredits()
            options.credits.enabled = false
            options.exporting = HIExporting()
            options.exporting.enabled = false
            val s = HITooltip()
            s.valueSuffix = "%"
            options.tooltip = s
            binding.windRoseChartHichart.options = options
            // The title is set after the options are assigned to the view, so it clears the
            // default chart title.
            binding.windRoseChartHichart.options.title = HITitle().also { it.text = "" }
            binding.windRoseChartHichart.invalidate()
            binding.cardWindRoseChart.visibility = View.VISIBLE
        }
        else {
            binding.cardWindRoseChart.visibility = View.GONE
        }
    }

    //--------------------------------------------------------------------------
    fun getChartYDirectionIndexBasedOnDirectionValue(direction: Double): Int {
        // 16 compass sectors of 22.5 degrees each
        val rint = round(direction / 22.5).toInt() % 16

        return rint
    }

    //--------------------------------------------------------------------------
    private fun setCompassView(device: Device) {

        // If no direction reading exists, these defaults feed the summary sentence below.
        var windDirection = "North"
        var windDirectionValue = 0.0

        // Only the first reading from sensor 304 is used.
        val windDirectionList = device.realtime.filter { realtime -> realtime.sensorid == 304}
        if (windDirectionList.isNotEmpty()) {
            windDirectionValue = windDirectionList[0].sensorvalue
            binding.compassView.setDirection(windDirectionValue.toFloat())
            val windDirectionText = "$windDirectionValue°${Constants.getCardinalDirection(this, windDirectionValue)}"
            binding.txtWindDirectionValue.text = windDirectionText
            windDirection = Constants.getDirection(this, windDirectionValue)
        }
        else {
            binding.compassView.setDirection(0f)
            binding.txtWindDirectionValue.text = getString(R.string.na)
        }

        val windSpeedValue: Double
        // Sensor 303 is read as wind speed, and only its first reading is used.
        val windSpeedList = device.realtime.filter { realtime -> realtime.sensorid == 303}

        if (windSpeedList.isNotEmpty()) {
            windSpeedValue = windSpeedList[0].sensorvalue
            binding.lottieWindSpeed.setSpeed(Constants.getLottieAnimationSpeedBasedOnWindSpeed(windSpeedValue))
            binding.lottieWindSpeed.playAnimation()
            binding.txtWindSpeedValue.text = windSpeedValue.toString()
            binding.txtWindSpeedUnit.text = windSpeedList[0].unit
        }
        else {
            binding.txtWindSpeedValue.text = getString(R.string.na)
            // With no speed reading the animation still runs, at speed 0.
            binding.lottieWindSpeed.setSpeed(0f)
            binding.lottieWindSpeed.playAnimation()
        }

        // The sentence reads the speed value and unit back from the views, so it must be built
        // after they are set. When there is no speed reading, the unit view keeps whatever text it
        // already had.
        val windSpeedAndDirectionText = StringBuilder()
        windSpeedAndDirectionText.append(getString(R.string.wind_is_blowing_at))
        windSpeedAndDirectionText.append(" ")
        windSpeedAndDirectionText.append(binding.txtWindSpeedValue.text)
        windSpeedAndDirectionText.append(" ")
        windSpeedAndDirectionText.append(binding.txtWindSpeedUnit.text)
        windSpeedAndDirectionText.append(" ")
        windSpeedAndDirectionText.append(getString(R.string.from_the))
        windSpeedAndDirectionText.append(" ")
        windSpeedAndDirectionText.append(windDirection)
        windSpeedAndDirectionText.append(" at ")
        windSpeedAndDirectionText.append("$windDirectionValue°!")
        binding.txtWindSpeedAndDirectionContent.text = windSpeedAndDirectionText.toString()
    }


}
