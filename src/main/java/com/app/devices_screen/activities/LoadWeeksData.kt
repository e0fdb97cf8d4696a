package com.app.devices_screen.activities

/**
 * Loads weeks data for the date picked in the calendar.
 * Odor monitors always query parameter id 90, other devices the current AQI id.
 *
 * @param date String date for the week query
 */
internal suspend fun DeviceDetailsActivity.loadWeeksData(date: String) {
    // Odor monitors query a fixed parameter id rather than the current AQI id.
    if (mIsOdorMonitor) {
        getWeeksData(mSerialNo, 90, date)
    } else {
        getWeeksData(mSerialNo, mCurrentAqiId, date)
    }
}
