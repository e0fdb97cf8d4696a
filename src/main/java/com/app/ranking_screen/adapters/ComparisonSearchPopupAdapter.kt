/*
 * Lists location search results for the comparison screen and lets the user add one to the
 * comparison. Each row shows a flag, a name built from the location's searchType, and an AQI
 * number whose badge is tinted from the configured ranges. A tap puts the location into the first
 * null slot of the hosting RankingComparisonActivity's arrayOfLocations and asks that activity to
 * redraw its chart. The context is captured in onCreateViewHolder, and binding depends on it
 * having run first.
 */
package com.app.ranking_screen.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.ranking_screen.activities.RankingComparisonActivity
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference

class ComparisonSearchPopupAdapter(
    var dataset: ArrayList<Location>,
    activity: Activity,
    val edtSearchLocation: AppCompatEditText,
    val savedAQIStandardSettingsModel: AQIStandardSettingsModel,
    val aqiRangesAndSections: ParameterRangesAndSections
) : RecyclerView.Adapter<ComparisonSearchPopupAdapter.ViewHolder>() {
    /**
     * Set in onCreateViewHolder and used during binding for Glide, color lookup and the duplicate
     * toast.
     */
    private lateinit var mContext: Context
    /**
     * The activity is held weakly. The click handler casts it to RankingComparisonActivity, so the
     * adapter must be built with that activity.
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
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search_results_home, parent, false)

        mContext = parent.context

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val location = dataset[position]

        // The Elvis fallback keeps a null flagUrl from reaching Uri.parse.
        Glide.with(mContext).load(Uri.parse(location.flagUrl ?: "")).into(holder.imgFlag)

        // The guideline is reset to 0.2 on every bind because holders are recycled. Without this,
        // a country row's 0.05 would carry over into whatever row later reuses the holder.
        val params = holder.guideline1.layoutParams as ConstraintLayout.LayoutParams
        params.guidePercent = 0.2f
        holder.guideline1.layoutParams = params

        // The searchType match ignores case, so "CityID" takes the city branch. Any unmatched type
        // falls through to the full "location, city, country" label.
        if (location.searchType.equals("countryId", true)) {
            holder.txtLocationName.text = location.country
            val params = holder.guideline1.layoutParams as ConstraintLayout.LayoutParams
            params.guidePercent = 0.05f
            holder.guideline1.layoutParams = params
        } else if (location.searchType.equals("stateId", true)) {
            holder.txtLocationName.text = "${location.state}, ${location.country}"
        } else if (location.searchType.equals("cityId", true)) {
            holder.txtLocationName.text = "${location.city}, ${location.country}"
        } else {
            holder.txtLocationName.text =
                "${location.location}, ${location.city}, ${location.country}"
        }

        // If no sensor matches the selected standard, these defaults stay: the badge reads "0" and
        // is tinted with color int 0, which is fully transparent.
        var aqiValue: Int = 0
        var color: Int = 0

        // Only the first parameter whose sensorName matches the saved standard's name (ignoring
        // case) is used, and the break stops the search there.
        for (parameter in location.airquality) {
            if (parameter.sensorName.equals(savedAQIStandardSettingsModel.name, true)) {
                aqiValue = parameter.sensorData.toInt()

                val aqiRange =
                    Constants.getRangeForValue(
                        parameter.sensorData,
                        aqiRangesAndSections
                    )
                // The color from the configured ranges is preferred. The resource color chosen
                // from the integer value is used only when no range covers the reading.
                if (aqiRange != null) {
                    color = Color.parseColor(aqiRange.color)
                } else {
                    color =
                        ContextCompat.getColor(
                            mContext,
                            Constants.getAQIColorIdBasedOnValue(
                                parameter.sensorData.toInt()
                            )
                        )
                }
                break
            }
        }

        // SRC_IN keeps the background's shape and replaces its pixels with the chosen color.
        val drawable =
            holder.txtAQIValue.background
        FilterHelper.setColorFilter(drawable, color, FilterHelper.Mode.SRC_IN)

        holder.txtAQIValue.text = "$aqiValue"

        holder.clContainer.setOnClickListener {
            val activity = activityRef.get() as RankingComparisonActivity

            val list = activity.arrayOfLocations
            // Locations are compared with equals. A duplicate is not added; instead the user sees
            // a toast and the search card is hidden.
            if (!list.contains(location)) {
                // Put the location into the first empty slot
                for ((index, value) in list.withIndex()) {
                    if(value == null) {
                        list[index] = location
                        break
                    }
                }
                // The search field is hidden once no null slot remains. For example, with [A,
                // null] adding B gives [A, B], and the field disappears.
                if(list.none { it == null }) {
                    edtSearchLocation.visibility = View.INVISIBLE
                }
                // The chart is redrawn from the updated slots after every add.
                activity.setChartAndLegend()
            } else {
                Constants.showShortToast(mContext, mContext.getString(R.string.location_already_added))
                activity.setSearchCardVisibility(false)
            }
        }
    }
}
