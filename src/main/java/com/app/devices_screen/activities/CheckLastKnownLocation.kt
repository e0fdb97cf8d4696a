/*
 * Passes the given location unchanged to getGoogleResultsAndVerifyLocation, suspending until that
 * call returns.
 */
package com.app.devices_screen.activities

import com.google.android.gms.maps.model.LatLng

private suspend fun SetupCommunityMonitorActivity.checkLastKnownLocation(currentLocation: LatLng) {
    getGoogleResultsAndVerifyLocation(currentLocation)
}
