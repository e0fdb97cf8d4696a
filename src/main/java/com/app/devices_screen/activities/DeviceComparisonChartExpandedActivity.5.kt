package com.app.devices_screen.activities

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue

import com.app.R
import com.app.home_screen.adapters.HomeComparisonSearchPopupAdapter
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.JsonUtils
import com.app.utils.PreferenceManager
import com.app.utils.charts.AQILineChartRendererWith5Datasets
import com.devs.vectorchildfinder.VectorDrawableCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class DeviceComparisonChartExpandedActivity : Hilt_DeviceComparisonChartExpandedActivity(), HomeComparisonSearchPopupAdapter.OnClickListener {

    /**
     * This must be initialised before any chart is built, because every point's color lookup reads
     * it.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    private var maxTimeArraySize = 0
    /**
     * The sensor id selects which value ranges ColorForValueNew applies when coloring points and
     * gradients.
     */
    internal var mSensorId = 0
    private var maxTimeArray = ArrayList<String>()
    private var maxTimeArrayJson: JsonArray? = null


    // Builds the custom-date comparison line chart: one dataset per averaged series, each entry
    // with a legend icon colored by its value, and a value gradient per dataset.
    private fun setCustomDateDataChart(
        arrayOfData: ArrayList<JsonObject>,
        customDatesList: ArrayList<Calendar>
    ) {

        val entriesNonNull1 = arrayListOf<Entry>()
        val entriesNonNull2 = arrayListOf<Entry>()
        val entriesNonNull3 = arrayListOf<Entry>()
        val entriesNonNull4 = arrayListOf<Entry>()
        val entriesNonNull5 = arrayListOf<Entry>()

        var largestList = ArrayList<String>()
        var largestListJson = JsonArray()
        var largestListSize = 0
        // Find the longest time array among all datasets
        arrayOfData.forEach {

            if(it.has("timearray")){
                val timeJsonArray = it.get("timearray").asJsonArray
                val timeList = Gson().fromJson<ArrayList<String>>(
                    timeJsonArray, object : TypeToken<ArrayList<String>>() {}.type)

                // The time list is reversed so that it runs in the same order as the averaged
                // values, which are reversed further down. Label i on the x axis then matches
                // entry x = i. If only one of the two is reversed, every point sits under the
                // wrong time label.
                timeList.reverse()

                // The comparison is strict, so when two series have the same length the first one
                // found keeps its labels. Series without "timearray" never take part. If none has
                // it, largestList stays empty and the x axis gets no labels.
                if(timeList.size > largestListSize){
                    largestListSize = timeList.size
                    largestList = timeList
                    // This is the JsonArray as received, not the reversed copy, because Gson
                    // builds a new list and only that list is reversed. The value-selected
                    // listener therefore gets the times in their original order, while the axis
                    // labels use the reversed order.
                    largestListJson = timeJsonArray
                }
            }
        }

        // Build the chart entries of each dataset from its averaged values
        arrayOfData.forEachIndexed { index, data ->

            if(data.has("avrangearray")){
                val array = data.get("avrangearray")
                var newJsonArray = array.asJsonArray

                val averageList = JsonUtils.jsonArrayToList(newJsonArray) as ArrayList<Any>?
                if (averageList != null) {
                    // The averaged values are reversed to match the reversed time list. If
                    // jsonArrayToList returns null, newJsonArray keeps the order it arrived in and
                    // its points will not line up with the reversed labels.
                    averageList.reverse()
                    newJsonArray = JsonUtils.listToJsonArray(averageList)
                }

                // Only the first five series get entries, each with its own legend drawable,
                // target path and line color. Any series past index 4 is ignored.
                if(index==0){
                    newJsonArray.forEachIndexed { index, jsonElement ->
                        val transactionEntry: Float? = if (Constants.isNumeric(jsonElement.asString)) jsonElement.asFloat else null
                        if (transactionEntry != null) {
                            // x is the position in the reversed array, which is also the index
                            // into chartLabels through IndexAxisValueFormatter.
                            val chartEntry = Entry(index.toFloat(), transactionEntry)
                            val vectorDrawable =
                                VectorDrawableCompat.create(resources, R.drawable.ic_comparison_chart_legend_1, null)

                            // The cast throws if the drawable cannot be created or has no path
                            // with this name. Each legend drawable must contain the named target
                            // used for its series.
                            val pathOuterCircle =
                                vectorDrawable?.getTargetByName(getString(R.string.outer_circle)) as VectorDrawableCompat.VFullPath

                            // The icon is filled with the color for this reading, so each point's
                            // marker shows the level of its own value rather than the series line
                            // color.
                            pathOuterCircle.setFillColor(
                                Constants.ColorForValueNew(
                                    mSensorId,
                                    transactionEntry.toDouble(),
                                    mParameterRangesAndSectionsArray
                                )
                            )
                            // The icon is scaled to a 10sdp square without filtering. A new
                            // drawable and bitmap are built for every point.
                            chartEntry.icon = BitmapDrawable(
                                resources, Bitmap.createScaledBitmap(
                                    Constants.drawableToBitmap(vectorDrawable)!!,
                                    resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                                    resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                                    false
                                )
                            )
                            entriesNonNull1.add(chartEntry)
                        }
                    }
                }
                if(index==1){
                    newJsonArray.forEachIndexed { index, jsonElement ->
                        val transactionEntry: Float? = if (Constants.isNumeric(jsonElement.asString)) jsonElement.asFloat else null
                        if (transactionEntry != null) {
                            val chartEntry = Entry(index.toFloat(), transactionEntry)

                            val vectorDrawable =
                                VectorDrawableCompat.create(resources, R.drawable.ic_comparison_chart_legend_2, null)

                            val pathCircleBehind =
                                vectorDrawable?.getTargetByName(getString(R.string.circle_behind)) as VectorDrawableCompat.VFullPath

                            pathCircleBehind.setFillColor(
                                Constants.ColorForValueNew(
                                    mSensorId,
                                    transactionEntry.toDouble(),
                                    mParameterRangesAndSectionsArray
                                )
                            )

                            chartEntry.icon = BitmapDrawable(
                                resources, Bitmap.createScaledBitmap(
                                    Constants.drawableToBitmap(vectorDrawable)!!,
                                    resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                                    resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                                    false
                                )
                            )

                            entriesNonNull2.add(chartEntry)
                        }
                    }
                }
                if(index==2){
                    newJsonArray.forEachIndexed { index, jsonElement ->
                        val transactionEntry: Float? = if (Constants.isNumeric(jsonElement.asString)) jsonElement.asFloat else null
                        if (transactionEntry != null) {
                            val chartEntry = Entry(index.toFloat(), transactionEntry)
                            val vectorDrawable =
                                VectorDrawableCompat.create(resources, R.drawable.ic_comparison_chart_legend_3, null)

                            val pathCircle =
                                vectorDrawable?.getTargetByName(getString(R.string.circle)) as VectorDrawableCompat.VFullPath

                            pathCircle.setFillColor(
                                Constants.ColorForValueNew(
                                    mSensorId,
                                    transactionEntry.toDouble(),
                                    mParameterRangesAndSectionsArray
                                )
                            )
                            chartEntry.icon = BitmapDrawable(
                                resources, Bitmap.createScaledBitmap(
                                    Constants.drawableToBitmap(vectorDrawable)!!,
                                    resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                                    resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                                    false
                                )
                            )
                            entriesNonNull3.add(chartEntry)
                        }
                    }
                }
                if(index==3){
                    newJsonArray.forEachIndexed { index, jsonElement ->
                        val transactionEntry: Float? = if (Constants.isNumeric(jsonElement.asString)) jsonElement.asFloat else null
                        if (transactionEntry != null) {
                            val chartEntry = Entry(index.toFloat(), transactionEntry)
                            val vectorDrawable =
                                VectorDrawableCompat.create(resources, R.drawable.ic_comparison_chart_legend_4, null)

                            val pathTriangle =
                                vectorDrawable?.getTargetByName(getString(R.string.triangle)) as VectorDrawableCompat.VFullPath

                            pathTriangle.setFillColor(
                                Constants.ColorForValueNew(
                                    mSensorId,
                                    transactionEntry.toDouble(),
                                    mParameterRangesAndSectionsArray
                                )
                            )
                            chartEntry.icon = BitmapDrawable(
                                resources, Bitmap.createScaledBitmap(
                                    Constants.drawableToBitmap(vectorDrawable)!!,
                                    resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                                    resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                                    false
                                )
                            )
                            entriesNonNull4.add(chartEntry)
                        }
                    }
                }

                if(index==4){
                    newJsonArray.forEachIndexed { index, jsonElement ->
                        val transactionEntry: Float? = if (Constants.isNumeric(jsonElement.asString)) jsonElement.asFloat else null
                        if (transactionEntry != null) {
                            val chartEntry = Entry(index.toFloat(), transactionEntry)
                            val vectorDrawable =
                                VectorDrawableCompat.create(resources, R.drawable.ic_comparison_chart_legend_5, null)

                            val pathTriangleRim =
                                vectorDrawable?.getTargetByName(getString(R.string.triangle_rim)) as VectorDrawableCompat.VFullPath

                            pathTriangleRim.setFillColor(
                                Constants.ColorForValueNew(
                                    mSensorId,
                                    transactionEntry.toDouble(),
                                    mParameterRangesAndSectionsArray
                                )
                            )
                            chartEntry.icon = BitmapDrawable(
                                resources, Bitmap.createScaledBitmap(
                                    Constants.drawableToBitmap(vectorDrawable)!!,
                                    resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                                    resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                                    false
                                )
                            )
                            entriesNonNull5.add(chartEntry)
                        }
                    }
                }
            }
        }

        val chartLabels : ArrayList<String> = arrayListOf()
        largestList.forEach {
            val isoDate = it
            val utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            // The time strings must match "yyyy-MM-dd HH:mm:ss". If parse returns null, the
            // current time is formatted instead, so the label shows the present hour.
            val date: Date? = utcFormat.parse(isoDate)

            // "haa" gives a 12-hour hour plus an AM/PM marker, for example "13:05:00" becomes
            // "01PM". Minutes are dropped, so two points in the same hour get identical labels.
            val timeFormat = SimpleDateFormat("haa", Locale.US)
            val formattedDate = timeFormat.format(date ?: Date())

            chartLabels.add(formattedDate)
        }

        binding.lineChart2.xAxis.valueFormatter = IndexAxisValueFormatter(chartLabels)
        // A missing preference defaults to "0", which selects the smaller text size. A stored
        // value that is not an integer makes toInt throw.
        val stringValue = PreferenceManager.getStringPref(this, "smallest_width") ?: "0"

        // A smallest width below 600 gets the smaller axis text. The same threshold is repeated
        // for the left axis below.
        binding.lineChart2.xAxis.textSize = if (stringValue.toInt() < 600) {
            resources.getDimension(R.dimen.sp_3_5)
        } else {
            resources.getDimension(R.dimen.sp_5)
        }
        binding.lineChart2.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.lineChart2.xAxis.setDrawGridLines(false)
        binding.lineChart2.xAxis.setDrawAxisLine(false)

        val typedValue = TypedValue()
        // With resolveRefs true, typedValue.data holds the resolved color of the mainText
        // attribute. Both axes use it so the labels follow the current theme.
        theme.resolveAttribute(R.attr.mainText, typedValue, true)

        val textColor = typedValue.data
        binding.lineChart2.xAxis.textColor = textColor
        binding.lineChart2.description.text = ""
        binding.lineChart2.legend.isEnabled = false
        binding.lineChart2.axisRight.isEnabled = false


        binding.lineChart2.axisLeft.textSize = if (stringValue.toInt() < 600) {
            resources.getDimension(R.dimen.sp_3_5)
        } else {
            resources.getDimension(R.dimen.sp_5)
        }
        binding.lineChart2.axisLeft.textColor = textColor
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)

        var avrangeDataset1: LineDataSet? = null
        if (entriesNonNull1.isNotEmpty()) {
            // customDatesList must hold an entry at each index whose series produced points. Its
            // date, formatted as dd-MM-yyyy, becomes the dataset label.
            avrangeDataset1 = LineDataSet(entriesNonNull1, dateFormat.format(customDatesList[0].time)).apply {
                color = Color.RED
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER

                setDrawValues(false)
                // Circles are hidden because each entry already draws its own colored icon.
                setDrawCircles(false) // Hide circles around data points
                lineWidth = resources.getDimension(R.dimen.dp_1)
            }
        }
        var avrangeDataset2: LineDataSet? = null
        if (entriesNonNull2.isNotEmpty()) {
            avrangeDataset2 = LineDataSet(entriesNonNull2, dateFormat.format(customDatesList[1].time)).apply {
                color = Color.WHITE
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER

                setDrawValues(false)
                setDrawCircles(false) // Hide circles around data points
                lineWidth = resources.getDimension(R.dimen.dp_1)
            }
        }
        var avrangeDataset3: LineDataSet? = null
        if (entriesNonNull3.isNotEmpty()) {
            avrangeDataset3 = LineDataSet(entriesNonNull3, dateFormat.format(customDatesList[2].time)).apply {
                color = Color.GREEN
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER

                setDrawValues(false)
                setDrawCircles(false) // Hide circles around data points

                lineWidth = resources.getDimension(R.dimen.dp_1)
            }
        }
        var avrangeDataset4: LineDataSet? = null
        if (entriesNonNull4.isNotEmpty()) {
            avrangeDataset4 = LineDataSet(entriesNonNull4, dateFormat.format(customDatesList[3].time)).apply {
                color = Color.BLUE
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER

                setDrawValues(false)
                setDrawCircles(false) // Hide circles around data points

                lineWidth = resources.getDimension(R.dimen.dp_1)
            }
        }
        var avrangeDataset5: LineDataSet? = null
        if (entriesNonNull5.isNotEmpty()) {
            avrangeDataset5 = LineDataSet(entriesNonNull5, dateFormat.format(customDatesList[4].time)).apply {
                color = Color.CYAN
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER

                setDrawValues(false)
                setDrawCircles(false) // Hide circles around data points
                lineWidth = resources.getDimension(R.dimen.dp_1)
            }
        }

        // Combine the non-empty datasets into a LineData object
        val lineData = LineData(arrayListOf<ILineDataSet>().apply {
            // Empty series are left out, so a dataset's position in LineData can differ from its
            // series index when an earlier series has no points.
            avrangeDataset1?.let { add(it) }
            avrangeDataset2?.let { add(it) }
            avrangeDataset3?.let { add(it) }
            avrangeDataset4?.let { add(it) }
            avrangeDataset5?.let { add(it) }
        })
        // The data is assigned before the pixel transforms below are read.
        binding.lineChart2.data = lineData

        var gradient1: LinearGradient? = null
        avrangeDataset1?.let { dataset1 ->
            val pixelArray: ArrayList<Int> = arrayListOf()
            val yMaxPixel = dataset1.yMax
            val yMinPixel = dataset1.yMin
            val percentagesArrayList = arrayListOf<Float>()
            // The entries are sorted by value because LinearGradient needs its positions array in
            // ascending order. The colors are built in the same sorted order, so each color stays
            // paired with its position.
            val sortedEntries = entriesNonNull1.sortedBy { it.y }

            sortedEntries.indices.forEach { index ->
                val transaction = sortedEntries[index]

                pixelArray.add(
                    Constants.ColorForValueNew(
                        mSensorId,
                        transaction.y.toDouble(),
                        mParameterRangesAndSectionsArray
                    )
                )
                var value = transaction.y
                // This normalises each value to a 0..1 position between the series minimum and
                // maximum. For example, with yMin 10 and yMax 50, a value of 30 gives (30 - 10) /
                // (50 - 10) = 0.5, so its color sits halfway along the gradient.
                val percentage = (value - yMinPixel) / (yMaxPixel - yMinPixel)
                percentagesArrayList.add(percentage)
            }
            // point1 is the pixel for the series maximum and point2 the pixel for its minimum,
            // both on the left axis. The gradient runs vertically from the minimum's pixel row to
            // the maximum's, which lines up the 0..1 positions with the plotted height. Both are
            // read after the data is assigned to the chart.
            val point1 =
                binding.lineChart2.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset1.xMax, dataset1.yMax)
            val point2 =
                binding.lineChart2.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset1.xMin, dataset1.yMin)
            // LinearGradient with color and position arrays requires at least two colors. A series
            // with a single numeric point leaves its gradient null and falls back to the default
            // gradient when the renderer is built.
            if (pixelArray.size >= 2) {
                gradient1 = LinearGradient(
                    0f,                           // start X
                    point2.y.toFloat(),             // start Y
                    0f,                           // end X
                    point1.y.toFloat(),             // end Y
                    pixelArray.toIntArray(),      // color array
                    percentagesArrayList.toFloatArray(), // color values array
                    Shader.TileMode.CLAMP
                )
            }
        }

        var gradient2: LinearGradient? = null
        avrangeDataset2?.let { dataset2 ->
            val pixelArray: ArrayList<Int> = arrayListOf()
            val yMaxPixel = dataset2.yMax
            val yMinPixel = dataset2.yMin
            val percentagesArrayList = arrayListOf<Float>()
            val sortedEntries = entriesNonNull2.sortedBy { it.y }

            sortedEntries.indices.forEach { index ->
                val transaction = sortedEntries[index]
                pixelArray.add(
                    Constants.ColorForValueNew(
                        mSensorId,
                        transaction.y.toDouble(),
                        mParameterRangesAndSectionsArray
                    )
                )
                var value = sortedEntries[index].y
                val percentage = (value - yMinPixel) / (yMaxPixel - yMinPixel)
                percentagesArrayList.add(percentage)
            }
            val point1 =
                binding.lineChart2.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset2.xMax, dataset2.yMax)
            val point2 =
                binding.lineChart2.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset2.xMin, dataset2.yMin)
            if (pixelArray.size >= 2) {
                gradient2 = LinearGradient(
                    0f,                           // start X
                    point2.y.toFloat(),             // start Y
                    0f,                           // end X
                    point1.y.toFloat(),             // end Y
                    pixelArray.toIntArray(),      // color array
                    percentagesArrayList.toFloatArray(), // color values array
                    Shader.TileMode.CLAMP
                )
            }
        }

        var gradient3: LinearGradient? = null
        avrangeDataset3?.let { dataset3 ->
            val pixelArray: ArrayList<Int> = arrayListOf()
            val yMaxPixel = dataset3.yMax
            val yMinPixel = dataset3.yMin
            val percentagesArrayList = arrayListOf<Float>()
            val sortedEntries = entriesNonNull3.sortedBy { it.y }

            sortedEntries.indices.forEach { index ->
                val transaction = sortedEntries[index]
                pixelArray.add(
                    Constants.ColorForValueNew(
                        mSensorId,
                        transaction.y.toDouble(),
                        mParameterRangesAndSectionsArray
                    )
                )
                var value = sortedEntries[index].y
                val percentage = (value - yMinPixel) / (yMaxPixel - yMinPixel)
                percentagesArrayList.add(percentage)
            }
            val point1 =
                binding.lineChart2.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset3.xMax, dataset3.yMax)
            val point2 =
                binding.lineChart2.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset3.xMin, dataset3.yMin)
            if (pixelArray.size >= 2) {
                gradient3 = LinearGradient(
                    0f,                           // start X
                    point2.y.toFloat(),             // start Y
                    0f,                           // end X
                    point1.y.toFloat(),             // end Y
                    pixelArray.toIntArray(),      // color array
                    percentagesArrayList.toFloatArray(), // color values array
                    Shader.TileMode.CLAMP
                )
            }
        }

        var gradient4: LinearGradient? = null
        avrangeDataset4?.let { dataset4 ->
            val pixelArray: ArrayList<Int> = arrayListOf()
            val yMaxPixel = dataset4.yMax
            val yMinPixel = dataset4.yMin

            val percentagesArrayList = arrayListOf<Float>()
            val sortedEntries = entriesNonNull4.sortedBy { it.y }

            sortedEntries.indices.forEach { index ->
                val transaction = sortedEntries[index]
                pixelArray.add(
                    Constants.ColorForValueNew(
                        mSensorId,
                        transaction.y.toDouble(),
                        mParameterRangesAndSectionsArray
                    )
                )
                var value = sortedEntries[index].y
                val percentage = (value - yMinPixel) / (yMaxPixel - yMinPixel)
                percentagesArrayList.add(percentage)
            }
            val point1 =
                binding.lineChart2.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset4.xMax, dataset4.yMax)
            val point2 =
                binding.lineChart2.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset4.xMin, dataset4.yMin)
            if (pixelArray.size >= 2) {
                gradient4 = LinearGradient(
                    0f,                           // start X
                    point2.y.toFloat(),             // start Y
                    0f,                           // end X
                    point1.y.toFloat(),             // end Y
                    pixelArray.toIntArray(),      // color array
                    percentagesArrayList.toFloatArray(), // color values array
                    Shader.TileMode.CLAMP
                )
            }
        }

        var gradient5: LinearGradient? = null
        avrangeDataset5?.let { dataset5 ->
            val pixelArray: ArrayList<Int> = arrayListOf()
            val yMaxPixel = dataset5.yMax
            val yMinPixel = dataset5.yMin

            val percentagesArrayList = arrayListOf<Float>()
            val sortedEntries = entriesNonNull5.sortedBy { it.y }

            sortedEntries.indices.forEach { index ->
                val transaction = sortedEntries[index]

                pixelArray.add(
                    Constants.ColorForValueNew(
                        mSensorId,
                        transaction.y.toDouble(),
                        mParameterRangesAndSectionsArray
                    )
                )

                var value = sortedEntries[index].y
                val percentage = (value - yMinPixel) / (yMaxPixel - yMinPixel)
                percentagesArrayList.add(percentage)
            }
            val point1 =
                binding.lineChart2.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset5.xMax, dataset5.yMax)
            val point2 =
                binding.lineChart2.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset5.xMin, dataset5.yMin)
            if (pixelArray.size >= 2) {
                gradient5 = LinearGradient(
                    0f,                           // start X
                    point2.y.toFloat(),             // start Y
                    0f,                           // end X
                    point1.y.toFloat(),             // end Y
                    pixelArray.toIntArray(),      // color array
                    percentagesArrayList.toFloatArray(), // color values array
                    Shader.TileMode.CLAMP
                )
            }
        }
        // This is the chart height at the time of the call, passed to the default gradient.
        val height = binding.lineChart2.height

        // The listener receives all five datasets, any of which may be null, along with the
        // unreversed time array from the longest series.
        binding.lineChart2.setOnChartValueSelectedListener(ValueSelectedListener(avrangeDataset1, avrangeDataset2, avrangeDataset3, avrangeDataset4, avrangeDataset5, binding.lineChart2, this, largestListJson))

        // The renderer always receives five gradients. A missing or single-point series gets the
        // default gradient sized to the chart's current height.
        binding.lineChart2.renderer =
            AQILineChartRendererWith5Datasets(
                binding.lineChart2,
                binding.lineChart2.animator,
                binding.lineChart2.viewPortHandler,
                arrayOf(
                    gradient1 ?: Constants.getDefaultLinearGradient(height),
                    gradient2 ?: Constants.getDefaultLinearGradient(height),
                    gradient3 ?: Constants.getDefaultLinearGradient(height),
                    gradient4 ?: Constants.getDefaultLinearGradient(height),
                    gradient5 ?: Constants.getDefaultLinearGradient(height)
                )
            )
        // The value count limit is set to the maximum so that icons are drawn however many points
        // are visible.
        binding.lineChart2.setMaxVisibleValueCount(Integer.MAX_VALUE)
        // Redraws the chart with the new data, renderer and axis settings.
        binding.lineChart2.invalidate()
    }
}
