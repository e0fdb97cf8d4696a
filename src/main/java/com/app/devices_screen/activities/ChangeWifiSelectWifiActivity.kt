/*
 * setup reads the device and serial, shows the phone's current network, registers scanReceiver and
 * starts a scan. showScanResults then refills wifiList, which feeds WifiListAdapter. A network
 * reaches configureWifi in one of two ways: Connect on the current-network row, or "done" on a
 * list row's password box. Each call opens a new GATT connection and stores a one-shot
 * onConfigured callback. finishConfiguring runs that callback once on the main thread and clears
 * it, so later GATT events for the same attempt do nothing. The receiver registered in setup must
 * be unregistered in onDestroy.
 */
package com.app.devices_screen.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ActivityChangeWifiSelectWifiBinding
import com.app.databinding.DialogWifiReconfiguredBinding
import com.app.databinding.ItemWifiBinding
import com.app.devices_screen.model.WifiPasswordModel
import com.app.utils.Constants
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

/**
 * Last step of changing a device's Wi-Fi: the phone's current network and the other 2.4 GHz
 * networks around are offered; the chosen network's name and password are written to the device
 * (the BluetoothDevice in the "device" extra) over Bluetooth, to its Wi-Fi config characteristic,
 * as `{"ssid": …, "password": …}`. A successful write shows the "Wi-Fi reconfigured" dialog.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ChangeWifiSelectWifiActivity : Hilt_ChangeWifiSelectWifiActivity() {

    private lateinit var binding: ActivityChangeWifiSelectWifiBinding
    private var selectedDevice: BluetoothDevice? = null
    /**
     * Assigned in setup before setCurrentWifi and scanWifi use it.
     */
    private lateinit var wifiManager: WifiManager
    /**
     * Rebuilt from new WifiPasswordModel objects on every scan result, so each row's open box and
     * tick are reset.
     */
    private val wifiList = ArrayList<WifiPasswordModel>()
    private lateinit var wifiAdapter: WifiListAdapter
    /**
     * Holds the latest connection; each configureWifi call replaces it.
     */
    private var bluetoothGatt: BluetoothGatt? = null
    /**
     * Set by configureWifi and cleared by finishConfiguring after one run; null means no result is
     * awaited.
     */
    private var onConfigured: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeWifiSelectWifiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    @SuppressLint("MissingPermission")
    private fun setup() {
        selectedDevice = intent.getParcelableExtra("device")
        // The serial is the second "_" part of the Bluetooth name, which needs BLUETOOTH_CONNECT.
        if (hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
            val parts = selectedDevice?.name?.split("_")
            if (parts != null && parts.size > 1) {
                // When the name has no "_" part, the label keeps its layout text.
                binding.txtSerialNo.text = parts[1]
            }
        }
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        wifiAdapter = WifiListAdapter()
        binding.recyclerSsids.layoutManager = LinearLayoutManager(this)
        binding.recyclerSsids.adapter = wifiAdapter

        // The current row must be set first, because showScanResults reads its visibility to leave
        // that network out of the list.
        setCurrentWifi()
        // Registered before the scan starts so the results broadcast isn't missed.
        registerReceiver(scanReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        scanWifi()
        setListeners()
    }

    /**
     * Below Android 12, BLUETOOTH_CONNECT doesn't exist as a runtime permission, so any
     * "android.permission.BLUETOOTH…" name passes. Location permissions are always checked.
     */
    private fun hasPermission(permission: String): Boolean =
        (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && permission.startsWith("android.permission.BLUETOOTH")) ||
            ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /** The network the phone is on, without the quotes Android puts around an SSID. */
    @Suppress("DEPRECATION")
    private fun setCurrentWifi() {
        // trim('"') strips the quotes at both ends, e.g. "\"Home\"" becomes "Home".
        val ssid = wifiManager.connectionInfo?.ssid?.trim('"') ?: ""
        // WifiManager.UNKNOWN_SSID is "<unknown ssid>"; both that form and the one without angle
        // brackets hide the row.
        if (ssid.isEmpty() || ssid == WifiManager.UNKNOWN_SSID.trim('<', '>') || ssid == WifiManager.UNKNOWN_SSID) {
            binding.clCurrentWifi.visibility = View.GONE
        } else {
            binding.txtSsid.text = ssid
            binding.clCurrentWifi.visibility = View.VISIBLE
        }
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener { finish() }
        binding.txtScanWifi.setOnClickListener { scanWifi() }
        binding.llConnect.setOnClickListener {
            // An empty password is refused here, with the error shown on the field.
            val password = binding.edtPassword.text?.toString() ?: ""
            if (password.isEmpty()) {
                binding.edtPassword.error = getString(R.string.password_cannot_be_empty)
                return@setOnClickListener
            }
            binding.progressConnect.visibility = View.VISIBLE
            binding.txtConfigure.visibility = View.GONE
            // The current-network row sends the SSID shown in txtSsid.
            configureWifi(binding.txtSsid.text.toString(), password) { success ->
                binding.progressConnect.visibility = View.GONE
                binding.txtConfigure.visibility = View.VISIBLE
                binding.imgCheckExclamation.visibility = View.VISIBLE
                binding.imgCheckExclamation.setImageResource(
                    if (success) R.drawable.ic_green_tick else R.drawable.ic_exclamation_red
                )
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun scanWifi() {
        binding.lottieScanning.visibility = View.VISIBLE
        @Suppress("DEPRECATION")
        wifiManager.startScan()
        showScanResults()
    }

    private val scanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            showScanResults()
        }
    }

    /**
     * The device joins 2.4 GHz networks only, so the list keeps those (2400–2500 MHz), once per
     * name, without the phone's current network, which has its own row at the top.
     */
    @SuppressLint("MissingPermission")
    private fun showScanResults() {
        binding.lottieScanning.visibility = View.GONE
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return
        }
        // The current network is excluded only while its row is shown; otherwise nothing is
        // skipped by name.
        val current = if (binding.clCurrentWifi.visibility == View.VISIBLE) binding.txtSsid.text.toString() else ""
        val seen = HashSet<String>()
        wifiList.clear()
        for (result in wifiManager.scanResults) {
            @Suppress("DEPRECATION")
            val ssid = result.SSID ?: continue
            // A 5180 MHz result is dropped and a 2437 MHz one kept. seen.add runs last, so a name
            // is recorded only when kept: a 5 GHz entry doesn't block a later 2.4 GHz one with the
            // same SSID.
            if (ssid.isEmpty() || ssid == current || result.frequency !in 2400..2500 || !seen.add(ssid)) {
                continue
            }
            wifiList.add(WifiPasswordModel(result))
        }
        wifiAdapter.notifyDataSetChanged()
        // The "other networks" label shows only when at least one row survives the filter.
        binding.txtOtherNetworks.visibility = if (wifiList.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Connects to the device over Bluetooth and writes the network to its Wi-Fi config
     * characteristic; [onResult] runs on the main thread with whether the device took it.
     */
    @SuppressLint("MissingPermission")
    private fun configureWifi(ssid: String, password: String, onResult: (Boolean) -> Unit) {
        val device = selectedDevice
        // In this case onResult runs at once, on the calling thread, with false.
        if (device == null || !hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
            Constants.showShortToast(this, getString(R.string.device_not_found))
            onResult(false)
            return
        }
        // frameProgress covers the screen until onConfigured runs.
        binding.frameProgress.visibility = View.VISIBLE
        // Stored before connecting, since every path out of the GATT callbacks goes through
        // finishConfiguring.
        onConfigured = { success ->
            binding.frameProgress.visibility = View.GONE
            onResult(success)
            if (success) {
                showWifiReconfiguredDialog()
            } else {
                Constants.showShortToast(this, getString(R.string.something_went_wrong))
            }
        }
        // The payload is built once, up front, and captured by the callback.
        val payload = JsonObject().apply {
            addProperty("ssid", ssid)
            addProperty("password", password)
        }.toString().toByteArray()
        // autoConnect false makes a direct attempt. The callbacks run off the main thread.
        bluetoothGatt = device.connectGatt(this, false, object : BluetoothGattCallback() {
            @SuppressLint("MissingPermission")
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices()
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // A drop before any write reports failure. After a write, onConfigured is
                    // already cleared, so this call does nothing.
                    finishConfiguring(false)
                    gatt.close()
                }
            }

            @SuppressLint("MissingPermission")
            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                val characteristic = gatt
                    .getService(UUID.fromString(Constants.BLE_DEVICE_WIFI_CONFIG_SERVICE))
                    ?.getCharacteristic(UUID.fromString(Constants.BLE_DEVICE_WIFI_CONFIG_SERVICE_CHARACTERISTIC))
                if (characteristic == null) {
                    finishConfiguring(false)
                    return
                }
                // WRITE_TYPE_DEFAULT asks the device to acknowledge, so onCharacteristicWrite gets
                // a real status.
                characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                @Suppress("DEPRECATION")
                characteristic.value = payload
                @Suppress("DEPRECATION")
                gatt.writeCharacteristic(characteristic)
            }

            @SuppressLint("MissingPermission")
            override fun onCharacteristicWrite(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic,
                status: Int
            ) {
                // The result is posted before the disconnect, so the later STATE_DISCONNECTED
                // callback finds onConfigured cleared.
                finishConfiguring(status == BluetoothGatt.GATT_SUCCESS)
                gatt.disconnect()
            }
        })
    }

    private fun finishConfiguring(success: Boolean) {
        // Runnables run in posting order, e.g. true from a write and then false from the
        // disconnect: only true reaches onConfigured.
        runOnUiThread {
            onConfigured?.invoke(success)
            onConfigured = null
        }
    }

    private fun showWifiReconfiguredDialog() {
        val dialogBinding = DialogWifiReconfiguredBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(dialogBinding.root)
        // The dialog can't be cancelled; OK is the only way out, and it also closes the activity.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.txtOk.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    override fun onDestroy() {
        // Pairs with registerReceiver in setup.
        unregisterReceiver(scanReceiver)
        super.onDestroy()
    }

    /** Other networks: a tap opens the row's password box; "done" on the keyboard sends it. */
    private inner class WifiListAdapter : RecyclerView.Adapter<WifiListAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemWifiBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemWifiBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = wifiList.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = wifiList[position]
            @Suppress("DEPRECATION")
            holder.binding.txtSsid.text = item.scanResult.SSID
            holder.binding.edtPassword.visibility = if (item.showTextBox) View.VISIBLE else View.GONE
            holder.binding.imgExpandCollapse.rotation = if (item.showTextBox) 180f else 0f
            holder.binding.lottieScanning.visibility = View.GONE
            holder.binding.imgCheckExclamation.visibility = if (item.isConnected) View.VISIBLE else View.GONE
            holder.binding.clSsid.setOnClickListener {
                // The current adapter position is used rather than the bound one, because rows can
                // move after binding.
                val index = holder.bindingAdapterPosition
                if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                // One row open at a time.
                wifiList.forEachIndexed { i, model -> model.showTextBox = i == index && !model.showTextBox }
                notifyDataSetChanged()
            }
            holder.binding.edtPassword.setOnEditorActionListener { view, actionId, _ ->
                if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
                val password = view.text?.toString() ?: ""
                if (password.isEmpty()) {
                    holder.binding.edtPassword.error = getString(R.string.password_cannot_be_empty)
                    return@setOnEditorActionListener true
                }
                holder.binding.lottieScanning.visibility = View.VISIBLE
                @Suppress("DEPRECATION")
                configureWifi(item.scanResult.SSID, password) { success ->
                    item.isConnected = success
                    holder.binding.lottieScanning.visibility = View.GONE
                    holder.binding.imgCheckExclamation.visibility = View.VISIBLE
                    holder.binding.imgCheckExclamation.setImageResource(
                        if (success) R.drawable.ic_green_tick else R.drawable.ic_exclamation_red
                    )
                }
                // Returning true consumes "done", so the keyboard action goes no further.
                true
            }
        }
    }
}
