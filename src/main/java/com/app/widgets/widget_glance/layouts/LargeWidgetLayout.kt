/*
 * Builds the large home-screen widget in Glance. It shows a header, then an AQI progress circle
 * beside a character image, a parameter list, and a weather strip with an icon, temperature and
 * humidity, with a last-updated line at the bottom. Every size is a fraction of the widget's
 * current size from LocalSize, so the layout scales with whatever space the launcher gives it.
 * Spacing and image sizes use these fractions directly as dp, while text sizes and the pixel
 * dimensions handed to helpers are multiplied by screen density. Tapping anywhere on the widget
 * opens SplashActivity.
 */
package com.app.widgets.widget_glance.layouts

import android.content.Intent
import android.graphics.Bitmap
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
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import com.app.R
import com.app.SplashActivity
import com.app.home_screen.model.Location
import com.app.home_screen.model.Weather
import com.app.home_screen.model.WeatherResource
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.widgets.widget_glance.widget_composables.AQICircularProgressBar
import com.app.widgets.widget_glance.widget_composables.BoyImage
import com.app.widgets.widget_glance.widget_composables.LastUpdatedText
import com.app.widgets.widget_glance.widget_composables.ParameterList
import com.app.widgets.widget_glance.widget_composables.WidgetHeaderSmall

/**
 * Composable for the large widget. Location and weather may be null, in which case the weather
 * icon falls back to a default drawable and temperature and humidity show "-".
 */
