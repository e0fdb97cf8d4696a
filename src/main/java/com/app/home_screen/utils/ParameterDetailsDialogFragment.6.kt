package com.app.home_screen.utils

import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.databinding.SlidingPanelHomeBinding
import com.app.home_screen.model.Location
import com.app.home_screen.model.Parameter
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.charts.AQILineChartRenderer
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointD
import com.google.gson.JsonArray
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

// Dialog that shows a parameter's history chart and compares the current location with its city, state or country.
@AndroidEntryPoint
class ParameterDetailsDialogFragment : DialogFragment() {

    private lateinit var binding: SlidingPanelHomeBinding

    @JvmField
    var mCurrentLocation: Location? = null
    private lateinit var paramCompareChartParameter: Parameter
    private var parameterChartTime = 0
    private var paramCompareChartTime = 0
    private var cityAvgCompare = 0.0
    private var nearestLocationAvgCompare = 0.0
    private lateinit var maxTimeArrayComparison: JsonArray
    private var cityStateCountryName = ""
    private val mParameterRangesAndSectionsArray = ArrayList<ParameterRangesAndSections>()

    private fun setChartData(sensorName: String?, senDevId: String?, sensorUnit: String?) {
        binding.txtLocationLegend.text = mCurrentLocation!!.location
        binding.txtLocationChartUnit.text = "(in $sensorUnit)"
        getHistoryDataForChart(parameterChartTime, sensorName, senDevId, sensorUnit, true)
    }

    private fun getCompareDataForChart(
        time: Int,
        senDevId: String?,
        isParameterChart: Boolean
    ) {
        val data = LineData()
        // The x-axis size is reset before each load, and both comparison loaders run in order
        // inside one coroutine before the chart is drawn.
        maxXAxisListSizeComparison = 0
        lifecycleScope.launch {
            // Nearest-location data is added first so that it becomes data set index 0 when the
            // chart is drawn.
            setNearestLocationComparisonData(mCurrentLocation!!, data, time, senDevId, isParameterChart)
            setCityStateCountryComparisonData(mCurrentLocation!!, data, time, senDevId, isParameterChart)
            setLocationComparisonLineChartDataParameter(data)
        }
    }

    private var maxXAxisListSizeComparison = 0

