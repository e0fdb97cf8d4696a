/*
 * Shows each DeviceRoom as a collapsible card whose body is a nested list of that room's devices,
 * rendered by GroupedDevicesDeviceAdapter. Each bind reads room.isExpanded to decide whether the
 * nested list and divider are shown, and whether dark theme is on to choose the background, text
 * and arrow colours. A tap applies the opposite look straight to the holder. When it expands a
 * card, it calls closeAllOtherRooms, which clears the flag on every other room and requests a full
 * rebind. The flags live on the DeviceRoom objects in the caller's list, so that list sees every
 * change.
 */
package com.app.devices_screen.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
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
import com.app.databinding.ItemGroupedDeviceRoomBinding
import com.app.devices_screen.model.DeviceRoom
import com.app.utils.Constants
import com.app.utils.FilterHelper

class GroupedDevicesRoomAdapter(
    val dataset: ArrayList<DeviceRoom>,
    val fragment: Fragment
) :
    RecyclerView.Adapter<GroupedDevicesRoomAdapter.ViewHolder>() {
    /**
     * Set in onCreateViewHolder and read during binding. RecyclerView creates a holder before
     * binding it, so the lateinit value is set before any bind reads it. It holds the context of
     * the most recent parent.
     */
    private lateinit var mContext: Context

    inner class ViewHolder(val binding: ItemGroupedDeviceRoomBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The inflate call passes false for attach because RecyclerView adds the item view to the
     * parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewslocationsname =
            ItemGroupedDeviceRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        mContext = parent.context
        return ViewHolder(viewslocationsname)
    }

    override fun getItemCount() = dataset.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The click listener below captures this room. Because the listener is replaced on every
        // bind, a recycled holder always toggles the room it currently shows.
        val room = dataset[position]

        // When the room has no devices, this bind assigns no layout manager and clears the nested adapter.
        if (room.deviceList.isNotEmpty()){
            // A new layout manager and nested adapter are created on every bind, so a recycled
            // holder never keeps a previous room's device list.
            holder.binding.recyclerDevices.layoutManager = LinearLayoutManager(mContext)
            holder.binding.recyclerDevices.adapter =
                GroupedDevicesDeviceAdapter(room.deviceList, fragment)
        } else {
            holder.binding.recyclerDevices.adapter = null
        }

        holder.binding.txtRoomName.text = room.roomName
        // There are four looks: expanded or collapsed, each in dark or light theme. For example, a
        // collapsed card in light theme gets the stroke drawable with no filter, and its text and
        // arrow use the mainText attribute colour.
        if (room.isExpanded) {
            holder.binding.recyclerDevices.visibility = View.VISIBLE
            holder.binding.categoryLine.visibility = View.VISIBLE
            // In dark theme, an expanded card is filled with bg_my_devices_group_card_dark, and
            // its name and up arrow use main_text.
            if (Constants.isDarkThemeOn(mContext)) {
                // Every branch replaces the background, so a recycled holder does not keep the
                // drawable or filter from a room bound earlier.
                holder.binding.clRoom.background = ContextCompat.getDrawable(
                    mContext, R.drawable.bg_rounded_corners
                )
                FilterHelper.setColorFilter(
                    holder.binding.clRoom.background, ContextCompat.getColor(
                        mContext, R.color.bg_my_devices_group_card_dark
                    ), FilterHelper.Mode.SRC_IN
                )
                holder.binding.txtRoomName.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.main_text
                    )
                )
                holder.binding.imgExpandCollapse.setImageResource(R.drawable.ic_arrow_up)
                holder.binding.imgExpandCollapse.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext, R.color.main_text
                    )
                )
            } else {
                holder.binding.clRoom.background = ContextCompat.getDrawable(
                    mContext, R.drawable.bg_rounded_corners
                )
                val typedValue = TypedValue()
                // resolveAttribute is called with resolveRefs set to true, so a reference is
                // followed through to its final value. typedValue.data is then used as a colour
                // int.
                mContext.theme.resolveAttribute(R.attr.mainText, typedValue, true)
                val color = typedValue.data
                // In light theme, an expanded card is filled with the mainText colour, which is
                // why the name and arrow switch to white.
                FilterHelper.setColorFilter(
                    holder.binding.clRoom.background, color, FilterHelper.Mode.SRC_IN
                )
                holder.binding.txtRoomName.setTextColor(Color.WHITE)
                holder.binding.imgExpandCollapse.setImageResource(R.drawable.ic_arrow_up)
                holder.binding.imgExpandCollapse.imageTintList = ColorStateList.valueOf(Color.WHITE)
            }
        } else {
            // A collapsed card hides the nested list and the divider, so only the header row takes
            // space.
            holder.binding.recyclerDevices.visibility = View.GONE
            holder.binding.categoryLine.visibility = View.GONE

            if (Constants.isDarkThemeOn(mContext)) {
                holder.binding.clRoom.background = ContextCompat.getDrawable(
                    mContext, R.drawable.bg_rounded_corners
                )
                FilterHelper.setColorFilter(
                    holder.binding.clRoom.background, ContextCompat.getColor(
                        mContext, R.color.bg_my_devices_group_card
                    ), FilterHelper.Mode.SRC_IN
                )
                holder.binding.txtRoomName.setTextColor(Color.WHITE)
                holder.binding.imgExpandCollapse.setImageResource(R.drawable.ic_arrow_down)
                holder.binding.imgExpandCollapse.imageTintList = ColorStateList.valueOf(Color.WHITE)
            } else {
                // In light theme, a collapsed card is the only look that gets the stroke drawable
                // with no colour filter.
                holder.binding.clRoom.background = ContextCompat.getDrawable(
                    mContext, R.drawable.bg_stroke_device_group
                )
                val typedValue = TypedValue()
                mContext.theme.resolveAttribute(R.attr.mainText, typedValue, true)
                val color = typedValue.data
                holder.binding.txtRoomName.setTextColor(color)
                holder.binding.imgExpandCollapse.setImageResource(R.drawable.ic_arrow_down)
                holder.binding.imgExpandCollapse.imageTintList = ColorStateList.valueOf(color)
            }
        }
        // The handler checks the flag at tap time. It then paints the opposite state's look using
        // the same values as the bind branches, so the card changes at once, before any rebind.
        holder.binding.container.setOnClickListener {
            if (room.isExpanded) {
                holder.binding.recyclerDevices.visibility = View.GONE
                holder.binding.categoryLine.visibility = View.GONE

                if (Constants.isDarkThemeOn(mContext)) {
                    holder.binding.clRoom.background = ContextCompat.getDrawable(
                        mContext, R.drawable.bg_rounded_corners
                    )
                    FilterHelper.setColorFilter(
                        holder.binding.clRoom.background, ContextCompat.getColor(
                            mContext, R.color.bg_my_devices_group_card
                        ), FilterHelper.Mode.SRC_IN
                    )
                    holder.binding.txtRoomName.setTextColor(Color.WHITE)
                    holder.binding.imgExpandCollapse.setImageResource(R.drawable.ic_arrow_down)
                    holder.binding.imgExpandCollapse.imageTintList =
                        ColorStateList.valueOf(Color.WHITE)
                } else {
                    holder.binding.clRoom.background = ContextCompat.getDrawable(
                        mContext, R.drawable.bg_stroke_device_group
                    )
                    val typedValue = TypedValue()
                    mContext.theme.resolveAttribute(R.attr.mainText, typedValue, true)
                    val color = typedValue.data
                    holder.binding.txtRoomName.setTextColor(color)
                    holder.binding.imgExpandCollapse.setImageResource(R.drawable.ic_arrow_down)
                    holder.binding.imgExpandCollapse.imageTintList = ColorStateList.valueOf(color)
                }
            } else {
                holder.binding.recyclerDevices.visibility = View.VISIBLE
                holder.binding.categoryLine.visibility = View.VISIBLE
                if (Constants.isDarkThemeOn(mContext)) {
                    holder.binding.clRoom.background = ContextCompat.getDrawable(
                        mContext, R.drawable.bg_rounded_corners
                    )
                    FilterHelper.setColorFilter(
                        holder.binding.clRoom.background, ContextCompat.getColor(
                            mContext, R.color.bg_my_devices_group_card_dark
                        ), FilterHelper.Mode.SRC_IN
                    )
                    holder.binding.txtRoomName.setTextColor(
                        ContextCompat.getColor(
                            mContext, R.color.main_text
                        )
                    )
                    holder.binding.imgExpandCollapse.setImageResource(R.drawable.ic_arrow_up)
                    holder.binding.imgExpandCollapse.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            mContext, R.color.main_text
                        )
                    )
                } else {
                    holder.binding.clRoom.background = ContextCompat.getDrawable(
                        mContext, R.drawable.bg_rounded_corners
                    )
                    val typedValue = TypedValue()
                    mContext.theme.resolveAttribute(R.attr.mainText, typedValue, true)
                    val color = typedValue.data
                    FilterHelper.setColorFilter(
                        holder.binding.clRoom.background, color, FilterHelper.Mode.SRC_IN
                    )
                    holder.binding.txtRoomName.setTextColor(Color.WHITE)
                    holder.binding.imgExpandCollapse.setImageResource(R.drawable.ic_arrow_up)
                    holder.binding.imgExpandCollapse.imageTintList =
                        ColorStateList.valueOf(Color.WHITE)
                }
                // This runs only when a card is expanded. It relies on notifyDataSetChanged
                // rebinding on a later layout pass, after the flip below has already set this
                // room's flag to true.
                closeAllOtherRooms(room.roomNo)
            }
            // The flag is flipped only after the view has been updated, because the branch above
            // needs the state as it was before the tap.
            room.isExpanded = !room.isExpanded
        }

    }

    /**
     * Collapses every room whose roomNo differs from exceptRoomNo. A room sharing the same roomNo
     * keeps its flag. Example: rooms 1, 2 and 3 with room 2 open; tapping room 3 clears rooms 1
     * and 2, the caller then sets room 3 to true, and the rebind shows only room 3 open.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun closeAllOtherRooms(exceptRoomNo: Long) {
        dataset.forEach {
            if (it.roomNo != exceptRoomNo) {
                it.isExpanded = false
            }
        }
        // A full rebind redraws the collapsed cards from their new flags.
        notifyDataSetChanged()
    }

}
