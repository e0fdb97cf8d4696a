/*
 * Starts a coroutine that runs the activity's searchLocation with the query text and the dialog's
 * four result lists, and returns without waiting for the search.
 */
package com.app.devices_screen.activities

import androidx.lifecycle.lifecycleScope
import com.app.databinding.DialogSearchSpotlightBinding
import kotlinx.coroutines.launch

fun SearchLocationAction(
    activity: DeviceComparisonChartExpandedActivity,
    searchText: String,
    bindingDialog: DialogSearchSpotlightBinding
) {
    // lifecycleScope cancels this coroutine when the activity is destroyed.
    activity.lifecycleScope.launch {
        activity.searchLocation(
            searchText,
            bindingDialog.recyclerCountries,
            bindingDialog.recyclerStates,
            bindingDialog.recyclerCities,
            bindingDialog.recyclerStations
        )
    }
}
