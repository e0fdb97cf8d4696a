/*
 * Shows a list of devices as selectable cards, each with a name, a product image, an online or
 * offline badge and a premium marker. onCreateViewHolder inflates a row and saves its context, and
 * onBindViewHolder then styles the row from the Device fields. Tapping a card changes both the
 * device's isCheckedTV flag and the host activity's mArrayOfSelectedDevices list, so the two stay
 * in step. The host activity's mCurrentSetupType sets the selection rules: setup type 2 allows at
 * most two devices, and setup type 1 swaps the choice when one device is already selected.
 */
package com.app.devices_screen.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.decode.SvgDecoder
import coil.load
import com.app.R
import com.app.databinding.ItemDeviceAddTvBinding
import com.app.devices_screen.activities.AddTVDevice2Activity
import com.app.devices_screen.model.Device
import com.app.utils.Constants
import com.app.utils.FilterHelper
import java.lang.ref.WeakReference

class AddTVDeviceAdapter(
        var dataset: ArrayList<Device>,
        val activity: Activity
) : RecyclerView.Adapter<AddTVDeviceAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder and read during binding and in click handlers; a holder is always
     * created before it is bound, so this is initialised by the time it is read.
     */
    private lateinit var mContext: Context
    /**
     * onBindViewHolder casts this reference's target to AddTVDevice2Activity, so the adapter needs
     * to be hosted by that activity while it is still alive, otherwise the cast throws.
     */
    private val mActivityRef = WeakReference<Activity>(activity)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDeviceAddTvBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        // Every row of the same RecyclerView gives the same parent context, so overwriting this on
        // each inflation keeps one effective value.
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Counts whichever list is current, including a list swapped in by updateDataset.
        return dataset.size
    }

    /**
     * Only the setup type 1 swap in the click handler calls this; notifyDataSetChanged makes every
     * visible row rebind from the new isCheckedTV flags.
     */
    private fun updateDataset(newList: ArrayList<Device>) {
        dataset = newList
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val device = dataset[position]
        // Read per bind so the click handler below can reach the activity's selection list, setup
        // type and upgrade popup.
        val addTVDevice2Activity = mActivityRef.get() as AddTVDevice2Activity

        holder.binding.apply {
            //setting device name
            txtDeviceName.text = device.devicename

            // Only the value 1 counts as online; any other value, including 0, shows the offline
            // text and grey colour.
            if (device.isOnline == 1) {
                txtOnlineOffline.text = mContext.getString(R.string.online)
                txtOnlineOffline.setTextColor(
                        ContextCompat.getColor(mContext, R.color.app_green)
                )
                txtOnlineOffline.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                                mContext,
                                R.drawable.ic_green_dot
                        ),
                        null,
                        null,
                        null
                )

            } else {
                txtOnlineOffline.text = mContext.getString(R.string.offline)
                txtOnlineOffline.setTextColor(
                        ContextCompat.getColor(mContext, R.color.chart_legend_location)
                )
                // The offline badge reuses the green dot drawable, tinted to the legend colour,
                // rather than a separate grey asset.
                val d = ContextCompat.getDrawable(mContext, R.drawable.ic_green_dot)
                FilterHelper.setColorFilter(
                        d,
                        ContextCompat.getColor(
                                mContext,
                                R.color.chart_legend_location
                        ),
                        FilterHelper.Mode.SRC_IN
                )
                txtOnlineOffline.setCompoundDrawablesWithIntrinsicBounds(
                        d,
                        null,
                        null,
                        null
                )
            }

            // The same isDeviceLicensed == 0 test makes a tap open the upgrade popup instead of
            // selecting the device.
            if (device.isDeviceLicensed == 0) {
                imgPremium.visibility = View.VISIBLE
            } else {
                imgPremium.visibility = View.GONE
            }

            //changing color of card of every item of recyclerview
            if (device.isCheckedTV) {
                // Selected styling overrides the badge colours set just above: the badge text and
                // dot both use main_text_dark, so only the badge text still shows whether a
                // selected device is online.
                cardContainer.cardElevation = mContext.resources.getDimension(R.dimen.dp_5)
                frameContainer.background = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.bg_rounded_corners
                )
                FilterHelper.setColorFilter(
                        frameContainer.background,
                        ContextCompat.getColor(mContext, R.color.app_blue),
                        FilterHelper.Mode.SRC_IN
                )
                txtDeviceName.setTextColor(Color.WHITE)

                val d = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.bg_add_tv_device_online_offline
                )
                FilterHelper.setColorFilter(
                        d,
                        ContextCompat.getColor(mContext, R.color.bg_add_tv_device_selected_online_offline),
                        FilterHelper.Mode.SRC_IN
                )
                txtOnlineOffline.background = d

                val color = ContextCompat.getColor(mContext, R.color.main_text_dark)
                txtOnlineOffline.setTextColor(color)

                val dr = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_green_dot
                )
                FilterHelper.setColorFilter(
                        dr,
                        color,
                        FilterHelper.Mode.SRC_IN
                )
                txtOnlineOffline.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null)

            } else {
                // This resets every property the selected branch changes, so a recycled holder
                // that last showed a selected device does not keep its blue card or dark badge.
                cardContainer.cardElevation = 0f
                frameContainer.background = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.bg_add_tv_device_card
                )

                // typedValue.data is used directly as a colour int, so the mainText theme
                // attribute must resolve to a plain colour value.
                val typedValue = TypedValue()
                mContext.theme.resolveAttribute(
                        R.attr.mainText,
                        typedValue,
                        true
                )
                txtDeviceName.setTextColor(typedValue.data)

                txtOnlineOffline.background = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.bg_add_tv_device_online_offline
                )

                val txtOnlineOfflineColor = if (device.isOnline == 1)
                    ContextCompat.getColor(mContext, R.color.app_green)
                else
                    ContextCompat.getColor(
                            mContext,
                            R.color.chart_legend_location
                    )

                txtOnlineOffline.setTextColor(txtOnlineOfflineColor)

                val drn = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_green_dot
                )

                FilterHelper.setColorFilter(
                        drn,
                        txtOnlineOfflineColor,
                        FilterHelper.Mode.SRC_IN
                )
                txtOnlineOffline.setCompoundDrawablesWithIntrinsicBounds(
                        drn,
                        null,
                        null,
                        null
                )
            }

            // on failure, retry the same image as SVG
            imgDevice.load(device.productImg) {
                // The SVG retry sets no listener of its own, so if it also fails there are no
                // further attempts.
                listener(onError = { _, _ ->
                    imgDevice.load(device.productImg) {
                        decoderFactory { result, options, _ ->
                            SvgDecoder(result.source, options)
                        }
                    }
                })
            }

            // The handler restyles the views in place instead of asking for a rebind, repeating
            // the bind branches above; it flips isCheckedTV afterwards so that a later rebind
            // draws the same state.
            cardContainer.setOnClickListener {
                // Unlicensed devices never join the selection; the tap only opens the upgrade
                // popup.
                if (device.isDeviceLicensed == 0) {
                    addTVDevice2Activity.showDeviceUpgradePopup(device)
                    return@setOnClickListener
                }
                // Deselect path: restore the unselected look, take the device out of the
                // activity's list, then clear its flag.
                if (device.isCheckedTV) {               //device is currently selected
                    cardContainer.cardElevation = 0f
                    frameContainer.background = ContextCompat.getDrawable(
                            mContext,
                            R.drawable.bg_add_tv_device_card
                    )

                    val typedValue = TypedValue()
                    mContext.theme.resolveAttribute(
                            R.attr.mainText,
                            typedValue,
                            true
                    )
                    txtDeviceName.setTextColor(typedValue.data)

                    txtOnlineOffline.background = ContextCompat.getDrawable(
                            mContext,
                            R.drawable.bg_add_tv_device_online_offline
                    )

                    val txtOnlineOfflineColor = if (device.isOnline == 1)
                        ContextCompat.getColor(mContext, R.color.app_green)
                    else
                        ContextCompat.getColor(
                                mContext,
                                R.color.chart_legend_location
                        )

                    txtOnlineOffline.setTextColor(txtOnlineOfflineColor)

                    val drn = ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_green_dot
                    )

                    FilterHelper.setColorFilter(
                            drn,
                            txtOnlineOfflineColor,
                            FilterHelper.Mode.SRC_IN
                    )
                    txtOnlineOffline.setCompoundDrawablesWithIntrinsicBounds(
                            drn,
                            null,
                            null,
                            null
                    )

                    // The removal matches by Device equality, and the contains check makes a tap
                    // harmless when the device was never in the list.
                    if (addTVDevice2Activity.mArrayOfSelectedDevices.contains(device)) {
                        addTVDevice2Activity.mArrayOfSelectedDevices.remove(device)
                    }
                    // isCheckedTV is true on this path, so flipping it sets it to false.
                    device.isCheckedTV = device.isCheckedTV.not()
                } else {        //device was not selected but now we want select it
                    //1. check if already 2 are selected
                    if (addTVDevice2Activity.mCurrentSetupType == 2) {
                        // Under setup type 2 a third tap is refused before any restyling, so that
                        // card stays unselected; for example, with devices A and B selected,
                        // tapping C shows the toast and the list stays [A, B].
                        if (addTVDevice2Activity.mArrayOfSelectedDevices.size == 2) {
                            //already 2 are selected
                            val msg =
                                    mContext.getString(R.string.only_two_devices_allowed)
                            Constants.showShortToast(mContext, msg)
                            return@setOnClickListener
                        }
                    }
                    //the two-device limit is not reached or does not apply

                    cardContainer.cardElevation =
                            mContext.resources.getDimension(R.dimen.dp_5)
                    frameContainer.background = ContextCompat.getDrawable(
                            mContext,
                            R.drawable.bg_rounded_corners
                    )
                    FilterHelper.setColorFilter(
                            frameContainer.background,
                            ContextCompat.getColor(mContext, R.color.app_blue),
                            FilterHelper.Mode.SRC_IN
                    )
                    txtDeviceName.setTextColor(Color.WHITE)

                    var d = ContextCompat.getDrawable(
                            mContext,
                            R.drawable.bg_add_tv_device_online_offline
                    )
                    FilterHelper.setColorFilter(
                            d,
                            ContextCompat.getColor(mContext, R.color.bg_add_tv_device_selected_online_offline),
                            FilterHelper.Mode.SRC_IN
                    )
                    txtOnlineOffline.background = d

                    val color = ContextCompat.getColor(mContext, R.color.main_text_dark)
                    txtOnlineOffline.setTextColor(color)

                    d = ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_green_dot
                    )
                    FilterHelper.setColorFilter(
                            d,
                            color,
                            FilterHelper.Mode.SRC_IN
                    )
                    txtOnlineOffline.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null)

                    // The views are already restyled as selected at this point; this part only
                    // updates the selection data.
                    if (addTVDevice2Activity.mCurrentSetupType == 1) {
                        // Swap case: with A selected, tapping B empties the list to [B], copies
                        // dataset, sets isCheckedTV true only where serialNo equals B's ignoring
                        // case (A becomes false), then rebinds every row so A loses its highlight.
                        if (addTVDevice2Activity.mArrayOfSelectedDevices.size == 1) {
                            // The predicate matches every element, so this empties the list.
                            addTVDevice2Activity.mArrayOfSelectedDevices.removeAll { true }
                            addTVDevice2Activity.mArrayOfSelectedDevices.add(device)
                            //making all the other devices unselected
                            val localList = ArrayList<Device>().apply {
                                // The copy holds the same Device objects, so the flags set below
                                // also change the items in the old dataset.
                                addAll(dataset)
                            }
                            localList.forEach {
                                // The tapped device's flag becomes true here through the serial
                                // match, not through the toggle used in the other paths.
                                it.isCheckedTV = it.serialNo.equals(device.serialNo, true)
                            }
                            updateDataset(localList)
                        } else {
                            // Reached when no device is selected, or more than one already is; the
                            // tapped device is simply added and its flag set to true.
                            addTVDevice2Activity.mArrayOfSelectedDevices.add(device)
                            device.isCheckedTV = device.isCheckedTV.not()
                        }
                    } else {
                        // Setup types other than 1 add without swapping; setup type 2 has already
                        // been held to two by the check above.
                        addTVDevice2Activity.mArrayOfSelectedDevices.add(device)
                        device.isCheckedTV = device.isCheckedTV.not()
                    }

                }
            }
        }
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the row's views by name.
     */
    inner class ViewHolder(val binding: ItemDeviceAddTvBinding) :
            RecyclerView.ViewHolder(binding.root)

}
