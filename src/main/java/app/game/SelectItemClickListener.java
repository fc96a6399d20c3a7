/*
 * Click handler that passes the clicked item's g() value, cast to Integer, to
 * activity.setDisplayedGid and returns false.
 */
package app.game;

import android.view.View;

import de.evlera.MainActivity;

public final class SelectItemClickListener implements e.e.c.d_2.a {
    public final MainActivity activity;

    public SelectItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(View view, int position, e.e.c.n.o.a drawerItem) {
        // Any non-Integer value throws ClassCastException.
        activity.setDisplayedGid((Integer) drawerItem.g());
        return false;
    }

}
