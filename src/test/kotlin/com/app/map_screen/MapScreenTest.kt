/*
 * Drives the Map tab against the server that TabTestSupport starts. The test calls onMapReady
 * itself with a FakeGoogleMap, then reads back the markers, info windows and camera target that
 * the fragment set on it. Station names come from the Location tags on the markers, and a city is
 * found through the binding's search field and dropdown. The last part rewrites the stored
 * coordinates to -1, then checks where locate-me and a fresh Map tab put the camera.
 */
package com.app.map_screen

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.home_screen.HomeFragment
import com.app.home_screen.model.Location
import com.app.ranking_screen.TabTestSupport
import com.app.ranking_screen.TabTestSupport.openTab
import com.app.ranking_screen.TabTestSupport.rows
import com.app.ranking_screen.TabTestSupport.shownTexts
import com.app.ranking_screen.TabTestSupport.waitFor
import com.app.stubserver.StubServer
import com.app.utils.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Map tab. The map itself is Google's renderer, which these machines lack: the test hands the
 * fragment a map through the callback it registers and plays the renderer's part (camera at rest).
 */
@RunWith(RobolectricTestRunner::class)
class MapScreenTest {

    private lateinit var server: StubServer

    @Before
    fun laterRunInPune() {
        server = TabTestSupport.startServer()
        TabTestSupport.laterRunInPune()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Markers without a Location tag are dropped, and sorting makes the check independent of the
     * order in which the fragment adds markers.
     */
    private fun stationsShown(map: FakeGoogleMap): List<String> =
        map.shownMarkers.mapNotNull { (it.tag as Location?)?.location }.sorted()

    @Test
    fun mapShowsTheStationsAroundTheUserAndFindsAnotherCity() {
        val main = openTab(R.id.mapFragment, "map")
        val fragment = main.supportFragmentManager.findFragmentByTag("map") as MapFragment
        val map = FakeGoogleMap()

        fragment.onMapReady(map.map)

        // 18.52 is the latitude that laterRunInPune stored, so the first camera move goes to the
        // saved place.
        assertEquals(18.52, map.camera.target.latitude, 0.001)
        waitFor("the stations of Pune") { stationsShown(map) == listOf("Kothrud", "Shivaji Nagar") }
        val shivajiNagar = map.shownMarkers.first { (it.tag as Location).location == "Shivaji Nagar" }
        val window = map.infoWindow(shivajiNagar)!!
        assertTrue(shownTexts(window).contains("Shivaji Nagar, Pune, Maharashtra, India"))

        fragment.binding.edtSearch.setText("Mumbai")
        val cities = fragment.binding.recyclerCities
        waitFor("the cities found") { fragment.binding.cardSearchDropdown.visibility == View.VISIBLE && cities.adapter?.itemCount == 1 }
        rows(cities)[0].findViewById<View>(R.id.cl_container).performClick()

        // 19.06 is the latitude of Bandra, Mumbai's only station, so picking the city moves the
        // camera onto it and closes the dropdown.
        assertEquals(19.06, map.camera.target.latitude, 0.001)
        assertEquals(View.GONE, fragment.binding.cardSearchDropdown.visibility)
        waitFor("the station of Mumbai") { stationsShown(map) == listOf("Bandra") }

        // Pune picked as a city stores the -1 marker: "locate me" and the map of a later start go to
        // the city the home tab shows (the mean of its stations)
        waitFor("the home place") { (main.supportFragmentManager.findFragmentByTag("home") as HomeFragment).mCurrentLocation }
        PreferenceManager(TabTestSupport.context).setStringPref("latitude", "-1.0")
        PreferenceManager(TabTestSupport.context).setStringPref("longitude", "-1.0")
        fragment.binding.cardLocateMe.performClick()
        // 18.515 is the mean of Pune's station latitudes 18.53 and 18.50. The fresh tab below also
        // gets longitude 73.83, the mean of 73.85 and 73.81.
        assertEquals(18.515, map.camera.target.latitude, 0.001)
        // A second MainActivity with a new map shows that the -1 preferences also steer the first
        // camera move of a later start.
        val later = openTab(R.id.mapFragment, "map").supportFragmentManager.findFragmentByTag("map") as MapFragment
        val laterMap = FakeGoogleMap()
        later.onMapReady(laterMap.map)
        assertEquals(18.515, laterMap.camera.target.latitude, 0.001)
        assertEquals(73.83, laterMap.camera.target.longitude, 0.001)
    }
}
