/*
 * Shows both axis values of a dual-Y chart when a point is selected, by installing a fresh
 * MultiParameterDeviceChartMarkerView on the chart.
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

/**
 * Value-selected listener for the two-axis (dual-Y) chart.
 * Sets up the [MultiParameterDeviceChartMarkerView] which displays both left and right
 * axis parameter values simultaneously.
 */
internal class TwoAxisValueSelectedListener(
    private val lineChart: LineChart,
    private val activity: DeviceDetailsActivity,
    private val dataset1: Ref.ObjectRef<ILineDataSet?>,
    private val dataset2: Ref.ObjectRef<ILineDataSet?>
) : OnChartValueSelectedListener {

    /**
     * Builds a new marker on every selection from the activity's current time array and axis
     * parameters. Both shared references must hold LineDataSet instances by then, because the
     * casts throw on null.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        val mv = MultiParameterDeviceChartMarkerView(
            activity,
            R.layout.multi_parameter_device_marker_view,
            activity.mTwoAxisTimeArray,
            activity.mTwoAxisLeftParameter,
            activity.mTwoAxisRightParameter,
            dataset1.element as LineDataSet,
            dataset2.element as LineDataSet
        )
        // The marker needs the chart view to position itself.
        mv.chartView = lineChart
        lineChart.marker = mv
    }

    /**
     * Clearing the selection leaves the last marker attached.
     */
    override fun onNothingSelected() {}
}
