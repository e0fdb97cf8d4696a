/*
 * Stores the device fix as the current coordinates, clears the search type, then requests the
 * nearest location.
 */
package com.app.home_screen

import android.location.Location
import com.google.android.gms.maps.model.LatLng

suspend fun HomeFragment.setLastKnownLocation(locationData: Location) {
    currentLatLng = LatLng(locationData.latitude, locationData.longitude)
    mSearchType = ""
    getNearestLocation()

}
