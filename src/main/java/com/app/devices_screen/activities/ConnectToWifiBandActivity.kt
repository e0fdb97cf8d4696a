/*
 * Shows the serial of a chosen Bluetooth device and passes that device on to a Wi-Fi selection
 * screen. setup reads the "device" parcelable and the "is_change_wifi" flag, loads the
 * illustration, fills in the serial when allowed, and then wires the listeners. Connect opens the
 * change-Wi-Fi or add-device selection screen depending on that flag, forwarding the same device.
 */
package com.app.devices_screen.activities

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import coil.load
import com.app.R
import com.app.RootActivity
import com.app.databinding.ActivityConnectToWifiBandBinding
import com.app.utils.Constants

class ConnectToWifiBandActivity : RootActivity() {
    private lateinit var binding: ActivityConnectToWifiBandBinding
    /**
     * Null when the intent lacks a "device" extra; the serial then stays empty and Connect
     * forwards null.
     */
    private var selectedDevice: BluetoothDevice? = null
    private var isChangeWifi = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConnectToWifiBandBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    private fun setup() {
        if (intent != null) {
            selectedDevice = intent.getParcelableExtra("device")
            isChangeWifi = intent.getBooleanExtra("is_change_wifi", false)
        }
        // From Android 12 reading the Bluetooth device name needs BLUETOOTH_CONNECT, so there the
        // serial is only shown when that permission is granted.
        binding.imgIllustration.load(ContextCompat.getDrawable(this, R.drawable.img_community_monitor_wifi_illustration))
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The serial is the second underscore-separated part of the device name; a name with
            // no underscore shows no serial.
            binding.txtSerialNo.text = selectedDevice?.name?.split("_")?.getOrNull(1)
            // Logs the same value, or an empty string when there is no serial.
            Constants.logErrorWithTag("Serial no", selectedDevice?.name?.split("_")?.getOrNull(1) ?: "")
        }
        setListeners()
    }

    private fun setListeners() {
        binding.txtConnect.setOnClickListener {
            startActivity(Intent(this, if (isChangeWifi) ChangeWifiSelectWifiActivity::class.java else AddDeviceSelectWifiActivity::class.java).apply {
                putExtra("device", selectedDevice)
            })
            // Finishing removes this screen, so going back from the Wi-Fi screen skips it.
            finish()
        }
        binding.imgBack.setOnClickListener {
            finish()
        }
    }
}
