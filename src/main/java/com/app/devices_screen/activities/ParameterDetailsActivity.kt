/*
 * Shows one device reading in detail. setup parses the device from the "device" extra, picks the
 * parameter to show and loads the range definitions cached in preferences. setupData then calls
 * setData, which fills the top bar, the value card, the about card, the nearest-location
 * comparison, the weekly and monthly insights, the history chart and the filtration bar. Most
 * cards are filled by suspend loaders launched on lifecycleScope; they call DevicesViewModel,
 * unwrap the JSON response and write straight into the view binding, so they finish in no fixed
 * order after the loading dialog is gone. mParameterRangesAndSections, the ranges of the current
 * sensor, supplies the colours, names and texts of most cards, and maxTimeArray with
 * maxXAxisListSize is shared by the location and device series of the comparison chart. The
 * binding exists only after the delayed post in onCreate, and getWeeksData ends by calling
 * setSeekbar, which stores the first data date and starts getMonthlyInsights.
 */
package com.app.devices_screen.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ActivityParameterDetailsBinding
import com.app.databinding.DialogUpgradeNowBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.InsightsNumberOfDaysAdapter
import com.app.devices_screen.adapters.MonthlyInsightsDropdownAdapter
import com.app.devices_screen.adapters.ParameterDetailsAdapter
import com.app.devices_screen.adapters.RangesAdapter
import com.app.devices_screen.adapters.WeekDataAdapter
import com.app.devices_screen.model.DayData
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.MonthData
import com.app.devices_screen.model.MonthlyInsightMonthYear
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.model.Plan
import com.app.devices_screen.utils.CustomGradientDrawable
import com.app.devices_screen.utils.Time
import com.app.devices_screen.utils.chart.CustomLineDataSet
import com.app.devices_screen.utils.chart.DeviceChartMarkerView
import com.app.home_screen.model.Location
import com.app.home_screen.utils.charts.HomeParameterLineChartRenderer
import com.app.model.ParameterRange
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.Constants.getAuthTokenString
import com.app.utils.Constants.getColorForValue
import com.app.utils.Constants.getMonthForIndex
import com.app.utils.Constants.getNumberWithOrdinal
import com.app.utils.Constants.getRangeForValue
import com.app.utils.Constants.logErrorWithTag
import com.app.utils.FilterHelper
import com.app.utils.FilterHelper.Mode.SRC_IN
import com.app.utils.FilterHelper.setColorFilter
import com.app.utils.JsonUtils
import com.app.utils.ParameterRangesHelper
import com.app.utils.ParameterRangesHelper.getParameterRangeByValue
import com.app.utils.PreferenceManager
import com.app.utils.charts.AQILineChartRenderer
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.bumptech.glide.Glide
import com.devs.vectorchildfinder.VectorChildFinder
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.blurry.Blurry
import retrofit2.Response
import android.location.Location as AndroidLocation
import com.app.home_screen.model.Parameter as HomeParameter
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.text.clear
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Shows the details of one device parameter.
@AndroidEntryPoint(AppCompatActivity::class)
class ParameterDetailsActivity : Hilt_ParameterDetailsActivity() {

    /**
     * Assigned inside the delayed post in onCreate, so nothing may read it between super.onCreate
     * and that post running.
     */
    lateinit var binding: ActivityParameterDetailsBinding
    /**
     * Set at the start of setup; the loaders below call the server through its suspend methods and
     * get Retrofit responses back.
     */
    lateinit var mViewModel: DevicesViewModel
    /**
     * Parsed from the "device" JSON extra in setup; the expanded chart screens receive it
     * serialised again with Gson.
     */
    lateinit var mDevice: Device
    /**
     * Copy of the device serial number taken in setup.
     */
    var mSerialNo: String? = null
    /**
     * The reading whose details fill the screen. setup chooses it, the parameter list replaces it
     * through setupData(true) and the history dropdown replaces it for the history chart. If setup
     * cannot choose one, the screen closes.
     */
    lateinit var mCurrentParameter: Parameter
    /**
     * The device's realtime readings, kept as an ArrayList so setup can pick the current parameter
     * from it and the horizontal parameter list can be built from it.
     */
    private lateinit var mRealtimeArray: ArrayList<Parameter>
    /**
     * Created by setParametersRecyclerView; setupData(true) updates its selection, so that path
     * needs the list to have been built first.
     */
    private lateinit var mParametersAdapter: ParameterDetailsAdapter
    /**
     * Range definitions of the current sensor, looked up again in every setupData call; an empty
     * ParameterRangesAndSections stands in when no definition matches, so later reads of ranges,
     * misc and unit find an object.
     */
    private lateinit var mParameterRangesAndSections: ParameterRangesAndSections
    /**
     * All range definitions, read from the "parameter_ranges_data" preference in setup; an empty
     * list when that JSON cannot be read. Colour lookups by sensor id search this list.
     */
    internal lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    private lateinit var mParameterRangesAndSectionsArrayTemp: ArrayList<ParameterRangesAndSections>
    private lateinit var mParameterRangesAndSectionsTemp: ParameterRangesAndSections
    internal var mCurrentDateRangeCount: Int = 0
    /**
     * True after a day is picked in the custom date picker; each preset period tab sets it back to
     * false. The chart type buttons read it to decide whether to fetch the history again after a
     * short delay.
     */
    internal var isHistoryCustomDate: Boolean = false
    /**
     * First date with data, in "yyyy-MM-dd HH:mm:ss" form, copied from the device by setSeekbar
     * and used by the month dropdown as the oldest month it lists.
     */
    private var mFirstDataDate: String? = null
    /**
     * Set from "last24houravg" by setAverageData and passed to setSummaryData; while null the
     * summary is chosen for the value 0.0.
     */
    private var last24HourAvg: Double? = null
    /**
     * Air quality reading of the nearest location that matches the current parameter;
     * doesLocationContainParameter sets it and the location line's gradient reads its senDevId and
     * unit. The comparison chart is drawn only after a true match, so it is set by then.
     */
    private lateinit var mNearestLocationParameter: HomeParameter
    /**
     * Plan whose id matches the device licence, found by setPlanData. While it stays null the
     * scroll listener shows or hides the "placed at" text.
     */
    private var mPlan: Plan? = null
    /**
     * Length of the longest time array the comparison chart has received so far; an array replaces
     * maxTimeArray only when it is longer than this.
     */
    var maxXAxisListSize: Int = 0

    /**
     * Min and max of the monthly insights, kept so that the Monthly tab can write them back after
     * the Weekly tab has replaced the shared views.
     */
    private var insightsMaxValue: Double = 0.0
    private var insightsMinValue: Double = 0.0
    /**
     * Min and max of the weekly insights, kept so that the Weekly tab can write them back after
     * the Monthly tab has replaced the shared views.
     */
    private var weeklyInsightsMaxValue: Double = 0.0
    private var weeklyInsightsMinValue: Double = 0.0

    /**
     * Shared parser and formatter for the "yyyy-MM-dd HH:mm:ss" timestamps of the insights, the
     * month dropdown and the monthly seekbar.
     */
    private var mSimpleDateFormatForDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    /**
     * Labels of the form "On <ordinal day> <month>" for the monthly min and max, kept for the tab
     * switches like the values above.
     */
    private var insightsMaxDate: String = ""
    private var insightsMinDate: String = ""
    /**
     * Weekly counterparts of the two labels above.
     */
    private var weeklyInsightsMaxDate: String = ""
    private var weeklyInsightsMinDate: String = ""
    /**
     * Set in setup and used by getLastKnownLocation to ask for the last known position.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Ordinal of the Time period the history chart shows; the four period tabs set it and every
     * history fetch passes it on.
     */
    private var mHistoryChartTime: Int = Time.LAST_HOUR.ordinal
    /**
     * Day sent with each history fetch, as "yyyy-MM-dd". The init block sets it, and the custom
     * day picker and showCalendar replace it. Preset tabs keep the last value.
     */
    private var mHistoryChartDateTime: String = ""

    /**
     * Runs when the activity object is constructed, before onCreate, so the field already holds a
     * value when the first history fetch reads it.
     */
    init {
        // History chart starts at yesterday's date
        val calendar = Calendar.getInstance()
        // Calendar.add with -1 days rolls back across month and year ends, so the first day of a
        // month gives the last day of the month before.
        calendar.add(Calendar.DATE, -1)
        // Locale.US keeps the digits of the request date ASCII whatever the device language is.
        mHistoryChartDateTime = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
    }

    /**
     * Time labels of the comparison chart: the longest time array received from the location or
     * device series, already reversed.
     */
    internal var maxTimeArray: JsonArray = JsonArray()
    /**
     * Chooses between the bar and the line chart when setRangeDateData draws a date range result;
     * the bar and line icons set it.
     */
    internal var isLoadBarChart: Boolean = true
    internal var mCustomDateStart: String = ""
    internal var mCustomDateEnd: String = ""

    /**
     * Shows the loading dialog at once and builds the layout 100 ms later; setData or the failure
     * branches of setup dismiss the dialog again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shown before the layout exists, so the dialog covers the screen during the delay and
        // during setup.
        Constants.showLoadingDialog(this@ParameterDetailsActivity)
        // The layout is inflated in a main-looper post, which means binding is not set when
        // onCreate returns.
        Handler(Looper.getMainLooper()).postDelayed({
            binding = ActivityParameterDetailsBinding.inflate(layoutInflater)
            setContentView(binding.root)
            setup()
        }, 100)
    }

    /**
     * Runs once from the delayed post. It reads the intent, picks the parameter, loads range
     * definitions, fills the screen through setupData and then wires the listeners; if no device
     * or parameter can be found it shows a toast and finishes.
     */
    private fun setup() {
        // ViewModelProvider scoped to this activity returns the same DevicesViewModel for repeated
        // lookups from this activity.
        mViewModel = ViewModelProvider(this@ParameterDetailsActivity)[DevicesViewModel::class.java]
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // When there is no intent, the else branch shows a toast and closes the screen.
        if (intent != null) {
            // The device arrives as a JSON string under "device"; a missing extra is turned into
            // an empty string before parsing.
            val deviceJson = intent.getStringExtra("device") ?: ""
            // TypeToken carries the Device type to Gson, which needs a reflect Type for fromJson.
            val type: Type = object : TypeToken<Device?>() {}.type
            mDevice = Gson().fromJson(deviceJson, type)
            mSerialNo = mDevice.serialNo
            // A fresh ArrayList receives the realtime readings so that the filters below and the
            // parameter list work on this list.
            mRealtimeArray = ArrayList()
            mRealtimeArray.addAll(mDevice.realtime)

            // An explicit sensor id selects the first reading with that id; if none matches,
            // mCurrentParameter stays unset and the check below closes the screen.
            if (intent.hasExtra("sensor_id")) {
                val mSensorId = intent.getIntExtra("sensor_id", 3)
                // filter keeps the list order, so the earliest matching reading wins.
                val mArrayFiltered = mRealtimeArray.filter { param -> param.sensorid == mSensorId }
                // Duplicate sensor ids resolve to the first one in realtime order.
                if (mArrayFiltered.isNotEmpty()) mCurrentParameter = mArrayFiltered[0]
            } else {
                // Without a sensor id, the first reading whose id is neither 1 nor 2 is chosen;
                // for realtime ids [1, 2, 5, 9] that is 5. If every reading has id 1 or 2, nothing
                // is chosen and the screen closes.
                if (mRealtimeArray.isNotEmpty() && mRealtimeArray.any { it.sensorid != 1 && it.sensorid != 2 }) {
                    val mArrayFiltered =
                        mRealtimeArray.filter { param -> param.sensorid != 1 && param.sensorid != 2 }
                    // Index 0 is safe here because the any check above guaranteed at least one
                    // match.
                    mCurrentParameter = mArrayFiltered[0]
                }
            }

            // isInitialized on the lateinit properties is how setup learns whether both a device
            // and a parameter were found.
            if (::mDevice.isInitialized && ::mCurrentParameter.isInitialized) {
                // The ranges JSON comes from preferences; a missing preference becomes an empty
                // string before parsing.
                val parameterRangesArray = PreferenceManager.getStringPref(this@ParameterDetailsActivity, "parameter_ranges_data") ?: ""
                // A null result, for example from an unreadable string, is replaced by an empty
                // list on the next line.
                val array = ParameterRangesHelper.getParameterRangesArrayFromJson(parameterRangesArray)
                // Must be set before setupData, which looks up the current sensor's ranges in it.
                mParameterRangesAndSectionsArray = array ?: ArrayList()
                // false means the parameter list is built as well, since this is the first fill of
                // the screen.
                setupData(false)
            } else {
                // finish does not return from setup, so the header padding and listeners below are
                // still applied before the activity closes.
                Constants.showLongToast(this@ParameterDetailsActivity, getString(R.string.could_not_get_details))
                finish()
                Constants.dismissLoadingDialog()
            }
        } else {
            // Same closing path as above, for a missing intent.
            Constants.showLongToast(this@ParameterDetailsActivity, getString(R.string.could_not_get_details))
            finish()
            Constants.dismissLoadingDialog()
        }

        // Only the top padding changes: the header is pushed down by the status bar height
        // returned by Constants.
        binding.llHeader.setPadding(0, Constants.getStatusBarHeight(this@ParameterDetailsActivity), 0, 0)

        // Listeners are wired last; their handlers read mDevice and mCurrentParameter, which are
        // set above on the successful path.
        setListeners()
    }

    /**
     * Looks up the ranges of mCurrentParameter and refills the screen. With isFromAdapter true the
     * parameter list already exists, so only its selection is updated and the loading dialog is
     * shown again because setData dismisses it.
     */
    internal fun setupData(isFromAdapter: Boolean) {
        // Searches the cached definitions by the current sensor id; an empty object stands in when
        // nothing matches.
        mParameterRangesAndSections = ParameterRangesHelper.getParameterData(
            mCurrentParameter.sensorid, mParameterRangesAndSectionsArray
        ) ?: ParameterRangesAndSections()

        // true when a row of the parameter list was tapped and mCurrentParameter was already
        // replaced.
        if (isFromAdapter) {
            Constants.showLoadingDialog(this@ParameterDetailsActivity)
            mParametersAdapter.currentParameter = mCurrentParameter
            // A full rebind lets the old and the new selected rows both redraw.
            mParametersAdapter.notifyDataSetChanged()
            setData(mDevice, mCurrentParameter)
        } else {
            // First fill: the list is built from the realtime readings before the cards are
            // filled.
            setParametersRecyclerView(mRealtimeArray)
            setData(mDevice, mCurrentParameter)
        }
    }

    /**
     * Builds the horizontal parameter list from the realtime readings, leaves out a fixed set of
     * sensor ids, marks the current parameter and scrolls it into view.
     */
    private fun setParametersRecyclerView(realtimeArray: ArrayList<Parameter>) {
        // Horizontal, not reversed, so position 0 is at the left.
        binding.recyclerParams.layoutManager =
            LinearLayoutManager(
                this@ParameterDetailsActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        // Keeps readings whose sensor id is not in the listed set and is below 300; for ids [3, 7,
        // 12, 300] only 3 and 12 remain. If the current parameter's id is excluded, it has no row
        // and no scroll happens.
        val realtimeArrayFiltered = realtimeArray.filter { param ->
            (param.sensorid != 1
                    && param.sensorid != 2
                    && param.sensorid != 6
                    && param.sensorid != 7
                    && param.sensorid != 8
                    && param.sensorid != 9
                    && param.sensorid != 10
                    && param.sensorid != 48
                    && param.sensorid != 49
                    && param.sensorid != 50
                    && param.sensorid != 51
                    && param.sensorid != 52
                    && param.sensorid != 53
                    && param.sensorid != 61
                    && param.sensorid != 62
                    && param.sensorid != 64
                    && param.sensorid != 65
                    && param.sensorid != 66
                    && param.sensorid != 67
                    && param.sensorid != 68
                    && param.sensorid != 69
                    && param.sensorid != 70
                    && param.sensorid != 71
                    && param.sensorid != 72
                    && param.sensorid != 73
                    && param.sensorid != 74
                    && param.sensorid != 75
                    && param.sensorid != 76
                    && param.sensorid != 80
                    && param.sensorid != 83
                    && param.sensorid != 85
                    && param.sensorid != 86
                    && param.sensorid != 87
                    && param.sensorid != 28
                    && param.sensorid != 29
                    && param.sensorid != 45
                    && param.sensorid != 46
                    && param.sensorid != 47
                    && param.sensorid != 59
                    && param.sensorid != 15
                    && param.sensorid != 16
                    && param.sensorid != 17
                    && param.sensorid != 60
                    && param.sensorid < 300)
        }
        // The Kotlin standard library's filter builds its result in an ArrayList, which lets this
        // cast succeed.
        mParametersAdapter = ParameterDetailsAdapter(
            realtimeArrayFiltered as ArrayList<Parameter>,
            mCurrentParameter,
            mParameterRangesAndSectionsArray,
            this@ParameterDetailsActivity
        )
        // The adapter receives the current parameter and the ranges list so that it can mark the
        // selected row and colour the rows.
        binding.recyclerParams.adapter = mParametersAdapter

        // Scroll to selected parameter
        for (i in realtimeArrayFiltered.indices) {
            // Compares sensor ids, not objects; for filtered ids [3, 4, 5] and current id 5 the
            // list scrolls to position 2.
            if (realtimeArrayFiltered[i].sensorid == mCurrentParameter.sensorid) {
                // scrollToPosition only brings the row into view; it does not select it.
                binding.recyclerParams.scrollToPosition(i)
                break
            }
        }
    }

    /**
     * Fills every card for the given device and parameter in a fixed order, then dismisses the
     * loading dialog. The cards that load from the server finish later in their own coroutines.
     */
    private fun setData(device: Device, parameter: Parameter) {
        // Reads mDevice, the same object setupData passes in as device; hardware ids 65 and 69
        // lose the settings button.
        if (mDevice.hwId == 65 || mDevice.hwId == 69) {
            binding.imgDeviceSettings.visibility = View.GONE    // Hide device settings button
        }
        // The top bar first; for a licensed device it starts the plan lookup in a coroutine.
        setTopBar(device)
        // Needs mParameterRangesAndSections, which setupData has just set; it also starts the
        // averages load and, after it, the summary.
        setAQICard(device, parameter)
        setWhatIsCard()
        // Only starts the location lookup; the comparison chart appears if location, permission
        // and server data all allow it.
        setLocationComparisonChart(device, parameter)
        // Starts the weekly insights; that loader ends by calling setSeekbar, which in turn loads
        // the monthly insights.
        setWeeklyData(device)
        // Starts the history chart fetch for the current period and day.
        setHistoryData(device)
        // Draws a fixed gradient bar; it takes no device data.
        setFiltrationScore()

        // Dismissed once the synchronous setup is done, while the coroutines started above may
        // still be loading.
        Constants.dismissLoadingDialog()
    }

    /**
     * Draws the filtration score bar with a four-colour gradient, a fixed progress of 50 and a
     * warning-red inner thumb; no device value is used.
     */
    private fun setFiltrationScore() {
        // Color.parseColor accepts these "#RRGGBB" strings; the gradient runs through the colours
        // in this order.
        val colors = intArrayOf(
            Color.parseColor("#3DBE34"),
            Color.parseColor("#F0E431"),
            Color.parseColor("#F15642"),
            Color.parseColor("#E75835"),
        )
        // CustomGradientDrawable receives the colours as an IntArray and is used as the seekbar's
        // progress drawable.
        val gradientDrawable = CustomGradientDrawable(colors)
        // Fixed progress on the seekbar's scale from the layout.
        binding.seekbarFiltrationScore.progress = 50
        binding.seekbarFiltrationScore.progressDrawable = gradientDrawable
        // The thumb from the layout must be a LayerDrawable with an inner_ellipse layer; any other
        // thumb type makes this cast throw.
        val thumb = binding.seekbarFiltrationScore.thumb as LayerDrawable
        val innerThumb = thumb.findDrawableByLayerId(R.id.inner_ellipse)
        // SRC_IN keeps the layer's shape and replaces its colour with warning red.
        FilterHelper.setColorFilter(
            innerThumb,
            ContextCompat.getColor(this@ParameterDetailsActivity, R.color.warning_red),
            FilterHelper.Mode.SRC_IN
        )
    }

    /**
     * Picks the summary text, icon and colour for the range that contains currentValue. A null
     * value is treated as 0.0. Nothing changes when no range or no summary entry matches, and when
     * several entries match, the last one wins because each overwrites the same views.
     */
    private fun setSummaryData(currentValue: Double?) {
        // Guards against a call before setupData has set the ranges.
        if (::mParameterRangesAndSections.isInitialized) {
            val misc = mParameterRangesAndSections.misc
            // The range is found by value within the current sensor's definitions.
            val currentValueRange = ParameterRangesHelper.getParameterRangeByValue(
                currentValue ?: 0.0,
                mParameterRangesAndSections
            )
            // Each summary entry lists the ids of the ranges it applies to.
            val summary = misc.summary
            if (currentValueRange != null) {
                // The loop does not stop at a match, so later matching entries overwrite earlier
                // ones.
                for (i in summary.indices) {
                    val summaryItem = summary[i]
                    // Matching is by range id, so a summary can cover several neighbouring ranges.
                    if (summaryItem.range.contains(currentValueRange.id)) {
                        // Glide loads the icon from the entry's address into the summary image.
                        Glide.with(this).load(summaryItem.icon).into(binding.imgSummaryIcon)
                        var title = mParameterRangesAndSections.name + " "
                        title += "Summary"
                        // The entry's summary text is used as the card title.
                        binding.txtSummaryTitle.text = summaryItem.summary
                        val description = summaryItem.info
                        binding.txtSummaryDesc.text = description
                        // The entry's colour must be a string Color.parseColor accepts, such as
                        // "#RRGGBB", or this call throws.
                        binding.frameSummary.setBackgroundColor(Color.parseColor(summaryItem.color))
                    }
                }
            }
        }
    }

    /**
     * Fills the "What is …?" card from the current sensor's name and about text and plays its
     * Lottie animation when one is given.
     */
    private fun setWhatIsCard() {
        if (::mParameterRangesAndSections.isInitialized) {
            val misc = mParameterRangesAndSections.misc
            // The title is built from the sensor name, e.g. name "PM2.5" gives "What is PM2.5?".
            var title = "What is "
            title += mParameterRangesAndSections.name + "?"
            binding.txtWhatIs.text = title
            binding.txtWhatIsDesc.text = misc.about
            // An empty or null animation address leaves the Lottie view as the layout has it.
            if (misc.lottieJSON != null && misc.lottieJSON.isNotEmpty()) {
                // The animation is loaded from the address and played at once.
                binding.lottieAnimationParam.setAnimationFromUrl(misc.lottieJSON)
                binding.lottieAnimationParam.playAnimation()
            }
        }
    }
    /**
     * Starts the nearest-location comparison by asking for the last known location.
     */
    private fun setLocationComparisonChart(device: Device, parameter: Parameter) {
        getLastKnownLocation(device, parameter)
    }

    /**
     * Fetches the last known location when either fine or coarse location permission is already
     * granted and passes it to getNearestLocation. Without permission, or when the provider has no
     * last location, nothing happens and the comparison section stays as the layout has it.
     */
    private fun getLastKnownLocation(device: Device, parameter: Parameter) {
        // Only checks the permission; it never asks for it here.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The fused provider returns the cached last position as a Task.
            val locationTask = fusedLocationClient.getLastLocation()
            // A null location ends the flow silently.
            locationTask.addOnSuccessListener { location: AndroidLocation? ->
                if (location == null) return@addOnSuccessListener
                // Launched on lifecycleScope so the request is cancelled if the activity is
                // destroyed.
                lifecycleScope.launch {
                    getNearestLocation(
                        device,
                        parameter,
                        location
                    )
                }
            }
        }
    }

