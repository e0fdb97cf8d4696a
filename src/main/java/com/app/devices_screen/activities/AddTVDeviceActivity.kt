/*
 * Asks the user to choose a single-screen setup (type 1) or a compare setup (type 2) for a TV
 * device, then opens AddTVDevice2Activity with that choice. When the screen is started with
 * "isFromEdit", it also forwards the TVDevice being edited. The two frame taps set
 * currentSetupType and the Next tap reads it.
 */
package com.app.devices_screen.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import com.app.RootActivity
import com.app.databinding.ActivityAddTvdeviceBinding
import com.app.devices_screen.model.TVDevice
import com.app.utils.Constants

class AddTVDeviceActivity : RootActivity() {

    private lateinit var binding: ActivityAddTvdeviceBinding
    private var mDeviceJson: String? = null
    private var currentSetupType = 1 // setup 1 by default (for single screen)
    /**
     * Assigned only in edit mode, and read only under the same "isFromEdit" check, so it is never
     * accessed before it is set.
     */
    private lateinit var mTVDevice: TVDevice

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddTvdeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    private fun setup() {
        // Pushes the back button below the status bar. The listener stays for 100 ms after the
        // first layout, so repeat calls just set the same padding again.
        binding.imgBack.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.imgBack.setPadding(0, Constants.getStatusBarHeight(this@AddTVDeviceActivity), 0, 0)

                Handler(Looper.getMainLooper()).postDelayed({
                    binding.imgBack.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 100)
            }
        })

        if (intent != null) {
            mDeviceJson = intent.getStringExtra("device") ?: ""

            if(intent.hasExtra("isFromEdit")){
                // The extra must hold a TVDevice, or the cast throws.
                mTVDevice = intent.getSerializableExtra("tvDevice") as TVDevice
            }
        }

        setListeners()
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.frameSingleDevice.setOnClickListener {
            binding.imgSingleTick.visibility = View.VISIBLE
            binding.imgCompareTick.visibility = View.GONE
            currentSetupType = 1
        }

        binding.frameCompareDevices.setOnClickListener {
            binding.imgSingleTick.visibility = View.GONE
            binding.imgCompareTick.visibility = View.VISIBLE
            currentSetupType = 2
        }
        
        binding.txtNext.setOnClickListener {
            val i = Intent(this, AddTVDevice2Activity::class.java)
            i.putExtra("setup_type", currentSetupType)

            if(intent != null && intent.hasExtra("isFromEdit")){
                i.putExtra("isFromEdit", true)
                // Under the "device" key this sends the TVDevice object, while the incoming
                // "device" extra is read as a string.
                i.putExtra("device", mTVDevice)
            }
            Constants.launchActivity(i, this)
        }
    }
}
