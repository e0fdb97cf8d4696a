/*
 * Shows location search results in a popup list and hands the tapped location to the notifications
 * screen. Each row gets a flag image, a label whose parts depend on the location's search type,
 * and an AQI badge tinted by the first reading named AQI-IN. Binding reuses the context captured
 * when a holder is created. A tap adds the location through the fragment and then dismisses its
 * dialog, inside the fragment's lifecycle coroutine scope.
 */
package com.app.settings_screen.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.app.databinding.ItemSearchResultsHomeBinding
import com.app.home_screen.model.Location
import com.app.settings_screen.child_fragments.NotificationsFragment
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class NotificationsSearchPopupAdapter(

    var dataset: ArrayList<Location>,
    val fragment: Fragment

) : RecyclerView.Adapter<NotificationsSearchPopupAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder, which RecyclerView runs before any bind of that holder, so
     * onBindViewHolder can rely on it holding the parent's context.
     */
    private lateinit var mContext: Context
    /**
     * Held weakly so the adapter does not keep the fragment alive; it is read back and cast on
     * every bind.
     */
    private val mFragmentRef = WeakReference(fragment)

    inner class ViewHolder(val binding: ItemSearchResultsHomeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding =
            ItemSearchResultsHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        mContext = parent.context
        return ViewHolder(mBinding)
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val location = dataset[position]
        Glide.with(mContext).load(Uri.parse(location.flagUrl ?: "")).into(holder.binding.imgFlag)
        // Resetting the guideline to 0.2 on every bind matters because rows are recycled: a row
        // last used for a country would otherwise keep the 0.05 position.
        val layoutParams = holder.binding.guideline1.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.guidePercent = 0.2F
        holder.binding.guideline1.layoutParams = layoutParams

        when {
            // Search types are compared ignoring case, so "CityId" matches the city branch; a type
            // matching none of the three ids shows location, city and country, e.g. "A, B, C".
            location.searchType.equals("countryId", true) -> {
                holder.binding.txtLocationName.text = location.country
                val countryLayoutParams =
                    holder.binding.guideline1.layoutParams as ConstraintLayout.LayoutParams
                countryLayoutParams.guidePercent = 0.05F
                holder.binding.guideline1.layoutParams = countryLayoutParams
            }
            location.searchType.equals("stateId", true) -> {
                holder.binding.txtLocationName.text = "${location.state}, ${location.country}"
            }
            location.searchType.equals("cityId", true) -> {
                holder.binding.txtLocationName.text = "${location.city}, ${location.country}"
            }
            else -> {
                holder.binding.txtLocationName.text =
                    "${location.location}, ${location.city}, ${location.country}"
            }
        }
        // Both stay 0 when no reading is named AQI-IN, so the badge text then reads "0".
        var color = 0
        var aqiValue = 0
        // Only the first AQI-IN reading is used
        for (parameter in location.airquality) {
            if (parameter.sensorName.equals("AQI-IN", true)) {
                color = ContextCompat.getColor(
                    mContext,
                    Constants.getAQIColorIdBasedOnValue(parameter.sensorData.toInt())
                )
                aqiValue = parameter.sensorData.toInt()
                break
            }
        }
        val drawable = holder.binding.txtAqiValue.background
        FilterHelper.setColorFilter(
            drawable,
            color,
            FilterHelper.Mode.SRC_IN
        )
        holder.binding.txtAqiValue.text = aqiValue.toString()

        val fragmentRef = mFragmentRef.get() as NotificationsFragment

        holder.binding.clContainer.setOnClickListener {
            // The dialog is dismissed only after addLocation returns inside this coroutine.
            fragmentRef.lifecycleScope.launch {
                fragmentRef.addLocation(location)
                fragmentRef.mDialog?.dismiss()
            }
        }

    }

}
