/*
 * Click handler that builds a fresh FindWordFragment on every click, passes it with R.id.root to
 * an object made from activity.p(), calls c on that object and returns false.
 */
package app.game;

import android.view.View;

import app.game.ui.FindWordFragment;
import de.evlera.MainActivity;
import de.slova.R;

public final class ShowWordListClickListener implements e.e.c.d_2.a {
    public final MainActivity activity;

    public ShowWordListClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(View view, int position, e.e.c.n.o.a item) {
        FindWordFragment fragment = new FindWordFragment();
        d.n.b.r fm = activity.p();
        d.n.b.a transaction = new d.n.b.a(fm);
        transaction.e(R.id.root, fragment);
        transaction.c();

        return false;
    }

}
