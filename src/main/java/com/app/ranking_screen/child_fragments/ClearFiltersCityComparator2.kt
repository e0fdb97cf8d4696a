package com.app.ranking_screen.child_fragments

import com.app.ranking_screen.model.City

// Orders cities by their latest yearly average, highest first
class ClearFiltersCityComparator2<T> : Comparator<T> {
    /**
     * Reads each city's last data entry, so empty data throws. Unparseable averages rank as 0.
     */
    override fun compare(p0: T, p1: T): Int {
        return compareValues(
            (p1 as City).data[p1.data.size - 1].yearAvg.toIntOrNull() ?: 0,
            (p0 as City).data[p0.data.size - 1].yearAvg.toIntOrNull() ?: 0
        )
    }
}
