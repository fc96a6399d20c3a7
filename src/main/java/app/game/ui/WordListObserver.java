/*
 * Feeds a new player list into TopPlayersFragment's adapter. It stores the list as allPlayers,
 * sorts it in place with the adapter's comparator, and then passes it to items.b.
 */
package app.game.ui;

import app.lists.TopPlayersAdapter;

import java.util.Collections;
import java.util.List;

public final class WordListObserver implements androidx.lifecycle.Observer {
    public final TopPlayersFragment owner;

    @Override public final void onChanged(final Object o) {
        final List list = (List)o;
        final TopPlayersAdapter topPlayersAdapter = (TopPlayersAdapter)owner.recyclerView.getAdapter();
        topPlayersAdapter.allPlayers = list;
        // The sort mutates the incoming list itself, which allPlayers also references, so both see
        // the sorted order.
        Collections.sort(list, topPlayersAdapter.comparator);
        topPlayersAdapter.items.b(list);
    }

    public WordListObserver(final TopPlayersFragment owner) {
        this.owner = owner;
    }
}
