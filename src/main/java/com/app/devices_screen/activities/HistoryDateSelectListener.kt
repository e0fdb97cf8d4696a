/*
 * Handles a date range picked in the history calendar. The first and last selected entries become
 * the range bounds, formatted as yyyy-MM-dd in the US locale. Inside the activity's lifecycle
 * coroutine, it stores the bounds and the entry count on the activity and asks the activity to
 * load that range for the current device. It then marks the history as custom-dated and gives the
 * calendar icon a blue border.
 */
package com.app.devices_screen.activities

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class HistoryDateSelectListener(private val activity: DeviceDetailsActivity) : OnSelectDateListener {

    override fun onSelect(calendar: List<Calendar>) {
        // An empty selection changes nothing.
        if (calendar.isNotEmpty()) {
            val startDate = calendar[0].time
            val endDate = calendar[calendar.size - 1].time
            activity.lifecycleScope.launch {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                activity.apply {
                    mCustomDateStart = simpleDateFormat.format(startDate)
                    mCustomDateEnd = simpleDateFormat.format(endDate)
                    // This is the number of selected entries; seven Calendar entries give 7.
                    mCurrentDateRangeCount = calendar.size
                    setRangeDateData(
                        mDevice,
                        simpleDateFormat.format(startDate),
                        simpleDateFormat.format(endDate),
                        calendar.size
                    )
                    isHistoryCustomDate = true
                    val icon = ContextCompat.getDrawable(
                        this,
                        R.drawable.bg_devices_stroke_blue_border
                    )
                    binding.imgCalendar.background = icon
                }
            }
        }
    }
}
