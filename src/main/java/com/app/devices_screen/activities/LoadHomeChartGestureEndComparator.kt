/*
 * Orders chart entries ascending by their y value, using compareValues.
 */
package com.app.devices_screen.activities

import com.github.mikephil.charting.data.Entry

class LoadHomeChartGestureEndComparator : Comparator<Entry> {
    override fun compare(o1: Entry, o2: Entry) = compareValues(o1.y, o2.y)
}
