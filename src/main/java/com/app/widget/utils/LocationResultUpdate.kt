/*
 * Converts the location's latitude and longitude to strings and suspends on getNearestLocation.
 */
package com.app.widget.utils

import android.location.Location

suspend fun WidgetDataReceiver.updateNearestFromLocationResult(location: Location) {
    getNearestLocation(location.latitude.toString(), location.longitude.toString())
}
