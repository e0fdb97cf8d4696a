/*
 * Shows a chart marker that compares up to three line data sets at the highlighted point. The
 * highlighted entry's x is cut to an Int and used as an index into a JSON array of timestamp
 * strings for the date and time. The same index picks the value from each data set, and each data
 * set feeds one of three location rows. A row is hidden when its set is null or too short for that
 * index. The chart library calls refreshContent before drawing and then getOffsetForDrawingAtPoint
 * to place the marker within the chart, while setMarkerViewHeight can be called separately to fix
 * the container height.
 */
package com.app.home_screen.utils.charts

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.app.R
import com.app.home_screen.model.Location
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.JsonArray

import java.text.SimpleDateFormat
import java.util.Locale

class HomeComparisonExpandedMarkerView(context: Context, layoutResource: Int,
                                       senDevId: String, timeArray: JsonArray,
                                       dataset1: LineDataSet?, dataset2: LineDataSet?,
                                       dataset3: LineDataSet?, nearestLocation: Location) :
    MarkerView(context, layoutResource) {

    val senDevId = senDevId
    val timeArray = timeArray
    val dataset1 = dataset1
    val dataset2 = dataset2
    val dataset3 = dataset3
    val nearestLocation = nearestLocation

    /**
     * Its height is changed only by setMarkerViewHeight.
     */
    private val clContainer: ConstraintLayout = findViewById(R.id.cl_container)

    private val txtDate: TextView = findViewById(R.id.txt_date)
    private val txtTime: TextView = findViewById(R.id.txt_time)

    private val txtParamLocation1: TextView = findViewById(R.id.txt_param_name_location_1)
    private val txtValueLocation1: TextView = findViewById(R.id.txt_aqi_value_location_1)
    private val txtParamLocation2: TextView = findViewById(R.id.txt_param_name_location_2)
    private val txtValueLocation2: TextView = findViewById(R.id.txt_aqi_value_location_2)
    private val txtParamLocation3: TextView = findViewById(R.id.txt_param_name_location_3)
    private val txtValueLocation3: TextView = findViewById(R.id.txt_aqi_value_location_3)

    private val llLocation1: LinearLayoutCompat = findViewById(R.id.ll_location_1)
    private val llLocation2: LinearLayoutCompat = findViewById(R.id.ll_location_2)
    private val llLocation3: LinearLayoutCompat = findViewById(R.id.ll_location_3)


    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // A null entry skips every update, so the marker keeps the text from the previous
        // highlight, but super.refreshContent still runs.
        if (e != null) {

            // UPDATING DATE
            if(e.x.toInt() <= timeArray.size() - 1) {
                // This runs only when the Int index is within timeArray. The strings must match
                // this pattern, and the parsed date is shown as day, short month name and year,
                // plus 12-hour time with an AM/PM marker.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                val date = sdf.parse(timeArray.get(e.x.toInt()).asString)

                val sdfDate = SimpleDateFormat("dd MMM yyyy", Locale.US)
                val strDate = sdfDate.format(date!!)
                txtDate.text = strDate

                val sdfTime = SimpleDateFormat("hh:mmaa", Locale.US)
                val strTime = sdfTime.format(date)
                txtTime.text = strTime
            } else {
                // An index past the last timestamp shows the placeholder instead of throwing.
                txtDate.text = context.getString(R.string.value_placeholder)
                txtTime.text = context.getString(R.string.value_placeholder)
            }

            // UPDATING PARAMETER VALUES
            if(dataset1 != null) {
                // The row is made visible first because an earlier refresh may have hidden it.
                llLocation1.visibility = View.VISIBLE

                val senDevName1 = dataset1.label
                txtParamLocation1.text = "$senDevName1:"

                val entriesDataset1 = dataset1.entryCount
                // The value is matched by the entry's position in the set, not by the entry's own
                // x, and y is cut to an Int, so 57.9 shows as 57.
                for (i in 0..<entriesDataset1) {
                    val entry: Entry = dataset1.getEntryForIndex(i)
                    if(i == e.x.toInt()) {
                        val yVal = entry.y.toInt()
                        txtValueLocation1.text = "$yVal"
                        break
                    }
                }

                // For example, a set with 24 entries and a highlight at x 30 matches nothing in
                // the loop, so the row is hidden rather than showing a stale value.
                if(e.x.toInt() > dataset1.entryCount - 1) {
                    llLocation1.visibility = View.GONE
                }

            } else {
                llLocation1.visibility = View.GONE
            }

            // Same steps as the first row, applied to dataset2 and the second row.
            if(dataset2 != null) {
                llLocation2.visibility = View.VISIBLE

                val senDevName2 = dataset2.label
                txtParamLocation2.text = "$senDevName2:"

                val entriesDataset2 = dataset2.entryCount
                for (i in 0..<entriesDataset2) {
                    val entry: Entry = dataset2.getEntryForIndex(i)
                    if(i == e.x.toInt()) {
                        val yVal = entry.y.toInt()
                        txtValueLocation2.text = "$yVal"
                        break
                    }
                }

                if(e.x.toInt() > dataset2.entryCount - 1) {
                    llLocation2.visibility = View.GONE
                }
            } else {
                llLocation2.visibility = View.GONE
            }

            // Same steps again for dataset3 and the third row.
            if(dataset3 != null) {
                llLocation3.visibility = View.VISIBLE

                val senDevName3 = dataset3.label
                txtParamLocation3.text = "$senDevName3:"

                val entriesDataset3 = dataset3.entryCount
                for (i in 0..<entriesDataset3) {
                    val entry: Entry = dataset3.getEntryForIndex(i)
                    if(i == e.x.toInt()) {
                        val yVal = entry.y.toInt()
                        txtValueLocation3.text = "$yVal"
                        break
                    }
                }

                if(e.x.toInt() > dataset3.entryCount - 1) {
                    llLocation3.visibility = View.GONE
                }
            } else {
                llLocation3.visibility = View.GONE
            }

        }
        // MarkerView's own refreshContent measures and lays out the view, so the new text gets
        // sized before drawing.
        super.refreshContent(e, highlight)
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // Shift the marker left/up when it would overflow the chart's right/bottom edge
        if(posX > chartView.width - this@HomeComparisonExpandedMarkerView.width) {
            // For example, with a chart 1000 px wide and a marker 300 px wide, a point at x 800
            // gets offset -300, so the marker spans 500 to 800.
            offset.x = (-this@HomeComparisonExpandedMarkerView.width).toFloat()
        } else if(posX < chartView.width - this@HomeComparisonExpandedMarkerView.width) {
            offset.x = 0f
        } else {
            // Only a point exactly at the threshold gets here, and the marker is then centred on
            // it.
            offset.x = (-(this@HomeComparisonExpandedMarkerView.width / 2)).toFloat()
        }
        // The same three-way rule applies vertically, using heights.
        if(posY > chartView.height - this@HomeComparisonExpandedMarkerView.height) {
            offset.y = (-this@HomeComparisonExpandedMarkerView.height).toFloat()
        } else if(posY < chartView.height - this@HomeComparisonExpandedMarkerView.height) {
            offset.y = 0f
        } else {
            offset.y = (-(this@HomeComparisonExpandedMarkerView.height / 2)).toFloat()
        }

        return offset
    }

    fun setMarkerViewHeight() {
        val params = clContainer.layoutParams
        // The dimension resource is resolved to pixels and cut to an Int.
        params.height = context.resources.getDimension(com.intuit.sdp.R.dimen._100sdp).toInt()
        clContainer.layoutParams = params

        // Forces a redraw so the new height takes effect.
        invalidate()
    }

}
