/*
 * Shows terms and conditions as a bottom sheet that opens half expanded on a transparent
 * background. onCreateDialog builds the dialog and its binding once per fragment instance and
 * keeps them in fields, so later calls reuse that same dialog.
 */
package com.app.devices_screen.child_fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.app.databinding.ActivityTermsAndConditionsBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TermsAndConditionsDialogFragment : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "TermsAndConditionsDialog"
    }

    private var bottomSheetDialog: BottomSheetDialog? = null
    private lateinit var binding: ActivityTermsAndConditionsBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            binding = ActivityTermsAndConditionsBinding.inflate(layoutInflater)
            bottomSheetDialog?.setContentView(binding.root)
        }
        // The show listener is set on every call, replacing the earlier one; it runs once the
        // dialog is shown, when the sheet container can be found.
        return bottomSheetDialog!!.apply {
            setOnShowListener {
                // R here is the Material library's, which defines design_bottom_sheet, so the
                // platform color has to be named through android.R.
                val bottomSheet = findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                bottomSheet.setBackgroundResource(android.R.color.transparent)
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }
    }
}
