/*
 * Draws the large air-quality home screen widget and fetches the data it shows. provideGlance ties
 * one widget id and context to an AQIWidget object and hands drawing to AQIWidgetGlanceContent,
 * which reads the widget's Glance preferences state and calls AQIWidgetContent. A fetch starts in
 * getWidgetData, which checks the saved auth token and renews it through getRequestToken when the
 * answer carries status 0. It then follows either the device's position (getLastKnownLocation,
 * else one fresh fix through requestNewLocationData) or the saved widget location
 * (getLocationDetails). Results are written into the widget's preferences state and a redraw is
 * requested, so mContext and mGlanceId must be set by provideGlance before any fetch runs.
 */
package com.app.widgets.widget_glance

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.app.R
import com.app.home_screen.model.Location
import com.app.home_screen.model.Weather
import com.app.model.ParameterRangesAndSections
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.app.widgets.widget.utils.ApiClient
import com.app.widgets.widget_glance.layouts.EnableLocationLayout
import com.app.widgets.widget_glance.layouts.EnableLocationSmallLayout
import com.app.widgets.widget_glance.layouts.LargeWidgetLayout
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Picks the layout from permission, loading flag and size. The two data strings hold either the
 * loading text or JSON; a case-insensitive match with the loading text gives a null location or
 * weather instead of a parse.
 */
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

    if (granted) {
        if (!isLoading) {
            // The anonymous TypeToken subclass keeps the List<Location> element type, which Gson
            // needs to build Location objects rather than maps.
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

            // Only the first location is shown; a null or empty list passes null to
            // LargeWidgetLayout.
            val gLocation = if(locations.isNullOrEmpty()) null else locations[0]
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
            // While loading, an empty white box fills the whole widget.
            Box(
                GlanceModifier
                    .fillMaxSize()
                    .background(R.color.white),
                contentAlignment = Alignment.Center
            ) {
            }
        }
    } else {
        // Both sides must be below their limits for the small prompt: a 170 by 300 dp widget gets
        // the full prompt because its height is not under 250 dp.
        if (size.width < 180.dp && size.height < 250.dp) {
            EnableLocationSmallLayout("large")
        } else {
            EnableLocationLayout("large")
        }
    }
}

/**
 * The large AQI home screen widget: AQI, parameters and weather of the widget's chosen location,
 * or of the current location.
 */
class AQIWidget : GlanceAppWidget() {
    /**
     * Both are set in provideGlance; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    lateinit var mGlanceId: GlanceId
    /**
     * Created on the first getLastKnownLocation call; requestNewLocationData and locationCallback
     * use it without a check, and in this class they are reached only after getLastKnownLocation
     * has created it.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Exact mode makes LocalSize report the widget's real size, which AQIWidgetContent uses for
     * the small or large choice.
     */
    override val sizeMode = SizeMode.Exact

