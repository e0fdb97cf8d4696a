/*
 * Draws a chart tooltip for a highlighted point, showing its date and time and the values of up to
 * two sensor parameters. refreshContent uses the point's x, truncated to an Int, as one index into
 * timeArray and into both datasets. It then shows or hides each parameter row based on whether
 * that dataset exists and covers the index. getOffsetForDrawingAtPoint then positions the filled
 * marker relative to the touched point.
 */
package com.app.devices_screen.utils.chart

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.R
import com.app.devices_screen.model.Parameter
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.JsonArray
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The constructor takes the timestamps and two parameter/dataset pairs, so this view can only be
 * created in code, not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class MultiParameterDeviceChartMarkerView(
    context: Context,
    layoutResource: Int,
    val timeArray: JsonArray,
    val parameter1: Parameter,
    val parameter2: Parameter,
    val dataset1: LineDataSet?,
    val dataset2: LineDataSet?
) : MarkerView(context, layoutResource) {

    /**
     * These lookups run during construction, after MarkerView has inflated layoutResource, so that
     * layout must contain every one of these ids.
     */
    private val clContainer = findViewById<ConstraintLayout>(R.id.cl_container)
    private val txtDate = findViewById<TextView>(R.id.txt_date)
    private val txtTime = findViewById<TextView>(R.id.txt_time)
    private val txtParamLocation1 = findViewById<TextView>(R.id.txt_param_name_location_1)
    private val txtValueLocation1 = findViewById<TextView>(R.id.txt_aqi_value_location_1)

    private val txtParamLocation2 = findViewById<TextView>(R.id.txt_param_name_location_2)
    private val txtValueLocation2 = findViewById<TextView>(R.id.txt_aqi_value_location_2)

    private val txtParamLocation3 = findViewById<TextView>(R.id.txt_param_name_location_3)
    private val txtValueLocation3 = findViewById<TextView>(R.id.txt_aqi_value_location_3)

    private val llLocation1 = findViewById<LinearLayoutCompat>(R.id.ll_location_1)
    private val llLocation2 = findViewById<LinearLayoutCompat>(R.id.ll_location_2)
    private val llLocation3 = findViewById<LinearLayoutCompat>(R.id.ll_location_3)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e == null) {
            return
        }

        // A fractional x is truncated, so 3.7 reads index 3; with 24 timestamps, x = 23 is shown
        // and x = 24 falls back to placeholders.
        if (e.x.toInt() <= timeArray.size() - 1) {
            // Each time string must match this exact pattern; parse throws otherwise.
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(timeArray.get(e.x.toInt()).asString)
            txtDate.text = SimpleDateFormat("dd MMM yyyy", Locale.US).format(date!!)
            // The "aa" suffix adds the AM/PM marker with no space, giving text like "03:05PM".
            txtTime.text = SimpleDateFormat("hh:mmaa", Locale.US).format(date)
        } else {
            txtDate.text = context.getString(R.string.value_placeholder)
            txtTime.text = context.getString(R.string.value_placeholder)
        }

        if (dataset1!= null) {
            // The row is made visible first, since a previous refresh may have hidden it.
            llLocation1.visibility = View.VISIBLE
            txtParamLocation1.text = "${parameter1.sensorname}:"

            // The scan only selects the entry whose index equals the truncated x.
            for (x in 0 until dataset1.entryCount) {
                val entry = dataset1.getEntryForIndex(x)
                if (x == e.x.toInt()) {
                    // Only values with a fractional part get up to two decimals; whole
                    // values print without any, so 12.0 shows "12" and 12.345 shows "12.35".
                    txtValueLocation1.text = if (entry.y % 1 != 0f) {
                        DecimalFormat("##.##").format(entry.y).toString()
                    } else {
                        entry.y.toInt().toString()
                    }
                    entry.icon
                    break
                }
            }

            // If x is past the end, the loop sets no value and the old text would remain, so the
            // row is hidden instead; with 10 entries, x = 10 hides it.
            if (e.x.toInt() > dataset1.entryCount - 1) {
                llLocation1.visibility = View.GONE
            }

        } else {
            llLocation1.visibility = View.GONE
        }

        // Mirrors the first dataset's handling for the second row, without the icon access.
        if (dataset2 != null) {
            llLocation2.visibility = View.VISIBLE
            txtParamLocation2.text = "${parameter2.sensorname}:"

            for (x in 0 until dataset2.entryCount) {
                val entry = dataset2.getEntryForIndex(x)
                if (x == e.x.toInt()) {
                    txtValueLocation2.text = if (entry.y % 1 != 0f) {
                        DecimalFormat("##.##").format(entry.y).toString()
                    } else {
                        entry.y.toInt().toString()
                    }
                    break
                }
            }

            if (e.x.toInt() > dataset2.entryCount - 1) {
                llLocation2.visibility = View.GONE
            }

        } else {
            llLocation2.visibility = View.GONE
        }

        // MarkerView measures and lays out the view here, so this must come after the texts
        // change.
        super.refreshContent(e, highlight)
    }

    // Keeps the marker inside the chart bounds by shifting it left/up near the edges
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // Example: chart 1000 wide, marker 200. posX 850 > 800 puts the marker left of the point;
        // posX 500 leaves it to the right; exactly 800 centers it.
        if (posX > chartView.width - width) {
            offset.x = -(width).toFloat()
        } else if (posX < chartView.width - width) {
            offset.x = 0F
        } else {
            offset.x = -(width / 2).toFloat()
        }

        // Applies the same three-way rule vertically: below the threshold the marker stays below
        // the point, and above it the marker moves above.
        if (posY > chartView.height - height) {

            offset.y = -(height).toFloat()
        } else if (posY < chartView.height - height) {
            offset.y = 0F
        } else {
            offset.y = -(height / 2).toFloat()
        }

        // Returns the inherited offset object, which is overwritten on each call.
        return offset
    }
}
