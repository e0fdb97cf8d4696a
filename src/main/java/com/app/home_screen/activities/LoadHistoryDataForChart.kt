/*
 * Fetches one sensor device's history for the period picked by time (0 day, 1 week, 2 month) and
 * fills the expanded history chart screen. The request runs in runCatching, and mapCatching walks
 * the body's Table.Data object: it reverses the time and average arrays, sets the start and end
 * dates, formats and tints the min and max labels by range colour, and reads WHO guide values for
 * week and month. The data then goes to the bar or line loader. Any exception, including a missing
 * key, ends in onFailure.
 */
package com.app.home_screen.activities

import android.graphics.Color
import com.app.R
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.JsonUtils
import com.app.utils.ParameterRangesHelper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.DecimalFormat
import java.util.concurrent.CancellationException
import retrofit2.Response

/**
 * Must run in a coroutine because the viewmodel calls are awaited here; a time outside 0..2 gives
 * an empty successful response, which draws no chart and shows no toast.
 */
suspend fun loadHistoryDataForChart(activity: HomeHistoryChartExpandedActivity, time: Int, currentLocation: Location, senDevId: String, paraShortCode: String, paraName: String) {
    // runCatching captures exceptions from the request, including coroutine cancellation, so they
    // reach onFailure instead of propagating.
    val response = runCatching {
        when (time) {
            0 -> {
                activity.viewModel.getLast24HourHistory(
                    Constants.getApiAuthTokenString(),
                    currentLocation.locationId,
                    currentLocation.searchType,
                    senDevId
                )
            }

            1 -> {
                activity.viewModel.getLastWeekHistory(
                    Constants.getApiAuthTokenString(),
                    currentLocation.locationId,
                    currentLocation.searchType,
                    senDevId
                )
            }

            2 -> {
                activity.viewModel.getLastMonthHistory(
                    Constants.getApiAuthTokenString(),
                    currentLocation.locationId,
                    currentLocation.searchType,
                    senDevId
                )
            }

            else -> {
                // 0-day
                // 1-week
                // 2-month
                Response.success(JsonObject())
            }
        }
    }

    // This block runs only if the request did not throw; exceptions raised while parsing, such as
    // a wrong JSON type, become a failure for onFailure.
    response.mapCatching {

        // An HTTP error status shows the toast, but a successful body that is null or lacks Table
        // or Data skips the update silently.
        if (it.isSuccessful) {
            val responseObj = it.body() as JsonObject?

            if (responseObj != null) {
                if (responseObj.has("Table")) {
                    // asJsonObject throws when Table is not a JSON object, so that case ends in
                    // onFailure rather than at the null check below.
                    val tableObj = responseObj.get("Table").asJsonObject
                    if (tableObj != null) {
                        if (tableObj.has("Data")) {
                            // Data is assumed to hold averageArray, timeArray, maxValue and
                            // minValue; a missing key throws and is handled by onFailure.
                            val dataObj = tableObj.get("Data").asJsonObject

                            var averageArray = dataObj.get("averageArray").asJsonArray
                            var timeArray = dataObj.get("timeArray").asJsonArray

                            // If a conversion returns null, the original unreversed JSON array is
                            // passed on.
                            val timeArrayList =
                                JsonUtils.jsonArrayToList(timeArray) as ArrayList<Any>?
                            if (timeArrayList != null) {
                                // Times are reversed before setStartAndEndDate reads them, and
                                // averages are reversed too, so each average stays paired with the
                                // time at the same index.
                                timeArrayList.reverse()

                                activity.setStartAndEndDate(timeArrayList)

                                timeArray = JsonUtils.listToJsonArray(timeArrayList)
                            }

                            val averageArrayList =
                                JsonUtils.jsonArrayToList(averageArray) as ArrayList<Any>?
                            if (averageArrayList != null) {
                                averageArrayList.reverse()

                                averageArray = JsonUtils.listToJsonArray(averageArrayList)
                            }

                            val maxValue = dataObj.get("maxValue").asDouble
                            val minValue = dataObj.get("minValue").asDouble

                            val parameterId =
                                Constants.getSensorIdFromSenDevId(
                                    activity,
                                    senDevId,
                                    paraShortCode
                                )
                            val parameterRangesAndSectionsArray =
                                activity.mParameterRangesAndSectionsArray
                            // getParameterData may return null; the empty
                            // ParameterRangesAndSections fallback still lets getRangeForValue run,
                            // and when it returns null the label background stays untinted.
                            var parameterSectionAndRangeData =
                                parameterId.let {
                                    ParameterRangesHelper.getParameterData(
                                        it,
                                        parameterRangesAndSectionsArray
                                    )
                                }

                            parameterSectionAndRangeData =
                                parameterSectionAndRangeData ?: ParameterRangesAndSections()

                            val chartBinding = activity.binding

                            // Whole numbers print without decimals, others with at most two: 42.0
                            // shows "42", 7.5 shows "7.5", 3.456 shows "3.46".
                            chartBinding.txtMinValue.text =
                                if (minValue != minValue.toInt().toDouble()) DecimalFormat("##.##").format(
                                    minValue
                                ) else minValue.toInt()
                                    .toString()

                            val v2 = Constants.getRangeForValue(
                                minValue,
                                parameterSectionAndRangeData
                            )

                            // Tints the label background with the colour of the range holding
                            // minValue; Color.parseColor throws on an unparseable colour string,
                            // which ends in onFailure.
                            if (v2 != null) {
                                FilterHelper.setColorFilter(
                                    chartBinding.txtMinValue.background,
                                    Color.parseColor(v2.color),
                                    FilterHelper.Mode.SRC_IN
                                )
                            }

                            // Formatted and tinted the same way as the minimum label.
                            chartBinding.txtMaxValue.text =
                                if (maxValue != maxValue.toInt().toDouble()) DecimalFormat("##.##").format(
                                    maxValue
                                ) else maxValue.toInt()
                                    .toString()

                            val v3 = Constants.getRangeForValue(
                                maxValue,
                                parameterSectionAndRangeData
                            )

                            if (v3 != null) {
                                FilterHelper.setColorFilter(
                                    chartBinding.txtMaxValue.background,
                                    Color.parseColor(v3.color),
                                    FilterHelper.Mode.SRC_IN
                                )
                            }

                            // Stays empty for the 24-hour view or when whoguidedata is absent, so
                            // the loaders always get a list.
                            var whoGuideArray = ArrayList<Double>()
                            when (time) {
                                1, 2 -> {
                                    if (dataObj.has("whoguidedata"))
                                    {
                                        // Each nested level must exist with the expected type or
                                        // the call throws into onFailure; these values are not
                                        // reversed like the main arrays.
                                        val whoguidedata = dataObj.get("whoguidedata").asJsonObject.get("Data").asJsonObject.get("averageArray").asJsonArray
                                        val gson = Gson()
                                        // The token supplies List<Double> so Gson parses each
                                        // element as a Double.
                                        val turnsType = DoubleListTypeToken().type
                                        whoGuideArray = gson.fromJson<Any>(whoguidedata, turnsType) as ArrayList<Double>
                                    }
                                }
                            }

                            // isLoadBarChart picks the bar or line loader; both take the same
                            // arguments.
                            if (activity.isLoadBarChart) {
                                activity.loadHomeBarChart(
                                    averageArray ?: JsonArray(),
                                    timeArray,
                                    paraName,
                                    senDevId,
                                    paraShortCode,
                                    whoGuideArray,
                                )
                            } else {
                                activity.loadHomeChart(
                                    averageArray ?: JsonArray(),
                                    timeArray,
                                    paraName,
                                    senDevId,
                                    paraShortCode,
                                    whoGuideArray,
                                )
                            }
                            Constants.logDebugWithTag("Data", dataObj.toString())
                        }
                    }
                }
            }
        } else {
            Constants.showShortToast(
                activity,
                activity.getString(
                    R.string.could_not_get_chart_data
                )
            )
        }
    }.onFailure {
        Constants.logErrorWithTag(
            activity.javaClass.simpleName,
            it.message.toString()
        )

        // Cancellation is logged but shows no toast, so a cancelled coroutine does not surface an
        // error to the user.
        if ((it is CancellationException).not())
            Constants.showShortToast(
                activity,
                activity.getString(
                    R.string.could_not_get_chart_data
                )
            )
    }
}
