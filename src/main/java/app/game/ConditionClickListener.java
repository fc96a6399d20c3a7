/*
 * On a list item click, reads an Integer condition from the item and puts it in a Bundle under
 * "condition". It then hands that Bundle and a new GameFragment2 to the activity's calls aimed at
 * the R.id.root container.
 */
package app.game;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.game.ui.GameFragment2;
import de.evlera.MainActivity;
import de.slova.R;

public final class ConditionClickListener implements e.e.c.d_2.a {
    public final MainActivity activity;

    @Override
    public final boolean a(View view, int position, e.e.c.n.o.a item) {
        // The item's value must be an Integer: another type throws ClassCastException, and null
        // throws NullPointerException when unboxed.
        int condition = (Integer) item.g();
        Fragment fragment = new GameFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("condition", condition);
        fragment.j0(bundle);
        d.n.b.r fragmentManager = activity.p();
        d.n.b.a transaction = new d.n.b.a(fragmentManager);
        transaction.e(R.id.root, fragment);
        transaction.c();
        return false;
    }

    public ConditionClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
