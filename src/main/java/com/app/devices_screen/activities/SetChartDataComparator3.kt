package com.app.devices_screen.activities

import com.github.mikephil.charting.data.Entry

import java.util.Comparator

/**
 * Orders entries by y value ascending; equal y values compare as zero.
 */
class SetChartDataComparator3: Comparator<Entry> {
    override fun compare(a: Entry, b: Entry) = compareValues(a.y, b.y)
}
