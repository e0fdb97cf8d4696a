/*
 * Rectangle drawable with a left-to-right gradient of the given colors and a 10-pixel corner
 * radius.
 */
package com.app.devices_screen.utils

import android.graphics.drawable.GradientDrawable

class CustomGradientDrawable(colors: IntArray) :
    GradientDrawable(Orientation.LEFT_RIGHT, colors) {
    init {
        this.shape = RECTANGLE
        this.cornerRadius = 10F
    }
}
