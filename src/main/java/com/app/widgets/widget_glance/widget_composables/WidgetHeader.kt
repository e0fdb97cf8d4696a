/*
 * Draws the header strip for the AQI Glance widgets: a location pin, the location name and, in the
 * full version, a logo, followed by a thin divider. Every size, padding and text scale comes from
 * the widget's current LocalSize, so the header grows with the widget. The location name is drawn
 * into a bitmap with an asset font and shown as an Image instead of a Glance Text. A null location
 * falls back to a placeholder string. Both functions emit two siblings, the header Row and the
 * divider Box, so the caller's container decides how they stack.
 */
package com.app.widgets.widget_glance.widget_composables

import android.annotation.SuppressLint
import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import com.app.R
import com.app.home_screen.model.Location
import com.app.utils.Constants
import kotlin.math.max

/**
 * Full header: the pin and name are centred, and the logo sits at the far end.
 */
@SuppressLint("RestrictedApi")
@Composable
fun WidgetHeader(location: Location?) {
    val context = LocalContext.current
    val size = LocalSize.current
    val sizeWidth = size.width
    val sizeHeight = size.height
    // The factor is the larger of the two sides in dp. For a 300x150 widget it is 300, which gives
    // 9.6dp of padding, a 15.6dp pin and a 6.9dp gap.
    val factor = max(sizeWidth.value, sizeHeight.value)

    Row(
        modifier = GlanceModifier
            .background(
                Color(
                    ContextCompat.getColor(
                        context,
                        R.color.bg_device_particulate_matter
                    )
                )
            )
            .padding(Dp(factor * 0.032f))
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The inner Row keeps the pin and the name together, so the weighted spacer only moves the
        // logo.
        Row(
            modifier = GlanceModifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                provider = ImageProvider(R.drawable.ic_location_pin),
                contentDescription = null,
                modifier = GlanceModifier.size(Dp(factor * 0.052f))
            )
            Spacer(GlanceModifier.width(Dp(factor * 0.023f)))
            // The text size is the dp-scaled size times the display density. With factor 300 and a
            // density of 2.625 this gives 300 × 0.037 × 2.625 ≈ 29.1. The name wraps to at most
            // two lines and eleven ems.
            val locationBitmap = Constants.renderTextToBitmapWithAssetFont(
                context = context,
                text = location?.location
                    ?: ContextCompat.getString(context, R.string.value_placeholder),
                fontPathInAssets = ContextCompat.getString(context, R.string.font_nunito_sans_bold),
                textSizeUnit = Typeface.NORMAL,
                textSize = factor * 0.037f * context.resources.displayMetrics.density,
                textColor = ContextCompat.getColor(context, R.color.main_text),
                maxLines = 2,
                maxEms = 11
            )
            Image(
                provider = ImageProvider(locationBitmap),
                contentDescription = null,
            )
        }

        // defaultWeight takes up all the leftover width, which pushes the logo to the end of the
        // row.
        Spacer(GlanceModifier.defaultWeight())


        // The logo scales each side on its own rather than by the factor. A 300x150 widget gives
        // 32.4dp by 7.35dp, so its aspect ratio follows the widget's.
        Image(
            provider = ImageProvider(R.drawable.ic_aqi_logo),
            contentDescription = null,
            modifier = GlanceModifier
                .width(Dp(sizeWidth.value * 0.108f))
                .height(Dp(sizeHeight.value * 0.049f))
        )

    }
    // The 0.5dp divider is a sibling of the Row, not a child, so it is drawn below the header only
    // when the caller stacks its children vertically.
    Box(
        modifier = GlanceModifier.fillMaxWidth().height(Dp(0.5f))
            .background(ImageProvider(R.drawable.divider_widget))
    ) {

    }
}

/**
 * Compact header: it has no logo and no weighted spacer, and the pin and name are aligned to the
 * start.
 */
@SuppressLint("RestrictedApi")
@Composable
fun WidgetHeaderSmall(location: Location?) {
    val context = LocalContext.current
    val size = LocalSize.current
    val sizeWidth = size.width
    val sizeHeight = size.height
    val factor = max(sizeWidth.value, sizeHeight.value)

    Row(
        modifier = GlanceModifier
            .background(
                Color(
                    ContextCompat.getColor(
                        context,
                        R.color.bg_device_particulate_matter
                    )
                )
            )
            .padding(Dp(factor * 0.032f))
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.Horizontal.Start,
    ) {
        Image(
            provider = ImageProvider(R.drawable.ic_location_pin),
            contentDescription = null,
            modifier = GlanceModifier.size(Dp(factor * 0.052f))
        )
        Spacer(GlanceModifier.width(Dp(factor * 0.023f)))
        // The name is scaled by 0.040 instead of 0.037. For a 150x150 widget the factor is 150, so
        // the text size is 6 times the display density.
        val locationBitmap = Constants.renderTextToBitmapWithAssetFont(
            context = context,
            text = location?.location
                ?: ContextCompat.getString(context, R.string.value_placeholder),
            fontPathInAssets = ContextCompat.getString(context, R.string.font_nunito_sans_bold),
            textSizeUnit = Typeface.NORMAL,
            textSize = factor * 0.040f * context.resources.displayMetrics.density,
            textColor = ContextCompat.getColor(context, R.color.main_text),
            maxLines = 2,
            maxEms = 11
        )
        Image(
            provider = ImageProvider(locationBitmap),
            contentDescription = null,
        )

    }
    // The divider works as in the full header and depends on the caller to place it below the row.
    Box(
        modifier = GlanceModifier.fillMaxWidth().height(Dp(0.5f))
            .background(ImageProvider(R.drawable.divider_widget))
    ) {

    }
}
