// Stand-in for SeekArc's com.triggertrap.seekarc.SeekArc (library not served): draws an arc gauge
// filled to progress / max in the progress colour, with the thumb at the end of the fill. The thumb
// is the drawable the layout names in a "thumb" attribute (android:thumb or app:thumb).
package com.triggertrap.seekarc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class SeekArc extends View {
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private int mMax = 100;
    private int mProgress = 0;
    private int mProgressColor = Color.BLUE;
    private Drawable mThumb;
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    public SeekArc(Context context) {
        super(context);
    }

    public SeekArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only thumb is read; the library's own attributes (max, progress, arc and progress
        // colours and widths, start and sweep angles) are ignored here, while SeekArc applies
        // them.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("thumb".equals(attrs.getAttributeName(i))) {
                int resId = attrs.getAttributeResourceValue(i, 0);
                if (resId != 0) mThumb = context.getDrawable(resId);
            }
        }
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setProgressColor(int color) {
        mProgressColor = color;
        invalidate();
    }

    public Drawable getmThumb() {
        return mThumb;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Handles no touches, so a drag never moves the fill, while the library's SeekArc follows
        // the finger.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        float inset = stroke + (mThumb != null ? mThumb.getIntrinsicWidth() / 2f : 0f);
        mArcRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(stroke);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE, false, mArcPaint);
        float fraction = mMax > 0 ? Math.max(0f, Math.min(1f, mProgress / (float) mMax)) : 0f;
        mArcPaint.setColor(mProgressColor);
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE * fraction, false, mArcPaint);
        if (mThumb != null) {
            double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * fraction);
            float x = mArcRect.centerX() + (float) (Math.cos(angle) * mArcRect.width() / 2f);
            float y = mArcRect.centerY() + (float) (Math.sin(angle) * mArcRect.height() / 2f);
            int w = mThumb.getIntrinsicWidth() / 2;
            int h = mThumb.getIntrinsicHeight() / 2;
            mThumb.setBounds((int) x - w, (int) y - h, (int) x + w, (int) y + h);
            mThumb.draw(canvas);
        }
    }
}
