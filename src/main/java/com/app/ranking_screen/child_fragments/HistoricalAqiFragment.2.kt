package com.app.ranking_screen.child_fragments

import android.view.View
import androidx.fragment.app.Fragment
import com.app.databinding.FragmentHistoricalAqiBinding
import com.app.model.ParameterRangesAndSections
import com.app.ranking_screen.adapters.FillerAdapter
import com.app.ranking_screen.adapters.HistoricalCityAqiAdapter
import com.app.ranking_screen.adapters.HistoricalCityNamesAdapter
import com.app.ranking_screen.adapters.YearsAdapter
import com.app.ranking_screen.model.City
import com.app.ranking_screen.model.YearData
import com.app.ranking_screen.utils.RankingFilterDialog

/**
 * Shows historical AQI per city or country in pages of mPageSize rows, with search and a
 * country/year filter dialog feeding the paged lists.
 */
class HistoricalAqiFragment : Fragment(), View.OnClickListener,
    RankingFilterDialog.OnInputListener {
    private lateinit var binding: FragmentHistoricalAqiBinding
    private lateinit var mAQIRangesAndSections: ParameterRangesAndSections
    private lateinit var mCitiesAdapterList: ArrayList<City>
    private lateinit var mAllCities: ArrayList<City>
    private val mPageSize: Int
    private var mCurrentPageNumber = 0
    private lateinit var mCountriesAdapterList: ArrayList<City>
    private lateinit var mAllCountries: ArrayList<City>
    /**
     * Page index for the country list, kept apart from mCurrentPageNumber so each list keeps its
     * own position.
     */
    private var mCurrentPageNumberCountry = 0
    private var isFiltering = false
    private var mSearchResults = ArrayList<City>()
    private var mFilterResults = ArrayList<City>()
    private lateinit var mSelectedCountriesList: ArrayList<String>
    private lateinit var mYearsList: ArrayList<String>
    private lateinit var mSelectedYearsList: ArrayList<String>

    // Fills the current page of cities (type 2) or countries and rebuilds the adapters
    private fun updateList(type: Int, isMostPolluted: Boolean) {
        if (type == 2) {
            mCitiesAdapterList.clear()
            // Search results win over filtering: while searching, the filter state is ignored for
            // paging.
            if (isSearching()) {
                // A page covers indices [page * mPageSize, (page + 1) * mPageSize); e.g. page 2
                // with size 10 reads 20 to 29, and indices past the source size are skipped, so
                // the last page may be short.
                val range = (mCurrentPageNumber * mPageSize) until ((mCurrentPageNumber + 1) * mPageSize)
                for (i in range) {
                    if (i < mSearchResults.size) {
                        mCitiesAdapterList.add(mSearchResults[i])
                    }
                }
            } else if (isFiltering) {
                // Filtering with no selected countries falls back to the full city list rather
                // than showing an empty page.
                if (mSelectedCountriesList.isNotEmpty()) {
                    val range =
                        (mCurrentPageNumber * mPageSize) until ((mCurrentPageNumber + 1) * mPageSize)
                    for (i in range) {
                        if (i < mFilterResults.size) {
                            mCitiesAdapterList.add(mFilterResults[i])
                        }
                    }
                } else {
                    val range =
                        (mCurrentPageNumber * mPageSize) until ((mCurrentPageNumber + 1) * mPageSize)
                    for (i in range) {
                        if (i < mAllCities.size) {
                            mCitiesAdapterList.add(mAllCities[i])
                        }
                    }
                }
            } else {
                val range = (mCurrentPageNumber * mPageSize) until ((mCurrentPageNumber + 1) * mPageSize)
                for (i in range) {
                    if (i < mAllCities.size) {
                        mCitiesAdapterList.add(mAllCities[i])
                    }
                }
            }
            // New adapters are built on every page change, each sharing the same mutable page
            // list, which is cleared and refilled above.
            binding.recyclerCityAqi.adapter =
                HistoricalCityAqiAdapter(
                    mCitiesAdapterList,
                    mYearsList,
                    mSelectedYearsList,
                    mAQIRangesAndSections
                )
            binding.recyclerCityNames.adapter =
                HistoricalCityNamesAdapter(requireActivity(), mCitiesAdapterList)
            if (mCitiesAdapterList.isNotEmpty()) {
                val list = ArrayList<YearData>()
                // Year headers come from the first city in mAllCities, not the first row on this
                // page, so every city is expected to share the same year sequence; only years in
                // mSelectedYearsList are kept.
                for (year in mAllCities[0].data) {
                    if (mSelectedYearsList.contains(year.year)) {
                        list.add(year)
                    }
                }
                binding.recyclerYear.adapter =
                    YearsAdapter(list, mSelectedYearsList)
                // The filler list is only replaced when the page has rows; an empty page keeps the
                // previous filler adapter.
                binding.recyclerFiller.adapter = FillerAdapter(mCitiesAdapterList)
            } else {
                binding.recyclerYear.adapter =
                    YearsAdapter(ArrayList(), mSelectedYearsList)
            }
        } else {
            mCountriesAdapterList.clear()
            // Country paging uses the same search, filter and full-list sources as cities, but
            // with the country page index; mSearchResults and mFilterResults are shared between
            // both types.
            if (isSearching()) {
                val range =
                    (mCurrentPageNumberCountry * mPageSize) until ((mCurrentPageNumberCountry + 1) * mPageSize)
                for (i in range) {
                    if (i < mSearchResults.size) {
                        mCountriesAdapterList.add(mSearchResults[i])
                    }
                }
            } else if (isFiltering) {
                // Filtering with no selected countries falls back to the full country list.
                if (mSelectedCountriesList.isNotEmpty()) {
                    val range =
                        (mCurrentPageNumberCountry * mPageSize) until ((mCurrentPageNumberCountry + 1) * mPageSize)
                    for (i in range) {
                        if (i < mFilterResults.size) {
                            mCountriesAdapterList.add(mFilterResults[i])
                        }
                    }
                } else {
                    val range =
                        (mCurrentPageNumberCountry * mPageSize) until ((mCurrentPageNumberCountry + 1) * mPageSize)
                    for (i in range) {
                        if (i < mAllCountries.size) {
                            mCountriesAdapterList.add(mAllCountries[i])
                        }
                    }
                }
            } else {
                val range =
                    (mCurrentPageNumberCountry * mPageSize) until ((mCurrentPageNumberCountry + 1) * mPageSize)
                for (i in range) {
                    if (i < mAllCountries.size) {
                        mCountriesAdapterList.add(mAllCountries[i])
                    }
                }
            }
            binding.recyclerCityAqi.adapter =
                HistoricalCityAqiAdapter(
                    mCountriesAdapterList,
                    mYearsList,
                    mSelectedYearsList,
                    mAQIRangesAndSections
                )
            binding.recyclerCityNames.adapter =
                HistoricalCityNamesAdapter(requireActivity(), mCountriesAdapterList)
            if (mCountriesAdapterList.isNotEmpty()) {
                val list = ArrayList<YearData>()
                // Year headers are taken from the first entry of mAllCities even on the country
                // branch, so mAllCities must be non-empty here whenever the country page has rows.
                for (year in mAllCities[0].data) {
                    if (mSelectedYearsList.contains(year.year)) {
                        list.add(year)
                    }
                }
                binding.recyclerYear.adapter = YearsAdapter(list, mSelectedYearsList)
                binding.recyclerFiller.adapter = FillerAdapter(mCountriesAdapterList)
            } else {
                binding.recyclerYear.adapter =
                    YearsAdapter(ArrayList(), mSelectedYearsList)
            }
        }
        // With one selected year both AQI and year lists jump to position 12; otherwise they
        // scroll to the last selected-year index, e.g. three selected years scroll to position 2.
        if (mSelectedYearsList.size == 1) {
            binding.recyclerCityAqi.scrollToPosition(12)
            binding.recyclerYear.scrollToPosition(12)
        } else {
            binding.recyclerCityAqi.scrollToPosition(mSelectedYearsList.size - 1)
            binding.recyclerYear.scrollToPosition(mSelectedYearsList.size - 1)
        }
    }
}
