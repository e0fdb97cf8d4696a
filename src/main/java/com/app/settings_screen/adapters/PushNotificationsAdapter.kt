/*
 * Lists notification threshold locations by station name, lets a search query narrow the list, and
 * opens the threshold screen for a tapped entry. Filtering always reads from the list passed at
 * construction and replaces the shown dataset with a new list, so clearing the query brings back
 * every entry. The tapped item is sent to the activity as a Serializable extra under the key
 * "thresholdLocation".
 */
package com.app.settings_screen.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.databinding.ItemNotificationLocationBinding
import com.app.settings_screen.activities.NotificationThresholdActivity
import com.app.settings_screen.model.NotificationThresholdLocation
import java.io.Serializable

class PushNotificationsAdapter(

    var dataset: ArrayList<NotificationThresholdLocation>

) : RecyclerView.Adapter<PushNotificationsAdapter.ViewHolder>(), Filterable {

    private lateinit var mContext: Context
    /**
     * Captures the constructor's list; later assignments to dataset, including filter results,
     * leave it unchanged, so each filter starts from the full set.
     */
    private val mOriginalDataset = dataset

    inner class ViewHolder(val binding: ItemNotificationLocationBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding =
            ItemNotificationLocationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        mContext = parent.context
        return ViewHolder(mBinding)
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notificationThreshold = dataset[position]
        holder.binding.txtLocationName.text = notificationThreshold.stationName
        holder.binding.clContainer.setOnClickListener {
            val intent = Intent(mContext, NotificationThresholdActivity::class.java)
            intent.putExtra("thresholdLocation", notificationThreshold as Serializable)
            ActivityCompat.startActivity(mContext, intent, null)
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android's Filter runs this off the main thread. Matching is a case-insensitive
             * substring test on stationName, so "north" matches "North Gate"; entries whose
             * stationName is null never match a non-empty query.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filteredList = arrayListOf<NotificationThresholdLocation>()

                if (constraint == null || constraint.isEmpty()) {
                    filteredList.addAll(mOriginalDataset)
                } else {
                    mOriginalDataset.forEach {
                        if (it.stationName?.contains(constraint.toString(), true) == true) {
                            filteredList.add(it)
                        }
                    }
                }
                val results = FilterResults()
                results.values = filteredList
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null) {
                    // publishResults runs on the main thread, so the list is swapped and the
                    // RecyclerView notified here rather than in performFiltering.
                    dataset = results.values as ArrayList<NotificationThresholdLocation>
                    notifyDataSetChanged()
                }
            }
        }
    }

}
