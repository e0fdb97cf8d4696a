/*
 * Renders each ParameterRange as a row with a coloured dot, the range name in upper case and a
 * one-line summary of its min–max span. onCreateViewHolder inflates the row and stores the
 * parent's context in mContext, which onBindViewHolder then relies on for resources and strings.
 * On every bind the dot is rebuilt: a vector is loaded, one named path is recoloured to the
 * range's colour, and the result is rasterized and scaled into a bitmap.
 */
package com.app.devices_screen.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.R
import com.app.databinding.ItemLightSettingsRangeBinding
import com.app.model.ParameterRange
import com.app.utils.Constants
import com.devs.vectorchildfinder.VectorDrawableCompat

class LightSettingsAdapter(
    val dataset: ArrayList<ParameterRange>,
    val paramName: String
) :
    RecyclerView.Adapter<LightSettingsAdapter.ViewHolder>() {
    /**
     * Assigned only in onCreateViewHolder; RecyclerView creates a holder before binding it, so
     * mContext is set before onBindViewHolder reads it.
     */
    private lateinit var mContext: Context

    inner class ViewHolder(val binding: ItemLightSettingsRangeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLightSettingsRangeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val range = dataset[position]
        // Loaded anew on each bind, then recoloured and rasterized below.
        val vectorDrawableCompat: VectorDrawableCompat? =
            VectorDrawableCompat.create(
                mContext.resources,
                R.drawable.ic_light_settings_dot,
                null
            )
        // Only the path whose name matches the inner_circle string resource gets recoloured.
        val innerCircle: VectorDrawableCompat.VFullPath =
            vectorDrawableCompat?.getTargetByName(mContext.getString(R.string.inner_circle)) as VectorDrawableCompat.VFullPath
        // range.color must be a string that Color.parseColor accepts, such as "#RRGGBB", or this
        // throws IllegalArgumentException.
        innerCircle.fillColor = Color.parseColor(range.color)

        // Converts the recoloured vector to a bitmap with Constants.drawableToBitmap, then scales
        // it to a 10sdp square with filtering off.
        val d = BitmapDrawable(
            mContext.resources, Bitmap.createScaledBitmap(
                vectorDrawableCompat?.let {
                    Constants.drawableToBitmap(
                        it
                    )
                }!!,
                mContext.resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                mContext.resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                false
            )
        )
        holder.binding.imgDot.setImageDrawable(d)
        holder.binding.txtCondition.text = range.name.uppercase()
        // For paramName "Lux", min 100 and max 500, this yields "Lux <level_falls_within> 100 -
        // 500 range".
        val summaryText = StringBuilder()
            .append(paramName).append(" ")
            .append(mContext.getString(R.string.level_falls_within)).append(" ")
            .append(range.min.toString()).append(" - ").append(range.max.toString()).append(" range").toString()
        holder.binding.txtConditionSummary.text = "$summaryText"
    }

    override fun getItemCount(): Int {
        return dataset.size
    }
}
