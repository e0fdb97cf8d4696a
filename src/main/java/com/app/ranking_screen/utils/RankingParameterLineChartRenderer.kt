/*
 * Replaces the line chart's highlight drawing so that a selected point shows only a dashed
 * vertical line, running from the point down to the bottom of the content area. Because the
 * override never calls the base method, the horizontal highlight setting has no effect.
 */
package com.app.ranking_screen.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class RankingParameterLineChartRenderer(
    val chart: LineChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : LineChartRenderer(chart, animator, viewPortHandler) {

    /**
     * The stamp is an 8-unit-wide, 1-unit-tall rectangle centred on x and offset 1 to 2 units to
     * one side of the path.
     */
    private fun makeDefaultLinePath(): Path {
        return Path().apply {
            moveTo(-4f, -2f)  // Top-left
            lineTo(4f, -2f) // Top-right
            lineTo(4f, -1f)  // Bottom-right
            lineTo(-4f, -1f)      // Bottom-left
        }
    }

    override fun drawHighlightLines(
        c: Canvas?,
        x: Float,
        y: Float,
        set: ILineScatterCandleRadarDataSet<*>?
    ) {
        val paint = Path()
        val paint1 = Paint()
        // The stamp repeats every 20 pixels with no phase, so each 8-pixel dash is followed by a
        // 12-pixel gap; MORPH bends each stamp to follow the path.
        paint1.pathEffect = PathDashPathEffect(makeDefaultLinePath(), 20f, 0f, PathDashPathEffect.Style.MORPH)
        // draw vertical highlight lines
        if (set!!.isVerticalHighlightIndicatorEnabled) {
            // create vertical path
            paint.reset()
            paint.moveTo(x, y)
            paint.lineTo(x, mViewPortHandler.contentBottom())

            // draw the path
            c!!.drawPath(paint, paint1)
        }
    }
}
