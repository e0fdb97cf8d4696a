package com.app.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.SubscriptSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.AqiApp
import com.app.BuildConfig
import com.app.R
import com.app.SplashActivity
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.model.PlanComparisonData
import com.app.devices_screen.model.TVTheme
import com.app.home_screen.model.Location
import com.app.home_screen.model.WeatherResource
import com.app.model.ParameterRange
import com.app.model.ParameterRangesAndSections
import com.app.model.WhoGuideline
import com.app.onboarding_screen.OnboardingActivity
import com.app.ranking_screen.RankingFragment
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.widgets.widget_glance.utils.WidgetCircularSeekbar
import com.app.widgets.widget_glance.utils.WidgetParametersAdapter
import com.google.android.material.snackbar.Snackbar
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import kotlin.math.abs
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * App-wide keys, endpoints and lookup tables. The first use of this object runs every initializer
 * below, including the ones that read AqiApp.instance.
 */
object Constants {
    const val RETRY_API_CODE = "retryApiCode"
    /**
     * Each sublocation list ends with "Others", so a list is never empty and the picker always has
     * a catch-all entry.
     */
    val ARRAY_OF_INDOOR_HOME_SUBLOCATIONS_ADD_DEVICE: Array<String> =
        arrayOf("Bedroom", "Dining room", "Bathroom", "Kitchen", "Living room", "Others")
    val ARRAY_OF_INDOOR_OFFICE_SUBLOCATIONS_ADD_DEVICE: Array<String> =
        arrayOf("Reception", "Meeting room", "Lobby", "Lift", "Bathroom", "Kitchen", "Others")
    val ARRAY_OF_INDOOR_BANK_SUBLOCATIONS_ADD_DEVICE: Array<String> =
        arrayOf("Reception", "Lobby", "Conference room", "Meeting room", "Others")
    val ARRAY_OF_INDOOR_RESTAURANT_SUBLOCATIONS_ADD_DEVICE: Array<String> =
        arrayOf("Reception", "Restrooms", "Kitchen", "Waiting area", "Dining area", "Others")
    val ARRAY_OF_INDOOR_HOTEL_SUBLOCATIONS_ADD_DEVICE: Array<String> =
        arrayOf("Reception", "Rooms", "Gym", "Dining area", "Waiting area", "Pool area", "Others")
    val ARRAY_OF_INDOOR_HOSPITAL_SUBLOCATIONS_ADD_DEVICE: Array<String> =
        arrayOf("Reception", "Wards", "ICUs", "Waiting areas", "Washroom", "Others")
    val ARRAY_OF_INDOOR_SCHOOL_SUBLOCATIONS_ADD_DEVICE: Array<String> = arrayOf(
        "Reception",
        "Classroom",
        "Auditorium",
        "Washroom",
        "Lab",
        "Library",
        "Cafeteria",
        "Staff room",
        "Others"
    )
    val ARRAY_OF_INDOOR_COLLEGE_SUBLOCATIONS_ADD_DEVICE: Array<String> =
        arrayOf("Reception", "Classroom", "Auditorium", "Washroom", "Library", "Cafeteria", "Staff room", "Others")
    val ARRAY_OF_OUTDOOR_LOCATIONS_ADD_DEVICE: Array<String> =
        arrayOf("Streets", "Smart city", "Traffic junction", "Airport", "Railway station", "Construction site", "Park", "Others")

    val ARRAY_OF_DATA_INSIGHT_FEATURE_PLAN_COMPARISON: Array<PlanComparisonData> = arrayOf(
        PlanComparisonData(
            "Real-time Device data", true,
            "Stay informed with real-time air quality readings of your air quality monitoring device to monitor and act on air quality conditions changing instantly."
        ),
        PlanComparisonData(
            "Real-time Pollutant based data", true,
            "Check up-to-date air pollutant levels in the environment to track specific pollutants and focus on the root source of the pollution to mitigate the level."
        ),
        PlanComparisonData(
            "Historic Graphs (Daily, 7days, 30 days)", true,
            "Gets visual insights for pollution or pollutants data trends in three orders. Understand air quality patterns for timely air quality management strategies and plans."
        ),
        PlanComparisonData(
            "Historic Data based on custom date", false,
            "Choose any specific day's date range to check the condition. Helps in analyzing data for any events or conditions affecting pollution levels or your health."
        ),
        PlanComparisonData(
            "Weekly and Monthly Insights", true,
            "Get air quality trends and changes on a weekly and monthly basis to track long-term conditions. Data can be used to know current air pollutant levels to improve and better planning."
        ),
        PlanComparisonData(
            "Comparative Analyis", true,
            "Easily compare air quality data across different locations. It helps in identifying patterns and air quality variation between two locations for action."
        )
    )

    val ARRAY_OF_DATA_EXPORT_FEATURE_PLAN_COMPARISON: Array<PlanComparisonData> = arrayOf(
        PlanComparisonData(
            "Export single device data", false,
            "Export data of your single air quality monitoring device in different forms. Track air quality conditions of any specific location with targeted data analysis."
        ),
        PlanComparisonData(
            "Export Multiple devices data", false,
            "Export air quality data from your multiple air quality monitoring devices. Access data from various devices in multiple locations for a comprehensive dataset."
        ),
        PlanComparisonData(
            "Report Generation", false,
            "Instantly generate your air quality monitoring device reports. Make your data presentable with high accuracy and professionalism in every reporting activity."
        )
    )

    val ARRAY_OF_DEVICE_SETTINGS_FEATURE_PLAN_COMPARISON: Array<PlanComparisonData> = arrayOf(
        PlanComparisonData(
            "Device alert settings", false,
            "Set alerts on your air quality monitors for sudden air pollution spikes or to check device malfunctions. Get instant notifications to control and identify."
        ),
        PlanComparisonData(
            "Pollutant unit settings", true,
            "Modify the measurement units of each pollutant in the unit you want. Different units for various industries and users ease e.g. \u03bcg/m\u00b3, ppm, ppb for better compliance."
        ),
        PlanComparisonData(
            "Admin settings", false,
            "Access advanced admin settings for better user control and permission controls. Ensure management of multiple devices or users of your air quality monitors."
        )
    )

    val ARRAY_OF_ADDITONAL_FEATURES_FEATURE_PLAN_COMPARISON: Array<PlanComparisonData> = arrayOf(
        PlanComparisonData(
            "Scores based on Pollutant levels", true,
            "Monitor air quality scores for an easy understanding of pollutant levels to take action and effective plans to mitigate air pollution with knowing the status."
        ),
        PlanComparisonData(
            "Real Time Data of all devices in one view", true,
            "Access real-time air quality data from all of your air quality monitoring devices in one view. Compare or use the data with the one-screen benefit to ensure timely updates."
        ),
        PlanComparisonData(
            "Grouping of devices", false,
            "Manages your several air quality monitors with the feature of device grouping. Easily manage by categorizing multiple devices for efficient management."
        ),
        PlanComparisonData(
            "Link Generation (multiple themes)", false,
            "Make link generation easy for your air quality monitors to choose from various themes for a customizable experience of data viewing."
        ),
        PlanComparisonData(
            "QR Code Generation", false,
            "Generate a QR code anytime for your air quality monitoring device. Simplify air quality monitoring for everyone with device management and data sharing."
        ),
        PlanComparisonData(
            "Personalized Dashboard", false,
            "See your air quality monitor's data on a personalized dashboard. Explore the availability of tailored features, views and screens for air quality insights."
        )
    )

    val ARRAY_OF_AQI_TV_APP_FEATURE_PLAN_COMPARISON: Array<PlanComparisonData> = arrayOf(
        PlanComparisonData(
            "Integration with AQI TV App", false,
            "Integrate your air quality monitor data with the AQI TV app and get a seamless display of air quality insights and information on a big screen with advanced features."
        )
    )

    /**
     * Labels are read through AqiApp.instance while this object is being set up, so Constants must
     * not be touched before that instance exists. The strings are resolved once and cached, so a
     * later locale change does not update them.
     */
    val ARRAY_OF_AQI_STANDARDS: ArrayList<AQIStandardSettingsModel> = arrayListOf(
        AQIStandardSettingsModel(
            AqiApp.instance.baseContext.getString(R.string.aqi_in), AqiApp.instance.baseContext.getString(R.string.sendevid_aqi_in), null, R.drawable.ic_india, false
        ),
        AQIStandardSettingsModel(
            AqiApp.instance.baseContext.getString(R.string.sendevid_aqi_us),
            AqiApp.instance.baseContext.getString(R.string.sendevid_aqi_us),
            null,
            R.drawable.ic_usa,
            false
        )
    )
    /**
     * getAqiColor picks entries by position, so the order of the ten ids matters. Inserting or
     * removing one moves every later reading to a different color.
     */
    val GOOD_COLOR_IDS = intArrayOf(
        R.color.aqi_good_0_5,
        R.color.aqi_good_6_10,
        R.color.aqi_good_11_15,
        R.color.aqi_good_16_20,
        R.color.aqi_good_21_25,
        R.color.aqi_good_26_30,
        R.color.aqi_good_31_35,
        R.color.aqi_good_36_40,
        R.color.aqi_good_41_45,
        R.color.aqi_good_46_50
    )

    val MODERATE_COLOR_IDS = intArrayOf(
        R.color.aqi_moderate_51_55,
        R.color.aqi_moderate_56_60,
        R.color.aqi_moderate_61_65,
        R.color.aqi_moderate_66_70,
        R.color.aqi_moderate_71_75,
        R.color.aqi_moderate_76_80,
        R.color.aqi_moderate_81_85,
        R.color.aqi_moderate_86_90,
        R.color.aqi_moderate_91_95,
        R.color.aqi_moderate_96_100
    )

    val POOR_COLOR_IDS = intArrayOf(
        R.color.aqi_poor_101_110,
        R.color.aqi_poor_111_120,
        R.color.aqi_poor_121_130,
        R.color.aqi_poor_131_140,
        R.color.aqi_poor_141_150,
        R.color.aqi_poor_151_160,
        R.color.aqi_poor_161_170,
        R.color.aqi_poor_171_180,
        R.color.aqi_poor_181_190,
        R.color.aqi_poor_191_200
    )

    val UNHEALTHY_COLOR_IDS = intArrayOf(
        R.color.aqi_unhealthy_201_210,
        R.color.aqi_unhealthy_211_220,
        R.color.aqi_unhealthy_221_230,
        R.color.aqi_unhealthy_231_240,
        R.color.aqi_unhealthy_241_250,
        R.color.aqi_unhealthy_251_260,
        R.color.aqi_unhealthy_261_270,
        R.color.aqi_unhealthy_271_280,
        R.color.aqi_unhealthy_281_290,
        R.color.aqi_unhealthy_291_300
    )

    val SEVERE_COLOR_IDS = intArrayOf(
        R.color.aqi_severe_301_310,
        R.color.aqi_severe_311_320,
        R.color.aqi_severe_321_330,
        R.color.aqi_severe_331_340,
        R.color.aqi_severe_341_350,
        R.color.aqi_severe_351_360,
        R.color.aqi_severe_361_370,
        R.color.aqi_severe_371_380,
        R.color.aqi_severe_381_390,
        R.color.aqi_severe_391_400
    )

    val HAZARDOUS_COLOR_IDS = intArrayOf(
        R.color.aqi_hazardous_401_410,
        R.color.aqi_hazardous_411_420,
        R.color.aqi_hazardous_421_430,
        R.color.aqi_hazardous_431_440,
        R.color.aqi_hazardous_441_450,
        R.color.aqi_hazardous_451_460,
        R.color.aqi_hazardous_461_470,
        R.color.aqi_hazardous_471_480,
        R.color.aqi_hazardous_481_490,
        R.color.aqi_hazardous_491_500
    )
    /**
     * A public mutable array: writing into an element changes it for every caller in the process.
     */
    val ARRAY_OF_INDOOR_LOCATIONS_ADD_DEVICE: Array<String> =
        arrayOf("Home", "Office", "Bank", "Restaurant", "Hotel", "Hospital", "School", "College")

    private var loadingDialog: Dialog? = null

    const val SENSOR_ID = "sensor_id"
    const val DEVICE_TYPE = "device_type"

    const val DEVICE_ID = "device_id"
    const val THEME = "theme"
    const val HW_INFO = "hw_info"
    const val PLAN_TYPE = "plan_type"
    const val SETUP_TYPE = "setup_type"
    const val PARAMETER = "parameter"
    const val DEVICE_DETAILS_FRAGMENT_KEY = "device_details"
    const val DEVICE_DETAILS_VIEW_PAGER_FRAGMENT_KEY = "device_details_view_pager"
    const val HISTORY_EXPANDED_FRAGMENT_KEY = "history_expanded"
    const val HISTORY_COMPARISON_FRAGMENT_KEY = "history_comparison"
    const val PARAMETER_DETAILS_VIEW_PAGER_FRAGMENT_KEY = "parameter_details_view_pager"
    const val RANKING_FRAGMENT_KEY = "ranking"
    const val DEVICES_FRAGMENT_KEY = "devices"
    const val USER_DEVICES_FRAGMENT_KEY = "user_devices_fragment"
    const val MAP_FRAGMENT_KEY = "map"
    const val HOME_FRAGMENT_KEY = "home"
    const val BUY_FRAGMENT_KEY = "buy"
    /**
     * Retrofit requires a base URL to end with "/"; relative paths are resolved against it.
     */
    const val RETROFIT_BASE_URL = "https://airquality.vendor.example/api/v1/"
    const val USER_LOGIN_URL = "https://airquality.vendor.example/api/v1/login"
    const val PARAMETER_RANGES_DATA_URL =
        "https://airquality.vendor.example/public/sensors-meta-json-v2/sensors-meta.json"

    const val LOGOUT_TV_TOKEN = "log_out"

    const val LOCATION_HISTORY_EXPANDED = "locationHistoryExpanded"
    const val ADD_TV_SETUP_TYPE = "add_tv_setup_type"
    const val DEVICE_CURRENT_CONNECTIVITY = "device_current_connectivity"
    /**
     * Standard HTTP header name; the token value is supplied by the caller.
     */
    const val HEADER_AUTHORIZATION = "Authorization"
    const val USER_DEVICES_URL = "https://airquality.vendor.example/api/v1/GetAllUserDevices"
    const val PLAN_LIST_URL = "https://airquality.vendor.example/api/v1/PlanList"
    const val BLOG_URL = "https://www.vendor.example/blog/api/get_recent_posts"
    const val BLOG_URL_HTML = "https://www.vendor.example/blog/"
    const val AQI_REPORT_URL = "https://www.vendor.example/world-air-quality-report"
    const val ABOUT_US_URL = "https://www.vendor.example/about-us"
    const val FAQS_URL = "https://www.vendor.example/faq"
    const val TERMS_AND_CONDITIONS_URL = "https://www.vendor.example/terms-and-condition"
    const val CHECKOUT_URL = "https://dash.vendor.example/checkout"
    /**
     * Ends in "order=", so the order identifier is appended directly with no further separator.
     */
    const val INVOICE_DOWNLOAD_URL = "https://dash.vendor.example/user/transactions?order="
    const val LIST_OF_PARAMETERS = "listOfParameters"
    const val LIST_OF_PARAMETERS_DEVICE_1 = "listOfParametersDevice1"
    const val LIST_OF_PARAMETERS_DEVICE_2 = "listOfParametersDevice2"
    const val LIST_OF_PARAMETERS_LOCATION = "listOfParametersLocation"
    const val API_DATA_WIDGET = "apiDataWidget"
    const val HIDE_PARAMS = "hideParams"
    const val DEVICE_NAME = "deviceName"
    const val CLIENT_LOGO = "clientLogo"
    const val DEVICE_LOCATION_TYPE = "deviceLocationType"
    const val DEVICE_SUB_LOCATION_TYPE = "deviceSubLocationType"
    const val DEVICE_LOCATION = "deviceLocation"
    const val DEVICE_SERIAL_NO = "deviceSerialNo"
    const val DEFAULT_DATE = "2024-02-08 00:00:00"
    const val CONNECTIVITY_STEPS = "connectivity_steps"
    const val PAIRING_IMAGE = "pairing_image"
    const val GSM_STEP_ONE_IMAGE = "gsm_step_one_image"
    const val GSM_STEP_TWO_IMAGE = "gsm_step_two_image"
    const val WIFI_STEP_ONE_IMAGE = "wifi_step_one_image"
    const val WIFI_STEP_TWO_IMAGE = "wifi_step_two_image"
    const val COMPARISON_MAX_2 = "comparison_max_2"
    const val COMPARISON_1_1 = "comparison_1_1"
    const val COMPARISON_1_2 = "comparison_1_2"

    const val COMPARISON_2_1 = "comparison_2_1"
    const val COMPARISON_2_2 = "comparison_2_2"
    const val COMPARISON_3_1 = "comparison_3_1"
    const val COMPARISON_3_2 = "comparison_3_2"
    const val COMPARISON_4_1 = "comparison_4_1"
    const val COMPARISON_5_1 = "comparison_5_1"

    const val SINGLE_1_1 = "single_1_1"
    const val SINGLE_1_3 = "single_1_3"
    const val SINGLE_2_3 = "single_2_3"
    const val SINGLE_3_6 = "single_3_6"
    const val SINGLE_4_2 = "single_4_2"
    const val SINGLE_5_2 = "single_5_2"
    const val SINGLE_MAX_1 = "single_max_1"

    const val IS_LOGGED_IN = "is_Logged_In"
    const val IS_PASSWORD_RESET = "is_password_reset"
    const val EMAIL = "email"
    const val PASSWORD = "password"

    const val TEMP_CEL_SENSOR_ID = 11
    const val NOISE_SENSOR_ID = 13
    const val PM25_SENSOR_ID = 3
    const val ODOR_SENSOR_ID = 90
    const val TEMP_FER_SENSOR_ID = 30
    const val PRESSURE_SENSOR_ID = 15
    const val CO2_SENSOR_ID = 21
    const val SOLAR_SENSOR_ID = 85
    const val TEMP_MET_SENSOR_ID = 300
    const val HUM_MET_SENSOR_ID = 301
    const val WIND_SPEED_SENSOR_ID = 303
    const val WIND_DIRECTION_SENSOR_ID = 304
    const val RAINFALL_SENSOR_ID = 305
    const val SOLAR_IRRADIANCE_SENSOR_ID = 306
    const val GUST_SPEED_SENSOR_ID = 307
    const val UV_INDEX_SENSOR_ID = 308
    const val LIGHT_SENSOR_ID = 309
    const val SOLAR_BATTERY_SENSOR_ID = 86

    const val AQI_IN_SENSOR_ID = 1
    const val AQI_US_SENSOR_ID = 2

    private val TAG: String = AqiApp::class.java.simpleName

    /*Location Name Fields*/
    const val NEIGHBORHOOD = "neighborhood"
    const val ROUTE = "route"
    const val LOCALITY = "locality"
    const val SUBLOCALITY_LEVEL_3 = "sublocality_level_3"
    const val SUBLOCALITY_LEVEL_2 = "sublocality_level_2"
    const val SUBLOCALITY_LEVEL_1 = "sublocality_level_1"
    const val ADMINISTRATIVE_AREA_LEVEL_1 = "administrative_area_level_1"
    const val COUNTRY = "country"
    const val COUNTRY_NAME = "countryName"

    const val THRESHOLD_LOCATION = "thresholdLocation"
    const val LOCATION_DETAILS_URL = "https://airquality.vendor.example/api/v1/getLocationDetails"

    const val NEAREST_LOCATION_URL = "https://airquality.vendor.example/api/v1/getNearestLocation"

    const val LOGIN_URL = "https://airquality.vendor.example/api/v1/login"
    const val CHECK_TOKEN_LAT = "27.001"
    const val CHECK_TOKEN_LON = "72.456"


    const val USER_DEVICE_DETAILS_URL = "https://airquality.vendor.example/api/v1/GetSingleUserDevicesDetails"

    const val USER_DEVICE_AVERAGE_DATA_URL = "https://airquality.vendor.example/api/v1/GetAvgHistoryForDevices"
    const val USER_DEVICE_MONTHLY_INSIGHTS_URL = "https://airquality.vendor.example/api/v1/GetDeviceMonthlyInsights"

    const val USER_DEVICE_WEEKLY_INSIGHTS_URL = "https://airquality.vendor.example/api/v1/GetDeviceWeeklyInsights"

    const val ISSUE = "issue"

    const val IS_FROM = "isFrom"
    const val IS_FROM_IMAGE_UPLOAD = "is_from_image_upload"

    const val URIS = "uris"

    const val LOCATION = "location"

    /**
     * MIME type for form-encoded request bodies, used as a Content-Type value.
     */
    const val URL_FORM_ENCODED = "application/x-www-form-urlencoded"

    const val DEVICE_LIST = "device_list"
    const val WEATHER_STATION_HWID = 32

    const val TV_DEVICE = "tvDevice"

    const val USER_DETAILS = "userDetails"

    const val DEVICE = "device"

    const val IS_LOCATION_FOLLOWED_UNFOLLOWED = "isLocationFollowedUnfollowed"

    const val IS_CHANGE_WIFI = "is_change_wifi"

    const val IS_BACK_PRESSED = "isBackPressed"

    const val IS_HISTORY_EXPANDED = "isHistoryExpanded"

    /**
     * GATT services and characteristics are looked up by UUID, so both strings must match what the
     * device exposes exactly, or discovery finds nothing.
     */
    const val BLE_DEVICE_WIFI_CONFIG_SERVICE = "4fafc201-1fb5-459e-8fcc-c5c9c331914b"
    const val BLE_DEVICE_WIFI_CONFIG_SERVICE_CHARACTERISTIC = "beb5483e-36e1-4688-b7f5-ea07361b26a8"

    /**
     * Plain HTTP to a fixed local address. From API 28 the platform blocks cleartext traffic by
     * default unless the network security config allows it.
     */
    const val GET_DEVICE_WIFI_CONFIG_URL = "http://192.168.4.1/"



    const val IS_FROM_EDIT = "isFromEdit"

    const val CURRENT_THEME = "currentTheme"

    const val IS_ORIENTATION_CHANGED_TO_FINISH = "isOrientationChangedToFinish"

    const val IS_ODOR_MONITOR = "isOdorMonitor"

    const val IS_OLD_PASSWORD_RESET = "isOldPasswordReset"

    const val DEFAULT_SMALLEST_WIDTH = 360

    /**
     * Hands out the same mutable list on every call. An item added, removed or toggled by one
     * screen is seen by all later callers.
     */
    fun getAqiStandards() = ARRAY_OF_AQI_STANDARDS


    fun getAqiColorLevel(aqiIndex: Float): Int {
        val colorId: Int = when (aqiIndex.toString()) {
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
            "31", "32", "33", "34", "35", "36", "37", "38", "39", "40",
            "41", "42", "43", "44", "45", "46", "47", "48", "49", "50",
                -> {
                when (aqiIndex.toInt()) {
                    in 50..59 -> 0
                    in 60..69 -> 1
                    in 70..79 -> 2
                    in 80..89 -> 3
                    in 90..99 -> 4
                    in 100..109 -> 5
                    in 110..119 -> 6
                    in 120..129 -> 7
                    in 120..129 -> 8
                    in 0..49 -> 9
                    else -> 9
                }
            }

            "51", "52", "53", "54", "55", "56", "57", "58", "59", "60",
            "61", "62", "63", "64", "65", "66", "67", "68", "69", "70",
            "71", "72", "73", "74", "75", "76", "77", "78", "79", "80",
            "81", "82", "83", "84", "85", "86", "87", "88", "89", "90",
            "91", "92", "93", "94", "95", "96", "97", "98", "99", "100",
                -> {
                when (aqiIndex.toInt()) {
                    in 50..59 -> 1
                    in 70..79 -> 2
                    in 80..89 -> 3
                    in 90..99 -> 5
                    in 100..109 -> 6
                    in 110..119 -> 7
                    in 120..129 -> 8
                    in 130..139 -> 3
                    in 110..119 -> 4
                    in 140..149 -> 0
                    else -> 9
                }
            }

            "101", "102", "103", "104", "105", "106", "107", "108", "109", "110",
            "111", "112", "113", "114", "115", "116", "117", "118", "119", "120",
            "121", "122", "123", "124", "125", "126", "127", "128", "129", "130",
            "131", "132", "133", "134", "135", "136", "137", "138", "139", "140",
            "141", "142", "143", "144", "145", "146", "147", "148", "149", "150",
            "151", "152", "153", "154", "155", "156", "157", "158", "159", "160",
            "161", "162", "163", "164", "165", "166", "167", "168", "169", "170",
            "171", "172", "173", "174", "175", "176", "177", "178", "179", "180",
            "181", "182", "183", "184", "185", "186", "187", "188", "189", "190",
            "191", "192", "193", "194", "195", "196", "197", "198", "199", "200",
                -> {
                when (aqiIndex.toInt()) {
                    in 110..119 -> 2
                    in 120..129 -> 3
                    in 160..169 -> 4
                    in 180..189 -> 6
                    in 190..199 -> 5
                    in 200..209 -> 7
                    in 210..299 -> 0
                    in 100..109 -> 8
                    in 150..159 -> 3
                    else -> 9
                }
            }

            "201", "202", "203", "204", "205", "206", "207", "208", "209", "210",
            "211", "212", "213", "214", "215", "216", "217", "218", "219", "220",
            "221", "222", "223", "224", "225", "226", "227", "228", "229", "230",
            "231", "232", "233", "234", "235", "236", "237", "238", "239", "240",
            "241", "242", "243", "244", "245", "246", "247", "248", "249", "250",
            "251", "252", "253", "254", "255", "256", "257", "258", "259", "260",
            "261", "262", "263", "264", "265", "266", "267", "268", "269", "270",
            "271", "272", "273", "274", "275", "276", "277", "278", "279", "280",
            "281", "282", "283", "284", "285", "286", "287", "288", "289", "290",
            "291", "292", "293", "294", "295", "296", "297", "298", "299", "300",
                -> {
                when (aqiIndex.toInt()) {
                    in 210..219 -> 3
                    in 220..229 -> 5
                    in 240..249 -> 2
                    in 250..259 -> 6
                    in 260..269 -> 7
                    in 270..279 -> 8
                    in 280..289 -> 4
                    in 200..209 -> 9
                    in 290..299 -> 3
                    else -> 0
                }
            }

            "301", "302", "303", "304", "305", "306", "307", "308", "309", "310",
            "311", "312", "313", "314", "315", "316", "317", "318", "319", "320",
            "321", "322", "323", "324", "325", "326", "327", "328", "329", "330",
            "331", "332", "333", "334", "335", "336", "337", "338", "339", "340",
            "341", "342", "343", "344", "345", "346", "347", "348", "349", "350",
            "351", "352", "353", "354", "355", "356", "357", "358", "359", "360",
            "361", "362", "363", "364", "365", "366", "367", "368", "369", "370",
            "371", "372", "373", "374", "375", "376", "377", "378", "379", "380",
            "381", "382", "383", "384", "385", "386", "387", "388", "389", "390",
            "391", "392", "393", "394", "395", "396", "397", "398", "399", "400",
                -> {
                when (aqiIndex.toInt()) {
                    in 310..319 -> 5
                    in 320..329 -> 7
                    in 340..349 -> 2
                    in 350..359 -> 6
                    in 360..369 -> 7
                    in 370..379 -> 8
                    in 380..389 -> 4
                    in 390..399 -> 3
                    in 330..339 -> 0
                    in 300..309 -> 3
                    else -> 0
                }
            }

            "401", "402", "403", "404", "405", "406", "407", "408", "409", "410",
            "411", "412", "413", "414", "415", "416", "417", "418", "419", "420",
            "421", "422", "423", "424", "425", "426", "427", "428", "429", "430",
            "431", "432", "433", "434", "435", "436", "437", "438", "439", "440",
            "441", "442", "443", "444", "445", "446", "447", "448", "449", "450",
            "451", "452", "453", "454", "455", "456", "457", "458", "459", "460",
            "461", "462", "463", "464", "465", "466", "467", "468", "469", "470",
            "471", "472", "473", "474", "475", "476", "477", "478", "479", "480",
            "481", "482", "483", "484", "485", "486", "487", "488", "489", "490",
            "491", "492", "493", "494", "495", "496", "497", "498", "499", "500",
                -> {
                when (aqiIndex.toInt()) {
                    in 410..419 -> 3
                    in 420..429 -> 6
                    in 430..439 -> 3
                    in 440..449 -> 7
                    in 450..459 -> 6
                    in 460..469 -> 7
                    in 470..479 -> 8
                    in 480..489 -> 4
                    in 490..499 -> 0
                    in 400..409 -> 5
                    else -> 9
                }
            }

            else -> 7
        }
        return colorId
    }


    /**
     * Maps an integer AQI reading to a resolved ARGB color from the band tables. Any value outside
     * 0..500, including negatives, falls through to grey. Every branch returns a value from
     * ContextCompat.getColor, so the result is never null despite the nullable return type.
     */
    fun getAqiColor(aqiIndex: Int, context: Context): Int? {
        // Each band is cut into ten shades from its lowest value: 5 points wide up to 100 and 10
        // points wide above. For example, 51 and 101 land on slot 0, 100 and 200 on slot 9, and
        // inside the good band (23 - 1) / 5 = 4 selects GOOD_COLOR_IDS[4] (21 to 25).
        return when (aqiIndex) {
            in 0..50 -> ContextCompat.getColor(context, GOOD_COLOR_IDS[(aqiIndex - 1) / 5])
            in 51..100 -> ContextCompat.getColor(context, MODERATE_COLOR_IDS[(aqiIndex - 51) / 5])
            in 101..200 -> ContextCompat.getColor(context, POOR_COLOR_IDS[(aqiIndex - 101) / 10])
            in 201..300 -> ContextCompat.getColor(context, UNHEALTHY_COLOR_IDS[(aqiIndex - 201) / 10])
            in 301..400 -> ContextCompat.getColor(context, SEVERE_COLOR_IDS[(aqiIndex - 301) / 10])
            in 401..500 -> ContextCompat.getColor(context, HAZARDOUS_COLOR_IDS[(aqiIndex - 401) / 10])

            else -> {
                // Fallback for readings with no band, so callers always get a drawable color.
                ContextCompat.getColor(context, R.color.grey)
            }
        }
    }

    /**
     * Same mapping as the overload above, but resolved against the application context. An
     * activity's own theme or configuration override does not apply to the result.
     */
    fun getAqiColor(aqiIndex: Int): Int? {

        return when (aqiIndex) {
            in 0..50 -> ContextCompat.getColor(AqiApp.instance.applicationContext, GOOD_COLOR_IDS[(aqiIndex - 1) / 5])
            in 51..100 -> ContextCompat.getColor(AqiApp.instance.applicationContext, MODERATE_COLOR_IDS[(aqiIndex - 51) / 5])
            in 101..200 -> ContextCompat.getColor(AqiApp.instance.applicationContext, POOR_COLOR_IDS[(aqiIndex - 101) / 10])
            in 201..300 -> ContextCompat.getColor(AqiApp.instance.applicationContext, UNHEALTHY_COLOR_IDS[(aqiIndex - 201) / 10])
            in 301..400 -> ContextCompat.getColor(AqiApp.instance.applicationContext, SEVERE_COLOR_IDS[(aqiIndex - 301) / 10])
            in 401..500 -> ContextCompat.getColor(AqiApp.instance.applicationContext, HAZARDOUS_COLOR_IDS[(aqiIndex - 401) / 10])

            else -> {
                // Same grey fallback for readings outside 0..500.
                ContextCompat.getColor(AqiApp.instance.applicationContext, R.color.grey)
            }
        }
    }

    /**
     * Names match case-insensitively. An unknown name, including an empty one, yields a new US AQI
     * model built from string resources rather than an entry of ARRAY_OF_AQI_STANDARDS.
     */
    fun getAQIStandardSettingsModelByName(name: String): AQIStandardSettingsModel {
        ARRAY_OF_AQI_STANDARDS.forEach {
            if (it.name.equals(name, true)) {
                return it
            }
        }
        return AQIStandardSettingsModel(
            name = AqiApp.instance.baseContext.getString(R.string.sendevid_aqi_us),
            senDevId = AqiApp.instance.baseContext.getString(R.string.sendevid_aqi_us),
            flagDrawableRes = R.drawable.ic_usa
        )
    }

