/*
 * Loads one sensor's history for a chosen time span and draws it on the activity's chart. The time
 * value, matched against Time ordinals, picks which view-model request runs. The body's data
 * object supplies the value and time arrays, min, max and unit; both arrays are reversed before
 * drawing. Any unusable outcome shows a toast, clears both charts and hides the loader.
 */
package com.app.devices_screen.activities

import android.view.View
import com.app.R
import com.app.devices_screen.utils.Time
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.JsonUtils
import com.app.utils.ParameterRangesHelper
import com.google.gson.JsonObject
import retrofit2.Response

suspend fun WeatherStationActivity.loadHistoryDataForChart(
    time: Int,
    serialNo: String,
    sensorId: Int,
    dateTime: String
) {
    runCatching {
        // An unknown time value yields an empty JSON object, which has no data key and so takes
        // the invalid-response path below.
        when (time) {
            Time.LAST_HOUR.ordinal -> {
                mViewModel.getDeviceLastHourData(
                    Constants.getAuthTokenString(),
                    serialNo,
                    sensorId
                )
            }

            Time.LAST_24_HOUR.ordinal -> {
                mViewModel.getDeviceLast24HourData(
                    Constants.getAuthTokenString(),
                    serialNo,
                    sensorId
                )
            }

            // Only the week and month requests also take dateTime; the hour and 24-hour requests
            // take just the token, serial and sensor.
            Time.LAST_WEEK.ordinal -> {
                mViewModel.getDeviceLastWeekData(
                    Constants.getAuthTokenString(),
                    serialNo,
                    sensorId,
                    dateTime
                )
            }

            Time.LAST_MONTH.ordinal -> {
                mViewModel.getDeviceLastMonthData(
                    Constants.getAuthTokenString(),
                    serialNo,
                    sensorId,
                    dateTime
                )
            }

            else -> Response.success(JsonObject())
        }
    }.mapCatching { response ->

        if (response.isSuccessful) {
            val jsonResponse: JsonObject? = response.body()
            // A missing body, a JSON null or a body without data counts as invalid; both charts
            // are emptied so stale lines or bars do not stay on screen.
            if (jsonResponse == null || jsonResponse.isJsonNull || !jsonResponse.has("data")) {
                // invalid response
                Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))
                binding.lineChartHistoryData.data = null
                binding.lineChartHistoryData.invalidate()
                binding.barChartHistoryData.data = null
                binding.barChartHistoryData.invalidate()
            } else {
                // A data value that is not a JSON object throws here; mapCatching turns that into
                // a failure handled by onFailure.
                val data = jsonResponse["data"].asJsonObject
                if (!data.isJsonNull) {
                    var avRangeArray = data["avrangearray"].asJsonArray
                    var timeArray = data["timearray"].asJsonArray

                    // The cast throws if the returned list is not an ArrayList, which also ends in
                    // onFailure.
                    var timeArrayList = JsonUtils.jsonArrayToList(timeArray) as ArrayList<Any>?

                    timeArrayList?.reverse()
                    timeArrayList?.let {
                        setStartAndEndDate(it)
                    }
                    timeArrayList?.let {
                        timeArray = JsonUtils.listToJsonArray(it)
                    }

                    // Reversing the values as well keeps each value paired with its timestamp by
                    // index: times [t0, t1, t2] and values [v0, v1, v2] become [t2, t1, t0] and
                    // [v2, v1, v0].
                    var avRangeArrayList = JsonUtils.jsonArrayToList(avRangeArray) as ArrayList<Any>?

                    avRangeArrayList?.reverse()
                    avRangeArrayList?.let {
                        avRangeArray = JsonUtils.listToJsonArray(it)
                    }

                    // A missing max or min key gives null here and throws, which onFailure
                    // handles.
                    val max = data["max"].asDouble
                    val min = data["min"].asDouble

                    // toInt truncates toward zero, so 23.8 shows as 23 and -3.7 as -3.
                    binding.txtMaxValue.text = max.toInt().toString()
                    binding.txtMinValue.text = min.toInt().toString()

                    // The unit text is still set below; this code does not make these labels
                    // visible again for other sensors.
                    if (sensorId == 1) {
                        binding.txtMinUnit.visibility = View.GONE
                        binding.txtMaxUnit.visibility = View.GONE
                    }

                    if (!data["unit"].isJsonNull) {
                        val unit = data["unit"].asString
                        binding.txtMinUnit.text = unit
                        binding.txtMaxUnit.text = unit
                    } else {
                        binding.txtMinUnit.text = ""
                        binding.txtMaxUnit.text = ""
                    }

                    if (isLoadBarChart) {
                        loadHomeBarChart(time, avRangeArray, timeArray, sensorId)
                    } else {
                        loadHomeChart(time, avRangeArray, timeArray, sensorId)
                    }

                    // The lookup uses the current history parameter's sensorid, not the sensorId
                    // argument; a null result falls back to a default ParameterRangesAndSections.
                    val rangeAndSections = ParameterRangesHelper.getParameterData(
                        mHistoryChartCurrentParameter.sensorid,
                        mParameterRangesAndSectionsArray
                    ) ?: ParameterRangesAndSections()
                    binding.txtYAxisHistoryData.text = rangeAndSections.name
                    Constants.logDebugWithTag("Data", data.toString())
                }
            }
        } else {
            //failure
            Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))
            binding.lineChartHistoryData.data = null
            binding.lineChartHistoryData.invalidate()
            binding.barChartHistoryData.data = null
            binding.barChartHistoryData.invalidate()
        }

        // The loader is hidden on success and on an unsuccessful response, and also in onFailure.
        binding.llLoadingHistoryDataChart.visibility =
            View.GONE

    }.onFailure {
        // Reached for exceptions from the request or the parsing above; the loader line inside
        // mapCatching did not run then, so it is hidden here too.
        Constants.logErrorWithTag(
            javaClass.simpleName,
            it.stackTraceToString()
        )
        Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))
        binding.lineChartHistoryData.data = null
        binding.lineChartHistoryData.invalidate()
        binding.barChartHistoryData.data = null
        binding.barChartHistoryData.invalidate()
        binding.llLoadingHistoryDataChart.visibility =
            View.GONE
    }
}
