/*
 * Shows the highlighted entry's y value as a whole number, coloured by
 * Constants.getAQIColorIdBasedOnValue, and places the marker so it stays inside the chart
 * horizontally while being centred vertically on the point.
 */
package com.app.ranking_screen.utils

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.R
import com.app.utils.Constants
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class RankingParamsMarkerView(context: Context,layout:Int) : MarkerView(context, layout) {
    private val txtParamValue: TextView = findViewById(R.id.txt_value_ranking_params_marker_view)
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            // toInt truncates, so 57.9 is shown as 57 and is coloured as 57.
            val data = e.y.toInt()
            txtParamValue.text = data.toString()
            txtParamValue.setTextColor(ContextCompat.getColor(context,Constants.getAQIColorIdBasedOnValue(data)))
        }
        // The base call measures and lays out the view after the text changes, so the width and
        // height used below match the new text.
        super.refreshContent(e, highlight)
    }

    /**
     * For example, a chart width of 1000 and a marker width of 200 with posX 850 gives x -200,
     * flipping the marker to the left; centring happens only when posX equals 800 exactly.
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
//        Based on position adjust x offset
        if(posX > chartView.width - width){
//            Move to the Left side
            offset.x = -width.toFloat()
        } else if (posX < chartView.width - width) {
//            Move to right side
            offset.x = 0f
        } else {
//            center the marker
            offset.x = -(width/2).toFloat()
        }
//        Y offset at the center
        offset.y = -(height/2).toFloat()
        return offset
    }

}
