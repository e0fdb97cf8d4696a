/*
 * Extension on WeatherStationActivity that repeats its last range load from the activity's stored
 * date and count fields.
 */
package com.app.devices_screen.activities

/**
 * Reloads the range using the stored custom dates and day count, so the last selection is
 * repeated; throws if mDevice is null.
 */
private suspend fun WeatherStationActivity.loadRangeDateForListener() {
    setRangeDateData(mDevice!!, mCustomDateStart, mCustomDateEnd, mCurrentDateRangeCount)
}
