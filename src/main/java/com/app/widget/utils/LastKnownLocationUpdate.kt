/*
 * Passes the platform Location's latitude and longitude, as strings, to getNearestLocation.
 */
package com.app.widget.utils

import android.location.Location

suspend fun WidgetDataReceiver.updateNearestFromLastKnown(location: Location) {
    getNearestLocation(location.latitude.toString(), location.longitude.toString())
}
