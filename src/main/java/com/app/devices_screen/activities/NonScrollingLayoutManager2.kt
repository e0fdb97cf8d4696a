package com.app.devices_screen.activities

import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLayoutManager2(activity: DeviceComparisonChartExpandedActivity) :
    LinearLayoutManager(activity) {
    /**
     * Blocks vertical scrolling so the outer container handles all scrolling.
     */
    override fun canScrollVertically(): Boolean = false // Disable vertical scrolling
}
