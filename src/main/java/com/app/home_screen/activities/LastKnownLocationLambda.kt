/*
 * Coroutine body that takes a device Location and asks the activity for its nearest location,
 * passing latitude and longitude as strings.
 */
package com.app.home_screen.activities

import android.location.Location
import kotlinx.coroutines.CoroutineScope

class LastKnownLocationLambda(private val activity:FavouritesActivity, private val location: Location):suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope:CoroutineScope)
    {
        activity.getNearestLocation(location.latitude.toString(), location.longitude.toString())
    }
}
