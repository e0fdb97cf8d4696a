/*
 * Draws an air-quality gauge for a Glance app widget, with a circular progress image stacked above
 * optional lines of text inside a column the caller styles. Every visual, text included, is drawn
 * to a bitmap by a Constants helper and shown with Image, so sizes are passed in pixels worked out
 * from the widget's current size. The saved AQI standard is read from preferences as JSON and
 * decoded once. The unit, value, condition text and condition color lookups all share it, so they
 * all use the same standard.
 */
package com.app.widgets.widget_glance.widget_composables

import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.wrapContentSize
import com.app.R
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.gson.Gson

/**
 * The percentages and text sizes go straight to the bitmap renderers. The location may be null and
 * is passed unchanged to the value and condition lookups.
 */
@Composable
fun AQICircularProgressBar(
    location: Location?,
    parameterRangesAndSectionsArray: List<ParameterRangesAndSections>,
    horizontalAlignment: Alignment.Horizontal,
    verticalAlignment: Alignment.Vertical,
    percentOfWidth: Float,
    percentOfHeight: Float,
    aqiValueTextSize: Float,
    aqiUnitTextSize: Float,
    aqiConditionTextSize: Float,
    airQualityIsTextSize: Float = 12f,
    showAirQualityIs: Boolean = false,
    showCondition: Boolean = true,
    modifier: GlanceModifier,
) {
    // LocalSize is the size Glance is composing this content for, in dp.
    val size = LocalSize.current
    val context = LocalContext.current
    val widthDp = size.width.value
    val heightDp = size.height.value
    // The renderer needs pixels, so the dp size is scaled by density: a widget 160 dp wide at
    // density 2.75 gives 440 px.
    val widthPx = (widthDp * context.resources.displayMetrics.density)
    val heightPx = (heightDp * context.resources.displayMetrics.density)

    val gson = Gson()

    // If the stored JSON is null, Gson returns null and the !! assertions below throw a
    // NullPointerException, so a standard must be saved before this composes.
    val savedAQIStandardJson = PreferenceManager(context).getCurrentAQIStandardPublic()
    val savedAQIStandard = gson.fromJson(savedAQIStandardJson, AQIStandardSettingsModel::class.java)

    Column(
        modifier = modifier,
        verticalAlignment = verticalAlignment,
        horizontalAlignment = horizontalAlignment
    ) {

        // The unit and value are computed once and fed to the gauge. The value is taken from the
        // location under the saved standard.
        val aqiUnit = Constants.getAqiUnit(savedAQIStandard!!, context)
        val aqiValue = Constants.getAqiValue(savedAQIStandard!!, location)

        // The gauge gets the widget's pixel width and height along with the caller's percentages
        // instead of fixed dimensions. Both font paths come from string resources.
        Image(
            contentDescription = null,
            provider = ImageProvider(
                Constants.renderCircularSeekbarToBitmap(
                    context = context,
                    aqi = aqiValue,
                    aqiUnit = aqiUnit,
                    aqiTextSizeUnit = 0,
                    ContextCompat.getString(context, R.string.font_nunito_sans_bold),
                    ContextCompat.getString(context, R.string.font_nunito_sans_medium),
                    aqiValueTextSize,
                    aqiUnitTextSize,
                    ContextCompat.getColor(context, R.color.main_text),
                    widthPx,
                    percentOfWidth,
                    heightPx,
                    percentOfHeight
                )
            )
        )

        // The text lines sit centered in a box that wraps its content, placed below the gauge in
        // the outer column.
        Box(
            modifier = GlanceModifier
                .wrapContentSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = GlanceModifier.wrapContentSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // This is off by default. When enabled, the localized "air quality is" prefix is
                // drawn above the condition line.
                if (showAirQualityIs) {
                    Image(
                        contentDescription = null,
                        provider = ImageProvider(
                            Constants.renderTextToBitmapWithAssetFont(
                                context = context,
                                text = ContextCompat.getString(context, R.string.air_quality_is),
                                fontPathInAssets = ContextCompat.getString(context, R.string.font_nunito_sans_semiBold),
                                textSizeUnit = Color.TRANSPARENT,
                                textSize = airQualityIsTextSize,
                                textColor = ContextCompat.getColor(context, R.color.main_text)
                            )
                        )
                    )
                }

                // This is on by default. The condition label and its color come from the same
                // ranges list, standard and location, so the tint matches the level named. The
                // label is uppercased before it is drawn.
                if (showCondition) {
                    Image(
                        modifier = GlanceModifier,
                        contentDescription = null,
                        provider = ImageProvider(
                            Constants.renderTextToBitmapWithAssetFont(
                                context = context,
                                text = Constants.getAqiCondition(
                                    context,
                                    parameterRangesAndSectionsArray,
                                    savedAQIStandard!!,
                                    location
                                ).uppercase(),
                                fontPathInAssets = ContextCompat.getString(context, R.string.font_nunito_sans_extraBold),
                                textSizeUnit = Color.TRANSPARENT,
                                textSize = aqiConditionTextSize,
                                textColor = Constants.getAqiConditionColor(
                                    context,
                                    parameterRangesAndSectionsArray,
                                    savedAQIStandard!!,
                                    location
                                )
                            )
                        )
                    )
                }
            }
        }
    }
}
