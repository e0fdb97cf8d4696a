/*
 * Refreshes the medium air-quality home-screen widgets on ACTION_GET_WIDGET_DATA. onReceive caches
 * parameter ranges from preferences, then a main-thread coroutine runs checkToken, which probes
 * the API, renews the token through getRequestToken on status 0, and continues with the saved
 * location (getLocationDetails) or the device location (getLastKnownLocation, then
 * getNearestLocation). Each usable reply reaches updateAppWidget for every AQIWidgetMedium id with
 * the first returned location. updateAppWidget picks a small, medium or large layout from the
 * widget's minimum size, renders gauge, parameter grid, weather and last-updated text as bitmaps
 * from off-screen views, and sets click intents. onReceive must set mContext, preferenceManager
 * and the ranges first.
 */
package com.app.widgets.widget.utils

import android.Manifest
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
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
import com.app.home_screen.model.Location
import com.app.home_screen.model.Parameter
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.app.utils.SemiCircularSeekBar
import com.app.widgets.widget.AQIWidget
import com.app.widgets.widget.AQIWidgetMedium
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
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
 * Broadcast receiver whose work is kept in lateinit fields rather than passed between methods.
 * onReceive fills them, and every later method reads them, so any method other than onReceive,
 * dpToPx or updateAppWidget's own arguments throws UninitializedPropertyAccessException if run on
 * an instance that has not yet received the action.
 */
class MediumWidgetDataReceiver : BroadcastReceiver() {
    companion object {
        /**
         * The only action onReceive reacts to. Any other action, a null intent or a null context
         * makes onReceive return without touching the widgets.
         */
        const val ACTION_GET_WIDGET_DATA = "com.app.GET_WIDGET_DATA"
    }

    /**
     * Filled in onReceive from the JSON cached under "parameter_ranges_data". updateAppWidget
     * looks up each parameter's name, unit, colour and range in it. A null result from
     * ParameterRangesHelper becomes an empty list, so every later lookup falls back to an empty
     * ParameterRangesAndSections instead of failing on a null list.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    /**
     * Assigned only in onReceive. The location callbacks, the API handlers and the widget-manager
     * lookups all use this context after onReceive has returned, so it must stay assigned for the
     * whole chain.
     */
    private lateinit var mContext: Context
    /**
     * Created lazily by getLastKnownLocation and then reused. requestNewLocationData and
     * locationCallback use it without an isInitialized check, so they rely on getLastKnownLocation
     * having run first on this instance.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Wraps preferences for getLocationDetails, which reads the saved widget location id and
     * search type through it. Other steps use the static PreferenceManager helpers with mContext
     * instead, so both forms must point at the same stored values.
     */
    private lateinit var preferenceManager: PreferenceManager
    /**
     * Both parameters are nullable, so the when on intent?.action matches nothing for a null
     * intent, and the inner check skips all work for a null context.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            ACTION_GET_WIDGET_DATA -> {
                if (context != null) {
                    mContext = context
                    preferenceManager = PreferenceManager(context)
                    // Reads the cached ranges before any network call, so the colours and range
                    // names used later come from whatever was last saved, not from this refresh.
                    val json = preferenceManager.getStringPref("parameter_ranges_data")
                    val tempParameterRangesAndSectionsArray =
                        ParameterRangesHelper.getParameterRangesArrayFromJson(
                            json
                        )
                    // The Elvis fallback is what keeps the lateinit list assigned even when the
                    // helper cannot produce a list.
                    mParameterRangesAndSectionsArray =
                        tempParameterRangesAndSectionsArray ?: arrayListOf()
                    // Launched on the main dispatcher, so the lookups below and the final widget
                    // update all start from the main thread. The values set above are read by
                    // every later step, so they must be assigned before this launch. The broadcast
                    // is held until the launch ends, so the process is not ended under it.
                    val pendingResult = goAsync()
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            // checkToken returns only after its whole chain of suspend calls
                            // finishes, or earlier when it hands work to location listeners that
                            // start their own coroutines.
                            checkToken()
                        } finally {
                            pendingResult.finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Probes the API with the stored token and routes the refresh. A reply without a "status" key
     * counts as accepted and moves on to a location source. A "status" of 0 renews the token.
     * Other status values and HTTP errors end the refresh after logging, or silently for non-zero
     * status.
     */
    private suspend fun checkToken() {
        val response: Response<JsonObject>
        try {
            // Calls the nearest-location endpoint with fixed arguments in the positions
            // getNearestLocation fills with lat and lon, plus the same trailing 1. Only the
            // presence of "status" in the reply is used; its location data is discarded.
            response = ApiClient.client.getNearestLocation(
                token = Constants.getApiAuthTokenString(),
                "27.001",
                "72.456",
                1
            )
        } catch (exception: Throwable) {
            // Any thrown error, such as a network failure, is logged with its message and the
            // refresh stops here, so the widget keeps whatever it last showed.
            Constants.logDebugWithTag(this::class.java.simpleName, exception.message.toString())
            return
        }

        // Both a 2xx code and a parsed body are required before the body is read; the later !!
        // relies on this check.
        if (response.isSuccessful && response.body() != null) {
            val responseObj = response.body()!!.asJsonObject

            // The "is_widget_current_location" flag picks the source: true goes to the device
            // location, false to the saved location id and search type.
            if (!responseObj.has("status")) {
                if (PreferenceManager.getBooleanPref(
                        mContext,
                        "is_widget_current_location"
                    )
                ) {
                    getLastKnownLocation()
                } else {
                    getLocationDetails()
                }
            } else {
                // asInt needs a numeric "status"; the value 0 is the only one acted on, so for
                // example a status of 1 ends the refresh with no log and no update.
                val status = response.body()!!.asJsonObject["status"].asInt
                if (status == 0) {
                    Constants.logDebugWithTag(
                        "Token error, getting new token",
                        response.body().toString()
                    )
                    // Runs inside the same coroutine, so the renewed token and the location update
                    // that follows still finish before the pending broadcast result is released.
                    getRequestToken()
                }
            }
        } else {
            // A non-2xx reply is only logged; nothing is retried and the widget keeps its last
            // content.
            Constants.logDebugWithTag(
                "Could not check token validity",
                response.errorBody().toString()
            )
        }
    }

