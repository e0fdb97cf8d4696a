/*
 * Runs the sheet as three panels shown one at a time: the choice of connection type, the Bluetooth
 * scan, and the connected notice. setListeners wires the choice, and Set either hands Wi-Fi to
 * another screen or starts scanBluetoothDevices. Scan results flow through scanCallback into
 * onDeviceFound, which fills mThisDeviceAddress and the list of other devices. Tapping this device
 * stops the scan and opens a GATT connection whose callbacks run connect, service discovery, the
 * write and the disconnect in that order, reporting back through showResult. bluetoothAdapter and
 * bluetoothLeScanner are set by the scan and reused by the connection and by onDestroyView.
 */
package com.app.devices_screen.child_fragments

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.R
import com.app.databinding.FragmentConnectivitySettingDialogBinding
import com.app.devices_screen.activities.ChangeWifiConnectDeviceActivity
import com.app.devices_screen.adapters.BluetoothDeviceConnectivityAdapter
import com.app.devices_screen.model.Device
import com.app.devices_screen.utils.DeviceCurrentConnectivity
import com.app.utils.Constants
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

/**
 * Bottom sheet from the device settings: the user picks Wi-Fi or GSM for the device. Wi-Fi goes on
 * to ChangeWifiConnectDeviceActivity, which finds the device over Bluetooth and asks for the new
 * network. GSM is sent to the device itself over Bluetooth: the sheet scans for devices named
 * "<prefix>_<serial>", offers the one whose serial matches as "this device" (the others are listed
 * but cannot be picked), and writes the connection type to the device's Wi-Fi config
 * characteristic, as `{"connection_type": 2}` (1 Wi-Fi, 2 GSM, the numbers the API uses).
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ConnectivitySettingDialogFragment() :
    Hilt_ConnectivitySettingDialogFragment() {

    /**
     * Keeps the device in the arguments rather than in a field, so a sheet rebuilt by the fragment
     * manager through the empty constructor still finds it.
     */
    constructor(device: Device) : this() { arguments = bundleOf("device" to device) }

    /**
     * Read back from the arguments on every access; requireArguments throws if the sheet was made
     * with the empty constructor and no arguments were set.
     */
    private val mDevice get() = requireArguments().getSerializable("device") as Device

    private lateinit var binding: FragmentConnectivitySettingDialogBinding

    /**
     * Holds WIFI.ordinal or GSM.ordinal, one less than the connection_type the API uses; only the
     * Set button acts on it.
     */
    private var mSelectedConnectivity = DeviceCurrentConnectivity.WIFI.ordinal
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var bluetoothLeScanner: BluetoothLeScanner? = null
    private var bluetoothGatt: BluetoothGatt? = null
    private val otherDevicesList = ArrayList<String>()
    private lateinit var otherDevicesAdapter: BluetoothDeviceConnectivityAdapter
    /**
     * Address of the advertiser whose serial matched; empty until onDeviceFound sees one, and
     * rewritten each time the same device is reported again.
     */
    private var mThisDeviceAddress: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConnectivitySettingDialogBinding.inflate(inflater, container, false)
        setup()
        return binding.root
    }

    private fun setup() {
        // connection_type is 1 for Wi-Fi and 2 for GSM (the enum's ordinal + 1); no value counts
        // as Wi-Fi.
        mSelectedConnectivity = if (mDevice.connectivityType == DeviceCurrentConnectivity.GSM.ordinal + 1) {
            DeviceCurrentConnectivity.GSM.ordinal
        } else {
            DeviceCurrentConnectivity.WIFI.ordinal
        }
        showSelection()
        // Every opening starts on the choice panel; the scan and connected panels are reached only
        // through Set and a successful write.
        binding.clSelectConnectivity.visibility = View.VISIBLE
        binding.clScanBluetooth.visibility = View.GONE
        binding.clConnected.visibility = View.GONE
        binding.txtSerialNo.text = mDevice.serialNo

        // The adapter is given otherDevicesList itself, so onDeviceFound adds to this list and
        // notifies the adapter instead of handing it a new one.
        otherDevicesAdapter = BluetoothDeviceConnectivityAdapter(otherDevicesList, this)
        binding.recyclerBluetooth.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerBluetooth.adapter = otherDevicesAdapter

        setListeners()
    }

    /**
     * Gives the blue-bordered background to the card matching mSelectedConnectivity and the plain
     * one to the other; it is rerun after each tap so exactly one card looks chosen.
     */
    private fun showSelection() {
        val selected = ContextCompat.getDrawable(requireContext(), R.drawable.bg_devices_stroke_blue_border)
        val unselected = ContextCompat.getDrawable(requireContext(), R.drawable.bg_devices_stroke)
        if (mSelectedConnectivity == DeviceCurrentConnectivity.GSM.ordinal) {
            binding.llGsmCard.background = selected
            binding.llWifiCard.background = unselected
        } else {
            binding.llWifiCard.background = selected
            binding.llGsmCard.background = unselected
        }
    }

    private fun setListeners() {
        binding.llWifiCard.setOnClickListener {
            mSelectedConnectivity = DeviceCurrentConnectivity.WIFI.ordinal
            showSelection()
        }
        binding.llGsmCard.setOnClickListener {
            mSelectedConnectivity = DeviceCurrentConnectivity.GSM.ordinal
            showSelection()
        }
        binding.txtCancel.setOnClickListener { dismiss() }
        // A tap on a card only moves the highlight and nothing is sent until Set. Wi-Fi leaves
        // this sheet, while GSM stays in it and swaps the choice panel for the scan panel before
        // scanning.
        binding.txtSet.setOnClickListener {
            if (mSelectedConnectivity == DeviceCurrentConnectivity.WIFI.ordinal) {
                val intent = Intent(requireContext(), ChangeWifiConnectDeviceActivity::class.java)
                intent.putExtra("device", mDevice)
                startActivity(intent)
                dismiss()
            } else {
                binding.clSelectConnectivity.visibility = View.GONE
                binding.clScanBluetooth.visibility = View.VISIBLE
                scanBluetoothDevices()
            }
        }
        binding.clThisDevice.setOnClickListener {
            // The row is shown only after an advertisement matched the serial, so the address is
            // set by then.
            if (mThisDeviceAddress.isNotEmpty()) {
                connectAndSetConnectivity(mThisDeviceAddress)
            }
        }
        binding.txtOk.setOnClickListener { dismiss() }
    }

    /**
     * BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from Android 12 (S), so on
     * older versions the check passes without asking.
     */
    private fun hasPermission(permission: String): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            ActivityCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    private fun scanBluetoothDevices() {
        // Resets the scan panel to its searching state: the spinner and both not-found texts are
        // shown until onDeviceFound hides them.
        binding.clProgress.visibility = View.VISIBLE
        binding.clThisDevice.visibility = View.GONE
        binding.txtNotFound.visibility = View.VISIBLE
        binding.txtNoOtherDevices.visibility = View.VISIBLE
        val bluetoothManager =
            requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothAdapter = bluetoothManager.adapter
        // A null adapter means the phone has no Bluetooth; a disabled adapter or a missing scan
        // permission also ends here.
        if (bluetoothAdapter == null || !bluetoothAdapter!!.isEnabled ||
            !hasPermission(Manifest.permission.BLUETOOTH_SCAN)
        ) {
            // Nothing can be scanned: the sheet stays on "not found".
            binding.clProgress.visibility = View.GONE
            Constants.showShortToast(requireContext(), getString(R.string.device_not_found))
            return
        }
        // Kept in a field so connectAndSetConnectivity and onDestroyView stop this same scan.
        bluetoothLeScanner = bluetoothAdapter!!.bluetoothLeScanner
        startBleScan()
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            result?.device?.let { onDeviceFound(it) }
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            results?.forEach { result -> result.device?.let { onDeviceFound(it) } }
        }

        // Hides only the spinner and leaves the not-found texts up, so a failed scan looks like
        // one that found nothing.
        override fun onScanFailed(errorCode: Int) {
            Constants.logErrorWithTag("BLE", "Scan failed with error: $errorCode")
            binding.clProgress.visibility = View.GONE
        }
    }

    @SuppressLint("MissingPermission")
    private fun startBleScan() {
        // No filters or settings are passed, so every advertiser in range reaches onDeviceFound
        // and its name is what sorts it.
        bluetoothLeScanner?.startScan(scanCallback)
    }

    @SuppressLint("MissingPermission")
    private fun onDeviceFound(device: BluetoothDevice) {
        // Scan callbacks can still arrive after the sheet is detached, when requireContext would
        // throw; reading the name needs BLUETOOTH_CONNECT on Android 12 and later.
        if (!isAdded || !hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
            return
        }
        val deviceName = device.name ?: return
        // For example AirMonitor_WS0001 splits into AirMonitor and WS0001 and is compared as
        // WS0001; A_B_C is compared as B, and a name without an underscore gives one part and is
        // skipped.
        val arr = deviceName.split("_")
        // Only devices named "<prefix>_<serial>" are air monitors.
        if (arr.size < 2) {
            return
        }
        // The spinner goes as soon as any two-part name arrives, matching or not.
        binding.clProgress.visibility = View.GONE
        if (arr[1].equals(mDevice.serialNo, ignoreCase = true)) {
            mThisDeviceAddress = device.address
            binding.txtSerialNo.text = mDevice.serialNo
            binding.clThisDevice.visibility = View.VISIBLE
            binding.txtNotFound.visibility = View.GONE
        } else {
            // Rows are "name\naddress", the form BluetoothDeviceConnectivityAdapter reads.
            val item = "$deviceName\n${device.address}"
            // Scanners report a device many times; the contains check keeps one row per name and
            // address pair.
            if (!otherDevicesList.contains(item)) {
                otherDevicesList.add(item)
                otherDevicesAdapter.notifyItemInserted(otherDevicesList.size - 1)
            }
            binding.txtNoOtherDevices.visibility = View.GONE
        }
    }

    @SuppressLint("MissingPermission")
    private fun connectAndSetConnectivity(address: String) {
        // Stopping first means no further results change the sheet while the write is under way.
        bluetoothLeScanner?.stopScan(scanCallback)
        binding.clProgress.visibility = View.VISIBLE
        // bluetoothAdapter is set by now because this row becomes visible only after a scan, which
        // needs the adapter.
        val device = bluetoothAdapter!!.getRemoteDevice(address)
        // autoConnect false asks for a direct connection now rather than waiting for the device to
        // appear.
        bluetoothGatt = device.connectGatt(requireContext(), false, gattCallback)
    }

    private val gattCallback = object : BluetoothGattCallback() {
        @SuppressLint("MissingPermission")
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // getService finds nothing before discovery, so discovery starts only once connected;
            // the disconnect that follows the write ends here in close, which releases the client.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                gatt.close()
            }
        }

        @SuppressLint("MissingPermission")
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            // Both UUIDs must be present; a device without this service or characteristic is
            // reported as a failure and nothing is written.
            val characteristic = gatt
                .getService(UUID.fromString(Constants.BLE_DEVICE_WIFI_CONFIG_SERVICE))
                ?.getCharacteristic(UUID.fromString(Constants.BLE_DEVICE_WIFI_CONFIG_SERVICE_CHARACTERISTIC))
            if (characteristic == null) {
                showResult(false)
                return
            }
            // Always GSM's value, 2, since Wi-Fi never takes this path; Gson renders it as
            // {"connection_type":2} and the bytes are its UTF-8 encoding.
            val payload = JsonObject().apply {
                addProperty("connection_type", DeviceCurrentConnectivity.GSM.ordinal + 1)
            }.toString().toByteArray()
            // The default write type asks the device to acknowledge, so onCharacteristicWrite
            // reports the device's own status.
            characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            // The value is set on the characteristic and then written with the one-argument call,
            // both forms deprecated from Android 13 in favour of passing the bytes to
            // writeCharacteristic.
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
            // Success means GATT_SUCCESS only; the disconnect follows either way and ends in close
            // through onConnectionStateChange.
            showResult(status == BluetoothGatt.GATT_SUCCESS)
            gatt.disconnect()
        }
    }

    private fun showResult(success: Boolean) {
        // GATT callbacks do not run on the main thread, so the views are changed on the UI thread,
        // and only if the sheet is still added by then.
        activity?.runOnUiThread {
            if (!isAdded) return@runOnUiThread
            binding.clProgress.visibility = View.GONE
            if (success) {
                binding.clScanBluetooth.visibility = View.GONE
                binding.clConnected.visibility = View.VISIBLE
            } else {
                // On failure the scan panel stays up with its spinner hidden, and only a toast
                // tells the user.
                Constants.showShortToast(requireContext(), getString(R.string.something_went_wrong))
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onDestroyView() {
        // stopScan itself needs the scan permission on Android 12 and later; stopping here keeps
        // scanCallback from reaching this sheet's views after they are gone.
        if (hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
            bluetoothLeScanner?.stopScan(scanCallback)
        }
        super.onDestroyView()
    }
}
