/*
 * Sorts chart entries by their y values alone, ignoring x, so a sorted line runs from its lowest
 * point to its highest.
 */
package com.app.ranking_screen.activities

import com.github.mikephil.charting.data.Entry

import java.util.Comparator

import kotlin.comparisons.compareValues

/**
 * Orders chart entries by ascending y. Non-Entry items throw ClassCastException.
 */
internal class LoadChartSortedBy : Comparator<Any> {
    override fun compare(a: Any, b: Any) = compareValues((a as Entry).y, (b as Entry).y)
}
