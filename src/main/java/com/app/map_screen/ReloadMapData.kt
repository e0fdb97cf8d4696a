/*
 * Shows a progress bar and blocks map touches, clears everything drawn on the map, waits for the
 * suspending load around the current camera target and radius, then hides the bar and restores
 * touch.
 */
package com.app.map_screen

import android.view.View

/**
 * Reloads around the current camera target with touch blocked until setMapData returns.
 */
suspend fun reloadMapData(mapFragment: MapFragment) {
    mapFragment.mSupportMapFragment.disableTouch()
    mapFragment.binding.llProgress.visibility = View.VISIBLE
    mapFragment.mMap.clear()
    mapFragment.setMapData(mapFragment.currentCameraPositionTarget, mapFragment.mapVisibleRadius)
    mapFragment.binding.llProgress.visibility = View.GONE
    mapFragment.mSupportMapFragment.enableTouch()
}
