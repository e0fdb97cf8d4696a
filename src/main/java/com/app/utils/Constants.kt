package com.app.utils

import android.app.Dialog
import android.content.Context
import androidx.core.content.ContextCompat
import com.app.AqiApp
import com.app.R
import com.app.devices_screen.model.PlanComparisonData
import com.app.settings_screen.model.AQIStandardSettingsModel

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
    private val ARRAY_OF_INDOOR_HOME_SUBLOCATIONS_ADD_DEVICE: Array<String> =
        arrayOf("Bedroom", "Dining room", "Bathroom", "Kitchen", "Living room", "Others")
    private val ARRAY_OF_INDOOR_OFFICE_SUBLOCATIONS_ADD_DEVICE: Array<String> =
        arrayOf("Reception", "Meeting room", "Lobby", "Lift", "Bathroom", "Kitchen", "Others")
    private val ARRAY_OF_INDOOR_BANK_SUBLOCATIONS_ADD_DEVICE: Array<String> =
        arrayOf("Reception", "Lobby", "Conference room", "Meeting room", "Others")
    private val ARRAY_OF_INDOOR_RESTAURANT_SUBLOCATIONS_ADD_DEVICE: Array<String> =
        arrayOf("Reception", "Restrooms", "Kitchen", "Waiting area", "Dining area", "Others")
    private val ARRAY_OF_INDOOR_HOTEL_SUBLOCATIONS_ADD_DEVICE: Array<String> =
        arrayOf("Reception", "Rooms", "Gym", "Dining area", "Waiting area", "Pool area", "Others")
    private val ARRAY_OF_INDOOR_HOSPITAL_SUBLOCATIONS_ADD_DEVICE: Array<String> =
        arrayOf("Reception", "Wards", "ICUs", "Waiting areas", "Washroom", "Others")
    private val ARRAY_OF_INDOOR_SCHOOL_SUBLOCATIONS_ADD_DEVICE: Array<String> = arrayOf(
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
    private val ARRAY_OF_INDOOR_COLLEGE_SUBLOCATIONS_ADD_DEVICE: Array<String> =
        arrayOf("Reception", "Classroom", "Auditorium", "Washroom", "Library", "Cafeteria", "Staff room", "Others")
    private val ARRAY_OF_OUTDOOR_LOCATIONS_ADD_DEVICE: Array<String> =
        arrayOf("Streets", "Smart city", "Traffic junction", "Airport", "Railway station", "Construction site", "Park", "Others")

    private val ARRAY_OF_DATA_INSIGHT_FEATURE_PLAN_COMPARISON: Array<PlanComparisonData> = arrayOf(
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

    private val ARRAY_OF_DATA_EXPORT_FEATURE_PLAN_COMPARISON: Array<PlanComparisonData> = arrayOf(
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

    private val ARRAY_OF_DEVICE_SETTINGS_FEATURE_PLAN_COMPARISON: Array<PlanComparisonData> = arrayOf(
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

    private val ARRAY_OF_ADDITONAL_FEATURES_FEATURE_PLAN_COMPARISON: Array<PlanComparisonData> = arrayOf(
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

    private val ARRAY_OF_AQI_TV_APP_FEATURE_PLAN_COMPARISON: Array<PlanComparisonData> = arrayOf(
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
    private val ARRAY_OF_AQI_STANDARDS: ArrayList<AQIStandardSettingsModel> = arrayListOf(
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
    private val GOOD_COLOR_IDS = intArrayOf(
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

    private val MODERATE_COLOR_IDS = intArrayOf(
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

    private val POOR_COLOR_IDS = intArrayOf(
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

    private val UNHEALTHY_COLOR_IDS = intArrayOf(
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

    private val SEVERE_COLOR_IDS = intArrayOf(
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

    private val HAZARDOUS_COLOR_IDS = intArrayOf(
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

    /**
     * Returns the shared array itself, not a copy, so callers should treat it as read-only.
     */
    fun getARRAY_OF_INDOOR_HOME_SUBLOCATIONS_ADD_DEVICE() = ARRAY_OF_INDOOR_HOME_SUBLOCATIONS_ADD_DEVICE

    fun getARRAY_OF_INDOOR_OFFICE_SUBLOCATIONS_ADD_DEVICE() = ARRAY_OF_INDOOR_OFFICE_SUBLOCATIONS_ADD_DEVICE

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
        // Integer division by 5 picks a slot, and each band subtracts an offset so its lowest
        // value lands on slot 0. For example, 51 / 5 - 10 = 0, 101 / 5 - 20 = 0, 201 / 5 - 40 = 0,
        // 301 / 5 - 60 = 0 and 401 / 5 - 80 = 0. Inside the good band, 23 / 5 = 4 selects
        // GOOD_COLOR_IDS[4].
        return when (aqiIndex) {
            in 0..50 -> ContextCompat.getColor(context, GOOD_COLOR_IDS[(aqiIndex / 5)])
            in 51..100 -> ContextCompat.getColor(context, MODERATE_COLOR_IDS[(aqiIndex / 5) - 10])
            in 101..200 -> ContextCompat.getColor(context, POOR_COLOR_IDS[(aqiIndex / 5) - 20])
            in 201..300 -> ContextCompat.getColor(context, UNHEALTHY_COLOR_IDS[(aqiIndex / 5) - 40])
            in 301..400 -> ContextCompat.getColor(context, SEVERE_COLOR_IDS[(aqiIndex / 5) - 60])
            in 401..500 -> ContextCompat.getColor(context, HAZARDOUS_COLOR_IDS[(aqiIndex / 5) - 80])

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
            in 0..50 -> ContextCompat.getColor(AqiApp.instance.applicationContext, GOOD_COLOR_IDS[(aqiIndex / 5)])
            in 51..100 -> ContextCompat.getColor(AqiApp.instance.applicationContext, MODERATE_COLOR_IDS[(aqiIndex / 5) - 10])
            in 101..200 -> ContextCompat.getColor(AqiApp.instance.applicationContext, POOR_COLOR_IDS[(aqiIndex / 5) - 20])
            in 201..300 -> ContextCompat.getColor(AqiApp.instance.applicationContext, UNHEALTHY_COLOR_IDS[(aqiIndex / 5) - 40])
            in 301..400 -> ContextCompat.getColor(AqiApp.instance.applicationContext, SEVERE_COLOR_IDS[(aqiIndex / 5) - 60])
            in 401..500 -> ContextCompat.getColor(AqiApp.instance.applicationContext, HAZARDOUS_COLOR_IDS[(aqiIndex / 5) - 80])

            else -> {
                // Same grey fallback for readings outside 0..500.
                ContextCompat.getColor(AqiApp.instance.applicationContext, R.color.grey)
            }
        }
    }
}
