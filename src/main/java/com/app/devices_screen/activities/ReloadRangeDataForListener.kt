/*
 * Lets listeners rerun the expanded chart's range query using the start, end and count the date
 * picker stored last.
 */
package com.app.devices_screen.activities

/**
 * Repeats the last custom range using the saved start, end and count.
 */
suspend fun DeviceHistoryChartExpandedActivity.reloadRangeDataForListener() {
    setRangeDateData(
        mDevice,
        mCustomDateStart,
        mCustomDateEnd,
        mCurrentDateCount
    )
}
