/*
 * Tests the main screen's start against the stub server: the back-press toast, how often the
 * update and community monitor popups come back, and which screen opens when the server is down.
 * Each test starts its own server, with extra fields spliced into CITY_DATA, and opens
 * MainActivity one or more times. Dialog counts add up across those starts, so a count that stays
 * the same means no new popup was shown.
 */
package com.app

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.app.StartTestSupport.waitFor
import com.app.stubserver.StubServer
import com.app.utils.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The rules the main screen's start rests on: its popups, the way out, and what a failing server leads to. */
@RunWith(RobolectricTestRunner::class)
class MainScreenRulesTest {

    private var server: StubServer? = null
    private val context: Context = RuntimeEnvironment.getApplication()
    private val sensorsMeta = "https://api.example/public/sensors-meta-json-v2/sensors-meta.json"

    @Before
    fun laterRun() {
        val preferences = PreferenceManager(context)
        preferences.setFirstRun(false)
        preferences.setDesiredLocationPopupPref(false)
        preferences.setStringPref("locationId", "7")
        preferences.setStringPref("searchType", "cityId")
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * Splices [server] into the server object right after appVersion. The inserted text must end
     * with a comma because the original fields follow it, and the default empty string leaves
     * CITY_DATA as it is. If CITY_DATA lacked that exact prefix, replace would change nothing.
     */
    private fun startServer(server: String = "") {
        this.server = StartTestSupport.startServer(
            StartTestSupport.CITY_DATA.replace(
                """"server": {"status": 1, "appVersion": "1.0",""",
                """"server": {"status": 1, "appVersion": "1.0", $server"""
            )
        )
    }

    private fun startMainScreen(): MainActivity {
        val main = StartTestSupport.open(MainActivity::class.java)
        waitFor("the home tab") { main.supportFragmentManager.findFragmentByTag("home")?.isVisible }
        return main
    }

    /** Lets the start's last calls (the version check comes last) come back. */
    private fun settle() {
        // A fixed 1.5-second wait on the wall clock, because checking that no popup appears gives
        // no condition to wait for.
        val end = System.currentTimeMillis() + 1500
        waitFor("the start to settle") { System.currentTimeMillis() > end }
    }

    /**
     * Robolectric's list of shown dialogs keeps every dialog of the test, so this counts all
     * popups holding [id] since the test began.
     */
    private fun shown(id: Int): List<Dialog> =
        ShadowDialog.getShownDialogs().filter { it.findViewById<android.view.View>(id) != null }

    @Test
    fun backPressedOnceWarnsAndTwiceExits() {
        startServer()
        val main = startMainScreen()

        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(context.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)

        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theUpdatePopupShowsAtMostOnceADayAndThreeTimesInAll() {
        // Serving appVersion 2.0 instead of 1.0 is what makes each start offer the update here.
        this.server = StartTestSupport.startServer(
            StartTestSupport.CITY_DATA.replace(""""appVersion": "1.0"""", """"appVersion": "2.0"""")
        )

        startMainScreen()
        waitFor("the update popup") { shown(R.id.txt_update_now).size == 1 }
        assertEquals(1, PreferenceManager.getIntegerPref(context, "update_count"))
        shown(R.id.txt_update_now)[0].findViewById<android.view.View>(R.id.txt_update_later).performClick()

        // A second start right after dismissing the popup stays at one popup, because less than a
        // day has passed.
        startMainScreen()
        settle()
        assertEquals(1, shown(R.id.txt_update_now).size)

        for (count in 2..3) {
            // 25 hours back, that is 90,000,000 ms, so a full day counts as passed and the popup
            // may show again, raising the count to 2 and then to 3.
            val dayAgo = System.currentTimeMillis() - 25 * 60 * 60 * 1000L
            PreferenceManager(context).setStringPref("last_popup_time", dayAgo.toString())
            startMainScreen()
            waitFor("the update popup, time $count") { shown(R.id.txt_update_now).size == count }
            assertEquals(count, PreferenceManager.getIntegerPref(context, "update_count"))
        }

        // Even with the last popup time stored as 0, a fourth start shows no popup, because three
        // is the limit.
        PreferenceManager(context).setStringPref("last_popup_time", "0")
        startMainScreen()
        settle()
        assertEquals(3, shown(R.id.txt_update_now).size)
    }

    @Test
    fun anUpToDateAppResetsTheUpdateCount() {
        startServer()
        PreferenceManager.setIntegerPref(context, "update_count", 2)

        startMainScreen()

        waitFor("the count reset") { PreferenceManager.getIntegerPref(context, "update_count") == 0 }
        assertTrue(shown(R.id.txt_update_now).isEmpty())
    }

    @Test
    fun theCommunityMonitorDialogShowsOnceIn12HoursAndItsBannerLinksAreKept() {
        startServer(
            """"communityMonitorBanner": {"banner_isActive": 1, "banner_link_light": "http://127.0.0.1/light.png",
            "banner_link_dark": "http://127.0.0.1/dark.png", "web_link_url": "https://community.example/join",
            "banner2_isActive": 1, "banner2_link_light": "http://127.0.0.1/b2.png", "banner2_link_dark": "http://127.0.0.1/b2-dark.png"},"""
        )

        val main = startMainScreen()
        waitFor("the community monitor dialog") { shown(R.id.img_community_monitor).size == 1 }
        // A nonzero stamp shows that the dialog's time was stored, which is what keeps the second
        // start from showing it again.
        assertNotEquals(0L, PreferenceManager.getLongPref(context, "last_shown_community_dialog"))
        waitFor("the second banner's links") { main.urlCommunityMonitorWeb.isNotEmpty() }
        assertEquals("https://community.example/join", main.urlCommunityMonitorWeb)
        assertEquals("http://127.0.0.1/b2-dark.png", main.urlCommunityMonitorImageDark)
        assertEquals(1, main.isCommunityMonitorBanner2Active())

        startMainScreen()
        settle()
        assertEquals(1, shown(R.id.img_community_monitor).size)
    }

    @Test
    fun unreachableRangesOpenTheServerErrorScreenAndTryAgainBringsTheTabs() {
        startServer()
        // Stopped before the screen opens, so its first call, for the sensor ranges, fails.
        server!!.stop()
        val main = StartTestSupport.open(MainActivity::class.java)

        val error = waitFor("the server error screen") { shadowOf(main).nextStartedActivityForResult }
        assertEquals(ServerErrorActivity::class.java.name, error.intent.component!!.className)
        assertEquals(sensorsMeta, error.intent.getStringExtra("retryApiCode"))
        assertNull(main.supportFragmentManager.findFragmentByTag("home"))

        // A new server must be running before the result comes back, because the retry calls it.
        startServer()
        // Delivering RESULT_OK with the same code matches what the error screen returns, and it
        // makes the main screen fetch the ranges again.
        shadowOf(main).receiveResult(error.intent, Activity.RESULT_OK, Intent().putExtra("retryApiCode", sensorsMeta))

        waitFor("the home tab") { main.supportFragmentManager.findFragmentByTag("home")?.isVisible }
        assertTrue(PreferenceManager.getStringPref(context, "parameter_ranges_data")!!.contains("AQI-IN"))
    }

    @Test
    fun aFailingTokenProbeOpensTheMaintenanceScreen() {
        startServer()
        server!!.stop()
        PreferenceManager.setStringPref(context, "auth_token", "a-stored-token")

        val main = StartTestSupport.open(MainActivity::class.java)

        // The ranges fail too and open the server error screen; the probe opens the maintenance one.
        val started = ArrayList<String>()
        waitFor("the maintenance screen") {
            // Each started screen is taken off the queue and recorded, because the server error
            // screen may start before the maintenance one.
            shadowOf(main).nextStartedActivity?.let { started.add(it.component!!.className) }
            UnderMaintenanceActivity::class.java.name in started
        }
    }
}
