/*
 * Fills a popup list of searched locations, one row each, for the favourites screen. Each row gets
 * a flag image loaded by Glide, a label built from the location's searchType, and an AQI badge.
 * The badge's number and colour come from the first air-quality parameter whose sensorName matches
 * the saved AQI standard's name. The context saved when a holder is created is reused when
 * binding, so binding depends on RecyclerView creating a holder first. Tapping a row hands the
 * location to the owning FavouritesActivity and closes its dialog.
 */
package com.app.home_screen.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.app.databinding.ItemSearchResultsHomeBinding
import com.app.home_screen.activities.FavouritesActivity
import com.app.home_screen.model.Location
import com.app.home_screen.model.Parameter
import com.app.model.ParameterRangesAndSections
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class FavouritesSearchPopupAdapter(
    var dataset: ArrayList<Location>,
    val activity: Activity,
    val savedAQIStandardSettingsModel: AQIStandardSettingsModel,
    val aqiRangesAndSections: ParameterRangesAndSections
) :
    RecyclerView.Adapter<FavouritesSearchPopupAdapter.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder and read by onBindViewHolder for Glide and colour lookups, so
     * it holds the context of the most recent parent.
     */
    private lateinit var mContext: Context
    /**
     * Held weakly; onBindViewHolder casts whatever it holds to FavouritesActivity, so the adapter
     * only works while that activity is alive.
     */
    private val mActivityRef:WeakReference<Activity> = WeakReference(activity)

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder).
     */
    inner class ViewHolder(val binding: ItemSearchResultsHomeBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view, which defines the UI of the list item
        val binding = ItemSearchResultsHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        mContext = parent.context
        return ViewHolder(binding)
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = dataset.size

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val locationModel = dataset.get(position)
        Glide.with(mContext)
            .load(Uri.parse(locationModel.flagUrl ?: ""))
            .into(holder.binding.imgFlag)

        // Reset to 0.2 on every bind because holders are recycled: a holder last used for a
        // country row would otherwise keep 0.05.
        val lp = holder.binding.guideline1.layoutParams as ConstraintLayout.LayoutParams
        lp.guidePercent = 0.2f // range: 0 <-> 1
        holder.binding.guideline1.layoutParams = lp

        // Matching ignores case; any searchType other than these three falls through to the
        // four-part location, city and country label.
        if(locationModel.searchType.equals("countryId", true)){
            holder.binding.txtLocationName.text = locationModel.country

            val lp = holder.binding.guideline1.layoutParams as ConstraintLayout.LayoutParams
            lp.guidePercent = 0.05f // range: 0 <-> 1
            holder.binding.guideline1.layoutParams = lp
        } else if(locationModel.searchType.equals("stateId", true)){
            holder.binding.txtLocationName.text = "${locationModel.state}, ${locationModel.country}"
        } else if(locationModel.searchType.equals("cityId", true)){
            holder.binding.txtLocationName.text = "${locationModel.city}, ${locationModel.country}"
        } else{
            holder.binding.txtLocationName.text = "${locationModel.location}, ${locationModel.city}, ${locationModel.country}"
        }

        // Both stay 0 when no parameter matches the saved standard, so the badge then shows "0"
        // with colour int 0, which is fully transparent.
        var aqiValueColor = 0
        var aqiValueText = 0
        for(airQualityModel:Parameter in locationModel.airquality){
            if(airQualityModel.sensorName.equals(savedAQIStandardSettingsModel.name, true)){
                aqiValueText = (airQualityModel.sensorData).toInt()
                val rangeDetailsAqiModelAsPerSensor = Constants.getRangeForValue(
                    airQualityModel.sensorData,
                    aqiRangesAndSections
                )
                // A colour from aqiRangesAndSections takes precedence and must be a string
                // Color.parseColor accepts; otherwise a colour resource is picked from the integer
                // value.
                aqiValueColor = if(rangeDetailsAqiModelAsPerSensor != null){
                    Color.parseColor(rangeDetailsAqiModelAsPerSensor.color)
                }
                else{
                    ContextCompat.getColor( mContext,
                        Constants.getAQIColorIdBasedOnValue(
                            (airQualityModel.sensorData).toInt()
                        )
                    )
                }
                // Only the first matching parameter is used.
                break
            }
        }
        val bgShape = holder.binding.txtAqiValue.background
        // SRC_IN tints the badge background in place while keeping its shape.
        FilterHelper.setColorFilter(bgShape, aqiValueColor, FilterHelper.Mode.SRC_IN);
        holder.binding.txtAqiValue.text = "$aqiValueText"

        // Resolved once per bind and captured by this row's click listener.
        val activity = mActivityRef.get() as FavouritesActivity
        holder.binding.clContainer.setOnClickListener {
            // Runs in the activity's lifecycleScope, so it is cancelled if the activity is
            // destroyed; the dialog closes only after setFavouriteLocation returns.
            activity.lifecycleScope.launch {
                activity.setFavouriteLocation(locationModel)
                activity.mDialog?.dismiss()
            }
        }
    }
}
