/*
 * Reacts to window layout changes by scanning each display feature for folds. Features that are
 * not folds are skipped. Each fold's state is logged, and a vertical fold also sends a
 * GET_WIDGET_DATA broadcast limited to this app's package. FoldingWatcher feeds the layout stream
 * into this collector.
 */
package com.app

import android.content.Intent
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import com.app.utils.Constants
import kotlinx.coroutines.flow.FlowCollector

class FoldingFeatureCollector(
    private val activity: MainActivity
) : FlowCollector<WindowLayoutInfo> {
    override suspend fun emit(value: WindowLayoutInfo) {
        // New posture information
        for (foldFeature in value.displayFeatures) {
            if (foldFeature !is FoldingFeature) continue
            Constants.logErrorWithTag("Fold", "Device is in ${foldFeature.state} mode")
            // Only HALF_OPENED and FLAT get an extra log line; other states fall through silently.
            when {
                foldFeature.state == FoldingFeature.State.HALF_OPENED -> {
                    Constants.logErrorWithTag("Fold", "Half Opened")
                }
                foldFeature.state == FoldingFeature.State.FLAT -> {
                    Constants.logErrorWithTag("Fold", "Flat")
                }
            }
            when {
                foldFeature.orientation == FoldingFeature.Orientation.VERTICAL -> {
                    Constants.logErrorWithTag("Fold", "Book")
                    // Setting the package restricts delivery to receivers inside this app.
                    activity.sendBroadcast(
                        Intent(
                            "com.app.GET_WIDGET_DATA"
                        ).also { intent ->
                            intent.`package` = activity.packageName
                        }
                    )
                }
            }
        }
    }
}
