/*
 * Passes a last-known location's coordinates, as strings, to the medium widget receiver's
 * nearest-location lookup.
 */
package com.app.widgets.widget.utils

import android.location.Location

internal suspend fun mediumWidgetLastKnownLocation(receiver: MediumWidgetDataReceiver, location: Location) {
    val lat = location.latitude.toString()
    val lng = location.longitude.toString()
    receiver.getNearestLocation(lat, lng)
}
