/*
 * Lists device types that can be added, each as a card with an image and a name, with the card's
 * corner rounding alternating by row position. The context is captured when a view holder is
 * created and reused by every bind for theme lookups, dimensions, image loading and intents. A
 * card tap serialises the device model to JSON. It then either asks the hosting AddDeviceActivity
 * to show its Wi-Fi or GSM dialog, or starts a setup screen with that JSON as the "device" extra.
 * The activity is held weakly, so taps after the reference is cleared do nothing.
 */
package com.app.devices_screen.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.R
import com.app.databinding.ItemAddDeviceBinding
import com.app.devices_screen.activities.AddDeviceActivity
import com.app.devices_screen.activities.AddTVDeviceActivity
import com.app.devices_screen.activities.PairingActivity
import com.app.devices_screen.model.AddDeviceModel
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.bumptech.glide.Glide
import com.google.android.material.shape.CornerFamily
import com.google.gson.Gson

import java.lang.ref.WeakReference
import java.util.ArrayList

class AddDeviceAdapter(
    var dataset: ArrayList<AddDeviceModel>,
    activity: Activity
) : RecyclerView.Adapter<AddDeviceAdapter.ViewHolder>() {
    /**
     * Assigned in onCreateViewHolder, which RecyclerView calls before any onBindViewHolder, so it
     * is set before any bind reads it.
     */
    private lateinit var mContext: Context
    private val mActivityRef: WeakReference<Activity> = WeakReference(activity)

    inner class ViewHolder(val binding: ItemAddDeviceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemAddDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        dataset[position].let { item ->
            with(holder.binding) {

                val typedValue = TypedValue()
                // Resolves the theme's bgDevice attribute into a colour value, later used to tint
                // the arrow section so it follows the current theme.
                mContext.theme.resolveAttribute(R.attr.bgDevice, typedValue, true)

                // Even positions round only the card's top-left corner and odd positions only its
                // top-right, each with its own arrow-section drawable; for example position 0 gets
                // the rounded top-left and position 3 the rounded top-right.
                if (position % 2 == 0) {
                    cardDevice.shapeAppearanceModel = cardDevice
                        .shapeAppearanceModel
                        .toBuilder()
                        .setTopLeftCorner(
                            CornerFamily.ROUNDED,
                            mContext.resources.getDimension(R.dimen.dp_10)
                        )
                        .setTopRightCorner(CornerFamily.ROUNDED, 0f)
                        .setBottomRightCorner(CornerFamily.ROUNDED, 0f)
                        .setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
                        .build()


                    llArrowSection.background = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.bg_bottom_left_rounded_device_card
                    )
                    // Tints the freshly loaded drawable with the themed colour in SRC_IN mode, so
                    // the drawable's shape is kept and only its colour changes.
                    FilterHelper.setColorFilter(
                        llArrowSection.background,
                        typedValue.data,
                        FilterHelper.Mode.SRC_IN
                    )

                } else {
                    cardDevice.shapeAppearanceModel = cardDevice
                        .shapeAppearanceModel
                        .toBuilder()
                        .setTopLeftCorner(CornerFamily.ROUNDED, 0f)
                        .setTopRightCorner(
                            CornerFamily.ROUNDED,
                            mContext.resources.getDimension(R.dimen.dp_10)
                        )
                        .setBottomRightCorner(CornerFamily.ROUNDED, 0f)
                        .setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
                        .build()


                    llArrowSection.background = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.bg_bottom_left_and_top_right_rounded
                    )
                    FilterHelper.setColorFilter(
                        llArrowSection.background,
                        typedValue.data,
                        FilterHelper.Mode.SRC_IN
                    )

                }

                // Load the device image using Glide
                Glide.with(mContext)
                    .load(item.image)
                    .into(imgDevice)

                txtDevice.text = item.name

                // Serialised once per bind, before the listener is set, so a tap sends the item as
                // it was when the row was bound.
                val deviceJson = Gson().toJson(item)
                cardDevice.setOnClickListener {
                    mActivityRef.get()?.let {
                        // connectionType 5 is handed to the activity's dialog instead of starting
                        // a screen here; this branch casts the activity to AddDeviceActivity.
                        if (item.connectionType == 5) {
                            (mActivityRef.get() as AddDeviceActivity).showWifiOrGsmDialog(item)
                        } else {
                            // hwId "40" opens the TV setup screen and every other device goes to
                            // pairing; both screens receive the same JSON under the "device" key.
                            if (item.hwId == "40") {
                                val intent = Intent(mContext, AddTVDeviceActivity::class.java)
                                intent.putExtra("device", deviceJson)
                                Constants.launchActivity(intent, mActivityRef.get()!!)
                            } else {
                                val intent = Intent(mContext, PairingActivity::class.java)
                                intent.putExtra("device", deviceJson)
                                Constants.launchActivity(intent, mActivityRef.get()!!)
                            }
                        }
                    }
                }
            }
        }
    }
}
