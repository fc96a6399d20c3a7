/*
 * Sets the playWordsAction item's c flag from each Boolean update, with null counted as false, and
 * passes the item to the right drawer's h. It then calls the floating button's o when true and i
 * when false, both with null and true.
 */
package app.game.ui;

public final class VisibilityObserver implements androidx.lifecycle.Observer
{
    public final GameFragment fragment;

    public VisibilityObserver(GameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value)
    {
        Boolean flag = (Boolean) value;
        boolean visible = flag != null && flag;
        e.e.c.n.b item = fragment.playWordsAction;
        item.c = visible;
        fragment.rightDrawer.h(item);
        if (visible)
        {
            fragment.fab.o(null, true);
        }
        else
        {
            fragment.fab.i(null, true);
        }
    }
}
