// Stand-in for com.github.mikephil.charting.charts.PieChart: draws one slice per entry value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.List;

public class PieChart extends Chart<e.c.a.a.e.j_2> {
    private boolean drawEntryLabels = true;
    private float holeRadius = 50f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /**
     * This draws only the coloured slices and the white hole. Entry labels, value text, centre
     * text and the legend, which the library draws, are left out, and drawEntryLabels is never
     * read.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (getData() == null) {
            return;
        }
        e.c.a.a.e.k set = getData().getDataSet();
        List<e.c.a.a.e.l> entries = set.getValues();
        float total = 0;
        for (e.c.a.a.e.l entry : entries) {
            total += entry.getValue();
        }
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float angle = -90;
        for (int i = 0; total > 0 && i < entries.size(); i++) {
            float sweep = 360 * entries.get(i).getValue() / total;
            paint.setColor(set.a_4.isEmpty() ? Color.GRAY : set.a_4.get(i % set.a_4.size()));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint);
    }
}
