package com.app.utils

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import com.google.android.material.progressindicator.CircularProgressIndicator

class CustomCircularProgressIndicator : CircularProgressIndicator {
    constructor(context: Context) : this(context, null)


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    var sweepStartAngle: Float = 180f // Custom starting angle

    override fun draw(canvas: Canvas) {

        // Saved before rotating so the matching restore undoes the rotation for anything drawn on
        // this canvas afterwards.
        canvas.save()

        // Rotates about the view centre so the arc starts at sweepStartAngle degrees clockwise
        // from where the indicator draws it unrotated; 180 turns it half a turn.
        canvas.rotate(sweepStartAngle, (width / 2).toFloat(), (height / 2).toFloat())

        // Call the superclass method to draw the progress indicator
        super.draw(canvas)

        // Restore the canvas to its original state
        canvas.restore()
    }
}
