/*
 * Fills a popup dropdown with named entries for one level of a country, state and city selection,
 * chosen by isFrom. Tapping a row stores that entry's id on AddTVDevice5Activity, clears the ids
 * of the levels below it, resets their dropdown labels to placeholder text, writes the chosen name
 * into this level's dropdown and closes the popup. Picking a country therefore resets both state
 * and city, and picking a state resets only city.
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
import com.app.devices_screen.activities.AddTVDevice5Activity
import com.app.devices_screen.model.AddDeviceCountry
import java.lang.ref.WeakReference

/**
 * isFrom is compared against the ordinals of AddTVDevice5Activity.IsFrom, so it must be passed as
 * an ordinal value and not as the enum itself.
 */
class AddTVDeviceCountryAdapter(var dataset: ArrayList<AddDeviceCountry>, val activity: Activity,val isFrom:Int,
                                val popupWindow: PopupWindow
) :
    RecyclerView.Adapter<AddTVDeviceCountryAdapter.ViewHolder>() {

    //region Variables
    private val mActivityRef = WeakReference(activity)
    /**
     * Set only in onCreateViewHolder, so it is ready before any row is bound and before any of its
     * click handlers can run.
     */
    private lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAddDeviceDropdownCountryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = dataset[position]
        holder.binding.txtCountryName.setText(country.name)

        // Only the last row hides its divider; the else branch is needed because recycled holders
        // may still carry GONE from a previous last-row bind.
        if(position==dataset.size-1){
            holder.binding.divider.visibility = View.GONE
        }
        else{
            holder.binding.divider.visibility = View.VISIBLE
        }

        holder.binding.llCountry.setOnClickListener {
            // The activity is looked up when the row is tapped, not when it is bound, so the
            // handler does not hold the activity directly.
            val activity = mActivityRef.get() as AddTVDevice5Activity
            // A new country invalidates any chosen state and city, so both ids are nulled and
            // their labels go back to the generic strings.
            if(isFrom==AddTVDevice5Activity.IsFrom.COUNTRY.ordinal){
                activity.currentCountryId = country.id
                activity.currentStateId = null
                activity.changeDropdownText(mContext.getString(R.string.state),
                    AddTVDevice5Activity.IsFrom.STATE.ordinal)

                activity.currentCityId = null
                activity.changeDropdownText(mContext.getString(R.string.city),
                    AddTVDevice5Activity.IsFrom.CITY.ordinal)
            }
            else if(isFrom==AddTVDevice5Activity.IsFrom.STATE.ordinal) {
                activity.currentStateId = country.id
                activity.currentCityId = null
                activity.changeDropdownText(mContext.getString(R.string.city),
                    AddTVDevice5Activity.IsFrom.CITY.ordinal)
            }
            else if(isFrom==AddTVDevice5Activity.IsFrom.CITY.ordinal) {
                activity.currentCityId = country.id
            }

            // Runs for every level after the branch above, so this dropdown always shows the
            // tapped name; an unmatched isFrom changes only the label.
            activity.changeDropdownText(country.name,isFrom)
            popupWindow.dismiss()
        }
    }

    inner class ViewHolder(val binding: ItemAddDeviceDropdownCountryBinding) :
        RecyclerView.ViewHolder(binding.root)

}
