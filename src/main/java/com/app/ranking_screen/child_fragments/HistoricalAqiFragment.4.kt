package com.app.ranking_screen.child_fragments

import android.util.TypedValue
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.app.R
import com.app.databinding.FragmentHistoricalAqiBinding
import com.app.ranking_screen.utils.RankingFilterDialog
import com.app.utils.FilterHelper

class HistoricalAqiFragment : Fragment(), View.OnClickListener, RankingFilterDialog.OnInputListener {

    private lateinit var binding: FragmentHistoricalAqiBinding

    /**
     * Page indices for the two ranking types are kept apart, so switching type does not lose the
     * position in the other list.
     */
    private var mCurrentPageNumber = 0
    private var mCurrentPageNumberCountry = 0
    private var mTotalCountryPages = 0
    private var mTotalPages = 0

    companion object {
        @JvmStatic
        fun newInstance() = HistoricalAqiFragment()
    }

    /**
     * mRankingType 2 selects the non-country counters in setPreviousNextButton; any other value
     * selects the country counters.
     */
    private var mRankingType = 1
    private var isMostPolluted = true

    /**
     * Whitespace-only input counts as not searching, because the text is trimmed before the check.
     */
    private fun isSearching(): Boolean {
        return binding.edtSearchLocation.text.toString().trim().isNotEmpty()
    }

