/*
 * Draws one row per ParameterRange with its name, a bar coloured from item.color, range labels,
 * and a needle only on the row containing paramValue. A range matches when paramValue is greater
 * than min and at most max. For example, with ranges 0–50 and 50–100, a value of 50 marks only the
 * first row.
 */
package com.app.home_screen.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.databinding.ItemHomeParameterRangeBinding
import com.app.model.ParameterRange
import com.app.utils.FilterHelper

class HomeParameterRangesAdapter(var dataset : ArrayList<ParameterRange>,val paramValue: Double)
    : RecyclerView.Adapter<HomeParameterRangesAdapter.ViewHolder>() {
    inner class ViewHolder(val binding : ItemHomeParameterRangeBinding):RecyclerView.ViewHolder(binding.root){}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // create a new view
        return ViewHolder(ItemHomeParameterRangeBinding
            .inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
    return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]
        holder.binding.txtCondition.text = item.name
        // Color.parseColor throws IllegalArgumentException if item.color is not a colour string it
        // can parse.
        FilterHelper.setColorFilter(
            holder.binding.seekbarRange.progressDrawable,
            Color.parseColor(item.color),
            FilterHelper.Mode.SRC_IN
        )

        // a value of 0.0 puts the indicator on the first range
        if((position == 0 && paramValue == 0.0) || (paramValue > item.min) && paramValue <= (item.max)){ // Show the value indicator if it between min and max of range
            // The 0.0 case exists because the strict greater-than on min would leave a zero
            // reading unmarked when the first range starts at 0.
            holder.binding.imgNeedle.visibility = View.VISIBLE
            holder.binding.imgNeedle.imageTintList = ColorStateList.valueOf(Color.parseColor(item.color))
        }else{
            holder.binding.imgNeedle.visibility = View.INVISIBLE
        }
        //set the range values
        holder.binding.txtMinRange.text = "${item.min}"
        holder.binding.txtMaxRange.text = "${item.max}"

        // Only the first row shows its min, so later rows show only their max.
        if(position == 0){
            holder.binding.txtMinRange.visibility = View.VISIBLE
        }else{
            holder.binding.txtMinRange.visibility = View.GONE
        }
    }

}
