/*
 * Custom view that layers a looping Lottie animation between two static icons: a check icon at the
 * top-left corner and a dot icon centred horizontally at the top, with a grey line leading toward
 * the dot. The animation loads asynchronously from R.raw.progress in init, so the layout values
 * derived from its intrinsic height only become meaningful once the composition arrives. While the
 * animation runs, onDraw invalidates itself on every pass, which keeps the frames advancing.
 */
package com.app.devices_screen.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.app.R

class LottieCanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val lottieDrawable = LottieDrawable()
    private lateinit var checkDrawable: Drawable
    /**
     * Public and reassignable: init replaces the initializer's value with a fresh copy of the same
     * resource, and onDraw reads its current intrinsic size on every frame.
     */
    var checkDrawableWifi: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_ble_progress_dot)!!

    private val baseline1Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.secondary_text)
    }
    init {
        val result = LottieCompositionFactory.fromRawRes(context, R.raw.progress)
        // The listener runs once the composition is ready; invalidate schedules a first frame so
        // the animation appears without waiting for an unrelated redraw.
        result.addListener { composition ->
            lottieDrawable.composition = composition
            lottieDrawable.repeatCount = LottieDrawable.INFINITE
            lottieDrawable.playAnimation()
            invalidate()
        }
        checkDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check_plan_comparison)!!
        checkDrawableWifi = ContextCompat.getDrawable(context, R.drawable.ic_ble_progress_dot)!!
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        baseline1Paint.strokeWidth = lottieDrawable.intrinsicHeight/2f

        // Horizontal line at one third of the animation height, running from half a dot-width left
        // of centre to the centre; with a width of 300 and a 20-pixel dot it runs from 140 to 150.
        canvas.drawLine((width/2f)-checkDrawableWifi.intrinsicWidth/2, lottieDrawable.intrinsicHeight/3f, width/2f, lottieDrawable.intrinsicHeight/3f, baseline1Paint)


        // Define the bounds for the Lottie animation
        val lottieLeft = checkDrawable.intrinsicWidth
        // The animation spans from the right edge of the check icon to the horizontal centre, and
        // vertically from one third to five sixths of its intrinsic height; with integer division,
        // a height of 60 gives a top of 20 and a bottom of 50.
        val lottieTop = lottieDrawable.intrinsicHeight/3
        val lottieRight = width/2
        val lottieBottom = (lottieDrawable.intrinsicHeight/3) + (lottieDrawable.intrinsicHeight/2)

        lottieDrawable.setBounds(lottieLeft, lottieTop, lottieRight, lottieBottom)
        lottieDrawable.draw(canvas)



        // Define the bounds for the check drawable
        var checkLeft = 0
        var checkTop = 0
        var checkRight = checkLeft + checkDrawable.intrinsicWidth
        var checkBottom = checkTop + checkDrawable.intrinsicHeight

        checkDrawable.setBounds(checkLeft, checkTop, checkRight, checkBottom)
        checkDrawable.draw(canvas)
          // Define the bounds for the wifi drawable
           checkLeft = width/2-checkDrawableWifi.intrinsicWidth/2
           checkTop = 0
           checkRight = width/2-checkDrawableWifi.intrinsicWidth/2+checkDrawableWifi.intrinsicWidth
           checkBottom = checkDrawableWifi.intrinsicHeight

        // The bounds computed above centre the dot icon horizontally at the top edge; a width of
        // 300 and a 20-pixel icon give a left of 140 and a right of 160.
        checkDrawableWifi.setBounds(checkLeft, checkTop, checkRight, checkBottom)
        checkDrawableWifi.draw(canvas)


        // If the Lottie animation is running, invalidate the view to keep it animating
        if (lottieDrawable.isAnimating) {
            // Requesting another draw on each frame while animating keeps the Lottie frames
            // advancing; once it stops, the view redraws only when something else invalidates it.
            invalidate()
        }
    }


}
