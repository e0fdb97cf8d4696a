/*
 * Custom Android view that draws a compass dial with a tick every ten degrees, a rotatable needle
 * image and four direction letters. All three constructors call init, which builds the paints and
 * loads the needle drawable once. setDirection stores an angle in degrees and invalidates, so the
 * next onDraw turns only the needle by that angle about the view centre. Angles follow the canvas
 * convention: 0 degrees points right and positive angles turn clockwise because y grows downward,
 * so E sits at 0, S at 90, W at 180 and N at 270.
 */
package com.app.devices_screen.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.R;

public class CompassView extends View {
    private Paint paintCircle, paintNeedle, paintText, paintTick;
    /**
     * Degrees, applied clockwise by canvas.rotate; 0 leaves the needle image upright, pointing
     * toward the N label.
     */
    private float direction = 0f;  // To rotate the needle
    /**
     * onDraw skips the needle entirely while this is null.
     */
    private Drawable needleDrawable;  // Drawable for the needle

    public CompassView(Context context) {
        super(context);
        init();
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paintCircle = new Paint();
        paintCircle.setColor(Color.LTGRAY);
        paintCircle.setStyle(Paint.Style.STROKE);
        paintCircle.setStrokeWidth(5f);

        paintNeedle = new Paint();
        paintNeedle.setColor(Color.GREEN);
        paintNeedle.setStyle(Paint.Style.FILL);

        paintText = new Paint();
        paintText.setColor(Color.parseColor("#667580"));  // Text color
        paintText.setTextSize(40f);  // Text size
        paintText.setTextAlign(Paint.Align.CENTER);

        paintTick = new Paint();
        paintTick.setColor(Color.parseColor("#E2E5E7"));  // Color for tick marks
        paintTick.setStyle(Paint.Style.STROKE);
        paintTick.setStrokeWidth(10f);  // Thickness of the ticks

        // Load the needle drawable
        needleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_compass_needle);
    }

    /**
     * Must run on the UI thread because it calls invalidate; several calls before the next frame
     * draw only the last angle.
     */
    public void setDirection(float direction) {
        this.direction = direction;
        invalidate();  // Request redraw
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Leaves a 50 px margin around the tick ring, partly used by the labels at 1.2 times the
        // radius; a 400x300 view gives 300/2 - 50 = 100, and a view under 100 px on its short side
        // gives a radius of zero or below.
        int radius = Math.min(width, height) / 2 - 50;

        // Draw tick marks at every 10 degrees
        for (int angle = 0; angle < 360; angle += 10) {
            float angleRad = (float) Math.toRadians(angle);
            // Each tick runs from 0.8 of the radius out to the full radius; with radius 100 at
            // angle 0 it spans x from centre+80 to centre+100.
            float startX = (float) (width / 2 + radius * 0.8 * Math.cos(angleRad));
            float startY = (float) (height / 2 + radius * 0.8 * Math.sin(angleRad));
            float stopX = (float) (width / 2 + radius * Math.cos(angleRad));
            float stopY = (float) (height / 2 + radius * Math.sin(angleRad));

            // Highlight only ticks for East (0°), South (90°), West (180°), North (270°)
            if (angle == 0 || angle == 90 || angle == 180 || angle == 270) {
                // The one paintTick object is reused for every tick, so its colour has to be set
                // on each pass or the primary colour would carry over to later ticks.
                paintTick.setColor(Color.parseColor("#667580"));  // Primary tick color
            } else {
                paintTick.setColor(Color.parseColor("#E2E5E7"));  // Secondary tick color
            }

            canvas.drawLine(startX, startY, stopX, stopY, paintTick);
        }

        // Draw the needle drawable
        if (needleDrawable != null) {
            // save and restore keep the rotation to the needle alone, so the labels drawn
            // afterwards stay upright.
            canvas.save();
            canvas.rotate(direction, width / 2, height / 2);

            int imageWidth = needleDrawable.getIntrinsicWidth();
            int imageHeight = needleDrawable.getIntrinsicHeight();

            // Calculate the bounds of the image to place it near the inner circle edge
            int left = width / 2 - imageWidth / 2;
            // Centres the image horizontally and puts its centre 0.6 of the radius above the view
            // centre; with radius 100, a 40 px tall image and height 300, top = 150 - 60 - 20 =
            // 70.
            int top = (int) (height / 2 - radius * 0.6f - imageHeight / 2);  // Start near the inner edge
            int right = left + imageWidth;
            int bottom = top + imageHeight;

            needleDrawable.setBounds(left, top, right, bottom);
            needleDrawable.draw(canvas);

            canvas.restore();
        }

        // Draw N, S, E, W labels
        String[] directions = new String[]{"E", "S", "W", "N"};
        for (int i = 0; i < directions.length; i++) {
            float angleRad = (float) Math.toRadians(i * 90);  // 0°, 90°, 180°, 270° for E, S, W, N
            // Labels sit outside the ticks at 1.2 times the radius; with radius 100, E lands 120
            // px right of centre.
            float textX = (float) (width / 2 + radius * 1.2 * Math.cos(angleRad));
            float textY = (float) (height / 2 + radius * 1.2 * Math.sin(angleRad));
            // Only S and N move down by 15 px, because drawText puts the text baseline, not its
            // centre, at y.
            float offsetY = directions[i].equals("S") || directions[i].equals("N") ? 15 : 0;
            canvas.drawText(directions[i], textX, textY + offsetY, paintText);
        }


    }


}
