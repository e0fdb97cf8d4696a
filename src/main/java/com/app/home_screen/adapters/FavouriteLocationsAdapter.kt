/*
 * Shows a searchable list of favourite locations in a RecyclerView and fills each row from the
 * network. Each bind launches a coroutine in the hosting FavouritesActivity's lifecycle scope,
 * which fetches the location's details through the activity's view model. The row then gets its
 * AQI reading, colour, condition text, weather and a click handler. The delete icon unfollows the
 * location and then asks the activity to reload its favourites. Filtering searches
 * mOriginalDataset by name and swaps dataset for the matches, so it only finds names already
 * written back by a detail fetch.
 */
package com.app.home_screen.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemFavouriteLocationBinding
import com.app.home_screen.activities.FavouritesActivity
import com.app.home_screen.model.FavouriteLocation
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.lang.reflect.Type

/**
 * The activity passed in must be a FavouritesActivity, because every bind and click casts it to
 * that type.
 */
class FavouriteLocationsAdapter(
    var dataset: ArrayList<FavouriteLocation>,
    val activity: Activity,
    val savedAQIStandardSettingsModel: AQIStandardSettingsModel,
    val mAQIRangesAndSections: ParameterRangesAndSections,
) :
    RecyclerView.Adapter<FavouriteLocationsAdapter.ViewHolder>(), Filterable {

    /**
     * Set in onCreateViewHolder, which always runs before any bind, so the suspend functions below
     * can safely read it; it holds the context of the most recent parent.
     */
    private lateinit var mContext: Context
    /**
     * This is the same list object that was passed in, not a copy. Filtering reassigns dataset to
     * new lists but always searches this one, so clearing the search restores every item.
     */
    private val mOriginalDataset: ArrayList<FavouriteLocation> = dataset
    /**
     * Dereferenced on each bind. If the activity has been collected, the non-null cast in
     * onBindViewHolder throws.
     */
    private val mActivityRef = WeakReference(activity)

    inner class ViewHolder(val binding: ItemFavouriteLocationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Records which item the holder currently shows, so a fetch that finishes after the holder
        // was rebound can tell that its result is stale.
        var boundLocation: FavouriteLocation? = null
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFavouriteLocationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val favouriteLocation = dataset[position]
        // Casting a null reference or a different activity type throws here, before any request
        // starts.
        val favouritesActivity = mActivityRef.get() as FavouritesActivity
        // Details are fetched on every bind, in the activity's lifecycle scope, so requests stop
        // when the activity is destroyed; a late result meant for an earlier item is not applied to
        // a recycled holder.
        holder.boundLocation = favouriteLocation
        favouritesActivity.lifecycleScope.launch {
            getLocationDetails(holder, favouriteLocation, favouritesActivity)
        }
        // The listener is replaced on every bind, so a recycled row always unfollows the item it
        // currently shows.
        holder.binding.imgDelete.setOnClickListener {
            favouritesActivity.lifecycleScope.launch {
                setFavouriteLocation(favouriteLocation, favouritesActivity)
            }
        }
    }

    private suspend fun getLocationDetails(
        holder: ViewHolder,
        favouriteLocation: FavouriteLocation,
        favouritesActivity: FavouritesActivity
    ) {
        // Any failure, including a null mUser-free network error or parsing problem inside the
        // call, is logged and the row keeps whatever it showed before.
        val response = try {
            favouritesActivity.mViewModel.getLocationDetails(
                Constants.getAuthTokenString(),
                favouriteLocation.locationId,
                searchType = favouriteLocation.searchType
            )
        } catch (throwable: Throwable) {
            Constants.logError(throwable.stackTraceToString())
            return
        }

        if (response.isSuccessful) {
            val jsonObject = response.body() ?: return

            // A body containing a "status" key is treated as carrying no location data and leaves
            // the row untouched. Otherwise a "Locations" array is expected.
            if (!jsonObject.has("status")) {
                val locationsJsonArray = jsonObject.asJsonObject["Locations"].asJsonArray
                val type: Type = object : TypeToken<List<Location>>() {}.type
                val listOfLocations = Gson().fromJson<List<Location>>(locationsJsonArray, type)


                if (listOfLocations.isNotEmpty()) {

                    // Only the first returned location is used.
                    val locationData = listOfLocations[0]

                    // The name is written back before the staleness check, so filtering can still
                    // match this item even if its holder has moved on.
                    favouriteLocation.locationName = locationData.location
                    if (holder.boundLocation !== favouriteLocation) return


                    // The reading comes from the first airquality entry whose senDevId matches the
                    // saved AQI standard. With no match the value is 0.0: the text is blank, but
                    // the seekbar, colour and condition are still worked out from 0.
                    var aqiValue: Double
                    val param = locationData.airquality.filter {
                        it.senDevId == savedAQIStandardSettingsModel.senDevId
                    }
                    if (param.isNotEmpty()) {
                        aqiValue = param[0].sensorData
                    } else {
                        aqiValue = 0.0
                    }


                    holder.binding.txtAqiValue.text = if (param.isNotEmpty()) {
                        aqiValue.toString()
                    } else {
                        ""
                    }
                    // Uses the last range's max and assumes the ranges are in ascending order. For
                    // example, ranges ending at max 300 give a 300f scale; without ranges the
                    // scale is 500f.
                    holder.binding.circularSeekbar.max =
                        if (mAQIRangesAndSections.ranges != null && mAQIRangesAndSections.ranges.isNotEmpty()) {
                            mAQIRangesAndSections.ranges[mAQIRangesAndSections.ranges.size - 1].max.toFloat()
                        } else {
                            500f
                        }
                    holder.binding.circularSeekbar.progress = aqiValue.toFloat()

                    val range = Constants.getRangeForValue(aqiValue, mAQIRangesAndSections)

                    // A matching range supplies its colour string to Color.parseColor. Only when
                    // no range matches does the colour come from a resource chosen by the integer
                    // AQI.
                    val color = if (range != null) {
                        Color.parseColor(range.color)
                    } else {
                        ContextCompat.getColor(
                            mContext, Constants.getAQIColorIdBasedOnValue(
                                aqiValue.toInt()
                            )
                        )
                    }
                    holder.binding.circularSeekbar.setCircleProgressColor(color)


                    holder.binding.txtLocationName.text = locationData.location
                    holder.binding.txtCityCountryName.text =
                        "${locationData.city}, ${locationData.country}"

                    holder.binding.txtCondition.text =
                        mContext.getString(Constants.getAqiConditionIdBasedOnValue(aqiValue.toInt()))
                    holder.binding.txtCondition.setTextColor(color)

                    val weatherResource = Constants.getWeatherIconResourceForCodeAndCondition(
                        mContext,
                        locationData.weather.condition.code,
                        locationData.weather.condition.text
                    )


                    holder.binding.imgWeatherIcon.setImageResource(
                        weatherResource.weatherIcon
                    )
                    holder.binding.txtWeatherCondition.text = locationData.weather.condition.text
                    // The suffix is the degree Celsius sign.
                    holder.binding.txtTemperature.text =
                        "${locationData.weather.temp_c}\u2103"

                    holder.binding.cardContainer.setOnClickListener {
                        // set clicked location in the home fragment
                        if (locationData.searchType.equals("locationId", ignoreCase = true)) {
                            favouritesActivity.setLocationInHomeFragment(
                                locationData.lat.toDoubleOrNull() ?: 0.0,
                                locationData.long.toDoubleOrNull() ?: 0.0,
                                locationData.locationId,
                                locationData.searchType
                            )
                        } else {
                            favouritesActivity.setLocationInHomeFragment(
                                locationData.locationId,
                                locationData.searchType
                            )
                        }
                    }
                }
            }
        }

    }

    private suspend fun setFavouriteLocation(
        favouriteLocation: FavouriteLocation,
        favouritesActivity: FavouritesActivity
    ) {
        val response = try {
            // The mUser!! dereference sits inside the try, so a missing user is logged like any
            // other failure and nothing else happens.
            favouritesActivity.mViewModel.setFavouriteLocation(
                Constants.getAuthTokenString(),
                favouritesActivity.mUser!!.id,
                favouriteLocation.locationId,
                searchType = favouriteLocation.searchType,
                type = 2
            )
        } catch (throwable: Throwable) {
            Constants.logError(throwable.stackTraceToString())
            return
        }

        // A non-successful response is dropped silently, with no toast and no reload.
        if (!response.isSuccessful) {
            return
        }
        Constants.showShortToast(mContext, mContext.getString(R.string.successfully_unfollowed))
        // The toast and the reload happen only after the server accepts the change; the list is
        // then rebuilt by the activity rather than by removing the row here.
        favouritesActivity.setFavouritesList()
        favouritesActivity.setLocationFollowedOrUnfollowed(true)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this off the main thread; it only reads mOriginalDataset and builds a
             * new list.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filteredList = ArrayList<FavouriteLocation>()

                // A null or empty query copies every original item, which is how clearing the
                // search restores the full list.
                if (constraint.isNullOrEmpty()) {
                    filteredList.addAll(mOriginalDataset)
                } else {
                    // Matching is a case-insensitive substring test, so "lon" matches "London".
                    // Items whose locationName is still null never match.
                    val constrainValue = constraint.toString()
                    val filteredItem: List<FavouriteLocation> =
                        mOriginalDataset.filter {
                            (it.locationName?.contains(
                                constrainValue,
                                ignoreCase = true
                            ) == true)
                        }
                    filteredList.addAll(filteredItem)
                }

                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null) {
                    // Only dataset is replaced; mOriginalDataset is kept. notifyDataSetChanged
                    // rebinds every visible row, which starts a new detail fetch for each one.
                    dataset = results.values as ArrayList<FavouriteLocation>
                    notifyDataSetChanged()
                }
            }

        }
    }

}
