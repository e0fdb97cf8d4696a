// Stand-in for MPAndroidChart's charts.Chart (library not served): a view that keeps the data, axes,
// renderer, marker, highlights and listeners the app gives it and draws them plainly. A tap (or a
// drag, when enabled) selects the entry nearest to the touch and calls the listeners. It does not
// zoom, pan or animate.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Legend mLegend;
    protected Description mDescription;
    protected IMarker mMarker;
    protected DataRenderer mRenderer;
    protected ViewPortHandler mViewPortHandler;
    protected ChartAnimator mAnimator;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected XAxisRenderer mXAxisRenderer;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected OnChartGestureListener mGestureListener;
    protected int mMaxVisibleCount;
    protected boolean mScaleXEnabled;
    protected boolean mScaleYEnabled;
    protected boolean mHighlightPerTapEnabled;
    protected boolean mHighlightPerDragEnabled;
    protected float mVisibleXRangeMaximum;
    private float mExtraLeftOffset;
    private float mExtraTopOffset;
    private float mExtraRightOffset;
    private float mExtraBottomOffset;
    private Paint mTextPaint;
    private float mTouchStartX;
    private float mTouchStartY;
    private boolean mDragging;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Creates the parts; subclasses add their renderer. */
    protected void init() {
        mViewPortHandler = new ViewPortHandler();
        mAnimator = new ChartAnimator();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLegend = new Legend();
        mDescription = new Description();
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mMaxVisibleCount = 100;
        mScaleXEnabled = true;
        mScaleYEnabled = true;
        mHighlightPerTapEnabled = true;
        mHighlightPerDragEnabled = true;
        mVisibleXRangeMaximum = Float.MAX_VALUE;
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setWillNotDraw(false);
    }

    public T getData() {
        return mData;
    }

    /** Sets the data, clears the highlights and computes the axes from it. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        prepare();
        invalidate();
    }

    /** The x range the data takes, with room at both ends where needed (bars). */
    protected float getXChartMin() {
        return mData.getXMin();
    }

    protected float getXChartMax() {
        return mData.getXMax();
    }

    /** The y range of the data sets on one axis (min above max when there are none). */
    protected float getYChartMin(YAxis.AxisDependency axis) {
        return mData.getYMin(axis);
    }

    protected float getYChartMax(YAxis.AxisDependency axis) {
        return mData.getYMax(axis);
    }

    /** Computes the axes' ranges and labels from the data, the offsets, and the transformers. */
    protected void prepare() {
        if (mData != null && mData.getDataSetCount() > 0) {
            mXAxis.calculate(getXChartMin(), getXChartMax());
            float leftMin = getYChartMin(YAxis.AxisDependency.LEFT);
            float leftMax = getYChartMax(YAxis.AxisDependency.LEFT);
            float rightMin = getYChartMin(YAxis.AxisDependency.RIGHT);
            float rightMax = getYChartMax(YAxis.AxisDependency.RIGHT);
            // An axis with no data set of its own follows the other one.
            if (leftMin > leftMax) {
                leftMin = rightMin;
                leftMax = rightMax;
            }
            if (rightMin > rightMax) {
                rightMin = leftMin;
                rightMax = leftMax;
            }
            mAxisLeft.calculate(leftMin, leftMax);
            mAxisRight.calculate(rightMin, rightMax);
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        float left = mExtraLeftOffset + (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()
                ? mAxisLeft.getRequiredWidthSpace(mTextPaint) : Utils.convertDpToPixel(4f));
        float right = mExtraRightOffset + (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()
                ? mAxisRight.getRequiredWidthSpace(mTextPaint) : Utils.convertDpToPixel(4f));
        float xAxisSpace = mXAxisRenderer.getRequiredHeightSpace();
        boolean xAtBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE;
        float top = mExtraTopOffset + Utils.convertDpToPixel(8f) + (xAtBottom ? 0f : xAxisSpace);
        float bottom = mExtraBottomOffset + Utils.convertDpToPixel(4f) + (xAtBottom ? xAxisSpace : 0f)
                + (mLegend.isEnabled() ? mLegend.getTextSize() * 2f : 0f);
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        float xMin = mXAxis.getAxisMinimum();
        float xMax = mXAxis.getAxisMaximum();
        if (xMax - xMin > mVisibleXRangeMaximum) xMax = xMin + mVisibleXRangeMaximum;
        mLeftAxisTransformer.prepare(xMin, xMax, mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        mRightAxisTransformer.prepare(xMin, xMax, mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        prepare();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing at all, whereas MPAndroidChart draws its no-data
        // text centred in the view.
        if (mData == null) return;
        // The app may change axes after setting the data, so the layout is computed again.
        prepare();
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled()) mAxisRendererLeft.renderLimitLines(canvas);
        if (mAxisRight.isDrawLimitLinesBehindDataEnabled()) mAxisRendererRight.renderLimitLines(canvas);
        int clip = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        canvas.restoreToCount(clip);
        if (mRenderer != null) mRenderer.drawExtras(canvas);
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        if (!mAxisLeft.isDrawLimitLinesBehindDataEnabled()) mAxisRendererLeft.renderLimitLines(canvas);
        if (!mAxisRight.isDrawLimitLinesBehindDataEnabled()) mAxisRendererRight.renderLimitLines(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        if (mRenderer != null) mRenderer.drawValues(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    /**
     * The legend is one row at the bottom, from the content's left edge, with no wrapping;
     * MPAndroidChart can wrap the legend and place it according to its alignment settings.
     */
    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) return;
        mTextPaint.setTextSize(mLegend.getTextSize());
        mTextPaint.setTypeface(mLegend.getTypeface());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float size = mLegend.getTextSize();
        float x = mViewPortHandler.contentLeft();
        float y = getHeight() - size;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            mTextPaint.setColor(set.getColor());
            canvas.drawRect(x, y - size, x + size, y, mTextPaint);
            x += size * 1.5f;
            mTextPaint.setColor(mLegend.getTextColor());
            String label = set.getLabel() != null ? set.getLabel() : "";
            canvas.drawText(label, x, y, mTextPaint);
            x += mTextPaint.measureText(label) + size;
        }
    }

    private void drawDescription(Canvas canvas) {
        if (mDescription == null || !mDescription.isEnabled() || mDescription.getText() == null) return;
        mTextPaint.setTextSize(mDescription.getTextSize());
        mTextPaint.setTypeface(mDescription.getTypeface());
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription.getText(), mViewPortHandler.contentRight() - mDescription.getXOffset(),
                getHeight() - mDescription.getYOffset(), mTextPaint);
    }

    private void drawMarkers(Canvas canvas) {
        if (mMarker == null || !valuesToHighlight()) return;
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(h);
            if (set == null || e == null) continue;
            MPPointD pos = getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
            if (pos.x < mViewPortHandler.contentLeft() - 1 || pos.x > mViewPortHandler.contentRight() + 1) continue;
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, (float) pos.x, (float) pos.y);
        }
    }

    protected boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** The highlight of the entry nearest to a touch: nearest x first, then nearest y on screen. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            Transformer trans = getTransformer(set.getAxisDependency());
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float dx = Math.abs(trans.pixelX(e.getX()) - x);
                float dy = Math.abs(trans.pixelY(e.getY()) - y);
                if (dx < bestDx - 0.5f || (dx <= bestDx + 0.5f && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    /** Highlights one value (none with null) and, if asked, tells the selection listener. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = high == null || mData == null ? null : mData.getEntryForHighlight(high);
        mIndicesToHighlight = e == null ? null : new Highlight[] {high};
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || !isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                mDragging = false;
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!mDragging && Math.hypot(event.getX() - mTouchStartX, event.getY() - mTouchStartY) > slop) {
                    mDragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging && mHighlightPerDragEnabled) {
                    highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                ChartTouchListener.ChartGesture gesture = mDragging
                        ? ChartTouchListener.ChartGesture.DRAG : ChartTouchListener.ChartGesture.SINGLE_TAP;
                if (!mDragging) {
                    if (mGestureListener != null) mGestureListener.onChartSingleTapped(event);
                    if (mHighlightPerTapEnabled) {
                        // Tapping the entry that is already highlighted highlights it again here;
                        // MPAndroidChart clears the highlight on such a tap and calls
                        // onNothingSelected instead.
                        highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
                    }
                    performClick();
                }
                if (mGestureListener != null) mGestureListener.onChartGestureEnd(event, gesture);
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.NONE);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) mRenderer = renderer;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    /** Offsets in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = Utils.convertDpToPixel(left);
        mExtraTopOffset = Utils.convertDpToPixel(top);
        mExtraRightOffset = Utils.convertDpToPixel(right);
        mExtraBottomOffset = Utils.convertDpToPixel(bottom);
    }

    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        // The scale flags are only stored, since this stub never zooms; in MPAndroidChart they let
        // a pinch scale the x or the y axis.
        mScaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** Shows at most this much of the x range, from its start. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        // MPAndroidChart applies this limit as a zoom that the user can pan across; with no
        // panning here, x values beyond the cut are never shown.
        mVisibleXRangeMaximum = maxXRange;
    }

    /** The stand-in does not animate; it draws the data at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }
}
