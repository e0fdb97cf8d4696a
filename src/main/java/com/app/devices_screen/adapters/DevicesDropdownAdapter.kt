/*
 * Fills a popup list with device names and, when a row is tapped, pushes that device into the
 * hosting DeviceComparisonChartExpandedActivity and redraws its chart. The activity is held
 * through a weak reference and cast to that type on every use, so the adapter works only inside
 * that activity. A tap sets the selected device and the dropdown label, shows the three legend
 * selectors, hides the date legend, clears custom-date state, launches setLineChart in the
 * activity's lifecycle scope and finally dismisses the popup.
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
import com.app.databinding.ItemParametersDropdownDevicesBinding
import com.app.devices_screen.activities.DeviceComparisonChartExpandedActivity
import com.app.devices_screen.model.Device
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class DevicesDropdownAdapter(
    var dataset: ArrayList<Device>,
    val activity: Activity,
    val popupWindow: PopupWindow
) : RecyclerView.Adapter<DevicesDropdownAdapter.ViewHolder>() {
    private lateinit var mContext: Context
    /**
     * Held weakly so the adapter, which lives as long as the popup list, does not itself keep the
     * activity reachable; each step of the click handler reads it again through get().
     */
    private var mActivityRef: WeakReference<Activity> = WeakReference(activity)

    inner class ViewHolder(val binding: ItemParametersDropdownDevicesBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemParametersDropdownDevicesBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

        mContext = parent.context

        return ViewHolder(itemBinding)

    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = dataset[position]

        holder.binding.txtYear.text = data.devicename

        // mSelectedDevice and isCustomDate are assigned before setLineChart is launched, so the
        // coroutine sees the new device and non-custom date mode whenever it runs.
        holder.binding.llContainer.setOnClickListener {
            (mActivityRef.get() as DeviceComparisonChartExpandedActivity).mSelectedDevice = data
            (mActivityRef.get() as DeviceComparisonChartExpandedActivity).setSelectDeviceDropdownName(
                data.devicename)

            (mActivityRef.get() as DeviceComparisonChartExpandedActivity).binding.imgSelectorLegend1.visibility =
                View.VISIBLE
            (mActivityRef.get() as DeviceComparisonChartExpandedActivity).binding.imgSelectorLegend2.visibility =
                View.VISIBLE
            (mActivityRef.get() as DeviceComparisonChartExpandedActivity).binding.imgSelectorLegend3.visibility =
                View.VISIBLE
            (mActivityRef.get() as DeviceComparisonChartExpandedActivity).binding.llDateLegend.visibility =
                View.GONE
            (mActivityRef.get() as DeviceComparisonChartExpandedActivity).deselectCustomDate()
            (mActivityRef.get() as DeviceComparisonChartExpandedActivity).isCustomDate = false
            (mActivityRef.get() as DeviceComparisonChartExpandedActivity).lifecycleScope.launch {
                (mActivityRef.get() as DeviceComparisonChartExpandedActivity).setLineChart()
            }

            // The chart redraw is only launched, not awaited, so the popup closes without waiting
            // for the chart to finish.
            popupWindow.dismiss()
        }

    }
}
