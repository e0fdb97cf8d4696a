package com.app.home_screen.utils

import android.view.View

/** Launched when choose nearest location.
 * Turns off the desired location popup in preferences.
 * Starts getting nearest location.
 */

suspend fun selectNearestLocation(fragment: DesiredLocationDialogFragment) {
    fragment.apply {
        binding.progress.visibility = View.VISIBLE
        // The popup flag is cleared before the lookup starts, and the dialog is dismissed after.
        preferenceManager.setDesiredLocationPopupPref(false)
        mHomeFragment.getNearestLocation()
        dismiss()
    }
}
