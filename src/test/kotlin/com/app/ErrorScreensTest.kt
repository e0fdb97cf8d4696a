/*
 * Tests the no-internet, server-error and maintenance screens by opening each with an intent and
 * clicking its button. The first two must finish with RESULT_OK and hand back the same
 * retryApiCode they were given; the maintenance screen only has to finish.
 */
package com.app

import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The error screens, opened as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class ErrorScreensTest {

    private val retryApiCode = "https://api.example/public/sensors-meta-json-v2/sensors-meta.json"

    /**
     * Steps shared by both retry screens: the extra goes in with the intent, the try-again click
     * must finish the screen, and each test checks the returned result intent.
     */
    private fun <T : Activity> tryAgainOn(screen: Class<T>): Intent {
        val intent = Intent(RuntimeEnvironment.getApplication(), screen)
            .putExtra("retryApiCode", retryApiCode)
        val activity = StartTestSupport.open(screen, intent)

        activity.findViewById<android.view.View>(R.id.txt_try_again).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent
    }

    @Test
    fun noInternetReturnsTheRetryApiCodeOnTryAgain() {
        assertEquals(retryApiCode, tryAgainOn(NoInternetActivity::class.java).getStringExtra("retryApiCode"))
    }

    @Test
    fun serverErrorReturnsTheRetryApiCodeOnTryAgain() {
        assertEquals(retryApiCode, tryAgainOn(ServerErrorActivity::class.java).getStringExtra("retryApiCode"))
    }

    @Test
    fun maintenanceClosesTheApp() {
        // Opened without extras, unlike the retry screens.
        val maintenance = StartTestSupport.open(UnderMaintenanceActivity::class.java)

        maintenance.findViewById<android.view.View>(R.id.txt_close).performClick()

        assertTrue(maintenance.isFinishing)
    }
}
