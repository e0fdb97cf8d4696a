/*
 * Replaces the line chart's marker whenever a point is selected, so the popup compares the two
 * datasets currently held in the shared references. The activity supplies the time labels, and the
 * parameter supplies the sensor id. Clearing the selection does nothing.
 */
package com.app.devices_screen.activities

import com.app.R
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.utils.chart.CustomLineDataSet
import com.app.devices_screen.utils.chart.MultiDeviceChartMarkerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import kotlin.jvm.internal.Ref

class LocationComparisonChartListener(private val lineChart: LineChart, private val activity: ParameterDetailsActivity, val parameter: Parameter, private val dataset1: Ref.ObjectRef<ILineDataSet>, private val dataset2: Ref.ObjectRef<ILineDataSet>) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry, h: Highlight) {
        // Both references are read now rather than at construction, so reassigned datasets are
        // picked up; each must hold a CustomLineDataSet or the cast throws.
        val chartMarker = MultiDeviceChartMarkerView(activity, R.layout.two_device_chart_marker_view, activity.maxTimeArray, parameter.sensorid, dataset1.element as CustomLineDataSet, dataset2.element as CustomLineDataSet, null)
        // The marker needs the chart view to size and place its popup within the chart.
        chartMarker.chartView = lineChart
        lineChart.marker = chartMarker
    }

    /**
     * The previous marker stays attached; nothing is reset here.
     */
    override fun onNothingSelected() {

    }
}
