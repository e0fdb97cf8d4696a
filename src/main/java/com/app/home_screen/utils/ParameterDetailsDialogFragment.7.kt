package com.app.home_screen.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.app.R
import com.app.databinding.SlidingPanelHomeBinding
import com.app.home_screen.HomeViewModel
import com.app.home_screen.model.Location
import com.app.home_screen.model.Parameter
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.JsonUtils
import com.devs.vectorchildfinder.VectorDrawableCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Response

@AndroidEntryPoint
class ParameterDetailsDialogFragment : BottomSheetDialogFragment() {

    companion object

    private lateinit var binding: SlidingPanelHomeBinding
    private lateinit var viewModel: HomeViewModel
    private var maxXAxisListSizeComparison = 0
    private var maxTimeArrayComparison: JsonArray? = null


    private var cityAvgCompare = 0.0

    private val mParameterRangesAndSectionsArray = ArrayList<ParameterRangesAndSections>()


    private lateinit var paramCompareChartParameter: Parameter



    private var cityStateCountryName: String? = null

    private suspend fun setCityStateCountryComparisonData(
        nearestLocation: Location, chart: LineData, apiPosition: Int, senDevId: String,
        isParameterChart: Boolean
    ) {
        // Compare against the next wider area than the nearest location's own level
        val searchTypeNearestLocation: String
        // Maps the nearest location's level to the next wider one: location to city, city to
        // state, state to country. Any other level falls back to location and uses the locationId
        // as the name.
        if (nearestLocation.searchType == getString(R.string.location_id)) {
            searchTypeNearestLocation = getString(R.string.city_id)
            cityStateCountryName = nearestLocation.city
        } else if (nearestLocation.searchType == getString(R.string.city_id)) {
            searchTypeNearestLocation = getString(R.string.state_id)
            cityStateCountryName = nearestLocation.state
        } else if (nearestLocation.searchType == getString(R.string.state_id)) {
            searchTypeNearestLocation = getString(R.string.country_id)
            cityStateCountryName = nearestLocation.country
        } else {
            searchTypeNearestLocation = getString(R.string.location_id)
            cityStateCountryName = nearestLocation.locationId
        }

        // A thrown network or parse error, including a missing "Table" or "Data" field or a
        // non-numeric "avgValue", is only logged, and the chart is left without this dataset.
        runCatching {
            when (apiPosition) {
                0 -> viewModel.getLast24HourHistory(
                    Constants.getApiAuthTokenString(),
                    cityStateCountryName,
                    searchTypeNearestLocation,
                    senDevId
                )

                1 -> viewModel.getLastWeekHistory(
                    Constants.getApiAuthTokenString(),
                    cityStateCountryName,
                    searchTypeNearestLocation,
                    senDevId
                )

                2 -> viewModel.getLastMonthHistory(
                    Constants.getApiAuthTokenString(),
                    cityStateCountryName,
                    searchTypeNearestLocation,
                    senDevId
                )

                else ->
                    Response.success(JsonObject())
            }
        }.onSuccess { response ->
            if (response.isSuccessful) {
                if (response.body() != null && !response.body()!!.isJsonNull) {
                    val a_node_response = response.body() as JsonObject

                    val dataJsonObject =
                        (a_node_response.get("Table").asJsonObject.get("Data")).asJsonObject
                    if (!dataJsonObject.isJsonNull) {
                        var averageJsonArrayList =
                            dataJsonObject.get("averageArray").asJsonArray
                        var timeArrayList = dataJsonObject.get("timeArray").asJsonArray
                        // Stored for the fragment; each successful load overwrites the previous
                        // average.
                        cityAvgCompare = dataJsonObject.get("avgValue").asDouble

                        // Both arrays are reversed the same way so each average stays paired with
                        // its timestamp; if either conversion returns null, that array keeps its
                        // original order.
                        val timeLists = JsonUtils.jsonArrayToList(timeArrayList!!)
                        timeLists?.let {
                            it.reverse()
                            timeArrayList = JsonUtils.listToJsonArray(it)
                        }

                        val averageLists = JsonUtils.jsonArrayToList(averageJsonArrayList!!)
                        averageLists?.let {
                            it.reverse()
                            averageJsonArrayList = JsonUtils.listToJsonArray(it)
                        }

                        // Keeps the longest time axis seen across comparison loads, so the chart's
                        // x labels cover every series; a shorter or equal array never replaces it.
                        if (timeArrayList != null && maxXAxisListSizeComparison < timeArrayList!!.size()) {
                            maxXAxisListSizeComparison = timeArrayList!!.size()
                            maxTimeArrayComparison = timeArrayList

                        }

                        // Labels the comparison with the same name picked above. For the location
                        // fallback this shows the city instead of the locationId, and no branch
                        // matches the country level, so the label keeps its previous text there.
                        if (searchTypeNearestLocation == getString(R.string.location_id)) {
                            binding.txtCityStateCountryNameCompare.text =
                                nearestLocation.city
                        } else if (searchTypeNearestLocation == getString(R.string.city_id)) {
                            binding.txtCityStateCountryNameCompare.text =
                                nearestLocation.state
                        } else if (searchTypeNearestLocation == getString(R.string.state_id)) {
                            binding.txtCityStateCountryNameCompare.text =
                                nearestLocation.country
                        }


                        // The dataset is labelled with cityStateCountryName, the area the history
                        // was requested for.
                        setCityStateCountryComparisonChartDatasetParameter(
                            chart,
                            averageJsonArrayList ?: JsonArray(),
                            cityStateCountryName
                        )

                    }

                }
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    private fun setNearestLocationComparisonChartDatasetParameter(
        chart: LineData,
        averageJsonArray: JsonArray,
        location: String?
    ) {
        val values1 = ArrayList<Entry>()

        // The x value is the position in the array, so point n sits at x = n regardless of its
        // timestamp; a non-numeric element throws here.
        for (entry in averageJsonArray.iterator().withIndex()) {
            values1.add(Entry(entry.index.toFloat(), entry.value.asFloat))
        }
        val lesa1 = LineDataSet(values1, location)
        lesa1.setDrawCircles(false)
        lesa1.setDrawCircleHole(false)
        lesa1.circleRadius = 6f
        lesa1.color =
            ContextCompat.getColor(requireContext(), R.color.chart_legend_location)
        lesa1.lineWidth = resources.getDimension(R.dimen.dp_1)
        lesa1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        lesa1.setDrawValues(false)
        lesa1.setDrawHorizontalHighlightIndicator(false)
        lesa1.enableDashedHighlightLine(10f, 5f, 0f)

        lesa1.highLightColor =
            ContextCompat.getColor(requireContext(), R.color.chart_legend_location)

        // Every other point gets a marker icon tinted by its value's range color
        for (index in 0 until lesa1.entryCount) {
            // Only odd indices (1, 3, 5 and so on) get an icon, so a 24-point series has 12
            // markers.
            if (index % 2 != 0) {
                val entry: Entry = lesa1.getEntryForIndex(index)

                // A new drawable is inflated for each marker so that tinting one marker's path
                // does not recolor the others.
                val drawable: VectorDrawableCompat? = VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_comparison_chart_legend_2,
                    null
                )


                // The cast throws if the drawable fails to load or has no path with this name.
                val path: VectorDrawableCompat.VFullPath =
                    drawable?.getTargetByName(getString(R.string.circle_behind)) as VectorDrawableCompat.VFullPath

                val xl = Constants.getSensorIdFromSenDevId(
                    requireContext(),
                    paramCompareChartParameter.senDevId,
                    paramCompareChartParameter.sensorUnit
                )
                // The color comes from the sensor id of paramCompareChartParameter and the point's
                // y value, checked against the loaded range sections. paramCompareChartParameter
                // must be set before this runs, or the lateinit access throws.
                val colorHex = Constants.ColorForValueNew(
                    xl,
                    entry.y,
                    mParameterRangesAndSectionsArray
                )

                path.fillColor = colorHex

                var bm = Constants.drawableToBitmap(drawable as Drawable)
                // The marker is scaled to a dp_10 square with filtering turned off.
                bm = Bitmap.createScaledBitmap(
                    bm!!,
                    resources.getDimension(R.dimen.dp_10)
                        .toInt(),
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    false
                )

                val icon_temp = BitmapDrawable(resources, bm)

                entry.icon = icon_temp
            }
        }

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(lesa1)
        // Only this one line dataset is added; the list holds nothing else.
        chart.addDataSet(dataSets[0])
    }


}
