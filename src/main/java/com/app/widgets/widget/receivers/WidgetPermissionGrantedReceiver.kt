/*
 * Refreshes every placed AQI glance widget, of all three sizes, after a broadcast: each widget's
 * stored state is edited first and only then is the widget asked to redraw.
 */
package com.app.widgets.widget.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.app.widgets.widget_glance.AQIWidget
import com.app.widgets.widget_glance.AQIWidgetMedium
import com.app.widgets.widget_glance.AQIWidgetSmall
import com.app.widgets.widget_glance.PermissionPrefsEdit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Receives the permission screen's broadcast that location was granted and redraws every placed glance widget
class WidgetPermissionGrantedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // onReceive returns at once; the work runs on the IO dispatcher in a new scope that is not
        // tied to the receiver.
        CoroutineScope(Dispatchers.IO).launch {
            val manager = GlanceAppWidgetManager(context)
            for (widget in listOf(AQIWidget(), AQIWidgetMedium(), AQIWidgetSmall())) {
                // Ids are looked up by widget class, so a size with no placed widgets yields an
                // empty list and is skipped.
                for (glanceId in manager.getGlanceIds(widget.javaClass)) {
                    // A running widget session draws again only when its state changes.
                    updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
                        PermissionPrefsEdit(glanceId, true)(prefs)
                    }
                    widget.update(context, glanceId)
                }
            }
        }
    }
}
