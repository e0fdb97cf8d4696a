/*
 * Sorts favourite locations by name from A to Z, for use with sortedWith or Collections.sort.
 */
package com.app.home_screen.activities

import com.app.home_screen.model.FavouriteLocation

import java.util.Comparator

import kotlin.comparisons.compareValues

class FavouriteNameAscendingComparator:Comparator<FavouriteLocation>
{
    override fun compare(a: FavouriteLocation, b: FavouriteLocation):Int
    {
        // compareValues puts a null name before any non-null name.
        return compareValues(a.locationName, b.locationName)
    }
}
