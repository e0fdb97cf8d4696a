package com.app

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Launches the parameter-range block in the lifecycle scope,
 * unless the activity is finishing or already destroyed.
 * Once the ranges are stored, the block adds the tab fragments that read them.
 */
fun MainActivity.setParameterRangesDeferred() {
    // The check runs before launching, so no block is queued for an activity that will not be
    // shown; lifecycleScope would cancel it on destroy anyway.
    if (isFinishing || isDestroyed) return

    lifecycleScope.launch {
        RepeatingFragmentsTask(this@setParameterRangesDeferred).run()
    }
}
