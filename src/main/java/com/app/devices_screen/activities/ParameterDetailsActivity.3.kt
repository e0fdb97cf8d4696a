package com.app.devices_screen.activities

import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.TypedValue
import com.app.R
import com.app.databinding.ActivityParameterDetailsBinding
import com.app.devices_screen.model.Parameter
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.app.utils.charts.AQILineChartRenderer
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.gson.JsonArray
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class ParameterDetailsActivity : Hilt_ParameterDetailsActivity() {
    lateinit var binding: ActivityParameterDetailsBinding
    private lateinit var mNearestLocationParameter: com.app.home_screen.model.Parameter
    lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    var maxXAxisListSize = 0
    lateinit var maxTimeArray: JsonArray

    private fun setLocationComparisonLineChart(lineData: LineData, comparisonParam: Parameter, currentLocation: Location) {
        val xAxisTimeList: ArrayList<String> = arrayListOf()

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // Each time string is formatted as an hour label, so "15:00:00" becomes "3PM". Labels are
        // picked by x index, so entry x values index into maxTimeArray.
        for (time in maxTimeArray.iterator()) {
            val parsedDate = sdf.parse(time.asString)
            val timelocalDate = SimpleDateFormat("haa", Locale.US).format(
                parsedDate ?: Date()
            )
            xAxisTimeList.add(timelocalDate)
        }

        val chart = binding.lineChartLocationComparison
        chart.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisTimeList)

        // A missing preference reads as 0, which selects the smaller text size. Below 600dp
        // smallest width the smaller sp_3_5 size is used.
        val smallestWidthDp = PreferenceManager.getStringPref(this, "smallest_width") ?: "0"
        val xAxisTextSize = if (smallestWidthDp.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else resources.getDimension(R.dimen.sp_5)
        chart.xAxis.textSize = xAxisTextSize
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM

        // Disable x-axis grid lines
        chart.xAxis.setDrawGridLines(false)

        // Disable x-axis line
        chart.xAxis.setDrawAxisLine(false)

        val typedValue = TypedValue()
        // Resolving references makes typedValue.data hold the color itself.
        theme.resolveAttribute(R.attr.mainText, typedValue, true)
        val color = typedValue.data

        chart.xAxis.setTextColor(color)

        chart.legend.isEnabled = false
        chart.description = null
        chart.axisRight.isEnabled = false
        chart.axisLeft.setTextColor(color)

        // Disable y-axis line
        chart.axisLeft.setDrawAxisLine(false)

        val yAxisTextSize = if (smallestWidthDp.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else resources.getDimension(R.dimen.sp_5)
        chart.axisLeft.textSize = yAxisTextSize
        chart.isScaleYEnabled = false

        chart.data = lineData

        val chartHeight = chart.height
        // The first data set is treated as the interval-wise line and the second as the data line.
        // Either may be absent.
        val intervalWiseDataSet: ILineDataSet? = if (lineData.dataSetCount >= 1) lineData.dataSets[0] else null
        val dataDataSet: ILineDataSet? = if (lineData.dataSetCount >= 2) lineData.dataSets[1] else null

        val intervalWiseLineGradient: LinearGradient? = if (intervalWiseDataSet != null) {
            val entries = ArrayList<Entry>()
            val colorsList = ArrayList<Int>()
            for (i in 0 until intervalWiseDataSet.entryCount) {
                entries.add(intervalWiseDataSet.getEntryForIndex(i))
            }

            val maxY = intervalWiseDataSet.yMax
            val minY = intervalWiseDataSet.yMin
            val positions = ArrayList<Float>()
            // LinearGradient needs its positions in ascending order, so entries are sorted by y
            // and each color is paired with its position in that order.
            val sortedEntries = entries.sortedBy { it.y }
            for (k in sortedEntries.indices) {
                val entry = sortedEntries[k]
                when {
                    // Temperature and humidity ranges are looked up by fixed ids, chosen by unit,
                    // rather than by senDevId.
                    mNearestLocationParameter.senDevId.equals("t", true) && mNearestLocationParameter.sensorUnit.equals("°C", true) ->
                        colorsList.add(Constants.ColorForValueNewJSON("temp(cel)", mNearestLocationParameter.sensorUnit, entry.y.toDouble(), mParameterRangesAndSectionsArray))
                    mNearestLocationParameter.senDevId.equals("t", true) && mNearestLocationParameter.sensorUnit.equals("°F", true) ->
                        colorsList.add(Constants.ColorForValueNewJSON("temp(fer)", mNearestLocationParameter.sensorUnit, entry.y.toDouble(), mParameterRangesAndSectionsArray))
                    mNearestLocationParameter.senDevId.equals("h", true) && mNearestLocationParameter.sensorUnit.equals("%", true) ->
                        colorsList.add(Constants.ColorForValueNewJSON("hum", mNearestLocationParameter.sensorUnit, entry.y.toDouble(), mParameterRangesAndSectionsArray))
                    else ->
                        colorsList.add(Constants.ColorForValueNewJSON(mNearestLocationParameter.senDevId, mNearestLocationParameter.sensorUnit, entry.y.toDouble(), mParameterRangesAndSectionsArray))
                }
                // Position is the value's share of the set's y range: with minY 10 and maxY 50, a
                // value of 30 gives 0.5.
                positions.add((entry.y - minY) / (maxY - minY))
            }

            val transformer = chart.getTransformer(YAxis.AxisDependency.LEFT)
            // The gradient runs vertically from the pixel of the lowest value to that of the
            // highest, so each color lands at its value's height on screen.
            val maxPoint = transformer.getPixelForValues(intervalWiseDataSet.xMax, intervalWiseDataSet.yMax)
            val minPoint = transformer.getPixelForValues(intervalWiseDataSet.xMin, intervalWiseDataSet.yMin)

            // LinearGradient needs at least two colors, with one position per color. With fewer,
            // null falls back to the default gradient below.
            if (colorsList.size >= 2)
                LinearGradient(0f, minPoint.y.toFloat(), 0f, maxPoint.y.toFloat(), colorsList.toIntArray(), positions.toFloatArray(), Shader.TileMode.CLAMP)
            else null
        } else null

        val dataLineGradient: LinearGradient? = if (dataDataSet != null) {
            val entries = ArrayList<Entry>()
            val colorsList = ArrayList<Int>()
            for (i in 0 until dataDataSet.entryCount) {
                entries.add(dataDataSet.getEntryForIndex(i))
            }

            val maxY = dataDataSet.yMax
            val minY = dataDataSet.yMin
            val positions = ArrayList<Float>()
            val sortedEntries = entries.sortedBy { it.y }
            for (k in sortedEntries.indices) {
                val entry = sortedEntries[k]
                colorsList.add(Constants.ColorForValueNew(comparisonParam.sensorid, entry.y.toDouble(), mParameterRangesAndSectionsArray))
                positions.add((sortedEntries[k].y - minY) / (maxY - minY))
            }

            val transformer = chart.getTransformer(YAxis.AxisDependency.LEFT)
            val maxPoint = transformer.getPixelForValues(dataDataSet.xMax, dataDataSet.yMax)
            val minPoint = transformer.getPixelForValues(dataDataSet.xMin, dataDataSet.yMin)

            if (colorsList.size >= 2)
                LinearGradient(0f, minPoint.y.toFloat(), 0f, maxPoint.y.toFloat(), colorsList.toIntArray(), positions.toFloatArray(), Shader.TileMode.CLAMP)
            else null
        } else null

        chart.setOnChartValueSelectedListener(ChartValueSelectedListener(chart, this, comparisonParam, intervalWiseDataSet, dataDataSet))
        // Any line without its own gradient is drawn with the default gradient sized to the chart
        // height.
        chart.setRenderer(AQILineChartRenderer(chart, chart.animator, chart.viewPortHandler,
            intervalWiseLineGradient ?: Constants.getDefaultLinearGradient(chartHeight), dataLineGradient ?: Constants.getDefaultLinearGradient(chartHeight)))

        binding.txtParamLocationComparison.text = comparisonParam.sensorname
        chart.invalidate()
    }

    /**
     * On a match this assigns mNearestLocationParameter, which setLocationComparisonLineChart
     * reads. That property is lateinit, so this must return true first.
     */
    private fun doesLocationContainParameter(param: Parameter, location: Location): Boolean {
        for (currentParameterRanges in mParameterRangesAndSectionsArray) {
            if (currentParameterRanges.uniqueId == param.sensorid) {
                for (locationParam in location.airquality) {
                    // "t" and "h" match only the ranges whose id is "temp(cel)" or "hum". Every
                    // other parameter needs its senDevId equal to the range id. The unit must
                    // match in all cases, and the first match wins.
                    if (locationParam.senDevId == "t") {
                        if ("temp(cel)".equals(currentParameterRanges.id, true) && locationParam.sensorUnit == currentParameterRanges.unit) {
                            mNearestLocationParameter = locationParam
                            return true
                        }
                    } else if (locationParam.senDevId == "h") {
                        if ("hum".equals(currentParameterRanges.id, true) && locationParam.sensorUnit == currentParameterRanges.unit) {
                            mNearestLocationParameter = locationParam
                            return true
                        }
                    } else if (locationParam.senDevId == currentParameterRanges.id && locationParam.sensorUnit == currentParameterRanges.unit) {
                        mNearestLocationParameter = locationParam
                        return true
                    }
                }
            }
        }
        // No range with this sensorid matched any parameter of the location.
        return false
    }

}
