/*
 * Fills a popup dropdown with AddDeviceCountry entries, used alike for countries, states and
 * cities, and on a tap stores the chosen id in the EditTVDeviceActivity that hosts it. isFrom is
 * compared with AddTVDevice5Activity.IsFrom ordinals to decide whether the tap sets the country,
 * state or city id. Choosing a level clears each level below it, nulling its id and resetting its
 * dropdown text to the plain state or city label, so an old child choice is not kept under a new
 * parent. Each tap ends by showing the chosen name in the dropdown for isFrom and dismissing the
 * popup.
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
import com.app.devices_screen.activities.EditTVDeviceActivity
import com.app.devices_screen.model.AddDeviceCountry
import java.lang.ref.WeakReference

class EditTVDeviceCountryAdapter(
    var dataset: ArrayList<AddDeviceCountry>,
    val activity: Activity,
    val isFrom: Int,
    val popupWindow: PopupWindow
) : RecyclerView.Adapter<EditTVDeviceCountryAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder and read only inside click listeners. A holder is always created
     * before it is bound and clicked, so this is initialised by the time it is read.
     */
    private lateinit var mContext: Context
    private val mActivityRef: WeakReference<Activity> = WeakReference<Activity>(activity)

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

        // Only the last row hides its divider. Both branches are needed because recycled holders
        // keep their old visibility.
        if (position == dataset.size - 1) {
            holder.binding.divider.visibility = View.GONE
        } else {
            holder.binding.divider.visibility = View.VISIBLE
        }

        holder.binding.llCountry.setOnClickListener {
            val editTvDeviceActivity = mActivityRef.get() as EditTVDeviceActivity
            // A country tap clears both state and city, so those two dropdowns fall back to their
            // label text.
            if (isFrom == AddTVDevice5Activity.IsFrom.COUNTRY.ordinal) {
                editTvDeviceActivity.currentCountryId = country.id
                editTvDeviceActivity.currentStateId = null
                editTvDeviceActivity.changeDropdownText(
                    mContext.getString(R.string.state),
                    AddTVDevice5Activity.IsFrom.STATE.ordinal
                )
                editTvDeviceActivity.currentCityId = null
                editTvDeviceActivity.changeDropdownText(
                    mContext.getString(R.string.city),
                    AddTVDevice5Activity.IsFrom.CITY.ordinal
                )
            } else if (isFrom == AddTVDevice5Activity.IsFrom.STATE.ordinal) {
                // A state tap stores the entry's id as the state id and clears only the city. The
                // current country is left as it was.
                editTvDeviceActivity.currentStateId = country.id
                editTvDeviceActivity.currentCityId = null
                editTvDeviceActivity.changeDropdownText(
                    mContext.getString(R.string.city),
                    AddTVDevice5Activity.IsFrom.CITY.ordinal
                )
            } else if (isFrom == AddTVDevice5Activity.IsFrom.CITY.ordinal) {
                editTvDeviceActivity.currentCityId = country.id
            }
            // This runs after the level-specific resets, so the chosen name appears in its own
            // dropdown while the dropdowns below it show their placeholder labels.
            editTvDeviceActivity.changeDropdownText(country.name, isFrom)
            popupWindow.dismiss()
        }
    }
}
