/*
 * Applies a chosen big city as the home location: it hides the dialog, saves the city's id and
 * search type through two preference APIs, turns off the desired-location popup, overwrites the
 * stored coordinates with -1.0, then has the home fragment load and scroll to the city's details.
 */
package com.app.home_screen.utils

import android.view.View
import com.app.home_screen.model.Location
import com.app.utils.PreferenceManager
import com.google.android.gms.maps.model.LatLng

/**
 * Launched when choose big city.
 * Gets location details.
 * Sets location args in preferences.
 */

suspend fun selectBigCity(
    fragment: DesiredLocationDialogFragment,
    adapter: DesiredLocationDialogFragment.BigCitiesAdapter,
    bigCity: Location
) {
    fragment.apply {
        binding.progress.visibility = View.VISIBLE
        dismiss()
        PreferenceManager.setStringPref(
            adapter.mContext,
            "locationId",
            bigCity.locationId
        )
        PreferenceManager.setStringPref(
            adapter.mContext,
            "searchType",
            bigCity.searchType
        )
        preferenceManager.setDesiredLocationPopupPref(false)
        // The coordinates become -1.0 both in the fragment and in preferences, so the two stay in
        // step.
        mHomeFragment.currentLatLng = LatLng(-1.0, -1.0)
        preferenceManager.setStringPref("latitude", "-1.0")
        preferenceManager.setStringPref("longitude", "-1.0")
        mHomeFragment.mSearchType = bigCity.searchType
        mHomeFragment.mLocationId = bigCity.locationId
        mHomeFragment.getLocationDetails(bigCity.locationId, bigCity.searchType)
        mHomeFragment.scrollToTop()
    }
}
