/*
 * Wraps the map's view in a frame layout that checks a fragment-level flag on every touch, so
 * callers can switch map gestures off and on around a reload.
 */
package com.app.map_screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.SupportMapFragment

/**
 * The map of the Map tab. Touches on the map can be switched off while its markers are reloaded,
 * so the camera does not move under a reload.
 */
class TouchableSupportMapFragment : SupportMapFragment() {

    /**
     * Starts true, so a new map responds to touch; nothing resets it, so each disableTouch must be
     * matched by an enableTouch.
     */
    private var isTouchEnabled = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mapView = super.onCreateView(inflater, container, savedInstanceState)
        // The wrapper becomes the fragment's root view, so every touch reaches the map only
        // through its dispatchTouchEvent.
        val touchWrapper = TouchWrapper(requireContext())
        touchWrapper.addView(mapView)
        return touchWrapper
    }

    fun disableTouch() {
        isTouchEnabled = false
    }

    fun enableTouch() {
        isTouchEnabled = true
    }

    // Swallows every touch while touch is disabled
    private inner class TouchWrapper(context: Context) : FrameLayout(context) {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            // Returning true marks the event as handled, so the map view inside never receives it.
            return if (isTouchEnabled) super.dispatchTouchEvent(event) else true
        }
    }
}
