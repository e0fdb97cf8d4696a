/*
 * Turns a calendar range selection into a custom history query on WeatherStationActivity. The
 * first and last selected days become yyyy-MM-dd bounds, which are stored on the activity and
 * passed with the day count to setRangeDateData. The custom-date button is then given the blue
 * border.
 */
package com.app.devices_screen.activities

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CustomDateSelectListener(private val activity: WeatherStationActivity) : OnSelectDateListener {

    override fun onSelect(calendar: List<Calendar>) {
        // An empty selection does nothing. The first and last list entries are taken as start and
        // end, so a single selected day gives equal bounds and a count of 1.
        if (calendar.isNotEmpty()) {
            val startDate = calendar[0].time
            val endDate = calendar[calendar.size - 1].time
            activity.lifecycleScope.launch {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                activity.mCustomDateStart = sdf.format(startDate)
                activity.mCustomDateEnd = sdf.format(endDate)
                activity.mCurrentDateRangeCount = calendar.size
                // mDevice must already be set, because it is force-unwrapped here.
                activity.setRangeDateData(
                    activity.mDevice!!,
                    sdf.format(startDate),
                    sdf.format(endDate),
                    calendar.size
                    )
                activity.isHistoryCustomDate = true
                val d = ContextCompat.getDrawable(
                    activity,
                    R.drawable.bg_devices_stroke_blue_border
                )
                activity.binding.imgCustomDate.background = d

            }
        }
    }

}
