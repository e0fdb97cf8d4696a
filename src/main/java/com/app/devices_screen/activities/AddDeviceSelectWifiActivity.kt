/*
 * Lets the user pick a Wi-Fi network and type its password, then sends both to the Bluetooth
 * device passed in the "device" extra. setup fills the list and wires the buttons.
 * sendWifiCredentials opens a GATT connection, and gattCallback then runs the chain: connect,
 * discover services, write the JSON, disconnect. The result is handed back to the main thread as
 * onSendFailed or onCredentialsSent. While a send is in progress, progressConnect stays visible
 * and llConnect disabled, and the disconnect branch reads that visibility to tell a dropped link
 * from the normal end of a send. On success the serial moves on to
 * AddDeviceBluetoothSetupActivity.
 */
package com.app.devices_screen.activities

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ActivityAddDeviceSelectWifiBinding
import com.app.databinding.ItemWifiBinding
import com.app.utils.Constants
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

/**
 * Gives a Bluetooth monitor the Wi-Fi network to join: the user picks a network (the phone's
 * current one or one nearby) and types its password; both are written to the monitor's Wi-Fi
 * configuration characteristic. Then the monitor is named and located.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class AddDeviceSelectWifiActivity : Hilt_AddDeviceSelectWifiActivity() {

    private lateinit var binding: ActivityAddDeviceSelectWifiBinding
    /**
     * Null when the extra is missing; sendWifiCredentials then refuses to connect.
     */
    private var selectedDevice: BluetoothDevice? = null
    /**
     * Stays "" when the name can't be read or has no "_" part, and is forwarded as
     * "deviceSerialNo" either way.
     */
    private var mSerialNo: String = ""
    /**
     * Empty means no network is chosen yet, and sendWifiCredentials then stops. It is only set
     * through selectSsid.
     */
    private var mSelectedSsid: String = ""
    /**
     * Backs WifiAdapter; setWifiList rebuilds it in place so the adapter keeps the same list.
     */
    private val mSsids = ArrayList<String>()
    /**
     * Kept so onDestroy can close a connection that is still open.
     */
    private var mGatt: BluetoothGatt? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddDeviceSelectWifiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    @SuppressLint("MissingPermission")
    private fun setup() {
        if (intent != null) {
            selectedDevice = intent.getParcelableExtra("device")
        }
        // As on the previous screen, the serial is the part of the device name after "_".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
            // For a name "ab_123" this gives "123"; for "ab_123_x" it also gives "123"; for "ab"
            // getOrNull(1) is null, so the serial is "".
            mSerialNo = selectedDevice?.name?.split("_")?.getOrNull(1) ?: ""
        }
        binding.txtSerialNo.text = mSerialNo

        binding.recyclerSsids.layoutManager = LinearLayoutManager(this)
        // The adapter is attached before setWifiList so that its notifyDataSetChanged reaches it.
        binding.recyclerSsids.adapter = WifiAdapter()
        setWifiList()

        binding.imgBack.setOnClickListener { finish() }
        // setWifiList only rereads the results WifiManager already holds; it doesn't start a new
        // scan.
        binding.txtScanWifi.setOnClickListener { setWifiList() }
        binding.llConnect.setOnClickListener { sendWifiCredentials() }
    }

    private fun hasPermission(permission: String) =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * The phone's current network is preselected; the networks nearby are listed below it.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    private fun setWifiList() {
        val wifiManager = applicationContext.getSystemService(WifiManager::class.java) ?: return
        // Android reports the SSID wrapped in quotes; removeSurrounding strips them only when both
        // ends have one.
        val currentSsid = wifiManager.connectionInfo?.ssid?.removeSurrounding("\"")
        if (!currentSsid.isNullOrEmpty() && currentSsid != WifiManager.UNKNOWN_SSID) {
            // selectSsid also clears the password field, so each rescan while on Wi-Fi wipes what
            // was typed.
            selectSsid(currentSsid)
        }
        mSsids.clear()
        // Without fine location, scan results aren't read: the list stays empty and the "other
        // networks" label is hidden.
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Hidden networks (empty SSID) are dropped, and so is the current network, which is
            // already preselected. A name broadcast by several access points appears once.
            wifiManager.scanResults
                .map { it.SSID }
                .filter { it.isNotEmpty() && it != currentSsid }
                .distinct()
                .forEach { mSsids.add(it) }
        }
        binding.recyclerSsids.adapter?.notifyDataSetChanged()
        binding.txtOtherNetworks.visibility = if (mSsids.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun selectSsid(ssid: String) {
        mSelectedSsid = ssid
        binding.txtSsid.text = ssid
        // The password belongs to the previous network, so it is cleared rather than sent with the
        // new one.
        binding.edtPassword.setText("")
    }

    @SuppressLint("MissingPermission")
    private fun sendWifiCredentials() {
        if (mSelectedSsid.isEmpty()) {
            Constants.showShortToast(this, getString(R.string.please_enter_a_value))
            return
        }
        val device = selectedDevice
        // From Android 12 on, opening a GATT connection needs BLUETOOTH_CONNECT at runtime;
        // earlier versions don't check it here.
        if (device == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !hasPermission(Manifest.permission.BLUETOOTH_CONNECT))) {
            Constants.showShortToast(this, getString(R.string.something_went_wrong))
            return
        }
        // The visible progress bar marks a send in flight, which the disconnect handler checks
        // before reporting a failure.
        binding.progressConnect.visibility = View.VISIBLE
        binding.llConnect.isEnabled = false
        // autoConnect false makes a direct connection attempt. The callbacks arrive off the main
        // thread, hence the runOnUiThread calls below.
        mGatt = device.connectGatt(this, false, gattCallback)
    }

    /** The credentials as the monitor's configuration characteristic takes them. */
    private fun wifiCredentialsJson(): String = JsonObject().apply {
        // The result looks like {"ssid":"Home","password":"pw"}; Gson escapes quotes in either
        // value.
        addProperty("ssid", mSelectedSsid)
        addProperty("password", binding.edtPassword.text.toString())
    }.toString()

    private val gattCallback = object : BluetoothGattCallback() {
        @SuppressLint("MissingPermission")
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Services must be discovered before getService can find the configuration
                // service.
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // After success or a reported failure the progress bar is already gone, so only an
                // unexpected drop shows the error here.
                gatt.close()
                runOnUiThread {
                    if (binding.progressConnect.visibility == View.VISIBLE) onSendFailed()
                }
            }
        }

        @Suppress("DEPRECATION")
        @SuppressLint("MissingPermission")
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            // Null when either the service or the characteristic is missing on the device.
            val characteristic = gatt
                .getService(UUID.fromString(Constants.BLE_DEVICE_WIFI_CONFIG_SERVICE))
                ?.getCharacteristic(UUID.fromString(Constants.BLE_DEVICE_WIFI_CONFIG_SERVICE_CHARACTERISTIC))
            if (characteristic == null) {
                runOnUiThread { onSendFailed() }
                // onSendFailed was posted first, so when this disconnect reaches the handler above
                // the progress bar is hidden and no second toast appears.
                gatt.disconnect()
                return
            }
            val value = wifiCredentialsJson().toByteArray()
            // From API 33 the value is passed to writeCharacteristic; older versions take it from
            // characteristic.value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                gatt.writeCharacteristic(
                    characteristic, value, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                )
            } else {
                characteristic.value = value
                gatt.writeCharacteristic(characteristic)
            }
        }

        @SuppressLint("MissingPermission")
        override fun onCharacteristicWrite(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            // Disconnecting on success and failure alike leads to the close in
            // onConnectionStateChange.
            gatt.disconnect()
            runOnUiThread {
                if (status == BluetoothGatt.GATT_SUCCESS) onCredentialsSent() else onSendFailed()
            }
        }
    }

    private fun onSendFailed() {
        binding.progressConnect.visibility = View.GONE
        binding.llConnect.isEnabled = true
        Constants.showShortToast(this, getString(R.string.something_went_wrong))
    }

    private fun onCredentialsSent() {
        binding.progressConnect.visibility = View.GONE
        binding.llConnect.isEnabled = true
        // Only the serial is passed on; the SSID and password stay behind.
        val intent = Intent(this, AddDeviceBluetoothSetupActivity::class.java)
        intent.putExtra("deviceSerialNo", mSerialNo)
        Constants.launchActivity(intent, this)
        // Finishing keeps Back from returning to this screen.
        finish()
    }

    @SuppressLint("MissingPermission")
    override fun onDestroy() {
        // From Android 12 on, close also needs BLUETOOTH_CONNECT, hence the same check as in
        // setup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) mGatt?.close()
        super.onDestroy()
    }

    /** Networks nearby; a tap makes that network the one to send. */
    private inner class WifiAdapter : RecyclerView.Adapter<WifiAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: ItemWifiBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            ItemWifiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun getItemCount() = mSsids.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val ssid = mSsids[position]
            holder.binding.txtSsid.text = ssid
            // A tap only changes the SSID label and clears the password; the row itself isn't
            // highlighted.
            holder.binding.clSsid.setOnClickListener { selectSsid(ssid) }
        }
    }
}
