package com.app.devices_screen.activities

import androidx.core.content.ContextCompat
import com.app.R
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Stores a picked date range on the activity and reloads the two-axis chart for it.
 */
class DatePickerBuilderSelectListener(private val activity: DeviceTwoAxisChartExpandedActivity): OnSelectDateListener
{
    override fun onSelect(calendar: List<Calendar>)
    {
        // Only handle a non-empty selection
        if (calendar.isNotEmpty())
        {
            // First and last selected days
            val start_date = calendar[0].time
            // The selection is taken as ordered, so the last element is the end day and size is
            // the day count.
            val end_date = calendar[calendar.size - 1].time

            // Dates are formatted as yyyy-MM-dd
            val data_format = SimpleDateFormat ("yyyy-MM-dd", Locale.US)

            // The range fields are set before loading, so they already match when the load runs.
            with (activity)
            {
                // Store the selected range on the activity
                mCustomDateStartTwoAxis = data_format.format (start_date)
                mCustomDateEndTwoAxis = data_format.format (end_date)
                // A three-day pick gives 3 here, so both ends are counted.
                mCurrentRangeDateCountTwoAxis = calendar.size

                // Load data for the selected date range
                loadRangeDateDataTwoAxis (

                    startDate = data_format.format (start_date),
                    endDate = data_format.format (end_date),
                    rangeDateCount = calendar.size
                )
                // Set Flag indicating if user selected a custom date range
                isTwoAxisCustomDate = true

                // Show custom range date button blue border
                binding.imgCustomDate.background = ContextCompat.getDrawable(activity, R.drawable.bg_devices_stroke_blue_border)
            }
        }
    }

}
