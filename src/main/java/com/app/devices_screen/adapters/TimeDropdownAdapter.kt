/*
 * Lists time ranges in a popup dropdown, where each Int in dataset is an index into the
 * timeSelectionList string array that supplies the label. Picking an entry writes the index into
 * the chart-time fields of a DeviceComparisonChartExpandedActivity. It also updates that
 * activity's dropdown text and legend selectors, rebuilds the chart inside the activity's
 * lifecycleScope, and closes the popup. mContext is set in onCreateViewHolder and must exist
 * before any bind.
 */
package com.app.devices_screen.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemParametersDropdownDevicesBinding
import com.app.devices_screen.activities.DeviceComparisonChartExpandedActivity
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class TimeDropdownAdapter(var dataset: ArrayList<Int>, val activity: Activity, val popupWindow: PopupWindow) : RecyclerView.Adapter<TimeDropdownAdapter.ViewHolder>() {

    private lateinit var mContext: Context
    private var mActivityRef: WeakReference<Activity>

    init {
        mActivityRef = WeakReference(activity)
    }

    inner class ViewHolder(val binding: ItemParametersDropdownDevicesBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemParametersDropdownDevicesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val time: Int = dataset[position]

        // Each dataset value must be a valid index into timeSelectionList. For example, dataset
        // [0, 2] shows the first and third strings, and an index past the array's end throws.
        holder.binding.txtYear.text = mContext.resources.getStringArray(R.array.timeSelectionList)[time]

        // SET CLICK ACTION
        holder.binding.llContainer.setOnClickListener {
            val activity = mActivityRef.get() as DeviceComparisonChartExpandedActivity

            // Both chart-time fields receive the same selected index.
            activity.mChartTime = time
            activity.mChartTimeLocation = time
            activity.binding.txtTimeDropdown.text = mContext.resources.getStringArray(R.array.timeSelectionList)[time]

            activity.binding.imgSelectorLegend1.visibility = View.VISIBLE
            activity.binding.imgSelectorLegend2.visibility = View.VISIBLE
            activity.binding.imgSelectorLegend3.visibility = View.VISIBLE

            // lifecycleScope runs on the main thread and cancels the coroutine if the activity is
            // destroyed. Inside it, the custom-date flag is cleared and the date legend hidden
            // before setLineChart runs, and deselectCustomDate comes last.
            activity.lifecycleScope.launch {
                activity.isCustomDate = false

                activity.binding.llDateLegend.visibility = View.GONE

                activity.setLineChart()

                activity.deselectCustomDate()
            }

            // Called right after launch returns; it does not wait for any suspension inside the
            // coroutine to finish.
            popupWindow.dismiss()
        }
    }
}
