/*
 * Feeds a new list into the adapter of GameFragment2's recycler view. It stores the list as
 * allItems, sorts it in place with the adapter's comparator, and then passes it to items.b.
 */
package app.game.ui;

import app.lists.WordListAdapter;

import java.util.Collections;
import java.util.List;

public final class LetterListObserver implements androidx.lifecycle.Observer {
    public final GameFragment2 owner;

    @Override public final void onChanged(final Object o) {
        final List list = (List)o;
        final WordListAdapter wordListAdapter = (WordListAdapter)owner.recyclerView.getAdapter();
        wordListAdapter.allItems = list;
        // The sort mutates the incoming list itself, which allItems also references, so both see
        // the sorted order.
        Collections.sort(list, wordListAdapter.comparator);
        wordListAdapter.items.b(list);
    }

    public LetterListObserver(final GameFragment2 owner) {
        this.owner = owner;
    }
}