    /**
     * Asks the server for the location nearest to the given position, then decides whether the
     * comparison section is hidden, blurred with a "not found" note, or filled with a chart.
     * Request failures and unsuccessful responses are only logged.
     */
    internal suspend fun getNearestLocation(
        device: Device,
        parameter: Parameter,
        location: AndroidLocation
    ) {
        // An empty successful response stands in so that response has a value if the request
        // throws; the throwable check below keeps that value from being read as real data.
        var response: Response<JsonObject> = Response.success(
            JsonObject()
        )
        // Holds a request failure so the code below can take the error path instead of the data
        // path.
        var throwable: Throwable? = null
        // Only the request is guarded; parsing below runs outside this try.
        try {
            // Coordinates are sent as strings; the last argument is passed as 1.
            response = mViewModel.getNearestLocation(
                Constants.getAuthTokenString(),
                location.latitude.toString(),
                location.longitude.toString(),
                1
            )
        } catch (e: Throwable) {
            throwable = e
        }
        // The data path runs only when the request did not throw.
        if (throwable == null) {
            // A non-2xx response is logged and leaves the section unchanged.
            if (response.isSuccessful) {
                val jsonResponse = response.body()
                // A "status" field means the server sent no locations
                if (jsonResponse != null && !jsonResponse.isJsonNull && !jsonResponse.has("status")) {
                    // Stays null when the Locations array is empty, in which case nothing on
                    // screen changes.
                    var nearestLocation: com.app.home_screen.model.Location? = null
                    // When "status" is absent the body must carry a "Locations" array.
                    val locationsJsonArray = jsonResponse.asJsonObject.get("Locations").asJsonArray
                    // TypeToken gives Gson the List<Location> type so the array becomes a list of
                    // Location objects.
                    val listType = object : TypeToken<List<com.app.home_screen.model.Location>>() {}.type
                    val locations: List<com.app.home_screen.model.Location> =
                        Gson().fromJson(locationsJsonArray, listType)
                    // The first location in the server's list is treated as the nearest.
                    if (locations.isNotEmpty()) {
                        nearestLocation = locations[0]
                    }
                    // Runs only when a nearest location exists; it is named it inside the block.
                    nearestLocation?.let {
                        // Converts the sensor id into the senDevId key used by the location data.
                        val selectedDeviceParamSenDevId =
                            Constants.getParameterSenDevIdBasedOnSensorId(
                                this,
                                parameter.sensorid
                            )
                        // Parameters that are not public hide the whole comparison section.
                        val isParameterPublicToUsers =
                            Constants.isPublicParameter(selectedDeviceParamSenDevId)
                        // Hidden here, so the blur and chart below are not touched.
                        if (!isParameterPublicToUsers) {
                            binding.clDeviceVsNearestLocation.visibility = View.GONE
                        } else {
                            binding.clDeviceVsNearestLocation.visibility = View.VISIBLE
                            // A true result also stores the matching location reading in
                            // mNearestLocationParameter, which the chart gradient needs.
                            if (!doesLocationContainParameter(parameter, it)) {
                                binding.llParamNotFound.visibility = View.VISIBLE
                                // The blur tint comes from the theme's bgBlurEffect attribute, so
                                // it follows the current theme.
                                val typedValue = TypedValue()
                                // resolveAttribute with resolveRefs true puts the final colour in
                                // typedValue.data.
                                theme.resolveAttribute(R.attr.bgBlurEffect, typedValue, true)
                                val blurColor = typedValue.data
                                // The note reads "<sensor name> is not found in <location name>".
                                binding.txtParamNotFound.text =
                                    parameter.sensorname + " is not found in " + it.location
                                // Any earlier blur overlay is removed first so repeated calls do
                                // not stack overlays.
                                Blurry.delete(binding.cardDeviceVsNearestLocation)
                                // Blurry downsamples by 2 and blurs with radius 10, tints with the
                                // theme colour and draws the result over the card.
                                Blurry.with(this).radius(10).sampling(2).color(blurColor)
                                    .onto(binding.cardDeviceVsNearestLocation)
                            } else {
                                // Removes a blur left by an earlier call in which the parameter
                                // was missing.
                                Blurry.delete(binding.cardDeviceVsNearestLocation)
                                binding.llParamNotFound.visibility = View.GONE
                                // The chart is built in its own coroutine from two more requests.
                                setLocationComparisonChartData(device, parameter, it)
                            }
                        }
                    }
                }
            } else {
                // Unsuccessful responses are logged with a fixed message; the section is left as
                // it was.
                Constants.logError(getString(R.string.could_not_get_location))
            }
        }
        // A thrown request failure logs its stack trace and the same fixed message.
        if (throwable != null) {
            Constants.logError(throwable.stackTraceToString())
            Constants.logError(getString(R.string.could_not_get_location))
        }
    }

    /**
     * Loads the chart data for the nearest location and the device, then draws the comparison chart.
     */
    private fun setLocationComparisonChartData(
        device: Device,
        parameter: Parameter,
        nearestLocation: com.app.home_screen.model.Location
    ) {
        // Both series are added to the same LineData before the chart is set up.
        // setLocationChartData ends by calling setDeviceChartData, so both requests have finished
        // when the chart line runs; the location set is added first and the device set second.
        lifecycleScope.launch {
            // Each call builds a new LineData, so old series from earlier calls are not carried
            // over.
            val lineData = LineData()
            // If the location request fails, the device set ends up as data set 0 instead of 1.
            setLocationChartData(nearestLocation, parameter, lineData, device)
            // Runs after both suspend loads have returned, in the same coroutine.
            setLocationComparisonLineChart(lineData, parameter, nearestLocation)
        }
    }

    /**
     * Draws the comparison line chart: x labels from maxTimeArray, styled axes, and a vertical
     * colour gradient for each series built from its sorted values. The gradients and the two data
     * sets go to an AQILineChartRenderer and a value-selected listener.
     */
    private fun setLocationComparisonLineChart(lineData: LineData, comparisonParam: Parameter, currentLocation: Location) {
        // One label per entry of maxTimeArray, so the x axis follows the longest series received.
        val xAxisTimeList: ArrayList<String> = arrayListOf()

        // The server timestamps are parsed as "yyyy-MM-dd HH:mm:ss" in 24-hour form.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // maxTimeArray was already reversed by the loaders, so labels follow the chart's x order.
        for (time in maxTimeArray.iterator()) {
            val parsedDate = sdf.parse(time.asString)
            // "haa" prints the hour on a 12-hour clock and the marker, so 14:00:00 gives "2PM"; a
            // null parse result falls back to the current time.
            val timelocalDate = SimpleDateFormat("haa", Locale.US).format(
                parsedDate ?: Date()
            )
            xAxisTimeList.add(timelocalDate)
        }

        // The same chart view is reused for every call, so the settings below overwrite earlier
        // ones.
        val chart = binding.lineChartLocationComparison
        // IndexAxisValueFormatter maps x value i to label i, matching the index-based x values of
        // the entries.
        chart.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisTimeList)

