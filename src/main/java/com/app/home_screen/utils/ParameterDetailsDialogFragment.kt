/*
 * Shows a bottom-sheet dialog for one air-quality parameter at one location. It lists the current
 * value and its range, health advisories, product recommendations, FAQs and a fact, plus a history
 * chart (line or bar) and a chart comparing the location with the next wider area. Callers must
 * call setParameterAndLocation before the dialog is created, because onCreateDialog goes straight
 * into setSlidingPanelData, which reads both values. Range data comes from the stored preference;
 * history comes from HomeViewModel requests launched in lifecycleScope, and the fetchers write
 * shared fields (averages, the longest time array) that the chart-drawing step reads afterwards.
 * Tab and time-span clicks update the selection fields (time 0 = 24 hours, 1 = 7 days, 2 = 30
 * days) and reload the matching chart.
 */
package com.app.home_screen.utils

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import coil.decode.SvgDecoder
import coil.load
import com.app.R
import com.app.databinding.DialogWhoGuidelineBinding
import com.app.databinding.SlidingPanelHomeBinding
import com.app.home_screen.HomeViewModel
import com.app.home_screen.adapters.HomeParameterRangesAdapter
import com.app.home_screen.model.Location
import com.app.home_screen.model.Parameter
import com.app.home_screen.utils.charts.HomeParameterLineChartRenderer
import com.app.home_screen.utils.charts.HomeParameterMarkerView
import com.app.model.ParameterRange
import com.app.model.ParameterRangesAndSections
import com.app.model.WhoGuideline
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.JsonUtils
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.app.utils.charts.AQILineChartRenderer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.devs.vectorchildfinder.VectorChildFinder
import com.devs.vectorchildfinder.VectorDrawableCompat
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointD
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import retrofit2.Response

