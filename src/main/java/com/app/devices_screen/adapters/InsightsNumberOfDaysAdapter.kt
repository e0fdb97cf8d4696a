/*
 * Shows each ParameterRange as a legend item: a colour swatch tinted from its colour string, its
 * name, and its count followed by " Days". Items at odd positions get an extra start margin.
 */
package com.app.devices_screen.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemNoOfDaysBinding
import com.app.model.ParameterRange
import com.app.utils.FilterHelper

class InsightsNumberOfDaysAdapter(
    var dataset: ArrayList<ParameterRange>

) : RecyclerView.Adapter<InsightsNumberOfDaysAdapter.ViewHolder>() {
    private lateinit var mContext: Context
    inner class ViewHolder(val binding: ItemNoOfDaysBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewslocationsname =
            ItemNoOfDaysBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        mContext = parent.context
        return ViewHolder(viewslocationsname)
    }

    override fun getItemCount() = dataset.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val parameterRange = dataset[position]
        // The margin is added only at positions 1, 3, 5 and so on. The dp_10 dimension is
        // converted to pixels by getDimension and then truncated to an int.
        if (position % 2 != 0) {
            val params = holder.binding.clContainer.layoutParams as RecyclerView.LayoutParams
            params.marginStart = mContext.resources.getDimension(R.dimen.dp_10).toInt()
            holder.binding.clContainer.layoutParams = params
        }
        // parameterRange.color must be a string that Color.parseColor accepts, such as "#RRGGBB";
        // otherwise it throws IllegalArgumentException.
        FilterHelper.setColorFilter(
            holder.binding.imgColor.background,
            Color.parseColor(parameterRange.color),
            FilterHelper.Mode.SRC_IN
        )
        holder.binding.txtCondition.text = parameterRange.name
        // For example, a count of 5 is shown as "5 Days".
        holder.binding.txtNoOfGoodDays.text = "${parameterRange.count} Days"
    }

}