    /**
     * Read at each drawing by AQIWidgetGlanceContent; null means no image is passed on.
     */
    var boyImage: Int? = null
    var weatherIcon: Bitmap? = null

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The receiver hands its one widget object every placed widget of this kind; another
        // widget gets its own object, so each keeps its own id, context and fetched data.
        if (::mGlanceId.isInitialized && mGlanceId != id) return AQIWidget().provideGlance(context, id)
        // Kept so the fetch methods, started later from the composition, know which widget's state
        // to write.
        mContext = context
        mGlanceId = id
        // Each composition builds a fresh AQIWidgetGlanceContent around this object.
        provideContent {
            AQIWidgetGlanceContent(context, this@AQIWidget).Content()
        }
    }

    /**
     * The nearest-location call with fixed coordinates serves as a token check. A body with status
     * 0 leads to a token renewal, any other status stops here, and a body without status leads
     * straight to the real fetch chosen by is_widget_current_location. A null body ends silently,
     * and exceptions are logged and dropped.
     */
    suspend fun getWidgetData(context: Context) {
        try {
            val checkTokenResponse = ApiClient.client.getNearestLocation(
                Constants.getApiAuthTokenString(),
                "27.001",
                "72.456",
                1
            )
            if (checkTokenResponse.isSuccessful) {
                val checkTokenResponseBody = checkTokenResponse.body() ?: return
                if (checkTokenResponseBody.has("status")) {
                    // asInt throws on a non-numeric status; the catch below logs it.
                    if (checkTokenResponseBody["status"].asInt == 0) {
                        Constants.logDebugWithTag("Token error, getting new token", checkTokenResponseBody.toString())
                        getRequestToken(context)
                    }
                } else if (PreferenceManager.getBooleanPref(context, "is_widget_current_location")) {
                    getLastKnownLocation(context)
                } else {
                    getLocationDetails()
                }
            } else {
                Constants.logDebugWithTag("Could not check token validity", checkTokenResponse.errorBody().toString())
            }
        } catch (e: Exception) {
            Constants.logErrorWithTag("ChainApi", "Error chaining APIs " + e.stackTraceToString())
        }
    }

    /**
     * Saves the returned token under auth_token, then takes the same location branch as
     * getWidgetData.
     */
    private suspend fun getRequestToken(context: Context) {
        try {
            val tokenResponse = ApiClient.client.getRequestToken()
            if (tokenResponse.isSuccessful) {
                // A null body or a missing token field throws here, and the catch logs it.
                val token = tokenResponse.body()!!["token"].asString
                PreferenceManager.setStringPref(context, "auth_token", token)
                Constants.logDebugWithTag("Token saved", "auth_token updated")
                if (PreferenceManager.getBooleanPref(context, "is_widget_current_location")) {
                    getLastKnownLocation(context)
                } else {
                    getLocationDetails()
                }
            } else {
                Constants.logDebugWithTag("Token not saved", tokenResponse.errorBody().toString())
            }
        } catch (e: Exception) {
            Constants.logErrorWithTag("GetNewRequestTokenError", "Error chaining APIs " + e.stackTraceToString())
        }
    }

    /**
     * Returns without action unless fine or coarse location permission is held; the explicit check
     * is why the lint warning is suppressed.
     */
    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(context: Context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        if (!::fusedLocationClient.isInitialized) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        }
        // A cached fix goes to LastKnownLocationAction on the main dispatcher; with no cached fix,
        // one new fix is requested.
        fusedLocationClient.lastLocation.addOnSuccessListener { location: android.location.Location? ->
            if (location != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    LastKnownLocationAction(this@AQIWidget, context, location)()
                }
            } else {
                requestNewLocationData(context)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun requestNewLocationData(context: Context) {
        // High accuracy, 10 s interval with a 5 s minimum, and at most one update, so the callback
        // fires at most once per request.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L)
            .setMinUpdateIntervalMillis(5000L)
            .setMaxUpdates(1)
            .build()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Results arrive on the main looper through locationCallback.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    /**
     * Hands a non-null fix to LocationResultAction, then unregisters itself whether or not a fix
     * came, so each request yields one callback.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val location = locationResult.lastLocation
            if (location != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    LocationResultAction(this@AQIWidget, location)()
                }
            }
            fusedLocationClient.removeLocationUpdates(this)
        }
    }

    /**
     * Any throw from the call is logged and ends the method. An unsuccessful response, null body,
     * status field or missing Locations array also ends it with no state change. Otherwise the
     * corner image is set from the first location, the array is written to state, slug and weather
     * data follow only when the list is not empty, and a redraw is requested.
     */
    suspend fun getNearestLocation(context: Context, lat: String, lon: String) {
        val nearestLocationResponse = try {
            ApiClient.client.getNearestLocation(Constants.getApiAuthTokenString(), lat, lon, 1)
        } catch (t: Throwable) {
            Constants.logError(t.stackTraceToString())
            return
        }
        if (nearestLocationResponse.isSuccessful) {
            val responseBody = nearestLocationResponse.body() ?: return
            if (responseBody.has("status")) {
                return
            }
            val locationsJsonArray = responseBody["Locations"]?.asJsonArray ?: return
            val locations: List<Location> = Gson().fromJson(locationsJsonArray, NearestLocationItemType().type)
            setBoyImage(context, locations.firstOrNull())
            updateAppWidgetState(context, PreferencesGlanceStateDefinition, mGlanceId) { prefs ->
                NearestLocationPrefsEdit(this, locationsJsonArray)(prefs)
            }
            if (locations.isNotEmpty()) {
                updateAppWidgetState(context, PreferencesGlanceStateDefinition, mGlanceId) { prefs ->
                    SlugWeatherPrefsEdit(this, locationsJsonArray)(prefs)
                }
            }
            // Requests a redraw of the widget with id mGlanceId, which reads the state just
            // written.
            AQIWidget().update(context, mGlanceId)
        }
    }

    /**
     * Uses the saved widget location id and search type; if either is null or empty it falls back
     * to the device position. Responses are handled as in getNearestLocation, but written by
     * LocationDetailsPrefsEdit.
     */
    private suspend fun getLocationDetails() {
        val locationId = PreferenceManager.getStringPref(mContext, "widget_location_id")
        val searchType = PreferenceManager.getStringPref(mContext, "widget_search_type")
        if (locationId.isNullOrEmpty() || searchType.isNullOrEmpty()) {
            getLastKnownLocation(mContext)
            return
        }
        val locationDetailsResponse = try {
            ApiClient.client.getLocationDetails(Constants.getApiAuthTokenString(), locationId, searchType)
        } catch (t: Throwable) {
            Constants.logError(t.stackTraceToString())
            return
        }
        if (locationDetailsResponse.isSuccessful) {
            val responseBody = locationDetailsResponse.body() ?: return
            if (responseBody.has("status")) {
                return
            }
            val locationsJsonArray = responseBody["Locations"]?.asJsonArray ?: return
            val locations: List<Location> = Gson().fromJson(locationsJsonArray, LocationDetailsItemType().type)
            setBoyImage(mContext, locations.firstOrNull())
            updateAppWidgetState(mContext, PreferencesGlanceStateDefinition, mGlanceId) { prefs ->
                LocationDetailsPrefsEdit(this, locationsJsonArray)(prefs)
            }
            if (locations.isNotEmpty()) {
                updateAppWidgetState(mContext, PreferencesGlanceStateDefinition, mGlanceId) { prefs ->
                    SlugWeatherPrefsEdit(this, locationsJsonArray)(prefs)
                }
            }
            AQIWidget().update(mContext, mGlanceId)
        }
    }

    /**
     * The corner image follows the reading of the saved AQI standard's sensor, as in the medium
     * widget; without such a reading the image is left as it was.
     */
    private fun setBoyImage(context: Context, location: Location?) {
        // A null parse result ends the method, leaving boyImage unchanged.
        val savedAQIStandard = Gson().fromJson(
            PreferenceManager(context).getCurrentAQIStandardPublic(),
            AQIStandardSettingsModel::class.java
        ) ?: return
        val airQualitySensor = location?.airquality?.firstOrNull { it.senDevId == savedAQIStandard.senDevId } ?: return
        // The matching sensor's reading, as an Int, picks the image under the saved standard.
        boyImage = Constants.getAQIBoyImageBasedOnValue(airQualitySensor.sensorData.toInt(), savedAQIStandard, context)
    }
}
