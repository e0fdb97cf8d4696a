package com.app.devices_screen.activities

/**
 * Redraws the line chart, using the custom dates when a custom date range is selected.
 */
private suspend fun DeviceComparisonChartExpandedActivity.updateChart() {
    // Without a custom range the chart falls back to the default dates, so mCustomDates is read
    // only while that flag is set.
    if (isCustomDate) {
        setLineChartWithCustomDates(mCustomDates!!)
    } else {
        setLineChart()
    }
}
