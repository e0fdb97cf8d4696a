/*
 * A vertical list layout for the widget setup screen's search results, built from that activity,
 * that never scrolls by itself.
 */
package com.app.widgets.widget.activities

import androidx.recyclerview.widget.LinearLayoutManager

class SearchLayoutManager(activity: WidgetsSetupActivity) : LinearLayoutManager(activity) {

    /**
     * Scrolling is left to the enclosing view, so the list never scrolls on its own.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}
