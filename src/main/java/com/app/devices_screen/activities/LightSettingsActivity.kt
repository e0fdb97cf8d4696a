/*
 * Shows, for one reading of a device, the light color and value band for each level, and sends the
 * chosen reading back to the server as the device's RGB light source. Setup loads the range table
 * and the user from preferences and the device from the intent, then fills the screen for the
 * device's saved light sensor. Tapping the parameter name opens a popup of the device's realtime
 * readings, and picking one redraws the screen and updates mCurrentSensorId. Save reads that field
 * and calls the view model in a coroutine. On success it returns to MainActivity; on failure it
 * shows the server's first error. mDevice is assigned only when an intent is present, and both the
 * dropdown and the save call read it.
 */
package com.app.devices_screen.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.MainActivity
import com.app.R
import com.app.databinding.ActivityLightSettingsBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.Device
import com.app.model.ParameterRangesAndSections
import com.app.model.User
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.devs.vectorchildfinder.VectorDrawableCompat
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Activity to configure the RGB light settings of a device.
 * This screen allows users to select one of the device's parameters and view the associated color indicators
 * for its different ranges (Good, Moderate, Unhealthy, etc.).
 *
 * It also provides functionality to save the selected sensor configuration for the RGB light.
 */
@AndroidEntryPoint(BaseActivity::class)
class LightSettingsActivity : Hilt_LightSettingsActivity() {

    /**
     * Inflated in onCreate before setup runs, because setup and setLightRanges write straight into
     * these views.
     */
    private lateinit var binding: ActivityLightSettingsBinding
    /**
     * Parsed once from the "parameter_ranges_data" preference; setLightRanges and the dropdown
     * both look up names and ranges in it by sensor id.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    /**
     * This starts at 1, is set to the sensor shown when the screen opens, and is updated when a
     * parameter is picked from the dropdown.
     */
    var mCurrentSensorId = 1

    /**
     * Used only for the save request.
     */
    private lateinit var mViewModel: DevicesViewModel
    /**
     * Read from the "device" intent extra; its realtime list feeds the dropdown and its serialNo
     * goes into the save request.
     */
    private lateinit var mDevice: Device
    /**
     * Parsed from the "user_details" preference JSON; only its id is sent with the save request.
     */
    private lateinit var mUser: User
    private lateinit var mPreferenceManager: PreferenceManager

    // Initializes the activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and setup, since setup writes text and
        // images into its views.
        binding = ActivityLightSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    // Sets up the activity, preferences, and initial data
    private fun setup() {
        // orEmpty passes an empty string when the preference is missing, and a null parse result
        // becomes an empty list, so later lookups miss and fall back to a default
        // ParameterRangesAndSections instead of failing.
        mParameterRangesAndSectionsArray = ParameterRangesHelper.getParameterRangesArrayFromJson(
            PreferenceManager.getStringPref(this, "parameter_ranges_data").orEmpty()
        ) ?: arrayListOf()
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        mPreferenceManager = PreferenceManager(this)

        val userStr = mPreferenceManager.getStringPref("user_details")
        // The TypeToken supplies the full User type for Gson's reflective parse.
        val typeToken = object : TypeToken<User>() {}.type
        mUser = Gson().fromJson(userStr, typeToken)

        if (intent != null) {
            // A missing extra, or one that is not a Device, makes this cast throw and ends setup.
            mDevice = intent.getSerializableExtra("device") as Device
            // The device's stored rgbLightSensorId is used only when isRgbLightSettings is exactly
            // 1; for example, isRgbLightSettings 0 with rgbLightSensorId 12 still opens on sensor
            // 1.
            var rgbLightSensorId: Int = 1
            if(mDevice.isRgbLightSettings == 1)
                rgbLightSensorId = mDevice.rgbLightSensorId
            // Seeding the field here means Save without touching the dropdown resends the sensor
            // already on screen.
            mCurrentSensorId = rgbLightSensorId
            setLightRanges(rgbLightSensorId)
        }
        setListeners()
    }

