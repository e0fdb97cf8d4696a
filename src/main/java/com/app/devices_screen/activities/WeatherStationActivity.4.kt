package com.app.devices_screen.activities

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.app.R
import com.app.databinding.ActivityWeatherStationBinding
import com.app.devices_screen.model.Device
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import dagger.hilt.android.AndroidEntryPoint

// Fills the solar irradiance, noise and air quality cards from the device's realtime parameters.
@AndroidEntryPoint
class WeatherStationActivity : Hilt_WeatherStationActivity() {

    lateinit var binding: ActivityWeatherStationBinding

    lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>


    private fun setSolarIrradiance(device: Device) {
        val solarIrradianceList = device.realtime.filter { it.sensorid == 306 }
        if (solarIrradianceList.isNotEmpty()) {
            binding.cardSolarIrradiance.visibility = View.VISIBLE
            // Only the first reading with this sensor id is shown. Any duplicates are ignored.
            val solarIrradiance = solarIrradianceList[0]
            // toInt() truncates toward zero, so 812.9 shows as 812. The content sentence reuses
            // this truncated text rather than the raw value.
            binding.txtSolarIrradianceValue.text = solarIrradiance.sensorvalue.toInt().toString()
            binding.txtSolarIrradianceContent.text = "${getString(R.string.sun_power_is_shining_at)} ${binding.txtSolarIrradianceValue.text} W/m\u00B2 ${getString(R.string.right_now)}"
        } else {
            binding.cardSolarIrradiance.visibility = View.GONE
        }
    }

    private fun setNoiseCard(device: Device) {
        val smallestWidth = PreferenceManager.getStringPref(this, "smallest_width") ?: ""
        // Only a non-empty stored width is parsed. toInt() throws on a non-numeric value, and
        // widths under 600 crop the background to fill the card.
        if (smallestWidth.isNotEmpty() && smallestWidth.toInt() < 600) {
            binding.imgNoiseBg.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        val noiseList = device.realtime.filter { it.sensorid == 13 }
        if (noiseList.isNotEmpty()) {
            binding.cardNoise.visibility = View.VISIBLE
            val noise = noiseList[0]
            // With no matching parameter data, an empty ParameterRangesAndSections is passed so
            // that range and color lookups still get a non-null argument.
            val paramData = ParameterRangesHelper.getParameterData(noise.sensorid, mParameterRangesAndSectionsArray) ?: ParameterRangesAndSections()
            val range = Constants.getRangeForValue(noise.sensorvalue, paramData)
            // The condition label and its color are set only when the value falls in a known
            // range. Otherwise they keep whatever text they had before.
            if (range != null) {
                val color = Constants.getColorForValue(noise.sensorvalue, paramData)
                binding.txtNoiseCondition.text = range.name
                binding.txtNoiseCondition.setTextColor(color)
            }
            binding.txtNoiseValue.text = noise.sensorvalue.toInt().toString()
            // The background image follows the current theme each time the card is filled.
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
            // With no matching range the label is cleared, unlike the noise card, which leaves it
            // untouched.
            binding.txtAqiCondition.text = Constants.getRangeForValue(aqi.sensorvalue, paramData)?.name ?: ""
        }

        // The card is shown when PM readings exist even if no sensor-1 reading does. Nothing here
        // hides it again, so any earlier visibility stays when both lists are empty.
        val listOfPm = device.realtime.filter { it.sensorid == 3 || it.sensorid == 4 || it.sensorid == 5 }
        if (listOfPm.isNotEmpty()) {
            binding.cardAqi.visibility = View.VISIBLE
            for (param in listOfPm) {
                when (param.sensorid) {
                    3 -> {
                        binding.txtPm25.text = param.sensorname
                        binding.txtPm25Value.text = param.sensorvalue.toInt().toString()
                        binding.progressIndicatorPm25.max = 380
                        // Progress is capped at max (380): a reading of 500 fills the bar instead
                        // of overflowing it. Negative readings pass through unchanged.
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
                        // Each PM bar has its own fixed maximum: 90 here, 510 for PM10 and 380 for
                        // PM2.5.
                        binding.progressIndicatorPm1.max = 90
                        binding.progressIndicatorPm1.progress = if (param.sensorvalue.toInt() <= 90) param.sensorvalue.toInt() else 90
                        binding.progressIndicatorPm1.setIndicatorColor(ContextCompat.getColor(this, Constants.getParameterColorIdBasedOnValue(param.sensorname, param.sensorvalue, param.unit)))
                    }
                }
            }
        }
    }

}
