/*
 * Shows a list of Device items in a RecyclerView, binding each row as either a TV device or a
 * sensor device, and sends row taps to the owning DevicesFragment or straight to
 * ParameterDetailsActivity. It keeps two lists: dataset is what the rows show, and
 * mOriginalDataset is what the search filter reads. setNewData swaps the shown list,
 * updateOriginalDataset swaps the search source, and the Filter writes its result back into
 * dataset. onCreateViewHolder stores the Context that binding and click handling later read, so
 * rows can only be bound after a holder has been created.
 */
package com.app.devices_screen.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemDeviceBinding
import com.app.devices_screen.DevicesFragment
import com.app.devices_screen.activities.ParameterDetailsActivity
import com.app.devices_screen.model.Device
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.util.Locale

class DevicesAdapter(var dataset: ArrayList<Device>, val fragment: Fragment) : RecyclerView.Adapter<DevicesAdapter.ViewHolder>(), Filterable {

    /**
     * Taken from the parent in onCreateViewHolder, then read in onBindViewHolder and the click
     * handler to resolve colors, strings and theme attributes and to start an activity.
     */
    private lateinit var mContext: Context

    /**
     * Holds the fragment weakly. onBindViewHolder casts what it returns to DevicesFragment, so the
     * adapter must be given a DevicesFragment that is still reachable while rows bind.
     */
    private val mFragmentRef: WeakReference<Fragment> = WeakReference(fragment)

    /**
     * Search source for getFilter. At construction it is the same list object as dataset, and it
     * changes only through updateOriginalDataset, so setNewData alone leaves searches running over
     * the old list.
     */
    private var mOriginalDataset: ArrayList<Device> = dataset

