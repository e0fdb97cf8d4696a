/*
 * Drives the device screens under Robolectric with a stub server, with the Bluetooth permissions
 * granted and the adapter enabled before each test so the scan code passes its checks.
 * Advertisements are delivered by calling each scan callback the screen registered with the shadow
 * LE scanner, using devices named through advertised. The GATT link is played out by adding
 * configService to the shadow connection and then reporting the device as connected, which leads
 * the screen through discovery to its write; the test then reads the written bytes. Activities are
 * opened one at a time from the intent the previous one started.
 */
package com.app.devices_screen

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult as WifiScanResult
import android.net.wifi.WifiManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.devices_screen.DeviceScreensTestSupport.device
import com.app.devices_screen.DeviceScreensTestSupport.start
import com.app.devices_screen.DeviceScreensTestSupport.waitFor
import com.app.devices_screen.activities.ChangeWifiConnectDeviceActivity
import com.app.devices_screen.activities.ChangeWifiSelectWifiActivity
import com.app.devices_screen.activities.ConnectToWifiBandActivity
import com.app.devices_screen.activities.DeviceSettingsActivity
import com.app.stubserver.StubServer
import com.app.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/**
 * Changing a device's Wi-Fi over Bluetooth: from its settings, through finding it, to sending the
 * new network. Robolectric's Bluetooth and Wi-Fi shadows stand in for the radios.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeWifiTest {

    private lateinit var server: StubServer
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Read from the system BluetoothManager on each access, so the tests and the screens reach the
     * same adapter.
     */
    private val adapter get() = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    @Before
    fun setUp() {
        server = start()
        // Granted for the whole test so the screens' permission checks pass on Android 12 and
        // later, where these are runtime permissions.
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // With the adapter disabled the connectivity sheet would stop at device not found before
        // scanning.
        shadowOf(adapter).setEnabled(true)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** A device advertising as "<prefix>_<serial>". */
    private fun advertised(address: String, name: String): BluetoothDevice =
        adapter.getRemoteDevice(address).also { shadowOf(it).setName(name) }

    /**
     * A result with no scan record, an RSSI of -50 and a zero timestamp; the connectivity sheet
     * reads only its device.
     */
    private fun found(device: BluetoothDevice) = ScanResult(device, null, -50, 0L)

    @Test
    fun wifiChangeGoesFromTheSettingsToTheDevicesNewNetwork() {
        // Settings: the connectivity sheet, Wi-Fi (the device's current type) and Set.
        val settingsIntent = Intent(app, DeviceSettingsActivity::class.java).putExtra("device", device(server, "WS0001"))
        val settings = Robolectric.buildActivity(DeviceSettingsActivity::class.java, settingsIntent).setup().get()
        // The settings screen shows the sheet under the tag ConnectivitySettingDialog.
        settings.findViewById<View>(R.id.rl_connectivity_type_settings).performClick()
        val sheet = waitFor("the connectivity sheet") {
            settings.supportFragmentManager.findFragmentByTag("ConnectivitySettingDialog") as DialogFragment?
        }
        // With Wi-Fi already highlighted from the device's type, Set alone starts the Wi-Fi change
        // screen, and nextStartedActivity returns that intent.
        sheet.requireView().findViewById<View>(R.id.txt_set).performClick()
        val connectIntent = shadowOf(settings).nextStartedActivity
        assertEquals(ChangeWifiConnectDeviceActivity::class.java.name, connectIntent.component!!.className)

        // Finding the device among those around.
        val connect = Robolectric.buildActivity(ChangeWifiConnectDeviceActivity::class.java, connectIntent).setup().get()
        // The station's name carries the serial WS0001; the other advertiser, with XX9999, is
        // delivered first and must not be taken for this device.
        val station = advertised("00:11:22:33:44:55", "AirMonitor_WS0001")
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach {
            it.onScanResult(0, found(advertised("00:11:22:33:44:66", "AirMonitor_XX9999")))
            it.onScanResult(0, found(station))
        }
        assertEquals(View.VISIBLE, connect.findViewById<View>(R.id.cl_bluetooth_container).visibility)
        connect.findViewById<View>(R.id.cl_bluetooth_container).performClick()
        val bandIntent = shadowOf(connect).nextStartedActivity
        assertEquals(ConnectToWifiBandActivity::class.java.name, bandIntent.component!!.className)
        // The band screen is told it is changing an existing device's Wi-Fi.
        assertTrue(bandIntent.getBooleanExtra("is_change_wifi", false))

        // The band screen names the device and goes on to the network choice.
        val band = Robolectric.buildActivity(ConnectToWifiBandActivity::class.java, bandIntent).setup().get()
        assertEquals("WS0001", band.findViewById<TextView>(R.id.txt_serial_no).text.toString())
        band.findViewById<View>(R.id.txt_connect).performClick()
        val selectIntent = shadowOf(band).nextStartedActivity
        assertEquals(ChangeWifiSelectWifiActivity::class.java.name, selectIntent.component!!.className)

        // The 2.4 GHz network around is offered; its password goes to the device.
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // 2437 MHz lies in the 2.4 GHz band and 5200 MHz in the 5 GHz band, so only HomeNet should
        // be listed, which the item count of 1 checks.
        shadowOf(wifi).setScanResults(listOf(network("HomeNet", 2437), network("Office5G", 5200)))
        val select = Robolectric.buildActivity(ChangeWifiSelectWifiActivity::class.java, selectIntent).setup().get()
        val list = select.findViewById<RecyclerView>(R.id.recycler_ssids)
        // A RecyclerView binds rows only during layout, so it is measured and laid out by hand
        // here, and again after the tap that opens the password field.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("HomeNet", row.findViewById<TextView>(R.id.txt_ssid).text.toString())
        row.findViewById<View>(R.id.cl_ssid).performClick()
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val password = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.edt_password)
        assertEquals(View.VISIBLE, password.visibility)
        password.setText("s3cret-pass")
        // The keyboard's Done action is what sends the network.
        password.onEditorAction(EditorInfo.IME_ACTION_DONE)

        val gatt = waitFor("the Bluetooth connection") { shadowOf(station).bluetoothGatts.firstOrNull() }
        // The service is added before the connection is reported, so the discovery started on
        // connect finds it.
        shadowOf(gatt).addDiscoverableService(configService())
        shadowOf(station).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)

        val written = waitFor("the network written to the device") { shadowOf(gatt).latestWrittenBytes }
        // The written bytes are compact JSON of the chosen SSID and the typed password.
        assertEquals("""{"ssid":"HomeNet","password":"s3cret-pass"}""", String(written))
        // The success dialog is the latest one shown; its OK finishes the network screen.
        val done = waitFor("the reconfigured dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        done.findViewById<View>(R.id.txt_ok).performClick()
        assertTrue(select.isFinishing)
    }

    @Test
    fun gsmIsSentOnlyToTheDeviceWhoseSerialMatches() {
        val settingsIntent = Intent(app, DeviceSettingsActivity::class.java).putExtra("device", device(server, "WS0001"))
        val settings = Robolectric.buildActivity(DeviceSettingsActivity::class.java, settingsIntent).setup().get()
        settings.findViewById<View>(R.id.rl_connectivity_type_settings).performClick()
        val sheet = waitFor("the connectivity sheet") {
            settings.supportFragmentManager.findFragmentByTag("ConnectivitySettingDialog") as DialogFragment?
        }.requireView()
        // GSM is picked first, so Set stays in the sheet and starts the scan.
        sheet.findViewById<View>(R.id.ll_gsm_card).performClick()
        sheet.findViewById<View>(R.id.txt_set).performClick()

        val other = advertised("00:11:22:33:44:66", "AirMonitor_XX9999")
        val station = advertised("00:11:22:33:44:55", "AirMonitor_WS0001")
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach {
            it.onScanResult(0, found(other))
            it.onScanResult(0, found(station))
        }
        // The other monitor is listed but cannot be picked; this device can.
        assertEquals(1, sheet.findViewById<RecyclerView>(R.id.recycler_bluetooth).adapter!!.itemCount)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.cl_this_device).visibility)
        sheet.findViewById<View>(R.id.cl_this_device).performClick()

        val gatt = waitFor("the Bluetooth connection") { shadowOf(station).bluetoothGatts.firstOrNull() }
        shadowOf(gatt).addDiscoverableService(configService())
        shadowOf(station).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)

        val written = waitFor("the connection type written to the device") { shadowOf(gatt).latestWrittenBytes }
        // GSM is sent as connection_type 2.
        assertEquals("""{"connection_type":2}""", String(written))
        waitFor("the connected panel") { sheet.findViewById<View>(R.id.cl_connected).visibility == View.VISIBLE }
        // No GATT connection was opened to the other monitor, and the GSM path started no activity
        // from the settings.
        assertTrue(shadowOf(other).bluetoothGatts.isEmpty())
        assertNull(shadowOf(settings).nextStartedActivity)
    }

    @Test
    fun theConnectivitySheetComesBackWithItsDeviceWhenTheSettingsAreRecreated() {
        val settingsIntent = Intent(app, DeviceSettingsActivity::class.java).putExtra("device", device(server, "WS0001"))
        val controller = Robolectric.buildActivity(DeviceSettingsActivity::class.java, settingsIntent).setup()
        controller.get().findViewById<View>(R.id.rl_connectivity_type_settings).performClick()
        waitFor("the connectivity sheet") { controller.get().supportFragmentManager.findFragmentByTag("ConnectivitySettingDialog") }

        // Recreation destroys the settings activity and builds a new one; the fragment manager
        // restores the sheet, whose device comes back from its arguments.
        controller.recreate()
        val sheet = waitFor("the recreated sheet") {
            controller.get().supportFragmentManager.findFragmentByTag("ConnectivitySettingDialog") as DialogFragment?
        }
        assertTrue(sheet.requireDialog().isShowing)
        assertEquals("WS0001", sheet.requireView().findViewById<TextView>(R.id.txt_serial_no).text.toString())
    }

    /**
     * A scan result filled in by hand; SSID is set through its deprecated public field.
     */
    private fun network(ssid: String, frequency: Int) = WifiScanResult().apply {
        @Suppress("DEPRECATION")
        SSID = ssid
        this.frequency = frequency
    }

    /**
     * Matches what the sheet looks up: a primary service holding a writable characteristic, with
     * the two configuration UUIDs.
     */
    private fun configService() = BluetoothGattService(
        UUID.fromString(Constants.BLE_DEVICE_WIFI_CONFIG_SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY
    ).apply {
        addCharacteristic(
            BluetoothGattCharacteristic(
                UUID.fromString(Constants.BLE_DEVICE_WIFI_CONFIG_SERVICE_CHARACTERISTIC),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE
            )
        )
    }
}
