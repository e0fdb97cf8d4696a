/*
 * Rebuilds the line chart's marker each time a value is selected, picking a marker layout by how
 * many of five dataset slots currently hold a dataset. The datasets and the JSON array of max
 * times arrive in Ref.ObjectRef holders, so each selection reads whatever the owner has stored
 * there at that moment, not at construction. The chosen datasets, the activity's mSensorId and the
 * array go to MultiDateChartMarkerView, which is attached to the chart and set as its marker,
 * replacing any earlier one.
 */
package com.app.devices_screen.activities

import com.app.R
import com.app.devices_screen.utils.chart.MultiDateChartMarkerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.JsonArray
import kotlin.jvm.internal.Ref

/**
 * The branches below expect slots to be filled in order from dataset1, and each filled slot must
 * hold a LineDataSet, because every branch casts to that type.
 */
class DateMarkerSelectionListener(
    private val dataset1: Ref.ObjectRef<ILineDataSet?>,
    private val dataset2: Ref.ObjectRef<ILineDataSet?>,
    private val dataset3: Ref.ObjectRef<ILineDataSet?>,
    private val dataset4: Ref.ObjectRef<ILineDataSet?>,
    private val dataset5: Ref.ObjectRef<ILineDataSet?>,
    private val lineChart: LineChart,
    private val activity: DeviceComparisonChartExpandedActivity,
    private val maxTimeArrayJson: Ref.ObjectRef<JsonArray?>
) : OnChartValueSelectedListener {
    /**
     * A null entry does nothing, so the previous marker stays in place.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        e?.let {
            // Exactly one dataset (slot 1 only) uses the one-date layout, and the other four
            // datasets are passed as null.
            if (null != dataset1.element && null == dataset2.element && null == dataset3.element && null == dataset4.element && null == dataset5.element) {
                // maxTimeArrayJson must already be set by now, or the !! throws
                // NullPointerException on selection.
                val markerView = MultiDateChartMarkerView(
                    activity,
                    R.layout.single_date_chart_marker_view,
                    maxTimeArrayJson.element!!,
                    activity.mSensorId,
                    dataset1.element as LineDataSet,
                    null,
                    null,
                    null,
                    null
                )
                // The marker needs the chart reference so MPAndroidChart can keep it within the
                // chart's bounds when drawing.
                markerView.chartView = lineChart
                lineChart.marker = markerView // Set the marker to the chart
            } else if (null != dataset1.element && null != dataset2.element && null == dataset3.element && null == dataset4.element && null == dataset5.element) {
                val markerView = MultiDateChartMarkerView(
                    activity,
                    R.layout.two_date_chart_marker_view,
                    maxTimeArrayJson.element!!,
                    activity.mSensorId,
                    dataset1.element as LineDataSet,
                    dataset2.element as LineDataSet,
                    null,
                    null,
                    null
                )
                markerView.chartView = lineChart
                lineChart.marker = markerView // Set the marker to the chart
            } else if (null != dataset1.element && null != dataset2.element && null != dataset3.element && null == dataset4.element && null == dataset5.element) {
                val markerView = MultiDateChartMarkerView(
                    activity,
                    R.layout.three_date_chart_marker_view,
                    maxTimeArrayJson.element!!,
                    activity.mSensorId,
                    dataset1.element as LineDataSet,
                    dataset2.element as LineDataSet,
                    dataset3.element as LineDataSet,
                    null,
                    null
                )
                markerView.chartView = lineChart
                lineChart.marker = markerView // Set the marker to the chart
            } else if (null != dataset1.element && null != dataset2.element && null != dataset3.element && null != dataset4.element && null == dataset5.element) {
                val markerView = MultiDateChartMarkerView(
                    activity,
                    R.layout.four_date_chart_marker_view,
                    maxTimeArrayJson.element!!,
                    activity.mSensorId,
                    dataset1.element as LineDataSet,
                    dataset2.element as LineDataSet,
                    dataset3.element as LineDataSet,
                    dataset4.element as LineDataSet,
                    null
                )
                markerView.chartView = lineChart
                lineChart.marker = markerView // Set the marker to the chart
            } else {
                val markerView = MultiDateChartMarkerView(
                    activity,
                    R.layout.five_date_chart_marker_view,
                    maxTimeArrayJson.element!!,
                    activity.mSensorId,
                    dataset1.element as LineDataSet,
                    dataset2.element as LineDataSet,
                    dataset3.element as LineDataSet,
                    dataset4.element as LineDataSet,
                    dataset5.element as LineDataSet
                )
                markerView.chartView = lineChart
                lineChart.marker = markerView // Set the marker to the chart
            }
        }
    }

    /**
     * Clearing the selection leaves the last marker installed.
     */
    override fun onNothingSelected() {
    }
}
