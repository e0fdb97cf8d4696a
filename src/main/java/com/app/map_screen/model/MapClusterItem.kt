/*
 * Adapts a Location, its reading value and an AQI flag into a ClusterItem for map clustering.
 */
package com.app.map_screen.model

import com.app.home_screen.model.Location
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class MapClusterItem(
    val location: Location,
    val isAQI: Boolean,
    val value: Double
) : ClusterItem {

    /**
     * Converts lat and long to Double and builds a new LatLng on each call.
     */
    override fun getPosition(): LatLng = LatLng(location.lat.toDouble(), location.long.toDouble())

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

}
