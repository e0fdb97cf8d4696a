// Stand-in for MPAndroidChart's utils.MPPointF (library not served): an offset in pixels.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }
}
