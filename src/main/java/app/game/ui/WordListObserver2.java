/*
 * Passes each updated list unchanged to d.b of the MoveListAdapter installed on the fragment's
 * moves RecyclerView, which is cast to that adapter type.
 */
package app.game.ui;

import app.lists.MoveListAdapter;

import java.util.List;

public final class WordListObserver2 implements androidx.lifecycle.Observer
{
    public final GameFragment fragment;

    public WordListObserver2(GameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value)
    {
        List list = (List) value;
        ((MoveListAdapter) fragment.movesRecyclerView.getAdapter()).d.b(list);
    }
}
