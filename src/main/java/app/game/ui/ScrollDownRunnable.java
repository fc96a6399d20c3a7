/*
 * When the chat adapter's a() is above 3, calls chatRecyclerView.l0 with a() minus 1; for example,
 * 10 gives l0(9). Any exception, such as a null adapter, is swallowed.
 */
package app.game.ui;

import app.lists.ChatAdapter;

public final class ScrollDownRunnable implements Runnable {
    public final GameFragment owner;

    @Override public final void run() {
        try {
            final d.t.c.w adapter = (ChatAdapter)owner.chatRecyclerView.getAdapter();
            if (adapter.a() > 3) {
                owner.chatRecyclerView.l0(adapter.a() - 1);
            }
        }
        catch (Exception ex) {}
    }

    public ScrollDownRunnable(final GameFragment owner) {
        this.owner = owner;
    }
}
