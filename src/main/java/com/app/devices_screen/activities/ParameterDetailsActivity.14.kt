package com.app.devices_screen.activities

import android.graphics.Color
import com.app.R
import com.app.databinding.ActivityParameterDetailsBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.WeekDataAdapter
import com.app.devices_screen.model.DayData
import com.app.devices_screen.model.Parameter
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import retrofit2.Response

@AndroidEntryPoint
class ParameterDetailsActivity : Hilt_ParameterDetailsActivity() {
    private lateinit var binding: ActivityParameterDetailsBinding
    private lateinit var mViewModel: DevicesViewModel
    private lateinit var mParameterRangesAndSections: ParameterRangesAndSections
    /**
     * Locale.US keeps the pattern parsing independent of the device locale. SimpleDateFormat is
     * not thread-safe, so this instance should only be used from one coroutine at a time.
     */
    private var mSimpleDateFormatForDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    /**
     * These fields hold the values from the last successful load. They stay 0.0 or empty until the
     * first response arrives.
     */
    private var weeklyInsightsMinValue = 0.0
    private var weeklyInsightsMaxValue = 0.0
    private var weeklyInsightsMinDate = ""
    private var weeklyInsightsMaxDate = ""

    // Loads the weekly insights for the device and fills the min/max values, their dates
    // and the week-data list, then updates the seekbar.
    private suspend fun getWeeksData(deviceSerialNo: String, parameter: Parameter, date: String) {
        // Starts as an empty success so it is never null. If the call throws, t is set and this
        // placeholder is never read, because everything below is gated on t == null.
        var response: Response<JsonObject> = Response.success(JsonObject())
        var t: Throwable? = null
        val sensorId = parameter.sensorid
        try {
            response = mViewModel.getDeviceWeeklyInsights(
                "https://insights.example/api/v1/GetDeviceWeeklyInsights",
                Constants.getAuthTokenString(),
                deviceSerialNo,
                sensorId, date
            )
        } catch (throwable: Throwable) {
            // Any failure is kept and logged after the success path, so setSeekbar still runs at
            // the end.
            t = throwable
        }
        if (t == null) {
            if (response.isSuccessful) {
                val jsonResponse = response.body()
                if (jsonResponse != null && !jsonResponse.isJsonNull) {
                    val jsonArrayData = jsonResponse["data"].asJsonArray
                    // Only the first element of "data" is used. An empty array leaves the views
                    // and fields unchanged.
                    if ((jsonArrayData != null) && !jsonArrayData.isJsonNull && !jsonArrayData.isEmpty) {
                        val jsonData = jsonArrayData[0].asJsonObject
                        //for setting minimum value
                        val calendar = Calendar.getInstance()
                        // A missing "min" is treated as 0.0 both for choosing the colour and for
                        // the displayed value.
                        val minValueFromServer = jsonData["min"]?.asDouble ?: 0.0
                        val parameterRangeForMin = ParameterRangesHelper.getParameterRangeByValue(
                            minValueFromServer,
                            mParameterRangesAndSections
                        )
                        // When no range matches the value, the "good" colour is used.
                        // Color.parseColor throws on a string it cannot read.
                        val colorForMinValue =
                            parameterRangeForMin?.color ?: getString(R.string.good_color_hex_value)
                        val minColor = Color.parseColor(colorForMinValue)

                        var minValue: Number = jsonData["min"]?.asDouble ?: 0.0
                        // Whole numbers and PM/AQI readings are shown without decimals. toInt
                        // truncates, so 12.0 shows "12", a PM value of 12.7 also shows "12", and
                        // 3.5 for any other sensor stays "3.5".
                        if (minValue.toDouble() - minValue.toInt() == 0.0 || (Constants.isPMOrAQI(sensorId))
                        ) minValue = minValue.toInt()
                        binding.txtMinValueMonthlyInsight.text = minValue.toString()
                        FilterHelper.setColorFilter(
                            binding.txtMinValueMonthlyInsight.background,
                            minColor,
                            FilterHelper.Mode.SRC_IN
                        )
                        // This stores the value as displayed, so for PM/AQI 12.7 is kept as 12.0.
                        // The range colour above, however, was picked from the untruncated server
                        // value.
                        weeklyInsightsMinValue = minValue.toDouble()
                        // When the server omits the date, a fixed timestamp in the same pattern is
                        // parsed instead, so the label still renders.
                        val minDateString = jsonData["minDate"]?.asString ?: "2024-02-08 00:00:00"
                        val minDate = mSimpleDateFormatForDateTime.parse(minDateString) ?: Date()
                        calendar.time = minDate
                        val dayOfMonthMinDate = calendar.get(Calendar.DAY_OF_MONTH)
                        // Calendar.MONTH is zero-based (0 is January), and it is passed to
                        // getMonthForIndex unchanged.
                        val monthInCalendarForMinPeak = calendar.get(Calendar.MONTH)
                        // Builds the label as "On", a space, the ordinal form of the day of the
                        // month, a space, then the month name.
                        val dateStringBuilder = StringBuilder()
                        dateStringBuilder.append("On").append(" ")
                        dateStringBuilder.append(Constants.getNumberWithOrdinal(dayOfMonthMinDate))
                            .append(" ")
                        dateStringBuilder.append(
                            Constants.getMonthForIndex(
                                this@ParameterDetailsActivity,
                                monthInCalendarForMinPeak
                            )
                        )
                        binding.txtMinDateMonthlyInsight.text = dateStringBuilder
                        weeklyInsightsMinDate = dateStringBuilder.toString()

                        //for setting maximum value
                        val maxValueFromServer = jsonData["max"]?.asDouble ?: 0.0
                        val parameterRangeForMax = ParameterRangesHelper.getParameterRangeByValue(
                            maxValueFromServer,
                            mParameterRangesAndSections
                        )
                        val colorForMaxValue =
                            parameterRangeForMax?.color ?: getString(R.string.good_color_hex_value)
                        val color = Color.parseColor(colorForMaxValue)

                        var maxValue: Number = jsonData["max"]?.asDouble ?: 0.0
                        if (maxValue.toDouble() - maxValue.toInt() == 0.0 || Constants.isPMOrAQI(sensorId)
                        ) maxValue = maxValue.toInt()
                        binding.txtMaxValueMonthlyInsight.text = maxValue.toString()
                        FilterHelper.setColorFilter(
                            binding.txtMaxValueMonthlyInsight.background,
                            color,
                            FilterHelper.Mode.SRC_IN
                        )
                        weeklyInsightsMaxValue = maxValue.toDouble()
                        val maxDateString = jsonData["maxDate"]?.asString ?: "2024-02-08 00:00:00"
                        val maxDate = mSimpleDateFormatForDateTime.parse(maxDateString) ?: Date()
                        calendar.time = maxDate
                        val dayOfMonthMaxDate = calendar.get(Calendar.DAY_OF_MONTH)
                        val monthInCalendarForMax = calendar.get(Calendar.MONTH)
                        // The builder is shared with the min date. It is cleared so the max text
                        // does not contain the min text. weeklyInsightsMinDate was already copied
                        // to a String above.
                        dateStringBuilder.clear()
                        dateStringBuilder.append("On").append(" ")
                        dateStringBuilder.append(Constants.getNumberWithOrdinal(dayOfMonthMaxDate))
                            .append(" ")
                        dateStringBuilder.append(
                            Constants.getMonthForIndex(
                                this@ParameterDetailsActivity,
                                monthInCalendarForMax
                            )
                        )
                        binding.txtMaxDateMonthlyInsight.text = dateStringBuilder
                        weeklyInsightsMaxDate = dateStringBuilder.toString()

                        val jsonArray = jsonData["weekdata"].asJsonArray

                        //for setting week data
                        var dayDataArray = ArrayList<DayData>()
                        if (jsonArray != null && !jsonArray.isJsonNull) {
                            // TypeToken keeps the generic element type, which is lost to erasure
                            // at runtime. Without it Gson could not build DayData objects here.
                            val finalDayDataArray = object : TypeToken<ArrayList<DayData?>?>() {}.type
                            dayDataArray = Gson().fromJson(jsonArray, finalDayDataArray)
                        }

                        //converting data into two hours time average data
                        for (dayData in dayDataArray) {
                            val timeListFrom12To2AM = ArrayList<Double?>()
                            val timeListFrom2To4AM = ArrayList<Double?>()
                            val timeListFrom4To6AM = ArrayList<Double?>()
                            val timeListFrom6To8AM = ArrayList<Double?>()
                            val timeListFrom8To10AM = ArrayList<Double?>()
                            val timeListFrom10To12PM = ArrayList<Double?>()
                            val timeListFrom12To14PM = ArrayList<Double?>()
                            val timeListFrom14To16PM = ArrayList<Double?>()
                            val timeListFrom16To18PM = ArrayList<Double?>()
                            val timeListFrom18To20PM = ArrayList<Double?>()
                            val timeListFrom20To22PM = ArrayList<Double?>()
                            val timeListFrom22To24PM = ArrayList<Double?>()

                            // timeArray and averageArray are read as parallel lists, so
                            // averageArray must have at least as many entries as timeArray or the
                            // index lookup throws.
                            dayData.timeArray.forEachIndexed { indexOfTime, time ->
                                val myDate1 = SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss",
                                    Locale.US
                                ).parse(time)
                                val date1 = myDate1 ?: Date()
                                // Reusing the calendar from the min/max section is fine because
                                // both dates have already been read by this point.
                                calendar.time = date1
                                // HOUR_OF_DAY runs 0–23, so the twelve two-hour ranges below cover
                                // every hour once. The parser and the calendar both use the
                                // default time zone, so the hour matches the one written in the
                                // string.
                                val hour = calendar[Calendar.HOUR_OF_DAY]
                                when (hour) {
                                    in 0..1 -> {
                                        timeListFrom12To2AM.add(dayData.averageArray[indexOfTime])
                                    }

                                    in 2..3 -> {
                                        timeListFrom2To4AM.add(dayData.averageArray[indexOfTime])
                                    }

                                    in 4..5 -> {
                                        timeListFrom4To6AM.add(dayData.averageArray[indexOfTime])
                                    }

                                    in 6..7 -> {
                                        timeListFrom6To8AM.add(dayData.averageArray[indexOfTime])
                                    }

                                    in 8..9 -> {
                                        timeListFrom8To10AM.add(dayData.averageArray[indexOfTime])
                                    }

                                    in 10..11 -> {
                                        timeListFrom10To12PM.add(
                                            dayData.averageArray[indexOfTime]
                                        )
                                    }

                                    in 12..13 -> {
                                        timeListFrom12To14PM.add(
                                            dayData.averageArray[indexOfTime]
                                        )
                                    }

                                    in 14..15 -> {
                                        timeListFrom14To16PM.add(
                                            dayData.averageArray[indexOfTime]
                                        )
                                    }

                                    in 16..17 -> {
                                        timeListFrom16To18PM.add(
                                            dayData.averageArray[indexOfTime]
                                        )
                                    }

                                    in 18..19 -> {
                                        timeListFrom18To20PM.add(
                                            dayData.averageArray[indexOfTime]
                                        )
                                    }

                                    in 20..21 -> {
                                        timeListFrom20To22PM.add(
                                            dayData.averageArray[indexOfTime]
                                        )
                                    }

                                    in 22..23 -> {
                                        timeListFrom22To24PM.add(
                                            dayData.averageArray[indexOfTime]
                                        )
                                    }
                                }
                            }

                            var avgListFrom12To2AM: Double? = null
                            var avgListFrom2To4AM: Double? = null
                            var avgListFrom4To6AM: Double? = null
                            var avgListFrom6To8AM: Double? = null
                            var avgListFrom8To10AM: Double? = null
                            var avgListFrom10To12PM: Double? = null
                            var avgListFrom12To14PM: Double? = null
                            var avgListFrom14To16PM: Double? = null
                            var avgListFrom16To18PM: Double? = null
                            var avgListFrom18To20PM: Double? = null
                            var avgListFrom20To22PM: Double? = null
                            var avgListFrom22To24PM: Double? = null

                            // A null reading adds 0 to the sum but still counts in the size, so
                            // [4.0, null] averages to 2.0, not 4.0. An empty slot is skipped,
                            // which avoids dividing by zero and leaves that slot's average null.
                            if (timeListFrom12To2AM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom12To2AM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom12To2AM = sum / timeListFrom12To2AM.size
                            }
                            if (timeListFrom2To4AM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom2To4AM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom2To4AM = sum / timeListFrom2To4AM.size
                            }
                            if (timeListFrom4To6AM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom4To6AM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom4To6AM = sum / timeListFrom4To6AM.size
                            }
                            if (timeListFrom6To8AM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom6To8AM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom6To8AM = sum / timeListFrom6To8AM.size
                            }
                            if (timeListFrom8To10AM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom8To10AM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom8To10AM = sum / timeListFrom8To10AM.size
                            }
                            if (timeListFrom10To12PM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom10To12PM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom10To12PM = sum / timeListFrom10To12PM.size
                            }
                            if (timeListFrom12To14PM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom12To14PM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom12To14PM = sum / timeListFrom12To14PM.size
                            }
                            if (timeListFrom14To16PM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom14To16PM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom14To16PM = sum / timeListFrom14To16PM.size
                            }
                            if (timeListFrom16To18PM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom16To18PM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom16To18PM = sum / timeListFrom16To18PM.size
                            }
                            if (timeListFrom18To20PM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom18To20PM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom18To20PM = sum / timeListFrom18To20PM.size
                            }
                            if (timeListFrom20To22PM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom20To22PM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom20To22PM = sum / timeListFrom20To22PM.size
                            }
                            if (timeListFrom22To24PM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom22To24PM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom22To24PM = sum / timeListFrom22To24PM.size
                            }

                            // Slots are stored from latest to earliest: index 0 holds the 22–24
                            // average and index 11 the 0–2 average. Slots with no readings stay
                            // null, so the list always has exactly 12 entries.
                            val averageArrayList = ArrayList<Double?>()
                            averageArrayList.add(avgListFrom22To24PM)
                            averageArrayList.add(avgListFrom20To22PM)
                            averageArrayList.add(avgListFrom18To20PM)
                            averageArrayList.add(avgListFrom16To18PM)
                            averageArrayList.add(avgListFrom14To16PM)
                            averageArrayList.add(avgListFrom12To14PM)
                            averageArrayList.add(avgListFrom10To12PM)
                            averageArrayList.add(avgListFrom8To10AM)
                            averageArrayList.add(avgListFrom6To8AM)
                            averageArrayList.add(avgListFrom4To6AM)
                            averageArrayList.add(avgListFrom2To4AM)
                            averageArrayList.add(avgListFrom12To2AM)

                            // The raw per-reading averages are replaced in place by the 12 slot
                            // averages, but timeArray is left as it was, so after this loop the
                            // two lists are no longer parallel by index.
                            dayData.averageArray.clear()
                            dayData.averageArray.addAll(averageArrayList)
                        }

                        val timeArray = ArrayList<String>()
                        val averageArray = ArrayList<Double?>()
                        val dummyDayData = DayData(averageArray, timeArray, "")
                        // A placeholder day with empty lists is inserted at position 0, so the
                        // real days start at adapter position 1.
                        dayDataArray.add(0, dummyDayData)
                        val parameter = mCurrentParameter
                        val sensorID = parameter.sensorid
                        binding.recyclerWeekData.adapter = WeekDataAdapter(
                            dayDataArray,
                            sensorID,
                            mParameterRangesAndSections
                        )
                    }
                }
            } else {
                // This logs the error body object itself, not its contents.
                Constants.logErrorWithTag(this::class.java.simpleName, "${response.errorBody()}")
            }
        }
        t?.let { Constants.logErrorWithTag(this::class.java.simpleName, it.message.toString()) }
        // This runs on every path (success, HTTP error, thrown call, or empty data) so the seekbar
        // is refreshed even when the insights fail to load.
        setSeekbar(mDevice)
    }
}
