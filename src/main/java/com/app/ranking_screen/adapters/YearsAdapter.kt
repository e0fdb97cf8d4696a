/*
 * Supplies a RecyclerView with rows inflated from item_year_ranking, each showing one text label
 * in txt_year. getItemCount and onBindViewHolder share one rule keyed on the size of dataset. With
 * exactly one entry there are thirteen rows, month names and then the year. Otherwise there is one
 * row per entry. Because dataset is a public var list, code that replaces or edits it has to
 * notify the adapter, or the row count and the bound labels fall out of step.
 */
package com.app.ranking_screen.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.ranking_screen.model.YearData

class YearsAdapter(
    var dataset: MutableList<YearData>,
    val selectedYearsList: java.util.ArrayList<String>
) :
    RecyclerView.Adapter<YearsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtYear: TextView = itemView.findViewById(R.id.txt_year)
        val frameMain: FrameLayout = itemView.findViewById(R.id.frame_main)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Passing parent with attachToRoot false lets the inflated row take layout params from the
        // RecyclerView, which attaches the row itself.
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_year_ranking, parent, false)
        return ViewHolder(adapterLayout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A single year is shown as its months, newest first, followed by the year itself
        if (dataset.size == 1) {
            when (position) {
                0 -> {
                    holder.txtYear.text = "Dec"
                }
                1 -> {
                    holder.txtYear.text = "Nov"
                }
                2 -> {
                    holder.txtYear.text = "Oct"
                }
                3 -> {
                    holder.txtYear.text = "Sep"
                }
                4 -> {
                    holder.txtYear.text = "Aug"
                }
                5 -> {
                    holder.txtYear.text = "Jul"
                }
                6 -> {
                    holder.txtYear.text = "Jun"
                }
                7 -> {
                    holder.txtYear.text = "May"
                }
                8 -> {
                    holder.txtYear.text = "Apr"
                }

                9 -> {
                    holder.txtYear.text = "Mar"
                }
                10 -> {
                    holder.txtYear.text = "Feb"
                }
                11 -> {
                    holder.txtYear.text = "Jan"
                }
                12 -> {
                    // Only position 12 reaches this branch, so the index is 12 - 12 = 0, the
                    // single entry.
                    val yearData = dataset[position - 12]
                    holder.txtYear.text = yearData.year
                }
            }
        } else {
            // With zero entries nothing is bound; with two or more, position maps straight to the
            // index.
            val yearData = dataset[position]
            holder.txtYear.text = yearData.year
        }

    }

    override fun getItemCount(): Int {
        // For one entry this gives 1 + 12 = 13 rows: positions 0 to 11 for months and 12 for the
        // year.
        if (dataset.size == 1) {
            return dataset.size + 12
        } else {
            return dataset.size
        }
    }


}
