package com.app.widgets.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context

/**
 * The medium bitmap-rendered AQI widget. MediumWidgetDataReceiver draws it once the location's
 * data arrives; its refresh button goes through AQIWidget.
 */
class AQIWidgetMedium : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        requestWidgetData(context)
    }
}
