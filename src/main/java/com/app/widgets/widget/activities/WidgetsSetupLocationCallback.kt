/*
 * Handles a fused location update by launching the activity's nearest-location lookup with the
 * last fix's coordinates, then unregisters itself from the activity's fused location client.
 */
package com.app.widgets.widget.activities

import androidx.lifecycle.lifecycleScope

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

import kotlinx.coroutines.launch

class WidgetsSetupLocationCallback(
    private val activity: WidgetsSetupActivity
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        val location = locationResult.lastLocation
        // A null last location skips the lookup, but the callback is still removed below.
        location?.let {
            // The lookup suspends, so it runs in the activity's lifecycle scope and is cancelled
            // along with it.
            activity.lifecycleScope.launch {
                activity.getNearestLocation(
                    lat = it.latitude.toString(),
                    lon = it.longitude.toString()
                )
            }
        }
        // Only a single location fix is needed.
        activity.fusedLocationClient.removeLocationUpdates(this)
    }

}
