// Stand-in for SmartChart's com.daivd.chart.data.style.FontStyle (library not served): keeps the
// default text size the app sets, in pixels from sp.
package com.daivd.chart.data.style;

import android.content.Context;
import android.util.TypedValue;

/**
 * Only the library class's static default-size setter exists.
 */
public class FontStyle {
    private static int defaultFontSize = 12;

    public static void setDefaultTextSpSize(Context context, int sp) {
        defaultFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }
}
