package com.app.home_screen.utils

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.app.R
import com.app.databinding.SlidingPanelHomeBinding
import com.app.home_screen.model.Parameter
import com.app.model.ParameterRange
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ParameterDetailsDialogFragment : Hilt_ParameterDetailsDialogFragment() {
    internal lateinit var binding: SlidingPanelHomeBinding

    /**
     * Chooses the recommendation shown by setParameterRecommendation. Values above 2 are treated
     * as the mask option.
     */
    private var healthAdvisorySelection = 0 // 0 = monitor, 1 = sensor, 2 = car filter, otherwise mask

    /**
     * Range and section data searched by ParameterRangesHelper.getParameterData. The fragment does
     * not fill it here, so when it is empty the lookup falls back to a default.
     */
    private val mParameterRangesAndSectionsArray = ArrayList<ParameterRangesAndSections>()


    /**
     * Sets the device images, icon tints, tab headers and recommendation texts for one pollutant.
     * The index parameter is not read here.
     */
    private fun setParameterRecommendation(parameter: Parameter, index: Int) {

        var get_recommedationTextSummary_monitor = ""
        var get_recommedationTextSummary_sensor = ""

        var get_a_recommedationTextMonitor = ""
        var get_a_recommedationTextSensor = ""

        // senDevId is matched against string resources. An id matching no branch leaves the
        // monitor and sensor images unchanged and the recommendation texts empty.
        if (parameter.senDevId == getString(R.string.sendevid_pm25)) {
            binding.imgMonitor.setImageResource(R.drawable.ic_pm25_monitor)
            binding.imgSensor.setImageResource(R.drawable.ic_pm25_sensor)

            get_recommedationTextSummary_monitor =
                getString(R.string.healthAdvisoryMonitorPM25)
            get_recommedationTextSummary_sensor =
                getString(R.string.healthAdvisorySensorPM25)

            get_a_recommedationTextMonitor =
                getString(R.string.get_a_pm25_monitor)
            get_a_recommedationTextSensor =
                getString(R.string.get_a_pm25_sensor)


        } else if (parameter.senDevId == getString(R.string.sendevid_pm10)) {
            binding.imgMonitor.setImageResource(R.drawable.ic_pm10_monitor)
            // The PM10 sensor reuses the PM2.5 sensor drawable.
            binding.imgSensor.setImageResource(R.drawable.ic_pm25_sensor)

            get_recommedationTextSummary_monitor =
                getString(R.string.healthAdvisoryMonitorPM10)
            get_recommedationTextSummary_sensor =
                getString(R.string.healthAdvisorySensorPM10)

            get_a_recommedationTextMonitor =
                getString(R.string.get_a_pm10_monitor)
            get_a_recommedationTextSensor =
                getString(R.string.get_a_pm10_sensor)


        } else if (parameter.senDevId == getString(R.string.sendevid_co)) {
            binding.imgMonitor.setImageResource(R.drawable.ic_co_monitor)
            binding.imgSensor.setImageResource(R.drawable.ic_co_sensor)

            get_recommedationTextSummary_monitor =
                getString(R.string.healthAdvisoryMonitorCO)
            get_recommedationTextSummary_sensor =
                getString(R.string.healthAdvisorySensorCO)

            get_a_recommedationTextMonitor =
                getString(R.string.get_a_co_monitor)
            get_a_recommedationTextSensor =
                getString(R.string.get_a_co_sensor)


        } else if (parameter.senDevId == getString(R.string.sendevid_so2)) {
            binding.imgMonitor.setImageResource(R.drawable.ic_so2_monitor)
            binding.imgSensor.setImageResource(R.drawable.ic_so2_sensor)

            get_recommedationTextSummary_monitor =
                getString(R.string.healthAdvisoryMonitorSO2)
            get_recommedationTextSummary_sensor =
                getString(R.string.healthAdvisorySensorSO2)

            get_a_recommedationTextMonitor =
                getString(R.string.get_a_so2_monitor)
            get_a_recommedationTextSensor =
                getString(R.string.get_a_so2_sensor)


        } else if (parameter.senDevId == getString(R.string.sendevid_no2)) {
            binding.imgMonitor.setImageResource(R.drawable.ic_no2_monitor)
            binding.imgSensor.setImageResource(R.drawable.ic_no2_sensor)

            get_recommedationTextSummary_monitor =
                getString(R.string.healthAdvisoryMonitorNO2)
            get_recommedationTextSummary_sensor =
                getString(R.string.healthAdvisorySensorNO2)

            get_a_recommedationTextMonitor =
                getString(R.string.get_a_no2_monitor)
            get_a_recommedationTextSensor =
                getString(R.string.get_a_no2_sensor)


        } else if (parameter.senDevId == getString(R.string.sendevid_o3)) {
            binding.imgMonitor.setImageResource(R.drawable.ic_o3_monitor)
            binding.imgSensor.setImageResource(R.drawable.ic_o3_sensor)

            get_recommedationTextSummary_monitor =
                getString(R.string.healthAdvisoryMonitorO3)
            get_recommedationTextSummary_sensor =
                getString(R.string.healthAdvisorySensorO3)

            get_a_recommedationTextMonitor =
                getString(R.string.get_a_o3_monitor)
            get_a_recommedationTextSensor =
                getString(R.string.get_a_o3_sensor)

        }

        // Tints all four device icons so they stay readable on the current theme background. The
        // car filter and mask icons are tinted here even though their images are not set in this
        // method.
        if (Constants.isDarkThemeOn(requireContext())) {
            binding.imgMonitor.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.secondary_text_dark
                )
            )
            binding.imgSensor.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.secondary_text_dark
                )
            )
            binding.imgCarFilter.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.secondary_text_dark
                )
            )
            binding.imgMask.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.secondary_text_dark
                )
            )

        } else {
            binding.imgMonitor.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.main_text
                )
            )
            binding.imgSensor.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.main_text
                )
            )
            binding.imgCarFilter.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.main_text
                )
            )
            binding.imgMask.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.main_text
                )
            )
        }

        //Set Tab Titles -> Pollutant + Monitor or Sensor
        val parameterData = ParameterRangesHelper
            .getParameterData(
                Constants.getSensorIdFromSenDevId(
                    requireContext(),
                    parameter.senDevId,
                    parameter.sensorUnit
                ),
                mParameterRangesAndSectionsArray
            )
                ?: ParameterRangesAndSections()

        // The headers reuse the pollutant name, e.g. "<name> " followed by the monitor or sensor
        // string.
        binding.txtPurifierHeader.text = parameterData.name + " " + getString(R.string.monitor)
        binding.txtWindowHeader.text = parameterData.name + " " + getString(R.string.sensor)

        // healthAdvisorySelection picks which recommendation is shown. 0 and 1 use the
        // pollutant-specific texts chosen above. 2 and any other value use fixed texts that do not
        // depend on the pollutant.
        when (healthAdvisorySelection) {
            0 -> {
                // For a senDevId that matches none of the branches, this stays an empty string, so
                // the summary is cleared.
                binding.txtRecommendationSummary.text = get_recommedationTextSummary_monitor
                binding.txtGetAPurifier.text = get_a_recommedationTextMonitor
            }
            1 -> {
                binding.txtRecommendationSummary.text = get_recommedationTextSummary_sensor
                binding.txtGetAPurifier.text = get_a_recommedationTextSensor
            }
            2 -> {
                binding.txtRecommendationSummary.text = getString(R.string.healthAdvisoryCarFilter)
                binding.txtGetAPurifier.text = getString(R.string.get_a_car_filter)
            }
            else -> {
                binding.txtRecommendationSummary.text = getString(R.string.healthAdvisoryMask)
                binding.txtGetAPurifier.text = getString(R.string.get_a_n95_mask)
            }
        }

    }

    /**
     * Fills the three advisory lines for the band the reading falls in. A null rangePair leaves
     * the texts untouched.
     */
    private fun setHealthAdvisory(parameter: Parameter, rangePair: ParameterRange?) {
        if (rangePair != null) {
            //Health Advisory Values
            var healthAdvisoryArray: ArrayList<Array<String>> = ArrayList()

            // PM2.5 and PM10 share one advisory set. Each list below must keep six entries in band
            // order, from Good to Hazardous, to line up with getArrayIndexFromRangeID.
            if (parameter.senDevId == getString(R.string.sendevid_pm25) || parameter.senDevId == getString(
                    R.string.sendevid_pm10
                )
            ) {
                healthAdvisoryArray = arrayListOf(
                    resources.getStringArray(R.array.healthAdvisoryPMGood),
                    resources.getStringArray(R.array.healthAdvisoryPMModerate),
                    resources.getStringArray(R.array.healthAdvisoryPMPoor),
                    resources.getStringArray(R.array.healthAdvisoryPMUnhealthy),
                    resources.getStringArray(R.array.healthAdvisoryPMSevere),
                    resources.getStringArray(R.array.healthAdvisoryPMHazardous)
                )
            } else if (parameter.senDevId == getString(R.string.sendevid_so2)) {
                healthAdvisoryArray = arrayListOf(
                    resources.getStringArray(R.array.healthAdvisorySO2Good),
                    resources.getStringArray(R.array.healthAdvisorySO2Moderate),
                    resources.getStringArray(R.array.healthAdvisorySO2Poor),
                    resources.getStringArray(R.array.healthAdvisorySO2Unhealthy),
                    resources.getStringArray(R.array.healthAdvisorySO2Severe),
                    resources.getStringArray(R.array.healthAdvisorySO2Hazardous)
                )
            } else if (parameter.senDevId == getString(R.string.sendevid_no2)) {
                healthAdvisoryArray = arrayListOf(
                    resources.getStringArray(R.array.healthAdvisoryNO2Good),
                    resources.getStringArray(R.array.healthAdvisoryNO2Moderate),
                    resources.getStringArray(R.array.healthAdvisoryNO2Poor),
                    resources.getStringArray(R.array.healthAdvisoryNO2Unhealthy),
                    resources.getStringArray(R.array.healthAdvisoryNO2Severe),
                    resources.getStringArray(R.array.healthAdvisoryNO2Hazardous)
                )
            } else if (parameter.senDevId == getString(R.string.sendevid_co)) {
                healthAdvisoryArray = arrayListOf(
                    resources.getStringArray(R.array.healthAdvisoryCOGood),
                    resources.getStringArray(R.array.healthAdvisoryCOModerate),
                    resources.getStringArray(R.array.healthAdvisoryCOPoor),
                    resources.getStringArray(R.array.healthAdvisoryCOUnhealthy),
                    resources.getStringArray(R.array.healthAdvisoryCOSevere),
                    resources.getStringArray(R.array.healthAdvisoryCOHazardous)
                )
            } else if (parameter.senDevId == getString(R.string.sendevid_o3)) {
                healthAdvisoryArray = arrayListOf(
                    resources.getStringArray(R.array.healthAdvisoryO3Good),
                    resources.getStringArray(R.array.healthAdvisoryO3Moderate),
                    resources.getStringArray(R.array.healthAdvisoryO3Poor),
                    resources.getStringArray(R.array.healthAdvisoryO3Unhealthy),
                    resources.getStringArray(R.array.healthAdvisoryO3Severe),
                    resources.getStringArray(R.array.healthAdvisoryO3Hazardous)
                )
            }

            //Getting Advisory Text
            val healthAdvisoryTextArray =
                healthAdvisoryArray[getArrayIndexFromRangeID(rangePair.id)]
            // Three advisory lines are shown. A shorter or empty array leaves the previous texts
            // in place instead of clearing them.
            if (!healthAdvisoryTextArray.isNullOrEmpty() && healthAdvisoryTextArray.size >= 3) {
                binding.txtHealthAdvisory1.text = healthAdvisoryTextArray[0]
                binding.txtHealthAdvisory2.text = healthAdvisoryTextArray[1]
                binding.txtHealthAdvisory3.text = healthAdvisoryTextArray[2]
            }

        }

    }

    /*range 1 ->  0
    range 2 ->  1
    range 3 ->  2
    range 4 -> 3
    range 5 -> 4
    range 6 -> 5
    */
    fun getArrayIndexFromRangeID(rangeId: String): Int {
        // Maps a range id to a zero-based band index, ordered as in healthAdvisoryArray: range1 ->
        // 0 up to range6 -> 5. Ids are compared against string resources, so the resource values
        // must match the ids in the range data exactly.
        return if (rangeId == getString(R.string.range1)) {
            0
        } else if (rangeId == getString(R.string.range2)) {
            1
        } else if (rangeId == getString(R.string.range3)) {
            2
        } else if (rangeId == getString(R.string.range4)) {
            3
        } else if (rangeId == getString(R.string.range5)) {
            4
        } else if (rangeId == getString(R.string.range6)) {
            5
        } else {
            // An unrecognised id falls back to band 0. The first advisory set is shown rather than
            // failing.
            0
        }

    }

    /**
     * Builds the "What is" card from the pollutant's misc data: a title, a description and an
     * illustration loaded from a URL.
     */
    private fun setWhatIsCard(data: ParameterRangesAndSections) {
        val misc = data.misc

        binding.txtWhatIs.text = StringBuilder().apply {
            append(getString(R.string.what_is))
            // Appended straight after the what_is string with no added space, so any separator
            // must be part of that resource.
            append("${data.name}?")
        }.toString()

        binding.txtWhatIsDesc.text = misc.about

        // The Lottie animation is fetched from misc.lottieJSON as a URL, and playback starts right
        // after the load is requested.
        binding.lottieWhatIsIllustration.setAnimationFromUrl(misc.lottieJSON)
        binding.lottieWhatIsIllustration.playAnimation()

    }

}
