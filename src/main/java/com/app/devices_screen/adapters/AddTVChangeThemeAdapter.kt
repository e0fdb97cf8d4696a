/*
 * Shows TV themes as a list of thumbnails and puts a tick on each theme whose isChecked flag is
 * set. Tapping a row clears every flag, reports the tapped theme to the OnThemeSelectListener, and
 * marks that theme checked. It then redraws the whole list, so after a tap only one tick shows.
 */
package com.app.devices_screen.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.databinding.ItemTvThemeBinding
import com.app.devices_screen.model.TVTheme

class AddTVChangeThemeAdapter(
    val dataset: ArrayList<TVTheme>,
    val themeSelectListener: OnThemeSelectListener
) :
    RecyclerView.Adapter<AddTVChangeThemeAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemTvThemeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ItemTvThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]

        // Set thumbnail resource to your ImageView
        holder.binding.imgTheme.setImageResource(item.thumbnailResource)

        // Both branches are needed because recycled holders keep the previous row's visibility,
        // and GONE also frees the tick's layout space.
        if (item.isChecked) {
            holder.binding.imgTick.visibility = View.VISIBLE
        } else {
            holder.binding.imgTick.visibility = View.GONE
        }

        // The listener is called before item.isChecked is set, so it sees the theme unchecked.
        // notifyDataSetChanged is needed because the tick also changes on rows other than this
        // one.
        holder.binding.clContainer.setOnClickListener {
            removeAllTicks()
            themeSelectListener.onThemeSelected(item)
            item.isChecked = true
            notifyDataSetChanged()
        }
    }

    /**
     * This changes only the model flags. The ticks on screen update on the rebind that follows.
     */
    private fun removeAllTicks() {
        dataset.forEach {
            it.isChecked = false
        }
    }

    interface OnThemeSelectListener {
        fun onThemeSelected(theme: TVTheme)
    }
}
