/*
 * Fills a dropdown popup with country, state or city entries for AddDeviceSetupActivity and, on a
 * tap, records the chosen id in that activity. isFrom, matched against IsFrom ordinals, selects
 * the level being edited. Each selection nulls the ids of the levels beneath it and resets their
 * labels to placeholder text. The chosen name is then shown on its own dropdown and the popup
 * closes.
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
import com.app.devices_screen.model.AddDeviceCountry
import java.lang.ref.WeakReference

class AddDeviceCountryAdapter(var dataset: ArrayList<AddDeviceCountry>, val activity: Activity, val isFrom: Int, val popupWindow: PopupWindow) :
    RecyclerView.Adapter<AddDeviceCountryAdapter.ViewHolder>() {

    private val mActivityRef: WeakReference<Activity> = WeakReference(activity)
    /**
     * Assigned when the first view holder is created, before any row exists to click, and used
     * only for placeholder strings.
     */
    private lateinit var mContext: Context

    inner class ViewHolder(val binding: ItemAddDeviceDropdownCountryBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAddDeviceDropdownCountryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = dataset[position]

        holder.binding.txtCountryName.text = country.name

        // Needed in both directions because recycled rows keep old visibility; the last row never
        // shows a divider.
        if (position == dataset.size - 1) {
            holder.binding.divider.visibility = View.GONE
        } else {
            holder.binding.divider.visibility = View.VISIBLE
        }

        holder.binding.llCountry.setOnClickListener {
            // Resolved from the weak reference only when a row is tapped.
            val activity = mActivityRef.get() as AddDeviceSetupActivity
            if(isFrom == AddDeviceSetupActivity.IsFrom.COUNTRY.ordinal){
                activity.currentCountryId = country.id
                activity.currentStateId = null
                activity.changeDropdownText(mContext.getString(R.string.state), AddDeviceSetupActivity.IsFrom.STATE.ordinal)

                activity.currentCityId = null
                activity.changeDropdownText(mContext.getString(R.string.city), AddDeviceSetupActivity.IsFrom.CITY.ordinal)

            }else if(isFrom == AddDeviceSetupActivity.IsFrom.STATE.ordinal){
                activity.currentStateId = country.id
                activity.currentCityId = null
                activity.changeDropdownText(mContext.getString(R.string.city), AddDeviceSetupActivity.IsFrom.CITY.ordinal)

            }else{
                // Other isFrom values record no id but still relabel their dropdown below.
                if(isFrom == AddDeviceSetupActivity.IsFrom.CITY.ordinal){
                    activity.currentCityId = country.id
                }
            }
            // Comes last so the selected level's label is not overwritten by the resets above.
            activity.changeDropdownText(country.name, isFrom)
            popupWindow.dismiss()
        }

    }

}