// Dialog that shows a parameter's history chart and compares the current location with its city, state or country.
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ParameterDetailsDialogFragment : Hilt_ParameterDetailsDialogFragment() {
    /**
     * Created in onCreateDialog through ViewModelProvider(this), so it is scoped to this fragment;
     * every history request in the comparison and history loaders goes through it.
     */
    lateinit var viewModel: HomeViewModel
    /**
     * Inflated once, together with the bottom-sheet dialog, in onCreateDialog; every view access
     * in the listeners, charts and text setters goes through this binding, so none of them may run
     * before the dialog is created.
     */
    lateinit var binding: SlidingPanelHomeBinding
    /**
     * Set by setParameterAndLocation and read with !! in setSlidingPanelData, setChartData and the
     * comparison loaders, so it must be non-null by the time the dialog is created.
     */
    var mCurrentLocation: Location? = null
    /**
     * Range and section data searched by ParameterRangesHelper.getParameterData, read from the
     * stored parameter ranges when the dialog is created.
     */
    private val mParameterRangesAndSectionsArray = ArrayList<ParameterRangesAndSections>()
    /**
     * A lateinit property: reading it before setParameterAndLocation has run throws, and
     * onCreateDialog reads it through setSlidingPanelData.
     */
    lateinit var parameter: Parameter
    /**
     * Set to true by the bar-chart button and to false by the line-chart button, each time just
     * before the history chart is reloaded.
     */
    var isLoadBarChartParameter = true
    /**
     * Reset to 0 at the start of each comparison load. Each fetcher then raises it to the size of
     * its time array when that array is strictly longer, so it always holds the size of
     * maxTimeArrayComparison for the current load.
     */
    var maxXAxisListSizeComparison: Int = 0
    /**
     * Written only by the four recommendation tabs (purifier 0, windows 1, mask 2, stay indoor 3)
     * and read in setParameterRecommendation to pick the summary and the product text.
     */
    var healthAdvisorySelection: Int = 0 // 0 = monitor, 1 = sensor, 2 = car filter, otherwise mask
    /**
     * Time span index for the comparison chart. It picks the API call in both comparison fetchers
     * and the x-axis label format in setLocationComparisonLineChartDataParameter: hour labels for
     * 0, day-and-month labels otherwise.
     */
    var paramCompareChartTime: Int = 0
    /**
     * Time span index for the history chart. Besides the request, it chooses hour or day labels
     * and the /24, /7 or /30 denominator of the count above the WHO guideline.
     */
    var parameterChartTime: Int = 0
    /**
     * avgValue of the wider area (city, state or country) from the latest successful comparison
     * fetch. It is the divisor of the ratio shown under the comparison chart; if a fetch fails,
     * the previous value stays.
     */
    private var cityAvgCompare: Double = 0.0
    /**
     * avgValue of the location's own history, or 0.0 when the server value is not numeric. It is
     * the numerator of the comparison ratio.
     */
    private var nearestLocationAvgCompare: Double = 0.0
    /**
     * Name or id of the wider area chosen in setCityStateCountryComparisonData. It is sent as the
     * location argument of that request and also appears in the comparison sentence and as the
     * dataset label.
     */
    private var cityStateCountryName: String = ""
    /**
     * The longest reversed time array among the series of the current comparison load. The
     * comparison x-axis labels are built from it, so label i belongs to entry x = i of every
     * series.
     */
    var maxTimeArrayComparison: JsonArray = JsonArray()
    /**
     * FAQ accordion state. The first answer starts open, and the click handlers keep at most one
     * of these four flags true.
     */
    private var isFaq1Expanded = true
    private var isFaq2Expanded = false
    private var isFaq3Expanded = false
    private var isFaq4Expanded = false
    /**
     * Range that the current value falls in, stored when the panel data is filled. It is null when
     * no range matches the value.
     */
    private var currentRangeParameterSlidingPanel: ParameterRange? = null
    /**
     * Created on the first onCreateDialog call and returned again on later calls, so the same
     * dialog and binding are reused.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Placeholder parameter that setSlidingPanelData replaces with the dialog's parameter. The
     * history buttons read its name, senDevId and unit when they reload.
     */
    private var paramChartParameter: Parameter = Parameter(
        "AQI-IN",
        0.0,
        "AQI-IN",
        "IN-AQI"
    )
    /**
     * Placeholder for the comparison chart and recommendations. setSlidingPanelData replaces it
     * with the dialog's parameter, and the compare-span buttons and recommendation tabs read it.
     */
    private var paramCompareChartParameter: Parameter = Parameter(
        "AQI-IN",
        0.0,
        "AQI-IN",
        "IN-AQI"
    )

    /**
     * Must be called before the fragment creates its dialog. Nothing in this method redraws the
     * panel, so a later call only affects code that reads these fields afterwards.
     */
    fun setParameterAndLocation(parameter: Parameter, location: Location) {
        this.parameter = parameter
        mCurrentLocation = location
    }

    /**
     * The order matters: the dialog and binding come first, then the range table that
     * setSlidingPanelData searches, then the ViewModel its fetches use; only after all three are
     * listeners wired and data filled.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only the first call creates the sheet and inflates the binding. A repeated call reuses
        // them, so listeners and data are set again on the same views.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            binding = SlidingPanelHomeBinding.inflate(layoutInflater)
            bottomSheetDialog!!.setContentView(binding.root)
        }
        // The guard keeps a repeated onCreateDialog from appending the same ranges twice. A
        // missing preference becomes an empty string, and a null parse result becomes an empty
        // list, so the array may stay empty.
        if (mParameterRangesAndSectionsArray.isEmpty()) {
            mParameterRangesAndSectionsArray.addAll(
                ParameterRangesHelper.getParameterRangesArrayFromJson(
                    PreferenceManager.getStringPref(requireContext(), "parameter_ranges_data") ?: ""
                ) ?: arrayListOf()
            )
        }
        // Created here, before setSlidingPanelData starts any coroutine that calls
        // getLast24HourHistory or the week and month variants.
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        setListenersForSlidingPanel()
        setSlidingPanelData()
        bottomSheetDialog!!.apply {
            // Once shown, make the sheet background transparent and expand it fully
            setOnShowListener {
                // design_bottom_sheet is the Material container that hosts the content. Clearing
                // its background lets the layout's own rounded shape show, and STATE_EXPANDED
                // opens the sheet at full height instead of the peek height.
                val d = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                d.setBackgroundResource(android.R.color.transparent)
                BottomSheetBehavior.from<FrameLayout>(d).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog as BottomSheetDialog
    }

    /**
     * with(binding) lets every handler below refer to views by name. The handlers fall into
     * groups: recommendation tabs, comparison spans, history spans, the History/Compare toggle,
     * the chart-type toggle, the FAQ accordion and the WHO guideline popup.
     */
    private fun setListenersForSlidingPanel() = with(binding) {

        // Selecting the purifier tab: it stores selection 0, refreshes the recommendation text for
        // the comparison parameter, points its own arrow up and the others down, and gives itself
        // the stroke background while the other three share a tinted rounded one.
        llUsePurifier.setOnClickListener {
            healthAdvisorySelection = 0
            setParameterRecommendation(paramCompareChartParameter)
            llGetAPurifier.visibility = View.VISIBLE
            imgArrowPurifier.setImageResource(R.drawable.ic_arrow_up)
            imgArrowWindow.setImageResource(R.drawable.ic_arrow_down)
            imgArrowMask.setImageResource(R.drawable.ic_arrow_down)
            imgArrowIndoor.setImageResource(R.drawable.ic_arrow_down)
            llUsePurifierInner.backgroundTintList = null
            llUsePurifierInner.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_stroke_recommendations
                )
            // One drawable instance is assigned to all three unselected tabs, so the color filter
            // applied below shows on each of them.
            var drawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_rounded_corners
            )
            // With resolveRefs set to true, typedValue.data holds the final color of the
            // bgMenuIcon theme attribute, which then tints the shared drawable.
            val typedValue = TypedValue()
            requireActivity().theme.resolveAttribute(
                R.attr.bgMenuIcon,
                typedValue,
                true
            )
            FilterHelper.setColorFilter(
                drawable,
                typedValue.data,
                FilterHelper.Mode.SRC_IN
            )
            llWindowsInner.background = drawable
            llMaskInner.background = drawable
            llIndoorInner.background = drawable
        }

        // Same steps as the purifier tab, with selection 1 and the windows views highlighted.
        llWindows.setOnClickListener {
            healthAdvisorySelection = 1
            setParameterRecommendation(paramCompareChartParameter)
            llGetAPurifier.visibility = View.VISIBLE
            imgArrowWindow.setImageResource(R.drawable.ic_arrow_up)
            imgArrowPurifier.setImageResource(R.drawable.ic_arrow_down)
            imgArrowMask.setImageResource(R.drawable.ic_arrow_down)
            imgArrowIndoor.setImageResource(R.drawable.ic_arrow_down)
            llWindowsInner.backgroundTintList = null
            llWindowsInner.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_stroke_recommendations
                )
            var drawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_rounded_corners
            )
            val typedValue = TypedValue()
            requireActivity().theme.resolveAttribute(
                R.attr.bgMenuIcon,
                typedValue,
                true
            )
            FilterHelper.setColorFilter(
                drawable,
                typedValue.data,
                FilterHelper.Mode.SRC_IN
            )
            llUsePurifierInner.background = drawable
            llMaskInner.background = drawable
            llIndoorInner.background = drawable
        }

        // Same steps with selection 2 for the mask tab.
        llWearMask.setOnClickListener {
            healthAdvisorySelection = 2
            setParameterRecommendation(paramCompareChartParameter)
            llGetAPurifier.visibility = View.VISIBLE
            imgArrowMask.setImageResource(R.drawable.ic_arrow_up)
            imgArrowWindow.setImageResource(R.drawable.ic_arrow_down)
            imgArrowPurifier.setImageResource(R.drawable.ic_arrow_down)
            imgArrowIndoor.setImageResource(R.drawable.ic_arrow_down)
            llMaskInner.backgroundTintList = null
            llMaskInner.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_stroke_recommendations
                )
            var drawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_rounded_corners
            )
            val typedValue = TypedValue()
            requireActivity().theme.resolveAttribute(
                R.attr.bgMenuIcon,
                typedValue,
                true
            )
            FilterHelper.setColorFilter(
                drawable,
                typedValue.data,
                FilterHelper.Mode.SRC_IN
            )
            llUsePurifierInner.background = drawable
            llWindowsInner.background = drawable
            llIndoorInner.background = drawable
        }

        // Same steps with selection 3. setParameterRecommendation treats any value other than 0, 1
        // and 2 as the mask text.
        llStayIndoor.setOnClickListener {
            healthAdvisorySelection = 3
            setParameterRecommendation(paramCompareChartParameter)
            llGetAPurifier.visibility = View.VISIBLE
            imgArrowIndoor.setImageResource(R.drawable.ic_arrow_up)
            imgArrowWindow.setImageResource(R.drawable.ic_arrow_down)
            imgArrowMask.setImageResource(R.drawable.ic_arrow_down)
            imgArrowPurifier.setImageResource(R.drawable.ic_arrow_down)
            llIndoorInner.backgroundTintList = null
            llIndoorInner.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_stroke_recommendations
                )
            var drawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_rounded_corners
            )
            val typedValue = TypedValue()
            requireActivity().theme.resolveAttribute(
                R.attr.bgMenuIcon,
                typedValue,
                true
            )
            FilterHelper.setColorFilter(
                drawable,
                typedValue.data,
                FilterHelper.Mode.SRC_IN
            )
            llUsePurifierInner.background = drawable
            llWindowsInner.background = drawable
            llMaskInner.background = drawable
        }

        // Compare spans: each shows the loader, stores the span, moves the underline and refetches
        // both series. The loader is hidden again at the end of
        // setLocationComparisonLineChartDataParameter.
        ll24HrsCompare.setOnClickListener {
            llLoadingCompareDataChart.visibility = View.VISIBLE
            paramCompareChartTime = 0
            viewUnderline24HrsCompare.visibility = View.VISIBLE
            viewUnderline7DaysCompare.visibility = View.GONE
            viewUnderline30DaysCompare.visibility = View.GONE
            getCompareDataForChart(
                paramCompareChartTime,
                paramCompareChartParameter.senDevId,
                true
            )
        }

        ll7DaysCompare.setOnClickListener {
            llLoadingCompareDataChart.visibility = View.VISIBLE
            paramCompareChartTime = 1
            viewUnderline24HrsCompare.visibility = View.GONE
            viewUnderline7DaysCompare.visibility = View.VISIBLE
            viewUnderline30DaysCompare.visibility = View.GONE
            getCompareDataForChart(
                paramCompareChartTime,
                paramCompareChartParameter.senDevId,
                true
            )
        }

        ll30DaysCompare.setOnClickListener {
            llLoadingCompareDataChart.visibility = View.VISIBLE
            paramCompareChartTime = 2
            viewUnderline24HrsCompare.visibility = View.GONE
            viewUnderline7DaysCompare.visibility = View.GONE
            viewUnderline30DaysCompare.visibility = View.VISIBLE
            getCompareDataForChart(
                paramCompareChartTime,
                paramCompareChartParameter.senDevId,
                true
            )
        }

        // History spans follow the same pattern; loadChart and loadBarChart hide
        // llLoadingHistoryDataChart when they finish drawing.
        ll24Hrs.setOnClickListener {
            llLoadingHistoryDataChart.visibility = View.VISIBLE
            parameterChartTime = 0
            viewUnderline24Hrs.visibility = View.VISIBLE
            viewUnderline7Days.visibility = View.GONE
            viewUnderline30Days.visibility = View.GONE
            getHistoryDataForChart(
                parameterChartTime,
                paramChartParameter.sensorName,
                paramChartParameter.senDevId,
                paramChartParameter.sensorUnit,
                true
            )
        }

        ll7Days.setOnClickListener {
            llLoadingHistoryDataChart.visibility = View.VISIBLE
            parameterChartTime = 1
            viewUnderline24Hrs.visibility = View.GONE
            viewUnderline7Days.visibility = View.VISIBLE
            viewUnderline30Days.visibility = View.GONE
            getHistoryDataForChart(
                parameterChartTime,
                paramChartParameter.sensorName,
                paramChartParameter.senDevId,
                paramChartParameter.sensorUnit,
                true
            )
        }

        ll30Days.setOnClickListener {
            llLoadingHistoryDataChart.visibility = View.VISIBLE
            parameterChartTime = 2
            viewUnderline24Hrs.visibility = View.GONE
            viewUnderline7Days.visibility = View.GONE
            viewUnderline30Days.visibility = View.VISIBLE
            getHistoryDataForChart(
                parameterChartTime,
                paramChartParameter.sensorName,
                paramChartParameter.senDevId,
                paramChartParameter.sensorUnit,
                true
            )
        }

        // Switches to the comparison view. The typedValue is reused: it first holds mainText for
        // the selected button's fill and the History text, then is overwritten with
        // mainTextReverse for the Compare text, so the order of these steps matters.
        txtCompare.setOnClickListener {
            clHistoryData.visibility = View.GONE
            clCompareData.visibility = View.VISIBLE
            clWhoGuidelineCompareData.visibility = View.VISIBLE
            clWhoGuidelineHistoryData.visibility = View.GONE
            var drawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_devices_stroke
            )
            txtHistory.backgroundTintList = null
            txtHistory.background = drawable
            drawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_less_rounded_corners
            )
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(
                R.attr.mainText,
                typedValue,
                true
            )
            FilterHelper.setColorFilter(drawable, typedValue.data, FilterHelper.Mode.SRC_IN)
            txtHistory.setTextColor(typedValue.data)
            txtCompare.background = drawable
            requireContext().theme.resolveAttribute(
                R.attr.mainTextReverse,
                typedValue,
                true
            )
            txtCompare.setTextColor(typedValue.data)
        }

        // Mirror of the Compare handler. History gets the filled mainText background with
        // mainTextReverse text, and Compare gets the stroke background.
        txtHistory.setOnClickListener {
            clHistoryData.visibility = View.VISIBLE
            clCompareData.visibility = View.GONE
            clWhoGuidelineCompareData.visibility = View.GONE
            clWhoGuidelineHistoryData.visibility = View.VISIBLE
            var drawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_devices_stroke
            )
            txtCompare.backgroundTintList = null
            txtCompare.background = drawable
            drawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_less_rounded_corners
            )
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(
                R.attr.mainText,
                typedValue,
                true
            )
            FilterHelper.setColorFilter(drawable, typedValue.data, FilterHelper.Mode.SRC_IN)
            txtCompare.setTextColor(typedValue.data)
            txtHistory.background = drawable
            requireContext().theme.resolveAttribute(
                R.attr.mainTextReverse,
                typedValue,
                true
            )
            txtHistory.setTextColor(typedValue.data)
        }

        // Both chart buttons take the stroke-or-fill pattern used by the History/Compare toggle.
        // Only the selected button's background is tinted with the reduced-opacity color, and then
        // the history chart reloads for the current span.
        imgBarChart.setOnClickListener {
            isLoadBarChartParameter = true
            var drawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_devices_stroke
            )
            imgLineChart.backgroundTintList = null
            imgLineChart.background = drawable
            drawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_less_rounded_corners
            )
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(
                R.attr.mainText,
                typedValue,
                true
            )

            // Setting color to native image view
            imgLineChart.imageTintList = ColorStateList.valueOf(typedValue.data)
            // Both icons get the same mainText tint, so the selection shows only through the
            // background.
            imgBarChart.imageTintList = ColorStateList.valueOf(typedValue.data)

            // Tint the selected chart button's background with the reduced-opacity color
            requireContext().theme.resolveAttribute(
                R.attr.bgDeviceIconReducedOpacity,
                typedValue,
                true
            )
            FilterHelper.setColorFilter(drawable, typedValue.data, FilterHelper.Mode.SRC_IN)
            imgBarChart.background = drawable
            // Reloads with the current parameterChartTime and isParam true, so the chosen span is
            // kept when the chart type changes.
            getHistoryDataForChart(
                parameterChartTime,
                paramChartParameter.sensorName,
                paramChartParameter.senDevId,
                paramChartParameter.sensorUnit,
                true
            )
        }

        // Same steps as the bar button, with the roles of the two buttons swapped and
        // isLoadBarChartParameter set to false.
        imgLineChart.setOnClickListener {
            isLoadBarChartParameter = false
            var drawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_devices_stroke
            )
            imgBarChart.backgroundTintList = null
            imgBarChart.background = drawable
            drawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_less_rounded_corners
            )
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(
                R.attr.mainText,
                typedValue,
                true
            )

            // Setting color to native image view
            imgLineChart.imageTintList = ColorStateList.valueOf(typedValue.data)
            imgBarChart.imageTintList = ColorStateList.valueOf(typedValue.data)

            // Tint the selected chart button's background with the reduced-opacity color
            requireContext().theme.resolveAttribute(
                R.attr.bgDeviceIconReducedOpacity,
                typedValue,
                true
            )
            FilterHelper.setColorFilter(drawable, typedValue.data, FilterHelper.Mode.SRC_IN)
            imgLineChart.background = drawable
            getHistoryDataForChart(
                parameterChartTime,
                paramChartParameter.sensorName,
                paramChartParameter.senDevId,
                paramChartParameter.sensorUnit,
                true
            )
        }

        // Accordion rule: tapping an open question closes it; tapping a closed one opens it and
        // closes the other three. The four flags and icons are kept in step with that rule.
        rlQuestion1.setOnClickListener {
            if (isFaq1Expanded) {
                collapse(faqAnswer1)
                faqQuestion1ExpandCollapse.setImageResource(R.drawable.ic_expand)
                isFaq1Expanded = false
            } else {
                expand(faqAnswer1)
                collapse(faqAnswer2)
                collapse(faqAnswer3)
                collapse(faqAnswer4)
                faqQuestion1ExpandCollapse.setImageResource(R.drawable.ic_collapse)
                faqQuestion2ExpandCollapse.setImageResource(R.drawable.ic_expand)
                faqQuestion3ExpandCollapse.setImageResource(R.drawable.ic_expand)
                faqQuestion4ExpandCollapse.setImageResource(R.drawable.ic_expand)
                isFaq1Expanded = true
                isFaq2Expanded = false
                isFaq3Expanded = false
                isFaq4Expanded = false
            }
        }

        // Same accordion rule, applied to the second question.
        rlQuestion2.setOnClickListener {
            if (isFaq2Expanded) {
                collapse(faqAnswer2)
                faqQuestion2ExpandCollapse.setImageResource(R.drawable.ic_expand)
                isFaq2Expanded = false
            } else {
                expand(faqAnswer2)
                collapse(faqAnswer1)
                collapse(faqAnswer3)
                collapse(faqAnswer4)
                faqQuestion2ExpandCollapse.setImageResource(R.drawable.ic_collapse)
                faqQuestion1ExpandCollapse.setImageResource(R.drawable.ic_expand)
                faqQuestion3ExpandCollapse.setImageResource(R.drawable.ic_expand)
                faqQuestion4ExpandCollapse.setImageResource(R.drawable.ic_expand)
                isFaq2Expanded = true
                isFaq1Expanded = false
                isFaq3Expanded = false
                isFaq4Expanded = false
            }
        }

        // Same accordion rule, applied to the third question.
        rlQuestion3.setOnClickListener {
            if (isFaq3Expanded) {
                collapse(faqAnswer3)
                faqQuestion3ExpandCollapse.setImageResource(R.drawable.ic_expand)
                isFaq3Expanded = false
            } else {
                expand(faqAnswer3)
                collapse(faqAnswer1)
                collapse(faqAnswer2)
                collapse(faqAnswer4)
                faqQuestion3ExpandCollapse.setImageResource(R.drawable.ic_collapse)
                faqQuestion1ExpandCollapse.setImageResource(R.drawable.ic_expand)
                faqQuestion2ExpandCollapse.setImageResource(R.drawable.ic_expand)
                faqQuestion4ExpandCollapse.setImageResource(R.drawable.ic_expand)
                isFaq3Expanded = true
                isFaq1Expanded = false
                isFaq2Expanded = false
                isFaq4Expanded = false
            }
        }

        // Same accordion rule, applied to the fourth question.
        rlQuestion4.setOnClickListener {
            if (isFaq4Expanded) {
                collapse(faqAnswer4)
                faqQuestion4ExpandCollapse.setImageResource(R.drawable.ic_expand)
                isFaq4Expanded = false
            } else {
                expand(faqAnswer4)
                collapse(faqAnswer1)
                collapse(faqAnswer3)
                collapse(faqAnswer2)
                faqQuestion4ExpandCollapse.setImageResource(R.drawable.ic_collapse)
                faqQuestion1ExpandCollapse.setImageResource(R.drawable.ic_expand)
                faqQuestion3ExpandCollapse.setImageResource(R.drawable.ic_expand)
                faqQuestion2ExpandCollapse.setImageResource(R.drawable.ic_expand)
                isFaq4Expanded = true
                isFaq1Expanded = false
                isFaq3Expanded = false
                isFaq2Expanded = false
            }
        }

        // Each tap inflates and shows a new AlertDialog holding the WHO guideline layout. Its
        // close icon dismisses only that instance.
        llWhoGuidelines.setOnClickListener {
            val dialogLayout = DialogWhoGuidelineBinding.inflate(layoutInflater)
            val alertDialog = AlertDialog.Builder(requireContext())
                .setView(dialogLayout.root)
                .create()

            dialogLayout.imgClose.setOnClickListener {
                alertDialog.dismiss()
            }

            // The window background is made transparent so that only the inflated layout's own
            // shape is visible around the content.
            alertDialog.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )

            alertDialog.show()
        }
    }

    /**
     * Shows a view with a height animation from almost zero to its natural height, and is used by
     * the FAQ accordion.
     */
    fun expand(v: View) {
        // Measures at the parent's exact width and an unspecified height to get the height the
        // view wants. This needs the parent to be laid out already, or its width is 0.
        val matchParentMeasureSpec =
            View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY)
        val wrapContentMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
        // targetHeight is in pixels. It later also sets the duration: one millisecond per dp, so
        // 300 px at density 2.0 gives 150 ms.
        val targetHeight = v.measuredHeight

        // The height starts at 1 px before the view becomes visible, so the first frame does not
        // flash the full-height view.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE

        // Grows the view up to its measured height
        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // On the final frame the height goes back to WRAP_CONTENT rather than the measured
                // pixel value, so later text changes can still resize the answer.
                v.layoutParams.height = if (interpolatedTime == 1f) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    (targetHeight * interpolatedTime).toInt()
                }
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        a.duration = (targetHeight / v.context.resources.displayMetrics.density).toLong()
        v.startAnimation(a)
    }

    /**
     * Hides a view by shrinking its height from the current measured height to zero, then setting
     * it GONE.
     */
    fun collapse(v: View) {
        // Uses the last measured height. A view that was never measured has 0 here, which gives a
        // zero-length animation that only hides it.
        val initialHeight = v.measuredHeight

        // Shrinks the view from its measured height and hides it at the end
        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // At the end the view is set GONE instead of being given height 0. expand resets
                // the height to 1 px before showing it again, so the leftover small height does
                // not matter.
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean = true
        }
        // Same timing rule as expand: 200 px at density 2.0 collapses in 100 ms.
        a.duration = (initialHeight / v.context.resources.displayMetrics.density).toLong()
        v.startAnimation(a)
    }

    // Define set data for sliding panel
    fun setSlidingPanelData() {

        // Fills the whole panel from parameter and mCurrentLocation. The !! here means the method
        // cannot run before setParameterAndLocation.
        val parameterLocation = mCurrentLocation!!
        val parameterName: String = parameter.sensorName
        val parameterAQI: Double = parameter.sensorData
        val parameterUnit = parameter.sensorUnit
        val senDevId = parameter.senDevId

        // The sensor id comes from senDevId plus unit and is used to find this parameter's ranges
        // and sections. When nothing matches, an empty ParameterRangesAndSections is used so that
        // the field reads below need no null checks.
        val sensorId = Constants.getSensorIdFromSenDevId(
            requireContext(),
            parameter.senDevId,
            parameter.sensorUnit
        )
        val parameterData = ParameterRangesHelper.getParameterData(
            sensorId,
            mParameterRangesAndSectionsArray
        ) ?: ParameterRangesAndSections()

        // Set Data Normal
        binding.txtLocation.text = parameterLocation.location
        // Location name on one line, and "city, country" on the next.
        binding.txtCity.text = parameterLocation.city + ", " + parameterLocation.country
        binding.txtParamName.text = parameterData.fullName
        binding.txtScrolledName.text = parameterData.name
        // A CustomTarget lets one downloaded icon fill both the header icon and the
        // collapsed-scroll icon. onLoadCleared does nothing, so the views keep the last image.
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
        // toInt truncates toward zero, so a value of 57.9 is shown as "57".
        binding.txtAqiValue.text = parameterAQI.toInt().toString()
        binding.txtAqiUnit.text = parameterUnit
        binding.txtParamLevelIs.text = "${parameterName.uppercase(Locale.ROOT)} ${
            (getString(R.string.level_is))
        }"

        // Get current parameter range for the value
        val currentParameterRange =
            ParameterRangesHelper.getParameterRangeByValue(parameterAQI, parameterData)
        // When no range contains the value, the condition text, its color and the illustration
        // keep their layout defaults.
        if (currentParameterRange != null) {
            binding.txtAqiCondition.text = currentParameterRange.name

            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for any other string.
            binding.txtAqiCondition.setTextColor(Color.parseColor(currentParameterRange.color))
            // Coil uses SvgDecoder for this request, so the range image URL is decoded as an SVG.
            binding.imgBoy.load(currentParameterRange.rangeImageUrl) {
                decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
            }
        }

        // Card - What is the parameter?
        setWhatIsCard(parameterData)

        // Set Ranges RecyclerView
        val rangesArray: ArrayList<ParameterRange> = parameterData.ranges
        // The grid shows one column per range, capped at six: 4 ranges give 4 columns, and 8
        // ranges give 6 columns over two rows. With no ranges, the recycler gets no layout manager
        // or adapter.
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
                // The compact name header appears once the scroll view has moved more than 100 px,
                // and hides again above that point.
                binding.llScrolledName.visibility = View.VISIBLE
            } else {
                binding.llScrolledName.visibility = View.GONE
            }
        }

        // Parameters shown in the history and compare charts
        paramChartParameter = parameter
        // Both chart parameters now point at the dialog's parameter, so later span clicks and
        // recommendation tabs use it instead of the AQI-IN placeholder.
        paramCompareChartParameter = parameter

        // Chart titles and units
        binding.txtHistoryDataName.text =
            parameterData.name.uppercase(Locale.ROOT)
        // The history unit comes from the parameter's own sensorUnit, while the comparison unit
        // below comes from the range data's unit.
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
        // The comparison load starts in its own coroutine right after the history load, so the two
        // charts fill independently.
        getCompareDataForChart(
            paramCompareChartTime,
            paramCompareChartParameter.senDevId,
            true
        )

        currentRangeParameterSlidingPanel = currentParameterRange
        // Both calls take the range found above. setParameterRecommendation is called without an
        // index, so it uses the default 0 and the current healthAdvisorySelection.
        setHealthAdvisory(parameter, currentParameterRange)
        setParameterRecommendation(parameter)

        // After layout, the recommendations card is pulled up by a fifth of its own height so that
        // it overlaps the advisory card: a 250 px card gets a top margin of -50. The listener is
        // removed 100 ms later, so layout passes within that window apply the same margin again.
        binding.cardHealthAdvisory.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val cardHealthRecommendations: MaterialCardView =
                    binding.cardHealthRecommendations
                val layoutParams =
                    cardHealthRecommendations.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin =
                    (-(binding.cardHealthRecommendations.height / 5.0f)).toInt()
                cardHealthRecommendations.layoutParams = layoutParams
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

    /**
     * Picks the fact text by comparing senDevId with the six known id strings. Any other id leaves
     * txtFact unchanged.
     */
    private fun setFacts(parameter: Parameter) {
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

	// Fills the four FAQ entries with the texts for the parameter's sensor
	private fun setFAQs(parameter: Parameter) {
		// A when over getString values compares senDevId with each id string in turn. An id that
		// matches none leaves the FAQ texts from the layout.
		when (parameter.senDevId) {
			getString(R.string.sendevid_pm25) -> {
				binding.faqQuestion1.setText(getString(R.string.faq_question_1_pm25))
				binding.faqAnswer1.setText(getString(R.string.faq_answer_1_pm25))
				binding.faqQuestion2.setText(getString(R.string.faq_question_2_pm25))
				binding.faqAnswer2.setText(getString(R.string.faq_answer_2_pm25))
				binding.faqQuestion3.setText(getString(R.string.faq_question_3_pm25))
				binding.faqAnswer3.setText(getString(R.string.faq_answer_3_pm25))
				binding.faqQuestion4.setText(getString(R.string.faq_question_4_pm25))
				binding.faqAnswer4.setText(getString(R.string.faq_answer_4_pm25))
			}

			getString(R.string.sendevid_pm10) -> {
				binding.faqQuestion1.setText(getString(R.string.faq_question_1_pm10))
				binding.faqAnswer1.setText(getString(R.string.faq_answer_1_pm10))
				binding.faqQuestion2.setText(getString(R.string.faq_question_2_pm10))
				binding.faqAnswer2.setText(getString(R.string.faq_answer_2_pm10))
				binding.faqQuestion3.setText(getString(R.string.faq_question_3_pm10))
				binding.faqAnswer3.setText(getString(R.string.faq_answer_3_pm10))
				binding.faqQuestion4.setText(getString(R.string.faq_question_4_pm10))
				binding.faqAnswer4.setText(getString(R.string.faq_answer_4_pm10))
			}

			getString(R.string.sendevid_so2) -> {
				binding.faqQuestion1.setText(getString(R.string.faq_question_1_so2))
				binding.faqAnswer1.setText(getString(R.string.faq_answer_1_so2))
				binding.faqQuestion2.setText(getString(R.string.faq_question_2_so2))
				binding.faqAnswer2.setText(getString(R.string.faq_answer_2_so2))
				binding.faqQuestion3.setText(getString(R.string.faq_question_3_so2))
				binding.faqAnswer3.setText(getString(R.string.faq_answer_3_so2))
				binding.faqQuestion4.setText(getString(R.string.faq_question_4_so2))
				binding.faqAnswer4.setText(getString(R.string.faq_answer_4_so2))
			}

			getString(R.string.sendevid_no2) -> {
				binding.faqQuestion1.setText(getString(R.string.faq_question_1_no2))
				binding.faqAnswer1.setText(getString(R.string.faq_answer_1_no2))
				binding.faqQuestion2.setText(getString(R.string.faq_question_2_no2))
				binding.faqAnswer2.setText(getString(R.string.faq_answer_2_no2))
				binding.faqQuestion3.setText(getString(R.string.faq_question_3_no2))
				binding.faqAnswer3.setText(getString(R.string.faq_answer_3_no2))
				binding.faqQuestion4.setText(getString(R.string.faq_question_4_no2))
				binding.faqAnswer4.setText(getString(R.string.faq_answer_4_no2))
			}

			getString(R.string.sendevid_co) -> {
				binding.faqQuestion1.setText(getString(R.string.faq_question_1_co))
				binding.faqAnswer1.setText(getString(R.string.faq_answer_1_co))
				binding.faqQuestion2.setText(getString(R.string.faq_question_2_co))
				binding.faqAnswer2.setText(getString(R.string.faq_answer_2_co))
				binding.faqQuestion3.setText(getString(R.string.faq_question_3_co))
				binding.faqAnswer3.setText(getString(R.string.faq_answer_3_co))
				binding.faqQuestion4.setText(getString(R.string.faq_question_4_co))
				binding.faqAnswer4.setText(getString(R.string.faq_answer_4_co))
			}

			getString(R.string.sendevid_o3) -> {
				binding.faqQuestion1.setText(getString(R.string.faq_question_1_o3))
				binding.faqAnswer1.setText(getString(R.string.faq_answer_1_o3))
				binding.faqQuestion2.setText(getString(R.string.faq_question_2_o3))
				binding.faqAnswer2.setText(getString(R.string.faq_answer_2_o3))
				binding.faqQuestion3.setText(getString(R.string.faq_question_3_o3))
				binding.faqAnswer3.setText(getString(R.string.faq_answer_3_o3))
				binding.faqQuestion4.setText(getString(R.string.faq_question_4_o3))
				binding.faqAnswer4.setText(getString(R.string.faq_answer_4_o3))
			}
		}
	}

	/**
	 * Maps range1 through range6 to indexes 0 through 5 and passes them on. A null range or an
	 * unknown id does nothing.
	 */
	private fun setParameterHealthRecommendations(parameter: Parameter, range: ParameterRange?) {
		range?.let {

			when (it.id) {

				getString(R.string.range1) -> {
					setParameterRecommendation(parameter, 0)
				}

				getString(R.string.range2) -> {
					setParameterRecommendation(parameter, 1)
				}

				getString(R.string.range3) -> {
					setParameterRecommendation(parameter, 2)
				}

				getString(R.string.range4) -> {
					setParameterRecommendation(parameter, 3)
				}

				getString(R.string.range5) -> {
					setParameterRecommendation(parameter, 4)
				}

				getString(R.string.range6) -> {
					setParameterRecommendation(parameter, 5)
				}

			}
		}
	}

    /**
     * Chooses the monitor and sensor images and texts by senDevId, tints the four product icons
     * for the theme, sets the tab headers, and then shows the summary and product text for
     * healthAdvisorySelection.
     */
    private fun setParameterRecommendation(parameter: Parameter, index: Int = 0) {

        // The texts stay empty strings when senDevId matches none of the six pollutants, so
        // selections 0 and 1 would then show empty text.
        var get_recommedationTextSummary_monitor = ""
        var get_recommedationTextSummary_sensor = ""

        var get_a_recommedationTextMonitor = ""
        var get_a_recommedationTextSensor = ""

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

        // Dark theme tints all four icons with secondary_text_dark; otherwise they use main_text.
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

        // The range data is looked up again here because this method also runs from the tab
        // handlers, where only the comparison parameter is at hand. The headers read, for example,
        // "<name> Monitor" and "<name> Sensor".
        binding.txtPurifierHeader.text = parameterData.name + " " + getString(R.string.monitor)
        binding.txtWindowHeader.text = parameterData.name + " " + getString(R.string.sensor)

        // The monitor and sensor texts come from the senDevId branch above. Car filter and mask
        // texts are the same for every pollutant.
        when (healthAdvisorySelection) {
            0 -> {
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
     * Builds six advisory string arrays for the pollutant family, with PM2.5 and PM10 sharing the
     * PM set, and shows the array for the current range. It does nothing when the range is null.
     */
    private fun setHealthAdvisory(parameter: Parameter, rangePair: ParameterRange?) {
        if (rangePair != null) {
            //Health Advisory Values
            var healthAdvisoryArray: ArrayList<Array<String>> = ArrayList()

            // Each family lists its arrays in range order (Good through Hazardous), which matches
            // indexes 0 to 5 from getArrayIndexFromRangeID.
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
            // At least three strings are needed because three advisory lines are filled. A shorter
            // array leaves all three texts unchanged.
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
        // Linear comparison against the six range id strings. Any unknown id falls back to 0, the
        // same index as range1.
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
            0
        }

    }

    /**
     * Fills the "What is …?" card: the title, the description from misc.about, and a Lottie
     * animation loaded from misc.lottieJSON.
     */
    private fun setWhatIsCard(data: ParameterRangesAndSections) {
        val misc = data.misc

        // The name is appended directly after the what_is string, with no space added, so any
        // spacing has to come from that string resource.
        binding.txtWhatIs.text = StringBuilder().apply {
            append(getString(R.string.what_is))
            append("${data.name}?")
        }.toString()

        binding.txtWhatIsDesc.text = misc.about

        // The animation is loaded from a URL and started at once.
        binding.lottieWhatIsIllustration.setAnimationFromUrl(misc.lottieJSON)
        binding.lottieWhatIsIllustration.playAnimation()

    }

    /**
     * Sets the legend and the "(in unit)" label, then starts the history load for the current
     * parameterChartTime.
     */
    private fun setChartData(sensorName: String, senDevId: String, sensorUnit: String) {
        binding.txtLocationLegend.text = mCurrentLocation!!.location
        binding.txtLocationChartUnit.text = "(in $sensorUnit)"
        // isParam is true, so getHistoryDataForChart takes the history-chart path and does not
        // take the comparison-only fetch.
        getHistoryDataForChart(parameterChartTime, sensorName, senDevId, sensorUnit, true)
    }

    /**
     * Builds a fresh LineData for one comparison load and fills it in a single coroutine.
     */
    private fun getCompareDataForChart(
        time: Int,
        senDevId: String,
        isParameterChart: Boolean
    ) {
        // A new LineData per load keeps series from an earlier span out of the chart.
        val data = LineData()
        // Reset so that only this load's time arrays compete to set the x-axis labels.
        maxXAxisListSizeComparison = 0
        lifecycleScope.launch {
            // The two fetches run one after the other. The nearest location's series is added
            // first, so it is normally dataset 0 and the wider area dataset 1. If the first fetch
            // adds nothing, the wider area becomes dataset 0.
            setNearestLocationComparisonData(mCurrentLocation!!, data, time, senDevId, isParameterChart)
            setCityStateCountryComparisonData(mCurrentLocation!!, data, time, senDevId, isParameterChart)
            // Runs only after both fetches have returned, so the averages and
            // maxTimeArrayComparison it reads come from this load when those fetches succeeded.
            setLocationComparisonLineChartDataParameter(data)
        }
    }

    /**
     * set line chart data
     */
    private fun setLocationComparisonLineChartDataParameter(lineData: LineData) {

        // to show labels on x axis
        val mOnXAxis: MutableList<String> = ArrayList()
        // Builds one label per timestamp. In the 24-hour span the "haa" pattern turns 13:00 into
        // "1PM". Longer spans use the ordinal day from Constants.getNumberWithOrdinal followed by
        // the short month, such as "Mar".
        var timeStampLabel = ""
        for (i in maxTimeArrayComparison) {

            var timeStamp: Date? = null
            timeStamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(
                i.asString
            )
            if (paramCompareChartTime == 0) {
                timeStampLabel = SimpleDateFormat("haa", Locale.US).format(
                    timeStamp ?: Date()
                )
                mOnXAxis.add(timeStampLabel)
            } else {
                val c = Calendar.getInstance()
                c.time = timeStamp!!
                var day = Constants.getNumberWithOrdinal(c[Calendar.DAY_OF_MONTH])
                val month = SimpleDateFormat("MMM", Locale.US).format(timeStamp)
                timeStampLabel = "$day $month"
                mOnXAxis.add(timeStampLabel)
            }
        }
        val lineChartComparison = binding.lineChartHomeCompare
        val xAxisComparison = lineChartComparison.xAxis
        // IndexAxisValueFormatter maps x = i to label i. Both series use the array index as x, so
        // the labels line up with the points.
        xAxisComparison.setValueFormatter(IndexAxisValueFormatter(mOnXAxis))
        xAxisComparison.textSize =
            resources.getDimension(R.dimen.sp_4)
        xAxisComparison.position = XAxis.XAxisPosition.BOTTOM
        xAxisComparison.setDrawGridLines(false)
        xAxisComparison.setDrawAxisLine(false)
        val typedValueMainText = TypedValue()
        requireActivity().theme.resolveAttribute(
            R.attr.mainText, typedValueMainText, true
        )
        val colorMainText = typedValueMainText.data
        xAxisComparison.textColor = colorMainText
        // Despite its name, this is the chart legend, and it is turned off.
        val yAxisComparisonRight = lineChartComparison.legend
        yAxisComparisonRight.isEnabled = false
        lineChartComparison.description = null

        // hide right side labels of y axis
        val yAxisRight = lineChartComparison.axisRight
        yAxisRight.isEnabled = false

        // change color of y axis values and hide the axis line
        val yAxisLeft = lineChartComparison.axisLeft
        yAxisLeft.textColor = colorMainText
        yAxisLeft.setDrawAxisLine(false)
        // Vertical pinch-zoom is turned off.
        lineChartComparison.setScaleYEnabled(false)
        lineChartComparison.data = lineData

        // Gradients need pixel positions, which are only valid after layout, so the shaders and
        // the renderer are built in a layout-change listener.
        lineChartComparison.addOnLayoutChangeListener( { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val viewHeight = lineChartComparison.height

            // Index 0 is normally the nearest location and index 1 the wider area (see
            // getCompareDataForChart). A missing series stays null here.
            val currentDataSet: ILineDataSet? = if (lineData.dataSetCount >= 1) lineData.getDataSets()[0] else null
            val comparedDataSet: ILineDataSet? = if (lineData.dataSetCount >= 2) lineData.getDataSets()[1] else null

            // Each y value gets its range color, and its stop is (y − yMin) / (yMax − yMin).
            // Values 20, 50 and 80 give stops 0, 0.5 and 1. The gradient runs vertically from the
            // pixel row of the minimum to that of the maximum.
            val shader: LinearGradient? = if (currentDataSet != null) {
                val entriesExtracted: MutableList<Entry?> = ArrayList()
                val currentColorsList: ArrayList<Int> = ArrayList()
                for (i in 0..<currentDataSet.entryCount) {
                    val entry = currentDataSet.getEntryForIndex(i)
                    entriesExtracted.add(entry)
                }

                val yMax: Float = currentDataSet.yMax
                val yMin: Float = currentDataSet.yMin
                val floatsGradient: ArrayList<Float> = ArrayList()
                // Entries are sorted by y so that the stop positions rise steadily and each color
                // lands at its value's relative height; a null entry sorts as y = 0 and then fails
                // on the non-null assertion below.
                for (entry in entriesExtracted.sortedBy { it?.y ?: 0.0f }) {
                    val y = entry!!.y
                    val colorCode: Int = Constants.ColorForValueNew( Constants.getSensorIdFromSenDevId( requireContext(), paramCompareChartParameter.senDevId, paramCompareChartParameter.sensorUnit), y.toDouble() ,mParameterRangesAndSectionsArray)
                    currentColorsList.add(colorCode)
                    floatsGradient.add((y - yMin) / (yMax - yMin))
                }
                // getPixelForValues turns data coordinates into screen pixels. Only the y of each
                // point is used, to anchor the vertical gradient.
                val topPoint0: MPPointD = lineChartComparison.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(currentDataSet.xMax, currentDataSet.yMax)
                val bottomPoint0: MPPointD = lineChartComparison.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(currentDataSet.xMin, currentDataSet.yMin)
                // LinearGradient needs at least two colors. With fewer, the result is null and the
                // default gradient is used instead.
                if(currentColorsList.size >= 2) {
                    LinearGradient(0f, bottomPoint0.y.toFloat(), 0f, topPoint0.y.toFloat(), currentColorsList.toIntArray(), floatsGradient.toFloatArray(), Shader.TileMode.CLAMP)
                } else null
            } else null

            // Same gradient construction for the wider-area series, colored with the same sensor's
            // ranges.
            val shaderCompared: LinearGradient? = if (comparedDataSet != null) {
                val entriesExtracted: MutableList<Entry?> = ArrayList()
                val comaredColorsList: ArrayList<Int> = ArrayList()
                for (i in 0..<comparedDataSet.entryCount) {
                    val entry = comparedDataSet.getEntryForIndex(i)
                    entriesExtracted.add(entry)
                }
                val yMaxComparison: Float = comparedDataSet.yMax
                val yMinComparison: Float = comparedDataSet.yMin
                val floatsGradientComparison: ArrayList<Float> = ArrayList()
                for (entry in entriesExtracted.sortedBy { it?.y ?: 0.0f }) {
                    val y = entry!!.y
                    val colorCode: Int = Constants.ColorForValueNew( Constants.getSensorIdFromSenDevId( requireContext(), paramCompareChartParameter.senDevId, paramCompareChartParameter.sensorUnit), y.toDouble() ,mParameterRangesAndSectionsArray)
                    comaredColorsList.add(colorCode)
                    floatsGradientComparison.add((y - yMinComparison) / (yMaxComparison - yMinComparison))
                }
                val topPointCompare: MPPointD = lineChartComparison.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(comparedDataSet.xMax, comparedDataSet.yMax)
                val bottomPointCompare: MPPointD = lineChartComparison.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(comparedDataSet.xMin, comparedDataSet.yMin)
                if(comaredColorsList.size >= 2) {
                    LinearGradient( 0f, bottomPointCompare.y.toFloat(), 0f, topPointCompare.y.toFloat(), comaredColorsList.toIntArray(), floatsGradientComparison.toFloatArray(), Shader.TileMode.CLAMP)
                } else null
            } else null

            // Each layout pass replaces the renderer with a new AQILineChartRenderer holding both
            // shaders. A missing shader falls back to Constants.getDefaultLinearGradient sized to
            // the chart height.
            lineChartComparison.setRenderer(
                AQILineChartRenderer(
                    lineChartComparison, lineChartComparison.animator, lineChartComparison.viewPortHandler,
                    shader ?: Constants.getDefaultLinearGradient(viewHeight.toFloat()),
                    shaderCompared ?: Constants.getDefaultLinearGradient(viewHeight.toFloat())
                )
            )

            // The datasets are wrapped in Ref.ObjectRef holders and handed, together with the
            // chart and this listener, to LocationComparisonValueSelectedListener.
            lineChartComparison.setOnChartValueSelectedListener(
                LocationComparisonValueSelectedListener(
                    Ref.ObjectRef<ILineDataSet?>().apply { element = currentDataSet },
                    Ref.ObjectRef<ILineDataSet?>().apply { element = comparedDataSet },
                    lineChartComparison,
                    this
                )
            )

            lineChartComparison.invalidate()
        })

        // Requesting layout makes the listener above run with the new data.
        lineChartComparison.requestLayout()
        // The ratio is location average over wider-area average: 90 / 60 = 1.5, shown as "1.5x"
        // above. DecimalFormat("##.##") keeps up to two decimals, so 1.456 becomes "1.46".
        val avgCompareCalculated = nearestLocationAvgCompare / cityAvgCompare
        val df = DecimalFormat("##.##")
        val avgCompareString = df.format(avgCompareCalculated)
        binding.txtTimesAboveCity.text = "${avgCompareString}x"
        // The ratio picks one of three texts: above, an exact 1.0 (ring hidden, "equal"), or
        // below.
        if(avgCompareCalculated > 1) {
            binding.frameRingCompare.visibility = View.VISIBLE
            binding.txtAboveBelow.text = getString(R.string.above)
            binding.txtAqiHigherThanCity.text =
                "${paramCompareChartParameter.sensorName.uppercase(Locale.ROOT)} ${
                    getString(R.string.`in`)
                } ${mCurrentLocation!!.location} ${getString(R.string.`is`)} $avgCompareString ${
                    getString(R.string.times_higher_than_in)
                } ${cityStateCountryName}"
        } else if(avgCompareCalculated == 1.0) {
            binding.frameRingCompare.visibility = View.GONE
            binding.txtAqiHigherThanCity.text =
                "${paramCompareChartParameter.sensorName.uppercase(Locale.ROOT)} ${
                    getString(R.string.`in`)
                } ${mCurrentLocation!!.location} ${getString(R.string.`is`)} ${
                    getString(R.string.equal_to_that_in)
                } $cityStateCountryName ${getString(R.string.with_no_difference)}"
        } else {
            // For "below" the ratio is inverted so the number reads as a multiple: 30 / 60 = 0.5
            // becomes city / location = 2, shown as "2x".
            binding.frameRingCompare.visibility = View.VISIBLE
            binding.txtAboveBelow.text = getString(R.string.below)
            binding.txtAqiHigherThanCity.text =
                "${paramCompareChartParameter.sensorName.uppercase(Locale.ROOT)} ${
                    getString(R.string.`in`)
                } ${mCurrentLocation!!.location} ${getString(R.string.`is`)} ${
                    df.format(
                        cityAvgCompare / nearestLocationAvgCompare
                    )
                } ${getString(R.string.times_lower_than_in)} $cityStateCountryName"
            binding.txtTimesAboveCity.text =
                df.format(cityAvgCompare / nearestLocationAvgCompare) + "x"
        }

        // Hides the spinner that the compare-span buttons showed.
        binding.llLoadingCompareDataChart.visibility = View.GONE
    }

    /**
     * Fetches the wider area's history for the same sensor and adds it as the second comparison
     * series. It also stores cityAvgCompare, may update the x-axis time array, and labels the
     * area.
     */
    private suspend fun setCityStateCountryComparisonData(
        nearestLocation: Location, chart: LineData, apiPosition: Int, senDevId: String,
        isParameterChart: Boolean
    ) {
        // Compare against the next wider area than the nearest location's own level
        val searchTypeNearestLocation: String
        // Moves one level wider than the location's own searchType: location → city, city → state,
        // state → country. Any other type falls back to a location search by locationId.
        if (nearestLocation.searchType == getString(R.string.location_id)) {
            searchTypeNearestLocation = getString(R.string.city_id)
            cityStateCountryName = nearestLocation.city
        } else if (nearestLocation.searchType == getString(R.string.city_id)) {
            searchTypeNearestLocation = getString(R.string.state_id)
            cityStateCountryName = nearestLocation.state
        } else if (nearestLocation.searchType == getString(R.string.state_id)) {
            searchTypeNearestLocation = getString(R.string.country_id)
            cityStateCountryName = nearestLocation.country
        } else {
            searchTypeNearestLocation = getString(R.string.location_id)
            cityStateCountryName = nearestLocation.locationId
        }

        // runCatching wraps the request and mapCatching the parsing, so a failure in either step
        // reaches onFailure instead of leaving the coroutine.
        runCatching {
            // Any other position yields an empty success body. Its missing Table makes the parsing
            // below fail, and the failure is logged in onFailure.
            when (apiPosition) {
                0 -> viewModel.getLast24HourHistory(
                    Constants.getApiAuthTokenString(),
                    cityStateCountryName,
                    searchTypeNearestLocation,
                    senDevId
                )

                1 -> viewModel.getLastWeekHistory(
                    Constants.getApiAuthTokenString(),
                    cityStateCountryName,
                    searchTypeNearestLocation,
                    senDevId
                )

                2 -> viewModel.getLastMonthHistory(
                    Constants.getApiAuthTokenString(),
                    cityStateCountryName,
                    searchTypeNearestLocation,
                    senDevId
                )

                else ->
                    Response.success(JsonObject())
            }
        }.mapCatching { response ->
            if (response.isSuccessful) {
                if (response.body() != null && !response.body()!!.isJsonNull) {
                    val responseJson = response.body() as JsonObject

                    // Expects a body of the form Table.Data with averageArray, timeArray and
                    // avgValue. A missing key throws inside mapCatching.
                    val dataJsonObject =
                        (responseJson.get("Table").asJsonObject.get("Data")).asJsonObject
                    if (!dataJsonObject.isJsonNull) {
                        var averageJsonArrayList =
                            dataJsonObject.get("averageArray").asJsonArray
                        var timeArrayList = dataJsonObject.get("timeArray").asJsonArray
                        // Read directly as a double. A non-numeric value throws here, so this
                        // series is skipped and the previous cityAvgCompare stays.
                        cityAvgCompare = dataJsonObject.get("avgValue").asDouble

                        // Both arrays are reversed in the same way, [a, b, c] becoming [c, b, a],
                        // so times and averages stay paired by index. If a conversion returns
                        // null, that array keeps its received order.
                        val timeLists = JsonUtils.jsonArrayToList(timeArrayList!!) as ArrayList<Any>?
                        timeLists?.let {
                            it.reverse()
                            timeArrayList = JsonUtils.listToJsonArray(it)
                        }

                        val averageLists = JsonUtils.jsonArrayToList(averageJsonArrayList!!) as ArrayList<Any>?
                        averageLists?.let {
                            it.reverse()
                            averageJsonArrayList = JsonUtils.listToJsonArray(it)
                        }

                        // Only a strictly longer array replaces the stored one. Because the
                        // nearest location is fetched first, it keeps the labels when both arrays
                        // have the same length.
                        if (timeArrayList != null && maxXAxisListSizeComparison < timeArrayList!!.size()) {
                            maxXAxisListSizeComparison = timeArrayList!!.size()
                            maxTimeArrayComparison = timeArrayList

                        }

                        // Labels the comparison with the same area picked above. For the location
                        // fallback this shows the city instead of the locationId.
                        if (searchTypeNearestLocation == getString(R.string.location_id)) {
                            // For the city level the area's city name is shown.
                            binding.txtCityStateCountryNameCompare.text =
                                nearestLocation.city
                        } else if (searchTypeNearestLocation == getString(R.string.city_id)) {
                            binding.txtCityStateCountryNameCompare.text =
                                nearestLocation.city
                        } else if (searchTypeNearestLocation == getString(R.string.state_id)) {
                            binding.txtCityStateCountryNameCompare.text =
                                nearestLocation.state
                        } else if (searchTypeNearestLocation == getString(R.string.country_id)) {
                            binding.txtCityStateCountryNameCompare.text =
                                nearestLocation.country
                        }


                        // The dataset label is cityStateCountryName, which is the city, state,
                        // country or locationId chosen above.
                        setCityStateCountryComparisonChartDatasetParameter(
                            chart,
                            averageJsonArrayList ?: JsonArray(),
                            cityStateCountryName
                        )

                    }

                }
            }
        }.onFailure {
            // runCatching also catches CancellationException, so it is rethrown here to let
            // coroutine cancellation reach lifecycleScope. Every other failure is only logged.
            if (it is CancellationException) throw it
            Constants.logError(it.stackTraceToString())
        }
    }

    /**
     * Turns the nearest location's averages into a line series. Each point's x is its index and
     * its y is the value.
     */
    private fun setNearestLocationComparisonChartDatasetParameter(
        chart: LineData,
        averageJsonArray: JsonArray,
        location: String?
    ) {
        val values1 = ArrayList<Entry>()

        // Each element must be a number: asFloat throws on anything else.
        for (entry in averageJsonArray.iterator().withIndex()) {
            values1.add(Entry(entry.index.toFloat(), entry.value.asFloat))
        }
        val locationDataSet = LineDataSet(values1, location)
        // No circles or value labels are drawn. The highlight is a dashed vertical line with
        // 10-unit dashes and 5-unit gaps, and the horizontal indicator is off.
        locationDataSet.setDrawCircles(false)
        locationDataSet.setDrawCircleHole(false)
        locationDataSet.circleRadius = 6f
        locationDataSet.color =
            ContextCompat.getColor(requireContext(), R.color.chart_legend_location)
        locationDataSet.lineWidth = resources.getDimension(R.dimen.dp_1)
        // HORIZONTAL_BEZIER smooths the line between points.
        locationDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        locationDataSet.setDrawValues(false)
        locationDataSet.setDrawHorizontalHighlightIndicator(false)
        locationDataSet.enableDashedHighlightLine(10f, 5f, 0f)

        locationDataSet.highLightColor =
            ContextCompat.getColor(requireContext(), R.color.chart_legend_location)

        // Every other point gets a marker icon tinted by its value's range color
        for (index in 0 until locationDataSet.entryCount) {
            // Only odd indexes (1, 3, 5 …) get an icon, so a 24-point series carries 12 icons.
            if (index % 2 != 0) {
                val entry: Entry = locationDataSet.getEntryForIndex(index)

                // A new vector drawable is created for each icon, so changing one path's fill does
                // not affect the other icons.
                val drawable: VectorDrawableCompat? = VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_comparison_chart_legend_2,
                    null
                )


                // The path named by the circle_behind string is found by name and filled with the
                // color of the range that this point's value falls in.
                val path: VectorDrawableCompat.VFullPath =
                    drawable?.getTargetByName(getString(R.string.circle_behind)) as VectorDrawableCompat.VFullPath

                val sensorId = Constants.getSensorIdFromSenDevId(
                    requireContext(),
                    paramCompareChartParameter.senDevId,
                    paramCompareChartParameter.sensorUnit
                )
                val colorHex = Constants.ColorForValueNew(
                    sensorId,
                    entry.y.toDouble(),
                    mParameterRangesAndSectionsArray
                )

                path.fillColor = colorHex

                // The recolored vector is rasterized and scaled to a dp_10 square. getDimension
                // returns pixels, so the size follows screen density.
                var bm = Constants.drawableToBitmap(drawable as Drawable)
                bm = Bitmap.createScaledBitmap(
                    bm!!,
                    resources.getDimension(R.dimen.dp_10)
                        .toInt(),
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    false
                )

                entry.icon = BitmapDrawable(resources, bm)
            }
        }

        // Appending keeps the order set by getCompareDataForChart, in which this series is added
        // first.
        chart.addDataSet(locationDataSet)
    }

    /**
     * Same series shape as the nearest-location series, built for the wider area. It uses
     * ic_comparison_chart_legend_1, so its icons differ from those of the nearest-location series.
     */
    private fun setCityStateCountryComparisonChartDatasetParameter(
        chartLineData: LineData,
        array: JsonArray,
        name: String
    ) {
        val entries: ArrayList<Entry> = ArrayList()

        // Index becomes x and the element's float value becomes y, the same mapping the nearest
        // series uses.
        for ((i, element) in array.withIndex()) {
            entries.add(
                Entry(
                    i.toFloat(),
                    element.asFloat
                )
            )
        }

        // The line color is not set here, so this series uses the LineDataSet default, while its
        // highlight line uses chart_legend_location.
        val lineDataLocation = LineDataSet(entries, name)
        lineDataLocation.setDrawCircles(false)
        lineDataLocation.setDrawCircleHole(false)
        lineDataLocation.circleRadius = 6f
        lineDataLocation.lineWidth = resources.getDimension(R.dimen.dp_1)
        lineDataLocation.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        lineDataLocation.setDrawValues(false)
        lineDataLocation.setDrawHorizontalHighlightIndicator(false)
        lineDataLocation.enableDashedHighlightLine(10f, 5f, 0f)
        lineDataLocation.highLightColor =
            ContextCompat.getColor(requireContext(), R.color.chart_legend_location)

        // Every second point gets a legend icon tinted by the colour of its value's range
        for (j in 0 until lineDataLocation.entryCount) {
            // On odd indexes, an ImageView is created to host the vector. VectorChildFinder fills
            // its outer_circle path with the range color, and the ImageView's drawable is
            // rasterized and scaled to dp_10.
            if (j % 2 != 0) {
                lineDataLocation.getEntryForIndex(j).icon =
                    BitmapDrawable(
                        resources,
                        Bitmap.createScaledBitmap(
                            Constants.drawableToBitmap(
                                ImageView(
                                    requireContext()
                                ).apply {
                                    VectorChildFinder(
                                        requireContext(),
                                        R.drawable.ic_comparison_chart_legend_1,
                                        this
                                    ).findPathByName(getString(R.string.outer_circle))
                                        .fillColor =
                                        Constants.ColorForValueNew(
                                            Constants.getSensorIdFromSenDevId(
                                                requireContext(),
                                                paramCompareChartParameter!!.senDevId,
                                                paramCompareChartParameter!!.sensorUnit
                                            ),
                                            lineDataLocation.getEntryForIndex(j).y.toDouble(),
                                            mParameterRangesAndSectionsArray
                                        )
                                }.drawable!!
                            )!!,
                            resources.getDimension(R.dimen.dp_10).toInt(),
                            resources.getDimension(R.dimen.dp_10).toInt(),
                            false
                        )
                    )
            }
        }
        // Added after the nearest series, so it is normally dataset 1.
        chartLineData.addDataSet(lineDataLocation)
    }


    /**
     * Fetches the location's own history, using its locationId and searchType, for the chosen
     * span. On success it stores nearestLocationAvgCompare, may set the x-axis time array, labels
     * the location and adds the first comparison series.
     */
    private suspend fun setNearestLocationComparisonData(
        it: Location,
        chartLineData: LineData,
        timeSpaceForGraph: Int,
        senDevId: String,
        isParam: Boolean
    ) {
        // The response starts as an empty success, and the else branch keeps it unchanged.
        var response: Response<JsonObject>? = Response.success(JsonObject())
        try {
            response = when (timeSpaceForGraph) {
                0 -> {
                    viewModel.getLast24HourHistory(
                        Constants.getApiAuthTokenString(),
                        it.locationId,
                        it.searchType,
                        senDevId
                    )
                }
                1 -> {
                    viewModel.getLastWeekHistory(
                        Constants.getApiAuthTokenString(),
                        it.locationId,
                        it.searchType,
                        senDevId
                    )
                }
                2 -> {
                    viewModel.getLastMonthHistory(
                        Constants.getApiAuthTokenString(),
                        it.locationId,
                        it.searchType,
                        senDevId
                    )
                }
                else -> {
                    response
                }
            }
        } catch (t: Throwable) {
            // The request is in try/catch. Cancellation is rethrown so the coroutine stops; any
            // other error is logged and the method returns without touching the chart.
            if (t is CancellationException) throw t
            Constants.logError(t.stackTraceToString())
            return
        }


        val body = response!!.body()
        if (response.isSuccessful && body != null && !body.isJsonNull) {
            // Parsing follows the same Table.Data layout as the wider-area request.
            val table = body["Table"].asJsonObject
            if (!table.isJsonNull) {
                val data: JsonObject = table["Data"].asJsonObject
                if (!data.isJsonNull) {
                    val timeArray = (data["timeArray"].asJsonArray)
                    val averageArray = (data["averageArray"].asJsonArray)
                    // Constants.isNumeric guards the average: non-numeric text yields 0.0 instead
                    // of throwing.
                    nearestLocationAvgCompare = if (Constants.isNumeric(data["avgValue"].asString))
                        data["avgValue"].asDouble
                    else
                        0.0
                    // Times and averages are reversed alike so they stay paired by index. A null
                    // conversion keeps the received order.
                    var timeArrayRev: ArrayList<Any>? =
                        JsonUtils.jsonArrayToList(timeArray) as ArrayList<Any>?
                    timeArrayRev?.reverse()
                    val newTimeArr =
                        if (timeArrayRev != null)
                            JsonUtils.listToJsonArray(timeArrayRev)
                        else
                            timeArray
                    var averageArrayRev: ArrayList<Any>? =
                        JsonUtils.jsonArrayToList(averageArray) as ArrayList<Any>?
                    averageArrayRev?.reverse()
                    val newAverageArr =
                        if (averageArrayRev != null)
                            JsonUtils.listToJsonArray(averageArrayRev)
                        else
                            averageArray

                    // Because this runs first, this array sets the labels unless the wider area's
                    // array turns out strictly longer.
                    if (newTimeArr != null && maxXAxisListSizeComparison < newTimeArr.size()) {
                        maxXAxisListSizeComparison = newTimeArr.size()
                        maxTimeArrayComparison = newTimeArr
                    }
                    // The comparison legend and the dataset label both use the location's display
                    // name.
                    binding.txtLocationNameCompare.text = it.location
                    setNearestLocationComparisonChartDatasetParameter(
                        chartLineData,
                        newAverageArr ?: JsonArray(),
                        it.location
                    )
                }
            }
        }
    }

    /**
     * Fetches history for the chosen time span: for the parameter chart (isParam) it draws the
     * history chart, otherwise it adds the location's series to a fresh line data object.
     */
    fun getHistoryDataForChart(
        timeSpaceForGraph: Int,
        sensorTitle: String,
        senDevId: String,
        sensorUnit: String,
        isParam: Boolean = false
    ) {
        // The location is captured before the coroutine starts, so the request uses the location
        // as it was when the method was called. A null location ends the coroutine without a
        // request.
        val mCurrentLocation = mCurrentLocation
        lifecycleScope.launch {
            // Loads the selected time span's history of the current location into the chart data
            val currentLocation = mCurrentLocation ?: return@launch
            // Every caller in this class passes isParam as true. Loading is then handed to
            // loadHistoryDataForChart, together with this fragment, the location and the sensor
            // fields.
            if (isParam) {
                loadHistoryDataForChart(timeSpaceForGraph, this@ParameterDetailsDialogFragment, currentLocation, senDevId, sensorUnit, sensorTitle)
            } else {
            // The LineData built on this path is not attached to any chart. What remains are the
            // side effects on nearestLocationAvgCompare, the time-array fields and
            // txtLocationNameCompare.
            setNearestLocationComparisonData(
                currentLocation,
                LineData(),
                timeSpaceForGraph,
                senDevId,
                false
            )
            }
        }
    }

    fun setStartAndEndDate(timeArrayList: ArrayList<*>) {
            if (timeArrayList.isNotEmpty()) {
                // Parses with a 12-hour "hh" pattern and prints dd/MM/yyyy. The first element
                // gives the start date and the last element gives the end date.
                val sdf1 = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
                val sdf2 = SimpleDateFormat("dd/MM/yyyy", Locale.US)

                val startDate = sdf1.parse(timeArrayList[0].toString())
                val s1 = sdf2.format(startDate!!)
                val s2: String?

                if (timeArrayList.size <= 1) {
                    // A single timestamp shows the same date as both start and end.
                    s2 = s1
                } else {
                    val endDate = sdf1.parse(timeArrayList[timeArrayList.size - 1].toString())
                    s2 = sdf2.format(endDate!!)
                }
                binding.txtChartTimeStartDate.text = s1
                binding.txtChartTimeEndDate.text = s2
            } else {
                // An empty list hides both labels. The non-empty branch sets text only and does
                // not make them visible again.
                binding.txtChartTimeStartDate.visibility = View.GONE
                binding.txtChartTimeEndDate.visibility = View.GONE
            }
    }

    /**
     * Draws the history as bars colored by range, adds a clamped WHO limit line and a marker,
     * updates the count above the guideline, and swaps the bar chart in for the line chart.
     */
    fun loadBarChart(
        time: Int,
        averageArray: JsonArray,
        timeArray: JsonArray,
        sensorName: String,
        senDevId: String,
        sensorUnit: String,
        daysAverageArrayList: ArrayList<Double>,
    ) {
                // Bar x is the array index, so it lines up with label i from the timestamps below.
                val entries: ArrayList<BarEntry> = ArrayList()
                val xAxisValues = ArrayList<String>()
                // asFloat throws on a non-numeric element, and that stops the whole draw.
                averageArray.forEachIndexed { i, jsonElement ->
                    val average: Float = jsonElement.asFloat

                    entries.add(BarEntry(i.toFloat(), average))
                }

                timeArray.forEach { jsonElement ->
                    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(jsonElement.asString)
                    // Labels depend on the parameterChartTime field, not the time argument: "haa"
                    // such as "1PM" for 24 hours, otherwise the full "yyyy-MM-dd" date.
                    if (parameterChartTime == 0) {
                        val xAxisLabel = SimpleDateFormat("haa", Locale.US).format(date ?: Date())
                        xAxisValues.add(xAxisLabel)
                    } else {
                        val xAxisLabel = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
                        xAxisValues.add(xAxisLabel)
                    }
                }
                binding.barChart.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)

                // The stored smallest width, in dp, picks the text size: below 600 uses sp_3_5,
                // otherwise sp_5. A missing value becomes "0" and so the smaller size; a
                // non-integer value makes toInt throw.
                val preference = PreferenceManager.getStringPref(
                    requireContext(),
                    "smallest_width"
                ) ?: "0"
                //smaller axis text on narrow screens
                binding.barChart.xAxis.textSize =
                    if (preference.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else resources.getDimension(
                        R.dimen.sp_5
                    )

                // Customize the x axis of the bar chart
                binding.barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
                // No grid or axis line on x; labels are drawn at the bottom in the theme's
                // mainText color.
                binding.barChart.xAxis.setDrawGridLines(false)
                binding.barChart.xAxis.setDrawAxisLine(false)
                val tvValueMainText = TypedValue()
                requireContext().theme.resolveAttribute(R.attr.mainText, tvValueMainText, true)
                val resolvedMainTextColor = tvValueMainText.data
                binding.barChart.xAxis.textColor = resolvedMainTextColor

                // Customize the legend of the bar chart
                binding.barChart.legend.isEnabled = false
                binding.barChart.description = null
                binding.barChart.axisRight.isEnabled = false
                binding.barChart.axisLeft.textColor = resolvedMainTextColor
                binding.barChart.axisLeft.setDrawAxisLine(false)
                binding.barChart.axisLeft.textSize =
                    if (preference.toInt() < 600) resources.getDimension(R.dimen.sp_3_5) else resources.getDimension(
                        R.dimen.sp_5
                    )

                //Set WHO Guideline for YAxis bar chart
                val whoGuidelineForSenDevId =
                    Constants.getWHOGuidelineValueForSenDevId(requireContext(), senDevId, sensorUnit)

                // Color each bar by its value
                val barDataSet = BarDataSet(entries, "Bar Chart")
                barDataSet.setDrawValues(false)
                // Each bar's color is the range color for its value, in entry order, so colors[i]
                // belongs to bar i.
                val colors = ArrayList<Int>()
                for (i in 0 until barDataSet.entryCount) {
                    val entry = barDataSet.getEntryForIndex(i)
                    val senSenDevId =
                        Constants.getSensorIdFromSenDevId(requireContext(), senDevId, sensorUnit)
                    val color = Constants.ColorForValueNew(
                        senSenDevId, entry.y.toDouble(), mParameterRangesAndSectionsArray
                    )
                    colors.add(color)
                }
                barDataSet.colors = colors
                val data = BarData(barDataSet)
                binding.barChart.data = data

                // These bounds are read after the new bar data is assigned above, so they reflect
                // the axis range computed for this data.
                val yAxisMin = binding.barChart.axisLeft.axisMinimum
                // The limit line value is clamped into this range, so the guideline stays visible
                // even when every bar is far below or above it.
                val yAxisMax = binding.barChart.axisLeft.axisMaximum
                val limitLineValue = whoGuidelineForSenDevId.guidelineValue
                binding.barChart.axisLeft.setDrawLimitLinesBehindData(false)
                binding.barChart.axisLeft.removeAllLimitLines()
                // The label shows the unclamped guideline as an integer, so 15.0 shows "15". With
                // an axis of 0–12 the line is drawn at 12 but still reads "15".
                val limitLine = LimitLine(getLimitLineValue(yAxisMin, yAxisMax, limitLineValue), whoGuidelineForSenDevId.guidelineValue.toInt().toString())
                    .apply {
                        lineWidth = resources.getDimension(R.dimen.dp_0_5)
                        lineColor = ContextCompat.getColor(requireContext(), R.color.devices_who_blue)
                        textColor = ContextCompat.getColor(requireContext(), R.color.devices_who_blue)
                        textSize = resources.getDimension(R.dimen.sp_3)
                        // When the line was pulled down to the axis top, the label goes below it
                        // (RIGHT_BOTTOM). Otherwise it sits above (RIGHT_TOP), which includes a
                        // line pushed up to the axis minimum.
                        labelPosition =
                            if (getLimitLineValue(yAxisMin, yAxisMax, limitLineValue) < limitLineValue) {
                                LimitLine.LimitLabelPosition.RIGHT_BOTTOM
                            } else {
                                LimitLine.LimitLabelPosition.RIGHT_TOP
                            }
                    }
                binding.barChart.axisLeft.addLimitLine(limitLine)

                //Set marker view for bar chart
                val markerView = HomeParameterMarkerView(
                    requireContext(),
                    R.layout.home_params_marker_view, senDevId, timeArray
                )
                // The marker gets the raw time array and senDevId and is attached to the bar chart
                // so it can draw over it.
                markerView.chartView = binding.barChart
                binding.barChart.marker = markerView
                binding.barChart.invalidate()

                //set hours/days above graph line
                setHoursAboveWhoGuidelineForBarChartForSlidingPanel(
                    entries,
                    whoGuidelineForSenDevId,
                    parameterChartTime,
                    daysAverageArrayList
                )

                // The two history charts share one slot. Showing bars hides the line chart, and
                // the history spinner is hidden.
                binding.lineChart.visibility = View.GONE
                binding.barChart.visibility = View.VISIBLE
                binding.llLoadingHistoryDataChart.visibility = View.GONE
    }

    /**
     * Counts how many hours or days exceed the WHO guideline and shows the count with a fixed /24,
     * /7 or /30 denominator.
     */
    private fun setHoursAboveWhoGuidelineForBarChartForSlidingPanel(
        entries: ArrayList<BarEntry>,
        whoGuidelineForSenDevId: WhoGuideline,
        parameterChartTime: Int,
        daysAverageArrayList: ArrayList<Double>
    ) {
            // Despite its name, this counter also counts days for the 7- and 30-day spans.
            var hoursCountAboveWhoGuidelineForSlidingPanel = 0
            var index = 0
            // For 24 hours the bars themselves are counted, only indexes 0 to 23 and only when
            // strictly above the guideline. A 26-bar array therefore counts at most 24.
            when (parameterChartTime) {
                0 -> {
                    for (entry in entries) {
                        if (entry.y > whoGuidelineForSenDevId.guidelineValue && index <= 23) {
                            hoursCountAboveWhoGuidelineForSlidingPanel++
                        }
                        index++
                    }
                }

                // For longer spans the daily averages passed in are counted, not the bars. A value
                // equal to the guideline does not count.
                1 -> {
                    for (average in daysAverageArrayList) {
                        if (average > whoGuidelineForSenDevId.guidelineValue) {
                            hoursCountAboveWhoGuidelineForSlidingPanel++
                        }
                    }
                }

                else -> {
                    for (average in daysAverageArrayList) {
                        if (average > whoGuidelineForSenDevId.guidelineValue) {
                            hoursCountAboveWhoGuidelineForSlidingPanel++
                        }
                    }
                }
            }

            binding.txtHoursAboveWhoGuideline.text =
                hoursCountAboveWhoGuidelineForSlidingPanel.toString()

            // The denominator depends only on the span index, not on how many values arrived. Any
            // index other than 0 or 1 shows "/30".
            binding.txtTotalHoursWhoGuideline.text = when (parameterChartTime) {
                0 -> {
                    "/24"
                }

                1 -> {
                    "/7"
                }

                else -> {
                    "/30"
                }
            }

            // The unit word follows the span: hours for 0, days for every other index.
            binding.txtHoursDays.text = if (parameterChartTime == 0) {
                getString(R.string.hours)
            } else {
                getString(R.string.days)
            }
    }

    /**
     * Draws the history as a smoothed line with range-colored icons and a vertical gradient, adds
     * the clamped WHO limit line and marker, updates the count and guideline text, and swaps the
     * line chart in.
     */
    internal fun loadChart(
        averageArray: JsonArray,
        timeArray: JsonArray,
        sensorName: String,
        senDevId: String,
        sensorUnit: String,
        daysAverageArrayList: ArrayList<Double>,
    ) {
        val entries = ArrayList<Entry>()

        // x is the array index and y is the average, the same mapping the bar chart uses.
        averageArray.withIndex().forEach {
            val value = it.value.asFloat
            entries.add(Entry(it.index.toFloat(), value))
        }
        val xAxisValues = ArrayList<String>()

        // For 24 hours, "haa" gives labels such as "1PM". Otherwise the ordinal day and short
        // month are joined with a space, so the labels differ from the bar chart's full dates.
        for (time in timeArray) {
            val date =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time.asString)
            if (parameterChartTime == 0) {
                val ft =
                    SimpleDateFormat("haa", Locale.US).format(date ?: Date())

                xAxisValues.add(ft)
            } else {
                // Create a calendar instance and set it to the parsed date
                val calendar = Calendar.getInstance()
                calendar.time = date!!

                // Get the day of the month
                val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

                // Convert the day to the format 1st, 2nd, 3rd, etc.
                val dayOfMonthSuffix = Constants.getNumberWithOrdinal(dayOfMonth)

                // Extract and format the month accordingly
                val monthFormatted = SimpleDateFormat("MMM", Locale.US).format(date)

                // Append the month to the formatted day
                val formattedDate = "$dayOfMonthSuffix $monthFormatted"

                // Add the formatted date to xAxisValues
                xAxisValues.add(formattedDate)
            }
        }




        // Declared outside run so the guideline count and text after the chart block can use
        // values set inside it.
        lateinit var dataSet: LineDataSet
        lateinit var whoGuidelineValueForSenDevId: WhoGuideline
        // Inside run, this is the line chart, so axis, data and renderer refer to it; the
        // fragment's resources are reached through this@ParameterDetailsDialogFragment.
        binding.lineChart.run {
            val indexAxisValueFormatter = IndexAxisValueFormatter(xAxisValues)
            xAxis.valueFormatter = indexAxisValueFormatter

            // smaller text on screens narrower than 600dp
            val smallestWidth = PreferenceManager.getStringPref(requireContext(), "smallest_width") ?: "0"
            // Same width rule as the bar chart: a stored smallest width below 600 gives the
            // smaller sp_3_5 text.
            xAxis.textSize = this@ParameterDetailsDialogFragment.resources.getDimension(
                if (smallestWidth.toInt() < 600) R.dimen.sp_3_5 else R.dimen.sp_5
            )

            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)

            // change the color of xAxis values
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.mainText, typedValue, true)
            val mainTextColor = typedValue.data

            xAxis.textColor = mainTextColor

            legend.isEnabled = false

            description = null

            // hide right side of chart
            axisRight.isEnabled = false

            // The left axis keeps its labels in mainText color but no axis line; the right axis is
            // off.
            axisLeft.textColor = mainTextColor
            axisLeft.setDrawAxisLine(false)
            axisLeft.textSize = this@ParameterDetailsDialogFragment.resources.getDimension(
                if (smallestWidth.toInt() < 600) R.dimen.sp_3_5 else R.dimen.sp_5
            )

            // Same line styling as the comparison series: no circles or values, bezier smoothing,
            // and a dashed vertical highlight.
            dataSet = LineDataSet(entries, "LineChart")
            dataSet.setDrawCircles(false)
            dataSet.setDrawCircleHole(false)
            dataSet.circleRadius = 6f
            dataSet.color = ContextCompat.getColor(requireContext(), R.color.chart_legend_location)
            dataSet.lineWidth = this@ParameterDetailsDialogFragment.resources.getDimension(R.dimen.dp_1)
            dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            dataSet.setDrawValues(false)

            dataSet.setDrawHorizontalHighlightIndicator(false)
            dataSet.enableDashedHighlightLine(10f, 5f, 0f)

            dataSet.highLightColor =
                ContextCompat.getColor(requireContext(), R.color.chart_legend_location)

            // every second entry gets a circular icon tinted by its value
            for (i in 0 until dataSet.entryCount) {
                // Odd indexes get a 10dp icon from a layer drawable: the outer_circle layer is
                // tinted with the range color and the inner_circle layer white.
                if (i % 2 != 0) {
                    val entry = dataSet.getEntryForIndex(i)
                    val thumbDrawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.thumb_circular_seekbar)
                    val layerDrawable = thumbDrawable as LayerDrawable
                    val outerCircleDrawable =
                        layerDrawable.findDrawableByLayerId(R.id.outer_circle)
                    val innerCircleDrawable =
                        layerDrawable.findDrawableByLayerId(R.id.inner_circle)

                    FilterHelper.setColorFilter(
                        outerCircleDrawable,
                        Constants.ColorForValueNew(
                            Constants.getSensorIdFromSenDevId(
                                requireContext(),
                                senDevId,
                                sensorUnit
                            ), entry.y.toDouble(), mParameterRangesAndSectionsArray
                        ), FilterHelper.Mode.SRC_IN
                    )
                    FilterHelper.setColorFilter(innerCircleDrawable, Color.WHITE, FilterHelper.Mode.SRC_IN)
                    val scaledBitmap = Bitmap.createScaledBitmap(
                        Constants.drawableToBitmap(layerDrawable)!!,
                        this@ParameterDetailsDialogFragment.resources.getDimension(R.dimen.dp_10).toInt(),
                        this@ParameterDetailsDialogFragment.resources.getDimension(R.dimen.dp_10).toInt(),
                        false
                    )

                    val scaledDrawable = BitmapDrawable(this@ParameterDetailsDialogFragment.resources, scaledBitmap)
                    entry.icon = scaledDrawable
                }
            }


            val colorsArray = ArrayList<Int>()
            // Colors are collected in ascending y order, so they pair index by index with the stop
            // positions computed further down from the same sorted list.
            val sortedValues = dataSet.values.sortedBy { it.y }
            sortedValues.forEach {
                colorsArray.add(
                    Constants.ColorForValueNew(
                        Constants.getSensorIdFromSenDevId(
                            requireContext(),
                            senDevId,
                            sensorUnit
                        ), it.y.toDouble(), mParameterRangesAndSectionsArray
                    )
                )
            }


            val d = ContextCompat.getDrawable(requireContext(), R.drawable.ic_chart_highlight)

            // A custom renderer is installed with the ic_chart_highlight drawable and the sensor's
            // name and unit. It must be set before paintRender is read below, because the shader
            // goes onto that renderer's paint.
            renderer = HomeParameterLineChartRenderer(
                this,
                animator,
                viewPortHandler,
                d!!,
                sensorName,
                sensorUnit
            )


            // The marker gets senDevId and the raw time array and is bound to this chart.
            val markerView =
                HomeParameterMarkerView(requireContext(), R.layout.home_params_marker_view, senDevId,timeArray)
                    .apply {
                        chartView = this@run
                    }

            marker = markerView
            val paint = renderer.paintRender


            // The data is assigned before the axis minimum and maximum are read, as in
            // loadBarChart, so the clamp uses this data's range.
            val lineData = LineData(dataSet)
            data = lineData

            whoGuidelineValueForSenDevId =
                Constants.getWHOGuidelineValueForSenDevId(requireContext(), senDevId, sensorUnit)

            val leftSidesYMinValue = axisLeft.axisMinimum
            val leftSidesYMaxValue = axisLeft.axisMaximum
            axisLeft.setDrawLimitLinesBehindData(false)
            axisLeft.removeAllLimitLines()

            // The guideline value is clamped into the axis range for drawing, while the label
            // keeps the real value as an integer.
            val value = whoGuidelineValueForSenDevId.guidelineValue


            val dataLine = LimitLine(
                getLimitLineValue(
                    leftSidesYMinValue,
                    leftSidesYMaxValue,
                    value
                ),
                value.toInt().toString()
            ).apply {
                lineWidth = this@ParameterDetailsDialogFragment.resources.getDimension(R.dimen.dp_0_5)
                lineColor = ContextCompat.getColor(requireContext(), R.color.devices_who_blue)
                textColor = ContextCompat.getColor(requireContext(), R.color.devices_who_blue)
                // The label is placed below the line when it was pulled down to the axis top, and
                // above it otherwise.
                labelPosition =
                    if (getLimitLineValue(
                                        leftSidesYMinValue,
                                        leftSidesYMaxValue,
                                        value
                                    ) < value
                    ) {
                        LimitLine.LimitLabelPosition.RIGHT_BOTTOM
                    } else {
                        LimitLine.LimitLabelPosition.RIGHT_TOP
                    }
            }

            axisLeft.addLimitLine(dataLine)

            val yMax =
                dataSet.yMax
            val yMin =
                dataSet.yMin
            // diff is the value span used to normalise gradient stops. Values 10, 25 and 40 give
            // diff 30 and stops 0, 0.5 and 1.
            val diff = (yMax - yMin)

            // gradient stop positions, relative to the value range
            val positionsArrayList = ArrayList<Float>()
            for (i in 0 until sortedValues.size) {
                val position =
                    (sortedValues[i].y - yMin) / diff
                positionsArrayList.add(position)
            }

            // Pixel rows of the highest and lowest points. The gradient runs from the minimum's
            // row up to the maximum's, so each color appears at the height of its value.
            val pxMax =
                getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(
                    dataSet.xMax,
                    yMax
                )

            val pxMin =
                getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(
                    dataSet.xMin,
                    yMin
                )

            // LinearGradient needs at least two colors. With fewer points, the renderer's paint
            // keeps whatever shader it already had.
            if (colorsArray.size >= 2) {
                val linearGradient = LinearGradient(
                    0f,
                    pxMin.y.toFloat(),
                    0f,
                    pxMax.y.toFloat(),
                    colorsArray.toIntArray(),
                    positionsArrayList.toFloatArray(),
                    Shader.TileMode.CLAMP
                )
                paint.shader = linearGradient
            }

            // The line is animated from left to right over 700 ms; the invalidate that follows
            // asks for a redraw.
            animateX(700)
            invalidate()

        }
        // Uses the same counting rules as the bar chart; the guideline value was set inside the
        // run block above.
        setHoursAboveWhoGuidelineForSlidingPanel(
            entries,
            whoGuidelineValueForSenDevId, parameterChartTime, daysAverageArrayList
        )

        binding.txtTextWhoGuideline.text =
            whoGuidelineValueForSenDevId.guidelineText

        // Showing the line chart hides the bar chart and the history spinner.
        binding.lineChart.visibility = View.VISIBLE
        binding.barChart.visibility = View.GONE
        binding.llLoadingHistoryDataChart.visibility = View.GONE
    }


    /**
     * Line-chart version of the guideline count. In the 24-hour span it counts entries at indexes
     * 0 to 23 strictly above the guideline; otherwise it counts daily averages above it.
     */
    private fun setHoursAboveWhoGuidelineForSlidingPanel(
        entries: ArrayList<com.github.mikephil.charting.data.Entry>,
        whoGuidelineValueForSenDevId: WhoGuideline,
        parameterChartTime: Int,
        daysAverageArrayList: ArrayList<Double>,
    ) {
        var countOfAboveWhoGuideline = 0

        if (parameterChartTime == 0) {
            entries.forEachIndexed { i, entry ->
                if (entry.y > whoGuidelineValueForSenDevId.guidelineValue && i <= 23) {
                    countOfAboveWhoGuideline += 1
                }
            }
        } else {
            daysAverageArrayList.forEach {
                if (it > whoGuidelineValueForSenDevId.guidelineValue) {
                    countOfAboveWhoGuideline += 1
                }
            }
        }

        binding.txtHoursAboveWhoGuideline.text =
            countOfAboveWhoGuideline.toString()
        // The same fixed denominators as for bars: "/24", "/7", or "/30" for any other index.
        binding.txtTotalHoursWhoGuideline.text = when (parameterChartTime) {
            0 -> "/24"
            1 -> "/7"
            else -> "/30"
        }

        binding.txtHoursDays.text =
            if (parameterChartTime == 0) getString(R.string.hours) else getString(R.string.days)
    }


    /**
     * Clamps value into [min, max] so the limit line always lies inside the drawn axis. With an
     * axis of 0–50, a value of 60 gives 50, 25 stays 25, and with a minimum of 10 a value of 5
     * gives 10.
     */
    private fun getLimitLineValue(leftSidesYMinValue: Float, leftSidesYMaxValue: Float, value: Float): Float {
        return if (leftSidesYMinValue > value) {
            leftSidesYMinValue
        } else if (leftSidesYMaxValue < value) {
            leftSidesYMaxValue
        } else {
            value
        }
    }

    companion object {
        /**
         * Constant name string for this dialog, reachable through the companion object without an
         * instance.
         */
        const val TAG: String = "ParameterDetailsDialogFragment"
    }
}
