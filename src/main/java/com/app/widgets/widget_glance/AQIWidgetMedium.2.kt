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
import com.app.widgets.widget_glance.layouts.MediumWidgetLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.koin.compose.koinInject

/**
 * A medium AQI home screen widget.
 */
class AQIWidgetMedium : GlanceAppWidget() {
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
                // The drawable is looked up by name at runtime, so getIdentifier returns 0 if no
                // resource with that name exists in this package.
                AQIWidgetContent(granted, apiData, isLoading, parameterRangesAndSectionsArray, boyImage = context.resources.getIdentifier("byebye","drawable", context.packageName))
            }
        }
    }



}

/**
 * Shows the widget's data when location permission is granted, a spinner while loading, and a
 * prompt to enable location otherwise.
 */
@Composable
fun AQIWidgetContent(
    granted: Boolean,
    apiData: String,
    isLoading: Boolean,
    parameterRangesAndSectionsArray: List<ParameterRangesAndSections>,
    boyImage: Int?
) {
    Constants.logErrorWithTag("Updating", "Recomposing The medium widget")
    val size = LocalSize.current
    val context = LocalContext.current
    if (granted) {
        if (!isLoading) {
            // The anonymous TypeToken subclass keeps the generic List<Location> type, which Gson
            // needs to build Location items rather than untyped maps.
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
            // Only the first stored location is shown; an empty or absent list passes null so the
            // layout can show its no-data state.
            val location: Location? = if (!locations.isNullOrEmpty()) locations[0] else null
            MediumWidgetLayout(location, parameterRangesAndSectionsArray, boyImage)
        } else {
            Box(
                modifier = GlanceModifier.fillMaxSize().background(R.color.white),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    } else {
        // Both dimensions must be under the limits to use the compact prompt; a widget 170dp wide
        // but 260dp tall gets the full layout.
        if (size.width < 180.dp && size.height < 250.dp) {
            EnableLocationSmallLayout("medium")
        } else {
            EnableLocationLayout("medium")
        }
    }
}
