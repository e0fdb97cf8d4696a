/*
 * Shows historical AQI for a list of cities as a grid of gauges. The outer RecyclerView has one
 * row per year, or, when only one year is counted, twelve month rows plus a yearly average row.
 * Each outer row holds an inner RecyclerView with one gauge per city. The outer getItemCount
 * stores the number of counted years in mNoOfYears, and the outer bind reads it, so the count must
 * be taken before any row is bound, which is the order RecyclerView uses. Each outer bind builds a
 * fresh AqiAdapter from the year's index in yearsList and the outer row position. That adapter
 * finds each city's YearData for the year and fills a CircularSeekBar, whose scale and colour come
 * from aqiRangesAndSections.
 */
package com.app.ranking_screen.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.model.ParameterRangesAndSections
import com.app.ranking_screen.model.City
import com.app.ranking_screen.model.YearData
import com.app.utils.Constants
import com.triggertrap.seekarc.SeekArc
import me.tankery.lib.circularseekbar.CircularSeekBar

/**
 * Outer adapter over years or months. Both year lists are read again on every count and bind, so
 * changes made to them elsewhere appear only after the adapter is asked to refresh.
 */
class HistoricalCityAqiAdapter(
    private var mDataset: ArrayList<City>,
    val yearsList: ArrayList<String>,
    val selectedYearsList: ArrayList<String>,
    val aqiRangesAndSections: ParameterRangesAndSections
) :
    RecyclerView.Adapter<HistoricalCityAqiAdapter.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder and read in onBindViewHolder for the inner layout
     * manager. Being lateinit, reading it before any holder is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    /**
     * Written only by getItemCount: the number of selected years, or the size of yearsList when
     * nothing is selected. A value of 1 switches both adapters to monthly mode.
     */
    private var mNoOfYears = 0
    /**
     * Starts as an empty placeholder with zero counts and is replaced on every bind. After binding
     * it refers to the inner adapter of whichever row was bound last, not to any fixed row.
     */
    var mInnerAdapter: AqiAdapter = AqiAdapter(
        arrayListOf(),
        0,
        selectedYearsList,
        yearsList,
        0,
        0,
        aqiRangesAndSections
    )

    /**
     * One outer row, whose inner list holds one gauge per city for a single year or month.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtAqi: TextView = itemView.findViewById(R.id.txt_aqi)
        val recyclerAqi: RecyclerView = itemView.findViewById(R.id.recycler_aqi)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_ranking_historical_ctiy_aqi,
                parent,
                false
            )
        // Kept for the bind step, which needs a Context to build each inner LinearLayoutManager.
        mContext = parent.context
        return ViewHolder(view)
    }

    /**
     * Runs once per visible outer row. It rebuilds the list of year indexes, creates a new inner
     * adapter for this row and attaches it with a new layout manager, so a recycled holder carries
     * no inner state from its previous row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // These are the indexes in yearsList of the years the user selected, in yearsList order
        // and not in the order they were selected. With nothing selected, every year counts.
        val positions = arrayListOf<Int>()
        // Matching here uses exact string equality through contains, while the inner adapter
        // compares year strings ignoring case.
        yearsList.forEachIndexed { index, s ->
            if (selectedYearsList.isEmpty() || selectedYearsList.contains(s)) {
                positions.add(index)
            }
        }

        // With one year, every outer row uses the index of that year, so positions[0] is read on
        // every row. If selectedYearsList is empty and yearsList has exactly one entry, positions
        // holds that single index.
        mInnerAdapter = if (mNoOfYears == 1) {
            // Every month row shares the same year index. The inner adapter picks which month
            // field to show from the outer position, where 0 is December and 11 is January.
            AqiAdapter(
                mDataset, positions[0], selectedYearsList,
                yearsList, mNoOfYears, position, aqiRangesAndSections
            )
        } else {
            // In multi-year mode each outer row is one year, taken in yearsList order. Only the
            // selected years count, so with selected years 2019 and 2021 out of 2019 to 2022,
            // positions is [0, 2] and row 1 maps to index 2. If nothing is selected, mNoOfYears
            // equals yearsList.size and positions holds every index.
            AqiAdapter(
                mDataset, positions[position], selectedYearsList,
                yearsList, mNoOfYears, position, aqiRangesAndSections
            )
        }

        // Replaced on every bind along with the adapter. With vertical scrolling turned off, the
        // inner list does not scroll on its own.
        holder.recyclerAqi.layoutManager = object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        holder.recyclerAqi.adapter = mInnerAdapter
    }

    /**
     * Besides returning the row count, this sets mNoOfYears, which onBindViewHolder depends on.
     * RecyclerView asks for the count before it binds rows, which keeps that order.
     */
    override fun getItemCount(): Int {
        mNoOfYears = if (selectedYearsList.isNotEmpty()) {
            selectedYearsList.size
        } else {
            yearsList.size
        }

        // A single year shows its twelve months plus the yearly average
        return if (mNoOfYears == 1) {
            // Example: with only 2021 selected, mNoOfYears is 1 and the list has 13 rows. Rows 0
            // to 11 map to December down to January, and row 12 maps to the yearly average.
            mNoOfYears + 12
        } else {
            mNoOfYears
        }
    }

    /**
     * Inner adapter with one row per city in mDataset. positionForYear indexes yearsList to name
     * the year to look up, and outerAdapterPosition picks the month field when mNoOfYears is 1.
     */
    class AqiAdapter(
        var mDataset: ArrayList<City>,
        val positionForYear: Int,
        val selectedYearsList: ArrayList<String>,
        val yearsList: ArrayList<String>,
        val mNoOfYears: Int,
        val outerAdapterPosition: Int,
        val aqiRangesAndSections: ParameterRangesAndSections
    ) :
        RecyclerView.Adapter<AqiAdapter.AqiViewHolder>() {

        /**
         * Taken from the parent at view creation and used for theme lookups, colour resources and
         * the NA string.
         */
        private lateinit var mContext: Context

        /**
         * Views for one city cell, among them the background frame, the circular gauge and the
         * value text.
         */
        class AqiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val frameMain: FrameLayout = itemView.findViewById(R.id.frame_main)
            val circularSeekbar: CircularSeekBar = itemView.findViewById(R.id.circular_seekbar)
            val txtValue: TextView = itemView.findViewById(R.id.txt_value)
            val seekArc: SeekArc = itemView.findViewById(R.id.seek_arc)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AqiViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_ranking_historical_city_aqi_inner,
                    parent,
                    false
                )
            mContext = parent.context
            return AqiViewHolder(view)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: AqiViewHolder, position: Int) {

            // Odd rows take the colour of the theme attribute bgRankingEvenLocation and even rows
            // are made transparent, so city rows alternate in shade. The else branch is needed
            // because a recycled holder would otherwise keep the colour from its previous
            // position.
            if (position % 2 != 0) {
                val typedValue = TypedValue()
                val theme = mContext.theme
                theme.resolveAttribute(R.attr.bgRankingEvenLocation, typedValue, true)
                val color = typedValue.data
                holder.frameMain.setBackgroundColor(color)
            } else {
                holder.frameMain.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        android.R.color.transparent
                    )
                )
            }

            // Top of the gauge scale. It stays 400 when no ranges are given.
            var maxForGraph = 400f

            // Rows follow mDataset order, one city per row.
            val aqiForYearsList = mDataset[position]

            val data = arrayListOf<YearData>()
            // Copied into a new list, and the lookups below read only this copy.
            data.addAll(aqiForYearsList.data)

            // The max of the last entry in ranges is taken as the top of the scale. Example:
            // ranges whose last entry has max 500 give maxForGraph 500f.
            if (aqiRangesAndSections.ranges != null && aqiRangesAndSections.ranges.isNotEmpty()) {
                maxForGraph = aqiRangesAndSections.ranges[aqiRangesAndSections.ranges.size - 1].max.toFloat()
            }

            // Monthly mode: the year is fixed for this whole list, and outerAdapterPosition
            // decides which month field every city shows.
            if (mNoOfYears == 1) {
                // NA remains only when outerAdapterPosition falls outside 0 to 12, since every
                // branch below overwrites the text.
                holder.txtValue.text = mContext.getString(R.string.na)

                // If no entry for this city matches the year, the fields of this default YearData
                // are shown instead.
                var finalYearData = YearData()
                for (yearData in data) {
                    // The year comparison ignores case, and the first matching entry wins.
                    if (yearData.year.equals(yearsList[positionForYear], true)) {
                        finalYearData = yearData
                        break
                    }
                }

                // Rows run backwards through the year: 0 is December, 11 is January and 12 is the
                // yearly average. Each branch repeats the same steps on its own field: set the
                // text, set the scale, clamp the progress and pick the colour.
                when (outerAdapterPosition) {
                    0 -> {
                        holder.txtValue.text = finalYearData.december
                        holder.circularSeekbar.max = maxForGraph
                        // The raw string is shown as text unchanged, while a value that does not
                        // parse as a number draws an empty gauge (0f).
                        val progress = finalYearData.december.toFloatOrNull() ?: 0f
                        // Clamped so the arc never passes the scale. Example: with maxForGraph
                        // 500, a value of 620 fills the arc to 500 while the text still reads 620.
                        if (progress > maxForGraph) {
                            holder.circularSeekbar.progress = maxForGraph
                        } else {
                            holder.circularSeekbar.progress = progress
                        }

                        // The unclamped value picks the range, so the colour reflects the real
                        // reading even when the arc is capped. With no matching range the colour
                        // int is 0, which is fully transparent.
                        val progressRange =
                            Constants.getRangeForValue(progress.toDouble(), aqiRangesAndSections)
                        holder.circularSeekbar.circleProgressColor = if (progressRange != null) {
                            Color.parseColor(progressRange.color)
                        } else {
                            0
                        }
                    }
                    1 -> {
                        holder.txtValue.text = finalYearData.november
                        holder.circularSeekbar.max = maxForGraph
                        val progress = finalYearData.november.toFloatOrNull() ?: 0f
                        if (progress > maxForGraph) {
                            holder.circularSeekbar.progress = maxForGraph
                        } else {
                            holder.circularSeekbar.progress = progress
                        }

                        val progressRange =
                            Constants.getRangeForValue(progress.toDouble(), aqiRangesAndSections)
                        holder.circularSeekbar.circleProgressColor = if (progressRange != null) {
                            Color.parseColor(progressRange.color)
                        } else {
                            0
                        }
                    }
                    2 -> {
                        holder.txtValue.text = finalYearData.october
                        holder.circularSeekbar.max = maxForGraph
                        val progress = finalYearData.october.toFloatOrNull() ?: 0f
                        if (progress > maxForGraph) {
                            holder.circularSeekbar.progress = maxForGraph
                        } else {
                            holder.circularSeekbar.progress = progress
                        }

                        val progressRange =
                            Constants.getRangeForValue(progress.toDouble(), aqiRangesAndSections)
                        holder.circularSeekbar.circleProgressColor = if (progressRange != null) {
                            Color.parseColor(progressRange.color)
                        } else {
                            0
                        }
                    }
                    3 -> {
                        holder.txtValue.text = finalYearData.september
                        holder.circularSeekbar.max = maxForGraph
                        val progress = finalYearData.september.toFloatOrNull() ?: 0f
                        if (progress > maxForGraph) {
                            holder.circularSeekbar.progress = maxForGraph
                        } else {
                            holder.circularSeekbar.progress = progress
                        }

                        val progressRange =
                            Constants.getRangeForValue(progress.toDouble(), aqiRangesAndSections)
                        holder.circularSeekbar.circleProgressColor = if (progressRange != null) {
                            Color.parseColor(progressRange.color)
                        } else {
                            0
                        }
                    }
                    4 -> {
                        holder.txtValue.text = finalYearData.august
                        holder.circularSeekbar.max = maxForGraph
                        val progress = finalYearData.august.toFloatOrNull() ?: 0f
                        if (progress > maxForGraph) {
                            holder.circularSeekbar.progress = maxForGraph
                        } else {
                            holder.circularSeekbar.progress = progress
                        }

                        val progressRange =
                            Constants.getRangeForValue(progress.toDouble(), aqiRangesAndSections)
                        holder.circularSeekbar.circleProgressColor = if (progressRange != null) {
                            Color.parseColor(progressRange.color)
                        } else {
                            0
                        }
                    }
                    5 -> {
                        holder.txtValue.text = finalYearData.july
                        holder.circularSeekbar.max = maxForGraph
                        val progress = finalYearData.july.toFloatOrNull() ?: 0f
                        if (progress > maxForGraph) {
                            holder.circularSeekbar.progress = maxForGraph
                        } else {
                            holder.circularSeekbar.progress = progress
                        }

                        val progressRange =
                            Constants.getRangeForValue(progress.toDouble(), aqiRangesAndSections)
                        holder.circularSeekbar.circleProgressColor = if (progressRange != null) {
                            Color.parseColor(progressRange.color)
                        } else {
                            0
                        }
                    }
                    6 -> {
                        holder.txtValue.text = finalYearData.june
                        holder.circularSeekbar.max = maxForGraph
                        val progress = finalYearData.june.toFloatOrNull() ?: 0f
                        if (progress > maxForGraph) {
                            holder.circularSeekbar.progress = maxForGraph
                        } else {
                            holder.circularSeekbar.progress = progress
                        }

                        val progressRange =
                            Constants.getRangeForValue(progress.toDouble(), aqiRangesAndSections)
                        holder.circularSeekbar.circleProgressColor = if (progressRange != null) {
                            Color.parseColor(progressRange.color)
                        } else {
                            0
                        }
                    }
                    7 -> {
                        holder.txtValue.text = finalYearData.may
                        holder.circularSeekbar.max = maxForGraph

                        val progress = finalYearData.may.toFloatOrNull() ?: 0f
                        if (progress > maxForGraph) {
                            holder.circularSeekbar.progress = maxForGraph
                        } else {
                            holder.circularSeekbar.progress = progress
                        }

                        val progressRange =
                            Constants.getRangeForValue(progress.toDouble(), aqiRangesAndSections)
                        holder.circularSeekbar.circleProgressColor = if (progressRange != null) {
                            Color.parseColor(progressRange.color)
                        } else {
                            0
                        }
                    }
                    8 -> {
                        holder.txtValue.text = finalYearData.april
                        holder.circularSeekbar.max = maxForGraph
                        val progress = finalYearData.april.toFloatOrNull() ?: 0f
                        if (progress > maxForGraph) {
                            holder.circularSeekbar.progress = maxForGraph
                        } else {
                            holder.circularSeekbar.progress = progress
                        }

                        val progressRange =
                            Constants.getRangeForValue(progress.toDouble(), aqiRangesAndSections)
                        holder.circularSeekbar.circleProgressColor = if (progressRange != null) {
                            Color.parseColor(progressRange.color)
                        } else {
                            0
                        }
                    }
                    9 -> {
                        holder.txtValue.text = finalYearData.march
                        holder.circularSeekbar.max = maxForGraph
                        val progress = finalYearData.march.toFloatOrNull() ?: 0f
                        if (progress > maxForGraph) {
                            holder.circularSeekbar.progress = maxForGraph
                        } else {
                            holder.circularSeekbar.progress = progress
                        }

                        val progressRange =
                            Constants.getRangeForValue(progress.toDouble(), aqiRangesAndSections)
                        holder.circularSeekbar.circleProgressColor = if (progressRange != null) {
                            Color.parseColor(progressRange.color)
                        } else {
                            0
                        }
                    }
                    10 -> {
                        holder.txtValue.text = finalYearData.february
                        holder.circularSeekbar.max = maxForGraph
                        val progress = finalYearData.february.toFloatOrNull() ?: 0f
                        if (progress > maxForGraph) {
                            holder.circularSeekbar.progress = maxForGraph
                        } else {
                            holder.circularSeekbar.progress = progress
                        }

                        val progressRange =
                            Constants.getRangeForValue(progress.toDouble(), aqiRangesAndSections)
                        holder.circularSeekbar.circleProgressColor = if (progressRange != null) {
                            Color.parseColor(progressRange.color)
                        } else {
                            0
                        }
                    }
                    11 -> {
                        holder.txtValue.text = finalYearData.january
                        holder.circularSeekbar.max = maxForGraph
                        val progress = finalYearData.january.toFloatOrNull() ?: 0f
                        if (progress > maxForGraph) {
                            holder.circularSeekbar.progress = maxForGraph
                        } else {
                            holder.circularSeekbar.progress = progress
                        }

                        val progressRange =
                            Constants.getRangeForValue(progress.toDouble(), aqiRangesAndSections)
                        holder.circularSeekbar.circleProgressColor = if (progressRange != null) {
                            Color.parseColor(progressRange.color)
                        } else {
                            0
                        }
                    }
                    // The yearly average row uses the same scale and colour rules as the month
                    // rows.
                    12 -> {
                        holder.txtValue.text = finalYearData.yearAvg
                        holder.circularSeekbar.max = maxForGraph
                        val progress = finalYearData.yearAvg.toFloatOrNull() ?: 0f
                        if (progress > maxForGraph) {
                            holder.circularSeekbar.progress = maxForGraph
                        } else {
                            holder.circularSeekbar.progress = progress
                        }

                        val progressRange =
                            Constants.getRangeForValue(progress.toDouble(), aqiRangesAndSections)
                        holder.circularSeekbar.circleProgressColor = if (progressRange != null) {
                            Color.parseColor(progressRange.color)
                        } else {
                            0
                        }
                    }
                }
            }

            // Year mode: each outer row is one year, and every city cell shows that city's yearly
            // average for it.
            if (mNoOfYears != 1) {
                holder.txtValue.text = mContext.getString(R.string.na)
                // The first entry whose year matches ignoring case is shown, and the method then
                // returns at once. If no entry matches, the text stays NA.
                for ((index, yearData) in data.withIndex()) {
                    if (yearData.year.equals(yearsList[positionForYear], true)) {
                        holder.txtValue.text = yearData.yearAvg
                        holder.circularSeekbar.max = maxForGraph
                        // data[index] is the same entry as yearData; a non-numeric average gives
                        // 0f progress, while the text still shows the raw string.
                        val progress = data[index].yearAvg.toFloatOrNull() ?: 0f
                        if (progress > maxForGraph) {
                            holder.circularSeekbar.progress = maxForGraph
                        } else {
                            holder.circularSeekbar.progress = progress
                        }

                        val progressRange =
                            Constants.getRangeForValue(progress.toDouble(), aqiRangesAndSections)
                        holder.circularSeekbar.circleProgressColor = if (progressRange != null) {
                            Color.parseColor(progressRange.color)
                        } else {
                            0
                        }
                        // Returning here stops the loop, so any later entries with the same year
                        // are ignored.
                        return
                    }
                }
            }
        }

        /**
         * One gauge per city in either mode. The number of years or months is set by the outer
         * adapter, not here.
         */
        override fun getItemCount(): Int {
            return mDataset.size
        }
    }
}
