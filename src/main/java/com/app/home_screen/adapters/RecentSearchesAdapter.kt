/*
 * Displays saved Location entries as tappable rows and sends a tapped row's location back to the
 * hosting SearchActivity. onCreateViewHolder inflates each row and stores the parent's Context in
 * mContext. onBindViewHolder then reads that Context to look up theme colors. Rows whose
 * searchType is "locationId" are laid out differently from city, state and country rows, and they
 * also pass coordinates when tapped.
 */
package com.app.home_screen.adapters

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.home_screen.activities.SearchActivity
import com.app.home_screen.model.Location
import java.lang.ref.WeakReference

class RecentSearchesAdapter(var dataset: ArrayList<Location>, activity: Activity) :
    RecyclerView.Adapter<RecentSearchesAdapter.ViewHolder>() {

    /**
     * Only a weak reference to the activity is held. The click handler reads it and casts it to
     * SearchActivity, so the adapter must be created with a SearchActivity.
     */
    private val activityRef = WeakReference(activity)
    /**
     * Assigned in onCreateViewHolder. RecyclerView creates a holder before it binds one, so this
     * is set before onBindViewHolder reads the theme.
     */
    private lateinit var mContext: Context

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtCityName: TextView = itemView.findViewById(R.id.txt_city_name)
        val txtLocationName: TextView = itemView.findViewById(R.id.txt_location_name)
        val imgBigCity: ImageView = itemView.findViewById(R.id.img_big_city)
        val llContainer: LinearLayoutCompat = itemView.findViewById(R.id.ll_container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_recent_searches_home, parent, false)
        ).also {
            mContext = parent.context
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = dataset[position]

        // The comparison ignores case. "locationId" rows show the location name plus its city, and
        // the city line uses the secondaryText color. All other search types take the else branch.
        if (currentItem.searchType.equals("locationId", true)) {
            holder.txtLocationName.text = currentItem.location.toString()
            holder.txtCityName.text = currentItem.city.toString()

            // Only this branch changes the big-city image and the location label's visibility.
            holder.imgBigCity.visibility = View.GONE
            holder.txtLocationName.visibility = View.VISIBLE

            // Resolve the text color from the current theme
            val value = TypedValue()
            val theme = mContext.theme

            // Passing true resolves attribute references, and the resulting value.data is applied
            // directly as the text color.
            theme.resolveAttribute(R.attr.secondaryText, value, true)

            val colorValue = value.data

            holder.txtCityName.setTextColor(colorValue)

        } else {
            holder.txtLocationName.text = currentItem.location.toString()

            // The second line depends on the type. "cityId" shows the city and "stateId" shows the
            // state. Any other non-location type, for example "countryId", falls through and shows
            // the country.
            if (currentItem.searchType.equals("cityId", true)) {
                holder.txtCityName.text = currentItem.city.toString()
            } else if (currentItem.searchType.equals("stateId", true)) {
                holder.txtCityName.text = currentItem.state.toString()
            } else
                holder.txtCityName.text = currentItem.country.toString()

            // Resolve the text color from the current theme
            val value = TypedValue()
            val theme = mContext.theme

            theme.resolveAttribute(R.attr.mainText, value, true)

            val colorValue = value.data

            holder.txtCityName.setTextColor(colorValue)

        }

        // The lambda captures currentItem at bind time, so a tap reports the item that was bound
        // to this holder.
        holder.llContainer.setOnClickListener {

            val activity = activityRef.get() as SearchActivity

            if (currentItem.searchType.equals("locationId", true)) {
                // lat and lon are parsed from strings, and unparsable text becomes 0.0. For
                // example, "48.2" gives 48.2, while "" gives 0.0.
                activity.setLocationInHomeFragment(currentItem.lat.toDoubleOrNull() ?: 0.0, currentItem.lon.toDoubleOrNull() ?: 0.0, currentItem.locationId, currentItem.searchType)
            }
            else{
                // Rows that are not locations send only their id and search type, with no
                // coordinates.
                activity.setLocationInHomeFragment(currentItem.locationId, currentItem.searchType)
            }

        }

    }

    /**
     * dataset is a public var. If it is replaced or changed, the adapter must be notified before
     * the list reflects the new size.
     */
    override fun getItemCount(): Int {
        return dataset.size
    }
}
