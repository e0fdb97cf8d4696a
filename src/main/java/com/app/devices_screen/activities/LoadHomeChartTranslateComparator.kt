/*
 * Sorts chart entries from lowest to highest y value via compareValues.
 */
package com.app.devices_screen.activities

import com.github.mikephil.charting.data.Entry

class LoadHomeChartTranslateComparator : Comparator<Entry> {
    override fun compare(o1: Entry, o2: Entry) = compareValues(o1.y, o2.y)
}
