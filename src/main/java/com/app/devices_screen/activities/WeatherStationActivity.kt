package com.app.devices_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.databinding.ActivityWeatherStationBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.model.Plan
import com.app.devices_screen.utils.Time
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class WeatherStationActivity : Hilt_WeatherStationActivity() {

    internal lateinit var mViewModel: DevicesViewModel

    lateinit var binding: ActivityWeatherStationBinding

    private lateinit var directions: MutableList<String>

    private var mPlan: Plan? = null
    var mDevice: Device? = null

    private var mSerialNo: String? = null

    internal var isHistoryCustomDate: Boolean = false

    private var isHideParams = false

    internal var mCurrentDateRangeCount = 0

    internal var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>? = null

    /**
     * The ordinal of a Time value is stored instead of the enum itself.
     */
    private var mHistoryChartTime: Int = Time.LAST_HOUR.ordinal

    private var mHistoryChartDateTime: String = ""


    // Sensor id shown by default
    private var mCurrentSensorId: Int = 300

    internal lateinit var mHistoryChartCurrentParameter: Parameter
    internal var mWindDistributionSensorId = 304

    internal var isLoadBarChart = true

    internal var mCustomDateStart: String = ""
    internal var mCustomDateEnd: String = ""
    internal var mWindDistributionTime = 0

    /**
     * Runs at construction, before onCreate; the default history chart date is yesterday,
     * formatted yyyy-MM-dd with Locale.US so the digits do not depend on the device locale.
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

        Constants.showLoadingDialog(this)


        val handler = Handler(Looper.getMainLooper())
        // The binding is assigned only inside this delayed block, so code that touches binding or
        // mViewModel before the 100 ms delay has passed, including other lifecycle callbacks,
        // fails because the lateinit property is not yet initialized.
        handler.postDelayed({
            binding = ActivityWeatherStationBinding.inflate(layoutInflater)
            val view = binding.root
            setContentView(view)
            setup()
        }, 100)
    }

    private fun setup() {
        if (intent != null) {
            mDevice = intent.getSerializableExtra("device") as Device?
            mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
            // Strings come from resources, so they follow the device language.
            directions = resources.getStringArray(R.array.directions).toMutableList()

            isHideParams = intent.getBooleanExtra("hideParams", false)

            if (mDevice != null) {
                // setData runs in a coroutine tied to the activity lifecycle, so it is cancelled
                // if the activity is destroyed first.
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

        // Runs even after finish() on the error paths, so setListeners must cope with mDevice
        // being null.
        setListeners()
    }

}
