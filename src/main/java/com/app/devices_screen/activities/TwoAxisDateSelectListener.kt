/*
 * Handles a date range picked for the two-axis chart. The first and last selected entries become
 * the range bounds, formatted as yyyy-MM-dd in the US locale. It stores the bounds and the entry
 * count on the activity and loads data for that range. It then sets the two-axis custom-date flag
 * and gives the two-axis date icon a blue border, all on the calling thread with no coroutine.
 */
package com.app.devices_screen.activities

import androidx.core.content.ContextCompat
import com.app.R
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TwoAxisDateSelectListener(private val activity: DeviceDetailsActivity) : OnSelectDateListener {

    override fun onSelect(calendar: List<Calendar>) {
        // An empty selection leaves the activity untouched.
        if (calendar.isNotEmpty()) {
            val startDate = calendar[0].time
            val endDate = calendar[calendar.size - 1].time
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            activity.apply {
                mCustomDateStartTwoAxis = simpleDateFormat.format(startDate)
                mCustomDateEndTwoAxis = simpleDateFormat.format(endDate)
                mCurrentDateRangeCountTwoAxis = calendar.size
                loadRangeDateDataTwoAxis(
                    simpleDateFormat.format(startDate),
                    simpleDateFormat.format(endDate),
                    calendar.size
                )
                isTwoAxisCustomDate = true
                val icon = ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_devices_stroke_blue_border
                )
                binding.imgCustomDate2Axis.background = icon
            }
        }
    }
}
