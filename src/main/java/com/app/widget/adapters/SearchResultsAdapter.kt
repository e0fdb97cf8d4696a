/*
 * Shows search results as rows, each with a flag image, a place label chosen by the result's
 * search type, and a colored AQI badge. onCreateViewHolder inflates a row and stores the parent's
 * context. onBindViewHolder then uses that context for image loading and color lookup, so binding
 * relies on a row having been created first. Tapping a row hands its Location back to the hosting
 * setup activity.
 */
package com.app.widget.adapters

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.home_screen.model.Location
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.widget.activities.WidgetsSetupActivity
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference

class SearchResultsAdapter(
    var dataset: ArrayList<Location>,
    activity: Activity
) : RecyclerView.Adapter<SearchResultsAdapter.ViewHolder>() {

    private lateinit var mContext: Context
    /**
     * Held weakly so the adapter does not keep the activity alive; it is read only when a row is
     * tapped.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(activity)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clContainer: ConstraintLayout = itemView.findViewById(R.id.cl_container)
        val imgFlag: ImageView = itemView.findViewById(R.id.img_flag)
        val txtLocationName: TextView = itemView.findViewById(R.id.txt_location_name)
        val txtAQIValue: TextView = itemView.findViewById(R.id.txt_aqi_value)
        val guideline1: Guideline = itemView.findViewById(R.id.guideline_1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_results_home, parent, false)
        mContext = parent.context
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val location = dataset[position]

        Glide.with(mContext).load(Uri.parse(location.flagUrl ?: "")).into(holder.imgFlag)

        (holder.guideline1.layoutParams as ConstraintLayout.LayoutParams).guidePercent = 0.20f
        // Rows are recycled, so the guideline is reset to 20% on every bind; reassigning the same
        // params is what makes the view lay out again with the new percent.
        holder.guideline1.layoutParams = holder.guideline1.layoutParams

        val searchType = location.searchType
        // searchType is matched ignoring case. A state result reads "State, Country", and anything
        // that is not a country, state or city gets the full three-part label.
        when {
            searchType.equals("countryId", true) -> {
                holder.txtLocationName.text = location.country
                (holder.guideline1.layoutParams as ConstraintLayout.LayoutParams).guidePercent = 0.05f
                // Country rows have no region in the label, so the guideline moves in to 5%.
                holder.guideline1.layoutParams = holder.guideline1.layoutParams
            }

            searchType.equals("stateId", true) -> {
                holder.txtLocationName.text = "${location.state}, ${location.country}"
            }

            searchType.equals("cityId", true) -> {
                holder.txtLocationName.text = "${location.city}, ${location.country}"
            }

            else -> {
                holder.txtLocationName.text = "${location.location}, ${location.city}, ${location.country}"
            }
        }

        var colorCode = 0
        var aqiValue = 0

        // Only the first entry named AQI-IN counts; if there is none, the badge keeps color 0 and
        // shows 0.
        for (airquality in location.airquality) {
            if (airquality.sensorName.equals("AQI-IN", true)) {
                colorCode =
                    ContextCompat.getColor(mContext, Constants.getAQIColorIdBasedOnValue(airquality.sensorData.toInt()))
                aqiValue = airquality.sensorData.toInt()
                break
            }
        }

        FilterHelper.setColorFilter(holder.txtAQIValue.background, colorCode, FilterHelper.Mode.SRC_IN)
        holder.txtAQIValue.text = aqiValue.toString()

        // Each row captures its own location, and a tap passes it to setWidgetLocation on the
        // activity given at construction.
        holder.clContainer.setOnClickListener {
            (activityRef.get() as WidgetsSetupActivity).let {
                it.setWidgetLocation(location)
            }
        }
    }
}
