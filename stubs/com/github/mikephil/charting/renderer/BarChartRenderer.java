// Stand-in for MPAndroidChart's renderer.BarChartRenderer (library not served): draws each bar
// entry as a rectangle from zero to its value, its value above it, and darkens highlighted bars.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stacked entries are drawn here as one bar of their total. The library draws each stack segment
 * separately.
 */
public class BarChartRenderer extends DataRenderer {
    protected BarChart mChart;

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    private RectF barRect(IBarDataSet set, Entry e) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        float half = mChart.getBarData().getBarWidth() / 2f;
        float y = e.getY() * mAnimator.getPhaseY();
        RectF rect = new RectF(trans.pixelX(e.getX() - half), trans.pixelY(Math.max(y, 0f)),
                trans.pixelX(e.getX() + half), trans.pixelY(Math.min(y, 0f)));
        rect.sort();
        return rect;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                mRenderPaint.setColor(set.getColor(i));
                c.drawRect(barRect(set, set.getEntryForIndex(i)), mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled() || set.getEntryCount() > mChart.getMaxVisibleCount()) continue;
            mValuePaint.setTextSize(set.getValueTextSize());
            // Values are always black here. The library colours them with the data set's value
            // text colour.
            mValuePaint.setColor(Color.BLACK);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF rect = barRect(set, e);
                c.drawText(set.getValueFormatter().getBarLabel(e), rect.centerX(),
                        rect.top - mValuePaint.getTextSize() / 2f, mValuePaint);
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        mHighlightPaint.setStyle(Paint.Style.FILL);
        // Highlighted bars get a fixed translucent black here. The library uses the data set's
        // highlight colour and highlight alpha.
        mHighlightPaint.setColor(Color.argb(120, 0, 0, 0));
        for (Highlight h : indices) {
            IBarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            Entry e = data.getEntryForHighlight(h);
            if (set != null && e != null) c.drawRect(barRect(set, e), mHighlightPaint);
        }
    }
}
