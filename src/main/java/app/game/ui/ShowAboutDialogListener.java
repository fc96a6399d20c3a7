/*
 * Drawer-item click handler that creates a SkipDialogFragment and calls u0 on it with
 * fragment.k().p() and the dialog's TAG. It always returns false.
 */
package app.game.ui;

import android.view.View;

import app.games.ui.SkipDialogFragment;

public final class ShowAboutDialogListener implements e.e.c.d_2.a {
    public final GameFragment fragment;

    @Override public final boolean a(final View view, final int position, final e.e.c.n.o.a item) {
        try {
            // If any call in this chain throws, the catch turns the click into a no-op.
            new SkipDialogFragment().u0(this.fragment.k().p(), SkipDialogFragment.TAG);
        }
        catch (Exception ex) {}
        return false;
    }

    public ShowAboutDialogListener(final GameFragment fragment) {
        this.fragment = fragment;
    }
}
