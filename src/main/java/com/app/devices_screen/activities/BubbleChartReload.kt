/*
 * Runs getBubbleChartData on the activity's own mDevice and mBubbleChartType, so callers need no
 * arguments.
 */
package com.app.devices_screen.activities

/**
 * Reloads bubble chart data for the current device and chart type.
 */
internal suspend fun DeviceDetailsActivity.loadBubbleChartData() {
    getBubbleChartData(mDevice, mBubbleChartType)
}
