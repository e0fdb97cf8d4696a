/*
 * Fills a popup list of a device's parameters. Each row shows the parameter name upper-cased, and
 * for the two temperature sensor ids the unit is added in parentheses. Binding also writes that
 * label into item.sensorname, so the Parameter objects in dataset change as their rows are shown.
 * Tapping a row reports the item and isFromParam1 to onItemClickListener, which lets one listener
 * serve two pickers, and then dismisses popupWindow.
 */
package com.app.devices_screen.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.app.databinding.ItemParametersDropdownDevicesBinding
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper

class ParametersDropdownDevicesAdapter(
    val isFromParam1: Boolean,
    val dataset: ArrayList<Parameter>,
    val popupWindow: PopupWindow, val device: Device, val onItemClickListener: OnItemClickListener, val parameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
) :
    RecyclerView.Adapter<ParametersDropdownDevicesAdapter.ViewHolder>() {
    /**
     * Receives the tapped parameter along with the flag that tells the listener which picker the
     * popup belongs to.
     */
    interface OnItemClickListener {
        fun onItemClick(isFromParam1: Boolean, parameter: Parameter)
    }

    inner class ViewHolder(val binding: ItemParametersDropdownDevicesBinding) :
        RecyclerView.ViewHolder(binding.root)

    private lateinit var mContext: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemParametersDropdownDevicesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]
        // When no entry matches, a default-constructed ParameterRangesAndSections stands in, so
        // the row shows that instance's default name and unit rather than failing.
        val parameterRangesAndSections = ParameterRangesHelper.getParameterData(item.sensorid, parameterRangesAndSectionsArray) ?: ParameterRangesAndSections()
        // Sensors 11 and 30 show their unit next to the name
        if (item.sensorid == Constants.TEMP_CEL_SENSOR_ID || item.sensorid == Constants.TEMP_FER_SENSOR_ID) {
            // For example, name "temp" with unit "°C" shows as "TEMP (°C)".
            holder.binding.txtYear.text =
                "${parameterRangesAndSections.name.uppercase()} (${parameterRangesAndSections.unit})"
            // Only rows that have been bound get their sensorname overwritten, so the listener
            // sees the same label that the row displayed.
            item.sensorname =
                "${parameterRangesAndSections.name.uppercase()} (${parameterRangesAndSections.unit})"
        } else {
            holder.binding.txtYear.text = parameterRangesAndSections.name.uppercase()
            item.sensorname = parameterRangesAndSections.name.uppercase()
        }



        holder.binding.llContainer.setOnClickListener {
            // The listener runs before the popup closes, and the popup closes whatever the
            // listener does.
            onItemClickListener.onItemClick(isFromParam1, item)
            popupWindow.dismiss()
        }
    }
}
