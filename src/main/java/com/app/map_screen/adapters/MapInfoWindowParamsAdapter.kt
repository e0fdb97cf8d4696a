/*
 * Renders each Parameter as a grid tile showing its value, a display name taken from the matching
 * ParameterRangesAndSections, and a background tinted with the colour of the range its value falls
 * in. The Context is captured in onCreateViewHolder and read in onBindViewHolder, which
 * RecyclerView always calls after at least one view holder exists.
 */
package com.app.map_screen.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemMapInfoWindowParamBinding
import com.app.home_screen.model.Parameter
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import java.text.DecimalFormat

class MapInfoWindowParamsAdapter(
    val dataset: ArrayList<Parameter>,
    val parameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
) : RecyclerView.Adapter<MapInfoWindowParamsAdapter.ViewHolder>() {

    /**
     * Set by onCreateViewHolder and needed for string and sensor-id lookups while binding.
     */
    private lateinit var mContext: Context

    inner class ViewHolder(val binding: ItemMapInfoWindowParamBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMapInfoWindowParamBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        mContext = parent.context

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]

        // Whole values drop the decimals and others keep up to two places, e.g. 42.0 shows "42"
        // and 12.3456 shows "12.35".
        holder.binding.txtParamValue.text =
            if (item.sensorData != item.sensorData.toInt().toDouble()) DecimalFormat("##.##").format(item.sensorData)
            else item.sensorData.toInt().toString()

        val rangeAndSection = ParameterRangesHelper.getParameterData(Constants.getSensorIdFromSenDevId(mContext, item.senDevId, item.sensorUnit), parameterRangesAndSectionsArray) ?: ParameterRangesAndSections()
        // Any name containing the AQI string, case-insensitively, collapses to that string; an
        // empty name, as in the fallback object, uses the uppercased sensorName.
        holder.binding.txtParamName.text = if (rangeAndSection.name.contains(mContext.getString(R.string.aqi), true)) {
            mContext.getString(R.string.aqi)
        } else {
            if (rangeAndSection.name.isEmpty()) item.sensorName.uppercase() else rangeAndSection.name
        }
        val range = ParameterRangesHelper.getParameterRangeByValue(item.sensorData, rangeAndSection)
        // The tint is applied only when a range matches the value.
        if (range != null) {
            FilterHelper.setColorFilter(holder.binding.txtParamValue.background, Color.parseColor(range.color), FilterHelper.Mode.SRC_IN)
        }
    }

}
