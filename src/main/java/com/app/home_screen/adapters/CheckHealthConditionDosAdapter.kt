/*
 * Lists plain text items under one icon style that is fixed for the whole adapter: when isDos is
 * true every row shows the green tick, otherwise every row shows the red cross. Each string from
 * dataset is shown unchanged in txtDo, and an empty list produces no rows.
 */
package com.app.home_screen.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemCheckHealthConditionDosBinding

class CheckHealthConditionDosAdapter(
    var dataset: ArrayList<String>,
    val isDos: Boolean
) :
    RecyclerView.Adapter<CheckHealthConditionDosAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemCheckHealthConditionDosBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCheckHealthConditionDosBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dos = dataset[position]
        // isDos is a constructor value, so every row bound by this adapter gets the same drawable.
        if (isDos) {
            holder.binding.imgTick.setImageResource(R.drawable.ic_green_tick)
        } else {
            holder.binding.imgTick.setImageResource(R.drawable.ic_red_cross)
        }

        holder.binding.txtDo.text = dos
    }

}
