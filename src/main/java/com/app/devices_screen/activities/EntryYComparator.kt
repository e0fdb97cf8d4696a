/*
 * Orders chart entries by ascending y value, ignoring x; equal y values compare as zero.
 */
package com.app.devices_screen.activities

import com.github.mikephil.charting.data.Entry

class EntryYComparator : Comparator<Entry> {
    override fun compare(a: Entry, b: Entry): Int {
        return compareValues<Float>(a.y, b.y)
    }
}
