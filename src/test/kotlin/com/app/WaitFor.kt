/*
 * Polls [value] between short runs of the main looper until it is ready or the time is up.
 */
package com.app

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, letting the app's calls to the server finish on their own threads,
 * until [value] gives something other than null or false.
 */
fun <T : Any> waitFor(what: String, timeoutMs: Long, value: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Runs the main-looper tasks due within the next 50 ms of looper time; the 10 ms sleep
        // below gives background threads real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val result = value()
        if (result != null && result != false) return result
        if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
        Thread.sleep(10)
    }
}
