/*
 * Opens the device edit, RGB settings and light settings screens under Robolectric with a device
 * taken from a StubServer, then acts on their fields and checks what the server stored. open
 * starts the server, keeps it in server for tearDown and passes the device as the "device" extra.
 * stored reads one device back from the server's JSON under a lock on that data. Some tests remove
 * a stored value after the screen has loaded it, so the value found later can only have come from
 * the screen's save.
 */
package com.app.devices_screen

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.widget.ListView
import com.app.MainActivity
import com.app.R
import com.app.devices_screen.DeviceScreensTestSupport.data
import com.app.devices_screen.DeviceScreensTestSupport.device
import com.app.devices_screen.DeviceScreensTestSupport.start
import com.app.devices_screen.DeviceScreensTestSupport.waitFor
import com.app.devices_screen.activities.EditDeviceActivity
import com.app.devices_screen.activities.LightSettingsActivity
import com.app.devices_screen.activities.RGBSettingsActivity
import com.app.stubserver.StubServer
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Editing a device, its RGB and buzzer settings and its light parameter, opened from its settings. */
@RunWith(RobolectricTestRunner::class)
class EditDeviceAndLightsTest {

    /**
     * Nullable rather than lateinit, so tearDown can use a safe call when a test never opened a
     * screen.
     */
    private var server: StubServer? = null

    @After
    fun tearDown() {
        server?.stop()
    }

