/*
 * Drives the start screens under Robolectric against a stub server started with the city data
 * before each test and stopped after it. Each flow opens one activity, acts on it, then takes the
 * intent it started through nextStarted and opens the next activity from that intent, checking
 * class names along the way. Answers from the server arrive asynchronously, so views and dialogs
 * that depend on them are polled with waitFor, whose result is used as the block's non-null value.
 * The tests expect Pune with location id 7, shown with 87 in the city lists and 92 on the main
 * screen.
 */
package com.app

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.app.StartTestSupport.nextStarted
import com.app.StartTestSupport.shownTexts
import com.app.StartTestSupport.waitFor
import com.app.onboarding_screen.OnboardingActivity
import com.app.stubserver.StubServer
import com.app.utils.PreferenceManager
import io.github.inflationx.calligraphy3.TypefaceUtils
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start as a user sees it: the splash, onboarding and the first location, or straight to the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StartTestSupport.startServer(StartTestSupport.CITY_DATA)
    }

    @After
    fun stopServer() {
        server.stop()
        // The default night mode is process-wide static state that laterRunStartsInTheStoredTheme
        // changes, so it is reset to follow the system before the next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun theAppStartsWithTheScreenSizeStoredAndTheDefaultFontInstalled() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric builds the application class named in the manifest, so this checks that
        // AqiApp is the one in use.
        assertTrue(app is AqiApp)
        val configuration = app.resources.configuration
        // Both sizes are stored as the decimal strings of the configuration's dp values.
        assertEquals(configuration.smallestScreenWidthDp.toString(), PreferenceManager.getStringPref(app, "smallest_width"))
        assertEquals(configuration.screenHeightDp.toString(), PreferenceManager.getStringPref(app, "screen_height"))

        // Inflating through the ViewPump wrapper lets the font library set the typeface;
        // assertSame needs the very Typeface loaded for the default font name, not merely an equal
        // one.
        val text = LayoutInflater.from(ViewPumpContextWrapper.wrap(app))
            .inflate(R.layout.text_list_view_custom, null) as TextView
        val defaultFont = TypefaceUtils.load(app.assets, app.getString(R.string.font_nunito_sans_regular))
        assertNotNull(defaultFont)
        assertSame(defaultFont, text.typeface)
    }

    @Test
    fun firstRunGoesThroughOnboardingAndTheFirstLocationToTheMainScreenWithThatLocationsAqi() {
        val splash = StartTestSupport.open(SplashActivity::class.java)
        val toOnboarding = nextStarted(splash)
        assertEquals(OnboardingActivity::class.java.name, toOnboarding.component!!.className)

        val onboarding = StartTestSupport.open(OnboardingActivity::class.java, toOnboarding)
        // Jumps without animation to page index 2, the third page, which the wait's label calls
        // the last.
        onboarding.findViewById<ViewPager2>(R.id.view_pager_onboarding).setCurrentItem(2, false)
        waitFor("Get started on the last page") { onboarding.findViewById<View>(R.id.txt_get_started).isShown }
        onboarding.findViewById<View>(R.id.txt_get_started).performClick()
        // Tapping Get started must already have cleared the first-run flag before the next screen
        // is opened.
        assertFalse(PreferenceManager(onboarding).isFirstRun())
        val toFirstLocation = nextStarted(onboarding)
        assertEquals(DesiredLocationActivity::class.java.name, toFirstLocation.component!!.className)

        // The big cities come from the country of this address's location.
        val firstLocation = StartTestSupport.open(DesiredLocationActivity::class.java, toFirstLocation)
        val bigCities = waitFor("the big cities") {
            // The first-location choice is a DialogFragment tagged DesiredLocationDialog; its
            // big-cities list fills only after the server answers, so the wait lasts until it has
            // a first row.
            val dialog = (firstLocation.supportFragmentManager
                .findFragmentByTag("DesiredLocationDialog") as? DialogFragment)?.dialog
            dialog?.findViewById<RecyclerView>(R.id.recycler_big_cities)?.takeIf { it.childCount > 0 }
        }
        assertTrue(shownTexts(bigCities.getChildAt(0)).containsAll(listOf("Pune", "87")))
        bigCities.getChildAt(0).performClick()
        val preferences = PreferenceManager(firstLocation)
        // Picking the first big city stores its id as a string with the cityId search type and
        // leaves the popup flag false, the same three facts the search and recreation tests check.
        assertEquals("7", preferences.getStringPref("locationId"))
        assertEquals("cityId", preferences.getStringPref("searchType"))
        assertFalse(preferences.getDesiredLocationPopupPref())
        val toMain = nextStarted(firstLocation)
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)

        val main = StartTestSupport.open(MainActivity::class.java, toMain)
        // The main screen's figure, 92, differs from the 87 in the list; the label calls it Pune's
        // US AQI.
        waitFor("Pune's US AQI on the main screen") {
            shownTexts(main.window.decorView).let { "Pune" in it && "92" in it }
        }
    }

    @Test
    fun aFirstLocationFoundBySearchOpensTheMainScreen() {
        // Opening the first-location screen directly, without splash or onboarding, starts these
        // tests at that step.
        val intent = Intent(RuntimeEnvironment.getApplication(), DesiredLocationActivity::class.java)
        val firstLocation = StartTestSupport.open(DesiredLocationActivity::class.java, intent)
        val dialog = waitFor("the first-location dialog") {
            (firstLocation.supportFragmentManager.findFragmentByTag("DesiredLocationDialog") as? DialogFragment)?.dialog
        }

        dialog.findViewById<View>(R.id.txt_choose_manually).performClick()
        // A partial name, Pun, is enough to find the row shown as Pune, India.
        dialog.findViewById<EditText>(R.id.edt_search).setText("Pun")
        val cities = waitFor("the cities found") {
            dialog.findViewById<RecyclerView>(R.id.recycler_cities).takeIf { it.childCount > 0 }
        }
        assertTrue(shownTexts(cities.getChildAt(0)).containsAll(listOf("Pune, India", "87")))
        cities.getChildAt(0).performClick()

        val preferences = PreferenceManager(firstLocation)
        assertEquals("7", preferences.getStringPref("locationId"))
        assertEquals("cityId", preferences.getStringPref("searchType"))
        assertFalse(preferences.getDesiredLocationPopupPref())
        assertEquals(MainActivity::class.java.name, nextStarted(firstLocation).component!!.className)
    }

    @Test
    fun theCurrentLocationAsAFirstLocationAsksForThePermissionAndOpensTheMainScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DesiredLocationActivity::class.java)
        val firstLocation = StartTestSupport.open(DesiredLocationActivity::class.java, intent)
        val dialog = waitFor("the first-location dialog") {
            (firstLocation.supportFragmentManager.findFragmentByTag("DesiredLocationDialog") as? DialogFragment)?.dialog
        }

        dialog.findViewById<View>(R.id.ll_current_location).performClick()
        // The shadow records the permission request instead of showing a prompt, so the test
        // grants the permission itself and delivers an all-granted result for every requested
        // permission.
        val request = shadowOf(firstLocation).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        firstLocation.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            request.requestedPermissions.map { PackageManager.PERMISSION_GRANTED }.toIntArray()
        )

        assertFalse(PreferenceManager(firstLocation).getDesiredLocationPopupPref())
        assertEquals(MainActivity::class.java.name, nextStarted(firstLocation).component!!.className)
        // Once the main screen is started, the first-location screen finishes itself.
        assertTrue(firstLocation.isFinishing)
    }

    @Test
    fun theFirstLocationDialogComesBackWhenTheScreenIsRecreated() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DesiredLocationActivity::class.java)
        // Built through the Robolectric controller rather than StartTestSupport.open, since
        // recreate needs the controller.
        val controller = Robolectric.buildActivity(DesiredLocationActivity::class.java, intent).setup()
        waitFor("the first-location dialog") {
            controller.get().supportFragmentManager.findFragmentByTag("DesiredLocationDialog")
        }
        // Turning the device recreates the screen while the dialog is shown.
        val firstLocation = controller.recreate().get()
        // The dialog and its list are looked up again on the new activity and awaited there.
        val bigCities = waitFor("the big cities") {
            val dialog = (firstLocation.supportFragmentManager
                .findFragmentByTag("DesiredLocationDialog") as? DialogFragment)?.dialog
            dialog?.findViewById<RecyclerView>(R.id.recycler_big_cities)?.takeIf { it.childCount > 0 }
        }
        bigCities.getChildAt(0).performClick()
        assertEquals("7", PreferenceManager(firstLocation).getStringPref("locationId"))
        assertEquals(MainActivity::class.java.name, nextStarted(firstLocation).component!!.className)
        assertTrue(firstLocation.isFinishing)
    }

    @Test
    fun laterRunGoesStraightToTheMainScreen() {
        // With the first-run flag cleared before the splash opens, the splash skips onboarding.
        PreferenceManager(RuntimeEnvironment.getApplication()).setFirstRun(false)

        val splash = StartTestSupport.open(SplashActivity::class.java)

        assertEquals(MainActivity::class.java.name, nextStarted(splash).component!!.className)
        assertEquals(true, splash.isFinishing)
    }

    @Test
    fun laterRunStartsInTheStoredTheme() {
        forgetEarlierActivities()
        PreferenceManager(RuntimeEnvironment.getApplication()).setFirstRun(false)
        // The stored theme mode is set before the splash opens, and the wait polls the static
        // default night mode until the start applies it.
        PreferenceManager.setIntegerPref(RuntimeEnvironment.getApplication(), "app_theme_mode", AppCompatDelegate.MODE_NIGHT_YES)

        StartTestSupport.open(SplashActivity::class.java)

        waitFor("the dark theme") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
    }
}
