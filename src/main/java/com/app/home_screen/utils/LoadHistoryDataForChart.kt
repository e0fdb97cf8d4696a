/*
 * Fetches a sensor's averaged history for one of three time ranges through the fragment's view
 * model, then unpacks the JSON reply and hands it to the fragment to draw. The time code picks the
 * request. The reply's Table.Data object supplies the value and time arrays and the min and max
 * readings. For the weekly and monthly codes, an optional whoguidedata block adds guideline
 * averages. Both arrays are reversed, the min and max labels are filled in on the fragment's
 * binding, and then the fragment's isLoadBarChartParameter flag chooses the bar or line chart.
 */
package com.app.home_screen.utils

import com.app.home_screen.model.Location
import com.app.utils.Constants
import com.app.utils.JsonUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import retrofit2.Response

suspend fun loadHistoryDataForChart(
    time: Int,
    fragment: ParameterDetailsDialogFragment,
    location: Location,
    senDevId: String,
    sensorUnit: String,
    sensorName: String
) {
    // Starts as an empty successful reply. If the request throws, or the time code is not 0, 1 or
    // 2, the success check below still passes but finds no Table and draws nothing; for example,
    // time 3 takes the else branch and keeps this default with no toast.
    var response: Response<JsonObject> = Response.success(JsonObject())

    // Any exception from the view model call is caught here. The failure handler logs it and shows
    // a toast, and the response keeps its empty default.
    kotlin.runCatching {
        response = when (time) {
            // last 24 hours
            0 ->
                fragment.viewModel.getLast24HourHistory(
                    Constants.getApiAuthTokenString(),
                    location.locationId,
                    location.searchType,
                    senDevId
                )

            // last week
            1 ->
                fragment.viewModel.getLastWeekHistory(
                    Constants.getApiAuthTokenString(),
                    location.locationId,
                    location.searchType,
                    senDevId
                )

            // last month
            2 ->
                fragment.viewModel.getLastMonthHistory(
                    Constants.getApiAuthTokenString(),
                    location.locationId,
                    location.searchType,
                    senDevId
                )

            else -> response
        }
    }
        .onFailure {
            Constants.logErrorWithTag(
                fragment.javaClass.simpleName,
                it.stackTraceToString()
            )
            Constants.showShortToast(
                fragment.requireContext(),
                fragment.getString(com.app.R.string.could_not_get_chart_data)
            )
        }

    // A non-successful reply shows the same toast as a thrown error, while a successful reply
    // lacking Table or Data is dropped silently.
    if (response.isSuccessful) {
        val jsonResponse = response.body()
        if (jsonResponse != null) {
            if (jsonResponse.has("Table")) {
                val `object` = jsonResponse.get("Table")
                    .asJsonObject
                if (`object` != null) {
                    if (`object`.has("Data")) {
                        val data = `object`.get("Data").asJsonObject

                        var averageArray = data.get("averageArray").asJsonArray
                        var timeArray = data.get("timeArray").asJsonArray

                        // Both arrays are reversed in the same way, so index i still pairs a time
                        // with its average; for example, times [t1, t2, t3] become [t3, t2, t1].
                        // The reversed times also go to setStartAndEndDate before the charts use
                        // them.
                        val timeArrayList = JsonUtils.jsonArrayToList(timeArray) as ArrayList<Any>?
                        if (timeArrayList != null) {
                            timeArrayList.reverse()
                            fragment.setStartAndEndDate(timeArrayList)
                            timeArray = JsonUtils.listToJsonArray(timeArrayList)
                        }

                        val averageArrayList = JsonUtils.jsonArrayToList(averageArray) as ArrayList<Any>?
                        if (averageArrayList != null) {
                            averageArrayList.reverse()
                            averageArray = JsonUtils.listToJsonArray(averageArrayList)
                        }

                        // Stays empty for the 24-hour code, and whenever whoguidedata is absent,
                        // and is passed to the chart as is.
                        var daysAverageArrayList = ArrayList<Double>()

                        // the WHO guideline averages are only shown for the weekly and monthly charts
                        when (time) {
                            1, 2 -> {
                                if (data.has("whoguidedata")) {
                                    val whoGuideData =
                                        data.get("whoguidedata").asJsonObject

                                    val dataWhoGuideline = whoGuideData.get("Data").asJsonObject

                                    val daysAverageArray =
                                        dataWhoGuideline.get("averageArray").asJsonArray

                                    // The TypeToken gives Gson the generic list type, and the
                                    // parsed list is then cast to ArrayList for the chart calls.
                                    val type = object : TypeToken<List<Double?>?>() {}.type
                                    daysAverageArrayList =
                                        Gson().fromJson<List<Double>>(daysAverageArray, type) as ArrayList<Double>
                                }
                            }
                        }

                        // Falls back to 0.00 when Constants.isNumeric rejects the string. For
                        // example, "12.5" is shown as 12.5, while a non-numeric value is shown as
                        // 0.0.
                        val maxValue =
                            if (Constants.isNumeric(data.get("maxValue").asString)) data.get("maxValue").asDouble else 0.00
                        val minValue =
                            if (Constants.isNumeric(data.get("minValue").asString)) data.get("minValue").asDouble else 0.00

                        fragment.binding.txtMaxValue.setText(maxValue.toString())
                        fragment.binding.txtMinValue.setText(minValue.toString())
                        fragment.binding.txtMinUnit.setText(sensorUnit)
                        fragment.binding.txtMaxUnit.setText(sensorUnit)

                        // The fragment's flag decides the chart kind, and only the bar chart
                        // receives the time code.
                        if (fragment.isLoadBarChartParameter) {
                            fragment.loadBarChart(
                                time,
                                averageArray ?: JsonArray(),
                                timeArray ?: JsonArray(),
                                sensorName,
                                senDevId,
                                sensorUnit,
                                daysAverageArrayList
                            )
                        } else {
                            fragment.loadChart(
                                averageArray ?: JsonArray(),
                                timeArray ?: JsonArray(),
                                sensorName,
                                senDevId,
                                sensorUnit,
                                daysAverageArrayList
                            )
                        }

                        Constants.logDebugWithTag(
                            "Data",
                            data.toString()
                        )
                    }
                }
            }
        }
    } else {
        Constants.showShortToast(
            fragment.requireContext(),
            fragment.getString(com.app.R.string.could_not_get_chart_data)
        )
    }
}
