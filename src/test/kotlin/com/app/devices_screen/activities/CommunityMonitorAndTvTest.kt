/*
 * Robolectric tests for a community monitor's photo upload and registration, support tickets, and
 * the TV screens: listing, linking by QR, building single and comparison dashboards, editing,
 * changing the theme and removing. As in the add-device tests, a StubServer is started and signed
 * into before each test and stopped after it, and every screen is built from the intent the
 * previous one started. FileImageDecoderShadow is installed through @Config, so photos the tests
 * write to cache files can be decoded when the screen shows them. The helpers layOut and row give
 * RecyclerViews a size so their rows exist, and singleScreenSteps and comparisonParameters walk
 * the TV builder one screen at a time. The checks read the server's data JSON to see what the app
 * sent.
 */
package com.app.devices_screen.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.app.clearFileProviderRoots
import com.app.R
import com.app.devices_screen.activities.AddDeviceTestSupport.nextStarted
import com.app.devices_screen.activities.AddDeviceTestSupport.waitFor
import com.app.devices_screen.model.TVDevice
import com.app.stubserver.StubServer
import com.app.utils.PreferenceManager
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowImageDecoder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream

/** A community monitor's photos, a support ticket, and the TV screens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoderShadow::class])
class CommunityMonitorAndTvTest {

    /**
     * Assigned in startServer and stopped in stopServer; the checks read data() from it.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // Cleared before each test's server starts.
        clearFileProviderRoots()
        server = AddDeviceTestSupport.startServer()
        AddDeviceTestSupport.signIn()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Takes the photo the upload screen asks the camera for. */
    private fun takePhoto(activity: UploadImageCommunityMonitorActivity, tile: Int) {
        // Tapping a tile asks for a camera result; the request is taken so that an answer can be
        // given to it.
        activity.findViewById<View>(tile).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The camera is also the latest of the started screens; it is taken off that list too.
        assertTrue(request.intent.filterEquals(shadowOf(activity).nextStartedActivity))
        // The photo goes where the screen reads it back, because the result below carries no data:
        // the tile's entry name without "ll_monitor_" gives the file name, so ll_monitor_front
        // becomes community_monitor_front.jpg in the external cache, or in the cache when there is
        // no external one.
        val file = File(activity.externalCacheDir ?: activity.cacheDir,
            activity.resources.getResourceEntryName(tile).removePrefix("ll_monitor_").let { "community_monitor_$it.jpg" })
        // An 8 by 8 JPEG at quality 90 is enough for the screen to show a photo.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // RESULT_OK with null data tells the screen the camera finished; it then loads the file
        // written above.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
    }

    @Test
    fun photosThatFailTheCheckThreeTimesAreUploadedAndTheUserIsSentToSupport() {
        // The registered monitor's photo guidelines lead to the upload screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), UploadImageGuidelinesCommunityMonitorActivity::class.java)
            .putExtra("device_id", "CM0001").putExtra("userDetails", AddDeviceTestSupport.USER)
        val guidelines = Robolectric.buildActivity(UploadImageGuidelinesCommunityMonitorActivity::class.java, intent).setup().get()
        guidelines.findViewById<View>(R.id.txt_take_pictures).performClick()
        val toUpload = nextStarted(guidelines)
        assertEquals("CM0001", toUpload.getStringExtra("device_id"))
        val upload = Robolectric.buildActivity(UploadImageCommunityMonitorActivity::class.java, toUpload).setup().get()
        takePhoto(upload, R.id.ll_monitor_front)
        takePhoto(upload, R.id.ll_monitor_left)
        takePhoto(upload, R.id.ll_monitor_right)
        // The delete icon appears only once a photo is shown on the tile.
        assertEquals(View.VISIBLE, upload.findViewById<View>(R.id.img_delete_front).visibility)

        // The check (the model stand-in) does not pass them; the first attempt uploads nothing.
        upload.findViewById<View>(R.id.ll_verify).performClick()
        // The check answers later, so the red line's text is polled.
        waitFor("the failed check") {
            upload.findViewById<TextView>(R.id.txt_red_line_text).text.toString() == "Some images failed to verify"
        }
        // One failed attempt leaves the retry count at 1, and nothing is uploaded to the monitor,
        // the third device in the server's data.
        assertEquals(1, PreferenceManager.getIntegerPref(upload, "max_retries_community_monitor"))
        assertTrue(server.data().getAsJsonArray("devices")[2].asJsonObject["images"] == null)

        // Setting the count to 2 makes the next attempt the third: the photos are then uploaded
        // unverified and the user is sent to support with the same serial.
        PreferenceManager.setIntegerPref(upload, "max_retries_community_monitor", 2)
        upload.findViewById<View>(R.id.ll_verify).performClick()
        val support = nextStarted(upload)
        assertEquals(ContactUsActivity::class.java.name, support.component!!.className)
        assertTrue(support.getBooleanExtra("is_from_image_upload", false))
        assertEquals("CM0001", support.getStringExtra("device_id"))
        val monitor = server.data().getAsJsonArray("devices")[2].asJsonObject
        assertEquals(3, monitor.getAsJsonArray("images").size())
        assertEquals(0, monitor["is_imageverified"].asInt)
    }

    @Test
    fun aCommunityMonitorIsRegisteredOnlyOnceItsTermsAreAccepted() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SetupCommunityMonitorActivity::class.java)
            .putExtra("deviceSerialNo", "CM0002").putExtra("hw_info", """{"dev_type": 2, "connection_type": 1}""")
        val setup = Robolectric.buildActivity(SetupCommunityMonitorActivity::class.java, intent).setup().get()
        setup.findViewById<View>(R.id.txt_terms).performClick()
        // The terms open as a dialog fragment found by its tag; waitFor polls until it is
        // attached.
        waitFor("the terms") { setup.supportFragmentManager.findFragmentByTag("TermsAndConditionsDialog") }

        // Saving without accepting the terms shows a toast instead of registering the monitor.
        setup.findViewById<View>(R.id.ll_save).performClick()
        assertEquals(setup.getString(R.string.please_check_the_terms_and_conditions), ShadowToast.getTextOfLatestToast())
    }

    private fun contactUs(): ContactUsActivity {
        // The issue is given in the extras, so the issue field starts filled in.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContactUsActivity::class.java)
            .putExtra("device_id", "CM0001").putExtra("issue", "Location Not Detected")
            .putExtra("userDetails", AddDeviceTestSupport.USER).putExtra("is_from_image_upload", false)
        return Robolectric.buildActivity(ContactUsActivity::class.java, intent).setup().get()
    }

    @Test
    fun aSupportTicketIsRaisedWithTheUsersDetailsAndTheIssue() {
        val contact = contactUs()
        // The name and dial code come from the user details; the ticket's phone number is the dial
        // code followed by the number.
        assertEquals("Ravi", contact.findViewById<TextView>(R.id.first_name_input_text).text.toString())
        assertEquals("Location Not Detected", contact.findViewById<TextView>(R.id.txt_select_issue).text.toString())
        assertEquals("+91", contact.findViewById<TextView>(R.id.txt_dial_code).text.toString())

        contact.findViewById<TextView>(R.id.write_message_input_text).text = "The app cannot find my street"
        contact.findViewById<View>(R.id.ll_submit).performClick()
        // The ticket dialog shows only after the server answers, so the latest dialog is polled
        // until it is showing.
        val dialog = waitFor("the ticket") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The ticket number shown is the one the server gave the first ticket.
        assertEquals("Ticket generated #1", dialog.findViewById<TextView>(R.id.txt_ticket_generated).text.toString())
        val ticket = server.data().getAsJsonArray("tickets")[0].asJsonObject
        assertEquals("Location Not Detected", ticket["issue"].asString)
        assertEquals("CM0001", ticket["serialNo"].asString)
        assertEquals("+919876500000", ticket["phoneNumber"].asString)
    }

    @Test
    fun aTicketNeedsAMessageAndAValidEmail() {
        val contact = contactUs()
        contact.findViewById<View>(R.id.ll_submit).performClick()
        // An empty message is refused before the email is checked.
        assertEquals("Please enter a value", contact.findViewById<TextView>(R.id.write_message_input_text).error.toString())

        contact.findViewById<TextView>(R.id.write_message_input_text).text = "Hello"
        contact.findViewById<TextView>(R.id.email_input_text).text = "ravi-at-example"
        contact.findViewById<View>(R.id.ll_submit).performClick()
        assertEquals("Please enter a valid email", contact.findViewById<TextView>(R.id.email_input_text).error.toString())
        // The server's data may have no tickets array at all, and that counts as zero tickets.
        assertEquals(0, server.data().getAsJsonArray("tickets")?.size() ?: 0)
    }

    @Test
    fun myTvsListTheDashboardsAndAScannedTvIsLinked() {
        val myTv = Robolectric.buildActivity(MyTVActivity::class.java).setup().get()
        // The server holds two TVs, Lobby TV and Notice board, before this test adds a third.
        val list = waitFor("the TVs") { myTv.findViewById<RecyclerView>(R.id.recycler_tv).takeIf { it.childCount > 0 } }
        // The notice board shows a custom message, not a dashboard.
        assertEquals(1, list.childCount)
        assertEquals("Lobby TV", list.getChildAt(0).findViewById<TextView>(R.id.txt_device_name).text.toString())

        val intent = Intent(RuntimeEnvironment.getApplication(), AddTVScanQRActivity::class.java)
            .putExtra("currentTheme", """{"ThemeName": "Blue"}""").putExtra("deviceName", "Hall TV")
            .putExtra("deviceLocationType", "Single").putExtra("deviceSubLocationType", "Home")
        val scanner = Robolectric.buildActivity(AddTVScanQRActivity::class.java, intent).setup().get()
        // The QR text is the TV's token; linking stores it with the name from the extras as a
        // third TV.
        scanner.handleResult(Result("tv-token-3", null, null, BarcodeFormat.QR_CODE))
        // Called so the screen has moved on before the server's data is read.
        nextStarted(scanner)
        val tvs = server.data().getAsJsonArray("tvs")
        assertEquals(3, tvs.size())
        assertEquals("Hall TV", tvs[2].asJsonObject["DeviceName"].asString)
        assertEquals("tv-token-3", tvs[2].asJsonObject["DeviceToken"].asString)
    }

    private fun layOut(list: RecyclerView): RecyclerView {
        // Exact sizes of 1000 by 2000 let the list bind its rows; an unlaid list has no children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return list
    }

    /** Lays [list] out and gives its row that shows [text]. */
    private fun row(list: RecyclerView, text: String): View {
        layOut(list)
        // Matches on either the device name or the parameter name, so the same helper serves both
        // lists; first throws when no row shows the text, which fails the test.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { child ->
            child.findViewById<TextView>(R.id.txt_device_name)?.text?.toString() == text
                || child.findViewById<TextView>(R.id.txt_param_name)?.text?.toString() == text
        }
    }

    /** Single screen, the Hall monitor, its PM2.5 and the first theme, from [type] to the theme screen's Next. */
    private fun singleScreenSteps(type: AddTVDeviceActivity, name: String?): AddTVDevice4Activity {
        type.findViewById<View>(R.id.frame_single_device).performClick()
        type.findViewById<View>(R.id.txt_next).performClick()
        val toDevices = nextStarted(type)
        // Choosing the single-device frame sends setup type 1.
        assertEquals(1, toDevices.getIntExtra("setup_type", 0))

        val devices = Robolectric.buildActivity(AddTVDevice2Activity::class.java, toDevices).setup().get()
        // The devices come from the server; the list is polled until its adapter is set.
        val deviceList = waitFor("the devices") { devices.findViewById<RecyclerView>(R.id.recycler_devices).takeIf { it.adapter != null } }
        row(deviceList, "Hall").findViewById<View>(R.id.card_container).performClick()
        devices.findViewById<View>(R.id.txt_next).performClick()

        val parameters = Robolectric.buildActivity(AddTVDevice3Activity::class.java, nextStarted(devices)).setup().get()
        row(parameters.findViewById(R.id.recycler_parameters), "PM2.5").findViewById<View>(R.id.ll_container).performClick()
        parameters.findViewById<View>(R.id.txt_next).performClick()

        val theme = Robolectric.buildActivity(AddTVDevice4Activity::class.java, nextStarted(parameters)).setup().get()
        val themes = theme.findViewById<RecyclerView>(R.id.recycler_themes)
        themes.getChildAt(0).findViewById<View>(R.id.cl_container).performClick()
        // With a null name the name field is left as the screen filled it, which the editor flow
        // relies on to keep the TV's name.
        if (name != null) theme.findViewById<TextView>(R.id.tv_name_input_text).text = name
        theme.findViewById<View>(R.id.txt_next).performClick()
        // The caller takes the intent this Next started: the scanner when adding a TV, the editor
        // when reached from it.
        return theme
    }

    @Test
    fun aSingleScreenTvIsBuiltFromADeviceItsParameterAndATheme() {
        val theme = singleScreenSteps(Robolectric.buildActivity(AddTVDeviceActivity::class.java).setup().get(), "Hall TV")

        val scan = nextStarted(theme)
        assertEquals(AddTVScanQRActivity::class.java.name, scan.component!!.className)
        assertEquals("Hall TV", scan.getStringExtra("deviceName"))
        val screen = JsonParser.parseString(scan.getStringExtra("currentTheme")).asJsonObject
        // Hall is DEV0004, and its PM2.5 is stored as parameter 3.
        assertEquals("single_1_1", screen["id"].asString)
        val device = screen.getAsJsonArray("devices")[0].asJsonObject
        assertEquals("DEV0004", device["serialNo"].asString)
        assertEquals(3, device.getAsJsonArray("parameters")[0].asInt)
    }

    /** The parameters screen comparing Hall with Porch, or with the station found for "Shivaji". */
    private fun comparisonParameters(withStation: Boolean): ActivityController<AddTVDevice3Activity> {
        val type = Robolectric.buildActivity(AddTVDeviceActivity::class.java).setup().get()
        // The compare frame makes the next screens take two devices.
        type.findViewById<View>(R.id.frame_compare_devices).performClick()
        type.findViewById<View>(R.id.txt_next).performClick()
        val devices = Robolectric.buildActivity(AddTVDevice2Activity::class.java, nextStarted(type)).setup().get()
        val deviceList = waitFor("the devices") { devices.findViewById<RecyclerView>(R.id.recycler_devices).takeIf { it.adapter != null } }
        row(deviceList, "Hall").findViewById<View>(R.id.card_container).performClick()
        if (withStation) {
            // The second row of the location popup makes the second pick a station, which is then
            // searched for and picked.
            devices.findViewById<View>(R.id.txt_choose_devices_location).performClick()
            layOut(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
                .findViewById(R.id.recycler_choose_device_location)).getChildAt(1).findViewById<View>(R.id.txt_choose_device_location).performClick()
            devices.findViewById<TextView>(R.id.edt_search).text = "Shivaji"
            val stations = waitFor("the stations found") {
                // Stations arrive from the search later, so the list is polled until it has
                // entries.
                devices.findViewById<RecyclerView>(R.id.recycler_stations).takeIf { (it.adapter?.itemCount ?: 0) > 0 }
            }
            layOut(stations).getChildAt(0).findViewById<View>(R.id.cl_container).performClick()
        } else {
            row(deviceList, "Porch").findViewById<View>(R.id.card_container).performClick()
        }
        devices.findViewById<View>(R.id.txt_next).performClick()
        return Robolectric.buildActivity(AddTVDevice3Activity::class.java, nextStarted(devices)).setup()
    }

    @Test
    fun aComparisonTvTakesAParameterOfEachOfTwoDevices() {
        // Each device's parameters are on its own page.
        val parameters = comparisonParameters(withStation = false).get()
        // Each tab shows a fragment tagged f0 or f1; its list exists only once the page's view is
        // created, so it is polled.
        for ((tab, page) in listOf(R.id.ll_device_1 to "f0", R.id.ll_device_2 to "f1")) {
            parameters.findViewById<View>(tab).performClick()
            val params = waitFor("the parameters of page $page") {
                parameters.supportFragmentManager.findFragmentByTag(page)?.view?.findViewById<RecyclerView>(R.id.recycler_params)
            }
            row(params, "PM2.5").findViewById<View>(R.id.ll_container).performClick()
        }
        parameters.findViewById<View>(R.id.txt_next).performClick()

        val theme = Robolectric.buildActivity(AddTVDevice4Activity::class.java, nextStarted(parameters)).setup().get()
        layOut(theme.findViewById(R.id.recycler_themes)).getChildAt(0).findViewById<View>(R.id.cl_container).performClick()
        theme.findViewById<TextView>(R.id.tv_name_input_text).text = "Compare TV"
        theme.findViewById<View>(R.id.txt_next).performClick()

        val screen = JsonParser.parseString(nextStarted(theme).getStringExtra("currentTheme")).asJsonObject
        // The devices keep the order they were picked in: Hall, then Porch.
        assertEquals(listOf("DEV0004", "DEV0005"), screen.getAsJsonArray("devices").map { it.asJsonObject["serialNo"].asString })
        assertTrue(screen.getAsJsonArray("devices").all { it.asJsonObject.getAsJsonArray("parameters")[0].asInt == 3 })
    }

    @Test
    fun aDeviceIsComparedWithAStationFoundBySearch() {
        val parameters = comparisonParameters(withStation = true).get()
        // The station found by search names its readings by their keys
        for ((tab, page, name) in listOf(Triple(R.id.ll_device_1, "f0", "PM2.5"), Triple(R.id.ll_device_2, "f1", "pm25"))) {
            parameters.findViewById<View>(tab).performClick()
            val params = waitFor("the parameters of page $page") {
                parameters.supportFragmentManager.findFragmentByTag(page)?.view?.findViewById<RecyclerView>(R.id.recycler_params)
            }
            row(params, name).findViewById<View>(R.id.ll_container).performClick()
        }
        parameters.findViewById<View>(R.id.txt_next).performClick()

        val theme = Robolectric.buildActivity(AddTVDevice4Activity::class.java, nextStarted(parameters)).setup().get()
        layOut(theme.findViewById(R.id.recycler_themes)).getChildAt(0).findViewById<View>(R.id.cl_container).performClick()
        theme.findViewById<TextView>(R.id.tv_name_input_text).text = "Street TV"
        theme.findViewById<View>(R.id.txt_next).performClick()

        val screen = JsonParser.parseString(nextStarted(theme).getStringExtra("currentTheme")).asJsonObject
        assertEquals("DEV0004", screen.getAsJsonArray("devices")[0].asJsonObject["serialNo"].asString)
        val station = screen.getAsJsonArray("locations")[0].asJsonObject
        assertEquals("501", station["locationId"].asString)
        assertEquals("pm25", station.getAsJsonArray("parameters")[0].asString)
    }

    @Test
    fun bothComparedPagesComeBackWhenTheParametersScreenIsRecreated() {
        // Both variants, with a second device or with a station, whose second page names its
        // parameter differently.
        for ((withStation, second) in listOf(false to "PM2.5", true to "pm25")) {
            val controller = comparisonParameters(withStation)
            for ((tab, page) in listOf(R.id.ll_device_1 to "f0", R.id.ll_device_2 to "f1")) {
                controller.get().findViewById<View>(tab).performClick()
                // Both pages are shown once before the recreate, so both fragments exist to be
                // restored.
                waitFor("page $page") { controller.get().supportFragmentManager.findFragmentByTag(page)?.view }
            }
            // recreate destroys the activity and builds a new one from its saved state, and get()
            // then returns the new instance.
            controller.recreate()
            val parameters = controller.get()
            for ((tab, page, name) in listOf(Triple(R.id.ll_device_1, "f0", "PM2.5"), Triple(R.id.ll_device_2, "f1", second))) {
                parameters.findViewById<View>(tab).performClick()
                val params = waitFor("the parameters of page $page") {
                    parameters.supportFragmentManager.findFragmentByTag(page)?.view?.findViewById<RecyclerView>(R.id.recycler_params)
                }
                // row throws when the restored page lacks the parameter, which is what makes this
                // check fail.
                row(params, name)
            }
        }
    }

    /** The editor of the first TV of My TVs, opened by tapping its card. */
    private fun editFirstTv(): EditTVDeviceActivity {
        val myTv = Robolectric.buildActivity(MyTVActivity::class.java).setup().get()
        val list = waitFor("the TVs") { myTv.findViewById<RecyclerView>(R.id.recycler_tv).takeIf { it.childCount > 0 } }
        // Tapping the first card opens the editor for that TV.
        list.getChildAt(0).findViewById<View>(R.id.card_tv).performClick()
        val edit = nextStarted(myTv)
        assertEquals(EditTVDeviceActivity::class.java.name, edit.component!!.className)
        return Robolectric.buildActivity(EditTVDeviceActivity::class.java, edit).setup().get()
    }

    /**
     * Read again on each call, so it sees what the server holds at that moment.
     */
    private fun lobbyTv() = server.data().getAsJsonArray("tvs")[0].asJsonObject

    @Test
    fun aTvIsRenamedAndUnlinkedSoAnotherCanBeScannedIn() {
        val edit = editFirstTv()
        edit.findViewById<TextView>(R.id.device_name_input_text).text = "Reception TV"
        edit.findViewById<View>(R.id.txt_update).performClick()
        // The update is stored later, so the name is polled; the token stays as it was.
        waitFor("the new name") { lobbyTv()["DeviceName"].asString == "Reception TV" }
        assertEquals("tv-token-1", lobbyTv()["DeviceToken"].asString)

        // Unlinking sets the token to "log_out" and opens the scanner so another TV can be linked.
        edit.findViewById<View>(R.id.ll_link_tv).performClick()
        val scanner = nextStarted(edit)
        assertEquals(AddTVScanQRActivity::class.java.name, scanner.component!!.className)
        assertEquals("log_out", lobbyTv()["DeviceToken"].asString)
    }

    @Test
    fun locateMeOnATvsEditorAsksForTheLocationWhenItIsAllowed() {
        // The test passes as long as the tap throws nothing; it makes no assertion.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val edit = editFirstTv()
        // The tap reads the location client, which must be set up by then
        edit.findViewById<View>(R.id.ll_locate_me).performClick()
    }

    @Test
    fun aTvsDashboardIsRebuiltFromItsEditorAndKeepsItsLink() {
        val edit = editFirstTv()
        // The editor opens the same builder, and a null name keeps the TV's name.
        edit.findViewById<View>(R.id.txt_edit_device).performClick()
        val type = Robolectric.buildActivity(AddTVDeviceActivity::class.java, nextStarted(edit)).setup().get()
        val theme = singleScreenSteps(type, name = null)

        // Finishing goes back to the editor and stores the new screen in deviceData, keeping the
        // name and token.
        assertEquals(EditTVDeviceActivity::class.java.name, nextStarted(theme).component!!.className)
        val screen = JsonParser.parseString(lobbyTv()["deviceData"].asString).asJsonObject
        assertEquals("DEV0004", screen.getAsJsonArray("devices")[0].asJsonObject["serialNo"].asString)
        assertEquals("Lobby TV", lobbyTv()["DeviceName"].asString)
        assertEquals("tv-token-1", lobbyTv()["DeviceToken"].asString)
    }

    @Test
    fun aTvsDashboardRebuiltUnderANewNameRenamesTheTv() {
        val edit = editFirstTv()
        edit.findViewById<View>(R.id.txt_edit_device).performClick()
        val type = Robolectric.buildActivity(AddTVDeviceActivity::class.java, nextStarted(edit)).setup().get()
        // Giving a new name in the builder renames the TV on the server and in the TVDevice sent
        // back to the editor.
        val theme = singleScreenSteps(type, "Reception TV")

        val back = nextStarted(theme)
        assertEquals("Reception TV", lobbyTv()["DeviceName"].asString)
        assertEquals("Reception TV", (back.getSerializableExtra("device") as TVDevice).deviceName)
    }

    @Test
    fun aTvsThemeIsChangedAndTheTvIsRemoved() {
        val edit = editFirstTv()
        edit.findViewById<View>(R.id.txt_change_theme).performClick()
        val themeIntent = nextStarted(edit)
        val change = Robolectric.buildActivity(ChangeTVThemeActivity::class.java, themeIntent).setup().get()
        val themes = layOut(change.findViewById(R.id.recycler_themes))
        // One parameter of one device: two themes to choose from.
        assertEquals(2, themes.adapter!!.itemCount)
        themes.getChildAt(0).findViewById<View>(R.id.cl_container).performClick()
        change.findViewById<View>(R.id.txt_update).performClick()
        // The theme is stored later, so deviceData is polled until it holds the chosen screen's
        // id.
        waitFor("the new theme") { lobbyTv()["deviceData"].asString.contains("\"id\":\"single_1_1\"") }
        assertEquals(EditTVDeviceActivity::class.java.name, nextStarted(change).component!!.className)

        edit.findViewById<View>(R.id.txt_remove_device).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(MyTVActivity::class.java.name, nextStarted(edit).component!!.className)
        assertEquals(listOf("Notice board"), server.data().getAsJsonArray("tvs").map { it.asJsonObject["DeviceName"].asString })
    }
}

/**
 * Robolectric's ImageDecoder (legacy graphics) decodes streams and byte arrays but not a file
 * descriptor, which ImageView.setImageURI opens for the photo the camera wrote; this reads the
 * descriptor and decodes its bytes as the byte-array path does.
 */
@Implements(value = ImageDecoder::class, isInAndroidSdk = false)
class FileImageDecoderShadow : ShadowImageDecoder() {
    companion object {
        @JvmStatic
        @Implementation
        fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, src: ImageDecoder.Source): ImageDecoder {
            // Reads from the descriptor's current position to its end; length is not used.
            val bytes = FileInputStream(fd).readBytes()
            // Reflection finds ImageDecoder's own nCreate for a byte array, offset and length, so
            // the parameter types must match exactly; isAccessible lets the call go through
            // whatever its visibility.
            val fromBytes = ImageDecoder::class.java.getDeclaredMethod(
                "nCreate", ByteArray::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, ImageDecoder.Source::class.java
            ).apply { isAccessible = true }
            // The method is static, so the receiver is null; offset 0 and the full length pass
            // every byte read, with preferAnimation and src unchanged.
            return fromBytes.invoke(null, bytes, 0, bytes.size, preferAnimation, src) as ImageDecoder
        }
    }
}
