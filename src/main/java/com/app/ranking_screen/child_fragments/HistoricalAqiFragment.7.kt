package com.app.ranking_screen.child_fragments

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.app.R
import com.app.databinding.FragmentHistoricalAqiBinding
import com.app.ranking_screen.model.City
import com.app.ranking_screen.utils.RankingFilterDialog
import com.app.utils.Constant
import com.app.utils.FilterHelper

class HistoricalAqiFragment : Fragment(), View.OnClickListener,RankingFilterDialog.OnInputListener {

    private lateinit var binding: FragmentHistoricalAqiBinding

    private var mTotalPages = 0
    private var mCurrentPageNumber = 0

    private var mTotalCountryPages = 0
    private var mCurrentPageNumberCountry = 0
    private lateinit var mAllCountries: ArrayList<City>
    private lateinit var mAllCities: ArrayList<City>

    private var isFiltering = false
    private lateinit var mYearsList: ArrayList<String>
    private lateinit var mSelectedYearsList: ArrayList<String>
    private lateinit var mSelectedCountriesList: ArrayList<String>

    private var mRankingType = 1
    private var isMostPolluted = true

    private var mAllCountriesWithoutLimit: ArrayList<City> = arrayListOf() // country for searching without limit

    private val mPageSize: Int = Constant.PAGE_SIZE
    private val mFilterResults: ArrayList<City> = ArrayList() // results of the country filter

    companion object {
        @JvmStatic
        fun newInstance(): HistoricalAqiFragment {
            return HistoricalAqiFragment()
        }
    }

