/*
 * Observer for the list behind mLongestPager. It sorts each new list with the adapter's comparator
 * and passes it to the adapter's items. The header, pager and tab layout are shown only when the
 * list is non-empty.
 */
package app.games.ui;

import android.view.View;

import java.util.Collections;
import java.util.List;

import app.lists.GameListAdapter;

public final class GameListObserver implements androidx.lifecycle.Observer {

    public final PlayerDialog fragment;

    public GameListObserver(PlayerDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        final List games = (List) o;
        final GameListAdapter adapter = (GameListAdapter) fragment.mLongestPager.getAdapter();
        // Before the pager has an adapter, or when null arrives, the update is dropped and
        // visibility stays as it was.
        if (adapter != null && games != null) {
            // Collections.sort reorders the observed list itself, not a copy.
            Collections.sort(games, adapter.comparator);
            adapter.items.b(games);
            fragment.mLongestHeader.setVisibility(games.size() > 0 ? View.VISIBLE : View.GONE);
            fragment.mLongestPager.setVisibility(games.size() > 0 ? View.VISIBLE : View.GONE);
            fragment.mLongestTabLayout.setVisibility(games.size() <= 0 ? View.GONE : View.VISIBLE);
        }
    }
}
