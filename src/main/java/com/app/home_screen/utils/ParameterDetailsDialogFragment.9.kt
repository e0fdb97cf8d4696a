package com.app.home_screen.utils

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.app.R
import com.app.databinding.SlidingPanelHomeBinding
import com.app.home_screen.utils.charts.HomeParameterMarkerView
import com.app.model.ParameterRangesAndSections
import com.app.model.WhoGuideline
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.gson.JsonArray
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class ParameterDetailsDialogFragment : DialogFragment() {
    private lateinit var binding: SlidingPanelHomeBinding
    private var parameterChartTime = 0
    private val mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections> = arrayListOf()








    /**
     * An empty list hides both date labels. A single timestamp shows the same date as both start
     * and end.
     */
    fun setStartAndEndDate(timeArrayList: ArrayList<*>) {
            if (timeArrayList.isNotEmpty()) {
                val sdf1 = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
                val sdf2 = SimpleDateFormat("dd/MM/yyyy", Locale.US)

                // The first and last timestamps are taken as the chart's range; `!!` throws if a
                // parse gives back null.
                val startDate = sdf1.parse(timeArrayList[0].toString())
                val s1 = sdf2.format(startDate!!)
                val s2: String?

                if (timeArrayList.size <= 1) {
                    s2 = s1
                } else {
                    val endDate = sdf1.parse(timeArrayList[timeArrayList.size - 1].toString())
                    s2 = sdf2.format(endDate!!)
                }
                binding.txtChartTimeStartDate.text = s1
                binding.txtChartTimeEndDate.text = s2
            } else {
                binding.txtChartTimeStartDate.visibility = View.GONE
                binding.txtChartTimeEndDate.visibility = View.GONE
            }
    }

    fun loadBarChart(
        time: Int,
        averageArray: JsonArray,
        timeArray: JsonArray,
        sensorName: String,
        senDevId: String,
        sensorUnit: String,
        daysAverageArrayList: ArrayList<Double>,
    ) {
                val entries: ArrayList<BarEntry> = ArrayList()
                val xAxisValues = ArrayList<String>()
                // Each bar's x value is its position in averageArray, and the x-axis labels are
                // matched to bars by that same position in timeArray.
                averageArray.forEachIndexed { i, jsonElement ->
                    val average: Float = jsonElement.asFloat

                    entries.add(BarEntry(i.toFloat(), average))
                }

                timeArray.forEach { jsonElement ->
                    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(jsonElement.asString)
                    // Mode 0 labels the axis by hour, for example "3PM"; every other mode uses the
                    // calendar date.
                    if (parameterChartTime == 0) {
                        val xAxisLabel = SimpleDateFormat("haa", Locale.US).format(date ?: Date())
                        xAxisValues.add(xAxisLabel)
                    } else {
                        val xAxisLabel = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
                        xAxisValues.add(xAxisLabel)
                    }
                }
                binding.barChart.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)

                val preference = PreferenceManager.getStringPref(
                    requireContext(),
                    "smallest_width"
                ) ?: "0"
                //smaller axis text on narrow screens
                binding.barChart.xAxis.textSize =
                    if (preference.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else resources.getDimension(
                        R.dimen.sp_5
                    )

                // Customize the x axis of the bar chart
                binding.barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
                binding.barChart.xAxis.setDrawGridLines(false)
                binding.barChart.xAxis.setDrawAxisLine(false)
                val tvValueMainText = TypedValue()
                requireContext().theme.resolveAttribute(R.attr.mainText, tvValueMainText, true)
                val resolvedMainTextColor = tvValueMainText.data
                binding.barChart.xAxis.textColor = resolvedMainTextColor

                // Customize the legend of the bar chart
                binding.barChart.legend.isEnabled = false
                binding.barChart.description = null
                binding.barChart.axisRight.isEnabled = false
                binding.barChart.axisLeft.textColor = resolvedMainTextColor
                binding.barChart.axisLeft.setDrawAxisLine(false)
                binding.barChart.axisLeft.textSize =
                    if (preference.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else resources.getDimension(
                        R.dimen.sp_5
                    )

                //Set WHO Guideline for YAxis bar chart
                val whoGuidelineForSenDevId =
                    Constants.getWHOGuidelineValueForSenDevId(requireContext(), senDevId, sensorUnit)

                // These bounds are read before the new bar data is assigned further down, so they
                // are whatever the left axis holds at this point.
                val yAxisMin = binding.barChart.axisLeft.axisMinimum
                val yAxisMax = binding.barChart.axisLeft.axisMaximum
                val limitLineValue = whoGuidelineForSenDevId.guidelineValue
                binding.barChart.axisLeft.setDrawLimitLinesBehindData(false)
                // Clearing first keeps repeated calls from stacking several guideline lines on the
                // same axis.
                binding.barChart.axisLeft.removeAllLimitLines()
                // The label shows the guideline truncated to a whole number, for example 15.7 is
                // shown as "15", while the line itself is placed at the value returned by
                // getLimitLineValue.
                val limitLine = LimitLine(getLimitLineValue(yAxisMin, yAxisMax, limitLineValue), whoGuidelineForSenDevId.guidelineValue.toInt().toString())
                    .apply {
                        lineWidth = resources.getDimension(R.dimen.dp_0_5)
                        lineColor = ContextCompat.getColor(requireContext(), R.color.devices_who_blue)
                        textColor = ContextCompat.getColor(requireContext(), R.color.devices_who_blue)
                        textSize = resources.getDimension(R.dimen.sp_3)
                        labelPosition =
                            if (getLimitLineValue(yAxisMin, yAxisMax, limitLineValue) < limitLineValue) {
                                LimitLine.LimitLabelPosition.RIGHT_BOTTOM
                            } else {
                                LimitLine.LimitLabelPosition.RIGHT_TOP
                            }
                    }
                binding.barChart.axisLeft.addLimitLine(limitLine)

                // Color each bar by its value
                val barDataSet = BarDataSet(entries, "Bar Chart")
                barDataSet.setDrawValues(false)
                val colors = ArrayList<Int>()
                // Colors are added in the same order as the entries, so the list lines up one to
                // one with the bars.
                for (i in 0 until barDataSet.entryCount) {
                    val entry = barDataSet.getEntryForIndex(i)
                    val senSenDevId =
                        Constants.getSensorIdFromSenDevId(requireContext(), senDevId, sensorUnit)
                    val color = Constants.ColorForValueNew(
                        senSenDevId, entry.y, mParameterRangesAndSectionsArray
                    )
                    colors.add(color)
                }
                barDataSet.colors = colors
                val data = BarData(barDataSet)
                binding.barChart.data = data

                //Set marker view for bar chart
                val markerView = HomeParameterMarkerView(
                    requireContext(),
                    R.layout.home_params_marker_view, senDevId, timeArray
                )
                markerView.chartView = binding.barChart
                binding.barChart.marker = markerView
                // Redraw only after the data, limit line and marker are all set, so the chart
                // updates once with everything in place.
                binding.barChart.invalidate()

                //set hours/days above graph line
                setHoursAboveWhoGuidelineForBarChartForSlidingPanel(
                    entries,
                    whoGuidelineForSenDevId,
                    parameterChartTime,
                    daysAverageArrayList
                )

                // Only the bar chart stays visible, and the loading indicator is hidden once the
                // chart is filled.
                binding.lineChart.visibility = View.GONE
                binding.barChart.visibility = View.VISIBLE
                binding.llLoadingHistoryDataChart.visibility = View.GONE
    }

    private fun setHoursAboveWhoGuidelineForBarChartForSlidingPanel(
        entries: ArrayList<BarEntry>,
        whoGuidelineForSenDevId: WhoGuideline,
        parameterChartTime: Int,
        daysAverageArrayList: ArrayList<Double>
    ) {
            var hoursCountAboveWhoGuidelineForSlidingPanel = 0
            var index = 0
            when (parameterChartTime) {
                0 -> {
                    for (entry in entries) {
                        // Only the first 24 bars (indexes 0 to 23) are counted, so the count
                        // cannot go past the "/24" shown below even if more hourly entries arrive.
                        if (entry.y > whoGuidelineForSenDevId.guidelineValue && index <= 23) {
                            hoursCountAboveWhoGuidelineForSlidingPanel++
                        }
                        index++
                    }
                }

                1 -> {
                    // For the day views the count comes from daysAverageArrayList, not from the
                    // plotted bar entries, so the two lists can differ in length.
                    for (average in daysAverageArrayList) {
                        if (average > whoGuidelineForSenDevId.guidelineValue) {
                            hoursCountAboveWhoGuidelineForSlidingPanel++
                        }
                    }
                }

                else -> {
                    for (average in daysAverageArrayList) {
                        if (average > whoGuidelineForSenDevId.guidelineValue) {
                            hoursCountAboveWhoGuidelineForSlidingPanel++
                        }
                    }
                }
            }

            binding.txtHoursAboveWhoGuideline.text =
                hoursCountAboveWhoGuidelineForSlidingPanel.toString()

            // The denominator depends only on the mode, not on how many values were counted: 0
            // gives "/24", 1 gives "/7", anything else gives "/30".
            binding.txtTotalHoursWhoGuideline.text = when (parameterChartTime) {
                0 -> {
                    "/24"
                }

                1 -> {
                    "/7"
                }

                else -> {
                    "/30"
                }
            }

            // Mode 0 counts hours; all other modes count days.
            binding.txtHoursDays.text = if (parameterChartTime == 0) {
                getString(R.string.hours)
            } else {
                getString(R.string.days)
            }
    }

}
