/*
 * Draws six filled circles, one per particle size, each labelled with its size and its value as a
 * whole percent. Each radius grows with one of six fraction properties and is clamped between two
 * dimension resources. The values start from XML attributes read in the constructor and can be
 * changed later through the properties, whose setters call invalidate so onDraw repaints with the
 * new numbers. setup must run before the first draw because onDraw uses both lateinit paints; the
 * constructor calls it after reading the attributes.
 */
package com.app.utils.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.app.R

/**
 * Only the two-argument constructor used for XML inflation exists, so building this view in code
 * needs an AttributeSet.
 */
class BubbleChart : View {

    /**
     * Values are read as fractions: onDraw multiplies by 100 for the label, so 0.25 shows as 25%,
     * and by 300 (200 for the 2.5 size) for the radius.
     */
    var micron_0_3_percentage = 0.0f
        set(value) {
            field = value
            invalidate()
        }
    var micron_0_5_percentage = 0.0f
        set(value) {
            field = value
            invalidate()
        }
    var micron_1_0_percentage = 0.0f
        set(value) {
            field = value
            invalidate()
        }
    var micron_2_5_percentage = 0.0f
        set(value) {
            field = value
            invalidate()
        }
    var micron_5_0_percentage = 0.0f
        set(value) {
            field = value
            invalidate()
        }
    var micron_10_0_percentage = 0.0f
        set(value) {
            field = value
            invalidate()
        }

    private lateinit var paint: Paint
    private lateinit var textPaint: Paint
    /**
     * Kept to resolve the particle colors in onDraw.
     */
    private val mContext: Context


