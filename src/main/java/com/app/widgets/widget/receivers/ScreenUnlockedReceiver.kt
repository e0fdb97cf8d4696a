/*
 * Turns the device-unlock broadcast into an in-app widget data request, so that widget data
 * receivers in this app can refresh their content.
 */
package com.app.widgets.widget.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.app.utils.Constants

// Receives the screen unlock broadcast and asks the widgets to refresh their data
class ScreenUnlockedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Constants.logErrorWithTag("Receiver ->","Updating Widget....")
        // Other actions are ignored, and a null context is skipped because nothing could send the
        // broadcast.
        if (intent?.action == Intent.ACTION_USER_PRESENT && context != null) {
            Constants.logErrorWithTag("Widget Update ->","Updating Widget....")
            val intent = Intent("com.app.GET_WIDGET_DATA")
            // setPackage limits delivery to receivers inside this app.
            intent.setPackage(context.packageName)
            context.sendBroadcast(intent)
        }
    }
}
