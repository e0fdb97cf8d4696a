package com.app.devices_screen.activities

import com.app.devices_screen.model.MonthData
import java.util.Comparator
import kotlin.comparisons.compareValues

/**
 * Same ascending order by value as MonthDataValueComparator1; T is unused.
 */
class MonthDataValueComparator2<T> : Comparator<MonthData> {
    override fun compare(a: MonthData, b: MonthData): Int = compareValues(a.value, b.value)
}
