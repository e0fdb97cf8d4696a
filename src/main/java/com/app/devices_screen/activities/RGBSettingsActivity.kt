/*
 * Shows and edits one device's RGB light, display and buzzer settings, loading them from the
 * server and sending them back on save. setup reads the device from the intent and trims its
 * sensor list. In a coroutine it then loads settings with setData, which fills the fields and
 * calls setSquairData to render them, and only afterwards attaches the UI listeners with
 * setListeners. The member fields hold the working copy of the settings: listeners write to them
 * and saveSettings sends them. The three seekbars form a chain in which green's value is yellow's
 * lower bound and yellow's value is red's lower bound.
 */
package com.app.devices_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.app.R
import com.app.databinding.ActivityRgbsettingsBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.Device
import com.app.devices_screen.utils.CustomRGBSeekbarThumb
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Hilt generates the Hilt_RGBSettingsActivity base class from this annotation, and that base class
 * extends AppCompatActivity.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class RGBSettingsActivity : Hilt_RGBSettingsActivity() {

    private lateinit var binding: ActivityRgbsettingsBinding
    /**
     * Set in setup from the intent extra; every later method reads it, so it must be assigned
     * before setData or any listener runs.
     */
    lateinit var mDevice: Device
    /**
     * Only created when the intent carries a device, which is also the only path that reaches
     * setData and saveSettings.
     */
    private lateinit var mViewModel: DevicesViewModel
    /**
     * Fields from here to mGreenRange keep these defaults until setData overwrites them with
     * server values; saveSettings sends whatever they hold at that moment. A value of 0 in
     * mRgbMode turns the aura light off; a non-zero value n is shown as entry n-1 of the
     * auraLightModes array.
     */
    private var mRgbMode = 3
    private var mRgbParamSelect = 1
    private var mTempSelect = 1
    /**
     * 0 means the display is off; any other value is treated as a sensor id from mDevice.realtime
     * whose ranges drive the seekbars.
     */
    private var mDigitalLedSelect = 1
    /**
     * 0 means the buzzer is off; a non-zero value n is shown as entry n-1 of the beepPeriods
     * array.
     */
    private var mUserAlarm = 1
    private var mAlarmParam = 1
    private var mAlarmRange = 1.0
    /**
     * Upper ends of the red, yellow and green bands; the UI keeps green <= yellow <= red through
     * the seekbar min chain.
     */
    private var mRedRange = 1.0
    private var mYellowRange = 1.0
    private var mGreenRange = 1.0
    /**
     * Per-sensor range table read from preferences in setup; setSeekbarData looks up a sensor's
     * maximum here.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setup runs, because setup reads views from it immediately.
        binding = ActivityRgbsettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setup()
    }

    private fun setup() {
        // Until this listener is removed, each layout pass re-applies the same padding and posts
        // another delayed removal.
        val vto: ViewTreeObserver = binding.clTopLayout.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.clTopLayout.setPadding(
                    resources.getDimension(R.dimen.dp_20).toInt(),
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    resources.getDimension(R.dimen.dp_20).toInt(),
                    resources.getDimension(R.dimen.dp_20).toInt()
                )
                // Removal is posted 100 ms later instead of done at once, so layout passes in that
                // window still receive the padding.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    // Remove the listener using removeOnGlobalLayoutListener method
                    binding.clTopLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 100) // Delay of 100 milliseconds
            }
        })
        // A missing preference becomes an empty string, and a null parse result becomes an empty
        // list. setSeekbarData then finds no data for any sensor and uses a maximum of 0.
        mParameterRangesAndSectionsArray =
            ParameterRangesHelper.getParameterRangesArrayFromJson(
                PreferenceManager.getStringPref(
                    this,
                    "parameter_ranges_data"
                )
                    ?: ""
            ) ?: arrayListOf()

        // Thumbs are set before any data arrives, so they are in place when setSquairData first
        // moves the bars.
        setSeekbars()

        if (intent != null && intent.hasExtra("device")) {
            mDevice = intent.getSerializableExtra("device") as Device
            mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
            // Trims the sensor list in place before it is used, so these ids never show up in the
            // parameter dropdown or in the name lookup in setSquairData.
            mDevice.realtime.removeAll {
                it.sensorid == 2 || it.sensorid == 6 || it.sensorid == 7
                        || it.sensorid == 8 || it.sensorid == 9 || it.sensorid == 10
                        || it.sensorid == 16 || it.sensorid == 17 || it.sensorid == 48
                        || it.sensorid == 49 || it.sensorid == 50 || it.sensorid == 51
                        || it.sensorid == 52 || it.sensorid == 53 || it.sensorid == 60
                        || it.sensorid == 61 || it.sensorid == 62 || it.sensorid == 63
                        || it.sensorid == 64 || it.sensorid == 65 || it.sensorid == 66
                        || it.sensorid == 67 || it.sensorid == 68 || it.sensorid == 69
                        || it.sensorid == 70
            }
            // For this hardware id, the temperature, buzzer and display sections are hidden and a
            // different top label is shown.
            if (mDevice.hwId == 26) {
                binding.clTempAura.visibility = View.GONE
                binding.clBuzzer.visibility = View.GONE
                binding.txtDisplay.visibility = View.GONE
                binding.txtAuraLightTop.visibility = View.VISIBLE
            }
            // setListeners runs only after setData returns. Otherwise the seekbar listeners would
            // react to setSquairData's programmatic progress changes and reset yellow and red to
            // green's value. setData returns normally even on a failed call, so the listeners are
            // still attached.
            lifecycleScope.launch {
                setData(mDevice)
                setListeners()
            }
        } else {
            Constants.showLongToast(this, getString(R.string.could_not_get_device))
            finish()
        }
    }

    /**
     * Fetches the stored settings for the device's serial number and copies each non-null value
     * into its field before rendering. On a thrown error it logs and returns with fields and UI
     * unchanged.
     */
    suspend fun setData(device: Device) {
        val response: Response<JsonObject>
        try {
            response =
                mViewModel.getSquairRgbSettings(Constants.getAuthTokenString(), device.serialNo)
        } catch (e: Throwable) {
            Constants.logError("${e.stackTraceToString()}")
            return
        }

        if (response.isSuccessful) {
            response.body()?.let { responseBody ->
                if (!responseBody.isJsonNull) {
                    // Only the first element of the "data" array is read; an empty array leaves
                    // every field and the UI as they were.
                    val jsonArrayData = responseBody["data"].asJsonArray
                    jsonArrayData?.let { dataArray ->
                        if (!dataArray.isJsonNull && !dataArray.isEmpty) {
                            val dataObject = dataArray[0].asJsonObject
                            val rgbModeJsonElement = dataObject["RGB_MODE"]
                            val rgbParamSelectJsonElement = dataObject["RGB_Param_Select"]
                            val tempSelectJsonElement = dataObject["TEMPSELECT"]
                            val digitalLedSelectJsonElement = dataObject["DIGITAL_LED_SELECT"]
                            val userAlarmJsonElement = dataObject["UserAlarm"]
                            val alarmParamJsonElement = dataObject["AlarmParam"]
                            val alarmRangeJsonElement = dataObject["AlarmRange"]
                            val redColorRangeJsonElement = dataObject["RedColorRange"]
                            val blueColorRangeJsonElement = dataObject["BlueColorRange"]
                            val greenColorRangeJsonElement = dataObject["GreenColorRange"]
                            // Each JSON null keeps the field's current value, so a partial
                            // response mixes server values with earlier ones or the defaults.
                            if (!rgbModeJsonElement.isJsonNull) {
                                mRgbMode = rgbModeJsonElement.asInt
                            }
                            if (!rgbParamSelectJsonElement.isJsonNull) {
                                mRgbParamSelect = rgbParamSelectJsonElement.asInt
                            }
                            if (!tempSelectJsonElement.isJsonNull) {
                                mTempSelect = tempSelectJsonElement.asInt
                            }
                            if (!digitalLedSelectJsonElement.isJsonNull) {
                                mDigitalLedSelect = digitalLedSelectJsonElement.asInt
                            }
                            if (!userAlarmJsonElement.isJsonNull) {
                                mUserAlarm = userAlarmJsonElement.asInt
                            }
                            if (!alarmParamJsonElement.isJsonNull) {
                                mAlarmParam = alarmParamJsonElement.asInt
                            }
                            if (!alarmRangeJsonElement.isJsonNull) {
                                mAlarmRange = alarmRangeJsonElement.asDouble
                            }
                            if (!redColorRangeJsonElement.isJsonNull) {
                                mRedRange = redColorRangeJsonElement.asDouble
                            }
                            // The "BlueColorRange" key is stored in mYellowRange, and saveSettings
                            // sends mYellowRange back to the server.
                            if (!blueColorRangeJsonElement.isJsonNull) {
                                mYellowRange = blueColorRangeJsonElement.asDouble
                            }
                            if (!greenColorRangeJsonElement.isJsonNull) {
                                mGreenRange = greenColorRangeJsonElement.asDouble
                            }
                            // Rendering happens only when a data object was found; a failed or
                            // empty response leaves the screen as laid out.
                            setSquairData()
                        }

                    }
                }
            }
        }
    }

    /**
     * Pushes the current field values into the views. Switches are set programmatically here, and
     * their listeners ignore this because they check buttonView.isPressed.
     */
    private fun setSquairData() {
        if (mDigitalLedSelect == 0) {
            binding.imgSquair.setImageResource(R.drawable.img_squair)
            binding.txtDisplayOn.text = getString(R.string.off)
            binding.switchDisplayOnOff.isChecked = false
        } else {
            binding.imgSquair.setImageResource(R.drawable.img_squair_display_on)
            binding.txtDisplayOn.text = getString(R.string.on)
            binding.switchDisplayOnOff.isChecked = true

            // If several realtime entries share the selected id, the last one's name wins; if none
            // match, the label keeps its previous text.
            for (param in mDevice.realtime) {
                if (param.sensorid == mDigitalLedSelect) {
                    binding.txtParamName.text = param.sensorname
                }
            }
            // The bar maxima must be set before the saved progress values, otherwise a progress
            // above the old maximum would be clamped. Example: with a maximum of 500 and saved
            // ranges 100/250/400, green shows 0-100, yellow 100-250 and red 250-400.
            setSeekbarData(mDigitalLedSelect)
            binding.seekbarGreen.progress = mGreenRange.toInt()
            binding.txtRangeGreen.text = "0-${binding.seekbarGreen.progress}"
            // Each bar's minimum is the previous band's upper end, so yellow cannot go below green
            // and red cannot go below yellow.
            binding.seekbarYellow.min = mGreenRange.toInt()
            binding.seekbarYellow.progress = mYellowRange.toInt()
            binding.txtYellowMin.text = mGreenRange.toInt().toString()
            binding.txtRangeYellow.text = "${binding.seekbarYellow.min}-${binding.seekbarYellow.progress}"
            binding.seekbarRed.min = mYellowRange.toInt()
            binding.seekbarRed.progress = mRedRange.toInt()
            binding.txtRedMin.text = mYellowRange.toInt().toString()
            binding.txtRangeRed.text = "${binding.seekbarRed.min}-${binding.seekbarRed.progress}"
        }

        binding.switchTemp.isChecked = mTempSelect != 0

        if (mRgbMode == 0) {
            binding.switchAuraLight.isChecked = false
            binding.cardAuraLightMode.visibility = View.GONE
        } else {
            binding.switchAuraLight.isChecked = true
            binding.cardAuraLightMode.visibility = View.VISIBLE
            // Always true inside this else branch. Example: mode 3 shows the third string; a mode
            // above the array length would index past its end.
            if (mRgbMode >= 1) {
                binding.txtAuraLightMode.text =
                    resources.getStringArray(R.array.auraLightModes)[mRgbMode - 1]
            }
            // Outline shadow colors exist only from API 28, so older devices keep the default
            // shadow. Values other than 0 to 3 leave the shadow color unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                when (mRgbParamSelect) {
                    3 -> {
                        binding.cardSquair.outlineAmbientShadowColor =
                            ContextCompat.getColor(this, R.color.rgb_squair_bg_color_red)
                        binding.cardSquair.outlineSpotShadowColor =
                            ContextCompat.getColor(this, R.color.rgb_squair_bg_color_red)
                    }

                    2 -> {
                        binding.cardSquair.outlineAmbientShadowColor =
                            ContextCompat.getColor(this, R.color.rgb_squair_bg_color_yellow)
                        binding.cardSquair.outlineSpotShadowColor =
                            ContextCompat.getColor(this, R.color.rgb_squair_bg_color_yellow)
                    }

                    1 -> {
                        binding.cardSquair.outlineAmbientShadowColor =
                            ContextCompat.getColor(this, R.color.rgb_squair_bg_color_green)
                        binding.cardSquair.outlineSpotShadowColor =
                            ContextCompat.getColor(this, R.color.rgb_squair_bg_color_green)
                    }

                    0 -> {
                        binding.cardSquair.outlineAmbientShadowColor =
                            ContextCompat.getColor(this, android.R.color.transparent)
                        binding.cardSquair.outlineSpotShadowColor =
                            ContextCompat.getColor(this, android.R.color.transparent)
                    }
                }
            }
        }

        if (mUserAlarm == 0) {
            binding.switchBuzzer.isChecked = false
            binding.cardBuzzerBeep.visibility = View.GONE
        } else {
            binding.switchBuzzer.isChecked = true
            binding.cardBuzzerBeep.visibility = View.VISIBLE
            // Example: mUserAlarm 2 shows the second beep period string.
            binding.txtBeepPeriod.text =
                resources.getStringArray(R.array.beepPeriods)[mUserAlarm - 1]
        }
    }

    /**
     * Gives each bar a custom thumb built from its letter string and color, so the three bars can
     * be told apart.
     */
    private fun setSeekbars() {
        val customSeekbarThumbGreen = CustomRGBSeekbarThumb(
            this, getString(R.string.g), ContextCompat.getColor(this,
                R.color.aqi_good), Color.WHITE, 2f)
        binding.seekbarGreen.thumb = customSeekbarThumbGreen
        val customSeekbarThumbYellow = CustomRGBSeekbarThumb(
            this, getString(R.string.y), ContextCompat.getColor(this,
            R.color.aqi_moderate), Color.WHITE, 2f)
        binding.seekbarYellow.thumb = customSeekbarThumbYellow
        val customSeekbarThumbRed = CustomRGBSeekbarThumb(
            this, getString(R.string.r), ContextCompat.getColor(this,
            R.color.aqi_hazardous), Color.WHITE, 2f)
        binding.seekbarRed.thumb = customSeekbarThumbRed
    }

    /**
     * Sets all three bars to the range 0 up to the last range's max for this sensor, truncated to
     * Int. With no data for the sensor, or no ranges, the maximum is 0 and every bar is pinned at
     * 0.
     */
    private fun setSeekbarData(sensorId: Int) {
        val parameterRangesAndSections =
            ParameterRangesHelper.getParameterData(sensorId, mParameterRangesAndSectionsArray)
        val minValue = 0
        var maxValue = 0
        if (parameterRangesAndSections != null && parameterRangesAndSections.ranges.isNotEmpty()) {
            maxValue = parameterRangesAndSections.ranges[parameterRangesAndSections.ranges.size - 1].max.toInt()
        }

        // Progress is zeroed before max changes. Once listeners are attached, a progress that
        // actually changes fires them, so the stored green, yellow and red ranges follow the bars
        // down to 0.
        binding.seekbarGreen.progress = 0
        binding.seekbarGreen.max = maxValue
        binding.txtGreenMax.text = maxValue.toString()
        binding.txtRangeGreen.text = "$minValue-${maxValue}"
        binding.seekbarYellow.progress = 0
        binding.seekbarYellow.max = maxValue
        binding.txtYellowMin.text = minValue.toString()
        binding.txtYellowMax.text = maxValue.toString()
        binding.txtRangeYellow.text = "$minValue-${maxValue}"
        binding.seekbarRed.progress = 0
        binding.seekbarRed.max = maxValue
        binding.txtRedMin.text = minValue.toString()
        binding.txtRedMax.text = maxValue.toString()
        binding.txtRangeRed.text = "$minValue-${maxValue}"
    }

    /**
     * Wires every control to its field. It is called again by the default-settings action, which
     * re-captures the last* values below from the freshly loaded fields.
     */
    private fun setListeners() {
        binding.imgBack.setOnClickListener {
            finish()
        }

        // Moving green drags both other bands: yellow and red take green's value as their minimum
        // and progress. Setting yellow's progress also fires yellow's listener. Example: green to
        // 120 sets yellow to 120-120 and red to 120-max, and all three range fields become 120.
        binding.seekbarGreen.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.txtRangeGreen.text = "0-${progress}"
                binding.seekbarYellow.min = progress
                binding.seekbarYellow.progress = progress
                binding.txtYellowMin.text = progress.toString()
                binding.txtRangeYellow.text = "${progress}-${binding.seekbarYellow.max}"
                binding.seekbarRed.min = progress
                binding.seekbarRed.progress = progress
                binding.txtRedMin.text = progress.toString()
                binding.txtRangeRed.text = "${progress}-${binding.seekbarRed.max}"
                mGreenRange = progress.toDouble()
                mYellowRange = progress.toDouble()
                mRedRange = progress.toDouble()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        // Moving yellow resets red to start at yellow's value. Example: yellow to 300 gives red
        // 300-max and sets mYellowRange and mRedRange to 300.
        binding.seekbarYellow.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.seekbarRed.min = progress
                binding.seekbarRed.progress = progress
                binding.txtRedMin.text = progress.toString()
                binding.txtRangeRed.text = "${progress}-${binding.seekbarRed.max}"
                binding.txtRangeYellow.text = "${binding.seekbarYellow.min}-${progress}"
                mYellowRange = progress.toDouble()
                mRedRange = progress.toDouble()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        // Red is the last band, so it only updates its own label and field.
        binding.seekbarRed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.txtRedMin.text = progress.toString()
                binding.txtRangeRed.text = "${binding.seekbarRed.min}-${progress}"
                mRedRange = progress.toDouble()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        // Lists the trimmed realtime sensors and stores the chosen sensor's id as the display
        // parameter, then rescales the bars to that sensor's range. This resets them to 0.
        binding.clParamDropdown.setOnClickListener {
            val popupView = this.layoutInflater.inflate(R.layout.dropdown_time_selection, null)
            // Create a PopupWindow instance
            binding.clTopLayout.measure(0, 0)
            val popupWidth = (binding.clTopLayout.measuredWidth * 0.8f).toInt()
            val popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            val popupWindow = PopupWindow(popupView, popupWidth, popupHeight)
            // Together with the background drawable, this lets a tap outside the popup dismiss it.
            popupWindow.isOutsideTouchable = true

            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_rounded_corners
                )
            )
            // Show the dropdown list below the anchor view
            popupWindow.showAsDropDown(binding.clParamDropdown)
            val listView: ListView = popupView.findViewById(R.id.list_view)
            val listOfParameters = mDevice.realtime
            // Names and sensor ids are read by the same position, so this list must stay in the
            // same order as mDevice.realtime.
            val listOfParameterNames = listOfParameters.map { it.sensorname }
            val adapter = ArrayAdapter(
                this,
                R.layout.text_list_view_custom,
                listOfParameterNames
            )
            listView.adapter = adapter
            listView.setOnItemClickListener { _, _, position, _ ->
                binding.txtParamName.text = listOfParameterNames[position]
                mDigitalLedSelect = listOfParameters[position].sensorid
                setSeekbarData(mDigitalLedSelect)
                popupWindow.dismiss()
            }
        }

        // Picks an aura light mode; list position p is stored as mode p+1, so 0 stays reserved for
        // the off state.
        binding.txtAuraLightMode.setOnClickListener {
            val popupView = this.layoutInflater.inflate(R.layout.dropdown_time_selection, null)
            // Create a PopupWindow instance
            binding.txtAuraLightMode.measure(0, 0)
            val popupWidth = (binding.txtAuraLightMode.measuredWidth * 1.3).toInt()
            val popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            val popupWindow = PopupWindow(popupView, popupWidth, popupHeight)
            popupWindow.isOutsideTouchable = true

            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_rounded_corners
                )
            )
            // Show the dropdown list below the anchor view
            popupWindow.showAsDropDown(binding.txtAuraLightMode)
            val listView: ListView = popupView.findViewById(R.id.list_view)
            val auraLightModes = resources.getStringArray(R.array.auraLightModes)
            val adapter = ArrayAdapter(
                this,
                R.layout.text_list_view_custom,
                auraLightModes
            )
            listView.adapter = adapter
            listView.setOnItemClickListener { _, _, position, _ ->
                binding.txtAuraLightMode.text = auraLightModes[position]
                mRgbMode = position + 1
                popupWindow.dismiss()
            }
        }

        // Picks a beep period; list position p is stored as p+1, so 0 stays reserved for the
        // buzzer being off.
        binding.txtBeepPeriod.setOnClickListener {
            val popupView = this.layoutInflater.inflate(R.layout.dropdown_time_selection, null)
            // Create a PopupWindow instance
            binding.txtBeepPeriod.measure(0, 0) // Measure the view to get its width
            val popupWidth = (binding.txtBeepPeriod.measuredWidth * 1.3).toInt() // Set the width of the dropdown list
            val popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT // Set the height of the dropdown list
            val popupWindow = PopupWindow(popupView, popupWidth, popupHeight)
            popupWindow.isOutsideTouchable = true

            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_rounded_corners
                )
            )
            // Show the dropdown list below the anchor view
            popupWindow.showAsDropDown(binding.txtBeepPeriod)
            val listView: ListView = popupView.findViewById(R.id.list_view)
            val beepPeriods = resources.getStringArray(R.array.beepPeriods)
            val adapter = ArrayAdapter(
                this,
                R.layout.text_list_view_custom,
                beepPeriods
            )
            listView.adapter = adapter
            listView.setOnItemClickListener { _, _, position, _ ->
                binding.txtBeepPeriod.text = beepPeriods[position]
                mUserAlarm = position + 1
                popupWindow.dismiss()
            }
        }

        // Remembers the last non-zero mode so switching the light off and on again restores it. If
        // the loaded mode was 0, this starts at 0 and switching on leaves mRgbMode at 0 until a
        // mode is picked.
        var lastRgbMode = mRgbMode
        binding.switchAuraLight.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) {
                    binding.cardAuraLightMode.visibility = View.VISIBLE
                    if (mRgbMode == 0) mRgbMode = lastRgbMode
                } else {
                    binding.cardAuraLightMode.visibility = View.GONE
                    if (mRgbMode != 0) lastRgbMode = mRgbMode
                    mRgbMode = 0
                }
            }
        }

        // Same pattern as the aura switch: 0 means off, and the last non-zero period is restored
        // when the buzzer is switched back on.
        var lastUserAlarm = mUserAlarm
        binding.switchBuzzer.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) {
                    binding.cardBuzzerBeep.visibility = View.VISIBLE
                    if (mUserAlarm == 0) mUserAlarm = lastUserAlarm
                } else {
                    binding.cardBuzzerBeep.visibility = View.GONE
                    if (mUserAlarm != 0) lastUserAlarm = mUserAlarm
                    mUserAlarm = 0
                }
            }
        }

        // Same pattern for the display: turning it off stores 0 and keeps the last selected sensor
        // id to restore later.
        var lastDigitalLedSelect = mDigitalLedSelect
        binding.switchDisplayOnOff.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) {
                    binding.imgSquair.setImageResource(R.drawable.img_squair_display_on)
                    binding.txtDisplayOn.text = getString(R.string.on)
                    if (mDigitalLedSelect == 0) mDigitalLedSelect = lastDigitalLedSelect
                } else {
                    binding.imgSquair.setImageResource(R.drawable.img_squair)
                    binding.txtDisplayOn.text = getString(R.string.off)
                    if (mDigitalLedSelect != 0) lastDigitalLedSelect = mDigitalLedSelect
                    mDigitalLedSelect = 0
                }
            }
        }

        // Reloads the server's stored values and discards unsaved edits. Seekbar listeners are
        // detached first so setSquairData's programmatic moves do not chain into each other, then
        // every listener is attached again.
        binding.txtDefaultSettings.setOnClickListener {
            lifecycleScope.launch {
                binding.seekbarGreen.setOnSeekBarChangeListener(null)
                binding.seekbarYellow.setOnSeekBarChangeListener(null)
                binding.seekbarRed.setOnSeekBarChangeListener(null)
                setData(mDevice)
                setListeners()
            }
        }

        binding.txtSave.setOnClickListener {
            lifecycleScope.launch {
                saveSettings()
            }
        }
    }

    /**
     * Sends the current field values to the server. A thrown error is only logged; a success shows
     * the server's "message" as a toast.
     */
    suspend fun saveSettings() {
        val response: Response<JsonObject>
        try {
            response =
                mViewModel.updateSquairRgbSettings(
                    Constants.getAuthTokenString(),
                    mDevice.serialNo,
                    mRgbMode,
                    mRgbParamSelect,
                    mDigitalLedSelect,
                    mUserAlarm,
                    mRedRange,
                    mGreenRange,
                    mYellowRange,
                    mTempSelect
                )
        } catch (e: Throwable) {
            Constants.logError("${e.stackTraceToString()}")
            return
        }

        if (response.isSuccessful) {
            response.body()?.let { responseBody ->
                if (!responseBody.isJsonNull) {
                    val message = responseBody["message"].asString
                    Constants.showShortToast(this, message)
                }
            }
        } else {
            // An empty or non-JSON error body makes JSONObject throw, and so does a missing
            // "data"/"error" key. The exception is caught and logged, with no toast.
            try {
                val jsonObject = JSONObject(response.errorBody()?.string() ?: "")
                // Expects an error body shaped like {"data":{"error":[...]}} and shows only the
                // first error entry.
                val jsonArrayErrors = jsonObject.getJSONObject("data").getJSONArray("error")
                Constants.showShortToast(this, jsonArrayErrors.get(0).toString())
            } catch (e: JSONException) {
                Constants.logError("${e.stackTraceToString()}")
            }
        }
    }
}
