/*
 * Sorts a list of chart entries by ascending y, for example through sortedWith.
 */
package com.app.devices_screen.activities

import com.github.mikephil.charting.data.Entry

import java.util.Comparator

/**
 * Orders chart entries by y value only; equal y values compare as equal.
 */
internal class LocationComparisonEntryComparator<T> : Comparator<Entry> {
    override fun compare(a: Entry, b: Entry): Int {
        return compareValues(a.y, b.y)
    }
}
