/*
 * Lays out a full-width row with two text images, a fixed "last update" label and a time-ago
 * value, followed by a refresh icon. Clicking the icon runs the RefreshTheWidget callback with the
 * widget type. Both text pieces go through Constants.renderTextToBitmapWithAssetFont with the
 * caller's textSize and the same dull text colour, so textSize is passed straight through rather
 * than derived here. Alignment, vertical padding and the gap between items all come from the
 * caller.
 */
package com.app.widgets.widget_glance.widget_composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.width

import com.app.R
import com.app.home_screen.model.Location
import com.app.utils.Constants

// This is the Fixed last updated text view, followed by a refresh button.
@Composable
fun LastUpdatedText(
    location: Location?,
    mainRowHorizontalAlignment: Alignment.Horizontal,
    mainRowVerticalPadding: Dp,
    textSize: Float,
    spacing: Dp,
    widgetType: String
) {
    val size = LocalSize.current
    val context = LocalContext.current
    val width = size.width
    val height = size.height


    val lastUpdateMainRowModifier = GlanceModifier
        .fillMaxWidth()
        .padding(vertical = mainRowVerticalPadding)

    val lastUpdateString = ContextCompat.getString(context, R.string.last_update_with_colon)
    val fontItalic = ContextCompat.getString(context, R.string.font_nunito_sans_italic)

    // A null location passes null as timeAgo, and the resulting text is left to
    // Constants.getTimeAgo.
    val timeAgoText = Constants.getTimeAgo(
        context = context,
        timeAgo = location?.timeago
    )
    val timeAgoTypeface = ContextCompat.getString(context, R.string.font_nunito_sans_semiBoldItalic)


    // The padding is a share of the widget size and enlarges the refresh icon's area: a 300 by 200
    // dp widget gets 12 dp on the left and right and 2 dp on the top and bottom.
    val refreshWidgetModifierWithPadding =  GlanceModifier.
    clickable(actionRunCallback<RefreshTheWidget>(
        actionParametersOf(
            ActionParameters.Key<String>("widget_type") to widgetType,
        )
    )).padding(
    start = width * 0.04f,
    top = height * 0.01f,
    end = width * 0.04f,
    bottom = height * 0.01f,
    )

    // Only the refresh icon gets a description; the two text images pass null, so screen readers
    // get nothing for text that exists only as pixels.
    val refreshTheWidgetDescription = ContextCompat.getString(context, R.string.refresh_the_widget)


    Row(
        modifier = lastUpdateMainRowModifier,
        horizontalAlignment = mainRowHorizontalAlignment,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            provider = ImageProvider(
                Constants.renderTextToBitmapWithAssetFont(
                    context = context,
                    text = lastUpdateString,
                    fontPathInAssets = fontItalic,
                    0,
                    textSize = textSize,
                    textColor = ContextCompat
                        .getColor(context, R.color.main_text_dull),
                )
            ),
            contentDescription = null // nullable
        )

        // The same spacing is used between the two texts and between the time-ago text and the
        // refresh icon.
        Spacer(modifier = GlanceModifier.width(spacing))

        Image(
            provider = ImageProvider(
                Constants.renderTextToBitmapWithAssetFont(
                    context = context,
                    text = timeAgoText,
                    fontPathInAssets = timeAgoTypeface,
                    0,
                    textSize = textSize,
                    textColor = ContextCompat
                        .getColor(context, R.color.main_text_dull),
                )
            ),
            contentDescription = null // nullable
        )

        Spacer(modifier = GlanceModifier.width(spacing))

        Image(
            modifier = refreshWidgetModifierWithPadding,
            provider = ImageProvider(R.drawable.ic_widget_refresh_black),
            contentDescription = refreshTheWidgetDescription
        )
    }
}
