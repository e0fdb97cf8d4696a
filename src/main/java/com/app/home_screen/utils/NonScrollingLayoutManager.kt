package com.app.home_screen.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Used to disable vertical scroll in recyclerviews.
 */

class NonScrollingLayoutManager(context: Context) : LinearLayoutManager(context) {
    /**
     * Returning false stops vertical scrolling while items are still laid out as a list.
     */
    override fun canScrollVertically() = false
}
