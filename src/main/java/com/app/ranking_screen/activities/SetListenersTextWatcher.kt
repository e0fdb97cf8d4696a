/*
 * Reacts to edits of a text field: once the trimmed text has three or more characters and a
 * location slot in arrayOfLocations is free, it shows the dropdown card and starts searchLocation
 * in the activity's lifecycle scope with the four result RecyclerViews. It reads the activity's
 * arrayOfLocations and binding, and searchJob keeps the running search so that a newer edit can
 * cancel it.
 */
package com.app.ranking_screen.activities

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.app.R
import com.app.utils.Constants

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SetListenersTextWatcher(
    private val activity: RankingComparisonActivity
): TextWatcher {
    /**
     * The most recently launched search, and null until the first launch.
     */
    private var searchJob: Job? = null

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString().trim()

        if (text.isNotEmpty()) {
            if (text.length >= 3) {
                // Every location slot is already taken
                if (activity.arrayOfLocations.none { it == null }) {
                    Constants.showShortToast(activity, activity.getString(R.string.only_3_locations_allowed))
                } else {
                    activity.binding.cardSearchDropdown.visibility = View.VISIBLE
                    // Every qualifying edit cancels the earlier search and launches a new one in
                    // the activity's lifecycle scope, so only the latest text's results are shown.
                    searchJob?.cancel()
                    searchJob = activity.lifecycleScope.launch {
                        activity.searchLocation(
                            text,
                            activity.binding.recyclerCountries,
                            activity.binding.recyclerStates,
                            activity.binding.recyclerCities,
                            activity.binding.recyclerStations
                        )
                    }
                }


            } else {
                // With one or two characters the dropdown is hidden, but empty text leaves its
                // visibility as it was, and neither case cancels a running search.
                activity.binding.cardSearchDropdown.visibility = View.GONE
            }

        }
    }

}
