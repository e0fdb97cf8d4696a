package com.app

import android.content.Context
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.app.StartTestSupport.nextStarted
import com.app.StartTestSupport.waitFor
import com.app.login_and_signup_screen.LoginAndSignupActivity
import com.app.stubserver.StubServer
import com.app.utils.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen of a later run: its tabs and its side menu. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private lateinit var server: StubServer
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun laterRunInPune() {
        server = StartTestSupport.startServer(StartTestSupport.CITY_DATA)
        val preferences = PreferenceManager(context)
        preferences.setFirstRun(false)
        preferences.setDesiredLocationPopupPref(false)
        preferences.setStringPref("locationId", "7")
        preferences.setStringPref("searchType", "cityId")
        preferences.setStringPref("latitude", "-1.0")
        preferences.setStringPref("longitude", "-1.0")
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun startMainScreen(): MainActivity {
        val main = StartTestSupport.open(MainActivity::class.java)
        waitFor("the home tab") { main.supportFragmentManager.findFragmentByTag("home")?.isVisible }
        return main
    }

    @Test
    fun tabsSwitchAndDevicesAsksALoggedOutUserToLogIn() {
        val main = startMainScreen()
        val fragments = main.supportFragmentManager

        main.binding.bottomNavigation.selectedItemId = R.id.mapFragment
        waitFor("the map tab") { fragments.findFragmentByTag("map")?.isVisible }
        assertFalse(fragments.findFragmentByTag("home")!!.isVisible)
        assertEquals(View.GONE, main.binding.frameAqiNearMe.visibility)

        main.binding.bottomNavigation.selectedItemId = R.id.rankingFragment
        waitFor("the ranking tab") { fragments.findFragmentByTag("ranking")?.isVisible }
        assertFalse(fragments.findFragmentByTag("map")!!.isVisible)

        main.binding.bottomNavigation.selectedItemId = R.id.devicesFragment2
        assertEquals(LoginAndSignupActivity::class.java.name, nextStarted(main).component!!.className)
        assertNull(fragments.findFragmentByTag("devices"))
        assertTrue(fragments.findFragmentByTag("ranking")!!.isVisible)
    }

    @Test
    fun logoutClearsTheSession() {
        PreferenceManager.setBooleanPref(context, "is_logged_in", true)
        PreferenceManager.setStringPref(context, "user_auth_token", "a-user-token")
        PreferenceManager.setStringPref(
            context, "user_details",
            """{"id": 3, "firstname": "Asha", "lastname": "Rao", "email": "asha@example.com", "is_default_user_avtar": 1}"""
        )
        val main = startMainScreen()
        assertEquals("Asha Rao", main.binding.sideMenu.txtUserName.text.toString())
        assertEquals(View.VISIBLE, main.binding.sideMenu.llLogout.visibility)

        main.binding.sideMenu.llLogout.performClick()

        assertFalse(PreferenceManager.getBooleanPref(context, "is_logged_in"))
        assertEquals("", PreferenceManager.getStringPref(context, "user_auth_token"))
        assertEquals("", PreferenceManager.getStringPref(context, "user_details"))
        assertFalse(main.isLoggedIn)
        assertEquals(context.getString(R.string.login), main.binding.sideMenu.txtUserName.text.toString())
        assertEquals(View.GONE, main.binding.sideMenu.llLogout.visibility)
    }
}
