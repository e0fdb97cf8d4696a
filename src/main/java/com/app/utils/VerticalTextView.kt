/*
 * Overrides measuring and drawing together: onMeasure swaps the specs and the measured sides, and
 * onDraw turns the canvas to match, so the laid-out text fills the swapped box.
 */
package com.app.utils

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view turned a quarter turn anticlockwise, so its text reads from bottom to top, as the
 * label beside a chart's Y axis.
 */
class VerticalTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measured as a horizontal text with the two specs swapped, then the sides are swapped
        // back, so the measured width is the text's height and the measured height its length.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        val textPaint = paint
        // super.onDraw is not called, so the text colour and drawable state are copied onto the
        // paint here before the layout draws with it.
        textPaint.color = currentTextColor
        textPaint.drawableState = drawableState

        canvas.save()
        // Moving the origin to the bottom-left corner and then turning by -90 degrees makes the
        // text's x run up the view and its y run to the right.
        canvas.translate(0f, height.toFloat())
        canvas.rotate(-90f)
        // Applied after the rotation, so the padding offsets follow the text's own axes.
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout.draw(canvas)
        // Restoring undoes the translation and rotation for anything drawn after this view.
        canvas.restore()
    }
}
