/*
 * Saves the "weather" object of the array's first element as text under the widget's weather-data
 * key.
 */
package com.app.widgets.widget_glance

import androidx.datastore.preferences.core.Preferences
import com.google.gson.JsonArray

internal class SlugWeatherPrefsEdit(
    private val widget: AQIWidget,
    private val data: JsonArray
) {

    /**
     * An empty array, or a missing or non-object "weather" field, throws instead of writing.
     */
    operator fun invoke(prefs: Preferences): Preferences = prefs.toMutablePreferences().apply {
        set(
            AQIPrefs.apiWeatherData(widget.mGlanceId),
            data.get(0).asJsonObject.get("weather").asJsonObject.toString()
        )
    }
}
