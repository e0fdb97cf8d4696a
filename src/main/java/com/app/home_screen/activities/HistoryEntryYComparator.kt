/*
 * Orders chart entries by ascending y value, comparing them with compareValues.
 */
package com.app.home_screen.activities

import com.github.mikephil.charting.data.Entry
import kotlin.comparisons.compareValues

class HistoryEntryYComparator<T> : Comparator<Entry> {
    override fun compare(a: Entry, b: Entry) = compareValues(a.y, b.y)
}
