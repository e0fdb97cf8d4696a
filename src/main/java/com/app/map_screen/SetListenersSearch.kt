/*
 * Sends the edited search text, trimmed of surrounding whitespace, to the map fragment's search.
 */
package com.app.map_screen

import android.text.Editable

suspend fun setListenersSearch(mapFragment: MapFragment, editable: Editable) {
    mapFragment.search(editable.toString().trim())
}
