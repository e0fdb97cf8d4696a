package com.app.ranking_screen.child_fragments

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.FragmentHistoricalAqiBinding
import com.app.ranking_screen.adapters.HistoricalCityAqiAdapter
import com.app.ranking_screen.model.City
import com.app.ranking_screen.utils.RankingFilterDialog
import com.app.utils.FilterHelper

/**
 * Shows the historical AQI ranking as one paginated list, either cities or countries. Paging is
 * done in memory: each page button only changes an index and calls updateList. When mRankingType
 * is 2, the city counters (mCurrentPageNumber, mTotalPages) drive the pager. Any other value uses
 * the country counters (mCurrentPageNumberCountry, mTotalCountryPages).
 */
class HistoricalAqiFragment : Fragment(), View.OnClickListener,
    RankingFilterDialog.OnInputListener {
    private lateinit var binding: FragmentHistoricalAqiBinding
    private lateinit var mAllCities: ArrayList<City>
    private lateinit var mAllCountries: ArrayList<City>
    private lateinit var mCitiesAdapterList: ArrayList<City>
    private lateinit var mCountriesAdapterList: ArrayList<City>

    /**
     * Zero-based index of the current city page. The page buttons show this value plus one.
     */
    private var mCurrentPageNumber = 0
    /**
     * Zero-based index of the current country page. It is kept separately so the two modes do not
     * share a position.
     */
    private var mCurrentPageNumberCountry = 0

    /**
     * Number of country pages, rounded up. For example, 23 entries with a page size of 10 give 3
     * pages.
     */
    private var mTotalCountryPages = 0

    /**
     * Number of city pages, rounded up in the same way as the country count.
     */
    private var mTotalPages = 0

    /**
     * Set from the tag of the RecyclerView that last got a touch. onScrolled reads it to choose
     * which companion lists to scroll along with it.
     */
    var mTouchedRvTag = 0

    private var mRankingType = 1
    private var isMostPolluted = true

    private val mPageSize: Int

    /**
     * Holds the matches for the current search. It is cleared and refilled on every qualifying
     * keystroke, so it never keeps results from an older query.
     */
    private var mSearchResults = ArrayList<City>()

    /**
     * Keeps the lists in step: scrolling one RecyclerView applies the same dx/dy to its companion
     * lists. The tags work as a small state machine, switching between the R.string.country,
     * cities, countries and idle strings.
     */
    val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                // When a drag starts, the companion list gets a tag so that onScrolled, which runs
                // during the drag, knows which list to mirror into.
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    if (recyclerView.tag == resources.getString(R.string.country))
                        binding.recyclerCityNames.tag =
                            resources.getString(R.string.cities)
                    else
                        binding.recyclerCountryNames.tag =
                            resources.getString(R.string.countries)
                }
                // Once the fling settles, the list is marked idle. Scroll callbacks that follow
                // then no longer match the R.string.country tag.
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    recyclerView.tag = resources.getString(R.string.idle)
                }
            }
        }

        // Every dx/dy delivered here is forwarded with scrollBy, so the companion lists move by
        // the same amount, pixel for pixel.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The R.string.id string is the default action. It is replaced only when this list is
            // currently tagged with R.string.country.
            var action = resources.getString(R.string.id)
            if (recyclerView.tag?.equals(resources.getString(R.string.country)) == true) {
                action = resources.getString(R.string.country)
            }
            // Here dx is compared with mCurrentPageNumber, a page index, not a pixel offset. Any
            // horizontal delta other than that number, while in the default action, is mirrored
            // into the country-names list.
            if (dx != mCurrentPageNumber && action.equals(resources.getString(R.string.id)))
                binding.recyclerCountryNames.scrollBy(dx, dy)
            else if (action.equals(resources.getString(R.string.country))) {
                // A value of 1 means the touch landed on the list tagged "1". In that case both
                // country lists follow, otherwise only the city-names list follows.
                if (mTouchedRvTag == 1) {
                    binding.recyclerLocationCountry.scrollBy(dx, dy)
                    binding.recyclerCountryNames.scrollBy(dx, dy)
                } else {
                    binding.recyclerCityNames.scrollBy(dx, dy)
                }
            } else if (action.equals(resources.getString(R.string.cities))) {
                binding.recyclerCityNames.scrollBy(dx, dy)
            }
        }
    }

    /**
     * Records which list was touched and returns false from intercept, so the RecyclerView still
     * handles the gesture itself.
     */
    val onItemTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // The tag of every list that has this listener must parse as an Int. A non-numeric tag
            // makes toInt throw a NumberFormatException on the first touch.
            val touchedRv = rv.tag.toString().toInt()
            mTouchedRvTag = touchedRv
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }
    }

    /**
     * Wires up the pager. The numbered buttons are firstPage, secondPage, thirdPage and fourthPage
     * at the start, and fourthLastPage, thirdLastPage, secondLastPage and lastPage at the end.
     * Only one group of three middle buttons is visible at a time. dotsBefore and dotsAfter show
     * the gaps between groups.
     */
    private fun setListeners() {
        // Both scrollable lists share one scroll listener and one touch listener, which is what
        // keeps them in sync.
        binding.recyclerCityAqi.addOnScrollListener(onScrollListener)
        binding.recyclerYear.addOnScrollListener(onScrollListener)

        binding.recyclerCityAqi.addOnItemTouchListener(onItemTouchListener)
        binding.recyclerYear.addOnItemTouchListener(onItemTouchListener)

        binding.txtDropdownMostLeastPolluted.setOnClickListener(this)
        binding.txtDropdownCityCountry.setOnClickListener(this)
        binding.imgFilter.setOnClickListener(this)

        // Jumps to the last page. Both counters are set, and only the one for the current ranking
        // type has any effect.
        binding.lastPage.setOnClickListener {
            clearPageSelection()
            // The last index is the total minus one. For example, 10 pages put the index at 9.
            mCurrentPageNumber = mTotalPages - 1
            mCurrentPageNumberCountry = mTotalCountryPages - 1
            updateList(
                mRankingType,
                isMostPolluted
            )
            binding.lastPage.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            val unwrappedDrawable1: Drawable? = binding.lastPage.background
            FilterHelper.setColorFilter(
                unwrappedDrawable1,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.app_blue
                ),
                FilterHelper.Mode.SRC_IN
            )
            // Tints the Next button background with the disabled-looking colour, because there is
            // no page after the last one.
            val unwrappedDrawable2: Drawable? = binding.llNext.background
            FilterHelper.setColorFilter(
                unwrappedDrawable2,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bg_devices_line_chart_icon
                ),
                FilterHelper.Mode.SRC_IN
            )

            // Shows the end group of buttons and hides the start group. With 10 pages, the labels
            // below become 9, 8 and 7, so the four buttons at the end read 7 8 9 10.
            binding.secondLastPage.visibility = View.VISIBLE
            binding.thirdLastPage.visibility = View.VISIBLE
            binding.fourthLastPage.visibility = View.VISIBLE
            binding.secondPage.visibility = View.GONE
            binding.thirdPage.visibility = View.GONE
            binding.fourthPage.visibility = View.GONE
            binding.dotsAfter.visibility = View.GONE

            // The labels come from the new index, which is already zero-based. Index 9 therefore
            // gives the labels 9, 8 and 7 for the pages just before the last.
            if (mRankingType == 2) {
                binding.secondLastPage.text = mCurrentPageNumber.toString()
                binding.thirdLastPage.text = (mCurrentPageNumber - 1).toString()
                binding.fourthLastPage.text = (mCurrentPageNumber - 2).toString()
            } else {
                binding.secondLastPage.text = mCurrentPageNumberCountry.toString()
                binding.thirdLastPage.text = (mCurrentPageNumberCountry - 1).toString()
                binding.fourthLastPage.text = (mCurrentPageNumberCountry - 2).toString()
            }

            setPreviousNextButton()
        }

        // Returns to page 1. This does nothing when only one page exists, because that page is
        // already shown.
        binding.firstPage.setOnClickListener {
            if (mRankingType == 2) {
                if (mTotalPages == 1)
                    return@setOnClickListener
                else {
                    clearPageSelection()
                    binding.firstPage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    val unwrappedDrawable: Drawable? = binding.firstPage.background
                    FilterHelper.setColorFilter(
                        unwrappedDrawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.app_blue
                        ),
                        FilterHelper.Mode.SRC_IN
                    )
                    // The start group of buttons is only brought back when there are more than 4
                    // pages. With 4 or fewer, the set of visible buttons is left as it is.
                    if (mTotalPages > 4) {
                        binding.secondLastPage.visibility = View.GONE
                        binding.thirdLastPage.visibility = View.GONE
                        binding.fourthLastPage.visibility = View.GONE
                        binding.secondPage.visibility = View.VISIBLE
                        binding.thirdPage.visibility = View.VISIBLE
                        binding.fourthPage.visibility = View.VISIBLE
                        binding.dotsAfter.visibility = View.GONE
                    }
                }
            } else {
                if (mTotalCountryPages == 1)
                    return@setOnClickListener
                else {
                    clearPageSelection()
                    binding.firstPage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    val unwrappedDrawable: Drawable? = binding.firstPage.background
                    FilterHelper.setColorFilter(
                        unwrappedDrawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.app_blue
                        ),
                        FilterHelper.Mode.SRC_IN
                    )
                    if (mTotalCountryPages > 4) {
                        binding.secondLastPage.visibility = View.GONE
                        binding.thirdLastPage.visibility = View.GONE
                        binding.fourthLastPage.visibility = View.GONE
                        binding.secondPage.visibility = View.VISIBLE
                        binding.thirdPage.visibility = View.VISIBLE
                        binding.fourthPage.visibility = View.VISIBLE
                        binding.dotsAfter.visibility = View.GONE
                    }
                }
            }

            // These are reset after the highlight so that updateList loads the first slice.
            mCurrentPageNumber = 0
            mCurrentPageNumberCountry = 0

            updateList(
                mRankingType,
                isMostPolluted
            )
            setPreviousNextButton()
        }

        binding.secondPage.setOnClickListener {
            clearPageSelection()
            binding.secondPage.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            val unwrappedDrawable: Drawable? = binding.secondPage.background
            FilterHelper.setColorFilter(
                unwrappedDrawable,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.app_blue
                ),
                FilterHelper.Mode.SRC_IN
            )
            // The second button always means index 1, whatever its label says. This holds because
            // it is visible only while the start group is shown.
            mCurrentPageNumber = 1
            mCurrentPageNumberCountry = 1

            updateList(
                mRankingType,
                isMostPolluted
            )
            setPreviousNextButton()
        }

        binding.thirdPage.setOnClickListener {
            clearPageSelection()
            binding.thirdPage.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            val unwrappedDrawable: Drawable? = binding.thirdPage.background
            FilterHelper.setColorFilter(
                unwrappedDrawable,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.app_blue
                ),
                FilterHelper.Mode.SRC_IN
            )
            // The third button always means index 2, for the same reason as the second button.
            mCurrentPageNumber = 2
            mCurrentPageNumberCountry = 2

            updateList(
                mRankingType,
                isMostPolluted
            )
            setPreviousNextButton()
        }

        // Page labels are 1-based, the page indexes are 0-based
        binding.fourthPage.setOnClickListener {
            clearPageSelection()

            // This converts the 1-based label to a 0-based index. An empty or non-numeric label
            // becomes 0 and then -1 after the decrement.
            mCurrentPageNumber = binding.fourthPage.text.toString().toIntOrNull() ?: 0
            mCurrentPageNumber -= 1
            mCurrentPageNumberCountry = binding.fourthPage.text.toString().toIntOrNull() ?: 0
            mCurrentPageNumberCountry -= 1

            updateList(
                mRankingType,
                isMostPolluted
            )
            if (mRankingType == 2) {
                // If this button is the last page, it is only highlighted. Otherwise the pager
                // switches to the end group, centred on the chosen page.
                if (mCurrentPageNumber == (mTotalPages - 1)) {
                    binding.fourthPage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    val unwrappedDrawable: Drawable? = binding.fourthPage.background
                    FilterHelper.setColorFilter(
                        unwrappedDrawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.app_blue
                        ),
                        FilterHelper.Mode.SRC_IN
                    )
                } else {
                    binding.secondPage.visibility = View.GONE
                    binding.thirdPage.visibility = View.GONE
                    binding.fourthPage.visibility = View.GONE

                    binding.secondLastPage.visibility = View.VISIBLE
                    binding.thirdLastPage.visibility = View.VISIBLE
                    binding.fourthLastPage.visibility = View.VISIBLE
                    binding.dotsAfter.visibility = View.VISIBLE

                    // The end group takes the labels index, index + 1 and index + 2, and the
                    // highlight goes on the middle one. For example, index 3 gives 3, 4 and 5,
                    // with 4 being the chosen page.
                    binding.fourthLastPage.text = mCurrentPageNumber.toString()
                    binding.thirdLastPage.text = (mCurrentPageNumber + 1).toString()
                    binding.secondLastPage.text = (mCurrentPageNumber + 2).toString()
                    binding.thirdLastPage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    val unwrappedDrawable: Drawable? = binding.thirdLastPage.background
                    FilterHelper.setColorFilter(
                        unwrappedDrawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.app_blue
                        ),
                        FilterHelper.Mode.SRC_IN
                    )
                }
            } else {
                if (mCurrentPageNumberCountry == (mTotalCountryPages - 1)) {
                    binding.fourthPage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    val unwrappedDrawable: Drawable? = binding.fourthPage.background
                    FilterHelper.setColorFilter(
                        unwrappedDrawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.app_blue
                        ),
                        FilterHelper.Mode.SRC_IN
                    )
                } else {
                    binding.secondPage.visibility = View.GONE
                    binding.thirdPage.visibility = View.GONE
                    binding.fourthPage.visibility = View.GONE

                    binding.secondLastPage.visibility = View.VISIBLE
                    binding.thirdLastPage.visibility = View.VISIBLE
                    binding.fourthLastPage.visibility = View.VISIBLE
                    binding.dotsAfter.visibility = View.VISIBLE

                    binding.fourthLastPage.text = mCurrentPageNumberCountry.toString()
                    binding.thirdLastPage.text = (mCurrentPageNumberCountry + 1).toString()
                    binding.secondLastPage.text = (mCurrentPageNumberCountry + 2).toString()
                    binding.thirdLastPage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    val unwrappedDrawable: Drawable? = binding.thirdLastPage.background
                    FilterHelper.setColorFilter(
                        unwrappedDrawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.app_blue
                        ),
                        FilterHelper.Mode.SRC_IN
                    )
                }
            }

            setPreviousNextButton()
        }

        // Steps the end group one position back.
        binding.fourthLastPage.setOnClickListener {
            clearPageSelection()

            // This also converts the clicked label to a 0-based index. For example, label 6 gives
            // index 5.
            mCurrentPageNumber = binding.fourthLastPage.text.toString().toIntOrNull() ?: 0
            mCurrentPageNumber -= 1
            mCurrentPageNumberCountry = binding.fourthLastPage.text.toString().toIntOrNull() ?: 0
            mCurrentPageNumberCountry -= 1

            updateList(
                mRankingType,
                isMostPolluted
            )
            if (mRankingType == 2) {
                // Once the index is within the first three pages, the start group takes over
                // again. The labels are rebuilt from the index and the middle button is
                // highlighted.
                if (mCurrentPageNumber <= 2) {
                    binding.secondPage.visibility = View.VISIBLE
                    binding.thirdPage.visibility = View.VISIBLE
                    binding.fourthPage.visibility = View.VISIBLE

                    binding.secondLastPage.visibility = View.GONE
                    binding.thirdLastPage.visibility = View.GONE
                    binding.fourthLastPage.visibility = View.GONE
                    binding.dotsAfter.visibility = View.GONE

                    binding.fourthPage.text = (mCurrentPageNumber + 2).toString()
                    binding.thirdPage.text = (mCurrentPageNumber + 1).toString()
                    binding.secondPage.text = mCurrentPageNumber.toString()
                    binding.thirdPage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    val unwrappedDrawable: Drawable? = binding.thirdPage.background
                    FilterHelper.setColorFilter(
                        unwrappedDrawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.app_blue
                        ),
                        FilterHelper.Mode.SRC_IN
                    )
                } else {
                    // Otherwise each label in the end group drops by one, so the window slides one
                    // page toward the start. The middle button becomes the current page.
                    binding.dotsAfter.visibility = View.VISIBLE
                    binding.fourthLastPage.text =
                        (binding.fourthLastPage.text.toString().toIntOrNull()
                            ?: 0).minus(1).toString()
                    binding.thirdLastPage.text = (binding.thirdLastPage.text.toString().toIntOrNull()
                        ?: 0).minus(1).toString()
                    binding.secondLastPage.text =
                        (binding.secondLastPage.text.toString().toIntOrNull() ?: 0).minus(1)
                            .toString()
                    binding.thirdLastPage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    val unwrappedDrawable: Drawable? = binding.thirdLastPage.background
                    FilterHelper.setColorFilter(
                        unwrappedDrawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.app_blue
                        ),
                        FilterHelper.Mode.SRC_IN
                    )
                }
            } else {
                if (mCurrentPageNumberCountry <= 2) {
                    binding.secondPage.visibility = View.VISIBLE
                    binding.thirdPage.visibility = View.VISIBLE
                    binding.fourthPage.visibility = View.VISIBLE

                    binding.secondLastPage.visibility = View.GONE
                    binding.thirdLastPage.visibility = View.GONE
                    binding.fourthLastPage.visibility = View.GONE
                    binding.dotsAfter.visibility = View.GONE

                    binding.fourthPage.text = (mCurrentPageNumberCountry + 2).toString()
                    binding.thirdPage.text = (mCurrentPageNumberCountry + 1).toString()
                    binding.secondPage.text = mCurrentPageNumberCountry.toString()
                    binding.thirdPage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    val unwrappedDrawable: Drawable? = binding.thirdPage.background
                    FilterHelper.setColorFilter(
                        unwrappedDrawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.app_blue
                        ),
                        FilterHelper.Mode.SRC_IN
                    )
                } else {
                    binding.dotsAfter.visibility = View.VISIBLE
                    binding.fourthLastPage.text =
                        (binding.fourthLastPage.text.toString().toIntOrNull()
                            ?: 0).minus(1).toString()
                    binding.thirdLastPage.text = (binding.thirdLastPage.text.toString().toIntOrNull()
                        ?: 0).minus(1).toString()
                    binding.secondLastPage.text =
                        (binding.secondLastPage.text.toString().toIntOrNull() ?: 0).minus(1)
                            .toString()
                    binding.thirdLastPage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    val unwrappedDrawable: Drawable? = binding.thirdLastPage.background
                    FilterHelper.setColorFilter(
                        unwrappedDrawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.app_blue
                        ),
                        FilterHelper.Mode.SRC_IN
                    )
                }
            }

            setPreviousNextButton()
        }

        // The button just before lastPage. Its behaviour depends on where the chosen index sits
        // relative to the total minus 3.
        binding.secondLastPage.setOnClickListener {
            clearPageSelection()

            mCurrentPageNumber = binding.secondLastPage.text.toString().toIntOrNull() ?: 0
            mCurrentPageNumber -= 1
            mCurrentPageNumberCountry = binding.secondLastPage.text.toString().toIntOrNull() ?: 0
            mCurrentPageNumberCountry -= 1

            updateList(
                mRankingType,
                isMostPolluted
            )

            if (mRankingType == 2) {
                // For example, with 10 pages this branch runs when the index is 7. The window
                // stops sliding here: dotsAfter is hidden and the labels are fixed at 7, 8 and 9.
                if (mCurrentPageNumber == (mTotalPages - 3)) {
                    binding.dotsAfter.visibility = View.GONE
                    binding.fourthLastPage.text = mCurrentPageNumber.toString()
                    binding.thirdLastPage.text = (mCurrentPageNumber + 1).toString()
                    binding.secondLastPage.text = (mCurrentPageNumber + 2).toString()
                    binding.thirdLastPage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    val unwrappedDrawable: Drawable? = binding.thirdLastPage.background
                    FilterHelper.setColorFilter(
                        unwrappedDrawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.app_blue
                        ),
                        FilterHelper.Mode.SRC_IN
                    )
                } else if (mCurrentPageNumber > (mTotalPages - 3)) {
                    binding.secondLastPage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    val unwrappedDrawable: Drawable? = binding.secondLastPage.background
                    FilterHelper.setColorFilter(
                        unwrappedDrawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.app_blue
                        ),
                        FilterHelper.Mode.SRC_IN
                    )
                } else {
                    // Otherwise the window slides one page toward the end: every label goes up by
                    // one and the middle button is highlighted.
                    binding.dotsAfter.visibility = View.VISIBLE
                    binding.fourthLastPage.text =
                        (binding.fourthLastPage.text.toString().toIntOrNull()
                            ?: 0).plus(1).toString()
                    binding.thirdLastPage.text = (binding.thirdLastPage.text.toString().toIntOrNull()
                        ?: 0).plus(1).toString()
                    binding.secondLastPage.text =
                        (binding.secondLastPage.text.toString().toIntOrNull() ?: 0).plus(1)
                            .toString()
                    binding.thirdLastPage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    val unwrappedDrawable: Drawable? = binding.thirdLastPage.background
                    FilterHelper.setColorFilter(
                        unwrappedDrawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.app_blue
                        ),
                        FilterHelper.Mode.SRC_IN
                    )
                }
            } else {
                if (mCurrentPageNumberCountry == (mTotalCountryPages - 3)) {
                    binding.dotsAfter.visibility = View.GONE
                    binding.fourthLastPage.text = mCurrentPageNumberCountry.toString()
                    binding.thirdLastPage.text = (mCurrentPageNumberCountry + 1).toString()
                    binding.secondLastPage.text = (mCurrentPageNumberCountry + 2).toString()
                    binding.thirdLastPage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    val unwrappedDrawable: Drawable? = binding.thirdLastPage.background
                    FilterHelper.setColorFilter(
                        unwrappedDrawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.app_blue
                        ),
                        FilterHelper.Mode.SRC_IN
                    )
                } else if (mCurrentPageNumberCountry > (mTotalCountryPages - 3)) {
                    binding.secondLastPage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    val unwrappedDrawable: Drawable? = binding.secondLastPage.background
                    FilterHelper.setColorFilter(
                        unwrappedDrawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.app_blue
                        ),
                        FilterHelper.Mode.SRC_IN
                    )
                } else {
                    binding.dotsAfter.visibility = View.VISIBLE
                    binding.fourthLastPage.text =
                        (binding.fourthLastPage.text.toString().toIntOrNull()
                            ?: 0).plus(1).toString()
                    binding.thirdLastPage.text = (binding.thirdLastPage.text.toString().toIntOrNull()
                        ?: 0).plus(1).toString()
                    binding.secondLastPage.text =
                        (binding.secondLastPage.text.toString().toIntOrNull() ?: 0).plus(1)
                            .toString()
                    binding.thirdLastPage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    val unwrappedDrawable: Drawable? = binding.thirdLastPage.background
                    FilterHelper.setColorFilter(
                        unwrappedDrawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.app_blue
                        ),
                        FilterHelper.Mode.SRC_IN
                    )
                }
            }

            setPreviousNextButton()
        }

        // The middle button of the end group. Its labels are left as they are, and it only loads
        // and highlights the chosen page.
        binding.thirdLastPage.setOnClickListener {
            clearPageSelection()

            mCurrentPageNumber = binding.thirdLastPage.text.toString().toIntOrNull() ?: 0
            mCurrentPageNumber -= 1
            mCurrentPageNumberCountry = binding.thirdLastPage.text.toString().toIntOrNull() ?: 0
            mCurrentPageNumberCountry -= 1

            updateList(
                mRankingType,
                isMostPolluted
            )
            binding.thirdLastPage.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            val unwrappedDrawable: Drawable? = binding.thirdLastPage.background
            FilterHelper.setColorFilter(
                unwrappedDrawable,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.app_blue
                ),
                FilterHelper.Mode.SRC_IN
            )

            setPreviousNextButton()
        }

        // Moves forward one page. The click is ignored when the next index would reach the page
        // total.
        binding.llNext.setOnClickListener {
            if (mRankingType == 2) {
                if (mCurrentPageNumber + 1 < mTotalPages) {
                    mCurrentPageNumber++
                    updateList(
                        mRankingType,
                        isMostPolluted
                    )
                    clearPageSelection()

                    // These comparisons use 1-based page numbers (index + 1). Pages 2 and 3 map to
                    // fixed buttons in the start group.
                    if (mCurrentPageNumber + 1 == 2) {
                        binding.secondPage.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        val unwrappedDrawable: Drawable? = binding.secondPage.background
                        FilterHelper.setColorFilter(
                            unwrappedDrawable,
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.app_blue
                            ),
                            FilterHelper.Mode.SRC_IN
                        )
                    } else if (mCurrentPageNumber + 1 == 3) {
                        binding.thirdPage.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        val unwrappedDrawable: Drawable? = binding.thirdPage.background
                        FilterHelper.setColorFilter(
                            unwrappedDrawable,
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.app_blue
                            ),
                            FilterHelper.Mode.SRC_IN
                        )
                    } else if (mCurrentPageNumber + 1 == 4) {
                        // Page 4 is shown on fourthPage only when it is also the last page.
                        // Otherwise the pager switches to the end group with page 4 in the middle.
                        if (mCurrentPageNumber + 1 == mTotalPages) {
                            binding.fourthPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.fourthPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        } else {
                            binding.secondPage.visibility = View.GONE
                            binding.thirdPage.visibility = View.GONE
                            binding.fourthPage.visibility = View.GONE

                            binding.secondLastPage.visibility = View.VISIBLE
                            binding.thirdLastPage.visibility = View.VISIBLE
                            binding.fourthLastPage.visibility = View.VISIBLE
                            binding.dotsAfter.visibility = View.VISIBLE

                            binding.fourthLastPage.text = mCurrentPageNumber.toString()
                            binding.thirdLastPage.text = (mCurrentPageNumber + 1).toString()
                            binding.secondLastPage.text = (mCurrentPageNumber + 2).toString()
                            binding.thirdLastPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.thirdLastPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        }
                    } else {
                        // For a middle page, meaning above 4 and more than 2 pages from the end,
                        // every label in the end group goes up by one. For example, with 10 pages,
                        // moving to page 6 turns 4 5 6 into 5 6 7.
                        if (mCurrentPageNumber + 1 > 4 && mCurrentPageNumber + 1 < mTotalPages - 2) {
                            binding.secondPage.visibility = View.GONE
                            binding.thirdPage.visibility = View.GONE
                            binding.fourthPage.visibility = View.GONE

                            binding.secondLastPage.visibility = View.VISIBLE
                            binding.thirdLastPage.visibility = View.VISIBLE
                            binding.fourthLastPage.visibility = View.VISIBLE
                            binding.dotsAfter.visibility = View.VISIBLE

                            binding.fourthLastPage.text =
                                (binding.fourthLastPage.text.toString().toIntOrNull()
                                    ?: 0).plus(1).toString()
                            binding.thirdLastPage.text =
                                (binding.thirdLastPage.text.toString().toIntOrNull()
                                    ?: 0).plus(1).toString()
                            binding.secondLastPage.text =
                                (binding.secondLastPage.text.toString().toIntOrNull() ?: 0).plus(1)
                                    .toString()
                            binding.thirdLastPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.thirdLastPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        } else if (mCurrentPageNumber + 1 == mTotalPages - 2) {
                            binding.secondPage.visibility = View.GONE
                            binding.thirdPage.visibility = View.GONE
                            binding.fourthPage.visibility = View.GONE

                            binding.secondLastPage.visibility = View.VISIBLE
                            binding.thirdLastPage.visibility = View.VISIBLE
                            binding.fourthLastPage.visibility = View.VISIBLE
                            binding.dotsAfter.visibility = View.GONE
                            binding.fourthLastPage.text = mCurrentPageNumber.toString()
                            binding.thirdLastPage.text = (mCurrentPageNumber + 1).toString()
                            binding.secondLastPage.text = (mCurrentPageNumber + 2).toString()
                            binding.thirdLastPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.thirdLastPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        } else if (mCurrentPageNumber + 1 == mTotalPages - 1) {
                            binding.secondPage.visibility = View.GONE
                            binding.thirdPage.visibility = View.GONE
                            binding.fourthPage.visibility = View.GONE

                            binding.secondLastPage.visibility = View.VISIBLE
                            binding.thirdLastPage.visibility = View.VISIBLE
                            binding.fourthLastPage.visibility = View.VISIBLE
                            binding.dotsAfter.visibility = View.GONE
                            binding.fourthLastPage.text = (mCurrentPageNumber - 1).toString()
                            binding.thirdLastPage.text = mCurrentPageNumber.toString()
                            binding.secondLastPage.text = (mCurrentPageNumber + 1).toString()
                            binding.secondLastPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.secondLastPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        } else if (mCurrentPageNumber + 1 == mTotalPages) {
                            binding.lastPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable1: Drawable? = binding.lastPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable1,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                            val unwrappedDrawable2: Drawable? = binding.llNext.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable2,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.bg_devices_line_chart_icon
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        }
                    }

                    setPreviousNextButton()
                }
            } else {
                // The country branch mirrors the city branch above, using the country counters.
                if (mCurrentPageNumberCountry + 1 < mTotalCountryPages) {
                    mCurrentPageNumberCountry++
                    updateList(
                        mRankingType,
                        isMostPolluted
                    )
                    clearPageSelection()

                    if (mCurrentPageNumberCountry + 1 == 2) {
                        binding.secondPage.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        val unwrappedDrawable: Drawable? = binding.secondPage.background
                        FilterHelper.setColorFilter(
                            unwrappedDrawable,
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.app_blue
                            ),
                            FilterHelper.Mode.SRC_IN
                        )
                    } else if (mCurrentPageNumberCountry + 1 == 3) {
                        binding.thirdPage.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        val unwrappedDrawable: Drawable? = binding.thirdPage.background
                        FilterHelper.setColorFilter(
                            unwrappedDrawable,
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.app_blue
                            ),
                            FilterHelper.Mode.SRC_IN
                        )
                    } else if (mCurrentPageNumberCountry + 1 == 4) {
                        if (mCurrentPageNumberCountry + 1 == mTotalCountryPages) {
                            binding.fourthPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.fourthPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        } else {
                            binding.secondPage.visibility = View.GONE
                            binding.thirdPage.visibility = View.GONE
                            binding.fourthPage.visibility = View.GONE

                            binding.secondLastPage.visibility = View.VISIBLE
                            binding.thirdLastPage.visibility = View.VISIBLE
                            binding.fourthLastPage.visibility = View.VISIBLE
                            binding.dotsAfter.visibility = View.VISIBLE

                            binding.fourthLastPage.text = mCurrentPageNumberCountry.toString()
                            binding.thirdLastPage.text = (mCurrentPageNumberCountry + 1).toString()
                            binding.secondLastPage.text = (mCurrentPageNumberCountry + 2).toString()
                            binding.thirdLastPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.thirdLastPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        }
                    } else {
                        if (mCurrentPageNumberCountry + 1 > 4 && mCurrentPageNumberCountry + 1 < mTotalCountryPages - 2) {
                            binding.secondPage.visibility = View.GONE
                            binding.thirdPage.visibility = View.GONE
                            binding.fourthPage.visibility = View.GONE

                            binding.secondLastPage.visibility = View.VISIBLE
                            binding.thirdLastPage.visibility = View.VISIBLE
                            binding.fourthLastPage.visibility = View.VISIBLE
                            binding.dotsAfter.visibility = View.VISIBLE

                            binding.fourthLastPage.text =
                                (binding.fourthLastPage.text.toString().toIntOrNull()
                                    ?: 0).plus(1).toString()
                            binding.thirdLastPage.text =
                                (binding.thirdLastPage.text.toString().toIntOrNull()
                                    ?: 0).plus(1).toString()
                            binding.secondLastPage.text =
                                (binding.secondLastPage.text.toString().toIntOrNull() ?: 0).plus(1)
                                    .toString()
                            binding.thirdLastPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.thirdLastPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        } else if (mCurrentPageNumberCountry + 1 == mTotalCountryPages - 2) {
                            binding.secondPage.visibility = View.GONE
                            binding.thirdPage.visibility = View.GONE
                            binding.fourthPage.visibility = View.GONE

                            binding.secondLastPage.visibility = View.VISIBLE
                            binding.thirdLastPage.visibility = View.VISIBLE
                            binding.fourthLastPage.visibility = View.VISIBLE
                            binding.dotsAfter.visibility = View.GONE
                            binding.fourthLastPage.text = mCurrentPageNumberCountry.toString()
                            binding.thirdLastPage.text = (mCurrentPageNumberCountry + 1).toString()
                            binding.secondLastPage.text = (mCurrentPageNumberCountry + 2).toString()
                            binding.thirdLastPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.thirdLastPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        } else if (mCurrentPageNumberCountry + 1 == mTotalCountryPages - 1) {
                            binding.secondPage.visibility = View.GONE
                            binding.thirdPage.visibility = View.GONE
                            binding.fourthPage.visibility = View.GONE

                            binding.secondLastPage.visibility = View.VISIBLE
                            binding.thirdLastPage.visibility = View.VISIBLE
                            binding.fourthLastPage.visibility = View.VISIBLE
                            binding.dotsAfter.visibility = View.GONE
                            binding.fourthLastPage.text = (mCurrentPageNumberCountry - 1).toString()
                            binding.thirdLastPage.text = mCurrentPageNumberCountry.toString()
                            binding.secondLastPage.text = (mCurrentPageNumberCountry + 1).toString()
                            binding.secondLastPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.secondLastPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        } else if (mCurrentPageNumberCountry + 1 == mTotalCountryPages) {
                            binding.lastPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable1: Drawable? = binding.lastPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable1,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                            val unwrappedDrawable2: Drawable? = binding.llNext.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable2,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.bg_devices_line_chart_icon
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        }
                    }

                    setPreviousNextButton()
                }
            }
        }

        // Moves back one page. The click is ignored on the first page, so the index never goes
        // below 0.
        binding.llPrevious.setOnClickListener {
            if (mRankingType == 2) {
                if (mCurrentPageNumber > 0) {
                    mCurrentPageNumber--
                    updateList(
                        mRankingType,
                        isMostPolluted
                    )
                    clearPageSelection()

                    // The cases count back from the end. With more than 4 pages, the end group
                    // stays visible. With 4 or fewer, the fixed start buttons are highlighted
                    // instead.
                    if (mCurrentPageNumber + 1 == mTotalPages - 1) {
                        if (mTotalPages > 4) {
                            binding.secondPage.visibility = View.GONE
                            binding.thirdPage.visibility = View.GONE
                            binding.fourthPage.visibility = View.GONE

                            binding.secondLastPage.visibility = View.VISIBLE
                            binding.thirdLastPage.visibility = View.VISIBLE
                            binding.fourthLastPage.visibility = View.VISIBLE
                            binding.dotsAfter.visibility = View.GONE

                            // At the second-to-last page, the labels become index − 1, index and
                            // index + 1. For example, index 8 of 10 gives 7, 8 and 9, with
                            // secondLastPage on 9.
                            binding.fourthLastPage.text = (mCurrentPageNumber - 1).toString()
                            binding.thirdLastPage.text = mCurrentPageNumber.toString()
                            binding.secondLastPage.text = (mCurrentPageNumber + 1).toString()
                            binding.secondLastPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.secondLastPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        } else {
                            if (mCurrentPageNumber + 1 == 3) {
                                binding.thirdPage.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.white
                                    )
                                )
                                val unwrappedDrawable: Drawable? = binding.thirdPage.background
                                FilterHelper.setColorFilter(
                                    unwrappedDrawable,
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.app_blue
                                    ),
                                    FilterHelper.Mode.SRC_IN
                                )
                            } else if (mCurrentPageNumber + 1 == 2) {
                                binding.secondPage.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.white
                                    )
                                )
                                val unwrappedDrawable: Drawable? = binding.secondPage.background
                                FilterHelper.setColorFilter(
                                    unwrappedDrawable,
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.app_blue
                                    ),
                                    FilterHelper.Mode.SRC_IN
                                )
                            } else if (mCurrentPageNumber + 1 == 1) {
                                binding.firstPage.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.white
                                    )
                                )
                                val unwrappedDrawable: Drawable? = binding.firstPage.background
                                FilterHelper.setColorFilter(
                                    unwrappedDrawable,
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.app_blue
                                    ),
                                    FilterHelper.Mode.SRC_IN
                                )
                            }
                        }
                    } else if (mCurrentPageNumber + 1 == mTotalPages - 2) {
                        if (mTotalPages > 4) {
                            binding.secondPage.visibility = View.GONE
                            binding.thirdPage.visibility = View.GONE
                            binding.fourthPage.visibility = View.GONE

                            binding.secondLastPage.visibility = View.VISIBLE
                            binding.thirdLastPage.visibility = View.VISIBLE
                            binding.fourthLastPage.visibility = View.VISIBLE
                            binding.dotsAfter.visibility = View.GONE

                            // At page total − 2, the labels are rebuilt from the index, and the
                            // middle button holds the current page.
                            binding.fourthLastPage.text = mCurrentPageNumber.toString()
                            binding.thirdLastPage.text = (mCurrentPageNumber + 1).toString()
                            binding.secondLastPage.text = (mCurrentPageNumber + 2).toString()
                            binding.thirdLastPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.thirdLastPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        } else {
                            if (mCurrentPageNumber + 1 == 2) {
                                binding.secondPage.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.white
                                    )
                                )
                                val unwrappedDrawable: Drawable? = binding.secondPage.background
                                FilterHelper.setColorFilter(
                                    unwrappedDrawable,
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.app_blue
                                    ),
                                    FilterHelper.Mode.SRC_IN
                                )
                            } else if (mCurrentPageNumber + 1 == 1) {
                                binding.firstPage.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.white
                                    )
                                )
                                val unwrappedDrawable: Drawable? = binding.firstPage.background
                                FilterHelper.setColorFilter(
                                    unwrappedDrawable,
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.app_blue
                                    ),
                                    FilterHelper.Mode.SRC_IN
                                )
                            }
                        }
                    } else if (mCurrentPageNumber + 1 == mTotalPages - 3) {
                        if (mTotalPages > 4) {
                            binding.secondPage.visibility = View.GONE
                            binding.thirdPage.visibility = View.GONE
                            binding.fourthPage.visibility = View.GONE

                            binding.secondLastPage.visibility = View.VISIBLE
                            binding.thirdLastPage.visibility = View.VISIBLE
                            binding.fourthLastPage.visibility = View.VISIBLE
                            // At page total − 3, dotsAfter reappears, because lastPage is no
                            // longer next to the window.
                            binding.dotsAfter.visibility = View.VISIBLE

                            binding.fourthLastPage.text = mCurrentPageNumber.toString()
                            binding.thirdLastPage.text = (mCurrentPageNumber + 1).toString()
                            binding.secondLastPage.text = (mCurrentPageNumber + 2).toString()
                            binding.thirdLastPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.thirdLastPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        } else {
                            if (mCurrentPageNumber + 1 == 1) {
                                binding.firstPage.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.white
                                    )
                                )
                                val unwrappedDrawable: Drawable? = binding.firstPage.background
                                FilterHelper.setColorFilter(
                                    unwrappedDrawable,
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.app_blue
                                    ),
                                    FilterHelper.Mode.SRC_IN
                                )
                            }
                        }
                    } else {
                        // Between page 4 and four pages from the end, every label in the end group
                        // drops by one, sliding the window toward the start.
                        if (mCurrentPageNumber + 1 >= 4 && mCurrentPageNumber + 1 < mTotalPages - 3) {
                            binding.secondPage.visibility = View.GONE
                            binding.thirdPage.visibility = View.GONE
                            binding.fourthPage.visibility = View.GONE

                            binding.secondLastPage.visibility = View.VISIBLE
                            binding.thirdLastPage.visibility = View.VISIBLE
                            binding.fourthLastPage.visibility = View.VISIBLE
                            binding.dotsAfter.visibility = View.VISIBLE

                            binding.fourthLastPage.text =
                                (binding.fourthLastPage.text.toString().toIntOrNull()
                                    ?: 0).minus(1).toString()
                            binding.thirdLastPage.text =
                                (binding.thirdLastPage.text.toString().toIntOrNull()
                                    ?: 0).minus(1).toString()
                            binding.secondLastPage.text =
                                (binding.secondLastPage.text.toString().toIntOrNull() ?: 0).minus(1)
                                    .toString()
                            binding.thirdLastPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.thirdLastPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        } else if (mCurrentPageNumber + 1 == 3) {
                            binding.secondPage.visibility = View.VISIBLE
                            binding.thirdPage.visibility = View.VISIBLE
                            binding.fourthPage.visibility = View.VISIBLE

                            binding.secondLastPage.visibility = View.GONE
                            binding.thirdLastPage.visibility = View.GONE
                            binding.fourthLastPage.visibility = View.GONE
                            binding.dotsAfter.visibility = View.GONE

                            binding.thirdPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.thirdPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        } else if (mCurrentPageNumber + 1 == 2) {
                            binding.secondPage.visibility = View.VISIBLE
                            binding.thirdPage.visibility = View.VISIBLE
                            binding.fourthPage.visibility = View.VISIBLE

                            binding.secondLastPage.visibility = View.GONE
                            binding.thirdLastPage.visibility = View.GONE
                            binding.fourthLastPage.visibility = View.GONE
                            binding.dotsAfter.visibility = View.GONE

                            binding.secondPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.secondPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        } else if (mCurrentPageNumber == 0) {
                            binding.secondPage.visibility = View.VISIBLE
                            binding.thirdPage.visibility = View.VISIBLE
                            binding.fourthPage.visibility = View.VISIBLE

                            binding.secondLastPage.visibility = View.GONE
                            binding.thirdLastPage.visibility = View.GONE
                            binding.fourthLastPage.visibility = View.GONE
                            binding.dotsAfter.visibility = View.GONE

                            binding.firstPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.firstPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        }
                    }

                    setPreviousNextButton()
                }
            } else {
                // The country branch mirrors the city branch above, using the country counters.
                if (mCurrentPageNumberCountry > 0) {
                    mCurrentPageNumberCountry--
                    updateList(
                        mRankingType,
                        isMostPolluted
                    )
                    clearPageSelection()

                    if (mCurrentPageNumberCountry + 1 == mTotalCountryPages - 1) {
                        if (mTotalCountryPages > 4) {
                            binding.secondPage.visibility = View.GONE
                            binding.thirdPage.visibility = View.GONE
                            binding.fourthPage.visibility = View.GONE

                            binding.secondLastPage.visibility = View.VISIBLE
                            binding.thirdLastPage.visibility = View.VISIBLE
                            binding.fourthLastPage.visibility = View.VISIBLE
                            binding.dotsAfter.visibility = View.GONE

                            binding.fourthLastPage.text = (mCurrentPageNumberCountry - 1).toString()
                            binding.thirdLastPage.text = mCurrentPageNumberCountry.toString()
                            binding.secondLastPage.text = (mCurrentPageNumberCountry + 1).toString()
                            binding.secondLastPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.secondLastPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        } else {
                            if (mCurrentPageNumberCountry + 1 == 3) {
                                binding.thirdPage.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.white
                                    )
                                )
                                val unwrappedDrawable: Drawable? = binding.thirdPage.background
                                FilterHelper.setColorFilter(
                                    unwrappedDrawable,
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.app_blue
                                    ),
                                    FilterHelper.Mode.SRC_IN
                                )
                            } else if (mCurrentPageNumberCountry + 1 == 2) {
                                binding.secondPage.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.white
                                    )
                                )
                                val unwrappedDrawable: Drawable? = binding.secondPage.background
                                FilterHelper.setColorFilter(
                                    unwrappedDrawable,
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.app_blue
                                    ),
                                    FilterHelper.Mode.SRC_IN
                                )
                            } else if (mCurrentPageNumberCountry + 1 == 1) {
                                binding.firstPage.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.white
                                    )
                                )
                                val unwrappedDrawable: Drawable? = binding.firstPage.background
                                FilterHelper.setColorFilter(
                                    unwrappedDrawable,
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.app_blue
                                    ),
                                    FilterHelper.Mode.SRC_IN
                                )
                            }
                        }
                    } else if (mCurrentPageNumberCountry + 1 == mTotalCountryPages - 2) {
                        if (mTotalCountryPages > 4) {
                            binding.secondPage.visibility = View.GONE
                            binding.thirdPage.visibility = View.GONE
                            binding.fourthPage.visibility = View.GONE

                            binding.secondLastPage.visibility = View.VISIBLE
                            binding.thirdLastPage.visibility = View.VISIBLE
                            binding.fourthLastPage.visibility = View.VISIBLE
                            binding.dotsAfter.visibility = View.GONE

                            binding.fourthLastPage.text = mCurrentPageNumberCountry.toString()
                            binding.thirdLastPage.text = (mCurrentPageNumberCountry + 1).toString()
                            binding.secondLastPage.text = (mCurrentPageNumberCountry + 2).toString()
                            binding.thirdLastPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.thirdLastPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        } else {
                            if (mCurrentPageNumberCountry + 1 == 2) {
                                binding.secondPage.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.white
                                    )
                                )
                                val unwrappedDrawable: Drawable? = binding.secondPage.background
                                FilterHelper.setColorFilter(
                                    unwrappedDrawable,
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.app_blue
                                    ),
                                    FilterHelper.Mode.SRC_IN
                                )
                            } else if (mCurrentPageNumberCountry + 1 == 1) {
                                binding.firstPage.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.white
                                    )
                                )
                                val unwrappedDrawable: Drawable? = binding.firstPage.background
                                FilterHelper.setColorFilter(
                                    unwrappedDrawable,
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.app_blue
                                    ),
                                    FilterHelper.Mode.SRC_IN
                                )
                            }
                        }
                    } else if (mCurrentPageNumberCountry + 1 == mTotalCountryPages - 3) {
                        if (mTotalCountryPages > 4) {
                            binding.secondPage.visibility = View.GONE
                            binding.thirdPage.visibility = View.GONE
                            binding.fourthPage.visibility = View.GONE

                            binding.secondLastPage.visibility = View.VISIBLE
                            binding.thirdLastPage.visibility = View.VISIBLE
                            binding.fourthLastPage.visibility = View.VISIBLE
                            binding.dotsAfter.visibility = View.VISIBLE

                            binding.fourthLastPage.text = mCurrentPageNumberCountry.toString()
                            binding.thirdLastPage.text = (mCurrentPageNumberCountry + 1).toString()
                            binding.secondLastPage.text = (mCurrentPageNumberCountry + 2).toString()
                            binding.thirdLastPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.thirdLastPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        } else {
                            if (mCurrentPageNumberCountry + 1 == 1) {
                                binding.firstPage.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.white
                                    )
                                )
                                val unwrappedDrawable: Drawable? = binding.firstPage.background
                                FilterHelper.setColorFilter(
                                    unwrappedDrawable,
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.app_blue
                                    ),
                                    FilterHelper.Mode.SRC_IN
                                )
                            }
                        }
                    } else {
                        if (mCurrentPageNumberCountry + 1 >= 4 && mCurrentPageNumberCountry + 1 < mTotalCountryPages - 3) {
                            binding.secondPage.visibility = View.GONE
                            binding.thirdPage.visibility = View.GONE
                            binding.fourthPage.visibility = View.GONE

                            binding.secondLastPage.visibility = View.VISIBLE
                            binding.thirdLastPage.visibility = View.VISIBLE
                            binding.fourthLastPage.visibility = View.VISIBLE
                            binding.dotsAfter.visibility = View.VISIBLE

                            binding.fourthLastPage.text =
                                (binding.fourthLastPage.text.toString().toIntOrNull()
                                    ?: 0).minus(1).toString()
                            binding.thirdLastPage.text =
                                (binding.thirdLastPage.text.toString().toIntOrNull()
                                    ?: 0).minus(1).toString()
                            binding.secondLastPage.text =
                                (binding.secondLastPage.text.toString().toIntOrNull() ?: 0).minus(1)
                                    .toString()
                            binding.thirdLastPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.thirdLastPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        } else if (mCurrentPageNumberCountry + 1 == 3) {
                            binding.secondPage.visibility = View.VISIBLE
                            binding.thirdPage.visibility = View.VISIBLE
                            binding.fourthPage.visibility = View.VISIBLE

                            binding.secondLastPage.visibility = View.GONE
                            binding.thirdLastPage.visibility = View.GONE
                            binding.fourthLastPage.visibility = View.GONE
                            binding.dotsAfter.visibility = View.GONE

                            binding.thirdPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.thirdPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        } else if (mCurrentPageNumberCountry + 1 == 2) {
                            binding.secondPage.visibility = View.VISIBLE
                            binding.thirdPage.visibility = View.VISIBLE
                            binding.fourthPage.visibility = View.VISIBLE

                            binding.secondLastPage.visibility = View.GONE
                            binding.thirdLastPage.visibility = View.GONE
                            binding.fourthLastPage.visibility = View.GONE
                            binding.dotsAfter.visibility = View.GONE

                            binding.secondPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.secondPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        } else if (mCurrentPageNumberCountry == 0) {
                            binding.secondPage.visibility = View.VISIBLE
                            binding.thirdPage.visibility = View.VISIBLE
                            binding.fourthPage.visibility = View.VISIBLE

                            binding.secondLastPage.visibility = View.GONE
                            binding.thirdLastPage.visibility = View.GONE
                            binding.fourthLastPage.visibility = View.GONE
                            binding.dotsAfter.visibility = View.GONE

                            binding.firstPage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            val unwrappedDrawable: Drawable? = binding.firstPage.background
                            FilterHelper.setColorFilter(
                                unwrappedDrawable,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_blue
                                ),
                                FilterHelper.Mode.SRC_IN
                            )
                        }
                    }

                    setPreviousNextButton()
                }
            }
        }

        // Searches by city or country once three or more characters are typed;
        // clearing the field restores the full, unfiltered list
        val edtWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Input is ignored while the loading indicator is visible. This keeps the search from
            // running against lists that are still being filled.
            override fun afterTextChanged(p0: Editable?) {
                if (p0 == null || binding.loading.visibility == View.VISIBLE)
                    return
                if (p0.isNotEmpty()) {
                    // One or two characters leave the current list untouched. Only an empty field
                    // or three or more characters change anything.
                    if (p0.length >= 3) {
                        clearPageSelection()
                        binding.firstPage.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        val unwrappedDrawable: Drawable? = binding.firstPage.background
                        FilterHelper.setColorFilter(
                            unwrappedDrawable,
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.app_blue
                            ), FilterHelper.Mode.SRC_IN
                        )

                        binding.secondLastPage.visibility = View.GONE
                        binding.thirdLastPage.visibility = View.GONE
                        binding.fourthLastPage.visibility = View.GONE
                        binding.secondPage.visibility = View.VISIBLE
                        binding.thirdPage.visibility = View.VISIBLE
                        binding.fourthPage.visibility = View.VISIBLE
                        binding.dotsAfter.visibility = View.GONE

                        // Every new query restarts at page 1 in both modes.
                        mCurrentPageNumber = 0
                        mCurrentPageNumberCountry = 0
                        setPreviousNextButton()

                        mSearchResults.clear()

                        if (mRankingType == 2) {
                            // The match is case-insensitive and ignores leading or trailing
                            // spaces. Cities match on either the city name or the country name.
                            for (location in mAllCities) {
                                if (location.city.contains(p0.toString().trim(), true) ||
                                    location.country.contains(p0.toString().trim(), true)
                                ) {
                                    mSearchResults.add(location)
                                }
                            }

                            // The page count is rounded up. For example, 7 matches with a page
                            // size of 5 give 2 pages. Zero matches give 0 pages.
                            mTotalPages = mSearchResults.size / mPageSize
                            if (mSearchResults.size % mPageSize > 0)
                                mTotalPages += 1
                            binding.lastPage.text = mTotalPages.toString()

                            // With 4 or fewer pages, lastPage and the dots are hidden. The start
                            // buttons are then trimmed to the page count: 2 pages leave only
                            // firstPage and secondPage.
                            if (mTotalPages <= 4) {
                                binding.lastPage.visibility = View.GONE
                                binding.secondLastPage.visibility = View.GONE
                                binding.thirdLastPage.visibility = View.GONE
                                binding.fourthLastPage.visibility = View.GONE
                                binding.secondPage.visibility = View.VISIBLE
                                binding.thirdPage.visibility = View.VISIBLE
                                binding.fourthPage.visibility = View.VISIBLE
                                binding.dotsAfter.visibility = View.GONE
                                binding.dotsBefore.visibility = View.GONE

                                if (mTotalPages < 4)
                                    binding.fourthPage.visibility = View.GONE
                                if (mTotalPages < 3)
                                    binding.thirdPage.visibility = View.GONE
                                if (mTotalPages < 2)
                                    binding.secondPage.visibility = View.GONE
                            } else {
                                binding.lastPage.visibility = View.VISIBLE
                                binding.secondLastPage.visibility = View.GONE
                                binding.thirdLastPage.visibility = View.GONE
                                binding.fourthLastPage.visibility = View.GONE
                                binding.secondPage.visibility = View.VISIBLE
                                binding.thirdPage.visibility = View.VISIBLE
                                binding.fourthPage.visibility = View.VISIBLE
                                binding.dotsAfter.visibility = View.GONE
                                binding.dotsBefore.visibility = View.VISIBLE
                            }

                            setPreviousNextButton()
                        } else {
                            // Countries are matched on the country name only.
                            for (location in mAllCountries) {
                                if (location.country.contains(p0.toString().trim(), true)) {
                                    mSearchResults.add(location)
                                }
                            }

                            mTotalCountryPages = mSearchResults.size / mPageSize
                            if (mSearchResults.size % mPageSize > 0)
                                mTotalCountryPages += 1
                            binding.lastPage.text = mTotalCountryPages.toString()

                            if (mTotalCountryPages <= 4) {
                                binding.lastPage.visibility = View.GONE
                                binding.secondLastPage.visibility = View.GONE
                                binding.thirdLastPage.visibility = View.GONE
                                binding.fourthLastPage.visibility = View.GONE
                                binding.secondPage.visibility = View.VISIBLE
                                binding.thirdPage.visibility = View.VISIBLE
                                binding.fourthPage.visibility = View.VISIBLE
                                binding.dotsAfter.visibility = View.GONE
                                binding.dotsBefore.visibility = View.GONE

                                if (mTotalCountryPages < 4)
                                    binding.fourthPage.visibility = View.GONE
                                if (mTotalCountryPages < 3)
                                    binding.thirdPage.visibility = View.GONE
                                if (mTotalCountryPages < 2)
                                    binding.secondPage.visibility = View.GONE
                            } else {
                                binding.lastPage.visibility = View.VISIBLE
                                binding.secondLastPage.visibility = View.GONE
                                binding.thirdLastPage.visibility = View.GONE
                                binding.fourthLastPage.visibility = View.GONE
                                binding.secondPage.visibility = View.VISIBLE
                                binding.thirdPage.visibility = View.VISIBLE
                                binding.fourthPage.visibility = View.VISIBLE
                                binding.dotsAfter.visibility = View.GONE
                                binding.dotsBefore.visibility = View.VISIBLE
                            }

                            setPreviousNextButton()
                        }

                        // Redraws the current page from the newly computed results and page
                        // totals.
                        updateList(mRankingType, isMostPolluted)
                    }
                } else {
                    // An empty field rebuilds the first page from the full, unfiltered list.
                    if (mRankingType == 2) {
                        mCitiesAdapterList.clear()

                        clearPageSelection()
                        binding.firstPage.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        val unwrappedDrawable: Drawable? = binding.firstPage.background
                        FilterHelper.setColorFilter(
                            unwrappedDrawable,
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.app_blue
                            ), FilterHelper.Mode.SRC_IN
                        )

                        binding.secondLastPage.visibility = View.GONE
                        binding.thirdLastPage.visibility = View.GONE
                        binding.fourthLastPage.visibility = View.GONE
                        binding.secondPage.visibility = View.VISIBLE
                        binding.thirdPage.visibility = View.VISIBLE
                        binding.fourthPage.visibility = View.VISIBLE
                        binding.dotsAfter.visibility = View.GONE

                        mCurrentPageNumber = 0
                        setPreviousNextButton()

                        // Takes the first page as a slice of mAllCities. Indexes past the end of
                        // the list are skipped, so a short list does not throw.
                        val start = mCurrentPageNumber * mPageSize
                        val end = (mCurrentPageNumber + 1) * mPageSize
                        for (i in start..end) {
                            if (i < mAllCities.size)
                                mCitiesAdapterList.add(mAllCities[i])
                            if (i == end)
                                break
                        }

                        // The total is recomputed from the full list, so it replaces the smaller
                        // total left by an earlier search.
                        mTotalPages = mAllCities.size / mPageSize
                        if (mAllCities.size % mPageSize > 0)
                            mTotalPages += 1
                        binding.lastPage.text = mTotalPages.toString()

                        if (mTotalPages <= 4) {
                            binding.lastPage.visibility = View.GONE
                            binding.secondLastPage.visibility = View.GONE
                            binding.thirdLastPage.visibility = View.GONE
                            binding.fourthLastPage.visibility = View.GONE
                            binding.secondPage.visibility = View.VISIBLE
                            binding.thirdPage.visibility = View.VISIBLE
                            binding.fourthPage.visibility = View.VISIBLE
                            binding.dotsAfter.visibility = View.GONE
                            binding.dotsBefore.visibility = View.GONE

                            if (mTotalPages < 4)
                                binding.fourthPage.visibility = View.GONE
                            if (mTotalPages < 3)
                                binding.thirdPage.visibility = View.GONE
                            if (mTotalPages < 2)
                                binding.secondPage.visibility = View.GONE
                        } else {
                            binding.lastPage.visibility = View.VISIBLE
                            binding.secondLastPage.visibility = View.GONE
                            binding.thirdLastPage.visibility = View.GONE
                            binding.fourthLastPage.visibility = View.GONE
                            binding.secondPage.visibility = View.VISIBLE
                            binding.thirdPage.visibility = View.VISIBLE
                            binding.fourthPage.visibility = View.VISIBLE
                            binding.dotsAfter.visibility = View.GONE
                            binding.dotsBefore.visibility = View.VISIBLE
                        }

                        setPreviousNextButton()
                    } else {
                        mCountriesAdapterList.clear()

                        clearPageSelection()
                        binding.firstPage.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        val unwrappedDrawable: Drawable? = binding.firstPage.background
                        FilterHelper.setColorFilter(
                            unwrappedDrawable,
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.app_blue
                            ), FilterHelper.Mode.SRC_IN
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

                        val start = mCurrentPageNumberCountry * mPageSize
                        val end = (mCurrentPageNumberCountry + 1) * mPageSize
                        for (i in start..end) {
                            if (i < mAllCountries.size)
                                mCountriesAdapterList.add(mAllCountries[i])
                            if (i == end)
                                break
                        }

                        mTotalCountryPages = mAllCountries.size / mPageSize
                        if (mAllCountries.size % mPageSize > 0)
                            mTotalCountryPages += 1
                        binding.lastPage.text = mTotalCountryPages.toString()

                        if (mTotalCountryPages <= 4) {
                            binding.lastPage.visibility = View.GONE
                            binding.secondLastPage.visibility = View.GONE
                            binding.thirdLastPage.visibility = View.GONE
                            binding.fourthLastPage.visibility = View.GONE
                            binding.secondPage.visibility = View.VISIBLE
                            binding.thirdPage.visibility = View.VISIBLE
                            binding.fourthPage.visibility = View.VISIBLE
                            binding.dotsAfter.visibility = View.GONE
                            binding.dotsBefore.visibility = View.GONE

                            if (mTotalCountryPages < 4)
                                binding.fourthPage.visibility = View.GONE
                            if (mTotalCountryPages < 3)
                                binding.thirdPage.visibility = View.GONE
                            if (mTotalCountryPages < 2)
                                binding.secondPage.visibility = View.GONE
                        } else {
                            binding.lastPage.visibility = View.VISIBLE
                            binding.secondLastPage.visibility = View.GONE
                            binding.thirdLastPage.visibility = View.GONE
                            binding.fourthLastPage.visibility = View.GONE
                            binding.secondPage.visibility = View.VISIBLE
                            binding.thirdPage.visibility = View.VISIBLE
                            binding.fourthPage.visibility = View.VISIBLE
                            binding.dotsAfter.visibility = View.GONE
                            binding.dotsBefore.visibility = View.VISIBLE
                        }

                        setPreviousNextButton()
                    }

                    // The adapter lists are changed in place, so the outer adapter, its inner
                    // adapter and the names list must all be notified to show the new rows.
                    binding.recyclerCityAqi.adapter!!.notifyDataSetChanged()
                    (binding.recyclerCityAqi.adapter as HistoricalCityAqiAdapter).mInnerAdapter.notifyDataSetChanged()
                    binding.recyclerCityNames.adapter!!.notifyDataSetChanged()
                }
            }
        }
        binding.edtSearchLocation.addTextChangedListener(edtWatcher)
    }
}
