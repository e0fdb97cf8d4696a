/*
 * Gives subclasses safeApiCall, which turns any exception from a suspend call into a logged stack
 * trace and a null result.
 */
package com.app.devices_screen.activities

import androidx.appcompat.app.AppCompatActivity
import com.app.utils.Constants

/**
 * The common superclass of the screens that call the API from their lifecycle scope.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Runs the call and returns its result, or null when it throws (no connection, a timeout, an
     * unreadable answer), so that callers can write `safeApiCall { … } ?: return@launch`.
     */
    protected suspend fun <T> safeApiCall(apiCall: suspend () -> T): T? {
        return try {
            apiCall()
        } catch (e: Exception) {
            Constants.logError(e.stackTraceToString())
            // A call that itself returns null looks the same as a failure to the caller.
            null
        }
    }
}
