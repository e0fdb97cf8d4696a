/*
 * Draws the small air-quality home-screen widget with Glance and fetches the data it shows.
 * provideGlance builds the content from this widget's preference state (permission flag, loading
 * flag and a JSON string of locations) and starts getWidgetData on each composition. getWidgetData
 * checks the auth token with a probe request, gets a new token when the reply carries status 0,
 * then finds a location either from the device or from a saved location id. The fetch methods
 * write the returned Locations array under mGlanceId's keys and ask for a redraw, which
 * AQIWidgetContent parses into the first Location.
 */
package com.app.widgets.widget_glance

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.currentState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.app.R
import com.app.utils.Constants
import com.app.utils.Constants.logDebugWithTag
import com.app.utils.Constants.logError
import com.app.utils.Constants.logErrorWithTag
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.app.widgets.widget.utils.ApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.widgets.widget_glance.layouts.EnableLocationLayout
import com.app.widgets.widget_glance.layouts.EnableLocationSmallLayout
import com.app.widgets.widget_glance.layouts.SmallWidgetLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AQIWidgetSmall : GlanceAppWidget() {
    /**
     * Set in provideGlance; the location callback and the fetch methods read these instead of
     * taking a context and id, so they are usable only after provideGlance has run.
     */
    lateinit var mContext: Context
    lateinit var mGlanceId: GlanceId
    /**
     * Created lazily in getLastKnownLocation; requestNewLocationData uses it without a check and
     * is reached in this class only from getLastKnownLocation, after the client exists.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Exact mode makes LocalSize report the widget's real size, which AQIWidgetContent uses to
     * pick the permission layout.
     */
    override val sizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The receiver hands its one widget object every placed widget of this kind; another
        // widget gets its own object, so each keeps its own id, context and fetched data.
        if (::mGlanceId.isInitialized && mGlanceId != id) return AQIWidgetSmall().provideGlance(context, id)
        mContext = context
        mGlanceId = id
        provideContent {
            // Scope tied to this composition; coroutines launched from it are cancelled when the
            // composition leaves.
            val scope = rememberCoroutineScope()

            val hasLocationPermission = Constants.isBackgroundLocationGranted(context)

            val prefs = currentState<Preferences>()
            // A missing key reads as null and never equals the Boolean, so a widget with no stored
            // flag always starts this sync.
            if (prefs[AQIPrefs.permissionGranted(mGlanceId)] != hasLocationPermission) {
                // Trigger a state refresh of the permission state
                scope.launch {
                    // Looks up the first placed AQIWidget id on the IO dispatcher and writes the
                    // current permission under this widget's key into that id's state; nothing is
                    // written when no such widget is placed.
                    val glanceManager = GlanceAppWidgetManager(context)
                    val updatedGlanceId = withContext(Dispatchers.IO) {
                        glanceManager.getGlanceIds(AQIWidget::class.java).firstOrNull()
                    }
                    updatedGlanceId?.let { id ->
                        updateAppWidgetState(
                            context = context,
                            definition = PreferencesGlanceStateDefinition,
                            glanceId = id,
                            updateState = { pref ->
                                pref.toMutablePreferences().apply {
                                    this[AQIPrefs.permissionGranted(mGlanceId)] =
                                        hasLocationPermission
                                }
                            }
                        )
                    }
                }
            }

            // No stored flag means no fetch has finished yet, so the spinner shows until
            // getNearestLocation or getLocationDetails writes false.
            val isLoading = prefs[AQIPrefs.isLoading(mGlanceId)] ?: true
            // Starts a full fetch on every composition; a successful fetch ends by asking for a
            // redraw of this widget.
            scope.launch {
                getWidgetData(context)
            }
            // Falls back to the localized loading text, which AQIWidgetContent treats as no data
            // and does not parse.
            val apiData =
                prefs[AQIPrefs.apiData(mGlanceId)] ?: ContextCompat.getString(
                    context, R.string.loading
                )

            // Retrieve parameter ranges and sections arrays from JSON
            val parameterRangesAndSectionsJson =
                PreferenceManager(context).getStringPref("parameter_ranges_data")
            // A null result from the helper becomes an empty list, so the layout always gets a
            // list.
            val parameterRangesAndSectionsArray =
                ParameterRangesHelper.getParameterRangesArrayFromJson(
                    parameterRangesAndSectionsJson
                ) ?: ArrayList()

            AQIWidgetContent(
                granted = hasLocationPermission,
                apiData = apiData,
                isLoading = isLoading,
                parameterRangesAndSectionsArray = parameterRangesAndSectionsArray
            )
        }
    }

    /**
     * Sends a nearest-location request with fixed coordinates only to test the stored token; its
     * result is never stored. A body with a status field means the token was refused: status 0
     * calls getRequestToken, which carries on the chain, and any other status stops here. A body
     * without status means the token works, so the real location is fetched. HTTP failures and
     * exceptions are only logged and leave the widget's state as it was.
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
                val checkTokenResponseBody = checkTokenResponse.body()
                if (checkTokenResponseBody != null) {
                    if (checkTokenResponseBody.has("status")) {
                        val status = checkTokenResponseBody.asJsonObject["status"].asInt
                        if (status == 0) {
                            logDebugWithTag(
                                "Token error, getting new token", checkTokenResponseBody.toString()
                            )
                            getRequestToken(context)
                        }
                    } else {
                        // True takes the device position; false takes the saved location id, which
                        // itself falls back to the device position when unset.
                        val isCurrentLocation = PreferenceManager.getBooleanPref(
                            context, "is_widget_current_location"
                        )
                        if (isCurrentLocation) {
                            getLastKnownLocation(context)
                        } else {
                            getLocationDetails()
                        }
                    }
                }
            } else {
                logDebugWithTag(
                    "Could not check token validity", checkTokenResponse.errorBody().toString()
                )
            }
        } catch (e: Exception) {
            logErrorWithTag("ChainApi", "Error chaining APIs ${e.stackTraceToString()}")
        }
    }

    /**
     * Gets a fresh token, saves it as auth_token and then takes the same location branch as
     * getWidgetData. A successful response with a null body throws at the non-null assertion, and
     * a body without a token field throws at asString; both end in the catch.
     */
    private suspend fun getRequestToken(context: Context) {
        try {
            val cloudSyncResponse = ApiClient.client.getRequestToken()
            if (cloudSyncResponse.isSuccessful) {
                val resBody = cloudSyncResponse.body()!!
                val token = resBody.asJsonObject["token"].asString
                PreferenceManager.setStringPref(context, "auth_token", token)
                logDebugWithTag("Token saved", "auth_token updated")
                val isCurrentLocation = PreferenceManager.getBooleanPref(
                    context, "is_widget_current_location"
                )
                if (isCurrentLocation) {
                    getLastKnownLocation(context)
                } else {
                    getLocationDetails()
                }
            } else {
                logDebugWithTag("Token not saved", cloudSyncResponse.errorBody().toString())
            }
        } catch (e: Exception) {
            logErrorWithTag("GetNewRequestTokenError", "Error chaining APIs ${e.stackTraceToString()}")

        }
    }

    /**
     * Needs fine or coarse location permission; with neither it returns without fetching, so the
     * stored state stays as it was. A cached position is used directly; when the provider has
     * none, one fresh fix is requested instead.
     */
    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(context: Context) {
        if (ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                context, android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (!::fusedLocationClient.isInitialized) {
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            }
            // The success listener is not a coroutine, so a Main-dispatcher coroutine is launched
            // to call the suspending getNearestLocation; coordinates go as decimal strings, e.g.
            // 28.6 becomes "28.6".
            fusedLocationClient.lastLocation.addOnSuccessListener { location: android.location.Location? ->
                if (location != null) {
                    CoroutineScope(Dispatchers.Main).launch {
                        getNearestLocation(
                            context, location.latitude.toString(), location.longitude.toString()
                        )
                    }
                } else {
                    requestNewLocationData(context)
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun requestNewLocationData(context: Context) {
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            10000
        ) // High accuracy with a 10-second interval
            .setMinUpdateIntervalMillis(5000) // Minimum 5 seconds between updates
            .setMaxUpdates(1) // Request just one update
            .build()

        if (ActivityCompat.checkSelfPermission(
                context, android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                context, android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        fusedLocationClient.requestLocationUpdates(
            locationRequest, locationCallback, Looper.getMainLooper()
        )
    }

    /**
     * Has no context of its own, so it uses mContext. Updates are removed after the first result
     * even when it holds no location, so no request stays registered and nothing retries.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val location = locationResult.lastLocation
            if (location != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    getNearestLocation(
                        mContext, location.latitude.toString(), location.longitude.toString()
                    )
                }
            }
            fusedLocationClient.removeLocationUpdates(this)
        }
    }

    /**
     * Looks up the nearest location for the given coordinates and stores its Locations array. A
     * thrown error is logged and ends the call; a failed HTTP status, a null body or a body with a
     * status field return without touching state. The state write and redraw use mContext and
     * mGlanceId, not the context argument, so they target the widget set up by provideGlance.
     */
    suspend fun getNearestLocation(context: Context, lat: String, lon: String) {
        val nearestLocationResponse = try {
            ApiClient.client.getNearestLocation(
                Constants.getApiAuthTokenString(),
                lat,
                lon,
                1
            )
        } catch (t: Throwable) {
            logError(t.stackTraceToString())
            return
        }
        if (nearestLocationResponse.isSuccessful) {
            if (nearestLocationResponse.body() != null) {
                val responseBody = nearestLocationResponse.body()!!
                if (responseBody.has("status")) {
                    return
                }
                val jsonObject = responseBody.asJsonObject
                val locationsJsonArray = jsonObject["Locations"].asJsonArray ?: return
                // Both keys change in one state edit; clearing isLoading is what swaps the spinner
                // for the layout.
                updateAppWidgetState(mContext, PreferencesGlanceStateDefinition, mGlanceId) { prefs ->
                    prefs.toMutablePreferences().apply {
                        this[AQIPrefs.isLoading(mGlanceId)] = false
                        this[AQIPrefs.apiData(mGlanceId)] = locationsJsonArray.toString()
                    }
                }
                // Asks Glance to redraw this widget id so its composition reads the new state.
                AQIWidgetSmall().update(mContext, mGlanceId)
            }
        }
    }

    /**
     * Uses the saved location id and search type instead of the device position, and falls back to
     * getLastKnownLocation when either is null or empty. Request, error handling and state write
     * follow getNearestLocation.
     */
    private suspend fun getLocationDetails() {
        val locationId = PreferenceManager.getStringPref(mContext, "widget_location_id")
        val searchType = PreferenceManager.getStringPref(mContext, "widget_search_type")

        if (locationId.isNullOrEmpty() || searchType.isNullOrEmpty()) {
            getLastKnownLocation(mContext)
            return
        }
        val locationDetailsResponse = try {
            ApiClient.client.getLocationDetails(
                token = Constants.getApiAuthTokenString(),
                locationId = locationId,
                searchType = searchType,
            )
        } catch (t: Throwable) {
            logError(t.stackTraceToString())
            return
        }
        if (locationDetailsResponse.isSuccessful) {
            if (locationDetailsResponse.body() != null) {
                val responseBody = locationDetailsResponse.body()!!
                if (responseBody.has("status")) {
                    return
                }
                val jsonObject = responseBody.asJsonObject
                val locationsJsonArray = jsonObject["Locations"].asJsonArray ?: return
                updateAppWidgetState(mContext, PreferencesGlanceStateDefinition, mGlanceId) { prefs ->
                    prefs.toMutablePreferences().apply {
                        this[AQIPrefs.isLoading(mGlanceId)] = false
                        this[AQIPrefs.apiData(mGlanceId)] = locationsJsonArray.toString()
                    }
                }
                AQIWidgetSmall().update(mContext, mGlanceId)
            }
        }
    }
}

/**
 * Picks one of three views: without permission an enable-location prompt sized to the widget,
 * while loading a centered spinner on white, otherwise the layout for the first parsed Location.
 * An empty list or the loading text gives SmallWidgetLayout a null location.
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
            // Gson needs a TypeToken to keep the List<Location> element type, which type erasure
            // would otherwise drop.
            val itemType = object : TypeToken<List<Location>>() {}.type
            // apiData holds the "loading" placeholder text until real locations arrive
            val locations: List<Location>? =
                if (!apiData.equals(ContextCompat.getString(context, R.string.loading), ignoreCase = true)) {
                    Gson().fromJson(apiData, itemType)
                } else {
                    null
                }
            Constants.logDebugWithTag("locations", locations.toString())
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
        // Both sides must be under the limits for the compact prompt: a 150 by 200 dp widget gets
        // EnableLocationSmallLayout, while 200 by 200 dp gets EnableLocationLayout because its
        // width is not under 180.
        if (size.width < 180.dp && size.height < 250.dp) {
            EnableLocationSmallLayout("small")
        } else {
            EnableLocationLayout("small")
        }
    }
}
