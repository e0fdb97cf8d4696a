/*
 * Shows a landscape chart that compares one device's sensor readings with another of the user's
 * devices and/or a searched location over a chosen time range, or compares the device with itself
 * across up to five picked calendar days. The intent supplies the device and either one parameter
 * or a list of parameters. After a short delay, init reads these and loads the user's other
 * devices in the background. setLineChart fetches each source in turn into one shared LineData
 * while it tracks the longest time axis, and setChartData then styles lineChart and installs a
 * per-dataset gradient renderer. The custom-date path runs setLineChartWithCustomDates, then
 * setCustomDateData, then setCustomDateDataChart, all on lineChart2; only one of the two charts is
 * visible at a time, and fields such as mSensorId, mChartTime and the stored averages must be set
 * before either path is rebuilt.
 */
package com.app.devices_screen.activities

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ActivityDeviceComparisonChartExpandedBinding
import com.app.databinding.DialogSearchSpotlightBinding
import com.app.databinding.DialogUpgradeNowBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.DevicesDropdownAdapter
import com.app.devices_screen.adapters.TimeDropdownAdapter
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.utils.Time
import com.app.devices_screen.utils.chart.CustomLineDataSet
import com.app.home_screen.adapters.HomeComparisonSearchPopupAdapter
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.JsonUtils
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.app.utils.SearchDebouncer
import com.app.utils.charts.AQILineChartRenderer
import com.app.utils.charts.AQILineChartRendererWith5Datasets
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import com.devs.vectorchildfinder.VectorDrawableCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Hilt-injected activity that also receives location picks from the search dialog's result
 * adapters through onClickSearchItem. Most state lives in fields that the click listeners change
 * before they rebuild a chart, so a rebuild always reads the latest sensor, time range, selected
 * device and location.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class DeviceComparisonChartExpandedActivity : Hilt_DeviceComparisonChartExpandedActivity(), HomeComparisonSearchPopupAdapter.OnClickListener {
    
    /**
     * View binding created in onCreate. Every method here reads or writes views through it, so no
     * method may run before onCreate has inflated it.
     */
    lateinit var binding: ActivityDeviceComparisonChartExpandedBinding
    /**
     * Created in init, which runs about half a second after onCreate. Any network helper such as
     * setDeviceData or searchLocation therefore fails if it is called before that delay has
     * passed.
     */
    private lateinit var mViewModel: DevicesViewModel

    /**
     * Set only when the intent carries a single "parameter" extra. In list mode it stays
     * uninitialized, and the sensor is chosen through mSensorId instead.
     */
    private lateinit var mCurrentParameter: Parameter
    /**
     * Label compared against the second dataset's label in setChartData to decide whether the
     * comparison text uses the selected device's average or the location's average.
     */
    private val CURRENT_DEVICE_LABEL: String = "CurrentDevice"
    private val SELECTED_DEVICE_LABEL: String = "SelectedDevice"
    private val LOCATION_LABEL: String = "Location"
    /**
     * Name of the sensor used in the comparison sentence. It starts as the AQI string and is
     * replaced by the picked parameter name when the parameter dropdown is used.
     */
    private var mSensorName: String = ""

    /**
     * Holds an ordinal of Time rather than the enum itself. setDeviceData switches on it to pick
     * the history endpoint, and setChartData switches on it to pick the x-axis label format. It
     * defaults to the last-hour range.
     */
    var mChartTime: Int = Time.LAST_HOUR.ordinal
    /**
     * Reference day sent with the week and month requests; it is set to yesterday in the init
     * block below.
     */
    private var mChartDateTime = ""
    internal var mCustomDates: ArrayList<Calendar>? = null
    /**
     * Range used only for the location history: 1, 2 and 3 select the 24-hour, week and month
     * endpoints. Any other value, including the default 0, makes setLocationData show a toast and
     * add no location line.
     */
    var mChartTimeLocation = 0
    var isCustomDate: Boolean = false

    /**
     * Sensor id sent with every data request and used to colour values through
     * Constants.ColorForValueNew. It comes from the intent parameter or from the parameter
     * dropdown.
     */
    internal var mSensorId = 1
    private lateinit var mDevice: Device
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    /**
     * Filled asynchronously by setSelectDeviceList with the user's devices minus the current one.
     * It stays uninitialized if that load fails, and the comparison dropdown checks for that case
     * before it uses the list.
     */
    private lateinit var mArrayOfDevices: ArrayList<Device>
    /**
     * The device picked for comparison. setLineChart adds its line only once it has been
     * initialized.
     */
    lateinit var mSelectedDevice: Device
    /**
     * Location picked in the search dialog. When it is null, setLineChart skips the location line;
     * the delete button resets it to null.
     */
    private var mCurrentLocation: Location? = null
    /**
     * Parameters offered in the dropdown. Their order must match the names built for the list
     * view, because a click uses the same position in both lists.
     */
    private var mListOfDropdownParameters = ArrayList<Parameter>()
    val searchDebouncer = SearchDebouncer(300L)
    /**
     * Time stamps of the longest series seen during the current rebuild, reversed into display
     * order; setChartData turns them into x-axis labels and start and end dates.
     */
    private var maxTimeArray = ArrayList<String>()
    /**
     * The same longest time array in its original JSON order. setChartData reverses it again so
     * that the marker listener receives time stamps in the same order as the x positions.
     */
    private var maxTimeArrayJson: JsonArray = JsonArray()
    /**
     * Average reported by the server for the current device; it is the numerator of the comparison
     * ratio shown in txtValueComparison.
     */
    private var mCurrentDeviceAverage: Double = 0.0
    /**
     * Starts at -1.0, which setChartData reads as "no average", and hides the comparison text
     * until setDeviceData stores a real value for the selected device.
     */
    private var mSelectDeviceAverage: Double = -1.0
    /**
     * Average of the location's history. setLocationData stores -1.0 when the server sends an
     * empty avgValue, which hides the comparison text.
     */
    private var mLocationAverage: Double = 0.0
    private var mLocationName: String = ""
    /**
     * Search dialog currently on screen, kept so that onClickSearchItem and the dialog's close
     * button can dismiss it.
     */
    private var mDialog: Dialog? = null
    /**
     * Length of the longest time array so far. A later source replaces maxTimeArray only when it
     * is strictly longer, so when two series have equal length the first one added wins.
     */
    private var maxTimeArraySize: Int = 0


    /**
     * Computes yesterday in yyyy-MM-dd with US locale once, at construction. The week and month
     * requests use it as their reference day.
     */
    init {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH, -1)
        mChartDateTime = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.time)
    }

    /**
     * Fixes the screen to landscape and defers all data setup by 500 ms. Every listener is
     * registered inside init, so no click can reach a lateinit field before it has been set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDeviceComparisonChartExpandedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        Handler(Looper.getMainLooper()).postDelayed({
            init()
        }, 500)
    }

    /**
     * Reads the cached parameter ranges and the intent extras, chooses single-parameter or
     * dropdown mode, then starts loading data and wires the listeners.
     */
    private fun init() {
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        // Range data comes from a JSON string saved in preferences under "parameter_ranges_data".
        // A missing or unparsable value gives an empty list, so colour and name lookups fall back
        // to defaults instead of crashing.
        mParameterRangesAndSectionsArray =
            ParameterRangesHelper.getParameterRangesArrayFromJson(
                PreferenceManager.getStringPref(
                    this@DeviceComparisonChartExpandedActivity, "parameter_ranges_data"
                ) ?: ""
            ) ?: ArrayList()

        // The device arrives as a JSON string under "device". If the intent is null, only a toast
        // is shown and no listeners are attached.
        intent?.let {
            mDevice = Gson().fromJson(
                it.getStringExtra("device"),
                object : TypeToken<Device>() {}.type
            )

            // An empty or missing "listOfParameters" extra means single-parameter mode: the
            // parameter comes as a Serializable extra, and the parameter dropdown is hidden.
            if (it.getStringExtra("listOfParameters").isNullOrEmpty()) {
                mCurrentParameter = it.getSerializableExtra("parameter") as Parameter
                mSensorId = mCurrentParameter.sensorid

                // When no range entry matches the sensor id, a default ParameterRangesAndSections
                // is used, so the title shows its default name instead of failing.
                val parameterRangesAndSections =
                    ParameterRangesHelper.getParameterData(mSensorId, mParameterRangesAndSectionsArray)
                        ?: ParameterRangesAndSections()
                binding.txtParam.text = parameterRangesAndSections.name
                binding.llParamDropdown.visibility = View.GONE
            } else {
                // List mode: the dropdown is shown, and mSensorId keeps its default of 1 until the
                // user picks a parameter.
                mListOfDropdownParameters = Gson().fromJson(
                    it.getStringExtra("listOfParameters"),
                    object : TypeToken<ArrayList<Parameter>>() {}.type
                )
                binding.llParamDropdown.visibility = View.VISIBLE
            }

            // The comparison sentence starts with the AQI label in both modes, whatever parameter
            // the intent supplied.
            mSensorName = getString(R.string.aqi)

            initData()
            setListeners()

            // One-shot layout listener that unregisters itself on the first layout pass, so it
            // runs at most once.
            binding.clContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Only needed once the container has been laid out
                    binding.clContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        } ?: run {
            Constants.showShortToast(this, getString(R.string.could_not_get_serial_no))
        }
    }

    /**
     * Captures the window, writes it to a file and opens a share chooser. Only IOException is
     * caught; in that case the user gets a toast.
     */
    private fun shareScreenshot() {
        try {
            val screenshot = captureScreenshot()
            val screenshotFile = saveScreenshot(screenshot)

            // Share screenshot using Intent
            sendScreenshotIntent(screenshotFile)

        } catch (e: IOException) {
            e.printStackTrace()
            Constants.showShortToast(this, getString(R.string.could_not_share_the_screen))
        }
    }

    /**
     * Builds a content URI through FileProvider and grants read permission, so the receiving app
     * can open the file in the external cache directory without file-system access of its own.
     */
    private fun sendScreenshotIntent(screenshotFile: File) {
        val screenshotUri =
            FileProvider.getUriForFile(this, "com.aqi.data.fileprovider", screenshotFile)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/png"
        shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(shareIntent, "Share Screenshot"))
    }

    /**
     * Always writes to the same file name, so each share overwrites the previous screenshot. The
     * PNG quality value of 100 has no effect, because PNG compression is lossless.
     */
    private fun saveScreenshot(screenshot: Bitmap): File {
        val screenshotFile = File(externalCacheDir, "screenshot.png")
        val fos = FileOutputStream(screenshotFile)
        screenshot.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
        return screenshotFile
    }

    /**
     * Renders the whole decor view through the drawing cache and copies it while the cache is
     * enabled. After that the cache is switched off again.
     */
    private fun captureScreenshot(): Bitmap {
        val view = window.decorView.rootView
        view.isDrawingCacheEnabled = true
        val screenshot = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false
        return screenshot
    }

    /**
     * Wires every control on the screen. Every chart-changing listener updates the shared fields
     * first and only then starts loadLineChart or a date picker, so the rebuild sees the new
     * state.
     */
    private fun setListeners() {

        // SHARE BUTTON CLICK LISTENER
        binding.imgShare.setOnClickListener {

            shareScreenshot()
        }

        // DELETE SELECTED LOCATION CLICK LISTENER
        binding.imgDeleteSelectedLocation.setOnClickListener {

            // INITIALIZE VARIABLE
            mCurrentLocation = null

            // UPDATE LOCATION DROPDOWN TEXT
            binding.txtLocation.text = getString(R.string.select_location)

            // HIDE DELETE LOCATION BUTTON
            binding.imgDeleteSelectedLocation.visibility = View.GONE

            // SHOW FILTER CHARTS LEGENDS
            isCustomDate = false
            // Clears the custom-date highlight and shows the three series legends again, so the
            // screen returns to the normal device-and-location comparison before the chart
            // reloads.
            deselectCustomDate()
            binding.imgSelectorLegend1.visibility = View.VISIBLE
            binding.imgSelectorLegend2.visibility = View.VISIBLE
            binding.imgSelectorLegend3.visibility = View.VISIBLE
            binding.llDateLegend.visibility = View.GONE

            // REFRESH LOCATION CHART
            lifecycleScope.launch {
                // Chart reloads run in lifecycleScope, so they are cancelled if the activity is
                // destroyed.
                loadLineChart(this@DeviceComparisonChartExpandedActivity)
            }
        }

        // CLOSE BUTTON CLICK LISTENER
        binding.imgClose.setOnClickListener {

            // FINISH ACTIVITY
            finish()
        }

        // LOCATION DROP DOWN CLICK LISTENER
        binding.txtLocation.setOnClickListener {

            // INITIALIZE SEARCH DIALOG
            mDialog = Dialog(this)
            // A new dialog is created on every tap and stored in mDialog, replacing any earlier
            // reference.
            mDialog?.setCancelable(true)
            val dialogBinding = DialogSearchSpotlightBinding.inflate(layoutInflater)
            mDialog?.setContentView(dialogBinding.root)

            // SET DIALOG WINDOW BACKGROUND AND SIZE
            if (mDialog?.window != null) {
                mDialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                // Full width and content height on a transparent window, so the dialog's own
                // rounded layout is what the user sees.
                mDialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            // SET DIALOG RECYCLER VIEWS
            setDialogRecyclerViews(binding = dialogBinding)

            // DIALOG CLOSE BUTTON CLICK LISTENER
            dialogBinding.imgClose.setOnClickListener {

                // Clearing the field after dismissing keeps onClickSearchItem from dismissing a
                // dialog that is already closed.
                mDialog?.dismiss()
                mDialog = null
            }

            // LOCATION SEARCH TEXT WATCHER
            val searchTextWatcher = SearchTextWatcher(dialogBinding, this)

            // LOCATION SEARCH EDIT TEXT TEXT WATCHER
            dialogBinding.edtSearchLocation.addTextChangedListener(searchTextWatcher)

            // SHOW SEARCH DIALOG
            mDialog?.show()
        }


        // COMPARISON DROPDOWN CLICK LISTENER
        binding.clSelectDevice2.setOnClickListener {

            // SHOW CUSTOM DROPDOWN WITH RECYCLER VIEW
            val dropdownView = layoutInflater.inflate(R.layout.dropdown_param_2_axis_chart, null)
            // Measuring with 0,0 gives the unconstrained size, because the popup size below is
            // taken from the measured height.
            binding.clSelectDevice2.measure(0, 0)
            // For example, a root 1000 px wide gives a popup 180 px wide, and a row 40 px high
            // gives a popup 200 px high.
            val width = (binding.root.measuredWidth * 0.18f).toInt()                            // DROPDOWN WIDTH 18% OF THE ROOT WIDTH
            val height = binding.clSelectDevice2.measuredHeight * 5                             // SHOW 5 ITEMS AT A TIME IN THE DROPDOWN
            val popupWindow = PopupWindow(dropdownView, width, height)
            popupWindow.isOutsideTouchable = true
            // Rounded background for the popup. FilterHelper.setColorFilter is then called on it
            // with colour 0 and SRC_IN mode.
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners))
            FilterHelper.setColorFilter(
                drawable = popupWindow.background,
                color = 0,
                mode = FilterHelper.Mode.SRC_IN
            )
            popupWindow.showAsDropDown(binding.clSelectDevice2)

            // SET UP DEVICES LIST
            val rvComparisonDevices: RecyclerView = dropdownView.findViewById(R.id.recycler_view)
            rvComparisonDevices.layoutManager = LinearLayoutManager(this)
            // setSelectDeviceList may not have finished yet or may have failed; in both cases an
            // empty list is shown instead of touching the uninitialized field. The adapter gets
            // the activity and the popup, so it can update the activity and close the popup.
            rvComparisonDevices.adapter =
                DevicesDropdownAdapter(if (::mArrayOfDevices.isInitialized) mArrayOfDevices else ArrayList(), this, popupWindow)
        }


        // TIME DROP DOWN CLICK LISTENER
        binding.llTimeDropdown.setOnClickListener {


            // SHOW DROPDOWN WITH RECYCLER VIEW
            val dropdownView = layoutInflater.inflate(R.layout.dropdown_param_2_axis_chart, null)     // INFLATE DROPDOWN LAYOUT
            // The popup is as wide as the time button and five rows tall; for example, a 40 px
            // button gives a 200 px popup.
            binding.llTimeDropdown.measure(0, 0)                                                        // MEASURE VIEW FOR POPUP SIZE
            val width = binding.llTimeDropdown.measuredWidth                                            // TAKE WIDTH SAME AS VIEW
            val height = binding.llTimeDropdown.measuredHeight * 5                                  // SHOW 5 ITEMS AT ONCE
            val popupWindow = PopupWindow(dropdownView, width, height)
            popupWindow.isOutsideTouchable = true
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners))
            FilterHelper.setColorFilter(
                drawable = popupWindow.background,
                color = 0,
                mode = FilterHelper.Mode.SRC_IN
            )
            popupWindow.showAsDropDown(binding.llTimeDropdown)                                        // SHOW POPUP BELOW THE VIEW

            // SET UP TIMES LIST
            val rvTimes: RecyclerView = dropdownView.findViewById(R.id.recycler_view)
            rvTimes.layoutManager = LinearLayoutManager(this)
            // Only these four ranges are offered; each is passed as its ordinal, which matches the
            // type of mChartTime.
            rvTimes.adapter = TimeDropdownAdapter(
                dataset = arrayListOf(
                    Time.LAST_HOUR.ordinal,
                    Time.LAST_24_HOUR.ordinal,
                    Time.LAST_WEEK.ordinal,
                    Time.LAST_MONTH.ordinal
                ), activity = this, popupWindow = popupWindow
            )
        }


        // PARAMETER DROP DOWN CLICK LISTENER
        binding.llParamDropdown.setOnClickListener {

            // SHOW DROPDOWN WITH LIST VIEW
            val dropdownView = layoutInflater.inflate(R.layout.dropdown_time_selection, null)
            // For example, a 200 px wide, 40 px high button gives a 300 × 320 px list popup (1.5 ×
            // width, 8 × height).
            binding.llParamDropdown.measure(0, 0)
            val width =
                (binding.llParamDropdown.measuredWidth * 1.5).toInt()                               // LIST WIDTH 1.5 TIMES THE DROPDOWN WIDTH
            val height = binding.llParamDropdown.measuredHeight * 8                                 // SHOW 8 ITEMS AT ONCE IN LIST
            val popupWindow = PopupWindow(dropdownView, width, height)
            popupWindow.isOutsideTouchable = true
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners))
            FilterHelper.setColorFilter(
                drawable = popupWindow.background,
                color = 0,
                mode = FilterHelper.Mode.SRC_IN
            )
            popupWindow.showAsDropDown(binding.llParamDropdown)

            // SET UP PARAMETERS LIST
            val lvTimes: ListView = dropdownView.findViewById(R.id.list_view)
            // Names are added in the same order as mListOfDropdownParameters, so a list position
            // picks the matching parameter below. A sensor with no range entry shows the default
            // object's name.
            val arrayOfTimes = arrayListOf<String?>()
            for (parameter in mListOfDropdownParameters) {

                // GET PARAMETER DATA
                val parameterRangesAndSections = ParameterRangesHelper.getParameterData(
                    sensorId = parameter.sensorid,
                    parameterRangesAndSections = mParameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()

                // ADD PARAMETER NAME TO LIST
                arrayOfTimes.add(parameterRangesAndSections.name)
            }
            val arrayAdapter: ArrayAdapter<String?> =
                ArrayAdapter<String?>(this, R.layout.text_list_view_custom, arrayOfTimes)
            lvTimes.adapter = arrayAdapter
            // Changes the sensor, updates both name labels and the comparison sentence's sensor
            // name, then reloads the chart. The popup is dismissed after the reload has been
            // launched, not after it finishes.
            lvTimes.setOnItemClickListener { _, _, position, _ ->

                mSensorId = mListOfDropdownParameters[position].sensorid

                // GET SELECTED PARAMETER DATA
                val data = ParameterRangesHelper.getParameterData(
                    sensorId = mSensorId,
                    parameterRangesAndSections = mParameterRangesAndSectionsArray
                )
                // UPDATE PARAMETER DROPDOWN TEXT VIEW TEXT
                var pData = data
                if (pData == null)
                    pData = ParameterRangesAndSections()

                binding.txtParamDropdown.text = pData.name

                // Takes the name from the shown list rather than pData, so both always agree; a
                // null name becomes an empty string.
                mSensorName = arrayOfTimes[position] ?: ""

                binding.txtParam.text = pData.name
                // First-strong text direction lets names in right-to-left scripts lay out
                // correctly.
                binding.txtParam.textDirection = View.TEXT_DIRECTION_FIRST_STRONG

                lifecycleScope.launch {

                    // REFRESH SENSOR CHART
                    loadLineChart(this@DeviceComparisonChartExpandedActivity)
                }

                // DISMISS POPUP
                popupWindow.dismiss()
            }
        }

        // CUSTOM DATE CLICK LISTENER
        binding.llCustomDate.setOnClickListener {

            // CHECK IF DEVICE IS LICENSED
            if (mDevice.isDeviceLicensed == 0) {

                // SHOW DEVICE UPGRADE POPUP
                showDeviceUpgradePopup(mDevice)
                // Unlicensed devices (isDeviceLicensed == 0) never reach the date picker; they get
                // the upgrade dialog instead.
                return@setOnClickListener
            }

            // INITIALIZE CALENDAR COMPONENT
            val picker = DatePickerBuilder(this, DatePickerSelectListener(this))
            // Adding 0 days leaves the calendar at the current moment, so the picker cannot select
            // a day after today.
            val max = Calendar.getInstance() // Get Calendar
            max.add(Calendar.DATE, 0) // Maximum date is today
            picker.maximumDate(max)
            picker.headerColor(R.color.app_blue)
            picker.dialogButtonsColor(R.color.app_blue)
            picker.todayLabelColor(R.color.app_blue)
            picker.selectionColor(R.color.app_blue)
            // The picker type value is passed through to the calendar library as is. Selections
            // reach DatePickerSelectListener, which receives this activity.
            picker.pickerType(2)

            // SHOW CALENDAR COMPONENT
            picker.build().show()
        }
    }

    // Show one date legend per selected date (up to 5); any other count leaves all legends hidden
    fun setDateLegendsAccordingToDatesSelected(arrayOfCalendars: ArrayList<Calendar>) {
        // All five legends are hidden first, so a shorter selection never leaves legends from an
        // earlier, longer one on screen.
        binding.llDateLegend1.visibility = View.GONE
        binding.llDateLegend2.visibility = View.GONE
        binding.llDateLegend3.visibility = View.GONE
        binding.llDateLegend4.visibility = View.GONE
        binding.llDateLegend5.visibility = View.GONE

        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)

        // For example, three calendars show legends 1–3 with their dd-MM-yyyy dates. An empty list
        // or more than five entries falls into else, and every legend stays hidden.
        when (arrayOfCalendars.size) {
            1 -> {
                binding.llDateLegend1.visibility = View.VISIBLE
                binding.txtDate1.text = sdf.format(arrayOfCalendars[0].time)
            }
            2 -> {
                binding.llDateLegend1.visibility = View.VISIBLE
                binding.llDateLegend2.visibility = View.VISIBLE
                binding.txtDate1.text = sdf.format(arrayOfCalendars[0].time)
                binding.txtDate2.text = sdf.format(arrayOfCalendars[1].time)
            }
            3 -> {
                binding.llDateLegend1.visibility = View.VISIBLE
                binding.llDateLegend2.visibility = View.VISIBLE
                binding.llDateLegend3.visibility = View.VISIBLE
                binding.txtDate1.text = sdf.format(arrayOfCalendars[0].time)
                binding.txtDate2.text = sdf.format(arrayOfCalendars[1].time)
                binding.txtDate3.text = sdf.format(arrayOfCalendars[2].time)
            }
            4 -> {
                binding.llDateLegend1.visibility = View.VISIBLE
                binding.llDateLegend2.visibility = View.VISIBLE
                binding.llDateLegend3.visibility = View.VISIBLE
                binding.llDateLegend4.visibility = View.VISIBLE
                binding.txtDate1.text = sdf.format(arrayOfCalendars[0].time)
                binding.txtDate2.text = sdf.format(arrayOfCalendars[1].time)
                binding.txtDate3.text = sdf.format(arrayOfCalendars[2].time)
                binding.txtDate4.text = sdf.format(arrayOfCalendars[3].time)
            }
            5 -> {
                binding.llDateLegend1.visibility = View.VISIBLE
                binding.llDateLegend2.visibility = View.VISIBLE
                binding.llDateLegend3.visibility = View.VISIBLE
                binding.llDateLegend4.visibility = View.VISIBLE
                binding.llDateLegend5.visibility = View.VISIBLE
                binding.txtDate1.text = sdf.format(arrayOfCalendars[0].time)
                binding.txtDate2.text = sdf.format(arrayOfCalendars[1].time)
                binding.txtDate3.text = sdf.format(arrayOfCalendars[2].time)
                binding.txtDate4.text = sdf.format(arrayOfCalendars[3].time)
                binding.txtDate5.text = sdf.format(arrayOfCalendars[4].time)
            }
            else -> {

            }

        }

    }

    /**
     * Resets the custom-date button to its plain stroke background and default label. Clearing the
     * tint first lets the new drawable show its own colours.
     */
    fun deselectCustomDate() {
        val d = ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)

        binding.llCustomDate.backgroundTintList = null
        binding.llCustomDate.background = d

        binding.txtCustomDate.text = getString(R.string.custom_date)
    }

    // Show upgrade device popup
    fun showDeviceUpgradePopup(device: Device) {

        val upgradeNowBinding = DialogUpgradeNowBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(upgradeNowBinding.root)
            .create()
        upgradeNowBinding.llUpgradeNow.setOnClickListener {

            Constants.launchActivity(Intent(this, ChoosePlanActivity::class.java).apply {
                putExtra("device", device)
            }, this)

            dialog.dismiss()
        }
        // A transparent window background lets the inflated layout's shape show through instead of
        // the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    // Search for the text and fill the station, city, state and country result lists
    internal suspend fun searchLocation(searchText: String, recyclerCountries: RecyclerView, recyclerStates: RecyclerView, recyclerCities: RecyclerView, recyclerStations: RecyclerView) {
        val mResponse: Response<JsonObject>
        try {
            // Any throwable from the call, including a network failure, is logged and ends the
            // search early, so no partial results are shown.
            mResponse = mViewModel.getSearchCountryStateCityAndLocation(Constants.getAuthTokenString(), searchText)

        } catch (e: Throwable) {
            Constants.logErrorWithTag(this@DeviceComparisonChartExpandedActivity::class.java.simpleName, e.message.toString())
            Constants.showShortToast(this@DeviceComparisonChartExpandedActivity, getString(R.string.could_not_find_location))
            return
        }

        if (mResponse.isSuccessful) {

            // A successful response with no body changes nothing and shows no message.
            mResponse.body()?.let { respBody ->

                val dataObj = respBody.asJsonObject.getAsJsonObject("data")

                var arrayStations = JsonArray()
                // A JSON null in any group is replaced by an empty array, so that group's recycler
                // shows no rows instead of failing in Gson.
                if (!dataObj.get("stations").isJsonNull) {
                    arrayStations = dataObj.getAsJsonArray("stations")

                }
                var arrayCities = JsonArray()
                if (!dataObj.get("cities").isJsonNull) {
                    arrayCities = dataObj.getAsJsonArray("cities")

                }
                var arrStates = JsonArray()
                if (!dataObj.get("states").isJsonNull) {
                    arrStates = dataObj.getAsJsonArray("states")

                }
                var arrCountries = JsonArray()
                if (!dataObj.get("countries").isJsonNull) {
                    arrCountries = dataObj.getAsJsonArray("countries")

                }

                // One type token serves all four groups. Gson builds its lists as ArrayList, which
                // is why the casts to ArrayList below succeed.
                val type = object : TypeToken<List<Location?>?>() {}.type
                val stations = Gson().fromJson<List<Location>>(arrayStations, type)
                val cities = Gson().fromJson<List<Location>>(arrayCities, type)
                val states = Gson().fromJson<List<Location>>(arrStates, type)
                val countries = Gson().fromJson<List<Location>>(arrCountries, type)

                recyclerStations.adapter = HomeComparisonSearchPopupAdapter(stations as ArrayList<Location>, this)
                recyclerCities.adapter = HomeComparisonSearchPopupAdapter(cities as ArrayList<Location>, this)
                recyclerStates.adapter = HomeComparisonSearchPopupAdapter(states as ArrayList<Location>, this)
                recyclerCountries.adapter = HomeComparisonSearchPopupAdapter(countries as ArrayList<Location>, this)
            }

        } else {
            Constants.showShortToast(this@DeviceComparisonChartExpandedActivity, getString(R.string.could_not_find_location))
        }

    }

    /**
     * Plain vertical linear layout managers for the four result lists. They must be set before any
     * adapter is attached, or the recyclers show nothing.
     */
    private fun setDialogRecyclerViews(binding: DialogSearchSpotlightBinding) {
        binding.recyclerCountries.layoutManager = object : LinearLayoutManager(this) {}
        binding.recyclerStates.layoutManager = object : LinearLayoutManager(this) {}
        binding.recyclerCities.layoutManager = object : LinearLayoutManager(this) {}
        binding.recyclerStations.layoutManager = object : LinearLayoutManager(this) {}
    }

    fun setSelectDeviceDropdownName(name: String) {
        binding.txtSelectDevice.text = name
    }

    /**
     * Rebuilds the time-range chart from scratch: it resets the longest-time tracking, adds the
     * current device, then the selected device, then the location, and hands the result to
     * setChartData. This order decides each line's dataset index, which setChartData uses for
     * gradients and the comparison text.
     */
    suspend fun setLineChart() {
        val lineData = LineData()

        val timeArray = ArrayList<String>()
        val timeArrayJson = JsonArray()

        // The longest-axis fields are shared with setDeviceData and setLocationData, so they must
        // be cleared before any fetch. Otherwise a longer axis from the previous range would
        // survive the rebuild.
        maxTimeArray.clear()
        maxTimeArrayJson.removeAll { true }
        maxTimeArraySize = 0

        // Each source adds its dataset only if its fetch succeeds and returns values. For example,
        // if only the current device loads, LineData holds one set, and the comparison text is
        // hidden.
        if (::mDevice.isInitialized) {
            setDeviceData(
                mDevice,
                true,
                lineData,
                timeArray,
                timeArrayJson
            )
        }

        if (::mSelectedDevice.isInitialized) {
            setDeviceData(
                mSelectedDevice,
                false,
                lineData,
                timeArray,
                timeArrayJson
            )
        }

        mCurrentLocation?.let {
            setLocationData(it, lineData)
        }

        // Switches the screen back from the custom-date chart to the range chart.
        binding.lineChart.visibility = View.VISIBLE
        binding.lineChart2.visibility = View.GONE

        setChartData(lineData, maxTimeArray, maxTimeArrayJson)
    }

    /**
     * Sorts the picked days by time, builds a JSON-style array string such as ["d1","d2"] for the
     * request, shows the days comma-separated on the button, and switches to the custom-date
     * chart. Sorting first keeps the dataset order, the legend order and the request order the
     * same.
     */
    internal suspend fun setLineChartWithCustomDates(customDatesList: ArrayList<Calendar>) {
        // Sorting in place also reorders the caller's list, which setCustomDateDataChart later
        // indexes to label each dataset.
        if (customDatesList.size > 1) customDatesList.sortBy { it.time }

        val stringOfDates = StringBuilder()
        val stringOfDatesCalendarButton = StringBuilder()
        stringOfDates.append("[")
        for (i in customDatesList.indices) {
            val date = customDatesList[i].time
            val dateString = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
            stringOfDates.append("\"").append(dateString).append("\"")

            stringOfDatesCalendarButton.append(dateString)
            // The separator is added after every day except the last, so there is no trailing
            // comma; one day gives ["d1"].
            if (i != customDatesList.size - 1) {
                stringOfDates.append(",")
                stringOfDatesCalendarButton.append(",")
            }
        }
        stringOfDates.append("]")
        binding.txtCustomDate.text = stringOfDatesCalendarButton

        binding.lineChart.visibility = View.GONE
        binding.lineChart2.visibility = View.VISIBLE

        setCustomDateData(mDevice, stringOfDates.toString(), customDatesList)
    }

    /**
     * Requests the data for the picked days. A thrown error, an unsuccessful response or a body
     * without "data" clears lineChart2. A JSON null "data" returns without clearing it, so the
     * previous chart stays.
     */
    private suspend fun setCustomDateData(
        device: Device,
        dateArray: String,
        customDatesList: ArrayList<Calendar>
    ) {
        // The empty success response is only a starting value, replaced by the real response or
        // left behind by the early return in catch.
        var response = Response.success(JsonObject())
        try {
            response = mViewModel.getDeviceDataByDateRange(
                Constants.getAuthTokenString(),
                device.serialNo,
                mSensorId,
                dateArray
            )
        } catch (e: Throwable) {
            Constants.logError(e.stackTraceToString())

            binding.lineChart2.data = null
            binding.lineChart2.invalidate()

            return
        }

        //set up line chart or clear it
        if (response.isSuccessful) {
            val jsonResponse = response.body()
            if (jsonResponse != null && !jsonResponse.isJsonNull && jsonResponse.has("data")) {
                val data = jsonResponse.get("data").let { if (it.isJsonNull) null else it.asJsonArray }
                if (data == null || data.isJsonNull) return

                //convert JsonArray to ArrayList<JsonObject>
                val arrayOfData = ArrayList<JsonObject>()
                // Only object elements are kept, so nulls and primitives in the array are skipped.
                // Their positions still count toward the dataset index that follows.
                for (element in data) {
                    if (element is JsonObject) {
                        arrayOfData.add(element.asJsonObject)
                    }
                }
                setCustomDateDataChart(arrayOfData, customDatesList)
            } else {
                binding.lineChart2.data = null
                binding.lineChart2.invalidate()
            }
        } else {
            binding.lineChart2.data = null
            binding.lineChart2.invalidate()
        }
    }


    // Builds the custom-date comparison line chart: one dataset per averaged series, each entry
    // with a legend icon colored by its value, and a value gradient per dataset.
    private fun setCustomDateDataChart(
        arrayOfData: ArrayList<JsonObject>,
        customDatesList: ArrayList<Calendar>
    ) {

        // One entry list per picked day, up to five. Data objects past the fifth are ignored,
        // because only indices 0–4 are handled below.
        val entriesNonNull1 = arrayListOf<Entry>()
        val entriesNonNull2 = arrayListOf<Entry>()
        val entriesNonNull3 = arrayListOf<Entry>()
        val entriesNonNull4 = arrayListOf<Entry>()
        val entriesNonNull5 = arrayListOf<Entry>()

        var largestList = ArrayList<String>()
        var largestListJson = JsonArray()
        var largestListSize = 0
        // Find the longest time array among all datasets
        arrayOfData.forEach {

            if(it.has("timearray")){
                val timeJsonArray = it.get("timearray").asJsonArray
                val timeList = Gson().fromJson<ArrayList<String>>(
                    timeJsonArray, object : TypeToken<ArrayList<String>>() {}.type)

                timeList.reverse()

                if(timeList.size > largestListSize){
                    largestListSize = timeList.size
                    largestList = timeList
                    largestListJson = timeJsonArray
                }
            }
        }

        // Build the chart entries of each dataset from its averaged values
        arrayOfData.forEachIndexed { index, data ->

            if(data.has("avrangearray")){
                val array = data.get("avrangearray")
                var newJsonArray = array.asJsonArray

                // Values are reversed so that x positions follow the reversed time labels. If the
                // list conversion returns null, the server's order is used unchanged.
                val averageList = JsonUtils.jsonArrayToList(newJsonArray) as ArrayList<Any>?
                if (averageList != null) {
                    averageList.reverse()
                    newJsonArray = JsonUtils.listToJsonArray(averageList)
                }

                // Response index 0 becomes the first day's line. Non-numeric values are skipped,
                // but the forEachIndexed index still advances, so each point keeps the x position
                // of its time slot. For example, values ["12","x","15"] give entries at x=0 and
                // x=2.
                if(index==0){
                    newJsonArray.forEachIndexed { index, jsonElement ->
                        val transactionEntry: Float? = if (Constants.isNumeric(jsonElement.asString)) jsonElement.asFloat else null
                        if (transactionEntry != null) {
                            val chartEntry = Entry(index.toFloat(), transactionEntry)
                            // Each point gets its own copy of legend icon 1, with the named path
                            // tinted by the value's range colour. It is then scaled to the _10sdp
                            // size, so the icon marks both the series and the value level.
                            val vectorDrawable =
                                VectorDrawableCompat.create(resources, R.drawable.ic_comparison_chart_legend_1, null)

                            val pathOuterCircle =
                                vectorDrawable?.getTargetByName(getString(R.string.outer_circle)) as VectorDrawableCompat.VFullPath

                            pathOuterCircle.setFillColor(
                                Constants.ColorForValueNew(
                                    mSensorId,
                                    transactionEntry.toDouble(),
                                    mParameterRangesAndSectionsArray
                                )
                            )
                            chartEntry.icon = BitmapDrawable(
                                resources, Bitmap.createScaledBitmap(
                                    Constants.drawableToBitmap(vectorDrawable)!!,
                                    resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                                    resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                                    false
                                )
                            )
                            entriesNonNull1.add(chartEntry)
                        }
                    }
                }
                // Second day: legend icon 2, with the circle_behind path tinted by the value.
                // Otherwise this follows the same rules as the first day.
                if(index==1){
                    newJsonArray.forEachIndexed { index, jsonElement ->
                        val transactionEntry: Float? = if (Constants.isNumeric(jsonElement.asString)) jsonElement.asFloat else null
                        if (transactionEntry != null) {
                            val chartEntry = Entry(index.toFloat(), transactionEntry)

                            val vectorDrawable =
                                VectorDrawableCompat.create(resources, R.drawable.ic_comparison_chart_legend_2, null)

                            val pathCircleBehind =
                                vectorDrawable?.getTargetByName(getString(R.string.circle_behind)) as VectorDrawableCompat.VFullPath

                            pathCircleBehind.setFillColor(
                                Constants.ColorForValueNew(
                                    mSensorId,
                                    transactionEntry.toDouble(),
                                    mParameterRangesAndSectionsArray
                                )
                            )

                            chartEntry.icon = BitmapDrawable(
                                resources, Bitmap.createScaledBitmap(
                                    Constants.drawableToBitmap(vectorDrawable)!!,
                                    resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                                    resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                                    false
                                )
                            )

                            entriesNonNull2.add(chartEntry)
                        }
                    }
                }
                // Third day: legend icon 3, with the circle path tinted by the value.
                if(index==2){
                    newJsonArray.forEachIndexed { index, jsonElement ->
                        val transactionEntry: Float? = if (Constants.isNumeric(jsonElement.asString)) jsonElement.asFloat else null
                        if (transactionEntry != null) {
                            val chartEntry = Entry(index.toFloat(), transactionEntry)
                            val vectorDrawable =
                                VectorDrawableCompat.create(resources, R.drawable.ic_comparison_chart_legend_3, null)

                            val pathCircle =
                                vectorDrawable?.getTargetByName(getString(R.string.circle)) as VectorDrawableCompat.VFullPath

                            pathCircle.setFillColor(
                                Constants.ColorForValueNew(
                                    mSensorId,
                                    transactionEntry.toDouble(),
                                    mParameterRangesAndSectionsArray
                                )
                            )
                            chartEntry.icon = BitmapDrawable(
                                resources, Bitmap.createScaledBitmap(
                                    Constants.drawableToBitmap(vectorDrawable)!!,
                                    resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                                    resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                                    false
                                )
                            )
                            entriesNonNull3.add(chartEntry)
                        }
                    }
                }
                // Fourth day: legend icon 4, with the triangle path tinted by the value.
                if(index==3){
                    newJsonArray.forEachIndexed { index, jsonElement ->
                        val transactionEntry: Float? = if (Constants.isNumeric(jsonElement.asString)) jsonElement.asFloat else null
                        if (transactionEntry != null) {
                            val chartEntry = Entry(index.toFloat(), transactionEntry)
                            val vectorDrawable =
                                VectorDrawableCompat.create(resources, R.drawable.ic_comparison_chart_legend_4, null)

                            val pathTriangle =
                                vectorDrawable?.getTargetByName(getString(R.string.triangle)) as VectorDrawableCompat.VFullPath

                            pathTriangle.setFillColor(
                                Constants.ColorForValueNew(
                                    mSensorId,
                                    transactionEntry.toDouble(),
                                    mParameterRangesAndSectionsArray
                                )
                            )
                            chartEntry.icon = BitmapDrawable(
                                resources, Bitmap.createScaledBitmap(
                                    Constants.drawableToBitmap(vectorDrawable)!!,
                                    resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                                    resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                                    false
                                )
                            )
                            entriesNonNull4.add(chartEntry)
                        }
                    }
                }

                // Fifth day: legend icon 5, with the triangle_rim path tinted by the value.
                if(index==4){
                    newJsonArray.forEachIndexed { index, jsonElement ->
                        val transactionEntry: Float? = if (Constants.isNumeric(jsonElement.asString)) jsonElement.asFloat else null
                        if (transactionEntry != null) {
                            val chartEntry = Entry(index.toFloat(), transactionEntry)
                            val vectorDrawable =
                                VectorDrawableCompat.create(resources, R.drawable.ic_comparison_chart_legend_5, null)

                            val pathTriangleRim =
                                vectorDrawable?.getTargetByName(getString(R.string.triangle_rim)) as VectorDrawableCompat.VFullPath

                            pathTriangleRim.setFillColor(
                                Constants.ColorForValueNew(
                                    mSensorId,
                                    transactionEntry.toDouble(),
                                    mParameterRangesAndSectionsArray
                                )
                            )
                            chartEntry.icon = BitmapDrawable(
                                resources, Bitmap.createScaledBitmap(
                                    Constants.drawableToBitmap(vectorDrawable)!!,
                                    resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                                    resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                                    false
                                )
                            )
                            entriesNonNull5.add(chartEntry)
                        }
                    }
                }
            }
        }

        // Each label is the hour of its time stamp in "haa" form, for example a 14:00 stamp gives
        // "02PM". A null parse result falls back to the current time.
        val chartLabels : ArrayList<String> = arrayListOf()
        largestList.forEach {
            val isoDate = it
            val utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val date: Date? = utcFormat.parse(isoDate)

            val timeFormat = SimpleDateFormat("haa", Locale.US)
            val formattedDate = timeFormat.format(date ?: Date())

            chartLabels.add(formattedDate)
        }

        binding.lineChart2.xAxis.valueFormatter = IndexAxisValueFormatter(chartLabels)
        // A saved smallest width below 600 picks the smaller axis text size; a missing value reads
        // as "0" and so also picks the small size.
        val stringValue = PreferenceManager.getStringPref(this, "smallest_width") ?: "0"

        binding.lineChart2.xAxis.textSize = if (stringValue.toInt() < 600) {
            resources.getDimension(R.dimen.sp_3_5)
        } else {
            resources.getDimension(R.dimen.sp_5)
        }
        binding.lineChart2.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.lineChart2.xAxis.setDrawGridLines(false)
        binding.lineChart2.xAxis.setDrawAxisLine(false)

        val typedValue = TypedValue()
        // Axis text takes the theme's mainText colour, so labels follow the current theme.
        theme.resolveAttribute(R.attr.mainText, typedValue, true)

        val textColor = typedValue.data
        binding.lineChart2.xAxis.textColor = textColor
        binding.lineChart2.description.text = ""
        binding.lineChart2.legend.isEnabled = false
        binding.lineChart2.axisRight.isEnabled = false


        binding.lineChart2.axisLeft.textSize = if (stringValue.toInt() < 600) {
            resources.getDimension(R.dimen.sp_3_5)
        } else {
            resources.getDimension(R.dimen.sp_5)
        }
        binding.lineChart2.axisLeft.textColor = textColor
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)

        var avrangeDataset1: LineDataSet? = null
        if (entriesNonNull1.isNotEmpty()) {
            // Labels index customDatesList by the same position as the response, which assumes the
            // server answers days in request order.
            avrangeDataset1 = LineDataSet(entriesNonNull1, dateFormat.format(customDatesList[0].time)).apply {
                color = Color.RED
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER

                setDrawValues(false)
                setDrawCircles(false) // Hide circles around data points
                lineWidth = resources.getDimension(R.dimen.dp_1)
            }
        }
        var avrangeDataset2: LineDataSet? = null
        if (entriesNonNull2.isNotEmpty()) {
            avrangeDataset2 = LineDataSet(entriesNonNull2, dateFormat.format(customDatesList[1].time)).apply {
                color = Color.WHITE
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER

                setDrawValues(false)
                setDrawCircles(false) // Hide circles around data points
                lineWidth = resources.getDimension(R.dimen.dp_1)
            }
        }
        var avrangeDataset3: LineDataSet? = null
        if (entriesNonNull3.isNotEmpty()) {
            avrangeDataset3 = LineDataSet(entriesNonNull3, dateFormat.format(customDatesList[2].time)).apply {
                color = Color.GREEN
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER

                setDrawValues(false)
                setDrawCircles(false) // Hide circles around data points

                lineWidth = resources.getDimension(R.dimen.dp_1)
            }
        }
        var avrangeDataset4: LineDataSet? = null
        if (entriesNonNull4.isNotEmpty()) {
            avrangeDataset4 = LineDataSet(entriesNonNull4, dateFormat.format(customDatesList[3].time)).apply {
                color = Color.BLUE
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER

                setDrawValues(false)
                setDrawCircles(false) // Hide circles around data points

                lineWidth = resources.getDimension(R.dimen.dp_1)
            }
        }
        var avrangeDataset5: LineDataSet? = null
        if (entriesNonNull5.isNotEmpty()) {
            avrangeDataset5 = LineDataSet(entriesNonNull5, dateFormat.format(customDatesList[4].time)).apply {
                color = Color.CYAN
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER

                setDrawValues(false)
                setDrawCircles(false) // Hide circles around data points
                lineWidth = resources.getDimension(R.dimen.dp_1)
            }
        }

        // Combine the non-empty datasets into a LineData object
        val lineData = LineData(arrayListOf<ILineDataSet>().apply {
            avrangeDataset1?.let { add(it) }
            avrangeDataset2?.let { add(it) }
            avrangeDataset3?.let { add(it) }
            avrangeDataset4?.let { add(it) }
            avrangeDataset5?.let { add(it) }
        })
        // Data is assigned before the gradients are computed, because the left-axis transformer
        // below maps values to pixels using the ranges that the assigned data sets.
        binding.lineChart2.data = lineData

        // Builds a vertical gradient for day 1, with stops at the sorted values' relative heights.
        // For example, y values 20, 50 and 80 give stops 0, 0.5 and 1, coloured by range, and the
        // gradient runs from the pixel of yMin to the pixel of yMax.
        var gradient1: LinearGradient? = null
        avrangeDataset1?.let { dataset1 ->
            val pixelArray: ArrayList<Int> = arrayListOf()
            val yMaxPixel = dataset1.yMax
            val yMinPixel = dataset1.yMin
            val percentagesArrayList = arrayListOf<Float>()
            val sortedEntries = entriesNonNull1.sortedBy { it.y }

            sortedEntries.indices.forEach { index ->
                val transaction = sortedEntries[index]

                pixelArray.add(
                    Constants.ColorForValueNew(
                        mSensorId,
                        transaction.y.toDouble(),
                        mParameterRangesAndSectionsArray
                    )
                )
                var value = transaction.y
                val percentage = (value - yMinPixel) / (yMaxPixel - yMinPixel)
                percentagesArrayList.add(percentage)
            }
            val point1 =
                binding.lineChart2.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset1.xMax, dataset1.yMax)
            val point2 =
                binding.lineChart2.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset1.xMin, dataset1.yMin)
            // LinearGradient needs at least two colours, so a single-point line gets no gradient
            // and later falls back to the default one.
            if (pixelArray.size >= 2) {
                gradient1 = LinearGradient(
                    0f,                           // start X
                    point2.y.toFloat(),             // start Y
                    0f,                           // end X
                    point1.y.toFloat(),             // end Y
                    pixelArray.toIntArray(),      // color array
                    percentagesArrayList.toFloatArray(), // color values array
                    Shader.TileMode.CLAMP
                )
            }
        }

        // Same gradient build for day 2, with the stops taken from its own yMin and yMax.
        var gradient2: LinearGradient? = null
        avrangeDataset2?.let { dataset2 ->
            val pixelArray: ArrayList<Int> = arrayListOf()
            val yMaxPixel = dataset2.yMax
            val yMinPixel = dataset2.yMin
            val percentagesArrayList = arrayListOf<Float>()
            val sortedEntries = entriesNonNull2.sortedBy { it.y }

            sortedEntries.indices.forEach { index ->
                val transaction = sortedEntries[index]
                pixelArray.add(
                    Constants.ColorForValueNew(
                        mSensorId,
                        transaction.y.toDouble(),
                        mParameterRangesAndSectionsArray
                    )
                )
                var value = sortedEntries[index].y
                val percentage = (value - yMinPixel) / (yMaxPixel - yMinPixel)
                percentagesArrayList.add(percentage)
            }
            val point1 =
                binding.lineChart2.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset2.xMax, dataset2.yMax)
            val point2 =
                binding.lineChart2.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset2.xMin, dataset2.yMin)
            if (pixelArray.size >= 2) {
                gradient2 = LinearGradient(
                    0f,                           // start X
                    point2.y.toFloat(),             // start Y
                    0f,                           // end X
                    point1.y.toFloat(),             // end Y
                    pixelArray.toIntArray(),      // color array
                    percentagesArrayList.toFloatArray(), // color values array
                    Shader.TileMode.CLAMP
                )
            }
        }

        // Same gradient build for day 3.
        var gradient3: LinearGradient? = null
        avrangeDataset3?.let { dataset3 ->
            val pixelArray: ArrayList<Int> = arrayListOf()
            val yMaxPixel = dataset3.yMax
            val yMinPixel = dataset3.yMin
            val percentagesArrayList = arrayListOf<Float>()
            val sortedEntries = entriesNonNull3.sortedBy { it.y }

            sortedEntries.indices.forEach { index ->
                val transaction = sortedEntries[index]
                pixelArray.add(
                    Constants.ColorForValueNew(
                        mSensorId,
                        transaction.y.toDouble(),
                        mParameterRangesAndSectionsArray
                    )
                )
                var value = sortedEntries[index].y
                val percentage = (value - yMinPixel) / (yMaxPixel - yMinPixel)
                percentagesArrayList.add(percentage)
            }
            val point1 =
                binding.lineChart2.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset3.xMax, dataset3.yMax)
            val point2 =
                binding.lineChart2.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset3.xMin, dataset3.yMin)
            if (pixelArray.size >= 2) {
                gradient3 = LinearGradient(
                    0f,                           // start X
                    point2.y.toFloat(),             // start Y
                    0f,                           // end X
                    point1.y.toFloat(),             // end Y
                    pixelArray.toIntArray(),      // color array
                    percentagesArrayList.toFloatArray(), // color values array
                    Shader.TileMode.CLAMP
                )
            }
        }

        // Same gradient build for day 4.
        var gradient4: LinearGradient? = null
        avrangeDataset4?.let { dataset4 ->
            val pixelArray: ArrayList<Int> = arrayListOf()
            val yMaxPixel = dataset4.yMax
            val yMinPixel = dataset4.yMin

            val percentagesArrayList = arrayListOf<Float>()
            val sortedEntries = entriesNonNull4.sortedBy { it.y }

            sortedEntries.indices.forEach { index ->
                val transaction = sortedEntries[index]
                pixelArray.add(
                    Constants.ColorForValueNew(
                        mSensorId,
                        transaction.y.toDouble(),
                        mParameterRangesAndSectionsArray
                    )
                )
                var value = sortedEntries[index].y
                val percentage = (value - yMinPixel) / (yMaxPixel - yMinPixel)
                percentagesArrayList.add(percentage)
            }
            val point1 =
                binding.lineChart2.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset4.xMax, dataset4.yMax)
            val point2 =
                binding.lineChart2.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset4.xMin, dataset4.yMin)
            if (pixelArray.size >= 2) {
                gradient4 = LinearGradient(
                    0f,                           // start X
                    point2.y.toFloat(),             // start Y
                    0f,                           // end X
                    point1.y.toFloat(),             // end Y
                    pixelArray.toIntArray(),      // color array
                    percentagesArrayList.toFloatArray(), // color values array
                    Shader.TileMode.CLAMP
                )
            }
        }

        // Same gradient build for day 5.
        var gradient5: LinearGradient? = null
        avrangeDataset5?.let { dataset5 ->
            val pixelArray: ArrayList<Int> = arrayListOf()
            val yMaxPixel = dataset5.yMax
            val yMinPixel = dataset5.yMin

            val percentagesArrayList = arrayListOf<Float>()
            val sortedEntries = entriesNonNull5.sortedBy { it.y }

            sortedEntries.indices.forEach { index ->
                val transaction = sortedEntries[index]

                pixelArray.add(
                    Constants.ColorForValueNew(
                        mSensorId,
                        transaction.y.toDouble(),
                        mParameterRangesAndSectionsArray
                    )
                )

                var value = sortedEntries[index].y
                val percentage = (value - yMinPixel) / (yMaxPixel - yMinPixel)
                percentagesArrayList.add(percentage)
            }
            val point1 =
                binding.lineChart2.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset5.xMax, dataset5.yMax)
            val point2 =
                binding.lineChart2.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset5.xMin, dataset5.yMin)
            if (pixelArray.size >= 2) {
                gradient5 = LinearGradient(
                    0f,                           // start X
                    point2.y.toFloat(),             // start Y
                    0f,                           // end X
                    point1.y.toFloat(),             // end Y
                    pixelArray.toIntArray(),      // color array
                    percentagesArrayList.toFloatArray(), // color values array
                    Shader.TileMode.CLAMP
                )
            }
        }
        // Chart height in pixels is the extent of the default fallback gradient for any day
        // without its own gradient.
        val height = binding.lineChart2.height

        // The selection listener gets all five dataset slots (empty ones hold null), wrapped in
        // reference holders, together with the chart, this activity and the time stamps in server
        // order.
        binding.lineChart2.setOnChartValueSelectedListener(DateMarkerSelectionListener(
            Ref.ObjectRef<ILineDataSet?>().apply { element = avrangeDataset1 },
            Ref.ObjectRef<ILineDataSet?>().apply { element = avrangeDataset2 },
            Ref.ObjectRef<ILineDataSet?>().apply { element = avrangeDataset3 },
            Ref.ObjectRef<ILineDataSet?>().apply { element = avrangeDataset4 },
            Ref.ObjectRef<ILineDataSet?>().apply { element = avrangeDataset5 },
            binding.lineChart2, this, Ref.ObjectRef<JsonArray?>().apply { element = largestListJson }))

        // The renderer always receives exactly five gradients, in dataset-slot order, with
        // defaults filling the empty slots.
        binding.lineChart2.renderer =
            AQILineChartRendererWith5Datasets(
                binding.lineChart2,
                binding.lineChart2.animator,
                binding.lineChart2.viewPortHandler,
                arrayOf(
                    gradient1 ?: Constants.getDefaultLinearGradient(height.toFloat()),
                    gradient2 ?: Constants.getDefaultLinearGradient(height.toFloat()),
                    gradient3 ?: Constants.getDefaultLinearGradient(height.toFloat()),
                    gradient4 ?: Constants.getDefaultLinearGradient(height.toFloat()),
                    gradient5 ?: Constants.getDefaultLinearGradient(height.toFloat())
                )
            )
        // Raising the visible-value limit keeps the per-point icons drawn however many points
        // there are.
        binding.lineChart2.setMaxVisibleValueCount(Integer.MAX_VALUE)
        binding.lineChart2.invalidate()
    }

    // Fills the comparison line chart, shows the comparison text and sets the gradient renderer.
    private fun setChartData(
        data: LineData,
        timesList: ArrayList<String>,
        timesListJson: JsonArray,

    ) {
        val sets = data.dataSets

        if (sets.isEmpty()) {
            this.binding.lineChart.data = null
            this.binding.lineChart.invalidate()
        } else {
            val xVals = ArrayList<String>()
            // Labels depend on mChartTime. For a 14:05 stamp, the last hour gives "2:05", the last
            // 24 hours gives "2PM", and longer ranges give the ordinal day from
            // Constants.getNumberWithOrdinal followed by a "MMM, yy" month and year.
            for (timevalue in timesList) {

                val format2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                var d: Date? = null

                d = format2.parse(timevalue)


                if (mChartTime == Time.LAST_HOUR.ordinal) {
                    val format1 = SimpleDateFormat("h:mm", Locale.US)
                    val dateStr = format1.format(d ?: Date())
                    xVals.add(dateStr)
                } else if (mChartTime == Time.LAST_24_HOUR.ordinal) {
                    val format1 = SimpleDateFormat("haa", Locale.US)
                    val dateStr = format1.format(d ?: Date())
                    xVals.add(dateStr)
                } else {
                    val cal = Calendar.getInstance()
                    cal.time = d!!
                    val number_date = cal[Calendar.DAY_OF_MONTH]
                    val dayNumberSuffix: String = Constants.getNumberWithOrdinal(number_date)
                    val format1 = SimpleDateFormat("MMM, yy", Locale.US)
                    val dateStr = dayNumberSuffix + " " + format1.format(d)
                    xVals.add(dateStr)
                }
            }


            val xAxis = binding.lineChart.xAxis
            xAxis.valueFormatter = IndexAxisValueFormatter(xVals)

            val width = PreferenceManager.getStringPref(this, "smallest_width") ?: "0"

            binding.lineChart.xAxis.textSize =
                if (width.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else resources.getDimension(
                    R.dimen.sp_5
                )
            binding.lineChart.xAxis.position = XAxisPosition.BOTTOM

            binding.lineChart.xAxis.setDrawGridLines(false)
            binding.lineChart.xAxis.setDrawAxisLine(false)

            val mainText = TypedValue()
            theme.resolveAttribute(R.attr.mainText, mainText, true)
            binding.lineChart.xAxis.textColor = mainText.data


            binding.lineChart.description.text = ""

            binding.lineChart.legend.isEnabled = false
            binding.lineChart.axisRight.isEnabled = false

            // Left axis
            binding.lineChart.axisLeft.textSize = if (width.toInt() < 600) resources.getDimension(
                R.dimen.sp_3_5
            ) else resources.getDimension(
                R.dimen.sp_5
            )
            binding.lineChart.axisLeft.textColor = mainText.data


            // Data is assigned before the gradient pixel positions are computed, because the
            // transformer depends on the axis ranges the new data produces.
            binding.lineChart.data = data

            val height = binding.lineChart.height
            var set11: ILineDataSet?
            var set12: ILineDataSet?
            var set13: ILineDataSet?
            set11 = null
            set12 = null
            set13 = null
            // Dataset order is the order setLineChart added them: current device, selected device,
            // location. Any source that failed shifts the later ones down one slot.
            if (data.dataSetCount >= 1) {
                set11 = data.dataSets[0] as ILineDataSet
            }
            if (data.dataSetCount >= 2) {
                set12 = data.dataSets[1] as ILineDataSet
            }
            if (data.dataSetCount >= 3) {
                set13 = data.dataSets[2] as ILineDataSet
            }
            // The ratio text appears only when exactly two lines are present. If the second line's
            // label equals SELECTED_DEVICE_LABEL, the selected device's average is used; otherwise
            // the location's average is used.
            if (data.dataSetCount == 2) {
                binding.txtValueComparison.visibility = View.VISIBLE
                if (set12?.label == SELECTED_DEVICE_LABEL){
                    if (mSelectDeviceAverage >= 0.0) {
                        binding.txtValueComparison.visibility = View.VISIBLE
                        // Ratio of the current device's average to the other source's. For
                        // example, 30 against 20 gives 1.5, shown as "1.5x higher". A ratio of 1
                        // or below reads "lower", and "##.##" rounds 1.333 to "1.33".
                        val differnce = mCurrentDeviceAverage / mSelectDeviceAverage
                        var differenece_string_compare: String?
                        differenece_string_compare = if (differnce > 1.0) {
                            "higher"
                        } else {
                            "lower"
                        }
                        val format2 = DecimalFormat("##.##")
                        val diffString = format2.format(differnce)
                        val valueString = (mDevice.devicename + "'s " + mSensorName + " ") + ("is " + diffString + "x " + differenece_string_compare + " than ") +
                                "the selected device" + "\n" + mSelectedDevice.devicename
                        binding.txtValueComparison.text = valueString
                    } else {
                        binding.txtValueComparison.visibility = View.GONE
                    }
                }else{
                    if (mLocationAverage >= 0.0) {
                        binding.txtValueComparison.visibility = View.VISIBLE
                        val differnce = mCurrentDeviceAverage / mLocationAverage
                        var differenece_string_compare: String?
                        differenece_string_compare = if (differnce > 1.0) {
                            "higher"
                        } else {
                            "lower"
                        }
                        val format2 = DecimalFormat("##.##")
                        val diffString = format2.format(differnce)
                        val valueString = (mDevice.devicename + "'s " + mSensorName + " ") + ("is " + diffString + "x " + differenece_string_compare + " than ") +
                                "the selected outdoor monitor" + "\n" + "at " + (if (mCurrentLocation == null || mCurrentLocation!!.location == null) getString(R.string.na) else mCurrentLocation!!.location)
                        binding.txtValueComparison.text = valueString
                    } else {
                        binding.txtValueComparison.visibility = View.GONE
                    }
                }
            }else{
                binding.txtValueComparison.visibility = View.GONE
            }


            // Same gradient scheme as the custom-date chart: colours of the sorted values, with
            // stops at (y − yMin) / (yMax − yMin) between the pixels of yMin and yMax. For
            // example, 10, 40 and 70 give stops 0, 0.5 and 1.
            var mLinearGradient1: LinearGradient? = null
            if (set11 != null) {
                val dataset = ArrayList<Entry>()
                val colorsArray = ArrayList<Int>()
                for (j in 0 until set11.entryCount) {

                    val d = set11.getEntryForIndex(j)
                    dataset.add(d)
                }
                val maxValue = set11.yMax
                val minValue = set11.yMin
                val positionsArrayList = ArrayList<Float>()

                val sordtedDataSet = dataset.sortedBy { it.y }
                for (d in sordtedDataSet) {
                    colorsArray.add(
                        Constants.ColorForValueNew(
                            mSensorId,
                            d.y.toDouble(),
                            mParameterRangesAndSectionsArray
                        )
                    )
                    val pos = (d.y - minValue) / (maxValue - minValue)
                    positionsArrayList.add(pos.toFloat())
                }

                val point11max =
                    binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getPixelForValues(set11.xMax, set11.yMax)
                val point11min =
                    binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getPixelForValues(set11.xMin, set11.yMin)

                // A null result, for fewer than two points, makes the renderer use the default
                // gradient for this slot.
                mLinearGradient1 = if (colorsArray.size >= 2)
                    LinearGradient(
                        0f, point11min.y.toFloat(), 0f, point11max.y.toFloat(),
                        colorsArray.toIntArray(), positionsArrayList.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )
                else
                    null

            }

            // Gradient for the second dataset, built the same way. Each stop is taken through
            // indexOf, which returns the first equal entry, but the stop value is the same for
            // equal y values.
            var mLinearGradient2: LinearGradient? = null
            if (set12 != null) {
                val dataset = ArrayList<Entry>()
                val colorsArray = ArrayList<Int>()
                for (j in 0 until set12.entryCount) {

                    val d = set12.getEntryForIndex(j)
                    dataset.add(d)
                }
                var maxValue = set12.yMax
                val minValue = set12.yMin
                val positionsArrayList = ArrayList<Float>()

                val sordtedDataSet = dataset.sortedBy { it.y }
                for (d in sordtedDataSet) {
                    colorsArray.add(
                        Constants.ColorForValueNew(
                            mSensorId,
                            d.y.toDouble(),
                            mParameterRangesAndSectionsArray
                        )
                    )

                    positionsArrayList.add((sordtedDataSet[sordtedDataSet.indexOf(d)].y - minValue) / (maxValue - minValue))
                }
                val point12max =
                    binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getPixelForValues(set12.xMax, set12.yMax)
                val point12min =
                    binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getPixelForValues(set12.xMin, set12.yMin)

                mLinearGradient2 = if (colorsArray.size >= 2)
                    LinearGradient(
                        0f, point12min.y.toFloat(), 0f, point12max.y.toFloat(),
                        colorsArray.toIntArray(), positionsArrayList.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )
                else
                    null

            }




            // Gradient for the third dataset, usually the location line when all three sources
            // loaded.
            var mLinearGradient3: LinearGradient? = null
            if (set13 != null) {
                val dataset = ArrayList<Entry>()
                val colorsArray = ArrayList<Int>()
                for (j in 0 until set13.entryCount) {
                    val d = set13.getEntryForIndex(j)
                    dataset.add(d)
                }
                var maxValue = set13.yMax
                val minValue = set13.yMin
                val positionsArrayList = ArrayList<Float>()

                val sordtedDataSet = dataset.sortedBy { it.y }
                for (d in sordtedDataSet) {
                    colorsArray.add(
                        Constants.ColorForValueNew(
                            mSensorId,
                            d.y.toDouble(),
                            mParameterRangesAndSectionsArray
                        )
                    )

                    positionsArrayList.add((sordtedDataSet[sordtedDataSet.indexOf(d)].y - minValue) / (maxValue - minValue))
                }
                val point12max =
                    binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getPixelForValues(set13.xMax, set13.yMax)
                val point12min =
                    binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getPixelForValues(set13.xMin, set13.yMin)

                mLinearGradient3 = if (colorsArray.size >= 2)
                    LinearGradient(
                        0f, point12min.y.toFloat(), 0f, point12max.y.toFloat(),
                        colorsArray.toIntArray(), positionsArrayList.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )
                else
                    null

            }

            // Start and end dates come from the longest axis, after its reversal into display
            // order.
            setStartAndEndDate(maxTimeArray)

            // Time stamps in reverse order for the value selection listener
            val jsonArray = JsonArray()
            // Reverses the stored JSON time stamps back into display order. For example, server
            // order [t2,t1,t0] becomes [t0,t1,t2], which matches x positions 0, 1 and 2.
            for(i in maxTimeArraySize-1 downTo 0) {
                jsonArray.add(maxTimeArrayJson[i])
            }

            binding.lineChart.setOnChartValueSelectedListener(DeviceComparisonChartMarkerListener(
                Ref.ObjectRef<ILineDataSet?>().apply { element = set11 },
                Ref.ObjectRef<ILineDataSet?>().apply { element = set12 },
                Ref.ObjectRef<ILineDataSet?>().apply { element = set13 },
                binding.lineChart, this, jsonArray))



            // The renderer gets one gradient per possible slot (three), with chart-height defaults
            // for slots that have no dataset or too few points.
            binding.lineChart.renderer =AQILineChartRenderer(
                binding.lineChart, binding.lineChart.animator, binding.lineChart
                    .viewPortHandler, arrayOf(
                    mLinearGradient1?: Constants.getDefaultLinearGradient(height.toFloat()),
                    mLinearGradient2?: Constants.getDefaultLinearGradient(height.toFloat()),
                    mLinearGradient3?: Constants.getDefaultLinearGradient(height.toFloat())
                )
            )



            binding.lineChart.setMaxVisibleValueCount(Int.MAX_VALUE)
            binding.lineChart.invalidate()
        }
    }

    // Fetches the history of the selected time range for the location, then updates
    // the location average, the longest time axis and the chart dataset.
    private suspend fun setLocationData(location: Location, lineData: LineData) {
        // The location history is asked for using the parameter's publicId. When the sensor has no
        // range entry, an empty id is sent.
        val senDevId = ParameterRangesHelper.getParameterData(mSensorId, mParameterRangesAndSectionsArray)?.publicId ?: ""

        val response: Response<JsonObject> = try {
            // Only ranges 1–3 are served for locations. Any other value, including 0, shows the
            // "last hour not available" toast and adds nothing.
            when (mChartTimeLocation) {
                1 -> mViewModel.getLast24HourHistory(
                    auth = Constants.getAuthTokenString(),
                    locationId = location.locationId,
                    searchType = location.searchType,
                    senDevId = senDevId
                )

                2 -> mViewModel.getLastWeekHistory(
                    auth = Constants.getAuthTokenString(),
                    locationId = location.locationId,
                    searchType = location.searchType,
                    senDevId = senDevId
                )

                3 -> mViewModel.getLastMonthHistory(
                    auth = Constants.getAuthTokenString(),
                    locationId = location.locationId,
                    searchType = location.searchType,
                    senDevId = senDevId
                )

                else -> {
                    Constants.showShortToast(this, getString(R.string.last_hour_na_for_location))
                    return
                }
            }
        } catch (e: Throwable) {
            // A thrown error is only logged. The chart is still drawn by setLineChart without the
            // location line.
            Constants.logError(e.stackTraceToString())
            return
        }

        if (response.isSuccessful) {
            val jsonResponse = response.body()
            // Values are read from Table → Data, under the keys averageArray, timeArray and
            // avgValue.
            if (jsonResponse != null && jsonResponse.has("Table")) {
                val table = jsonResponse["Table"].asJsonObject

                if (table.has("Data")) {
                    val data = table["Data"].asJsonObject

                    var averageArray: JsonArray = data["averageArray"].asJsonArray
                    val timeArray: JsonArray = data["timeArray"].asJsonArray
                    val typeToken = object : TypeToken<ArrayList<String>>() {}.type
                    val timeArrayList: ArrayList<String> = Gson().fromJson(timeArray, typeToken)

                    timeArrayList.reverse()

                    // The location's axis replaces the current longest one only when it is
                    // strictly longer than what the devices already set.
                    if (maxTimeArraySize < timeArray.size()) {
                        maxTimeArrayJson = timeArray
                        maxTimeArray = timeArrayList
                        maxTimeArraySize = timeArray.size()
                    }

                    // Converts the values only when the location reports a unit for this sensor
                    // and the conversion returns a non-empty array. In that case averageArray is
                    // emptied in place and refilled in reversed order, so the same JsonArray
                    // object is passed on.
                    val locationUnit = getUnitFromSendevId(senDevId, location)
                    if (!locationUnit.isEmpty()) {
                        val deviceUnit = ParameterRangesHelper.getParameterData(mSensorId, mParameterRangesAndSectionsArray)
                            ?: ParameterRangesAndSections()

                        val newAverageArray = getUnitConvertedArray(averageArray, locationUnit, deviceUnit.unit)
                        if (newAverageArray != null && !newAverageArray.isEmpty) {
                            averageArray.removeAll { true }
                            val averageArrayList = JsonUtils.jsonArrayToList(newAverageArray) as ArrayList<Any>?
                            if (averageArrayList != null) {
                                averageArrayList.reverse()
                                averageArray.addAll(JsonUtils.listToJsonArray(averageArrayList))
                            }
                        }

                    }

                    // An empty avgValue string stores -1.0, which hides the location comparison
                    // text in setChartData.
                    mLocationAverage = if (data["avgValue"].asString.isEmpty()) {
                        -1.0
                    } else {
                        data["avgValue"].asDouble
                    }
                    setLocationDataset(averageArray, lineData, location)
                }
            }
        }
    }

    /**
     * Converts the location values into the device unit (ppm or ppb).
     * Returns null when there is no array or both units already match.
     */
    private fun getUnitConvertedArray(
        averageArray: JsonArray?,
        locationUnit: String?,
        deviceUnit: String?
    ): JsonArray? {
        // Different units with a device unit of ppm divide each value by 1000 (1500 becomes 1.5),
        // and ppb multiplies by 1000 (0.2 becomes 200). Any other device unit returns an empty
        // array, which the caller treats as no conversion. Units are compared case-insensitively.
        var newArray: JsonArray? = null
        if (averageArray != null && !locationUnit.equals(deviceUnit, true)) {
            newArray = JsonArray()
            if (deviceUnit.equals(getString(R.string.ppm), true)) {
                for ((_, value) in averageArray.withIndex()) {
                    newArray.add((value.asFloat / 1000))
                }
            } else if (deviceUnit.equals(getString(R.string.ppb), true)) {
                for ((_, value) in averageArray.withIndex()) {
                    newArray.add((value.asFloat * 1000))
                }
            }
        }
        return newArray
    }

    /**
     * Returns the sensorUnit of the first air-quality entry whose senDevId matches, ignoring case,
     * or an empty string when none matches, which skips unit conversion.
     */
    private fun getUnitFromSendevId(senDevId: String?, location: Location): String {
        var unit = ""
        val mAirQuality = location.airquality.filter {
            it.senDevId.equals(senDevId, true)
        }
        if (mAirQuality.isNotEmpty()) {
            val param = mAirQuality[0]
            unit = param.sensorUnit
        }
        return unit
    }

    /**
     * Adds the location's line to the chart; every other point gets a legend icon
     * tinted with the colour of its value range.
     */
    private fun setLocationDataset(
        averageArray: JsonArray?,
        lineData: LineData,
        location: Location
    ) {
        if(averageArray != null) {
            // Index i of the array becomes x = i, so the location line lines up with the device
            // lines only when its array follows the same time order.
            val entries = java.util.ArrayList<Entry>()
            for ((index, value) in averageArray.withIndex()) {
                entries.add(Entry(index.toFloat(), value.asFloat))
            }
            val locationName = location.location
            val dataset = CustomLineDataSet(entries, locationName)
            dataset.drawableTag = R.drawable.ic_comparison_chart_legend_1
            // Only odd indices get an icon (1, 3, 5, …), which halves the number of markers. Each
            // icon is legend 1 with its outer_circle tinted by the value's range colour.
            for (i in 0 until dataset.entryCount) {
                if (i % 2 != 0) {
                    val entry = dataset.getEntryForIndex(i)
                    val vcd = VectorDrawableCompat.create(
                        this.resources,
                        R.drawable.ic_comparison_chart_legend_1,
                        null
                    )
                    val outerCircle =
                        vcd?.getTargetByName(getString(R.string.outer_circle)) as VectorDrawableCompat.VFullPath
                    outerCircle.fillColor = Constants.ColorForValueNew(
                        mSensorId, entry.y.toDouble(),
                        mParameterRangesAndSectionsArray
                    )
                    val resources: Resources = resources
                    val bitmap: Bitmap? = Constants.drawableToBitmap(vcd as Drawable)
                    val bitmapResized = Bitmap.createScaledBitmap(
                        bitmap!!, resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                        resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(), false
                    )

                    val drawable = BitmapDrawable(resources, bitmapResized)
                    entry.icon = drawable
                }
            }
            dataset.setDrawCircles(false)
            dataset.setDrawValues(false)
            dataset.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            dataset.lineWidth = resources.getDimension(com.intuit.sdp.R.dimen._1sdp)
            dataset.circleRadius = 6f
            // The line itself has a fixed location colour. The value gradient is applied later by
            // the renderer installed in setChartData.
            dataset.color =
                ContextCompat.getColor(this, R.color.chart_legend_location)
            lineData.addDataSet(dataset)
        }
    }


    /**
     * Shows the current device and its premium badge, then loads the rest in the background.
     */
    private fun initData() {
        // Unlicensed devices get a premium badge on the calendar button, matching the upgrade
        // check in its click listener.
        if(mDevice.isDeviceLicensed == 0){
            binding.imgCalendarPremium.visibility = View.VISIBLE
        }
        binding.txtCurrentDevice.text = mDevice.devicename
        // The device list loads in the background, so the comparison dropdown may open before
        // mArrayOfDevices has been set.
        lifecycleScope.launch {
            setSelectDeviceList()
        }
    }

    /**
     * Loads the user's devices, leaving out the one currently shown.
     */
    suspend fun setSelectDeviceList() {
        // runCatching catches any failure of the request. A non-successful response shows a toast
        // and leaves mArrayOfDevices as it was.
        var response: Response<JsonObject> = Response.success(JsonObject())
        val result = runCatching {
            response = mViewModel.getAllUserDevices(
                "https://api.example/api/v1/GetAllUserDevices",
                Constants.getAuthTokenString()
            )
        }
        result
            .onSuccess {
                if (response.isSuccessful) {
                    val jsonResponse: JsonObject? = response.body()
                    var data: JsonArray? = null
                    if (jsonResponse != null && !jsonResponse.isJsonNull) {
                        data = jsonResponse.getAsJsonArray("data")
                    }
                    val devices = ArrayList<Device>()
                    if (data != null) {
                        if (!data.isJsonNull && !data.isEmpty()) {
                            val listType = object : TypeToken<ArrayList<Device?>?>() {}.type
                            val devicesArray = ArrayList<Device>()
                            devicesArray.addAll(
                                Gson().fromJson(data, listType)
                            )
                            for (singleDevice in devicesArray) {
                                // Filters out the device already on screen by serial number, so it
                                // cannot be compared with itself.
                                if(singleDevice.serialNo != mDevice.serialNo){
                                    devices.add(singleDevice)
                                }
                            }
                        }
                    }
                    // Assigned even when empty, so a successful load with no other devices gives
                    // the dropdown an empty list.
                    mArrayOfDevices = devices
                } else {
                    Constants.showShortToast(
                        this@DeviceComparisonChartExpandedActivity,
                        getString(R.string.could_not_get_devices)
                    )
                }
            }.onFailure {
                Constants.logError(it.stackTraceToString())
                Constants.showShortToast(
                    this@DeviceComparisonChartExpandedActivity,
                    getString(R.string.could_not_get_devices)
                )
            }
    }

    /*
     * Loads the chart data for a device over the selected time range, then stores the average
     * and time labels and draws the chart, or shows an error toast when loading fails.
     */
    suspend fun setDeviceData(
        device: Device,
        isCurrentDevice: Boolean,
        lineData: LineData,
        timeArrayList: ArrayList<String>,
        timeArrayJson: JsonArray,
    ) {
        // Fetches one device's history for the current range and adds it as a line. Any mChartTime
        // outside the four ranges leaves this empty success response, which has no "data", so the
        // user sees the chart-data toast.
        var response = Response.success(JsonObject())

        runCatching {
            // Week and month requests also send mChartDateTime, which is yesterday's date.
            when (mChartTime) {
                Time.LAST_HOUR.ordinal -> {
                    response = mViewModel.getDeviceLastHourData(
                        Constants.getAuthTokenString(),
                        device.serialNo,
                        mSensorId
                    )
                }

                Time.LAST_24_HOUR.ordinal -> {
                    response = mViewModel.getDeviceLast24HourData(
                        Constants.getAuthTokenString(),
                        device.serialNo,
                        mSensorId
                    )
                }

                Time.LAST_WEEK.ordinal -> {
                    response = mViewModel.getDeviceLastWeekData(
                        Constants.getAuthTokenString(),
                        device.serialNo,
                        mSensorId,
                        mChartDateTime
                    )
                }

                Time.LAST_MONTH.ordinal -> {
                    response = mViewModel.getDeviceLastMonthData(
                        Constants.getAuthTokenString(),
                        device.serialNo,
                        mSensorId,
                        mChartDateTime
                    )
                }
            }
        }.onSuccess {
            if (response.isSuccessful) {
                val jsonResponse = response.body()
                if (jsonResponse?.isJsonNull == false && jsonResponse.has("data")) {
                    val data = jsonResponse.get("data").let { if (it.isJsonNull) null else it.asJsonObject }
                    if (data?.isJsonNull == false) {
                        var averageArray: JsonArray? = data.get("avrangearray").asJsonArray
                        val timeArray = data.get("timearray").asJsonArray
                        val avg = data.get("average").asDouble
                        // The average goes to the current-device field or the selected-device
                        // field depending on the caller's flag; setChartData later divides the
                        // first by the second.
                        if (isCurrentDevice)
                            mCurrentDeviceAverage = avg
                        else mSelectDeviceAverage = avg
                        val type = object : TypeToken<ArrayList<String>>() {}.type
                        val timeArrayList = Gson().fromJson<Any>(timeArray, type) as ArrayList<String>
                        // Time stamps are reversed into display order, while the JSON copy stays
                        // in server order; setChartData relies on that difference when it builds
                        // the marker time list.
                        timeArrayList.reverse()
                        if (maxTimeArraySize < timeArray.size()) {
                            maxTimeArray = timeArrayList
                            maxTimeArrayJson = timeArray
                            maxTimeArraySize = timeArray.size()
                        }
                        val averageArrayList =
                            JsonUtils.jsonArrayToList(averageArray!!) as ArrayList<Any>?
                        if (averageArrayList != null) {
                            // Values are reversed the same way, so value j lines up with label j.
                            averageArrayList.reverse()
                            averageArray = JsonUtils.listToJsonArray(averageArrayList)
                        }
                        setDataset(
                            averageArray!!,
                            isCurrentDevice,
                            lineData,
                            device
                        )
                    }
                } else
                    Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))
            } else
                Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))
        }.onFailure {
            Constants.logError(it.stackTraceToString())
            Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))
        }
    }

    /**
     * Turns the values into entries at x = 0, 1, 2, … and styles the line as the current or
     * selected device. An empty array adds no dataset, which lowers the dataset count seen by
     * setChartData.
     */
    private fun setDataset(averageArray: JsonArray, isCurrentDevice: Boolean, lineData: LineData, device: Device) {
        val averageDataset = averageArray
        if (!averageDataset.isEmpty) {
            val averageLineArrayList = ArrayList<Entry>()
            for (j in 0 until averageDataset.size()) {
                val value = averageDataset.get(j).asFloat
                averageLineArrayList.add(Entry(j.toFloat(), value))
            }
            var averageBarDataSet: CustomLineDataSet
            if (isCurrentDevice) {
                averageBarDataSet = CustomLineDataSet(averageLineArrayList, device.devicename)
                averageBarDataSet.drawableTag = R.drawable.ic_comparison_chart_legend_2
                // Every second entry gets an icon tinted by its value
                for (k in 0 until averageBarDataSet.getEntryCount()) {
                    // Skips even indices, so icons sit on entries 1, 3, 5, …. The current device
                    // uses legend 2 with its circle_behind path tinted by the value.
                    if (k % 2 == 0) continue
                    val drawable =
                        VectorDrawableCompat.create(resources, R.drawable.ic_comparison_chart_legend_2, null)
                    (drawable?.getTargetByName(getString(R.string.circle_behind)) as VectorDrawableCompat.VFullPath).fillColor =
                        Constants.ColorForValueNew(
                            mSensorId,
                            averageBarDataSet.getEntryForIndex(k).y.toDouble(),
                            mParameterRangesAndSectionsArray
                        )
                    val bitmap: Bitmap = Constants.drawableToBitmap(drawable as Drawable)!!
                    val resized: Bitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                        resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                        false
                    )
                    val d: Drawable = BitmapDrawable(resources, resized)
                    averageBarDataSet.getEntryForIndex(k).icon = d
                }
            } else {
                averageBarDataSet = CustomLineDataSet(averageLineArrayList, device.devicename)
                // The selected device uses legend 3 with its circle path tinted, again only on odd
                // indices.
                averageBarDataSet.drawableTag = R.drawable.ic_comparison_chart_legend_3
                for (k in 0 until averageBarDataSet.getEntryCount()) {
                    if (k % 2 == 0) continue
                    val drawable1 =
                        VectorDrawableCompat.create(resources, R.drawable.ic_comparison_chart_legend_3, null)
                    (drawable1?.getTargetByName(getString(R.string.circle)) as VectorDrawableCompat.VFullPath)
                        .setFillColor(
                            Constants.ColorForValueNew(
                                mSensorId,
                                averageBarDataSet.getEntryForIndex(k).y.toDouble(),
                                mParameterRangesAndSectionsArray
                            )
                        )
                    val bitmap1: Bitmap = Constants.drawableToBitmap(drawable1 as Drawable)!!
                    val resized1: Bitmap = Bitmap.createScaledBitmap(
                        bitmap1,
                        resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                        resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                        false
                    )
                    val d1 = BitmapDrawable(resources, resized1)
                    averageBarDataSet.getEntryForIndex(k).icon = d1

                }
            }
            // Circles and value labels are off, because the per-entry icons and the renderer's
            // gradient carry that information instead.
            averageBarDataSet.setDrawCircles(false)
            averageBarDataSet.setDrawValues(false)
            averageBarDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            averageBarDataSet.lineWidth = resources.getDimension(com.intuit.sdp.R.dimen._1sdp)
            averageBarDataSet.circleRadius = 6f
            lineData.addDataSet(averageBarDataSet)
        }
    }

    /**
     * Shows the first and last stamps in dd/MM/yyyy; a single stamp is used as both. An empty list
     * hides both date views, and nothing in this method shows them again.
     */
    private fun setStartAndEndDate(timeArrayList: ArrayList<*>) {
        if (timeArrayList.isNotEmpty()) {
            val fmtParser = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
            val fmtOut = SimpleDateFormat("dd/MM/yyyy", Locale.US)

            val startDate = fmtParser.parse(timeArrayList[0].toString())
            val startDateInDateFormat = fmtOut.format(startDate!!)

            val endDateInDateFormat: String
            if (timeArrayList.size > 1) {
                val endDate = fmtParser.parse(timeArrayList[timeArrayList.size - 1].toString())
                endDateInDateFormat = fmtOut.format(endDate!!)
            } else {
                endDateInDateFormat = startDateInDateFormat
            }

            binding.txtChartTimeStartDate.text = startDateInDateFormat
            binding.txtChartTimeEndDate.text = endDateInDateFormat
        } else {
            binding.txtChartTimeStartDate.visibility = View.GONE
            binding.txtChartTimeEndDate.visibility = View.GONE
        }
    }

    /**
     * Callback from the search result adapters. It stores the location, shows it in the dropdown
     * with a delete button, closes the dialog, leaves custom-date mode and then reloads in the
     * background.
     */
    override fun onClickSearchItem(location: Location) {
        mCurrentLocation = location
        binding.txtLocation.text = location.location
        binding.imgDeleteSelectedLocation.visibility = View.VISIBLE
        mDialog?.dismiss()

        binding.imgSelectorLegend1.visibility = View.VISIBLE
        binding.imgSelectorLegend2.visibility = View.VISIBLE
        binding.imgSelectorLegend3.visibility = View.VISIBLE
        binding.llDateLegend.visibility = View.GONE
        deselectCustomDate()

        lifecycleScope.launch {
            onClickSearchItemTask()
        }
    }

}
