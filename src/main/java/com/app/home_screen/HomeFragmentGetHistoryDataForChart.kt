/*
 * Fetches one sensor's history for a chosen period and shows it on the fragment. The request runs
 * inside runCatching. On a successful reply, the Table.Data object is unpacked, and the time and
 * average arrays are both reversed. For the week and month periods, WHO guideline averages are
 * also read. For non-parameter charts, the min/max labels and unit labels are then set, and either
 * the bar chart or the line chart is drawn.
 */
package com.app.home_screen

import android.view.View
import com.app.R
import com.app.home_screen.model.Location
import com.app.utils.Constants
import com.app.utils.JsonUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import retrofit2.Response

/**
 * time selects the period: 0 is the last 24 hours, 1 the last week and 2 the last month.
 */
suspend fun HomeFragment.getHistoryDataForChart(time:Int, location:Location, senDevId:String, isParameterChart:Boolean, sensorUnit:String, sensorName:String) {
    // Placeholder success with an empty body. It stays in place when time is outside 0..2; that
    // body has no Table key, so nothing is drawn and no toast appears.
    var response = Response.success(JsonObject())
    // Only the request calls are guarded here. Exceptions thrown while parsing inside onSuccess
    // are not routed to onFailure.
    runCatching {
        when (time) {
            0 -> {
                response =
                    viewModel.getLast24HourHistory(Constants.getApiAuthTokenString(), location.locationId, location.searchType, senDevId)
            }
            1 -> {
                response =
                    viewModel.getLastWeekHistory(Constants.getApiAuthTokenString(), location.locationId, location.searchType, senDevId)
            }
            2 -> {
                response =
                    viewModel.getLastMonthHistory(Constants.getApiAuthTokenString(), location.locationId, location.searchType, senDevId)
            }
        }


    }.onSuccess {
        if (response.isSuccessful) {
            val obj = response.body()
            if (obj != null) {
                if (obj.has("Table")) {
                    val table = obj["Table"].asJsonObject
                    if (table != null) {
                        if (table.has("Data")) {
                            val data = table["Data"].asJsonObject
                            var averageArray = data["averageArray"].asJsonArray
                            var timeArray = data["timeArray"].asJsonArray
                            // Both lists are reversed in place and rebuilt as JSON. Reversing both
                            // keeps each time at the same index as its average, e.g. [a,b,c] with
                            // [x,y,z] becomes [c,b,a] with [z,y,x].
                            val timeArrayList = JsonUtils.jsonArrayToList(timeArray) as ArrayList<Any>?
                            if(timeArrayList != null) {
                                timeArrayList.reverse()
                                // Start and end dates are read from the already reversed list, so
                                // its first and last items are swapped relative to the server
                                // order.
                                setStartAndEndDate(timeArrayList)
                                timeArray = JsonUtils.listToJsonArray(timeArrayList)
                            }
                            val averageArrayList = JsonUtils.jsonArrayToList(averageArray) as ArrayList<Any>?
                            if(averageArrayList != null) {
                                averageArrayList.reverse()
                                averageArray = JsonUtils.listToJsonArray(averageArrayList)
                            }
                            // Stays empty for the 24-hour period, or when whoguidedata is absent.
                            var daysAverageArrayList = arrayListOf<Double>()
                            when (time) {
                                1, 2 -> {
                                    if (data.has("whoguidedata")) {
                                        val whoGuideData = data["whoguidedata"].asJsonObject
                                        val dataWhoGuideline = whoGuideData["Data"].asJsonObject
                                        val daysAverageArray = dataWhoGuideline["averageArray"].asJsonArray
                                        val type = object : TypeToken<ArrayList<Double>>() {}.type
                                        daysAverageArrayList = Gson().fromJson<Any>(daysAverageArray, type) as ArrayList<Double>
                                    }
                                }
                            }

                            // Non-numeric values fall back to 0.0. Values shown go through toInt,
                            // which truncates, so 12.7 displays as 12.
                            val maxValue = if (Constants.isNumeric(data["maxValue"].asString)) {
                                data["maxValue"].asDouble
                            } else
                                0.0
                            val minValue = if (Constants.isNumeric(data["minValue"].asString)) {
                                data["minValue"].asDouble
                            } else
                                0.0

                            if (isParameterChart) {
                                if (isLoadBarChartParameter) {
                                }
                            } else {
                                // The saved AQI standard sensor and the PM10, PM2.5 and PM1 IDs
                                // share this branch. Only the AQI sensor hides the unit labels;
                                // the PM sensors leave unit visibility as it was before.
                                if (senDevId == mSavedAQIStandard.senDevId || senDevId == getString(
                                        R.string.sendevid_pm10
                                    ) || senDevId == getString(R.string.sendevid_pm25) || senDevId == getString(
                                        R.string.sendevid_pm1
                                    )
                                ) {

                                    binding.txtMaxValue.text = maxValue.toInt().toString()
                                    binding.txtMinValue.text = minValue.toInt().toString()

                                    if (senDevId == mSavedAQIStandard.senDevId) {
                                        binding.txtMinUnit.visibility = View.GONE
                                        binding.txtMaxUnit.visibility = View.GONE
                                    }

                                } else {
                                    binding.txtMaxValue.text = maxValue.toInt().toString()
                                    binding.txtMinValue.text = minValue.toInt().toString()
                                    binding.txtMinUnit.visibility = View.VISIBLE
                                    binding.txtMaxUnit.visibility = View.VISIBLE
                                }

                                // Unit text is set even when the labels are hidden.
                                binding.txtMinUnit.text = sensorUnit
                                binding.txtMaxUnit.text = sensorUnit

                                // Both loaders get identical arguments; isLoadBarChart alone
                                // decides which one draws.
                                if (isLoadBarChart)
                                    loadHomeBarChart(
                                        time, averageArray ?: JsonArray(), timeArray
                                            ?: JsonArray(), sensorName, senDevId, sensorUnit, daysAverageArrayList
                                    )
                                else
                                    loadHomeChart(
                                        time, averageArray ?: JsonArray(), timeArray
                                            ?: JsonArray(), sensorName, senDevId, sensorUnit, daysAverageArrayList
                                    )

                            }

                            Constants.logDebugWithTag("Data", data.toString())
                        }
                    }
                }
            }
        } else {
            // Shown for a non-successful HTTP status. A successful reply lacking Table or Data
            // shows nothing.
            Constants.showShortToast(
                requireContext(),
                getString(R.string.could_not_get_chart_data)
            )
        }
    }.onFailure {
        // Logs under the fragment's class name, then shows the same toast as a failed HTTP status.
        Constants.logErrorWithTag(
            this.javaClass.simpleName,
            it.stackTraceToString()
        )

        Constants.showShortToast(
            requireContext(),
            getString(R.string.could_not_get_chart_data)
        )

    }
}
