/*
 * Shows each TVDevice in a RecyclerView card: its name, up to two labelled rows read from the
 * device's JSON data string, and a thumbnail loaded with Coil. onCreateViewHolder stores the
 * parent's context in mContext. onBindViewHolder then uses that context for string resources and
 * for the click intent, so binding depends on a holder having been created first. Tapping a card
 * takes the weakly held activity as MyTVActivity and starts EditTVDeviceActivity for a result,
 * with the tapped device as an extra.
 */
package com.app.devices_screen.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.util.CoilUtils
import com.app.R
import com.app.databinding.ItemTvBinding
import com.app.devices_screen.activities.EditTVDeviceActivity
import com.app.devices_screen.activities.MyTVActivity
import com.app.devices_screen.model.TVDevice
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * getItemCount and onBindViewHolder both read dataset directly, so a changed or replaced list only
 * shows after a notify call on the adapter.
 */
class TVAdapter(var dataset: ArrayList<TVDevice>, val activity: Activity) : RecyclerView.Adapter<TVAdapter.ViewHolder>() {

    private lateinit var mContext: Context
    /**
     * Read only in the card click handler, where get() returns null once the activity has been
     * collected.
     */
    private val mActivityRef: WeakReference<Activity>

    init {
        mActivityRef = WeakReference(activity)
    }

