/*
 * Watches the search field in the search dialog and shows or hides the results dropdown as the
 * text changes. Once the trimmed text has at least three characters, it hands the query to the
 * activity's search debouncer, which launches the activity's location search. That search fills
 * the countries, states, cities and stations lists in the dialog.
 */
package com.app.home_screen.activities

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.app.databinding.DialogSearchSpotlightFavouritesBinding

import kotlinx.coroutines.launch

import androidx.lifecycle.lifecycleScope

class DialogSearchTextWatcher(private val bindingDialog:DialogSearchSpotlightFavouritesBinding, private val activity:FavouritesActivity):TextWatcher
{
    override fun beforeTextChanged(text:CharSequence?, start:Int, count:Int, after:Int)
    {
    }

    override fun onTextChanged(text:CharSequence?, start:Int, before:Int, count:Int)
    {
    }

    override fun afterTextChanged(s:Editable?)
    {
        val searchText=s.toString().trim()

        // Text that is empty after trimming hides the dropdown. For example, "   " trims to "" and
        // hides it, while "ab" matches neither branch and leaves the dropdown as it was.
        if(searchText.isEmpty())
            bindingDialog.cardSearchDropdown.visibility=View.GONE
        else if(searchText.length>=3)
        {
            bindingDialog.cardSearchDropdown.visibility=View.VISIBLE

            // The search runs in the activity's lifecycleScope, so it is cancelled when the
            // activity is destroyed.
            activity.searchDebouncer.debounce()
            {
                activity.lifecycleScope.launch()
                {
                    activity.searchLocation(searchText, bindingDialog.recyclerCountries, bindingDialog.recyclerStates, bindingDialog.recyclerCities, bindingDialog.recyclerStations)
                }
            }
        }
    }
}
