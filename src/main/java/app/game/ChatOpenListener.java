/*
 * Item click listener that, for any view, position or item, puts a new TopPlayersFragment into
 * R.id.root using a d.n.b.a built from the activity's p().
 */
package app.game;

import android.view.View;

import app.game.ui.TopPlayersFragment;

import de.evlera.MainActivity;
import de.slova.R;

public final class ChatOpenListener implements e.e.c.d_2.a {
    public final MainActivity activity;

    public ChatOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(View view, int position, e.e.c.n.o.a item) {
        final TopPlayersFragment fragment = new TopPlayersFragment();
        final d.n.b.a transaction = new d.n.b.a(activity.p());
        transaction.e(R.id.root, fragment);
        transaction.c();
        // The click result is false on every call.
        return false;
    }
}
