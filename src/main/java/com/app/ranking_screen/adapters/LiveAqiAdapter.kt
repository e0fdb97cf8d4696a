/*
 * Binds a list of City rankings into RecyclerView rows, showing the rank, flag, name, the AQI
 * figure picked by the saved standard and an animated circular gauge coloured by the matching
 * range. Rows read from mDataset, while getFilter searches the snapshot in mOriginalList and then
 * rewrites mDataset in place and redraws. Taps on the follow icon are handed to the hosting
 * LiveAqiFragment inside its lifecycleScope. Taps on a row switch MainActivity to the home tab
 * with that location. Binding uses the context captured in onCreateViewHolder, so it relies on a
 * holder having been created first.
 */
package com.app.ranking_screen.adapters

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.app.MainActivity
import com.app.R
import com.app.model.ParameterRangesAndSections
import com.app.ranking_screen.child_fragments.LiveAqiFragment
import com.app.ranking_screen.model.City
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import me.tankery.lib.circularseekbar.CircularSeekBar

@SuppressLint("NotifyDataSetChanged")
class LiveAqiAdapter(activity: Activity, dataset: ArrayList<City>,
                     fragment: Fragment, var savedAQIStandardSettingsModel: AQIStandardSettingsModel,
                     val aqiRangesAndSections: ParameterRangesAndSections
) : RecyclerView.Adapter<LiveAqiAdapter.ViewHolder>(), Filterable {
    /**
     * Set from the parent's context on every onCreateViewHolder call; because it is lateinit,
     * reading it before any holder exists throws.
     */
    private lateinit var mContext: Context
    /**
     * mDataset is the list object passed in, and mOriginalList starts as a copy of it. Rows bind
     * from mDataset, and filtering searches mOriginalList.
     */
    private var mDataset = dataset
    /**
     * The snapshot is taken once here, so cities added to the passed list later are never found by
     * the filter.
     */
    private var mOriginalList = ArrayList(dataset)
    /**
     * Held weakly so the adapter does not keep the activity alive; the row click casts it back to
     * MainActivity.
     */
    private val activityRef = WeakReference(activity)
    /**
     * Held weakly as well; the follow click casts it to LiveAqiFragment, so the fragment passed in
     * must be of that type.
     */
    private val fragmentRef = WeakReference(fragment)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llContainer: ConstraintLayout = itemView.findViewById(R.id.ll_container)
        val txtRank: TextView = itemView.findViewById(R.id.txt_rank)
        val imgFlag: ImageView = itemView.findViewById(R.id.img_flag)
        val txtLocationName: TextView = itemView.findViewById(R.id.txt_location_name)
        val circularSeekbar: CircularSeekBar = itemView.findViewById(R.id.circular_seekbar)
        val txtSensorValue: TextView = itemView.findViewById(R.id.txt_sensor_value)
        val txtFollow: ImageView = itemView.findViewById(R.id.txt_follow)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ranking_live_aqi, parent, false)
        mContext = parent.context
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions 1, 3, 5 and so on take the theme's bgRankingEvenLocation colour. Positions 0,
        // 2, 4 are transparent and also reset the name and rank text to mainText.
        if (position % 2 != 0) {
            val value = TypedValue()
            mContext.theme.resolveAttribute(R.attr.bgRankingEvenLocation, value, true)
            holder.llContainer.setBackgroundColor(value.data)
        }
        else {
            holder.llContainer.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent))
            val value = TypedValue()
            mContext.theme.resolveAttribute(R.attr.mainText, value, true)
            holder.txtLocationName.setTextColor(value.data)
            holder.txtRank.setTextColor(value.data)
        }

        val currentCity = mDataset[position]
        holder.txtRank.text = "${currentCity.rank}${mContext.getString(R.string.dot)}"
        var searchType = ""
        // getMaxEms bounds the name's width: 360 dp gives 5 ems, 411 dp gives 7, and 600 dp or
        // more gives 50.
        val smallestScreenWidthDp = mContext.resources.configuration.smallestScreenWidthDp
        holder.txtLocationName.setMaxEms(getMaxEms(smallestScreenWidthDp))
        // The same test decides label and searchType. A city and country pair yields the city_id
        // string, and anything else falls back to the location field and country_id. Both click
        // handlers pass searchType on.
        if (currentCity.city.isNotEmpty() && currentCity.country.isNotEmpty()) {
            searchType = mContext.getString(R.string.city_id)
            holder.txtLocationName.text = "${currentCity.city}, ${currentCity.country}"
        } else {
            searchType = mContext.getString(R.string.country_id)
            holder.txtLocationName.text = "${currentCity.location}"
        }

        Glide.with(mContext)
            .load(Uri.parse(currentCity.flag ?: ""))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(holder.imgFlag)

        val selectedAQILabel = savedAQIStandardSettingsModel.senDevId
        // Only the US AQI setting, compared without case, switches to sensorValueAQIUS. The Indian
        // setting and any other senDevId show sensorValue.
        val aqiValue = when {
            selectedAQILabel.equals(
                mContext.getString(R.string.sendevid_aqi_in),
                ignoreCase = true
            ) -> currentCity.sensorValue
            selectedAQILabel.equals(
                mContext.getString(R.string.sendevid_aqi_us),
                ignoreCase = true
            ) -> currentCity.sensorValueAQIUS
            else -> currentCity.sensorValue
        }
        holder.txtSensorValue.text = aqiValue.toString()

        val ranges = aqiRangesAndSections.ranges
        if (!ranges.isNullOrEmpty()) {
            // The last range's max becomes the gauge's full scale. For example, with a max of 500
            // and a value of 620, the dial fills to 500 while the text still reads 620.
            val aqiMax = ranges[ranges.size - 1].max.toFloat()
            holder.circularSeekbar.setMax(aqiMax)
            val targetProgress = if (aqiValue.toFloat() > aqiMax) aqiMax else aqiValue.toFloat()
            val range = Constants.getRangeForValue(
                aqiValue.toDouble(),
                aqiRangesAndSections,
            )
            // When no range holds the value, the progress colour is 0, which is fully transparent.
            val color = if (range != null) Color.parseColor(range.color) else 0
            holder.circularSeekbar.setCircleProgressColor(color)

            // Each bind starts a fresh 700 ms animation from 0 to the target, so recycled rows
            // replay the fill when they scroll back into view.
            val animator = ValueAnimator.ofFloat(0f, targetProgress).apply {
                duration = 700L
                addUpdateListener { anim ->
                    holder.circularSeekbar.progress = anim.animatedValue as Float
                }
            }
            animator.start()
        }

        if (currentCity.isFollow == 1) {
            holder.txtFollow.setImageResource(R.drawable.ic_follow_checked)
        } else {
            holder.txtFollow.setImageResource(R.drawable.ic_follow_unchecked)
        }

        // The listener captures this bind's city and searchType. The fragment receives the city's
        // follow flag as it was at bind time, together with the icon view.
        holder.txtFollow.setOnClickListener {
            val liveAqiFragment = fragmentRef.get() as LiveAqiFragment
            liveAqiFragment.lifecycleScope.launch {
                liveAqiFragment.followUnfollowCurrentLocation(
                    currentCity.isFollow, currentCity, searchType, holder.txtFollow
                )
            }
        }

        // Selects the home tab first, then passes the location id and searchType to MainActivity.
        holder.llContainer.setOnClickListener {
            val mainActivity = activityRef.get() as MainActivity
            mainActivity.setBottomNavSelectedItem(R.id.homeFragment3)
            mainActivity.setLocationDetailsInHomeFragment(currentCity.locationId, searchType)
        }

        // A long press shows the full name as a toast, since the ems limit may cut it short in the
        // row.
        holder.llContainer.setOnLongClickListener{
            if (currentCity.city.isNotEmpty() && currentCity.country.isNotEmpty()) {
                Constants.showShortToast(mContext, "${currentCity.city}, ${currentCity.country}")
            } else {
                Constants.showShortToast(mContext, "${currentCity.location}")
            }
            true // return true to indicate event is consumed
        }
    }

    private fun getTextSize(currentTextSize: Float, smallestScreenWidthDp: Int): Float {
        return if (smallestScreenWidthDp < 600) 13f else 11f
    }

    private fun getMaxEms(smallestScreenWidthDp: Int): Int {
        return if (smallestScreenWidthDp < 370) 5 else if (smallestScreenWidthDp < 600) 7 else 50
    }

    override fun getItemCount() = mDataset.size

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Matches against locationName, not the displayed label, as a case-insensitive
             * substring; a null or empty query returns every city in the snapshot.
             */
            override fun performFiltering(p0: CharSequence?): FilterResults {
                val newList = ArrayList<City>()
                if (!p0.isNullOrEmpty()) {
                    mOriginalList.forEach {
                        if (it.locationName.contains(p0.toString(), ignoreCase = true))
                            newList.add(it)
                    }
                } else {
                    newList.addAll(mOriginalList)
                }
                return FilterResults().also { it.values = newList }
            }

            override fun publishResults(p0: CharSequence?, p1: FilterResults?) {
                if (p1 != null) {
                    // Clearing and refilling in place also changes the list the caller holds.
                    // notifyDataSetChanged then rebinds every visible row.
                    mDataset.clear()
                    mDataset.addAll(p1.values as ArrayList<City>)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
