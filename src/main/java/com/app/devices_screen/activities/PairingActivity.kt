/*
 * Shows the first pairing instruction image for a device and routes the user to the next pairing
 * screen. setup decodes the device passed as JSON in the intent and copies its image URLs, step
 * count and connectivity into fields, then setSteps renders an image and setListeners wires the
 * buttons; both read those fields, so the order matters. Next and Skip forward the same device
 * JSON and connectivity value to whichever screen they open.
 */
package com.app.devices_screen.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.view.ViewTreeObserver
import com.app.RootActivity
import com.app.databinding.ActivityPairingBinding
import com.app.devices_screen.model.AddDeviceModel
import com.app.devices_screen.utils.DeviceCurrentConnectivity
import com.app.utils.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PairingActivity : RootActivity() {

    private var deviceType: Int = 1

    private lateinit var binding: ActivityPairingBinding

    /**
     * Decoded from the "device" extra in setup; the Next and Skip handlers serialize it again with
     * Gson to pass it on.
     */
    private lateinit var mDevice: AddDeviceModel

    /**
     * Pairing step count from the device; above 1, Next goes to PairingTwoActivity.
     */
    private var steps: Int = 1

    /**
     * Compared against DeviceCurrentConnectivity ordinals; set to -1 when the extra is absent,
     * since getIntExtra returns its default.
     */
    private var currentConnectivity: Int? = null

    private var wifiStep1ImageUrl: String? = null

    private var wifiStep2ImageUrl: String? = null

    private var gsmStep1ImageUrl: String? = null

    private var gsmStep2ImageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPairingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    private fun setup() {
        // Reapplies the status bar height as header top padding on layout passes, removing the
        // listener 500 ms after a pass.
        binding.llHeader.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.llHeader.setPadding(
                    0, Constants.getStatusBarHeight(this@PairingActivity), 0, 0
                )
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.llHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 500)
            }
        })
        if (intent != null) {
            val mDeviceJson = intent.getStringExtra("device")
            val type = object : TypeToken<AddDeviceModel>() {}.type
            mDevice = Gson().fromJson(mDeviceJson, type)
            deviceType = mDevice.deviceType
            wifiStep1ImageUrl = mDevice.wifiStep1Image
            wifiStep2ImageUrl = mDevice.wifiStep2Image
            gsmStep1ImageUrl = mDevice.gsmStep1Image
            gsmStep2ImageUrl = mDevice.gsmStep2Image
            steps = mDevice.steps
            currentConnectivity = intent.getIntExtra("device_current_connectivity", -1)
        }
        setSteps()
        setListeners()
    }

    /**
     * Uses FROM_HTML_MODE_LEGACY on API 24 and later and the deprecated one-argument call below
     * that.
     */
    fun String.fromHtml(): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(this)
        }
    }

    /**
     * GSM connectivity selects gsmStep1ImageUrl; WIFI, any other non-negative value, null or -1
     * keep wifiStep1ImageUrl. For example, a missing extra gives -1, fails the check below and
     * keeps the Wi-Fi default.
     */
    private fun setSteps() {
        var htmlData =
            "<html><body align='center'><div style='position: relative; width: 100%; height: 100%'><img style='width: 100%; height: 100%; object-fit: contain' src='${wifiStep1ImageUrl}'></div></body></html>"
        if (currentConnectivity != null && currentConnectivity!! >= 0) {
            htmlData = when (currentConnectivity) {
                DeviceCurrentConnectivity.WIFI.ordinal -> {
                    "<html><body align='center'><div style='position: relative; width: 100%; height: 100%'><img style='width: 100%; height: 100%; object-fit: contain' src='${wifiStep1ImageUrl}'></div></body></html>"
                }

                DeviceCurrentConnectivity.GSM.ordinal -> {
                    "<html><body align='center'><div style='position: relative; width: 100%; height: 100%'><img style='width: 100%; height: 100%; object-fit: contain' src='${gsmStep1ImageUrl}'></div></body></html>"
                }

                else -> {
                    "<html><body align='center'><div style='position: relative; width: 100%; height: 100%'><img style='width: 100%; height: 100%; object-fit: contain' src='${wifiStep1ImageUrl}'></div></body></html>"
                }
            }
        }
        // Wrapping the URL in HTML lets the WebView scale the image with object-fit contain; the
        // zero color makes the WebView background transparent.
        binding.webView.loadData(htmlData, "text/html", "UTF-8")
        binding.webView.setBackgroundColor(0)
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener { finish() }
        binding.txtNext.setOnClickListener {
            // More than one step opens PairingTwoActivity; with one step, device type 5 or GSM
            // connectivity opens ScanQrCodeActivity, otherwise this default stays. For example,
            // steps 1, type 3 on Wi-Fi opens WifiConnectionStepTwoActivity.
            var intent = Intent(this@PairingActivity, WifiConnectionStepTwoActivity::class.java)
            if (steps > 1) {
                intent = Intent(this@PairingActivity, PairingTwoActivity::class.java)
            } else {
                if (mDevice.deviceType == 5) {
                    intent = Intent(
                        this@PairingActivity, ScanQrCodeActivity::class.java
                    )
                } else {
                    if (currentConnectivity == DeviceCurrentConnectivity.GSM.ordinal) {
                        intent = Intent(
                            this@PairingActivity, ScanQrCodeActivity::class.java
                        )
                    }
                }
            }
            val gson = Gson()
            intent.putExtra("device", gson.toJson(mDevice))
            intent.putExtra("device_current_connectivity", currentConnectivity)
            Constants.launchActivity(intent, this@PairingActivity)
        }
        // Skip ignores the step count and connectivity and always opens the QR scanning screen.
        binding.txtSkip.setOnClickListener {
            val intent = Intent(this@PairingActivity, ScanQrCodeActivity::class.java)
            val gson = Gson()
            intent.putExtra("device", gson.toJson(mDevice))
            intent.putExtra("device_current_connectivity", currentConnectivity)
            Constants.launchActivity(intent, this@PairingActivity)
        }
    }
}