    /**
     * Applies the filter chosen in the dialog.
     *
     * The ranking is sorted by the most recent selected year.
     *
     * In both cities and countries zone, "mFilterResults" holds the final result and is cleared before filtering
     */
    override fun sendInput(
        yearsList: ArrayList<String>, countriesList: ArrayList<String>, isCleared: Boolean
    ) {
        if (isCleared) {
            isFiltering = false
            clearFilters()
        }
        else {
            // Choosing no years and no countries counts as "no filter": every known year is
            // selected again, and the filtered lists are then reset through clearFilters.
            if (yearsList.isEmpty() && countriesList.isEmpty()) {
                /*
                 * With no filter selected, all years count as selected
                 */

                mSelectedYearsList.clear()
                mSelectedYearsList.addAll(mYearsList)

                mSelectedCountriesList.clear()
                isFiltering = false
            }
            else {
                isFiltering = true
                mSelectedYearsList.clear()
                mSelectedYearsList.addAll(yearsList)

                mSelectedCountriesList.clear()

                mSelectedCountriesList.addAll(countriesList)
                if (countriesList.isNotEmpty()) {
                    binding.edtSearchLocation.text.clear()
                }
            }

            /*
              "filterYearsList" is sorted in descending order, so the most recent selected year is at index 0
             */
            if (isFiltering) {
                // Stays null when the most recent selected year is absent from mYearsList; in that
                // case neither list is re-sorted and the existing ranks are kept.
                var index: Int? = null
                // Sorting the selected years as strings in descending order puts the latest year
                // first only while every year string has the same length, e.g. four digits: "2023"
                // sorts before "2019".
                val filterYearsList = mSelectedYearsList.sortedWith(compareByDescending { it })
                for ((i, year) in mYearsList.withIndex()) {
                    // filterYearsList[0] is safe here only because isFiltering is true, so at
                    // least one year or one country was chosen; with countries chosen but no
                    // years, filterYearsList is empty and indexing it throws.
                    if (filterYearsList[0] == year) { // year with most recent history catches our interest
                        index = i
                        break
                    }
                }

                if (mRankingType == 2) { // city ranking

                    /*
                      sort all cities by their average AQI in the chosen year, highest first
                     */
                    if (index != null) {
                        // The comparator passes c2 before c1 to compareValues, so the order is
                        // descending and the highest average AQI for the year takes rank 1.
                        mAllCities.sortWith(object : Comparator<City> {
                            override fun compare(c1: City, c2: City): Int {
                                val c2Aqi = c2.data.run {
                                    var yearAvg = 0
                                    for (data in this) {
                                        // index is captured and never reassigned after the loop,
                                        // so the !! cannot fail inside the comparator; the data
                                        // row is matched by its year string, not by position.
                                        if (mYearsList[index!!] == data.year) {
                                            // A missing or non-numeric yearly average counts as 0,
                                            // so such cities sink to the bottom instead of
                                            // breaking the sort.
                                            yearAvg = data.yearAvg.toIntOrNull() ?: 0
                                            break
                                        }
                                    }
                                    yearAvg
                                }

                                val c1Aqi = c1.data.run {
                                    var yearAvg = 0
                                    for (data in this) {
                                        if (mYearsList[index!!] == data.year) {
                                            yearAvg = data.yearAvg.toIntOrNull() ?: 0
                                            break
                                        }
                                    }
                                    yearAvg
                                }
                                return compareValues(c2Aqi, c1Aqi)
                            }
                        })

                        /*
                          update rank on all cities
                         */
                        for ((i, city) in mAllCities.withIndex()) city.rank = i + 1
                    }

                    if (mSelectedCountriesList.isNotEmpty()) {
                        mFilterResults.clear()
                        // Filtering runs after the sort, so mFilterResults keeps the AQI order; a
                        // city whose country appears twice in the selection is still added only
                        // once.
                        mAllCities.filterTo(mFilterResults) { // keeps the cities of the countries in "mSelectedCountriesList"
                            mSelectedCountriesList.contains(it.country)
                        }

                        // The paging controls are reset to page one, highlighted with white text
                        // on the app-blue background, whenever a new country filter is applied.
                        clearPageSelection()

                        binding.firstPage.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        FilterHelper.setColorFilter(
                            binding.firstPage.background,
                            ContextCompat.getColor(requireContext(), R.color.app_blue),
                            FilterHelper.Mode.SRC_IN
                        )

                        binding.run {
                            secondLastPage.visibility = View.GONE
                            thirdLastPage.visibility = View.GONE
                            fourthLastPage.visibility = View.GONE
                            secondPage.visibility = View.VISIBLE
                            thirdPage.visibility = View.VISIBLE
                            fourthPage.visibility = View.VISIBLE
                            dotsAfter.visibility = View.GONE
                        }

                        // The current page goes back to 0 before the page count is recomputed, so
                        // a page index from the unfiltered list never points past the shorter
                        // filtered list.
                        mCurrentPageNumber = 0
                        setPreviousNextButton()

                        // Ceiling division: with a page size of 10, 23 results give 23 / 10 = 2
                        // plus 1 for the remainder 3, making 3 pages; 0 results give 0 pages.
                        mTotalPages = mFilterResults.size / mPageSize
                        if ((mFilterResults.size % mPageSize) > 0) mTotalPages++
                        binding.lastPage.text = mTotalPages.toString()

                        // With four pages or fewer, only the first buttons are needed; the ones
                        // beyond mTotalPages are hidden, so 2 pages show the first and second
                        // buttons only.
                        if (mTotalPages <= 4) { // all pages fit in the first four page buttons
                            binding.run {
                                lastPage.visibility = View.GONE
                                secondLastPage.visibility = View.GONE
                                thirdLastPage.visibility = View.GONE
                                fourthLastPage.visibility = View.GONE

                                secondPage.visibility = View.VISIBLE
                                thirdPage.visibility = View.VISIBLE
                                fourthPage.visibility = View.VISIBLE
                                dotsAfter.visibility = View.GONE
                                dotsBefore.visibility = View.GONE
                                if (mTotalPages < 4) fourthPage.visibility = View.GONE
                                if (mTotalPages < 3) thirdPage.visibility = View.GONE
                                if (mTotalPages < 2) secondPage.visibility = View.GONE
                            }
                        } else {
                            binding.run {
                                // With more than four pages, the first four buttons and the
                                // last-page button are shown, and the gap between them is marked
                                // with dotsBefore.
                                lastPage.visibility = View.VISIBLE

                                secondLastPage.visibility = View.GONE
                                thirdLastPage.visibility = View.GONE
                                fourthLastPage.visibility = View.GONE

                                secondPage.visibility = View.VISIBLE
                                thirdPage.visibility = View.VISIBLE
                                fourthPage.visibility = View.VISIBLE
                                dotsAfter.visibility = View.GONE
                                dotsBefore.visibility = View.VISIBLE
                            }
                        }
                        // This second call runs after mTotalPages is set, so the previous and next
                        // buttons reflect the new page count; the first call sees the stale count.
                        setPreviousNextButton()
                    }
                } else {
                    /*
                      sort all countries by their average AQI in the chosen year and update their rank
                     */
                    if (index != null) {
                        // Country ranking uses the same descending-by-yearly-average rule as
                        // cities, with a missing or non-numeric average treated as 0.
                        mAllCountries.sortWith(object : Comparator<City> {
                            override fun compare(c1: City, c2: City): Int {
                                val c2Aqi = c2.data.run {
                                    var yearAvg = 0
                                    for (data in this) {
                                        if (mYearsList[index!!] == data.year) {
                                            yearAvg = data.yearAvg.toIntOrNull() ?: 0
                                            break
                                        }
                                    }
                                    yearAvg
                                }

                                val c1Aqi = c1.data.run {
                                    var yearAvg = 0
                                    for (data in this) {
                                        if (mYearsList[index!!] == data.year) {
                                            yearAvg = data.yearAvg.toIntOrNull() ?: 0
                                            break
                                        }
                                    }
                                    yearAvg
                                }
                                return compareValues(c2Aqi, c1Aqi)
                            }
                        })
                        for ((i, country) in mAllCountries.withIndex()) country.rank = i + 1
                    }

                    if (mSelectedCountriesList.isNotEmpty()) {
                        // Country filtering prefers mAllCountriesWithoutLimit when it has entries,
                        // so countries past the display limit can match; otherwise it falls back
                        // to the ranked mAllCountries.
                        mFilterResults.clear() // holds our final results
                        (mAllCountriesWithoutLimit.takeIf { it.isNotEmpty() } ?: mAllCountries).filterTo(mFilterResults) { // includes all countries that are in "mSelectedCountriesList"
                            mSelectedCountriesList.contains(it.country)
                        }

                        clearPageSelection()

                        binding.firstPage.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        FilterHelper.setColorFilter(
                            binding.firstPage.background,
                            ContextCompat.getColor(requireContext(), R.color.app_blue),
                            FilterHelper.Mode.SRC_IN
                        )

                        binding.run {
                            secondLastPage.visibility = View.GONE
                            thirdLastPage.visibility = View.GONE
                            fourthLastPage.visibility = View.GONE
                            secondPage.visibility = View.VISIBLE
                            thirdPage.visibility = View.VISIBLE
                            fourthPage.visibility = View.VISIBLE
                            dotsAfter.visibility = View.GONE
                        }

                        // Country paging keeps its own page counters, separate from the city ones,
                        // so switching ranking type does not carry over a page number.
                        mCurrentPageNumberCountry = 0
                        setPreviousNextButton()

                        // Same ceiling division as for cities: 11 results with a page size of 10
                        // give 2 pages.
                        mTotalCountryPages = mFilterResults.size / mPageSize
                        if ((mFilterResults.size % mPageSize) > 0) mTotalCountryPages++
                        binding.lastPage.text = mTotalCountryPages.toString()

                        if (mTotalCountryPages <= 4) { // all pages fit in the first four page buttons
                            binding.run {
                                lastPage.visibility = View.GONE
                                secondLastPage.visibility = View.GONE
                                thirdLastPage.visibility = View.GONE
                                fourthLastPage.visibility = View.GONE

                                secondPage.visibility = View.VISIBLE
                                thirdPage.visibility = View.VISIBLE
                                fourthPage.visibility = View.VISIBLE
                                dotsAfter.visibility = View.GONE
                                dotsBefore.visibility = View.GONE
                                if (mTotalCountryPages < 4) fourthPage.visibility = View.GONE
                                if (mTotalCountryPages < 3) thirdPage.visibility = View.GONE
                                if (mTotalCountryPages < 2) secondPage.visibility = View.GONE
                            }
                        } else {
                            binding.run {
                                lastPage.visibility = View.VISIBLE

                                secondLastPage.visibility = View.GONE
                                thirdLastPage.visibility = View.GONE
                                fourthLastPage.visibility = View.GONE

                                secondPage.visibility = View.VISIBLE
                                thirdPage.visibility = View.VISIBLE
                                fourthPage.visibility = View.VISIBLE
                                dotsAfter.visibility = View.GONE
                                dotsBefore.visibility = View.VISIBLE
                            }
                        }
                        setPreviousNextButton()
                    }
                }
            }
            else clearFilters()
        }

        // The list is always redrawn with the current ranking type and pollution order, whether
        // the filter was cleared, reset or applied.
        updateList(mRankingType, isMostPolluted)
    }
}
