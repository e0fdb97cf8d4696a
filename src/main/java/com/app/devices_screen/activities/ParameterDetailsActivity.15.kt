package com.app.devices_screen.activities

import android.graphics.Color
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.app.R
import com.app.databinding.ActivityParameterDetailsBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.InsightsNumberOfDaysAdapter
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.MonthData
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants.getAuthTokenString()
import com.app.utils.Constants.getColorForValue
import com.app.utils.Constants.getMonthForIndex
import com.app.utils.Constants.getNumberWithOrdinal
import com.app.utils.Constants.getRangeForValue
import com.app.utils.Constants.logErrorWithTag
import com.app.utils.FilterHelper.Mode.SRC_IN
import com.app.utils.FilterHelper.setColorFilter
import com.app.utils.ParameterRangesHelper.getParameterRangeByValue
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import retrofit2.Response
import kotlin.text.clear

@AndroidEntryPoint
class ParameterDetailsActivity : AppCompatActivity() {
    lateinit var binding: ActivityParameterDetailsBinding
    /**
     * SimpleDateFormat keeps parse state, so this shared instance is not for concurrent use.
     */
    private var mSimpleDateFormatForDateTime =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    /**
     * These hold the min and max as displayed by getMonthlyInsights, including the month-list
     * fallback.
     */
    private var insightsMinValue = 0.0
    private var insightsMaxValue = 0.0
    /**
     * These hold the date labels built from "On", the day ordinal and the month name.
     */
    private var insightsMaxDate = ""
    private var insightsMinDate = ""


    /**
     * This must be set before getMonthlyInsights runs. Otherwise the access inside runCatching
     * throws, and onFailure hides the card.
     */
    lateinit var mViewModel: DevicesViewModel
    /**
     * This must be set before getMonthlyInsights runs, which overwrites the count of each of its
     * ranges.
     */
    private lateinit var mParameterRangesAndSections: ParameterRangesAndSections

