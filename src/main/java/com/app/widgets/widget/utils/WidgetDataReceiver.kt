/*
 * Refreshes every AQIWidget instance on the home screen when a broadcast with
 * ACTION_GET_WIDGET_DATA arrives. onReceive loads the cached parameter ranges and AQI standard
 * from preferences, then starts a coroutine chain. checkToken probes the API, and getRequestToken
 * renews the token when the probe reports a status of 0. The chain ends in getLocationDetails for
 * a saved place, or in getLastKnownLocation and the fused location client for the device position.
 * Both location paths take the first location the server returns and call updateAppWidget for each
 * widget id, which picks one of three layouts by widget size, draws its parts off-screen into
 * bitmaps and pushes them through RemoteViews.
 */
package com.app.widgets.widget.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.location.Location
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.app.MainActivity
import com.app.R
import com.app.model.ParameterRangesAndSections
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.app.utils.SemiCircularSeekBar
import com.app.widgets.widget.AQIWidget
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.github.inflationx.calligraphy3.CalligraphyUtils
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * State lives in lateinit fields that onReceive fills before any other method runs. The helper
 * methods below therefore need an instance that has already handled ACTION_GET_WIDGET_DATA. Called
 * earlier, reading mContext or preferenceManager throws UninitializedPropertyAccessException.
 */
class WidgetDataReceiver : BroadcastReceiver() {

