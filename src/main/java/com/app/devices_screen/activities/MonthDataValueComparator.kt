package com.app.devices_screen.activities

import com.app.devices_screen.model.MonthData

/**
 * T is never used; ordering depends only on MonthData.value.
 */
internal class MonthDataValueComparator<T> : Comparator<MonthData> {
    /**
     * Sorts month data by value in ascending order.
     */
    override fun compare(a: MonthData, b: MonthData): Int {
        // compareValues orders a null value before any non-null one.
        return compareValues(a.value, b.value)
    }
}
