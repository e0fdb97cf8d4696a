/*
 * Suspend wrapper that hands the activity's current device to its own setDeviceData; it must be
 * run from a coroutine.
 */
package com.app.devices_screen.activities

class SetDeviceDataTask(private val activity: DeviceHistoryChartExpandedActivity) {
    suspend fun execute() {
        activity.setDeviceData(activity.mDevice)
    }
}
