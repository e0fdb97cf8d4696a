/*
 * Shows one item_language_settings row per Language in the list without binding any language data
 * into it. The only per-position change hides the divider under the last row.
 */
package com.app.settings_screen.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.settings_screen.model.Language
import java.util.ArrayList

class LanguagesAdapter(var dataset: ArrayList<Language>) :
    RecyclerView.Adapter<LanguagesAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val divider: View = itemView.findViewById(R.id.divider)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_language_settings, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // In a three-item list, only position 2 hides its divider; other positions leave its
        // visibility unchanged.
        if (position == dataset.size - 1)
            holder.divider.visibility = View.GONE

    }

    override fun getItemCount(): Int {
        return dataset.size
    }
}
