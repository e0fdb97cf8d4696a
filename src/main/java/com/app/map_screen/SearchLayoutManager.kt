/*
 * Lays items out in one vertical column, but because canScrollVertically is false, drags and
 * flings inside the list move nothing.
 */
package com.app.map_screen

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical scrolling is always off, so the list never scrolls on its own.
 */
class SearchLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
