package app.games.ui;

public final class ShowPlayerRunnable implements Runnable {

    public final PlayerDialog fragment;
    public final e.c.a.a.e.j_2 data;

    public ShowPlayerRunnable(PlayerDialog fragment, e.c.a.a.e.j_2 data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void run() {
        // 0 is View.VISIBLE. The label and chart are shown before the data is set and the chart is
        // redrawn.
        fragment.mPieHeader.setVisibility(0);
        fragment.mPieChart.setVisibility(0);
        fragment.mPieChart.setData(data);
        fragment.mPieChart.e(1000, e.c.a.a.a.b.a);
        fragment.mPieChart.invalidate();
    }
}
