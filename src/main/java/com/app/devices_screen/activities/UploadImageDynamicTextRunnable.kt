/*
 * Rotates the status texts under the verify button while a check runs: verify posts it on the
 * activity's main handler, and it keeps reposting itself until that handler's callbacks are
 * removed.
 */
package com.app.devices_screen.activities

// Shows the next text of the array, wrapping around, and reschedules itself every four seconds
internal class UploadImageDynamicTextRunnable(private val activity: UploadImageCommunityMonitorActivity) : Runnable {
    override fun run() {
        activity.runOnUiThread {
            // Reset before the read so the index never runs past the end.
            if (activity.dynamicArrayIndex >= activity.dynamicTextArray.size) activity.dynamicArrayIndex = 0
            activity.binding.txtDynamicText.text = activity.dynamicTextArray[activity.dynamicArrayIndex++]
        }
        // Posted outside runOnUiThread, so the next tick is queued even before the text update
        // runs.
        activity.handler.postDelayed(this, 4000L)
    }
}
