/*
 * Turns a calendar selection into a custom history range on the expanded chart activity. It
 * formats the first and last selected days, shows them in two labels, stores the day count and
 * loads data for that range. Only after that load returns does it set the custom-date flag and
 * tint the custom-date control's background. Everything it writes lives on the activity
 * (mCustomDateStart, mCustomDateEnd, mCurrentDateCount, isHistoryCustomDate), where
 * reloadRangeDataForListener reads it back to repeat the same query.
 */
package com.app.devices_screen.activities

import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.utils.FilterHelper
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

//Date picker listener to select date for data
class HistoryDatePickerSelectListener(
    private val activity: DeviceHistoryChartExpandedActivity
) : OnSelectDateListener {
    override fun onSelect(calendar: List<Calendar>) {
        // An empty selection leaves all dates, labels and styling unchanged.
        if (calendar.isNotEmpty()) {
            // The first element is taken as the range start with no sorting here, so the order the
            // picker delivers decides which day is the start.
            val startDate = calendar[0].time
            // Last element is the range end; a single pick gives start equal to end.
            val endDate = calendar[calendar.size - 1].time

            // apply lets the activity's members (binding, theme, mDevice and the stored range
            // fields) be used without a prefix inside the coroutine.
            activity.apply {
                // Runs on the activity's lifecycle scope, so the update is cancelled once the
                // activity is destroyed.
                lifecycleScope.launch {
                    //Save start and end date to class variable
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    // Locale.US keeps digits ASCII so "yyyy-MM-dd" strings stay stable.
                    mCustomDateStart = sdf.format(startDate)
                    // Both strings are stored before the labels are set, so the shown text and a
                    // later reload use identical values.
                    mCustomDateEnd = sdf.format(endDate)

                    // Both labels get the same "start to end" text.
                    binding.txtCustomDate.text = "$mCustomDateStart to $mCustomDateEnd"
                    binding.txtDatesRange.text = "$mCustomDateStart to $mCustomDateEnd"
                    // Day count is the number of selected calendar entries, e.g. three for a
                    // three-day range.
                    mCurrentDateCount = calendar.size

                    //Call setter function
                    setRangeDateData(
                        mDevice,
                        sdf.format(startDate),
                        sdf.format(endDate),
                        calendar.size
                    )

                    // Set after the data load returns, so it stays false if loading throws.
                    isHistoryCustomDate = true
                    val backgroundCustomDrawable =
                        ContextCompat.getDrawable(activity, R.drawable.bg_less_rounded_corners)
                    val typedValue = TypedValue()
                    // Resolves a theme attribute, so the tint follows the current theme.
                    theme.resolveAttribute(
                        R.attr.bgDeviceIconReducedOpacity,
                        typedValue,
                        true
                    )
                    // Because resolveAttribute was called with resolveRefs true, data holds the
                    // resolved colour that is then used as the tint.
                    val color = typedValue.data
                    FilterHelper.setColorFilter(
                        backgroundCustomDrawable,
                        color, FilterHelper.Mode.SRC_IN
                    )
                    // The background is replaced last, so the control changes its look only after
                    // the range data has loaded.
                    binding.llCustomDate.background =
                        backgroundCustomDrawable
                }
            }
        }
    }
}
