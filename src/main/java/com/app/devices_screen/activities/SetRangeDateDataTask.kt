/*
 * Suspend wrapper that reads the activity's device, custom start and end dates and date count only
 * when execute runs, then passes them to setRangeDateData.
 */
package com.app.devices_screen.activities

class SetRangeDateDataTask(private val activity: DeviceHistoryChartExpandedActivity) {
    suspend fun execute() {
        activity.setRangeDateData(
            activity.mDevice,
            activity.mCustomDateStart,
            activity.mCustomDateEnd,
            activity.mCurrentDateCount
        )
    }
}
