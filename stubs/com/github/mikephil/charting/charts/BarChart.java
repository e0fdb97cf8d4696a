// Stand-in for MPAndroidChart's charts.BarChart (library not served): a Chart of bar data, drawn by
// a BarChartRenderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends Chart<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public BarData getBarData() {
        return mData;
    }

    /** Bars grow from zero, so the y range takes zero in. */
    @Override
    protected float getYChartMin(YAxis.AxisDependency axis) {
        float min = mData.getYMin(axis);
        return min > mData.getYMax(axis) ? min : Math.min(0f, min);
    }

    @Override
    protected float getYChartMax(YAxis.AxisDependency axis) {
        float max = mData.getYMax(axis);
        return max < mData.getYMin(axis) ? max : Math.max(0f, max);
    }

    /** Half a bar of room at both ends of the x range. */
    @Override
    protected float getXChartMin() {
        // This stub always pads the x range by half a bar, while MPAndroidChart pads it only after
        // setFitBars(true) and otherwise uses the plain data range.
        return mData.getXMin() - mData.getBarWidth() / 2f;
    }

    @Override
    protected float getXChartMax() {
        return mData.getXMax() + mData.getBarWidth() / 2f;
    }
}
