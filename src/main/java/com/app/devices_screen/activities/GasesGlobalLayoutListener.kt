/*
 * Watches layout passes and, when there are more than six gases, sets the gases recycler height
 * from the adapter's item height so about 1.8 rows plus padding show. After each call it posts a
 * request, delayed by half a second, to remove itself from the main content view's tree observer.
 */
package com.app.devices_screen.activities

import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import com.app.devices_screen.adapters.ComfortParametersAdapter
import com.app.devices_screen.model.Parameter
import com.intuit.sdp.R

/**
 * Adjusts gases recycler height when there are more than six parameters.
 */
class GasesGlobalLayoutListener(
    private val listOfGases: MutableList<Parameter>,
    private val activity: DeviceDetailsActivity,
    private val adapter: ComfortParametersAdapter,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (listOfGases.size > 6) {
            activity.binding.recyclerGases.let { recyclerView ->
                val layoutParams = recyclerView.layoutParams
                // With no item height yet, the height is left unchanged; for example, an item
                // height of 100 px and a 10sdp of 20 px give 180 + 40 = 220 px.
                adapter.itemHeight?.let { height ->
                    layoutParams.height = (height * 1.8).toInt() +
                            activity.resources.getDimension(R.dimen._10sdp).toInt() * 2
                }
                recyclerView.layoutParams = layoutParams
            }
        }

        // Because removal waits 500 ms, layout passes during that window run this again.
        Handler(Looper.getMainLooper()).postDelayed({
            activity.binding.clMainContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }, 500)
    }
}
