package com.app.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.app.AqiApp
import com.app.R
import com.app.SplashActivity
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.model.TVTheme
import com.app.home_screen.model.Location
import com.app.onboarding_screen.OnboardingActivity
import com.app.ranking_screen.RankingFragment
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object Constants {

    fun setShowContentBehindStatusBar(activity: Activity, showContentBehind: Boolean) {
        // API 30 and above use WindowCompat. Older versions use FLAG_LAYOUT_NO_LIMITS, which lets
        // the window extend under the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (showContentBehind)
                WindowCompat.setDecorFitsSystemWindows(activity.window, false)
            else
                WindowCompat.setDecorFitsSystemWindows(activity.window, true)
        } else {
            if (showContentBehind)
                activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            else
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        activity.window.statusBarColor = color
    }

    fun setStatusBar(fragment: Fragment) {
        val activity = fragment.requireActivity()
        // RankingFragment always uses dark status bar icons, even in the dark theme.
        if (fragment is RankingFragment) {
            WindowCompat.getInsetsController(
                activity.window,
                activity.window.decorView
            ).isAppearanceLightStatusBars = true
        } else {
            WindowCompat.getInsetsController(
                activity.window,
                activity.window.decorView
            ).isAppearanceLightStatusBars = !activity.isDarkThemeOn()
        }
    }


    fun setStatusBar(
        activity: Activity,
        @ColorInt color: Int,
        showBehindStatusBar: Boolean
    ) {

        activity.window.statusBarColor = color

        //Find your color
        val typedValue = TypedValue()
        val theme = activity.theme
        // resolveRefs is true, so typedValue.data holds the final value rather than a reference to
        // another resource.
        theme.resolveAttribute(
            R.attr.bgNavigationBar,
            typedValue, true
        )
        @ColorInt val colorNavigationBar = typedValue.data

        // Only API 30 and above enter this block, so from this method
        // setShowContentBehindStatusBar always takes its WindowCompat branch. On older versions
        // showBehindStatusBar has no effect and the navigation bar contrast setting is left alone.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            activity.window.isNavigationBarContrastEnforced = false

            // OnboardingActivity always fits system windows, whatever showBehindStatusBar is
            // passed.
            if (activity is OnboardingActivity) {
                setShowContentBehindStatusBar(activity, false)
            } else {
                setShowContentBehindStatusBar(activity, showBehindStatusBar)
            }

        }
        // Splash always gets dark status bar icons and a hidden navigation bar. Other activities
        // get dark icons only when the dark theme is off.
        if (activity is SplashActivity) {
            WindowCompat.getInsetsController(
                activity.window,
                activity.window.decorView
            ).isAppearanceLightStatusBars = true

            WindowCompat.getInsetsController(
                activity.window,
                activity.window.decorView
            ).hide(WindowInsetsCompat.Type.navigationBars())
        } else {
            WindowCompat.getInsetsController(
                activity.window,
                activity.window.decorView
            ).isAppearanceLightStatusBars = !activity.isDarkThemeOn()
        }
    }

    fun showHideStatusBar(activity: Activity, shouldHide: Boolean) {
        if (shouldHide) {
            WindowCompat.getInsetsController(
                activity.window,
                activity.window.decorView
            ).hide(WindowInsetsCompat.Type.statusBars())
        } else {
            WindowCompat.getInsetsController(
                activity.window,
                activity.window.decorView
            ).show(WindowInsetsCompat.Type.statusBars())
        }
    }

    /**
     * The three token getters differ only in the preference key. Each one is read from preferences
     * at call time, so a token stored later is used on the next call.
     */
    fun getNewServerAuthTokenString() =
        "bearer ${PreferenceManager.getStringPref(AqiApp.instance.baseContext, "new_server_auth_token")}"


    fun getAuthTokenString() =
        "bearer ${PreferenceManager.getStringPref(AqiApp.instance.baseContext, "user_auth_token")}"

    fun getApiAuthTokenString() =
        "bearer ${PreferenceManager.getStringPref(AqiApp.instance.baseContext, "auth_token")}"

    /**
     * searchType is compared with string resource values, so it must match them exactly. An
     * unmatched value maps to 4, the same as location_id.
     */
    fun getSlugTypeFromSearchType(searchType: String) =
        when (searchType) {
            AqiApp.instance.getString(R.string.country_id) -> 1
            AqiApp.instance.getString(R.string.state_id) -> 2
            AqiApp.instance.getString(R.string.city_id) -> 3
            AqiApp.instance.getString(R.string.location_id) -> 4
            else -> 4
        }

    /*
    * Converts a Drawable to a Bitmap
    * */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // The drawable's own bitmap is returned, so recycling it also affects the drawable.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        // createBitmap throws when a width or height is zero or negative. Drawables with no
        // intrinsic size report such values.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds must cover the canvas before draw, or the drawable paints into its previous
        // bounds.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /*
    *
    * Used to load bundled History data from assets, Country for Type = 1, City for any other Type
    *
    * */
    fun loadCityCountryJsonFromAssets(activity: Activity, senDevId: String, type: Int): String? {
        val json: String?
        try {
            // Type 1 selects the country history file, and every other type selects the city file.
            // Sender ids are matched ignoring case, and an unknown id falls back to the US file.
            val inputStream = when (type) {
                1 -> {
                    when {
                        senDevId.equals(
                            AqiApp.instance.getString(R.string.sendevid_aqi_in),
                            true
                        ) -> {
                            activity.assets.open("json_data/CountryHistory-AQI-IN.json")
                        }
                        senDevId.equals(
                            AqiApp.instance.getString(R.string.sendevid_aqi_us),
                            true
                        ) -> {
                            activity.assets.open("json_data/CountryHistory-AQI-US.json")
                        }
                        else -> {
                            activity.assets.open("json_data/CountryHistory-AQI-US.json")
                        }
                    }
                }
                else -> {
                    when {
                        senDevId.equals(
                            AqiApp.instance.getString(R.string.sendevid_aqi_in),
                            true
                        ) -> {
                            activity.assets.open("json_data/CityHistory-AQI-IN.json")
                        }
                        senDevId.equals(
                            AqiApp.instance.getString(R.string.sendevid_aqi_us),
                            true
                        ) -> {
                            activity.assets.open("json_data/CityHistory-AQI-US.json")
                        }
                        else -> {
                            activity.assets.open("json_data/CityHistory-AQI-US.json")
                        }
                    }
                }
            }
            // The whole asset is read in one call, into a buffer sized by available().
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            // The bytes are decoded as UTF-8.
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            // Any IOException, including a missing asset, yields null instead of propagating.
            return null
        }
        return json
    }

    /**
     * index is zero-based: 0 gives R.string.jan and 11 gives R.string.dec. Anything outside 0..11
     * returns an empty string.
     */
    fun getMonthForIndex(context: Context, index: Int): String {
        var month = ""
        month = when (index) {
            0 -> context.resources.getString(R.string.jan)
            1 -> context.resources.getString(R.string.feb)
            2 -> context.resources.getString(R.string.mar)
            3 -> context.resources.getString(R.string.apr)
            4 -> context.resources.getString(R.string.may)
            5 -> context.resources.getString(R.string.jun)
            6 -> context.resources.getString(R.string.jul)
            7 -> context.resources.getString(R.string.aug)
            8 -> context.resources.getString(R.string.sep)
            9 -> context.resources.getString(R.string.oct)
            10 -> context.resources.getString(R.string.nov)
            11 -> context.resources.getString(R.string.dec)
            else -> ""
        }

        return month
    }

    fun getTimeList(context: Context): List<String> {

        return context.resources.getStringArray(R.array.weeklyTimeList).toList()
    }

    /**
     * Type 3 and any unlisted value show the indoor icon.
     */
    fun getDeviceTypeImageFromDeviceTypeInt(deviceType: Int): Int {
        return when (deviceType) {
            1 -> R.drawable.ic_device_indoor
            2 -> R.drawable.ic_device_outdoor
            4 -> R.drawable.ic_device_portable
            5 -> R.drawable.ic_device_others
            else -> R.drawable.ic_device_indoor
        }
    }

    fun isPMOrAQI(sensorId: Int) = sensorId == 1 || sensorId == 3 || sensorId == 4 || sensorId == 5

    /**
     * These labels are fixed English strings, not resources. Type 3 and unlisted values give an
     * empty string.
     */
    fun getDeviceTypeStringFromDeviceTypeInt(deviceType: Int): String =
        when (deviceType) {
            1 -> "Indoor"
            2 -> "Outdoor"
            4 -> "Portable"
            5 -> "Others"
            else -> ""
        }

    /**
     * Valid means parsable as a JSON object or, failing that, as a JSON array. A bare number or
     * quoted string returns false.
     */
    fun isJSONValid(test: String?): Boolean {
        try {
            JSONObject(test)
        } catch (ex: JSONException) {
            // e.g. in case JSONArray is valid as well...
            try {
                JSONArray(test)
            } catch (ex1: JSONException) {
                return false
            }
        }
        return true
    }

    // Setup type 1 is a single device, 2 is a comparison of two devices or a device and a location
    fun tvThemeSelector(
        context: Context,
        devices: java.util.ArrayList<Device>,
        location: Location?,
        currentSetupType: Int,
        arrayOfSelectedParametersSingleDevice: java.util.ArrayList<Parameter>,
        arrayOfSelectedDeviceParameters1: java.util.ArrayList<Parameter>,
        arrayOfSelectedDeviceParameters2: java.util.ArrayList<Parameter>,
        arrayOfSelectedLocationParameters: java.util.ArrayList<com.app.home_screen.model.Parameter>,
    ): MutableList<TVTheme> {
        // Setup 1 picks by the number of selected parameters. One parameter offers two themes, two
        // to five offer one each, and six or more share single_max_1. Setup 2 needs two devices,
        // or one device and a location. Both sides must have the same count from 1 to 5, otherwise
        // the list is empty. Every branch returns a new mutable list, so the caller may change it.
        return when (currentSetupType) {
            1 -> {
                if (devices.isNotEmpty()) {
                    if (arrayOfSelectedParametersSingleDevice.size == 1)
                        listOf(
                            TVTheme("single_1_1", drawableImage = R.drawable.tv_theme_single_1_1),
                            TVTheme("single_1_3", drawableImage = R.drawable.tv_theme_single_1_3)
                        ).toMutableList()
                    else if (arrayOfSelectedParametersSingleDevice.size == 2)
                        listOf(
                            TVTheme("single_2_3", drawableImage = R.drawable.tv_theme_single_2_3)
                        ).toMutableList()
                    else if (arrayOfSelectedParametersSingleDevice.size == 3)
                        listOf(
                            TVTheme("single_3_6", drawableImage = R.drawable.tv_theme_single_3_6)
                        ).toMutableList()
                    else if (arrayOfSelectedParametersSingleDevice.size == 4)
                        listOf(
                            TVTheme("single_4_2", drawableImage = R.drawable.tv_theme_single_4_2)
                        ).toMutableList()
                    else if (arrayOfSelectedParametersSingleDevice.size == 5)
                        listOf(
                            TVTheme("single_5_2", drawableImage = R.drawable.tv_theme_single_5_2)
                        ).toMutableList()
                    else if (arrayOfSelectedParametersSingleDevice.size >= 6)
                        listOf(
                            TVTheme("single_max_1", drawableImage = R.drawable.tv_theme_single_max_1)
                        ).toMutableList()
                    else mutableListOf()
                } else mutableListOf()
            }

            2 -> {
                if (devices.isNotEmpty()) {
                    if ((devices.size == 2) || ((devices.size == 1) && location != null)) {
                        // When a location is given, it wins even if two devices are selected.
                        // arrayOfSelectedDeviceParameters2 is then ignored, and the location
                        // parameters are compared with the first device instead.
                        if (location != null) {
                            if (arrayOfSelectedLocationParameters.size == 1 && arrayOfSelectedDeviceParameters1.size == 1)
                                listOf(
                                    TVTheme("comparison_1_1", drawableImage = R.drawable.tv_theme_comparison_1_1),
                                    TVTheme("comparison_1_2", drawableImage = R.drawable.tv_theme_comparison_1_2)
                                ).toMutableList()
                            else if (arrayOfSelectedLocationParameters.size == 2 && arrayOfSelectedDeviceParameters1.size == 2)
                                listOf(
                                    TVTheme("comparison_2_1", drawableImage = R.drawable.tv_theme_comparison_2_1),
                                    TVTheme("comparison_2_2", drawableImage = R.drawable.tv_theme_comparison_2_3)
                                ).toMutableList()
                            else if (arrayOfSelectedLocationParameters.size == 3 && arrayOfSelectedDeviceParameters1.size == 3)
                                listOf(
                                    TVTheme("comparison_3_1", drawableImage = R.drawable.tv_theme_comparison_3_1),
                                    TVTheme("comparison_3_2", drawableImage = R.drawable.tv_theme_comparison_3_3)
                                ).toMutableList()
                            else if (arrayOfSelectedLocationParameters.size == 4 && arrayOfSelectedDeviceParameters1.size == 4)
                                // Four and five compared parameters use the same drawable.
                                listOf(
                                    TVTheme("comparison_4_1", drawableImage = R.drawable.tv_theme_comparison_max_2)
                                ).toMutableList()
                            else if (arrayOfSelectedLocationParameters.size == 5 && arrayOfSelectedDeviceParameters1.size == 5)
                                listOf(
                                    TVTheme("comparison_5_1", drawableImage = R.drawable.tv_theme_comparison_max_2)
                                ).toMutableList()
                            else mutableListOf()
                        } else {
                            if (arrayOfSelectedDeviceParameters2.size == 1 && arrayOfSelectedDeviceParameters1.size == 1)
                                listOf(
                                    TVTheme("comparison_1_1", drawableImage = R.drawable.tv_theme_comparison_1_1),
                                    TVTheme("comparison_1_2", drawableImage = R.drawable.tv_theme_comparison_1_2)
                                ).toMutableList()
                            else if (arrayOfSelectedDeviceParameters2.size == 2 && arrayOfSelectedDeviceParameters1.size == 2)
                                listOf(
                                    TVTheme("comparison_2_1", drawableImage = R.drawable.tv_theme_comparison_2_1),
                                    TVTheme("comparison_2_2", drawableImage = R.drawable.tv_theme_comparison_2_3)
                                ).toMutableList()
                            else if (arrayOfSelectedDeviceParameters2.size == 3 && arrayOfSelectedDeviceParameters1.size == 3)
                                listOf(
                                    TVTheme("comparison_3_1", drawableImage = R.drawable.tv_theme_comparison_3_1),
                                    TVTheme("comparison_3_2", drawableImage = R.drawable.tv_theme_comparison_3_3)
                                ).toMutableList()
                            else if (arrayOfSelectedDeviceParameters2.size == 4 && arrayOfSelectedDeviceParameters1.size == 4)
                                listOf(
                                    TVTheme("comparison_4_1", drawableImage = R.drawable.tv_theme_comparison_max_2)
                                ).toMutableList()
                            else if (arrayOfSelectedDeviceParameters2.size == 5 && arrayOfSelectedDeviceParameters1.size == 5)
                                listOf(
                                    TVTheme("comparison_5_1", drawableImage = R.drawable.tv_theme_comparison_max_2)
                                ).toMutableList()
                            else mutableListOf()
                        }
                    } else mutableListOf()
                } else mutableListOf()
            }

            else -> {
                emptyList<TVTheme>().toMutableList()
            }

        }
    }

    /*
    * Render Text to Bitmap with Custom Font From Asset
    *
    * */
    fun renderTextToBitmapWithAssetFont(
        context: Context,
        text: String,
        fontPathInAssets: String = "fonts/NunitoSans-Regular.ttf",
        textSizeUnit: Int = TypedValue.COMPLEX_UNIT_SP,
        textSize: Float = 32f,
        @ColorInt textColor: Int = 0xFF000000.toInt(),
        maxLines: Int = Int.MAX_VALUE,
        maxEms: Int = 20,
        textAlignment : Int= View.TEXT_ALIGNMENT_TEXT_START,
    ): Bitmap {
        // Create a TextView
        val textView = TextView(context)
        textView.text = text
        textView.setTextSize(textSizeUnit, textSize)
        textView.setTextColor(textColor)
        // The font is loaded from assets on every call of this method.
        val typeface = Typeface.createFromAsset(
            context.assets,
            fontPathInAssets
        )
        textView.typeface = typeface
        textView.textAlignment = textAlignment
        textView.maxLines = maxLines
        textView.maxEms = maxEms

        // Measure and layout the TextView
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        textView.measure(widthSpec, heightSpec)
        // Layout must follow measure and come before draw, or the text is drawn without final
        // bounds.
        textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)

        // Create a Bitmap from the TextView
        val bitmap = Bitmap.createBitmap(
            textView.measuredWidth,
            textView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        textView.draw(canvas)
        return bitmap
    }

}
