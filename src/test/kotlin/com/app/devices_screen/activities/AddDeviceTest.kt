/*
 * Robolectric tests that walk the add-device flow one screen at a time against a StubServer, which
 * is started and signed into before each test and stopped after it. Each test builds an activity,
 * clicks its views, takes the intent that activity started with nextStarted, and passes that
 * intent to the next activity's builder, so the chain follows the app's own navigation and extras.
 * Answers that arrive later, from the server or from the Bluetooth and Wi-Fi shadows, are polled
 * with waitFor. The helper product builds the product JSON that the screens carry in their
 * "device" extra. The helper scan runs the QR scanner with a serial and returns the next screen's
 * intent.
 */
package com.app.devices_screen.activities

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.app.MainActivity
import com.app.R
import com.app.devices_screen.activities.AddDeviceTestSupport.nextStarted
import com.app.devices_screen.activities.AddDeviceTestSupport.waitFor
import com.app.devices_screen.utils.DeviceCurrentConnectivity
import com.app.stubserver.StubServer
import com.app.utils.Constants
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.util.UUID
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo

/** Adding a device: the product, its pairing steps, the scanned serial, waiting until it is online. */
@RunWith(RobolectricTestRunner::class)
class AddDeviceTest {

    /**
     * Assigned in startServer and stopped in stopServer; tests read its data() to check what the
     * app stored.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // JUnit runs stopServer after every test, even one that fails, so each test gets a fresh
        // server.
        server = AddDeviceTestSupport.startServer()
        AddDeviceTestSupport.signIn()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Builds the product JSON: every text field is empty except name and hwid, and defaults give
     * hwid "1", device type 1 and one pairing step. For example, product("Room monitor", 1, steps
     * = 2) puts "steps": 2 in the JSON, and that leads PairingActivity to PairingTwoActivity. name
     * and hwid go in unescaped, so they must not contain quotes.
     */
    private fun product(name: String, connection: Int, hwid: String = "1", type: Int = 1, steps: Int = 1) =
        """{"id": "9", "hwid": "$hwid", "name": "$name", "description": "", "image": "", "device_type": $type,
        "connection_type": $connection, "pair_screen_image": "", "steps": $steps, "wifi_step1": "", "wifi_step2": "",
        "gsm_step1": "", "gsm_step2": ""}"""

    /**
     * Opens the scanner with the product and the connectivity ordinal, gives handleResult a QR
     * Result holding the serial as the camera would, and returns the intent of the step the
     * scanner chose.
     */
    private fun scan(device: String, connectivity: Int, serial: String): Intent {
        val intent = Intent(RuntimeEnvironment.getApplication(), ScanQrCodeActivity::class.java)
            .putExtra("device", device).putExtra("device_current_connectivity", connectivity)
        val scanner = Robolectric.buildActivity(ScanQrCodeActivity::class.java, intent).setup().get()
        scanner.handleResult(Result(serial, null, null, BarcodeFormat.QR_CODE))
        // Taken before the drain below, so this is the first screen started after the scan.
        val next = nextStarted(scanner)
        // What is left is the camera permission the scanner asked for on opening, no screen of the app.
        while (org.robolectric.Shadows.shadowOf(scanner).nextStartedActivity != null) continue
        return next
    }

