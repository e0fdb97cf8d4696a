/*
 * Draws the medium home-screen widget with Glance, scaling every size from the widget's current
 * dimensions. A tap anywhere opens SplashActivity. The header sits on top, a weighted middle row
 * fills the space in between, and a last-updated line sits at the bottom. The middle row gives
 * about 43% of the width to the AQI ring, the condition caption and the boy image, and the rest to
 * the parameter list. Sizes handed to bitmap-drawing helpers are multiplied by display density,
 * while layout widths and heights use dp directly.
 */
package com.app.widgets.widget_glance.layouts

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentWidth
import com.app.R
import com.app.SplashActivity
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.app.widgets.widget_glance.widget_composables.AQICircularProgressBar
import com.app.widgets.widget_glance.widget_composables.BoyImage
import com.app.widgets.widget_glance.widget_composables.LastUpdatedText
import com.app.widgets.widget_glance.widget_composables.ParameterList
import com.app.widgets.widget_glance.widget_composables.WidgetHeader
import com.google.gson.Gson
import kotlin.comparisons.maxOf

@Composable
fun MediumWidgetLayout(location: Location?, parameterRangesAndSectionsArray: List<ParameterRangesAndSections>, boyImage: Int?){

    val size = LocalSize.current
    val context = LocalContext.current
    // Density turns the dp sizes below into pixel sizes for the helpers that draw bitmaps.
    val density = context.resources.displayMetrics.density
    val width = size.width.value
    val height = size.height.value

    // Text sizes and strokes scale from the larger side, so a wide widget and a tall one of equal
    // extent get the same scale. For example, a 250x110 dp widget at density 2.75 gives a ring
    // stroke of 250 * 0.069 * 2.75, about 47 px.
    val maxDimension = maxOf(width, height)

    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .clickable(actionStartActivity(Intent(context, SplashActivity::class.java)))
            .background(Color(ContextCompat.getColor(context, R.color.white))),

        ) {

        WidgetHeader(location)

        // The weight lets this row take whatever height the header and footer leave.
        Row(modifier = GlanceModifier.defaultWeight().fillMaxWidth()) {
            // This 0.431 share and the 0.569 given to ParameterList add up to the full width.
            Column(modifier = GlanceModifier.fillMaxHeight().width((width * 0.431f).dp)) {
                AQICircularProgressBar(
                    location,
                    parameterRangesAndSectionsArray,
                    Alignment.CenterHorizontally,
                    Alignment.CenterVertically,
                    0.279f,
                    0.258f,
                    maxDimension * 0.069f * density,
                    maxDimension * 0.027f * density,
                    0f,
                    showCondition = false,
                    modifier = GlanceModifier.defaultWeight().fillMaxWidth())

                Row(
                    modifier = GlanceModifier
                        .defaultWeight()
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The weighted column gets the width left after the wrap-content image box,
                    // and End alignment keeps the caption next to the image.
                    Column(modifier = GlanceModifier.defaultWeight(), horizontalAlignment = Alignment.End) {
                        // The caption is drawn into a bitmap with an asset font and shown as an
                        // Image, with its size scaled by density.
                        Image(
                            ImageProvider(Constants.renderTextToBitmapWithAssetFont(context, ContextCompat.getString(context, R.string.air_quality_is),
                                ContextCompat.getString(context, R.string.font_nunito_sans_semiBold), 0, (maxDimension * 0.026f * density), ContextCompat.getColor(context, R.color.main_text))), null)

                        // The standard is read from preferences as JSON on every composition, and
                        // the assertion below requires the parse to be non-null.
                        val aqiStandardSettings = PreferenceManager(context).getCurrentAQIStandardPublic()
                        val aqiStandard = Gson().fromJson(aqiStandardSettings, AQIStandardSettingsModel::class.java)
                        // The condition label and its colour come from the same inputs, so they
                        // always match. Its size factor of 0.04 makes it larger than the 0.026
                        // caption above.
                        Image(ImageProvider(Constants.renderTextToBitmapWithAssetFont(context, Constants.getAqiCondition(context, parameterRangesAndSectionsArray, aqiStandard!!, location).uppercase(),
                             ContextCompat.getString(context, R.string.font_nunito_sans_extraBold), 0, (maxDimension * 0.04f * density), Constants.getAqiConditionColor(context, parameterRangesAndSectionsArray, aqiStandard, location)
                        )), null, GlanceModifier)

                    }

                    Box(
                        modifier = GlanceModifier
                            .wrapContentWidth()
                            .fillMaxHeight(),
                        contentAlignment = Alignment.Center

                    ) {

                        // Width and height each take 14.5% of their own widget dimension, so the
                        // image's aspect follows the widget's shape.
                        BoyImage(
                            GlanceModifier
                                .width((width * 0.145f).dp)
                                .height(
                                    (height * 0.145f).dp
                                ),boyImage
                        )
                    }
                }
            }

            Box(modifier = GlanceModifier.defaultWeight(), contentAlignment = Alignment.Center) {
                // ParameterList receives pixel sizes, unlike the dp width used for the left
                // column.
                ParameterList(location, (width * 0.569f) * density, (height * 0.579f) * density, false)
            }
        }

        // The top gap and spacing are in dp and the text size is in pixels, and "medium" names
        // this layout to the footer.
        LastUpdatedText(location,Alignment.End, (height * 0.01f).dp, maxDimension * 0.027f * density, spacing = (width * 0.02f).dp, "medium")
    }

}
