/*
 * Passes the device, parameter and location straight to the activity's getNearestLocation, and
 * being private it can only be called within this file.
 */
package com.app.devices_screen.activities

import android.location.Location
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter

private suspend fun requestNearestLocation(activity: ParameterDetailsActivity, device : Device, parameter : Parameter, location: Location) {
    activity.getNearestLocation(device, parameter, location)
}