    /**
     * Created from the receiving Context in onReceive. getLocationDetails reads the saved widget
     * location id and search type through it.
     */
    private lateinit var preferenceManager: PreferenceManager
    /**
     * Parsed with Gson from the stored AQI standard JSON on each matching broadcast; it stays null
     * until then.
     */
    private var mSavedAQIStandard: AQIStandardSettingsModel? = null
    /**
     * The Context passed to onReceive. It is kept so that suspend functions and location callbacks
     * running later can build views, read preferences and reach AppWidgetManager.
     */
    private lateinit var mContext: Context
    /**
     * Parameter ranges and sections decoded from the "parameter_ranges_data" preference.
     * updateAppWidget looks up each parameter's display name, unit and AQI ranges here. Whenever a
     * lookup returns null, it substitutes a default-constructed ParameterRangesAndSections.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    /**
     * Created lazily by getLastKnownLocation. requestNewLocationData and locationCallback use it
     * without an initialization check, so they depend on getLastKnownLocation having run first on
     * this instance.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Reacts only to ACTION_GET_WIDGET_DATA; any other action or a null Context does nothing. For
     * a match it stores the Context, reloads the cached ranges and AQI standard, and hands the
     * network work to a main-thread coroutine, so onReceive itself returns at once.
     */
    override fun onReceive(p0: Context?, p1: Intent?) {

        // p1 is read with a safe call, so a null Intent fails this test instead of throwing.
        if (p1?.action == ACTION_GET_WIDGET_DATA && p0 != null) {
            mContext = p0

            // Built fresh on every broadcast from the Context just received.
            preferenceManager = PreferenceManager(p0)


            // The ranges are stored as one JSON string and turned into a list by
            // ParameterRangesHelper.
            val json = preferenceManager.getStringPref("parameter_ranges_data")
            // When the helper returns null, the field gets an empty list instead. Later lookups in
            // updateAppWidget can then pass it on without a null check.
            mParameterRangesAndSectionsArray = ParameterRangesHelper.getParameterRangesArrayFromJson(json) ?: ArrayList<ParameterRangesAndSections>()
            Gson().let {
                // Gson maps the stored AQI standard JSON onto AQIStandardSettingsModel. A null
                // result is allowed by the nullable field type.
                mSavedAQIStandard = it.fromJson<AQIStandardSettingsModel>(
                    preferenceManager.getCurrentAQIStandardPublic(),
                    AQIStandardSettingsModel::class.java
                )
            }
            // Launch coroutine for API call; the broadcast is held until it ends, so the process
            // is not ended under it
            val pendingResult = goAsync()
            // Dispatchers.Main runs this coroutine on the main thread, so the whole chain it
            // starts, including the view building in updateAppWidget, happens on that thread.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // checkToken is the single entry into the fetch chain. It may go on to
                    // getRequestToken, getLocationDetails or getLastKnownLocation.
                    checkToken()
                } finally {
                    // finish() sits in finally, so the held broadcast is released whether
                    // checkToken returns normally or throws.
                    pendingResult.finish()
                }
            }
        }

    }

    /**
     * Probes the API with a nearest-location request using the current auth token, then decides
     * the next step from the reply. A body with a "status" of 0 is logged as a token error and
     * leads to getRequestToken. A body without "status" counts as a working token, and the widget
     * location flag then picks getLastKnownLocation or getLocationDetails. A nonzero status, a
     * failed HTTP response or a thrown exception ends the chain after at most a log line.
     */
    private suspend fun checkToken() {

        // Try block with network call
        var response = Response.success(JsonObject())
        // response starts as an empty successful reply so that it can be a non-null var.
        // runCatching records any exception from the call; in that case isSuccess is false and the
        // pre-set value is never inspected.
        val runCatching = runCatching {
            // The latitude and longitude are fixed strings here. Only the shape of the reply is
            // examined below, not the locations it lists.
            response = ApiClient.client.getNearestLocation(
                Constants.getApiAuthTokenString(),
                "27.001",
                "72.456", 1
            )
        }
        // Only a request that returned without throwing is examined; the failure case is handled
        // by onFailure at the end.
        if (runCatching.isSuccess) {
            if (response.isSuccessful && response.body() != null) {
                // A body carrying a "status" field is treated as a non-data reply, and only the
                // value 0 is acted on. Any other status falls through with nothing further done.
                if (response.body()!!.has("status")) {
                    // asInt throws if "status" is not numeric. Since this lies outside
                    // runCatching, the exception reaches the coroutine in onReceive, whose finally
                    // block still finishes the broadcast.
                    val status = response.body()!!.asJsonObject["status"].asInt
                    if (status == 0) {
                        Constants.logDebugWithTag(
                            "Token error, getting new token",
                            response.body().toString()
                        )
                        // getRequestToken continues to the location step itself once the new token
                        // is saved, so checkToken does nothing more on this path.
                        getRequestToken()
                    }
                } else {
                    // The "is_widget_current_location" flag chooses the source. True uses the
                    // device's last known position; false uses the place saved for the widget.
                    if (PreferenceManager.getBooleanPref(mContext, "is_widget_current_location")) {
                        getLastKnownLocation()
                    } else {
                        getLocationDetails()
                    }
                }
            } else {
                // Reached for non-2xx replies or a null body. errorBody() is null for a successful
                // reply without a body, and toString() then logs the text null.
                Constants.logDebugWithTag(
                    "Could not check token validity",
                    response.errorBody().toString()
                )
            }

        }

        // Handle exceptions
        runCatching.onFailure { exception ->
            // Exception occurred
            Constants.logDebugWithTag(
                this::class.java.simpleName,
                exception.message.toString()
            )
        }
    }

    /**
     * Loads the place stored under "widget_location_id" and "widget_search_type" and draws it on
     * every AQIWidget instance. If either preference is null or empty, it falls back to
     * getLastKnownLocation. A reply containing "status" is ignored, and an empty "Locations" array
     * leaves the widgets unchanged. Otherwise the first entry is rendered.
     */
    private suspend fun getLocationDetails() {
        // Both values go into the request, so a half-saved selection is treated the same as no
        // selection at all.
        if (preferenceManager.getStringPref("widget_location_id").isNullOrEmpty() || preferenceManager.getStringPref("widget_search_type").isNullOrEmpty()) {
            getLastKnownLocation()
            // Returning here keeps the saved-location request below from being sent with empty
            // arguments.
            return
        }

        // Try block with network call
        var response = Response.success(JsonObject())
        // The preferences are read again inside the lambda. Any exception from the request, a
        // network failure included, is captured by runCatching and only logged at the end.
        val runCatching = runCatching {
            response = ApiClient.client.getLocationDetails(
                Constants.getApiAuthTokenString(),
                preferenceManager.getStringPref("widget_location_id"),
                preferenceManager.getStringPref("widget_search_type")
            )
        }
        if (runCatching.isSuccess) {
            if (response.isSuccessful && response.body() != null) {
                // Here a body without "status" is the data reply; with "status" present nothing is
                // drawn.
                if (!response.body()!!.has("status")) {
                    // Only the "Locations" array is parsed. This line reads it with a plain index,
                    // so the key must exist in a data reply or the call throws outside
                    // runCatching.
                    val locationsJsonArray = response.body()!!.asJsonObject["Locations"].asJsonArray
                    // The anonymous TypeToken subclass keeps the generic List element type at
                    // runtime, which a plain class literal would lose through erasure. Gson then
                    // builds home_screen Location objects rather than raw maps.
                    val listType = object : TypeToken<List<com.app.home_screen.model.Location>>() {}.type
                    val locations: List<com.app.home_screen.model.Location> = Gson().fromJson(locationsJsonArray, listType)
                    Constants.logDebugWithTag(this::class.java.simpleName, locations.toString())
                    // Only locations[0] is drawn; further entries in the reply are ignored.
                    if (locations.isNotEmpty()) {
                        val appWidgetManager = AppWidgetManager.getInstance(mContext)
                        // The ComponentName targets the AQIWidget provider, so widgets of other
                        // providers are never touched. With no widget placed, the array is empty
                        // and the loop does nothing.
                        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(mContext, AQIWidget::class.java))
                        for (appWidgetId in appWidgetIds) {
                            updateAppWidget(mContext, appWidgetManager, appWidgetId, locations[0])
                        }
                    }
                }
            }
        }

        // Handle exceptions
        runCatching.onFailure { throwable ->
            // Exception occurred
            Constants.logError(throwable.stackTraceToString())
        }
    }

    /**
     * Fetches a new token and stores it under "auth_token", then carries on with the same location
     * choice as checkToken. The later requests use Constants.getApiAuthTokenString(), so they depend on
     * that value reflecting the stored pref.
     */
    private suspend fun getRequestToken() {

        // Try block with network call
        var response = Response.success(JsonObject())
        // response is pre-set as in checkToken so the variable is non-null. It is only read when
        // the call returned without throwing.
        val runCatching = runCatching {
            response = ApiClient.client.getRequestToken()
        }
        // An exception from the request skips this block and is logged by onFailure below.
        if (runCatching.isSuccess) {
            if (response.isSuccessful) {
                // A 2xx reply must carry a body with a string "token" field. A null body, a
                // missing key or a non-string value throws here, outside runCatching, and the
                // exception reaches the coroutine in onReceive.
                val token = response.body()!!.asJsonObject["token"].asString
                // Written through the static PreferenceManager helper with mContext. The location
                // requests that follow read the token when they are sent.
                PreferenceManager.setStringPref(mContext, "auth_token", token)
                Constants.logDebugWithTag("Token saved", "auth_token updated")

                // Same branch as in checkToken, taken only after the new token is stored so that
                // the location requests carry it.
                if (PreferenceManager.getBooleanPref(mContext, "is_widget_current_location")) {
                    getLastKnownLocation()
                } else {
                    getLocationDetails()
                }
            } else {
                Constants.logDebugWithTag(
                    "Token not saved",
                    response.errorBody().toString()
                )
            }

        }

        // Handle exceptions
        runCatching.onFailure { exception ->
            // Exception occurred
            Constants.logDebugWithTag(
                this::class.java.simpleName,
                exception.message.toString()
            )
        }
    }

    //region location
    /** Update all widgets on last known location*/
    @SuppressLint("MissingPermission")
    fun getLastKnownLocation() {
        // Check for location permissions
        if (ContextCompat.checkSelfPermission(
                mContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                mContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // With neither fine nor coarse location granted, the method returns silently and the
            // widgets keep what they showed before. Holding either permission is enough to
            // continue.
            return
        }
        // The client is created once per receiver instance and reused by requestNewLocationData
        // and locationCallback.
        if (!::fusedLocationClient.isInitialized) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext)
        }

        // getLastLocation returns a cached position or null; it does not itself start a new
        // location request.
        val locationTask: Task<Location> =
            fusedLocationClient.getLastLocation()

        // Only success is handled. A null location triggers a fresh one-shot request, while a
        // non-null one goes straight to the nearest-location lookup. The listener runs on the main
        // thread, and the coroutine it launches is a new scope separate from the one in onReceive.
        locationTask.addOnSuccessListener { location ->
            if (location != null) {
                // Launch coroutine for API call
                CoroutineScope(Dispatchers.Main).launch {
                    // Coordinates are passed as Double.toString() strings, so 12.5 becomes "12.5".
                    // getNearestLocation forwards them to the API unchanged.
                    getNearestLocation(location.latitude.toString(), location.longitude.toString())
                }

            } else {
                // No cached position exists, so a new single update is requested; its result
                // arrives later in locationCallback.
                requestNewLocationData()
            }
        }
    }

    /** start location requesting*/
    @SuppressLint("MissingPermission")
    fun requestNewLocationData() {
        // Create a LocationRequest object
        @Suppress("DEPRECATION")
        val locationRequest = LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 10000)
            .apply {
                // Updates may come no faster than every 5000 ms, against the 10000 ms interval
                // passed to the builder above.
                setMinUpdateIntervalMillis(5000)
                setMaxUpdates(1) // Get only one update
            }
            .build()

        // Check for location permissions
        if (ActivityCompat.checkSelfPermission(
                mContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                mContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            // Without either permission the method returns before registering anything. The
            // request built above is then simply dropped.
            return
        }

        // Request location updates
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    // Define a LocationCallback to receive location updates
    private val locationCallback = object : LocationCallback() {
        // Runs on the main looper passed to requestLocationUpdates. It uses only the last location
        // in the result and starts the nearest-location lookup in a new coroutine. It unregisters
        // itself whether or not a location came, so each request leads to at most one lookup.
        override fun onLocationResult(locationResult: LocationResult) {
            // lastLocation is null when the result carries no locations. No lookup is made then,
            // and the widgets stay as they were.
            val location: Location? = locationResult.lastLocation
            // The coroutine is launched before the callback is removed, but the lookup inside it
            // does not depend on the registration.
            if (location != null) {
                // Launch coroutine for API call
                CoroutineScope(Dispatchers.Main).launch {
                    getNearestLocation(location.latitude.toString(), location.longitude.toString())
                }
            }
            // Stop receiving location updates
            fusedLocationClient.removeLocationUpdates(this)
        }
    }
    //endregion

    suspend fun getNearestLocation(lat: String, lon: String) {
        // Fetches the location nearest to lat and lon with the current token and renders the first
        // result on every AQIWidget. Unlike getLocationDetails, it reads "Locations" through a
        // safe call. A reply without that array, a reply with "status", a failed response or an
        // exception therefore all leave the widgets unchanged, and exceptions are logged with
        // their stack trace.
        var nearestLocationResponse: Response<JsonObject> = Response.success(JsonObject())
        // runCatching covers only the request; parsing and rendering below run outside it.
        val runCatching = runCatching {
            nearestLocationResponse =
                ApiClient.client.getNearestLocation(Constants.getApiAuthTokenString(),
                    lat, lon, 1
                )
        }

        // The order of checks is success of the call, then HTTP success with a body, then absence
        // of "status", then presence of "Locations".
        if (runCatching.isSuccess) {
            if (nearestLocationResponse.isSuccessful && nearestLocationResponse.body() != null) {
                if (!nearestLocationResponse.body()!!.has("status")) {

                    // The safe call yields null when the key is absent. asJsonArray still throws
                    // if the key holds a non-array value such as JSON null.
                    val locationsJsonArray =
                        nearestLocationResponse.body()!!.asJsonObject["Locations"]?.asJsonArray
                    if (locationsJsonArray != null)
                    {
                        val listType = object : TypeToken<List<com.app.home_screen.model.Location>>() {}.type
                        // Gson builds the typed list through the same TypeToken pattern as
                        // getLocationDetails.
                        val locations: List<com.app.home_screen.model.Location> =
                            Gson().fromJson(locationsJsonArray, listType)
                        // An empty array leaves every widget unchanged, so a position with no
                        // match never clears the last data drawn.
                        if (locations.isNotEmpty()) {
                            val appWidgetManager = AppWidgetManager.getInstance(mContext)
                            // Each id is rendered separately, so the bitmaps below are built once
                            // per widget instance even when all of them show the same location.
                            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(mContext, AQIWidget::class.java))
                            for (appWidgetId in appWidgetIds) {
                                updateAppWidget(mContext, appWidgetManager, appWidgetId, locations[0])
                            }
                        }
                    }
                }
            }
        }

        // Handle exceptions
        runCatching.onFailure { throwable ->
            // Exception occurred
            Constants.logError(throwable.stackTraceToString())
        }
    }

    /**
     * Builds and pushes the widget for one id. It reads the widget's minimum size in dp from its
     * options and compares it with fractions of the screen size in dp to choose a small, medium or
     * large layout, each with a dark and a light variant. RemoteViews cannot host these custom
     * views, so every part is assembled from plain Views that are never attached to a window. Each
     * is measured and laid out by hand, drawn onto an ARGB_8888 bitmap and set on an ImageView of
     * the layout. Click intents are attached last, and the result replaces the widget's views.
     */
    fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int, location: com.app.home_screen.model.Location
    ) {
        // The options bundle holds the widget's size in dp. A missing key reads as 0, and 0 falls
        // into the small layout.
        val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
        val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

        // The display metrics come from the receiver's Context, so all sizes below follow the
        // device screen, not the widget's actual bounds.
        val displayMetrics = context.resources.displayMetrics
        // Example screen used below: 1080 by 2400 px at density 2.7 gives 400 by about 888.9 dp.
        // All size fractions in this method are taken of these two values.
        val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
        val screenHeightDp = displayMetrics.heightPixels / displayMetrics.density

        val remoteViews: RemoteViews
        // Thresholds for the example screen: 35% of 888.9 gives 311 dp, 75% of 400 gives 300 dp
        // and 40% of 888.9 gives 355 dp, with fractions dropped by toInt().
        val approximateMinHeightDp = (screenHeightDp * 0.35).toInt()
        val approximateMinWidthDp = (screenWidthDp * 0.75).toInt()
        val approximateMinHeightDpMedium = (screenHeightDp * 0.40).toInt()

        // Small layout when both sizes are at or under the width and height thresholds. With the
        // example thresholds, a 250 by 110 dp widget is small and 320 by 110 dp goes to the medium
        // branch. A 250 by 330 dp widget matches neither of the first two tests and gets the large
        // layout.
        if (minWidth <= approximateMinWidthDp && minHeight <= approximateMinHeightDp) {
            // Constants.isDarkThemeOn picks the dark or light variant of the layout. The same test
            // picks every colour below, so the layout and the drawn bitmaps match.
            if (Constants.isDarkThemeOn(context)) {
                remoteViews = RemoteViews(context.packageName, R.layout.aqi_widget_small_dark)
            } else {
                remoteViews = RemoteViews(context.packageName, R.layout.aqi_widget_small)
            }


            // The location name goes straight into a TextView of the layout. Everything else in
            // this branch is drawn into bitmaps.
            remoteViews.setTextViewText(R.id.txt_location_name, location.location)

            //region AQI seekbar
            val llayoutSeekbar = LinearLayout(context)
            // Vertical orientation stacks the frame and the label views, but their places come
            // from the manual layout calls below.
            llayoutSeekbar.orientation = LinearLayout.VERTICAL
            llayoutSeekbar.gravity = Gravity.CENTER
            llayoutSeekbar.clipToPadding = false
            // Measured with EXACTLY specs of 40% of screen width and 13% of screen height,
            // converted to px by dpToPx: 160 by 115 dp on the example screen. These measured sizes
            // become the bitmap size at the end of this region.
            llayoutSeekbar.measure(
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenWidthDp * 0.40).toInt()
                    ), View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenHeightDp * 0.13).toInt()
                    ), View.MeasureSpec.EXACTLY
                )
            )
            // layout runs before any child is added, and no later layout pass happens because the
            // view is never attached. Each child below therefore gets its position only from its
            // own layout call.
            llayoutSeekbar.layout(
                0,
                0,
                llayoutSeekbar.measuredWidth,
                llayoutSeekbar.measuredHeight
            )

            // The frame holds the gauge and the AQI number drawn over it.
            val frameSeekbar = FrameLayout(context)
            llayoutSeekbar.addView(frameSeekbar)

            // 9% of screen height, 80 dp on the example screen. The rest of the container's height
            // is left for the labels under the frame.
            frameSeekbar.measure(
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenWidthDp * 0.40).toInt()
                    ), View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenHeightDp * 0.09).toInt()
                    ), View.MeasureSpec.EXACTLY
                )
            )
            // The frame sits at the container's top-left; the labels below are positioned relative
            // to its bottom edge.
            frameSeekbar.layout(
                0,
                0,
                frameSeekbar.measuredWidth,
                frameSeekbar.measuredHeight
            )

            // SemiCircularSeekBar is drawn straight into the bitmap, so only the setters called
            // here affect how it looks.
            val seekbar = SemiCircularSeekBar(context)
            // Added before its own layout call, like every child in this method.
            frameSeekbar.addView(seekbar)
            if (Constants.isDarkThemeOn(context)) {
                seekbar.setThumbInnerColor(
                    ContextCompat.getColor(
                        context,
                        R.color.widget_thumb_inner_color_dark
                    )
                )
            } else {
                seekbar.setThumbInnerColor(
                    ContextCompat.getColor(
                        context,
                        R.color.widget_thumb_inner_color
                    )
                )
            }

            // The AQI entry is found by comparing senDevId with the sendevid_aqi_in string
            // resource. It is null when the reply has no such entry; then no progress or thumb
            // colour is set and the number shows R.string.na.
            val aqiParameter =
                location.airquality.find { it.senDevId == context.getString(R.string.sendevid_aqi_in) }
            // The seekbar fills the whole frame, and its progress below is set against a maximum
            // of 500.
            seekbar.layout(0, 0, frameSeekbar.measuredWidth, frameSeekbar.measuredHeight)
            seekbar.setMaxProgress(500f)

            // The entry with id 1 in the cached ranges is used as the AQI scale for the thumb
            // colour and the condition text. A missing entry becomes a default
            // ParameterRangesAndSections.
            var aqiRangesAndSections =
                ParameterRangesHelper.getParameterData(
                    1,
                    mParameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()

            // The thumb colour is taken from the raw reading before clamping, so a reading outside
            // 20 to 480 still gets the colour of its own range.
            aqiParameter?.let { aqiParameter ->
                val seekbarProgress: Double = aqiParameter.sensorData.toDouble()
                seekbar.setThumbColor(
                    Constants.getColorForValue(
                        seekbarProgress,
                        aqiRangesAndSections
                    )
                )

                // Progress is clamped to 20..480 on the 0..500 scale: a reading of 8 is drawn at
                // 20, 512 at 480, and 135.6 stays at 135.6. The number shown under the gauge still
                // uses the unclamped reading.
                when {
                    seekbarProgress < 20f -> {
                        seekbar.setProgress(20f)
                    }

                    seekbarProgress > 480f -> {
                        seekbar.setProgress(480f)
                    }

                    else -> {
                        seekbar.setProgress(seekbarProgress.toFloat())
                    }
                }
            }
            //endregion

            //region AQI text
            frameSeekbar.clipToPadding = false

            val txtAqi = TextView(context)
            // Added to the frame after the seekbar, so it is drawn over the gauge.
            frameSeekbar.addView(txtAqi)
            // toInt() truncates, so 135.6 shows as 135. Without an AQI entry the text falls back
            // to R.string.na.
            txtAqi.text = aqiParameter?.sensorData?.toInt()?.toString()
                ?: context.getString(R.string.na)
            // Every text size in this method is produced with TypedValue.applyDimension from the
            // display metrics and passed to setTextSize. New labels should use the same form so
            // they scale like the others.
            txtAqi.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9f, displayMetrics))
            // CalligraphyUtils applies a Typeface loaded from the asset path named in the string
            // resource. Typeface.createFromAsset throws if that path does not exist in the assets.
            CalligraphyUtils.applyFontToTextView(
                txtAqi,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_extraBold)
                )
            )

            if (Constants.isDarkThemeOn(context)) {
                txtAqi.setTextColor(ContextCompat.getColor(context, R.color.main_text_dark))
            } else {
                txtAqi.setTextColor(ContextCompat.getColor(context, R.color.main_text))
            }
            // Without font padding, the measured height hugs the text, which keeps the manual
            // offsets below predictable.
            txtAqi.setIncludeFontPadding(false)
            txtAqi.gravity = Gravity.CENTER or Gravity.BOTTOM
            // measure(0, 0) passes UNSPECIFIED specs, so the text view takes its natural size for
            // the current text and font.
            txtAqi.measure(0, 0)
            // Centred across the frame with its top at half the frame height. Example: a frame 440
            // px wide and text 60 px wide give left 190 and right 250.
            txtAqi.layout(
                (frameSeekbar.measuredWidth / 2f - txtAqi.measuredWidth / 2f).toInt(),
                (frameSeekbar.measuredHeight * 0.5).toInt(),
                (frameSeekbar.measuredWidth / 2f - txtAqi.measuredWidth / 2f).toInt() + txtAqi.measuredWidth,
                (frameSeekbar.measuredHeight * 0.5).toInt() + txtAqi.measuredHeight
            )
            //endregion

            //region AQI label
            val txtAqiLbl = TextView(context)
            // Added after the frame; its manual layout below places it just under the frame.
            llayoutSeekbar.addView(txtAqiLbl)
            txtAqiLbl.text = context.resources.getString(R.string.aqi)
            txtAqiLbl.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                txtAqiLbl,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_regular)
                )
            )

            if (Constants.isDarkThemeOn(context)) {
                txtAqiLbl.setTextColor(ContextCompat.getColor(context, R.color.main_text_dark))
            } else {
                txtAqiLbl.setTextColor(ContextCompat.getColor(context, R.color.main_text))
            }
            // Font padding is off here too, so the 10% overlap below is measured against the glyph
            // box rather than extra padding.
            txtAqiLbl.setIncludeFontPadding(false)
            txtAqiLbl.gravity = Gravity.CENTER
            txtAqiLbl.measure(0, 0)
            // Starts 10% of the frame height above the frame's bottom edge and is centred across
            // the container. Example: a frame bottom at 220 px gives a top of 198 px.
            txtAqiLbl.layout(
                (llayoutSeekbar.measuredWidth / 2f - txtAqiLbl.measuredWidth / 2f).toInt(),
                frameSeekbar.bottom - (frameSeekbar.measuredHeight * 0.1).toInt(),
                (llayoutSeekbar.measuredWidth / 2f - txtAqiLbl.measuredWidth / 2f).toInt() + txtAqiLbl.measuredWidth,
                frameSeekbar.bottom + txtAqiLbl.measuredHeight - (frameSeekbar.measuredHeight * 0.1).toInt()
            )
            //endregion

            //region air quality is label
            val txtAirQualityIsLbl = TextView(context)
            txtAirQualityIsLbl.text =
                context.resources.getString(R.string.air_quality_is)
            txtAirQualityIsLbl.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 3f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                txtAirQualityIsLbl,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_regular)
                )
            )

            if (Constants.isDarkThemeOn(context)) {
                txtAirQualityIsLbl.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.main_text_dark
                    )
                )
            } else {
                txtAirQualityIsLbl.setTextColor(ContextCompat.getColor(context, R.color.main_text))
            }
            txtAirQualityIsLbl.setIncludeFontPadding(false)
            txtAirQualityIsLbl.gravity = Gravity.CENTER or Gravity.BOTTOM

            val spPAirQualityIsLbl =
                View.MeasureSpec.makeMeasureSpec(
                    llayoutSeekbar.measuredWidth,
                    View.MeasureSpec.EXACTLY
                )
            val spLAirQualityIsLbl =
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(context, (screenHeightDp * 0.13).toInt()),
                    View.MeasureSpec.EXACTLY
                )
            txtAirQualityIsLbl.measure(spPAirQualityIsLbl, spLAirQualityIsLbl)

            txtAirQualityIsLbl.layout(
                0,
                0,
                llayoutSeekbar.measuredWidth,
                llayoutSeekbar.measuredHeight
            )
            //endregion

            //region aqi condition label
            var condition = context.getString(R.string.na)
            // Defaults used when there is no AQI entry or no range matches: R.string.na in the
            // theme's plain text colour.
            var conditionColor: Int = if (Constants.isDarkThemeOn(context)) {
                ContextCompat.getColor(context, R.color.main_text_dark)
            } else {
                ContextCompat.getColor(context, R.color.main_text)
            }
            aqiParameter?.let {

                // getRangeForValue looks up the range for the reading in the AQI ranges. Only when
                // it returns one are the condition name, its colour and the img_boy image
                // replaced; img_boy otherwise keeps the layout's own image.
                Constants.getRangeForValue(
                    it.sensorData,
                    aqiRangesAndSections
                )
                    ?.let { range ->
                        condition = range.name
                        // Color.parseColor throws IllegalArgumentException on a malformed colour
                        // string. range.color must be in a form it accepts, such as #RRGGBB or
                        // #AARRGGBB.
                        conditionColor = Color.parseColor(range.color)
                        // img_boy is chosen from the truncated integer reading, while the range
                        // above was chosen from the raw sensorData.
                        remoteViews.setImageViewResource(
                            R.id.img_boy, Constants.getAQIBoyImageBasedOnValue(
                                aqiParameter.sensorData.toInt()
                            )
                        )
                    }
            }

            val txtAqiCondition = TextView(context)
            // Added to the container last, after the label under the frame.
            llayoutSeekbar.addView(txtAqiCondition)
            txtAqiCondition.text = condition
            txtAqiCondition.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                txtAqiCondition,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_extraBold)
                )
            )
            // The range colour, or the theme default when no range matched, is the only colour
            // taken from data rather than resources.
            txtAqiCondition.setTextColor(conditionColor)
            txtAqiCondition.setIncludeFontPadding(false)
            txtAqiCondition.gravity = Gravity.CENTER or Gravity.BOTTOM

            val spPAqiCondition =
                View.MeasureSpec.makeMeasureSpec(
                    llayoutSeekbar.measuredWidth,
                    View.MeasureSpec.EXACTLY
                )
            val spLAqiCondition =
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(context, (screenHeightDp * 0.13).toInt()),
                    View.MeasureSpec.EXACTLY
                )
            // Measured to the full container width and 13% of screen height. It is then laid out
            // over the whole container, and Gravity.CENTER or Gravity.BOTTOM places the text at
            // the bottom centre of that box.
            txtAqiCondition.measure(spPAqiCondition, spLAqiCondition)

            txtAqiCondition.layout(0, 0, llayoutSeekbar.measuredWidth, llayoutSeekbar.measuredHeight)
            //endregion


            val bitmapSeekbar = android.graphics.Bitmap.createBitmap(
                llayoutSeekbar.measuredWidth,
                llayoutSeekbar.measuredHeight,
                android.graphics.Bitmap.Config.ARGB_8888
            )
            // The canvas draws straight into the new bitmap, whose pixels start fully transparent.
            val canvasSeekbar = android.graphics.Canvas(bitmapSeekbar)
            // draw renders the container and every child added to it, each at the position set by
            // its own layout call.
            llayoutSeekbar.draw(canvasSeekbar)
            // The bitmap travels inside the RemoteViews to the widget host, so its byte size grows
            // with the container's measured px size.
            remoteViews.setImageViewBitmap(R.id.img_seekbar, bitmapSeekbar)
            //endregion


            //region last updated
            val llayoutLastUpdated = LinearLayout(context)
            // Strip of full screen width and 5% of screen height, 400 by 44 dp on the example
            // screen.
            llayoutLastUpdated.gravity = Gravity.CENTER
            llayoutLastUpdated.measure(
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenWidthDp).toInt()
                    ), View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenHeightDp * 0.05).toInt()
                    ), View.MeasureSpec.EXACTLY
                )
            )
            llayoutLastUpdated.layout(
                0,
                0,
                llayoutLastUpdated.measuredWidth,
                llayoutLastUpdated.measuredHeight
            )

            val txtLastUpdated = TextView(context)
            // The strip has a single child, so nothing else competes for its space.
            llayoutLastUpdated.addView(txtLastUpdated)
            // The text is a fixed prefix followed by the server's timeago value, exactly as
            // returned.
            txtLastUpdated.text = "Last Updated: " + location.timeago
            // The 9 sp-based size here is larger than the last-updated text of the medium and
            // large layouts.
            txtLastUpdated.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                txtLastUpdated,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_italic)
                )
            )

            if (Constants.isDarkThemeOn(context)) {
                txtLastUpdated.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.main_text_dark_dull
                    )
                )
            } else {
                txtLastUpdated.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.main_text_dull
                    )
                )
            }
            txtLastUpdated.setIncludeFontPadding(false)
            txtLastUpdated.measure(0, 0)
            // Placed 10% of screen width from the strip's left edge. In this layout the text
            // therefore starts near the left, while the medium and large layouts start it at half
            // the width.
            txtLastUpdated.layout(
                dpToPx(context, (screenWidthDp * 0.10).toInt()),
                0,
                dpToPx(context, (screenWidthDp * 0.10).toInt()) + txtLastUpdated.measuredWidth,
                txtLastUpdated.measuredHeight
            )

            // The bitmap is sized by the strip, not by the text, so the area the text does not
            // cover stays transparent.
            val bitmapLastUpdated = android.graphics.Bitmap.createBitmap(
                llayoutLastUpdated.measuredWidth,
                llayoutLastUpdated.measuredHeight,
                android.graphics.Bitmap.Config.ARGB_8888
            )
            val canvasLastUpdated = android.graphics.Canvas(bitmapLastUpdated)
            llayoutLastUpdated.draw(canvasLastUpdated)
            // img_last_updated receives the strip; all three layouts use the same view id for it.
            remoteViews.setImageViewBitmap(R.id.img_last_updated, bitmapLastUpdated)
            //endregion





        } else if (minWidth >= approximateMinWidthDp && minHeight <= approximateMinHeightDpMedium) {
            if (Constants.isDarkThemeOn(context)) {
                remoteViews = RemoteViews(context.packageName, R.layout.aqi_widget_medium_dark)
            } else {
                remoteViews = RemoteViews(context.packageName, R.layout.aqi_widget_medium)
            }

            // As in the small layout, the location name is plain text. The gauge, condition,
            // parameter grid and last-updated strip are bitmaps.
            remoteViews.setTextViewText(R.id.txt_location_name, location.location)

            //region AQI seekbar
            val llayoutSeekbar = LinearLayout(context)
            llayoutSeekbar.orientation = LinearLayout.VERTICAL
            llayoutSeekbar.gravity = Gravity.CENTER
            llayoutSeekbar.clipToPadding = false
            // Shorter container than in the small layout: 40% of width by 10% of screen height,
            // 160 by 88 dp on the example screen. The condition text is drawn in its own bitmap
            // here.
            llayoutSeekbar.measure(
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenWidthDp * 0.40).toInt()
                    ), View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenHeightDp * 0.10).toInt()
                    ), View.MeasureSpec.EXACTLY
                )
            )
            llayoutSeekbar.layout(
                0,
                0,
                llayoutSeekbar.measuredWidth,
                llayoutSeekbar.measuredHeight
            )

            val frameSeekbar = FrameLayout(context)
            llayoutSeekbar.addView(frameSeekbar)

            // The frame keeps 9% of screen height, so the AQI label under it has only the
            // remaining height of the shorter container.
            frameSeekbar.measure(
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenWidthDp * 0.40).toInt()
                    ), View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenHeightDp * 0.09).toInt()
                    ), View.MeasureSpec.EXACTLY
                )
            )
            frameSeekbar.layout(
                0,
                0,
                frameSeekbar.measuredWidth,
                frameSeekbar.measuredHeight
            )

            val seekbar = SemiCircularSeekBar(context)
            frameSeekbar.addView(seekbar)
            // The inner thumb colour follows the theme; the outer thumb colour is set below from
            // the reading.
            if (Constants.isDarkThemeOn(context)) {
                seekbar.setThumbInnerColor(
                    ContextCompat.getColor(
                        context,
                        R.color.widget_thumb_inner_color_dark
                    )
                )
            } else {
                seekbar.setThumbInnerColor(
                    ContextCompat.getColor(
                        context,
                        R.color.widget_thumb_inner_color
                    )
                )
            }

            // Same AQI lookup as the small layout. A null result leaves progress and thumb colour
            // unset and shows R.string.na.
            val aqiParameter =
                location.airquality.find { it.senDevId == context.getString(R.string.sendevid_aqi_in) }
            seekbar.layout(0, 0, frameSeekbar.measuredWidth, frameSeekbar.measuredHeight)
            seekbar.setMaxProgress(500f)

            // The AQI scale is fetched again for this branch from the same cached list.
            var aqiRangesAndSections =
                ParameterRangesHelper.getParameterData(
                    1,
                    mParameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()

            // The thumb colour uses the raw reading, and progress is clamped to 20..480. A reading
            // of 495 is drawn at 480 with the colour of its own range.
            aqiParameter?.let { aqiParameter ->
                val seekbarProgress: Double = aqiParameter.sensorData.toDouble()
                seekbar.setThumbColor(
                    Constants.getColorForValue(
                        seekbarProgress,
                        aqiRangesAndSections
                    )
                )

                when {
                    seekbarProgress < 20f -> {
                        seekbar.setProgress(20f)
                    }

                    seekbarProgress > 480f -> {
                        seekbar.setProgress(480f)
                    }

                    else -> {
                        seekbar.setProgress(seekbarProgress.toFloat())
                    }
                }
            }
            //endregion

            //region AQI text
            frameSeekbar.clipToPadding = false

            val txtAqi = TextView(context)
            frameSeekbar.addView(txtAqi)
            // Same truncated reading as the small layout, so 64.9 shows as 64.
            txtAqi.text = aqiParameter?.sensorData?.toInt()?.toString()
                ?: context.getString(R.string.na)
            txtAqi.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                txtAqi,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_extraBold)
                )
            )

            if (Constants.isDarkThemeOn(context)) {
                txtAqi.setTextColor(ContextCompat.getColor(context, R.color.main_text_dark))
            } else {
                txtAqi.setTextColor(ContextCompat.getColor(context, R.color.main_text))
            }
            txtAqi.setIncludeFontPadding(false)
            txtAqi.gravity = Gravity.CENTER or Gravity.BOTTOM
            txtAqi.measure(0, 0)
            // Centred across the frame width with its top at half the frame height, the same
            // placement as the small layout.
            txtAqi.layout(
                (frameSeekbar.measuredWidth / 2f - txtAqi.measuredWidth / 2f).toInt(),
                (frameSeekbar.measuredHeight * 0.5).toInt(),
                (frameSeekbar.measuredWidth / 2f - txtAqi.measuredWidth / 2f).toInt() + txtAqi.measuredWidth,
                (frameSeekbar.measuredHeight * 0.5).toInt() + txtAqi.measuredHeight
            )
            //endregion

            //region AQI label
            val txtAqiLbl = TextView(context)
            llayoutSeekbar.addView(txtAqiLbl)
            txtAqiLbl.text = context.resources.getString(R.string.aqi)
            txtAqiLbl.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                txtAqiLbl,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_regular)
                )
            )

            if (Constants.isDarkThemeOn(context)) {
                txtAqiLbl.setTextColor(ContextCompat.getColor(context, R.color.main_text_dark))
            } else {
                txtAqiLbl.setTextColor(ContextCompat.getColor(context, R.color.main_text))
            }
            txtAqiLbl.setIncludeFontPadding(false)
            txtAqiLbl.gravity = Gravity.CENTER
            txtAqiLbl.measure(0, 0)
            // The AQI label is centred across the container and starts 10% of the frame height
            // above the frame's bottom edge. frameSeekbar.bottom is valid here because the frame
            // was laid out earlier.
            txtAqiLbl.layout(
                (llayoutSeekbar.measuredWidth / 2f - txtAqiLbl.measuredWidth / 2f).toInt(),
                frameSeekbar.bottom - (frameSeekbar.measuredHeight * 0.1).toInt(),
                (llayoutSeekbar.measuredWidth / 2f - txtAqiLbl.measuredWidth / 2f).toInt() + txtAqiLbl.measuredWidth,
                frameSeekbar.bottom + txtAqiLbl.measuredHeight - (frameSeekbar.measuredHeight * 0.1).toInt()
            )
            //endregion

            val bitmapSeekbar = android.graphics.Bitmap.createBitmap(
                llayoutSeekbar.measuredWidth,
                llayoutSeekbar.measuredHeight,
                android.graphics.Bitmap.Config.ARGB_8888
            )
            // Drawing happens only after every child of llayoutSeekbar is placed. A view added
            // after this point would be missing from the bitmap.
            val canvasSeekbar = android.graphics.Canvas(bitmapSeekbar)
            llayoutSeekbar.draw(canvasSeekbar)
            remoteViews.setImageViewBitmap(R.id.img_seekbar, bitmapSeekbar)
            //endregion

            //region aqi condition label

            val llayoutCondition = LinearLayout(context)
            // The condition block is a vertical stack of the "air quality is" label and the
            // condition name, rendered to img_condition separately from the gauge.
            llayoutCondition.orientation = LinearLayout.VERTICAL
            llayoutCondition.clipToPadding = false

            //region air quality is label
            val txtAirQualityIsLbl = TextView(context)
            // Added before the condition text, so it ends up on top when llayoutCondition lays out
            // its children.
            llayoutCondition.addView(txtAirQualityIsLbl)
            txtAirQualityIsLbl.text =
                context.resources.getString(R.string.air_quality_is)
            txtAirQualityIsLbl.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 3f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                txtAirQualityIsLbl,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_regular)
                )
            )

            if (Constants.isDarkThemeOn(context)) {
                txtAirQualityIsLbl.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.main_text_dark
                    )
                )
            } else {
                txtAirQualityIsLbl.setTextColor(ContextCompat.getColor(context, R.color.main_text))
            }
            txtAirQualityIsLbl.setIncludeFontPadding(false)
            // UNSPECIFIED measure gives the label its natural size. The layout call after it is
            // overridden once the parent lays out its children.
            txtAirQualityIsLbl.measure(0, 0)
            txtAirQualityIsLbl.layout(
                0,
                0,
                txtAirQualityIsLbl.measuredWidth,
                txtAirQualityIsLbl.measuredHeight
            )
            //endregion

            //region aqi condition
            val txtAqiCondition = TextView(context)
            // Added second, so it is placed under the "air quality is" label.
            llayoutCondition.addView(txtAqiCondition)

            var condition = context.getString(R.string.na)
            var conditionColor: Int = if (Constants.isDarkThemeOn(context)) {
                ContextCompat.getColor(context, R.color.main_text_dark)
            } else {
                ContextCompat.getColor(context, R.color.main_text)
            }
            // Same range lookup as in the small layout: condition text, colour and img_boy change
            // only when a range is found.
            aqiParameter?.let {

                Constants.getRangeForValue(
                    it.sensorData,
                    aqiRangesAndSections
                )
                    ?.let { range ->
                        condition = range.name
                        conditionColor = Color.parseColor(range.color)
                        remoteViews.setImageViewResource(
                            R.id.img_boy, Constants.getAQIBoyImageBasedOnValue(
                                aqiParameter.sensorData.toInt()
                            )
                        )
                    }
            }

            txtAqiCondition.text = condition
            txtAqiCondition.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                txtAqiCondition,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_extraBold)
                )
            )
            txtAqiCondition.setTextColor(conditionColor)
            txtAqiCondition.setIncludeFontPadding(false)
            // Natural-size measure. Its width and height feed the wrap-content size of
            // llayoutCondition, which becomes the bitmap size.
            txtAqiCondition.measure(0, 0)
            txtAqiCondition.layout(
                0,
                0,
                txtAqiCondition.measuredWidth,
                txtAqiCondition.measuredHeight
            )
            //endregion

            llayoutCondition.measure(0, 0)
            // The container is measured with UNSPECIFIED specs after both labels were added, then
            // laid out, so LinearLayout runs its own vertical layout here. It places the two
            // labels one under the other in the order they were added. The bitmap is as wide as
            // the wider label and as tall as both together.
            llayoutCondition.layout(
                0,
                0,
                llayoutCondition.measuredWidth,
                llayoutCondition.measuredHeight
            )

            // Sized to the wrapped stack, so img_condition receives just the two labels without
            // extra margin.
            val bitmapCondition = android.graphics.Bitmap.createBitmap(
                llayoutCondition.measuredWidth,
                llayoutCondition.measuredHeight,
                android.graphics.Bitmap.Config.ARGB_8888
            )
            val canvasCondition = android.graphics.Canvas(bitmapCondition)
            llayoutCondition.draw(canvasCondition)
            // img_condition exists in the medium layouts only; the small and large ones draw the
            // condition inside the gauge bitmap.
            remoteViews.setImageViewBitmap(R.id.img_condition, bitmapCondition)
            //endregion

            //region parameters llayoutParams

            val llayoutParams = LinearLayout(context)
            llayoutParams.orientation = LinearLayout.VERTICAL

            // Parameter grid: full screen width by 20% of screen height, 400 by 177 dp on the
            // example screen, holding up to two rows of three cells.
            llayoutParams.measure(
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(context, (screenWidthDp).toInt()), View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(context, (screenHeightDp * .20).toInt()), View.MeasureSpec.EXACTLY
                )
            )
            // Laid out before its rows are added. As with the other containers, the rows'
            // positions come from their own layout calls.
            llayoutParams.layout(
                0,
                0,
                llayoutParams.measuredWidth,
                llayoutParams.measuredHeight
            )
            //region llayoutParamsInner1

            val llayoutParamsInner1 = LinearLayout(context)
            llayoutParamsInner1.orientation = LinearLayout.HORIZONTAL
            llayoutParamsInner1.gravity = Gravity.CENTER

            // First row: the grid's width by 9% of screen height, 80 dp on the example screen.
            llayoutParamsInner1.measure(
                View.MeasureSpec.makeMeasureSpec(
                    llayoutParams.measuredWidth, View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(context, (screenHeightDp * .09).toInt()), View.MeasureSpec.EXACTLY
                )
            )
            llayoutParamsInner1.layout(
                0,
                0,
                llayoutParams.measuredWidth,
                llayoutParamsInner1.measuredHeight
            )

            // Keeps the readings whose senDevId passes Constants.isInTopSixParameters(senDevId,
            // false), in reply order. The AQI reading itself appears here only if that check
            // accepts it.
            val listParameterInTopSixParameter = location.airquality.filter {
                Constants.isInTopSixParameters(it.senDevId, false)
            }


            // limit1 is the list size capped at 3: 0 readings give 0, 2 give 2, 5 give 3. The
            // second row later takes indices from 3 up to a cap of 6.
            val limit1 = if (listParameterInTopSixParameter.size > 0) {
                if (listParameterInTopSixParameter.size < 3)
                    listParameterInTopSixParameter.size
                else 3
            } else
                0
            // Each pass builds one cell and, for the first two positions, a divider after it.
            for (index in 0 until limit1) {
                val parameter = listParameterInTopSixParameter[index]

                //region Parameter
                val llayoutParam = LinearLayout(context)
                llayoutParam.orientation = LinearLayout.VERTICAL
                llayoutParam.gravity = Gravity.CENTER

                // The cell joins the row before it is measured, like every child here.
                llayoutParamsInner1.addView(llayoutParam)

                // Each cell is measured to 33% of screen width, 132 dp on the example screen, and
                // the full row height.
                llayoutParam.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        dpToPx(context, (screenWidthDp * .33).toInt()),
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        llayoutParamsInner1.measuredHeight, View.MeasureSpec.EXACTLY
                    )
                )
                // Left edge is cell width times index plus 7% of row width, plus 0.3% of row width
                // for cells after the first. Right edge is measured cell width times (index + 1).
                // With a 1000 px row and 330 px cells, index 0 spans 70..330, index 1 spans
                // 403..660 and index 2 spans 733..990. Each drawn cell is therefore narrower than
                // its measured width.
                llayoutParam.layout(
                    (dpToPx(
                        context,
                        (screenWidthDp * .33).toInt()
                    ) * index) + (llayoutParamsInner1.measuredWidth * .07).toInt() + if (index != 0) {
                        (llayoutParamsInner1.measuredWidth * .003f).toInt()
                    } else {
                        0
                    },
                    0,
                    llayoutParam.measuredWidth * (index + 1),
                    llayoutParam.measuredHeight
                )


                //region parameter name
                val txtParam = TextView(context)
                llayoutParam.addView(txtParam)

                // The sensor id is derived from senDevId and the reading's unit, then used to
                // fetch the display name and unit from the cached ranges.
                val sensorId = Constants.getSensorIdFromSenDevId(
                    context,
                    parameter.senDevId,
                    parameter.sensorUnit
                )

                // A missing ranges entry gives a default ParameterRangesAndSections, whose name
                // and unit are then shown as they are.
                val parameterRangesAndSections = ParameterRangesHelper
                    .getParameterData(
                        sensorId,
                        mParameterRangesAndSectionsArray
                    ) ?: ParameterRangesAndSections()

                txtParam.text = parameterRangesAndSections.name
                txtParam.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7f, displayMetrics))
                CalligraphyUtils.applyFontToTextView(
                    txtParam,
                    Typeface.createFromAsset(
                        context.assets,
                        context.resources.getString(R.string.font_nunito_sans_semiBold)
                    )
                )

                if (Constants.isDarkThemeOn(context)) {
                    txtParam.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.main_text_dark_dull
                        )
                    )
                } else {
                    txtParam.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.main_text_dull
                        )
                    )
                }
                txtParam.setIncludeFontPadding(false)
                txtParam.measure(0, 0)
                // The name sits at the cell's top-left; the value-and-unit row fills the lower
                // half.
                txtParam.layout(0, 0, txtParam.measuredWidth, txtParam.measuredHeight)
                //endregion

                val llayoutParamValueUnit = LinearLayout(context)

                llayoutParam.addView(llayoutParamValueUnit)

                // The value-and-unit row is as wide as the cell and half as tall.
                llayoutParamValueUnit.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        llayoutParam.measuredWidth, View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        (llayoutParam.measuredHeight * .5f).toInt(), View.MeasureSpec.EXACTLY
                    )
                )
                // Laid out from the cell's mid-height down to its bottom, matching the half-height
                // measure above.
                llayoutParamValueUnit.layout(
                    0, (llayoutParam.measuredHeight * .5f).toInt(),
                    llayoutParam.measuredWidth, llayoutParam.measuredHeight
                )

                //region parameter value
                val txtParamValue = TextView(context)
                llayoutParamValueUnit.addView(txtParamValue)
                // "##.##" keeps up to two decimals and drops trailing zeros: 41.267 shows as
                // 41.27, 7.50 as 7.5 and 3.0 as 3. The integer part is not limited, so 1234.5
                // shows as 1234.5.
                txtParamValue.text = DecimalFormat("##.##").format(parameter.sensorData)

                txtParamValue.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7f, displayMetrics))
                CalligraphyUtils.applyFontToTextView(
                    txtParamValue,
                    Typeface.createFromAsset(
                        context.assets,
                        context.resources.getString(R.string.font_nunito_sans_semiBold)
                    )
                )

                if (Constants.isDarkThemeOn(context)) {
                    txtParamValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.main_text_dark
                        )
                    )
                } else {
                    txtParamValue.setTextColor(ContextCompat.getColor(context, R.color.main_text))
                }
                txtParamValue.setIncludeFontPadding(false)
                txtParamValue.setGravity(Gravity.BOTTOM)
                txtParamValue.measure(0, 0)
                // The value sits at the left edge of its row.
                txtParamValue.layout(
                    0,
                    0,
                    txtParamValue.measuredWidth,
                    txtParamValue.measuredHeight
                )

                val boundsParamValue = Rect()
                // getTextBounds gives the tight box of the value's glyphs with the paint set up
                // above. Its right edge decides where the unit starts.
                txtParamValue.paint.getTextBounds(
                    txtParamValue.text.toString(),
                    0,
                    txtParamValue.text.length,
                    boundsParamValue
                )
                //endregion

                //region parameter unit
                val txtParamUnit = TextView(context)
                llayoutParamValueUnit.addView(txtParamUnit)
                // The unit comes from the ranges entry, not from the reply's sensorUnit.
                txtParamUnit.text = parameterRangesAndSections.unit

                txtParamUnit.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7f, displayMetrics))
                CalligraphyUtils.applyFontToTextView(
                    txtParamUnit,
                    Typeface.createFromAsset(
                        context.assets,
                        context.resources.getString(R.string.font_nunito_sans_semiBold)
                    )
                )

                if (Constants.isDarkThemeOn(context)) {
                    txtParamUnit.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.main_text_dark
                        )
                    )
                } else {
                    txtParamUnit.setTextColor(ContextCompat.getColor(context, R.color.main_text))
                }
                txtParamUnit.setIncludeFontPadding(false)
                txtParamUnit.setGravity(Gravity.CENTER_VERTICAL)
                txtParamUnit.measure(0, 0)
                // The unit starts at the value's right glyph edge plus 4% of the row width.
                // Example: a value ending at 52 px in a 330 px row puts the unit at 52 + 13 = 65
                // px.
                txtParamUnit.layout(
                    (boundsParamValue.right + (llayoutParamValueUnit.measuredWidth * 0.04f).toInt()),
                    0,
                    (boundsParamValue.right + (llayoutParamValueUnit.measuredWidth * 0.04f).toInt()) + txtParamUnit.measuredWidth,
                    txtParamUnit.measuredHeight
                )
                //endregion

                //endregion

                if (index != 2) {
                    // A divider follows the cells at positions 0 and 1 only, so a full row of
                    // three has exactly two dividers.
                    val viewDivider = LinearLayout(context)
                    if (Constants.isDarkThemeOn(context)) {
                        viewDivider.background =
                            ContextCompat.getDrawable(context, R.drawable.widget_grid_divider_dark)
                    } else {
                        viewDivider.background =
                            ContextCompat.getDrawable(context, R.drawable.widget_grid_divider)
                    }

                    // Added to the row, not to the cell, so it is drawn between cells.
                    llayoutParamsInner1.addView(viewDivider)

                    viewDivider.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            (llayoutParamsInner1.measuredWidth * 0.003f).toInt(),
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            llayoutParamsInner1.measuredHeight,
                            View.MeasureSpec.EXACTLY
                        )
                    )
                    // The divider is 0.3% of the row width, starts at the cell's right edge and
                    // spans the row's height. The same 0.3% is added to the next cell's left edge.
                    viewDivider.layout(
                        llayoutParam.right,
                        0,
                        llayoutParam.right + (llayoutParamsInner1.measuredWidth * 0.003f).toInt(),
                        llayoutParamsInner1.measuredHeight
                    )
                }
            }

            if (listParameterInTopSixParameter.size > 0) {
                // The first row is attached only when there is at least one reading; with none,
                // the grid bitmap stays empty.
                llayoutParams.addView(llayoutParamsInner1)
            }

            //region llayoutParamsInner2

            val llayoutParamsInner2 = LinearLayout(context)
            llayoutParamsInner2.orientation = LinearLayout.HORIZONTAL
            llayoutParamsInner2.gravity = Gravity.CENTER

            // Second row: full screen width by 9% of screen height, placed under the first row
            // with a gap of 2% of screen height.
            llayoutParamsInner2.measure(
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(context, (screenWidthDp).toInt()), View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(context, (screenHeightDp * .09).toInt()), View.MeasureSpec.EXACTLY
                )
            )
            // Its top is the first row's height plus the gap, and its bottom adds its own height.
            // On the example screen that is about 80 + 17 = 97 dp down to 177 dp, the grid's full
            // height.
            llayoutParamsInner2.layout(
                0,
                llayoutParamsInner1.measuredHeight + dpToPx(
                    context,
                    (screenHeightDp * 0.02).toInt()
                ),
                llayoutParams.measuredWidth,
                llayoutParamsInner1.measuredHeight + dpToPx(
                    context,
                    (screenHeightDp * 0.02).toInt()
                ) + llayoutParamsInner2.measuredHeight
            )

            // The second row exists only with more than three readings. limit2 caps the loop at 6,
            // so with 5 readings it builds the cells for indices 3 and 4.
            if (listParameterInTopSixParameter.size > 3) {
                val limit2 = if (listParameterInTopSixParameter.size < 6)
                    listParameterInTopSixParameter.size
                else 6

                for (index in 3 until limit2) {
                    val parameter = listParameterInTopSixParameter[index]

                    //region parameter
                    val llayoutParam = LinearLayout(context)
                    llayoutParam.orientation = LinearLayout.VERTICAL
                    llayoutParam.gravity = Gravity.CENTER

                    // Cells of this loop go into the second row only.
                    llayoutParamsInner2.addView(llayoutParam)

                    llayoutParam.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            dpToPx(context, (screenWidthDp * .33).toInt()),
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            llayoutParamsInner2.measuredHeight, View.MeasureSpec.EXACTLY
                        )
                    )
                    // Same cell formula as the first row with index − 3 as the column, so index 3
                    // lands where index 0 does.
                    llayoutParam.layout(
                        dpToPx(
                            context,
                            (screenWidthDp * .33).toInt()
                        ) * (index - 3) + (llayoutParamsInner2.measuredWidth * .07).toInt() +
                                if ((index - 3) != 0) {
                                    (llayoutParamsInner2.measuredWidth * .003f).toInt()
                                } else {
                                    0
                                },
                        0,
                        llayoutParam.measuredWidth * ((index - 3) + 1),
                        llayoutParam.measuredHeight
                    )

                    //region parameter name
                    val txtParam = TextView(context)
                    llayoutParam.addView(txtParam)

                    // The name and unit lookup works as in the first row, by sensor id from the
                    // cached ranges.
                    val sensorId = Constants.getSensorIdFromSenDevId(
                        context,
                        parameter.senDevId,
                        parameter.sensorUnit
                    )

                    val parameterRangesAndSections = ParameterRangesHelper
                        .getParameterData(
                            sensorId,
                            mParameterRangesAndSectionsArray
                        ) ?: ParameterRangesAndSections()

                    txtParam.text = parameterRangesAndSections.name
                    txtParam.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7f, displayMetrics))
                    CalligraphyUtils.applyFontToTextView(
                        txtParam,
                        Typeface.createFromAsset(
                            context.assets,
                            context.resources.getString(R.string.font_nunito_sans_semiBold)
                        )
                    )

                    if (Constants.isDarkThemeOn(context)) {
                        txtParam.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.main_text_dark_dull
                            )
                        )
                    } else {
                        txtParam.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.main_text_dull
                            )
                        )
                    }
                    txtParam.setIncludeFontPadding(false)
                    txtParam.measure(0, 0)
                    txtParam.layout(0, 0, txtParam.measuredWidth, txtParam.measuredHeight)
                    //endregion

                    val llayoutParamValueUnit = LinearLayout(context)

                    llayoutParam.addView(llayoutParamValueUnit)

                    llayoutParamValueUnit.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            llayoutParam.measuredWidth, View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            (llayoutParam.measuredHeight * .5f).toInt(), View.MeasureSpec.EXACTLY
                        )
                    )
                    // As in the first row, the value-and-unit row occupies the cell's lower half.
                    llayoutParamValueUnit.layout(
                        0, (llayoutParam.measuredHeight * .5f).toInt(),
                        llayoutParam.measuredWidth, llayoutParam.measuredHeight
                    )

                    //region parameter value
                    val txtParamValue = TextView(context)
                    llayoutParamValueUnit.addView(txtParamValue)
                    // Same "##.##" formatting as the first row.
                    txtParamValue.text = DecimalFormat("##.##").format(parameter.sensorData)

                    txtParamValue.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7f, displayMetrics))
                    CalligraphyUtils.applyFontToTextView(
                        txtParamValue,
                        Typeface.createFromAsset(
                            context.assets,
                            context.resources.getString(R.string.font_nunito_sans_semiBold)
                        )
                    )

                    if (Constants.isDarkThemeOn(context)) {
                        txtParamValue.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.main_text_dark
                            )
                        )
                    } else {
                        txtParamValue.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.main_text
                            )
                        )
                    }
                    txtParamValue.setIncludeFontPadding(false)
                    txtParamValue.setGravity(Gravity.BOTTOM)
                    txtParamValue.measure(0, 0)
                    txtParamValue.layout(
                        0,
                        0,
                        txtParamValue.measuredWidth,
                        txtParamValue.measuredHeight
                    )

                    // The tight glyph box of the value again decides where the unit starts.
                    val boundsParamValue = Rect()
                    txtParamValue.paint.getTextBounds(
                        txtParamValue.text.toString(),
                        0,
                        txtParamValue.text.length,
                        boundsParamValue
                    )
                    //endregion

                    //region parameter unit
                    val txtParamUnit = TextView(context)
                    llayoutParamValueUnit.addView(txtParamUnit)
                    txtParamUnit.text = parameterRangesAndSections.unit

                    txtParamUnit.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7f, displayMetrics))
                    CalligraphyUtils.applyFontToTextView(
                        txtParamUnit,
                        Typeface.createFromAsset(
                            context.assets,
                            context.resources.getString(R.string.font_nunito_sans_semiBold)
                        )
                    )

                    if (Constants.isDarkThemeOn(context)) {
                        txtParamUnit.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.main_text_dark
                            )
                        )
                    } else {
                        txtParamUnit.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.main_text
                            )
                        )
                    }
                    txtParamUnit.setIncludeFontPadding(false)
                    txtParamUnit.setGravity(Gravity.CENTER_VERTICAL)
                    txtParamUnit.measure(0, 0)
                    // The unit starts 4% of the row width past the value's right glyph edge, as in
                    // the first row.
                    txtParamUnit.layout(
                        (boundsParamValue.right + (llayoutParamValueUnit.measuredWidth * 0.04f).toInt()),
                        0,
                        (boundsParamValue.right + (llayoutParamValueUnit.measuredWidth * 0.04f).toInt()) + txtParamUnit.measuredWidth,
                        txtParamUnit.measuredHeight
                    )
                    //endregion

                    //endregion

                    if ((index - 3) != 2) {
                        // Dividers follow columns 0 and 1 of this row, the same rule as the first
                        // row expressed with index − 3.
                        val viewDivider = LinearLayout(context)
                        if (Constants.isDarkThemeOn(context)) {
                            viewDivider.background = ContextCompat.getDrawable(
                                context,
                                R.drawable.widget_grid_divider_dark
                            )
                        } else {
                            viewDivider.background =
                                ContextCompat.getDrawable(context, R.drawable.widget_grid_divider)
                        }

                        llayoutParamsInner2.addView(viewDivider)

                        viewDivider.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                (llayoutParamsInner2.measuredWidth * 0.003f).toInt(),
                                View.MeasureSpec.EXACTLY
                            ),
                            View.MeasureSpec.makeMeasureSpec(
                                llayoutParamsInner2.measuredHeight, View.MeasureSpec.EXACTLY
                            )
                        )
                        // The divider starts at this cell's right edge and spans the second row's
                        // height.
                        viewDivider.layout(
                            llayoutParam.right,
                            0,
                            llayoutParam.right + (llayoutParamsInner2.measuredWidth * 0.003f).toInt(),
                            llayoutParamsInner2.measuredHeight
                        )
                    }
                }

                // Attached after its cells are built; reached only with more than three readings.
                llayoutParams.addView(llayoutParamsInner2)
            }

            // The grid bitmap has the full grid size whether one or two rows were added; unused
            // area stays transparent.
            val bitmapParams = android.graphics.Bitmap.createBitmap(
                llayoutParams.measuredWidth,
                llayoutParams.measuredHeight,
                android.graphics.Bitmap.Config.ARGB_8888
            )
            val canvasParams = android.graphics.Canvas(bitmapParams)
            llayoutParams.draw(canvasParams)

            // img_params receives the grid; the small layouts have no parameter grid.
            remoteViews.setImageViewBitmap(R.id.img_params, bitmapParams)
            //endregion

            //region last updated
            val llayoutLastUpdated = LinearLayout(context)
            llayoutLastUpdated.gravity = Gravity.CENTER
            // Last-updated strip: full width by 5% of screen height, as in the small layout.
            llayoutLastUpdated.measure(
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenWidthDp).toInt()
                    ), View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenHeightDp * 0.05).toInt()
                    ), View.MeasureSpec.EXACTLY
                )
            )
            llayoutLastUpdated.layout(
                0,
                0,
                llayoutLastUpdated.measuredWidth,
                llayoutLastUpdated.measuredHeight
            )


            val txtLastUpdated = TextView(context)
            llayoutLastUpdated.addView(txtLastUpdated)
            txtLastUpdated.text = "Last Updated: " + location.timeago
            // Smaller text than in the small layout.
            txtLastUpdated.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                txtLastUpdated,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_italic)
                )
            )

            if (Constants.isDarkThemeOn(context)) {
                txtLastUpdated.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.main_text_dark_dull
                    )
                )
            } else {
                txtLastUpdated.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.main_text_dull
                    )
                )
            }
            txtLastUpdated.setIncludeFontPadding(false)
            txtLastUpdated.measure(0, 0)
            // Starts at half the screen width and is centred vertically in the strip: top = strip
            // height / 2 − text height / 2. Example: a 110 px strip and 30 px of text give a top
            // of 40 px.
            txtLastUpdated.layout(
                dpToPx(context, (screenWidthDp * 0.5).toInt()),
                 (dpToPx(context, (screenHeightDp * 0.05).toInt())/2f).toInt() - (txtLastUpdated.measuredHeight/2f).toInt(),
                dpToPx(context, (screenWidthDp * 0.5).toInt()) + txtLastUpdated.measuredWidth,
                (dpToPx(context, (screenHeightDp * 0.05).toInt())/2f).toInt() - (txtLastUpdated.measuredHeight/2f).toInt() + txtLastUpdated.measuredHeight
            )

            val bitmapLastUpdated = android.graphics.Bitmap.createBitmap(
                llayoutLastUpdated.measuredWidth,
                llayoutLastUpdated.measuredHeight,
                android.graphics.Bitmap.Config.ARGB_8888
            )
            val canvasLastUpdated = android.graphics.Canvas(bitmapLastUpdated)
            llayoutLastUpdated.draw(canvasLastUpdated)
            // The strip bitmap replaces whatever img_last_updated showed before.
            remoteViews.setImageViewBitmap(R.id.img_last_updated, bitmapLastUpdated)
            //endregion
            //endregion





        } else {
            // Large layout, used for every size that neither earlier test accepted, including
            // narrow but tall widgets.
            if (Constants.isDarkThemeOn(context)) {
                remoteViews = RemoteViews(context.packageName, R.layout.aqi_widget_dark)
            } else {
                remoteViews = RemoteViews(context.packageName, R.layout.aqi_widget)
            }
            remoteViews.setTextViewText(R.id.txt_location_name, location.location)

            //region AQI seekbar
            val llayoutSeekbar = LinearLayout(context)
            llayoutSeekbar.orientation = LinearLayout.VERTICAL
            llayoutSeekbar.gravity = Gravity.CENTER
            llayoutSeekbar.clipToPadding = false
            // The tallest gauge container: 40% of width by 16% of screen height, 160 by 142 dp on
            // the example screen. It also holds the "air quality is" label and the condition text.
            llayoutSeekbar.measure(
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenWidthDp * 0.40).toInt()
                    ), View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenHeightDp * 0.16).toInt()
                    ), View.MeasureSpec.EXACTLY
                )
            )
            llayoutSeekbar.layout(
                0,
                0,
                llayoutSeekbar.measuredWidth,
                llayoutSeekbar.measuredHeight
            )

            val frameSeekbar = FrameLayout(context)
            llayoutSeekbar.addView(frameSeekbar)

            // The frame keeps the 9% height used in the other layouts, 80 dp on the example
            // screen.
            frameSeekbar.measure(
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenWidthDp * 0.40).toInt()
                    ), View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenHeightDp * 0.09).toInt()
                    ), View.MeasureSpec.EXACTLY
                )
            )
            frameSeekbar.layout(
                0,
                0,
                frameSeekbar.measuredWidth,
                frameSeekbar.measuredHeight
            )

            // The gauge setup matches the other layouts; only the container and text sizes differ.
            val seekbar = SemiCircularSeekBar(context)
            frameSeekbar.addView(seekbar)
            if (Constants.isDarkThemeOn(context)) {
                seekbar.setThumbInnerColor(
                    ContextCompat.getColor(
                        context,
                        R.color.widget_thumb_inner_color_dark
                    )
                )
            } else {
                seekbar.setThumbInnerColor(
                    ContextCompat.getColor(
                        context,
                        R.color.widget_thumb_inner_color
                    )
                )
            }

            // Same AQI lookup by sendevid_aqi_in.
            val aqiParameter =
                location.airquality.find { it.senDevId == context.getString(R.string.sendevid_aqi_in) }
            // The seekbar fills the frame, and its progress is set against a maximum of 500.
            seekbar.layout(0, 0, frameSeekbar.measuredWidth, frameSeekbar.measuredHeight)
            seekbar.setMaxProgress(500f)

            // Get Ranges And Sections
            var aqiRangesAndSections =
                ParameterRangesHelper.getParameterData(
                    1,
                    mParameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()

            // Unlike the other layouts, the reading is converted before the null check, using 0.00
            // when the AQI entry is missing. The value is still applied only inside the let, so a
            // missing entry leaves the gauge unset.
            val seekbarProgress: Double = (aqiParameter?.sensorData ?: 0.00).toDouble()
            aqiParameter?.let {
                seekbar.setThumbColor(
                    Constants.getColorForValue(
                        seekbarProgress,
                        aqiRangesAndSections
                    )
                )

                // Clamp as in the other layouts: 12 is drawn at 20, and 260 stays at 260.
                when {
                    seekbarProgress < 20f -> {
                        seekbar.setProgress(20f)
                    }

                    seekbarProgress > 480f -> {
                        seekbar.setProgress(480f)
                    }

                    else -> {
                        seekbar.setProgress(seekbarProgress.toFloat())
                    }
                }
            }
            //endregion

            //region AQI text
            frameSeekbar.clipToPadding = false

            val txtAqi = TextView(context)
            frameSeekbar.addView(txtAqi)
            txtAqi.text = aqiParameter?.sensorData?.toInt()?.toString()
                ?: context.getString(R.string.na)
            // Larger number text than in the small and medium layouts.
            txtAqi.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                txtAqi,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_extraBold)
                )
            )

            if (Constants.isDarkThemeOn(context)) {
                txtAqi.setTextColor(ContextCompat.getColor(context, R.color.main_text_dark))
            } else {
                txtAqi.setTextColor(ContextCompat.getColor(context, R.color.main_text))
            }
            txtAqi.setIncludeFontPadding(false)
            txtAqi.gravity = Gravity.CENTER or Gravity.BOTTOM
            txtAqi.measure(0, 0)
            // Centred across the frame with its top at half the frame height.
            txtAqi.layout(
                (frameSeekbar.measuredWidth / 2f - txtAqi.measuredWidth / 2f).toInt(),
                (frameSeekbar.measuredHeight * 0.5).toInt(),
                (frameSeekbar.measuredWidth / 2f - txtAqi.measuredWidth / 2f).toInt() + txtAqi.measuredWidth,
                (frameSeekbar.measuredHeight * 0.5).toInt() + txtAqi.measuredHeight
            )
            //endregion

            //region AQI label
            val txtAqiLbl = TextView(context)
            llayoutSeekbar.addView(txtAqiLbl)
            txtAqiLbl.text = context.resources.getString(R.string.aqi)
            txtAqiLbl.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                txtAqiLbl,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_regular)
                )
            )

            if (Constants.isDarkThemeOn(context)) {
                txtAqiLbl.setTextColor(ContextCompat.getColor(context, R.color.main_text_dark))
            } else {
                txtAqiLbl.setTextColor(ContextCompat.getColor(context, R.color.main_text))
            }
            txtAqiLbl.setIncludeFontPadding(false)
            txtAqiLbl.gravity = Gravity.CENTER
            txtAqiLbl.measure(0, 0)
            // Placed under the frame with the same 10% overlap as in the other layouts.
            txtAqiLbl.layout(
                (llayoutSeekbar.measuredWidth / 2f - txtAqiLbl.measuredWidth / 2f).toInt(),
                frameSeekbar.bottom - (frameSeekbar.measuredHeight * 0.1).toInt(),
                (llayoutSeekbar.measuredWidth / 2f - txtAqiLbl.measuredWidth / 2f).toInt() + txtAqiLbl.measuredWidth,
                frameSeekbar.bottom + txtAqiLbl.measuredHeight - (frameSeekbar.measuredHeight * 0.1).toInt()
            )
            //endregion

            //region air quality is label
            val txtAirQualityIsLbl = TextView(context)
            // Here the "air quality is" label is added to the container, so it is part of the
            // gauge bitmap.
            llayoutSeekbar.addView(txtAirQualityIsLbl)
            txtAirQualityIsLbl.text =
                context.resources.getString(R.string.air_quality_is)
            txtAirQualityIsLbl.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 3f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                txtAirQualityIsLbl,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_regular)
                )
            )

            if (Constants.isDarkThemeOn(context)) {
                txtAirQualityIsLbl.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.main_text_dark
                    )
                )
            } else {
                txtAirQualityIsLbl.setTextColor(ContextCompat.getColor(context, R.color.main_text))
            }
            txtAirQualityIsLbl.setIncludeFontPadding(false)
            txtAirQualityIsLbl.gravity = Gravity.CENTER or Gravity.BOTTOM

            val spPAirQualityIsLbl =
                View.MeasureSpec.makeMeasureSpec(
                    llayoutSeekbar.measuredWidth,
                    View.MeasureSpec.EXACTLY
                )
            val spLAirQualityIsLbl =
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(context, (screenHeightDp * 0.13).toInt()),
                    View.MeasureSpec.EXACTLY
                )
            // Measured at full container width and 13% of screen height, then laid out over the
            // whole container. The text gravity decides where inside that box it draws.
            txtAirQualityIsLbl.measure(spPAirQualityIsLbl, spLAirQualityIsLbl)

            txtAirQualityIsLbl.layout(
                0,
                0,
                llayoutSeekbar.measuredWidth,
                llayoutSeekbar.measuredHeight
            )
            //endregion

            //region aqi condition
            var condition = context.getString(R.string.na)
            var conditionColor: Int = if (Constants.isDarkThemeOn(context)) {
                ContextCompat.getColor(context, R.color.main_text_dark)
            } else {
                ContextCompat.getColor(context, R.color.main_text)
            }
            aqiParameter?.let {

                // Range lookup as in the other layouts; only a found range changes the condition,
                // its colour and img_boy.
                Constants.getRangeForValue(
                    it.sensorData,
                    aqiRangesAndSections
                )
                    ?.let { range ->
                        condition = range.name
                        conditionColor = Color.parseColor(range.color)
                        remoteViews.setImageViewResource(
                            R.id.img_boy, Constants.getAQIBoyImageBasedOnValue(
                                aqiParameter.sensorData.toInt()
                            )
                        )
                    }
            }

            val txtAqiCondition = TextView(context)
            // Added after the "air quality is" label, so it is drawn over it where their boxes
            // overlap.
            llayoutSeekbar.addView(txtAqiCondition)
            txtAqiCondition.text = condition
            txtAqiCondition.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                txtAqiCondition,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_extraBold)
                )
            )
            txtAqiCondition.setTextColor(conditionColor)
            txtAqiCondition.setIncludeFontPadding(false)
            txtAqiCondition.gravity = Gravity.CENTER or Gravity.BOTTOM

            val spPAqiCondition =
                View.MeasureSpec.makeMeasureSpec(
                    llayoutSeekbar.measuredWidth,
                    View.MeasureSpec.EXACTLY
                )
            val spLAqiCondition =
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(context, (screenHeightDp * 0.16).toInt()),
                    View.MeasureSpec.EXACTLY
                )
            // Measured at full width and 16% of screen height, then laid out over the whole
            // container with bottom-centre gravity, like the label before it.
            txtAqiCondition.measure(spPAqiCondition, spLAqiCondition)

            txtAqiCondition.layout(0, 0, llayoutSeekbar.measuredWidth, llayoutSeekbar.measuredHeight)
            //endregion

            val bitmapSeekbar = android.graphics.Bitmap.createBitmap(
                llayoutSeekbar.measuredWidth,
                llayoutSeekbar.measuredHeight,
                android.graphics.Bitmap.Config.ARGB_8888
            )
            val canvasSeekbar = android.graphics.Canvas(bitmapSeekbar)
            llayoutSeekbar.draw(canvasSeekbar)
            // The gauge bitmap here holds the gauge, the number, the AQI label, the "air quality
            // is" label and the condition.
            remoteViews.setImageViewBitmap(R.id.img_seekbar, bitmapSeekbar)
            //endregion

            //region parameters llayoutParams

            val llayoutParams = LinearLayout(context)
            llayoutParams.orientation = LinearLayout.VERTICAL

            // Grid of 12% of screen height, 106 dp on the example screen. It has two 5% rows and a
            // 2% gap, so 44 + 17 + 44 = 105 dp fits inside.
            llayoutParams.measure(
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(context, (screenWidthDp).toInt()), View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(context, (screenHeightDp * .12).toInt()), View.MeasureSpec.EXACTLY
                )
            )
            llayoutParams.layout(
                0,
                0,
                llayoutParams.measuredWidth,
                llayoutParams.measuredHeight
            )
            //region llayoutParamsInner1

            val llayoutParamsInner1 = LinearLayout(context)
            llayoutParamsInner1.orientation = LinearLayout.HORIZONTAL
            llayoutParamsInner1.gravity = Gravity.CENTER

            // First row: full screen width by 5% of screen height, 44 dp on the example screen.
            llayoutParamsInner1.measure(
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(context, (screenWidthDp).toInt()), View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(context, (screenHeightDp * .05).toInt()), View.MeasureSpec.EXACTLY
                )
            )
            llayoutParamsInner1.layout(
                0,
                0,
                llayoutParams.measuredWidth,
                llayoutParamsInner1.measuredHeight
            )

            // Same filter and caps as the medium layout; only the sizes differ.
            val listParameterInTopSixParameter = location.airquality.filter {
                Constants.isInTopSixParameters(it.senDevId, false)
            }

            // limit1 is the list size capped at 3, exactly as in the medium layout.
            val limit1 = if (listParameterInTopSixParameter.size > 0) {
                if (listParameterInTopSixParameter.size < 3)
                    listParameterInTopSixParameter.size
                else 3
            } else
                0

            for (index in 0 until limit1) {
                val parameter = listParameterInTopSixParameter[index]

                //region Parameter
                val llayoutParam = LinearLayout(context)
                llayoutParam.orientation = LinearLayout.VERTICAL
                llayoutParam.gravity = Gravity.CENTER

                llayoutParamsInner1.addView(llayoutParam)

                // Cells are 33% of screen width wide, as in the medium grid, but only 5% of screen
                // height tall.
                llayoutParam.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        dpToPx(context, (screenWidthDp * .33).toInt()),
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        llayoutParamsInner1.measuredHeight, View.MeasureSpec.EXACTLY
                    )
                )
                // Same positions as the medium grid: the left edge includes the 7% indent, and the
                // right edge is the measured width times the column number plus one.
                llayoutParam.layout(
                    (dpToPx(
                        context,
                        (screenWidthDp * .33).toInt()
                    ) * index) + (llayoutParamsInner1.measuredWidth * .07).toInt() + if (index != 0) {
                        (llayoutParamsInner1.measuredWidth * .003f).toInt()
                    } else {
                        0
                    },
                    0,
                    llayoutParam.measuredWidth * (index + 1),
                    llayoutParam.measuredHeight
                )


                //region parameter name
                val txtParam = TextView(context)
                llayoutParam.addView(txtParam)

                // Sensor id and ranges entry supply the name and unit shown in this cell.
                val sensorId = Constants.getSensorIdFromSenDevId(
                    context,
                    parameter.senDevId,
                    parameter.sensorUnit
                )

                val parameterRangesAndSections = ParameterRangesHelper
                    .getParameterData(
                        sensorId,
                        mParameterRangesAndSectionsArray
                    ) ?: ParameterRangesAndSections()

                txtParam.text = parameterRangesAndSections.name
                // Text in this grid is 5 sp-based, smaller than the medium grid's 7.
                txtParam.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
                CalligraphyUtils.applyFontToTextView(
                    txtParam,
                    Typeface.createFromAsset(
                        context.assets,
                        context.resources.getString(R.string.font_nunito_sans_semiBold)
                    )
                )

                if (Constants.isDarkThemeOn(context)) {
                    txtParam.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.main_text_dark_dull
                        )
                    )
                } else {
                    txtParam.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.main_text_dull
                        )
                    )
                }
                txtParam.setIncludeFontPadding(false)
                txtParam.measure(0, 0)
                txtParam.layout(0, 0, txtParam.measuredWidth, txtParam.measuredHeight)
                //endregion

                val llayoutParamValueUnit = LinearLayout(context)

                llayoutParam.addView(llayoutParamValueUnit)

                llayoutParamValueUnit.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        llayoutParam.measuredWidth, View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        (llayoutParam.measuredHeight * .5f).toInt(), View.MeasureSpec.EXACTLY
                    )
                )
                // Lower half of the cell, as in the medium grid.
                llayoutParamValueUnit.layout(
                    0, (llayoutParam.measuredHeight * .5f).toInt(),
                    llayoutParam.measuredWidth, llayoutParam.measuredHeight
                )

                //region parameter value
                val txtParamValue = TextView(context)
                llayoutParamValueUnit.addView(txtParamValue)
                // Values use the same two-decimal pattern as the medium grid.
                txtParamValue.text = DecimalFormat("##.##").format(parameter.sensorData)

                txtParamValue.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
                CalligraphyUtils.applyFontToTextView(
                    txtParamValue,
                    Typeface.createFromAsset(
                        context.assets,
                        context.resources.getString(R.string.font_nunito_sans_semiBold)
                    )
                )

                if (Constants.isDarkThemeOn(context)) {
                    txtParamValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.main_text_dark
                        )
                    )
                } else {
                    txtParamValue.setTextColor(ContextCompat.getColor(context, R.color.main_text))
                }
                txtParamValue.setIncludeFontPadding(false)
                txtParamValue.setGravity(Gravity.BOTTOM)
                txtParamValue.measure(0, 0)
                txtParamValue.layout(
                    0,
                    0,
                    txtParamValue.measuredWidth,
                    txtParamValue.measuredHeight
                )

                // The value's tight glyph box sets the unit's start.
                val boundsParamValue = Rect()
                txtParamValue.paint.getTextBounds(
                    txtParamValue.text.toString(),
                    0,
                    txtParamValue.text.length,
                    boundsParamValue
                )
                //endregion

                //region parameter unit
                val txtParamUnit = TextView(context)
                llayoutParamValueUnit.addView(txtParamUnit)
                txtParamUnit.text = parameterRangesAndSections.unit

                txtParamUnit.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
                CalligraphyUtils.applyFontToTextView(
                    txtParamUnit,
                    Typeface.createFromAsset(
                        context.assets,
                        context.resources.getString(R.string.font_nunito_sans_semiBold)
                    )
                )

                if (Constants.isDarkThemeOn(context)) {
                    txtParamUnit.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.main_text_dark
                        )
                    )
                } else {
                    txtParamUnit.setTextColor(ContextCompat.getColor(context, R.color.main_text))
                }
                txtParamUnit.setIncludeFontPadding(false)
                txtParamUnit.setGravity(Gravity.CENTER_VERTICAL)
                txtParamUnit.measure(0, 0)
                // The unit is placed 4% of the row width after the value's glyph edge.
                txtParamUnit.layout(
                    (boundsParamValue.right + (llayoutParamValueUnit.measuredWidth * 0.04f).toInt()),
                    0,
                    (boundsParamValue.right + (llayoutParamValueUnit.measuredWidth * 0.04f).toInt()) + txtParamUnit.measuredWidth,
                    txtParamUnit.measuredHeight
                )
                //endregion

                //endregion

                if (index != 2) {
                    val viewDivider = LinearLayout(context)
                    if (Constants.isDarkThemeOn(context)) {
                        viewDivider.background =
                            ContextCompat.getDrawable(context, R.drawable.widget_grid_divider_dark)
                    } else {
                        viewDivider.background =
                            ContextCompat.getDrawable(context, R.drawable.widget_grid_divider)
                    }

                    llayoutParamsInner1.addView(viewDivider)

                    viewDivider.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            (llayoutParamsInner1.measuredWidth * 0.003f).toInt(),
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            llayoutParamsInner1.measuredHeight,
                            View.MeasureSpec.EXACTLY
                        )
                    )
                    // Divider at the cell's right edge, 0.3% of the row width wide, spanning the
                    // row.
                    viewDivider.layout(
                        llayoutParam.right,
                        0,
                        llayoutParam.right + (llayoutParamsInner1.measuredWidth * 0.003f).toInt(),
                        llayoutParamsInner1.measuredHeight
                    )
                }
            }

            if (listParameterInTopSixParameter.size > 0) {
                // Without any reading, the first row is left out and the grid bitmap is blank.
                llayoutParams.addView(llayoutParamsInner1)
            }

            //region llayoutParamsInner2

            val llayoutParamsInner2 = LinearLayout(context)
            llayoutParamsInner2.orientation = LinearLayout.HORIZONTAL
            llayoutParamsInner2.gravity = Gravity.CENTER

            // Second row: full screen width by 5% of screen height.
            llayoutParamsInner2.measure(
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(context, (screenWidthDp).toInt()), View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(context, (screenHeightDp * .05).toInt()), View.MeasureSpec.EXACTLY
                )
            )
            // The second row's bottom is set to the grid's bottom rather than to its top plus its
            // own height, so it extends to the end of the grid.
            llayoutParamsInner2.layout(
                0,
                llayoutParamsInner1.measuredHeight + dpToPx(
                    context,
                    (screenHeightDp * 0.02).toInt()
                ),
                llayoutParams.measuredWidth,
                llayoutParams.measuredHeight
            )

            // The second row appears only with more than three readings, up to index 5.
            if (listParameterInTopSixParameter.size > 3) {
                val limit2 = if (listParameterInTopSixParameter.size < 6)
                    listParameterInTopSixParameter.size
                else 6

                for (index in 3 until limit2) {
                    val parameter = listParameterInTopSixParameter[index]

                    //region parameter
                    val llayoutParam = LinearLayout(context)
                    llayoutParam.orientation = LinearLayout.VERTICAL
                    llayoutParam.gravity = Gravity.CENTER

                    llayoutParamsInner2.addView(llayoutParam)

                    llayoutParam.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            dpToPx(context, (screenWidthDp * .33).toInt()),
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            llayoutParamsInner2.measuredHeight, View.MeasureSpec.EXACTLY
                        )
                    )
                    // Column index − 3 puts index 3 in the first column, as in the medium grid.
                    llayoutParam.layout(
                        dpToPx(
                            context,
                            (screenWidthDp * .33).toInt()
                        ) * (index - 3) + (llayoutParamsInner2.measuredWidth * .07).toInt() + if ((index - 3) != 0) {
                            (llayoutParamsInner2.measuredWidth * .003f).toInt()
                        } else {
                            0
                        },
                        0,
                        llayoutParam.measuredWidth * ((index - 3) + 1),
                        llayoutParam.measuredHeight
                    )

                    //region parameter name
                    val txtParam = TextView(context)
                    llayoutParam.addView(txtParam)

                    val sensorId = Constants.getSensorIdFromSenDevId(
                        context,
                        parameter.senDevId,
                        parameter.sensorUnit
                    )

                    val parameterRangesAndSections = ParameterRangesHelper
                        .getParameterData(
                            sensorId,
                            mParameterRangesAndSectionsArray
                        ) ?: ParameterRangesAndSections()

                    txtParam.text = parameterRangesAndSections.name
                    txtParam.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
                    CalligraphyUtils.applyFontToTextView(
                        txtParam,
                        Typeface.createFromAsset(
                            context.assets,
                            context.resources.getString(R.string.font_nunito_sans_semiBold)
                        )
                    )

                    if (Constants.isDarkThemeOn(context)) {
                        txtParam.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.main_text_dark_dull
                            )
                        )
                    } else {
                        txtParam.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.main_text_dull
                            )
                        )
                    }
                    txtParam.setIncludeFontPadding(false)
                    txtParam.measure(0, 0)
                    txtParam.layout(0, 0, txtParam.measuredWidth, txtParam.measuredHeight)
                    //endregion

                    val llayoutParamValueUnit = LinearLayout(context)

                    llayoutParam.addView(llayoutParamValueUnit)

                    llayoutParamValueUnit.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            llayoutParam.measuredWidth, View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            (llayoutParam.measuredHeight * .5f).toInt(), View.MeasureSpec.EXACTLY
                        )
                    )
                    // The value-and-unit row again takes the cell's lower half.
                    llayoutParamValueUnit.layout(
                        0, (llayoutParam.measuredHeight * .5f).toInt(),
                        llayoutParam.measuredWidth, llayoutParam.measuredHeight
                    )

                    //region parameter value
                    val txtParamValue = TextView(context)
                    llayoutParamValueUnit.addView(txtParamValue)
                    txtParamValue.text = DecimalFormat("##.##").format(parameter.sensorData)

                    txtParamValue.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
                    CalligraphyUtils.applyFontToTextView(
                        txtParamValue,
                        Typeface.createFromAsset(
                            context.assets,
                            context.resources.getString(R.string.font_nunito_sans_semiBold)
                        )
                    )

                    if (Constants.isDarkThemeOn(context)) {
                        txtParamValue.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.main_text_dark
                            )
                        )
                    } else {
                        txtParamValue.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.main_text
                            )
                        )
                    }
                    txtParamValue.setIncludeFontPadding(false)
                    txtParamValue.setGravity(Gravity.BOTTOM)
                    txtParamValue.measure(0, 0)
                    txtParamValue.layout(
                        0,
                        0,
                        txtParamValue.measuredWidth,
                        txtParamValue.measuredHeight
                    )

                    val boundsParamValue = Rect()
                    txtParamValue.paint.getTextBounds(
                        txtParamValue.text.toString(),
                        0,
                        txtParamValue.text.length,
                        boundsParamValue
                    )
                    //endregion

                    //region parameter unit
                    val txtParamUnit = TextView(context)
                    llayoutParamValueUnit.addView(txtParamUnit)
                    txtParamUnit.text = parameterRangesAndSections.unit

                    txtParamUnit.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
                    CalligraphyUtils.applyFontToTextView(
                        txtParamUnit,
                        Typeface.createFromAsset(
                            context.assets,
                            context.resources.getString(R.string.font_nunito_sans_semiBold)
                        )
                    )

                    if (Constants.isDarkThemeOn(context)) {
                        txtParamUnit.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.main_text_dark
                            )
                        )
                    } else {
                        txtParamUnit.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.main_text
                            )
                        )
                    }
                    txtParamUnit.setIncludeFontPadding(false)
                    txtParamUnit.setGravity(Gravity.CENTER_VERTICAL)
                    txtParamUnit.measure(0, 0)
                    txtParamUnit.layout(
                        (boundsParamValue.right + (llayoutParamValueUnit.measuredWidth * 0.04f).toInt()),
                        0,
                        (boundsParamValue.right + (llayoutParamValueUnit.measuredWidth * 0.04f).toInt()) + txtParamUnit.measuredWidth,
                        txtParamUnit.measuredHeight
                    )
                    //endregion

                    //endregion

                    if ((index - 3) != 2) {
                        // Dividers follow only columns 0 and 1 of this row.
                        val viewDivider = LinearLayout(context)
                        if (Constants.isDarkThemeOn(context)) {
                            viewDivider.background = ContextCompat.getDrawable(
                                context,
                                R.drawable.widget_grid_divider_dark
                            )
                        } else {
                            viewDivider.background =
                                ContextCompat.getDrawable(context, R.drawable.widget_grid_divider)
                        }

                        llayoutParamsInner2.addView(viewDivider)

                        viewDivider.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                (llayoutParamsInner2.measuredWidth * 0.003f).toInt(),
                                View.MeasureSpec.EXACTLY
                            ),
                            View.MeasureSpec.makeMeasureSpec(
                                llayoutParamsInner2.measuredHeight, View.MeasureSpec.EXACTLY
                            )
                        )
                        viewDivider.layout(
                            llayoutParam.right,
                            0,
                            llayoutParam.right + (llayoutParamsInner2.measuredWidth * 0.003f).toInt(),
                            llayoutParamsInner2.measuredHeight
                        )
                    }
                }

                // The row is attached after all its cells are built.
                llayoutParams.addView(llayoutParamsInner2)
            }

            // The grid bitmap keeps the grid's full size even when only one row is present.
            val bitmapParams = android.graphics.Bitmap.createBitmap(
                llayoutParams.measuredWidth,
                llayoutParams.measuredHeight,
                android.graphics.Bitmap.Config.ARGB_8888
            )
            val canvasParams = android.graphics.Canvas(bitmapParams)
            llayoutParams.draw(canvasParams)

            remoteViews.setImageViewBitmap(R.id.img_params, bitmapParams)
            //endregion

            //region parameters llayoutWeather
            val llayoutWeather = LinearLayout(context)
            // Weather strip of full width by 8% of screen height, 71 dp on the example screen. It
            // holds an icon, a divider and the temperature and humidity block.
            llayoutWeather.orientation = LinearLayout.HORIZONTAL
            llayoutWeather.gravity = Gravity.CENTER_VERTICAL

            llayoutWeather.measure(
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(context, (screenWidthDp).toInt()), View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(context, (screenHeightDp * .08).toInt()), View.MeasureSpec.EXACTLY
                )
            )

            // Laid out before its children, like the other containers, so each child's own layout
            // call decides its position.
            llayoutWeather.layout(
                0,
                0,
                llayoutWeather.measuredWidth,
                llayoutWeather.measuredHeight
            )

            //region weather icon
            val imgWeather = ImageView(context)
            llayoutWeather.addView(imgWeather)

            // The icon resource is chosen by Constants from the weather condition code and text of
            // the location.
            val weatherIcons =
                Constants.getWeatherIconResourceForCodeAndCondition(
                    context,
                    location.weather.condition.code,
                    location.weather.condition.text
                )
            imgWeather.setImageResource(weatherIcons.weatherIcon)

            // The icon box is 17% of the strip width and the full strip height, at the strip's
            // left edge.
            imgWeather.measure(
                View.MeasureSpec.makeMeasureSpec(
                    (llayoutWeather.measuredWidth * 0.17).toInt(),
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    llayoutWeather.measuredHeight,
                    View.MeasureSpec.EXACTLY
                )
            )
            imgWeather.layout(0, 0, imgWeather.measuredWidth, imgWeather.measuredHeight)
            //endregion

            //region divider
            val viewDividerWeather = LinearLayout(context)
            // Added to the strip, so it is drawn between the icon and the temperature block.
            llayoutWeather.addView(viewDividerWeather)
            if (Constants.isDarkThemeOn(context)) {
                viewDividerWeather.background =
                    ContextCompat.getDrawable(context, R.drawable.widget_grid_divider_dark)
            } else {
                viewDividerWeather.background =
                    ContextCompat.getDrawable(context, R.drawable.widget_grid_divider)
            }

            // The divider is 0.3% of the strip width wide.
            viewDividerWeather.measure(
                View.MeasureSpec.makeMeasureSpec(
                    (llayoutWeather.measuredWidth * 0.003).toInt(),
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    llayoutWeather.measuredHeight,
                    View.MeasureSpec.EXACTLY
                )
            )
            // Placed at 25% of the strip width, leaving a gap after the 17% icon.
            viewDividerWeather.layout(
                (llayoutWeather.measuredWidth * 0.25).toInt(),
                0,
                (llayoutWeather.measuredWidth * 0.25).toInt() + viewDividerWeather.measuredWidth,
                viewDividerWeather.measuredHeight
            )
            //endregion

            //region temp, hum
            val llayoutTempHum = LinearLayout(context)
            llayoutWeather.addView(llayoutTempHum)

            // The temperature and humidity block is measured at 75% of the strip width.
            llayoutTempHum.measure(
                View.MeasureSpec.makeMeasureSpec(
                    (llayoutWeather.measuredWidth * .75).toInt(), View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    llayoutWeather.measuredHeight,
                    View.MeasureSpec.EXACTLY
                )
            )
            // Laid out from 35% of the strip width to its right edge, so its drawn width is 65%.
            // Positions inside it still use the 75% measured width.
            llayoutTempHum.layout(
                (llayoutWeather.measuredWidth * .35).toInt(),
                0,
                llayoutWeather.measuredWidth,
                llayoutWeather.measuredHeight
            )

            //region temp
            val imgTmp = ImageView(context)
            llayoutTempHum.addView(imgTmp)
            // FIT_XY stretches the thermometer drawable to whatever box the measure below gives
            // it.
            imgTmp.scaleType = ImageView.ScaleType.FIT_XY
            imgTmp.setImageResource(R.drawable.ic_temperature_widget)
            // The tint follows the theme's plain text colour, so the drawable's own colours are
            // replaced.
            imgTmp.imageTintList = ColorStateList.valueOf(
                if (Constants.isDarkThemeOn(context)) {
                    ContextCompat.getColor(context, R.color.main_text_dark)
                } else {
                    ContextCompat.getColor(context, R.color.main_text)
                }
            )

            val spWImgTmp = 0
            // Width spec 0 is UNSPECIFIED, so the width comes from the drawable's own size, while
            // the height is exactly half the strip's height.
            imgTmp.measure(
                spWImgTmp,
                View.MeasureSpec.makeMeasureSpec(
                    (llayoutWeather.measuredHeight * .5).toInt(),
                    View.MeasureSpec.EXACTLY
                )
            )
            // The icon is centred vertically: its top is at 25% of the strip height, and it is 50%
            // tall.
            imgTmp.layout(
                0,
                (llayoutWeather.measuredHeight * .25).toInt(),
                imgTmp.measuredWidth,
                (llayoutWeather.measuredHeight * .25).toInt() + imgTmp.measuredHeight
            )

            //region label temp
            val txtTempLbl = TextView(context)
            llayoutTempHum.addView(txtTempLbl)
            txtTempLbl.text = context.resources.getString(R.string.temp)
            txtTempLbl.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                txtTempLbl,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_semiBold)
                )
            )

            if (Constants.isDarkThemeOn(context)) {
                txtTempLbl.setTextColor(ContextCompat.getColor(context, R.color.main_text_dark_dull))
            } else {
                txtTempLbl.setTextColor(ContextCompat.getColor(context, R.color.main_text_dull))
            }
            txtTempLbl.setIncludeFontPadding(false)
            // The label's glyph bounds are taken with the paint set up above and used to centre
            // the label on its glyph height.
            val boundsTempLbl = Rect()
            txtTempLbl.paint.getTextBounds(
                txtTempLbl.text.toString(),
                0,
                txtTempLbl.text.length,
                boundsTempLbl
            )

            txtTempLbl.measure(0, 0)
            // Top = (block height − glyph height) / 2 − glyph height / 4, which lifts the label a
            // quarter glyph above true centre. Example: a 178 px block and 12 px glyphs give 83 −
            // 3 = 80 px.
            txtTempLbl.layout(
                imgTmp.right,
                ((llayoutTempHum.measuredHeight - boundsTempLbl.height()) / 2f).toInt() - (boundsTempLbl.height() / 4f).toInt(),

                imgTmp.right + txtTempLbl.measuredWidth,
                ((llayoutTempHum.measuredHeight - boundsTempLbl.height()) / 2f).toInt() - (boundsTempLbl.height() / 4f).toInt() + txtTempLbl.measuredHeight
            )
            //endregion

            //region temp value
            val txtTempValue = TextView(context)
            llayoutTempHum.addView(txtTempValue)
            // One decimal followed by the degree Celsius sign, so 23.46 shows as 23.5℃ and 30.0 as
            // 30℃.
            txtTempValue.text =
                DecimalFormat("##.#").format(location.weather.temp_c).toString() + "\u2103"
            txtTempValue.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                txtTempValue,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_semiBold)
                )
            )

            if (Constants.isDarkThemeOn(context)) {
                txtTempValue.setTextColor(ContextCompat.getColor(context, R.color.main_text_dark))
            } else {
                txtTempValue.setTextColor(ContextCompat.getColor(context, R.color.main_text))
            }
            txtTempValue.setIncludeFontPadding(false)
            val boundsTempValue = Rect()
            // The value's glyph bounds drive its vertical offset below.
            txtTempValue.paint.getTextBounds(
                txtTempValue.text.toString(),
                0,
                txtTempValue.text.length,
                boundsTempValue
            )

            txtTempValue.measure(0, 0)
            // Placed 1% of the block width after the label and raised half a glyph height from
            // centre: (block − glyph) / 2 − glyph / 2. Example: a 178 px block and 20 px glyphs
            // give 79 − 10 = 69 px.
            txtTempValue.layout(
                txtTempLbl.right + (llayoutTempHum.measuredWidth * .01).toInt(),
                ((llayoutTempHum.measuredHeight - boundsTempValue.height()) / 2f).toInt() - (boundsTempValue.height() / 2f).toInt(),

                txtTempLbl.right + (llayoutTempHum.measuredWidth * .01).toInt() + txtTempValue.measuredWidth,
                ((llayoutTempHum.measuredHeight - boundsTempValue.height()) / 2f).toInt() - (boundsTempValue.height() / 2f).toInt() + txtTempValue.measuredHeight
            )
            //endregion

            //endregion
            //endregion

            //region humidity
            val imgHum = ImageView(context)
            llayoutTempHum.addView(imgHum)
            // FIT_CENTER keeps the humidity drawable's proportions inside its box, unlike the
            // FIT_XY temperature icon.
            imgHum.scaleType = ImageView.ScaleType.FIT_CENTER
            imgHum.setImageResource(R.drawable.ic_humidity)
            imgHum.imageTintList = ColorStateList.valueOf(
                if (Constants.isDarkThemeOn(context)) {
                    ContextCompat.getColor(context, R.color.main_text_dark)
                } else {
                    ContextCompat.getColor(context, R.color.main_text)
                }
            )

            // As with the thermometer, the width comes from the drawable and the height is half
            // the strip.
            imgHum.measure(
                0,
                View.MeasureSpec.makeMeasureSpec(
                    (llayoutWeather.measuredHeight * .5).toInt(),
                    View.MeasureSpec.EXACTLY
                )
            )
            // The humidity icon starts at half of the block's measured width and uses the same
            // vertical band as the temperature icon.
            imgHum.layout(
                (llayoutTempHum.measuredWidth * .5).toInt(),
                (llayoutWeather.measuredHeight * .25).toInt(),
                (llayoutTempHum.measuredWidth * .5).toInt() + imgHum.measuredWidth,
                (llayoutWeather.measuredHeight * .25).toInt() + imgHum.measuredHeight
            )

            //region label humidity
            val txtHumLbl = TextView(context)
            llayoutTempHum.addView(txtHumLbl)
            txtHumLbl.text = context.resources.getString(R.string.hum)
            txtHumLbl.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                txtHumLbl,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_semiBold)
                )
            )

            if (Constants.isDarkThemeOn(context)) {
                txtHumLbl.setTextColor(ContextCompat.getColor(context, R.color.main_text_dark_dull))
            } else {
                txtHumLbl.setTextColor(ContextCompat.getColor(context, R.color.main_text_dull))
            }
            txtHumLbl.setIncludeFontPadding(false)
            val boundsHumLbl = Rect()
            txtHumLbl.paint.getTextBounds(
                txtHumLbl.text.toString(),
                0,
                txtHumLbl.text.length,
                boundsHumLbl
            )

            txtHumLbl.measure(0, 0)
            // Same quarter-glyph lift as the temperature label, placed right after the humidity
            // icon.
            txtHumLbl.layout(
                imgHum.right,
                ((llayoutTempHum.measuredHeight - boundsHumLbl.height()) / 2f).toInt() - (boundsHumLbl.height() / 4f).toInt(),

                imgHum.right + txtHumLbl.measuredWidth,
                ((llayoutTempHum.measuredHeight - boundsHumLbl.height()) / 2f).toInt() - (boundsHumLbl.height() / 4f).toInt() + txtHumLbl.measuredHeight
            )
            //endregion

            //region humidity value
            val txtHumValue = TextView(context)
            llayoutTempHum.addView(txtHumValue)
            // Humidity is shown with toString() and a percent sign, without number formatting.
            txtHumValue.text = location.weather.humidity.toString() + "%"
            txtHumValue.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                txtHumValue,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_semiBold)
                )
            )

            if (Constants.isDarkThemeOn(context)) {
                txtHumValue.setTextColor(ContextCompat.getColor(context, R.color.main_text_dark))
            } else {
                txtHumValue.setTextColor(ContextCompat.getColor(context, R.color.main_text))
            }
            txtHumValue.setIncludeFontPadding(false)
            val boundsHumValue = Rect()
            txtHumValue.paint.getTextBounds(
                txtHumValue.text.toString(),
                0,
                txtHumValue.text.length,
                boundsHumValue
            )

            txtHumValue.measure(0, 0)
            // Same offsets as the temperature value: a 1% gap after the label and a half-glyph
            // lift.
            txtHumValue.layout(
                txtHumLbl.right + (llayoutTempHum.measuredWidth * .01).toInt(),
                ((llayoutTempHum.measuredHeight - boundsHumValue.height()) / 2f).toInt() - (boundsHumValue.height() / 2f).toInt(),

                txtHumLbl.right + (llayoutTempHum.measuredWidth * .01).toInt() + txtHumValue.measuredWidth,
                ((llayoutTempHum.measuredHeight - boundsHumValue.height()) / 2f).toInt() - (boundsHumValue.height() / 2f).toInt() + txtHumValue.measuredHeight
            )
            //endregion

            //endregion

            val bitmapWeather = android.graphics.Bitmap.createBitmap(
                llayoutWeather.measuredWidth,
                llayoutWeather.measuredHeight,
                android.graphics.Bitmap.Config.ARGB_8888
            )
            val canvasWeather = android.graphics.Canvas(bitmapWeather)
            llayoutWeather.draw(canvasWeather)
            // img_weather exists only in the large layouts.
            remoteViews.setImageViewBitmap(R.id.img_weather, bitmapWeather)
            //endregion

            //region last updated
            val llayoutLastUpdated = LinearLayout(context)

            // Last-updated strip: full width by 5% of screen height. No gravity is set here, so
            // the text's own layout call alone positions it.
            llayoutLastUpdated.measure(
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenWidthDp).toInt()
                    ), View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenHeightDp * 0.05).toInt()
                    ), View.MeasureSpec.EXACTLY
                )
            )
            llayoutLastUpdated.layout(
                0,
                0,
                llayoutLastUpdated.measuredWidth,
                llayoutLastUpdated.measuredHeight
            )

            val txtLastUpdated = TextView(context)
            llayoutLastUpdated.addView(txtLastUpdated)
            txtLastUpdated.text = "Last Updated: " + location.timeago
            txtLastUpdated.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                txtLastUpdated,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_italic)
                )
            )

            if (Constants.isDarkThemeOn(context)) {
                txtLastUpdated.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.main_text_dark_dull
                    )
                )
            } else {
                txtLastUpdated.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.main_text_dull
                    )
                )
            }
            txtLastUpdated.setIncludeFontPadding(false)
            txtLastUpdated.measure(0, 0)
            // Starts at half the screen width and at the strip's top edge, whereas the medium
            // layout centres it vertically.
            txtLastUpdated.layout(
                dpToPx(context, (screenWidthDp * 0.5).toInt()), 0,
                dpToPx(context, (screenWidthDp * 0.5).toInt()) + txtLastUpdated.measuredWidth,
                txtLastUpdated.measuredHeight
            )

            val bitmapLastUpdated = android.graphics.Bitmap.createBitmap(
                llayoutLastUpdated.measuredWidth,
                llayoutLastUpdated.measuredHeight,
                android.graphics.Bitmap.Config.ARGB_8888
            )
            val canvasLastUpdated = android.graphics.Canvas(bitmapLastUpdated)
            llayoutLastUpdated.draw(canvasLastUpdated)
            remoteViews.setImageViewBitmap(R.id.img_last_updated, bitmapLastUpdated)
            //endregion
        }

        // Refresh the widget when the refresh button is clicked
        val intentHomeScreen = Intent(context, AQIWidget::class.java).apply {
            // Tapping img_refresh sends this action as a broadcast to AQIWidget; handling it is
            // left to that provider.
            action = "com.app.UPDATE_WIDGET"
        }
        // Request code 0 is used for every widget id, so all widgets share one refresh
        // PendingIntent, and FLAG_UPDATE_CURRENT keeps its contents current. On Android 12 and
        // later, one of FLAG_IMMUTABLE or FLAG_MUTABLE must be given.
        val pendingIntentHomeScreen =
            PendingIntent.getBroadcast(context, 0, intentHomeScreen, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setOnClickPendingIntent(R.id.img_refresh, pendingIntentHomeScreen)

        // Launch the main activity
        val intent = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK,
            // which only takes effect together with NEW_TASK, clears the task that would host
            // MainActivity before it starts.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Also uses request code 0, but as an activity PendingIntent it does not match the
        // broadcast one above.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        // Tapping rl_container opens MainActivity; img_refresh has its own broadcast intent.
        remoteViews.setOnClickPendingIntent(R.id.rl_container, pendingIntent)

        // Replaces the widget's whole view set with these RemoteViews, including every bitmap set
        // above.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    /**
     * Converts dp to px with the display density and truncates: 132 dp at density 2.5 gives 330
     * px, and 40 dp at 2.75 gives 110 px. Callers often pass an Int already truncated from a
     * fraction of the screen size, so the result is rounded down twice.
     */
    private fun dpToPx(context: Context, dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    companion object {
        /**
         * The action onReceive matches; a broadcast with any other action is ignored.
         */
        const val ACTION_GET_WIDGET_DATA = "com.app.GET_WIDGET_DATA"
    }
}
