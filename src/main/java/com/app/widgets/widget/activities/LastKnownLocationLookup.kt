/*
 * Passes the stored Location's latitude and longitude, converted to strings, to the setup
 * activity's suspending nearest-location lookup when invoked.
 */
package com.app.widgets.widget.activities

import android.location.Location

class LastKnownLocationLookup(
    private val activity: WidgetsSetupActivity,
    private val location: Location
) {

    suspend operator fun invoke() {
        activity.getNearestLocation(
            lat = location.latitude.toString(),
            lon = location.longitude.toString()
        )
    }
}
