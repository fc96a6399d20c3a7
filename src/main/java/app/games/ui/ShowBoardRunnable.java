package app.games.ui;

public final class ShowBoardRunnable implements Runnable {

    public final PlayerDialog fragment;
    public final e.c.a.a.e.j_2 data;

    public ShowBoardRunnable(PlayerDialog fragment, e.c.a.a.e.j_2 data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void run() {
        // 0 is View.VISIBLE. The label and chart are shown before the data is set and the chart is
        // redrawn.
        fragment.mVersusHeader.setVisibility(0);
        fragment.mVersusChart.setVisibility(0);
        fragment.mVersusChart.setData(data);
        fragment.mVersusChart.e(1000, e.c.a.a.a.b.a);
        fragment.mVersusChart.invalidate();
    }
}
