// Stand-in for VectorChildFinder's com.devs.vectorchildfinder.VectorDrawableCompat (library not
// served): reads a <vector> drawable resource (its size, viewport, groups and named paths) and draws
// its paths, so the app can look a path up by name and change its fill colour.
package com.devs.vectorchildfinder;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads only the size, viewport, group transforms and each path's fill and stroke. Unlike the
 * library, it ignores alpha, tint, clip-paths, stroke caps and joins, and draws paths straight
 * onto the canvas.
 */
public class VectorDrawableCompat extends Drawable {

    /** One <path> of the vector, with the transform of the groups around it. */
    public static class VFullPath {
        /**
         * Only the fill colour can be changed here, whereas the library's path also has setters
         * for stroke colour, width, alpha and trim.
         */
        private final Path mPath;
        private final Matrix mMatrix;
        private int mFillColor;
        private final int mStrokeColor;
        private final float mStrokeWidth;
        private Drawable mOwner;

        VFullPath(Path path, Matrix matrix, int fillColor, int strokeColor, float strokeWidth) {
            mPath = path;
            mMatrix = matrix;
            mFillColor = fillColor;
            mStrokeColor = strokeColor;
            mStrokeWidth = strokeWidth;
        }

        public int getFillColor() {
            return mFillColor;
        }

        public void setFillColor(int fillColor) {
            mFillColor = fillColor;
            if (mOwner != null) mOwner.invalidateSelf();
        }
    }

    private float mWidth;
    private float mHeight;
    private float mViewportWidth;
    private float mViewportHeight;
    private final List<VFullPath> mPaths = new ArrayList<>();
    private final Map<String, VFullPath> mTargets = new HashMap<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private VectorDrawableCompat() {
    }

    /** Reads the vector resource; null if it cannot be read as a vector. */
    public static VectorDrawableCompat create(Resources res, int resId, Resources.Theme theme) {
        VectorDrawableCompat drawable = new VectorDrawableCompat();
        try (XmlResourceParser parser = res.getXml(resId)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            Deque<Matrix> groups = new ArrayDeque<>();
            groups.push(new Matrix());
            boolean vectorSeen = false;
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if ("vector".equals(tag)) {
                        vectorSeen = true;
                        drawable.mWidth = dimension(res, theme, attrs, android.R.attr.width);
                        drawable.mHeight = dimension(res, theme, attrs, android.R.attr.height);
                        drawable.mViewportWidth = number(res, theme, attrs, android.R.attr.viewportWidth, drawable.mWidth);
                        drawable.mViewportHeight = number(res, theme, attrs, android.R.attr.viewportHeight, drawable.mHeight);
                    } else if ("group".equals(tag)) {
                        float pivotX = number(res, theme, attrs, android.R.attr.pivotX, 0f);
                        float pivotY = number(res, theme, attrs, android.R.attr.pivotY, 0f);
                        Matrix matrix = new Matrix();
                        matrix.postTranslate(-pivotX, -pivotY);
                        matrix.postScale(number(res, theme, attrs, android.R.attr.scaleX, 1f),
                                number(res, theme, attrs, android.R.attr.scaleY, 1f));
                        matrix.postRotate(number(res, theme, attrs, android.R.attr.rotation, 0f));
                        matrix.postTranslate(number(res, theme, attrs, android.R.attr.translateX, 0f) + pivotX,
                                number(res, theme, attrs, android.R.attr.translateY, 0f) + pivotY);
                        matrix.postConcat(groups.peek());
                        groups.push(matrix);
                    } else if ("path".equals(tag)) {
                        String pathData = text(res, theme, attrs, android.R.attr.pathData);
                        Path path = pathData != null ? PathParser.createPathFromPathData(pathData) : new Path();
                        VFullPath fullPath = new VFullPath(path, groups.peek(),
                                color(res, theme, attrs, android.R.attr.fillColor),
                                color(res, theme, attrs, android.R.attr.strokeColor),
                                number(res, theme, attrs, android.R.attr.strokeWidth, 0f));
                        fullPath.mOwner = drawable;
                        drawable.mPaths.add(fullPath);
                        String name = text(res, theme, attrs, android.R.attr.name);
                        // Only named paths become targets here; the library also lists named
                        // groups.
                        if (name != null) drawable.mTargets.put(name, fullPath);
                    }
                } else if (type == XmlPullParser.END_TAG && "group".equals(parser.getName())) {
                    groups.pop();
                }
            }
            return vectorSeen ? drawable : null;
        } catch (XmlPullParserException | IOException | Resources.NotFoundException e) {
            return null;
        }
    }

    private static TypedArray obtain(Resources res, Resources.Theme theme, AttributeSet attrs, int attr) {
        int[] wanted = {attr};
        return theme != null ? theme.obtainStyledAttributes(attrs, wanted, 0, 0) : res.obtainAttributes(attrs, wanted);
    }

    private static float dimension(Resources res, Resources.Theme theme, AttributeSet attrs, int attr) {
        TypedArray a = obtain(res, theme, attrs, attr);
        try {
            return a.getDimension(0, 0f);
        } finally {
            a.recycle();
        }
    }

    private static float number(Resources res, Resources.Theme theme, AttributeSet attrs, int attr, float fallback) {
        TypedArray a = obtain(res, theme, attrs, attr);
        try {
            return a.getFloat(0, fallback);
        } finally {
            a.recycle();
        }
    }

    private static int color(Resources res, Resources.Theme theme, AttributeSet attrs, int attr) {
        TypedArray a = obtain(res, theme, attrs, attr);
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    private static String text(Resources res, Resources.Theme theme, AttributeSet attrs, int attr) {
        TypedArray a = obtain(res, theme, attrs, attr);
        try {
            return a.getString(0);
        } finally {
            a.recycle();
        }
    }

    /** The path with this name (a VFullPath), or null. */
    public Object getTargetByName(String name) {
        return mTargets.get(name);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) mWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) mHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty() || mViewportWidth <= 0f || mViewportHeight <= 0f) return;
        int saveCount = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(bounds.width() / mViewportWidth, bounds.height() / mViewportHeight);
        for (VFullPath fullPath : mPaths) {
            Path path = new Path(fullPath.mPath);
            path.transform(fullPath.mMatrix);
            if (fullPath.mFillColor != 0) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(fullPath.mFillColor);
                canvas.drawPath(path, mPaint);
            }
            if (fullPath.mStrokeColor != 0 && fullPath.mStrokeWidth > 0f) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(fullPath.mStrokeWidth);
                mPaint.setColor(fullPath.mStrokeColor);
                canvas.drawPath(path, mPaint);
            }
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
