/*
 * Runs when the user taps refresh on an AQI home-screen widget. It first sets that widget's
 * loading flag in its Glance preferences state. It then reads the "widget_type" action parameter
 * and calls update on a new instance of the matching widget class (large, medium or small). All of
 * this runs in a new IO-dispatched coroutine, so onAction returns before the state write and the
 * redraw finish.
 */
package com.app.widgets.widget_glance.widget_composables

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.app.widgets.widget_glance.AQIPrefs
import com.app.widgets.widget_glance.AQIWidget
import com.app.widgets.widget_glance.AQIWidgetMedium
import com.app.widgets.widget_glance.AQIWidgetSmall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RefreshTheWidget : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
                prefs.toMutablePreferences().apply {
                    // The flag is keyed by glanceId, so only the tapped widget is marked loading;
                    // it is written before update so the redraw can read it as true.
                    this[AQIPrefs.isLoading(glanceId)] = true
                }
            }
            val type = parameters[ActionParameters.Key<String>("widget_type")]
            // A missing or unrecognised type skips the redraw, and the loading flag stays as just
            // written.
            when (type) {
                "large" -> AQIWidget().update(context, glanceId)
                "medium" -> AQIWidgetMedium().update(context, glanceId)
                "small" -> AQIWidgetSmall().update(context, glanceId)
                else -> {}
            }
        }
    }

}
