/*
 * Changes how a line chart draws its highlight: when the highlighted data set enables its vertical
 * indicator, a patterned line runs from the highlighted point down to the bottom of the content
 * area. The pattern comes from a small path shape that a path-dash effect stamps repeatedly along
 * that line. Everything else is left to LineChartRenderer.
 */
package com.app.home_screen.utils.charts

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.graphics.PathEffect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

import androidx.core.content.ContextCompat

import com.app.R
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class HomeParameterLineChartRenderer(chart: LineChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler, imageDrawable: Drawable, sensorName: String, sensorUnit: String) :
    LineChartRenderer(chart, animator, viewPortHandler) {

    val chart = chart
    val imageDrawable = imageDrawable
    val sensorName = sensorName
    val sensorUnit = sensorUnit

    private var mDashHighLightLinesEnabled = false

    override fun drawExtras(c: Canvas) {
        super.drawExtras(c)
    }

    private fun makeBrokenSolidLinePath() : Path? {
        var p: Path? = Path()

        //first path
        p?.moveTo((-15).toFloat(), 6F)
        p?.lineTo(0F, 6F)
        p?.lineTo(0F, 2F)
        p?.lineTo((-15).toFloat(), 2F)
        p?.close()

        //second path
        p?.moveTo((-15).toFloat(), (-6).toFloat())
        p?.lineTo(15F, (-6).toFloat())
        p?.lineTo(15F, (-2).toFloat())
        p?.lineTo((-15).toFloat(), (-2).toFloat())

        return p;
    }

    /**
     * Traces a bar 8 units wide and 1 unit tall, from x -4 to 4 and y -2 to -1 around each stamp
     * position, which forms one dash of the highlight line.
     */
    private fun makeDefaultLinePath() : Path? {
        var p: Path? = Path()
        p?.moveTo((-4).toFloat(), (-2).toFloat())
        p?.lineTo(4F, (-2).toFloat())

        p?.lineTo(4F, (-1).toFloat())
        p?.lineTo((-4).toFloat(), (-1).toFloat())

        return p
    }

    private fun makePathDash(): Path? {

        var p: Path? = Path()

        //first path
        p?.moveTo((-6).toFloat(), 4F)
        p?.lineTo(6F, 4F)
        p?.lineTo(6F, 3F)
        p?.lineTo((-6).toFloat(), 3F)
        p?.close()

        //second path
        p?.moveTo((-6).toFloat(), (-4).toFloat())
        p?.lineTo(6F, (-4).toFloat())
        p?.lineTo(6F, (-3).toFloat())
        p?.lineTo((-6).toFloat(), (-3).toFloat())

        return p
    }

    override fun drawHighlightLines(c: Canvas?, x: Float, y: Float, set: ILineScatterCandleRadarDataSet<*>?) {
        val path = Path()
        // The shape is stamped every 20 px starting at phase 0, so 8 px dashes alternate with 12
        // px gaps, and MORPH bends each stamp to follow the path.
        val effects: PathEffect? = PathDashPathEffect(makeDefaultLinePath(), 20F, 0F, PathDashPathEffect.Style.MORPH)

        // A new Paint is built on each call, with default settings except for the dash effect.
        val mPaint = Paint()
        mPaint.setPathEffect(effects)

        // draw vertical lines
        if (set!!.isVerticalHighlightIndicatorEnabled()) {

            // The horizontal indicator setting is never read here, so only the vertical line is
            // drawn.
            path.reset()

            path.moveTo(x, y)
            // The line runs from the highlighted y down to contentBottom, so nothing is drawn
            // above the point.
            path.lineTo(x, mViewPortHandler.contentBottom())

            c!!.drawPath(path, mPaint)
        }
    }

    private fun scaleImage(dataSet: LineDataSet, entryIndex: Int, radius: Int) : Bitmap {
        val d = ContextCompat.getDrawable(chart.context, R.drawable.thumb_circular_seekbar) as LayerDrawable

        for (i in 0..<dataSet.entryCount) {
            val entry: Entry = dataSet.getEntryForIndex(i)
            if (i == entryIndex) {
                val outerCircle = d.findDrawableByLayerId(R.id.outer_circle)
                val innerCircle = d.findDrawableByLayerId(R.id.inner_circle)

                FilterHelper.setColorFilter(outerCircle, ContextCompat.getColor(chart.context, Constants.getParameterColorIdBasedOnValue(sensorName, entry.y.toDouble(), sensorUnit)), FilterHelper.Mode.SRC_IN)
                FilterHelper.setColorFilter(innerCircle, Color.WHITE, FilterHelper.Mode.SRC_IN)
            }
        }

        val bitmap: Bitmap = Constants.drawableToBitmap(d)!!
        return Bitmap.createScaledBitmap(bitmap, radius, radius, false)
    }

}
