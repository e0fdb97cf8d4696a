/*
 * Sets up app-wide state when the process starts. It stores itself in a static field, saves the
 * screen's smallest width and height in preferences, sets a default font for every inflated view,
 * and registers two broadcast receivers. The receivers are registered on the application, so they
 * stay active for the life of the process.
 */
package com.app

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.app.widgets.widget.receivers.ScreenUnlockedReceiver
import com.app.widgets.widget.receivers.WidgetPermissionGrantedReceiver
import dagger.hilt.android.HiltAndroidApp
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

@HiltAndroidApp(Application::class)
class AqiApp : Hilt_AqiApp() {
    companion object {
        /**
         * Assigned first thing in onCreate; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: AqiApp
    }


    override fun onCreate() {
        super.onCreate()
        instance = this

        val configuration = resources.configuration
        // smallestScreenWidthDp stays the same when the device rotates, but screenHeightDp follows
        // the current orientation, so the two values can come from different axes.
        val widthDP = configuration.smallestScreenWidthDp
        val heightDP = configuration.screenHeightDp



        Constants.logErrorWithTag("Width", widthDP.toString())
        Constants.logErrorWithTag("Height", heightDP.toString())

        // Both values are stored as strings, so readers must parse them back to integers.
        PreferenceManager.setStringPref(this,"smallest_width",widthDP.toString())
        PreferenceManager.setStringPref(this,"screen_height",heightDP.toString())

        // Calligraphy uses this default font path for any view whose layout does not set the
        // fontPath attribute.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath(getString(R.string.font_nunito_sans_regular))
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )

        // The screen unlock and the widgets' permission broadcasts reach only receivers registered
        // at run time.
        ContextCompat.registerReceiver(this, ScreenUnlockedReceiver(), IntentFilter(Intent.ACTION_USER_PRESENT), ContextCompat.RECEIVER_NOT_EXPORTED)
        // With RECEIVER_NOT_EXPORTED, this custom action reaches the receiver only when this app
        // sends it.
        ContextCompat.registerReceiver(this, WidgetPermissionGrantedReceiver(), IntentFilter("com.app.WIDGET_PERMISSION_GRANTED"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onTerminate() {
        super.onTerminate()
    }
}
