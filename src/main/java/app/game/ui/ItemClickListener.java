/*
 * Drawer click handler that opens the fragment's tiles dialog on every click, whatever the
 * position or item, and returns false.
 */
package app.game.ui;

import android.view.View;

public final class ItemClickListener implements e.e.c.d_2.a
{
    public final GameFragment fragment;

    public ItemClickListener(GameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean a(View view, int position, e.e.c.n.o.a drawerItem)
    {
        this.fragment.showTilesDialog();
        return false;
    }
}
