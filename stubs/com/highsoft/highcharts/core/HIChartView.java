// Stand-in for Highcharts' com.highsoft.highcharts.core.HIChartView (library not served; the real
// view renders highcharts.js in a WebView). Keeps the options and draws their series plainly as a
// polar chart of stacked columns, the kind the app builds (a wind rose): one sector per x axis
// category, clockwise from the top, each series' values stacked outwards in its colour.
package com.highsoft.highcharts.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HISeries;
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis;

import java.util.List;

public class HIChartView extends View {
    private HIOptions options;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HIChartView(Context context) {
        super(context);
    }

    public HIChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HIOptions getOptions() {
        return options;
    }

    public void setOptions(HIOptions options) {
        this.options = options;
        invalidate();
    }

    private static float value(List<Object> data, int index) {
        // A point that is not a Number, such as a point object or an [x, y] pair, counts as 0
        // here, while Highcharts draws such points.
        if (data == null || index >= data.size() || !(data.get(index) instanceof Number)) return 0f;
        return ((Number) data.get(index)).floatValue();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the series, the first x axis's categories and that axis's label colour are read;
        // chart type, polar, stacking, title, legend, tooltip and credits are ignored, while
        // Highcharts applies them.
        if (options == null || options.getSeries() == null) return;
        List<HISeries> series = options.getSeries();
        HIXAxis xAxis = options.getXAxis() != null && !options.getXAxis().isEmpty() ? options.getXAxis().get(0) : null;
        List<String> categories = xAxis != null ? xAxis.getCategories() : null;
        int labelColor = Color.DKGRAY;
        if (xAxis != null && xAxis.getLabels() != null && xAxis.getLabels().getStyle() != null
                && xAxis.getLabels().getStyle().getColor() != null) {
            String hex = xAxis.getLabels().getStyle().getColor();
            labelColor = Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
        }
        int sectors = categories != null ? categories.size() : 0;
        for (HISeries s : series) {
            if (s != null && s.getData() != null) sectors = Math.max(sectors, s.getData().size());
        }
        if (sectors == 0) return;
        float maxTotal = 0f;
        for (int i = 0; i < sectors; i++) {
            float total = 0f;
            for (HISeries s : series) if (s != null) total += value(s.getData(), i);
            maxTotal = Math.max(maxTotal, total);
        }
        float textSize = Math.min(getWidth(), getHeight()) / 20f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - textSize * 2f;
        if (radius <= 0f) return;
        float sweep = 360f / sectors;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < sectors; i++) {
            float start = -90f + i * sweep - sweep / 2f;
            float inner = 0f;
            for (HISeries s : series) {
                if (s == null) continue;
                float outer = inner + (maxTotal > 0f ? value(s.getData(), i) / maxTotal * radius : 0f);
                if (outer > inner) {
                    Path wedge = new Path();
                    wedge.arcTo(new RectF(cx - outer, cy - outer, cx + outer, cy + outer), start, sweep);
                    wedge.arcTo(new RectF(cx - inner, cy - inner, cx + inner, cy + inner), start + sweep, -sweep);
                    wedge.close();
                    paint.setColor(s.getColor() != null ? s.getColor().getColor() : Color.GRAY);
                    canvas.drawPath(wedge, paint);
                }
                inner = outer;
            }
            if (categories != null && i < categories.size()) {
                double angle = Math.toRadians(-90f + i * sweep);
                paint.setColor(labelColor);
                canvas.drawText(categories.get(i), cx + (float) Math.cos(angle) * (radius + textSize),
                        cy + (float) Math.sin(angle) * (radius + textSize) + textSize / 3f, paint);
            }
        }
    }
}
