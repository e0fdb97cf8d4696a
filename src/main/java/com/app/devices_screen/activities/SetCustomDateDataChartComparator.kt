/*
 * Compares chart entries by y through compareValues, so sorting with it puts the lowest values
 * first.
 */
package com.app.devices_screen.activities

import com.github.mikephil.charting.data.Entry

import java.util.Comparator

/**
 * Sorts entries by y, ascending, for custom-date chart data.
 */
class SetCustomDateDataChartComparator: Comparator<Entry> {
    override fun compare(a: Entry, b: Entry) = compareValues(a.y, b.y)
}
