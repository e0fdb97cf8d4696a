/*
 * Supplies blank spacer rows, one per city in the dataset, striped so they line up with
 * alternating ranking rows. Odd positions take the color resolved from the theme attribute
 * bgRankingEvenLocation and even positions are transparent. The context is captured when holders
 * are created and used during binding.
 */
package com.app.ranking_screen.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.ranking_screen.model.City

class FillerAdapter(
    var dataset: ArrayList<City>
) : RecyclerView.Adapter<FillerAdapter.ViewHolder>() {
    private lateinit var mContext: Context

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val fillerView: View = itemView.findViewById(R.id.filler_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_filler_ranking, parent, false)

        mContext = parent.context

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions 1, 3, 5 get the theme color and 0, 2, 4 are transparent. Both branches set a
        // color because a recycled holder may still carry the other one.
        if (position % 2 != 0) {
            val value = TypedValue()
            // value.data is used directly as a color int, so the attribute has to resolve to a
            // color value.
            mContext.theme.resolveAttribute(R.attr.bgRankingEvenLocation, value, true)
            val color = value.data
            holder.fillerView.setBackgroundColor(color)
        } else {
            holder.fillerView.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    android.R.color.transparent
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return dataset.size
    }
}
