/*
 * Builds widget content that asks the user to enable location. It draws a white full-size column
 * with a header, then a vertically centred block holding a message rendered as a bitmap and an
 * enable-location button. The widget's current size sets the message's font size, and widgetType
 * is passed unchanged to the button.
 */
package com.app.widgets.widget_glance.layouts

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.Spacer
import com.app.R
import com.app.utils.Constants
import com.app.widgets.widget_glance.widget_composables.EnableLocationButton
import com.app.widgets.widget_glance.widget_composables.WidgetHeader

@Composable
fun EnableLocationLayout(widgetType: String) {
    val context = LocalContext.current
    val size = LocalSize.current
    // Width and height are in dp, so multiplying by density below turns the scaled figure into
    // pixels.
    val widgetWidth = size.width.value
    val widgetHeight = size.height.value
    // Text size scales with the larger widget dimension
    val dynamicFontSize = maxOf(widgetWidth, widgetHeight) * 0.049f * context.resources.displayMetrics.density

    Column(
        modifier = GlanceModifier.fillMaxSize().background(Color(ContextCompat.getColor(context, R.color.white)))
    ) {
        WidgetHeader(null)
        // This spacer and the one after the centred block take equal shares of the leftover
        // height, so the message and button sit midway between the header and the bottom.
        Spacer(modifier = GlanceModifier.defaultWeight())
        Column(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Example: a 250×110 dp widget at density 2.75 gives 250 × 0.049 × 2.75 ≈ 33.7 for the
            // font size. With a null contentDescription, the message is not exposed as text to
            // accessibility services.
            Image(
                provider = ImageProvider(Constants.renderTextToBitmapWithAssetFont(
                    context,
                    context.getString(R.string.please_enable_location_permission),
                    context.getString(R.string.font_nunito_sans_bold),
                    0,
                    dynamicFontSize,
                    ContextCompat.getColor(context, R.color.main_text),
                    2,
                    20,
                    4
                )),
                contentDescription = null,
                modifier = GlanceModifier.padding(10.dp)
            )
            EnableLocationButton(widgetType = widgetType)
        }
        Spacer(modifier = GlanceModifier.defaultWeight())
    }
}
