/*
 * Sorts chart entries by their y value alone, in ascending order; the type parameter T plays no
 * part.
 */
package com.app.home_screen.activities

import com.github.mikephil.charting.data.Entry
import kotlin.comparisons.compareValues

class ComparisonEntryYComparator<T> : Comparator<Entry> {
    /**
     * Orders entries by y value only; x is ignored, so equal-y entries compare as equal.
     */
    override fun compare(a: Entry, b: Entry) = compareValues(a.y, b.y)
}
