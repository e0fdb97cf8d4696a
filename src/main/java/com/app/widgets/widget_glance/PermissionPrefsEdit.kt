/*
 * Returns a mutable copy of widget preferences with the permission-granted flag for one Glance id
 * set to the given value.
 */
package com.app.widgets.widget_glance

import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId

internal class PermissionPrefsEdit(
    private val glanceId: GlanceId,
    private val granted: Boolean
) {

    operator fun invoke(pref: Preferences): Preferences {
        val p = pref.toMutablePreferences()
        p.set(AQIPrefs.permissionGranted(glanceId), granted)
        return p
    }
}
