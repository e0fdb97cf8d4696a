/*
 * Pads the selection and chart panels so their content starts below the status bar, with a 10dp
 * inset on the other three sides. The listener runs on global layout and removes itself half a
 * second after its first call.
 */
package com.app.devices_screen.activities

import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import com.app.R
import com.app.utils.Constants

class DeviceComparisonChartExpandedLayoutListener(private val activity: DeviceComparisonChartExpandedActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.binding.clSelection.setPadding(
            activity.resources.getDimension(R.dimen.dp_10).toInt(),
            Constants.getStatusBarHeight(activity),
            activity.resources.getDimension(R.dimen.dp_10).toInt(),
            activity.resources.getDimension(R.dimen.dp_10).toInt()
        )
        activity.binding.clChart.setPadding(
            activity.resources.getDimension(R.dimen.dp_10).toInt(),
            Constants.getStatusBarHeight(activity),
            activity.resources.getDimension(R.dimen.dp_10).toInt(),
            activity.resources.getDimension(R.dimen.dp_10).toInt()
        )
        val handler = Handler(Looper.getMainLooper())
        // Removal waits 500 ms, so any layout passes in that window apply the padding again. The
        // listener is removed from clContainer's observer, so it must have been added there for
        // the removal to take effect.
        handler.postDelayed({ activity.binding.clContainer.viewTreeObserver.removeOnGlobalLayoutListener(this@DeviceComparisonChartExpandedLayoutListener) }, 500)
    }
}
