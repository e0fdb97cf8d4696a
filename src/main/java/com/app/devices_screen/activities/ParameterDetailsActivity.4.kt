package com.app.devices_screen.activities

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.app.R
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.utils.chart.CustomLineDataSet
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.JsonUtils
import com.devs.vectorchildfinder.VectorDrawableCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.JsonArray
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class ParameterDetailsActivity : Hilt_ParameterDetailsActivity() {

    // property(s)
    private var maxXAxisListSize = 0
    var maxTimeArray: JsonArray = JsonArray()
    private lateinit var mParameterRangesAndSections: ParameterRangesAndSections

    lateinit var mViewModel: DevicesViewModel

    /**
     * Sets up the chart data asynchronously for a specific device.
     */
    @SuppressLint("CheckResult")
    private suspend fun setDeviceChartData(device: Device, parameter: Parameter, lineData: LineData) {
        // Only the network call is guarded. Anything thrown while parsing inside onSuccess is not
        // caught here.
        runCatching {
            mViewModel.getDeviceLast24HourData(
                authToken = Constants.getAuthTokenString(),
                systemId = device.serialNo,
                SenDevId = parameter.sensorid
            )
        }.onSuccess { response ->

            if (response.isSuccessful) {
                response.body()?.takeIf { !it.isJsonNull && it.has("data") }?.let { jsonResponse ->
                    val dataObject = jsonResponse["data"].asJsonObject
                    dataObject.takeIf { !it.isJsonNull }?.let {
                        var averageArray: JsonArray? = it["avrangearray"].asJsonArray
                        var timeArrayFinal: JsonArray? = it["timearray"].asJsonArray

                        val timeArrayList: ArrayList<*>? =
                            JsonUtils.jsonArrayToList(timeArrayFinal!!)
                        if (timeArrayList != null) {
                            // Times and averages are both reversed, so index i still pairs a time
                            // with its value.
                            timeArrayList.reverse()
                            timeArrayFinal = JsonUtils.listToJsonArray(timeArrayList)
                        }
                        val averageArrayList = JsonUtils.jsonArrayToList(averageArray!!)
                        if (averageArrayList != null) {
                            averageArrayList.reverse()
                            averageArray = JsonUtils.listToJsonArray(averageArrayList)
                        }

                        // The longest time array seen so far becomes the shared x-axis. A tie
                        // keeps the earlier array. For example, if the location series has 24
                        // times and the device has 20, maxTimeArray stays at the 24 from the
                        // location.
                        if (maxXAxisListSize < timeArrayFinal.size()) {
                            maxXAxisListSize = timeArrayFinal.size()
                            maxTimeArray = timeArrayFinal
                        }

                        // The device series is labelled against maxTimeArray, not its own time
                        // array, so it lines up with the longest series.
                        setDeviceChartDataset(
                            lineData,
                            averageArray ?: JsonArray(),
                            maxTimeArray,
                            parameter,
                            device
                        )
                    }
                }
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    /**
     * Creates the chart dataset for the device.
     */
    private fun setDeviceChartDataset(
        lineData: LineData,
        averageArray: JsonArray,
        timeArray: JsonArray,
        parameter: Parameter,
        device: Device
    ) {
        val values = ArrayList<Entry>()
        val xData = ArrayList<String>()

        // The x value is the array index, not a time. The labels in xData line up with it only by
        // position.
        averageArray.forEachIndexed { index, jsonElement ->
            val y = jsonElement.asFloat
            values.add(Entry(index.toFloat(), y))
        }

        // A time such as "2024-01-01 14:00:00" is shown as "2PM". A null parse result falls back
        // to the current time.
        timeArray.forEach {
            val time =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(it.asString)
            val timeString =
                SimpleDateFormat("haa", Locale.US).format(time ?: Date())
            xData.add(timeString)
        }

        val locationData = CustomLineDataSet(values, device.devicename)

        locationData.apply {
            drawableTag = R.drawable.ic_comparison_chart_legend_2
            setDrawCircles(false)
            setDrawCircleHole(false)
            // The radius has no visible effect while circles are off.
            setCircleRadius(6.0f)
            lineWidth = resources.getDimension(R.dimen.dp_1)
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setDrawValues(false)
            setDrawHorizontalHighlightIndicator(false)
            enableDashedHighlightLine(10f, 5f, 0f)
            highLightColor =
                ContextCompat.getColor(this@ParameterDetailsActivity, R.color.chart_legend_location)

            // Every odd entry gets a marker icon tinted by the value's range colour
            for (i in 0 until entryCount) {
                if (i % 2 == 0) continue
                // Odd indices get an icon. For example, with 5 entries, indices 1 and 3 get one.
                val ent = getEntryForIndex(i)
                val imgView = ImageView(this@ParameterDetailsActivity)
                val pathId = R.drawable.ic_comparison_chart_legend_2
                val vcd = VectorDrawableCompat.create(resources, pathId, null)
                val cbp =
                    vcd?.getTargetByName(getString(R.string.circle_behind)) as VectorDrawableCompat.VFullPath
                cbp.fillColor =
                    Constants.getColorForValue(ent.y.toDouble(), mParameterRangesAndSections)
                val bm: Bitmap = Constants.drawableToBitmap(vcd)!!
                // Each marker is scaled to a dp_10 square, with no filtering.
                val scaled = Bitmap.createScaledBitmap(bm, resources.getDimension(R.dimen.dp_10).toInt(), resources.getDimension(
                    R.dimen.dp_10).toInt(), false)
                val drawable = BitmapDrawable(resources, scaled)
                ent.icon = drawable
            }
        }

        // Datasets are added to the shared lineData in the order their fetches finish.
        lineData.addDataSet(locationData)
    }

    /**
     * Sets up the chart data asynchronously for the nearest location.
     */
    @SuppressLint("CheckResult")
    private suspend fun setLocationChartData(
        nearestLocation: Location,
        parameter: Parameter,
        lineData: LineData,
        device: Device
    ) {
        // The device fetch always runs after this block, whether the location call succeeded or
        // failed. So the location time array is the first to compete for maxTimeArray.
        runCatching {
            mViewModel.getLast24HourHistory(
                authToken = Constants.getAuthTokenString(),
                locationID = nearestLocation.locationId,
                searchType = nearestLocation.searchType,
                senDevId = Constants.getParameterSenDevIdBasedOnSensorId(this@ParameterDetailsActivity, parameter.sensorid)
            )
        }.onSuccess { response ->
            if (response.isSuccessful) {
                Constants.logErrorWithTag("TAG", response.body().toString())
                response.body()?.takeIf { !it.isJsonNull }?.let { responseJson ->
                    val tackJson = responseJson["Table"].asJsonObject
                    tackJson.takeIf { !it.isJsonNull }?.let {
                        val dataJson = it["Data"].asJsonObject
                        dataJson.takeIf { !it.isJsonNull }?.let {
                            var averageArray = it["averageArray"].asJsonArray
                            var timeArrayFinal = it["timeArray"].asJsonArray

                            val timeArrayListFinal = JsonUtils.jsonArrayToList(timeArrayFinal!!)

                            if (timeArrayListFinal != null) {
                                timeArrayListFinal.reverse()
                                // setStartAndEndDate receives the times already reversed.
                                setStartAndEndDate(timeArrayListFinal)
                                timeArrayFinal = JsonUtils.listToJsonArray(timeArrayListFinal)
                            }

                            val averageArrayList = JsonUtils.jsonArrayToList(averageArray!!)
                            if (averageArrayList != null) {
                                averageArrayList.reverse()
                                averageArray = JsonUtils.listToJsonArray(averageArrayList)
                            }

                            // This uses the same longest-wins rule as the device series. The
                            // location dataset itself is built without a time array.
                            if (maxXAxisListSize < timeArrayFinal.size()) {
                                maxXAxisListSize = timeArrayFinal.size()
                                maxTimeArray = timeArrayFinal
                            }

                            setLocationChartDataset(
                                lineData,
                                averageArray ?: JsonArray(),
                                parameter,
                                nearestLocation
                            )
                        }
                    }
                }
            } else {
                // A non-successful response adds no location series, and the device series still
                // follows.
                Constants.logError(getString(R.string.could_not_get_location_chart_data))
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
            Constants.logError(getString(R.string.could_not_get_location_chart_data))
        }

        // chart dataset for the device
        setDeviceChartData(device, parameter, lineData)
    }

}
