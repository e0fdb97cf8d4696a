/*
 * Shows a single-series chart marker with the highlighted value, the parameter name for senDevId,
 * and the date and time taken from timeArray at the entry's x index. refreshContent fills in the
 * text before the library draws the marker. getOffsetForDrawingAtPoint then keeps the marker
 * inside the chart horizontally and centres it vertically on the point.
 */
package com.app.home_screen.utils.charts

import android.content.Context
import android.widget.TextView

import com.app.R
import com.app.utils.Constants
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.JsonArray

import java.text.SimpleDateFormat
import java.util.Locale

class HomeParameterMarkerView(context: Context, layoutResource: Int,
                              senDevId: String, timeArray: JsonArray) :
    MarkerView(context, layoutResource) {

    val senDevId = senDevId
    val timeArray = timeArray

    private val txtDate: TextView = findViewById(R.id.txt_date)
    private val txtTime: TextView = findViewById(R.id.txt_time)
    private val txtParam: TextView = findViewById(R.id.txt_param)
    private val txtValue: TextView = findViewById(R.id.txt_value)


    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            // When senDevId equals this resource string, the value is cut to an Int, so 42.7 shows
            // as 42; otherwise Float's own text is shown, so it shows as 42.7.
            if(senDevId == context.getString(R.string.sendevid_aqi_in)) {
                txtValue.text = e.y.toInt().toString()
            } else {
                txtValue.text = e.y.toString()
            }

            // UPDATING DATE
            if(e.x.toInt() <= timeArray.size() - 1) {
                // This runs only when the Int index is within timeArray; otherwise the date and
                // time keep whatever text they already had.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                val date = sdf.parse(timeArray.get(e.x.toInt()).asString)

                // The date is shown as day-month-year joined by dashes, with the time in 12-hour
                // form with AM/PM.
                val sdfDate = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                val strDate = sdfDate.format(date!!)
                txtDate.text = strDate

                val sdfTime = SimpleDateFormat("hh:mmaa", Locale.US)
                val strTime = sdfTime.format(date)
                txtTime.text = strTime
            }

            txtParam.text = Constants.getParameterNameBasedOnSendevId(senDevId)
        }
        super.refreshContent(e, highlight)
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // Shift the marker left when it would overflow the chart's right edge; centre it vertically
        if(posX > chartView.width - this@HomeParameterMarkerView.width) {
            offset.x = (-this@HomeParameterMarkerView.width).toFloat()
        } else if(posX < chartView.width - this@HomeParameterMarkerView.width) {
            offset.x = 0f
        } else {
            // Only a point exactly at the threshold is centred horizontally.
            offset.x = (-(this@HomeParameterMarkerView.width / 2)).toFloat()
        }
        // For example, a marker 120 px tall gets offset -60, so its middle sits on the point.
        offset.y = (-(this@HomeParameterMarkerView.height / 2)).toFloat()
        return offset
    }

}
