package com.app.home_screen

import android.location.Location

import com.google.android.gms.maps.model.LatLng

//update current location and load the nearest one
suspend fun HomeFragment.updateCurrentLocation(location: Location) {
    // A new device fix always clears the search type, so later logic treats it as a location-based
    // lookup rather than a chosen search.
    currentLatLng = LatLng(location.latitude, location.longitude)
    mSearchType = ""
    getNearestLocation()
}
