package com.app.devices_screen.activities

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
import com.app.databinding.ActivityParameterDetailsBinding
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.utils.Time
import com.app.devices_screen.utils.chart.DeviceChartMarkerView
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
import com.google.gson.JsonArray
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class ParameterDetailsActivity : Hilt_ParameterDetailsActivity() {
    lateinit var binding: ActivityParameterDetailsBinding
    private lateinit var mParameterRangesAndSections: ParameterRangesAndSections
    lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>

    fun loadHomeBarChart(
        time: Int,
        averageArray: JsonArray,
        timeArray: JsonArray,
        parameter: Parameter
    ) {

        val entries = ArrayList<BarEntry>()
        val xAxisValues = ArrayList<String>()
        averageArray.forEachIndexed { index, it ->
            val value = it.asFloat

            entries.add(BarEntry(index.toFloat(), value.toFloat()))

        }

        timeArray.forEach {
            // Input timestamps must match "yyyy-MM-dd HH:mm:ss". Locale.US keeps month names and
            // AM/PM in English on any device locale.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val parsedDate = sdf.parse(it.asString)
            if (time == Time.LAST_HOUR.ordinal) {
                // 12-hour clock without AM/PM, e.g. "03:15".
                val outputSdf = SimpleDateFormat("hh:mm", Locale.US)
                val formattedTime = outputSdf.format(parsedDate ?: Date())
                xAxisValues.add(formattedTime)
            } else if (time == Time.LAST_24_HOUR.ordinal) {
                // Hour with AM/PM marker, e.g. "3PM".
                val outputSdf = SimpleDateFormat("haa", Locale.US)
                val formattedTime = outputSdf.format(parsedDate ?: Date())
                xAxisValues.add(formattedTime)
            } else {
                // Zero-padded day and short month, e.g. "05 Mar".
                val outputSdf = SimpleDateFormat("dd MMM", Locale.US)
                val formattedTime = outputSdf.format(parsedDate ?: Date())
                xAxisValues.add(formattedTime)
            }

        }
        binding.barChartHistoryData.apply {

            // Entries use their array index as x, so timeArray must line up by position with
            // averageArray for the labels to match the bars.
            xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)

            // A missing preference defaults to "0", which selects the smaller text size. A
            // non-numeric stored value makes toInt throw.
            val smallestWidth = PreferenceManager.getStringPref(
                this@ParameterDetailsActivity, "smallest_width") ?: "0"
            xAxis.textSize = if (smallestWidth.toInt() < 600)
                this@ParameterDetailsActivity.resources.getDimension(R.dimen.sp_3_5)
            else this@ParameterDetailsActivity.resources.getDimension(R.dimen.sp_5)

            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)

            val mainTextColor = TypedValue()
            this@ParameterDetailsActivity.theme.resolveAttribute(
                R.attr.mainText, mainTextColor, true
            )
            // With resolveRefs true, data holds the resolved color int when the attribute points
            // to a color.
            val mainText = mainTextColor.data

            xAxis.textColor = mainText

            legend.isEnabled = false

            description = null
            axisRight.isEnabled = false

            axisLeft.textColor = mainText
            axisLeft.setDrawAxisLine(false)
            axisLeft.textSize =
                if (smallestWidth.toInt() < 600)
                    this@ParameterDetailsActivity.resources.getDimension(R.dimen.sp_3_5)
                else this@ParameterDetailsActivity.resources.getDimension(R.dimen.sp_5)


            val barDataSet =
                BarDataSet(entries, "Bar Chart")
            barDataSet.setDrawValues(false)
            //set different color for each bar
            val barColors = mutableListOf<Int>()
            for (i in 0 until barDataSet.entryCount) {
                val entry = barDataSet.getEntryForIndex(i)
                // Sensor id 1 takes its colors from the AQI palette and never touches
                // mParameterRangesAndSections. For any other sensor that lateinit field must
                // already be set.
                if (parameter.sensorid == 1) {
                    barColors.add(
                        ContextCompat.getColor(
                            this@ParameterDetailsActivity,
                            Constants.getAQIColorIdBasedOnValueWith10Shades(entry.y.toInt())
                        )
                    )
                } else {
                    barColors.add(
                        Constants.getColorForValue(
                            entry.y.toDouble(),
                            mParameterRangesAndSections
                        )
                    )
                }
            }

            // One color per bar, matched by entry index.
            barDataSet.colors = barColors
            // assign dataset to chart
            val barData = BarData(barDataSet)

            setData(barData)

            //Set Marker
            val dynamicMarkerView = DeviceChartMarkerView(
                this@ParameterDetailsActivity, R.layout.home_params_marker_view,
                timeArray, getMCurrentParameter().sensorid,
                ParameterRangesHelper.getParameterData(
                    getMCurrentParameter().sensorid, mParameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()
            )
            dynamicMarkerView.setChartView(this)
            marker = dynamicMarkerView

            invalidate()

            // Only one chart is shown at a time, and the loading view is hidden once data is set.
            binding.lineChartHistoryData.visibility = View.GONE
            binding.barChartHistoryData.visibility = View.VISIBLE
            binding.llLoadingHistoryDataChart.visibility = View.GONE
        }

    }


    fun loadHomeChart(
        time: Int,
        averageArray: JsonArray,
        timeArray: JsonArray,
        parameter: Parameter
    ) {

        val entries = ArrayList<Entry>()
        val xAxisValues = ArrayList<String>()
        averageArray.forEachIndexed { index, it ->
            val value = it.asFloat

            entries.add(Entry(index.toFloat(), value.toFloat()))

        }

        timeArray.forEach {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val parsedDate = sdf.parse(it.asString)
            if (time == Time.LAST_HOUR.ordinal) {
                val outputSdf = SimpleDateFormat("hh:mm", Locale.US)
                val formattedTime = outputSdf.format(parsedDate ?: Date())
                xAxisValues.add(formattedTime)
            } else if (time == Time.LAST_24_HOUR.ordinal) {
                val outputSdf = SimpleDateFormat("haa", Locale.US)
                val formattedTime = outputSdf.format(parsedDate ?: Date())
                xAxisValues.add(formattedTime)
            } else {
                val calender = Calendar.getInstance()
                // Throws if the timestamp could not be parsed, unlike the other branches, which
                // fall back to the current time.
                calender.time = parsedDate!!
                // Unpadded day of month, so the label reads e.g. "5 Mar" rather than "05 Mar".
                val date = calender.get(Calendar.DAY_OF_MONTH)

                val outputSdf = SimpleDateFormat("MMM", Locale.US)
                val formattedTime = outputSdf.format(parsedDate)
                xAxisValues.add(date.toString() + " " + formattedTime)
            }

        }
        binding.lineChartHistoryData.apply {

            xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)

            val smallestWidth = PreferenceManager.getStringPref(
                this@ParameterDetailsActivity, "smallest_width") ?: "0"
            xAxis.textSize = if (smallestWidth.toInt() < 600)
                this@ParameterDetailsActivity.resources.getDimension(R.dimen.sp_3_5)
            else this@ParameterDetailsActivity.resources.getDimension(R.dimen.sp_5)

            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)

            val mainTextColor = TypedValue()
            this@ParameterDetailsActivity.theme.resolveAttribute(
                R.attr.mainText, mainTextColor, true
            )
            val mainText = mainTextColor.data

            xAxis.textColor = mainText

            legend.isEnabled = false

            description = null
            axisRight.isEnabled = false

            axisLeft.textColor = mainText
            axisLeft.setDrawAxisLine(false)
            axisLeft.textSize =
                if (smallestWidth.toInt() < 600)
                    this@ParameterDetailsActivity.resources.getDimension(R.dimen.sp_3_5)
                else this@ParameterDetailsActivity.resources.getDimension(R.dimen.sp_5)
            // Disables vertical pinch-zoom so the Y range stays fixed.
            isScaleYEnabled = false
            val dataset = LineDataSet(entries, "LineChart")
            dataset.setDrawCircles(false)
            dataset.setDrawCircleHole(false)
            dataset.setCircleRadius(6f)

            // getDimension returns pixels, so the line width scales with screen density.
            dataset.lineWidth = this@ParameterDetailsActivity.resources.getDimension(R.dimen.dp_1)

            dataset.mode = LineDataSet.Mode.HORIZONTAL_BEZIER

            dataset.setDrawValues(false)
            dataset.setDrawHorizontalHighlightIndicator(false)
            // Highlight line is dashed, 10 px on and 5 px off.
            dataset.enableDashedHighlightLine(10f, 5f, 0f)
            dataset.highLightColor = ContextCompat.getColor(
                this@ParameterDetailsActivity,
                R.color.chart_legend_location
            )
            val colorsArray = arrayListOf<Int>()

            // give every other point a circle icon colored by its value
            for (i in 0 until dataset.entryCount) {
                // Only odd indices get a colored circle icon, so every other point is marked.
                if (i % 2 == 1) {
                    val entry = dataset.getEntryForIndex(i)
                    val layerDrawable =
                        ContextCompat.getDrawable(this@ParameterDetailsActivity, R.drawable.thumb_circular_seekbar) as LayerDrawable

                    val outerCircle = layerDrawable.findDrawableByLayerId(R.id.outer_circle)
                    val innerCircle = layerDrawable.findDrawableByLayerId(R.id.inner_circle)
                    // Sensor id 1 uses the AQI 10-shade palette. Other sensors read
                    // mParameterRangesAndSections, which must be initialized before this call.
                    if (parameter.sensorid == 1) {
                        FilterHelper.setColorFilter(
                            outerCircle, ContextCompat.getColor(
                                this@ParameterDetailsActivity, Constants
                                    .getAQIColorIdBasedOnValueWith10Shades(entry.y.toInt())
                            ), FilterHelper.Mode.SRC_IN

                        )
                    } else {
                        FilterHelper.setColorFilter(
                            outerCircle, Constants.getColorForValue(
                                entry.y.toDouble(),
                                mParameterRangesAndSections
                            ), FilterHelper.Mode.SRC_IN
                        )
                    }

                    FilterHelper.setColorFilter(
                        innerCircle, Color.WHITE,
                        FilterHelper.Mode.SRC_IN
                    )
                    val resources = this@ParameterDetailsActivity.resources

                    // Convert the layerDrawable to a bitmap
                    val originalBitmap = Constants.drawableToBitmap(layerDrawable)

                    // Resize the bitmap using createScaledBitmap
                    val resizedBitmap = Bitmap.createScaledBitmap(
                        originalBitmap!!, resources.getDimension(R.dimen.dp_10)
                            .toInt(), // Desired width in pixels
                        resources.getDimension(R.dimen.dp_10).toInt(),  // Desired height in pixels
                        false // No filtering
                    )

                    // Convert the resized bitmap back to a Drawable
                    val bitmapDrawable = BitmapDrawable(resources, resizedBitmap)
                    entry.icon = bitmapDrawable
                }

            }
            //Sorting according to Y-Axis values
            val sortedEntriesArray =
                dataset.values.sortedBy { it.y }
            // Colors are added in ascending y order so each color matches the gradient stop
            // computed from the same entry.
            for (i in sortedEntriesArray) {
                if (parameter.sensorid == 1) {
                    colorsArray.add(
                        ContextCompat.getColor(
                            this@ParameterDetailsActivity, Constants
                                .getAQIColorIdBasedOnValueWith10Shades(i.y.toInt())
                        )

                    )
                } else {
                    colorsArray.add(
                        Constants.getColorForValue(i.y.toDouble(), mParameterRangesAndSections)
                    )
                }
            }

            // This is the paint the renderer uses for the line, so setting its shader below
            // recolors the line itself.
            val drawingPaint = renderer.paintRender

            val chartHeight = height.toFloat()

            setData(LineData(dataset as ILineDataSet))
            axisLeft.axisMinimum


            axisLeft.axisMaximum

            axisLeft.setDrawLimitLinesBehindData(true)
            // Clears limit lines from any earlier load, since the same chart view is reused.
            axisLeft.removeAllLimitLines()

            val yMax = dataset.yMax
            val yMin = dataset.yMin

            // Calculate gradient positions
            val positionsArrayList = ArrayList<Float>()

            for (it in sortedEntriesArray) {

                val y = it.y
                // Position of this value within the data's range, from 0 at the lowest to 1 at the
                // highest. For example, with yMin 10 and yMax 50, a value of 30 gives 0.5. It
                // pairs index for index with colorsArray because both come from sortedEntriesArray
                // in the same order.
                val position = (y - yMin) / (yMax - yMin)
                positionsArrayList.add(position)
            }

            // Converts the data extremes to screen pixels so the gradient lines up with where the
            // line is actually drawn.
            val ptMax = getTransformer(
                YAxis.AxisDependency.LEFT
            ).getPixelForValues(dataset.xMax, dataset.yMax);
            val ptMin = getTransformer(
                YAxis.AxisDependency.LEFT
            ).getPixelForValues(dataset.xMin, dataset.yMin);

            // color the line with a vertical gradient from the lowest to the highest value
            if (colorsArray.size >= 2) {
                // The gradient runs vertically between the pixel rows of the lowest and highest
                // values. CLAMP extends the end colors beyond that span. LinearGradient needs at
                // least two colors and a positions array of the same length, which the size check
                // and the shared sort provide.
                drawingPaint.shader = LinearGradient(
                    0F, ptMin.y.toFloat(), 0f, ptMax.y.toFloat(),
                    colorsArray.toIntArray(), positionsArrayList.toFloatArray(),
                    Shader.TileMode.CLAMP
                )
            }

            //Set Marker
            val dynamicMarkerView = DeviceChartMarkerView(
                this@ParameterDetailsActivity, R.layout.home_params_marker_view,
                timeArray, getMCurrentParameter().sensorid,
                ParameterRangesHelper.getParameterData(
                    getMCurrentParameter().sensorid, mParameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()
            )
            dynamicMarkerView.setChartView(this)
            marker = dynamicMarkerView

            invalidate()

            binding.lineChartHistoryData.visibility = View.VISIBLE
            binding.barChartHistoryData.visibility = View.GONE
            binding.llLoadingHistoryDataChart.visibility = View.GONE
        }

    }

}
