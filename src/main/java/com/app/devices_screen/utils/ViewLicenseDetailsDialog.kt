/*
 * Shows a bottom sheet with one device's license details and a way to renew. onCreateDialog builds
 * the dialog and inflates the binding into it. It then fills the text views from the device's
 * license data or the planTerm string, colors the support contact labels, and makes the renew
 * button open ChoosePlanActivity with the device attached. A show listener then clears the sheet
 * container's background and opens it fully expanded.
 */
package com.app.devices_screen.utils

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.app.R
import com.app.databinding.ViewLicenseDetailsDialogBinding
import com.app.devices_screen.activities.ChoosePlanActivity
import com.app.devices_screen.model.Device
import com.app.utils.Constants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ViewLicenseDetailsDialog(
    val device: Device,
    val planTerm: String
) : BottomSheetDialogFragment() {

    private lateinit var binding: ViewLicenseDetailsDialogBinding
    private lateinit var bottomSheetDialog: BottomSheetDialog

    companion object {
        const val TAG = "ViewLicenseDetailsDialog"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        binding = ViewLicenseDetailsDialogBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(binding.root)

        /*set online / offline image*/
        if (device.isOnline == 1) {
            // Only an isOnline value of exactly 1 gets the green tint; 0 or any other value takes
            // the live_aqi_dot color.
            binding.imgOnlineOffline.drawable.setTint(ContextCompat.getColor(requireContext(), R.color.app_green))
        } else {
            binding.imgOnlineOffline.drawable.setTint(ContextCompat.getColor(requireContext(), R.color.live_aqi_dot))
        }

        /*set device name*/
        binding.txtDeviceName.text = device.devicename

        /*set license details*/
        binding.txtLicenseKey.text = device.licenseData?.licenseKey ?: getString(R.string.na)

        // A plan term such as "12" reads as "12 " followed by the months_plan string; an empty
        // term shows the na text instead.
        if (planTerm.isNotEmpty()) {
            binding.txtLicensePeriod.text = "$planTerm ${getString(R.string.months_plan)}"
        } else {
            binding.txtLicensePeriod.text = getString(R.string.na)
        }

        // When licenseData is null, the key and end date fall back to na, while remaining days
        // fall back to 0, giving a "... 0 days" line.
        binding.txtValidUpto.text = device.licenseData?.endDate ?: getString(R.string.na)
        binding.txtYourPremiumExpiresIn.text = buildString {
            append(getString(R.string.your_premium_is_expiring_in))
            append(" ${device.licenseData?.remainingDays ?: 0L} days")
        }

        /* support email and phone section */
        val styledText = SpannableStringBuilder()
        styledText.append(getString(R.string.email_support))

        val typedValue = TypedValue()
        // Resolves the theme's mainText attribute with reference resolution on, so typedValue.data
        // holds the final value used as the label color below.
        requireContext().theme.resolveAttribute(R.attr.mainText, typedValue, true)

        // The span covers only the email label as it stands now; with SPAN_EXCLUSIVE_EXCLUSIVE,
        // text appended afterwards is not colored by it.
        styledText.setSpan(
            ForegroundColorSpan(typedValue.data), 0, styledText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        styledText.append("${" ${getString(R.string.purelogic_support_email)}\n"}")

        val grayText = SpannableStringBuilder(getString(R.string.phone_support))
        grayText.setSpan(
            ForegroundColorSpan(typedValue.data), 0, grayText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        grayText.append(" ${getString(R.string.purelogic_support_phone)}")
        // Appending the second builder keeps its span, so both labels carry the theme color and
        // both values keep the view's default color.
        styledText.append(grayText)
        binding.txtEmailSupport.setText(styledText, TextView.BufferType.SPANNABLE)

        binding.llRenewNow.setOnClickListener {
            val intent = Intent(requireContext(), ChoosePlanActivity::class.java)
            intent.putExtra("device", device)
            Constants.launchActivity(intent, requireActivity())
        }

        // Runs each time the dialog is shown: it finds the library's design_bottom_sheet
        // container, makes its background transparent and sets STATE_EXPANDED so the sheet opens
        // at full height.
        bottomSheetDialog.setOnShowListener {

            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            ) as FrameLayout
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return bottomSheetDialog
    }
}
