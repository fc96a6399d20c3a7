package app.games.ui;

import android.view.View;

public final class ShowResultRunnable implements Runnable {

    public final PlayerDialog fragment;
    public final e.c.a.a.e.a data;

    public ShowResultRunnable(PlayerDialog fragment, e.c.a.a.e.a data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void run() {
        // The label and chart are shown before the data is set and the chart is redrawn.
        fragment.mBarHeader.setVisibility(View.VISIBLE);
        fragment.mBarChart.setVisibility(View.VISIBLE);
        fragment.mBarChart.setData(data);
        fragment.mBarChart.e(1000, e.c.a.a.a.b.a);
        fragment.mBarChart.invalidate();
    }
}
