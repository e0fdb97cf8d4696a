/*
 * Shows an optional drawable resource as a widget image, and draws nothing when no resource ID is
 * given.
 */
package com.app.widgets.widget_glance.widget_composables

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider

@Composable
fun BoyImage(modifier: GlanceModifier, boyImage: Int?) {
    // A null ID skips Image entirely, so the caller's modifier is not applied either.
    boyImage?.let {
        Image(
            contentDescription = "Boy Image",
            provider = ImageProvider(it),
            modifier = modifier,
        )
    }
}
