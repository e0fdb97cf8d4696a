/*
 * Rebuilds the chart's marker view each time a point is selected, choosing a one-series or
 * two-series layout. The datasets sit in Ref.ObjectRef boxes, so the listener reads whatever
 * datasets are stored there at selection time, not those present at construction. Both branches
 * pass the activity's maxTimeArrayComparison and mCurrentLocation to
 * HomeComparisonExpandedMarkerView, give it the chart and install it as lineChart.marker,
 * replacing any earlier marker.
 */
package com.app.home_screen.activities

import android.content.Context
import com.app.R
import com.app.home_screen.model.Location
import com.app.home_screen.utils.charts.HomeComparisonExpandedMarkerView
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.jvm.internal.Ref

class ComparisonLineChartSelectionListener(
    private val dataset1: Ref.ObjectRef<ILineDataSet>,
    private val dataset2: Ref.ObjectRef<ILineDataSet?>,
    private val lineChart: LineChart,
    private val activity: HomeComparisonChartExpandedActivity
) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry, h: Highlight?) {

        // Only a first series with no second one gets the single-series layout; any other case
        // uses the layout ending in _2 and passes both datasets.
        if (dataset1.element != null && dataset2.element == null) {
            val mv = HomeComparisonExpandedMarkerView(
                activity,
                R.layout.home_comparison_expanded_marker_view,
                activity.getString(
                    R.string.sendevid_aqi_in
                ),
                activity.maxTimeArrayComparison,
                dataset1.element as LineDataSet,
                null,
                null,
                activity.mCurrentLocation,
            )
            mv.chartView = lineChart
            lineChart.marker = mv
        } else {
            val mv = HomeComparisonExpandedMarkerView(
                activity,
                R.layout.home_comparison_expanded_marker_view_2,
                activity.getString(
                    R.string.sendevid_aqi_in
                ),
                activity.maxTimeArrayComparison,
                dataset1.element as LineDataSet,
                dataset2.element as LineDataSet,
                null,
                activity.mCurrentLocation,
            )
            mv.chartView = lineChart
            lineChart.marker = mv
        }
    }

    /**
     * Clearing the selection leaves the last installed marker on the chart.
     */
    override fun onNothingSelected() {

    }
}
