// Stand-in for MPAndroidChart's charts.BubbleChart (library not served): the app only places it in a
// layout, so it is a Chart with no renderer; it draws its axes if it is ever given data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;

/**
 * Takes any ChartData, unlike MPAndroidChart's BubbleChart, which takes BubbleData.
 */
public class BubbleChart extends Chart<ChartData<?>> {

    public BubbleChart(Context context) {
        super(context);
    }

    public BubbleChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
