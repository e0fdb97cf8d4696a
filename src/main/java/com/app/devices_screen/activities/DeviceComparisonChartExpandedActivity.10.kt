package com.app.devices_screen.activities

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.devices_screen.model.Device
import com.app.devices_screen.utils.chart.CustomLineDataSet
import com.app.home_screen.adapters.HomeComparisonSearchPopupAdapter
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.devs.vectorchildfinder.VectorDrawableCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.JsonArray
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class DeviceComparisonChartExpandedActivity : BaseActivity(),
    HomeComparisonSearchPopupAdapter.OnClickListener {

    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    internal var mSensorId: Int = 0
    private var mDialog: Dialog? = null
    private var mCurrentLocation: Location? = null

    /**
     * Builds one line from the averages and adds it to lineData. An empty array adds nothing, so
     * the chart can end up with fewer data sets than devices.
     */
    private fun setDataset(averageArray: JsonArray, isCurrentDevice: Boolean, lineData: LineData, device: Device) {
        val averageDataset = averageArray
        if (!averageDataset.isEmpty) {
            val averageLineArrayList = ArrayList<Entry>()
            for (j in 0 until averageDataset.size()) {
                // X is the array position, not a time, so points are evenly spaced whatever the
                // sampling gaps.
                val value = averageDataset.get(j).asFloat
                averageLineArrayList.add(Entry(j.toFloat(), value))
            }
            var averageBarDataSet: CustomLineDataSet
            if (isCurrentDevice) {
                averageBarDataSet = CustomLineDataSet(averageLineArrayList, device.devicename)
                averageBarDataSet.setDrawableTag(R.drawable.ic_comparison_chart_legend_2)
                // Every second entry gets an icon tinted by its value
                for (k in 0 until averageBarDataSet.getEntryCount()) {
                    if (k % 2 == 0) continue
                    val drawable =
                        VectorDrawableCompat.create(resources, R.drawable.ic_comparison_chart_legend_2, null)
                    (drawable?.getTargetByName(getString(R.string.circle_behind)) as VectorDrawableCompat.VFullPath).fillColor =
                        Constants.ColorForValueNew(
                            mSensorId,
                            averageBarDataSet.getEntryForIndex(k).y.toDouble(),
                            mParameterRangesAndSectionsArray
                        )
                    // A fresh vector drawable is created for each entry because the fill colour is
                    // set on it directly. One shared drawable would leave every icon with the last
                    // colour.
                    val bitmap: Bitmap = Constants.drawableToBitmap(drawable as Drawable)!!
                    // The bitmap is scaled to a square of _10sdp on each side so icons look the
                    // same size whatever the drawable's own size.
                    val resized: Bitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                        resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                        false
                    )
                    val d: Drawable = BitmapDrawable(resources, resized)
                    averageBarDataSet.getEntryForIndex(k).icon = d
                }
            } else {
                averageBarDataSet = CustomLineDataSet(averageLineArrayList, device.devicename)
                averageBarDataSet.setDrawableTag(R.drawable.ic_comparison_chart_legend_3)
                for (k in 0 until averageBarDataSet.getEntryCount()) {
                    if (k % 2 == 0) continue
                    val drawable1 =
                        VectorDrawableCompat.create(resources, R.drawable.ic_comparison_chart_legend_3, null)
                    (drawable1?.getTargetByName(getString(R.string.circle)) as VectorDrawableCompat.VFullPath)
                        .setFillColor(
                            Constants.ColorForValueNew(
                                mSensorId,
                                averageBarDataSet.getEntryForIndex(k).y.toDouble(),
                                mParameterRangesAndSectionsArray
                            )
                        )
                    val bitmap1: Bitmap = Constants.drawableToBitmap(drawable1 as Drawable)!!
                    val resized1: Bitmap = Bitmap.createScaledBitmap(
                        bitmap1,
                        resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                        resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
                        false
                    )
                    val d1 = BitmapDrawable(resources, resized1)
                    averageBarDataSet.getEntryForIndex(k).icon = d1

                }
            }
            // Circles and values are off, so the only markers drawn are the per-entry icons.
            averageBarDataSet.setDrawCircles(false)
            averageBarDataSet.setDrawValues(false)
            averageBarDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            averageBarDataSet.lineWidth = resources.getDimension(com.intuit.sdp.R.dimen._1sdp)
            // circleRadius has no visible effect while setDrawCircles is false.
            averageBarDataSet.circleRadius = 6f
            lineData.addDataSet(averageBarDataSet)
        }
    }

    private fun setStartAndEndDate(timeArrayList: ArrayList<*>) {
        if (timeArrayList.isNotEmpty()) {
            // The parser pattern uses "hh", a 12-hour field, so an hour of 13 or later is parsed
            // leniently and the time part can be off; only the date is shown.
            val fmtParser = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
            val fmtOut = SimpleDateFormat("dd/MM/yyyy", Locale.US)

            // The first element is taken as the start and the last as the end, so the list must
            // already be in time order. A string that does not match the pattern throws
            // ParseException.
            val startDate = fmtParser.parse(timeArrayList[0].toString())
            val startDateInDateFormat = fmtOut.format(startDate!!)

            val endDateInDateFormat: String
            if (timeArrayList.size > 1) {
                val endDate = fmtParser.parse(timeArrayList[timeArrayList.size - 1].toString())
                endDateInDateFormat = fmtOut.format(endDate!!)
            } else {
                // With a single timestamp the start and end labels show the same day.
                endDateInDateFormat = startDateInDateFormat
            }

            binding.txtChartTimeStartDate.text = startDateInDateFormat
            binding.txtChartTimeEndDate.text = endDateInDateFormat
        } else {
            // With no timestamps the date labels are hidden rather than left with stale text.
            binding.txtChartTimeStartDate.visibility = View.GONE
            binding.txtChartTimeEndDate.visibility = View.GONE
        }
    }

    /**
     * Choosing a location closes the dialog, shows the three legend selectors and clears any
     * custom date range.
     */
    override fun onClickSearchItem(location: Location) {
        mCurrentLocation = location
        binding.txtLocation.text = location.location
        binding.imgDeleteSelectedLocation.visibility = View.VISIBLE
        mDialog?.dismiss()

        binding.imgSelectorLegend1.visibility = View.VISIBLE
        binding.imgSelectorLegend2.visibility = View.VISIBLE
        binding.imgSelectorLegend3.visibility = View.VISIBLE
        binding.llDateLegend.visibility = View.GONE
        deselectCustomDate()

        lifecycleScope.launch {
        }
    }
}
