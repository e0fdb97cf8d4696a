/*
 * Builds each drawing of the large widget from its Glance preferences state. It first compares the
 * stored permission flag with the current background location permission and runs
 * ProvideGlanceAction when they differ. It then starts getWidgetData and reads the loading flag
 * and the location and weather JSON for this widget's id, falling back to the loading text. The
 * parameter ranges come from shared preferences and go, with the widget's images, to
 * AQIWidgetContent.
 */
package com.app.widgets.widget_glance

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.Preferences
import androidx.glance.LocalState
import com.app.R
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import kotlinx.coroutines.launch

class AQIWidgetGlanceContent(private val context: Context, private val widget: AQIWidget) {

    @Composable
    fun Content() {
        val coroutineScope = rememberCoroutineScope()

        val isPermissionGranted = Constants.isBackgroundLocationGranted(context)
        val widgetRef = LocalState.current as Preferences
        if (widgetRef[AQIPrefs.permissionGranted(widget.mGlanceId)] != isPermissionGranted) {
            coroutineScope.launch {
                ProvideGlanceAction(context, isPermissionGranted)()
            }
        }

        // A missing flag counts as loading, so the white box shows until state is written.
        val isLoading = widgetRef[AQIPrefs.isLoading(widget.mGlanceId)] ?: true
        // Started on every composition, not only the first.
        coroutineScope.launch {
            widget.getWidgetData(context)
        }

        val fetchedData: String =
            widgetRef[AQIPrefs.apiData(widget.mGlanceId)] ?: ContextCompat.getString(context, R.string.loading)
        val fetchedWeatherData: String =
            widgetRef[AQIPrefs.apiWeatherData(widget.mGlanceId)] ?: ContextCompat.getString(context, R.string.loading)

        val preferenceManager = PreferenceManager(context)

        val parameterRangesAndSectionsJson = preferenceManager.getStringPref("parameter_ranges_data")
        // A null parse result becomes an empty list.
        val parameterRangesAndSectionsArray =
            ParameterRangesHelper.getParameterRangesArrayFromJson(parameterRangesAndSectionsJson)
                ?: ArrayList<ParameterRangesAndSections>()


        AQIWidgetContent(
            isPermissionGranted,
            fetchedData,
            fetchedWeatherData,
            isLoading,
            parameterRangesAndSectionsArray,
            widget.boyImage,
            widget.weatherIcon
        )
    }
}
