// Stand-in for MPAndroidChart's components.YAxis (library not served): a left or right y axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    private final AxisDependency mAxisDependency;
    private float mMaxWidth = Float.POSITIVE_INFINITY;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        // The library zeroes the y offset instead.
        mXOffset = 0f;
        mSpaceTop = 0.1f;
        mSpaceBottom = 0.1f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    /** Largest width of the labels in pixels. */
    public float getMaxWidth() {
        return mMaxWidth;
    }

    public void setMaxWidth(float maxWidth) {
        mMaxWidth = maxWidth;
    }

    /** Width in pixels the labels need, capped by the maximum width. */
    public float getRequiredWidthSpace(android.graphics.Paint paint) {
        paint.setTextSize(mTextSize);
        float width = 0f;
        for (float value : mEntries) {
            width = Math.max(width, Utils.calcTextWidth(paint, getValueFormatter().getAxisLabel(value, this)));
        }
        // The library adds no 4 dp here and reads the maximum in dp.
        width += mXOffset * 2f + Utils.convertDpToPixel(4f);
        return Math.min(width, mMaxWidth);
    }
}
