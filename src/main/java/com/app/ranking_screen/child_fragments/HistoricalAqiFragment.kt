package com.app.ranking_screen.child_fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.databinding.FragmentHistoricalAqiBinding
import com.app.model.ParameterRangesAndSections
import com.app.ranking_screen.model.City
import com.app.ranking_screen.utils.RankingFilterDialog
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class HistoricalAqiFragment : Fragment(), View.OnClickListener, RankingFilterDialog.OnInputListener {

    private lateinit var binding: FragmentHistoricalAqiBinding

    private lateinit var preferenceManager: PreferenceManager
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    private var mAQIRangesAndSections: ParameterRangesAndSections? = null

    private lateinit var mYearsList: ArrayList<String>
    private var mSelectedCountriesList: ArrayList<String>? = null
    private lateinit var mSelectedYearsList: ArrayList<String>

    private lateinit var mSavedAQIStandard: AQIStandardSettingsModel

    private lateinit var mAllCities: ArrayList<City>
    private lateinit var mAllCountries: ArrayList<City>
    private var mAllCountriesWithoutLimit = ArrayList<City>()
    private var mCitiesAdapterList: ArrayList<City>? = null
    private var mCountriesAdapterList: ArrayList<City>? = null

    private val COUNTRY_LIMIT = 50

    private var mCitiesJson: String? = null
    private var mCitiesJsonObject: JsonObject? = null
    private var mCountriesJson: String? = null
    private var mCountriesJsonObject: JsonObject? = null

    var mTouchedRvTag = 0

    private var mCurrentPageNumber: Int = 0
    private var mCurrentPageNumberCountry: Int = 0
    private var mTotalPages: Int = 0
    private var mTotalCountryPages: Int = 0

    private val mPageSize = 20
    private var mRankingType: Int = 1
    private var isMostPolluted = true
    private var isInitialized = false

    private var mSearchResults = ArrayList<City>()
    private var mFilterResults = ArrayList<City>()

    private var isFiltering: Boolean = false

    // Keeps the other tagged recycler view scrolled in step with the one being touched
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only the list the user touched forwards its scroll, so the partner's scrollBy does
            // not echo back and loop.
            if (recyclerView.tag as Int == mTouchedRvTag) {
                for (noOfRecyclerView in 0 until 2) {
                    if (noOfRecyclerView != recyclerView.tag as Int) {
                        // The partner is looked up by tag, so exactly tags 0 and 1 must be set on
                        // the two synced lists; any other view with one of these tags would be
                        // picked up instead.
                        val tempRecyclerView = binding.root.findViewWithTag<View>(noOfRecyclerView) as RecyclerView
                        tempRecyclerView.scrollBy(dx, dy)
                    }
                }
            }
        }
    }

    // Remembers which recycler view the user is touching
    private val onItemTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Returning false records the touched list without stealing the gesture from it.
            mTouchedRvTag = rv.tag as Int
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoricalAqiBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Delay initialization by 1000ms
        if (!isInitialized) {
            // The flag is set before the delayed init runs, so a second resume within the delay
            // does not schedule init twice.
            Handler(Looper.getMainLooper()).postDelayed({
                init()
            }, 1000)
            isInitialized = true
        }
    }

    private fun init() {
        preferenceManager = PreferenceManager(requireContext())

        //from settings
        mParameterRangesAndSectionsArray = ParameterRangesHelper.getParameterRangesArrayFromJson(
            preferenceManager.getStringPref("parameter_ranges_data")
        ) ?: arrayListOf()

        val gson = Gson()
        mSavedAQIStandard = gson.fromJson(
            preferenceManager.getCurrentAQIStandardPublic(),
            AQIStandardSettingsModel::class.java
        )

        val senDevId = Constants.getSensorIdFromSenDevId(requireContext(), mSavedAQIStandard.senDevId, "")
        mAQIRangesAndSections = ParameterRangesHelper.getParameterData(
            senDevId,
            mParameterRangesAndSectionsArray
        ) ?: ParameterRangesAndSections()

        mCitiesJson = Constants.loadCityCountryJsonFromAssets(requireActivity(), mSavedAQIStandard.senDevId, 2)
        mCountriesJson = Constants.loadCityCountryJsonFromAssets(requireActivity(), mSavedAQIStandard.senDevId, 1)

        mCitiesJsonObject = JsonParser.parseString(mCitiesJson).asJsonObject
        mCountriesJsonObject = JsonParser.parseString(mCountriesJson).asJsonObject

        val cityArray = mCitiesJsonObject!!.getAsJsonArray("Locations")
        val countryArray = mCountriesJsonObject!!.getAsJsonArray("Locations")


        val cityListType: Type = object : TypeToken<ArrayList<City>>() {}.type
        mAllCities = Gson().fromJson<Any>(cityArray, cityListType) as ArrayList<City>
        mAllCountries = Gson().fromJson<Any>(countryArray, cityListType) as ArrayList<City>

        // Entries with no data or no polPerc give a null key; the comparator puts these after
        // every ranked value.
        mAllCities.sortWith(compareByDescending { it.data.firstOrNull()?.polPerc?.toDouble() })
        mAllCountries.sortWith(compareByDescending { it.data.firstOrNull()?.polPerc?.toDouble() })

        // Ranks are 1-based and follow the sorted order, so this must run after sorting.
        for (index in 0 until mAllCities.size) {
            mAllCities[index].rank = index + 1
        }

        for (index in 0 until mAllCountries.size) {
            mAllCountries[index].rank = index + 1
        }

        mSelectedCountriesList = ArrayList()

        // Ceiling division: 45 cities with a page size of 20 gives 2 full pages plus 1 for the
        // remaining 5, so 3 pages. An empty list gives 0 pages.
        mTotalPages = mAllCities.size / mPageSize

        if (mAllCities.size % mPageSize > 0) {
            mTotalPages += 1
        }

        Constants.logDebugWithTag(javaClass.simpleName, "Total pages -> $mTotalPages")

        mTotalCountryPages = mAllCountries.size / mPageSize

        if (mAllCountries.size % mPageSize > 0) {
            mTotalCountryPages += 1
        }

        Constants.logDebugWithTag(javaClass.simpleName, "Total country pages -> $mTotalCountryPages")

        mYearsList = ArrayList()

        // The year columns come from the first city only, so every city is expected to carry the
        // same years in the same order. With no cities the year list stays empty.
        mAllCities.let { cities ->
            if (cities.isNotEmpty()) {
                val firstYearDataList = cities[0].data
                for (yearData in firstYearDataList) {
                    // The year "2019" is left out of the year columns.
                    if (!yearData.year.equals("2019", ignoreCase = true)) {
                        mYearsList.add(yearData.year)
                    }
                }
            }
        }

        mSelectedYearsList = ArrayList()

        // Every listed year starts out selected.
        mSelectedYearsList.addAll(mYearsList)

        Constants.logDebugWithTag(javaClass.simpleName, "Years list -> $mYearsList")

        // The recycler views are set up before the pager text and listeners, and the loading view
        // is hidden only after all of it is ready.
        setRecyclerViews()

        setPagination()

        setListeners()

        binding.loading.visibility = View.GONE
        binding.llPager.visibility = View.VISIBLE
    }

    private fun setPagination(){
        // Ranking type 2 pages through cities; any other value pages through countries.
        if(mRankingType == 2){
            binding.lastPage.text = mTotalPages.toString()
        } else {
            binding.lastPage.text = mTotalCountryPages.toString()
        }
    }

    private fun setRecyclerViews() {
        // Reverse layout on the horizontal lists starts them at the end nearest the right edge;
        // the value and year lists must share the same direction for their scroll offsets to line
        // up.
        binding.recyclerCityAqi.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false).apply {
            reverseLayout = true
        }

        binding.recyclerCityNames.layoutManager = object : LinearLayoutManager(requireContext()) {
            // The names list never scrolls by itself, so it cannot drift from the value list.
            override fun canScrollVertically(): Boolean = false
        }
        binding.recyclerCityNames.isNestedScrollingEnabled = false

        binding.recyclerYear.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false).apply {
            reverseLayout = true
        }
        binding.recyclerFiller.layoutManager = LinearLayoutManager(requireActivity())

        // These tags are the indexes the scroll listener loops over, 0 until 2.
        binding.recyclerCityAqi.tag = 0
        binding.recyclerYear.tag = 1

        // The adapter lists are created before updateList fills them.
        mCitiesAdapterList = ArrayList()
        mCountriesAdapterList = ArrayList()

        updateList(mRankingType, isMostPolluted)
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            HistoricalAqiFragment()
    }
}
