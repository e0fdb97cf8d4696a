package com.app.ranking_screen.child_fragments

import android.view.View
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
    private var mRankingType = 1
    private var mCurrentPageNumber = 0
    private var mCurrentPageNumberCountry = 0
    private lateinit var mAllCities: ArrayList<City>
    private lateinit var mAllCountries: ArrayList<City>
    private var mFilterResults: ArrayList<City>
    private lateinit var mYearsList: ArrayList<String>
    private lateinit var mSelectedYearsList: ArrayList<String>
    private lateinit var mSelectedCountriesList: ArrayList<String>
    private lateinit var mCitiesAdapterList: ArrayList<City>
    private lateinit var mCountriesAdapterList: ArrayList<City>
    private var mTotalPages = 0
    private var mTotalCountryPages = 0
    private val mPageSize: Int

    // Restores the default ranking order, shows the first page of the active list
    // and resets the year and country selections.
    private fun clearFilters() {
        // Sorts highest first and then numbers the ranks from 1, so the top entry always gets rank
        // 1. This runs before the type check, so cities are re-ranked even when the country list
        // is the one shown.
        mAllCities.sortWith(compareByDescending { it.jantar })
        for (i in mAllCities.indices) {
            mAllCities[i].rank = i + 1
        }
        // Only the list that is currently shown has its adapter data and pager rebuilt. A value of
        // 2 rebuilds the city list here, and a value of 1 rebuilds the country list below.
        if (mRankingType == 2) {
            with(mCitiesAdapterList) {
                clear()
                // Clears any highlighted page first, so that the first page is the only one marked
                // as selected.
                clearPageSelection()
                binding.firstPage.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                FilterHelper.setColorFilter(
                    binding.firstPage.background,
                    ContextCompat.getColor(requireContext(), R.color.app_blue),
                    FilterHelper.Mode.SRC_IN
                )
                // Returns the pager to its leading layout, where the buttons near the start are
                // visible and the ones near the end are hidden.
                binding.secondLastPage.visibility = View.GONE
                binding.thirdLastPage.visibility = View.GONE
                binding.fourthLastPage.visibility = View.GONE
                binding.secondPage.visibility = View.VISIBLE
                binding.thirdPage.visibility = View.VISIBLE
                binding.fourthPage.visibility = View.VISIBLE
                binding.dotsAfter.visibility = View.GONE
                mCurrentPageNumber = 0
                // Runs after the page number is reset, so the previous and next buttons reflect
                // page 0.
                setPreviousNextButton()
                for (i in mCurrentPageNumber * mPageSize..(mCurrentPageNumber + 1) * mPageSize) {
                    if (i < mAllCities.size) {
                        add(mAllCities[i])
                    }
                }
                // Rounds up to whole pages. For example, 45 cities with a page size of 20 gives 45
                // / 20 = 2, and the remainder of 5 adds one more page, for 3 in total.
                mTotalPages = mAllCities.size / mPageSize
                if (mAllCities.size % mPageSize > 0) {
                    mTotalPages++
                }
                binding.lastPage.text = mTotalPages.toString()
            }
        }

        mAllCountries.sortWith(compareByDescending { it.dollar2 })
        for (i in mAllCountries.indices) {
            mAllCountries[i].rank = i + 1
        }
        if (mRankingType == 1) {
            with(mCountriesAdapterList) {
                clear()
                clearPageSelection()
                binding.firstPage.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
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
                mCurrentPageNumberCountry = 0
                setPreviousNextButton()
                for (i in mCurrentPageNumberCountry * mPageSize..(mCurrentPageNumberCountry + 1) * mPageSize) {
                    if (i < mAllCountries.size) {
                        add(mAllCountries[i])
                    }
                }
                // This is the same round-up as for cities, applied to the country count.
                mTotalCountryPages = mAllCountries.size / mPageSize
                if (mAllCountries.size % mPageSize > 0) {
                    mTotalCountryPages++
                }
                binding.lastPage.text = mTotalCountryPages.toString()
            }
        }

        // Resets the year selection to every available year, while the country selection is left
        // empty.
        mSelectedYearsList.clear()
        mSelectedYearsList.addAll(mYearsList)
        mSelectedCountriesList.clear()
        mFilterResults.clear()

    }
}
