package com.app.devices_screen.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.app.R

import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Dial drawing 60 ticks with relative pressure labels around the current value and a needle that
 * always points up.
 */
class PressureGauge : View {
    private val paintCircle = Paint()
    private val paintTick = Paint()
    private val paintNeedle = Paint()
    private val paintText = Paint()
    private var pressure: Int = 0
    private var needleDrawable: Drawable? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // Set up paint for the outer circle
        paintCircle.color = Color.LTGRAY
        paintCircle.style = Paint.Style.STROKE
        paintCircle.strokeWidth = 5f

        // Set up paint for the needle
        paintNeedle.color = Color.GREEN
        paintNeedle.style = Paint.Style.FILL

        // Set up paint for the text
        paintText.color = Color.parseColor("#667580")
        paintText.textSize = 40f
        paintText.textAlign = Paint.Align.CENTER

        // Set up paint for the ticks
        paintTick.color = Color.parseColor("#E2E5E7")
        paintTick.style = Paint.Style.STROKE
        paintTick.strokeWidth = 10f

        // Load the custom needle drawable
        needleDrawable = ContextCompat.getDrawable(context, R.drawable.img_pressure_needle)
    }

    fun setPressure(pressure: Int) {
        this.pressure = pressure
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = this.width
        val height = this.height
        // Integer division, so an odd size drops half a pixel.
        val radius = min(width, height) / 2

        // Draw the ticks
        canvas.save()

        // Rotate the canvas by -90 degrees
        canvas.rotate(-90f, (width / 2).toFloat(), (height / 2).toFloat())

        // Six-degree steps give 60 ticks; ticks run from 80 percent of the radius to the edge.
        for (i in 0..359 step 6) {
            val angle = Math.toRadians(i.toDouble()).toFloat()
            val startX = (width / 2 + radius * 0.80 * cos(angle.toDouble())).toFloat()
            val startY = (height / 2 + radius * 0.80 * sin(angle.toDouble())).toFloat()
            val stopX = (width / 2 + radius * cos(angle.toDouble())).toFloat()
            val stopY = (height / 2 + radius * sin(angle.toDouble())).toFloat()

            // Determine tick color
            if (i % 36 == 0) {
                paintTick.color = Color.parseColor("#667580")
            } else {
                paintTick.color = Color.parseColor("#E2E5E7")
            }

            canvas.drawLine(startX, startY, stopX, stopY, paintTick)
        }

        // Draw pressure + 0..5 at label positions 0 to 5
        for (i in 0..5) {
            val angle = Math.toRadians((i * 36).toDouble()).toFloat()
            val x = (width / 2 + radius * 0.63 * cos(angle.toDouble())).toFloat()
            val y = (height / 2 + radius * 0.63 * sin(angle.toDouble())).toFloat()

            // Save the canvas state and rotate it back so the text stays upright
            canvas.save()
            // Undoes the outer -90 degree turn around the label's own point so the text reads
            // upright.
            canvas.rotate(90f, x, y)

            val text = (pressure+i).toString()
            canvas.drawText(text, x, y, paintText)

            // Restore the canvas state
            canvas.restore()
        }

        // Draw pressure - 1..4 at label positions 9 down to 6
        var count = 1
        // Positions 9 down to 6 run counterclockwise from just left of the top, showing pressure
        // minus 1 through minus 4; position 10 would coincide with position 0.
        for (i in 9 downTo 6) {
            val angle = Math.toRadians((i * 36).toDouble()).toFloat()
            val x = (width / 2 + radius * 0.63 * cos(angle.toDouble())).toFloat()
            val y = (height / 2 + radius * 0.63 * sin(angle.toDouble())).toFloat()

            // Save the canvas state and rotate it back so the text stays upright
            canvas.save()
            canvas.rotate(90f, x, y)

            val text = (pressure-count).toString()

            // These labels sit 10 px lower than the others.
            canvas.drawText(text, x, 10+y, paintText)

            // Restore the canvas state
            canvas.restore()
            count++
        }

        // Restore the canvas to remove the rotation
        canvas.restore()

        // Draw the custom needle using the loaded drawable
        if (needleDrawable != null) {
            canvas.save()

            // The rotation is fixed at zero, so the needle never moves with the pressure; the
            // labels carry the value instead.
            val rotationAngle = 0f
            canvas.rotate(rotationAngle, (width / 2).toFloat(), (height / 2).toFloat())

            val needleWidth = needleDrawable!!.intrinsicWidth
            val needleHeight = needleDrawable!!.intrinsicHeight
            val left = (width / 2 - needleWidth / 2)
            // The needle's center sits a fifth of the radius above the dial's center.
            val top = (height / 2 - radius * 0.20F - needleHeight / 2).toInt()
            val right = left + needleWidth
            val bottom = top + needleHeight

            needleDrawable!!.setBounds(left, top, right, bottom)
            needleDrawable!!.draw(canvas)

            canvas.restore()
        }
    }
}
