/*
 * Builds a new chart marker each time a point is selected. It passes the activity's two-axis time
 * list, its left and right parameters, and both datasets. The datasets arrive through Ref holders,
 * so whatever they hold at selection time is used, and both must be LineDataSet instances by then.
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

// Shows a marker with both parameters' values when a point is selected
    class TwoAxisChartValueListener(
        private val lineChart: LineChart,
        private val activity: DeviceDetailsActivity,
        private val dataset1: Ref.ObjectRef<ILineDataSet?>,
        private val dataset2: Ref.ObjectRef<ILineDataSet?>
    ) : OnChartValueSelectedListener {


        /**
         * A fresh marker view is created on every selection. The casts throw if either Ref is
         * still null or holds another ILineDataSet type. Setting chartView ties the marker to this
         * chart so it can keep itself within the chart's bounds.
         */
        override fun onValueSelected(e: Entry?, h: Highlight?) {
            lineChart.marker = MultiParameterDeviceChartMarkerView(
                activity,
                R.layout.multi_parameter_device_marker_view,
                activity.mTwoAxisTimeArray,
                activity.mTwoAxisLeftParameter,
                activity.mTwoAxisRightParameter,
                dataset1.element as LineDataSet,
                dataset2.element as LineDataSet
            ).apply { chartView = lineChart }
        }

        /**
         * Clearing the selection leaves the last marker set; nothing is reset here.
         */
        override fun onNothingSelected() {}
    }
