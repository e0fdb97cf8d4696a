/*
 * Tests the main screen for a returning user: switching the bottom tabs, the login that the
 * Devices tab and the home bell ask for, logging out, the screens and pages that the side menu and
 * banners open, and a configuration change. Every test starts the stub server with CITY_DATA and
 * stores a later-run location before the screen opens, and stops the server afterwards. Tabs are
 * found by fragment tag, and a tab counts as shown once its fragment is visible.
 */
package com.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.app.StartTestSupport.nextStarted
import com.app.StartTestSupport.waitFor
import com.app.devices_screen.activities.MyTransactionsActivity
import com.app.devices_screen.activities.PlanComparisonActivity
import com.app.devices_screen.activities.RenewDevicesActivity
import com.app.home_screen.HomeFragment
import com.app.home_screen.activities.BlogActivity
import com.app.home_screen.activities.FavouritesActivity
import com.app.home_screen.activities.ManageAccountActivity
import com.app.login_and_signup_screen.LoginAndSignupActivity
import com.app.settings_screen.SettingsActivity
import com.app.widgets.widget.activities.WidgetsSetupActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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
        // findFragmentByTag gives null until the home fragment is added, so the wait goes on until
        // it is both added and visible.
        waitFor("the home tab") { main.supportFragmentManager.findFragmentByTag("home")?.isVisible }
        return main
    }

    @Test
    fun tabsSwitchAndDevicesAsksALoggedOutUserToLogIn() {
        val main = startMainScreen()
        val fragments = main.supportFragmentManager

        main.binding.bottomNavigation.selectedItemId = R.id.mapFragment
        waitFor("the map tab") { fragments.findFragmentByTag("map")?.isVisible }
        // Tabs are hidden rather than removed, so the home fragment can still be found after
        // leaving it.
        assertFalse(fragments.findFragmentByTag("home")!!.isVisible)
        assertEquals(View.GONE, main.binding.frameAqiNearMe.visibility)

        main.binding.bottomNavigation.selectedItemId = R.id.rankingFragment
        waitFor("the ranking tab") { fragments.findFragmentByTag("ranking")?.isVisible }
        assertFalse(fragments.findFragmentByTag("map")!!.isVisible)

        main.binding.bottomNavigation.selectedItemId = R.id.devicesFragment2
        val login = nextStarted(main)
        assertEquals(LoginAndSignupActivity::class.java.name, login.component!!.className)
        // A logged-out user gets the login screen instead: the devices fragment is never added and
        // ranking stays the shown tab.
        assertNull(fragments.findFragmentByTag("devices"))
        assertTrue(fragments.findFragmentByTag("ranking")!!.isVisible)

        // A successful login opens the Devices tab, not a second login screen
        PreferenceManager.setBooleanPref(context, "is_logged_in", true)
        // The login flag is stored before the result arrives, the way a finished login would leave
        // it.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, Intent().putExtra("is_Logged_In", true))
        assertNull(shadowOf(main).nextStartedActivity)
        waitFor("the devices tab") { fragments.findFragmentByTag("devices")?.isVisible }
    }

    @Test
    fun logoutClearsTheSession() {
        // A stored session with a user name, so the side menu opens showing the name and the
        // logout row.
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

        // After logout the flag is false, the token and details read back as empty strings, and
        // the menu falls back to the login label.
        assertFalse(PreferenceManager.getBooleanPref(context, "is_logged_in"))
        assertEquals("", PreferenceManager.getStringPref(context, "user_auth_token"))
        assertEquals("", PreferenceManager.getStringPref(context, "user_details"))
        assertFalse(main.isLoggedIn)
        assertEquals(context.getString(R.string.login), main.binding.sideMenu.txtUserName.text.toString())
        assertEquals(View.GONE, main.binding.sideMenu.llLogout.visibility)

        main.binding.sideMenu.llLogin.performClick()
        assertEquals(LoginAndSignupActivity::class.java.name, nextStarted(main).component!!.className)

        // A login from the home tab's bell reaches the side menu and the Devices tab too, and stays on home
        val home = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        // The bell starts the login screen because the user is logged out at this point.
        home.binding.includeTopBar.notification.performClick()
        val login = nextStarted(main)
        PreferenceManager.setBooleanPref(context, "is_logged_in", true)
        PreferenceManager.setStringPref(context, "user_details", """{"id": 3, "firstname": "Asha", "lastname": "Rao"}""")
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, Intent().putExtra("is_Logged_In", true))
        assertEquals("Asha Rao", main.binding.sideMenu.txtUserName.text.toString())
        assertEquals(R.id.homeFragment3, main.binding.bottomNavigation.selectedItemId)
        main.binding.bottomNavigation.selectedItemId = R.id.devicesFragment2
        assertNull(shadowOf(main).nextStartedActivity)
        waitFor("the devices tab") { main.supportFragmentManager.findFragmentByTag("devices")?.isVisible }
    }

    @Test
    fun sideMenuItemsOpenTheirScreens() {
        PreferenceManager.setBooleanPref(context, "is_logged_in", true)
        PreferenceManager.setStringPref(context, "user_auth_token", "a-user-token")
        val main = startMainScreen()
        val menu = main.binding.sideMenu
        // Clicks [item] and takes the screen it started off the queue, so each assertion sees only
        // that item's screen.
        fun opens(item: View): Intent {
            item.performClick()
            return nextStarted(main)
        }

        assertEquals(SettingsActivity::class.java.name, opens(menu.settings).component!!.className)
        assertEquals(PlanComparisonActivity::class.java.name, opens(menu.explorePlans).component!!.className)
        assertEquals(FavouritesActivity::class.java.name, opens(menu.favourites).component!!.className)
        assertEquals(ManageAccountActivity::class.java.name, opens(menu.manageAccounts).component!!.className)
        assertEquals(MyTransactionsActivity::class.java.name, opens(menu.myTransactions).component!!.className)
        assertEquals(RenewDevicesActivity::class.java.name, opens(menu.llMyDevices).component!!.className)
        assertEquals(BlogActivity::class.java.name, opens(menu.blogs).component!!.className)
        assertEquals(WidgetsSetupActivity::class.java.name, opens(menu.widgets).component!!.className)
        // Help and support opens a web page through ACTION_VIEW rather than one of the app's own
        // screens.
        val help = opens(menu.helpAndSupport)
        assertEquals(Intent.ACTION_VIEW, help.action)
        assertEquals("https://support.airindex.example/", help.dataString)

        // Buy switches tabs instead of starting a screen, and the bottom bar follows: its fourth
        // item, at index 3, is checked.
        menu.buy.performClick()
        waitFor("the buy tab") { main.supportFragmentManager.findFragmentByTag("buy")?.isVisible }
        assertFalse(main.supportFragmentManager.findFragmentByTag("home")!!.isVisible)
        assertTrue(main.binding.bottomNavigation.menu.getItem(3).isChecked)
    }

    @Test
    fun bannersOpenTheirPages() {
        val main = startMainScreen()
        // Returns the link of the page that the clicked banner opened.
        fun opens(banner: View): String? {
            banner.performClick()
            return nextStarted(main).dataString
        }

        assertEquals("https://www.airindex.example/my-location-aqi", opens(main.binding.imgAqiNearMe))
        assertEquals("https://www.airindex.example/community-air-quality-monitoring", opens(main.binding.llJoinTheCommunityClickable))
        assertEquals("https://www.airindex.example/air-quality-monitor", opens(main.binding.llGetAMonitorClickable))

        val home = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        val scroll = home.binding.nestedScrollView
        // Scrolling can only move once the content is taller than the scroll view, so the test
        // first waits for the content to load.
        waitFor("the home tab's content") { scroll.getChildAt(0).height > scroll.height }
        main.binding.frameClimateChange.performClick()
        // Robolectric draws no frames, and each frame is where a scroll view moves its smooth scroll on.
        waitFor("the home tab scrolled to the blogs") {
            scroll.computeScroll()
            // The blogs section counts as reached once its top lies inside the visible window from
            // scrollY up to scrollY plus height; with a height of 800 and a scrollY of 1200, a top
            // of 1500 passes.
            scroll.scrollY > 0 && home.binding.llBlogs.top in scroll.scrollY until scroll.scrollY + scroll.height
        }
    }

    @Test
    fun aConfigurationChangeAddsTheTabsAgainAndGoesBackHome() {
        // Built with Robolectric directly rather than through StartTestSupport.open, so the
        // controller can apply a configuration change.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        val fragments = main.supportFragmentManager
        waitFor("the home tab") { fragments.findFragmentByTag("home")?.isVisible }
        main.binding.bottomNavigation.selectedItemId = R.id.rankingFragment
        waitFor("the ranking tab") { fragments.findFragmentByTag("ranking")?.isVisible }

        // Only the orientation changes; the rest is copied from the current configuration.
        screen.configurationChange(
            Configuration(main.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }
        )
        // The latest dialog right after the change is the loading one, and it must still be
        // showing.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)

        waitFor("the home tab again") {
            main.binding.bottomNavigation.selectedItemId == R.id.homeFragment3 &&
                fragments.findFragmentByTag("home")?.isVisible == true
        }
        // All four other tabs exist again but are hidden, so home is the only one shown.
        assertTrue(listOf("map", "ranking", "devices", "buy").all { fragments.findFragmentByTag(it)!!.isHidden })
        // The same dialog object is checked, so a later dialog cannot satisfy this wait.
        waitFor("the loading dialog gone once home has its data") { !loading.isShowing }
        main.binding.bottomNavigation.selectedItemId = R.id.mapFragment
        // Switching to the map tab still works after the change.
        waitFor("the map tab") { fragments.findFragmentByTag("map")?.isVisible }
    }
}
