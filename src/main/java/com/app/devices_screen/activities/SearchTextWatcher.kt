/*
 * Watches the spotlight search field. Once the trimmed query is long enough, it shows the dropdown
 * and hands a search to the activity's debouncer.
 */
package com.app.devices_screen.activities

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.app.databinding.DialogSearchSpotlightBinding

class SearchTextWatcher(
    private val binding: DialogSearchSpotlightBinding,
    private val activity: DeviceComparisonChartExpandedActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun afterTextChanged(s: Editable?) {
        val searchQuery = s.toString().trim()
        // Trimming comes first, so a query like "  ab " counts as length 2: the dropdown is left
        // as it is and no search starts.
        if (searchQuery.isEmpty()) {
            // Hide the dropdown when the query is empty
            binding.cardSearchDropdown.visibility = View.GONE
        } else if (searchQuery.length >= 3) {
            binding.cardSearchDropdown.visibility = View.VISIBLE
            // The block captures this query, binding and activity, and these are what the search
            // uses whenever the debouncer runs it.
            activity.searchDebouncer.debounce {
                SearchLocationAction(
                    activity,
                    searchQuery,
                    binding
                )
            }
        }
    }
}
