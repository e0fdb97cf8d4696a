package com.app.devices_screen.activities

/**
 * Same reload as the other listener: reuses the stored custom range and throws when mDevice is
 * null.
 */
private suspend fun WeatherStationActivity.loadRangeDateForListener4() {
    setRangeDateData(mDevice!!, mCustomDateStart, mCustomDateEnd, mCurrentDateRangeCount)
}
