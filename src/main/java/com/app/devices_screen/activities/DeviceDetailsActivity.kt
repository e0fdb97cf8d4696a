/*
 * Shows the live and historical readings of one monitor, chosen by the serial number passed in the
 * launching intent. onCreate reads the ranges table and settings from preferences, wires every
 * listener and starts setData, which fetches the user's device list, keeps the matching device in
 * mDevice and hands it to setDeviceData. setDeviceData fills the cards that need only the device
 * at once and starts the averages, weekly and monthly insights, two-parameter chart and particle
 * counts as separate lifecycleScope coroutines. Every card reads the shared
 * mParameterRangesAndSectionsArray for names and colours, and the chart state fields remember what
 * the user picked so each reload reuses it. Click handlers that read mDevice assume setData has
 * already found the device.
 */
package com.app.devices_screen.activities

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.R
import com.app.databinding.ActivityDeviceDetailsBinding
import com.app.databinding.DialogCommunityMonitorImageVerifiedBinding
import com.app.databinding.DialogImageVerificationBinding
import com.app.databinding.DialogUpgradeNowBinding
import com.app.databinding.DropdownMonthMonthlyInsightsBinding
import com.app.databinding.DropdownParam2AxisChartBinding
import com.app.databinding.SolarBatteryChartPopupBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.ComfortParametersAdapter
import com.app.devices_screen.adapters.DeviceLocationViewPagerAdapter
import com.app.devices_screen.adapters.MonthlyInsightsDropdownAdapter
import com.app.devices_screen.adapters.ParametersDropdownDevicesAdapter
import com.app.devices_screen.adapters.WeekDataAdapter
import com.app.devices_screen.model.DayData
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.MonthData
import com.app.devices_screen.model.MonthlyInsightMonthYear
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.utils.Time
import com.app.devices_screen.utils.chart.DeviceChartMarkerView
import com.app.model.ParameterRangesAndSections
import com.app.model.User
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.ai.client.generativeai.GenerativeModel
import com.google.ai.client.generativeai.type.content
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * The dashboard of one device: its AQI, particulate matter, comfort, weather and gas readings, the
 * averages, the history and two-parameter charts, weekly and monthly insights and its location.
 * Opened from the Devices tab with the device's serial number.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class DeviceDetailsActivity : Hilt_DeviceDetailsActivity() {

    /**
     * Inflated in onCreate before anything else touches a view, and used by every method below.
     */
    lateinit var binding: ActivityDeviceDetailsBinding
    /**
     * Obtained from the activity's ViewModelProvider, so it lives as long as this activity and
     * serves every network call made here.
     */
    lateinit var mViewModel: DevicesViewModel
    /**
     * Assigned only in setData when a device with the wanted serial number is found;
     * isDeviceInitialized tells whether that has happened yet.
     */
    lateinit var mDevice: Device
    /**
     * Taken from the intent in onCreate; when empty the activity finishes. It is also part of the
     * photo file names and is sent with the uploaded photos.
     */
    var mSerialNo: String = ""
    /**
     * Comes from the intent; setSolarBattery shows the solar and battery card only when this is
     * true.
     */
    private var isNewDashboard = false

    /**
     * Read once in onCreate from the stored JSON and empty when nothing is stored. Every lookup by
     * sensor id searches this list, and a miss falls back to a default ParameterRangesAndSections.
     */
    lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    /**
     * The ranges for the AQI standard in use, or for sensor 90 on an odour monitor, set in
     * setDeviceData and read by setAQICard.
     */
    var mAQIRangesAndSections = ParameterRangesAndSections()
    /**
     * The user's AQI standard from preferences. It doubles as the sensor id looked up in the
     * realtime readings, and setDeviceData replaces it with 90 for odour monitors.
     */
    var mCurrentAqiId = 1
    /**
     * True when any realtime reading comes from Constants.ODOR_SENSOR_ID. It switches the AQI card
     * and the monthly day counts to their odour layout.
     */
    var mIsOdorMonitor = false

    // History chart
    lateinit var mHistoryChartCurrentParameter: Parameter
    /**
     * Ordinal of Time. selectHistoryTime also uses it as an index into the four underline views,
     * so those views must stay in the order of Time's first four constants.
     */
    private var mHistoryChartTime = Time.LAST_HOUR.ordinal
    /**
     * Set by the init block to the day before the activity is built, as yyyy-MM-dd. The week and
     * month history requests of both charts end on this day.
     */
    private var mHistoryChartDateTime = ""
    /**
     * Chooses between loadHomeBarChart and the line chart when the history data arrives.
     */
    var isLoadBarChart = true
    /**
     * When true, loadHistoryChart asks for the custom range in mCustomDateStart, mCustomDateEnd
     * and mCurrentDateRangeCount instead of the preset in mHistoryChartTime. selectHistoryTime
     * clears it.
     */
    var isHistoryCustomDate = false
    var mCustomDateStart = ""
    var mCustomDateEnd = ""
    var mCurrentDateRangeCount = 0

    // Two-parameter chart
    var mTwoAxisLeftParameter = Parameter(1, "AQI-IN", 0.0, "")
    /**
     * Default right series. It is replaced when the device lacks this sensor or when it equals the
     * left one.
     */
    var mTwoAxisRightParameter = Parameter(3, "PM25", 0.0, "")
    /**
     * Time stamps of the left series, reversed so index 0 matches the first chart entry. The
     * x-axis labels are built from it.
     */
    var mTwoAxisTimeArray = JsonArray()
    /**
     * Preset period of the two-parameter chart, also used as an index into its underline views.
     */
    private var mTwoAxisChartTime = Time.LAST_HOUR.ordinal
    /**
     * When true, getTwoAxisHistory asks for the range stored in the next three fields.
     * selectTwoAxisTime clears it.
     */
    var isTwoAxisCustomDate = false
    var mCustomDateStartTwoAxis = ""
    var mCustomDateEndTwoAxis = ""
    var mCurrentDateRangeCountTwoAxis = 0

    // Insights: the lowest and highest values of the week and of the month, shown for the
    // selected tab
    private var mWeekInsight: Pair<JsonObject, ParameterRangesAndSections>? = null
    /**
     * Cached by getMonthlyInsights for the same reason; null until the first successful monthly
     * response.
     */
    private var mMonthInsight: Pair<JsonObject, ParameterRangesAndSections>? = null

    // Particle counts: the type asked of getDeviceParticlesData
    var mBubbleChartType = 1

    // Photo verification of a community monitor
    lateinit var dialogImageVerificationBinding: DialogImageVerificationBinding
    /**
     * Bound to the main looper, so DynamicTextRunnable runs on the UI thread and can touch views.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Read from resources in onCreate. dynamicArrayIndex is set back to 0 before each
     * verification, so the cycle always starts with the first text.
     */
    var dynamicTextArray: Array<String> = arrayOf()
    var dynamicArrayIndex = 0
    val dynamicTextRunnable = DynamicTextRunnable(this)
    /**
     * Only the front, left and right slots keep a content Uri, because the verify button checks
     * those. The two extra slots keep only their file.
     */
    var frontPhotoUri: Uri? = null
    var leftPhotoUri: Uri? = null
    var rightPhotoUri: Uri? = null
    var frontPhotoFile: File? = null
    var leftPhotoFile: File? = null
    var rightPhotoFile: File? = null
    var otherPhoto1File: File? = null
    var otherPhoto2File: File? = null
    /**
     * The slot and file of the photo the camera is taking now. The TakePicture callback reads them
     * back, because the result carries only a success flag.
     */
    private var mPendingPhotoSlot = 0
    private var mPendingPhotoFile: File? = null
    /**
     * Per-slot verified flags. setPhoto clears the flag of a slot whenever its photo changes, and
     * uploadImagesToServer reads them to build the verified field.
     */
    private val mImageVerificationState = ImageVerificationState()
    /**
     * Registered in onCreate, because the activity result API requires registration before the
     * activity is started.
     */
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Uri>

    /**
     * Parses every server time stamp, as in yyyy-MM-dd HH:mm:ss. SimpleDateFormat is not
     * thread-safe; all callers here run on the main thread through lifecycleScope.
     */
    private val mSimpleDateFormatForDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    /**
     * Runs when the activity object is built, before onCreate. Subtracting one day moves a time on
     * the 1st of a month to the last day of the previous month.
     */
    init {
        // Week and month charts end yesterday
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -1)
        mHistoryChartDateTime = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
    }

    /**
     * Order matters: the binding must exist before setListeners, the launcher must be registered
     * before the activity starts, and the loading overlay must be shown before setData hides it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        // Both a missing preference and an unparsable one end as an empty list, so later lookups
        // still run and use their defaults.
        mParameterRangesAndSectionsArray = ParameterRangesHelper.getParameterRangesArrayFromJson(
            PreferenceManager.getStringPref(this, "parameter_ranges_data") ?: ""
        ) ?: ArrayList()
        mCurrentAqiId = PreferenceManager(this).getCurrentAQIStandard()
        dynamicTextArray = resources.getStringArray(R.array.dynamic_text_array)
        // The callback runs only after the camera returns, so it relies on takePhoto having stored
        // the pending slot and file. A cancelled or failed capture leaves the slot as it was.
        takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { isTaken ->
            if (isTaken) setPhoto(mPendingPhotoSlot, mPendingPhotoFile)
        }

        mSerialNo = intent.getStringExtra("deviceSerialNo") ?: ""
        isNewDashboard = intent.getBooleanExtra("isNewDashboard", false)

        // Pads the header by the status bar height so its content sits below the status bar.
        binding.llHeader.setPadding(0, Constants.getStatusBarHeight(this), 0, 0)
        // Registered before any data arrives; the handlers that read mDevice only work once
        // setData has found the device.
        setListeners()

        // Without a serial number no device can be matched, so the activity shows a toast and
        // closes before any request is made.
        if (mSerialNo.isEmpty()) {
            Constants.showShortToast(this, getString(R.string.could_not_get_serial_no))
            finish()
            return
        }
        binding.llLoadingMain.visibility = View.VISIBLE
        // The load runs as a coroutine on the activity's lifecycle, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            setData(mSerialNo)
        }
    }

    /**
     * Kotlin's isInitialized on the property reference avoids the exception that reading an unset
     * lateinit would throw.
     */
    fun isDeviceInitialized(): Boolean = ::mDevice.isInitialized

    /**
     * Loads the user's devices, picks the one with this serial number and fills every card.
     */
    suspend fun setData(serialNo: String) {
        // Starts as an empty successful response, so a thrown call leaves a body without "data"
        // and the device stays null.
        var response: Response<JsonObject> = Response.success(JsonObject())
        var device: Device? = null
        runCatching {
            response = mViewModel.getAllUserDevices(
                "https://devices-api.example/api/v1/GetAllUserDevices",
                Constants.getAuthTokenString()
            )
        }.onSuccess {
            val body = response.body()
            // Accepts only a successful response whose "data" is a JSON array; any other shape
            // leaves device null.
            if (response.isSuccessful && body != null && body.has("data") && body["data"].isJsonArray) {
                for (item in body["data"].asJsonArray) {
                    // Items are parsed one by one and the loop stops at the first serial number
                    // match, so later duplicates are ignored.
                    val candidate = Gson().fromJson(item, Device::class.java)
                    if (candidate.serialNo == serialNo) {
                        device = candidate
                        break
                    }
                }
            }
        }.onFailure {
            Constants.logErrorWithTag(javaClass.simpleName, it.stackTraceToString())
        }
        // Both indicators are hidden whether the load came from onCreate or from a pull to
        // refresh.
        binding.llLoadingMain.visibility = View.GONE
        binding.swipeRefreshDevice.isRefreshing = false

        // When no device is found, the activity closes only if no device was loaded before; a
        // failed refresh keeps the screen as it was.
        if (device == null) {
            Constants.showShortToast(this, getString(R.string.could_not_get_details))
            if (!isDeviceInitialized()) finish()
            return
        }
        // device is a captured var, so the compiler cannot smart-cast it, hence the non-null
        // assertion after the null check above.
        mDevice = device!!
        setDeviceData(mDevice)
    }

    /**
     * mIsOdorMonitor, mAQIRangesAndSections and mHistoryChartCurrentParameter are set first,
     * because setAQICard, setDaysCount and loadHistoryChart read them.
     */
    private fun setDeviceData(device: Device) {
        mIsOdorMonitor = device.realtime.any { it.sensorid == Constants.ODOR_SENSOR_ID }
        val aqiId = if (mIsOdorMonitor) 90 else mCurrentAqiId
        mAQIRangesAndSections =
            ParameterRangesHelper.getParameterData(aqiId, mParameterRangesAndSectionsArray) ?: ParameterRangesAndSections()
        val aqiParameter = device.realtime.find { it.sensorid == aqiId }
        // Falls back to the first realtime reading and then to a bare Parameter with the AQI id,
        // so the lateinit field is always set even for a device with no readings.
        mHistoryChartCurrentParameter = aqiParameter ?: device.realtime.firstOrNull() ?: Parameter(aqiId)

        setTopBar(device)
        setAQICard(aqiParameter)
        setParticulateMatter(device)
        setParameterCards(device)
        setLicenseGates(device)
        setDeviceLocation()

        // The three fetches run as separate coroutines; each one fills only its own views, so the
        // order in which they finish does not matter.
        lifecycleScope.launch { setAverageData(device.serialNo, aqiId) }
        loadHistoryChart()
        lifecycleScope.launch {
            // Both insights start from today's date, while the history charts end on
            // mHistoryChartDateTime.
            getWeeksData(device.serialNo, aqiId, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()))
        }
        lifecycleScope.launch {
            getMonthlyInsights(device, aqiId, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()))
        }
        setTwoAxisChart()
        lifecycleScope.launch { getBubbleChartData(device, mBubbleChartType) }
        setSensorLife(device)
        setSolarBattery(device)

        // A community monitor has to send photos of its mounting before its data counts
        if ((device.hwId == 65 || device.hwId == 69) && device.isImageVerified == 0) {
            // Shown on every load of such a device while isImageVerified stays 0, and the dialog
            // cannot be cancelled.
            showImageVerificationDialog()
        }
    }

    private fun setTopBar(device: Device) {
        binding.txtDeviceName.text = device.devicename
        binding.txtLastUpdated.text = "${getString(R.string.last_update_with_colon)} ${device.timeago}"
        binding.txtPlacedAt.text = device.location ?: ""
        // The online dot is tinted green when isOnline is 1 and with live_aqi_dot for any other
        // value.
        FilterHelper.setColorFilter(
            binding.imgOnlineOffline.background,
            ContextCompat.getColor(this, if (device.isOnline == 1) R.color.app_green else R.color.live_aqi_dot),
            FilterHelper.Mode.SRC_IN
        )
        // Hardware ids 65 and 69 get no settings button; the same two ids gate the photo dialog
        // and the sensor life card.
        if (device.hwId == 65 || device.hwId == 69) {
            binding.imgDeviceSettings.visibility = View.GONE
        }
        if (device.isDeviceLicensed == 1) {
            binding.llPremium.visibility = View.VISIBLE
            binding.txtPremium.text = getString(R.string.premium)
        } else {
            binding.llPremium.visibility = View.GONE
        }
    }

    /**
     * The premium marks on the date pickers: an unlicensed device gets the upgrade popup there.
     */
    private fun setLicenseGates(device: Device) {
        // The lock marks show only when isDeviceLicensed is exactly 0; the click handlers in
        // setListeners use the same test before opening a picker.
        val visibility = if (device.isDeviceLicensed == 0) View.VISIBLE else View.GONE
        binding.imgCalendarPremium.visibility = visibility
        binding.imgCalendarPremium2Axis.visibility = visibility
        binding.imgCalendarPremiumPick7Days.visibility = visibility
    }

    private fun setAQICard(parameter: Parameter?) {
        // A device without a reading for the chosen AQI sensor gets no AQI card at all.
        if (parameter == null) {
            binding.cardAqi.visibility = View.GONE
            return
        }
        binding.cardAqi.visibility = View.VISIBLE
        val value = parameter.sensorvalue
        // toInt truncates, so 87.9 shows as 87, and the boy image and range meter get the same
        // truncated value.
        binding.txtAqiValue.text = value.toInt().toString()
        binding.txtIndex.text = mAQIRangesAndSections.name
        val range = ParameterRangesHelper.getParameterRangeByValue(value, mAQIRangesAndSections)
        binding.txtAqiCondition.text = (range?.name ?: "").uppercase()
        // With no matching range the label is empty and the colour comes from the
        // good_color_hex_value string resource.
        val color = Color.parseColor(range?.color ?: getString(R.string.good_color_hex_value))
        FilterHelper.setColorFilter(binding.txtAqiCondition.background, color, FilterHelper.Mode.SRC_IN)
        // Odour monitors skip the boy image and the six-band meter and show the odour animation
        // instead.
        if (!mIsOdorMonitor) {
            binding.imgBoy.setImageResource(Constants.getAQIBoyImageBasedOnValue(value.toInt()))
            setRangeMeter(value.toInt())
        }
        binding.includeOdorCard.cardOdorAnimation.visibility = if (mIsOdorMonitor) View.VISIBLE else View.GONE
        binding.includeDays.llOdorDays.visibility = if (mIsOdorMonitor) View.VISIBLE else View.GONE
        binding.includeDays.llAqiDays.visibility = if (mIsOdorMonitor) View.GONE else View.VISIBLE
    }

    /**
     * Shows the thumb only on the band the value is in, placed inside that band.
     */
    private fun setRangeMeter(value: Int) {
        // Six seekbars, one per AQI band, whose bounds are listed in bandStarts and bandEnds.
        val seekbars = arrayOf(
            binding.seekbarGood, binding.seekbarModerate, binding.seekbarPoor,
            binding.seekbarUnhealthy, binding.seekbarSevere, binding.seekbarHazardous
        )
        val colors = intArrayOf(
            R.color.aqi_good, R.color.aqi_moderate, R.color.aqi_poor,
            R.color.aqi_unhealthy, R.color.aqi_severe, R.color.aqi_hazardous
        )
        val bandStarts = intArrayOf(0, 50, 100, 200, 300, 400)
        val bandEnds = intArrayOf(50, 100, 200, 300, 400, 500)
        // Every thumb is made invisible and every bar disabled, so the user cannot drag them and
        // only one thumb shows after this.
        seekbars.forEach {
            it.isEnabled = false
            it.thumb.alpha = 0
        }
        val index = Constants.getAQIRangeIntervalIndex(value)
        // An index outside the six bands leaves all thumbs hidden and the progress values
        // unchanged.
        if (index !in seekbars.indices) return
        val seekbar = seekbars[index]
        seekbar.thumb.alpha = 255
        // The thumb is a LayerDrawable, and only its outer_circle layer is tinted with the band
        // colour.
        FilterHelper.setColorFilter(
            (seekbar.thumb as LayerDrawable).findDrawableByLayerId(R.id.outer_circle),
            ContextCompat.getColor(this, colors[index]),
            FilterHelper.Mode.SRC_IN
        )
        // Keeps the thumb at least 5 inside the band edges. With index 2 (100 to 200), a value of
        // 101 is drawn at 105, 197 at 195 and 150 at 150.
        seekbar.progress = value.coerceIn(bandStarts[index] + 5, bandEnds[index] - 5)
    }

    private fun setParticulateMatter(device: Device) {
        // Sensor ids 5 and 4 are looked up alongside Constants.PM25_SENSOR_ID for the three rows.
        val pm1 = device.realtime.find { it.sensorid == 5 }
        val pm25 = device.realtime.find { it.sensorid == Constants.PM25_SENSOR_ID }
        val pm10 = device.realtime.find { it.sensorid == 4 }
        // The card is hidden only when all three readings are missing; otherwise setPmRow hides
        // each missing row on its own.
        if (pm1 == null && pm25 == null && pm10 == null) {
            binding.includePmCard.cardPm.visibility = View.GONE
            return
        }
        binding.includePmCard.cardPm.visibility = View.VISIBLE
        setPmRow(pm1, binding.includePmCard.clPm1, binding.includePmCard.txtPm1Value, binding.includePmCard.progressIndicatorPm1)
        setPmRow(pm25, binding.includePmCard.clPm25, binding.includePmCard.txtPm25Value, binding.includePmCard.progressIndicatorPm25)
        setPmRow(pm10, binding.includePmCard.clPm10, binding.includePmCard.txtPm10Value, binding.includePmCard.progressIndicatorPm10)
    }

    private fun setPmRow(
        parameter: Parameter?,
        row: View,
        txtValue: android.widget.TextView,
        progress: com.google.android.material.progressindicator.LinearProgressIndicator
    ) {
        if (parameter == null) {
            row.visibility = View.GONE
            return
        }
        row.visibility = View.VISIBLE
        // Unknown sensors get the default ranges, whose empty range list makes the bar maximum
        // fall back to 100.
        val ranges = ParameterRangesHelper.getParameterData(parameter.sensorid, mParameterRangesAndSectionsArray)
            ?: ParameterRangesAndSections()
        txtValue.text = parameter.sensorvalue.toInt().toString()
        // The bar's maximum is the max of the last range. With a last range ending at 500, a value
        // of 35 fills 35 of 500.
        progress.max = ranges.ranges.lastOrNull()?.max?.toInt() ?: 100
        progress.setProgressCompat(parameter.sensorvalue.toInt(), false)
        progress.setIndicatorColor(Constants.getColorForValue(parameter.sensorvalue, ranges))
        // Each row opens the details screen for its own reading.
        row.setOnClickListener { launchParameterDetails(parameter) }
    }

    private fun launchParameterDetails(parameter: Parameter) {
        // The device goes as a JSON string and the sensor as its id; ParameterDetailsActivity
        // reads both extras.
        val intent = Intent(this, ParameterDetailsActivity::class.java)
        intent.putExtra("device", Gson().toJson(mDevice))
        intent.putExtra("sensor_id", parameter.sensorid)
        Constants.launchActivity(intent, this)
    }

    /**
     * Sorts the other readings into the comfort, weather and gas cards by the category their
     * ranges data gives them.
     */
    private fun setParameterCards(device: Device) {
        // Parameters with no ranges entry are skipped. The weather test comes first, so a category
        // naming both weather and comfort goes to the weather card, and a category that matches
        // none of the three goes to no card.
        val comfortParameters = ArrayList<Parameter>()
        val weatherParameters = ArrayList<Parameter>()
        val gases = ArrayList<Parameter>()
        for (parameter in Constants.getListOfParametersForDropdown(device)) {
            val ranges = ParameterRangesHelper.getParameterData(parameter.sensorid, mParameterRangesAndSectionsArray) ?: continue
            when {
                ranges.category.contains("weather") -> weatherParameters.add(parameter)
                ranges.category.contains("comfort") -> comfortParameters.add(parameter)
                ranges.category.contains("gases") || ranges.category.contains("gas") -> gases.add(parameter)
            }
        }

        binding.cardComfort.visibility = if (comfortParameters.isEmpty()) View.GONE else View.VISIBLE
        // The three cards use the same adapter class; only the weather one gets true as its fourth
        // argument.
        val comfortAdapter = ComfortParametersAdapter(comfortParameters, device, this, false, mParameterRangesAndSectionsArray)
        binding.recyclerComfort.layoutManager = ComfortGridLayoutManager(this, comfortParameters)
        binding.recyclerComfort.adapter = comfortAdapter
        // The listener on clMainContent gets the same list and adapter as the grid, so it works on
        // the items shown in this card.
        binding.clMainContent.viewTreeObserver.addOnGlobalLayoutListener(
            ComfortParametersLayoutListener(comfortParameters, this, comfortAdapter)
        )

        binding.cardWeather.visibility = if (weatherParameters.isEmpty()) View.GONE else View.VISIBLE
        val weatherAdapter = ComfortParametersAdapter(weatherParameters, device, this, true, mParameterRangesAndSectionsArray)
        binding.recyclerWeather.layoutManager = WeatherGridLayoutManager(this, weatherParameters)
        binding.recyclerWeather.adapter = weatherAdapter
        binding.clMainContent.viewTreeObserver.addOnGlobalLayoutListener(
            WeatherLayoutListener(weatherParameters, this, weatherAdapter)
        )

        binding.cardGases.visibility = if (gases.isEmpty()) View.GONE else View.VISIBLE
        val gasesAdapter = ComfortParametersAdapter(gases, device, this, false, mParameterRangesAndSectionsArray)
        binding.recyclerGases.layoutManager = GasesGridLayoutManager(this, gases)
        binding.recyclerGases.adapter = gasesAdapter
        binding.clMainContent.viewTreeObserver.addOnGlobalLayoutListener(
            GasesGlobalLayoutListener(gases, this, gasesAdapter)
        )
    }

    private fun setDeviceLocation() {
        // The mediator's tab callback does nothing, so the tabs get no text or icon from it.
        binding.deviceLocationViewPager.adapter = DeviceLocationViewPagerAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.deviceLocationViewPager) { _, _ -> }.attach()
    }

    private suspend fun setAverageData(serialNo: String, sensorId: Int) {
        // Same pattern as setData: an empty successful default, replaced only if the call returns.
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.getAvgHistoryForDevices(
                "https://service.example/api/v1/GetAvgHistoryForDevices",
                Constants.getAuthTokenString(), serialNo, sensorId
            )
        }.onSuccess {
            val data = response.body()?.get("data")
            // The three average views change only when "data" is a JSON object; otherwise they
            // keep their previous text.
            if (response.isSuccessful && data != null && data.isJsonObject) {
                val dataObject = data.asJsonObject
                binding.txt1hrAvg.text = formatAverage(dataObject, "last1houravg")
                binding.txt8hrAvg.text = formatAverage(dataObject, "last8houravg")
                binding.txt12hrAvg.text = formatAverage(dataObject, "last12houravg")
            }
        }.onFailure {
            Constants.logErrorWithTag(javaClass.simpleName, it.stackTraceToString())
        }
    }

    /**
     * Gives "-" for a missing or JSON null key. The "##.##" pattern rounds to two decimals and
     * drops trailing zeros: 3.456 gives "3.46", 40.0 gives "40".
     */
    private fun formatAverage(data: JsonObject, key: String): String {
        val value = data.get(key)
        if (value == null || value.isJsonNull) return "-"
        return DecimalFormat("##.##").format(value.asDouble)
    }

    // ---------------------------------------------------------------- history chart

    private fun loadHistoryChart() {
        // The loader shows before the request; loadHomeBarChart, loadHomeChart and
        // setRangeDateData hide it again.
        binding.llLoadingHistoryDataChart.visibility = View.VISIBLE
        // The dropdown label is the upper-case name from the ranges table, or the default name
        // when the sensor has no entry.
        binding.txtParamDropdownHistoryData.text =
            (ParameterRangesHelper.getParameterData(mHistoryChartCurrentParameter.sensorid, mParameterRangesAndSectionsArray)
                ?: ParameterRangesAndSections()).name.uppercase()
        lifecycleScope.launch {
            // The custom range and the preset periods take separate paths; the custom flag wins
            // until selectHistoryTime clears it.
            if (isHistoryCustomDate) {
                setRangeDateData(mDevice, mCustomDateStart, mCustomDateEnd, mCurrentDateRangeCount)
            } else {
                getHistoryDataForChart(mHistoryChartTime, mDevice.serialNo, mHistoryChartCurrentParameter.sensorid, mHistoryChartDateTime)
            }
        }
    }

    /**
     * Hides both date labels for an empty list. Otherwise the first and last time stamps are shown
     * as dd/MM/yyyy.
     */
    fun setStartAndEndDate(timeArrayList: ArrayList<*>) {
        if (timeArrayList.isEmpty()) {
            binding.txtChartTimeStartDate.visibility = View.GONE
            binding.txtChartTimeEndDate.visibility = View.GONE
            return
        }
        val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val start = mSimpleDateFormatForDateTime.parse(timeArrayList.first().toString()) ?: Date()
        val end = mSimpleDateFormatForDateTime.parse(timeArrayList.last().toString()) ?: Date()
        binding.txtChartTimeStartDate.visibility = View.VISIBLE
        binding.txtChartTimeEndDate.visibility = View.VISIBLE
        binding.txtChartTimeStartDate.text = outputFormat.format(start)
        binding.txtChartTimeEndDate.text = outputFormat.format(end)
    }

    private fun getXAxisLabels(time: Int, timeArray: JsonArray): ArrayList<String> {
        val labels = ArrayList<String>()
        // One pattern per period: "hh:mm" for the last hour (14:30 gives "02:30"), "haa" for 24
        // hours (14:30 gives "2PM"), and day with short month for every other value.
        val pattern = when (time) {
            Time.LAST_HOUR.ordinal -> "hh:mm"
            Time.LAST_24_HOUR.ordinal -> "haa"
            else -> "dd MMM"
        }
        // One label per time stamp, in array order, so label i names the entry with x value i.
        for (item in timeArray) {
            val date = mSimpleDateFormatForDateTime.parse(item.asString) ?: Date()
            labels.add(SimpleDateFormat(pattern, Locale.US).format(date))
        }
        return labels
    }

    private fun getColorForSensorValue(sensorId: Int, value: Float): Int {
        // Sensor 1 is coloured from the fixed ten-shade AQI scale; every other sensor is coloured
        // from its own ranges, or the default ranges if it has none.
        return if (sensorId == 1) {
            ContextCompat.getColor(this, Constants.getAQIColorIdBasedOnValueWith10Shades(value.toInt()))
        } else {
            Constants.getColorForValue(
                value.toDouble(),
                ParameterRangesHelper.getParameterData(sensorId, mParameterRangesAndSectionsArray) ?: ParameterRangesAndSections()
            )
        }
    }

    private fun styleAxes(chart: Chart<*>, labels: ArrayList<String>) {
        // The axis text takes the colour of the theme's mainText attribute, so it follows light
        // and dark themes.
        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.mainText, typedValue, true)
        chart.xAxis.valueFormatter = IndexAxisValueFormatter(labels)
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.textColor = typedValue.data
        chart.axisLeft.textColor = typedValue.data
        // The right axis is turned off here; loadTwoAxisChart turns it back on after calling this.
        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = false
        chart.description = null
    }

    fun loadHomeBarChart(time: Int, averageArray: JsonArray, timeArray: JsonArray, sensorId: Int) {
        val entries = ArrayList<BarEntry>()
        // The x value of each bar is its array index, which lines it up with the label from
        // getXAxisLabels at the same index.
        averageArray.forEachIndexed { index, value -> entries.add(BarEntry(index.toFloat(), value.asFloat)) }
        val dataSet = BarDataSet(entries, "Bar Chart")
        dataSet.setDrawValues(false)
        // Each bar gets its own colour from its value, in the same order as the entries.
        dataSet.colors = entries.map { getColorForSensorValue(sensorId, it.y) }
        styleAxes(binding.barChartHistoryData, getXAxisLabels(time, timeArray))
        binding.barChartHistoryData.data = BarData(dataSet)
        binding.barChartHistoryData.marker = getHistoryMarker(timeArray, sensorId)
        binding.barChartHistoryData.invalidate()
        // Shows the bar chart and hides the line chart, and hides the loader that loadHistoryChart
        // showed.
        binding.lineChartHistoryData.visibility = View.GONE
        binding.barChartHistoryData.visibility = View.VISIBLE
        binding.llLoadingHistoryDataChart.visibility = View.GONE
    }

    fun loadHomeChart(time: Int, averageArray: JsonArray, timeArray: JsonArray, sensorId: Int) {
        val entries = ArrayList<Entry>()
        averageArray.forEachIndexed { index, value -> entries.add(Entry(index.toFloat(), value.asFloat)) }
        val dataSet = LineDataSet(entries, "LineChart")
        dataSet.setDrawCircles(false)
        dataSet.setDrawValues(false)
        dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        // The line width is the dp_1 dimension converted to pixels.
        dataSet.lineWidth = resources.getDimension(R.dimen.dp_1)
        val chart = binding.lineChartHistoryData
        styleAxes(chart, getXAxisLabels(time, timeArray))
        // The data is set before the transformer is used below, because the pixel positions come
        // from the chart's scale.
        chart.data = LineData(dataSet as ILineDataSet)

        // The line takes the colour of its values, from the lowest to the highest
        val gradient = Ref.ObjectRef<LinearGradient?>()
        // Sorting by value lets the colour stops rise with the value. Values 20, 50 and 80 get
        // stops at 0, 0.5 and 1, each with the colour of its own value.
        val sortedEntries = entries.sortedBy { it.y }
        // A flat line or fewer than two points gets no gradient here, because the stop positions
        // would divide by zero.
        if (sortedEntries.size >= 2 && dataSet.yMax > dataSet.yMin) {
            val ptMax = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(dataSet.xMax, dataSet.yMax)
            val ptMin = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(dataSet.xMin, dataSet.yMin)
            // The gradient runs vertically from the pixel row of the lowest value to that of the
            // highest, and CLAMP repeats the end colours beyond them.
            gradient.element = LinearGradient(
                0f, ptMin.y.toFloat(), 0f, ptMax.y.toFloat(),
                sortedEntries.map { getColorForSensorValue(sensorId, it.y) }.toIntArray(),
                sortedEntries.map { (it.y - dataSet.yMin) / (dataSet.yMax - dataSet.yMin) }.toFloatArray(),
                Shader.TileMode.CLAMP
            )
            chart.renderer.paintRender.shader = gradient.element
        }
        // The listener receives the same ObjectRef as the shader, so whatever it stores in the
        // holder is what it later reads.
        chart.onChartGestureListener = HomeChartGestureListener(chart, dataSet, sensorId, this, gradient)
        // The marker gets the time array and ranges so it can show a tapped point with its time
        // and colour.
        chart.marker = getHistoryMarker(timeArray, sensorId)
        chart.invalidate()
        binding.lineChartHistoryData.visibility = View.VISIBLE
        binding.barChartHistoryData.visibility = View.GONE
        binding.llLoadingHistoryDataChart.visibility = View.GONE
    }

    private fun getHistoryMarker(timeArray: JsonArray, sensorId: Int): DeviceChartMarkerView {
        return DeviceChartMarkerView(
            this, R.layout.home_params_marker_view, timeArray, sensorId,
            ParameterRangesHelper.getParameterData(sensorId, mParameterRangesAndSectionsArray) ?: ParameterRangesAndSections()
        )
    }

    /**
     * The history of the current parameter between two picked days (licensed devices only).
     */
    suspend fun setRangeDateData(device: Device, startDate: String, endDate: String, dateCount: Int) {
        // The loader is shown again here because HistoryDateSelectListener may call this directly,
        // without loadHistoryChart.
        binding.llLoadingHistoryDataChart.visibility = View.VISIBLE
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.getDeviceDataByStartAndEndDate(
                Constants.getAuthTokenString(), device.serialNo,
                mHistoryChartCurrentParameter.sensorid, startDate, endDate, dateCount
            )
        }.onSuccess {
            val data = response.body()?.get("data")
            if (response.isSuccessful && data != null && data.isJsonObject) {
                val dataObject = data.asJsonObject
                // A missing array becomes an empty one, so the chart gets no entries instead of a
                // null.
                val averageArray = dataObject.getAsJsonArray("avrangearray") ?: JsonArray()
                val timeArray = dataObject.getAsJsonArray("timearray") ?: JsonArray()
                // Only the custom range sets the start and end date labels; the preset periods do
                // not touch them here.
                setStartAndEndDate(ArrayList(timeArray.map { it.asString }))
                if (isLoadBarChart) {
                    // Labels use the month period's day-and-month pattern whatever the length of
                    // the range.
                    loadHomeBarChart(Time.LAST_MONTH.ordinal, averageArray, timeArray, mHistoryChartCurrentParameter.sensorid)
                } else {
                    setRangeDateChartData(mHistoryChartCurrentParameter.sensorid, averageArray, timeArray)
                }
            } else {
                // A failed or malformed response clears both charts, so no data from an earlier
                // period stays on screen.
                clearHistoryCharts()
            }
        }.onFailure {
            Constants.logErrorWithTag(javaClass.simpleName, it.stackTraceToString())
            clearHistoryCharts()
        }
        // Runs after both success and failure, so the loader never stays visible.
        binding.llLoadingHistoryDataChart.visibility = View.GONE
    }

    private fun setRangeDateChartData(sensorId: Int, averageArray: JsonArray, timeArray: JsonArray) {
        // Draws the line as for a preset period, then swaps in a gesture listener meant for a date
        // range.
        loadHomeChart(Time.LAST_MONTH.ordinal, averageArray, timeArray, sensorId)
        val chart = binding.lineChartHistoryData
        val dataSet = chart.data?.getDataSetByIndex(0) as? LineDataSet ?: return
        val gradient = Ref.ObjectRef<LinearGradient?>()
        // Reuses the shader loadHomeChart set; the holder stays null when no gradient was built.
        gradient.element = chart.renderer.paintRender.shader as? LinearGradient
        chart.onChartGestureListener = RangeDateChartGestureListener(chart, dataSet, sensorId, this, gradient)
    }

    private fun clearHistoryCharts() {
        binding.lineChartHistoryData.data = null
        binding.lineChartHistoryData.invalidate()
        binding.barChartHistoryData.data = null
        binding.barChartHistoryData.invalidate()
    }

    /**
     * Picking a preset ends any custom range and resets the calendar button's background.
     */
    private fun selectHistoryTime(time: Int) {
        mHistoryChartTime = time
        isHistoryCustomDate = false
        binding.imgCalendar.background = ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
        val underlines = arrayOf(binding.viewUnderline1Hr, binding.viewUnderline24Hrs, binding.viewUnderline7Days, binding.viewUnderline30Days)
        // Underlines are matched by position, so the ordinal must be 0 to 3 in the same order as
        // the views.
        underlines.forEachIndexed { index, view -> view.visibility = if (index == time) View.VISIBLE else View.INVISIBLE }
        loadHistoryChart()
    }

    private fun showHistoryParamDropdown() {
        val dropdownBinding = DropdownParam2AxisChartBinding.inflate(layoutInflater)
        val popupWindow = PopupWindow(dropdownBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners))
        dropdownBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The history dropdown always passes true as isFromParam1 and lists every dropdown
        // parameter of the device.
        dropdownBinding.recyclerView.adapter = ParametersDropdownDevicesAdapter(
            true, Constants.getListOfParametersForDropdown(mDevice), popupWindow, mDevice,
            object : ParametersDropdownDevicesAdapter.OnItemClickListener {
                override fun onItemClick(isFromParam1: Boolean, parameter: Parameter) {
                    // The new parameter applies to the current period and chart type; only the
                    // data is loaded again.
                    mHistoryChartCurrentParameter = parameter
                    loadHistoryChart()
                }
            },
            mParameterRangesAndSectionsArray
        )
        popupWindow.showAsDropDown(binding.llParamDropdownHistoryData)
    }

    // ---------------------------------------------------------------- two-parameter chart

    private fun setTwoAxisChart() {
        val parameters = Constants.getListOfParametersForDropdown(mDevice)
        // The chart needs two different parameters, so a device with fewer than two hides the
        // card.
        if (parameters.size < 2) {
            binding.card2AxisData.visibility = View.GONE
            return
        }
        binding.card2AxisData.visibility = View.VISIBLE
        // The left choice is kept only if the device has that sensor; otherwise the first
        // parameter takes its place.
        if (parameters.none { it.sensorid == mTwoAxisLeftParameter.sensorid }) mTwoAxisLeftParameter = parameters[0]
        // The right choice is replaced when the device lacks it or when it equals the left. With
        // left 1 and a device without sensor 3, the right becomes the first parameter whose id is
        // not 1.
        if (parameters.none { it.sensorid == mTwoAxisRightParameter.sensorid } ||
            mTwoAxisRightParameter.sensorid == mTwoAxisLeftParameter.sensorid
        ) {
            mTwoAxisRightParameter = parameters.first { it.sensorid != mTwoAxisLeftParameter.sensorid }
        }
        binding.txtParam1.text = getParameterName(mTwoAxisLeftParameter.sensorid)
        binding.txtParam2.text = getParameterName(mTwoAxisRightParameter.sensorid)
        // The vertical axis title repeats the right parameter's name.
        binding.verticalTxtParam2AxisChart.text = binding.txtParam2.text
        lifecycleScope.launch { loadTwoAxisChart() }
    }

    private fun getParameterName(sensorId: Int): String {
        return (ParameterRangesHelper.getParameterData(sensorId, mParameterRangesAndSectionsArray)
            ?: ParameterRangesAndSections()).name.uppercase()
    }

    private suspend fun getTwoAxisHistory(sensorId: Int): JsonObject? {
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            // A custom range wins over the preset period; week and month requests end on the same
            // day as the history chart.
            response = if (isTwoAxisCustomDate) {
                mViewModel.getDeviceDataByStartAndEndDate(
                    Constants.getAuthTokenString(), mDevice.serialNo, sensorId,
                    mCustomDateStartTwoAxis, mCustomDateEndTwoAxis, mCurrentDateRangeCountTwoAxis
                )
            } else when (mTwoAxisChartTime) {
                Time.LAST_HOUR.ordinal -> mViewModel.getDeviceLastHourData(Constants.getAuthTokenString(), mDevice.serialNo, sensorId)
                Time.LAST_24_HOUR.ordinal -> mViewModel.getDeviceLast24HourData(Constants.getAuthTokenString(), mDevice.serialNo, sensorId)
                Time.LAST_WEEK.ordinal -> mViewModel.getDeviceLastWeekData(Constants.getAuthTokenString(), mDevice.serialNo, sensorId, mHistoryChartDateTime)
                else -> mViewModel.getDeviceLastMonthData(Constants.getAuthTokenString(), mDevice.serialNo, sensorId, mHistoryChartDateTime)
            }
        }.onFailure {
            Constants.logErrorWithTag(javaClass.simpleName, it.stackTraceToString())
            // onFailure is inline, so this return leaves getTwoAxisHistory with null, not only the
            // lambda.
            return null
        }
        val data = response.body()?.get("data")
        return if (response.isSuccessful && data != null && data.isJsonObject) data.asJsonObject else null
    }

    private suspend fun loadTwoAxisChart() {
        binding.llLoading2AxisDataChart.visibility = View.VISIBLE
        // The two requests run one after the other, and the loader stays up until both are back.
        val leftData = getTwoAxisHistory(mTwoAxisLeftParameter.sensorid)
        val rightData = getTwoAxisHistory(mTwoAxisRightParameter.sensorid)
        binding.llLoading2AxisDataChart.visibility = View.GONE
        val chart = binding.lineChart2AxisData
        // If either series fails, the whole chart is cleared, so the chart never shows one series
        // alone.
        if (leftData == null || rightData == null) {
            chart.data = null
            chart.invalidate()
            return
        }
        // Server arrays are reversed before use. Both series share the left series' time labels,
        // so they assume the same time stamps in the same order.
        mTwoAxisTimeArray = reversed(leftData.getAsJsonArray("timearray") ?: JsonArray())
        val leftSet = getTwoAxisDataSet(reversed(leftData.getAsJsonArray("avrangearray") ?: JsonArray()), mTwoAxisLeftParameter.sensorid, YAxis.AxisDependency.LEFT)
        val rightSet = getTwoAxisDataSet(reversed(rightData.getAsJsonArray("avrangearray") ?: JsonArray()), mTwoAxisRightParameter.sensorid, YAxis.AxisDependency.RIGHT)
        val lineData = LineData()
        lineData.addDataSet(leftSet)
        lineData.addDataSet(rightSet)
        // A custom range uses the month pattern for its labels, as the history chart does.
        styleAxes(chart, getXAxisLabels(if (isTwoAxisCustomDate) Time.LAST_MONTH.ordinal else mTwoAxisChartTime, mTwoAxisTimeArray))
        chart.axisRight.isEnabled = true
        // styleAxes has just turned the right axis off; it is turned back on with the left axis
        // colour.
        chart.axisRight.textColor = chart.axisLeft.textColor
        chart.data = lineData
        val dataSet1 = Ref.ObjectRef<ILineDataSet?>()
        dataSet1.element = leftSet
        // Both data sets are passed in holders, so the value listener can reach the left and right
        // series.
        val dataSet2 = Ref.ObjectRef<ILineDataSet?>()
        dataSet2.element = rightSet
        chart.setOnChartValueSelectedListener(TwoAxisChartValueListener(chart, this, dataSet1, dataSet2))
        chart.invalidate()
        // The min and max labels describe only the left series.
        binding.txtMinValue2Axis.text = DecimalFormat("##.##").format(leftSet.yMin)
        binding.txtMaxValue2Axis.text = DecimalFormat("##.##").format(leftSet.yMax)
    }

    private fun reversed(array: JsonArray): JsonArray {
        val result = JsonArray()
        // Builds a new array from last to first: [a, b, c] gives [c, b, a], and an empty array
        // stays empty.
        for (i in array.size() - 1 downTo 0) result.add(array[i])
        return result
    }

    private fun getTwoAxisDataSet(averageArray: JsonArray, sensorId: Int, axis: YAxis.AxisDependency): LineDataSet {
        val entries = ArrayList<Entry>()
        // The x value is the index, like the other charts, so both series line up only when their
        // arrays match in length and order.
        averageArray.forEachIndexed { index, value -> entries.add(Entry(index.toFloat(), value.asFloat)) }
        val dataSet = LineDataSet(entries, getParameterName(sensorId))
        dataSet.setDrawCircles(false)
        dataSet.setDrawValues(false)
        dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        dataSet.axisDependency = axis
        // The left series is app_blue and the right chart_legend_location, so each line can be
        // matched to its axis.
        dataSet.color = ContextCompat.getColor(
            this,
            if (axis == YAxis.AxisDependency.LEFT) R.color.app_blue else R.color.chart_legend_location
        )
        return dataSet
    }

    /**
     * The two-parameter chart between two picked days; called by TwoAxisDateSelectListener.
     */
    fun loadRangeDateDataTwoAxis(startDate: String, endDate: String, dateCount: Int) {
        // The range stays in force until one of the preset period buttons calls selectTwoAxisTime.
        mCustomDateStartTwoAxis = startDate
        mCustomDateEndTwoAxis = endDate
        mCurrentDateRangeCountTwoAxis = dateCount
        isTwoAxisCustomDate = true
        lifecycleScope.launch { loadTwoAxisChart() }
    }

    private fun selectTwoAxisTime(time: Int) {
        // Same rule as selectHistoryTime: a preset clears the custom range and moves the underline
        // to its position.
        mTwoAxisChartTime = time
        isTwoAxisCustomDate = false
        binding.imgCustomDate2Axis.background = ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
        val underlines = arrayOf(binding.viewUnderline1Hr2Axis, binding.viewUnderline24Hrs2Axis, binding.viewUnderline7Days2Axis, binding.viewUnderline30Days2Axis)
        underlines.forEachIndexed { index, view -> view.visibility = if (index == time) View.VISIBLE else View.INVISIBLE }
        lifecycleScope.launch { loadTwoAxisChart() }
    }

    private fun showTwoAxisParamDropdown(isFromParam1: Boolean) {
        val anchor = if (isFromParam1) binding.llDropdown2AxisParam1 else binding.llDropdown2AxisParam2
        // The list leaves out the other side's parameter, so the two series can never match.
        val other = if (isFromParam1) mTwoAxisRightParameter else mTwoAxisLeftParameter
        val dropdownBinding = DropdownParam2AxisChartBinding.inflate(layoutInflater)
        val popupWindow = PopupWindow(dropdownBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners))
        dropdownBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dropdownBinding.recyclerView.adapter = ParametersDropdownDevicesAdapter(
            isFromParam1,
            ArrayList(Constants.getListOfParametersForDropdown(mDevice).filter { it.sensorid != other.sensorid }),
            popupWindow, mDevice,
            object : ParametersDropdownDevicesAdapter.OnItemClickListener {
                override fun onItemClick(isFromParam1: Boolean, parameter: Parameter) {
                    if (isFromParam1) mTwoAxisLeftParameter = parameter else mTwoAxisRightParameter = parameter
                    // setTwoAxisChart checks both choices again, updates the labels and reloads
                    // the chart.
                    setTwoAxisChart()
                }
            },
            mParameterRangesAndSectionsArray
        )
        popupWindow.showAsDropDown(anchor)
    }

    // ---------------------------------------------------------------- weekly and monthly insights

    /**
     * The week ending on date: one column per day, one cell per two hours, plus the week's lowest
     * and highest values.
     */
    suspend fun getWeeksData(serialNo: String, sensorId: Int, date: String) {
        // Same default-response pattern as the other requests; a thrown call is logged and nothing
        // changes on screen.
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.getDeviceWeeklyInsights(
                "https://insights.example/api/v1/GetDeviceWeeklyInsights",
                Constants.getAuthTokenString(), serialNo, sensorId, date
            )
        }.onSuccess {
            val data = response.body()?.get("data")
            // Only the first element of the "data" array is used; an empty array or a wrong type
            // leaves the previous week shown.
            if (!response.isSuccessful || data == null || !data.isJsonArray || data.asJsonArray.isEmpty) return@onSuccess
            val weekObject = data.asJsonArray[0].asJsonObject
            val ranges = ParameterRangesHelper.getParameterData(sensorId, mParameterRangesAndSectionsArray) ?: ParameterRangesAndSections()
            mWeekInsight = Pair(weekObject, ranges)
            // The shared min and max views are written only while the weekly tab is open;
            // otherwise the pair waits in mWeekInsight.
            if (binding.weeklyLayout.visibility == View.VISIBLE) setInsightMinMax(weekObject, ranges)

            val dayDataArray = ArrayList<DayData>()
            val weekData = weekObject.getAsJsonArray("weekdata") ?: JsonArray()
            for (item in weekData) {
                val day = Gson().fromJson(item, DayData::class.java)
                // Twelve two-hour slots per day, summed and counted separately so each slot can be
                // averaged.
                val sums = DoubleArray(12)
                val counts = IntArray(12)
                val calendar = Calendar.getInstance()
                // The index ties each time stamp to the reading at the same position; a missing
                // reading adds 0.0 but still counts.
                day.timeArray.forEachIndexed { index, time ->
                    calendar.time = mSimpleDateFormatForDateTime.parse(time) ?: Date()
                    // Hour of day divided by two gives the slot: 13:45 falls in slot 6, the 12:00
                    // to 14:00 block.
                    val slot = calendar.get(Calendar.HOUR_OF_DAY) / 2
                    sums[slot] += day.averageArray.getOrNull(index) ?: 0.0
                    counts[slot]++
                }
                // Latest two hours first, as the time column lists them
                val averages = ArrayList<Double?>()
                // Averages go from slot 11 down to 0, so the first cell is 22:00 to 24:00.
                // Readings of 30 and 50 in a slot give 40; a slot with no readings gives null.
                for (slot in 11 downTo 0) averages.add(if (counts[slot] == 0) null else sums[slot] / counts[slot])
                @Suppress("UNCHECKED_CAST")
                dayDataArray.add(DayData(averages as ArrayList<Double>, day.timeArray, day.date))
            }
            // The first column holds the times of day
            dayDataArray.add(0, DayData(ArrayList(), ArrayList(), ""))
            // A horizontal list, one column per day after the leading column that holds the times
            // of day.
            binding.recyclerWeekData.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerWeekData.adapter = WeekDataAdapter(dayDataArray, sensorId, ranges)
        }.onFailure {
            Constants.logErrorWithTag(javaClass.simpleName, it.stackTraceToString())
        }
    }

    /**
     * Week and month share these views. A missing or JSON null min or max shows as 0 and is
     * coloured as 0 on the given ranges.
     */
    private fun setInsightMinMax(data: JsonObject, ranges: ParameterRangesAndSections) {
        val min = data.get("min")?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0
        val max = data.get("max")?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0
        binding.txtMinValueMonthlyInsight.text = DecimalFormat("##.##").format(min)
        binding.txtMaxValueMonthlyInsight.text = DecimalFormat("##.##").format(max)
        FilterHelper.setColorFilter(binding.txtMinValueMonthlyInsight.background, Constants.getColorForValue(min, ranges), FilterHelper.Mode.SRC_IN)
        FilterHelper.setColorFilter(binding.txtMaxValueMonthlyInsight.background, Constants.getColorForValue(max, ranges), FilterHelper.Mode.SRC_IN)
        // The dates go through getInsightDate, so a missing date shows as empty text.
        binding.txtMinDateMonthlyInsight.text = getInsightDate(data.get("minDate")?.takeIf { !it.isJsonNull }?.asString)
        binding.txtMaxDateMonthlyInsight.text = getInsightDate(data.get("maxDate")?.takeIf { !it.isJsonNull }?.asString)
    }

    /**
     * Turns a server time stamp into "On " plus the ordinal day and the month name, and gives an
     * empty string when the value is missing.
     */
    private fun getInsightDate(dateString: String?): String {
        if (dateString == null) return ""
        val calendar = Calendar.getInstance()
        // The elvis return covers a null from parse, giving an empty label.
        calendar.time = mSimpleDateFormatForDateTime.parse(dateString) ?: return ""
        return "On ${Constants.getNumberWithOrdinal(calendar.get(Calendar.DAY_OF_MONTH))} " +
                Constants.getMonthForIndex(this, calendar.get(Calendar.MONTH))
    }

    /**
     * The month of dateTime: its average, the number of days in each band and the lowest and
     * highest values.
     */
    suspend fun getMonthlyInsights(device: Device, sensorId: Int, dateTime: String) {
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            // Same pattern as the weekly request: a thrown call is only logged.
            response = mViewModel.getDeviceMonthlyInsights(
                "https://api.example/api/v1/GetDeviceMonthlyInsights",
                Constants.getAuthTokenString(), device.serialNo, sensorId, dateTime
            )
        }.onSuccess {
            val data = response.body()?.get("data")
            if (!response.isSuccessful || data == null || !data.isJsonObject) return@onSuccess
            val dataObject = data.asJsonObject
            val ranges = ParameterRangesHelper.getParameterData(sensorId, mParameterRangesAndSectionsArray) ?: ParameterRangesAndSections()
            val calendar = Calendar.getInstance()
            // The month shown comes from the requested date, not from the response; callers pass
            // yyyy-MM-dd.
            calendar.time = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dateTime) ?: Date()
            val month = calendar.get(Calendar.MONTH)
            val monthName = Constants.getMonthForIndex(this, month)
            binding.txtMonth.text = monthName
            // Calendar.MONTH counts from 0, and getMonthForIndex receives that raw index.
            binding.txtMonthOfValue.text = "$monthName:"
            binding.txtMonthDropdown.text = "$monthName, ${calendar.get(Calendar.YEAR)}"
            binding.txtMonthlyInsightParamName.text = ranges.name.uppercase()

            val monthData = ArrayList<MonthData>()
            for (item in dataObject.getAsJsonArray("MonthData") ?: JsonArray()) {
                monthData.add(Gson().fromJson(item, MonthData::class.java))
            }
            // The average is the plain mean of the daily values: 40, 60 and 80 give 60. With no
            // days, the previous average stays on screen.
            if (monthData.isNotEmpty()) {
                val average = monthData.sumOf { it.value } / monthData.size
                binding.txtMonthAverageValue.text = DecimalFormat("##.##").format(average)
                // The large value truncates the same average, so 59.8 shows as 59.
                binding.txtAqiValueMonthlyInsights.text = average.toInt().toString()
            }
            setDaysCount(monthData, ranges)
            // Cached before the visibility check, so opening the monthly tab later still shows
            // this month's min and max.
            mMonthInsight = Pair(dataObject, ranges)
            if (binding.monthlyLayout.visibility == View.VISIBLE) setInsightMinMax(dataObject, ranges)
        }.onFailure {
            Constants.logErrorWithTag(javaClass.simpleName, it.stackTraceToString())
        }
    }

    private fun setDaysCount(monthData: ArrayList<MonthData>, ranges: ParameterRangesAndSections) {
        // One counter per range of the parameter, in the order the ranges are listed.
        val counts = IntArray(ranges.ranges.size)
        for (day in monthData) {
            // A day is counted in the band whose range it falls into; a value in no range gives
            // index -1 and is skipped.
            val index = ranges.ranges.indexOf(ParameterRangesHelper.getParameterRangeByValue(day.value, ranges))
            if (index >= 0) counts[index]++
        }
        val days = binding.includeDays
        // Odour monitors show three counters and others six. A counter the ranges don't provide
        // shows 0, and extra counters are not shown.
        if (mIsOdorMonitor) {
            val odorViews = arrayOf(days.txtNoOfGoodDaysOdor, days.txtNoOfFairDaysOdor, days.txtNoOfBadDaysOdor)
            odorViews.forEachIndexed { index, view -> view.text = (counts.getOrNull(index) ?: 0).toString() }
        } else {
            val aqiViews = arrayOf(
                days.txtNoOfGoodDays, days.txtNoOfModerateDays, days.txtNoOfPoorDays,
                days.txtNoOfUnhealthyDays, days.txtNoOfSevereDays, days.txtNoOfHazardousDays
            )
            aqiViews.forEachIndexed { index, view -> view.text = (counts.getOrNull(index) ?: 0).toString() }
        }
    }

    private fun showMonthDropdown() {
        val dropdownBinding = DropdownMonthMonthlyInsightsBinding.inflate(layoutInflater)
        val popupWindow = PopupWindow(dropdownBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners))

        // Every month from the device's first data up to this month, newest first
        val firstDate = Calendar.getInstance()
        // The month list runs from the device's first data back to this month; the parse uses the
        // same yyyy-MM-dd HH:mm:ss format as the other time stamps.
        firstDate.time = mSimpleDateFormatForDateTime.parse(mDevice.firstDataDate) ?: Date()
        val current = Calendar.getInstance()
        val months = ArrayList<MonthlyInsightMonthYear>()
        // Each year gets a header entry with month -1, followed by its months newest first. First
        // data in October of last year, viewed in March, gives: this year, Mar, Feb, Jan; last
        // year, Dec, Nov, Oct.
        for (year in current.get(Calendar.YEAR) downTo firstDate.get(Calendar.YEAR)) {
            months.add(MonthlyInsightMonthYear(year.toString(), true, year, -1))
            // Calendar.MONTH is 0-based, so 11 is December and the current month's index ends the
            // current year.
            val lastMonth = if (year == current.get(Calendar.YEAR)) current.get(Calendar.MONTH) else 11
            val firstMonth = if (year == firstDate.get(Calendar.YEAR)) firstDate.get(Calendar.MONTH) else 0
            for (month in lastMonth downTo firstMonth) {
                months.add(MonthlyInsightMonthYear(Constants.getMonthForIndex(this, month), false, year, month))
            }
        }
        dropdownBinding.txtHeader.text = current.get(Calendar.YEAR).toString()
        dropdownBinding.recyclerMonth.layoutManager = LinearLayoutManager(this)
        // The adapter gets the activity and device, so picking a month can start a new monthly
        // request from there.
        dropdownBinding.recyclerMonth.adapter = MonthlyInsightsDropdownAdapter(months, this, mDevice, popupWindow)
        popupWindow.showAsDropDown(binding.llSelectMonthMonthlyInsights)
    }

    private fun showPick7DaysCalendar() {
        // A Material range picker; a confirmed selection is a pair of millisecond times, and
        // either end can be null.
        val builder = MaterialDatePicker.Builder.dateRangePicker()
        builder.setTitleText(getString(R.string.select_7_days))
        val datePicker = builder.build()
        datePicker.addOnPositiveButtonClickListener { selection ->
            val start = selection.first ?: return@addOnPositiveButtonClickListener
            val end = selection.second ?: return@addOnPositiveButtonClickListener
            // Whole days between the two picks must be at most 6, so a 7-day span such as the 1st
            // to the 7th passes and the 1st to the 8th is refused.
            if ((end - start) / 86400000 <= 6L) {
                lifecycleScope.launch {
                    // The week shown ends on the last picked day, formatted as yyyy-MM-dd.
                    loadWeeksData(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(end)))
                }
            } else {
                Constants.showShortToast(this, getString(R.string.please_select_max_seven_days))
            }
        }
        // The picker is a DialogFragment, so it is shown through the support fragment manager.
        datePicker.show(supportFragmentManager, datePicker.toString())
    }

    private fun selectInsightsTab(isWeekly: Boolean) {
        val typedValue = TypedValue()
        // One TypedValue serves two lookups; mainText is copied out before the second resolve
        // overwrites data.
        theme.resolveAttribute(R.attr.mainText, typedValue, true)
        val mainText = typedValue.data
        theme.resolveAttribute(R.attr.mainTextReverse, typedValue, true)
        val mainTextReverse = typedValue.data
        val selected = if (isWeekly) binding.txtWeekly else binding.txtMonthly
        val other = if (isWeekly) binding.txtMonthly else binding.txtWeekly
        val background = ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners)
        // The selected tab gets a rounded background tinted with mainText and text in the reverse
        // colour, so it reads as filled.
        FilterHelper.setColorFilter(background, mainText, FilterHelper.Mode.SRC_IN)
        selected.background = background
        selected.setTextColor(mainTextReverse)
        other.background = ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
        other.setTextColor(mainText)
        // Switching tabs also refills the shared min and max views from the cached pair of the tab
        // now open.
        binding.weeklyLayout.visibility = if (isWeekly) View.VISIBLE else View.GONE
        binding.monthlyLayout.visibility = if (isWeekly) View.GONE else View.VISIBLE
        (if (isWeekly) mWeekInsight else mMonthInsight)?.let { setInsightMinMax(it.first, it.second) }
    }

    // ---------------------------------------------------------------- particles, sensor, solar

    /**
     * The particle counts of the device for the chosen type, one per particle size.
     */
    suspend fun getBubbleChartData(device: Device, type: Int) {
        // A thrown call is only logged; the code below then sees the empty default and hides the
        // card.
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.getDeviceParticlesData(Constants.getAuthTokenString(), device.serialNo, type)
        }.onFailure {
            Constants.logErrorWithTag(javaClass.simpleName, it.stackTraceToString())
        }
        val data = response.body()?.get("data")
        // The card stays only when "data" is a non-empty array.
        if (!response.isSuccessful || data == null || !data.isJsonArray || data.asJsonArray.isEmpty) {
            binding.cardBubbles.visibility = View.GONE
            return
        }
        binding.cardBubbles.visibility = View.VISIBLE
        // Six count views, filled by position from the response; if fewer items come back, the
        // remaining views show "-".
        val counts = arrayOf(
            binding.txt03MicrometerCount, binding.txt05MicrometerCount, binding.txt10MicrometerCount,
            binding.txt25MicrometerCount, binding.txt50MicrometerCount, binding.txt100MicrometerCount
        )
        val values = data.asJsonArray.map { Gson().fromJson(it, Parameter::class.java) }
        // Counts are truncated to whole numbers.
        counts.forEachIndexed { index, view ->
            view.text = values.getOrNull(index)?.sensorvalue?.toInt()?.toString() ?: "-"
        }
    }

    private fun setSensorLife(device: Device) {
        val expiry = device.communityMonitorExpiryData
        // Only hardware ids 65 and 69 with expiry data get the card.
        if ((device.hwId != 65 && device.hwId != 69) || expiry == null) {
            binding.includeSensorLife.llSensorLife.visibility = View.GONE
            return
        }
        binding.includeSensorLife.llSensorLife.visibility = View.VISIBLE
        val start = mSimpleDateFormatForDateTime.parse(expiry.startDate)
        val end = mSimpleDateFormatForDateTime.parse(expiry.endDate)
        // The total length in whole days: start and end a year apart give 365. A missing date
        // gives 0.
        val totalDays = if (start != null && end != null) ((end.time - start.time) / 86400000).toInt() else 0
        // The bar maximum is at least 1, and negative remaining days draw as 0. With 365 total and
        // 100 remaining, the bar is filled 100 of 365.
        binding.includeSensorLife.progressSensorLife.max = if (totalDays > 0) totalDays else 1
        binding.includeSensorLife.progressSensorLife.progress = expiry.remainingDays.coerceAtLeast(0)
        // The text shows remainingDays unchanged, so a negative count is written as it is.
        binding.includeSensorLife.txtSensorLife.text = "${getString(R.string.sensor_life)}: ${expiry.remainingDays}"
    }

    private fun getSolarBatteryParameters(): Pair<Parameter?, Parameter?> {
        // Matches by name, ignoring case, and takes the first match of each; either can be null.
        val battery = mDevice.realtime.find { it.sensorname.contains("battery", true) }
        val solar = mDevice.realtime.find { it.sensorname.contains("solar", true) }
        return Pair(battery, solar)
    }

    private fun setSolarBattery(device: Device) {
        val (battery, solar) = getSolarBatteryParameters()
        // The card needs the new-dashboard flag from the intent and at least one of the two
        // readings.
        if (!isNewDashboard || (battery == null && solar == null)) {
            binding.clSolarBattery.visibility = View.GONE
            return
        }
        binding.clSolarBattery.visibility = View.VISIBLE
        binding.txtBatteryPercent.text = battery?.let { "${it.sensorvalue.toInt()}%" } ?: "-"
        // Solar power is formatted to two decimals and given the solar_unit string; a missing
        // reading shows "-".
        binding.txtSolarValue.text = solar?.let { "${DecimalFormat("##.##").format(it.sensorvalue)} ${getString(R.string.solar_unit)}" } ?: "-"
    }

    /**
     * The last 24 hours of the battery and of the solar panel.
     */
    fun showSolarBatteryChartPopup() {
        val popupBinding = SolarBatteryChartPopupBinding.inflate(layoutInflater)
        // The chart lives in an AlertDialog with a transparent window, so only the layout's own
        // shape is seen.
        val dialog = AlertDialog.Builder(this).setView(popupBinding.root).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val (battery, solar) = getSolarBatteryParameters()
        // A local function shared by the two tabs and the first load; a null parameter does
        // nothing.
        fun load(parameter: Parameter?) {
            if (parameter == null) return
            popupBinding.llLoadingHistoryDataChart.visibility = View.VISIBLE
            lifecycleScope.launch {
                var response: Response<JsonObject> = Response.success(JsonObject())
                // A failure is swallowed and the empty default leaves the chart as it was after
                // the loader hides.
                runCatching {
                    response = mViewModel.getDeviceLast24HourData(Constants.getAuthTokenString(), mDevice.serialNo, parameter.sensorid)
                }
                val data = response.body()?.get("data")
                popupBinding.llLoadingHistoryDataChart.visibility = View.GONE
                if (!response.isSuccessful || data == null || !data.isJsonObject) return@launch
                // Both arrays are reversed, like the two-parameter chart, and the labels use the
                // 24-hour pattern.
                val averageArray = reversed(data.asJsonObject.getAsJsonArray("avrangearray") ?: JsonArray())
                val timeArray = reversed(data.asJsonObject.getAsJsonArray("timearray") ?: JsonArray())
                val entries = ArrayList<Entry>()
                averageArray.forEachIndexed { index, value -> entries.add(Entry(index.toFloat(), value.asFloat)) }
                val dataSet = LineDataSet(entries, parameter.sensorname)
                dataSet.setDrawCircles(false)
                dataSet.setDrawValues(false)
                styleAxes(popupBinding.lineChartHistoryData, getXAxisLabels(Time.LAST_24_HOUR.ordinal, timeArray))
                popupBinding.lineChartHistoryData.data = LineData(dataSet as ILineDataSet)
                popupBinding.lineChartHistoryData.invalidate()
                popupBinding.txtYAxisHistoryData.text = parameter.sensorname
            }
        }
        popupBinding.llBatteryBackup.setOnClickListener { load(battery) }
        popupBinding.llSolarIntensity.setOnClickListener { load(solar) }
        // Opens on the battery chart and falls back to solar when there is no battery reading.
        load(battery ?: solar)
        dialog.show()
    }

    // ---------------------------------------------------------------- photo verification

    private fun showImageVerificationDialog() {
        // Kept in a field because setPhoto and DynamicTextRunnable update the same dialog views.
        dialogImageVerificationBinding = DialogImageVerificationBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogImageVerificationBinding.root).create()
        // The dialog cannot be dismissed by back or outside taps, so the user has to go through
        // verification.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Slots 0 to 4 are front, left, right and the two extras; setPhoto uses the same numbers.
        dialogImageVerificationBinding.llMonitorFront.setOnClickListener { takePhoto(0) }
        dialogImageVerificationBinding.llMonitorLeft.setOnClickListener { takePhoto(1) }
        dialogImageVerificationBinding.llMonitorRight.setOnClickListener { takePhoto(2) }
        dialogImageVerificationBinding.llMonitorOther1.setOnClickListener { takePhoto(3) }
        dialogImageVerificationBinding.llMonitorOther2.setOnClickListener { takePhoto(4) }
        // Deleting passes a null file, which clears the slot's image, file and verified flag.
        dialogImageVerificationBinding.imgDeleteFront.setOnClickListener { setPhoto(0, null) }
        dialogImageVerificationBinding.imgDeleteLeft.setOnClickListener { setPhoto(1, null) }
        dialogImageVerificationBinding.imgDeleteRight.setOnClickListener { setPhoto(2, null) }
        dialogImageVerificationBinding.imgDeleteOther1.setOnClickListener { setPhoto(3, null) }
        dialogImageVerificationBinding.imgDeleteOther2.setOnClickListener { setPhoto(4, null) }
        dialogImageVerificationBinding.llVerify.setOnClickListener {
            // The front photo and at least one side photo are needed
            if (frontPhotoUri == null || (leftPhotoUri == null && rightPhotoUri == null)) {
                // Refused with a toast when the front photo or both side photos are missing; the
                // retry counter is not touched then.
                Constants.showShortToast(this, getString(R.string.upload_images_of_monitor))
                return@setOnClickListener
            }
            // Counts every verification attempt in preferences, before the check itself runs.
            PreferenceManager.setIntegerPref(
                this, "max_retries_community_monitor",
                PreferenceManager.getIntegerPref(this, "max_retries_community_monitor") + 1
            )
            dialogImageVerificationBinding.progressVerify.visibility = View.VISIBLE
            dialogImageVerificationBinding.txtVerify.text = getString(R.string.verifying)
            dialogImageVerificationBinding.txtDynamicText.visibility = View.VISIBLE
            dialogImageVerificationBinding.llVerify.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.grey))
            dynamicArrayIndex = 0
            // Starts the rotating status text from its first entry; the failure path stops it with
            // removeCallbacks.
            handler.post(dynamicTextRunnable)
            lifecycleScope.launch {
                runCatching {
                    // verifyImages gets a GenerativeModel, the prompt text from resources and the
                    // shared state holding the per-slot flags.
                    verifyImages(
                        GenerativeModel("gemini-1.5-flash", Constants.API_KEY),
                        content { text(getString(R.string.upload_images_of_monitor_desc)) },
                        mImageVerificationState
                    )
                }.onFailure {
                    Constants.logErrorWithTag(javaClass.simpleName, it.stackTraceToString())
                    // On failure the text cycle stops and the button returns to its verify label
                    // so the user can try again.
                    handler.removeCallbacks(dynamicTextRunnable)
                    dialogImageVerificationBinding.progressVerify.visibility = View.GONE
                    dialogImageVerificationBinding.txtVerify.text = getString(R.string.verify)
                    dialogImageVerificationBinding.txtDynamicText.visibility = View.GONE
                    Constants.showShortToast(this@DeviceDetailsActivity, getString(R.string.something_went_wrong))
                }
            }
        }
        dialog.show()
    }

    private fun takePhoto(slot: Int) {
        // One file per serial number and slot, so taking a photo again overwrites the earlier one.
        // The external cache is used when present, otherwise the internal cache.
        val file = File(externalCacheDir ?: cacheDir, "monitor_photo_${mSerialNo}_$slot.jpg")
        mPendingPhotoSlot = slot
        mPendingPhotoFile = file
        // The camera writes into a content Uri from FileProvider; the authority must be that of a
        // FileProvider the app declares.
        takePhotoLauncher.launch(FileProvider.getUriForFile(this, "com.aqi.data.fileprovider", file))
    }

    private fun setPhoto(slot: Int, file: File?) {
        // A null file means delete: the Uri stays null and the image is cleared.
        val uri = file?.let { FileProvider.getUriForFile(this, "com.aqi.data.fileprovider", it) }
        val image = when (slot) {
            // A new or deleted front, left or right photo clears that slot's verified flag, so an
            // old result never covers a new photo.
            0 -> { frontPhotoFile = file; frontPhotoUri = uri; mImageVerificationState.isFrontVerified = false; dialogImageVerificationBinding.imgMonitorFront }
            1 -> { leftPhotoFile = file; leftPhotoUri = uri; mImageVerificationState.isLeftVerified = false; dialogImageVerificationBinding.imgMonitorLeft }
            2 -> { rightPhotoFile = file; rightPhotoUri = uri; mImageVerificationState.isRightVerified = false; dialogImageVerificationBinding.imgMonitorRight }
            // The extra slots keep only the file; any slot number above 3 lands in the second
            // extra slot.
            3 -> { otherPhoto1File = file; dialogImageVerificationBinding.imgMonitorOther1 }
            else -> { otherPhoto2File = file; dialogImageVerificationBinding.imgMonitorOther2 }
        }
        // setImageURI loads the photo straight from the content Uri.
        if (uri == null) image.setImageDrawable(null) else image.setImageURI(uri)
    }

    /**
     * Sends the photos to the server with the result of the check.
     */
    suspend fun uploadImagesToServer(files: List<File>) {
        // The stored user JSON gives the user id; a missing user sends 0.
        val user = Gson().fromJson(PreferenceManager.getStringPref(this, "user_details") ?: "", User::class.java)
        val textType = "text/plain".toMediaTypeOrNull()
        // The server is told verified only when the front and at least one side photo passed, the
        // same rule the verify button applies to taking photos.
        val isVerified = mImageVerificationState.isFrontVerified &&
                (mImageVerificationState.isLeftVerified || mImageVerificationState.isRightVerified)
        // Every file becomes a JPEG part under the same "images[]" field name.
        val images = files.map {
            MultipartBody.Part.createFormData("images[]", it.name, it.asRequestBody("image/jpeg".toMediaTypeOrNull()))
        }
        runCatching {
            // Text fields are sent as text/plain parts beside the images; a failure is only
            // logged.
            mViewModel.uploadImagesForCommunityDevice(
                Constants.getAuthTokenString(),
                (user?.id ?: 0L).toString().toRequestBody(textType),
                mSerialNo.toRequestBody(textType),
                (if (isVerified) "1" else "0").toRequestBody(textType),
                images
            )
        }.onFailure {
            Constants.logErrorWithTag(javaClass.simpleName, it.stackTraceToString())
        }
    }

    fun showImageVerifiedDialog() {
        val dialogBinding = DialogCommunityMonitorImageVerifiedBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // OK closes the dialog and loads the device data again through setDataFromSerialNo.
        dialogBinding.txtOk.setOnClickListener {
            dialog.dismiss()
            lifecycleScope.launch { setDataFromSerialNo() }
        }
        dialog.show()
    }

    // ---------------------------------------------------------------- listeners

    fun showDeviceUpgradePopup(device: Device) {
        val upgradeBinding = DialogUpgradeNowBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(upgradeBinding.root).create()
        // Opens the plan choice screen for this device and closes the popup.
        upgradeBinding.llUpgradeNow.setOnClickListener {
            val intent = Intent(this, ChoosePlanActivity::class.java)
            intent.putExtra("device", device)
            Constants.launchActivity(intent, this)
            dialog.dismiss()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Called from onCreate before the device is loaded; every handler that reads mDevice assumes
     * setData has found it.
     */
    private fun setListeners() {
        binding.imgBack.setOnClickListener { finish() }
        // Pull to refresh loads the data again; setData stops the spinner when it finishes.
        binding.swipeRefreshDevice.setOnRefreshListener {
            lifecycleScope.launch { setDataFromSerialNo() }
        }
        binding.imgScrollToTop.setOnClickListener { binding.scrollView.smoothScrollTo(0, 0) }
        // The settings button and the plan info button open the same settings screen with the same
        // device extra.
        binding.imgDeviceSettings.setOnClickListener {
            val intent = Intent(this, DeviceSettingsActivity::class.java)
            intent.putExtra("device", mDevice)
            Constants.launchActivity(intent, this)
        }
        binding.imgPlanInfo.setOnClickListener {
            val intent = Intent(this, DeviceSettingsActivity::class.java)
            intent.putExtra("device", mDevice)
            Constants.launchActivity(intent, this)
        }
        // The arrow opens the PM2.5 details and does nothing on a device with no PM2.5 reading.
        binding.includePmCard.imgGotoPm.setOnClickListener {
            mDevice.realtime.find { it.sensorid == Constants.PM25_SENSOR_ID }?.let { launchParameterDetails(it) }
        }

        binding.ll1Hr.setOnClickListener { selectHistoryTime(Time.LAST_HOUR.ordinal) }
        binding.ll24Hrs.setOnClickListener { selectHistoryTime(Time.LAST_24_HOUR.ordinal) }
        binding.ll7Days.setOnClickListener { selectHistoryTime(Time.LAST_WEEK.ordinal) }
        binding.ll30Days.setOnClickListener { selectHistoryTime(Time.LAST_MONTH.ordinal) }
        binding.llParamDropdownHistoryData.setOnClickListener { showHistoryParamDropdown() }
        // Switching chart type reloads the data for the same parameter and period, because each
        // chart is built straight from a response.
        binding.imgBarChart.setOnClickListener {
            isLoadBarChart = true
            loadHistoryChart()
        }
        binding.imgLineChart.setOnClickListener {
            isLoadBarChart = false
            loadHistoryChart()
        }
        // Unlicensed devices get the upgrade popup instead of the range picker.
        binding.imgCalendar.setOnClickListener {
            if (mDevice.isDeviceLicensed == 0) {
                showDeviceUpgradePopup(mDevice)
                return@setOnClickListener
            }
            // The picker ends today, so no future day can be chosen; HistoryDateSelectListener
            // receives the picked range.
            val maxDate = Calendar.getInstance()
            DatePickerBuilder(this, HistoryDateSelectListener(this))
                .maximumDate(maxDate)
                .headerColor(R.color.app_blue)
                .selectionColor(R.color.app_blue)
                .pickerType(CalendarView.RANGE_PICKER)
                .build()
                .show()
        }
        binding.imgExpandHistoryData.setOnClickListener {
            val intent = Intent(this, DeviceHistoryChartExpandedActivity::class.java)
            // The expanded screen gets the device and the dropdown list as JSON, and the current
            // parameter as an extra.
            intent.putExtra("device", Gson().toJson(mDevice))
            intent.putExtra("listOfParameters", Gson().toJson(Constants.getListOfParametersForDropdown(mDevice)))
            intent.putExtra("parameter", mHistoryChartCurrentParameter)
            Constants.launchActivity(intent, this)
        }

        binding.ll1Hr2Axis.setOnClickListener { selectTwoAxisTime(Time.LAST_HOUR.ordinal) }
        binding.ll24Hrs2Axis.setOnClickListener { selectTwoAxisTime(Time.LAST_24_HOUR.ordinal) }
        binding.ll7Days2Axis.setOnClickListener { selectTwoAxisTime(Time.LAST_WEEK.ordinal) }
        binding.ll30Days2Axis.setOnClickListener { selectTwoAxisTime(Time.LAST_MONTH.ordinal) }
        binding.llDropdown2AxisParam1.setOnClickListener { showTwoAxisParamDropdown(true) }
        binding.llDropdown2AxisParam2.setOnClickListener { showTwoAxisParamDropdown(false) }
        // The same licence check as the history calendar; the picked range reaches
        // loadRangeDateDataTwoAxis through TwoAxisDateSelectListener.
        binding.imgCustomDate2Axis.setOnClickListener {
            if (mDevice.isDeviceLicensed == 0) {
                showDeviceUpgradePopup(mDevice)
                return@setOnClickListener
            }
            DatePickerBuilder(this, TwoAxisDateSelectListener(this))
                .maximumDate(Calendar.getInstance())
                .headerColor(R.color.app_blue)
                .selectionColor(R.color.app_blue)
                .pickerType(CalendarView.RANGE_PICKER)
                .build()
                .show()
        }
        binding.imgExpand2AxisChart.setOnClickListener {
            val intent = Intent(this, DeviceTwoAxisChartExpandedActivity::class.java)
            intent.putExtra("device", Gson().toJson(mDevice))
            Constants.launchActivity(intent, this)
        }

        binding.txtWeekly.setOnClickListener { selectInsightsTab(true) }
        binding.txtMonthly.setOnClickListener { selectInsightsTab(false) }
        binding.llSelectMonthMonthlyInsights.setOnClickListener { showMonthDropdown() }
        // Unlicensed devices see the upgrade popup; licensed ones get the seven-day picker.
        binding.llPick7Days.setOnClickListener {
            if (mDevice.isDeviceLicensed == 0) {
                showDeviceUpgradePopup(mDevice)
            } else {
                showPick7DaysCalendar()
            }
        }

        binding.txtDropdownParticleCount.setOnClickListener {
            // Toggles between particle types 1 and 2 and loads the counts again for the new type.
            mBubbleChartType = if (mBubbleChartType == 1) 2 else 1
            lifecycleScope.launch { loadBubbleChartData() }
        }
        binding.imgShowMoreSolarBattery.setOnClickListener {
            lifecycleScope.launch { SolarBatteryChartPopupCoroutine(this@DeviceDetailsActivity)() }
        }
    }
}
