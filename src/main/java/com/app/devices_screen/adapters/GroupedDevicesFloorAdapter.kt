/*
 * Shows a list of floors as expandable cards, each holding a nested list of either the floor's
 * devices or, when it has none, its rooms. onBindViewHolder picks the nested adapter, then draws
 * the card header in one of four looks: expanded or collapsed, and dark or light theme. A tap on a
 * card redraws that same holder in place and then flips the floor's isExpanded flag. Expanding a
 * floor also clears the flag on every other floor and rebinds the whole list, so only the tapped
 * floor stays open. The DeviceFloor objects in dataset hold this expansion state and are changed
 * here directly.
 */
package com.app.devices_screen.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemGroupedDeviceFloorBinding
import com.app.devices_screen.model.DeviceFloor
import com.app.utils.Constants
import com.app.utils.FilterHelper

/**
 * dataset is read by position and its items' flags are changed by the click listener and
 * closeAllOtherFloors; fragment is only handed on to the nested adapters.
 */
class GroupedDevicesFloorAdapter(
    val dataset: ArrayList<DeviceFloor>, val fragment: Fragment
) :
    RecyclerView.Adapter<GroupedDevicesFloorAdapter.ViewHolder>() {


    /**
     * Set from the parent in onCreateViewHolder, so it must not be read before the first holder is
     * created. All theme checks and color lookups go through it.
     */
    private lateinit var mContext: Context

    inner class ViewHolder(val binding: ItemGroupedDeviceFloorBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemGroupedDeviceFloorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = dataset[position]
        // A floor with devices lists them directly, and its roomList is then ignored even if it
        // has entries. A new layout manager and nested adapter are built on every bind, so each
        // rebind starts the inner list fresh.
        if (model.deviceList.isNotEmpty()) {
            holder.binding.recyclerDevices.layoutManager = LinearLayoutManager(mContext)
            val adapter = GroupedDevicesDeviceAdapter(model.deviceList, fragment)
            holder.binding.recyclerDevices.adapter = adapter
        } else {
            holder.binding.recyclerRoom.layoutManager = LinearLayoutManager(mContext)
            // Every room is reset to collapsed before its adapter is built, so any rebind of this
            // floor, including the full rebind from closeAllOtherFloors, closes open rooms.
            for (room in model.roomList) {
                room.isExpanded = false
            }
            val adapter = GroupedDevicesRoomAdapter(model.roomList, fragment)
            holder.binding.recyclerRoom.adapter = adapter
        }

        holder.binding.txtFloorName.text = model.floorName

        // Expanded dark tints the rounded card with the dark group color and uses main_text for
        // the title and up arrow. Expanded light tints the same card with the theme's mainText
        // color and draws the title and arrow in white.
        if (model.isExpanded) {
            // Only the list chosen in this bind is made visible. The other is hidden, since a
            // recycled holder may still carry another floor's adapter in it.
            holder.binding.recyclerDevices.visibility =
                if (model.deviceList.isNotEmpty()) VISIBLE else GONE
            holder.binding.recyclerRoom.visibility =
                if (model.deviceList.isNotEmpty()) GONE else VISIBLE

            // The divider line goes with the device list only; a floor shown through its rooms
            // never turns it on here.
            if (model.deviceList.isNotEmpty()) {
                holder.binding.categoryLine.visibility = VISIBLE
            }

            if (Constants.isDarkThemeOn(mContext)) {
                holder.binding.clFloor.background = ContextCompat.getDrawable(
                    mContext, R.drawable.bg_rounded_corners
                )

                FilterHelper.setColorFilter(
                    holder.binding.clFloor.background,
                    ContextCompat.getColor(
                        mContext, R.color.bg_my_devices_group_card_dark
                    ), FilterHelper.Mode.SRC_IN
                )

                holder.binding.txtFloorName.setTextColor(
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
                holder.binding.clFloor.background = ContextCompat.getDrawable(
                    mContext, R.drawable.bg_rounded_corners
                )
                // resolveAttribute with resolveRefs true leaves the final color int in value.data,
                // which is then used as the tint.
                val value = TypedValue()
                mContext.theme.resolveAttribute(R.attr.mainText, value, true)
                FilterHelper.setColorFilter(
                    holder.binding.clFloor.background,
                    value.data, FilterHelper.Mode.SRC_IN
                )

                holder.binding.txtFloorName.setTextColor(Color.WHITE)
                holder.binding.imgExpandCollapse.setImageResource(R.drawable.ic_arrow_up)
                holder.binding.imgExpandCollapse.imageTintList =
                    ColorStateList.valueOf(Color.WHITE)
            }
        } else {
            // Collapsed hides both nested lists and the divider whichever one was filled.
            holder.binding.recyclerDevices.visibility = GONE
            holder.binding.recyclerRoom.visibility = GONE
            holder.binding.categoryLine.visibility = GONE

            // Collapsed dark tints the rounded card with the normal group color and uses white
            // text and a down arrow. Collapsed light uses the stroked drawable without a color
            // filter, with title and arrow in the theme's mainText color.
            if (Constants.isDarkThemeOn(mContext)) {
                holder.binding.clFloor.background = ContextCompat.getDrawable(
                    mContext, R.drawable.bg_rounded_corners
                )

                FilterHelper.setColorFilter(
                    holder.binding.clFloor.background,
                    ContextCompat.getColor(
                        mContext, R.color.bg_my_devices_group_card
                    ), FilterHelper.Mode.SRC_IN
                )

                holder.binding.txtFloorName.setTextColor(Color.WHITE)
                holder.binding.imgExpandCollapse.setImageResource(R.drawable.ic_arrow_down)
                holder.binding.imgExpandCollapse.imageTintList =
                    ColorStateList.valueOf(Color.WHITE)
            } else {
                holder.binding.clFloor.background = ContextCompat.getDrawable(
                    mContext, R.drawable.bg_stroke_device_group
                )

                val value = TypedValue()
                mContext.theme.resolveAttribute(R.attr.mainText, value, true)
                holder.binding.txtFloorName.setTextColor(value.data)
                holder.binding.imgExpandCollapse.setImageResource(R.drawable.ic_arrow_down)
                holder.binding.imgExpandCollapse.imageTintList =
                    ColorStateList.valueOf(value.data)
            }
        }

        // The listener captures this holder and model and changes their views directly instead of
        // asking the adapter to rebind. Each branch reads isExpanded before the flip at the end,
        // so it acts on the state from before the tap.
        holder.binding.container.setOnClickListener {
            // Closing repeats the collapsed look from onBindViewHolder. It leaves other floors
            // untouched and does not notify the adapter.
            if (model.isExpanded) {
                holder.binding.recyclerDevices.visibility = GONE
                holder.binding.recyclerRoom.visibility = GONE
                holder.binding.categoryLine.visibility = GONE

                if (Constants.isDarkThemeOn(mContext)) {
                    holder.binding.clFloor.background = ContextCompat.getDrawable(
                        mContext, R.drawable.bg_rounded_corners
                    )

                    FilterHelper.setColorFilter(
                        holder.binding.clFloor.background,
                        ContextCompat.getColor(
                            mContext, R.color.bg_my_devices_group_card
                        ), FilterHelper.Mode.SRC_IN
                    )

                    holder.binding.txtFloorName.setTextColor(Color.WHITE)
                    holder.binding.imgExpandCollapse.setImageResource(R.drawable.ic_arrow_down)
                    holder.binding.imgExpandCollapse.imageTintList =
                        ColorStateList.valueOf(Color.WHITE)
                } else {
                    holder.binding.clFloor.background = ContextCompat.getDrawable(
                        mContext, R.drawable.bg_stroke_device_group
                    )

                    val value = TypedValue()
                    mContext.theme.resolveAttribute(R.attr.mainText, value, true)
                    holder.binding.txtFloorName.setTextColor(value.data)
                    holder.binding.imgExpandCollapse.setImageResource(R.drawable.ic_arrow_down)
                    holder.binding.imgExpandCollapse.imageTintList =
                        ColorStateList.valueOf(value.data)
                }
            } else {
                // Expanding from a tap shows only the list that has content, as
                // onBindViewHolder does.
                if (model.deviceList.isNotEmpty()) {
                    holder.binding.recyclerDevices.visibility = VISIBLE
                    holder.binding.categoryLine.visibility = VISIBLE
                } else {
                    holder.binding.recyclerRoom.visibility = VISIBLE
                }

                if (Constants.isDarkThemeOn(mContext)) {
                    holder.binding.clFloor.background = ContextCompat.getDrawable(
                        mContext, R.drawable.bg_rounded_corners
                    )

                    FilterHelper.setColorFilter(
                        holder.binding.clFloor.background,
                        ContextCompat.getColor(
                            mContext, R.color.bg_my_devices_group_card_dark
                        ), FilterHelper.Mode.SRC_IN
                    )

                    holder.binding.txtFloorName.setTextColor(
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
                    holder.binding.clFloor.background = ContextCompat.getDrawable(
                        mContext, R.drawable.bg_rounded_corners
                    )
                    val value = TypedValue()
                    mContext.theme.resolveAttribute(R.attr.mainText, value, true)
                    FilterHelper.setColorFilter(
                        holder.binding.clFloor.background,
                        value.data, FilterHelper.Mode.SRC_IN
                    )

                    holder.binding.txtFloorName.setTextColor(Color.WHITE)
                    holder.binding.imgExpandCollapse.setImageResource(R.drawable.ic_arrow_up)
                    holder.binding.imgExpandCollapse.imageTintList =
                        ColorStateList.valueOf(Color.WHITE)
                }
                // Runs only when expanding. The full rebind it requests happens on a later layout
                // pass, after the flip below, so the tapped floor is then drawn as expanded and
                // every other floor as collapsed.
                closeAllOtherFloors(model.floorNo)
            }

            // For example, a collapsed floor that is tapped runs the expand branch above and only
            // then becomes true. A second tap reads true, runs the collapse branch and sets it
            // back to false.
            model.isExpanded = !model.isExpanded
        }

    }

    // Collapses every floor except the one with the given number.
    private fun closeAllOtherFloors(floorId: Long) {
        // Matches floors by floorNo, so any floor that shares the tapped floor's number keeps its
        // current flag.
        for (floor in dataset) {
            if (floor.floorNo != floorId) {
                floor.isExpanded = false
            }
        }
        // Rebinds every visible row, which rebuilds each floor's nested adapter and resets all
        // room expansion through onBindViewHolder.
        notifyDataSetChanged()
    }
}
