/*
 * Records a permission result in the state of the first placed AQIWidget. It first looks up the
 * Glance id on the IO dispatcher, then writes the flag through the preferences state definition
 * using PermissionPrefsEdit.
 */
package com.app.widgets.widget_glance

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProvideGlanceAction(
        private val context: Context,
        private val granted: Boolean
) {

    suspend operator fun invoke() {
        val manager = GlanceAppWidgetManager(context)
        // A null id means no widget is placed, so the call ends without writing any state.
        val glanceId = withContext(Dispatchers.IO) {
            GlanceIdLookup(manager).invoke()
        } ?: return
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) {
            PermissionPrefsEdit(glanceId, granted).invoke(it)
        }
    }
}