    inner class ViewHolder(val binding: ItemTvBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * Overwritten each time a holder is created; since it is lateinit, this assignment must
         * happen before any bind reads it.
         */
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val devices: TVDevice = dataset[position]

        holder.binding.txtDeviceName.text = devices.deviceName
        // deviceData is parsed again on every bind, and JSONObject throws JSONException if the
        // string is not valid JSON.
        val jsonDeviceData = JSONObject(devices.deviceData)

        // DEVICE 1 NAME
        if (jsonDeviceData.has("deviceNameOne")) {
            // Row one shows only for a present, non-empty deviceNameOne. Every branch sets
            // visibility explicitly because a recycled holder otherwise keeps the previous item's
            // state.
            val devicename1 = jsonDeviceData.getString("deviceNameOne")
            if (devicename1.isNotEmpty()) {
                holder.binding.txtDeviceName1.visibility = View.VISIBLE
                holder.binding.txtDevice1.visibility = View.VISIBLE
                holder.binding.txtDeviceName1.text = jsonDeviceData.getString("deviceNameOne")
            } else {
                holder.binding.txtDeviceName1.visibility = View.GONE
                holder.binding.txtDevice1.visibility = View.GONE
            }
        } else {
            holder.binding.txtDeviceName1.visibility = View.GONE
            holder.binding.txtDevice1.visibility = View.GONE
        }

        // DEVICE 2 NAME
        if (jsonDeviceData.has("deviceNameTwo")) {
            // Row two falls back in order: a non-empty deviceNameTwo, then a non-empty
            // locationName, otherwise the row and divider are hidden. Row one's label changes too.
            // It gets the device-1 text only when a second device exists, and the generic device
            // text otherwise.
            val devicename2 = jsonDeviceData.getString("deviceNameTwo")
            if (devicename2.isNotEmpty()) {
                holder.binding.txtDeviceName2.visibility = View.VISIBLE
                holder.binding.txtDevice2.visibility = View.VISIBLE
                holder.binding.dividerDevices.visibility = View.VISIBLE
                holder.binding.txtDevice2.text = mContext.getString(R.string.txt_device_2)
                holder.binding.txtDeviceName2.text = jsonDeviceData.getString("deviceNameTwo")
                holder.binding.txtDevice1.text = mContext.getString(R.string.txt_device_1)
            } else {
                // Example: {"deviceNameTwo":"","locationName":"Lobby"} lands here and shows the
                // location label with "Lobby", while row one is labelled with the generic device
                // text.
                if (jsonDeviceData.has("locationName")) {
                    val locationName = jsonDeviceData.getString("locationName")
                    if (locationName.isNotEmpty()) {
                        holder.binding.txtDeviceName2.visibility = View.VISIBLE
                        holder.binding.txtDevice2.visibility = View.VISIBLE
                        holder.binding.dividerDevices.visibility = View.VISIBLE
                        holder.binding.txtDevice2.text = mContext.getString(R.string.txt_location)
                        holder.binding.txtDeviceName2.text = jsonDeviceData.getString("locationName")
                        holder.binding.txtDevice1.text = mContext.getString(R.string.txt_device)
                    } else {
                        holder.binding.txtDeviceName2.visibility = View.GONE
                        holder.binding.txtDevice2.visibility = View.GONE
                        holder.binding.dividerDevices.visibility = View.GONE
                        holder.binding.txtDevice1.text = mContext.getString(R.string.txt_device)
                    }
                } else {
                    holder.binding.txtDeviceName2.visibility = View.GONE
                    holder.binding.txtDevice2.visibility = View.GONE
                    holder.binding.dividerDevices.visibility = View.GONE
                    holder.binding.txtDevice1.text = mContext.getString(R.string.txt_device)
                }

            }
        } else {
            // Same locationName fallback as the empty deviceNameTwo case, reached when that key is
            // missing entirely.
            if (jsonDeviceData.has("locationName")) {
                val locationName = jsonDeviceData.getString("locationName")
                if (locationName.isNotEmpty()) {
                    holder.binding.txtDeviceName2.visibility = View.VISIBLE
                    holder.binding.txtDevice2.visibility = View.VISIBLE
                    holder.binding.dividerDevices.visibility = View.VISIBLE
                    holder.binding.txtDevice2.text = mContext.getString(R.string.txt_location)
                    holder.binding.txtDeviceName2.text = jsonDeviceData.getString("locationName")
                    holder.binding.txtDevice1.text = mContext.getString(R.string.txt_device)
                } else {
                    holder.binding.txtDeviceName2.visibility = View.GONE
                    holder.binding.txtDevice2.visibility = View.GONE
                    holder.binding.dividerDevices.visibility = View.GONE
                    holder.binding.txtDevice1.text = mContext.getString(R.string.txt_device)
                }
            } else {
                holder.binding.txtDeviceName2.visibility = View.GONE
                holder.binding.txtDevice2.visibility = View.GONE
                holder.binding.dividerDevices.visibility = View.GONE
                holder.binding.txtDevice1.text = mContext.getString(R.string.txt_device)
            }
        }

        // DEVICE THUMBNAIL
        if (jsonDeviceData.has("thumbnails")) {
            // A missing or empty thumbnails value shows the placeholder drawable; any other string
            // is handed to Coil as the image source.
            val thumbnails = jsonDeviceData.getString("thumbnails")
            if (thumbnails.isEmpty()) {
                // Cancels the Coil request still attached to this recycled ImageView, so a late
                // result from an earlier item cannot replace the placeholder.
                CoilUtils.dispose(holder.binding.imgThemeTemplate)
                holder.binding.imgThemeTemplate.setImageResource(R.drawable.tv_theme_single_device_placeholder)
            } else {
                // Coil shows the placeholder while loading, and a new load on the same view
                // replaces the earlier request.
                holder.binding.imgThemeTemplate.load(jsonDeviceData.getString("thumbnails"))
                {
                    placeholder(R.drawable.tv_theme_single_device_placeholder)
                }
            }
        } else {
            CoilUtils.dispose(holder.binding.imgThemeTemplate)
            holder.binding.imgThemeTemplate.setImageResource(R.drawable.tv_theme_single_device_placeholder)
        }

        // SET ACTION ON ITEM PRESSED
        holder.binding.cardTv.setOnClickListener {
            // The cast needs the adapter's activity to be a MyTVActivity; any other activity, or a
            // cleared reference, makes this line throw.
            val activity = mActivityRef.get() as MyTVActivity

            val myIntent = Intent(mContext, EditTVDeviceActivity::class.java)
            // devices is the item captured at bind time. putExtra with an object only compiles if
            // TVDevice is Serializable or Parcelable.
            myIntent.putExtra("device", devices)
            // The result is delivered to MyTVActivity's onActivityResult with EDIT_TV_REQUEST_CODE
            // as the request code.
            activity.startActivityForResult(myIntent, activity.EDIT_TV_REQUEST_CODE)
        }
    }
}