    fun getSensorIdFromSenDevId(
        context: Context, senDevId: String, unit: String
    ): Int {
        // senDevId is compared exactly (case-sensitive) against string resources, top to bottom.
        // Any unrecognised id maps to 1, the same id as sendevid_aqi_in.
        return when {
            senDevId == context.getString(R.string.sendevid_aqi_in) -> 1
            senDevId == context.getString(R.string.sendevid_aqi_us) -> 2
            senDevId == context.getString(R.string.sendevid_pm25) -> 3
            senDevId == context.getString(R.string.sendevid_pm10) -> 4
            senDevId == context.getString(R.string.sendevid_so2) -> {
                // Gas ids depend on the unit. An unrecognised unit falls back to the ppb id.
                when (unit) {
                    context.getString(R.string.pm_unit) -> 36
                    context.getString(R.string.ppm) -> 22
                    context.getString(R.string.ppb) -> 35
                    else -> 35
                }
            }
            senDevId == context.getString(R.string.sendevid_no2) -> {
                when (unit) {
                    context.getString(R.string.pm_unit) -> 38
                    context.getString(R.string.ppm) -> 23
                    context.getString(R.string.ppb) -> 37
                    else -> 37
                }
            }
            senDevId == context.getString(R.string.sendevid_co) -> {
                when (unit) {
                    context.getString(R.string.pm_unit) -> 34
                    context.getString(R.string.ppm) -> 20
                    context.getString(R.string.ppb) -> 33
                    else -> 33
                }
            }
            senDevId == context.getString(R.string.sendevid_o3) -> {
                when (unit) {
                    context.getString(R.string.pm_unit) -> 40
                    context.getString(R.string.ppm) -> 25
                    context.getString(R.string.ppb) -> 39
                    else -> 39
                }
            }
            senDevId == context.getString(R.string.sendevid_hum) -> 12
            senDevId == context.getString(R.string.sendevid_temp) -> 11
            senDevId == context.getString(R.string.sendevid_noise) -> 13
            senDevId == context.getString(R.string.sendevid_tvoc) -> {

                // TVOC has no pm_unit case. An unrecognised unit falls back to the ppm id (18),
                // not ppb as for the gases above.
                when (unit) {
                    context.getString(R.string.ppm) -> 18
                    context.getString(R.string.ppb) -> 31
                    context.getString(R.string.pid) -> 77
                    else -> 18
                }
            }
            else -> 1
        }
    }

    fun getRangeForValue(
        value: Double, parameterRange: ParameterRangesAndSections
    ): ParameterRange? {
        var parameterValue = value
        parameterRange.ranges.forEach {
            val min = it.min
            val max = it.max
            // Ranges are checked in list order and the first match wins, so a value on a shared
            // boundary (one range's max equal to the next one's min) goes to the earlier range. A
            // value above max matches only a range flagged isMaxInfinity. A value below every min,
            // or NaN, matches nothing and returns null.
            if (parameterValue in min..max || (parameterValue > max && it.isMaxInfinity)) {
                logErrorWithTag("Range", it.name)

                return it
            }
        }
        return null
    }

    fun getRangeForValue(
        value: Double, parameterRange: com.app.devices_screen.model.ParameterRangesAndSections
    ): com.app.devices_screen.model.ParameterRange? {
        var parameterValue = value
        parameterRange.ranges.forEach {
            val min = it.min
            val max = it.max

            // Same first-match rule as the overload above, applied to the devices_screen model
            // types.
            if (parameterValue in min..max || (parameterValue > max && it.isMaxInfinity)) {
                logErrorWithTag("Range", it.name)

                return it
            }
        }
        return null
    }

    fun getColorForValue(
        sensorId: Int,
        value: Double,
        arrayOfParameterRangesAndSections: ArrayList<com.app.devices_screen.model.ParameterRangesAndSections>
    ): Int {
        var parameterValue = value

        val parameterRange = ParameterRangesHelper.getParameterData_2(
            sensorId, arrayOfParameterRangesAndSections
        )

        if (parameterRange != null) {
            parameterRange.ranges.forEach {
                val min = it.min
                val max = it.max
                if (parameterValue in min..max || (parameterValue > max && it.isMaxInfinity)) {

                    // Clamping to max makes any value past an open-ended range take that range's
                    // last colour.
                    if (parameterValue > max) {
                        parameterValue = max
                    }

                    // Position of the value within the range, scaled onto the range's colour steps
                    var colorIndex =
                        ((parameterValue - min) / (max - min) * it.absoluteColors.size).toInt()

                    if (colorIndex < 0) {
                        colorIndex = abs(colorIndex)
                    }

                    // The upper end of a closed range scales to exactly size, one past the last
                    // index.
                    if (colorIndex >= it.absoluteColors.size) {
                        colorIndex = it.absoluteColors.size - 1
                    }

                    logErrorWithTag("Color", it.absoluteColors[colorIndex])

                    return Color.parseColor(it.absoluteColors[colorIndex])
                }
            }
        }
        // No sensor data or no matching range gives 0, the fully transparent colour int.
        return 0
    }

    fun ColorForValueNew(
        sensorId: Int,
        value: Double,
        arrayOfParameterRangesAndSections: ArrayList<ParameterRangesAndSections>
    ): Int {
        var color = 0
        var parameterValue = value
        val parameterRange = ParameterRangesHelper.getParameterData(
            sensorId, arrayOfParameterRangesAndSections
        )

        if (parameterRange != null) {
            // CO2 gets a fixed green fallback, returned only when no range matches. Other sensors
            // fall back to 0.
            if (parameterRange.name.equals("CO2", true)) {
                color = Color.parseColor("#59B61F")
            }
            parameterRange.ranges.forEach {
                var min = it.min
                var max = it.max

                if (parameterValue in min..max || (parameterValue > max && it.isMaxInfinity)) {
                    if (parameterValue > max) parameterValue = max
                    var colorIndex =
                        (((parameterValue - min) / (max - min)) * it.absoluteColors.size).toInt()

                    if (colorIndex < 0) {
                        colorIndex = abs(colorIndex)
                    }

                    if (colorIndex >= it.absoluteColors.size) {
                        colorIndex = it.absoluteColors.size - 1
                    }

                    logErrorWithTag("Color", it.absoluteColors[colorIndex])

                    // Color.parseColor throws IllegalArgumentException if the stored colour string
                    // cannot be parsed.
                    return Color.parseColor(it.absoluteColors[colorIndex])
                }
            }
        }
        return color
    }

    fun getColorForValue(
        value: Double, parameterRange: com.app.devices_screen.model.ParameterRangesAndSections
    ): Int {
        var parameterValue = value

        parameterRange.ranges.forEach {
            val min = it.min
            val max = it.max
            if (parameterValue in min..max || (parameterValue > max && it.isMaxInfinity)) {
                logErrorWithTag("Range", it.name)

                if (parameterValue > max) {
                    parameterValue = max
                }
                var colorIndex =
                    (((parameterValue - min) / (max - min)) * it.absoluteColors.size).toInt()

                if (colorIndex < 0) {
                    colorIndex = abs(colorIndex)
                }

                if (colorIndex >= it.absoluteColors.size) {
                    colorIndex = it.absoluteColors.size - 1
                }
                return Color.parseColor(it.absoluteColors[colorIndex])
            }
        }
        return 0
    }

    fun getColorForValue(value: Double, parameterRange: ParameterRangesAndSections): Int {
        var parameterValue = value

        // Unlike the other colour lookups, this one falls back to a fixed non-zero colour rather
        // than 0. CO2 overrides it with the same green used in ColorForValueNew.
        var color: Int = Color.parseColor("#F4F7FE")
        if (parameterRange.name.equals("CO2", true)) {
            color = Color.parseColor("#59B61F")
        }
        parameterRange.ranges.forEach {
            val min = it.min
            val max = it.max
            if (parameterValue in min..max || (parameterValue > max && it.isMaxInfinity)) {
                if (parameterValue > max) {
                    parameterValue = max
                }
                var colorIndex =
                    (((parameterValue - min) / (max - min)) * it.absoluteColors.size).toInt()

                if (colorIndex < 0) {
                    colorIndex = abs(colorIndex)
                }

                if (colorIndex >= it.absoluteColors.size) {
                    colorIndex = it.absoluteColors.size - 1
                }
                color = Color.parseColor(it.absoluteColors[colorIndex])
                return color
            }
        }

        return color
    }

    fun ColorForValueNewJSON(
        sensorId: String,
        sensorUnit: String,
        value: Double,
        arrayOfParameterRangesAndSections: ArrayList<ParameterRangesAndSections>
    ): Int {
        var parameterValue = value
        // The parameter is found by sensor id string plus unit, so the same sensor in a different
        // unit can map to different ranges.
        val parameterRange = ParameterRangesHelper.getParameterData(
            sensorId, sensorUnit, arrayOfParameterRangesAndSections
        )

        if (parameterRange != null) {

            parameterRange.ranges.forEach {
                var min = it.min
                var max = it.max

                if (parameterValue in min..max || (parameterValue > max && it.isMaxInfinity)) {
                    if (parameterValue > max) parameterValue = max
                    var colorIndex =
                        (((parameterValue - min) / (max - min)) * it.absoluteColors.size).toInt()

                    if (colorIndex < 0) {
                        colorIndex = abs(colorIndex)
                    }

                    if (colorIndex >= it.absoluteColors.size) {
                        colorIndex = it.absoluteColors.size - 1
                    }

                    return Color.parseColor(it.absoluteColors[colorIndex])
                }
            }
        }
        return 0
    }



    fun ColorForValueOldJSON(sensorId: String, sensorUnit: String, value: Double, arrayOfParameterRangesAndSections: ArrayList<com.app.devices_screen.model.ParameterRangesAndSections>): Int {
        var parameterValue = value
        // Stays 0 when there is no parameter data or no range matches.
        var color = 0
        val parameterData = ParameterRangesHelper.getParameterData_3(sensorId, sensorUnit, arrayOfParameterRangesAndSections)
        if (parameterData != null) {
            for (range in parameterData.ranges) {
                if ((range.min <= parameterValue && parameterValue <= range.max) || (parameterValue > range.max && range.isMaxInfinity)) {
                    logErrorWithTag("Range", range.name)

                    // Values above an open-ended range count as its max, taking the top colour.
                    if (parameterValue > range.max) {
                        parameterValue = range.max
                    }
                    // Scale the value's position within the range to an index into the range's colours
                    val hexColor =
                        (parameterValue - range.min) / (range.max - range.min) * range.absoluteColors.size
                    var binColorIndex = abs(hexColor).toInt()
                    // A value at range.max gives an index equal to the colour count, so it takes
                    // the last colour. E.g. min 0, max 100, 10 colours: 55 maps to index 5, 100 to
                    // 10, clamped to 9.
                    if (binColorIndex >= range.absoluteColors.size) {
                        binColorIndex = range.absoluteColors.size - 1
                    }
                    color = Color.parseColor(range.absoluteColors[binColorIndex])
                    // The first matching range decides the colour.
                    break
                }
            }
        }
        return color
    }

    fun dynamicColorListGenerator(context: Context, name: String, unit: String, values: ArrayList<Double>): IntArray {
        val colorsArray = arrayListOf<Int>()
        values.forEach { objectt ->
            val imageId =
                getParameterColorIdBasedOnValueWith10Shades(name, objectt, unit)
            colorsArray.add(imageId)
        }
        return colorsArray.toIntArray()
    }


