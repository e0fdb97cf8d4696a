/*
 * Checks which stations the map fragment loads for each camera position and value mode, with a
 * FakeGoogleMap as its map. Before each test the server is started, TabTestSupport.laterRunInPune
 * is called, the map tab is opened and the map handed to onMapReady, and setup then waits for the
 * two Pune stations. Tests move the camera or click the AQI and PM2.5 tabs, and read the values
 * back from the fragment's cluster manager.
 */
package com.app.map_screen

import com.app.R
import com.app.home_screen.model.Location
import com.app.ranking_screen.TabTestSupport
import com.app.ranking_screen.TabTestSupport.openTab
import com.app.ranking_screen.TabTestSupport.waitFor
import com.app.stubserver.StubServer
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** What the map loads where: nearby stations, every station when zoomed out, AQI or PM2.5. */
@RunWith(RobolectricTestRunner::class)
class MapRulesTest {

    private lateinit var server: StubServer
    private lateinit var fragment: MapFragment
    private lateinit var map: FakeGoogleMap

    @Before
    fun mapOfPune() {
        server = TabTestSupport.startServer()
        TabTestSupport.laterRunInPune()
        val main = openTab(R.id.mapFragment, "map")
        fragment = main.supportFragmentManager.findFragmentByTag("map") as MapFragment
        map = FakeGoogleMap()
        // No renderer calls onMapReady here, so the test calls it itself before waiting for the
        // first load.
        fragment.onMapReady(map.map)
        waitFor("the stations of Pune") { stationValues().size == 2 }
    }

    @After
    fun stopServer() {
        // aFailedLoadSaysSo has stopped it already
        runCatching { server.stop() }
    }

    // The value each station's marker stands for, by station name
    private fun stationValues(): Map<String, Double> =
        fragment.clusterManager.algorithm.items.associate { it.location.location to it.value }

    @Test
    fun nearbyStationsCarryTheirAqi() {
        assertEquals(mapOf("Shivaji Nagar" to 87.0, "Kothrud" to 120.0), stationValues())
        // In AQI mode every item is flagged isAQI; PM2.5 mode clears the flag below.
        assertTrue(fragment.clusterManager.algorithm.items.all { it.isAQI })
    }

    @Test
    fun pm25ReloadsTheStationsWithTheirPm25() {
        fragment.binding.txtPm25.performClick()

        waitFor("the PM2.5 values") { stationValues() == mapOf("Shivaji Nagar" to 28.0, "Kothrud" to 45.0) }
        assertTrue(fragment.binding.txtPm25.isSelected)
        assertTrue(fragment.clusterManager.algorithm.items.none { it.isAQI })

        fragment.binding.txtAqi.performClick()
        waitFor("the AQI values") { stationValues() == mapOf("Shivaji Nagar" to 87.0, "Kothrud" to 120.0) }
    }

    @Test
    fun farFromAnyStationTheMapIsEmptyUnlessZoomedOut() {
        // Over the Atlantic, zoomed in: no station lies within the visible map
        map.userMoves(LatLng(0.0, -30.0), 8f)
        // At zoom 8 the visible region around (0, -30) spans only about ±0.70 degrees of longitude
        // and ±0.35 of latitude.
        waitFor("no station") { stationValues().isEmpty() }

        // Zoomed out below 5, every station is loaded, wherever it is
        map.userMoves(LatLng(0.0, -30.0), 3f)
        // Below zoom 5 all five stations load, and the clustering distance drops to 10.
        waitFor("every station") { stationValues().size == 5 }
        assertEquals(10, fragment.algorithm.maxDistanceBetweenClusteredItems)

        map.userMoves(LatLng(18.52, 73.85), 10f)
        waitFor("the stations of Pune") { stationValues().size == 2 }
        // Zoomed back in, the clustering distance is 80 again.
        assertEquals(80, fragment.algorithm.maxDistanceBetweenClusteredItems)
    }

    @Test
    fun aFailedLoadSaysSo() {
        // Stopping the server first makes the load that follows the move fail.
        server.stop()
        map.userMoves(LatLng(19.06, 72.84), 10f)

        // The home tab behind the map has calls of its own fail meanwhile, with toasts of their own
        waitFor("the message") { ShadowToast.showedToast(fragment.getString(R.string.could_not_get_data)) }
    }
}
