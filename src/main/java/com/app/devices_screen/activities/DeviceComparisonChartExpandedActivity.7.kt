package com.app.devices_screen.activities

import com.app.R
import com.app.devices_screen.DevicesViewModel
import com.app.home_screen.adapters.HomeComparisonSearchPopupAdapter
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.JsonUtils
import com.app.utils.ParameterRangesHelper
import com.github.mikephil.charting.data.LineData
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Response

@AndroidEntryPoint
class DeviceComparisonChartExpandedActivity : Hilt_DeviceComparisonChartExpandedActivity(),
    HomeComparisonSearchPopupAdapter.OnClickListener {
    internal var mSensorId: Int = 0
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    private lateinit var mViewModel: DevicesViewModel
    private var maxTimeArraySize = 0
    private var maxTimeArray: ArrayList<String>? = null
    private var maxTimeArrayJson: JsonArray? = null
    /**
     * 3 selects the last month by default.
     */
    private var mChartTimeLocation: Int = 3
    private var mLocationAverage: Double = 0.0

    // Fetches the history of the selected time range for the location, then updates
    // the location average, the longest time axis and the chart dataset.
    private suspend fun setLocationData(location: Location, lineData: LineData) {
        // Without parameter data for the sensor, the request is sent with an empty device id.
        val senDevId = ParameterRangesHelper.getParameterData(mSensorId, mParameterRangesAndSectionsArray)?.publicId ?: ""

        // Any failure of the request is logged and ends the call, leaving the chart and the stored
        // axis untouched.
        val response: Response<JsonObject?> = try {
            when (mChartTimeLocation) {
                // 1, 2 and 3 select the last 24 hours, last week and last month; any other range
                // has no history for a location.
                1 -> mViewModel.getLast24HourHistory(
                    authToken = Constants.getAuthTokenString(),
                    locationId = location.locationId,
                    searchType = location.searchType,
                    senDevId = senDevId
                )

                2 -> mViewModel.getLastWeekHistory(
                    authToken = Constants.getAuthTokenString(),
                    locationId = location.locationId,
                    searchType = location.searchType,
                    senDevId = senDevId
                )

                3 -> mViewModel.getLastMonthHistory(
                    authToken = Constants.getAuthTokenString(),
                    locationId = location.locationId,
                    searchType = location.searchType,
                    senDevId = senDevId
                )

                else -> {
                    Constants.showShortToast(this, getString(R.string.last_hour_na_for_location))
                    return
                }
            }
        } catch (e: Throwable) {
            Constants.logError(e.stackTraceToString())
            return
        }

        // An unsuccessful response, or a body without Table or Data, leaves every field unchanged.
        if (response.isSuccessful) {
            val jsonResponse = response.body()
            if (jsonResponse != null && jsonResponse.has("Table")) {
                val table = jsonResponse["Table"].asJsonObject

                if (table.has("Data")) {
                    val data = table["Data"].asJsonObject

                    var averageArray: JsonArray = data["averageArray"].asJsonArray
                    val timeArray: JsonArray = data["timeArray"].asJsonArray
                    val typeToken = object : TypeToken<ArrayList<String>>() {}.type
                    val timeArrayList: ArrayList<String> = Gson().fromJson(timeArray, typeToken)

                    // The list is reversed so the time axis and the converted averages, reversed
                    // the same way, stay aligned.
                    timeArrayList.reverse()

                    // Only a longer axis replaces the stored one, so the time axis always comes
                    // from the location with the most samples fetched so far; equal sizes keep the
                    // earlier one.
                    if (maxTimeArraySize < timeArray.size()) {
                        // The JSON copy keeps the server order, while the list copy stored next is
                        // the reversed one.
                        maxTimeArrayJson = timeArray
                        maxTimeArray = timeArrayList
                        maxTimeArraySize = timeArray.size()
                    }

                    val locationUnit = getUnitFromSendevId(senDevId, location)
                    // Conversion runs only when the location reports a unit.
                    if (!locationUnit.isEmpty()) {
                        val deviceUnit = ParameterRangesHelper.getParameterData(mSensorId, mParameterRangesAndSectionsArray)
                            ?: ParameterRangesAndSections()

                        val newAverageArray = getUnitConvertedArray(averageArray, locationUnit, deviceUnit.unit)
                        if (newAverageArray != null && !newAverageArray.isEmpty) {
                            // The original values are cleared only when conversion produced a
                            // non-empty result; otherwise the unconverted averages are charted as
                            // received.
                            averageArray.removeAll { true }
                            val averageArrayList = JsonUtils.jsonArrayToList(newAverageArray) as ArrayList<Any>?
                            if (averageArrayList != null) {
                                // The converted averages are reversed to match the reversed time
                                // list.
                                averageArrayList.reverse()
                                averageArray.addAll(JsonUtils.listToJsonArray(averageArrayList))
                            }
                        }

                    }

                    // An empty avgValue is stored as -1.0, so the average reads as unavailable
                    // instead of failing to parse.
                    mLocationAverage = if (data["avgValue"].asString.isEmpty()) {
                        -1.0
                    } else {
                        data["avgValue"].asDouble
                    }
                    setLocationDataset(averageArray, lineData, location)
                }
            }
        }
    }

}
