package com.app.devices_screen.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemGroupedDevicesDeviceBinding
import com.app.devices_screen.DevicesFragment
import com.app.devices_screen.activities.ParameterDetailsActivity
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import com.google.gson.Gson
import java.lang.ref.WeakReference

class GroupedDevicesDeviceAdapter(val dataset: ArrayList<Device>, val fragment: Fragment) :
    RecyclerView.Adapter<GroupedDevicesDeviceAdapter.ViewHolder>() {
    private lateinit var mContext: Context
    private val mFragmentRef = WeakReference<Fragment>(fragment)

    /**
     * Holds the views of a single device item
     */
    inner class ViewHolder(val binding: ItemGroupedDevicesDeviceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view by inflating the row item xml.
        val binding = ItemGroupedDevicesDeviceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Set here because onBindViewHolder reads mContext, and RecyclerView always creates a
        // holder before binding it.
        mContext = parent.context

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device: Device = dataset[position]
        // The fragment passed in must be a DevicesFragment that is still alive. A cleared
        // reference or another fragment type makes this cast throw.
        val devicesFragment = mFragmentRef.get() as DevicesFragment

        // Set the device name
        holder.binding.txtDeviceName.text = device.devicename

        // Update the online status dot color
        val dot = holder.binding.imgOnlineDot.background
        if (device.isOnline == 1) {
            FilterHelper.setColorFilter(dot, ContextCompat.getColor(mContext, R.color.app_green), FilterHelper.Mode.SRC_IN)
        } else {
            FilterHelper.setColorFilter(dot, ContextCompat.getColor(mContext, R.color.app_pink), FilterHelper.Mode.SRC_IN)
        }

        // Update the time ago text
        holder.binding.txtTimeago.text = device.timeago

        if (device.realtime.any { it.sensorid == devicesFragment.currentAQIStandard }) {
            // If several readings share this sensorid, only the first is shown.
            val parameter = device.realtime.filter { it.sensorid == devicesFragment.currentAQIStandard }.get(0)
            var parameterRangesAndSections: ParameterRangesAndSections? =
                ParameterRangesHelper.getParameterData(
                    devicesFragment.currentAQIStandard,
                    devicesFragment.mParameterRangesAndSectionsArray
                )
            // A default instance stands in for a missing entry, so the lines below need no null
            // checks.
            if (parameterRangesAndSections == null) {
                parameterRangesAndSections = ParameterRangesAndSections()
            }

            // Go to the last range and get the last max to hard set the max for the progress indicator
            var maxValue = 0
            // maxValue ends as the last range's max, truncated to Int. Ranges with maxes 50, 100
            // and 500.9 give 500. With no ranges it stays 0.
            for ((index, range) in parameterRangesAndSections.ranges.withIndex()) {
                if (index == parameterRangesAndSections.ranges.size - 1) {
                    maxValue = range.max.toInt()
                }
            }

            val paramValue = parameter.sensorvalue
            holder.binding.txtParamName.text = parameterRangesAndSections.name.uppercase()
            // toInt truncates, so 12.7 displays as 12 and sets progress to 12.
            holder.binding.txtParamValue.text = paramValue.toInt().toString()
            holder.binding.progressIndicator.max = maxValue
            val progressIndicator = holder.binding.progressIndicator
            progressIndicator.setProgressCompat(paramValue.toInt(), true)
            progressIndicator.setIndicatorColor(
                Constants.getColorForValue(
                    paramValue,
                    parameterRangesAndSections
                )
            )
            progressIndicator.visibility = View.VISIBLE
        } else {
            // Holders are recycled, so the name and value are cleared to stop a previous device's
            // reading from showing.
            holder.binding.txtParamValue.text = ""
            holder.binding.txtParamName.text = ""

            holder.binding.progressIndicator.visibility = View.GONE
        }

        holder.binding.txtIndoorOutdoor.text = device.devType

        // Both branches reset the margins because a recycled holder may carry the margin from its
        // last binding.
        if (position == dataset.size - 1) {
            // Set bottom margin to 0 for the last item
            val params = holder.binding.cardContainer.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            holder.binding.cardContainer.layoutParams = params
        } else {
            // Set the overlapping bottom margin on all items except last
            val params = holder.binding.cardContainer.layoutParams as ConstraintLayout.LayoutParams
            val marginBottom = mContext.resources.getDimension(R.dimen.minus_10_dp).toInt()
            params.setMargins(0, 0, 0, marginBottom)
            holder.binding.cardContainer.layoutParams = params
        }

        // The listener is replaced on every bind, so it always acts on the device at this
        // position.
        holder.binding.cardContainer.setOnClickListener {
            // The weather check runs before the hwId test, so a device with hwId 38 that has only
            // sensors 18, 31 or 77 still opens the weather screen.
            if (shouldLaunchWeatherScreen(device)) {
                // Go to weather screen
                devicesFragment.launchWeatherStationActivity(device)
            } else {
                // Go to main dashboard
                // If device has HwId 38, then launch new dashboard
                if (device.hwId == 38) {
                    devicesFragment.launchDetailsActivity(device.serialNo, true)
                } else {
                    // If the device does not contain param 1, then launch the parameter details activity
                    val isParicle = device.realtime.none { it.sensorid == 1 }
                    if (isParicle) {
                        val intent = Intent(mContext, ParameterDetailsActivity::class.java)
                        val gson = Gson()
                        val deviceJson: String = gson.toJson(device)
                        // The whole device travels as JSON under the "device" key, and the
                        // receiving screen must read that same key.
                        intent.putExtra("device", deviceJson)
                        ActivityCompat.startActivity(mContext, intent, null)
                    } else {
                        devicesFragment.launchDetailsActivity(device.serialNo, false)
                    }

                }
            }
        }
    }

    /**
     * Is this a Weather device?
     */
    private fun shouldLaunchWeatherScreen(device: Device): Boolean {
        // A device is a weather station when ALL of its parameters are 18, 31 or 77

        val weatherParamList = ArrayList<Parameter>()

        // Add all 18, 31, and 77 params
        for (parameter in device.realtime) {
            val isTemp = parameter.sensorid == 18
            val isPressure = parameter.sensorid == 31
            val isHumidity = parameter.sensorid == 77
            if (isTemp || isPressure || isHumidity) {
                weatherParamList.add(parameter)
            }
        }

        // If ALL parameters in the device are == 18, 31, 77
        // Then we know its a weather station
        if (device.realtime.isNotEmpty() && weatherParamList.size == device.realtime.size) {
            // This is not reached when realtime is empty, so a device with no readings
            // does not open the weather screen.
            return true
        }

        return false
    }
}
