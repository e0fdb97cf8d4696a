package com.app.home_screen.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * An animation to expand a view.
 * The view's height is set to wrap its content once the animation ends.
 */

class ExpandAnimation(private val v: View, private val targetHeight: Int) : Animation() {
    /**
     * Height grows linearly from 0, e.g. targetHeight 200 at interpolatedTime 0.5 gives 100.
     */
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // On the final frame the height switches to WRAP_CONTENT, so later content changes can
        // resize the view.
        v.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT
        else (targetHeight * interpolatedTime).toInt()
        v.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
