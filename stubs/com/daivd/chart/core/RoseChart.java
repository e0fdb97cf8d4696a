// Stand-in for SmartChart's com.daivd.chart.core.RoseChart (library not served): the app only places
// it in a layout and never gives it data, so it is a plain View.
package com.daivd.chart.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Lacks the library chart's data and drawing methods.
 */
public class RoseChart extends View {
    public RoseChart(Context context) {
        super(context);
    }

    public RoseChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
