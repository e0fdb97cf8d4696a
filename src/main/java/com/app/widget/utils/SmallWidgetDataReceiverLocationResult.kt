/*
 * Passes a location result's latitude and longitude, as strings, to the small widget's
 * nearest-location lookup.
 */
package com.app.widget.utils

import android.location.Location

suspend fun SmallWidgetDataReceiver.updateNearestLocationFromResult(location: Location) {
    getNearestLocation(location.latitude.toString(), location.longitude.toString())
}
