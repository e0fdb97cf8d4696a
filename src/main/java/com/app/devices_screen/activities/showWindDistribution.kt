/*
 * Redraws the wind chart for the stored time and sensor, then sets its title.
 */
package com.app.devices_screen.activities

import android.view.View
import com.app.R

suspend fun WeatherStationActivity.showWindDistribution() {
    setWindDistributionChart(
        mWindDistributionTime,
        mDevice!!,
        mWindDistributionSensorId
    )
    binding.txtWindDistribution.text = getString(R.string.distribution_of_wind)
    // Runs only after the chart call has returned.
    binding.llLoadingWindDistributionChart.visibility = View.GONE
}
