/*
 * Draws a semicircular gauge: a sweep-gradient arc over the upper half of a circle whose centre
 * sits on the view's bottom edge, plus a two-ring thumb placed along the arc by an AQI value.
 * onMeasure derives radius and thumbDiameter from sizeWidth times percentOfScreenWidth, and onDraw
 * reads those fields, so a measure pass has to come before drawing. setAqi and setAqiUnit store
 * state and invalidate. drawThumb maps the value to an angle on a scale chosen by the unit, and
 * getColorFromGradientArc samples the arc colour at that point so the thumb's outer ring matches
 * the arc beneath it.
 */
package com.app.widgets.widget_glance.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.app.R

class WidgetCircularSeekbar constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    /**
     * Base width in pixels that onMeasure multiplies by percentOfScreenWidth; at the default 0 the
     * view measures to zero width. Setting it calls requestLayout, so measurement runs again.
     */
    var sizeWidth: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }

    var sizeHeight: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Starts negative before any setAqi call; drawThumb lifts anything below 10 up to 10, so the
     * thumb is still drawn near the arc's left end.
     */
    private var aqiValue: Double = -1.0
    /**
     * Compared case-insensitively with R.string.aqi and R.string.aqi_us to choose the scale; an
     * empty or unmatched unit keeps the 500 scale.
     */
    private var aqiUnit: String = ""

    var percentOfScreenWidth: Float = 0.2f
        set(value) {
            field = value
            requestLayout()
        }

    var percentOfScreenHeight: Float = 0.2f
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Butt caps keep the arc ends flat on the horizontal diameter; onDraw attaches the shader on
     * every draw.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.BUTT
    }
    private val outerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = android.graphics.Color.BLACK
    }
    private val innerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = android.graphics.Color.WHITE
    }

    /**
     * Starting values; onMeasure replaces both of them.
     */
    private var thumbDiameter: Float = 15f
    private var radius: Float = 200f
    private val rectF = RectF()
    private val gradientColors = intArrayOf(
        ContextCompat.getColor(context, R.color.aqi_good),
        ContextCompat.getColor(context, R.color.aqi_moderate),
        ContextCompat.getColor(context, R.color.aqi_poor),
        ContextCompat.getColor(context, R.color.aqi_unhealthy),
        ContextCompat.getColor(context, R.color.aqi_severe),
        ContextCompat.getColor(context, R.color.aqi_hazardous),
        android.graphics.Color.TRANSPARENT
    )
    /**
     * After the 180° rotation in onDraw, stops 0 to 0.5 span the drawn upper half from left to
     * right, six AQI colours 0.1 apart; 0.5 to 1 fades to transparent across the lower half, which
     * is never drawn.
     */
    private val positions = floatArrayOf(0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 1f)
    private val sweepGradientMatrix = Matrix()

    /**
     * Reads both percentages from XML, defaulting to 0.2, and recycles the TypedArray in finally
     * even if a read throws.
     */
    init {
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                it,
                R.styleable.WidgetCircularSeekbar,
                0, 0
            ).apply {
                try {
                    percentOfScreenWidth = getFloat(
                        R.styleable.WidgetCircularSeekbar_percentOfScreenWidgetCircularSeekbarWidth,
                        0.2f
                    )
                    percentOfScreenHeight = getFloat(
                        R.styleable.WidgetCircularSeekbar_percentOfScreenWidgetCircularSeekbarHeight,
                        0.2f
                    )
                } finally {
                    recycle()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The centre sits on the bottom edge, so only the upper half of the circle falls inside
        // the view.
        val cX = width / 2f
        val cY = height.toFloat()

        rectF.set(
            cX - radius,
            cY - radius,
            cX + radius,
            cY + radius
        )

        // A stroke of about 0.55 × thumbDiameter is narrower than the thumb, so the thumb overlaps
        // both edges of the arc.
        paint.strokeWidth = thumbDiameter * 0.548f

        val sweepGradient = SweepGradient(rectF.centerX(), rectF.centerY(), gradientColors, positions)
        sweepGradientMatrix.apply {
            // A SweepGradient starts at 3 o'clock; turning it 180° about the centre moves stop 0
            // to 9 o'clock, where the arc begins.
            setRotate(180f, rectF.centerX(), rectF.centerY())
        }
        sweepGradient.setLocalMatrix(sweepGradientMatrix)
        paint.shader = sweepGradient

        // Sweeps 180° clockwise from 180°, that is from the left end over the top to the right
        // end.
        canvas.drawArc(rectF, 180f, 180f, false, paint)

        drawThumb(cX, cY, canvas)
    }

    private fun drawThumb(cX: Float, cY: Float, canvas: Canvas) {

        // Maps the value onto 180°–360°. Example: 250 on the 500 scale gives 270°, so cos is 0 and
        // sin is −1, and the thumb sits at (cX, cY − radius), the top of the arc.
        var maxAQI = 500
        var progressAqi = aqiValue
        if(aqiValue < 10){
            progressAqi = 10.0
        }
        if(aqiValue > 490){
            progressAqi = 490.0
        }
        // R.string.aqi keeps the 500 scale with a 10–490 range; R.string.aqi_us uses 350 with a
        // 10–340 range, so 400 US maps to 340/350 × 180 + 180 ≈ 354.9°.
        if (aqiUnit.isNotEmpty()){
            when {
                context.getString(R.string.aqi).equals(aqiUnit, ignoreCase = true) -> maxAQI = 500
                context.getString(R.string.aqi_us).equals(aqiUnit, ignoreCase = true) -> maxAQI = 350
            }

            // Keep the thumb inside the arc for the unit's scale
            when {
                context.getString(R.string.aqi).equals(aqiUnit, ignoreCase = true) -> {
                    if(aqiValue < 10){
                        progressAqi = 10.0
                    }
                    if(aqiValue > 490){
                        progressAqi = 490.0
                    }
                }

                context.getString(R.string.aqi_us).equals(aqiUnit, ignoreCase = true) -> {
                    if(aqiValue < 10){
                        progressAqi = 10.0
                    }
                    if(aqiValue > 340){
                        progressAqi = 340.0
                    }
                }
            }
        }

        val progressAngle = 180 + (progressAqi.toFloat() / maxAQI) * 180

        val thumbX =
            cX + radius * Math.cos(Math.toRadians(progressAngle.toDouble())).toFloat()
        val thumbY =
            cY + radius * Math.sin(Math.toRadians(progressAngle.toDouble())).toFloat()

        // Keeps y at 0 or more, because Bitmap.getPixel rejects negative coordinates.
        val adjustedThumbY = thumbY.coerceAtLeast(0f)

        outerCirclePaint.color = getColorFromGradientArc(thumbX, adjustedThumbY)
        canvas.drawCircle(thumbX, adjustedThumbY, thumbDiameter * 0.5f, outerCirclePaint)

        canvas.drawCircle(
            thumbX,
            adjustedThumbY,
            thumbDiameter * 0.6f / 2,
            innerCirclePaint
        )
    }

    // Renders the arc off-screen and samples the gradient colour under the thumb
    private fun getColorFromGradientArc(x: Float, y: Float): Int {
        // Allocates a bitmap the size of the view on every draw and paints the arc with the same
        // shaded paint. The thumb centre lies on the stroke's centre line, so the sampled pixel
        // carries gradient colour.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val tempCanvas = Canvas(bitmap)
        tempCanvas.drawArc(rectF, 180f, 180f, false, paint)

        return bitmap.getPixel(x.toInt(), y.toInt())
    }

    fun setAqi(value: Double) {
        // While the stored value is still negative, the new value is stored as given; after that,
        // each new value is clamped to 0–500.
        aqiValue = if (aqiValue >= 0)
            value.coerceIn(0.0, 500.0)
        else
            value
        invalidate()
    }

    fun setAqiUnit(value: String) {
        aqiUnit = value
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: sizeWidth 1000 at 0.2 gives idealWidth 200 and radius 100. The first height is
        // 100 + 15/2 = 107.5, because it uses thumbDiameter before it is reassigned. thumbDiameter
        // then becomes 20 and radius 90, for a measured size of 220 × 107.
        val idealWidth = (sizeWidth * percentOfScreenWidth).toInt()
        radius = idealWidth / 2f
        val idealHeight = radius + thumbDiameter / 2f
        thumbDiameter = radius * 0.2f
        radius -= thumbDiameter / 2f

        val totalWidth = idealWidth + thumbDiameter
        setMeasuredDimension(totalWidth.toInt(), idealHeight.toInt())
    }


}
