/*
 * Turns each Boolean update, with null counted as false, into the c flag of the fragment's
 * resignAction item, then passes that item to the right drawer's h.
 */
package app.game.ui;

public final class ToggleObserver implements androidx.lifecycle.Observer
{
    public final GameFragment fragment;

    public ToggleObserver(GameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value)
    {
        Boolean flag = (Boolean) value;
        boolean enabled = flag != null && flag;
        e.e.c.n.b item = fragment.resignAction;
        item.c = enabled;
        fragment.rightDrawer.h(item);
    }
}
