/*
 * Passes a location result's latitude and longitude, as strings, to the medium widget's
 * nearest-location lookup.
 */
package com.app.widget.utils

import android.location.Location

suspend fun MediumWidgetDataReceiver.updateNearestLocationFromResult(location: Location) {
    getNearestLocation(location.latitude.toString(), location.longitude.toString())
}
