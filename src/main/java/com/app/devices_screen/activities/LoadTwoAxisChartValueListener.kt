/*
 * Supplies the chart's marker when the user picks a point. Each selection builds a new
 * MultiParameterDeviceChartMarkerView from the activity's time array, its left and right
 * parameters and both datasets, binds it to the chart and installs it as the chart's marker. The
 * datasets come through Ref.ObjectRef holders, so the values used are whatever the holders contain
 * at selection time, not at construction.
 */
package com.app.devices_screen.activities

import com.app.R
import com.app.devices_screen.utils.chart.MultiParameterDeviceChartMarkerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.jvm.internal.Ref

class LoadTwoAxisChartValueListener(
    private val lineChart: LineChart,
    private val activity: DeviceTwoAxisChartExpandedActivity,
    private val dataset1: Ref.ObjectRef <ILineDataSet>,
    private val dataset2: Ref.ObjectRef <ILineDataSet>): OnChartValueSelectedListener
{
    // The entry and highlight arguments are not read. Both holders are cast to LineDataSet, so any
    // other ILineDataSet implementation in either one throws ClassCastException here.
    override fun onValueSelected (e: Entry?, h: Highlight?)
    {
        // Show selected data point in a MarkerView
        val multi_parameter_device_marker_view = MultiParameterDeviceChartMarkerView (
            activity,
            R.layout.multi_parameter_device_marker_view,
            activity.mTwoAxisTimeArray,
            activity.mTwoAxisLeftParameter,
            activity.mTwoAxisRightParameter,
            dataset1.element as LineDataSet,
            dataset2.element as LineDataSet
        ).apply {
            // Set chart view to update
            setChartView (lineChart)
        }

        with (lineChart) { marker = multi_parameter_device_marker_view }
    }
    // Deselection leaves the last installed marker assigned to the chart.
    override fun onNothingSelected() {}
}
