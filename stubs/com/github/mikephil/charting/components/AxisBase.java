// Stand-in for MPAndroidChart's components.AxisBase (library not served): an axis's range, label
// formatter, grid and limit lines. The chart computes the range and the label values from its data.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled = false;
    protected boolean mDrawLimitLinesBehindData = false;
    protected List<LimitLine> mLimitLines = new ArrayList<>();
    protected boolean mCustomAxisMin = false;
    protected float mAxisMinimum = 0f;
    protected float mAxisMaximum = 0f;
    protected int mGridColor = Color.GRAY;
    protected int mAxisLineColor = Color.GRAY;
    /** Space added below and above the data range, as a part of the range. */
    protected float mSpaceBottom = 0f;
    protected float mSpaceTop = 0f;
    /** The values that get a label and a grid line, set by {@link #calculate}. */
    public float[] mEntries = new float[0];

    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter != null ? mAxisValueFormatter : DefaultValueFormatter.INSTANCE;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public void addLimitLine(LimitLine limitLine) {
        mLimitLines.add(limitLine);
    }

    public void removeAllLimitLines() {
        mLimitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return mDrawLimitLinesBehindData;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLinesBehindData = enabled;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Sets the range from the data's minimum and maximum (unless the app fixed the minimum) and the label values. */
    public void calculate(float dataMin, float dataMax) {
        if (dataMin > dataMax) {
            dataMin = 0f;
            dataMax = 0f;
        }
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max += 1f;
            // A minimum the app fixed stays put when the range is empty, so only the maximum moves
            // up by one; MPAndroidChart widens both ends in that case.
            if (!mCustomAxisMin) min -= 1f;
            range = Math.abs(max - min);
        }
        // The space below the data does not reach below zero when the data has no negative values.
        mAxisMinimum = mCustomAxisMin ? min : (min >= 0f ? Math.max(0f, min - range * mSpaceBottom) : min - range * mSpaceBottom);
        mAxisMaximum = max + range * mSpaceTop;
        computeEntries();
    }

    /** About six label values at a round interval (1, 2 or 5 times a power of ten). */
    protected void computeEntries() {
        float range = mAxisMaximum - mAxisMinimum;
        if (!(range > 0f) || Float.isInfinite(range)) {
            mEntries = new float[0];
            return;
        }
        // The division by five is fixed here; MPAndroidChart divides by the axis's label count,
        // six by default, which setLabelCount changes.
        double raw = range / 5.0;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double interval = magnitude;
        for (double step : new double[] {1, 2, 5, 10}) {
            interval = step * magnitude;
            if (interval >= raw) break;
        }
        if (mGranularityEnabled && interval < mGranularity) interval = mGranularity;
        double first = Math.ceil(mAxisMinimum / interval) * interval;
        List<Float> values = new ArrayList<>();
        for (double v = first; v <= mAxisMaximum + interval * 1e-6; v += interval) {
            values.add((float) v + 0f);
        }
        mEntries = new float[values.size()];
        for (int i = 0; i < mEntries.length; i++) mEntries[i] = values.get(i);
    }
}