    // Sets up the color indicators and range descriptions for a selected sensor ID.
    private fun setLightRanges(sensorId: Int) {
        // An id with no entry in the table gets a default-constructed ParameterRangesAndSections,
        // so the heading and the else branch below use that object's defaults rather than failing.
        val parameterRanges = ParameterRangesHelper.getParameterData(sensorId, mParameterRangesAndSectionsArray) ?: ParameterRangesAndSections()
        val paramName = parameterRanges.name
        binding.txtParam.text = paramName

        // Each dot takes the same path: load the dot vector, find the path named by
        // R.string.inner_circle, set its fill color, draw it to a bitmap, and scale that bitmap to
        // a _10sdp square.
        val vectorDrawableGood = VectorDrawableCompat.create(resources, R.drawable.ic_light_settings_dot, null)
        // The as cast throws if the drawable failed to load or the named target is not a
        // VFullPath.
        val innerCircleGood: VectorDrawableCompat.VFullPath = vectorDrawableGood?.getTargetByName(getString(R.string.inner_circle)) as VectorDrawableCompat.VFullPath
        innerCircleGood.fillColor = ContextCompat.getColor(this,R.color.aqi_good)
        val resGood = resources

        // The !! throws if drawableToBitmap returns null; the _10sdp size is truncated to whole
        // pixels, and filter false scales without smoothing.
        val bitmapGood = Bitmap.createScaledBitmap(
            Constants.drawableToBitmap(vectorDrawableGood)!!,
            resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
            resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
            false
        )
        val drawableGood: Drawable = BitmapDrawable(resGood, bitmapGood)
        binding.imgCircle.setImageDrawable(drawableGood)

        val vectorDrawableModerate = VectorDrawableCompat.create(resources, R.drawable.ic_light_settings_dot, null)
        val innerCircleModerate: VectorDrawableCompat.VFullPath = vectorDrawableModerate?.getTargetByName(getString(R.string.inner_circle)) as VectorDrawableCompat.VFullPath
        innerCircleModerate.fillColor = ContextCompat.getColor(this,R.color.aqi_moderate)
        val resModerate = resources

        val bitmapModerate = Bitmap.createScaledBitmap(
            Constants.drawableToBitmap(vectorDrawableModerate)!!,
            resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
            resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
            false
        )
        val drawableModerate: Drawable = BitmapDrawable(resModerate, bitmapModerate)
        binding.imgCircleModerate.setImageDrawable(drawableModerate)

        val vectorDrawableUnhealthy = VectorDrawableCompat.create(resources, R.drawable.ic_light_settings_dot, null)
        val innerCircleUnhealthy: VectorDrawableCompat.VFullPath = vectorDrawableUnhealthy?.getTargetByName(getString(R.string.inner_circle)) as VectorDrawableCompat.VFullPath
        innerCircleUnhealthy.fillColor = ContextCompat.getColor(this,R.color.aqi_hazardous)
        val resUnhealthy = resources

        val bitmapUnhealthy = Bitmap.createScaledBitmap(
            Constants.drawableToBitmap(vectorDrawableUnhealthy)!!,
            resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
            resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
            false
        )
        val drawableUnhealthy: Drawable = BitmapDrawable(resUnhealthy, bitmapUnhealthy)
        binding.imgCircleSevere.setImageDrawable(drawableUnhealthy)

        val vectorDrawableSevere = VectorDrawableCompat.create(resources, R.drawable.ic_light_settings_dot, null)
        val innerCircleSevere: VectorDrawableCompat.VFullPath = vectorDrawableSevere?.getTargetByName(getString(R.string.inner_circle)) as VectorDrawableCompat.VFullPath
        innerCircleSevere.fillColor = ContextCompat.getColor(this,R.color.aqi_severe)
        val resSevere = resources

        val bitmapSevere = Bitmap.createScaledBitmap(
            Constants.drawableToBitmap(vectorDrawableSevere)!!,
            resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
            resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
            false
        )
        val drawableSevere: Drawable = BitmapDrawable(resSevere, bitmapSevere)
        binding.imgCircleUnhealthy.setImageDrawable(drawableSevere)

        // Ids 11 to 14 print fixed bands written in this method; any other id reads its bands from
        // the stored range table. Every summary reads name, the level_falls_within text, then low
        // and high bounds.
        when(sensorId) {
            14 -> {
                binding.txtGoodGreen.text = getString(R.string.good_green)
                // One builder is reused across the five bands of this branch, so it is cleared
                // before each new summary.
                var stringBuilder = StringBuilder()
                // With a parameter named N, this yields "N <level_falls_within> 100 - 400 LUX".
                stringBuilder.append(paramName).append(" ")
                    .append(getString(R.string.level_falls_within)).append(" ")
                    .append("100").append(" - ")
                    .append("400 LUX")
                binding.txtGoodSummary.text = stringBuilder.toString()

                binding.txtModerateYellow.text = getString(R.string.dim_yellow)
                // Without this clear, the moderate summary would start with the whole good
                // summary.
                stringBuilder.clear()
                stringBuilder.append(paramName).append(" ")
                    .append(getString(R.string.level_falls_within)).append(" ")
                    .append("50").append(" - ")
                    .append("100 LUX")
                binding.txtModerateSummary.text = stringBuilder.toString()

                binding.txtSevere.text = getString(R.string.dark_dusky_red)
                stringBuilder.clear()
                stringBuilder.append(paramName).append(" ")
                    .append(getString(R.string.level_falls_within)).append(" ")
                    .append("0").append(" - ")
                    .append("50 LUX")
                binding.txtSevereSummary.text = stringBuilder.toString()

                binding.txtUnhealthy.text = getString(R.string.bright_purple)
                stringBuilder.clear()
                stringBuilder.append(paramName).append(" ")
                    .append(getString(R.string.level_falls_within)).append(" ")
                    .append("400").append(" - ")
                    .append("600 LUX")
                binding.txtUnhealthySummary.text = stringBuilder.toString()

                binding.txtHazardous.text = getString(R.string.glaring_red_blinking)
                stringBuilder.clear()
                stringBuilder.append(paramName).append(" ")
                    .append(getString(R.string.level_falls_within)).append(" ")
                    .append("600").append(" - ")
                    .append("700+ LUX")
                binding.txtHazardousSummary.text = stringBuilder.toString()
            }

            // Integer dB bands that do not overlap, from 0 - 40 up to 101 - 120+.
            13 -> {
                binding.txtGoodGreen.text = getString(R.string.peace_silent_green)
                var stringBuilder = StringBuilder()
                stringBuilder.append(paramName).append(" ")
                    .append(getString(R.string.level_falls_within)).append(" ")
                    .append("0").append(" - ")
                    .append("40dB")
                binding.txtGoodSummary.text = stringBuilder.toString()

                binding.txtModerateYellow.text = getString(R.string.normal_yellow)
                stringBuilder.clear()
                stringBuilder.append(paramName).append(" ")
                    .append(getString(R.string.level_falls_within)).append(" ")
                    .append("41").append(" - ")
                    .append("60dB")
                binding.txtModerateSummary.text = stringBuilder.toString()

                binding.txtSevere.text = getString(R.string.bustling_red)
                stringBuilder.clear()
                stringBuilder.append(paramName).append(" ")
                    .append(getString(R.string.level_falls_within)).append(" ")
                    .append("61").append(" - ")
                    .append("80dB")
                binding.txtSevereSummary.text = stringBuilder.toString()

                binding.txtUnhealthy.text = getString(R.string.loud_purple)
                stringBuilder.clear()
                stringBuilder.append(paramName).append(" ")
                    .append(getString(R.string.level_falls_within)).append(" ")
                    .append("81").append(" - ")
                    .append("100dB")
                binding.txtUnhealthySummary.text = stringBuilder.toString()

                binding.txtHazardous.text = getString(R.string.extremely_loud_red_blinking)
                stringBuilder.clear()
                stringBuilder.append(paramName).append(" ")
                    .append(getString(R.string.level_falls_within)).append(" ")
                    .append("101").append(" - ")
                    .append("120+ dB")
                binding.txtHazardousSummary.text = stringBuilder.toString()
            }

            // Percent bands; the good band (30 - 50) sits above the yellow band (0 - 30), and the
            // remaining bands climb from 55 upward.
            12 -> {
                binding.txtGoodGreen.text = getString(R.string.optimal_green)
                var stringBuilder = StringBuilder()
                stringBuilder.append(paramName).append(" ")
                    .append(getString(R.string.level_falls_within)).append(" ")
                    .append("30").append(" - ")
                    .append("50%")
                binding.txtGoodSummary.text = stringBuilder.toString()

                binding.txtModerateYellow.text = getString(R.string.too_dry_yellow)
                stringBuilder.clear()
                stringBuilder.append(paramName).append(" ")
                    .append(getString(R.string.level_falls_within)).append(" ")
                    .append("0").append(" - ")
                    .append("30%")
                binding.txtModerateSummary.text = stringBuilder.toString()

                binding.txtSevere.text = getString(R.string.sticky_red)
                stringBuilder.clear()
                stringBuilder.append(paramName).append(" ")
                    .append(getString(R.string.level_falls_within)).append(" ")
                    .append("55").append(" - ")
                    .append("65%")
                binding.txtSevereSummary.text = stringBuilder.toString()

                binding.txtUnhealthy.text = getString(R.string.high_purple)
                stringBuilder.clear()
                stringBuilder.append(paramName).append(" ")
                    .append(getString(R.string.level_falls_within)).append(" ")
                    .append("65").append(" - ")
                    .append("70%")
                binding.txtUnhealthySummary.text = stringBuilder.toString()

                binding.txtHazardous.text = getString(R.string.too_humid_red_blinking)
                stringBuilder.clear()
                stringBuilder.append(paramName).append(" ")
                    .append(getString(R.string.level_falls_within)).append(" ")
                    .append("70").append(" - ")
                    .append("90%(+)")
                binding.txtHazardousSummary.text = stringBuilder.toString()
            }

            // Degree bands use " to " between bounds instead of " - ", and the lowest purple band
            // starts at "<0°".
            11 -> {
                binding.txtGoodGreen.text = getString(R.string.pleasant_green)
                var stringBuilder = StringBuilder()
                stringBuilder.append(paramName).append(" ")
                    .append(getString(R.string.level_falls_within)).append(" ")
                    .append("21.0°").append(" to ")
                    .append("30.9°")
                binding.txtGoodSummary.text = stringBuilder.toString()

                binding.txtModerateYellow.text = getString(R.string.cool_yellow)
                stringBuilder.clear()
                stringBuilder.append(paramName).append(" ")
                    .append(getString(R.string.level_falls_within)).append(" ")
                    .append("11.0°").append(" to ")
                    .append("20.9°")
                binding.txtModerateSummary.text = stringBuilder.toString()

                binding.txtSevere.text = getString(R.string.hot_red)
                stringBuilder.clear()
                stringBuilder.append(paramName).append(" ")
                    .append(getString(R.string.level_falls_within)).append(" ")
                    .append("31.0°").append(" to ")
                    .append("40.9°")
                binding.txtSevereSummary.text = stringBuilder.toString()

                binding.txtUnhealthy.text = getString(R.string.freezing_chilly_purple)
                stringBuilder.clear()
                stringBuilder.append(paramName).append(" ")
                    .append(getString(R.string.level_falls_within)).append(" ")
                    .append("<0°").append(" to ")
                    .append("10.9°")
                binding.txtUnhealthySummary.text = stringBuilder.toString()

                binding.txtHazardous.text = getString(R.string.burning_red_blinking)
                stringBuilder.clear()
                stringBuilder.append(paramName).append(" ")
                    .append(getString(R.string.level_falls_within)).append(" ")
                    .append("41.0°").append(" to ")
                    .append("50.9°")
                binding.txtHazardousSummary.text = stringBuilder.toString()
            }

            else -> {
                // These five labels are fixed for every id outside 11 to 14; only the summaries
                // come from the data.
                binding.txtGoodGreen.text = getString(R.string.good_green)
                binding.txtModerateYellow.text = getString(R.string.moderate_poor_yellow)
                binding.txtSevere.text = getString(R.string.severe_red)
                binding.txtUnhealthy.text = getString(R.string.unhealthy_purple)
                binding.txtHazardous.text = getString(R.string.hazardous_red_blinking)
                // Ranges map by position: 0 to good, 1 and 2 together to moderate, 3 to severe, 4
                // to unhealthy, 5 to hazardous. Index 1 writes nothing by itself, and entries past
                // 5 are ignored. With fewer than six ranges, the later summaries keep whatever
                // text they already had, including text left by a previously picked sensor.
                parameterRanges.ranges.forEachIndexed { index, range ->
                    if (index == 0) {
                        val stringBuilder = StringBuilder()
                        stringBuilder.append(paramName).append(" ")
                            .append(getString(R.string.level_falls_within)).append(" ")
                            .append(range.min.toString()).append(" - ")
                            .append(range.max.toString()).append(" range")
                        binding.txtGoodSummary.text = stringBuilder.toString()
                    }
                    if (index == 2) {
                        // The moderate summary spans ranges 1 and 2
                        val stringBuilder = StringBuilder()
                        // With ranges 0-50, 51-100, 101-150, this writes "N <level_falls_within>
                        // 51 - 150 range". It takes the min of index 1 and the max of index 2, and
                        // reading index 1 cannot go out of bounds at index 2.
                        stringBuilder.append(paramName).append(" ")
                            .append(getString(R.string.level_falls_within)).append(" ")
                            .append(parameterRanges.ranges[index - 1].min.toString()).append(" - ")
                            .append(range.max.toString()).append(" range")
                        binding.txtModerateSummary.text = stringBuilder.toString()
                    }
                    if (index == 3) {
                        val stringBuilder = StringBuilder()
                        stringBuilder.append(paramName).append(" ")
                            .append(getString(R.string.level_falls_within)).append(" ")
                            .append(range.min.toString()).append(" - ")
                            .append(range.max.toString()).append(" range")
                        binding.txtSevereSummary.text = stringBuilder.toString()
                    }
                    if (index == 4) {
                        val stringBuilder = StringBuilder()
                        stringBuilder.append(paramName).append(" ")
                            .append(getString(R.string.level_falls_within)).append(" ")
                            .append(range.min.toString()).append(" - ")
                            .append(range.max.toString()).append(" range")
                        binding.txtUnhealthySummary.text = stringBuilder.toString()
                    }
                    if (index == 5) {
                        val stringBuilder = StringBuilder()
                        stringBuilder.append(paramName).append(" ")
                            .append(getString(R.string.level_falls_within)).append(" ")
                            .append(range.min.toString()).append(" - ")
                            .append(range.max.toString()).append(" range")
                        binding.txtHazardousSummary.text = stringBuilder.toString()
                    }
                }
            }
        }
    }

