/*
 * Copies each Boolean the LiveData emits onto the fragment's recallAction item, then hands that
 * item to rightDrawer.h.
 */
package app.game.ui;

public final class RecallEnabledObserver implements androidx.lifecycle.Observer {
    public final GameFragment gameFragment;

    public RecallEnabledObserver(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean enabled = (Boolean) obj;

        // A null value counts as false instead of failing on unboxing.
        boolean isEnabled = enabled != null && enabled;
        e.e.c.n.b recallItem = gameFragment.recallAction;
        recallItem.c = isEnabled;
        gameFragment.rightDrawer.h(recallItem);
    }
}
