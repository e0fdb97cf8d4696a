/*
 * Lists ranked cities or countries with alternating row backgrounds, a flag image loaded by Glide
 * and a name label. Tapping a row switches MainActivity's bottom navigation to the home tab and
 * passes it the row's location id with a city or country search type; a long press shows the full
 * name in a toast. The context is captured in onCreateViewHolder, which RecyclerView runs before
 * any bind, and the activity is held weakly and cast to MainActivity on each tap.
 */
package com.app.ranking_screen.adapters

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.MainActivity
import com.app.R
import com.app.ranking_screen.model.City
import com.app.utils.Constants
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference

class HistoricalCityNamesAdapter(
    activity: Activity,
    dataset: ArrayList<City>
) : RecyclerView.Adapter<HistoricalCityNamesAdapter.ViewHolder>() {

    private var mDataset = dataset
    private val activityRef: WeakReference<Activity> = WeakReference(activity)
    /**
     * Set in onCreateViewHolder; reading it before the first holder is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llMain: LinearLayout = itemView.findViewById(R.id.ll_main)
        val txtRank: TextView = itemView.findViewById(R.id.txt_rank)
        val imgFlag: ImageView = itemView.findViewById(R.id.img_flag)
        val txtCityName: TextView = itemView.findViewById(R.id.txt_city_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adapterLayout =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ranking_historical_city_names, parent, false)
        mContext = parent.context
        return ViewHolder(adapterLayout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        /** Set bg color as per even or odd for alternate color */
        if (position % 2 != 0) {
            // Odd positions (1, 3, 5, the second, fourth and sixth rows) take the color of the
            // theme attribute bgRankingEvenLocation, and typedValue.data is used directly as a
            // color int.
            val typedValue = TypedValue()
            val theme = mContext.theme
            theme.resolveAttribute(R.attr.bgRankingEvenLocation, typedValue, true)
            @ColorInt val color = typedValue.data
            holder.llMain.setBackgroundColor(color)
        } else {
            // Even rows are reset to transparent explicitly because holders are recycled, so an
            // odd row's color would otherwise carry over.
            holder.llMain.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    android.R.color.transparent
                )
            )
        }

        /** Set data */
        val city = mDataset[position]
        // A rank of 3 is shown as "3.".
        holder.txtRank.text = "${city.rank}."
        // A null flag is passed as an empty string.
        Glide.with(mContext)
            .load(Uri.parse(city.flag ?: ""))
            .into(holder.imgFlag)

        // Chosen per row and captured by the click listener below, so each row sends its own type.
        var searchType = ""
        // An empty city marks a country-level entry: city "Paris" in "France" shows "Paris,
        // France", otherwise only the country name.
        if (city.city.isNotEmpty()) {
            /* get city details */
            searchType = mContext.getString(R.string.city_id)
            holder.txtCityName.text = "${city.city}, ${city.country}"
        } else {
            /* get country details */
            searchType = mContext.getString(R.string.country_id)
            holder.txtCityName.text = city.country
        }

        // The home tab is selected first, then the location details are passed to it.
        holder.llMain.setOnClickListener {
            /* go to HomeFragment and show the details for the selected place */
            (activityRef.get() as MainActivity).setBottomNavSelectedItem(R.id.homeFragment3)
            ((activityRef.get() as MainActivity).setLocationDetailsInHomeFragment(
                city.locationId,
                searchType
            ))
        }
        holder.llMain.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                if (city.city.isNotEmpty()) {
                    Constants.showShortToast(mContext, "${city.city}, ${city.country}")
                } else {
                    Constants.showShortToast(mContext, city.country)
                }
                // Returning true consumes the long press, so the click listener is not also
                // triggered.
                return true
            }
        })
    }

    override fun getItemCount(): Int {
        return mDataset.size
    }
}
