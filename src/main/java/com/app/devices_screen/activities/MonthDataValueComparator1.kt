/*
 * Orders MonthData objects in ascending order of their value field, comparing them with
 * compareValues.
 */
package com.app.devices_screen.activities

import com.app.devices_screen.model.MonthData
import java.util.Comparator
import kotlin.comparisons.compareValues

class MonthDataValueComparator1<T> : Comparator<MonthData> {
    override fun compare(a: MonthData, b: MonthData): Int = compareValues(a.value, b.value)
}
