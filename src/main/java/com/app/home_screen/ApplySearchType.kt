/*
 * Routes a search to a coordinate-based nearest lookup or an id-based details lookup, then stores
 * its type.
 */
package com.app.home_screen

import com.google.android.gms.maps.model.LatLng

//search type
suspend fun HomeFragment.applySearchType(searchType: String?, latitude: Double, longitude: Double, locationId: String?) {
    // Case-insensitive; a null searchType goes to the else branch.
    if (searchType.equals("locationId", true)) {
        currentLatLng = LatLng(latitude, longitude)
        getNearestLocation()
    } else {
        mLocationId = locationId ?: ""
        getLocationDetails(locationId ?: "", searchType ?: "")
    }
    mSearchType = searchType ?: ""
}
