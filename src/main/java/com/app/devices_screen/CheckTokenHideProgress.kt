/*
 * Loads groups and devices into the fragment, then hides its loading spinner.
 */
package com.app.devices_screen

import android.view.View

suspend fun DevicesFragment.checkTokenHideProgress(){
    getGroupData()
    // Runs only after getGroupData returns, so the spinner stays visible for the whole load.
    binding.progress.visibility = View.GONE
}
