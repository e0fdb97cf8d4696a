/*
 * Builds a year-by-year AQI ranking of cities or countries from two JSON assets, both chosen by
 * the saved AQI standard's senDevId. init parses and ranks both lists once and derives the year
 * columns. Later, the page buttons, the search watcher, the order dropdown and the filter dialog's
 * sendInput each change the shared page indexes, totals, mSearchResults, mFilterResults and year
 * or country selections, then call updateList to rebuild the adapters. Every pager handler
 * relabels and highlights the numbered buttons itself, between clearPageSelection and
 * setPreviousNextButton. Nothing runs until onResume posts init, and the listeners exist only once
 * init has finished.
 */
package com.app.ranking_screen.child_fragments

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.FragmentHistoricalAqiBinding
import com.app.model.ParameterRangesAndSections
import com.app.ranking_screen.adapters.FillerAdapter
import com.app.ranking_screen.adapters.HistoricalCityAqiAdapter
import com.app.ranking_screen.adapters.HistoricalCityNamesAdapter
import com.app.ranking_screen.adapters.YearsAdapter
import com.app.ranking_screen.model.City
import com.app.ranking_screen.model.YearData
import com.app.ranking_screen.utils.RankingFilterDialog
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Shows historical AQI per city or country in pages of mPageSize rows, with search and a
 * country/year filter dialog feeding the paged lists.
 *
 * Paging is done in memory: each page button only changes an index and calls updateList. When
 * mRankingType is 2, the city counters (mCurrentPageNumber, mTotalPages) drive the pager. Any
 * other value uses the country counters (mCurrentPageNumberCountry, mTotalCountryPages).
 */
class HistoricalAqiFragment : Fragment(), View.OnClickListener, RankingFilterDialog.OnInputListener {

    /**
     * Set in onCreateView and read by init, the listeners and every pager method, so none of them
     * may run before the view exists. init is posted from onResume, which comes after
     * onCreateView, and that order is what lets init use it.
     */
    private lateinit var binding: FragmentHistoricalAqiBinding

    /**
     * Created in init from the fragment's context and read only there, to fetch the stored ranges
     * and the saved AQI standard.
     */
    private lateinit var preferenceManager: PreferenceManager
    /**
     * Parsed in init from the stored "parameter_ranges_data" preference. When the helper returns
     * null, an empty list is used, and the lookup for mAQIRangesAndSections then runs against no
     * entries.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    /**
     * Ranges for the sensor of the saved AQI standard. The same object is passed to each
     * HistoricalCityAqiAdapter that updateList builds, in both modes. When the helper lookup
     * returns null, a default-constructed ParameterRangesAndSections is used.
     */
    private lateinit var mAQIRangesAndSections: ParameterRangesAndSections

    /**
     * The year labels from the first city's data, in their stored order, without "2019". They are
     * the full set of year columns: the adapters and the filter dialog get them, and sendInput
     * looks up the index of the chosen year in this list.
     */
    private lateinit var mYearsList: ArrayList<String>
    /**
     * Country names picked in the filter dialog. An empty list means no country filter, and the
     * filterTo predicates and updateList both read it as keeping every entry. It is filled and
     * cleared in place, so the instance passed to the dialog stays the same.
     */
    private lateinit var mSelectedCountriesList: ArrayList<String>
    /**
     * The years now shown. It starts as a copy of mYearsList and is refilled in place by sendInput
     * and clearFilters. The same instance goes to every HistoricalCityAqiAdapter, every
     * YearsAdapter and the filter dialog.
     */
    private lateinit var mSelectedYearsList: ArrayList<String>

    /**
     * Parsed from the saved standard preference in init. Its senDevId picks both the sensor id
     * used for the ranges and the city and country assets loaded.
     */
    private lateinit var mSavedAQIStandard: AQIStandardSettingsModel

    /**
     * Every city parsed from the asset. Each sort in this class, in init, clearFilters and
     * sendInput, is followed by a loop that sets rank to position + 1, so after those calls rank
     * matches list order.
     */
    private lateinit var mAllCities: ArrayList<City>
    /**
     * Every country parsed from its asset, kept in the same sort-then-rank order as mAllCities.
     */
    private lateinit var mAllCountries: ArrayList<City>
    private var mAllCountriesWithoutLimit = ArrayList<City>()
    /**
     * Rows of the current city page. updateList, the empty-search branch and clearFilters clear
     * and refill it in place. updateList passes it to both the AQI adapter and the names adapter,
     * so both show the same rows.
     */
    private lateinit var mCitiesAdapterList: ArrayList<City>
    /**
     * Rows of the current country page, handled in the same way as mCitiesAdapterList when
     * mRankingType is not 2.
     */
    private lateinit var mCountriesAdapterList: ArrayList<City>

    private val COUNTRY_LIMIT = 50

    /**
     * Raw text of the city asset and, just below, its parsed object. Only init uses them, to read
     * the "Locations" array.
     */
    private var mCitiesJson: String? = null
    private var mCitiesJsonObject: JsonObject? = null
    /**
     * Raw text of the country asset and its parsed object, used in init in the same way as the
     * city pair.
     */
    private var mCountriesJson: String? = null
    private var mCountriesJsonObject: JsonObject? = null

    /**
     * Tag (0 or 1) of the recycler view touched last. onScrollListener copies scrolls only from
     * that view. The starting value is 0, so before any touch only scrolls from recyclerCityAqi
     * are copied to recyclerYear.
     */
    var mTouchedRvTag = 0

    /**
     * Zero-based page indexes, so a button's label is its index + 1. Handlers that jump to a fixed
     * page (first, second, third, last) set both indexes, while next and previous move only the
     * index of the current mode.
     */
    private var mCurrentPageNumber: Int = 0
    private var mCurrentPageNumberCountry: Int = 0
    /**
     * Page counts found by ceiling division: 45 rows give 45 / 20 = 2, plus 1 for the 5 left over,
     * so 3 pages. Search, the filter and clearFilters overwrite them with the count for their own
     * list.
     */
    private var mTotalPages: Int = 0
    private var mTotalCountryPages: Int = 0

