/*
 * Shows a resizable home-screen widget with air quality for either the device's location or a
 * saved place, and fetches that data itself. Each composition reads the permission flag, loading
 * flag and raw location JSON from the widget's Glance preferences. It draws a spinner, the data
 * layout or a prompt to enable location, and starts getWidgetData in the background. getWidgetData
 * first tests the auth token, fetching a new one if the server reports status 0. It then looks up
 * either the device position or the saved place and writes the result back into the same
 * preferences. That write, plus the update call, makes the widget compose again with fresh data,
 * while the chosen corner image travels through the boyImage field instead.
 */
package com.app.widgets.widget_glance

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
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
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.app.R
import com.app.home_screen.model.Location
import com.app.model.ParameterRange
import com.app.model.ParameterRangesAndSections
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.app.widgets.widget.utils.ApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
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
import com.app.widgets.widget_glance.layouts.EnableLocationLayout
import com.app.widgets.widget_glance.layouts.EnableLocationSmallLayout
import com.app.widgets.widget_glance.layouts.MediumWidgetLayout

/**
 * One Glance widget object per placed widget; the lateinit fields are filled in provideGlance and
 * later read by callbacks that have no parameters of their own.
 */
class AQIWidgetMedium : GlanceAppWidget() {
    /**
     * Created lazily in getLastKnownLocation; requestNewLocationData and the location callback use
     * it and rely on that having happened first.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Saved so that locationCallback and getLocationDetails, which take no context, can reach
     * preferences and the network helpers.
     */
    private lateinit var mContext : Context
    private lateinit var mGlanceId: GlanceId
    override val sizeMode = SizeMode.Exact

    /**
     * Drawable resource id for the corner image, chosen from the sensor value during a fetch and
     * passed into AQIWidgetContent at the next composition; null until a matching sensor has been
     * found.
     */
    var boyImage: Int? = null

