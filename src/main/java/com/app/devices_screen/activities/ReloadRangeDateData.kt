/*
 * Gives the parameter details screen one suspend call that repeats its stored custom-range query.
 */
package com.app.devices_screen.activities

/**
 * Re-runs the range query with the stored custom start, end and day count.
 */
internal suspend fun ParameterDetailsActivity.reloadRangeDateData() {
    setRangeDateData(mDevice, mCustomDateStart, mCustomDateEnd, mCurrentDateRangeCount)
}
