/*
 * Reloads screen data for mDevice, which must already be non-null.
 */
package com.app.devices_screen.activities

suspend fun WeatherStationActivity.refreshData() {
    setData(mDevice!!)
}
