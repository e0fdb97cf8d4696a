/*
 * Lays out the comfort parameters in a two-column grid that lets the user scroll vertically only
 * when more than six parameters are held.
 */
package com.app.devices_screen.activities

import androidx.recyclerview.widget.GridLayoutManager
import com.app.devices_screen.model.Parameter

class ComfortGridLayoutManager(activity: DeviceDetailsActivity, private val comfortParameters: ArrayList<Parameter>) : GridLayoutManager(
        activity, 2
    ) {
        override fun canScrollVertically(): Boolean {
            // With six or fewer parameters, vertical scrolling is turned off.
            return comfortParameters.size > 6
        }
    }
