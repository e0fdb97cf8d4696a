package com.app.home_screen.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * An animation to collapse a view.
 * The view is set to GONE once the animation ends.
 */
class CollapseAnimation(private val v: View, private val initialHeight: Int) : Animation() {
    /**
     * Height shrinks linearly from initialHeight to 0, e.g. initialHeight 200 at interpolatedTime
     * 0.25 gives 200 - 50 = 150.
     */
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // On the final frame the view becomes GONE instead of being laid out at height 0.
        if (interpolatedTime == 1f) {
            v.visibility = View.GONE
        } else {
            v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
            v.requestLayout()
        }
    }

    /**
     * Returning true tells the framework this animation resizes the view.
     */
    override fun willChangeBounds(): Boolean = true
}
