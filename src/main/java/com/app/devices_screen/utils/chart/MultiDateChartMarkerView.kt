/*
 * Renders a floating tooltip for an MPAndroidChart line chart that compares up to five series by
 * index. When the chart highlights a point, refreshContent takes the entry's x as a shared index.
 * It fills one row per non-null data set with that set's label and its y value at the index, and
 * hides rows for absent sets or for sets too short to reach the index. The date line shows a fixed
 * string and the time line is cleared. The base class then lays the view out, and
 * getOffsetForDrawingAtPoint moves it to the left of or above the point when it would otherwise
 * run past the chart's right or bottom edge.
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
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.JsonArray

/**
 * Each data set maps to a fixed slot of views numbered 1 to 5, so the constructor position a
 * caller passes a series in decides which row and legend icon it occupies. A null slot is hidden
 * on every refresh.
 */
class MultiDateChartMarkerView(
    context: Context,
    layoutResource: Int,
    val timeArray: JsonArray,
    val sensorId: Int,
    val dataset1: LineDataSet?,
    val dataset2: LineDataSet?,
    val dataset3: LineDataSet?,
    val dataset4: LineDataSet?,
    val dataset5: LineDataSet?
) : MarkerView(context, layoutResource) {
    private val clContainer: ConstraintLayout = findViewById(R.id.cl_container)
    private val txtDate: TextView = findViewById(R.id.txt_date)
    private val txtTime: TextView = findViewById(R.id.txt_time)

    /**
     * Each slot has a label text, a value text, a row container that is toggled between visible
     * and gone, and a legend icon.
     */
    private val txtParamLocation1: TextView = findViewById(R.id.txt_param_name_location_1)
    private val txtValueLocation1: TextView = findViewById(R.id.txt_aqi_value_location_1)

    private val txtParamLocation2: TextView = findViewById(R.id.txt_param_name_location_2)
    private val txtValueLocation2: TextView = findViewById(R.id.txt_aqi_value_location_2)

    private val txtParamLocation3: TextView = findViewById(R.id.txt_param_name_location_3)
    private val txtValueLocation3: TextView = findViewById(R.id.txt_aqi_value_location_3)

    private val txtParamLocation4: TextView = findViewById(R.id.txt_param_name_location_4)
    private val txtValueLocation4: TextView = findViewById(R.id.txt_aqi_value_location_4)

    private val txtParamLocation5: TextView = findViewById(R.id.txt_param_name_location_5)
    private val txtValueLocation5: TextView = findViewById(R.id.txt_aqi_value_location_5)

    /**
     * Setting a container to GONE is how a slot is removed from the tooltip. Its text views keep
     * whatever they last held.
     */
    private val llLocation1: LinearLayoutCompat = findViewById(R.id.ll_location_1)
    private val llLocation2: LinearLayoutCompat = findViewById(R.id.ll_location_2)
    private val llLocation3: LinearLayoutCompat = findViewById(R.id.ll_location_3)
    private val llLocation4: LinearLayoutCompat = findViewById(R.id.ll_location_4)
    private val llLocation5: LinearLayoutCompat = findViewById(R.id.ll_location_5)

    private val imgLegend1: ImageView = findViewById(R.id.img_legend_1)
    private val imgLegend2: ImageView = findViewById(R.id.img_legend_2)
    private val imgLegend3: ImageView = findViewById(R.id.img_legend_3)
    private val imgLegend4: ImageView = findViewById(R.id.img_legend_4)
    private val imgLegend5: ImageView = findViewById(R.id.img_legend_5)

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // A null entry skips all view updates, so the marker keeps the text from the previous
        // highlight.
        if (e != null) {

            // The x value is treated as an entry index into every data set. toInt truncates, so x
            // = 3.7 reads index 3.
            val pos = e.x.toInt()

            // The header is a fixed resource string rather than a value from timeArray, and the
            // time line is blanked.
            txtDate.text = context.getString(R.string.dates)
            txtTime.text = ""

            if (dataset1 != null) {
                // Made visible first because an earlier refresh may have hidden this row.
                llLocation1.visibility = View.VISIBLE
                txtParamLocation1.text = dataset1.label + ":"
                // Walks the indices until it reaches pos. The y value is cut to an integer, so
                // 42.9 shows as 42, and the slot's legend icon is set.
                for (i in 0 until dataset1.entryCount) {
                    val entry = dataset1.getEntryForIndex(i)
                    if (i == pos) {
                        txtValueLocation1.text = entry.y.toInt().toString()
                        imgLegend1.setImageResource(R.drawable.ic_comparison_chart_legend_1)
                        break
                    }
                }

                // A set shorter than the highlighted index has no value there. With 10 entries
                // (last index 9) and pos 12, the row is hidden rather than left showing an older
                // number.
                if (pos > dataset1.entryCount -1) {
                    llLocation1.visibility = View.GONE
                }

            } else {
                // An absent data set never shows its row.
                llLocation1.visibility = View.GONE
            }

            // Slots 2 to 5 repeat slot 1's steps with their own views and legend icons.
            if (dataset2 != null) {
                llLocation2.visibility = View.VISIBLE
                txtParamLocation2.text = dataset2.label + ":"
                for (i in 0 until dataset2.entryCount) {
                    val entry = dataset2.getEntryForIndex(i)
                    if (i == pos) {
                        txtValueLocation2.text = entry.y.toInt().toString()
                        imgLegend2.setImageResource(R.drawable.ic_comparison_chart_legend_2)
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
                        txtValueLocation3.text = entry.y.toInt().toString()
                        imgLegend3.setImageResource(R.drawable.ic_comparison_chart_legend_3)
                        break
                    }
                }
                if (pos > dataset3.entryCount -1) {
                    llLocation3.visibility = View.GONE
                }

            } else {
                llLocation3.visibility = View.GONE
            }

            if (dataset4 != null) {
                llLocation4.visibility = View.VISIBLE
                txtParamLocation4.text = dataset4.label + ":"
                for (i in 0 until dataset4.entryCount) {
                    val entry = dataset4.getEntryForIndex(i)
                    if (i == pos) {
                        txtValueLocation4.text = entry.y.toInt().toString()
                        imgLegend4.setImageResource(R.drawable.ic_comparison_chart_legend_4)
                        break
                    }
                }
                if (pos > dataset4.entryCount -1) {
                    llLocation4.visibility = View.GONE
                }

            } else {
                llLocation4.visibility = View.GONE
            }

            if (dataset5 != null) {
                llLocation5.visibility = View.VISIBLE
                txtParamLocation5.text = dataset5.label + ":"
                for (i in 0 until dataset5.entryCount) {
                    val entry = dataset5.getEntryForIndex(i)
                    if (i == pos) {
                        txtValueLocation5.text = entry.y.toInt().toString()
                        imgLegend5.setImageResource(R.drawable.ic_comparison_chart_legend_5)
                        break
                    }
                }
                if (pos > dataset5.entryCount -1) {
                    llLocation5.visibility = View.GONE
                }

            } else {
                llLocation5.visibility = View.GONE
            }
        }

        // Called even for a null entry. The base class measures and lays out the marker so the new
        // text sizes take effect.
        super.refreshContent(e, highlight)
    }

    // Shifts the marker so it stays inside the chart bounds
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // Horizontal rule, with a 1000 px chart and a 200 px marker: posX 850 is past 800, so the
        // marker is drawn left of the point (650–850). posX 500 draws it right of the point
        // (500–700). posX exactly 800 centres it with an offset of -100.
        if (posX > chartView.width - width) {
            offset.x = -width.toFloat()
        } else if (posX < chartView.width - width) {
            offset.x = 0f
        } else {
            offset.x = (-(width / 2)).toFloat()
        }

        // The same rule applies vertically: near the bottom the marker sits above the point,
        // otherwise below it, and it is centred only at the exact boundary.
        if (posY > chartView.height - height) {
            offset.y = -height.toFloat()
        } else if (posY < chartView.height - height) {
            offset.y = 0f
        } else {
            offset.y = (-(height / 2)).toFloat()
        }

        // The base class's own offset instance is changed in place and returned.
        return offset
    }

}