    // Sets up button listeners and dropdown behavior
    private fun setListeners() {
        // Leaves without saving; a pick made in the dropdown is dropped.
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.txtParam.setOnClickListener {
            // Inflated with no parent, so the popup's fixed width and height below set its size.
            val popupView = layoutInflater.inflate(R.layout.dropdown_time_selection, null)
            // Measuring with 0, 0 is an unspecified measure spec, so measuredWidth and
            // measuredHeight are the heading's natural size. For example, 120 by 40 pixels gives a
            // 240 by 320 popup.
            binding.txtParam.measure(0,0)
            val popupWindow = PopupWindow(
                popupView,
                binding.txtParam.measuredWidth*2, // width of popup
                binding.txtParam.measuredHeight*8  // height of popup
            )
            // With the background drawable set below, a touch outside the popup dismisses it.
            popupWindow.isOutsideTouchable = true
            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_rounded_corners
                )
            )
            FilterHelper.setColorFilter(popupWindow.background, 0, FilterHelper.Mode.SRC_IN)

            // The popup is shown before its list is filled; the adapter attached below populates
            // it while it is open.
            popupWindow.showAsDropDown(binding.txtParam)

            val listView = popupView.findViewById<ListView>(R.id.list_view)
            // Names are built in the same order as the realtime list, so an item's position in the
            // popup indexes listOfParameters directly in the click handler below. A sensorid
            // missing from the range table still adds an entry, using the default object's name.
            val listOfParameters = mDevice.realtime
            val listOfParameterNames = arrayListOf<String>()
            listOfParameters.forEach {
                val parameterRanges = ParameterRangesHelper.getParameterData(it.sensorid, mParameterRangesAndSectionsArray) ?: ParameterRangesAndSections()
                listOfParameterNames.add(parameterRanges.name)
            }

