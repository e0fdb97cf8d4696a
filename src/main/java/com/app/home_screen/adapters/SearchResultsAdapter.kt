/*
 * Lists search results, each with a flag, a text label and an AQI badge. The label's wording
 * depends on searchType. The badge value comes from the airquality entry whose sensorName matches
 * the saved AQI standard's name. That value is colored with a configured range color when one is
 * found, and with a resource color otherwise. Tapping a row navigates the hosting SearchActivity
 * and then records the item as a recent search.
 */
package com.app.home_screen.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.home_screen.activities.SearchActivity
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference
import android.view.View

class SearchResultsAdapter(
    var dataset: ArrayList<Location>, activity: Activity, val savedAQIStandardSettingsModel: AQIStandardSettingsModel, val aqiRangesAndSections: ParameterRangesAndSections
) :
    RecyclerView.Adapter<SearchResultsAdapter.ViewHolder>() {

    /**
     * The click handler casts this reference to SearchActivity, so the adapter must be created
     * with a SearchActivity.
     */
    private val activityRef = WeakReference(activity)
    /**
     * Set in onCreateViewHolder and used later by Glide and ContextCompat during binding.
     */
    private lateinit var mContext: Context

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgFlag: ImageView = itemView.findViewById(R.id.img_flag)
        val txtLocationName: TextView = itemView.findViewById(R.id.txt_location_name)
        val txtAQIValue: TextView = itemView.findViewById(R.id.txt_aqi_value)
        val guideline1: Guideline = itemView.findViewById(R.id.guideline_1)
        val clContainer: ConstraintLayout = itemView.findViewById(R.id.cl_container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_results_home, parent, false)
        ).also { mContext = parent.context }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = dataset[position]

        // A null flagUrl becomes an empty string before it is parsed into a Uri for Glide.
        Glide.with(mContext).load(Uri.parse(currentItem.flagUrl ?: "")).into(holder.imgFlag)

        // Holders are recycled, so the guideline is reset to 20% on every bind. Without this
        // reset, a row reused from a country result would keep the 5% position.
        val guidelineParam1 =
            holder.guideline1.layoutParams as ConstraintLayout.LayoutParams
        guidelineParam1.guidePercent = 0.2f
        holder.guideline1.layoutParams = guidelineParam1

        when {
            // The branches are checked in order, each ignoring case: country, then state, then
            // city. Anything else, such as a location, is shown as "location, city, country".
            currentItem.searchType.equals("countryId", true) -> {
                holder.txtLocationName.text = currentItem.country

                val guidelineParam1 =
                    holder.guideline1.layoutParams as ConstraintLayout.LayoutParams
                // Country rows show only the country name, so the guideline moves left to 5%.
                guidelineParam1.guidePercent = 0.05f
                holder.guideline1.layoutParams = guidelineParam1

            }

            currentItem.searchType.equals("stateId", true) -> {
                holder.txtLocationName.text = "${currentItem.state}, ${currentItem.country}"
            }

            currentItem.searchType.equals("cityId", true) -> {
                holder.txtLocationName.text = "${currentItem.city}, ${currentItem.country}"
            }

            else -> {
                holder.txtLocationName.text =
                    "${currentItem.location}, ${currentItem.city}, ${currentItem.country}"
            }
        }

        // These stay at 0 when no sensor matches the saved standard. In that case the badge shows
        // "0" and the tint color is 0, which is fully transparent ARGB.
        var currentAQiColor = 0
        var currentAQiValue = 0

        for (currentSensorData in currentItem.airquality) {

            // The sensor name is matched to the standard's name ignoring case. The break further
            // down means only the first matching entry is used.
            if (currentSensorData.sensorName.equals(
                    savedAQIStandardSettingsModel.name,
                    true
                )
            ) {
                // Current AQI value and color
                currentAQiValue = currentSensorData.sensorData.toInt()
                // A range is looked up first. If one covers the value, its color string is parsed,
                // for example "#00E400". Color.parseColor throws IllegalArgumentException on a
                // malformed string. If no range matches, the color resource chosen by
                // Constants.getAQIColorIdBasedOnValue is used instead.
                val currentRange =
                    Constants.getRangeForValue(currentSensorData.sensorData, aqiRangesAndSections)

                if (currentRange != null) {
                    currentAQiColor = Color.parseColor(currentRange.color)
                } else {
                    currentAQiColor = ContextCompat.getColor(
                        mContext,
                        Constants.getAQIColorIdBasedOnValue(
                            currentSensorData.sensorData.toInt()
                        )
                    )
                }
                break
            }

        }

        // The chosen color is applied to the badge's background drawable in FilterHelper's SRC_IN
        // mode.
        val background = holder.txtAQIValue.background
        FilterHelper.setColorFilter(
            background, currentAQiColor, FilterHelper.Mode.SRC_IN
        )
        holder.txtAQIValue.text = "${currentAQiValue}"

        // The location is sent to the home fragment first, and only then is the item added to
        // recent searches. Only "locationId" items include parsed coordinates, with unparsable
        // text becoming 0.0.
        holder.clContainer.setOnClickListener {

            val activity = activityRef.get() as SearchActivity

            if (currentItem.searchType.equals("locationId", true)) {
                activity.setLocationInHomeFragment(currentItem.lat.toDoubleOrNull() ?: 0.0, currentItem.lon.toDoubleOrNull() ?: 0.0, currentItem.locationId, currentItem.searchType)
            }
            else{
                activity.setLocationInHomeFragment(currentItem.locationId, currentItem.searchType)
            }

            activity.addToRecentSearches(currentItem)

        }

    }

    /**
     * Returns the size of the current dataset.
     */
    override fun getItemCount(): Int {
        return dataset.size
    }
}