    // Builds the vertical gradient for a line chart, choosing colour bands from the sensor type,
    // its unit and the chart's minimum and maximum values.
    fun getGradientForLineChart(context: Context, senDevId: String, height: Float, yMax: Float, yMin: Float, sensorUnit: String): LinearGradient? {
        // x0 and x1 stay 0, so the gradient runs straight along the y axis from (0, height) to (0,
        // y1). Position 0.0 of every colour list is drawn at y = height and 1.0 at y = 0. On a
        // canvas whose y grows downward, the first colour therefore sits at the bottom of the
        // chart and the last at the top.
        var x0:Float = 0.0f
        // Both x values are equal, so the gradient is purely vertical and every pixel on a given
        // row gets the same colour.
        var x1:Float= 0.0f
        // y1 is the top end of the gradient and stays 0 in every branch, so height alone sets the
        // gradient's length. Above y = 0 and below y = height, Shader.TileMode.CLAMP repeats the
        // end colours.
        var y1:Float= 0.0f
        //gradiant of AQI
        if(senDevId == context!!.resources.getString(R.string.sendevid_aqi_in))
        {
            // AQI branch. The outer chain picks the block holding yMax and the inner chain the
            // band holding yMin. The gradient covers every band from yMin's up to yMax's. Example:
            // yMin 120 and yMax 250 enter the 200–300 block and then the 100–200 case, giving the
            // poor-and-unhealthy pair. Unlike the pollutant branches there is no yMax > 0 test, so
            // zero or negative yMax also takes this first case.
            if (yMax <= 50.00)
            {

                // Positions are null throughout the AQI branch, so LinearGradient spaces the
                // colours evenly over the height. The colour arrays used here therefore need no
                // matching position list, but Android still requires at least two colours in each.
                return LinearGradient(x0,height,x1,y1, getIntArrayOfGoodColor(context),null, Shader.TileMode.CLAMP)
            }
            else if (yMax >50.00 && yMax <=100.00)
            {

                // yMin is never checked against yMax. A yMin above yMax, say 80 with yMax 60,
                // takes the else case and gives the single moderate colour.
                if (yMin <= 50.00)
                    // Upper bounds are inclusive. A yMax of exactly 100 stays in this block, and a
                    // yMin of exactly 50 still counts as the lowest band.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGoodAndModerateColor(context),null, Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerateColor(context),null, Shader.TileMode.CLAMP)
            }
            else if (yMax >100.00 && yMax <=200.00)
            {
                // Block for yMax in (100, 200]. The inner tests reuse the outer split points 50
                // and 100, so moving a split means editing both chains.
                if (yMin <= 50.00)
                    // Three bands for yMin ≤ 50, including negative yMin. The evenly spaced
                    // colours follow the order of the bands, not the positions of 50 and 100 on
                    // the axis.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_ModerateAndPoor(context),null, Shader.TileMode.CLAMP)
                else if (yMin>50.00 && yMin<=100.00)
                    // yMin in (50, 100] drops the lowest band, so the bottom colour moves up one
                    // band. Any higher yMin falls to the single poor colour.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerateAndPoor(context),null, Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoorColor(context),null, Shader.TileMode.CLAMP)
            }
            else if (yMax>200.00 && yMax <=300.00)
            {
                // Block for yMax in (200, 300]. A yMax of 300.5 moves to the next block and gains
                // a fifth band when yMin ≤ 50.
                if (yMin <= 50.00)
                    // Four bands when yMin ≤ 50. Example: yMin 10 and yMax 280.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_Moderate_PoorAndUnhealthy(context),null, Shader.TileMode.CLAMP)
                else if (yMin>50.00 && yMin<=100.00)
                    // Three bands when yMin is in (50, 100], e.g. yMin 70 and yMax 250.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerate_PoorAndUnhealthy(context),null, Shader.TileMode.CLAMP)
                else if (yMin>100.00 && yMin<=200.00)
                    // Two bands when yMin is in (100, 200]. A yMin above 200 gives the single
                    // unhealthy colour.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoorAndUnhealthy(context),null, Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfUnhealthyColor(context),null, Shader.TileMode.CLAMP)
            }
            else if (yMax>300.00 && yMax <=400.00)
            {
                // Block for yMax in (300, 400].
                if (yMin <= 50.00)
                    // Five bands when yMin ≤ 50, e.g. yMin 0 and yMax 350.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_Moderate_Poor_UnhealthyAndSevere(context),null, Shader.TileMode.CLAMP)
                else if (yMin>50.00 && yMin<=100.00)
                    // Four bands when yMin is in (50, 100].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerate_Poor_UnhealthyAndSevere(context),null, Shader.TileMode.CLAMP)
                else if (yMin>100.00 && yMin<=200.00)
                    // Three bands when yMin is in (100, 200].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoor_UnhealthyAndSevere(context),null, Shader.TileMode.CLAMP)
                else if (yMin>200.00 && yMin<=300.00)
                    // Two bands when yMin is in (200, 300]. A yMin above 300 gives the single
                    // severe colour.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfUnhealthyAndSevere(context),null, Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfSevereColor(context),null, Shader.TileMode.CLAMP)
            }
            else
            {
                // Catch-all for yMax above 400. It is also reached when yMax is NaN, because every
                // comparison with NaN is false. A NaN yMin likewise fails every inner test and
                // gets the single hazardous colour.
                if (yMin <= 50.00)
                    // All six bands when yMin ≤ 50. Example: yMin 20 and yMax 450.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_Moderate_Poor_Unhealthy_SevereAndHazardous(context),null, Shader.TileMode.CLAMP)
                else if (yMin>50.00 && yMin<=100.00)
                    // Five bands when yMin is in (50, 100].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerate_Poor_Unhealthy_SevereAndHazardous(context),null, Shader.TileMode.CLAMP)
                else if (yMin>100.00 && yMin<=200.00)
                    // Four bands when yMin is in (100, 200].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoor_Unhealthy_SevereAndHazardous(context),null, Shader.TileMode.CLAMP)
                else if (yMin>200.00 && yMin<=300.00)
                    // Three bands when yMin is in (200, 300].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfUnhealthy_SevereAndHazardous(context),null, Shader.TileMode.CLAMP)
                else if (yMin>300.00 && yMin<=400.00)
                    // Two bands when yMin is in (300, 400]. Anything higher, or NaN, gets the
                    // single hazardous colour.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfSevereAndHazardous(context),null, Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfHazardousColor(context),null, Shader.TileMode.CLAMP);
            }
        }    //gradiant for pm10 , pm2.5
        else if ((senDevId == context!!.resources.getString(R.string.sendevid_pm10 )) )
        {

            // PM10 bands split at 50, 100, 250, 350 and 430. The first test requires yMax > 0, so
            // a yMax of zero or below fails every block and reaches the final else. There yMin ≤
            // 50 selects all six bands. Example: a flat series at 0 gets the full six-band
            // gradient, not the single lowest colour.
            if (yMax > 0 && yMax <=50.00)
                // From here on every call passes a position list. Android's LinearGradient throws
                // IllegalArgumentException when the position and colour arrays differ in length.
                // Each list holds ten stops per band named in the colour call. This one has 10
                // stops (0.0 to 0.8 in steps of 0.1, then 1.0), so its colour array must have
                // exactly 10 entries. Changing the size of a colour array means changing every
                // position list it is paired with, in all five pollutant branches.
                return LinearGradient(x0,height,x1,y1, getIntArrayOfGoodColor(context),
floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            else if (yMax >50.00 && yMax <=100.00)
            {
                // yMin ≤ 50 includes every negative value, so a series dipping below zero still
                // keeps the lowest band at the bottom.
                if (yMin <= 50.00)
                    // 20 stops: 0.0 to 0.9 in steps of 0.05, then 1.0. Stops 1–10 fill 0.0–0.45 of
                    // the height and stops 11–20 fill 0.5–1.0. The band boundary therefore sits
                    // about halfway up, whatever the actual values of yMin and yMax.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGoodAndModerateColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerateColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            }
            else if (yMax >100.00 && yMax <=250.00)
            {
                // Block for yMax in (100, 250]. This span is wider than the lower blocks, but the
                // stops still share the height by count, not by value.
                if (yMin <= 50.00)
                    // 30 stops in steps of 0.03 up to 0.84, then 1.0. Stops 1–10 cover 0.0–0.27,
                    // stops 11–20 cover 0.30–0.57, and stops 21–30 cover 0.60–1.0. The jump from
                    // 0.84 to 1.0 gives the top band 40% of the height against 30% for each of the
                    // others.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_ModerateAndPoor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.30f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.60f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>50.00 && yMin<=100.00)
                    // 20 stops, the same list as the other two-band cases. yMin in (50, 100]
                    // removes the lowest band.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerateAndPoor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoorColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            }
            else if (yMax > 250.00 && yMax <=350.00)
            {
                // Block for yMax in (250, 350]. Inner yMin splits here are 50, 100 and 250, the
                // PM10 values, not the AQI ones.
                if (yMin <= 50.00)
                    // 40 stops in steps of 0.025 up to 0.95, then 1.0. Each group of ten stops
                    // spans a quarter of the height: stops 1–10 reach 0.225, and stops 31–40 run
                    // from 0.75 to 1.0.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_Moderate_PoorAndUnhealthy(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>50.00 && yMin<=100.00)
                    // 30 stops for yMin in (50, 100]. Example: yMin 60 and yMax 300.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerate_PoorAndUnhealthy(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>100.00 && yMin<=250.00)
                    // 20 stops for yMin in (100, 250]. A yMin above 250 falls to the 10-stop
                    // single-band list.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoorAndUnhealthy(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfUnhealthyColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            }
            else if (yMax>350.00 && yMax <=430.00)
            {
                // Block for yMax in (350, 430].
                if (yMin <= 50.00)
                    // 50 stops in steps of 0.02 up to 0.96, then 1.0. This gives five equal bands
                    // of 0.2 each; stops 41–50 span 0.80 to 1.0.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_Moderate_Poor_UnhealthyAndSevere(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>50.00 && yMin<=100.00)
                    // 40 stops for yMin in (50, 100], e.g. yMin 90 and yMax 400.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerate_Poor_UnhealthyAndSevere(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>100.00 && yMin<=250.00)
                    // 30 stops for yMin in (100, 250].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoor_UnhealthyAndSevere(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>250.00 && yMin<=350.00)
                    // 20 stops for yMin in (250, 350]. Higher yMin gets the single severe band.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfUnhealthyAndSevere(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfSevereColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            }
            else
            {
                // Catch-all for yMax above 430, for yMax ≤ 0, and for a NaN yMax, since each of
                // these fails every earlier test.
                if (yMin <= 50.00)
                    // 60 stops in steps of 0.016 up to 0.928, then 1.0. The group starts fall at
                    // 0.0, 0.16, 0.32, 0.48, 0.64 and 0.8. The top group gets 0.2 of the height
                    // and the others 0.16 each.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_Moderate_Poor_Unhealthy_SevereAndHazardous(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.016f,  // The position of the colour 2
                            0.032f,             // The position of the colour 3
                            0.048f,         // etc.
                            0.064f,
                            0.08f,
                            0.096f,
                            0.112f,
                            0.128f,
                            0.144f,
                            0.16f,
                            0.176f,
                            0.192f,
                            0.208f,
                            0.224f,
                            0.24f,
                            0.256f,
                            0.272f,
                            0.288f,
                            0.304f,
                            0.32f,
                            0.336f,
                            0.352f,
                            0.368f,
                            0.384f,
                            0.4f,
                            0.416f,
                            0.432f,
                            0.448f,
                            0.464f,
                            0.48f,
                            0.496f,
                            0.512f,
                            0.528f,
                            0.544f,
                            0.56f,
                            0.576f,
                            0.592f,
                            0.608f,
                            0.624f,
                            0.64f,
                            0.656f,
                            0.672f,
                            0.688f,
                            0.704f,
                            0.72f,
                            0.736f,
                            0.752f,
                            0.768f,
                            0.784f,
                            0.80f,
                            0.816f,
                            0.832f,
                            0.848f,
                            0.864f,
                            0.88f,
                            0.896f,
                            0.912f,
                            0.928f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>50.00 && yMin<=100.00)
                    // 50 stops for yMin in (50, 100].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerate_Poor_Unhealthy_SevereAndHazardous(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>100.00 && yMin<=250.00)
                    // 40 stops for yMin in (100, 250].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoor_Unhealthy_SevereAndHazardous(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>250.00 && yMin<=350.00)
                    // 30 stops for yMin in (250, 350].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfUnhealthy_SevereAndHazardous(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>350.00 && yMin<=430.00)
                    // 20 stops for yMin in (350, 430]. Any higher yMin, or a NaN one, falls
                    // through to the 10-stop single-band list.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfSevereAndHazardous(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfHazardousColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            }
        }
        else if ((senDevId == context!!.resources.getString(R.string.sendevid_pm25)))
        {
                // PM2.5 bands split at 30, 60, 90, 120 and 250. The layout matches PM10, but every
                // inner yMin test must use these same numbers. As with PM10, yMax ≤ 0 skips every
                // block and ends in the final else with all six bands when yMin ≤ 30.
                if (yMax > 0 && yMax <=30.00)
                // 10 stops, one band. yMin is not looked at here, so any yMin with yMax in (0, 30]
                // gives this colour.
                return LinearGradient(x0,height,x1,y1, getIntArrayOfGoodColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                        0.1f,  // The position of the colour 2
                        0.2f,             // The position of the colour 3
                        0.3f,         // etc.
                        0.4f,
                        0.5f,
                        0.6f,
                        0.7f,
                        0.8f,
                        1.0f), Shader.TileMode.CLAMP)
            else if (yMax >30.00 && yMax <=60.00)
            {
                // A yMin of exactly 30 counts as the lower band, because the test is ≤.
                if (yMin <= 30.00)
                    // 20 stops for two bands. Example: yMin 25 and yMax 45.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGoodAndModerateColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerateColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            }
            else if (yMax >60.00 && yMax <=90.00)
            {
                // Block for yMax in (60, 90].
                if (yMin <= 30.00)
                    // 30 stops for three bands, e.g. yMin 10 and yMax 80. The top group spans
                    // 0.60–1.0.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_ModerateAndPoor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.30f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.60f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>30.00 && yMin<=60.00)
                    // 20 stops for yMin in (30, 60]. A yMin above 60 gets the single poor band.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerateAndPoor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoorColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            }
            else if (yMax > 90.00 && yMax <=120.00)
            {
                // Block for yMax in (90, 120].
                if (yMin <= 30.00)
                    // 40 stops for four bands, each spanning a quarter of the height.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_Moderate_PoorAndUnhealthy(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>30.00 && yMin<=60.00)
                    // 30 stops for yMin in (30, 60].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerate_PoorAndUnhealthy(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>60.00 && yMin<=90.00)
                    // 20 stops for yMin in (60, 90]. A higher yMin gets the single unhealthy band.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoorAndUnhealthy(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfUnhealthyColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            }
            else if (yMax > 120.00 && yMax <=250.00)
            {
                // Block for yMax in (120, 250]. This block spans 130 units against 30 for the
                // others, yet each band still receives an equal share of the height.
                if (yMin <= 30.00)
                    // 50 stops for five bands, e.g. yMin 5 and yMax 200.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_Moderate_Poor_UnhealthyAndSevere(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>30.00 && yMin<=60.00)
                    // 40 stops for yMin in (30, 60].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerate_Poor_UnhealthyAndSevere(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>60.00 && yMin<=90.00)
                    // 30 stops for yMin in (60, 90].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoor_UnhealthyAndSevere(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>90.00 && yMin<=120.00)
                    // 20 stops for yMin in (90, 120]. A yMin above 120 gets the single severe
                    // band.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfUnhealthyAndSevere(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfSevereColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            }
            else
            {
                // Reached for yMax above 250, at or below 0, or NaN.
                if (yMin <= 30.00)
                    // 60 stops for all six bands. Example: yMin 12 and yMax 300.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_Moderate_Poor_Unhealthy_SevereAndHazardous(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.016f,  // The position of the colour 2
                            0.032f,             // The position of the colour 3
                            0.048f,         // etc.
                            0.064f,
                            0.08f,
                            0.096f,
                            0.112f,
                            0.128f,
                            0.144f,
                            0.16f,
                            0.176f,
                            0.192f,
                            0.208f,
                            0.224f,
                            0.24f,
                            0.256f,
                            0.272f,
                            0.288f,
                            0.304f,
                            0.32f,
                            0.336f,
                            0.352f,
                            0.368f,
                            0.384f,
                            0.4f,
                            0.416f,
                            0.432f,
                            0.448f,
                            0.464f,
                            0.48f,
                            0.496f,
                            0.512f,
                            0.528f,
                            0.544f,
                            0.56f,
                            0.576f,
                            0.592f,
                            0.608f,
                            0.624f,
                            0.64f,
                            0.656f,
                            0.672f,
                            0.688f,
                            0.704f,
                            0.72f,
                            0.736f,
                            0.752f,
                            0.768f,
                            0.784f,
                            0.80f,
                            0.816f,
                            0.832f,
                            0.848f,
                            0.864f,
                            0.88f,
                            0.896f,
                            0.912f,
                            0.928f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>30.00 && yMin<=60.00)
                    // 50 stops for yMin in (30, 60].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerate_Poor_Unhealthy_SevereAndHazardous(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>60.00 && yMin<=90.00)
                    // 40 stops for yMin in (60, 90].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoor_Unhealthy_SevereAndHazardous(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>90.00 && yMin<=120.00)
                    // 30 stops for yMin in (90, 120].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfUnhealthy_SevereAndHazardous(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>120.00 && yMin<=250.00)
                    // 20 stops for yMin in (120, 250]. A higher or NaN yMin gets the single top
                    // band.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfSevereAndHazardous(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfHazardousColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            }
        }
        else if ((senDevId == context!!.getString(R.string.sendevid_co_ugm3)))
        {
            //thresholds are in ppm; scale them by 1000 when the sensor reports ppb
                var value=1;
                // The match ignores case, so "PPB" and "Ppb" also scale. Any other text, including
                // an empty unit or one with surrounding spaces, keeps value at 1. value is an Int,
                // so each value*factor below is a Double.
                if (sensorUnit.equals("ppb", true))
                    value=1000;

                // CO bands split at 0.87, 1.74, 8.72, 14.83 and 29.67 times value. With ppb these
                // become 870, 1740, 8720, 14830 and 29670. yMax is a Float and is widened to
                // Double before each comparison. 0.87f widens to slightly above 0.87, so a reading
                // stored as 0.87f fails this test and lands in the next block. A yMax of zero or
                // below fails the > 0 test and ends in the final else.
                if (yMax > 0 && yMax <= (value*0.87))
                return LinearGradient(x0, height, x1, y1, getIntArrayOfGoodColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            else if (yMax > (value*0.87)  && yMax <= (value*1.74))
            {
                // Uses the same 0.87 split as the outer test. Inner and outer chains share split
                // points and must change together.
                if (yMin <= (value*0.87) )
                    // 20 stops for two bands. In ppb, e.g. yMin 500 and yMax 1500.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGoodAndModerateColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerateColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*1.74)  && yMax <= (value*8.72))
            {
                // Block for yMax in (1.74, 8.72] times value, i.e. (1740, 8720] in ppb.
                if (yMin <= (value*0.87))
                    // 30 stops for three bands, e.g. ppm yMin 0.5 and yMax 5.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_ModerateAndPoor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.30f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.60f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.87) && yMin <= (value*1.74))
                    // 20 stops for yMin in (0.87, 1.74] times value. A higher yMin gets the single
                    // poor band.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerateAndPoor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoorColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*8.72)  && yMax <= (value*14.83))
            {
                // Block for yMax in (8.72, 14.83] times value.
                if (yMin <= (value*0.87))
                    // 40 stops for four bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_PoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.87) && yMin <= (value*1.74))
                    // 30 stops for yMin in (0.87, 1.74] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_PoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*1.74) && yMin <= (value*8.72))
                    // 20 stops for yMin in (1.74, 8.72] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthyColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*14.83)  && yMax <= (value*29.67))
            {
                // Block for yMax in (14.83, 29.67] times value, i.e. (14830, 29670] in ppb.
                if (yMin <= (value*0.87))
                    // 50 stops for five bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_Poor_UnhealthyAndSevere(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.87) && yMin <= (value*1.74))
                    // 40 stops for yMin in (0.87, 1.74] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_Poor_UnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*1.74) && yMin <= (value*8.72))
                    // 30 stops for yMin in (1.74, 8.72] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoor_UnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*8.72) && yMin <= (value*14.83))
                    // 20 stops for yMin in (8.72, 14.83] times value. Above that, yMin gets the
                    // single severe band.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfSevereColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else
            {
                // Catch-all for yMax above 29.67 times value, at or below 0, or NaN. Example in
                // ppm: yMax 35 and yMin 0.5 give all six bands.
                if (yMin <= (value*0.87))
                    // 60 stops for six bands, with the top group spanning 0.8–1.0.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_Poor_Unhealthy_SevereAndHazardous(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.016f,  // The position of the colour 2
                            0.032f,             // The position of the colour 3
                            0.048f,         // etc.
                            0.064f,
                            0.08f,
                            0.096f,
                            0.112f,
                            0.128f,
                            0.144f,
                            0.16f,
                            0.176f,
                            0.192f,
                            0.208f,
                            0.224f,
                            0.24f,
                            0.256f,
                            0.272f,
                            0.288f,
                            0.304f,
                            0.32f,
                            0.336f,
                            0.352f,
                            0.368f,
                            0.384f,
                            0.4f,
                            0.416f,
                            0.432f,
                            0.448f,
                            0.464f,
                            0.48f,
                            0.496f,
                            0.512f,
                            0.528f,
                            0.544f,
                            0.56f,
                            0.576f,
                            0.592f,
                            0.608f,
                            0.624f,
                            0.64f,
                            0.656f,
                            0.672f,
                            0.688f,
                            0.704f,
                            0.72f,
                            0.736f,
                            0.752f,
                            0.768f,
                            0.784f,
                            0.80f,
                            0.816f,
                            0.832f,
                            0.848f,
                            0.864f,
                            0.88f,
                            0.896f,
                            0.912f,
                            0.928f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.87) && yMin <= (value*1.74))
                    // 50 stops for yMin in (0.87, 1.74] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_Poor_Unhealthy_SevereAndHazardous(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*1.74) && yMin <= (value*8.72))
                    // 40 stops for yMin in (1.74, 8.72] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoor_Unhealthy_SevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*8.72) && yMin <= (value*14.83))
                    // 30 stops for yMin in (8.72, 14.83] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthy_SevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*14.83) && yMin <= (value*29.67))
                    // 20 stops for yMin in (14.83, 29.67] times value. Any higher or NaN yMin gets
                    // the single hazardous band.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfSevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfHazardousColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
        }
        else if ((senDevId == context!!.getString(R.string.sendevid_no2_ugm3)))
        {
            //thresholds are in ppm; scale them by 1000 when the sensor reports ppb
            var value=1;
            // Same case-insensitive match as the CO branch. Every other unit string leaves value
            // at 1.
            if (sensorUnit.equals("ppb", true))
                value=1000;

            // NO2 splits at 0.04, 0.08, 0.18, 0.28 and 0.4 times value, i.e. 40, 80, 180, 280 and
            // 400 in ppb. A reading stored as 0.04f widens to just below 0.04 and stays in this
            // band. A yMax of exactly 0 fails the > 0 test and gets the six-band gradient.
            if (yMax > 0 && yMax <= (value*0.04))
                return LinearGradient(x0, height, x1, y1, getIntArrayOfGoodColor(context),
                    floatArrayOf(
                        0.0f,             // The position of the colour 1
                        0.1f,  // The position of the colour 2
                        0.2f,             // The position of the colour 3
                        0.3f,         // etc.
                        0.4f,
                        0.5f,
                        0.6f,
                        0.7f,
                        0.8f,
                        1.0f
                    ), Shader.TileMode.CLAMP)
            else if (yMax > (value*0.04)  && yMax <= (value*0.08))
            {
                // The yMin test reuses the 0.04 split from the outer chain.
                if (yMin <= (value*0.04) )
                    // 20 stops for two bands. In ppb, e.g. yMin 20 and yMax 70.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGoodAndModerateColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerateColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*0.08)  && yMax <= (value*0.18))
            {
                // Block for yMax in (0.08, 0.18] times value.
                if (yMin <= (value*0.04))
                    // 30 stops for three bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_ModerateAndPoor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.30f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.60f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.04) && yMin <= (value*0.08))
                    // 20 stops for yMin in (0.04, 0.08] times value. A higher yMin gets the single
                    // poor band.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerateAndPoor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoorColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*0.18)  && yMax <= (value*0.28))
            {
                // Block for yMax in (0.18, 0.28] times value.
                if (yMin <= (value*0.04))
                    // 40 stops for four bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_PoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.04) && yMin <= (value*0.08))
                    // 30 stops for yMin in (0.04, 0.08] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_PoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.08) && yMin <= (value*0.18))
                    // 20 stops for yMin in (0.08, 0.18] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthyColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*0.28)  && yMax <= (value*0.4))
            {
                // Block for yMax in (0.28, 0.4] times value, i.e. (280, 400] in ppb.
                if (yMin <= (value*0.04))
                    // 50 stops for five bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_Poor_UnhealthyAndSevere(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.04) && yMin <= (value*0.08))
                    // 40 stops for yMin in (0.04, 0.08] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_Poor_UnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.08) && yMin <= (value*0.18))
                    // 30 stops for yMin in (0.08, 0.18] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoor_UnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.18) && yMin <= (value*0.28))
                    // 20 stops for yMin in (0.18, 0.28] times value. Above that, yMin gets the
                    // single severe band.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfSevereColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else
            {
                // Catch-all for yMax above 0.4 times value, at or below 0, or NaN.
                if (yMin <= (value*0.04))
                    // 60 stops for six bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_Poor_Unhealthy_SevereAndHazardous(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.016f,  // The position of the colour 2
                            0.032f,             // The position of the colour 3
                            0.048f,         // etc.
                            0.064f,
                            0.08f,
                            0.096f,
                            0.112f,
                            0.128f,
                            0.144f,
                            0.16f,
                            0.176f,
                            0.192f,
                            0.208f,
                            0.224f,
                            0.24f,
                            0.256f,
                            0.272f,
                            0.288f,
                            0.304f,
                            0.32f,
                            0.336f,
                            0.352f,
                            0.368f,
                            0.384f,
                            0.4f,
                            0.416f,
                            0.432f,
                            0.448f,
                            0.464f,
                            0.48f,
                            0.496f,
                            0.512f,
                            0.528f,
                            0.544f,
                            0.56f,
                            0.576f,
                            0.592f,
                            0.608f,
                            0.624f,
                            0.64f,
                            0.656f,
                            0.672f,
                            0.688f,
                            0.704f,
                            0.72f,
                            0.736f,
                            0.752f,
                            0.768f,
                            0.784f,
                            0.80f,
                            0.816f,
                            0.832f,
                            0.848f,
                            0.864f,
                            0.88f,
                            0.896f,
                            0.912f,
                            0.928f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.04) && yMin <= (value*0.08))
                    // 50 stops for yMin in (0.04, 0.08] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_Poor_Unhealthy_SevereAndHazardous(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.08) && yMin <= (value*0.18))
                    // 40 stops for yMin in (0.08, 0.18] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoor_Unhealthy_SevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.18) && yMin <= (value*0.28))
                    // 30 stops for yMin in (0.18, 0.28] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthy_SevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.28) && yMin <= (value*0.4))
                    // 20 stops for yMin in (0.28, 0.4] times value. A higher or NaN yMin gets the
                    // single hazardous band.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfSevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfHazardousColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
        }
       else if ((senDevId == context!!.getString(R.string.sendevid_o3_ugm3)))
        {
            //thresholds are in ppm; scale them by 1000 when the sensor reports ppb
            var value=1;
            // Same case-insensitive ppb match. Every other unit leaves value at 1.
            if (sensorUnit.equals("ppb", true))
                value=1000;

            // O3 splits at 0.05, 0.1, 0.168, 0.208 and 0.748 times value, i.e. 50, 100, 168, 208
            // and 748 in ppb. The fifth block spans 540 ppb against 40 to 68 for the three blocks
            // below it, yet it gets the same share of the height per band.
            if (yMax > 0 && yMax <= (value*0.05))
                return LinearGradient(x0, height, x1, y1, getIntArrayOfGoodColor(context),
                    floatArrayOf(
                        0.0f,             // The position of the colour 1
                        0.1f,  // The position of the colour 2
                        0.2f,             // The position of the colour 3
                        0.3f,         // etc.
                        0.4f,
                        0.5f,
                        0.6f,
                        0.7f,
                        0.8f,
                        1.0f
                    ), Shader.TileMode.CLAMP)
            else if (yMax > (value*0.05)  && yMax <= (value*0.1))
            {
                // The yMin test reuses the 0.05 split.
                if (yMin <= (value*0.05) )
                    // 20 stops for two bands, e.g. ppb yMin 30 and yMax 80.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGoodAndModerateColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerateColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*0.1)  && yMax <= (value*0.168))
            {
                // Block for yMax in (0.1, 0.168] times value.
                if (yMin <= (value*0.05))
                    // 30 stops for three bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_ModerateAndPoor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.30f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.60f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.05) && yMin <= (value*0.1))
                    // 20 stops for yMin in (0.05, 0.1] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerateAndPoor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoorColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*0.168)  && yMax <= (value*0.208))
            {
                // Block for yMax in (0.168, 0.208] times value.
                if (yMin <= (value*0.05))
                    // 40 stops for four bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_PoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.05) && yMin <= (value*0.1))
                    // 30 stops for yMin in (0.05, 0.1] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_PoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.1) && yMin <= (value*0.168))
                    // 20 stops for yMin in (0.1, 0.168] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthyColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*0.208)  && yMax <= (value*0.748))
            {
                // Block for yMax in (0.208, 0.748] times value.
                if (yMin <= (value*0.05))
                    // 50 stops for five bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_Poor_UnhealthyAndSevere(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.05) && yMin <= (value*0.1))
                    // 40 stops for yMin in (0.05, 0.1] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_Poor_UnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.1) && yMin <= (value*0.168))
                    // 30 stops for yMin in (0.1, 0.168] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoor_UnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.168) && yMin <= (value*0.208))
                    // 20 stops for yMin in (0.168, 0.208] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfSevereColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else
            {
                // Catch-all for yMax above 0.748 times value, at or below 0, or NaN.
                if (yMin <= (value*0.05))
                    // 60 stops for six bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_Poor_Unhealthy_SevereAndHazardous(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.016f,  // The position of the colour 2
                            0.032f,             // The position of the colour 3
                            0.048f,         // etc.
                            0.064f,
                            0.08f,
                            0.096f,
                            0.112f,
                            0.128f,
                            0.144f,
                            0.16f,
                            0.176f,
                            0.192f,
                            0.208f,
                            0.224f,
                            0.24f,
                            0.256f,
                            0.272f,
                            0.288f,
                            0.304f,
                            0.32f,
                            0.336f,
                            0.352f,
                            0.368f,
                            0.384f,
                            0.4f,
                            0.416f,
                            0.432f,
                            0.448f,
                            0.464f,
                            0.48f,
                            0.496f,
                            0.512f,
                            0.528f,
                            0.544f,
                            0.56f,
                            0.576f,
                            0.592f,
                            0.608f,
                            0.624f,
                            0.64f,
                            0.656f,
                            0.672f,
                            0.688f,
                            0.704f,
                            0.72f,
                            0.736f,
                            0.752f,
                            0.768f,
                            0.784f,
                            0.80f,
                            0.816f,
                            0.832f,
                            0.848f,
                            0.864f,
                            0.88f,
                            0.896f,
                            0.912f,
                            0.928f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.05) && yMin <= (value*0.1))
                    // 50 stops for yMin in (0.05, 0.1] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_Poor_Unhealthy_SevereAndHazardous(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.1) && yMin <= (value*0.168))
                    // 40 stops for yMin in (0.1, 0.168] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoor_Unhealthy_SevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.168) && yMin <= (value*0.208))
                    // 30 stops for yMin in (0.168, 0.208] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthy_SevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.208) && yMin <= (value*0.748))
                    // 20 stops for yMin in (0.208, 0.748] times value. Higher yMin gets the single
                    // hazardous band.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfSevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfHazardousColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
        }
        else if ((senDevId == context!!.getString(R.string.sendevid_so2_ugm3)))
        {
            //thresholds are in ppm; scale them by 1000 when the sensor reports ppb
            var value=1;
            // Same case-insensitive ppb match as the other gas branches.
            if (sensorUnit.equals("ppb", true))
                value=1000;

            // SO2 splits at 0.04, 0.08, 0.38, 0.8 and 1.6 times value, i.e. 40, 80, 380, 800 and
            // 1600 in ppb. The first two splits equal the NO2 ones but the higher three differ, so
            // the two branches cannot share a table as written.
            if (yMax > 0 && yMax <= (value*0.04))
                return LinearGradient(x0, height, x1, y1, getIntArrayOfGoodColor(context),
                    floatArrayOf(
                        0.0f,             // The position of the colour 1
                        0.1f,  // The position of the colour 2
                        0.2f,             // The position of the colour 3
                        0.3f,         // etc.
                        0.4f,
                        0.5f,
                        0.6f,
                        0.7f,
                        0.8f,
                        1.0f
                    ), Shader.TileMode.CLAMP)
            else if (yMax > (value*0.04)  && yMax <= (value*0.08))
            {
                // The yMin test reuses the 0.04 split.
                if (yMin <= (value*0.04))
                    // 20 stops for two bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGoodAndModerateColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerateColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*0.08)  && yMax <= (value*0.38))
            {
                // Block for yMax in (0.08, 0.38] times value.
                if (yMin <= (value*0.04))
                    // 30 stops for three bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_ModerateAndPoor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.30f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.60f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.04) && yMin <= (value*0.08))
                    // 20 stops for yMin in (0.04, 0.08] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerateAndPoor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoorColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*0.38)  && yMax <= (value*0.8))
            {
                // Block for yMax in (0.38, 0.8] times value.
                if (yMin <= (value*0.04))
                    // 40 stops for four bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_PoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.04) && yMin <= (value*0.08))
                    // 30 stops for yMin in (0.04, 0.08] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_PoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.08) && yMin <= (value*0.38))
                    // 20 stops for yMin in (0.08, 0.38] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthyColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*0.8)  && yMax <= (value*1.6))
            {
                // Block for yMax in (0.8, 1.6] times value.
                if (yMin <= (value*0.04))
                    // 50 stops for five bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_Poor_UnhealthyAndSevere(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.04) && yMin <= (value*0.08))
                    // 40 stops for yMin in (0.04, 0.08] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_Poor_UnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.08) && yMin <= (value*0.38))
                    // 30 stops for yMin in (0.08, 0.38] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoor_UnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.38) && yMin <= (value*0.8))
                    // 20 stops for yMin in (0.38, 0.8] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfSevereColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else
            {
                // Catch-all for yMax above 1.6 times value, at or below 0, or NaN.
                if (yMin <= (value*0.04))
                    // 60 stops for six bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_Poor_Unhealthy_SevereAndHazardous(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.016f,  // The position of the colour 2
                            0.032f,             // The position of the colour 3
                            0.048f,         // etc.
                            0.064f,
                            0.08f,
                            0.096f,
                            0.112f,
                            0.128f,
                            0.144f,
                            0.16f,
                            0.176f,
                            0.192f,
                            0.208f,
                            0.224f,
                            0.24f,
                            0.256f,
                            0.272f,
                            0.288f,
                            0.304f,
                            0.32f,
                            0.336f,
                            0.352f,
                            0.368f,
                            0.384f,
                            0.4f,
                            0.416f,
                            0.432f,
                            0.448f,
                            0.464f,
                            0.48f,
                            0.496f,
                            0.512f,
                            0.528f,
                            0.544f,
                            0.56f,
                            0.576f,
                            0.592f,
                            0.608f,
                            0.624f,
                            0.64f,
                            0.656f,
                            0.672f,
                            0.688f,
                            0.704f,
                            0.72f,
                            0.736f,
                            0.752f,
                            0.768f,
                            0.784f,
                            0.80f,
                            0.816f,
                            0.832f,
                            0.848f,
                            0.864f,
                            0.88f,
                            0.896f,
                            0.912f,
                            0.928f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.04) && yMin <= (value*0.08))
                    // 50 stops for yMin in (0.04, 0.08] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_Poor_Unhealthy_SevereAndHazardous(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.08) && yMin <= (value*0.38))
                    // 40 stops for yMin in (0.08, 0.38] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoor_Unhealthy_SevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.38) && yMin <= (value*0.8))
                    // 30 stops for yMin in (0.38, 0.8] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthy_SevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.8) && yMin <= (value*1.6))
                    // 20 stops for yMin in (0.8, 1.6] times value. A higher or NaN yMin gets the
                    // single hazardous band.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfSevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfHazardousColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
        }

        // Reached only when senDevId equals none of the six id strings, because every path inside
        // the six branches returns. Callers get null for any other sensor id and must handle it
        // before setting the shader.
        return null;

    }

    // Functions that build IntArrays of AQI colour resources for each air-quality
    // band and for the combined band ranges.

    /**
     * Ten 5-unit buckets, lowest AQI first. The result holds resolved colour values, not resource
     * ids, so it must not be passed back to ContextCompat.getColor. For example, AQI 23 maps to
     * index 4 (21_25).
     */
    fun getIntArrayOfGoodColor(context: Context): IntArray {
        // Each call builds a new array and resolves every colour through this context. The values
        // therefore follow the context's configuration, such as night mode, at the time of the
        // call. Arrays kept from an earlier call do not update when that configuration changes.
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_good_0_5),
            ContextCompat.getColor(context, R.color.aqi_good_6_10),
            ContextCompat.getColor(context, R.color.aqi_good_11_15),
            ContextCompat.getColor(context, R.color.aqi_good_16_20),
            ContextCompat.getColor(context, R.color.aqi_good_21_25),
            ContextCompat.getColor(context, R.color.aqi_good_26_30),
            ContextCompat.getColor(context, R.color.aqi_good_31_35),
            ContextCompat.getColor(context, R.color.aqi_good_36_40),
            ContextCompat.getColor(context, R.color.aqi_good_41_45),
            ContextCompat.getColor(context, R.color.aqi_good_46_50),
        )
    }

    /**
     * Ten 5-unit buckets from AQI 51 to 100. The position is (AQI - 51) / 5, so AQI 51 gives 0 and
     * AQI 100 gives 9.
     */
    fun getIntArrayOfModerateColor(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_moderate_51_55),
            ContextCompat.getColor(context, R.color.aqi_moderate_56_60),
            ContextCompat.getColor(context, R.color.aqi_moderate_61_65),
            ContextCompat.getColor(context, R.color.aqi_moderate_66_70),
            ContextCompat.getColor(context, R.color.aqi_moderate_71_75),
            ContextCompat.getColor(context, R.color.aqi_moderate_76_80),
            ContextCompat.getColor(context, R.color.aqi_moderate_81_85),
            ContextCompat.getColor(context, R.color.aqi_moderate_86_90),
            ContextCompat.getColor(context, R.color.aqi_moderate_91_95),
            ContextCompat.getColor(context, R.color.aqi_moderate_96_100),
        )
    }

    /**
     * From this band upward each bucket is 10 units wide, twice the width used in Good and
     * Moderate. The position is (AQI - 101) / 10, so AQI 155 gives 5.
     */
    fun getIntArrayOfPoorColor(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_poor_101_110),
            ContextCompat.getColor(context, R.color.aqi_poor_111_120),
            ContextCompat.getColor(context, R.color.aqi_poor_121_130),
            ContextCompat.getColor(context, R.color.aqi_poor_131_140),
            ContextCompat.getColor(context, R.color.aqi_poor_141_150),
            ContextCompat.getColor(context, R.color.aqi_poor_151_160),
            ContextCompat.getColor(context, R.color.aqi_poor_161_170),
            ContextCompat.getColor(context, R.color.aqi_poor_171_180),
            ContextCompat.getColor(context, R.color.aqi_poor_181_190),
            ContextCompat.getColor(context, R.color.aqi_poor_191_200),
        )
    }

    /**
     * Ten 10-unit buckets from AQI 201 to 300. The position is (AQI - 201) / 10, so AQI 300 gives
     * 9.
     */
    fun getIntArrayOfUnhealthyColor(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_unhealthy_201_210),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_211_220),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_221_230),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_231_240),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_241_250),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_251_260),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_261_270),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_271_280),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_281_290),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_291_300),
        )
    }

    /**
     * Ten 10-unit buckets from AQI 301 to 400. The position is (AQI - 301) / 10, so AQI 342 gives
     * 4.
     */
    fun getIntArrayOfSevereColor(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_severe_301_310),
            ContextCompat.getColor(context, R.color.aqi_severe_311_320),
            ContextCompat.getColor(context, R.color.aqi_severe_321_330),
            ContextCompat.getColor(context, R.color.aqi_severe_331_340),
            ContextCompat.getColor(context, R.color.aqi_severe_341_350),
            ContextCompat.getColor(context, R.color.aqi_severe_351_360),
            ContextCompat.getColor(context, R.color.aqi_severe_361_370),
            ContextCompat.getColor(context, R.color.aqi_severe_371_380),
            ContextCompat.getColor(context, R.color.aqi_severe_381_390),
            ContextCompat.getColor(context, R.color.aqi_severe_391_400),
        )
    }

    /**
     * Ten 10-unit buckets from AQI 401 to 500. This is the highest band here, and no entry covers
     * an AQI above 500. AQI 491 to 500 is index 9.
     */
    fun getIntArrayOfHazardousColor(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_hazardous_401_410),
            ContextCompat.getColor(context, R.color.aqi_hazardous_411_420),
            ContextCompat.getColor(context, R.color.aqi_hazardous_421_430),
            ContextCompat.getColor(context, R.color.aqi_hazardous_431_440),
            ContextCompat.getColor(context, R.color.aqi_hazardous_441_450),
            ContextCompat.getColor(context, R.color.aqi_hazardous_451_460),
            ContextCompat.getColor(context, R.color.aqi_hazardous_461_470),
            ContextCompat.getColor(context, R.color.aqi_hazardous_471_480),
            ContextCompat.getColor(context, R.color.aqi_hazardous_481_490),
            ContextCompat.getColor(context, R.color.aqi_hazardous_491_500),
        )
    }


