/*
 * Turns a calendar selection into a custom history range on the activity. It stores the formatted
 * bounds and day count, reloads data for that range, and marks the custom-date button as active,
 * all inside the activity's lifecycle scope.
 */
package com.app.devices_screen.activities

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.app.R
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.launch

class ParameterDetailsDatePickerListener(private val activity: ParameterDetailsActivity) : OnSelectDateListener {
    override fun onSelect(calendar: List<Calendar>) {

        // An empty selection changes nothing.
        if (calendar.isNotEmpty()) {
            val startDate = calendar[0].time
            // The first and last entries are the range bounds; with a single selected day, start
            // and end are the same.
            val endDate = calendar[calendar.size - 1].time

            activity.lifecycleScope.launch {
                // A fixed US locale keeps the year-month-day strings in ASCII digits whatever the
                // device language is.
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                activity.mCustomDateStart = sdf.format(startDate)
                activity.mCustomDateEnd = sdf.format(endDate)
                // The count is the number of selected days; picking seven days gives 7.
                activity.mCurrentDateRangeCount = calendar.size
                activity.setRangeDateData(activity.mDevice, sdf.format(startDate), sdf.format(endDate), calendar.size)
                activity.isHistoryCustomDate = true

                // The blue border shows that a custom range is active.
                val d: Drawable? = ContextCompat.getDrawable(activity, R.drawable.bg_devices_stroke_blue_border)
                activity.binding.imgCustomDate.background = d
            }
        }

    }

}
