/*
 * Lists dial codes in a popup and, on tap, hands the chosen DialCode to the hosting
 * ContactUsActivity before closing the popup. Each row shows the flag text and the name with its
 * dial code. The activity is held weakly and cast to ContactUsActivity on each tap, so the adapter
 * assumes that host.
 */
package com.app.devices_screen.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.app.databinding.ItemDialCodeBinding
import com.app.devices_screen.activities.ContactUsActivity
import com.app.model.DialCode
import java.lang.ref.WeakReference

class DialCodesAdapter(
    val dataset: ArrayList<DialCode>,
    val popupWindow: PopupWindow,
    activity: Activity
) :
    RecyclerView.Adapter<DialCodesAdapter.ViewHolder>() {

    val mActivityRef: WeakReference<Activity> = WeakReference(activity)

    inner class ViewHolder(val binding: ItemDialCodeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemDialCodeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = dataset.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val dialCode = dataset[position]

        holder.binding.txtFlag.text = dialCode.flag


        // For example, a code named Xland with dial_code +99 shows as "Xland (+99)".
        holder.binding.txtCountryName.text = "${dialCode.name} (${dialCode.dial_code})"

        // Only the last row hides its divider; the else branch must reset it, because a recycled
        // holder may still carry GONE from an earlier bind. With 5 codes, position 4 alone has no
        // divider.
        if (position == dataset.size - 1) {
            holder.binding.divider.visibility = View.GONE
        } else {
            holder.binding.divider.visibility = View.VISIBLE
        }


        // Both activity fields receive the same DialCode before the popup closes.
        holder.binding.clCountries.setOnClickListener {
            (mActivityRef.get() as ContactUsActivity).mCurrentDialCode = dialCode
            (mActivityRef.get() as ContactUsActivity).currentDialCode = dialCode
            popupWindow.dismiss()
        }
    }
}
