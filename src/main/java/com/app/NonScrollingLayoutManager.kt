/*
 * Keeps LinearLayoutManager's list layout and overrides only the vertical scroll check, which
 * always answers false.
 */
package com.app

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Disables vertical scrolling, for example so a list nested in a scrolling parent lets the parent
 * scroll.
 */
class NonScrollingLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
