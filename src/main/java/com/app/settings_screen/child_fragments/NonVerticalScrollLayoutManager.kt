/*
 * Lays items out in one vertical column but reports false from canScrollVertically, so drags and
 * flings inside the list itself move nothing.
 */
package com.app.settings_screen.child_fragments

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Disables vertical scrolling so a parent scroll container handles the scroll instead.
 */
class NonVerticalScrollLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
