/*
 * Sends a location's latitude and longitude, as strings, to the widget's nearest-location lookup,
 * using the widget's own stored context.
 */
package com.app.widgets.widget_glance

import android.location.Location

internal class LocationResultAction(
    private val widget: AQIWidget,
    private val location: Location
) {

    suspend operator fun invoke() {
        widget.getNearestLocation(
            widget.mContext,
            location.latitude.toString(),
            location.longitude.toString()
        )
    }
}
