package com.app.home_screen.activities

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Same as DialogRecyclerViewManager1: vertical scrolling is always off for this list.
 */
class DialogRecyclerViewManager3(activity:FavouritesActivity):LinearLayoutManager(activity)
{
    override fun canScrollVertically():Boolean
    {
        return false
    }
}
