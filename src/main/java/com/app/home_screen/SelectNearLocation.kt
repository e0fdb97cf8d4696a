/*
 * Routes a selected location like a search and also saves its id and type to preferences; latitude
 * and longitude are saved as strings only on the coordinate branch.
 */
package com.app.home_screen

import com.google.android.gms.maps.model.LatLng

//search type & location id
suspend fun HomeFragment.selectNearLocation(searchType: String?, lat: Double, lon: Double, locationId: String?) {
    if (searchType.equals("locationId", true)) {
        currentLatLng = LatLng(lat, lon)
        preferenceManager.setStringPref("latitude", lat.toString())
        preferenceManager.setStringPref("longitude", lon.toString())
        preferenceManager.setStringPref("locationId", locationId)
        preferenceManager.setStringPref("searchType", searchType)
        getNearestLocation()
    } else {
        preferenceManager.setStringPref("locationId", locationId)
        preferenceManager.setStringPref("searchType", searchType)
        // A null id becomes an empty string here, while the raw nullable id is what was saved.
        mLocationId = locationId ?: ""
        getLocationDetails(locationId ?: "", searchType ?: "")
    }
    mSearchType = searchType ?: ""
}