    // Loads the monthly insights for a device and sensor, and fills the month labels,
    // the min and max values with their dates, the day-count grid and the seekbar.
    suspend fun getMonthlyInsights(
        mSelectedDevice: Device,
        mSelectedSensorId: Int,
        selectedDateString: String,
    ) {
        // This placeholder keeps the variable non-null. When the call throws, onFailure runs and
        // the placeholder is never read.
        var monthlyInsightsResponse = Response.success(JsonObject())
        // Only the network call runs inside runCatching. An exception thrown while parsing in
        // onSuccess does not reach onFailure and leaves this function.
        kotlin.runCatching {
            monthlyInsightsResponse = mViewModel.getDeviceMonthlyInsights(
                "https://api.example/api/v1/GetDeviceMonthlyInsights", authTokenString, mSelectedDevice.serialNo,
                mSelectedSensorId, selectedDateString
            )
        }.onSuccess {
            if (monthlyInsightsResponse.isSuccessful) {
                val response = monthlyInsightsResponse.body()
                // A null or JSON-null body leaves the card's visibility as it was, and only the
                // log below runs.
                if (response != null && !response.isJsonNull)
                    run {
                        val data = if (response.get("data").isJsonObject)
                            response.get("data").asJsonObject
                        else
                            null
                        // The card is hidden when "data" holds no JSON object.
                        if (data == null || data.isJsonNull) {
                            binding.cardWeeklyMonthly.visibility = GONE

                        } else {
                            val selectedDate = SimpleDateFormat(
                                "yyyy-MM-dd", Locale.US
                            ).parse(selectedDateString) ?: Date()
                            val calendarTemp = Calendar.getInstance()
                            calendarTemp.time = selectedDate
                            // Calendar.MONTH is zero-based, with January as 0. That index is used
                            // by getMonthForIndex and by every month comparison here.
                            val requiredMonth: Int = calendarTemp.get(Calendar.MONTH)
                            val requiredYear: Int = calendarTemp.get(Calendar.YEAR)
                            val monthName = getMonthForIndex(this, requiredMonth)
                            val txtMonthStringBuilder = StringBuilder().append(monthName).append(":")
                            binding.txtMonthOfValue.text = txtMonthStringBuilder
                            binding.txtMonthDropdown.text = "$monthName, $requiredYear"
                            binding.txtMonth.text = monthName
                            // "MonthData" must be a JSON array. Anything else throws outside
                            // runCatching.
                            val monthDataJson = data.get("MonthData").asJsonArray
                            val listType = object : TypeToken<List<MonthData?>?>() {}.type
                            var monthDataList: List<MonthData> = Gson().fromJson(
                                monthDataJson, listType
                            )
                            // This is a reversed view. dateObjectE below takes its last element,
                            // which is the first kept entry of the server array.
                            monthDataList = monthDataList.asReversed()
                            // Keeps only entries in the requested month. The year is not compared,
                            // so the same month of another year passes too.
                            monthDataList = monthDataList.filter { monthData ->
                                val calendar = Calendar.getInstance()
                                calendar.time =
                                    (mSimpleDateFormatForDateTime.parse(monthData.date)
                                        ?: Date())

                                val monthFromData = calendar.get(Calendar.MONTH)
                                requiredMonth == monthFromData
                            }
                            // Values are Double, so an empty month gives 0.0 / 0, which is NaN,
                            // not an exception. For example, 2.0, 3.0 and 7.0 give 12.0 / 3 = 4.0,
                            // shown as "4".
                            val average =
                                monthDataList.sumOf { monthData -> monthData.value } / monthDataList.size
                            binding.txtMonthAverageValue.text =
                                DecimalFormat("##.###").format(average)
                            getRangeForValue(
                                average, mParameterRangesAndSections
                            )?.let {
                                binding.txtMonthAverageValue.setTextColor(Color.parseColor(it.color))
                            }


                            // The ranges list lives in the shared field, so counts are zeroed
                            // first. Otherwise each call would add onto the previous month's
                            // tallies.
                            mParameterRangesAndSections.ranges.forEach { range ->
                                range.count = 0
                            }
                            monthDataList.forEach { monthData ->
                                val value = monthData.value
                                // The first range whose bounds, both inclusive, hold the value
                                // gets the count. A value on a shared boundary counts once, and a
                                // value outside every range counts nowhere.
                                for (item in mParameterRangesAndSections.ranges) {
                                    if (value >= item.min && value <= item.max) {
                                        item.count = item.count + 1
                                        break
                                    }
                                }
                            }

                            // Two columns. The adapter receives the same list whose counts were
                            // just computed.
                            binding.recyclerNoOfDays.layoutManager =
                                GridLayoutManager(this, 2)
                            binding.recyclerNoOfDays.adapter = InsightsNumberOfDaysAdapter(
                                mParameterRangesAndSections.ranges
                            )
                            var minParameterRange = getParameterRangeByValue(
                                data.get("min")?.asDouble ?: 0.0,
                                mParameterRangesAndSections
                            )

                            // Falls back to the good-color string resource when no range holds the
                            // value.
                            var color = Color.parseColor(
                                minParameterRange?.color ?: getString(R.string.good_color_hex_value)
                            )

                            var minValue = data.get("min")?.asDouble ?: 0.0
                            // A fractional value shows up to two decimals and a whole one as an
                            // integer, so 12.0 shows "12" and 3.456 shows "3.46".
                            binding.txtMinValueMonthlyInsight.text =
                                if (minValue > minValue.toInt()) DecimalFormat("##.##".trimIndent()).format(
                                    minValue
                                ) else minValue.toInt().toString()

                            setColorFilter(
                                binding.txtMinValueMonthlyInsight.background,
                                color, SRC_IN
                            )
                            insightsMinValue = minValue


                            var minDate = mSimpleDateFormatForDateTime.parse(
                                data.get("minDate").asString
                            ) ?: Date()
                            calendarTemp.time = minDate
                            var dayOfMonth = calendarTemp.get(Calendar.DAY_OF_MONTH)
                            var minimumDateMonth = calendarTemp.get(Calendar.MONTH)
                            // If the server's minDate lies in another month than the one
                            // requested, the lowest value of this month's list and its date are
                            // shown instead. With an empty list, the server's min and date stay.
                            if (minimumDateMonth != requiredMonth) {
                                // sortedBy is stable and ascending, so the first entry is the
                                // lowest value, and the earliest in list order among equal ones.
                                val filteredData = monthDataList.sortedBy { it.value }
                                if (filteredData.isNotEmpty()) {
                                    val previousDateData = filteredData[0]
                                    minDate = mSimpleDateFormatForDateTime.parse(
                                        previousDateData.date
                                    ) ?: Date()
                                    calendarTemp.time = minDate
                                    dayOfMonth = calendarTemp.get(Calendar.DAY_OF_MONTH)
                                    minimumDateMonth = calendarTemp.get(Calendar.MONTH)
                                    val minValue = previousDateData.value
                                    binding.txtMinValueMonthlyInsight.text =
                                        if (minValue > minValue.toInt()) DecimalFormat("##.##".trimIndent()).format(
                                            minValue
                                        ) else minValue.toInt().toString()

                                    minParameterRange = getParameterRangeByValue(
                                        minValue,
                                        mParameterRangesAndSections
                                    )

                                    color = Color.parseColor(
                                        minParameterRange?.color
                                            ?: getString(R.string.good_color_hex_value)
                                    )

                                    setColorFilter(
                                        binding.txtMinValueMonthlyInsight.background,
                                        color, SRC_IN
                                    )
                                    insightsMinValue = minValue
                                }


                            }
                            txtMonthStringBuilder.clear()
                            txtMonthStringBuilder.append("On").append(" ").append(
                                getNumberWithOrdinal(dayOfMonth)
                            ).append(" ").append(getMonthForIndex(this, minimumDateMonth))


                            binding.txtMinDateMonthlyInsight.text =
                                txtMonthStringBuilder

                            insightsMinDate = txtMonthStringBuilder.toString()

                            // The same variable is reused for the range of the max value.
                            minParameterRange = getParameterRangeByValue(
                                data.get("max")?.asDouble ?: 0.0,
                                mParameterRangesAndSections
                            )

                            color = Color.parseColor(
                                minParameterRange?.color ?: getString(R.string.good_color_hex_value)
                            )

                            var maxValue = data.get("max")?.asDouble ?: 0.0
                            binding.txtMaxValueMonthlyInsight.text =
                                if (maxValue > maxValue.toInt()) DecimalFormat("##.##".trimIndent()).format(
                                    maxValue
                                ) else maxValue.toInt().toString()

                            setColorFilter(
                                binding.txtMaxValueMonthlyInsight.background,
                                color, SRC_IN
                            )

                            insightsMaxValue = maxValue


                            var maxDate = mSimpleDateFormatForDateTime.parse(
                                data.get("maxDate").asString
                            ) ?: Date()
                            calendarTemp.time = maxDate
                            var dayOfWeek: Int = calendarTemp.get(Calendar.DAY_OF_MONTH)
                            var maxDateMonth = calendarTemp.get(Calendar.MONTH)
                            // This is the same fallback as for the minimum, using the highest
                            // value of this month's list.
                            if (maxDateMonth != requiredMonth) {
                                val filteredData = monthDataList.sortedBy { it.value }
                                if (filteredData.isNotEmpty()) {
                                    // The last entry of the ascending sort is the highest value.
                                    // Among equal highs, the last in list order wins.
                                    val previousDateData = filteredData[filteredData.size - 1]
                                    maxDate = mSimpleDateFormatForDateTime.parse(
                                        previousDateData.date
                                    ) ?: Date()
                                    calendarTemp.time = maxDate
                                    dayOfWeek = calendarTemp.get(Calendar.DAY_OF_MONTH)
                                    maxDateMonth = calendarTemp.get(Calendar.MONTH)
                                    val maxValue = previousDateData.value
                                    binding.txtMaxValueMonthlyInsight.text =
                                        if (maxValue > maxValue.toInt()) DecimalFormat("##.##".trimIndent()).format(
                                            maxValue
                                        ) else maxValue.toInt().toString()

                                    minParameterRange = getParameterRangeByValue(
                                        maxValue,
                                        mParameterRangesAndSections
                                    )

                                    color = Color.parseColor(
                                        minParameterRange?.color
                                            ?: getString(R.string.good_color_hex_value)
                                    )

                                    setColorFilter(
                                        binding.txtMaxValueMonthlyInsight.background,
                                        color, SRC_IN
                                    )
                                    insightsMaxValue = maxValue
                                }

                            }
                            txtMonthStringBuilder.clear()
                            txtMonthStringBuilder.append("On").append(" ").append(
                                getNumberWithOrdinal(dayOfWeek)
                            ).append(" ").append(getMonthForIndex(this, maxDateMonth))


                            binding.txtMaxDateMonthlyInsight.text =
                                txtMonthStringBuilder
                            insightsMaxDate = txtMonthStringBuilder.toString()


                            val mColors = ArrayList<Int>()
                            val insightsValuesList = ArrayList<MonthData>()
                            val calendar = Calendar.getInstance()
                            // Start from the first day so a shorter month doesn't roll over
                            calendar[Calendar.DAY_OF_MONTH] = 1
                            calendar[Calendar.MONTH] = requiredMonth
                            calendar[Calendar.YEAR] = requiredYear
                            // This is the number of days in the requested month, for example 28 or
                            // 29 for February and 31 for March. getActualMinimum below gives 1.
                            val maxLoopForColor = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                            for (index in calendar.getActualMinimum(Calendar.DAY_OF_MONTH)..maxLoopForColor) {
                                mColors.add(0)
                                // getInstance keeps the current time of day, so placeholder dates
                                // carry it. Days without a reading keep value -1.0 and color 0.
                                val tempCalendar = Calendar.getInstance()
                                tempCalendar[Calendar.MONTH] = requiredMonth
                                tempCalendar[Calendar.YEAR] = requiredYear
                                tempCalendar[Calendar.DAY_OF_MONTH] = index
                                val dateString = mSimpleDateFormatForDateTime.format(tempCalendar.time)
                                insightsValuesList.add(
                                    MonthData(dateString, -1.0)
                                )
                                // Entries match a slot by day of month only. When two entries
                                // share a day, the later one in the list wins.
                                for (item in monthDataList) {
                                    val c = Calendar.getInstance()
                                    c.time =
                                        mSimpleDateFormatForDateTime.parse(item.date) ?: Date()
                                    if (index == c[Calendar.DAY_OF_MONTH]) {
                                        val value = item.value
                                        // Day 1 goes to slot 0, so both lists hold one slot per
                                        // calendar day, for example 31 for a 31-day month.
                                        mColors[index - 1] = getColorForValue(
                                            value, mParameterRangesAndSections
                                        )
                                        insightsValuesList[index - 1] = item
                                    }
                                }
                            }
                            // With no entries, the current moment is passed.
                            val dateObjectE =
                                if (monthDataList.isNotEmpty()) mSimpleDateFormatForDateTime.parse(
                                    monthDataList[monthDataList.size - 1].date
                                ) ?: Date() else Date()

                            setDataInSeekbar(
                                mColors,
                                insightsValuesList,
                                requiredMonth,
                                requiredYear,
                                dateObjectE
                            )

                            binding.txtValueMonthlyInsightsParamName.text =
                                mParameterRangesAndSections.unit


                            // The card is shown only after every field above is filled.
                            binding.cardWeeklyMonthly.visibility = VISIBLE
                        }
                    }
                // The body is logged for every successful response, with or without data.
                logErrorWithTag("Insights", monthlyInsightsResponse.body().toString())
            } else {
                logErrorWithTag(
                    this::class.java.simpleName, monthlyInsightsResponse.errorBody().toString()
                )
                binding.cardWeeklyMonthly.visibility = GONE


            }
        }.onFailure { ignore ->
            logErrorWithTag(
                this::class.java.simpleName, ignore.message.toString()
            )
            binding.cardWeeklyMonthly.visibility = GONE

        }
    }


}
