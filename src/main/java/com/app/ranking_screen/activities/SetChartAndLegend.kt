package com.app.ranking_screen.activities

/**
 * The three calls run in order. Each one finishes before the next location's history is requested.
 */
private suspend fun RankingComparisonActivity.setChartAndLegend() {
    call24HourHistoryForLocation1()
    call24HourHistoryForLocation2()
    call24HourHistoryForLocation3()
}
