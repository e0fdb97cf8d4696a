package com.app.devices_screen.activities

import androidx.recyclerview.widget.GridLayoutManager
import com.app.devices_screen.model.Parameter

/**
 * Grid layout that disables vertical scroll when gas count is small.
 */
class GasesGridLayoutManager(
    activity: DeviceDetailsActivity,
    private val listOfGases: MutableList<Parameter>,
) : GridLayoutManager(activity, 2) {

    /**
     * Six or fewer gases fit without scrolling; above six the recycler height is capped and
     * scrolling is enabled.
     */
    override fun canScrollVertically(): Boolean {
        return listOfGases.size > 6
    }
}
