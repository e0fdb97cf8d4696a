/*
 * Shows mDevice's data for the stored custom date range and range count.
 */
package com.app.devices_screen.activities

suspend fun WeatherStationActivity.showRangeDateData() {
    setRangeDateData(
        mDevice!!,
        mCustomDateStart,
        mCustomDateEnd,
        mCurrentDateRangeCount
    )
}
