package app.game.ui;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final GameFragment owner;

    @Override public final void onLayoutChange(final View view, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        final GameFragment owner = this.owner;
        // The new bottom is above the old one, for example when the keyboard opens. After 500 ms
        // the chat scrolls to its end.
        if (n4 < n8) {
            owner.chatRecyclerView.postDelayed(new ScrollDownRunnable(owner), 500L);
        }
    }

    public LayoutChangeListener(final GameFragment owner) {
        this.owner = owner;
    }
}
