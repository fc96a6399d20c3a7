package app.games.ui;

import android.view.View;

public final class ShowPlayerRunnable implements Runnable {

    public final PlayerDialog fragment;
    public final e.c.a.a.e.j_2 data;

    public ShowPlayerRunnable(PlayerDialog fragment, e.c.a.a.e.j_2 data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void run() {
        // The label and chart are shown before the data is set and the chart is redrawn.
        fragment.mPieHeader.setVisibility(View.VISIBLE);
        fragment.mPieChart.setVisibility(View.VISIBLE);
        fragment.mPieChart.setData(data);
        fragment.mPieChart.e(1000, e.c.a.a.a.b.a);
        fragment.mPieChart.invalidate();
    }
}
