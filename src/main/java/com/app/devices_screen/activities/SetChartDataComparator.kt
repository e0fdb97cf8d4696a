/*
 * Supplies an entry comparator that sorts chart entries from the lowest value to the highest.
 */
package com.app.devices_screen.activities

import com.github.mikephil.charting.data.Entry

import java.util.Comparator

/**
 * Orders entries by y value, lowest first, using compareValues.
 */
class SetChartDataComparator: Comparator<Entry> {
    override fun compare(a: Entry, b: Entry) = compareValues(a.y, b.y)
}
