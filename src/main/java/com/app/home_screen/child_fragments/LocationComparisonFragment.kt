/*
 * Shows two air-quality arcs side by side, one for the user's location and one for a chosen city.
 * The host fills the first arc through setArc and setLocationName, while getCityDetails fetches a
 * city through the activity-scoped HomeViewModel and fills the second arc from the first entry of
 * its "Locations" array. Both arcs take the reading whose sensor name equals the aqi_in string and
 * derive the progress, color, condition text and picture from that number. binding and viewModel
 * are set in onCreateView, so the public methods only work after the view exists.
 */
package com.app.home_screen.child_fragments

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.MainActivity
import com.app.R
import com.app.databinding.FragmentLocationComparisonBinding
import com.app.home_screen.HomeViewModel
import com.app.home_screen.model.Location
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import retrofit2.Response

class LocationComparisonFragment : Fragment() {

    private lateinit var binding: FragmentLocationComparisonBinding
    /**
     * Read in onCreateView before init runs, because init compares it against 600 to decide the
     * label margins.
     */
    private var smallestWidthDp: Int = 0
    private var isWeather = false
    private lateinit var viewModel: HomeViewModel

    companion object {
        @JvmStatic
        fun newInstance() =
            LocationComparisonFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLocationComparisonBinding.inflate(layoutInflater)
        val config = resources.configuration
        smallestWidthDp = config.smallestScreenWidthDp
        // Must follow the smallestWidthDp assignment, or init would always see 0 and treat every
        // screen as narrow.
        init()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // As the gauge page does: a page made after the data came asks for it, now that it has its view.
        (requireActivity() as MainActivity).loadData()
    }

    private fun init() {
        // Scoped to the activity, so this page shares one HomeViewModel instance with the activity
        // and any other page that asks the same provider.
        viewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)

