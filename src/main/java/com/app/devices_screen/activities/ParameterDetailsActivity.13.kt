package com.app.devices_screen.activities

import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ActivityParameterDetailsBinding
import com.app.devices_screen.adapters.MonthlyInsightsDropdownAdapter
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.MonthlyInsightMonthYear
import com.app.devices_screen.model.Parameter
import com.app.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ParameterDetailsActivity : Hilt_ParameterDetailsActivity() {

    private lateinit var binding: ActivityParameterDetailsBinding
    /**
     * Locale.US keeps digits and separators fixed whatever the device locale is.
     */
    private var mSimpleDateFormatForDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    lateinit var mCurrentParameter: Parameter

    lateinit var mDevice: Device

    /**
     * Must be set before showMonthDropdown; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFirstDataDate: String

    /**
     * Shows a popup under the month selector listing every month from the first data date up to
     * the current month.
     */
    private fun showMonthDropdown() {
        val inflater = layoutInflater
        val popupView = inflater.inflate(R.layout.dropdown_month_monthly_insights, null)

        val width = binding.llSelectMonthMonthlyInsights.measuredWidth
        // Sizes the popup to five rows of the anchor's height. Both sizes are 0 if the anchor has
        // not been measured yet.
        val height = binding.llSelectMonthMonthlyInsights.measuredHeight * 5

        val popupWindow = PopupWindow(
            popupView,
            width,  // width
            height, // height
        )

        popupWindow.run {
            isOutsideTouchable = true
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this@ParameterDetailsActivity,
                    R.drawable.bg_rounded_corners,
                )
            )
            showAsDropDown(binding.llSelectMonthMonthlyInsights)
        }

        val txtHeader = popupView.findViewById<TextView>(R.id.txt_header)
        val recyclerMonth = popupView.findViewById<RecyclerView>(R.id.recycler_month)

        recyclerMonth.layoutManager = LinearLayoutManager(this)

        val firstDateCalendar = Calendar.getInstance()
        // Must match the "yyyy-MM-dd HH:mm:ss" pattern. Unparseable text throws ParseException; a
        // null result falls back to now, leaving only current-year months.
        firstDateCalendar.time = mSimpleDateFormatForDateTime.parse(mFirstDataDate) ?: Date()

        val listOfMonths = ArrayList<MonthlyInsightMonthYear>()

        val firstDateYr = firstDateCalendar.get(Calendar.YEAR)
        val firstDateMonth = firstDateCalendar.get(Calendar.MONTH)

        val calendar = Calendar.getInstance()
        val currYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH)

        // Builds the list newest first: a year header, then that year's months in descending
        // order. With data starting in month index 2 two years back and the current month index 4,
        // this gives 5 + 12 + 10 months under three headers.
        for (year in currYear downTo firstDateYr) {

            if (year == firstDateYr) {
                // month = -1 marks a year header row rather than a month.
                listOfMonths.add(
                    MonthlyInsightMonthYear(
                        monthYear = year.toString(),
                        isYear = true,
                        year = year,
                        month = -1
                    )
                )

                // Calendar.MONTH is 0-based, so 11 is the last month of the year and
                // firstDateMonth is the first month with data.
                for (i in 11 downTo firstDateMonth) {
                    val month = Constants.getMonthForIndex(context = this, monthIndex = i)
                    listOfMonths.add(
                        MonthlyInsightMonthYear(
                            monthYear = month,
                            isYear = false,
                            year = year,
                            month = i
                        )
                    )
                }
            } else if (year == currYear) {
                listOfMonths.add(
                    MonthlyInsightMonthYear(
                        monthYear = year.toString(),
                        isYear = true,
                        year = year,
                        month = -1
                    )
                )

                for (i in currentMonth downTo 0) {
                    val month = Constants.getMonthForIndex(context = this, monthIndex = i)
                    listOfMonths.add(
                        MonthlyInsightMonthYear(
                            monthYear = month,
                            isYear = false,
                            year = year,
                            month = i
                        )
                    )
                }
            } else {
                listOfMonths.add(
                    MonthlyInsightMonthYear(
                        monthYear = year.toString(),
                        isYear = true,
                        year = year,
                        month = -1
                    )
                )

                for (i in 11 downTo 0) {
                    val month = Constants.getMonthForIndex(context = this, monthIndex = i)
                    listOfMonths.add(
                        MonthlyInsightMonthYear(
                            monthYear = month,
                            isYear = false,
                            year = year,
                            month = i
                        )
                    )
                }
            }

        }

        val adapterMonth = MonthlyInsightsDropdownAdapter(
            listOfMonths,
            this,
            mDevice,
            popupWindow
        )

        recyclerMonth.adapter = adapterMonth

        /**
         * On scroll, set header of current year displayed
         * */
        recyclerMonth.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager?

                if (mLayoutManager != null) {
                    // Walks back from the first visible row to the nearest year header; it stops
                    // after two month rows or below position 0. Rows that are not laid out give
                    // null and are skipped.
                    var firstPos = mLayoutManager.findFirstVisibleItemPosition()

                    var monthsFound = 0
                    while (true) {
                        val viewHolder = recyclerView.findViewHolderForAdapterPosition(firstPos)

                        if (viewHolder is MonthlyInsightsDropdownAdapter.ViewHolderHeaderYear) {
                            updateYearHeaderMtd(viewHolder)
                            break
                        } else if (viewHolder is MonthlyInsightsDropdownAdapter.ViewHolderMonth) {
                            if (++monthsFound == 2) {
                                break
                            }
                        }

                        if (--firstPos < 0) {
                            break
                        }
                    }
                }
            }

            private fun updateYearHeaderMtd(viewHolderHeaderYear: MonthlyInsightsDropdownAdapter.ViewHolderHeaderYear) {
                viewHolderHeaderYear.monthYear?.let {
                    // Assigns only on change, since this runs on every scroll event.
                    if (txtHeader.text != it) {
                        txtHeader.text = it
                    }
                }
            }
        })
    }

    /**
     * This method sets up the horizontal week list and loads the week data for today
     * */
    private fun setWeeklyData(device: Device) {
        val linearLayoutManager = LinearLayoutManager(this@ParameterDetailsActivity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerWeekData.layoutManager = linearLayoutManager

        val currentDate = Date()
        // Locale.US keeps this date string in ASCII yyyy-MM-dd for the week request.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val strCurrentDate = dateFormat.format(currentDate)

        /**
         * Load the week data
         * **/
        lifecycleScope.launch {
            // lifecycleScope cancels this load when the activity is destroyed.
            getWeeksData(device.serialNo, mCurrentParameter, strCurrentDate)
        }
    }

}