    /**
     * Rows per page. Every slice in this class covers indexes [page * 20, (page + 1) * 20), and
     * indexes past the end of the source list are skipped.
     */
    private val mPageSize = 20
    /**
     * 2 selects cities and any other value selects countries. It starts at 1, so countries show
     * first. Only the city/country dropdown changes it, and every branch in updateList, the pager
     * and search reads it.
     */
    private var mRankingType: Int = 1
    /**
     * True reads each list from its start and false from its end. Only the order dropdown changes
     * it. The page index is not reset when it changes, so the same page index then shows rows
     * counted from the other end.
     */
    private var isMostPolluted = true
    /**
     * Makes onResume post init once per view. onDestroyView clears it, so a recreated view gets
     * its own init.
     */
    private var isInitialized = false
    /**
     * Handler on the main looper, so init runs on the UI thread. The runnable is kept in a field
     * so that onDestroyView can remove exactly this pending post.
     */
    private val initHandler = Handler(Looper.getMainLooper())
    private val initRunnable = Runnable { init() }

    /**
     * Matches from the latest search of three or more characters, in the ranked order of the list
     * searched. updateList pages this list while the search field holds non-blank text, ahead of
     * any filter.
     */
    private var mSearchResults = ArrayList<City>()
    private val mFilterResults: ArrayList<City> = ArrayList() // results of the country filter

    /**
     * True after the dialog sends any year or country choice. updateList then pages mFilterResults
     * when countries are chosen, and the full list otherwise. A cleared or empty dialog result and
     * the city/country dropdown set it back to false.
     */
    private var isFiltering: Boolean = false

