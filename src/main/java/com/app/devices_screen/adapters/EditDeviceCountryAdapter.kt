/*
 * Backs a country, state or city dropdown for EditDeviceActivity, with isFrom, compared against
 * AddDeviceSetupActivity.IsFrom ordinals, telling which level the list serves. A tap stores the
 * chosen id at that level and clears the levels below it: a new country clears the state and city
 * ids and resets their labels to placeholder strings, and a new state clears the city. After the
 * branch, the tapped level's own label is set to the item name and the popup is dismissed. The
 * click handler needs both the weakly held activity and mContext, which is filled when holders are
 * created.
 */
package com.app.devices_screen.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemAddDeviceDropdownCountryBinding
import com.app.devices_screen.activities.AddDeviceSetupActivity
import com.app.devices_screen.activities.EditDeviceActivity
import com.app.devices_screen.model.AddDeviceCountry
import java.lang.ref.WeakReference

class EditDeviceCountryAdapter(
    var dataset: ArrayList<AddDeviceCountry>,
    val activity: Activity,
    val isFrom: Int,
    val popupWindow: PopupWindow
) : RecyclerView.Adapter<EditDeviceCountryAdapter.ViewHolder>() {
    /**
     * lateinit: assigned in onCreateViewHolder, which runs before any holder is bound, so the
     * click handler can read it for string lookups.
     */
    private lateinit var mContext: Context
    private val mActivityRef: WeakReference<Activity> = WeakReference(activity)

    inner class ViewHolder(val binding: ItemAddDeviceDropdownCountryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemAddDeviceDropdownCountryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        // Overwritten for every new holder; each value comes from the same parent list.
        mContext = parent.context

        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = dataset[position]

        holder.binding.txtCountryName.text = data.name

        // Only the last row hides its divider; the else branch resets recycled holders that had it
        // hidden.
        if (position == dataset.size - 1) {
            holder.binding.divider.visibility = View.GONE
        } else {
            holder.binding.divider.visibility = View.VISIBLE
        }

        // If isFrom matches none of the three ordinals, no id changes, yet the label update after
        // the branches still runs with that isFrom.
        holder.binding.llCountry.setOnClickListener {

            // Worked case: isFrom is COUNTRY's ordinal and country id 7 is tapped;
            // currentCountryId becomes 7, both lower ids become null, the state and city dropdowns
            // show the R.string.state and R.string.city text, then the country dropdown shows the
            // tapped name.
            if (isFrom == AddDeviceSetupActivity.IsFrom.COUNTRY.ordinal) {

                (mActivityRef.get() as EditDeviceActivity).currentCountryId = data.id
                (mActivityRef.get() as EditDeviceActivity).currentStateId = null
                (mActivityRef.get() as EditDeviceActivity).changeDropdownText(
                    mContext.getString(
                        R.string.state
                    ), AddDeviceSetupActivity.IsFrom.STATE.ordinal
                )
                (mActivityRef.get() as EditDeviceActivity).currentCityId = null
                (mActivityRef.get() as EditDeviceActivity).changeDropdownText(
                    mContext.getString(
                        R.string.city
                    ), AddDeviceSetupActivity.IsFrom.CITY.ordinal
                )

            } else if (isFrom == AddDeviceSetupActivity.IsFrom.STATE.ordinal) {

                (mActivityRef.get() as EditDeviceActivity).currentStateId = data.id

                (mActivityRef.get() as EditDeviceActivity).currentCityId = null
                (mActivityRef.get() as EditDeviceActivity).changeDropdownText(
                    mContext.getString(
                        R.string.city
                    ), AddDeviceSetupActivity.IsFrom.CITY.ordinal
                )

            } else if (isFrom == AddDeviceSetupActivity.IsFrom.CITY.ordinal) {

                (mActivityRef.get() as EditDeviceActivity).currentCityId = data.id

            }

            (mActivityRef.get() as EditDeviceActivity).changeDropdownText(data.name, isFrom)

            // Closed only after the ids and labels are updated, so the activity already holds the
            // new selection.
            popupWindow.dismiss()
        }

    }
}
