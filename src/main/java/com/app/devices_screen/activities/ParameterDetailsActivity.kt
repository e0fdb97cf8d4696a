package com.app.devices_screen.activities

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.R
import com.app.databinding.ActivityParameterDetailsBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.ParameterDetailsAdapter
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.model.Plan
import com.app.devices_screen.utils.CustomGradientDrawable
import com.app.devices_screen.utils.Time
import com.app.home_screen.model.Parameter as HomeParameter
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Shows the details of one device parameter.
@AndroidEntryPoint
class ParameterDetailsActivity : AppCompatActivity() {

    lateinit var binding: ActivityParameterDetailsBinding
    private lateinit var mViewModel: DevicesViewModel
    lateinit var mDevice: Device
    var mSerialNo: String? = null
    lateinit var mCurrentParameter: Parameter
    private lateinit var mRealtimeArray: ArrayList<Parameter>
    private lateinit var mParametersAdapter: ParameterDetailsAdapter
    private lateinit var mParameterRangesAndSections: ParameterRangesAndSections
    internal lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    private lateinit var mParameterRangesAndSectionsArrayTemp: ArrayList<ParameterRangesAndSections>
    private lateinit var mParameterRangesAndSectionsTemp: ParameterRangesAndSections
    internal var mCurrentDateRangeCount: Int = 0
    internal var isHistoryCustomDate: Boolean = false
    private var mFirstDataDate: String? = null
    private var last24HourAvg: Double? = null
    private var mNearestLocationParameter: HomeParameter? = null
    private var mPlan: Plan? = null
    private var maxXAxisListSize: Int = 0

    private var insightsMaxValue: Double = 0.0
    private var insightsMinValue: Double = 0.0
    private var weeklyInsightsMaxValue: Double = 0.0
    private var weeklyInsightsMinValue: Double = 0.0

    /**
     * Locale.US keeps the digits and separators ASCII whatever the device locale is.
     */
    private var mSimpleDateFormatForDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    private var insightsMaxDate: String = ""
    private var insightsMinDate: String = ""
    private var weeklyInsightsMaxDate: String = ""
    private var weeklyInsightsMinDate: String = ""
    private var fusedLocationClient: FusedLocationProviderClient? = null

    private var mHistoryChartTime: Int = Time.LAST_HOUR.ordinal
    private var mHistoryChartDateTime: String = ""

    init {
        // History chart starts at yesterday's date
        val calendar = Calendar.getInstance()
        // The calendar uses the default time zone, and DATE rolls over month and year boundaries.
        // On the first of a month this gives the last day of the previous month.
        calendar.add(Calendar.DATE, -1)
        mHistoryChartDateTime = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
    }

