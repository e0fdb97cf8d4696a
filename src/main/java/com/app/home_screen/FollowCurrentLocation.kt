package com.app.home_screen

//toggle follow state of the current location
suspend fun HomeFragment.followCurrentLocation() {
    // Delegates directly; the toggle decision lives in followUnfollowCurrentLocation.
    followUnfollowCurrentLocation()
}
