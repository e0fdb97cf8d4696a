/*
 * Comparator that orders MPAndroidChart Entry objects by their y value, smallest first.
 */
package com.app.home_screen

import com.github.mikephil.charting.data.Entry

class HomeFragmentLoadHomeChartComparator<in T> : Comparator<Entry> {
    override fun compare(a: Entry, b: Entry): Int = compareValues(a.y, b.y)
}
