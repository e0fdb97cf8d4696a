/*
 * Scans Bluetooth LE advertisements for the device passed in the intent and shows one tappable row
 * once an advertised name carries the same serial number; tapping the row hands that Bluetooth
 * device to ConnectToWifiBandActivity with a change-wifi flag. onCreate inflates the layout, then
 * setup reads the Device extra, builds the scanner and callback, and either asks the user to
 * enable Bluetooth or scans at once. The scan callback writes mThisDeviceDeviceAddress and the
 * row's click listener reads it. onDestroy stops the scan with the same callback object that
 * started it.
 */
package com.app.devices_screen.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.app.RootActivity
import com.app.databinding.ActivityChangeWifiConnectDeviceBinding
import com.app.devices_screen.adapters.BluetoothDeviceAdapter
import com.app.devices_screen.model.Device

class ChangeWifiConnectDeviceActivity : RootActivity() {

    // Widget
    private lateinit var binding: ActivityChangeWifiConnectDeviceBinding

    // Variables
    private lateinit var mDevice: Device
    private lateinit var scanCallback: ScanCallback
    private lateinit var bluetoothAdapter: BluetoothAdapter
    private var bluetoothLeScanner: BluetoothLeScanner? = null
    private lateinit var bluetoothDevicesListAdapter: BluetoothDeviceAdapter
    private lateinit var bluetoothDevicesList: ArrayList<String>

    private var selectedDevice: BluetoothDevice? = null
    /**
     * Written by the scan callback on every matching advertisement, so when several results match,
     * the last one seen is used.
     */
    private var mThisDeviceDeviceAddress: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChangeWifiConnectDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setup()
    }

    private fun setup() {
        if (intent != null) {
            // The cast needs a Device under "device". It runs before scanBluetoothDevices because
            // the scan callback reads mDevice.serialNo.
            mDevice = intent.getSerializableExtra("device") as Device
        }
        scanBluetoothDevices()

        setListeners()
    }

    private fun setListeners() {
        binding.clBluetoothContainer.setOnClickListener {
            // Rebuilds the device from the address the callback recorded; this local shadows the
            // selectedDevice field.
            val selectedDevice = bluetoothAdapter.getRemoteDevice(mThisDeviceDeviceAddress)
            Intent(this@ChangeWifiConnectDeviceActivity, ConnectToWifiBandActivity::class.java).apply {
                putExtra("device", selectedDevice)
                putExtra("is_change_wifi", true)
                startActivity(this)
                // Finishing here means going back from the next screen skips this one.
                finish()
            }
        }

        binding.imgBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Registered as a property initializer so it exists before the Activity starts, which the
     * Activity Result API requires. A declined prompt returns another result code, so no scan
     * begins.
     */
    private val launchEnableBluetooth: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                startBleScan()
            }
        }

    @SuppressLint("MissingPermission")
    private fun scanBluetoothDevices() {
        val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothAdapter = bluetoothManager.adapter
        bluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner

        bluetoothDevicesList = arrayListOf()
        // The adapter is built over the empty list.
        bluetoothDevicesListAdapter = BluetoothDeviceAdapter(bluetoothDevicesList, this)

        scanCallback = object : ScanCallback() {
            @SuppressLint("MissingPermission")
            override fun onScanResult(callbackType: Int, result: ScanResult?) {
                result?.device?.let { device ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                            this@ChangeWifiConnectDeviceActivity,
                            Manifest.permission.BLUETOOTH_CONNECT
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // From Android 12, without BLUETOOTH_CONNECT the name cannot be read, so
                        // the result is dropped and the row stays hidden.
                        return
                    }

                    // Example: a name "AB_X12Y_1" splits to ["AB", "X12Y", "1"], giving serial
                    // "X12Y"; a name with no "_" leaves the serial empty.
                    val deviceName = device.name ?: "Unknown Device"
                    val deviceAddress = device.address

                    var serialNo = ""

                    // The serial number is the second "_"-separated part of the device name
                    val arr = deviceName.split("_")

                    if (arr.size > 1) {
                        serialNo = arr[1]
                    }

                    // Compared case-insensitively, so "x12y" matches "X12Y".
                    if (serialNo.equals(mDevice.serialNo, ignoreCase = true)) {
                        binding.clBluetoothContainer.visibility = View.VISIBLE
                        binding.txtSerialNo.text = mDevice.serialNo
                        mThisDeviceDeviceAddress = deviceAddress
                    }
                }
            }

            @SuppressLint("MissingPermission")
            override fun onBatchScanResults(results: MutableList<ScanResult>?) {
                results?.forEach { result ->
                    result?.device?.let { device ->

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                                this@ChangeWifiConnectDeviceActivity,
                                Manifest.permission.BLUETOOTH_CONNECT
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // This return is non-local: it leaves onBatchScanResults entirely, so
                            // the rest of the batch is skipped as well.
                            return
                        }

                        val deviceName = device.name ?: "Unknown Device"
                        val deviceAddress = device.address

                        var serialNo = ""

                        // Same name parsing and matching as in onScanResult, applied to each
                        // batched result.
                        val arr = deviceName.split("_")

                        if (arr.size > 1) {
                            serialNo = arr[1]
                        }


                        if (serialNo.equals(mDevice.serialNo, ignoreCase = true)) {
                            binding.clBluetoothContainer.visibility = View.VISIBLE
                            binding.txtSerialNo.text = mDevice.serialNo
                            mThisDeviceDeviceAddress = deviceAddress
                        }
                    }
                }
            }

            override fun onScanFailed(errorCode: Int) {
                // A failed scan is only logged and the device row stays hidden.
                Log.e("BLE", "Scan failed with error: $errorCode")
            }
        }

        // When Bluetooth is off, the system enable prompt is shown and scanning waits for
        // launchEnableBluetooth's result; otherwise the scan starts now.
        if (!bluetoothAdapter.isEnabled) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            launchEnableBluetooth.launch(enableBtIntent)

        } else {

            startBleScan()

        }
    }

    @SuppressLint("MissingPermission")
    private fun startBleScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_SCAN
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // From Android 12, without BLUETOOTH_SCAN nothing is scanned and no request is made,
            // so the screen stays empty.
            return
        }
        // The scanner is read again here, since it is null while Bluetooth is off and only becomes
        // available once Bluetooth has been enabled.
        bluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner
        // No filters or settings are passed, so every advertisement reaches scanCallback and the
        // serial match is done there.
        bluetoothLeScanner?.startScan(scanCallback)
    }

    @SuppressLint("MissingPermission")
    override fun onDestroy() {
        // Stops only while Bluetooth is on and, from Android 12, with BLUETOOTH_SCAN granted, the
        // same checks the scan needed to start.
        if (bluetoothAdapter.isEnabled && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            // The scanner can still be null if Bluetooth was never enabled, in which case nothing
            // is stopped.
            bluetoothLeScanner?.stopScan(scanCallback)
        }
        super.onDestroy()
    }
}