        // "smallest_width" is stored as a string; a missing value becomes "0", which selects the
        // smaller text size.
        val smallestWidthDp = PreferenceManager.getStringPref(this, "smallest_width") ?: "0"
        // Below 600 the sp_3_5 size is used, otherwise sp_5.
        val xAxisTextSize = if (smallestWidthDp.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else resources.getDimension(R.dimen.sp_5)
        chart.xAxis.textSize = xAxisTextSize
        // Labels go under the plot area.
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM

        // Disable x-axis grid lines
        chart.xAxis.setDrawGridLines(false)

        // Disable x-axis line
        chart.xAxis.setDrawAxisLine(false)

        // The axis text colour comes from the theme's mainText attribute so it follows the current
        // theme.
        val typedValue = TypedValue()
        // With resolveRefs true, data holds the final colour value.
        theme.resolveAttribute(R.attr.mainText, typedValue, true)
        val color = typedValue.data

        chart.xAxis.setTextColor(color)

        // The legend is off; each series carries its own drawableTag instead.
        chart.legend.isEnabled = false
        chart.description = null
        chart.axisRight.isEnabled = false
        // The right axis is off, so only the left axis shows values.
        chart.axisLeft.setTextColor(color)

        // Disable y-axis line
        chart.axisLeft.setDrawAxisLine(false)

        val yAxisTextSize = if (smallestWidthDp.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else resources.getDimension(R.dimen.sp_5)
        // Same width-based size as the x axis labels.
        chart.axisLeft.textSize = yAxisTextSize
        // Vertical zoom is off; horizontal zoom and drag stay as the chart defaults.
        chart.isScaleYEnabled = false

        // Data is set before the gradient math so the transformer maps values with this data's
        // axis range.
        chart.data = lineData

        // Height read now, used by the default gradients below when a series has fewer than two
        // colours.
        val chartHeight = chart.height
        // Data set 0 is the location series when the location request succeeded.
        val intervalWiseDataSet: ILineDataSet? = if (lineData.dataSetCount >= 1) lineData.dataSets[0] else null
        // Data set 1 is the device series when both requests succeeded.
        val dataDataSet: ILineDataSet? = if (lineData.dataSetCount >= 2) lineData.dataSets[1] else null

        // Builds the location line's gradient: entries are sorted by value, each gets the colour
        // of its value and a stop at (y − min) / (max − min). For min 10, max 30 and a value of
        // 20, the stop is 0.5 with that value's colour.
        val intervalWiseLineGradient: LinearGradient? = if (intervalWiseDataSet != null) {
            val entries = ArrayList<Entry>()
            val colorsList = ArrayList<Int>()
            for (i in 0 until intervalWiseDataSet.entryCount) {
                entries.add(intervalWiseDataSet.getEntryForIndex(i))
            }

            // The set's own extremes, not the axis range, set the stop positions.
            val maxY = intervalWiseDataSet.yMax
            val minY = intervalWiseDataSet.yMin
            val positions = ArrayList<Float>()
            // Sorting by value makes the stops run from low to high as LinearGradient requires.
            val sortedEntries = entries.sortedBy { it.y }
            for (k in sortedEntries.indices) {
                val entry = sortedEntries[k]
                // Colours are looked up by the location reading's key and unit, which
                // mNearestLocationParameter supplies.
                when {
                    // Temperature in Celsius is looked up under "temp(cel)".
                    mNearestLocationParameter.senDevId.equals("t", true) && mNearestLocationParameter.sensorUnit.equals("°C", true) ->
                        colorsList.add(Constants.ColorForValueNewJSON("temp(cel)", mNearestLocationParameter.sensorUnit, entry.y.toDouble(), mParameterRangesAndSectionsArray))
                    // Temperature in Fahrenheit is looked up under "temp(fer)".
                    mNearestLocationParameter.senDevId.equals("t", true) && mNearestLocationParameter.sensorUnit.equals("°F", true) ->
                        colorsList.add(Constants.ColorForValueNewJSON("temp(fer)", mNearestLocationParameter.sensorUnit, entry.y.toDouble(), mParameterRangesAndSectionsArray))
                    // Humidity in percent is looked up under "hum".
                    mNearestLocationParameter.senDevId.equals("h", true) && mNearestLocationParameter.sensorUnit.equals("%", true) ->
                        colorsList.add(Constants.ColorForValueNewJSON("hum", mNearestLocationParameter.sensorUnit, entry.y.toDouble(), mParameterRangesAndSectionsArray))
                    else ->
                        colorsList.add(Constants.ColorForValueNewJSON(mNearestLocationParameter.senDevId, mNearestLocationParameter.sensorUnit, entry.y.toDouble(), mParameterRangesAndSectionsArray))
                }
                // Stop positions are fractions from 0 at the lowest value to 1 at the highest.
                positions.add((entry.y - minY) / (maxY - minY))
            }

            // The left axis transformer turns chart values into screen pixels.
            val transformer = chart.getTransformer(YAxis.AxisDependency.LEFT)
            // Only the y pixel of the highest value is used, as the gradient's end.
            val maxPoint = transformer.getPixelForValues(intervalWiseDataSet.xMax, intervalWiseDataSet.yMax)
            val minPoint = transformer.getPixelForValues(intervalWiseDataSet.xMin, intervalWiseDataSet.yMin)

            // LinearGradient needs at least two colours; with fewer the renderer gets a default
            // gradient instead.
            if (colorsList.size >= 2)
                LinearGradient(0f, minPoint.y.toFloat(), 0f, maxPoint.y.toFloat(), colorsList.toIntArray(), positions.toFloatArray(), Shader.TileMode.CLAMP)
            else null
        } else null

        // Builds the device line's gradient the same way, but colours are looked up by sensor id.
        val dataLineGradient: LinearGradient? = if (dataDataSet != null) {
            val entries = ArrayList<Entry>()
            val colorsList = ArrayList<Int>()
            for (i in 0 until dataDataSet.entryCount) {
                entries.add(dataDataSet.getEntryForIndex(i))
            }

            val maxY = dataDataSet.yMax
            val minY = dataDataSet.yMin
            val positions = ArrayList<Float>()
            // Sorted by value so the stops rise from 0 to 1.
            val sortedEntries = entries.sortedBy { it.y }
            for (k in sortedEntries.indices) {
                val entry = sortedEntries[k]
                // ColorForValueNew finds the colour through the sensor id and the full ranges
                // list.
                colorsList.add(Constants.ColorForValueNew(comparisonParam.sensorid, entry.y.toDouble(), mParameterRangesAndSectionsArray))
                // Same stop rule as above: (y − min) / (max − min).
                positions.add((sortedEntries[k].y - minY) / (maxY - minY))
            }

            // Pixels of the device set's lowest and highest values bound its gradient.
            val transformer = chart.getTransformer(YAxis.AxisDependency.LEFT)
            val maxPoint = transformer.getPixelForValues(dataDataSet.xMax, dataDataSet.yMax)
            val minPoint = transformer.getPixelForValues(dataDataSet.xMin, dataDataSet.yMin)

            // Fewer than two colours leaves this gradient null, and the default one is used.
            if (colorsList.size >= 2)
                LinearGradient(0f, minPoint.y.toFloat(), 0f, maxPoint.y.toFloat(), colorsList.toIntArray(), positions.toFloatArray(), Shader.TileMode.CLAMP)
            else null
        } else null

        // The listener receives the chart, this activity, the parameter and both data sets, each
        // wrapped in a Ref.ObjectRef holder that may hold null.
        chart.setOnChartValueSelectedListener(LocationComparisonChartListener(chart, this, comparisonParam, Ref.ObjectRef<ILineDataSet>().apply { element = intervalWiseDataSet }, Ref.ObjectRef<ILineDataSet>().apply { element = dataDataSet }))
        // The custom renderer draws the two lines with the two gradients; a missing gradient is
        // replaced by Constants' default one for the chart height.
        chart.setRenderer(AQILineChartRenderer(chart, chart.animator, chart.viewPortHandler,
            intervalWiseLineGradient ?: Constants.getDefaultLinearGradient(chartHeight.toFloat()), dataLineGradient ?: Constants.getDefaultLinearGradient(chartHeight.toFloat())))

        // The chart title shows the parameter's name.
        binding.txtParamLocationComparison.text = comparisonParam.sensorname
        // Redraws with the new data, renderer and labels.
        chart.invalidate()
    }

    /**
     * Looks for a reading of the location that matches the parameter. The parameter's range
     * definitions are found by uniqueId; a "t" reading matches a "temp(cel)" definition, an "h"
     * reading a "hum" definition, and any other reading matches when its senDevId equals the
     * definition id. The units must also be equal. The first match is stored in
     * mNearestLocationParameter and the result is true.
     */
    private fun doesLocationContainParameter(param: Parameter, location: Location): Boolean {
        // Definitions are scanned in list order, so the first matching definition decides.
        for (currentParameterRanges in mParameterRangesAndSectionsArray) {
            if (currentParameterRanges.uniqueId == param.sensorid) {
                // All air quality readings of the location are tried for each definition with the
                // parameter's id.
                for (locationParam in location.airquality) {
                    // Temperature readings carry the key "t" and match a Celsius definition only.
                    if (locationParam.senDevId == "t") {
                        // equals with ignoreCase true accepts "TEMP(CEL)" as well; the unit must
                        // be exactly equal.
                        if ("temp(cel)".equals(currentParameterRanges.id, true) && locationParam.sensorUnit == currentParameterRanges.unit) {
                            mNearestLocationParameter = locationParam
                            return true
                        }
                    } else if (locationParam.senDevId == "h") {
                        // A humidity definition needs the id "hum" in any letter case and the same
                        // unit.
                        if ("hum".equals(currentParameterRanges.id, true) && locationParam.sensorUnit == currentParameterRanges.unit) {
                            mNearestLocationParameter = locationParam
                            return true
                        }
                    } else if (locationParam.senDevId == currentParameterRanges.id && locationParam.sensorUnit == currentParameterRanges.unit) {
                        mNearestLocationParameter = locationParam
                        return true
                    }
                }
            }
        }
        // False leaves mNearestLocationParameter unchanged.
        return false
    }

    /**
     * Sets up the chart data asynchronously for a specific device.
     */
    @SuppressLint("CheckResult")
    private suspend fun setDeviceChartData(device: Device, parameter: Parameter, lineData: LineData) {
        // Requests the device's last 24 hours for the parameter. Only the request is inside
        // runCatching; the parsing in onSuccess expects "data", "avrangearray" and "timearray" to
        // be present.
        runCatching {
            // The auth token comes from Constants for each request.
            mViewModel.getDeviceLast24HourData(
                auth = Constants.getAuthTokenString(),
                serialNo = device.serialNo,
                sensorId = parameter.sensorid
            )
        }.onSuccess { response ->

            if (response.isSuccessful) {
                // A body that is JSON null or has no "data" key adds no device set.
                response.body()?.takeIf { !it.isJsonNull && it.has("data") }?.let { jsonResponse ->
                    val dataObject = jsonResponse["data"].asJsonObject
                    // The inner block reads both arrays from the data object.
                    dataObject.takeIf { !it.isJsonNull }?.let {
                        // Server arrays are reversed before use, so the chart reads them in the
                        // opposite order to the response.
                        var averageArray: JsonArray? = it["avrangearray"].asJsonArray
                        var timeArrayFinal: JsonArray? = it["timearray"].asJsonArray

                        // The list is reversed in place and written back as a JsonArray.
                        val timeArrayList: ArrayList<Any>? =
                            JsonUtils.jsonArrayToList(timeArrayFinal!!) as ArrayList<Any>?
                        if (timeArrayList != null) {
                            // Reversing the times keeps them lined up with the reversed averages
                            // below.
                            timeArrayList.reverse()
                            timeArrayFinal = JsonUtils.listToJsonArray(timeArrayList)
                        }
                        // Reversed the same way so index i of times and values still match.
                        val averageArrayList = JsonUtils.jsonArrayToList(averageArray!!) as ArrayList<Any>?
                        if (averageArrayList != null) {
                            averageArrayList.reverse()
                            averageArray = JsonUtils.listToJsonArray(averageArrayList)
                        }

                        // The longer time array wins: 24 location times against 23 device times
                        // keeps the location's times as labels.
                        if (maxXAxisListSize < (timeArrayFinal?.size() ?: 0)) {
                            // The size is recorded so a later shorter array cannot replace it.
                            maxXAxisListSize = timeArrayFinal!!.size()
                            maxTimeArray = timeArrayFinal
                        }

                        // The device series is built with maxTimeArray, which may be the
                        // location's times.
                        setDeviceChartDataset(
                            lineData,
                            averageArray ?: JsonArray(),
                            maxTimeArray,
                            parameter,
                            device
                        )
                    }
                }
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    /**
     * Creates the chart dataset for the device.
     */
    private fun setDeviceChartDataset(
        lineData: LineData,
        averageArray: JsonArray,
        timeArray: JsonArray,
        parameter: Parameter,
        device: Device
    ) {
        // Adds the device series to lineData: one entry per average, with x as the index, and a
        // small icon on odd entries tinted by the value's range colour.
        val values = ArrayList<Entry>()
        val xData = ArrayList<String>()

        // x is the index: the first average sits at x 0, the second at x 1.
        averageArray.forEachIndexed { index, jsonElement ->
            val y = jsonElement.asFloat
            values.add(Entry(index.toFloat(), y))
        }

        timeArray.forEach {
            val time =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(it.asString)
            val timeString =
                SimpleDateFormat("haa", Locale.US).format(time ?: Date())
            xData.add(timeString)
        }

        // CustomLineDataSet is named after the device and carries a drawableTag for its legend
        // icon.
        val locationData = CustomLineDataSet(values, device.devicename)

        // All settings below apply to the new data set through apply.
        locationData.apply {
            drawableTag = R.drawable.ic_comparison_chart_legend_2
            // Circles are off; the odd entries show icons instead.
            setDrawCircles(false)
            setDrawCircleHole(false)
            setCircleRadius(6.0f)
            lineWidth = resources.getDimension(R.dimen.dp_1)
            // Horizontal bezier smooths the line between points.
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setDrawValues(false)
            setDrawHorizontalHighlightIndicator(false)
            // A dashed vertical highlight line with 10 px dashes and 5 px gaps marks a selected
            // point.
            enableDashedHighlightLine(10f, 5f, 0f)
            highLightColor =
                ContextCompat.getColor(this@ParameterDetailsActivity, R.color.chart_legend_location)

            // Every odd entry gets a marker icon tinted by the value's range colour
            for (i in 0 until entryCount) {
                // Even indices are skipped, so entries 1, 3, 5 and so on get icons.
                if (i % 2 == 0) continue
                // The entry's y value picks the icon colour.
                val ent = getEntryForIndex(i)
                // The ImageView is created per entry but the icon comes from the vector drawable
                // below.
                val imgView = ImageView(this@ParameterDetailsActivity)
                val pathId = R.drawable.ic_comparison_chart_legend_2
                // A new VectorDrawableCompat is inflated for each icon so each gets its own
                // colour.
                val vcd = VectorDrawableCompat.create(resources, pathId, null)
                // The path named by the circle_behind string must exist in the vector, or the cast
                // throws.
                val cbp =
                    vcd?.getTargetByName(getString(R.string.circle_behind)) as VectorDrawableCompat.VFullPath
                // Colour comes from the current sensor's ranges, not from the device set's own
                // colour.
                cbp.fillColor =
                    Constants.getColorForValue(ent.y.toDouble(), mParameterRangesAndSections)
                // The tinted vector is drawn into a bitmap.
                val bm: Bitmap = Constants.drawableToBitmap(vcd)!!
                // The icon is scaled to a dp_10 square without filtering.
                val scaled = Bitmap.createScaledBitmap(bm, resources.getDimension(R.dimen.dp_10).toInt(), resources.getDimension(
                    R.dimen.dp_10).toInt(), false)
                val drawable = BitmapDrawable(resources, scaled)
                // Entry icons are drawn at the data points when the chart draws icons.
                ent.icon = drawable
            }
        }

        // Added after the location set when that one loaded, so the device set is data set 1.
        lineData.addDataSet(locationData)
    }

    /**
     * Sets up the chart data asynchronously for the nearest location.
     */
    @SuppressLint("CheckResult")
    private suspend fun setLocationChartData(
        nearestLocation: Location,
        parameter: Parameter,
        lineData: LineData,
        device: Device
    ) {
        // Requests the location's last 24 hours for the parameter, adds the location series and
        // sets the start and end date labels. Whatever happens, it then loads the device series
        // into the same lineData.
        runCatching {
            // The location's id, search type and the sensor's senDevId select the series.
            mViewModel.getLast24HourHistory(
                auth = Constants.getAuthTokenString(),
                locationId = nearestLocation.locationId,
                searchType = nearestLocation.searchType,
                senDevId = Constants.getParameterSenDevIdBasedOnSensorId(this@ParameterDetailsActivity, parameter.sensorid)
            )
        }.onSuccess { response ->
            if (response.isSuccessful) {
                // The whole body is logged under the tag "TAG".
                Constants.logErrorWithTag("TAG", response.body().toString())
                // The body must carry "Table", then "Data", then "averageArray" and "timeArray".
                response.body()?.takeIf { !it.isJsonNull }?.let { responseJson ->
                    val tackJson = responseJson["Table"].asJsonObject
                    // Table is read as an object before its Data entry.
                    tackJson.takeIf { !it.isJsonNull }?.let {
                        // Data holds the average and time arrays of the location.
                        val dataJson = it["Data"].asJsonObject
                        dataJson.takeIf { !it.isJsonNull }?.let {
                            // Both arrays are reversed below, like the device arrays.
                            var averageArray = it["averageArray"].asJsonArray
                            var timeArrayFinal = it["timeArray"].asJsonArray

                            // The time list is reversed in place, then also drives the date
                            // labels.
                            val timeArrayListFinal = JsonUtils.jsonArrayToList(timeArrayFinal!!) as ArrayList<Any>?

                            if (timeArrayListFinal != null) {
                                timeArrayListFinal.reverse()
                                // After reversal, the first element is the start date and the last
                                // is the end date.
                                setStartAndEndDate(timeArrayListFinal)
                                // Written back so maxTimeArray may take the reversed times.
                                timeArrayFinal = JsonUtils.listToJsonArray(timeArrayListFinal)
                            }

                            val averageArrayList = JsonUtils.jsonArrayToList(averageArray!!) as ArrayList<Any>?
                            if (averageArrayList != null) {
                                averageArrayList.reverse()
                                averageArray = JsonUtils.listToJsonArray(averageArrayList)
                            }

                            // Replaces the labels only when this series is longer than the longest
                            // so far.
                            if (maxXAxisListSize < timeArrayFinal.size()) {
                                maxXAxisListSize = timeArrayFinal.size()
                                maxTimeArray = timeArrayFinal
                            }

                            // The location set is added first, so it becomes data set 0.
                            setLocationChartDataset(
                                lineData,
                                averageArray ?: JsonArray(),
                                parameter,
                                nearestLocation
                            )
                        }
                    }
                }
            } else {
                // Unsuccessful responses are logged; the device series still loads afterwards.
                Constants.logError(getString(R.string.could_not_get_location_chart_data))
            }
        }.onFailure {
            // Request failures are logged with the stack trace and a fixed message.
            Constants.logError(it.stackTraceToString())
            Constants.logError(getString(R.string.could_not_get_location_chart_data))
        }

        // chart dataset for the device
        setDeviceChartData(device, parameter, lineData)
    }

    /**
     * Adds the location series to lineData: x is the index, the line uses the location legend
     * colour, and odd entries get an icon whose outer circle is tinted by the value's range
     * colour.
     */
    private fun setLocationChartDataset(
        lineData: LineData,
        averageArray: JsonArray,
        parameter: Parameter,
        nearestLocation: Location
    ) {

        // One entry per average, with the index as x.
        val entries = ArrayList<Entry>()
        for ((position, item) in averageArray.withIndex()) {
            val floatValue = item.asFloat
            entries.add(
                Entry(
                    /* x = */ position.toFloat(),
                    /* y = */ floatValue
                )
            )
        }

        // Named after the location, for the marker and listener to read.
        val set = CustomLineDataSet(entries, nearestLocation.location)
        // Legend icon tag of the location series.
        set.drawableTag = R.drawable.ic_comparison_chart_legend_1
        set.setDrawCircles(false)
        set.setDrawCircleHole(false)
        set.circleRadius = 6f
        // Fixed line colour; the renderer's gradient may draw over it.
        set.color = ContextCompat.getColor(this, R.color.chart_legend_location)
        set.lineWidth = resources.getDimension(R.dimen.dp_1)
        set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set.setDrawValues(false)
        set.setDrawHorizontalHighlightIndicator(false)
        set.enableDashedHighlightLine(10f, 5f, 0f)
        set.highLightColor = ContextCompat.getColor(this, R.color.chart_legend_location)

        // every second point gets a legend icon tinted by the value's range colour
        for (i in 0 until set.entryCount) {
            // Odd indices get icons, the same pattern as the device series.
            if (i % 2 != 0) {
                val entry = set.getEntryForIndex(i)
                // VectorChildFinder sets its drawable on this ImageView, which is why one is
                // created for each icon.
                val imageView = ImageView(this)
                // The finder loads the vector so its paths can be looked up by name.
                val vectorChildFinder = VectorChildFinder(
                    /* context = */ this,
                    /* resource = */ R.drawable.ic_comparison_chart_legend_1,
                    /* view = */ imageView
                )

                // The path named by the outer_circle string is tinted.
                val outerCircle =
                    vectorChildFinder.findPathByName(getString(R.string.outer_circle))
                // Range colour of this value from the current sensor's definitions.
                outerCircle.fillColor =
                    Constants.getColorForValue(entry.y.toDouble(), mParameterRangesAndSections)

                // The ImageView's drawable is the vector the finder set, now tinted.
                val bitmap = Constants.drawableToBitmap(imageView.drawable!!)!!
                // Same dp_10 square as the device icons.
                val scaledBitmap = Bitmap.createScaledBitmap(
                    /* src = */ bitmap,
                    /* dstWidth = */ resources.getDimension(R.dimen.dp_10).toInt(),
                    /* dstHeight = */ resources.getDimension(R.dimen.dp_10).toInt(),
                    /* filter = */ false
                )
                // Each odd entry gets its own bitmap.
                entry.icon = BitmapDrawable(resources, scaledBitmap)
            }
        }

        // Added before setDeviceChartData adds the device set.
        lineData.addDataSet(set)
    }

    /**
     * Fills the header: a coloured online dot, the device name and the last-update text. For a
     * licensed device it hides the last-update text, shows the premium row unless the hardware id
     * is 65, and loads the plan name.
     */
    private fun setTopBar(device: Device) {
        // Set Online/Offline indicator color
        val bg = binding.imgOnlineOffline.background
        // isOnline 0 picks live_aqi_dot; any other value picks app_green.
        if (device.isOnline == 0) {
            FilterHelper.setColorFilter(
                /* d = */ bg,
                /* color = */ ContextCompat.getColor(this, R.color.live_aqi_dot),
                /* mode = */ FilterHelper.Mode.SRC_IN
            )
        } else {
            // SRC_IN recolours the dot's background shape.
            FilterHelper.setColorFilter(
                /* d = */ bg,
                /* color = */ ContextCompat.getColor(this, R.color.app_green),
                /* mode = */ FilterHelper.Mode.SRC_IN
            )
        }

        binding.apply {
            txtDeviceName.text = device.devicename
            // Text is "<last update label> <time ago>".
            txtPlacedAt.text = StringBuilder().append("${getString(R.string.last_update_with_colon)} ${device.timeago}")
            // Licence flag 1 switches the header to the premium layout.
            if (device.isDeviceLicensed == 1) {
                // The plan request runs in a coroutine; its result arrives later.
                setTopBarLicense(device)
                // The scroll listener may show this text again while no plan has been found.
                txtPlacedAt.visibility = View.GONE
                // Reads mDevice's hardware id, which matches the device passed in from setData.
                if (mDevice.hwId != 65) {
                    llPremium.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Starts the plan lookup on lifecycleScope so it stops with the activity.
     */
    private fun setTopBarLicense(device: Device) {
        // Runs setPlanData, which sets mPlan and the premium text.
        lifecycleScope.launch {
            setPlanData(device)
        }
    }

    /**
     * Loads the plan list, keeps the plan whose id equals the device licence's plan id in mPlan,
     * and writes "Premium - <name> Plan", or "Premium" alone when no plan matches or the request
     * fails.
     */
    private suspend fun setPlanData(device: Device) {
        // An empty successful response stands in until the request returns.
        var planList: Response<JsonObject> = Response.success(JsonObject())
        // Only the assignment is guarded; onSuccess runs outside the guard.
        val result = runCatching {
            planList = mViewModel.getPlanList("https://service.example/api/v1/PlanList")
        }
        // Runs when the request itself did not throw, even for a non-2xx response.
        result.onSuccess {
            // A non-2xx response falls to the plain "Premium" text.
            if (planList.isSuccessful) {
                val response = planList.body()
                if (response != null && !response.isJsonNull) {
                    // The body must carry a "data" array.
                    val data = response.get("data").asJsonArray
                    if (data != null && !data.isJsonNull) {
                        // Each item is parsed to a Plan and compared with the licence.
                        for (jsonObject in data) {
                            val planType = object : TypeToken<Plan>() {}.type
                            // Gson turns one JSON item into a Plan.
                            val plan = Gson().fromJson<Plan>(jsonObject, planType)
                            // A device without licence data never matches, leaving mPlan null.
                            if ((device.licenseData != null) && (plan.id == device.licenseData!!.planId)) {
                                mPlan = plan
                                // The first matching plan is kept.
                                break
                            }
                        }
                        // A plan found in an earlier call stays set, since mPlan is not cleared
                        // first.
                        if (mPlan != null) {
                            binding.txtPremium.text =
                                StringBuilder().append("${getString(R.string.premium)} - ")
                                    .append("${mPlan!!.planName} ${getString(R.string.plan)}")
                        } else {
                            // No matching plan shows only the premium label.
                            binding.txtPremium.text =
                                StringBuilder().append(getString(R.string.premium))
                        }
                    }
                }
            } else {
                // Unsuccessful responses also fall back to the premium label.
                binding.txtPremium.text =
                    StringBuilder().append(getString(R.string.premium))
            }
        }
        // A thrown request is logged and shows the premium label.
        result.onFailure {
            Constants.logError(msg = it.stackTraceToString())
            binding.txtPremium.text =
                StringBuilder().append(getString(R.string.premium))
        }
    }

    /**
     * Marks the calendar buttons as premium for an unlicensed device and fetches the history chart
     * for the current period and day.
     */
    private fun setHistoryData(device: Device) {
        // Licence flag 0 shows premium icons on both date buttons.
        if (device.isDeviceLicensed == 0) {
            binding.apply {
                imgCalendarPremium.visibility = View.VISIBLE
                imgCalendarPremiumPick7Days.visibility = View.VISIBLE
            }
        }

        // Uses the fields as set by now: the period chosen last and the day from init or a picker.
        getHistoryDataForChart(
            mHistoryChartTime,
            device.serialNo,
            mCurrentParameter,
            mHistoryChartDateTime
        )
    }

    /**
     * Shows the history loading row and fetches the chart data in a coroutine;
     * fetchHistoryDataForChart receives this activity along with the period, serial number,
     * parameter and day.
     */
    private fun getHistoryDataForChart(
        time: Int,
        serialNo: String,
        parameter: Parameter,
        dateTime: String
    ) {
        // The chart builders below hide this row again once they have drawn.
        binding.llLoadingHistoryDataChart.visibility = View.VISIBLE
        // lifecycleScope cancels the fetch when the activity is destroyed.
        lifecycleScope.launch {
            fetchHistoryDataForChart(
                time = time,
                activity = this@ParameterDetailsActivity,
                serialNo = serialNo,
                parameter = parameter,
                dateTime = dateTime
            )
        }
    }

    /**
     * Writes the first and last timestamps of the list as start and end dates in "dd/MM/yyyy"
     * form; a single timestamp gives the same start and end, and an empty list hides both labels.
     */
    fun setStartAndEndDate(timeArrayList: ArrayList<*>) {
        // The list is expected in chart order, already reversed by the caller.
        if (timeArrayList.isNotEmpty()) {
            // Input uses "yyyy-MM-dd hh:mm:ss" with the 12-hour field; only the date part reaches
            // the output.
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
            val outputFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

            // toString works on the raw list items, which are the timestamp strings.
            val inputDateStart = inputFormat.parse(timeArrayList[0].toString())
            val formattedStartDate = outputFormat.format(inputDateStart!!)

            // More than one item takes the last one as the end date.
            val formattedEndDate = if (timeArrayList.size > 1) {
                val inputDateEnd: Date =
                    inputFormat.parse(timeArrayList[timeArrayList.size - 1].toString())!!
                outputFormat.format(inputDateEnd)
            } else formattedStartDate

            // format = dd/MM/yyyy
            binding.txtChartTimeStartDate.text = formattedStartDate
            binding.txtChartTimeEndDate.text = formattedEndDate
        } else {
            // With an empty list both date labels are hidden.
            binding.apply {
                txtChartTimeStartDate.visibility = View.GONE
                txtChartTimeEndDate.visibility = View.GONE
            }
        }
    }

    /**
     * Draws the history bar chart: one bar per average at index x, x labels shaped by the period,
     * bars coloured by value, and a marker for the time array. It then shows the bar chart and
     * hides the line chart and loading row.
     */
    fun loadHomeBarChart(
        time: Int,
        averageArray: JsonArray,
        timeArray: JsonArray,
        parameter: Parameter
    ) {

        // Bars are placed at x 0, 1, 2 and so on, matching the label indexes.
        val entries = ArrayList<BarEntry>()
        val xAxisValues = ArrayList<String>()
        // Each average is read as a float for the bar height.
        averageArray.forEachIndexed { index, it ->
            val value = it.asFloat

            entries.add(BarEntry(index.toFloat(), value.toFloat()))

        }

        // One label per timestamp; label i belongs to bar i.
        timeArray.forEach {
            // Server times are parsed as 24-hour "yyyy-MM-dd HH:mm:ss".
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val parsedDate = sdf.parse(it.asString)
            // The last hour shows "hh:mm", so 14:05 gives "02:05".
            if (time == Time.LAST_HOUR.ordinal) {
                val outputSdf = SimpleDateFormat("hh:mm", Locale.US)
                val formattedTime = outputSdf.format(parsedDate ?: Date())
                xAxisValues.add(formattedTime)
            } else if (time == Time.LAST_24_HOUR.ordinal) {
                val outputSdf = SimpleDateFormat("haa", Locale.US)
                val formattedTime = outputSdf.format(parsedDate ?: Date())
                xAxisValues.add(formattedTime)
            } else {
                // Longer periods show "dd MMM", a two-digit day followed by the short month name.
                val outputSdf = SimpleDateFormat("dd MMM", Locale.US)
                val formattedTime = outputSdf.format(parsedDate ?: Date())
                xAxisValues.add(formattedTime)
            }

        }
        // All settings inside apply act on the bar chart.
        binding.barChartHistoryData.apply {

            xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)

            // Same width rule as the other charts: below 600 the smaller text size.
            val smallestWidth = PreferenceManager.getStringPref(
                this@ParameterDetailsActivity, "smallest_width") ?: "0"
            // The same size is used for both axes.
            xAxis.textSize = if (smallestWidth.toInt() < 600)
                this@ParameterDetailsActivity.resources.getDimension(R.dimen.sp_3_5)
            else this@ParameterDetailsActivity.resources.getDimension(R.dimen.sp_5)

            // Labels sit below the bars.
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)

            // Text colour comes from the theme's mainText attribute.
            val mainTextColor = TypedValue()
            this@ParameterDetailsActivity.theme.resolveAttribute(
                R.attr.mainText, mainTextColor, true
            )
            val mainText = mainTextColor.data

            xAxis.textColor = mainText

            // The legend is off for the history chart.
            legend.isEnabled = false

            description = null
            axisRight.isEnabled = false

            axisLeft.textColor = mainText
            axisLeft.setDrawAxisLine(false)
            axisLeft.textSize =
                if (smallestWidth.toInt() < 600)
                    this@ParameterDetailsActivity.resources.getDimension(R.dimen.sp_3_5)
                else this@ParameterDetailsActivity.resources.getDimension(R.dimen.sp_5)


            // The label is not shown because the legend is off.
            val barDataSet =
                BarDataSet(entries, "Bar Chart")
            // Values are not printed above the bars.
            barDataSet.setDrawValues(false)
            //set different color for each bar
            val barColors = mutableListOf<Int>()
            // One colour per bar, in bar order.
            for (i in 0 until barDataSet.entryCount) {
                val entry = barDataSet.getEntryForIndex(i)
                // Sensor id 1 uses a ten-shade colour chosen from the integer value, e.g. 57.8 is
                // looked up as 57.
                if (parameter.sensorid == 1) {
                    barColors.add(
                        ContextCompat.getColor(
                            this@ParameterDetailsActivity,
                            Constants.getAQIColorIdBasedOnValueWith10Shades(entry.y.toInt())
                        )
                    )
                } else {
                    // Other sensors use the current sensor's range colours.
                    barColors.add(
                        Constants.getColorForValue(
                            entry.y.toDouble(),
                            mParameterRangesAndSections
                        )
                    )
                }
            }

            // Colours are matched to bars by index.
            barDataSet.colors = barColors
            // assign dataset to chart
            val barData = BarData(barDataSet)

            // Inside apply this calls the bar chart's setData, because the chart is the innermost
            // receiver.
            setData(barData)

            //Set Marker
            val dynamicMarkerView = DeviceChartMarkerView(
                this@ParameterDetailsActivity, R.layout.home_params_marker_view,
                timeArray, mCurrentParameter.sensorid,
                ParameterRangesHelper.getParameterData(
                    mCurrentParameter.sensorid, mParameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()
            )
            // The marker needs the chart view to place itself.
            dynamicMarkerView.setChartView(this)
            // The marker shows a tapped bar's time and value using the time array and the sensor's
            // ranges.
            marker = dynamicMarkerView

            // Redraws the bars.
            invalidate()

            // Only one of the two history charts is visible at a time.
            binding.lineChartHistoryData.visibility = View.GONE
            binding.barChartHistoryData.visibility = View.VISIBLE
            binding.llLoadingHistoryDataChart.visibility = View.GONE
        }

    }


    /**
     * Draws the history line chart: entries by index, x labels shaped by the period, icons on odd
     * entries tinted by value, and a vertical gradient for the line from its sorted values. It
     * then shows the line chart and hides the bar chart and loading row.
     */
    fun loadHomeChart(
        time: Int,
        averageArray: JsonArray,
        timeArray: JsonArray,
        parameter: Parameter
    ) {

        // x is the index, matching label i to entry i.
        val entries = ArrayList<Entry>()
        val xAxisValues = ArrayList<String>()
        averageArray.forEachIndexed { index, it ->
            val value = it.asFloat

            entries.add(Entry(index.toFloat(), value.toFloat()))

        }

        // Labels follow the same period rules as the bar chart for the last hour and 24 hours.
        timeArray.forEach {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val parsedDate = sdf.parse(it.asString)
            // The last hour uses "hh:mm" labels.
            if (time == Time.LAST_HOUR.ordinal) {
                val outputSdf = SimpleDateFormat("hh:mm", Locale.US)
                val formattedTime = outputSdf.format(parsedDate ?: Date())
                xAxisValues.add(formattedTime)
            } else if (time == Time.LAST_24_HOUR.ordinal) {
                val outputSdf = SimpleDateFormat("haa", Locale.US)
                val formattedTime = outputSdf.format(parsedDate ?: Date())
                xAxisValues.add(formattedTime)
            } else {
                // Longer periods build "<day> <month>" by hand, so day 5 prints without a leading
                // zero, e.g. "5 Nov".
                val calender = Calendar.getInstance()
                calender.time = parsedDate!!
                // Day of month as a plain number.
                val date = calender.get(Calendar.DAY_OF_MONTH)

                // "MMM" gives the short month name in English.
                val outputSdf = SimpleDateFormat("MMM", Locale.US)
                val formattedTime = outputSdf.format(parsedDate)
                // The day and the month are joined with a space.
                xAxisValues.add(date.toString() + " " + formattedTime)
            }

        }
        // All settings inside apply act on the line chart.
        binding.lineChartHistoryData.apply {

            xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)

            val smallestWidth = PreferenceManager.getStringPref(
                this@ParameterDetailsActivity, "smallest_width") ?: "0"
            xAxis.textSize = if (smallestWidth.toInt() < 600)
                this@ParameterDetailsActivity.resources.getDimension(R.dimen.sp_3_5)
            else this@ParameterDetailsActivity.resources.getDimension(R.dimen.sp_5)

            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)

            val mainTextColor = TypedValue()
            this@ParameterDetailsActivity.theme.resolveAttribute(
                R.attr.mainText, mainTextColor, true
            )
            val mainText = mainTextColor.data

            xAxis.textColor = mainText

            legend.isEnabled = false

            description = null
            axisRight.isEnabled = false

            axisLeft.textColor = mainText
            axisLeft.setDrawAxisLine(false)
            axisLeft.textSize =
                if (smallestWidth.toInt() < 600)
                    this@ParameterDetailsActivity.resources.getDimension(R.dimen.sp_3_5)
                else this@ParameterDetailsActivity.resources.getDimension(R.dimen.sp_5)
            // Vertical zoom is off, which keeps the gradient's pixel positions valid while zooming
            // sideways.
            isScaleYEnabled = false
            // A new data set each call, so old icons are not carried over.
            val dataset = LineDataSet(entries, "LineChart")
            dataset.setDrawCircles(false)
            dataset.setDrawCircleHole(false)
            // Circle radius is set while circles are off.
            dataset.setCircleRadius(6f)

            dataset.lineWidth = this@ParameterDetailsActivity.resources.getDimension(R.dimen.dp_1)

            // Horizontal bezier smooths the line.
            dataset.mode = LineDataSet.Mode.HORIZONTAL_BEZIER

            dataset.setDrawValues(false)
            dataset.setDrawHorizontalHighlightIndicator(false)
            dataset.enableDashedHighlightLine(10f, 5f, 0f)
            dataset.highLightColor = ContextCompat.getColor(
                this@ParameterDetailsActivity,
                R.color.chart_legend_location
            )
            // Colours of the gradient stops, filled in value order below.
            val colorsArray = arrayListOf<Int>()

            // give every other point a circle icon colored by its value
            for (i in 0 until dataset.entryCount) {
                // Odd indices get an icon, the same pattern as the comparison chart.
                if (i % 2 == 1) {
                    val entry = dataset.getEntryForIndex(i)
                    // The circular thumb drawable must be a LayerDrawable with outer_circle and
                    // inner_circle layers.
                    val layerDrawable =
                        ContextCompat.getDrawable(this@ParameterDetailsActivity, R.drawable.thumb_circular_seekbar) as LayerDrawable

                    // The outer layer takes the value's colour and the inner one white.
                    val outerCircle = layerDrawable.findDrawableByLayerId(R.id.outer_circle)
                    val innerCircle = layerDrawable.findDrawableByLayerId(R.id.inner_circle)
                    // Sensor id 1 uses the ten-shade colours, others the range colours.
                    if (parameter.sensorid == 1) {
                        FilterHelper.setColorFilter(
                            outerCircle, ContextCompat.getColor(
                                this@ParameterDetailsActivity, Constants
                                    .getAQIColorIdBasedOnValueWith10Shades(entry.y.toInt())
                            ), FilterHelper.Mode.SRC_IN

                        )
                    } else {
                        // Other sensors take their colour from the current ranges.
                        FilterHelper.setColorFilter(
                            outerCircle, Constants.getColorForValue(
                                entry.y.toDouble(),
                                mParameterRangesAndSections
                            ), FilterHelper.Mode.SRC_IN
                        )
                    }

                    // The inner circle is forced white whatever the value.
                    FilterHelper.setColorFilter(
                        innerCircle, Color.WHITE,
                        FilterHelper.Mode.SRC_IN
                    )
                    // Local name for the activity's resources inside the chart's apply block.
                    val resources = this@ParameterDetailsActivity.resources

                    // Convert the layerDrawable to a bitmap
                    val originalBitmap = Constants.drawableToBitmap(layerDrawable)

                    // Resize the bitmap using createScaledBitmap
                    val resizedBitmap = Bitmap.createScaledBitmap(
                        originalBitmap!!, resources.getDimension(R.dimen.dp_10)
                            .toInt(), // Desired width in pixels
                        resources.getDimension(R.dimen.dp_10).toInt(),  // Desired height in pixels
                        false // No filtering
                    )

                    // Convert the resized bitmap back to a Drawable
                    val bitmapDrawable = BitmapDrawable(resources, resizedBitmap)
                    // Each odd entry gets its own dp_10 icon.
                    entry.icon = bitmapDrawable
                }

            }
            //Sorting according to Y-Axis values
            val sortedEntriesArray =
                dataset.values.sortedBy { it.y }
            // One stop colour per entry, from lowest to highest value.
            for (i in sortedEntriesArray) {
                // Same sensor id 1 split as for the icons.
                if (parameter.sensorid == 1) {
                    colorsArray.add(
                        ContextCompat.getColor(
                            this@ParameterDetailsActivity, Constants
                                .getAQIColorIdBasedOnValueWith10Shades(i.y.toInt())
                        )

                    )
                } else {
                    colorsArray.add(
                        Constants.getColorForValue(i.y.toDouble(), mParameterRangesAndSections)
                    )
                }
            }

            // paintRender is the paint the line renderer draws with; a shader set on it colours
            // the line.
            val drawingPaint = renderer.paintRender

            // Height read before drawing; it is not used below.
            val chartHeight = height.toFloat()

            // The cast makes Kotlin pick the LineData constructor that takes data sets.
            setData(LineData(dataset as ILineDataSet))
            axisLeft.axisMinimum


            axisLeft.axisMaximum

            // Limit lines, if any were added, would draw behind the data.
            axisLeft.setDrawLimitLinesBehindData(true)
            // Clears limit lines left from earlier draws of this chart.
            axisLeft.removeAllLimitLines()

            // The set's own extremes give the gradient stop fractions.
            val yMax = dataset.yMax
            val yMin = dataset.yMin

            // Calculate gradient positions
            val positionsArrayList = ArrayList<Float>()

            // Stops are taken in the same sorted order as the colours.
            for (it in sortedEntriesArray) {

                val y = it.y
                // A value halfway between min and max gets the stop 0.5.
                val position = (y - yMin) / (yMax - yMin)
                positionsArrayList.add(position)
            }

            // Pixel of the highest value is the gradient's end.
            val ptMax = getTransformer(
                YAxis.AxisDependency.LEFT
            ).getPixelForValues(dataset.xMax, dataset.yMax);
            // Pixel of the lowest value is the gradient's start.
            val ptMin = getTransformer(
                YAxis.AxisDependency.LEFT
            ).getPixelForValues(dataset.xMin, dataset.yMin);

            // color the line with a vertical gradient from the lowest to the highest value
            if (colorsArray.size >= 2) {
                // CLAMP keeps the end colours beyond the gradient's two ends.
                drawingPaint.shader = LinearGradient(
                    0F, ptMin.y.toFloat(), 0f, ptMax.y.toFloat(),
                    colorsArray.toIntArray(), positionsArrayList.toFloatArray(),
                    Shader.TileMode.CLAMP
                )
            }

            //Set Marker
            val dynamicMarkerView = DeviceChartMarkerView(
                this@ParameterDetailsActivity, R.layout.home_params_marker_view,
                timeArray, mCurrentParameter.sensorid,
                ParameterRangesHelper.getParameterData(
                    mCurrentParameter.sensorid, mParameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()
            )
            // The marker is bound to this chart to position itself.
            dynamicMarkerView.setChartView(this)
            marker = dynamicMarkerView

            // Redraws the line with the gradient and icons.
            invalidate()

            // Shows the line chart and hides the bar chart and the loading row.
            binding.lineChartHistoryData.visibility = View.VISIBLE
            binding.barChartHistoryData.visibility = View.GONE
            binding.llLoadingHistoryDataChart.visibility = View.GONE
        }

    }

    /**
     * Fills the current value card: name, value, unit, range name and colour, range image, range
     * meter and last update, then starts the averages load. On screens at least 600 wide the card
     * is pulled up by a negative top margin.
     */
    @SuppressLint("SetTextI18n")
    private fun setAQICard(device: Device, parameter: Parameter) {
        // An empty width preference skips the margin change.
        val deviceWidthDensity = PreferenceManager.getStringPref(this, "smallest_width").orEmpty()
        // Width is parsed from the string; 600 or more counts as the large layout.
        if (deviceWidthDensity.isNotEmpty() && deviceWidthDensity.toInt() >= 600) {
            // The card's parent is a ConstraintLayout, so its layout params have this type.
            val layParams = binding.cardAverage.layoutParams as ConstraintLayout.LayoutParams
            // minus_40_dp moves the card up into the header area.
            layParams.setMargins(0, resources.getDimension(R.dimen.minus_40_dp).toInt(), 0, 0)
            binding.cardAverage.layoutParams = layParams
        }

        // The full name of the sensor from its range definitions.
        binding.txtParamName.text = mParameterRangesAndSections.fullName
        // Whole values are shown without a decimal part
        val value: Number = if (parameter.sensorvalue - parameter.sensorvalue.toInt() != .0) parameter.sensorvalue else parameter.sensorvalue.toInt()
        // A whole value prints without decimals: 12.0 shows "12", while 12.5 shows "12.5".
        binding.txtAqiValue.text = value.toString()
        // Unit comes from the range definitions, not from the reading.
        binding.txtAqiUnit.text = mParameterRangesAndSections.unit

        // The range is found from the value as shown, after the whole-number change.
        val range = ParameterRangesHelper.getParameterRangeByValue(value.toDouble(), mParameterRangesAndSections)
        // A value outside all ranges shows an empty label.
        binding.txtAqiCondition.text = (range?.name ?: "").uppercase()
        // The label background takes the range colour, or a fixed green when no range matches.
        FilterHelper.setColorFilter(
            binding.txtAqiCondition.background,
            Color.parseColor(range?.color ?: "#59b61f"),
            FilterHelper.Mode.SRC_IN
        )

        // Glide loads the range's image into imgBoy.
        Glide.with(this).load(range?.rangeImageUrl).into(binding.imgBoy)

        // The meter grid receives all ranges and the current value.
        setRangeMeterDynamically(mParameterRangesAndSections.ranges, value.toDouble())
        // Same "last update" text as the header.
        binding.txtLastUpdated.text = getString(R.string.last_update_with_colon) + " " + device.timeago

        // Averages load in a coroutine; setSummaryData runs when it ends.
        lifecycleScope.launch { setAverageData(device.serialNo, parameter) }
    }

    /**
     * Lays the ranges out in a grid of at most six columns and gives them to RangesAdapter with
     * the current value. Eight ranges give six columns in two rows; no ranges leave the grid
     * untouched.
     */
    private fun setRangeMeterDynamically(ranges: ArrayList<ParameterRange>, value: Double) {
        // The column count is capped at six.
        val spanCount = if (ranges.size < 6) ranges.size else 6
        // GridLayoutManager needs at least one column, so an empty range list returns early.
        if (spanCount == 0) return
        val layoutManager = GridLayoutManager(this, spanCount)
        binding.recyclerRanges.layoutManager = layoutManager
        // The third argument is passed as false.
        val rangesAdapter = RangesAdapter(ranges, value, false)
        binding.recyclerRanges.adapter = rangesAdapter
    }

    /**
     * Hides the thumbs of all range meter seekbars, then colours and positions
     * the thumb of the seekbar for the range that the parameter value falls in.
     */
    private fun setRangeMeter(parameterValue: Int){

        // Each band's seekbar is disabled so the user cannot drag it, and its thumb is hidden.
        binding.seekbarGood.isEnabled = false
        binding.seekbarGood.thumb.alpha = 0

        binding.seekbarModerate.thumb.alpha = 0
        binding.seekbarModerate.isEnabled = false

        binding.seekbarPoor.thumb.alpha = 0
        binding.seekbarPoor.isEnabled = false

        binding.seekbarUnhealthy.thumb.alpha = 0
        binding.seekbarUnhealthy.isEnabled = false

        binding.seekbarSevere.thumb.alpha = 0
        binding.seekbarSevere.isEnabled = false

        binding.seekbarHazardous.thumb.alpha = 0
        binding.seekbarHazardous.isEnabled = false

        // Constants maps the value to a band index from 0 to 5.
        val rangeIntervalIndex = Constants.getAQIRangeIntervalIndex(parameterValue)

        // The thumb drawable is loaded as a LayerDrawable; each band uses its own seekbar's thumb
        // below.
        val d = ContextCompat.getDrawable(this, R.drawable.thumb_seekbar_range_devices) as LayerDrawable
        d.findDrawableByLayerId(R.id.outer_circle)

        // Only the matching band shows its thumb; an index outside 0 to 5 leaves all thumbs
        // hidden.
        when(rangeIntervalIndex){

            0 ->{
                // Alpha 255 makes the thumb fully visible again.
                binding.seekbarGood.thumb.alpha = 255

                FilterHelper.setColorFilter((binding.seekbarGood.thumb as LayerDrawable).findDrawableByLayerId(R.id.outer_circle),
                    ContextCompat.getColor(this, R.color.aqi_good), FilterHelper.Mode.SRC_IN)

                // The thumb stays 5 inside the band edges: 3 shows at 5, 47 at 45, and 20 at 20.
                if(parameterValue < 5){
                    binding.seekbarGood.progress = 5
                }else if(parameterValue > 45){
                    binding.seekbarGood.progress = 45
                }else{
                    binding.seekbarGood.progress = parameterValue
                }
            }

            1 ->{
                binding.seekbarModerate.thumb.alpha = 255

                FilterHelper.setColorFilter((binding.seekbarModerate.thumb as LayerDrawable).findDrawableByLayerId(R.id.outer_circle),
                    ContextCompat.getColor(this, R.color.aqi_moderate), FilterHelper.Mode.SRC_IN)

                // Band 1 clamps to 55 through 95, so 52 shows at 55.
                if(parameterValue < 55){
                    binding.seekbarModerate.progress = 55
                }else if(parameterValue > 95){
                    binding.seekbarModerate.progress = 95
                }else{
                    binding.seekbarModerate.progress = parameterValue
                }
            }

            2 ->{
                binding.seekbarPoor.thumb.alpha = 255

                FilterHelper.setColorFilter((binding.seekbarPoor.thumb as LayerDrawable).findDrawableByLayerId(R.id.outer_circle),
                    ContextCompat.getColor(this, R.color.aqi_poor), FilterHelper.Mode.SRC_IN)

                // Band 2 clamps to 105 through 195.
                if(parameterValue < 105){
                    binding.seekbarPoor.progress = 105
                }else if(parameterValue > 195){
                    binding.seekbarPoor.progress = 195
                }else{
                    binding.seekbarPoor.progress = parameterValue
                }
            }

            3 ->{
                binding.seekbarUnhealthy.thumb.alpha = 255

                FilterHelper.setColorFilter((binding.seekbarUnhealthy.thumb as LayerDrawable).findDrawableByLayerId(R.id.outer_circle),
                    ContextCompat.getColor(this, R.color.aqi_unhealthy), FilterHelper.Mode.SRC_IN)

                // Band 3 clamps to 205 through 295.
                if(parameterValue < 205){
                    binding.seekbarUnhealthy.progress = 205
                }else if(parameterValue > 295){
                    binding.seekbarUnhealthy.progress = 295
                }else{
                    binding.seekbarUnhealthy.progress = parameterValue
                }
            }

            4 ->{
                binding.seekbarSevere.thumb.alpha = 255

                FilterHelper.setColorFilter((binding.seekbarSevere.thumb as LayerDrawable).findDrawableByLayerId(R.id.outer_circle),
                    ContextCompat.getColor(this, R.color.aqi_severe), FilterHelper.Mode.SRC_IN)

                // Band 4 clamps to 305 through 395.
                if(parameterValue < 305){
                    binding.seekbarSevere.progress = 305
                }else if(parameterValue > 395){
                    binding.seekbarSevere.progress = 395
                }else{
                    binding.seekbarSevere.progress = parameterValue
                }
            }

            5 ->{
                binding.seekbarHazardous.thumb.alpha = 255

                FilterHelper.setColorFilter((binding.seekbarHazardous.thumb as LayerDrawable).findDrawableByLayerId(R.id.outer_circle),
                    ContextCompat.getColor(this, R.color.aqi_hazardous), FilterHelper.Mode.SRC_IN)

                // Band 5 clamps to 405 through 495, so 600 shows at 495.
                if(parameterValue < 405){
                    binding.seekbarHazardous.progress = 405
                }else if(parameterValue > 495){
                    binding.seekbarHazardous.progress = 495
                }else{
                    binding.seekbarHazardous.progress = parameterValue
                }
            }

        }


    }

    /**
     * Loads the 1, 8, 12 and 24 hour averages. The first three are written to their cards with a
     * background tinted by the value's range colour, and the 24 hour one is stored for the
     * summary. setSummaryData runs at the end whatever the outcome, so a failed load keeps the
     * previous 24 hour average.
     */
    private suspend fun setAverageData(serialNo: String, parameter: Parameter) {
        // Empty successful response is kept when the request throws
        var deviceAvg24Hr: Response<JsonObject> = Response.success(JsonObject())

        // Only the request is guarded; the key reads below run outside it.
        runCatching {
            deviceAvg24Hr = mViewModel.getAvgHistoryForDevices("https://service.example/api/v1/GetAvgHistoryForDevices", Constants.getAuthTokenString(), serialNo, parameter.sensorid)
        }.onSuccess {
            // A non-2xx response logs the error body and changes no card.
            if(deviceAvg24Hr.isSuccessful) {
                val responseJsonObject: JsonObject? = deviceAvg24Hr.body()

                // The body must contain a "data" object.
                if(responseJsonObject != null && !responseJsonObject.isJsonNull) {
                    // getAsJsonObject returns null when "data" is absent.
                    val dataObject = responseJsonObject.getAsJsonObject("data")
                    if(dataObject != null && !dataObject.isJsonNull) {
                        // Looked up again by the current sensor id, with an empty fallback.
                        val parameterRangesAndSections = ParameterRangesHelper.getParameterData(
                            sensorId = mCurrentParameter.sensorid,
                            parameterRangesAndSections = mParameterRangesAndSectionsArray
                        ) ?: ParameterRangesAndSections()

                        // Each of the four keys must be present in data; a JSON null value leaves
                        // that card unchanged.
                        if (!dataObject.get("last1houravg").isJsonNull) {
                            // "##.###" keeps at most three decimals, so 12.34567 shows "12.346"
                            // and 12.0 shows "12".
                            binding.txt1hrAvg.text =
                                DecimalFormat("##.###").format(dataObject.get("last1houravg").asDouble)
                            // The range for the average decides the card colour.
                            val range =
                                Constants.getRangeForValue(dataObject.get("last1houravg").asDouble, parameterRangesAndSections)
                            // No matching range leaves the card background as it was.
                            range?.let {
                                val parameterColor = Color.parseColor(it.color)
                                // Dark theme uses alpha (0.77 × 255).toInt() = 196.
                                val filledViewColor = if (Constants.isDarkThemeOn(this)) {
                                    // setAlphaComponent keeps the colour's RGB and replaces its
                                    // alpha.
                                    ColorUtils.setAlphaComponent(parameterColor, (0.77 * 255).toInt())
                                } else {
                                    // Light theme uses alpha (0.35 × 255).toInt() = 89.
                                    ColorUtils.setAlphaComponent(parameterColor, (0.35 * 255).toInt())
                                }
                                // SRC_IN tints the card's background shape with the translucent
                                // colour.
                                FilterHelper.setColorFilter(binding.ll1hrAvg.background, filledViewColor, FilterHelper.Mode.SRC_IN)
                            }
                        }

                        // The 8 hour card follows the same rules as the 1 hour card.
                        if (!dataObject.get("last8houravg").isJsonNull) {
                            binding.txt8hrAvg.text =
                                DecimalFormat("##.###").format(dataObject.get("last8houravg").asDouble)
                            val range =
                                Constants.getRangeForValue(dataObject.get("last8houravg").asDouble, parameterRangesAndSections)
                            range?.let {
                                val parameterColor = Color.parseColor(it.color)
                                val filledViewColor = if (Constants.isDarkThemeOn(this)) {
                                    ColorUtils.setAlphaComponent(parameterColor, (0.77 * 255).toInt())
                                } else {
                                    ColorUtils.setAlphaComponent(parameterColor, (0.35 * 255).toInt())
                                }
                                FilterHelper.setColorFilter(binding.ll8hrAvg.background, filledViewColor, FilterHelper.Mode.SRC_IN)
                            }
                        }

                        // The 12 hour card follows the same rules as well.
                        if (!dataObject.get("last12houravg").isJsonNull) {
                            binding.txt12hrAvg.text =
                                DecimalFormat("##.###").format(dataObject.get("last12houravg").asDouble)
                            val range =
                                Constants.getRangeForValue(dataObject.get("last12houravg").asDouble, parameterRangesAndSections)
                            range?.let {
                                val parameterColor = Color.parseColor(it.color)
                                val filledViewColor = if (Constants.isDarkThemeOn(this)) {
                                    ColorUtils.setAlphaComponent(parameterColor, (0.77 * 255).toInt())
                                } else {
                                    ColorUtils.setAlphaComponent(parameterColor, (0.35 * 255).toInt())
                                }
                                FilterHelper.setColorFilter(binding.ll12hrAvg.background, filledViewColor, FilterHelper.Mode.SRC_IN)
                            }
                        }

                        // The 24 hour average is not shown here; it only drives the summary.
                        if (!dataObject.get("last24houravg").isJsonNull) {
                            last24HourAvg = dataObject.get("last24houravg").asDouble
                        }
                    }
                }
            } else {
                // The error body is logged under the class name.
                Constants.logErrorWithTag(
                    javaClass.simpleName,
                    deviceAvg24Hr.errorBody().toString()
                )
            }
        }.onFailure {
            // A thrown request logs its message under the class name.
            Constants.logErrorWithTag(
                javaClass.simpleName,
                it.message.toString()
            )
        }

        // Uses the value just stored, or the one from an earlier call, or 0.0 when none has been
        // set.
        setSummaryData(last24HourAvg)
    }

    // Wires up the click, touch and scroll listeners of the activity's views.
    private fun setListeners() {
        // Period tabs: each sets mHistoryChartTime, shows its own underline and hides the other
        // three, clears the custom day flag, resets the custom date button and fetches again with
        // the last stored day.
        binding.ll1Hr.setOnClickListener {
            // LAST_HOUR's ordinal is what the fetch and the label code compare with.
            mHistoryChartTime = Time.LAST_HOUR.ordinal
            binding.viewUnderline1Hr.visibility = View.VISIBLE
            binding.viewUnderline24Hrs.visibility = View.GONE
            binding.viewUnderline7Days.visibility = View.GONE
            binding.viewUnderline30Days.visibility = View.GONE
            // Choosing a preset period ends custom day mode.
            isHistoryCustomDate = false
            var drawable =
                ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
            // The tint is removed so the stroke background shows unchanged.
            binding.imgCustomDate.backgroundTintList = null
            binding.imgCustomDate.background = drawable
            // mHistoryChartDateTime is not reset here, so a day picked earlier is still sent.
            getHistoryDataForChart(mHistoryChartTime, mDevice.serialNo, mCurrentParameter, mHistoryChartDateTime)
        }
        // 24 hour tab, same steps as the 1 hour tab.
        binding.ll24Hrs.setOnClickListener {
            mHistoryChartTime = Time.LAST_24_HOUR.ordinal
            binding.viewUnderline24Hrs.visibility = View.VISIBLE
            binding.viewUnderline7Days.visibility = View.GONE
            binding.viewUnderline30Days.visibility = View.GONE
            binding.viewUnderline1Hr.visibility = View.GONE
            isHistoryCustomDate = false
            var drawable =
                ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
            binding.imgCustomDate.backgroundTintList = null
            binding.imgCustomDate.background = drawable
            getHistoryDataForChart(mHistoryChartTime, mDevice.serialNo, mCurrentParameter, mHistoryChartDateTime)
        }
        // 7 day tab, same steps.
        binding.ll7Days.setOnClickListener {
            mHistoryChartTime = Time.LAST_WEEK.ordinal
            binding.viewUnderline24Hrs.visibility = View.GONE
            binding.viewUnderline7Days.visibility = View.VISIBLE
            binding.viewUnderline30Days.visibility = View.GONE
            binding.viewUnderline1Hr.visibility = View.GONE
            isHistoryCustomDate = false
            var drawable =
                ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
            binding.imgCustomDate.backgroundTintList = null
            binding.imgCustomDate.background = drawable
            getHistoryDataForChart(mHistoryChartTime, mDevice.serialNo, mCurrentParameter, mHistoryChartDateTime)
        }
        // 30 day tab, same steps.
        binding.ll30Days.setOnClickListener {
            mHistoryChartTime = Time.LAST_MONTH.ordinal
            binding.viewUnderline24Hrs.visibility = View.GONE
            binding.viewUnderline7Days.visibility = View.GONE
            binding.viewUnderline1Hr.visibility = View.GONE
            binding.viewUnderline30Days.visibility = View.VISIBLE
            isHistoryCustomDate = false
            var drawable =
                ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
            binding.imgCustomDate.backgroundTintList = null
            binding.imgCustomDate.background = drawable
            getHistoryDataForChart(mHistoryChartTime, mDevice.serialNo, mCurrentParameter, mHistoryChartDateTime)
        }
        // Opens the expanded history chart with the device as JSON, an empty parameter list string
        // and the current parameter.
        binding.imgExpand.setOnClickListener {
            val intent = Intent(this, DeviceHistoryChartExpandedActivity::class.java)
            // The device is passed as a Gson string, as setup expects on this screen.
            intent.putExtra("device", Gson().toJson(mDevice))
            intent.putExtra("listOfParameters", "")
            // This putExtra overload needs Parameter to be Parcelable or Serializable.
            intent.putExtra("parameter", mCurrentParameter)
            // The launch goes through Constants.launchActivity.
            Constants.launchActivity(intent, this)
        }
        // Opens the comparison chart screen with the same extras.
        binding.llCompareData.setOnClickListener {
            val intent = Intent(this, DeviceComparisonChartExpandedActivity::class.java)
            intent.putExtra("device", Gson().toJson(mDevice))
            intent.putExtra("listOfParameters", "")
            intent.putExtra("parameter", mCurrentParameter)
            Constants.launchActivity(intent, this)
        }

        // Unlicensed devices get the upgrade dialog; licensed ones get a range date picker whose
        // first picked day becomes the history day.
        binding.imgCustomDate.setOnClickListener {
            // Licence flag 0 means unlicensed here.
            if (mDevice.isDeviceLicensed == 0) {
                showDeviceUpgradePopup(mDevice)
            } else {
                // The listener receives the list of picked days.
                val builder = DatePickerBuilder(this, object : OnSelectDateListener {
                    override fun onSelect(calendar: List<Calendar>) {
                        // Reload the history for the first picked day
                        if (calendar.isNotEmpty()) {
                            // Custom day mode makes the chart type buttons fetch again after a
                            // delay.
                            isHistoryCustomDate = true
                            // The first picked day is stored as "yyyy-MM-dd".
                            mHistoryChartDateTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                .format(calendar[0].time)
                            // The current period is kept; only the day changes.
                            getHistoryDataForChart(mHistoryChartTime, mDevice.serialNo, mCurrentParameter, mHistoryChartDateTime)
                        }
                    }
                })
                // Latest selectable day is today.
                val maxDate = Calendar.getInstance();
                // Adding zero days leaves today unchanged.
                maxDate.add(Calendar.DATE, 0);
                // Days after today cannot be picked.
                builder.maximumDate(maxDate);
                // The builder returns itself, so the colour and type settings chain.
                builder
                    .headerColor(R.color.app_blue)
                    .dialogButtonsColor(R.color.app_blue)
                    .todayLabelColor(R.color.app_blue)
                    .selectionColor(R.color.app_blue)
                    .pickerType(CalendarView.RANGE_PICKER)
                // The picker is built and shown as a dialog.
                val mBottomSheet = builder.build()
                mBottomSheet.show()
            }

        }
        // While a finger is on the comparison chart the scroll view is told not to take the touch,
        // so horizontal drags reach the chart; lifting or cancelling gives the touch back.
        binding.lineChartLocationComparison.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN ->
                    // Disallow ScrollView to intercept touch events.
                    binding.scrollView.requestDisallowInterceptTouchEvent(true)

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    // Allow ScrollView to intercept touch events.
                    binding.scrollView.requestDisallowInterceptTouchEvent(false)
            }
            // Handle chart's internal touch events.
            false
        }

        // Weekly tab: styles the two buttons, shows the weekly layout and date picker row, and
        // writes the stored weekly min and max with their range colours and dates into the shared
        // views.
        binding.txtWeekly.setOnClickListener {
            // The selected button gets a rounded background tinted with the main text colour.
            var drawable =
                ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners)
            var typedValue = TypedValue()
            var theme: Resources.Theme = this.getTheme()
            // color keeps the main text colour for the other button's text.
            theme.resolveAttribute(R.attr.mainText, typedValue, true)
            var color = typedValue.data
            // SRC_IN tints the rounded shape.
            FilterHelper.setColorFilter(drawable, color, FilterHelper.Mode.SRC_IN)
            binding.txtWeekly.background = drawable

            // The same TypedValue is reused; color already holds the first result.
            theme = this.getTheme()
            theme.resolveAttribute(R.attr.mainTextReverse, typedValue, true)
            val color2 = typedValue.data
            binding.txtWeekly.setTextColor(color2)

            drawable =
                ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
            // The monthly button gets the plain stroke background.
            binding.txtMonthly.backgroundTintList = null
            binding.txtMonthly.background = drawable
            // The unselected button's text uses the main text colour.
            binding.txtMonthly.setTextColor(color)
            // Weekly and monthly layouts are shown one at a time.
            binding.weeklyLayout.visibility = View.VISIBLE
            binding.monthlyLayout.visibility = View.GONE
            binding.llSelectMonthMonthlyInsights.visibility = View.GONE
            binding.llPick7Days.visibility = View.VISIBLE
            // Whole numbers print as integers, others with at most two decimals: 7.0 shows "7" and
            // 7.456 shows "7.46".
            var formattedValueMin = ""
            // A value equal to its integer part counts as whole.
            if (weeklyInsightsMinValue != weeklyInsightsMinValue.toInt().toDouble()) {
                val df = DecimalFormat("##.##")
                formattedValueMin = df.format(weeklyInsightsMinValue)
            } else {
                formattedValueMin = weeklyInsightsMinValue.toInt().toString()
            }
            binding.txtMinValueMonthlyInsight.text = formattedValueMin
            drawable = binding.txtMinValueMonthlyInsight.background
            // The colour falls back to the good colour string when the value fits no range.
            var colorHex = ParameterRangesHelper.getParameterRangeByValue(
                weeklyInsightsMinValue,
                mParameterRangesAndSections
            )?.color ?: getString(R.string.good_color_hex_value)
            FilterHelper.setColorFilter(
                drawable,
                Color.parseColor(colorHex),
                FilterHelper.Mode.SRC_IN
            )
            // The date label stored by getWeeksData is written back.
            binding.txtMinDateMonthlyInsight.text = weeklyInsightsMinDate

            var formattedValueMax = ""
            // The max value follows the same formatting rule.
            if (weeklyInsightsMaxValue != weeklyInsightsMaxValue.toInt().toDouble()) {
                val df = DecimalFormat("##.##")
                formattedValueMax = df.format(weeklyInsightsMaxValue)
            } else {
                formattedValueMax = weeklyInsightsMaxValue.toInt().toString()
            }
            binding.txtMaxValueMonthlyInsight.text = formattedValueMax
            drawable = binding.txtMaxValueMonthlyInsight.background
            colorHex = ParameterRangesHelper.getParameterRangeByValue(
                weeklyInsightsMaxValue,
                mParameterRangesAndSections
            )?.color ?: getString(R.string.good_color_hex_value)
            FilterHelper.setColorFilter(
                drawable,
                Color.parseColor(colorHex),
                FilterHelper.Mode.SRC_IN
            )
            binding.txtMaxDateMonthlyInsight.text = weeklyInsightsMaxDate
        }

        // Monthly tab mirrors the weekly tab with the monthly stored values and shows the month
        // selector.
        binding.txtMonthly.setOnClickListener {
            var drawable =
                ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners)
            var theme: Resources.Theme = this.getTheme()
            var typedValue = TypedValue()
            theme.resolveAttribute(R.attr.mainText, typedValue, true)
            var color = typedValue.data
            FilterHelper.setColorFilter(drawable, color, FilterHelper.Mode.SRC_IN)
            binding.txtMonthly.background = drawable
            theme = this.getTheme()
            theme.resolveAttribute(R.attr.mainTextReverse, typedValue, true)
            val color2 = typedValue.data
            binding.txtMonthly.setTextColor(color2)

            drawable =
                ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
            // The weekly button goes back to the stroke background.
            binding.txtWeekly.background = drawable
            binding.txtWeekly.setTextColor(color)

            // The monthly layout and month selector are shown, the 7 day picker hidden.
            binding.weeklyLayout.visibility = View.GONE
            binding.monthlyLayout.visibility = View.VISIBLE
            binding.llSelectMonthMonthlyInsights.visibility = View.VISIBLE
            binding.llPick7Days.visibility = View.GONE
            var formattedValueMin = ""
            // Same whole-number rule as the weekly tab.
            if (insightsMinValue != insightsMinValue.toInt().toDouble()) {
                val df = DecimalFormat("##.##")
                formattedValueMin = df.format(insightsMinValue)
            } else {
                formattedValueMin = insightsMinValue.toInt().toString()
            }
            binding.txtMinValueMonthlyInsight.text = formattedValueMin
            drawable = binding.txtMinValueMonthlyInsight.background
            var colorHex = ParameterRangesHelper.getParameterRangeByValue(
                insightsMinValue,
                mParameterRangesAndSections
            )?.color ?: getString(R.string.good_color_hex_value)
            FilterHelper.setColorFilter(
                drawable,
                Color.parseColor(colorHex),
                FilterHelper.Mode.SRC_IN
            )
            binding.txtMinDateMonthlyInsight.text = insightsMinDate

            var formattedValueMax = ""
            if (insightsMaxValue != insightsMaxValue.toInt().toDouble()) {
                val df = DecimalFormat("##.##")
                formattedValueMax = df.format(insightsMaxValue)
            } else {
                formattedValueMax = insightsMaxValue.toInt().toString()
            }
            binding.txtMaxValueMonthlyInsight.text = formattedValueMax
            drawable = binding.txtMaxValueMonthlyInsight.background
            colorHex = ParameterRangesHelper.getParameterRangeByValue(
                insightsMaxValue,
                mParameterRangesAndSections
            )?.color ?: getString(R.string.good_color_hex_value)
            FilterHelper.setColorFilter(
                drawable,
                Color.parseColor(colorHex),
                FilterHelper.Mode.SRC_IN
            )
            binding.txtMaxDateMonthlyInsight.text = insightsMaxDate
        }

        // While no plan is set, the "placed at" text shows once the scroll passes 270 px and hides
        // above that.
        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldX, oldY ->
            if (mPlan == null){
                // Uses the raw scroll offset in pixels.
                if (scrollY > 270) {
                    binding.txtPlacedAt.visibility = View.VISIBLE
                } else {
                    binding.txtPlacedAt.visibility = View.GONE
                }
            }
        }

        // The scroll-to-top button shows once the scroll reaches 20 % of the content height; for
        // content 5000 px tall that is 1000 px.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            val height = binding.scrollView.getScrollY()
            // Height of the main content, read on each scroll change.
            if (height >= (binding.llMainContent.height * 0.2)) {
                binding.imgScrollToTop.visibility = View.VISIBLE
            } else {
                binding.imgScrollToTop.visibility = View.GONE
            }
        }

        // Smooth scroll back to the top.
        binding.imgScrollToTop.setOnClickListener {
            binding.scrollView.smoothScrollTo(0, 0)
        }

        binding.imgBack.setOnClickListener {
            finish()
        }

        // Opens the month popup.
        binding.llSelectMonthMonthlyInsights.setOnClickListener {
            showMonthDropdown()
        }

        // The 7 day picker is premium, like the custom day picker.
        binding.llPick7Days.setOnClickListener {
            if (mDevice.isDeviceLicensed == 0) {
                showDeviceUpgradePopup(mDevice)
            } else {
                showCalendar()
            }
        }

        // Bar chart button: sets isLoadBarChart, swaps the highlighted backgrounds of the two
        // buttons and fetches the history again.
        binding.imgBarChart.setOnClickListener {
            // Setting the flag before fetching lets the date range result draw as bars.
            isLoadBarChart = true
            var drawable =
                ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
            // The line button loses its tint and gets the stroke background.
            binding.imgLineChart.backgroundTintList = null
            binding.imgLineChart.background = drawable
            drawable =
                ContextCompat.getDrawable(this, com.app.R.drawable.bg_less_rounded_corners)
            var typedValue = TypedValue()
            var theme: Resources.Theme = this.getTheme()
            // The selected button is tinted with bgDeviceIconReducedOpacity from the theme.
            theme.resolveAttribute(com.app.R.attr.bgDeviceIconReducedOpacity, typedValue, true)
            var color = typedValue.data
            FilterHelper.setColorFilter(drawable, color, FilterHelper.Mode.SRC_IN)
            binding.imgBarChart.background = drawable
            // A custom-day chart is fetched again for its day on the lifecycle scope after a 10 ms
            // delay, so it is dropped if the activity is destroyed first. Preset periods are
            // fetched again at once.
            if (isHistoryCustomDate) {
                lifecycleScope.launch {
                    delay(10)
                    getHistoryDataForChart(mHistoryChartTime, mDevice.serialNo, mCurrentParameter, mHistoryChartDateTime)
                }
            } else {
                getHistoryDataForChart(mHistoryChartTime, mDevice.serialNo, mCurrentParameter, mHistoryChartDateTime)
            }
        }

        // Line chart button: the mirror of the bar button, with isLoadBarChart false.
        binding.imgLineChart.setOnClickListener {
            isLoadBarChart = false
            var drawable =
                ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
            binding.imgBarChart.backgroundTintList = null
            binding.imgBarChart.background = drawable
            drawable =
                ContextCompat.getDrawable(this, com.app.R.drawable.bg_less_rounded_corners)
            var typedValue = TypedValue()
            var theme: Resources.Theme = this.getTheme()
            theme.resolveAttribute(com.app.R.attr.bgDeviceIconReducedOpacity, typedValue, true)
            var color = typedValue.data
            FilterHelper.setColorFilter(drawable, color, FilterHelper.Mode.SRC_IN)
            binding.imgLineChart.background = drawable
            // Same split as the bar chart: the custom day is fetched again after the delay, and a
            // preset period at once.
            if (isHistoryCustomDate) {
                lifecycleScope.launch {
                    delay(10)
                    getHistoryDataForChart(mHistoryChartTime, mDevice.serialNo, mCurrentParameter, mHistoryChartDateTime)
                }
            } else {
                getHistoryDataForChart(mHistoryChartTime, mDevice.serialNo, mCurrentParameter, mHistoryChartDateTime)
            }
        }

        // Opens the device settings with the device as an extra.
        binding.imgDeviceSettings.setOnClickListener {
            val intent = Intent(this, DeviceSettingsActivity::class.java)
            intent.putExtra("device", mDevice)
            Constants.launchActivity(intent, this)
        }

        // The plan info button opens the same settings screen.
        binding.imgPlanInfo.setOnClickListener {
            val intent = Intent(this, DeviceSettingsActivity::class.java)
            intent.putExtra("device", mDevice)
            Constants.launchActivity(intent, this)
        }
    }