    /**
     * Twenty entries covering AQI 0 to 100, all 5 units wide. Good takes indices 0 to 9 and
     * Moderate takes 10 to 19. The first bucket runs from 0 to 5 and so spans six values, one more
     * than every later bucket. For example, AQI 5 is index 0, AQI 6 is index 1 and AQI 51 is index
     * 10.
     */
    fun getIntArrayOfGoodAndModerateColor(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_good_0_5),
            ContextCompat.getColor(context, R.color.aqi_good_6_10),
            ContextCompat.getColor(context, R.color.aqi_good_11_15),
            ContextCompat.getColor(context, R.color.aqi_good_16_20),
            ContextCompat.getColor(context, R.color.aqi_good_21_25),
            ContextCompat.getColor(context, R.color.aqi_good_26_30),
            ContextCompat.getColor(context, R.color.aqi_good_31_35),
            ContextCompat.getColor(context, R.color.aqi_good_36_40),
            ContextCompat.getColor(context, R.color.aqi_good_41_45),
            ContextCompat.getColor(context, R.color.aqi_good_46_50),
            ContextCompat.getColor(context, R.color.aqi_moderate_51_55),
            ContextCompat.getColor(context, R.color.aqi_moderate_56_60),
            ContextCompat.getColor(context, R.color.aqi_moderate_61_65),
            ContextCompat.getColor(context, R.color.aqi_moderate_66_70),
            ContextCompat.getColor(context, R.color.aqi_moderate_71_75),
            ContextCompat.getColor(context, R.color.aqi_moderate_76_80),
            ContextCompat.getColor(context, R.color.aqi_moderate_81_85),
            ContextCompat.getColor(context, R.color.aqi_moderate_86_90),
            ContextCompat.getColor(context, R.color.aqi_moderate_91_95),
            ContextCompat.getColor(context, R.color.aqi_moderate_96_100),
        )
    }

    /**
     * Entries 0 to 9 step by 5 AQI units and entries 10 to 19 by 10 units, so the array position
     * does not scale evenly with AQI. For example, AQI 75 falls at index 4 (71_75) and AQI 155 at
     * index 15 (151_160). Any code that maps an AQI to a position in this array has to switch step
     * size at index 10.
     */
    fun getIntArrayOfModerateAndPoor(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_moderate_51_55),
            ContextCompat.getColor(context, R.color.aqi_moderate_56_60),
            ContextCompat.getColor(context, R.color.aqi_moderate_61_65),
            ContextCompat.getColor(context, R.color.aqi_moderate_66_70),
            ContextCompat.getColor(context, R.color.aqi_moderate_71_75),
            ContextCompat.getColor(context, R.color.aqi_moderate_76_80),
            ContextCompat.getColor(context, R.color.aqi_moderate_81_85),
            ContextCompat.getColor(context, R.color.aqi_moderate_86_90),
            ContextCompat.getColor(context, R.color.aqi_moderate_91_95),
            ContextCompat.getColor(context, R.color.aqi_moderate_96_100),
            ContextCompat.getColor(context, R.color.aqi_poor_101_110),
            ContextCompat.getColor(context, R.color.aqi_poor_111_120),
            ContextCompat.getColor(context, R.color.aqi_poor_121_130),
            ContextCompat.getColor(context, R.color.aqi_poor_131_140),
            ContextCompat.getColor(context, R.color.aqi_poor_141_150),
            ContextCompat.getColor(context, R.color.aqi_poor_151_160),
            ContextCompat.getColor(context, R.color.aqi_poor_161_170),
            ContextCompat.getColor(context, R.color.aqi_poor_171_180),
            ContextCompat.getColor(context, R.color.aqi_poor_181_190),
            ContextCompat.getColor(context, R.color.aqi_poor_191_200),
        )
    }

    /**
     * Twenty 10-unit entries, Poor at indices 0 to 9 and Unhealthy at 10 to 19. The position is
     * (AQI - 101) / 10, so AQI 201 gives 10 and AQI 255 gives 15.
     */
    fun getIntArrayOfPoorAndUnhealthy(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_poor_101_110),
            ContextCompat.getColor(context, R.color.aqi_poor_111_120),
            ContextCompat.getColor(context, R.color.aqi_poor_121_130),
            ContextCompat.getColor(context, R.color.aqi_poor_131_140),
            ContextCompat.getColor(context, R.color.aqi_poor_141_150),
            ContextCompat.getColor(context, R.color.aqi_poor_151_160),
            ContextCompat.getColor(context, R.color.aqi_poor_161_170),
            ContextCompat.getColor(context, R.color.aqi_poor_171_180),
            ContextCompat.getColor(context, R.color.aqi_poor_181_190),
            ContextCompat.getColor(context, R.color.aqi_poor_191_200),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_201_210),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_211_220),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_221_230),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_231_240),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_241_250),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_251_260),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_261_270),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_271_280),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_281_290),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_291_300),
        )
    }

    /**
     * Twenty 10-unit entries, Unhealthy at indices 0 to 9 and Severe at 10 to 19. The position is
     * (AQI - 201) / 10, so AQI 301 gives 10.
     */
    fun getIntArrayOfUnhealthyAndSevere(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_unhealthy_201_210),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_211_220),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_221_230),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_231_240),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_241_250),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_251_260),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_261_270),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_271_280),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_281_290),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_291_300),
            ContextCompat.getColor(context, R.color.aqi_severe_301_310),
            ContextCompat.getColor(context, R.color.aqi_severe_311_320),
            ContextCompat.getColor(context, R.color.aqi_severe_321_330),
            ContextCompat.getColor(context, R.color.aqi_severe_331_340),
            ContextCompat.getColor(context, R.color.aqi_severe_341_350),
            ContextCompat.getColor(context, R.color.aqi_severe_351_360),
            ContextCompat.getColor(context, R.color.aqi_severe_361_370),
            ContextCompat.getColor(context, R.color.aqi_severe_371_380),
            ContextCompat.getColor(context, R.color.aqi_severe_381_390),
            ContextCompat.getColor(context, R.color.aqi_severe_391_400),
        )
    }

    /**
     * Twenty 10-unit entries, Severe at indices 0 to 9 and Hazardous at 10 to 19. These are the
     * top two bands and end at AQI 500. The position is (AQI - 301) / 10, so AQI 455 gives 15.
     */
    fun getIntArrayOfSevereAndHazardous(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_severe_301_310),
            ContextCompat.getColor(context, R.color.aqi_severe_311_320),
            ContextCompat.getColor(context, R.color.aqi_severe_321_330),
            ContextCompat.getColor(context, R.color.aqi_severe_331_340),
            ContextCompat.getColor(context, R.color.aqi_severe_341_350),
            ContextCompat.getColor(context, R.color.aqi_severe_351_360),
            ContextCompat.getColor(context, R.color.aqi_severe_361_370),
            ContextCompat.getColor(context, R.color.aqi_severe_371_380),
            ContextCompat.getColor(context, R.color.aqi_severe_381_390),
            ContextCompat.getColor(context, R.color.aqi_severe_391_400),
            ContextCompat.getColor(context, R.color.aqi_hazardous_401_410),
            ContextCompat.getColor(context, R.color.aqi_hazardous_411_420),
            ContextCompat.getColor(context, R.color.aqi_hazardous_421_430),
            ContextCompat.getColor(context, R.color.aqi_hazardous_431_440),
            ContextCompat.getColor(context, R.color.aqi_hazardous_441_450),
            ContextCompat.getColor(context, R.color.aqi_hazardous_451_460),
            ContextCompat.getColor(context, R.color.aqi_hazardous_461_470),
            ContextCompat.getColor(context, R.color.aqi_hazardous_471_480),
            ContextCompat.getColor(context, R.color.aqi_hazardous_481_490),
            ContextCompat.getColor(context, R.color.aqi_hazardous_491_500),
        )
    }


    /**
     * Thirty entries covering AQI 0 to 200. Indices 0 to 19 step by 5 units and indices 20 to 29
     * by 10 units. For example, AQI 23 is index 4 (21_25), AQI 60 is index 11 (56_60), and AQI 195
     * is index 29 (191_200). The entries are the Good, Moderate and Poor arrays joined in that
     * order, so any reordering there must be repeated here.
     */
    fun getIntArrayOfGood_ModerateAndPoor(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_good_0_5),
            ContextCompat.getColor(context, R.color.aqi_good_6_10),
            ContextCompat.getColor(context, R.color.aqi_good_11_15),
            ContextCompat.getColor(context, R.color.aqi_good_16_20),
            ContextCompat.getColor(context, R.color.aqi_good_21_25),
            ContextCompat.getColor(context, R.color.aqi_good_26_30),
            ContextCompat.getColor(context, R.color.aqi_good_31_35),
            ContextCompat.getColor(context, R.color.aqi_good_36_40),
            ContextCompat.getColor(context, R.color.aqi_good_41_45),
            ContextCompat.getColor(context, R.color.aqi_good_46_50),
            ContextCompat.getColor(context, R.color.aqi_moderate_51_55),
            ContextCompat.getColor(context, R.color.aqi_moderate_56_60),
            ContextCompat.getColor(context, R.color.aqi_moderate_61_65),
            ContextCompat.getColor(context, R.color.aqi_moderate_66_70),
            ContextCompat.getColor(context, R.color.aqi_moderate_71_75),
            ContextCompat.getColor(context, R.color.aqi_moderate_76_80),
            ContextCompat.getColor(context, R.color.aqi_moderate_81_85),
            ContextCompat.getColor(context, R.color.aqi_moderate_86_90),
            ContextCompat.getColor(context, R.color.aqi_moderate_91_95),
            ContextCompat.getColor(context, R.color.aqi_moderate_96_100),
            ContextCompat.getColor(context, R.color.aqi_poor_101_110),
            ContextCompat.getColor(context, R.color.aqi_poor_111_120),
            ContextCompat.getColor(context, R.color.aqi_poor_121_130),
            ContextCompat.getColor(context, R.color.aqi_poor_131_140),
            ContextCompat.getColor(context, R.color.aqi_poor_141_150),
            ContextCompat.getColor(context, R.color.aqi_poor_151_160),
            ContextCompat.getColor(context, R.color.aqi_poor_161_170),
            ContextCompat.getColor(context, R.color.aqi_poor_171_180),
            ContextCompat.getColor(context, R.color.aqi_poor_181_190),
            ContextCompat.getColor(context, R.color.aqi_poor_191_200),
        )
    }

    /**
     * Thirty entries covering AQI 51 to 300. Only the first ten step by 5 units; the other twenty
     * step by 10. For example, AQI 96 is index 9, AQI 101 is index 10 and AQI 300 is index 29. The
     * order must stay in step with the Moderate, Poor and Unhealthy arrays.
     */
    fun getIntArrayOfModerate_PoorAndUnhealthy(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_moderate_51_55),
            ContextCompat.getColor(context, R.color.aqi_moderate_56_60),
            ContextCompat.getColor(context, R.color.aqi_moderate_61_65),
            ContextCompat.getColor(context, R.color.aqi_moderate_66_70),
            ContextCompat.getColor(context, R.color.aqi_moderate_71_75),
            ContextCompat.getColor(context, R.color.aqi_moderate_76_80),
            ContextCompat.getColor(context, R.color.aqi_moderate_81_85),
            ContextCompat.getColor(context, R.color.aqi_moderate_86_90),
            ContextCompat.getColor(context, R.color.aqi_moderate_91_95),
            ContextCompat.getColor(context, R.color.aqi_moderate_96_100),
            ContextCompat.getColor(context, R.color.aqi_poor_101_110),
            ContextCompat.getColor(context, R.color.aqi_poor_111_120),
            ContextCompat.getColor(context, R.color.aqi_poor_121_130),
            ContextCompat.getColor(context, R.color.aqi_poor_131_140),
            ContextCompat.getColor(context, R.color.aqi_poor_141_150),
            ContextCompat.getColor(context, R.color.aqi_poor_151_160),
            ContextCompat.getColor(context, R.color.aqi_poor_161_170),
            ContextCompat.getColor(context, R.color.aqi_poor_171_180),
            ContextCompat.getColor(context, R.color.aqi_poor_181_190),
            ContextCompat.getColor(context, R.color.aqi_poor_191_200),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_201_210),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_211_220),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_221_230),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_231_240),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_241_250),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_251_260),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_261_270),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_271_280),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_281_290),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_291_300),
        )
    }

    /**
     * Thirty entries covering AQI 101 to 300 and 301 to 400, all 10 units wide. The position is
     * (AQI - 101) / 10 in integer division. For example, AQI 101 gives 0, AQI 250 gives 14 and AQI
     * 400 gives 29.
     */
    fun getIntArrayOfPoor_UnhealthyAndSevere(context: Context): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_poor_101_110),
            ContextCompat.getColor(context, R.color.aqi_poor_111_120),
            ContextCompat.getColor(context, R.color.aqi_poor_121_130),
            ContextCompat.getColor(context, R.color.aqi_poor_131_140),
            ContextCompat.getColor(context, R.color.aqi_poor_141_150),
            ContextCompat.getColor(context, R.color.aqi_poor_151_160),
            ContextCompat.getColor(context, R.color.aqi_poor_161_170),
            ContextCompat.getColor(context, R.color.aqi_poor_171_180),
            ContextCompat.getColor(context, R.color.aqi_poor_181_190),
            ContextCompat.getColor(context, R.color.aqi_poor_191_200),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_201_210),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_211_220),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_221_230),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_231_240),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_241_250),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_251_260),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_261_270),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_271_280),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_281_290),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_291_300),
            ContextCompat.getColor(context, R.color.aqi_severe_301_310),
            ContextCompat.getColor(context, R.color.aqi_severe_311_320),
            ContextCompat.getColor(context, R.color.aqi_severe_321_330),
            ContextCompat.getColor(context, R.color.aqi_severe_331_340),
            ContextCompat.getColor(context, R.color.aqi_severe_341_350),
            ContextCompat.getColor(context, R.color.aqi_severe_351_360),
            ContextCompat.getColor(context, R.color.aqi_severe_361_370),
            ContextCompat.getColor(context, R.color.aqi_severe_371_380),
            ContextCompat.getColor(context, R.color.aqi_severe_381_390),
            ContextCompat.getColor(context, R.color.aqi_severe_391_400),
        )
    }


    // Functions that build colour arrays for ranges of air quality index values.

    /**
     * The string values, not the constant names, are the keys. Changing a value means anything
     * written under the old string is no longer found by it.
     */
    private const val ALERTS_ENABLED = "alerts_enabled"
    const val ALERT_ID = "alert_id"
    private const val FAV_ENABLED = "fav_enabled"
    private const val AQI_ENABLED = "aqi_enabled"
    private const val VOICE_ENABLED = "voice_enabled"
    private const val LAST_READING = "last_reading"
    private const val DEFAULT_LANGUAGE = "default_language"
    const val AQI_LEVEL_KEY = "aqi_level"
    const val AQI_VALUE_KEY = "aqi_value"
    const val CAF_ID = "caf_id"
    const val SUBS_ID = "subs_id"
    const val LIFETIME_FREE_IDS = "lifetime_ids"
    private const val BEFORE_12 = "before_12"
    private const val IS_EN = "is_en"

    /**
     * These Int groups reuse the same small values. For example, 0 is CHART_TYPE_PM,
     * VOICE_ENABLED_AUTO, PM_0_1, MEAN_GRAPH_DATA_TYPE and BLUETOOTH_DATA. The compiler cannot
     * tell a value from one group apart from a value from another, so mixing them up goes
     * unnoticed.
     */
    const val CHART_TYPE_PM = 0
    const val CHART_TYPE_AQI = 1


    /**
     * Three states rather than a Boolean. AUTO is 0, so an Int that defaults to 0 reads as AUTO,
     * not as TRUE or FALSE.
     */
    const val VOICE_ENABLED_AUTO = 0
    const val VOICE_ENABLED_TRUE = 1
    const val VOICE_ENABLED_FALSE = 2

    /**
     * Consecutive from 0 with no gap. Inserting or reordering a value shifts the meaning of every
     * value already held elsewhere.
     */
    const val PM_0_1 = 0
    const val PM_2_5 = 1
    const val PM_10 = 2

    const val CO2_MEASUREMENT_INTERVAL = 30
    /**
     * Only DEFAULT_DEVICE_TYPE is public, so "COMPACT" cannot be referred to through this object
     * from outside it.
     */
    const val DEFAULT_DEVICE_TYPE = "PILOT"
    private const val COMPACT_DEVICE_TYPE = "COMPACT"

    /**
     * START_ADVERT and END_ADVERT start at 1, so 0 matches neither of them.
     */
    const val REASON = "reason"
    const val START_ADVERT = 1
    const val END_ADVERT = 2

    /**
     * The numbers themselves carry the meaning, so renumbering changes how any value already
     * passed or kept is read.
     */
    const val MEAN_GRAPH_DATA_TYPE = 0
    const val HIGH_GRAPH_DATA_TYPE = 1
    const val LOW_GRAPH_DATA_TYPE = 2

    const val BLUETOOTH_DATA = 0
    const val GPS_DATA = 1

    private const val ALERT_ENABLE_TAG = "enable_tag"
    const val ALERT_LOCATION = "area"
    const val ALERT_TRIGGER_VALUE = "trigger_value"
    const val ALERT_FREQUENCY = "alert_frequency"
    const val ALERT_STOP_TIME = "alert_stop_time"
    const val API_KEY = "YOUR_API_KEY"
    private const val START = 0

    const val CAN_STILL_BACK = "b2b"


    /**
     * Thirty colours in ascending order, covering 201 to 500. Every band is 10 points wide, so
     * (value - 201) / 10 gives the position. For example, 350 gives 14 (aqi_severe_341_350) and
     * 500 gives 29. Each call resolves every colour again from the given context and returns a new
     * array, so a context with a different theme or configuration can give different values. The
     * same colour resources appear in several of these functions. Changing a resource changes
     * every array that uses it, but adding or removing a band means editing each function by hand.
     */
    fun getIntArrayOfUnhealthy_SevereAndHazardous(context: Context): IntArray =
     intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_unhealthy_201_210),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_211_220),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_221_230),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_231_240),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_241_250),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_251_260),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_261_270),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_271_280),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_281_290),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_291_300),

            ContextCompat.getColor(context, R.color.aqi_severe_301_310),
            ContextCompat.getColor(context, R.color.aqi_severe_311_320),
            ContextCompat.getColor(context, R.color.aqi_severe_321_330),
            ContextCompat.getColor(context, R.color.aqi_severe_331_340),
            ContextCompat.getColor(context, R.color.aqi_severe_341_350),
            ContextCompat.getColor(context, R.color.aqi_severe_351_360),
            ContextCompat.getColor(context, R.color.aqi_severe_361_370),
            ContextCompat.getColor(context, R.color.aqi_severe_371_380),
            ContextCompat.getColor(context, R.color.aqi_severe_381_390),
            ContextCompat.getColor(context, R.color.aqi_severe_391_400),

            ContextCompat.getColor(context, R.color.aqi_hazardous_401_410),
            ContextCompat.getColor(context, R.color.aqi_hazardous_411_420),
            ContextCompat.getColor(context, R.color.aqi_hazardous_421_430),
            ContextCompat.getColor(context, R.color.aqi_hazardous_431_440),
            ContextCompat.getColor(context, R.color.aqi_hazardous_441_450),
            ContextCompat.getColor(context, R.color.aqi_hazardous_451_460),
            ContextCompat.getColor(context, R.color.aqi_hazardous_461_470),
            ContextCompat.getColor(context, R.color.aqi_hazardous_471_480),
            ContextCompat.getColor(context, R.color.aqi_hazardous_481_490),
            ContextCompat.getColor(context, R.color.aqi_hazardous_491_500)
        )

    /**
     * Forty colours in ascending order, covering 0 to 300. Positions 0 to 19 are 5-point bands up
     * to 100. Positions 20 to 39 are 10-point bands from 101 to 300. Because of this, value / 10
     * does not give a position across the whole array. For example, 75 falls in aqi_moderate_71_75
     * at position 14, while 150 falls in aqi_poor_141_150 at position 24. The first band, 0 to 5,
     * holds six values where the other 5-point bands hold five.
     */
    fun getIntArrayOfGood_Moderate_PoorAndUnhealthy(context: Context): IntArray =
        intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_good_0_5),
            ContextCompat.getColor(context, R.color.aqi_good_6_10),
            ContextCompat.getColor(context, R.color.aqi_good_11_15),
            ContextCompat.getColor(context, R.color.aqi_good_16_20),
            ContextCompat.getColor(context, R.color.aqi_good_21_25),
            ContextCompat.getColor(context, R.color.aqi_good_26_30),
            ContextCompat.getColor(context, R.color.aqi_good_31_35),
            ContextCompat.getColor(context, R.color.aqi_good_36_40),
            ContextCompat.getColor(context, R.color.aqi_good_41_45),
            ContextCompat.getColor(context, R.color.aqi_good_46_50),
            ContextCompat.getColor(context, R.color.aqi_moderate_51_55),
            ContextCompat.getColor(context, R.color.aqi_moderate_56_60),
            ContextCompat.getColor(context, R.color.aqi_moderate_61_65),
            ContextCompat.getColor(context, R.color.aqi_moderate_66_70),
            ContextCompat.getColor(context, R.color.aqi_moderate_71_75),
            ContextCompat.getColor(context, R.color.aqi_moderate_76_80),
            ContextCompat.getColor(context, R.color.aqi_moderate_81_85),
            ContextCompat.getColor(context, R.color.aqi_moderate_86_90),
            ContextCompat.getColor(context, R.color.aqi_moderate_91_95),
            ContextCompat.getColor(context, R.color.aqi_moderate_96_100),
            ContextCompat.getColor(context, R.color.aqi_poor_101_110),
            ContextCompat.getColor(context, R.color.aqi_poor_111_120),
            ContextCompat.getColor(context, R.color.aqi_poor_121_130),
            ContextCompat.getColor(context, R.color.aqi_poor_131_140),
            ContextCompat.getColor(context, R.color.aqi_poor_141_150),
            ContextCompat.getColor(context, R.color.aqi_poor_151_160),
            ContextCompat.getColor(context, R.color.aqi_poor_161_170),
            ContextCompat.getColor(context, R.color.aqi_poor_171_180),
            ContextCompat.getColor(context, R.color.aqi_poor_181_190),
            ContextCompat.getColor(context, R.color.aqi_poor_191_200),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_201_210),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_211_220),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_221_230),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_231_240),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_241_250),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_251_260),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_261_270),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_271_280),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_281_290),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_291_300)
        )

    /**
     * Forty colours in ascending order, covering 51 to 400. Position 0 is 51 to 55, so any mapping
     * from a value to a position has to start from 51, not 0. Positions 0 to 9 are 5-point bands
     * and positions 10 to 39 are 10-point bands. For example, 120 falls in aqi_poor_111_120 at
     * position 11. Values below 51 and above 400 have no entry.
     */
    fun getIntArrayOfModerate_Poor_UnhealthyAndSevere(context: Context): IntArray =
            intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_moderate_51_55),
            ContextCompat.getColor(context, R.color.aqi_moderate_56_60),
            ContextCompat.getColor(context, R.color.aqi_moderate_61_65),
            ContextCompat.getColor(context, R.color.aqi_moderate_66_70),
            ContextCompat.getColor(context, R.color.aqi_moderate_71_75),
            ContextCompat.getColor(context, R.color.aqi_moderate_76_80),
            ContextCompat.getColor(context, R.color.aqi_moderate_81_85),
            ContextCompat.getColor(context, R.color.aqi_moderate_86_90),
            ContextCompat.getColor(context, R.color.aqi_moderate_91_95),
            ContextCompat.getColor(context, R.color.aqi_moderate_96_100),
            ContextCompat.getColor(context, R.color.aqi_poor_101_110),
            ContextCompat.getColor(context, R.color.aqi_poor_111_120),
            ContextCompat.getColor(context, R.color.aqi_poor_121_130),
            ContextCompat.getColor(context, R.color.aqi_poor_131_140),
            ContextCompat.getColor(context, R.color.aqi_poor_141_150),
            ContextCompat.getColor(context, R.color.aqi_poor_151_160),
            ContextCompat.getColor(context, R.color.aqi_poor_161_170),
            ContextCompat.getColor(context, R.color.aqi_poor_171_180),
            ContextCompat.getColor(context, R.color.aqi_poor_181_190),
            ContextCompat.getColor(context, R.color.aqi_poor_191_200),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_201_210),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_211_220),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_221_230),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_231_240),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_241_250),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_251_260),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_261_270),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_271_280),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_281_290),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_291_300),
            ContextCompat.getColor(context, R.color.aqi_severe_301_310),
            ContextCompat.getColor(context, R.color.aqi_severe_311_320),
            ContextCompat.getColor(context, R.color.aqi_severe_321_330),
            ContextCompat.getColor(context, R.color.aqi_severe_331_340),
            ContextCompat.getColor(context, R.color.aqi_severe_341_350),
            ContextCompat.getColor(context, R.color.aqi_severe_351_360),
            ContextCompat.getColor(context, R.color.aqi_severe_361_370),
            ContextCompat.getColor(context, R.color.aqi_severe_371_380),
            ContextCompat.getColor(context, R.color.aqi_severe_381_390),
            ContextCompat.getColor(context, R.color.aqi_severe_391_400)
        )

    /**
     * Forty colours in ascending order, covering 101 to 500. Every band is 10 points wide, so
     * (value - 101) / 10 gives the position. For example, 101 gives 0, 250 gives 14
     * (aqi_unhealthy_241_250), and 500 gives 39. Values below 101 or above 500 fall outside the
     * array.
     */
    fun getIntArrayOfPoor_Unhealthy_SevereAndHazardous(context: Context): IntArray =
            intArrayOf(
                ContextCompat.getColor(context, R.color.aqi_poor_101_110),
                ContextCompat.getColor(context, R.color.aqi_poor_111_120),
                ContextCompat.getColor(context, R.color.aqi_poor_121_130),
                ContextCompat.getColor(context, R.color.aqi_poor_131_140),
                ContextCompat.getColor(context, R.color.aqi_poor_141_150),
                ContextCompat.getColor(context, R.color.aqi_poor_151_160),
                ContextCompat.getColor(context, R.color.aqi_poor_161_170),
                ContextCompat.getColor(context, R.color.aqi_poor_171_180),
                ContextCompat.getColor(context, R.color.aqi_poor_181_190),
                ContextCompat.getColor(context, R.color.aqi_poor_191_200),
                ContextCompat.getColor(context, R.color.aqi_unhealthy_201_210),
                ContextCompat.getColor(context, R.color.aqi_unhealthy_211_220),
                ContextCompat.getColor(context, R.color.aqi_unhealthy_221_230),
                ContextCompat.getColor(context, R.color.aqi_unhealthy_231_240),
                ContextCompat.getColor(context, R.color.aqi_unhealthy_241_250),
                ContextCompat.getColor(context, R.color.aqi_unhealthy_251_260),
                ContextCompat.getColor(context, R.color.aqi_unhealthy_261_270),
                ContextCompat.getColor(context, R.color.aqi_unhealthy_271_280),
                ContextCompat.getColor(context, R.color.aqi_unhealthy_281_290),
                ContextCompat.getColor(context, R.color.aqi_unhealthy_291_300),

                ContextCompat.getColor(context, R.color.aqi_severe_301_310),
                ContextCompat.getColor(context, R.color.aqi_severe_311_320),
                ContextCompat.getColor(context, R.color.aqi_severe_321_330),
                ContextCompat.getColor(context, R.color.aqi_severe_331_340),
                ContextCompat.getColor(context, R.color.aqi_severe_341_350),
                ContextCompat.getColor(context, R.color.aqi_severe_351_360),
                ContextCompat.getColor(context, R.color.aqi_severe_361_370),
                ContextCompat.getColor(context, R.color.aqi_severe_371_380),
                ContextCompat.getColor(context, R.color.aqi_severe_381_390),
                ContextCompat.getColor(context, R.color.aqi_severe_391_400),

                ContextCompat.getColor(context, R.color.aqi_hazardous_401_410),
                ContextCompat.getColor(context, R.color.aqi_hazardous_411_420),
                ContextCompat.getColor(context, R.color.aqi_hazardous_421_430),
                ContextCompat.getColor(context, R.color.aqi_hazardous_431_440),
                ContextCompat.getColor(context, R.color.aqi_hazardous_441_450),
                ContextCompat.getColor(context, R.color.aqi_hazardous_451_460),
                ContextCompat.getColor(context, R.color.aqi_hazardous_461_470),
                ContextCompat.getColor(context, R.color.aqi_hazardous_471_480),
                ContextCompat.getColor(context, R.color.aqi_hazardous_481_490),
                ContextCompat.getColor(context, R.color.aqi_hazardous_491_500)
        )

    /**
     * Fifty colours in ascending order, covering 0 to 400. Positions 0 to 19 are 5-point bands up
     * to 100, and positions 20 to 49 are 10-point bands from 101. For example, 305 lands at
     * position 40, aqi_severe_301_310. No entry covers values above 400.
     */
    fun getIntArrayOfGood_Moderate_Poor_UnhealthyAndSevere(context: Context): IntArray =
            intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_good_0_5),
            ContextCompat.getColor(context, R.color.aqi_good_6_10),
            ContextCompat.getColor(context, R.color.aqi_good_11_15),
            ContextCompat.getColor(context, R.color.aqi_good_16_20),
            ContextCompat.getColor(context, R.color.aqi_good_21_25),
            ContextCompat.getColor(context, R.color.aqi_good_26_30),
            ContextCompat.getColor(context, R.color.aqi_good_31_35),
            ContextCompat.getColor(context, R.color.aqi_good_36_40),
            ContextCompat.getColor(context, R.color.aqi_good_41_45),
            ContextCompat.getColor(context, R.color.aqi_good_46_50),
            ContextCompat.getColor(context, R.color.aqi_moderate_51_55),
            ContextCompat.getColor(context, R.color.aqi_moderate_56_60),
            ContextCompat.getColor(context, R.color.aqi_moderate_61_65),
            ContextCompat.getColor(context, R.color.aqi_moderate_66_70),
            ContextCompat.getColor(context, R.color.aqi_moderate_71_75),
            ContextCompat.getColor(context, R.color.aqi_moderate_76_80),
            ContextCompat.getColor(context, R.color.aqi_moderate_81_85),
            ContextCompat.getColor(context, R.color.aqi_moderate_86_90),
            ContextCompat.getColor(context, R.color.aqi_moderate_91_95),
            ContextCompat.getColor(context, R.color.aqi_moderate_96_100),
            ContextCompat.getColor(context, R.color.aqi_poor_101_110),
            ContextCompat.getColor(context, R.color.aqi_poor_111_120),
            ContextCompat.getColor(context, R.color.aqi_poor_121_130),
            ContextCompat.getColor(context, R.color.aqi_poor_131_140),
            ContextCompat.getColor(context, R.color.aqi_poor_141_150),
            ContextCompat.getColor(context, R.color.aqi_poor_151_160),
            ContextCompat.getColor(context, R.color.aqi_poor_161_170),
            ContextCompat.getColor(context, R.color.aqi_poor_171_180),
            ContextCompat.getColor(context, R.color.aqi_poor_181_190),
            ContextCompat.getColor(context, R.color.aqi_poor_191_200),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_201_210),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_211_220),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_221_230),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_231_240),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_241_250),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_251_260),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_261_270),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_271_280),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_281_290),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_291_300),
            ContextCompat.getColor(context, R.color.aqi_severe_301_310),
            ContextCompat.getColor(context, R.color.aqi_severe_311_320),
            ContextCompat.getColor(context, R.color.aqi_severe_321_330),
            ContextCompat.getColor(context, R.color.aqi_severe_331_340),
            ContextCompat.getColor(context, R.color.aqi_severe_341_350),
            ContextCompat.getColor(context, R.color.aqi_severe_351_360),
            ContextCompat.getColor(context, R.color.aqi_severe_361_370),
            ContextCompat.getColor(context, R.color.aqi_severe_371_380),
            ContextCompat.getColor(context, R.color.aqi_severe_381_390),
            ContextCompat.getColor(context, R.color.aqi_severe_391_400)
        )

    /**
     * Fifty colours in ascending order, covering 51 to 500. Positions 0 to 9 are 5-point moderate
     * bands, and positions 10 to 49 are 10-point bands, ten each for poor, unhealthy, severe and
     * hazardous. For example, 480 falls in aqi_hazardous_471_480 at position 47. Values below 51
     * have no entry.
     */
    fun getIntArrayOfModerate_Poor_Unhealthy_SevereAndHazardous(context: Context): IntArray =
        intArrayOf(
            ContextCompat.getColor(context, R.color.aqi_moderate_51_55),
            ContextCompat.getColor(context, R.color.aqi_moderate_56_60),
            ContextCompat.getColor(context, R.color.aqi_moderate_61_65),
            ContextCompat.getColor(context, R.color.aqi_moderate_66_70),
            ContextCompat.getColor(context, R.color.aqi_moderate_71_75),
            ContextCompat.getColor(context, R.color.aqi_moderate_76_80),
            ContextCompat.getColor(context, R.color.aqi_moderate_81_85),
            ContextCompat.getColor(context, R.color.aqi_moderate_86_90),
            ContextCompat.getColor(context, R.color.aqi_moderate_91_95),
            ContextCompat.getColor(context, R.color.aqi_moderate_96_100),
            ContextCompat.getColor(context, R.color.aqi_poor_101_110),
            ContextCompat.getColor(context, R.color.aqi_poor_111_120),
            ContextCompat.getColor(context, R.color.aqi_poor_121_130),
            ContextCompat.getColor(context, R.color.aqi_poor_131_140),
            ContextCompat.getColor(context, R.color.aqi_poor_141_150),
            ContextCompat.getColor(context, R.color.aqi_poor_151_160),
            ContextCompat.getColor(context, R.color.aqi_poor_161_170),
            ContextCompat.getColor(context, R.color.aqi_poor_171_180),
            ContextCompat.getColor(context, R.color.aqi_poor_181_190),
            ContextCompat.getColor(context, R.color.aqi_poor_191_200),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_201_210),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_211_220),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_221_230),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_231_240),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_241_250),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_251_260),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_261_270),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_271_280),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_281_290),
            ContextCompat.getColor(context, R.color.aqi_unhealthy_291_300),
            ContextCompat.getColor(context, R.color.aqi_severe_301_310),
            ContextCompat.getColor(context, R.color.aqi_severe_311_320),
            ContextCompat.getColor(context, R.color.aqi_severe_321_330),
            ContextCompat.getColor(context, R.color.aqi_severe_331_340),
            ContextCompat.getColor(context, R.color.aqi_severe_341_350),
            ContextCompat.getColor(context, R.color.aqi_severe_351_360),
            ContextCompat.getColor(context, R.color.aqi_severe_361_370),
            ContextCompat.getColor(context, R.color.aqi_severe_371_380),
            ContextCompat.getColor(context, R.color.aqi_severe_381_390),
            ContextCompat.getColor(context, R.color.aqi_severe_391_400),
            ContextCompat.getColor(context, R.color.aqi_hazardous_401_410),
            ContextCompat.getColor(context, R.color.aqi_hazardous_411_420),
            ContextCompat.getColor(context, R.color.aqi_hazardous_421_430),
            ContextCompat.getColor(context, R.color.aqi_hazardous_431_440),
            ContextCompat.getColor(context, R.color.aqi_hazardous_441_450),
            ContextCompat.getColor(context, R.color.aqi_hazardous_451_460),
            ContextCompat.getColor(context, R.color.aqi_hazardous_461_470),
            ContextCompat.getColor(context, R.color.aqi_hazardous_471_480),
            ContextCompat.getColor(context, R.color.aqi_hazardous_481_490),
            ContextCompat.getColor(context, R.color.aqi_hazardous_491_500)
        )



    /**
     * Any senDevId other than AQI-IN keeps the starting progress of 25.
     */
    fun getProgressForSenDevId(context : Context, senDevId : String, value : Double) : Int {
        var progress : Int = 25
        if(senDevId.equals(context.getString(R.string.sendevid_aqi_in))){
            progress = if(value>500.0) 100 else ((value/500.0)*500.0).toInt()
        }
        return progress
    }

    /**
     * Only the AQI-IN senDevId maps to sensor id 1. Everything else gets 0, and id 0 has no branch
     * in getParameterDisplayName(Int), so it produces an empty label.
     */
    fun getSensorIdBasedOnSenDevId(context: Context, senDevId: String) : Int{
        var sensorId = 0
        if(senDevId.equals(context.getString(R.string.sendevid_aqi_in))){
            sensorId = 1
        }
        return sensorId
    }

    /**
     * Entries are ordered by rising index value and must stay in that order. Indices 0-9 are good
     * and 10-19 are moderate, each covering 5 points up to 100. Indices 20-29 are poor, 30-39
     * unhealthy, 40-49 severe and 50-59 hazardous, each covering 10 points up to 500. That makes
     * 60 colours, ten per band.
     */
    fun getIntArrayOfGood_Moderate_Poor_Unhealthy_SevereAndHazardous(context: Context) : IntArray {
        var intArray = intArrayOf(
            ContextCompat.getColor(context,R.color.aqi_good_0_5),
            ContextCompat.getColor(context,R.color.aqi_good_6_10),
            ContextCompat.getColor(context,R.color.aqi_good_11_15),
            ContextCompat.getColor(context,R.color.aqi_good_16_20),
            ContextCompat.getColor(context,R.color.aqi_good_21_25),
            ContextCompat.getColor(context,R.color.aqi_good_26_30),
            ContextCompat.getColor(context,R.color.aqi_good_31_35),
            ContextCompat.getColor(context,R.color.aqi_good_36_40),
            ContextCompat.getColor(context,R.color.aqi_good_41_45),
            ContextCompat.getColor(context,R.color.aqi_good_46_50),
            ContextCompat.getColor(context,R.color.aqi_moderate_51_55),
            ContextCompat.getColor(context,R.color.aqi_moderate_56_60),
            ContextCompat.getColor(context,R.color.aqi_moderate_61_65),
            ContextCompat.getColor(context,R.color.aqi_moderate_66_70),
            ContextCompat.getColor(context,R.color.aqi_moderate_71_75),
            ContextCompat.getColor(context,R.color.aqi_moderate_76_80),
            ContextCompat.getColor(context,R.color.aqi_moderate_81_85),
            ContextCompat.getColor(context,R.color.aqi_moderate_86_90),
            ContextCompat.getColor(context,R.color.aqi_moderate_91_95),
            ContextCompat.getColor(context,R.color.aqi_moderate_96_100),
            ContextCompat.getColor(context,R.color.aqi_poor_101_110),
            ContextCompat.getColor(context,R.color.aqi_poor_111_120),
            ContextCompat.getColor(context,R.color.aqi_poor_121_130),
            ContextCompat.getColor(context,R.color.aqi_poor_131_140),
            ContextCompat.getColor(context,R.color.aqi_poor_141_150),
            ContextCompat.getColor(context,R.color.aqi_poor_151_160),
            ContextCompat.getColor(context,R.color.aqi_poor_161_170),
            ContextCompat.getColor(context,R.color.aqi_poor_171_180),
            ContextCompat.getColor(context,R.color.aqi_poor_181_190),
            ContextCompat.getColor(context,R.color.aqi_poor_191_200),
            ContextCompat.getColor(context,R.color.aqi_unhealthy_201_210),
            ContextCompat.getColor(context,R.color.aqi_unhealthy_211_220),
            ContextCompat.getColor(context,R.color.aqi_unhealthy_221_230),
            ContextCompat.getColor(context,R.color.aqi_unhealthy_231_240),
            ContextCompat.getColor(context,R.color.aqi_unhealthy_241_250),
            ContextCompat.getColor(context,R.color.aqi_unhealthy_251_260),
            ContextCompat.getColor(context,R.color.aqi_unhealthy_261_270),
            ContextCompat.getColor(context,R.color.aqi_unhealthy_271_280),
            ContextCompat.getColor(context,R.color.aqi_unhealthy_281_290),
            ContextCompat.getColor(context,R.color.aqi_unhealthy_291_300),
            ContextCompat.getColor(context,R.color.aqi_severe_301_310),
            ContextCompat.getColor(context,R.color.aqi_severe_311_320),
            ContextCompat.getColor(context,R.color.aqi_severe_321_330),
            ContextCompat.getColor(context,R.color.aqi_severe_331_340),
            ContextCompat.getColor(context,R.color.aqi_severe_341_350),
            ContextCompat.getColor(context,R.color.aqi_severe_351_360),
            ContextCompat.getColor(context,R.color.aqi_severe_361_370),
            ContextCompat.getColor(context,R.color.aqi_severe_371_380),
            ContextCompat.getColor(context,R.color.aqi_severe_381_390),
            ContextCompat.getColor(context,R.color.aqi_severe_391_400),
            ContextCompat.getColor(context,R.color.aqi_hazardous_401_410),
            ContextCompat.getColor(context,R.color.aqi_hazardous_411_420),
            ContextCompat.getColor(context,R.color.aqi_hazardous_421_430),
            ContextCompat.getColor(context,R.color.aqi_hazardous_431_440),
            ContextCompat.getColor(context,R.color.aqi_hazardous_441_450),
            ContextCompat.getColor(context,R.color.aqi_hazardous_451_460),
            ContextCompat.getColor(context,R.color.aqi_hazardous_461_470),
            ContextCompat.getColor(context,R.color.aqi_hazardous_471_480),
            ContextCompat.getColor(context,R.color.aqi_hazardous_481_490),
            ContextCompat.getColor(context,R.color.aqi_hazardous_491_500)
        )

        return intArray
    }


    /**
     * Matching is case-sensitive and exact, so "PM25" or "CO" return false. Temperature "t" and
     * humidity "h" count as public here but are not part of the top-six lists.
     */
    fun isPublicParameter(sendevId : String) : Boolean {
        var isPublic = false
        if (sendevId.equals("co") ||  sendevId.equals("no2") || sendevId.equals("so2") || sendevId.equals("o3")
            || sendevId.equals("pm25") || sendevId.equals("pm10") || sendevId.equals("t") || sendevId.equals("h")
        ) {
            isPublic = true
        }
        return  isPublic
    }

    /**
     * The saved standard's senDevId is compared ignoring case, while the six pollutant ids must
     * match exactly. When withAQI is false, the saved standard is not consulted at all.
     */
    fun isInTopSixParameters(sendevId : String, withAQI: Boolean, savedAQIStandardSettingsModel: AQIStandardSettingsModel) : Boolean {
        var isInTopSix = false
        if(withAQI) {
            if (sendevId.equals(savedAQIStandardSettingsModel.senDevId, true)
                    || sendevId.equals("co")
                    || sendevId.equals("no2")
                    || sendevId.equals("so2")
                    || sendevId.equals("o3")
                    || sendevId.equals("pm25")
                    || sendevId.equals("pm10")
            ) {
                isInTopSix = true
            }
        } else {
            if (sendevId.equals("co")
                    || sendevId.equals("no2")
                    || sendevId.equals("so2")
                    || sendevId.equals("o3")
                    || sendevId.equals("pm25")
                    || sendevId.equals("pm10")
            ) {
                isInTopSix = true
            }
        }

        return  isInTopSix
    }

    /**
     * This overload behaves the same as the one taking a settings model, but it fixes the AQI
     * entry to "AQI-IN" instead of the saved standard. That means "AQI-US" is never counted here.
     */
    fun isInTopSixParameters(sendevId : String, withAQI: Boolean) : Boolean {
        var isInTopSix = false
        if(withAQI) {
            if (sendevId.equals("AQI-IN", true)
                    || sendevId.equals("co")
                    || sendevId.equals("no2")
                    || sendevId.equals("so2")
                    || sendevId.equals("o3")
                    || sendevId.equals("pm25")
                    || sendevId.equals("pm10")
            ) {
                isInTopSix = true
            }
        } else {
            if (sendevId.equals("co")
                    || sendevId.equals("no2")
                    || sendevId.equals("so2")
                    || sendevId.equals("o3")
                    || sendevId.equals("pm25")
                    || sendevId.equals("pm10")
            ) {
                isInTopSix = true
            }
        }

        return  isInTopSix
    }

    /**
     * Several ids share one label because they are unit variants of the same gas. For example, 20,
     * 33 and 34 all show "CO", and those ids map to the ppm, ppb and ugm3 senDevIds in
     * getParameterSenDevIdBasedOnSensorId. Any id not listed returns an empty builder rather than
     * null.
     */
    fun getParameterDisplayName(sensorId: Int): SpannableStringBuilder {

        var spannableStringBuilder = SpannableStringBuilder()

        when(sensorId) {

            1 -> {
                spannableStringBuilder = SpannableStringBuilder("AQI")
            }
            50 -> {
                spannableStringBuilder = SpannableStringBuilder("AQI-US")
            }

            43,
            44,
            27 -> {
                spannableStringBuilder = SpannableStringBuilder("H2S")
                // Only index 1 is subscripted here, the "2" between "H" and "S". The end is fixed
                // at 2 rather than the length because "S" must stay normal size.
                spannableStringBuilder.setSpan(SubscriptSpan(), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            26,
            41,
            42 -> {
                spannableStringBuilder = SpannableStringBuilder("NH3")
                // The span starts at index 2, so only the trailing "3" is subscripted and "NH"
                // stays normal. Changing the label text means recomputing these offsets.
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            25,
            40,
            39 -> {
                spannableStringBuilder = SpannableStringBuilder("O3")
                // Ozone's digit sits at index 1, one earlier than in "NO2" and "SO2", so the span
                // starts at 1.
                spannableStringBuilder.setSpan(SubscriptSpan(), 1, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            54 -> {
                spannableStringBuilder = SpannableStringBuilder("NO")
            }
            23,
            38,
            37 -> {
                spannableStringBuilder = SpannableStringBuilder("NO2")
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            57 -> {
                spannableStringBuilder = SpannableStringBuilder("NOx")
                // With the span from 2 to the end, only the "x" is subscripted.
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            20,
            34,
            33,
            58 -> {
                spannableStringBuilder = SpannableStringBuilder("CO")
            }
            21 -> {
                spannableStringBuilder = SpannableStringBuilder("CO2")
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            22,
            36,
            35 -> {
                spannableStringBuilder = SpannableStringBuilder("SO2")
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            19,
            32 -> {
                spannableStringBuilder = SpannableStringBuilder("HCHO")
            }


            11,
            30 -> {
                spannableStringBuilder = SpannableStringBuilder("Temp")
            }
            12 -> {
                spannableStringBuilder = SpannableStringBuilder("Hum")
            }
            13 -> {
                spannableStringBuilder = SpannableStringBuilder("Noise")
            }
            4 -> {
                spannableStringBuilder = SpannableStringBuilder("PM10")
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            3 -> {
                spannableStringBuilder = SpannableStringBuilder("PM2.5")
                // Spanning from index 2 to the end subscripts the whole "2.5", not just the first
                // digit.
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            5 -> {
                spannableStringBuilder = SpannableStringBuilder("PM1")
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }


            15 -> {
                spannableStringBuilder = SpannableStringBuilder("Pressure")
            }


            /***************************WEATHER STATION***************************/
            46 ->{
                // Weather station ids show their raw short code as the label, unformatted.
                spannableStringBuilder = SpannableStringBuilder("r")
            }

            28 ->{
                spannableStringBuilder = SpannableStringBuilder("w")
            }

            29 ->{
                spannableStringBuilder = SpannableStringBuilder("wd")
            }


            /***************************WEATHER STATION***************************/
        }
        // Callers get an empty, span-free builder for unknown ids, so length 0 is the only signal
        // that no label exists.
        return spannableStringBuilder
    }

    /**
     * Every match ignores case, and the first matching branch wins. An unrecognised name falls
     * through to an empty builder.
     */
    fun getParameterDisplayName(sensorName: String): SpannableStringBuilder {

        var spannableStringBuilder: SpannableStringBuilder

        when{
            // "AQI-IN" is shortened to plain "AQI", while "AQI-US" keeps its suffix so the two
            // standards remain distinguishable.
            sensorName.equals("AQI-IN",true) -> {
                spannableStringBuilder = SpannableStringBuilder("AQI")
            }
            sensorName.equals("AQI-US",true) -> {
                spannableStringBuilder = SpannableStringBuilder("AQI-US")
            }

            sensorName.equals("co",true) -> {
                spannableStringBuilder = SpannableStringBuilder("CO")
            }
            sensorName.equals("no2",true) -> {
                spannableStringBuilder = SpannableStringBuilder("NO2")
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            sensorName.equals("o3",true) -> {
                spannableStringBuilder = SpannableStringBuilder("O3")
                spannableStringBuilder.setSpan(SubscriptSpan(), 1, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            sensorName.equals("so2",true) -> {
                spannableStringBuilder = SpannableStringBuilder("SO2")
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Both temperature unit names collapse to the same "Temp" label, so the label carries
            // no unit.
            sensorName.equals("t",true)
                    ||sensorName.equals("Temp(cel)",true)
                    ||sensorName.equals("Temp(Fer)",true) -> {
                spannableStringBuilder = SpannableStringBuilder("Temp")
            }
            sensorName.equals("h",true)
                    ||sensorName.equals("Hum",true) -> {
                spannableStringBuilder = SpannableStringBuilder("Hum")
            }
            sensorName.equals("noise",true) -> {
                spannableStringBuilder = SpannableStringBuilder("Noise")
            }
            sensorName.equals("pm10",true) -> {
                spannableStringBuilder = SpannableStringBuilder("PM10")
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            sensorName.equals("pm25",true) -> {
                spannableStringBuilder = SpannableStringBuilder("PM2.5")
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            sensorName.equals("pm1",true) -> {
                spannableStringBuilder = SpannableStringBuilder("PM1")
                spannableStringBuilder.setSpan(SubscriptSpan(), 2, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }


            sensorName.equals("p",true) -> {
                spannableStringBuilder = SpannableStringBuilder("Pressure")
            }


            /***************************WEATHER STATION***************************/
            sensorName.equals("r",true) ->{
                spannableStringBuilder = SpannableStringBuilder("r")
            }

            sensorName.equals("w",true) ->{
                spannableStringBuilder = SpannableStringBuilder("w")
            }


            sensorName.equals("wd",true) ->{
                spannableStringBuilder = SpannableStringBuilder("wd")
            }

            sensorName.equals("wg",true) ->{
                spannableStringBuilder = SpannableStringBuilder("wg")
            }

            sensorName.equals("dew",true) ->{
                // This is the only weather station code whose label differs from its input, being
                // upper-cased to "DEW".
                spannableStringBuilder = SpannableStringBuilder("DEW")
            }
            /***************************WEATHER STATION***************************/

            else -> {
                spannableStringBuilder = SpannableStringBuilder("")
            }
        }

        return spannableStringBuilder
    }

    /**
     * Unmatched ids fall back to the AQI-IN senDevId. The result is therefore never empty, even
     * though it starts as "".
     */
    fun getParameterSenDevIdBasedOnSensorId(context : Context, sensorId : Int) : String {
        var senDevId = ""
        when(sensorId){
            1 -> {
                senDevId = context.getString(R.string.sendevid_aqi_in)
            }
            2 -> {
                senDevId = context.getString(R.string.sendevid_aqi_us)
            }
            3 -> {
                senDevId = context.getString(R.string.sendevid_pm25)
            }
            11 -> {
                senDevId = context.getString(R.string.sendevid_temp)
            }
            12 -> {
                senDevId = context.getString(R.string.sendevid_hum)
            }
            33 -> {
                senDevId = context.getString(R.string.sendevid_co_ppb)
            }
            34 -> {
                senDevId = context.getString(R.string.sendevid_co_ugm3)
            }
            20 -> {
                senDevId = context.getString(R.string.sendevid_co_ppm)
            }
            39 -> {
                senDevId = context.getString(R.string.sendevid_o3_ppb)
            }
            40 -> {
                senDevId = context.getString(R.string.sendevid_o3_ugm3)
            }
            25 -> {
                senDevId = context.getString(R.string.sendevid_o3_ppm)
            }
            37 -> {
                senDevId = context.getString(R.string.sendevid_no2_ppb)
            }
            38 -> {
                senDevId = context.getString(R.string.sendevid_no2_ugm3)
            }
            23 -> {
                senDevId = context.getString(R.string.sendevid_no2_ppm)
            }
            35 -> {
                senDevId = context.getString(R.string.sendevid_so2_ppb)
            }
            36 -> {
                senDevId = context.getString(R.string.sendevid_so2_ugm3)
            }
            22 -> {
                senDevId = context.getString(R.string.sendevid_so2_ppm)
            }
            else -> {
                // Because of this fallback, an unknown id is indistinguishable from id 1 in the
                // returned value.
                senDevId = context.getString(R.string.sendevid_aqi_in)
            }
        }
        return senDevId
    }

    // Lookups that map a sensor device id, unit or value to a WHO guideline, a displayable parameter
    // name, or a colour or condition resource id.

    /**
     * Picks the guideline from the sensor id alone, since the unit is part of the id here (for
     * example separate ppb and ppm ids for one gas). Matching is exact and case-sensitive.
     */
    public fun getWHOGuidelineValueForSenDevId(context: Context, senDevId: String): WhoGuideline{
        // The aqi_in id returns the same limit and label as pm25.
        if (senDevId.equals(context.getString(R.string.sendevid_aqi_in))){
            return WhoGuideline(15f, context.getString(R.string.pm25_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_pm25))){
            return WhoGuideline(15f, context.getString(R.string.pm25_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_pm10))){
            return WhoGuideline(45f, context.getString(R.string.pm10_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_o3_ugm3))){
            return WhoGuideline(100f, context.getString(R.string.o3_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_o3_ppb))){
            return WhoGuideline(50.96f, context.getString(R.string.o3_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_o3_ppm))){
            return WhoGuideline(0.05f, context.getString(R.string.o3_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_no2_ugm3))){
            return WhoGuideline(25f, context.getString(R.string.no2_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_no2_ppb))){
            return WhoGuideline(13.29f, context.getString(R.string.no2_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_no2_ppm))){
            return WhoGuideline(0.01f, context.getString(R.string.no2_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_so2_ugm3))){
            return WhoGuideline(40f, context.getString(R.string.so2_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_so2_ppb))){
            return WhoGuideline(15.27f, context.getString(R.string.so2_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_so2_ppm))){
            return WhoGuideline(0.01f, context.getString(R.string.so2_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_co_ugm3))){
            return WhoGuideline(4f, context.getString(R.string.co_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_co_ppb))){
            return WhoGuideline(3490f, context.getString(R.string.co_who_guideline))
        } else if (senDevId.equals(context.getString(R.string.sendevid_co_ppm))){
            return WhoGuideline(3.49f, context.getString(R.string.co_who_guideline))
        }else {
            // Any id not listed gets a limit of 15 with an empty label, so callers cannot tell a
            // match from a miss by the value alone.
            return WhoGuideline(15f, "")
        }
    }

    /**
     * Picks the guideline from a gas id plus a separate unit string. PM ids ignore the unit. The
     * gas ids compared here are different resources from the unit-suffixed ids in the overload
     * above.
     */
    public fun getWHOGuidelineValueForSenDevId(context: Context, senDevId: String, unit: String): WhoGuideline{
        if (senDevId.equals(context.getString(R.string.sendevid_aqi_in)) ||
            senDevId.equals(context.getString(R.string.sendevid_pm25))){
            return WhoGuideline(15f, context.getString(R.string.pm25_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_pm10))){
            return WhoGuideline(45f, context.getString(R.string.pm10_who_guideline))
        }else if (senDevId.equals(context.getString(R.string.sendevid_o3))){
            // When unit equals pm_unit, the microgram limit and the plain label are returned. The
            // ppb and ppm units each get their own value and their own label.
            if (unit.equals(context.getString(R.string.pm_unit))){
                return WhoGuideline(100f, context.getString(R.string.o3_who_guideline))
            }else if (unit.equals(context.getString(R.string.ppb))){
                return WhoGuideline(50.96f, context.getString(R.string.o3_who_guideline_ppb))
            }else if (unit.equals(context.getString(R.string.ppm))){
                return WhoGuideline(0.05f, context.getString(R.string.o3_who_guideline_ppm))
            }else{
                // An unknown unit falls back to the ppb value and ppb label, the same as an
                // explicit ppb.
                return WhoGuideline(50.96f, context.getString(R.string.o3_who_guideline_ppb))
            }
        }else if (senDevId.equals(context.getString(R.string.sendevid_no2))){
            if (unit.equals(context.getString(R.string.pm_unit))){
                return WhoGuideline(25f, context.getString(R.string.no2_who_guideline))
            }else if (unit.equals(context.getString(R.string.ppb))){
                return WhoGuideline(13.29f, context.getString(R.string.no2_who_guideline_ppb))
            }else if (unit.equals(context.getString(R.string.ppm))){
                return WhoGuideline(0.01f, context.getString(R.string.no2_who_guideline_ppm))
            }else{
                return WhoGuideline(13.29f, context.getString(R.string.no2_who_guideline_ppb))
            }
        }else if (senDevId.equals(context.getString(R.string.sendevid_so2))){
            if (unit.equals(context.getString(R.string.pm_unit))){
                return WhoGuideline(40f, context.getString(R.string.so2_who_guideline))
            }else if (unit.equals(context.getString(R.string.ppb))){
                return WhoGuideline(15.27f, context.getString(R.string.so2_who_guideline_ppb))
            }else if (unit.equals(context.getString(R.string.ppm))){
                return WhoGuideline(0.01f, context.getString(R.string.so2_who_guideline_ppm))
            }else{
                return WhoGuideline(15.27f, context.getString(R.string.so2_who_guideline_ppb))
            }
        }else if (senDevId.equals(context.getString(R.string.sendevid_co))){
            if (unit.equals(context.getString(R.string.pm_unit))){
                return WhoGuideline(4f, context.getString(R.string.co_who_guideline))
            }else if (unit.equals(context.getString(R.string.ppb))){
                return WhoGuideline(3490f, context.getString(R.string.co_who_guideline_ppb))
            } else if (unit.equals(context.getString(R.string.ppm))){
                return WhoGuideline(3.49f, context.getString(R.string.co_who_guideline_ppm))
            }else{
                return WhoGuideline(3490f, context.getString(R.string.co_who_guideline_ppb))
            }
        }else {
            // An unknown id gets 15 with an empty label, matching the overload above.
            return WhoGuideline(15f, "")
        }
    }

    /**
     * Keys are matched exactly and case-sensitively. For example, "aqi" gives "AQI-US" while
     * "AQI-IN" gives "AQI". Any other key, including an empty one, gives an empty string.
     */
    fun getParameterNameBasedOnSendevId(sendevId: String): CharSequence {
        when(sendevId){
            "t" ->  return "Temp"
            "h" ->  return "Hum"
            "p" ->  return "Pressure"
            "r" ->  return "r"
            "pm1" -> {
                // On N and later a Spanned is returned with the number as a subscript. The nested
                // small tags shrink it twice. Older versions get plain text, so callers must
                // accept either kind of CharSequence.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml("PM<sub><small><small>1</small></small></sub>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    "PM1"
                }
            }
            "pm25" -> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml("PM<sub><small><small>2.5</small></small></sub>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    "PM2.5"
                }
            }
            "pm10" -> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml("PM<sub><small><small>10</small></small></sub>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    "PM10"
                }
            }
            "no2" -> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml("NO<sub><small><small>2</small></small></sub>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    "NO2"
                }
            }
            "o3" -> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml("O<sub><small><small>3</small></small></sub>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    "O3"
                }
            }
            "so2" -> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml("SO<sub><small><small>2</small></small></sub>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    "SO2"
                }
            }
            "co" -> return "CO"
            "dew" -> return "DEW"
            "aqi" -> return "AQI-US"
            "AQI-IN" -> return "AQI"
            "noise" -> return "Noise"
            "w" ->  return "w"
            "wg" ->  return "wg"
            "wd" ->  return "wd"
            else -> return ""
        }
    }

    /**
     * The bands have inclusive upper edges: 0 to 50, 51 to 100, 101 to 200, 201 to 300, 301 to
     * 400, then above 400. For example, 150 maps to aqi_poor and 401 maps to aqi_hazardous.
     * Negative values pass the first test and count as good. The same edges are used by the
     * light-colour and condition lookups below, so any change should be made to all three.
     */
    public fun getAQIColorIdBasedOnValue(value: Int): Int{
        if (value <= 50){
            return R.color.aqi_good
        }else if (value <= 100){
            return R.color.aqi_moderate
        }else if (value <= 200){
            return R.color.aqi_poor
        }else if (value <= 300){
            return R.color.aqi_unhealthy
        }else if (value <= 400){
            return R.color.aqi_severe
        }else if (value > 400){
            return R.color.aqi_hazardous
        }else{
            return R.color.aqi_good
        }
    }

    /**
     * This method uses the same band edges as getAQIColorIdBasedOnValue, returning the
     * reduced-opacity colour of each band.
     */
    public fun getAQILightColorIdBasedOnValue(value: Int): Int{
        if (value <= 50){
            return R.color.aqi_good_less_opacity
        }else if (value <= 100){
            return R.color.aqi_moderate_less_opacity
        }else if (value <= 200){
            return R.color.aqi_poor_less_opacity
        }else if (value <= 300){
            return R.color.aqi_unhealthy_less_opacity
        }else if (value <= 400){
            return R.color.aqi_severe_less_opacity
        }else if (value > 400){
            return R.color.aqi_hazardous_less_opacity
        }else{
            return R.color.aqi_good_less_opacity
        }
    }

    /**
     * This method uses the same band edges as the colour lookups and returns a string resource id
     * for the condition name.
     */
    public fun getAqiConditionIdBasedOnValue(value: Int): Int{
        if (value <= 50){
            return R.string.good
        }else if (value <= 100){
            return R.string.moderate
        }else if (value <= 200){
            return R.string.poor
        }else if (value <= 300){
            return R.string.unhealthy
        }else if (value <= 400){
            return R.string.severe
        }else if (value > 400){
            return R.string.hazardous
        } else{
            return R.string.good
        }
    }

    /**
     * The shades are 5 wide up to 100 and 10 wide from 101, inside the same six bands as
     * getAQIColorIdBasedOnValue. For example, 57 gives aqi_moderate_56_60 and 157 gives
     * aqi_poor_151_160. The ranges must stay contiguous, because a gap falls through to the
     * default at the end.
     */
    public fun getAQIColorIdBasedOnValueWith10Shades(value: Int): Int{
        if (value in 0..5){
            return R.color.aqi_good_0_5
        }else if (value in 6..10){
            return R.color.aqi_good_6_10
        }else if (value in 11..15){
            return R.color.aqi_good_11_15
        }else if (value in 16..20){
            return R.color.aqi_good_16_20
        }else if (value in 21..25){
            return R.color.aqi_good_21_25
        }else if (value in 26..30){
            return R.color.aqi_good_26_30
        }else if (value in 31..35){
            return R.color.aqi_good_31_35
        }else if (value in 36..40){
            return R.color.aqi_good_36_40
        }else if (value in 41..45){
            return R.color.aqi_good_41_45
        }else if (value in 46..50){
            return R.color.aqi_good_46_50
        }
        else if (value in 51..55){
            return R.color.aqi_moderate_51_55
        }else if (value in 56..60){
            return R.color.aqi_moderate_56_60
        }else if (value in 61..65){
            return R.color.aqi_moderate_61_65
        }else if (value in 66..70){
            return R.color.aqi_moderate_66_70
        }else if (value in 71..75){
            return R.color.aqi_moderate_71_75
        }else if (value in 76..80){
            return R.color.aqi_moderate_76_80
        }else if (value in 81..85){
            return R.color.aqi_moderate_81_85
        }else if (value in 86..90){
            return R.color.aqi_moderate_86_90
        }else if (value in 91..95){
            return R.color.aqi_moderate_91_95
        }else if (value in 96..100){
            return R.color.aqi_moderate_96_100
        }
        else if (value in 101..110){
            return R.color.aqi_poor_101_110
        }else if (value in 111..120){
            return R.color.aqi_poor_111_120
        }else if (value in 121..130){
            return R.color.aqi_poor_121_130
        }else if (value in 131..140){
            return R.color.aqi_poor_131_140
        }else if (value in 141..150){
            return R.color.aqi_poor_141_150
        }else if (value in 151..160){
            return R.color.aqi_poor_151_160
        }else if (value in 161..170){
            return R.color.aqi_poor_161_170
        }else if (value in 171..180){
            return R.color.aqi_poor_171_180
        }else if (value in 181..190){
            return R.color.aqi_poor_181_190
        }else if (value in 191..200){
            return R.color.aqi_poor_191_200
        }
        else if (value in 201..210){
            return R.color.aqi_unhealthy_201_210
        }else if (value in 211..220){
            return R.color.aqi_unhealthy_211_220
        }else if (value in 221..230){
            return R.color.aqi_unhealthy_221_230
        }else if (value in 231..240){
            return R.color.aqi_unhealthy_231_240
        }else if (value in 241..250){
            return R.color.aqi_unhealthy_241_250
        }else if (value in 251..260){
            return R.color.aqi_unhealthy_251_260
        }else if (value in 261..270){
            return R.color.aqi_unhealthy_261_270
        }else if (value in 271..280){
            return R.color.aqi_unhealthy_271_280
        }else if (value in 281..290){
            return R.color.aqi_unhealthy_281_290
        }else if (value in 291..300){
            return R.color.aqi_unhealthy_291_300
        }
        else if (value in 301..310){
            return R.color.aqi_severe_301_310
        }else if (value in 311..320){
            return R.color.aqi_severe_311_320
        }else if (value in 321..330){
            return R.color.aqi_severe_321_330
        }else if (value in 331..340){
            return R.color.aqi_severe_331_340
        }else if (value in 341..350){
            return R.color.aqi_severe_341_350
        }else if (value in 351..360){
            return R.color.aqi_severe_351_360
        }else if (value in 361..370){
            return R.color.aqi_severe_361_370
        }else if (value in 371..380){
            return R.color.aqi_severe_371_380
        }else if (value in 381..390){
            return R.color.aqi_severe_381_390
        }else if (value in 391..400){
            return R.color.aqi_severe_391_400
        }
        else if (value in 401..410){
            return R.color.aqi_hazardous_401_410
        }else if (value in 411..420){
            return R.color.aqi_hazardous_411_420
        }else if (value in 421..430){
            return R.color.aqi_hazardous_421_430
        }else if (value in 431..440){
            return R.color.aqi_hazardous_431_440
        }else if (value in 441..450){
            return R.color.aqi_hazardous_441_450
        }else if (value in 451..460){
            return R.color.aqi_hazardous_451_460
        }else if (value in 461..470){
            return R.color.aqi_hazardous_461_470
        }else if (value in 471..480){
            return R.color.aqi_hazardous_471_480
        }else if (value in 481..490){
            return R.color.aqi_hazardous_481_490
        }else if (value in 491..Int.MAX_VALUE){
            return R.color.aqi_hazardous_491_500
        }
        // Only negative values reach this line, and they get the plain good colour rather than a
        // shade.
        return R.color.aqi_good
    }

    /**
     * On this scale a higher score is better: 10 to 7 is good, 6 to 4 is fair, and 3 to 0 is bad.
     * For example, 5 gives odor_fair.
     */
    public fun getOdorColorIDBasedOnValue(value: Int): Int{
        // A downTo progression contains the same integers as the ascending range, so "in" here is
        // an ordinary inclusive range check.
        if (value in 10 downTo 7){
            return R.color.odor_good
        }else if (value in 6 downTo 4){
            return R.color.odor_fair
        }else if (value in 3 downTo 0){
            return R.color.odor_bad
        }else{
            // Values above 10 or below 0 are shown as good.
            return R.color.odor_good
        }
    }

    // AQI and pollutant lookups that map a reading to an image, a range index, a range label,
    // a condition text or a colour resource.

    /**
     * Branches are checked top down and the first match wins. That makes each bound an inclusive
     * upper limit, so 50 is good and 51 is moderate. Negative values give good_boy.
     */
    fun getAQIBoyImageBasedOnValue(value: Int): Int {
        return when {
            value <= 50 -> R.drawable.good_boy
            value <= 100 -> R.drawable.moderate_boy
            value <= 200 -> R.drawable.poor_boy
            value <= 300 -> R.drawable.unhealthy_boy
            value <= 400 -> R.drawable.severe_boy
            value > 400 -> R.drawable.hazardous_boy
            else -> R.drawable.good_boy
        }
    }

    fun getAQIBoyImageBasedOnValue(
        value: Int,
        aqiStandard: AQIStandardSettingsModel,
        context: Context
    ): Int {
        // The standard is picked by comparing its name with localized string resources, so the
        // name must equal the text of R.string.aqi_in or R.string.sendevid_aqi_us in the current
        // locale. Any other name gives good_boy.
        when (aqiStandard.name) {
            context.getString(R.string.aqi_in) -> {
                return when {
                    value <= 50 -> R.drawable.good_boy
                    value <= 100 -> R.drawable.moderate_boy
                    value <= 200 -> R.drawable.poor_boy
                    value <= 300 -> R.drawable.unhealthy_boy
                    value <= 400 -> R.drawable.severe_boy
                    value > 400 -> R.drawable.hazardous_boy
                    else -> R.drawable.good_boy
                }
            }
            // This scale steps up sooner than the branch above. For example, 180 gives
            // unhealthy_boy here but poor_boy there, and 350 gives hazardous_boy here but
            // severe_boy there.
            context.getString(R.string.sendevid_aqi_us) -> {
                return when {
                    value <= 50 -> R.drawable.good_boy
                    value <= 100 -> R.drawable.moderate_boy
                    value <= 150 -> R.drawable.poor_boy
                    value <= 200 -> R.drawable.unhealthy_boy
                    value <= 300 -> R.drawable.severe_boy
                    value > 300 -> R.drawable.hazardous_boy
                    else -> R.drawable.good_boy
                }
            }
            else -> return R.drawable.good_boy
        }

    }

    /**
     * The index follows the same breakpoints as the one-argument image lookup above. For example,
     * 250 gives 3 and 401 gives 5. Values at or below 50, including negative ones, give 0.
     */
    fun getAQIRangeIntervalIndex(value: Int): Int {
        return when {
            value <= 50 -> 0
            value <= 100 -> 1
            value <= 200 -> 2
            value <= 300 -> 3
            value <= 400 -> 4
            else -> 5
        }
    }

    /**
     * Matching ignores case and uses whole-string equality, so "co" does not match "co2". Unknown
     * names show the PM2.5 icon.
     */
    fun getParameterIcon(name: String): Int {
        return when {
            name.equals("pm25", true) -> R.drawable.ic_pm2_5
            name.equals("pm10", true) -> R.drawable.ic_pm10
            name.equals("pm1", true) -> R.drawable.ic_pm1
            name.equals("co", true) -> R.drawable.ic_co
            name.equals("co2", true) -> R.drawable.ic_co2
            name.equals("o3", true) -> R.drawable.ic_o3
            name.equals("so2", true) -> R.drawable.ic_so2
            name.equals("no2", true) -> R.drawable.ic_no2
            else -> R.drawable.ic_pm2_5
        }
    }

    /**
     * @return Max gauge value of the parameter in the given unit; 250.0 when the parameter or unit is unknown.
     */
    fun getParameterMaxValue(name: String, unit: String): Double {
        // The PM limits ignore the unit. Each gas ppm limit is its ppb limit divided by 1000; for
        // example, CO is 29670 ppb or 29.67 ppm. An unknown unit for a known gas also gives 250.0.
        return when {
            name.equals("pm25", true) -> 250.0
            name.equals("pm10", true) -> 510.0
            name.equals("co", true) -> when {
                unit.equals("ppb", true) -> 29670.0
                unit.equals("ppm", true) -> 29.67
                else -> 250.0
            }
            name.equals("o3", true) ->
                when {
                    unit.equals("ppb", true) -> 748.0
                    unit.equals("ppm", true) -> 0.748
                    else -> 250.0
                }
            name.equals("so2", true) -> when {
                unit.equals("ppb", true) -> 1600.0
                unit.equals("ppm", true) -> 1.6
                else -> 250.0
            }
            name.equals("no2", true) -> when {
                unit.equals("ppb", true) -> 400.0
                unit.equals("ppm", true) -> 0.4
                else -> 250.0
            }
            else -> 250.0
        }
    }

    /**
     * Label of the upper bound of the given condition (1..6) for the parameter in the given unit.
     */
    fun getParameterRangeValueByCondition(
        name: String,
        unit: String,
        condition: Int
    ): String {
        // Condition 6 is open-ended and is written as the condition-5 bound with a "+" suffix. A
        // condition outside 1..6, an unknown unit or an unknown name gives "0".
        return when {
            name.equals("pm25", true) -> when (condition) {
                1 -> "30"
                2 -> "60"
                3 -> "90"
                4 -> "120"
                5 -> "250"
                6 -> "250+"
                else -> "0"
            }
            name.equals("pm10", true) -> when (condition) {
                1 -> "50"
                2 -> "100"
                3 -> "250"
                4 -> "350"
                5 -> "430"
                6 -> "430+"
                else -> "0"
            }
            name.equals("co", true) -> when {
                unit.equals("ppb", true) -> when (condition) {
                    1 -> "870"
                    2 -> "1740"
                    3 -> "8720"
                    4 -> "14830"
                    5 -> "29670"
                    6 -> "29670+"
                    else -> "0"
                }
                // Each ppm label is the ppb label divided by 1000; for example, 8720 ppb becomes
                // 8.72 ppm. Changing one unit's breakpoints means changing the other to match.
                unit.equals("ppm", true) -> when (condition) {
                    1 -> "0.87"
                    2 -> "1.74"
                    3 -> "8.72"
                    4 -> "14.83"
                    5 -> "29.67"
                    6 -> "29.67+"
                    else -> "0"
                }
                else -> "0"
            }
            name.equals("o3", true) ->
                when {
                    unit.equals("ppb", true) -> when (condition) {
                        1 -> "50"
                        2 -> "100"
                        3 -> "168"
                        4 -> "208"
                        5 -> "748"
                        6 -> "748+"
                        else -> "0"
                    }
                    unit.equals("ppm", true) -> when (condition) {
                        1 -> "0.05"
                        2 -> "0.1"
                        3 -> "0.168"
                        4 -> "0.208"
                        5 -> "0.748"
                        6 -> "0.748+"
                        else -> "0"
                    }
                    else -> "0"
                }
            name.equals("so2", true) -> when {
                unit.equals("ppb", true) -> when (condition) {
                    1 -> "40"
                    2 -> "80"
                    3 -> "380"
                    4 -> "800"
                    5 -> "1600"
                    6 -> "1600+"
                    else -> "0"
                }
                unit.equals("ppm", true) -> when (condition) {
                    1 -> "0.04"
                    2 -> "0.08"
                    3 -> "0.38"
                    4 -> "0.8"
                    5 -> "1.6"
                    6 -> "1.6+"
                    else -> "0"
                }
                else -> "0"
            }
            name.equals("no2", true) -> when {
                unit.equals("ppb", true) -> when (condition) {
                    1 -> "40"
                    2 -> "80"
                    3 -> "180"
                    4 -> "190"
                    5 -> "400"
                    6 -> "400+"
                    else -> "0"
                }
                unit.equals("ppm", true) -> when (condition) {
                    1 -> "0.04"
                    2 -> "0.08"
                    3 -> "0.18"
                    4 -> "0.19"
                    5 -> "0.4"
                    6 -> "0.4+"
                    else -> "0"
                }
                else -> "0"
            }
            else -> "0"
        }
    }

    // Get the boy image based on a value and parameter name
    fun getParameterBoyIdBasedOnValue(
        name: String, value: Double, unit: String
    ): Int {
        // Unknown names, including pm1, give good_boy.
        return when {
            // PM values are truncated by toInt before the lookup, so 30.9 is treated as 30. Gas
            // values keep their fractions and are read in the given unit.
            name.equals("pm25", true) -> getPm25BoyIdBasedOnValue(value.toInt())
            name.equals("pm10", true) -> getPm10BoyIdBasedOnValue(value.toInt())
            name.equals("co", true) -> getCOBoyIdBasedOnValue(value, unit)
            name.equals("o3", true) -> getO3BoyIdBasedOnValue(value, unit)
            name.equals("no2", true) -> getNO2BoyIdBasedOnValue(value, unit)
            name.equals("so2", true) -> getSO2BoyIdBasedOnValue(value, unit)
            else -> R.drawable.good_boy
        }
    }

    fun getParameterConditionBasedOnValue(
        name: String, value: Double, unit: String
    ): String {
        return when {
            // Unknown names give the fixed text "Good", not a string resource. pm1 has no
            // condition mapping and also lands there.
            name.equals("pm25", true) -> getPm25ConditionBasedOnValue(value.toInt())
            name.equals("pm10", true) -> getPm10ConditionBasedOnValue(value.toInt())
            name.equals("co", true) -> getCOConditionBasedOnValue(value, unit)
            name.equals("o3", true) -> getO3ConditionBasedOnValue(value, unit)
            name.equals("no2", true) -> getNO2ConditionBasedOnValue(value, unit)
            name.equals("so2", true) -> getSO2ConditionBasedOnValue(value, unit)
            else -> "Good"
        }
    }

    fun getParameterColorIdBasedOnValueWith10Shades(
        sensorId: Int,
        value: Double,
        unit: String
    ): Int {
        // Several sensor ids share one gas helper. The unit argument alone decides whether the
        // value is read as ppb or ppm. Ids not listed, including any PM1 sensor, give aqi_good.
        return when (sensorId) {
            3 -> getPm25ColorIdBasedOnValueWith10Shades(value.toInt())
            4 -> getPm10ColorIdBasedOnValueWith10Shades(value.toInt())
            20,
            33,
            34,
            58
            -> getCOColorIdBasedOnValueWith10Shades(value, unit)

            22,
            35,
            36
            -> getSO2ColorIdBasedOnValueWith10Shades(value, unit)

            23,
            37,
            38
            -> getNO2ColorIdBasedOnValueWith10Shades(value, unit)
            25,
            39,
            40
            -> getO3ColorIdBasedOnValueWith10Shades(value, unit)
            else -> R.color.aqi_good
        }
    }

    // Get the 10-shade color based on a value and parameter name
    fun getParameterColorIdBasedOnValueWith10Shades(
        name: String,
        value: Double,
        unit: String
    ): Int {
        // pm1 is not handled here and gets aqi_good. getParameterColorIdBasedOnValue does map it.
        return when {
            name.equals("pm25", true) -> getPm25ColorIdBasedOnValueWith10Shades(
                value.toInt())
            name.equals("pm10", true) -> getPm10ColorIdBasedOnValueWith10Shades(
                value.toInt())
            name.equals("co", true) -> getCOColorIdBasedOnValueWith10Shades(value,
                unit)
            name.equals("o3", true) -> getO3ColorIdBasedOnValueWith10Shades(value,
                unit)
            name.equals("no2", true) -> getNO2ColorIdBasedOnValueWith10Shades(value,
                unit)
            name.equals("so2", true) -> getSO2ColorIdBasedOnValueWith10Shades(value,
                unit)
            else -> R.color.aqi_good
        }
    }

    fun getParameterColorIdBasedOnValue(
        name: String, value: Double, unit: String
    ): Int {
        return when {
            // PM values are truncated by toInt, so 10.9 PM1 counts as 10 and is still good.
            name.equals("pm25", true) -> getPm25ColorIdBasedOnValue(value.toInt())
            name.equals("pm10", true) -> getPm10ColorIdBasedOnValue(value.toInt())
            name.equals("pm1", true) -> getPm1ColorIdBasedOnValue(value.toInt())
            name.equals("co", true) -> getCOColorIdBasedOnValue(value, unit)
            name.equals("o3", true) -> getO3ColorIdBasedOnValue(value, unit)
            name.equals("no2", true) -> getNO2ColorIdBasedOnValue(value,
                unit)
            name.equals("so2", true) -> getSO2ColorIdBasedOnValue(value,
                unit)
            else -> R.color.aqi_good
        }
    }

    private fun getPm1ColorIdBasedOnValue(value: Int): Int {
        return when {
            // Upper bounds are inclusive, so 10 is good and 11 is moderate. Negative values fall
            // to the else branch and get aqi_good.
            value >= 0 && value <= 10 -> R.color.aqi_good
            value > 10 && value <= 20 -> R.color.aqi_moderate
            value > 20 && value <= 40 -> R.color.aqi_poor
            value > 40 && value <= 60 -> R.color.aqi_unhealthy
            value > 60 && value <= 90 -> R.color.aqi_severe
            value > 90 -> R.color.aqi_hazardous
            else -> R.color.aqi_good
        }
    }

    // Maps a PM2.5 value to one of the AQI colour shades named after their AQI range
    private fun getPm25ColorIdBasedOnValueWith10Shades(value: Int): Int {
        return when {
            value >= 0 && value < 3 -> R.color.aqi_good_0_5
            value >= 3 && value < 6 -> R.color.aqi_good_6_10
            value >= 6 && value < 9 -> R.color.aqi_good_11_15
            value >= 9 && value < 12 -> R.color.aqi_good_16_20
            value >= 12 && value < 15 -> R.color.aqi_good_21_25
            value >= 15 && value < 19 -> R.color.aqi_good_26_30
            value >= 19 && value < 22 -> R.color.aqi_good_31_35
            value >= 22 && value < 25 -> R.color.aqi_good_36_40
            value >= 25 && value < 28 -> R.color.aqi_good_41_45
            value >= 28 && value < 31 -> R.color.aqi_good_46_50
            value >= 31 && value < 34 -> R.color.aqi_moderate_51_55
            value >= 34 && value < 37 -> R.color.aqi_moderate_56_60
            value >= 37 && value < 40 -> R.color.aqi_moderate_61_65
            value >= 40 && value < 43 -> R.color.aqi_moderate_66_70
            value >= 43 && value < 46 -> R.color.aqi_moderate_71_75
            value >= 46 && value < 49 -> R.color.aqi_moderate_76_80
            value >= 49 && value < 52 -> R.color.aqi_moderate_81_85
            value >= 52 && value < 55 -> R.color.aqi_moderate_86_90
            value >= 55 && value < 58 ->
                R.color.aqi_moderate_91_95
            value >= 58 && value < 61 ->
                R.color.aqi_moderate_96_100

            value >= 61 && value < 64 -> R.color.aqi_poor_101_110
            value >= 64 && value < 67 -> R.color.aqi_poor_111_120
            value >= 67 && value < 70 -> R.color.aqi_poor_121_130
            value >= 70 && value < 73 -> R.color.aqi_poor_131_140
            value >= 73 && value < 76 ->
                R.color.aqi_poor_141_150
            value >= 76 && value < 79 -> R.color.aqi_poor_151_160
            value >= 79 && value < 82 -> R.color.aqi_poor_161_170
            value >= 82 && value < 85 -> R.color.aqi_poor_171_180
            value >= 85 && value < 88 -> R.color.aqi_poor_181_190
            value >= 88 && value < 91 ->
                R.color.aqi_poor_191_200
            value >= 91 && value < 94 -> R.color.aqi_unhealthy_201_210
            value >= 94 && value < 97 -> R.color.aqi_unhealthy_211_220
            value >= 97 && value < 100 -> R.color.aqi_unhealthy_221_230
            value >= 100 && value < 103 -> R.color.aqi_unhealthy_231_240
            value >= 103 && value < 106 ->
                R.color.aqi_unhealthy_241_250
            value >= 106 && value < 109 -> R.color.aqi_unhealthy_251_260
            value >= 109 && value < 112 -> R.color.aqi_unhealthy_261_270
            value >= 112 && value < 115 -> R.color.aqi_unhealthy_271_280
            value >= 115 && value < 118 -> R.color.aqi_unhealthy_281_290
            value >= 118 && value < 121 -> R.color.aqi_unhealthy_291_300
            // From here the steps widen from 3 to about 13 per shade, so one severe or hazardous
            // shade spans far more PM2.5 than one of the shades above.
            value >= 121 && value < 135 -> R.color.aqi_severe_301_310
            value >= 135 && value < 148 -> R.color.aqi_severe_311_320
            value >= 148 && value < 161 -> R.color.aqi_severe_321_330
            value >= 161 && value < 174 ->
                R.color.aqi_severe_331_340
            value >= 174 && value < 187 -> R.color.aqi_severe_341_350
            value >= 187 && value < 200 -> R.color.aqi_severe_351_360
            value >= 200 && value < 213 -> R.color.aqi_severe_361_370
            value >= 213 && value < 226 -> R.color.aqi_severe_371_380
            value >= 226 && value < 239 ->
                R.color.aqi_severe_381_390
            value >= 239 && value < 251 -> R.color.aqi_severe_391_400
            value >= 251 && value < 265 -> R.color.aqi_hazardous_401_410
            value >= 265 && value < 278 -> R.color.aqi_hazardous_411_420
            value >= 278 && value < 291 -> R.color.aqi_hazardous_421_430
            value >= 291 && value < 304 ->
                R.color.aqi_hazardous_431_440
            value >= 304 && value < 317 -> R.color.aqi_hazardous_441_450
            value >= 317 && value < 330 -> R.color.aqi_hazardous_451_460
            value >= 330 && value < 343 -> R.color.aqi_hazardous_461_470
            value >= 343 && value < 356 -> R.color.aqi_hazardous_471_480
            value >= 356 && value < 369 ->
                R.color.aqi_hazardous_481_490
            // The upper bound makes this the last shade for all large values. Negative values fall
            // to the else branch and get aqi_good.
            value >= 369 && value <= Int.MAX_VALUE -> R.color.aqi_hazardous_491_500
            else -> R.color.aqi_good
        }
    }


    // Private helpers that map PM2.5, PM10 and CO readings to AQI category drawables, condition strings
    // and colour resources.

    /**
     * PM2.5 category edges are 30, 60, 90, 120 and 250. They must match
     * getPm25ConditionBasedOnValue and getPm25ColorIdBasedOnValue so the drawable, text and colour
     * agree.
     */
    private fun getPm25BoyIdBasedOnValue(pm25Value: Int): Int {
        // Readings of 251 and above are hazardous. Negative readings reach else and show the good
        // drawable.
        return when (pm25Value) {
            in 0..30 -> R.drawable.good_boy
            in 31..60 -> R.drawable.moderate_boy
            in 61..90 -> R.drawable.poor_boy
            in 91..120 -> R.drawable.unhealthy_boy
            in 121..250 -> R.drawable.severe_boy
            in 251..Int.MAX_VALUE -> R.drawable.hazardous_boy
            else -> R.drawable.good_boy
        }
    }

    private fun getPm25ConditionBasedOnValue(pm25Value: Int): String {
        // Text is resolved from string resources through AqiApp.instance. Negative readings
        // reach else and read as good.
        val pm25Condition = when (pm25Value) {
            in 0..30 -> AqiApp.instance.getString(R.string.good)
            in 31..60 -> AqiApp.instance.getString(R.string.moderate)
            in 61..90 -> AqiApp.instance.getString(R.string.poor)
            in 91..120 -> AqiApp.instance.getString(R.string.unhealthy)
            in 121..250 -> AqiApp.instance.getString(R.string.severe)
            in 251..Int.MAX_VALUE -> AqiApp.instance.getString(R.string.hazardous)
            else -> AqiApp.instance.getString(R.string.good)
        }

        return pm25Condition
    }

    /**
     * Gives one flat colour per category, using the same edges as the PM2.5 drawable and condition
     * text. For example, 75 maps to aqi_poor.
     */
    private fun getPm25ColorIdBasedOnValue(pm25Value: Int): Int {
        return when (pm25Value) {
            in 0..30 -> R.color.aqi_good
            in 31..60 -> R.color.aqi_moderate
            in 61..90 -> R.color.aqi_poor
            in 91..120 -> R.color.aqi_unhealthy
            in 121..250 -> R.color.aqi_severe
            in 251..Int.MAX_VALUE -> R.color.aqi_hazardous
            else -> R.color.aqi_good
        }
    }

    /**
     * Shades are named after AQI sub-bands, not raw PM10 values. Above 100 each raw category is
     * split into ten slices of its own width: 101..250 in steps of about 15, 251..350 in steps of
     * 10, 351..430 in steps of about 8, and 431..503 in steps of 8. For example, 101..116 maps to
     * aqi_poor_101_110. The category edges 50, 100, 250, 350 and 430 must stay equal to those in
     * getPm10BoyIdBasedOnValue and getPm10ColorIdBasedOnValue, or the shade and the category will
     * disagree.
     */
    private fun getPm10ColorIdBasedOnValueWith10Shades(pm10Value: Int): Int {
        // Branches are tried in order and the first match wins. Negative readings match no range
        // and fall to else, giving the plain aqi_good colour rather than a shade.
        return when (pm10Value) {
            in 0..4 -> R.color.aqi_good_0_5
            in 5..10 -> R.color.aqi_good_6_10
            in 11..15 -> R.color.aqi_good_11_15
            in 16..20 -> R.color.aqi_good_16_20
            in 21..25 -> R.color.aqi_good_21_25
            in 26..30 -> R.color.aqi_good_26_30
            in 31..35 -> R.color.aqi_good_31_35
            in 36..40 -> R.color.aqi_good_36_40
            in 41..45 -> R.color.aqi_good_41_45
            in 46..50 -> R.color.aqi_good_46_50
            in 51..55 -> R.color.aqi_moderate_51_55
            in 56..60 -> R.color.aqi_moderate_56_60
            in 61..65 -> R.color.aqi_moderate_61_65
            in 66..70 -> R.color.aqi_moderate_66_70
            in 71..75 -> R.color.aqi_moderate_71_75
            in 76..80 -> R.color.aqi_moderate_76_80
            in 81..85 -> R.color.aqi_moderate_81_85
            in 86..90 -> R.color.aqi_moderate_86_90
            in 91..95 -> R.color.aqi_moderate_91_95
            in 96..100 -> R.color.aqi_moderate_96_100
            in 101..116 -> R.color.aqi_poor_101_110
            in 117..131 -> R.color.aqi_poor_111_120
            in 132..146 -> R.color.aqi_poor_121_130
            in 147..161 -> R.color.aqi_poor_131_140
            in 162..176 -> R.color.aqi_poor_141_150
            in 177..191 -> R.color.aqi_poor_151_160
            in 192..206 -> R.color.aqi_poor_161_170
            in 207..221 -> R.color.aqi_poor_171_180
            in 222..236 -> R.color.aqi_poor_181_190
            in 237..250 -> R.color.aqi_poor_191_200
            in 251..260 -> R.color.aqi_unhealthy_201_210
            in 261..270 -> R.color.aqi_unhealthy_211_220
            in 271..280 -> R.color.aqi_unhealthy_221_230
            in 281..290 -> R.color.aqi_unhealthy_231_240
            in 291..300 -> R.color.aqi_unhealthy_241_250
            in 301..310 -> R.color.aqi_unhealthy_251_260
            in 311..320 -> R.color.aqi_unhealthy_261_270
            in 321..330 -> R.color.aqi_unhealthy_271_280
            in 331..340 -> R.color.aqi_unhealthy_281_290
            in 341..350 -> R.color.aqi_unhealthy_291_300
            in 351..359 -> R.color.aqi_severe_301_310
            in 360..367 -> R.color.aqi_severe_311_320
            in 368..375 -> R.color.aqi_severe_321_330
            in 376..383 -> R.color.aqi_severe_331_340
            in 384..391 -> R.color.aqi_severe_341_350
            in 392..399 -> R.color.aqi_severe_351_360
            in 400..407 -> R.color.aqi_severe_361_370
            in 408..415 -> R.color.aqi_severe_371_380
            in 416..423 -> R.color.aqi_severe_381_390
            in 424..430 -> R.color.aqi_severe_391_400
            in 431..439 -> R.color.aqi_hazardous_401_410
            in 440..447 -> R.color.aqi_hazardous_411_420
            in 448..455 -> R.color.aqi_hazardous_421_430
            in 456..463 -> R.color.aqi_hazardous_431_440
            in 464..471 -> R.color.aqi_hazardous_441_450
            in 472..479 -> R.color.aqi_hazardous_451_460
            in 480..487 -> R.color.aqi_hazardous_461_470
            in 488..495 -> R.color.aqi_hazardous_471_480
            in 496..503 -> R.color.aqi_hazardous_481_490
            in 504..Int.MAX_VALUE -> R.color.aqi_hazardous_491_500
            else -> R.color.aqi_good
        }
    }

    /**
     * PM10 category edges are 50, 100, 250, 350 and 430, wider than the PM2.5 edges. For example,
     * 80 is moderate here but poor for PM2.5.
     */
    private fun getPm10BoyIdBasedOnValue(pm10Value: Int): Int {
        return when (pm10Value) {
            in 0..50 -> R.drawable.good_boy
            in 51..100 -> R.drawable.moderate_boy
            in 101..250 -> R.drawable.poor_boy
            in 251..350 -> R.drawable.unhealthy_boy
            in 351..430 -> R.drawable.severe_boy
            in 431..Int.MAX_VALUE -> R.drawable.hazardous_boy
            else -> R.drawable.good_boy
        }
    }

    private fun getPm10ConditionBasedOnValue(pm10Value: Int): String {
        // Uses the same edges as getPm10BoyIdBasedOnValue. Negative readings read as good.
        val pm10Condition = when (pm10Value) {
            in 0..50 -> AqiApp.instance.getString(R.string.good)
            in 51..100 -> AqiApp.instance.getString(R.string.moderate)
            in 101..250 -> AqiApp.instance.getString(R.string.poor)
            in 251..350 -> AqiApp.instance.getString(R.string.unhealthy)
            in 351..430 -> AqiApp.instance.getString(R.string.severe)
            in 431..Int.MAX_VALUE -> AqiApp.instance.getString(R.string.hazardous)
            else -> AqiApp.instance.getString(R.string.good)
        }

        return pm10Condition
    }

    /**
     * This is the one-colour-per-category counterpart of getPm10ColorIdBasedOnValueWith10Shades.
     * Its edges must match that table's band boundaries.
     */
    private fun getPm10ColorIdBasedOnValue(pm10Value: Int): Int {
        return when (pm10Value) {
            in 0..50 -> R.color.aqi_good
            in 51..100 -> R.color.aqi_moderate
            in 101..250 -> R.color.aqi_poor
            in 251..350 -> R.color.aqi_unhealthy
            in 351..430 -> R.color.aqi_severe
            in 431..Int.MAX_VALUE -> R.color.aqi_hazardous
            else -> R.color.aqi_good
        }
    }

    /**
     * Reads coValue against ppm thresholds scaled by coUnit. The last band is open up to
     * Double.MAX_VALUE, so large readings always get the darkest hazardous shade.
     */
    private fun getCOColorIdBasedOnValueWith10Shades(coValue: Double, coUnit: String): Int {
        // Thresholds are in ppm; ppb readings scale them by 1000
        var mulConversion = 1
        // The match ignores case, so "PPB" and "Ppb" also scale the bounds. Any other unit string,
        // including an empty one, is read as ppm.
        if (coUnit.equals("ppb", ignoreCase = true)) {
            // This is an Int multiplied by Double bounds, so every range below is a Double range
            // rebuilt on each call.
            mulConversion = 1000
        }
        // The same AQI-named shades as the PM10 table, on ppm bounds. For example, 1.0 ppm falls
        // in 0.967..1.052 and maps to aqi_moderate_56_60, and a 1000 ppb reading lands in the same
        // scaled band. Negative readings and NaN reach else and give aqi_good.
        return when (coValue) {
            in 0.0..(mulConversion * 0.087) -> R.color.aqi_good_0_5
            in (mulConversion * 0.088)..(mulConversion * 0.174) -> R.color.aqi_good_6_10
            in (mulConversion * 0.175)..(mulConversion * 0.261) -> R.color.aqi_good_11_15
            in (mulConversion * 0.262)..(mulConversion * 0.348) -> R.color.aqi_good_16_20
            in (mulConversion * 0.349)..(mulConversion * 0.435) -> R.color.aqi_good_21_25
            in (mulConversion * 0.436)..(mulConversion * 0.522) -> R.color.aqi_good_26_30
            in (mulConversion * 0.523)..(mulConversion * 0.609) -> R.color.aqi_good_31_35
            in (mulConversion * 0.61)..(mulConversion * 0.696) -> R.color.aqi_good_36_40
            in (mulConversion * 0.697)..(mulConversion * 0.783) -> R.color.aqi_good_41_45
            in (mulConversion * 0.784)..(mulConversion * 0.87) -> R.color.aqi_good_46_50
            in (mulConversion * 0.88)..(mulConversion * 0.966) -> R.color.aqi_moderate_51_55
            in (mulConversion * 0.967)..(mulConversion * 1.052) -> R.color.aqi_moderate_56_60
            in (mulConversion * 1.053)..(mulConversion * 1.138) -> R.color.aqi_moderate_61_65
            in (mulConversion * 1.139)..(mulConversion * 1.224) -> R.color.aqi_moderate_66_70
            in (mulConversion * 1.225)..(mulConversion * 1.31) -> R.color.aqi_moderate_71_75
            in (mulConversion * 1.311)..(mulConversion * 1.396) -> R.color.aqi_moderate_76_80
            in (mulConversion * 1.397)..(mulConversion * 1.482) -> R.color.aqi_moderate_81_85
            in (mulConversion * 1.483)..(mulConversion * 1.568) -> R.color.aqi_moderate_86_90
            in (mulConversion * 1.569)..(mulConversion * 1.654) -> R.color.aqi_moderate_91_95
            in (mulConversion * 1.655)..(mulConversion * 1.74) -> R.color.aqi_moderate_96_100
            in (mulConversion * 1.75)..(mulConversion * 2.447) -> R.color.aqi_poor_101_110
            in (mulConversion * 2.448)..(mulConversion * 3.144) -> R.color.aqi_poor_111_120
            in (mulConversion * 3.145)..(mulConversion * 3.841) -> R.color.aqi_poor_121_130
            in (mulConversion * 3.842)..(mulConversion * 4.538) -> R.color.aqi_poor_131_140
            in (mulConversion * 4.539)..(mulConversion * 5.235) -> R.color.aqi_poor_141_150
            in (mulConversion * 5.236)..(mulConversion * 5.932) -> R.color.aqi_poor_151_160
            in (mulConversion * 5.933)..(mulConversion * 6.629) -> R.color.aqi_poor_161_170
            in (mulConversion * 6.63)..(mulConversion * 7.326) -> R.color.aqi_poor_171_180
            in (mulConversion * 7.327)..(mulConversion * 8.023) -> R.color.aqi_poor_181_190
            in (mulConversion * 8.024)..(mulConversion * 8.72) -> R.color.aqi_poor_191_200
            in (mulConversion * 8.73)..(mulConversion * 9.34) -> R.color.aqi_unhealthy_201_210
            in (mulConversion * 9.35)..(mulConversion * 9.95) -> R.color.aqi_unhealthy_211_220
            in (mulConversion * 9.96)..(mulConversion * 10.56) -> R.color.aqi_unhealthy_221_230
            in (mulConversion * 10.57)..(mulConversion * 11.17) -> R.color.aqi_unhealthy_231_240
            in (mulConversion * 11.18)..(mulConversion * 11.78) -> R.color.aqi_unhealthy_241_250
            in (mulConversion * 11.79)..(mulConversion * 12.39) -> R.color.aqi_unhealthy_251_260
            in (mulConversion * 12.4)..(mulConversion * 13.0) -> R.color.aqi_unhealthy_261_270
            in (mulConversion * 13.01)..(mulConversion * 13.61) -> R.color.aqi_unhealthy_271_280
            in (mulConversion * 13.62)..(mulConversion * 14.22) -> R.color.aqi_unhealthy_281_290
            in (mulConversion * 14.23)..(mulConversion * 14.83) -> R.color.aqi_unhealthy_291_300
            in (mulConversion * 14.84)..(mulConversion * 16.323) -> R.color.aqi_severe_301_310
            in (mulConversion * 16.324)..(mulConversion * 17.806) -> R.color.aqi_severe_311_320
            in (mulConversion * 17.807)..(mulConversion * 19.289) -> R.color.aqi_severe_321_330
            in (mulConversion * 19.29)..(mulConversion * 20.772) -> R.color.aqi_severe_331_340
            in (mulConversion * 20.773)..(mulConversion * 22.255) -> R.color.aqi_severe_341_350
            in (mulConversion * 22.256)..(mulConversion * 23.738) -> R.color.aqi_severe_351_360
            in (mulConversion * 23.739)..(mulConversion * 25.221) -> R.color.aqi_severe_361_370
            in (mulConversion * 25.222)..(mulConversion * 26.704) -> R.color.aqi_severe_371_380
            in (mulConversion * 26.705)..(mulConversion * 28.187) -> R.color.aqi_severe_381_390
            in (mulConversion * 28.188)..(mulConversion * 29.67) -> R.color.aqi_severe_391_400
            in (mulConversion * 29.68)..(mulConversion * 30.672) -> R.color.aqi_hazardous_401_410
            in (mulConversion * 30.673)..(mulConversion * 31.664) -> R.color.aqi_hazardous_411_420
            in (mulConversion * 31.665)..(mulConversion * 32.656) -> R.color.aqi_hazardous_421_430
            in (mulConversion * 32.657)..(mulConversion * 33.648) -> R.color.aqi_hazardous_431_440
            in (mulConversion * 33.649)..(mulConversion * 34.64) -> R.color.aqi_hazardous_441_450
            in (mulConversion * 34.641)..(mulConversion * 35.632) -> R.color.aqi_hazardous_451_460
            in (mulConversion * 35.633)..(mulConversion * 36.624) -> R.color.aqi_hazardous_461_470
            in (mulConversion * 36.625)..(mulConversion * 37.616) -> R.color.aqi_hazardous_471_480
            in (mulConversion * 37.617)..(mulConversion * 38.608) -> R.color.aqi_hazardous_481_490
            in (mulConversion * 38.609)..Double.MAX_VALUE -> R.color.aqi_hazardous_491_500
            else -> R.color.aqi_good
        }
    }


    // Helpers that map a gas reading and its unit ("ppb" or "ppm") to an AQI drawable, a condition
    // label, or a colour resource.

    /**
     * Maps a CO reading to a drawable across six bands. Unit matching ignores case. Each ppb bound
     * is the ppm bound times 1000, so 870 ppb and 0.87 ppm both give good_boy.
     */
    private fun getCOBoyIdBasedOnValue(value: Double, unit: String) : Int {
        if(unit.equals("ppb", ignoreCase = true)){
            // Unary plus on an Int returns the same resource id unchanged.
            return +when(value) {
                in 0.0..870.0 -> R.drawable.good_boy
                in 871.0..1740.0 -> R.drawable.moderate_boy
                in 1741.0..8720.0 -> R.drawable.poor_boy
                in 8721.0..14830.0 -> R.drawable.unhealthy_boy
                in 14831.0..29670.0 -> R.drawable.severe_boy
                else -> if(value > 29670.0){
                    R.drawable.hazardous_boy
                }else{
                    // Negative readings and NaN fail every range test and this comparison, so they
                    // end here as good_boy.
                    R.drawable.good_boy
                }
            }
        }
        if(unit.equals("ppm", ignoreCase = true)){
            return +when(value) {
                in 0.0..0.87 -> R.drawable.good_boy
                in 0.88..1.74 -> R.drawable.moderate_boy
                in 1.75..8.72 -> R.drawable.poor_boy
                in 8.73..14.83 -> R.drawable.unhealthy_boy
                in 14.84..29.67 -> R.drawable.severe_boy
                else -> if(value > 29.67){
                    R.drawable.hazardous_boy
                }else{
                    R.drawable.good_boy
                }
            }
        }
        // Any unit other than ppb or ppm gets good_boy, whatever the value.
        return R.drawable.good_boy
    }

    /**
     * Uses the same bands as getCOBoyIdBasedOnValue and returns the label from the application's
     * string resources. A bound changed here must be changed in the other two CO mappings too.
     */
    private fun getCOConditionBasedOnValue(value: Double, unit: String) : String {
        if(unit.equals("ppb", ignoreCase = true)){
            return when(value) {
                in 0.0..870.0 -> AqiApp.instance.getString(R.string.good)
                in 871.0..1740.0 -> AqiApp.instance.getString(R.string.moderate)
                in 1741.0..8720.0 -> AqiApp.instance.getString(R.string.poor)
                in 8721.0..14830.0 -> AqiApp.instance.getString(R.string.unhealthy)
                in 14831.0..29670.0 -> AqiApp.instance.getString(R.string.severe)
                else -> if(value > 29670.0){
                    AqiApp.instance.getString(R.string.hazardous)
                }else{
                    // Negative readings and NaN fall through to the good label.
                    AqiApp.instance.getString(R.string.good)
                }
            }
        }
        if(unit.equals("ppm", ignoreCase = true)){
            return when(value) {
                in 0.0..0.87 -> AqiApp.instance.getString(R.string.good)
                in 0.88..1.74 -> AqiApp.instance.getString(R.string.moderate)
                in 1.75..8.72 -> AqiApp.instance.getString(R.string.poor)
                in 8.73..14.83 -> AqiApp.instance.getString(R.string.unhealthy)
                in 14.84..29.67 -> AqiApp.instance.getString(R.string.severe)
                else -> if(value > 29.67){
                    AqiApp.instance.getString(R.string.hazardous)
                }else{
                    AqiApp.instance.getString(R.string.good)
                }
            }
        }
        // An unrecognised unit yields the good label.
        return AqiApp.instance.getString(R.string.good)
    }

    /**
     * Colour version of the CO mapping, with the same bounds in both units.
     */
    private fun getCOColorIdBasedOnValue(value: Double, unit: String) : Int {
        if(unit.equals("ppb", ignoreCase = true)){
            return +when(value) {
                in 0.0..870.0 -> R.color.aqi_good
                in 871.0..1740.0 -> R.color.aqi_moderate
                in 1741.0..8720.0 -> R.color.aqi_poor
                in 8721.0..14830.0 -> R.color.aqi_unhealthy
                in 14831.0..29670.0 -> R.color.aqi_severe
                else -> if(value > 29670.0){
                    R.color.aqi_hazardous
                }else{
                    // Negative readings and NaN end here as aqi_good.
                    R.color.aqi_good
                }
            }
        }
        if(unit.equals("ppm", ignoreCase = true)){
            return +when(value) {
                in 0.0..0.87 -> R.color.aqi_good
                in 0.88..1.74 -> R.color.aqi_moderate
                in 1.75..8.72 -> R.color.aqi_poor
                in 8.73..14.83 -> R.color.aqi_unhealthy
                in 14.84..29.67 -> R.color.aqi_severe
                else -> if(value > 29.67){
                    R.color.aqi_hazardous
                }else{
                    R.color.aqi_good
                }
            }
        }
        // Units other than ppb or ppm map to aqi_good.
        return R.color.aqi_good
    }

    // Thresholds are in ppm; for ppb they are scaled by 1000.
    private fun getO3ColorIdBasedOnValueWith10Shades(value: Double, unit: String) : Int {
        // This stays 1 for "ppm" and for any unrecognised unit, so those readings are compared
        // against the ppm thresholds.
        var multiplier = 1
        if(unit.equals("ppb", ignoreCase = true)){
            multiplier = 1000
        }
        // Bands are closed ranges tested in order. For example, 48 ppb is compared with
        // 0.046*1000..0.05*1000 = 46..50 and gets aqi_good_46_50, and 0.048 ppm gets the same
        // shade. The last band runs to Double.MAX_VALUE, so the trailing else only catches
        // negative readings and NaN, which map to aqi_good.
        return +when(value) {
            in 0.0..0.005*multiplier -> R.color.aqi_good_0_5
            in 0.006*multiplier..0.01*multiplier -> R.color.aqi_good_6_10
            in 0.011*multiplier..0.015*multiplier -> R.color.aqi_good_11_15
            in 0.016*multiplier..0.02*multiplier -> R.color.aqi_good_16_20
            in 0.021*multiplier..0.025*multiplier -> R.color.aqi_good_21_25
            in 0.026*multiplier..0.03*multiplier -> R.color.aqi_good_26_30
            in 0.031*multiplier..0.035*multiplier -> R.color.aqi_good_31_35
            in 0.036*multiplier..0.04*multiplier -> R.color.aqi_good_36_40
            in 0.041*multiplier..0.045*multiplier -> R.color.aqi_good_41_45
            in 0.046*multiplier..0.05*multiplier -> R.color.aqi_good_46_50
            in 0.051*multiplier..0.055*multiplier -> R.color.aqi_moderate_51_55
            in 0.056*multiplier..0.06*multiplier -> R.color.aqi_moderate_56_60
            in 0.061*multiplier..0.065*multiplier -> R.color.aqi_moderate_61_65
            in 0.066*multiplier..0.07*multiplier -> R.color.aqi_moderate_66_70
            in 0.071*multiplier..0.075*multiplier -> R.color.aqi_moderate_71_75
            in 0.076*multiplier..0.08*multiplier -> R.color.aqi_moderate_76_80
            in 0.081*multiplier..0.085*multiplier -> R.color.aqi_moderate_81_85
            in 0.086*multiplier..0.09*multiplier -> R.color.aqi_moderate_86_90
            in 0.091*multiplier..0.095*multiplier -> R.color.aqi_moderate_91_95
            in 0.096*multiplier..0.1*multiplier -> R.color.aqi_moderate_96_100
            in 0.101*multiplier..0.108*multiplier -> R.color.aqi_poor_101_110
            in 0.109*multiplier..0.115*multiplier -> R.color.aqi_poor_111_120
            in 0.116*multiplier..0.122*multiplier -> R.color.aqi_poor_121_130
            in 0.123*multiplier..0.129*multiplier -> R.color.aqi_poor_131_140
            in 0.13*multiplier..0.136*multiplier -> R.color.aqi_poor_141_150
            in 0.137*multiplier..0.143*multiplier -> R.color.aqi_poor_151_160
            in 0.144*multiplier..0.15*multiplier -> R.color.aqi_poor_161_170
            in 0.151*multiplier..0.157*multiplier -> R.color.aqi_poor_171_180
            in 0.158*multiplier..0.164*multiplier -> R.color.aqi_poor_181_190
            in 0.165*multiplier..0.168*multiplier -> R.color.aqi_poor_191_200
            in 0.169*multiplier..0.173*multiplier -> R.color.aqi_unhealthy_201_210
            in 0.174*multiplier..0.177*multiplier -> R.color.aqi_unhealthy_211_220
            in 0.178*multiplier..0.181*multiplier -> R.color.aqi_unhealthy_221_230
            in 0.182*multiplier..0.185*multiplier -> R.color.aqi_unhealthy_231_240
            in 0.186*multiplier..0.189*multiplier -> R.color.aqi_unhealthy_241_250
            in 0.19*multiplier..0.193*multiplier -> R.color.aqi_unhealthy_251_260
            in 0.194*multiplier..0.197*multiplier -> R.color.aqi_unhealthy_261_270
            in 0.198*multiplier..0.201*multiplier -> R.color.aqi_unhealthy_271_280
            in 0.202*multiplier..0.205*multiplier -> R.color.aqi_unhealthy_281_290
            in 0.206*multiplier..0.208*multiplier -> R.color.aqi_unhealthy_291_300
            in 0.209*multiplier..0.263*multiplier -> R.color.aqi_severe_301_310
            in 0.264*multiplier..0.317*multiplier -> R.color.aqi_severe_311_320
            in 0.318*multiplier..0.371*multiplier -> R.color.aqi_severe_321_330
            in 0.372*multiplier..0.425*multiplier -> R.color.aqi_severe_331_340
            in 0.426*multiplier..0.479*multiplier -> R.color.aqi_severe_341_350
            in 0.48*multiplier..0.533*multiplier -> R.color.aqi_severe_351_360
            in 0.534*multiplier..0.587*multiplier -> R.color.aqi_severe_361_370
            in 0.588*multiplier..0.641*multiplier -> R.color.aqi_severe_371_380
            in 0.642*multiplier..0.695*multiplier -> R.color.aqi_severe_381_390
            in 0.696*multiplier..0.748*multiplier -> R.color.aqi_severe_391_400
            in 0.749*multiplier..0.799*multiplier -> R.color.aqi_hazardous_401_410
            in 0.8*multiplier..0.849*multiplier -> R.color.aqi_hazardous_411_420
            in 0.85*multiplier..0.899*multiplier -> R.color.aqi_hazardous_421_430
            in 0.9*multiplier..0.949*multiplier -> R.color.aqi_hazardous_431_440
            in 0.95*multiplier..0.999*multiplier -> R.color.aqi_hazardous_441_450
            in 1.0*multiplier..1.049*multiplier -> R.color.aqi_hazardous_451_460
            in 1.05*multiplier..1.099*multiplier -> R.color.aqi_hazardous_461_470
            in 1.1*multiplier..1.149*multiplier -> R.color.aqi_hazardous_471_480
            in 1.15*multiplier..1.199*multiplier -> R.color.aqi_hazardous_481_490
            in 1.2*multiplier..Double.MAX_VALUE -> R.color.aqi_hazardous_491_500
            else -> R.color.aqi_good
        }
    }

    /**
     * Six-band O3 drawable mapping. Its band edges (50, 100, 168, 208 and 748 ppb) match the group
     * edges of the ten-shade colour scale, so the drawable and the colour group agree.
     */
    private fun getO3BoyIdBasedOnValue(value: Double, unit: String) : Int {
        if(unit.equals("ppb", ignoreCase = true)){
            return +when(value) {
                in 0.0..50.0 -> R.drawable.good_boy
                in 51.0..100.0 -> R.drawable.moderate_boy
                in 101.0..168.0 -> R.drawable.poor_boy
                in 169.0..208.0 -> R.drawable.unhealthy_boy
                in 209.0..748.0 -> R.drawable.severe_boy
                else -> if(value > 748.0){
                    // Only readings above 748 ppb reach hazardous_boy.
                    R.drawable.hazardous_boy
                }else{
                    // Negative readings and NaN end here as good_boy.
                    R.drawable.good_boy
                }
            }
        }
        if(unit.equals("ppm", ignoreCase = true)){
            return +when(value) {
                in 0.0..0.05 -> R.drawable.good_boy
                in 0.051..0.1 -> R.drawable.moderate_boy
                in 0.101..0.168 -> R.drawable.poor_boy
                in 0.169..0.208 -> R.drawable.unhealthy_boy
                in 0.209..0.748 -> R.drawable.severe_boy
                else -> if(value > 0.748){
                    R.drawable.hazardous_boy
                }else{
                    R.drawable.good_boy
                }
            }
        }
        // An unrecognised unit gets good_boy regardless of value.
        return R.drawable.good_boy
    }

    /**
     * Uses the same bounds as getO3BoyIdBasedOnValue, so the label and the drawable always name
     * the same band.
     */
    private fun getO3ConditionBasedOnValue(value: Double, unit: String) : String {
        if(unit.equals("ppb", ignoreCase = true)){
            return when(value) {
                in 0.0..50.0 -> AqiApp.instance.getString(R.string.good)
                in 51.0..100.0 -> AqiApp.instance.getString(R.string.moderate)
                in 101.0..168.0 -> AqiApp.instance.getString(R.string.poor)
                in 169.0..208.0 -> AqiApp.instance.getString(R.string.unhealthy)
                in 209.0..748.0 -> AqiApp.instance.getString(R.string.severe)
                else -> if(value > 748.0){
                    AqiApp.instance.getString(R.string.hazardous)
                }else{
                    // Negative readings and NaN fall through to the good label.
                    AqiApp.instance.getString(R.string.good)
                }
            }
        }
        if(unit.equals("ppm", ignoreCase = true)){
            return when(value) {
                in 0.0..0.05 -> AqiApp.instance.getString(R.string.good)
                in 0.051..0.1 -> AqiApp.instance.getString(R.string.moderate)
                in 0.101..0.168 -> AqiApp.instance.getString(R.string.poor)
                in 0.169..0.208 -> AqiApp.instance.getString(R.string.unhealthy)
                in 0.209..0.748 -> AqiApp.instance.getString(R.string.severe)
                else -> if(value > 0.748){
                    AqiApp.instance.getString(R.string.hazardous)
                }else{
                    AqiApp.instance.getString(R.string.good)
                }
            }
        }
        // An unrecognised unit yields the good label.
        return AqiApp.instance.getString(R.string.good)
    }


    // Private helpers that map ozone and nitrogen dioxide readings, given in ppb or ppm,
    // to colour resources, boy drawable resources and condition labels.

    //############# o3 ####################
    private fun getO3ColorIdBasedOnValue(value: Double, unit: String): Int {
        // Units match case-insensitively; any unit other than ppb or ppm returns the good colour
        // whatever the value.
        return if (unit.equals("ppb", ignoreCase = true)) {
            // Logic for ppb units
            when {
                // Negative or NaN readings match no range and fall through to the else branch, so
                // they show as good.
                value in 0.0..50.0 -> R.color.aqi_good
                value in 51.0..100.0 -> R.color.aqi_moderate
                value in 101.0..168.0 -> R.color.aqi_poor
                value in 169.0..208.0 -> R.color.aqi_unhealthy
                value in 209.0..748.0 -> R.color.aqi_severe
                // The top band is open-ended, so any reading above 748 ppb is hazardous.
                value > 748.0 -> R.color.aqi_hazardous
                else -> R.color.aqi_good // Default value for ppb units
            }
        } else if (unit.equals("ppm", ignoreCase = true)) {
            // Logic for ppm units
            when {
                // These bounds are the ppb bounds divided by 1000, so 0.05 ppm here matches 50 ppb
                // above.
                value in 0.0..0.05 -> R.color.aqi_good
                value in 0.051..0.1 -> R.color.aqi_moderate
                value in 0.101..0.168 -> R.color.aqi_poor
                value in 0.169..0.208 -> R.color.aqi_unhealthy
                value in 0.209..0.748 -> R.color.aqi_severe
                value > 0.748 -> R.color.aqi_hazardous
                else -> R.color.aqi_good // Default value for ppm units
            }
        } else {
            // Default return value if the unit is not recognized
            R.color.aqi_good
        }
    }

    //############# no2 ##########################
    private fun getNO2ColorIdBasedOnValueWith10Shades(value: Double, unit: String): Int {
        // Thresholds are given in ppm; ppb readings scale them by 1000
        val colorRange = when {
            // Any unit that is not ppb, including an unrecognised one, uses the ppm thresholds
            // unscaled. The other helpers return good for an unrecognised unit instead.
            unit.equals("ppb", ignoreCase = true) -> 1000
            else -> 1
        }

        // The branches are tested in order and the first matching range wins. Negative or NaN
        // readings reach the else branch and show as good.
        return when {
            // With ppb the first band is 0.0 to 1000 * 0.004 = 4.0 ppb. With ppm it is 0.0 to
            // 0.004.
            value in 0.0..colorRange * 0.004 -> R.color.aqi_good_0_5
            value in colorRange * 0.005..colorRange * 0.008 -> R.color.aqi_good_6_10
            value in colorRange * 0.009..colorRange * 0.012 -> R.color.aqi_good_11_15
            value in colorRange * 0.013..colorRange * 0.016 -> R.color.aqi_good_16_20
            value in colorRange * 0.017..colorRange * 0.020 -> R.color.aqi_good_21_25
            value in colorRange * 0.021..colorRange * 0.024 -> R.color.aqi_good_26_30
            value in colorRange * 0.025..colorRange * 0.028 -> R.color.aqi_good_31_35
            value in colorRange * 0.029..colorRange * 0.032 -> R.color.aqi_good_36_40
            value in colorRange * 0.033..colorRange * 0.036 -> R.color.aqi_good_41_45
            value in colorRange * 0.037..colorRange * 0.040 -> R.color.aqi_good_46_50
            // Index 51 begins at 0.041 ppm, or 41 ppb, the same point where the boy and condition
            // helpers switch to moderate.
            value in colorRange * 0.041..colorRange * 0.044 -> R.color.aqi_moderate_51_55
            value in colorRange * 0.045..colorRange * 0.048 -> R.color.aqi_moderate_56_60
            value in colorRange * 0.049..colorRange * 0.052 -> R.color.aqi_moderate_61_65
            value in colorRange * 0.053..colorRange * 0.056 -> R.color.aqi_moderate_66_70
            value in colorRange * 0.057..colorRange * 0.060 -> R.color.aqi_moderate_71_75
            value in colorRange * 0.061..colorRange * 0.064 -> R.color.aqi_moderate_76_80
            value in colorRange * 0.065..colorRange * 0.068 -> R.color.aqi_moderate_81_85
            value in colorRange * 0.069..colorRange * 0.072 -> R.color.aqi_moderate_86_90
            value in colorRange * 0.073..colorRange * 0.076 -> R.color.aqi_moderate_91_95
            value in colorRange * 0.077..colorRange * 0.080 -> R.color.aqi_moderate_96_100
            // From here each poor band spans 0.01 ppm instead of 0.004. The label numbers keep a
            // step of 10 instead of 5.
            value in colorRange * 0.081..colorRange * 0.090 -> R.color.aqi_poor_101_110
            value in colorRange * 0.091..colorRange * 0.100 -> R.color.aqi_poor_111_120
            value in colorRange * 0.101..colorRange * 0.110 -> R.color.aqi_poor_121_130
            value in colorRange * 0.111..colorRange * 0.120 -> R.color.aqi_poor_131_140
            value in colorRange * 0.121..colorRange * 0.130 -> R.color.aqi_poor_141_150
            value in colorRange * 0.131..colorRange * 0.140 -> R.color.aqi_poor_151_160
            value in colorRange * 0.141..colorRange * 0.150 -> R.color.aqi_poor_161_170
            value in colorRange * 0.151..colorRange * 0.160 -> R.color.aqi_poor_171_180
            value in colorRange * 0.161..colorRange * 0.170 -> R.color.aqi_poor_181_190
            value in colorRange * 0.171..colorRange * 0.180 -> R.color.aqi_poor_191_200
            value in colorRange * 0.181..colorRange * 0.190 -> R.color.aqi_unhealthy_201_210
            value in colorRange * 0.191..colorRange * 0.200 -> R.color.aqi_unhealthy_211_220
            value in colorRange * 0.201..colorRange * 0.210 -> R.color.aqi_unhealthy_221_230
            value in colorRange * 0.211..colorRange * 0.220 -> R.color.aqi_unhealthy_231_240
            value in colorRange * 0.221..colorRange * 0.230 -> R.color.aqi_unhealthy_241_250
            value in colorRange * 0.231..colorRange * 0.240 -> R.color.aqi_unhealthy_251_260
            value in colorRange * 0.241..colorRange * 0.250 -> R.color.aqi_unhealthy_261_270
            value in colorRange * 0.251..colorRange * 0.260 -> R.color.aqi_unhealthy_271_280
            value in colorRange * 0.261..colorRange * 0.270 -> R.color.aqi_unhealthy_281_290
            value in colorRange * 0.271..colorRange * 0.280 -> R.color.aqi_unhealthy_291_300
            // Severe bands widen to about 0.012 ppm each, running up to 0.400 ppm, or 400 ppb.
            value in colorRange * 0.281..colorRange * 0.293 -> R.color.aqi_severe_301_310
            value in colorRange * 0.294..colorRange * 0.305 -> R.color.aqi_severe_311_320
            value in colorRange * 0.306..colorRange * 0.317 -> R.color.aqi_severe_321_330
            value in colorRange * 0.318..colorRange * 0.329 -> R.color.aqi_severe_331_340
            value in colorRange * 0.330..colorRange * 0.341 -> R.color.aqi_severe_341_350
            value in colorRange * 0.342..colorRange * 0.353 -> R.color.aqi_severe_351_360
            value in colorRange * 0.354..colorRange * 0.365 -> R.color.aqi_severe_361_370
            value in colorRange * 0.366..colorRange * 0.377 -> R.color.aqi_severe_371_380
            value in colorRange * 0.378..colorRange * 0.389 -> R.color.aqi_severe_381_390
            value in colorRange * 0.390..colorRange * 0.400 -> R.color.aqi_severe_391_400
            value in colorRange * 0.401..colorRange * 0.410 -> R.color.aqi_hazardous_401_410
            value in colorRange * 0.411..colorRange * 0.420 -> R.color.aqi_hazardous_411_420
            value in colorRange * 0.421..colorRange * 0.430 -> R.color.aqi_hazardous_421_430
            value in colorRange * 0.431..colorRange * 0.440 -> R.color.aqi_hazardous_431_440
            value in colorRange * 0.441..colorRange * 0.450 -> R.color.aqi_hazardous_441_450
            value in colorRange * 0.451..colorRange * 0.460 -> R.color.aqi_hazardous_451_460
            value in colorRange * 0.461..colorRange * 0.470 -> R.color.aqi_hazardous_461_470
            value in colorRange * 0.471..colorRange * 0.480 -> R.color.aqi_hazardous_471_480
            value in colorRange * 0.481..colorRange * 0.490 -> R.color.aqi_hazardous_481_490
            // The last band is capped at Double.MAX_VALUE, so any finite reading from 491 ppb, or
            // 0.491 ppm, upward gets the darkest hazardous shade.
            value in colorRange * 0.491..Double.MAX_VALUE -> R.color.aqi_hazardous_491_500
            else -> R.color.aqi_good
        }
    }

    /**
     * Uses the same NO2 thresholds as the condition and colour helpers below. Change all three
     * together so the drawable, label and colour agree.
     */
    private fun getNO2BoyIdBasedOnValue(value: Double, unit: String): Int {
        // An unrecognised unit always gets the good drawable.
        return if (unit.equals("ppb", ignoreCase = true)) {
            // Logic for ppb units
            when {
                value in 0.0..40.0 -> R.drawable.good_boy
                value in 41.0..80.0 -> R.drawable.moderate_boy
                value in 81.0..180.0 -> R.drawable.poor_boy
                value in 181.0..190.0 -> R.drawable.unhealthy_boy
                value in 191.0..400.0 -> R.drawable.severe_boy
                // Readings above 400 ppb, or 0.4 ppm, form the open-ended hazardous band.
                value > 400.0 -> R.drawable.hazardous_boy
                else -> R.drawable.good_boy // Default value for ppb units
            }
        } else if (unit.equals("ppm", ignoreCase = true)) {
            // Logic for ppm units
            when {
                value in 0.0..0.04 -> R.drawable.good_boy
                value in 0.041..0.08 -> R.drawable.moderate_boy
                value in 0.081..0.18 -> R.drawable.poor_boy
                value in 0.181..0.19 -> R.drawable.unhealthy_boy
                value in 0.191..0.4 -> R.drawable.severe_boy
                value > 0.4 -> R.drawable.hazardous_boy
                else -> R.drawable.good_boy // Default value for ppm units
            }
        } else {
            // Default return value if the unit is not recognized
            R.drawable.good_boy
        }
    }

    /**
     * Each label is resolved at call time through AqiApp.instance, so the result follows the
     * app's current string resources.
     */
    private fun getNO2ConditionBasedOnValue(value: Double, unit: String): String{

        return if (unit.equals("ppb", ignoreCase = true)) {
            // Logic for ppb units
            when {
                // A negative or NaN reading matches no range and returns the good label through
                // the else branch.
                value in 0.0..40.0 -> AqiApp.instance.getString(R.string.good)
                value in 41.0..80.0 -> AqiApp.instance.getString(R.string.moderate)
                value in 81.0..180.0 -> AqiApp.instance.getString(R.string.poor)
                value in 181.0..190.0 -> AqiApp.instance.getString(R.string.unhealthy)
                value in 191.0..400.0 ->  AqiApp.instance.getString(R.string.severe)
                value > 400.0 ->  AqiApp.instance.getString(R.string.hazardous)
                else -> AqiApp.instance.getString(R.string.good) // Default value for ppb units
            }
        } else if (unit.equals("ppm", ignoreCase = true)) {
            // Logic for ppm units
            when {
                value in 0.0..0.04 ->  AqiApp.instance.getString(R.string.good)
                value in 0.041..0.08 ->  AqiApp.instance.getString(R.string.moderate)
                value in 0.081..0.18 ->  AqiApp.instance.getString(R.string.poor)
                value in 0.181..0.19 ->  AqiApp.instance.getString(R.string.unhealthy)
                value in 0.191..0.4 ->  AqiApp.instance.getString(R.string.severe)
                value > 0.4 ->  AqiApp.instance.getString(R.string.hazardous)
                else ->  AqiApp.instance.getString(R.string.good) // Default value for ppm units
            }
        } else {
            // Default return value if the unit is not recognized
            AqiApp.instance.getString(R.string.good)
        }

    }

    /**
     * This is the six-colour NO2 scale, with band edges matching the boy and condition helpers.
     * The 10-shade version above splits the same span into finer steps.
     */
    private fun getNO2ColorIdBasedOnValue(value: Double, unit: String): Int {
        return if (unit.equals("ppb", ignoreCase = true)) {
            // Logic for ppb units
            when {
                value in 0.0..40.0 -> R.color.aqi_good
                value in 41.0..80.0 -> R.color.aqi_moderate
                value in 81.0..180.0 -> R.color.aqi_poor
                value in 181.0..190.0 -> R.color.aqi_unhealthy
                value in 191.0..400.0 -> R.color.aqi_severe
                value > 400.0 -> R.color.aqi_hazardous
                else -> R.color.aqi_good // Default value for ppb units
            }
        } else if (unit.equals("ppm", ignoreCase = true)) {
            // Logic for ppm units
            when {
                // These ppm bounds are the ppb bounds divided by 1000, so 0.04 ppm matches 40 ppb.
                value in 0.0..0.04 -> R.color.aqi_good
                value in 0.041..0.08 -> R.color.aqi_moderate
                value in 0.081..0.18 -> R.color.aqi_poor
                value in 0.181..0.19 -> R.color.aqi_unhealthy
                value in 0.191..0.4 -> R.color.aqi_severe
                value > 0.4 -> R.color.aqi_hazardous
                else -> R.color.aqi_good // Default value for ppm units
            }
        } else {
            // Default return value if the unit is not recognized
            R.color.aqi_good
        }
    }


    private fun getSO2ColorIdBasedOnValueWith10Shades(value : Double, unit : String) : Int{
        // Any unit other than "ppb" keeps the ppm scale, so the bounds below are ppm values. With
        // ppb they are scaled by 1000; for example, the first shade ends at 0.004 × 1000 = 4.0.
        var multiplier = 1
        if(unit.equals("ppb", true)){
            multiplier = 1000
        }
        // Branches are tried top to bottom and the first match wins. Negative values and NaN fall
        // through to the plain aqi_good colour.
        return when (value) {
            in 0.0 ..(multiplier*0.004) -> R.color.aqi_good_0_5
            in (multiplier*0.005) ..(multiplier*0.008) -> R.color.aqi_good_6_10
            in (multiplier*0.009)..(multiplier*0.012) -> R.color.aqi_good_11_15
            in (multiplier*0.013) ..(multiplier*0.016) -> R.color.aqi_good_16_20
            in (multiplier*0.017) ..(multiplier*0.02) -> R.color.aqi_good_21_25
            in (multiplier*0.021) ..(multiplier*0.024) -> R.color.aqi_good_26_30
            in (multiplier*0.025) ..(multiplier*0.028) -> R.color.aqi_good_31_35
            in (multiplier*0.029) ..(multiplier*0.032) -> R.color.aqi_good_36_40
            in (multiplier*0.033) ..(multiplier*0.036) -> R.color.aqi_good_41_45
            in (multiplier*0.037) ..(multiplier*0.04) -> R.color.aqi_good_46_50

            in (multiplier*0.041) ..(multiplier*0.044) -> R.color.aqi_moderate_51_55
            in (multiplier*0.045) ..(multiplier*0.048) -> R.color.aqi_moderate_56_60
            in (multiplier*0.049) ..(multiplier*0.052) -> R.color.aqi_moderate_61_65
            in (multiplier*0.053) ..(multiplier*0.056) -> R.color.aqi_moderate_66_70
            in (multiplier*0.057) ..(multiplier*0.06) -> R.color.aqi_moderate_71_75
            in (multiplier*0.061) ..(multiplier*0.064) -> R.color.aqi_moderate_76_80
            in (multiplier*0.065) ..(multiplier*0.068) -> R.color.aqi_moderate_81_85
            in (multiplier*0.069) ..(multiplier*0.072) -> R.color.aqi_moderate_86_90
            in (multiplier*0.073) ..(multiplier*0.076) -> R.color.aqi_moderate_91_95
            in (multiplier*0.077)..(multiplier*0.08) -> R.color.aqi_moderate_96_100

            in (multiplier*0.081)..(multiplier*0.111) -> R.color.aqi_poor_101_110
            in (multiplier*0.112)..(multiplier*0.141) -> R.color.aqi_poor_111_120
            in (multiplier*0.142) ..(multiplier*0.171) -> R.color.aqi_poor_121_130
            in (multiplier*0.172) ..(multiplier*0.201) -> R.color.aqi_poor_131_140
            in (multiplier*0.202) ..(multiplier*0.231) -> R.color.aqi_poor_141_150
            in (multiplier*0.232) ..(multiplier*0.261) -> R.color.aqi_poor_151_160
            in (multiplier*0.262) ..(multiplier*0.291) -> R.color.aqi_poor_161_170
            in (multiplier*0.292)..(multiplier*0.321) -> R.color.aqi_poor_171_180
            in (multiplier*0.322) ..(multiplier*0.351) -> R.color.aqi_poor_181_190
            in (multiplier*0.352) ..(multiplier*0.38) -> R.color.aqi_poor_191_200

            in (multiplier*0.381) ..(multiplier*0.423) -> R.color.aqi_unhealthy_201_210
            in (multiplier*0.424) ..(multiplier*0.465) -> R.color.aqi_unhealthy_211_220
            in (multiplier*0.466) ..(multiplier*0.507) -> R.color.aqi_unhealthy_221_230
            in (multiplier*0.508) ..(multiplier*0.549) -> R.color.aqi_unhealthy_231_240
            in (multiplier*0.55) ..(multiplier*0.591) -> R.color.aqi_unhealthy_241_250
            in (multiplier*0.592) ..(multiplier*0.633) -> R.color.aqi_unhealthy_251_260
            in (multiplier*0.634) ..(multiplier*0.675) -> R.color.aqi_unhealthy_261_270
            in (multiplier*0.676) ..(multiplier*0.717) -> R.color.aqi_unhealthy_271_280
            in (multiplier*0.718) ..(multiplier*0.759) -> R.color.aqi_unhealthy_281_290
            in (multiplier*0.76) ..(multiplier*0.8) -> R.color.aqi_unhealthy_291_300

            in (multiplier*0.801) ..(multiplier*0.881) -> R.color.aqi_severe_301_310
            in (multiplier*0.882) ..(multiplier*0.961) -> R.color.aqi_severe_311_320
            in (multiplier*0.962) ..(multiplier*1.041) -> R.color.aqi_severe_321_330
            in (multiplier*1.042) ..(multiplier*1.121) -> R.color.aqi_severe_331_340
            in (multiplier*1.122) ..(multiplier*1.201) -> R.color.aqi_severe_341_350
            in (multiplier*1.202) ..(multiplier*1.281) -> R.color.aqi_severe_351_360
            in (multiplier*1.282) ..(multiplier*1.361) -> R.color.aqi_severe_361_370
            in (multiplier*1.362) ..(multiplier*1.441) -> R.color.aqi_severe_371_380
            in (multiplier*1.442) ..(multiplier*1.521) -> R.color.aqi_severe_381_390
            in (multiplier*1.522) ..(multiplier*1.6) -> R.color.aqi_severe_391_400

            in (multiplier*1.601) ..(multiplier*1.7) -> R.color.aqi_hazardous_401_410
            in (multiplier*1.701) ..(multiplier*1.8) -> R.color.aqi_hazardous_411_420
            in (multiplier*1.801) ..(multiplier*1.9) -> R.color.aqi_hazardous_421_430
            in (multiplier*1.901) ..(multiplier*2.0) -> R.color.aqi_hazardous_431_440
            in (multiplier*2.001) ..(multiplier*2.1) -> R.color.aqi_hazardous_441_450
            in (multiplier*2.101) ..(multiplier*2.2) -> R.color.aqi_hazardous_451_460
            in (multiplier*2.201) ..(multiplier*2.3) -> R.color.aqi_hazardous_461_470
            in (multiplier*2.301) ..(multiplier*2.4) -> R.color.aqi_hazardous_471_480
            in (multiplier*2.401) ..(multiplier*2.5) -> R.color.aqi_hazardous_481_490
            in (multiplier*2.501) .. Double.MAX_VALUE -> R.color.aqi_hazardous_491_500

            else -> R.color.aqi_good
        }

    }

    /**
     * The band limits here are the same as in the condition and colour lookups below. Change all
     * three together so the drawable, label and colour stay consistent.
     */
    private fun getSO2BoyIdBasedOnValue(value : Double, unit : String) : Int{
        // The unit comparison ignores case, so "PPB" and "ppb" take the same branch.
        return if(unit.equals("ppb", true)){
            when (value) {
                in 0.0..40.0 -> R.drawable.good_boy
                in 41.0..80.0 -> R.drawable.moderate_boy
                in 81.0..380.0 -> R.drawable.poor_boy
                in 381.0..800.0 -> R.drawable.unhealthy_boy
                in 801.0..1600.0 -> R.drawable.severe_boy
                else -> if (value > 1600.0) R.drawable.hazardous_boy else R.drawable.good_boy
            }
        }else if(unit.equals("ppm", true)){
            // These bounds are the ppb ones divided by 1000; for example, 40 ppb corresponds to
            // 0.040 ppm.
            when (value) {
                in 0.0..0.040 -> R.drawable.good_boy
                in 0.041..0.080 -> R.drawable.moderate_boy
                in 0.081..0.380 -> R.drawable.poor_boy
                in 0.381..0.800 -> R.drawable.unhealthy_boy
                in 0.801..1.6 -> R.drawable.severe_boy
                else -> if (value > 1.6) R.drawable.hazardous_boy else R.drawable.good_boy
            }
        }else{
            // Units other than ppb or ppm are not scaled, and the value is ignored.
            R.drawable.good_boy
        }
    }

    /**
     * Labels come from the application instance's resources, not from a caller's Context.
     */
    private fun getSO2ConditionBasedOnValue(value : Double, unit : String) : String{
        return if(unit.equals("ppb", true)){
            when (value) {
                in 0.0..40.0 -> AqiApp.instance.getString(R.string.good)
                in 41.0..80.0 -> AqiApp.instance.getString(R.string.moderate)
                in 81.0..380.0 -> AqiApp.instance.getString(R.string.poor)
                in 381.0..800.0 -> AqiApp.instance.getString(R.string.unhealthy)
                in 801.0..1600.0 -> AqiApp.instance.getString(R.string.severe)
                else -> if (value > 1600.0) AqiApp.instance.getString(R.string.hazardous) else AqiApp.instance.getString(R.string.good)
            }
        }else if(unit.equals("ppm", true)){
            when (value) {
                in 0.0..0.040 -> AqiApp.instance.getString(R.string.good)
                in 0.041..0.080 -> AqiApp.instance.getString(R.string.moderate)
                in 0.081..0.380 -> AqiApp.instance.getString(R.string.poor)
                in 0.381..0.800 -> AqiApp.instance.getString(R.string.unhealthy)
                in 0.801..1.6 -> AqiApp.instance.getString(R.string.severe)
                else -> if (value > 1.6) AqiApp.instance.getString(R.string.hazardous) else AqiApp.instance.getString(R.string.good)
            }
        }else{
            // For an unrecognised unit, "good" is returned regardless of the value.
            AqiApp.instance.getString(R.string.good)
        }
    }

    /**
     * These are the same band limits as the drawable lookup, returning one colour per band. The
     * 10-shade variant above splits each band into ten steps.
     */
    private fun getSO2ColorIdBasedOnValue(value : Double, unit : String) : Int{
        return if(unit.equals("ppb", true)){
            when (value) {
                in 0.0..40.0 -> R.color.aqi_good
                in 41.0..80.0 -> R.color.aqi_moderate
                in 81.0..380.0 -> R.color.aqi_poor
                in 381.0..800.0 -> R.color.aqi_unhealthy
                in 801.0..1600.0 -> R.color.aqi_severe
                else -> if (value > 1600.0) R.color.aqi_hazardous else R.color.aqi_good
            }
        }else if(unit.equals("ppm", true)){
            when (value) {
                in 0.0..0.040 -> R.color.aqi_good
                in 0.041..0.080 -> R.color.aqi_moderate
                in 0.081..0.380 -> R.color.aqi_poor
                in 0.381..0.800 -> R.color.aqi_unhealthy
                in 0.801..1.6 -> R.color.aqi_severe
                else -> if (value > 1.6) R.color.aqi_hazardous else R.color.aqi_good
            }
        }else{
            R.color.aqi_good
        }
    }

    fun getLottieAnimationSpeedBasedOnWindSpeed(windSpeed : Double) : Float{
        // Branches are tried in order and neighbouring ranges share endpoints, so the lower band
        // wins a tie: 0.72 returns 0.5f, not 1f. Negative speeds, NaN and anything above 54.87
        // return 3.5f.
        return when (windSpeed) {
            in 0.0..0.72 -> 0.5f
            in 0.72..5.75 -> 1f
            in 5.75..28.6 -> 1.5f
            in 28.6..33.08 -> 2f
            in 33.08..54.87 -> 3f
            else -> 3.5f
        }
    }

    /**
     * Skin types 5 and 6 share the longest duration. Any value outside 1..6 falls back to the
     * shortest duration, ten minutes.
     */
    fun getUVDurationForSkinType(context : Context, skinType: Int) : String{
        return when (skinType) {
            1 -> context.getString(R.string.ten_minutes)
            2 -> context.getString(R.string.twenty_minutes)
            3 -> context.getString(R.string.thirty_minutes)
            4 -> context.getString(R.string.fifty_minutes)
            5 -> context.getString(R.string.more_than_sixty_minutes)
            6 -> context.getString(R.string.more_than_sixty_minutes)
            else -> context.getString(R.string.ten_minutes)
        }
    }

    fun getCardinalDirection(context : Context, direction: Double): String {
        // The bearing is reduced to a fraction of a full turn; for example, 180° gives 0.5. Both
        // 0° and 360° (1.0) map to north.
        val directionPercent : Double = direction / 360

        // The exact checks for 0.0, 0.25, 0.5 and 0.75 must stay ahead of the ranges that share
        // those endpoints. Otherwise 90° (0.25) would fall into the south-east range instead of
        // returning east.
        return if (directionPercent == 0.0 || directionPercent == 1.0) {
            context.getString(R.string.north)
        } else if (directionPercent in 0.0..0.24) {
            context.getString(R.string.north_east)
        } else if (directionPercent == .25) {
            context.getString(R.string.east)
        } else if (directionPercent in 0.25..0.49) {
            context.getString(R.string.south_east)
        } else if (directionPercent == 0.5) {
            context.getString(R.string.south)
        } else if (directionPercent in 0.5..0.74) {
            context.getString(R.string.south_west)
        } else if (directionPercent == 0.75) {
            context.getString(R.string.west)
        } else if (directionPercent in 0.75..0.99) {
            context.getString(R.string.north_west)
        } else {
            // Negative bearings, bearings above 360 (450° gives 1.25) and NaN reach this branch
            // and return north.
            context.getString(R.string.north)
        }
    }



    fun getDirection(context: Context, direction: Double): String{

        // Dividing by 360 maps degrees to a fraction of a turn, e.g. 90 gives 0.25 (east) and 135
        // gives 0.375 (south-east).
        val newDirection=direction.div(360)

        // Branches are tried in order, so an exact quarter such as 0.25 matches its single value
        // before the range that also starts there.
        when (newDirection){

            0.0,1.0 ->{
                return context.getString(R.string.north_direction)
            }

            in 0.0..0.24->{
                return context.getString(R.string.north_east_direction)
            }

            0.25->{
                return context.getString(R.string.east_direction)
            }

            in 0.25..0.49->{
                return context.getString(R.string.south_east_direction)
            }

            0.5->{
                return context.getString(R.string.south_direction)
            }

            in 0.5..0.74->{
                return context.getString(R.string.south_west_direction)
            }
            0.75->{
                return context.getString(R.string.west_direction)
            }
            in 0.75..0.99->{
                return context.getString(R.string.north_west_direction)
            }
        }

        // Fractions that no branch covers, such as 0.245, negatives or values above 1.0, end up
        // here as north.
        return context.getString(R.string.north_direction)

    }

    /**
     * The body is the value's toString() sent as text/plain.
     */
    fun Any.toPlainRequestBody(): RequestBody =
        this.toString().toRequestBody("text/plain".toMediaTypeOrNull())

    /**
     *  The function checks if the app is in Dark Theme or not
     */
    fun isDarkThemeOn(context: Context): Boolean {
        // Only the night bits of uiMode are compared; a null resources or configuration gives
        // false.
        return context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Logging happens only in debug builds; release builds drop the message.
     */
    fun logDebug(msg: String){
        if (BuildConfig.DEBUG) Log.d(TAG, msg)
    }

    fun logDebugWithTag(tag:String,msg: String){
        if (BuildConfig.DEBUG) Log.d(tag, msg)
    }

    fun logError(msg: String){
        if (BuildConfig.DEBUG) Log.e(TAG,msg)
    }

    fun logErrorWithTag(tag:String,msg: String){
        if (BuildConfig.DEBUG) Log.e(tag, msg)
    }

    /**
     * Copies a picked content Uri into the cache, for pickers that give no readable file path.
     * Returns null when the content cannot be read.
     */
    fun copyUriToCache(context: Context, uri: Uri): File? = try {
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
        val out = File(context.cacheDir, if (ext != null) "picked_image.$ext" else "picked_image")
        context.contentResolver.openInputStream(uri)?.use { input ->
            out.outputStream().use { input.copyTo(it) }
            out
        }
    } catch (e: Exception) {
        logError(e.stackTraceToString())
        null
    }

    fun showShortToast(context: Context, msg: String){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showLongToast(context: Context, msg: String){
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    fun showShortSnackbar(activity: Activity, msg: String){
        Snackbar.make(activity.findViewById<View>(android.R.id.content)!!,
            msg, Snackbar.LENGTH_SHORT).show()
    }

    fun showLongSnackbar(activity: Activity, msg: String){
        Snackbar.make(activity.findViewById<View>(android.R.id.content)!!,
            msg, Snackbar.LENGTH_LONG)
            .setActionTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
            .show()
    }

    fun showCommunityMonitorAlertPersistentSnackbar(activity: Activity, title:String, msg: String){

        val snackbar=Snackbar.make(activity.findViewById<View>(android.R.id.content)!!,
            msg, Snackbar.LENGTH_INDEFINITE)
            .setActionTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))

        // LENGTH_INDEFINITE keeps the snackbar shown until it is dismissed or replaced.
        snackbar.show()

    }

    fun launchActivity(intent: Intent, activity: Activity){
        activity.startActivity(intent)
    }

    fun hideKeyboard(activity: Activity){
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            (activity.currentFocus ?: View(activity)).windowToken,
            0
        )
    }

    fun isUserLoggedIn(): Boolean {
        // Reads through the application context, so callers need not pass one.
        return PreferenceManager.getBooleanPref(AqiApp.instance.baseContext, "is_logged_in")
    }

    /** METHOD RETURNS THE ALERT CONDITION (ABOVE/BELOW) TEXT ACCORDING TO THE CODE PASSED TO THE
     * FUNCTION **/
    fun getDeviceAlertConditionText(context: Context, conditionTextCode: Int): String {
        // Only code 1 means above; every other value, including 0, gives below.
        val conditionText = if (conditionTextCode == 1) {
            context.getString(R.string.above)
        } else
            context.getString(R.string.below)
        return conditionText

    }

    /**
     * Every object reachable from the argument must be Serializable, otherwise writing throws
     * NotSerializableException, which is an IOException.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    fun <T : Serializable> deepCopy(serializable: T) : T {
        val byteArrayOutputStream = ByteArrayOutputStream()
        ObjectOutputStream(byteArrayOutputStream).use { outputStream ->
            outputStream.writeObject(serializable)
        }
        val byteArrayInputStream = ByteArrayInputStream(byteArrayOutputStream.toByteArray())
        ObjectInputStream(byteArrayInputStream).use { objectInputStream ->
            return objectInputStream.readObject() as T
        }
    }

    /**
     * Method returns list of parameters which are to be shown in the parameter dropdown.
     * The notSupportedParams list is used as the condition to check if that particular sensor is supported or not.
     * This list has sensorids which are not to be considered for the list
     */
    fun getListOfParametersForDropdown(device: Device): ArrayList<Parameter>{

        val supportedParams=ArrayList<Parameter>()

        val notSupportedParams = arrayListOf(6,7,8,9,10,48,49,50,51,52,53,61,62,64,65,66,67,68,69,70,71,72,73,74,75,76,
                                             28,29,45,46,47,59,15,16,17,60)

        val totalParams=device.realtime

        totalParams.forEach { param->

            val sensorId=param.sensorid

            if(!notSupportedParams.contains(sensorId))
                supportedParams.add(param)
        }

        // Returns a new list, so callers may change it without touching device.realtime.
        return ArrayList(supportedParams)
    }


    /**
     * Both colours are transparent, so anything painted with this gradient is invisible. It runs
     * vertically from height up to 0.
     */
    fun getDefaultLinearGradient(height: Float): LinearGradient = LinearGradient(
        0f,
        height,
        0f,
        0f,
        Color.TRANSPARENT,
        Color.TRANSPARENT,
        Shader.TileMode.CLAMP
    )

    /**
     * METHOD TO RETURN THE APPROPRIATE WEATHER ICON FOR EACH WEATHER CODE
     */
    fun getWeatherIconResourceForCodeAndCondition(context: Context,code: Long, condition: String): WeatherResource {

        val newWeatherResource: WeatherResource = when (code) {

            1000L -> {
                // The condition is compared with the localised string, so it matches only when it
                // is in the same language as the app resources.
                if(condition == context.getString(R.string.sunny))
                    WeatherResource(R.drawable.ic_weather_1, R.raw.weather_json_1)
                else
                    WeatherResource(R.drawable.ic_weather_2, null)
            }

            1003L -> WeatherResource(R.drawable.ic_weather_3, R.raw.weather_json_3)
            1006L -> WeatherResource(R.drawable.ic_weather_3, R.raw.weather_json_3)
            1009L -> WeatherResource(R.drawable.ic_weather_4, R.raw.weather_json_4)

            1030L -> WeatherResource(R.drawable.ic_weather_5, R.raw.weather_json_5)

            1063L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1066L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1069L -> WeatherResource(R.drawable.ic_weather_9, R.raw.weather_json_9)

            1072L -> WeatherResource(R.drawable.ic_weather_10, R.raw.weather_json_10)

            1087L -> WeatherResource(R.drawable.ic_weather_11, R.raw.weather_json_11)

            1114L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1117L -> WeatherResource(R.drawable.ic_weather_12, R.raw.weather_json_12)

            1135L -> WeatherResource(R.drawable.ic_weather_13, R.raw.weather_json_13)

            1147L -> WeatherResource(R.drawable.ic_weather_13, R.raw.weather_json_13)

            1150L -> WeatherResource(R.drawable.ic_weather_10, R.raw.weather_json_10)

            1153L -> WeatherResource(R.drawable.ic_weather_10, R.raw.weather_json_10)

            1168L -> WeatherResource(R.drawable.ic_weather_10, R.raw.weather_json_10)

            1171L -> WeatherResource(R.drawable.ic_weather_10, R.raw.weather_json_10)

            1180L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1183L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1186L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1189L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1192L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1195L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1198L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1201L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1204L -> WeatherResource(R.drawable.ic_weather_9, R.raw.weather_json_9)

            1207L -> WeatherResource(R.drawable.ic_weather_9, R.raw.weather_json_9)

            1210L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1213L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1216L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1219L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1222L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1225L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1237L -> WeatherResource(R.drawable.ic_weather_14, R.raw.weather_json_14)

            1240L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1243L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1246L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1249L -> WeatherResource(R.drawable.ic_weather_9, R.raw.weather_json_9)

            1252L -> WeatherResource(R.drawable.ic_weather_9, R.raw.weather_json_9)

            1255L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1258L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1261L -> WeatherResource(R.drawable.ic_weather_14, R.raw.weather_json_14)

            1264L -> WeatherResource(R.drawable.ic_weather_14, R.raw.weather_json_14)

            1273L -> WeatherResource(R.drawable.ic_weather_7, R.raw.weather_json_7)

            1276L -> WeatherResource(R.drawable.ic_weather_7, R.raw.weather_json_7)

            1279L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1282L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            else -> WeatherResource(R.drawable.ic_weather_1, R.raw.weather_json_1)

        }
        return newWeatherResource
    }

    /**
     * Only one dialog is tracked at a time; dismissLoadingDialog acts on the one created last.
     */
    fun showLoadingDialog(activity: Activity){

        if (activity.isFinishing) return

        loadingDialog= Dialog(activity, android.R.style.ThemeOverlay)

        loadingDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)   // <-- this request should be before setContentView, otherwise the app stops with exception
        //get color from theme attr
        val typedValue = TypedValue()
        // With resolveRefs set to true, typedValue.data holds the colour itself rather than a
        // reference to it.
        activity.theme.resolveAttribute(com.google.android.material.R.attr.colorOnPrimary, typedValue, true)
        loadingDialog!!.window!!.setBackgroundDrawable(ColorDrawable(typedValue.data))

        loadingDialog!!.setContentView(R.layout.loading_dialog)

        // The dialog cannot be closed with the back key, so it stays until dismissLoadingDialog is
        // called.
        loadingDialog!!.setCancelable(false)

        if (loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
        if (!activity.isFinishing) {
            if (!loadingDialog!!.isShowing) {
                loadingDialog!!.show()
            }
        }

    }

    fun dismissLoadingDialog(){
        if(loadingDialog!=null){
            if(loadingDialog!!.isShowing){
                loadingDialog!!.dismiss()
            }
        }

    }

    fun isNumeric(text: String?): Boolean {
        if (text == null) return false
        return try {
            text.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * Teens keep "th": 11 gives 11th and 112 gives 112th, while 21 gives 21st. A negative number
     * keeps a negative remainder and always gets "th", e.g. -1th.
     */
    fun getNumberWithOrdinal(num: Int): String {
        val i = num % 10
        val j = num % 100
        return if (i == 1 && j != 11) {
            "${num}st"
        } else if (i == 2 && j != 12) {
            "${num}nd"
        } else if (i == 3 && j != 13) {
            "${num}rd"
        } else {
            "${num}th"
        }
    }

    fun getStatusBarHeight(activity: Activity): Int {

        val rect = Rect()
        // The visible frame leaves out areas covered by system bars, so its top edge is the space
        // taken above the content.
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect.top
    }

    fun getNavigationBarHeight(activity: Activity): Int {

        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect.bottom
    }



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
            ).isAppearanceLightStatusBars = !isDarkThemeOn(activity)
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
            ).isAppearanceLightStatusBars = !isDarkThemeOn(activity)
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
                            TVTheme("single_1_1", thumbnailResource = R.drawable.tv_theme_single_1_1),
                            TVTheme("single_1_3", thumbnailResource = R.drawable.tv_theme_single_1_3)
                        ).toMutableList()
                    else if (arrayOfSelectedParametersSingleDevice.size == 2)
                        listOf(
                            TVTheme("single_2_3", thumbnailResource = R.drawable.tv_theme_single_2_3)
                        ).toMutableList()
                    else if (arrayOfSelectedParametersSingleDevice.size == 3)
                        listOf(
                            TVTheme("single_3_6", thumbnailResource = R.drawable.tv_theme_single_3_6)
                        ).toMutableList()
                    else if (arrayOfSelectedParametersSingleDevice.size == 4)
                        listOf(
                            TVTheme("single_4_2", thumbnailResource = R.drawable.tv_theme_single_4_2)
                        ).toMutableList()
                    else if (arrayOfSelectedParametersSingleDevice.size == 5)
                        listOf(
                            TVTheme("single_5_2", thumbnailResource = R.drawable.tv_theme_single_5_2)
                        ).toMutableList()
                    else if (arrayOfSelectedParametersSingleDevice.size >= 6)
                        listOf(
                            TVTheme("single_max_1", thumbnailResource = R.drawable.tv_theme_single_max_1)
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
                                    TVTheme("comparison_1_1", thumbnailResource = R.drawable.tv_theme_comparison_1_1),
                                    TVTheme("comparison_1_2", thumbnailResource = R.drawable.tv_theme_comparison_1_2)
                                ).toMutableList()
                            else if (arrayOfSelectedLocationParameters.size == 2 && arrayOfSelectedDeviceParameters1.size == 2)
                                listOf(
                                    TVTheme("comparison_2_1", thumbnailResource = R.drawable.tv_theme_comparison_2_1),
                                    TVTheme("comparison_2_2", thumbnailResource = R.drawable.tv_theme_comparison_2_3)
                                ).toMutableList()
                            else if (arrayOfSelectedLocationParameters.size == 3 && arrayOfSelectedDeviceParameters1.size == 3)
                                listOf(
                                    TVTheme("comparison_3_1", thumbnailResource = R.drawable.tv_theme_comparison_3_1),
                                    TVTheme("comparison_3_2", thumbnailResource = R.drawable.tv_theme_comparison_3_3)
                                ).toMutableList()
                            else if (arrayOfSelectedLocationParameters.size == 4 && arrayOfSelectedDeviceParameters1.size == 4)
                                // Four and five compared parameters use the same drawable.
                                listOf(
                                    TVTheme("comparison_4_1", thumbnailResource = R.drawable.tv_theme_comparison_max_2)
                                ).toMutableList()
                            else if (arrayOfSelectedLocationParameters.size == 5 && arrayOfSelectedDeviceParameters1.size == 5)
                                listOf(
                                    TVTheme("comparison_5_1", thumbnailResource = R.drawable.tv_theme_comparison_max_2)
                                ).toMutableList()
                            else mutableListOf()
                        } else {
                            if (arrayOfSelectedDeviceParameters2.size == 1 && arrayOfSelectedDeviceParameters1.size == 1)
                                listOf(
                                    TVTheme("comparison_1_1", thumbnailResource = R.drawable.tv_theme_comparison_1_1),
                                    TVTheme("comparison_1_2", thumbnailResource = R.drawable.tv_theme_comparison_1_2)
                                ).toMutableList()
                            else if (arrayOfSelectedDeviceParameters2.size == 2 && arrayOfSelectedDeviceParameters1.size == 2)
                                listOf(
                                    TVTheme("comparison_2_1", thumbnailResource = R.drawable.tv_theme_comparison_2_1),
                                    TVTheme("comparison_2_2", thumbnailResource = R.drawable.tv_theme_comparison_2_3)
                                ).toMutableList()
                            else if (arrayOfSelectedDeviceParameters2.size == 3 && arrayOfSelectedDeviceParameters1.size == 3)
                                listOf(
                                    TVTheme("comparison_3_1", thumbnailResource = R.drawable.tv_theme_comparison_3_1),
                                    TVTheme("comparison_3_2", thumbnailResource = R.drawable.tv_theme_comparison_3_3)
                                ).toMutableList()
                            else if (arrayOfSelectedDeviceParameters2.size == 4 && arrayOfSelectedDeviceParameters1.size == 4)
                                listOf(
                                    TVTheme("comparison_4_1", thumbnailResource = R.drawable.tv_theme_comparison_max_2)
                                ).toMutableList()
                            else if (arrayOfSelectedDeviceParameters2.size == 5 && arrayOfSelectedDeviceParameters1.size == 5)
                                listOf(
                                    TVTheme("comparison_5_1", thumbnailResource = R.drawable.tv_theme_comparison_max_2)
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



    fun renderCircularSeekbarToBitmap(
        context: Context,
        aqi: Double,
        aqiUnit: String,
        aqiTextSizeUnit: Int = TypedValue.COMPLEX_UNIT_SP,
        fontPathAqiValueText: String = "fonts/NunitoSans-Regular.ttf",
        fontPathAqiUnitText: String = "fonts/NunitoSans-Regular.ttf",
        aqiValueTextSize: Float = 10f,
        aqiUnitTextSize: Float = 5f,
        aqiTextColor: Int = Color.BLACK,
        sizeWidthInPixels: Float = 0.2f,
        percentOfWidth: Float = 0.2f,
        sizeHeightInPixels: Float = 0.2f,
        percentOfHeight: Float = 0.2f
    ): Bitmap {
        // Same size × percent product as the seekbar height, scaled by 0.185. For example, 1000 ×
        // 0.5 × 0.185 = 92.5, which becomes a 92 px margin.
        val marginBottomForAqiText = (sizeHeightInPixels * percentOfHeight) * 0.185f // leaves room below the seekbar for the AQI text

        // Create a FrameLayout to hold both CircularSeekbar and TextView
        val frameLayout = FrameLayout(context)
        frameLayout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // Create a CircularSeekbar instance
        val circularSeekbar = WidgetCircularSeekbar(context, null)
        circularSeekbar.setAqi(aqi)
        circularSeekbar.setAqiUnit(aqiUnit)
        circularSeekbar.sizeWidth = sizeWidthInPixels
        circularSeekbar.percentOfScreenWidth = percentOfWidth
        circularSeekbar.sizeHeight = sizeHeightInPixels
        circularSeekbar.percentOfScreenHeight = percentOfHeight
        val width = (circularSeekbar.sizeWidth * circularSeekbar.percentOfScreenWidth).toInt()
        val height = (circularSeekbar.sizeHeight * circularSeekbar.percentOfScreenHeight).toInt()
        // The seekbar is measured and laid out at exactly size × percent pixels, truncated. For
        // example, 1000 × 0.5 gives 500 px. With the default 0.2 × 0.2 it comes out as 0 px.
        circularSeekbar.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        circularSeekbar.layout(
            0,
            0,
            circularSeekbar.measuredWidth,
            circularSeekbar.measuredHeight
        )

        // Set layout parameters for the CircularSeekbar
        val seekbarLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.TOP
        )
        seekbarLayoutParams.bottomMargin = marginBottomForAqiText.toInt()
        circularSeekbar.layoutParams = seekbarLayoutParams

        // Create a LinearLayout to hold the AQI value and unit texts
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.gravity = Gravity.BOTTOM
        linearLayout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        )
        val aqiValueText = TextView(context)
        // toInt truncates, so 57.9 shows as "57". The -1.0 "no data" value from getAqiValue shows
        // as "-1".
        aqiValueText.text = aqi.toInt().toString()
        aqiValueText.setTextSize(aqiTextSizeUnit, aqiValueTextSize)
        // createFromAsset throws if the asset path does not exist.
        aqiValueText.typeface = Typeface.createFromAsset(context.assets, fontPathAqiValueText)
        aqiValueText.setTextColor(aqiTextColor)
        // Without font padding the two lines sit closer.
        aqiValueText.includeFontPadding = false
        aqiValueText.gravity = Gravity.CENTER_HORIZONTAL // Center gravity

        // Set the layout parameters for the TextView
        aqiValueText.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val aqiUnitText = TextView(context)
        aqiUnitText.text = aqiUnit
        aqiUnitText.setTextSize(aqiTextSizeUnit, aqiUnitTextSize)
        aqiUnitText.typeface = Typeface.createFromAsset(context.assets, fontPathAqiUnitText)
        aqiUnitText.setTextColor(aqiTextColor)
        aqiUnitText.includeFontPadding = false
        aqiUnitText.gravity = Gravity.CENTER_HORIZONTAL // Center gravity

        // Set the layout parameters for the TextView
        val textSecondLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textSecondLayoutParams.gravity = Gravity.CENTER_HORIZONTAL // Center gravity
        aqiUnitText.layoutParams = textSecondLayoutParams

        // Add TextView to the LinearLayout
        linearLayout.addView(aqiValueText)
        linearLayout.addView(aqiUnitText)

        // Add CircularSeekbar and the text layout to the FrameLayout
        frameLayout.addView(circularSeekbar)
        frameLayout.addView(linearLayout)

        // Calculate the size of the FrameLayout
        val maxWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val maxHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        frameLayout.measure(maxWidth, maxHeight)
        frameLayout.layout(
            0,
            0,
            frameLayout.measuredWidth,
            frameLayout.measuredHeight
        )

        // Create a bitmap to hold the FrameLayout's content
        val bitmap = Bitmap.createBitmap(
            frameLayout.measuredWidth,
            frameLayout.measuredHeight,
            Bitmap.Config.ARGB_8888
        )

        // Create a canvas to draw the FrameLayout onto the bitmap
        val canvas = Canvas(bitmap)
        // The views are never attached to a window. Drawing only works because measure and layout
        // ran first.
        frameLayout.draw(canvas)

        return bitmap
    }

    fun renderParameterListToBitmap(
        context: Context,
        parametersList: List<com.app.home_screen.model.Parameter>,
        widthInPixels: Float,
        heightInPixels: Float,
        isLarge: Boolean = true
    ): Bitmap {
        // Create a RecyclerView
        val recyclerView = RecyclerView(context)
        recyclerView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
        // Three items per row, so 7 parameters fill three rows. Rows that fall outside
        // heightInPixels are not laid out and so are not drawn.
        recyclerView.layoutManager = GridLayoutManager(context, 3) // Set column to 3

        // Set the adapter with your data
        val adapter = WidgetParametersAdapter(
            parametersList,
            widthInPixels,
            heightInPixels,
            isLarge
        )
        // The layout manager and adapter must be set before measure and layout, or no item views
        // are created to draw.
        recyclerView.adapter = adapter

        // Calculate the size of the RecyclerView
        val maxWidth =
            View.MeasureSpec.makeMeasureSpec(widthInPixels.toInt(), View.MeasureSpec.EXACTLY)
        val maxHeight =
            View.MeasureSpec.makeMeasureSpec(heightInPixels.toInt(), View.MeasureSpec.EXACTLY)
        // Truncated to whole pixels. A size below 1 gives a 0 px view and createBitmap then
        // throws.
        recyclerView.measure(maxWidth, maxHeight)
        recyclerView.layout(
            0,
            0,
            recyclerView.measuredWidth,
            recyclerView.measuredHeight
        )

        // Create a bitmap to hold the RecyclerView's content
        val bitmap = Bitmap.createBitmap(
            recyclerView.measuredWidth,
            recyclerView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )

        // Create a canvas to draw the RecyclerView onto the bitmap
        val canvas = Canvas(bitmap)
        recyclerView.draw(canvas)

        return bitmap
    }

    fun getAqiUnit(
        savedAQIStandard: AQIStandardSettingsModel,
        context: Context
    ): String {
        // The comparisons ignore case. A null name matches neither branch and reaches the !!
        // below, which throws a NullPointerException.
        return if (savedAQIStandard.name.equals(context.getString(R.string.aqi_in), true)) {
            context.getString(R.string.aqi)
        } else if (savedAQIStandard.name.equals(
                context.getString(R.string.sendevid_aqi_us),
                true
            )
        ) {
            context.getString(R.string.aqi_us)
        } else {
            savedAQIStandard.name!!
        }
    }

    fun getAqiValue(
        savedAQIStandard: AQIStandardSettingsModel,
        location: Location?
    ): Double {
        // -1.0 means there is no location or no reading for the saved standard. Only the first
        // matching reading is used.
        var aqiValue: Double = -1.0
        if (location != null) {
            val airQualities = location.airquality.filter { i -> (i.senDevId == savedAQIStandard.senDevId) }
            if (airQualities.isNotEmpty()) {
                val airQuality = airQualities[0]
                aqiValue = airQuality.sensorData
            }
        }

        return aqiValue
    }

    fun getAqiCondition(
        context: Context,
        parameterRangesAndSectionsArray: List<ParameterRangesAndSections>,
        savedAQIStandard: AQIStandardSettingsModel,
        location: Location?
    ): String {
        var aqiCondition: String = "-"
        if (location != null) {
            val airQualities = location.airquality.filter { i -> (i.senDevId == savedAQIStandard.senDevId) }
            if (airQualities.isNotEmpty()) {
                val airQuality = airQualities[0]
                // Missing range data falls back to an empty ParameterRangesAndSections, so no
                // range matches and "-" is returned.
                val parameterRangesAndSections = ParameterRangesHelper.getParameterData(
                    getSensorIdFromSenDevId(context, airQuality.senDevId, airQuality.sensorUnit),
                    parameterRangesAndSectionsArray as ArrayList<ParameterRangesAndSections>
                ) ?: ParameterRangesAndSections()
                val parameterRange = ParameterRangesHelper.getParameterRangeByValue(
                    airQuality.sensorData,
                    parameterRangesAndSections
                )
                aqiCondition = parameterRange?.name ?: "-"
            }
        }

        return aqiCondition
    }

    fun getAqiConditionColor(
        context: Context,
        parameterRangesAndSectionsArray: List<ParameterRangesAndSections>,
        savedAQIStandard: AQIStandardSettingsModel,
        location: Location?
    ): Int {
        // Fully transparent, so the colour is invisible when there is no data or no range matches.
        var color: String = "#00000000"
        if (location != null) {
            val airQualities = location.airquality.filter { i -> (i.senDevId == savedAQIStandard.senDevId) }
            if (airQualities.isNotEmpty()) {
                val airQuality = airQualities[0]
                val parameterRangesAndSections = ParameterRangesHelper.getParameterData(
                    getSensorIdFromSenDevId(context, airQuality.senDevId, airQuality.sensorUnit),
                    parameterRangesAndSectionsArray as ArrayList<ParameterRangesAndSections>
                ) ?: ParameterRangesAndSections()
                val parameterRange = ParameterRangesHelper.getParameterRangeByValue(
                    airQuality.sensorData,
                    parameterRangesAndSections
                )
                color = parameterRange?.color ?: "#00000000"
            }
        }

        // parseColor throws IllegalArgumentException if a range holds a colour string it cannot
        // parse.
        return Color.parseColor(color)
    }

    fun getTimeAgo(
        context: Context,
        timeAgo: String?
    ): String {
        // A null input yields the placeholder string and skips the shortening below.
        val timeAgoModified = StringBuilder(
            timeAgo ?: ContextCompat.getString(
                context, R.string.value_placeholder
            )
        )
        if (timeAgo != null) {
            val words = timeAgo.split(" ")
            // Only strings of three or more words are shortened. A two-word string is returned
            // unchanged.
            if (words.size > 2) {
                val secondWord = words[1]
                if (secondWord.equals(
                        ContextCompat.getString(context, R.string.seconds),
                        true
                    )
                ) {
                    // The replace ignores case and replaces every occurrence in the string, not
                    // just the second word.
                    val newString = timeAgoModified.toString().replace(
                        secondWord,
                        ContextCompat.getString(
                            context, R.string.secs
                        ), true
                    )
                    timeAgoModified.clear()
                    timeAgoModified.append(newString)
                } else if (secondWord.equals(
                        ContextCompat.getString(
                            context,
                            R.string.minutes_widget
                        ), true
                    )
                ) {
                    val newString = timeAgoModified.toString().replace(
                        secondWord,
                        ContextCompat.getString(context, R.string.mins), true
                    )
                    timeAgoModified.clear()
                    timeAgoModified.append(newString)
                }
            }
        }

        return timeAgoModified.toString()
    }

    fun isBackgroundLocationGranted(context: Context): Boolean {
        // Check if the device version is below Android 10
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // For devices below Android 10, the ACCESS_BACKGROUND_LOCATION permission is not needed
            return true
        }

        // For devices Android 10 and above, check background location permission
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) ==
                PackageManager.PERMISSION_GRANTED
    }

}