    /**
     * Resets all eight page buttons to the plain text colour with a transparent tint. Call it
     * before highlighting the selected page so that only one button stays marked.
     */
    private fun clearPageSelection() {
        var background = binding.firstPage.background
        binding.firstPage.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.bg_devices_line_chart_icon
            )
        )
        // SRC_IN with a transparent colour hides the drawable's own fill, leaving the button
        // without a highlight.
        FilterHelper.setColorFilter(
            background,
            ContextCompat.getColor(
                requireContext(), android.R.color.transparent
            ), FilterHelper.Mode.SRC_IN
        )

        background = binding.secondPage.background
        binding.secondPage.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.bg_devices_line_chart_icon
            )
        )
        FilterHelper.setColorFilter(
            background,
            ContextCompat.getColor(
                requireContext(), android.R.color.transparent
            ), FilterHelper.Mode.SRC_IN
        )

        background = binding.thirdPage.background
        binding.thirdPage.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.bg_devices_line_chart_icon
            )
        )
        FilterHelper.setColorFilter(
            background,
            ContextCompat.getColor(
                requireContext(), android.R.color.transparent
            ), FilterHelper.Mode.SRC_IN
        )

        background = binding.fourthPage.background
        binding.fourthPage.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.bg_devices_line_chart_icon
            )
        )
        FilterHelper.setColorFilter(
            background,
            ContextCompat.getColor(
                requireContext(), android.R.color.transparent
            ), FilterHelper.Mode.SRC_IN
        )

        background = binding.secondLastPage.background
        binding.secondLastPage.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.bg_devices_line_chart_icon
            )
        )
        FilterHelper.setColorFilter(
            background,
            ContextCompat.getColor(
                requireContext(), android.R.color.transparent
            ), FilterHelper.Mode.SRC_IN
        )

        background = binding.thirdLastPage.background
        binding.thirdLastPage.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.bg_devices_line_chart_icon
            )
        )
        FilterHelper.setColorFilter(
            background,
            ContextCompat.getColor(
                requireContext(), android.R.color.transparent
            ), FilterHelper.Mode.SRC_IN
        )

        background = binding.fourthLastPage.background
        binding.fourthLastPage.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.bg_devices_line_chart_icon
            )
        )
        FilterHelper.setColorFilter(
            background,
            ContextCompat.getColor(
                requireContext(), android.R.color.transparent
            ), FilterHelper.Mode.SRC_IN
        )

        background = binding.lastPage.background
        binding.lastPage.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.bg_devices_line_chart_icon
            )
        )
        FilterHelper.setColorFilter(
            background,
            ContextCompat.getColor(
                requireContext(), android.R.color.transparent
            ), FilterHelper.Mode.SRC_IN
        )
    }

    /**
     * mRankingType 2 drives the buttons from mCurrentPageNumber and mTotalPages; any other value
     * uses the country counters. Both counters are zero-based, so the last page is total minus
     * one.
     */
    private fun setPreviousNextButton() {
        if (mRankingType == 2) {

            if (mCurrentPageNumber != mTotalPages - 1) {
                var background = binding.llNext.background
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(
                        requireContext(), android.R.color.transparent
                    ), FilterHelper.Mode.SRC_IN
                )
            } else {
                // The dim colour comes from the theme attribute rather than a fixed colour
                // resource, so it follows the current theme. It has to be resolved on each call
                // because the activity theme can differ.
                var background = binding.llNext.background
                val typedValue = TypedValue()
                val theme = requireActivity().theme
                theme.resolveAttribute(
                    R.attr.secondaryTextReducedOpacity,
                    typedValue, true
                )
                // Passing true to resolveAttribute follows references, so data holds the final
                // colour value, not a resource id.
                val color = typedValue.data
                FilterHelper.setColorFilter(background, color, FilterHelper.Mode.SRC_IN)
            }

            // Page 0 is the first page, so there is nothing before it and the previous button is
            // dimmed.
            if (mCurrentPageNumber != 0) {
                var background = binding.llPrevious.background
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(
                        requireContext(), android.R.color.transparent
                    ), FilterHelper.Mode.SRC_IN
                )
            } else {
                var background = binding.llPrevious.background
                val typedValue = TypedValue()
                val theme = requireActivity().theme
                theme.resolveAttribute(
                    R.attr.secondaryTextReducedOpacity,
                    typedValue, true
                )
                val color = typedValue.data
                FilterHelper.setColorFilter(background, color, FilterHelper.Mode.SRC_IN)
            }

            // This runs after the next-button check above, so with zero or one page the next
            // button is always dimmed. With mTotalPages at 0, the earlier check compares against
            // -1 and would have cleared the tint.
            if (mTotalPages <= 1) {
                var background = binding.llNext.background
                val typedValue = TypedValue()
                val theme = requireActivity().theme
                theme.resolveAttribute(
                    R.attr.secondaryTextReducedOpacity,
                    typedValue, true
                )
                val color = typedValue.data
                FilterHelper.setColorFilter(background, color, FilterHelper.Mode.SRC_IN)
            }
        } else {
            if (mCurrentPageNumberCountry != mTotalCountryPages - 1) {
                var background = binding.llNext.background
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(
                        requireContext(), android.R.color.transparent
                    ), FilterHelper.Mode.SRC_IN
                )
            } else {
                var background = binding.llNext.background
                val typedValue = TypedValue()
                val theme = requireActivity().theme
                theme.resolveAttribute(
                    R.attr.secondaryTextReducedOpacity,
                    typedValue, true
                )
                val color = typedValue.data
                FilterHelper.setColorFilter(background, color, FilterHelper.Mode.SRC_IN)
            }

            if (mCurrentPageNumberCountry != 0) {
                var background = binding.llPrevious.background
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(
                        requireContext(), android.R.color.transparent
                    ), FilterHelper.Mode.SRC_IN
                )
            } else {
                var background = binding.llPrevious.background
                val typedValue = TypedValue()
                val theme = requireActivity().theme
                theme.resolveAttribute(
                    R.attr.secondaryTextReducedOpacity,
                    typedValue, true
                )
                val color = typedValue.data
                FilterHelper.setColorFilter(background, color, FilterHelper.Mode.SRC_IN)
            }

            // As in the other branch, zero or one country page dims the next button, whatever the
            // earlier comparison set.
            if (mTotalCountryPages <= 1) {
                var background = binding.llNext.background
                val typedValue = TypedValue()
                val theme = requireActivity().theme
                theme.resolveAttribute(
                    R.attr.secondaryTextReducedOpacity,
                    typedValue, true
                )
                val color = typedValue.data
                FilterHelper.setColorFilter(background, color, FilterHelper.Mode.SRC_IN)
            }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txt_dropdown_most_least_polluted -> {
            }
            R.id.txt_dropdown_city_country -> {
                // Taps are ignored while the loading view is visible, so a new selection cannot
                // start while a request is still running.
                if (!(binding.loading.visibility == View.VISIBLE)) {
                    showCityCountryDropdown()
                }
            }
            R.id.img_filter -> {
                // As above, the filter dialog opens only when nothing is loading.
                if (!(binding.loading.visibility == View.VISIBLE)) {
                    showBottomDialog()
                }
            }
            else -> {

            }
        }
    }


    /**
     * Reuses the city/country dropdown layout and relabels its two rows as most and least
     * polluted.
     */
    private fun showMostLeastPollutedDropdown() {
        val view = layoutInflater.inflate(R.layout.dropdown_city_country, null)
        // Measuring with 0, 0 (an unspecified spec) gives the text view's natural size, which is
        // needed before layout has run.
        binding.txtDropdownMostLeastPolluted.measure(0, 0)
        val popupWidth = binding.txtDropdownMostLeastPolluted.measuredWidth
        // Three times the anchor height leaves room for the two options in the reused layout.
        val popupHeight = binding.txtDropdownMostLeastPolluted.measuredHeight * 3
        val popupWindow = PopupWindow(
            view, popupWidth, popupHeight
        )
        // Outside taps dismiss the popup only when a background drawable is set, which the next
        // call provides.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_rounded_corners
            )
        )
        // The popup is shown before its rows are filled in. The labels and listeners are set right
        // after and apply to the same inflated view.
        popupWindow.showAsDropDown(binding.txtDropdownMostLeastPolluted)
        val txtMostPolluted = view.findViewById<TextView>(R.id.txt_city)
        val txtLeastPolluted = view.findViewById<TextView>(R.id.txt_country)
        txtMostPolluted.text = getString(R.string.most_polluted)
        txtMostPolluted.setOnClickListener {
            binding.txtDropdownMostLeastPolluted.text = getString(R.string.most_polluted)
            // The flag is stored before updateList runs, so later refreshes keep the chosen order.
            isMostPolluted = true
            // The current ranking type is passed through, so changing the order keeps the city or
            // country choice.
            updateList(mRankingType, isMostPolluted)
            popupWindow.dismiss()
        }

        txtLeastPolluted.text = getString(R.string.least_polluted)
        txtLeastPolluted.setOnClickListener {
            binding.txtDropdownMostLeastPolluted.text = getString(R.string.least_polluted)
            isMostPolluted = false
            updateList(mRankingType, isMostPolluted)
            popupWindow.dismiss()
        }
    }

}
