package com.app.devices_screen.activities

import android.widget.ImageView
import android.widget.LinearLayout

import com.app.databinding.ActivityWeatherStationBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.Device
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.gson.JsonObject

import dagger.hilt.android.AndroidEntryPoint

import retrofit2.Response

@AndroidEntryPoint
class WeatherStationActivity : Hilt_WeatherStationActivity() {
    private lateinit var binding: ActivityWeatherStationBinding
    private lateinit var mViewModel: DevicesViewModel

    /**
     * Fetches rainfall figures for the device and sizes four bars (hourly, daily, weekly, monthly)
     * to match. Any network or parsing exception is logged and the screen is left unchanged.
     */
    private suspend fun setRainfall(device: Device) {
        // A missing or empty "smallest_width" preference counts as not small. A non-numeric value
        // throws NumberFormatException here.
        val isSmallDevice = (PreferenceManager.getStringPref(
            this@WeatherStationActivity, "smallest_width"
        ) ?: "").run {
            if (length > 0) Integer.parseInt(this) < 600 else false
        }

        if (isSmallDevice) {
            // Only ever set, never reset, so on narrower screens the image is cropped to fill its
            // view.
            binding.imgRainfall.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        val response: Response<JsonObject>
        try {
            response = mViewModel.getRainfallAvgDataForDevices(
                Constants.getAuthTokenString(), device.serialNo, 305
            )

        } catch (e: Throwable) {
            // Swallowed on purpose: a failed fetch only logs and returns, leaving earlier values
            // in place.
            Constants.logError(e.stackTraceToString())
            return
        }

        if (response.isSuccessful) {
            val responseJson = response.body() as JsonObject?

            if (responseJson != null && !responseJson.isJsonNull) {
                // "data" must be present and an object, otherwise asJsonObject throws, so the null
                // check on the next line only guards a JSON null body.
                val responseData = responseJson.get("data").asJsonObject

                if (responseData != null && !responseData.isJsonNull) {

                    // Each key must be present and numeric, since asFloat throws on a missing or
                    // non-numeric member.
                    val rainH = responseData.get("rainfallhourly").asFloat
                    val rainD = responseData.get("rainfalldaily").asFloat
                    val rainW = responseData.get("rainfallweekly").asFloat
                    val rainM = responseData.get("rainfallmonthly").asFloat

                    // Rainfall at or above this value fills the whole bar
                    val maxValue = 30f

                    run {
                        //HOURLY

                        binding.txtHourlyMmValue.text = "${rainH} mm"

                        // Fraction of the 50dp bar height, for example 12 mm gives 12 / 30 = 0.4,
                        // which is 20dp.
                        var per = rainH / maxValue

                        // Capped at 1 so the bar never exceeds 50dp. Negative values are not
                        // clamped.
                        if (per > 1f)
                            per = 1f

                        // Reassigning layoutParams, rather than only mutating them, makes the view
                        // request a new layout.
                        binding.viewHourlyRainwaveBottomBlock.layoutParams =
                            (binding.viewHourlyRainwaveBottomBlock.layoutParams as LinearLayout.LayoutParams).apply {
                                height =
                                    (resources.getDimension(com.app.R.dimen.dp_50) * (per)).toInt()
                            }
                    }


                    run {
                        //Daily

                        binding.txtDailyMmValue.text = "${rainD} mm"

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

}