    /**
     * Loads the user's saved widget location from the API and draws it. Both the saved id and the
     * search type must be non-empty; otherwise the device location is used instead, so a widget
     * with no saved place still gets data when permission allows.
     */
    private suspend fun getLocationDetails() {
        val savedLocationId = preferenceManager.getStringPref("widget_location_id")
        val savedSearchType = preferenceManager.getStringPref("widget_search_type")
        // For example a saved id with an empty search type still takes the device-location path,
        // because either value alone cannot build the request.
        if (savedLocationId.isNullOrEmpty() || savedSearchType.isNullOrEmpty()) {
            getLastKnownLocation()
            return
        }

        val response: Response<JsonObject>
        try {
            // Reads both preferences again rather than reusing the checked values; nothing writes
            // them in between, so they match what was checked above.
            response = ApiClient.client.getLocationDetails(
                token = Constants.getApiAuthTokenString(),
                locationId = preferenceManager.getStringPref("widget_location_id"),
                searchType = preferenceManager.getStringPref("widget_search_type")
            )
        } catch (e: Throwable) {
            // Errors from the call are logged with the full stack trace and the update stops,
            // leaving the widget unchanged.
            Constants.logError(e.stackTraceToString())
            return
        }

        if (response.isSuccessful && response.body() != null) {
            val responseObj = response.body()!!.asJsonObject
            // A "status" key marks an error reply; only replies without it carry the "Locations"
            // array used below, so error replies produce no update.
            if (!responseObj.has("status")) {
                val obj = response.body()!!.asJsonObject
                val locationTypeArray = obj["Locations"].asJsonArray
                val gson = Gson()
                // The anonymous TypeToken keeps the generic List<Location> type at run time;
                // without it Gson would build generic maps instead of Location objects.
                val listOfLocation: List<Location> = gson.fromJson(
                    locationTypeArray,
                    object : TypeToken<List<Location>>() {}.type
                )
                Constants.logDebugWithTag(this::class.java.simpleName, listOfLocation.toString())
                // Only the first returned location is drawn; an empty array leaves every widget as
                // it was.
                if (listOfLocation.isNotEmpty()) {
                    // Looks up the ids of the AQIWidgetMedium provider only, so instances of other
                    // widget classes are not redrawn here.
                    val appWidgetManager = AppWidgetManager.getInstance(mContext)
                    val widgetIds =
                        appWidgetManager.getAppWidgetIds(
                            ComponentName(
                                mContext,
                                AQIWidgetMedium::class.java
                            )
                        )
                    // With no placed widgets the array is empty and the parsed data is dropped
                    // without rendering.
                    if (widgetIds.isNotEmpty()) {
                        for (widgetId in widgetIds) {
                            // Update the widget UI with AQI data
                            updateAppWidget(mContext, appWidgetManager, widgetId, listOfLocation[0])
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests a fresh token, stores it under "auth_token" and then repeats checkToken's choice of
     * location source without probing again. Every failure, including a missing body or "token"
     * field, ends in the catch block with only a log line.
     */
    private suspend fun getRequestToken() {
        try {
            val response = ApiClient.client.getRequestToken()

            if (response.isSuccessful) {
                // The !! and the ["token"] access assume a successful reply always carries a token
                // string; if it does not, the resulting exception is caught below.
                val token = response.body()!!.asJsonObject["token"].asString
                // Saved before any location request, so the requests that follow in this chain
                // pass Constants.getApiAuthTokenString() after the new value is stored.
                PreferenceManager.setStringPref(mContext, "auth_token", token)
                Constants.logDebugWithTag("Token saved", "auth token updated")
                // Same routing as in checkToken: the preference flag chooses device location or
                // the saved place.
                if (PreferenceManager.getBooleanPref(
                        mContext,
                        "is_widget_current_location"
                    )
                ) {
                    getLastKnownLocation()
                } else {
                    getLocationDetails()
                }
            } else {
                // A non-2xx reply is only logged, so the widget keeps its old data until a later
                // refresh.
                Constants.logDebugWithTag("Token not saved", response.errorBody().toString())
            }
        } catch (exception: Throwable) {
            // Catches everything from the request, the body parsing and the follow-up calls, so
            // any failure here is reduced to one log line.
            Constants.logDebugWithTag(this::class.java.simpleName, exception.message.toString())
        }
    }

    /**
     * Starts the device-location path. It returns at once after registering a success listener;
     * the actual fetch and widget redraw happen later in a coroutine launched by that listener or
     * by locationCallback.
     */
    fun getLastKnownLocation() {
        // Check for location permissions
        if (ContextCompat.checkSelfPermission(
                mContext, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                mContext, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Handle permissions not granted
            return
        }

        // The client is kept in the field so requestNewLocationData and locationCallback use the
        // same instance that this call created.
        if (!::fusedLocationClient.isInitialized)
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext)

        // Get the last known location
        val lastLocationTask = fusedLocationClient.lastLocation
        // Play services Task listeners run on the main thread unless an executor is given. A null
        // location means no cached fix exists, which is why a one-shot active request is made
        // instead.
        lastLocationTask.addOnSuccessListener { location: android.location.Location? ->
            if (location != null) {
                // The listener is not a suspend context, so a new main-thread coroutine is needed
                // to call the suspend getNearestLocation. Coordinates go as Double.toString text,
                // e.g. 28.6139 becomes "28.6139".
                CoroutineScope(Dispatchers.Main).launch {
                    getNearestLocation(location.latitude.toString(), location.longitude.toString())
                }
            } else {
                // Falls through to an active request; if that also finds no location, nothing is
                // drawn.
                requestNewLocationData()
            }
        }
    }

    // Define the location callback
    private val locationCallback = object : LocationCallback() {
        // Receives the single update asked for by requestNewLocationData. A non-null location
        // starts getNearestLocation in its own coroutine, and the registration is removed in every
        // case, even when the result holds no location.
        override fun onLocationResult(locationResult: LocationResult) {
            // lastLocation is nullable here; a null value skips the API call but still reaches the
            // removal below.
            val location = locationResult.lastLocation

            if (location != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    getNearestLocation(location.latitude.toString(), location.longitude.toString())
                }
            }

            // Stop location updates after receiving one update
            fusedLocationClient.removeLocationUpdates(this)
        }
    }

    /**
     * Asks for one fresh location when no cached fix exists. Requires fusedLocationClient to be
     * initialised, which holds when it is reached from getLastKnownLocation.
     */
    fun requestNewLocationData() {
        // With a maximum of one update the request ends after its first delivery, and the
        // callback's own removal then clears the registration; the 5000 ms minimum only matters if
        // more updates were allowed.
        val locationRequest = LocationRequest.Builder(
            LocationRequest.PRIORITY_HIGH_ACCURACY,
            10000
        ) // Priority and interval
            .setMinUpdateIntervalMillis(5000)
            .setMaxUpdates(1) // Receive only one update
            .build()

        // Request location updates using FusedLocationProviderClient
        if (ActivityCompat.checkSelfPermission(
                mContext, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                mContext, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // requestLocationUpdates throws SecurityException without a location permission, so
            // the call is guarded again here even though getLastKnownLocation already checked.
            return
        }
        // Passing the main looper makes locationCallback run on the main thread, matching the main
        // dispatcher used by the coroutines it starts.
        fusedLocationClient.requestLocationUpdates(
            locationRequest, locationCallback, Looper.getMainLooper()
        )
    }

    /**
     * Fetches air-quality data for the given coordinates and redraws every AQIWidgetMedium
     * instance with the first returned location. Both arguments are plain decimal strings; an
     * error reply, an empty list or a thrown error leaves the widgets unchanged.
     */
    suspend fun getNearestLocation(lat: String, lon: String) {
        val response: Response<JsonObject>
        try {
            // The token is named; lat and lon follow positionally, then the trailing 1, the same
            // argument shape checkToken uses for its probe.
            response = ApiClient.client.getNearestLocation(
                token = Constants.getApiAuthTokenString(),
                lat,
                lon,
                1
            )
        } catch (e: Throwable) {
            // Logs the full stack trace and stops; no retry is scheduled.
            Constants.logError(e.stackTraceToString())
            return
        }

        if (response.isSuccessful && response.body() != null) {
            val responseObj = response.body()!!.asJsonObject
            // As in getLocationDetails, only a reply without "status" is treated as data.
            if (!responseObj.has("status")) {
                val obj = response.body()!!.asJsonObject
                val locationTypeArray = obj["Locations"].asJsonArray
                if (locationTypeArray != null) {
                    val gson = Gson()
                    // TypeToken keeps the element type so the list holds Location objects, not
                    // maps.
                    val listOfLocation: List<Location> = gson.fromJson(
                        locationTypeArray,
                        object : TypeToken<List<Location>>() {}.type
                    )
                    // An empty "Locations" array ends the update with no redraw.
                    if (listOfLocation.isNotEmpty()) {
                        val appWidgetManager = AppWidgetManager.getInstance(mContext)
                        val widgetIds =
                            appWidgetManager.getAppWidgetIds(
                                ComponentName(
                                    mContext,
                                    AQIWidgetMedium::class.java
                                )
                            )
                        if (widgetIds.isNotEmpty()) {
                            // Every widget id gets the same location, but updateAppWidget reads
                            // each id's own size options, so two widgets may still get different
                            // layouts.
                            for (widgetId in widgetIds) {
                                updateAppWidget(
                                    mContext,
                                    appWidgetManager,
                                    widgetId,
                                    listOfLocation[0]
                                )
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Converts dp to whole pixels by scaling with the display density and truncating. Example at
     * density 2.75: 157 dp gives 431.75, returned as 431. Every size below goes through it, so
     * each one loses up to a pixel.
     */
    private fun dpToPx(context: Context, dp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics
        ).toInt()
    }

    /**
     * Builds the whole RemoteViews for one widget id. It chooses a small, medium or large layout
     * by the widget's minimum size, builds the gauge and other blocks as unattached views, draws
     * each into a bitmap, sets those bitmaps and texts on the chosen layout, adds the two click
     * intents and pushes the result. Sizes below use a 1080 x 2400 px screen at density 2.75 as
     * the worked example.
     */
    fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        location: Location
    ) {
        // The options bundle holds the size range the launcher reported for this widget id.
        val options = appWidgetManager.getAppWidgetOptions(appWidgetId)

        // Retrieve min width and height in dp
        val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        // Both values are in dp. Bundle.getInt returns 0 for a missing key, and 0 passes both
        // small-layout tests, so a widget with no reported size gets the small layout.
        val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

        // Convert screen width and height to dp
        val displayMetrics = context.resources.displayMetrics
        // Screen size in dp: 1080 / 2.75 = 392.7 and 2400 / 2.75 = 872.7 in the example.
        val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
        val screenHeightDp = displayMetrics.heightPixels / displayMetrics.density

        // Approximate size thresholds based on screen size
        val approximateMinWidthDp = (screenWidthDp * 0.75).toInt()
        // Example thresholds: 392.7 x 0.75 gives width 294, 872.7 x 0.35 gives small height 305,
        // and 872.7 x 0.4 gives medium height 349 after truncation.
        val approximateMinHeightDp = (screenHeightDp * 0.35).toInt()
        val approximateMinHeightDpMedium = (screenHeightDp * 0.4).toInt()

        // Small needs width at most 294 and height at most 305. For example 250 x 110 dp is small,
        // 320 x 110 dp fails the small width test and becomes medium, and 320 x 400 dp or 250 x
        // 320 dp fail both tests and become large. The small test is checked first, so 294 x 305
        // is small.
        val views = if (minWidth <= approximateMinWidthDp && minHeight <= approximateMinHeightDp) {
            // Load small layout
            val smallViews = if (Constants.isDarkThemeOn(context)) {
                // Light and dark variants are separate layout files, so the theme is fixed at
                // build time of these views and changes only on the next update.
                RemoteViews(context.packageName, R.layout.aqi_widget_small_dark)
            } else {
                RemoteViews(context.packageName, R.layout.aqi_widget_small)
            }
            // The location name is the only text set directly on the layout; the rest arrives as
            // bitmaps.
            smallViews.setTextViewText(R.id.txt_location_name, location.location)

            /// SET SEEK BAR
            val seekbarContainerLL = LinearLayout(context).apply {
                // The vertical container stacks the gauge frame, the "AQI" label and the range
                // name; its size becomes the gauge bitmap size.
                orientation = LinearLayout.VERTICAL
                setGravity(Gravity.CENTER)
                setClipToPadding(false)
            }
            // Example container size: 40% of width is 157 dp, 431 px; 13% of height is 113 dp, 310
            // px.
            val seekbarContainerLLWidthSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenWidthDp * 0.4).toInt()), View.MeasureSpec.EXACTLY
            )
            val emptyContainerLLHeightSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.13).toInt()), View.MeasureSpec.EXACTLY
            )
            // Views that are never attached to a window get no layout pass, so each one is
            // measured and laid out by hand; without this their size stays 0 and nothing would be
            // drawn.
            seekbarContainerLL.measure(seekbarContainerLLWidthSpec, emptyContainerLLHeightSpec)
            seekbarContainerLL.layout(
                0,
                0,
                seekbarContainerLL.measuredWidth,
                seekbarContainerLL.measuredHeight
            )

            val seekbarFL = FrameLayout(context)
            // The container was laid out before this child was added, so the child keeps exactly
            // the bounds given by its own layout call below; LinearLayout stacking does not apply
            // to it.
            seekbarContainerLL.addView(seekbarFL)

            // Example frame size: 431 px wide and 9% of height, 78 dp, 214 px tall.
            val seekbarFLWidthSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenWidthDp * 0.4).toInt()), View.MeasureSpec.EXACTLY
            )
            val seekbarFLHeightSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.09).toInt()), View.MeasureSpec.EXACTLY
            )
            seekbarFL.measure(seekbarFLWidthSpec, seekbarFLHeightSpec)
            seekbarFL.layout(0, 0, seekbarFL.measuredWidth, seekbarFL.measuredHeight)

            // The custom arc view is only configured through its setters and laid out; it is drawn
            // as part of the container bitmap further down.
            val seekBar = SemiCircularSeekBar(context)
            seekbarFL.addView(seekBar)

            // The thumb's inner colour follows the same dark-theme test as the layout choice.
            if (Constants.isDarkThemeOn(context)) seekBar.setThumbInnerColor(
                ContextCompat.getColor(
                    context, R.color.widget_thumb_inner_color_dark
                )
            )
            else seekBar.setThumbInnerColor(
                ContextCompat.getColor(
                    context, R.color.widget_thumb_inner_color
                )
            )
            // Keeps the first parameter whose senDevId equals the sendevid_aqi_in string; when
            // none matches the gauge shows the not-available text and keeps its default progress.
            var aqiParameter: Parameter? = null
            for (parameter in location.airquality) {
                if (parameter.senDevId == context.getString(R.string.sendevid_aqi_in)) {
                    aqiParameter = parameter
                    break
                }
            }
            // The arc fills its whole frame, 431 x 214 px in the example.
            seekBar.layout(
                0, 0, seekbarFL.measuredWidth, seekbarFL.measuredHeight
            )
            // A 500 maximum is the scale that the clamped progress below is measured against.
            seekBar.setMaxProgress(500f)
            // Ranges are looked up with id 1; the fallback empty object keeps getColorForValue and
            // getRangeForValue from getting null.
            val parameterData = ParameterRangesHelper.getParameterData(
                1,
                mParameterRangesAndSectionsArray
            ) ?: ParameterRangesAndSections()
            // Runs only when a matching parameter exists; otherwise neither thumb colour nor
            // progress is set.
            aqiParameter?.apply {
                var value = sensorData.toDouble()
                // The colour is chosen from the unclamped reading, so values outside the clamp
                // still get their own range colour.
                seekBar.setThumbColor(Constants.getColorForValue(value, parameterData))
                // Keeps the thumb off the arc ends: 7 is drawn at 20, 512 at 480, and 150 stays
                // 150 out of 500.
                if (value.toFloat() < 20f) value = 20.0 else if (value.toFloat() > 480f) value = 480.0
                seekBar.setProgress(value.toFloat())
            }

            /** Set value inside seekbar */
            seekbarFL.setClipToPadding(false)
            val aqiValueTV = TextView(context)
            seekbarFL.addView(aqiValueTV)
            // toInt truncates, so a reading of 153.8 shows as "153"; without a matching parameter
            // the not-available string is shown.
            aqiValueTV.text =
                if (aqiParameter != null) "${aqiParameter!!.sensorData.toInt()}" else "${
                    context.getString(R.string.na)
                }"
            // The size passed is 9 sp converted to pixels, for example 9 x 2.75 = 24.75 at a font
            // scale of 1.
            aqiValueTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9f, displayMetrics))
            // Typeface.createFromAsset throws when the asset path from the string resource does
            // not exist, which would abort the whole widget update.
            CalligraphyUtils.applyFontToTextView(
                aqiValueTV,
                Typeface.createFromAsset(
                    context.assets, context.resources.getString(
                        R.string.font_nunito_sans_extraBold
                    )
                )
            )
            aqiValueTV.setTextColor(
                ContextCompat.getColor(
                    context, if (Constants.isDarkThemeOn(context)) {
                        R.color.main_text_dark
                    } else {
                        R.color.main_text
                    }
                )
            )
            // Dropping font padding makes the measured height hug the glyphs, so the position
            // arithmetic below uses tighter boxes.
            aqiValueTV.setIncludeFontPadding(false)
            aqiValueTV.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
            // UNSPECIFIED lets the text report its natural width and height, used directly as its
            // size in the layout call.
            aqiValueTV.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
            )
            // Centres the number horizontally and starts it at half the frame height; with a 431 x
            // 214 frame and a 60 px wide text the bounds are 185..245 by 107..107 plus its height.
            aqiValueTV.layout(
                (seekbarFL.measuredWidth / 2f - aqiValueTV.measuredWidth / 2f).toInt(),
                (seekbarFL.measuredHeight * 0.5).toInt(),
                (seekbarFL.measuredWidth / 2f - aqiValueTV.measuredWidth / 2f).toInt() + aqiValueTV.measuredWidth,
                (seekbarFL.measuredHeight * 0.5).toInt() + aqiValueTV.measuredHeight
            )

            val aqiTV = TextView(context)
            // Added to the vertical container, not the frame, so it is drawn relative to the
            // container's top-left corner.
            seekbarContainerLL.addView(aqiTV)
            aqiTV.setText(context.resources.getString(R.string.aqi))
            aqiTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                aqiTV,
                Typeface.createFromAsset(
                    context.assets, context.resources.getString(
                        R.string.font_nunito_sans_regular
                    )
                )
            )
            aqiTV.setTextColor(
                ContextCompat.getColor(
                    context, if (Constants.isDarkThemeOn(context)) {
                        R.color.main_text_dark
                    } else {
                        R.color.main_text
                    }
                )
            )
            aqiTV.setIncludeFontPadding(false)
            aqiTV.setGravity(Gravity.CENTER)
            aqiTV.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
            )
            // Starts 10% of the frame height above the frame's bottom, so it overlaps the arc
            // frame slightly: 214 - 21 = 193 px in the example, centred across the container
            // width.
            aqiTV.layout(
                (seekbarContainerLL.measuredWidth / 2f - aqiTV.measuredWidth / 2f).toInt(),
                seekbarFL.bottom - (seekbarFL.measuredHeight * 0.1).toInt(),
                (seekbarContainerLL.measuredWidth / 2f - aqiTV.measuredWidth / 2f).toInt() + aqiTV.measuredWidth,
                seekbarFL.bottom + aqiTV.measuredHeight - (seekbarFL.measuredHeight * 0.1).toInt()
            )

            val airQualityIsTV = TextView(context)
            airQualityIsTV.setText(context.resources.getString(R.string.air_quality_is))
            airQualityIsTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 3f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                airQualityIsTV,
                Typeface.createFromAsset(
                    context.assets, context.resources.getString(
                        R.string.font_nunito_sans_regular
                    )
                )
            )
            airQualityIsTV.setTextColor(
                ContextCompat.getColor(
                    context, if (Constants.isDarkThemeOn(context)) {
                        R.color.main_text_dark
                    } else {
                        R.color.main_text
                    }
                )
            )
            airQualityIsTV.setIncludeFontPadding(false)
            airQualityIsTV.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
            val airQualityIsTVWidthSpec = View.MeasureSpec.makeMeasureSpec(
                seekbarContainerLL.measuredWidth, View.MeasureSpec.EXACTLY
            )
            val airQualityIsTVHeightSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.13).toInt()), View.MeasureSpec.EXACTLY
            )
            airQualityIsTV.measure(airQualityIsTVWidthSpec, airQualityIsTVHeightSpec)
            airQualityIsTV.layout(
                0,
                0,
                seekbarContainerLL.measuredWidth,
                seekbarContainerLL.measuredHeight
            )

            // Defaults used when there is no matching parameter or no range matches: the
            // not-available text in the normal text colour.
            var range = context.getString(R.string.na)
            var rangeTextColor: Int = ContextCompat.getColor(
                context, if (Constants.isDarkThemeOn(context)) {
                    R.color.main_text_dark
                } else {
                    R.color.main_text
                }
            )
            if (aqiParameter != null) {
                // getRangeForValue returns null when the reading falls in no range; then the
                // defaults above stay and the boy image is left unchanged.
                val barRange =
                    Constants.getRangeForValue(aqiParameter!!.sensorData, parameterData)
                if (barRange != null) {
                    range = barRange.name
                    // Color.parseColor accepts #RRGGBB, #AARRGGBB and a few colour names and
                    // throws IllegalArgumentException on anything else, so a bad colour in the
                    // cached ranges stops the update.
                    rangeTextColor = Color.parseColor(barRange.color)
                    // The image is picked from the truncated reading and only replaced when a
                    // range was found; otherwise the layout's own image remains.
                    smallViews.setImageViewResource(
                        R.id.img_boy, Constants.getAQIBoyImageBasedOnValue(
                            aqiParameter!!.sensorData.toInt()
                        )
                    )
                }
            }

            val rangeTV = TextView(context)
            // The range name is the third child of the container and is drawn under the arc.
            seekbarContainerLL.addView(rangeTV)
            rangeTV.setText(range)
            rangeTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                rangeTV,
                Typeface.createFromAsset(
                    context.assets, context.resources.getString(
                        R.string.font_nunito_sans_extraBold
                    )
                )
            )
            rangeTV.setTextColor(rangeTextColor)
            rangeTV.setIncludeFontPadding(false)
            rangeTV.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
            val rangeTVWidthSpec = View.MeasureSpec.makeMeasureSpec(
                seekbarContainerLL.measuredWidth, View.MeasureSpec.EXACTLY
            )
            val rangeTVHeightSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.13).toInt()), View.MeasureSpec.EXACTLY
            )
            rangeTV.measure(rangeTVWidthSpec, rangeTVHeightSpec)
            // Laid out over the whole 431 x 310 container; with bottom and horizontal-centre
            // gravity the text lands at the bottom centre, below the gauge.
            rangeTV.layout(0, 0, seekbarContainerLL.measuredWidth, seekbarContainerLL.measuredHeight)

            // ARGB_8888 uses 4 bytes per pixel, so 431 x 310 px needs 534,440 bytes. createBitmap
            // throws for a width or height of 0, so the container sizes above must stay positive.
            val seekbarBitmap = Bitmap.createBitmap(
                seekbarContainerLL.measuredWidth,
                seekbarContainerLL.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val seekbarBitmapCanvas = Canvas(seekbarBitmap)
            // draw renders the container and each child at the bounds given by the manual layout
            // calls above.
            seekbarContainerLL.draw(seekbarBitmapCanvas)
            // RemoteViews carries the bitmap itself, which is how views that a remote layout
            // cannot host, such as the custom arc, reach the home screen.
            smallViews.setImageViewBitmap(R.id.img_seekbar, seekbarBitmap)

            /// SET LAST UPDATED TV
            val lastUpdatedContainerLL = LinearLayout(context).apply {
                // The child below gets explicit bounds, so this gravity does not move it.
                setGravity(Gravity.CENTER)
            }

            // Example strip: full width 392 dp, 1078 px, by 5% of height, 43 dp, 118 px.
            val lastUpdatedContainerLLWidthSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, screenWidthDp.toInt()), View.MeasureSpec.EXACTLY
            )
            val lastUpdatedContainerLLHeightSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.05).toInt()), View.MeasureSpec.EXACTLY
            )
            lastUpdatedContainerLL.measure(
                lastUpdatedContainerLLWidthSpec, lastUpdatedContainerLLHeightSpec
            )
            lastUpdatedContainerLL.layout(
                0,
                0,
                lastUpdatedContainerLL.measuredWidth,
                lastUpdatedContainerLL.measuredHeight
            )

            val lastUpdatedTV = TextView(context)
            lastUpdatedContainerLL.addView(lastUpdatedTV)
            // The label text is fixed here rather than read from resources; timeago is shown as
            // the API returned it.
            lastUpdatedTV.setText("Last Updated: ${location.timeago}")
            lastUpdatedTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                lastUpdatedTV,
                Typeface.createFromAsset(
                    context.assets, context.resources.getString(
                        R.string.font_nunito_sans_italic
                    )
                )
            )
            lastUpdatedTV.setTextColor(
                ContextCompat.getColor(
                    context, if (Constants.isDarkThemeOn(context)) {
                        R.color.main_text_dark_dull
                    } else {
                        R.color.main_text_dull
                    }
                )
            )
            lastUpdatedTV.setIncludeFontPadding(false)
            lastUpdatedTV.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
            )
            // Starts at 10% of the screen width, 107 px in the example, and at the strip's top.
            lastUpdatedTV.layout(
                dpToPx(context, (screenWidthDp * 0.1).toInt()),
                0,
                dpToPx(context, (screenWidthDp * 0.1).toInt()) + lastUpdatedTV.measuredWidth,
                lastUpdatedTV.measuredHeight
            )

            val lastUpdatedContainerLLBitmap = Bitmap.createBitmap(
                lastUpdatedContainerLL.measuredWidth,
                lastUpdatedContainerLL.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val addressContainerLLBitmapCanvas = Canvas(lastUpdatedContainerLLBitmap)
            lastUpdatedContainerLL.draw(addressContainerLLBitmapCanvas)

            // The same img_last_updated id exists in each layout choice, so the three branches
            // fill the same slot.
            smallViews.setImageViewBitmap(R.id.img_last_updated, lastUpdatedContainerLLBitmap)

            // The branch's last expression is the RemoteViews assigned to views.
            smallViews
        } else if (minWidth >= approximateMinWidthDp && minHeight <= approximateMinHeightDpMedium) {
            // Medium Size
            val mediumViews = if (Constants.isDarkThemeOn(context)) {
                // Reached when the small test failed, the width is at least 294 dp and the height
                // at most 349 dp in the example, such as 320 x 110 dp.
                RemoteViews(context.packageName, R.layout.aqi_widget_medium_dark)
            } else {
                RemoteViews(context.packageName, R.layout.aqi_widget_medium)
            }
            // Location name set the same way as in the small layout.
            mediumViews.setTextViewText(R.id.txt_location_name, location.location)
            /// SET SEEK BAR
            val seekbarContainerLL = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setGravity(Gravity.CENTER)
                setClipToPadding(false)
            }
            val seekbarContainerLLWidthSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenWidthDp * 0.4).toInt()), View.MeasureSpec.EXACTLY
            )
            // The gauge container is shorter here: 10% of height, 87 dp, 239 px, against 310 px in
            // the small layout, since the range name is drawn separately.
            val emptyContainerLLHeightSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.10).toInt()), View.MeasureSpec.EXACTLY
            )
            // Measure and layout by hand for the same reason as in the small branch; the measured
            // size becomes the bitmap size.
            seekbarContainerLL.measure(seekbarContainerLLWidthSpec, emptyContainerLLHeightSpec)
            seekbarContainerLL.layout(
                0,
                0,
                seekbarContainerLL.measuredWidth,
                seekbarContainerLL.measuredHeight
            )

            val seekbarFL = FrameLayout(context)
            seekbarContainerLL.addView(seekbarFL)

            val seekbarFLWidthSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenWidthDp * 0.4).toInt()), View.MeasureSpec.EXACTLY
            )
            // The arc frame keeps the small layout's 431 x 214 px, so the gauge drawing itself
            // matches across sizes.
            val seekbarFLHeightSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.09).toInt()), View.MeasureSpec.EXACTLY
            )
            seekbarFL.measure(seekbarFLWidthSpec, seekbarFLHeightSpec)
            seekbarFL.layout(0, 0, seekbarFL.measuredWidth, seekbarFL.measuredHeight)

            val seekBar = SemiCircularSeekBar(context)
            seekbarFL.addView(seekBar)

            if (Constants.isDarkThemeOn(context)) seekBar.setThumbInnerColor(
                ContextCompat.getColor(
                    context, R.color.widget_thumb_inner_color_dark
                )
            )
            else seekBar.setThumbInnerColor(
                ContextCompat.getColor(
                    context, R.color.widget_thumb_inner_color
                )
            )
            // Same first-match search; a missing parameter leaves the gauge at its defaults and
            // the value at the not-available text.
            var aqiParameter: Parameter? = null
            for (parameter in location.airquality) {
                if (parameter.senDevId == context.getString(R.string.sendevid_aqi_in)) {
                    aqiParameter = parameter
                    break
                }
            }
            seekBar.layout(
                0, 0, seekbarFL.measuredWidth, seekbarFL.measuredHeight
            )
            // Same 500 scale and range lookup with id 1 as in the small layout.
            seekBar.setMaxProgress(500f)
            val parameterData = ParameterRangesHelper.getParameterData(
                1,
                mParameterRangesAndSectionsArray
            ) ?: ParameterRangesAndSections()
            aqiParameter?.apply {
                var value = sensorData.toDouble()
                seekBar.setThumbColor(Constants.getColorForValue(value, parameterData))
                // Same clamp to 20..480 for the drawn position only.
                if (value.toFloat() < 20f) value = 20.0 else if (value.toFloat() > 480f) value = 480.0
                seekBar.setProgress(value.toFloat())
            }

            /** Set value inside seekbar */
            seekbarFL.setClipToPadding(false)
            val aqiValueTV = TextView(context)
            seekbarFL.addView(aqiValueTV)
            // Truncated reading or the not-available string, as in the small layout.
            aqiValueTV.text =
                if (aqiParameter != null) "${aqiParameter!!.sensorData.toInt()}" else "${
                    context.getString(R.string.na)
                }"
            aqiValueTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                aqiValueTV,
                Typeface.createFromAsset(
                    context.assets, context.resources.getString(
                        R.string.font_nunito_sans_extraBold
                    )
                )
            )
            aqiValueTV.setTextColor(
                ContextCompat.getColor(
                    context, if (Constants.isDarkThemeOn(context)) {
                        R.color.main_text_dark
                    } else {
                        R.color.main_text
                    }
                )
            )
            aqiValueTV.setIncludeFontPadding(false)
            aqiValueTV.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
            aqiValueTV.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
            )
            // Centred across the 431 px frame, top at half its height.
            aqiValueTV.layout(
                (seekbarFL.measuredWidth / 2f - aqiValueTV.measuredWidth / 2f).toInt(),
                (seekbarFL.measuredHeight * 0.5).toInt(),
                (seekbarFL.measuredWidth / 2f - aqiValueTV.measuredWidth / 2f).toInt() + aqiValueTV.measuredWidth,
                (seekbarFL.measuredHeight * 0.5).toInt() + aqiValueTV.measuredHeight
            )

            /** Set AQI Text inside seekbar */
            val aqiTV = TextView(context)
            // The label goes into the container under the frame, overlapping the frame's last 10%
            // of height.
            seekbarContainerLL.addView(aqiTV)
            aqiTV.setText(context.resources.getString(R.string.aqi))
            aqiTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                aqiTV,
                Typeface.createFromAsset(
                    context.assets, context.resources.getString(
                        R.string.font_nunito_sans_regular
                    )
                )
            )
            aqiTV.setTextColor(
                ContextCompat.getColor(
                    context, if (Constants.isDarkThemeOn(context)) {
                        R.color.main_text_dark
                    } else {
                        R.color.main_text
                    }
                )
            )
            aqiTV.setIncludeFontPadding(false)
            aqiTV.setGravity(Gravity.CENTER)
            aqiTV.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
            )
            // Top at the frame bottom minus 21 px in the example.
            aqiTV.layout(
                (seekbarContainerLL.measuredWidth / 2f - aqiTV.measuredWidth / 2f).toInt(),
                seekbarFL.bottom - (seekbarFL.measuredHeight * 0.1).toInt(),
                (seekbarContainerLL.measuredWidth / 2f - aqiTV.measuredWidth / 2f).toInt() + aqiTV.measuredWidth,
                seekbarFL.bottom + aqiTV.measuredHeight - (seekbarFL.measuredHeight * 0.1).toInt()
            )

            // Example bitmap 431 x 239 px; only the arc, the number and the "AQI" label are on it.
            val seekbarBitmap = Bitmap.createBitmap(
                seekbarContainerLL.measuredWidth,
                seekbarContainerLL.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val seekbarBitmapCanvas = Canvas(seekbarBitmap)
            seekbarContainerLL.draw(seekbarBitmapCanvas)
            mediumViews.setImageViewBitmap(R.id.img_seekbar, seekbarBitmap)

            /// SET Air Condition TEXT
            val airConditionContainerLL = LinearLayout(context).apply {
                // Holds the "air quality is" caption and the range name in one column; unlike the
                // other containers it is sized to its content.
                orientation = LinearLayout.VERTICAL
                setClipToPadding(false)
            }

            val airQualityIsTV = TextView(context)
            airConditionContainerLL.addView(airQualityIsTV)
            airQualityIsTV.setText(context.resources.getString(R.string.air_quality_is))
            airQualityIsTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 3f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                airQualityIsTV,
                Typeface.createFromAsset(
                    context.assets, context.resources.getString(
                        R.string.font_nunito_sans_regular
                    )
                )
            )
            airQualityIsTV.setTextColor(
                ContextCompat.getColor(
                    context, if (Constants.isDarkThemeOn(context)) {
                        R.color.main_text_dark
                    } else {
                        R.color.main_text
                    }
                )
            )
            airQualityIsTV.setIncludeFontPadding(false)
            airQualityIsTV.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
            )
            // This position is temporary: the container's own measure and layout below restack the
            // children.
            airQualityIsTV.layout(0, 0, airQualityIsTV.measuredWidth, airQualityIsTV.measuredHeight)

            val airConditionTV = TextView(context)
            airConditionContainerLL.addView(airConditionTV)
            // Same defaults as the small layout: not-available text in the normal colour until a
            // range is found.
            var range = context.getString(R.string.na)
            var rangeTextColor: Int = ContextCompat.getColor(
                context, if (Constants.isDarkThemeOn(context)) {
                    R.color.main_text_dark
                } else {
                    R.color.main_text
                }
            )
            if (aqiParameter != null) {
                val barRange =
                    Constants.getRangeForValue(aqiParameter!!.sensorData, parameterData)
                if (barRange != null) {
                    range = barRange.name
                    // Same parseColor rule: an unparseable colour string throws and stops the
                    // update.
                    rangeTextColor = Color.parseColor(barRange.color)
                    // The boy image is set only when a range matched.
                    mediumViews.setImageViewResource(
                        R.id.img_boy, Constants.getAQIBoyImageBasedOnValue(
                            aqiParameter!!.sensorData.toInt()
                        )
                    )
                }
            }
            airConditionTV.text = range
            airConditionTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                airConditionTV,
                Typeface.createFromAsset(
                    context.assets, context.resources.getString(
                        R.string.font_nunito_sans_extraBold
                    )
                )
            )
            // The range name takes the range's colour, matching the thumb colour set earlier.
            airConditionTV.setTextColor(rangeTextColor)
            airConditionTV.setIncludeFontPadding(false)
            airConditionTV.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
            )
            airConditionTV.layout(
                0, 0, airConditionTV.measuredWidth, airConditionTV.measuredHeight
            )

            // Measured after both children were added, so LinearLayout measures them itself and
            // its layout call below stacks them vertically, replacing the children's own layout
            // calls.
            airConditionContainerLL.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
            )
            airConditionContainerLL.layout(
                0, 0, airConditionContainerLL.measuredWidth, airConditionContainerLL.measuredHeight
            )

            // The bitmap is only as large as the two stacked texts; a zero-size measurement would
            // make createBitmap throw.
            val airConditionContainerLLBitmap = Bitmap.createBitmap(
                airConditionContainerLL.measuredWidth,
                airConditionContainerLL.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val airConditionContainerLLBitmapCanvas = Canvas(airConditionContainerLLBitmap)
            airConditionContainerLL.draw(airConditionContainerLLBitmapCanvas)
            mediumViews.setImageViewBitmap(
                R.id.img_condition, airConditionContainerLLBitmap
            )

            val parametersContainerLL = LinearLayout(context).apply {
                // Two rows of up to three parameters each are stacked inside.
                orientation = LinearLayout.VERTICAL
            }
            // Example grid size: 1078 x 478 px (full width by 20% of height, 174 dp).
            val addressLLWidthSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, screenWidthDp.toInt()), View.MeasureSpec.EXACTLY
            )
            val addressLLHeightSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.2).toInt()), View.MeasureSpec.EXACTLY
            )
            parametersContainerLL.measure(addressLLWidthSpec, addressLLHeightSpec)
            parametersContainerLL.layout(
                0,
                0,
                parametersContainerLL.measuredWidth,
                parametersContainerLL.measuredHeight
            )

            val containerParametersLL1 = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                // The gravity has no effect on the items, since each gets its own layout call.
                this.gravity = Gravity.CENTER
            }
            val containerParametersWidthSpec1 = View.MeasureSpec.makeMeasureSpec(
                parametersContainerLL.measuredWidth, View.MeasureSpec.EXACTLY
            )
            // Each row is 9% of height, 214 px; two rows plus the 46 px gap make 474 px, which
            // fits the 478 px grid.
            val containerParametersHeightSpec1 = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.09).toInt()), View.MeasureSpec.EXACTLY
            )
            containerParametersLL1.measure(
                containerParametersWidthSpec1, containerParametersHeightSpec1
            )
            containerParametersLL1.layout(
                0, 0, containerParametersLL1.measuredWidth, containerParametersLL1.measuredHeight
            )

            // Keeps the parameters Constants.isInTopSixParameters accepts, in the order the API
            // returned them.
            val topSixParameterList = ArrayList<Parameter>()
            location.airquality.forEach {
                if (Constants.isInTopSixParameters(it.senDevId, false)) {
                    topSixParameterList.add(it)
                }
            }

            // With no accepted parameter the grid gets no rows and its bitmap is drawn empty at
            // full grid size.
            if (topSixParameterList.size > 0) {

                // First Row
                val loopIndexLimit =
                    if (topSixParameterList.size < 3) topSixParameterList.size else 3
                // The first row shows up to three parameters: a list of 2 gives indices 0 and 1.
                for (index in 0 until loopIndexLimit) {
                    val parameter = topSixParameterList[index]

                    val oneParameterItemLL = LinearLayout(context).apply {
                        orientation = LinearLayout.VERTICAL
                        gravity = Gravity.CENTER
                    }
                    // Added before its size is set; the row was laid out already, so this item
                    // keeps the bounds given below.
                    containerParametersLL1.addView(oneParameterItemLL)
                    val addressLLWidthSpec = View.MeasureSpec.makeMeasureSpec(
                        dpToPx(context, (screenWidthDp * 0.33).toInt()), View.MeasureSpec.EXACTLY
                    )
                    val addressLLHeightSpec = View.MeasureSpec.makeMeasureSpec(
                        containerParametersLL1.measuredHeight, View.MeasureSpec.EXACTLY
                    )
                    oneParameterItemLL.measure(addressLLWidthSpec, addressLLHeightSpec)
                    // Left edge is the column slot plus a 7% margin plus a divider width after
                    // column 0. With a 354 px slot and a 1078 px row the three items span 75..354,
                    // 432..708 and 786..1062; the right edge ignores the margin, so each column
                    // ends on a slot boundary.
                    oneParameterItemLL.layout(
                        (index) * dpToPx(
                            context, (screenWidthDp * 0.33).toInt()
                        ) + (containerParametersLL1.measuredWidth * 0.07).toInt() + (if (index == 0) 0 else (containerParametersLL1.measuredWidth * 0.003f).toInt()),
                        0,
                        (index + 1) * oneParameterItemLL.measuredWidth,
                        oneParameterItemLL.measuredHeight
                    )

                    val parameterNameTV = TextView(context)
                    oneParameterItemLL.addView(parameterNameTV)

                    // The sensor id comes from senDevId and unit together, so the same device
                    // reading in another unit can map to a different range entry.
                    val sensorId = Constants.getSensorIdFromSenDevId(
                        context, parameter.senDevId, parameter.sensorUnit
                    )

                    // Missing entries fall back to an empty object, whose own default name and
                    // unit are then shown.
                    val parameterRanges = ParameterRangesHelper.getParameterData(
                        sensorId, mParameterRangesAndSectionsArray
                    ) ?: ParameterRangesAndSections()

                    // The name sits at the item's top-left in the dimmer text colour.
                    parameterNameTV.text = parameterRanges.name
                    parameterNameTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7f, displayMetrics))
                    CalligraphyUtils.applyFontToTextView(
                        parameterNameTV,
                        Typeface.createFromAsset(
                            context.assets, context.resources.getString(
                                R.string.font_nunito_sans_semiBold
                            )
                        )
                    )
                    parameterNameTV.setTextColor(
                        ContextCompat.getColor(
                            context, if (Constants.isDarkThemeOn(context)) {
                                R.color.main_text_dark_dull
                            } else {
                                R.color.main_text_dull
                            }
                        )
                    )
                    parameterNameTV.setIncludeFontPadding(false)
                    parameterNameTV.measure(
                        View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
                    )
                    parameterNameTV.layout(
                        0, 0, parameterNameTV.measuredWidth, parameterNameTV.measuredHeight
                    )

                    val parameterValueUnitLL = LinearLayout(context)
                    oneParameterItemLL.addView(parameterValueUnitLL)

                    val parameterValueUnitLLWidthSpec = View.MeasureSpec.makeMeasureSpec(
                        oneParameterItemLL.measuredWidth, View.MeasureSpec.EXACTLY
                    )
                    val parameterValueUnitLLHeightSpec = View.MeasureSpec.makeMeasureSpec(
                        (oneParameterItemLL.measuredHeight * 0.5f).toInt(), View.MeasureSpec.EXACTLY
                    )
                    parameterValueUnitLL.measure(
                        parameterValueUnitLLWidthSpec, parameterValueUnitLLHeightSpec
                    )
                    // The value and unit row fills the lower half of the item: 107..214 px for a
                    // 214 px item.
                    parameterValueUnitLL.layout(
                        0,
                        (oneParameterItemLL.measuredHeight * 0.5f).toInt(),
                        oneParameterItemLL.measuredWidth,
                        oneParameterItemLL.measuredHeight
                    )

                    val parameterValueTV = TextView(context)
                    parameterValueUnitLL.addView(parameterValueTV)
                    // The pattern keeps at most two decimals and drops trailing zeros: 40.0 shows
                    // as "40", 123.456 as "123.46", and 1234.5 as "1234.5".
                    parameterValueTV.text = DecimalFormat("##.##").format(parameter.sensorData)
                    parameterValueTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7f, displayMetrics))
                    CalligraphyUtils.applyFontToTextView(
                        parameterValueTV,
                        Typeface.createFromAsset(
                            context.assets, context.resources.getString(
                                R.string.font_nunito_sans_semiBold
                            )
                        )
                    )
                    parameterValueTV.setTextColor(
                        ContextCompat.getColor(
                            context, if (Constants.isDarkThemeOn(context)) {
                                R.color.main_text_dark
                            } else {
                                R.color.main_text
                            }
                        )
                    )
                    parameterValueTV.setIncludeFontPadding(false)
                    parameterValueTV.setGravity(Gravity.BOTTOM)
                    parameterValueTV.measure(
                        View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
                    )
                    parameterValueTV.layout(
                        0, 0, parameterValueTV.measuredWidth, parameterValueTV.measuredHeight
                    )
                    // Calculate the bounds (width and height) of the TextView's text
                    val parameterValueTVTextBounds = Rect()
                    // The glyph bounds are taken after the font was applied, so their right edge
                    // follows the drawn digits rather than the TextView box.
                    parameterValueTV.paint.getTextBounds(
                        parameterValueTV.text.toString(), 0, parameterValueTV.text.length,
                        parameterValueTVTextBounds
                    )

                    val parameterUnitTV = TextView(context)
                    parameterValueUnitLL.addView(parameterUnitTV)
                    // The unit text comes from the range entry, not from the reading's own
                    // sensorUnit.
                    parameterUnitTV.text = parameterRanges.unit
                    parameterUnitTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7f, displayMetrics))
                    CalligraphyUtils.applyFontToTextView(
                        parameterUnitTV,
                        Typeface.createFromAsset(
                            context.assets, context.resources.getString(
                                R.string.font_nunito_sans_semiBold
                            )
                        )
                    )
                    parameterUnitTV.setTextColor(
                        ContextCompat.getColor(
                            context, if (Constants.isDarkThemeOn(context)) {
                                R.color.main_text_dark
                            } else {
                                R.color.main_text
                            }
                        )
                    )
                    parameterUnitTV.setIncludeFontPadding(false)
                    parameterUnitTV.setGravity(Gravity.CENTER_VERTICAL)
                    parameterUnitTV.measure(
                        View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
                    )
                    // The unit starts 4% of the row width after the digits: with a 354 px row and
                    // digits ending at 40 px, it starts at 54 px.
                    parameterUnitTV.layout(
                        parameterValueTVTextBounds.right + // Use the width of the text bounds
                                (parameterValueUnitLL.measuredWidth * 0.04f).toInt(), 0,
                        parameterValueTVTextBounds.right + // Use the width of the text bounds
                                (parameterValueUnitLL.measuredWidth * 0.04f).toInt() + parameterUnitTV.measuredWidth,
                        parameterUnitTV.measuredHeight
                    )

                    // Only columns 0 and 1 get a divider on their right, so nothing is drawn after
                    // the last column.
                    if (index != 2) {
                        val gridDivider = LinearLayout(context).apply {

                        }
                        gridDivider.setBackground(
                            ContextCompat.getDrawable(
                                context, if (Constants.isDarkThemeOn(context)) {
                                    R.drawable.widget_grid_divider_dark
                                } else {
                                    R.drawable.widget_grid_divider
                                }
                            )
                        )
                        containerParametersLL1.addView(gridDivider)
                        val gridDividerWidthSpec = View.MeasureSpec.makeMeasureSpec(
                            (containerParametersLL1.measuredWidth * 0.003f).toInt(),
                            View.MeasureSpec.EXACTLY
                        )
                        val gridDividerHeightSpec = View.MeasureSpec.makeMeasureSpec(
                            containerParametersLL1.measuredHeight, View.MeasureSpec.EXACTLY
                        )
                        gridDivider.measure(gridDividerWidthSpec, gridDividerHeightSpec)
                        // Starts at the item's right edge: 354..357 and 708..711 px in the
                        // example, each 0.3% of the row width.
                        gridDivider.layout(
                            oneParameterItemLL.right,
                            0,
                            oneParameterItemLL.right + (containerParametersLL1.measuredWidth * 0.003f).toInt(),
                            containerParametersLL1.measuredHeight
                        )
                    }
                }
                // The first row is added after its items; its own bounds were set before, so the
                // grid does not restack it.
                parametersContainerLL.addView(containerParametersLL1)


                // Second Row
                val containerParametersLL2 = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    this.gravity = Gravity.CENTER
                }
                // Same width as the first row, since both use the full screen width converted to
                // pixels.
                val containerParametersWidthSpec2 = View.MeasureSpec.makeMeasureSpec(
                    dpToPx(context, screenWidthDp.toInt()), View.MeasureSpec.EXACTLY
                )
                val containerParametersHeightSpec2 = View.MeasureSpec.makeMeasureSpec(
                    dpToPx(context, (screenHeightDp * 0.09).toInt()), View.MeasureSpec.EXACTLY
                )
                containerParametersLL2.measure(
                    containerParametersWidthSpec2, containerParametersHeightSpec2
                )
                // Placed below the first row plus a 2% gap: 214 + 46 = 260 px down, ending at 474
                // px in the 478 px grid.
                containerParametersLL2.layout(
                    0,
                    containerParametersLL1.measuredHeight + dpToPx(
                        context, (screenHeightDp * 0.02).toInt()
                    ),
                    parametersContainerLL.measuredWidth,
                    containerParametersLL1.measuredHeight + dpToPx(
                        context, (screenHeightDp * 0.02).toInt()
                    ) + containerParametersLL2.measuredHeight
                )
                // The second row shows indices 3 up to five: a list of 5 gives 3 and 4, and a list
                // of 8 gives 3, 4 and 5, so parameters past the sixth are never shown.
                val loopIndexLimit2 =
                    if (topSixParameterList.size < 6) topSixParameterList.size else 6
                if (topSixParameterList.size > 3) {
                    for (index in 3 until loopIndexLimit2) {

                        val parameter = topSixParameterList[index]

                        val oneParameterItemLL = LinearLayout(context).apply {
                            orientation = LinearLayout.VERTICAL
                            gravity = Gravity.CENTER
                        }
                        containerParametersLL2.addView(oneParameterItemLL)
                        val addressLLWidthSpec = View.MeasureSpec.makeMeasureSpec(
                            dpToPx(context, (screenWidthDp * 0.33).toInt()),
                            View.MeasureSpec.EXACTLY
                        )
                        val addressLLHeightSpec = View.MeasureSpec.makeMeasureSpec(
                            containerParametersLL2.measuredHeight, View.MeasureSpec.EXACTLY
                        )
                        oneParameterItemLL.measure(addressLLWidthSpec, addressLLHeightSpec)
                        // index - 3 turns the list index into a column, so the second row reuses
                        // the first row's column positions.
                        oneParameterItemLL.layout(
                            (index - 3) * dpToPx(
                                context, (screenWidthDp * 0.33).toInt()
                            ) + (containerParametersLL2.measuredWidth * 0.07).toInt() + (if (index - 3 == 0) 0 else (containerParametersLL2.measuredWidth * 0.003f).toInt()),
                            0,
                            (index - 3 + 1) * oneParameterItemLL.measuredWidth,
                            oneParameterItemLL.measuredHeight
                        )

                        val parameterNameTV = TextView(context)
                        oneParameterItemLL.addView(parameterNameTV)

                        val sensorId = Constants.getSensorIdFromSenDevId(
                            context, parameter.senDevId, parameter.sensorUnit
                        )

                        // Same range lookup and empty fallback as in the first row.
                        val parameterRanges = ParameterRangesHelper.getParameterData(
                            sensorId, mParameterRangesAndSectionsArray
                        ) ?: ParameterRangesAndSections()

                        parameterNameTV.text = parameterRanges.name
                        parameterNameTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7f, displayMetrics))
                        CalligraphyUtils.applyFontToTextView(
                            parameterNameTV,
                            Typeface.createFromAsset(
                                context.assets, context.resources.getString(
                                    R.string.font_nunito_sans_semiBold
                                )
                            )
                        )
                        parameterNameTV.setTextColor(
                            ContextCompat.getColor(
                                context, if (Constants.isDarkThemeOn(context)) {
                                    R.color.main_text_dark_dull
                                } else {
                                    R.color.main_text_dull
                                }
                            )
                        )
                        parameterNameTV.setIncludeFontPadding(false)
                        parameterNameTV.measure(
                            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
                        )
                        parameterNameTV.layout(
                            0, 0, parameterNameTV.measuredWidth, parameterNameTV.measuredHeight
                        )

                        val parameterValueUnitLL = LinearLayout(context)
                        oneParameterItemLL.addView(parameterValueUnitLL)

                        val parameterValueUnitLLWidthSpec = View.MeasureSpec.makeMeasureSpec(
                            oneParameterItemLL.measuredWidth, View.MeasureSpec.EXACTLY
                        )
                        val parameterValueUnitLLHeightSpec = View.MeasureSpec.makeMeasureSpec(
                            (oneParameterItemLL.measuredHeight * 0.5f).toInt(),
                            View.MeasureSpec.EXACTLY
                        )
                        parameterValueUnitLL.measure(
                            parameterValueUnitLLWidthSpec, parameterValueUnitLLHeightSpec
                        )
                        parameterValueUnitLL.layout(
                            0,
                            (oneParameterItemLL.measuredHeight * 0.5f).toInt(),
                            oneParameterItemLL.measuredWidth,
                            oneParameterItemLL.measuredHeight
                        )

                        val parameterValueTV = TextView(context)
                        parameterValueUnitLL.addView(parameterValueTV)
                        // Same two-decimal formatting as in the first row.
                        parameterValueTV.text = DecimalFormat("##.##").format(parameter.sensorData)
                        parameterValueTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7f, displayMetrics))
                        CalligraphyUtils.applyFontToTextView(
                            parameterValueTV,
                            Typeface.createFromAsset(
                                context.assets, context.resources.getString(
                                    R.string.font_nunito_sans_semiBold
                                )
                            )
                        )
                        parameterValueTV.setTextColor(
                            ContextCompat.getColor(
                                context, if (Constants.isDarkThemeOn(context)) {
                                    R.color.main_text_dark
                                } else {
                                    R.color.main_text
                                }
                            )
                        )
                        parameterValueTV.setIncludeFontPadding(false)
                        parameterValueTV.setGravity(Gravity.BOTTOM)
                        parameterValueTV.measure(
                            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
                        )
                        parameterValueTV.layout(
                            0, 0, parameterValueTV.measuredWidth, parameterValueTV.measuredHeight
                        )
                        // Calculate the bounds (width and height) of the TextView's text
                        val parameterValueTVTextBounds = Rect()
                        parameterValueTV.paint.getTextBounds(
                            parameterValueTV.text.toString(), 0, parameterValueTV.text.length,
                            parameterValueTVTextBounds
                        )

                        val parameterUnitTV = TextView(context)
                        parameterValueUnitLL.addView(parameterUnitTV)
                        parameterUnitTV.text = parameterRanges.unit
                        parameterUnitTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7f, displayMetrics))
                        CalligraphyUtils.applyFontToTextView(
                            parameterUnitTV,
                            Typeface.createFromAsset(
                                context.assets, context.resources.getString(
                                    R.string.font_nunito_sans_semiBold
                                )
                            )
                        )
                        parameterUnitTV.setTextColor(
                            ContextCompat.getColor(
                                context, if (Constants.isDarkThemeOn(context)) {
                                    R.color.main_text_dark
                                } else {
                                    R.color.main_text
                                }
                            )
                        )
                        parameterUnitTV.setIncludeFontPadding(false)
                        parameterUnitTV.setGravity(Gravity.CENTER_VERTICAL)
                        parameterUnitTV.measure(
                            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
                        )
                        // The unit follows the digits with the same 4% gap.
                        parameterUnitTV.layout(
                            parameterValueTVTextBounds.right + // Use the width of the text bounds
                                    (parameterValueUnitLL.measuredWidth * 0.04f).toInt(), 0,
                            parameterValueTVTextBounds.right + // Use the width of the text bounds
                                    (parameterValueUnitLL.measuredWidth * 0.04f).toInt() + parameterUnitTV.measuredWidth,
                            parameterUnitTV.measuredHeight
                        )

                        // Dividers after columns 0 and 1 of the second row only.
                        if (index - 3 != 2) {
                            val gridDivider = LinearLayout(context).apply {

                            }
                            gridDivider.setBackground(
                                ContextCompat.getDrawable(
                                    context, if (Constants.isDarkThemeOn(context)) {
                                        R.drawable.widget_grid_divider_dark
                                    } else {
                                        R.drawable.widget_grid_divider
                                    }
                                )
                            )
                            containerParametersLL2.addView(gridDivider)
                            val gridDividerWidthSpec = View.MeasureSpec.makeMeasureSpec(
                                (containerParametersLL2.measuredWidth * 0.003f).toInt(),
                                View.MeasureSpec.EXACTLY
                            )
                            val gridDividerHeightSpec = View.MeasureSpec.makeMeasureSpec(
                                containerParametersLL2.measuredHeight, View.MeasureSpec.EXACTLY
                            )
                            gridDivider.measure(gridDividerWidthSpec, gridDividerHeightSpec)
                            gridDivider.layout(
                                oneParameterItemLL.right,
                                0,
                                oneParameterItemLL.right + (containerParametersLL2.measuredWidth * 0.003f).toInt(),
                                containerParametersLL2.measuredHeight
                            )
                        }
                    }
                    // The second row is attached only when more than three parameters exist;
                    // otherwise the lower part of the grid bitmap stays empty.
                    parametersContainerLL.addView(containerParametersLL2)
                }
            }

            // Example grid bitmap 1078 x 478 px at 4 bytes per pixel.
            val parametersContainerLLBitmap = Bitmap.createBitmap(
                parametersContainerLL.measuredWidth,
                parametersContainerLL.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val parametersContainerLLBitmapCanvas = Canvas(parametersContainerLLBitmap)
            parametersContainerLL.draw(parametersContainerLLBitmapCanvas)
            // The grid reaches the widget as one bitmap, so per-parameter views cannot take
            // clicks.
            mediumViews.setImageViewBitmap(
                R.id.img_params, parametersContainerLLBitmap
            )


            /// SET LAST UPDATED TV
            val lastUpdatedContainerLL = LinearLayout(context).apply {
                setGravity(Gravity.CENTER)
            }

            val lastUpdatedContainerLLWidthSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, screenWidthDp.toInt()), View.MeasureSpec.EXACTLY
            )
            // The strip is 118 px tall in the example, the same as in the small layout.
            val lastUpdatedContainerLLHeightSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.05).toInt()), View.MeasureSpec.EXACTLY
            )
            lastUpdatedContainerLL.measure(
                lastUpdatedContainerLLWidthSpec, lastUpdatedContainerLLHeightSpec
            )
            lastUpdatedContainerLL.layout(
                0,
                0,
                lastUpdatedContainerLL.measuredWidth,
                lastUpdatedContainerLL.measuredHeight
            )

            val lastUpdatedTV = TextView(context)
            lastUpdatedContainerLL.addView(lastUpdatedTV)
            lastUpdatedTV.setText("Last Updated: ${location.timeago}")
            // 5 sp here against 9 sp in the small layout.
            lastUpdatedTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                lastUpdatedTV,
                Typeface.createFromAsset(
                    context.assets, context.resources.getString(
                        R.string.font_nunito_sans_italic
                    )
                )
            )
            lastUpdatedTV.setTextColor(
                ContextCompat.getColor(
                    context, if (Constants.isDarkThemeOn(context)) {
                        R.color.main_text_dark_dull
                    } else {
                        R.color.main_text_dull
                    }
                )
            )
            lastUpdatedTV.setIncludeFontPadding(false)
            lastUpdatedTV.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
            )
            // Starts at half the screen width, 539 px, and is centred vertically: with a 118 px
            // strip and 30 px text the top is 59 - 15 = 44 and the bottom 74.
            lastUpdatedTV.layout(
                dpToPx(context, (screenWidthDp * 0.5).toInt()),
                (dpToPx(
                    context,
                    (screenHeightDp * 0.05).toInt()
                ) / 2f).toInt() - (lastUpdatedTV.measuredHeight / 2f).toInt(),
                dpToPx(context, (screenWidthDp * 0.5).toInt()) + lastUpdatedTV.measuredWidth,
                (dpToPx(
                    context,
                    (screenHeightDp * 0.05).toInt()
                ) / 2f).toInt() + lastUpdatedTV.measuredHeight - (lastUpdatedTV.measuredHeight / 2f).toInt()
            )

            val lastUpdatedContainerLLBitmap = Bitmap.createBitmap(
                lastUpdatedContainerLL.measuredWidth,
                lastUpdatedContainerLL.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val addressContainerLLBitmapCanvas = Canvas(lastUpdatedContainerLLBitmap)
            lastUpdatedContainerLL.draw(addressContainerLLBitmapCanvas)

            // Same img_last_updated slot as in the other sizes.
            mediumViews.setImageViewBitmap(R.id.img_last_updated, lastUpdatedContainerLLBitmap)

            mediumViews
        } else {
            // Large size
            val largeViews = if (Constants.isDarkThemeOn(context)) {
                // Reached when both earlier tests fail, for example 320 x 400 dp or 250 x 320 dp
                // in the example screen.
                RemoteViews(context.packageName, R.layout.aqi_widget_dark)
            } else {
                RemoteViews(context.packageName, R.layout.aqi_widget)
            }
            // Location name set directly on the layout, as in the other sizes.
            largeViews.setTextViewText(R.id.txt_location_name, location.location)

            /// SET SEEK BAR
            val seekbarContainerLL = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setGravity(Gravity.CENTER)
                setClipToPadding(false)
            }
            val seekbarContainerLLWidthSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenWidthDp * 0.4).toInt()), View.MeasureSpec.EXACTLY
            )
            // The tallest gauge container: 16% of height, 139 dp, 382 px, leaving room for both
            // captions under the arc.
            val emptyContainerLLHeightSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.16).toInt()), View.MeasureSpec.EXACTLY
            )
            seekbarContainerLL.measure(seekbarContainerLLWidthSpec, emptyContainerLLHeightSpec)
            seekbarContainerLL.layout(
                0,
                0,
                seekbarContainerLL.measuredWidth,
                seekbarContainerLL.measuredHeight
            )

            val seekbarFL = FrameLayout(context)
            seekbarContainerLL.addView(seekbarFL)

            val seekbarFLWidthSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenWidthDp * 0.4).toInt()), View.MeasureSpec.EXACTLY
            )
            val seekbarFLHeightSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.09).toInt()), View.MeasureSpec.EXACTLY
            )
            // The arc frame is again 431 x 214 px.
            seekbarFL.measure(seekbarFLWidthSpec, seekbarFLHeightSpec)
            seekbarFL.layout(0, 0, seekbarFL.measuredWidth, seekbarFL.measuredHeight)

            val seekBar = SemiCircularSeekBar(context)
            seekbarFL.addView(seekBar)

            if (Constants.isDarkThemeOn(context)) seekBar.setThumbInnerColor(
                ContextCompat.getColor(
                    context, R.color.widget_thumb_inner_color_dark
                )
            )
            else seekBar.setThumbInnerColor(
                ContextCompat.getColor(
                    context, R.color.widget_thumb_inner_color
                )
            )
            // Same first-match search for the parameter shown on the gauge.
            var aqiParameter: Parameter? = null
            for (parameter in location.airquality) {
                if (parameter.senDevId == context.getString(R.string.sendevid_aqi_in)) {
                    aqiParameter = parameter
                    break
                }
            }
            seekBar.layout(
                0, 0, seekbarFL.measuredWidth, seekbarFL.measuredHeight
            )
            // Same 500 scale; the ranges with id 1 drive both the thumb colour and the caption
            // below.
            seekBar.setMaxProgress(500f)
            val parameterData = ParameterRangesHelper.getParameterData(
                1,
                mParameterRangesAndSectionsArray
            )
                ?: ParameterRangesAndSections()
            aqiParameter?.apply {
                var value = sensorData.toDouble()
                seekBar.setThumbColor(Constants.getColorForValue(value, parameterData))
                // Same 20..480 clamp on the drawn position only.
                if (value.toFloat() < 20f) value = 20.0 else if (value.toFloat() > 480f) value = 480.0
                seekBar.setProgress(value.toFloat())
            }

            /** Set value inside seekbar */
            seekbarFL.setClipToPadding(false)
            val aqiValueTV = TextView(context)
            seekbarFL.addView(aqiValueTV)
            aqiValueTV.text =
                if (aqiParameter != null) "${aqiParameter!!.sensorData.toInt()}" else "${
                    context.getString(R.string.na)
                }"
            // The gauge number is 10 sp here, the largest of the three sizes.
            aqiValueTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                aqiValueTV,
                Typeface.createFromAsset(
                    context.assets, context.resources.getString(
                        R.string.font_nunito_sans_extraBold
                    )
                )
            )
            aqiValueTV.setTextColor(
                ContextCompat.getColor(
                    context, if (Constants.isDarkThemeOn(context)) {
                        R.color.main_text_dark
                    } else {
                        R.color.main_text
                    }
                )
            )
            aqiValueTV.setIncludeFontPadding(false)
            aqiValueTV.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
            aqiValueTV.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
            )
            // Centred in the frame with its top at half the frame height.
            aqiValueTV.layout(
                (seekbarFL.measuredWidth / 2f - aqiValueTV.measuredWidth / 2f).toInt(),
                (seekbarFL.measuredHeight * 0.5).toInt(),
                (seekbarFL.measuredWidth / 2f - aqiValueTV.measuredWidth / 2f).toInt() + aqiValueTV.measuredWidth,
                (seekbarFL.measuredHeight * 0.5).toInt() + aqiValueTV.measuredHeight
            )

            val aqiTV = TextView(context)
            seekbarContainerLL.addView(aqiTV)
            aqiTV.setText(context.resources.getString(R.string.aqi))
            aqiTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                aqiTV,
                Typeface.createFromAsset(
                    context.assets, context.resources.getString(
                        R.string.font_nunito_sans_regular
                    )
                )
            )
            aqiTV.setTextColor(
                ContextCompat.getColor(
                    context, if (Constants.isDarkThemeOn(context)) {
                        R.color.main_text_dark
                    } else {
                        R.color.main_text
                    }
                )
            )
            aqiTV.setIncludeFontPadding(false)
            aqiTV.setGravity(Gravity.CENTER)
            aqiTV.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
            )
            // Overlaps the frame's last 10% of height, as in the other sizes.
            aqiTV.layout(
                (seekbarContainerLL.measuredWidth / 2f - aqiTV.measuredWidth / 2f).toInt(),
                seekbarFL.bottom - (seekbarFL.measuredHeight * 0.1).toInt(),
                (seekbarContainerLL.measuredWidth / 2f - aqiTV.measuredWidth / 2f).toInt() + aqiTV.measuredWidth,
                seekbarFL.bottom + aqiTV.measuredHeight - (seekbarFL.measuredHeight * 0.1).toInt()
            )


            val airQualityIsTV = TextView(context)
            // In this branch the caption is added to the container, so it appears on the gauge
            // bitmap.
            seekbarContainerLL.addView(airQualityIsTV)
            airQualityIsTV.setText(context.resources.getString(R.string.air_quality_is))
            airQualityIsTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 3f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                airQualityIsTV,
                Typeface.createFromAsset(
                    context.assets, context.resources.getString(
                        R.string.font_nunito_sans_regular
                    )
                )
            )
            airQualityIsTV.setTextColor(
                ContextCompat.getColor(
                    context, if (Constants.isDarkThemeOn(context)) {
                        R.color.main_text_dark
                    } else {
                        R.color.main_text
                    }
                )
            )
            airQualityIsTV.setIncludeFontPadding(false)
            airQualityIsTV.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
            val airQualityIsTVWidthSpec = View.MeasureSpec.makeMeasureSpec(
                seekbarContainerLL.measuredWidth, View.MeasureSpec.EXACTLY
            )
            val airQualityIsTVHeightSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.13).toInt()), View.MeasureSpec.EXACTLY
            )
            airQualityIsTV.measure(airQualityIsTVWidthSpec, airQualityIsTVHeightSpec)
            // Laid out over the whole 431 x 382 container; its gravity puts the text at the bottom
            // centre.
            airQualityIsTV.layout(
                0,
                0,
                seekbarContainerLL.measuredWidth,
                seekbarContainerLL.measuredHeight
            )

            // Defaults stay when no parameter or range matches.
            var range = context.getString(R.string.na)
            var rangeTextColor: Int = ContextCompat.getColor(
                context, if (Constants.isDarkThemeOn(context)) {
                    R.color.main_text_dark
                } else {
                    R.color.main_text
                }
            )
            if (aqiParameter != null) {
                val barRange =
                    Constants.getRangeForValue(aqiParameter!!.sensorData, parameterData)
                if (barRange != null) {
                    range = barRange.name
                    // An unparseable range colour throws here as well.
                    rangeTextColor = Color.parseColor(barRange.color)
                    largeViews.setImageViewResource(
                        R.id.img_boy, Constants.getAQIBoyImageBasedOnValue(
                            aqiParameter!!.sensorData.toInt()
                        )
                    )
                }
            }

            val rangeTV = TextView(context)
            seekbarContainerLL.addView(rangeTV)
            rangeTV.setText(range)
            // The range name is 6 sp, larger than in the small layout.
            rangeTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                rangeTV,
                Typeface.createFromAsset(
                    context.assets, context.resources.getString(
                        R.string.font_nunito_sans_extraBold
                    )
                )
            )
            rangeTV.setTextColor(rangeTextColor)
            rangeTV.setIncludeFontPadding(false)
            rangeTV.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
            val rangeTVWidthSpec = View.MeasureSpec.makeMeasureSpec(
                seekbarContainerLL.measuredWidth, View.MeasureSpec.EXACTLY
            )
            val rangeTVHeightSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.16).toInt()), View.MeasureSpec.EXACTLY
            )
            rangeTV.measure(rangeTVWidthSpec, rangeTVHeightSpec)
            // Also spans the whole container and is bottom-centred by its gravity.
            rangeTV.layout(0, 0, seekbarContainerLL.measuredWidth, seekbarContainerLL.measuredHeight)

            // Example bitmap 431 x 382 px.
            val seekbarBitmap = Bitmap.createBitmap(
                seekbarContainerLL.measuredWidth,
                seekbarContainerLL.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val seekbarBitmapCanvas = Canvas(seekbarBitmap)
            seekbarContainerLL.draw(seekbarBitmapCanvas)
            largeViews.setImageViewBitmap(R.id.img_seekbar, seekbarBitmap)

            /// SET PARAMETERS VALUE
            val parametersContainerLL = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
            }
            val addressLLWidthSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, screenWidthDp.toInt()), View.MeasureSpec.EXACTLY
            )
            // Example grid 1078 x 286 px (12% of height, 104 dp).
            val addressLLHeightSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.12).toInt()),
                View.MeasureSpec.EXACTLY
            )
            parametersContainerLL.measure(addressLLWidthSpec, addressLLHeightSpec)
            parametersContainerLL.layout(
                0,
                0,
                parametersContainerLL.measuredWidth,
                parametersContainerLL.measuredHeight
            )

            val containerParametersLL1 = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                this.gravity = Gravity.CENTER
            }
            val containerParametersWidthSpec1 = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, screenWidthDp.toInt()), View.MeasureSpec.EXACTLY
            )
            // Rows are 5% of height, 118 px; 118 + 46 + 118 = 282 px fits the 286 px grid.
            val containerParametersHeightSpec1 = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.05).toInt()), View.MeasureSpec.EXACTLY
            )
            containerParametersLL1.measure(
                containerParametersWidthSpec1, containerParametersHeightSpec1
            )
            // The width comes from the grid's measured width, which matches the row's own measured
            // width.
            containerParametersLL1.layout(
                0, 0, parametersContainerLL.measuredWidth, containerParametersLL1.measuredHeight
            )

            // show the top six aqi parameters
            val topSixParameterList = ArrayList<Parameter>()
            location.airquality.forEach {
                if (Constants.isInTopSixParameters(it.senDevId, false)) {
                    topSixParameterList.add(it)
                }
            }

            // Declared outside the if so it exists even when no parameter qualifies; it stays 0
            // then.
            var loopIndexLimit = 0
            if (topSixParameterList.size > 0) {

                // First Row
                loopIndexLimit = if (topSixParameterList.size < 3) topSixParameterList.size else 3
                // First row: up to three parameters, as in the medium layout.
                for (index in 0 until loopIndexLimit) {
                    val parameter = topSixParameterList[index]

                    val oneParameterItemLL = LinearLayout(context).apply {
                        orientation = LinearLayout.VERTICAL
                        gravity = Gravity.CENTER
                    }
                    containerParametersLL1.addView(oneParameterItemLL)
                    val addressLLWidthSpec = View.MeasureSpec.makeMeasureSpec(
                        dpToPx(context, (screenWidthDp * 0.33).toInt()), View.MeasureSpec.EXACTLY
                    )
                    val addressLLHeightSpec = View.MeasureSpec.makeMeasureSpec(
                        containerParametersLL1.measuredHeight, View.MeasureSpec.EXACTLY
                    )
                    oneParameterItemLL.measure(addressLLWidthSpec, addressLLHeightSpec)
                    // Same column formula: items at 75..354, 432..708 and 786..1062 px for a 1078
                    // px row.
                    oneParameterItemLL.layout(
                        (index) * dpToPx(
                            context, (screenWidthDp * 0.33).toInt()
                        ) + (containerParametersLL1.measuredWidth * 0.07).toInt() + (if (index == 0) 0 else (containerParametersLL1.measuredWidth * 0.003f).toInt()),
                        0,
                        (index + 1) * oneParameterItemLL.measuredWidth,
                        oneParameterItemLL.measuredHeight
                    )


                    val parameterNameTV = TextView(context)
                    oneParameterItemLL.addView(parameterNameTV)

                    val sensorId = Constants.getSensorIdFromSenDevId(
                        context, parameter.senDevId, parameter.sensorUnit
                    )

                    // Missing range entries fall back to an empty object.
                    val parameterRanges = ParameterRangesHelper.getParameterData(
                        sensorId, mParameterRangesAndSectionsArray
                    ) ?: ParameterRangesAndSections()

                    parameterNameTV.text = parameterRanges.name
                    // Grid text is 5 sp here, smaller than the medium grid's 7 sp.
                    parameterNameTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
                    CalligraphyUtils.applyFontToTextView(
                        parameterNameTV,
                        Typeface.createFromAsset(
                            context.assets, context.resources.getString(
                                R.string.font_nunito_sans_semiBold
                            )
                        )
                    )
                    parameterNameTV.setTextColor(
                        ContextCompat.getColor(
                            context, if (Constants.isDarkThemeOn(context)) {
                                R.color.main_text_dark_dull
                            } else {
                                R.color.main_text_dull
                            }
                        )
                    )
                    parameterNameTV.setIncludeFontPadding(false)
                    parameterNameTV.measure(
                        View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED

                    )
                    parameterNameTV.layout(
                        0, 0, parameterNameTV.measuredWidth, parameterNameTV.measuredHeight
                    )

                    val parameterValueUnitLL = LinearLayout(context)
                    oneParameterItemLL.addView(parameterValueUnitLL)

                    val parameterValueUnitLLWidthSpec = View.MeasureSpec.makeMeasureSpec(
                        oneParameterItemLL.measuredWidth, View.MeasureSpec.EXACTLY
                    )
                    val parameterValueUnitLLHeightSpec = View.MeasureSpec.makeMeasureSpec(
                        (oneParameterItemLL.measuredHeight * 0.5f).toInt(), View.MeasureSpec.EXACTLY
                    )
                    parameterValueUnitLL.measure(
                        parameterValueUnitLLWidthSpec, parameterValueUnitLLHeightSpec
                    )
                    // The value and unit row takes the lower half of the 118 px item, from 59 px
                    // down.
                    parameterValueUnitLL.layout(
                        0,
                        (oneParameterItemLL.measuredHeight * 0.5f).toInt(),
                        oneParameterItemLL.measuredWidth,
                        oneParameterItemLL.measuredHeight
                    )

                    val parameterValueTV = TextView(context)
                    parameterValueUnitLL.addView(parameterValueTV)
                    // At most two decimals with trailing zeros dropped, e.g. 12.3 shows as "12.3".
                    parameterValueTV.text = DecimalFormat("##.##").format(parameter.sensorData)
                    parameterValueTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
                    CalligraphyUtils.applyFontToTextView(
                        parameterValueTV,
                        Typeface.createFromAsset(
                            context.assets, context.resources.getString(
                                R.string.font_nunito_sans_semiBold
                            )
                        )
                    )
                    parameterValueTV.setTextColor(
                        ContextCompat.getColor(
                            context, if (Constants.isDarkThemeOn(context)) {
                                R.color.main_text_dark
                            } else {
                                R.color.main_text
                            }
                        )
                    )
                    parameterValueTV.setIncludeFontPadding(false)
                    parameterValueTV.setGravity(Gravity.BOTTOM)
                    parameterValueTV.measure(
                        View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
                    )
                    parameterValueTV.layout(
                        0, 0, parameterValueTV.measuredWidth, parameterValueTV.measuredHeight
                    )
                    // Calculate the bounds (width and height) of the TextView's text
                    val parameterValueTVTextBounds = Rect()
                    // Glyph bounds measured with the applied font, used to place the unit just
                    // after the digits.
                    parameterValueTV.paint.getTextBounds(
                        parameterValueTV.text.toString(), 0, parameterValueTV.text.length, parameterValueTVTextBounds
                    )

                    val parameterUnitTV = TextView(context)
                    parameterValueUnitLL.addView(parameterUnitTV)
                    parameterUnitTV.text = parameterRanges.unit
                    parameterUnitTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
                    CalligraphyUtils.applyFontToTextView(
                        parameterUnitTV,
                        Typeface.createFromAsset(
                            context.assets, context.resources.getString(
                                R.string.font_nunito_sans_semiBold
                            )
                        )
                    )
                    parameterUnitTV.setTextColor(
                        ContextCompat.getColor(
                            context, if (Constants.isDarkThemeOn(context)) {
                                R.color.main_text_dark
                            } else {
                                R.color.main_text
                            }
                        )
                    )
                    parameterUnitTV.setIncludeFontPadding(false)
                    parameterUnitTV.setGravity(Gravity.CENTER_VERTICAL)
                    parameterUnitTV.measure(
                        View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
                    )
                    // Unit placed 4% of the row width after the digits, as in the medium layout.
                    parameterUnitTV.layout(
                        parameterValueTVTextBounds.right +
                                (parameterValueUnitLL.measuredWidth * 0.04f).toInt(), 0,
                        parameterValueTVTextBounds.right +
                                (parameterValueUnitLL.measuredWidth * 0.04f).toInt() + parameterUnitTV.measuredWidth,
                        parameterUnitTV.measuredHeight
                    )

                    // Dividers after columns 0 and 1.
                    if (index != 2) {
                        val gridDivider = LinearLayout(context).apply {

                        }
                        gridDivider.setBackground(
                            ContextCompat.getDrawable(
                                context, if (Constants.isDarkThemeOn(context)) {
                                    R.drawable.widget_grid_divider_dark
                                } else {
                                    R.drawable.widget_grid_divider
                                }
                            )
                        )
                        containerParametersLL1.addView(gridDivider)
                        val gridDividerWidthSpec = View.MeasureSpec.makeMeasureSpec(
                            (containerParametersLL1.measuredWidth * 0.003f).toInt(),
                            View.MeasureSpec.EXACTLY
                        )
                        val gridDividerHeightSpec = View.MeasureSpec.makeMeasureSpec(
                            containerParametersLL1.measuredHeight, View.MeasureSpec.EXACTLY
                        )
                        gridDivider.measure(gridDividerWidthSpec, gridDividerHeightSpec)
                        gridDivider.layout(
                            oneParameterItemLL.right,
                            0,
                            oneParameterItemLL.right + (containerParametersLL1.measuredWidth * 0.003f).toInt(),
                            containerParametersLL1.measuredHeight
                        )
                    }
                }
                // Attached with its manual bounds kept.
                parametersContainerLL.addView(containerParametersLL1)

                // Second Row
                val containerParametersLL2 = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    this.gravity = Gravity.CENTER
                }
                val containerParametersWidthSpec2 = View.MeasureSpec.makeMeasureSpec(
                    dpToPx(context, screenWidthDp.toInt()), View.MeasureSpec.EXACTLY
                )
                val containerParametersHeightSpec2 = View.MeasureSpec.makeMeasureSpec(
                    dpToPx(context, (screenHeightDp * 0.05).toInt()), View.MeasureSpec.EXACTLY
                )
                containerParametersLL2.measure(
                    containerParametersWidthSpec2, containerParametersHeightSpec2
                )
                // The bottom edge is the grid's own height, so the row spans 164..286 px, while
                // the items inside still use the 118 px measured height.
                containerParametersLL2.layout(
                    0,
                    containerParametersLL1.measuredHeight + dpToPx(
                        context, (screenHeightDp * 0.02).toInt()
                    ),
                    parametersContainerLL.measuredWidth,
                    parametersContainerLL.measuredHeight
                )
                val loopIndexLimit2 =
                    if (topSixParameterList.size < 6) topSixParameterList.size else 6
                // The second row is built only when a fourth parameter exists.
                if (topSixParameterList.size > 3) {

                    // Indices 3 up to five at most, same rule as in the medium layout.
                    for (index in 3 until loopIndexLimit2) {

                        val parameter = topSixParameterList[index]

                        val oneParameterItemLL = LinearLayout(context).apply {
                            orientation = LinearLayout.VERTICAL
                            gravity = Gravity.CENTER
                        }
                        containerParametersLL2.addView(oneParameterItemLL)
                        val addressLLWidthSpec = View.MeasureSpec.makeMeasureSpec(
                            dpToPx(context, (screenWidthDp * 0.33).toInt()),
                            View.MeasureSpec.EXACTLY
                        )
                        val addressLLHeightSpec = View.MeasureSpec.makeMeasureSpec(
                            containerParametersLL2.measuredHeight, View.MeasureSpec.EXACTLY
                        )
                        oneParameterItemLL.measure(addressLLWidthSpec, addressLLHeightSpec)
                        // Column offset from index - 3, matching the first row's columns.
                        oneParameterItemLL.layout(
                            (index - 3) * dpToPx(
                                context, (screenWidthDp * 0.33).toInt()
                            ) + (containerParametersLL2.measuredWidth * 0.07).toInt() + (if (index - 3 == 0) 0 else (containerParametersLL2.measuredWidth * 0.003f).toInt()),
                            0,
                            (index - 3 + 1) * oneParameterItemLL.measuredWidth,
                            oneParameterItemLL.measuredHeight
                        )

                        val parameterNameTV = TextView(context)
                        oneParameterItemLL.addView(parameterNameTV)

                        val sensorId = Constants.getSensorIdFromSenDevId(
                            context, parameter.senDevId, parameter.sensorUnit
                        )

                        val parameterRanges = ParameterRangesHelper.getParameterData(
                            sensorId, mParameterRangesAndSectionsArray
                        ) ?: ParameterRangesAndSections()

                        parameterNameTV.text = parameterRanges.name
                        parameterNameTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
                        CalligraphyUtils.applyFontToTextView(
                            parameterNameTV,
                            Typeface.createFromAsset(
                                context.assets, context.resources.getString(
                                    R.string.font_nunito_sans_semiBold
                                )
                            )
                        )
                        parameterNameTV.setTextColor(
                            ContextCompat.getColor(
                                context, if (Constants.isDarkThemeOn(context)) {
                                    R.color.main_text_dark_dull
                                } else {
                                    R.color.main_text_dull
                                }
                            )
                        )
                        parameterNameTV.setIncludeFontPadding(false)
                        parameterNameTV.measure(
                            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
                        )
                        parameterNameTV.layout(
                            0, 0, parameterNameTV.measuredWidth, parameterNameTV.measuredHeight
                        )

                        val parameterValueUnitLL = LinearLayout(context)
                        oneParameterItemLL.addView(parameterValueUnitLL)

                        val parameterValueUnitLLWidthSpec = View.MeasureSpec.makeMeasureSpec(
                            oneParameterItemLL.measuredWidth, View.MeasureSpec.EXACTLY
                        )
                        val parameterValueUnitLLHeightSpec = View.MeasureSpec.makeMeasureSpec(
                            (oneParameterItemLL.measuredHeight * 0.5f).toInt(),
                            View.MeasureSpec.EXACTLY
                        )
                        parameterValueUnitLL.measure(
                            parameterValueUnitLLWidthSpec, parameterValueUnitLLHeightSpec
                        )
                        parameterValueUnitLL.layout(
                            0,
                            (oneParameterItemLL.measuredHeight * 0.5f).toInt(),
                            oneParameterItemLL.measuredWidth,
                            oneParameterItemLL.measuredHeight
                        )

                        val parameterValueTV = TextView(context)
                        parameterValueUnitLL.addView(parameterValueTV)
                        // Same two-decimal formatting.
                        parameterValueTV.text = DecimalFormat("##.##").format(parameter.sensorData)
                        parameterValueTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
                        CalligraphyUtils.applyFontToTextView(
                            parameterValueTV,
                            Typeface.createFromAsset(
                                context.assets, context.resources.getString(
                                    R.string.font_nunito_sans_semiBold
                                )
                            )
                        )
                        parameterValueTV.setTextColor(
                            ContextCompat.getColor(
                                context, if (Constants.isDarkThemeOn(context)) {
                                    R.color.main_text_dark
                                } else {
                                    R.color.main_text
                                }
                            )
                        )
                        parameterValueTV.setIncludeFontPadding(false)
                        parameterValueTV.setGravity(Gravity.BOTTOM)
                        parameterValueTV.measure(
                            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
                        )
                        parameterValueTV.layout(
                            0, 0, parameterValueTV.measuredWidth, parameterValueTV.measuredHeight
                        )

                        // Calculate the bounds (width and height) of the TextView's text
                        val parameterValueTVTextBounds = Rect()
                        parameterValueTV.paint.getTextBounds(
                            parameterValueTV.text.toString(), 0, parameterValueTV.text.length,
                            parameterValueTVTextBounds
                        )

                        val parameterUnitTV = TextView(context)
                        parameterValueUnitLL.addView(parameterUnitTV)
                        parameterUnitTV.text = parameterRanges.unit
                        parameterUnitTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
                        CalligraphyUtils.applyFontToTextView(
                            parameterUnitTV,
                            Typeface.createFromAsset(
                                context.assets, context.resources.getString(
                                    R.string.font_nunito_sans_semiBold
                                )
                            )
                        )
                        parameterUnitTV.setTextColor(
                            ContextCompat.getColor(
                                context, if (Constants.isDarkThemeOn(context)) {
                                    R.color.main_text_dark
                                } else {
                                    R.color.main_text
                                }
                            )
                        )
                        parameterUnitTV.setIncludeFontPadding(false)
                        parameterUnitTV.setGravity(Gravity.CENTER_VERTICAL)
                        parameterUnitTV.measure(
                            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
                        )
                        // Same 4% gap after the digits.
                        parameterUnitTV.layout(
                            parameterValueTVTextBounds.right + // Use the width of the text bounds
                                    (parameterValueUnitLL.measuredWidth * 0.04f).toInt(), 0,
                            parameterValueTVTextBounds.right + // Use the width of the text bounds
                                    (parameterValueUnitLL.measuredWidth * 0.04f).toInt() + parameterUnitTV.measuredWidth,
                            parameterUnitTV.measuredHeight
                        )

                        // No divider after the third column of the second row.
                        if (index - 3 != 2) {
                            val gridDivider = LinearLayout(context).apply {

                            }
                            gridDivider.setBackground(
                                ContextCompat.getDrawable(
                                    context, if (Constants.isDarkThemeOn(context)) {
                                        R.drawable.widget_grid_divider_dark
                                    } else {
                                        R.drawable.widget_grid_divider
                                    }
                                )
                            )
                            containerParametersLL2.addView(gridDivider)
                            val gridDividerWidthSpec = View.MeasureSpec.makeMeasureSpec(
                                (containerParametersLL2.measuredWidth * 0.003f).toInt(),
                                View.MeasureSpec.EXACTLY
                            )
                            val gridDividerHeightSpec = View.MeasureSpec.makeMeasureSpec(
                                containerParametersLL2.measuredHeight, View.MeasureSpec.EXACTLY
                            )
                            gridDivider.measure(gridDividerWidthSpec, gridDividerHeightSpec)
                            gridDivider.layout(
                                oneParameterItemLL.right,
                                0,
                                oneParameterItemLL.right + (containerParametersLL2.measuredWidth * 0.003f).toInt(),
                                containerParametersLL2.measuredHeight
                            )
                        }
                    }
                    // Without a second row the lower half of the grid bitmap stays empty.
                    parametersContainerLL.addView(containerParametersLL2)
                }
            }

            // Example bitmap 1078 x 286 px.
            val parametersContainerLLBitmap = Bitmap.createBitmap(
                parametersContainerLL.measuredWidth,
                parametersContainerLL.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val parametersContainerLLBitmapCanvas = Canvas(parametersContainerLLBitmap)
            parametersContainerLL.draw(parametersContainerLLBitmapCanvas)
            largeViews.setImageViewBitmap(
                R.id.img_params, parametersContainerLLBitmap
            )

            /// SET WEATHER
            val weatherContainerLL = LinearLayout(context).apply {
                // A horizontal row holding the weather icon, a divider and the temperature and
                // humidity block.
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }
            val weatherLLWidthSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, screenWidthDp.toInt()), View.MeasureSpec.EXACTLY
            )
            // Example row 1078 x 189 px (8% of height, 69 dp).
            val weatherLLHeightSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.08).toInt()), View.MeasureSpec.EXACTLY
            )
            weatherContainerLL.measure(weatherLLWidthSpec, weatherLLHeightSpec)
            weatherContainerLL.layout(
                0,
                0,
                weatherContainerLL.measuredWidth,
                weatherContainerLL.measuredHeight
            )

            val weatherImg = ImageView(context)
            weatherContainerLL.addView(weatherImg)
            // The icon resource comes from the condition code and text together; only its
            // weatherIcon field is used.
            weatherImg.setImageResource(
                Constants.getWeatherIconResourceForCodeAndCondition(
                    context, location.weather.condition.code, location.weather.condition.text
                ).weatherIcon
            )

            // The icon is 17% of the row width, 183 px, and the full 189 px row height.
            weatherImg.measure(
                View.MeasureSpec.makeMeasureSpec(
                    (weatherContainerLL.measuredWidth * 0.17).toInt(), View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(
                    weatherContainerLL.measuredHeight, View.MeasureSpec.EXACTLY
                )
            )
            weatherImg.layout(0, 0, weatherImg.measuredWidth, weatherImg.measuredHeight)

            val divider = LinearLayout(context)
            weatherContainerLL.addView(divider)
            divider.setBackground(
                ContextCompat.getDrawable(
                    context, if (Constants.isDarkThemeOn(context)) {
                        R.drawable.widget_grid_divider_dark
                    } else {
                        R.drawable.widget_grid_divider
                    }
                )
            )
            // The divider is 0.3% of the width, 3 px, and full row height.
            divider.measure(
                View.MeasureSpec.makeMeasureSpec(
                    (weatherContainerLL.measuredWidth * 0.003).toInt(), View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(
                    (weatherContainerLL.measuredHeight), View.MeasureSpec.EXACTLY
                )
            )
            // Starts at 25% of the row width, 269 px, leaving a gap after the 183 px icon.
            divider.layout(
                (weatherContainerLL.measuredWidth * 0.25).toInt(),
                0,
                (weatherContainerLL.measuredWidth * 0.25).toInt() + divider.measuredWidth,
                divider.measuredHeight
            )

            val tempHumContainerLL = LinearLayout(context).apply {

            }
            weatherContainerLL.addView(tempHumContainerLL)
            // Measured 75% wide, 808 px, but laid out from 35%, 377 px, to the right edge, 701 px;
            // children positioned from the 808 px measured width.
            tempHumContainerLL.measure(
                View.MeasureSpec.makeMeasureSpec(
                    (weatherContainerLL.measuredWidth * 0.75).toInt(), View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(weatherContainerLL.measuredHeight, View.MeasureSpec.EXACTLY)
            )
            tempHumContainerLL.layout(
                (weatherContainerLL.measuredWidth * 0.35).toInt(),
                0,
                weatherContainerLL.measuredWidth,
                weatherContainerLL.measuredHeight
            )

            val tempIconImg = ImageView(context).apply {
            }
            tempHumContainerLL.addView(tempIconImg)
            // FIT_XY stretches the drawable to the bounds set below.
            tempIconImg.setScaleType(ImageView.ScaleType.FIT_XY)
            tempIconImg.setImageResource(R.drawable.ic_temperature_widget)
            tempIconImg.setImageTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        if (Constants.isDarkThemeOn(context)) {
                            R.color.main_text_dark
                        } else {
                            R.color.main_text
                        }
                    )
                )
            )
            // A width spec of 0 equals UNSPECIFIED with size 0, so the width comes from the
            // drawable while the height is forced to half the row, 94 px.
            tempIconImg.measure(
                0,
                View.MeasureSpec.makeMeasureSpec(
                    (weatherContainerLL.measuredHeight * 0.5).toInt(),
                    View.MeasureSpec.EXACTLY
                )
            )
            // A top of 25%, 47 px, centres the 94 px icon in the 189 px row.
            tempIconImg.layout(
                0,
                (weatherContainerLL.measuredHeight * 0.25).toInt(),
                tempIconImg.measuredWidth,
                (weatherContainerLL.measuredHeight * 0.25).toInt() + tempIconImg.measuredHeight
            )

            val tempTV = TextView(context)
            tempHumContainerLL.addView(tempTV)
            tempTV.text = context.resources.getString(R.string.temp)
            tempTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                tempTV,
                Typeface.createFromAsset(
                    context.assets, context.resources.getString(
                        R.string.font_nunito_sans_semiBold
                    )
                )
            )
            tempTV.setTextColor(
                ContextCompat.getColor(
                    context, if (Constants.isDarkThemeOn(context)) {
                        R.color.main_text_dark_dull
                    } else {
                        R.color.main_text_dull
                    }
                )
            )
            tempTV.setIncludeFontPadding(false)
            // Calculate the height of the text based on font size and padding
            val tempTVTextBounds = Rect()
            // Bounds are taken after the font is applied, so the vertical position below follows
            // the caption's glyph height.
            tempTV.paint.getTextBounds(
                tempTV.text.toString(), 0, tempTV.text.length,
                tempTVTextBounds
            )
            tempTV.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED

            )
            // Placed right of the icon and lifted by a quarter of the glyph height: for 20 px
            // glyphs, (189 - 20) / 2 gives 84, minus 5, so the top is 79.
            tempTV.layout(
                tempIconImg.right,
                ((tempHumContainerLL.measuredHeight - tempTVTextBounds.height()) / 2f).toInt()
                        - (tempTVTextBounds.height() / 4f).toInt(),
                tempIconImg.right + tempTV.measuredWidth,
                ((tempHumContainerLL.measuredHeight - tempTVTextBounds.height()) / 2f).toInt()
                        - (tempTVTextBounds.height() / 4f).toInt() + tempTV.measuredHeight
            )

            val tempValueTV = TextView(context)
            tempHumContainerLL.addView(tempValueTV)
            // One decimal with trailing zeros dropped and the Celsius sign appended: 23.46 shows
            // as "23.5" and 30.0 as "30".
            tempValueTV.text =
                DecimalFormat("##.#").format(location.weather.temp_c) + "\u2103"
            tempValueTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                tempValueTV,
                Typeface.createFromAsset(
                    context.assets, context.resources.getString(
                        R.string.font_nunito_sans_semiBold
                    )
                )
            )
            tempValueTV.setTextColor(
                ContextCompat.getColor(
                    context, if (Constants.isDarkThemeOn(context)) {
                        R.color.main_text_dark
                    } else {
                        R.color.main_text
                    }
                )
            )
            tempValueTV.setIncludeFontPadding(false)

            // Calculate the height of the text based on font size and padding
            val tempValueTVTextBounds = Rect()
            tempValueTV.paint.getTextBounds(
                tempValueTV.text.toString(), 0, tempValueTV.text.length,
                tempValueTVTextBounds
            )
            tempValueTV.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
            )
            // A gap of 1% of the block's 808 px measured width, 8 px, after the caption. Lifted by
            // half the glyph height: for 26 px glyphs, 81 - 13 gives a top of 68.
            tempValueTV.layout(
                tempTV.right + (tempHumContainerLL.measuredWidth * 0.01).toInt(),
                ((tempHumContainerLL.measuredHeight - tempValueTVTextBounds.height()) / 2f).toInt()
                        - (tempValueTVTextBounds.height() / 2f).toInt(),
                tempTV.right + (tempHumContainerLL.measuredWidth * 0.01).toInt() + tempValueTV.measuredWidth,
                ((tempHumContainerLL.measuredHeight - tempValueTVTextBounds.height()) / 2f).toInt()
                        - (tempValueTVTextBounds.height() / 2f).toInt() + tempValueTV.measuredHeight
            )

            val humImg = ImageView(context)
            tempHumContainerLL.addView(humImg)
            // FIT_CENTER keeps the humidity icon's aspect ratio, unlike the temperature icon.
            humImg.setScaleType(ImageView.ScaleType.FIT_CENTER)
            humImg.setImageResource(R.drawable.ic_humidity)
            humImg.setImageTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        if (Constants.isDarkThemeOn(context)) {
                            R.color.main_text_dark
                        } else {
                            R.color.main_text
                        }
                    )
                )
            )
            // Same sizing as the temperature icon: drawable width, half the row height.
            humImg.measure(
                0,
                View.MeasureSpec.makeMeasureSpec(
                    (weatherContainerLL.measuredHeight * 0.5).toInt(),
                    View.MeasureSpec.EXACTLY
                )
            )
            // Starts at half of the block's measured width, 404 px, and at 47 px down.
            humImg.layout(
                (tempHumContainerLL.measuredWidth * 0.5).toInt(),
                (weatherContainerLL.measuredHeight * 0.25).toInt(),
                (tempHumContainerLL.measuredWidth * 0.5).toInt() + humImg.measuredWidth,
                (weatherContainerLL.measuredHeight * 0.25).toInt() + humImg.measuredHeight
            )

            val humTV = TextView(context)
            tempHumContainerLL.addView(humTV)
            humTV.text = context.resources.getString(R.string.hum)
            humTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                humTV,
                Typeface.createFromAsset(
                    context.assets, context.resources.getString(
                        R.string.font_nunito_sans_semiBold
                    )
                )
            )
            humTV.setTextColor(
                ContextCompat.getColor(
                    context, if (Constants.isDarkThemeOn(context)) {
                        R.color.main_text_dark_dull
                    } else {
                        R.color.main_text_dull
                    }
                )
            )
            humTV.setIncludeFontPadding(false)
            // Calculate the height of the text based on font size and padding
            val humTVTextBounds = Rect()
            humTV.paint.getTextBounds(
                humTV.text.toString(), 0, humTV.text.length,
                humTVTextBounds
            )
            humTV.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
            )
            // Same quarter-height lift as the temperature caption, starting at the icon's right
            // edge.
            humTV.layout(
                humImg.right,
                ((tempHumContainerLL.measuredHeight - humTVTextBounds.height()) / 2f).toInt()
                        - (humTVTextBounds.height() / 4f).toInt(),
                humImg.right + humTV.measuredWidth,
                ((tempHumContainerLL.measuredHeight - humTVTextBounds.height()) / 2f).toInt()
                        - (humTVTextBounds.height() / 4f).toInt() + humTV.measuredHeight
            )

            val humValueTV = TextView(context)
            tempHumContainerLL.addView(humValueTV)
            // Humidity is shown as given with a percent sign, with no formatting.
            humValueTV.text = "${location.weather.humidity}%"
            humValueTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                humValueTV,
                Typeface.createFromAsset(
                    context.assets, context.resources.getString(
                        R.string.font_nunito_sans_semiBold
                    )
                )
            )
            humValueTV.setTextColor(
                ContextCompat.getColor(
                    context, if (Constants.isDarkThemeOn(context)) {
                        R.color.main_text_dark
                    } else {
                        R.color.main_text
                    }
                )
            )
            humValueTV.setIncludeFontPadding(false)
            // Calculate the height of the text based on font size and padding
            val humValueTVTextBounds = Rect()
            humValueTV.paint.getTextBounds(
                humValueTV.text.toString(), 0, humValueTV.text.length,
                humValueTVTextBounds
            )
            humValueTV.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
            )
            // Same gap and half-height lift as the temperature value.
            humValueTV.layout(
                humTV.right + (tempHumContainerLL.measuredWidth * 0.01).toInt(),
                ((tempHumContainerLL.measuredHeight - humValueTVTextBounds.height()) / 2f).toInt()
                        - (humValueTVTextBounds.height() / 2f).toInt(),
                humTV.right + (tempHumContainerLL.measuredWidth * 0.01).toInt() + humValueTV.measuredWidth,
                ((tempHumContainerLL.measuredHeight - humValueTVTextBounds.height()) / 2f).toInt()
                        - (humValueTVTextBounds.height() / 2f).toInt() + humValueTV.measuredHeight
            )

            // Example bitmap 1078 x 189 px.
            val weatherContainerLLBitmap = Bitmap.createBitmap(
                weatherContainerLL.measuredWidth,
                weatherContainerLL.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val weatherContainerLLBitmapCanvas = Canvas(weatherContainerLLBitmap)
            weatherContainerLL.draw(weatherContainerLLBitmapCanvas)

            largeViews.setImageViewBitmap(
                R.id.img_weather, weatherContainerLLBitmap
            )

            /// SET LAST UPDATED TV
            val lastUpdatedContainerLL = LinearLayout(context)
            // Example strip: 1078 x 118 px, as in the other sizes.
            val lastUpdatedContainerLLWidthSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, screenWidthDp.toInt()), View.MeasureSpec.EXACTLY
            )
            val lastUpdatedContainerLLHeightSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.05).toInt()), View.MeasureSpec.EXACTLY
            )
            lastUpdatedContainerLL.measure(
                lastUpdatedContainerLLWidthSpec, lastUpdatedContainerLLHeightSpec
            )
            lastUpdatedContainerLL.layout(
                0,
                0,
                lastUpdatedContainerLL.measuredWidth,
                lastUpdatedContainerLL.measuredHeight
            )

            val lastUpdatedTV = TextView(context)
            lastUpdatedContainerLL.addView(lastUpdatedTV)
            lastUpdatedTV.setText("Last Updated: ${location.timeago}")
            // 5 sp, the same as in the medium layout.
            lastUpdatedTV.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                lastUpdatedTV,
                Typeface.createFromAsset(
                    context.assets, context.resources.getString(
                        R.string.font_nunito_sans_italic
                    )
                )
            )
            lastUpdatedTV.setTextColor(
                ContextCompat.getColor(
                    context, if (Constants.isDarkThemeOn(context)) {
                        R.color.main_text_dark_dull
                    } else {
                        R.color.main_text_dull
                    }
                )
            )
            lastUpdatedTV.setIncludeFontPadding(false)
            lastUpdatedTV.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
            )
            // Starts at half the screen width, 539 px, at the top of the strip with no vertical
            // centring.
            lastUpdatedTV.layout(
                dpToPx(context, (screenWidthDp * 0.5).toInt()),
                0,
                dpToPx(context, (screenWidthDp * 0.5).toInt()) + lastUpdatedTV.measuredWidth,
                lastUpdatedTV.measuredHeight
            )

            val lastUpdatedContainerLLBitmap = Bitmap.createBitmap(
                lastUpdatedContainerLL.measuredWidth,
                lastUpdatedContainerLL.measuredHeight, Bitmap.Config.ARGB_8888
            )
            val addressContainerLLBitmapCanvas = Canvas(lastUpdatedContainerLLBitmap)
            lastUpdatedContainerLL.draw(addressContainerLLBitmapCanvas)

            largeViews.setImageViewBitmap(R.id.img_last_updated, lastUpdatedContainerLLBitmap)
            // The large RemoteViews becomes views.
            largeViews
        }

        // Set up two button click intents: one for click another for refresh
        val refreshIntent = Intent(context, AQIWidget::class.java)
        // An explicit broadcast to AQIWidget with this action. Every widget uses request code 0
        // and the same intent, so all share one PendingIntent; FLAG_IMMUTABLE satisfies the
        // mutability flag newer Android versions require.
        refreshIntent.action = "com.app.UPDATE_WIDGET"
        val refreshPendingIntent =
            PendingIntent.getBroadcast(
                context,
                0,
                refreshIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        // Each of the six layouts must contain img_refresh, since this is set after the size
        // branch whichever layout was chosen.
        views.setOnClickPendingIntent(R.id.img_refresh, refreshPendingIntent)

        val intent = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TASK
            // clears any existing task of the app before MainActivity starts.
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // Request code 0 again, but activity and broadcast PendingIntents are kept apart by type,
        // so this does not replace the refresh intent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // A tap anywhere on rl_container opens the app, while img_refresh keeps its own broadcast.
        views.setOnClickPendingIntent(R.id.rl_container, pendingIntent)

        // Replaces this widget's whole view set, so each text, bitmap and click intent built above
        // has to be set again on every update.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
