/*
 * Tests following a location from the Home tab and unfollowing it from the favourites screen.
 * Before each test it starts a StubServer whose data includes a user, chooses a station and logs
 * in. Follow state is checked two ways: in the server's stored favourites, and in the Home
 * fragment after the location is loaded again by id and by position. The favourites screen's back
 * button must return RESULT_OK with flags saying the user went back after changing a follow.
 */
package com.app.home_screen

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.app.R
import com.app.home_screen.HomeTestSupport.chooseStation
import com.app.home_screen.HomeTestSupport.logIn
import com.app.home_screen.HomeTestSupport.openHomeTab
import com.app.home_screen.HomeTestSupport.waitFor
import com.app.home_screen.activities.FavouritesActivity
import com.app.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Following the shown location from the Home tab, and the favourites list. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {

    private lateinit var server: StubServer
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = HomeTestSupport.startServer(HomeTestSupport.cityData(extra = HomeTestSupport.USER_DATA))
        chooseStation(context, "501", "18.53", "73.85")
        logIn(context)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Copies the favourites array while holding the lock on the server's data, so the test reads a
     * snapshot the server cannot change mid-read. It is null while the data has no favourites
     * member.
     */
    private fun favourites() = synchronized(server.data()) { server.data().getAsJsonArray("favourites")?.deepCopy() }

    @Test
    fun aFollowedLocationIsListedAndCanBeUnfollowed() {
        val (main, home) = openHomeTab()
        home.binding.imgFollow.performClick()
        // The test waits until the server holds exactly one favourite.
        waitFor("the follow") { favourites()?.size() == 1 }
        assertEquals("501", favourites()!![0].asJsonObject["locationid"].asString)
        // Loaded again by its id, as a favourite opens it, the place shows as followed
        val shown = home.mCurrentLocation
        main.setLocationDetailsInHomeFragment("501", "locationId")
        // The reference check against the earlier location makes the wait last until a newly
        // loaded object replaces the one shown. An isFollowing of 1 is the followed state.
        assertEquals(1, waitFor("the reload") { home.mCurrentLocation?.takeIf { it !== shown } }.isFollowing)
        // Opened from Favourites, a station is looked up by its position: it shows as followed too
        val byId = home.mCurrentLocation
        main.setCurrentLocationInHomeFragment(18.53, 73.85)
        assertEquals(1, waitFor("the nearest station") { home.mCurrentLocation?.takeIf { it !== byId } }.isFollowing)
        // The follow icon is checked by the drawable resource it was created from.
        assertEquals(R.drawable.ic_follow_checked, shadowOf(home.binding.imgFollow.drawable).createdFromResId)

        val list = Robolectric.buildActivity(FavouritesActivity::class.java).setup().get()
        val row = waitFor("the followed place") {
            // A row counts as ready only once its name is filled, since the holder can exist
            // before its data is bound.
            list.binding.recyclerFavourites.findViewHolderForAdapterPosition(0)?.itemView
                ?.takeIf { it.findViewById<TextView>(R.id.txt_location_name).text.isNotEmpty() }
        }
        assertEquals("Shivaji Nagar", row.findViewById<TextView>(R.id.txt_location_name).text.toString())

        row.findViewById<View>(R.id.img_delete).performClick()
        waitFor("the unfollow") { favourites()?.size() == 0 }
        // The list is loaded again and shows that nothing is followed
        waitFor("the empty list") { list.binding.noFavouriteLocations.visibility == View.VISIBLE }

        list.binding.imgBack.performClick()
        // Back must finish with RESULT_OK and both flags set, telling the caller that the user
        // left after a follow changed.
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        val result = shadowOf(list).resultIntent
        assertTrue(result.getBooleanExtra("isBackPressed", false))
        assertTrue(result.getBooleanExtra("isLocationFollowedUnfollowed", false))
    }
}
