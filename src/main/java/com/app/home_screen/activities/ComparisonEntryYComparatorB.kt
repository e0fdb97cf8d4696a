package com.app.home_screen.activities

import com.github.mikephil.charting.data.Entry
import kotlin.comparisons.compareValues

class ComparisonEntryYComparatorB<T> : Comparator<Entry> {
    /**
     * Orders entries by y value only; the type parameter T is not used.
     */
    override fun compare(a: Entry, b: Entry) = compareValues(a.y, b.y)
}
