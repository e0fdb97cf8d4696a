/*
 * Builds the compact enable-location widget: a white full-size column with the small header and
 * only the enable-location button, with no message, centred both ways.
 */
package com.app.widgets.widget_glance.layouts

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.Spacer
import com.app.R
import com.app.widgets.widget_glance.widget_composables.EnableLocationButton
import com.app.widgets.widget_glance.widget_composables.WidgetHeaderSmall

@Composable
fun EnableLocationSmallLayout(widgetType: String) {
    val context = LocalContext.current
    // Read so the layout recomposes when the widget size changes
    LocalSize.current
    // horizontalAlignment centres both the header and the button across the width.
    Column(
        modifier = GlanceModifier.fillMaxSize().background(Color(ContextCompat.getColor(context, R.color.white))),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        WidgetHeaderSmall(null)
        // Equal-weight spacers on either side of the button split the remaining height, so it sits
        // vertically centred below the header.
        Spacer(modifier = GlanceModifier.defaultWeight())
        EnableLocationButton(widgetType = widgetType)
        Spacer(modifier = GlanceModifier.defaultWeight())
    }
}
