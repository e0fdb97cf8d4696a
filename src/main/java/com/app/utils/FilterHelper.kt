/*
 * Wraps the AndroidX compat colour filter factory behind a small Mode enum, so callers choose a
 * blend mode without handling BlendModeCompat themselves.
 */
package com.app.utils

import android.graphics.drawable.Drawable
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

/**
 * Tints drawables with a colour filter through the compat blend modes, so one call works on every
 * API level.
 */
object FilterHelper {

    /**
     * Lists the modes callers may pass; each entry carries the compat blend mode handed to the
     * factory, and only SRC_IN exists.
     */
    enum class Mode(val blendMode: BlendModeCompat) {
        SRC_IN(BlendModeCompat.SRC_IN)
    }

    /**
     * With SRC_IN the drawable keeps its shape and takes the colour; colour 0 makes it fully
     * transparent. A null drawable is left as it is.
     */
    fun setColorFilter(drawable: Drawable?, color: Int, mode: Mode) {
        drawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, mode.blendMode)
    }
}
