/*
 * Forwards a requested location as is to getGoogleResultsAndVerifyLocation, suspending until it
 * returns.
 */
package com.app.devices_screen.activities

import com.google.android.gms.maps.model.LatLng

private suspend fun SetupCommunityMonitorActivity.checkRequestedLocation(currentLocation: LatLng) {
    getGoogleResultsAndVerifyLocation(currentLocation)
}
