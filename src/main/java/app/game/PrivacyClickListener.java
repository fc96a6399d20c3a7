/*
 * Click handler that opens the bundled privacy policy page: it wraps the asset URL in a
 * WebPageFragment, passes that with R.id.root to an object built from activity.p(), calls c on it
 * and returns false.
 */
package app.game;

import android.view.View;

import app.game.ui.WebPageFragment;
import de.evlera.MainActivity;
import de.slova.R;

public final class PrivacyClickListener implements e.e.c.d_2.a {
    public final MainActivity activity;

    public PrivacyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(View view, int position, e.e.c.n.o.a item) {
        WebPageFragment fragment = WebPageFragment.newInstance("file:///android_asset/privacy-policy/index.html");
        d.n.b.r fm = activity.p();
        d.n.b.a transaction = new d.n.b.a(fm);
        transaction.e(R.id.root, fragment);
        transaction.c();

        return false;
    }

}
