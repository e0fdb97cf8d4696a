/*
 * Shows installation guidelines before image upload. It reads a device id and user details JSON
 * from the launching intent and plays a GIF illustration that matches the theme. When the take
 * pictures button is tapped, it passes both extras on to UploadImageCommunityMonitorActivity.
 */
package com.app.devices_screen.activities

import android.content.Intent
import android.os.Bundle

import com.app.R
import com.app.RootActivity
import com.app.databinding.ActivityUploadImageGuidelinesCommunityMonitorBinding
import com.app.utils.Constants
import com.bumptech.glide.Glide

class UploadImageGuidelinesCommunityMonitorActivity : RootActivity() {
    private lateinit var binding: ActivityUploadImageGuidelinesCommunityMonitorBinding
    private var userDetailsJson: String? = null
    private var mSerialNo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUploadImageGuidelinesCommunityMonitorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    private fun setup() {
        // Missing extras leave the fields null, and they are still forwarded as null.
        if (intent != null) {
            mSerialNo = intent.getStringExtra("device_id")
            userDetailsJson = intent.getStringExtra("userDetails")
        }

        // Glide decodes the drawable as a GIF and picks the dark variant when dark theme is on.
        val requestBuilder = Glide.with(this)
            .asGif()
            .load(
                if (Constants.isDarkThemeOn(this)) R.drawable.img_installation_community_monitor_dark
                else R.drawable.img_installation_community_monitor
            )

        requestBuilder.into(binding.imgIllustration)
        setListeners()
    }

    private fun setListeners() {
        binding.txtTakePictures.setOnClickListener {
            val intent = Intent(this, UploadImageCommunityMonitorActivity::class.java)
            intent.putExtra("device_id", mSerialNo)
            intent.putExtra("userDetails", userDetailsJson)
            startActivity(intent)
            // Finishing drops this screen, so going back from the upload screen skips it.
            finish()
        }
    }
}
