package com.app.widgets.widget_glance

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import com.app.R
import com.app.home_screen.model.Location
import com.app.home_screen.model.Weather
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.widgets.widget_glance.layouts.EnableLocationLayout
import com.app.widgets.widget_glance.layouts.EnableLocationSmallLayout
import com.app.widgets.widget_glance.layouts.LargeWidgetLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Composable
fun AQIWidgetContent(
    granted: Boolean,
    apiData: String,
    apiWeatherData: String,
    isLoading: Boolean,
    parameterRangesAndSectionsArray: MutableList<ParameterRangesAndSections>,
    boyImage: Int?,
    weatherIcon: Bitmap?
) {
    Constants.logErrorWithTag("Updating", "Recomposing The widget")
    val size = LocalSize.current


    val context = LocalContext.current

    // Without location permission the data flags are ignored and only the enable-location prompt
    // is shown.
    if (granted) {
        if (!isLoading) {
            val list = object : TypeToken<List<Location>>() {}.type
            val locations: List<Location>? =
                if (!apiData.equals(ContextCompat.getString(context, R.string.loading), ignoreCase = true)) {
                    Gson().fromJson(
                        apiData, list
                    )
                } else {
                    null
                }

            Constants.logDebugWithTag("locations", locations.toString())

            // Only the first location is shown; an empty or null list gives a null location.
            val gLocation = if(locations.isNullOrEmpty()) null else locations[0]
            // Weather follows the same rule: the loading string gives null instead of a Gson
            // parse.
            val weather: Weather? = if (!apiWeatherData.equals(
                    ContextCompat.getString(context, R.string.loading), ignoreCase = true
                )
            ) {
                Gson().fromJson(
                    apiWeatherData, Weather::class.java
                )
            } else {
                null
            }

            LargeWidgetLayout(
                gLocation,
                weather,
                parameterRangesAndSectionsArray,
                boyImage,
                weatherIcon
            )
        } else {
            // While loading, an empty white box fills the widget.
            Box(
                GlanceModifier
                    .fillMaxSize()
                    .background(R.color.white),
                contentAlignment = Alignment.Center
            ) {
            }
        }
    } else {
        // The small prompt needs both sides under the limit, e.g. 170x240 dp; 170x260 dp gets the
        // full layout.
        if (size.width < 180.dp && size.height < 250.dp) {
            EnableLocationSmallLayout("large")
        } else {
            EnableLocationLayout("large")
        }
    }
}
