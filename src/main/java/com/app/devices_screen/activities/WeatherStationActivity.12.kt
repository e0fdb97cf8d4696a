package com.app.devices_screen.activities

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.GridLayoutManager
import coil.decode.SvgDecoder
import coil.load
import com.app.R
import com.app.databinding.ActivityWeatherStationBinding
import com.app.devices_screen.adapters.RangesAdapter
import com.app.devices_screen.adapters.WeatherStationParamsAdapter
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.utils.CustomGradientDrawable
import com.app.model.ParameterRangesAndSections
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat

@AndroidEntryPoint
class WeatherStationActivity :
    BaseActivity() {
    lateinit var binding: ActivityWeatherStationBinding
    private var isHideParams = false
    lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    private fun setUVIndex(device: Device) {
        val uvRangeValue = intArrayOf(
            Color.parseColor("#59B61F"),
            Color.parseColor("#EEC632"),
            Color.parseColor("#EA8B35"),
            Color.parseColor("#E95478"),
            Color.parseColor("#B33FBA")
        )


        val gradientDrawable = CustomGradientDrawable(uvRangeValue)

        val layerDrawable =
            ContextCompat.getDrawable(this, R.drawable.bg_seek_progress) as LayerDrawable
        layerDrawable.setDrawableByLayerId(android.R.id.secondaryProgress, gradientDrawable)

        binding.seekbarUvIndex.progressDrawable = layerDrawable
        // Max of 20 sets the full scale for both the needle position and the colour fraction.
        binding.seekbarUvIndex.max = 20
        binding.seekbarUvIndex.isEnabled = false

        // Only the first reading with sensor id 308 is used; the value is truncated to an Int.
        val realtimeUvIndexList = device.realtime.filter { it.sensorid == 308 }
        if (realtimeUvIndexList.isNotEmpty()) {
            val uvIndexValue = realtimeUvIndexList[0].sensorvalue.toInt()

            binding.txtUvIndexValue.text = uvIndexValue.toString()

            updateNeedle(uvIndexValue, uvRangeValue)

            binding.cardUvIndex.visibility = View.VISIBLE
        } else {
            binding.txtUvIndexValue.text = getString(R.string.na)

            // Resets the needle to the start of the gauge while the card is hidden.
            updateNeedle(0, uvRangeValue)

            binding.cardUvIndex.visibility = View.GONE
        }
    }

    private fun updateNeedle(progress: Int, colorsArray: IntArray) {
        val thumbOffset = binding.seekbarUvIndex.width - binding.seekbarUvIndex.paddingLeft - binding.seekbarUvIndex.paddingRight
        // Maps progress onto the track width inside the padding; e.g. a 400 px track at progress 5
        // of max 20 puts the needle 100 px from the seekbar's left edge. Width is 0 before layout,
        // so the needle then stays at the seekbar's x.
        val needleX = (thumbOffset * progress / binding.seekbarUvIndex.max.toFloat())
        binding.imgNeedleUvIndex.x = binding.seekbarUvIndex.x + needleX

        // A reading above max gives a fraction over 1, which falls into the last branch of
        // interpolateColor and pushes the blend ratio past 1.
        val fraction = progress.toFloat() / binding.seekbarUvIndex.max
        val color = interpolateColor(fraction, colorsArray)

        binding.imgNeedleUvIndex.setColorFilter(color)
    }

    // Blends between neighbouring gauge colours, one quarter of the range per pair.
    private fun interpolateColor(fraction: Float, colors: IntArray): Int {
        // Expects at least five colours; fewer makes the index lookups throw. Each branch rescales
        // its quarter to 0..1, e.g. 0.375 -> blend of colors[1] and colors[2] at 0.5.
        return when {
            fraction <= 0.25 -> ColorUtils.blendARGB(colors[0], colors[1], fraction / 0.25f)
            fraction <= 0.50 -> ColorUtils.blendARGB(colors[1], colors[2], (fraction - 0.25f) / 0.25f)
            fraction <= 0.75 -> ColorUtils.blendARGB(colors[2], colors[3], (fraction - 0.50f) / 0.25f)
            else -> ColorUtils.blendARGB(colors[3], colors[4], (fraction - 0.75f) / 0.25f)
        }
    }


    private fun setTemperatureCard(device: Device) {
        val realtimeTempList = device.realtime.filter { it.sensorid == 300 }
        val temperatureParam: Parameter = if (realtimeTempList.isNotEmpty()) {
            realtimeTempList[0]
        } else {
            // Placeholder with value 0.0 so ranges and display still resolve when no temperature
            // reading is present.
            Parameter(
                sensorid = 1,
                sensorname = (getString(R.string.aqi_in)),
                sensorvalue = 0.0,
                sensorunit = (getString(R.string.aqi_unit))
            )
        }

        val parameterRangesAndSections =
            ParameterRangesHelper.getParameterData(
                temperatureParam.sensorid,
                mParameterRangesAndSectionsArray
            ) ?: ParameterRangesAndSections()

        // A reading with no fractional part shows as an Int (e.g. 23.0 -> "23"); any other value
        // keeps its Double form (e.g. 23.5 -> "23.5").
        val value: Number = if((temperatureParam.sensorvalue) - (temperatureParam.sensorvalue.toInt()) == 0.0){
            temperatureParam.sensorvalue.toInt()
        }else{
            temperatureParam.sensorvalue
        }
        binding.txtTempValue.text = value.toString()
        binding.txtTempUnit.text = parameterRangesAndSections.unit

        val parameterRange =
            ParameterRangesHelper.getParameterRangeByValue(value.toDouble(), parameterRangesAndSections)
        if (parameterRange != null) {
            binding.txtTempCondition.text = parameterRange.name ?: ""
            // Only the "Pleasant" range switches to the main text colour; other ranges keep
            // whatever colour the view already has.
            if (parameterRange.name.equals("Pleasant", true))
                binding.txtTempCondition.setTextColor(ContextCompat.getColor(this, R.color.main_text))

            FilterHelper.setColorFilter(
                binding.txtTempCondition.background,
                Color.parseColor(parameterRange.color),
                FilterHelper.Mode.SRC_IN
            )

            binding.imgBoy.load(parameterRange.rangeImageUrl) {
                // Range images are loaded through the SVG decoder, so each rangeImageUrl is
                // decoded as SVG.
                decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
            }
        }

        // Caps the grid at six columns so long range lists wrap; with no ranges the recycler is
        // left without a layout manager or adapter.
        val size = if (parameterRangesAndSections.ranges.size < 6) parameterRangesAndSections.ranges.size else 6
        if (size != 0) {
            binding.recyclerRanges.layoutManager =
                GridLayoutManager(this, size)
            binding.recyclerRanges.adapter =
                RangesAdapter(parameterRangesAndSections.ranges, value.toDouble(), false)
        }


        binding.txtLastUpdated.text =
            getString(R.string.last_update_with_colon) + " ${device.timeago}"


        val realtimeHumList = device.realtime.filter { it.sensorid == 301 }
        if (realtimeHumList.isNotEmpty()) {
            binding.txtHumidityValue.text = realtimeHumList[0].sensorvalue.toString() + "%"
        } else {
            binding.txtHumidityValue.text = getString(R.string.na)
        }


        // Dew point needs both readings; otherwise the previous text stays as is.
        if (realtimeTempList.isNotEmpty() && realtimeHumList.isNotEmpty()) {
            val tempValue = temperatureParam.sensorvalue
            val humVal = realtimeHumList[0]

            // Subtracts a fifth of the humidity deficit from the temperature; e.g. 30 at 60%
            // humidity gives 30 - 40/5 = 22.
            val dewPoint = tempValue - ((100 - humVal.sensorvalue) / 5)
            binding.txtDewPointValue.text =
                DecimalFormat("##.##").format(dewPoint) + "°C"
        }

        if (realtimeTempList.isNotEmpty()) {
            val tempVal = realtimeTempList[0]
            binding.txtFeelsLikeValue.text = DecimalFormat("##.##").format(tempVal.sensorvalue) + "°C"
        }
    }

    private fun setRecyclerParams(device: Device) {
        // When hidden, the list is not built and no adapter is set.
        if (isHideParams) {
            binding.recyclerParams.visibility = View.GONE
            return
        }
        val listOfWeatherParams = ArrayList<Parameter>()
        device.realtime.forEach {
            val parameterRangesAndSection = ParameterRangesHelper
                .getParameterData(it.sensorid, mParameterRangesAndSectionsArray)
                ?: ParameterRangesAndSections()

            // A sensor with no range data gets the default ParameterRangesAndSections, whose
            // category decides inclusion; only weather-category sensors with id 300 or above are
            // listed.
            if (parameterRangesAndSection.category.contains("weather")) {
                if (it.sensorid >= 300) {
                    listOfWeatherParams.add(it)
                }
            }
        }

        binding.recyclerParams.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerParams.adapter =
            WeatherStationParamsAdapter(listOfWeatherParams, mParameterRangesAndSectionsArray)
    }

}
