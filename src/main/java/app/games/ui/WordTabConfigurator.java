/*
 * Gives each tab of mLongestPager's GameListAdapter the word of the entry at the same position in
 * items.f, passed to tab.b.
 */
package app.games.ui;

import com.google.android.material.tabs.TabLayout;

import app.lists.GameListAdapter;

public final class WordTabConfigurator implements e.d.a.d.z.c_2.b {

    public final PlayerDialog fragment;

    public WordTabConfigurator(PlayerDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(TabLayout.g_2 tab, int position) {
        tab.b(((GameListAdapter) fragment.mLongestPager.getAdapter()).items.f.get(position).word);
    }
}
