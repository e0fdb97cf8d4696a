package com.app.home_screen.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import coil.decode.SvgDecoder
import coil.load
import com.app.R
import com.app.databinding.SlidingPanelHomeBinding
import com.app.home_screen.adapters.HomeParameterRangesAdapter
import com.app.home_screen.model.Location
import com.app.home_screen.model.Parameter
import com.app.model.ParameterRange
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class ParameterDetailsDialogFragment : Hilt_ParameterDetailsDialogFragment() {

    lateinit var binding: SlidingPanelHomeBinding
    lateinit var mCurrentLocation: Location
    private var currentRangeParameterSlidingPanel: ParameterRange? = null
    private val mParameterRangesAndSectionsArray = ArrayList<ParameterRangesAndSections>()
    private lateinit var paramChartParameter: Parameter
    private lateinit var paramCompareChartParameter: Parameter
    private var paramCompareChartTime: Int = 0
    private lateinit var parameter: Parameter

    fun expand(v: View) {
        // The width is fixed to the parent's width and the height left unspecified, so
        // measuredHeight is the full natural height the view needs at that width.
        val matchParentMeasureSpec =
            View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY)
        val wrapContentMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
        val targetHeight = v.measuredHeight

        // Height starts at 1 rather than 0 because some Android versions skip laying out a view
        // with zero height, which would stall the first animation frame.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE

        // Grows the view up to its measured height
        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // On the last frame the height returns to WRAP_CONTENT so the view can still
                // resize to later content instead of staying fixed at the measured pixel size.
                v.layoutParams.height = if (interpolatedTime == 1f) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    (targetHeight * interpolatedTime).toInt()
                }
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        // Duration is one millisecond per dp of height, e.g. 300 px at density 2.0 gives 150 ms,
        // so tall views take longer but move at the same speed.
        a.duration = (targetHeight / v.context.resources.displayMetrics.density).toLong()
        v.startAnimation(a)
    }

    fun collapse(v: View) {
        val initialHeight = v.measuredHeight

        // Shrinks the view from its measured height and hides it at the end
        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // At the end the view is hidden and its height is left at the last shrunk value; a
                // later expand overwrites it.
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean = true
        }
        // Same one-millisecond-per-dp rule as expand, based on the height at the moment the
        // collapse starts.
        a.duration = (initialHeight / v.context.resources.displayMetrics.density).toLong()
        v.startAnimation(a)
    }

    // Define set data for sliding panel
    fun setSlidingPanelData() {

        val parameterLocation = mCurrentLocation
        val parameterName: String = parameter.sensorName
        val parameterAQI: Double = parameter.sensorData
        val parameterUnit = parameter.sensorUnit
        val senDevId = parameter.senDevId

        val sensorId = Constants.getSensorIdFromSenDevId(
            requireContext(),
            parameter.senDevId,
            parameter.sensorUnit
        )
        // With no matching entry an empty ParameterRangesAndSections is used, so the screen still
        // fills with empty names, no ranges and no range card.
        val parameterData = ParameterRangesHelper.getParameterData(
            sensorId,
            mParameterRangesAndSectionsArray
        ) ?: ParameterRangesAndSections()

        // Set Data Normal
        binding.txtLocation.text = parameterLocation.location
        binding.txtCity.text = parameterLocation.city + ", " + parameterLocation.country
        binding.txtParamName.text = parameterData.fullName
        binding.txtScrolledName.text = parameterData.name
        // A CustomTarget is used so the one loaded drawable fills both the header icon and the
        // scrolled-header icon.
        Glide.with(requireContext()).load(parameterData.sensorIconUrl)
            .into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    binding.imgParamIcon.setImageDrawable(resource)
                    binding.imgScrolledName.setImageDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        // The reading is shown truncated toward zero, e.g. 42.9 shows as 42.
        binding.txtAqiValue.text = parameterAQI.toInt().toString()
        binding.txtAqiUnit.text = parameterUnit
        // Locale.ROOT keeps the uppercasing independent of the device language.
        binding.txtParamLevelIs.text = "${parameterName.uppercase(Locale.ROOT)} ${
            (getString(R.string.level_is))
        }"

        // Get current parameter range for the value
        val currentParameterRange =
            ParameterRangesHelper.getParameterRangeByValue(parameterAQI, parameterData)
        // Condition text, color and image are only set when the value falls in a known range;
        // otherwise the views keep their earlier content.
        if (currentParameterRange != null) {
            binding.txtAqiCondition.text = currentParameterRange.name

            // Color.parseColor throws IllegalArgumentException if the range color is not a valid
            // color string.
            binding.txtAqiCondition.setTextColor(Color.parseColor(currentParameterRange.color))
            binding.imgBoy.load(currentParameterRange.rangeImageUrl) {
                // Range images are SVG, so Coil is told to decode them with SvgDecoder.
                decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
            }
        }

        // Card - What is the parameter?
        setWhatIsCard(parameterData)

        // Set Ranges RecyclerView
        val rangesArray: ArrayList<ParameterRange> = parameterData.ranges
        // The grid uses one column per range, capped at 6, so up to six ranges share one row; with
        // no ranges no layout manager or adapter is set.
        val range_span_total = if (rangesArray.size < 6) rangesArray.size else 6
        if (range_span_total != 0) {
            val layoutManager = GridLayoutManager(requireContext(), range_span_total)
            binding.recyclerRanges.layoutManager = layoutManager
            val adapter = HomeParameterRangesAdapter(rangesArray, parameterAQI)
            binding.recyclerRanges.adapter = adapter
        }

        // Scrolled Header Text Change Visibility
        binding.scrollView2.setOnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY > 100) {
                binding.llScrolledName.visibility = View.VISIBLE
            } else {
                binding.llScrolledName.visibility = View.GONE
            }
        }

        // Parameters shown in the history and compare charts
        paramChartParameter = parameter
        paramCompareChartParameter = parameter

        // Chart titles and units
        binding.txtHistoryDataName.text =
            parameterData.name.uppercase(Locale.ROOT)
        // The history unit comes from the sensor reading, while the compare unit comes from the
        // range data.
        binding.txtHistoryDataUnit.text = " (${parameterUnit})"

        binding.txtCompareDataName.text =
            parameterData.name.uppercase(Locale.ROOT)
        binding.txtCompareDataUnit.text = " (${parameterData.unit})"

        // Set Graph Data
        setChartData(
            parameterName,
            senDevId,
            parameterUnit
        )
        getCompareDataForChart(
            paramCompareChartTime,
            paramCompareChartParameter.senDevId,
            true
        )

        // The range is kept so later code can use the panel's current range without looking it up
        // again.
        currentRangeParameterSlidingPanel = currentParameterRange
        setHealthAdvisory(parameter, currentParameterRange)
        setParameterRecommendation(parameter)

        binding.cardHealthAdvisory.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val cardHealthRecommendations: MaterialCardView =
                    binding.cardHealthRecommendations
                val layoutParams =
                    cardHealthRecommendations.layoutParams as LinearLayout.LayoutParams
                // Pulls the recommendations card up by a fifth of its own height so it overlaps
                // the advisory card, e.g. a 250 px card gets a -50 px top margin.
                layoutParams.topMargin =
                    (-(binding.cardHealthRecommendations.height / 5.0f)).toInt()
                cardHealthRecommendations.layoutParams = layoutParams
                // The listener is removed 100 ms later rather than at once, so layout passes in
                // that window re-apply the margin after the card's height settles.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        binding.cardHealthAdvisory.viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                    },
                    100
                )
            }
        })

        // FAQs
        setFAQs(parameter)

        // Facts
        setFacts(parameter)
    }

    private fun setFacts(parameter: Parameter) {
        // Each sensor id is compared with a string resource; an id with no match leaves the
        // previous fact text in place.
        if (parameter.senDevId == getString(R.string.sendevid_pm25)) {
            binding.txtFact.text = getString(R.string.pm25_fact)
        } else if (parameter.senDevId == getString(R.string.sendevid_pm10)) {
            binding.txtFact.text = getString(R.string.pm10_fact)
        } else if (parameter.senDevId == getString(R.string.sendevid_so2)) {
            binding.txtFact.text = getString(R.string.so2_fact)
        } else if (parameter.senDevId == getString(R.string.sendevid_no2)) {
            binding.txtFact.text = getString(R.string.no2_fact)
        } else if (parameter.senDevId == getString(R.string.sendevid_co)) {
            binding.txtFact.text = getString(R.string.co_fact)
        } else if (parameter.senDevId == getString(R.string.sendevid_o3)) {
            binding.txtFact.text = getString(R.string.o3_fact)
        }
    }

}
