package app.game.ui;

import android.util.Log;

import app.lists.MoveListAdapter;

/**
 * When the move-list adapter's a() is above 3, calls movesRecyclerView.l0 with a() minus 1; for
 * example, 5 gives l0(4). Unlike the chat version, a failure is logged as a warning.
 */
public final class ScrollMovesDownRunnable implements Runnable {
    public final GameFragment owner;

    @Override public final void run() {
        try {
            final d.t.c.w adapter = (MoveListAdapter)this.owner.movesRecyclerView.getAdapter();
            if (adapter.a() > 3) {
                this.owner.movesRecyclerView.l0(adapter.a() - 1);
            }
        }
        catch (Exception ex) {
            Log.w("googleRu", "failed to scroll moves down", ex);
        }
    }

    public ScrollMovesDownRunnable(final GameFragment owner) {
        this.owner = owner;
    }
}
