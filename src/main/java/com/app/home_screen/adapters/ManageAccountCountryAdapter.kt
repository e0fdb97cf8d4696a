/*
 * Shows a dropdown list of named, id-bearing places inside a popup and turns a tap on a row into a
 * selection on ManageAccountActivity. The isFrom value, matched against IsFrom ordinals, decides
 * which of the activity's country, state or city ids is written. Choosing a higher level clears
 * the lower ones and resets their labels. Every tap then relabels the dropdown that opened the
 * list, recomputes profile progress and dismisses the popup.
 */
package com.app.home_screen.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.app.R
import com.app.databinding.ItemAddDeviceDropdownCountryBinding
import com.app.devices_screen.model.AddDeviceCountry
import com.app.home_screen.activities.ManageAccountActivity

import java.lang.ref.WeakReference

/**
 * isFrom is expected to equal IsFrom.COUNTRY, STATE or CITY ordinal; any other value sets no id,
 * but the tap still relabels that dropdown, updates progress and closes the popup.
 */
class ManageAccountCountryAdapter(
    var dataset: ArrayList<AddDeviceCountry>,
    val activity: Activity,
    val isFrom: Int,
    val popupWindow: PopupWindow,
) :
    RecyclerView.Adapter<ManageAccountCountryAdapter.ViewHolder>() {
    /**
     * Assigned in onCreateViewHolder, which always runs before a row can be bound and tapped, so
     * the click handler can read strings from it.
     */
    private lateinit var mContext: Context
    private val mActivityRef: WeakReference<Activity> = WeakReference(activity)

    inner class ViewHolder(val binding: ItemAddDeviceDropdownCountryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAddDeviceDropdownCountryBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        this.mContext = parent.context

        return ViewHolder(binding)
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]
        holder.binding.txtCountryName.text = item.name

        // Only the final row hides its divider, e.g. with 3 items position 2 gets GONE; the else
        // branch restores it on recycled holders.
        if (position == dataset.size - 1)
            holder.binding.divider.visibility = View.GONE
        else
            holder.binding.divider.visibility = View.VISIBLE

        holder.binding.llCountry.setOnClickListener {
            val activity = mActivityRef.get() as ManageAccountActivity
            when (isFrom) {
                // A new country clears both state and city ids and puts their placeholder labels
                // back, so no state or city from an earlier country stays selected.
                ManageAccountActivity.IsFrom.COUNTRY.ordinal -> {
                    activity.mCountryId = item.id
                    activity.mStateId = null
                    activity.changeDropdownText(
                        mContext.getString(R.string.state),
                        ManageAccountActivity.IsFrom.STATE.ordinal
                    )

                    activity.mCityId = null
                    activity.changeDropdownText(
                        mContext.getString(R.string.city),
                        ManageAccountActivity.IsFrom.CITY.ordinal
                    )
                }

                // A new state clears only the city, leaving the country untouched.
                ManageAccountActivity.IsFrom.STATE.ordinal -> {
                    activity.mStateId = item.id
                    activity.mCityId = null
                    activity.changeDropdownText(
                        mContext.getString(R.string.city),
                        ManageAccountActivity.IsFrom.CITY.ordinal
                    )
                }

                ManageAccountActivity.IsFrom.CITY.ordinal -> activity.mCityId = item.id
            }
            // Runs after the branch, so the resets above only touch the other dropdowns and this
            // label ends with the chosen name.
            activity.changeDropdownText(item.name, isFrom)
            // Progress is recomputed only after the ids are updated, so it reflects the new
            // selection.
            activity.setProfileProgress()
            popupWindow.dismiss()
        }

    }
}