    internal var maxTimeArray: JsonArray = JsonArray()
    internal var isLoadBarChart: Boolean = true
    internal var mCustomDateStart: String = ""
    internal var mCustomDateEnd: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.showLoadingDialog(this@ParameterDetailsActivity)
        // The binding is only created inside this posted block, 100 ms after onCreate returns, so
        // anything that reads binding before then throws UninitializedPropertyAccessException. The
        // loading dialog is shown first so it covers that gap.
        Handler(Looper.getMainLooper()).postDelayed({
            binding = ActivityParameterDetailsBinding.inflate(layoutInflater)
            setContentView(binding.root)
            setup()
        }, 100)
    }

    private fun setup() {
        mViewModel = ViewModelProvider(this@ParameterDetailsActivity)[DevicesViewModel::class.java]
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        if (intent != null) {
            val deviceJson = intent.getStringExtra("device") ?: ""
            val type: Type = object : TypeToken<Device?>() {}.type
            mDevice = Gson().fromJson(deviceJson, type)
            mSerialNo = mDevice.serialNo
            mRealtimeArray = ArrayList()
            // The realtime entries are copied into a new list, so later filtering works on this
            // list rather than the device's.
            mRealtimeArray.addAll(mDevice.realtime)

            if (intent.hasExtra("sensor_id")) {
                // hasExtra guarantees the key exists, so the default of 3 only applies when the
                // stored value is not an Int.
                val mSensorId = intent.getIntExtra("sensor_id", 3)
                val mArrayFiltered = mRealtimeArray.filter { param -> param.sensorid == mSensorId }
                if (mArrayFiltered.isNotEmpty()) mCurrentParameter = mArrayFiltered[0]
            } else {
                // Without a sensor_id extra, the first realtime parameter whose sensor id is
                // neither 1 nor 2 is selected.
                if (mRealtimeArray.isNotEmpty() && mRealtimeArray.any { it.sensorid != 1 && it.sensorid != 2 }) {
                    val mArrayFiltered =
                        mRealtimeArray.filter { param -> param.sensorid != 1 && param.sensorid != 2 }
                    mCurrentParameter = mArrayFiltered[0]
                }
            }

            // mCurrentParameter stays unset when no realtime entry has the requested sensor_id, or
            // when every entry has sensor id 1 or 2. This check sends both cases to the error
            // toast and finish().
            if (::mDevice.isInitialized && ::mCurrentParameter.isInitialized) {
                // A missing preference becomes an empty string, and a null parse result becomes an
                // empty list. Lookups then fall back to defaults.
                val parameterRangesArray = PreferenceManager.getStringPref(this@ParameterDetailsActivity, "parameter_ranges_data") ?: ""
                val array = ParameterRangesHelper.getParameterRangesArrayFromJson(parameterRangesArray)
                mParameterRangesAndSectionsArray = array ?: ArrayList()
                setupData(false)
            } else {
                Constants.showLongToast(this@ParameterDetailsActivity, getString(R.string.could_not_get_details))
                finish()
                Constants.dismissLoadingDialog()
            }
        } else {
            Constants.showLongToast(this@ParameterDetailsActivity, getString(R.string.could_not_get_details))
            finish()
            Constants.dismissLoadingDialog()
        }

        binding.llHeader.setPadding(0, Constants.getStatusBarHeight(this@ParameterDetailsActivity), 0, 0)

        setListeners()
    }

    /**
     * The true path only refreshes the existing adapter, so setParametersRecyclerView must already
     * have run. The false path builds the strip from scratch. Either way, setData dismisses the
     * loading dialog at the end.
     */
    internal fun setupData(isFromAdapter: Boolean) {
        // When the stored ranges have no entry for this sensor id, a default
        // ParameterRangesAndSections is used instead of null.
        mParameterRangesAndSections = ParameterRangesHelper.getParameterData(
            mCurrentParameter.sensorid, mParameterRangesAndSectionsArray
        ) ?: ParameterRangesAndSections()

        if (isFromAdapter) {
            Constants.showLoadingDialog(this@ParameterDetailsActivity)
            mParametersAdapter.setCurrentParameter(mCurrentParameter)
            mParametersAdapter.notifyDataSetChanged()
            setData(mDevice, mCurrentParameter)
        } else {
            setParametersRecyclerView(mRealtimeArray)
            setData(mDevice, mCurrentParameter)
        }
    }

    private fun setParametersRecyclerView(realtimeArray: ArrayList<Parameter>) {
        binding.recyclerParams.layoutManager =
            LinearLayoutManager(
                this@ParameterDetailsActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        // The selector strip drops the listed sensor ids and every id of 300 or more. The current
        // parameter can be one of the dropped ids, and then the scroll loop below finds no match.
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
        // The standard library's filter builds an ArrayList, so this cast holds.
        mParametersAdapter = ParameterDetailsAdapter(
            realtimeArrayFiltered as ArrayList<Parameter>,
            mCurrentParameter,
            mParameterRangesAndSectionsArray,
            this@ParameterDetailsActivity
        )
        binding.recyclerParams.adapter = mParametersAdapter

        // Scroll to selected parameter
        for (i in realtimeArrayFiltered.indices) {
            // Only the first matching position is scrolled to. With no match the strip stays at
            // its start.
            if (realtimeArrayFiltered[i].sensorid == mCurrentParameter.sensorid) {
                binding.recyclerParams.scrollToPosition(i)
                break
            }
        }
    }

    private fun setData(device: Device, parameter: Parameter) {
        // The settings button is set to GONE here and never made visible again in this class.
        if (mDevice.hwId == 65 || mDevice.hwId == 69) {
            binding.imgDeviceSettings.visibility = View.GONE    // Hide device settings button
        }
        setTopBar(device)
        setAQICard(device, parameter)
        setWhatIsCard()
        setLocationComparisonChart(device, parameter)
        setWeeklyData(device)
        setHistoryData(device)
        setFiltrationScore()

        // This is the single dismissal that pairs with the dialog shown in onCreate or setupData.
        // It runs after every card has been set.
        Constants.dismissLoadingDialog()
    }

    private fun setFiltrationScore() {
        val colors = intArrayOf(
            Color.parseColor("#3DBE34"),
            Color.parseColor("#F0E431"),
            Color.parseColor("#F15642"),
            Color.parseColor("#E75835"),
        )
        val gradientDrawable = CustomGradientDrawable(colors)
        // The progress is fixed at 50 of the seekbar's range, and the inner thumb is always tinted
        // warning_red. Neither depends on device data.
        binding.seekbarFiltrationScore.progress = 50
        binding.seekbarFiltrationScore.progressDrawable = gradientDrawable
        val thumb = binding.seekbarFiltrationScore.thumb as LayerDrawable
        val innerThumb = thumb.findDrawableByLayerId(R.id.inner_ellipse)
        FilterHelper.setColorFilter(
            innerThumb,
            ContextCompat.getColor(this@ParameterDetailsActivity, R.color.warning_red),
            FilterHelper.Mode.SRC_IN
        )
    }
}
