/*
 * Clears the custom date flag, then redraws the line chart.
 */
package com.app.devices_screen.activities

internal suspend fun DeviceComparisonChartExpandedActivity.onClickSearchItemTask()
{
    isCustomDate = false
    setLineChart()
}
