/*
 * Keeps the air-quality entries of a location whose sensor ids match one of six pollutant ids. It
 * then hands that list, the given pixel size and the large flag to
 * Constants.renderParameterListToBitmap, and shows the result as a single image filling the
 * widget.
 */
package com.app.widgets.widget_glance.widget_composables

import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.layout.fillMaxSize

import com.app.R
import com.app.home_screen.model.Location
import com.app.home_screen.model.Parameter
import com.app.utils.Constants

@Composable
fun ParameterList(
    location: Location?,
    widthInPixels: Float,
    heightInPixels: Float,
    isLarge: Boolean
) {
    val size = LocalSize.current
    val context = LocalContext.current

    // Without a location, six placeholder parameters are shown
    val listOfPollutants = location?.airquality?.filter { parameter ->
        parameter.senDevId.equals(ContextCompat.getString(context, R.string.sendevid_pm25), ignoreCase = true) ||
                parameter.senDevId.equals(ContextCompat.getString(context, R.string.sendevid_pm10), ignoreCase = true) ||
                parameter.senDevId.equals(ContextCompat.getString(context, R.string.sendevid_o3), ignoreCase = true) ||
                parameter.senDevId.equals(ContextCompat.getString(context, R.string.sendevid_no2), ignoreCase = true) ||
                parameter.senDevId.equals(ContextCompat.getString(context, R.string.sendevid_so2), ignoreCase = true) ||
                parameter.senDevId.equals(ContextCompat.getString(context, R.string.sendevid_co), ignoreCase = true)
    } ?: List(6) {
        // Placeholders carry only the sendevid_aqi_in id; their other fields are left to
        // Parameter's defaults.
        Parameter(
            senDevId = ContextCompat.getString(context, R.string.sendevid_aqi_in)
        )
    }

    Image(
        provider = ImageProvider(
            Constants.renderParameterListToBitmap(
                context = context,
                parametersList = listOfPollutants,
                widthInPixels = widthInPixels,
                heightInPixels = heightInPixels,
                isLarge = isLarge
            )
        ),
        contentDescription = null,
        modifier = GlanceModifier
            .fillMaxSize()
    )
}
