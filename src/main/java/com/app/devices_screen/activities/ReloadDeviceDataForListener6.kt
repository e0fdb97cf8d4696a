package com.app.devices_screen.activities

/**
 * Refreshes the current device's data and ignores any saved custom range.
 */
suspend fun DeviceHistoryChartExpandedActivity.reloadDeviceDataForListener6() {
    setDeviceData(mDevice)
}