    /**
     * set line chart data
     */
    private fun setLocationComparisonLineChartDataParameter(lineData: LineData) {

        // to show labels on x axis
        val mOnXAxis: MutableList<String> = ArrayList()
        var timeStampLabel = ""
        for (i in maxTimeArrayComparison) {

            var timeStamp: Date? = null
            // Timestamps must match "yyyy-MM-dd HH:mm:ss". A string that does not parse throws,
            // not returns null.
            timeStamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(
                i.asString
            )
            // A time value of 0 labels each point by hour, e.g. "3PM". Any other value labels it
            // by day and month, e.g. "5th Mar".
            if (paramCompareChartTime == 0) {
                timeStampLabel = SimpleDateFormat("haa", Locale.US).format(
                    timeStamp ?: Date()
                )
                mOnXAxis.add(timeStampLabel)
            } else {
                val c = Calendar.getInstance()
                c.time = timeStamp!!
                var day = Constants.getNumberWithOrdinal(c[Calendar.DAY_OF_MONTH])
                val month = SimpleDateFormat("MMM", Locale.US).format(timeStamp)
                timeStampLabel = "$day $month"
                mOnXAxis.add(timeStampLabel)
            }
        }
        val lineChartComparison = binding.lineChartHomeCompare
        val xAxisComparison = lineChartComparison.xAxis
        xAxisComparison.setValueFormatter(IndexAxisValueFormatter(mOnXAxis))
        xAxisComparison.textSize =
            resources.getDimension(R.dimen.sp_4)
        xAxisComparison.position = XAxis.XAxisPosition.BOTTOM
        xAxisComparison.setDrawGridLines(false)
        xAxisComparison.setDrawAxisLine(false)
        val typedValueMainText = TypedValue()
        requireActivity().theme.resolveAttribute(
            R.attr.mainText, typedValueMainText, true
        )
        val colorMainText = typedValueMainText.data
        xAxisComparison.textColor = colorMainText
        val yAxisComparisonRight = lineChartComparison.legend
        yAxisComparisonRight.isEnabled = false
        lineChartComparison.description = null

        // hide right side labels of y axis
        val yAxisRight = lineChartComparison.axisRight
        yAxisRight.isEnabled = false

        // change color of y axis values and hide the axis line
        val yAxisLeft = lineChartComparison.axisLeft
        yAxisLeft.textColor = colorMainText
        yAxisLeft.setDrawAxisLine(false)
        lineChartComparison.setScaleYEnabled(false)
        lineChartComparison.data = lineData

        // Pixel positions only exist once the chart is measured, so the shaders and renderer are
        // built in a layout listener. The listener is added again on every call, so earlier
        // listeners stay registered alongside the new one.
        lineChartComparison.addOnLayoutChangeListener( { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val viewHeight = lineChartComparison.height

            // The first data set is treated as the current location and the second as the compared
            // area, which follows the order in which getCompareDataForChart fills the LineData.
            val currentDataSet: ILineDataSet? = if (lineData.dataSetCount >= 1) lineData.getDataSets()[0] else null
            val comparedDataSet: ILineDataSet? = if (lineData.dataSetCount >= 2) lineData.getDataSets()[1] else null

            val shader: LinearGradient? = if (currentDataSet != null) {
                val entriesExtracted: MutableList<Entry?> = ArrayList()
                val currentColorsList: ArrayList<Int> = ArrayList()
                for (i in 0..<currentDataSet.entryCount) {
                    val entry = currentDataSet.getEntryForIndex(i)
                    entriesExtracted.add(entry)
                }

                val yMax: Float = currentDataSet.yMax
                val yMin: Float = currentDataSet.yMin
                val floatsGradient: ArrayList<Float> = ArrayList()
                // Entries are sorted by x so that colors and stop positions line up with the
                // series from left to right; a null entry sorts as x = 0 and then fails on the
                // non-null assertion below.
                for (entry in entriesExtracted.sortedBy { it?.x ?: 0.0f }) {
                    val y = entry!!.y
                    val colorCode: Int = Constants.ColorForValueNew( Constants.getSensorIdFromSenDevId( requireContext(), paramCompareChartParameter.senDevId, paramCompareChartParameter.sensorUnit), y ,mParameterRangesAndSectionsArray)
                    currentColorsList.add(colorCode)
                    // Each stop is the value's position between the set's minimum and maximum,
                    // e.g. y = 40 with a range of 20..60 gives 0.5. When every y is equal, yMax -
                    // yMin is zero and the stops become NaN.
                    floatsGradient.add((y - yMin) / (yMax - yMin))
                }
                val topPoint0: MPPointD = lineChartComparison.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(currentDataSet.xMax, currentDataSet.yMax)
                val bottomPoint0: MPPointD = lineChartComparison.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(currentDataSet.xMin, currentDataSet.yMin)
                // LinearGradient needs at least two colors, so a set with fewer entries leaves
                // this null and the default gradient is used.
                if(currentColorsList.size >= 2) {
                    // The gradient runs vertically from the pixel of the lowest point up to the
                    // pixel of the highest point, so colors follow the y value rather than time.
                    // CLAMP keeps the end colors beyond that span.
                    LinearGradient(0f, bottomPoint0.y.toFloat(), 0f, topPoint0.y.toFloat(), currentColorsList.toIntArray(), floatsGradient.toFloatArray(), Shader.TileMode.CLAMP)
                } else null
            } else null

            val shaderCompared: LinearGradient? = if (comparedDataSet != null) {
                val entriesExtracted: MutableList<Entry?> = ArrayList()
                val comaredColorsList: ArrayList<Int> = ArrayList()
                for (i in 0..<comparedDataSet.entryCount) {
                    val entry = comparedDataSet.getEntryForIndex(i)
                    entriesExtracted.add(entry)
                }
                val yMaxComparison: Float = comparedDataSet.yMax
                val yMinComparison: Float = comparedDataSet.yMin
                val floatsGradientComparison: ArrayList<Float> = ArrayList()
                for (entry in entriesExtracted.sortedBy { it?.x ?: 0.0f }) {
                    val y = entry!!.y
                    // The compared series is colored with the same sensor ranges as the current
                    // one, so equal values get equal colors on both lines.
                    val colorCode: Int = Constants.ColorForValueNew( Constants.getSensorIdFromSenDevId( requireContext(), paramCompareChartParameter.senDevId, paramCompareChartParameter.sensorUnit), y ,mParameterRangesAndSectionsArray)
                    comaredColorsList.add(colorCode)
                    floatsGradientComparison.add((y - yMinComparison) / (yMaxComparison - yMinComparison))
                }
                val topPointCompare: MPPointD = lineChartComparison.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(comparedDataSet.xMax, comparedDataSet.yMax)
                val bottomPointCompare: MPPointD = lineChartComparison.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(comparedDataSet.xMin, comparedDataSet.yMin)
                if(comaredColorsList.size >= 2) {
                    LinearGradient( 0f, bottomPointCompare.y.toFloat(), 0f, topPointCompare.y.toFloat(), comaredColorsList.toIntArray(), floatsGradientComparison.toFloatArray(), Shader.TileMode.CLAMP)
                } else null
            } else null

            // A null shader falls back to a default gradient sized to the current view height.
            lineChartComparison.setRenderer(
                AQILineChartRenderer(
                    lineChartComparison, lineChartComparison.animator, lineChartComparison.viewPortHandler,
                    shader ?: Constants.getDefaultLinearGradient(viewHeight),
                    shaderCompared ?: Constants.getDefaultLinearGradient(viewHeight)
                )
            )

            lineChartComparison.setOnChartValueSelectedListener(
                ChartValueSelectedListener(
                    currentDataSet,
                    comparedDataSet,
                    lineChartComparison,
                    this
                )
            )

            lineChartComparison.invalidate()
        })

        // This forces a layout pass so that the listener above runs for the new data.
        lineChartComparison.requestLayout()
        // Ratio of the nearest-location average to the city/state/country average, e.g. 30.0 /
        // 20.0 = 1.5 shows "1.5x" and "above". A zero divisor gives Infinity, or NaN when both are
        // zero, since these are Doubles and do not throw.
        val avgCompareCalculated = nearestLocationAvgCompare / cityAvgCompare
        // "##.##" keeps at most two decimal places, e.g. 1.456 gives "1.46", and drops trailing
        // zeros.
        val df = DecimalFormat("##.##")
        val avgCompareString = df.format(avgCompareCalculated)
        binding.txtTimesAboveCity.text = "${avgCompareString}x"
        if(avgCompareCalculated > 1) {
            binding.frameRingCompare.visibility = View.VISIBLE
            binding.txtAboveBelow.text = getString(R.string.above)
            binding.txtAqiHigherThanCity.text =
                "${paramCompareChartParameter.sensorName.uppercase(Locale.ROOT)} ${
                    getString(R.string.`in`)
                } ${mCurrentLocation!!.location} ${getString(R.string.`is`)} $avgCompareString ${
                    getString(R.string.times_higher_than_in)
                } ${cityStateCountryName}"
        } else if(avgCompareCalculated == 1.0) {
            binding.frameRingCompare.visibility = View.GONE
            binding.txtAqiHigherThanCity.text =
                "${paramCompareChartParameter.sensorName.uppercase(Locale.ROOT)} ${
                    getString(R.string.`in`)
                } ${mCurrentLocation!!.location} ${getString(R.string.`is`)} ${
                    getString(R.string.equal_to_that_in)
                } $cityStateCountryName ${getString(R.string.with_no_difference)}"
        } else {
            binding.frameRingCompare.visibility = View.VISIBLE
            binding.txtAboveBelow.text = getString(R.string.below)
            binding.txtAqiHigherThanCity.text =
                "${paramCompareChartParameter.sensorName.uppercase(Locale.ROOT)} ${
                    getString(R.string.`in`)
                } ${mCurrentLocation!!.location} ${getString(R.string.`is`)} ${
                    df.format(
                        cityAvgCompare / nearestLocationAvgCompare
                    )
                } ${getString(R.string.times_lower_than_in)} $cityStateCountryName"
            binding.txtTimesAboveCity.text =
                df.format(cityAvgCompare / nearestLocationAvgCompare) + "x"
        }

        binding.llLoadingCompareDataChart.visibility = View.GONE
    }

}
