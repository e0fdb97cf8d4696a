/*
 * Routes system app widget broadcasts to the Glance AQIWidget.
 */
package com.app.widgets.widget_glance

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class AQIWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: AQIWidget = AQIWidget()
}
