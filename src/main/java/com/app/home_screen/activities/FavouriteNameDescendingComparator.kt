/*
 * Sorts favourite locations by name from Z to A, the reverse of the ascending comparator.
 */
package com.app.home_screen.activities

import com.app.home_screen.model.FavouriteLocation

import java.util.Comparator

import kotlin.comparisons.compareValues

class FavouriteNameDescendingComparator:Comparator<FavouriteLocation>
{
    override fun compare(a: FavouriteLocation, b: FavouriteLocation):Int
    {
        // Swapping the arguments reverses the order, so a null name comes last.
        return compareValues(b.locationName, a.locationName)
    }
}
