package com.app.devices_screen.activities

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.Device
import com.app.devices_screen.utils.chart.CustomLineDataSet
import com.app.home_screen.adapters.HomeComparisonSearchPopupAdapter
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.devs.vectorchildfinder.VectorDrawableCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.Response

@AndroidEntryPoint
class DeviceComparisonChartExpandedActivity : AppCompatActivity()
    , HomeComparisonSearchPopupAdapter.OnClickListener {

    /**
     * This stays null until the device list has loaded, and it becomes an empty list when the
     * server returns no other devices.
     */
    private var mArrayOfDevices: ArrayList<Device>? = null
    private lateinit var mDevice: Device
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    private lateinit var mViewModel: DevicesViewModel
    var mSensorId: Int = 0

    /**
     * Converts the location values into the device unit (ppm or ppb).
     * Returns null when there is no array or both units already match.
     */
    private fun getUnitConvertedArray(
        averageArray: JsonArray?,
        locationUnit: String?,
        deviceUnit: String?
    ): JsonArray? {
        var newArray: JsonArray? = null
        // When the units differ but the device unit is neither ppm nor ppb, an empty array is
        // returned rather than null.
        if (averageArray != null && !locationUnit.equals(deviceUnit, true)) {
            newArray = JsonArray()
            if (deviceUnit.equals(getString(R.string.ppm), true)) {
                for ((_, value) in averageArray.withIndex()) {
                    // Values are treated as ppb and scaled down by 1000; for example 2500 ppb
                    // becomes 2.5 ppm.
                    newArray.add((value.asFloat / 1000))
                }
            } else if (deviceUnit.equals(getString(R.string.ppb), true)) {
                for ((_, value) in averageArray.withIndex()) {
                    // Values are treated as ppm and scaled up by 1000; for example 0.4 ppm becomes
                    // 400 ppb.
                    newArray.add((value.asFloat * 1000))
                }
            }
        }
        return newArray
    }

    /**
     * Returns the unit of the first air-quality entry whose senDevId matches, ignoring case, or an
     * empty string when none matches.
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
            val entries = java.util.ArrayList<Entry>()
            for ((index, value) in averageArray.withIndex()) {
                entries.add(Entry(index.toFloat(), value.asFloat))
            }
            val locationName = location.location
            val dataset = CustomLineDataSet(entries, locationName)
            dataset.setDrawableTag(R.drawable.ic_comparison_chart_legend_1)
            for (i in 0 until dataset.entryCount) {
                // Only odd indices get an icon, so a six-point line shows markers at indices 1, 3
                // and 5.
                if (i % 2 != 0) {
                    val entry = dataset.getEntryForIndex(i)
                    // A fresh drawable is built for each point so that tinting one marker does not
                    // change the colour of the others.
                    val vcd = VectorDrawableCompat.create(
                        this.resources,
                        R.drawable.ic_comparison_chart_legend_1,
                        null
                    )
                    val outerCircle =
                        vcd?.getTargetByName(getString(R.string.outer_circle)) as VectorDrawableCompat.VFullPath
                    // The fill colour comes from the point's value checked against the ranges for
                    // mSensorId, so mParameterRangesAndSectionsArray must be set before this runs.
                    outerCircle.fillColor = Constants.ColorForValueNew(
                        mSensorId, entry.y.toDouble(),
                        mParameterRangesAndSectionsArray
                    )
                    val resources: Resources = resources
                    val bitmap: Bitmap? = Constants.drawableToBitmap(vcd as Drawable)
                    // The bitmap is scaled to a 10sdp square so that markers keep the same size on
                    // screen whatever the source drawable size.
                    val bitmapResized = Bitmap.createScaledBitmap(
                        bitmap!!, resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                        resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(), false
                    )

                    val drawable = BitmapDrawable(resources, bitmapResized)
                    entry.icon = drawable
                }
            }
            // Circles are off because the per-entry icons act as the point markers.
            dataset.setDrawCircles(false)
            dataset.setDrawValues(false)
            dataset.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            dataset.lineWidth = resources.getDimension(com.intuit.sdp.R.dimen._1sdp)
            dataset.circleRadius = 6f
            dataset.color =
                ContextCompat.getColor(this, R.color.chart_legend_location)
            lineData.addDataSet(dataset)
        }
    }


    /**
     * Shows the current device and its premium badge, then loads the rest in the background.
     */
    private fun initData() {
        // A licence value of 0 shows the premium badge, and any other value leaves its visibility
        // unchanged.
        if(mDevice.isDeviceLicensed() == 0){
            binding.imgCalendarPremium.visibility = View.VISIBLE
        }
        binding.txtCurrentDevice.text = mDevice.devicename
        // The device list is fetched in a coroutine bound to this activity, so it is cancelled
        // when the activity is destroyed.
        lifecycleScope.launch {
            setSelectDeviceList()
        }
    }

    /**
     * Loads the user's devices, leaving out the one currently shown.
     */
    suspend fun setSelectDeviceList() {
        // This starts as an empty success so it is never unset when runCatching ends in onSuccess.
        var response: Response<JsonObject> = Response.success(JsonObject())
        // A thrown network or parsing error ends up in onFailure instead of crashing the
        // coroutine.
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
                        // A missing "data" key leaves data null, which gives an empty device list
                        // rather than an error.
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
                                // Devices are matched by serial number, so the device already on
                                // screen is never offered for comparison.
                                if(singleDevice.serialNo != mDevice.serialNo){
                                    devices.add(singleDevice)
                                }
                            }
                        }
                    }
                    // The list is replaced only after a successful response, so a failed call
                    // keeps the earlier list or null.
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
}
