/*
 * Draws a stroked circle centred in the view, with its color read from the ringColor styleable
 * attribute and white as the fallback. The constructor requires a non-null AttributeSet, so the
 * view can only be built with an attribute set, as during layout inflation. The stroke width is
 * read from the _2sdp dimension each time onDraw runs.
 */
package com.app.devices_screen.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.app.R

/**
 * Simple view that just draws a colored circle.
 *
 */
class RingView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val paint: Paint
    private var ringColor: Int

    init {
        paint = Paint()
        ringColor = ContextCompat.getColor(context, R.color.aqi_good)
        val styledAttrs = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.RingView,
            0, 0
        )

        try {

            setRingColor(styledAttrs.getColor(R.styleable.RingView_ringColor, Color.WHITE))

        } finally {
            // Recycling in finally returns the typed array even if reading the color throws.
            styledAttrs.recycle()
        }
    }

    private fun setRingColor(ringColor: Int) {
        this.ringColor = ringColor
        invalidate()
        requestLayout()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The radius is half the width minus 10 pixels regardless of height, so a view that is
        // shorter than it is wide clips the ring.
        paint.color = ringColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = this.resources.getDimension(com.intuit.sdp.R.dimen._2sdp)

        canvas.drawCircle(
            width / 2.0f,
            height / 2.0f,
            width / 2.0f - 10,
            paint
        )
    }

}
