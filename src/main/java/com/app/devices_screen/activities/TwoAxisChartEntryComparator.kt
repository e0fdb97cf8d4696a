/*
 * Orders chart entries by ascending y value; non-Entry arguments throw ClassCastException.
 */
package com.app.devices_screen.activities

import com.github.mikephil.charting.data.Entry
import kotlin.comparisons.compareValues

class TwoAxisChartEntryComparator <T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues( (a as Entry).y,(b as Entry).y)
}
