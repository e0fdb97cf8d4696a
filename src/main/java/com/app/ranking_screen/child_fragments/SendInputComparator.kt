package com.app.ranking_screen.child_fragments

// Orders numeric strings from highest to lowest; non-numbers count as 0
class SendInputComparator<T> : Comparator<T> {
    /**
     * Swapping p1 and p0 gives descending order; any non-String argument fails the cast.
     */
    override fun compare(p0: T, p1: T): Int {
        return compareValues(
            (p1 as String).toIntOrNull() ?: 0,
            (p0 as String).toIntOrNull() ?: 0
        )
    }
}
