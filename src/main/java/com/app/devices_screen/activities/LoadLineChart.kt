/*
 * Suspending entry point that only calls setLineChart on the given activity.
 */
package com.app.devices_screen.activities

suspend fun loadLineChart(activity: DeviceComparisonChartExpandedActivity) {
    activity.setLineChart()
}