    @Test
    fun aProductOpensItsPairingStepsAndAScannedWifiDeviceIsNamedOnceOnline() {
        // The product list is loaded from the stub server, so the rows appear only later; waitFor
        // polls until the indoor list has exactly one row.
        val addDevice = Robolectric.buildActivity(AddDeviceActivity::class.java).setup().get()
        val indoor = waitFor("the indoor products") {
            addDevice.findViewById<RecyclerView>(R.id.recycler_indoor).takeIf { it.childCount == 1 }
        }
        assertEquals("Room monitor", indoor.getChildAt(0).findViewById<TextView>(R.id.txt_device).text.toString())
        assertEquals(View.GONE, addDevice.findViewById<View>(R.id.txt_portable).visibility)

        indoor.getChildAt(0).findViewById<View>(R.id.card_device).performClick()
        val pairing = nextStarted(addDevice)
        assertEquals(PairingActivity::class.java.name, pairing.component!!.className)
        // The product JSON handed to pairing is used again as the scanner's input, so the scanner
        // sees the same product the list sent.
        val device = pairing.getStringExtra("device")!!
        assertEquals("Room monitor", JsonParser.parseString(device).asJsonObject["name"].asString)

        // With Wi-Fi the scan leads to the screen that waits for the device to come online; the
        // GSM test further down goes straight to naming.
        val toWait = scan(device, DeviceCurrentConnectivity.WIFI.ordinal, "DEV0002")
        assertEquals(AddDeviceConfigureWifiActivity::class.java.name, toWait.component!!.className)
        assertEquals("DEV0002", toWait.getStringExtra("deviceSerialNo"))

        // DEV0002 sends readings, so the wait ends and the device is named next.
        val waiting = Robolectric.buildActivity(AddDeviceConfigureWifiActivity::class.java, toWait).setup().get()
        // The naming screen receives the same serial the scan gave.
        val naming = nextStarted(waiting)
        assertEquals(AddDeviceSetupActivity::class.java.name, naming.component!!.className)
        assertEquals("DEV0002", naming.getStringExtra("deviceSerialNo"))
    }

    @Test
    fun theDevicesHotspotIsJoinedAndItsSetupPageConfirmedBeforeTheScan() {
        // Opening PairingActivity directly with a one-step Wi-Fi product skips the product list.
        val intent = Intent(RuntimeEnvironment.getApplication(), PairingActivity::class.java)
            .putExtra("device", product("Room monitor", 1)).putExtra("device_current_connectivity", DeviceCurrentConnectivity.WIFI.ordinal)
        val pairing = Robolectric.buildActivity(PairingActivity::class.java, intent).setup().get()
        pairing.findViewById<View>(R.id.txt_next).performClick()
        val toHotspot = nextStarted(pairing)
        assertEquals(WifiConnectionStepTwoActivity::class.java.name, toHotspot.component!!.className)

        val hotspot = Robolectric.buildActivity(WifiConnectionStepTwoActivity::class.java, toHotspot).setup()
        hotspot.get().findViewById<View>(R.id.txt_open_wifi).performClick()
        // The button sends the user to the system Wi-Fi settings rather than to a screen of the
        // app.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted(hotspot.get()).action)
        // The phone joins the monitor's own network in the Wi-Fi settings and comes back.
        val info = ShadowWifiInfo.newInstance()
        // The serial that reaches the next screen as device_id, DEV0002, is the end of this SSID.
        shadowOf(info).setSSID("Air Monitor_DEV0002")
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        // Pausing and then resuming stands for coming back from the settings; the screen checks
        // the joined network when it resumes.
        hotspot.pause().resume()
        val toSetupPage = nextStarted(hotspot.get())
        assertEquals(WifiConnectionStepThreeActivity::class.java.name, toSetupPage.component!!.className)
        assertEquals("DEV0002", toSetupPage.getStringExtra("device_id"))

        // Back from the device's setup page, the user says the monitor is connected.
        val setupPage = Robolectric.buildActivity(WifiConnectionStepThreeActivity::class.java, toSetupPage).setup()
        // The resume, as if back from the device's page, is what shows the confirmation dialog.
        setupPage.pause().resume()
        // In this dialog the txt_delete view is the one that confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_delete).performClick()
        val toScan = nextStarted(setupPage.get())
        assertEquals(ScanQrCodeActivity::class.java.name, toScan.component!!.className)
        assertEquals("DEV0002", toScan.getStringExtra("device_id"))
    }

