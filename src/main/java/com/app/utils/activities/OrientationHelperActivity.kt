package com.app.utils.activities

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.app.R
import com.app.RootActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class OrientationHelperActivity : RootActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_orientation_helper)
        // runBlocking on the main thread holds onCreate for one second after requesting portrait.
        // After that the activity finishes.
        runBlocking {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            delay(1000)
            finish()
        }
    }
}
