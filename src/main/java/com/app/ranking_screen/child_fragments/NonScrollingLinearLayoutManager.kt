/*
 * Vertical list layout that refuses vertical scrolling, so the RecyclerView itself never scrolls
 * vertically.
 */
package com.app.ranking_screen.child_fragments

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLinearLayoutManager(context: Context?) :
    LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
