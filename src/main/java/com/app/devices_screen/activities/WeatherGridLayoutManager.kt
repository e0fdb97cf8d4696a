package com.app.devices_screen.activities

import androidx.recyclerview.widget.GridLayoutManager
import com.app.devices_screen.model.Parameter

/**
 * GridLayoutManager with 2 columns that disables vertical scrolling
 * when there are 6 or fewer weather parameters to display.
 */
internal class WeatherGridLayoutManager(
    activity: DeviceDetailsActivity,
    private val listOfWeatherParams: ArrayList<Parameter>
) : GridLayoutManager(activity, 2) {

    override fun canScrollVertically(): Boolean {
        // The same threshold of 6 as WeatherLayoutListener, so scrolling is enabled only when the
        // height is capped.
        return listOfWeatherParams.size > 6
    }
}
