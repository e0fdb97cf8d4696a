/*
 * Sorts chart entries by ascending y value; the unchecked cast throws a ClassCastException for
 * anything but an Entry.
 */
package com.app.devices_screen.activities

import com.github.mikephil.charting.data.Entry
import kotlin.comparisons.compareValues

class LoadHomeChartEntryComparator <T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues( (a as Entry).y,(b as Entry).y)
}
