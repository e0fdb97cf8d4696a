package com.app.utils

import android.os.Handler
import android.os.Looper

class SearchDebouncer(
    private val debounceDelay: Long,
) {
    /**
     * Bound to the main looper, so the action always runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var searchRunnable: Runnable? = null

    // Cancels the pending action and schedules the new one after the delay
    fun debounce(action: () -> Unit) {
        // Drops the earlier pending action, so only the last call within the delay runs.
        searchRunnable?.let { handler.removeCallbacks(it) }
        searchRunnable = Runnable { action() }
        handler.postDelayed(searchRunnable!!, debounceDelay)
    }
}
