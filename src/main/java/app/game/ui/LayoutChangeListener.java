/*
 * Watches layout changes and, when the view's bottom edge moves up, posts a ScrollDownRunnable on
 * the chat list to run after 500 ms.
 */
package app.game.ui;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final GameFragment owner;

    @Override public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        // A smaller bottom, for example 1800 down to 1100, means the view got shorter; a larger or
        // equal bottom does nothing.
        if (bottom < oldBottom) {
            owner.chatRecyclerView.postDelayed(new ScrollDownRunnable(owner), 500L);
        }
    }

    public LayoutChangeListener(final GameFragment owner) {
        this.owner = owner;
    }
}
