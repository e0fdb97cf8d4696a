package com.app.widgets.widget_glance

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize

import com.app.R
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.widgets.widget_glance.layouts.EnableLocationLayout
import com.app.widgets.widget_glance.layouts.EnableLocationSmallLayout
import com.app.widgets.widget_glance.layouts.SmallWidgetLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.koin.compose.koinInject

/**
 * A small AQI home screen widget.
 */
class AQIWidgetSmall : GlanceAppWidget() {
    /**
     * Glance calls this to build the widget's content for the given id; everything inside
     * provideContent recomposes when the collected flows emit.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            GlanceTheme {
                val dataViewModel : DataViewModel = koinInject()
                val granted by dataViewModel.isPermissionGranted.collectAsState()
                val trackLocationRepository : UpdateLocationRepository = koinInject()
                val appThemeViewModel : AppThemeViewModel = koinInject()
                val isLoading by dataViewModel.isLoading.collectAsState()
                val parameterRangesAndSectionsArray by appThemeViewModel.parameterRangesAndSectionsArray.collectAsState()
                val apiData = getUserLocations(context, trackLocationRepository)
                // No image id is passed here, so the four-parameter overload below is chosen.
                AQIWidgetContent(granted, apiData, isLoading, parameterRangesAndSectionsArray)
            }
        }
    }

}

/**
 * Same flow as the medium widget's content, without an image, rendered with the small layout.
 */
@Composable
fun AQIWidgetContent(
    granted: Boolean,
    apiData: String,
    isLoading: Boolean,
    parameterRangesAndSectionsArray: List<ParameterRangesAndSections>
) {
    Constants.logErrorWithTag("Updating", "Recomposing The small widget")
    val size = LocalSize.current
    val context = LocalContext.current
    if (granted) {
        if (!isLoading) {
            // The anonymous TypeToken subclass keeps the generic List<Location> type for Gson.
            val itemType = object : TypeToken<List<Location>>() {}.type
            // apiData holds the "loading" placeholder text until real locations arrive
            val locations: List<Location>? =
                if (!apiData.equals(ContextCompat.getString(context, R.string.loading), ignoreCase = true)) {
                    // Any other string is parsed as a JSON array; text that is not valid JSON
                    // makes Gson throw here.
                    Gson().fromJson(apiData, itemType)
                } else {
                    null
                }
            Constants.logDebugWithTag("locations", locations.toString())
            // Only the first stored location is shown; an empty or absent list passes null.
            val location: Location? = if (!locations.isNullOrEmpty()) locations[0] else null
            SmallWidgetLayout(location, parameterRangesAndSectionsArray)
        } else {
            Box(
                modifier = GlanceModifier.fillMaxSize().background(R.color.white),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    } else {
        // Both dimensions must be under the limits to use the compact prompt; otherwise the full
        // prompt layout is used.
        if (size.width < 180.dp && size.height < 250.dp) {
            EnableLocationSmallLayout("small")
        } else {
            EnableLocationLayout("small")
        }
    }
}
