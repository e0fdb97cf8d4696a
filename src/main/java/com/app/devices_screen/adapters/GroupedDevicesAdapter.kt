/*
 * Shows device groups as header cards, each with a nested floor list handled by
 * GroupedDevicesFloorAdapter. Each header's look depends on two things: the group's isExpanded
 * flag and whether Constants.isDarkThemeOn reports a dark theme. Binding builds the floor list and
 * styles the header. A tap on the header goes to toggleGroup, which restyles that row at once and
 * then flips the flag. Expanding a group also clears the flag on every other group and rebinds all
 * rows. The mContext field is shared by all holders and is filled in when holders are created.
 */
package com.app.devices_screen.adapters

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.R
import com.app.databinding.ItemGroupedDeviceBinding
import com.app.devices_screen.model.DeviceGroup
import com.app.utils.Constants
import com.app.utils.FilterHelper

/**
 * dataset is read by position at bind time and can be replaced through setNewData. fragment is
 * passed unchanged to every floor adapter this class builds.
 */
class GroupedDevicesAdapter(var dataset: ArrayList<DeviceGroup>, val fragment: Fragment) :
    RecyclerView.Adapter<GroupedDevicesAdapter.ViewHolder>() {

    /**
     * Holds the parent's context from the last onCreateViewHolder call. RecyclerView creates a
     * holder before binding it, so this is set before onBindViewHolder or toggleGroup read it.
     */
    private lateinit var mContext: Context

    inner class ViewHolder(val binding: ItemGroupedDeviceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGroupedDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    /**
     * Swaps the list reference and rebinds every row. Expansion state then comes only from the
     * isExpanded flags of the groups in newData.
     */
    fun setNewData(newData: ArrayList<DeviceGroup>) {
        dataset = newData
        notifyDataSetChanged()
    }

    /**
     * Sets up the floor list first, then the group name, then one of four header styles (expanded
     * or collapsed, dark or light), and finally the click listener.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]

        // With a null floorList the nested list is cleared of any previous adapter.
        if (item.floorList != null) {

            holder.binding.recyclerFloor.layoutManager = LinearLayoutManager(mContext)

            // Every floor is reset to collapsed on each bind. Any rebind, such as the full rebind
            // after expanding another group, therefore collapses the floors inside all groups.
            item.floorList!!.forEach {
                it.isExpanded = false
            }

            // A new floor adapter is built on every bind, working directly on the group's own
            // floorList.
            val mAdapter = GroupedDevicesFloorAdapter(item.floorList!!, fragment)

            holder.binding.recyclerFloor.adapter = mAdapter
        } else {
            holder.binding.recyclerFloor.adapter = null
        }

        holder.binding.txtGroupName.text = item.groupName

        // The expanded style uses the rounded background tinted with SRC_IN. In the light theme
        // the tint is the mainText attribute's data and the name text is white. The collapsed
        // light style instead uses the stroke drawable with no tint.
        if (item.isExpanded) {
            holder.binding.recyclerFloor.visibility = View.VISIBLE
            // The background is replaced before tinting, so the color filter below lands on this
            // freshly set drawable rather than on one left over from a recycled row.
            holder.binding.clGroup.background = ContextCompat.getDrawable(mContext, R.drawable.bg_rounded_corners)
            if (Constants.isDarkThemeOn(mContext)) {
                val bgColorMainText = TypedValue()
                mContext.theme.resolveAttribute(R.attr.mainText, bgColorMainText, true)
                FilterHelper.setColorFilter(holder.binding.clGroup.background, ContextCompat.getColor(mContext, R.color.bg_my_devices_group_card_dark), FilterHelper.Mode.SRC_IN)
                val secondaryText = TypedValue()
                mContext.theme.resolveAttribute(R.attr.secondaryText, secondaryText, true)
                holder.binding.txtGroup.setTextColor(ContextCompat.getColor(mContext, R.color.secondary_text))
                holder.binding.txtGroupName.setTextColor(ContextCompat.getColor(mContext, R.color.main_text))
                holder.binding.imgExpandCollpase.setImageResource(R.drawable.ic_collapse_group_dark)
            } else {
                val bgColorMainText = TypedValue()
                mContext.theme.resolveAttribute(R.attr.mainText, bgColorMainText, true)
                // The resolved attribute's raw data field is used directly as the color int, for
                // both the card tint and, further down, the text colors.
                FilterHelper.setColorFilter(holder.binding.clGroup.background, bgColorMainText.data, FilterHelper.Mode.SRC_IN)
                val secondaryText = TypedValue()
                mContext.theme.resolveAttribute(R.attr.secondaryText, secondaryText, true)
                holder.binding.txtGroup.setTextColor(secondaryText.data)
                holder.binding.txtGroupName.setTextColor(Color.WHITE)
                holder.binding.imgExpandCollpase.setImageResource(R.drawable.ic_collapse_group)
            }
        } else {
            holder.binding.recyclerFloor.visibility = View.GONE
            if (Constants.isDarkThemeOn(mContext)) {
                holder.binding.clGroup.background = ContextCompat.getDrawable(mContext, R.drawable.bg_rounded_corners)
                FilterHelper.setColorFilter(holder.binding.clGroup.background, ContextCompat.getColor(mContext, R.color.bg_my_devices_group_card), FilterHelper.Mode.SRC_IN)
                val secondaryText = TypedValue()
                mContext.theme.resolveAttribute(R.attr.secondaryText, secondaryText, true)
                holder.binding.txtGroup.setTextColor(ContextCompat.getColor(mContext, R.color.secondary_text_dark))
                val bgColorMainText = TypedValue()
                mContext.theme.resolveAttribute(R.attr.mainText, bgColorMainText, true)
                holder.binding.txtGroupName.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_dark))
                holder.binding.imgExpandCollpase.setImageResource(R.drawable.ic_expand_group_dark)

            } else {
                holder.binding.clGroup.background = ContextCompat.getDrawable(mContext, R.drawable.bg_stroke_device_group)
                val secondaryText = TypedValue()
                mContext.theme.resolveAttribute(R.attr.secondaryText, secondaryText, true)
                holder.binding.txtGroup.setTextColor(secondaryText.data)
                val bgColorMainText = TypedValue()
                mContext.theme.resolveAttribute(R.attr.mainText, bgColorMainText, true)
                holder.binding.txtGroupName.setTextColor(bgColorMainText.data)
                holder.binding.imgExpandCollpase.setImageResource(R.drawable.ic_expand_group)

            }

        }

        // The listener captures this bind's holder and item. A later bind of the same holder
        // replaces the listener, so taps always act on the group currently shown.
        holder.binding.clGroup.setOnClickListener {
            toggleGroup(holder, item)
        }

    }

    /**
     * Branches on the current flag and applies the opposite style right away, using the same
     * resources as onBindViewHolder. For example, a collapsed group in the light theme gets the
     * rounded tinted card, white name text and the collapse icon. The flag is flipped only at the
     * end.
     */
    private fun toggleGroup(holder: ViewHolder, item: DeviceGroup) {
        if (item.isExpanded) {
            holder.binding.recyclerFloor.visibility = View.GONE
            if (Constants.isDarkThemeOn(mContext)) {
                holder.binding.clGroup.background = ContextCompat.getDrawable(mContext, R.drawable.bg_rounded_corners)
                FilterHelper.setColorFilter(holder.binding.clGroup.background, ContextCompat.getColor(mContext, R.color.bg_my_devices_group_card), FilterHelper.Mode.SRC_IN)
                val secondaryText = TypedValue()
                mContext.theme.resolveAttribute(R.attr.secondaryText, secondaryText, true)
                holder.binding.txtGroup.setTextColor(ContextCompat.getColor(mContext, R.color.secondary_text_dark))

                val bgColorMainText = TypedValue()
                mContext.theme.resolveAttribute(R.attr.mainText, bgColorMainText, true)
                holder.binding.txtGroupName.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_dark))
                holder.binding.imgExpandCollpase.setImageResource(R.drawable.ic_expand_group_dark)

            } else {
                holder.binding.clGroup.background = ContextCompat.getDrawable(mContext, R.drawable.bg_stroke_device_group)
                val secondaryText = TypedValue()
                mContext.theme.resolveAttribute(R.attr.secondaryText, secondaryText, true)
                holder.binding.txtGroup.setTextColor(secondaryText.data)
                val bgColorMainText = TypedValue()
                mContext.theme.resolveAttribute(R.attr.mainText, bgColorMainText, true)
                holder.binding.txtGroupName.setTextColor(bgColorMainText.data)
                holder.binding.imgExpandCollpase.setImageResource(R.drawable.ic_expand_group)
            }
        } else {
            // Expanding is the only path that touches other groups. Collapsing changes just this
            // row and its flag, with no adapter notification.
            holder.binding.recyclerFloor.visibility = View.VISIBLE
            holder.binding.clGroup.background = ContextCompat.getDrawable(mContext, R.drawable.bg_rounded_corners)
            if (Constants.isDarkThemeOn(mContext)){

                val bgColorMainText = TypedValue()
                mContext.theme.resolveAttribute(R.attr.mainText, bgColorMainText, true)
                FilterHelper.setColorFilter(holder.binding.clGroup.background, ContextCompat.getColor(mContext, R.color.bg_my_devices_group_card_dark), FilterHelper.Mode.SRC_IN)
                val secondaryText = TypedValue()
                mContext.theme.resolveAttribute(R.attr.secondaryText, secondaryText, true)
                holder.binding.txtGroup.setTextColor(ContextCompat.getColor(mContext, R.color.secondary_text))
                holder.binding.txtGroupName.setTextColor(ContextCompat.getColor(mContext, R.color.main_text))
                holder.binding.imgExpandCollpase.setImageResource(R.drawable.ic_collapse_group_dark)

            }else{

                val bgColorMainText = TypedValue()
                mContext.theme.resolveAttribute(R.attr.mainText, bgColorMainText, true)
                FilterHelper.setColorFilter(holder.binding.clGroup.background, bgColorMainText.data, FilterHelper.Mode.SRC_IN)
                val secondaryText = TypedValue()
                mContext.theme.resolveAttribute(R.attr.secondaryText, secondaryText, true)
                holder.binding.txtGroup.setTextColor(secondaryText.data)
                holder.binding.txtGroupName.setTextColor(Color.WHITE)
                holder.binding.imgExpandCollpase.setImageResource(R.drawable.ic_collapse_group)
            }
            // Only one group may be expanded at a time
            closeAllOtherGroups(item.groupId)

        }

        // The full rebind requested by closeAllOtherGroups runs on a later layout pass, so it
        // already sees this flipped flag. Example: A collapsed and B expanded; tapping A clears B,
        // then sets A to true, and the rebind draws A expanded and B collapsed.
        item.isExpanded = !item.isExpanded
    }

    /**
     * Groups are matched by groupId rather than by position. Any other group sharing the tapped
     * group's id keeps its current flag.
     */
    private fun closeAllOtherGroups(itemId: Long) {
        dataset.forEach {
            if (it.groupId != itemId) {
                it.isExpanded = false
            }
        }
        // Rebinds every row, not only the ones whose flag changed. This also rebuilds each floor
        // adapter and collapses all floors, including those of the tapped group.
        notifyDataSetChanged()
    }

}
