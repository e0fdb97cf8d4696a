package com.app.devices_screen.activities

import com.app.devices_screen.model.MonthData
import kotlin.comparisons.compareValues

/**
 * Orders items by their MonthData value, ascending; any other element type fails the cast.
 */
class MonthDataValueComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues( (a as MonthData).value,(b as MonthData).value)
}
