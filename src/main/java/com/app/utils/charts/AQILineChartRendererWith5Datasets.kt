package com.app.utils.charts

import android.graphics.LinearGradient
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * The AQI gradient renderer for a chart of up to five lines, one gradient for each data set in
 * the order of the chart's data.
 */
class AQILineChartRendererWith5Datasets(
    chart: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    gradients: Array<LinearGradient>
) : AQILineChartRenderer(chart, animator, viewPortHandler, gradients)
