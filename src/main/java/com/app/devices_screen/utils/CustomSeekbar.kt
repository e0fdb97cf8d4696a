package com.app.devices_screen.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar that gives out its thumb, whose bounds tell where the thumb sits on the track.
 */
class CustomSeekbar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {

    /**
     * The thumb drawable; its bounds are set at layout, so they are empty before the first layout.
     */
    val seekbarThumb: Drawable?
        get() = thumb
}
