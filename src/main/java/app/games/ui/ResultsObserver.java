/*
 * Observer for the list behind mFinishedPager. It sorts each new list with the adapter's
 * comparator and passes it to the adapter's differ. The header, pager and tab layout are shown
 * only when the list is non-empty.
 */
package app.games.ui;

import android.view.View;

import java.util.Collections;
import java.util.List;

import app.lists.FinishedGamesAdapter;

public final class ResultsObserver implements androidx.lifecycle.Observer {

    public final PlayerDialog fragment;

    public ResultsObserver(PlayerDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        final List games = (List) o;
        final FinishedGamesAdapter adapter = (FinishedGamesAdapter) fragment.mFinishedPager.getAdapter();
        // Before the pager has an adapter, or when null arrives, the update is dropped and
        // visibility stays as it was.
        if (adapter != null && games != null) {
            // Collections.sort reorders the observed list itself, not a copy.
            Collections.sort(games, adapter.comparator);
            adapter.differ.b(games);
            fragment.mFinishedHeader.setVisibility(games.size() > 0 ? View.VISIBLE : View.GONE);
            fragment.mFinishedPager.setVisibility(games.size() > 0 ? View.VISIBLE : View.GONE);
            fragment.mFinishedTabLayout.setVisibility(games.size() <= 0 ? View.GONE : View.VISIBLE);
        }
    }
}
