/*
 * Builds typed DataStore preference keys whose names embed the widget's GlanceId hash code, so
 * each widget's permission flag, cached API strings and loading flag live under separate entries.
 */
package com.app.widgets.widget_glance

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId

// Preference keys are scoped per widget instance via the GlanceId hash.
object AQIPrefs {
    /**
     * A new key is made per call, but keys with the same name match, so repeated calls for one
     * GlanceId reach the same stored value.
     */
    fun permissionGranted(glanceId: GlanceId) = booleanPreferencesKey("permission_granted_${glanceId.hashCode()}")
    fun apiData(glanceId: GlanceId) = stringPreferencesKey("api_data_${glanceId.hashCode()}")
    fun apiWeatherData(glanceId: GlanceId) = stringPreferencesKey("api_weather_data_${glanceId.hashCode()}")
    fun isLoading(glanceId: GlanceId) = booleanPreferencesKey("is_loading_${glanceId.hashCode()}")
}
