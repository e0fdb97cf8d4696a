/*
 * Layout listener that sets the search dropdown card's height to the root height divided by 2.5 on
 * each layout pass it receives.
 */
package com.app.widgets.widget.activities

import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver

private class SearchDropdownLayoutListener(
    private val activity: WidgetsSetupActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {

        activity.binding.apply {
            // For example, a 1000 px root gives a 400 px dropdown card.
            cardSearchDropdown.layoutParams.height = (root.height / 2.5f).toInt()
        }

        // Keep resizing on layout passes for a second, then detach
        Handler(Looper.getMainLooper()).postDelayed({
            activity.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }, 1000)
    }
}