    /**
     * Binds this object to one widget id, then supplies content that redraws whenever that
     * widget's Glance preferences change.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The receiver hands its one widget object every placed widget of this kind; another
        // widget gets its own object, so each keeps its own id, context and fetched data.
        if (::mGlanceId.isInitialized && mGlanceId != id) return AQIWidgetMedium().provideGlance(context, id)
        mContext = context
        mGlanceId = id

        provideContent {

            val scope = rememberCoroutineScope()
            // Background location permission is checked on every composition, so revoking it in
            // settings switches the widget to the enable-location prompt at its next redraw.
            val granted = Constants.isBackgroundLocationGranted(context)
            val prefs = currentState<Preferences>()
            // An unset key reads as null, which never equals a Boolean, so the first composition
            // always writes the flag; afterwards it is written only when the permission changes.
            if (prefs[AQIPrefs.permissionGranted(mGlanceId)] != granted) {
                scope.launch {
                    val manager = GlanceAppWidgetManager(context)
                    val glanceId = withContext(Dispatchers.IO) {
                        manager.getGlanceIds(AQIWidget::class.java).firstOrNull()
                    }
                    glanceId?.let { glanceId ->
                        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { pref ->
                            pref.toMutablePreferences().apply {
                                this[AQIPrefs.permissionGranted(glanceId)] = granted
                            }
                        }
                    }
                }
            }

            // A missing flag counts as loading, so a newly placed widget shows the spinner until
            // the first successful fetch stores false.
            val isLoading = prefs[AQIPrefs.isLoading(mGlanceId)] ?: true
            // The fetch is started from inside the composition, so each recomposition (including
            // the one caused by the fetch's own state write) starts another fetch.
            scope.launch {
                getWidgetData(context)
            }

            // Falls back to the localized loading text, which AQIWidgetContent recognises and
            // treats as no data.
            val apiData = prefs[AQIPrefs.apiData(mGlanceId)] ?: ContextCompat.getString(context, R.string.loading)
            val parameterRangesAndSectionsJson =  PreferenceManager(context).getStringPref("parameter_ranges_data")
            val parameterRangesArrayFromJson: ArrayList<ParameterRangesAndSections>? = ParameterRangesHelper.getParameterRangesArrayFromJson(parameterRangesAndSectionsJson)
            // Parameter ranges come from the app's shared preference JSON; if it is absent or
            // cannot be parsed, an empty list is used and the layout gets no ranges.
            val parameterRanges : ArrayList<ParameterRangesAndSections> =  parameterRangesArrayFromJson ?: ArrayList();

            AQIWidgetContent(
                granted,
                apiData,
                isLoading,
                parameterRanges,
                boyImage
            )

        }
    }

    /**
     * Runs the token check, then picks the data source. A body with status 0 goes to
     * getRequestToken, which renews the token and continues the chain. A body with no status key
     * goes on to the device location when is_widget_current_location is true, otherwise to the
     * saved place. A body with any other status value, an HTTP error or an exception stops the
     * chain after logging, leaving the widget state unchanged.
     */
    private suspend fun getWidgetData(context: Context) {

        try {
            // Fixed-coordinate request used only to check whether the stored auth token is still valid
            val tokenResponseForAuthCheck = ApiClient.client.getNearestLocation(Constants.getApiAuthTokenString(),"27.001" , "72.456" , 1)
            if (tokenResponseForAuthCheck.isSuccessful) {
                tokenResponseForAuthCheck.body()?.let { tokenResponse ->
                    if (tokenResponse.has("status")) {
                        // For example, a body of status 0 triggers a token refresh, while status 1
                        // matches neither branch and nothing further happens.
                        val statusCode = (tokenResponse as JsonObject).get("status").asInt
                        if (statusCode == 0){
                            Constants.logDebugWithTag("Token error, getting new token", tokenResponse.toString())
                            getRequestToken(context)
                        }

                    }   else {
                        val getCurrentLocationPref = PreferenceManager.getBooleanPref(context,"is_widget_current_location")
                        if (getCurrentLocationPref){
                            getLastKnownLocation(context)
                        } else {
                            getLocationDetails()
                        }
                    }
                }
            } else {
                Constants.logDebugWithTag("Could not check token validity", tokenResponseForAuthCheck.errorBody().toString())
            }
        } catch (e: Exception) {
            // Also catches exceptions thrown later in getLocationDetails, since that runs inside
            // this try.
            Constants.logErrorWithTag("ChainApi", "Error chaining APIs " + e.stackTraceToString())
        }
    }

