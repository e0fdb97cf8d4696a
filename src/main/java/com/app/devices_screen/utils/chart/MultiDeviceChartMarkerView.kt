/*
 * Renders a tooltip for an MPAndroidChart line chart that compares up to three device series.
 * refreshContent takes the highlighted entry's x as an index and reads timeArray at that index to
 * show a formatted date and time. It then fills one row per non-null data set with its label, its
 * y value at that index and a legend icon that the data set can supply. Rows for absent or
 * too-short sets are hidden. getOffsetForDrawingAtPoint keeps the marker within the chart's right
 * and bottom edges by flipping it to the other side of the point.
 */
package com.app.devices_screen.utils.chart

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.JsonArray
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The three data sets fill fixed slots 1 to 3, and timeArray is read at the same index as the data
 * sets to label the highlighted point.
 */
class MultiDeviceChartMarkerView(
    context: Context,
    layoutResource: Int,
    val timeArray: JsonArray,
    val sensorId: Int,
    val dataset1: CustomLineDataSet?,
    val dataset2: CustomLineDataSet?,
    val dataset3: CustomLineDataSet?
) : MarkerView(context, layoutResource) {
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

    private val imgLegend1: ImageView = findViewById(R.id.img_legend_1)
    private val imgLegend2: ImageView = findViewById(R.id.img_legend_2)
    private val imgLegend3: ImageView = findViewById(R.id.img_legend_3)

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // With a null entry nothing is updated, so the previous highlight's text stays in place.
        if (e != null) {

            // The x value is truncated to an integer index, so x = 2.9 reads index 2 in both
            // timeArray and every data set.
            val pos = e.x.toInt()

            // The timestamp is read only when pos is within timeArray. Otherwise both the date and
            // time lines show the placeholder string.
            if (timeArray.size() - 1 >= pos) {
                // Each element must be a string in yyyy-MM-dd HH:mm:ss form, and one that doesn't
                // match makes parse throw. Locale.US keeps month names and AM/PM fixed whatever
                // the device language.
                val stringDate = timeArray.get(pos).asString
                val date =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(stringDate)
                var sdf = SimpleDateFormat("dd MMM yyyy", Locale.US)
                txtDate.text = sdf.format(date!!)
                // hh:mmaa gives a 12-hour clock with no space before the marker, so 14:07 appears
                // as 02:07PM.
                sdf = SimpleDateFormat("hh:mmaa", Locale.US)
                txtTime.text = sdf.format(date)
            } else {
                txtDate.text = context.getString(R.string.value_placeholder)
                txtTime.text = context.getString(R.string.value_placeholder)
            }

            if (dataset1 != null) {
                // Made visible first because an earlier refresh may have hidden this row.
                llLocation1.visibility = View.VISIBLE
                txtParamLocation1.text = dataset1.label + ":"
                for (i in 0 until (dataset1.entryCount)) {
                    val entry = dataset1.getEntryForIndex(i)
                    if (i == pos) {
                        // Shows up to three decimals with trailing zeros dropped and half-even
                        // rounding, so 3.14159 becomes 3.142 and 12.50 becomes 12.5.
                        txtValueLocation1.text = DecimalFormat("##.###").format(entry.y)
                        // The data set's own drawableTag icon is used when set. Otherwise the
                        // first default legend icon is used, which slots 2 and 3 also fall back
                        // to.
                        imgLegend1.setImageResource(
                            dataset1.drawableTag
                                ?: R.drawable.ic_comparison_chart_legend_1
                        )
                        break
                    }
                }

                // Hides the row when the set has no entry at pos, for example 5 entries and pos 7.
                if (pos > dataset1.entryCount -1) {
                    llLocation1.visibility = View.GONE
                }

            } else {
                llLocation1.visibility = View.GONE
            }


            // Slots 2 and 3 repeat slot 1's steps with their own views.
            if (dataset2 != null) {
                llLocation2.visibility = View.VISIBLE
                txtParamLocation2.text = dataset2.label + ":"
                for (i in 0 until dataset2.entryCount) {
                    val entry = dataset2.getEntryForIndex(i)
                    if (i == pos) {
                        txtValueLocation2.text = DecimalFormat("##.###").format(entry.y)
                        imgLegend2.setImageResource(
                            dataset2.drawableTag
                                ?: R.drawable.ic_comparison_chart_legend_1
                        )
                        break
                    }
                }

                if (pos > dataset2.entryCount -1) {
                    llLocation2.visibility = View.GONE
                }

            } else {
                llLocation2.visibility = View.GONE
            }

            if (dataset3 != null) {
                llLocation3.visibility = View.VISIBLE
                txtParamLocation3.text = dataset3.label + ":"
                for (i in 0 until dataset3.entryCount) {
                    val entry = dataset3.getEntryForIndex(i)
                    if (i == pos) {
                        txtValueLocation3.text = DecimalFormat("##.###").format(entry.y)
                        imgLegend3.setImageResource(
                            dataset3.drawableTag
                                ?: R.drawable.ic_comparison_chart_legend_1
                        )
                        break
                    }
                }

                if (pos > dataset3.entryCount -1) {
                    llLocation3.visibility = View.GONE
                }
            } else {
                llLocation3.visibility = View.GONE
            }

        }

        // Runs even when the entry is null, letting the base class re-measure and lay out the
        // marker with its current content.
        super.refreshContent(e, highlight)


    }

    // Shifts the marker so it stays inside the chart bounds
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // Flips to the left of the point only when the marker would pass the right edge. With
        // chart width 800 and marker width 300, posX 600 gives -300, posX 400 gives 0, and posX
        // exactly 500 gives -150. The vertical check below works the same way.
        if (posX > chartView.width - width) {
            offset.x = -width.toFloat()
        } else if (posX < chartView.width - width) {
            offset.x = 0f
        } else {
            offset.x = (-(width / 2)).toFloat()
        }

        if (posY > chartView.height - height) {
            offset.y = -height.toFloat()
        } else if (posY < chartView.height - height) {
            offset.y = 0f
        } else {
            offset.y = (-(height / 2)).toFloat()
        }

        return offset
    }

}
