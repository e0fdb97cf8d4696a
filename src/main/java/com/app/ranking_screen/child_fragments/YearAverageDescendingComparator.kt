/*
 * Each item is cast to City without a check, so a list of any other type throws ClassCastException
 * on the first comparison. For example, last averages of "45" and "x" compare as 45 and 0, which
 * puts the first city ahead.
 */
package com.app.ranking_screen.child_fragments

import com.app.ranking_screen.model.City

// Orders cities by their latest yearly average, highest first
class YearAverageDescendingComparator<T> : Comparator<T> {
    /**
     * Arguments are swapped for descending order. Empty data lists throw; non-integer averages
     * become 0.
     */
    override fun compare(p0: T, p1: T): Int {
        return compareValues(
            (p1 as City).data[p1.data.size - 1].yearAvg.toIntOrNull() ?: 0,
            (p0 as City).data[p0.data.size - 1].yearAvg.toIntOrNull() ?: 0
        )
    }
}
