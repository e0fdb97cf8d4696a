package com.app.ranking_screen.child_fragments

import com.app.ranking_screen.model.City

// Orders cities by their latest yearly average, highest first
class InitCityComparator2<T> : Comparator<T> {
    /**
     * Empty data throws on the last-entry lookup; non-integer yearAvg values sort as 0.
     */
    override fun compare(p0: T, p1: T): Int {
        return compareValues(
            (p1 as City).data[p1.data.size - 1].yearAvg.toIntOrNull() ?: 0,
            (p0 as City).data[p0.data.size - 1].yearAvg.toIntOrNull() ?: 0
        )
    }
}