@Composable
fun LargeWidgetLayout(location:Location?, weather: Weather?, parameterRangesAndSectionsArray: List<ParameterRangesAndSections>, boyImage:Int?, weatherIcon:Bitmap?) {

    
    // LocalSize gives the widget's current size in dp, so width and height below are dp values and
    // each fraction of them yields a dp length.
    val mSize = LocalSize.current
    val context = LocalContext.current
    // Density turns dp-based fractions into pixels for the helpers that take text sizes or pixel
    // dimensions. For example, combinedMax 380 × 0.081 × density 2.75 gives an AQI value text size
    // of about 84.6 px.
    val density = context.resources.displayMetrics.density
    
    val width = mSize.width.value
    val height = mSize.height.value
    // Text sizes scale with the longer side of the widget. A 320 × 380 widget gives 380.
    val combinedMax = maxOf(width, height)
    
    // Because the click action sits on the root column, a tap anywhere in the widget starts
    // SplashActivity.
    Column(GlanceModifier.fillMaxSize().clickable(actionStartActivity(Intent(context,SplashActivity::class.java))).background(Color(ContextCompat.getColor(context,R.color.white)))) {

        WidgetHeaderSmall(location)
        
        // With defaultWeight, this box takes all height left over after the header and the
        // last-updated line.
        Box(GlanceModifier.fillMaxWidth().defaultWeight()) {
            
            // The logo box fills the area and aligns to the top-right, so the logo sits in that
            // corner. The column declared after it in the same Box is drawn over it.
            Box(GlanceModifier.fillMaxSize().padding(top = ((height * 0.03f)).dp, end = ((width * 0.032f)).dp), contentAlignment = Alignment.TopEnd) {
                Image(ImageProvider(R.drawable.ic_aqi_logo), contentDescription = ContextCompat.getString(context,R.string.aqi_logo), modifier = GlanceModifier.size(((width * 0.116f)).dp ,((height * 0.049f) ).dp))
            }
            
            Column(GlanceModifier.fillMaxSize()) {
                
                // This row and the parameter-list box both use defaultWeight, so they split evenly
                // the height left after the fixed-height weather strip.
                Row(modifier = GlanceModifier.fillMaxWidth().defaultWeight(), verticalAlignment = Alignment.CenterVertically) {
                    
                    // Left inset of 8.4% of the width, for example 26.9 dp on a 320 dp widget.
                    Spacer(modifier = GlanceModifier.width(((width * 0.084f)).dp))

                    
                    // The progress bar gets its size as fractions of the widget and its text sizes
                    // in pixels, computed as combinedMax × fraction × density. The
                    // showAirQualityIs flag is false here, so the airQualityIsTextSize value only
                    // applies if that flag changes.
                    AQICircularProgressBar(location = location, parameterRangesAndSectionsArray = parameterRangesAndSectionsArray, horizontalAlignment = Alignment.CenterHorizontally, verticalAlignment = Alignment.CenterVertically, percentOfWidth = 0.359f, percentOfHeight = 0.328f, aqiValueTextSize = ((combinedMax * 0.081f) * density), aqiUnitTextSize = ((combinedMax * 0.032f) * density), aqiConditionTextSize = ((combinedMax * 0.041f) * density),airQualityIsTextSize = ((combinedMax * 0.027f) * density ), showAirQualityIs = false,true, modifier = GlanceModifier.defaultWeight())

                    
                    // This weighted box shares the row's remaining width equally with the weighted
                    // progress bar and centres the character image within its half.
                    Box(GlanceModifier.defaultWeight(), contentAlignment = Alignment.Center) {
                        
                        BoyImage(GlanceModifier.width(((width * 0.252f)) .dp).height(((height * 0.253f) ).dp), boyImage)
                        
                    }
                    
                    
                }


                // ParameterList receives pixel dimensions, not dp. For width 320 and density 2.75,
                // that is 320 × 0.767 × 2.75 ≈ 675 px.
                Box(modifier = GlanceModifier.defaultWeight().fillMaxWidth(), contentAlignment = Alignment.Center) {
                    ParameterList(location = location, widthInPixels = ((width * 0.767f) * density), heightInPixels = ((height * 0.229f) * density),isLarge = true)

                }
                
                // The weather strip has a fixed height of 12% of the widget height, for example
                // 45.6 dp at 380 dp. The weighted sections above absorb any leftover space.
                Column(GlanceModifier.height(((height * 0.12f)).dp)) {
                    
                    
                    // A 0.5 dp box with a drawable background acts as the horizontal divider. Its
                    // content is intentionally empty.
                    Box(GlanceModifier.fillMaxWidth().height(0.5f.dp).background(ImageProvider(R.drawable.divider_widget))) {}
                    
                    
                    // The strip is padded by 5.8% of the width on each side.
                    Row(modifier = GlanceModifier.fillMaxWidth().defaultWeight().padding(start = ((width * 0.058f) ).dp, end = ((width * 0.058f)).dp)) {
                        
                        // The icon resource stays null when weather is null, so the Image below
                        // falls back to ic_weather_1.
                        var weatherResource : WeatherResource? = null

                        if (weather!=null) {
                            // The icon is looked up from both the condition code and the condition
                            // text.
                            weatherResource = Constants.getWeatherIconResourceForCodeAndCondition(context,weather.condition.code, weather.condition.text)
                        }
                        
                        
                        // A fixed-width section, 18.1% of the width, holds the weather icon
                        // followed by a vertical divider.
                        Row(GlanceModifier.width(((width * 0.181f)).dp).fillMaxHeight()) {
                            
                            Box(GlanceModifier.defaultWeight()) {
                                Image(
                                    ImageProvider(weatherResource?.weatherIcon ?: R.drawable.ic_weather_1),
                                    contentDescription = weather?.condition?.text?:ContextCompat.getString(context,
                                        R.string.weather), modifier = GlanceModifier.width(((width * 0.122f)).dp).fillMaxHeight())
                            }
                            
                            // A vertical divider 0.5 dp wide, inset top and bottom by 3% of the
                            // widget height.
                            Box(GlanceModifier.fillMaxHeight().width(0.5f.dp).padding(vertical = ((height * 0.03f)).dp).background(ImageProvider(R.drawable.divider_widget_vertical)),) {}
                            
                            
                        }
                        
                        
                        // The rest of the strip's width is split equally between the temperature
                        // group and the humidity group, since both inner rows use defaultWeight.
                        Row(GlanceModifier.defaultWeight().fillMaxHeight()) {
                            
                            Row(GlanceModifier.defaultWeight().fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally, verticalAlignment = Alignment.CenterVertically) {
                                Image(
                                    ImageProvider(R.drawable.ic_temperature_widget_black),
                                    contentDescription = ContextCompat.getString(context,R.string.temperature))

                                // The labels are drawn to bitmaps with the Nunito Sans asset font
                                // and shown as images. Labels use 0.03 of combinedMax, and the
                                // values use the larger 0.038.
                                Image(ImageProvider(Constants.renderTextToBitmapWithAssetFont(
                                    context,
                                    text = ContextCompat.getString(context,R.string.temp),
                                    fontPathInAssets = ContextCompat.getString(context,R.string.font_nunito_sans_semiBold),
                                    0,
                                    textSize = (((combinedMax) * 0.03f)  * density).toFloat(),
                                    textColor = ContextCompat.getColor(context,R.color.main_text)
                                )), null)
                                Spacer(modifier = GlanceModifier.width(((width * 0.01f)).dp))
                                // A null temp_c renders as "- ℃". Otherwise the number is
                                // stringified with the Celsius sign appended after a space.
                                Image(ImageProvider(Constants.renderTextToBitmapWithAssetFont(
                                    context,
                                    text =  (weather?.temp_c ?: "-").toString() + " \u2103",
                                    fontPathInAssets = ContextCompat.getString(context,R.string.font_nunito_sans_semiBold),
                                    0,
                                    textSize = ((combinedMax)  * 0.038f * density).toFloat(),
                                    textColor = ContextCompat.getColor(context,R.color.main_text)
                                )), null)
                            }

                            // This group mirrors the temperature group, but it adds a spacer
                            // between the icon and the label, which the temperature group does
                            // not.
                            Row(GlanceModifier.defaultWeight().fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally, verticalAlignment = Alignment.CenterVertically) {
                                Image(ImageProvider(R.drawable.ic_humidity), contentDescription = ContextCompat.getString(context,R.string.humidity))
                                Spacer(modifier = GlanceModifier.width(((width * 0.01f)).dp))
                                Image(ImageProvider(Constants.renderTextToBitmapWithAssetFont(
                                    context,
                                    text = ContextCompat.getString(context,R.string.hum),
                                    fontPathInAssets = ContextCompat.getString(context,R.string.font_nunito_sans_semiBold),
                                    0,
                                    textSize = ( ((combinedMax) * 0.03f) * density).toFloat(),
                                    textColor = ContextCompat.getColor(context,R.color.main_text)
                                )), null)
                                Spacer(modifier = GlanceModifier.width(((width * 0.01f)).dp))
                                // A null humidity renders as "- %".
                                Image(ImageProvider(Constants.renderTextToBitmapWithAssetFont(
                                    context,
                                    text =  (weather?.humidity ?: "-").toString() + " %",
                                    fontPathInAssets = ContextCompat.getString(context,R.string.font_nunito_sans_semiBold),
                                    0,
                                    textSize =  ((combinedMax)  * 0.038f * density).toFloat(),
                                    textColor = ContextCompat.getColor(context,R.color.main_text)
                                )), null)
                                
                            }
                        }
                        
                        
                    }
                    
                    
                }
             
                
            }
        }
        
        // The last-updated line sits outside the weighted box, so it always stays at the bottom of
        // the widget. Its padding, text size and spacing scale with the same fractions used
        // elsewhere.
        LastUpdatedText(location = location, mainRowHorizontalAlignment = Alignment.End, mainRowVerticalPadding = (height * 0.01f).dp, textSize = ((combinedMax * 0.027f) * density ), spacing = ((width * 0.02f) ).dp, widgetType = "large")
        
        
    }

}
