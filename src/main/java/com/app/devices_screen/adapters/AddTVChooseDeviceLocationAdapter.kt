/*
 * Fills a popup's list with location strings. Tapping a string hands it to the hosting
 * AddTVDevice2Activity through setChooseDeviceAndLocation and then dismisses the popup passed in.
 */
package com.app.devices_screen.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.app.databinding.ItemAddTvChooseDeviceLocationBinding
import com.app.devices_screen.activities.AddTVDevice2Activity
import java.lang.ref.WeakReference

class AddTVChooseDeviceLocationAdapter(
    var dataset: ArrayList<String>,
    val popupWindow: PopupWindow,
    val activity: Activity,) :
    RecyclerView.Adapter<AddTVChooseDeviceLocationAdapter.ViewHolder>() {

    /**
     * The click handler reaches the activity only through this reference, so the lookup happens at
     * tap time rather than at bind time.
     */
    private val mActivityRef = WeakReference(activity)

    inner class ViewHolder(val binding: ItemAddTvChooseDeviceLocationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddTVChooseDeviceLocationAdapter.ViewHolder {
        val binding = ItemAddTvChooseDeviceLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = dataset.size

    override fun onBindViewHolder(holder: AddTVChooseDeviceLocationAdapter.ViewHolder, position: Int) {
        val deviceLocation = dataset[position]
        holder.binding.txtChooseDeviceLocation.text = deviceLocation

        holder.binding.txtChooseDeviceLocation.setOnClickListener {
            // The activity given to the constructor must be an AddTVDevice2Activity and still
            // referenced at tap time. If get() returns null or another type, this cast throws.
            val addTVDevice2Activity = mActivityRef.get() as AddTVDevice2Activity
            addTVDevice2Activity.setChooseDeviceAndLocation(deviceLocation)
            // The value is handed over first and the popup is closed afterwards.
            popupWindow.dismiss()
        }
    }
}
