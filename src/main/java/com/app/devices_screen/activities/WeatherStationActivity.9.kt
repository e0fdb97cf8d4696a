package com.app.devices_screen.activities

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.app.R
import com.app.databinding.ActivityWeatherStationBinding
import com.app.devices_screen.model.SpeedRange
import com.app.devices_screen.utils.Time
import com.app.devices_screen.utils.chart.DeviceChartMarkerView
import com.app.home_screen.utils.charts.HomeParameterLineChartRenderer
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.utils.MPPointD
import com.google.gson.JsonArray
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class WeatherStationActivity : BaseBillingActivity() {
    lateinit var binding: ActivityWeatherStationBinding
    private lateinit var directions: List<String>
    lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>

    fun loadHomeChart(
        time: Int,
        averageArray: JsonArray,
        timeArray: JsonArray,
        sensorId: Int
    ) {
        val values = ArrayList<Entry>()
        val xAxisValues = ArrayList<String>()
        for ((index, jsonElement) in averageArray.withIndex()) {
            val value = Entry(
                index.toFloat(),
                jsonElement.asFloat
            )
            values.add(value)
        }
        for (timeElement in timeArray) {
            // Timestamps are parsed in the "yyyy-MM-dd HH:mm:ss" form with the US locale, so
            // parsing does not depend on the device language.
            val SDF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val dt = SDF.parse(timeElement.asString)
            // The label format follows the selected period: hour and minute for the last hour,
            // hour with AM/PM for 24 hours, and day with month name otherwise.
            if (time == Time.LAST_HOUR.ordinal) {
                val sdf = SimpleDateFormat("hh:mm", Locale.US)
                // A string that fails to parse falls back to the current time in this branch. The
                // day branch below instead requires a parsed date.
                val currentDateandTime = sdf.format(dt ?: Date())
                xAxisValues.add(currentDateandTime)
            } else if (time == Time.LAST_24_HOUR.ordinal) {
                val sdf = SimpleDateFormat("haa", Locale.US)
                val currentDateandTime = sdf.format(dt ?: Date())
                xAxisValues.add(currentDateandTime)
            } else {
                val cal: Calendar = Calendar.getInstance()
                cal.time = dt!!
                val date = cal.get(Calendar.DATE)
                val month = SimpleDateFormat("MMM", Locale.US).format(dt)
                // The newline puts the day number above the month abbreviation on two label lines.
                xAxisValues.add("$date\n$month")
            }
        }
        // Labels are looked up by entry index, so the time array is expected to line up one to one
        // with the average array.
        binding.lineChartHistoryData.xAxis.valueFormatter =
            IndexAxisValueFormatter(xAxisValues)

        // The stored smallest width is read as text and parsed as an integer. Under 600 selects
        // the smaller axis text.
        val width = PreferenceManager.getStringPref(this, "smallest_width") ?: "0"
        val xAxisValueSize = if ((width.toInt() < 600)) R.dimen.sp_3 else R.dimen.sp_5
        binding.lineChartHistoryData.xAxis.textSize = resources.getDimension(xAxisValueSize)

        binding.lineChartHistoryData.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.lineChartHistoryData.xAxis.setDrawGridLines(false)
        binding.lineChartHistoryData.xAxis.setDrawAxisLine(true)
        val typedValue = TypedValue()
        getTheme().resolveAttribute(R.attr.mainText, typedValue, true)
        val color = typedValue.data

        binding.lineChartHistoryData.xAxis.textColor = color
        binding.lineChartHistoryData.setExtraBottomOffset(20f)
        binding.lineChartHistoryData.legend.isEnabled = false
        binding.lineChartHistoryData.description = null
        binding.lineChartHistoryData.axisRight.isEnabled = false
        binding.lineChartHistoryData.axisLeft.textColor = color
        binding.lineChartHistoryData.axisLeft.setDrawAxisLine(false)
        // The left axis labels are capped in width, which keeps the plot area from shrinking for
        // long numbers.
        binding.lineChartHistoryData.axisLeft.maxWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            resources.getDimension(R.dimen.dp_5),
            resources.displayMetrics
        )

        val leftDimen = if ((width.toInt() < 600)) R.dimen.sp_3 else R.dimen.sp_5

        binding.lineChartHistoryData.axisLeft.textSize =
            resources.getDimension(leftDimen)
        binding.lineChartHistoryData.isScaleYEnabled = true

        val set1 = LineDataSet(values, "LineChart")
        set1.setDrawCircles(false)
        set1.setDrawCircleHole(false)
        set1.circleRadius = 6f
        set1.lineWidth = resources.getDimension(R.dimen.dp_1)
        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set1.setDrawValues(false)

        set1.setDrawHorizontalHighlightIndicator(false)
        set1.enableDashedHighlightLine(10f, 5f, 0f)

        set1.highLightColor = ContextCompat.getColor(this, R.color.chart_legend_location)

        val colorsArry: ArrayList<Int> = ArrayList()
        val size = set1.entryCount
        for (a in 0 until size) {
            val test = set1.getEntryForIndex(a)

            // Only odd-indexed entries get an icon coloured by their value. This draws a marker on
            // every second point rather than on all of them.
            if (a % 2 != 0) {
                val entries: Entry = test
                // The drawable is fetched again for every entry, and each copy is tinted before
                // being turned into a bitmap. Each icon therefore keeps its own colour.
                val layerDrawable = ContextCompat.getDrawable(
                    this,
                    R.drawable.thumb_circular_seekbar
                ) as LayerDrawable
                val backgroundDrawable: Drawable =
                    layerDrawable.findDrawableByLayerId(R.id.outer_circle)
                val foregroundDrawable: Drawable =
                    layerDrawable.findDrawableByLayerId(R.id.inner_circle)
                FilterHelper.setColorFilter(
                    backgroundDrawable,
                    Constants.ColorForValueNew(
                        sensorId, entries.y.toDouble(), mParameterRangesAndSectionsArray
                    ),
                    FilterHelper.Mode.SRC_IN
                )
                FilterHelper.setColorFilter(
                    foregroundDrawable,
                    Color.WHITE, FilterHelper.Mode.SRC_IN
                )
                // The bitmap is scaled to a dp_10 square so every point icon has the same size
                // whatever the layer list's intrinsic size is.
                val bitmap = Constants.drawableToBitmap(layerDrawable)
                // Create Drawable from resized Bitmap
                val drawable = BitmapDrawable(
                    this@WeatherStationActivity.resources,
                    Bitmap.createScaledBitmap(bitmap!!, 
                        resources.getDimension(R.dimen.dp_10).toInt(), 
                        resources.getDimension(R.dimen.dp_10).toInt(), 
                        false)
                )
                entries.icon = drawable
            }

        }
        var maxValue: Float? = set1.yMax
        var minValue: Float? = set1.yMin
        var positionsArry: java.util.ArrayList<Float> = ArrayList()
        // Entries are sorted by y so the gradient colours and their positions both increase
        // together, as LinearGradient expects them to.
        set1.values.sortedWith(compareBy<Entry, Float?> {
            it.y
        }).forEachIndexed { index, entry ->
            colorsArry.add(
                Constants.ColorForValueNew(
                    sensorId, entry.y.toDouble(), mParameterRangesAndSectionsArray
                )
            )
            // Each colour stop sits at the entry's fraction of the y span, so the stops rise from
            // 0 at the lowest value to 1 at the highest. For example, with values 10, 15 and 30,
            // the stops are at 0, 0.25 and 1.
            positionsArry.add(
                (entry.y - minValue!!) / (maxValue!! - minValue!!)
            )
        }

        // The custom renderer draws the highlight with this drawable. It must be installed before
        // the gradient is applied to its paint.
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_chart_highlight)
        binding.lineChartHistoryData.renderer = HomeParameterLineChartRenderer(
            binding.lineChartHistoryData,
            binding.lineChartHistoryData.animator,
            binding.lineChartHistoryData.viewPortHandler, drawable!!, "", ""
        )
        // When no ranges match the sensor, an empty ParameterRangesAndSections is passed so the
        // marker still receives a value.
        val mv = DeviceChartMarkerView(
            this,
            R.layout.home_params_marker_view,
            timeArray,
            sensorId, (ParameterRangesHelper.getParameterData(
                sensorId, mParameterRangesAndSectionsArray
            ) ?: ParameterRangesAndSections())
        )
        mv.chartView = binding.lineChartHistoryData
        binding.lineChartHistoryData.marker = mv

        val dataSets: ArrayList<ILineDataSet> = ArrayList()
        dataSets.add(set1)
        val data = LineData(dataSets)
        binding.lineChartHistoryData.setData(data)

        // These pixel points are read after setData so the transformer reflects the new data
        // range. The gradient runs vertically from the pixel row of the smallest value to the row
        // of the largest.
        val pStart: MPPointD = binding.lineChartHistoryData.getTransformer(YAxis.AxisDependency.LEFT)
            .getPixelForValues(set1.xMax, set1.yMax)
        val pEnd: MPPointD = binding.lineChartHistoryData.getTransformer(YAxis.AxisDependency.LEFT)
            .getPixelForValues(set1.xMin, set1.yMin)
        var linearGradient: LinearGradient? = null
        // LinearGradient needs at least two colours. With fewer than two entries, the line keeps
        // the renderer's default paint.
        if (colorsArry.size >= 2) {
            linearGradient = LinearGradient(
                0f, pEnd.y.toFloat(), 0f, pStart.y.toFloat(),
                colorsArry.toIntArray(),
                positionsArry.toFloatArray(),
                Shader.TileMode.CLAMP
            )
            // The shader is set on the renderer created above, so assigning the renderer again
            // later would drop the gradient.
            binding.lineChartHistoryData.renderer.paintRender?.shader = linearGradient
        }
        binding.lineChartHistoryData.invalidate()
        binding.lineChartHistoryData.visibility = View.VISIBLE
        binding.barChartHistoryData.visibility = View.GONE
        binding.llLoadingHistoryDataChart.visibility = View.GONE

        binding.lineChartHistoryData.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartGestureStart(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
            }

            override fun onChartGestureEnd(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
                // Rebuild the line gradient for the pixel positions after zooming or panning
                val transformer = binding.lineChartHistoryData.getTransformer(
                    YAxis.AxisDependency.LEFT
                )
                // Zooming or panning moves where yMin and yMax fall on screen, so the pixel
                // positions are recomputed from the current transformer.
                val pointMax = transformer.getPixelForValues(set1.xMax, set1.yMax)
                val pointMin = transformer.getPixelForValues(set1.xMin, set1.yMin)
                val sortedEntries = set1.values.sortedBy { it.y }
                if (sortedEntries.size >= 2) {
                    val colors = sortedEntries.map {
                        Constants.ColorForValueNew(
                            sensorId, it.y.toDouble(), mParameterRangesAndSectionsArray
                        )
                    }
                    val positions = sortedEntries.map {
                        (it.y - set1.yMin) / (set1.yMax - set1.yMin)
                    }
                    // This replaces the captured gradient so the colour bands stay pinned to the
                    // same data values after the view changes.
                    linearGradient = LinearGradient(
                        0f, pointMin.y.toFloat(), 0f, pointMax.y.toFloat(),
                        colors.toIntArray(),
                        positions.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )
                    binding.lineChartHistoryData.renderer.paintRender?.shader = linearGradient
                }
                binding.lineChartHistoryData.invalidate()
            }

            override fun onChartLongPressed(me: MotionEvent?) {
            }

            override fun onChartDoubleTapped(me: MotionEvent?) {

            }

            override fun onChartSingleTapped(me: MotionEvent?) {

            }

            override fun onChartFling(
                me1: MotionEvent?,
                me2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ) {

            }

            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {

            }

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {}
        }
    }


    private fun setWindSpeedChartData(
        averageArray: JsonArray?,
        min: Double,
        max: Double
    ) {
        // Nothing is drawn when no array is given, and the chart keeps whatever it showed before.
        if (averageArray != null) {
            val barEntryList: MutableList<BarEntry> = java.util.ArrayList()
            val xAxisValues = ArrayList<String>()

            // Wind speed difference / 10 so
            //we get 10 buckets of counts of speed values in it
            val speedRangeList = ArrayList<SpeedRange>()

            // The span from min to max is cut into ten equal-width ranges. For example, min 0 and
            // max 5 give ranges 0-0.5, 0.5-1 and so on up to 4.5-5.
            val speedRangesDifference = (max - min) / 10
            run {
                var start = min
                // Ranges are added while the start is below max, so the last range ends at or just
                // past max.
                while (start < max) {
                    val end = start + speedRangesDifference
                    speedRangeList.add(SpeedRange(start, end))
                    xAxisValues.add("${DecimalFormat("##.##").format(start)}-${DecimalFormat("##.##").format(end)}")
                    start += speedRangesDifference
                }
            }

            //Hash map
            //range index -> number of values in that range
            val hashmapOfSpeedValuesCount = HashMap<Int, Int>()
            averageArray.forEach {
                val speedValue = it.asDouble
                for (speedRange in speedRangeList) {
                    val min = speedRange.min
                    //If the speed value is between this speed range
                    if (speedValue <= speedRange.max && min <= speedValue) {
                        Constants.logErrorWithTag(
                            tag = "range index",
                            message = speedRangeList.indexOf(speedRange).toString()
                        )
                        // Counts are keyed by range index, and any range with no values is simply
                        // missing from the map.
                        hashmapOfSpeedValuesCount[speedRangeList.indexOf(speedRange)] =
                            (hashmapOfSpeedValuesCount[speedRangeList.indexOf(speedRange)] ?: 0) + 1
                        break
                    }
                }
            }

            //One bar per speed range, holding its share of all values
            for (directionIndex in 0 until 10) {
                barEntryList.add(
                    BarEntry(
                        directionIndex.toFloat(),
                        (hashmapOfSpeedValuesCount[directionIndex] ?: 0) / averageArray.size().toFloat()
                    )
                )

                xAxisValues.add(directions[directionIndex])
            }

            binding.barChartWindDirection.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)
            val width = PreferenceManager.getStringPref(this, "smallest_width") ?: "0"
            val textSize = if (width.toInt() < 600) R.dimen.sp_3_5 else R.dimen.sp_5
            binding.barChartWindDirection.xAxis.textSize = resources.getDimension(textSize)
            binding.barChartWindDirection.xAxis.position = XAxis.XAxisPosition.BOTTOM
            binding.barChartWindDirection.xAxis.setDrawGridLines(false)
            binding.barChartWindDirection.xAxis.setDrawAxisLine(false)
            val typedValue = TypedValue()
            getTheme().resolveAttribute(R.attr.mainText, typedValue, true)
            val color = typedValue.data
            binding.barChartWindDirection.xAxis.textColor = color

            // Chart Style //
            binding.barChartWindDirection.description.isEnabled = false
            binding.barChartWindDirection.legend.isEnabled = false
            val  textSizeAxisLeft=if ((width.toInt() < 600)) R.dimen.sp_3_5 else R.dimen.sp_5
            binding.barChartWindDirection.axisLeft.textSize =resources.getDimension(textSizeAxisLeft)
            binding.barChartWindDirection.axisLeft.textColor = color
            binding.barChartWindDirection.axisRight.isEnabled = false

            //DataSet
            val barDataSet = BarDataSet(barEntryList, "Wind Speed")
            barDataSet.setDrawValues(false)
            barDataSet.color = ContextCompat.getColor(this, R.color.wind_distribution_bar_chart_color)

            //Data
            val barData = BarData(barDataSet)

            // Assigning the data does not redraw the chart, so invalidate is called after the axis
            // titles are set.
            binding.barChartWindDirection.data = barData

            binding.txtYAxisWindDistribution.text = getString(R.string.probability_density)
            binding.txtChartXAxis.text = getString(R.string.wind_speed_m_s)

            binding.barChartWindDirection.invalidate()
        }
    }

}
