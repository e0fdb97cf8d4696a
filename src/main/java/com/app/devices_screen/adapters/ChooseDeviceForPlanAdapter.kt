/*
 * RecyclerView adapter that lists devices to choose for a plan. Each row shows the device name, an
 * online or offline label tinted green or red with a matching dot, and a product image loaded with
 * Coil that is retried as SVG if it fails. Tapping a row passes the device to the host activity's
 * web checkout. Filtering by name replaces the shown dataset with a case-insensitive subset of the
 * list captured at construction and then redraws. mContext is set in onCreateViewHolder, so
 * binding relies on a holder having been created first.
 */
package com.app.devices_screen.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.decode.SvgDecoder
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import com.app.R
import com.app.databinding.ItemDeviceForPlanBinding
import com.app.devices_screen.activities.ChooseDeviceForPlanActivity
import com.app.devices_screen.model.Device
import com.app.utils.FilterHelper
import java.lang.ref.WeakReference

class ChooseDeviceForPlanAdapter(var dataset: ArrayList<Device>, val activity: Activity) : RecyclerView.Adapter<ChooseDeviceForPlanAdapter.ViewHolder>(), Filterable {

    /**
     * Assigned from the parent's context in onCreateViewHolder; onBindViewHolder reads it for
     * strings, colors and drawables.
     */
    private lateinit var mContext: Context
    /**
     * Keeps the constructor's list. Filtering always starts from it, so a narrowed query that is
     * then widened brings removed devices back even after dataset has been replaced.
     */
    private val mOriginalDataset: ArrayList<Device> = dataset
    /**
     * Held weakly so the adapter does not keep the activity alive; the click handler reads it back
     * when a row is tapped.
     */
    private val mActivityRef: WeakReference<Activity> = WeakReference(activity)

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    inner class ViewHolder(val binding: ItemDeviceForPlanBinding): RecyclerView.ViewHolder(binding.root) {
        // hold item_device_for_plan component here
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // create a new view
        val binding = ItemDeviceForPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        mContext = parent.context
        return ViewHolder(binding)
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = dataset.size

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = dataset[position]
        holder.binding.txtDeviceName.text = device.devicename

        // Only the value 1 counts as online; any other value, such as 0 or 2, takes the offline
        // branch.
        if (device.isOnline == 1) {
            holder.binding.txtOnlineOffline.text = mContext.getString(R.string.online)
            val buttonColor = ContextCompat.getColor(mContext, R.color.app_green)
            holder.binding.txtOnlineOffline.setTextColor(buttonColor)

            val imgIcon = ContextCompat.getDrawable(mContext, R.drawable.ic_green_dot)
            // Tints the dot with the same color as the label, and SRC_IN keeps the dot's own
            // shape.
            FilterHelper.setColorFilter(imgIcon, buttonColor, FilterHelper.Mode.SRC_IN)
            holder.binding.txtOnlineOffline.setCompoundDrawablesWithIntrinsicBounds(imgIcon, null, null, null)
        }
        else {
            holder.binding.txtOnlineOffline.text = mContext.getString(R.string.offline)
            val buttonColor = ContextCompat.getColor(mContext, R.color.warning_red)
            holder.binding.txtOnlineOffline.setTextColor(buttonColor)

            // Reuses the dot drawable and tints it red below, so one asset serves both states.
            val imgIcon = ContextCompat.getDrawable(mContext, R.drawable.ic_green_dot)
            FilterHelper.setColorFilter(imgIcon, buttonColor, FilterHelper.Mode.SRC_IN)
            holder.binding.txtOnlineOffline.setCompoundDrawablesWithIntrinsicBounds(imgIcon, null, null, null)
        }

        val data = device.productImg
        // The first attempt uses Coil's default decoders, with productImg passed as is.
        holder.binding.imgDevice.load(data) {
            listener(
                // retry as SVG when the regular decoders fail
                onError = { request: ImageRequest, result: ErrorResult ->
                    holder.binding.imgDevice.load(device.productImg) {
                        // The retry forces the SVG decoder on the fetched source, for images the
                        // default decoders could not read.
                        decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                    }
                }
            )
        }

        // SET CLICK
        holder.binding.frameContainer.setOnClickListener {
            // Resolves the activity at click time and casts it to ChooseDeviceForPlanActivity, so
            // that gotoWebCheckout receives this row's device.
            val chooseDeviceForPlanActivity = mActivityRef.get() as ChooseDeviceForPlanActivity
            chooseDeviceForPlanActivity.gotoWebCheckout(device)
        }

        // Only the last row drops its card margins; with 5 devices, that is position 4.
        if (position == dataset.size -1) {
            val cardParams = holder.binding.cardContainer.layoutParams as RecyclerView.LayoutParams
            cardParams.setMargins(0, 0, 0, 0)
            holder.binding.cardContainer.layoutParams = cardParams
        }
    }

    override fun getFilter(): Filter {
        return object: Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val newList: ArrayList<Device> = arrayListOf()

                // A null or empty query yields a new list holding every original device.
                if (constraint == null || constraint.isEmpty()) {
                    newList.addAll(mOriginalDataset)
                }
                else {
                    for (item in mOriginalDataset) {
                        // Case-insensitive substring match, so the query "ph" keeps a device named
                        // "iPhone".
                        if (item.devicename.contains(constraint.toString(), true)) {
                            newList.add(item)
                        }
                    }
                }

                val filterResults = FilterResults() // holder
                filterResults.values = newList
                return filterResults
            }
            
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if(results != null) {
                    // Replaces the displayed list with the filtered one and redraws every row;
                    // mOriginalDataset stays untouched.
                    dataset = results.values as ArrayList<Device>
                    notifyDataSetChanged()
                }
            }
        }
    }
}
