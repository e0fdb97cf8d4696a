/*
 * Suspending wrapper that forwards to the activity's setParameterRanges.
 */
package com.app

class ParameterRangesTask(private val activity: MainActivity) {
    suspend fun run() {
        activity.setParameterRanges()
    }
}
