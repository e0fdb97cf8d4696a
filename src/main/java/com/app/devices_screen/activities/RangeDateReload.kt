/*
 * Lets callers repeat the details screen's last custom-range load from state kept on that
 * activity.
 */
package com.app.devices_screen.activities

/**
 * Reloads the history range from the stored custom start, end and day count.
 */
internal suspend fun DeviceDetailsActivity.reloadRangeDateData() {
    setRangeDateData(
        mDevice,
        mCustomDateStart,
        mCustomDateEnd,
        mCurrentDateRangeCount
    )
}
