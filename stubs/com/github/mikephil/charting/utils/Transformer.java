// Stand-in for MPAndroidChart's utils.Transformer (library not served): turns chart values into
// pixels of the content rectangle and back, for one y axis.
package com.github.mikephil.charting.utils;

public class Transformer {
    protected ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges that fill the content rectangle. */
    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        mXMin = xMin;
        mXRange = xMax > xMin ? xMax - xMin : 1f;
        mYMin = yMin;
        mYRange = yMax > yMin ? yMax - yMin : 1f;
    }

    public float pixelX(float x) {
        return mViewPortHandler.contentLeft() + (x - mXMin) / mXRange * mViewPortHandler.contentWidth();
    }

    public float pixelY(float y) {
        return mViewPortHandler.contentBottom() - (y - mYMin) / mYRange * mViewPortHandler.contentHeight();
    }

    /** Converts x, y value pairs in place into pixels. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = pixelX(pts[i]);
            pts[i + 1] = pixelY(pts[i + 1]);
        }
    }

    public MPPointD getPixelForValues(float x, float y) {
        return MPPointD.getInstance(pixelX(x), pixelY(y));
    }

    /**
     * Only the content rectangle mapping is inverted here. The library also inverts the touch
     * matrix, so zoom and pan count there.
     */
    public void getValuesByTouchPoint(float x, float y, MPPointD outputPoint) {
        float width = mViewPortHandler.contentWidth();
        float height = mViewPortHandler.contentHeight();
        outputPoint.x = mXMin + (width > 0 ? (x - mViewPortHandler.contentLeft()) / width * mXRange : 0f);
        outputPoint.y = mYMin + (height > 0 ? (mViewPortHandler.contentBottom() - y) / height * mYRange : 0f);
    }
}
