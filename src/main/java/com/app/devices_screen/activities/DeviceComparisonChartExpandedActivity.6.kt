package com.app.devices_screen.activities

import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.TypedValue
import android.view.View
import com.app.R
import com.app.devices_screen.model.Device
import com.app.devices_screen.utils.Time
import com.app.home_screen.adapters.HomeComparisonSearchPopupAdapter
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.app.utils.charts.AQILineChartRenderer
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.gson.JsonArray
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Suppress("DEPRECATION")
@AndroidEntryPoint
class DeviceComparisonChartExpandedActivity : BaseActivity(),
    HomeComparisonSearchPopupAdapter.OnClickListener {

    private var mChartTime = 0
    private lateinit var mDevice: Device
    private var mCurrentLocation: Location? = null
    private var mSensorName: String? = null
    private var mCurrentDeviceAverage = 0.0
    private var mSelectDeviceAverage = 0.0
    private var mLocationAverage = 0.0
    var mSensorId = 0
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    private lateinit var SELECTED_DEVICE_LABEL : String
    private var maxTimeArraySize = 0
    private var maxTimeArray = ArrayList<String>()
    private var maxTimeArrayJson = JsonArray()

    // Fills the comparison line chart, shows the comparison text and sets the gradient renderer.
    private fun setChartData(
        data: LineData,
        timesList: ArrayList<String>,
        timesListJson: JsonArray,

    ) {
        val sets = data.dataSets

        // With no data sets the chart is cleared and redrawn, so values from an earlier selection
        // do not stay on screen.
        if (sets.isEmpty()) {
            this.binding.lineChart.data = null
            this.binding.lineChart.invalidate()
        } else {
            val xVals = ArrayList<String>()
            for (timevalue in timesList) {

                // Timestamps arrive as "yyyy-MM-dd HH:mm:ss". The US locale keeps parsing and
                // month names independent of the device language.
                val format2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                var d: Date? = null

                d = format2.parse(timevalue)


                // The label style follows the chart range: clock time for the last hour, hour with
                // AM/PM for the last 24 hours, and an ordinal day with month and year for longer
                // spans, for example "5th Mar, 24".
                if (mChartTime == Time.LAST_HOUR.ordinal) {
                    val format1 = SimpleDateFormat("h:mm", Locale.US)
                    val dateStr = format1.format(d ?: Date())
                    xVals.add(dateStr)
                } else if (mChartTime == Time.LAST_24_HOUR.ordinal) {
                    val format1 = SimpleDateFormat("haa", Locale.US)
                    val dateStr = format1.format(d ?: Date())
                    xVals.add(dateStr)
                } else {
                    val cal = Calendar.getInstance()
                    // Unlike the two branches above, this branch does not fall back to the current
                    // time when parsing gives no date.
                    cal.time = d!!
                    val number_date = cal[Calendar.DAY_OF_MONTH]
                    val dayNumberSuffix: String = Constants.getNumberWithOrdinal(number_date)
                    val format1 = SimpleDateFormat("MMM, yy", Locale.US)
                    val dateStr = dayNumberSuffix + " " + format1.format(d)
                    xVals.add(dateStr)
                }
            }


            val xAxis = binding.lineChart.xAxis
            xAxis.valueFormatter = IndexAxisValueFormatter(xVals)

            // The smallest width is stored as a string and defaults to "0", which counts as a
            // narrow screen and picks the smaller label size below 600.
            val width = PreferenceManager.getStringPref(this, "smallest_width") ?: "0"

            binding.lineChart.xAxis.textSize =
                if (width.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else resources.getDimension(
                    R.dimen.sp_5
                )
            binding.lineChart.xAxis.position = XAxisPosition.BOTTOM

            binding.lineChart.xAxis.setDrawGridLines(false)
            binding.lineChart.xAxis.setDrawAxisLine(false)

            val mainText = TypedValue()
            theme.resolveAttribute(R.attr.mainText, mainText, true)
            binding.lineChart.xAxis.textColor = mainText.data


            // An empty description hides the library's default corner description label.
            binding.lineChart.description.text = ""

            binding.lineChart.legend.isEnabled = false
            binding.lineChart.axisRight.isEnabled = false

            // Left axis
            binding.lineChart.axisLeft.textSize = if (width.toInt() < 600) resources.getDimension(
                R.dimen.sp_3_5
            ) else resources.getDimension(
                R.dimen.sp_5
            )
            binding.lineChart.axisLeft.textColor = mainText.data


            // The data is attached before the pixel transforms below, because those transforms use
            // the axis ranges that this data sets.
            binding.lineChart.data = data

            // The chart height is read here for the default gradient used by sets that have no
            // gradient of their own.
            val height = binding.lineChart.height
            var set11: ILineDataSet?
            var set12: ILineDataSet?
            var set13: ILineDataSet?
            set11 = null
            set12 = null
            set13 = null
            if (data.dataSetCount >= 1) {
                set11 = data.dataSets[0] as ILineDataSet
            }
            if (data.dataSetCount >= 2) {
                set12 = data.dataSets[1] as ILineDataSet
            }
            if (data.dataSetCount >= 3) {
                set13 = data.dataSets[2] as ILineDataSet
            }
            // A comparison sentence only makes sense with exactly two lines on the chart. With one
            // set or three sets the text is hidden.
            if (data.dataSetCount == 2) {
                binding.txtValueComparison.visibility = View.VISIBLE
                // The text names the selected device only when the second set carries
                // SELECTED_DEVICE_LABEL. Any other second set is taken to be the outdoor monitor
                // comparison.
                if (set12?.label == SELECTED_DEVICE_LABEL){
                    if (mSelectDeviceAverage >= 0.0) {
                        binding.txtValueComparison.visibility = View.VISIBLE
                        // This ratio says how many times the current device's average is the
                        // selected device's, for example 30 / 20 = 1.5, which shows as "1.5x
                        // higher". A ratio of exactly 1.0 reads as "lower".
                        val differnce = mCurrentDeviceAverage / mSelectDeviceAverage
                        var differenece_string_compare: String?
                        differenece_string_compare = if (differnce > 1.0) {
                            "higher"
                        } else {
                            "lower"
                        }
                        // The pattern keeps at most two decimals and drops trailing zeros, so 1.5
                        // shows as "1.5" and 2.0 shows as "2".
                        val format2 = DecimalFormat("##.##")
                        val diffString = format2.format(differnce)
                        val valueString = (mDevice.devicename + "'s " + mSensorName + " ") + ("is " + diffString + "x " + differenece_string_compare + " than ") +
                                "the selected device" + "\n" + mSelectedDevice.devicename
                        binding.txtValueComparison.text = valueString
                    } else {
                        binding.txtValueComparison.visibility = View.GONE
                    }
                }else{
                    if (mLocationAverage >= 0.0) {
                        binding.txtValueComparison.visibility = View.VISIBLE
                        val differnce = mCurrentDeviceAverage / mLocationAverage
                        var differenece_string_compare: String?
                        differenece_string_compare = if (differnce > 1.0) {
                            "higher"
                        } else {
                            "lower"
                        }
                        val format2 = DecimalFormat("##.##")
                        val diffString = format2.format(differnce)
                        val valueString = (mDevice.devicename + "'s " + mSensorName + " ") + ("is " + diffString + "x " + differenece_string_compare + " than ") +
                                "the selected outdoor monitor" + "\n" + "at " + (if (mCurrentLocation == null || mCurrentLocation!!.location == null) getString(R.string.na) else mCurrentLocation!!.location)
                        binding.txtValueComparison.text = valueString
                    } else {
                        binding.txtValueComparison.visibility = View.GONE
                    }
                }
            }else{
                binding.txtValueComparison.visibility = View.GONE
            }


            var mLinearGradient1: LinearGradient? = null
            if (set11 != null) {
                val dataset = ArrayList<Entry>()
                val colorsArray = ArrayList<Int>()
                for (j in 0 until set11.entryCount) {

                    val d = set11.getEntryForIndex(j)
                    dataset.add(d)
                }
                val maxValue = set11.yMax
                val minValue = set11.yMin
                val positionsArrayList = ArrayList<Float>()

                val sordtedDataSet = dataset.sortedBy { it.y }
                for (d in sordtedDataSet) {
                    colorsArray.add(
                        Constants.ColorForValueNew(
                            mSensorId,
                            d.y.toDouble(),
                            mParameterRangesAndSectionsArray
                        )
                    )
                    // Each sorted point's colour stop sits at its value's fraction of the set's y
                    // range, for example 30 on a 10..60 range gives (30 - 10) / (60 - 10) = 0.4.
                    // The stops rise with the value because the entries were sorted by y first.
                    val pos = (d.y - minValue) / (maxValue - minValue)
                    positionsArrayList.add(pos.toFloat())
                }

                // The gradient runs vertically from the pixel row of the set's minimum value to
                // the row of its maximum, so the colour along the line follows the value and not
                // the time.
                val point11max =
                    binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getPixelForValues(set11.xMax, set11.yMax)
                val point11min =
                    binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getPixelForValues(set11.xMin, set11.yMin)

                // LinearGradient needs at least two colours, so a set with zero or one entry gets
                // no gradient here and takes the default one when the renderer is built.
                mLinearGradient1 = if (colorsArray.size >= 2)
                    LinearGradient(
                        0f, point11min.y.toFloat(), 0f, point11max.y.toFloat(),
                        colorsArray.toIntArray(), positionsArrayList.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )
                else
                    null

            }

            var mLinearGradient2: LinearGradient? = null
            if (set12 != null) {
                val dataset = ArrayList<Entry>()
                val colorsArray = ArrayList<Int>()
                for (j in 0 until set12.entryCount) {

                    val d = set12.getEntryForIndex(j)
                    dataset.add(d)
                }
                var maxValue = set12.yMax
                val minValue = set12.yMin
                val positionsArrayList = ArrayList<Float>()

                val sordtedDataSet = dataset.sortedBy { it.y }
                for (d in sordtedDataSet) {
                    colorsArray.add(
                        Constants.ColorForValueNew(
                            mSensorId,
                            d.y.toDouble(),
                            mParameterRangesAndSectionsArray
                        )
                    )

                    // This computes the same stop fraction as the first set. indexOf finds the
                    // first entry with an equal value, so duplicate values give the same stop.
                    positionsArrayList.add((sordtedDataSet[sordtedDataSet.indexOf(d)].y - minValue) / (maxValue - minValue))
                }
                val point12max =
                    binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getPixelForValues(set12.xMax, set12.yMax)
                val point12min =
                    binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getPixelForValues(set12.xMin, set12.yMin)

                mLinearGradient2 = if (colorsArray.size >= 2)
                    LinearGradient(
                        0f, point12min.y.toFloat(), 0f, point12max.y.toFloat(),
                        colorsArray.toIntArray(), positionsArrayList.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )
                else
                    null

            }




            var mLinearGradient3: LinearGradient? = null
            if (set13 != null) {
                val dataset = ArrayList<Entry>()
                val colorsArray = ArrayList<Int>()
                for (j in 0 until set13.entryCount) {
                    val d = set13.getEntryForIndex(j)
                    dataset.add(d)
                }
                var maxValue = set13.yMax
                val minValue = set13.yMin
                val positionsArrayList = ArrayList<Float>()

                val sordtedDataSet = dataset.sortedBy { it.y }
                for (d in sordtedDataSet) {
                    colorsArray.add(
                        Constants.ColorForValueNew(
                            mSensorId,
                            d.y.toDouble(),
                            mParameterRangesAndSectionsArray
                        )
                    )

                    positionsArrayList.add((sordtedDataSet[sordtedDataSet.indexOf(d)].y - minValue) / (maxValue - minValue))
                }
                val point12max =
                    binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getPixelForValues(set13.xMax, set13.yMax)
                val point12min =
                    binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getPixelForValues(set13.xMin, set13.yMin)

                mLinearGradient3 = if (colorsArray.size >= 2)
                    LinearGradient(
                        0f, point12min.y.toFloat(), 0f, point12max.y.toFloat(),
                        colorsArray.toIntArray(), positionsArrayList.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )
                else
                    null

            }

            setStartAndEndDate(maxTimeArray)

            // Time stamps in reverse order for the value selection listener
            val jsonArray = JsonArray()
            // The selection listener gets the timestamps newest first. This relies on
            // maxTimeArraySize being no larger than the number of items in maxTimeArrayJson.
            for(i in maxTimeArraySize-1 downTo 0) {
                jsonArray.add(maxTimeArrayJson[i])
            }

            binding.lineChart.setOnChartValueSelectedListener(ChartValueSelectedListener(set11,set12,set13,binding.lineChart,this, jsonArray))



            // The renderer always receives three shaders, one for each possible data set, with the
            // default gradient filling any slot whose set is missing or too short.
            binding.lineChart.renderer =AQILineChartRenderer(
                binding.lineChart, binding.lineChart.animator, binding.lineChart
                    .viewPortHandler, arrayOf(
                    mLinearGradient1?: Constants.getDefaultLinearGradient(height),
                    mLinearGradient2?: Constants.getDefaultLinearGradient(height),
                    mLinearGradient3?: Constants.getDefaultLinearGradient(height)
                )
            )



            // Int.MAX_VALUE lifts the visible-value limit, so value drawing is never switched off
            // because the chart holds many entries.
            binding.lineChart.setMaxVisibleValueCount(Int.MAX_VALUE)
            binding.lineChart.invalidate()
        }
    }

}
