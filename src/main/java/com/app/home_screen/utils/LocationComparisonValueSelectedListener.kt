/*
 * Installs a fresh comparison marker on the given line chart each time a value is selected. The
 * two data sets are read through shared Ref.ObjectRef holders at selection time, so sets stored
 * into them after this listener is built are seen. When only the first set is present, the
 * single-set marker layout is used; otherwise a second layout receives both sets. The selected
 * entry and highlight are not used.
 */
package com.app.home_screen.utils

import com.app.R
import com.app.home_screen.utils.charts.HomeComparisonExpandedMarkerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.jvm.internal.Ref

class LocationComparisonValueSelectedListener(
    private val dataset1: Ref.ObjectRef<ILineDataSet?>,
    private val dataset2: Ref.ObjectRef<ILineDataSet?>,
    private val lineChart: LineChart,
    private val fragment: ParameterDetailsDialogFragment,
) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // Any other state, including both sets present, goes to the two-set branch below, which
        // casts both elements to LineDataSet.
        if (dataset1.element != null && dataset2.element == null) {
            // only the first data set is present
            val marker = HomeComparisonExpandedMarkerView(
                fragment.requireContext(),
                R.layout.home_comparison_expanded_marker_view,
                fragment.getString(R.string.sendevid_aqi_in),
                fragment.maxTimeArrayComparison,
                dataset1.element as LineDataSet,
                null, null,
                fragment.mCurrentLocation!!
            )
            // The marker is linked to the chart before it is installed, so the chart can position
            // it within its bounds.
            marker.chartView = lineChart
            lineChart.marker = marker
        } else {
            // both data sets are shown
            val marker = HomeComparisonExpandedMarkerView(
                fragment.requireContext(),
                R.layout.home_comparison_expanded_marker_view_2,
                fragment.getString(R.string.sendevid_aqi_in),
                fragment.maxTimeArrayComparison,
                dataset1.element as LineDataSet,
                dataset2.element as LineDataSet, null,
                fragment.mCurrentLocation!!
            )
            marker.chartView = lineChart
            lineChart.marker = marker
        }
    }

    /**
     * Clearing a selection leaves the last installed marker in place.
     */
    override fun onNothingSelected() = Unit
}
