/*
 * Shows the save button as busy, with a spinner, saving text and a gray tint, then calls
 * addCommunityDevice.
 */
package com.app.devices_screen.activities

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View

import com.app.R

private suspend fun SetupCommunityMonitorActivity.saveCommunityDevice() {
    binding.progressSave.visibility = View.VISIBLE
    binding.txtSave.text = getString(R.string.saving)
    val typedValue = TypedValue()
    // Resolves the gray from the current theme's attribute, so the tint follows the active theme.
    theme.resolveAttribute(R.attr.bgLoadingGray, typedValue, true)
    binding.llSave.backgroundTintList = ColorStateList.valueOf(typedValue.data)
    addCommunityDevice()
}
