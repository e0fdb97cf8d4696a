/*
 * Third step of adding a device over Wi-Fi. The user opens a fixed local web page in a browser,
 * and each time the screen returns to the foreground the app asks whether the connection worked.
 * setup reads the device JSON and the optional id that step two put in the launching intent, then
 * wires up the buttons. onResume and showDialog then choose between reopening the browser and
 * moving on to ScanQrCodeActivity with the same JSON and id. mDevice must be parsed in onCreate
 * before any dialog button can use it.
 */
package com.app.devices_screen.activities

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import android.widget.TextView
import com.app.R
import com.app.RootActivity
import com.app.databinding.ActivityWifiConnectionStepThreeBinding
import com.app.devices_screen.model.AddDeviceModel
import com.app.utils.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WifiConnectionStepThreeActivity : RootActivity() {

    private lateinit var binding: ActivityWifiConnectionStepThreeBinding

    private var deviceType = 0
    private var mDeviceId: String? = null
    private lateinit var mDevice: AddDeviceModel
    /**
     * True only from onCreate until the first onResume, which clears it.
     */
    private var isOnCreateCalled = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWifiConnectionStepThreeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isOnCreateCalled = true
        setup()
    }

    override fun onResume() {
        super.onResume()
        // Ask for the connection status only when returning, not on first start
        if (isOnCreateCalled) {
            isOnCreateCalled = false
        } else {
            showDialog()
        }
    }

    private fun showDialog() {
        val dialog = Dialog(this@WifiConnectionStepThreeActivity)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_add_device_wifi_connect_status)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val noTryAgain = dialog.findViewById<TextView>(R.id.txt_cancel)
        val yesConnected = dialog.findViewById<TextView>(R.id.txt_delete)
        // This reopens the browser so the user can retry. The activity stays open, so the next
        // return to it asks again.
        noTryAgain.setOnClickListener {
            launchBrowser()
            dialog.dismiss()
        }
        // This forwards the device JSON unchanged. The device_id extra is added only when step two
        // supplied one.
        yesConnected.setOnClickListener {
            val intent = Intent(this, ScanQrCodeActivity::class.java)
            val gson = Gson()
            intent.putExtra("device", gson.toJson(mDevice))
            mDeviceId?.let {
                intent.putExtra("device_id", mDeviceId)
            }
            Constants.launchActivity(intent, this)
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun setup() {

        // Adds 30dp side margins and a top inset equal to the status bar height. It is reapplied
        // on every layout pass until the listener is removed about 500 ms later.
        binding.clWifiConnect.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {


                binding.clWifiConnect.setPadding(
                    resources.getDimension(R.dimen.dp_30).toInt(),
                    Constants.getStatusBarHeight(this@WifiConnectionStepThreeActivity),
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

        if (intent != null){
            val json = intent.getStringExtra("device")
            val type = object : TypeToken<AddDeviceModel>() {}.type
            // Parses the JSON written by step two. deviceType is copied out of the parsed model.
            mDevice = Gson().fromJson(json, type)
            deviceType = mDevice.deviceType
            if (intent.hasExtra("device_id")) {
                // An id extra that is present but null is stored as an empty string. Because it is
                // non-null, the dialog still forwards it.
                mDeviceId = intent.getStringExtra("device_id") ?: ""
            }
        }

        setListeners()
    }

    private fun setListeners() {

        binding.txtOpenBrowser.setOnClickListener {
            launchBrowser()
        }

        binding.imgBack.setOnClickListener {
            finish()
        }

    }

    /**
     * Opens the fixed address with ACTION_VIEW in whichever app handles it. This pauses the
     * activity, so returning triggers onResume and the status dialog.
     */
    private fun launchBrowser() {
        val browserIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("http://192.168.4.1/"))
        startActivity(browserIntent)
    }
}
