package com.app.devices_screen.activities

import com.github.mikephil.charting.data.Entry

class LoadHomeChartEntryComparator : Comparator<Entry> {
    /**
     * Orders entries by y value only; x is ignored.
     */
    override fun compare(o1: Entry, o2: Entry) = compareValues(o1.y, o2.y)
}
