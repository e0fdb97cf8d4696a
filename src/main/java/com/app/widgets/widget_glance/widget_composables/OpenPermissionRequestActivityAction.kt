/*
 * Handles a Glance click by logging it and launching PermissionRequestActivity. It passes the
 * widget type from the action parameters and the hash code of the clicked widget's GlanceId as
 * extras.
 */
package com.app.widgets.widget_glance.widget_composables

import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback

import com.app.utils.Constants
import com.app.widgets.widget.activities.PermissionRequestActivity

class OpenPermissionRequestActivityAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        Constants.logErrorWithTag("OnAction", "Triggered Glance action")

        // Create an intent to start the PermissionRequestActivity
        val intent = Intent(context, PermissionRequestActivity::class.java).apply {
            // NEW_TASK is required because this context is not an Activity; CLEAR_TOP finishes any
            // activities above an existing instance in its task.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            val currentWidgetType = parameters[ActionParameters.Key<String>("widget_type")]
            putExtra("widget_type", currentWidgetType)
            val glanceIdValue = glanceId.hashCode()
            putExtra("glance_id_hashcode", glanceIdValue)
        }

        context.startActivity(intent)

    }
}
