/*
 * Collects a serial number, either from the camera scanner or from the text field, and forwards it
 * with the incoming device data to the next setup screen. setup reads the incoming extras,
 * onResume starts the camera or asks for camera permission once, and onPause stops the camera.
 * Both the scan callback and the Next button lead into goToNextStep. That method picks the next
 * screen, adds its extras and finishes this one.
 */
package com.app.devices_screen.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.app.R
import com.app.databinding.ActivityScanQrCodeBinding
import com.app.devices_screen.model.AddDeviceModel
import com.app.devices_screen.utils.DeviceCurrentConnectivity
import com.app.utils.Constants
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Reads the device's serial number from its QR code (or as typed), then goes on: a community
 * monitor (hwId 65 or 69) to its registration, a GSM device (or device type 5) straight to naming
 * it, any other device to waiting until it comes online over Wi-Fi.
 */
class ScanQrCodeActivity : AppCompatActivity(), ZXingScannerView.ResultHandler {

    private lateinit var binding: ActivityScanQrCodeBinding
    /**
     * Parsed from the device extra; it stays null when no extra is given, and then only the GSM or
     * Wi-Fi branches can be taken.
     */
    private var mDevice: AddDeviceModel? = null
    /**
     * The raw JSON is kept so it can be passed on unchanged to the setup screen.
     */
    private var mDeviceJson: String? = null
    /**
     * Stored as an enum ordinal, and Wi-Fi is the default when no extra is given.
     */
    private var currentConnectivity: Int = DeviceCurrentConnectivity.WIFI.ordinal

    private val REQUEST_CAMERA = 0
    /**
     * Stops onResume from asking again after a denial. The permission dialog pauses and resumes
     * the activity, which would otherwise re-request in a loop.
     */
    private var cameraPermissionRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanQrCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    private fun setup() {
        if (intent != null) {
            mDeviceJson = intent.getStringExtra("device")
            if (mDeviceJson != null) {
                mDevice = Gson().fromJson(mDeviceJson, AddDeviceModel::class.java)
            }
            currentConnectivity = intent.getIntExtra(
                "device_current_connectivity", DeviceCurrentConnectivity.WIFI.ordinal
            )
            // Step two reads the id from the device's hotspot name; it is offered as typed.
            intent.getStringExtra("device_id")?.let {
                binding.deviceNameInputText.setText(it)
            }
        }
        binding.imgBack.setOnClickListener { finish() }
        binding.txtNext.setOnClickListener {
            // Trimming means a field with only spaces counts as empty.
            val serialNo = binding.deviceNameInputText.text.toString().trim()
            if (serialNo.isEmpty()) {
                binding.deviceNameInputText.error = getString(R.string.please_provide_serial_no)
            } else {
                goToNextStep(serialNo)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            startZXing()
        } else if (!cameraPermissionRequested) {
            cameraPermissionRequested = true
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA
            )
        }
    }

    override fun onPause() {
        super.onPause()
        binding.zxingScannerView.stopCamera()
    }

    private fun startZXing() {
        binding.zxingScannerView.setResultHandler(this)
        // 0.2 is the allowed aspect-ratio mismatch between the camera preview and the view.
        binding.zxingScannerView.setAspectTolerance(0.2f)
        binding.zxingScannerView.startCamera()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If permission is denied the camera stays off, but the text field and Next button still
        // work.
        if (requestCode == REQUEST_CAMERA && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            startZXing()
        }
    }

    override fun handleResult(rawResult: Result?) {
        // A null result and blank text are handled alike.
        val serialNo = rawResult?.text?.trim()
        if (serialNo.isNullOrEmpty()) {
            // Nothing readable: keep scanning.
            binding.zxingScannerView.resumeCameraPreview(this)
            return
        }
        // The scanned value is copied into the field before moving on, so the field shows what was
        // read.
        binding.deviceNameInputText.setText(serialNo)
        goToNextStep(serialNo)
    }

    private fun goToNextStep(serialNo: String) {
        val device = mDevice
        val intent: Intent
        // hwId is compared as a string, so only the exact strings 65 and 69 match.
        if (device != null && (device.hwId == "65" || device.hwId == "69")) {
            intent = Intent(this, SetupCommunityMonitorActivity::class.java)
            // hw_info carries only the device type and connection type as a JSON string, not the
            // whole device.
            val hwInfo = JsonObject()
            hwInfo.addProperty("dev_type", device.deviceType)
            hwInfo.addProperty("connection_type", device.connectionType)
            intent.putExtra("hw_info", hwInfo.toString())
        } else if (currentConnectivity == DeviceCurrentConnectivity.GSM.ordinal ||
            device?.deviceType == 5
        ) {
            // device?.deviceType is null when no device was passed, so the type-5 test can pass
            // only when a device is present.
            intent = Intent(this, AddDeviceSetupActivity::class.java)
            intent.putExtra("device", mDeviceJson)
            intent.putExtra("device_current_connectivity", currentConnectivity)
        } else {
            // The Wi-Fi screen receives only the serial number, without the device JSON.
            intent = Intent(this, AddDeviceConfigureWifiActivity::class.java)
        }
        intent.putExtra("deviceSerialNo", serialNo)
        Constants.launchActivity(intent, this)
        // finish removes this screen, so going back from the next step does not return to the
        // scanner.
        finish()
    }
}
