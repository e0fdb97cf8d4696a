/*
 * Shows the air-quality reading of the home screen's current location: an arc gauge, a tinted
 * badge, a character image, a background picture, a six-step needle meter and the distance text.
 * On resume it reads the first `HomeFragment` held by the host activity and feeds that fragment's
 * "AQI-IN" sensor value through `setArc` and `setRangeMeter`. The public setters all write to
 * `binding`, so they work only after `onCreateView` has run. `init` stores the host activity,
 * which `onResume` later depends on.
 */
package com.app.home_screen.child_fragments

import androidx.fragment.app.Fragment
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.app.MainActivity
import com.app.R
import com.app.databinding.FragmentMyLocationBinding
import com.app.home_screen.HomeFragment
import com.app.home_screen.HomeViewModel
import com.app.utils.Constants
import com.app.utils.FilterHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MyLocationFragment : Hilt_MyLocationFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): MyLocationFragment {
            // Takes no arguments, so every instance starts the same and gets its data on resume.
            return MyLocationFragment()
        }
    }



    /**
     * Assigned in init (via onCreateView), which runs before onResume reads it.
     */
    private lateinit var mainActivity: MainActivity
    /**
     * Lateinit: any setter called before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMyLocationBinding
    private var isWeather: Boolean = false
    private lateinit var viewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyLocationBinding.inflate(layoutInflater)

        init()

        return binding.root
    }

    private fun init() {
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]

        // The host must be MainActivity; with any other host this cast throws ClassCastException.
        mainActivity = requireActivity() as MainActivity

        mainActivity.loadData()
    }

    /**
     * The gauge tops out at 500. The value is truncated toward zero before every lookup, so 87.9
     * is shown and coloured as 87. The same integer picks the strong colour for the arc, thumb and
     * badge, the condition label, the boy image and the meter needle.
     */
    fun setArc(aqi: Double) {
        binding.seekArc.max = 500

        binding.seekArc.progress = aqi.toInt()

        val colorId = Constants.getAQIColorIdBasedOnValue(aqi.toInt())
        val color = ContextCompat.getColor(requireContext(), colorId)

        // The lighter colour is looked up but nothing here uses it.
        val colorLightId = Constants.getAQILightColorIdBasedOnValue(aqi.toInt())
        val colorLight = ContextCompat.getColor(requireContext(), colorLightId)

        binding.seekArc.setProgressColor(color)

        setArcThumbColors(color, Color.WHITE)

        val aqiCondition = getString(Constants.getAqiConditionIdBasedOnValue(aqi.toInt()))

        setArcBackgroundImage(aqiCondition)

        // SRC_IN keeps the badge image's shape and replaces its pixels with the AQI colour.
        binding.imgAqiTint.setColorFilter(color, PorterDuff.Mode.SRC_IN)

        binding.imgAqiBoy.setImageResource(Constants.getAQIBoyImageBasedOnValue(aqi.toInt()))

        val condition = getString(Constants.getAqiConditionIdBasedOnValue(aqi.toInt()))

        setRangeMeter(condition)
    }

    /**
     * Matches the resolved label against six English words, ignoring case, and picks one of three
     * pictures in pairs: Good/Moderate gives the first, Poor/Unhealthy the second, and
     * Severe/Hazardous the third. Any other label, including one that is not spelled exactly as
     * one of these words, falls back to the first picture.
     */
    private fun setArcBackgroundImage(aqiCondition: String) {
        if (aqiCondition.equals("Good", true) || aqiCondition.equals(
                "Moderate",
                true
            )
        ) binding.imgAqiImage.setImageResource(R.drawable.img_aqi_1)
        else if (aqiCondition.equals("Poor", true) || aqiCondition.equals(
                "Unhealthy",
                true
            )
        ) binding.imgAqiImage.setImageResource(R.drawable.img_aqi_2)
        else if (aqiCondition.equals("Severe", true) || aqiCondition.equals(
                "Hazardous",
                true
            )
        ) binding.imgAqiImage.setImageResource(R.drawable.img_aqi_3)
        else binding.imgAqiImage.setImageResource(R.drawable.img_aqi_1)
    }

    fun setNearestLocationDistance(distance: Double) {
        // Uses Kotlin's default Double text with no rounding, so 2.5 shows "2.5 km", 3.0 shows
        // "3.0 km" and 1.23456 shows every digit.
        binding.txtDistance.setText("$distance km")
    }

    /**
     * Exactly one of the six needles ends up VISIBLE. INVISIBLE is used rather than GONE so the
     * hidden needles keep their layout space. An unrecognised label shows the Good needle.
     */
    fun setRangeMeter(condition: String) {
        if (condition.equals("Good", true)) {
            binding.imgGoodNeedle.visibility = View.VISIBLE
            binding.imgModerateNeedle.visibility = View.INVISIBLE
            binding.imgPoorNeedle.visibility = View.INVISIBLE
            binding.imgUnhealthyNeedle.visibility = View.INVISIBLE
            binding.imgSevereNeedle.visibility = View.INVISIBLE
            binding.imgHazardousNeedle.visibility = View.INVISIBLE
        } else if (condition.equals("Moderate", true)) {
            binding.imgGoodNeedle.visibility = View.INVISIBLE
            binding.imgModerateNeedle.visibility = View.VISIBLE
            binding.imgPoorNeedle.visibility = View.INVISIBLE
            binding.imgUnhealthyNeedle.visibility = View.INVISIBLE
            binding.imgSevereNeedle.visibility = View.INVISIBLE
            binding.imgHazardousNeedle.visibility = View.INVISIBLE
        } else if (condition.equals("Poor", true)) {
            binding.imgGoodNeedle.visibility = View.INVISIBLE
            binding.imgModerateNeedle.visibility = View.INVISIBLE
            binding.imgPoorNeedle.visibility = View.VISIBLE
            binding.imgUnhealthyNeedle.visibility = View.INVISIBLE
            binding.imgSevereNeedle.visibility = View.INVISIBLE
            binding.imgHazardousNeedle.visibility = View.INVISIBLE
        } else if (condition.equals("Unhealthy", true)) {
            binding.imgGoodNeedle.visibility = View.INVISIBLE
            binding.imgModerateNeedle.visibility = View.INVISIBLE
            binding.imgPoorNeedle.visibility = View.INVISIBLE
            binding.imgUnhealthyNeedle.visibility = View.VISIBLE
            binding.imgSevereNeedle.visibility = View.INVISIBLE
            binding.imgHazardousNeedle.visibility = View.INVISIBLE
        } else if (condition.equals("Severe", true)) {
            binding.imgGoodNeedle.visibility = View.INVISIBLE
            binding.imgModerateNeedle.visibility = View.INVISIBLE
            binding.imgPoorNeedle.visibility = View.INVISIBLE
            binding.imgUnhealthyNeedle.visibility = View.INVISIBLE
            binding.imgSevereNeedle.visibility = View.VISIBLE
            binding.imgHazardousNeedle.visibility = View.INVISIBLE
        } else if (condition.equals("Hazardous", true)) {
            binding.imgGoodNeedle.visibility = View.INVISIBLE
            binding.imgModerateNeedle.visibility = View.INVISIBLE
            binding.imgPoorNeedle.visibility = View.INVISIBLE
            binding.imgUnhealthyNeedle.visibility = View.INVISIBLE
            binding.imgSevereNeedle.visibility = View.INVISIBLE
            binding.imgHazardousNeedle.visibility = View.VISIBLE
        } else {
            binding.imgGoodNeedle.visibility = View.VISIBLE
            binding.imgModerateNeedle.visibility = View.INVISIBLE
            binding.imgPoorNeedle.visibility = View.INVISIBLE
            binding.imgUnhealthyNeedle.visibility = View.INVISIBLE
            binding.imgSevereNeedle.visibility = View.INVISIBLE
            binding.imgHazardousNeedle.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the root for a fresh measure and layout pass each time the fragment comes back to
        // the foreground.
        binding.root.requestLayout()
        // Show the AQI of the location currently selected on the home screen
        val it = mainActivity.supportFragmentManager.fragments
        if (it != null) {
            for (k in 0 until it.size) {
                val fragment = it[k]
                // The search stops at the first HomeFragment found, because of the break below,
                // whether or not that fragment has a current location.
                if (fragment is HomeFragment) {
                    if (fragment.mCurrentLocation != null) {
                        // Only the first sensor named "AQI-IN" (any case) is used. If there is
                        // none, the gauge and meter keep their previous state.
                        for (p in fragment.mCurrentLocation!!.airquality) {
                            if (p.sensorName.equals("AQI-IN", true)) {
                                setArc(p.sensorData)

                                val aqiCondition =
                                    getString(
                                        Constants.getAqiConditionIdBasedOnValue(
                                            p.sensorData.toInt()
                                        )
                                    )
                                setRangeMeter(aqiCondition)
                                break
                            }
                        }
                        // The distance is set whenever a current location exists, even if no AQI
                        // sensor matched.
                        setNearestLocationDistance(fragment.mCurrentLocation!!.distance)

                        break
                    }
                    break
                }
            }
        }
    }

    private fun setArcThumbColors(color: Int, bgColor: Int) {
        // The seek arc's thumb must be a LayerDrawable holding the two layer ids below, or the
        // cast or lookup will not yield a layer to tint.
        val layerDrawable = binding.seekArc.getmThumb() as LayerDrawable
        val outerCircle = layerDrawable.findDrawableByLayerId(R.id.outer_circle)
        FilterHelper.setColorFilter(
            outerCircle,
            color, FilterHelper.Mode.SRC_IN
        )
        // The inner circle gets the second colour (white from setArc), so the thumb reads as a
        // coloured ring around a white centre.
        val innerCircle = layerDrawable.findDrawableByLayerId(R.id.inner_circle)
        FilterHelper.setColorFilter(
            innerCircle,
            bgColor, FilterHelper.Mode.SRC_IN
        )
    }

    /**
     * Declares a single loadData callback, matching the name of the call init makes on the host.
     */
    interface MyLocationFragmentDataListener {
        fun loadData()
    }
}
