/*
 * Shows one device's detail screen: after a short delayed inflation it reads the device from the
 * launching intent, fetches its full details and fills cards for temperature, humidity, rainfall,
 * UV, solar irradiance, noise, light, gust, pressure and wind. It also draws history,
 * wind-distribution and wind-rose charts. Data goes from the DevicesViewModel's suspend calls,
 * launched in lifecycleScope, through Gson/JsonObject parsing into MPAndroidChart and Highcharts
 * views held by the view binding. The mutable fields hold the screen's selection state: the
 * charted parameter and sensor id, the preset time window or custom-date flag, bar versus line
 * mode, and the wind sensor and time. Click listeners change that state before asking for data
 * again. The binding, view model and ranges list are lateinit, so setup must run after inflation,
 * and setData must load the ranges before any card or chart reads them.
 */
package com.app.devices_screen.activities

import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import coil.decode.SvgDecoder
import coil.load
import com.app.databinding.ActivityWeatherStationBinding
import com.app.databinding.ChooseSkinPopupBinding
import com.app.databinding.DialogUpgradeNowBinding
import com.app.devices_screen.adapters.RangesAdapter
import com.app.devices_screen.adapters.WeatherStationParamsAdapter
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.model.Plan
import com.app.devices_screen.model.SpeedRange
import com.app.devices_screen.utils.chart.DeviceChartMarkerView
import com.app.devices_screen.utils.CustomGradientDrawable
import com.app.devices_screen.utils.Time
import com.app.home_screen.utils.charts.HomeParameterLineChartRenderer
import com.app.model.ParameterRangesAndSections
import com.app.R
import com.app.utils.Constants
import com.app.utils.Constants.getAuthTokenString
import com.app.utils.Constants.logError
import com.app.utils.FilterHelper
import com.app.utils.JsonUtils.jsonArrayToList
import com.app.utils.JsonUtils.listToJsonArray
import com.app.utils.ParameterRangesHelper
import com.app.utils.ParameterRangesHelper.getParameterData
import com.app.utils.PreferenceManager
import com.app.utils.PreferenceManager.Companion.getStringPref
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import com.applandeo.materialcalendarview.CalendarView
import com.daivd.chart.data.style.FontStyle
import com.github.mikephil.charting.charts.LineChart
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
import com.github.mikephil.charting.utils.MPPointD
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.highsoft.highcharts.common.hichartsclasses.HIChart
import com.highsoft.highcharts.common.hichartsclasses.HIColumn
import com.highsoft.highcharts.common.hichartsclasses.HICredits
import com.highsoft.highcharts.common.hichartsclasses.HICSSObject
import com.highsoft.highcharts.common.hichartsclasses.HIExporting
import com.highsoft.highcharts.common.hichartsclasses.HILabels
import com.highsoft.highcharts.common.hichartsclasses.HILegend
import com.highsoft.highcharts.common.hichartsclasses.HIOptions
import com.highsoft.highcharts.common.hichartsclasses.HIPlotOptions
import com.highsoft.highcharts.common.hichartsclasses.HISeries
import com.highsoft.highcharts.common.hichartsclasses.HIShadowOptionsObject
import com.highsoft.highcharts.common.hichartsclasses.HITitle
import com.highsoft.highcharts.common.hichartsclasses.HITooltip
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis
import com.highsoft.highcharts.common.HIColor
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.round
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * The annotation names AppCompatActivity as the base, and the class extends the generated
 * Hilt_WeatherStationActivity. Hilt's generated parent therefore sits between this screen and
 * AppCompatActivity, and the superclass name has to match the generated one.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class WeatherStationActivity : Hilt_WeatherStationActivity() {

    /**
     * Created in setup through ViewModelProvider, so it is scoped to this activity and kept across
     * configuration changes. Every request of the screen goes through it, so no suspend loader may
     * run before setup has assigned it.
     */
    internal lateinit var mViewModel: DevicesViewModel

    /**
     * Assigned only inside the delayed runnable posted in onCreate. Any listener, card setter or
     * chart builder that ran before that runnable would read an uninitialized lateinit property.
     */
    lateinit var binding: ActivityWeatherStationBinding

    /**
     * Labels from the directions string array, read in setup. They are indexed by sector numbers 0
     * to 15 in the direction bar chart and become the polar categories of the rose chart, so the
     * array must hold at least sixteen entries.
     */
    private lateinit var directions: MutableList<String>

    /**
     * Plan whose id matches the device licence, found by setPlanData. While it stays null, the
     * scroll listener keeps showing or hiding the last-update label; once it is set, the listener
     * leaves that label alone.
     */
    private var mPlan: Plan? = null
    /**
     * Starts as the device from the intent and is replaced by the freshly parsed device in
     * getDeviceDetails. Listeners dereference it with !!, relying on setup finishing the activity
     * whenever it is null.
     */
    var mDevice: Device? = null

    private var mSerialNo: String? = null

    /**
     * True while a custom date range is the active history filter. While it is true, the parameter
     * dropdown and the bar/line toggles call showRangeDateData instead of the preset loader; each
     * of the four preset time tabs sets it back to false.
     */
    internal var isHistoryCustomDate: Boolean = false

    /**
     * Read from the hideParams intent extra. When true, setRecyclerParams hides the parameter grid
     * and returns before building any list.
     */
    private var isHideParams = false

    internal var mCurrentDateRangeCount = 0

    /**
     * Ranges, names, units, categories and colours per sensor, parsed from the
     * parameter_ranges_data preference in setData. Every ParameterRangesHelper.getParameterData
     * lookup on this screen reads it, so it must be assigned before any card or chart is filled.
     */
    internal lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>

    /**
     * Ordinal of the Time enum for the preset history window, LAST_HOUR at start. It is passed to
     * the history loader, and the chart builders compare it with LAST_HOUR and LAST_24_HOUR to
     * choose the axis label format.
     */
    private var mHistoryChartTime: Int = Time.LAST_HOUR.ordinal

    /**
     * yyyy-MM-dd text for the day before this activity was constructed. It is set in init and sent
     * with each preset history request.
     */
    private var mHistoryChartDateTime: String = ""


    // Sensor id shown by default
    private var mCurrentSensorId: Int = Constants.TEMP_MET_SENSOR_ID

    /**
     * The reading whose history is charted. setHistoryChart assigns the temperature reading, and
     * the parameter dropdown assigns the picked one. setRangeDateData takes the sensor id it sends
     * from here while colours use mCurrentSensorId, so both must change together.
     */
    internal lateinit var mHistoryChartCurrentParameter: Parameter
    /**
     * Which wind series the distribution chart shows. The speed and direction tabs switch it
     * between WIND_SPEED_SENSOR_ID and WIND_DIRECTION_SENSOR_ID.
     */
    internal var mWindDistributionSensorId = Constants.WIND_DIRECTION_SENSOR_ID

    /**
     * Bar mode when true, line mode when false. The two chart-type icons flip it, and
     * setRangeDateData branches on it to pick the builder.
     */
    internal var isLoadBarChart = true

    /**
     * Start and end of the custom history range; both are empty text when the activity is
     * constructed.
     */
    internal var mCustomDateStart: String = ""
    internal var mCustomDateEnd: String = ""
    /**
     * Position picked in the wind-distribution time dropdown, 0 at start. The list it indexes has
     * the first timeSelectionList entry removed, so position 0 is the array's second entry.
     */
    internal var mWindDistributionTime = 0

    /**
     * Runs at construction, before onCreate. It subtracts one day from the current calendar, so
     * month and year roll back when needed; on the first of a month the result is the previous
     * month's last day.
     */
    init {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH, -1)
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        mHistoryChartDateTime = sdf.format(cal.time)

        mCustomDateStart = ""
        mCustomDateEnd = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The loading dialog appears at once. getDeviceDetails dismisses it after the detail
        // request ends, whether the request succeeded, returned an HTTP error or threw.
        Constants.showLoadingDialog(this)


        // Inflation, setContentView and setup are delayed by 100 ms on the main looper. For that
        // window binding is unassigned and the dialog is the only visible content, so nothing
        // added to onCreate after this post may touch binding.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            binding = ActivityWeatherStationBinding.inflate(layoutInflater)
            val view = binding.root
            setContentView(view)
            setup()
        }, 100)
    }

    /**
     * Reads the device and hideParams extras, creates the view model and the direction labels,
     * then starts setData in lifecycleScope. With no intent or no device it shows a toast and
     * finishes.
     */
    private fun setup() {
        if (intent != null) {
            // The device arrives as a Serializable extra under the key device. A missing extra
            // casts to null and takes the finish branch below.
            mDevice = intent.getSerializableExtra("device") as Device?
            mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
            directions = resources.getStringArray(R.array.directions).toMutableList()

            // Missing extra means false, so the parameter grid is shown by default.
            isHideParams = intent.getBooleanExtra("hideParams", false)

            if (mDevice != null) {
                // setData suspends on network calls, so it runs in lifecycleScope, which cancels
                // it when the activity is destroyed.
                lifecycleScope.launch {
                    setData(mDevice!!)
                }
            } else {
                Constants.showLongToast(this, getString(R.string.could_not_get_device))
                finish()
            }
        } else {
            Constants.showLongToast(this, getString(R.string.could_not_get_device))
            finish()
        }

        // Listeners are attached on every path, including after finish(), because binding already
        // exists once setup runs.
        setListeners()
    }

    /**
     * Wires the click and scroll listeners of the screen: skin type, history ranges,
     * chart switches, wind distribution, refresh and navigation.
     */
    private fun setListeners() {
        // Opens a dropdown with six skin types. Picking one swaps the skin icon, asks
        // Constants.getUVDurationForSkinType for that type number from 1 to 6, writes the result
        // into the UV duration text and closes the popup.
        binding.llChooseSkin.setOnClickListener {
            val dialogBinding: ChooseSkinPopupBinding =
                ChooseSkinPopupBinding.inflate(layoutInflater)

            // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the row's natural
            // content width. The popup is 2.2 times that, so a 100 px row gives a 220 px popup.
            binding.llChooseSkin.measure(0, 0)
            val popUp = PopupWindow(
                dialogBinding.root,
                (binding.llChooseSkin.measuredWidth * 2.2f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Touches outside the popup dismiss it; the rounded-corner drawable is its background.
            popUp.isOutsideTouchable = true
            popUp.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_rounded_corners
                )
            )

            popUp.showAsDropDown(binding.llChooseSkin)

            // The six skin rows repeat the same three steps and differ only in icon and type
            // number, so a change to one usually belongs in all six.
            dialogBinding.clSkinType1.setOnClickListener {
                binding.imgSkinType.setImageResource(R.drawable.ic_skin_type_1)
                binding.txtUvDuration.text = Constants.getUVDurationForSkinType(this, 1)
                popUp.dismiss()
            }

            dialogBinding.clSkinType2.setOnClickListener {
                binding.imgSkinType.setImageResource(R.drawable.ic_skin_type_2)
                binding.txtUvDuration.text = Constants.getUVDurationForSkinType(this, 2)
                popUp.dismiss()
            }

            dialogBinding.clSkinType3.setOnClickListener {
                binding.imgSkinType.setImageResource(R.drawable.ic_skin_type_3)
                binding.txtUvDuration.text = Constants.getUVDurationForSkinType(this, 3)
                popUp.dismiss()
            }

            dialogBinding.clSkinType4.setOnClickListener {
                binding.imgSkinType.setImageResource(R.drawable.ic_skin_type_4)
                binding.txtUvDuration.text = Constants.getUVDurationForSkinType(this, 4)
                popUp.dismiss()
            }

            dialogBinding.clSkinType5.setOnClickListener {
                binding.imgSkinType.setImageResource(R.drawable.ic_skin_type_5)
                binding.txtUvDuration.text = Constants.getUVDurationForSkinType(this, 5)
                popUp.dismiss()
            }

            dialogBinding.clSkinType6.setOnClickListener {
                binding.imgSkinType.setImageResource(R.drawable.ic_skin_type_6)
                binding.txtUvDuration.text = Constants.getUVDurationForSkinType(this, 6)
                popUp.dismiss()
            }

        }

        // Lists the device's readings whose sensor id is 300 or more. Picking one makes it the
        // charted history parameter, reloads the chart through whichever mode is active (custom
        // range or preset time) and renames the dropdown.
        binding.llParamDropdownHistoryData.setOnClickListener {

            val popupView = layoutInflater.inflate(R.layout.dropdown_time_selection, null)

            binding.llParamDropdownHistoryData.measure(0, 0)

            // The popup is twice the row's measured width and eight times its measured height.
            val popUp = PopupWindow(
                popupView,
                binding.llParamDropdownHistoryData.measuredWidth * 2,
                binding.llParamDropdownHistoryData.measuredHeight * 8
            )
            popUp.isOutsideTouchable = true
            popUp.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_rounded_corners
                )
            )
            // Tinting the background transparent with SRC_IN makes the rounded drawable invisible,
            // so only the list layout's own look shows.
            FilterHelper.setColorFilter(
                popUp.background,
                Color.TRANSPARENT,
                FilterHelper.Mode.SRC_IN
            )

            popUp.showAsDropDown(binding.llParamDropdownHistoryData)

            val listView: ListView = popupView.findViewById(R.id.list_view)

            // listOfParameters and listOfParameterNames share indexes; the item click relies on
            // that to map a row position back to its reading.
            val listOfParameters = mDevice!!.realtime.filter {
                it.sensorid >= 300
            }

            val listOfParameterNames =
                listOfParameters.map {
                    // Names come from the ranges list. A sensor with no entry shows the default
                    // name of a new ParameterRangesAndSections.
                    ParameterRangesHelper.getParameterData(
                        it.sensorid, mParameterRangesAndSectionsArray
                    )?.name ?: ParameterRangesAndSections().name
                }

            val adapter =
                ArrayAdapter(this, R.layout.text_list_view_custom, listOfParameterNames)
            listView.adapter = adapter

            listView.setOnItemClickListener { _, _, position, _ ->

                mCurrentSensorId = listOfParameters[position].sensorid
                // Both the id and the whole reading are stored, because range requests take the
                // sensor id from mHistoryChartCurrentParameter while the chart colours use
                // mCurrentSensorId.
                mHistoryChartCurrentParameter = listOfParameters[position]

                if (isHistoryCustomDate) {
                    lifecycleScope.launch {
                        showRangeDateData()
                    }
                } else {
                    getHistoryDataForChart(
                        mHistoryChartTime, mDevice!!.serialNo, listOfParameters[position].sensorid,
                        mHistoryChartDateTime
                    )
                }

                // The label is looked up again from the stored sensor id, with the same
                // default-name fallback as the list.
                binding.txtParamDropdownHistoryData.text = ParameterRangesHelper.getParameterData(
                    mCurrentSensorId, mParameterRangesAndSectionsArray
                )?.name ?: ParameterRangesAndSections().name

                popUp.dismiss()
            }
        }

        // Switches the history chart to bars. The line icon gets the plain stroke background, the
        // bar icon gets a fill tinted with the theme's reduced-opacity colour, and the data is
        // reloaded in the active mode so the bar builder draws it.
        binding.imgBarChart.setOnClickListener {
            isLoadBarChart = true
            var drawable: Drawable? = ContextCompat.getDrawable(
                this,
                R.drawable.bg_devices_stroke
            )
            // The tint list is cleared first so that a tint left from the selected state cannot
            // recolour the plain stroke drawable.
            binding.imgLineChart.backgroundTintList = null
            binding.imgLineChart.background = drawable

            drawable = ContextCompat.getDrawable(
                this,
                R.drawable.bg_less_rounded_corners
            )
            val color: Int
            val typedValue = TypedValue()
            // bgDeviceIconReducedOpacity is a theme attribute, so the highlight colour follows the
            // active theme; typedValue.data holds the resolved colour.
            theme.resolveAttribute(R.attr.bgDeviceIconReducedOpacity, typedValue, true)
            color = typedValue.data
            FilterHelper.setColorFilter(
                drawable,
                color,
                FilterHelper.Mode.SRC_IN
            )
            binding.imgBarChart.background = drawable

            if (isHistoryCustomDate) {
                lifecycleScope.launch {
                    showRangeDateData()
                }
            } else {
                getHistoryDataForChart(
                    mHistoryChartTime, mDevice!!.serialNo, mCurrentSensorId,
                    mHistoryChartDateTime
                )
            }
        }

        // Mirror of the bar toggle with the roles swapped: sets line mode, highlights the line
        // icon, resets the bar icon and reloads.
        binding.imgLineChart.setOnClickListener {
            isLoadBarChart = false
            var drawable: Drawable? = ContextCompat.getDrawable(
                this,
                R.drawable.bg_devices_stroke
            )
            binding.imgBarChart.backgroundTintList = null
            binding.imgBarChart.background = drawable

            drawable = ContextCompat.getDrawable(
                this,
                R.drawable.bg_less_rounded_corners
            )
            val color: Int
            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.bgDeviceIconReducedOpacity, typedValue, true)
            color = typedValue.data
            FilterHelper.setColorFilter(
                drawable,
                color,
                FilterHelper.Mode.SRC_IN
            )
            binding.imgLineChart.background = drawable

            if (isHistoryCustomDate) {
                lifecycleScope.launch {
                    showRangeDateData()
                }
            } else {
                getHistoryDataForChart(
                    mHistoryChartTime, mDevice!!.serialNo, mCurrentSensorId,
                    mHistoryChartDateTime
                )
            }
        }

        binding.imgCustomDate.setOnClickListener {
            // An unlicensed device (isDeviceLicensed returns 0) gets the upgrade popup instead,
            // and the date picker never opens.
            if (mDevice!!.isDeviceLicensed == 0) {
                showDeviceUpgradePopup(mDevice!!)
                return@setOnClickListener
            }

            // The picker reports the chosen range to CustomDateSelectListener, which is
            // constructed with this activity.
            val builder = DatePickerBuilder(
                this, CustomDateSelectListener(this)
            )
            val calendar = Calendar.getInstance()
            // Adding 0 days leaves the calendar at the current moment, so maximumDate blocks any
            // day after today.
            calendar.add(Calendar.DATE, 0)
            builder.apply {
                maximumDate(calendar)
                headerColor(R.color.app_blue)
                dialogButtonsColor(R.color.app_blue)
                todayLabelColor(R.color.app_blue)
                selectionColor(R.color.app_blue)
                // RANGE_PICKER lets the user select a start and an end day instead of a single
                // date.
                pickerType(CalendarView.RANGE_PICKER)
            }.build().show()
        }

        // Each of the four time tabs follows the same steps. It sets its Time ordinal, shows only
        // its own underline, leaves custom-date mode and resets the calendar icon to the plain
        // stroke. Then it loads the preset history for the current sensor. The tabs differ only in
        // the ordinal and in which underline is visible.
        binding.ll1Hr.setOnClickListener {
            mHistoryChartTime = Time.LAST_HOUR.ordinal
            binding.viewUnderline24Hrs.visibility = View.GONE
            binding.viewUnderline7Days.visibility = View.GONE
            binding.viewUnderline30Days.visibility = View.GONE
            binding.viewUnderline1Hr.visibility = View.VISIBLE

            // Clearing the flag here makes later parameter and chart-type switches use the preset
            // loader again.
            isHistoryCustomDate = false

            val drawable: Drawable? = ContextCompat.getDrawable(
                this,
                R.drawable.bg_devices_stroke
            )
            binding.imgCustomDate.backgroundTintList = null
            binding.imgCustomDate.background = drawable

            getHistoryDataForChart(
                mHistoryChartTime, mDevice!!.serialNo, mCurrentSensorId,
                mHistoryChartDateTime
            )
        }

        // Same steps for the last 24 hours window.
        binding.ll24Hrs.setOnClickListener {
            mHistoryChartTime = Time.LAST_24_HOUR.ordinal
            binding.viewUnderline24Hrs.visibility = View.VISIBLE
            binding.viewUnderline7Days.visibility = View.GONE
            binding.viewUnderline30Days.visibility = View.GONE
            binding.viewUnderline1Hr.visibility = View.GONE

            isHistoryCustomDate = false

            val drawable: Drawable? = ContextCompat.getDrawable(
                this,
                R.drawable.bg_devices_stroke
            )
            binding.imgCustomDate.backgroundTintList = null
            binding.imgCustomDate.background = drawable

            getHistoryDataForChart(
                mHistoryChartTime, mDevice!!.serialNo, mCurrentSensorId,
                mHistoryChartDateTime
            )
        }

        // Same steps for the last week window.
        binding.ll7Days.setOnClickListener {
            mHistoryChartTime = Time.LAST_WEEK.ordinal
            binding.viewUnderline24Hrs.visibility = View.GONE
            binding.viewUnderline7Days.visibility = View.VISIBLE
            binding.viewUnderline30Days.visibility = View.GONE
            binding.viewUnderline1Hr.visibility = View.GONE

            isHistoryCustomDate = false

            val drawable: Drawable? = ContextCompat.getDrawable(
                this,
                R.drawable.bg_devices_stroke
            )
            binding.imgCustomDate.backgroundTintList = null
            binding.imgCustomDate.background = drawable

            getHistoryDataForChart(
                mHistoryChartTime, mDevice!!.serialNo, mCurrentSensorId,
                mHistoryChartDateTime
            )
        }

        // Same steps for the last month window; here the underline of this tab is made visible
        // last.
        binding.ll30Days.setOnClickListener {
            mHistoryChartTime = Time.LAST_MONTH.ordinal
            binding.viewUnderline24Hrs.visibility = View.GONE
            binding.viewUnderline7Days.visibility = View.GONE
            binding.viewUnderline1Hr.visibility = View.GONE
            binding.viewUnderline30Days.visibility = View.VISIBLE

            isHistoryCustomDate = false

            val drawable: Drawable? = ContextCompat.getDrawable(
                this,
                R.drawable.bg_devices_stroke
            )
            binding.imgCustomDate.backgroundTintList = null
            binding.imgCustomDate.background = drawable

            getHistoryDataForChart(
                mHistoryChartTime, mDevice!!.serialNo, mCurrentSensorId,
                mHistoryChartDateTime
            )
        }

        // Selects wind speed for the distribution chart. The direction tab returns to the stroke
        // background with mainText text. The speed tab gets a mainText fill with mainTextReverse
        // text, and the loading view appears before showWindSpeedDistribution runs.
        binding.txtSpeed.setOnClickListener {
            var drawable = ContextCompat.getDrawable(
                this,
                R.drawable.bg_devices_stroke
            )
            binding.txtDirection.backgroundTintList = null
            binding.txtDirection.background = drawable

            drawable = ContextCompat.getDrawable(
                this,
                R.drawable.bg_less_rounded_corners
            )

            // The first colour resolved here does two jobs: it tints the selected tab's background
            // and colours the unselected tab's text. The reverse colour then goes to the selected
            // tab's text, so the selected label contrasts with its own fill.
            var color: Int
            var typedValue = TypedValue()
            theme.resolveAttribute(R.attr.mainText, typedValue, true)
            color = typedValue.data
            FilterHelper.setColorFilter(
                drawable,
                color,
                FilterHelper.Mode.SRC_IN
            )
            binding.txtDirection.setTextColor(color)
            binding.txtSpeed.background = drawable

            typedValue = TypedValue()
            theme.resolveAttribute(R.attr.mainTextReverse, typedValue, true)
            color = typedValue.data
            binding.txtSpeed.setTextColor(color)

            mWindDistributionSensorId = Constants.WIND_SPEED_SENSOR_ID
            binding.llLoadingWindDistributionChart.visibility = View.VISIBLE
            lifecycleScope.launch {
                showWindSpeedDistribution()
            }
        }

        // Mirror of the speed tab for wind direction. It sets WIND_DIRECTION_SENSOR_ID, shows the
        // loader and calls showWindDistribution.
        binding.txtDirection.setOnClickListener {
            var drawable = ContextCompat.getDrawable(
                this,
                R.drawable.bg_devices_stroke
            )
            binding.txtSpeed.backgroundTintList = null
            binding.txtSpeed.background = drawable

            drawable = ContextCompat.getDrawable(
                this,
                R.drawable.bg_less_rounded_corners
            )

            var color: Int
            var typedValue = TypedValue()
            theme.resolveAttribute(R.attr.mainText, typedValue, true)
            color = typedValue.data
            FilterHelper.setColorFilter(
                drawable,
                color,
                FilterHelper.Mode.SRC_IN
            )
            binding.txtSpeed.setTextColor(color)
            binding.txtDirection.background = drawable


            typedValue = TypedValue()
            theme.resolveAttribute(R.attr.mainTextReverse, typedValue, true)
            color = typedValue.data
            binding.txtDirection.setTextColor(color)

            mWindDistributionSensorId = Constants.WIND_DIRECTION_SENSOR_ID
            binding.llLoadingWindDistributionChart.visibility = View.VISIBLE
            lifecycleScope.launch {
                showWindDistribution()
            }
        }

        // Time dropdown for the wind distribution chart. Picking a row stores its position, shows
        // the loader, calls showWindDistributionAt with that position and copies the row text into
        // the dropdown label.
        binding.llTimeDropdownWindDistribution.setOnClickListener {
            val popupView = layoutInflater.inflate(R.layout.dropdown_time_selection, null)

            binding.llTimeDropdownWindDistribution.measure(0, 0)

            val popUp = PopupWindow(
                popupView,
                (binding.llTimeDropdownWindDistribution.measuredWidth * 1.5).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popUp.isOutsideTouchable = true
            popUp.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_rounded_corners
                )
            )
            FilterHelper.setColorFilter(
                popUp.background,
                Color.TRANSPARENT,
                FilterHelper.Mode.SRC_IN
            )

            popUp.showAsDropDown(binding.llTimeDropdownWindDistribution)

            val listView: ListView = popupView.findViewById(R.id.list_view)

            // The first entry of timeSelectionList is dropped, so positions here are shifted by
            // one against that array. The label below reads from this trimmed list, so it matches
            // the clicked row.
            val timeList = resources.getStringArray(R.array.timeSelectionList).toMutableList().apply {
                removeAt(0)
            }

            val adapter = ArrayAdapter(this, R.layout.text_list_view_custom, timeList)
            listView.adapter = adapter

            listView.setOnItemClickListener { _, _, position, _ ->
                mWindDistributionTime = position

                binding.llLoadingWindDistributionChart.visibility = View.VISIBLE
                lifecycleScope.launch {
                    showWindDistributionAt(position)
                }

                binding.txtTimeDropdownWindDistribution.text = timeList[position]
                popUp.dismiss()
            }
        }

        binding.imgBack.setOnClickListener {
            finish()
        }

        // Shows the scroll-to-top button once the scroll offset reaches a fifth of the main
        // content height, for example 1000 px when the content is 5000 px tall.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            if (binding.scrollView.scrollY >= (binding.clMainContent.height) * 0.2) {
                binding.imgScrollToTop.visibility = View.VISIBLE
            } else {
                binding.imgScrollToTop.visibility = View.GONE
            }
        }

        // A second scroll listener. While no plan has matched, the last-update label appears only
        // after scrolling more than 270 px. Once a plan is known, the label is left as setTopBar
        // set it.
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (mPlan == null) {
                if (scrollY > 270) {
                    binding.txtPlacedAt.visibility = View.VISIBLE
                } else {
                    binding.txtPlacedAt.visibility = View.GONE
                }
            }
        })

        // The plan info icon and the settings icon both open DeviceSettingsActivity with the
        // current device as a Serializable extra.
        binding.imgPlanInfo.setOnClickListener {
            val intent = Intent(this, DeviceSettingsActivity::class.java)
            intent.putExtra("device", mDevice as Serializable?)
            Constants.launchActivity(intent, this)
        }

        binding.imgScrollToTop.setOnClickListener {
            binding.scrollView.smoothScrollTo(0, 0)
        }

        // Pull-to-refresh launches refreshData in lifecycleScope; getDeviceDetails turns the
        // refreshing indicator off when it finishes.
        binding.swipeRefreshDevice.setOnRefreshListener {
            lifecycleScope.launch {
                refreshData()
            }
        }

        binding.imgDeviceSettings.setOnClickListener {
            val intent = Intent(this, DeviceSettingsActivity::class.java)
            intent.putExtra("device", mDevice as Serializable?)
            Constants.launchActivity(intent, this)
        }
    }

    /**
     * Shows a dialog whose upgrade button opens ChoosePlanActivity for the given device and then
     * dismisses the dialog. The local binding shadows the activity's binding, so names inside
     * refer to the dialog layout.
     */
    fun showDeviceUpgradePopup(device: Device) {

        val binding: DialogUpgradeNowBinding = DialogUpgradeNowBinding.inflate(layoutInflater)

        val dialog =
            AlertDialog.Builder(this).setView(binding.root).create()

        binding.llUpgradeNow.setOnClickListener {
            val intent = Intent(this, ChoosePlanActivity::class.java)
            intent.putExtra("device", device)
            Constants.launchActivity(intent, this)
            dialog.dismiss()
        }

        // A transparent window background lets the inflated layout's own shape and corners show
        // instead of the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Sets the online/offline status, device name, and last update time for the top bar.
     *
     * @param device Device associated with the top bar
     */
    private fun setTopBar(device: Device) {

        // Update online/offline status dot color and data label
        val dot = binding.imgOnlineOffline.background
        // Only an isOnline value of 0 counts as offline and shows the live_aqi_dot colour with the
        // last-recorded label. Any other value shows the green dot and the real-time label.
        when (device.isOnline) {
            0 -> {
                FilterHelper.setColorFilter(
                    dot,
                    ContextCompat.getColor(this@WeatherStationActivity, R.color.live_aqi_dot),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtRealTimeData.text = getString(R.string.last_recorded_data)
            }
            else -> {
                FilterHelper.setColorFilter(
                    dot,
                    ContextCompat.getColor(this@WeatherStationActivity, R.color.app_green),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtRealTimeData.text = getString(R.string.real_time_data)
            }
        }

        // Set device name in text view
        binding.txtDeviceName.text = device.devicename

        // Set the time ago for the device's last update
        binding.txtPlacedAt.text =
            StringBuilder().apply {
                append(getString(R.string.last_update_with_colon)).append(" ")
                append(device.timeago)
            }

        // Sets license info, hides the last update text and shows the premium view if the device is licensed
        if (device.isDeviceLicensed == 1) {
            setTopBarLicense(device)
            binding.txtPlacedAt.visibility = View.GONE
            binding.llPremium.visibility = View.VISIBLE
        }
    }

    /**
     * Sets license info in the premium text view for the top bar.
     *
     * @param device Device associated with the top bar
     */
    private fun setTopBarLicense(device: Device) {
        // setPlanData suspends on a request, so it is launched on its own and setTopBar returns
        // before the premium text is filled.
        lifecycleScope.launch {
            setPlanData(device)
        }
    }

    // Looks up the device's licensed plan and shows its name in the premium label
    private suspend fun setPlanData(device: Device) {
        // The whole plan list is fetched and matched here against the device's licence plan id.
        val url = "https://backend.example/api/v1/PlanList"
        // The response starts as an empty success so the var is definitely assigned. runCatching
        // wraps only the request, and the body is processed in onSuccess.
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.getPlanList(url)
        }.onSuccess {
            if (response.isSuccessful) {
                val responseJson: JsonObject? = response.body()
                if (responseJson != null && !responseJson.isJsonNull) {
                    val dataArray: JsonArray? = responseJson["data"].asJsonArray
                    if (dataArray != null && !dataArray.isJsonNull) {
                        // The first plan whose id equals licenseData.planId is kept and ends the
                        // loop. A device without licenseData never matches, so mPlan stays null.
                        for (data in dataArray) {
                            val plan: Plan = Gson().fromJson(data, object : TypeToken<Plan>() {}.type)

                            if (device.licenseData != null) {
                                if (plan.id == device.licenseData?.planId) {
                                    mPlan = plan
                                    break
                                }
                            }
                        }

                        // With a match the label reads the premium word, a dash, the plan name and
                        // the plan word. Without a match, after an HTTP error, or when the request
                        // throws, it shows the premium word alone.
                        if (mPlan != null) {
                            val premiumText = StringBuilder().apply {
                                append(getString(R.string.premium)).append(" - ")
                                append(mPlan!!.planName).append(" ")
                                    .append(getString(R.string.plan))
                            }
                            binding.txtPremium.text = premiumText.toString()
                        } else {
                            binding.txtPremium.text =
                                StringBuilder().append(getString(R.string.premium)).toString()
                        }
                    }
                }
            } else {
                binding.txtPremium.text =
                    StringBuilder().append(getString(R.string.premium)).toString()
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
            binding.txtPremium.text =
                StringBuilder().append(getString(R.string.premium)).toString()
        }
    }

    /**
     * Loads parameter ranges from the parameter_ranges_data preference, using an empty list when
     * the helper returns null, and then fetches the device details. The ranges have to be ready
     * first because every card setter looks them up.
     */
    suspend fun setData(device: Device) {
        mParameterRangesAndSectionsArray =
            ParameterRangesHelper.getParameterRangesArrayFromJson(
                PreferenceManager.getStringPref(this@WeatherStationActivity, "parameter_ranges_data")
                    ?: ""
            )
                ?: ArrayList()
        this@WeatherStationActivity.getDeviceDetails(device.serialNo)
    }

    /**
     * Requests the device's details with the auth token and uses the first element of the data
     * array as the new device. It then fills each card and chart in turn.
     */
    private suspend fun getDeviceDetails(serialNo: String) {
        val mUrl = "https://backend.example/api/v1/GetSingleUserDevicesDetails"
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            // The request is sent with the auth token and the serial number; any exception is
            // handled in onFailure below.
            response =
                mViewModel.getSingleUserDeviceDetails(mUrl, Constants.getAuthTokenString(), serialNo)
        }.onSuccess {
            if (response.isSuccessful) {
                Constants.logErrorWithTag("Response", response.body().toString())
                val responseJsonObject: JsonObject? = response.body()
                responseJsonObject?.takeUnless { json -> json.isJsonNull }?.also { json ->
                    val data: JsonArray? = json.getAsJsonArray("data")
                    // A missing or empty data array leaves the screen as it was, with no toast.
                    if (data != null && !data.isJsonNull && !data.isEmpty) {
                        // Only the first element is parsed, so extra entries in data are ignored.
                        val device: Device? =
                            Gson().fromJson(data[0], object : TypeToken<Device>() {}.type)
                        // mDevice is replaced so that listeners afterwards use the refreshed
                        // readings and licence state.
                        mDevice = device
                        device?.also { device ->
                            setTopBar(device)
                            // The order matters: the suspend setters (rainfall, wind distribution,
                            // rose chart) are awaited one after another, so each later card waits
                            // for the network calls before it, and setHistoryChart runs last.
                            setRecyclerParams(device)
                            setTemperatureCard(device)
                            setRainfall(device)
                            setUVIndex(device)
                            setSolarIrradiance(device)
                            setCompassView(device)
                            setNoiseCard(device)
                            setGustSpeed(device)
                            setLight(device)
                            // The first argument 0 and the wind direction sensor id are passed as fixed values.
                            setWindDistributionChart(
                                0,
                                device,
                                sensorId = Constants.WIND_DIRECTION_SENSOR_ID
                            )
                            setRoseChart(device)
                            setPressureGauge(device)
                            setHistoryChart(device)
                        }
                    }
                }
            }
        }.onFailure {
            // A thrown request is logged and shown as a toast; the cards keep whatever they showed
            // before.
            Constants.logErrorWithTag(this::class.java.simpleName, it.message.toString())
            Constants.showLongToast(this@WeatherStationActivity, getString(R.string.could_not_get_data))
        }
        // Runs after success, HTTP error and failure alike, so the loading dialog and the refresh
        // spinner always stop once the request is over.
        Constants.dismissLoadingDialog()
        binding.swipeRefreshDevice.isRefreshing = false
    }

    /**
     * Uses the first reading with the solar irradiance sensor id; without one the card is hidden.
     */
    private fun setSolarIrradiance(device: Device) {
        val solarIrradianceList = device.realtime.filter { it.sensorid == Constants.SOLAR_IRRADIANCE_SENSOR_ID }
        if (solarIrradianceList.isNotEmpty()) {
            binding.cardSolarIrradiance.visibility = View.VISIBLE
            val solarIrradiance = solarIrradianceList[0]
            // The value is truncated to an integer, so 512.7 shows as 512, and the sentence below
            // reuses that exact text.
            binding.txtSolarIrradianceValue.text = solarIrradiance.sensorvalue.toInt().toString()
            binding.txtSolarIrradianceContent.text = "${getString(R.string.sun_power_is_shining_at)} ${binding.txtSolarIrradianceValue.text} W/m\u00B2 ${getString(R.string.right_now)}"
        } else {
            binding.cardSolarIrradiance.visibility = View.GONE
        }
    }

    private fun setNoiseCard(device: Device) {
        // Small screens (a smallest_width preference below 600) crop the background image; an
        // empty preference leaves the scale type as it is.
        val smallestWidth = PreferenceManager.getStringPref(this, "smallest_width") ?: ""
        if (smallestWidth.isNotEmpty() && smallestWidth.toInt() < 600) {
            binding.imgNoiseBg.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        val noiseList = device.realtime.filter { it.sensorid == Constants.NOISE_SENSOR_ID }
        if (noiseList.isNotEmpty()) {
            binding.cardNoise.visibility = View.VISIBLE
            val noise = noiseList[0]
            val paramData = ParameterRangesHelper.getParameterData(noise.sensorid, mParameterRangesAndSectionsArray) ?: ParameterRangesAndSections()
            // The condition name and its colour are set only when the value falls in one of the
            // parameter's ranges; otherwise the previous text stays.
            val range = Constants.getRangeForValue(noise.sensorvalue, paramData)
            if (range != null) {
                val color = Constants.getColorForValue(noise.sensorvalue, paramData)
                binding.txtNoiseCondition.text = range.name
                binding.txtNoiseCondition.setTextColor(color)
            }
            binding.txtNoiseValue.text = noise.sensorvalue.toInt().toString()
            // The background image follows Constants.isDarkThemeOn, a night image in the dark
            // theme and the plain one otherwise.
            if (Constants.isDarkThemeOn(this)) {
                binding.imgNoiseBg.setImageResource(R.drawable.img_noise_night)
            } else {
                binding.imgNoiseBg.setImageResource(R.drawable.bg_noise)
            }
        } else {
            binding.cardNoise.visibility = View.GONE
        }
    }

    private fun setAQICard(device: Device) {
        val aqiList = device.realtime.filter { it.sensorid == 1 }
        if (aqiList.isNotEmpty()) {
            binding.cardAqi.visibility = View.VISIBLE
            val aqi = aqiList[0]
            val paramData = ParameterRangesHelper.getParameterData(aqi.sensorid, mParameterRangesAndSectionsArray) ?: ParameterRangesAndSections()
            val color = Constants.getColorForValue(aqi.sensorvalue, paramData)
            binding.imgAqiArc.imageTintList = ColorStateList.valueOf(color)
            binding.txtAqiValue.text = aqi.sensorvalue.toInt().toString()
            binding.txtAqiCondition.setTextColor(color)
            binding.txtAqiCondition.text = Constants.getRangeForValue(aqi.sensorvalue, paramData)?.name ?: ""
        }

        val listOfPm = device.realtime.filter { it.sensorid == 3 || it.sensorid == 4 || it.sensorid == 5 }
        if (listOfPm.isNotEmpty()) {
            binding.cardAqi.visibility = View.VISIBLE
            for (param in listOfPm) {
                when (param.sensorid) {
                    3 -> {
                        binding.txtPm25.text = param.sensorname
                        binding.txtPm25Value.text = param.sensorvalue.toInt().toString()
                        binding.progressIndicatorPm25.max = 380
                        binding.progressIndicatorPm25.progress = if (param.sensorvalue.toInt() <= 380) param.sensorvalue.toInt() else 380
                        binding.progressIndicatorPm25.setIndicatorColor(ContextCompat.getColor(this, Constants.getParameterColorIdBasedOnValue(param.sensorname, param.sensorvalue, param.unit)))
                    }
                    4 -> {
                        binding.txtPm10.text = param.sensorname
                        binding.txtPm10Value.text = param.sensorvalue.toInt().toString()
                        binding.progressIndicatorPm10.max = 510
                        binding.progressIndicatorPm10.progress = if (param.sensorvalue.toInt() <= 510) param.sensorvalue.toInt() else 510
                        binding.progressIndicatorPm10.setIndicatorColor(ContextCompat.getColor(this, Constants.getParameterColorIdBasedOnValue(param.sensorname, param.sensorvalue, param.unit)))
                    }
                    5 -> {
                        binding.txtPm1.text = param.sensorname
                        binding.txtPm1Value.text = param.sensorvalue.toInt().toString()
                        binding.progressIndicatorPm1.max = 90
                        binding.progressIndicatorPm1.progress = if (param.sensorvalue.toInt() <= 90) param.sensorvalue.toInt() else 90
                        binding.progressIndicatorPm1.setIndicatorColor(ContextCompat.getColor(this, Constants.getParameterColorIdBasedOnValue(param.sensorname, param.sensorvalue, param.unit)))
                    }
                }
            }
        }
    }

    /**
     * Fetches averaged rainfall for sensor 305 and scales four bars (hourly, daily, weekly,
     * monthly) from it. A thrown request only logs and returns, leaving the bars as they were.
     */
    private suspend fun setRainfall(device: Device) {
        val isSmallDevice = (PreferenceManager.getStringPref(
            this@WeatherStationActivity, "smallest_width"
        ) ?: "").run {
            // An empty preference counts as a large screen; a non-empty one must parse as an
            // integer.
            if (length > 0) Integer.parseInt(this) < 600 else false
        }

        if (isSmallDevice) {
            binding.imgRainfall.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        val response: Response<JsonObject>
        try {
            response = mViewModel.getRainfallAvgDataForDevices(
                Constants.getAuthTokenString(), device.serialNo, 305
            )

        } catch (e: Throwable) {
            Constants.logError(e.stackTraceToString())
            return
        }

        if (response.isSuccessful) {
            val responseJson = response.body() as JsonObject?

            if (responseJson != null && !responseJson.isJsonNull) {
                // The four totals are read as floats from the data object. Each bar block's height
                // is dp_50 times value/30, capped at the full dp_50.
                val responseData = responseJson.get("data").asJsonObject

                if (responseData != null && !responseData.isJsonNull) {

                    val rainH = responseData.get("rainfallhourly").asFloat
                    val rainD = responseData.get("rainfalldaily").asFloat
                    val rainW = responseData.get("rainfallweekly").asFloat
                    val rainM = responseData.get("rainfallmonthly").asFloat

                    // Rainfall at or above this value fills the whole bar
                    val maxValue = 30f

                    run {
                        //HOURLY

                        binding.txtHourlyMmValue.text = "${rainH} mm"

                        // Example: 12 mm gives 0.4, so the block is 40 % of dp_50; 45 mm gives
                        // 1.5, capped to a full block.
                        var per = rainH / maxValue

                        if (per > 1f)
                            per = 1f

                        // The existing LinearLayout params are changed and assigned back, which
                        // triggers a relayout. The cast requires the block's parent to be a
                        // LinearLayout.
                        binding.viewHourlyRainwaveBottomBlock.layoutParams =
                            (binding.viewHourlyRainwaveBottomBlock.layoutParams as LinearLayout.LayoutParams).apply {
                                height =
                                    (resources.getDimension(com.app.R.dimen.dp_50) * (per)).toInt()
                            }
                    }


                    run {
                        //Daily

                        binding.txtDailyMmValue.text = "${rainD} mm"

                        // Same 30 mm ceiling as the hourly bar, so 15 mm in a day fills half the
                        // block.
                        var per = rainD / maxValue

                        if (per > 1f)
                            per = 1f

                        binding.viewDailyRainwaveBottomBlock.layoutParams =
                            (binding.viewDailyRainwaveBottomBlock.layoutParams as LinearLayout.LayoutParams).apply {
                                height =
                                    (resources.getDimension(com.app.R.dimen.dp_50) * (per)).toInt()
                            }

                    }

                    run {
                        //Weekly

                        binding.txtWeeklyMmValue.text = "${rainW} mm"

                        // Same scaling for the weekly total.
                        var per = rainW / maxValue

                        if (per > 1f)
                            per = 1f

                        binding.viewWeeklyRainwaveBottomBlock.layoutParams =
                            (binding.viewWeeklyRainwaveBottomBlock.layoutParams as LinearLayout.LayoutParams).apply {
                                height =
                                    (resources.getDimension(com.app.R.dimen.dp_50) * (per)).toInt()
                            }

                    }

                    run {
                        //Monthly

                        binding.txtMonthlyMmValue.text = "${rainM} mm"

                        // Same scaling for the monthly total.
                        var per = rainM / maxValue

                        if (per > 1f)
                            per = 1f

                        binding.viewMonthlyRainwaveBottomBlock.layoutParams =
                            (binding.viewMonthlyRainwaveBottomBlock.layoutParams as LinearLayout.LayoutParams).apply {
                                height =
                                    (resources.getDimension(com.app.R.dimen.dp_50) * (per)).toInt()
                            }

                    }
                }

            }
        }
    }

    // Loads the history data for a date range from the view model and draws it in the line or bar chart.
    suspend fun setRangeDateData(
        device: Device,
        startDate: String,
        endDate: String,
        dateCount: Int
    ) {
        var response: Response<JsonObject>? = null
        try {
            // Sends the charted parameter's sensor id, both date strings and dateCount. A thrown
            // request clears and redraws both charts so earlier data does not stay on screen.
            response = mViewModel.getDeviceDataByStartAndEndDate(
                getAuthTokenString(),
                device.serialNo,
                mHistoryChartCurrentParameter.sensorid,
                startDate,
                endDate,
                dateCount
            )
        } catch (e: Throwable) {
            logError(e.stackTraceToString())
            binding.lineChartHistoryData.setData(null)
            binding.lineChartHistoryData.invalidate()
            binding.barChartHistoryData.setData(null)
            binding.barChartHistoryData.invalidate()
            return
        }
        if (response!!.isSuccessful) {
            val successResponse = response.body()
            if (successResponse != null && !successResponse.isJsonNull && successResponse.has("data")) {
                val dataElement = successResponse["data"]
                if (dataElement != null && !dataElement.isJsonNull && dataElement.isJsonObject) {
                    val dataResponse = dataElement.asJsonObject
                    var averageArray: JsonArray
                    // A missing avrangearray or timearray key falls back to an empty array, which
                    // leads to an empty chart.
                    if (dataResponse.has("avrangearray")) {
                        averageArray = dataResponse["avrangearray"].asJsonArray
                    } else {
                        averageArray = JsonArray()
                    }
                    var timeArray: JsonArray
                    if (dataResponse.has("timearray")) {
                        timeArray = dataResponse["timearray"].asJsonArray
                    } else {
                        timeArray = JsonArray()
                    }
                    var timeArrayList = jsonArrayToList(timeArray) as ArrayList<Any>?
                    if (timeArrayList != null) {
                        // Both arrays are reversed in place, so the charts draw them in the
                        // opposite of response order. They must be reversed together to keep each
                        // value aligned with its time. setStartAndEndDate reads the reversed list,
                        // so its first label is the response's last time.
                        timeArrayList.reverse()
                        setStartAndEndDate(timeArrayList)
                        timeArray = listToJsonArray(timeArrayList)!!
                    }
                    val averageArrayList = jsonArrayToList(averageArray) as ArrayList<Any>?
                    if (averageArrayList != null) {
                        averageArrayList.reverse()
                        averageArray = listToJsonArray(averageArrayList)!!
                    }
                    // The y-axis caption is the parameter's name in upper case, or the default
                    // name when the sensor has no range data.
                    val parameterRangeSection = getParameterData(
                        mHistoryChartCurrentParameter.sensorid,
                        mParameterRangesAndSectionsArray
                    ) ?: ParameterRangesAndSections()
                    binding.txtYAxisHistoryData.text = parameterRangeSection.name.uppercase()
                    // isLoadBarChart picks the builder; both builders colour values by
                    // mCurrentSensorId.
                    if (isLoadBarChart) setRangeDateBarChartData(
                        mCurrentSensorId,
                        averageArray,
                        timeArray
                    ) else setRangeDateChartData(mCurrentSensorId, averageArray, timeArray)
                }
            } else {
                // A body without a data key clears both charts, and so does an HTTP error below.
                binding.lineChartHistoryData.setData(null)
                binding.lineChartHistoryData.invalidate()
                binding.barChartHistoryData.setData(null)
                binding.barChartHistoryData.invalidate()
            }
        } else {
            binding.lineChartHistoryData.setData(null)
            binding.lineChartHistoryData.invalidate()
            binding.barChartHistoryData.setData(null)
            binding.barChartHistoryData.invalidate()
        }
    }

    /**
     * Draws a date range as bars. Each value sits at its index, x labels show day of month over
     * short month name, and each bar is coloured for its value. Then only the bar chart is shown
     * and the loader hidden.
     */
    private fun setRangeDateBarChartData(
        sensorId: Int,
        averageArray: JsonArray,
        timeArray: JsonArray
    ) {

        val entries = ArrayList<BarEntry>()

        // Entries use the array index as x, so timeArray must have the same length and order for
        // the labels and the marker to match the bars.
        averageArray.forEachIndexed { index, jsonElement ->
            val value = jsonElement.asFloat
            entries.add(BarEntry(index.toFloat(), value))
        }
        val xAxisLabels = ArrayList<String>()

        for (i in timeArray) {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val date: Date? = inputFormat.parse(i.asString)

            val calendar = Calendar.getInstance().apply { time = date!! }
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

            val monthFormat = SimpleDateFormat("MMM", Locale.US)
            val monthName = monthFormat.format(date)

            // Labels have two lines, for example a time on the 5th of March becomes 5 above Mar.
            xAxisLabels.add("$dayOfMonth\n$monthName")
        }

        binding.barChartHistoryData.run {
            xAxis.valueFormatter = IndexAxisValueFormatter(xAxisLabels)
            // A missing smallest_width preference reads as 0, so the axis text falls back to the
            // small-screen sp_3_5 size.
            val currentScreenWidth =
                getStringPref(this@WeatherStationActivity, "smallest_width") ?: "0"
            xAxis.textSize = this@WeatherStationActivity.resources.getDimension(
                if (currentScreenWidth.toInt() < 600)
                    R.dimen.sp_3_5
                else
                    R.dimen.sp_5
            )
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)      // Hide vertical grid lines
            xAxis.setDrawAxisLine(true)       // Show X-axis line
            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.mainText, typedValue, true)
            val color = typedValue.data

            xAxis.textColor = color
            // The extra bottom offset leaves room for the two-line x labels.
            setExtraBottomOffset(20f)
            legend.isEnabled = false
            description = null
            axisRight.isEnabled = false
            axisLeft.textColor = color
            axisLeft.setDrawAxisLine(false)
            axisLeft.textSize = this@WeatherStationActivity.resources.getDimension(
                if (currentScreenWidth.toInt() < 600)
                    R.dimen.sp_3_5
                else
                    R.dimen.sp_5
            )

            val dataSet = BarDataSet(entries, "Bar Chart")
            dataSet.setDrawValues(false)
            // Each bar gets the color of the range its value falls into
            val colorList = ArrayList<Int>()
            for (i in 0 until dataSet.entryCount) {
                val barEntry = dataSet.getEntryForIndex(i)
                val yValue = barEntry.y.toDouble()
                colorList.add(Constants.ColorForValueNew(
                    sensorId,
                    yValue,
                    mParameterRangesAndSectionsArray
                ))
            }
            dataSet.colors = colorList

            val barData = BarData(dataSet)
            data = barData
            // The marker receives the time array, the sensor id and its parameter data so that it
            // can describe the touched bar.
            val markerView = DeviceChartMarkerView(
                this@WeatherStationActivity,
                R.layout.home_params_marker_view,
                timeArray,
                sensorId,
                getParameterData(
                    sensorId,
                    mParameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()
            )

            markerView.chartView = this
            marker = markerView
            invalidate()
        }

        // Visibility is swapped after drawing so that only one history chart is on screen.
        binding.lineChartHistoryData.visibility = View.GONE
        binding.barChartHistoryData.visibility = View.VISIBLE
        binding.llLoadingHistoryDataChart.visibility = View.GONE
    }

    /**
     * Line counterpart of the range bar builder. It draws a smooth bezier line without circles and
     * puts value-tinted icons on every second point. It adds a vertical colour gradient from the
     * lowest to the highest value, a custom renderer, a marker, and a gesture listener that
     * receives the gradient.
     */
    private fun setRangeDateChartData(sensorId: Int, averageArray: JsonArray, timeArray: JsonArray) {
        //Set Values
        val chartValues = java.util.ArrayList<Entry>()
        val xLabel = mutableListOf<String>()
        averageArray.forEachIndexed { index, jsonElement ->
            val floatValue = jsonElement.asFloat
            chartValues.add(Entry(index.toFloat(), floatValue))
        }
        // Same two-line day-over-month labels as the bar version.
        timeArray.forEach { jsonElement ->
            val inputDate = "yyyy-MM-dd HH:mm:ss"
            val simpleDateFormat = SimpleDateFormat(inputDate, Locale.US)
            val date = simpleDateFormat.parse(jsonElement.asString)
            val calendar = Calendar.getInstance()
            calendar.time = date!!
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val month = SimpleDateFormat("MMM", Locale.US).format(date)
            xLabel.add("$day\n$month")
        }
        val lineChart: LineChart = binding.lineChartHistoryData
        lineChart.xAxis.valueFormatter = IndexAxisValueFormatter(xLabel)
        lineChart.xAxis.textSize =
            if ((PreferenceManager.getStringPref(
                    this, "smallest_width"
                ) ?: "0").toInt() < 600
            ) resources.getDimension(com.app.R.dimen.sp_3_5)
            else resources.getDimension(com.app.R.dimen.sp_5)
        lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        lineChart.xAxis.setDrawGridLines(false)
        lineChart.xAxis.setDrawAxisLine(true)
        val typedValue = TypedValue()
        theme.resolveAttribute(com.app.R.attr.mainText, typedValue, true)
        val color = typedValue.data
        lineChart.xAxis.textColor = color
        lineChart.extraBottomOffset = 20F
        lineChart.legend.isEnabled = false
        lineChart.description = null
        lineChart.axisRight.isEnabled = false
        lineChart.axisLeft.textColor = color
        lineChart.axisLeft.setDrawAxisLine(false)
        lineChart.axisLeft.textSize =
            if ((PreferenceManager.getStringPref(
                    this, "smallest_width"
                ) ?: "0").toInt() < 600
            ) resources.getDimension(com.app.R.dimen.sp_3_5)
            else resources.getDimension(com.app.R.dimen.sp_5)
        // Only the y axis may be scaled by pinch.
        lineChart.isScaleYEnabled = true
        val lineDataSet = LineDataSet(chartValues, "LineChart")
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.circleRadius = 6f
        lineDataSet.lineWidth = resources.getDimension(com.app.R.dimen.dp_1)
        // HORIZONTAL_BEZIER smooths the line between points; values and circles are hidden, so the
        // icons below are the only point marks.
        lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        lineDataSet.setDrawValues(false)
        lineDataSet.setDrawHorizontalHighlightIndicator(false)
        // Dashed vertical highlight line with 10 px dashes and 5 px gaps; the horizontal highlight
        // line is off.
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f)
        lineDataSet.highLightColor = ContextCompat.getColor(this, com.app.R.color.chart_legend_location)

        var gradientShader: LinearGradient? = null
        val mColorArray = ArrayList<Int>()
        // Every odd-indexed point gets a circular icon tinted by its value
        var j = 0
        // Even indexes are skipped, so with five points only entries 1 and 3 get icons.
        while (j < lineDataSet.entryCount) {
            if (j % 2 == 0) {
                j++
                continue
            }
            // Each icon takes the layered thumb drawable, tints its outer layer with the colour
            // for the point's value and its inner layer white, turns it into a bitmap and scales
            // that to a dp_10 square.
            val entry = lineDataSet.getEntryForIndex(j)
            val mThumb =
                ContextCompat.getDrawable(this, com.app.R.drawable.thumb_circular_seekbar) as LayerDrawable
            val outerCircle = mThumb.findDrawableByLayerId(com.app.R.id.outer_circle)
            val innerCircle = mThumb.findDrawableByLayerId(com.app.R.id.inner_circle)
            FilterHelper.setColorFilter(
                outerCircle,
                Constants.ColorForValueNew(
                    sensorId,
                    entry.y.toDouble(),
                    mParameterRangesAndSectionsArray
                ), FilterHelper.Mode.SRC_IN
            )
            FilterHelper.setColorFilter(innerCircle, Color.WHITE, FilterHelper.Mode.SRC_IN)
            val bitmapDrawable = BitmapDrawable(
                resources, mThumb.let { drawable: Drawable ->
                    Bitmap.createScaledBitmap(
                        Constants.drawableToBitmap(drawable)!!,
                        resources.getDimension(com.app.R.dimen.dp_10)
                            .toInt(),
                        resources.getDimension(com.app.R.dimen.dp_10)
                            .toInt(),
                        false
                    )
                }
            )
            entry.icon = bitmapDrawable
            j++
        }
        //Gradient Color
        val maxVal = lineDataSet.yMax
        val minVal = lineDataSet.yMin
        val mColorPositions = java.util.ArrayList<Float>()
        // Colours and stops come from the points sorted by value, so the stop positions rise from
        // 0 at the minimum to 1 at the maximum; for example, with min 10 and max 30 a point at 20
        // sits at 0.5.
        lineDataSet.values.sortedBy { it.y }.forEach { entry ->
            mColorArray.add(
                Constants.ColorForValueNew(
                    sensorId,
                    entry.y.toDouble(),
                    mParameterRangesAndSectionsArray
                )
            )
            mColorPositions.add(((entry.y - minVal) / (maxVal - minVal)).toFloat())
        }
        val highlightDrawable = ContextCompat.getDrawable(this, com.app.R.drawable.ic_chart_highlight)
        // The custom renderer is installed before the data; its paint is where the gradient shader
        // is attached below.
        lineChart.renderer = HomeParameterLineChartRenderer(
            lineChart, lineChart.animator, lineChart.viewPortHandler,
            highlightDrawable!!, "", ""
        )
        // Same marker setup as the bar chart, bound to the line chart through chartView.
        val chartMarkerView = DeviceChartMarkerView(
            this, com.app.R.layout.home_params_marker_view,
            timeArray,
            sensorId,
            ParameterRangesHelper.getParameterData(
                sensorId,
                mParameterRangesAndSectionsArray
            ) ?: ParameterRangesAndSections()
        )
        chartMarkerView.chartView = lineChart
        lineChart.marker = chartMarkerView
        val dataSets = java.util.ArrayList<ILineDataSet>()
        dataSets.add(lineDataSet)
        val data = LineData(dataSets)
        lineChart.data = data
        // Pixel positions of the highest and lowest value. They must run after lineChart.data is
        // set so the transformer reflects the new axis range.
        val maxPoint = lineChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(
            lineDataSet.xMax,
            lineDataSet.yMax
        )
        val minPoint = lineChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(
            lineDataSet.xMin,
            lineDataSet.yMin
        )
        // A gradient needs at least two colours; with a single point the line keeps the renderer's
        // default paint. The gradient runs from the minimum's pixel y to the maximum's, so the
        // colour changes with height, not along x.
        if (mColorArray.size >= 2) {
            gradientShader = LinearGradient(
                0f, minPoint.y.toFloat(), 0f, maxPoint.y.toFloat(),
                mColorArray.toIntArray(),
                mColorPositions.toFloatArray(),
                Shader.TileMode.CLAMP
            )
            lineChart.renderer.paintRender?.shader = gradientShader
        }
        lineChart.invalidate()
        binding.lineChartHistoryData.visibility = View.VISIBLE
        binding.barChartHistoryData.visibility = View.GONE
        binding.llLoadingHistoryDataChart.visibility = View.GONE
        // The shader is handed over in a Ref.ObjectRef, giving the listener a mutable holder for
        // the current gradient together with the chart, data set and sensor id.
        lineChart.onChartGestureListener = RangeChartGestureListener(
            lineChart, lineDataSet, sensorId, this,
            Ref.ObjectRef<LinearGradient?>().apply { element = gradientShader }
        )
    }

    private fun setHistoryChart(tempDevice: Device) {
        // Unlicensed devices get the premium badge on the calendar icon.
        if (tempDevice.isDeviceLicensed == 0) {
            binding.imgCalendarPremium.visibility = View.VISIBLE
        }
        // Only a device that reports the temperature sensor gets an initial history chart. Its
        // reading becomes the charted parameter, its name labels the dropdown and y axis, and the
        // preset history loads. Without it nothing loads and the chart parameter is left as it
        // was.
        if (tempDevice.realtime.isNotEmpty()) {
            if (tempDevice.realtime.any { it.sensorid == Constants.TEMP_MET_SENSOR_ID }) {
                mCurrentSensorId = Constants.TEMP_MET_SENSOR_ID
                mHistoryChartCurrentParameter = tempDevice.realtime.find {
                    it.sensorid == Constants.TEMP_MET_SENSOR_ID
                }
                    ?: Parameter(300)
                val tempParam = ParameterRangesHelper.getParameterData(
                    mCurrentSensorId,
                    mParameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()
                binding.txtParamDropdownHistoryData.text = tempParam.name
                binding.txtYAxisHistoryData.text = tempParam.name
                getHistoryDataForChart(
                    mHistoryChartTime,
                    tempDevice.serialNo,
                    mCurrentSensorId,
                    mHistoryChartDateTime
                )
            }
        }
    }

    /**
     * Shows the history loader and launches loadHistoryDataForChart; a null date is sent as empty
     * text.
     */
    private fun getHistoryDataForChart(time: Int, deviceSerialNo: String, sensorId: Int, date: String? = null) {
        binding.llLoadingHistoryDataChart.visibility = View.VISIBLE
        lifecycleScope.launch {
            loadHistoryDataForChart(time, deviceSerialNo, sensorId, date ?: "")
        }
    }


    /**
     * Sets the Start Date and end Date from the timeArrayList.
     */
    fun setStartAndEndDate(timeArrayList: ArrayList<*>) {
        // Formats the first and the last entry as dd/MM/yyyy into the two labels. With one entry
        // both labels show that day; with none both labels are hidden.
        if (timeArrayList.isNotEmpty()) {
            val parser = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
            val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            var date = parser.parse(timeArrayList[0].toString())
            val startDateText = formatter.format(date)
            if (timeArrayList.size > 1) {
                    date =
                        parser.parse(timeArrayList[timeArrayList.size - 1].toString())
                }
            val endDateText = formatter.format(date)
            binding.txtChartTimeStartDate.text = startDateText
            binding.txtChartTimeEndDate.text = endDateText
        } else {
            binding.txtChartTimeStartDate.visibility = View.GONE
            binding.txtChartTimeEndDate.visibility = View.GONE
        }
    }

    /**
     * Loads the Bar Chart for History Data
     */
    fun loadHomeBarChart(
        time: Int, averageArray: JsonArray,
        timeArray: JsonArray, sensorId: Int,
    ) {
        // Bars for the preset history: x is the index and y the averaged value.
        val entries: ArrayList<BarEntry> = ArrayList()
        val labels = ArrayList<String>()

        for ((index, value) in averageArray.withIndex()) {
            val xValue = index.toFloat()  // Use index as x-axis value directly here
            entries.add(BarEntry(xValue, value.asFloat))  // Add x and y values
        }
        timeArray.forEach {
            val formattedTime: String
            val inputDateTimeFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val dateTime = inputDateTimeFormatter.parse(it.asString)

            // The label format depends on the window. The last hour uses hh:mm on a 12-hour clock,
            // so 14:30 shows as 02:30. The last 24 hours use haa, so 14:00 shows as 2PM. Any other
            // window shows yyyy-MM-dd.
            formattedTime = if (time == Time.LAST_HOUR.ordinal) {
                SimpleDateFormat("hh:mm", Locale.US).format(dateTime ?: Date())
            } else if (time == Time.LAST_24_HOUR.ordinal) {
                SimpleDateFormat("haa", Locale.US).format(dateTime ?: Date())
            } else {
                SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateTime ?: Date())
            }

            labels.add(formattedTime)
        }
        val xAxis = binding.barChartHistoryData.xAxis
        xAxis.valueFormatter = IndexAxisValueFormatter(labels)
        // orEmpty and ifEmpty turn a missing or empty preference into 0, so the small-screen text
        // sizes are used.
        val smallestWidth = PreferenceManager.getStringPref(this, "smallest_width").orEmpty().ifEmpty { "0" }
        val axisTextSize = if (smallestWidth.toInt() < 600) {
            R.dimen.sp_3
        } else {
            R.dimen.sp_5
        }
        xAxis.textSize = resources.getDimension(axisTextSize)
        xAxis.position = XAxis.XAxisPosition.BOTTOM // Set x-axis position to bottom
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        val typedValue = TypedValue()
        val theme: Resources.Theme = theme
        theme.resolveAttribute(R.attr.mainText, typedValue, true)
        val color = typedValue.data
        xAxis.textColor = color
        binding.barChartHistoryData.legend.isEnabled = false
        binding.barChartHistoryData.description = null // Remove description
        binding.barChartHistoryData.axisRight.isEnabled = false
        binding.barChartHistoryData.axisLeft.textColor = color
        binding.barChartHistoryData.axisLeft.setDrawAxisLine(false)
        binding.barChartHistoryData.axisLeft.maxWidth =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                resources.getDimension(R.dimen.dp_5), resources.displayMetrics)

        val axisLeftTextSize = if (smallestWidth.toInt() < 600) {
            R.dimen.sp_3
        } else {
            R.dimen.sp_5
        }
        binding.barChartHistoryData.axisLeft.textSize = resources.getDimension(axisLeftTextSize)
        val dataSet = BarDataSet(entries, "Bar Chart")
        dataSet.setDrawValues(false)
        // Each bar's colour comes from ColorForValueNew for its own value, giving one colour per
        // entry in entry order.
        val colorList = ArrayList<Int>()
        for (i in 0 until dataSet.entryCount) {
            val entry = dataSet.getEntryForIndex(i)
            val value = entry.y.toDouble()
            val color = Constants.ColorForValueNew(sensorId, value, mParameterRangesAndSectionsArray)
            colorList.add(color)
        }
        dataSet.colors = colorList

        val barData = BarData(dataSet)
        binding.barChartHistoryData.data = barData

        // To set the marker view
        val marker =
            DeviceChartMarkerView(
                this,
                R.layout.home_params_marker_view,
                timeArray, sensorId,
                ParameterRangesHelper.getParameterData(sensorId, mParameterRangesAndSectionsArray)
                    ?: ParameterRangesAndSections()
            )
        marker.chartView = binding.barChartHistoryData // For bounds control
        binding.barChartHistoryData.marker = marker
        binding.barChartHistoryData.invalidate() // refresh

        // Visibility is swapped the same way as in the range builders.
        binding.lineChartHistoryData.visibility = View.GONE
        binding.barChartHistoryData.visibility = View.VISIBLE
        binding.llLoadingHistoryDataChart.visibility = View.GONE
    }

    /**
     * Makes the API call to get result for wind distribution chart.
     */
    suspend fun setWindDistributionChart(time: Int, device: Device, sensorId: Int) {
        // Picks the request by time: 0 is the last 24 hours, 1 the last week and 2 the last month,
        // the last two anchored to today's yyyy-MM-dd date. Any other value sends nothing, and the
        // empty placeholder body draws nothing.
        val currentDate = java.util.Date()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val formattedDate = format.format(currentDate)
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            when (time) {
                0 -> {
                    response =
                        mViewModel.getDeviceLast24HourData(
                            Constants.getAuthTokenString(),
                            device.serialNo, sensorId
                        )
                }

                1 -> {
                    response = mViewModel.getDeviceLastWeekData(
                        Constants.getAuthTokenString(),
                        device.serialNo, sensorId, formattedDate
                    )
                }

                2 -> {
                    response = mViewModel.getDeviceLastMonthData(
                        Constants.getAuthTokenString(),
                        device.serialNo, sensorId, formattedDate
                    )
                }
            }
        }.onSuccess {
            if (response.isSuccessful) {
                response.body()?.let { responseJson ->
                    var dataJson: JsonObject? = null
                    if (!responseJson.isJsonNull) {
                        if (responseJson.has("data")) {
                            dataJson = responseJson["data"].asJsonObject

                        }
                        // The data's avrangearray goes to the direction chart for
                        // WIND_DIRECTION_SENSOR_ID and to the speed chart for every other sensor.
                        // min and max default to 0.0 when absent.
                        if (dataJson != null && !dataJson.isJsonNull) {
                            val averageArray = dataJson["avrangearray"].asJsonArray
                            val minVal: Double = if (dataJson.has("min")) {
                                dataJson["min"].asDouble
                            } else 0.0
                            val maxVal: Double = if (dataJson.has("max")) {
                                dataJson["max"].asDouble
                            } else 0.0

                            if (sensorId == Constants.WIND_DIRECTION_SENSOR_ID) {
                                setWindDirectionChartData(averageArray)
                            } else {
                                setWindSpeedChartData(averageArray, minVal, maxVal)
                            }

                        }
                    }
                }
            }
        }.onFailure {
            // Failures are only logged, so the chart keeps what it showed before.
            Constants.logError(it.stackTraceToString())
        }
    }

    /**
     * Line chart for preset history, built the same way as the range line chart. Labels follow the
     * window: hh:mm for the last hour, haa for the last 24 hours, and day over short month
     * otherwise. Its gesture listener is written inline.
     */
    fun loadHomeChart(
        time: Int,
        averageArray: JsonArray,
        timeArray: JsonArray,
        sensorId: Int
    ) {
        val values = ArrayList<Entry>()
        val xAxisValues = ArrayList<String>()
        for ((index, jsonElement) in averageArray.withIndex()) {
            val value = Entry(
                index.toFloat(),
                jsonElement.asFloat
            )
            values.add(value)
        }
        // A time that parses to null falls back to the current date for the hour formats; the
        // day-over-month branch dereferences it directly.
        for (timeElement in timeArray) {
            val SDF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val dt = SDF.parse(timeElement.asString)
            if (time == Time.LAST_HOUR.ordinal) {
                val sdf = SimpleDateFormat("hh:mm", Locale.US)
                val currentDateandTime = sdf.format(dt ?: Date())
                xAxisValues.add(currentDateandTime)
            } else if (time == Time.LAST_24_HOUR.ordinal) {
                val sdf = SimpleDateFormat("haa", Locale.US)
                val currentDateandTime = sdf.format(dt ?: Date())
                xAxisValues.add(currentDateandTime)
            } else {
                val cal: Calendar = Calendar.getInstance()
                cal.time = dt!!
                val date = cal.get(Calendar.DATE)
                val month = SimpleDateFormat("MMM", Locale.US).format(dt)
                xAxisValues.add("$date\n$month")
            }
        }
        binding.lineChartHistoryData.xAxis.valueFormatter =
            IndexAxisValueFormatter(xAxisValues)

        val width = PreferenceManager.getStringPref(this, "smallest_width") ?: "0"
        val xAxisValueSize = if ((width.toInt() < 600)) R.dimen.sp_3 else R.dimen.sp_5
        binding.lineChartHistoryData.xAxis.textSize = resources.getDimension(xAxisValueSize)

        binding.lineChartHistoryData.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.lineChartHistoryData.xAxis.setDrawGridLines(false)
        binding.lineChartHistoryData.xAxis.setDrawAxisLine(true)
        val typedValue = TypedValue()
        getTheme().resolveAttribute(R.attr.mainText, typedValue, true)
        val color = typedValue.data

        binding.lineChartHistoryData.xAxis.textColor = color
        binding.lineChartHistoryData.setExtraBottomOffset(20f)
        binding.lineChartHistoryData.legend.isEnabled = false
        binding.lineChartHistoryData.description = null
        binding.lineChartHistoryData.axisRight.isEnabled = false
        binding.lineChartHistoryData.axisLeft.textColor = color
        binding.lineChartHistoryData.axisLeft.setDrawAxisLine(false)
        binding.lineChartHistoryData.axisLeft.maxWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            resources.getDimension(R.dimen.dp_5),
            resources.displayMetrics
        )

        val leftDimen = if ((width.toInt() < 600)) R.dimen.sp_3 else R.dimen.sp_5

        binding.lineChartHistoryData.axisLeft.textSize =
            resources.getDimension(leftDimen)
        binding.lineChartHistoryData.isScaleYEnabled = true

        val set1 = LineDataSet(values, "LineChart")
        set1.setDrawCircles(false)
        set1.setDrawCircleHole(false)
        set1.circleRadius = 6f
        set1.lineWidth = resources.getDimension(R.dimen.dp_1)
        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set1.setDrawValues(false)

        set1.setDrawHorizontalHighlightIndicator(false)
        set1.enableDashedHighlightLine(10f, 5f, 0f)

        set1.highLightColor = ContextCompat.getColor(this, R.color.chart_legend_location)

        val colorsArry: ArrayList<Int> = ArrayList()
        val size = set1.entryCount
        for (a in 0 until size) {
            val entry = set1.getEntryForIndex(a)

            // Icons go on odd indexes only, the same every-second-point pattern as the range
            // chart.
            if (a % 2 != 0) {
                val layerDrawable = ContextCompat.getDrawable(
                    this,
                    R.drawable.thumb_circular_seekbar
                ) as LayerDrawable
                val backgroundDrawable: Drawable =
                    layerDrawable.findDrawableByLayerId(R.id.outer_circle)
                val foregroundDrawable: Drawable =
                    layerDrawable.findDrawableByLayerId(R.id.inner_circle)
                FilterHelper.setColorFilter(
                    backgroundDrawable,
                    Constants.ColorForValueNew(
                        sensorId, entry.y.toDouble(), mParameterRangesAndSectionsArray
                    ),
                    FilterHelper.Mode.SRC_IN
                )
                FilterHelper.setColorFilter(
                    foregroundDrawable,
                    Color.WHITE, FilterHelper.Mode.SRC_IN
                )
                val bitmap = Constants.drawableToBitmap(layerDrawable)
                // Create Drawable from resized Bitmap
                val drawable = BitmapDrawable(
                    this@WeatherStationActivity.resources,
                    Bitmap.createScaledBitmap(bitmap!!, 
                        resources.getDimension(R.dimen.dp_10).toInt(), 
                        resources.getDimension(R.dimen.dp_10).toInt(), 
                        false)
                )
                entry.icon = drawable
            }

        }
        // Stops use (y - min)/(max - min) over the points sorted by value; min 2, max 6 and y 5
        // give 0.75.
        var maxValue: Float? = set1.yMax
        var minValue: Float? = set1.yMin
        var positionsArry: java.util.ArrayList<Float> = ArrayList()
        set1.values.sortedWith(compareBy<Entry> {
            it.y
        }).forEachIndexed { index, entry ->
            colorsArry.add(
                Constants.ColorForValueNew(
                    sensorId, entry.y.toDouble(), mParameterRangesAndSectionsArray
                )
            )
            positionsArry.add(
                (entry.y - minValue!!) / (maxValue!! - minValue!!)
            )
        }

        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_chart_highlight)
        binding.lineChartHistoryData.renderer = HomeParameterLineChartRenderer(
            binding.lineChartHistoryData,
            binding.lineChartHistoryData.animator,
            binding.lineChartHistoryData.viewPortHandler, drawable!!, "", ""
        )
        val mv = DeviceChartMarkerView(
            this,
            R.layout.home_params_marker_view,
            timeArray,
            sensorId, (ParameterRangesHelper.getParameterData(
                sensorId, mParameterRangesAndSectionsArray
            ) ?: ParameterRangesAndSections())
        )
        mv.chartView = binding.lineChartHistoryData
        binding.lineChartHistoryData.marker = mv

        val dataSets: ArrayList<ILineDataSet> = ArrayList()
        dataSets.add(set1)
        val data = LineData(dataSets)
        binding.lineChartHistoryData.setData(data)

        // pStart is the maximum's pixel and pEnd the minimum's, both read after setData; the
        // gradient runs from pEnd's y to pStart's.
        val pStart: MPPointD = binding.lineChartHistoryData.getTransformer(YAxis.AxisDependency.LEFT)
            .getPixelForValues(set1.xMax, set1.yMax)
        val pEnd: MPPointD = binding.lineChartHistoryData.getTransformer(YAxis.AxisDependency.LEFT)
            .getPixelForValues(set1.xMin, set1.yMin)
        var linearGradient: LinearGradient? = null
        if (colorsArry.size >= 2) {
            linearGradient = LinearGradient(
                0f, pEnd.y.toFloat(), 0f, pStart.y.toFloat(),
                colorsArry.toIntArray(),
                positionsArry.toFloatArray(),
                Shader.TileMode.CLAMP
            )
            binding.lineChartHistoryData.renderer.paintRender?.shader = linearGradient
        }
        binding.lineChartHistoryData.invalidate()
        binding.lineChartHistoryData.visibility = View.VISIBLE
        binding.barChartHistoryData.visibility = View.GONE
        binding.llLoadingHistoryDataChart.visibility = View.GONE

        // Only gesture end does work here; the other callbacks are required by the interface and
        // stay empty.
        binding.lineChartHistoryData.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartGestureStart(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
            }

            override fun onChartGestureEnd(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
                // Rebuild the line gradient for the pixel positions after zooming or panning
                val transformer = binding.lineChartHistoryData.getTransformer(
                    YAxis.AxisDependency.LEFT
                )
                // The data-to-pixel transform changes after zoom or pan, so the pixel ends of the
                // gradient are read again from the current transformer.
                val pointMax = transformer.getPixelForValues(set1.xMax, set1.yMax)
                val pointMin = transformer.getPixelForValues(set1.xMin, set1.yMin)
                val sortedEntries = set1.values.sortedBy { it.y }
                // With fewer than two points no new gradient is made, and the previous shader
                // stays on the paint.
                if (sortedEntries.size >= 2) {
                    val colors = sortedEntries.map {
                        Constants.ColorForValueNew(
                            sensorId, it.y.toDouble(), mParameterRangesAndSectionsArray
                        )
                    }
                    val positions = sortedEntries.map {
                        (it.y - set1.yMin) / (set1.yMax - set1.yMin)
                    }
                    linearGradient = LinearGradient(
                        0f, pointMin.y.toFloat(), 0f, pointMax.y.toFloat(),
                        colors.toIntArray(),
                        positions.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )
                    binding.lineChartHistoryData.renderer.paintRender?.shader = linearGradient
                }
                binding.lineChartHistoryData.invalidate()
            }

            override fun onChartLongPressed(me: MotionEvent?) {
            }

            override fun onChartDoubleTapped(me: MotionEvent?) {

            }

            override fun onChartSingleTapped(me: MotionEvent?) {

            }

            override fun onChartFling(
                me1: MotionEvent?,
                me2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ) {

            }

            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {

            }

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {}
        }
    }


    /**
     * Builds a probability bar chart of wind speeds. The span from min to max is cut into ranges
     * of one tenth of the span, and each value is counted in the first range that contains it.
     * Each of ten bars holds its range's count divided by the number of values.
     */
    private fun setWindSpeedChartData(
        averageArray: JsonArray?,
        min: Double,
        max: Double
    ) {
        if (averageArray != null) {
            val barEntryList: MutableList<BarEntry> = java.util.ArrayList()
            val xAxisValues = ArrayList<String>()

            // Wind speed difference / 10 so
            //we get 10 buckets of counts of speed values in it
            val speedRangeList = ArrayList<SpeedRange>()

            // Example: min 2 and max 12 give a step of 1, ranges 2-3, 3-4 and so on, labelled like
            // 2-3; a value of 3 lands in 2-3 because the first matching range wins. When min
            // equals max the step is 0 and the loop adds no ranges.
            val speedRangesDifference = (max - min) / 10
            run {
                var start = min
                while (start < max) {
                    val end = start + speedRangesDifference
                    speedRangeList.add(SpeedRange(start, end))
                    xAxisValues.add("${DecimalFormat("##.##").format(start)}-${DecimalFormat("##.##").format(end)}")
                    start += speedRangesDifference
                }
            }

            //Hash map
            //range index -> number of values in that range
            val hashmapOfSpeedValuesCount = HashMap<Int, Int>()
            // Each value is checked against the ranges in order, and the break stops at the first
            // range containing it; values outside every range are not counted.
            averageArray.forEach {
                val speedValue = it.asDouble
                for (speedRange in speedRangeList) {
                    val min = speedRange.min
                    //If the speed value is between this speed range
                    if (speedValue <= speedRange.max && min <= speedValue) {
                        Constants.logErrorWithTag(
                            tag = "range index",
                            msg = speedRangeList.indexOf(speedRange).toString()
                        )
                        hashmapOfSpeedValuesCount[speedRangeList.indexOf(speedRange)] =
                            (hashmapOfSpeedValuesCount[speedRangeList.indexOf(speedRange)] ?: 0) + 1
                        break
                    }
                }
            }

            //One bar per speed range, holding its share of all values
            for (directionIndex in 0 until 10) {
                // Example: 50 values with 10 in range 0 give that bar 0.2; ranges without values
                // give 0.
                barEntryList.add(
                    BarEntry(
                        directionIndex.toFloat(),
                        (hashmapOfSpeedValuesCount[directionIndex] ?: 0) / averageArray.size().toFloat()
                    )
                )

                xAxisValues.add(directions[directionIndex])
            }

            binding.barChartWindDirection.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)
            val width = PreferenceManager.getStringPref(this, "smallest_width") ?: "0"
            val textSize = if (width.toInt() < 600) R.dimen.sp_3_5 else R.dimen.sp_5
            binding.barChartWindDirection.xAxis.textSize = resources.getDimension(textSize)
            binding.barChartWindDirection.xAxis.position = XAxis.XAxisPosition.BOTTOM
            binding.barChartWindDirection.xAxis.setDrawGridLines(false)
            binding.barChartWindDirection.xAxis.setDrawAxisLine(false)
            val typedValue = TypedValue()
            getTheme().resolveAttribute(R.attr.mainText, typedValue, true)
            val color = typedValue.data
            binding.barChartWindDirection.xAxis.textColor = color

            // Chart Style //
            binding.barChartWindDirection.description.isEnabled = false
            binding.barChartWindDirection.legend.isEnabled = false
            val  textSizeAxisLeft=if ((width.toInt() < 600)) R.dimen.sp_3_5 else R.dimen.sp_5
            binding.barChartWindDirection.axisLeft.textSize =resources.getDimension(textSizeAxisLeft)
            binding.barChartWindDirection.axisLeft.textColor = color
            binding.barChartWindDirection.axisRight.isEnabled = false

            //DataSet
            val barDataSet = BarDataSet(barEntryList, "Wind Speed")
            barDataSet.setDrawValues(false)
            // All bars share one colour resource.
            barDataSet.color = ContextCompat.getColor(this, R.color.wind_distribution_bar_chart_color)

            //Data
            val barData = BarData(barDataSet)

            binding.barChartWindDirection.data = barData

            // The axis captions are switched to probability density and wind speed so they match
            // this data.
            binding.txtYAxisWindDistribution.text = getString(R.string.probability_density)
            binding.txtChartXAxis.text = getString(R.string.wind_speed_m_s)

            binding.barChartWindDirection.invalidate()
        }
    }

    /**
     * Counts direction readings in 16 compass sectors using
     * getChartYDirectionIndexBasedOnDirectionValue and draws each sector's share as a percentage.
     * For example, 40 readings with 10 in sector 4 give that bar 25.
     */
    private fun setWindDirectionChartData(averageArray: JsonArray?) {

        averageArray?.let {
            val entries = ArrayList<BarEntry>()
            val labels = ArrayList<String>()
            val map = hashMapOf<Int, Int>()
            for (average in averageArray) {
                val value = average.asDouble
                val index = getChartYDirectionIndexBasedOnDirectionValue(value)
                map[index] = (map[index] ?: 0) + 1
            }

            // Bars run over all 16 sectors, so empty sectors show as 0 and every label lines up
            // with its directions entry.
            for (x in 0..15) {
                val average = (map[x] ?: 0).toFloat() / averageArray.size() * 100
                entries.add(BarEntry(x.toFloat(), average))
                labels.add(directions[x])
            }

            val barChart = binding.barChartWindDirection

            barChart.xAxis.valueFormatter = IndexAxisValueFormatter(labels)

            val width = PreferenceManager.getStringPref(this, "smallest_width") ?: "0"
            barChart.xAxis.textSize = resources.getDimension(
                if (width.toInt() < 600) R.dimen.sp_3_5
                else R.dimen.sp_5
            )
            barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
            barChart.xAxis.setDrawGridLines(false) // Disable grid lines on x-axis
            barChart.xAxis.setDrawAxisLine(false) // Disable axis line on x-axis

            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.mainText, typedValue, true)
            val color = typedValue.data
            barChart.xAxis.textColor = color

            barChart.description.isEnabled = false
            barChart.legend.isEnabled = false
            barChart.axisLeft.textSize = resources.getDimension(
                if (width.toInt() < 600) R.dimen.sp_3_5
                else R.dimen.sp_5
            )
            barChart.axisLeft.textColor = color
            barChart.axisRight.isEnabled = false

            val barDataSet = BarDataSet(entries, "Wind Direction")
            barDataSet.setDrawValues(false)
            barDataSet.color =
                ContextCompat.getColor(this, R.color.wind_distribution_bar_chart_color)

            val barData = BarData(barDataSet)
            barChart.data = barData

            // Captions switch to percentage and wind direction, replacing whatever the speed chart
            // set.
            binding.txtYAxisWindDistribution.text = getString(R.string.percentage)
            binding.txtChartXAxis.text = getString(R.string.wind_direction)
            barChart.invalidate()
        }
    }

    /**
     * Fills the light card from the first light reading and its unit; without one the card is
     * hidden.
     */
    private fun setLight(device: Device) {
        var width = PreferenceManager.getStringPref(this, "smallest_width") ?: ""
        if (width.isNotEmpty() && width.toInt() < 600) {
            val layoutParams = binding.cardLight.layoutParams as ConstraintLayout.LayoutParams
            // Small screens get a fixed card height of 287 dp, converted to pixels with the
            // display density.
            layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                287f,
                resources.displayMetrics
            ).toInt()
            binding.cardLight.layoutParams = layoutParams
        }
        val parameters = device.realtime.filter { it.sensorid == Constants.LIGHT_SENSOR_ID }
        if (parameters.isNotEmpty()) {
            val value = parameters[0].sensorvalue
            binding.txtLightValue.text = value.toString()
            binding.txtLightUnit.text = parameters[0].unit
            // Readings of 400 or below pick the night illustration, and anything above picks the
            // day one.
            if (value <= 400) {
                binding.imgLightIllustration.setImageResource(R.drawable.bg_night_light)
            } else {
                binding.imgLightIllustration.setImageResource(R.drawable.bg_day_light)
            }
            binding.cardLight.visibility = View.VISIBLE
        } else {
            binding.txtLightValue.text = getString(R.string.na)
            binding.cardLight.visibility = View.GONE
        }
    }

    /**
     * Shows the first gust reading and its unit, and crops the illustration on small screens;
     * without a reading the card is hidden.
     */
    private fun setGustSpeed(device: Device) {

        var width = PreferenceManager.getStringPref(this, "smallest_width") ?: ""

        if (width.isNotEmpty() && width.toInt() < 600) {
            binding.imgGustSpeed.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        val parameters = device.realtime.filter { it.sensorid == Constants.GUST_SPEED_SENSOR_ID }
        if (parameters.isNotEmpty()) {
            val value = parameters[0].sensorvalue

            binding.txtWindGustValue.text = value.toString()
            binding.txtWindGustUnit.text = parameters[0].unit
            binding.cardGustSpeed.visibility = View.VISIBLE
        } else {
            binding.cardGustSpeed.visibility = View.GONE
            binding.txtWindGustValue.text = getString(R.string.na)
        }
    }

    /**
     * Passes the first pressure reading to the gauge truncated to an integer, so 1013.6 becomes
     * 1013; without a reading the card is hidden.
     */
    private fun setPressureGauge(device: Device) {
        val parameters = device.realtime.filter { it.sensorid == Constants.PRESSURE_SENSOR_ID }
        if (parameters.isNotEmpty()) {
            val parameter = parameters[0]
            binding.pressureGauge.setPressure(parameter.sensorvalue.toInt())
            binding.cardPressure.visibility = View.VISIBLE
        } else {
            binding.cardPressure.visibility = View.GONE
        }
    }

    /**
     * Fills two arrays in place, direction first and then speed, both for the last 24 hours, and
     * then draws the rose. Each fetch is awaited, so they run one after the other.
     */
    private suspend fun setRoseChart(device: Device) {

        val windDirectionArray = JsonArray()
        val windSpeedArray = JsonArray()
        getAverageArrayForWindDirection(windDirectionArray, device.serialNo)
        getAverageArrayForWindSpeed(windSpeedArray, device.serialNo)
        setRoseChartData(windDirectionArray, windSpeedArray)

    }

    /**
     * Requests the last 24 hours for sensor 303 and appends the response's avrangearray to the
     * array passed in. A thrown request is logged, and the placeholder empty body then adds
     * nothing.
     */
    private suspend fun getAverageArrayForWindSpeed(windSpeedArray: JsonArray, serialNo: String) {
        var response: Response<JsonObject> = Response.success(JsonObject())
        try {
            response =
                mViewModel.getDeviceLast24HourData(
                    Constants.getAuthTokenString(),
                    serialNo,
                    303
                )
        } catch (e: Throwable) {
            Constants.logError(e.stackTraceToString())
        }
        if (response.isSuccessful) {
            val jsonResponse = response.body()
            jsonResponse?.let {
                if (jsonResponse.isJsonNull.not() && jsonResponse.has("data")) {
                    val dataObject = jsonResponse.get("data").asJsonObject
                    dataObject?.let {
                        if (!dataObject.isJsonNull) {
                            val averageArray = dataObject.get("avrangearray").asJsonArray
                            windSpeedArray.addAll(averageArray)
                        }
                    }
                }
            }
        }
    }

    //--------------------------------------------------------------------------
    private suspend fun getAverageArrayForWindDirection(windDirectionArray: JsonArray, serialNo: String) {
        // Same pattern for WIND_DIRECTION_SENSOR_ID through runCatching. A failure is only logged
        // and leaves the array empty, which hides the rose card.
        var weatherStationLast24HourDataResponse: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            weatherStationLast24HourDataResponse = mViewModel.getDeviceLast24HourData(Constants.getAuthTokenString(), serialNo, Constants.WIND_DIRECTION_SENSOR_ID)
        }.onSuccess {
            if (weatherStationLast24HourDataResponse.isSuccessful) {
                val jsonResponse = weatherStationLast24HourDataResponse.body()
                if (jsonResponse != null && !jsonResponse.isJsonNull && jsonResponse.has("data")) {
                    val data = jsonResponse.get("data").asJsonObject
                    if (data != null && !data.isJsonNull) {
                        val avrangearray = data.get("avrangearray").asJsonArray
                        val timearray = data.get("timearray").asJsonArray
                        windDirectionArray.addAll(avrangearray)
                    }
                }
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    //--------------------------------------------------------------------------
    private fun setRoseChartData(windDirectionArray: JsonArray, windSpeedArray: JsonArray) {

        // Both series must be non-empty, otherwise the card is hidden. The i-th speed is paired
        // with the i-th direction, so the two arrays must line up reading for reading.
        if (!windDirectionArray.isEmpty && !windSpeedArray.isEmpty) {

            // Sets FontStyle's default text size to 12 sp for this context before the chart is
            // built.
            FontStyle.setDefaultTextSpSize(this@WeatherStationActivity, 12)

            // 6 speed ranges x 16 compass directions
            val speedDirectionCountArray =
                Array(6) { IntArray(16) }

            for ((index, sp) in windSpeedArray.withIndex()) {

                var windSpeedValue = sp.asDouble
                var windDirectionValue = windDirectionArray.get(index).asDouble

                var speedIndex = -1
                val chartYDirectionIndex = getChartYDirectionIndexBasedOnDirectionValue(windDirectionValue)

                // Speed bands are checked in order and their bounds overlap, so the first band
                // wins: 4.9 goes to band 0 and 6.9 to band 1. Only values above 19.9 reach band 5,
                // and negative speeds stay at -1 and are skipped.
                if (windSpeedValue >= 0.0 && windSpeedValue <= 4.9) {
                    speedIndex = 0
                }
                else if (windSpeedValue >= 4.9 && windSpeedValue <= 6.9) {
                    speedIndex = 1
                }
                else if ((windSpeedValue >= 6.9 && windSpeedValue <= 9.9)) {
                    speedIndex = 2
                }
                else if ((windSpeedValue >= 9.9 && windSpeedValue <= 14.9)) {
                    speedIndex = 3
                }
                else if ((windSpeedValue >= 14.9 && windSpeedValue <= 19.9)) {
                    speedIndex = 4
                }
                else if ((windSpeedValue > 19.9)) {
                    speedIndex = 5
                }

                // Only readings that found both a speed band and a sector are counted.
                if (speedIndex != -1 && chartYDirectionIndex != -1) {
                    speedDirectionCountArray[speedIndex][chartYDirectionIndex]++
                }
            }


            // Each cell is its count divided by all speed readings, times 100; for example 12 of
            // 48 readings give 25. Cells add up to 100 when every reading was counted.
            val speedDirectionPercentageArray = Array(6) { FloatArray(16) }
            val total = windSpeedArray.size()

            val floatTotal = total.toFloat()

            for (i in speedDirectionCountArray.indices) {
                for (j in speedDirectionCountArray[i].indices) {
                    speedDirectionPercentageArray[i][j] = (speedDirectionCountArray[i][j]
                        .toFloat() / floatTotal) * 100f
                }
            }

            // next process data for charts
            val options = HIOptions()
            val chart = HIChart()
            chart.polar = true // Makes the chart polar
            chart.type = "column" // Sets the chart type to column
            options.chart = chart
            val xAxis = HIXAxis()
            // The direction labels become the polar categories, one per column in each series.
            xAxis.categories = directions as ArrayList<String>?
            xAxis.tickmarkPlacement = "on"
            val hiXAxisLabel = HILabels()
            val hiXAxisLabelCSS = HICSSObject()
            hiXAxisLabelCSS.color = "637984"
            hiXAxisLabel.style = hiXAxisLabelCSS
            xAxis.labels = hiXAxisLabel
            val xAxisArrayList = ArrayList<HIXAxis>()
            xAxisArrayList.add(xAxis)
            options.xAxis = xAxisArrayList

            val yAxis = HIYAxis()
            yAxis.min = 0
            yAxis.endOnTick = false
            yAxis.showLastLabel = true
            yAxis.title = HITitle()
            yAxis.labels = HILabels()
            // With reversedStacks off, the first speed band stacks nearest the centre and the
            // faster bands build outward.
            yAxis.reversedStacks = false // Order of the stacks starts with the first one
            val plotOptions = HIPlotOptions()
            plotOptions.series = HISeries()
            plotOptions.series.stacking = "normal" // Stacked
            plotOptions.series.shadow = HIShadowOptionsObject()
            plotOptions.series.shadow.opacity = 0 // Removes the shadow of the plot to make them look clearer
            plotOptions.series.pointPlacement = "on" // Places points on top of labels instead of between them
            options.plotOptions = plotOptions

            // Define colors for each category
            val colorsNew = arrayOf("0000ff", "66cccc", "62a640", "ffcc00", "fc8f2a", "d64541")
            // Define meaningful names for each category
            val speedRangeNames = arrayOf(
                getString(R.string.less_than_four_dot_nine_m_s),
                getString(R.string.four_dot_nine_to_six_dot_nine_m_s),
                getString(R.string.six_dot_nine_to_nine_dot_nine_m_s),
                getString(R.string.nine_dot_nine_to_fourteen_dot_nine_m_s),
                getString(R.string.fourteen_dot_nine_to_nineteen_dot_nine_m_s),
                getString(R.string.nineteen_dot_nine_plus_m_s),
            )

            // One stacked column series per speed band, pairing each band's 16 percentages with
            // its colour and name by index 0 to 5.
            val listOfColumns = ArrayList<HIColumn?>()
            for (i in 0..5) {
                val column = HIColumn()
                column.color = HIColor.initWithHexValue(colorsNew[i]) // Use the HIColor class for color representation
                column.data = ArrayList(
                    speedDirectionPercentageArray[i].toList()
                )
                column.turboThreshold = 0 // Allow large data sets
                column.name = speedRangeNames[i] // Use the corresponding name
                listOfColumns.add(column)
            }
            options.series = ArrayList(listOfColumns)

            options.legend = HILegend()
            // Legend, credits and exporting are turned off, and the tooltip adds a percent sign to
            // values.
            options.legend.enabled = false

            options.credits = HICredits()
            options.credits.enabled = false
            options.exporting = HIExporting()
            options.exporting.enabled = false
            val s = HITooltip()
            s.valueSuffix = "%"
            options.tooltip = s
            // The title is set through the view's options after they are assigned, with empty text
            // so no heading is drawn.
            binding.windRoseChartHichart.options = options
            binding.windRoseChartHichart.options.title = HITitle().also { it.text = "" }
            binding.windRoseChartHichart.invalidate()
            binding.cardWindRoseChart.visibility = View.VISIBLE
        }
        else {
            binding.cardWindRoseChart.visibility = View.GONE
        }
    }

    //--------------------------------------------------------------------------
    fun getChartYDirectionIndexBasedOnDirectionValue(direction: Double): Int {
        // 16 compass sectors of 22.5 degrees each
        val rint = round(direction / 22.5).toInt() % 16

        // Example: 100 degrees gives 4.44, rounded to 4; 350 gives 15.56, rounded to 16 and
        // wrapped to 0. kotlin.math.round rounds halves to the even integer, so 11.25 maps to 0
        // and 33.75 to 2.
        return rint
    }

    //--------------------------------------------------------------------------
    private fun setCompassView(device: Device) {

        // Values used in the sentence when there is no direction reading: North and 0.0 degrees.
        var windDirection = "North"
        var windDirectionValue = 0.0

        val windDirectionList = device.realtime.filter { realtime -> realtime.sensorid == Constants.WIND_DIRECTION_SENSOR_ID}
        if (windDirectionList.isNotEmpty()) {
            windDirectionValue = windDirectionList[0].sensorvalue
            // The reading turns the compass and fills a label with the value, a degree sign and
            // the text from Constants.getCardinalDirection; Constants.getDirection supplies the
            // word used in the sentence.
            binding.compassView.setDirection(windDirectionValue.toFloat())
            val windDirectionText = "$windDirectionValue°${Constants.getCardinalDirection(this, windDirectionValue)}"
            binding.txtWindDirectionValue.text = windDirectionText
            windDirection = Constants.getDirection(this, windDirectionValue)
        }
        else {
            binding.compassView.setDirection(0f)
            binding.txtWindDirectionValue.text = getString(R.string.na)
        }

        val windSpeedValue: Double
        val windSpeedList = device.realtime.filter { realtime -> realtime.sensorid == Constants.WIND_SPEED_SENSOR_ID}

        if (windSpeedList.isNotEmpty()) {
            windSpeedValue = windSpeedList[0].sensorvalue
            // Animation speed comes from Constants.getLottieAnimationSpeedBasedOnWindSpeed;
            // without a reading the speed is 0, and playAnimation is still called.
            binding.lottieWindSpeed.setSpeed(Constants.getLottieAnimationSpeedBasedOnWindSpeed(windSpeedValue))
            binding.lottieWindSpeed.playAnimation()
            binding.txtWindSpeedValue.text = windSpeedValue.toString()
            binding.txtWindSpeedUnit.text = windSpeedList[0].unit
        }
        else {
            binding.txtWindSpeedValue.text = getString(R.string.na)
            binding.lottieWindSpeed.setSpeed(0f)
            binding.lottieWindSpeed.playAnimation()
        }

        // The sentence is built from the text views, so a missing speed puts the not-available
        // text into it, and the unit view keeps whatever text it already held.
        val windSpeedAndDirectionText = StringBuilder()
        windSpeedAndDirectionText.append(getString(R.string.wind_is_blowing_at))
        windSpeedAndDirectionText.append(" ")
        windSpeedAndDirectionText.append(binding.txtWindSpeedValue.text)
        windSpeedAndDirectionText.append(" ")
        windSpeedAndDirectionText.append(binding.txtWindSpeedUnit.text)
        windSpeedAndDirectionText.append(" ")
        windSpeedAndDirectionText.append(getString(R.string.from_the))
        windSpeedAndDirectionText.append(" ")
        windSpeedAndDirectionText.append(windDirection)
        windSpeedAndDirectionText.append(" at ")
        windSpeedAndDirectionText.append("$windDirectionValue°!")
        binding.txtWindSpeedAndDirectionContent.text = windSpeedAndDirectionText.toString()
    }

    private fun setUVIndex(device: Device) {
        // Five gauge colours shared by the seekbar gradient and the needle tint; interpolateColor
        // reads exactly these five indexes.
        val uvRangeValue = intArrayOf(
            Color.parseColor("#59B61F"),
            Color.parseColor("#EEC632"),
            Color.parseColor("#EA8B35"),
            Color.parseColor("#E95478"),
            Color.parseColor("#B33FBA")
        )


        // A CustomGradientDrawable of these colours replaces the secondaryProgress layer of
        // bg_seek_progress.
        val gradientDrawable = CustomGradientDrawable(uvRangeValue)

        val layerDrawable =
            ContextCompat.getDrawable(this, R.drawable.bg_seek_progress) as LayerDrawable
        layerDrawable.setDrawableByLayerId(android.R.id.secondaryProgress, gradientDrawable)

        binding.seekbarUvIndex.progressDrawable = layerDrawable
        // The range is 0 to 20 with input disabled, so the bar is display only and the needle
        // position is a fraction of 20.
        binding.seekbarUvIndex.max = 20
        binding.seekbarUvIndex.isEnabled = false

        val realtimeUvIndexList = device.realtime.filter { it.sensorid == Constants.UV_INDEX_SENSOR_ID }
        if (realtimeUvIndexList.isNotEmpty()) {
            // The reading is truncated to an integer, so 6.8 becomes 6.
            val uvIndexValue = realtimeUvIndexList[0].sensorvalue.toInt()

            binding.txtUvIndexValue.text = uvIndexValue.toString()

            updateNeedle(uvIndexValue, uvRangeValue)

            binding.cardUvIndex.visibility = View.VISIBLE
        } else {
            binding.txtUvIndexValue.text = getString(R.string.na)

            updateNeedle(0, uvRangeValue)

            binding.cardUvIndex.visibility = View.GONE
        }
    }

    /**
     * Places the needle over the track: usable width is the seekbar width minus its side padding,
     * scaled by progress/max. Example: width 400 with 20 px padding on each side and progress 5
     * gives 360*5/20 = 90 px right of the seekbar's x. The same fraction picks the tint.
     */
    private fun updateNeedle(progress: Int, colorsArray: IntArray) {
        val thumbOffset = binding.seekbarUvIndex.width - binding.seekbarUvIndex.paddingLeft - binding.seekbarUvIndex.paddingRight
        val needleX = (thumbOffset * progress / binding.seekbarUvIndex.max.toFloat())
        binding.imgNeedleUvIndex.x = binding.seekbarUvIndex.x + needleX

        val fraction = progress.toFloat() / binding.seekbarUvIndex.max
        val color = interpolateColor(fraction, colorsArray)

        binding.imgNeedleUvIndex.setColorFilter(color)
    }

    // Blends between neighbouring gauge colours, one quarter of the range per pair.
    private fun interpolateColor(fraction: Float, colors: IntArray): Int {
        // Example: UV 6 of 20 is 0.3, in the second quarter, so colours[1] and colours[2] blend at
        // (0.3-0.25)/0.25 = 0.2.
        return when {
            fraction <= 0.25 -> ColorUtils.blendARGB(colors[0], colors[1], fraction / 0.25f)
            fraction <= 0.50 -> ColorUtils.blendARGB(colors[1], colors[2], (fraction - 0.25f) / 0.25f)
            fraction <= 0.75 -> ColorUtils.blendARGB(colors[2], colors[3], (fraction - 0.50f) / 0.25f)
            else -> ColorUtils.blendARGB(colors[3], colors[4], (fraction - 0.75f) / 0.25f)
        }
    }


    /**
     * Fills the temperature card from the first temperature reading. Without one, a placeholder
     * Parameter with sensor id 1 and value 0.0 is used, so the card shows that sensor's ranges and
     * unit.
     */
    private fun setTemperatureCard(device: Device) {
        val realtimeTempList = device.realtime.filter { it.sensorid == Constants.TEMP_MET_SENSOR_ID }
        val temperatureParam: Parameter = if (realtimeTempList.isNotEmpty()) {
            realtimeTempList[0]
        } else {
            Parameter(
                sensorid = 1,
                sensorname = (getString(R.string.aqi_in)),
                sensorvalue = 0.0,
                unit = (getString(R.string.aqi_unit))
            )
        }

        val parameterRangesAndSections =
            ParameterRangesHelper.getParameterData(
                temperatureParam.sensorid,
                mParameterRangesAndSectionsArray
            ) ?: ParameterRangesAndSections()

        // Whole numbers drop the decimal part, so 24.0 shows as 24 while 24.5 stays 24.5.
        val value: Number = if((temperatureParam.sensorvalue) - (temperatureParam.sensorvalue.toInt()) == 0.0){
            temperatureParam.sensorvalue.toInt()
        }else{
            temperatureParam.sensorvalue
        }
        binding.txtTempValue.text = value.toString()
        binding.txtTempUnit.text = parameterRangesAndSections.unit

        val parameterRange =
            ParameterRangesHelper.getParameterRangeByValue(value.toDouble(), parameterRangesAndSections)
        // The range label, its background tint from the range's colour string and the SVG
        // illustration loaded with Coil change only when the value falls in a range. A range named
        // Pleasant, in any letter case, also switches the text colour to main_text.
        if (parameterRange != null) {
            binding.txtTempCondition.text = parameterRange.name ?: ""
            if (parameterRange.name.equals("Pleasant", true))
                binding.txtTempCondition.setTextColor(ContextCompat.getColor(this, R.color.main_text))

            FilterHelper.setColorFilter(
                binding.txtTempCondition.background,
                Color.parseColor(parameterRange.color),
                FilterHelper.Mode.SRC_IN
            )

            binding.imgBoy.load(parameterRange.rangeImageUrl) {
                decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
            }
        }

        // Grid columns equal the number of ranges, capped at six; with no ranges no adapter is set
        // and the previous grid stays.
        val size = if (parameterRangesAndSections.ranges.size < 6) parameterRangesAndSections.ranges.size else 6
        if (size != 0) {
            binding.recyclerRanges.layoutManager =
                GridLayoutManager(this, size)
            binding.recyclerRanges.adapter =
                RangesAdapter(parameterRangesAndSections.ranges, value.toDouble(), false)
        }


        // The last-update line repeats the device's timeago text after the same prefix used in the
        // top bar.
        binding.txtLastUpdated.text =
            getString(R.string.last_update_with_colon) + " ${device.timeago}"


        val realtimeHumList = device.realtime.filter { it.sensorid == Constants.HUM_MET_SENSOR_ID }
        if (realtimeHumList.isNotEmpty()) {
            binding.txtHumidityValue.text = realtimeHumList[0].sensorvalue.toString() + "%"
        } else {
            binding.txtHumidityValue.text = getString(R.string.na)
        }


        if (realtimeTempList.isNotEmpty() && realtimeHumList.isNotEmpty()) {
            val tempValue = temperatureParam.sensorvalue
            val humVal = realtimeHumList[0]

            // Dew point is the temperature minus (100 - humidity)/5; 25 °C and 80 % give 21 °C,
            // formatted with at most two decimals.
            val dewPoint = tempValue - ((100 - humVal.sensorvalue) / 5)
            binding.txtDewPointValue.text =
                DecimalFormat("##.##").format(dewPoint) + "°C"
        }

        if (realtimeTempList.isNotEmpty()) {
            val tempVal = realtimeTempList[0]
            binding.txtFeelsLikeValue.text = DecimalFormat("##.##").format(tempVal.sensorvalue) + "°C"
        }
    }

    /**
     * Builds the two-column grid of weather readings unless hideParams asked to hide it.
     */
    private fun setRecyclerParams(device: Device) {
        if (isHideParams) {
            binding.recyclerParams.visibility = View.GONE
            return
        }
        val listOfWeatherParams = ArrayList<Parameter>()
        device.realtime.forEach {
            val parameterRangesAndSection = ParameterRangesHelper
                .getParameterData(it.sensorid, mParameterRangesAndSectionsArray)
                ?: ParameterRangesAndSections()

            // A reading is kept when its parameter category contains weather and its sensor id is
            // 300 or more. Sensors without range data are checked against a default entry's
            // category in the same way.
            if (parameterRangesAndSection.category.contains("weather")) {
                if (it.sensorid >= 300) {
                    listOfWeatherParams.add(it)
                }
            }
        }

        binding.recyclerParams.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerParams.adapter =
            WeatherStationParamsAdapter(listOfWeatherParams, mParameterRangesAndSectionsArray)
    }
}
