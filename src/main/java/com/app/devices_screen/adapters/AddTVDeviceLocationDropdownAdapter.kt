/*
 * Fills a popup dropdown with plain strings for either the location or the sub-location choice on
 * AddTVDevice5Activity. Tapping a row stores the string on the activity and writes it into the
 * matching dropdown before closing the popup. Choosing a location also preselects that location's
 * first sub-location when it has any, and updates the sub-location dropdown to match.
 */
package com.app.devices_screen.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.app.databinding.ItemAddDeviceDropdownCountryBinding
import com.app.devices_screen.activities.AddTVDevice5Activity
import java.lang.ref.WeakReference

class AddTVDeviceLocationDropdownAdapter(var dataset: ArrayList<String>, val activity: Activity,val isFrom:Int,
                                val popupWindow: PopupWindow
) :
    RecyclerView.Adapter<AddTVDeviceLocationDropdownAdapter.ViewHolder>() {

    //region Variables
    private val mActivityRef = WeakReference(activity)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAddDeviceDropdownCountryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val location = dataset[position]
        holder.binding.txtCountryName.setText(location)

        // Hides the divider under the final row only; VISIBLE is set again in the else branch so
        // that reused holders do not keep a stale state.
        if(position==dataset.size-1){
            holder.binding.divider.visibility = View.GONE
        }
        else{
            holder.binding.divider.visibility = View.VISIBLE
        }

        holder.binding.llCountry.setOnClickListener {
            val activity = mActivityRef.get() as AddTVDevice5Activity
            // For a location pick, the first entry from getSubLocationForLocation becomes the
            // current sub-location. If that list is empty, currentSubLocation and its label keep
            // whatever they held before.
            if(isFrom==AddTVDevice5Activity.IsFrom.LOCATION.ordinal){
                activity.currentLocation = location
                if(activity.getSubLocationForLocation(location).isNotEmpty()){
                    activity.currentSubLocation = activity.getSubLocationForLocation(location)[0]
                    activity.changeDropdownText(activity.getSubLocationForLocation(location)[0],
                        AddTVDevice5Activity.IsFrom.SUBLOCATION.ordinal)
                }
            }
            else if(isFrom==AddTVDevice5Activity.IsFrom.SUBLOCATION.ordinal){
                activity.currentSubLocation = location
            }

            // Applied after either branch, so the tapped string always lands in the dropdown that
            // opened this popup.
            activity.changeDropdownText(location,isFrom)
            popupWindow.dismiss()
        }
    }

    inner class ViewHolder(val binding: ItemAddDeviceDropdownCountryBinding) :
        RecyclerView.ViewHolder(binding.root)

}
