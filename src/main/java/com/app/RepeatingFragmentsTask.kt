/*
 * Re-runs AddFragmentsAction each time the activity reaches RESUMED; its flag lets only the first
 * run add fragments.
 */
package com.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RepeatingFragmentsTask(
    private val activity: MainActivity
) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            AddFragmentsAction(activity).run()
        }
    }
}
