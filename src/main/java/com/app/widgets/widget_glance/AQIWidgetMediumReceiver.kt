/*
 * Routes system app widget broadcasts to the Glance AQIWidgetMedium.
 */
package com.app.widgets.widget_glance

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class AQIWidgetMediumReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: AQIWidgetMedium = AQIWidgetMedium()
}
