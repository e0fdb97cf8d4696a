/*
 * Compares two chart entries by y alone, so points with equal y tie whatever their x.
 */
package com.app.home_screen

import com.github.mikephil.charting.data.Entry

/**
 * Orders chart entries by ascending y value; a null entry throws.
 */
class EntryYComparator<T> : Comparator<Entry?> {
    override fun compare(o1: Entry?, o2: Entry?): Int {
        return compareValues(o1!!.y,o2!!.y)
    }
}
