package com.app.utils.activities

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.app.R
import com.app.RootActivity
import android.os.Handler
import android.os.Looper

class OrientationHelperActivity : RootActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_orientation_helper)
        // Request portrait, then post the finish one second later on the main looper.
        // After that the activity finishes.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, 1000)
    }
}
