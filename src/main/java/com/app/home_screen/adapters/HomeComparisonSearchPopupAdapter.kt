/*
 * Shows Location search results as rows with a flag, a name whose detail depends on searchType,
 * and an AQI badge taken from the item's "AQI-IN" reading. Tapping a row passes its Location to
 * the OnClickListener. mContext is first set in onCreateViewHolder, and onBindViewHolder reads it
 * for Glide and colour lookups, so a holder must be created before any bind.
 */
package com.app.home_screen.adapters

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
import com.bumptech.glide.Glide

class HomeComparisonSearchPopupAdapter(var dataset: ArrayList<Location>,
                                       val clickListener: OnClickListener)
    :RecyclerView.Adapter<HomeComparisonSearchPopupAdapter.ViewHolder>(){

    private lateinit var mContext: Context
    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val imgFlag: ImageView = itemView.findViewById(R.id.img_flag)
        val txtLocationName: TextView = itemView.findViewById(R.id.txt_location_name)
        val txtAQIValue: TextView = itemView.findViewById(R.id.txt_aqi_value)
        val guideline1: Guideline = itemView.findViewById(R.id.guideline_1)
        val clContainer: ConstraintLayout = itemView.findViewById(R.id.cl_container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // create a new view
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search_results_home, parent, false)
        // set the context
        mContext = parent.context
        return ViewHolder(adapterLayout)
    }

    override fun getItemCount(): Int {
    return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]
        // A null flagUrl is swapped for an empty string before Uri.parse, so parse never gets
        // null.
        Glide.with(mContext)
            .load(Uri.parse(item.flagUrl ?: ""))
            .into(holder.imgFlag)
        // The guideline is reset to 0.2 on every bind because holders are recycled. Without the
        // reset, a row last bound as a country would keep the 0.05 set below.
        val layoutParams = holder.guideline1.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.guidePercent = 0.2f
        holder.guideline1.layoutParams = layoutParams
        //set the location name
        if(item.searchType.equals("countryId",true)){
            // Country results show only the country name and move the guideline to 0.05 of the
            // parent.
            holder.txtLocationName.text = item.country
            val countryLayoutParams = holder.guideline1.layoutParams as ConstraintLayout.LayoutParams
            countryLayoutParams.guidePercent = 0.05f
            holder.guideline1.layoutParams = countryLayoutParams
        }else if(item.searchType.equals("stateId",true)){
            holder.txtLocationName.text = "${item.state}, ${item.country}"
        }else if(item.searchType.equals("cityId",true)){
            holder.txtLocationName.text = "${item.city}, ${item.country}"
        }else{
            // Any searchType not matched above falls through to the fullest form, location, city,
            // country.
            holder.txtLocationName.text = "${item.location}, ${item.city}, ${item.country}"
        }

        // Both default to 0 when no AQI-IN entry exists, so the badge reads "0" and gets colour
        // int 0, which in ARGB is fully transparent.
        var aqiColor : Int = 0
        var aqiValue : Int = 0
        for (aqiIndex in item.airquality){
            // The sensor name is compared ignoring case, and the break keeps the first matching
            // entry. The colour lookup and the shown text both use the same toInt value.
            if(aqiIndex.sensorName.equals("AQI-IN",true)){
                aqiColor = ContextCompat.getColor(mContext, Constants.getAQIColorIdBasedOnValue( aqiIndex.sensorData.toInt()))
                aqiValue = aqiIndex.sensorData.toInt()
                break;
            }
        }

        // The AQI colour goes to FilterHelper with SRC_IN, applied to the badge background.
        FilterHelper.setColorFilter(
            holder.txtAQIValue.background,
            aqiColor,
            FilterHelper.Mode.SRC_IN
        )
        holder.txtAQIValue.text = "$aqiValue"

        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows.
        holder.clContainer.setOnClickListener {
            clickListener.onClickSearchItem(item)
        }
    }

    interface OnClickListener {
        fun onClickSearchItem(item : Location)
    }

}
