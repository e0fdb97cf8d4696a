/*
 * Keeps three nullable place slots and rebuilds the whole chart whenever one changes. The filled
 * slots' 24-hour histories are fetched in turn in one coroutine and turned into line data sets.
 * Those sets go, with the longest set of hour labels, to the chart, its gradient renderer and the
 * legend. Slots are filled from the search card, which searchLocation fills with result adapters,
 * and deleting a slot empties it and redraws. The AQI standard and its parameter ranges are read
 * from preferences once in init and used for every fetch, gradient and search result.
 */
package com.app.ranking_screen.activities

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ActivityRankingComparisonBinding
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.ranking_screen.RankingViewModel
import com.app.ranking_screen.adapters.ComparisonSearchPopupAdapter
import com.app.ranking_screen.utils.RankingParameterLineChartRenderer
import com.app.ranking_screen.utils.RankingParamsMarkerView
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Compares the last 24 hours of up to three searched places on one line chart, in the ranking's
 * AQI standard. Each place takes one slot, with its own legend row and delete button.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class RankingComparisonActivity : Hilt_RankingComparisonActivity() {

    lateinit var binding: ActivityRankingComparisonBinding
    private lateinit var viewModel: RankingViewModel
    private lateinit var preferenceManager: PreferenceManager

    /**
     * Set once in init from the stored JSON; its senDevId selects the history data, the sensor
     * whose ranges are looked up, and the chart gradient.
     */
    private lateinit var mSavedAQIStandard: AQIStandardSettingsModel
    /**
     * Ranges and sections for that standard's sensor, or an empty model when none match; passed to
     * every search result adapter.
     */
    private lateinit var mAQIRangesAndSections: ParameterRangesAndSections

    // The three comparison slots; null is a free slot
    var arrayOfLocations: ArrayList<Location?> = arrayListOf(null, null, null)

    /**
     * One line per slot, rebuilt on each setChartAndLegend; null means the slot is free or its
     * fetch failed, and loadChart then leaves that line out.
     */
    private var chartDataset1: LineDataSet? = null
    private var chartDataset2: LineDataSet? = null
    private var chartDataset3: LineDataSet? = null

    // The hour labels of the longest history, used for the x axis
    private val maxXAxisValues: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRankingComparisonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        viewModel = ViewModelProvider(this)[RankingViewModel::class.java]
        preferenceManager = PreferenceManager(this)

        // A missing or unreadable ranges preference gives an empty list instead of null.
        val parameterRangesAndSectionsArray = ParameterRangesHelper.getParameterRangesArrayFromJson(
            preferenceManager.getStringPref("parameter_ranges_data")
        ) ?: ArrayList()
        mSavedAQIStandard = Gson().fromJson(
            preferenceManager.getCurrentAQIStandardPublic(), AQIStandardSettingsModel::class.java
        )
        mAQIRangesAndSections = ParameterRangesHelper.getParameterData(
            Constants.getSensorIdFromSenDevId(this, mSavedAQIStandard.senDevId, ""),
            parameterRangesAndSectionsArray
        ) ?: ParameterRangesAndSections()

        binding.txtParam.text = mSavedAQIStandard.name

        // The recycler layouts and listeners are set before the first setChartAndLegend, which
        // with all slots still free only empties the chart and hides the three legend rows.
        setRecyclerViews()
        setListeners()
        setSearchCardVisibility(false)
        setChartAndLegend()
    }

    private fun setRecyclerViews() {
        binding.recyclerCountries.layoutManager = NonScrollingLayoutManager(this)
        binding.recyclerStates.layoutManager = NonScrollingLayoutManager(this)
        binding.recyclerCities.layoutManager = NonScrollingLayoutManager(this)
        binding.recyclerStations.layoutManager = NonScrollingLayoutManager(this)
    }

    private fun setListeners() {
        binding.imgClose.setOnClickListener {
            finish()
        }

        // The watcher is given the activity itself, so it can reach members that are not private,
        // such as searchLocation and setSearchCardVisibility.
        binding.edtSearchLocation.addTextChangedListener(SetListenersTextWatcher(this))

        // The three delete buttons map to slot indexes 0, 1 and 2, the same indexes setLegend uses
        // for the legend rows.
        binding.imgDeleteLocation.setOnClickListener {
            removeLocation(0)
        }
        binding.imgDeleteLocation2.setOnClickListener {
            removeLocation(1)
        }
        binding.imgDeleteLocation3.setOnClickListener {
            removeLocation(2)
        }
    }

    // Frees the slot and shows the search again, since a slot is now free
    private fun removeLocation(index: Int) {
        arrayOfLocations[index] = null
        binding.edtSearchLocation.visibility = View.VISIBLE
        setChartAndLegend()
    }

    /**
     * Fetches the histories of the filled slots one after another, then draws the chart and the
     * legend. With every slot free, the chart is emptied.
     */
    fun setChartAndLegend() {
        // Cleared first so no line or hour label from the previous draw survives into this one; a
        // freed slot's line disappears this way.
        chartDataset1 = null
        chartDataset2 = null
        chartDataset3 = null
        maxXAxisValues.clear()

        // No request is made here, so the loading dialog and coroutine are skipped, and setLegend
        // then hides every row.
        if (arrayOfLocations.none { it != null }) {
            binding.lineChart.data = null
            binding.lineChart.invalidate()
            setLegend()
        } else {
            Constants.showLoadingDialog(this)
            // Runs in the activity's lifecycle scope; the three fetches run in order, each waiting
            // for the one before, and loadChart starts only after all three have returned.
            lifecycleScope.launch {
                call24HourHistoryForLocation1()
                call24HourHistoryForLocation2()
                call24HourHistoryForLocation3()
                loadChart()
            }
        }
    }

    /**
     * Each of these three stores one slot's result in its own field for loadChart to read.
     */
    internal suspend fun call24HourHistoryForLocation1() {
        chartDataset1 = get24HourHistoryDataset(0)
    }

    internal suspend fun call24HourHistoryForLocation2() {
        chartDataset2 = get24HourHistoryDataset(1)
    }

    internal suspend fun call24HourHistoryForLocation3() {
        chartDataset3 = get24HourHistoryDataset(2)
    }

    // The slot's hourly averages, oldest first, as a line in the slot's legend colour; null for a
    // free slot or a failed call
    private suspend fun get24HourHistoryDataset(index: Int): LineDataSet? {
        // A free slot makes no request.
        val location = arrayOfLocations[index] ?: return null

        // Placeholder so response is initialised; it is read only after runCatching succeeded,
        // which always replaces it.
        var response: Response<JsonObject> = Response.success(JsonObject())
        val result = runCatching {
            response = viewModel.getLast24HourHistory(
                Constants.getApiAuthTokenString(),
                location.locationId,
                location.searchType,
                mSavedAQIStandard.senDevId
            )
        }
        // The error is logged and a toast shown; the slot stays filled, so its legend row still
        // shows without a line.
        if (result.isFailure) {
            Constants.logErrorWithTag(javaClass.simpleName, result.exceptionOrNull()?.message.toString())
            Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))
            return null
        }
        val jsonResponse = response.body()
        // An HTTP error, an empty body or a body without Table all give the same toast, with
        // nothing logged.
        if (!response.isSuccessful || jsonResponse == null || !jsonResponse.has("Table")) {
            Constants.showShortToast(this, getString(R.string.could_not_get_chart_data))
            return null
        }

        val data = jsonResponse.getAsJsonObject("Table").getAsJsonObject("Data")
        // The server sends the newest hour first
        val averageArray: JsonArray = data.getAsJsonArray("averageArray")
        val timeArray: JsonArray = data.getAsJsonArray("timeArray")
        val values = ArrayList<Entry>()
        val xAxisValues = ArrayList<String>()
        // Walked backwards so x counts up from the oldest hour: averages [30, 20, 10] received
        // newest first become entries (0,10), (1,20), (2,30).
        for (i in averageArray.size() - 1 downTo 0) {
            values.add(Entry(values.size.toFloat(), averageArray[i].asFloat))
        }
        // Times are reversed the same way, so label i sits under entry i; each is reformatted as
        // hour and AM/PM marker, so 13:00:00 becomes 1PM.
        for (i in timeArray.size() - 1 downTo 0) {
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(timeArray[i].asString) ?: Date()
            xAxisValues.add(SimpleDateFormat("haa", Locale.US).format(time))
        }
        // Only a strictly longer label list replaces the shared one: with slots of 24 and 20
        // hours, the 24 labels stay, and every line's x is read against them.
        if (maxXAxisValues.size < xAxisValues.size) {
            maxXAxisValues.clear()
            maxXAxisValues.addAll(xAxisValues)
        }

        // Labelled with the place name, although loadChart turns the chart's own legend off.
        val lineDataset = LineDataSet(values, location.location)
        lineDataset.setDrawCircles(false)
        lineDataset.setDrawValues(false)
        lineDataset.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        lineDataset.setDrawHorizontalHighlightIndicator(false)
        // Index 0 and index 1 each get their own colour, and any other index, here only 2, gets
        // the third.
        lineDataset.color = ContextCompat.getColor(
            this,
            when (index) {
                0 -> R.color.chart_legend_location
                1 -> R.color.warning_red
                else -> R.color.app_blue
            }
        )
        return lineDataset
    }

    private fun loadChart() {
        val chart = binding.lineChart
        // Labels are looked up by x index, so an entry at x = 3 shows maxXAxisValues[3], and an x
        // past the list shows an empty label.
        chart.xAxis.valueFormatter = IndexAxisValueFormatter(maxXAxisValues)
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.setDrawGridLines(false)
        val typedValue = TypedValue()
        // The theme's mainText attribute resolves to one colour for both axes, so the labels
        // follow the current theme.
        theme.resolveAttribute(R.attr.mainText, typedValue, true)
        chart.xAxis.textColor = typedValue.data
        chart.axisLeft.textColor = typedValue.data
        // The y axis starts at zero even when every point is far above it.
        chart.axisLeft.axisMinimum = 0f
        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = false
        chart.description = null
        // A new renderer is installed on every load; the gradient below is set on this renderer's
        // paint, so it must come first.
        chart.renderer = RankingParameterLineChartRenderer(chart, chart.animator, chart.viewPortHandler)

        val lineData = LineData()
        // Entries of each line sorted by value: the first is its lowest, the last its highest
        val sortedEntries = ArrayList<List<Entry>>()
        chartDataset1?.let {
            lineData.addDataSet(it)
            // sortedWith returns a new list, so the line keeps its own order by x.
            sortedEntries.add(it.values.sortedWith(LoadChartSortedBy()))
        }
        chartDataset2?.let {
            lineData.addDataSet(it)
            sortedEntries.add(it.values.sortedWith(LoadChartSortedBy()))
        }
        chartDataset3?.let {
            lineData.addDataSet(it)
            sortedEntries.add(it.values.sortedWith(LoadChartSortedBy()))
        }
        chart.data = lineData

        // Lines with no points are left out, so max and min come only from real values: highs of
        // 80 and 120 with lows of 10 and 25 give max 120 and min 10, and with every line empty no
        // gradient is set.
        val nonEmpty = sortedEntries.filter { it.isNotEmpty() }
        if (nonEmpty.isNotEmpty()) {
            val max = nonEmpty.maxOf { it.last().y }
            val min = nonEmpty.minOf { it.first().y }
            chart.renderer.paintRender.shader = Constants.getGradientForLineChart(
                this, mSavedAQIStandard.senDevId, chart.height.toFloat(), max, min, mSavedAQIStandard.senDevId
            )
        }

        chart.marker = RankingParamsMarkerView(this, R.layout.ranking_params_marker_view).also {
            it.chartView = chart
        }
        chart.invalidate()

        // Only after the chart is drawn are the legend rows updated, the search card hidden and
        // its text cleared, and the loading dialog from setChartAndLegend dismissed.
        setLegend()
        setSearchCardVisibility(false)
        Constants.dismissLoadingDialog()
    }

    // One legend row per filled slot, named after its place
    private fun setLegend() {
        val legends = arrayOf(binding.clLegend1, binding.clLegend2, binding.clLegend3)
        val names = arrayOf(binding.txtLocation1, binding.txtLocation2, binding.txtLocation3)
        // Walks the slots by index, so row i always matches slot i, even when a free slot sits
        // between two filled ones.
        for (index in 0 until 3) {
            val location = arrayOfLocations[index]
            legends[index].visibility = if (location == null) View.GONE else View.VISIBLE
            names[index].text = location?.location ?: ""
        }
    }

    /**
     * Hiding also clears the search text, so the next opening starts with an empty query.
     */
    fun setSearchCardVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.cardSearchDropdown.visibility = View.VISIBLE
        } else {
            binding.cardSearchDropdown.visibility = View.GONE
            binding.edtSearchLocation.text?.clear()
        }
    }

    // Fills the four result groups (countries, states, cities, stations) of the search card
    internal suspend fun searchLocation(
        searchText: String,
        recyclerCountries: RecyclerView,
        recyclerStates: RecyclerView,
        recyclerCities: RecyclerView,
        recyclerStations: RecyclerView
    ) {
        // Same placeholder as in get24HourHistoryDataset: it is read only after runCatching, which
        // replaces it on success.
        var response: Response<JsonObject> = Response.success(JsonObject())
        val result = runCatching {
            response = viewModel.getSearchCountryStateCityAndLocation(Constants.getApiAuthTokenString(), searchText)
        }
        // A search cancelled by a newer one ends here, without the failure toast.
        if (result.exceptionOrNull() is CancellationException) return
        val body = response.body()
        // Any other exception, an HTTP error, an empty body or a body without data ends with a log
        // and a toast, leaving the previous result lists as they were.
        if (result.isFailure || !response.isSuccessful || body == null || !body.has("data")) {
            Constants.logErrorWithTag(javaClass.simpleName, result.exceptionOrNull()?.message.toString())
            Constants.showShortToast(this, getString(R.string.could_not_find_location))
            return
        }

        val data = body.getAsJsonObject("data")
        val groups = arrayOf("countries", "states", "cities", "stations")
        val recyclers = arrayOf(recyclerCountries, recyclerStates, recyclerCities, recyclerStations)
        val containers = arrayOf(binding.llCountries, binding.llStates, binding.llCities, binding.llStations)
        for (index in groups.indices) {
            // A group that is absent or JSON null counts as empty, so its container is hidden
            // instead of failing.
            val group = data.get(groups[index])
            val locations: ArrayList<Location> =
                if (group == null || group.isJsonNull) ArrayList()
                else ArrayList(Gson().fromJson<List<Location>>(group, SearchLocationItemType().type))
            containers[index].visibility = if (locations.isEmpty()) View.GONE else View.VISIBLE
            // A new adapter replaces the old one on every search, even for an empty group, so no
            // earlier results remain.
            recyclers[index].adapter = ComparisonSearchPopupAdapter(
                locations, this, binding.edtSearchLocation, mSavedAQIStandard, mAQIRangesAndSections
            )
        }
    }
}