    /**
     * Generic in T so each test gets the typed activity back; json defaults to data(), whose
     * WS0001 is named Garden station according to these tests.
     */
    private fun <T : android.app.Activity> open(screen: Class<T>, serialNo: String, json: String = data()): T {
        // also puts the started server into the field, which the local of the same name shadows
        // here.
        val server = start(json).also { server = it }
        // The extra is built by device from the server's own entry for serialNo.
        val intent = Intent(RuntimeEnvironment.getApplication(), screen).putExtra("device", device(server, serialNo))
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * Locks on the server's data while reading and returns a deep copy, so later changes on the
     * server cannot alter what the test checks; first throws if no device has that serial.
     */
    private fun stored(serialNo: String): JsonObject = synchronized(server!!.data()) {
        server!!.data().getAsJsonArray("devices").map { it.asJsonObject }.first { it["serialNo"].asString == serialNo }.deepCopy()
    }

    @Test
    fun aNewNameAndPlaceAreSavedAndTheAppGoesHome() {
        val activity = open(EditDeviceActivity::class.java, "WS0001")
        assertEquals("Garden station", activity.findViewById<EditText>(R.id.device_name_text_input).text.toString())

        activity.findViewById<EditText>(R.id.device_name_text_input).setText("Roof station")
        activity.findViewById<EditText>(R.id.latitude_input_text).setText("18.52")
        activity.findViewById<EditText>(R.id.longitude_input_text).setText("73.85")
        activity.findViewById<EditText>(R.id.type_your_location_input_text).setText("Roof")
        activity.findViewById<View>(R.id.txt_save).performClick()

        // A successful save ends by starting MainActivity; the wait lasts until that intent is
        // queued.
        val next = waitFor("the home screen") { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val device = stored("WS0001")
        assertEquals("Roof station", device["devicename"].asString)
        assertEquals("Roof", device["location"].asString)
        assertEquals("18.52", device["lat"].asString)
        // Still on Wi-Fi: the stored connection type goes back unchanged.
        assertEquals(1, device["connection_type"].asInt)
    }

    @Test
    fun gsmPickedWithTheRadioButtonIsSaved() {
        val activity = open(EditDeviceActivity::class.java, "WS0001")
        // Clicking the GSM radio button is expected to change the stored connection type from 1 to
        // 2.
        activity.findViewById<View>(R.id.radio_btn_gsm).performClick()
        activity.findViewById<EditText>(R.id.latitude_input_text).setText("18.52")
        activity.findViewById<EditText>(R.id.longitude_input_text).setText("73.85")
        activity.findViewById<EditText>(R.id.type_your_location_input_text).setText("Roof")
        activity.findViewById<View>(R.id.txt_save).performClick()

        waitFor("the home screen") { shadowOf(activity).nextStartedActivity }
        assertEquals(2, stored("WS0001")["connection_type"].asInt)
    }

    @Test
    fun aNewNameAloneKeepsTheStoredPlacedAt() {
        // This text goes into the station's JSON and sets a stored dev_location_type of Kitchen,
        // which the save must send back unchanged.
        val json = data(station = """"dev_type": "indoor", "dev_category": "Home", "dev_location_type": "Kitchen",""")
        val activity = open(EditDeviceActivity::class.java, "WS0001", json)
        activity.findViewById<EditText>(R.id.device_name_text_input).setText("Kitchen monitor")
        activity.findViewById<EditText>(R.id.latitude_input_text).setText("18.52")
        activity.findViewById<EditText>(R.id.longitude_input_text).setText("73.85")
        activity.findViewById<EditText>(R.id.type_your_location_input_text).setText("Home")
        activity.findViewById<View>(R.id.txt_save).performClick()

        waitFor("the home screen") { shadowOf(activity).nextStartedActivity }
        assertEquals("Kitchen", stored("WS0001")["dev_location_type"].asString)
    }

    /** Opens the dropdown [field] and picks its first entry, which the server sent. */
    private fun pickFirst(activity: android.app.Activity, field: Int) {
        activity.findViewById<View>(field).performClick()
        // The dropdown opens as a popup; its entries are read from the recycler_years list inside
        // that popup.
        val list = shadowOf(activity.application).latestPopupWindow.contentView
            .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_years)
        waitFor("the entries") { list.adapter?.itemCount?.takeIf { it > 0 } }
        // Exact 800 by 800 specs give the list a size, so its first row is created and can be
        // tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 800)
        list.getChildAt(0).findViewById<View>(R.id.ll_country).performClick()
    }

    @Test
    fun aNewStateAndCityArePickedFromTheServersLists() {
        // A single station yields one state and one city, so the first entry of each dropdown is
        // Maharashtra and then Pune.
        val pune = """, "stations": [{"locationId": "501", "location": "Shivaji Nagar", "cityId": 7, "city": "Pune",
            "stateId": 21, "state": "Maharashtra", "countryId": 101, "country": "India", "lat": 18.52, "lon": 73.85}]"""
        // The station's country_id 101 matches the countryId of the Pune station.
        val activity = open(EditDeviceActivity::class.java, "WS0001", data(pune, station = """"country_id": 101, "country": "India","""))
        pickFirst(activity, R.id.txt_state_dropdown)
        pickFirst(activity, R.id.txt_city_dropdown)
        assertEquals("Pune", activity.findViewById<TextView>(R.id.txt_city_dropdown).text.toString())
        activity.findViewById<EditText>(R.id.latitude_input_text).setText("18.52")
        activity.findViewById<EditText>(R.id.longitude_input_text).setText("73.85")
        activity.findViewById<EditText>(R.id.type_your_location_input_text).setText("Roof")
        activity.findViewById<View>(R.id.txt_save).performClick()

        waitFor("the home screen") { shadowOf(activity).nextStartedActivity }
        val device = stored("WS0001")
        assertEquals("Maharashtra", device["state"].asString)
        assertEquals("Pune", device["city"].asString)
        // city_id 7 comes from the station's cityId, not from any text the user typed.
        assertEquals(7, device["city_id"].asInt)
    }

    @Test
    fun anEmptyNameIsNotSent() {
        val activity = open(EditDeviceActivity::class.java, "WS0001")

        // A name of spaces only counts as empty: the field shows the error, no screen starts and
        // the stored name stays as it was.
        activity.findViewById<EditText>(R.id.device_name_text_input).setText("  ")
        activity.findViewById<View>(R.id.txt_save).performClick()

        assertEquals(activity.getString(R.string.provide_device_name),
            activity.findViewById<EditText>(R.id.device_name_text_input).error.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("Garden station", stored("WS0001")["devicename"].asString)
    }

    /**
     * Opens the aura light settings of a station with stored settings. The listeners are set once
     * they have loaded; then the store forgets them, so what comes back is what the screen sends.
     */
    private fun openRgbSettingsLoaded(): RGBSettingsActivity {
        // Stored settings with RGB_MODE 2 and red, blue and green values of 150, 90 and 40.
        val json = data(station = """"rgbSettings": {"RGB_MODE": 2, "RGB_Param_Select": 3, "TEMPSELECT": 1,
            "DIGITAL_LED_SELECT": 1, "UserAlarm": 0, "AlarmParam": 3, "AlarmRange": 80,
            "RedColorRange": 150, "BlueColorRange": 90, "GreenColorRange": 40},""")
        val activity = open(RGBSettingsActivity::class.java, "WS0001", json)
        // The save button gets its listener only once loading ends, so hasOnClickListeners marks
        // that point.
        waitFor("the loaded settings") { activity.findViewById<View>(R.id.txt_save).hasOnClickListeners() }
        // Removing rgbSettings means any copy found later in the store was written by the screen's
        // save.
        synchronized(server!!.data()) { server!!.data().getAsJsonArray("devices")[0].asJsonObject.remove("rgbSettings") }
        return activity
    }

    @Test
    fun rgbSettingsAreLoadedAndSavedBack() {
        val activity = openRgbSettingsLoaded()
        val save = activity.findViewById<View>(R.id.txt_save)

        save.performClick()

        // getAsJsonObject gives null while the key is absent, so this waits for the save to
        // arrive.
        val settings = waitFor("the saved settings") { stored("WS0001").getAsJsonObject("rgbSettings") }
        assertEquals(2, settings["RGB_MODE"].asInt)
        assertEquals(150.0, settings["RedColorRange"].asDouble, 0.0)
        assertEquals(40.0, settings["GreenColorRange"].asDouble, 0.0)
    }

    @Test
    fun theAuraLightSwitchedOffIsSavedOff() {
        val activity = openRgbSettingsLoaded()
        val save = activity.findViewById<View>(R.id.txt_save)

        // The user turns the switch off by hand
        val auraLight = activity.findViewById<CompoundButton>(R.id.switch_aura_light)
        // Marking the switch pressed makes the click count as a touch; the save is then expected
        // to turn RGB_MODE from 2 to 0.
        auraLight.isPressed = true
        auraLight.performClick()
        save.performClick()

        val settings = waitFor("the saved settings") { stored("WS0001").getAsJsonObject("rgbSettings") }
        assertEquals(0, settings["RGB_MODE"].asInt)
    }

    @Test
    fun theLightFollowsTheChosenParameter() {
        // AM0002 comes from data(); its parameter list starts with the PM2.5 entry that the check
        // below expects.
        val activity = open(LightSettingsActivity::class.java, "AM0002")

        activity.findViewById<View>(R.id.txt_param).performClick()
        val list = org.robolectric.Shadows.shadowOf(activity.application).latestPopupWindow.contentView.findViewById<ListView>(R.id.list_view)
        // A null view at position 0 is enough to pick the first entry of the popup's list.
        list.performItemClick(null, 0, 0)
        activity.findViewById<View>(R.id.txt_save).performClick()

        // The monitor's one parameter, PM2.5 (sensor 3), drives its light.
        val device = waitFor("the light parameter") { stored("AM0002").takeIf { it.has("rgblightsensorid") } }
        assertEquals(3, device["rgblightsensorid"].asInt)
        assertEquals(1, device["is_rgblightsettings"].asInt)
    }

    @Test
    fun savingWithoutPickingKeepsTheShownParameter() {
        // A stored sensor id of 300 is shown first, then removed from the store, so a saved 300
        // can only come from the screen.
        val json = data(station = """"is_rgblightsettings": 1, "rgblightsensorid": 300,""")
        val activity = open(LightSettingsActivity::class.java, "WS0001", json)
        synchronized(server!!.data()) { server!!.data().getAsJsonArray("devices")[0].asJsonObject.remove("rgblightsensorid") }

        activity.findViewById<View>(R.id.txt_save).performClick()

        val device = waitFor("the light parameter") { stored("WS0001").takeIf { it.has("rgblightsensorid") } }
        assertEquals(300, device["rgblightsensorid"].asInt)
    }
}
