package com.app.devices_screen.activities

import com.app.R
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.Device
import com.app.devices_screen.utils.Time
import com.app.home_screen.adapters.HomeComparisonSearchPopupAdapter
import com.app.utils.Constants
import com.app.utils.JsonUtils
import com.github.mikephil.charting.data.LineData
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Response

@AndroidEntryPoint
class DeviceComparisonChartExpandedActivity : BaseActivity(),
    HomeComparisonSearchPopupAdapter.OnClickListener {

    private lateinit var mViewModel: DevicesViewModel

    private var maxTimeArray: ArrayList<String>? = null
    private var maxTimeArrayJson: JsonArray? = null
    private var maxTimeArraySize = 0
    private var mSelectDeviceAverage = 0.0
    private var mCurrentDeviceAverage = 0.0
    private var mChartTime = 0
    private var mChartDateTime: String? = null
    var mSensorId = 0

    /*
     * Loads the chart data for a device over the selected time range, then stores the average
     * and time labels and draws the chart, or shows an error toast when loading fails.
     */
    suspend fun setDeviceData(
        device: Device,
        isCurrentDevice: Boolean,
        lineData: LineData,
        timeArrayList: ArrayList<String>,
        timeArrayJson: JsonArray,
    ) {
        // Starts as an empty successful response, so if mChartTime matches no Time ordinal nothing
        // is fetched and the empty body takes the toast branch below.
        var response = Response.success(JsonObject())

        runCatching {
            // The Time ordinal picks the request; only week and month ranges pass mChartDateTime.
            when (mChartTime) {
                Time.LAST_HOUR.ordinal -> {
                    response = mViewModel.getDeviceLastHourData(
                        Constants.getAuthTokenString(),
                        device.serialNo,
                        mSensorId
                    )
                }

                Time.LAST_24_HOUR.ordinal -> {
                    response = mViewModel.getDeviceLast24HourData(
                        Constants.getAuthTokenString(),
                        device.serialNo,
                        mSensorId
                    )
                }

                Time.LAST_WEEK.ordinal -> {
                    response = mViewModel.getDeviceLastWeekData(
                        Constants.getAuthTokenString(),
                        device.serialNo,
                        mSensorId,
                        mChartDateTime
                    )
                }

                Time.LAST_MONTH.ordinal -> {
                    response = mViewModel.getDeviceLastMonthData(
                        Constants.getAuthTokenString(),
                        device.serialNo,
                        mSensorId,
                        mChartDateTime
                    )
                }
            }
        }.onSuccess {
            // A failed HTTP status lands here, not in onFailure: runCatching only catches
            // exceptions thrown by the request itself.
            if (response.isSuccessful) {
                val jsonResponse = response.body()
                if (jsonResponse?.isJsonNull == false && jsonResponse.has("data")) {
                    val data = jsonResponse.get("data").asJsonObject
                    if (data?.isJsonNull == false) {
                        // Any missing key here makes get() return null and the call throw; that
                        // escapes this onSuccess block instead of reaching onFailure.
                        var averageArray: JsonArray? = data.get("avrangearray").asJsonArray
                        val timeArray = data.get("timearray").asJsonArray
                        val avg = data.get("average").asDouble
                        // Each device writes only its own average, so loading one device never
                        // overwrites the other's.
                        if (isCurrentDevice)
                            mCurrentDeviceAverage = avg
                        else mSelectDeviceAverage = avg
                        val type = object : TypeToken<ArrayList<String>>() {}.type
                        val timeArrayList = Gson().fromJson<Any>(timeArray, type) as ArrayList<String>
                        // Labels arrive in the reverse of the order the chart plots, so they are
                        // flipped here, and the averages below get the same flip to stay
                        // index-aligned with them.
                        timeArrayList.reverse()
                        // Keeps the longest label series across devices, so a device with fewer
                        // points never shortens the x-axis; on equal sizes the first device to
                        // load keeps it.
                        if (maxTimeArraySize < timeArray.size()) {
                            maxTimeArray = timeArrayList
                            maxTimeArrayJson = timeArray
                            maxTimeArraySize = timeArray.size()
                        }
                        // averageArray is non-null at this point, because asJsonArray throws
                        // instead of returning null.
                        val averageArrayList =
                            JsonUtils.jsonArrayToList(averageArray!!) as ArrayList<Any>?
                        if (averageArrayList != null) {
                            averageArrayList.reverse()
                            averageArray = JsonUtils.listToJsonArray(averageArrayList)
                        }
                        setDataset(
                            averageArray!!,
                            isCurrentDevice,
                            lineData,
                            device
                        )
                    }
                } else
                    Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))
            } else
                Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))
        }.onFailure {
            // Any exception from the request is logged and shown as the same toast as a bad
            // response.
            Constants.logError(it.stackTraceToString())
            Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))
        }
    }
}
