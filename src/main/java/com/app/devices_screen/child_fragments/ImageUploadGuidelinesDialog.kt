/*
 * Bottom sheet that shows an animated installation illustration as upload guidance. onCreateDialog
 * builds the dialog, inflates the binding into it and starts loading the GIF. When the sheet is
 * shown, a listener clears the sheet background and expands it fully.
 */
package com.app.devices_screen.child_fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.app.R
import com.app.databinding.DialogImageUploadGuidelinesBinding
import com.app.utils.Constants
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ImageUploadGuidelinesDialog() : BottomSheetDialogFragment() {
    private lateinit var binding: DialogImageUploadGuidelinesBinding
    private lateinit var bottomSheetDialog: BottomSheetDialog
    companion object {
        /**
         * Tag used when the sheet is shown through a fragment manager.
         */
        const val TAG = "ImageUploadGuidelinesDialog"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        binding = DialogImageUploadGuidelinesBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(binding.root)
        // The GIF picked depends on whether the dark theme is on.
        Glide.with(this).asGif().load( if (Constants.isDarkThemeOn(requireContext())) R.drawable.img_installation_community_monitor_dark
        else R.drawable.img_installation_community_monitor).into(binding.imgIllustration)
        bottomSheetDialog.setOnShowListener {
            // Show the sheet fully expanded on a transparent background
            val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            BottomSheetBehavior.from(bottomSheet).apply {
                // Expanded, the sheet opens at full height instead of peeking.
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog
    }
}