    /**
     * Shows the upgrade dialog with a transparent window; its button opens the plan choice screen
     * for the device and closes the dialog.
     */
    fun showDeviceUpgradePopup(device: Device) {
        // Builder tied to this activity.
        val builder = AlertDialog.Builder(this)
        // This local binding shadows the activity's binding inside the method.
        val binding = DialogUpgradeNowBinding.inflate(layoutInflater)
        builder.setView(binding.root)

        // Created before the click listener so the listener can dismiss it.
        val dialog = builder.create()
        // The device is passed as an extra to the plan screen.
        binding.llUpgradeNow.setOnClickListener {
            val intent = Intent(this, ChoosePlanActivity::class.java)
            intent.putExtra("device", device)
            Constants.launchActivity(intent, this)
            // Dismissed after the launch so the dialog does not stay over this screen.
            dialog.dismiss()
        }
        // A transparent window background lets the dialog layout's own shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Shown without title or buttons of its own.
        dialog.show()
    }

    /**
     * Loads the device's values for a start and end date and a day count, reverses both arrays,
     * sets the date labels and draws them as bars or a line by isLoadBarChart. An unsuccessful
     * response, a body without "data" or a failed request clears both history charts.
     */
    suspend fun setRangeDateData(device: Device, startDate: String, endDate: String, dateCount: Int) {
        // An empty successful response stands in until the request returns.
        var response: Response<JsonObject> = Response.success(JsonObject())
        // Only the request runs inside the guard.
        runCatching {
            response = mViewModel.getDeviceDataByStartAndEndDate(
                Constants.getAuthTokenString(),
                device.serialNo,
                mCurrentParameter.sensorid,
                startDate,
                endDate,
                dateCount
            )
        }.onSuccess {
            // Non-2xx responses clear both charts in the else branch.
            if (response.isSuccessful) {
                val responseBody = response.body()
                // A body without "data" clears both charts.
                if (responseBody != null && !responseBody.isJsonNull && responseBody.has("data")) {
                    val jsonData = responseBody["data"]

                    // A "data" value that is not an object leaves the charts as they were.
                    if (jsonData != null && !jsonData.isJsonNull && jsonData.isJsonObject) {
                        val dataJsonObject = jsonData.asJsonObject
                        // A missing "avrangearray" becomes an empty array.
                        var rangeArray = if (dataJsonObject.has("avrangearray")) {
                            dataJsonObject["avrangearray"].asJsonArray

                        } else {
                            JsonArray()
                        }
                        // A missing "timearray" becomes an empty array.
                        var timeArray = if (dataJsonObject.has("timearray")) {
                            dataJsonObject["timearray"].asJsonArray
                        } else {
                            JsonArray()
                        }

                        // Times are reversed, shown as start and end dates, then written back.
                        val timeArrayList = JsonUtils.jsonArrayToList(timeArray) as ArrayList<Any>?
                        timeArrayList?.let {
                            // Reversal in place changes the list that setStartAndEndDate reads.
                            it.reverse()
                            // First item after reversal becomes the start date.
                            setStartAndEndDate(it)
                            timeArray = JsonUtils.listToJsonArray(it)
                        }
                        // Values are reversed so they stay aligned with the times.
                        val rangeArrayList = JsonUtils.jsonArrayToList(rangeArray) as ArrayList<Any>?
                        rangeArrayList?.let {
                            it.reverse()
                            rangeArray = JsonUtils.listToJsonArray(it)
                        }
                        // The chart title shows the current parameter name.
                        binding.txtParam.text = mCurrentParameter.sensorname
                        // The flag set by the chart type buttons picks the chart.
                        if (isLoadBarChart) {
                            setRangeDateBarChartData(
                                mCurrentParameter.sensorid,
                                rangeArray,
                                timeArray
                            )
                        } else {
                            setRangeDateChartData(
                                mCurrentParameter.sensorid,
                                rangeArray,
                                timeArray
                            )
                        }
                    }
                } else {
                    // Clearing data and invalidating shows the empty chart state.
                    binding.lineChartHistoryData.data = null
                    binding.lineChartHistoryData.invalidate()
                    binding.barChartHistoryData.data = null
                    binding.barChartHistoryData.invalidate()
                }
            } else {
                // Same clearing for a non-2xx response.
                binding.lineChartHistoryData.data = null
                binding.lineChartHistoryData.invalidate()
                binding.barChartHistoryData.data = null
                binding.barChartHistoryData.invalidate()
            }
        }.onFailure { e ->
            Constants.logError(e.stackTraceToString())
            // Same clearing when the request throws.
            binding.lineChartHistoryData.data = null
            binding.lineChartHistoryData.invalidate()
            binding.barChartHistoryData.data = null
            binding.barChartHistoryData.invalidate()
        }
    }

