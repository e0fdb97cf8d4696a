// Stand-in for Highcharts' com.highsoft.highcharts.common.HIColor (library not served): a colour
// given as hex digits.
package com.highsoft.highcharts.common;

import android.graphics.Color;

public class HIColor {
    private final int color;

    private HIColor(int color) {
        this.color = color;
    }

    /** From "rrggbb" (with or without a leading #). */
    public static HIColor initWithHexValue(String hex) {
        return new HIColor(Color.parseColor(hex.startsWith("#") ? hex : "#" + hex));
    }

    public int getColor() {
        return color;
    }
}
