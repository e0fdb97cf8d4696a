/*
 * Third step of adding a TV device: it reads the setup type, selected devices and an optional
 * location from the launching intent, then lets the user pick which sensor parameters to show.
 * Setup type 1 lists the first device's realtime parameters in a wrapping flexbox list. Any other
 * type shows two tabs over a pager that compares either two devices or one device against a
 * location. Before any list is shown, a fixed set of sensor ids is removed from each device's
 * realtime list. The selection lists start empty and are public; the adapters receive this
 * activity. Next checks those lists and forwards everything to AddTVDevice4Activity.
 */
package com.app.devices_screen.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.app.R
import com.app.databinding.ActivityAddTvdevice3Binding
import com.app.devices_screen.adapters.AddTVChooseParameterAdapter
import com.app.devices_screen.adapters.AddTVCompareDeviceLocationParametersViewPagerAdapter
import com.app.devices_screen.adapters.AddTVCompareTwoDeviceParametersViewPagerAdapter
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.model.TVDevice
import com.app.home_screen.model.Location
import com.app.utils.Constants
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

/**
 * Marks the activity for Hilt injection, with BaseActivity declared as the base class behind
 * Hilt_AddTVDevice3Activity.
 */
@AndroidEntryPoint(BaseActivity::class)
class AddTVDevice3Activity : Hilt_AddTVDevice3Activity() {
    private lateinit var binding: ActivityAddTvdevice3Binding
    /**
     * Filled from the "device_list" extra; its size (1 or 2) chooses the comparison layout in
     * setParametersComparison.
     */
    lateinit var mArrayOfSelectedDevices: ArrayList<Device>
    /**
     * 1 means single-device mode and any other value means comparison mode, but Next only checks
     * the values 1 and 2.
     */
    var mCurrentSetupType = 1
    /**
     * Selections for single-device mode; Next refuses to continue in type 1 while this list is
     * empty.
     */
    lateinit var mArrayOfSelectedParameters: ArrayList<Parameter>
    /**
     * Device-one selections in comparison mode; every other comparison list that is non-empty must
     * match its size.
     */
    lateinit var mArrayOfSelectedDeviceParametersComparison1: ArrayList<Parameter>
    lateinit var mArrayOfSelectedDeviceParametersComparison2: ArrayList<Parameter>
    /**
     * Uses the home_screen Parameter type rather than the devices_screen one used by the device
     * lists.
     */
    lateinit var mArrayOfSelectedLocationParametersComparison: ArrayList<com.app.home_screen.model.Parameter>
    /**
     * Stays null when the intent has no "location" extra.
     */
    var mSelectedLocation: Location? = null
    /**
     * Assigned only when the intent carries "isFromEdit", and read in Next only under that same
     * check.
     */
    private lateinit var mDevice: TVDevice
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddTvdevice3Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView because every step in setup works on views from the binding.
        setup()
    }

    private fun setup() {
        // Pads the template container on layout: the top inset equals the status bar height so
        // content sits below it, and the other three sides get dp_20.
        binding.clThemeTemplate.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.clThemeTemplate.setPadding(
                        resources.getDimension(R.dimen.dp_20).toInt(),
                        Constants.getStatusBarHeight(this@AddTVDevice3Activity),
                        resources.getDimension(R.dimen.dp_20).toInt(),
                        resources.getDimension(R.dimen.dp_20).toInt()
                    )
                    // Stop listening shortly after the padding has been applied
                    val handler = Handler(Looper.getMainLooper())
                    // The listener is removed 100 ms later, so it can fire on any layout passes in
                    // that window, including the one that setPadding itself causes.
                    handler.postDelayed({
                        binding.clThemeTemplate.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }, 100)
                }
            }
        )
        // With no intent, none of the lists are assigned and no listeners are set.
        if (intent != null) {
            mCurrentSetupType = intent.getIntExtra("setup_type", 1)
            // The caller must put a serialized ArrayList of Device under "device_list"; this cast
            // is not nullable.
            mArrayOfSelectedDevices = intent.getSerializableExtra("device_list") as ArrayList<Device>
            // Fresh empty selection lists are created on every setup, so nothing carries over from
            // an earlier selection.
            mArrayOfSelectedParameters = ArrayList<Parameter>()
            mArrayOfSelectedDeviceParametersComparison1 = ArrayList<Parameter>()
            mArrayOfSelectedDeviceParametersComparison2 = ArrayList<Parameter>()
            mArrayOfSelectedLocationParametersComparison = ArrayList<com.app.home_screen.model.Parameter>()
            // The nullable cast lets a missing "location" extra leave mSelectedLocation null.
            mSelectedLocation = intent.getSerializableExtra("location") as Location?
            if(intent.hasExtra("isFromEdit")){
                mDevice = intent.getSerializableExtra("device") as TVDevice
            }
            // Must run after the fields above are assigned, because the comparison path reads
            // mSelectedLocation and mArrayOfSelectedDevices.
            setupType()
            setListeners()
        }
    }

    /**
     * Switches texts, the placeholder image and which container is visible, then fills either the
     * flat list or the comparison pager.
     */
    private fun setupType() {
        if (mCurrentSetupType == 1) {
            binding.txtSetupType.text = getString(R.string.single_device_data)
            binding.imgThemeTemplate.setImageResource(R.drawable.tv_theme_single_device_placeholder)
            binding.clCompareParameters.visibility = View.GONE
            binding.recyclerParameters.visibility = View.VISIBLE
            setParameters()
        } else {
            binding.txtSetupType.text = getString(R.string.compare_devices_location)
            // The min/max hint text is set only in comparison mode; single mode keeps the layout's
            // own text.
            binding.txtMinMaxParameters.text =
                getString(R.string.please_select_min_1_and_max_5_parameters)
            binding.imgThemeTemplate.setImageResource(R.drawable.tv_theme_comparison_device_placeholder)
            binding.clCompareParameters.visibility = View.VISIBLE
            binding.recyclerParameters.visibility = View.GONE
            setParametersComparison()
        }
    }

    /**
     * Chooses the pager adapter from which counterpart is present. With two devices, device2 is
     * set and location is null, so the two-device adapter is used. With one device and a location,
     * the device-location adapter is used. If both are null or both are set, no adapter is
     * attached.
     */
    private fun setupViewPager(
        device1: Device, device2: Device?, location: Location?
    ) {
        if (device2 != null && location == null) {
            val adapter =
                AddTVCompareTwoDeviceParametersViewPagerAdapter(
                    this, device1, device2
                )
            binding.viewPagerParameters.adapter = adapter
        } else if (device2 == null && location != null) {
            val adapter =
                AddTVCompareDeviceLocationParametersViewPagerAdapter(
                    this, device1, location
                )
            binding.viewPagerParameters.adapter = adapter
        }
    }

    /**
     * Lays out the first device's parameters as chips that flow left to right and wrap onto new
     * lines.
     */
    private fun setParameters() {
        binding.recyclerParameters.layoutManager = FlexboxLayoutManager(
            this,
            FlexDirection.ROW
        ).apply {
            justifyContent = JustifyContent.FLEX_START // Optional: Align items to the start
            flexWrap = FlexWrap.WRAP // Make sure items wrap to the next line
        }
        // Only the first device is used, even when more were passed; with an empty list, no
        // adapter is attached.
        if (mArrayOfSelectedDevices.size >= 1) {
            // removeAll changes the device's own realtime list in place. This is the same list
            // object later put into the "device_list" extra, so the next screen receives the
            // filtered parameters.
            mArrayOfSelectedDevices[0].realtime.removeAll {
                it.sensorid == 6
                        || it.sensorid == 7
                        || it.sensorid == 8
                        || it.sensorid == 9
                        || it.sensorid == 10
                        || it.sensorid == 16
                        || it.sensorid == 17
                        || it.sensorid == 48
                        || it.sensorid == 49
                        || it.sensorid == 50
                        || it.sensorid == 51
                        || it.sensorid == 52
                        || it.sensorid == 53
                        || it.sensorid == 60
                        || it.sensorid == 61
                        || it.sensorid == 62
                        || it.sensorid == 63
                        || it.sensorid == 64
                        || it.sensorid == 65
                        || it.sensorid == 66
                        || it.sensorid == 67
                        || it.sensorid == 68
                        || it.sensorid == 69
                        || it.sensorid == 70
                        || it.sensorid == 80
                        || it.sensorid == 83
                        || it.sensorid == 87
                        || it.sensorid == 71
                        || it.sensorid == 72
                        || it.sensorid == 73
                        || it.sensorid == 74
                        || it.sensorid == 75
                        || it.sensorid == 76
            }
            // The adapter gets the already filtered list together with this activity.
            val adapter = AddTVChooseParameterAdapter(
                mArrayOfSelectedDevices[0].realtime,
                this
            )

            binding.recyclerParameters.adapter = adapter
        }
    }

    /**
     * Exactly two devices gives a device-versus-device comparison, and exactly one gives
     * device-versus-location; any other count leaves the labels and pager empty.
     */
    private fun setParametersComparison() {
        if (mArrayOfSelectedDevices.size == 2) {
            binding.txtDevice1.text = mArrayOfSelectedDevices[0].devicename
            binding.txtDevice2.text = mArrayOfSelectedDevices[1].devicename
            // Applies the same exclusion set as setParameters, so both devices offer the same
            // kinds of parameters.
            mArrayOfSelectedDevices[0].realtime.removeAll {
                it.sensorid == 6
                        || it.sensorid == 7
                        || it.sensorid == 8
                        || it.sensorid == 9
                        || it.sensorid == 10
                        || it.sensorid == 16
                        || it.sensorid == 17
                        || it.sensorid == 48
                        || it.sensorid == 49
                        || it.sensorid == 50
                        || it.sensorid == 51
                        || it.sensorid == 52
                        || it.sensorid == 53
                        || it.sensorid == 60
                        || it.sensorid == 61
                        || it.sensorid == 62
                        || it.sensorid == 63
                        || it.sensorid == 64
                        || it.sensorid == 65
                        || it.sensorid == 66
                        || it.sensorid == 67
                        || it.sensorid == 68
                        || it.sensorid == 69
                        || it.sensorid == 70
                        || it.sensorid == 80
                        || it.sensorid == 83
                        || it.sensorid == 87
                        || it.sensorid == 71
                        || it.sensorid == 72
                        || it.sensorid == 73
                        || it.sensorid == 74
                        || it.sensorid == 75
                        || it.sensorid == 76
            }
            mArrayOfSelectedDevices[1].realtime.removeAll {
                it.sensorid == 6
                        || it.sensorid == 7
                        || it.sensorid == 8
                        || it.sensorid == 9
                        || it.sensorid == 10
                        || it.sensorid == 16
                        || it.sensorid == 17
                        || it.sensorid == 48
                        || it.sensorid == 49
                        || it.sensorid == 50
                        || it.sensorid == 51
                        || it.sensorid == 52
                        || it.sensorid == 53
                        || it.sensorid == 60
                        || it.sensorid == 61
                        || it.sensorid == 62
                        || it.sensorid == 63
                        || it.sensorid == 64
                        || it.sensorid == 65
                        || it.sensorid == 66
                        || it.sensorid == 67
                        || it.sensorid == 68
                        || it.sensorid == 69
                        || it.sensorid == 70
                        || it.sensorid == 80
                        || it.sensorid == 83
                        || it.sensorid == 87
                        || it.sensorid == 71
                        || it.sensorid == 72
                        || it.sensorid == 73
                        || it.sensorid == 74
                        || it.sensorid == 75
                        || it.sensorid == 76
            }
            // Tab order matters: page 0 is device one and page 1 is device two, matching the
            // currentItem values in the tab click handlers.
            setupViewPager(mArrayOfSelectedDevices[0], mArrayOfSelectedDevices[1], null)
        } else if (mArrayOfSelectedDevices.size == 1) {
            binding.txtDevice1.text = mArrayOfSelectedDevices[0].devicename
            // The second tab shows the location name and is left null when no location was passed.
            binding.txtDevice2.text = mSelectedLocation?.location
            mArrayOfSelectedDevices[0].realtime.removeAll {
                it.sensorid == 6
                        || it.sensorid == 7
                        || it.sensorid == 8
                        || it.sensorid == 9
                        || it.sensorid == 10
                        || it.sensorid == 16
                        || it.sensorid == 17
                        || it.sensorid == 48
                        || it.sensorid == 49
                        || it.sensorid == 50
                        || it.sensorid == 51
                        || it.sensorid == 52
                        || it.sensorid == 53
                        || it.sensorid == 60
                        || it.sensorid == 61
                        || it.sensorid == 62
                        || it.sensorid == 63
                        || it.sensorid == 64
                        || it.sensorid == 65
                        || it.sensorid == 66
                        || it.sensorid == 67
                        || it.sensorid == 68
                        || it.sensorid == 69
                        || it.sensorid == 70
                        || it.sensorid == 80
                        || it.sensorid == 83
                        || it.sensorid == 87
                        || it.sensorid == 71
                        || it.sensorid == 72
                        || it.sensorid == 73
                        || it.sensorid == 74
                        || it.sensorid == 75
                        || it.sensorid == 76
            }
            // When mSelectedLocation is null, setupViewPager matches neither branch and the pager
            // stays without an adapter.
            setupViewPager(mArrayOfSelectedDevices[0], null, mSelectedLocation)
        }
    }

    /**
     * Wires up back, Next and the two comparison tab headers; it is called only after the lists
     * exist, since Next reads them.
     */
    private fun setListeners() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        // Checks the selections for the current mode and, if they pass, opens the next step with
        // all state attached.
        binding.txtNext.setOnClickListener {
            if (mCurrentSetupType == 1) {
                if (mArrayOfSelectedParameters.isEmpty()) {
                    Constants.showShortToast(
                        this, getString(R.string.please_select_atleast_one_parameter)
                    )
                    return@setOnClickListener
                }
            } else if (mCurrentSetupType == 2) {
                // Nothing is selected in any comparison list.
                if (mArrayOfSelectedDeviceParametersComparison1.isEmpty()
                    && mArrayOfSelectedDeviceParametersComparison2.isEmpty()
                    && mArrayOfSelectedLocationParametersComparison.isEmpty()
                ) {
                    Constants.showShortToast(
                        this,
                        getString(R.string.please_select_atleast_one_parameter_in_each)
                    )
                    return@setOnClickListener
                } else if (mArrayOfSelectedDeviceParametersComparison1.isNotEmpty()
                    && (mArrayOfSelectedDeviceParametersComparison2.isEmpty() && mArrayOfSelectedLocationParametersComparison.isEmpty())
                ) {
                    Constants.showShortToast(
                        this,
                        getString(R.string.please_select_atleast_one_parameter_in_each)
                    )
                    return@setOnClickListener
                } else if ((mArrayOfSelectedDeviceParametersComparison2.isNotEmpty() && mArrayOfSelectedDeviceParametersComparison2.size != mArrayOfSelectedDeviceParametersComparison1.size)
                    || (mArrayOfSelectedLocationParametersComparison.isNotEmpty() && mArrayOfSelectedLocationParametersComparison.size != mArrayOfSelectedDeviceParametersComparison1.size)
                ) {
                    Constants.showShortToast(
                        this,
                        getString(R.string.please_select_same_no_of_parameters_in_both_device_location)
                    )
                    return@setOnClickListener
                }
            }
            // All lists are forwarded whatever the mode; lists that belong to the other mode are
            // sent empty.
            val intent = Intent(this, AddTVDevice4Activity::class.java)
            intent.putExtra("device_list", mArrayOfSelectedDevices)
            intent.putExtra("location", mSelectedLocation)
            intent.putExtra("setup_type", mCurrentSetupType)
            intent.putExtra("listOfParameters", mArrayOfSelectedParameters)
            intent.putExtra("listOfParametersDevice1", mArrayOfSelectedDeviceParametersComparison1)
            intent.putExtra("listOfParametersDevice2", mArrayOfSelectedDeviceParametersComparison2)
            intent.putExtra("listOfParametersLocation", mArrayOfSelectedLocationParametersComparison)
            // Passes the edit flag on only when this screen got it, and only then sends mDevice,
            // which is assigned only in that case.
            if(this@AddTVDevice3Activity.intent != null && this@AddTVDevice3Activity.intent.hasExtra("isFromEdit")){
                intent.putExtra("isFromEdit", true)
                intent.putExtra("device", mDevice)
            }
            // Starting the next activity is left to Constants.launchActivity; this activity is not
            // finished here, so back returns to it.
            Constants.launchActivity(intent, this)
        }
        // Selecting tab one colours its label app_blue and shows its underline, greys tab two
        // using the theme colour, and moves the pager to page 0.
        binding.llDevice1.setOnClickListener {
            binding.txtDevice1.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_blue
                )
            )
            binding.viewUnderlineDevice1.visibility = View.VISIBLE
            val typedValue = TypedValue()
            // Resolves the theme's secondaryText attribute with reference resolution on, and
            // typedValue.data is then used directly as the colour int.
            theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
            binding.txtDevice2.setTextColor(typedValue.data)
            binding.viewUnderlineDevice2.visibility = View.INVISIBLE
            binding.viewPagerParameters.currentItem = 0
        }
        // Mirror of the tab-one handler: highlights tab two, greys tab one and moves the pager to
        // page 1.
        binding.llDevice2.setOnClickListener {

            binding.txtDevice2.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_blue
                )
            )
            binding.viewUnderlineDevice2.visibility = View.VISIBLE
            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
            binding.txtDevice1.setTextColor(typedValue.data)
            binding.viewUnderlineDevice1.visibility = View.INVISIBLE
            binding.viewPagerParameters.currentItem = 1
        }
    }
}
