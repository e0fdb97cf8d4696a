/*
 * Responds to a date selection in the calendar picker by redrawing the expanded comparison chart
 * for the chosen days. It also swaps the value legend for date legends. The dates are stored in
 * isCustomDate and mCustomDates, so updateChart later redraws with the same custom range.
 */
package com.app.devices_screen.activities

import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.app.R
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.app.utils.Constants
import com.app.utils.FilterHelper

import java.util.ArrayList
import java.util.Calendar

import kotlinx.coroutines.launch

/**
 * Implementing java.util.Calendar-based date selection
 */
class DatePickerSelectListener(private val activity: DeviceComparisonChartExpandedActivity) :
    OnSelectDateListener {

    override fun onSelect(calendar: List<Calendar>) {
        // Running in the activity's lifecycleScope lets the suspend chart call run from this
        // non-suspend callback, and ties the work to the activity's lifecycle.
        activity.lifecycleScope.launch {
            Constants.logErrorWithTag("Calendar list", calendar.size.toString())
            // This mutable copy is the single list used for drawing, for the legends and as the
            // stored mCustomDates.
            val calendarsMList = ArrayList<Calendar>()
            calendar.forEach {
                calendarsMList.add(it)
            }

            activity.setLineChartWithCustomDates(calendarsMList)

            activity.binding.imgSelectorLegend1.visibility = View.GONE
            activity.binding.imgSelectorLegend2.visibility = View.GONE
            activity.binding.imgSelectorLegend3.visibility = View.GONE
            activity.binding.txtValueComparison.visibility = View.GONE
            activity.binding.llDateLegend.visibility = View.VISIBLE // make date legends visible

            activity.setDateLegendsAccordingToDatesSelected(calendarsMList) // Set date legends according to selected dates

            // Remember the selected custom dates
            activity.isCustomDate = true
            activity.mCustomDates = calendarsMList


            // Tinting the background with the reduced-opacity color
            val drawable =
                ContextCompat.getDrawable(activity, R.drawable.bg_less_rounded_corners)
            val typedValue2 = TypedValue()
            // Passing true resolves references, so data ends up holding the themed colour that
            // tints the background.
            activity.theme.resolveAttribute(R.attr.bgDeviceIconReducedOpacity, typedValue2, true)
            val colorReducedOpacity = typedValue2.data
            FilterHelper.setColorFilter(
                drawable,
                colorReducedOpacity,
                FilterHelper.Mode.SRC_IN
            )
            activity.binding.llCustomDate.background = drawable
        }
    }
}
