/*
 * Filters the favourites list as the user types in the main search field. The filter receives the
 * trimmed text.
 */
package com.app.home_screen.activities

import android.text.Editable
import android.text.TextWatcher

import com.app.home_screen.adapters.FavouriteLocationsAdapter

class SearchTextWatcher(private val activity:FavouritesActivity):TextWatcher
{
    override fun beforeTextChanged(text:CharSequence?, start:Int, count:Int, after:Int)
    {
    }

    override fun onTextChanged(text:CharSequence?, start:Int, before:Int, count:Int)
    {
    }

    override fun afterTextChanged(s:Editable?)
    {
        // The favourites RecyclerView must already have a FavouriteLocationsAdapter set before any
        // text changes, because the cast fails otherwise.
        val adapter=(activity.binding.recyclerFavourites.adapter as FavouriteLocationsAdapter)

        // Null or empty text sends "" to the filter. Text made only of spaces also trims to "".
        if(s.isNullOrEmpty())
            adapter.filter.filter("")
        else
            adapter.filter.filter(s.toString().trim())
    }
}
