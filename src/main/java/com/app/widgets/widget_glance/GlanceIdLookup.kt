/*
 * Returns the Glance id of the first placed AQIWidget, or null when none is placed.
 */
package com.app.widgets.widget_glance

import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager

internal class GlanceIdLookup(private val manager: GlanceAppWidgetManager) {

    suspend operator fun invoke(): GlanceId? =
        manager.getGlanceIds(AQIWidget::class.java).firstOrNull()
}
