/*
 * Extends a progress bar with a dashed thumb that can be dragged but never past the current
 * progress, and reports where it was dropped. Touch events and setThumbPosition both write
 * thumbPos, a pixel x coordinate, which onDraw then reads to place the thumb. When the gesture
 * ends, thumbPos is turned back into a progress value and handed to the listener. If a layered
 * progress drawable is set, its progress layer is also redrawn, clipped to the filled fraction.
 */
package com.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ProgressBar;

import com.app.R;

public class SeekableThumbProgressBar extends ProgressBar {

    /**
     * Thumb centre in view pixels, padding included; it stays 0 until a touch or setThumbPosition
     * sets it.
     */
    private int thumbPos;
    private int thumbWidth;
    private int thumbHeight;
    private Drawable thumbDrawable;

    public interface OnThumbChangeListenerMonthlyInsights {
        void onThumbPositionChanged(int progress);
    }
    private OnThumbChangeListenerMonthlyInsights thumbChangeListener;
    private Drawable progressDrawable;

    public void setThumbChangeListenerMonthlyInsights(OnThumbChangeListenerMonthlyInsights listener) {
        this.thumbChangeListener = listener;
    }
    public Drawable getThumb() {
        return thumbDrawable;
    }

    public SeekableThumbProgressBar(Context context) {
        super(context);
        init();
    }

    public SeekableThumbProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public SeekableThumbProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {
        // The drawable's intrinsic size fixes the thumb's bounds in onDraw.
        thumbDrawable = getResources().getDrawable(R.drawable.ic_line_dashed);
        thumbWidth = thumbDrawable.getIntrinsicWidth();
        thumbHeight = thumbDrawable.getIntrinsicHeight();
    }
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progressDrawable != null) {
            // With progress 30, max 100 and width 200, the clip ends at 60 px; the full width is
            // used here, not the padded width.
            float progressWidth = (float) getProgress() / getMax() * getWidth();
            canvas.save();
            canvas.clipRect(0, 0, progressWidth, getHeight());
            progressDrawable.setBounds(0, 0, getWidth(), getHeight());
            progressDrawable.draw(canvas);
            canvas.restore();
        }
        // Centres the thumb horizontally on thumbPos and vertically in the view.
        int left = thumbPos - thumbWidth / 2;
        int top = getHeight() / 2 - thumbHeight / 2;
        int right = thumbPos + thumbWidth / 2;
        int bottom = getHeight() / 2 + thumbHeight / 2;
        thumbDrawable.setBounds(left, top, right, bottom);
        thumbDrawable.draw(canvas);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                thumbPos = calculateThumbPosition(event.getX());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (thumbChangeListener != null) {
                    // Reports the progress value at the thumb position, turning pixels back into
                    // progress the same way calculateThumbPosition turns progress into pixels.
                    int progressBarWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                    int thumbProgress = Math.round(
                            (float) (thumbPos - getPaddingLeft()) / progressBarWidth * getMax());
                    thumbChangeListener.onThumbPositionChanged(thumbProgress);
                }
                return true;
        }
        // Other actions, such as cancel, go to the default ProgressBar handling.
        return super.onTouchEvent(event);
    }
    private int calculateThumbPosition(float x) {
        int progressBarWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Example with width 200, no padding, max 100 and progress 40: x=150 gives 75, which is
        // clamped to 40, giving pixel 80. A touch left of the bar clamps to 0.
        int progress = (int) ((x / progressBarWidth) * getMax());
        progress = Math.max(0, Math.min(getProgress(), progress));
        return (int) ((float) progress / getMax() * progressBarWidth) + getPaddingLeft();
    }
    @Override
    public void setProgressDrawable(Drawable d) {
        // Only the android.R.id.progress layer is kept for the clipped redraw, while super still
        // installs the whole drawable.
        if (d instanceof LayerDrawable) {
            progressDrawable = ((LayerDrawable) d).findDrawableByLayerId(android.R.id.progress);
        } else {
            progressDrawable = null;
        }
        super.setProgressDrawable(d);
    }

    public void setThumbPosition(int progress) {
        int progressBarWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        thumbPos = (int) ((float) progress / getMax() * progressBarWidth) + getPaddingLeft();
        // Keeps the thumb inside the padded area when progress lies outside 0..max.
        thumbPos = Math.max(getPaddingLeft(), Math.min(getWidth() - getPaddingRight(), thumbPos));
        invalidate();
    }
}