    /**
     * Fetches a new token, stores it under auth_token, then runs the same location branch as
     * getWidgetData. Later calls are expected to pick up the stored value through
     * Constants.getApiAuthTokenString.
     */
    private suspend fun getRequestToken(context: Context) {
        try {
            val tokenResponse = ApiClient.client.getRequestToken()
            if (tokenResponse.isSuccessful) {
                // An empty body makes this throw; the catch below logs it and the widget keeps its
                // previous state.
                val response = tokenResponse.body()!!
                val tokenObj = (response as JsonObject)
                val token = tokenObj.get("token").asString
                PreferenceManager.setStringPref(context, "auth_token", token)
                Constants.logDebugWithTag("Token saved", "New auth token stored")
                val getCurrentLocationPref = PreferenceManager.getBooleanPref(context,"is_widget_current_location")
                if (getCurrentLocationPref){
                    getLastKnownLocation(context)
                } else {
                    getLocationDetails()
                }
            } else {
                Constants.logDebugWithTag("Token not saved", tokenResponse.errorBody().toString())
            }
        } catch (e: Exception) {
            Constants.logErrorWithTag("GetNewRequestTokenError", "Error chaining APIs "+ e.stackTraceToString())
        }
    }
    /**
     * Needs either fine or coarse permission; with neither, it returns without doing anything and
     * the widget stays as it was.
     */
    @SuppressLint("MissingPermission")
    fun getLastKnownLocation( context: Context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            if (!::fusedLocationClient.isInitialized) {
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            }

            // The cached last fix can be null, for example right after boot, so a fresh single
            // update is requested in that case.
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    val lat = location.latitude.toString()
                    val lng = location.longitude.toString()

                    // The listener is a plain callback, so a new coroutine is needed to call the
                    // suspending network lookup; its errors are logged here rather than reaching
                    // getWidgetData.
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            getNearestLocation(context , lat , lng)
                        } catch (e: Exception) {
                            Constants.logErrorWithTag("GetNearestLocationError", e.stackTraceToString())
                        }
                    }
                } else {
                    requestNewLocationData(context)
                }
            }
        }
    }


    @SuppressLint("MissingPermission")
     fun requestNewLocationData(context: Context) {
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L)
            .setMinUpdateIntervalMillis(5000L)
            .setMaxUpdates(1)
            .build()

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
    }

    /**
     * Receives the fix asked for by requestNewLocationData and passes it to getNearestLocation,
     * using mContext because the callback has no context of its own.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val lastLocation = locationResult.lastLocation
            if (lastLocation != null) {
                val latitude = lastLocation.latitude
                val longitude = lastLocation.longitude
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        getNearestLocation(mContext, latitude.toString() , longitude.toString())
                    } catch (e: Exception) {
                        Constants.logErrorWithTag("GetNearestLocationError", e.stackTraceToString())
                    }
                }
            }
            // Unregisters after the first result even when it carried no location, so a null fix
            // ends the attempt until the next fetch.
            fusedLocationClient.removeLocationUpdates(this)
        }
    }


    /**
     * Looks up the nearest monitored place for the given coordinates, picks the corner image, and
     * stores the raw Locations array for the widget. Missing Locations or malformed JSON throws
     * here and is logged by the coroutine that called it.
     */
    private suspend fun getNearestLocation(context: Context , lat : String, lon : String) {
        val tokenResponse = ApiClient.client.getNearestLocation(Constants.getApiAuthTokenString(),lat , lon , 1)
        if (tokenResponse.isSuccessful) {
            tokenResponse.body()?.let { response ->
                if (!response.has("status")) {
                    // A body with a status key is treated as an error reply and skipped without
                    // changing the widget state.
                    val locationDataArray = response.asJsonObject.get("Locations").asJsonArray

                    if (locationDataArray != null) {

                        val parameterRangesAndSectionsJson =  PreferenceManager(mContext).getStringPref("parameter_ranges_data")
                        val parameterRangesArrayFromJson: ArrayList<ParameterRangesAndSections>? = ParameterRangesHelper.getParameterRangesArrayFromJson(parameterRangesAndSectionsJson)
                        val parameterRanges : ArrayList<ParameterRangesAndSections> =  parameterRangesArrayFromJson ?: ArrayList();

                        val listType = object : TypeToken<List<Location>>() {}.type
                        val locations: List<Location> = Gson().fromJson(
                            locationDataArray, listType
                        )

                        // Only the first returned location is used, both here and when the layout
                        // parses the stored JSON.
                        val randomLocation = locations.firstOrNull()

                        if (randomLocation != null) {
                            val savedJson = PreferenceManager(mContext).getCurrentAQIStandardPublic()
                            val gson = Gson()
                            // The saved AQI standard decides which sensor's reading is shown; only
                            // sensors whose senDevId equals the standard's are kept.
                            val savedAQIStandard  = gson.fromJson(savedJson, AQIStandardSettingsModel::class.java)

                            val airQualitySensor = randomLocation.airquality.filter { ite ->
                                ite.senDevId == savedAQIStandard.senDevId
                            }

                            if (airQualitySensor.isNotEmpty()){
                                // When several sensors match, the first one in the server's order
                                // is used.
                                val mostRecentAirQualitySensor = airQualitySensor.get(0)
                                val tempSensorVal = mostRecentAirQualitySensor

                                // Maps the sensor to a parameter id, then finds that parameter's
                                // range list (an empty one if unknown) and the range that contains
                                // the reading.
                                val tempSensorId: Int = Constants.getSensorIdFromSenDevId(mContext, tempSensorVal.senDevId, airQualitySensor[0].sensorUnit)
                                val tempParameterData :  ParameterRangesAndSections =
                                    ParameterRangesHelper.getParameterData(tempSensorId, parameterRanges) ?: ParameterRangesAndSections()
                                val tempParameterRangeData: ParameterRange? =
                                    ParameterRangesHelper.getParameterRangeByValue(tempSensorVal.sensorData, tempParameterData)

                                // Actually fetch the Drawable
                                val result = tempParameterRangeData?.let {
                                    val imageLoader = ImageLoader(mContext)
                                    val request = ImageRequest.Builder(mContext)
                                        .data(it.rangeImageUrl)
                                        .decoderFactory(SvgDecoder.Factory()) // Enable SVG decoding
                                        .build()
                                    imageLoader.execute(request)
                                }
                                var imgDrawable: Drawable? = null

                                if (result is SuccessResult) {
                                    imgDrawable = result.drawable
                                }

                                val imageIndex = tempSensorVal.sensorData.toInt()

                                // The reading as an Int, together with the saved standard, chooses
                                // the corner image resource.
                                val cornerImg =  Constants.getAQIBoyImageBasedOnValue(imageIndex, savedAQIStandard, mContext)
                                boyImage = cornerImg

                            }

                        }


                        // Written even when no location or matching sensor was found, so the
                        // spinner is cleared and the layout receives whatever array the server
                        // returned.
                        updateAppWidgetState(mContext, PreferencesGlanceStateDefinition, mGlanceId) { prefs ->
                            prefs.toMutablePreferences().apply {
                                this[AQIPrefs.isLoading(mGlanceId)] = false
                                this[AQIPrefs.apiData(mGlanceId)] = locationDataArray.toString()
                            }
                        }

                        // Asks Glance to redraw the widget with this id so that it reads the new
                        // preferences and boyImage.
                        AQIWidgetMedium().update(mContext, mGlanceId)

                    }

                }
            }
        }

    }

    /**
     * Uses the place stored in widget_location_id and widget_search_type. It follows the same path
     * as getNearestLocation from the parsed Locations array onward.
     */
    private suspend fun getLocationDetails() {


        val locationIdPref = PreferenceManager.getStringPref(mContext,"widget_location_id")
        val typePref = PreferenceManager.getStringPref(mContext,"widget_search_type")

        // Without both saved values there is no place to query, so it falls back to the device
        // location.
        if (locationIdPref.isNullOrEmpty() || typePref.isNullOrEmpty()){
            getLastKnownLocation(mContext)
            return
        }

        // Starts as an empty success response only so that the variable is never null; the network
        // call replaces it.
        var tokenResponse : Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            tokenResponse = ApiClient.client.getLocationDetails(Constants.getApiAuthTokenString(),locationIdPref , typePref)
        }.onSuccess {

            if (tokenResponse.isSuccessful) {
                tokenResponse.body()?.let { response ->
                    if (response.has("status")) {
                        // This return leaves getLocationDetails entirely because the lambdas are
                        // inline, so an error reply leaves the widget state untouched.
                        return
                    } else {

                        // Runs inside onSuccess, outside runCatching, so a missing Locations key
                        // throws up to the try in getWidgetData or getRequestToken.
                        val locationDataArray = response.asJsonObject.get("Locations").asJsonArray

                        if (locationDataArray != null) {

                            val parameterRangesAndSectionsJson =  PreferenceManager(mContext).getStringPref("parameter_ranges_data")
                            val parameterRangesArrayFromJson: ArrayList<ParameterRangesAndSections>? = ParameterRangesHelper.getParameterRangesArrayFromJson(parameterRangesAndSectionsJson)
                            val parameterRanges : ArrayList<ParameterRangesAndSections> =  parameterRangesArrayFromJson ?: ArrayList();

                            val listType = object : TypeToken<List<Location>>() {}.type
                            val locations: List<Location> = Gson().fromJson(
                                locationDataArray, listType
                            )

                            val randomLocation = locations.firstOrNull()


                            if (randomLocation != null) {
                                val savedJson = PreferenceManager(mContext).getCurrentAQIStandardPublic()
                                val gson = Gson()
                                val savedAQIStandard  = gson.fromJson(savedJson, AQIStandardSettingsModel::class.java)

                                val airQualitySensor = randomLocation.airquality.filter { ite ->
                                    ite.senDevId == savedAQIStandard.senDevId
                                }

                                if (airQualitySensor.isNotEmpty()){
                                    val mostRecentAirQualitySensor = airQualitySensor.get(0)
                                    val tempSensorVal = mostRecentAirQualitySensor


                                    val tempSensorId: Int = Constants.getSensorIdFromSenDevId(mContext, tempSensorVal.senDevId, airQualitySensor[0].sensorUnit)
                                    val tempParameterData :  ParameterRangesAndSections =
                                        ParameterRangesHelper.getParameterData(tempSensorId, parameterRanges) ?: ParameterRangesAndSections()
                                    val tempParameterRangeData: ParameterRange? =
                                        ParameterRangesHelper.getParameterRangeByValue(tempSensorVal.sensorData, tempParameterData)

                                    // Actually fetch the Drawable
                                    val result = tempParameterRangeData?.let {
                                        val imageLoader = ImageLoader(mContext)
                                        val request = ImageRequest.Builder(mContext)
                                            .data(it.rangeImageUrl)
                                            .decoderFactory(SvgDecoder.Factory()) // Enable SVG decoding
                                            .build()
                                        imageLoader.execute(request)
                                    }
                                    var imgDrawable: Drawable? = null

                                    if (result is SuccessResult) {
                                        imgDrawable = result.drawable
                                    }


                                    val imageIndex = tempSensorVal.sensorData.toInt()
                                    val cornerImg =  Constants.getAQIBoyImageBasedOnValue(imageIndex, savedAQIStandard, mContext)
                                    boyImage = cornerImg

                                }



                            }

                            updateAppWidgetState(mContext, PreferencesGlanceStateDefinition, mGlanceId) { prefs ->
                                prefs.toMutablePreferences().apply {
                                    this[AQIPrefs.isLoading(mGlanceId)] = false
                                    this[AQIPrefs.apiData(mGlanceId)] = locationDataArray.toString()
                                }
                            }

                            AQIWidgetMedium().update(mContext, mGlanceId)
                        }
                    }
                }
            }
        }.onFailure {
            // Only a failure of the network call itself reaches this point, and it is just logged.
            Constants.logError(it.stackTraceToString())
        }

    }
}

