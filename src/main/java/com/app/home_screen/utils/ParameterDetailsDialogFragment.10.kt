package com.app.home_screen.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.app.R
import com.app.databinding.SlidingPanelHomeBinding
import com.app.home_screen.utils.charts.HomeParameterLineChartRenderer
import com.app.home_screen.utils.charts.HomeParameterMarkerView
import com.app.model.ParameterRangesAndSections
import com.app.model.WhoGuideline
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.PreferenceManager
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.gson.JsonArray
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class ParameterDetailsDialogFragment : Hilt_ParameterDetailsDialogFragment() {

    companion object

    internal lateinit var binding: SlidingPanelHomeBinding

    private var parameterChartTime = 0

    private val mParameterRangesAndSectionsArray = ArrayList<ParameterRangesAndSections>()


    internal fun loadChart(
        averageArray: JsonArray,
        timeArray: JsonArray,
        sensorName: String,
        senDevId: String,
        sensorUnit: String,
        daysAverageArrayList: ArrayList<Double>,
    ) {
        val entries = ArrayList<Entry>()

        averageArray.withIndex().forEach {
            val value = it.value.asFloat
            entries.add(Entry(it.index.toFloat(), value))
        }
        val xAxisValues = ArrayList<String>()

        // Timestamps must be in "yyyy-MM-dd HH:mm:ss"; the day and month labels assert a
        // successful parse and throw otherwise.
        for (time in timeArray) {
            val date =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time.asString)
            // Mode 0 labels each point by hour (e.g. "3PM"); other modes label by day and month,
            // like "1st Jan".
            if (parameterChartTime == 0) {
                val ft =
                    SimpleDateFormat("haa", Locale.US).format(date ?: Date())

                xAxisValues.add(ft)
            } else {
                // Create a calendar instance and set it to the parsed date
                val calendar = Calendar.getInstance()
                calendar.time = date!!

                // Get the day of the month
                val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

                // Convert the day to the format 1st, 2nd, 3rd, etc.
                val dayOfMonthSuffix = Constants.getNumberWithOrdinal(dayOfMonth)

                // Extract and format the month accordingly
                val monthFormatted = SimpleDateFormat("MMM", Locale.US).format(date)

                // Append the month to the formatted day
                val formattedDate = "$dayOfMonthSuffix $monthFormatted"

                // Add the formatted date to xAxisValues
                xAxisValues.add(formattedDate)
            }
        }




        // Both are assigned inside the run block and read after it, so they must be set before the
        // block ends.
        lateinit var dataSet: LineDataSet
        lateinit var whoGuidelineValueForSenDevId: WhoGuideline
        binding.lineChart.run {
            val indexAxisValueFormatter = IndexAxisValueFormatter(xAxisValues)
            xAxis.valueFormatter = indexAxisValueFormatter

            // smaller text on screens narrower than 600dp
            val smallestWidth = PreferenceManager.getStringPref(requireContext(), "smallest_width") ?: "0"
            // A missing "smallest_width" preference counts as 0 and so selects the smaller text
            // size.
            xAxis.textSize = this@ParameterDetailsDialogFragment.resources.getDimension(
                if (smallestWidth.toInt() < 600) R.dimen.sp_3_5 else R.dimen.sp_5
            )

            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)

            // change the color of xAxis values
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.mainText, typedValue, true)
            val mainTextColor = typedValue.data

            xAxis.textColor = mainTextColor

            legend.isEnabled = false

            description = null

            // hide right side of chart
            axisRight.isEnabled = false

            axisLeft.textColor = mainTextColor
            axisLeft.setDrawAxisLine(false)
            axisLeft.textSize = this@ParameterDetailsDialogFragment.resources.getDimension(
                if (smallestWidth.toInt() < 600) R.dimen.sp_3_5 else R.dimen.sp_5
            )

            dataSet = LineDataSet(entries, "LineChart")
            dataSet.setDrawCircles(false)
            dataSet.setDrawCircleHole(false)
            dataSet.circleRadius = 6f
            dataSet.color = ContextCompat.getColor(requireContext(), R.color.chart_legend_location)
            dataSet.lineWidth = this@ParameterDetailsDialogFragment.resources.getDimension(R.dimen.dp_1)
            dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            dataSet.setDrawValues(false)

            dataSet.setDrawHorizontalHighlightIndicator(false)
            dataSet.enableDashedHighlightLine(10f, 5f, 0f)

            dataSet.highLightColor =
                ContextCompat.getColor(requireContext(), R.color.chart_legend_location)

            // every second entry gets a circular icon tinted by its value
            for (i in 0 until dataSet.entryCount) {
                // Only odd indices get an icon, which halves the number of markers drawn along the
                // line.
                if (i % 2 != 0) {
                    val entry = dataSet.getEntryForIndex(i)
                    val thumbDrawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.thumb_circular_seekbar)
                    // The drawable is fetched fresh for each entry so tinting one icon does not
                    // change the others.
                    val layerDrawable = thumbDrawable as LayerDrawable
                    val outerCircleDrawable =
                        layerDrawable.findDrawableByLayerId(R.id.outer_circle)
                    val innerCircleDrawable =
                        layerDrawable.findDrawableByLayerId(R.id.inner_circle)

                    FilterHelper.setColorFilter(
                        outerCircleDrawable,
                        Constants.ColorForValueNew(
                            Constants.getSensorIdFromSenDevId(
                                requireContext(),
                                senDevId,
                                sensorUnit
                            ), entry.y, mParameterRangesAndSectionsArray
                        ), FilterHelper.Mode.SRC_IN
                    )
                    FilterHelper.setColorFilter(innerCircleDrawable, Color.WHITE, FilterHelper.Mode.SRC_IN)
                    val scaledBitmap = Bitmap.createScaledBitmap(
                        Constants.drawableToBitmap(layerDrawable)!!,
                        this@ParameterDetailsDialogFragment.resources.getDimension(R.dimen.dp_10).toInt(),
                        this@ParameterDetailsDialogFragment.resources.getDimension(R.dimen.dp_10).toInt(),
                        false
                    )

                    val scaledDrawable = BitmapDrawable(this@ParameterDetailsDialogFragment.resources, scaledBitmap)
                    entry.icon = scaledDrawable
                }
            }


            val colorsArray = ArrayList<Int>()
            // Colors are computed in ascending value order to pair with the gradient stop
            // positions built further down.
            val sortedValues = dataSet.values.sortedBy { it.y }
            sortedValues.forEach {
                colorsArray.add(
                    Constants.ColorForValueNew(
                        Constants.getSensorIdFromSenDevId(
                            requireContext(),
                            senDevId,
                            sensorUnit
                        ), it.y, mParameterRangesAndSectionsArray
                    )
                )
            }


            val d = ContextCompat.getDrawable(requireContext(), R.drawable.ic_chart_highlight)

            renderer = HomeParameterLineChartRenderer(
                this,
                animator,
                viewPortHandler,
                d!!,
                sensorName,
                sensorUnit
            )


            val markerView =
                HomeParameterMarkerView(requireContext(), R.layout.home_params_marker_view, senDevId,timeArray)
                    .apply {
                        chartView = this@run
                    }

            marker = markerView
            // The paint is taken from the custom renderer just installed, so the shader set below
            // applies to the line it draws.
            val paint = renderer.paintRender


            val lineData = LineData(dataSet)
            data = lineData

            whoGuidelineValueForSenDevId =
                Constants.getWHOGuidelineValueForSenDevId(requireContext(), senDevId, sensorUnit)

            // These bounds are read after data is assigned so they reflect the axis range computed
            // for this data set, which the limit line is clamped into.
            val leftSidesYMinValue = axisLeft.axisMinimum
            val leftSidesYMaxValue = axisLeft.axisMaximum
            axisLeft.setDrawLimitLinesBehindData(false)
            axisLeft.removeAllLimitLines()

            val value = whoGuidelineValueForSenDevId.guidelineValue


            // The WHO guideline is clamped into the current left-axis range so the limit line
            // always stays visible; the label still shows the true guideline value. E.g. axis
            // 0..40 with guideline 50 draws the line at 40 labelled "50".
            val dataLine = LimitLine(
                getLimitLineValue(
                    leftSidesYMinValue,
                    leftSidesYMaxValue,
                    value
                ),
                value.toInt().toString()
            ).apply {
                lineWidth = this@ParameterDetailsDialogFragment.resources.getDimension(R.dimen.dp_0_5)
                lineColor = ContextCompat.getColor(requireContext(), R.color.devices_who_blue)
                textColor = ContextCompat.getColor(requireContext(), R.color.devices_who_blue)
                // When the guideline was clamped down to the axis maximum, the label goes below
                // the line so it is not cut off at the top edge; otherwise it sits above.
                labelPosition =
                    if (getLimitLineValue(
                                        leftSidesYMinValue,
                                        leftSidesYMaxValue,
                                        value
                                    ) < value
                    ) {
                        LimitLine.LimitLabelPosition.RIGHT_BOTTOM
                    } else {
                        LimitLine.LimitLabelPosition.RIGHT_TOP
                    }
            }

            axisLeft.addLimitLine(dataLine)

            val yMax =
                dataSet.yMax
            val yMin =
                dataSet.yMin
            // If every value is equal, diff is zero and each position becomes NaN; the gradient is
            // then built from NaN stops.
            val diff = (yMax - yMin)

            // gradient stop positions, relative to the value range
            val positionsArrayList = ArrayList<Float>()
            // Positions follow the same y-sorted order as colorsArray, so each color lands at its
            // value's relative height. E.g. yMin 10, yMax 30: a value of 20 maps to 0.5.
            for (i in 0 until sortedValues.size) {
                val position =
                    (sortedValues[i].y - yMin) / diff
                positionsArrayList.add(position)
            }

            val pxMax =
                getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(
                    dataSet.xMax,
                    yMax
                )

            val pxMin =
                getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(
                    dataSet.xMin,
                    yMin
                )

            // LinearGradient needs at least two colors, so with a single entry the line keeps its
            // plain data-set color.
            if (colorsArray.size >= 2) {
                // The gradient runs vertically from the pixel of the lowest value to the pixel of
                // the highest, so color follows the y value rather than time.
                val linearGradient = LinearGradient(
                    0f,
                    pxMin.y.toFloat(),
                    0f,
                    pxMax.y.toFloat(),
                    colorsArray.toIntArray(),
                    positionsArrayList.toFloatArray(),
                    Shader.TileMode.CLAMP
                )
                paint.shader = linearGradient
            }

            // Animation and invalidate come last so the chart redraws with the renderer, limit
            // line and shader already set.
            animateX(700)
            invalidate()

        }
        setHoursAboveWhoGuidelineForSlidingPanel(
            entries,
            whoGuidelineValueForSenDevId, parameterChartTime, daysAverageArrayList
        )

        binding.txtTextWhoGuideline.text =
            whoGuidelineValueForSenDevId.guidelineText

        binding.lineChart.visibility = View.VISIBLE
        binding.barChart.visibility = View.GONE
        binding.llLoadingHistoryDataChart.visibility = View.GONE
    }


    /**
     * Fills the "above WHO guideline" summary. In hourly mode it counts chart points, in day modes
     * the daily averages.
     */
    private fun setHoursAboveWhoGuidelineForSlidingPanel(
        entries: ArrayList<com.github.mikephil.charting.data.Entry>,
        whoGuidelineValueForSenDevId: WhoGuideline,
        parameterChartTime: Int,
        daysAverageArrayList: ArrayList<Double>,
    ) {
        var countOfAboveWhoGuideline = 0

        if (parameterChartTime == 0) {
            entries.forEachIndexed { i, entry ->
                if (entry.y > whoGuidelineValueForSenDevId.guidelineValue && i <= 23) {
                    countOfAboveWhoGuideline += 1
                }
            }
        } else {
            daysAverageArrayList.forEach {
                if (it > whoGuidelineValueForSenDevId.guidelineValue) {
                    countOfAboveWhoGuideline += 1
                }
            }
        }

        binding.txtHoursAboveWhoGuideline.text =
            countOfAboveWhoGuideline.toString()
        // Mode 0 means 24 hours, 1 means 7 days, any other value is shown as 30 days.
        binding.txtTotalHoursWhoGuideline.text = when (parameterChartTime) {
            0 -> "/24"
            1 -> "/7"
            else -> "/30"
        }

        binding.txtHoursDays.text =
            if (parameterChartTime == 0) getString(R.string.hours) else getString(R.string.days)
    }


    /**
     * Returns value clamped into min..max. Example: min 5, max 40, value 2 gives 5.
     */
    private fun getLimitLineValue(leftSidesYMinValue: Float, leftSidesYMaxValue: Float, value: Float): Float {
        return if (leftSidesYMinValue > value) {
            leftSidesYMinValue
        } else if (leftSidesYMaxValue < value) {
            leftSidesYMaxValue
        } else {
            value
        }
    }
}
