/*
 * Binds Location search results to rows, each showing a flag, a label and an AQI badge.
 * onCreateViewHolder inflates a row and stores the parent's context, which onBindViewHolder then
 * uses for Glide and color lookup, so binding relies on a holder having been created first. The
 * label text and guideline position depend on the item's searchType. Tapping a row hands the item
 * to the activity held through a weak reference.
 */
package com.app.widgets.widget.adapters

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
import com.app.widgets.widget.activities.WidgetsSetupActivity
import com.bumptech.glide.Glide

import java.lang.ref.WeakReference

class SearchResultsAdapter(
    var dataset: ArrayList<Location>, activity: Activity
) :
    RecyclerView.Adapter<SearchResultsAdapter.ViewHolder>() {

    private lateinit var mContext: Context
    /**
     * Held weakly so the adapter does not keep the activity alive.
     */
    private val activityRef = WeakReference(activity)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgFlag: ImageView = itemView.findViewById(R.id.img_flag)
        val txtLocationName: TextView = itemView.findViewById(R.id.txt_location_name)
        val txtAQIValue: TextView = itemView.findViewById(R.id.txt_aqi_value)
        val guideline1: Guideline = itemView.findViewById(R.id.guideline_1)
        val clContainer: ConstraintLayout = itemView.findViewById(R.id.cl_container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search_results_home, parent, false)

        // Stored here because onBindViewHolder gets no context parameter of its own.
        mContext = parent.context

        return ViewHolder(adapterLayout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = dataset[position]

        // A null flagUrl is parsed as an empty string rather than passed as null.
        Glide
            .with(mContext)
            .load(Uri.parse(item.flagUrl ?: ""))
            .into(holder.imgFlag)

        (holder.guideline1.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Reset to 0.2 on every bind, because a recycled row may still carry the country
            // value.
            guidePercent = 0.2f
            holder.guideline1.layoutParams = this
        }

        when {
            "countryId".equals(item.searchType, true) -> {
                holder.txtLocationName.text = item.country

                (holder.guideline1.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Country rows use a 0.05 guideline instead of the default 0.2.
                    guidePercent = 0.05f
                    holder.guideline1.layoutParams = this
                }
            }
            "stateId".equals(item.searchType, true) -> {
                holder.txtLocationName.text = "${item.state}, ${item.country}"
            }
            "cityId".equals(item.searchType, true) -> {
                holder.txtLocationName.text = "${item.city}, ${item.country}"
            }
            else -> {
                holder.txtLocationName.text = "${item.location}, ${item.city}, ${item.country}"
            }
        }

        // Both stay 0 when no AQI-IN reading exists, so the badge then shows 0 with a zero color
        // filter.
        var color = 0
        var value = 0

        for(aqi in item.airquality) {

            // Only the first reading named AQI-IN, matched ignoring case, supplies the badge color
            // and number.
            if("AQI-IN".equals(aqi.sensorName, true)) {
                color = ContextCompat.getColor(
                    mContext,
                    Constants.getAQIColorIdBasedOnValue(aqi.sensorData.toInt())
                )

                value = aqi.sensorData.toInt()

                break
            }
        }

        FilterHelper.setColorFilter(holder.txtAQIValue.background, color, FilterHelper.Mode.SRC_IN)

        holder.txtAQIValue.text = value.toString()

        holder.clContainer.setOnClickListener {

            // The stored activity is cast to WidgetsSetupActivity, which then receives the tapped
            // item.
            val activity = activityRef.get() as WidgetsSetupActivity

            activity.setWidgetLocation(item)
        }
    }

    override fun getItemCount() = dataset.size
}
