/*
 * Runs after a layout pass to cap the comfort recycler's height from the adapter's measured item
 * height. It then removes itself from the main content's layout observer half a second later.
 */
package com.app.devices_screen.activities

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.app.devices_screen.adapters.ComfortParametersAdapter
import com.app.devices_screen.model.Parameter
import com.intuit.sdp.R

// Limits the comfort list height once it holds more than six parameters
    class ComfortParametersLayoutListener(
        private val comfortParameters: ArrayList<Parameter>,
        private val activity: DeviceDetailsActivity,
        private val adapter: ComfortParametersAdapter
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (comfortParameters.size > 6) {
                val layoutParams: ViewGroup.LayoutParams = activity.binding.recyclerComfort.layoutParams
                if (adapter.itemHeight != null) {
                    // The height fits 1.8 rows plus two 10sdp gaps. For example, an item height of
                    // 100 px and a 10sdp of 20 px gives 180 + 40 = 220 px. With no item height
                    // yet, the existing height is set back unchanged.
                    layoutParams.height = (1.8 * adapter.itemHeight!!).toInt() +
                            2 * activity.resources.getDimension(R.dimen._10sdp).toInt()
                }
                activity.binding.recyclerComfort.layoutParams = layoutParams
            }
            val handler = Handler(Looper.getMainLooper())
            // Removal is delayed by 500 ms, so any global layout pass in that window runs this
            // again. It is removed from clMainContent's observer, so it must have been added to
            // that observer.
            handler.postDelayed( { activity.binding.clMainContent.viewTreeObserver.removeOnGlobalLayoutListener(this) }, 500)
        }
    }