    @Test
    fun aProductWithTwoPairingStepsShowsTheSecondBeforeTheHotspot() {
        // With steps = 2, PairingActivity's Next goes to the second step before the hotspot
        // screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), PairingActivity::class.java)
            .putExtra("device", product("Room monitor", 1, steps = 2)).putExtra("device_current_connectivity", DeviceCurrentConnectivity.WIFI.ordinal)
        val pairing = Robolectric.buildActivity(PairingActivity::class.java, intent).setup().get()
        pairing.findViewById<View>(R.id.txt_next).performClick()
        val second = nextStarted(pairing)
        assertEquals(PairingTwoActivity::class.java.name, second.component!!.className)

        val pairingTwo = Robolectric.buildActivity(PairingTwoActivity::class.java, second).setup().get()
        pairingTwo.findViewById<View>(R.id.txt_next).performClick()
        assertEquals(WifiConnectionStepTwoActivity::class.java.name, nextStarted(pairingTwo).component!!.className)
    }

    @Test
    fun aGsmDeviceIsNamedRightAwayAndACommunityMonitorIsRegistered() {
        // A product with connection type 5 and device type 2, scanned with GSM, goes straight to
        // naming and keeps the GSM ordinal; the -1 default makes a missing extra fail the check.
        val gsm = scan(product("Street monitor", 5, type = 2), DeviceCurrentConnectivity.GSM.ordinal, "DEV0003")
        assertEquals(AddDeviceSetupActivity::class.java.name, gsm.component!!.className)
        assertEquals(DeviceCurrentConnectivity.GSM.ordinal, gsm.getIntExtra("device_current_connectivity", -1))

        // Device type 2 again, but with hwid "65" and Wi-Fi; this routes to the community monitor
        // setup, and hw_info carries the product's device and connection types.
        val monitor = scan(product("Community monitor", 1, hwid = "65", type = 2), DeviceCurrentConnectivity.WIFI.ordinal, "CM0002")
        assertEquals(SetupCommunityMonitorActivity::class.java.name, monitor.component!!.className)
        val hwInfo = JsonParser.parseString(monitor.getStringExtra("hw_info")).asJsonObject
        assertEquals(2, hwInfo["dev_type"].asInt)
        assertEquals(1, hwInfo["connection_type"].asInt)
    }

