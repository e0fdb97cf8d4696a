/*
 * Lists devices with their license state and lets the user narrow the list by device name. Each
 * bound row shows either a get-premium button or the remaining license days with a renew or
 * upgrade button. The remove and renew clicks are routed back to RenewDevicesActivity. getFilter
 * builds a new list from mOriginalDataset, the list passed in at construction, and swaps it into
 * dataset, which every count and bind reads. mContext is captured in onCreateViewHolder, which
 * RecyclerView runs before any bind that uses it.
 */
package com.app.devices_screen.adapters

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemRenewDeviceBinding
import com.app.devices_screen.activities.RenewDevicesActivity
import com.app.devices_screen.model.Device
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import java.lang.ref.WeakReference

class RenewDevicesAdapter(
    var dataset: ArrayList<Device>,
    val activity: Activity
) : RecyclerView.Adapter<RenewDevicesAdapter.ViewHolder>(),
    Filterable {

    /**
     * This class is ViewHolder class used to bind the view with its data elements.
     *
     * @param binding: ItemRenewDeviceBinding for view binding
     */
    inner class ViewHolder(val binding: ItemRenewDeviceBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Set from the parent in onCreateViewHolder; reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    /**
     * Held weakly, so the adapter by itself does not keep the activity reachable.
     */
    private val mActivityRef = WeakReference(activity)
    /**
     * Same list object as the initial dataset. publishResults replaces dataset but never this
     * field, so every filter pass starts from the full list.
     */
    private val mOriginalDataset = dataset

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        return ViewHolder(
            ItemRenewDeviceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = dataset[position]
        // The click handlers call RenewDevicesActivity methods, so the activity given to the
        // constructor must be of that class.
        val activity = mActivityRef.get() as RenewDevicesActivity
        holder.binding.apply {

            txtDeviceName.text = device.devicename
            txtLicenseKey.text = device.licenseData?.licenseKey ?: ""

            // Any value other than 1 counts as unlicensed. The key set above is blanked, no expiry
            // text is shown, and the button offers premium.
            if (device.isDeviceLicensed != 1) {
                txtLicenseKey.text = ""
                txtExpiringIn.text = ""
                txtRenewGetPremium.text = mContext.getString(R.string.get_premium)
                llRenew.visibility = View.VISIBLE
            } else {
                val licenseData = device.licenseData
                if (licenseData != null) {
                    // Zero remaining days shows the expired text in extra bold at 16sp in the
                    // hazardous color, instead of a day count.
                    if (licenseData.remainingDays == 0L) {
                        val mCtwCustom: CalligraphyTypefaceSpan =
                            CalligraphyTypefaceSpan(
                                TypefaceUtils.load(
                                    mContext.assets,
                                    mContext.getString(R.string.font_nunito_sans_extraBold)
                                )
                            )
                        val ssb = SpannableStringBuilder(mContext.getString(R.string.expired))
                        ssb.setSpan(mCtwCustom, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        txtExpiringIn.setText(ssb, TextView.BufferType.SPANNABLE)
                        txtExpiringIn.setTextSize(16f)
                        txtExpiringIn.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.aqi_hazardous
                            )
                        )
                    } else {
                        val mCtwCustom: CalligraphyTypefaceSpan =
                            CalligraphyTypefaceSpan(
                                TypefaceUtils.load(
                                    mContext.assets,
                                    mContext.getString(R.string.font_nunito_sans_bold)
                                )
                            )

                        val mCtwCustomSemiBold: CalligraphyTypefaceSpan =
                            CalligraphyTypefaceSpan(
                                TypefaceUtils.load(
                                    mContext.assets,
                                    mContext.getString(R.string.font_nunito_sans_extraBold)
                                )
                            )

                        // Builds "<expiring in> N <days>" from three pieces. For remainingDays 12,
                        // only the 12 is extra bold and hazardous-colored, and the words around it
                        // are bold.
                        val ssb = SpannableStringBuilder()
                        ssb.append(mContext.getString(R.string.expiring_in))
                        // The span is set before the rest is appended. EXCLUSIVE_EXCLUSIVE keeps
                        // it from stretching over text added later at its end.
                        ssb.setSpan(mCtwCustom, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        val expiryDays = SpannableStringBuilder(licenseData.remainingDays.toString())
                        expiryDays.setSpan(
                            mCtwCustomSemiBold,
                            0,
                            expiryDays.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        expiryDays.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.aqi_hazardous
                                )
                            ),
                            0,
                            expiryDays.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        val days = SpannableStringBuilder(mContext.getString(R.string.days))
                        days.setSpan(mCtwCustom, 0, days.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        // Appending a spanned builder carries its spans along, so each piece keeps
                        // its own font and color.
                        ssb.append(" ").append(expiryDays).append(" ").append(days)
                        txtExpiringIn.textSize = 14f
                        txtExpiringIn.setText(ssb, TextView.BufferType.SPANNABLE)
                    }

                    // Plan 3 with more than 30 days hides the button. Otherwise, 30 days or fewer
                    // shows Renew and more shows Upgrade plan. For example, plan 2 with 45 days
                    // gets Upgrade plan, and plan 3 with 20 days gets Renew.
                    if ((licenseData.planId == 3L && licenseData.remainingDays > 30L)) {
                        llRenew.visibility = View.GONE
                    } else {
                        if (licenseData.remainingDays <= 30L) {
                            txtRenewGetPremium.text = mContext.getString(R.string.renew)
                        } else {
                            txtRenewGetPremium.text = mContext.getString(R.string.upgrade_plan)
                        }
                        llRenew.visibility = View.VISIBLE
                    }
                }
            }

            // Listeners are set on every bind, so a recycled row acts on the device it currently
            // shows, not the one it showed before.
            txtRemoveDevice.setOnClickListener {
                activity.showDeleteDialog(device.serialNo)
            }
            llRenew.setOnClickListener {
                activity.gotoChoosePlanScreen(device)
            }
        }

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on the Filter's worker thread. Matches are case-insensitive substrings of
             * devicename, and a null or empty query returns a new list holding every original
             * device.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val newList = ArrayList<Device>()
                if (charSequence.isNullOrEmpty()) {
                    newList.addAll(mOriginalDataset)
                } else {
                    for (device in mOriginalDataset) {
                        if (device.devicename.contains(charSequence.toString(), true)) {
                            newList.add(device)
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = newList
                return filterResults
            }

            /**
             * Runs on the main thread. It replaces dataset with the new list and redraws every
             * row, since rows may have been added or removed anywhere.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null) {
                    dataset = results.values as ArrayList<Device>
                    this@RenewDevicesAdapter.notifyDataSetChanged()
                }
            }

        }
    }
}
