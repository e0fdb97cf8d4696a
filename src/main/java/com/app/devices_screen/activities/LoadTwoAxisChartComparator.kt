package com.app.devices_screen.activities

import com.github.mikephil.charting.data.Entry

// Orders chart entries by their y value
class LoadTwoAxisChartComparator<T>: Comparator<Entry> {
    /**
     * Equal y values compare as 0, so sorting keeps their relative order only if the sort is
     * stable.
     */
    override fun compare (entry1: Entry, entry2: Entry) = entry1.y.compareTo (entry2.y)
}
