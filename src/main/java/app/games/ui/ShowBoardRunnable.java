package app.games.ui;

import android.view.View;

public final class ShowBoardRunnable implements Runnable {

    public final PlayerDialog fragment;
    public final e.c.a.a.e.j_2 data;

    public ShowBoardRunnable(PlayerDialog fragment, e.c.a.a.e.j_2 data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void run() {
        // The label and chart are shown before the data is set and the chart is redrawn.
        fragment.mVersusHeader.setVisibility(View.VISIBLE);
        fragment.mVersusChart.setVisibility(View.VISIBLE);
        fragment.mVersusChart.setData(data);
        fragment.mVersusChart.e(1000, e.c.a.a.a.b.a);
        fragment.mVersusChart.invalidate();
    }
}