    @Test
    fun aWifiOrGsmProductAsksWhichConnectionToPair() {
        val addDevice = Robolectric.buildActivity(AddDeviceActivity::class.java).setup().get()
        // Two outdoor rows; tapping the first opens a dialog that asks for the connection instead
        // of starting pairing at once.
        val outdoor = waitFor("the outdoor products") {
            addDevice.findViewById<RecyclerView>(R.id.recycler_outdoor).takeIf { it.childCount == 2 }
        }
        outdoor.getChildAt(0).findViewById<View>(R.id.card_device).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.radio_btn_gsm).performClick()
        dialog.findViewById<View>(R.id.txt_next).performClick()
        val pairing = nextStarted(addDevice)
        assertEquals(PairingActivity::class.java.name, pairing.component!!.className)
        assertEquals(DeviceCurrentConnectivity.GSM.ordinal, pairing.getIntExtra("device_current_connectivity", -1))
    }

    @Test
    fun anEmptySerialIsNotAccepted() {
        // Without a scan the serial input is still empty, and there is no connectivity extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), ScanQrCodeActivity::class.java)
            .putExtra("device", product("Room monitor", 1))
        val scanner = Robolectric.buildActivity(ScanQrCodeActivity::class.java, intent).setup().get()
        scanner.findViewById<View>(R.id.txt_next).performClick()
        assertEquals("Please provide serial no", scanner.findViewById<TextView>(R.id.device_name_input_text).error.toString())
        // Only the camera permission was asked for; no next step was started.
        val started = generateSequence { org.robolectric.Shadows.shadowOf(scanner).nextStartedActivity }.toList()
        assertEquals(listOf("android.content.pm.action.REQUEST_PERMISSIONS"), started.map { it.action })
    }

    @Test
    fun deniedBluetoothPermissionsAreNotAskedForAgainWhenTheListComesBack() {
        // The controller is kept so the screen can be paused and resumed.
        val screen = Robolectric.buildActivity(AddDeviceActivity::class.java).setup()
        // The request made while the screen was set up.
        val asked = shadowOf(screen.get()).lastRequestedPermission
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)
        // Every result in the array is denied.
        screen.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied)
        screen.pause().resume()
        // The same request object is still the latest after the resume, so no new request was
        // made.
        assertSame(asked, shadowOf(screen.get()).lastRequestedPermission)
    }

    @Test
    fun aBluetoothMonitorFoundNearbyIsGivenThePhonesNetwork() {
        val app = RuntimeEnvironment.getApplication()
        // The permissions, an enabled adapter and the phone's SSID HomeNet are set before the
        // screen opens, so it can start scanning and the select screen can show the network.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val bluetooth = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(bluetooth).setEnabled(true)
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("HomeNet")
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)

        val addDevice = Robolectric.buildActivity(AddDeviceActivity::class.java).setup().get()
        // The device's name carries the serial DEV0002 that the select screen shows later.
        val monitor = bluetooth.getRemoteDevice("00:11:22:33:44:55").also { shadowOf(it).setName("AirMonitor_DEV0002") }
        // A result at rssi -50 is handed to every scan callback the screen registered.
        shadowOf(bluetooth.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(0, ScanResult(monitor, null, -50, 0L)) }
        val found = addDevice.findViewById<RecyclerView>(R.id.recycler_bluetooth)
        // A RecyclerView that has not been measured and laid out has no child views, so
        // getChildAt(0) needs this step first.
        found.measure(0, 0); found.layout(0, 0, 1000, 1000)
        found.getChildAt(0).findViewById<View>(R.id.cl_container).performClick()
        val band = Robolectric.buildActivity(ConnectToWifiBandActivity::class.java, nextStarted(addDevice)).setup().get()
        band.findViewById<View>(R.id.txt_connect).performClick()

        val select = Robolectric.buildActivity(AddDeviceSelectWifiActivity::class.java, nextStarted(band)).setup().get()
        assertEquals("DEV0002", select.findViewById<TextView>(R.id.txt_serial_no).text.toString())
        assertEquals("HomeNet", select.findViewById<TextView>(R.id.txt_ssid).text.toString())
        select.findViewById<TextView>(R.id.edt_password).text = "s3cret-pass"
        select.findViewById<View>(R.id.ll_connect).performClick()
        // Connecting opens a GATT connection only later; waitFor polls until the shadow records
        // one.
        val gatt = waitFor("the Bluetooth connection") { shadowOf(monitor).bluetoothGatts.firstOrNull() }
        // A primary service with a writable characteristic, both using the UUIDs from Constants,
        // is added before the connection, so the discovery that follows finds where to write.
        shadowOf(gatt).addDiscoverableService(BluetoothGattService(
            UUID.fromString(Constants.BLE_DEVICE_WIFI_CONFIG_SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY
        ).apply {
            addCharacteristic(BluetoothGattCharacteristic(UUID.fromString(Constants.BLE_DEVICE_WIFI_CONFIG_SERVICE_CHARACTERISTIC),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        })
        // A successful connection is what lets the app discover the service and write the network
        // to it.
        shadowOf(monitor).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)

        // The written bytes stay null until the write happens, so they are polled.
        val written = waitFor("the network written to the monitor") { shadowOf(gatt).latestWrittenBytes }
        // The network goes to the monitor as JSON holding the phone's SSID and the typed password.
        assertEquals("""{"ssid":"HomeNet","password":"s3cret-pass"}""", String(written))
        val waiting = nextStarted(select)
        assertEquals(AddDeviceBluetoothSetupActivity::class.java.name, waiting.component!!.className)
        assertEquals("DEV0002", waiting.getStringExtra("deviceSerialNo"))
    }

    @Test
    fun aBluetoothMonitorCanBeSavedOnlyOnceItIsOnline() {
        // DEV0002 is the serial that sends readings on the stub server.
        val online = Intent(RuntimeEnvironment.getApplication(), AddDeviceBluetoothSetupActivity::class.java)
            .putExtra("deviceSerialNo", "DEV0002")
        val setup = Robolectric.buildActivity(AddDeviceBluetoothSetupActivity::class.java, online).setup().get()
        // isDeviceOnline is polled until the screen's check succeeds; only then are Save enabled
        // and the progress view hidden.
        waitFor("the monitor online") { setup.isDeviceOnline }
        assertTrue(setup.findViewById<View>(R.id.txt_save).isEnabled)
        assertEquals(View.GONE, setup.findViewById<View>(R.id.progress_device_image).visibility)

        // DEV0003 has never sent a reading.
        val offline = Intent(RuntimeEnvironment.getApplication(), AddDeviceBluetoothSetupActivity::class.java)
            .putExtra("deviceSerialNo", "DEV0003")
        val waiting = Robolectric.buildActivity(AddDeviceBluetoothSetupActivity::class.java, offline).setup().get()
        // For two seconds of wall-clock time the screen keeps checking, and an offline device must
        // neither be marked online nor enable Save.
        val end = System.currentTimeMillis() + 2_000
        waitFor("two seconds of checks") { System.currentTimeMillis() > end }
        assertFalse(waiting.isDeviceOnline)
        assertFalse(waiting.findViewById<View>(R.id.txt_save).isEnabled)
    }

    /** Opens the dropdown [field] and picks its first entry, which the server sent. */
    private fun pickFirst(activity: Activity, field: Int) {
        // The dropdown opens as a popup window, so its list is found through the application's
        // latest popup rather than through the activity.
        activity.findViewById<View>(field).performClick()
        val list = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            .contentView.findViewById<RecyclerView>(R.id.recycler_years)
        // The entries come from the server, so the list is polled until its adapter has at least
        // one.
        waitFor("the entries") { list.adapter?.itemCount?.takeIf { it > 0 } }
        // An exact 800 by 800 size lets the list lay out its rows, so the first child exists to be
        // clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 800)
        list.getChildAt(0).findViewById<View>(R.id.ll_country).performClick()
    }

    @Test
    fun anOnlineDeviceIsNamedAndPlacedOnTheAccount() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddDeviceSetupActivity::class.java)
            .putExtra("device", product("Room monitor", 1)).putExtra("deviceSerialNo", "DEV0002")
            .putExtra("device_current_connectivity", DeviceCurrentConnectivity.WIFI.ordinal)
        val setup = Robolectric.buildActivity(AddDeviceSetupActivity::class.java, intent).setup().get()
        setup.findViewById<TextView>(R.id.device_name_input_text).text = "Kitchen"
        // The state is picked first, so the city list that follows has entries and its first one
        // is "Pune".
        pickFirst(setup, R.id.txt_state_dropdown)
        pickFirst(setup, R.id.txt_city_dropdown)
        assertEquals("Pune", setup.findViewById<TextView>(R.id.txt_city_dropdown).text.toString())
        setup.findViewById<TextView>(R.id.latitude_input_text).text = "18.52"
        setup.findViewById<TextView>(R.id.longitude_input_text).text = "73.85"
        setup.findViewById<TextView>(R.id.type_your_location_input_text).text = "Kothrud"
        setup.findViewById<View>(R.id.txt_save).performClick()

        // Save returns to MainActivity, and the server then holds the device with the signed-in
        // user's id, the typed name and location, the picked city and the product's connection
        // type.
        assertEquals(MainActivity::class.java.name, nextStarted(setup).component!!.className)
        val device = server.data().getAsJsonArray("devices")[0].asJsonObject
        assertEquals(1, device["user_id"].asInt)
        assertEquals("Kitchen", device["devicename"].asString)
        assertEquals("Pune", device["city"].asString)
        assertEquals("Kothrud", device["location"].asString)
        assertEquals(1, device["connection_type"].asInt)
    }
}
