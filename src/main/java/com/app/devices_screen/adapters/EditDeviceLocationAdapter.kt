/*
 * Fills a popup dropdown with location or sub-location strings and, on a tap, writes the chosen
 * value back into the EditDeviceActivity that hosts it. isFrom is compared with
 * EditDeviceActivity.IsFrom ordinals to pick which field the tap sets. A location tap also moves
 * the sub-location to the first one for that location and calls setOthersVisibility. Every tap
 * then updates the dropdown text for isFrom and dismisses the popup.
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
import com.app.devices_screen.activities.EditDeviceActivity
import java.lang.ref.WeakReference

class EditDeviceLocationAdapter(var dataset: ArrayList<String>, val activity: Activity, val isFrom: Int, val popupWindow: PopupWindow) : RecyclerView.Adapter<EditDeviceLocationAdapter.ViewHolder>()
{
    private val mActivityRef: WeakReference<Activity> = WeakReference<Activity>(activity)

    inner class ViewHolder(val binding: ItemAddDeviceDropdownCountryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val binding = ItemAddDeviceDropdownCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        val location = dataset[position]
        holder.binding.txtCountryName.text = location
        // Only the last row hides its divider: with 3 items, position 2 is GONE while 0 and 1 stay
        // VISIBLE. Both branches set visibility because a recycled holder keeps the previous row's
        // state.
        if(position == dataset.size - 1) {
            holder.binding.divider.visibility = View.GONE
        } else {
            holder.binding.divider.visibility = View.VISIBLE
        }

        holder.binding.llCountry.setOnClickListener {
            val editDeviceActivity = mActivityRef.get() as EditDeviceActivity
            if (isFrom == EditDeviceActivity.IsFrom.LOCATION.ordinal) {
                editDeviceActivity.currentLocation = location
                // If the location has sub-locations, the first becomes current and is shown in the
                // sub-location dropdown. If it has none, the earlier sub-location stays as it was.
                if(editDeviceActivity.getSubLocationForLocation(location).isNotEmpty()) {
                    editDeviceActivity.currentSubLocation = editDeviceActivity.getSubLocationForLocation(location)[0]
                    val firstSubLocation = editDeviceActivity.getSubLocationForLocation(location)[0]
                    editDeviceActivity.changeDropdownText(firstSubLocation, EditDeviceActivity.IsFrom.SUBLOCATION.ordinal)
                }
                // A case-insensitive match against the others string resource decides whether
                // setOthersVisibility gets true or false.
                if(location.equals(editDeviceActivity.baseContext.getString(R.string.others), true)) {
                    editDeviceActivity.setOthersVisibility(true)
                } else {
                    editDeviceActivity.setOthersVisibility(false)
                }
            } else if (isFrom == EditDeviceActivity.IsFrom.SUBLOCATION.ordinal) {
                editDeviceActivity.currentSubLocation = location
            }
            // This runs for every isFrom value, after the field updates above.
            editDeviceActivity.changeDropdownText(location, isFrom)
            popupWindow.dismiss()
        }
    }
}
