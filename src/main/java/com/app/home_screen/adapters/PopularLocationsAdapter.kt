/*
 * Lists popular locations as rows, each with a city image loaded by Glide and the city name.
 * Tapping a row tells the SearchActivity holding the list to set that location on the home
 * fragment, then adds it to recent searches. The activity is kept through a weak reference and
 * cast on each tap.
 */
package com.app.home_screen.adapters

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.home_screen.activities.SearchActivity
import com.app.home_screen.model.Location
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference

class PopularLocationsAdapter(
    var dataset: ArrayList<Location>,
    activity: Activity
) : RecyclerView.Adapter<PopularLocationsAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder and used by Glide when binding.
     */
    private lateinit var mContext: Context

    /**
     * Held weakly, so the list does not keep the activity alive.
     */
    private val activityRef = WeakReference(activity)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgBigCity: ImageView = view.findViewById(R.id.img_big_city)
        val txtCityName: TextView = view.findViewById(R.id.txt_city_name)
        val clContainer: ConstraintLayout = view.findViewById(R.id.cl_container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_popular_location_home, parent, false)

        mContext = parent.context
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]
        // The cityImage string is parsed to a Uri and loaded into the row's image view.
        Glide.with(mContext).load(Uri.parse(item.cityImage)).into(holder.imgBigCity)
        holder.txtCityName.text = item.city.toString()

        holder.clContainer.setOnClickListener {
            // The host must be a SearchActivity for this cast.
            val searchActivity = activityRef.get() as SearchActivity
            // The location is applied first and then recorded in recent searches.
            searchActivity.setLocationInHomeFragment(item.locationId, item.searchType)

            searchActivity.addToRecentSearches(item)
        }
    }

    override fun getItemCount(): Int = dataset.size
}
