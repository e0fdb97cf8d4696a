package com.app.devices_screen.activities

/**
 * Re-requests the stored custom range for the current device.
 */
suspend fun DeviceHistoryChartExpandedActivity.reloadRangeDataForListener5() {
    setRangeDateData(mDevice, mCustomDateStart, mCustomDateEnd, mCurrentDateCount)
}
