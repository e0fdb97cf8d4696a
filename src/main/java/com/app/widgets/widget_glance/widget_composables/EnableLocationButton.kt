/*
 * Draws a rounded blue button showing a location icon and a text label, sized as fractions of the
 * widget's current size. Clicking it runs OpenPermissionRequestActivityAction with the widget type
 * attached. The label is not a Glance text view. Its string, font asset path, size and white
 * colour go to Constants.renderTextToBitmapWithAssetFont, and the result is shown as an image, so
 * the font size is computed here in pixels.
 */
package com.app.widgets.widget_glance.widget_composables

import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.background
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.cornerRadius
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.size
import androidx.glance.layout.width

import com.app.R
import com.app.utils.Constants

// This is the Permission not granted Button
// Clicking it opens the permission request screen for the given widget type.
@Composable
fun EnableLocationButton(
    widgetType: String,
) {
    val context = LocalContext.current
    val size = LocalSize.current
    val width = size.width
    val height = size.height
    // The smaller side sets the spacer and the font size, so a wide widget does not enlarge them;
    // for a 300 by 200 dp widget it is 200 dp.
    val requiredSize = minOf(width, height)
    // For a 300 by 200 dp widget the button is about 206 by 24.6 dp, with only its height tied to
    // the widget's height.
    val mainRowModifier = GlanceModifier.size(width * 0.686f, height * 0.123f)
    val mainRowBackgroundModifier = mainRowModifier
        .cornerRadius(8.dp)
        .background(R.color.app_blue)
    val mainRowWithClickModifier = mainRowBackgroundModifier.clickable(
        onClick = actionRunCallback<OpenPermissionRequestActivityAction>(
            actionParametersOf(
                ActionParameters.Key<String>("widget_type") to widgetType,
            )
        )
    )
    val locationIconModifier = GlanceModifier
        .size(width * 0.055f, height * 0.055f)
    val widthBetweenImageAndText = GlanceModifier
        .width(requiredSize * 0.032f)
    val enableLocation = ContextCompat.getString(context, R.string.enable_location)
    val enableLocationTypeface = ContextCompat.getString(context, R.string.font_nunito_sans_bold)
    // Converts the dp figure to pixels using the display density: 200 dp times 0.045 is 9, which
    // at density 2.0 gives 18.
    val enableLocationFontSize = ((requiredSize.value * 0.045f) * context.resources.displayMetrics.density)
    val locationIcon  = ImageProvider(R.drawable.ic_location_marker_white)

    Row(
        modifier = mainRowWithClickModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = locationIconModifier,
            provider = locationIcon,
            contentDescription = null // nullable
        )
        Spacer(
            modifier = widthBetweenImageAndText,
        )
        Image(
            provider = ImageProvider(
                Constants.renderTextToBitmapWithAssetFont(
                    context = context,
                    text = enableLocation,
                    fontPathInAssets = enableLocationTypeface,
                    0,
                    textSize = enableLocationFontSize,
                    textColor = Color.WHITE
                )
            ),
            contentDescription = null // nullable
        )
    }
}
