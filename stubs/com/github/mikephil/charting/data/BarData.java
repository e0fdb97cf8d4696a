// Stand-in for MPAndroidChart's data.BarData (library not served): the bar data sets of a chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    /** Width of one bar in x units. */
    public float getBarWidth() {
        return mBarWidth;
    }
}
