package com.app.devices_screen.activities

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.databinding.ActivityParameterDetailsBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.bumptech.glide.Glide
import com.github.mikephil.charting.data.LineData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.blurry.Blurry
import kotlinx.coroutines.launch
import retrofit2.Response

@AndroidEntryPoint
class ParameterDetailsActivity : BaseActivity() {
    lateinit var binding: ActivityParameterDetailsBinding
    lateinit var mViewModel: DevicesViewModel

    private lateinit var mParameterRangesAndSections: ParameterRangesAndSections

    private fun setSummaryData(currentValue: Double?) {
        // Does nothing until the ranges and sections have been assigned.
        if (::mParameterRangesAndSections.isInitialized) {
            val misc = mParameterRangesAndSections.misc
            val currentValueRange = ParameterRangesHelper.getParameterRangeByValue(
                currentValue ?: 0.0,
                mParameterRangesAndSections
            )
            val summary = misc.summary
            if (currentValueRange != null) {
                // Every summary item whose range holds the matched range id is applied, so a later
                // match overwrites an earlier one.
                for (i in summary.indices) {
                    val summaryItem = summary[i]
                    if (summaryItem.range.contains(currentValueRange.id)) {
                        Glide.with(this).load(summaryItem.icon).into(binding.imgSummaryIcon)
                        var title = mParameterRangesAndSections.name + " "
                        title += "Summary"
                        binding.txtSummaryTitle.text = summaryItem.summary
                        val description = summaryItem.info
                        binding.txtSummaryDesc.text = description
                        // Color.parseColor throws IllegalArgumentException if the color string
                        // cannot be parsed.
                        binding.frameSummary.setBackgroundColor(Color.parseColor(summaryItem.color))
                    }
                }
            }
        }
    }

    private fun setWhatIsCard() {
        // Does nothing until the ranges and sections have been assigned.
        if (::mParameterRangesAndSections.isInitialized) {
            val misc = mParameterRangesAndSections.misc
            var title = "What is "
            title += mParameterRangesAndSections.name + "?"
            binding.txtWhatIs.text = title
            binding.txtWhatIsDesc.text = misc.about
            // The animation is only loaded and played when a non-empty URL is present.
            if (misc.lottieJSON != null && misc.lottieJSON.isNotEmpty()) {
                binding.lottieAnimationParam.setAnimationFromUrl(misc.lottieJSON)
                binding.lottieAnimationParam.playAnimation()
            }
        }
    }

    /**
     * Uses the last known location to look up the nearest location. If the selected parameter is public,
     * the device vs nearest location card is shown: with the comparison chart when the nearest location
     * has the parameter, otherwise blurred with a not-found message.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private fun setLocationComparisonChart(device: Device, parameter: Parameter) {
        getLastKnownLocation(device, parameter)
    }

    private fun getLastKnownLocation(device: Device, parameter: Parameter) {
        // Either fine or coarse permission is enough. Without both, no lookup happens and no
        // permission is requested here.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val locationTask = fusedLocationClient.getLastLocation()
            locationTask.addOnSuccessListener { location: Location? ->
                if (location == null) return@addOnSuccessListener
                // The nearest-location call is suspending, so it runs in a coroutine tied to this
                // activity's lifecycle.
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

    private suspend fun getNearestLocation(
        device: Device,
        parameter: Parameter,
        location: Location
    ) {
        // Starts as an empty successful response so the variable is never null; it is only read
        // when the call did not throw.
        var response: Response<JsonObject?> = Response.success(
            JsonObject()
        )
        var throwable: Throwable? = null
        try {
            response = mViewModel.getNearestLocation(
                Constants.getAuthTokenString(),
                location.latitude.toString(),
                location.longitude.toString(),
                1
            )
        } catch (e: Throwable) {
            throwable = e
        }
        if (throwable == null) {
            if (response.isSuccessful) {
                val jsonResponse = response.body()
                // A "status" field means the server sent no locations
                if (jsonResponse != null && !jsonResponse.isJsonNull && !jsonResponse.has("status")) {
                    var nearestLocation: com.app.home_screen.model.Location? = null
                    val locationsJsonArray = jsonResponse.asJsonObject.get("Locations").asJsonArray
                    val listType = object : TypeToken<List<com.app.home_screen.model.Location>>() {}.type
                    val locations: List<com.app.home_screen.model.Location> =
                        Gson().fromJson(locationsJsonArray, listType)
                    if (locations.isNotEmpty()) {
                        // Only the first entry is used as the nearest location; an empty list
                        // leaves the card untouched.
                        nearestLocation = locations[0]
                    }
                    nearestLocation?.let {
                        val selectedDeviceParamSenDevId =
                            Constants.getParameterSenDevIdBasedOnSensorId(
                                this,
                                parameter.sensorid
                            )
                        val isParameterPublicToUsers =
                            Constants.isPublicParameter(selectedDeviceParamSenDevId)
                        // Parameters that are not public hide the whole comparison card, whatever
                        // the nearest location holds.
                        if (!isParameterPublicToUsers) {
                            binding.clDeviceVsNearestLocation.visibility = View.GONE
                        } else {
                            binding.clDeviceVsNearestLocation.visibility = View.VISIBLE
                            if (!doesLocationContainParameter(parameter, it)) {
                                binding.llParamNotFound.visibility = View.VISIBLE
                                val typedValue = TypedValue()
                                // The blur tint is read from the current theme, so it follows
                                // light and dark styles.
                                theme.resolveAttribute(R.attr.bgBlurEffect, typedValue, true)
                                val blurColor = typedValue.data
                                binding.txtParamNotFound.text =
                                    parameter.sensorname + " is not found in " + it.location
                                // Removes any blur layer left by an earlier lookup before adding a
                                // new one, so overlays do not stack.
                                Blurry.delete(binding.cardDeviceVsNearestLocation)
                                Blurry.with(this).radius(10).sampling(2).color(blurColor)
                                    .onto(binding.cardDeviceVsNearestLocation)
                            } else {
                                // Clears a blur left by an earlier not-found result before the
                                // chart is drawn.
                                Blurry.delete(binding.cardDeviceVsNearestLocation)
                                binding.llParamNotFound.visibility = View.GONE
                                setLocationComparisonChartData(device, parameter, it)
                            }
                        }
                    }
                }
            } else {
                Constants.logError(getString(R.string.could_not_get_location))
            }
        }
        // A thrown call is only logged, and the comparison card keeps whatever state it already
        // had.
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
        lifecycleScope.launch {
            val lineData = LineData()
            // The location and device series must be added to the same LineData before the chart
            // is drawn from it.
            setLocationChartData(nearestLocation, parameter, lineData, device)
            setLocationComparisonLineChart(lineData, parameter, nearestLocation)
        }
    }
}
