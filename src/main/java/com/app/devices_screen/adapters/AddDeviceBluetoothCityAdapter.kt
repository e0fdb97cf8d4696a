/*
 * Backs a searchable dropdown used for country, state or city selection during Bluetooth device
 * setup, with isFrom choosing which of the three levels this instance fills. A row tap writes the
 * chosen id into the host AddDeviceBluetoothSetupActivity and clears the ids and dropdown labels
 * of every lower level, so no state or city is left over from an earlier pick. It then sets this
 * dropdown's label and dismisses the popup. Filtering replaces the displayed list with a
 * case-insensitive name match against the list given at construction.
 */
package com.app.devices_screen.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.app.R
import com.app.databinding.ItemAddDeviceDropdownCountryBinding
import com.app.devices_screen.activities.AddDeviceBluetoothSetupActivity
import com.app.devices_screen.activities.AddDeviceSetupActivity
import com.app.devices_screen.model.AddDeviceCountry

import java.lang.ref.WeakReference
import java.util.ArrayList

class AddDeviceBluetoothCityAdapter(
    var dataset: ArrayList<AddDeviceCountry>,
    val activity: Activity,
    val isFrom: Int,
    val popupWindow: PopupWindow
) : RecyclerView.Adapter<AddDeviceBluetoothCityAdapter.ViewHolder>(), Filterable {
    private lateinit var mContext: Context
    private val mActivityRef: WeakReference<Activity> = WeakReference(activity)

    /**
     * Keeps the constructor's list; filtering later reassigns dataset but not this, so each search
     * starts from the full set rather than narrowing the previous result.
     */
    private val mOriginalDataset: ArrayList<AddDeviceCountry> = dataset

    inner class ViewHolder(val binding: ItemAddDeviceDropdownCountryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemAddDeviceDropdownCountryBinding.inflate(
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
        dataset[position].let { item ->
            with(holder.binding) {
                txtCountryName.text = item.name

                // Hides the divider only under the last row.
                if (position == dataset.size - 1) {
                    divider.visibility = View.GONE
                } else {
                    divider.visibility = View.VISIBLE
                }

                llCountry.setOnClickListener {
                    (mActivityRef.get() as AddDeviceBluetoothSetupActivity).let {
                        // Lower levels are reset to null and their labels put back to the
                        // placeholder strings before this dropdown's own label is set below. For
                        // example, picking a country clears both state and city, picking a state
                        // clears only city, and picking a city clears nothing.
                        if (isFrom == AddDeviceSetupActivity.IsFrom.COUNTRY.ordinal) {
                            // set currentCountryId
                            it.currentCountryId = item.id
                            // reset state to null and change text of state dropdown
                            it.currentStateId = null
                            it.changeDropdownText(
                                mContext.getString(R.string.state),
                                AddDeviceSetupActivity.IsFrom.STATE.ordinal
                            )
                            // reset city to null and change text of city dropdown
                            it.currentCityId = null
                            it.changeDropdownText(
                                mContext.getString(R.string.city),
                                AddDeviceSetupActivity.IsFrom.CITY.ordinal
                            )
                        } else if (isFrom == AddDeviceSetupActivity.IsFrom.STATE.ordinal) {
                            // set currentStateId
                            it.currentStateId = item.id
                            // reset city and change text of city dropdown
                            it.currentCityId = null
                            it.changeDropdownText(
                                mContext.getString(R.string.city),
                                AddDeviceSetupActivity.IsFrom.CITY.ordinal
                            )
                        } else if (isFrom == AddDeviceSetupActivity.IsFrom.CITY.ordinal) {
                            // set currentCityId
                            it.currentCityId = item.id
                        }
                        // Runs for every level, after any resets, so this dropdown ends up showing
                        // the chosen name.
                        it.changeDropdownText(item.name, isFrom)
                        popupWindow.dismiss()
                    }
                }
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
                // A null constraint keeps the whole original list; an empty one also matches every
                // name, since any string contains the empty string. For example "ind" matches both
                // "India" and "Indonesia".
                val filteredList = constraint?.let {
                    mOriginalDataset.filter { city ->
                        city.name.contains(it.toString(), ignoreCase = true)
                    }
                } ?: mOriginalDataset
                return FilterResults().apply {
                    values = filteredList
                }
            }

            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?
            ) {
                // Null results leave the current list shown; otherwise the whole list is swapped
                // and every row is redrawn.
                if (results?.values != null) {
                    dataset = results.values as ArrayList<AddDeviceCountry>
                    notifyDataSetChanged()
                }
            }
        }
    }
}
