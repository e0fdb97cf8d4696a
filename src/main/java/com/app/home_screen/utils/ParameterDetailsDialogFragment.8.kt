package com.app.home_screen.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.databinding.SlidingPanelHomeBinding
import com.app.home_screen.HomeViewModel
import com.app.home_screen.model.Location
import com.app.home_screen.model.Parameter
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.JsonUtils
import com.devs.vectorchildfinder.VectorChildFinder
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.Response

@AndroidEntryPoint
class ParameterDetailsDialogFragment :
    ThemeSwitchingBottomSheetDialogFragment(R.layout.item_sensor_details_dialog) {
    lateinit var binding: SlidingPanelHomeBinding
    lateinit var viewModel: HomeViewModel
    /**
     * Range sections used to pick each point's icon colour.
     */
    private val mParameterRangesAndSectionsArray = ArrayList<ParameterRangesAndSections>()
    var mCurrentLocation: Location? = null
    private var paramCompareChartParameter: Parameter? = null

    private var nearestLocationAvgCompare: Double = 0.0

    /**
     * Length of the longest time array loaded so far, paired with `maxTimeArrayComparison`.
     */
    private var maxXAxisListSizeComparison = 0

    var maxTimeArrayComparison: JsonArray? = null

    companion object

    private fun setCityStateCountryComparisonChartDatasetParameter(
        chartLineData: LineData,
        array: JsonArray,
        name: String
    ) {
        val entries: ArrayList<Entry> = ArrayList()

        // The x value is the array index, so x positions line up with the same index in the time
        // array.
        for ((i, element) in array.withIndex()) {
            entries.add(
                Entry(
                    i.toFloat(),
                    element.asFloat
                )
            )
        }

        // Circles stay off, so the icons set below are the only point markers.
        val lineDataLocation = LineDataSet(entries, name)
        lineDataLocation.setDrawCircles(false)
        lineDataLocation.setDrawCircleHole(false)
        lineDataLocation.circleRadius = 6f
        lineDataLocation.lineWidth = resources.getDimension(R.dimen.dp_1)
        lineDataLocation.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        lineDataLocation.setDrawValues(false)
        lineDataLocation.setDrawHorizontalHighlightIndicator(false)
        // Dashes of 10 with gaps of 5, starting at phase 0.
        lineDataLocation.enableDashedHighlightLine(10f, 5f, 0f)
        lineDataLocation.highLightColor =
            ContextCompat.getColor(requireContext(), R.color.chart_legend_location)

        // Every second point gets a legend icon tinted by the colour of its value's range
        for (j in 0 until lineDataLocation.entryCount) {
            // Only odd indices get an icon, e.g. of 6 points those at 1, 3 and 5, which keeps the
            // markers spaced apart.
            if (j % 2 != 0) {
                lineDataLocation.getEntryForIndex(j).icon =
                    BitmapDrawable(
                        resources,
                        Bitmap.createScaledBitmap(
                            Constants.drawableToBitmap(
                                ImageView(
                                    requireContext()
                                ).apply {
                                    // Each icon is a fresh copy of the legend vector with its
                                    // outer circle filled by the colour of the point's value
                                    // range; the parameter must be set by now or the `!!` throws.
                                    VectorChildFinder(
                                        requireContext(),
                                        R.drawable.ic_comparison_chart_legend_1,
                                        this
                                    ).findPathByName(getString(R.string.outer_circle))
                                        .fillColor =
                                        Constants.ColorForValueNew(
                                            Constants.getSensorIdFromSenDevId(
                                                requireContext(),
                                                paramCompareChartParameter!!.senDevId,
                                                paramCompareChartParameter!!.sensorUnit
                                            ),
                                            lineDataLocation.getEntryForIndex(j).y,
                                            mParameterRangesAndSectionsArray
                                        )
                                }.drawable!!
                            )!!,
                            resources.getDimension(R.dimen.dp_10).toInt(),
                            resources.getDimension(R.dimen.dp_10).toInt(),
                            false
                        )
                    )
            }
        }
        // The set is appended to the shared line data, so each call adds one more line.
        chartLineData.addDataSet(lineDataLocation)
    }


    private suspend fun setNearestLocationComparisonData(
        it: Location,
        chartLineData: LineData,
        timeSpaceForGraph: Int,
        senDevId: String,
        isParam: Boolean
    ) {
        // Starts as an empty successful response so an unmatched time span keeps it unchanged; its
        // body then has no "Table" and the read below fails.
        var response: Response<JsonObject>? = Response.success(JsonObject())
        try {
            // 0 loads the last 24 hours, 1 the last week, 2 the last month; any other value keeps
            // the initial response.
            response = when (timeSpaceForGraph) {
                0 -> {
                    viewModel.getLast24HourHistory(
                        Constants.getApiAuthTokenString(),
                        it.locationId,
                        it.searchType,
                        senDevId
                    )
                }
                1 -> {
                    viewModel.getLastWeekHistory(
                        Constants.getApiAuthTokenString(),
                        it.locationId,
                        it.searchType,
                        senDevId
                    )
                }
                2 -> {
                    viewModel.getLastMonthHistory(
                        Constants.getApiAuthTokenString(),
                        it.locationId,
                        it.searchType,
                        senDevId
                    )
                }
                else -> {
                    response
                }
            }
        } catch (t: Throwable) {
            Constants.logError(t.stackTraceToString())
            return
        }


        val body = response!!.body()
        if (response.isSuccessful && body != null && !body.isJsonNull) {
            val table = body["Table"].asJsonObject
            if (!table.isJsonNull) {
                val data: JsonObject = table["Data"].asJsonObject
                if (!data.isJsonNull) {
                    val timeArray = (data["timeArray"].asJsonArray)
                    val averageArray = (data["averageArray"].asJsonArray)
                    // A non-numeric "avgValue" is stored as 0.0 instead of throwing when read as a
                    // double.
                    nearestLocationAvgCompare = if (Constants.isNumeric(data["avgValue"].asString))
                        data["avgValue"].asDouble
                    else
                        0.0
                    // The arrays are reversed so index 0 becomes the other end of the series; time
                    // and average are both reversed, so their indices stay paired.
                    var timeArrayRev: ArrayList<Any>? =
                        JsonUtils.jsonArrayToList(timeArray) as ArrayList<Any>?
                    timeArrayRev?.reverse()
                    val newTimeArr =
                        if (timeArrayRev != null)
                            JsonUtils.listToJsonArray(timeArrayRev)
                        else
                            timeArray
                    var averageArrayRev: ArrayList<Any>? =
                        JsonUtils.jsonArrayToList(averageArray) as ArrayList<Any>?
                    averageArrayRev?.reverse()
                    val newAverageArr =
                        if (averageArrayRev != null)
                            JsonUtils.listToJsonArray(averageArrayRev)
                        else
                            averageArray

                    // Keeps the longest time array seen so far; a shorter series never replaces
                    // the axis labels of a longer one.
                    if (newTimeArr != null && maxXAxisListSizeComparison < newTimeArr.size()) {
                        maxXAxisListSizeComparison = newTimeArr.size()
                        maxTimeArrayComparison = newTimeArr
                    }
                    binding.txtLocationNameCompare.text = com.app.home_screen.model.Location
                    setNearestLocationComparisonChartDatasetParameter(
                        chartLineData,
                        newAverageArr ?: JsonArray(),
                        com.app.home_screen.model.Location
                    )
                }
            }
        }
    }

    /**
     * Fetches history for the chosen time span and adds it to a fresh line data object.
     */
    fun getHistoryDataForChart(
        timeSpaceForGraph: Int,
        sensorTitle: String,
        senDevId: String,
        sensorUnit: String,
        isParam: Boolean = false
    ) {
        // The location is captured before launching, so a later change to the field does not
        // affect this load.
        val mCurrentLocation = mCurrentLocation
        lifecycleScope.launch {
            // Loads the selected time span's history of the current location into the chart data
            val currentLocation = mCurrentLocation ?: return@launch
            setNearestLocationComparisonData(
                currentLocation,
                LineData(),
                timeSpaceForGraph,
                senDevId,
                false
            )
        }
    }
}
