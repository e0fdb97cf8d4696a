/*
 * Checks the live ranking page, tagged f0 in the Ranking tab, against the five stations that
 * TabTestSupport serves. It covers search, the switch between city and country mode, ranking by
 * AQI-US, and following a place. Tests that read cities or search must call openLiveRanking first,
 * because both read live; it waits until all four cities are listed. Following is checked from
 * both sides: logged out it starts the login screen, logged in it leaves a favourite in the
 * server's data.
 */
package com.app.ranking_screen

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.login_and_signup_screen.LoginAndSignupActivity
import com.app.ranking_screen.TabTestSupport.column
import com.app.ranking_screen.TabTestSupport.context
import com.app.ranking_screen.TabTestSupport.openRanking
import com.app.ranking_screen.TabTestSupport.rows
import com.app.ranking_screen.TabTestSupport.waitFor
import com.app.stubserver.StubServer
import com.app.utils.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The live ranking's search, city or country mode, AQI standard and follow. */
@RunWith(RobolectricTestRunner::class)
class LiveRankingRulesTest {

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

    private lateinit var main: com.app.MainActivity
    private lateinit var live: View
    private val cities: RecyclerView get() = live.findViewById(R.id.recycler_cities)
    private val search: EditText get() = live.findViewById(R.id.edt_search)

    private fun openLiveRanking() {
        main = openRanking()
        live = main.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        waitFor("the ranked cities") { cities.adapter!!.itemCount == 4 }
    }

    @Test
    fun aCitySearchStartsAtTheThirdLetterAndKeepsTheCitysRank() {
        openLiveRanking()

        search.setText("Mu")
        // Two letters do not yet filter, so all four cities stay.
        assertEquals(4, rows(cities).size)

        search.setText("Mum")
        waitFor("the city found") { cities.adapter!!.itemCount == 1 }
        assertEquals(listOf("Mumbai, India"), column(cities, R.id.txt_location_name))
        // Mumbai keeps rank 2 from the full list, where its AQI-IN of 150 is second only to New
        // Delhi's 310.
        assertEquals(listOf("2."), column(cities, R.id.txt_rank))

        search.setText("Xyz")
        waitFor("the message") { ShadowToast.getTextOfLatestToast() == context.getString(R.string.location_not_found) }
        // A query with no match shows a toast and leaves the previous result in the list.
        assertEquals(listOf("Mumbai, India"), column(cities, R.id.txt_location_name))
    }

    @Test
    fun countryModeRanksCountriesAndFiltersThemHere() {
        openLiveRanking()

        live.findViewById<View>(R.id.txt_dropdown_city_country).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.txt_country).performClick()

        waitFor("the ranked countries") { cities.adapter!!.itemCount == 2 }
        // India and Nepal are the two countries of the served stations, and the header switches to
        // the country label as well.
        assertEquals(listOf("India", "Nepal"), column(cities, R.id.txt_location_name))
        assertEquals(context.getString(R.string.country), live.findViewById<android.widget.TextView>(R.id.txt_header_city_country).text.toString())

        search.setText("Nep")
        waitFor("the country found") { cities.adapter!!.itemCount == 1 }
        assertEquals(listOf("Nepal"), column(cities, R.id.txt_location_name))
    }

    @Test
    fun aCountrySearchCanMoveOnToAnotherCountry() {
        openLiveRanking()
        live.findViewById<View>(R.id.txt_dropdown_city_country).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.txt_country).performClick()
        waitFor("the ranked countries") { cities.adapter!!.itemCount == 2 }

        search.setText("Nep")
        waitFor("the country found") { cities.adapter!!.itemCount == 1 }
        search.setText("Ind")
        // The check compares names rather than the count, because the list already holds one row
        // from the Nepal search.
        waitFor("the other country found") { column(cities, R.id.txt_location_name) == listOf("India") }
    }

    @Test
    fun theAqiUsStandardRanksByAqiUs() {
        // The standard is stored before openRanking, so the page starts in the aqi standard and
        // ranks by those readings instead of AQI-IN.
        PreferenceManager(context).setCurrentAQIStandardPublic(
            """{"name": "aqi", "senDevId": "aqi", "flagDrawableRes": 0}"""
        )
        main = openRanking()
        live = main.supportFragmentManager.findFragmentByTag("f0")!!.requireView()

        waitFor("the ranked cities") { cities.adapter!!.itemCount == 4 }
        // AQI-US values: New Delhi 290, Mumbai 170, Pune 140 (the mean of its stations' 120 and
        // 160) and Kathmandu 130.
        assertEquals(listOf("290", "170", "140", "130"), column(cities, R.id.txt_sensor_value))
    }

    @Test
    fun followingAsksALoggedOutUserToLogIn() {
        openLiveRanking()

        // Row 2 is Pune, the third city by AQI-IN.
        rows(cities)[2].findViewById<View>(R.id.txt_follow).performClick()

        val next = waitFor("the login screen") { shadowOf(main).nextStartedActivity }
        assertEquals(LoginAndSignupActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun followingACityKeepsItForTheUser() {
        TabTestSupport.loggedIn()
        openLiveRanking()

        rows(cities)[2].findViewById<View>(R.id.txt_follow).performClick()

        waitFor("the message") { ShadowToast.getTextOfLatestToast() == context.getString(R.string.successfully_followed) }
        val favourite = server.data().getAsJsonArray("favourites")[0].asJsonObject
        assertEquals(3, favourite.get("user_id").asInt)
        // user_id 3 is the user that loggedIn stores, and 7 is Pune's cityId, the id that the
        // followed row carries.
        assertEquals("7", favourite.get("locationid").asString)
    }
}
