// Stand-in for MPAndroidChart's formatter.DefaultValueFormatter (library not served): the
// formatter used where the app sets none; up to two decimals.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class DefaultValueFormatter extends ValueFormatter {
    public static final DefaultValueFormatter INSTANCE = new DefaultValueFormatter();

    /**
     * Unlike the library's, no fixed decimals or thousands grouping.
     */
    private final DecimalFormat mFormat = new DecimalFormat("#.##");

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