            val adapter = ArrayAdapter(this, R.layout.text_list_view_custom, listOfParameterNames)
            listView.adapter = adapter
            // Picking an item updates mCurrentSensorId before redrawing, so a later Save sends the
            // picked sensor.
            listView.setOnItemClickListener { _, _, position, _ ->
                mCurrentSensorId = listOfParameters[position].sensorid
                setLightRanges(mCurrentSensorId)
                val parameterRanges = ParameterRangesHelper.getParameterData(mCurrentSensorId, mParameterRangesAndSectionsArray) ?: ParameterRangesAndSections()
                binding.txtParam.text = parameterRanges.name
                // Closes the popup after each pick; it is rebuilt from scratch on the next tap.
                popupWindow.dismiss()
            }
        }

        // Runs in lifecycleScope so the suspend call can run from a click, and the request is
        // cancelled if the activity is destroyed. The sensor id is read at the moment Save is
        // tapped.
        binding.txtSave.setOnClickListener {
            lifecycleScope.launch {
                saveLightSettings(mCurrentSensorId)
            }
        }
    }

    // Sends selected sensor ID to API and handles response
    private suspend fun saveLightSettings(sensorId : Int) {
        // The request carries the auth token, the user id, the device serial number and the chosen
        // sensor id.
        val response : Response<JsonObject>
        try {
            response = mViewModel.updateDeviceRgbSettings(Constants.getAuthTokenString(), mUser.id, mDevice.serialNo, sensorId)
        }catch (e: Throwable){
            Constants.logError(e.stackTraceToString())
            return
        }
        // A 2xx status counts as success here; any other status goes to the error-body parsing
        // below.
        if (response.isSuccessful) {
            val jsonObject = response.body()
            // A success with no body or a JSON null body returns quietly, without the toast and
            // without leaving the screen.
            if (jsonObject == null || jsonObject.isJsonNull) return
            // The message field is optional; when present, it is read as a string and shown before
            // navigating.
            if (jsonObject.has("message")) {
                Constants.showShortToast(this, jsonObject["message"].asString)
            }
            val mainIntent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP brings an existing MainActivity forward and closes the activities above it
            // in the task. finish then also closes this screen.
            mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            Constants.launchActivity(mainIntent, this)
            finish()
        } else {
            // An empty or non-JSON error body makes JSONObject throw, which is caught and logged.
            // The error text is expected at data.error[0].
            try {
                val errorObject = JSONObject(response.errorBody()?.string() ?: "")
                val errorArray = errorObject.getJSONObject("data").getJSONArray("error")
                Constants.showShortToast(this, errorArray.get(0).toString())
            } catch (e: JSONException) {
                Constants.logError(e.stackTraceToString())
            }
        }
    }
}
