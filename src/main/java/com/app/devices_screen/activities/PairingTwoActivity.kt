/*
 * Shows the second pairing step for a device passed as JSON in the "device" extra, rendering a
 * step image inside a WebView chosen by the device's current connectivity. setup pads the header
 * below the status bar, then reads the device, its two image URLs and the connectivity extra
 * before calling setSteps, which depends on those fields, and then setListeners. The Next button
 * re-serialises the same device and connectivity and hands them to WifiConnectionStepTwoActivity,
 * so both extras travel unchanged through the pairing flow.
 */
package com.app.devices_screen.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import com.app.RootActivity
import com.app.databinding.ActivityPairingTwoBinding
import com.app.devices_screen.model.AddDeviceModel
import com.app.devices_screen.utils.DeviceCurrentConnectivity
import com.app.utils.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PairingTwoActivity : RootActivity() {

    private lateinit var binding: ActivityPairingTwoBinding
    private lateinit var mDevice: AddDeviceModel
    /**
     * Holds a DeviceCurrentConnectivity ordinal, defaulting to the WIFI ordinal when the extra is
     * absent; it stays null only when there is no intent, in which case setSteps keeps the Wi-Fi
     * image.
     */
    private var currentConnectivity: Int? = null
    private var deviceType = 1
    private var wifiStep2ImageUrl: String? = null
    private var gsmStep2ImageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPairingTwoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    private fun setup()
    {
        binding.llHeader.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout()
                {
                    // The listener can fire several times before its deferred removal, so the
                    // padding is set rather than added, which keeps the top inset equal to the
                    // status bar height instead of letting it grow.
                    binding.llHeader.setPadding(0, Constants.getStatusBarHeight(this@PairingTwoActivity), 0, 0)
                    Handler(Looper.getMainLooper())
                        .postDelayed({
                            binding.llHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }, 500)
                }
            }
        )

        if (intent != null)
        {
            val device = intent.getStringExtra("device")
            val type = object : TypeToken<AddDeviceModel>() {}.type
            mDevice =
                Gson().fromJson(
                    device,
                    type
                )

            deviceType = mDevice.deviceType
            wifiStep2ImageUrl = mDevice.wifiStep2Image
            gsmStep2ImageUrl = mDevice.gsmStep2Image


            // Device current connectivity
            currentConnectivity = intent.getIntExtra("device_current_connectivity", DeviceCurrentConnectivity.WIFI.ordinal)
        }

        setSteps()
        setListeners()
    }

    private fun setSteps()
    {
        // Starts from the Wi-Fi image so that a null or unrecognised ordinal still shows a
        // picture; only the GSM ordinal switches to gsmStep2ImageUrl, and the WIFI branch below
        // rebuilds the same page.
        var htmlData = "<html><body align='center'><div style='position: relative; width: 100%; height: 100%'><img style='width: 100%; height: 100%; object-fit: contain' src='$wifiStep2ImageUrl'></div></body></html>"

        if (currentConnectivity != null)
        {
            when (currentConnectivity)
            {
                DeviceCurrentConnectivity.WIFI.ordinal ->
                {
                    htmlData = "<html><body align='center'><div style='position: relative; width: 100%; height: 100%'><img style='width: 100%; height: 100%; object-fit: contain' src='$wifiStep2ImageUrl'></div></body></html>"
                }
                DeviceCurrentConnectivity.GSM.ordinal ->
                {
                    htmlData = "<html><body align='center'><div style='position: relative; width: 100%; height: 100%'><img style='width: 100%; height: 100%; object-fit: contain' src='$gsmStep2ImageUrl'></div></body></html>"
                }
            }
        }

        // Wrapping the URL in an inline HTML page lets object-fit: contain scale the image to the
        // WebView without distortion, and the transparent background lets the activity layout show
        // around it.
        binding.webView.loadData(htmlData, "text/html", "UTF-8")
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener { finish() }
        binding.txtNext.setOnClickListener {

            // Launch Next activity
            val intent = Intent(this, WifiConnectionStepTwoActivity::class.java)
            val gson = Gson()
            intent.putExtra("device", gson.toJson(mDevice))
            intent.putExtra("device_current_connectivity", currentConnectivity)
            Constants.launchActivity(intent, this)
        }
    }
}
