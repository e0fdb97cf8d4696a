/*
 * Supplies chart labels: a bubble's label is looked up in the given map, with an empty string for
 * null or unmapped entries, and every other value gets an empty label.
 */
package com.app.devices_screen.utils.chart

import com.github.mikephil.charting.data.BubbleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

class MapValueFormatter(val bubbleEntryLabelMap: HashMap<BubbleEntry, String>): ValueFormatter() {
    override fun getBubbleLabel(bubbleEntry: BubbleEntry?): String {
        return bubbleEntryLabelMap[bubbleEntry]?: ""
    }

    override fun getFormattedValue(
        value: Float,
        entry: Entry?,
        dataSetIndex: Int,
        viewPortHandler: ViewPortHandler?
    ): String {
        return ""
    }
}
