// Stand-in for com.github.mikephil.charting.charts.HorizontalBarChart: draws one bar per entry, x down the side, y across.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import java.util.List;

public class HorizontalBarChart extends Chart<e.c.a.a.e.a> {
    private final e.c.a.a.d.a xAxis = new e.c.a.a.d.a();

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public e.c.a.a.d.a getXAxis() {
        return xAxis;
    }

    /**
     * This draws only the bars, plus x labels when a formatter is set. The library's chart also
     * draws axis lines, grid lines, value text, the legend and the description, none of which
     * appear here.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (getData() == null) {
            return;
        }
        e.c.a.a.e.b set = getData().getDataSet();
        List<e.c.a.a.e.c_2> entries = set.getValues();
        float maxX = 0, maxY = 0;
        for (e.c.a.a.e.c_2 entry : entries) {
            maxX = Math.max(maxX, entry.getX());
            maxY = Math.max(maxY, entry.getY());
        }
        float rowHeight = getHeight() / (maxX + 1);
        float left = xAxis.f == null ? 0 : getWidth() / 3f;
        paint.setTextSize(rowHeight / 2);
        if (xAxis.f != null) {
            // the longest label fits left of the bars
            float widest = 0;
            for (e.c.a.a.e.c_2 entry : entries) {
                widest = Math.max(widest, paint.measureText(xAxis.f.getFormattedValue(entry.getX())));
            }
            if (widest > left * 0.95f) paint.setTextSize(paint.getTextSize() * left * 0.95f / widest);
        }
        for (int i = 0; i < entries.size(); i++) {
            e.c.a.a.e.c_2 entry = entries.get(i);
            // the highest x sits at the top, as in the library
            float top = (maxX - entry.getX()) * rowHeight;
            if (xAxis.f != null) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(xAxis.f.getFormattedValue(entry.getX()), 0, top + rowHeight * 0.65f, paint);
            }
            paint.setColor(set.a_4.isEmpty() ? Color.GRAY : set.a_4.get(i % set.a_4.size()));
            float length = maxY > 0 ? (getWidth() - left) * entry.getY() / maxY : 0;
            canvas.drawRect(left, top + rowHeight * 0.1f, left + length, top + rowHeight * 0.9f, paint);
        }
    }
}