    /**
     * Draws a date range as bars: one bar per value at index x, two-line labels of day and month,
     * colours from the sensor's ranges, and a marker; it then shows the bar chart and hides the
     * line chart and loading row.
     */
    private fun setRangeDateBarChartData(sensorId: Int, rangeArray: JsonArray, timeArray: JsonArray) {
        // Bars are placed by index.
        val barEntries = ArrayList<BarEntry>()
        val xAxisValues = ArrayList<String>() // Dates for the X-axis

        // Extract data from JsonArrays
        rangeArray.forEachIndexed { index, jsonElement ->
            val value = jsonElement.asFloat
            // Each value is read as a float bar height.
            barEntries.add(BarEntry(index.toFloat(), value))
        }
        // One label per timestamp in the same order as the bars.
        timeArray.forEach { jsonElement ->
            val dateString = jsonElement.asString

            // Parse the originalDate
            val inputFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            // Timestamps must match "yyyy-MM-dd HH:mm:ss".
            val parsedDate = inputFormat.parse(dateString)

            // Calendar gives the day of the month of the parsed date.
            val calendarForDay = Calendar.getInstance()
            calendarForDay.time = parsedDate
            // The day prints without a leading zero.
            val day = calendarForDay.get(Calendar.DAY_OF_MONTH)

            // Format the month as "MMM" (e.g., "Nov")
            val monthFormat = SimpleDateFormat("MMM", Locale.US)
            // Short English month name.
            val month = monthFormat.format(parsedDate)
            // The day and month are joined by a line break.
            xAxisValues.add(day.toString() + "\n" + month)
        }

        // Format X-Axis
        val currentSmallestDp =
            PreferenceManager.getStringPref(this@ParameterDetailsActivity, "smallest_width") ?: "0"
        // The label formatter and text size are set on the x axis through apply.
        binding.barChartHistoryData.xAxis.apply {
            valueFormatter = IndexAxisValueFormatter(xAxisValues)
            this@apply.textSize =
                if (currentSmallestDp.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else resources.getDimension(
                    R.dimen.sp_5
                )
        }
        binding.barChartHistoryData.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.barChartHistoryData.xAxis.setDrawGridLines(false)
        // The x axis line is drawn for date ranges, unlike the period charts.
        binding.barChartHistoryData.xAxis.setDrawAxisLine(
            true
        )

        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.mainText, typedValue, true)
        val textColor = typedValue.data
        binding.barChartHistoryData.xAxis.textColor = textColor
        // 20 extra pixels at the bottom leave room for the two-line labels.
        binding.barChartHistoryData.setExtraBottomOffset(
            20f
        )

        // Configure Legend
        binding.barChartHistoryData.legend.isEnabled = false

        // Disable Description
        binding.barChartHistoryData.description = null
        // Only the left axis shows values.
        binding.barChartHistoryData.axisRight.isEnabled = false
        binding.barChartHistoryData.axisLeft.textColor = textColor
        binding.barChartHistoryData.axisLeft.setDrawAxisLine(false)
        binding.barChartHistoryData.axisLeft.textSize =
            if (currentSmallestDp.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else resources.getDimension(
                R.dimen.sp_5
            )

        // Create BarDataSet
        val barDataSet = BarDataSet(barEntries, "Bar Chart")
        // Values are not printed on the bars.
        barDataSet.setDrawValues(false)
        val barColors = ArrayList<Int>()
        barColors.apply {
            // One colour per bar in bar order.
            for (i in 0 until barDataSet.entryCount) {
                val entry = barDataSet.getEntryForIndex(i)
                val value = entry.y
                // Colours are found by sensor id in the full ranges list.
                val colorForValue = Constants.ColorForValueNew(sensorId, value.toDouble(), mParameterRangesAndSectionsArray)
                add(colorForValue)
            }
        }

        // Set color for each bar based on color ranges
        barDataSet.apply {
            colors = barColors
        }


        // Configure Data
        val barData = BarData(barDataSet)
        // Data assigned before the marker.
        binding.barChartHistoryData.data = barData
        // The marker gets the reversed time array so bar i shows time i.
        val markerView = DeviceChartMarkerView(
            this@ParameterDetailsActivity, R.layout.home_params_marker_view, timeArray, sensorId,ParameterRangesHelper.getParameterData(sensorId, mParameterRangesAndSectionsArray) ?: ParameterRangesAndSections()
        )
        // The marker needs the chart to place itself.
        markerView.chartView = binding.barChartHistoryData
        binding.barChartHistoryData.marker = markerView


        // Refresh Chart
        binding.barChartHistoryData.invalidate()
        binding.lineChartHistoryData.visibility = View.GONE
        // Shows bars and hides the line chart.
        binding.barChartHistoryData.visibility = View.VISIBLE
        binding.llLoadingHistoryDataChart.visibility = View.GONE


    }


    /**
     * Shows the averages of a picked date range on the line chart, with the line and the
     * point icons coloured by the parameter's value ranges.
     */
    private fun setRangeDateChartData(sensorId: Int, averageArray: JsonArray, timeArray: JsonArray) {
        // Entries are placed by index.
        val entries = ArrayList<Entry>()
        val xAxisValues = ArrayList<String>()

        // withIndex pairs each value with its index.
        for ((index, value) in averageArray.iterator().withIndex()) {
            entries.add(Entry(index.toFloat(), value.asFloat))
        }

        // x-axis labels: day of month above the short month name
        for (time in timeArray) {
            // Timestamps must match "yyyy-MM-dd HH:mm:ss".
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time.asString)
            val calendar = Calendar.getInstance()
            calendar.time = date!!
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val month = SimpleDateFormat("MMM", Locale.US).format(date)
            // The label puts the day number above the month name.
            xAxisValues.add("$day\n$month")
        }

        // The history line chart view is reused for each call.
        val lineChart = binding.lineChartHistoryData

        // Configure X-axis
        lineChart.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)
        // Same width rule as the other charts.
        val smallestWidth = PreferenceManager.getStringPref(this, "smallest_width") ?: "0"
        lineChart.xAxis.textSize =
            resources.getDimension(if (smallestWidth.toInt() < 600) R.dimen.sp_3_5 else R.dimen.sp_5)
        lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        lineChart.xAxis.setDrawGridLines(false)
        lineChart.xAxis.setDrawAxisLine(true)

        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.mainText, typedValue, true)
        val textColor = typedValue.data
        lineChart.xAxis.textColor = textColor

        // Extra bottom room for the two-line labels.
        lineChart.extraBottomOffset = 20f
        lineChart.legend.isEnabled = false
        lineChart.description = null
        lineChart.axisRight.isEnabled = false

        // Configure Left Y-axis
        lineChart.axisLeft.textColor = textColor
        lineChart.axisLeft.setDrawAxisLine(false)
        lineChart.axisLeft.textSize =
            resources.getDimension(if (smallestWidth.toInt() < 600) R.dimen.sp_3_5 else R.dimen.sp_5)
        // Vertical zoom is on here; the gesture listener below moves the gradient to follow.
        lineChart.setScaleYEnabled(true)

        // A new data set each call.
        val dataset = LineDataSet(entries, "LineChart")
        dataset.apply {
            setDrawCircles(false)
            setDrawCircleHole(false)
            circleRadius = 6f
            lineWidth = resources.getDimension(R.dimen.dp_1)
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setDrawValues(false)
            setDrawHorizontalHighlightIndicator(false)
            enableDashedHighlightLine(10f, 5f, 0f)
            highLightColor = ContextCompat.getColor(this@ParameterDetailsActivity, R.color.chart_legend_location)
        }

        // Stop colours in value order.
        val colorsArray = ArrayList<Int>()

        // Every second point gets a small circle icon tinted with its range colour
        for (i in 0 until dataset.entryCount) {
            // Odd indices get icons.
            if (i % 2 != 0) {
                val entry = dataset.getEntryForIndex(i)
                // The thumb drawable must be a LayerDrawable with outer_circle and inner_circle
                // layers.
                val layerDrawable =
                    ContextCompat.getDrawable(this, R.drawable.thumb_circular_seekbar) as LayerDrawable
                val outerCircle = layerDrawable.findDrawableByLayerId(R.id.outer_circle)
                val innerCircle = layerDrawable.findDrawableByLayerId(R.id.inner_circle)
                // The outer circle takes the value's colour, found by sensor id.
                FilterHelper.setColorFilter(
                    outerCircle,
                    Constants.ColorForValueNew(sensorId, entry.y.toDouble(), mParameterRangesAndSectionsArray),
                    FilterHelper.Mode.SRC_IN
                )
                // The inner circle is white.
                FilterHelper.setColorFilter(innerCircle, Color.WHITE, FilterHelper.Mode.SRC_IN)
                // The tinted layers are drawn into a bitmap.
                val bitmap = Constants.drawableToBitmap(layerDrawable)!!
                val scaledBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    false
                )
                // Each odd entry gets a dp_10 icon.
                entry.icon = BitmapDrawable(resources, scaledBitmap)
            }
        }

        // Gradient stops from the lowest to the highest value
        val yMax = dataset.yMax
        // The set's own extremes set the stop fractions.
        val yMin = dataset.yMin
        val positionsArrayList = ArrayList<Float>()
        // Sorted by value so stops rise from 0 to 1.
        val sortedEntries = dataset.values.sortedBy { it.y }
        for (i in sortedEntries.indices) {
            val entry = sortedEntries[i]
            colorsArray.add(
                Constants.ColorForValueNew(sensorId, entry.y.toDouble(), mParameterRangesAndSectionsArray)
            )
            // A value halfway between min and max gives 0.5.
            positionsArrayList.add((entry.y - yMin) / (yMax - yMin))
        }

        // The highlight drawable must exist, since the renderer takes it non-null.
        val highlightDrawable = ContextCompat.getDrawable(this, R.drawable.ic_chart_highlight)
        // The renderer is replaced before the gradient is set, because the gradient goes on the
        // new renderer's paint.
        lineChart.renderer = HomeParameterLineChartRenderer(
            lineChart,
            lineChart.animator,
            lineChart.viewPortHandler,
            highlightDrawable!!,
            "",
            ""
        )

        // Ranges of this sensor for the marker, with an empty fallback.
        val sections = ParameterRangesHelper.getParameterData(sensorId, mParameterRangesAndSectionsArray)
            ?: ParameterRangesAndSections()
        val markerView = DeviceChartMarkerView(
            this,
            R.layout.home_params_marker_view,
            timeArray,
            sensorId,
            sections
        )
        // The marker is tied to the line chart.
        markerView.chartView = lineChart
        lineChart.marker = markerView

        // Data is set before the pixel lookups so they use this data's axis range.
        lineChart.data = LineData(dataset)

        // Pixel of the highest value.
        val pointMax = lineChart.getTransformer(YAxis.AxisDependency.LEFT)
            .getPixelForValues(dataset.xMax, dataset.yMax)
        val pointMin = lineChart.getTransformer(YAxis.AxisDependency.LEFT)
            .getPixelForValues(dataset.xMin, dataset.yMin)

        // Held in a var so the gesture listener can replace it.
        var gradient: LinearGradient? = null
        // At least two colours are needed for a LinearGradient.
        if (colorsArray.size >= 2) {
            gradient = LinearGradient(
                0f,
                pointMin.y.toFloat(),
                0f,
                pointMax.y.toFloat(),
                colorsArray.toIntArray(),
                positionsArrayList.toFloatArray(),
                Shader.TileMode.CLAMP
            )
            // The shader goes on the renderer set above.
            lineChart.renderer.paintRender.shader = gradient
        }
        // Redraws with the gradient.
        lineChart.invalidate()

        binding.lineChartHistoryData.visibility = View.VISIBLE
        binding.barChartHistoryData.visibility = View.GONE
        binding.llLoadingHistoryDataChart.visibility = View.GONE

        // Scale and translate gestures rebuild the gradient; the other callbacks do nothing.
        lineChart.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

            override fun onChartLongPressed(me: MotionEvent?) {}

            override fun onChartDoubleTapped(me: MotionEvent?) {}

            override fun onChartSingleTapped(me: MotionEvent?) {}

            override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}

            // Zooming moves the values' pixels, so the gradient is rebuilt.
            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
                refreshGradient()
            }

            // Dragging does the same.
            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
                refreshGradient()
            }

            // Keeps the line gradient aligned with the values after the chart moved or zoomed
            private fun refreshGradient() {
                // Recomputed from the data set each time.
                val sorted = dataset.values.sortedBy { it.y }
                // Fewer than two entries keep the current gradient.
                if (sorted.size < 2) return
                val colors = sorted.map {
                    Constants.ColorForValueNew(sensorId, it.y.toDouble(), mParameterRangesAndSectionsArray)
                }
                // Same stop rule: (y − min) / (max − min).
                val positions = sorted.map { (it.y - dataset.yMin) / (dataset.yMax - dataset.yMin) }
                // Pixels are read after the gesture so the gradient matches the new view.
                val top = lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset.xMax, dataset.yMax)
                val bottom = lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(dataset.xMin, dataset.yMin)
                // The new gradient replaces the field as well as the paint's shader.
                gradient = LinearGradient(
                    0f,
                    bottom.y.toFloat(),
                    0f,
                    top.y.toFloat(),
                    colors.toIntArray(),
                    positions.toFloatArray(),
                    Shader.TileMode.CLAMP
                )
                // Applied to the renderer's paint, then redrawn.
                lineChart.renderer.paintRender.shader = gradient
                lineChart.invalidate()
            }
        }
    }

    /**
     * Shows the history parameter selection dropdown.
     * Allows users to choose which parameter data to display in the chart.
     */
    private fun showHistoryParamDropdown() {
        // Inflates the dropdown layout.
        val inflater = layoutInflater
        // Inflated without a parent, since the popup window hosts it.
        val dropdownView = inflater.inflate(R.layout.dropdown_time_selection, null)

        // Calculate optimal dimensions for the dropdown
        binding.llHistoryParamDropdown.measure(0, 0)
        // measure(0, 0) asks for the natural size; the popup is 1.5 times as wide as the trigger.
        val popupWidth = binding.llHistoryParamDropdown.measuredWidth * 1.5
        // The popup is eight trigger heights tall.
        val popupHeight = 8 * binding.llHistoryParamDropdown.measuredHeight

        // Create the popup window
        val popupWindow = PopupWindow(
            dropdownView,
            popupWidth.toInt(),
            popupHeight,
        ).apply {
            // Touches outside close the popup.
            isOutsideTouchable = true
            setBackgroundDrawable(
                ContextCompat.getDrawable(this@ParameterDetailsActivity, R.drawable.bg_rounded_corners)
            )
        }.also {
            // The background is tinted white.
            FilterHelper.setColorFilter(it.background, Color.WHITE, FilterHelper.Mode.SRC_IN)
        }

        // Display the popup window
        popupWindow.showAsDropDown(binding.llHistoryParamDropdown)

        // Set up the list view with available parameters
        val listView = dropdownView.findViewById<ListView>(R.id.list_view)
        // The list comes from Constants for this device.
        val listOfParameters = Constants.getListOfParametersForDropdown(mDevice)
        val names = listOfParameters.map { it.sensorname }
        val arrayAdapter = ArrayAdapter(this, R.layout.text_list_view_custom, names)

        listView.adapter = arrayAdapter
        // Picking a row replaces the current parameter and refetches only the history chart.
        listView.setOnItemClickListener { _, _, position, _ ->
            mCurrentParameter = listOfParameters[position]

            // The period and day stay as they are.
            getHistoryDataForChart(
                mHistoryChartTime,
                mDevice.serialNo,
                mCurrentParameter,
                mHistoryChartDateTime
            )
            // The dropdown shows the chosen name.
            binding.txtHistoryParamDropdown.text = names[position]

            // The popup closes after a pick.
            popupWindow.dismiss()
        }
    }

    /**
     * Shows a date range picker; ranges of up to seven days load the history chart,
     * longer ones show a hint.
     */
    private fun showCalendar() {
        // MaterialDatePicker builder for a start and end date.
        val datePickerBuilder = MaterialDatePicker.Builder.dateRangePicker()
        // The title asks for seven days.
        datePickerBuilder.setTitleText(getString(R.string.select_7_days))
        // Custom picker style.
        datePickerBuilder.setTheme(R.style.CustomMaterialDatePickerDialog)
        val datePicker = datePickerBuilder.build()

        datePicker.addOnPositiveButtonClickListener { selection ->
            val startDate = selection.first
            val endDate = selection.second
            // Both ends must be picked.
            if (startDate != null && endDate != null) {
                val calendarStart = Calendar.getInstance()
                val calendarEnd = Calendar.getInstance()
                calendarStart.timeInMillis = startDate
                calendarEnd.timeInMillis = endDate

                // 86400000 ms = one day
                val differenceInDays = (calendarEnd.timeInMillis - calendarStart.timeInMillis) / 86400000
                // The request day is the day after the picked end.
                calendarEnd.add(Calendar.DAY_OF_MONTH, 1)

                // Differences up to 6 days are accepted: a start and end 6 days apart pass, 7 days
                // apart show a toast.
                if (differenceInDays <= 6L) {
                    // The day after the end is formatted as "yyyy-MM-dd".
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendarEnd.time)
                    // The fetch starts from a coroutine and stores the day first.
                    lifecycleScope.launch {
                        mHistoryChartDateTime = date
                        getHistoryDataForChart(
                            mHistoryChartTime,
                            mDevice.serialNo,
                            mCurrentParameter,
                            mHistoryChartDateTime
                        )
                    }
                } else {
                    // Ranges longer than seven days only show a hint.
                    Constants.showShortToast(this, getString(R.string.please_select_max_seven_days))
                }
            }
        }

        // Shown with the fragment manager; the tag is the builder's string form.
        datePicker.show(supportFragmentManager, datePickerBuilder.toString())
    }

    /**
     * Shows a popup list of years and months from today back to the first data date, each year
     * followed by its months newest first, with a header that follows the visible year while
     * scrolling. For current month index 2 and first data in month index 9 of last year the rows
     * are: this year, Mar, Feb, Jan, last year, Dec, Nov, Oct.
     */
    private fun showMonthDropdown() {
        val inflater = layoutInflater
        val popupView = inflater.inflate(R.layout.dropdown_month_monthly_insights, null)

        // The popup is as wide as the selector.
        val width = binding.llSelectMonthMonthlyInsights.measuredWidth
        // The popup is five selector heights tall.
        val height = binding.llSelectMonthMonthlyInsights.measuredHeight * 5

        // The popup window hosts the inflated view.
        val popupWindow = PopupWindow(
            popupView,
            width,  // width
            height, // height
        )

        popupWindow.run {
            // Touches outside close the popup.
            isOutsideTouchable = true
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this@ParameterDetailsActivity,
                    R.drawable.bg_rounded_corners,
                )
            )
            // Shown below the selector.
            showAsDropDown(binding.llSelectMonthMonthlyInsights)
        }

        val txtHeader = popupView.findViewById<TextView>(R.id.txt_header)
        val recyclerMonth = popupView.findViewById<RecyclerView>(R.id.recycler_month)

        // Vertical list of rows.
        recyclerMonth.layoutManager = LinearLayoutManager(this)

        // Calendar of the first data date.
        val firstDateCalendar = Calendar.getInstance()
        // mFirstDataDate is set by setSeekbar, so the dropdown expects that to have run; an
        // unparsable date falls back to now.
        firstDateCalendar.time = mSimpleDateFormatForDateTime.parse(mFirstDataDate) ?: Date()

        // Rows of the list, with years and months mixed.
        val listOfMonths = ArrayList<MonthlyInsightMonthYear>()

        val firstDateYr = firstDateCalendar.get(Calendar.YEAR)
        val firstDateMonth = firstDateCalendar.get(Calendar.MONTH)

        val calendar = Calendar.getInstance()
        val currYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH)

        // Years run from this year down to the first data year.
        for (year in currYear downTo firstDateYr) {

            // The first data year lists December down to its first month.
            if (year == firstDateYr) {
                listOfMonths.add(
                    MonthlyInsightMonthYear(
                        monthOrYearDisplayValue = year.toString(),
                        isYear = true,
                        year = year,
                        month = -1
                    )
                )

                // Month indexes are 0 based, so 11 is December.
                for (i in 11 downTo firstDateMonth) {
                    val month = Constants.getMonthForIndex(context = this, index = i)
                    listOfMonths.add(
                        MonthlyInsightMonthYear(
                            monthOrYearDisplayValue = month,
                            isYear = false,
                            year = year,
                            month = i
                        )
                    )
                }
            } else if (year == currYear) {
                // This year lists its current month down to January.
                listOfMonths.add(
                    MonthlyInsightMonthYear(
                        monthOrYearDisplayValue = year.toString(),
                        isYear = true,
                        year = year,
                        month = -1
                    )
                )

                // currentMonth down to 0.
                for (i in currentMonth downTo 0) {
                    val month = Constants.getMonthForIndex(context = this, index = i)
                    listOfMonths.add(
                        MonthlyInsightMonthYear(
                            monthOrYearDisplayValue = month,
                            isYear = false,
                            year = year,
                            month = i
                        )
                    )
                }
            } else {
                // Years in between list all twelve months.
                listOfMonths.add(
                    MonthlyInsightMonthYear(
                        monthOrYearDisplayValue = year.toString(),
                        isYear = true,
                        year = year,
                        month = -1
                    )
                )

                // December down to January.
                for (i in 11 downTo 0) {
                    val month = Constants.getMonthForIndex(context = this, index = i)
                    listOfMonths.add(
                        MonthlyInsightMonthYear(
                            monthOrYearDisplayValue = month,
                            isYear = false,
                            year = year,
                            month = i
                        )
                    )
                }
            }

        }

        // The adapter gets the rows, this activity, the device and the popup so that a pick can
        // close it.
        val adapterMonth = MonthlyInsightsDropdownAdapter(
            listOfMonths,
            this,
            mDevice,
            popupWindow
        )

        recyclerMonth.adapter = adapterMonth

        /**
         * On scroll, set header of current year displayed
         * */
        recyclerMonth.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Walks back from the first visible row until it finds a year row, passes two month
            // rows or reaches the top; a year row found sets the header text.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager?

                if (mLayoutManager != null) {
                    // Index of the first visible row.
                    var firstPos = mLayoutManager.findFirstVisibleItemPosition()

                    // Counts month rows passed on the way back.
                    var monthsFound = 0
                    // Ends by one of the breaks below.
                    while (true) {
                        // Rows that are not laid out return null and match neither type.
                        val viewHolder = recyclerView.findViewHolderForAdapterPosition(firstPos)

                        // A year row updates the header and ends the walk.
                        if (viewHolder is MonthlyInsightsDropdownAdapter.YearViewHolder) {
                            updateYearHeaderMtd(viewHolder)
                            break
                        } else if (viewHolder is MonthlyInsightsDropdownAdapter.MonthViewHolder) {
                            // Two month rows without a year row end the walk.
                            if (++monthsFound == 2) {
                                break
                            }
                        }

                        // Stops before position 0 is passed.
                        if (--firstPos < 0) {
                            break
                        }
                    }
                }
            }

            // Updates the header only when its text changes.
            private fun updateYearHeaderMtd(viewHolderHeaderYear: MonthlyInsightsDropdownAdapter.YearViewHolder) {
                viewHolderHeaderYear.binding.txtYear.text?.let {
                    if (txtHeader.text != it) {
                        txtHeader.text = it
                    }
                }
            }
        })
    }

    /**
     * This method sets up the horizontal week list and loads the week data for today
     * */
    private fun setWeeklyData(device: Device) {
        // Horizontal list for the days of the week.
        val linearLayoutManager = LinearLayoutManager(this@ParameterDetailsActivity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerWeekData.layoutManager = linearLayoutManager

        // Today's date.
        val currentDate = Date()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Formatted as "yyyy-MM-dd" for the request.
        val strCurrentDate = dateFormat.format(currentDate)

        /**
         * Load the week data
         * **/
        lifecycleScope.launch {
            // Weekly insights load in a coroutine.
            getWeeksData(device.serialNo, mCurrentParameter, strCurrentDate)
        }
    }

    // Loads the weekly insights for the device and fills the min/max values, their dates
    // and the week-data list, then updates the seekbar.
    private suspend fun getWeeksData(deviceSerialNo: String, parameter: Parameter, date: String) {
        // An empty successful response stands in until the request returns.
        var response: Response<JsonObject> = Response.success(JsonObject())
        // Holds a request failure.
        var t: Throwable? = null
        val sensorId = parameter.sensorid
        // Only the request is guarded; the parsing below is not.
        try {
            response = mViewModel.getDeviceWeeklyInsights(
                "https://insights.example/api/v1/GetDeviceWeeklyInsights",
                Constants.getAuthTokenString(),
                deviceSerialNo,
                sensorId, date
            )
        } catch (throwable: Throwable) {
            t = throwable
        }
        // The data path runs only when the request did not throw.
        if (t == null) {
            if (response.isSuccessful) {
                val jsonResponse = response.body()
                if (jsonResponse != null && !jsonResponse.isJsonNull) {
                    // The body must carry a "data" array.
                    val jsonArrayData = jsonResponse["data"].asJsonArray
                    // An empty array changes no view.
                    if ((jsonArrayData != null) && !jsonArrayData.isJsonNull && !jsonArrayData.isEmpty) {
                        // Only the first item is used.
                        val jsonData = jsonArrayData[0].asJsonObject
                        //for setting minimum value
                        val calendar = Calendar.getInstance()
                        // A missing "min" counts as 0.0.
                        val minValueFromServer = jsonData["min"]?.asDouble ?: 0.0
                        val parameterRangeForMin = ParameterRangesHelper.getParameterRangeByValue(
                            minValueFromServer,
                            mParameterRangesAndSections
                        )
                        // The good colour string is used when the value fits no range.
                        val colorForMinValue =
                            parameterRangeForMin?.color ?: getString(R.string.good_color_hex_value)
                        val minColor = Color.parseColor(colorForMinValue)

                        // Number lets the value switch to Int for display.
                        var minValue: Number = jsonData["min"]?.asDouble ?: 0.0
                        // Whole values, and any value of a PM or AQI sensor, print as integers;
                        // for such sensors 12.7 prints as 12.
                        if (minValue.toDouble() - minValue.toInt() == 0.0 || (Constants.isPMOrAQI(sensorId))
                        ) minValue = minValue.toInt()
                        binding.txtMinValueMonthlyInsight.text = minValue.toString()
                        FilterHelper.setColorFilter(
                            binding.txtMinValueMonthlyInsight.background,
                            minColor,
                            FilterHelper.Mode.SRC_IN
                        )
                        // Stored so the Weekly tab can write it back.
                        weeklyInsightsMinValue = minValue.toDouble()
                        // A missing "minDate" falls back to a fixed timestamp string.
                        val minDateString = jsonData["minDate"]?.asString ?: "2024-02-08 00:00:00"
                        // An unparsable date falls back to now.
                        val minDate = mSimpleDateFormatForDateTime.parse(minDateString) ?: Date()
                        calendar.time = minDate
                        val dayOfMonthMinDate = calendar.get(Calendar.DAY_OF_MONTH)
                        val monthInCalendarForMinPeak = calendar.get(Calendar.MONTH)
                        val dateStringBuilder = StringBuilder()
                        // The label reads "On <ordinal day> <month>".
                        dateStringBuilder.append("On").append(" ")
                        dateStringBuilder.append(Constants.getNumberWithOrdinal(dayOfMonthMinDate))
                            .append(" ")
                        dateStringBuilder.append(
                            Constants.getMonthForIndex(
                                this@ParameterDetailsActivity,
                                monthInCalendarForMinPeak
                            )
                        )
                        // The builder is shown now and reused for the max label below.
                        binding.txtMinDateMonthlyInsight.text = dateStringBuilder
                        // toString captures the label before the builder is cleared.
                        weeklyInsightsMinDate = dateStringBuilder.toString()

                        //for setting maximum value
                        val maxValueFromServer = jsonData["max"]?.asDouble ?: 0.0
                        val parameterRangeForMax = ParameterRangesHelper.getParameterRangeByValue(
                            maxValueFromServer,
                            mParameterRangesAndSections
                        )
                        val colorForMaxValue =
                            parameterRangeForMax?.color ?: getString(R.string.good_color_hex_value)
                        val color = Color.parseColor(colorForMaxValue)

                        // The max value uses the same integer rule as the min.
                        var maxValue: Number = jsonData["max"]?.asDouble ?: 0.0
                        if (maxValue.toDouble() - maxValue.toInt() == 0.0 || Constants.isPMOrAQI(sensorId)
                        ) maxValue = maxValue.toInt()
                        binding.txtMaxValueMonthlyInsight.text = maxValue.toString()
                        FilterHelper.setColorFilter(
                            binding.txtMaxValueMonthlyInsight.background,
                            color,
                            FilterHelper.Mode.SRC_IN
                        )
                        weeklyInsightsMaxValue = maxValue.toDouble()
                        // A missing "maxDate" uses the same fixed fallback.
                        val maxDateString = jsonData["maxDate"]?.asString ?: "2024-02-08 00:00:00"
                        val maxDate = mSimpleDateFormatForDateTime.parse(maxDateString) ?: Date()
                        calendar.time = maxDate
                        val dayOfMonthMaxDate = calendar.get(Calendar.DAY_OF_MONTH)
                        val monthInCalendarForMax = calendar.get(Calendar.MONTH)
                        // Cleared so the max label does not include the min label.
                        dateStringBuilder.clear()
                        dateStringBuilder.append("On").append(" ")
                        dateStringBuilder.append(Constants.getNumberWithOrdinal(dayOfMonthMaxDate))
                            .append(" ")
                        dateStringBuilder.append(
                            Constants.getMonthForIndex(
                                this@ParameterDetailsActivity,
                                monthInCalendarForMax
                            )
                        )
                        binding.txtMaxDateMonthlyInsight.text = dateStringBuilder
                        weeklyInsightsMaxDate = dateStringBuilder.toString()

                        // "weekdata" must be present in the item.
                        val jsonArray = jsonData["weekdata"].asJsonArray

                        //for setting week data
                        var dayDataArray = ArrayList<DayData>()
                        // Without the array the list stays empty.
                        if (jsonArray != null && !jsonArray.isJsonNull) {
                            // TypeToken gives Gson the list type of DayData.
                            val finalDayDataArray = object : TypeToken<ArrayList<DayData?>?>() {}.type
                            dayDataArray = Gson().fromJson(jsonArray, finalDayDataArray)
                        }

                        //converting data into two hours time average data
                        for (dayData in dayDataArray) {
                            // Twelve lists of two hours each, for the readings of one day.
                            val timeListFrom12To2AM = ArrayList<Double?>()
                            val timeListFrom2To4AM = ArrayList<Double?>()
                            val timeListFrom4To6AM = ArrayList<Double?>()
                            val timeListFrom6To8AM = ArrayList<Double?>()
                            val timeListFrom8To10AM = ArrayList<Double?>()
                            val timeListFrom10To12PM = ArrayList<Double?>()
                            val timeListFrom12To14PM = ArrayList<Double?>()
                            val timeListFrom14To16PM = ArrayList<Double?>()
                            val timeListFrom16To18PM = ArrayList<Double?>()
                            val timeListFrom18To20PM = ArrayList<Double?>()
                            val timeListFrom20To22PM = ArrayList<Double?>()
                            val timeListFrom22To24PM = ArrayList<Double?>()

                            // Times and averages are matched by index, so the two arrays must be
                            // the same length.
                            dayData.timeArray.forEachIndexed { indexOfTime, time ->
                                val myDate1 = SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss",
                                    Locale.US
                                ).parse(time)
                                // An unparsable time counts as now.
                                val date1 = myDate1 ?: Date()
                                calendar.time = date1
                                // HOUR_OF_DAY is 0 to 23.
                                val hour = calendar[Calendar.HOUR_OF_DAY]
                                // Each pair of hours picks one bucket: hour 0 or 1 goes to the
                                // first, hour 22 or 23 to the last.
                                when (hour) {
                                    in 0..1 -> {
                                        timeListFrom12To2AM.add(dayData.averageArray[indexOfTime])
                                    }

                                    in 2..3 -> {
                                        timeListFrom2To4AM.add(dayData.averageArray[indexOfTime])
                                    }

                                    in 4..5 -> {
                                        timeListFrom4To6AM.add(dayData.averageArray[indexOfTime])
                                    }

                                    in 6..7 -> {
                                        timeListFrom6To8AM.add(dayData.averageArray[indexOfTime])
                                    }

                                    in 8..9 -> {
                                        timeListFrom8To10AM.add(dayData.averageArray[indexOfTime])
                                    }

                                    in 10..11 -> {
                                        timeListFrom10To12PM.add(
                                            dayData.averageArray[indexOfTime]
                                        )
                                    }

                                    in 12..13 -> {
                                        timeListFrom12To14PM.add(
                                            dayData.averageArray[indexOfTime]
                                        )
                                    }

                                    in 14..15 -> {
                                        timeListFrom14To16PM.add(
                                            dayData.averageArray[indexOfTime]
                                        )
                                    }

                                    in 16..17 -> {
                                        timeListFrom16To18PM.add(
                                            dayData.averageArray[indexOfTime]
                                        )
                                    }

                                    in 18..19 -> {
                                        timeListFrom18To20PM.add(
                                            dayData.averageArray[indexOfTime]
                                        )
                                    }

                                    in 20..21 -> {
                                        timeListFrom20To22PM.add(
                                            dayData.averageArray[indexOfTime]
                                        )
                                    }

                                    in 22..23 -> {
                                        timeListFrom22To24PM.add(
                                            dayData.averageArray[indexOfTime]
                                        )
                                    }
                                }
                            }

                            // Buckets without readings keep null.
                            var avgListFrom12To2AM: Double? = null
                            var avgListFrom2To4AM: Double? = null
                            var avgListFrom4To6AM: Double? = null
                            var avgListFrom6To8AM: Double? = null
                            var avgListFrom8To10AM: Double? = null
                            var avgListFrom10To12PM: Double? = null
                            var avgListFrom12To14PM: Double? = null
                            var avgListFrom14To16PM: Double? = null
                            var avgListFrom16To18PM: Double? = null
                            var avgListFrom18To20PM: Double? = null
                            var avgListFrom20To22PM: Double? = null
                            var avgListFrom22To24PM: Double? = null

                            // A bucket's average is its sum over its size; a null reading counts
                            // as 0 but still adds to the size, so [10, null, 20] gives 30 / 3 =
                            // 10.
                            if (timeListFrom12To2AM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom12To2AM) {
                                    sum += value ?: 0.0
                                }
                                // Size is the count of readings in the bucket.
                                avgListFrom12To2AM = sum / timeListFrom12To2AM.size
                            }
                            if (timeListFrom2To4AM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom2To4AM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom2To4AM = sum / timeListFrom2To4AM.size
                            }
                            if (timeListFrom4To6AM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom4To6AM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom4To6AM = sum / timeListFrom4To6AM.size
                            }
                            if (timeListFrom6To8AM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom6To8AM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom6To8AM = sum / timeListFrom6To8AM.size
                            }
                            if (timeListFrom8To10AM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom8To10AM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom8To10AM = sum / timeListFrom8To10AM.size
                            }
                            if (timeListFrom10To12PM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom10To12PM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom10To12PM = sum / timeListFrom10To12PM.size
                            }
                            if (timeListFrom12To14PM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom12To14PM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom12To14PM = sum / timeListFrom12To14PM.size
                            }
                            if (timeListFrom14To16PM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom14To16PM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom14To16PM = sum / timeListFrom14To16PM.size
                            }
                            if (timeListFrom16To18PM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom16To18PM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom16To18PM = sum / timeListFrom16To18PM.size
                            }
                            if (timeListFrom18To20PM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom18To20PM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom18To20PM = sum / timeListFrom18To20PM.size
                            }
                            if (timeListFrom20To22PM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom20To22PM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom20To22PM = sum / timeListFrom20To22PM.size
                            }
                            if (timeListFrom22To24PM.isNotEmpty()) {
                                var sum = 0.0
                                for (value in timeListFrom22To24PM) {
                                    sum += value ?: 0.0
                                }
                                avgListFrom22To24PM = sum / timeListFrom22To24PM.size
                            }

                            // Buckets are stored newest first: 22 to 24 hours at index 0, 0 to 2
                            // hours at index 11.
                            val averageArrayList = ArrayList<Double?>()
                            // Index 0 holds the last two hours of the day.
                            averageArrayList.add(avgListFrom22To24PM)
                            averageArrayList.add(avgListFrom20To22PM)
                            averageArrayList.add(avgListFrom18To20PM)
                            averageArrayList.add(avgListFrom16To18PM)
                            averageArrayList.add(avgListFrom14To16PM)
                            averageArrayList.add(avgListFrom12To14PM)
                            averageArrayList.add(avgListFrom10To12PM)
                            averageArrayList.add(avgListFrom8To10AM)
                            averageArrayList.add(avgListFrom6To8AM)
                            averageArrayList.add(avgListFrom4To6AM)
                            averageArrayList.add(avgListFrom2To4AM)
                            averageArrayList.add(avgListFrom12To2AM)

                            // The day's readings are replaced in place by the twelve bucket
                            // averages.
                            dayData.averageArray.clear()
                            // Empty buckets stay null at runtime inside the list.
                            dayData.averageArray.addAll(averageArrayList as ArrayList<Double>)
                        }

                        // Empty lists for the row added at the start.
                        val timeArray = ArrayList<String>()
                        val averageArray = ArrayList<Double?>()
                        // A DayData with no values and an empty date.
                        val dummyDayData = DayData(averageArray as ArrayList<Double>, timeArray, "")
                        // Inserted at index 0, so the real days start at position 1.
                        dayDataArray.add(0, dummyDayData)
                        val parameter = mCurrentParameter
                        val sensorID = parameter.sensorid
                        // The adapter gets the days, the sensor id and the current ranges.
                        binding.recyclerWeekData.adapter = WeekDataAdapter(
                            dayDataArray,
                            sensorID,
                            mParameterRangesAndSections
                        )
                    }
                }
            } else {
                // Non-2xx responses log the error body.
                Constants.logErrorWithTag(this::class.java.simpleName, "${response.errorBody()}")
            }
        }
        // A thrown request logs its message.
        t?.let { Constants.logErrorWithTag(this::class.java.simpleName, it.message.toString()) }
        // Always runs last, so the monthly insights load even after a weekly failure.
        setSeekbar(mDevice)
    }

    // Loads the monthly insights for a device and sensor, and fills the month labels,
    // the min and max values with their dates, the day-count grid and the seekbar.
    suspend fun getMonthlyInsights(
        mSelectedDevice: Device,
        mSelectedSensorId: Int,
        selectedDateString: String,
    ) {
        // An empty successful response stands in until the request returns.
        var monthlyInsightsResponse = Response.success(JsonObject())
        // Only the request is guarded.
        kotlin.runCatching {
            monthlyInsightsResponse = mViewModel.getDeviceMonthlyInsights(
                "https://api.example/api/v1/GetDeviceMonthlyInsights", getAuthTokenString(), mSelectedDevice.serialNo,
                mSelectedSensorId, selectedDateString
            )
        }.onSuccess {
            // Non-2xx responses hide the insights card.
            if (monthlyInsightsResponse.isSuccessful) {
                val response = monthlyInsightsResponse.body()
                // A JSON null body leaves the card as it was.
                if (response != null && !response.isJsonNull)
                    run {
                        // "data" that is not an object is treated as null.
                        val data = if (response.get("data").isJsonObject)
                            response.get("data").asJsonObject
                        else
                            null
                        // No data hides the card.
                        if (data == null || data.isJsonNull) {
                            // Hidden with GONE so it takes no space.
                            binding.cardWeeklyMonthly.visibility = GONE

                        } else {
                            // Month and year come from the requested date.
                            val selectedDate = SimpleDateFormat(
                                "yyyy-MM-dd", Locale.US
                            ).parse(selectedDateString) ?: Date()
                            val calendarTemp = Calendar.getInstance()
                            calendarTemp.time = selectedDate
                            // Month index is 0 based.
                            val requiredMonth: Int = calendarTemp.get(Calendar.MONTH)
                            val requiredYear: Int = calendarTemp.get(Calendar.YEAR)
                            val monthName = getMonthForIndex(this, requiredMonth)
                            // Label "<month>:".
                            val txtMonthStringBuilder = StringBuilder().append(monthName).append(":")
                            binding.txtMonthOfValue.text = txtMonthStringBuilder
                            // The dropdown shows "<month>, <year>".
                            binding.txtMonthDropdown.text = "$monthName, $requiredYear"
                            binding.txtMonth.text = monthName
                            // "MonthData" must be present in data.
                            val monthDataJson = data.get("MonthData").asJsonArray
                            val listType = object : TypeToken<List<MonthData?>?>() {}.type
                            var monthDataList: List<MonthData> = Gson().fromJson(
                                monthDataJson, listType
                            )
                            // The order is reversed before filtering.
                            monthDataList = monthDataList.asReversed()
                            // Keeps items whose month index equals the requested one; the year is
                            // not compared.
                            monthDataList = monthDataList.filter { monthData ->
                                val calendar = Calendar.getInstance()
                                calendar.time =
                                    (mSimpleDateFormatForDateTime.parse(monthData.date)
                                        ?: Date())

                                val monthFromData = calendar.get(Calendar.MONTH)
                                // Same month index keeps the item.
                                requiredMonth == monthFromData
                            }
                            // Average of the kept daily values.
                            val average =
                                monthDataList.sumOf { monthData -> monthData.value } / monthDataList.size
                            // At most three decimals.
                            binding.txtMonthAverageValue.text =
                                DecimalFormat("##.###").format(average)
                            // The average's range colour tints the text.
                            getRangeForValue(
                                average, mParameterRangesAndSections
                            )?.let {
                                binding.txtMonthAverageValue.setTextColor(Color.parseColor(it.color))
                            }


                            // Counts are reset so repeated loads do not add up.
                            mParameterRangesAndSections.ranges.forEach { range ->
                                range.count = 0
                            }
                            // Each daily value is counted in the first range that contains it:
                            // with ranges 0 to 50 and 51 to 100, the value 60 counts in the
                            // second.
                            monthDataList.forEach { monthData ->
                                val value = monthData.value
                                for (item in mParameterRangesAndSections.ranges) {
                                    // Both bounds are inclusive.
                                    if (value >= item.min && value <= item.max) {
                                        item.count = item.count + 1
                                        break
                                    }
                                }
                            }

                            // Two columns of range counts.
                            binding.recyclerNoOfDays.layoutManager =
                                GridLayoutManager(this, 2)
                            binding.recyclerNoOfDays.adapter = InsightsNumberOfDaysAdapter(
                                mParameterRangesAndSections.ranges
                            )
                            // Range of the server's min value.
                            var minParameterRange = getParameterRangeByValue(
                                data.get("min")?.asDouble ?: 0.0,
                                mParameterRangesAndSections
                            )

                            var color = Color.parseColor(
                                minParameterRange?.color ?: getString(R.string.good_color_hex_value)
                            )

                            // A missing "min" counts as 0.0.
                            var minValue = data.get("min")?.asDouble ?: 0.0
                            // Whole values print as integers, others with at most two decimals.
                            binding.txtMinValueMonthlyInsight.text =
                                if (minValue != minValue.toInt().toDouble()) DecimalFormat("##.##".trimIndent()).format(
                                    minValue
                                ) else minValue.toInt().toString()

                            setColorFilter(
                                binding.txtMinValueMonthlyInsight.background,
                                color, SRC_IN
                            )
                            // Stored for the Monthly tab.
                            insightsMinValue = minValue


                            // "minDate" must be present.
                            var minDate = mSimpleDateFormatForDateTime.parse(
                                data.get("minDate").asString
                            ) ?: Date()
                            calendarTemp.time = minDate
                            var dayOfMonth = calendarTemp.get(Calendar.DAY_OF_MONTH)
                            var minimumDateMonth = calendarTemp.get(Calendar.MONTH)
                            // When the server's min date lies in another month, the lowest value
                            // of this month's list replaces it.
                            if (minimumDateMonth != requiredMonth) {
                                // Sorted ascending, so index 0 is the lowest.
                                val filteredData = monthDataList.sortedBy { it.value }
                                if (filteredData.isNotEmpty()) {
                                    // The lowest value of the month.
                                    val previousDateData = filteredData[0]
                                    minDate = mSimpleDateFormatForDateTime.parse(
                                        previousDateData.date
                                    ) ?: Date()
                                    calendarTemp.time = minDate
                                    dayOfMonth = calendarTemp.get(Calendar.DAY_OF_MONTH)
                                    minimumDateMonth = calendarTemp.get(Calendar.MONTH)
                                    // This value replaces the displayed min and its colour.
                                    val minValue = previousDateData.value
                                    binding.txtMinValueMonthlyInsight.text =
                                        if (minValue != minValue.toInt().toDouble()) DecimalFormat("##.##".trimIndent()).format(
                                            minValue
                                        ) else minValue.toInt().toString()

                                    minParameterRange = getParameterRangeByValue(
                                        minValue,
                                        mParameterRangesAndSections
                                    )

                                    color = Color.parseColor(
                                        minParameterRange?.color
                                            ?: getString(R.string.good_color_hex_value)
                                    )

                                    setColorFilter(
                                        binding.txtMinValueMonthlyInsight.background,
                                        color, SRC_IN
                                    )
                                    // The stored min follows the replaced value.
                                    insightsMinValue = minValue
                                }


                            }
                            // The builder is reused for the date label.
                            txtMonthStringBuilder.clear()
                            txtMonthStringBuilder.append("On").append(" ").append(
                                getNumberWithOrdinal(dayOfMonth)
                            ).append(" ").append(getMonthForIndex(this, minimumDateMonth))


                            binding.txtMinDateMonthlyInsight.text =
                                txtMonthStringBuilder

                            // Stored for the Monthly tab.
                            insightsMinDate = txtMonthStringBuilder.toString()

                            // Range of the server's max value.
                            minParameterRange = getParameterRangeByValue(
                                data.get("max")?.asDouble ?: 0.0,
                                mParameterRangesAndSections
                            )

                            color = Color.parseColor(
                                minParameterRange?.color ?: getString(R.string.good_color_hex_value)
                            )

                            // A missing "max" counts as 0.0.
                            var maxValue = data.get("max")?.asDouble ?: 0.0
                            binding.txtMaxValueMonthlyInsight.text =
                                if (maxValue != maxValue.toInt().toDouble()) DecimalFormat("##.##".trimIndent()).format(
                                    maxValue
                                ) else maxValue.toInt().toString()

                            setColorFilter(
                                binding.txtMaxValueMonthlyInsight.background,
                                color, SRC_IN
                            )

                            insightsMaxValue = maxValue


                            // "maxDate" must be present.
                            var maxDate = mSimpleDateFormatForDateTime.parse(
                                data.get("maxDate").asString
                            ) ?: Date()
                            calendarTemp.time = maxDate
                            // Holds the day of the month despite its name.
                            var dayOfWeek: Int = calendarTemp.get(Calendar.DAY_OF_MONTH)
                            var maxDateMonth = calendarTemp.get(Calendar.MONTH)
                            // A max date in another month is replaced by the highest value of this
                            // month.
                            if (maxDateMonth != requiredMonth) {
                                val filteredData = monthDataList.sortedBy { it.value }
                                if (filteredData.isNotEmpty()) {
                                    // The last item after sorting is the highest.
                                    val previousDateData = filteredData[filteredData.size - 1]
                                    maxDate = mSimpleDateFormatForDateTime.parse(
                                        previousDateData.date
                                    ) ?: Date()
                                    calendarTemp.time = maxDate
                                    dayOfWeek = calendarTemp.get(Calendar.DAY_OF_MONTH)
                                    maxDateMonth = calendarTemp.get(Calendar.MONTH)
                                    val maxValue = previousDateData.value
                                    binding.txtMaxValueMonthlyInsight.text =
                                        if (maxValue != maxValue.toInt().toDouble()) DecimalFormat("##.##".trimIndent()).format(
                                            maxValue
                                        ) else maxValue.toInt().toString()

                                    minParameterRange = getParameterRangeByValue(
                                        maxValue,
                                        mParameterRangesAndSections
                                    )

                                    color = Color.parseColor(
                                        minParameterRange?.color
                                            ?: getString(R.string.good_color_hex_value)
                                    )

                                    setColorFilter(
                                        binding.txtMaxValueMonthlyInsight.background,
                                        color, SRC_IN
                                    )
                                    insightsMaxValue = maxValue
                                }

                            }
                            // Cleared before the max label is built.
                            txtMonthStringBuilder.clear()
                            txtMonthStringBuilder.append("On").append(" ").append(
                                getNumberWithOrdinal(dayOfWeek)
                            ).append(" ").append(getMonthForIndex(this, maxDateMonth))


                            binding.txtMaxDateMonthlyInsight.text =
                                txtMonthStringBuilder
                            // Stored for the Monthly tab.
                            insightsMaxDate = txtMonthStringBuilder.toString()


                            // One colour per day of the month.
                            val mColors = ArrayList<Int>()
                            // One MonthData per day of the month.
                            val insightsValuesList = ArrayList<MonthData>()
                            val calendar = Calendar.getInstance()
                            // Start from the first day so a shorter month doesn't roll over
                            calendar[Calendar.DAY_OF_MONTH] = 1
                            // The month is set after the day, which keeps the calendar valid for
                            // short months.
                            calendar[Calendar.MONTH] = requiredMonth
                            calendar[Calendar.YEAR] = requiredYear
                            // Days in the month, e.g. 30.
                            val maxLoopForColor = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                            // Day indexes run from 1 to the last day.
                            for (index in calendar.getActualMinimum(Calendar.DAY_OF_MONTH)..maxLoopForColor) {
                                // Colour 0 marks a day without data.
                                mColors.add(0)
                                val tempCalendar = Calendar.getInstance()
                                tempCalendar[Calendar.MONTH] = requiredMonth
                                tempCalendar[Calendar.YEAR] = requiredYear
                                tempCalendar[Calendar.DAY_OF_MONTH] = index
                                // A day's timestamp.
                                val dateString = mSimpleDateFormatForDateTime.format(tempCalendar.time)
                                // A value of −1.0 marks a day without data.
                                insightsValuesList.add(
                                    MonthData(dateString, -1.0)
                                )
                                // Every item of the month is checked against this day.
                                for (item in monthDataList) {
                                    val c = Calendar.getInstance()
                                    c.time =
                                        mSimpleDateFormatForDateTime.parse(item.date) ?: Date()
                                    // Matched by day of the month only.
                                    if (index == c[Calendar.DAY_OF_MONTH]) {
                                        val value = item.value
                                        // index − 1 because the lists are 0 based.
                                        mColors[index - 1] = getColorForValue(
                                            value, mParameterRangesAndSections
                                        )
                                        // The real item replaces the empty one.
                                        insightsValuesList[index - 1] = item
                                    }
                                }
                            }
                            // Date of the last item in the filtered list, or now when the list is
                            // empty.
                            val dateObjectE =
                                if (monthDataList.isNotEmpty()) mSimpleDateFormatForDateTime.parse(
                                    monthDataList[monthDataList.size - 1].date
                                ) ?: Date() else Date()

                            // Passes the daily colours and values with the month, year and last
                            // date.
                            setDataInSeekbar(
                                mColors,
                                insightsValuesList,
                                requiredMonth,
                                requiredYear,
                                dateObjectE
                            )

                            // The unit label.
                            binding.txtValueMonthlyInsightsParamName.text =
                                mParameterRangesAndSections.unit


                            // Shows the card once filled.
                            binding.cardWeeklyMonthly.visibility = VISIBLE
                        }
                    }
                // The body is logged under "Insights".
                logErrorWithTag("Insights", monthlyInsightsResponse.body().toString())
            } else {
                logErrorWithTag(
                    this::class.java.simpleName, monthlyInsightsResponse.errorBody().toString()
                )
                // Hidden on non-2xx responses.
                binding.cardWeeklyMonthly.visibility = GONE


            }
        }.onFailure { ignore ->
            logErrorWithTag(
                this::class.java.simpleName, ignore.message.toString()
            )
            // Hidden when the request throws.
            binding.cardWeeklyMonthly.visibility = GONE

        }
    }

    /**
     * Draws the monthly seekbar. The per-day colours become the progress gradient and both bars
     * get the month's day range. The coloured strip ends at the thumb, and the scrub bar shows the
     * value of the day under it.
     */
    private fun setDataInSeekbar(
        colors: ArrayList<Int>,
        dateList: MutableList<MonthData>,
        month: Int,
        year: Int,
        maxDate: Date
    ) {
        // An empty list changes nothing.
        if (dateList.isNotEmpty()) {
            // The gradient needs two colours, so colour 0 is added until there are two.
            if (colors.size < 2) {
                if (colors.isEmpty()) {
                    colors.add(0)
                    colors.add(0)
                } else {
                    colors.add(0)
                }
            }

            // The progress drawable must be a LayerDrawable with a progress layer.
            val layerDrawable = binding.newSeekbar2.progressDrawable as LayerDrawable
            val gradientDrawableColor = CustomGradientDrawable(colors.toIntArray())
            // The day colours replace the progress layer.
            layerDrawable.setDrawableByLayerId(android.R.id.progress, gradientDrawableColor)

            // Calendar of the shown month.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.YEAR, year)
            // Days in the month.
            val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val minDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)

            // Both bars end at the month's last day.
            binding.newSeekbar.max = maxDay
            // setMin exists from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.newSeekbar.min = minDay
            }
            binding.newSeekbar3.max = maxDay
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.newSeekbar3.min = minDay
            }

            // Calendar moves to the last data date.
            calendar.time = maxDate
            val dateOfMax = calendar.get(Calendar.DAY_OF_MONTH)

            // Progress is the number of days in the list.
            binding.newSeekbar.progress = dateList.size

            // A single day shows at 2.
            if (dateList.size == 1) {
                binding.newSeekbar.progress = 2
            }

            // The thumb's centre x sets the strip width.
            val thumbBounds = binding.newSeekbar.thumb.bounds
            val layoutParams = FrameLayout.LayoutParams(thumbBounds.centerX(), FrameLayout.LayoutParams.MATCH_PARENT)
            // The strip ends at the thumb.
            binding.newSeekbar2.layoutParams = layoutParams
            val till = getString(R.string.till)
            // The label reads "Till dd MMM".
            val date = SimpleDateFormat("dd MMM", Locale.US).format(maxDate)
            binding.txtTillDay.text = "$till $date"
            // First day's label with " Avg.".
            binding.txtSeekbar.text =
                SimpleDateFormat("dd MMM", Locale.US).format(mSimpleDateFormatForDateTime.parse(dateList[0].date) ?: Date()) + " Avg."

            // A negative value shows the no-data text.
            binding.txtAqiValueMonthlyInsights.text = if (dateList[0].value >= 0.0) DecimalFormat("##.##").format(
                dateList[0].value
            ) else getString(R.string.no_data_seekbar)
            // The scrub bar starts at day 1.
            binding.newSeekbar3.progress = 1
            // The old listener is removed first.
            binding.newSeekbar3.setOnSeekBarChangeListener(null)
            binding.newSeekbar3.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // The scrub cannot pass the progress bar unless the last data day is the
                    // month's last day.
                    if (progress > binding.newSeekbar.progress && dateOfMax != maxDay) {
                        binding.newSeekbar3.progress = binding.newSeekbar.progress
                        return
                    }
                    // Progress is a 1-based day index into dateList
                    if (progress in 1..dateList.size) {
                        // Progress p shows the item at p − 1.
                        binding.txtSeekbar.text = SimpleDateFormat("dd MMM", Locale.US).format(
                            mSimpleDateFormatForDateTime.parse(
                                dateList[progress - 1].date
                            ) ?: Date()
                        ) + " Avg."
                        // Three decimals during scrubbing.
                        binding.txtAqiValueMonthlyInsights.text = if (dateList[progress - 1].value >= 0.0) DecimalFormat(
                            "##.###"
                        ).format(dateList[progress - 1].value) else getString(R.string.no_data_seekbar)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })

        }
    }
    /*------------------------------------------------set seekbar-----------------------------------------------*/

    private fun setSeekbar(value: Device) {
        // Stored for the month dropdown.
        mFirstDataDate = value.firstDataDate
        // The bar is for display only.
        binding.progressBar.isEnabled = false
        // Transparent colours until the insights load.
        val gradientDrawable = CustomGradientDrawable(intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT))
        binding.progressBar.progressDrawable = gradientDrawable
        // Starting positions before data arrives.
        binding.mySeekbar.progress = 45
        binding.newSeekbar.progress = 31

        // The strip starts transparent.
        val layerDrawable = binding.newSeekbar2.progressDrawable as LayerDrawable
        layerDrawable.setDrawableByLayerId(android.R.id.progress, gradientDrawable)

        // Set the first layout listener
        binding.newSeekbar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // After layout, the strip width follows the thumb.
            override fun onGlobalLayout() {
                val thumbBounds = binding.newSeekbar.thumb.bounds
                val layoutParams = FrameLayout.LayoutParams(thumbBounds.centerX(), FrameLayout.LayoutParams.MATCH_PARENT)
                binding.newSeekbar2.layoutParams = layoutParams
                // The listener removes itself after 100 ms, so layouts in that time also adjust
                // the strip.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.newSeekbar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 100)
            }
        })

        // Placeholder listener until setDataInSeekbar replaces it.
        binding.newSeekbar3.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The scrub cannot pass the progress bar.
                if (progress > binding.newSeekbar.progress) {
                    binding.newSeekbar3.progress = binding.newSeekbar.progress
                    return
                }
                // Shows the raw progress number.
                binding.txtSeekbar.text = "$progress"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }


        })
        val calendar = Calendar.getInstance()

        // Today's date as "yyyy-MM-dd".
        val month_date = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val formattedDate = month_date.format(calendar.time)
        // The monthly insights for today's month load in a coroutine.
        lifecycleScope.launch {
            getMonthlyInsights(value, mCurrentParameter.sensorid!!, formattedDate)
        }
    }
}
