/*
 * Marks one glance widget as loading in its preferences; each instance is bound to a single
 * GlanceId, so the key it writes belongs to that widget alone.
 */
package com.app.widgets.widget.activities

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId

import com.app.widgets.widget_glance.AQIPrefs

class MarkWidgetLoading(private val glanceId: GlanceId) {

    /**
     * Returns a copy of the preferences with this widget's loading flag set to true; other keys
     * are kept.
     */
    suspend operator fun invoke(prefs: Preferences): MutablePreferences {
        return prefs.toMutablePreferences().apply {
            this[AQIPrefs.isLoading(glanceId)] = true
        }
    }
}
