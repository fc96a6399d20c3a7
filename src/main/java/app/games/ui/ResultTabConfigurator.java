/*
 * Picks, for the tab at each position, one of the finished-games adapter's three icons from the
 * state1 of the entry at that position, and passes it to tab.a.
 */
package app.games.ui;

import com.google.android.material.tabs.TabLayout;

import app.lists.FinishedGamesAdapter;

public final class ResultTabConfigurator implements e.d.a.d.z.c_2.b {

    public final PlayerDialog fragment;

    public ResultTabConfigurator(PlayerDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(TabLayout.g_2 tab, int position) {
        final FinishedGamesAdapter adapter = (FinishedGamesAdapter) fragment.mFinishedPager.getAdapter();
        final String result = adapter.differ.f.get(position).state1;
        // The literal comes first in each equals, so a null state1 does not throw; it falls
        // through to mehIcon.
        tab.a("won".equals(result) ? adapter.smileIcon : "lost".equals(result) ? adapter.frownIcon : adapter.mehIcon);
    }
}
