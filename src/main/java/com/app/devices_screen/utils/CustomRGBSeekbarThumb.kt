/*
 * Draws a seek bar thumb as a filled circle with a border and white centred text, using a text
 * size from the sp_13 dimension resource. draw recomputes the circle from the current bounds on
 * every call, so the thumb scales to whatever bounds the host sets rather than to its intrinsic
 * size. Alpha and color-filter changes are applied to all three paints together so that fill,
 * border and text stay consistent.
 */
package com.app.devices_screen.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

import com.app.R

import kotlin.math.min

class CustomRGBSeekbarThumb(
    val context: Context,
    private val text: String,
    private val backgroundColor: Int,
    private val borderColor: Int,
    private val borderWidth: Float
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = backgroundColor
        style = Paint.Style.FILL
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = borderColor
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = context.resources.getDimension(R.dimen.sp_13)
    }
    private val textBounds = Rect()

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // The border stroke is centred on the circle's edge, so subtracting half the stroke width
        // keeps it inside the bounds; 30x30 bounds with borderWidth 4 give a radius of 15 - 2 =
        // 13.
        val radius = (min(bounds.width(), bounds.height()) / 2f) - (borderWidth / 2f)
        val centerX = bounds.centerX().toFloat()
        val centerY = bounds.centerY().toFloat()

        // Draw the filled circle
        canvas.drawCircle(centerX, centerY, radius, paint)
        // Draw the border
        canvas.drawCircle(centerX, centerY, radius, borderPaint)

        // Measure the text
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // Draw the text in the center
        val x = bounds.centerX().toFloat()
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs' vertical middle sits on the bounds centre; ascent -12 and descent 3
        // give y = centerY + 4.5.
        val y = (bounds.centerY() - ((textPaint.descent() + textPaint.ascent()) / 2f))
        canvas.drawText(text, x, y, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        borderPaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        borderPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        // Reported as translucent because the corners outside the circle are left undrawn.
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Intrinsic width and height both come from dp_30, so the thumb is square by default.
     */
    override fun getIntrinsicWidth(): Int {
        return context.resources.getDimension(R.dimen.dp_30).toInt()
    }

    override fun getIntrinsicHeight(): Int {
        return context.resources.getDimension(R.dimen.dp_30).toInt()
    }
}
