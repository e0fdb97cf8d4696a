/*
 * Draws y-axis limit lines with the label at the left of the content area and the line starting
 * after it. For each enabled LimitLine, renderLimitLines converts the limit value to a pixel y and
 * gets the label's width from getLabelTextWidth. It then draws the line from that width to the
 * right edge and draws the label left-aligned. Both helpers use getLimitLineXOffset, so the
 * label's left padding and the gap after it match.
 */
package com.app.home_screen.utils.charts

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class HomeParameterYAxisRenderer(viewPortHandler: ViewPortHandler, yAxis: YAxis, trans: Transformer) :
    YAxisRenderer(viewPortHandler, yAxis, trans) {

    /**
     * Label widths are measured with this separate paint, so mLimitLinePaint's line settings stay
     * unchanged before the line is drawn.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun renderLimitLines(c: Canvas?) {
        val limitLines: MutableList<LimitLine>? = mYAxis.limitLines
        if (limitLines == null || limitLines.size <= 0) return
        val pts = mRenderLimitLinesBuffer
        // x stays 0 and is never read; only pts[1] is used after the value-to-pixel conversion.
        pts[0] = 0f
        pts[1] = 0f
        val limitLinePath: Path = mRenderLimitLines
        limitLinePath.reset()
        val size = limitLines.size
        for (i in 0..<size) {
            val l: LimitLine = limitLines.get(i)
            if (!l.isEnabled()) continue
            // The canvas is saved per line so the clip below is undone by restoreToCount at the
            // end of each pass.
            val clipRestoreCount = c!!.save()
            mLimitLineClippingRect.set(mViewPortHandler.getContentRect())
            // A negative inset grows the content rect by lineWidth at the top and bottom, so a
            // line lying on the edge is not cut in half.
            mLimitLineClippingRect.inset(0f, -l.lineWidth)
            c.clipRect(mLimitLineClippingRect)
            mLimitLinePaint.color = l.lineColor
            mLimitLinePaint.strokeWidth = l.lineWidth
            mLimitLinePaint.pathEffect = l.dashPathEffect
            mLimitLinePaint.setStyle(Paint.Style.STROKE)
            pts[1] = l.limit
            mTrans.pointValuesToPixel(pts)
            // The line starts after the label so the two don't overlap
            val offset = getLabelTextWidth(l)
            limitLinePath.moveTo(mViewPortHandler.contentLeft() + offset, pts[1])
            limitLinePath.lineTo(mViewPortHandler.contentRight(), pts[1])
            c.drawPath(limitLinePath, mLimitLinePaint)
            // The path is reset so the next limit line does not redraw this one.
            limitLinePath.reset()
            val label = l.label
            if (label != null && label != "") {
                mLimitLinePaint.setStyle(l.getTextStyle())
                mLimitLinePaint.setPathEffect(null)
                mLimitLinePaint.setColor(l.textColor)
                mLimitLinePaint.setTypeface(l.getTypeface())
                mLimitLinePaint.setStrokeWidth(0.5f)
                mLimitLinePaint.setTextSize(l.textSize)
                val labelLineHeight = Utils.calcTextHeight(mLimitLinePaint, label)
                val xOffset = getLimitLineXOffset(l)
                val yOffset: Float = l.lineWidth + labelLineHeight + l.yOffset
                val position = l.labelPosition
                mLimitLinePaint.setTextAlign(Paint.Align.LEFT)
                // The label starts at contentLeft plus the shared padding, with its baseline at
                // the line's pixel y shifted by the line's yOffset.
                c.drawText(
                    label,
                    mViewPortHandler.contentLeft() + xOffset,
                    pts[1] + l.yOffset,
                    mLimitLinePaint
                )
            }
            c.restoreToCount(clipRestoreCount)
        }
    }

    private fun getLimitLineXOffset(l: LimitLine): Float {
        // Adds 4 dp, converted to pixels for the screen density, to the line's own xOffset.
        return Utils.convertDpToPixel(4f) + l.xOffset
    }

    private fun getLabelTextWidth(l: LimitLine): Float {
        val label = l.label
        if (label != null && label != "") {
            textPaint.setStyle(l.getTextStyle())
            textPaint.setPathEffect(null)
            textPaint.setColor(l.textColor)
            textPaint.setTypeface(l.getTypeface())
            textPaint.setStrokeWidth(0.5f)
            textPaint.setTextSize(l.textSize)
            val xOffset = getLimitLineXOffset(l)
            // Padding is added on both sides. For example, a 50 px label at density 2 with xOffset
            // 0 gets padding 8, so offset is 66: the label spans 8 to 58 past contentLeft and the
            // line starts at 66.
            val offset = Utils.calcTextWidth(textPaint, label) + 2 * xOffset
            return offset
        }
        // A null or empty label gives 0, so the line starts right at contentLeft.
        return 0f
    }
}
