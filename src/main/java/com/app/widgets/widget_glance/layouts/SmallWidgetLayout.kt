/*
 * Draws the small Glance home-screen widget as a white column that opens SplashActivity when
 * tapped. From top to bottom it shows a header, the AQI progress bar with a logo in its top-end
 * corner, a thin divider and the last-updated text. Every padding, size and text size is a
 * fraction of the widget's current size in dp, so the layout scales as the widget is resized. The
 * nullable location is passed unchanged to each child composable.
 */
package com.app.widgets.widget_glance.layouts

import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size

import com.app.R
import com.app.SplashActivity
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.widgets.widget_glance.widget_composables.AQICircularProgressBar
import com.app.widgets.widget_glance.widget_composables.LastUpdatedText
import com.app.widgets.widget_glance.widget_composables.WidgetHeaderSmall

/**
 * Only the progress bar receives parameterRangesAndSectionsArray; the header and last-updated text
 * receive just the location.
 */
@Composable
fun SmallWidgetLayout(
    location: Location?,
    parameterRangesAndSectionsArray: List<ParameterRangesAndSections>
) {
    val size = LocalSize.current
    val context = LocalContext.current

    // Width and height are read as plain dp floats. Paddings and image sizes use them separately,
    // so those stretch with the widget's aspect ratio.
    val scaleX = size.width.value
    val scaleY = size.height.value
    // Text sizes follow the longer side. For example, a 110 by 180 dp widget gives scale 180, so
    // the AQI value size is 180 × 0.102 = 18.36 and the last-updated size is 7.2, each then
    // multiplied by display density.
    val scale = maxOf(scaleX, scaleY)

    // The click action sits on the root column, so a tap anywhere in the widget starts
    // SplashActivity.
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .clickable(
                actionStartActivity(
                    Intent(
                        context,
                        SplashActivity::class.java
                    )
                )
            )
            .background(Color(ContextCompat.getColor(context, R.color.white)))
    ) {
        WidgetHeaderSmall(location)

        // AQI Circular Progress Bar
        Box(
            modifier = GlanceModifier
                .fillMaxWidth()
                .defaultWeight()
        ) {
            // The enclosing Box takes the height left over after the header, divider and
            // last-updated row. The condition is shown, while the "air quality is" label is hidden
            // and given size zero.
            AQICircularProgressBar(
                location = location,
                parameterRangesAndSectionsArray = parameterRangesAndSectionsArray,
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalAlignment = Alignment.CenterVertically,
                percentOfWidth = 0.706F,
                percentOfHeight = 0.327F,
                aqiValueTextSize = scale * 0.102F * context.resources.displayMetrics.density,
                aqiUnitTextSize = scale * 0.052F * context.resources.displayMetrics.density,
                aqiConditionTextSize = scale * 0.077F * context.resources.displayMetrics.density,
                airQualityIsTextSize = 0F,
                showAirQualityIs = false,
                showCondition = true,
                modifier = GlanceModifier.fillMaxSize()
            )

            // AQI logo in the top end corner
            Box(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .padding(
                        top = Dp(
                            scaleY * 0.03F
                        ),
                        end = Dp(
                            scaleX * 0.032F
                        ),
                    ),
                contentAlignment = Alignment.TopEnd
            ) {
                // The logo Box comes after the progress bar, so the logo draws on top of it. On a
                // 110 by 180 dp widget the logo is 21.56 by 15.84 dp, inset 5.4 dp from the top
                // and 3.52 dp from the end.
                Image(
                    provider = ImageProvider(R.drawable.ic_aqi_logo),
                    contentDescription = ContextCompat.getString(context, R.string.aqi_logo),
                    modifier = GlanceModifier.size(
                        width = Dp(scaleX * 0.196F),
                        height = Dp(scaleY * 0.088F)
                    )
                )
            }
        }

        // Divider
        Box(
            modifier = GlanceModifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(ImageProvider(R.drawable.divider_widget)),
        ) { }

        // Last Updated Text
        LastUpdatedText(
            location = location,
            mainRowHorizontalAlignment = Alignment.CenterHorizontally,
            mainRowVerticalPadding = Dp(scaleY * 0.035F),
            textSize = 0.04F * scale * context.resources.displayMetrics.density,
            spacing = Dp(scaleX * 0.025F),
            widgetType = "small"
        )
    }
}
