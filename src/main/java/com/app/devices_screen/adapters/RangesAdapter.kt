/*
 * Binds each ParameterRange into a row that holds a name, a disabled seekbar tinted with the
 * range's color, and min and max labels. paramValue decides which rows show a thumb, and the
 * thumb's position reflects where the value sits inside that range. isFromHome removes the thumb
 * from every row. Only the first row shows its min label.
 */
package com.app.devices_screen.adapters

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemParameterRangeBinding
import com.app.model.ParameterRange
import com.app.utils.FilterHelper

class RangesAdapter(
    var dataset: ArrayList<ParameterRange>,
    val paramValue: Double,
    val isFromHome: Boolean
) : RecyclerView.Adapter<RangesAdapter.ViewHolder>() {

    /**
     * This class is ViewHolder class used to bind the view with its data elements.
     *
     * @param binding: ItemParameterRangeBinding for view binding
     */
    inner class ViewHolder(val binding: ItemParameterRangeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // The thumb from the layout, kept so a recycled row can show it again.
        val thumb = binding.seekbarRange.thumb
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemParameterRangeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val range = dataset[position]
        holder.binding.apply {

            txtCondition.text = range.name

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // range.color must be a valid color string such as "#RRGGBB".
            FilterHelper.setColorFilter(
                seekbarRange.progressDrawable,
                Color.parseColor(range.color),
                FilterHelper.Mode.SRC_IN
            )

            // A row gets the thumb when paramValue lies in (min, max]. The lower bound is
            // exclusive, so a value equal to min matches only a range whose max equals it. A zero
            // value also lands on the first row, even when zero lies outside that range.
            if ((position == 0 && paramValue == 0.0) || (paramValue > range.min && paramValue <= range.max)) {
                // Clamps the value into the inner 80% of the range, which keeps progress between
                // 10 and 90. For min 0 and max 50, a value of 2 becomes 5 (progress 10) and 49
                // becomes 45 (progress 90).
                val newParamVal = if (paramValue > (range.max - (range.max - range.min) * 0.1)) {
                    range.max - (range.max - range.min) * 0.1
                } else if (paramValue < (range.min + (range.max - range.min) * 0.1)) {
                    range.min + (range.max - range.min) * 0.1
                } else {
                    paramValue
                }
                val progress = ((newParamVal - range.min) / (range.max - range.min) * 100).toInt()
                seekbarRange.progress = progress   /* Progress is calculated on the basis of parameter's value and its axis range (Range Max - Range Min) * 100*/

                // Restores the layout's thumb, because a recycled holder may have had it set to
                // null by the else branch or by the isFromHome step.
                seekbarRange.thumb = holder.thumb
                // The cast assumes the layout's thumb is a LayerDrawable. Only its outer_circle
                // layer is tinted in the range color.
                val rangeThumb = seekbarRange.thumb as LayerDrawable
                val outerCircle = rangeThumb.findDrawableByLayerId(R.id.outer_circle)
                FilterHelper.setColorFilter(
                    outerCircle,
                    Color.parseColor(range.color),
                    FilterHelper.Mode.SRC_IN
                )
            } else {
                seekbarRange.thumb = null
            }

            // Disabled so the seekbar only displays the value and cannot be dragged.
            seekbarRange.isEnabled = false

            // Prints whole numbers without a decimal part: 10.0 shows as "10", while 10.5 stays
            // "10.5".
            txtMinRange.text = if (range.min != range.min.toInt().toDouble()) {
                range.min.toString()
            } else {
                range.min.toInt().toString()
            }
            txtMaxRange.text = if (range.max != range.max.toInt().toDouble()) {
                range.max.toString()
            } else {
                range.max.toInt().toString()
            }

            if (position == 0) {
                txtMinRange.visibility = View.VISIBLE
            } else {
                txtMinRange.visibility = View.GONE
            }

            // Runs after the thumb placement above, so on the home screen no row shows a thumb,
            // even a row whose range contains paramValue.
            if (isFromHome) {
                seekbarRange.thumb = null
            }
        }

    }
}
