/*
 * Replaces the line chart's marker each time a point is selected. It picks a one-, two- or
 * three-device marker layout depending on which of the three dataset holders are filled. The
 * holders are Ref.ObjectRef boxes read only at selection time, so the marker uses whatever
 * datasets the owner has stored in them by then. Every marker gets the reversed JSON array, the
 * activity's sensor id and the chart as its chartView.
 */
package com.app.devices_screen.activities

import com.app.R
import com.app.devices_screen.utils.chart.CustomLineDataSet
import com.app.devices_screen.utils.chart.MultiDeviceChartMarkerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.JsonArray
import kotlin.jvm.internal.Ref

class DeviceComparisonChartMarkerListener
(
    private val dataset1: Ref.ObjectRef<ILineDataSet?>,
    private val dataset2: Ref.ObjectRef<ILineDataSet?>,
    private val dataset3: Ref.ObjectRef<ILineDataSet?>,
    private val lineChart: LineChart,
    private val activity: DeviceComparisonChartExpandedActivity,
    private val reversedJsonArray: JsonArray
): OnChartValueSelectedListener
{
    override fun onValueSelected(e: Entry?, h: Highlight?)
    {
        // A null entry leaves the current marker unchanged.
        if (e != null)
        {
            // For example, dataset1 set with dataset2 and dataset3 null gives the single-device
            // layout, with both other slots passed as null.
            if(dataset1.element != null && dataset2.element == null && dataset3.element == null)
            {
                lineChart.marker = MultiDeviceChartMarkerView(
                    activity, R.layout.device_chart_marker_view,
                    reversedJsonArray,
                    activity.mSensorId,
                    dataset1.element as CustomLineDataSet,
                    null,
                    null
                ).apply {
                    chartView = lineChart
                }
            }else if(dataset1.element != null && dataset2.element != null && dataset3.element == null)
            {
                // Reached when only dataset1 and dataset2 are filled, so the third slot stays
                // null.
                lineChart.marker = MultiDeviceChartMarkerView(
                    activity, R.layout.two_device_chart_marker_view,
                    reversedJsonArray,
                    activity.mSensorId,
                    dataset1.element as CustomLineDataSet,
                    dataset2.element as CustomLineDataSet,
                    null
                ).apply {
                    chartView = lineChart
                }
            }else
            {
                // Every other combination ends up here, and all three holders are cast to
                // CustomLineDataSet. This branch therefore expects each holder to contain that
                // type.
                lineChart.marker = MultiDeviceChartMarkerView(
                    activity, R.layout.multi_device_chart_marker_view,
                    reversedJsonArray,
                    activity.mSensorId,
                    dataset1.element as CustomLineDataSet,
                    dataset2.element as CustomLineDataSet,
                    dataset3.element as CustomLineDataSet
                ).apply {
                    chartView = lineChart
                }
            }
        }
    }

    // Clearing the selection keeps the last marker in place.
    override fun onNothingSelected() {}

}
