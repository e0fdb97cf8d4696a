// Stand-in for MPAndroidChart's listener.ChartTouchListener (library not served): only the kinds of
// gesture a chart reports to its OnChartGestureListener.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {

    public enum ChartGesture {
        NONE,
        DRAG,
        Y_ZOOM,
        SINGLE_TAP
    }
}
