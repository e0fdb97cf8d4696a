/*
 * Shows the next entry of the activity's dynamicTextArray in the dialog's txtDynamicText on the UI
 * thread, wrapping dynamicArrayIndex to 0 past the end, then reposts itself every 4000 ms.
 */
package com.app.devices_screen.activities

import androidx.appcompat.widget.AppCompatTextView

class DynamicTextRunnable(private val activity: DeviceDetailsActivity) : Runnable {
    override fun run() {
        activity.runOnUiThread {
            if (activity.dynamicArrayIndex >= activity.dynamicTextArray.size) {
                activity.dynamicArrayIndex = 0
            }
            activity.dialogImageVerificationBinding.txtDynamicText.text =
                activity.dynamicTextArray[activity.dynamicArrayIndex++]
        }
        activity.handler.postDelayed(this, 4000)
    }
}