    /**
     * Each assignment below goes through a setter and so calls invalidate; an attribute left out
     * of the XML stays 0, which onDraw draws at the minimum radius.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BubbleChart,
            0, 0
        ).apply {
            try {
                micron_0_3_percentage =
                    getFloat(R.styleable.BubbleChart_percent_0_3, /* default value = */ 0.0f)
                micron_0_5_percentage =
                    getFloat(R.styleable.BubbleChart_percent_0_5, /* default value = */ 0.0f)
                micron_1_0_percentage =
                    getFloat(R.styleable.BubbleChart_percent_1_0, /* default value = */ 0.0f)
                micron_2_5_percentage =
                    getFloat(R.styleable.BubbleChart_percent_2_5, /* default value = */ 0.0f)
                micron_5_0_percentage =
                    getFloat(R.styleable.BubbleChart_percent_5_0, /* default value = */ 0.0f)
                micron_10_0_percentage =
                    getFloat(R.styleable.BubbleChart_percent_10_0, /* default value = */ 0.0f)
            } finally {
                // The typed array is recycled in finally so it is released even if a read throws.
                recycle()
            }
        }
        setup()
    }

    private fun setup() {
        paint = Paint()
        textPaint = Paint()
        // Only textPaint gets a fixed color; the color of paint is set again before each circle in
        // onDraw.
        textPaint.color = Color.WHITE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val minW: Int = paddingLeft + paddingRight + suggestedMinimumWidth
        val w: Int = resolveSizeAndState(minW, widthMeasureSpec, 1)
        // The height floor is the resolved width plus vertical padding, so when the parent leaves
        // the height free the view comes out at least as tall as it is wide.
        val minH: Int = MeasureSpec.getSize(w) + paddingBottom + paddingTop
        val h: Int = resolveSizeAndState(minH, heightMeasureSpec, 0)
        setMeasuredDimension(w, h)

    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        // textScaleFactor makes the text size a third of the radius, textDisplayableLimitFactor
        // turns a fraction into a percent, and scaleFactor turns a fraction into a radius in
        // pixels.
        val textScaleFactor = 3f
        val textDisplayableLimitFactor = 100f
        val scaleFactor = 300f
        paint.color = ContextCompat.getColor(mContext, R.color.particle_count_3_0_micro_meter)
        var x = width / 4f
        var y = height / 5f


        // The 2.5 size uses 200 instead of scaleFactor, so 0.1 gives a radius of 20 px here but 30
        // px for the other sizes, before clamping.
        var r = micron_2_5_percentage * 200
        // The lower bound is checked first, so a zero value is raised to the dp_17 dimension and
        // only larger values are cut to the _55sdp dimension; the same clamp repeats for every
        // circle below.
        if (r < resources.getDimension(R.dimen.dp_17)) {
            r = resources.getDimension(R.dimen.dp_17).toFloat()
        } else if (r > resources.getDimension(com.intuit.sdp.R.dimen._55sdp)) {
            r = resources.getDimension(com.intuit.sdp.R.dimen._55sdp).toFloat()
        }


        c.drawCircle(x, y, r, paint)
        textPaint.textSize = (r / textScaleFactor)
        // The label starts one text size left of the center on the center line, and the percent
        // sits one text size lower; toInt truncates, so 0.129 shows as 12%.
        c.drawText("2.5\u03bcm", (x - textPaint.textSize), y, textPaint)
        c.drawText("${(micron_2_5_percentage * textDisplayableLimitFactor).toInt()}%"
            , (x - textPaint.textSize), (y + textPaint.textSize), textPaint)

        // The 0.5 circle shares the top row with the 2.5 circle, two thirds of the way across.
        x = width * 2 / 3f
        y = height / 5f
        paint.color = ContextCompat.getColor(mContext, R.color.particle_count_0_5_micro_meter)

        r = micron_0_5_percentage * scaleFactor
        if (r < resources.getDimension(R.dimen.dp_17)) {
            r = resources.getDimension(R.dimen.dp_17).toFloat()
        } else if (r > resources.getDimension(com.intuit.sdp.R.dimen._55sdp)) {
            r = resources.getDimension(com.intuit.sdp.R.dimen._55sdp).toFloat()
        }

        c.drawCircle(x, y, r, paint)
        textPaint.textSize = (r / textScaleFactor)
        c.drawText("0.5\u03bcm", (x - textPaint.textSize), y, textPaint)
        c.drawText("${(micron_0_5_percentage * textDisplayableLimitFactor).toInt()}%"
            , (x - textPaint.textSize), (y + textPaint.textSize), textPaint)

        // The 1.0 circle sits at the vertical middle, a third of the way across.
        x = width / 3f
        y = height / 2f
        paint.color = ContextCompat.getColor(mContext, R.color.particle_count_1_0_micro_meter)

        r = micron_1_0_percentage * scaleFactor
        if (r < resources.getDimension(R.dimen.dp_17)) {
            r = resources.getDimension(R.dimen.dp_17).toFloat()
        } else if (r > resources.getDimension(com.intuit.sdp.R.dimen._55sdp)) {
            r = resources.getDimension(com.intuit.sdp.R.dimen._55sdp).toFloat()
        }

        c.drawCircle(x, y, r, paint)
        textPaint.textSize = (r / textScaleFactor)
        c.drawText("1.0\u03bcm", (x - textPaint.textSize), y, textPaint)
        c.drawText("${(micron_1_0_percentage * textDisplayableLimitFactor).toInt()}%"
            , (x - textPaint.textSize), (y + textPaint.textSize), textPaint)


        x = width * 2 / 3f
        // height / 4 * 3.2 is 0.8 of the height, so a 500 px tall view puts this bottom row at y =
        // 400.
        y = height / 4f * 3.2f
        paint.color = ContextCompat.getColor(mContext, R.color.particle_count_10_0_micro_meter)

        r = micron_10_0_percentage * scaleFactor
        if (r < resources.getDimension(R.dimen.dp_17)) {
            r = resources.getDimension(R.dimen.dp_17).toFloat()
        } else if (r > resources.getDimension(com.intuit.sdp.R.dimen._55sdp)) {
            r = resources.getDimension(com.intuit.sdp.R.dimen._55sdp).toFloat()
        }

        c.drawCircle(x, y, r, paint)
        textPaint.textSize = (r / textScaleFactor)
        c.drawText("10\u03bcm", (x - textPaint.textSize), y, textPaint)
        c.drawText("${(micron_10_0_percentage * textDisplayableLimitFactor).toInt()}%"
            , (x - textPaint.textSize), (y + textPaint.textSize), textPaint)


        x = width / 4f
        y = height / 4f * 3.2f
        paint.color = ContextCompat.getColor(mContext, R.color.particle_count_5_0_micro_meter)

        r = micron_5_0_percentage * scaleFactor
        if (r < resources.getDimension(R.dimen.dp_17)) {
            r = resources.getDimension(R.dimen.dp_17).toFloat()
        } else if (r > resources.getDimension(com.intuit.sdp.R.dimen._55sdp)) {
            r = resources.getDimension(com.intuit.sdp.R.dimen._55sdp).toFloat()
        }

        c.drawCircle(x, y, r, paint)
        textPaint.textSize = (r / textScaleFactor)
        c.drawText("5\u03bcm", (x - textPaint.textSize), y, textPaint)
        c.drawText("${(micron_5_0_percentage * textDisplayableLimitFactor).toInt()}%"
            , (x - textPaint.textSize), (y + textPaint.textSize), textPaint)


        // Placed at 0.7 of the width and pushed below the middle by the _10sdp dimension; it is
        // drawn last, so it paints over any circle it overlaps.
        x = width * 2.8f / 4f
        y = height / 2f + resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt()
        paint.color = ContextCompat.getColor(mContext, R.color.particle_count_0_3_micro_meter)

        r = micron_0_3_percentage * scaleFactor
        if (r < resources.getDimension(R.dimen.dp_17)) {
            r = resources.getDimension(R.dimen.dp_17).toFloat()
        } else if (r > resources.getDimension(com.intuit.sdp.R.dimen._55sdp)) {
            r = resources.getDimension(com.intuit.sdp.R.dimen._55sdp).toFloat()
        }

        c.drawCircle(x, y, r, paint)
        textPaint.textSize = (r / textScaleFactor)
        c.drawText("0.3\u03bcm", (x - textPaint.textSize), y, textPaint)
        c.drawText("${(micron_0_3_percentage * textDisplayableLimitFactor).toInt()}%"
            , (x - textPaint.textSize), (y + textPaint.textSize), textPaint)

    }
}
