/*
 * Drawer click listener that ignores position and item, passes the clicked view to
 * activity.sendNewGame, and always returns false.
 */
package app.game;

import android.view.View;

import de.evlera.MainActivity;

public final class NewGameClickListener implements e.e.c.d_2.a {
    public final MainActivity activity;

    public NewGameClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(View view, int position, e.e.c.n.o.a item) {
        this.activity.sendNewGame(view);
        return false;
    }
}
