package com.app.home_screen.utils

import android.text.Editable

/** Starts search a location by name or postal code.
 * @param fragment dialog that runs the search.
 * @param editable entered text (name or postal code).
 */

suspend fun searchFor(fragment: DesiredLocationDialogFragment, editable: Editable) {
    fragment.apply {
        // The text is copied to a String here, so later edits do not change this query.
        val q = editable.toString()
        search(q)
    }
}
