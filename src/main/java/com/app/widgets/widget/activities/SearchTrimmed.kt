/*
 * Trims surrounding whitespace from the typed text before passing it to search.
 */
package com.app.widgets.widget.activities

import android.text.Editable

internal suspend fun WidgetsSetupActivity.searchTrimmed(text: Editable) {

    val search = text.toString().trim()
    search(search)
}
