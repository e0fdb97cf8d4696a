package com.app.devices_screen.activities

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.app.R
import com.app.databinding.ActivityDeviceComparisonChartExpandedBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.utils.Time
import com.app.home_screen.adapters.HomeComparisonSearchPopupAdapter
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.app.utils.SearchDebouncer
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class DeviceComparisonChartExpandedActivity : AppCompatActivity(), HomeComparisonSearchPopupAdapter.OnClickListener {
    
    lateinit var binding: ActivityDeviceComparisonChartExpandedBinding
    private lateinit var mViewModel: DevicesViewModel

    private lateinit var mCurrentParameter: Parameter
    private val CURRENT_DEVICE_LABEL: String = "CurrentDevice"
    private val SELECTED_DEVICE_LABEL: String = "SelectedDevice"
    private val LOCATION_LABEL: String = "Location"
    private var mSensorName: String = ""

    var mChartTime: Int = Time.LAST_HOUR.ordinal
    private var mChartDateTime = ""
    internal var mCustomDates: ArrayList<Calendar>? = null
    var mChartTimeLocation = 0
    var isCustomDate: Boolean = false

    internal var mSensorId = 1
    private var mDevice: Device? = null
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    private var mArrayOfDevices: ArrayList<Device>? = null
    lateinit var mSelectedDevice: Device
    private var mCurrentLocation: Location? = null
    private var mListOfDropdownParameters = ArrayList<Parameter>()
    /**
     * Search input is debounced by 300 ms so rapid typing triggers one lookup.
     */
    val searchDebouncer = SearchDebouncer(300L)
    private var maxTimeArray = ArrayList<String>()
    private var maxTimeArrayJson: JsonArray = JsonArray()
    private var mCurrentDeviceAverage: Double = 0.0
    /**
     * -1.0 marks that no comparison device average is known yet, unlike the 0.0 defaults of the
     * other averages.
     */
    private var mSelectDeviceAverage: Double = -1.0
    private var mLocationAverage: Double = 0.0
    private var mLocationName: String = ""
    private var mDialog: Dialog? = null
    private var maxTimeArraySize: Int = 0


    /**
     * Runs at construction, before onCreate; the default chart date is yesterday formatted as
     * yyyy-MM-dd, e.g. 2024-03-10 when run on 2024-03-11.
     */
    init {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH, -1)
        mChartDateTime = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.time)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDeviceComparisonChartExpandedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // init() runs 500 ms after onCreate, so every lateinit field it sets (mViewModel,
        // mCurrentParameter, ranges array) is unset until then; touching them earlier throws
        // UninitializedPropertyAccessException.
        Handler(Looper.getMainLooper()).postDelayed({
            init()
        }, 500)
    }

    private fun init() {
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        // A missing preference or unparsable JSON both end up as an empty list, so later lookups
        // simply find nothing.
        mParameterRangesAndSectionsArray =
            ParameterRangesHelper.getParameterRangesArrayFromJson(
                PreferenceManager.getStringPref(
                    this@DeviceComparisonChartExpandedActivity, "parameter_ranges_data"
                ) ?: ""
            ) ?: ArrayList()

        intent?.let {
            // Gson returns null for a null "device" extra, leaving mDevice null rather than
            // failing here.
            mDevice = Gson().fromJson(
                it.getStringExtra("device"),
                object : TypeToken<Device>() {}.type
            )

            // The presence of a non-empty "listOfParameters" extra picks the mode: with it a
            // dropdown of parameters is shown, without it a single Serializable "parameter" extra
            // is required and the cast fails if it is absent.
            if (it.getStringExtra("listOfParameters").isNullOrEmpty()) {
                mCurrentParameter = it.getSerializableExtra("parameter") as Parameter
                mSensorId = mCurrentParameter.sensorid

                // An unknown sensor id falls back to an empty ParameterRangesAndSections, so the
                // label shows its default name instead of crashing.
                val parameterRangesAndSections =
                    ParameterRangesHelper.getParameterData(mSensorId, mParameterRangesAndSectionsArray)
                        ?: ParameterRangesAndSections()
                binding.txtParam.text = parameterRangesAndSections.name
                binding.llParamDropdown.visibility = View.GONE
            } else {
                mListOfDropdownParameters = Gson().fromJson(
                    it.getStringExtra("listOfParameters"),
                    object : TypeToken<ArrayList<Parameter>>() {}.type
                )
                binding.llParamDropdown.visibility = View.VISIBLE
            }

            mSensorName = getString(R.string.aqi)

            initData()
            setListeners()

            // The listener detaches itself on the first layout pass so it fires only once.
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

    private fun shareScreenshot() {
        // Only IOException is caught; other failures from capture or FileProvider propagate.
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

    private fun sendScreenshotIntent(screenshotFile: File) {
        // The authority string must match the FileProvider declared in the manifest, or
        // getUriForFile throws IllegalArgumentException.
        val screenshotUri =
            FileProvider.getUriForFile(this, "com.aqi.data.fileprovider", screenshotFile)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/png"
        shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri)
        // Lets the receiving app read the content URI without holding storage permission.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(shareIntent, "Share Screenshot"))
    }

    private fun saveScreenshot(screenshot: Bitmap): File {
        // A fixed file name means each share overwrites the previous screenshot.
        val screenshotFile = File(externalCacheDir, "screenshot.png")
        val fos = FileOutputStream(screenshotFile)
        screenshot.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
        return screenshotFile
    }

    private fun captureScreenshot(): Bitmap {
        val view = window.decorView.rootView
        view.isDrawingCacheEnabled = true
        // The drawing cache is copied before disabling it, since disabling releases the cached
        // bitmap.
        val screenshot = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false
        return screenshot
    }

}