    inner class ViewHolder(val binding: ItemDeviceBinding) :   RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]
        val fragment = mFragmentRef.get() as DevicesFragment

        // Holders are recycled between TV and sensor rows, so each branch resets the visibility,
        // alpha and text of the views it uses instead of relying on inflated defaults.
        if (item.isTvDevice) {
            holder.binding.txtDeviceName.text = item.deviceNameTv
            holder.binding.imgOnlineDot.visibility = View.GONE
            holder.binding.txtTimeago.text = item.createdAtTv
            holder.binding.txtIndoorOutdoor.text = mContext.getString(R.string.tv)
            holder.binding.clParam.visibility = View.GONE
            holder.binding.imgRibbonCommunityMonitor.visibility = View.GONE
            holder.binding.txtDeactivated.visibility = View.GONE
            holder.binding.cardContainer.alpha = 1.0f

            holder.binding.cardContainer.setOnClickListener {
                fragment.launchEditTvDeviceActivity(item)
            }
        }
        else {
            holder.binding.txtDeviceName.text = item.devicename
            holder.binding.imgOnlineDot.visibility = View.VISIBLE

            // The hardware branch below sets this dot color again, and its choice is the one the
            // row ends with.
            if (item.isOnline == 1) {
                FilterHelper.setColorFilter(holder.binding.imgOnlineDot.background, ContextCompat.getColor(mContext, R.color.app_green), FilterHelper.Mode.SRC_IN)
            }
            else {
                FilterHelper.setColorFilter(holder.binding.imgOnlineDot.background, ContextCompat.getColor(mContext, R.color.app_pink), FilterHelper.Mode.SRC_IN)
            }
            holder.binding.txtTimeago.text = item.timeago
            holder.binding.clParam.visibility = View.VISIBLE

            // The row shows the reading whose sensorid equals the fragment's currentAQIStandard.
            // If the device has no such reading, the parameter views are cleared instead.
            val hasParamBasedOnSelection = item.realtime.any {
                it.sensorid == fragment.currentAQIStandard
            }

            if (hasParamBasedOnSelection) {
                // Index 0 exists because the any check above found at least one match. With
                // several matches, the first one in realtime order is used.
                val param = item.realtime.filter { it.sensorid == fragment.currentAQIStandard }[0]
                var parameterType = ParameterRangesHelper.getParameterData(fragment.currentAQIStandard, fragment.mParameterRangesAndSectionsArray)
                var paramMax = 0
                // When no range data is known for the standard, a default-constructed
                // ParameterRangesAndSections is used, so the later reads of name and ranges need
                // no null checks.
                if (parameterType == null)
                    parameterType = ParameterRangesAndSections()

                // Only the last range sets paramMax, and its max becomes the bar's upper bound.
                // For ranges with max 50, 100 and 300, the bar runs 0..300. With no ranges,
                // paramMax stays 0.
                for ((index, parameterRange) in parameterType.ranges.withIndex()) {
                    if (index == parameterType.ranges.size-1) {
                        paramMax = parameterRange.max.toInt()
                    }
                }

                val paramValue = param.sensorvalue

                holder.binding.txtParamName.text = parameterType.name.uppercase(Locale.ROOT)
                holder.binding.txtParamValue.text = paramValue.toInt().toString()

                holder.binding.progressIndicator.max = paramMax
                holder.binding.progressIndicator.setProgressCompat(paramValue.toInt(), true)
                // The bar color comes from Constants.getColorForValue, using the same ranges that
                // set the maximum.
                holder.binding.progressIndicator.setIndicatorColor(Constants.getColorForValue(paramValue, parameterType))
                holder.binding.progressIndicator.visibility = View.VISIBLE
            }
            else {
                holder.binding.txtParamValue.text = ""
                holder.binding.txtParamName.text = ""
                holder.binding.progressIndicator.visibility = View.GONE
            }

            holder.binding.txtIndoorOutdoor.text = item.devType

            // Community monitor hardware
            if (item.hwId == 65 || item.hwId == 69) {
                holder.binding.imgRibbonCommunityMonitor.visibility = View.VISIBLE

                // For these rows, status picks between an active card and a deactivated one.
                // Status 1 shows readings at full opacity. Any other status hides them, shows the
                // deactivated label, grays the ribbon and dot, and dims the card to 0.7.
                if (item.status == 1) {
                    holder.binding.clParam.visibility = View.VISIBLE
                    holder.binding.txtDeactivated.visibility = View.GONE
                    holder.binding.imgRibbonCommunityMonitor.setImageResource(R.drawable.ic_ribbon_community_monitor)

                    if (item.isOnline == 1) {
                        FilterHelper.setColorFilter(holder.binding.imgOnlineDot.background, ContextCompat.getColor(mContext, R.color.app_green), FilterHelper.Mode.SRC_IN)
                    }
                    else {
                        FilterHelper.setColorFilter(holder.binding.imgOnlineDot.background, ContextCompat.getColor(mContext, R.color.app_pink), FilterHelper.Mode.SRC_IN)
                    }
                    holder.binding.cardContainer.alpha = 1.0f
                }
                else {
                    holder.binding.clParam.visibility = View.GONE
                    holder.binding.txtDeactivated.visibility = View.VISIBLE
                    holder.binding.imgRibbonCommunityMonitor.setImageResource(R.drawable.ic_ribbon_community_monitor_gray)

                    val typedValue = TypedValue()
                    // The dot color comes from the theme attribute mainTextDull, resolved with
                    // references followed, and typedValue.data is passed on as the color.
                    mContext.theme.resolveAttribute(R.attr.mainTextDull, typedValue, true)

                    FilterHelper.setColorFilter(holder.binding.imgOnlineDot.background, typedValue.data, FilterHelper.Mode.SRC_IN)
                    holder.binding.cardContainer.alpha = 0.7f
                }

            }
            else {
                // For ordinary hardware the ribbon is hidden, but its image is still reset to the
                // active one so a recycled holder does not keep the gray version.
                holder.binding.imgRibbonCommunityMonitor.visibility = View.GONE
                holder.binding.clParam.visibility = View.VISIBLE
                holder.binding.txtDeactivated.visibility = View.GONE

                holder.binding.imgRibbonCommunityMonitor.setImageResource(R.drawable.ic_ribbon_community_monitor)

                if (item.isOnline == 1) {
                    FilterHelper.setColorFilter(holder.binding.imgOnlineDot.background, ContextCompat.getColor(mContext, R.color.app_green), FilterHelper.Mode.SRC_IN)
                }
                else {
                    FilterHelper.setColorFilter(holder.binding.imgOnlineDot.background, ContextCompat.getColor(mContext, R.color.app_pink), FilterHelper.Mode.SRC_IN)
                }

                holder.binding.cardContainer.alpha = 1.0f
            }

            // Checks run in order and the first match wins: community hardware goes by status,
            // then all-weather devices, then hwId 0x26, then devices with no sensorid 0x01
            // reading. Everything else opens the details screen with false.
            holder.binding.cardContainer.setOnClickListener {
                if (item.hwId == 65 || item.hwId == 69) {
                    if (item.status == 1) {
                        fragment.getSingleTicketStatus(item)
                    }
                    else {
                        fragment.showDeviceDeactivated(item)
                    }
                }
                else if (shouldLaunchWeatherScreen(item)) {
                    fragment.launchWeatherStationActivity(item)
                }
                else if (item.hwId == 0x26) {
                    fragment.launchDetailsActivity(item.serialNo, true)
                }
                else if (item.realtime.none { it.sensorid == 0x01 }) {
                    // The whole Device is serialized with Gson and passed as JSON under the
                    // "device" extra.
                    val deviceString = Gson().toJson(item)
                    val intent = Intent(mContext, ParameterDetailsActivity::class.java)
                    intent.putExtra("device", deviceString)
                    ActivityCompat.startActivity(mContext, intent, null)
                }
                else {
                    fragment.launchDetailsActivity(item.serialNo, false)
                }
            }
        }
    }

    // A device is a weather station when all of its realtime parameters are weather parameters
    private fun shouldLaunchWeatherScreen(device: Device) : Boolean {
        // TODO: get rid of hardcoded values from here
        val realTimeWeatherParametersActual = ArrayList(device.realtime.filter {
            // Each matching entry counts. For sensorids [0x12, 0x1F] the sizes are 2 and 2, so the
            // result is true. For [0x12, 0x01] the count is 1 against 2, so the result is false.
            it.sensorid == 0x12 || it.sensorid == 0x1F || it.sensorid == 0x4D
        })

        // An empty realtime list does not count as a weather station, so a device with no
        // parameters does not open the weather screen.
        return device.realtime.isNotEmpty() && realTimeWeatherParametersActual.size == device.realtime.size
    }

    override fun getItemCount() = dataset.size

    /**
     * Replaces only the shown list and redraws every row. Call updateOriginalDataset as well if
     * searches should see the new data.
     */
    fun setNewData(newData: ArrayList<Device>)
    {
        dataset = newData
        notifyDataSetChanged()
    }

    /**
     * Changes what the filter searches without redrawing. The shown rows update only on the next
     * filter run or setNewData call.
     */
    fun updateOriginalDataset(newDataset: ArrayList<Device>) {
        mOriginalDataset = newDataset
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs off the main thread, as Android's Filter does. It only reads mOriginalDataset
             * and builds a new list, leaving dataset untouched until publishResults.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filteredList = ArrayList<Device>()

                // A null or empty query copies every device, so clearing the search restores the
                // full source list.
                if (constraint.isNullOrEmpty()) {
                    filteredList.addAll(mOriginalDataset)
                } else {

                    for (device in mOriginalDataset) {
                        // Matching is a case-insensitive substring test on the name field for the
                        // row type, so "kit" matches "Kitchen".
                        val doesMatchSearch = if (device.isTvDevice) {
                            device.deviceNameTv.contains(constraint.toString(), true)
                        }
                        else {
                            device.devicename.contains(constraint.toString(), true)
                        }

                        if (doesMatchSearch) {
                            filteredList.add(device)
                        }
                    }
                }

                return FilterResults()
                    .apply { values = filteredList }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null) {
                    // Runs on the main thread. The shown list becomes the filtered copy, so later
                    // positions refer to the filtered order.
                    dataset = results.values as ArrayList<Device>
                    notifyDataSetChanged()
                }
            }
        }
    }
}
