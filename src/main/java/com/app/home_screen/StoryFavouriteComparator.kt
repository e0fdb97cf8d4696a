/*
 * Stories are ordered by compareValues of preferenceManager.containsKey on each story's id, and
 * both stories must be non-null because !! throws otherwise.
 */
package com.app.home_screen

import com.app.home_screen.model.LocationStory

class StoryFavouriteComparator(private var fragment: HomeFragment) : Comparator<LocationStory?> {
    override fun compare(o1: LocationStory?, o2: LocationStory?): Int {

        return compareValues(fragment.preferenceManager.containsKey(o1!!.id),fragment.preferenceManager.containsKey(o2!!.id))
    }
}
