/*
 * Passes a location result's latitude and longitude as strings to the widget receiver's
 * nearest-location lookup.
 */
package com.app.widgets.widget.utils

import android.location.Location

internal suspend fun widgetLocationResult(receiver: WidgetDataReceiver, location: Location) {
    val lat = location.latitude.toString()
    val lng = location.longitude.toString()
    receiver.getNearestLocation(lat, lng)
}
