/*
 * Shows a landscape, full-screen history chart for one device's sensor reading, with average,
 * minimum and maximum figures drawn from the server response. The device comes from the intent as
 * JSON. Either a single parameter or a JSON list of parameters is also passed, and the list
 * enables a parameter dropdown. init runs 500 ms after onCreate, reads the intent, then registers
 * the listeners. Those listeners change shared state (mChartTime, mSensorId, isHistoryCustomDate,
 * the custom dates, isLoadBarChart) and then re-run one of two suspend loaders. setDeviceData
 * fetches a preset time window and setRangeDateData fetches a picked date range. Each loader
 * reverses the server arrays and hands them to a bar or line chart builder, which swaps which
 * chart view is visible.
 */
package com.app.devices_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.app.R
import com.app.databinding.ActivityDeviceHistoryChartExpandedBinding
import com.app.databinding.DialogUpgradeNowBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.utils.Time
import com.app.devices_screen.utils.chart.DeviceChartMarkerView
import com.app.home_screen.utils.charts.HomeParameterLineChartRenderer
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.JsonUtils
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.devs.vectorchildfinder.VectorDrawableCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Type
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * Hilt entry point for the history screen. The lateinit fields are assigned inside init, which
 * runs 500 ms after onCreate, so reading them earlier throws UninitializedPropertyAccessException.
 * All click handlers are registered in that same pass, after mDevice is set, so no handler can run
 * before the device is known.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class DeviceHistoryChartExpandedActivity : Hilt_DeviceHistoryChartExpandedActivity() {

    /**
     * Assigned in init and used by both loaders for every network request.
     */
    private lateinit var mViewModel: DevicesViewModel
    /**
     * Parsed with Gson from the "device" string extra. Its serialNo is sent with every request,
     * and isDeviceLicensed gates the custom date picker and the premium badge.
     */
    internal lateinit var mDevice: Device
    /**
     * Range and section data parsed from the "parameter_ranges_data" preference, or an empty list
     * when the preference or the parse yields null. Every value colour, section name and marker
     * below is looked up in this list by sensor id.
     */
    internal lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    /**
     * Only assigned when the intent carries a single serialized parameter, in which case it
     * supplies the starting sensor id.
     */
    private lateinit var mCurrentParameter: Parameter
    /**
     * Filled from the "listOfParameters" extra. Positions in the parameter popup are indexes into
     * this list, so its order must not change while the popup is open. It stays empty in
     * single-parameter mode, where the dropdown is hidden.
     */
    private var mListOfDropdownParameters: ArrayList<Parameter> =
        arrayListOf()
    internal lateinit var binding: ActivityDeviceHistoryChartExpandedBinding
    private var mCurrentParameterName: String? = null

    /**
     * Holds both a Time ordinal and, after a selection, the clicked position in
     * R.array.timeSelectionList, so that array's order must match the Time ordinals. A value
     * matching none of the four handled ordinals makes setDeviceData use its empty placeholder
     * response.
     */
    var mChartTime: Int = Time.LAST_HOUR.ordinal
    /**
     * Yesterday's date as yyyy-MM-dd, written only when a time item is picked, and sent with the
     * week and month requests. It is empty until the first pick, which is harmless at start
     * because mChartTime begins at LAST_HOUR.
     */
    private var mChartDateTime = ""
    /**
     * True after a date range is picked and false after a preset window is picked. The chart-type
     * buttons and the parameter dropdown read it to choose which loader to re-run.
     */
    internal var isHistoryCustomDate = false
    /**
     * Number of Calendar objects the range picker returned, forwarded as the count argument of the
     * range request.
     */
    internal var mCurrentDateCount = 0
    /**
     * Sensor id sent with every request and used for every colour lookup. When a parameter list is
     * passed, nothing sets it in init, so the first load uses 1 until a dropdown item is chosen.
     */
    private var mSensorId = 1
    /**
     * The bar chart is the first chart built, and both loaders branch on this flag after parsing.
     */
    private var isLoadBarChart = true
    /**
     * Both custom dates are yyyy-MM-dd strings. They keep their last values after a preset window
     * is chosen, but are only read while isHistoryCustomDate is true.
     */
    internal var mCustomDateStart: String = ""
    internal var mCustomDateEnd: String = ""


    /**
     * Inflates the layout and requests landscape orientation. All intent reading, listener setup
     * and fetching wait 500 ms on the main looper, so until then the views have no click listeners
     * and no data is loaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceHistoryChartExpandedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        Handler(Looper.getMainLooper()).postDelayed({
            init()
        }, 500)
    }

    /**
     * Builds the screen state from the intent. It parses the device, then branches on whether a
     * parameter list was passed: a single serialized parameter hides the dropdown and fixes the
     * sensor id, while a list shows the dropdown. It then starts the first load, wires the
     * listeners and pads both containers below the status bar.
     */
    private fun init() {
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        mParameterRangesAndSectionsArray = ParameterRangesHelper.getParameterRangesArrayFromJson(
            PreferenceManager.getStringPref(this, "parameter_ranges_data") ?: ""
        ) ?: arrayListOf()
        // Default display name, replaced by the chosen parameter's sensorname when a dropdown item
        // is picked.
        mCurrentParameterName = getString(R.string.sendevid_aqi_in)
        if (intent != null) {
            val deviceJson: String? = intent.getStringExtra("device")
            // A TypeToken is used so Gson builds a Device from the JSON string.
            val deviceType: Type = object : TypeToken<Device>() {}.type
            mDevice = Gson().fromJson(deviceJson, deviceType)
            val parametersJson: String? = intent.getStringExtra("listOfParameters")
            // An empty or absent list extra selects single-parameter mode.
            if (parametersJson.isNullOrEmpty()) {
                mCurrentParameter =
                    intent.getSerializableExtra("parameter") as Parameter
                mSensorId = mCurrentParameter.sensorid
                // An unknown sensor id falls back to a default-constructed
                // ParameterRangesAndSections, so the label shows that object's default name.
                val mCurrentParameterSections = ParameterRangesHelper.getParameterData(
                    mSensorId, mParameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()
                binding.txtParam.text = mCurrentParameterSections.name

                // With one parameter there is nothing to choose, so the dropdown is removed from
                // the layout.
                binding.llParamDropdown.visibility = View.GONE
            } else {
                val parameterListType: Type =
                    object : TypeToken<ArrayList<Parameter>>() {}.type
                // The fallback never applies, because this branch only runs when parametersJson is
                // non-empty.
                mListOfDropdownParameters =
                    Gson().fromJson(parametersJson ?: Gson().toJson(arrayListOf<Any>()), parameterListType) as ArrayList<Parameter>
                // Showing the dropdown does not change mSensorId, so the first load still uses its
                // current value.
                binding.llParamDropdown.visibility = View.VISIBLE
            }

            // initData only launches a coroutine, so the listeners below are registered in the
            // same main-thread pass, before the request returns.
            initData()
            setListeners()
            // Each layout pass reapplies the padding and posts a removal of this listener 500 ms
            // later. The padding is therefore refreshed for every layout within that window after
            // the first one, and the first removal that runs detaches the listener.
            binding.clContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Keep the content below the status bar
                    binding.clSelection.setPadding(
                        resources.getDimension(R.dimen.dp_10).toInt(),
                        Constants.getStatusBarHeight(this@DeviceHistoryChartExpandedActivity),
                        resources.getDimension(R.dimen.dp_10).toInt(),
                        resources.getDimension(R.dimen.dp_10).toInt()
                    )

                    // The chart container gets the same status-bar top inset as the selection
                    // panel so the two stay level.
                    binding.clChart.setPadding(
                        resources.getDimension(R.dimen.dp_10).toInt(),
                        Constants.getStatusBarHeight(this@DeviceHistoryChartExpandedActivity),
                        resources.getDimension(R.dimen.dp_10).toInt(),
                        resources.getDimension(R.dimen.dp_10).toInt()
                    )
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.clContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }, 500)
                }

            })

        } else {
            // Only a toast is shown here. No listeners are registered and no data is loaded.
            Constants.showShortToast(this, getString(R.string.could_not_get_serial_no))
        }
    }

    /**
     * Shows the premium badge for unlicensed devices and starts the first fetch on lifecycleScope,
     * which cancels the request if the activity is destroyed.
     */
    private fun initData() {
        if (mDevice.isDeviceLicensed == 0) {
            // This only ever makes the badge visible. Licensed devices keep whatever visibility
            // the layout declares.
            binding.imgCalendarPremium.visibility = View.VISIBLE
        }
        lifecycleScope.launch {
            setDeviceData(mDevice)
        }
    }

    /**
     * Shows a dialog whose upgrade button opens ChoosePlanActivity with the device as an extra and
     * then closes the dialog. The window background is made transparent so only the inflated
     * layout's own drawing is visible.
     */
    fun showDeviceUpgradePopup(device: Device) {
        val dialogBinding = DialogUpgradeNowBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root)
            .create()
        dialogBinding.llUpgradeNow.setOnClickListener {
            val intent = Intent(this, ChoosePlanActivity::class.java).apply {
                putExtra("device", device)
            }
            Constants.launchActivity(intent, this)
            dialog.dismiss()
        }
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Runs capture, save and share in that order. Only IOException is caught and turned into a
     * toast, so other exceptions from these steps propagate.
     */
    private fun shareScreenshot() {
        try {
            val bitmap = captureScreenshot()
            val file = saveScreenshot(bitmap)
            sendScreenshotIntent(file)
        } catch (e: IOException) {
            e.printStackTrace()
            Constants.showShortToast(this, getString(R.string.could_not_share_the_screen))
        }
    }

    private fun sendScreenshotIntent(file: File) {
        // FileProvider.getUriForFile throws IllegalArgumentException when this authority is not
        // configured or no configured path covers the file. That exception is not an IOException,
        // so the catch in shareScreenshot does not handle it.
        val uri = FileProvider.getUriForFile(this, "com.aqi.data.fileprovider", file)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/png"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // Without this flag the receiving app could not read the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(shareIntent, "Share Screenshot"))
    }

    /**
     * Writes to the same screenshot.png in the external cache on every share, replacing the
     * previous image. PNG is lossless, so the quality argument of 100 has no effect.
     */
    private fun saveScreenshot(bitmap: Bitmap): File {
        val file = File(externalCacheDir, "screenshot.png")
        val fos = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
        return file
    }

    /**
     * Renders the whole decor view, status area included, through its drawing cache. The bitmap is
     * created while the cache is enabled, and the cache is then turned off again.
     */
    private fun captureScreenshot(): Bitmap {
        val rootView = window.decorView.rootView
        rootView.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(rootView.drawingCache)
        rootView.isDrawingCacheEnabled = false
        return bitmap
    }

    /**
     * Registers every click handler. Each handler updates the shared state first and then reloads
     * through setRangeDateData when a custom range is active, or through setDeviceData otherwise.
     */
    private fun setListeners() {
        binding.imgShare.setOnClickListener {
            shareScreenshot()
        }
        // Unlicensed devices get the upgrade dialog and never reach the picker. Licensed devices
        // get a range picker capped at today.
        binding.llCustomDate.setOnClickListener {
            if (mDevice.isDeviceLicensed == 0) {
                showDeviceUpgradePopup(mDevice)
                return@setOnClickListener
            }
            val datePickerBuilder = DatePickerBuilder(this, object : OnSelectDateListener {
                // The first and last selected days become the range, and the list size becomes the
                // day count. For example, three days from the 3rd to the 5th give start and end
                // dates ending in -03 and -05, and a count of 3.
                override fun onSelect(calendar: List<Calendar>) {
                    // An empty selection leaves the previous range and mode untouched.
                    if (calendar.isEmpty()) return
                    // Locale.US keeps the digits and format stable whatever the device locale is,
                    // which matters because the strings are sent to the server.
                    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    mCustomDateStart = formatter.format(calendar.first().time)
                    mCustomDateEnd = formatter.format(calendar.last().time)
                    mCurrentDateCount = calendar.size
                    isHistoryCustomDate = true
                    binding.txtDatesRange.text = "$mCustomDateStart - $mCustomDateEnd"
                    lifecycleScope.launch {
                        setRangeDateData(mDevice, mCustomDateStart, mCustomDateEnd, mCurrentDateCount)
                    }
                }
            })
            val calendar = Calendar.getInstance().apply {
                add(Calendar.DATE, 0) // Sets the maximum date to be today
            }
            datePickerBuilder.apply {
                maximumDate(calendar)
                headerColor(R.color.app_blue)
                dialogButtonsColor(R.color.app_blue)
                todayLabelColor(R.color.app_blue)
                selectionColor(R.color.app_blue)
                // RANGE_PICKER is what lets onSelect receive more than one day.
                pickerType(CalendarView.RANGE_PICKER)
            }.build().show()
        }

        binding.imgClose.setOnClickListener {
            this.finish()
        }
        // Switches to the line chart. The bar button gets the stroked outline with its tint
        // cleared, and the line button gets the rounded background filtered with the theme's
        // reduced-opacity colour. The data is then fetched again from the server for the active
        // mode rather than reused.
        binding.imgLineChart.setOnClickListener {
            isLoadBarChart = false
            val bgDrawableForBarChart = ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
            binding.imgBarChart.backgroundTintList = null
            binding.imgBarChart.background = bgDrawableForBarChart

            val bgDrawableForLineChart = ContextCompat.getDrawable(this, R.drawable.bg_less_rounded_corners)
            val typedValue = TypedValue()
            // The third argument resolves references, and typedValue.data is then used directly as
            // a colour int.
            this.theme.resolveAttribute(R.attr.bgDeviceIconReducedOpacity, typedValue, true)
            val opacityColor = typedValue.data
            FilterHelper.setColorFilter(bgDrawableForLineChart, opacityColor, FilterHelper.Mode.SRC_IN)
            binding.imgLineChart.background = bgDrawableForLineChart

            if (isHistoryCustomDate) {
                lifecycleScope.launch {
                    setRangeDateData(mDevice, mCustomDateStart, mCustomDateEnd, mCurrentDateCount)
                }
            } else {
                lifecycleScope.launch {
                    setDeviceData(mDevice)
                }
            }
        }
        // Mirror of the line-chart handler: it sets the bar flag, swaps the two button backgrounds
        // the other way and reloads with the active mode.
        binding.imgBarChart.setOnClickListener {
            isLoadBarChart = true
            val bgDrawableForLineChart = ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
            binding.imgLineChart.backgroundTintList = null
            binding.imgLineChart.background = bgDrawableForLineChart

            val bgDrawableForBarChart = ContextCompat.getDrawable(this, R.drawable.bg_less_rounded_corners)
            val typedValueBar = TypedValue()
            this.theme.resolveAttribute(R.attr.bgDeviceIconReducedOpacity, typedValueBar, true)
            val opacityColorBar = typedValueBar.data
            FilterHelper.setColorFilter(bgDrawableForBarChart, opacityColorBar, FilterHelper.Mode.SRC_IN)
            binding.imgBarChart.background = bgDrawableForBarChart
            if (isHistoryCustomDate) {
                lifecycleScope.launch {
                    setRangeDateData(mDevice, mCustomDateStart, mCustomDateEnd, mCurrentDateCount)
                }
            } else {
                lifecycleScope.launch {
                    setDeviceData(mDevice)
                }
            }
        }
        // Builds a popup of preset time windows under the dropdown. Measuring with UNSPECIFIED
        // gives the anchor's natural width, and the popup is 1.5 times that width; for example, a
        // 200 px anchor gives a 300 px popup.
        binding.llTimeDropdown.setOnClickListener {
            val popupContentView =
                layoutInflater.inflate(R.layout.dropdown_time_selection, null)

            binding.llTimeDropdown.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )

            val popupWidth = (1.5 * binding.llTimeDropdown.measuredWidth).toInt()
            val popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            val popupWindow = PopupWindow(
                popupContentView, popupWidth, popupHeight
            )

            // Let the PopupWindow be dismissed by touching outside it
            popupWindow.isOutsideTouchable = true
            // A background drawable is set and then filtered with a transparent colour in
            // FilterHelper's SRC_IN mode.
            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners)
            )
            FilterHelper.setColorFilter(popupWindow.background, Color.TRANSPARENT, FilterHelper.Mode.SRC_IN)

            // Show the PopupWindow anchored to the dropdown
            popupWindow.showAsDropDown(binding.llTimeDropdown)
            // The adapter is set after the popup is shown. The list fills as soon as it is
            // assigned within the same frame.
            val listView: ListView = popupContentView.findViewById(R.id.list_view)
            // Positions in this array are stored straight into mChartTime and compared against
            // Time ordinals.
            val itemsArray = resources.getStringArray(R.array.timeSelectionList)
            val adapter = ArrayAdapter(
                this,
                R.layout.text_list_view_custom, itemsArray
            )
            listView.adapter = adapter

            // Picking a preset stores the position as the window, stamps yesterday into
            // mChartDateTime, leaves custom-range mode, resets the custom-date button and its
            // range text, and reloads. mChartDateTime is always computed here, though only the
            // week and month requests send it.
            listView.setOnItemClickListener { _, _, position, _ ->
                mChartTime = position
                binding.txtTimeDropdown.text = itemsArray[position]
                val currentCalender = Calendar.getInstance().apply {
                    add(Calendar.DATE, -1)
                }
                val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                mChartDateTime = formatter.format(currentCalender.time)
                isHistoryCustomDate = false
                val bgDrawableForCustomDate = ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
                binding.llCustomDate.backgroundTintList = null
                binding.llCustomDate.background = bgDrawableForCustomDate
                binding.txtCustomDate.text = getString(R.string.custom_date)
                binding.txtDatesRange.text = ""
                lifecycleScope.launch {
                    setDeviceData(mDevice)
                }
                popupWindow.dismiss()
            }
        }
        // Builds the parameter popup. Its height is a fixed 8 times the anchor's measured height
        // whatever the item count, so a 60 px anchor gives 480 px.
        binding.llParamDropdown.setOnClickListener {
            val popupContentView =
                layoutInflater.inflate(R.layout.dropdown_time_selection, null)

            binding.llParamDropdown.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )

            val popupWidth = (1.5 * binding.llParamDropdown.measuredWidth).toInt()
            val popupHeight = 8 * binding.llParamDropdown.measuredHeight
            val popupWindow = PopupWindow(
                popupContentView, popupWidth, popupHeight
            )

            popupWindow.isOutsideTouchable = true
            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners)
            )
            FilterHelper.setColorFilter(popupWindow.background, Color.TRANSPARENT, FilterHelper.Mode.SRC_IN)

            popupWindow.showAsDropDown(binding.llParamDropdown)
            val listView: ListView = popupContentView.findViewById(R.id.list_view)
            val itemsArray: ArrayList<String> = ArrayList()
            // One label per dropdown parameter, in list order, so a clicked position indexes
            // mListOfDropdownParameters directly. Unknown sensor ids show the default section name
            // in upper case.
            for (item in mListOfDropdownParameters) {
                val mSectionsForCurrentParameter = ParameterRangesHelper.getParameterData(
                    item.sensorid, mParameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()
                itemsArray.add(mSectionsForCurrentParameter.name.uppercase())
            }
            val adapter = ArrayAdapter(
                this,
                R.layout.text_list_view_custom, itemsArray
            )
            listView.adapter = adapter

            // Switches the sensor and header text, then reloads with whichever mode is active, so
            // the chosen window or range is kept.
            listView.setOnItemClickListener { _, _, position, _ ->
                mSensorId = mListOfDropdownParameters[position].sensorid
                mCurrentParameterName = mListOfDropdownParameters[position].sensorname
                val mSectionsForCurrentParameter = ParameterRangesHelper.getParameterData(
                    mSensorId, mParameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()
                binding.txtParamDropdown.text = mSectionsForCurrentParameter.name.uppercase()
                if (isHistoryCustomDate) {
                    lifecycleScope.launch {
                        setRangeDateData(mDevice, mCustomDateStart, mCustomDateEnd, mCurrentDateCount)
                    }
                } else {
                    lifecycleScope.launch {
                        setDeviceData(mDevice)
                    }
                }
                popupWindow.dismiss()
            }
        }
    }

    /**
     * Loads the preset window in mChartTime for the current sensor, fills the average, minimum and
     * maximum views, and builds the chart selected by isLoadBarChart. A failed request, an
     * unsuccessful HTTP status or a body without "data" shows a toast and clears both charts. The
     * loading overlay is shown first and hidden at the end on every path.
     */
    @SuppressLint("SetTextI18n")
    internal suspend fun setDeviceData(device: Device) {
        binding.llLoading.visibility = View.VISIBLE
        // This empty success response is the result when mChartTime matches no case. For example,
        // an unmatched value keeps it: isSuccessful is true, the empty body has no "data", so the
        // toast-and-clear branch runs.
        var currentDateChart: Response<JsonObject> = Response.success(JsonObject())
        // runCatching wraps only the request. It catches every Throwable from the call, including
        // coroutine cancellation, and routes it to onFailure.
        val result = runCatching {
            currentDateChart = when (mChartTime) {
                Time.LAST_HOUR.ordinal -> {
                    // The hour and 24-hour requests send only the token, serial number and sensor
                    // id.
                    mViewModel.getDeviceLastHourData(
                        Constants.getAuthTokenString(),
                        device.serialNo,
                        mSensorId
                    )
                }

                Time.LAST_24_HOUR.ordinal -> {
                    mViewModel.getDeviceLast24HourData(
                        Constants.getAuthTokenString(),
                        device.serialNo,
                        mSensorId
                    )
                }

                // The week and month requests also send mChartDateTime, the yyyy-MM-dd date of the
                // day before the preset was picked.
                Time.LAST_WEEK.ordinal -> {
                    mViewModel.getDeviceLastWeekData(
                        Constants.getAuthTokenString(),
                        device.serialNo,
                        mSensorId,
                        mChartDateTime
                    )
                }
                Time.LAST_MONTH.ordinal -> {
                    mViewModel.getDeviceLastMonthData(
                        Constants.getAuthTokenString(),
                        device.serialNo,
                        mSensorId,
                        mChartDateTime
                    )
                }

                else -> {
                    currentDateChart
                }
            }
        }
        // The parsing below runs outside runCatching, so a key absent from "data" makes get()
        // return null and the following call throws from this block instead of reaching onFailure.
        result.onSuccess {
            if (currentDateChart.isSuccessful) {
                val response: JsonObject? = currentDateChart.body()
                if (response != null && !response.isJsonNull && response.has("data")) {
                    // When "data" is not an object, the return leaves only this lambda. The
                    // previous chart stays on screen without a toast, and the overlay is still
                    // hidden afterwards.
                    val dataObject = response.get("data").takeIf { it.isJsonObject }?.asJsonObject
                    if (dataObject == null || dataObject.isJsonNull) return@onSuccess
                    Constants.logErrorWithTag("Data", dataObject.toString())
                    // Declared var because it is replaced by its reversed copy below.
                    var averageArray = dataObject.get("avrangearray").asJsonArray
                    val timeArray = dataObject.get("timearray").asJsonArray
                    var min = 0.0
                    // The value is checked through its string form, and any non-numeric string
                    // leaves the figure at 0.0.
                    if (Constants.isNumeric(dataObject.get("min").asString)) {
                        min = dataObject.get("min").asDouble
                    }
                    val minDate = dataObject.get("minDate").asString
                    var max = 0.0
                    if (Constants.isNumeric(dataObject.get("max").asString)) {
                        max = dataObject.get("max").asDouble
                    }
                    val maxDate = dataObject.get("maxDate").asString
                    var average = 0.0
                    if (Constants.isNumeric(dataObject.get("average").asString)) {
                        average = dataObject.get("average").asDouble
                    }
                    val parameterName = dataObject.get("sensorName").asString

                    binding.txtAverageParamName.text = "Average " + parameterName
                    // Whole numbers are printed without decimals, everything else with at most
                    // two. For example, 12.0 gives "12" and 12.345 gives "12.35".
                    binding.txtAverageParamValue.text =
                        if (average != average.toInt().toDouble()) DecimalFormat("##.##").format(average) else average.toInt()
                            .toString()
                    // Constants.ColorForValueNew maps the value to a colour through the sensor's
                    // ranges. The minimum and maximum backgrounds below use the same mapping.
                    binding.txtAverageParamValue.setTextColor(
                        Constants.ColorForValueNew(
                            mSensorId, average, mParameterRangesAndSectionsArray
                        )
                    )

                    // Same whole-number rule as the average: 7.0 shows "7" and 7.25 shows "7.25".
                    // Values outside the Int range never equal their clamped toInt, so they take
                    // the DecimalFormat path.
                    binding.txtMinValue.text =
                        if (min != min.toInt().toDouble()) DecimalFormat("##.##").format(min) else min.toInt()
                            .toString()
                    // The server's date string is shown unchanged, under the localized "on" label.
                    binding.txtMinTime.text = getString(R.string.on) + "\n" + minDate
                    FilterHelper.setColorFilter(binding.txtMinValue.background, Constants.ColorForValueNew(
                        mSensorId, min, mParameterRangesAndSectionsArray
                    ), FilterHelper.Mode.SRC_IN)

                    binding.txtMaxValue.text =
                        if (max != max.toInt().toDouble()) DecimalFormat("##.##").format(max) else max.toInt()
                            .toString()
                    binding.txtMaxTime.text = getString(R.string.on) + "\n" + maxDate
                    FilterHelper.setColorFilter(binding.txtMaxValue.background, Constants.ColorForValueNew(
                        mSensorId, max, mParameterRangesAndSectionsArray
                    ), FilterHelper.Mode.SRC_IN)

                    // The TypeToken makes Gson produce a list of strings from the time JSON array.
                    val itemType: Type = object : TypeToken<ArrayList<String>>() {}.type
                    val timeArrayList = Gson().fromJson(timeArray, itemType) as ArrayList<String>
                    // The server arrays are reversed so that index 0 becomes the first time shown
                    // on the left. The marker receives the reversed times so they match the
                    // entries.
                    timeArrayList.reverse()
                    // The start and end labels are set from the already reversed list.
                    setStartAndEndDate(timeArrayList)

                    // The values are reversed the same way so that index i of the values matches
                    // index i of the times. If the conversion yields null, averageArray keeps the
                    // server order.
                    val items = JsonUtils.jsonArrayToList(averageArray) as ArrayList<Any>?
                    if (items != null) {
                        items.reverse()
                        averageArray = JsonUtils.listToJsonArray(items)
                    }

                    // A JsonArray copy of the reversed times, built for DeviceChartMarkerView.
                    val reversedTimeArray = Gson().toJsonTree(timeArrayList).asJsonArray
                    if (isLoadBarChart) {
                        setBarChartData(averageArray, timeArrayList, reversedTimeArray)
                    } else {
                        setChartData(averageArray, timeArrayList, reversedTimeArray)
                    }

                    // The header is refreshed after the chart is built, using the section name
                    // upper-cased.
                    val mCurrentParameterSections = ParameterRangesHelper.getParameterData(
                        mSensorId, mParameterRangesAndSectionsArray
                    ) ?: ParameterRangesAndSections()
                    binding.txtParam.text = mCurrentParameterSections.name.uppercase()

                } else {
                    // Clearing the data and invalidating makes both charts draw their empty state,
                    // so no stale chart remains from the previous selection.
                    Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))
                    binding.lineChart.data = null
                    binding.lineChart.invalidate()
                    binding.barChart.data = null
                    binding.barChart.invalidate()
                }
            } else {
                Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))
                binding.lineChart.data = null
                binding.lineChart.invalidate()
                binding.barChart.data = null
                binding.barChart.invalidate()
            }
        }
        // Request failures are logged with the full stack trace, toasted and cleared in the same
        // way as bad responses.
        result.onFailure {
            Constants.logError(it.stackTraceToString())
            Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))
            binding.lineChart.data = null
            binding.lineChart.invalidate()
            binding.barChart.data = null
            binding.barChart.invalidate()
        }
        // This runs after every branch above, including the early return, because that return
        // exits only the onSuccess lambda.
        binding.llLoading.visibility = View.GONE
    }

    /**
     * Builds the preset-window bar chart. Bar x positions are list indexes, and an
     * IndexAxisValueFormatter turns each index into its time label. Each bar is coloured by its
     * value, and the marker gets the reversed time JSON.
     */
    private fun setBarChartData(
        averageArray: JsonArray,
        timeArrayList: ArrayList<String>,
        timeArray: JsonArray
    ) {

        val entries = ArrayList<BarEntry>()
        val xAxisValues = ArrayList<String>()
        for ((index, value) in averageArray.withIndex()) {
            val floatValue = value.asFloat
            entries.add(BarEntry(index.toFloat(), floatValue))
        }


        // Times are parsed as 24-hour timestamps, and the label format depends on the window. For
        // example, 14:05:00 shows as "2:05" for the last hour, as "2PM" for the last 24 hours, and
        // as the bare yyyy-MM-dd date otherwise.
        for (time in timeArrayList) {
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time)
            when {
                mChartTime == Time.LAST_HOUR.ordinal -> {
                    val dateString =
                        SimpleDateFormat("h:mm", Locale.US).format(date ?: Date()) ?: ""
                    xAxisValues.add(dateString)
                }
                mChartTime == Time.LAST_24_HOUR.ordinal -> {
                    val dateString =
                        SimpleDateFormat("haa", Locale.US).format(date ?: Date()) ?: ""
                    xAxisValues.add(dateString)
                }
                else -> {
                    val dateString = SimpleDateFormat(
                        "yyyy-MM-dd", Locale.US
                    ).format(date ?: Date()) ?: ""
                    xAxisValues.add(dateString)
                }
            }
        }

        binding.barChart.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)
        // The smallest width is stored as a string preference, and toInt throws if it is not an
        // integer. An absent preference becomes "0", which selects the smaller text size; anything
        // below 600 does the same.
        val widthString = PreferenceManager.getStringPref(this, "smallest_width") ?: "0"
        binding.barChart.xAxis.textSize =
            if (widthString.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else
                resources.getDimension(R.dimen.sp_5)

        binding.barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.barChart.xAxis.setDrawGridLines(false)
        binding.barChart.xAxis.setDrawAxisLine(false)
        val typedValue = TypedValue()
        this.theme.resolveAttribute(R.attr.mainText, typedValue, true)
        val fontColor = typedValue.data
        binding.barChart.xAxis.textColor = fontColor

        binding.barChart.legend.isEnabled = false

        binding.barChart.description = null

        binding.barChart.axisRight.isEnabled = false
        binding.barChart.axisLeft.textColor = fontColor
        binding.barChart.axisLeft.setDrawAxisLine(false)
        binding.barChart.axisLeft.textSize =
            if (widthString.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else
                resources.getDimension(R.dimen.sp_5)

        val barDataSet = BarDataSet(entries, "Bar Chart")
        barDataSet.setDrawValues(false)

        // One colour per bar, in entry order, so each bar gets the range colour of its own value.
        val colorsBar = ArrayList<Int>()
        for (i in 0 until barDataSet.entryCount) {
            val entry = barDataSet.getEntryForIndex(i)
            colorsBar.add(
                Constants.ColorForValueNew(
                    mSensorId, entry.y.toDouble(), mParameterRangesAndSectionsArray
                )
            )
        }
        barDataSet.colors = colorsBar

        val barData = BarData(barDataSet)
        binding.barChart.data = barData

        // The marker receives the reversed times, the sensor id and the section data so that it
        // can describe a tapped bar.
        val markerView = DeviceChartMarkerView(
            this, R.layout.home_params_marker_view, timeArray, mSensorId,
            ParameterRangesHelper.getParameterData(
                mSensorId, mParameterRangesAndSectionsArray
            ) ?: ParameterRangesAndSections())
        markerView.chartView = binding.barChart // For bounds control
        binding.barChart.marker = markerView
        // The dp_3 dimension is read in pixels and passed as the extra bottom offset.
        binding.barChart.extraBottomOffset =
            this.resources.getDimension(R.dimen.dp_3)
        binding.barChart.invalidate()

        // Hides the line chart and shows the bar chart, then drops the overlay, which
        // setDeviceData also hides when it finishes.
        binding.lineChart.visibility = View.GONE
        binding.barChart.visibility = View.VISIBLE
        binding.llLoading.visibility = View.GONE
    }

    /**
     * Builds the preset-window line chart. It sets the axis labels, gives every odd-indexed point
     * a coloured icon, and paints the line with a vertical gradient whose colours follow the point
     * values.
     */
    private fun setChartData(
        averageArray: JsonArray,
        timeArrayList: ArrayList<String>,
        timeArray: JsonArray
    ) {

        // With no points the chart data is cleared, but the line chart is still made
        // visible.
        if (!averageArray.isEmpty) {

            val xAxisValues = ArrayList<String>()
            for (time in timeArrayList) {
                // Parsing uses the 24-hour pattern. Hour and 24-hour windows use the same label
                // formats as the bar chart, while longer windows use Constants' ordinal day text,
                // a space, then the "MMM, yy" month and two-digit year.
                val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time)
                when {
                    mChartTime == Time.LAST_HOUR.ordinal -> {
                        val dateString =
                            SimpleDateFormat("h:mm", Locale.US).format(date ?: Date()) ?: ""
                        xAxisValues.add(dateString)
                    }
                    mChartTime == Time.LAST_24_HOUR.ordinal -> {
                        val dateString =
                            SimpleDateFormat("haa", Locale.US).format(date ?: Date()) ?: ""
                        xAxisValues.add(dateString)
                    }
                    else -> {
                        // A Calendar is used only to pull out the day of the month for the ordinal
                        // text.
                        val dateCalendar = Calendar.getInstance()
                        dateCalendar.time = date!!
                        val day = dateCalendar.get(Calendar.DAY_OF_MONTH)
                        val dateString = Constants.getNumberWithOrdinal(day) + " " + SimpleDateFormat(
                            "MMM, yy", Locale.US
                        ).format(date)
                        xAxisValues.add(dateString)
                    }
                }
            }

            // Axis styling matches the bar chart, except that the x axis line is drawn here.
            binding.lineChart.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)
            val widthString = PreferenceManager.getStringPref(this, "smallest_width") ?: "0"
            binding.lineChart.xAxis.textSize =
                if (widthString.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else
                    resources.getDimension(R.dimen.sp_5)
            binding.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM

            binding.lineChart.xAxis.setDrawGridLines(false)
            binding.lineChart.xAxis.setDrawAxisLine(true)
            val typedValue = TypedValue()
            this.theme.resolveAttribute(R.attr.mainText, typedValue, true)
            val fontColor = typedValue.data

            binding.lineChart.xAxis.textColor = fontColor
            binding.lineChart.axisRight.isEnabled = false
            binding.lineChart.axisLeft.textSize =
                if (widthString.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else
                    resources.getDimension(R.dimen.sp_5)
            binding.lineChart.axisLeft.textColor = fontColor
            binding.lineChart.legend.isEnabled = false

            val entries = ArrayList<Entry>()

            for ((index, value) in averageArray.withIndex()) {
                val floatValue = value.asFloat
                entries.add(Entry(index.toFloat(), floatValue))
            }
            val dataset = LineDataSet(entries, "LineChart")

            // Only odd indexes get an icon; for example, six points give icons at indexes 1, 3 and
            // 5. With no entries the range 0..-1 is empty.
            for (i in 0..dataset.entryCount.minus(1)) {
                if (i % 2 != 0) {
                    val entry = dataset.getEntryForIndex(i)

                    // A fresh vector drawable is created for each point. Its path named by
                    // R.string.circle_behind is recoloured by the point's value and rasterised to
                    // a 10sdp square bitmap that serves as the point's icon.
                    val thumb = VectorDrawableCompat.create(
                        resources, com.app.R.drawable.ic_comparison_chart_legend_2, null
                    )
                    val target =
                        thumb!!.getTargetByName(getString(com.app.R.string.circle_behind)) as VectorDrawableCompat.VFullPath
                    target.fillColor = Constants.ColorForValueNew(
                        mSensorId, entry.y.toDouble(), mParameterRangesAndSectionsArray
                    )
                    entry.icon = BitmapDrawable(
                        resources,
                        Bitmap.createScaledBitmap(
                            Constants.drawableToBitmap(thumb)!!,
                            resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                            resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                            false
                        )
                    )

                }
            }


            // Circles and value labels are turned off, so the icons and the gradient line are the
            // only per-point marks.
            dataset.setDrawCircles(false)
            dataset.setDrawValues(false)
            dataset.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            dataset.lineWidth = resources.getDimension(R.dimen.dp_1)
            // The set is bound to the right axis, which is disabled above, while the gradient
            // endpoints below are read from the left axis transformer.
            dataset.axisDependency = YAxis.AxisDependency.RIGHT
            dataset.circleRadius = 6f

            val data = LineData()
            data.addDataSet(dataset)

            binding.lineChart.data = data


            // Colours and stops are built in one loop over the values sorted ascending, so both
            // arrays have the same length, as LinearGradient requires. Each stop is (y - min) /
            // (max - min); for example, values 10, 20 and 40 give stops 0, 0.333 and 1.
            val listOfColorsForGradient = ArrayList<Int>()
            val maxY = dataset.yMax
            val minY = dataset.yMin

            val stopPositions = ArrayList<Float>()
            val list: List<Entry> = entries.sortedBy { it.y }
            for (value in list) {
                listOfColorsForGradient.add(
                    Constants.ColorForValueNew(
                        mSensorId,
                        value.y.toDouble(), mParameterRangesAndSectionsArray
                    )
                )
                stopPositions.add((value.y - minY) / (maxY - minY))
            }

            // Pixel positions of the highest and lowest values. The gradient runs vertically from
            // the lowest value's pixel up to the highest value's pixel, so colour follows height.
            val from =
                binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset.xMax, dataset.yMax)
            val to = binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                .getPixelForValues(dataset.xMin, dataset.yMin)

            val gradient: Shader?
            if (listOfColorsForGradient.size >= 2) {
                gradient = LinearGradient(
                    0f, to.y.toFloat(), 0f, from.y.toFloat(),
                    listOfColorsForGradient.toIntArray(), stopPositions.toFloatArray(), Shader.TileMode.CLAMP
                )
                // paintRender is the paint the renderer draws the line with, so the shader colours
                // the line itself.
                binding.lineChart.renderer.paintRender.setShader(gradient)
            }
            val markerView = DeviceChartMarkerView(
                this, R.layout.home_params_marker_view, timeArray, mSensorId,
                ParameterRangesHelper.getParameterData(
                    mSensorId, mParameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()
            )
            markerView.chartView = binding.lineChart // For bounds control
            binding.lineChart.marker = markerView
            binding.lineChart.extraBottomOffset =
                this.resources.getDimension(R.dimen.dp_3)
            binding.lineChart.invalidate()
        } else {
            // An empty value array clears the line chart.
            binding.lineChart.data = null
            binding.lineChart.invalidate()
        }
        // This runs for both branches, so the line chart is shown even when it has no data.
        binding.lineChart.visibility = View.VISIBLE
        binding.barChart.visibility = View.GONE
        binding.llLoading.visibility = View.GONE
    }

    /**
     * Shows the first and last times of the already reversed list as dd/MM/yyyy labels. A single
     * time is used for both labels. An empty list hides both labels, and nothing here makes them
     * visible again, so they stay hidden for later loads.
     */
    private fun setStartAndEndDate(timeArrayList: ArrayList<*>) {
        if (timeArrayList.isNotEmpty()) {
            // Uses hh (12-hour), unlike the HH used elsewhere. The list is already reversed, so
            // index 0 is the earliest time and is shown as the start date.
            val incomingFormatter = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
            val outFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            var endDate = ""
            var startDate = outFormat.format(
                incomingFormatter.parse(
                    timeArrayList[0].toString()
                ) ?: Date()
            )

            // When there are two or more times, the end label comes from the last element.
            endDate = if (timeArrayList.size > 1) {
                outFormat.format(
                    incomingFormatter.parse(
                        timeArrayList[timeArrayList.size - 1].toString()
                    ) ?: Date()
                )
            } else {
                startDate
            }

            binding.txtChartTimeStartDate.text = startDate
            binding.txtChartTimeEndDate.text = endDate
        } else {
            binding.txtChartTimeStartDate.visibility = View.GONE
            binding.txtChartTimeEndDate.visibility = View.GONE
        }
    }

    /**
     * Loads a picked date range for the current sensor and fills the same summary views as
     * setDeviceData. Unlike setDeviceData, it shows no loading overlay and no toasts. An absent
     * "avrangearray" or "timearray" becomes an empty array, but the summary keys are still read
     * unconditionally.
     */
    @SuppressLint("SetTextI18n")
    internal suspend fun setRangeDateData(device: Device, startDate: String, endDate: String, dateCount: Int) {
        var currentDateChart: Response<JsonObject> = Response.success(JsonObject())
        val result = runCatching {
            // The day count from the picker is sent with the start and end dates.
            currentDateChart = mViewModel.getDeviceDataByStartAndEndDate(
                Constants.getAuthTokenString(),
                device.serialNo,
                mSensorId,
                startDate,
                endDate,
                dateCount,
            )
        }

        result.onSuccess {
            if (currentDateChart.isSuccessful) {
                val response: JsonObject? = currentDateChart.body()
                if (response != null && !response.isJsonNull && response.has("data")) {
                    val dataObject = response.get("data")
                    // A "data" value that is absent, null or not an object ends the lambda and
                    // leaves the current chart unchanged.
                    if (dataObject == null || dataObject.isJsonNull || !dataObject.isJsonObject) return@onSuccess
                    val data = dataObject.asJsonObject

                    var averageArray = JsonArray()
                    var timeArray = JsonArray()
                    if (data.has("avrangearray")) {
                        averageArray = data.get("avrangearray").asJsonArray
                    }
                    if (data.has("timearray")) {
                        timeArray = data.get("timearray").asJsonArray
                    }

                    // The times are reversed through JsonUtils, used for the start and end labels,
                    // and turned back into a JsonArray. For example, a server order of t3, t2, t1
                    // becomes t1, t2, t3. A null conversion at either step keeps the server array.
                    val timeArrayList1 =
                        JsonUtils.jsonArrayToList(timeArray) as ArrayList<Any>?
                    timeArrayList1?.reverse()
                    timeArrayList1?.let {
                        setStartAndEndDate(it)
                        timeArray = JsonUtils.listToJsonArray(it) ?: timeArray
                    }

                    // The values are reversed in step with the times so that index i of both
                    // arrays refers to the same reading.
                    val averageItems = JsonUtils.jsonArrayToList(averageArray) as ArrayList<Any>?
                    if (averageItems != null) {
                        averageItems.reverse()
                        averageArray = JsonUtils.listToJsonArray(averageItems) ?: averageArray
                    }

                    var min = 0.0
                    if (Constants.isNumeric(data.get("min").asString)) {
                        min = data.get("min").asDouble
                    }
                    val minDate = data.get("minDate").asString
                    var max = 0.0
                    if (Constants.isNumeric(data.get("max").asString)) {
                        max = data.get("max").asDouble
                    }
                    val maxDate = data.get("maxDate").asString
                    var average = 0.0
                    if (Constants.isNumeric(data.get("average").asString)) {
                        average = data.get("average").asDouble
                    }
                    val parameterName = data.get("sensorName").asString

                    binding.txtAverageParamName.text = "Average " + parameterName
                    binding.txtAverageParamValue.text =
                        if (average != average.toInt().toDouble()) DecimalFormat("##.##").format(average)
                        else average.toInt().toString()
                    binding.txtAverageParamValue.setTextColor(
                        Constants.ColorForValueNew(
                            mSensorId, average, mParameterRangesAndSectionsArray
                        )
                    )

                    binding.txtMinValue.text =
                        if (min != min.toInt().toDouble()) DecimalFormat("##.##").format(min) else min.toInt()
                            .toString()
                    binding.txtMinTime.text = getString(R.string.on) + "\n" + minDate
                    FilterHelper.setColorFilter(binding.txtMinValue.background, Constants.ColorForValueNew(
                        mSensorId, min, mParameterRangesAndSectionsArray
                    ), FilterHelper.Mode.SRC_IN)

                    binding.txtMaxValue.text =
                        if (max != max.toInt().toDouble()) DecimalFormat("##.##").format(max) else max.toInt()
                            .toString()
                    binding.txtMaxTime.text = getString(R.string.on) + "\n" + maxDate
                    FilterHelper.setColorFilter(binding.txtMaxValue.background, Constants.ColorForValueNew(
                        mSensorId, max, mParameterRangesAndSectionsArray
                    ), FilterHelper.Mode.SRC_IN)

                    // The header is set before the chart is built, unlike setDeviceData, which
                    // sets it afterwards.
                    val mCurrentParameterSections = ParameterRangesHelper.getParameterData(
                        mSensorId, mParameterRangesAndSectionsArray
                    ) ?: ParameterRangesAndSections()
                    binding.txtParam.text = mCurrentParameterSections.name.uppercase()

                    // The sensor id is passed explicitly, and the range builders use that argument
                    // for colours and the marker.
                    if (isLoadBarChart) {
                        setRangeDateBarChartData(mSensorId, averageArray, timeArray)
                    } else {
                        setRangeDateChartData(mSensorId, averageArray, timeArray)
                    }
                } else {
                    // Bad bodies and failed statuses clear both charts silently, without a toast.
                    binding.lineChart.data = null
                    binding.lineChart.invalidate()
                    binding.barChart.data = null
                    binding.barChart.invalidate()
                }
            } else {
                binding.lineChart.data = null
                binding.lineChart.invalidate()
                binding.barChart.data = null
                binding.barChart.invalidate()
            }
        }
        // Failures are logged and both charts are cleared, again without a toast.
        result.onFailure {
            Constants.logError(it.stackTraceToString())
            binding.lineChart.data = null
            binding.lineChart.invalidate()
            binding.barChart.data = null
            binding.barChart.invalidate()
        }
    }

    /**
     * Builds the date-range bar chart, with one bar per reading in reversed order, each coloured
     * by its value. The x labels are the day of the month and the short month name joined by a
     * newline, for example "5\nMar".
     */
    private fun setRangeDateBarChartData(sensorId: Int, averageArray: JsonArray, timeArray: JsonArray) {

        val entries = ArrayList<BarEntry>()
        val xAxisValues = ArrayList<String>()
        for ((index, value) in averageArray.withIndex()) {
            val floatValue = value.asFloat
            entries.add(BarEntry(index.toFloat(), floatValue))
        }


        // Each element must be a JSON string in yyyy-MM-dd HH:mm:ss form. parse throws on any
        // other text, so the date!! assertion follows a successful parse.
        for (time in timeArray) {
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time.asString)
            val dateCalendar = Calendar.getInstance()
            dateCalendar.time = date!!
            val day = dateCalendar.get(Calendar.DAY_OF_MONTH)
            val month = SimpleDateFormat("MMM", Locale.US).format(date)
            val dateString = day.toString() + "\n" + month
            xAxisValues.add(dateString)
        }

        binding.barChart.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)
        val widthString = PreferenceManager.getStringPref(this, "smallest_width") ?: "0"
        binding.barChart.xAxis.textSize =
            if (widthString.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else
                resources.getDimension(R.dimen.sp_5)
        binding.barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.barChart.xAxis.setDrawGridLines(false)
        binding.barChart.xAxis.setDrawAxisLine(true)
        val typedValue = TypedValue()
        this.theme.resolveAttribute(R.attr.mainText, typedValue, true)
        val fontColor = typedValue.data
        binding.barChart.xAxis.textColor = fontColor
        // The bottom offset is set with a literal 20f here, whereas setBarChartData passes the
        // dp_3 dimension.
        binding.barChart.setExtraBottomOffset(20f)
        binding.barChart.legend.isEnabled = false
        binding.barChart.description = null
        binding.barChart.axisRight.isEnabled = false
        binding.barChart.axisLeft.textColor = fontColor
        binding.barChart.axisLeft.setDrawAxisLine(false)
        binding.barChart.axisLeft.textSize =
            if (widthString.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else
                resources.getDimension(R.dimen.sp_5)

        val barDataSet = BarDataSet(entries, "Bar Chart")
        barDataSet.setDrawValues(false)
        // One colour per bar, taken from the sensorId argument rather than the field.
        val colorsIntArray = ArrayList<Int>()
        for (i in 0..barDataSet.entryCount.minus(1)) {
            val entry = barDataSet.getEntryForIndex(i)
            colorsIntArray.add(
                Constants.ColorForValueNew(
                    sensorId, entry.y.toDouble(), mParameterRangesAndSectionsArray
                )
            )
        }
        barDataSet.colors = colorsIntArray
        val barData = BarData(barDataSet)
        binding.barChart.data = barData

        // The marker gets the reversed time array that the range loader built.
        val markerView = DeviceChartMarkerView(
            this, R.layout.home_params_marker_view, timeArray, sensorId,
            ParameterRangesHelper.getParameterData(
                sensorId, mParameterRangesAndSectionsArray
            ) ?: ParameterRangesAndSections()
        )
        markerView.chartView = binding.barChart // For bounds control
        binding.barChart.marker = markerView
        binding.barChart.invalidate()

        // Swaps visibility only. This path shows no loading overlay, so there is none to hide.
        binding.lineChart.visibility = View.GONE
        binding.barChart.visibility = View.VISIBLE
    }

    /**
     * Builds the date-range line chart. It sets the same day-and-month labels, marks odd-indexed
     * points with a two-layer circle icon, installs the HomeParameterLineChartRenderer, colours
     * the line with a value gradient, and attaches a gesture listener that rebuilds the gradient
     * whenever the chart is zoomed or panned.
     */
    private fun setRangeDateChartData(sensorId: Int, averageArray: JsonArray, timeArray: JsonArray) {
        val entries = ArrayList<Entry>()
        val xAxisValues = ArrayList<String>()
        for ((index, value) in averageArray.withIndex()) {
            val floatValue = value.asFloat
            entries.add(Entry(index.toFloat(), floatValue))
        }

        for (time in timeArray) {
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time.asString)
            val dateCalendar = Calendar.getInstance()
            dateCalendar.time = date!!
            val day = dateCalendar.get(Calendar.DAY_OF_MONTH)
            val month = SimpleDateFormat("MMM", Locale.US).format(date)
            val dateString = day.toString() + "\n" + month
            xAxisValues.add(dateString)
        }

        binding.lineChart.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)
        val smallestWidthString = PreferenceManager.getStringPref(this, "smallest_width") ?: "0"
        binding.lineChart.xAxis.textSize =
            if (smallestWidthString.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else
                resources.getDimension(R.dimen.sp_5)
        binding.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.lineChart.xAxis.setDrawGridLines(false)
        binding.lineChart.xAxis.setDrawAxisLine(true)

        val typedValue = TypedValue()
        this.theme.resolveAttribute(R.attr.mainText, typedValue, true)
        val fontColor = typedValue.data

        binding.lineChart.xAxis.textColor = fontColor
        binding.lineChart.setExtraBottomOffset(20f)
        binding.lineChart.legend.isEnabled = false
        binding.lineChart.description = null
        binding.lineChart.axisRight.isEnabled = false
        binding.lineChart.axisLeft.textColor = fontColor
        binding.lineChart.axisLeft.setDrawAxisLine(false)
        binding.lineChart.axisLeft.textSize =
            if (smallestWidthString.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else
                resources.getDimension(R.dimen.sp_5)
        // Vertical pinch zoom is enabled, which moves the value pixels and is why the gradient is
        // rebuilt on scale.
        binding.lineChart.isScaleYEnabled = true

        val dataset = LineDataSet(entries, "LineChart")
        dataset.setDrawCircles(false)
        dataset.setDrawCircleHole(false)
        dataset.circleRadius = 6f
        dataset.lineWidth = this.resources.getDimension(R.dimen.dp_1)
        dataset.mode = LineDataSet.Mode.HORIZONTAL_BEZIER

        dataset.setDrawValues(false)
        // Only the vertical highlight line is drawn, dashed with 10-unit dashes and 5-unit gaps,
        // in the legend location colour.
        dataset.setDrawHorizontalHighlightIndicator(false)
        dataset.enableDashedHighlightLine(10f, 5f, 0f)
        dataset.highLightColor = ContextCompat.getColor(this, R.color.chart_legend_location)

        val colorsArray = ArrayList<Int>()
        // Icons go on odd indexes only, as in setChartData, but the icon here is the layered
        // seekbar thumb drawable.
        for (i in 0..dataset.entryCount.minus(1)) {
            if (i % 2 != 0) {
                val entry = dataset.getEntryForIndex(i)

                val drawable =
                    ContextCompat.getDrawable(this, R.drawable.thumb_circular_seekbar) as LayerDrawable
                // The layers are looked up by id, so the drawable must define both
                // R.id.outer_circle and R.id.inner_circle.
                val outerCircle = drawable.findDrawableByLayerId(R.id.outer_circle)
                val innerCircle = drawable.findDrawableByLayerId(R.id.inner_circle)

                // Change the outer circle color
                FilterHelper.setColorFilter(outerCircle, Constants.ColorForValueNew(
                    sensorId, entry.y.toDouble(), mParameterRangesAndSectionsArray
                ), FilterHelper.Mode.SRC_IN)

                // Change the inner circle color
                FilterHelper.setColorFilter(innerCircle, Color.WHITE, FilterHelper.Mode.SRC_IN)
                entry.icon = BitmapDrawable(
                    resources,
                    Bitmap.createScaledBitmap(
                        Constants.drawableToBitmap(drawable)!!,
                        this.resources.getDimension(R.dimen.dp_10).toInt(),
                        this.resources.getDimension(R.dimen.dp_10).toInt(),
                        false
                    )
                )
            }
        }

        // The stops are computed from the set's min and max as in setChartData; for example,
        // values 2, 4 and 6 give 0, 0.5 and 1.
        val maxY = dataset.yMax
        val minY = dataset.yMin
        val stopPositions = java.util.ArrayList<Float>()
        val values: MutableList<Entry> = dataset.values
        for (value in values.sortedBy { it.y }) {
            colorsArray.add(
                Constants.ColorForValueNew(
                    sensorId, value.y.toDouble(), mParameterRangesAndSectionsArray
                )
            )
            stopPositions.add((value.y - minY) / (maxY - minY))
        }


        // The custom renderer is installed before the shader is set, so the shader goes on this
        // renderer's paint. setChartData never resets the renderer, so later preset line charts
        // also draw with it.
        val highlightDrawable = ContextCompat.getDrawable(this, R.drawable.ic_chart_highlight)
        val chartAnimator = binding.lineChart.animator
        val viewPortHandler = binding.lineChart.viewPortHandler
        // The highlight drawable is forced non-null, so an absent resource throws here.
        val lineChartRenderer = HomeParameterLineChartRenderer(
            binding.lineChart, chartAnimator, viewPortHandler, highlightDrawable!!, "", ""
        )
        binding.lineChart.renderer = lineChartRenderer
        // The marker is attached before the data, so it is in place for the first draw.
        val markerView = DeviceChartMarkerView(
            this, R.layout.home_params_marker_view, timeArray, sensorId,
            ParameterRangesHelper.getParameterData(
                sensorId, mParameterRangesAndSectionsArray
            ) ?: ParameterRangesAndSections()
        )
        markerView.chartView = binding.lineChart // For bounds control
        binding.lineChart.marker = markerView

        // Data is assigned before the pixel lookups below, so they are read after the chart has
        // taken this data set.
        val data = LineData(dataset)
        binding.lineChart.data = data
        val from =
            binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                .getPixelForValues(dataset.xMax, dataset.yMax)
        val to = binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
            .getPixelForValues(dataset.xMin, dataset.yMin)

        var gradient: Shader? = null
        // LinearGradient needs at least two colours, so a single point keeps the current shader.
        if (colorsArray.size >= 2) {
            gradient = LinearGradient(
                0f, to.y.toFloat(), 0f, from.y.toFloat(), colorsArray.toIntArray(),
                stopPositions.toFloatArray(),
                Shader.TileMode.CLAMP
            )

            binding.lineChart.renderer.paintRender.setShader(gradient)
        }

        binding.lineChart.invalidate()
        binding.lineChart.visibility = View.VISIBLE
        binding.barChart.visibility = View.GONE

        // Only scaling and translation do work; the other gesture callbacks are empty. The
        // listener captures this call's dataset and sensorId and stays on the line chart until
        // another listener replaces it.
        binding.lineChart.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartGestureStart(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
            }

            override fun onChartGestureEnd(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
            }

            override fun onChartLongPressed(me: MotionEvent?) {}

            override fun onChartDoubleTapped(me: MotionEvent?) {}

            override fun onChartSingleTapped(me: MotionEvent?) {}

            override fun onChartFling(
                me1: MotionEvent?,
                me2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ) {
            }

            // Zooming changes the value-to-pixel mapping, so the gradient endpoints are
            // recomputed.
            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
                updateGradient()
            }

            // Panning moves the value pixels in the same way, so the gradient is recomputed here
            // as well.
            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
                updateGradient()
            }

            // The gradient is in pixels, so it has to follow the chart when it is zoomed or moved
            private fun updateGradient() {
                // The colours and positions are rebuilt from the captured dataset's values sorted
                // ascending. Fewer than two values returns early because LinearGradient needs two
                // colours. For example, values 5 and 15 give positions 0 and 1, placed at the
                // current pixel heights of the minimum and maximum.
                val sortedValues = dataset.values.sortedBy { it.y }
                if (sortedValues.size < 2) return
                val colors = sortedValues.map {
                    Constants.ColorForValueNew(
                        sensorId, it.y.toDouble(), mParameterRangesAndSectionsArray
                    )
                }
                val positions = sortedValues.map { (it.y - dataset.yMin) / (dataset.yMax - dataset.yMin) }
                val top = binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset.xMax, dataset.yMax)
                val bottom = binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset.xMin, dataset.yMin)
                gradient = LinearGradient(
                    0f, bottom.y.toFloat(), 0f, top.y.toFloat(), colors.toIntArray(),
                    positions.toFloatArray(),
                    Shader.TileMode.CLAMP
                )
                binding.lineChart.renderer.paintRender.setShader(gradient)
                binding.lineChart.invalidate()
            }
        }
    }
}
