/*
 * Reloads map data around a camera target, blocking touch and showing progress while the map is
 * cleared and setMapData runs, then restores both and re-clusters.
 */
package com.app.map_screen

import android.view.View
import com.google.android.gms.maps.model.LatLng

suspend fun mapReadyUpdate(mapFragment: MapFragment, cameraPositionTarget: LatLng) {
    mapFragment.mSupportMapFragment.disableTouch()
    mapFragment.binding.llProgress.visibility = View.VISIBLE
    mapFragment.mMap.clear()
    mapFragment.setMapData(cameraPositionTarget, mapFragment.mapVisibleRadius)
    mapFragment.binding.llProgress.visibility = View.GONE
    mapFragment.mSupportMapFragment.enableTouch()
    // Use a smaller clustering distance at low zoom levels
    mapFragment.algorithm.maxDistanceBetweenClusteredItems = if (mapFragment.mMap.cameraPosition.zoom < 5) 10 else 80
    // Re-clusters so the new distance and fresh items apply.
    mapFragment.clusterManager.onCameraIdle()
}
