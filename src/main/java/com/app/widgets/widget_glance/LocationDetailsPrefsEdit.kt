/*
 * Builds the widget's next preference state once location details arrive: it clears the loading
 * flag and stores the location array as JSON text, both keyed by the widget's Glance id.
 */
package com.app.widgets.widget_glance

import androidx.datastore.preferences.core.Preferences
import com.google.gson.JsonArray

internal class LocationDetailsPrefsEdit(
    private val widget: AQIWidget,
    private val locationsJsonArray: JsonArray
) {

    operator fun invoke(prefs: Preferences): Preferences {
        // Edits go to a mutable copy, so the passed-in preferences object itself is left as is.
        val pref = prefs.toMutablePreferences()

        with(pref) {
            set(
                key = AQIPrefs.isLoading(widget.mGlanceId),
                value = false
            )
            set(
                key = AQIPrefs.apiData(widget.mGlanceId),
                value = locationsJsonArray.toString()
            )
        }
        return pref
    }
}
