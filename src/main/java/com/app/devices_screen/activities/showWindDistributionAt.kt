/*
 * Redraws the wind chart at the given position instead of the stored time, leaving the title
 * unchanged.
 */
package com.app.devices_screen.activities

import android.view.View

suspend fun WeatherStationActivity.showWindDistributionAt(position: Int) {
    setWindDistributionChart(
        position,
        mDevice!!,
        mWindDistributionSensorId
    )

    binding.llLoadingWindDistributionChart.visibility = View.GONE
}
