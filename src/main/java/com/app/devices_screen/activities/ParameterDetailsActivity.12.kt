package com.app.devices_screen.activities

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.databinding.ActivityParameterDetailsBinding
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
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.JsonArray
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ParameterDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityParameterDetailsBinding
    /**
     * Must be set before setRangeDateChartData runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>

    // Current time period for chart data
    private var mHistoryChartTime = Time.LAST_HOUR.ordinal
    private var mHistoryChartDateTime = ""


    /**
     * Shows the averages of a picked date range on the line chart, with the line and the
     * point icons coloured by the parameter's value ranges.
     */
    private fun setRangeDateChartData(sensorId: Int, averageArray: JsonArray, timeArray: JsonArray) {
        val entries = ArrayList<Entry>()
        val xAxisValues = ArrayList<String>()

        // The x value is the point's index, and IndexAxisValueFormatter uses it to pick the label
        // at the same index of xAxisValues. averageArray and timeArray are read in step.
        for ((index, value) in averageArray.iterator().withIndex()) {
            entries.add(Entry(index.toFloat(), value.asFloat))
        }

        // x-axis labels: day of month above the short month name
        for (time in timeArray) {
            // Locale.US keeps the parsing and the month names in English whatever the device
            // locale is. A string that doesn't match this pattern throws ParseException.
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time.asString)
            val calendar = Calendar.getInstance()
            // parse either returns a date or throws, so the assertion only covers the nullable
            // type.
            calendar.time = date!!
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val month = SimpleDateFormat("MMM", Locale.US).format(date)
            xAxisValues.add("$day\n$month")
        }

        val lineChart = binding.lineChartHistoryData

        // Configure X-axis
        lineChart.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)
        // Stored as a string. A non-integer value makes toInt throw, and the "0" default picks the
        // smaller text size.
        val smallestWidth = PreferenceManager.getStringPref(this, "smallest_width") ?: "0"
        lineChart.xAxis.textSize =
            resources.getDimension(if (smallestWidth.toInt() < 600) R.dimen.sp_3_5 else R.dimen.sp_5)
        lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        lineChart.xAxis.setDrawGridLines(false)
        lineChart.xAxis.setDrawAxisLine(true)

        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.mainText, typedValue, true)
        val textColor = typedValue.data
        lineChart.xAxis.textColor = textColor

        // Leaves room for the two-line day and month labels.
        lineChart.extraBottomOffset = 20f
        lineChart.legend.isEnabled = false
        lineChart.description = null
        lineChart.axisRight.isEnabled = false

        // Configure Left Y-axis
        lineChart.axisLeft.textColor = textColor
        lineChart.axisLeft.setDrawAxisLine(false)
        lineChart.axisLeft.textSize =
            resources.getDimension(if (smallestWidth.toInt() < 600) R.dimen.sp_3_5 else R.dimen.sp_5)
        lineChart.setScaleYEnabled(true)

        val dataset = LineDataSet(entries, "LineChart")
        dataset.apply {
            setDrawCircles(false)
            setDrawCircleHole(false)
            circleRadius = 6f
            lineWidth = resources.getDimension(R.dimen.dp_1)
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setDrawValues(false)
            setDrawHorizontalHighlightIndicator(false)
            enableDashedHighlightLine(10f, 5f, 0f)
            highLightColor = ContextCompat.getColor(this@ParameterDetailsActivity, R.color.chart_legend_location)
        }

        val colorsArray = ArrayList<Int>()

        // Every second point gets a small circle icon tinted with its range colour
        for (i in 0 until dataset.entryCount) {
            // Odd indices only, that is the 2nd, 4th and later points.
            if (i % 2 != 0) {
                val entry = dataset.getEntryForIndex(i)
                val layerDrawable =
                    ContextCompat.getDrawable(this, R.drawable.thumb_circular_seekbar) as LayerDrawable
                val outerCircle = layerDrawable.findDrawableByLayerId(R.id.outer_circle)
                val innerCircle = layerDrawable.findDrawableByLayerId(R.id.inner_circle)
                FilterHelper.setColorFilter(
                    outerCircle,
                    Constants.ColorForValueNew(sensorId, entry.y.toDouble(), mParameterRangesAndSectionsArray),
                    FilterHelper.Mode.SRC_IN
                )
                FilterHelper.setColorFilter(innerCircle, Color.WHITE, FilterHelper.Mode.SRC_IN)
                // Throws if the drawable can't be turned into a bitmap.
                val bitmap = Constants.drawableToBitmap(layerDrawable)!!
                val scaledBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    false
                )
                entry.icon = BitmapDrawable(resources, scaledBitmap)
            }
        }

        // Gradient stops from the lowest to the highest value
        val yMax = dataset.yMax
        val yMin = dataset.yMin
        val positionsArrayList = ArrayList<Float>()
        val sortedEntries = dataset.values.sortedBy { it.y }
        for (i in sortedEntries.indices) {
            val entry = sortedEntries[i]
            colorsArray.add(
                Constants.ColorForValueNew(sensorId, entry.y.toDouble(), mParameterRangesAndSectionsArray)
            )
            // Stops run from 0 at the lowest value to 1 at the highest, and they rise because the
            // entries are sorted by y. For example, with yMin 10 and yMax 30, a value of 20 sits
            // at 0.5.
            positionsArrayList.add((entry.y - yMin) / (yMax - yMin))
        }

        val highlightDrawable = ContextCompat.getDrawable(this, R.drawable.ic_chart_highlight)
        // The shader goes on this renderer's paint, so a renderer assigned after this point would
        // draw without the gradient.
        lineChart.renderer = HomeParameterLineChartRenderer(
            lineChart,
            lineChart.animator,
            lineChart.viewPortHandler,
            highlightDrawable!!,
            "",
            ""
        )

        // With no ranges found for this sensor, the marker gets an empty
        // ParameterRangesAndSections.
        val sections = ParameterRangesHelper.getParameterData(sensorId, mParameterRangesAndSectionsArray)
            ?: ParameterRangesAndSections()
        val markerView = DeviceChartMarkerView(
            this,
            R.layout.home_params_marker_view,
            timeArray,
            sensorId,
            sections
        )
        markerView.chartView = lineChart
        lineChart.marker = markerView

        // Set the data before reading pixel positions, because the transformer maps values using
        // the axis range taken from this data.
        lineChart.data = LineData(dataset)

        val pointMax = lineChart.getTransformer(YAxis.AxisDependency.LEFT)
            .getPixelForValues(dataset.xMax, dataset.yMax)
        val pointMin = lineChart.getTransformer(YAxis.AxisDependency.LEFT)
            .getPixelForValues(dataset.xMin, dataset.yMin)

        // A var because the gesture listener below replaces it.
        var gradient: LinearGradient? = null
        // LinearGradient with colour and position arrays needs at least two colours, and both
        // arrays must be the same length. Both lists get one item per entry, so they match.
        if (colorsArray.size >= 2) {
            // Runs from the pixel row of the lowest value to that of the highest, so stop 0 falls
            // where yMin is drawn and stop 1 where yMax is drawn.
            gradient = LinearGradient(
                0f,
                pointMin.y.toFloat(),
                0f,
                pointMax.y.toFloat(),
                colorsArray.toIntArray(),
                positionsArrayList.toFloatArray(),
                Shader.TileMode.CLAMP
            )
            lineChart.renderer.paintRender.shader = gradient
        }
        lineChart.invalidate()

        // Shows the line chart in place of the bar chart and the loading view.
        binding.lineChartHistoryData.visibility = View.VISIBLE
        binding.barChartHistoryData.visibility = View.GONE
        binding.llLoadingHistoryDataChart.visibility = View.GONE

        // Assigning a listener replaces any set by an earlier call.
        lineChart.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

            override fun onChartLongPressed(me: MotionEvent?) {}

            override fun onChartDoubleTapped(me: MotionEvent?) {}

            override fun onChartSingleTapped(me: MotionEvent?) {}

            override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}

            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
                refreshGradient()
            }

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
                refreshGradient()
            }

            // Keeps the line gradient aligned with the values after the chart moved or zoomed
            private fun refreshGradient() {
                val sorted = dataset.values.sortedBy { it.y }
                // Same two-colour minimum as the first gradient. With fewer points the current
                // shader is kept.
                if (sorted.size < 2) return
                val colors = sorted.map {
                    Constants.ColorForValueNew(sensorId, it.y.toDouble(), mParameterRangesAndSectionsArray)
                }
                val positions = sorted.map { (it.y - dataset.yMin) / (dataset.yMax - dataset.yMin) }
                val top = lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset.xMax, dataset.yMax)
                val bottom = lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset.xMin, dataset.yMin)
                gradient = LinearGradient(
                    0f,
                    bottom.y.toFloat(),
                    0f,
                    top.y.toFloat(),
                    colors.toIntArray(),
                    positions.toFloatArray(),
                    Shader.TileMode.CLAMP
                )
                lineChart.renderer.paintRender.shader = gradient
                lineChart.invalidate()
            }
        }
    }

    /**
     * Shows the history parameter selection dropdown.
     * Allows users to choose which parameter data to display in the chart.
     */
    private fun showHistoryParamDropdown() {
        val inflater = layoutInflater
        val dropdownView = inflater.inflate(R.layout.dropdown_time_selection, null)

        // Calculate optimal dimensions for the dropdown
        binding.llHistoryParamDropdown.measure(0, 0)
        // measure(0, 0) uses UNSPECIFIED specs, so these are the content sizes. A 200 px wide
        // anchor gives a 300 px popup, and the height is eight anchor heights.
        val popupWidth = binding.llHistoryParamDropdown.measuredWidth * 1.5
        val popupHeight = 8 * binding.llHistoryParamDropdown.measuredHeight

        // Create the popup window
        val popupWindow = PopupWindow(
            dropdownView,
            popupWidth.toInt(),
            popupHeight,
        ).apply {
            isOutsideTouchable = true
            setBackgroundDrawable(
                ContextCompat.getDrawable(this@ParameterDetailsActivity, R.drawable.bg_rounded_corners)
            )
        }.also {
            // Tints the rounded background white. The outside-touch dismissal above works together
            // with this background.
            FilterHelper.setColorFilter(it.background, Color.WHITE, FilterHelper.Mode.SRC_IN)
        }

        // Display the popup window
        popupWindow.showAsDropDown(binding.llHistoryParamDropdown)

        // Set up the list view with available parameters
        val listView = dropdownView.findViewById<ListView>(R.id.list_view)
        val listOfParameters = Constants.getListOfParametersForDropdown(mDevice)
        val names = listOfParameters.map { it.sensorname }
        val arrayAdapter = ArrayAdapter(this, R.layout.text_list_view_custom, names)

        listView.adapter = arrayAdapter
        // names is mapped from listOfParameters, so the same position indexes both.
        listView.setOnItemClickListener { _, _, position, _ ->
            mCurrentParameter = listOfParameters[position]

            // The new parameter reuses the current time period and picked date.
            getHistoryDataForChart(
                mHistoryChartTime,
                mDevice.serialNo,
                mCurrentParameter,
                mHistoryChartDateTime
            )
            binding.txtHistoryParamDropdown.text = names[position]

            popupWindow.dismiss()
        }
    }

    /**
     * Shows a date range picker; ranges of up to seven days load the history chart,
     * longer ones show a hint.
     */
    private fun showCalendar() {
        val datePickerBuilder = MaterialDatePicker.Builder.dateRangePicker()
        datePickerBuilder.setTitleText(getString(R.string.select_7_days))
        datePickerBuilder.setTheme(R.style.CustomMaterialDatePickerDialog)
        val datePicker = datePickerBuilder.build()

        datePicker.addOnPositiveButtonClickListener { selection ->
            val startDate = selection.first
            val endDate = selection.second
            // Either end of the range may be null, and then the picker does nothing.
            if (startDate != null && endDate != null) {
                val calendarStart = Calendar.getInstance()
                val calendarEnd = Calendar.getInstance()
                calendarStart.timeInMillis = startDate
                calendarEnd.timeInMillis = endDate

                // 86400000 ms = one day
                val differenceInDays = (calendarEnd.timeInMillis - calendarStart.timeInMillis) / 86400000
                // The date sent is the day after the last picked day. Picking through the 7th
                // sends the 8th.
                calendarEnd.add(Calendar.DAY_OF_MONTH, 1)

                if (differenceInDays <= 6L) {
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendarEnd.time)
                    lifecycleScope.launch {
                        mHistoryChartDateTime = date
                        getHistoryDataForChart(
                            mHistoryChartTime,
                            mDevice.serialNo,
                            mCurrentParameter,
                            mHistoryChartDateTime
                        )
                    }
                } else {
                    Constants.showShortToast(this, getString(R.string.please_select_max_seven_days))
                }
            }
        }

        datePicker.show(supportFragmentManager, datePickerBuilder.toString())
    }
}
