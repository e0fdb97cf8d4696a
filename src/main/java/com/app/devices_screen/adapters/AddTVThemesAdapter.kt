/*
 * Shows a list of TV theme thumbnails in which one theme at a time carries a tick. The tick shown
 * on each row comes only from TVTheme.isChecked. A tap clears the flag on every theme, marks the
 * tapped one, stores it as the activity's current theme, updates the activity's preview image and
 * then rebinds every row.
 */
package com.app.devices_screen.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.databinding.ItemTvThemeBinding
import com.app.devices_screen.activities.AddTVDevice4Activity
import com.app.devices_screen.model.TVTheme
import java.lang.ref.WeakReference

class AddTVThemesAdapter(val dataset: ArrayList<TVTheme>, val activity: Activity) :
    RecyclerView.Adapter<AddTVThemesAdapter.ViewHolder>() {

    //region Variables
    private val mActivityRef = WeakReference(activity)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemTvThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val theme = dataset[position]
        // Resolved during binding and captured by the click lambda below, so the handler uses the
        // activity that existed when the row was bound.
        val activity = mActivityRef.get() as AddTVDevice4Activity
        holder.binding.imgTheme.setImageResource(theme.thumbnailResource)

        // Both branches are needed because holders are reused and must drop a tick left over from
        // an earlier theme.
        if(theme.isChecked){
            holder.binding.imgTick.visibility = View.VISIBLE
        }
        else{
            holder.binding.imgTick.visibility = View.GONE
        }

        holder.binding.clContainer.setOnClickListener {
            // Clearing first and then setting the tapped theme keeps at most one isChecked flag
            // true across the dataset.
            removeAllTicks()
            activity.mCurrentTheme = theme
            activity.binding.imgThemeTemplate.setImageResource(theme.thumbnailResource)
            theme.isChecked = true

            // Rebinds all rows, since the tick that was removed may be on any visible row, not
            // only the tapped one.
            notifyDataSetChanged()
        }
    }

    /**
     * Changes the TVTheme objects held in dataset, so the cleared flags are also visible to
     * whoever shares that list.
     */
    private fun removeAllTicks(){
        for(theme in dataset){
            theme.isChecked = false
        }
    }

    inner class ViewHolder(val binding: ItemTvThemeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
