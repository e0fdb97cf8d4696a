/*
 * Lists location search results on the map screen. Each row shows a flag, a name line formatted by
 * the result's searchType, and the saved AQI standard's reading on a background tinted with its
 * range colour. Tapping a row asks the weakly held MapFragment to move the map to that location.
 * The Context used for image loading is captured in onCreateViewHolder before any bind.
 */
package com.app.map_screen.adapters

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.home_screen.model.Location
import com.app.map_screen.MapFragment
import com.app.model.ParameterRangesAndSections
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import java.lang.ref.WeakReference

class MapSearchResultsAdapter(var dataset: ArrayList<Location>, fragment: Fragment, val savedAQIStandardSettingsModel: AQIStandardSettingsModel, val aqiRangesAndSections: ParameterRangesAndSections) : RecyclerView.Adapter<MapSearchResultsAdapter.ViewHolder>() {

    private lateinit var mContext: Context
    private val fragmentRef = WeakReference<Fragment>(fragment)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgFlag: ImageView = itemView.findViewById(R.id.img_flag)
        val txtLocationName: TextView = itemView.findViewById(R.id.txt_location_name)
        val txtAQIValue: TextView = itemView.findViewById(R.id.txt_aqi_value)

        val guideline1: Guideline = itemView.findViewById(R.id.guideline_1)

        val clContainer: ConstraintLayout = itemView.findViewById(R.id.cl_container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_results_home, parent, false)

        mContext = parent.context

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]

        Glide.with(mContext).load(Uri.parse(item.flagUrl ?: "")).into(holder.imgFlag)

        // Reset on every bind because rows are recycled and country rows move the guideline to
        // 0.05; without this, a reused country row would keep the narrower position.
        val guidelineParams = holder.guideline1.layoutParams as ConstraintLayout.LayoutParams
        guidelineParams.guidePercent = 0.2f
        holder.guideline1.layoutParams = guidelineParams

        // searchType is matched case-insensitively; country rows show only the country, state and
        // city rows add the country, and any other type shows location, city and country.
        when {
            item.searchType.equals("countryId", true) -> {
                holder.txtLocationName.text = item.country
                val countryGuidelineParams = holder.guideline1.layoutParams as ConstraintLayout.LayoutParams
                countryGuidelineParams.guidePercent = 0.05f
                holder.guideline1.layoutParams = countryGuidelineParams
            }
            item.searchType.equals("stateId", true) -> {
                holder.txtLocationName.text = "${item.state}, ${item.country}"
            }

            item.searchType.equals("cityId", true) -> {
                holder.txtLocationName.text = "${item.city}, ${item.country}"
            }

            else -> {
                holder.txtLocationName.text = "${item.location}, ${item.city}, ${item.country}"
            }
        }

        // A colour of 0 is fully transparent and a value of 0 is shown when no reading matches the
        // standard.
        var rColor = 0
        var value = 0
        // The first reading whose sensorName equals the standard's name, ignoring case, is used;
        // the match here is by name, not by senDevId.
        for (aqi in item.airquality) {
            if (aqi.sensorName.equals(savedAQIStandardSettingsModel.name, true)) {
                val rar = Constants.getRangeForValue(aqi.sensorData, aqiRangesAndSections)
                if (rar != null) {
                    rColor = Color.parseColor(rar.color)
                }
                // Truncated toward zero, e.g. 87.9 shows as 87.
                value = aqi.sensorData.toInt()
                break
            }
        }

        val d = holder.txtAQIValue.background
        FilterHelper.setColorFilter(d, rColor, FilterHelper.Mode.SRC_IN)
        holder.txtAQIValue.text = "$value"

        holder.clContainer.setOnClickListener {
            val mapFragment = (fragmentRef.get() as MapFragment)

            // Navigation needs both coordinates to be present; a coordinate string that does not
            // parse becomes 0.0.
            if (item.lat != null && item.lon != null) {
                mapFragment.goToLatLng(
                    LatLng(
                        item.lat?.toDoubleOrNull() ?: 0.0,
                        item.lon?.toDoubleOrNull() ?: 0.0
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int = dataset.size
}
