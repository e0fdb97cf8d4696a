/*
 * Fills the device selection list first, then builds the line chart.
 */
package com.app.devices_screen.activities

private suspend fun DeviceComparisonChartExpandedActivity.initData()
{
    setSelectDeviceList()
    setLineChart()
}
