/*
 * Lists nearby locations with their city, distance and one air-quality reading, tinting the
 * reading's background by the range it falls in. The shown reading is the one whose senDevId
 * matches the saved standard setting, and its color comes from the supplied ranges. Tapping a row
 * passes the row's coordinates, location id and search type back to the hosting
 * NearbyLocationsDialog.
 */
package com.app.home_screen.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.app.databinding.ItemNearbyLocationBinding
import com.app.home_screen.model.Location
import com.app.home_screen.utils.NearbyLocationsDialog
import com.app.model.ParameterRangesAndSections
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.app.utils.FilterHelper

import java.lang.ref.WeakReference

class NearbyLocationsAdapter(
    private var mDataset: ArrayList<Location>,
    val aqiRangesAndSections: ParameterRangesAndSections,
    val savedAQIStandardModel: AQIStandardSettingsModel,
    val fragment: Fragment
) : RecyclerView.Adapter<NearbyLocationsAdapter.ViewHolder>() {

    private lateinit var mContext: Context
    /**
     * Held weakly and resolved on each tap; the click handler casts it to NearbyLocationsDialog,
     * so the fragment passed in must be that dialog.
     */
    private val fragmentRef: WeakReference<Fragment> = WeakReference(fragment)

    class ViewHolder(val binding: ItemNearbyLocationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNearbyLocationBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        this.mContext = parent.context

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDataset[position]
        holder.binding.apply {
            txtLocation.text = item.location
            txtCity.text = item.city
            // The distance is printed as stored with " km" appended; no rounding or unit
            // conversion happens here.
            txtDistance.text = "${item.distance} km"

            // Finding the color and value of AQI according to saved standard setting
            txtAqiValue.text = ""
            // Clearing text and tint first matters because holders are recycled; without it a row
            // with no matching reading would keep the previous row's value and color.
            llAqiValue.background?.clearColorFilter()
            for (param in item.airquality) {
                // Only the reading whose senDevId matches the saved standard is shown. If several
                // match, the last one wins. If none match, the value is left empty and the tint
                // cleared.
                if (param.senDevId == savedAQIStandardModel.senDevId) {
                    // toInt truncates toward zero, so a reading of 42.9 is shown as 42, while the
                    // range lookup below still uses the unrounded value.
                    holder.binding.txtAqiValue.text =
                        param.sensorData.toInt().toString()

                    val d = holder.binding.llAqiValue.background
                    val range = Constants.getRangeForValue(param.sensorData, aqiRangesAndSections)
                    // When no range contains the value the lookup yields null and this fixed green
                    // is used instead.
                    val clr = range?.color ?: "#59B61F"
                    FilterHelper.setColorFilter(d, Color.parseColor(clr), FilterHelper.Mode.SRC_IN)
                }
            }
        }

        holder.binding.rlContainer.setOnClickListener {
            val activity = fragmentRef.get() as NearbyLocationsDialog
            // Coordinates that don't parse as numbers fall back to 0.0 rather than blocking the
            // tap.
            val lat = item.lat.toDoubleOrNull() ?: 0.0
            val long = item.long.toDoubleOrNull() ?: 0.0
            activity.setNearLocation(
                lat,
                long,
                item.locationId,
                item.searchType
            )
        }
    }

    override fun getItemCount() = mDataset.size
}
