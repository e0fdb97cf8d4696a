/*
 * Coroutine body that sets up the activity's favourites list and then requests the device's last
 * known location.
 */
package com.app.home_screen.activities

import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.CoroutineScope

class SetupLambda(private val activity:FavouritesActivity):suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope:CoroutineScope)
    {
        // The layout manager is set before setFavouritesList, so the RecyclerView can lay out the
        // items it receives.
        activity.binding.recyclerFavourites.layoutManager=LinearLayoutManager(activity)
        activity.setFavouritesList()

        activity.getLastKnownLocation()
    }
}
