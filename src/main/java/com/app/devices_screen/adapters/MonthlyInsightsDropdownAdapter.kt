/*
 * Drives a popup dropdown that mixes year header rows with selectable month rows. getItemViewType
 * maps isYear to 0 and every other row to 1, and onCreateViewHolder and onBindViewHolder branch on
 * those same codes. Tapping a month turns it into a yyyy-MM-dd date, which is today's day for the
 * current month and the month's last day otherwise. The host activity, reached through a weak
 * reference at click time, is either DeviceDetailsActivity or ParameterDetailsActivity. Its
 * getMonthlyInsights is launched in its lifecycleScope with that date, and then the popup is
 * dismissed.
 */
package com.app.devices_screen.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.app.databinding.ItemMonthlyInsightDropdownMonthBinding
import com.app.databinding.ItemMonthlyInsightsDropdownBinding
import com.app.devices_screen.activities.DeviceDetailsActivity
import com.app.devices_screen.activities.ParameterDetailsActivity
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.MonthlyInsightMonthYear

import kotlinx.coroutines.launch

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MonthlyInsightsDropdownAdapter (
    var dataset: ArrayList<MonthlyInsightMonthYear>,
    val activity: Activity,
    val device: Device,
    val popupWindow: PopupWindow,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at click time; if get() returns null, neither host branch matches and the click only
     * dismisses the popup.
     */
    private val activityRef =
        WeakReference(activity)

    inner class YearViewHolder(val binding: ItemMonthlyInsightsDropdownBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MonthViewHolder(val binding: ItemMonthlyInsightDropdownMonthBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 0 is the year code from getItemViewType; any other value gets the month layout.
        return if (viewType == 0) {
            YearViewHolder(
                ItemMonthlyInsightsDropdownBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            MonthViewHolder(
                ItemMonthlyInsightDropdownMonthBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val monthlyInsightMonthYearModel = dataset[position]
        // Uses the same type code as onCreateViewHolder, so each cast matches the holder created
        // for that position.
        if (getItemViewType(position) == 0) {
            //Year
            val binding: ItemMonthlyInsightsDropdownBinding = (holder as YearViewHolder).binding
            binding.txtYear.text = monthlyInsightMonthYearModel.monthOrYearDisplayValue
        } else {
            //Month
            val binding: ItemMonthlyInsightDropdownMonthBinding =
                (holder as MonthViewHolder).binding
            binding.txtMonth.text = monthlyInsightMonthYearModel.monthOrYearDisplayValue
            // The listener captures this row's model at bind time, and the date is computed only
            // when the row is tapped.
            binding.clContainer.setOnClickListener {
                val month: Int = monthlyInsightMonthYearModel.month
                val year: Int = monthlyInsightMonthYearModel.year
                // Starts from the current moment; only the day, month and year are changed below.
                val calendar = Calendar.getInstance()
                // Start from day 1 so a shorter target month does not roll over
                calendar[Calendar.DAY_OF_MONTH] = 1
                // month is used as a Calendar month, which counts from 0 for January.
                calendar[Calendar.MONTH] = month
                calendar[Calendar.YEAR] = year
                val calendarSysDateTime = Calendar.getInstance()
                // For the current month and year, the day becomes today's day; any other month
                // gets its last day, e.g. 29 for February in a leap year.
                if (calendar.get(Calendar.MONTH) == calendarSysDateTime.get(Calendar.MONTH) &&
                    calendar.get(Calendar.YEAR) == calendarSysDateTime.get(Calendar.YEAR)
                ) {
                    calendar[Calendar.DAY_OF_MONTH] =
                        calendarSysDateTime.get(Calendar.DAY_OF_MONTH)
                } else {
                    calendar[Calendar.DAY_OF_MONTH] =
                        calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                }
                // Locale.US keeps the digits ASCII whatever the device locale is.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val dateTime = simpleDateFormat.format(calendar.time)
                // Each host type is checked separately, and the load runs in that activity's
                // lifecycleScope, so it is cancelled when the activity is destroyed.
                if (activityRef.get() is DeviceDetailsActivity) {
                    val deviceDetailsActivity: DeviceDetailsActivity =
                        activityRef.get() as DeviceDetailsActivity
                    deviceDetailsActivity.lifecycleScope.launch {
                        deviceDetailsActivity.getMonthlyInsights(
                            device,
                            if (deviceDetailsActivity.mIsOdorMonitor) 90 else 1,
                            dateTime
                        )
                    }
                } else if (activityRef.get() is ParameterDetailsActivity) {
                    val parameterDetailsActivity: ParameterDetailsActivity =
                        activityRef.get() as ParameterDetailsActivity
                    parameterDetailsActivity.lifecycleScope.launch {
                        parameterDetailsActivity.getMonthlyInsights(
                            device,
                            parameterDetailsActivity.mCurrentParameter.sensorid,
                            dateTime
                        )
                    }
                }
                // Runs right after the launch, whether or not a host activity matched; the
                // insights load continues asynchronously.
                popupWindow.dismiss()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // isYear rows become type 0, and all others become type 1.
        return if (dataset[position].isYear) 0 else 1
    }

    override fun getItemCount(): Int {
        return dataset.size
    }
}
