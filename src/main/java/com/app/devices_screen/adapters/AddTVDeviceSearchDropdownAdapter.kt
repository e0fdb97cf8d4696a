/*
 * Draws each search result as a row with a flag, a place label and a colored AQI badge, and hands
 * the tapped result to AddTVDevice2Activity. The label and the guideline position depend on the
 * result's searchType: country-only results move the guideline from 0.2 to 0.05. The AQI number
 * and its color come from the first air-quality entry whose sensor name is AQI-IN, ignoring case,
 * and the badge background is tinted with that color.
 */
package com.app.devices_screen.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.databinding.ItemSearchResultsHomeBinding
import com.app.devices_screen.activities.AddTVDevice2Activity
import com.app.home_screen.model.Location
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference

class AddTVDeviceSearchDropdownAdapter(var dataset: ArrayList<Location>, activity: AppCompatActivity) :
    RecyclerView.Adapter<AddTVDeviceSearchDropdownAdapter.ViewHolder>() {

    //region Variables
    private lateinit var mContext: Context
    /**
     * Weak reference, so rows can reach the activity on click without keeping it strongly
     * reachable.
     */
    private val activityRef = WeakReference(activity)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSearchResultsHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Captured here so onBindViewHolder can use it for Glide and color lookups.
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val location = dataset[position]

        // A null flagUrl becomes an empty string before parsing, so parse is never handed null.
        Glide.with(mContext).load(Uri.parse(location.flagUrl ?: "")).into(holder.binding.imgFlag)
        // The guideline is reset to 0.2 on every bind because a recycled holder may still hold the
        // 0.05 set for a country row.
        var params = holder.binding.guideline1.layoutParams as ConstraintLayout.LayoutParams
        params.guidePercent = 0.2f
        holder.binding.guideline1.layoutParams = params

        // The searchType match ignores case, so "CityId" and "cityid" both take the city branch,
        // e.g. city Pune in country India gives "Pune, India". Any unmatched type shows location,
        // city and country.
        when {
            location.searchType.equals("countryId",true) -> {
                holder.binding.txtLocationName.text = location.country
                params = holder.binding.guideline1.layoutParams as ConstraintLayout.LayoutParams
                params.guidePercent = 0.05f
                holder.binding.guideline1.layoutParams = params
            }
            location.searchType.equals("stateId",true) -> {
                holder.binding.txtLocationName.text = location.state+", "+location.country
            }
            location.searchType.equals("cityId",true) -> {
                holder.binding.txtLocationName.text = location.city+", "+location.country
            }
            else -> holder.binding.txtLocationName.text = location.location+", "+location.city+", "+location.country

        }

        // Both stay 0 when no AQI-IN sensor is present, so the badge then reads "0" and the tint
        // call receives 0.
        var colorId = 0
        var aqiVal = 0
        for(airQuality in location.airquality){
            if(airQuality.sensorName.equals("AQI-IN",true)) {
                colorId = ContextCompat.getColor(
                    mContext,
                    Constants.getAQIColorIdBasedOnValue(
                        airQuality.sensorData.toInt()
                    )
                )
                aqiVal = airQuality.sensorData.toInt()
                // Stops at the first AQI-IN entry, so any later entries with that name are
                // ignored.
                break
            }
        }

        FilterHelper.setColorFilter(
            holder.binding.txtAqiValue.background,
            colorId
            , FilterHelper.Mode.SRC_IN
        )
        holder.binding.txtAqiValue.text = "$aqiVal"

        // The activity is resolved on tap, and the whole Location object is passed on, not only
        // its label.
        holder.binding.clContainer.setOnClickListener {
            val activity = activityRef.get() as AddTVDevice2Activity
            activity.setSelectedLocation(location=location)
        }

    }

    inner class ViewHolder(val binding: ItemSearchResultsHomeBinding) :
        RecyclerView.ViewHolder(binding.root)

}
