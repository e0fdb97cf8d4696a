package com.app.home_screen.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.app.R
import com.app.databinding.DialogWhoGuidelineBinding
import com.app.databinding.SlidingPanelHomeBinding
import com.app.home_screen.model.Parameter
import com.app.utils.FilterHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ParameterDetailsDialogFragment : DialogFragment() {

    private var parameterChartTime = 0
    private lateinit var paramChartParameter: Parameter
    private var paramCompareChartTime = 0
    private lateinit var paramCompareChartParameter: Parameter
    var isLoadBarChartParameter = false

    private lateinit var binding: SlidingPanelHomeBinding

    private var healthAdvisorySelection = 0

    private var isFaq1Expanded = false
    private var isFaq2Expanded = false
    private var isFaq3Expanded = false
    private var isFaq4Expanded = false

    /**
     * Wires every tap handler in the sliding panel. It reads paramCompareChartParameter and
     * paramChartParameter, which are lateinit, so they must be assigned before any of these
     * buttons is tapped or the handler throws.
     */
    private fun setListenersForSlidingPanel() = with(binding) {

        llUsePurifier.setOnClickListener {
            // Index 0 stands for the purifier row. The window, mask and indoor rows use 1, 2 and
            // 3, and setParameterRecommendation sees this value when it runs on the next line.
            healthAdvisorySelection = 0
            // This runs before the arrows and backgrounds change, once healthAdvisorySelection
            // holds the new index, so the recommendation matches the row just tapped.
            setParameterRecommendation(paramCompareChartParameter)
            llGetAPurifier.visibility = View.VISIBLE
            imgArrowPurifier.setImageResource(R.drawable.ic_arrow_up)
            imgArrowWindow.setImageResource(R.drawable.ic_arrow_down)
            imgArrowMask.setImageResource(R.drawable.ic_arrow_down)
            imgArrowIndoor.setImageResource(R.drawable.ic_arrow_down)
            // The tint list is cleared first so that no tint set earlier is drawn over the stroke
            // background that marks this row as selected.
            llUsePurifierInner.backgroundTintList = null
            llUsePurifierInner.background =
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
            // SRC_IN keeps the rounded shape of the drawable and replaces its color with the
            // theme's bgMenuIcon value. The unselected rows take that color while the selected one
            // keeps the stroke outline.
            FilterHelper.setColorFilter(
                drawable,
                typedValue.data,
                FilterHelper.Mode.SRC_IN
            )
            // One drawable instance goes to all three unselected rows, so they share its state and
            // its color filter. A later change to one of them shows on all three.
            llWindowsInner.background = drawable
            llMaskInner.background = drawable
            llIndoorInner.background = drawable
        }

        llWindows.setOnClickListener {
            // Same steps as the purifier row, with index 1. The handler itself sets the up arrow
            // and the stroke background on its own row and resets the other three.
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

        llWearMask.setOnClickListener {
            // Same steps as the purifier row, with index 2 for the mask row.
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

        llStayIndoor.setOnClickListener {
            // Same steps as the purifier row, with index 3 for the indoor row.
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

        ll24HrsCompare.setOnClickListener {
            // The loading view is shown before the request starts. Compare ranges use 0 for the
            // 24-hour tab, 1 for 7 days and 2 for 30 days, and getCompareDataForChart receives
            // that index.
            llLoadingCompareDataChart.visibility = View.VISIBLE
            // The field is set before the fetch call so that other handlers reading
            // paramCompareChartTime later see the range the user picked last.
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

        ll24Hrs.setOnClickListener {
            // History ranges use the same 0, 1 and 2 scheme as the compare tabs, but they are kept
            // in their own field, parameterChartTime. The two charts can therefore show different
            // ranges.
            llLoadingHistoryDataChart.visibility = View.VISIBLE
            // The bar and line chart buttons reuse this value, so switching chart type keeps the
            // chosen history range.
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

        // Switching to the compare view hides the history container and its guideline block. The
        // two views are never visible at the same time.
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
            // One TypedValue is reused. Its data is read right after each resolveAttribute call,
            // before the next call overwrites it.
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(
                R.attr.mainText,
                typedValue,
                true
            )
            // The filled background of the active tab is tinted with mainText, and the inactive
            // tab's text takes the same color. The active tab's text then switches to
            // mainTextReverse so it stays readable on the filled background.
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

        // Mirror of the compare handler with the roles of the two tabs swapped.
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

        imgBarChart.setOnClickListener {
            // The flag is set before getHistoryDataForChart runs, since the chart type has to be
            // known when the data comes back and is drawn.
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
            // Both icons get the same tint. The selected button differs only in its background.
            imgBarChart.imageTintList = ColorStateList.valueOf(typedValue.data)

            // Tint the selected chart button's background with the reduced-opacity color
            requireContext().theme.resolveAttribute(
                R.attr.bgDeviceIconReducedOpacity,
                typedValue,
                true
            )
            // The selected button's background uses the reduced-opacity color. That is why
            // typedValue is resolved again here after the icon tints have been applied.
            FilterHelper.setColorFilter(drawable, typedValue.data, FilterHelper.Mode.SRC_IN)
            imgBarChart.background = drawable
            // The chart reloads with the current history range and parameter. Only the chart type
            // changes.
            getHistoryDataForChart(
                parameterChartTime,
                paramChartParameter.sensorName,
                paramChartParameter.senDevId,
                paramChartParameter.sensorUnit,
                true
            )
        }

        imgLineChart.setOnClickListener {
            // Mirror of the bar chart handler. It selects the line chart and reloads the same
            // data.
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

        rlQuestion1.setOnClickListener {
            // The FAQ works as an accordion. At most one answer is open at a time, and each
            // isFaqNExpanded flag must match what is on screen, since it is the only way to know
            // whether the next tap should collapse.
            if (isFaq1Expanded) {
                collapse(faqAnswer1)
                faqQuestion1ExpandCollapse.setImageResource(R.drawable.ic_expand)
                isFaq1Expanded = false
            } else {
                // Opening one answer collapses the other three and resets their flags and icons.
                // This keeps the single-open rule even if the user taps questions in any order.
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

        rlQuestion2.setOnClickListener {
            // Same accordion logic for question 2.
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

        rlQuestion3.setOnClickListener {
            // Same accordion logic for question 3.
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

        rlQuestion4.setOnClickListener {
            // Same accordion logic for question 4.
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

        llWhoGuidelines.setOnClickListener {
            // A new binding and dialog are built on every tap, so each opening starts from a
            // freshly inflated layout.
            val dialogLayout = DialogWhoGuidelineBinding.inflate(layoutInflater)
            val alertDialog = AlertDialog.Builder(requireContext())
                .setView(dialogLayout.root)
                .create()

            // The close button dismisses only this dialog instance, and the fragment stays open.
            dialogLayout.imgClose.setOnClickListener {
                alertDialog.dismiss()
            }

            // The window background is made transparent so the layout's own background and rounded
            // corners show, not the default dialog frame. The window is null-checked because
            // create() may return it before it is attached.
            alertDialog.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )

            alertDialog.show()
        }
    }
}