        // On narrow screens, pull the scale end labels inward
        if (smallestWidthDp < 600) {
            // For example, a phone with smallestScreenWidthDp 411 gets the negative dp_minus_35
            // margin on the left of the zero labels and on the right of the 500+ labels, while a
            // 600dp tablet keeps the layout's margins. The casts require these labels to sit in a
            // LinearLayout.
            var param = binding.txtZeroMyLocation.layoutParams as LinearLayout.LayoutParams
            param.setMargins(resources.getDimension(R.dimen.dp_minus_35).toInt(), 0, 0, 0)
            binding.txtZeroMyLocation.layoutParams = param

            param = binding.txtFiveHundredPlusMyLocation.layoutParams as LinearLayout.LayoutParams
            param.setMargins(0, 0, resources.getDimension(R.dimen.dp_minus_35).toInt(), 0)
            binding.txtFiveHundredPlusMyLocation.layoutParams = param

            param = binding.txtZeroMyCity.layoutParams as LinearLayout.LayoutParams
            param.setMargins(resources.getDimension(R.dimen.dp_minus_35).toInt(), 0, 0, 0)
            binding.txtZeroMyCity.layoutParams = param

            param = binding.txtFiveHundredPlusMyCity.layoutParams as LinearLayout.LayoutParams
            param.setMargins(0, 0, resources.getDimension(R.dimen.dp_minus_35).toInt(), 0)
            binding.txtFiveHundredPlusMyCity.layoutParams = param
        }
    }

    fun getCityDetails(cityId: String) {
        // Runs on the view's lifecycle scope, so it must be called after onCreateView and the
        // request is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Starts as an empty successful response so the variable is set before the call inside
            // runCatching replaces it.
            var response: Response<JsonObject> = Response.success(JsonObject())
            runCatching {
                response = viewModel.getLocationDetails(Constants.getAuthTokenString(), cityId, getString(R.string.city_id))
            }.onSuccess {
                // An error status shows a toast, but a successful reply with a null body, no
                // "Locations" key or an empty array leaves both views unchanged without a message.
                if (response.isSuccessful) {
                    val responseObject = response.body()
                    if (responseObject != null) {
                        if (responseObject.has("Locations")) {
                            val locationsArray = responseObject.getAsJsonArray("Locations")
                            if (locationsArray != null && !locationsArray.isJsonNull) {
                                if (locationsArray.size() > 0) {
                                    // Only the first location in the array is shown; any others
                                    // are ignored.
                                    val locationObject = locationsArray.get(0)
                                    val type =
                                        object : TypeToken<Location>() {}.type
                                    val locations = Gson().fromJson<Location>(locationObject, type)
                                    setCityName(locations.location)
                                    setSecondArc(locations)
                                }
                            }
                            // Logging happens only when the reply has a "Locations" key, including
                            // when the array is empty.
                            Constants.logDebugWithTag(javaClass.simpleName, responseObject.toString())
                        }
                    }
                } else {
                    Constants.showLongToast(requireContext(), getString(R.string.could_not_get_city))
                }
            }.onFailure {
                Constants.showLongToast(requireContext(), getString(R.string.could_not_get_city))
            }
        }
    }

    private fun setCityName(cityName: String) {
        binding.txtCityName.text = cityName
    }

    fun setLocationName(locationName: String) {
        binding.txtLocationName.text = locationName
    }

    private fun setSecondArc(locations: Location) {
        // Stays 0 when no reading matches aqi_in, so the arc then shows 0 with the color and
        // condition that 0 maps to.
        var aqi = 0
        for (i in 0 until locations.airquality.size) {
            val parameter = locations.airquality[i]
            if (parameter.sensorName == getString(R.string.aqi_in)) {
                aqi = parameter.sensorData.toInt()
                break
            }
        }

        // The arc scale runs from 0 to 500, so the raw AQI value is used as progress without
        // conversion.
        binding.seekArc2.max = 500
        binding.seekArc2.progress = aqi
        val color = ContextCompat.getColor(requireContext(), Constants.getAQIColorIdBasedOnValue(aqi))
        binding.seekArc2.setProgressColor(color)
        // The inner layer gets -1, the int value of opaque white, while the outer layer takes the
        // AQI color.
        setSecondArcThumbColors(color, -1)
        // The picture is chosen from the condition text itself, so these strings must use the
        // words setArcBackgroundImage compares against.
        setArcBackgroundImage(getString(Constants.getAqiConditionIdBasedOnValue(aqi)), true)
        binding.imgAqiTint2.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))

        binding.txtCityAqiValue.text = aqi.toString()
        binding.txtCityAqiCondition.text = getString(Constants.getAqiConditionIdBasedOnValue(aqi))
        binding.txtCityAqiCondition.setTextColor(color)
    }

    /**
     * Mirrors setSecondArc for the first arc, its value text and its condition text.
     */
    fun setArc(location: Location) {
        var aqi = 0
        for (i in 0 until location.airquality.size) {
            val parameter = location.airquality[i]
            if (parameter.sensorName == getString(R.string.aqi_in)) {
                aqi = parameter.sensorData.toInt()
                break
            }
        }

        binding.seekArc.max = 500
        binding.seekArc.progress = aqi
        val color = ContextCompat.getColor(requireContext(), Constants.getAQIColorIdBasedOnValue(aqi))
        binding.seekArc.setProgressColor(color)
        setArcThumbColors(color, -1)
        setArcBackgroundImage(getString(Constants.getAqiConditionIdBasedOnValue(aqi)), false)
        binding.imgAqiTint.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))

        binding.txtLocationAqiValue.text = aqi.toString()
        binding.txtLocationAqiCondition.text = getString(Constants.getAqiConditionIdBasedOnValue(aqi))
        binding.txtLocationAqiCondition.setTextColor(color)
    }

    private fun setArcBackgroundImage(aqiCondition: String, isCity: Boolean) {
        // Matching ignores case: "hazardous" gives img_aqi_3, "Poor" gives img_aqi_2, and any
        // other text, such as "Good", gives img_aqi_1.
        val image = if (aqiCondition.equals("Severe", true) || aqiCondition.equals("Hazardous", true)) {
            R.drawable.img_aqi_3
        } else if (aqiCondition.equals("Poor", true) || aqiCondition.equals("Unhealthy", true)) {
            R.drawable.img_aqi_2
        } else {
            R.drawable.img_aqi_1
        }

        if (isCity) {
            binding.imgAqiImage.setImageResource(image)
        } else {
            binding.imgAqiImage2.setImageResource(image)
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the whole view tree to measure and lay itself out again each time the page resumes.
        binding.root.requestLayout()
    }

    private fun setArcThumbColors(outerColor: Int, innerColor: Int) {
        // The thumb must be a LayerDrawable with outer_circle and inner_circle layers, and each
        // layer is tinted with SRC_IN so its shape keeps only the given color.
        val layerDrawable = binding.seekArc.getmThumb() as LayerDrawable
        FilterHelper.setColorFilter(
            layerDrawable.findDrawableByLayerId(R.id.outer_circle),
            outerColor,
            FilterHelper.Mode.SRC_IN
        )
        FilterHelper.setColorFilter(layerDrawable.findDrawableByLayerId(R.id.inner_circle), innerColor, FilterHelper.Mode.SRC_IN)
    }

    private fun setSecondArcThumbColors(outerColor: Int, innerColor: Int) {
        // Same layer tinting as setArcThumbColors, applied to the thumb of the second arc.
        val layerDrawable = binding.seekArc2.getmThumb() as LayerDrawable
        FilterHelper.setColorFilter(
            layerDrawable.findDrawableByLayerId(R.id.outer_circle),
            outerColor,
            FilterHelper.Mode.SRC_IN
        )
        FilterHelper.setColorFilter(layerDrawable.findDrawableByLayerId(R.id.inner_circle), innerColor, FilterHelper.Mode.SRC_IN)
    }
}
