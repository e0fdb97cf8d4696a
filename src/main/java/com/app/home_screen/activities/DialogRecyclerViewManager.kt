/*
 * Lays out the four result lists of the favourites search popup as plain vertical lists that
 * cannot scroll themselves.
 */
package com.app.home_screen.activities

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical scrolling is turned off, so the list never scrolls on its own inside the dialog.
 */
class DialogRecyclerViewManager(activity:FavouritesActivity):LinearLayoutManager(activity)
{
    override fun canScrollVertically():Boolean
    {
        return false
    }
}
