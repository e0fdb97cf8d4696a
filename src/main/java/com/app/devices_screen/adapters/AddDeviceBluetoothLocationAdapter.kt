/*
 * Fills a dropdown popup with location or sub-location names for the Bluetooth setup activity and,
 * on a tap, stores the chosen string there and updates the matching dropdown label. isFrom,
 * compared against IsFrom ordinals, tells which list is shown. Choosing a location also refreshes
 * the sub-location choice and toggles the activity's "others" section, while choosing a
 * sub-location only stores it. The popup is dismissed after every selection.
 */
package com.app.devices_screen.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemAddDeviceDropdownCountryBinding
import com.app.devices_screen.activities.AddDeviceBluetoothSetupActivity
import com.app.devices_screen.activities.AddDeviceSetupActivity
import java.lang.ref.WeakReference

class AddDeviceBluetoothLocationAdapter(
    var dataset: ArrayList<String>,
    val activity: Activity,
    val isFrom: Int,
    val popupWindow: PopupWindow
) :
    RecyclerView.Adapter<AddDeviceBluetoothLocationAdapter.ViewHolder>() {

    private val mActivityRef: WeakReference<Activity> = WeakReference(activity)

    inner class ViewHolder(val binding: ItemAddDeviceDropdownCountryBinding) :
        RecyclerView.ViewHolder(binding.root)


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAddDeviceDropdownCountryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val location = dataset[position]
        holder.binding.txtCountryName.text = location

        // Rows are recycled, so both branches must set visibility; with four items, only position
        // 3 hides its divider.
        if (position == dataset.size - 1) {
            holder.binding.divider.visibility = View.GONE
        } else {
            holder.binding.divider.visibility = View.VISIBLE
        }

        holder.binding.llCountry.setOnClickListener {
            // Read at click time and cast to the Bluetooth activity whose fields are written
            // below.
            val activity = mActivityRef.get() as AddDeviceBluetoothSetupActivity
            if(isFrom == AddDeviceSetupActivity.IsFrom.LOCATION.ordinal){
                activity.currentLocation = location
                // Picking a location preselects its first sub-location. With none, the current
                // sub-location and its label are cleared.
                if(activity.getSubLocationForLocation(location).isNotEmpty()){
                    activity.currentSubLocation = activity.getSubLocationForLocation(location)[0]
                    activity.changeDropdownText(activity.getSubLocationForLocation(location)[0], AddDeviceSetupActivity.IsFrom.SUBLOCATION.ordinal)
                }else{
                    activity.currentSubLocation = ""
                    activity.changeDropdownText("", AddDeviceSetupActivity.IsFrom.SUBLOCATION.ordinal)
                }
                // The comparison ignores case and uses the localized "others" string, so an entry
                // spelled "OTHERS" also shows the extra section.
                if(location.equals(activity.baseContext.getString(R.string.others),true)){
                    activity.setOthersVisibility(true)
                }else{
                    activity.setOthersVisibility(false)
                }
            }else{
                // An isFrom matching neither list stores nothing, but the label below is still
                // updated.
                if(isFrom == AddDeviceSetupActivity.IsFrom.SUBLOCATION.ordinal){
                    activity.currentSubLocation = location
                }
            }
            // For a location this runs after the sub-location label was set, so both dropdowns end
            // up showing the new choice.
            activity.changeDropdownText(location, isFrom)
            popupWindow.dismiss()
        }

    }

}
