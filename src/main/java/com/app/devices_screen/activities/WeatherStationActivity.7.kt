package com.app.devices_screen.activities

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.app.databinding.ActivityWeatherStationBinding
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.utils.Time
import com.app.devices_screen.utils.chart.DeviceChartMarkerView
import com.app.home_screen.utils.charts.HomeParameterLineChartRenderer
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.gson.JsonArray
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class WeatherStationActivity : AppBaseActivity<WeatherStationViewModel>() {

    internal lateinit var binding: ActivityWeatherStationBinding
    internal var mHistoryChartCurrentParameter: Parameter? = null
    internal lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    private var mHistoryChartTime = Time.LAST_HOUR.ordinal
    private var mHistoryChartDateTime = ""
    private var mCurrentSensorId = 300

    private fun setRangeDateChartData(sensorId: Int, averageArray: JsonArray, timeArray: JsonArray) {
        //Set Values
        val chartValues = java.util.ArrayList<Entry>()
        val xLabel = mutableListOf<String>()
        // The x value of each entry is its index, so averageArray and timeArray must line up one
        // to one for the labels to match the points.
        averageArray.forEachIndexed { index, jsonElement ->
            val floatValue = jsonElement.asFloat
            chartValues.add(Entry(index.toFloat(), floatValue))
        }
        timeArray.forEach { jsonElement ->
            val inputDate = "yyyy-MM-dd HH:mm:ss"
            val simpleDateFormat = SimpleDateFormat(inputDate, Locale.US)
            val date = simpleDateFormat.parse(jsonElement.asString)
            val calendar = Calendar.getInstance()
            calendar.time = date!!
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val month = SimpleDateFormat("MMM", Locale.US).format(date)
            // The label stacks the day above the short month name, e.g. "7\nMar";
            // extraBottomOffset leaves room for the second line.
            xLabel.add("$day\n$month")
        }
        val lineChart: LineChart = binding.lineChartHistoryData
        lineChart.xAxis.valueFormatter = IndexAxisValueFormatter(xLabel)
        // A missing smallest_width preference counts as 0, giving the smaller text size; a
        // non-numeric stored value would throw on toInt.
        lineChart.xAxis.textSize =
            if ((PreferenceManager.getStringPref(
                    this, "smallest_width"
                ) ?: "0").toInt() < 600
            ) resources.getDimension(com.app.R.dimen.sp_3_5)
            else resources.getDimension(com.app.R.dimen.sp_5)
        lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        lineChart.xAxis.setDrawGridLines(false)
        lineChart.xAxis.setDrawAxisLine(true)
        val typedValue = TypedValue()
        theme.resolveAttribute(com.app.R.attr.mainText, typedValue, true)
        val color = typedValue.data
        lineChart.xAxis.textColor = color
        lineChart.extraBottomOffset = 20F
        lineChart.legend.isEnabled = false
        lineChart.description = null
        lineChart.axisRight.isEnabled = false
        lineChart.axisLeft.textColor = color
        lineChart.axisLeft.setDrawAxisLine(false)
        lineChart.axisLeft.textSize =
            if ((PreferenceManager.getStringPref(
                    this, "smallest_width"
                ) ?: "0").toInt() < 600
            ) resources.getDimension(com.app.R.dimen.sp_3_5)
            else resources.getDimension(com.app.R.dimen.sp_5)
        lineChart.isScaleYEnabled = true
        val lineDataSet = LineDataSet(chartValues, "LineChart")
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.circleRadius = 6f
        lineDataSet.lineWidth = resources.getDimension(com.app.R.dimen.dp_1)
        lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        lineDataSet.setDrawValues(false)
        lineDataSet.setDrawHorizontalHighlightIndicator(false)
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f)
        lineDataSet.highLightColor = ContextCompat.getColor(this, com.app.R.color.chart_legend_location)

        var gradientShader: LinearGradient? = null
        val mColorArray = ArrayList<Int>()
        // Every odd-indexed point gets a circular icon tinted by its value
        var j = 0
        // Icons are built only for odd indexes, halving the bitmaps created; even-indexed entries
        // keep no icon.
        while (j < lineDataSet.entryCount) {
            if (j % 2 == 0) {
                j++
                continue
            }
            val entry = lineDataSet.getEntryForIndex(j)
            // A fresh drawable is loaded for each entry because the color filter is applied to its
            // layers, and each point needs its own tint.
            val mThumb =
                ContextCompat.getDrawable(this, com.app.R.drawable.thumb_circular_seekbar) as LayerDrawable
            val outerCircle = mThumb.findDrawableByLayerId(com.app.R.id.outer_circle)
            val innerCircle = mThumb.findDrawableByLayerId(com.app.R.id.inner_circle)
            FilterHelper.setColorFilter(
                outerCircle,
                Constants.ColorForValueNew(
                    sensorId,
                    entry.y.toDouble(),
                    mParameterRangesAndSectionsArray
                ), FilterHelper.Mode.SRC_IN
            )
            FilterHelper.setColorFilter(innerCircle, Color.WHITE, FilterHelper.Mode.SRC_IN)
            val bitmapDrawable = BitmapDrawable(
                resources, mThumb.let { drawable: Drawable ->
                    Bitmap.createScaledBitmap(
                        Constants.drawableToBitmap(drawable)!!,
                        resources.getDimension(com.app.R.dimen.dp_10)
                            .toInt(),
                        resources.getDimension(com.app.R.dimen.dp_10)
                            .toInt(),
                        false
                    )
                }
            )
            entry.icon = bitmapDrawable
            j++
        }
        //Gradient Color
        val maxVal = lineDataSet.yMax
        val minVal = lineDataSet.yMin
        val mColorPositions = java.util.ArrayList<Float>()
        // Colors are added in ascending value order so the gradient positions grow from 0 to 1,
        // which LinearGradient expects to be monotonic.
        lineDataSet.values.sortedBy { it.y }.forEach { entry ->
            mColorArray.add(
                Constants.ColorForValueNew(
                    sensorId,
                    entry.y.toDouble(),
                    mParameterRangesAndSectionsArray
                )
            )
            // Maps each value onto 0..1 between the lowest and highest point, e.g. min 10, max 30,
            // value 15 gives 0.25. When every value is equal the divisor is zero and the position
            // is NaN.
            mColorPositions.add(((entry.y - minVal) / (maxVal - minVal)).toFloat())
        }
        val highlightDrawable = ContextCompat.getDrawable(this, com.app.R.drawable.ic_chart_highlight)
        // The custom renderer is installed before the gradient is built, because the shader is set
        // on that renderer's paint.
        lineChart.renderer = HomeParameterLineChartRenderer(
            lineChart, lineChart.animator, lineChart.viewPortHandler,
            highlightDrawable!!, "", ""
        )
        // Falls back to an empty ParameterRangesAndSections when the sensor has no range data, so
        // the marker always gets a value.
        val chartMarkerView = DeviceChartMarkerView(
            this, com.app.R.layout.home_params_marker_view,
            timeArray,
            sensorId,
            ParameterRangesHelper.getParameterData(
                sensorId,
                mParameterRangesAndSectionsArray
            ) ?: ParameterRangesAndSections()
        )
        chartMarkerView.chartView = lineChart
        lineChart.marker = chartMarkerView
        val dataSets = java.util.ArrayList<ILineDataSet>()
        dataSets.add(lineDataSet)
        val data = LineData(dataSets)
        lineChart.data = data
        // Pixel position of the highest value; the name is the reverse of what it holds. It must
        // run after lineChart.data is set so the transformer reflects the new axis range.
        val minPoint = lineChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(
            lineDataSet.xMax,
            lineDataSet.yMax
        )
        val maxPoint = lineChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(
            lineDataSet.xMin,
            lineDataSet.yMin
        )
        // LinearGradient needs at least two colors, one per position; with a single entry the line
        // keeps the renderer's default paint and no gradient is passed to the gesture listener.
        if (mColorArray.size >= 2) {
            // The gradient runs vertically from the lowest value's pixel row to the highest, so a
            // segment's color follows its y value rather than its x position.
            gradientShader = LinearGradient(
                0f, maxPoint.y.toFloat(), 0f, minPoint.y.toFloat(),
                mColorArray.toIntArray(),
                mColorPositions.toFloatArray(),
                Shader.TileMode.CLAMP
            )
            lineChart.renderer.paintRender?.shader = gradientShader
        }
        lineChart.invalidate()
        binding.lineChartHistoryData.visibility = View.VISIBLE
        binding.barChartHistoryData.visibility = View.GONE
        binding.llLoadingHistoryDataChart.visibility = View.GONE
        // The listener receives the same data set and shader, which is null when no gradient was
        // made.
        lineChart.onChartGestureListener = RangeDateChartGestureListener(
            lineChart, lineDataSet, sensorId, this, gradientShader
        )
    }

    private fun setHistoryChart(tempDevice: Device) {
        // The premium badge is only shown here and never hidden again in this method.
        if (tempDevice.isDeviceLicensed() == 0) {
            binding.imgCalendarPremium.visibility = View.VISIBLE
        }
        if (tempDevice.realtime.isNotEmpty()) {
            // Only sensor 300 starts the history chart; a device without it leaves the chart
            // untouched and loads nothing.
            if (tempDevice.realtime.any { it.sensorid == 300 }) {
                mCurrentSensorId = 300
                mHistoryChartCurrentParameter = tempDevice.realtime.find {
                    it.sensorid == 300
                }
                    ?: Parameter(300)
                val tempParam = ParameterRangesHelper.getParameterData(
                    mCurrentSensorId,
                    mParameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()
                binding.txtParamDropdownHistoryData.text = tempParam.name
                binding.txtYAxisHistoryData.text = tempParam.name
                getHistoryDataForChart(
                    mHistoryChartTime,
                    tempDevice.serialNo,
                    mCurrentSensorId,
                    mHistoryChartDateTime
                )
            }
        }
    }
}