/**
 * Picks one of three views: the enable-location prompt when the permission is missing, a spinner
 * while loading, or the data layout with the first parsed location.
 */
@Composable
fun AQIWidgetContent(
    granted: Boolean,
    apiData: String,
    isLoading: Boolean,
    parameterRangesAndSectionsArray: List<ParameterRangesAndSections>,
    boyImage: Int?
) {
    // Logged at error level on every composition.
    Constants.logErrorWithTag("Updating", "Recomposing The medium widget")
    val size = LocalSize.current
    val context = LocalContext.current
    if (granted) {
        if (!isLoading) {
            val itemType = object : TypeToken<List<Location>>() {}.type
            // apiData holds the "loading" placeholder text until real locations arrive
            val locations: List<Location>? =
                if (!apiData.equals(ContextCompat.getString(context, R.string.loading), ignoreCase = true)) {
                    Gson().fromJson(apiData, itemType)
                } else {
                    null
                }
            Constants.logDebugWithTag("locations", locations.toString())
            // Both an empty and an unparsed list give null, which MediumWidgetLayout receives as
            // is.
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
        // The compact prompt needs both sides under the limits: 170 × 240 dp gets the small
        // layout, but 170 × 300 dp gets the full one.
        if (size.width < 180.dp && size.height < 250.dp) {
            EnableLocationSmallLayout("medium")
        } else {
            EnableLocationLayout("medium")
        }
    }
}
