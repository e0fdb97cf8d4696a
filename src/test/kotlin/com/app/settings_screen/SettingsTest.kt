/*
 * Exercises the settings screen and the threshold screen with Robolectric against a stub server,
 * then reads the server's JSON store to check what the app saved. Each test gets a fresh server
 * from startServer; stopServer stops it and resets the default night mode, which the theme test
 * changes for the whole process. Tests that need an account call AccountTestSupport.signIn before
 * the activity opens, and those that do not call it see the logged-out paths. Robolectric only
 * records the intents an activity starts, so the tests read them with nextStarted and build the
 * next activity themselves when they carry on into it.
 */
package com.app.settings_screen

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.app.AccountTestSupport
import com.app.AccountTestSupport.nextStarted
import com.app.AccountTestSupport.shownTexts
import com.app.forgetEarlierActivities
import com.app.AccountTestSupport.waitFor
import com.app.AccountTestSupport.waitForToast
import com.app.R
import com.app.home_screen.model.Location
import com.app.settings_screen.activities.NotificationThresholdActivity
import com.app.settings_screen.model.NotificationThresholdLocation
import com.app.stubserver.StubServer
import com.app.utils.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Settings: threshold alerts for public locations, theme, AQI standard, startup location and the links. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private lateinit var server: StubServer
    /**
     * The application context, used to read preferences and strings.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = AccountTestSupport.startServer()
    }

    @After
    fun stopServer() {
        server.stop()
        // The default night mode is static in AppCompatDelegate, so without this the dark theme
        // test would leave dark mode set for later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * setup creates, starts and resumes the activity, so its views can be found at once.
     */
    private fun open() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /**
     * Reads the alerts back from the server's own store; getAsJsonArray gives null, and map then
     * throws, if the member is missing.
     */
    private fun alerts() = server.data().getAsJsonArray("locationAlerts").map { it.asJsonObject }

    /**
     * Waits until the list exists with exactly count children; a list that stays longer or shorter
     * times out.
     */
    private fun recycler(activity: Activity, id: Int, count: Int) = waitFor("$count rows") {
        activity.findViewById<RecyclerView>(id)?.takeIf { it.childCount == count }
    }

    @Test
    fun aLocationsAlertThresholdsAreChangedAndSaved() {
        AccountTestSupport.signIn()
        val settings = open()
        settings.findViewById<View>(R.id.rl_notifications).performClick()
        // The signed-in account has one seeded alert, so exactly one row is expected.
        val locations = recycler(settings, R.id.recycler_locations, 1)
        // shownTexts collects only visible TextViews, so the row shows nothing but the station
        // name.
        assertEquals(listOf("Shivaji Nagar"), shownTexts(locations.getChildAt(0)))

        locations.getChildAt(0).findViewById<View>(R.id.cl_container).performClick()
        // nextStarted takes the intent the row click recorded.
        val toThreshold = nextStarted(settings)
        // The alert travels to the threshold screen as a serializable extra, and it carries the
        // seeded alert's id.
        assertEquals(21L, (toThreshold.getSerializableExtra("thresholdLocation") as NotificationThresholdLocation).id)
        val threshold = Robolectric.buildActivity(NotificationThresholdActivity::class.java, toThreshold).setup().get()
        // The improving label shows the alert's sensorvalue and the deteriorating one its
        // conditiontxt, as the saved values below confirm.
        assertEquals("150", threshold.findViewById<TextView>(R.id.txt_improving_threshold).text.toString())
        assertEquals("40", threshold.findViewById<TextView>(R.id.txt_deteriorating_threshold).text.toString())

        // Setting progress in code still fires the seekbar listener, which updates the label
        // checked next.
        threshold.findViewById<SeekBar>(R.id.seekbar_improving).progress = 180
        threshold.findViewById<SeekBar>(R.id.seekbar_deteriorating).progress = 60
        assertEquals("180", threshold.findViewById<TextView>(R.id.txt_improving_threshold).text.toString())
        threshold.findViewById<View>(R.id.txt_save).performClick()
        // The save is answered asynchronously, so the test waits for its toast before reading the
        // store.
        waitForToast("Alert updated successfully")
        // A delta of 0.0 demands exactly 180.
        assertEquals(180.0, alerts()[0]["sensorvalue"].asDouble, 0.0)
        assertEquals(60, alerts()[0]["conditiontxt"].asInt)
    }

    @Test
    fun aLocationFoundBySearchGetsAnAlert() {
        AccountTestSupport.signIn()
        // JsonObject.add replaces the existing member, so the account starts with no alerts.
        server.data().add("locationAlerts", com.google.gson.JsonArray())
        val settings = open()
        settings.findViewById<View>(R.id.rl_notifications).performClick()
        waitFor("the empty list") { settings.findViewById<View>(R.id.no_locations)?.visibility == View.VISIBLE }

        settings.findViewById<View>(R.id.txt_add_location).performClick()
        // The add button shows a dialog; the latest dialog is that search dialog.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edt_search_location).setText("Shivaji")
        // Waits until the search has found exactly one station.
        val stations = waitFor("the stations found") {
            dialog.findViewById<RecyclerView>(R.id.recycler_stations).takeIf { it.adapter?.itemCount == 1 }
        }
        // An adapter count alone creates no row views, so the list is measured and laid out before
        // its first child is read.
        stations.measure(0, 0)
        stations.layout(0, 0, 1000, 1000)
        stations.getChildAt(0).findViewById<View>(R.id.cl_container).performClick()
        waitForToast("Alert set successfully")
        // single throws unless the store now holds exactly one alert.
        assertEquals("501", alerts().single()["locationId"].asString)
        assertEquals("AQI-IN", alerts().single()["sensorname"].asString)
        // The settings list reloads and shows the new alert.
        recycler(settings, R.id.recycler_locations, 1)
    }

    @Test
    fun searchingTheAlertsWhoseListFailedToLoadKeepsTheScreen() {
        AccountTestSupport.signIn()
        val settings = open()
        // Stopped after the screen opens, so the alert list fails to load.
        server.stop()
        settings.findViewById<View>(R.id.rl_notifications).performClick()
        val search = waitFor("the alerts screen") { settings.findViewById<EditText>(R.id.edt_search) }
        // Opens the search field before text is typed into it.
        settings.findViewById<View>(R.id.img_search).performClick()

        search.setText("Shivaji")

        // The field keeps its text and the test does not throw, though there is no list to filter.
        assertEquals("Shivaji", search.text.toString())
    }

    @Test
    fun deletingAnAlertClosesItsScreen() {
        AccountTestSupport.signIn()
        // Opened straight from an intent carrying the seeded alert's id 21, so the delete goes to
        // an existing alert.
        val threshold = Robolectric.buildActivity(NotificationThresholdActivity::class.java, Intent().putExtra(
            "thresholdLocation", NotificationThresholdLocation(21, 1, "501", "locationId", "Shivaji Nagar", "AQI-IN",
                150.0, 40, "", ""))).setup().get()
        threshold.findViewById<View>(R.id.img_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A confirmed delete closes the screen.
        waitFor("the alert's screen to close") { threshold.isFinishing }
        // The server's store no longer holds the alert.
        assertTrue(alerts().isEmpty())
    }

    @Test
    fun savingThresholdsOpenedForAPlainLocationSaysSo() {
        AccountTestSupport.signIn()
        // A Location with only a station name, passed under the location extra instead of
        // thresholdLocation.
        val location = Gson().fromJson("""{"stationname": "Shivaji Nagar"}""", Location::class.java)
        val threshold = Robolectric.buildActivity(NotificationThresholdActivity::class.java,
            Intent().putExtra("location", location)).setup().get()
        threshold.findViewById<View>(R.id.txt_save).performClick()
        // Saving with no alert behind the screen ends in this failure toast.
        waitForToast("Could not update the alert")
    }

    @Test
    fun alertsNeedALogin() {
        // No signIn here, so the user is logged out.
        val settings = open()
        settings.findViewById<View>(R.id.rl_notifications).performClick()
        waitForToast("Please login to continue")
        // The login prompt leaves the settings screen showing.
        assertTrue(settings.findViewById<View>(R.id.rl_notifications).isShown)
    }

    @Test
    fun theDarkThemeIsKeptAndApplied() {
        forgetEarlierActivities()
        val settings = open()
        settings.findViewById<View>(R.id.rl_theme).performClick()
        waitFor("the themes") { settings.findViewById<View>(R.id.rl_dark_mode) }.performClick()
        // The choice is saved as an integer preference and also set as the process's default night
        // mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, PreferenceManager.getIntegerPref(context, "app_theme_mode"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theChosenAqiStandardIsKept() {
        val settings = open()
        settings.findViewById<View>(R.id.rl_aqi_standard).performClick()
        val standards = waitFor("the standards") {
            // More than one row means the standards list has been built and bound.
            settings.findViewById<RecyclerView>(R.id.recycler_standards)?.takeIf { it.childCount > 1 }
        }
        val aqiIn = (0 until standards.childCount).map { standards.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txt_standard_name).text.toString() == "AQI-IN" }
        val radio = aqiIn.findViewById<RadioButton>(R.id.radio_btn)
        // The click happens with the button pressed, as a finger leaves it, so a listener that
        // checks isPressed treats it as the user's.
        radio.isPressed = true
        radio.performClick()
        // The chosen standard is stored as JSON; only its name is compared.
        val saved = com.google.gson.Gson().fromJson(PreferenceManager(context).getCurrentAQIStandardPublic(), JsonObject::class.java)
        assertEquals("AQI-IN", saved["name"].asString)
    }

    @Test
    fun aCityChosenAsTheStartupLocationGoesBackToTheMainScreen() {
        val settings = open()
        settings.findViewById<View>(R.id.rl_startup_location).performClick()
        val dialog = waitFor("the startup location dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The dialog first checks its API token and fetches the big cities; the search uses that token.
        waitFor("the big cities") { dialog.findViewById<RecyclerView>(R.id.recycler_big_cities).adapter }
        // Switches the dialog from the big cities to a manual search.
        dialog.findViewById<View>(R.id.txt_choose_manually).performClick()
        dialog.findViewById<EditText>(R.id.edt_search).setText("Pune")
        // Waits until the search has found exactly one city.
        val cities = waitFor("the cities found") {
            dialog.findViewById<RecyclerView>(R.id.recycler_cities).takeIf { it.adapter?.itemCount == 1 }
        }
        // Laid out so that the first row exists before it is clicked.
        cities.measure(0, 0)
        cities.layout(0, 0, 1000, 1000)
        cities.getChildAt(0).findViewById<View>(R.id.cl_container).performClick()
        // Choosing a city finishes the settings screen with a result for the main screen.
        waitFor("the settings to close") { settings.isFinishing }
        val result = shadowOf(settings).resultIntent
        // The result carries the chosen location id and the type of id it is.
        assertEquals("7", result.getStringExtra("locationId"))
        assertEquals("cityId", result.getStringExtra("searchType"))
    }

    @Test
    fun theStartupLocationDialogComesBackAfterTheScreenIsRecreated() {
        // The controller is kept so the same activity can be recreated.
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.rl_startup_location).performClick()
        val dialog = waitFor("the startup location dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        controller.recreate()
        // The restored dialog is a new instance, so the first one is excluded by identity.
        val restored = waitFor("the restored dialog") { ShadowDialog.getLatestDialog()?.takeIf { it !== dialog && it.isShowing } }
        // The restored dialog loads its big cities again.
        waitFor("the big cities") { restored.findViewById<RecyclerView>(R.id.recycler_big_cities).adapter }
    }

    @Test
    fun closingTheStartupLocationDialogWhileItsTokenIsFetchedShowsNoError() {
        // An empty token makes the dialog ask the server for one first.
        PreferenceManager.setStringPref(context, "auth_token", "")
        val settings = open()
        // The server answers nothing while the test holds its store, so the token request runs on.
        synchronized(server.data()) {
            settings.findViewById<View>(R.id.rl_startup_location).performClick()
            val dialog = waitFor("the startup location dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            // Cancelled while the token request is still waiting on the locked store.
            dialog.cancel()
            waitFor("the dialog to close") { !dialog.isShowing }
        }
        // When the lock is released and the request finishes after the dialog has closed, no error
        // toast appears.
        assertFalse(ShadowToast.showedToast(context.getString(R.string.something_went_wrong)))
    }

    @Test
    fun aboutTermsAndFaqOpenInTheBrowser() {
        val settings = open()
        // Each click is followed at once by nextStarted, so every link is paired with the intent
        // it started.
        val pages = listOf(R.id.rl_about, R.id.rl_terms_and_conditions, R.id.rl_faq).map {
            settings.findViewById<View>(it).performClick()
            // Each page opens as a view intent, and its address is kept.
            nextStarted(settings).also { page -> assertEquals(Intent.ACTION_VIEW, page.action) }.dataString
        }
        // The three pages open in the order they were clicked, each at its own address.
        assertEquals(listOf("https://www.vendor-site.example/about-us", "https://www.vendor-site.example/terms-and-condition",
            "https://www.vendor-site.example/faq"), pages)
    }
}
