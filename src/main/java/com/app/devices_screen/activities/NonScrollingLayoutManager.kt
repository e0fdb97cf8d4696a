/*
 * Linear layout manager whose list never scrolls vertically, because canScrollVertically always
 * reports false to the RecyclerView.
 */
package com.app.devices_screen.activities

import androidx.recyclerview.widget.LinearLayoutManager

//LayoutManagers For RecyclerViews
class NonScrollingLayoutManager(activity: DeviceComparisonChartExpandedActivity) :
    LinearLayoutManager(activity) {
    override fun canScrollVertically(): Boolean = false // Disable vertical scrolling
}
