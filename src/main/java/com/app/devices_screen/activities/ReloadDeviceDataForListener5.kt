package com.app.devices_screen.activities

/**
 * Reloads the current device's data without applying any custom range.
 */
suspend fun DeviceHistoryChartExpandedActivity.reloadDeviceDataForListener5() {
    setDeviceData(mDevice)
}
