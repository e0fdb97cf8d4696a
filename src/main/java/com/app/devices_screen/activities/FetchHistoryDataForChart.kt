/*
 * Loads a sensor's history for one of four time ranges through the activity's view model, then
 * fills the activity's min/max labels and one of its two charts. Only the request runs inside
 * runCatching, so a thrown request error goes to onFailure. A failed response, or a body without a
 * "data" key, shows a toast and clears both charts instead. Both series are reversed before
 * charting, and the reversed time list also sets the activity's start and end dates. The loading
 * indicator is hidden at the end.
 */
package com.app.devices_screen.activities

import android.view.View
import com.app.R
import com.app.devices_screen.model.Parameter
import com.app.utils.Constants
import com.app.utils.JsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Response

/**
 * time selects the request: 0 is the last hour, 1 the last 24 hours, 2 the last week and 3 the
 * last month, and only the week and month requests pass dateTime.
 */
internal suspend fun fetchHistoryDataForChart(time: Int, activity: ParameterDetailsActivity, serialNo : String, parameter : Parameter, dateTime : String) {
    // For a time outside 0 to 3 this empty successful default stays, so the body has no "data" key
    // and the toast-and-clear branch runs.
    var response = Response.success(JsonObject())
    runCatching {
        when(time) {
            0 -> {
                response =
                    activity.mViewModel.getDeviceLastHourData(Constants.getAuthTokenString(), serialNo, parameter.sensorid)
            }

            1 -> {
                response =
                    activity.mViewModel.getDeviceLast24HourData(Constants.getAuthTokenString(), serialNo, parameter.sensorid)
            }

            2 -> {
                response =
                    activity.mViewModel.getDeviceLastWeekData(
                        Constants.getAuthTokenString(), serialNo,
                        parameter.sensorid,
                        dateTime
                    )
            }

            3 -> {
                response =
                    activity.mViewModel.getDeviceLastMonthData(
                        Constants.getAuthTokenString(), serialNo,
                        parameter.sensorid,
                        dateTime
                    )
            }
        }
    }.onSuccess {
        if (response.isSuccessful) {
            val jsonResponse = response.body()
            // A JSON null "data" becomes Kotlin null here, so the block below is skipped with no
            // toast and only the loading indicator is hidden.
            if (jsonResponse != null && !jsonResponse.isJsonNull && jsonResponse.has("data")) {
                val data = jsonResponse["data"].let { if (it.isJsonNull) null else it.asJsonObject }
                if (data != null && !data.isJsonNull) {
                    // onSuccess runs outside runCatching, so an exception while reading these
                    // fields propagates to the caller and does not reach onFailure.
                    var array = data["avrangearray"].asJsonArray
                    var tempDateList = data["timearray"].asJsonArray

                    val dateList : ArrayList<Any>? = JsonUtils.jsonArrayToList(tempDateList) as ArrayList<Any>?
                    dateList?.let { tempList ->
                        tempList.reverse()
                        activity.setStartAndEndDate(tempList)
                        // Reassigning is what makes the charts receive the reversed times rather
                        // than the original array.
                        tempDateList = JsonUtils.listToJsonArray(tempList)
                    }
                    val tempArrayList : ArrayList<Any>? = JsonUtils.jsonArrayToList(array) as ArrayList<Any>?
                    tempArrayList?.let { tempList ->
                        tempList.reverse()
                        array = JsonUtils.listToJsonArray(tempList)
                    }
                    val max = data["max"].asDouble
                    val min = data["min"].asDouble
                    // toInt truncates toward zero, so 23.9 shows as "23" and -2.7 as "-2".
                    activity.binding.txtMaxValue.setText(max.toInt().toString())
                    activity.binding.txtMinValue.setText(min.toInt().toString())
                    // For sensor 1 the unit labels are hidden, but they still get the unit text
                    // below.
                    if (parameter.sensorid == 1) {
                        activity.binding.txtMinUnit.visibility = View.GONE
                        activity.binding.txtMaxUnit.visibility = View.GONE
                    }
                    if (!data["unit"].isJsonNull) {
                        val unit = data["unit"].asString
                        activity.binding.txtMinUnit.setText(unit)
                        activity.binding.txtMaxUnit.setText(unit)
                    }
                    else {
                        activity.binding.txtMinUnit.setText("")
                        activity.binding.txtMaxUnit.setText("")
                    }
                    // Both chart loaders receive the same time, series and parameter, and only the
                    // flag decides which one draws.
                    if(activity.isLoadBarChart) {
                        activity.loadHomeBarChart( time, array ?: JsonArray(), tempDateList ?: JsonArray(), parameter)
                    }
                    else {
                        activity.loadHomeChart(time, array ?: JsonArray(), tempDateList ?: JsonArray(), parameter)
                    }
                    // The title comes from activity.mCurrentParameter, not from the parameter
                    // argument used for the request.
                    activity.binding.txtParam.setText(activity.mCurrentParameter.sensorname)
                    Constants.logDebugWithTag("Data", data.toString())
                }
            } else {
                Constants.showShortToast(activity, activity.getString(R.string.could_not_get_chart_data))
                // Nulling the data and invalidating clears any earlier range from both charts,
                // whichever one is visible.
                activity.binding.lineChartHistoryData.data = null
                activity.binding.lineChartHistoryData.invalidate()
                activity.binding.barChartHistoryData.data = null
                activity.binding.barChartHistoryData.invalidate()
            }
        } else {
            Constants.showShortToast(activity, activity.getString(R.string.could_not_get_chart_data))
            activity.binding.lineChartHistoryData.data = null
            activity.binding.lineChartHistoryData.invalidate()
            activity.binding.barChartHistoryData.data = null
            activity.binding.barChartHistoryData.invalidate()
        }
        // The loading indicator is hidden on every onSuccess path, and also in onFailure.
        activity.binding.llLoadingHistoryDataChart.visibility = View.GONE
    }.onFailure {
        // This is reached when one of the view model calls throws, for example on a network error.
        Constants.logErrorWithTag(activity.javaClass.simpleName, it.stackTraceToString())
        Constants.showShortToast(activity, activity.getString(R.string.could_not_get_chart_data))
        activity.binding.lineChartHistoryData.data = null
        activity.binding.lineChartHistoryData.invalidate()
        activity.binding.barChartHistoryData.data = null
        activity.binding.barChartHistoryData.invalidate()
        activity.binding.llLoadingHistoryDataChart.visibility = View.GONE
    }
}
