package com.app.ranking_screen.child_fragments

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.app.R
import com.app.databinding.FragmentHistoricalAqiBinding
import com.app.ranking_screen.model.City
import com.app.ranking_screen.utils.RankingFilterDialog
import com.app.utils.FilterHelper

class HistoricalAqiFragment : Fragment(), View.OnClickListener,
    RankingFilterDialog.OnInputListener {

    private lateinit var binding: FragmentHistoricalAqiBinding

    private var isFiltering = false
    private lateinit var mAllCountries: ArrayList<City>
    private var mCurrentPageNumber = 0
    private var mCurrentPageNumberCountry = 0
    private lateinit var mSelectedYearsList: ArrayList<String>
    private lateinit var mYearsList: ArrayList<String>
    private var isMostPolluted = true
    private var mAllCountriesWithoutLimit = ArrayList<City>()
    private lateinit var mSelectedCountriesList: ArrayList<String>
    private var mRankingType = 1


    private fun showCityCountryDropdown() {
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.dropdown_city_country, null)
        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural size even before
        // layout; the popup size is derived from that size.
        binding.txtDropdownCityCountry.measure(0, 0)
        // The popup is 1.5 times the dropdown's width and three times its height, e.g. a 100x40 px
        // label gives a 150x120 px popup.
        val width = (binding.txtDropdownCityCountry.measuredWidth * 1.5f).toInt()
        val height = binding.txtDropdownCityCountry.measuredHeight * 3
        val popupWindow = PopupWindow(
            view, width,
            height
        )
        // Together with the background set next, this lets a tap outside the popup dismiss it.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_rounded_corners
            )
        )
        popupWindow.showAsDropDown(binding.txtDropdownCityCountry)
        val txtCity = view.findViewById<TextView>(R.id.txt_city)
        val txtCountry = view.findViewById<TextView>(R.id.txt_country)
        txtCity.setOnClickListener(View.OnClickListener {
            binding.txtDropdownCityCountry.text = getString(R.string.city)
            binding.txtHeaderCityCountry.text = getString(R.string.city)
            binding.edtSearchLocation.text.clear()
            isFiltering = false
            clearFilters()
            binding.llPager.visibility = View.VISIBLE
            // Choosing city sets ranking type 2; it must be set before setPagination and
            // updateList, which both read it.
            mRankingType = 2
            setPagination()
            // The old highlight is cleared first, then the first page is marked as selected.
            clearPageSelection()
            binding.firstPage.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            FilterHelper.setColorFilter(
                binding.firstPage.background,
                ContextCompat.getColor(requireContext(), R.color.app_blue),
                FilterHelper.Mode.SRC_IN
            )
            // The pager is set back to its opening layout: the first four page buttons are shown,
            // and the trailing page buttons and the dots are hidden.
            binding.secondLastPage.visibility = View.GONE
            binding.thirdLastPage.visibility = View.GONE
            binding.fourthLastPage.visibility = View.GONE
            binding.secondPage.visibility = View.VISIBLE
            binding.thirdPage.visibility = View.VISIBLE
            binding.fourthPage.visibility = View.VISIBLE
            binding.dotsAfter.visibility = View.GONE
            // Only the city page index is reset here; the country index keeps its value while the
            // city list is shown.
            mCurrentPageNumber = 0
            setPreviousNextButton()
            updateList(mRankingType, isMostPolluted)
            popupWindow.dismiss()
        })
        txtCountry.setOnClickListener(View.OnClickListener {
            binding.txtDropdownCityCountry.text = getString(R.string.country)
            binding.txtHeaderCityCountry.text = getString(R.string.country)
            binding.edtSearchLocation.text.clear()
            isFiltering = false
            clearFilters()
            binding.llPager.visibility = View.VISIBLE
            // Choosing country sets ranking type 1, which is also the starting value of
            // mRankingType.
            mRankingType = 1
            setPagination()
            clearPageSelection()
            binding.firstPage.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            FilterHelper.setColorFilter(
                binding.firstPage.background,
                ContextCompat.getColor(requireContext(), R.color.app_blue),
                FilterHelper.Mode.SRC_IN
            )
            binding.secondLastPage.visibility = View.GONE
            binding.thirdLastPage.visibility = View.GONE
            binding.fourthLastPage.visibility = View.GONE
            binding.secondPage.visibility = View.VISIBLE
            binding.thirdPage.visibility = View.VISIBLE
            binding.fourthPage.visibility = View.VISIBLE
            binding.dotsAfter.visibility = View.GONE
            // Only the country page index is reset here; the city page index keeps its own value.
            mCurrentPageNumberCountry = 0
            setPreviousNextButton()
            updateList(mRankingType, isMostPolluted)
            popupWindow.dismiss()
        })
    }

    private fun showBottomDialog() {
        // Fall back to the limited country list when the full one hasn't been loaded
        val bottomSheetDialog = RankingFilterDialog(
            mYearsList, mSelectedYearsList,
            if (mAllCountriesWithoutLimit.isNotEmpty()) mAllCountriesWithoutLimit else mAllCountries,
            mSelectedCountriesList
        )
        // The tag lets this dialog be found again through childFragmentManager.
        bottomSheetDialog.show(childFragmentManager, "RankingFilterDialog")
    }
}
