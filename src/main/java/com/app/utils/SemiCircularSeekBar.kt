/*
 * Draws a half-circle gauge: a thick arc across the top, colored by a sweep gradient, with a
 * vector thumb placed along it according to progress / maxProgress. onSizeChanged derives the
 * radius, center, thumb size, stroke width and rotated shader from the view size, and onDraw reads
 * all of them, so a size pass must come before drawing gives a sensible result. Touches above the
 * center set progress from their angle, and setProgress clamps values into 0..maxProgress. On
 * every draw the two thumb colors are written into named paths of the vector. The remaining
 * helpers map an arc point, a progress ratio or a fraction to a color blended between gradient
 * stops.
 */
package com.app.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.app.R
import com.devs.vectorchildfinder.VectorDrawableCompat
import kotlin.math.atan2

class SemiCircularSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    
    private var radius = 0f
    private var centerX = 0f
    private var centerY = 0f
    /**
     * Held in the same units as maxProgress; onDraw divides it by maxProgress to get the share of
     * the half circle to sweep.
     */
    private var progress = 0f
    private var maxProgress = 100f
    private var progressColor = 0
    private var trackColor = Color.GRAY
    /**
     * Both thumb colors start as 0, which is a fully transparent color int, until their setters
     * are called.
     */
    private var thumbColor = 0
    private var thumbInnerColor = 0

    /**
     * The 5dp width and plain color only apply until onSizeChanged sets a shader and a width based
     * on the radius; once a shader is set it decides the stroke color.
     */
    private val trackPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = trackColor
        style = Paint.Style.STROKE
        strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 5f, context.resources.displayMetrics
        )
    }

    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = progressColor
        style = Paint.Style.STROKE
        strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 5f, context.resources.displayMetrics
        )
    }

    private var thumbWidth: Int = 40
    private var thumbHeight: Int = 40
    /**
     * Bounds start at 40x40 because thumbWidth and thumbHeight are declared above this line;
     * onDraw sets the bounds again on every frame.
     */
    private var thumbDrawable: VectorDrawableCompat? = VectorDrawableCompat.create(resources, R.drawable.ic_comparison_chart_legend_1, null)?.apply {
        setBounds(0, 0, thumbWidth, thumbHeight)
    }

    /**
     * Six gauge colors are followed by a transparent end stop.
     */
    private val gradientColors = intArrayOf(
        ContextCompat.getColor(context, R.color.aqi_good),
        ContextCompat.getColor(context, R.color.aqi_moderate),
        ContextCompat.getColor(context, R.color.aqi_poor),
        ContextCompat.getColor(context, R.color.aqi_unhealthy),
        ContextCompat.getColor(context, R.color.aqi_severe),
        ContextCompat.getColor(context, R.color.aqi_hazardous),

        Color.TRANSPARENT
    )

    /**
     * The six colored stops fall in 0..0.5 and the transparent stop sits at 1. After the 180
     * degree rotation, 0 is the left end of the arc and 0.5 is the right end, so the whole visible
     * upper arc spans the colored stops.
     */
    private val positions = floatArrayOf(0f, 0.10f, 0.2f, 0.3f,  0.4f, 0.5f, 1f)

    fun setThumbColor(color: Int) {
        thumbColor = color
        invalidate()
    }

    fun setThumbInnerColor(color: Int) {
        thumbInnerColor = color
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example with a 400x300 view: 300 minus 45 gives radius 255, centerY becomes 300 - 25 =
        // 275, each thumb side is 76 and the stroke is 30.6.
        radius = Math.min(w, h).toFloat()
        radius -= (radius * 0.15).toInt()

        centerX = w / 2f
        centerY = h.toFloat() - (radius * 0.1).toInt()

        thumbWidth = (radius * 0.3).toInt()
        thumbHeight = (radius * 0.3).toInt()

        val shader = SweepGradient(
            centerX, centerY,
            gradientColors, positions
        )
        val rotateMatrix = Matrix()
        // SweepGradient starts at the 3 o'clock position, so turning it about the center moves
        // fraction 0 to the arc's left end.
        rotateMatrix.setRotate(180f, centerX, centerY) // Rotate the gradient 180 degrees
        shader.setLocalMatrix(rotateMatrix)
        trackPaint.shader = shader

        trackPaint.strokeWidth = radius * 0.12f // 12% of the radius
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw semi-circular track from 180° to 360°
        val startAngle = 180f // Start from the left side
        val sweepAngle = 180f // Sweep over the top to the right side
        // The top of the oval is lowered by 10% of the radius, so the oval is 2r wide but only
        // 1.9r tall. Start 180 with sweep 180 runs clockwise from 9 o'clock through 12 to 3, which
        // is the upper half.
        canvas.drawArc(
            centerX - radius, centerY - radius + (radius * 0.1).toInt(), // Move down by 10% of the radius
            centerX + radius, centerY + radius,
            startAngle, sweepAngle, false, trackPaint
        )

        val progressSweepAngle = (progress / maxProgress) * 180f // Calculate sweep based on progress

        // With progress 50 of 100 the sweep is 90, giving 270 degrees: cos is 0 and sin is -1, so
        // the thumb sits straight above the center. Subtracting half the thumb size centers it on
        // that point, and the integer halves drop any odd pixel.
        val thumbAngle = Math.toRadians((180 + progressSweepAngle).toDouble())
        val thumbX = centerX + radius * Math.cos(thumbAngle).toFloat() - thumbWidth / 2
        val thumbY = centerY + radius * Math.sin(thumbAngle).toFloat() - thumbHeight / 2

        // The vector must contain paths named by these two strings; the casts depend on finding
        // them.
        val outerCircle = thumbDrawable?.getTargetByName(context.getString(R.string.outer_circle)) as VectorDrawableCompat.VFullPath
        outerCircle.setFillColor(thumbColor)

        val innerCircle = thumbDrawable?.getTargetByName(context.getString(R.string.inner_circle)) as VectorDrawableCompat.VFullPath
        innerCircle.setFillColor(thumbInnerColor)

        thumbDrawable?.let {
            // Both vertical edges are lowered by half of 15% of the radius, truncated. For radius
            // 255 that is 38 / 2 = 19 px.
            it.setBounds(
                thumbX.toInt(), (thumbY + (radius * 0.15).toInt()/2).toInt(),
                (thumbWidth + thumbX).toInt(), (thumbHeight + thumbY + (radius * 0.15).toInt()/2).toInt()
            )
            it.draw(canvas)
        }
    }

    override fun onTouchEvent(event: android.view.MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {

                // Only the range 0..180 is accepted, which covers touches above the center; other
                // touches go to the default handling below.
                val angle = calculateAngle(event.x, event.y)
                if (angle in 0f..180f) {
                    // Maps 0..180 onto 0..maxProgress. For example, 90 gives half of
                    // maxProgress.
                    progress = (angle / 180f) * maxProgress
                    invalidate()
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    private fun calculateAngle(x: Float, y: Float): Float {
        val dx = x - centerX
        val dy = y - centerY
        // Adding PI shifts atan2's range of -180..180 degrees to 0..360. Left of the center gives
        // about 0, straight above gives 90 and right gives 180.
        val angle = Math.toDegrees(atan2(dy.toDouble(), dx.toDouble()) + Math.PI).toFloat()
        return if (angle < 0) angle + 360 else angle
    }

    private fun getColorFromGradientArc(x: Float, y: Float): Int {
        val dx = x - centerX
        val dy = y - centerY

        // Calculate the angle of the touch point relative to the center of the arc
        var angle = Math.toDegrees(atan2(dy.toDouble(), dx.toDouble())).toFloat()
        if (angle < 0) angle += 360 // Normalize angle to be in range [0, 360)

        // Check if the angle is within the semicircular range (180° to 360°)
        if (angle < 180 || angle > 360) return gradientColors.last() // Outside semicircular range

        // Normalize the angle to the range [0, 1] for interpolation
        val normalizedAngle = (angle - 180) / 180f

        // Interpolate between gradient colors based on the normalized angle
        for (i in 1 until positions.size) {
            // The first stop at or beyond the point is chosen. For example, 0.15 picks i = 2,
            // which blends the moderate and poor colors halfway.
            if (normalizedAngle <= positions[i]) {
                val startColor = gradientColors[i - 1]
                val endColor = gradientColors[i]
                val progress = (normalizedAngle - positions[i - 1]) / (positions[i] - positions[i - 1])
                return interpolateColor(startColor, endColor, progress)
            }
        }

        return gradientColors.last()
    }

    fun interpolateColor(colorStart: Int, colorEnd: Int, ratio: Float): Int {
        val inverseRatio = 1 - ratio
        // Each channel is a linear mix truncated to an int. At ratio 0.25 from alpha 255 to 0, the
        // result is 191.
        val a = (Color.alpha(colorStart) * inverseRatio + Color.alpha(colorEnd) * ratio).toInt()
        val r = (Color.red(colorStart) * inverseRatio + Color.red(colorEnd) * ratio).toInt()
        val g = (Color.green(colorStart) * inverseRatio + Color.green(colorEnd) * ratio).toInt()
        val b = (Color.blue(colorStart) * inverseRatio + Color.blue(colorEnd) * ratio).toInt()
        return Color.argb(a, r, g, b)
    }

    fun setMaxProgress(newMaxProgress: Float) {
        maxProgress = newMaxProgress
        invalidate()
    }

    fun setProgress(newProgress: Float) {
        // coerceIn throws if maxProgress is negative. An existing progress is not clamped again
        // when setMaxProgress runs later.
        progress = newProgress.coerceIn(0f, maxProgress)
        invalidate()
    }

    fun getProgress(): Float {
        return progress
    }

    fun getGradientColorAtProgress(progress: Float, maxProgress: Float, colors: IntArray, positions: FloatArray?): Int {
        // Normalize the progress to a range between 0 and 1
        val ratio = progress / maxProgress

        // Default position if positions array is not provided
        val colorPositions = positions ?: FloatArray(colors.size) { it / (colors.size - 1).toFloat() }

        // Determine the surrounding color stops
        for (i in 0 until colorPositions.size - 1) {
            val startPosition = colorPositions[i]
            val endPosition = colorPositions[i + 1]

            // With those default stops, a ratio of 0.6 falls in segment i = 2, so factor = (0.6 -
            // 0.5) / 0.25 = 0.4.
            if (ratio in startPosition..endPosition) {
                // Interpolate between the start and end colors
                val factor = (ratio - startPosition) / (endPosition - startPosition)
                return interpolateColor(colors[i], colors[i + 1], factor)
            }
        }

        // If progress is outside the range (fallback)
        return when {
            // A ratio below the first stop returns the first color. Any other unmatched ratio,
            // such as one above 1, returns the last color.
            ratio <= colorPositions[0] -> colors[0]
            else -> colors.last()
        }
    }

    /**
     * Needs at least five colors and uses fixed quarter-width segments. For example, 0.6 blends
     * colors[2] toward colors[3] by 0.4, and a fraction above 1 pushes the last blend factor past
     * 1.
     */
    private fun interpolateColor(fraction: Float, colors: IntArray): Int {
        return when {
            fraction <= 0.25f -> ColorUtils.blendARGB(colors[0], colors[1], fraction / 0.25f)
            fraction <= 0.5f  -> ColorUtils.blendARGB(colors[1], colors[2], (fraction - 0.25f) / 0.25f)
            fraction <= 0.75f -> ColorUtils.blendARGB(colors[2], colors[3], (fraction - 0.5f) / 0.25f)
            else             -> ColorUtils.blendARGB(colors[3], colors[4], (fraction - 0.75f) / 0.25f)
        }
    }
 }
