/*
 * Extends the chart library's line renderer to swap the shader on its shared render paint before
 * each data set is drawn. The index is the data set's position in the chart's line data, so the
 * gradients must be given in the order the data sets were added. The two-gradient constructor is
 * shorthand for an array of two.
 */
package com.app.utils.charts

import android.graphics.Canvas
import android.graphics.LinearGradient
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws each line of the chart with its own AQI colour gradient: the data set at index i takes
 * gradients[i]. A data set past the end of the array is drawn in its own colour.
 */
open class AQILineChartRenderer(
    chart: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val gradients: Array<LinearGradient>
) : LineChartRenderer(chart, animator, viewPortHandler) {

    constructor(
        chart: LineDataProvider,
        animator: ChartAnimator,
        viewPortHandler: ViewPortHandler,
        firstGradient: LinearGradient,
        secondGradient: LinearGradient
    ) : this(chart, animator, viewPortHandler, arrayOf(firstGradient, secondGradient))

    override fun drawDataSet(c: Canvas, dataSet: ILineDataSet) {
        // indexOf gives -1 for a set that is not in the data, and getOrNull then returns null,
        // which clears the shader.
        val index = mChart.lineData.dataSets.indexOf(dataSet)
        // Set on every call because the paint is shared; without resetting it, a set past the end
        // of the array would keep the previous set's gradient.
        mRenderPaint.shader = gradients.getOrNull(index)
        super.drawDataSet(c, dataSet)
    }
}
