/*
 * Marker popup for a highlighted chart point. refreshContent fills the value, date, time and
 * parameter name, using the entry's x as an index into timeArray. getOffsetForDrawingAtPoint
 * shifts the popup so it sits beside the point.
 */
package com.app.devices_screen.utils.chart

import android.content.Context
import android.widget.TextView

import com.app.R
import com.app.model.ParameterRangesAndSections
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.JsonArray

import java.text.SimpleDateFormat
import java.util.Locale

class DeviceChartMarkerView(context: Context,
                            layoutResource: Int,
                            val timeArray: JsonArray,
                            val sensorId: Int,
                            val parameterRangesAndSections: ParameterRangesAndSections ): MarkerView(context, layoutResource) {
    private val txtDate = findViewById<TextView>(R.id.txt_date)
    private val txtTime = findViewById<TextView>(R.id.txt_time)
    private val txtParam = findViewById<TextView>(R.id.txt_param)
    private val txtValue = findViewById<TextView>(R.id.txt_value)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if( e != null ) {
            // Values under 5 keep their decimals, so 3.5 shows as 3.5, while 42.7 is truncated by
            // toInt to 42.
            txtValue.text = if( e.y < 5 ) {
                e.y.toString()
            } else {
                e.y.toInt().toString()
            }

            // An x beyond the last timeArray index skips this step, leaving the date and time from
            // the previous highlight.
            if( e.x.toInt() <= timeArray.size()-1 ) {
                val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(timeArray[e.x.toInt()].asString)
                val sdf1 = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                txtDate.text = sdf1.format(date!!)
                // A source time of 14:05 shows as 02:05PM.
                val sdf2 = SimpleDateFormat("hh:mmaa", Locale.US)
                txtTime.text = sdf2.format(date)
            }

            txtParam.text = parameterRangesAndSections.name
        }
        super.refreshContent(e, highlight)
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // With a 1000 px chart and a 200 px marker, a point at x 850 puts the marker to its left
        // and a point at 300 puts it to its right. Only at exactly 800 is it centered; vertically
        // it is always centered.
        if( posX > chartView.width - width ) {
            offset.x = -width.toFloat()
        } else if( posX < chartView.width - width ) {
            offset.x = 0F
        } else {
            offset.x = (-width / 2).toFloat()
        }
        offset.y = (-height / 2).toFloat()

        return offset
    }
}