    // Keeps the other tagged recycler view scrolled in step with the one being touched
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        // Only the touched view passes its scroll on. When scrollBy moves the other view, that
        // view calls back here with its own tag, which is not mTouchedRvTag, so the scroll does
        // not bounce back. Example: dragging recyclerYear by dx = 30 moves recyclerCityAqi by 30
        // as well.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (recyclerView.tag as Int == mTouchedRvTag) {
                for (noOfRecyclerView in 0 until 2) {
                    if (noOfRecyclerView != recyclerView.tag as Int) {
                        // The lookup searches the whole layout by Int tag, so it relies on tags 0
                        // and 1 being set only on the two horizontal lists in setRecyclerViews.
                        val tempRecyclerView = binding.root.findViewWithTag<View>(noOfRecyclerView) as RecyclerView
                        tempRecyclerView.scrollBy(dx, dy)
                    }
                }
            }
        }
    }

    // Remembers which recycler view the user is touching
    private val onItemTouchListener = object : RecyclerView.OnItemTouchListener {
        // Called for every touch before the view handles it. It only records which view is being
        // touched and returns false, so scrolling and item taps carry on as normal.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            mTouchedRvTag = rv.tag as Int
            return false
        }

        // Never reached in practice, because onInterceptTouchEvent always returns false and so
        // never takes over the gesture.
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater and no parent, so the root is returned
     * unattached and the fragment adds it to the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoricalAqiBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Removes an init that is still waiting in the handler, because it would work on the binding
     * of a view that no longer exists. It also clears isInitialized, so the next onResume posts
     * init again for the new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        initHandler.removeCallbacks(initRunnable)
        isInitialized = false
    }

    /**
     * Posts init at most once per view. If the fragment is resumed again before the 1000 ms pass,
     * no second init is posted, and the loading view stays up until init hides it.
     */
    override fun onResume() {
        super.onResume()
        // Delay initialization by 1000ms
        if (!isInitialized) {
            initHandler.postDelayed(initRunnable, 1000)
            isInitialized = true
        }
    }

    /**
     * Builds everything the screen reads, in an order later steps depend on: ranges, saved
     * standard, both asset lists, sorting, ranks, page totals, years and selected years. Only then
     * are the recycler views set up, and they already call updateList, which reads all of these.
     * Listeners come last and the loading view is hidden at the end, which is what lets onClick
     * and the search watcher act.
     */
    private fun init() {
        preferenceManager = PreferenceManager(requireContext())

        //from settings
        mParameterRangesAndSectionsArray = ParameterRangesHelper.getParameterRangesArrayFromJson(
            preferenceManager.getStringPref("parameter_ranges_data")
        ) ?: arrayListOf()

        // The saved standard must parse, since its senDevId is needed for the sensor id and for
        // both asset loads below.
        val gson = Gson()
        mSavedAQIStandard = gson.fromJson(
            preferenceManager.getCurrentAQIStandardPublic(),
            AQIStandardSettingsModel::class.java
        )

        // The sensor id is derived from senDevId with an empty default. It is used only to pick
        // this sensor's ranges from mParameterRangesAndSectionsArray.
        val senDevId = Constants.getSensorIdFromSenDevId(requireContext(), mSavedAQIStandard.senDevId, "")
        mAQIRangesAndSections = ParameterRangesHelper.getParameterData(
            senDevId,
            mParameterRangesAndSectionsArray
        ) ?: ParameterRangesAndSections()

        // The last argument is 2 for the asset that fills mAllCities and 1 for the one that fills
        // mAllCountries, the same codes mRankingType uses for cities and countries.
        mCitiesJson = Constants.loadCityCountryJsonFromAssets(requireActivity(), mSavedAQIStandard.senDevId, 2)
        mCountriesJson = Constants.loadCityCountryJsonFromAssets(requireActivity(), mSavedAQIStandard.senDevId, 1)

        // Each asset must be a JSON object with a "Locations" array, and each element of that
        // array is mapped to a City below.
        mCitiesJsonObject = JsonParser.parseString(mCitiesJson).asJsonObject
        mCountriesJsonObject = JsonParser.parseString(mCountriesJson).asJsonObject

        val cityArray = mCitiesJsonObject!!.getAsJsonArray("Locations")
        val countryArray = mCountriesJsonObject!!.getAsJsonArray("Locations")


        // The TypeToken keeps the generic element type, so Gson builds City objects for the
        // elements. The unchecked cast to ArrayList<City> depends on that.
        val cityListType: Type = object : TypeToken<ArrayList<City>>() {}.type
        mAllCities = Gson().fromJson<Any>(cityArray, cityListType) as ArrayList<City>
        mAllCountries = Gson().fromJson<Any>(countryArray, cityListType) as ArrayList<City>

        // Highest latest yearly average first.
        mAllCities.sortWith(YearAverageDescendingComparator())
        mAllCountries.sortWith(YearAverageDescendingComparator())

        // Ranks are 1-based sort positions: the first city after sorting gets rank 1 and the
        // twentieth gets rank 20, which ends the first page.
        for (index in 0 until mAllCities.size) {
            mAllCities[index].rank = index + 1
        }

        for (index in 0 until mAllCountries.size) {
            mAllCountries[index].rank = index + 1
        }

        mSelectedCountriesList = ArrayList()

        // Ceiling division of the city count: 130 cities give 130 / 20 = 6 with 10 left over, so 7
        // pages, while exactly 120 cities give 6 pages.
        mTotalPages = mAllCities.size / mPageSize

        if (mAllCities.size % mPageSize > 0) {
            mTotalPages += 1
        }

        Constants.logDebugWithTag(javaClass.simpleName, "Total pages -> $mTotalPages")

        // Country pages are counted the same way: 45 countries give 2 full pages plus 1 for the 5
        // left over, so 3.
        mTotalCountryPages = mAllCountries.size / mPageSize

        if (mAllCountries.size % mPageSize > 0) {
            mTotalCountryPages += 1
        }

        Constants.logDebugWithTag(javaClass.simpleName, "Total country pages -> $mTotalCountryPages")

        // The year columns come from the first city only, so every city is expected to carry the
        // same years in the same order. With no cities, the list stays empty, and so does the
        // selection copied from it.
        mYearsList = ArrayList()

        mAllCities.let { cities ->
            if (cities.isNotEmpty()) {
                val firstYearDataList = cities[0].data
                for (yearData in firstYearDataList) {
                    // Entries for "2019" are left out of the columns. For year strings made of
                    // digits, ignoreCase makes no difference and this is a plain string match.
                    if (!yearData.year.equals("2019", ignoreCase = true)) {
                        mYearsList.add(yearData.year)
                    }
                }
            }
        }

        // A separate list that starts with every year selected. Later in-place changes to the
        // selection therefore leave mYearsList untouched.
        mSelectedYearsList = ArrayList()

        mSelectedYearsList.addAll(mYearsList)

        Constants.logDebugWithTag(javaClass.simpleName, "Years list -> $mYearsList")

        // setRecyclerViews shows the first page of the starting mode. setPagination then writes
        // that mode's total into lastPage, and setListeners attaches scroll syncing and the click
        // handlers only after the adapters exist.
        setRecyclerViews()

        setPagination()

        setListeners()

        // Hiding the loading view is what unlocks onClick and the search watcher, since both
        // return early while it is visible.
        binding.loading.visibility = View.GONE
        binding.llPager.visibility = View.VISIBLE
    }

    /**
     * Writes only the total for the current mode into the last-page button. It changes neither
     * visibility nor the current index, so callers reset those themselves.
     */
    private fun setPagination(){
        if(mRankingType == 2){
            binding.lastPage.text = mTotalPages.toString()
        } else {
            binding.lastPage.text = mTotalCountryPages.toString()
        }
    }

    /**
     * Both horizontal lists use reverseLayout, so position 0 sits at their right edge. The names
     * list's layout manager refuses vertical scrolling and nested scrolling is off, so that list
     * never scrolls on its own. The Int tags set below are what the scroll and touch listeners
     * read.
     */
    private fun setRecyclerViews() {
        binding.recyclerCityAqi.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false).apply {
            reverseLayout = true
        }

        binding.recyclerCityNames.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean = false
        }
        binding.recyclerCityNames.isNestedScrollingEnabled = false

        binding.recyclerYear.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false).apply {
            reverseLayout = true
        }
        binding.recyclerFiller.layoutManager = LinearLayoutManager(requireActivity())

        // These tags must stay 0 and 1 and be Int values: onScrollListener casts them and loops
        // over 0 until 2 to find the other view.
        binding.recyclerCityAqi.tag = 0
        binding.recyclerYear.tag = 1

        // Fresh page lists are created before the first updateList call, which clears and fills
        // them for the starting mode.
        mCitiesAdapterList = ArrayList()
        mCountriesAdapterList = ArrayList()

        updateList(mRankingType, isMostPolluted)
    }

    // Fills the current page of cities (type 2) or countries and rebuilds the adapters
    private fun updateList(type: Int, isMostPolluted: Boolean) {
        // Least polluted reads each list from its end, so that its first page holds the lowest
        // values
        fun pageItem(list: ArrayList<City>, i: Int) = if (isMostPolluted) list[i] else list[list.size - 1 - i]

        // Both branches work the same way. They clear the page list and pick a source by priority:
        // non-blank search text first, then the filter with chosen countries, then the full list.
        // They copy the slice for the current index and attach new adapters. Example: index 2 of
        // 45 rows covers i = 40..59 and keeps only 40..44, so the last page has 5 rows. In
        // least-polluted order, i = 0 of 45 takes list[44].
        if (type == 2) {
            mCitiesAdapterList.clear()
            // Search comes before any filter here. While the field has non-blank text,
            // mSearchResults is paged even when isFiltering is true.
            if (isSearching()) {
                val range = (mCurrentPageNumber * mPageSize) until ((mCurrentPageNumber + 1) * mPageSize)
                for (i in range) {
                    if (i < mSearchResults.size) {
                        mCitiesAdapterList.add(pageItem(mSearchResults, i))
                    }
                }
            } else if (isFiltering) {
                // When filtering is on but no countries are chosen (years only), the full list is
                // paged. In that case sendInput has already re-sorted mAllCities by the most
                // recent chosen year, so the order differs from the default ranking.
                if (mSelectedCountriesList.isNotEmpty()) {
                    val range =
                        (mCurrentPageNumber * mPageSize) until ((mCurrentPageNumber + 1) * mPageSize)
                    for (i in range) {
                        if (i < mFilterResults.size) {
                            mCitiesAdapterList.add(pageItem(mFilterResults, i))
                        }
                    }
                } else {
                    val range =
                        (mCurrentPageNumber * mPageSize) until ((mCurrentPageNumber + 1) * mPageSize)
                    for (i in range) {
                        if (i < mAllCities.size) {
                            mCitiesAdapterList.add(pageItem(mAllCities, i))
                        }
                    }
                }
            } else {
                val range = (mCurrentPageNumber * mPageSize) until ((mCurrentPageNumber + 1) * mPageSize)
                for (i in range) {
                    if (i < mAllCities.size) {
                        mCitiesAdapterList.add(pageItem(mAllCities, i))
                    }
                }
            }
            // New adapters are built on every call rather than updated, so each page, order or
            // filter change rebuilds all four lists. The same mSelectedYearsList instance goes to
            // both the AQI adapter and YearsAdapter, so they share one selection.
            binding.recyclerCityAqi.adapter =
                HistoricalCityAqiAdapter(
                    mCitiesAdapterList,
                    mYearsList,
                    mSelectedYearsList,
                    mAQIRangesAndSections
                )
            binding.recyclerCityNames.adapter =
                HistoricalCityNamesAdapter(requireActivity(), mCitiesAdapterList)
            // The year header is built from the first city's data, keeping only the selected
            // years, so it follows the stored year order. The filler list gets the same rows as
            // the page. An empty page gets an empty year header, and recyclerFiller keeps whatever
            // adapter it had before.
            if (mCitiesAdapterList.isNotEmpty()) {
                val list = ArrayList<YearData>()
                for (year in mAllCities[0].data) {
                    if (mSelectedYearsList.contains(year.year)) {
                        list.add(year)
                    }
                }
                binding.recyclerYear.adapter =
                    YearsAdapter(list, mSelectedYearsList)
                binding.recyclerFiller.adapter = FillerAdapter(mCitiesAdapterList)
            } else {
                binding.recyclerYear.adapter =
                    YearsAdapter(ArrayList(), mSelectedYearsList)
            }
        } else {
            // Same selection as the city branch, but using mCurrentPageNumberCountry and
            // mAllCountries. For example, index 1 of 30 countries covers i = 20..39 and keeps
            // 20..29, so that page shows 10 rows.
            mCountriesAdapterList.clear()
            if (isSearching()) {
                val range =
                    (mCurrentPageNumberCountry * mPageSize) until ((mCurrentPageNumberCountry + 1) * mPageSize)
                for (i in range) {
                    if (i < mSearchResults.size) {
                        mCountriesAdapterList.add(pageItem(mSearchResults, i))
                    }
                }
            } else if (isFiltering) {
                if (mSelectedCountriesList.isNotEmpty()) {
                    val range =
                        (mCurrentPageNumberCountry * mPageSize) until ((mCurrentPageNumberCountry + 1) * mPageSize)
                    for (i in range) {
                        if (i < mFilterResults.size) {
                            mCountriesAdapterList.add(pageItem(mFilterResults, i))
                        }
                    }
                } else {
                    val range =
                        (mCurrentPageNumberCountry * mPageSize) until ((mCurrentPageNumberCountry + 1) * mPageSize)
                    for (i in range) {
                        if (i < mAllCountries.size) {
                            mCountriesAdapterList.add(pageItem(mAllCountries, i))
                        }
                    }
                }
            } else {
                val range =
                    (mCurrentPageNumberCountry * mPageSize) until ((mCurrentPageNumberCountry + 1) * mPageSize)
                for (i in range) {
                    if (i < mAllCountries.size) {
                        mCountriesAdapterList.add(pageItem(mAllCountries, i))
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
            // The year header is again built from mAllCities[0] rather than from a country, so
            // both modes show the same year columns in the same order.
            if (mCountriesAdapterList.isNotEmpty()) {
                val list = ArrayList<YearData>()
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
        // Both horizontal lists get the same position so their columns line up. With one selected
        // year the position is 12. Otherwise it is the last selected index: 4 selected years give
        // position 3.
        if (mSelectedYearsList.size == 1) {
            binding.recyclerCityAqi.scrollToPosition(12)
            binding.recyclerYear.scrollToPosition(12)
        } else {
            binding.recyclerCityAqi.scrollToPosition(mSelectedYearsList.size - 1)
            binding.recyclerYear.scrollToPosition(mSelectedYearsList.size - 1)
        }
    }

    /**
     * Attaches every handler, once, from init. Each pager handler below follows the same order:
     * clear highlights, set the index, call updateList, relabel and highlight one button, then
     * call setPreviousNextButton so the arrows match the new index.
     */
    private fun setListeners() {
        binding.recyclerCityAqi.addOnScrollListener(onScrollListener)
        binding.recyclerYear.addOnScrollListener(onScrollListener)

        binding.recyclerCityAqi.addOnItemTouchListener(onItemTouchListener)
        binding.recyclerYear.addOnItemTouchListener(onItemTouchListener)

        binding.txtDropdownMostLeastPolluted.setOnClickListener(this)
        binding.txtDropdownCityCountry.setOnClickListener(this)
        binding.imgFilter.setOnClickListener(this)

        // Jumps both indexes to their last page and shows the trailing window. With 7 city pages
        // the index becomes 6, and secondLast, thirdLast and fourthLast read 6, 5 and 4, the three
        // labels before the last. The leading second, third and fourth buttons and dotsAfter are
        // hidden.
        binding.lastPage.setOnClickListener {
            clearPageSelection()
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
            // llNext gets the line-chart icon color because no page follows. setPreviousNextButton
            // at the end then sets llNext's filter again, this time from the theme's
            // reduced-opacity attribute.
            val unwrappedDrawable2: Drawable? = binding.llNext.background
            FilterHelper.setColorFilter(
                unwrappedDrawable2,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bg_devices_line_chart_icon
                ),
                FilterHelper.Mode.SRC_IN
            )

            binding.secondLastPage.visibility = View.VISIBLE
            binding.thirdLastPage.visibility = View.VISIBLE
            binding.fourthLastPage.visibility = View.VISIBLE
            binding.secondPage.visibility = View.GONE
            binding.thirdPage.visibility = View.GONE
            binding.fourthPage.visibility = View.GONE
            binding.dotsAfter.visibility = View.GONE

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

        // With a single page there is nowhere to go, so the tap returns before anything changes.
        // Otherwise firstPage is highlighted and, with more than four pages, the leading second to
        // fourth buttons replace the trailing window. Both indexes then go to 0.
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
                // Country version of the same check. One country page ignores the tap, and more
                // than four pages bring back the leading window.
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

            // Both indexes are reset, not just the one for the current mode, so the other mode's
            // index also goes back to page one.
            mCurrentPageNumber = 0
            mCurrentPageNumberCountry = 0

            updateList(
                mRankingType,
                isMostPolluted
            )
            setPreviousNextButton()
        }

        // Jumps to index 1 (page label 2) whatever text the button currently shows, and sets both
        // modes' indexes.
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
            mCurrentPageNumber = 1
            mCurrentPageNumberCountry = 1

            updateList(
                mRankingType,
                isMostPolluted
            )
            setPreviousNextButton()
        }

        // Jumps to index 2 (page label 3) whatever text the button shows, for both modes, and
        // highlights this button.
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

            // The index is read back from the button's label: label 4 gives index 3. The same
            // label sets both modes' indexes.
            mCurrentPageNumber = binding.fourthPage.text.toString().toIntOrNull() ?: 0
            mCurrentPageNumber -= 1
            mCurrentPageNumberCountry = binding.fourthPage.text.toString().toIntOrNull() ?: 0
            mCurrentPageNumberCountry -= 1

            updateList(
                mRankingType,
                isMostPolluted
            )
            // On the last page only fourthPage is highlighted. Otherwise the pager switches to the
            // trailing window centred on the current page. With label 4, fourthLast, thirdLast and
            // secondLast read 3, 4 and 5, thirdLast (4) is highlighted, and dotsAfter is shown.
            if (mRankingType == 2) {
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
                // Country version. On the last country page fourthPage is highlighted. Otherwise
                // the trailing window is centred on the current label in the same way, using
                // mCurrentPageNumberCountry.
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

        // The label of the leftmost trailing button becomes the page: label 7 gives index 6. What
        // happens next depends on whether the page is near the start.
        binding.fourthLastPage.setOnClickListener {
            clearPageSelection()

            mCurrentPageNumber = binding.fourthLastPage.text.toString().toIntOrNull() ?: 0
            mCurrentPageNumber -= 1
            mCurrentPageNumberCountry = binding.fourthLastPage.text.toString().toIntOrNull() ?: 0
            mCurrentPageNumberCountry -= 1

            updateList(
                mRankingType,
                isMostPolluted
            )
            if (mRankingType == 2) {
                // Near the start (index 2 or less, labels 1 to 3), the leading window comes back.
                // Clicking a fourthLast labelled 3 gives index 2, the second to fourth buttons are
                // relabelled 2, 3 and 4, and thirdPage (3) is highlighted.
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
                    // Further on, the trailing window slides back by one and its middle button
                    // becomes the current page. Labels 7, 8, 9 with 7 clicked become 6, 7, 8, with
                    // 7 highlighted.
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
                // Country version of the same rule. Index 2 or less returns to the leading window,
                // and later pages slide the trailing labels back by one.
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

        // The rightmost trailing button sets the index from its label. The window then either
        // stops at the end, keeps its labels, or slides forward by one.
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
                // With 10 pages, clicking secondLast labelled 8 gives index 7 = 10 - 3. The labels
                // are set to 7, 8, 9 with thirdLast (8) highlighted, and the dots are hidden
                // because 9 sits next to the last label 10.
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
                    // An index beyond T - 3 means the clicked label is T - 1 or higher, so the
                    // window is already at the end and only secondLast itself is highlighted.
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
                    // Earlier pages slide the window forward by one and keep the clicked page in
                    // the middle. Labels 5, 6, 7 with 7 clicked become 6, 7, 8, with 7
                    // highlighted.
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
                // Country version of the same three cases, measured against mTotalCountryPages.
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

        // The middle trailing button is already centred, so its labels stay as they are and only
        // the index and highlight change. Label 6 gives index 5.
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

        // Moves forward one page in the current mode. The new label (index + 1) decides which
        // button is highlighted and whether the leading window, the trailing window or lastPage is
        // used.
        binding.llNext.setOnClickListener {
            if (mRankingType == 2) {
                // Does nothing on the last city page. Otherwise it advances the index, rebuilds
                // the list, clears the highlights and then picks the layout below.
                if (mCurrentPageNumber + 1 < mTotalPages) {
                    mCurrentPageNumber++
                    updateList(
                        mRankingType,
                        isMostPolluted
                    )
                    clearPageSelection()

                    // Labels 2 and 3 belong to the leading window, so the fixed buttons are
                    // highlighted without relabelling.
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
                        // At label 4 the leading window ends. If 4 is also the last page,
                        // fourthPage is highlighted. Otherwise the trailing window takes over with
                        // labels 3, 4, 5, and 4 is highlighted.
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
                        // With 10 pages, labels 5 to 7 slide the trailing window forward by one.
                        // Going from label 4 to 5 turns 3, 4, 5 into 4, 5, 6, with 5 highlighted.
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
                            // With 10 pages, label 8 (T - 2) sets the trailing labels to 7, 8, 9
                            // with 8 highlighted. The dots are hidden because 9 is next to the
                            // last label.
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
                            // With 10 pages, label 9 (T - 1) gives index 8, and the trailing
                            // labels are set to 7, 8, 9 from index - 1, index and index + 1, with
                            // secondLast (9) highlighted.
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
                            // On the last label, lastPage is highlighted and llNext gets the
                            // line-chart color. setPreviousNextButton below then sets llNext's
                            // filter again from the theme.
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
                // Country version. It advances mCurrentPageNumberCountry unless it is already on
                // the last country page, then applies the same label cases against
                // mTotalCountryPages.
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
                        // With 12 country pages, labels 5 to 9 slide the trailing window forward
                        // by one and highlight the middle button.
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
                            // Label T - 2 of the country pages: the trailing labels are set from
                            // index, index + 1 and index + 2, and the dots are hidden.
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
                            // Label T - 1 of the country pages: the trailing labels are set from
                            // index - 1 to index + 1, and the rightmost trailing button is
                            // highlighted.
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
                            // Last country page: lastPage is highlighted before
                            // setPreviousNextButton sets llNext's filter again.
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

        // Moves back one page in the current mode. It checks the three labels just before the last
        // (T - 1, T - 2, T - 3) before the general cases, so the end of the pager is handled
        // first.
        binding.llPrevious.setOnClickListener {
            if (mRankingType == 2) {
                // Does nothing on the first city page. Otherwise it steps the index back, rebuilds
                // the list, clears the highlights and picks the layout from the new label.
                if (mCurrentPageNumber > 0) {
                    mCurrentPageNumber--
                    updateList(
                        mRankingType,
                        isMostPolluted
                    )
                    clearPageSelection()

                    // Label T - 1: with more than four pages the trailing labels are set to T - 3,
                    // T - 2, T - 1 and secondLast is highlighted (10 pages: 7, 8, 9 with 9
                    // highlighted). With four or fewer pages the leading button for label 3, 2 or
                    // 1 is highlighted directly.
                    if (mCurrentPageNumber + 1 == mTotalPages - 1) {
                        if (mTotalPages > 4) {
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
                        // Label T - 2: with 10 pages the trailing labels become 7, 8, 9 with 8
                        // highlighted and the dots hidden. With four or fewer pages, label 2 or 1
                        // is highlighted in the leading window.
                        if (mTotalPages > 4) {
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
                        // Label T - 3: with 10 pages the trailing labels become 6, 7, 8 with 7
                        // highlighted and dotsAfter shown again. With four or fewer pages this
                        // case can only be label 1 with exactly 4 pages.
                        if (mTotalPages > 4) {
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
                        // Labels from 4 up to just below T - 3 slide the trailing window back by
                        // one. With 10 pages, going from label 6 to 5 turns 5, 6, 7 into 4, 5, 6,
                        // with 5 highlighted.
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
                            // Labels 3 and 2 return to the leading window and highlight the fixed
                            // button. The leading labels are not rewritten here, so they keep
                            // whatever text they last had.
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
                            // Index 0 brings back the leading window with firstPage highlighted.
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
                // Country version. It steps mCurrentPageNumberCountry back unless it is already 0,
                // then applies the same end-first label cases against mTotalCountryPages.
                if (mCurrentPageNumberCountry > 0) {
                    mCurrentPageNumberCountry--
                    updateList(
                        mRankingType,
                        isMostPolluted
                    )
                    clearPageSelection()

                    // Label T - 1 of the country pages. More than four pages puts the trailing
                    // window at the end; otherwise the leading button for the label is
                    // highlighted.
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
                        // Label T - 2 of the country pages, with the dots hidden when the trailing
                        // window is used.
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
                        // Label T - 3 of the country pages, which shows dotsAfter again when there
                        // are more than four pages.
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
                        // General country cases: mid-range labels slide the trailing window back
                        // by one, and labels 3, 2 and index 0 return to the leading window.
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
        // clearing the field restores the list that was shown before the search
        val edtWatcher = object : TextWatcher {
            // Only afterTextChanged does any work. The other two callbacks are left empty.
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Returns early while loading is visible, because the lists are built only by init.
            // Text of one or two characters passes neither check below, so the list and pager stay
            // as they were.
            override fun afterTextChanged(p0: Editable?) {
                if (p0 == null || binding.loading.visibility == View.VISIBLE)
                    return
                if (p0.isNotEmpty()) {
                    if (p0.length >= 3) {
                        // A search of three or more characters always restarts at page one with
                        // the leading window and firstPage highlighted.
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

                        // Both indexes go to 0 before the total is recomputed. The
                        // setPreviousNextButton call here still sees the old totals, so it runs
                        // again after the totals below are set.
                        mCurrentPageNumber = 0
                        mCurrentPageNumberCountry = 0
                        setPreviousNextButton()

                        // The results are rebuilt from scratch on each edit, in the ranked order
                        // of the list being searched.
                        mSearchResults.clear()

                        if (mRankingType == 2) {
                            // A city matches when its city name or country name contains the
                            // trimmed text, ignoring case, so "abc" matches "xABCy" in either
                            // field.
                            for (location in mAllCities) {
                                if (location.city.contains(p0.toString().trim(), true) ||
                                    location.country.contains(p0.toString().trim(), true)
                                ) {
                                    mSearchResults.add(location)
                                }
                            }

                            // The match count replaces mTotalPages: 45 matches give 3 pages. It
                            // stays that way until clearing the field, the filter or clearFilters
                            // recomputes it from another list.
                            mTotalPages = mSearchResults.size / mPageSize
                            if (mSearchResults.size % mPageSize > 0)
                                mTotalPages += 1
                            binding.lastPage.text = mTotalPages.toString()

                            // With four or fewer pages, every page fits the leading buttons.
                            // lastPage and both dot markers are hidden, and so are the buttons
                            // above the total: 3 pages hide fourthPage, and 0 matches leave only
                            // firstPage.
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
                                // More than four pages: the leading window plus lastPage, with
                                // dotsBefore shown between them.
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
                            // A country matches on its country name only, ignoring case.
                            for (location in mAllCountries) {
                                if (location.country.contains(p0.toString().trim(), true)) {
                                    mSearchResults.add(location)
                                }
                            }

                            // The country match count replaces mTotalCountryPages in the same way:
                            // 21 matches give 2 pages.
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

                        // The field is non-blank now, so updateList pages mSearchResults from the
                        // index set above.
                        updateList(mRankingType, isMostPolluted)
                    }
                } else {
                    // An empty field rebuilds the first page from the active list, keeping any
                    // country filter and the chosen order.
                    if (mRankingType == 2) {
                        // Refills mCitiesAdapterList directly instead of calling updateList, then
                        // notifies the attached adapters at the end of the watcher.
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

                        // Only the city index is reset here, and the country index keeps its
                        // value.
                        mCurrentPageNumber = 0
                        setPreviousNextButton()

                        // Takes the first page as a slice of the active list, read in the chosen
                        // order. Indexes past the end of the list are skipped, so a short list
                        // does not throw.
                        val source = if (isFiltering && mSelectedCountriesList.isNotEmpty()) mFilterResults else mAllCities
                        val start = mCurrentPageNumber * mPageSize
                        val end = (mCurrentPageNumber + 1) * mPageSize
                        for (i in start until end) {
                            if (i < source.size)
                                mCitiesAdapterList.add(if (isMostPolluted) source[i] else source[source.size - 1 - i])
                        }

                        // The total is recomputed from the active list, so it replaces the smaller
                        // total left by an earlier search.
                        mTotalPages = source.size / mPageSize
                        if (source.size % mPageSize > 0)
                            mTotalPages += 1
                        binding.lastPage.text = mTotalPages.toString()

                        // Restoring all 130 cities gives 7 pages, so lastPage shows 7, and
                        // dotsBefore is visible between the leading window and it.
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
                        // Country version of the empty-field reset. It refills
                        // mCountriesAdapterList and recomputes mTotalCountryPages from the active
                        // list.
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

                        // Only the country index is reset here, and the city index keeps its
                        // value.
                        mCurrentPageNumberCountry = 0
                        setPreviousNextButton()

                        // Same source choice for countries: mFilterResults when a country filter
                        // is active, otherwise the full ranked mAllCountries.
                        val source = if (isFiltering && mSelectedCountriesList.isNotEmpty()) mFilterResults else mAllCountries
                        val start = mCurrentPageNumberCountry * mPageSize
                        val end = (mCurrentPageNumberCountry + 1) * mPageSize
                        for (i in start until end) {
                            if (i < source.size)
                                mCountriesAdapterList.add(if (isMostPolluted) source[i] else source[source.size - 1 - i])
                        }

                        // With all 45 countries restored, the total becomes 3, so the short-pager
                        // layout below hides fourthPage.
                        mTotalCountryPages = source.size / mPageSize
                        if (source.size % mPageSize > 0)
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

                    // Neither branch rebuilt the adapters, so the ones already attached are
                    // notified instead. The cast holds because updateList attaches a
                    // HistoricalCityAqiAdapter in both modes, and its inner adapter is notified as
                    // well.
                    binding.recyclerCityAqi.adapter!!.notifyDataSetChanged()
                    (binding.recyclerCityAqi.adapter as HistoricalCityAqiAdapter).mInnerAdapter.notifyDataSetChanged()
                    binding.recyclerCityNames.adapter!!.notifyDataSetChanged()
                }
            }
        }
        // The watcher is attached only here, at the end of setListeners, so edits made before init
        // finishes never reach it.
        binding.edtSearchLocation.addTextChangedListener(edtWatcher)
    }

    /**
     * True for any non-blank trimmed text, not only text of three or more characters. updateList
     * checks it before the filter.
     */
    private fun isSearching(): Boolean {
        return binding.edtSearchLocation.text.toString().trim().isNotEmpty()
    }

    /**
     * Returns all eight numbered buttons to the unselected look: line-chart text color and a
     * transparent filter on the background. llNext and llPrevious are left alone. Callers
     * highlight one button afterwards, so this must run before that highlight.
     */
    private fun clearPageSelection() {
        var background = binding.firstPage.background
        binding.firstPage.setTextColor(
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
     * Sets the arrow backgrounds for the current mode: transparent when the move is possible, and
     * the theme's secondaryTextReducedOpacity color when it is not. For example, index 0 of 3
     * pages greys llPrevious and leaves llNext transparent.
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

            // Runs after the checks above, so its result wins. With 0 pages, index 0 is not equal
            // to -1, so llNext was made transparent, and this check greys it again.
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
            // Country version, comparing mCurrentPageNumberCountry with 0 and with
            // mTotalCountryPages - 1.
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

            // The same final check for countries: one or zero country pages always grey llNext.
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


    /**
     * Only the two dropdowns and the filter icon come through here. Each is ignored while loading
     * is visible, so no popup or dialog opens before init has built the lists it reads.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txt_dropdown_most_least_polluted -> {
                if (!(binding.loading.visibility == View.VISIBLE)) {
                    showMostLeastPollutedDropdown()
                }
            }
            R.id.txt_dropdown_city_country -> {
                if (!(binding.loading.visibility == View.VISIBLE)) {
                    showCityCountryDropdown()
                }
            }
            R.id.img_filter -> {
                if (!(binding.loading.visibility == View.VISIBLE)) {
                    showBottomDialog()
                }
            }
            else -> {

            }
        }
    }


    /**
     * Reuses the city/country dropdown layout and relabels its two rows. measure(0, 0) measures
     * the anchor with unspecified specs to get its natural size. The popup is as wide as the
     * anchor and three anchor heights tall.
     */
    private fun showMostLeastPollutedDropdown() {
        val view = layoutInflater.inflate(R.layout.dropdown_city_country, null)
        binding.txtDropdownMostLeastPolluted.measure(0, 0)
        val popupWidth = binding.txtDropdownMostLeastPolluted.measuredWidth
        val popupHeight = binding.txtDropdownMostLeastPolluted.measuredHeight * 3
        val popupWindow = PopupWindow(
            view, popupWidth, popupHeight
        )
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_rounded_corners
            )
        )
        popupWindow.showAsDropDown(binding.txtDropdownMostLeastPolluted)
        val txtMostPolluted = view.findViewById<TextView>(R.id.txt_city)
        val txtLeastPolluted = view.findViewById<TextView>(R.id.txt_country)
        txtMostPolluted.text = getString(R.string.most_polluted)
        // Changing the order keeps the current page index, so index 1 in most-polluted order
        // becomes index 1 counted from the lowest end.
        txtMostPolluted.setOnClickListener {
            binding.txtDropdownMostLeastPolluted.text = getString(R.string.most_polluted)
            isMostPolluted = true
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

    /**
     * Same popup setup as the order dropdown, but 1.5 times the anchor's measured width and three
     * anchor heights tall.
     */
    private fun showCityCountryDropdown() {
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.dropdown_city_country, null)
        binding.txtDropdownCityCountry.measure(0, 0)
        val width = (binding.txtDropdownCityCountry.measuredWidth * 1.5f).toInt()
        val height = binding.txtDropdownCityCountry.measuredHeight * 3
        val popupWindow = PopupWindow(
            view, width,
            height
        )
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
            // Clearing the field calls the search watcher's empty-field branch before isFiltering
            // and mRankingType change below. That branch therefore runs for the mode shown before,
            // and the steps after it rebuild the page for the city mode.
            binding.edtSearchLocation.text.clear()
            isFiltering = false
            // clearFilters runs while mRankingType still holds the previous mode, so it rebuilds
            // that mode's first page and total. The lines after it switch to cities and show the
            // first city page through updateList.
            clearFilters()
            binding.llPager.visibility = View.VISIBLE
            mRankingType = 2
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
            // As with the city row, clearFilters runs before mRankingType changes, so it resets
            // the previous mode. The country index and page are then reset for the new mode.
            clearFilters()
            binding.llPager.visibility = View.VISIBLE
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
            mCurrentPageNumberCountry = 0
            setPreviousNextButton()
            updateList(mRankingType, isMostPolluted)
            popupWindow.dismiss()
        })
    }

    /**
     * Gives the dialog the full year list, the live selected-year list, a country list and the
     * live selected-country list. sendInput, this fragment's RankingFilterDialog.OnInputListener
     * method, is where a choice from the dialog is applied.
     */
    private fun showBottomDialog() {
        // Fall back to the limited country list when the full one hasn't been loaded
        val bottomSheetDialog = RankingFilterDialog(
            mYearsList, mSelectedYearsList,
            if (mAllCountriesWithoutLimit.isNotEmpty()) mAllCountriesWithoutLimit else mAllCountries,
            mSelectedCountriesList
        )
        bottomSheetDialog.show(childFragmentManager, "RankingFilterDialog")
    }

    // Restores the default ranking order, shows the first page of the active list
    // and resets the year and country selections.
    private fun clearFilters() {
        // Sorts and re-ranks both lists whatever the mode, which undoes any year-specific sort
        // from sendInput. Only the active mode's first page, index and total are rebuilt. The page
        // is filled in stored order without the least-polluted reversal, and both callers then
        // call updateList, which applies the order.
        mAllCities.sortWith(YearAverageDescendingComparator())
        for (i in mAllCities.indices) {
            mAllCities[i].rank = i + 1
        }
        if (mRankingType == 2) {
            // Inside with, clear() and add() act on mCitiesAdapterList, while the binding and page
            // calls still reach the fragment.
            with(mCitiesAdapterList) {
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
                mCurrentPageNumber = 0
                setPreviousNextButton()
                for (i in mCurrentPageNumber * mPageSize until (mCurrentPageNumber + 1) * mPageSize) {
                    if (i < mAllCities.size) {
                        add(mAllCities[i])
                    }
                }
                // The total covers the full city list again, for example 130 cities → 7, replacing
                // any total left by a search or filter.
                mTotalPages = mAllCities.size / mPageSize
                if (mAllCities.size % mPageSize > 0) {
                    mTotalPages++
                }
                binding.lastPage.text = mTotalPages.toString()
            }
        }

        mAllCountries.sortWith(YearAverageDescendingComparator())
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
                for (i in mCurrentPageNumberCountry * mPageSize until (mCurrentPageNumberCountry + 1) * mPageSize) {
                    if (i < mAllCountries.size) {
                        add(mAllCountries[i])
                    }
                }
                // The country total covers all countries again, for example 45 → 3.
                mTotalCountryPages = mAllCountries.size / mPageSize
                if (mAllCountries.size % mPageSize > 0) {
                    mTotalCountryPages++
                }
                binding.lastPage.text = mTotalCountryPages.toString()
            }
        }

        // The years are refilled in place to the full mYearsList, so the instance shared with the
        // adapters and the dialog stays the same. Countries and filter results are emptied, which
        // updateList reads as no country filter.
        mSelectedYearsList.clear()
        mSelectedYearsList.addAll(mYearsList)
        mSelectedCountriesList.clear()
        mFilterResults.clear()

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
        // A cleared dialog turns filtering off and resets everything through clearFilters.
        // updateList at the end then shows the first page.
        if (isCleared) {
            isFiltering = false
            clearFilters()
        }
        else {
            // No years and no countries is treated like clearing: filtering goes off, and the code
            // below ends in clearFilters.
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
                // Any choice turns filtering on, and the chosen years and countries replace the
                // selections in place.
                isFiltering = true
                mSelectedYearsList.clear()
                mSelectedYearsList.addAll(yearsList)

                mSelectedCountriesList.clear()

                mSelectedCountriesList.addAll(countriesList)
                if (countriesList.isNotEmpty()) {
                    // Choosing countries clears the search field, so updateList stops giving the
                    // search results priority. With only years chosen, an active search stays.
                    binding.edtSearchLocation.text.clear()
                }
            }

            /*
              "filterYearsList" is sorted in descending order, so the most recent selected year is at index 0
             */
            if (isFiltering) {
                // index is the position in mYearsList of the most recent chosen year. Choosing
                // "2021" and "2023" sorts them to "2023", "2021" and takes the index of "2023".
                // The descending sort compares strings, which orders four-digit years the same way
                // as numbers.
                var index: Int? = null
                val filterYearsList = mSelectedYearsList.sortedWith(compareByDescending { it })
                for ((i, year) in mYearsList.withIndex()) {
                    // With countries chosen but no years, filterYearsList is empty, so
                    // firstOrNull gives null, no year matches and index stays null.
                    if (filterYearsList.firstOrNull() == year) { // year with most recent history catches our interest
                        index = i
                        break
                    }
                }

                if (mRankingType == 2) { // city ranking

                    /*
                      sort all cities by their average AQI in the chosen year, highest first
                     */
                    if (index != null) {
                        // Sorts highest average first for the chosen year only. A city with no
                        // entry for that year, or a yearAvg that does not parse as an integer,
                        // counts as 0. Example: averages 80 and 120 give compareValues(120, 80) >
                        // 0, which places the 120 city first.
                        mAllCities.sortWith(object : Comparator<City> {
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

                        /*
                          update rank on all cities
                         */
                        for ((i, city) in mAllCities.withIndex()) city.rank = i + 1
                    }

                    // The filter list and pager are rebuilt unless only years were chosen while a
                    // search is active. In that case updateList keeps paging the search results.
                    if (mSelectedCountriesList.isNotEmpty() || !isSearching()) {
                        mFilterResults.clear()
                        mAllCities.filterTo(mFilterResults) { // keeps the cities of the countries in "mSelectedCountriesList", or all when none is chosen
                            mSelectedCountriesList.isEmpty() || mSelectedCountriesList.contains(it.country)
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

                        mCurrentPageNumber = 0
                        setPreviousNextButton()

                        // The total comes from the filtered cities: 25 cities in the chosen
                        // countries give 1 full page plus 1 for the 5 left over, so 2.
                        mTotalPages = mFilterResults.size / mPageSize
                        if ((mFilterResults.size % mPageSize) > 0) mTotalPages++
                        binding.lastPage.text = mTotalPages.toString()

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
                                // The buttons above the total are hidden: 2 pages hide thirdPage
                                // and fourthPage and leave firstPage and secondPage.
                                if (mTotalPages < 4) fourthPage.visibility = View.GONE
                                if (mTotalPages < 3) thirdPage.visibility = View.GONE
                                if (mTotalPages < 2) secondPage.visibility = View.GONE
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
                        // Called again because the total changed after the call made when the
                        // index was reset.
                        setPreviousNextButton()
                    }
                } else {
                    /*
                      sort all countries by their average AQI in the chosen year and update their rank
                     */
                    if (index != null) {
                        // Same year-based sort for countries: highest average for the chosen year
                        // first, with a missing or unparsable year average counting as 0, followed
                        // by re-ranking.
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

                    if (mSelectedCountriesList.isNotEmpty() || !isSearching()) {
                        // Country filtering prefers mAllCountriesWithoutLimit when it has entries
                        // and countries are chosen, so countries past the display limit can match;
                        // otherwise it falls back to the ranked mAllCountries.
                        mFilterResults.clear() // holds our final results
                        (mAllCountriesWithoutLimit.takeIf { it.isNotEmpty() && mSelectedCountriesList.isNotEmpty() } ?: mAllCountries).filterTo(mFilterResults) { // includes all countries that are in "mSelectedCountriesList", or all when none is chosen
                            mSelectedCountriesList.isEmpty() || mSelectedCountriesList.contains(it.country)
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

                        mCurrentPageNumberCountry = 0
                        setPreviousNextButton()

                        // The country total comes from the filtered countries: 3 chosen countries
                        // give 1 page, so the short-pager layout hides second to fourth.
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
                        // Called again so the arrows match the new country total.
                        setPreviousNextButton()
                    }
                }
            }
            else clearFilters()
        }

        // Runs on every path, including both clear paths, and rebuilds the page from the new
        // selections, order and index.
        updateList(mRankingType, isMostPolluted)
    }

    /**
     * Creates the fragment with no arguments. All of its state is built later, in init.
     */
    companion object {
        @JvmStatic
        fun newInstance() =
            HistoricalAqiFragment()
    }
}
