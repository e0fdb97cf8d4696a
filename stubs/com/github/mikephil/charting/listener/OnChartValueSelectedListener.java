// Stand-in for MPAndroidChart's listener.OnChartValueSelectedListener (library not served): called
// when a touch selects the value nearest to it, or selects nothing.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
