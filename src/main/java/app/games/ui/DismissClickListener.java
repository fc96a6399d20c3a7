/*
 * Click listener that, on any click, calls the given PlayerDialog's r0(false, false).
 */
package app.games.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final PlayerDialog fragment;

    public DismissClickListener(PlayerDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.r0(false, false);
    }
}
