package com.app.devices_screen.activities

import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import com.app.devices_screen.adapters.ComfortParametersAdapter
import com.app.devices_screen.model.Parameter
import com.intuit.sdp.R

/**
 * Global layout listener for the weather/comfort parameter RecyclerView.
 * Uses the adapter's item height to size the RecyclerView so only ~1.8 rows
 * are shown when there are more than 6 parameters, then removes itself after a short delay.
 */
internal class WeatherLayoutListener(
    private val listOfWeatherParams: ArrayList<Parameter>,
    private val activity: DeviceDetailsActivity,
    private val adapter: ComfortParametersAdapter
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Above 6 parameters the list height is capped at 1.8 rows plus two 10sdp margins, leaving
        // a partial row to show that the list scrolls.
        if (listOfWeatherParams.size > 6) {
            val weatherRecyclerViewElement = activity.binding.recyclerWeather.layoutParams
            val itemHeight = adapter.itemHeight
            // When the adapter has no measured item height yet, the old height is kept and the
            // listener runs again on the next layout pass.
            if (itemHeight != null) {
                weatherRecyclerViewElement.height =
                    (itemHeight * 1.8).toInt() + (activity.resources.getDimension(R.dimen._10sdp).toInt()) * 2
            }
            activity.binding.recyclerWeather.layoutParams = weatherRecyclerViewElement
        }

        val handler = Handler(Looper.getMainLooper())
        // Removal is delayed 500 ms so later layout passes can still apply the height once item
        // heights are known.
        handler.postDelayed({
            activity.binding.clMainContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }, 500)
    }
}
