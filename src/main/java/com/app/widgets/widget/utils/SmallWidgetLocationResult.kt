/*
 * Passes a location result's latitude and longitude, as strings, to the small widget receiver's
 * nearest-location lookup.
 */
package com.app.widgets.widget.utils

import android.location.Location

internal suspend fun smallWidgetLocationResult(receiver: SmallWidgetDataReceiver, location: Location) {
    val lat = location.latitude.toString()
    val lng = location.longitude.toString()
    receiver.getNearestLocation(lat, lng)
}
