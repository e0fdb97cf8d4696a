/*
 * Gives listeners one suspend call that refreshes the expanded chart's device data.
 */
package com.app.devices_screen.activities

/**
 * Reloads data for the current device only, without a custom range.
 */
suspend fun DeviceHistoryChartExpandedActivity.reloadDeviceDataForListener() {
    setDeviceData(mDevice)
}
