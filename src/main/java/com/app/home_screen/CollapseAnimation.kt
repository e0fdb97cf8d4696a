package com.app.home_screen

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Shrinks the view from initialHeight to zero, then removes it from layout.
 */
class CollapseAnimation(private val view: View, private val initialHeight: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // If interpolatedTime is equal to 1, set visibility to GONE to remove the view
        if (interpolatedTime == 1f) {
            view.visibility = View.GONE
        } else {
            // Calculate the new height by reducing the initial height
            val newHeight = initialHeight - (initialHeight * interpolatedTime).toInt()
            view.layoutParams.height = newHeight
            view.requestLayout()
        }
    }

    /**
     * This tells the framework that layout bounds change on every frame.
     */
    override fun willChangeBounds(): Boolean {
        return true
    }
}
