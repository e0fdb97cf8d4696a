/*
 * Ranks chart entries by height alone, so entries with equal y compare equal whatever their x.
 */
package com.app.home_screen.utils

import com.github.mikephil.charting.data.Entry
import kotlin.comparisons.compareValues

/**
 * Orders entries by y value only, ascending; T is not used.
 */
class LocationComparisonYComparator<T> : Comparator<Entry> {
    override fun compare(a: Entry, b: Entry) = compareValues(a.y, b.y)
}
