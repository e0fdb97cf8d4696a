/*
 * Loads one sensor's history for a chosen time range and renders it into the activity's charts and
 * min/max labels. The time argument is matched against Time ordinals to pick one of four
 * view-model requests. A successful body's data object supplies the time and average arrays, which
 * are reversed and then passed to the bar or line chart. Any request, HTTP or shape failure clears
 * both charts and shows a toast. The loading view is then hidden.
 */
package com.app.devices_screen.activities

import android.view.View
import com.app.R
import com.app.devices_screen.utils.Time
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.JsonUtils
import com.app.utils.ParameterRangesHelper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Response
import java.text.DecimalFormat

/**
 * Fetches history data API.
 * @param time time
 * @param serialNo serial no
 * @param sensorId current sensor id
 */
suspend fun DeviceDetailsActivity.getHistoryDataForChart(
    time: Int,
    serialNo: String,
    sensorId: Int,
    dateTime: String,
) {
    // Seeded with an empty successful body so an unmatched time value reaches the branch with no
    // data key, giving the toast and cleared charts.
    var response: Response<JsonObject> = Response.success(JsonObject())
    // Only the network calls run inside runCatching. Parsing in onSuccess runs outside it, so a
    // missing key there throws to the caller instead of reaching onFailure.
    val responseResult = kotlin.runCatching {
        when (time) {
            Time.LAST_HOUR.ordinal -> {
                response = mViewModel.getDeviceLastHourData(
                    Constants.getAuthTokenString(), serialNo,
                    sensorId
                )
            }

            Time.LAST_24_HOUR.ordinal -> {
                response = mViewModel.getDeviceLast24HourData(
                    Constants.getAuthTokenString(), serialNo,
                    sensorId
                )
            }

            // Only the week and month requests send dateTime.
            Time.LAST_WEEK.ordinal -> {
                response = mViewModel.getDeviceLastWeekData(
                    Constants.getAuthTokenString(), serialNo,
                    sensorId, dateTime
                )
            }

            Time.LAST_MONTH.ordinal -> {
                response = mViewModel.getDeviceLastMonthData(
                    Constants.getAuthTokenString(), serialNo,
                    sensorId, dateTime
                )
            }

            else -> {}
        }
    }

    // onSuccess only means no exception was thrown; the HTTP status is still checked via
    // isSuccessful.
    responseResult.onSuccess {
        if (response.isSuccessful) {
            val jsonResponse = response.body()
            if (jsonResponse != null && !jsonResponse.isJsonNull && jsonResponse.has("data") &&
                jsonResponse["data"].isJsonObject
            ) {
                // A data key holding a non-object goes to the else branch below.
                val dataObj = jsonResponse["data"].asJsonObject
                if (!dataObj.isJsonNull) {
                    var avrangearrayJSONArray: JsonArray? = dataObj["avrangearray"].asJsonArray
                    var timearrayJSONArray: JsonArray? = dataObj["timearray"].asJsonArray

                    val timeArray = JsonUtils.jsonArrayToList(timearrayJSONArray!!) as ArrayList<Any>?
                    if (timeArray != null) {
                        // Reverses the received order, so setStartAndEndDate sees the list after
                        // reversal, for example [t3, t2, t1] becomes [t1, t2, t3].
                        timeArray.reverse()
                        setStartAndEndDate(timeArray)
                        timearrayJSONArray = JsonUtils.listToJsonArray(timeArray)
                    }

                    val avrangearrayArray = JsonUtils.jsonArrayToList(avrangearrayJSONArray!!) as ArrayList<Any>?
                    if (avrangearrayArray != null) {
                        // Reversed in step with timeArray so value i still pairs with time i when
                        // the chart is built.
                        avrangearrayArray.reverse()
                        avrangearrayJSONArray = JsonUtils.listToJsonArray(avrangearrayArray)
                    }

                    val maxValue = dataObj["max"].asDouble
                    val minValue = dataObj["min"].asDouble

                    // Whole numbers drop the decimals: 42.0 gives "42". Other values go through
                    // "##.##", so 42.567 gives "42.57".
                    binding.txtMaxValue.text = if (maxValue != maxValue.toInt().toDouble()) {
                        val df = DecimalFormat("##.##")
                        df.format(maxValue)
                    } else {
                        maxValue.toInt().toString()
                    }
                    binding.txtMinValue.text = if (minValue != minValue.toInt().toDouble()) {
                        val df = DecimalFormat("##.##")
                        df.format(minValue)
                    } else {
                        minValue.toInt().toString()
                    }

                    //Unit
                    if (sensorId == 1) {
                        binding.txtMinUnit.visibility = View.GONE
                        binding.txtMaxUnit.visibility = View.GONE
                    }
                    // A JSON null unit clears both labels.
                    if (!dataObj["unit"].isJsonNull) {
                        val unit = dataObj["unit"].asString
                        binding.txtMinUnit.text = unit
                        binding.txtMaxUnit.text = unit
                    } else {
                        binding.txtMinUnit.text = ""
                        binding.txtMaxUnit.text = ""
                    }

                    // Both chart loaders receive the reversed arrays and the same time and
                    // sensorId.
                    if (isLoadBarChart) {
                        loadHomeBarChart(time, avrangearrayJSONArray!!, timearrayJSONArray!!, sensorId)
                    } else {
                        loadHomeChart(time, avrangearrayJSONArray!!, timearrayJSONArray!!, sensorId)
                    }
                    // The label is looked up by mHistoryChartCurrentParameter.sensorid, not by the
                    // sensorId argument. With no match, a default ParameterRangesAndSections
                    // supplies the name.
                    val parameterRangesAndSections: ParameterRangesAndSections? =
                        ParameterRangesHelper.getParameterData(
                            mHistoryChartCurrentParameter.sensorid, mParameterRangesAndSectionsArray
                        )
                    binding.txtYAxisHistoryData.text =
                        (parameterRangesAndSections?: ParameterRangesAndSections()).name.uppercase()
                    // For sensor 1, the AQI ranges name replaces the looked-up label.
                    if (mHistoryChartCurrentParameter.sensorid == 1) {
                        binding.txtYAxisHistoryData.text = mAQIRangesAndSections.name.uppercase()
                    }
                    Constants.logDebugWithTag("Data", dataObj.toString())
                }
            } else {
                // Reached when the body is null or data is missing or not an object. Both charts
                // are emptied so stale data is not shown.
                Constants.showShortToast(
                    this, this.getString(R.string.could_not_get_chart_data)
                )
                binding.lineChartHistoryData.data = null
                binding.lineChartHistoryData.invalidate()
                binding.barChartHistoryData.data = null
                binding.barChartHistoryData.invalidate()
            }
        } else {
            Constants.showShortToast(
                this, this.getString(R.string.could_not_get_chart_data)
            )
            binding.lineChartHistoryData.data = null
            binding.lineChartHistoryData.invalidate()
            binding.barChartHistoryData.data = null
            binding.barChartHistoryData.invalidate()
        }
        // The loading view is hidden on this success path and in onFailure.
        binding.llLoadingHistoryDataChart.visibility = View.GONE
    }
    // Thrown request errors are logged with their stack trace, then handled like a failed
    // response.
    responseResult.onFailure {
        Constants.logErrorWithTag(javaClass.simpleName, it.stackTraceToString())
        Constants.showShortToast(
            this, this.getString(R.string.could_not_get_chart_data)
        )
        binding.lineChartHistoryData.data = null
        binding.lineChartHistoryData.invalidate()
        binding.barChartHistoryData.data = null
        binding.barChartHistoryData.invalidate()
        binding.llLoadingHistoryDataChart.visibility = View.GONE
    }
}
