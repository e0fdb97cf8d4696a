/*
 * Sets the comparison line chart's marker when a point is selected, reading both data sets through
 * shared refs at selection time so values assigned after construction are seen. Each marker gets
 * the fragment's context, label, time array and current location, and is bound to the chart.
 */
package com.app.home_screen

import com.app.R
import com.app.home_screen.utils.charts.HomeComparisonExpandedMarkerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import kotlin.jvm.internal.Ref

class ComparisonChartValueListener(
    private val dataset1: Ref.ObjectRef<ILineDataSet?>,
    private val dataset2: Ref.ObjectRef<ILineDataSet?>,
    private val lineChart: LineChart,
    private val fragment: HomeFragment
) : OnChartValueSelectedListener {

    /**
     * Entry and highlight are unused; only which data sets are filled decides the marker, and the
     * fragment's current location must be non-null.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (dataset1.element != null && dataset2.element == null) {
            // Only the first series exists, so the single-series layout is used with no second
            // set.
            lineChart.marker =
                HomeComparisonExpandedMarkerView(
                    fragment.requireContext(),
                    R.layout.home_comparison_expanded_marker_view,
                    fragment.getString(R.string.sendevid_aqi_in),
                    fragment.maxTimeArrayComparison,
                    dataset1.element as LineDataSet,
                    null,
                    null,
                    fragment.mCurrentLocation!!
                ).apply { chartView = lineChart }
        } else {
            // Any other state uses the two-series layout with both sets.
            lineChart.marker =
                HomeComparisonExpandedMarkerView(
                    fragment.requireContext(),
                    R.layout.home_comparison_expanded_marker_view_2,
                    fragment.getString(R.string.sendevid_aqi_in),
                    fragment.maxTimeArrayComparison,
                    dataset1.element as LineDataSet,
                    dataset2.element as LineDataSet,
                    null,
                    fragment.mCurrentLocation!!
                ).apply { chartView = lineChart }
        }
    }

    /**
     * Nothing happens here, so the last marker stays on the chart.
     */
    override fun onNothingSelected() {}
}
