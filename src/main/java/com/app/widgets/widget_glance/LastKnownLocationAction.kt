/*
 * Passes a given location's latitude and longitude, as decimal strings, to the widget's
 * nearest-location lookup, using the supplied context.
 */
package com.app.widgets.widget_glance

import android.content.Context
import android.location.Location

internal class LastKnownLocationAction(
    private val widget: AQIWidget,
    private val context: Context,
    private val location: Location
) {

    suspend operator fun invoke() {
        widget.getNearestLocation(
            context,
            location.latitude.toString(),
            location.longitude.toString()
        )
    }
}
