/*
 * Second step of adding a device over Wi-Fi. It sends the user to the system Wi-Fi settings and
 * checks the current SSID on every resume. When the SSID matches, it forwards the device JSON from
 * the previous screen, plus an id cut from the SSID, to WifiConnectionStepThreeActivity. The
 * returningFromStepThree flag links onResume and checkConnectionToDeviceNetwork, so backing out of
 * step three does not relaunch it straight away.
 */
package com.app.devices_screen.activities

import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import com.app.R
import com.app.RootActivity
import com.app.databinding.ActivityWifiConnectionStepTwoBinding
import com.app.devices_screen.model.AddDeviceModel
import com.app.utils.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WifiConnectionStepTwoActivity : RootActivity() {

    private lateinit var binding: ActivityWifiConnectionStepTwoBinding

    private var deviceType = 0
    private lateinit var mDevice: AddDeviceModel

    /**
     * Set just before step three is launched and cleared by the next onResume.
     */
    private var returningFromStepThree = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWifiConnectionStepTwoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    override fun onResume() {
        super.onResume()
        // Checked on resume so that coming back from the Wi-Fi settings advances
        // automatically once connected; skipped once when coming back from step three.
        if (returningFromStepThree) {
            returningFromStepThree = false
            return
        }
        checkConnectionToDeviceNetwork()
    }

    private fun checkConnectionToDeviceNetwork() {
        val wifiManager =
            this@WifiConnectionStepTwoActivity.applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        val info = wifiManager.connectionInfo
        val network = info.ssid
        // Either spelling matches case-insensitively anywhere in the SSID. Any other network
        // leaves the user on this screen.
        if (network.contains("Air Monitor", true) || network.contains("AirMonitor", true)) {

            val intent = Intent(this, WifiConnectionStepThreeActivity::class.java)
            val gson = Gson()
            intent.putExtra("device", gson.toJson(mDevice))
            // The device id follows the first "_" in the SSID
            val list = network.split("_")
            // For example, the SSID "\"Name_42\"" splits into ["\"Name", "42\""], and removing the
            // quotes gives 42. With "A_B_C" only B is taken, and with no underscore no id is sent.
            // The quotes appear because WifiInfo wraps UTF-8 SSIDs in double quotes.
            if (list.size > 1){
                intent.putExtra("device_id", list[1].replace("\"",""))
            }
            // The next resume is the return from step three, so it does not open it again.
            returningFromStepThree = true
            Constants.launchActivity(intent, this)
        }
    }

    private fun setup() {

        binding.clWifiConnect.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {


                binding.clWifiConnect.setPadding(
                    resources.getDimension(R.dimen.dp_30).toInt(),
                    Constants.getStatusBarHeight(this@WifiConnectionStepTwoActivity),
                    resources.getDimension(R.dimen.dp_30).toInt(),
                    0
                )

                val handler = Handler(Looper.getMainLooper())

                val listener: ViewTreeObserver.OnGlobalLayoutListener = this

                // Detach the listener shortly after the padding has been applied
                handler.postDelayed({
                    binding.clWifiConnect.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }, 500)


            }
        })

        if (intent != null) {
            val json = intent.getStringExtra("device")
            val type = object : TypeToken<AddDeviceModel>() {}.type
            // mDevice must be set here, because checkConnectionToDeviceNetwork serializes it
            // again. onCreate runs setup before the first onResume, so it is ready in time.
            mDevice = Gson().fromJson(json, type)

            deviceType = mDevice.deviceType
        }

        setListeners()
    }

    private fun setListeners() {

        binding.imgBack.setOnClickListener {
            finish()
        }

        // When the user picks a network in settings and comes back, onResume runs the SSID check
        // again.
        binding.txtOpenWifi.setOnClickListener {
            val intent = Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)
            Constants.launchActivity(intent, this)
        }

    }
}
