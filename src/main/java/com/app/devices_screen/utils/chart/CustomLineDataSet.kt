/*
 * Line data set that also carries an optional integer drawableTag, null until set.
 */
package com.app.devices_screen.utils.chart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

class CustomLineDataSet(entries: List<Entry>, label: String):
    LineDataSet(entries, label) {
    var drawableTag: Int? = null
}
