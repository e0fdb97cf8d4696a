/*
 * Streams the activity's window layout updates into FoldingFeatureCollector; run stays suspended
 * for as long as collection continues.
 */
package com.app

import androidx.window.layout.WindowInfoTracker

class FoldingWatcher(
    private val windowInfoRepo: WindowInfoTracker,
    private val activity: MainActivity
) {
    suspend fun run() {
        windowInfoRepo.windowLayoutInfo(activity)
            .collect(FoldingFeatureCollector(activity))
    }
}
