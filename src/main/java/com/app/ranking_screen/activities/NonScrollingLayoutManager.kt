/*
 * Linear layout manager that takes the comparison activity as its context and refuses vertical
 * scrolling, used for its four search result lists.
 */
package com.app.ranking_screen.activities

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical scrolling is disabled, so the list scrolls only with its parent.
 */
internal class NonScrollingLayoutManager(
    activity: RankingComparisonActivity
): LinearLayoutManager(activity) {
    override fun canScrollVertically() = false}
