// Stand-in for com.github.mikephil.charting.charts.Chart: a View that keeps its data, description and legend.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public abstract class Chart<T> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final e.c.a.a.d.b description = new e.c.a.a.d.b();
    private final e.c.a.a.d.e_2 legend = new e.c.a.a.d.e_2();
    private T data;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public e.c.a.a.d.b getDescription() {
        return description;
    }

    public e.c.a.a.d.e_2 getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    // animateY: no animation here, the chart is redrawn at once.
    public void e(int durationMillis, TimeInterpolator easing) {
        invalidate();
    }
}
